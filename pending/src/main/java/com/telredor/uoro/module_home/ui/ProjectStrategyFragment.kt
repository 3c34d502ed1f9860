package com.telredor.uoro.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment

/**
 * Fragment hosting the project strategy widget via Compose.
 */
class ProjectStrategyFragment : Fragment(), IFragment {

    @BindViewModel(isActivity = true)
    lateinit var model: HomeModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            // StrategyWidget may receive null until projectStrategy holds a value.
            setContent { StrategyWidget(model.projectStrategy.observeAsState().value) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to project id "1" when no categoryId is stored in the default MMKV instance.
        val projectId = MMKV.defaultMMKV().decodeString("categoryId", "1")
        model.getProjectStrategy(projectId)
    }
}
