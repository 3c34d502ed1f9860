package com.telredor.uoro.module_home.ui

import android.os.Bundle

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_home.R

class HomeSmartPleuralFragment : BaseFragment() {

    /**
     * Supplies the layout resource for this fragment.
     */
    override fun initLayoutResId() = R.layout.fragment_home_smart_pleural

    override fun initView(savedInstanceState: Bundle?) {
        TODO("Not yet implemented")
    }
}
