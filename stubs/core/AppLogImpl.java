// Stand-in for the AppLog analytics SDK's implementation core.AppLogImpl (not served): an analytics service that
// sends nothing. Events and tracking calls are dropped; the settings the caller makes are kept and read back.
package core;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.oneid.IDBindCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import applog.api.*;

/**
 * initWithConfig and startWithActivity only set the initialized flag, the context and the app
 * name, while startWithParams sets nothing. start and stop, startSession and resetSession, and
 * setOptOut only flip flags that their getters read back. setCustomHeader, setHeaders and
 * removeKey share one map: getParams returns that same map, so a caller's changes to it show up
 * here, and getHeaderInfo copies it into a new JSONObject. Most other getters give null, empty
 * strings, false, zero or the given default.
 */
public class AppLogImpl implements AppLogApi {
    private EventConfig eventConfig;
    private RouteDrawer settings;
    private ParamsProvider paramsProvider;
    private String appName = "";
    private String channelName = "";
    private String region;
    private tracker.RouteEvent trackerConfig;
    private AppContext appContext;
    private Context context;
    private store.BindListener storage;
    private final Map<String, String> params = new HashMap<>();
    private boolean initialized;
    private boolean running;
    private boolean sessionStarted;
    private boolean debug;
    private boolean enabled = true;
    @Override public void flush() { }
    @Override public String getAid() { return null; }
    @Override public AppContext getAppContext() { return appContext; }
    @Override public String getAppId() { return ""; }
    @Override public Context getContext() { return context; }
    @Override public void onEventV3(String event, JSONObject extra) { }
    @Override public void start() { running = true; }
    @Override public void setUserId(String userId) { }
    @Override public void setParamsProvider(ParamsProvider params) { this.paramsProvider = params; }
    @Override public void setCustomHeader(String key, String value) { params.put(key, value); }
    @Override public String getSessionIdValue() { return ""; }
    @Override public String getDeviceIdValue() { return ""; }
    @Override public boolean isDebugMode() { return debug; }
    @Override public void setUserProperty(String name, String value) { }
    @Override public JSONObject getDeviceParams() { return null; }
    @Override public void addListener(AppLogListener listener) { }
    @Override public String getVersionName() { return ""; }
    @Override public void trackObject(Object object) { }
    @Override public void unregisterClasses(Class<?>... clazzs) { }
    @Override public void fetchWithCallback(JSONObject params, request.RequestCallback callback) { }
    @Override public void sendPayload(JSONObject payload) { }
    @Override public boolean isDebugLogging() { return debug; }
    @Override public void onEventWithDelay(String event, Bundle extra, int delay) { }
    @Override public void setConfig(EventConfig config) { this.eventConfig = config; }
    @Override public void startWithActivity(Context context, AppConfig conf, Activity window) { initWithConfig(context, conf); }
    @Override public <T> T getCachedValue(String key, T defaultValue) { return defaultValue; }
    @Override public int getVersionCode() { return 0; }
    @Override public void setSettingsCallback(SettingsCallback callback) { }
    @Override public void registerClasses(Class<?>... clazzs) { }
    @Override public <T> T getTypedValue(String key, T defaultValue, Class<T> uiType) { return defaultValue; }
    @Override public void setRegion(String region) { this.region = region; }
    @Override public boolean isFirstLaunch() { return false; }
    @Override public void trackActivity(Activity activity, JSONObject parms) { }
    @Override public UserInfo getUserInfo() { return null; }
    @Override public boolean isInitialized() { return initialized; }
    @Override public void trackViewClick(View view) { }
    @Override public void onActivityResumed(Activity act) { }
    @Override public void trackEventDelayed(String event, JSONObject params, int delay) { }
    @Override public void bindIdentity(Map<String, String> ids, IDBindCallback callback) { }
    @Override public String getLastError() { return null; }
    @Override public String resolveValue(Context context, String appkey, boolean domain, IdCallback filter) { return null; }
    @Override public void setProcessName(String processNameValue) { }
    @Override public void setHeaderMap(HashMap<String, Object> value) { }
    @Override public void removeKey(String key) { params.remove(key); }
    @Override public void setAppName(String appName) { this.appName = appName; }
    @Override public void bindContext(Context context) { this.context = context; }
    @Override public void sendWithCallback(JSONObject payload, request.RequestCallback callback) { }
    @Override public void setHeaders(Map<String, String> headers) { params.putAll(headers); }
    @Override public ParamsProvider getParamsProvider() { return paramsProvider; }
    @Override public void sendNow(JSONObject annotation) { }
    @Override public void setTagOnObject(Object object, String name) { }
    @Override public void registerPair(RequestHook converter, ConfigLoader storage) { }
    @Override public void setTags(String[] tags) { }
    @Override public boolean isLegacyEnabled() { return false; }
    @Override public boolean isClassRegistered(Class<?> clazz) { return false; }
    @Override public RouteDrawer getSettings() { return settings; }
    @Override public void setBindListener(store.BindListener listener) { this.storage = listener; }
    @Override public void setSchemeName(String schemeName) { }
    @Override public boolean isViewTracked(View view) { return false; }
    @Override public void setDataKey(String dataKey) { }
    @Override
    public void initWithConfig(Context context, AppConfig config) {
        initialized = true;
        appName = config.getAppName();
        this.context = context;
    }
    @Override public void updateUserInfo(JSONObject extra) { }
    @Override public void setBuildTag(String value) { }
    @Override public boolean isRunning() { return running; }
    @Override public void setSettings(RouteDrawer settings) { this.settings = settings; }
    @Override public void setCrashEnabled(boolean bool) { }
    @Override public void setLogLevel(int level) { }
    @Override public void setInterceptor(RequestHook hook) { }
    @Override public String getSslVersion() { return null; }
    @Override public void setSessionListener(SessionListener sessionListener) { }
    @Override public String getChannelName() { return channelName; }
    @Override public void trackObjectWithData(Object object, JSONObject extra) { }
    @Override public void setViewTag(View view, String tag) { }
    @Override public void setAccount(Account account) { }
    @Override public void startWithParams(Context context, Map<String, String> params, boolean domain, IdCallback filter) { }
    @Override public void setPersistent(boolean browserModel) { }
    @Override public void trackViewShown(View view) { }
    @Override public void startSession(Context context) { sessionStarted = true; }
    @Override public String getCurrentPage() { return ""; }
    @Override public String getServerUrl() { return ""; }
    @Override public util.ScreenUtil getEncryptor() { return null; }
    @Override public JSONObject getViewPayload(View view) { return null; }
    @Override public void resetSession() { sessionStarted = false; }
    @Override public void setSessionTimeout(long timeout) { }
    @Override public void setExtra(String key, Object value) { }
    @Override public String getAppName() { return appName; }
    @Override public boolean isPrivacyMode() { return false; }
    @Override public boolean isSessionStarted() { return sessionStarted; }
    @Override public void bindPair(RequestHook converter, ConfigLoader storage) { }
    @Override public void setViewLabel(View view, String id) { }
    @Override public void trackViewPayload(View view, JSONObject data) { }
    @Override public void trackDialog(Dialog dialog, String action) { }
    @Override public void setUiCallback(UiCallback callback) { }
    @Override public void trackBundle(String event, Bundle extra) { }
    @Override public void setOptOut(boolean opt_out, String stopTag) { enabled = !opt_out; }
    @Override public void setTimeInfo(JSONObject obj) { }
    @Override public header.HeaderProvider getHeaderProvider() { return null; }
    @Override public void flushImmediately() { }
    @Override public void removeTag(String tag) { }
    @Override public void setDebugEnabled(boolean enabled) { debug = enabled; }
    @Override public void refresh() { }
    @Override public void setEventPrefix(String prefix) { }
    @Override public void setSchemeHost(String schemeHost) { }
    @Override public void trackViewAction(View view, String action) { }
    @Override public void setSequence(Long sequence) { }
    @Override public void clearData() { }
    @Override public void setRetryPolicy(int threshold, IntervalProvider intertvalProvider) { }
    @Override public void setChannel(String statsChannel) { this.channelName = statsChannel; }
    @Override public void trackNamed(String event, JSONObject metrics) { }
    @Override public void setPayloadHook(RoutePlanner backupHook) { }
    @Override public void trackLocation(float lat, float lng, String source) { }
    @Override public void setAllowedKeys(List<String> headersList, boolean allowed) { }
    @Override public Map<String, String> getParams() { return params; }
    @Override public void setListener(AppLogListener logApi) { }
    @Override public ConfigHolder getConfigHolder() { return null; }
    @Override public void setErrorCallback(UiCallback errorCallback) { }
    @Override public void setLegacyMode(boolean protobufValid) { }
    @Override public void setContext(Context context) { this.context = context; }
    @Override public void requestPermission(Activity activity, int requestCode) { }
    @Override public String getSessionKey() { return ""; }
    @Override public tracker.RouteEvent getTrackerConfig() { return trackerConfig; }
    @Override public EventConfig getEventConfig() { return eventConfig; }
    @Override public void setAppContext(AppContext appContext) { this.appContext = appContext; }
    @Override public void setRequestHook(RequestHook hook) { }
    @Override public boolean isEnabled() { return enabled; }
    @Override public void updateHeader(JSONObject obj) { }
    @Override public AppConfig getDeviceInfo() { return null; }
    @Override public store.AppSettings getConverter(String versionName) { return null; }
    @Override public void handleDeepLink(Uri uri) { }
    @Override public String getRegion() { return region; }
    @Override public void trackEventWithData(String event, JSONObject extra) { }
    @Override public void trackViewWithData(View view, JSONObject field) { }
    @Override public void setTrackerConfig(tracker.RouteEvent mapping) { this.trackerConfig = mapping; }
    @Override public String getAppKey() { return ""; }
    @Override public void stop() { running = false; }
    @Override public JSONObject getHeaderInfo() { return new JSONObject(params); }
    @Override public void setDefaultParams(JSONObject defaultParams) { }
    @Override public String getUserAgent() { return ""; }
    @Override public void addSessionListener(SessionListener sessionListener) { }
    @Override public store.BindListener getStorage() { return storage; }
}
