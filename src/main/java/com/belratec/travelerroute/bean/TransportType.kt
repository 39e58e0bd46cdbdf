package com.belratec.travelerroute.bean

import com.belratec.travelerroute.R

/**
 * 交通方式：type 为服务端的 travel_mode 编号，speed 为每分钟米数（行程时间 = 距离 / speed）
 */
enum class TransportType(val type: String, val text: String, val iconRes: Int, val speed: Float) {
    WALK("1", "Walk", R.drawable.amap_man, 80f),
    BIKE("2", "Bike", R.drawable.ic_transport_bike, 250f),
    CAR("3", "Car", R.drawable.amap_car, 700f),
    BUS("4", "Bus", R.drawable.amap_bus, 400f),
    AIR("5", "Plane", R.drawable.ic_transport_air, 12000f),
    TRAIN("6", "Train", R.drawable.ic_transport_train, 4000f)
}
