/*
 * Shows a cancellable progress dialog through a lazily created shared instance. showIfNotShowing
 * creates a dialog only when none is tracked. dismiss and the dismiss listener both clear the
 * dialog field. So after a back press or a tap on the progress bar, the next call can show a new
 * dialog.
 */
package app.map.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belratec.travelerroute.R;

/**Dialog "Loading.." */
public class LoadingDialog2 {
  public Dialog dialog;
  public static LoadingDialog2 instance;

  public class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
      // Clears the reference however the dialog closes, including a cancel by back press.
      dialog = null;

    }

  }

  public class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      dismiss();

    }

  }

  /**
   * Created on first call and reused afterwards.
   */
  public static LoadingDialog2 getInstance() {
    if (instance == null) {
      instance = new LoadingDialog2();
    }
    return instance;

  }

  /**
   * Exceptions from dismiss are printed, not rethrown, and the field is cleared either way.
   */
  public void dismiss() {
    if (dialog != null) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
      dialog = null;
    }

  }

  /** Shows the standard progress dialog and returns its inflated content view */
  public final View show3(Context context) {
    // Because a parent is passed, inflate attaches the layout to the new FrameLayout and returns
    // that FrameLayout; findViewById still reaches its children.
    View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, new FrameLayout(context));

    dialog = new AlertDialog.Builder(context, R.style.custom_dialog_transparent).create();
    // AlertDialog builds its own layout when first shown, so the custom view is set on the window
    // after show to replace it.
    dialog.show();
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnDismissListener(new DismissListener());
    Window loadingWindow = dialog.getWindow();
    if (loadingWindow != null) {
      loadingWindow.setContentView(mainView);
    }
    return mainView;
  }

  public void showIfNotShowing(Context context) {
    // A null context, or a dialog that is still tracked, makes this a no-op.
    if ((context != null) && (dialog == null)) {
      View loadingView = show3(context);
      ((ProgressBar) loadingView.findViewById(R.id.pb_dialog)).setOnClickListener(new CancelClickListener());
    }

  }

}
