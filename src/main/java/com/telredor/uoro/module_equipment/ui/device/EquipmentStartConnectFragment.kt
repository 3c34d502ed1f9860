/*
 * Shows the connection guide for one device, filling its name, description and banner from a
 * DeviceInfo that arrives as the sticky "pre_connect_device" event, or from BaseCommand.deviceInfo
 * when a connection fails or drops. The back button posts 0 on "switch_robot_status", and the
 * start button ends any current or pending link before posting a scan request on "scan_robot".
 * initObservable registers both the equipment callbacks and the event observer, so they begin only
 * after that call.
 */
package com.telredor.uoro.module_equipment.ui.device

import android.os.Bundle
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentStartConnectBinding
import com.telredor.uoro.module_home.utils.picture.GlideImageLoader
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 装备连接引导fragment
 */
class EquipmentStartConnectFragment : BaseFragment(), IEquipmentInfo {


    /**
     * Built on first use from mRootView, so the layout must already be inflated; if mRootView is
     * still null, the !! throws.
     */
    private val binding: EquipmentFragmentStartConnectBinding by lazy {
        EquipmentFragmentStartConnectBinding.bind(
            mRootView!!
        )
    }

    override fun initLayoutResId(): Int {
        return R.layout.equipment_fragment_start_connect;
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            LiveEventBus.get<Int>("switch_robot_status").post(0)
        }
        binding.tvStartConnect.setOnClickListener {
            // Both a live link and one still in progress are torn down, so a new scan never starts
            // while another connection is open.
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED || BaseCommand.STATUS == ConnectionStatus.PROCESSING) {
                // The flag is set before disConnect runs, so it is already true during that call.
                BluetoothManage.ACTIVE_DISCONNECTION = true
                BluetoothManage.disConnect()
            }
            // 搜索设备
            LiveEventBus.get<Boolean>("scan_robot").post(true)
        }
    }

    override fun initObservable() {
        super.initObservable()
        observerEquipment(this)
        LiveEventBus.get(
            "pre_connect_device",
            DeviceInfo::class.java
        ).observeSticky(this) {
            refresh(it)
        }
    }

    private fun refresh(deviceInfo: DeviceInfo) {
        binding.tvDeviceName.text = "${deviceInfo.deviceName} ${deviceInfo.deviceEdition}"
        binding.tvDes.text = deviceInfo.deviceExplain + ""

        // Banner images follow the order of devicePicVOList, one picture URL per entry.
        binding.vBanner.setImages(deviceInfo.devicePicVOList.map { it.devicePic })
            .setImageLoader(GlideImageLoader()).start()
    }

    override fun onConnectSuccess() {
        super.onConnectSuccess()
    }

    override fun onDisconnect() {
        super.onDisconnect()
        // A drop is handled like a failed connection, so the details are redrawn from the stored
        // device.
        onConnectFail()
    }

    override fun onConnectFail() {
        super.onConnectFail()
        // With no stored device, the screen keeps whatever text it showed before.
        BaseCommand.deviceInfo?.let {
            refresh(it)
        }
    }
}
