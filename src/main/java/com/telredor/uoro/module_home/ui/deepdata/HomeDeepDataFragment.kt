/*
 * Shows a ten-question survey as a list, lets the user pick one answer per question, and uploads
 * the answers. Each bind rebuilds a question's answer buttons from the DeepAnswer check flags. A
 * click copies the chosen answer into userDepthInfo, choosing the field by the question's list
 * position. When the arguments ask for an update, the stored user's values fill userDepthInfo and
 * pre-check the matching answers. The footer button starts a background upload; on success the
 * chosen category id is saved and the page closes.
 */
package com.telredor.uoro.module_home.ui.deepdata

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.UserDepthInfo
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.entity.ProjectCategoryEntity
import com.telredor.uoro.module_home.widget.FlowRadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.popup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 深度资料
 */
@Route(path = ARouterConstant.HOME_DEEP_DATA_FRAGMENT)
class HomeDeepDataFragment: BaseFragment() {

    /**
     * Holds the answers sent on submit. onCheck writes one field per click and initViewData may
     * pre-fill it, so a question the user never answers keeps whatever UserDepthInfo() starts
     * with.
     */
    var userDepthInfo = UserDepthInfo()

    /**
     * Question order is a contract. onCheck switches on each entry's index, and initViewData reads
     * data[0] to data[9], so reordering or inserting questions shifts every field mapping. Answers
     * 有/无 and 会/不会 are stored as numbers through getToNum; the others are stored as their text.
     */
    var data = mutableListOf(
        DeepQuestion(1, "1.亲爱的，目前的您处于什么时期？",
            arrayListOf(
                DeepAnswer("备孕期", false),
                DeepAnswer("育儿期", false),
                DeepAnswer("怀孕期", false),
                DeepAnswer("均不符合", false),
            )),
        DeepQuestion(2, "2.亲爱的，你会选择母乳喂养吗？",
            arrayListOf(
                DeepAnswer("会", false),
                DeepAnswer("不会", false),
            )),
        DeepQuestion(3, "3.最近一次来月经前，乳房有痛感吗？",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            )),
        DeepQuestion(4, "4.有没有发现自己的乳房有结节？",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            )),
        DeepQuestion(5, "5.有没有发现自己的乳房有硬块？",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            )),
        DeepQuestion(6, "6.有没有发现自己的乳房有副乳？",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            )),
        DeepQuestion(7, "7.为了可以帮助乳房抵抗重力，请先确认您乳房的情况",
            arrayListOf(
                DeepAnswer("乳房不下垂", false),
                DeepAnswer("轻度下垂", false),
                DeepAnswer("中度下垂", false),
                DeepAnswer("重度下垂", false),
                DeepAnswer("特重度下垂", false),
            )),
        DeepQuestion(8, "8.以下哪个符合您的乳房下垂形状？",
            arrayListOf(
                DeepAnswer("不下垂", false),
                DeepAnswer("纺锤状", false),
                DeepAnswer("三角巾状", false),
                DeepAnswer("牛角状", false),
            )),
        DeepQuestion(9, "9.请问您的乳房有无做过手术吗?",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            )),
        DeepQuestion(10, "10.请问您的家族里，有过乳房的病史吗？",
            arrayListOf(
                DeepAnswer("有", false),
                DeepAnswer("无", false),
            ))
    )

    /**
     * Built on first access, which happens when initView puts it in the list footer, and it needs
     * the fragment's context at that time. Each tap calls onCommit and starts a new upload.
     */
    val confirmButton: TextView by lazy {
        TextView(context).apply {
            text = "完成"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                cornerRadius = 8f.dp
                setColor(Color.parseColor("#339684"))
            }
            setOnClickListener {
                onCommit()
            }
        }
    }

    val adapter: BaseQuickAdapter<DeepQuestion, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<DeepQuestion, BaseViewHolder>(R.layout.home_item_deep_data) {
            /**
             * Runs on every bind, including rebinds of recycled holders. The group is therefore
             * emptied first and one RadioButton is inflated again per answer, taking its checked
             * state from the DeepAnswer flags rather than from the old views.
             */
            override fun convert(holder: BaseViewHolder, item: DeepQuestion) {
                holder.getView<TextView>(R.id.tv_title).text = item.question
                val rg_answer = holder.getView<FlowRadioGroup>(R.id.rg_anwser)
                rg_answer.removeAllViews()
                for (i in 0..item.answerList.size-1) {
                    val rb = LayoutInflater.from(rg_answer.context)
                        .inflate(R.layout.home_item_select_data, null, false) as RadioButton
                    // Ids only need to differ inside one group: for the item at position 2 with
                    // two answers, the buttons get ids 2 and 3.
                    rb.id = holder.adapterPosition + i
                    rb.text = item.answerList[i].answer
                    rb.isChecked = item.answerList[i].check
                    val layoutParams=
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.rightMargin = 10.dp
                    layoutParams.bottomMargin = 10.dp
                    rg_answer.addView(rb, layoutParams)
                    // Attached after isChecked is set, so restoring the state above does not write
                    // back. From then on, checking or unchecking a button updates its flag, so a
                    // later rebind shows the same choice.
                    rb.setOnCheckedChangeListener { _, isChecked ->
                        item.answerList[i].check = isChecked
                    }
                    // The position is read at click time, not bind time, so it follows the item if
                    // the list shifts. The adapter has no header, so it equals the index in data.
                    rb.setOnClickListener {
                        onCheck(holder.adapterPosition, i)
                    }
                }
            }
        }
    }

    /**
     * Copies the clicked answer into the field that belongs to the question's position. Text
     * questions (0, 6, 7) store the label, and the yes/no questions store getToNum's 0 or 1. A
     * position outside 0 to 9, such as the no-position value -1, matches no branch and changes
     * nothing.
     */
    private fun onCheck(position: Int, inPosition: Int) {
        when (position) {
            0 -> {
                userDepthInfo.phase = data[position].answerList[inPosition].answer
            }
            1 -> {
                userDepthInfo.breastFeeding = getToNum(data[position].answerList[inPosition].answer)
            }
            2 -> {
                userDepthInfo.periodKeenlyFeel = getToNum(data[position].answerList[inPosition].answer)
            }
            3 -> {
                userDepthInfo.scab = getToNum(data[position].answerList[inPosition].answer)
            }
            4 -> {
                userDepthInfo.gelosis = getToNum(data[position].answerList[inPosition].answer)
            }
            5 -> {
                userDepthInfo.secondBreast = getToNum(data[position].answerList[inPosition].answer)
            }
            6 -> {
                userDepthInfo.droopDegree = data[position].answerList[inPosition].answer
            }
            7 -> {
                userDepthInfo.droopShape = data[position].answerList[inPosition].answer
            }
            8 -> {
                userDepthInfo.breastSurgery = getToNum(data[position].answerList[inPosition].answer)
            }
            9 -> {
                userDepthInfo.familyBreastIllHistory = getToNum(data[position].answerList[inPosition].answer)
            }
        }
    }

    /**
     * Maps 会 and 有 to 1 and maps 不会 and 无 to 0; any other text also gives 0. initViewData uses
     * this in reverse, picking the first answer whose number equals the stored value, so a stored
     * 1 for question 2 selects 会.
     */
    private fun getToNum(answer: String): Int {
        return when (answer) {
            "会" -> 1
            "不会" -> 0
            "有" -> 1
            "无" -> 0
            else -> {
                0
            }
        }
    }

    /**
     * Holds only the latest upload; because each tap replaces it, onDestroy can cancel just that
     * one.
     */
    private var commitJob: Job? = null

    private fun onCommit() {
        // Runs the network call on the IO dispatcher in GlobalScope, so it is not tied to the
        // fragment's lifecycle, and the result is handled back on the main thread.
        commitJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // The caregiver id is read when the upload starts, not when the answers were
                // chosen.
                userDepthInfo.caregiverUserId = Constant.myInfoSelectedCaregiverId
                val api = Http.create(DeepDataApi::class.java)
                val updateDeepUserInfo = api.updateDeepUserInfo(userDepthInfo)
                LogUtils.d("上传用户深度数据相应:$updateDeepUserInfo")
                withContext(Dispatchers.Main) {
                    // If the fragment is no longer added, all UI work below is skipped,
                    // including the user refresh and the page event.
                    if (!isAdded) return@withContext
                    // A status of "0" is treated as a rejection: the server's message is shown and
                    // the page stays open for another try. Any other status counts as success.
                    if (updateDeepUserInfo.status == "0") {
                        toast(updateDeepUserInfo.message)
                    } else {
                        val bundleQuestion = arguments
                        if (bundleQuestion != null) {
                            // The category is optional. When an "obj" entry exists it is cast to
                            // ProjectCategoryEntity; a different type there throws
                            // ClassCastException, which propagates out of withContext into the
                            // catch below and produces the failure toast.
                            bundleQuestion.getSerializable("obj")?.run {
                                this as ProjectCategoryEntity
                                LogUtils.d("方案id:${this.categroyId}:方案标题:${this.categoryName}")
                                // Stored under the key categoryId in the default MMKV instance
                                // before the page closes.
                                MMKV.defaultMMKV().encode("categoryId", this.categroyId)
                            }
                        }
                        finish()
                    }
                    // Runs after both outcomes. It waits 100 ms and then refreshes the stored
                    // user, even when closing the page has cancelled the job meanwhile.
                    withContext(NonCancellable) {
                        delay(100)
                        LoginImpl.refreshUser()
                        // 个人页面刷新用户信息
                        LiveEventBus.get<String>("myinfo_page").post("")
                    }
                }

            } catch (e: java.lang.Exception) {
                // Errors are printed and the user is told that the submission failed.
                e.printStackTrace()
                // Switches back to the main thread for the toast, and skips it when the fragment
                // is no longer added.
                withContext(Dispatchers.Main) {
                    if (isAdded) toast("提交失败，请稍后重试")
                }
            }
        }
    }

    val loading: LoadingPopupView by lazy {
        popupManager.asLoading()
    }

    override fun initLayoutResId(): Int = R.layout.home_fragment_deep_data

    /**
     * Pre-fills only when the arguments carry update = true. Otherwise every answer starts
     * unchecked and userDepthInfo keeps its initial values.
     */
    override fun initViewData() {
        super.initViewData()
        val bundle = arguments
        if (bundle != null) {
            if (bundle.getBoolean("update", false)) {
                // Reads the stored user synchronously on the calling thread; the !! means a
                // missing stored user throws here.
                val user = AppDatabase.instance.userDao().getUserMainThread()!!
                userDepthInfo.phase = user.phase
                userDepthInfo.breastFeeding = user.breastFeeding
                userDepthInfo.periodKeenlyFeel = user.periodKeenlyFeel
                userDepthInfo.scab = user.scab
                userDepthInfo.gelosis = user.gelosis
                userDepthInfo.secondBreast = user.secondBreast
                userDepthInfo.droopDegree = user.droopDegree
                userDepthInfo.droopShape = user.droopShape
                userDepthInfo.breastSurgery = user.breastSurgery
                userDepthInfo.familyBreastIllHistory = user.familyBreastIllHistory

                // Text answers are matched by exact string equality. A stored phase that is none
                // of the four labels leaves the question unchecked, yet it is still kept in
                // userDepthInfo and sent on submit.
                val questionPhase = data[0]
                val answerPhase = questionPhase.answerList.find {
                    it.answer == user.phase
                }
                answerPhase?.check = true

                // Numeric answers are matched back through getToNum: a stored 0 picks 不会, a stored
                // 1 picks 会, and any other number matches nothing.
                val questionBreastFeeding = data[1]
                val answerBreastFeeding = questionBreastFeeding.answerList.find {
                    getToNum(it.answer) == user.breastFeeding
                }
                answerBreastFeeding?.check = true

                val questionPeriodKeenlyFeel = data[2]
                val answerPeriodKeenlyFeel = questionPeriodKeenlyFeel.answerList.find {
                    getToNum(it.answer) == user.periodKeenlyFeel
                }
                answerPeriodKeenlyFeel?.check = true

                val questionScab = data[3]
                val answerScab = questionScab.answerList.find {
                    getToNum(it.answer) == user.scab
                }
                answerScab?.check = true

                val questionGelosis = data[4]
                val answerGelosis = questionGelosis.answerList.find {
                    getToNum(it.answer) == user.gelosis
                }
                answerGelosis?.check = true

                val questionSecondBreast = data[5]
                val answerSecondBreast = questionSecondBreast.answerList.find {
                    getToNum(it.answer) == user.secondBreast
                }
                answerSecondBreast?.check = true

                val questionDroopDegree = data[6]
                val answerDroopDegree = questionDroopDegree.answerList.find {
                    it.answer == user.droopDegree
                }
                answerDroopDegree?.check = true

                val questionDroopShape = data[7]
                val answerDroopShape = questionDroopShape.answerList.find {
                    it.answer == user.droopShape
                }
                answerDroopShape?.check = true

                val questionBreastSurgery = data[8]
                val answerBreastSurgery = questionBreastSurgery.answerList.find {
                    getToNum(it.answer) == user.breastSurgery
                }
                answerBreastSurgery?.check = true

                val questionFamilyBreastIllHistory = data[9]
                val answerFamilyBreastIllHistory = questionFamilyBreastIllHistory.answerList.find {
                    getToNum(it.answer) == user.familyBreastIllHistory
                }
                // Returns when no answer matches; since this is the last step, nothing else is
                // skipped.
                answerFamilyBreastIllHistory?: return@initViewData
                answerFamilyBreastIllHistory.check = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list shows the questions from data followed by a footer that holds the confirm
        // button.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter.addData(data)
        // Wraps the button in a FrameLayout so it can be 100 by 36 dp and centred with its own
        // margins inside the full-width footer.
        val framlaylayout = FrameLayout(context)
        val flp = FrameLayout.LayoutParams(100.dp, 36.dp)
        flp.gravity = Gravity.CENTER
        flp.topMargin = 59.dp
        flp.bottomMargin = 67.dp
        framlaylayout.addView(confirmButton, flp)
        adapter.addFooterView(framlaylayout)
    }

    override fun initObservable() {
        super.initObservable()
        // The back button closes the page without uploading, so answers not yet submitted are
        // dropped.
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the most recent upload if it is still running when the fragment is destroyed.
        commitJob?.cancel()
    }
}
