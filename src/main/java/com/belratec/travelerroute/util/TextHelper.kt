package com.belratec.travelerroute.util

import android.widget.TextView
import annotations.DaoMethod
import textcodec.StringDecoder

object TextHelper {


    fun isViewEmpty(tv: TextView?): Boolean {
        if (tv == null) {
            return true
        }
        if(tv.text.length==0){
            return true
        }
        if (tv.text.toString().length == 0) {
            return true
        }
        return false
    }

    fun containsKeyword(key:String?):Boolean{
        return key?.contains(StringDecoder.decode("", ""))?:false || key?.contains(StringDecoder.decode("", ""))?:false
    }



    @DaoMethod
    fun <T> join(elements: List<T>):String {
        return joinWith(elements)
    }


    @DaoMethod
    fun <T> joinWith(elements: List<T>, delimiter:String =StringDecoder.decode("", "")): String {
        return elements.joinToString(delimiter, "")
    }

}
