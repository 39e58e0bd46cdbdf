/*
 * Declares the operations an analytics instance offers: setup, sessions, event tracking, view and
 * object tagging, headers and request hooks, identity, and queries of ids and state. AppLog
 * forwards its static calls to one implementation of it, and AppLogFactory looks up instances by
 * name in InstanceRegistry. Annotations carry the contracts callers rely on: @NonNull and
 * @Nullable on arguments and results, @WorkerThread on the two flush methods, and @AnyThread on
 * setUiCallback. Several members, such as stop, setTags, bindContext and getConfigHolder, have no
 * static wrapper in AppLog and are used through an instance.
 */
package applog.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import core.ConfigHolder;
import core.SettingsCallback;
import core.UserInfo;
import core.AppContext;

/**
 * The APIs for applog SDK.
 */
public interface AppLogApi {

    /**
     * Must run off the main thread; AppLog.flushEvents reaches it.
     */
    @WorkerThread
    void flush();

    @Deprecated
    String getAid();

    @Nullable
    AppContext getAppContext();

    @NonNull
    String getAppId();

    Context getContext();

    /**
     * Reached from AppLog.trackEventV3 under a different name.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject extra);

    /**
     * Reached from AppLog.startTracking. Its counterpart stop has no static wrapper.
     */
    void start();

    void setUserId(@NonNull String userId);

    void setParamsProvider(ParamsProvider params);

    void setCustomHeader(@Nullable String key, @Nullable String value);

    @NonNull
    String getSessionIdValue();

    @NonNull
    String getDeviceIdValue();

    boolean isDebugMode();

    void setUserProperty(@NonNull String name, @NonNull String value);

    @Nullable
    JSONObject getDeviceParams();

    void addListener(AppLogListener listener);

    @NonNull
    String getVersionName();

    void trackObject(Object object);

    void unregisterClasses(Class<?>... clazzs);

    void fetchWithCallback(JSONObject params, request.RequestCallback callback);

    void sendPayload(JSONObject payload);

    boolean isDebugLogging();

    void onEventWithDelay(@NonNull String event, @Nullable Bundle extra, int delay);

    void setConfig(EventConfig config);

    /**
     * AppLog.initializeWithActivity calls this for the default instance at most once, under the
     * class lock, after filling in an empty app name.
     */
    void startWithActivity(@NonNull Context context, @NonNull AppConfig conf, Activity activity);

    @Nullable
    <T> T getCachedValue(String key, T defaultValue);

    int getVersionCode();

    void setSettingsCallback(SettingsCallback callback);

    void registerClasses(Class<?>... clazzs);

    <T> T getTypedValue(String key, T defaultValue, Class<T> uiType);

    void setRegion(String region);

    boolean isFirstLaunch();

    void trackActivity(Activity activity, JSONObject parms);

    UserInfo getUserInfo();

    boolean isInitialized();

    void trackViewClick(View view);

    void onActivityResumed(Activity act);

    /**
     * AppLog.trackEventDelayed passes its importance argument into this delay parameter.
     */
    void trackEventDelayed(@NonNull String event, @Nullable JSONObject params, int delay);

    void bindIdentity(Map<String, String> ids, IDBindCallback callback);

    String getLastError();

    String resolveValue(Context context, String appkey, boolean domain, IdCallback filter);

    void setProcessName(@NonNull String processNameValue);

    void setHeaderMap(HashMap<String, Object> value);

    void removeKey(String key);

    void setAppName(String appName);

    void bindContext(@NonNull Context context);

    void sendWithCallback(JSONObject payload, request.RequestCallback callback);

    void setHeaders(Map<String, String> headers);

    @Nullable
    ParamsProvider getParamsProvider();

    void sendNow(JSONObject annotation);

    void setTagOnObject(Object object, String name);

    void registerPair(RequestHook converter, ConfigLoader storage);

    void setTags(String[] tags);

    @Deprecated
    boolean isLegacyEnabled();

    boolean isClassRegistered(Class<?> clazz);

    @Nullable
    RouteDrawer getSettings();

    void setBindListener(store.BindListener listener);

    void setSchemeName(@NonNull String schemeName);

    boolean isViewTracked(View view);

    void setDataKey(@Nullable String dataKey);

    /**
     * AppLog.initialize calls this for the default instance at most once, under the class lock,
     * with the config's app name already non-empty.
     */
    void initWithConfig(@NonNull Context context, @NonNull AppConfig config);

    void updateUserInfo(JSONObject extra);

    void setBuildTag(@NonNull String value);

    boolean isRunning();

    void setSettings(RouteDrawer settings);

    void setCrashEnabled(boolean bool);

    void setLogLevel(int level);

    void setInterceptor(RequestHook hook);

    String getSslVersion();

    void setSessionListener(SessionListener sessionListener);

    @NonNull
    String getChannelName();

    void trackObjectWithData(Object object, JSONObject extra);

    void setViewTag(@NonNull View view, @NonNull String tag);

    void setAccount(Account account);

    void startWithParams(Context context, Map<String, String> params, boolean domain,
            IdCallback filter);

    void setPersistent(boolean browserModel);

    void trackViewShown(View view);

    void startSession(@NonNull Context context);

    @NonNull
    String getCurrentPage();

    @NonNull
    String getServerUrl();

    util.ScreenUtil getEncryptor();

    JSONObject getViewPayload(View view);

    void resetSession();

    void setSessionTimeout(long timeout);

    void setExtra(String key, Object value);

    @NonNull
    String getAppName();

    boolean isPrivacyMode();

    boolean isSessionStarted();

    void bindPair(RequestHook converter, ConfigLoader storage);

    void setViewLabel(@NonNull View view, @NonNull String id);

    void trackViewPayload(View view, JSONObject data);

    void trackDialog(Dialog dialog, String action);

    /**
     * May be called from any thread, unlike flush and flushImmediately.
     */
    @AnyThread
    void setUiCallback(@Nullable UiCallback callback);

    void trackBundle(@NonNull String event, @Nullable Bundle extra);

    void setOptOut(boolean opt_out, String stopTag);

    void setTimeInfo(JSONObject obj);

    @NonNull
    header.HeaderProvider getHeaderProvider();

    /**
     * Worker-thread only, like flush; AppLog.flushImmediately reaches it.
     */
    @WorkerThread
    void flushImmediately();

    void removeTag(String tag);

    void setDebugEnabled(boolean enabled);

    void refresh();

    void setEventPrefix(String prefix);

    void setSchemeHost(@NonNull String schemeHost);

    void trackViewAction(View view, String action);

    void setSequence(Long sequence);

    void clearData();

    void setRetryPolicy(int threshold, IntervalProvider intervalProvider);

    void setChannel(@NonNull String statsChannel);

    void trackNamed(String event, JSONObject metrics);

    void setPayloadHook(RoutePlanner backupHook);

    void trackLocation(float lat, float lng, String source);

    void setAllowedKeys(List<String> headersList, boolean allowed);

    Map<String, String> getParams();

    void setListener(AppLogListener logApi);

    /**
     * Nullable, and not wrapped by AppLog, so it is reached only through an instance.
     */
    @Nullable
    ConfigHolder getConfigHolder();

    void setErrorCallback(@Nullable UiCallback errorCallback);

    @Deprecated
    void setLegacyMode(boolean protobufValid);

    void setContext(@NonNull Context context);

    void requestPermission(@NonNull Activity activity, int requestCode);

    @NonNull
    String getSessionKey();

    tracker.RouteEvent getTrackerConfig();

    EventConfig getEventConfig();

    void setAppContext(@NonNull AppContext appContext);

    void setRequestHook(RequestHook hook);

    boolean isEnabled();

    void updateHeader(JSONObject obj);

    /**
     * Returns the same AppConfig type that initWithConfig takes; it may be null.
     */
    @Nullable
    AppConfig getDeviceInfo();

    store.AppSettings getConverter(@NonNull String versionName);

    /**
     * Checked exceptions from reflective and JSON work propagate unchanged through
     * AppLog.handleDeepLink.
     */
    void handleDeepLink(Uri uri)
            throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException;

    @Nullable
    String getRegion();

    void trackEventWithData(@NonNull String event, @Nullable JSONObject extra);

    void trackViewWithData(View view, JSONObject field);

    void setTrackerConfig(tracker.RouteEvent mapping);

    @NonNull
    String getAppKey();

    /**
     * AppLog has no wrapper for this, so the default instance is stopped via
     * AppLog.getInstance().stop().
     */
    void stop();

    @NonNull
    JSONObject getHeaderInfo();

    void setDefaultParams(JSONObject defaultParams);

    @NonNull
    String getUserAgent();

    void addSessionListener(SessionListener sessionListener);

    store.BindListener getStorage();
}
