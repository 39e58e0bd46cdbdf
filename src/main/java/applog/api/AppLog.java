/*
 * Exposes one shared AppLogApi through static methods, so callers need no reference to it. The
 * instance is an AppLogImpl built when the class loads. Nearly every method forwards its
 * arguments, and any return value, to a same-named or renamed method on that instance;
 * setGlobalFlag instead writes to global.GlobalSettings. The two initialization methods share one
 * flag under the class lock: whichever runs first configures the default instance, and any later
 * call to either returns early. Instances made by createDefaultInstance are separate and are never
 * reached through these static methods.
 */
package applog.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import core.AppLogImpl;
import core.Checks;
import core.AppContext;

/**
 * Static entry point that forwards every call to a default {@link AppLogApi} instance.
 */
public final class AppLog {

    /**
     * Final and assigned once in the static block, so every static method here and every
     * getInstance call see the same object for as long as the class stays loaded.
     */
    public static final AppLogApi instance;
    /**
     * Guards the default instance against a second initialization. It is written only inside
     * synchronized(AppLog.class) and is volatile, so a read outside the lock sees the latest
     * write. It is set before the instance is configured, and nothing in this class resets it.
     */
    public static volatile boolean initialized = false;

    static {
        // Runs on first use of the AppLog class, so the implementation is constructed even if
        // initialize is never called, and before any static method body executes.
        instance = createDefaultInstance();
    }

    /**
     * Each call returns a fresh AppLogImpl that is independent of instance. Configuring it has no
     * effect on the static methods here, which all use instance.
     */
    public static AppLogApi createDefaultInstance() {
        return new AppLogImpl();
    }

    /**
     * Configures the default instance at most once, because initialize and initializeWithActivity
     * share one flag. An empty app name in config is replaced before use, which changes the
     * caller's own AppConfig object.
     */
    public static void initialize(@NonNull Context context, @NonNull AppConfig config) {
        synchronized (AppLog.class) {
            // A true result from checkFlag ends the call here, so a repeated initialize leaves
            // config untouched and the instance as first configured.
            if (Checks.checkFlag(initialized,
                    "Default AppLog is initialized, please create another instance by "
                            + "`AppLog.newInstance()`")) {
                return;
            }
            // The flag is set before initWithConfig runs. A second caller that waited on the lock
            // therefore sees true, and if initWithConfig throws, the flag stays set and later
            // calls still return early.
            initialized = true;

            // TextUtils.isEmpty treats both null and the empty string as empty, so either case
            // gets the fixed default name through the config's own setter.
            if (TextUtils.isEmpty(config.getAppName())) {
                // use a default app name
                config.setAppName("applog_stats");
            }
            // Runs while holding the class lock, so other threads entering either initialization
            // method block until this call returns.
            instance.initWithConfig(context, config);
        }
    }

    /**
     * Initialize applog with an Activity.
     *
     * @param context The target context.
     * @param config  Config of applog.
     * @param activity The activity.
     */
    public static void initializeWithActivity(@NonNull Context context, @NonNull AppConfig config,
            Activity activity) {
        synchronized (AppLog.class) {
            // Shares the initialized flag with initialize, so calling this after initialize, or
            // the other way round, returns here without starting the activity path.
            if (Checks.checkFlag(initialized,
                    "Default AppLog is initialized, please create another instance by "
                            + "`new AppLogInstance()`")) {
                return;
            }
            initialized = true;

            if (TextUtils.isEmpty(config.getAppName())) {
                // use a default app name
                config.setAppName("applog_stats");
            }
            // Uses the same guard and default-name step as initialize, but hands off to
            // startWithActivity, which also receives the activity.
            instance.startWithActivity(context, config, activity);
        }
    }

    /**
     * Returns the same object the static methods use. This gives access to interface members that
     * have no static wrapper here, such as stop, setLogLevel and getUserInfo.
     */
    public static AppLogApi getInstance() {
        return instance;
    }

    /**
     * Set the event config.
     * @param config The config.
     */
    public static void setConfig(EventConfig config) {
        instance.setConfig(config);
    }

    public static EventConfig getEventConfig() {
        return instance.getEventConfig();
    }

    /**
     * Start with params.
     *
     * @param context The target context.
     * @param params  Params to pass.
     * @param sync    Sync flag.
     * @param cb      Callback.
     */
    public static void startWithParams(Context context, Map<String, String> params, boolean sync,
            IdCallback cb) {
        // The sync flag and the callback pass through unchanged; how either is used is decided by
        // the instance.
        instance.startWithParams(context, params, sync, cb);
    }

    public static <T> T getTypedValue(String key, T defaultValue, Class<T> type) {
        // The Class token ties the default value and the result to one type T, so callers get a
        // typed value without a cast; for example getTypedValue("k", 0, Integer.class) is typed as
        // Integer.
        return instance.getTypedValue(key, defaultValue, type);
    }

    /**
     * Update user property.
     *
     * @param field The key of the property.
     * @param value The value of the property.
     */
    public static void setUserProperty(@NonNull String field, @NonNull String value) {
        instance.setUserProperty(field, value);
    }

    public static void setParamsProvider(ParamsProvider params) {
        instance.setParamsProvider(params);
    }

    /**
     * Set user id.
     *
     * @param id User id.
     */
    public static void setUserId(@NonNull String id) {
        instance.setUserId(id);
    }

    public static void setAppContext(@NonNull AppContext userInfo) {
        instance.setAppContext(userInfo);
    }

    public static void setSettings(RouteDrawer settings) {
        instance.setSettings(settings);
    }

    /**
     * Set app build version tag.
     * @param tag Build version
     */
    public static void setBuildTag(@NonNull String tag) {
        instance.setBuildTag(tag);
    }

    /**
     * Set App Channel.
     *
     * @param channel Channel name.
     */
    public static void setChannel(@NonNull String channel) {
        instance.setChannel(channel);
    }

    /**
     * Enable or disable debug mode.
     *
     * @param enabled Switch on or off
     */
    public static void setDebugEnabled(boolean enabled) {
        instance.setDebugEnabled(enabled);
    }

    /**
     * Enable/Disable crash analyse.
     * @param enabled True to enable, otherwise disable.
     */
    public static void setCrashEnabled(boolean enabled) {
        instance.setCrashEnabled(enabled);
    }

    public static void setDataKey(@Nullable String dataKey) {
        instance.setDataKey(dataKey);
    }

    public static void setSchemeHost(@NonNull String scheme) {
        instance.setSchemeHost(scheme);
    }

    /**
     * Set app name.
     *
     * @param appName App name.
     */
    public static void setAppName(String appName) {
        instance.setAppName(appName);
    }

    /**
     * Set the event prefix.
     * @param eventPrefix Prefix.
     */
    public static void setEventPrefix(String eventPrefix) {
        instance.setEventPrefix(eventPrefix);
    }

    /**
     * Set event listener.
     *
     * @param listener The listener.
     */
    public static void setListener(AppLogListener listener) {
        instance.setListener(listener);
    }

    /**
     * Add a listener to the sdk.
     * @param listener The listener.
     */
    public static void addListener(AppLogListener listener) {
        instance.addListener(listener);
    }

    public static void addSessionListener(SessionListener listener) {
        instance.addSessionListener(listener);
    }


    public static void setSessionListener(SessionListener listener) {
        instance.setSessionListener(listener);
    }

    public static void setTrackerConfig(tracker.RouteEvent trackerConfigLoader) {
        instance.setTrackerConfig(trackerConfigLoader);
    }

    /**
     * Null is permitted and forwarded as is. setUiCallback below takes the same callback type but
     * reaches a different interface method.
     */
    public static void setErrorCallback(@Nullable UiCallback callback) {
        instance.setErrorCallback(callback);
    }

    public static void setBindListener(store.BindListener storage) {
        instance.setBindListener(storage);
    }

    /**
     * Set the account.
     *
     * @param account Account associated to the app.
     */
    public static void setAccount(Account account) {
        instance.setAccount(account);
    }

    /**
     * @param context The context.
     */
    public static void startSession(@NonNull Context context) {
        instance.startSession(context);
    }

    public static void resetSession() {
        instance.resetSession();
    }

    public static void setSessionTimeout(long timeout) {
        instance.setSessionTimeout(timeout);
    }

    /**
     * Track an event with custom params.
     *
     * @param eventName      Event name.
     * @param nonBasicParams Additional params.
     */
    public static void trackEventWithData(@NonNull String eventName, @Nullable JSONObject nonBasicParams) {
        // This method and trackEventV3 both take a name and a JSONObject, but they reach different
        // interface methods: trackEventWithData and onEventV3.
        instance.trackEventWithData(eventName, nonBasicParams);
    }

    /**
     * Track an event with param.
     *
     * @param eventName Event name.
     * @param params    Additional params.
     */
    public static void trackBundle(@NonNull String eventName, @Nullable Bundle params) {
        instance.trackBundle(eventName, params);
    }

    public static void onEventWithDelay(@NonNull String eventName, @Nullable Bundle params,
            int delay) {
        // Takes the same name and Bundle as trackBundle plus an int, and reaches a separate
        // interface method.
        instance.onEventWithDelay(eventName, params, delay);
    }

    /**
     * @param eventName  Event name.
     * @param eventParam Event params.
     */
    public static void trackEventV3(@NonNull String eventName, @Nullable JSONObject eventParam) {
        // Renamed on the way through: the static name is trackEventV3, while the interface method
        // is onEventV3.
        instance.onEventV3(eventName, eventParam);
    }

    /**
     * @param eventName Event name.
     */
    public static void trackNamed(String eventName, JSONObject nonBasicParams) {
        instance.trackNamed(eventName, nonBasicParams);
    }

    public static void trackEventDelayed(@NonNull String eventName, @Nullable JSONObject eventParam,
            int importance) {
        // The third argument is named importance here but lands, unchanged, in the interface
        // parameter named delay.
        instance.trackEventDelayed(eventName, eventParam, importance);
    }

    @WorkerThread
    public static void flushEvents() {
        instance.flush();
    }

    @WorkerThread
    public static void flushImmediately() {
        // Also @WorkerThread. It reaches the separate flushImmediately method rather than flush.
        instance.flushImmediately();
    }

    /**
     * @param sequenceId Sequence id.
     */
    public static void setSequence(Long sequenceId) {
        // Takes a boxed Long, so a null sequence can be passed through to the instance.
        instance.setSequence(sequenceId);
    }

    /**
     * @param clazz The class.
     */
    public static boolean isClassRegistered(Class<?> clazz) {
        return instance.isClassRegistered(clazz);
    }

    public static void clearData() {
        instance.clearData();
    }

    public static void setTimeInfo(JSONObject obj) {
        instance.setTimeInfo(obj);
    }

    /**
     * @param classes Classes to register.
     */
    public static void registerClasses(Class<?>... classes) {
        instance.registerClasses(classes);
    }

    /**
     * @param classes Classes to unregister.
     */
    public static void unregisterClasses(Class<?>... classes) {
        instance.unregisterClasses(classes);
    }

    /**
     * Set tag on object.
     *
     * @param obj The object.
     * @param tag The tag.
     */
    public static void setTagOnObject(Object obj, String tag) {
        instance.setTagOnObject(obj, tag);

    }

    /**
     * Handle deep-link.
     */
    public static void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Declares the five checked exceptions of the interface method, so reflection and JSON
        // failures from the instance reach the caller, who must catch or declare them.
        instance.handleDeepLink(uri);
    }

    /**
     * Track an object.
     *
     * @param obj The object to be tracked.
     */
    public static void trackObject(Object obj) {
        instance.trackObject(obj);
    }

    /**
     * @param obj  The object.
     * @param data Data.
     */
    public static void trackObjectWithData(Object obj, JSONObject data) {
        instance.trackObjectWithData(obj, data);
    }

    /**
     * Track activity.
     *
     * @param activity The activity.
     * @param data     Data.
     */
    public static void trackActivity(Activity activity, JSONObject data) {
        instance.trackActivity(activity, data);
    }

    public static void startTracking() {
        // Forwards to start(). The matching stop() is reachable only through getInstance().
        instance.start();
    }

    /**
     * @param key Key.
     */
    public static void removeKey(String key) {
        instance.removeKey(key);
    }

    /**
     * @param tag Tag.
     */
    public static void removeTag(String tag) {
        instance.removeTag(tag);
    }

    /**
     * Update user information.
     *
     * @param userInfoJson User information in json format.
     */
    public static void updateUserInfo(JSONObject userInfoJson) {
        instance.updateUserInfo(userInfoJson);
    }

    public static void sendPayload(JSONObject json) {
        instance.sendPayload(json);
    }

    public static void refresh() {
        instance.refresh();
    }

    public static void sendWithCallback(JSONObject payload, request.RequestCallback callback) {
        instance.sendWithCallback(payload, callback);
    }

    public static void fetchWithCallback(JSONObject params, request.RequestCallback callback) {
        instance.fetchWithCallback(params, callback);
    }

    /**
     * Get a value from cache.
     *
     * @param key    Key of the param.
     * @param defVal Default value.
     */
    @Nullable
    public static  <T> T getCachedValue(String key, T defVal) {
        // The result is annotated @Nullable, so callers should not assume defVal comes back
        // non-null.
        return instance.getCachedValue(key, defVal);
    }

    /**
     * @param headers Headers.
     */
    public static void setHeaders(Map<String, String> headers) {
        instance.setHeaders(headers);

    }

    /**
     * @param headers json object
     */
    public static void updateHeader(JSONObject headers) {
        instance.updateHeader(headers);
    }

    /**
     * @param headers Headers.
     */
    public static void setHeaderMap(HashMap<String, Object> headers) {
        // Takes a HashMap with Object values, unlike setHeaders, which takes a Map of strings;
        // each reaches its own interface method.
        instance.setHeaderMap(headers);
    }

    /**
     * Set request hook.
     *
     * @param listener Request hook.
     */
    public static void setRequestHook(RequestHook listener) {
        instance.setRequestHook(listener);
    }

    public static void setInterceptor(RequestHook hook) {
        // Takes the same RequestHook type as setRequestHook but reaches setInterceptor, a separate
        // interface method.
        instance.setInterceptor(hook);
    }

    public static void setPayloadHook(RoutePlanner listener) {
        instance.setPayloadHook(listener);
    }

    public static void setViewLabel(@NonNull View view, @NonNull String label) {
        instance.setViewLabel(view, label);
    }

    public static void setViewTag(@NonNull View view, @NonNull String tag) {
        instance.setViewTag(view, tag);
    }

    /**
     * @param view The view.
     */
    public static boolean isViewTracked(View view) {
        return instance.isViewTracked(view);
    }

    public static void trackViewClick(View view) {
        instance.trackViewClick(view);
    }

    public static void trackViewAction(View view, String action) {
        instance.trackViewAction(view, action);
    }

    public static void trackViewShown(View view) {
        instance.trackViewShown(view);
    }

    public static void trackViewWithData(View view, JSONObject data) {
        instance.trackViewWithData(view, data);
    }

    /**
     * @param view The view.
     * @param data Data.
     */
    public static void trackViewPayload(View view, JSONObject data) {
        instance.trackViewPayload(view, data);
    }

    public static void trackDialog(Dialog dialog, String action) {
        instance.trackDialog(dialog, action);

    }

    /**
     * @param optOutValues Opt out values.
     * @param tag          Opt out tag.
     */
    public static void setOptOut(boolean optOutValues, String tag) {
        instance.setOptOut(optOutValues, tag);
    }

    /**
     * Set scheme.
     *
     * @param scheme Scheme name.
     */
    public static void setSchemeName(@NonNull String scheme) {
        instance.setSchemeName(scheme);
    }

    /**
     * @param isLegacy Legacy flag.
     */
    @Deprecated
    public static void setLegacyMode(boolean isLegacy) {
        // Deprecated like the interface method it forwards to, as is isLegacyEnabled below.
        instance.setLegacyMode(isLegacy);
    }

    public static void sendNow(JSONObject json) {
        instance.sendNow(json);
    }

    /**
     * @param key   Key.
     * @param value Value.
     */
    public static void setExtra(String key, Object value) {
        instance.setExtra(key, value);
    }

    /**
     * Set custom region.
     *
     * @param region Region.
     */
    public static void setRegion(String region) {
        instance.setRegion(region);
    }

    @Nullable
    public static String getRegion() {
        return instance.getRegion();
    }

    /**
     * Set process name.
     *
     * @param process_name App's process name.
     */
    public static void setProcessName(@NonNull String process_name) {
        instance.setProcessName(process_name);
    }

    public static void setCustomHeader(@Nullable String key, @Nullable String value) {
        // Both key and value may be null and are forwarded without any check.
        instance.setCustomHeader(key, value);
    }


    public static void setPersistent(boolean firstLaunch) {
        instance.setPersistent(firstLaunch);
    }

    public static void onActivityResumed(Activity act) {
        instance.onActivityResumed(act);
    }

    public static Map<String, String> getParams() {
        return instance.getParams();
    }

    @Nullable
    public static JSONObject getDeviceParams() {
        return instance.getDeviceParams();
    }

    public static void setAllowedKeys(List<String> allowedKeys, boolean isFilter) {
        instance.setAllowedKeys(allowedKeys, isFilter);
    }

    /**
     * @param defaultParamsJson defaultParamsJson
     */
    public static void setDefaultParams(JSONObject defaultParamsJson) {
        instance.setDefaultParams(defaultParamsJson);
    }

    @Nullable
    public static RouteDrawer getSettings() {
        return instance.getSettings();
    }

    public static void bindPair(RequestHook paramsHook,
            ConfigLoader configLoader) {
        // bindPair and registerPair take the same two argument types but reach two different
        // interface methods.
        instance.bindPair(paramsHook, configLoader);
    }
    public static String resolveValue(Context context, String key, boolean synchron, IdCallback callback) {
        // Returns the instance's string directly. The boolean and the callback pass through
        // unchanged, so any delivery through the callback is up to the instance.
        return instance.resolveValue(context, key, synchron, callback);
    }

    public static void registerPair(RequestHook paramsHook,
            ConfigLoader configLoader) {
        instance.registerPair(paramsHook, configLoader);

    }


    public static void setGlobalFlag(boolean fixedRouting) {
        // Bypasses instance and writes to global.GlobalSettings instead, so this call does not
        // depend on initialize having run.
        global.GlobalSettings.setEnabled(fixedRouting);
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return instance.isLegacyEnabled();
    }

    public static void trackLocation(float latitude, float longitude, String location) {
        // Coordinates are floats, so they are carried at single precision all the way to the
        // instance.
        instance.trackLocation(latitude, longitude, location);
    }

    @NonNull
    public static String getDeviceIdValue() {
        // The @NonNull promise comes from the interface method; this wrapper adds no check of its
        // own.
        return instance.getDeviceIdValue();
    }

    @NonNull
    public static String getSessionIdValue() {
        return instance.getSessionIdValue();
    }

    @NonNull
    public static String getAppKey() {
        return instance.getAppKey();
    }

    @NonNull
    public static String getAppId() {
        return instance.getAppId();
    }

    @NonNull
    public static String getAppName() {
        return instance.getAppName();
    }

    @NonNull
    public static String getVersionName() {
        return instance.getVersionName();
    }

    @Deprecated
    public static String getAid() {
        return instance.getAid();
    }

    @NonNull
    public static JSONObject getHeaderInfo() {
        return instance.getHeaderInfo();
    }

    public static JSONObject getViewPayload(View view) {
        return instance.getViewPayload(view);
    }

    @NonNull
    public static header.HeaderProvider getHeaderProvider() {
        return instance.getHeaderProvider();
    }

    public static util.ScreenUtil getEncryptor() {
        return instance.getEncryptor();
    }

    public static store.AppSettings getConverter(@NonNull String name) {
        return instance.getConverter(name);
    }

    @NonNull
    public static String getUserAgent() {
        return instance.getUserAgent();
    }

    @NonNull
    public static String getChannelName() {
        return instance.getChannelName();
    }

    @NonNull
    public static String getCurrentPage() {
        return instance.getCurrentPage();
    }

    @Nullable
    public static AppConfig getDeviceInfo() {
        // Returns the AppConfig type that initialize takes, and may be null per its annotation.
        return instance.getDeviceInfo();
    }

    @NonNull
    public static String getServerUrl() {
        return instance.getServerUrl();
    }

    @NonNull
    public static String getSessionKey() {
        return instance.getSessionKey();
    }

    public static void bindIdentity(Map<String, String> ids, IDBindCallback callback) {
        instance.bindIdentity(ids, callback);
    }

    @Nullable
    public static ParamsProvider getParamsProvider() {
        return instance.getParamsProvider();
    }

    @Nullable
    public static AppContext getAppContext() {
        return instance.getAppContext();
    }

    public static boolean isFirstLaunch() {
        return instance.isFirstLaunch();
    }

    public static boolean isPrivacyMode() {
        return instance.isPrivacyMode();
    }

    public static Context getContext() {
        return instance.getContext();
    }

    public static void setRetryPolicy(int threshold, IntervalProvider intervalProvider) {
        instance.setRetryPolicy(threshold, intervalProvider);
    }

    public static void setContext(@NonNull Context context) {
        instance.setContext(context);
    }

    public static boolean isInitialized() {
        // Reports the instance's own state, not the static initialized flag. That flag is already
        // true while initWithConfig is still running.
        return instance.isInitialized();
    }

    public static boolean isDebugMode() {
        return instance.isDebugMode();
    }

    public static boolean isDebugLogging() {
        return instance.isDebugLogging();
    }

    public static boolean isRunning() {
        return instance.isRunning();
    }

    public static boolean isSessionStarted() {
        return instance.isSessionStarted();
    }

    @Nullable
    public static String getLastError() {
        return instance.getLastError();
    }

    public static void requestPermission(@NonNull Activity activity, int requestCode) {
        instance.requestPermission(activity, requestCode);
    }

    /**
     * @param callback The callback.
     */
    @AnyThread
    public static void setUiCallback(@Nullable UiCallback callback) {
        // @AnyThread on both this wrapper and the interface method marks it callable from any
        // thread, unlike the @WorkerThread flush methods.
        instance.setUiCallback(callback);
    }
}
