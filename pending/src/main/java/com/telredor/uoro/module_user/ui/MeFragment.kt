package com.telredor.uoro.module_user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment

class MeFragment : Fragment(), IFragment, IEquipmentInfo {

    @BindViewModel(isActivity = true)
    lateinit var viewModel: UserViewModel

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every onCreateView, so it repeats each time the view is rebuilt.
        observerEquipment(this)
        // requireActivity() throws if the fragment is not attached. The whole view is the Compose
        // UserWidget, with no XML layout.
        return ComposeView(this.requireActivity()).apply {
            setContent {
                UserWidget()
            }
        }
    }
}
