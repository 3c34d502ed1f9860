/*
 * Second step of the chest flow. The disconnect button marks the disconnection as user-initiated,
 * then drops the link through the view model and BluetoothManage. The next button posts
 * PRE_PARATION on the "CURRENT_DEVICE_CHEST" bus, and EquipmentChestFragment acts on it.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.os.Bundle

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentChestFilmBinding
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.annotations.BindViewModel

class EquipmentChestFilmFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    /**
     * Binds lazily to mRootView, so the first use must come after the root view exists, or the !!
     * throws.
     */
    private val binding: EquipmentFragmentChestFilmBinding by lazy {
        EquipmentFragmentChestFilmBinding.bind(mRootView!!)
    }

    override fun initLayoutResId(): Int = R.layout.equipment_fragment_chest_film

    override fun initView(savedInstanceState: Bundle?) {

        binding.tvDisconnect.setOnClickListener {
            // Set before both disconnect calls so the flag already holds while they run.
            BluetoothManage.ACTIVE_DISCONNECTION = true
            mDeviceViewModel.disconnect()
            BluetoothManage.disConnect()
        }

        binding.tvNext.setOnClickListener {
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java)
                .post(ChestPage.PRE_PARATION)
        }
    }
}
