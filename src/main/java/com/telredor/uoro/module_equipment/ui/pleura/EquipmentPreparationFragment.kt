/*
 * Preparation step of the chest flow. The disconnect button marks the disconnection as
 * user-initiated and drops the link through the view model and BluetoothManage. The next button
 * posts CONTROL on "CURRENT_DEVICE_CHEST", which EquipmentChestFragment handles only under a
 * WatchCommand.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.os.Bundle

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentPreparationBinding
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.annotations.BindViewModel

/**
 * 准备页面
 */
class EquipmentPreparationFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    /**
     * Binds lazily to mRootView, so the first use must follow view creation, or the !! throws.
     */
    private val binding: EquipmentFragmentPreparationBinding by lazy {
        EquipmentFragmentPreparationBinding.bind(mRootView!!)
    }

    override fun initLayoutResId(): Int = R.layout.equipment_fragment_preparation

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvDisconnect.setOnClickListener {
            // Raised before both disconnect calls so it already holds while they run.
            BluetoothManage.ACTIVE_DISCONNECTION = true
            mDeviceViewModel.disconnect()
            BluetoothManage.disConnect()
        }

        binding.tvNext.setOnClickListener {
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.CONTROL)
        }
    }
}
