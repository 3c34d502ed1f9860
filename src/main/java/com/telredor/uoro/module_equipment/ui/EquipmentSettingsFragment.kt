/*
 * Shows a settings screen as a RecyclerView: a header reports the current Bluetooth device and
 * offers restart, time sync and three switches, and below it comes one row per saved device with
 * delete and alias-edit dialogs. initView attaches the lazily built header and the adapter, draws
 * the header once, and for a logged-in user replaces the rows with each list that findAllDevices
 * emits. Header content is read from the static BluetoothManage and BaseCommand objects, and
 * refreshHeader redraws it on each connect, fail and disconnect callback. Switch states and
 * aliases go to the default MMKV store, and deletes and alias changes go to the activity-scoped
 * EquipmentViewModel.
 */
package com.telredor.uoro.module_equipment.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.MiniV2Command
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceSetting
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.KeyboardUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.EquipmentDatabase
import com.teltarel.common.toast
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentSettingsBinding

@Route(path = ARouterConstant.DEVICE_SETTINGS)
class EquipmentSettingsFragment : BaseFragment(), IEquipmentInfo {

    /**
     * Bound with isActivity = true, so this view model is shared with the host activity rather
     * than owned by this fragment.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Holds the open delete dialog so a second tap on a delete button does not stack another
     * dialog on top.
     */
    var deleteDialog: Dialog? = null

    /**
     * Reassigned on every row bind, so it ends up pointing at the alias view of whichever row was
     * bound last.
     */
    var equipment_alias: TextView? = null

    /**
     * Same role as deleteDialog, for the alias-edit dialog.
     */
    var updateAliasDialog: Dialog? = null

    /**
     * Binds to mRootView on first use, so it must not be touched before the root view exists; the
     * !! throws otherwise. initView is its first user.
     */
    private val binding by lazy { EquipmentFragmentSettingsBinding.bind(mRootView!!) }

    /**
     * The three switch handlers persist their state under the keys that headerView reads back when
     * it builds the switches.
     */
    private fun onUseEnableTimeoutChecked(buttonView: CompoundButton, isChecked: Boolean) {
        MMKV.defaultMMKV().encode("use_enable_timeout", isChecked)
    }

    private fun onDeviceFlashChecked(buttonView: CompoundButton, isChecked: Boolean) {
        MMKV.defaultMMKV().encode("device_flash", isChecked)
    }

    private fun onDeviceNewUiChecked(buttonView: CompoundButton, isChecked: Boolean) {
        MMKV.defaultMMKV().encode("device_new_ui", isChecked)
    }

    /**
     * Built once, on first access from initView, and then reused by refreshHeader. Restart and
     * time sync are hidden when a V3 or MiniV2 command set is active and the connection LiveData
     * reads true.
     */
    val headerView by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.equipment_settings_header, null, false)
        if (BluetoothManage.isConnect().value == true &&
            (BaseCommand.command is V3Command|| BaseCommand.command is MiniV2Command)) {
            view.findViewById<BLTextView>(R.id.tv_restart).visibility =
                View.GONE
            view.findViewById<BLTextView>(R.id.tv_sync_time).visibility =
                View.GONE
        }
        view.findViewById<BLTextView>(R.id.tv_restart).text = "重启${BaseCommand.deviceModelName}"
        view.findViewById<BLTextView>(R.id.tv_restart).setWrapOnClickListener {
            // Reads the stored device data synchronously on the click thread. A restart is refused
            // only when connected and countdownFlag is above zero; for example, a flag of 0 lets
            // the command through, and when not connected it is always sent.
            val data = EquipmentDatabase.getInstance().deviceDataDao().getDeviceData()
            if (BaseCommand.STATUS == ConnectionStatus.CONNECTED) {
                if (data != null && data.countdownFlag > 0) {
                    toast(getString(R.string.equipment_not_operating))
                    return@setWrapOnClickListener
                }
            }
            toast("${BaseCommand.deviceModelName}正在重新启动，请稍候！")
            WatchCommand.sendDev(0x03)
        }
        view.findViewById<BLTextView>(R.id.tv_sync_time).setWrapOnClickListener {
            toast("${BaseCommand.deviceModelName}正在同步手机时间！")
            WatchCommand.sendDev(0x01)
            // After the sync command, the time row shows the phone's current time formatted, not a
            // time read back from the device.
            view.findViewById<TextView>(R.id.tv_robot_time_title).text =
                System.currentTimeMillis().formatDate()
        }
        // The flash row and the timeout row are hidden, yet the switches inside them are still
        // initialised and wired below.
        view.findViewById<LinearLayout>(R.id.ll_device_flash).visibility =
            View.GONE
        view.findViewById<ConstraintLayout>(R.id.fl_debug_timeout).visibility = View.GONE;
        // Defaults are true for the timeout switch and false for the other two when MMKV holds no
        // value yet.
        view.findViewById<CompoundButton>(R.id.switch_enable_timeout).apply { isChecked = MMKV.defaultMMKV().decodeBool("use_enable_timeout", true); setOnCheckedChangeListener(::onUseEnableTimeoutChecked) }
        view.findViewById<CompoundButton>(R.id.switch_enable_device_flash).apply { isChecked = MMKV.defaultMMKV().decodeBool("device_flash", false); setOnCheckedChangeListener(::onDeviceFlashChecked) }
        view.findViewById<CompoundButton>(R.id.switch_enable_new_ui).apply { isChecked = MMKV.defaultMMKV().decodeBool("device_new_ui", false); setOnCheckedChangeListener(::onDeviceNewUiChecked) }
        view
    }

    /**
     * A lazily created popup holding an alias EditText and a save button; it is created on first
     * access.
     */
    val popWindow by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.equipment_pop_edit_ailas, null, false)
        view?.findViewById<EditText>(R.id.et_name)?.addTextChangedListener(object :
            TextWatcher {
            // Rather than using s, the views are looked up again on each change. Empty text
            // disables save and gives it one fill; any text enables it with the other fill, both
            // with 8dp corners.
            override fun afterTextChanged(s: Editable?) {
                val et_name = view.findViewById<EditText>(R.id.et_name)
                val tv_save = view.findViewById<BLTextView>(R.id.tv_save)
                tv_save?.run {
                    if (et_name.text == null || et_name.text.isEmpty()) {
                        isEnabled = false
                        background = GradientDrawable().apply {
                            cornerRadius = 8f.dp
                            setColor(Color.parseColor("#9E9FA3"))
                        }
                    } else {
                        isEnabled = true
                        background = GradientDrawable().apply {
                            cornerRadius = 8f.dp
                            setColor(Color.parseColor("#077F6A"))
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Focusable so the EditText can take keyboard input; outside touches may dismiss it, and
        // dismissing clears the text and hides the keyboard so the next opening starts empty.
        PopupWindow(view, 123.dp, 24.dp).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isFocusable = true
            setOnDismissListener {
                val editName = contentView.findViewById<EditText>(R.id.et_name)
                editName?.run {
                    clearFocus()
                    text.clear()
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    // 设置的adapter
    val adapter: BaseAdapter<DeviceSetting> by lazy { object : BaseAdapter<DeviceSetting>(R.layout.equipment_settings_item){
        /**
         * Holder and data are nullable, so every lookup and field read here is null-safe; a
         * missing view simply skips that assignment.
         */
        override fun bind(holder: BaseViewHolder?, data: DeviceSetting?, position: Int) {
            holder?.itemView?.let {
                // 设备版本名称
                ((it.findViewById(R.id.tv_device_version_name)) as TextView?)?.text = if(data?.deviceModel.isNullOrBlank()) "未知设备" else data?.deviceModel
                // 设备名称
                ((it.findViewById(R.id.tv_name)) as TextView?)?.text = data?.deviceName
                // mac地址
                ((it.findViewById(R.id.tv_mac)) as TextView?)?.text = data?.macAddr
                // 删除
                ((it.findViewById(R.id.tv_equipment_settings_delete)) as TextView?)?.setOnClickListener {
                    deleteDialog?.dismiss()
                    // Reuses a dialog still held in the field. Otherwise it builds one whose text
                    // and buttons capture this row's data; its position is read on confirming. The dismiss listener
                    // clears the field so a later click builds a fresh dialog for whichever row
                    // was tapped.
                    deleteDialog = deleteDialog ?: showAlertDialog(R.layout.equipment_dialog_device_delete).apply {
                        // The alias part shows the row's name, or its MAC address when the name is
                        // blank.
                        findViewById<TextView>(R.id.tv_equipment_dialog_device_delete_content).text = "确定删除" + data?.deviceName + "吗？别名为" + (if(data?.name.isNullOrBlank()) data?.macAddr else data?.name)
                        setOnDismissListener {
                            deleteDialog = null
                        }
                        findViewById<TextView>(R.id.tv_equipment_dialog_device_delete_cancel).setOnClickListener {
                            dismiss()
                        }
                        findViewById<TextView>(R.id.tv_equipment_dialog_device_delete_determine).setOnClickListener {
                            dismiss()
                            val position = holder!!.bindingAdapterPosition // rows below a removed one move up
                            // Adapter position 0 is the header, so data index is position minus
                            // one. Tapping the third device row gives position 3, removes data
                            // index 2, and needs data.size of at least 3; the header itself
                            // (position 0) or a stale position is ignored.
                            if (position > 0 && adapter.data.size >= position) {
                                adapter.data.removeAt(position - 1)
                                adapter.notifyItemRemoved(position)
                                // The row leaves the list at once, before the view model's delete
                                // runs.
                                mViewModel.deleteDevice(data?.id)
                            }
                        }
                    }
                    // Touches outside the dialog do not close it; the cancel and confirm buttons
                    // do.
                    deleteDialog?.setCanceledOnTouchOutside(false)
                }
                equipment_alias = it.findViewById(R.id.tv_alias)
                //备注别名
                ((it.findViewById(R.id.tv_alias)) as TextView?)?.run {
                    // The view's original text colors are cached in its tag on first bind, so a
                    // recycled row can go back to them after showing a highlighted MAC address.
                    if (tag == null) tag = textColors
                    if (data?.name.isNullOrBlank()) {
                        text = data?.macAddr
                        setTextColor(Color.parseColor("#077F6A"))
                    } else {
                        text = data?.name
                        setTextColor(tag as ColorStateList)
                    }

                    // 编辑别名
                    ((it.findViewById(R.id.tv_equipment_settings_update)) as TextView?)?.setOnClickListener {
                        updateAliasDialog?.dismiss()
                        // Uses the same reuse and clear-on-dismiss pattern as the delete dialog;
                        // this dialog captures this row's alias view and data.
                        updateAliasDialog = updateAliasDialog ?: showAlertDialog(R.layout.equipment_dialog_device_update_alias).apply {
                            val et_name = findViewById<EditText>(R.id.et_name)
                            // Prefills with the current alias, or the MAC address when there is
                            // none, and focuses the field.
                            findViewById<TextView>(R.id.et_name).text = (if(data?.name.isNullOrBlank()) data?.macAddr else data?.name).toString()
                            findViewById<TextView>(R.id.et_name).requestFocus()
                            setOnDismissListener {
                                updateAliasDialog = null
                            }
                            findViewById<TextView>(R.id.tv_equipment_dialog_device_delete_cancel).setOnClickListener {
                                KeyboardUtils.hideSoftInput(it)
                                dismiss()
                            }
                            findViewById<TextView>(R.id.tv_equipment_dialog_device_delete_determine).setOnClickListener {
                                // A blank entry saves nothing, but the field is still cleared and
                                // the dialog still closes. A valid alias is written to MMKV keyed
                                // by "alias" plus the MAC, sent to the view model, and shown in
                                // the row's alias view.
                                if(!et_name.text.isNullOrBlank()){
                                    MMKV.defaultMMKV().putString("alias" + data?.macAddr,et_name.text.toString())
                                    mViewModel.updateEquipmentAlias(data?.id, et_name.text.toString())
                                    this@run.text = et_name.text
                                }
                                et_name.clearFocus()
                                et_name.text.clear()
                                KeyboardUtils.hideSoftInput(it)
                                dismiss()
                            }
                        }
                        updateAliasDialog?.setCanceledOnTouchOutside(false)
                    }
                }
            }
        }
    } }

    override fun initLayoutResId(): Int {
        return R.layout.equipment_fragment_settings
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The header must be added before the adapter is attached and before refreshHeader runs,
        // since refreshHeader edits the header's views.
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter.addHeaderView(headerView)
        binding.mRecyclerView.adapter = adapter
        refreshHeader()

        if (LoginImpl.isLogin()) {
            // Observed with this fragment as lifecycle owner; each non-null emission clears the
            // rows and adds the new list, and a null emission is ignored. When not logged in only
            // the header is shown.
            mViewModel.findAllDevices().observe(this) {
                if(null != it){
                    adapter.data.clear()
                    adapter.addDataItem(it)
                }
            }
        }

        // Hides the soft keyboard before finishing so it does not stay up over the previous
        // screen.
        binding.ivBack.setOnClickListener { KeyboardUtils.hideSoftInput(it); finish() }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshHeader() {
        // Any exception while drawing the header is printed, and the rest of the header update is
        // skipped.
        try {
            if (BluetoothManage.bleDevice != null) {
                if (BaseCommand.deviceInfo != null) {
                    // An empty picture list yields a null cover.
                    val cover = BaseCommand.deviceInfo?.devicePicVOList?.firstOrNull()?.devicePic?.replaceFirst("https", "http")
                    if (!cover.isNullOrEmpty()) {
                        headerView.findViewById<RoundedImageView>(R.id.iv_cover).load(cover)
                    } else {
                        headerView.findViewById<RoundedImageView>(R.id.iv_cover).setImageResource(R.mipmap.equipment_settings_not_connect)
                    }
                } else {
                    headerView.findViewById<RoundedImageView>(R.id.iv_cover).setImageResource(R.mipmap.equipment_settings_not_connect)
                }
            } else {
                headerView.findViewById<RoundedImageView>(R.id.iv_cover).load(if (BluetoothManage.bleDevice != null) if (BaseCommand.command is WatchCommand) R.mipmap.equipment_settings_connected else if (BaseCommand.command is V3Command) R.mipmap.equipment_settings_connected_mini else  R.mipmap.equipment_settings_connected_mini_v2 else R.mipmap.equipment_settings_not_connect)
            }
            // Shows the connected MAC address, or a not-connected label when there is no device.
            headerView.findViewById<TextView>(R.id.tv_robot_title).text =
                if (BluetoothManage.bleDevice != null) BluetoothManage.mac else "未连接机器人"
            headerView.findViewById<TextView>(R.id.tv_robot_time_title).text =
                if (BluetoothManage.bleDevice != null) BluetoothManage.bleDevice?.timestampNanos?.toString() else "未连接机器人"
            // Time sync is offered only while a device is present; the check below can hide it
            // again.
            headerView.findViewById<BLTextView>(R.id.tv_sync_time).visibility =
                if (BluetoothManage.bleDevice != null) View.VISIBLE else View.GONE
            // Overwrites the value just set above with the phone's current time formatted.
            headerView.findViewById<TextView>(R.id.tv_robot_time_title).text =
                (if (BluetoothManage.bleDevice != null) System.currentTimeMillis()
                    .formatDate() else "未连接机器人")
            // Repeats the check made when the header was built, so a later connection to a V3 or
            // MiniV2 device hides restart and sync too.
            if (BluetoothManage.isConnect().value == true &&
                (BaseCommand.command is V3Command||BaseCommand.command is MiniV2Command)) {
                headerView.findViewById<BLTextView>(R.id.tv_restart).visibility =
                    View.GONE
                headerView.findViewById<BLTextView>(R.id.tv_sync_time).visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initObservable() {
        super.initObservable()
        // Passes this fragment, as IEquipmentInfo, to observerEquipment; the connection callbacks
        // below each redraw the header.
        observerEquipment(this)
    }

    /**
     * Each of the three connection callbacks calls the base implementation, then refreshHeader, so
     * the header follows the connection state.
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        refreshHeader()
    }

    override fun onConnectFail() {
        super.onConnectFail()
        refreshHeader()
    }

    override fun onDisconnect() {
        super.onDisconnect()
        refreshHeader()
    }

}
