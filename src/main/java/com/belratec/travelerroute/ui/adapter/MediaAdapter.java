/*
 * Drives a media grid that shows picked files or existing urls as removable covers, followed by
 * one add row that reports how many more can be picked. Construction registers both row types and
 * seeds the list with the add item; new media are inserted ahead of it, and getItemCount hides it
 * once the media fill maxCount. Clicks are forwarded to an optional OnMediaActionListener. Items
 * implement MediaUploader.UploadItem, so pending local files can be found, uploaded and given a
 * url.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.databinding.ItemMixedEditingMediaAddBinding;
import com.belratec.travelerroute.databinding.ItemMixedEditingMediaBinding;
import com.belratec.travelerroute.util.MediaUploader;
import com.belratec.travelerroute.util.SandboxTransformEngine;
import com.belratec.travelerroute.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用多媒体适配器，处理媒体和添加按钮
 */
public class MediaAdapter extends BaseMultiItemAdapter<MediaAdapter.MediaItem2> {

    /**
     * Maximum number of media. The add row counts towards the list size but is hidden once the
     * media reach this number.
     */
    public int maxCount = 8;

    public OnMediaActionListener listener;

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    public MediaAdapter() {
        initItemProviders();
    }

    public MediaAdapter(int maxCount) {
        this.maxCount = maxCount;
        initItemProviders();
    }

    /**
     * The item list includes the add row, so one is added back. With maxCount 8 and three media
     * plus the add row, 8 + 1 - 4 gives 5.
     */
    public final int getRemainingCount() {
        int mediaCount = getItems().size();
        return maxCount + 1 - mediaCount;
    }


    /**
     * Both constructors call this, so every adapter starts with one add item after setting
     * maxCount.
     */
    public final void initItemProviders() {
        addItemType(MediaHolder.MEDIA_TYPE, new OnMultiItemAdapterListener<MediaItem2, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MediaHolder(parent);
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable MediaItem2 item) {
                if (holder instanceof MediaHolder) {
                    MediaHolder mediaHolder = (MediaHolder) holder;
                    if (item != null) {
                        // Local media take precedence over a remote url, so an item with both
                        // still shows its local file.
                        String path = item.localMedia != null ? item.localMedia.getPath() : item.url;
                        mediaHolder.getBinding().ivRemove.setOnClickListener(v -> {
                            // The add item stays in the list throughout. Once a removal drops the
                            // media below maxCount, the capped row count shows the add row again.
                            remove(item);
                            notifyDataSetChanged();
                        });
                        RoundedImageView view = mediaHolder.getBinding().ivCover;

                        Glide.with(view).load(path).into(view);

                        mediaHolder.itemView.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onItemClick(item);
                            }
                        });
                    }
                }
            }
        });

        addItemType(MediaAddHolder.ADD_TYPE, new OnMultiItemAdapterListener<MediaItem2, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MediaAddHolder(parent);
            }
            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable MediaItem2 item) {
                // Passes the remaining capacity so the picker can limit its selection.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAddClick(getRemainingCount());
                    }
                });
            }
        });

        onItemViewType((position, list) -> list.get(position).itemType);

        // Seeds the trailing add row that addMediaItems inserts in front of.
        add(new MediaItem2());
    }

    public void addMediaItems(List<MediaItem2> items) {
        // getItemCount() - 1 is the add row's index while fewer than maxCount media are held. For
        // example, two media plus the add row give 3 rows and insertion at 2.
        addAll(getItemCount() - 1, items);
        notifyDataSetChanged();
    }

    public ArrayList<MediaItem2> getMediaItems() {
        ArrayList<MediaItem2> list = new ArrayList<>();
        for (MediaItem2 item : getItems()) {
            if (item != null && item.itemType == MediaHolder.MEDIA_TYPE) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The add item has no local media, so only media rows can make this true.
     */
    public boolean hasPendingItems() {
        for (MediaItem2 item : getItems()) {
            if (item.hasPendingUpload()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount(@NonNull List<? extends MediaItem2> items) {
        // Once the media reach maxCount the list holds maxCount + 1 items, and reporting only
        // maxCount drops the trailing add row from view: eight media plus the add row report 8.
        // Below that, the base count is used.
        if ((items.size()) > maxCount) {
            return maxCount;
        } else {
            return super.getItemCount(items);
        }
    }

    public interface OnMediaActionListener {
        void onItemClick(MediaItem2 item);
        void onAddClick(int remainingCount);
    }

    /**
     * 媒体Item封装类
     */
    public static class MediaItem2 implements MediaUploader.UploadItem {
        public int itemType;
        public LocalMedia localMedia;
        public String url;

        public MediaItem2() {
            this.itemType = MediaAddHolder.ADD_TYPE;
        }

        public MediaItem2(LocalMedia localMedia) {
            this.localMedia = localMedia;
            this.itemType = MediaHolder.MEDIA_TYPE;
        }

        public MediaItem2(String url) {
            this.url = url;
            this.itemType = MediaHolder.MEDIA_TYPE;
        }

        @NonNull
        @Override
        public String getFilePath() {
            // Resolves the file path through SandboxTransformEngine. An empty result, or no local
            // media as with url-only and add items, gives an empty string.
            if (localMedia != null) {
                String path = SandboxTransformEngine.INSTANCE.resolveMediaPath(localMedia);
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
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

        public boolean hasPendingUpload() {
            // Pending means a local file is attached and url does not satisfy
            // TextHelper.containsKeyword. Url-only items have no local media and are never
            // pending.
            return !TextHelper.INSTANCE.containsKeyword(url) && localMedia != null;
        }
    }

    public static class MediaHolder extends BaseHolder<ItemMixedEditingMediaBinding> {
        public static final int MEDIA_TYPE = 1;

        public MediaHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMixedEditingMediaBinding::inflate);
        }
    }

    public static class MediaAddHolder extends BaseHolder<ItemMixedEditingMediaAddBinding> {
        public static final int ADD_TYPE = 2;

        public MediaAddHolder(@NonNull ViewGroup parent) {
            super(parent, ItemMixedEditingMediaAddBinding::inflate);
        }
    }
}
