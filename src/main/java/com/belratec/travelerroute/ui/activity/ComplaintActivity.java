/*
 * Runs a complaint form: the user chooses a type label, writes content and contact details, may
 * attach gallery images, and submits. The media list holds picked media followed by one add-button
 * item, which is removed once six media are held. Tapping the add button asks for permissions and
 * opens the picker, whose result goes through addMedia. Submit shows a loading dialog and uploads
 * the media items through MediaUploader. It then calls submitFeedback with the uploaded items, or
 * with null if the upload failed. submitFeedback builds a JSON media list and posts the form, and
 * the screen closes one second after success.
 */
package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.ActivityComplaintBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.adapter.FeedbackMediaAdapter;
import com.belratec.travelerroute.ui.adapter.FeedbackTypeLabelAdapter;
import com.belratec.travelerroute.util.GlideImageEngine;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.ItemDecoration;
import com.belratec.travelerroute.util.KeyboardUtil;
import com.belratec.travelerroute.util.MimeTypeUtil;
import com.belratec.travelerroute.util.MediaUploader;
import com.belratec.travelerroute.util.PermissionPopupHelper;
import com.belratec.travelerroute.util.SandboxTransformEngine;
import com.belratec.travelerroute.util.TextHelper;
import com.belratec.travelerroute.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.picker.TextWatcherAdapter;

import app.text.StringDecoder;

import statusbar.StatusBarUtils;

import kotlin.jvm.functions.Function1;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding> {
    /**
     * Holds the type labels. Its selected position, -1 when nothing is chosen, gates the submit
     * button and picks the type that is sent.
     */
    public FeedbackTypeLabelAdapter labelAdapter;
    /**
     * Holds the picked media plus, at the end, one ADD_TYPE item that acts as the add button.
     */
    public FeedbackMediaAdapter mediaAdapter;

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityComplaintBinding> getBindingInflater() {
        return ActivityComplaintBinding::inflate;
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(StringDecoder.decrypt("", "")), true);

        getBinding().actionBar.backIcon.setOnClickListener(this::onBackClicked);
        getBinding().actionBar.titleText.setText(StringDecoder.decrypt("", ""));
        // Taps on the background or the content area close the soft keyboard.
        getBinding().getRoot().setOnClickListener(this::onRootClicked);
        getBinding().contentLayout.setOnClickListener(this::onEditorClicked);
        // Both fields share one watcher, so the submit state and the counter are recomputed after
        // an edit to either field.
        getBinding().contactEdit.addTextChangedListener(textWatcher);
        getBinding().contentEdit.addTextChangedListener(textWatcher);
        getBinding().submitText.setOnClickListener(this::onSubmitButtonClicked);

        labelAdapter = new FeedbackTypeLabelAdapter();
        // Only a single label is offered.
        labelAdapter.submitList(SingletonLists.of(StringDecoder.decrypt("", "")));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        getBinding().typeList.setAdapter(labelAdapter);
        getBinding().typeList.setLayoutManager(layoutManager);

        // Every label gets 10dp above it and 9dp to its left, which spaces neighbours and wrapped
        // flex rows apart.
        getBinding().typeList.addItemDecoration(new ItemDecoration() {

            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int position, int count, boolean isFirst, boolean isLast) {
                outRect.top = SizeUtils.dp2px(10);
                outRect.left = SizeUtils.dp2px(9);
            }
        });

        mediaAdapter = new FeedbackMediaAdapter();
        // Seeds the list with the add-button item so there is something to tap before any media
        // exists.
        mediaAdapter.add(new FeedbackMediaAdapter.FeedbackMediaItem(FeedbackMediaAdapter.MediaAddHolder.ADD_TYPE));
        mediaAdapter.setOnItemClickListener(this::onMediaItemClick);
        getBinding().mediaList.setAdapter(mediaAdapter);
        getBinding().mediaList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().mediaList.addItemDecoration(new ItemDecoration() {


            // The first item gets a 14dp left edge and the last gets a 14dp right edge; the items
            // in between get 8dp on the left only. For 3 items the left offsets are 14, 8, 8 and
            // the right offsets are 0, 0, 14.
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int position, int count, boolean isFirst, boolean isLast) {
                if (isFirst) {
                    outRect.left = SizeUtils.dp2px(14);
                } else {
                    outRect.left = SizeUtils.dp2px(8);
                }
                if (isLast) {
                    outRect.right = SizeUtils.dp2px(14);
                } else {
                    outRect.right = 0;
                }
            }
        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onRootClicked(View v) {
        KeyboardUtil.closeKeyboard(this);
    }

    private void onEditorClicked(View v) {
        KeyboardUtil.closeKeyboard(this);
    }

    private void onSubmitButtonClicked(View v) {
        uploadAndSubmit();
    }

    public final void onMediaItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the add-button item reacts; taps on picked media do nothing here.
        int type = adapter.getItemViewType(position);
        if (type == FeedbackMediaAdapter.MediaAddHolder.ADD_TYPE) {
            openGalleryPicker();
        }
    }

    /**
     * New media go just before the trailing add button, at index getItemCount() - 1. At 7 items
     * (six media plus the button) the last item, the button, is removed, so no further picking is
     * possible. For example, the button plus 4 media is 5 items, and adding 2 gives 7, so the
     * button is dropped.
     */
    public final void addMedia(ArrayList<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        List<FeedbackMediaAdapter.FeedbackMediaItem> items = new ArrayList<>();
        for (LocalMedia media : medias) {
            items.add(new FeedbackMediaAdapter.FeedbackMediaItem(FeedbackMediaAdapter.MediaHolder.MEDIA_TYPE, media));
        }
        mediaAdapter.addAll(mediaAdapter.getItemCount() - 1, items);
        // the list is full: drop the trailing add button
        if (mediaAdapter.getItemCount() >= 7) {
            mediaAdapter.removeAt(mediaAdapter.getItemCount() - 1);
        }
        // A full refresh lets the decoration recompute its first and last offsets for rows that
        // were neither inserted nor removed.
        mediaAdapter.notifyDataSetChanged();
    }

    public final void openGalleryPicker() {

        // The picker opens only from the helper's onSuccess callback.
        PermissionPopupHelper.INSTANCE.requestPermissionSet4WithCallback(this, new PermissionPopupHelper.Callback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(ComplaintActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(7 - mediaAdapter.getItemCount())
                        .setImageEngine(GlideImageEngine.INSTANCE)
                        .setSandboxFileEngine(SandboxTransformEngine.INSTANCE)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                addMedia(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });


    }

    /**
     * Submit is enabled only when contact and content are both non-empty and a label is selected.
     * The counter shows the content length followed by a fixed text.
     */
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            getBinding().submitText.setEnabled(!TextHelper.INSTANCE.isViewEmpty(getBinding().contactEdit) && !TextHelper.INSTANCE.isViewEmpty(getBinding().contentEdit) && labelAdapter.getSelectedPosition() != -1);
            getBinding().inputNumText.setText(getBinding().contentEdit.length() + StringDecoder.decrypt("", ""));
        }
    };

    /**
     * Turns each uploaded FeedbackMediaItem into a map holding its url and a numeric kind, 2 for
     * images and 1 for videos; other kinds get no kind entry, and other item classes are skipped.
     * The maps are serialised with Gson. With null or empty input, mediaJson stays the empty
     * string and the form is sent without attachments.
     */
    public final void submitFeedback(java.util.ArrayList<? extends MediaUploader.UploadItem> mediaItems) {
        String mediaJson = "";
        if (mediaItems != null && !mediaItems.isEmpty()) {
            List<java.util.Map<String, Object>> mediaList = new ArrayList<>();
            for (MediaUploader.UploadItem item : mediaItems) {
                if (item instanceof FeedbackMediaAdapter.FeedbackMediaItem) {
                    FeedbackMediaAdapter.FeedbackMediaItem media = (FeedbackMediaAdapter.FeedbackMediaItem) item;
                    java.util.Map<String, Object> map = new java.util.HashMap<>();
                    map.put(StringDecoder.decrypt("", ""), media.url);
                    MimeTypeUtil.MediaType2 mediaType2 = MimeTypeUtil.INSTANCE.getMediaType(media.localMedia.getMimeType());
                    if (mediaType2 == MimeTypeUtil.MediaType2.IMAGE) {
                        map.put(StringDecoder.decrypt("", ""), 2);
                    } else if (mediaType2 == MimeTypeUtil.MediaType2.VIDEO) {
                        map.put(StringDecoder.decrypt("", ""), 1);
                    }
                    mediaList.add(map);
                }
            }
            mediaJson = GsonUtil.INSTANCE.toJson(mediaList);
        }
        // Precondition: a label is selected. The watcher enables submit only in that state.
        String type = labelAdapter.getItem(labelAdapter.getSelectedPosition());
        String description = getBinding().contentEdit.getText().toString();
        String contact = getBinding().contactEdit.getText().toString();
        RetrofitClient.getInstance().getService().reportFeedback(type, description, contact, mediaJson)
                .enqueue(new LifecycleAwareCallback<Object>(this) {
                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<Object> data) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
                        // Finishing waits 1000 ms, so the success toast appears before the screen
                        // closes.
                        ThreadUtils.runOnUiThreadDelayed(this::finishActivity, 1000);
                    }

                    @Override
                    public void onError(int code, @Nullable String error) {
                        ToastUtils2.INSTANCE.show(error);
                    }

                    // Dismisses the loading dialog that uploadAndSubmit opened.
                    @Override
                    public void onRequestEnd() {
                        dismissLoading();
                    }

                    public final void finishActivity() {
                        finish();
                    }
                });
    }

    /**
     * Only MEDIA_TYPE items are uploaded, so the add button is filtered out; with only the button
     * present, an empty list is passed to uploadAll. Both upload callbacks return early once the
     * activity is destroyed, so no request starts for a closed screen. A failed upload still
     * submits the text fields, without media.
     */
    public final void uploadAndSubmit() {
        showLoading(StringDecoder.decrypt("", ""));
        List<FeedbackMediaAdapter.FeedbackMediaItem> items = mediaAdapter.getItems();
        if (!items.isEmpty()) {
            ArrayList<FeedbackMediaAdapter.FeedbackMediaItem> mediaItems = new ArrayList<>();
            for (FeedbackMediaAdapter.FeedbackMediaItem item : items) {
                if (item.itemType == FeedbackMediaAdapter.MediaHolder.MEDIA_TYPE) {
                    mediaItems.add(item);
                }
            }
            MediaUploader.INSTANCE.uploadAll(mediaItems, new MediaUploader.UploadCallback<java.util.ArrayList<? extends MediaUploader.UploadItem>>() {
                @Override
                public void onSuccess(java.util.ArrayList<? extends MediaUploader.UploadItem> data) {
                    if (isDestroyed()) {
                        return;
                    }
                    submitFeedback(data);
                }

                @Override
                public void onFailure() {
                    if (isDestroyed()) {
                        return;
                    }
                    submitFeedback(null);
                }
            });
        } else {
            submitFeedback(null);
        }
    }
}
