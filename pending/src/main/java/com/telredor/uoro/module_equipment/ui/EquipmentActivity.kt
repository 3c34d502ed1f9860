package com.telredor.uoro.module_equipment.ui

import androidx.fragment.app.Fragment

import com.telredor.uoro.common_base.base.ContainerActivity

class EquipmentActivity : ContainerActivity() {
    /**
     * The container opens on EquipmentPositionFragment and builds a fresh instance on each call.
     */
    override fun initBaseFragment(): Fragment {
        return EquipmentPositionFragment()
    }

}
