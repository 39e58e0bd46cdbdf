/*
 * Displays one image chosen by the intent that launches the activity. onCreate inflates the view
 * binding and makes it the content view. readIntentExtras then reads a name and an int resource id
 * from the intent and passes the name to loadIconByName, which maps it to a mipmap resource (or to
 * the intent's id) and hands that to loadImage, where Glide draws it into binding.zoomImage. The
 * binding and the two extra fields are the state these methods share, and the binding must exist
 * before any image load starts.
 */
package com.belratec.travelerroute.map;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.databinding.ActivityImageZoomBinding;
import app.text.StringDecoder;

public class ZoomImageActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null before it; loadImage reads binding.zoomImage, so no image may be
     * loaded earlier.
     */
    public ActivityImageZoomBinding binding;
    public String imageName;
    /**
     * Stays 0 when the launching intent carries no such extra; it is read by only one branch of
     * loadIconByName.
     */
    public int imageResId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and set the content view before readIntentExtras runs, because that call ends in
        // loadImage, which dereferences binding.zoomImage.
        binding = ActivityImageZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
    }

    /**
     * Glide.with(this) ties the request to this activity's lifecycle, and an Integer goes to
     * Glide's resource-id overload, so the value must name a drawable or mipmap resource.
     */
    public final void loadImage(Integer image) {
        Glide.with(this).load(image).into(binding.zoomImage);
    }

    /**
     * Both extras are read before the name is dispatched, since one branch of loadIconByName loads
     * imageResId and needs it already set.
     */
    public void readIntentExtras() {
        Intent intent = this.getIntent();
        // The name extra is required: getStringExtra returns null when it is absent, and
        // loadIconByName calls hashCode on the name at once.
        imageName = intent.getStringExtra(StringDecoder.decode("", ""));
        // Falls back to 0 when the extra is missing.
        imageResId = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        loadIconByName(imageName);
    }

    // Shows the icon that belongs to the given name; one name uses the image passed in the intent.
    private void loadIconByName(String className) {
        // The switch first compares className.hashCode() against fixed labels, and each case then
        // runs equals to confirm the exact text, because different strings can share a hash. A
        // name that matches no label, or matches a label but fails equals, requests no image.
        switch (className.hashCode()) {
            case -2138391355:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_nshsgy);
                }
                // Every case ends in break, so a failed equals never falls through into a
                // neighbouring case.
                break;
            case -2102496274:
                if (className.equals(StringDecoder.decode("", ""))) {
                    // The same icon_sbldjt resource is also chosen by the case labelled
                    // 1375778451, so two different names show one picture.
                    loadImage(R.mipmap.icon_sbldjt);
                }
                break;
            case -1735220009:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_mywlf);
                }
                break;
            case -1700201523:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_metl);
                }
                break;
            case -869472301:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_gghmbwg);
                }
                break;
            case -729188587:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_mqzzh);
                }
                break;
            case -661386177:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_jlpszt);
                }
                break;
            case -186888887:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_gjdjy);
                }
                break;
            case -50452569:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_ajjzt);
                }
                break;
            case 20186728:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_wsd);
                }
                break;
            case 20714451:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_bgc);
                }
                break;
            case 24024476:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_yhy);
                }
                break;
            case 27552505:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_tjl);
                }
                break;
            case 32707929:
                if (className.equals(StringDecoder.decode("", ""))) {
                    // The only branch that shows the int passed in the intent instead of a fixed
                    // mipmap; when that extra is absent it passes 0 to loadImage.
                    loadImage(imageResId);
                }
                break;
            case 304046040:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_efett);
                }
                break;
            case 344187473:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_sbxly);
                }
                break;
            case 623365177:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_dhdq);
                }
                break;
            case 632152468:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_wlccccc);
                }
                break;
            case 695029899:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_tjdx);
                }
                break;
            case 720214655:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_bcqg);
                }
                break;
            case 739883999:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_dgds);
                }
                break;
            case 742743831:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_yxmt);
                }
                break;
            case 753150301:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_bdlg);
                }
                break;
            case 758542194:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_dbhlft);
                }
                break;
            case 773355723:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_dbmtl);
                }
                break;
            case 778005326:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_mgdxg);
                }
                break;
            case 855692300:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_bsxt);
                }
                break;
            case 881122992:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_lsdf);
                }
                break;
            case 940406390:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_bjhg);
                }
                break;
            case 1098255020:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_lyjd);
                }
                break;
            case 1244449567:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_lmdsc);
                }
                break;
            case 1375778451:
                if (className.equals(StringDecoder.decode("", ""))) {
                    // Shares icon_sbldjt with the case labelled -2102496274.
                    loadImage(R.mipmap.icon_sbldjt);
                }
                break;
            case 1492894068:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_dfmz);
                }
                break;
            case 1499004053:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_llbl);
                }
                break;
            case 1566439933:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_zyns);
                }
                break;
            case 2078652276:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_xngjy);
                }
                break;
            case 2125676817:
                if (className.equals(StringDecoder.decode("", ""))) {
                    loadImage(R.mipmap.icon_ygdjt);
                }
                break;
            // Names outside the listed labels reach here, and this activity's code then makes no
            // call to loadImage, so binding.zoomImage keeps whatever the layout gave it.
            default:
                break;
        }
    }
}
