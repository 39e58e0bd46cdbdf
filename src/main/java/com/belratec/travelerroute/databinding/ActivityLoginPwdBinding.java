/*
 * Binds the views of the activity_login_pwd layout, including the two EditText inputs and a
 * checkbox, to final fields. inflate creates the view tree from the layout resource, optionally
 * adds it to a parent, and then delegates to bind. bind resolves every required child by id, one
 * after another, and builds the binding only if all are present. Callers that inflated the layout
 * themselves can call bind directly with its root view. A layout lacking any listed id fails fast
 * with an exception naming that id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityLoginPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final EditText editPwd;

    @NonNull
    public final EditText editUsername;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ImageView ivBaiduBack;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView paySyWenzi;

    @NonNull
    public final TextView payXiyiWenzi;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvLogin;

    /**
     * Assigns each view to its field without validation; bind is the path that guarantees none of
     * the arguments is null.
     */
    public ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkbox, @NonNull EditText editPwd,
            @NonNull EditText editUsername, @NonNull AppCompatImageView imageView,
            @NonNull ImageView ivBaiduBack, @NonNull LinearLayout linearLayout3,
            @NonNull TextView paySyWenzi, @NonNull TextView payXiyiWenzi,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.editPwd = editPwd;
        this.editUsername = editUsername;
        this.imageView = imageView;
        this.ivBaiduBack = ivBaiduBack;
        this.linearLayout3 = linearLayout3;
        this.paySyWenzi = paySyWenzi;
        this.payXiyiWenzi = payXiyiWenzi;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives back the root exactly as stored, already typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: nothing is attached, and the root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot means the parent, when given, only supplies layout
        // parameters, so the value returned is the inflated root and not the parent. Callers
        // asking to attach must pass a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup updates id before searching, so on exit id is the first absent view in this
        // order. For instance, if edit_pwd is missing, the block ends with id equal to
        // R.id.edit_pwd and the checks for edit_username through tv_login never run.
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.edit_pwd;
            EditText editPwd = ViewBindings.findChildViewById(rootView, id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_baidu_back;
            ImageView ivBaiduBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBaiduBack == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.pay_sy_wenzi;
            TextView paySyWenzi = ViewBindings.findChildViewById(rootView, id);
            if (paySyWenzi == null) {
                break missingId;
            }

            id = R.id.pay_xiyi_wenzi;
            TextView payXiyiWenzi = ViewBindings.findChildViewById(rootView, id);
            if (payXiyiWenzi == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Only reached after all twelve views were found; rootView must itself be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityLoginPwdBinding((ConstraintLayout) rootView, checkbox, editPwd,
                    editUsername, imageView, ivBaiduBack, linearLayout3, paySyWenzi, payXiyiWenzi,
                    textView, textView2, textView3, tvLogin);
        }
        // The resource name is resolved only on this failure path, so a successful bind never
        // touches the resources. The resulting NullPointerException carries that name at the end
        // of its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
