/*
 * Shows the robot list in a Compose view and reloads it through EquipmentViewModel each time the
 * login state reports true and each time the fragment is shown again after being hidden.
 */
package com.telredor.uoro.module_equipment.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class RobotListFragment : Fragment(), IEquipmentInfo {
    /**
     * Constructed directly, so it belongs to this fragment instance rather than to a
     * ViewModelStore.
     */
    var mViewModel = EquipmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity is the lifecycle owner, so each onCreateView call adds one more observer
        // that lasts as long as the activity.
        LoginImpl.hasLogin.observe(requireActivity()) {
            if (it) {
                mViewModel.loadRobotList()
            }
        }

        return ComposeView(requireActivity()).apply {
            setContent {
                MaterialTheme {
                        // The offset pushes the whole scaffold down by 56dp.
                        Scaffold(
                            modifier = Modifier.offset(y = 56.dp, x = 0.dp),
                            topBar = {
                            }
                        ) { paddingValues ->
                            // 渲染设备列表
                            RobotList(MutableLiveData(mViewModel.robotList))
                        }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs only on show or hide transactions, so the list reloads only when the fragment
        // becomes visible.
        if (!hidden) {
            mViewModel.loadRobotList()
        }
    }
}
