/*
 * Backs a feedback form's media picker: a grid of chosen images and videos followed by an add tile
 * that shows how many are chosen out of maxCount. Each row's type comes from its item's itemType,
 * so the list holds media items plus at most one add item at its end. Removing a media row puts
 * the add tile back if the list no longer ends with one. Every change triggers a full refresh,
 * which keeps the counter on the add tile current. Items also carry an upload url through
 * MediaUploader.UploadItem.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.databinding.ItemFeedbackMediaAddBinding;
import com.belratec.travelerroute.databinding.ItemFeedbackMediaBinding;
import com.belratec.travelerroute.util.MediaUploader;
import com.belratec.travelerroute.util.MimeTypeUtil;

import app.text.StringDecoder;

public class FeedbackMediaAdapter extends BaseMultiItemAdapter<FeedbackMediaAdapter.FeedbackMediaItem> {

    /**
     * Upper limit shown in the add tile's counter.
     */
    public final int maxCount = 6;

    public FeedbackMediaAdapter() {
        addItemType(MediaHolder.MEDIA_TYPE, new OnMultiItemAdapterListener<FeedbackMediaItem, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MediaHolder(parent);
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable FeedbackMediaItem item) {
                if (holder instanceof MediaHolder) {
                    MediaHolder mediaHolder = (MediaHolder) holder;
                    if (item != null) {
                        LocalMedia media = item.localMedia;
                        if (media != null) {
                            mediaHolder.getBinding().ivRemove.setOnClickListener(v -> {
                                remove(item);
                                // After the removal the last row may be a media item, for example
                                // when six media filled the list without an add tile. Appending
                                // one then lets the user pick again; an empty list also gets the
                                // add tile.
                                FeedbackMediaItem lastItem = getItem(getItemCount() - 1);
                                if (lastItem == null || lastItem.itemType != MediaAddHolder.ADD_TYPE) {
                                    add(new FeedbackMediaItem(MediaAddHolder.ADD_TYPE));
                                }
                                // A full refresh also rebinds the add tile, so its counter drops
                                // by one.
                                FeedbackMediaAdapter.this.notifyDataSetChanged();
                            });

                            RoundedImageView view = mediaHolder.getBinding().ivMedia;

                            // Loads the local path, and shows the placeholder mipmap instead if
                            // loading fails.
                            Glide.with(view).load(media.getPath())
                                    .error(Glide.with(view).load(R.mipmap.photo_lib_icon3))
                                    .into(view);

                            if (MimeTypeUtil.INSTANCE.getMediaType(media.getMimeType()) == MimeTypeUtil.MediaType2.VIDEO) {
                                mediaHolder.getBinding().tvTime.setVisibility(View.VISIBLE);
                                // The duration is divided by 1000 with integer division, so 15300
                                // becomes 15, and is then joined to a decoded suffix.
                                String timeText = media.getDuration() / 1000 + StringDecoder.decrypt("", "");
                                mediaHolder.getBinding().tvTime.setText(timeText);
                            }else {
                                mediaHolder.getBinding().tvTime.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        addItemType(MediaAddHolder.ADD_TYPE, new OnMultiItemAdapterListener<FeedbackMediaItem, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MediaAddHolder(parent);
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable FeedbackMediaItem item) {
                if (holder instanceof MediaAddHolder) {
                    MediaAddHolder mediaAddHolder = (MediaAddHolder) holder;

                    // The add tile is taken to be the single last row, so the media count is the
                    // row count minus one. Five rows give 4, which is shown with the decoded
                    // separator and maxCount.
                    int curCount = getItemCount() - 1;
                    String curCountText = curCount + StringDecoder.decrypt("", "") + maxCount;
                    mediaAddHolder.getBinding().tvMediaNum.setText(curCountText);
                }
            }
        });

        // Maps each position to its item's itemType, which must be MEDIA_TYPE or ADD_TYPE to match
        // a registered holder.
        onItemViewType((position, list) -> list.get(position).itemType);
    }

    public static class MediaHolder extends BaseHolder<ItemFeedbackMediaBinding> {

        public static final int MEDIA_TYPE = 1;

        public MediaHolder(@NonNull ViewGroup parent) {
            super(parent, ItemFeedbackMediaBinding::inflate);
        }
    }

    public static class MediaAddHolder extends BaseHolder<ItemFeedbackMediaAddBinding> {

        public static final int ADD_TYPE = 2;

        public MediaAddHolder(@NonNull ViewGroup parent) {
            super(parent, ItemFeedbackMediaAddBinding::inflate);
        }
    }

    /**
     * List item for both row kinds. The add tile carries only itemType; media rows also carry the
     * picked LocalMedia and any url set through setUrl.
     */
    public static class FeedbackMediaItem implements MediaUploader.UploadItem {

        public int itemType;
        public LocalMedia localMedia;
        public String url;

        public FeedbackMediaItem(int itemType) {
            this.itemType = itemType;
        }

        public FeedbackMediaItem(int itemType, LocalMedia localMedia) {
            this.itemType = itemType;
            this.localMedia = localMedia;
        }

        @NonNull
        @Override
        public String getFilePath() {
            // Items without local media, such as the add tile, give an empty path.
            if (localMedia != null) {
                return localMedia.getRealPath();
            }
            return "";
        }

        @NonNull
        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void setUrl(@NonNull String url) {
            this.url = url;
        }
    }

}
