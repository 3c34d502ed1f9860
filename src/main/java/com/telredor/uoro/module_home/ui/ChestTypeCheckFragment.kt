/*
 * Shows a Compose screen inside a fragment that ARouter can open by path: onCreateView returns a
 * ComposeView whose only content is ChestTypeCheckPage.
 */
package com.telredor.uoro.module_home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.module_home.widget.ChestTypeCheckPage
import com.teltarel.arch.base.IFragment

/**
 * ARouter builds this fragment from the route constant.
 */
@Route(path = ARouterConstant.HOME_CHECk_PLEURAL)
class ChestTypeCheckFragment : Fragment(), IFragment {
    /**
     * Left empty because the whole UI comes from the ComposeView.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ChestTypeCheckPage()
            }
        }

    }

}
