/*
 * Static UI helpers: screen and density measurements, dp/px conversion, view animation, keyboard
 * control, avatar loading, compact number and duration text, and lookups from camp codes and names
 * to colors, labels and drawables. Several measurements read the application's resources through
 * MyApp and ignore the passed context. The camp helpers share one numbering, 1 to 8 with 0 for
 * none: getCampCode produces it, and getCampName and getCampColorRes index arrays with it. The
 * only mutable shared state is lastClickTime, used by isRapidClick. The nested classes are
 * callbacks handed to a Handler, an input filter, the image loader and a dialog.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.MyApp;

import com.nostra13.universalimageloader.core.assist.FailReason;
import app.image.listener.SimpleImageLoadingListener;
import androidx.core.content.ContextCompat;
import app.text.StringDecoder;
import util.Logger;

import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Global UI and formatting utilities.
 */
public class ScreenUtil {

    /**
     * Time of the last click that isRapidClick accepted. It starts at 0, so the first call is
     * always accepted.
     */
    public static long lastClickTime;

    static {
        System.currentTimeMillis();
    }

    /**
     * Returns true when called again within {@link #RAPID_CLICK_MS} of the last accepted click.
     */
    public static boolean isRapidClick()
    {
        long currentTime = System.currentTimeMillis();
        // The timestamp moves only on an accepted click. With a click accepted at 1000 ms, a call
        // at 1500 is rapid and leaves 1000 in place, and a call at 1800 (800 elapsed) is accepted.
        boolean r = (currentTime - lastClickTime) >= RAPID_CLICK_MS;
        if (r) lastClickTime = currentTime;
        return !r;
    }

    public static int getTotalScreenHeight(Context context)
    {
        // Adds the display-metrics height of the app resources to the status bar height, then
        // truncates to int; the context argument is not used by either part.
        return (int) (getAppHeight(context) + getStatusBarHeight(context));
    }

    public static boolean isAprilFool()
    {
        Date date = new Date();
        // The month and day are read in the time zone named by the decoded id, not the device
        // default, so the answer follows that zone's calendar.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decrypt("", "")));
        cal.setTime(date);

        if (cal.get(Calendar.MONTH) == Calendar.APRIL && cal.get(Calendar.DATE) == 1)
        {
            return true;
        }

        return false;
    }

    public static int getScreenWidth () {
        // Gets the window manager by the decoded service name and reads the default display's
        // pixel width. decodeResourceScaled uses this as its target width.
        Display display = ((WindowManager) MyApp.getInstance().getSystemService(StringDecoder.decrypt("", ""))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void loadAvatar(String avatar, ImageView pic)
    {
        // Null or empty URLs show the default avatar at once. Otherwise the image loads
        // asynchronously, and AvatarLoadListener sets the result on pic later.
        if (TextUtils.isEmpty(avatar))
        {
            pic.setImageResource(R.drawable.login_avatar_default);
        }
        else
        {
            ImageLoader.getInstance().
                    loadImage(avatar, new AvatarLoadListener(pic));
        }
    }

    public static int getAppHeight(Context context) {
        return MyApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static SpannableStringBuilder highlightText(int color, String source , String key)
    {
        // Returns null, not an unstyled builder, when either string is null or empty.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(key)) return null;
        SpannableStringBuilder style=new SpannableStringBuilder(source);
        try {
            // The key is compiled as a regular expression, not matched as literal text, so
            // characters such as '.' or '(' keep their regex meaning. Every match gets its own
            // color span. An invalid pattern is caught, and the builder comes back with no spans.
            Pattern pattern = Pattern.compile(key);
            Matcher matcher=pattern.matcher(style);
            while(matcher.find())
            {
                style.setSpan(new ForegroundColorSpan(color),matcher.start(),matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return style;
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        return style;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int getAppWidth(Context context) {
        return MyApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        float valid = scale > 0 ? scale : 1;
        // Adding 0.5 before the int cast rounds to nearest: 301 px at density 2 is 150.5, plus 0.5
        // gives 151. A non-positive density falls back to 1.
        return (int) (pxValue / valid + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        float valid = scale > 0 ? scale : 1;
        // The width in dp plus 0.5 stays a float; nothing truncates it.
        return context.getResources().getDisplayMetrics().widthPixels / valid  + 0.5f;
    }

    public static void animateProgress(ProgressBar progressBar, float targetProgress) {
        ProgressAnimation progressAnimation = new ProgressAnimation(progressBar, targetProgress);
        progressBar.startAnimation(progressAnimation);
    }

    public static float getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up a dimension id by decoded name, type and package. A result of 0 means no such
        // resource, and the height then stays 0.
        int resourceId = MyApp.getInstance().getResources().getIdentifier(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""));
        if (resourceId > 0) {
            result = MyApp.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void disableSpaceInput(EditText editText)
    {
        // setFilters replaces the whole filter array, so any filters set on the field before, such
        // as a length limit, are dropped.
        editText.setFilters(new InputFilter[]{new SpaceFilter()});
    }

    public static void showKeyboardDelayed(Context context, EditText editText) {
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread,
        // normally the UI thread. The 100 ms delay lets the field be laid out and focused before
        // the keyboard is requested.
        new Handler().postDelayed(new ShowKeyboardTask(context, editText), 100);
    }

    public static void fadeIn(View view, long delayMs) {
        // Sets alpha to 0 before animating, so the view stays hidden during the start delay, then
        // rises to fully opaque over DURATION_MS.
        view.setAlpha(0f);
        view.animate()
                .setStartDelay(delayMs)
                .setDuration(DURATION_MS)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(ALPHA_VISIBLE)
                .start();
    }

    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void setDrawableLeft(TextView textView, int drawableRes) {
        Drawable d = textView.getResources().getDrawable(drawableRes);
        if (d != null) {
            int size = dpToPx(textView.getContext(), ICON_SIZE_DP);
            // setCompoundDrawables draws nothing without bounds, so the drawable gets an
            // ICON_SIZE_DP square here.
            d.setBounds(0, 0, size, size);
            textView.setCompoundDrawables(d, null, null, null);
        }
    }

    public static void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(StringDecoder.decrypt("", ""));
        if (v != null) {
            // API 26 and later need a VibrationEffect; older releases take the duration directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(VIBRATE_MS);
            }
        }
    }

    public static int addCompareRow(Context context, ViewGroup parent,
                                    int iconRes, String label, long current, long total) {
        // Delegates with themeColor false, so the row is green with 0 returned when current
        // reaches total, and red with 1 returned otherwise.
        return addCompareRowHighlight(context, parent, iconRes, label, current, total, false);
    }

    /**
     * Adds a "label  current/total" row; returns 0 when the total is reached, 1 otherwise.
     */
    public static int addCompareRowHighlight(Context context, ViewGroup parent,
                                              int iconRes, String label, long current, long total, boolean themeColor) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row is a fixed ROW_HEIGHT_DP high. The label and the values each get layout weight
        // 1, so they split the width, with the values right-aligned.
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, ROW_HEIGHT_DP));
        row.setLayoutParams(rowLp);

        TextView tvLabel = new TextView(context);
        tvLabel.setText(label);
        tvLabel.setTextSize(ROW_TEXT_SIZE);
        tvLabel.setTextColor(context.getResources().getColor(R.color.white));
        tvLabel.setGravity(android.view.Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tvLabel.setLayoutParams(labelLp);

        // An icon id of 0 means no icon; otherwise it is sized like setDrawableLeft's before it is
        // set on the label.
        if (iconRes != 0) {
            Drawable drawable = context.getResources().getDrawable(iconRes);
            int iconPx = dpToPx(context, ICON_SIZE_DP);
            drawable.setBounds(0, 0, iconPx, iconPx);
            tvLabel.setCompoundDrawables(drawable, null, null, null);
        }

        TextView tvValues = new TextView(context);
        String themeColorValue;
        // In theme mode the text is white, the denominator is the decoded string in place of
        // total, and no comparison is made, so the method returns 1 even when current >= total.
        if (themeColor)
        {
            tvValues.setTextColor(Color.WHITE);
            themeColorValue = StringDecoder.decrypt("", "");
        }
        else
        {
            themeColorValue = formatNumber(total);
            // Reaching total ends here: a green "current/total" row and a return of 0. For
            // example, current 10 and total 10 gives 0, and current 5 and total 10 falls through
            // to the red row and returns 1.
            if (current >= total) {
                tvValues.setTextColor(Color.GREEN);
                tvValues.setText(context.getString(R.string.divide_string,
                        formatNumber(current),
                        formatNumber(total)));
                tvValues.setTextSize(ROW_TEXT_SIZE);
                tvValues.setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.RIGHT);
                LinearLayout.LayoutParams valuesLp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                tvValues.setLayoutParams(valuesLp);
                row.addView(tvLabel);
                row.addView(tvValues);
                parent.addView(row);
                return 0;
            }
            else
            {
                tvValues.setTextColor(Color.RED);
            }
        }

        // Shared tail for the red and theme paths. It repeats the layout of the green branch and
        // always returns 1.
        tvValues.setText(context.getString(R.string.divide_string,
                formatNumber(current),
                themeColorValue));
        tvValues.setTextSize(ROW_TEXT_SIZE);
        tvValues.setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.RIGHT);
        LinearLayout.LayoutParams valuesLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tvValues.setLayoutParams(valuesLp);
        row.addView(tvLabel);
        row.addView(tvValues);
        parent.addView(row);
        return 1;
    }

    public static int applyAlpha(int color, float factor) {
        // Only the alpha channel is scaled, with rounding: alpha 128 and factor 0.5 gives 64, and
        // the red, green and blue values pass through unchanged.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static int getTypeIconRes(String typeId) {
        // Null gets the search icon; every non-null id reaches the default branch and gets
        // type_cater.
        if (typeId == null) return R.drawable.ic_ar_search;
        switch (typeId) {
            default:
                return R.drawable.type_cater;
        }
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates instead of rounding: 16 dp at density 2.625 is exactly 42, but any
        // fractional pixel is dropped.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthScaled(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen width in dp divided by SCREEN_WIDTH_DIVISOR, truncated: 1080 px at density 2.7 is
        // 400 dp, which gives 4.
        return (int) (dm.widthPixels / dm.density / SCREEN_WIDTH_DIVISOR);
    }

    public static String formatDuration(int minutes) {
        // Splits minutes into whole days, leftover hours and leftover minutes. For 1500, that is
        // 25 total hours, so 1 day, 1 hour and 0 minutes.
        int totalHours = minutes / 60;
        int days = totalHours / 24;
        int hours = totalHours % 24;
        int mins = minutes % 60;

        // Only the two largest non-zero units are shown. With days present, minutes are dropped,
        // so 1530 shows days and hours only. Under an hour, the minutes appear alone, including 0.
        // Unit suffixes come from decoded strings.
        if (days > 0) {
            if (hours > 0)
                return days + StringDecoder.decrypt("", "") + hours + StringDecoder.decrypt("", "");
            else
                return days + StringDecoder.decrypt("", "");
        } else if (hours > 0) {
            if (mins > 0)
                return hours + StringDecoder.decrypt("", "") + mins + StringDecoder.decrypt("", "");
            else
                return hours + StringDecoder.decrypt("", "");
        } else {
            return mins + StringDecoder.decrypt("", "");
        }
    }

    public static int getDrawableResId(String name) {
        try {
            // Resolves the id by reflection on the static field of R.drawable named by the
            // lower-cased name. Any failure, including a missing field or a null name, is logged
            // and yields item_unknow.
            Field field = R.drawable.class.getDeclaredField(name.toLowerCase());
            return field.getInt(null);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
            return R.drawable.item_unknow;
        }
    }

    public static String formatNumber(long num) {
        // Tiers are checked from largest down, so each value takes the first threshold it reaches.
        // In every DecimalFormat tier, RoundingMode.DOWN truncates instead of rounding up. Each
        // tier appends its own decoded suffix.
        if (num >= TRILLION) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decrypt("", ""));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((double) num / TRILLION) + StringDecoder.decrypt("", "");
        } else if (num >= 10000000000L) {
            // From 10^10 up, this tier shows whole units of 10^8 with no decimals: 15,000,000,000
            // gives 150.
            return (int) (num / 100000000L) + StringDecoder.decrypt("", "");
        } else if (num >= 1000000000L) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decrypt("", ""));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((double) num / 1E8) + StringDecoder.decrypt("", "");
        } else if (num >= 100000000L) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decrypt("", ""));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((double) num / 1E8) + StringDecoder.decrypt("", "");
        } else if (num >= 1000000L) {
            // From 10^6 up to 10^8, this tier shows whole units of 10^4: 2,500,000 gives 250.
            return (int) (num / 10000L) + StringDecoder.decrypt("", "");
        } else if (num >= 100000L) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decrypt("", ""));
            df.setRoundingMode(RoundingMode.DOWN);
            // From 10^4 up to 10^6, the value is divided by 10^4 and shaped by the decoded
            // pattern: 123,456 becomes 12.3456 before formatting.
            return df.format((double) num / 10000.0) + StringDecoder.decrypt("", "");
        } else if (num >= 10000L) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decrypt("", ""));
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format((double) num / 10000.0) + StringDecoder.decrypt("", "");
        } else {
            // Values below 10,000, including negatives, are printed as they are.
            return String.valueOf(num);
        }
    }

    public static int getLevelIconRes(int level) {
        // The drawable name is a decoded prefix followed by the level number. A missing drawable
        // falls back through getDrawableResId to item_unknow.
        return getDrawableResId(StringDecoder.decrypt("", "") + level);
    }

    public static int getCampColorRes(int camp) {
        int id;
        // Codes 1 to 8 index the array at camp - 1. Code 1 gives body_text_5, 2 green, 3 cyan, 4
        // camp_union, 5 camp_tribe, and 6 to 8 share camp_gold. Zero and codes above 8 take the
        // default.
        if (camp != 0 && camp <= 8) {
            int[] ids = {
                    R.color.body_text_5,
                    R.color.green,
                    R.color.cyan,
                    R.color.camp_union,
                    R.color.camp_tribe,
                    R.color.camp_gold,
                    R.color.camp_gold,
                    R.color.camp_gold
            };
            id = ids[camp - 1];
        } else {
            id = R.color.body_text_5;
        }
        return id;
    }

    public static int getCampCode(String camp) {
        int val;
        // camp must be non-null, because equals is called on it. The names map to codes 1 to 8,
        // the range getCampName and getCampColorRes accept, and any unmatched name gives 0.
        if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 5;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 4;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 3;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 2;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 1;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 6;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 7;
        } else if (camp.equals(StringDecoder.decrypt("", ""))) {
            val = 8;
        } else {
            val = 0;
        }
        return val;
    }

    public static String getCampName(int camp) {
        // Uses the same guard and camp - 1 indexing as getCampColorRes; 0 and codes above 8 get a
        // separate decoded default.
        if (camp == 0 || camp > 8) return StringDecoder.decrypt("", "");
        String[] names = {
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
        };
        return names[camp - 1];
    }

    public static int getCampTextColor(int camp) {
        int colorRes;
        // Unlike getCampColorRes, this returns a resolved color value, not a resource id. Only
        // codes 0 and 1 have colors, and any other code returns 0, which is fully transparent as
        // ARGB.
        if (camp == 0) {
            colorRes = R.color.team_ename_white;
        } else if (camp == 1) {
            colorRes = R.color.emnu_green;
        } else {
            return 0;
        }

        return ContextCompat.getColor(MyApp.getInstance(), colorRes);
    }

    /**
     * Runnable posted by showKeyboardDelayed. It holds the context and the field until it runs.
     */
    public static final class ShowKeyboardTask implements Runnable {
        public final Context context;
        public final EditText editText;

        public ShowKeyboardTask(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(StringDecoder.decrypt("", ""));
            // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Filter installed by disableSpaceInput to strip spaces from typed or pasted text.
     */
    public static final class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning null accepts the input as is. Otherwise the slice from start to end comes
            // back with every space removed, so typing "a b" inserts "ab".
            if (source.toString().contains(" ")) {
                return source.subSequence(start, end).toString().replace(" ", "");
            }
            return null;
        }
    }

    /**
     * Loader callback used by loadAvatar; it writes to the ImageView it was built with, not to the
     * view argument.
     */
    public static final class AvatarLoadListener
            extends SimpleImageLoadingListener {
        public final ImageView imageView;

        public AvatarLoadListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onLoadingFailed(String imageUri, View view,
                                    FailReason failReason) {
            imageView.setImageResource(R.drawable.login_avatar_default);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // A null bitmap on completion leaves whatever image was already shown.
            if (loadedImage != null) {
                imageView.setImageBitmap(loadedImage);
            }
        }
    }

    public static final class FinishAffinityListener
            implements DialogInterface.OnClickListener {
        public final Activity activity;

        public FinishAffinityListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Finishes this activity and the activities below it in the current task that share
            // its affinity.
            activity.finishAffinity();
        }
    }

    public static boolean isActivityValid(Activity activity) {
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        // Only a focused view has a window token to hide the keyboard from; with no focus, nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(StringDecoder.decrypt("", ""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static long getCurrentTime(Context context) {
        // The context is not used; this is wall-clock time in milliseconds.
        return System.currentTimeMillis();
    }

    /**
     * Window within which isRapidClick rejects a repeat click.
     */
    private static final long RAPID_CLICK_MS = 800L;
    private static final float ALPHA_VISIBLE = 1.0F;
    private static final long DURATION_MS = 400L;

    /**
     * Icon size used by setDrawableLeft and addCompareRowHighlight, converted through dpToPx.
     */
    private static final float ICON_SIZE_DP = 16.0F;
    private static final float ROW_HEIGHT_DP = 20.0F;
    /**
     * setTextSize(float) reads this value as sp.
     */
    private static final float ROW_TEXT_SIZE = 12.0F;
    private static final float SCREEN_WIDTH_DIVISOR = 100.0F;

    private static final long VIBRATE_MS = 100L;

    /**
     * 10^12, the highest threshold in formatNumber.
     */
    private static final long TRILLION = 1000000000000L;
}
