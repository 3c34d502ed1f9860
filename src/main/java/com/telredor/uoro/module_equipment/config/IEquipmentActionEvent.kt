/*
 * Callback contract for device work events: start, position and work-mode switches, gear changes,
 * pause, stop, completion, working updates, and the start and end of a skin check.
 */
package com.telredor.uoro.module_equipment.config

import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.module_equipment.bean.SkinRecord

interface IEquipmentActionEvent {
    fun onStartWork(mode: PositionEnum, workType: Int, gear: Int, minute: Int, second: Int)
    /**
     * Unless an implementer overrides it, a position switch simply ends the session: it calls
     * onStopWork and then onCompleteWork, ignoring every argument, including duration.
     */
    fun onSwitchDeviceMode(
        oldMode: PositionEnum,
        oldWorkType: Int,
        newMode: PositionEnum,
        newWorkType: Int,
        duration: Long
    ) {
        onStopWork()
        onCompleteWork()
    }

    /**
     * Unlike the two switch callbacks, this one has no default body, so every implementer must
     * handle a gear change.
     */
    fun onSwitchGear(mode: PositionEnum, workType: Int, oldGear: Int, newGear: Int, minute: Int, second: Int)
    /**
     * The default again calls onStopWork and then onCompleteWork, discarding both work types and
     * the duration.
     */
    fun onSwitchWorkMode(mode: PositionEnum, oldWorkType: Int, newWorkType: Int, duration: Long) {
        onStopWork()
        onCompleteWork()
    }

    fun onPauseWork(mode: PositionEnum, workType: Int, gear: Int)
    fun onStopWork()
    fun onCompleteWork()
    fun onWorking(mode: PositionEnum, workTypeName: String, workType: Int, gear: Int, minute: Int, second: Int)
    fun onCheckSkinStart(type: Int)
    fun onCheckSkinEnd(skinRecord: SkinRecord)
}
