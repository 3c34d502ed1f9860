/*
 * Shows a garden screen: user details and the nectar total come from the shared GardenModel, a row
 * of nectar slots in llNectar is filled from the model's unclaimed queue, tasks appear in a bottom
 * sheet, and several buttons open placeholder dialogs. A slot's tag holds its Nectar, and a null
 * tag marks the slot as empty. refreshNectar moves queued nectars into empty slots and pops them
 * in. The once-a-second nectarCountDown loop updates each slot's remaining time and shrinks
 * expired slots. Tapping a slot flies a snapshot to the avatar, adds the nectar to countNectarNum,
 * clears the slot and refills, while bobAnimators holds each slot's looping animator until
 * onDestroyView cancels it.
 */
package com.telredor.uoro.module_garden.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.getToDate
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.module_garden.R
import com.telredor.uoro.module_garden.bean.Nectar
import com.telredor.uoro.module_garden.bean.NectarTask
import com.telredor.uoro.module_garden.bean.NectarTaskEnum
import com.telredor.uoro.module_garden.viewmodel.GardenModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.log
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl

import java.text.DecimalFormat

import com.telredor.uoro.module_garden.databinding.GardenFragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered with ARouter under ARouterConstant.GARDEN_FRAGMENT.
 */
@Route(path = ARouterConstant.GARDEN_FRAGMENT)
class GardenFragment : BaseFragment() {

    @BindViewModel(isActivity = true)
    lateinit var gardenModel: GardenModel

    /**
     * Holds a Builder, not a dialog: each show() in showActiveDialog builds a new AlertDialog from
     * the same builder and layout.
     */
    private val dialog by lazy {
        AlertDialog.Builder(context).setView(R.layout.garden_dialog_active)
    }
    /**
     * Created once, on first use through requireContext, so it must first be touched while the
     * fragment is attached; every tap on ivTask reuses it.
     */
    private val taskDialog by lazy {
        BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.garden_dialog_task)
        }
    }

    /**
     * Bound lazily to mRootView, so the first access must come after BaseFragment has inflated the
     * root view.
     */
    private val vb by lazy { GardenFragmentHomeBinding.bind(mRootView) }

    /**
     * Seeded from the user data observer and raised by each collected nectar; tvNectar is always
     * rendered from this value.
     */
    var countNectarNum = 0 /*花蜜计数*/

    /**
     * One looping bob animator per slot view, so refilling a slot can find and replace that slot's
     * animator.
     */
    private val bobAnimators = HashMap<View, Animator>()

    override fun initLayoutResId(): Int = R.layout.garden_fragment_home

    override fun onDestroyView() {
        // Cancels the infinite bob loops before the view goes away, because repeatCount INFINITE
        // never ends on its own.
        bobAnimators.values.forEach { it.cancel() }
        bobAnimators.clear()
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Delayed 300 ms so the slots are laid out before setNectarClickAni reads their screen
        // positions.
        vb.llNectar.postDelayed({
            setNectarClickAni()
        }, 300)

        vb.blAvatar.setOnClickListener {
            openURL("uupieh5/#/nectar")
        }

        vb.ivRaiders.setOnClickListener {
            openURL("uupieh5/#/strategy")
        }
        vb.tvWallet.setOnClickListener {
            toast("本功能暂未开启,敬请期待哟~")
        }
        vb.ivWallet.setOnClickListener {
            toast("本功能暂未开启,敬请期待哟~")
        }
        vb.ivTask.setOnClickListener {
            taskDialog.show()
            try {
                // Clears the background of fl_root's parent so the sheet's own layout shape shows.
                // A missing fl_root makes the non-null ViewGroup cast throw, and that exception is
                // caught and printed.
                val root: View? = taskDialog.findViewById(R.id.fl_root)
                (root?.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            taskDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The views are looked up after show(), and the adapter is set again on every tap. It
            // is the same lazy taskAdapter each time, so previously added items stay.
            taskDialog.findViewById<RecyclerView>(R.id.mRecyclerView)?.let { mRecyclerView ->
                mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
                mRecyclerView.adapter = taskAdapter
            }
            taskDialog.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                taskDialog.dismiss()
            }

        }

        // All four placeholder buttons share showActiveDialog and differ only in cover, title and
        // text.
        vb.ivCashExchange.setOnClickListener {
            showActiveDialog(R.mipmap.garden_ic_cash_exchange,
                    "现金兑换",
                    "正在筹备中\n.......\n\n花蜜现金兑换， \n大额现金兑换不停歇， \n敬请期待吧~")
        }
        vb.ivCashSharing.setOnClickListener {
            showActiveDialog(R.mipmap.garden_ic_cash_sharing,
                    "现金瓜分",
                    "正在筹备中\n.......\n\n花蜜瓜分现金， \n大额现金瓜分不停歇， \n敬请期待吧~")
        }
        vb.ivLuck.setOnClickListener {
            showActiveDialog(R.mipmap.garden_ic_luck,
                    "幸运抽奖",
                    "正在筹备中\n.......\n\n抽奖赢好礼， \n幸运大奖抽到手软， \n敬请期待吧~")
        }
        vb.ivShopping.setOnClickListener {
            showActiveDialog(R.mipmap.garden_ic_shopping,
                    "商城兑换",
                    "正在筹备中\n.......\n\n攒花蜜换好物， \n多样精品等你来， \n敬请期待吧~")
        }

        vb.ivBack.setOnClickListener {
            finish()
        }


    }

    override fun initViewData() {
        super.initViewData()
        // Emits a Boolean, and only true triggers a refill from the queue.
        gardenModel.getNectarUnclaimedList().observe(this) {
            if (it) {
                refreshNectar()
            }
        }
        gardenModel.getLiveUser().observe(this) {
            vb.ivAvatar.load(it?.get("headUrl")?.toString() ?: "")
            vb.tvNickname.text = it?.get("nickName")?.toString() ?: ""
            // The value must be a Double or absent. An absent value becomes 0, and 12.7 becomes 12
            // because toInt truncates.
            countNectarNum = ((it?.get("nectarNum") ?: 0.0) as Double).toInt()
            vb.tvNectar.text = "花蜜:${countNectarNum}g"
            // Uses the key "blanceMoney" as written; when it is missing, the wallet shows "0元".
            vb.tvWallet.text = "${it?.get("blanceMoney") ?: 0}元"
        }

        gardenModel.getTaskByNectar().observe(this) {
            if (it != null) {
                // addData appends, so each emission adds rows to the existing list instead of
                // replacing it.
                taskAdapter.addData(it)
            }
        }
        // Starts the countdown loop, which reschedules itself from then on.
        nectarCountDown()
    }

    /**
     * 花蜜倒计时
     */
    fun nectarCountDown() {
        // Each call schedules one tick. It waits 1 s off the main thread, updates the slots on the
        // main thread, then calls itself again only while the fragment is resumed. The loop stops
        // once the fragment stops being resumed and is not restarted here.
        GlobalScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                // Returning here also skips the reschedule at the end, so a missing view or a
                // paused fragment ends the loop.
                if (view == null || !isResumed) return@withContext
                val llNectarCount = vb.llNectar.childCount
                for (index in 0 until llNectarCount) {
                    val child = vb.llNectar.getChildAt(index)
                    child?.let {
                        if (it.tag == null) return@let
                        val nectar = it.tag as Nectar
                        // Remaining milliseconds. An expireTime 5 s ahead gives 5000 and only
                        // refreshes tv_duration, while 0 or less shrinks the slot away.
                        val countTime = nectar.expireTime.getToDate() - System.currentTimeMillis()
                        if (countTime <= 0) {
                            val hAni = ObjectAnimator.ofFloat(child, "ScaleX", 0f)
                            val vAni = ObjectAnimator.ofFloat(child, "ScaleY", 0f)
                            val aniSet = AnimatorSet()
                            aniSet.duration = 350
                            // Each playTogether call adds one animator, so X and Y shrink in
                            // parallel over 350 ms.
                            aniSet.playTogether(hAni)
                            aniSet.playTogether(vAni)
                            aniSet.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) {
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    // A null tag frees the slot for getEmptyNectarView. The slot
                                    // stays at scale 0 until the next pop-in.
                                    child.tag = null
                                    refreshNectar()
                                }

                                override fun onAnimationCancel(animation: Animator?) {
                                }

                                override fun onAnimationStart(animation: Animator?) {
                                }
                            })
                            aniSet.start()
                        } else
                            child.findViewById<TextView>(R.id.tv_duration).text = "${countTime.duration()}"
                    }
                }
                if (isResumed) {
                    nectarCountDown()
                }
            }
        }
    }


    /**
     * Pads to at least two digits: 5 gives "05" and 123 stays "123".
     */
    private fun getFormatCountTime(countTime: Long): String {
        val df = DecimalFormat("00")
        return df.format(countTime)
    }

    /**
     * 补充空白花蜜
     */
    fun refreshNectar() {
        // Fills empty slots in queue order and stops when either no slot is empty or the queue
        // runs out.
        val nectarIterator = gardenModel.nectarWithUnclaimedQueue.iterator()
        var delayMills = 0L
        while (nectarIterator.hasNext() && getEmptyNectarView() != null) {
            val nectar = nectarIterator.next()
            val countTime = nectar.expireTime.getToDate() - System.currentTimeMillis()
            // Nectars expiring within 3 s are skipped before remove(), so they stay in the queue
            // and are checked again on the next refresh.
            if (countTime < 3000) continue
            val child: ViewGroup? = getEmptyNectarView()
            if (child == null) continue
            // Tagging before the loop condition runs again keeps getEmptyNectarView from returning
            // this same slot twice.
            child.tag = nectar
            child.findViewById<TextView>(R.id.tv_nectar_num).text = "${nectar.giftNectarNum ?: 0}"
            child.findViewById<TextView>(R.id.tv_duration).text = nectar.expireTime.getToDate().duration()
            child.findViewById<TextView>(R.id.tv_nectar_des).text = nectar.taskMessage

            // Removing through the iterator is what lets the queue shrink while it is being
            // walked.
            nectarIterator.remove()

            val hAni = ObjectAnimator.ofFloat(child, "ScaleX", 0f, 1f)
            val vAni = ObjectAnimator.ofFloat(child, "ScaleY", 0f, 1f)
            val aniSet = AnimatorSet()
            aniSet.duration = 550
            // The delay grows before it is assigned, so the first slot pops in after 550 ms, the
            // second after 1100 ms and the third after 1650 ms, each taking 550 ms.
            delayMills += aniSet.duration
            aniSet.startDelay = delayMills
            aniSet.playTogether(hAni)
            aniSet.playTogether(vAni)
            aniSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // After the pop-in, the slot bobs 30 px up and back every 750 ms until it is
                    // refilled or the view is destroyed.
                    child.postOnAnimation {
                        // Drops any earlier bob on this slot so a refilled slot never runs two
                        // loops, and resets translationY so the new loop starts from rest.
                        bobAnimators.remove(child)?.cancel()
                        child.translationY = 0f
                        // With one value, the animation runs from the current 0 to -30 and back.
                        val vAni = ObjectAnimator.ofFloat(child, "translationY", -30f)
                        vAni.duration = 750
                        vAni.repeatMode = ValueAnimator.REVERSE
                        vAni.repeatCount = ValueAnimator.INFINITE
                        vAni.start()
                        bobAnimators[child] = vAni
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {
                    // Made visible here because collecting a nectar set the slot INVISIBLE, and
                    // its scale starts at 0.
                    child.visibility = View.VISIBLE
                }

            })
            aniSet.start()
        }
    }

    /**
     * Row 0 always shows as done whatever its item holds. Every other row gets a rounded green
     * button whose click routes by taskType.
     */
    private val taskAdapter by lazy {
        object : BaseQuickAdapter<NectarTask, BaseViewHolder>(R.layout.garden_item_task) {
            override fun convert(holder: BaseViewHolder, item: NectarTask) {
                holder.getView<TextView>(R.id.tv_name).text = item.taskName
                holder.getView<TextView>(R.id.tv_sub_title).text = item.methodDes
                val nectarView = holder.getView<TextView>(R.id.tv_nectar_num)
                // Rows are recycled, so each branch sets its own text, background, padding, colour
                // and listener instead of relying on what a previous item left behind.
                if (holder.adapterPosition == 0) {
                    nectarView.text = "已完成"
                    nectarView.background = null
                    nectarView.setOnClickListener(null)
                    nectarView.setPadding(0, 0, 0, 0)
                    nectarView.setTextColor(Color.parseColor("#339684"))
                } else {
                    // Label falls back from buttonText to giftMessage, then to "未完成".
                    val desText = item.buttonText ?: item.giftMessage ?: "未完成"
                    nectarView.text = desText
                    nectarView.setPadding(10.dp, 5.dp, 10.dp, 5.dp)
                    nectarView.setTextColor(Color.WHITE)
                    val shape = GradientDrawable()
                    shape.cornerRadius = 8.0f.dp
                    shape.setColor(ColorStateList.valueOf(Color.parseColor("#339684")))
                    nectarView.background = shape
                    nectarView.setOnClickListener {
                        when (item.taskType) {
                            NectarTaskEnum.REAL_NAME,
                            NectarTaskEnum.DO_PLEURA -> {
                                // Brings MainActivity to the front with CLEAR_TOP and SINGLE_TOP,
                                // then posts tab 1 on "main_tab" 150 ms later. The branches below
                                // post tab 2, open a web page, or post tab 0, and any other type
                                // does nothing.
                                ARouter.getInstance().build("/main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation(nectarView.context)
                                LiveEventBus.get("main_tab", Int::class.java).postDelay(1, 150)
                            }

                            NectarTaskEnum.SKIN_TEST,
                            NectarTaskEnum.HEART_RATE,
                            NectarTaskEnum.SLEEP_STATUS -> {
                                ARouter.getInstance().build("/main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation(nectarView.context)
                                LiveEventBus.get("main_tab", Int::class.java).postDelay(2, 150)
                            }

                            NectarTaskEnum.STEP_NUM,
                            NectarTaskEnum.INVITE_REGISTER_LOGIN -> {
                                openURL("uupieh5/#/inviteFriend")
                            }
                            NectarTaskEnum.FRIEND_REAL_NAME -> {
                                openURL("uupieh5/#/promotion")
                            }
                            NectarTaskEnum.FRIEND_NECTAR_DIST -> {
                                ARouter.getInstance().build("/main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .navigation(nectarView.context)
                                LiveEventBus.get("main_tab", Int::class.java).postDelay(0, 150)
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog from the shared builder on each call and fills its cover, title and
     * content; all three ids must exist in garden_dialog_active.
     */
    private fun showActiveDialog(cover: Int, title: String, content: String) {
        val d = dialog.show()
        d.findViewById<ImageView>(R.id.iv_cover).load(cover)
        d.findViewById<TextView>(R.id.tv_title).text = title
        d.findViewById<TextView>(R.id.tv_content).text = content
    }

    /**
     * 拾取花蜜动画,将花蜜滚到头像,并计入总数里面
     */
    private fun setNectarClickAni() {
        // The avatar and slot positions are measured once, when the listeners are set, so each tap
        // uses those stored coordinates.
        val coordinateInt = IntArray(2)
        val avatar = vb.ivAvatar
        avatar.getLocationOnScreen(coordinateInt)
        val llNectarCount = vb.llNectar.childCount
        for (index in 0 until llNectarCount) {
            val child = vb.llNectar.getChildAt(index)
            if (child != null) {
                val coordinate = IntArray(2)
                child.getLocationOnScreen(coordinate)
                child.setOnClickListener { view ->
                    val id = (view.tag as Nectar).nectarRecordId
                    // Asks the model to receive the record first. The local total is updated in
                    // onAnimationEnd without waiting on any result from this call.
                    gardenModel.receiveNectar(id)
                    // A bitmap copy of the slot is added to the window's decor view, so it can fly
                    // across the whole window while the real slot is hidden.
                    val iv = ImageView(child.context)
                    iv.setImageBitmap(getBitmapFromView(view))
                    val rootView = requireActivity().window?.decorView as FrameLayout
                    val layoutParams = FrameLayout.LayoutParams(view.width, view.height)
                    // Places the copy half its size up and left of the slot's screen position. A
                    // 100×100 slot at (300, 800) gives margins 250 and 750.
                    layoutParams.leftMargin = coordinate[0] - view.width / 2
                    layoutParams.topMargin = coordinate[1] - view.height / 2
                    rootView.addView(iv, layoutParams)
                    // With the avatar at (40, 120), diffX is 300−40−50 = 210 and diffY is
                    // 800−120−50 = 630. Translating by −210 and −630 moves the copy from (250,
                    // 750) to (40, 120) while it scales to 0.
                    val targetXDiff = coordinate[0] - coordinateInt[0] - view.width / 2
                    val targetYDiff = coordinate[1] - coordinateInt[1] - view.height / 2
                    LogUtils.d("花蜜动画:from-x:${coordinate[0]} y:${coordinate[1]} to-x:${coordinateInt[0]} y:${coordinateInt[1]} diffX:${targetXDiff} diffY:${targetYDiff}")
                    val hAni = ObjectAnimator.ofFloat(iv, "translationX", -targetXDiff.toFloat())
                    val vAni = ObjectAnimator.ofFloat(iv, "translationY", -targetYDiff.toFloat())
                    val scalX = ObjectAnimator.ofFloat(iv, "scaleX", 0.toFloat())
                    val scalY = ObjectAnimator.ofFloat(iv, "scaleY", 0.toFloat())
                    val aniSet = AnimatorSet()
                    aniSet.duration = 750
                    aniSet.playTogether(hAni)
                    aniSet.playTogether(vAni)
                    aniSet.playTogether(scalX)
                    aniSet.playTogether(scalY)
                    aniSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            log("花蜜：动画结束")
                            rootView.removeView(iv)
                            val tvNectar = vb.tvNectar
                            view.tag?.let {
                                // A null giftNectarNum adds 0. The new total is also written into
                                // LoginImpl's user info.
                                countNectarNum += (it as Nectar).giftNectarNum ?: 0
                                tvNectar.text = "花蜜:${countNectarNum}g"
                                val u = LoginImpl.userInfo
                                u?.nectarNum = countNectarNum
                                LoginImpl.updateUserInfo(u)
                            }
                            view.tag = null
                            // Clearing the tag before refreshNectar lets the freed slot be
                            // refilled straight away.
                            refreshNectar()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            log("花蜜：动画开始")
                            // Hides the real slot and zeroes its scale, so the pop-in in
                            // refreshNectar starts from nothing.
                            view.visibility = View.INVISIBLE
                            view.scaleX = 0f
                            view.scaleY = 0f
                        }

                    })
                    aniSet.start()
                }

            }
        }
    }

    /**
     * Returns the first untagged child, or null when every slot holds a nectar; each slot must be
     * a ViewGroup for the cast.
     */
    private fun getEmptyNectarView(): ViewGroup? {
        val llNectarCount = vb.llNectar.childCount
        for (index in 0 until llNectarCount) {
            val child = vb.llNectar.getChildAt(index)
            if (child != null && child.tag == null) {
                return child as ViewGroup
            }
        }
        return null
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Size comes from the laid-out view, and Bitmap.createBitmap throws for a width or height
        // of 0.
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        // Shifts by the view's scroll so its visible content is drawn at the bitmap's origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat());
        view.draw(canvas)
        return returnedBitmap
    }
}
