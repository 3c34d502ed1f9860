package com.telredor.uoro.module_garden.ui

import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.base.ContainerActivity

/**
 * The garden.
 */
class GardenActivity : ContainerActivity() {
    /**
     * Returns a new GardenFragment on every call; no instance is kept here.
     */
    override fun initBaseFragment(): Fragment {
        return GardenFragment()
    }
}
