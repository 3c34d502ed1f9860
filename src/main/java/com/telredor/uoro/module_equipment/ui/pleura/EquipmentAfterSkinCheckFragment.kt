/*
 * Runs the skin measurement taken after a chest care session and sends the chest flow on from its
 * result. Tapping the check button sends a skin-check command over Bluetooth and shows a spinning
 * loader. The three returned readings then end the check. A failed reading lets the user retry or
 * give up. A good reading is saved as a skin record. Every page change is posted as a ChestPage on
 * the CURRENT_DEVICE_CHEST event bus channel.
 */
package com.telredor.uoro.module_equipment.ui.pleura

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.SkinRecord
import com.telredor.uoro.module_equipment.databinding.EquipmentAfterSkinCheckFragmentBinding
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl

class EquipmentAfterSkinCheckFragment : BaseFragment() {

    /**
     * This binds lazily on first use, so mRootView must already be set; reading it earlier throws
     * on the !! check.
     */
    private val binding by lazy { EquipmentAfterSkinCheckFragmentBinding.bind(mRootView!!) }
    /**
     * This is true from the start of a check until its result arrives or the fragment pauses.
     * While it is true, repeat taps on the check button are ignored.
     */
    var checkSkining = false

    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    override fun initLayoutResId(): Int {
        return R.layout.equipment_after_skin_check_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = "做完胸膜后精神满满的，可以再检测胸部数据看看变化情况哦"

        binding.tvTips.text = Html.fromHtml(getString(R.string.equipment_guide_4))

        // Restart sends the chest flow back to its first step. It is disabled while a check runs.
        binding.tvRestart.setOnClickListener {
            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.PRE_SKIN_CHECK)
        }
        binding.tvStartCheck.setOnClickListener { startCheckSkin() }

    }

    private fun startCheckSkin() {
        // This returns quietly when a check is already running or no Bluetooth device is
        // connected.
        if (checkSkining || BluetoothManage.bleDevice == null) return
        checkSkining = true
        binding.ivLoading.visibility = View.VISIBLE
        binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.anim_ratate))
        // The same 2 is passed as the last SkinRecord field when the reading succeeds.
        mDeviceViewModel.onCheckSkinStart(2)
        binding.tvRestart.isEnabled = false
        // The result is read at indexes 0, 1 and 2 as moisture, oil and elasticity, so it must
        // hold at least three values. Restart comes back on only after endCheckSkin has handled
        // them.
        WatchCommand.sendSkinJC(false).observe(this, {
            endCheckSkin(it[0], it[1], it[2])
            binding.tvRestart.isEnabled = true
        })
    }

    private fun endCheckSkin(moisture: Float, oil: Float, elasticity: Float) {
        LogUtils.d(" 护理后 结束皮肤检测：moisture:${moisture}  oil:${oil}    elasticity:${elasticity}")
        // The flag is cleared first so that the retry button in the failure dialog can start a new
        // check.
        checkSkining = false
        binding.ivLoading.clearAnimation()
        binding.ivLoading.visibility = View.GONE

        // A reading of -1 means the measurement failed
        if (moisture == -1f || oil == -1f || elasticity == -1f) {
            showAlertDialog(R.layout.equipment_dialog_check_fail).apply {

                findViewById<TextView>(R.id.tv_body_skin_check_fail).text = "1.使用" + BaseCommand.deviceModelName + "侧边探针进行检测，并跟胸部皮肤保持接触5秒； \n" +
                        "2." + BaseCommand.deviceModelName + "可能电量过低；\n" +
                        "3.如果依旧无法检测，请联系微信客服 " + getString(R.string.service_wechat) + "；"

                // Cancel and close do the same thing. Each uploads the current use record. Once
                // its id returns, each completes the work, resets the flow to its first page and
                // opens the report with that id, the device mac, the current time and the member
                // id.
                findViewById<BLTextView>(R.id.tv_cancel).setWrapOnClickListener {
                    this.dismiss()
                    mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean).observe(this@EquipmentAfterSkinCheckFragment, {
                        LogUtils.d("更新记录ID:" + it)
                        mDeviceViewModel.onCompleteWork()
                        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.PRE_SKIN_CHECK)
                        openURL(
                            "uupieh5/#/useReport?recordid=" + it
                                    + "&mac=${BluetoothManage.mac}"
                                    + "&createtime=${System.currentTimeMillis().formatDate()}"
                                    + "&userid=${LoginImpl.userInfo?.memberId}"
                        )
                    })
                }

                findViewById<BLTextView>(R.id.tv_confirm).setWrapOnClickListener {
                    this.dismiss()
                    startCheckSkin()
                }

                findViewById<BLImageView>(R.id.biv_close).setWrapOnClickListener {
                    this.dismiss()
                    this@EquipmentAfterSkinCheckFragment.mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean).observe(this@EquipmentAfterSkinCheckFragment, {
                        LogUtils.d("更新记录ID:" + it)

                        mDeviceViewModel.onCompleteWork()
                        LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.PRE_SKIN_CHECK)

                        openURL(
                            "uupieh5/#/useReport?recordid=" + it
                                    + "&mac=${BluetoothManage.mac}"
                                    + "&createtime=${System.currentTimeMillis().formatDate()}"
                                    + "&userid=${LoginImpl.userInfo?.memberId}"
                        )
                    })
                }
            }
        } else {
            // This success tip shows with no dimming. A tap anywhere on it closes it, and the
            // delayed task below closes it after 3000 ms.
            val checkSuccessDialog: Dialog? = showAlertDialog(R.layout.equipment_dialog_check_skin_succes_tips, dimAmount = 0f).apply {
                findViewById<View>(R.id.root).setWrapOnClickListener {
                    dismiss()
                }
            }
            mRootView.postDelayed(Runnable {
                checkSuccessDialog?.dismiss()
            }, 3000L)

            // toInt truncates each reading, so a moisture of 42.9 is stored as 42.
            mDeviceViewModel.onCheckSkinEnd(
                SkinRecord(
                    System.currentTimeMillis(),
                    mDeviceViewModel.useRecordBean.id,
                    System.currentTimeMillis().formatDate(),
                    elasticity.toInt(),
                    moisture.toInt(),
                    oil.toInt(),
                    2
                )
            )

            LiveEventBus.get("CURRENT_DEVICE_CHEST", ChestPage::class.java).post(ChestPage.REPORT)
        }
    }

    /**
     * Clearing the flag on pause lets a new check start on return, even if the earlier result
     * never came.
     */
    override fun onPause() {
        super.onPause()
        checkSkining = false
    }

}
