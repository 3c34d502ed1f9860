package com.telredor.uoro.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.util.RemoteLog
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.viewmodel.HomeModel
import com.telredor.uoro.module_home.widget.WaterWaveProgress
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class HomeFragment : Fragment(), IFragment {

    @BindViewModel(isActivity = true)
    lateinit var model: HomeModel
    private var isSetAds: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The default is written once; an existing value, whatever it is, is never overwritten
        // here.
        if (!MMKV.defaultMMKV().containsKey("advert_set")) {
            MMKV.defaultMMKV().encode("advert_set", true)
        }
        // The ad-setting listener is registered only once per process
        if (!Constant.isListenerLiveBus) {
            Constant.isListenerLiveBus = true
            // Observed forever with no lifecycle owner, so it outlives this fragment; only the
            // value 3 reloads the home data.
            LiveEventBus.get("adssetting", Int::class.java).observeForever {
                if (it == 3) {
                    model.getHomeData()
                }
            }
        }
        return ComposeView(requireActivity()).apply {
            setContent {
                HomeWidget(model)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        RemoteLog.loadConfig()
    }

    override fun initObservable() {
        super.initObservable()
        model.homeData.observe(this) {
            // Missing home data shows as 0; the view is found through the activity, so it must be
            // attached there.
            requireActivity().findViewById<WaterWaveProgress>(R.id.wave_progress)
                .setProgress(model.homeData.value?.activeScore ?: 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (LoginImpl.isLogin()) {
            // Only the key's presence matters: the first logged-in start just records it, so the
            // answers-book check runs from the next start onward.
            if (!MMKV.defaultMMKV().containsKey("first_login_app")) {
                MMKV.defaultMMKV().encode("first_login_app", false)
            } else {
                model.checkTheBookOfAnswers().observe(this) {
                    if (it == true) {
                        WebViewActivity.open(requireContext(), "uupieh5/#/book")
                    }
                }
            }
        }
    }
}
