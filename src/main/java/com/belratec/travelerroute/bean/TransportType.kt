/*
 * Each mode pairs a display label and an icon with its speed. For example, 1,000 m by CAR takes
 * 1000 / 11.7 ≈ 85 seconds, and by WALK about 769 seconds.
 */
package com.belratec.travelerroute.bean

import com.belratec.travelerroute.R

/**
 * 交通方式：type 为服务端的 travel_mode 编号，speed 为每秒米数（行程时间 = 距离 / speed）
 */
enum class TransportType(val type: String, val text: String, val iconRes: Int, val speed: Float) {
    WALK("1", "Walk", R.drawable.amap_man, 1.3f),
    BIKE("2", "Bike", R.drawable.ic_transport_bike, 4.2f),
    CAR("3", "Car", R.drawable.amap_car, 11.7f),
    BUS("4", "Bus", R.drawable.amap_bus, 6.7f),
    AIR("5", "Plane", R.drawable.ic_transport_air, 200f),
    TRAIN("6", "Train", R.drawable.ic_transport_train, 66.7f)
}
