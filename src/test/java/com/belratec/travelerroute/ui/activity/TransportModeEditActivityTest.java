/*
 * Tests TransportModeEditActivity, opened with a leg serialised to JSON. It records each fragment
 * attached to the screen, and answers the city picker and the place picker by dispatching results
 * through the activity result registry. Tests check that the chosen place names are shown and that
 * saving with both ends shows the loading dialog. They also check that saving with one end shows a
 * toast and attaches nothing, and that the transport dialog lists six modes and writes the chosen
 * one back.
 */
package com.belratec.travelerroute.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.AddressBean;
import com.belratec.travelerroute.bean.TransportType;
import com.belratec.travelerroute.bean.TripDayBean;
import com.belratec.travelerroute.ui.dialog.LoadingDialog;
import com.belratec.travelerroute.ui.dialog.SelectTransportDialog;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;

/** Editing an inter-city leg and choosing its transport, opened as the overview's leg row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TransportModeEditActivityTest {
    private TransportModeEditActivity screen;
    /**
     * The fragments attached during a test, in the order they attached.
     */
    private final ArrayList<Fragment> shown = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        // The leg is serialised with GsonUtil and passed under the extra key that StringDecoder
        // returns, the way the overview's leg row opens this screen.
        TripDayBean.PlanAddressData leg = new TripDayBean.PlanAddressData("Hangzhou", 1, null, "p0", new ArrayList<>(),
                "Go", "t1", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportModeEditActivity.class)
                .putExtra(StringDecoder.decrypt("", ""), GsonUtil.INSTANCE.toJson(leg));
        screen = Robolectric.buildActivity(TransportModeEditActivity.class, intent).setup().get();
        // The callback is registered after setup(), so fragments from creation are not counted.
        // Passing false keeps nested child fragments out.
        screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager m, Fragment f, Context context) {
                shown.add(f);
            }
        }, false);
    }

    /** Picks a city (CitySearch2Activity's answer) then a place in it (AddressSearchActivity's answer). */
    private ShadowActivity.IntentForResult pick(android.view.View row, String city, String place) {
        // Tapping the row starts the city picker for a result. Dispatching a result with its
        // requestCode delivers an answer as if the picker had returned, without running the
        // picker.
        row.performClick();
        ShadowActivity.IntentForResult cities = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CitySearch2Activity.class.getName(), cities.intent.getComponent().getClassName());
        screen.getActivityResultRegistry().dispatchResult(cities.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decrypt("", ""), city));

        // The city answer makes the screen start the place search next. The second dispatched
        // result completes the pick.
        ShadowActivity.IntentForResult places = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddressSearchActivity.class.getName(), places.intent.getComponent().getClassName());
        // The place is also the bean's title, which is the name the screen later shows for that
        // end. The coordinates are fixed values.
        AddressBean bean = new AddressBean(city, place, 31.2, 121.3, place, "station", "u-" + place, null, null);
        screen.getActivityResultRegistry().dispatchResult(places.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(StringDecoder.decrypt("", ""), GsonUtil.INSTANCE.toJson(bean)));
        // Returns the city picker's request, so a caller can build that picker from the very
        // intent the screen sent.
        return cities;
    }

    @Test
    public void legGetsItsCitiesAndIsSaved() {
        ShadowActivity.IntentForResult cities = pick(screen.getBinding().layoutSelectFrom, "Hangzhou", "Hangzhou East");
        pick(screen.getBinding().layoutSelectTo, "Shanghai", "Hongqiao");
        // the city picker opens (its search runs SQL that is a hidden value: CityDbManager.searchCities)
        CitySearch2Activity picker = Robolectric.buildActivity(CitySearch2Activity.class, cities.intent).setup().get();
        picker.getBinding().editClickArea.performClick();
        assertTrue(picker.getBinding().editCity.isEnabled());
        // Each end shows the picked place, not the city.
        assertEquals("Hangzhou East", screen.getBinding().tvFromCity.getText().toString());
        assertEquals("Hongqiao", screen.getBinding().tvToCity.getText().toString());

        screen.getBinding().costEdit.setText("120");
        screen.getBinding().tvSave.performClick();
        // Pending transactions are run so the dialog added by save is attached before shown is
        // checked.
        screen.getSupportFragmentManager().executePendingTransactions();
        // updateTripDetails goes out behind the loading dialog (and stops at HeaderInterceptor's hidden names)
        assertTrue(shown.get(0) instanceof LoadingDialog);
    }

    @Test
    public void aLegNeedsBothCitiesBeforeSaving() {
        pick(screen.getBinding().layoutSelectFrom, "Hangzhou", "Hangzhou East");
        screen.getBinding().tvSave.performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        // With only the start set, saving shows one toast and attaches no fragment, so no loading
        // dialog appears and no request is sent.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void transportIsChosenInTheDialog() {
        screen.getBinding().layoutTransport.performClick();
        // 100 ms of looper time lets the dialog's show transaction run. The dialog is found by the
        // tag set to its class name.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SelectTransportDialog dialog = (SelectTransportDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(SelectTransportDialog.class.getName());
        RecyclerView list = dialog.getBinding().transportList;
        // an inter-city leg offers all six modes, planes and trains first
        assertEquals(6, list.getAdapter().getItemCount());

        // In the order noted above, position 1 is the train. Clicking it writes the mode's text
        // back to the screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(TransportType.TRAIN.getText(), screen.getBinding().tvTransportType.getText().toString());
    }
}
