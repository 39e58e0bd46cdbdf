package com.belratec.travelerroute;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import app.user.UserManager;

/**
 * Each test starts from empty preferences, before the app's Application starts. Robolectric gives every test new
 * preference files, but blankj's SPUtils keeps the SharedPreferences it opened in a static map, and UserManager keeps
 * the user and config it read: both outlive a test in the same sandbox.
 */
public final class EmptyPreferences implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Map<String, SPUtils> opened = ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP");
        if (opened.isEmpty()) {
            return; // the first test of the sandbox: nothing was kept yet
        }
        for (SPUtils prefs : opened.values()) {
            prefs.clear(true);
        }
        // no user, without telling the last test's screens, which still observe it
        ReflectionHelpers.setField(UserManager.INSTANCE.getUserLiveData(), "mData", null);
        ReflectionHelpers.setField(UserManager.INSTANCE, "cachedConfig", null);
    }
}
