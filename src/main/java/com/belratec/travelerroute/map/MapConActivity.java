/*
 * Shows a detail card for one selected place and records the device position while the screen is
 * visible. onCreate inflates the view binding and calls initViews, which reads the intent extras
 * and hands the item key to bindItem. bindItem tests that key against a fixed chain of keys to
 * fill the image and two text views; only the final key shows the intent's own image, title and
 * description, reveals tvDelet and lets the image open ZoomImageActivity. Each onResume builds and
 * starts a Baidu LocationClient whose LocationReceiver stores one valid fix per resume into
 * latitude and longitude, gated by locationPending, and onPause and onDestroy stop that client.
 */
package com.belratec.travelerroute.map;

import app.text.StringDecoder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ActivityMapConBinding;

public class MapConActivity extends AppCompatActivity {
    /**
     * Replaced by a new client on every successful startLocation call and null until the first
     * one, which is why onPause and onDestroy check it before calling stop.
     */
    public LocationClient locationClient;
    /**
     * True means the next valid fix should be stored. The receiver clears it after storing one and
     * onResume sets it back, so at most one fix is recorded per resume cycle.
     */
    public boolean locationPending = true;
    /**
     * Holds the latitude of the last stored fix and stays 0.0 until a valid location has been
     * received; longitude follows the same rule.
     */
    public double latitude;
    public double longitude;
    public ActivityMapConBinding binding;
    /**
     * Built anew by each openZoomImage call and kept in this field after the zoom screen is
     * started.
     */
    public Intent zoomIntent;
    public String description;
    /**
     * Drawable resource id from the intent, 0 when the extra is absent; only the last bindItem
     * branch and openZoomImage use it.
     */
    public int imageResId;
    public String title;
    public double pointValue;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapConBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

    }

    private void initViews() {
        // The extras are read before bindItem because its last branch displays imageResId, title
        // and description. A missing string extra yields null and a missing number yields the
        // default of 0.
        Intent intent = getIntent();
        String item = intent.getStringExtra(StringDecoder.decrypt("", ""));
        imageResId = intent.getIntExtra(StringDecoder.decrypt("", ""), 0);
        description = intent.getStringExtra(StringDecoder.decrypt("", ""));
        title = intent.getStringExtra(StringDecoder.decrypt("", ""));
        pointValue = intent.getDoubleExtra(StringDecoder.decrypt("", ""), 0);
        intent.getIntExtra(StringDecoder.decrypt("", ""), 0);
        // The item extra must be present, since bindItem calls equals on it directly and a null
        // key would throw a NullPointerException. A key that matches no branch leaves the layout's
        // views as inflated.
        bindItem(item);

        // Both close controls only call finish, so the activity returns no result to its caller.
        binding.payClose.setOnClickListener(this::onCloseClick);
        binding.tvDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View  view  ) {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client can still be null here if construction in startLocation threw or no resume
        // has run yet.
        if (locationClient != null) {
            locationClient.stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause pairs with the start in onResume. The stopped client is not restarted
        // later, because startLocation always builds a fresh one.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new client first and then resets the flag, so the next valid fix is
        // stored even if an earlier cycle already recorded one.
        startLocation();
        locationPending = true;
    }


    /**
     * Configures the client to use GNSS, request address data and use the coordinate type returned
     * by StringDecoder, then registers a new receiver and starts locating.
     */
    public final void startLocation() {

        // If the constructor throws, the method returns without setting options or starting, and
        // locationClient keeps whatever value it held before, so no updates arrive in this cycle.
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGnss(true);
        option.setCoorType(StringDecoder.decrypt("", ""));
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // A new receiver is registered on each new client, so receivers are never shared between
        // resume cycles.
        LocationReceiver locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);
        locationClient.start();
    }

    /**
     * Used as a method reference for the payClose click listener; it finishes the activity the
     * same way tvDelet does.
     */
    public final void onCloseClick(View view) {
        finish();
    }

    public final void setCaption(String imageName) {

    }

    /**
     * Branches are tested in order and the first equal key wins. Each preset branch sets the image
     * from a fixed mipmap resource and fills tvText and tvNameS from StringDecoder results, so
     * only the last branch depends on what the intent carried besides the key.
     */
    public final void bindItem(String item) {
        // Each known item key selects a preset image and texts; the last key shows the values passed in the intent
        if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_dbmtl);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url0 = StringDecoder.decrypt("", "");
            setCaption(Url0);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_sbldjt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url1 = StringDecoder.decrypt("", "");
            setCaption(Url1);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_bjhg);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url2 = StringDecoder.decrypt("", "");
            setCaption(Url2);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            // This branch shows the same image resource as the second branch, paired with its own
            // texts.
            binding.roundedImage.setImageResource(R.mipmap.icon_sbldjt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url3 = StringDecoder.decrypt("", "");
            setCaption(Url3);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_lyjd);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url4 = StringDecoder.decrypt("", "");
            setCaption(Url4);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_dgds);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url5 = StringDecoder.decrypt("", "");
            setCaption(Url5);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_gghmbwg);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url6 = StringDecoder.decrypt("", "");
            setCaption(Url6);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_zyns);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url7 = StringDecoder.decrypt("", "");
            setCaption(Url7);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_bcqg);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url8 = StringDecoder.decrypt("", "");
            setCaption(Url8);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_mgdxg);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url9 = StringDecoder.decrypt("", "");
            setCaption(Url9);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_efett);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url10 = StringDecoder.decrypt("", "");
            setCaption(Url10);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_bsxt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url11 = StringDecoder.decrypt("", "");
            setCaption(Url11);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_wsd);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url12 = StringDecoder.decrypt("", "");
            setCaption(Url12);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_lmdsc);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url13 = StringDecoder.decrypt("", "");
            setCaption(Url13);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_metl);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url14 = StringDecoder.decrypt("", "");
            setCaption(Url14);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            // Preset branches never change tvDelet's visibility or add a click listener to the
            // image, so for these keys the image cannot open the zoom screen.
            binding.roundedImage.setImageResource(R.mipmap.icon_ajjzt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url15 = StringDecoder.decrypt("", "");
            setCaption(Url15);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_sbxly);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url16 = StringDecoder.decrypt("", "");
            setCaption(Url16);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_llbl);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url17 = StringDecoder.decrypt("", "");
            setCaption(Url17);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_mqzzh);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url18 = StringDecoder.decrypt("", "");
            setCaption(Url18);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_dbhlft);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url19 = StringDecoder.decrypt("", "");
            setCaption(Url19);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_tjdx);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url20 = StringDecoder.decrypt("", "");
            setCaption(Url20);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_tjl);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url21 = StringDecoder.decrypt("", "");
            setCaption(Url21);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_bgc);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url22 = StringDecoder.decrypt("", "");
            setCaption(Url22);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_bdlg);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url23 = StringDecoder.decrypt("", "");
            setCaption(Url23);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_mywlf);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url24 = StringDecoder.decrypt("", "");
            setCaption(Url24);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_ygdjt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url25 = StringDecoder.decrypt("", "");
            setCaption(Url25);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_jlpszt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url26 = StringDecoder.decrypt("", "");
            setCaption(Url26);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_nshsgy);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url27 = StringDecoder.decrypt("", "");
            setCaption(Url27);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_yhy);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url28 = StringDecoder.decrypt("", "");
            setCaption(Url28);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_yxmt);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url29 = StringDecoder.decrypt("", "");
            setCaption(Url29);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_gjdjy);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url30 = StringDecoder.decrypt("", "");
            setCaption(Url30);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_wlccccc);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url31 = StringDecoder.decrypt("", "");
            setCaption(Url31);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_lsdf);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url32 = StringDecoder.decrypt("", "");
            setCaption(Url32);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_dfmz);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url33 = StringDecoder.decrypt("", "");
            setCaption(Url33);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_dhdq);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            StringDecoder.decrypt("", "");
            String Url34 = StringDecoder.decrypt("", "");
            setCaption(Url34);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            binding.roundedImage.setImageResource(R.mipmap.icon_xngjy);
            binding.tvText.setText(StringDecoder.decrypt("", ""));
            binding.tvNameS.setText(StringDecoder.decrypt("", ""));
            String Url35 = StringDecoder.decrypt("", "");
            setCaption(Url35);

        } else if (item.equals(StringDecoder.decrypt("", ""))) {
            // The intent branch shows the values read in initViews. If the title or description
            // extra was absent, null is passed to setText.
            binding.roundedImage.setImageResource(imageResId);

            binding.tvText.setText(title);
            binding.tvNameS.setText(description);

            // Only this branch reveals tvDelet and makes the image clickable, so zooming is
            // offered only for intent-supplied items.
            binding.tvDelet.setVisibility(View.VISIBLE);
            binding.roundedImage.setOnClickListener(this::openZoomImage);

        }
    }

    public final void openZoomImage(View view) {
        // The zoom screen receives two extras: a key paired with a StringDecoder value, and
        // imageResId under another key, so it shows the same resource as this card.
        zoomIntent = new Intent(this, ZoomImageActivity.class);
        zoomIntent.putExtra(StringDecoder.decrypt("", ""), StringDecoder.decrypt("",
                ""));
        zoomIntent.putExtra(StringDecoder.decrypt("", ""), imageResId);
        startActivity(zoomIntent);
    }

    /**
     * Declared as an inner, non-static class, so its callbacks can reach the enclosing activity
     * through MapConActivity.this and update its fields.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {//返回的定位结果，包含位置信息等
            // The SDK can deliver a null result, which is dropped before any field is read.
            if (location == null) return;
            if (location.getLongitude() == 0 || location.getLatitude() == 0 || location.getLongitude() == Double.MIN_VALUE || location.getLatitude() == Double.MIN_VALUE)//任一值为0或Double.MIN_VALUE时，为无效坐标
                return;
            // The flag is checked and cleared before the coordinates are stored, so only the first
            // accepted fix counts. For example, after a resume a fix of 30.5, 114.3 is stored and
            // clears the flag, and a later fix of 30.6, 114.4 is ignored until the next onResume.
            // A fix with latitude 0.0 is rejected earlier and leaves the flag set.
            if (!isLocationPending(MapConActivity.this)) return;
            setLocationPending(MapConActivity.this, false);
            new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Latitude and longitude are written through the static helpers, each taking the
            // activity explicitly. They are set one after the other from the same location object,
            // so they describe the same fix.
            setLatitude(MapConActivity.this, location.getLatitude());
            setLongitude(MapConActivity.this, location.getLongitude());
        }
    }

    /**
     * Static helper that writes the latitude field of the given activity. It exists so the
     * receiver can pass MapConActivity.this explicitly.
     */
    public static void setLatitude(MapConActivity mapConActivity, double latitude) {
        mapConActivity.latitude = latitude;
    }

    /**
     * Counterpart to setLatitude for the longitude field, also called only from onReceiveLocation.
     */
    public static void setLongitude(MapConActivity mapConActivity, double longitude) {
        mapConActivity.longitude = longitude;
    }

    /**
     * Reads the gate that onReceiveLocation checks before accepting a fix.
     */
    public static boolean isLocationPending(MapConActivity mapConActivity) {
        return mapConActivity.locationPending;
    }


    /**
     * Writes the gate. The receiver passes false after storing a fix, and onResume sets the field
     * back to true directly.
     */
    public static void setLocationPending(MapConActivity mapConActivity, boolean locationPending) {
        mapConActivity.locationPending = locationPending;
    }
}
