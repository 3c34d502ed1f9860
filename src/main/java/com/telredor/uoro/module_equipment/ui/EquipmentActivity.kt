/*
 * Defines a routed screen that hosts a newly created EquipmentPositionFragment as its main content
 * through the ContainerActivity hook.
 */
package com.telredor.uoro.module_equipment.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.base.ContainerActivity

/**
 * The router path lets other modules open this screen by path instead of by class reference.
 */
@Route(path = ARouterConstant.EQUIPMENT_ACTIVITY)
class EquipmentActivity : ContainerActivity() {
    override fun initBaseFragment(): Fragment {
        return EquipmentPositionFragment()
    }

}
