/*
 * Home tab that runs several start-up checks through its view model. It sends a signed-in user who
 * lacks basic data to fill them in, shows the activity popups one after another, and checks the
 * app version. The version check runs again each time the auto-update event arrives, and the
 * install event hands a download address back to the view model. Each check is a LiveData observed
 * with this fragment as owner.
 */
package com.telredor.uoro.module_home.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.base.WebViewActivity
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.viewmodel.HomeContainerViewModel
import com.telredor.uoro.module_home.widget.UserUpdateVersionWidget
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.popup.PopupManager

/**
 * 首页 tab：装着 HomeFragment 和活性指数水波球；检查基础资料、活动弹窗与版本更新。
 */
@Route(path = ARouterConstant.HOME_CONTAINER_FRAGMENTS)
class HomeContainerFragments : BaseFragment() {

    @BindViewModel
    lateinit var viewModel: HomeContainerViewModel

    override fun initLayoutResId() = R.layout.home_container_fragments

    override fun initView(savedInstanceState: Bundle?) {
        // On recreation the child manager restores the existing HomeFragment, so it is added only
        // on first creation. commitNow makes it present before initView returns.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.home_container_fragments, HomeFragment()).commitNow()
        }
    }

    override fun initObservable() {
        super.initObservable()
        // 引导结束后检查版本；更新弹窗的“立即更新”把下载地址发回这里
        LiveEventBus.get("auto_app_update_action", Int::class.java).observe(this) { checkAppVersion() }
        LiveEventBus.get("auto_update_app_install", String::class.java).observe(this) {
            // The received string is passed as both arguments.
            viewModel.downloadFile(it, it)
        }
    }

    override fun initViewData() {
        super.initViewData()
        // 已登录但没有基础资料时先去填写
        if (LoginImpl.isLogin()) {
            viewModel.getIsBaseData().observe(this) {
                // Only an explicit false navigates; a null result leaves the user on this page.
                if (it == false) {
                    // The navigation result is cast to BaseFragment, which throws if the route
                    // returns anything else.
                    startFragment(ARouter.getInstance().build("/login/BasisUserInfo").navigation() as BaseFragment)
                }
            }
        }
        // Copied to a mutable list because showPopups removes each popup once it is dismissed.
        viewModel.queryPopups().observe(this) { showPopups(it?.toMutableList()) }
        checkAppVersion()
    }

    private fun checkAppVersion() {
        viewModel.getAppVersion().observe(this) {
            // 后台隐藏的模块，专家板块与我的菜单读取
            MMKV.defaultMMKV().encode("hide_model", it?.hiddenModules ?: "")
            // 3 强制更新，4 提示更新
            val flag = when (it?.versionStatus) {
                "3" -> 2
                "4" -> 1
                else -> return@observe
            }
            PopupManager.Builder(requireContext()).asCustom(UserUpdateVersionWidget(requireContext(), flag, it, true)).show()
        }
    }

    /** 依次弹出活动弹窗，关闭一个再弹下一个 */
    private fun showPopups(popups: MutableList<Map<String, String>>?) {
        // isAdded guards requireContext, which would throw once the fragment is detached; an empty
        // list ends the chain.
        if (popups.isNullOrEmpty() || !isAdded) return
        // The dialog's views exist only after show() inflates the layout, so the lookups below
        // must follow it.
        val dialog = AlertDialog.Builder(requireContext()).setView(R.layout.pop_common).show()
        dialog.findViewById<ImageView>(R.id.iv_content).apply {
            load(popups[0]["pic"])
            setOnClickListener {
                // Dismissing also fires the dismiss listener, so the web page opens and the next
                // popup is shown as well.
                dialog.dismiss()
                WebViewActivity.open(requireContext(), url = popups[0]["url"])
            }
        }
        dialog.findViewById<View>(R.id.ib_close).setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener {
            // Runs on every dismissal, whether by the close button, the picture or back, so the
            // list shrinks by one each time. For example, three popups are shown in order, and the
            // fourth call finds an empty list and stops.
            popups.removeAt(0)
            showPopups(popups)
        }
    }
}
