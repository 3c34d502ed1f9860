/*
 * Runs the screen for buying usage time: it asks the shared view model for recharge packages and
 * banners, shows the banners in a rolling list and the packages in a two-column grid, and offers
 * Alipay or WeChat payment when a package is tapped with the agreement box checked. Both payment
 * calls return a pair whose first value feeds the payment SDK and whose second is the bill id.
 * Alipay reports its result inline, while WeChat reports through the "pay_result" bus event.
 * Either success path ends in completePay, which checks the order, adds rechargeDuration to the
 * stored user's remaining time and closes the screen.
 */
package com.telredor.uoro.module_equipment.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.RechargeProject
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.widget.ScrollSpeedLinearLayoutManger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.common_base.db.AppDatabase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder as QuickBaseViewHolder
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentRechargeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = ARouterConstant.EQUIPMENT_RECHARGE)
class EquipmentRechargeFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Holds the second value of the pair from either payment request, and stays null until one
     * returns. completePay checks the order only when it is set.
     */
    var billId: String? = null // 支付订单号
    /**
     * Uses the same unit as the user's remainingTime, because completePay adds it directly. It is
     * overwritten on every package tap, so it holds the most recently tapped package.
     */
    var rechargeDuration = 0 // 充值时间

    /**
     * Binds lazily to mRootView, so the first access must come after the root view exists; the !!
     * throws otherwise.
     */
    private val binding by lazy { EquipmentFragmentRechargeBinding.bind(mRootView!!) }

    /**
     * 微信支付
     */
    val wechat: IWXAPI by lazy {
        // The API is created and registered on first access, which happens in requestWeChatPay.
        val api = WXAPIFactory.createWXAPI(ReflectionUtils.getActivity(), null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        api
    }

    override fun initLayoutResId(): Int = R.layout.equipment_fragment_recharge

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setWrapOnClickListener {
            finish()
        }
    }

    override fun initViewData() {
        super.initViewData()
        // 充值提示
        binding.tvTips.text =
            getString(R.string.equipment_recharge_tips, getString(R.string.service_wechat))

        // 充值协议
        binding.llRechargeProtocol.setWrapOnClickListener {
            // Tapping the whole row toggles the checkbox, and onClickItem reads this state before
            // allowing payment.
            binding.ivRechargeProtocol.isChecked = !binding.ivRechargeProtocol.isChecked
        }
        binding.tvRechargeProtocol.setWrapOnClickListener {
            openURL("uupiepub/#/rechagreement")
        }
        // 帮助中心
        binding.tvHelp.setWrapOnClickListener {
            openURL("uupieh5/#/taskList")
        }
        // 使用明细
        binding.tvDetail.setWrapOnClickListener {
            openURL("uupieh5/#/timeDetail")
        }

        // Results arrive asynchronously through rechargeProjectData and bannerData, which are
        // observed in initObservable.
        mViewModel.getRechargeList() //获取充值列表
        mViewModel.getLoopBanner() //获取广告
        // The !! throws if a null user is posted.
        mViewModel.liveUser.observe(this) { u ->
            binding.tvDuration?.text = "${u!!.remainingTime}${getString(R.string.minute)}"
        }
        mViewModel.phone.postValue(BaseConfig.kv.decodeString("USER_PHONE", ""))
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.bannerData.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                val adapter = object : BaseAdapter<BannerBean>(R.layout.equipment_recharge_item_banner) {
                    // An effectively endless count, combined with the modulo in getItem, lets the
                    // banner keep scrolling; with 3 banners, position 7 maps to 7 % 3 = 1, the
                    // second banner. The isNullOrEmpty check above keeps data.size from being zero
                    // here.
                    override fun getItemCount(): Int {
                        return Int.MAX_VALUE
                    }

                    override fun getItem(position: Int): BannerBean {
                        return data[position % data.size]
                    }

                    override fun bind(holder: BaseViewHolder, item: BannerBean, position: Int) {
                        val imageView: ImageView = holder.findView(R.id.iv_banner)
                        imageView.load(item.pic)
                        imageView.setOnClickListener {
                        }
                    }

                }
                binding.vBanner.layoutManager = ScrollSpeedLinearLayoutManger(ReflectionUtils.getActivity()).apply {
                    setSpeedSlow()
                }
                binding.vBanner.adapter = adapter
                adapter.setDataItems(data)

                // 多于一条时自动轮播
                if (data.size > 1) {
                    // Auto-rolling is enabled only for two or more banners, so a single banner
                    // stays still.
                    binding.vBanner.setScrollNum(1)
                    binding.vBanner.startRoll()
                }
            }
        }

        // Code 0 means success and runs completePay; -1 shows a failure toast and log; -2 only
        // logs a cancel; any other value does nothing. billId must already be set by
        // requestWeChatPay for the order check to run.
        LiveEventBus.get("pay_result", Int::class.java).observe(this) { result ->
            when (result) {
                0 -> completePay()
                -1 -> {
                    toast("支付失败！")
                    LogUtils.e("微信支付失败")
                }
                -2 -> LogUtils.w("微信支付被取消")
            }
        }

        // 充值项目列表
        mViewModel.rechargeProjectData.observe(this) {
            // The grid layout, decoration and adapter are rebuilt each time the package list
            // emits.
            val manager = GridLayoutManager(context, 2)
            binding.rechargeList.layoutManager = manager
            binding.rechargeList.addItemDecoration(SpaceItemDecoration(12.dp))
            val adapter =
                object : BaseQuickAdapter<RechargeProject, QuickBaseViewHolder>(R.layout.equipment_item_recharge, it.toMutableList()) {
                    override fun convert(holder: QuickBaseViewHolder, item: RechargeProject) {
                        holder.getView<TextView>(R.id.tv_duration).text = item.name.toString()
                        holder.getView<TextView>(R.id.tv_price).text = "${item.price}元"
                        // The click listener is reattached on every bind, so a recycled row always
                        // carries its current package.
                        onClickItem(holder.itemView, item)
                    }
                }
            binding.rechargeList.adapter = adapter
        }
    }

    fun onClickItem(view: View, p: RechargeProject) {
        // 充值项目点击事件
        view.setWrapOnClickListener {
            rechargeDuration = p.duration
            // rechargeDuration is assigned even when the agreement is unchecked and payment is
            // refused.
            if (!binding.ivRechargeProtocol.isChecked) {
                toast("请先勾选同意《充值协议》")
            } else {
                // 充值方式选择框
                val dialog = showAlertDialog(R.layout.equipment_dialog_recharge_type)
                dialog.findViewById<TextView>(R.id.tv_title).text =
                    Html.fromHtml(getString(R.string.equipment_recharge_dialog_title, p.name, p.price.toString()))
                dialog.findViewById<ImageView>(R.id.iv_close).setWrapOnClickListener { dialog.dismiss() }
                // Alipay dismisses the dialog at once, whereas WeChat dismisses it only after the
                // install check, so the dialog stays open when WeChat is missing.
                dialog.findViewById<LinearLayout>(R.id.ll_alipay).setWrapOnClickListener {
                    dialog.dismiss()
                    requestAlipay(p)
                }
                dialog.findViewById<LinearLayout>(R.id.ll_wechat).setWrapOnClickListener {
                    requestWeChatPay(dialog, p)
                }
            }
        }
    }

    /***
     * 请求微信支付
     */
    fun requestWeChatPay(dialog: Dialog, p: RechargeProject) {
        if (wechat.isWXAppInstalled == false) { //如果没有安装微信
            toast("您的设备未安装微信客户端")
        } else {
            dialog.dismiss()
            // The first value is sent to WeChat; the payment result comes back later through the
            // "pay_result" event.
            mViewModel.requestWeChatPay(p.id).observe(this) {
                billId = it.second
                wechat.sendReq(it.first)
            }
        }
    }

    /***
     * 支付宝支付
     */
    fun requestAlipay(p: RechargeProject) {
        mViewModel.requestAlipay(p.id).observe(this) {
            // payV2 blocks, so it runs on IO. Only resultStatus "9000" is treated as success, and
            // execution then switches to Main to set billId and finish; other statuses do nothing
            // here.
            GlobalScope.launch(Dispatchers.IO) {
                val payTask = PayTask(ReflectionUtils.getActivity())
                val responseJson = payTask.payV2(it.first, true)
                if (responseJson["resultStatus"] == "9000") {
                    withContext(Dispatchers.Main) {
                        billId = it.second
                        completePay()
                    }
                }
            }
        }
    }

    // 充值结果回调
    fun completePay() {
        // The server-side order check is skipped when no bill id was recorded.
        billId?.let {
            mViewModel.checkOrder(it)
        }
        // Reads the user synchronously by the stored phone number, and the !! throws if none is
        // found. The duration is then added locally, for example 120 + 60 = 180, before saving
        // through LoginImpl.
        val user = AppDatabase.instance.userDao().getUserMainThread(MMKV.defaultMMKV().decodeString("USER_PHONE", ""))
        user!!.remainingTime += rechargeDuration
        LoginImpl.updateUserInfo(user)
        finish()
        toast("支付成功")
    }

    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Even adapter positions form the left column with no left gap, and odd positions get
            // space. A view with no adapter position (-1) gives -1 % 2 = -1 and falls to space *
            // 2.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = 0
            } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = space
            } else {
                outRect.left = space * 2
            }

            // Positions 0 and 1 form the first row and get no top gap; every later row gets 12dp.
            if (parent.getChildAdapterPosition(view) >= 2) {
                outRect.top = 12.dp
            } else {
                outRect.top = 0
            }
        }
    }

}
