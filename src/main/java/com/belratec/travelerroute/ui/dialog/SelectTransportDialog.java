/*
 * Shows a full-width list of transport types at the bottom that slides in with BottomAnimation and
 * reports a tapped type to TransportSelectListener. The current type, a distance and a location
 * flag travel through the bundle built by the two factory methods. onArgumentsReceived reads them
 * back with defaults, and initViews hands them to TransportTypeAdapter. Choosing an item does not
 * dismiss the dialog here, so closing it is left to the listener or the user.
 */
package com.belratec.travelerroute.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseDialog;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.databinding.DialogSelectTransportBinding;
import com.belratec.travelerroute.ui.adapter.TransportTypeAdapter;

import kotlin.jvm.functions.Function3;
import app.text.StringDecoder;

public class SelectTransportDialog extends BaseDialog<DialogSelectTransportBinding> {

    public TransportSelectListener listener;
    public String transportType;
    public long distance;
    public boolean locationBased;

    public SelectTransportDialog() {
    }

    public SelectTransportDialog(@Nullable Bundle args) {
        super(args);
    }

    /**
     * Leaves the location flag out, so onArgumentsReceived falls back to true for locationBased.
     */
    public static SelectTransportDialog newInstance(String transportType, long distance) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), transportType);
        args.putLong(StringDecoder.decrypt("", ""), distance);
        return new SelectTransportDialog(args);
    }

    /**
     * Same bundle as newInstance plus the location flag; passing false here is the only way to
     * make locationBased false.
     */
    public static SelectTransportDialog newInstanceWithLocation(String transportType, long distance,
                                                                boolean isLocationBased) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decrypt("", ""), transportType);
        args.putLong(StringDecoder.decrypt("", ""), distance);
        args.putBoolean(StringDecoder.decrypt("", ""), isLocationBased);
        return new SelectTransportDialog(args);
    }

    public SelectTransportDialog setListener(TransportSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initViews() {
        // The adapter gets the values read from the bundle, and its selection callback is routed
        // through onTransportSelected.
        TransportTypeAdapter adapter = new TransportTypeAdapter(transportType, distance, locationBased);
        adapter.setOnTypeSelectedListener(this::onTransportSelected);
        getBinding().transportList.setAdapter(adapter);
        getBinding().transportList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Passes the picked type on unchanged; with no listener set, a tap does nothing more here.
     */
    public final void onTransportSelected(TransportType item) {
        if (listener != null) {
            listener.onTransportSelected(item);
        }
    }

    @Override
    public void onArgumentsReceived(@NonNull Bundle bundle) {
        super.onArgumentsReceived(bundle);
        // The defaults are WALK's type, distance 0 and location-based true. For example,
        // newInstance("x", 1200) yields type "x", distance 1200 and locationBased true.
        transportType = bundle.getString(StringDecoder.decrypt("", ""), TransportType.WALK.getType());
        distance = bundle.getLong(StringDecoder.decrypt("", ""), 0);
        locationBased = bundle.getBoolean(StringDecoder.decrypt("", ""), true);
    }

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogSelectTransportBinding> getBindingInflater()
    {
        return DialogSelectTransportBinding::inflateWithParent;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.BottomAnimation;
    }

    @NonNull
    @Override
    public WindowManager.LayoutParams applyLayoutParams(@NonNull WindowManager.LayoutParams layoutParams) {
        // Full width and wrapped height, anchored at the bottom like a sheet.
        layoutParams.width = getMatchParent();
        layoutParams.height = getWrapContent();
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }


    public interface TransportSelectListener {
        void onTransportSelected(TransportType transportType);
    }
}
