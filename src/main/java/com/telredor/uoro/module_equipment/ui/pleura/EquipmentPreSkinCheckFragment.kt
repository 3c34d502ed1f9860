/*
 * Runs a skin-measurement step. The start button first checks a use-time lock, shows a one-time
 * prompt on first use, then asks the connected device for a skin reading. The reading comes back
 * through an observed command result into endCheckSkin. That method either opens a failure dialog
 * with a retry, or stores a SkinRecord through DeviceViewModel and shows a short success dialog.
 * Closing that dialog marks step 0 in the activity's WorkProgressView and fires the next button,
 * which posts ChestPage.FILM on the CURRENT_DEVICE_CHEST bus channel. The checkSkining flag is
 * shared state that blocks overlapping checks; it is cleared when a result arrives and in onPause.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.UserConfig
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.changeColor
import com.telredor.uoro.common_base.extend.duration
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.telredor.uoro.module_equipment.databinding.EquipmentPreSkinCheckFragmentBinding
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.widget.WorkProgressView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.config.BaseConfig

//护理后检测
class EquipmentPreSkinCheckFragment : BaseFragment() {

    /**
     * Shared with the host activity; only user.nickName is read here, for the first-use prompt.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Scoped to the activity, so the disconnect, check start/end and use-time state seen here are
     * the same ones the activity's other screens use.
     */
    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    /**
     * Bound lazily from mRootView, so it must not be read before the base class has inflated the
     * layout.
     */
    val binding by lazy { EquipmentPreSkinCheckFragmentBinding.bind(mRootView!!) }

    /**
     * True while a measurement is in flight; startCheckSkin ignores taps while it is set or while
     * no device is connected.
     */
    var checkSkining = false
    /**
     * Looked up in the host activity rather than in this fragment's layout, so the activity must
     * contain work_progress before a successful check's dialog is closed.
     */
    val progress: WorkProgressView by lazy {
        requireActivity().findViewById<WorkProgressView>(R.id.work_progress)
    }

    /**
     * layout
     */
    override fun initLayoutResId(): Int = R.layout.equipment_pre_skin_check_fragment

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTips.text = Html.fromHtml(getString(R.string.equipment_guide_1))
        binding.tvDisconnect.setOnClickListener {
            // The flag is set before disconnecting, so code that reads it can tell this disconnect
            // was asked for by the user.
            BluetoothManage.ACTIVE_DISCONNECTION = true
            mDeviceViewModel.disconnect()
            BluetoothManage.disConnect()
        }
        // The prompt flag is written before the dialog shows, so the prompt appears once even if
        // the user never confirms; later taps go straight to startCheckSkin.
        binding.tvStartCheck.setWrapOnClickListener {
            if (checkUseTimeOut()) return@setWrapOnClickListener
            if (!BaseConfig.kv.decodeBool("DEVICE_USE_POP_UP_PROMPT")) {
                BaseConfig.kv.encode("DEVICE_USE_POP_UP_PROMPT", true)
                val dialog = showAlertDialog(R.layout.equipment_dialog_device_start_check, canceledOnTouchOutside = false)
                dialog.findViewById<TextView>(R.id.tv_start_title).text =
                    Html.fromHtml(getString(R.string.equipment_device_check_start, mViewModel.user.nickName))
                val tvConfirm = dialog.findViewById<BLTextView>(R.id.tv_confirm)
                tvConfirm.setWrapOnClickListener {
                    startCheckSkin()
                    dialog.dismiss()
                }
            } else {
                startCheckSkin()
            }
        }

        // Also fired from code after a successful check, so the use-time check runs again before
        // moving on.
        binding.tvNext.setWrapOnClickListener {
            if (checkUseTimeOut()) return@setWrapOnClickListener
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.FILM)
        }

    }

    private fun startCheckSkin() {
        if (!checkSkining && BluetoothManage.bleDevice != null) {
            checkSkining = true
            binding.ivLoading.visibility = View.VISIBLE
            binding.ivLoading.startAnimation(
                AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.anim_ratate)
            )
            mDeviceViewModel.onCheckSkinStart(2)
            binding.tvNext.isEnabled = false
            // The result is read as three values in the order moisture, oil, elasticity. The next
            // button stays disabled until a result arrives, and observing with this fragment as
            // owner ties delivery to its lifecycle.
            WatchCommand.sendSkinJC(true).observe(this) {
                endCheckSkin(it[0], it[1], it[2])
                binding.tvNext.isEnabled = true
            }
        }
    }

    /**
     * Clearing the flag here means a check still pending when the fragment paused does not block a
     * new one after it resumes.
     */
    override fun onPause() {
        super.onPause()
        checkSkining = false
    }

    /**
     * Any of the three values equal to -1 counts as a failed reading. Otherwise the floats are cut
     * to whole numbers by toInt for the stored record, for example 45.8 becomes 45.
     */
    private fun endCheckSkin(moisture: Float, oil: Float, elasticity: Float) {
        val previousSkinElectricity = MMKV.defaultMMKV().decodeFloat("skinvalue")
        LogUtils.d("护理前 结束皮肤检测：电压值：${previousSkinElectricity} moisture:$moisture  oil:$oil    elasticity:$elasticity");
        checkSkining = false
        binding.ivLoading.clearAnimation()
        binding.ivLoading.visibility = View.GONE
        if (moisture == -1f || oil == -1f || elasticity == -1f) {
            //检测失败
            val dialog = showAlertDialog(R.layout.equipment_dialog_check_fail)
            // The failure text names BaseCommand.deviceModelName and the service contact from
            // resources; the confirm button below dismisses and retries through startCheckSkin.
            dialog.findViewById<TextView>(R.id.tv_body_skin_check_fail)
                .text =
                "1.使用" + BaseCommand.deviceModelName + "侧边探针进行检测，并跟胸部皮肤保持接触5秒；" + " \n" + "2." + BaseCommand.deviceModelName + "可能电量过低；\n3.如果依旧无法检测，请联系微信客服 ${getString(R.string.service_wechat)}；"
            val tvCancel = dialog.findViewById<BLTextView>(R.id.tv_cancel)
            tvCancel.setWrapOnClickListener {
                dialog.dismiss()
            }
            val tvConfirm = dialog.findViewById<BLTextView>(R.id.tv_confirm)
            tvConfirm.setWrapOnClickListener {
                dialog.dismiss()
                startCheckSkin()
            }
            val ivClose = dialog.findViewById<BLImageView>(R.id.biv_close)
            ivClose.setWrapOnClickListener {
                dialog.dismiss()
            }
        } else {
            val dialog = showAlertDialog(R.layout.equipment_dialog_check_skin_succes_tips, dimAmount = 0f)
            dialog.findViewById<View>(R.id.root).setWrapOnClickListener {
                dialog.dismiss()
            }
            // Runs however the dialog closes, by tap or by the timer below, so step 0 is added and
            // the next step is requested in both cases.
            dialog.setOnDismissListener {
                progress.selectIndex.add(0)
                binding.tvNext.callOnClick()
            }
            // Kept in a field so the delayed task below can close it.
            checkSuccessDialog = dialog
            mDeviceViewModel.onCheckSkinEnd(
                SkinRecord(
                    id = System.currentTimeMillis(),
                    useId = mDeviceViewModel.useRecordBean.id,
                    createTime = System.currentTimeMillis().formatDate(),
                    type = 1,
                    elasticity = elasticity.toInt(),
                    moisture = moisture.toInt(),
                    oil = oil.toInt(),
                )
            )
            // After 1500 ms the success dialog closes itself if the user has not tapped it.
            mRootView.postDelayed({
                checkSuccessDialog?.dismiss()
            }, 1500L)
        }
    }

    var checkSuccessDialog: Dialog? = null

    /**
     * Returns true after showing a lock dialog when the view model reports that use is not allowed
     * yet, and callers then stop. Otherwise it returns false with no UI.
     */
    private fun checkUseTimeOut(): Boolean {
        if (!mDeviceViewModel.checkUseTimeOut()) {
            val dialog = showAlertDialog(R.layout.equipment_dialog_chest_complete_worker)
            val userConfig = MMKV.defaultMMKV().decodeParcelable("config", UserConfig::class.java)
            // The configured duration is divided by 60 for display: 1800 gives 30, and with no
            // stored config the default of 1440 gives 24.
            val maxUseDuration = (userConfig?.maxUseDuration ?: 60 * 24) / 60
            val maxUseDurationStr = "连续护理${maxUseDuration}分钟"
            val title =
                "由于您之前$maxUseDurationStr、已达到单次使用最大时长，请休息一会再使用哦！"
            // The remaining lock time is the stored use_enable_date minus now. When that key is
            // missing, the default makes it equal lockedDuration, or 0 with no config; the result
            // is then formatted with the minutes/seconds pattern.
            val useTimeOutTime =
                MMKV.defaultMMKV().decodeLong("use_enable_date", System.currentTimeMillis() + (userConfig?.lockedDuration ?: 0)) - System.currentTimeMillis()
            val durationStr = useTimeOutTime.duration("mm分ss秒后")
            val subTitle = "(你将在${durationStr}可以再次使用)"
            dialog.findViewById<TextView>(R.id.tv_title)?.text =
                title.changeColor(maxUseDurationStr)
            dialog.findViewById<TextView>(R.id.tv_sub_title)?.text =
                subTitle.changeColor(durationStr)
            // Only the close button is shown; the layout's cancel and confirm buttons are hidden
            // for this message.
            dialog.findViewById<BLTextView>(R.id.tv_close).visibility = View.VISIBLE
            dialog.findViewById<BLTextView>(R.id.tv_cancel_complete).visibility = View.GONE
            dialog.findViewById<BLTextView>(R.id.tv_confirm_complete).visibility = View.GONE
            dialog.findViewById<BLTextView>(R.id.tv_close).setOnClickListener {
                dialog.dismiss()
            }
            return true
        } else {
            return false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

}
