/*
 * Composable taking the equipment view model and connection state; its body emits no UI.
 */
package com.telredor.uoro.device.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel

@Composable
fun DebugDevice(model: EquipmentViewModel, isConnect: State<Boolean>) {

}
