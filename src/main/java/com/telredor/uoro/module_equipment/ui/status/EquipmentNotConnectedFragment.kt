/*
 * Shows the not-connected screen for one device mode, with a cover image and description chosen by
 * mode and a single connect button. The button's label and enabled state follow the IEquipmentInfo
 * connection callbacks, which observerEquipment registers in initObservable, and onResume re-reads
 * them from BaseCommand.STATUS. A tap needs a logged-in user; otherwise it opens the login page
 * and does nothing more. The mode survives recreation through the saved-instance bundle under the
 * key "device_mode".
 */
package com.telredor.uoro.module_equipment.ui.status

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.UoroService
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLTextView
import com.teltarel.common_base.arouter.service.impl.LoginImpl

/**
 * 设备未连接
 */
class EquipmentNotConnectedFragment(var chest: DeviceMode = DeviceMode.CHEST):BaseFragment(),IEquipmentInfo{
    private var mService: UoroService?=null
    override fun initLayoutResId(): Int=R.layout.fragment_equipment_not_connected

    /**
     * Overrides the constructor's mode with the saved one; if the bundle is null or holds no
     * DeviceMode, the constructor value stays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("device_mode") as? DeviceMode)?.let { chest = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or the mode would fall back to the
        // constructor default after recreation.
        outState.putSerializable("device_mode", chest)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This first label lacks the "机器人" suffix that every connection callback and onResume add
        // later.
        requireView().findViewById<BLTextView>(R.id.tv_connect).text="连接"+ BaseCommand.deviceModelName
    }

    override fun initViewData() {
        super.initViewData()
        // Any mode outside these four takes the empty else branch, so the cover and description
        // keep whatever the layout gives them.
        when(chest){
            DeviceMode.CHEST->{
                requireView().findViewById<ImageView>(R.id.iv_cover).load(R.mipmap.equipment_icon_eq_chest)
                requireView().findViewById<TextView>(R.id.tv_content).text="3种核心成分+7种天然植物萃取精华，膜布 +银离子+生物微电流导入，通过银离子给乳房排毒，疏通乳腺，并帮助精华原液中所含美胸精华的快速导入让美胸更安全、高效、便捷。"
            }
            DeviceMode.ABDOMEN ->{
                requireView().findViewById<ImageView>(R.id.iv_cover).load(R.mipmap.equipment_ic_abdomen)
                requireView().findViewById<TextView>(R.id.tv_content).text="通过生物微电流导入精华，按摩和热敷腹部，促进血液循环，促进腹部周围脂肪按摩，恢复美好身材，收腰、挺胸。同时，能加强肠胃蠕动，健脾养胃理肠，消积导滞，排毒通便，提高身体代谢功能。"
            }
            DeviceMode.NECK ->{
                requireView().findViewById<ImageView>(R.id.iv_cover).load(R.mipmap.equipment_ic_shoulder_and_neck)
                requireView().findViewById<TextView>(R.id.tv_content).text="疏筋通络，加速血液循环，为脑部增加供氧量，缓解肩颈肌肉疼痛、改善颈椎病。同时，前胸通后背，人体最大的胶胱经疏通后，不仅带动背部的血液循环，还可以加速胸部的气血循环。"
            }
            DeviceMode.BUTTOCKS ->{
                requireView().findViewById<ImageView>(R.id.iv_cover).load(R.mipmap.equipment_ic_buttocks)
                requireView().findViewById<TextView>(R.id.tv_content).text="多种天然植物萃取精华，滋润呵护臀部肌肤，恢复皮肤弹性，促进臀部血液循环。可改善宫寒、臀部冰凉，痛经，通经络，调气血，去瘀毒，调理泌尿系统问题，改善性冷淡，促进夫妻生活。"
            }
            else ->{
            }
        }
        mService = DebugApplication.instance().mService
        // The click listener runs only after the login check in setOnClickWithInterceptLogin
        // passes.
        setOnClickWithInterceptLogin(
            requireView().findViewById(R.id.tv_connect)
        ) {
            // Clearing the flag makes a later onConnectRunning show the connecting state and
            // disable the button.
            BluetoothManage.ACTIVE_DISCONNECTION = false
            // The posted value is null, so receivers on "scan_robot" get only the event itself.
            LiveEventBus.get("scan_robot", String::class.java).post(null)
        }
    }

    override fun onConnectRunning() {
        super.onConnectRunning()
        // While a connection runs, the button stays enabled with the connect label only if
        // ACTIVE_DISCONNECTION is set; otherwise it reads "连接中..." and is disabled, which blocks
        // repeated taps.
        if (BluetoothManage.ACTIVE_DISCONNECTION){
            view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
                text="连接"+ BaseCommand.deviceModelName+"机器人"
                isEnabled=true
            }
        }else{
            view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
                text="连接中..."
                isEnabled=false
            }
        }
    }

    /**
     * Success, failure and disconnect all reset the button to the same enabled label.
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
            text="连接"+ BaseCommand.deviceModelName+"机器人"
            isEnabled=true
        }
    }

    override fun onConnectFail() {
        super.onConnectFail()
        view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
            text="连接"+ BaseCommand.deviceModelName+"机器人"
            isEnabled=true
        }
    }

    override fun onDisconnect() {
        super.onDisconnect()
        view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
            text="连接"+ BaseCommand.deviceModelName+"机器人"
            isEnabled=true
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Registers this fragment so the on* connection callbacks above get called.
        observerEquipment(this)
    }

    private fun setOnClickWithInterceptLogin(view: View, listener: (View) -> Unit) {
        view.setOnClickListener {
            // Without a login, the click opens the login page on the activity from ReflectionUtils
            // and returns before the listener runs, so the user must tap again after logging in.
            if (!LoginImpl.isLogin()) {
                //弹出登录页面
                val context: Activity = ReflectionUtils.getActivity()
                LoginImpl.login(context)
                return@setOnClickListener
            }
            listener(it)
        }
    }

    //刷新数据
    override fun onResume() {
        super.onResume()
        // The callbacks skip their update while view is null, so this re-derives the button from
        // the current status: PROCESSING gives the disabled "连接中..." state, and any other status
        // gives the enabled connect label.
        view?.findViewById<BLTextView>(R.id.tv_connect)?.apply {
            if (BaseCommand.STATUS == ConnectionStatus.PROCESSING) {
                text="连接中..."
                isEnabled=false
            }else
            {
                text="连接"+ BaseCommand.deviceModelName+"机器人"
                isEnabled=true
            }
        }
    }
}
