/*
 * Shows a full-width sheet at the bottom with camera, album and cancel choices, and reports the
 * first two through PictureSelectListener. Camera and album call the listener first and dismiss
 * afterwards; cancel only dismisses and tells nobody.
 */
package com.belratec.travelerroute.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.databinding.DialogSelectPictureBinding;

import kotlin.jvm.functions.Function3;

public class SelectPictureDialog extends BaseDialog<DialogSelectPictureBinding> {

    /**
     * Optional; when it is null, camera and album taps just close the dialog.
     */
    public PictureSelectListener listener;

    @Override
    public void initViews() {
        getBinding().cancelText.setOnClickListener(this::onCancelClick);
        getBinding().cameraText.setOnClickListener(this::onTakePhotoClick);
        getBinding().openAlbumText.setOnClickListener(this::onPickAlbumClick);
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogSelectPictureBinding> getBindingInflater() {
        return DialogSelectPictureBinding::inflateWithParent;
    }

    private void onPickAlbumClick(View view) {
        // The listener runs before dismissSafely, so it is called while the dialog is still
        // showing.
        if (listener != null) {
            listener.onPickAlbum();
        }
        dismissSafely();
    }

    private void onTakePhotoClick(View view) {
        if (listener != null) {
            listener.onTakePhoto();
        }
        dismissSafely();
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    public SelectPictureDialog setListener(PictureSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        // Anchored to the bottom edge and stretched across the width; the height is left as given.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }


    /**
     * The caller implements this to start the camera or the album flow, one method for each of the
     * two choices.
     */
    public interface PictureSelectListener {
        void onTakePhoto();

        void onPickAlbum();
    }
}
