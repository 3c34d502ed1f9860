/*
 * Drives Bluetooth scanning and connection for the device screen, and switches a single container
 * among three child pages. Events arriving through LiveEventBus start a scan, start a connection
 * or pick a page. The connection callbacks this class overrides from IEquipmentInfo then open and
 * close three dialogs and choose which page to show. These pieces share several values:
 * deviceInfo, currentIndex, the three dialog fields, and one adapter that feeds both device lists.
 * They also share the global flags BluetoothManage.ACTIVE_DISCONNECTION and BaseCommand.STATUS.
 * Scanning and connecting begin only after a permission check succeeds, and 15-second delayed
 * checks end any scan that finds nothing.
 */
package com.telredor.uoro.module_equipment.ui.status

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.ConnectionStatus
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.UoroService
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.extend.showAlertDialog
import com.telredor.uoro.module_equipment.ui.EquipmentPositionFragment
import com.telredor.uoro.module_equipment.ui.device.EquipmentStartConnectFragment
import com.telredor.uoro.module_equipment.ui.device.RobotListFragment
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.commit
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.utils.ReflectionUtils
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.tencent.mmkv.MMKV
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.log
import com.teltarel.common.toast
import com.telredor.uoro.device.service.DeviceService
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.network.utils.GsonUtils
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils

/**
 * 设备连接状态页
 */
@BindRes
class EquipmentFragment : BaseFragment(), IEquipmentInfo {

    /**
     * Provides deviceListData, used to turn MAC addresses into display names. Also provides
     * queryByMacAddr, which gates each connectBle call, and addDevice, which is called after a
     * successful connection.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /**
     * Holds deviceDataBean, whose mac is the fallback address in connectRobot and is overwritten
     * when a scanned device is tapped. Also performs disconnect, delDeviceData and the V3
     * work-record upload.
     */
    @BindViewModel(isActivity = true)
    lateinit var mDeviceViewModel: DeviceViewModel

    /**
     * Each dialog's own dismiss listener sets its field back to null. So a non-null value means
     * the dialog was built and not yet dismissed, and the builder methods reuse it instead of
     * creating a second one.
     */
    var connectingDialog: Dialog? = null
    var selectRobotDialog: Dialog? = null
    var connectFailDialog: Dialog? = null

    /**
     * Index 0 is the robot list, 1 is the start-connect page and 2 is the position page. The list
     * is fixed, so changeView with any index outside 0..2 throws.
     */
    val fragments: List<Fragment> =
        arrayListOf<Fragment>(
            RobotListFragment(),
            EquipmentStartConnectFragment(),
            EquipmentPositionFragment()
        )

    /**
     * The result of initService is ignored; the let block reads the application's mService field
     * instead. This field therefore holds whatever instance the application keeps after
     * initialization, and it may be null until then.
     */
    @JvmField
    var mService: UoroService? = null
    /**
     * Set by the pre_connect_device and connect_robot events. It is read to save the connection
     * record, choose the command set, name the model passed to addDevice, fill the failure text
     * and filter scans by bluetoothName.
     */
    var deviceInfo: DeviceInfo? = null

    /**
     * Index into fragments of the page currently shown. It is updated only at the end of
     * changeView.
     */
    var currentIndex = 0

    override fun initLayoutResId(): Int {
        return R.layout.equipment_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initService is always called here. scan and connectRobot retry it later only while
        // mService is still null.
        mService = DebugApplication.instance().initService(ReflectionUtils.getActivity()).let {
            DebugApplication.instance().mService
        }
        // After a restore, the child manager re-creates the earlier child fragments as new
        // instances that are not in the fragments list. Removing them first keeps them from
        // stacking under the pages that changeView adds.
        if (savedInstanceState != null) {
            val restoreTransaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.forEach { restoreTransaction.remove(it) }
            restoreTransaction.commitAllowingStateLoss()
        }
        // On a fresh instance this shows page 0. Because index equals currentIndex, changeView
        // hides and shows the same page in one transaction.
        changeView(currentIndex)
    }

    override fun initObservable() {
        super.initObservable()
        observerEquipment(this)
        // The payload is cast unchecked. A null payload clears deviceInfo, and a payload of any
        // other type throws.
        LiveEventBus.get<Any>("pre_connect_device").observe(this) {
            deviceInfo = it as DeviceInfo?
        }

        // The login call does not stop the flow, so the scan starts or stops even when the user is
        // not logged in.
        LiveEventBus.get("scan_robot", Boolean::class.java).observe(this) {
            if (!LoginImpl.isLogin()) {
                LoginImpl.login(context)
            }
            if (it) {
                scan()
            } else {
                BleManager.getInstance()?.cancelScan()
            }
        }
        // deviceInfo is replaced before connecting, so the saved record and the command choice in
        // connectRobot describe this device.
        LiveEventBus.get("connect_robot", DeviceInfo::class.java).observe(this) {
            deviceInfo = it
            connectRobot(mac = it.macAddr)
        }

        // Lets other screens pick the page directly. The value must be 0, 1 or 2.
        LiveEventBus.get("switch_robot_status", Int::class.java).observe(this) {
            changeView(it)
        }
    }

    /**
     * Flow: permission check, then service setup, then the Bluetooth-enabled check, then the
     * selection dialog with a scan, then a 15-second timeout. Results arrive through onScanRunning
     * into selectRobotAdapter.
     */
    fun scan() {
        BluetoothManage.initBlueTooth()
        PermissionUtils.with(ReflectionUtils.getActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermissions(Manifest.permission.BLUETOOTH)
            .addPermissions(Manifest.permission.BLUETOOTH_ADMIN)
            .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    if (mService == null) {
                        mService =
                            DebugApplication.instance().initService(ReflectionUtils.getActivity())
                                .let {
                                    DebugApplication.instance().mService
                                }
                    }
                    // If Bluetooth is off, this only asks the system to enable it and shows a
                    // toast, with no scan. Once Bluetooth turns on, onOpenBlueTooth connects to
                    // the stored address rather than scanning.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        BluetoothAdapter.getDefaultAdapter().enable()
                        "请先打开蓝牙！".toast()
                    } else {
                        log(mService.toString())
                        showSelectRobotDialog()
                        // Clearing the flag here keeps an earlier user disconnect from suppressing
                        // this scan's timeout and the failure dialog.
                        BluetoothManage.ACTIVE_DISCONNECTION = false
                        // Example: the scan starts at t=0 and nothing has been found by t=15 s
                        // while the scanner still reports STATE_SCANNING. The scan is cancelled
                        // and the selection dialog closed. If any device was listed, or scanning
                        // already stopped, nothing happens.
                        mRootView?.postDelayed({
                            // 超时仍未搜到设备
                            if (selectRobotAdapter.data.isNullOrEmpty() && BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                                BleManager.getInstance().cancelScan()
                                selectRobotDialog?.dismiss()
                                // The failure dialog appears only when the user did not disconnect
                                // on purpose and no connection is up. onConnectFail then starts
                                // its own scan.
                                if (!BluetoothManage.ACTIVE_DISCONNECTION && BaseCommand.STATUS != ConnectionStatus.CONNECTED) {
                                    onConnectFail()
                                }
                            }
                        }, 15000)
                    }
                }

                // Denied permissions are ignored; no scan runs and no message is shown.
                override fun permissionRequestFail(
                    grantedPermissions: Array<String>,
                    deniedPermissions: Array<String>,
                    forceDeniedPermissions: Array<String>
                ) {
                }
            })
            .createConfig()
            .buildConfig()
            .startCheckPermission()
    }

    /**
     * When mac is null, the address comes from mDeviceViewModel.deviceDataBean.mac. showLoading
     * only affects the branch where a mac is passed; the fallback branch connects regardless.
     */
    fun connectRobot(showLoading: Boolean = true, mac: String? = null) {
        BluetoothManage.ACTIVE_DISCONNECTION = false
        BluetoothManage.initBlueTooth()
        //先手动断开
        if (BaseCommand.STATUS == ConnectionStatus.CONNECTED || BaseCommand.STATUS == ConnectionStatus.PROCESSING) {
            mDeviceViewModel.disconnect()
            BluetoothManage.disConnect()
        }
        // getDefaultAdapter returns null on hardware without Bluetooth, and then nothing more
        // happens.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            return
        }
        PermissionUtils.with(ReflectionUtils.getActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermissions(Manifest.permission.BLUETOOTH)
            .addPermissions(Manifest.permission.BLUETOOTH_ADMIN)
            .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        BluetoothAdapter.getDefaultAdapter().enable()
                        "请先打开蓝牙！".toast()
                    } else {
                        if (mService == null) {
                            mService =
                                DebugApplication.instance().initService(ReflectionUtils.getActivity())
                                    .let {
                                        DebugApplication.instance().mService
                                    }
                        }
                        //保存设备信息
                        deviceInfo?.run {
                            // Runs only when deviceInfo is set. It stamps the time, marks the
                            // device as last connected and takes the target address; a blank name
                            // becomes the address. The record is then stored in MMKV under
                            // "device_info".
                            createTime = System.currentTimeMillis().formatDate()
                            isLastConnect = true
                            macAddr = mac ?: mDeviceViewModel.deviceDataBean.mac
                            if (name.isNullOrBlank()) {
                                name = macAddr
                            }
                            MMKV.defaultMMKV().encode(
                                "device_info",
                                this
                            )
                            // A deviceModel of exactly "iBreast" selects WatchCommand; any other
                            // value, including null, selects V3Command. When deviceInfo is null,
                            // BaseCommand.command keeps its previous value.
                            BaseCommand.command = if (deviceModel == "iBreast") {
                                LogUtils.d("连接到手表:${deviceName}  ${macAddr}")
                                WatchCommand
                            } else {
                                LogUtils.d("连接到V3设备:${deviceName}  ${macAddr}")
                                V3Command
                            }
                        }

                        // connectBle runs only when the query emits null and no link is connected
                        // or in progress. Each call adds another lifecycle-bound observer to the
                        // returned data.
                        if (mac != null) {
                            mViewModel.queryByMacAddr(mac).observe(this@EquipmentFragment) {
                                if (it == null) {
                                    if (showLoading && BaseCommand.STATUS != ConnectionStatus.CONNECTED && BaseCommand.STATUS != ConnectionStatus.PROCESSING) {
                                        mService?.connectBle(mac)
                                    }
                                }
                            }
                        } else {
                            val bean = mDeviceViewModel.deviceDataBean
                            // With no stored address there is nothing to connect to, so the stored
                            // device data is deleted instead.
                            if (!bean.mac.isNullOrBlank()) {
                                mViewModel.queryByMacAddr(bean.mac).observe(this@EquipmentFragment) {
                                    if (it == null) {
                                        if (BaseCommand.STATUS != ConnectionStatus.CONNECTED && BaseCommand.STATUS != ConnectionStatus.PROCESSING) {
                                            mService?.connectBle(bean.mac)
                                        }
                                    }
                                }
                            } else {
                                //清除所有设备信息
                                mDeviceViewModel.delDeviceData("")
                            }
                        }
                    }
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<String>?,
                    deniedPermissions: Array<String>?,
                    forceDeniedPermissions: Array<String>?
                ) {
                }
            })
            .createConfig()
            .buildConfig()
            .startCheckPermission()
    }

    /**
     * Shows the connecting dialog while a link is being set up.
     */
    override fun onConnectRunning() {
        super.onConnectRunning()
        // Callbacks that arrive while the fragment is not resumed, or after the link is already
        // up, do not open the dialog.
        if (!isResumed) {
            return
        }
        if (BaseCommand.STATUS == ConnectionStatus.CONNECTED) {
            return
        }
        // The dialog is built once and reused until it is dismissed. The name text below is
        // refreshed on every call.
        if (connectingDialog == null) {
            connectingDialog = showAlertDialog(R.layout.equipment_dialog_device_auto_connect).apply {
                // Clearing the field lets the next onConnectRunning build a fresh dialog.
                this.setOnDismissListener {
                    this@EquipmentFragment.connectingDialog = null
                }
                // Showing this dialog closes any open failure dialog, so the two never stay open
                // together.
                this.setOnShowListener {
                    connectFailDialog?.dismiss()
                }

                // The flag is set before disconnecting. A later onConnectFail then returns early,
                // and a later onConnectSuccess is turned into onDisconnect.
                findViewById<BLTextView>(R.id.tv_disconnect_ble).setWrapOnClickListener {
                    try {
                        BluetoothManage.ACTIVE_DISCONNECTION = true
                        mDeviceViewModel.disconnect()
                        BluetoothManage.disConnect()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Example: if BluetoothManage.mac matches no entry in the device list, or the list is
        // unset, the dialog shows the raw address.
        val deviceName =
            mViewModel.deviceListData.value?.firstOrNull { BluetoothManage.mac == it.macAddr }?.name
                ?: BluetoothManage.mac
        connectingDialog?.findViewById<TextView>(R.id.tv_device_auto_connect_name)?.text =
            deviceName
    }

    /**
     * Completes a connection: records the device, closes every dialog and moves to the right page.
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        // A connection that finishes after the user pressed disconnect is handled as a disconnect,
        // so no device is recorded.
        if (BluetoothManage.ACTIVE_DISCONNECTION) {
            onDisconnect()
            return
        }
        LogUtils.d("设备连接成功：${mDeviceViewModel.deviceDataBean}")
        // If deviceInfo is null, addDevice receives an empty model string.
        mViewModel.addDevice(deviceInfo?.deviceModel ?: "")
        DeviceService.connection()
        connectingDialog?.dismiss()
        connectFailDialog?.dismiss()
        selectRobotDialog?.dismiss()
        // From the start-connect page, success moves to the position page (1 to 2); from any other
        // page it returns to page 0.
        if (currentIndex == 1) {
            changeView(2)
        } else {
            changeView(0)
        }
    }

    /**
     * A single adapter backs both the selection dialog's robot_list_1 and the failure dialog's
     * robot_list. Scan results and clears therefore show in whichever dialog is open.
     */
    val selectRobotAdapter by lazy {
        object : BaseAdapter<BleDevice>(R.layout.equipment_item_select_device) {
            override fun bind(holder: BaseViewHolder, item: BleDevice, position: Int) {
                // The label is the known name for this address, falling back to the address when
                // there is no match.
                holder.itemView.findViewById<TextView>(R.id.tv_name).text =
                    mViewModel.deviceListData.value?.firstOrNull {
                        item.mac == it.macAddr
                    }?.name ?: item.mac
                // The elvis fallback only covers null. A known device saved with a blank name
                // would otherwise show an empty label, so the address is used for that case too.
                val mC = holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
                if (mC.isNullOrBlank()) holder.itemView.findViewById<TextView>(R.id.tv_name).text =
                    item.mac
                // The tapped address is saved into deviceDataBean and committed, so later fallback
                // connects use it. deviceInfo is not changed here.
                holder.itemView.setOnClickListener {
                    selectRobotDialog?.dismiss()
                    connectFailDialog?.dismiss()
                    mDeviceViewModel.deviceDataBean.mac = item.mac
                    mDeviceViewModel.deviceDataBean.commit()
                    // onConnectRunning looks up the dialog's device name by this value.
                    BluetoothManage.mac = item.mac
                    connectRobot(showLoading = true, mac = item.mac)
                }
            }
        }
    }

    /**
     * Collects scan results into the shared adapter.
     */
    override fun onScanRunning(bleDevice: BleDevice?) {
        super.onScanRunning(bleDevice)
        val item = bleDevice ?: return
        // The first result hides the failure dialog's spinner.
        connectFailDialog?.findViewById<View>(R.id.iv_loading_2)?.visibility = View.GONE
        // Repeated reports of one device are kept out by comparing addresses, so each MAC appears
        // once.
        if (selectRobotAdapter.data.firstOrNull { it.mac == item.mac } == null) {
            selectRobotAdapter.addDataItem(item)
        }
    }

    /**
     * Shows the failure dialog, rescans for the expected device and, for V3 devices, closes out
     * the work record.
     */
    override fun onConnectFail() {
        super.onConnectFail()
        if (!isResumed) {
            return
        }
        // A failure caused by the user's own disconnect shows no dialog and starts no scan or
        // upload.
        if (BluetoothManage.ACTIVE_DISCONNECTION) {
            return
        }
        // The texts use deviceInfo as it is when the dialog is first built; later calls reuse the
        // dialog without refreshing them.
        if (connectFailDialog == null) {
            connectFailDialog = showAlertDialog(R.layout.equipment_dialog_device_connect_fail).apply {
                findViewById<TextView>(R.id.tv_fail_title).text = "连接不上${deviceInfo?.deviceName} ${deviceInfo?.deviceEdition}"
                findViewById<TextView>(R.id.tv_body).text = "1.请检查${deviceInfo?.deviceName} ${deviceInfo?.deviceEdition}是否电量过低；\n2.请尝试重启${deviceInfo?.deviceName} ${deviceInfo?.deviceEdition}后再次连接；\n3.请尝试重启手机再次连接；\n4.如果依旧无法连接，请联系客服${getString(R.string.service_wechat)}"
                // Dismissing the dialog also stops any scan it started.
                this.setOnDismissListener {
                    this@EquipmentFragment.connectFailDialog = null
                    BleManager.getInstance()?.cancelScan()
                }
                // Opening the dialog closes the connecting dialog and empties the shared list, so
                // only results from the new scan appear.
                this.setOnShowListener {
                    connectingDialog?.dismiss()
                    selectRobotAdapter.data.clear()
                    selectRobotAdapter.notifyDataSetChanged()
                }
                // Retry: after the view resets, the dialog is dismissed, which cancels the scan
                // and clears the field. scan() then opens the selection dialog through the
                // permission flow.
                findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
                    findViewById<LinearLayout>(R.id.ll_re_scan).visibility = View.GONE
                    selectRobotAdapter.data.clear()
                    selectRobotAdapter.notifyDataSetChanged()
                    connectFailDialog?.findViewById<View>(R.id.iv_loading_2)?.visibility = View.VISIBLE
                    connectFailDialog?.findViewById<View>(R.id.robot_list)?.visibility = View.VISIBLE
                    connectFailDialog?.findViewById<View>(R.id.iv_loading_2)
                        ?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ratate))
                    // Dismissing before scan() runs keeps this dialog from showing alongside the
                    // selection dialog.
                    connectFailDialog?.dismiss()
                    scan()
                }

                findViewById<BLImageView>(R.id.biv_close).setOnClickListener {
                    this.dismiss()
                    BleManager.getInstance()?.cancelScan()
                }

                // Binding the shared adapter lets results from the scan below fill this dialog's
                // list.
                findViewById<RecyclerView>(R.id.robot_list)?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.robot_list)?.adapter = selectRobotAdapter
            }
        }
        // A scan starts on every accepted failure, including calls that reuse an existing dialog.
        BluetoothManage.startScan(deviceInfo?.bluetoothName)

        connectFailDialog?.findViewById<View>(R.id.iv_loading_2)
            ?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ratate))
        // Example: 15 s after the failure with no results and the dialog still showing, the
        // spinner and list are hidden and scanning stops. The re-scan row appears unless the user
        // disconnected in the meantime.
        mRootView?.postDelayed({
            // 超时仍未搜到设备
            if (selectRobotAdapter.data.isNullOrEmpty() && connectFailDialog != null && connectFailDialog?.isShowing == true) {
                connectFailDialog?.findViewById<View>(R.id.iv_loading_2)?.let {
                    it.visibility = View.GONE
                    it.clearAnimation()
                }
                connectFailDialog?.findViewById<View>(R.id.robot_list)?.visibility = View.GONE
                BleManager.getInstance().cancelScan()
                selectRobotDialog?.dismiss()
                if (!BluetoothManage.ACTIVE_DISCONNECTION) {
                    connectFailDialog?.findViewById<View>(R.id.ll_re_scan)?.visibility = View.VISIBLE
                }
            }
        }, 15 * 1000)
        // Only the V3 command set stops work and uploads useRecordBean. When the upload result
        // arrives, work is completed and checkWorkCompleteEvent is reset to false. Any exception
        // is printed and ignored.
        try {
            if (BaseCommand.command is V3Command) {
                mDeviceViewModel.onStopWork()
                mDeviceViewModel.uploadUseRecord(mDeviceViewModel.useRecordBean)
                    .observe(this@EquipmentFragment) {
                        mDeviceViewModel.onCompleteWork()
                        mDeviceViewModel.checkWorkCompleteEvent.value = false
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Default arguments mean reconnecting to the address stored in deviceDataBean, not the last
     * scanned device.
     */
    override fun onOpenBlueTooth() {
        super.onOpenBlueTooth()
        connectRobot()
    }

    /**
     * Pauses playback, resets the view model's connection state and closes the connecting dialog.
     */
    override fun onDisconnect() {
        super.onDisconnect()
        DebugApplication.instance().musicService?.pause()
        mDeviceViewModel.disconnect()
        connectingDialog?.dismiss()
        // The start-connect page stays visible so the user can retry; any other page returns to
        // page 0.
        if (currentIndex != 1) {
            changeView(0)
        }
    }

    /**
     * Opens the device selection dialog and scans, filtered by deviceInfo's bluetoothName.
     */
    private fun showSelectRobotDialog() {
        selectRobotAdapter.data.clear()
        selectRobotAdapter.notifyDataSetChanged()
        // The old results are cleared before the reused or new dialog is shown. Dismissing it
        // cancels the scan and clears the field.
        if (selectRobotDialog == null) {
            selectRobotDialog = showAlertDialog(R.layout.equipment_dialog_select_device).apply {
                this.setOnDismissListener {
                    BleManager.getInstance().cancelScan()
                    selectRobotDialog = null
                }
                findViewById<BLImageView>(R.id.iv_close_select_robot)?.setOnClickListener {
                    selectRobotDialog?.dismiss()
                }
                findViewById<ImageView>(R.id.iv_loading)
                    .startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_ratate))

                findViewById<RecyclerView>(R.id.robot_list_1)?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.robot_list_1)?.adapter = selectRobotAdapter
            }
        }
        // A scan starts on every call, even when the dialog already existed.
        BluetoothManage.startScan(deviceInfo?.bluetoothName)
    }

    /**
     * Playback is paused when the fragment is hidden by a fragment transaction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            DebugApplication.instance().musicService?.pause()
        }
    }

    /**
     * Playback is paused when the fragment is reported as not visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            DebugApplication.instance().musicService?.pause()
        }
    }

    /**
     * Swaps the visible child page within one transaction. Example: from 1 to 2, the start-connect
     * page is hidden and the position page is added on first use, or shown if already added.
     */
    private fun changeView(index: Int) {
        LogUtils.d("更新设备状态页:$index/${fragments.size}")
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.hide(fragments[currentIndex])
        // Pages are added once and then only hidden or shown, so each keeps its state between
        // switches.
        if (fragments[index].isAdded) {
            beginTransaction.show(fragments[index])
        } else {
            beginTransaction.add(R.id.frameContent, fragments[index])
                .show(fragments[index])
        }
        // This commit does not throw when the state is already saved; a change made after that
        // point can be lost on restore. currentIndex is updated either way.
        beginTransaction.commitAllowingStateLoss()
        currentIndex = index
    }
}
