/*
 * Hosts a WebView that loads a URL passed in the launching intent, takes its title from the intent
 * or else from the page, and exposes a JavaScript bridge that can open more pages with user and
 * device details appended or copy text to the clipboard. When a page asks for a file, a dialog
 * leads either to the system picker or, through a second dialog, to startCameraCapture, which
 * writes into the app's external pictures directory. Results come back through onActivityResult
 * under the request codes below and go to the pending WebView callback, which is then cleared;
 * cancelling a dialog or denying permissions passes it null instead. A main-thread Handler lets a
 * background file deletion reopen the capture dialog. The back key walks page history before
 * closing, and onDestroy clears the cache and destroys the WebView.
 */
package com.belratec.travelerroute.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.ActivityWebBinding;
import com.belratec.travelerroute.util.DeviceUtils;
import com.belratec.travelerroute.util.OaidHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import java.io.File;
import java.util.UUID;

import app.user.UserManager;

import app.text.StringDecoder;

import statusbar.StatusBarUtils;

import kotlin.jvm.functions.Function1;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * Decoded once when the class is initialized; the static getters below decode again on every
     * call and keep no cache.
     */
    public static final String EMBEDDED_TEXT = StringDecoder.decode("", "");
    public static final String BUNDLED_TEXT = StringDecoder.decode("", "");
    /**
     * These codes route results back: 1 and 2 are matched in onActivityResult and 3 in
     * onRequestPermissionsResult, so they must stay distinct.
     */
    public static final int REQUEST_FILE_CHOOSER = 1;
    public static final int REQUEST_IMAGE_CAPTURE = 2;
    public static final int REQUEST_PERMISSIONS = 3;
    /**
     * Path of the last capture that returned RESULT_OK; set only in onActivityResult, and the file
     * it names is deleted when the file-chooser dialog's positive button is pressed.
     */
    public String capturedImagePath;
    public Thread deleteThread;
    /**
     * Set in onShowFileChooser; onActivityResult and both cancel handlers pass it a result or null
     * and then null it, so a later request starts fresh.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Written by startCameraCapture just before the capture starts, and copied to
     * capturedImagePath only when the result is RESULT_OK.
     */
    public String pendingImagePath;
    public WebView webView;
    /**
     * Single-Uri callback handled alongside filePathCallback; the code shown here only passes it a
     * value and clears it.
     */
    public ValueCallback<Uri> uploadCallback;

    /**
     * Bound to the main looper so the background deletion in onRemovePhotoClicked can show a
     * dialog on the UI thread; the message content is ignored, so any message shows the
     * image-source dialog.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            WebActivity.this.showImageSourceDialog();
        }
    };

    public static String getStaticText() {
        return StringDecoder.decode("", "");
    }

    public static String getPresetText() {
        return StringDecoder.decode("",
                "");
    }

    public static String getFixedText() {
        return StringDecoder.decode("",
                "");
    }

    public static String getStoredText() {
        return StringDecoder.decode("",
                "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override // com.belratec.travelerroute.base.BaseActivity
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, Boolean.TRUE);
        getBinding().actionBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WebActivity.this.onCloseClicked(view);
            }
        });
        getBinding().actionBar.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // A missing or empty title extra leaves the label blank here, and onReceivedTitle then
        // fills it from the page.
        String pageTitle = getIntent().getStringExtra(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(pageTitle)) {
            getBinding().actionBar.titleText.setText("");
        } else {
            getBinding().actionBar.titleText.setText(pageTitle);
        }
        WebView webView = getBinding().webView;
        this.webView = webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebActivity.this.filePathCallback = filePathCallback;
                WebActivity.this.showFileChooserDialog();
                return true;
            }

            @Override // android.webkit.WebChromeClient
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The intent is read again on each title event, so a title given at launch is
                // never replaced by page titles.
                if (TextUtils.isEmpty(WebActivity.this.getIntent().getStringExtra(StringDecoder.decode("", "")))) {
                    WebActivity.this.getBinding().actionBar.titleText.setText(title);
                }
            }
        });
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        this.webView.setWebViewClient(new WebViewClient() {
        });
        // The bridge is built here, so its deviceInfo string is captured once for each screen.
        this.webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode("", ""));
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads only after the clients, bridge and settings are in place, so the first page
        // already sees all of them.
        this.webView.loadUrl(getIntent().getStringExtra(StringDecoder.decode("", "")));
    }

    public class JsBridge {
        public final String deviceInfo;

        public JsBridge() {
            UserManager userManager = UserManager.INSTANCE;
            // Joins decoded separators with the user's mobile number (empty when no user info is
            // loaded), the cached OAID and the device model; because the value is fixed at
            // construction, later login changes do not show up in it.
            deviceInfo = StringDecoder.decode("", "") + (userManager.getUserInfo() == null ? "" : userManager.getUserInfo().getMobile()) + StringDecoder.decode("", "") + OaidHelper.getCachedOaid() + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + DeviceUtils.getDeviceModel() + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "");
        }

        @JavascriptInterface
        public void click_faq(String url) {
            // opens, with the user's data, only pages of the host this screen was opened with
            String page = WebActivity.this.getIntent().getStringExtra(StringDecoder.decode("", ""));
            String host = page == null ? null : Uri.parse(page).getHost();
            // A url without a host gives null on the right, so equalsIgnoreCase returns false and
            // the call is ignored.
            if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return;
            }
            // A url containing the decoded marker gets the prebuilt deviceInfo appended; any other
            // url gets a shorter suffix built with the OAID as read now.
            if (url.contains(StringDecoder.decode("", ""))) {
                WebActivity.openUrl(WebActivity.this, url + this.deviceInfo);
                return;
            }
            WebActivity.openUrl(WebActivity.this, url + StringDecoder.decode("", "") + StringDecoder.decode("", "") + StringDecoder.decode("", "") + OaidHelper.getCachedOaid() + StringDecoder.decode("", "") + StringDecoder.decode("", ""));
        }

        @JavascriptInterface
        public void copy(String body) {
            // Null or empty text is ignored and shows no toast; otherwise the text serves as both
            // the clip label and its content.
            if (!TextUtils.isEmpty(body)) {
                ClipboardUtils.copyText(body, body);
                ToastUtils2.INSTANCE.show(StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * A null context makes this a no-op; otherwise each call starts a new WebActivity instance
     * with the url in an intent extra.
     */
    public static void openUrl(@Nullable Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), url);
        context.startActivity(intent);
    }

    /**
     * Works like openUrl, with a second extra that holds the title.
     */
    public static void openUrlWithTitle(@Nullable Context context, String url, String title) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), url).putExtra(StringDecoder.decode("", ""), title);
        context.startActivity(intent);
    }

    @Override // com.belratec.travelerroute.base.BaseActivity
    @NonNull
    public Function1<LayoutInflater, ActivityWebBinding> getBindingInflater() {
        return ActivityWebBinding::inflate;
    }

    /**
     * Closes the screen at once, without walking web history the way the back key does in
     * onKeyDown.
     */
    private void onCloseClicked(View view) { finish(); }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays; this returns without touching the pending
        // callbacks.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first permission's result is checked, though onRemovePhotoClicked requests
            // two.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                // The pending callback gets null first, so the page is not left waiting while the
                // settings prompt is shown.
                onImageSourceCancelled(null);
                new AlertDialog.Builder(this).setTitle(StringDecoder.decode("", "")).setMessage(StringDecoder.decode("", "")).setNegativeButton(StringDecoder.decode("", ""), null).setPositiveButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialog, int which) {
                        WebActivity.this.openAppSettings(dialog, which);
                    }
                }).create().show();
            }
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this class's two request codes, and only while a callback is pending; other
        // results pass through untouched.
        if ((requestCode == REQUEST_FILE_CHOOSER || requestCode == REQUEST_IMAGE_CAPTURE) && (this.uploadCallback != null || this.filePathCallback != null)) {
            // Any result other than RESULT_OK, such as the user backing out of the picker, settles
            // both callbacks with null.
            if (resultCode != RESULT_OK) {
                ValueCallback<Uri> uploadCallback = this.uploadCallback;
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    this.uploadCallback = null;
                }
                ValueCallback<Uri[]> filePathCallback = this.filePathCallback;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    this.filePathCallback = null;
                }
            }
            if (resultCode == RESULT_OK) {
                // The picker returns its Uri in data, while a capture is read back from
                // pendingImagePath, because the capture intent was given an output location.
                if (requestCode != REQUEST_FILE_CHOOSER) {
                    if (requestCode == REQUEST_IMAGE_CAPTURE && !TextUtils.isEmpty(this.pendingImagePath)) {
                        File file = new File(this.pendingImagePath);
                        // Sends a broadcast with a decoded action and the new file's Uri before
                        // handing that Uri to the page.
                        sendBroadcast(new Intent(StringDecoder.decode("", ""), Uri.fromFile(file)));
                        uri = Uri.fromFile(file);
                        // Only here does the pending path become capturedImagePath, so a cancelled
                        // capture never marks a file for deletion.
                        this.capturedImagePath = this.pendingImagePath;
                    } else {
                        uri = null;
                    }
                } else {
                    uri = data != null ? data.getData() : null;
                }
                ValueCallback<Uri> uploadCallback = this.uploadCallback;
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(uri);
                    this.uploadCallback = null;
                }
                ValueCallback<Uri[]> filePathCallback = this.filePathCallback;
                if (filePathCallback != null) {
                    // The array always holds one element, which is null when no Uri was found, for
                    // example a capture with an empty pendingImagePath.
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    this.filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            // Passing true clears disk files as well as memory; this runs before destroy because a
            // destroyed WebView must not be used again.
            webView.clearCache(true);
            this.webView.destroy();
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = this.webView;
        // Back steps through page history first, and only when there is none left does the default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Posting to the decor view runs configureWindow after pending view work; it relies on
        // initData having set webView.
        getWindow().getDecorView().post(() -> WebActivity.this.configureWindow());
    }

    /**
     * Cancelling passes null to the callback, the positive button goes to onRemovePhotoClicked,
     * and the negative one opens the system picker.
     */
    public void showFileChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringDecoder.decode("", ""));
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialog) {
                WebActivity.this.onChooserCancelled(dialog);
            }
        });
        builder.setPositiveButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                WebActivity.this.onRemovePhotoClicked(dialog, which);
            }
        });
        builder.setNegativeButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                WebActivity.this.onChooseFileClicked(dialog, which);
            }
        });
        builder.create().show();
    }

    /**
     * Cancelling passes null to the callback, and both buttons lead to startCameraCapture with a
     * fresh file name.
     */
    public final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringDecoder.decode("", ""));
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialog) {
                WebActivity.this.onImageSourceCancelled(dialog);
            }
        });
        builder.setNegativeButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                WebActivity.this.onTakePhotoClicked(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode("", ""), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                WebActivity.this.onTakeVideoClicked(dialog, which);
            }
        });
        builder.create().show();
    }

    public final void startCameraCapture(Intent intent, StringBuilder fileName) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus a decoded suffix; it must match a
            // FileProvider set up for this app, or getUriForFile fails.
            intent.putExtra(StringDecoder.decode("", ""), FileProvider.getUriForFile(getApplicationContext(), getPackageName() + StringDecoder.decode("", ""), file));
        } else {
            intent.putExtra(StringDecoder.decode("", ""), Uri.fromFile(file));
        }
        // Recorded before launch so onActivityResult can find the file from this field rather than
        // from the result intent.
        this.pendingImagePath = file.getAbsolutePath();
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    public final void launchFileChooser() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addCategory(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        // Wrapped in a chooser so the user picks the app; the chosen Uri comes back through
        // data.getData() under REQUEST_FILE_CHOOSER.
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decode("", "")), REQUEST_FILE_CHOOSER);
    }

    public final void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode("", ""));
        // The data Uri pairs a decoded scheme with this app's package name.
        intent.setData(Uri.fromParts(StringDecoder.decode("", ""), getPackageName(), null));
        startActivity(intent);
    }

    public final void configureWindow() {
        // Takes focus off the decor and the WebView when the screen resumes; from Android R the
        // window also draws behind the system bars.
        getWindow().getDecorView().setFocusableInTouchMode(false);
        this.webView.clearFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        }
    }

    /**
     * Passes null to both callbacks and clears them so the WebView can start a new file request;
     * onImageSourceCancelled does the same for the second dialog.
     */
    public final void onChooserCancelled(DialogInterface dialog) {
        ValueCallback<Uri> uploadCallback = this.uploadCallback;
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            this.uploadCallback = null;
        }
        ValueCallback<Uri[]> filePathCallback = this.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    public final void onImageSourceCancelled(DialogInterface dialog) {
        ValueCallback<Uri> uploadCallback = this.uploadCallback;
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            this.uploadCallback = null;
        }
        ValueCallback<Uri[]> filePathCallback = this.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
    }

    public final void onRemovePhotoClicked(DialogInterface dialog, int which) {
        // When a captured file is on record, it is deleted on a background thread and the handler
        // then reopens the capture dialog; otherwise two permissions are checked before that
        // dialog is shown.
        if (!TextUtils.isEmpty(this.capturedImagePath)) {
            Thread thread = new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    new File(WebActivity.this.capturedImagePath).delete();
                    WebActivity.this.handler.sendEmptyMessage(1);
                }
            });
            this.deleteThread = thread;
            thread.start();
        } else if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, REQUEST_PERMISSIONS);
        } else {
            showImageSourceDialog();
        }
    }

    public final void onTakePhotoClicked(DialogInterface dialog, int which) {
        // The name is a random UUID plus a decoded suffix, so each capture writes a new file
        // rather than overwriting the last one.
        startCameraCapture(new Intent(StringDecoder.decode("", "")), new StringBuilder().append(UUID.randomUUID()).append(StringDecoder.decode("", "")));
    }

    public final void onTakeVideoClicked(DialogInterface dialog, int which) {
        StringBuilder sb = new StringBuilder();
        Intent intent = new Intent(StringDecoder.decode("", ""));
        // Sets one integer extra and then goes through startCameraCapture, so output location and
        // result handling match the other button.
        intent.putExtra(StringDecoder.decode("", ""), 1);
        startCameraCapture(intent, sb.append(UUID.randomUUID()).append(StringDecoder.decode("", "")));
    }

    public final void onChooseFileClicked(DialogInterface dialog, int which) {
        launchFileChooser();
    }
}
