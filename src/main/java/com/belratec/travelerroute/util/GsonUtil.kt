/*
 * Wraps one shared Gson instance for reading and writing JSON, turning every failure into a null,
 * a default or an empty string instead of an exception. readListFromAssets reads an app asset
 * through MyApp and parses it with a caller-supplied Type. fromJsonList builds the List type
 * itself from an element class.
 */
package com.belratec.travelerroute.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belratec.travelerroute.base.MyApp
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

object GsonUtil {

    val gson = Gson()

    fun <T> readListFromAssets(fileName: String, listType: Type): ArrayList<T>? {
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            inputStreamReader = InputStreamReader(MyApp.getInstance().assets.open(fileName))
            bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            // Lines are joined without their line breaks, which JSON parsing does not need.
            var readLine: String? = bufferedReader.readLine()
            while (readLine != null) {
                stringBuilder.append(readLine)
                readLine = bufferedReader.readLine()
            }
            return gson.fromJson(stringBuilder.toString(), listType)
        } catch (e: Exception) {
            return null
        } finally {
            // Each close sits in its own try, so a failure closing one reader still lets the other
            // be closed.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close()
                }
            } catch (e: Exception) {
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close()
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Returns def when the key is absent or reading fails. A JSON null value comes back as the
     * text "null", and numbers or nested objects come back as their string form.
     */
    fun optString(data: JSONObject, key: String, def: String? = ""): String? {
        var result = def
        try {
            if (data.has(key)) {
                result = data[key]!!.toString()
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun <T> fromJsonList(jsonArray: String?, valueType: Class<T>): List<T>? = try {
        // The element type is wrapped into List<valueType> at run time, because T is erased and
        // Gson needs the concrete type.
        gson.fromJson<List<T>>(jsonArray, TypeToken.getParameterized(List::class.java, valueType).type)
    } catch (e: Exception) {
        null
    }

    /**
     * An empty string here means serialization threw.
     */
    fun toJson(obj: Any?): String = try {
        gson.toJson(obj)
    } catch (e: Exception) {
        ""
    }

    /**
     * Null comes back both for a parse failure and for a null input.
     */
    fun <T> fromJson(jsonArray: String?, valueType: Class<T>): T? = try {
        gson.fromJson(jsonArray, valueType)
    } catch (e: Exception) {
        null
    }
}
