// Stand-in for the Umeng one-tap login SDK's auth page look (not served).
// Keeps the options the caller sets; the stand-in never shows the auth page.
package com.umeng.umverify.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Each builder setter only records its value in a map under a key of the stub's own, and create
 * copies that map into a config that nothing here reads; in the Umeng SDK these options lay out
 * and colour the one-tap auth page, which this stub never shows.
 */
public class UMAuthUIConfig {
    private final Map<String, Object> options;

    private UMAuthUIConfig(Map<String, Object> options) {
        this.options = options;
    }

    public static class Builder {
        private final Map<String, Object> options = new HashMap<>();

        private Builder put(String key, Object value) {
            options.put(key, value);
            return this;
        }

        public Builder setDialogBottom(boolean v) { return put("dialogBottom", v); }
        public Builder setPageBackgroundDrawable(Drawable v) { return put("pageBackground", v); }
        public Builder setDialogHeight(int v) { return put("dialogHeight", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("privacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("privacyTwo", new String[]{name, url}); }
        public Builder setVendorPrivacyPrefix(String v) { return put("vendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("vendorPrivacySuffix", v); }
        public Builder setProtocolGravity(int v) { return put("protocolGravity", v); }
        public Builder setProtocolLayoutGravity(int v) { return put("protocolLayoutGravity", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("privacyColor", new int[]{base, link}); }
        public Builder setPrivacyTextSizeDp(int v) { return put("privacyTextSize", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
        public Builder setCheckedImgDrawable(Drawable v) { return put("checkedImg", v); }
        public Builder setUncheckedImgDrawable(Drawable v) { return put("uncheckedImg", v); }
        public Builder setAuthPageActIn(String in, String out) { return put("actIn", new String[]{in, out}); }
        public Builder setAuthPageActOut(String in, String out) { return put("actOut", new String[]{in, out}); }
        public Builder setSwitchAccText(String v) { return put("switchText", v); }
        public Builder setSwitchAccTextSizeDp(int v) { return put("switchTextSize", v); }
        public Builder setSwitchOffsetY(int v) { return put("switchOffsetY", v); }
        public Builder setSwitchAccTextColor(int v) { return put("switchTextColor", v); }
        public Builder setLogBtnTextSizeDp(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("logBtnBackground", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setSloganTextSizeDp(int v) { return put("sloganTextSize", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberTypeface(Typeface v) { return put("numberTypeface", v); }
        public Builder setWebNavTextColor(int v) { return put("webNavTextColor", v); }
        public Builder setWebNavTextSizeDp(int v) { return put("webNavTextSize", v); }
        public Builder setLightColor(boolean v) { return put("lightColor", v); }
        public Builder setWebNavColor(int v) { return put("webNavColor", v); }
        public Builder setWebViewStatusBarColor(int v) { return put("webStatusBarColor", v); }
        public Builder setWebNavReturnImgDrawable(Drawable v) { return put("webNavReturnImg", v); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(options));
        }
    }
}
