package com.telredor.uoro.common_base.bdlocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Location helper standing in for the Baidu location SDK (not imported): each request takes the
 * newest last known fix of the system's providers; without permission or a fix the values stay as they were.
 */
class BdLocationHelper(private val context: Context) {
    var latitude = 0.0
    var longitude = 0.0

    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
    }
}
