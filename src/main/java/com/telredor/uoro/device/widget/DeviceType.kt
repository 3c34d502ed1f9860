package com.telredor.uoro.device.widget

/** Device families; the names are stored in work_data.device_type. */
enum class DeviceType { V1, V2, MINI_V1, MINI_V2, WATCH, EFACE }
