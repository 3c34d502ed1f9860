/*
 * JSON conversion through one shared Gson instance; passing a Type lets callers read generic types
 * such as lists.
 */
package com.telredor.uoro.common_base.bdlocation

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun getJsonFormBean(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> getBeanFromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
