/*
 * Gives the connect screen its layout through the BaseFragment hooks; observable setup only calls
 * the base class, and view setup does nothing.
 */
package com.telredor.uoro.module_equipment.ui.status

import android.os.Bundle

import com.telredor.uoro.common_base.base.BaseFragment

class EquipmentConnectFragment : BaseFragment() {
    override fun initLayoutResId() = com.telredor.uoro.module_equipment.R.layout.fragment_equipment_connect
    override fun initObservable() {
        super.initObservable()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
