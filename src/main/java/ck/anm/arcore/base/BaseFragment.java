/*
 * Base fragment that keeps a typed reference to its host activity between onAttach and onDetach
 * and routes wait dialog and finish requests to it. The helpers return quietly while the fragment
 * is detached, and the wait dialog calls act only when the host is a BaseActivity.
 */
package ck.anm.arcore.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import hosts.FinishHost;
import hosts.ViewFinder;
import hosts.WaitDialogHost;

public abstract class BaseFragment<A extends AppCompatActivity> extends Fragment
        implements ViewFinder, FinishHost, WaitDialogHost {
    public A activity;

    /**
     * Valid only while the fragment has a view; getView() is null before onCreateView and after
     * onDestroyView.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) getView().findViewById(id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked, so a host of another type than A is not detected here.
        @SuppressWarnings("unchecked")
        A activity = (A) requireActivity();
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Get the application of the activity which the fragment is attached.
     * @return The application or null.
     */
    public Application getApplicationSafe() {
        final Activity activity = this.activity;
        return activity != null ? activity.getApplication() : null;
    }

    /**
     * Get the activity which the fragment is attached.
     * @return The activity or null.
     */
    public A getBaseActivity() {
        return activity;
    }

    /**
     * Calls the host's reference-counted request, so each call should be matched by one
     * hideWaitDialog call.
     */
    public void showWaitDialog() {
        final AppCompatActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestShowWaitDialog();
        }
    }

    public void hideWaitDialog() {
        final AppCompatActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideWaitDialog();
        }
    }

    public void finishActivity() {
        final Activity activity = this.activity;
        // Finishing is skipped when the host is already finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

}
