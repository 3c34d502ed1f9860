package com.telredor.uoro.device.widget

import com.telredor.uoro.common_base.bean.Mode
import com.telredor.uoro.device.Position
import com.teltarel.common_base.config.BaseConfig

/** One body position of a device: its auto-mode stages and its single modes. */
class PositionOptions(val position: Position, val autoModeList: List<Mode>, val singleModeList: List<Mode>)

/** The positions a device type offers, in the order the position bar shows them. */
class DeviceTypeOptions(val deviceType: DeviceType, val positionOptions: List<PositionOptions>)

/** The Uoro brand's controls (the other brand of the code is Meibbc). */
fun isUoro() = BaseConfig.appId == "uoro"
