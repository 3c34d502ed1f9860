/*
 * Shows an eleven-question questionnaire and uploads the answers as integer codes through Http.
 * Each answer carries a check flag; each question's answers appear as radio buttons in one
 * RecyclerView row, with a confirm button in the footer. When "update" is set in the arguments,
 * initViewData reads saved codes into userFaceInfo and marks the matching answers. Clicking an
 * answer writes its flag back into the question and, through onCheck and the getToNum mappers,
 * writes its code into userFaceInfo. The confirm button needs every question to have a checked
 * answer before onCommit sends userFaceInfo.
 */
package com.telredor.uoro.module_home.ui.deepdata

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.UserFaceInfo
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
import com.teltarel.common.utils.ToastUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.popup.impl.LoadingPopupView
import com.telredor.uoro.module_home.databinding.HomeFragmentEfaceDataBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opened through ARouter by path. The arguments may carry an "update" flag, the saved answer
 * codes, a caregiverUserId and a serialized "obj" entry that onCommit reads.
 */
@Route(path = ARouterConstant.HOME_EFACE_DATA_FRAGMENT)
class HomeEfaceDataFragment : BaseFragment() {
    /**
     * The request body for onCommit. In update mode initViewData fills it from the arguments;
     * after that, each answer click overwrites one field through onCheck.
     */
    var userFaceInfo = UserFaceInfo()


    /**
     * Order matters here: initViewData and onCheck address questions by index 0..10 and pick a
     * fixed mapper and field for each, so moving or inserting a question means changing both. The
     * id appears only in the toast for an unanswered question.
     */
    var data: MutableList<EFaceQuestion> = mutableListOf(
        EFaceQuestion(
            id = 1,
            question = "第一题：亲爱的，您多久用一次面膜？",
            answerList = arrayListOf(
                EFaceAnswer("一天一次", false),
                EFaceAnswer("两天一次", false),
                EFaceAnswer("三天一次", false),
                EFaceAnswer("偶尔用一次", false),
                EFaceAnswer("未使用过", false)
            )
        ),
        EFaceQuestion(
            id = 2,
            question = "第二题：您多久打一次水光针？",
            answerList = arrayListOf(
                EFaceAnswer("半月一次", false),
                EFaceAnswer("一月一次", false),
                EFaceAnswer("两三个月一次", false),
                EFaceAnswer("三个月以上", false),
                EFaceAnswer("未打过", false)
            )
        ),
        EFaceQuestion(
            id = 3,
            question = "第三题：您多久注入一次玻尿酸？",
            answerList = arrayListOf(
                EFaceAnswer("半年一次", false),
                EFaceAnswer("一年一次", false),
                EFaceAnswer("两年以上", false),
                EFaceAnswer("未注入过", false)
            )
        ),
        EFaceQuestion(
            id = 4,
            question = "第四题：您有没有植入过假体？",
            answerList = arrayListOf(
                EFaceAnswer("有植入过", false),
                EFaceAnswer("未植入过", false)
            )
        ),
        EFaceQuestion(
            id = 5,
            question = "第五题：您有没有打过除皱针？",
            answerList = arrayListOf(
                EFaceAnswer("有打过", false),
                EFaceAnswer("未打过", false)
            )
        ),
        EFaceQuestion(
            id = 6,
            question = "第六题：您有没有种植过假牙？",
            answerList = arrayListOf(
                EFaceAnswer("未种植过", false),
                EFaceAnswer("有瓷牙", false),
                EFaceAnswer("有塑料牙", false),
                EFaceAnswer("有金属牙", false)
            )
        ),
        EFaceQuestion(
            id = 7,
            question = "第七题：您有没有偏头疼？",
            answerList = arrayListOf(
                EFaceAnswer("有偏头疼", false),
                EFaceAnswer("无偏头疼", false)
            )
        ),
        EFaceQuestion(
            id = 8,
            question = "第八题：您有没有经常熬夜？",
            answerList = arrayListOf(
                EFaceAnswer("不熬夜", false),
                EFaceAnswer("偶尔熬夜", false),
                EFaceAnswer("经常熬夜", false)
            )
        ),
        EFaceQuestion(
            id = 9,
            question = "第九题：您常用的饮食喜好？",
            answerList = arrayListOf(
                EFaceAnswer("清淡", false),
                EFaceAnswer("辛辣", false)
            )
        ),
        EFaceQuestion(
            id = 10,
            question = "第十题：您常用的食物类型？",
            answerList = arrayListOf(
                EFaceAnswer("肉食", false),
                EFaceAnswer("素食", false),
                EFaceAnswer("肉食与素食中和", false)
            )
        ),
        EFaceQuestion(
            id = 11,
            question = "第十一题：您有没有经常变换城市？",
            answerList = arrayListOf(
                EFaceAnswer("是", false),
                EFaceAnswer("否", false)
            )
        )
    )

    val loading: LoadingPopupView by lazy {
        popupManager.asLoading()
    }

    override fun initLayoutResId() = R.layout.home_fragment_eface_data

    /**
     * Pre-fill runs only in update mode. Bundle.getInt returns 0 for a missing key, so an absent
     * code becomes 0, not null.
     */
    override fun initViewData() {
        super.initViewData()
        //获取 user 对象
        val update = arguments?.getBoolean("update", false) ?: false
        if (update) {
            AppDatabase.instance.userDao().getUserMainThread()
            // caregiverUserId only passes from the arguments into the upload; nothing on this page
            // edits it.
            userFaceInfo.caregiverUserId = arguments?.getString("caregiverUserId")
            userFaceInfo.changeCities = arguments?.getInt("changeCities")
            userFaceInfo.falseTeeth = arguments?.getInt("falseTeeth")
            userFaceInfo.foodPreference = arguments?.getInt("foodPreference")
            userFaceInfo.foodType = arguments?.getInt("foodType")
            userFaceInfo.hyaluronic = arguments?.getInt("hyaluronic")
            userFaceInfo.migraine = arguments?.getInt("migraine")
            userFaceInfo.oftenStayUpLate = arguments?.getInt("oftenStayUpLate")
            userFaceInfo.prosthesis = arguments?.getInt("prosthesis")
            userFaceInfo.useFacialMask = arguments?.getInt("useFacialMask")
            userFaceInfo.useLightInjection = arguments?.getInt("useLightInjection")
            userFaceInfo.wrinkleRemovingNeedle = arguments?.getInt("wrinkleRemovingNeedle")

            // Each question's first answer whose mapped code equals the saved code gets checked.
            // For example, useFacialMask = 3 matches "三天一次" through getToNum1. A missing code of 0
            // matches no answer here, because getToNum1 never returns 0. For question 4 it would
            // match "未植入过".
            data[0].answerList.firstOrNull { getToNum1(it.answer) == userFaceInfo.useFacialMask }?.check =
                true
            data[1].answerList.firstOrNull { getToNum2(it.answer) == userFaceInfo.useLightInjection }?.check =
                true
            data[2].answerList.firstOrNull { getToNum3(it.answer) == userFaceInfo.hyaluronic }?.check =
                true
            data[3].answerList.firstOrNull { getToNum4(it.answer) == userFaceInfo.prosthesis }?.check =
                true
            data[4].answerList.firstOrNull { getToNum5(it.answer) == userFaceInfo.wrinkleRemovingNeedle }?.check =
                true
            data[5].answerList.firstOrNull { getToNum6(it.answer) == userFaceInfo.falseTeeth }?.check =
                true
            data[6].answerList.firstOrNull { getToNum7(it.answer) == userFaceInfo.migraine }?.check =
                true
            data[7].answerList.firstOrNull { getToNum8(it.answer) == userFaceInfo.oftenStayUpLate }?.check =
                true
            data[8].answerList.firstOrNull { getToNum9(it.answer) == userFaceInfo.foodPreference }?.check =
                true
            data[9].answerList.firstOrNull { getToNum10(it.answer) == userFaceInfo.foodType }?.check =
                true
            data[10].answerList.firstOrNull { getToNum11(it.answer) == userFaceInfo.changeCities }?.check =
                true
        }
    }

    /**
     * The binding is looked up again from mRootView each time it is used here. The check flags in
     * data are read by convert, so answers marked by initViewData show as checked when the rows
     * bind.
     */
    override fun initView(savedInstanceState: Bundle?) {
        HomeFragmentEfaceDataBinding.bind(mRootView).mRecyclerView.layoutManager = LinearLayoutManager(context)
        HomeFragmentEfaceDataBinding.bind(mRootView).mRecyclerView.adapter = adapter
        adapter.addData(data)
        // The footer is a FrameLayout holding only the confirm button, a centred 100x36 dp button
        // with 59 dp above and 67 dp below.
        adapter.addFooterView(
            FrameLayout(context).apply {
                addView(confirmButton, FrameLayout.LayoutParams(100.dp, 36.dp).apply {
                    gravity = Gravity.CENTER
                    topMargin = 59.dp
                    bottomMargin = 67.dp
                })
            }
        )
    }

    override fun initObservable() {
        super.initObservable()
        // The back icon leaves through finish() without uploading anything.
        HomeFragmentEfaceDataBinding.bind(mRootView).ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Built on first access, which is the footer setup in initView. It uses a rounded green
     * background with a corner radius of 8 dp.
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
                var failQuestionName = ""
                var failQuestionId = 1
                // Only the first unanswered question in list order is reported, so one tap names
                // one question. If questions 1 to 4 are answered and 5 is not, the toast names
                // question 5.
                data.firstOrNull {
                    !it.answerList.any { answer -> answer.check }
                }?.let {
                    failQuestionName = it.question
                    failQuestionId = it.id
                    ToastUtils.normal("问题${failQuestionId}不能为空")
                    // Leaves the click lambda so that onCommit is not reached while any question
                    // has no answer.
                    return@setOnClickListener
                }
                onCommit()
            }
        }
    }


    @get:SuppressLint("SetTextI18n")
    val adapter: BaseQuickAdapter<EFaceQuestion, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<EFaceQuestion, BaseViewHolder>(R.layout.home_item_eface_data) {
            /**
             * Each bind rebuilds the row's buttons from the model, so a button's checked state
             * comes only from the answer's check flag.
             */
            override fun convert(holder: BaseViewHolder, item: EFaceQuestion) {
                val rgAnwser = holder.getView<FlowRadioGroup>(R.id.rg_anwser)
                holder.getView<TextView>(R.id.tv_title).text = item.question
                // A recycled holder still holds the buttons of the question it showed before.
                // Without this step, new buttons would be appended after them.
                rgAnwser.removeAllViews()
                for (i in item.answerList.indices) {
                    val radioButton = LayoutInflater.from(rgAnwser.context)
                        .inflate(R.layout.home_item_select_data, null, false) as RadioButton
                    radioButton.id = holder.adapterPosition + i
                    radioButton.text = item.answerList[i].answer
                    // The checked state is set before any listener is attached, so restoring it on
                    // bind writes nothing back.
                    radioButton.isChecked = item.answerList[i].check
                    val layoutParams =
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The right and bottom margins of 10 dp space the buttons as FlowRadioGroup
                    // places them.
                    layoutParams.setMargins(0, 0, 10.dp, 10.dp)
                    rgAnwser.addView(
                        radioButton
                        , layoutParams
                    )

                    // Writes every checked-state change of this button into its answer, so the
                    // flag survives scrolling and rebinding and is what the confirm check reads.
                    radioButton.setOnCheckedChangeListener { _, isChecked ->
                        item.answerList[i].check = isChecked
                    }
                    // Reads holder.adapterPosition at click time rather than at bind time, so the
                    // row's current position selects the question in onCheck.
                    radioButton.setOnClickListener {
                        onCheck(holder.adapterPosition, i)
                    }
                }
            }
        }
    }

    /**
     * Maps a row position and an answer index to one userFaceInfo field through that question's
     * mapper. Positions outside 0..10 change nothing. For example, row 7 with index 2 is "经常熬夜";
     * getToNum8 gives 3, so oftenStayUpLate becomes 3.
     */
    private fun onCheck(adapterPosition: Int, index: Int) {
        when (adapterPosition) {
            0 -> {
                userFaceInfo.useFacialMask = getToNum1(data[adapterPosition].answerList[index].answer)
            }
            1 ->
            {
                userFaceInfo.useLightInjection = getToNum2(data[adapterPosition].answerList[index].answer)
            }
            2 ->
            {
                userFaceInfo.hyaluronic = getToNum3(data[adapterPosition].answerList[index].answer)
            }
            3 ->
            {
                userFaceInfo.prosthesis = getToNum4(data[adapterPosition].answerList[index].answer)
            }
            4 ->
            {
                userFaceInfo.wrinkleRemovingNeedle = getToNum5(data[adapterPosition].answerList[index].answer)
            }
            5 ->
            {
                userFaceInfo.falseTeeth = getToNum6(data[adapterPosition].answerList[index].answer)
            }
            6 ->
            {
                userFaceInfo.migraine = getToNum7(data[adapterPosition].answerList[index].answer)
            }
            7 ->
            {
                userFaceInfo.oftenStayUpLate = getToNum8(data[adapterPosition].answerList[index].answer)
            }
            8 ->
            {
                userFaceInfo.foodPreference = getToNum9(data[adapterPosition].answerList[index].answer)
            }
            9 ->
            {
                userFaceInfo.foodType = getToNum10(data[adapterPosition].answerList[index].answer)
            }
            10 ->
            {
                userFaceInfo.changeCities = getToNum11(data[adapterPosition].answerList[index].answer)
            }
        }
    }

    // 将答案文本转换为上传用的数值
    private fun getToNum1(string: String): Int {
        // The first four answers get 1 to 4 in list order. The else branch gives 5, which covers
        // the last answer and any text that matches none.
        return when (string) {
            "一天一次" ->
                1
            "两天一次" ->
                2
            "三天一次" ->
                3
            "偶尔用一次" ->
                4
            else ->
                5
        }
    }

    /**
     * Same pattern as getToNum1: the last answer, or unmatched text, falls to 5.
     */
    private fun getToNum2(string: String): Int {
        return when (string) {
            "半月一次" ->
                1
            "一月一次" ->
                2
            "两三个月一次" ->
                3
            "三个月以上" ->
                4
            else ->
                5
        }
    }

    /**
     * Three explicit codes; the fourth answer, or unmatched text, gives 4.
     */
    private fun getToNum3(string: String): Int {
        return when (string) {
            "半年一次" ->
                1
            "一年一次" ->
                2
            "两年以上" ->
                3
            else ->
                4
        }
    }

    /**
     * The first answer gives 1. The second answer and unmatched text both give 0, so initViewData
     * maps a saved 0 to the second answer.
     */
    private fun getToNum4(string: String): Int {
        return when (string) {
            "有植入过" ->
                1
            "未植入过" ->
                0
            else ->
                0
        }
    }

    /**
     * Codes 1 and 0 as in getToNum4. Unmatched text also gives 0.
     */
    private fun getToNum5(string: String): Int {
        return when (string) {
            "有打过" ->
                1
            "未打过" ->
                0
            else ->
                0
        }
    }

    /**
     * Unlike the other multi-option mappers, code 0 here is the first answer and 1 to 3 are the
     * rest. Unmatched text gives 0.
     */
    private fun getToNum6(string: String): Int {
        return when (string) {
            "未种植过" ->
                0
            "有瓷牙" ->
                1
            "有塑料牙" ->
                2
            "有金属牙" ->
                3
            else ->
                0
        }
    }

    /**
     * Codes 1 and 0, with unmatched text giving 0.
     */
    private fun getToNum7(string: String): Int {
        return when (string) {
            "有偏头疼" ->
                1
            "无偏头疼" ->
                0
            else ->
                0
        }
    }

    /**
     * Codes start at 1, and unmatched text falls back to 1, the same code as the first answer. A
     * saved 0 therefore checks nothing in initViewData.
     */
    private fun getToNum8(string: String): Int {
        return when (string) {
            "不熬夜" ->
                1
            "偶尔熬夜" ->
                2
            "经常熬夜" ->
                3
            else ->
                1
        }
    }

    /**
     * Codes 1 and 2, with unmatched text giving 1, the same as the first answer.
     */
    private fun getToNum9(string: String): Int {
        return when (string) {
            "清淡" ->
                1
            "辛辣" ->
                2
            else ->
                1
        }
    }

    /**
     * Codes 1 to 3 in list order, with unmatched text giving 1.
     */
    private fun getToNum10(string: String): Int {
        return when (string) {
            "肉食" ->
                1
            "素食" ->
                2
            "肉食与素食中和" ->
                3
            else ->
                1
        }
    }

    /**
     * Codes 1 and 0, with unmatched text giving 0.
     */
    private fun getToNum11(string: String): Int {
        return when (string) {
            "是" ->
                1
            "否" ->
                0
            else ->
                0
        }
    }

    /**
     * Kept so that onDestroy can cancel an upload that is still running.
     */
    private var uploadJob: Job? = null

    /**
     * A status of "0" shows the server message and keeps the page open. Any other status stores
     * the category, if one was passed, and closes the page.
     */
    private fun onCommit() {
        // The request runs on the IO dispatcher, and all UI work switches to Main. If the fragment
        // is no longer added when the response arrives, nothing happens: no toast, no close and
        // no refresh.
        uploadJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // Sends userFaceInfo as it stands at this moment, including fields the user never
                // touched.
                val response = Http.create(EFaceDataApi::class.java).updateDeepFaceUserInfo(userFaceInfo)
                LogUtils.d("上传用户面部数据相应:$response")
                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        if (response.status == "0") {
                            toast(response.message)
                        } else {
                            // The "obj" argument must be a serialized ProjectCategoryEntity for
                            // this cast. Its categroyId is saved under "categoryId" in the default
                            // MMKV instance before the page closes.
                            arguments?.getSerializable("obj")?.let {
                                var obj = it as ProjectCategoryEntity
                                LogUtils.d("方案id:${obj.categroyId}:方案标题:${obj.categoryName}")
                                MMKV.defaultMMKV().encode("categoryId", obj.categroyId)
                            }
                            finish()
                        }
                        // This suspends on Main without blocking it. The user refresh and the
                        // "myinfo_page" event follow on both branches, even when closing the page
                        // has cancelled the job meanwhile.
                        withContext(NonCancellable) {
                            delay(100)
                            LoginImpl.refreshUser()
                            LiveEventBus.get<String>("myinfo_page").post("")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or from the Main block ends up here. The retry
                // toast shows only while the fragment is resumed, which is a stricter check than
                // isAdded above.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    if (isResumed) {
                        ToastUtils.normal("上传失败，请稍后重试")
                    }
                }
            }
        }
    }

    /**
     * Cancelling here stops a request that is still in flight. super.onDestroy runs before it.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploadJob?.cancel()
    }
}
