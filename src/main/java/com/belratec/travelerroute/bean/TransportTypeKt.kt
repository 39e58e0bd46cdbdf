/*
 * Maps a transport-type string to its TransportType entry, with a fallback default.
 */
@file:JvmName("TransportTypeKt")

package com.belratec.travelerroute.bean

fun findByType(name: String?, def : TransportType = TransportType.AIR) : TransportType {
    when(name) {
        TransportType.WALK.type -> return TransportType.WALK
        TransportType.BIKE.type -> return TransportType.BIKE
        TransportType.CAR.type -> return TransportType.CAR
        TransportType.BUS.type -> return TransportType.BUS
        TransportType.AIR.type -> return TransportType.AIR
        TransportType.TRAIN.type -> return TransportType.TRAIN
    }
    // Null or unmatched names fall through to def, which is AIR unless passed.
    return def
}
