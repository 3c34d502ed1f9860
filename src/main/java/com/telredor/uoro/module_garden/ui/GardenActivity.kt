/*
 * Shows the garden screen by handing its base container a GardenFragment as the only content.
 */
package com.telredor.uoro.module_garden.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.base.ContainerActivity

/**
 * The garden.
 */
@Route(path = ARouterConstant.GARDEN_ACTIVITY)
class GardenActivity : ContainerActivity() {
    override fun initBaseFragment(): Fragment {
        // A new fragment instance is built on every call.
        return GardenFragment()
    }
}
