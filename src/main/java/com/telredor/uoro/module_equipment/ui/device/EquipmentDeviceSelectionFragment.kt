/*
 * Shows the robot list from EquipmentViewModel in a RecyclerView and lets each row start, connect,
 * disconnect or enter a device. When the fragment is shown again, loadRobotList runs, and the
 * getRobotList observer replaces the adapter's contents. Each bind works out a status code of 0, 1
 * or 2 from BaseCommand.STATUS and BluetoothManage.mac, and changeStatus restyles the row to
 * match. Row buttons post LiveEventBus events, except disconnect, which calls BluetoothManage
 * directly. The IEquipmentInfo connection callbacks only touch the final list entry, so the
 * last-connected row is expected to sit there.
 */
package com.telredor.uoro.module_equipment.ui.device

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredor.uoro.common_base.arouter.service.impl.EquipmentImpl
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.getRobotList
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.telredor.uoro.module_equipment.databinding.FragmentEquipmentDeviceSelectionBinding

/**
 * 为设备选择界面 详情Fragment
 */
@BindRes(subPage = true)
class EquipmentDeviceSelectionFragment : BaseFragment() ,IEquipmentInfo{


    override fun initLayoutResId(): Int {
        return R.layout.fragment_equipment_device_selection
    }

    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Binds to mRootView on first access, which is in initView. Touching it while mRootView is
     * still null throws from the !! operator.
     */
    private val binding by lazy { FragmentEquipmentDeviceSelectionBinding.bind(mRootView!!) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = adapter
    }

    override fun initViewData() {
        super.initViewData()
    }

    /**
     * onHiddenChanged fires only when the hidden state changes, so the list reloads each time the
     * fragment is shown again, not on its first display.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
       if(!hidden){
           mViewModel.loadRobotList()
       }
    }

    override fun initObservable() {
        super.initObservable()

        // Passes this fragment, as IEquipmentInfo, to observerEquipment. The onConnectSuccess,
        // onConnectFail and onDisconnect overrides below then react to connection changes.
        observerEquipment(this)

        // Clearing first makes each emission replace the rows instead of appending to them.
        mViewModel.getRobotList().observe(this){
            adapter.data.clear()
            adapter.addDataItem(it)
        }
    }
    val adapter: BaseAdapter<DeviceInfo>  by lazy {
        object : BaseAdapter<DeviceInfo>(R.layout.equipment_item_device_selection) {
           override fun bind(holder: BaseViewHolder?, data: DeviceInfo, position: Int) {
                holder?.itemView?.apply {
                    val ivIcon = findViewById<ImageView>(R.id.iv_icon)
                    data.run {
                        ivIcon.load(deviceIcon)
                        findViewById<TextView>(R.id.tv_title).text = deviceName+" "+ deviceEdition
                        findViewById<TextView>(R.id.tv_sub_title).text = deviceBrief
                        findViewById<TextView>(R.id.tv_name).text = deviceName
                        // Inside data.run, this is the row's DeviceInfo. So the button posts 1 on
                        // switch_robot_status and then posts the device itself on
                        // pre_connect_device.
                        findViewById<View>(R.id.btn_start).setOnClickListener {
                            LiveEventBus.get<Int>("switch_robot_status").post(1)
                            LiveEventBus.get<Any>("pre_connect_device").post(this)
                        }
                        findViewById<TextView>(R.id.tv_connect).setOnClickListener {
                            // The branch is chosen by the label changeStatus last set. The text 连接
                            // (status 1) posts the device on connect_robot. Any other text,
                            // including 断开 (status 2), takes the disconnect branch.
                            when((it as TextView).text){
                                "连接" ->{
                                    LiveEventBus.get<DeviceInfo>("connect_robot").post(this)
                                }
                                else ->{
                                    // The flag is set before disConnect, so it is already true
                                    // while the disconnect runs.
                                    BluetoothManage.ACTIVE_DISCONNECTION = true
                                    BluetoothManage.disConnect()
                                }
                            }
                        }
                        findViewById<TextView>(R.id.tv_enter).setOnClickListener {
                            LiveEventBus.get<Int>("switch_robot_status").post(2)
                        }
                        // Only the last-connected row gets a connection state, and other rows are
                        // reset to status 0. For the last-connected row the code is 2 when
                        // a connection is active or in progress with this row's macAddr, 1 when
                        // the link is idle or belongs to another MAC, and 0 for any other status.
                        if (isLastConnect) {
                            // createTime is only a starting value. changeStatus overwrites this
                            // text with BluetoothManage.lastConnectDate for status 1 or 2 when
                            // that date is non-zero.
                            findViewById<TextView>(R.id.tv_connect_date).text=createTime
                            val status = when (BaseCommand.STATUS) {
                                ConnectionStatus.CONNECTED,ConnectionStatus.PROCESSING -> {
                                    // Example: STATUS is CONNECTED, BluetoothManage.mac is "A" and
                                    // this row's macAddr is "B". The result is 1, so the row
                                    // offers to connect instead of showing as connected.
                                    if (BluetoothManage.mac == macAddr)2 else 1
                                }
                                ConnectionStatus.NOT_CONNECTED,ConnectionStatus.DISCONNECT -> {
                                    1
                                }
                                else ->{
                                    0
                                }
                            }
                           // this@apply is the row's itemView, which changeStatus searches for its
                           // child views.
                           changeStatus(this@apply,status)
                        } else {
                            changeStatus(this@apply, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restyles one row in place: 0 shows only the start button, 1 a connect button, and 2 a
     * disconnect button plus the connected colors. Any other value changes nothing. Rows are
     * recycled, so each branch sets visibility and colors on the views it uses.
     */
    fun changeStatus(
        item: View,
        status: Int
    ) {
        LogUtils.d("改变连接状态:${status}")
        val card = item.findViewById<CardView>(R.id.card_device)
        val llDes = item.findViewById<View>(R.id.ll_des)
        val tvStatus = llDes.findViewById<TextView>(R.id.tv_status)
        val vDot = llDes.findViewById<View>(R.id.v_dot)
        val tvConnectDate = llDes.findViewById<TextView>(R.id.tv_connect_date)
        val btnStart = item.findViewById<View>(R.id.btn_start)
        val tvConnect = item.findViewById<TextView>(R.id.tv_connect)
        val tvEnter = item.findViewById<TextView>(R.id.tv_enter)
        val tvName = item.findViewById<TextView>(R.id.tv_name)
        val tvTitle = item.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = item.findViewById<TextView>(R.id.tv_sub_title)
        when (status) {
            0 -> {
                llDes.visibility = View.GONE
                btnStart.visibility = View.VISIBLE
                tvConnect.visibility = View.GONE
                tvEnter.visibility = View.GONE
                card.setCardBackgroundColor(Color.WHITE)
                tvTitle.setTextColor(Color.BLACK)
                tvName.setTextColor(Color.parseColor("#FF909195"))
                tvSubTitle.setTextColor(Color.parseColor("#FF909195"))

            }
            1 -> {
                llDes.visibility = View.VISIBLE
                card.setCardBackgroundColor(Color.WHITE)
                // The rounded, stroked drawable replaces the card background after the card color
                // has been set.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = 10f.dp
                gradientDrawable.setColor(Color.WHITE)
                gradientDrawable.setStroke(1.dp, Color.parseColor("#FFDADDE8"))
                card.background = gradientDrawable
                tvConnect.visibility = View.VISIBLE
                tvEnter.visibility = View.VISIBLE
                tvStatus.text = "最近一次连接"
                tvStatus.setTextColor(Color.parseColor("#FF1C2124"))
                // Zero means no date is recorded. In that case the text keeps the createTime
                // written during bind.
                if (BluetoothManage.lastConnectDate != 0L) {
                    tvConnectDate.text = BluetoothManage.lastConnectDate.formatDate().toString()
                }
                vDot.visibility = View.GONE
                tvConnectDate.setTextColor(Color.parseColor("#FF909195"))
                btnStart.visibility = View.GONE

                tvTitle.setTextColor(Color.BLACK)
                tvName.setTextColor(Color.parseColor("#FF909195"))
                tvSubTitle.setTextColor(Color.parseColor("#FF909195"))
                // This exact text is what the tv_connect click handler matches to post
                // connect_robot.
                tvConnect.text = "连接"
                tvConnect.setTextColor(Color.WHITE)
                val btnDrawable = GradientDrawable()
                btnDrawable.cornerRadius = 30f.dp
                btnDrawable.setColor(Color.parseColor("#FF00AAFF"))
                tvConnect.background = btnDrawable
                tvEnter.visibility = View.INVISIBLE
            }
            2 -> {
                card.setCardBackgroundColor(Color.parseColor("#FF077F6A"))
                llDes.visibility = View.VISIBLE
                tvStatus.setTextColor(Color.parseColor("#FFF49902"))
                // The name falls back from the device data's name, to its mac, to
                // BluetoothManage.mac. If getDeviceData returns null, both elvis steps fall
                // through to BluetoothManage.mac.
                tvStatus.text = "已连接${EquipmentImpl.getDeviceData()?.name?:EquipmentImpl.getDeviceData()?.mac?:BluetoothManage.mac}"
                if(BluetoothManage.lastConnectDate!=0L){
                    tvConnectDate.text = BluetoothManage.lastConnectDate.formatDate().toString()
                }

                vDot.visibility = View.VISIBLE
                tvConnectDate.setTextColor(Color.parseColor("#FFF49902"))
                btnStart.visibility = View.GONE

                tvTitle.setTextColor(Color.WHITE)
                tvName.setTextColor(Color.parseColor("#FFA6D1C9"))
                tvSubTitle.setTextColor(Color.parseColor("#FFA6D1C9"))
                tvConnect.visibility = View.VISIBLE
                // Any text other than 连接 sends the tv_connect click into the disconnect branch.
                tvConnect.text = "断开"
                tvConnect.setTextColor(Color.parseColor("#FF077F6A"))
                val btnDrawable = GradientDrawable()
                btnDrawable.cornerRadius = 30f.dp
                btnDrawable.setColor(Color.WHITE)
                tvConnect.background = btnDrawable
                tvEnter.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Puts the connected device, marked isLastConnect, at the end of the list and rebinds it.
     * Nothing happens when the list is empty or BaseCommand.deviceInfo is null.
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        if (adapter.data.isNotEmpty()) {
            BaseCommand.deviceInfo?.apply {
                isLastConnect = true
                // Example: with 3 rows and the last one already marked, that row is replaced, and
                // index 2 rebinds. If it is not marked, the device is appended, and index 3
                // rebinds.
                if (adapter.data.last().isLastConnect) {
                    adapter.data.removeLast()
                }
                adapter.addDataItem(this)
                adapter.notifyItemChanged(adapter.data.lastIndex)
            }
        }
    }

    /**
     * Rebinding the last row makes bind read BaseCommand.STATUS again and restyle that row. The
     * empty check avoids notifying lastIndex -1.
     */
    override fun onConnectFail() {
        super.onConnectFail()
        if (adapter.data.isNotEmpty()) {
            adapter.notifyItemChanged(adapter.data.lastIndex)
        }
    }

    /**
     * As with a failed connection, the last row is rebound so its status code is worked out again
     * from the current connection state.
     */
    override fun onDisconnect() {
        super.onDisconnect()
        if (adapter.data.isNotEmpty()) {
            adapter.notifyItemChanged(adapter.data.lastIndex)
        }
    }

}
