/*
 * Watches the accelerometer between start and stop and calls the set listener whenever total
 * acceleration, gravity included, exceeds 2.5 times standard gravity; a device at rest reads about
 * 1.
 */
package com.telredor.uoro.common_base.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Shake detector on the accelerometer: a pull over 2.5 g calls the listener. */
class SensorManagerHelper(context: Context) : SensorEventListener {
    interface OnShakeListener {
        fun onShake()
    }

    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: OnShakeListener? = null

    fun setOnShakeListener(listener: OnShakeListener) {
        this.listener = listener
    }

    /**
     * Does nothing on a device without an accelerometer.
     */
    fun start() {
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() = manager.unregisterListener(this)

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // (25, 0, 9.8) gives about 26.9 m/s², or 2.74 g, so onShake fires, once for each such
        // sample.
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5f) listener?.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
