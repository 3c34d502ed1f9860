/*
 * Runs a chat-style questionnaire that collects a user's basic body data: questions are fetched
 * one id at a time from BasisUserInfoViewModel, shown as bubbles in a RecyclerView, and answered
 * through UpdateBasisUserInfoDialog. getQuestion loads a question, sendQuestion adds its messages
 * with staggered delays, and then the dialog is switched to that question. The dialog calls back
 * into sendAnswer, whose reply either chains to the next question id or ends the flow with a start
 * button laid over the window. The delay counter delayCount is shared by all these paths, and each
 * new batch resets it to 0 so its messages start without a backlog.
 */
package com.telredor.uoro.module_login.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.format
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.bean.QuestionEnum
import com.telredor.uoro.module_login.bean.QuestionUserInfo
import com.telredor.uoro.module_login.ui.dialog.UpdateBasisUserInfoDialog
import com.telredor.uoro.module_login.viewmodel.BasisUserInfoViewModel
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLFrameLayout
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

@Route(path = ARouterConstant.LOGIN_BASIS_USER_INFO)
class LoginBasisUserInfoFragment : BaseFragment() {

    /**
     * Bound with isActivity = true, so the view model is scoped to the host activity.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: BasisUserInfoViewModel

    /**
     * Built lazily and reused, so every question is shown in the same dialog instance. Its three
     * callbacks handle the keyboard opening, the keyboard closing and a submitted answer.
     */
    val updateDialog: UpdateBasisUserInfoDialog by lazy {

        // When the keyboard opens, the list's bottom margin is set to the reported height so its
        // last bubbles stay above the keyboard.
        UpdateBasisUserInfoDialog({ bottomMargin: Int ->
            (requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                bottomMargin
            // The params are assigned back to the view so that the margin change triggers a new
            // layout.
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams =
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams as ViewGroup.MarginLayoutParams
            // The 150 ms delay lets the new margin be laid out before scrolling to the last item.
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed({
                scrollEnd()
            }, 150)
        }, { hideKeyboard: Int ->

            (requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                0
            // Reassigning the params applies the margin reset to 0 after the keyboard closes.
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams =
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams as ViewGroup.MarginLayoutParams
        }, { q: QuestionEnum, answer: String ->
            sendAnswer(q, answer)
        })
    }

    private fun scrollEnd() {
        // This guard prevents scrolling when the list is empty, where lastIndex would be -1.
        if (adapter.data.isNotEmpty()) {
            try {
                view?.findViewById<RecyclerView>(R.id.mRecyclerView)
                    ?.smoothScrollToPosition(adapter.data.lastIndex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Returns the bubble text. Items with mark 1 keep their raw content. Other items are formatted
     * by question id, for example a height answer of 165 gets a unit suffix and becomes "…165cm",
     * and date answers are parsed as yyyy-MM-dd and rewritten in the long date pattern.
     */
    private fun formatContent(d: QuestionUserInfo): String? {
        return if (d.mark == 1) {
            d.content
        } else {
            when (d.id) {
                QuestionEnum.BIRTHDAY.getQuestionId() -> {
                    d.content.formatDate("yyyy-MM-dd").format("yyyy年MM月dd日")
                }
                QuestionEnum.HEIGHT.getQuestionId() -> {
                    "身高是" + d.content + "cm"
                }
                QuestionEnum.WEIGHT.getQuestionId() -> {
                    "体重是" + d.content + "kg"
                }
                QuestionEnum.UPBUST.getQuestionId() -> {
                    "罩杯是" + d.content
                }
                QuestionEnum.LASTPERIOD.getQuestionId() -> {
                    "最近一次月经期开始时间是" + d.content.formatDate(
                        "yyyy-MM-dd"
                    ).format("yyyy年MM月dd日")
                }
                QuestionEnum.PERIODERROR.getQuestionId() -> {
                    "间隔天数是" + d.content + "天"
                }
                // Formatting a gender answer also removes the "categoryId" entry from the default
                // MMKV store, and this runs on every bind of such an item. A content of "0"
                // selects the first label, and any other value selects the second.
                QuestionEnum.GENDER.getQuestionId() -> {
                    MMKV.defaultMMKV().remove("categoryId")
                    if (d.content == "0") "女神" else "男神"
                }
                else -> d.content
            }
        }
    }

    /**
     * Goes back to /main/MainActivity with CLEAR_TOP|SINGLE_TOP. A logged-in user is routed only
     * after the view model reports whether base data is complete. An incomplete profile adds a
     * bundle with skipflag 1. Null results are ignored.
     */
    private fun isMatchLogin() {
        val bundle = Bundle()
        if (LoginImpl.isLogin()) {
            LogUtils.d("plan fragment lifecycle isLogin")
            mViewModel.getIsBaseData().observe(this) { data: Boolean? ->
                if (data != null) {
                    if (data) { //完善完成
                        LogUtils.d("isFillDatabase true1")
                        ARouter.getInstance().build("/main/MainActivity")
                            .withFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            ).navigation(context)
                        finish()
                    } else { //没有完善
                        bundle.putInt("skipflag", 1)
                        LogUtils.d("isFillDatabase false1")
                        ARouter.getInstance().build("/main/MainActivity")
                            .withBundle("BUNDLE", bundle)
                            .withFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            ).navigation(context)
                        finish()
                    }
                }
            }
        } else {
            ARouter.getInstance().build("/main/MainActivity")
                .withFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                ).navigation(context)
            finish()
        }
    }

    override fun initLayoutResId(): Int = R.layout.login_basis_user_info_fragment
    /**
     * In update mode the continue button is hidden. The back button routes through isMatchLogin,
     * and fl_point reopens the dialog on the last question shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            if (it.getBoolean("update", false)) {
                requireView().findViewById<TextView>(R.id.tv_contiue).visibility = View.GONE
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        requireView().findViewById<ImageView>(R.id.iv_title_bar_back)
            .setOnClickListener {
                isMatchLogin()
            }
        requireView().findViewById<TextView>(R.id.tv_contiue).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("skipflag", 1)
            finish()
        }
        // lastQuestionEnum stays null until showUpdateInfoDialog succeeds, so clicks before that
        // do nothing.
        requireView().findViewById<BLFrameLayout>(R.id.fl_point).setOnClickListener {
            lastQuestionEnum?.let {
                showUpdateInfoDialog(it)
            }
        }


    }

    /**
     * Without saved answers, the flow shows question -1 and then a footer button that starts from
     * question 0. With saved answers, it replays them and continues at the last id + 1, so a last
     * id of 3 fetches question 4.
     */
    override fun initViewData() {
        super.initViewData()
        mViewModel.getAlreadyQuestionList().observe(this) {
            if (it == null || it.isEmpty()) {
                getQuestion(-1, Constant.myInfoSelectedCaregiverId) {
                    // The footer is added only if the fragment is still resumed when the delayed
                    // completion callback fires.
                    if (isResumed) {
                        delayCount = 0
                        adapter.addFooterView(
                            confirmButton(
                                "点击这里，开始赋予资料",
                                14f,
                                68.dp,
                                39f.dp,
                                {
                                    adapter.removeFooterView(it)
                                    getQuestion(0, Constant.myInfoSelectedCaregiverId)
                                })
                        )
                    }
                }
            } else {
                adapter.addData(it)
                getQuestion(it.last().id + 1, Constant.myInfoSelectedCaregiverId)
            }
        }
    }

    /**
     * Ids of 8 or more are treated as past the end: the open dialog is dismissed and the start
     * button is shown. Otherwise the question's messages are queued through sendQuestion. The
     * callback then runs after the last message's delay: it opens the dialog on the matching
     * QuestionEnum, scrolls, and calls completeListener.
     */
    private fun getQuestion(i: Int, caregiverUserId: String, completeListener: (() -> Unit)? = null) {
        if (i >= 8) {
            if (updateDialog.isAdded && updateDialog.isVisible) {
                updateDialog.dismissAllowingStateLoss()
            }
            addStartButton()
            scrollEnd()

            return
        } else {
            mViewModel.getQuestionById(
                i,
                caregiverUserId
            ).observe(this) {
                sendQuestion(it) {
                    mRootView?.postDelayed({
                        QuestionEnum.findQuestionById(i)?.let { it2 ->
                            showUpdateInfoDialog(it2)
                        }
                        LogUtils.d("滑动position:" + adapter.data.lastIndex)
                        scrollEnd()
                        completeListener?.invoke()
                    }, it)
                }
            }
        }
    }

    /**
     * Lazily built multi-type adapter. The view type is the item's mark: 1 uses the helper bubble
     * layout and 2 uses the user's bubble layout.
     */
    val adapter: BaseDelegateMultiAdapter<QuestionUserInfo, BaseViewHolder> by lazy {
        object : BaseDelegateMultiAdapter<QuestionUserInfo, BaseViewHolder>() {
            init {
                val typePool = object : BaseMultiTypeDelegate<QuestionUserInfo>() {
                    override fun getItemType(data: List<QuestionUserInfo>, position: Int): Int {
                        return data[position].mark
                    }
                }
                typePool.addItemType(1, R.layout.login_chat_little_helper)
                typePool.addItemType(2, R.layout.login_chat_me)
                setMultiTypeDelegate(typePool)
            }

            override fun convert(holder: BaseViewHolder, d: QuestionUserInfo) {
                val s = formatContent(d)
                holder.itemView.findViewById<TextView>(R.id.tv_content).apply {
                    text = s
                    // Clicking a bubble re-asks its question so the answer can be changed. The
                    // listener is cleared for id -1 because recycled views would otherwise keep
                    // the listener from a previous item.
                    if (d.id != -1)
                        setOnClickListener {
                            delayCount = 0
                           getQuestion(d.id, Constant.myInfoSelectedCaregiverId)
                        }
                    else
                        setOnClickListener(null)
                }


            }
        }.apply {
            animationEnable = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        }
    }


    /**
     * Holds the question most recently opened in the dialog and is used by the fl_point click.
     */
    var lastQuestionEnum: QuestionEnum? = null


    /**
     * If the dialog is already showing, only its page is switched. Otherwise any stale attachment
     * is removed first, because showing a fragment that is already added would fail. showNow
     * attaches the dialog synchronously, so switchFragment runs on an attached dialog.
     */
    private fun showUpdateInfoDialog(q: QuestionEnum) {
        try {
            if (updateDialog.isAdded && updateDialog.dialog?.isShowing == true) {
                updateDialog.switchFragment(q)
            } else {
                if (updateDialog.isAdded) {
                    updateDialog.parentFragmentManager.beginTransaction().remove(updateDialog)
                        .commitNowAllowingStateLoss()
                }
                updateDialog.showNow(childFragmentManager, "updateDialog")
                updateDialog.switchFragment(q)
            }
            lastQuestionEnum = q
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var firstAnswer = false
    /**
     * Submits an answer. A non-blank answer is echoed as a user bubble, and the first reply item
     * then drives the rest: its state picks a feedback GIF, its mark picks how replies are shown,
     * and isEnd picks the next step.
     */
    fun sendAnswer(questionEnum: QuestionEnum, answer: String) {
        LogUtils.d("发送答案:" + questionEnum + "  " + answer)
        mViewModel.answer(questionEnum.getQuestionId(), answer).observe(this) {
            firstAnswer = true
            if (answer.isNotBlank()) {
                adapter.addData(
                    QuestionUserInfo(
                        answer,
                        questionEnum.getQuestionId(),
                        (it?.first()?.nextId ?: -1), answer, 1, 2,
                        (it?.first()?.isEnd ?: 0)
                    )
                )
            }
            LogUtils.d("回复:$it")
            it?.let { list ->
                val drawable = when (list.first().state) {
                    1 -> {
                        //不标准
                        LogUtils.d("显示不标准动画")
                        GifDrawable(requireContext().assets, "login_basis_not_standard.gif")
                    }
                    2 -> {
                        //标准
                        LogUtils.d("显示标准动画")
                        GifDrawable(requireContext().assets, "login_basis_standard.gif")
                    }
                    3 -> {
                        //超标
                        LogUtils.d("显示超标准动画")
                        GifDrawable(requireContext().assets, "login_basis_beyond_standard.gif")
                    }
                    else -> null
                }
                if (drawable != null) {
                    view?.findViewById<GifImageView>(R.id.v_gif)?.visibility = View.VISIBLE
                    view?.findViewById<GifImageView>(R.id.v_gif)?.apply {
                        setImageDrawable(drawable)
                    }
                    // The GIF view is hidden again when the animation reports completion.
                    drawable.addAnimationListener {
                        LogUtils.d("动画完成:$it")
                        view?.findViewById<GifImageView>(R.id.v_gif)?.visibility = View.GONE
                    }
                    drawable.start()

                }
                delayCount = 0
                // A mark of 1 means the replies are helper messages, so they are staggered like
                // questions. Other replies are added at once with blank items dropped.
                if (list.first().mark == 1) {
                    sendQuestion(list) { }
                } else {
                    adapter.addData(list.filter { !it.content.isNullOrBlank() })
                }

                // With isEnd 0 the flow continues at nextId, and getQuestion ends it anyway when
                // that id is 8 or more.
                if (list.first().isEnd == 0) {
                    getQuestion(list.first().nextId, Constant.myInfoSelectedCaregiverId)
                } else {
                    addStartButton()
                }
            }
        }
    }

    /**
     * delayMill is the gap between messages in milliseconds. delayCount counts the messages queued
     * since the last reset.
     */
    var delayMill = 1500
    var delayCount = 0

    /**
     * Each item is posted at delayMill × delayCount. For example, three items with delayCount 0
     * land at 0, 1500 and 3000 ms, leaving delayCount at 3. The listener receives the last item's
     * delay (3000 here, or 0 for an empty list) so follow-up work can wait for it.
     */
    fun sendQuestion(
        questionUserInfo: List<QuestionUserInfo>?,
        onCompleteListener: ((Long) -> Unit)?
    ) {
        if (questionUserInfo != null) {
            var i = 0
            questionUserInfo.forEach { q ->
                i = delayMill * delayCount
                LogUtils.d("消息延时: ${q.content} delay $i delayCount ${delayCount}")
                mRootView?.postDelayed({
                    // Blank items still use up a delay slot but are not added.
                    if (!q.content.isNullOrBlank()) adapter.addData(q)
                    scrollEnd()

                }, i.toLong())
                delayCount++
            }
            onCompleteListener?.let {
                it(i.toLong())

            }
        }
    }


    /**
     * A 100 dp bar added directly to the activity's decor view, so it sits over the whole screen
     * rather than inside the list. Its button opens the plan fragment from the router, detaches
     * the bar and finishes this screen.
     */
    val  startButton: FrameLayout by lazy  {
        val layout = FrameLayout(requireContext())
        layout.apply {
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100.dp).apply {
                    gravity = Gravity.BOTTOM
                }
            setBackgroundColor(Color.parseColor("#EDEDED"))
            addView(confirmButton(
                "立即开启美胸之旅", null, null, null
            ) {
                val fragment =
                    ARouter.getInstance().build("/home/fragment/plan")
                        .navigation() as BaseFragment

                (layout.parent as? ViewGroup)?.removeView(layout)
                startFragment(fragment)
                finish()
            })
        }
        layout
    }

    /**
     * The bar is only added once, and a second call just dismisses the dialog. In update mode no
     * bar is shown and the dialog is dismissed instead. The blank 200 dp footer gives the list
     * room to scroll its last bubbles clear of the overlaying bar.
     */
    private fun addStartButton() {
        if (startButton.parent == null) {
            arguments?.let {
                if (it.getBoolean("update", false)) {
                    updateDialog.dismissAllowingStateLoss()
                    return
                }
            }
            adapter.addFooterView(View(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(0, 200.dp)
            })
            requireActivity().window?.let {
                (it.decorView.rootView as FrameLayout).addView(startButton)
            }
        }else{
            updateDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Builds a 40 dp high button with a 54 dp bottom margin. Null arguments fall back to 38 dp
     * side margins, 18 sp text and an 8 dp corner radius.
     */
    private fun confirmButton(
        name: String,
        textSize: Float?,
        leftAndRightMargin: Int?,
        radius: Float?,
        listener: View.OnClickListener
    ): View {
        return TextView(requireContext()).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                40.dp
            ).apply {
                bottomMargin = 54.dp
                leftMargin = leftAndRightMargin ?: 38.dp
                rightMargin = leftAndRightMargin ?: 38.dp
            }
            text = name
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            this.textSize = textSize ?: 18f
            background = GradientDrawable().apply {
                cornerRadius = radius ?: 8f.dp.toFloat()
                setColor(Color.parseColor("#077F6A"))
            }
            setOnClickListener(listener)
        }
    }


    override fun initObservable() {
        super.initObservable()
    }

    override fun onResume() {
        super.onResume()
        // Hides the feedback GIF on every resume so a half-played animation is not left visible.
        requireView().findViewById<GifImageView>(R.id.v_gif).visibility = View.GONE
    }

    /**
     * Takes the start bar off the window, since it lives outside this fragment's view tree, and
     * posts an empty string on the "myinfo_page" event.
     */
    override fun onDestroy() {
        super.onDestroy()
        (startButton.parent as? ViewGroup)?.removeView(startButton)
        LiveEventBus.get<String>("myinfo_page").post(
            ""
        )
    }
    override fun onPause() {
        super.onPause()

    }
}
