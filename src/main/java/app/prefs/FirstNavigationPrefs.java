package app.prefs;

import com.blankj.utilcode.util.SPUtils;

/** Remembers whether the first-navigation hint has been shown. */
public class FirstNavigationPrefs {
    private static final String FILE = "first_navigation";
    private static final String DIALOG_SHOWN = "dialog_shown";

    /** True until the user has started a first navigation. */
    public static boolean isFirstRun() {
        return !isDialogShown();
    }

    public static boolean isDialogShown() {
        return SPUtils.getInstance(FILE).getBoolean(DIALOG_SHOWN, false);
    }

    public static void setDialogShown() {
        SPUtils.getInstance(FILE).put(DIALOG_SHOWN, true);
    }
}
