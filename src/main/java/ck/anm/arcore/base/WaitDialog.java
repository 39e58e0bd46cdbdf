/*
 * Non-cancellable wait dialog with an optional message line, built from the wait_dialog layout by
 * either constructor.
 */
package ck.anm.arcore.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belratec.travelerroute.R;

public final class WaitDialog extends BaseDialog {
    public TextView messageView;

    public WaitDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.wait_dialog);
        // Uses the toast animation and clears the dim-behind flag through setKeepScreenOn(false).
        setWindowAnimation(android.R.style.Animation_Toast);
        setKeepScreenOn(false);
        setCancelable(false);
        messageView = findViewById(R.id.tv_wait_message);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null message hides the text view instead of leaving it empty.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }
}
