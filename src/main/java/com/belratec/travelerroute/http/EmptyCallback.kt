/*
 * Retrofit callback that ignores both the response and the failure of a call.
 */
package com.belratec.travelerroute.http

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object EmptyCallback : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
    }

}
