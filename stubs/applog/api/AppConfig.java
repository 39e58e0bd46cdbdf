// Stand-in for the AppLog analytics SDK's AppConfig (not served): the start configuration, here only its app name.
package applog.api;

public class AppConfig {
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
