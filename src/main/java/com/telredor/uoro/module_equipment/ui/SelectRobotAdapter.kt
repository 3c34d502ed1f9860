/*
 * Binds each BLE device to a row that shows its saved name or its MAC. Tapping a row closes the
 * fragment's dialogs, saves the MAC and starts a connection.
 */
package com.telredor.uoro.module_equipment.ui

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telredor.uoro.common_base.ble.UoroCommand
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.commit
import com.clj.fastble.data.BleDevice
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder

/**
 * 选择机器人的列表
 */
class SelectRobotAdapter constructor(private val provider: SelectRobotAdapterProvider, @LayoutRes layoutId: Int) : BaseAdapter<BleDevice>(layoutId){
    override fun bind(holder: BaseViewHolder, item: BleDevice, position: Int) {
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        // Finds the device-list entry whose macAddr matches this device and uses its name, or the
        // MAC when no entry matches.
        val name = provider.fragment.mViewModel.deviceListData.value?.find { it.macAddr == item.mac }?.name ?: item.mac
        // A blank saved name also falls back to the MAC.
        tvName.text = if (name.isNullOrBlank()) item.mac else name

        holder.itemView.setOnClickListener {
            provider.fragment.selectRobotDialog?.dismiss()
            provider.fragment.connectFailDialog?.dismiss()
            provider.fragment.deviceNotFoundDialog?.dismiss()
            // Commits the MAC to the device bean and sets UoroCommand.UORO_MAC before connectRobot
            // runs.
            provider.fragment.mDeviceViewModel.deviceDataBean.mac = item.mac
            provider.fragment.mDeviceViewModel.deviceDataBean.commit()
            UoroCommand.UORO_MAC = item.mac
            provider.fragment.connectRobot(true, item.mac)
        }
    }

}
