/*
 * Lists the locations of one day, each with its title, address, introduction, label, optional
 * label image and first photo. Every row except the last also shows the straight-line distance and
 * estimated travel time to the next location, using the current location's travel mode. Picking a
 * mode in the transport dialog writes it into the location; when the dialog is dismissed,
 * notifyDataSetChanged rebinds every row so icons and times are recomputed. Several methods are
 * empty hooks that a subclass can override to react to edits, route button taps and segment taps.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.bean.TransportTypeKt;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ItemTripOneDayBinding;
import com.belratec.travelerroute.ui.activity.LocalInfoEditActivity;
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.ui.dialog.SelectTransportDialog;
import com.belratec.travelerroute.util.GeoUtils;
import com.belratec.travelerroute.util.GsonUtil;
import com.belratec.travelerroute.util.TextHelper;
import com.belratec.travelerroute.util.TimeFormatter;

import java.util.ArrayList;

import app.text.StringDecoder;
import routing.CoordUtil;

/**
* Lists the locations of one trip day with the distance and travel time to the next location.
**/
public class TripOneDayAdapter extends BaseQuickAdapter<TripDayBean.Location, TripOneDayAdapter.Holder> {

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @Nullable TripDayBean.Location tripLocationEntity) {
        // Uses the holder's current absolute position, not the position argument, to find both the
        // next item and the last row.
        int currentIndex = holder.getAbsoluteAdapterPosition();
        int last = getItemCount() - 1;
        ItemTripOneDayBinding binding = holder.getBinding();
        binding.tvName.setText(tripLocationEntity.getTitle());
        // The address, introduction and label are each shown after their own decoded prefix.
        binding.tvAddress.setText(StringDecoder.decode("", "") + tripLocationEntity.getAddress());

        // Display preview text

        if (TextUtils.isEmpty(tripLocationEntity.getIntroduce())) {
            binding.tvDesc.setText("");
        } else {
            binding.tvDesc.setText(StringDecoder.decode("", "") + tripLocationEntity.getIntroduce());
        }

        // Display tags
        if (TextUtils.isEmpty(tripLocationEntity.getDesc())) {
            holder.getBinding().tvLabel.setText(StringDecoder.decode("", ""));
        } else {
            holder.getBinding().tvLabel.setText(StringDecoder.decode("", "") + tripLocationEntity.getDesc());
        }

        // Tag pictures
        ImageView labelView = holder.getBinding().ivLabel;
        // The label image is shown only when TextHelper accepts the subscript value, which is also
        // used as the load source. Otherwise the view is hidden, so a recycled row does not keep
        // an old label image.
        if (TextHelper.INSTANCE.containsKeyword(tripLocationEntity.getSubscript())) {
            labelView.setVisibility(View.VISIBLE);
            Glide.with(labelView).load(tripLocationEntity.getSubscript()).into(labelView);
        } else {
            labelView.setVisibility(View.GONE);
        }

        // Get the first image
        ArrayList<String> locationImage = tripLocationEntity.getLocationImage();
        // Only the first photo is used. A null or empty list loads the bundled scenic placeholder.
        if (locationImage != null && !locationImage.isEmpty()) {
            Glide.with(binding.ivImage).load(locationImage.get(0)).into(binding.ivImage);
        } else {
            Glide.with(binding.ivImage).load(R.mipmap.bg_scenic).into(binding.ivImage);
        }

        // Get the transport type
        TransportType transportType = TransportTypeKt.findByType(tripLocationEntity.getTravelMode(), TransportType.WALK);
        binding.ivTransportType.setImageResource(transportType.getIconRes());

        // The distance stays 0 for the last row, because no leg follows it and the transport block
        // is hidden.
        long distance = 0;
        if (currentIndex == last) {
            binding.layoutTransport.setVisibility(View.GONE);
        } else {
            binding.layoutTransport.setVisibility(View.VISIBLE);
            TripDayBean.Location nextLocation = getItem(currentIndex + 1);
            // The coordinates are stored as strings. Double.parseDouble throws on null or
            // non-numeric text, so both this location and the next must carry numeric latitude and
            // longitude.
            double nextLatitude = Double.parseDouble(nextLocation.getLatitude());
            double nextLongitude = Double.parseDouble(nextLocation.getLongitude());

            double latitude = Double.parseDouble(tripLocationEntity.getLatitude());
            double longitude = Double.parseDouble(tripLocationEntity.getLongitude());
            // The fractional part of the distance is dropped by the long cast, so 1234.9 becomes
            // 1234.
            distance = (long) GeoUtils.calculateDistance(nextLatitude, nextLongitude, latitude, longitude);
            float travelSeconds = distance / transportType.getSpeed();
            // The result is clamped to at least 1, so a distance of 0 between two identical points
            // still shows a minimal time instead of zero.
            int seconds = (int) Math.max(1, travelSeconds);

            binding.tvDistance.setText(CoordUtil.formatDistance(distance));
            binding.tvTime.setText(TimeFormatter.INSTANCE.formatMinutes(seconds));
        }
        // Click listeners
        long finalDistance = distance;
        // A tap on the row opens scenic details, a tap on the name opens the local info editor,
        // and the transport block and nav area have their own handlers.
        holder.itemView.setOnClickListener(v -> openScenicDetails(tripLocationEntity, v));
        binding.tvName.setOnClickListener(v -> openLocalInfoEdit(tripLocationEntity, v));
        // Uses finalDistance, an effectively final copy of distance, because the lambda cannot
        // capture a variable that is reassigned above.
        binding.layoutTransport.setOnClickListener(v -> showTransportDialog(tripLocationEntity, finalDistance, v));
        binding.layoutNav.setOnClickListener(v -> onArrowClick(tripLocationEntity, v));
        // The edit icon is not tied to any location. It only triggers the onRouteChanged hook.
        binding.ivEdit.setOnClickListener(this::onRouteButtonClick);
    }

    /**
     * Forwards the nav tap to the onSegmentSelected hook with the tapped location.
     */
    private void onArrowClick(TripDayBean.Location tripLocationEntity, View v) {
        onSegmentSelected(tripLocationEntity);
    }

    /**
     * Passes the whole location as a Gson JSON string under a decoded key.
     */
    public static void openLocalInfoEdit(TripDayBean.Location tripLocationEntity, View v) {
        v.getContext().startActivity(new Intent(v.getContext(), LocalInfoEditActivity.class)
                .putExtra(StringDecoder.decode("", ""), GsonUtil.INSTANCE.toJson(tripLocationEntity)));
    }

    /**
     * Empty by default. A subclass can override it to react to the route button.
     */
    public void onRouteChanged() {
    }

    public final void onRouteButtonClick(View v) {
        onRouteChanged();
    }

    /**
     * Runs when the transport dialog is dismissed. It rebinds all rows before notifying the hook,
     * so distances and times are redrawn with the newly chosen mode.
     */
    public final void onTransportSelected(TripDayBean.Location tripLocationEntity) {
        notifyDataSetChanged();
        onLocationChanged(tripLocationEntity);
    }

    public final void showTransportDialog(TripDayBean.Location tripLocationEntity, long finalDistance, View v) {
        // The dialog starts with the current mode and the precomputed distance. Its listener
        // changes the location in place, and its dismiss callback then refreshes the list.
        SelectTransportDialog.newInstance(tripLocationEntity.getTravelMode(), finalDistance)
                .setListener(transportType -> applyTransportType(tripLocationEntity, transportType))
                .setDismissCallback(() -> onTransportSelected(tripLocationEntity))
                .attachToView(v);
    }

    /**
     * Writes only the mode's type code back into the location. No redraw happens until
     * onTransportSelected runs.
     */
    public static void applyTransportType(TripDayBean.Location tripLocationEntity, TransportType transportType) {
        tripLocationEntity.setTravelMode(transportType.getType());
    }

    /**
     * Passes the location id and a fixed decoded value as two extras.
     */
    public static void openScenicDetails(TripDayBean.Location tripLocationEntity, View v) {
        v.getContext().startActivity(new Intent(v.getContext(), ScenicDetailsActivity.class)
                .putExtra(StringDecoder.decode("", ""), tripLocationEntity.getId())
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
    }

    /**
     * Empty by default. It is called after a transport change, with the changed location.
     */
    public void onLocationChanged(TripDayBean.Location tripLocationEntity) {
    }

    /**
     * Empty by default. It is called when a row's nav area is tapped.
     */
    public void onSegmentSelected(TripDayBean.Location tripLocationEntity) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    public static class Holder extends BaseHolder<ItemTripOneDayBinding> {
        public Holder(@NonNull ViewGroup parent) {
            super(parent, ItemTripOneDayBinding::inflate);
        }
    }
}
