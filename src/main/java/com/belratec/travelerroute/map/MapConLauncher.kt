package com.belratec.travelerroute.map

import com.belratec.travelerroute.R
import text.StringTable

object MapConLauncher {

    // Map places: title, latitude, longitude and icon
    @JvmField
    val locations: List<WorldListBean.DataDTO> = listOf(
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 43.034093,
            longitude = 84.1342694,
            img = R.mipmap.icon_byblk
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 26.2994516,
            longitude = 102.5684569,
            img = R.mipmap.icon_bldj
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 34.7925654,
            longitude = 114.3364843,
            img = R.mipmap.icon_bgs
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.7729688,
            longitude = 119.9743213,
            img = R.mipmap.icon_czhmgy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 27.7063355,
            longitude = 116.92018,
            img = R.mipmap.icon_djs
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 25.5729078,
            longitude = 100.0907193,
            img = R.mipmap.icon_dl
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 24.9540417,
            longitude = 118.5988122,
            img = R.mipmap.icon_qys
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.23666,
            longitude = 121.4870925,
            img = R.mipmap.icon_wt
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 40.2897681,
            longitude = 116.0616983,
            img = R.mipmap.icon_jygcc
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 22.0255998,
            longitude = 100.8756627,
            img = R.mipmap.icon_xsbn
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 32.4089127,
            longitude = 119.4123753,
            img = R.mipmap.icon_yzsxh
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 26.420002,
            longitude = 102.5688255,
            img = R.mipmap.icon_dcyd
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 34.5595031,
            longitude = 112.4656892,
            img = R.mipmap.icon_lmsk
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 35.0655745,
            longitude = 108.0080636,
            img = R.mipmap.icon_mcsgjslgy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 24.4463369,
            longitude = 118.0574772,
            img = R.mipmap.icon_gly
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 24.7092488,
            longitude = 117.4053252,
            img = R.mipmap.icon_tl
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 39.9963549,
            longitude = 116.2775022,
            img = R.mipmap.icon_yhy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 29.3921958,
            longitude = 115.8569211,
            img = R.mipmap.icon_lvs
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 22.007404,
            longitude = 100.7811922,
            img = R.mipmap.icon_xlwqjd
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 36.6862624,
            longitude = 118.1956229,
            img = R.mipmap.icon_qzgc
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 36.6834335,
            longitude = 117.3547118,
            img = R.mipmap.icon_thyjq
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 27.7116383,
            longitude = 100.7712212,
            img = R.mipmap.icon_lgh
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 41.830064,
            longitude = 123.5889613,
            img = R.mipmap.icon_qfh
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 29.9032616,
            longitude = 117.9948473,
            img = R.mipmap.icon_wjgc
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 30.9388076,
            longitude = 120.8825652,
            img = R.mipmap.icon_xtgz
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 30.4333511,
            longitude = 117.8245785,
            img = R.mipmap.icon_jhs
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 36.5981453,
            longitude = 109.4822203,
            img = R.mipmap.icon_fhsgmjz
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 28.6543981,
            longitude = 117.8060252,
            img = R.mipmap.icon_wxs
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.0594507,
            longitude = 102.7733634,
            img = R.mipmap.icon_sgnshzg
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 27.8169139,
            longitude = 99.6879114,
            img = R.mipmap.icon_szls
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 34.5598964,
            longitude = 117.7377043,
            img = R.mipmap.icon_tezgc
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.7729688,
            longitude = 119.9743213,
            img = R.mipmap.icon_czhmgy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 41.5405189,
            longitude = 121.0261199,
            img = R.mipmap.icon_lxgd
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 37.7074892,
            longitude = 112.4432513,
            img = R.mipmap.icon_jcbwg
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 40.4307242,
            longitude = 116.5681862,
            img = R.mipmap.icon_wlcc
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 28.22650206,
            longitude = 107.28772856,
            img = R.mipmap.icon_shd
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 29.24291189,
            longitude = 103.07664913,
            img = R.mipmap.icon_jkhq
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 44.24321309,
            longitude = 85.34584605,
            img = R.mipmap.icon_xjbldx
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 26.1660194,
            longitude = 106.081248,
            img = R.mipmap.icon_gzjlsgy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 24.88999995,
            longitude = 102.818645,
            img = R.mipmap.icon_kmcgllgy
        ),
        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 23.288140,
            longitude = 102.31690,
            img = R.mipmap.icon_nmtt
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 25.266947,
            longitude = 110.293263,
            img = R.mipmap.icon_xbs
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 33.29727985,
            longitude = 103.947985,
            img = R.mipmap.icon_jzg
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 27.71161955,
            longitude = 100.779976,
            img = R.mipmap.icon_lgh
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 26.39357753,
            longitude = 108.08956175,
            img = R.mipmap.icon_xjqmz
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 27.82735485,
            longitude = 102.30860995,
            img = R.mipmap.icno_xcgh
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 30.89780092,
            longitude = 101.88258751,
            img = R.mipmap.icon_dbjzz
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.9074164,
            longitude = 102.22434995,
            img = R.mipmap.icon_ab
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 30.08857955,
            longitude = 101.56221,
            img = R.mipmap.icon_gzyzx
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 31.82991,
            longitude = 102.68576,
            img = R.mipmap.icon_abzgszrgy
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 28.45495955,
            longitude = 100.33986,
            img = R.mipmap.icon_dcyd
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 34.01369945,
            longitude = 104.39675,
            img = R.mipmap.icon_gslngeg
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 44.12411908,
            longitude = 80.80706554,
            img = R.mipmap.icon_jygzxyc
        ),

        WorldListBean.DataDTO(
            title = StringTable.decode("", ""),
            latitude = 29.561976,
            longitude = 106.577535,
            img = R.mipmap.icon_cchyd
        )
    )
}
