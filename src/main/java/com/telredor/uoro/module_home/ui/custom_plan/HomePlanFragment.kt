/*
 * Shows a vertical list of plan categories and sends the user on when one is picked. Each time the
 * fragment becomes visible, refresh clears the adapter and refills it from
 * viewModel.getPlanList(). A tapped item may first pass through the shared confirmation dialog,
 * then reaches choosePlan. choosePlan opens the basic-info page, opens MainActivity with the
 * category, or shows a HomePlaneWidget popup. The back button is removed when the "flag" argument
 * is 1 or when getIsBaseData emits false; otherwise tapping it goes through isMatchLogin to
 * MainActivity.
 */
package com.telredor.uoro.module_home.ui.custom_plan

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.databinding.HomeFragmentPlanBinding
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity
import com.telredor.uoro.module_home.viewmodel.HomePlanViewModel
import com.telredor.uoro.module_home.widget.HomePlaneWidget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.popup.PopupManager
import com.teltarel.popup.impl.LoadingPopupView

@Route(path = ARouterConstant.HOME_FRAGMENT_PLAN)
class HomePlanFragment : BaseFragment() {

    /**
     * Set to this instance in initView.
     */
    var homePlanFragment: HomePlanFragment? = null

    @BindViewModel
    lateinit var viewModel: HomePlanViewModel

    /**
     * Lazy, so the popup is built on first use. refresh shows it only for logged-in users, but
     * every list result dismisses it.
     */
    val loading: LoadingPopupView by lazy {
        popupManager.asLoading()
    }

    /**
     * One dialog is shared by all items, and each tap replaces its confirm callback, so confirming
     * acts on the most recently tapped item.
     */
    val enablePlanDialog: EnablePlanDialog = EnablePlanDialog()

    override fun initLayoutResId(): Int {
        return R.layout.home_fragment_plan
    }

    val bind: HomeFragmentPlanBinding by lazy {
        // Binds on first access, so it must not be read before mRootView exists, or the !! throws.
        HomeFragmentPlanBinding.bind(mRootView!!)
    }

    val adapter: BaseQuickAdapter<ProjectCategoryEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ProjectCategoryEntity, BaseViewHolder>(R.layout.home_item_plan) {
            override fun convert(holder: BaseViewHolder, item: ProjectCategoryEntity) {
                holder.getView<ImageView>(R.id.riv_cover).load(item.backUrl)
                holder.getView<ImageView>(R.id.iv_tag).load(
                    if (item.sexType == 0) R.mipmap.home_ic_plan_female else R.mipmap.home_ic_plan_common
                )
                holder.itemView.setOnClickListener {
                    LogUtils.d("deviceData:${EquipmentImpl.getDeviceData()}")
                    // A female-only plan chosen by a user with sex 1 needs confirmation first
                    if (LoginImpl.userInfo?.sex == 1 && item.sexType == 0) {
                        enablePlanDialog.setOnConfirm {
                            choosePlan(item)
                        }
                        // The dialog is null until first shown; this keeps a repeated tap from
                        // showing it while it is already open.
                        if (enablePlanDialog.dialog == null || !enablePlanDialog.dialog!!.isShowing) {
                            enablePlanDialog.show(childFragmentManager, "enablePlan")
                        }
                    } else {
                        choosePlan(item)
                    }
                }
            }

        }
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Chooses a route by string fields. For example, basicInfo "1", categroyId "3" and isQuestion
     * "0" fail both checks and end at the popup.
     */
    private  fun choosePlan(item: ProjectCategoryEntity){
        if (item.basicInfo == "0") {
            val builder = ARouter.getInstance().build("/login/BasisUserInfo")
            // The route's navigation() result is cast to BaseFragment and pushed through
            // startFragment, so the route must resolve to a fragment.
            var fragment = builder.navigation() as BaseFragment
            startFragment(fragment)
            LogUtils.d("deviceData:1")
        } else {
            if (item.categroyId == "1" || item.isQuestion != "0") {
                LogUtils.d("deviceData:12")
                // Stored under the key "categoryId", while the bundle below uses "categroyId".
                MMKV.defaultMMKV().encode("categoryId", item.categroyId)
                val bundle = Bundle()
                bundle.putString("categroyId", item.categroyId)
                bundle.putString("title", item.categoryName)
                ARouter.getInstance().build("/main/MainActivity")
                    .withBundle("BUNDLE", bundle)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context)
                // Posted 100 ms after navigation is requested, carrying the chosen category id.
                LiveEventBus.get("update_plan", String::class.java).postDelay(item.categroyId, 100)
            } else {
                PopupManager.Builder(context).asCustom(HomePlaneWidget(context, item)).show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        homePlanFragment = this
        bind.planList.layoutManager = layoutManager
        bind.planList.adapter = adapter
        // Falls back to 0 when there are no arguments or no "flag" key, and only 1 removes the
        // back button.
        val flag = arguments?.getInt("flag",0) ?: 0
        LogUtils.d("是否显示返回按钮的标记:${flag}")
        if (flag == 1){
            var parent=  bind.ivBack.parent as ViewGroup
            parent.removeView(bind.ivBack)
        }
    }


    override fun initObservable() {
        super.initObservable()
        bind.ivBack.setOnClickListener {
            isMatchLogin()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads the list every time the fragment becomes visible.
        refresh()

    }

    private fun refresh() {

        if (LoginImpl.isLogin()) {
            loading.show()
        }
        // Clears before reloading so new results are not appended to the old items.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        //获取项目列表
        val me = this
        viewModel.getPlanList().observe(me) {
            // A null result adds nothing but still dismisses the loading popup.
            if (it != null) {
                it.categoryVOList?.let { it1 -> adapter.addData(it1) }
            }
            loading.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("plan fragment lifecycle pause")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("plan fragmen lifecycle stop")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("plan fragment lifecycle destroy")
    }

    /**
     * When logged in, asks for the base-data state and only logs it. Navigation to MainActivity
     * happens in every case, without waiting for that result.
     */
    fun isMatchLogin(){
        if (LoginImpl.isLogin()){
            LogUtils.d("plan fragment lifecycle isLogin")
            val me = this
            viewModel.getIsBaseData().observe(me){

                if (it !=null) {
                    if (it) {
                        LogUtils.d("isFillDatabase true1")
                    } else {
                        LogUtils.d("isFillDatabase false1")
                    }
                }
            }
        }
        ARouter.getInstance().build("/main/MainActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
    }

    override fun initViewData() {
        super.initViewData()
        val me = this
        viewModel.getIsBaseData().observe(me){
            // Without base data the back button is removed
            if (it != null && !it) {
                // The safe cast and safe call make a later false emission do nothing once the
                // button has already been detached and has no parent.
                var parent=  bind.ivBack.parent as? ViewGroup
                parent?.removeView(bind.ivBack)
            }
        }
    }

}
