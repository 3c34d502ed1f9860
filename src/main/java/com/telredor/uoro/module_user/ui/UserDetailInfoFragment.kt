/*
 * Shows and edits the account's caregivers and the details of the selected one. Two data binding
 * adapters render "label：value" text views, mapping 0, 1 and -1 to fixed text. The fragment reads
 * its route arguments in initView, then initObservable loads the list and wires the buttons. Add,
 * delete, rename and role changes each call the view model and then run findAllCaregiverList again
 * with a type tag. That method rebuilds a horizontal adapter, stores the list in the module
 * Constant and picks the selected caregiver from deviceToCaregiverId or curSelectedId. The
 * selected caregiver sets binding.user and decides which detail sections show, by sex, role and
 * source.
 */
package com.telredor.uoro.module_user.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.telredor.uoro.common_base.extend.changeColor
import com.telredor.uoro.module_user.entity.UserCaregiverVO
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.util.TextUtils
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.databinding.UserFragmentUserDetailBinding
import com.telredor.uoro.module_user.entity.UserCaregiverAO
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.teltarel.common.utils.ToastUtils
import com.teltarel.common.utils.log.LogUtils

private fun View.onClickItem(v: UserCaregiverVO) {
    Log.d("TAG", "onClickItem:" + v)
}

/**
 * The label is the view's current text up to the first full-width colon, or the whole text if it
 * has none. A null or blank value shows "label： -". An Int 0 shows one fixed word, a value equal
 * to 1 shows another, an Int -1 shows a dash, and any other value is shown as is. Example: text
 * "Age：", value 30 and suffix "y" give "Age：30y".
 */
@BindingAdapter(value = ["userInfoValue", "userInfoSuffix"], requireAll = false)
fun TextView.userInfoValue(value: Any?, suffix: String?) {
    val split: List<String> = this.text.split("：")
    var text = value
    if (value == null || value.toString().isBlank()) {
        this.text = "${split[0]}： -"
        return
    }

    // Parsed as (value is Int && value == 0) || value == 1, so the second test applies without the
    // Int check.
    if (value is Int && value == 0 || value == 1) {
        text = if (value == 0) "无" else "有"
    } else if (value is Int && value == -1) {
        text = "-"
    }

    val fullText = "${split[0]}：$text${suffix ?: ""}"
    // Passes the formatted value, a dark color and a start index one before the colon to
    // changeColor.
    this.text = fullText.changeColor(changeText = arrayOf("$text"), color = Color.parseColor("#1C2124") , startIndex = fullText.indexOf("：") - 1)
}

/**
 * Same layout as userInfoValue. Here 0, 1 and -1 are mapped in one branch, 0 and 1 to the two
 * fixed words and -1 to a dash, and other values pass through unchanged.
 */
@BindingAdapter(value = ["userInfoValue2", "userInfoSuffix"], requireAll = false)
fun TextView.userInfoValue2(value: Any?, suffix: String?) {
    val split: List<String> = this.text.split("：")
    var text = value
    if (value == null || value.toString().isBlank()) {
        this.text = "${split[0]}： -"
        return
    }

    text = if ((value is Int && value == 0) || value == 1 || value == -1) {
        if (value == 0) "无" else if (value == 1) "有" else "-"
    } else {
        value
    }
    val fullText = "${split[0]}：$text${suffix ?: ""}"

    this.text = fullText.changeColor(changeText = arrayOf("$text"), color = Color.parseColor("#1C2124"), startIndex = fullText.indexOf("：") - 1)

}

/**
 * Selection state lives in the fields below and in local variables captured by each adapter. The
 * caregiver list itself is shared through the module Constant.
 */
@BindRes
@Route(path = ARouterConstant.USER_DETAIL_INFO)
class UserDetailInfoFragment : BaseFragment(){
    /**
     * Supplies the list, add, update and delete calls. Each call returns LiveData that is observed
     * with this fragment as owner.
     */
    @BindViewModel
    lateinit var model: UserViewModel
    lateinit var binding: UserFragmentUserDetailBinding
    /**
     * id of the caregiver currently shown. updateRole, rename and delete all act on it.
     */
    var curCaregiverId : String =""
    lateinit var curCaregiverAo : UserCaregiverAO
    /**
     * Index used to pick the caregiver when no target id matched. -1 marks that a target id was
     * matched, so the index step is skipped.
     */
    var curSelectedId : Int =0
    /**
     * caregiverUserId to select on the next list load; blank means no target. It is cleared when a
     * row is tapped or once the matching row is highlighted.
     */
    var deviceToCaregiverId : String =""

    /**
     * 2 switches the page to the collapsed layout behind showAllInfoLayout and to the
     * faceInfoLayout0 group. Other values use the full layout.
     */
    var source : Int =1

    /**
     * Set only when entering with source 2. The first list result then forces the collapsed view
     * once and resets this flag.
     */
    var isFirstCaregiverEnter : Boolean =false

    override fun initLayoutResId(): Int {
        return R.layout.user_fragment_user_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = getBinding<UserFragmentUserDetailBinding>()!! as UserFragmentUserDetailBinding
        deviceToCaregiverId = arguments?.getString("caregiverUserId") ?:""
        // With arguments present, getInt returns 0 for a missing key, so the default 1 applies
        // only when there are no arguments at all.
        source = arguments?.getInt("source") ?:1
        if (arguments?.getInt("source") == 2){
            isFirstCaregiverEnter = true
        }

        // Tied to the fragment's lifecycle, so it is removed when the fragment is destroyed. An
        // empty result leaves the chest text unchanged.
        LiveEventBus.get<String>("update_chestmodeltype")
            .observe(this){
                Log.d(TAG, "胸型检测结束 it.toString():${it.toString()}")
                if (it != ""){
                    binding.tvEditChestMode.setText("我的胸型：${it}")
                }
            }

        // Reloads the list targeting Constant.myInfoSelectedCaregiverId. This Constant is the
        // common_base one, while the list is kept in the module's own Constant.
        LiveEventBus.get("myinfo_page", String::class.java).observe(this) {
            // 处理接收到的事件
            if(it!=null){

                deviceToCaregiverId = Constant.myInfoSelectedCaregiverId
                findAllCaregiverList()
            }

        }

    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SuspiciousIndentation")
    fun findAllCaregiverList(type:String =""){
        // Each call observes a fresh LiveData with the fragment as owner.
        model.findAllCaregiverList().observe(this!!) {
            Log.d(TAG, "findAllCaregiverList:${it}")
            // Kept globally so the add limit and the target search below read the latest list.
            com.telredor.uoro.module_user.Constant.userCaregiverVOList = it
            // After an add, the entry at index 1 becomes both the index fallback and the target.
            // The list must hold at least two entries here.
            if(type =="add"){
                curSelectedId = 1
                deviceToCaregiverId = it.get(1).caregiverUserId
            }
            // Highlight trackers for this adapter only. Each load starts with none, which lets the
            // first bound row take the default highlight.
            var selectItem: LinearLayout? = null
            var selecttvName: TextView? = null
            binding.caregiverList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            //获取数据
            binding.caregiverList.adapter =
                object : BaseQuickAdapter<UserCaregiverVO, BaseViewHolder>(R.layout.caregiver_item, it.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: UserCaregiverVO) {
                        //处理 item 布局的数据
                        val width = context.resources.displayMetrics.widthPixels / 3.5f
                        val layoutParams = ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                        holder.itemView.layoutParams = layoutParams
                        holder.getView<TextView>(R.id.tv_name).setText(TextUtils.getTextLength(item.name,5).toString())
                        // Roles 0, 2 and 3 each show exactly one of the three role labels. Role 1
                        // leaves the labels as they are.
                        if(item.caregiverRole ==0 ) {
                            holder.getView<TextView>(R.id.tv_role).visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.tv_role2).visibility = View.GONE
                            holder.getView<TextView>(R.id.tv_role3).visibility = View.GONE
                        }
                        else if(item.caregiverRole ==1 ){

                        }
                        else if(item.caregiverRole ==2){
                            holder.getView<TextView>(R.id.tv_role).visibility = View.GONE
                            holder.getView<TextView>(R.id.tv_role2).visibility =View.VISIBLE
                            holder.getView<TextView>(R.id.tv_role3).visibility = View.GONE
                        }
                        else if(item.caregiverRole ==3){
                            holder.getView<TextView>(R.id.tv_role).visibility = View.GONE
                            holder.getView<TextView>(R.id.tv_role2).visibility = View.GONE
                            holder.getView<TextView>(R.id.tv_role3).visibility =View.VISIBLE
                        }
                        // Tapping drops any pending target so later binds do not move the
                        // highlight. Tapping the caregiver already shown does nothing else.
                        holder.itemView.setOnClickListener {
                            deviceToCaregiverId = ""
                            if (curCaregiverId != item.id){
                                //判断颜色
                                curSelectedId = getItemPosition(item)
                                Log.d(TAG, "选中的护理人:${item.name}")
                                binding.user =item
                                binding.user!!.entertype =source
                                curCaregiverId = item.id
                                // memberId is stored in the common Constant and read back by the
                                // myinfo_page event handler.
                                Constant.myInfoSelectedCaregiverId =binding.user!!.memberId
                                // The previous row's background and bold name are cleared before
                                // this row takes the highlight.
                                if(selectItem != null) {
                                    selectItem?.setBackgroundColor(0xFFFFFF)
                                }
                                if(selecttvName != null) {
                                    selecttvName?.setTextColor(Color.parseColor("#9E9FA3"))
                                    selecttvName?.paint?.isFakeBoldText = false
                                }
                                selectItem = holder.getView<LinearLayout>(R.id.selectbg)
                                holder.getView<LinearLayout>(R.id.selectbg).setBackgroundResource(R.mipmap.selectcaregiver_bg)
                                selecttvName = holder.getView<TextView>(R.id.tv_name)
                                holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#066050"))
                                selecttvName?.paint?.isFakeBoldText = true

                                // Visibility depends on source and sex. With source 2, a sex 0
                                // caregiver gets the collapsed view with showAllInfoLayout and no
                                // delete button, and other caregivers get every section hidden.
                                // Otherwise sex 0 shows all four sections and other values hide
                                // them.
                                if(source ==2){
                                    if(binding.user !=null){
                                        if(binding.user!!.sex==0){
                                            binding.llCheckChest.visibility = View.GONE
                                            binding.tvEditChestMode.visibility = View.GONE
                                            binding.delpthDataLayout.visibility  =View.GONE
                                            binding.llDetailContent.visibility = View.GONE
                                            binding.showAllInfoLayout.visibility = View.VISIBLE
                                            binding.deleteCaregiver.visibility = View.GONE
                                        }else{
                                            binding.showAllInfoLayout.visibility = View.GONE
                                            binding.llCheckChest.visibility = View.GONE
                                            binding.tvEditChestMode.visibility = View.GONE
                                            binding.delpthDataLayout.visibility  =View.GONE
                                            binding.llDetailContent.visibility = View.GONE
                                        }
                                    }
                                }else{
                                    binding.showAllInfoLayout.visibility = View.GONE
                                    if(binding.user !=null){
                                        if(binding.user!!.sex==0){
                                            binding.llCheckChest.visibility = View.VISIBLE
                                            binding.tvEditChestMode.visibility = View.VISIBLE
                                            binding.delpthDataLayout.visibility  =View.VISIBLE
                                            binding.llDetailContent.visibility = View.VISIBLE
                                        }else{
                                            binding.llCheckChest.visibility = View.GONE
                                            binding.tvEditChestMode.visibility = View.GONE
                                            binding.delpthDataLayout.visibility  =View.GONE
                                            binding.llDetailContent.visibility = View.GONE
                                        }
                                    }
                                }

                                // Role 0 never gets a delete button. For other roles, source 2
                                // shows it only for sex 1, and other sources always show it.
                                if(item.caregiverRole ==0) {
                                    binding.deleteCaregiver.visibility = View.GONE
                                }
                                else{
                                    if(source ==2){
                                        if(binding.user!!.sex==1){
                                            binding.deleteCaregiver.visibility = View.VISIBLE
                                        }else{
                                            binding.deleteCaregiver.visibility = View.GONE
                                        }

                                    }else{
                                        binding.deleteCaregiver.visibility = View.VISIBLE
                                    }

                                    // Checking a radio fires the group's listener when the checked
                                    // button changes. That listener calls updateRole, which saves
                                    // the role and reloads the list.
                                    if( item.caregiverRole ==2) {
                                        binding.radioFamily.isChecked = true
                                        changeRoleButtonColor(1)
                                    }
                                    else if( item.caregiverRole ==3) {
                                        binding.radioFriend.isChecked = true
                                        changeRoleButtonColor(2)
                                    }
                                }

                            }

                        }
                            //判断颜色
                            if(!deviceToCaregiverId.equals("")){
                                selectItem?.setBackgroundColor(0xFFFFFF)
                                selecttvName?.setTextColor(Color.parseColor("#9E9FA3"))
                                selecttvName?.paint?.isFakeBoldText = false
                                // 目标护理人在列表中的位置，未找到时为 0
                                var tmpCount =0
                                for ((index, caregiver) in com.telredor.uoro.module_user.Constant.userCaregiverVOList.withIndex()) {
                                    if (caregiver.caregiverUserId == deviceToCaregiverId) {
                                        tmpCount = index
                                        if( caregiver.caregiverRole ==2) {
                                            binding.radioFamily.isChecked = true
                                            changeRoleButtonColor(1)
                                        }
                                        else if( caregiver.caregiverRole ==3) {
                                            binding.radioFriend.isChecked = true
                                            changeRoleButtonColor(2)
                                        }
                                        break
                                    }
                                }
                                // 可见项范围内
                                val startPosition = (binding.caregiverList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                val endPosition = (binding.caregiverList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                                if (tmpCount < startPosition || tmpCount > endPosition) {
                                    // 如果选中的ViewHolder不在可见项范围内，手动滚动RecyclerView到选中的ViewHolder
                                    recyclerView.smoothScrollToPosition(tmpCount) // position是选中的ViewHolder的位置
                                }

                                if(item.caregiverUserId == deviceToCaregiverId){
                                    selectItem = holder.getView<LinearLayout>(R.id.selectbg)
                                    holder.getView<LinearLayout>(R.id.selectbg).setBackgroundResource(R.mipmap.selectcaregiver_bg)
                                    selecttvName = holder.getView<TextView>(R.id.tv_name)
                                    holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#066050"))
                                    holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true

                                    deviceToCaregiverId = ""
                                } else{
                                    // Rows that do not match the target get the grey, non-bold
                                    // name.
                                    holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#9E9FA3"))
                                    holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = false
                                }
                            }

                        //判断默认的 姓名
                        if(selectItem == null && !type.equals("updatename")){
                            selectItem = holder.getView<LinearLayout>(R.id.selectbg)
                            holder.getView<LinearLayout>(R.id.selectbg).setBackgroundResource(R.mipmap.selectcaregiver_bg)
                            selecttvName = holder.getView<TextView>(R.id.tv_name)
                            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#066050"))
                            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
                        }

                    }
                }





            // A matching target sets binding.user directly and marks curSelectedId as -1, so the
            // index fallback below does not override it.
            for (caregiver in com.telredor.uoro.module_user.Constant.userCaregiverVOList) {
                if( deviceToCaregiverId!="" && caregiver.caregiverUserId == deviceToCaregiverId){
                    binding.user = caregiver
                    binding.user!!.entertype =source
                    curCaregiverId =caregiver.id
                    curSelectedId = -1
                    Constant.myInfoSelectedCaregiverId =binding.user!!.memberId
                    break
                }

            }
            // Without a matched target, the caregiver at curSelectedId is shown. The index must be
            // inside the list.
            if(curSelectedId != -1){
                binding.user =com.telredor.uoro.module_user.Constant.userCaregiverVOList[curSelectedId]
                binding.user!!.entertype =source
                curCaregiverId =binding.user!!.id
                Constant.myInfoSelectedCaregiverId=binding.user!!.memberId
                // Index 0 gets no delete button here. With source 2, its face info group and
                // detail sections are hidden, leaving only showAllInfoLayout for sex 0; other
                // sources show the sections for sex 0.
                if(curSelectedId==0){
                    //不能修改本人
                    if(source ==2){
                        binding.faceInfoLayout.visibility = View.GONE
                        binding.faceInfoContentLayout.visibility = View.GONE
                        binding.llCheckChest.visibility = View.GONE
                        binding.tvEditChestMode.visibility = View.GONE
                        binding.delpthDataLayout.visibility  =View.GONE
                        binding.llDetailContent.visibility = View.GONE

                        if(binding.user!!.sex ==0){
                            binding.showAllInfoLayout.visibility = View.VISIBLE
                        }
                    }
                    else{
                        if(binding.user!!.sex ==0){
                            binding.llCheckChest.visibility = View.VISIBLE
                            binding.tvEditChestMode.visibility = View.VISIBLE
                            binding.delpthDataLayout.visibility  =View.VISIBLE
                            binding.llDetailContent.visibility = View.VISIBLE
                        }
                    }

                    binding.deleteCaregiver.visibility =View.GONE
                }
            }
            // After an add, the delete button follows the selected caregiver's role. binding.user
            // must be set by this point.
            if(type=="add" && binding.user!!.caregiverRole !=0){
                binding.deleteCaregiver.visibility =View.VISIBLE
            }
            else if(type =="add" && binding.user!!.caregiverRole ==0){
                binding.deleteCaregiver.visibility =View.GONE
            }

            // A final pass over the selected caregiver decides the visible sections again from
            // sex, source and the current state of showAllInfoLayout. It overrides visibility set
            // earlier in this callback.
            if(binding.user !=null ){
                if(binding.user!!.sex==0){
                    if(source ==2){
                        // On the first result after entering with source 2, the collapsed view is
                        // forced once. Later loads keep whatever showAllInfoLayout currently
                        // shows.
                        if(isFirstCaregiverEnter) {
                            binding.showAllInfoLayout.visibility = View.VISIBLE
                            isFirstCaregiverEnter = false
                        }

                        if(binding.showAllInfoLayout.visibility == View.GONE){
                            binding.llCheckChest.visibility = View.VISIBLE
                            binding.tvEditChestMode.visibility = View.VISIBLE
                            binding.delpthDataLayout.visibility  =View.VISIBLE
                            binding.llDetailContent.visibility = View.VISIBLE
                            if(binding.user!!.caregiverRole !=0) {
                                binding.deleteCaregiver.visibility = View.VISIBLE
                            }
                        }else{
                            binding.llCheckChest.visibility = View.GONE
                            binding.tvEditChestMode.visibility = View.GONE
                            binding.delpthDataLayout.visibility  = View.GONE
                            binding.llDetailContent.visibility = View.GONE
                            binding.deleteCaregiver.visibility =View.GONE
                        }
                    }else{
                        binding.llCheckChest.visibility = View.VISIBLE
                        binding.tvEditChestMode.visibility = View.VISIBLE
                        binding.delpthDataLayout.visibility  = View.VISIBLE
                        binding.llDetailContent.visibility = View.VISIBLE
                        if(binding.user!!.caregiverRole !=0) {
                            binding.deleteCaregiver.visibility = View.VISIBLE
                        }
                    }
                }else{
                    binding.llCheckChest.visibility = View.GONE
                    binding.tvEditChestMode.visibility = View.GONE
                    binding.delpthDataLayout.visibility  =View.GONE
                    binding.llDetailContent.visibility = View.GONE
                    if(binding.user!!.caregiverRole !=0) {
                        binding.deleteCaregiver.visibility = View.VISIBLE
                    }
                    binding.showAllInfoLayout.visibility = View.GONE
                }
            }
        }


    }

    /**
     * Sends the new role type with the current name for curCaregiverId. It then reloads with the
     * same caregiver as target and the "updatename" tag, so the selection stays on that caregiver.
     */
    fun updateRole(type:Int){
        val ao = UserCaregiverAO(type, binding.user!!.name)
        model.updateUserCaregiver(ao, curCaregiverId).observe(this!!) {
            LogUtils.d("修改护理人角色结果:$it")

            deviceToCaregiverId = binding.user!!.caregiverUserId
            findAllCaregiverList("updatename")
        }
    }

    /**
     * The list load starts first, but binding.user is only set in its callback, so the checks
     * below are skipped when that callback has not run yet.
     */
    override fun initObservable() {
        super.initObservable()
        findAllCaregiverList()
        // Holds the last shown dialog. The click lambdas read it when clicked, after showDialog
        // has returned and the dialog was assigned.
        var dialogs: AlertDialog? = null

        if(source ==2){
            // Source 2 uses the faceInfoLayout0 group and hides faceInfoLayout; other sources do
            // the reverse.
            requireView().findViewById<LinearLayout>(R.id.faceInfoLayout0).visibility = View.VISIBLE
            binding.faceInfoContentLayout0.visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.faceInfoLayout).visibility = View.GONE
            binding.faceInfoContentLayout.visibility = View.GONE

            if(binding.user !=null ){
                if(binding.user!!.sex==0){
                    binding.showAllInfoLayout.visibility = View.VISIBLE
                }else{
                    binding.showAllInfoLayout.visibility = View.GONE
                }
            }
        }else{
            requireView().findViewById<LinearLayout>(R.id.faceInfoLayout0).visibility = View.GONE
            binding.faceInfoContentLayout0.visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.faceInfoLayout).visibility = View.VISIBLE
            binding.faceInfoContentLayout.visibility = View.VISIBLE
            if(binding.user !=null  && binding.user!!.sex==0){
                binding.llCheckChest.visibility = View.VISIBLE
                binding.tvEditChestMode.visibility = View.VISIBLE
            }
        }

        // Family maps to role 2 and any other checked button to role 3. changeRoleButtonColor uses
        // 1 and 2 for the same two choices.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (findViewById<RadioButton>(checkedId).id == binding.radioFamily.id) {
                Log.d(TAG,"radio_family click")
                changeRoleButtonColor(1)
                updateRole(2)
            } else {
                Log.d(TAG,"radio_friend click")
                changeRoleButtonColor(2)
                updateRole(3)
            }
        }

        //点击显示全部内容
        binding.showAllInfoLayout.setOnClickListener {
            // Expanding shows the four detail sections only for sex 0 and the delete button for
            // any role but 0, then hides the expand row itself.
            if(binding.user!!.sex==0){
                binding.delpthDataLayout.visibility  = View.VISIBLE
                binding.llDetailContent.visibility = View.VISIBLE
                binding.llCheckChest.visibility = View.VISIBLE
                binding.tvEditChestMode.visibility = View.VISIBLE
            }
            if(binding.user!!.caregiverRole !=0) {
                binding.deleteCaregiver.visibility = View.VISIBLE
            }
            binding.showAllInfoLayout.visibility = View.GONE
        }

        //添加护理人事件
        binding.addCareviger.setOnClickListener {
            // The limit counts every list entry, role 0 included, so five entries block adding.
            // The notice dialog has no cancel button, and confirm only dismisses it.
            if(com.telredor.uoro.module_user.Constant.userCaregiverVOList.size>=5){
                Log.d(TAG, "每个账号最多可添加5个护理人\n如需新增，请先删除其他护理人")
                dialogs = showDialogAdd("TextView", "每个账号最多可添加5个护理人\n如需新增，请先删除其他护理人",
                    { dialogs?.dismiss() },
                    {
                        dialogs?.dismiss()
                    },"提示", false)

            }else    {
                // New entries get role 2 and a name built from the current count, e.g. with 2
                // entries the suffix is "-2". The reload then selects index 1.
                val ao = UserCaregiverAO(2, "护理人-" + com.telredor.uoro.module_user.Constant.userCaregiverVOList.size)
                model.adduserCaregiver(ao).observe(this!!) {
                    Log.d(TAG, "adduserCaregiver:${it}")
                    LogUtils.d("添加护理人结果:$it")
                    findAllCaregiverList("add")
                }
            }
        }
        //删除被选中护理人事件
        binding.deleteCaregiver.setOnClickListener {
            // After confirmation, deletes curCaregiverId and resets curSelectedId to 0 so the
            // reload shows the first entry. The showAllInfoLayout step reads binding.user before
            // the reload callback replaces it.
            dialogs = showDialog("TextView", "确定要删除该人员吗？", { dialogs?.dismiss() },
                {
                    dialogs?.dismiss()
                    model.deleteUserCaregiver(curCaregiverId).observe(this!!) {
                        LogUtils.d("删除护理人结果:$it")
                        curSelectedId = 0
                        findAllCaregiverList()
                        if(source ==2 && binding.user !=null){
                            if(binding.user!!.sex==0){
                                binding.showAllInfoLayout.visibility = View.VISIBLE
                            }else{
                                binding.showAllInfoLayout.visibility = View.GONE
                            }
                        }
                    }
                },
                "提示")
        }

        //修改当前用姓名
        binding.userEditname.setOnClickListener {
            var url:String  = ""
            // The edit dialog is prefilled with the current name; an empty name leaves the input
            // blank.
            if(binding.user!!.name != "") {
                url = binding.user!!.name
            }
            dialogs = showDialog("EditText", url,
                { dialogs?.dismiss() },
                {
                    dialogs?.dismiss()
                    var tmpUrl = dialogs?.findViewById<TextView>(R.id.input_content)?.text.toString()
                    // Names must be non-empty and at most 5 characters, counted as String length.
                    // A failed check only shows a toast, because the dialog was already dismissed.
                    if(tmpUrl==""){
                        ToastUtils.normal("护理人姓名不能为空!")
                    }
                    else if(tmpUrl.length >5 ){
                        ToastUtils.normal("护理人姓名不能超过5位数!")
                    }
                    else{
                        // Keeps the current role and sends only the new name. It then reloads
                        // targeting the same caregiver and shows the new name at once.
                        val ao = UserCaregiverAO(binding.user!!.caregiverRole, tmpUrl)
                        model.updateUserCaregiver(ao, curCaregiverId).observe(this!!) {
                            LogUtils.d("修改护理人姓名结果:$it")
                            deviceToCaregiverId = binding.user!!.caregiverUserId
                            findAllCaregiverList("updatename")
                            binding.userName.text = tmpUrl
                        }

                    }
                },"修改姓名")
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivEditBasis.setOnClickListener {
            binding?.let {
                it.user?.let {
                    // The current caregiver's lastPeriod and birthDay go into the default MMKV
                    // store under these keys before the basis info page opens.
                    MMKV.defaultMMKV().encode("updateLastPeriod",it.lastPeriod)
                    MMKV.defaultMMKV().encode("updatebirthday",it.birthDay)
                }
            }
            var fragment: BaseFragment = ARouter.getInstance().build("/login/BasisUserInfo").navigation() as BaseFragment
            // Puts update = true into the Bundle from initArguments() before starting the routed
            // fragment.
            initArguments()?.putBoolean("update",true)
            startFragment(fragment)
        }

        binding.ivEditDeep.setOnClickListener {
            var fragment = ARouter.getInstance().build("/other/HomeDeepDataFragment").navigation()
            initArguments()?.putBoolean("update",true)
            startFragment(fragment as BaseFragment)
        }

        binding.ivEditChestMode.setOnClickListener {
            // The chest result comes back through the update_chestmodeltype event observed in
            // initView.
            var fragment: IFragment = ARouter.getInstance().build("/home/pleural").navigation() as IFragment
            startFragment(fragment)
        }
        binding.ivEditFace.setOnClickListener {
            updateFaceData()
        }

        binding.ivEditFace0.setOnClickListener {
            updateFaceData()
        }
    }

    /**
     * 1 highlights the family radio and greys the friend radio, 2 does the reverse, and any other
     * value changes nothing.
     */
    fun changeRoleButtonColor(role : Int){
        when(role){
            1->{
                requireView().findViewById<RadioButton>(R.id.radio_family).setTextColor(Color.parseColor("#066050"))
                requireView().findViewById<RadioButton>(R.id.radio_family).setButtonTintList(ColorStateList.valueOf(Color.parseColor("#066050")))
                requireView().findViewById<RadioButton>(R.id.radio_friend).setTextColor(Color.parseColor("#666666"))
                requireView().findViewById<RadioButton>(R.id.radio_friend).setButtonTintList(ColorStateList.valueOf(Color.parseColor("#A9A9A9")))
            }
            2->{
                requireView().findViewById<RadioButton>(R.id.radio_friend).setTextColor(Color.parseColor("#066050"))
                requireView().findViewById<RadioButton>(R.id.radio_friend).setButtonTintList(ColorStateList.valueOf(Color.parseColor("#066050")))
                requireView().findViewById<RadioButton>(R.id.radio_family).setTextColor(Color.parseColor("#666666"))
                requireView().findViewById<RadioButton>(R.id.radio_family).setButtonTintList(ColorStateList.valueOf(Color.parseColor("#A9A9A9")))
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun updateFaceData() {
        var fragment = ARouter.getInstance().build("/other/HomeEfaceDataFragment").navigation()
        initArguments()?.run {
            putBoolean("update",true)
            putString("caregiverUserId",binding.user!!.caregiverUserId)

            putInt("changeCities", binding.user!!.changeCities)
            putInt("falseTeeth", binding.user!!.falseTeeth)
            putInt("foodPreference", binding.user!!.foodPreference)
            putInt("foodType", binding.user!!.foodType)
            putInt("hyaluronic", binding.user!!.hyaluronic)
            putInt("migraine", binding.user!!.migraine)
            putInt("oftenStayUpLate", binding.user!!.oftenStayUpLate)
            putInt("prosthesis", binding.user!!.prosthesis)
            putInt("useFacialMask", binding.user!!.useFacialMask)
            putInt("useLightInjection", binding.user!!.useLightInjection)
            putInt("wrinkleRemovingNeedle", binding.user!!.wrinkleRemovingNeedle)
        }
        startFragment(fragment as BaseFragment)
    }

    /**
     * Builds a non-cancelable dialog from userinfo_dialog with a transparent background and 0.5
     * dim. When an activity display is available, the width is 80% of the display width, e.g. 1080
     * px gives 864. type "EditText" shows input_content, "TextView" shows tv_content, and any
     * other value leaves the layout as it is.
     */
    private fun showDialog(
        type: String,
        content: CharSequence,
        disagreeListener: View.OnClickListener,
        agreeListener: View.OnClickListener,
        title: CharSequence ?= null,
        isShowCloseBtn: Boolean = true
    ): AlertDialog {
        val dialog = AlertDialog.Builder(requireContext()).setView(R.layout.userinfo_dialog).setCancelable(false).show()
        var window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable());
        window?.setDimAmount(0.5f)

        val lp: WindowManager.LayoutParams? = window?.getAttributes()

        var activity = ReflectionUtils.getActivity()
        var defaultDisplay = activity?.windowManager?.defaultDisplay
        defaultDisplay?.let {
            lp?.width = (it.width * 0.8).toInt()
            lp?.gravity = Gravity.CENTER_VERTICAL
        }

        window?.setAttributes(lp)

        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView?>(R.id.tv_title)?.run {
            title?.let {
                setText(it)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Non-empty content goes into both the text view and the input view, so the same call
        // works for either type.
        if(content!="") {
            dialog.findViewById<TextView?>(R.id.tv_content)?.run {
                text = content
                movementMethod = LinkMovementMethod.getInstance()
            }
            dialog.findViewById<TextView?>(R.id.input_content)?.run {
                text = content
                movementMethod = LinkMovementMethod.getInstance()
            }
        }


        // When isShowCloseBtn is false, the cancel view is hidden and disagreeListener is not
        // attached.
        if (isShowCloseBtn) {
            dialog.findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView?>(R.id.tv_cancel)?.setOnClickListener(disagreeListener)
        } else {
            (dialog.findViewById<View>(R.id.tv_cancel) as TextView).visibility = View.GONE
        }
        dialog.findViewById<TextView?>(R.id.tv_confirm)?.setOnClickListener(agreeListener)

        if(type=="EditText"){
            dialog.findViewById<TextView?>(R.id.input_content)?.run {
                visibility = View.VISIBLE
            }
            dialog.findViewById<TextView?>(R.id.tv_content)?.run {
                visibility = View.GONE
            }
        }
        else if(type=="TextView"){
            dialog.findViewById<TextView?>(R.id.input_content)?.run {
                visibility = View.GONE
            }
            dialog.findViewById<TextView?>(R.id.tv_content)?.run {
                visibility = View.VISIBLE
            }
        }

        return dialog
    }

    /**
     * Same window setup as showDialog, but built from userinfo_dialog2, always in text mode and
     * with only the confirm view wired.
     */
    private fun showDialogAdd(
        type: String,
        content: CharSequence,
        disagreeListener: View.OnClickListener,
        agreeListener: View.OnClickListener,
        title: CharSequence ?= null,
        isShowCloseBtn: Boolean = true
    ): AlertDialog {
        val dialog = AlertDialog.Builder(requireContext()).setView(R.layout.userinfo_dialog2).setCancelable(false).show()
        var window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable());
        window?.setDimAmount(0.5f)

        val lp: WindowManager.LayoutParams? = window?.getAttributes()

        var activity = ReflectionUtils.getActivity()
        var defaultDisplay = activity?.windowManager?.defaultDisplay
        defaultDisplay?.let {
            lp?.width = (it.width * 0.8).toInt()
            lp?.gravity = Gravity.CENTER_VERTICAL
        }

        window?.setAttributes(lp)

        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView?>(R.id.input_content)?.run {
            visibility = View.GONE
        }
        dialog.findViewById<TextView?>(R.id.tv_content)?.run {
            visibility = View.VISIBLE
        }


        dialog.findViewById<TextView?>(R.id.tv_title)?.run {
            title?.let {
                setText(it)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        if(content!="") {
            dialog.findViewById<TextView?>(R.id.tv_content)?.run {
                text = content
                movementMethod = LinkMovementMethod.getInstance()
            }
            dialog.findViewById<TextView?>(R.id.input_content)?.run {
                text = content
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        dialog.findViewById<TextView?>(R.id.tv_confirm)?.setOnClickListener(agreeListener)
        return dialog
    }
}
