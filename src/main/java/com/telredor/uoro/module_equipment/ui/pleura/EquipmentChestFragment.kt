/*
 * Hosts the chest-device flow as six child pages, shown one at a time through changeView, while a
 * WorkProgressView tracks the current step. Child pages move the flow forward by posting a
 * ChestPage on the "CURRENT_DEVICE_CHEST" bus. The observer here turns that page's ordinal into a
 * list index and a progress value, but only while the active command is a WatchCommand.
 * switchDevice reruns on creation, on reconnect and on each visibility change.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentChestBinding
import com.telredor.uoro.module_equipment.ui.status.EquipmentInfoFragment
import com.telredor.uoro.module_equipment.widget.EquipmentModeList
import com.telredor.uoro.module_equipment.widget.WorkProgressView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindRes
import com.teltarel.common.utils.log.LogUtils

/**
 * 胸膜设备
 */
@BindRes(subPage = true)
class EquipmentChestFragment : EquipmentInfoFragment() {

    lateinit var workProgressView: WorkProgressView

    override fun onCreateStateFragmentList(): List<BaseFragment> {
        val fragment = EquipmentControlFragment()
        // Only the control page gets arguments: the chest mode plus a mode list picked by the
        // stored "categoryId", which defaults to "1". The values 2, 3 and 4 each choose their own
        // list, while 1 or any other number, such as 7, gets the breast-enhancement list.
        fragment.arguments = bundleOf(
            "device_mode" to DeviceMode.CHEST,
            "device_mode_list" to when (MMKV.defaultMMKV()
                .decodeString("categoryId", "1").toInt()) {
                1 -> {
                    EquipmentModeList.Chest.breastEnhancementBreastBeauty
                }
                2 -> {
                    EquipmentModeList.Chest.postpartumRepair
                }
                3 -> {
                    EquipmentModeList.Chest.chestCorrection
                }
                4 -> {
                    EquipmentModeList.Chest.unblockDetox
                }
                else -> {
                    EquipmentModeList.Chest.breastEnhancementBreastBeauty
                }
            }
        )
        // Order matters, because ChestPage ordinals are used directly as indexes into this list.
        // Index 3, the control page, is the page switchDevice forces under a V3Command.
        return listOf(
            EquipmentPreSkinCheckFragment(),
            EquipmentChestFilmFragment(),
            EquipmentPreparationFragment(),
            fragment,
            EquipmentAfterSkinCheckFragment(),
            EquipmentReportFragment()
        )
    }

    override fun onCreateStateCheckIndex() = booleanArrayOf(
        false,
        false,
        false,
        false,
        false,
        false,
        false
    )

    override fun initLayoutResId(): Int = R.layout.fragment_equipment_chest

    override fun initView(savedInstanceState: Bundle?) {
        workProgressView = getBinding<FragmentEquipmentChestBinding>().workProgress
        switchDevice()
    }

    private fun refreshState(chestPage: ChestPage? = null) {
        LogUtils.d("刷新胸部页面状态:$chestPage ${BaseCommand.STATUS}")
        if (chestPage != null) {
            changeView(chestPage.ordinal)
        } else {
            workProgressView.progress = 0
            changeView(0)
        }

        if (chestPage != null) {
            // Progress is assigned only when it differs from the page's ordinal.
            if (workProgressView.progress != chestPage.ordinal) {
                workProgressView.progress = chestPage.ordinal
            }
        }
    }

    override fun onConnectSuccess() {
        super.onConnectSuccess()
        switchDevice()
    }

    override fun initObservable() {
        super.initObservable()
        workProgressView.onProgressChangeListener = {
            if (BaseCommand.command is WatchCommand) {
                // Progress 0 and 1 add nothing, and higher values add the previous step, so
                // progress 3 adds index 2.
                if (it > 1) {
                    workProgressView.selectIndex.add(it - 1)
                }
            }
        }
        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).observe(this, {
            LogUtils.d("改变胸部状态页:$it")
            if (BaseCommand.command is WatchCommand) {
                if (it == ChestPage.REPORT) {
                    refreshState(ChestPage.REPORT)
                    // The report fragment is looked up by REPORT's ordinal and refreshed 100 ms
                    // after the page switch.
                    workProgressView.postDelayed({
                        (stateFragment[ChestPage.REPORT.ordinal] as EquipmentReportFragment).refresh()
                    }, 100)
                } else {
                    refreshState(it)
                }
            }
        })
    }

    override fun onVisible() {
        super.onVisible()
        switchDevice()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        switchDevice()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            switchDevice()
        }
    }

    private fun switchDevice() {
        if (BaseCommand.command is V3Command) {
            // Posted to the view's queue, so hiding the bar and switching to index 3 run after the
            // current callback finishes. Any other command shows the bar and re-shows currentIndex
            // instead.
            workProgressView.post {
                workProgressView.visibility = View.GONE
                changeView(3)
            }
        } else {
            workProgressView.visibility = View.VISIBLE
            changeView(currentIndex)
        }
    }
}
