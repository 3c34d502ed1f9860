/*
 * Null-safe typed getters over an optional Bundle supplied by the implementer. Each lookup falls
 * back to a default, or to null, when the bundle is absent.
 */
package com.teltarel.arch.action

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

interface BundleAction {

    val bundle: Bundle?

    fun getBoolean(name: String) = getBoolean(name, false)

    /**
     * When the bundle is null the default is returned directly, the same value Bundle gives for a
     * missing key.
     */
    fun getBoolean(name: String, defaultValue: Boolean) = bundle?.getBoolean(name, defaultValue) ?: defaultValue

    fun getDouble(name: String) = getDouble(name, 0)


    /**
     * Numeric defaults are taken as Int and widened, so getDouble(name) returns 0.0 when the key
     * or the bundle is missing.
     */
    fun getDouble(name: String, defaultValue: Int) = bundle?.getDouble(name, defaultValue.toDouble()) ?: defaultValue.toDouble()

    fun getFloat(name: String) = getFloat(name, 0)

    fun getFloat(name: String, defaultValue: Int) = bundle?.getFloat(name, defaultValue.toFloat()) ?: defaultValue.toFloat()

    fun getInt(name: String) = getInt(name, 0)

    fun getInt(name: String, defaultValue: Int) = bundle?.getInt(name, defaultValue) ?: defaultValue

    fun getIntegerArrayList(name: String?) = bundle?.getIntegerArrayList(name)

    fun getLong(name: String) = getLong(name, 0)

    fun getLong(name: String, defaultValue: Int) = bundle?.getLong(name, defaultValue.toLong()) ?: defaultValue.toLong()

    fun <P : Parcelable?> getParcelable(name: String): P? {
        return bundle?.getParcelable(name)
    }

    fun <S : Serializable?> getSerializable(name: String): S? {
        return bundle?.getSerializable(name) as S?
    }

    /**
     * Returns null, not a default, when the key is absent or holds a non-string value.
     */
    fun getString(name: String): String? {
        return bundle?.getString(name)
    }

    fun getStringArrayList(name: String?): ArrayList<String>? {
        return bundle?.getStringArrayList(name)
    }

}
