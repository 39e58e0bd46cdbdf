/*
 * Renders one row per day of a plan: the day title, a summary of its locations and an optional
 * transport text. The day's type, compared against one decoded constant, selects the layout. One
 * type joins all location titles and shows the more icon. Any other type shows the first
 * location's outbound and return places with its travel mode. A day with no locations shows an
 * address area instead. Taps are reported through the public listener field, and nothing happens
 * while it is null.
 */
package com.belratec.travelerroute.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.base.BaseHolder;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.bean.TransportTypeKt;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.databinding.ItemTripOverviewBinding;

import java.util.ArrayList;

import app.text.StringDecoder;

/**
* Map data to display day-by-day line plans
**/
public class TripOverviewAdapter extends BaseQuickAdapter<TripDayBean.PlanAddressData, TripOverviewAdapter.Holder> {

    /**
     * Custom listener
     */
    public OverviewActionListener listener;

    /**
     * Callbacks implemented by the screen that owns the adapter. Positions are absolute adapter
     * positions read at the moment of the tap.
     */
    public interface OverviewActionListener {
        void onImageItemClick(View view, int position);
        void onRowClick(int position);
        void onEditAddress(TripDayBean.PlanAddressData item);
        void onDeleteAddress(TripDayBean.PlanAddressData item);
    }

    /**
     * Replaces any previous listener. Passing null turns off every callback.
     */
    public void setItemActionListener(OverviewActionListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i, @Nullable TripDayBean.PlanAddressData tripDayEntity) {
        ItemTripOverviewBinding binding = holder.getBinding();
        binding.dayText.setText(tripDayEntity.getTitle());

        // Get data
        // Update interface
        ArrayList<TripDayBean.Location> locations = tripDayEntity.getLocations();
        // Every branch below sets the summary, transport text and address area visibility, so a
        // recycled row never shows another day's values.
        if (locations != null && !locations.isEmpty()) {
            // Have value
            binding.addressLayout.setVisibility(View.GONE);

            // The same decoded constant is checked here, below for the icon and label, and in
            // onPlanAddressAction. All four checks must stay in agreement.
            if (StringDecoder.decode("", "").equals(tripDayEntity.getType())) {
                // Stitch the scenic spot name together
                StringBuilder builder = new StringBuilder();
                String split = StringDecoder.decode("", "");
                for (TripDayBean.Location item : locations) {
                    builder.append(item.getTitle()).append(split);
                }
                // Removes the separator added after the last title. For titles A, B and C the
                // builder holds A, sep, B, sep, C, sep, and the last sep is trimmed. This is only
                // reached when the list is non-empty, so at least one separator exists.
                builder.delete(builder.length() - split.length(), builder.length());
                binding.locationListText.setText(builder.toString());
                binding.weatherOrTransportText.setText("");
            } else {
                // Stitching from and to places
                TripDayBean.Location location = locations.get(0);
                // Only the first location is summarized for this type. Any further locations are
                // ignored here.
                binding.locationListText.setText(location.getOutboundTrip() +
                        StringDecoder.decode("", "") +
                        location.getReturnJourney());
                // An unknown or missing travel mode falls back to AIR for the shown text.
                TransportType transportType = TransportTypeKt.findByType(location.getTravelMode(), TransportType.AIR);
                binding.weatherOrTransportText.setText(StringDecoder.decode("", "") + transportType.getText());
            }
        } else {
            // No value
            binding.locationListText.setText("");
            // The address area appears only when the day has no locations. In onPlanAddressAction,
            // tapping it deletes for one type and edits for the other.
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.weatherOrTransportText.setText("");
        }

        // Besides showing or hiding the more icon, the type also chooses which decoded text the
        // add label gets.
        if (StringDecoder.decode("", "").equals(tripDayEntity.getType())) {
            // Show the more icon
            binding.moreIcon.setVisibility(View.VISIBLE);
            binding.addText.setText(StringDecoder.decode("", ""));
        } else {
            // Hide the more icon
            binding.moreIcon.setVisibility(View.GONE);
            binding.addText.setText(StringDecoder.decode("", ""));
        }

        // Monitor click events
        binding.moreIcon.setOnClickListener(v -> onImageClick(holder, v));
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        // Captures the day object bound now, so a tap reports the item this row currently shows.
        binding.addressLayout.setOnClickListener(v -> onPlanAddressAction(tripDayEntity, v));
    }

    private void onPlanAddressAction(TripDayBean.PlanAddressData tripDayEntity, View v) {
        if (listener != null) {
            // The constant day type maps to delete. Every other type maps to edit.
            if (StringDecoder.decode("", "").equals(tripDayEntity.getType())) {
                listener.onDeleteAddress(tripDayEntity);
            } else {
                listener.onEditAddress(tripDayEntity);
            }
        }
    }

    public final void onItemClick(Holder holder, View v) {
        // Reads the field once, so the null check and the call use the same listener.
        OverviewActionListener currentListener = listener;
        if (currentListener != null) {
            // The position is read at tap time, so it follows later moves of the row.
            currentListener.onRowClick(holder.getAbsoluteAdapterPosition());
        }
    }

    public final void onImageClick(Holder holder, View v) {
        OverviewActionListener currentListener = listener;
        if (currentListener != null) {
            // Passes the tapped view along with the position, so the listener can anchor something
            // to the icon.
            currentListener.onImageItemClick(v, holder.getAbsoluteAdapterPosition());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new Holder(viewGroup);
    }

    public static class Holder extends BaseHolder<ItemTripOverviewBinding> {
        public Holder(@NonNull ViewGroup parent) {
            // Passes the binding's inflate method to BaseHolder, which uses it to build the row
            // view inside parent.
            super(parent, ItemTripOverviewBinding::inflate);
        }
    }
}
