/*
 * Shows one of several child fragments inside a single container and switches between them. A
 * subclass supplies the child list and a matching flag array. On the first visit to an index,
 * changeView adds that child. On later visits it only shows the child again. Each switch hides the
 * current child in the same transaction.
 */
package com.telredor.uoro.module_equipment.ui.status

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils

/** 设备信息基础碎片，在同一容器中切换多个子视图 */
abstract class EquipmentInfoFragment : BaseFragment(), IEquipmentInfo {
    /**
     * Built lazily from the subclass on first use; list order defines the indexes that changeView
     * accepts.
     */
    val stateFragment: List<BaseFragment> by lazy { onCreateStateFragmentList() }
    /**
     * One flag per child; a flag turns true once its child is added, so later switches only show
     * it.
     */
    val stateIndex: BooleanArray by lazy { onCreateStateCheckIndex() }
    var currentIndex = 0
    /**
     * Time in milliseconds of the last accepted switch, read by the 50 ms debounce.
     */
    var lastUpdateDate = 0L

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    /** 创建子视图列表（用于在同一布局里切换多个子视图） */
    abstract fun onCreateStateFragmentList(): List<BaseFragment>

    /** 创建子视图是否是第一次切过去 */
    abstract fun onCreateStateCheckIndex(): BooleanArray
    override fun initLayoutResId() = com.telredor.uoro.module_equipment.R.layout.equipment_fragment_container
    override fun initView(savedInstanceState: Bundle?) {
        // At start lastUpdateDate is 0 and stateIndex[0] is false, so child 0 passes the debounce
        // and is added.
        changeView(0)
    }

    /**
     * 更换显示的子视图
     */
    fun changeView(index: Int) {
        LogUtils.d("切换页面:$index")
        //防抖动
        if (System.currentTimeMillis() - lastUpdateDate < 50) {
            return
        }
        lastUpdateDate = System.currentTimeMillis()

        try {
            val mFragmentManager = childFragmentManager
            val transaction: FragmentTransaction = mFragmentManager.beginTransaction()
            transaction.hide(stateFragment[currentIndex])
            if (stateFragment != null && index < stateFragment.size) {
                val fragment = stateFragment[index]
                if (!fragment.isAdded && !stateIndex[index]) {             // 没有跳转过，且没有添加过
                    transaction.add(com.telredor.uoro.module_equipment.R.id.fragment_container, fragment).show(fragment)
                    stateIndex[index] = true
                } else {                                            // 已经添加过
                    transaction.show(fragment)
                }
                // Allows committing after the host has saved its state, but then the switch may
                // not survive a restore.
                transaction.commitAllowingStateLoss()            // 提交

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The next call hides the child stored here.
        currentIndex = index
    }

    override fun initObservable() {
        super.initObservable()
        observerEquipment(this)
    }
}
