package com.belratec.travelerroute.map

import text.StringTable
import com.belratec.travelerroute.R
import annotations.Keep2

// Landmark entries shown on the map, each with a name, coordinates, a description and an icon.
class MapConLauncher {

    companion object {

        @Keep2
        @JvmField
        val landmarks = listOf(
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                51.513973, -0.0983940000000238,
                StringTable.st("", ""),
                R.mipmap.icon_sbldjt
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                51.501453, -0.1419049999999435,
                StringTable.st("", ""),
                R.mipmap.icon_bjhg
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                51.50341, -0.12780999999996248,
                StringTable.st("", ""),
                R.mipmap.icon_ygsxgd
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                -22.952419, -43.2097019999996,
                StringTable.st("", ""),
                R.mipmap.icon_lyjd
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                40.748547, -73.98571,
                StringTable.st("", ""),
                R.mipmap.icon_dgds
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                40.783173, -73.95900000000002,
                StringTable.st("", ""),
                R.mipmap.icon_gghmbwg
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                40.689240000000005, -74.04457100000003,
                StringTable.st("", ""),
                R.mipmap.icon_zyns
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                33.755371000000004, -84.40074900000005,
                StringTable.st("", ""),
                R.mipmap.icon_bcqg
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                36.217289412934, -113.0537798444881,
                StringTable.st("", ""),
                R.mipmap.icon_mgdxg
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                48.858149999999995, 2.294780000000026, StringTable.st("", ""),
                R.mipmap.icon_efett
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                43.72300700000001, 10.396576000000001, StringTable.st("", ""),
                R.mipmap.icon_bsxt
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                41.898689000000005, 12.476861999999997, StringTable.st("", ""),
                R.mipmap.icon_wsd
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                41.890377, 12.492113000000012, StringTable.st("", ""),
                R.mipmap.icon_lmdsc
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                35.90247, 14.519339999999973, StringTable.st("", ""),
                R.mipmap.icon_metl
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                29.979284, 31.134147999999993, StringTable.st("", ""),
                R.mipmap.icon_ajjzt
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                55.75260900000001, 37.623077, StringTable.st("", ""),
                R.mipmap.icon_sbxly
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                12.031709999999999, 39.04127100000001, StringTable.st("", ""),
                R.mipmap.icon_llbl
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                48.742489, 44.53749099999999, StringTable.st("", ""),
                R.mipmap.icon_mqzzh
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                25.197118999999997, 55.27419300000002, StringTable.st("", ""),
                R.mipmap.icon_dbhlft
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                21.837900000000005, 73.71911600000003, StringTable.st("", ""),
                R.mipmap.icon_tjdx
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                27.175316000000002, 78.042145, StringTable.st("", ""),
                R.mipmap.icon_tjl
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                43.22628, 81.831527, StringTable.st("", ""),
                R.mipmap.icon_bgc
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                29.654739, 91.11868299999968, StringTable.st("", ""),
                R.mipmap.icon_bdlg
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                22.080390999999988, 95.28823899999996, StringTable.st("", ""),
                R.mipmap.icon_mywlf
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                16.80007899999999, 96.14853699999996, StringTable.st("", ""),
                R.mipmap.icon_ygdjt
            ),WorldListBean.DataDTO(
                StringTable.st("", ""),
                3.157989000000008, 101.71181500000003, StringTable.st("", ""),
                R.mipmap.icon_jlpszt
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                18.292319, 109.208571, StringTable.st("", ""),
                R.mipmap.icon_nshsgy
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                29.3815809884225, 113.09158392786003, StringTable.st("", ""),
                R.mipmap.icon_yhy
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                39.56639099999999, 113.18897199999998, StringTable.st("", ""),
                R.mipmap.icon_yxmt
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                39.90557900000001, 116.390587, StringTable.st("", ""),
                R.mipmap.icon_gjdjy
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                40.4307242, 116.56411765, StringTable.st("", ""),
                R.mipmap.icon_wlccccc
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                31.42992, 120.09707600000003, StringTable.st("", ""),
                R.mipmap.icon_lsdf
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                31.241421, 121.50031999999997, StringTable.st("", ""),
                R.mipmap.icon_dfmz
            ),


            WorldListBean.DataDTO(
                StringTable.st("", ""),
                30.726146165701255, 121.98754854555736, StringTable.st("", ""),
                R.mipmap.icon_dhdq
            ),
            WorldListBean.DataDTO(
                StringTable.st("", ""),
                34.703918, 135.499985, StringTable.st("", ""),
                R.mipmap.icon_dbmtl
            ),

            WorldListBean.DataDTO(
                StringTable.st("", ""),
                -33.85657055046207, 151.2153718002013,
                StringTable.st("", ""),
                R.mipmap.icon_xngjy
            ),
        )
    }
}
