package com.teltarel.common_base.config

object Constants {
    /** The account's token, as the last token refresh gave it. */
    var token = ""

    /** The web page of a day's health file; the date (yyyy-MM-dd) follows. */
    const val H5_HEALTH_FILE = "uupieh5/#/healthFile?date="

    /** Keys of the watch data the app keeps in MMKV (MOOD, LOOP and ACTIVE followed by the device's mac). */
    const val SLEEP = "SLEEP"
    const val MOVEMENT = "movement"
    const val MOOD = "mood"
    const val LOOP = "loop"
    const val ACTIVE = "active"

    /** Argument key of the DeviceMode a control page shows. */
    const val DEVICE_MODE = "device_mode"
}
