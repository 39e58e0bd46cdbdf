/*
 * Base activity for the app that hosts a reference-counted wait dialog and a slide animation on
 * exit. Each requestShowWaitDialog raises dialogCount and schedules showWaitDialog 300 ms later,
 * and each hideWaitDialog lowers it. The dialog appears only if the count is still positive when
 * the delayed call runs, so an operation that ends within 300 ms shows nothing.
 */
package ck.anm.arcore.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.R;

import hosts.BaseHost;
import hosts.FinishHost;
import hosts.IntentExtrasProvider;
import hosts.ViewFinder;
import hosts.WaitDialogHost;

public class BaseActivity extends AppCompatActivity implements BaseHost, IntentExtrasProvider,
        WaitDialogHost, FinishHost, ViewFinder {
    /**
     * Number of open wait requests; hideWaitDialog keeps it from going below zero.
     */
    public int dialogCount;
    public BaseDialog waitDialog;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with the slide animations.
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isWaitDialogShowing()) {
            hideWaitDialog();
        }
        waitDialog = null;
    }

    public boolean isWaitDialogShowing() {
        return waitDialog != null && waitDialog.isShowing();
    }

    public void setTransparentStatusBar() {
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets content lay out under the status bar with stable insets, then paints the bar
        // transparent.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final void showWaitDialog() {
        // Runs delayed, so it checks the count and the activity state again; the dialog is built
        // lazily once and reused.
        if (dialogCount > 0 && !isFinishing() && !isDestroyed()) {
            if (waitDialog == null) {
                waitDialog = new WaitDialog(this);
                waitDialog.setCancelable(false);
            }
            if (!waitDialog.isShowing()) {
                waitDialog.show();
            }
        }
    }

    public void requestShowWaitDialog() {
        if (!isFinishing() && !isDestroyed()) {
            dialogCount++;
            // only call showWaitDialog when the dialogCount > 0
            postDelayed(this::showWaitDialog, 300);
        }
    }

    public void hideWaitDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (dialogCount > 0) {
                dialogCount--;
            }
            // Dismisses only when the last open request is released.
            if (dialogCount == 0 && waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    @Override
    public Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

}
