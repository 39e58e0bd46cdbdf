/*
 * Small text helpers: an emptiness check that treats a null TextView as empty, a keyword test that
 * is false for null input and checks two decoded strings, and list joining with a decoded default
 * delimiter.
 */
package com.belratec.travelerroute.util

import android.widget.TextView
import kotlin.jvm.JvmStatic
import app.text.StringDecoder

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



    @JvmStatic
    fun <T> join(elements: List<T>):String {
        return joinWith(elements)
    }


    @JvmStatic
    fun <T> joinWith(elements: List<T>, delimiter:String =StringDecoder.decode("", "")): String {
        // Each element is rendered with toString; an empty list yields an empty string.
        return elements.joinToString(delimiter, "")
    }

}
