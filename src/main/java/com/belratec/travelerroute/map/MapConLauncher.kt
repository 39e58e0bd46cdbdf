/*
 * Provides fixed map data and turns input text into screen launches. Two read-only lists of
 * WorldListBean.DataDTO entries are built once, when the MapConLauncher singleton is first
 * touched. Two dispatchers compare an input string against keys and act on the first match.
 * startMapConRoute starts MapConActivity with that branch's extras, while openWebLink hands a
 * chosen address to WebActivity.openUrl. The two getters return the list instances themselves, so
 * every caller shares the same objects. All text in the object, including titles, descriptions,
 * keys, extra names and addresses, comes from StringDecoder calls.
 */
package com.belratec.travelerroute.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.belratec.travelerroute.R
import com.belratec.travelerroute.ui.activity.WebActivity
import app.text.StringDecoder

/**
 * As a Kotlin object there is one instance per class loader, and its properties are initialized on
 * first access in declaration order, locations before landmarks. Every StringDecoder.decode call
 * in locations and every decrypt call in landmarks therefore runs during that first access. An
 * exception from any of them fails initialization of the whole object, and with it both
 * dispatchers, even though neither dispatcher reads the lists. Location entries take four
 * constructor arguments, with latitudes between about 22 and 45 and longitudes between about 80
 * and 124. Landmark entries take a fifth argument, a description, and include negative (south or
 * west) coordinates.
 */
object MapConLauncher {

    // Builds a map place; the Java constructor takes no named arguments
    private fun place(title: String, latitude: Double, longitude: Double, img: Int) =
        WorldListBean.DataDTO(title, latitude, longitude, img)

    // Map places: title, latitude, longitude and icon
    @JvmField
    val locations: List<WorldListBean.DataDTO> = listOf(
        place(
            title = StringDecoder.decode("", ""),
            latitude = 43.034093,
            longitude = 84.1342694,
            img = R.mipmap.icon_byblk
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 26.2994516,
            longitude = 102.5684569,
            img = R.mipmap.icon_bldj
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 34.7925654,
            longitude = 114.3364843,
            img = R.mipmap.icon_bgs
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.7729688,
            longitude = 119.9743213,
            img = R.mipmap.icon_czhmgy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 27.7063355,
            longitude = 116.92018,
            img = R.mipmap.icon_djs
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 25.5729078,
            longitude = 100.0907193,
            img = R.mipmap.icon_dl
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 24.9540417,
            longitude = 118.5988122,
            img = R.mipmap.icon_qys
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.23666,
            longitude = 121.4870925,
            img = R.mipmap.icon_wt
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 40.2897681,
            longitude = 116.0616983,
            img = R.mipmap.icon_jygcc
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 22.0255998,
            longitude = 100.8756627,
            img = R.mipmap.icon_xsbn
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 32.4089127,
            longitude = 119.4123753,
            img = R.mipmap.icon_yzsxh
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 26.420002,
            longitude = 102.5688255,
            img = R.mipmap.icon_dcyd
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 34.5595031,
            longitude = 112.4656892,
            img = R.mipmap.icon_lmsk
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 35.0655745,
            longitude = 108.0080636,
            img = R.mipmap.icon_mcsgjslgy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 24.4463369,
            longitude = 118.0574772,
            img = R.mipmap.icon_gly
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 24.7092488,
            longitude = 117.4053252,
            img = R.mipmap.icon_tl
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 39.9963549,
            longitude = 116.2775022,
            img = R.mipmap.icon_yhy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 29.3921958,
            longitude = 115.8569211,
            img = R.mipmap.icon_lvs
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 22.007404,
            longitude = 100.7811922,
            img = R.mipmap.icon_xlwqjd
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 36.6862624,
            longitude = 118.1956229,
            img = R.mipmap.icon_qzgc
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 36.6834335,
            longitude = 117.3547118,
            img = R.mipmap.icon_thyjq
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 27.7116383,
            longitude = 100.7712212,
            img = R.mipmap.icon_lgh
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 41.830064,
            longitude = 123.5889613,
            img = R.mipmap.icon_qfh
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 29.9032616,
            longitude = 117.9948473,
            img = R.mipmap.icon_wjgc
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 30.9388076,
            longitude = 120.8825652,
            img = R.mipmap.icon_xtgz
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 30.4333511,
            longitude = 117.8245785,
            img = R.mipmap.icon_jhs
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 36.5981453,
            longitude = 109.4822203,
            img = R.mipmap.icon_fhsgmjz
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 28.6543981,
            longitude = 117.8060252,
            img = R.mipmap.icon_wxs
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.0594507,
            longitude = 102.7733634,
            img = R.mipmap.icon_sgnshzg
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 27.8169139,
            longitude = 99.6879114,
            img = R.mipmap.icon_szls
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 34.5598964,
            longitude = 117.7377043,
            img = R.mipmap.icon_tezgc
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.7729688,
            longitude = 119.9743213,
            img = R.mipmap.icon_czhmgy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 41.5405189,
            longitude = 121.0261199,
            img = R.mipmap.icon_lxgd
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 37.7074892,
            longitude = 112.4432513,
            img = R.mipmap.icon_jcbwg
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 40.4307242,
            longitude = 116.5681862,
            img = R.mipmap.icon_wlcc
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 28.22650206,
            longitude = 107.28772856,
            img = R.mipmap.icon_shd
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 29.24291189,
            longitude = 103.07664913,
            img = R.mipmap.icon_jkhq
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 44.24321309,
            longitude = 85.34584605,
            img = R.mipmap.icon_xjbldx
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 26.1660194,
            longitude = 106.081248,
            img = R.mipmap.icon_gzjlsgy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 24.88999995,
            longitude = 102.818645,
            img = R.mipmap.icon_kmcgllgy
        ),
        place(
            title = StringDecoder.decode("", ""),
            latitude = 23.288140,
            longitude = 102.31690,
            img = R.mipmap.icon_nmtt
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 25.266947,
            longitude = 110.293263,
            img = R.mipmap.icon_xbs
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 33.29727985,
            longitude = 103.947985,
            img = R.mipmap.icon_jzg
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 27.71161955,
            longitude = 100.779976,
            img = R.mipmap.icon_lgh
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 26.39357753,
            longitude = 108.08956175,
            img = R.mipmap.icon_xjqmz
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 27.82735485,
            longitude = 102.30860995,
            img = R.mipmap.icno_xcgh
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 30.89780092,
            longitude = 101.88258751,
            img = R.mipmap.icon_dbjzz
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.9074164,
            longitude = 102.22434995,
            img = R.mipmap.icon_ab
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 30.08857955,
            longitude = 101.56221,
            img = R.mipmap.icon_gzyzx
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 31.82991,
            longitude = 102.68576,
            img = R.mipmap.icon_abzgszrgy
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 28.45495955,
            longitude = 100.33986,
            img = R.mipmap.icon_dcyd
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 34.01369945,
            longitude = 104.39675,
            img = R.mipmap.icon_gslngeg
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 44.12411908,
            longitude = 80.80706554,
            img = R.mipmap.icon_jygzxyc
        ),

        place(
            title = StringDecoder.decode("", ""),
            latitude = 29.561976,
            longitude = 106.577535,
            img = R.mipmap.icon_cchyd
        )
    )

    // Landmark entries shown on the map, each with a name, coordinates, a description and an icon.
    @Keep
    @JvmField
    val landmarks = listOf(
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            51.513973, -0.0983940000000238,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_sbldjt
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            51.501453, -0.1419049999999435,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_bjhg
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            51.50341, -0.12780999999996248,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_ygsxgd
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            -22.952419, -43.2097019999996,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_lyjd
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            40.748547, -73.98571,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_dgds
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            40.783173, -73.95900000000002,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_gghmbwg
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            40.689240000000005, -74.04457100000003,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_zyns
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            33.755371000000004, -84.40074900000005,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_bcqg
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            36.217289412934, -113.0537798444881,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_mgdxg
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            48.858149999999995, 2.294780000000026, StringDecoder.decrypt("", ""),
            R.mipmap.icon_efett
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            43.72300700000001, 10.396576000000001, StringDecoder.decrypt("", ""),
            R.mipmap.icon_bsxt
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            41.898689000000005, 12.476861999999997, StringDecoder.decrypt("", ""),
            R.mipmap.icon_wsd
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            41.890377, 12.492113000000012, StringDecoder.decrypt("", ""),
            R.mipmap.icon_lmdsc
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            35.90247, 14.519339999999973, StringDecoder.decrypt("", ""),
            R.mipmap.icon_metl
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            29.979284, 31.134147999999993, StringDecoder.decrypt("", ""),
            R.mipmap.icon_ajjzt
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            55.75260900000001, 37.623077, StringDecoder.decrypt("", ""),
            R.mipmap.icon_sbxly
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            12.031709999999999, 39.04127100000001, StringDecoder.decrypt("", ""),
            R.mipmap.icon_llbl
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            48.742489, 44.53749099999999, StringDecoder.decrypt("", ""),
            R.mipmap.icon_mqzzh
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            25.197118999999997, 55.27419300000002, StringDecoder.decrypt("", ""),
            R.mipmap.icon_dbhlft
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            21.837900000000005, 73.71911600000003, StringDecoder.decrypt("", ""),
            R.mipmap.icon_tjdx
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            27.175316000000002, 78.042145, StringDecoder.decrypt("", ""),
            R.mipmap.icon_tjl
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            43.22628, 81.831527, StringDecoder.decrypt("", ""),
            R.mipmap.icon_bgc
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            29.654739, 91.11868299999968, StringDecoder.decrypt("", ""),
            R.mipmap.icon_bdlg
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            22.080390999999988, 95.28823899999996, StringDecoder.decrypt("", ""),
            R.mipmap.icon_mywlf
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            16.80007899999999, 96.14853699999996, StringDecoder.decrypt("", ""),
            R.mipmap.icon_ygdjt
        ),WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            3.157989000000008, 101.71181500000003, StringDecoder.decrypt("", ""),
            R.mipmap.icon_jlpszt
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            18.292319, 109.208571, StringDecoder.decrypt("", ""),
            R.mipmap.icon_nshsgy
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            29.3815809884225, 113.09158392786003, StringDecoder.decrypt("", ""),
            R.mipmap.icon_yhy
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            39.56639099999999, 113.18897199999998, StringDecoder.decrypt("", ""),
            R.mipmap.icon_yxmt
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            39.90557900000001, 116.390587, StringDecoder.decrypt("", ""),
            R.mipmap.icon_gjdjy
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            40.4307242, 116.56411765, StringDecoder.decrypt("", ""),
            R.mipmap.icon_wlccccc
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            31.42992, 120.09707600000003, StringDecoder.decrypt("", ""),
            R.mipmap.icon_lsdf
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            31.241421, 121.50031999999997, StringDecoder.decrypt("", ""),
            R.mipmap.icon_dfmz
        ),


        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            30.726146165701255, 121.98754854555736, StringDecoder.decrypt("", ""),
            R.mipmap.icon_dhdq
        ),
        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            34.703918, 135.499985, StringDecoder.decrypt("", ""),
            R.mipmap.icon_dbmtl
        ),

        WorldListBean.DataDTO(
            StringDecoder.decrypt("", ""),
            -33.85657055046207, 151.2153718002013,
            StringDecoder.decrypt("", ""),
            R.mipmap.icon_xngjy
        ),
    )

    // Holds startMapConRoute, which starts MapConActivity with the extras of the first
    // branch whose decoded text occurs in the given string. Returns true when no branch
    // matched and nothing was started.
    @JvmStatic
    fun startMapConRoute(
        activity: Activity, s: String
    ): Boolean {
        // A single Intent aimed at MapConActivity serves the whole call. It is created before any
        // test, so an Intent object exists even when nothing matches, and that is what lets the
        // final return inspect its extras. Because the chain is else-if, at most one branch adds
        // extras and at most one startActivity happens per call.
        val intent = Intent(activity, MapConActivity::class.java)
        // This is the first of 33 tests, checked in a fixed priority order. Each test calls
        // String.contains with a freshly decrypted key, so a string holding several keys is routed
        // by whichever key's branch comes earliest. Reordering the branches therefore changes
        // results. contains is case-sensitive, so text that differs from a key only in letter case
        // does not match.
        if (s.contains(StringDecoder.decrypt("", ""))) {
            // The first putExtra on a fresh Intent creates its Bundle. That changes intent.extras
            // from null to non-null, and it is what makes the method return false for this and
            // every other matched branch.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            // startActivity is called inside the matched branch rather than once after the chain.
            // An unmatched string therefore never launches MapConActivity with a bare Intent.
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // MapConActivity receives only the name and value pair set by this branch. No other
            // branch runs in the same call, so pairs from different branches never combine on one
            // Intent.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // This ends the run of twenty consecutive branches that attach exactly one string
            // extra. The next two branches add an Int extra as well.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // The key is decrypted again on every call. A string matching only a late branch pays
            // for every earlier key's decryption before its own extras are built.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            // This branch, like eight others further down, adds a second extra holding the Int
            // 1001 alongside the string pair. MapConActivity gets it as an int extra, so it must
            // be read with getIntExtra. An Intent from a single-pair branch has no such extra, so
            // that read returns the caller-supplied default.
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            // Both extras are attached before this call, because the launched activity receives
            // the Intent's contents as they stand when startActivity is invoked. An extra added
            // afterwards would not reach it.
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            // The same 1001 value as the branch above is passed through unchanged. This object
            // never reads the value back or varies it.
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // After the two Int-carrying branches, the chain returns to single-pair branches for
            // three tests, and then the Int extra resumes. Moving a key between these groups also
            // means moving or dropping the second putExtra, or MapConActivity will receive
            // different extras for that key.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // This starts a run of seven consecutive branches that each put the string pair
            // followed by the Int 1001 extra.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            // This is the last branch to carry the Int extra. The one test after it sets only a
            // string pair.
            intent.putExtra(
                StringDecoder.decrypt("", ""), 1001
            )
            activity.startActivity(intent)
        } else if (s.contains(StringDecoder.decrypt("", ""))) {
            // This is the final test. A string that reaches it without matching leaves the Intent
            // untouched and falls through to the return with no activity started.
            intent.putExtra(
                StringDecoder.decrypt("", ""),
                StringDecoder.decrypt("", "")
            )
            activity.startActivity(intent)
        }
        // Worked trace: for a string holding none of the 33 keys, no putExtra ran, getExtras()
        // still yields null, and the result is true. For a string holding any key, at least one
        // putExtra ran, the Bundle exists, and the result is false. The value is computed from the
        // Intent after startActivity, so it reports only whether a branch matched, not whether the
        // launch succeeded.
        return intent.extras == null
    }

    // Opens the web page that matches a link and exposes the world lists.
    @JvmStatic
    fun openWebLink(context: Context, url: String) {
        // This when has no subject and no else branch. Conditions are evaluated top to bottom, the
        // first true one opens its page, and the rest are skipped. A url that meets none of the 52
        // conditions returns silently. Unlike startMapConRoute, the method returns Unit, so
        // callers cannot tell a miss from a hit.
        when {
            // The address passed to WebActivity.openUrl is a decrypted constant, never the
            // incoming url. The input only selects which constant is opened, so any extra
            // parameters in the input do not carry over to the opened page.
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            // This is the only condition that uses equality instead of contains, so the url must
            // match the decrypted text exactly, character for character. The same text with
            // anything appended falls through to the later substring checks. Because this check
            // sits second, a url that also contains the first key is caught above it.
            url == StringDecoder.decrypt("", "") -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            // From here on every check is a substring test. A longer key that contains a shorter
            // key listed earlier can never be reached, so more specific keys must sit above more
            // general ones to stay reachable.
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            // Each condition decrypts its key afresh per call, and conditions after the first
            // match are not evaluated. The cost therefore grows with how far down the matching key
            // sits: a url matching only the last entry decrypts 52 keys and then one address.
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            // The method takes a Context rather than an Activity, unlike startMapConRoute. It
            // passes that context straight to WebActivity.openUrl and does not use it itself.
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
            // This is the last condition. An entry added below it runs only for urls that match
            // none of the keys above, because evaluation is top-down.
            url.contains(StringDecoder.decrypt("", "")) -> WebActivity.openUrl(context, StringDecoder.decrypt("", ""))
        }
    }

    @JvmStatic
    fun getWorldList(): List<WorldListBean.DataDTO> = locations

    @JvmStatic
    fun getFeaturedWorlds(): List<WorldListBean.DataDTO> = landmarks
}
