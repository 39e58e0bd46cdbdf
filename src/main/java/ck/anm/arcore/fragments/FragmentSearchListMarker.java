/*
 * Shows a scrolling list of MapMarker places, each row with a name, a formatted distance and an
 * optional tag. Taps, the hide button and pauses are reported to a MarkerCallback set by the host.
 * setMarkers replaces the list contents and redraws the adapter. When setMarkers runs before the
 * view exists, only the data changes and nothing scrolls. The adapter reads the fragment's
 * markers, hasLabel and callback fields directly, so each row reflects their values at bind time.
 * A null callback makes every event a no-op.
 */
package ck.anm.arcore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.databinding.FragmentLocalMarkerListBinding;
import com.belratec.travelerroute.databinding.ListItemLocalMarkerImageBinding;

import java.util.ArrayList;
import java.util.List;

import overlay.MapMarker;
import routing.CoordUtil;

/** The list of found places beside the AR view; tapping one selects its marker. */
public class FragmentSearchListMarker extends Fragment {

    public interface MarkerCallback {
        void onMarkerSelected(MapMarker marker);

        /** Asks for the next page; false when there is none. */
        boolean canHide();

        /** Asks for the previous page; false when there is none. */
        boolean isEmpty();

        void onHideRequested();

        /**
         * Has an empty default, so implementers may ignore pauses.
         */
        default void onActivityPaused() {
        }
    }

    public MarkerCallback callback;
    public final List<MapMarker> markers = new ArrayList<>();
    /**
     * Read only when rows are bound, so changing it alone needs a rebind to show or hide tags;
     * setMarkers does both.
     */
    public boolean hasLabel;
    public FragmentLocalMarkerListBinding binding;
    public final MarkerAdapter adapter = new MarkerAdapter();

    public static FragmentSearchListMarker newInstance() {
        return new FragmentSearchListMarker();
    }

    public void setCallback(MarkerCallback callback) {
        this.callback = callback;
    }

    /** Shows the places; toFront scrolls back to the first one, hasLabel shows each place's tag. */
    public void setMarkers(boolean toFront, boolean hasLabel, List<MapMarker> list) {
        this.hasLabel = hasLabel;
        // Copies the given elements into the fragment's own list, so later changes to the caller's
        // list are not shown. An empty list clears every row.
        markers.clear();
        markers.addAll(list);
        // A full refresh, since the old and new lists are not compared.
        adapter.notifyDataSetChanged();
        if (toFront && binding != null) {
            binding.localRecyclerView.scrollToPosition(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so that setMarkers can scroll the list once the view
        // exists.
        binding = FragmentLocalMarkerListBinding.inflate(inflater, container, false);
        binding.localRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.localRecyclerView.setAdapter(adapter);
        binding.hideFragmentListClick.setOnClickListener(v -> {
            if (callback != null) {
                callback.onHideRequested();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the host after the framework's own onPause has run.
        if (callback != null) {
            callback.onActivityPaused();
        }
    }

    public class MarkerAdapter extends RecyclerView.Adapter<MarkerHolder> {
        @NonNull
        @Override
        public MarkerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MarkerHolder(ListItemLocalMarkerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MarkerHolder holder, int position) {
            // The marker is captured at each bind, so a tap reports the marker that row showed
            // when it was last bound.
            MapMarker marker = markers.get(position);
            holder.binding.nameText.setText(marker.getName());
            holder.binding.distanceText.setText(CoordUtil.formatDistance(marker.getDistance()));
            holder.binding.poiLevelText.setText(marker.tag);
            // Visibility is set on every bind because holders are recycled. Without this, a row
            // first bound while tags were shown would keep its tag visible in an untagged list.
            holder.binding.poiLevelText.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onMarkerSelected(marker);
                }
            });
        }

        @Override
        public int getItemCount() {
            return markers.size();
        }
    }

    /**
     * Keeps the row binding so that onBindViewHolder can reach its views without lookups.
     */
    public static class MarkerHolder extends RecyclerView.ViewHolder {
        public final ListItemLocalMarkerImageBinding binding;

        public MarkerHolder(ListItemLocalMarkerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
