/*
 * Hosts the device home tab as a Compose view and ties it to the Bluetooth connection state, the
 * caregiver selection and a face-change photo flow. onCreateView must run first: it creates
 * equipmentViewModel, starts location, registers event-bus observers and then composes a screen.
 * That screen reads the shared globals in Constant and BaseCommand and, on disconnect, resets
 * tokens and reloads home data. The face-change path starts at the "changeFace" event and runs
 * through openCamera or openAlbum, the permission check, then onActivityResult or the picker
 * callback, cropImage, changeFace and addFaceFusion, which posts the resulting picture on
 * "changeFacebyronghe". photoPath is the one value carried across recreation, saved in
 * onSaveInstanceState and read when the camera returns.
 */
package com.telredor.uoro.device

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.DebugApplication
import com.telredor.uoro.common_base.bdlocation.BdLocationHelper
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.bean.WorkState
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.EfaceCommand
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.MiniV2Command
import com.telredor.uoro.common_base.ble.V3Command
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.telredor.uoro.common_base.service.MusicService
import com.telredor.uoro.common_base.util.ImageUtils
import com.telredor.uoro.common_base.util.TextUtils
import com.telredor.uoro.common_base.widget.WeChatPresenter
import com.telredor.uoro.device.service.DeviceService
import com.telredor.uoro.device.ui.ChangeFaceFailOnClickCallBack
import com.telredor.uoro.device.util.AppLatLngUtils
import com.telredor.uoro.device.util.ScreenListener
import com.telredor.uoro.device.widget.ConnectFailDialog
import com.telredor.uoro.device.widget.ConnectRobot
import com.telredor.uoro.device.widget.DeviceIntroWidget
import com.telredor.uoro.device.widget.DeviceType
import com.telredor.uoro.device.widget.ScanRobot
import com.telredor.uoro.device.widget.isUoro
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.viewmodel.DeviceViewModel
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.viewmodel.RecordViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.sahasbhop.apngview.ApngImageLoader
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tobey.dialogloading.DialogUtils
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity
import com.ypx.imagepicker.activity.singlecrop.SingleCropActivity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.bean.selectconfig.CropConfig
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.data.PickerActivityCallBack
import com.ypx.imagepicker.helper.PickerErrorExecutor
import com.ypx.imagepicker.helper.launcher.PLauncher
import com.ypx.imagepicker.utils.PViewSizeUtils
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.popup.PopupManager
import com.teltarel.popup.impl.LoadingPopupView
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils
import java.io.File
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 首页
 */
@Route(path = "/equipment/EquipmentFragment")
class DeviceFragment : Fragment(), IEquipmentInfo, ChangeFaceFailOnClickCallBack {

    /**
     * Assigned in onCreateView through ViewModelProvider, so it is scoped to this fragment;
     * onResume, changeFace and addFaceFusion rely on that assignment having happened, and a read
     * before it throws UninitializedPropertyAccessException.
     */
    @BindViewModel
    lateinit var equipmentViewModel: EquipmentViewModel
    /**
     * Holds the screen on/off listener for the current view; onDestroyView ends it and sets this
     * back to null, which is what lets the next onCreateView build a new one.
     */
    private var screenListener: ScreenListener? = null

    /**
     * Keeps the DeviceViewModel from the first composition only; later compositions skip the
     * assignment while this is non-null.
     */
    private var deviceModels: DeviceViewModel? = null

    /**
     * Set to true when a "quicksearch" event opens the scan dialog.
     */
    var isQuickConnect = false

    /**
     * Created anew in each onCreateView with the application context, so it does not hold the
     * activity; composition branches call requestLocation on it again after a device connects or
     * is recognised as the user's own.
     */
    private var mBdLocationHelper: BdLocationHelper? = null
    var appLatLngUtils : AppLatLngUtils? = null

    @Composable
    private fun screenControl() {
        if (isUoro()) {
            val icon = com.telredor.uoro.module_equipment.R.mipmap.ic_p_paused
        } else {
            val icon = com.telredor.uoro.module_equipment.R.mipmap.equipment_ic_pause_white
        }
        Color(0xFFF63B75)
    }

    /**
     * Stores the camera output path so that, if the fragment is recreated while the camera app is
     * in front, onActivityResult can still find the photo file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Restores the camera output path written in onSaveInstanceState before anything reads it.
        savedInstanceState?.getString("photoPath")?.let { photoPath = it }
        // Initialises the animated image loader with this fragment's context on every view
        // creation, before the composed screen is built.
        ApngImageLoader.getInstance().init(requireContext())

        // Location is requested first and the coordinates are then copied into BaseConfig.kv as
        // strings.
        mBdLocationHelper = BdLocationHelper(requireActivity().applicationContext)
        mBdLocationHelper!!.requestLocation()
        // The values written are whatever the helper exposes right after requestLocation returns,
        // turned into text through string templates.
        BaseConfig.kv.putString(
            "latitude",
            "${mBdLocationHelper!!.latitude}"
        )
        BaseConfig.kv.putString(
            "longitude",
            "${mBdLocationHelper!!.longitude}"
        )
        // Overwrites the field with a fragment-scoped instance, so later calls in this class go
        // through this ViewModel.
        equipmentViewModel = ViewModelProvider(this)[EquipmentViewModel::class.java]
        // The result is written into the global Constant.isSelectSex, where other screens can read
        // it without going through this ViewModel.
        equipmentViewModel.checkFillBasicQuestion(0, 2).observe(viewLifecycleOwner) {
            Log.d("TAG", "调用是否选择性别 result:$it")
            Constant.isSelectSex = it
        }
        //获取护理人的信息
        equipmentViewModel.findAllSimple().observe(viewLifecycleOwner) {
            Log.d("TAG", "changeFace upload url:${it}")
            // The first caregiver in the list becomes the current one. An empty list leaves
            // Constant untouched, and a null list throws because of the !! operator.
            if (it!!.size > 0) {
                Constant.userCaregiverSimpleVO = it[0]
                Constant.caregiverId = it[0]!!.caregiverUserId
            }
        }

        // Reloads home data whenever "refresh_equipment_home" fires; onResume posts that event 200
        // ms after it posts "caregiverList".
        LiveEventBus.get<Any>("refresh_equipment_home").observe(viewLifecycleOwner) {
            Log.d("TAG", "执行getHome接口 201行")
            equipmentViewModel.getHomeData(1)
        }
        // Adds the keep-screen-on flag to the hosting activity's window when the view is created.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val builder = StrictMode.VmPolicy.Builder()
        // 使用默认 VmPolicy，允许以 file:// Uri 传递拍照输出路径
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        // A value of 1 opens the camera and any other non-null value opens the album; a null value
        // is ignored.
        LiveEventBus.get("changeFace", Int::class.java).observe(viewLifecycleOwner) {
            if (it != null) {
                if (it != 1) {
                    openAlbum()
                } else {
                    openCamera()
                }
            }
        }
        // Created once per view. onDestroyView ends it and drops the reference so the next view
        // creates a fresh listener.
        if (screenListener == null) {
            // All three screen callbacks are empty, so for now the listener only has to be started
            // here and ended in onDestroyView.
            screenListener = ScreenListener(context)
            screenListener!!.begin(object : ScreenListener.ScreenStateListener {
                override fun onUserPresent() {
                    //解锁
                }

                override fun onScreenOn() {
                    //亮屏
                }

                override fun onScreenOff() {
                    //锁屏
                }
            })
        }
        // The whole tab UI is a ComposeView built on the activity; every remember below lives only
        // as long as this view's composition.
        return ComposeView(requireActivity()).apply {
            setContent {
                val lifecycleOwner = LocalLifecycleOwner.current
                val homeViewModel = equipmentViewModel
                val currentPage = remember { mutableStateOf(1) }
                val recordViewModel = viewModel(RecordViewModel::class.java)
                val deviceViewModel = viewModel(DeviceViewModel::class.java)
                // Only the first composition's DeviceViewModel is kept in the field; later
                // recompositions leave it as it is.
                if (deviceModels == null) {
                    deviceModels = deviceViewModel
                }
                // The starting text is the cached caregiver's name passed through
                // TextUtils.getTextLength with 5. The caregiver-list updates below pass 4 instead,
                // and an empty string is used when no caregiver is cached yet.
                var userInfo = remember {
                    mutableStateOf(
                        if (Constant.userCaregiverSimpleVO != null) {
                            TextUtils.getTextLength(Constant.userCaregiverSimpleVO!!.name, 5)
                        } else {
                            ""
                        }
                    )
                }

                // Turns scrollData into Compose state so the screen recomposes when it changes.
                val scrollData = homeViewModel.scrollData.observeAsState()
                // Each music list emitted by the ViewModel is copied into the application-wide
                // MusicService, if one is present.
                homeViewModel.liveMusicData.observe(lifecycleOwner) {
                    musicService?.musicList = it
                }
                // These three flags drive the connect dialogs. show gates ScanRobot and blocks new
                // quick-search results while it is true; show1 and show2 are shared by ScanRobot,
                // ConnectRobot and ConnectFailDialog.
                val show = remember {
                    mutableStateOf(false)
                }
                val show1 = remember {
                    mutableStateOf(false)
                }
                val show2 = remember {
                    mutableStateOf(false)
                }

                // The device waiting for connection; while it is non-null the scan and connect
                // dialogs below are composed for it.
                var waitConnectDevice = remember {
                    mutableStateOf<DeviceInfo?>(null)
                }

                // True while the connected device counts as one of the user's own. It is set
                // through AddDeviceAction and cleared when the connection drops.
                var isMyDevice = remember { mutableStateOf(false) }

                // Text for the screen title, fed both by the "showdevicename" event and by the
                // device-name match against the home device list below.
                val currentTitle = remember {
                    mutableStateOf("")
                }

                // Registered once while the tab is composed, not again on each recomposition.
                DisposableEffect(Unit) {
                    // observeForever ignores lifecycles, so the removal in onDispose is the only
                    // thing that stops title updates once this composition leaves.
                    val titleObserver = Observer<String> { currentTitle.value = it }
                    LiveEventBus.get("showdevicename", String::class.java).observeForever(titleObserver)
                    onDispose { LiveEventBus.get("showdevicename", String::class.java).removeObserver(titleObserver) }
                }

                if (isMyDevice.value) {
                    // 用首页设备列表中的设备名刷新标题
                    equipmentViewModel.deviceHomeDataData!!.let {
                        // Matches the connected device to the home list by macAddr. Example:
                        // connected mac equals an item's mac but the connected name is "A" and the
                        // list name is "B", so the title becomes "B". This branch needs
                        // deviceHomeDataData's value and BaseCommand.deviceInfo to be non-null,
                        // otherwise !! throws.
                        if (it.value!!.userDevices != null && it.value!!.userDevices!!.size > 0) {
                            for (item in it.value!!.userDevices!!) {
                                if (BaseCommand.deviceInfo!!.macAddr.equals(item.macAddr)) {
                                    if (!BaseCommand.deviceInfo!!.name.equals(item.name)) {
                                        currentTitle.value = item.name
                                    }
                                }
                            }
                        }
                    }

                    // Asks for a fresh location on every composition in which the device is the
                    // user's own.
                    if (mBdLocationHelper != null) mBdLocationHelper!!.requestLocation()
                }

                // Set to false and then true in the same step when the chosen caregiver has been
                // removed, so it ends up true.
                var isCaregiverHuman = remember {
                    mutableStateOf(true)
                }
                // Holds the full caregiver list from the most recent "caregiverList" query.
                val currentCareGroupId = remember {
                    mutableStateOf<List<UserCaregiverSimpleVO>>(ArrayList<UserCaregiverSimpleVO>())
                }
                // Starts visible, is forced back to true whenever the device is not the user's
                // own, and can otherwise be changed through the "isShowToolBar" event.
                val isShowToolBar = remember {
                    mutableStateOf(true)
                }

                val scrollState = rememberScrollState()
                val scope: CoroutineScope = rememberCoroutineScope()

                /**
                 * 默认回到第一个item
                 */
                LaunchedEffect(Unit) {
                    // Runs once, on the first composition, so the page opens scrolled to the top.
                    scrollState.animateScrollTo(
                        0
                    )
                }

                // Each successful connection triggers a new location request, so the stored
                // location follows the latest connect.
                LiveEventBus.get("connectsucessDevice", String::class.java).observe(lifecycleOwner) {
                    mBdLocationHelper?.requestLocation()
                }

                // animateScrollTo suspends, so it is launched in the composition's scope; only a
                // true value scrolls to the top.
                LiveEventBus.get("myalldevice", Boolean::class.java).observe(lifecycleOwner) {
                    scope.launch {
                        if (it) {
                            scrollState.animateScrollTo(
                                0
                            )
                        }
                    }
                }
                DisposableEffect(Unit) {
                    // Same pattern as the title observer: observeForever plus removal in
                    // onDispose, so the toolbar state stops changing once this composition is
                    // gone.
                    val toolBarObserver = Observer<Boolean> { isShowToolBar.value = it }
                    LiveEventBus.get("isShowToolBar", Boolean::class.java).observeForever(toolBarObserver)
                    onDispose { LiveEventBus.get("isShowToolBar", Boolean::class.java).removeObserver(toolBarObserver) }
                }

                //获取护理人的列表
                LiveEventBus.get("caregiverList", Int::class.java).observe(lifecycleOwner) {
                    // Each "caregiverList" event starts a new findAllSimple query; onResume posts
                    // this event 1 ms after resume while connected.
                    equipmentViewModel.findAllSimple().observe(viewLifecycleOwner) {
                        Log.d("TAG", "获取护理人信息:$it")
                        if (it!!.size > 0) {
                            // The first caregiver is always cached as the current profile, even
                            // when the search below picks a different caregiverId.
                            Constant.userCaregiverSimpleVO = it[0]
                            var found = false
                            // Looks for the previously chosen caregiver. Example: with list [A, B]
                            // and tempCaregiverId equal to B's id, caregiverId becomes B's id and
                            // found is true; if no id matches, the fallback below runs.
                            for ((index, item) in it.withIndex()) {
                                if (item!!.caregiverUserId.equals(Constant.tempCaregiverId)) {
                                    Constant.caregiverId = it[index]!!.caregiverUserId
                                    found = true
                                    break
                                }
                            }
                            // 之前选中的护理人已不在列表中，回到第一个护理人
                            if (!found) {
                                // Fallback when the chosen caregiver is gone: both ids switch to
                                // the first caregiver, the caregiver token is cleared and the user
                                // token is switched with 0.
                                Constant.caregiverId = it[0]!!.caregiverUserId
                                Constant.tempCaregiverId = it[0]!!.caregiverUserId
                                Constant.setCaregiverToken("")
                                Constant.changeUserToken(0)
                                if (Constant.userCaregiverSimpleVO != null) {
                                    userInfo.value =
                                        TextUtils.getTextLength(Constant.userCaregiverSimpleVO!!.name, 4)
                                }
                                isCaregiverHuman.value = false
                                Log.d("TAG", "当前护理人删除，则默认主账户护理人!!")
                                isCaregiverHuman.value = true
                            }
                            // Publishes the fresh list to the composed content, whether or not the
                            // previous caregiver was found.
                            currentCareGroupId.value = it
                        }
                    }
                }
                // Connection state from BluetoothManage, starting as false until the LiveData
                // emits a value.
                val isConnectState =
                    BluetoothManage.isConnect().observeAsState(false)
                val deviceType = remember { mutableStateOf(DeviceType.MINI_V2) }
                val isFilledIndexQuestion = remember { mutableStateOf(false) }
                // Maps the active command to a device type: V3Command gives MINI_V1, MiniV2Command
                // gives MINI_V2, EfaceCommand gives EFACE, and anything else, including null,
                // gives WATCH.
                val type = when (BaseCommand.command) {
                    is V3Command -> {
                        DeviceType.MINI_V1
                    }
                    is MiniV2Command -> {
                        DeviceType.MINI_V2
                    }
                    is EfaceCommand -> {
                        DeviceType.EFACE
                    }
                    else -> {
                        DeviceType.WATCH
                    }
                }

                // deviceType only follows the command while connected and the work state is IDE.
                // While disconnected, each recomposition clears the series and tokens and reloads
                // home data and the robot list.
                if (isConnectState.value && BaseCommand.workState.value == WorkState.IDE) {
                    deviceType.value = type
                } else if (!isConnectState.value) {
                    isFilledIndexQuestion.value = false
                    Constant.deviceSeries = -1
                    Constant.setCaregiverToken("")
                    Constant.changeUserToken(0)
                    Log.d("TAG", "执行getHome接口 479行")
                    equipmentViewModel.getHomeData(500)
                    equipmentViewModel.loadRobotList()
                }
                // Losing the connection while on the user's own device also resets the command to
                // V3Command, so the type mapping above yields MINI_V1 until another command is
                // set.
                if (!isConnectState.value && isMyDevice.value) {
                    isMyDevice.value = false
                    BaseCommand.command = V3Command
                    Constant.setCaregiverToken("")
                    Constant.changeUserToken(0)
                    Log.d("TAG", "执行getHome接口 496行")
                    equipmentViewModel.getHomeData(500)
                }
                // For a device that is not the user's own, the toolbar is forced visible and the
                // caregiver list is queried again, taking the first entry as current.
                if (!isMyDevice.value) {
                    isShowToolBar.value = true
                    //获取照顾人的列表
                    equipmentViewModel.findAllSimple().observe(viewLifecycleOwner) {
                        Log.d("TAG", "changeFace upload url:$it")
                        if (it!!.size > 0) {
                            Constant.userCaregiverSimpleVO = it[0]
                            Constant.caregiverId = it[0]!!.caregiverUserId
                            userInfo.value = TextUtils.getTextLength(it[0]!!.name, 4)
                        }
                    }
                } else if (BaseCommand.command!! == EfaceCommand) {
                    // For Eface devices the flag is the negation of the query result, so a false
                    // result marks the index question as still to be filled.
                    if (equipmentViewModel != null) {
                        equipmentViewModel.checkFillBasicQuestion(0, 2).observe(viewLifecycleOwner) {
                            isFilledIndexQuestion.value = !it
                        }
                    }
                }

                /**
                 * 快速查找
                 */
                var quickSearchState = remember { mutableStateOf<DeviceInfo?>(null) }
                // A quick-search result is ignored while the scan dialog is already shown, so a
                // second result cannot replace the device being connected.
                DisposableEffect(Unit) {
                    val quickSearchObserver = Observer<DeviceInfo> {
                        if (!show.value) {
                            waitConnectDevice.value = it
                            show.value = true
                            isQuickConnect = true
                        }
                    }
                    LiveEventBus.get("quicksearch", DeviceInfo::class.java).observeForever(quickSearchObserver)
                    onDispose { LiveEventBus.get("quicksearch", DeviceInfo::class.java).removeObserver(quickSearchObserver) }
                }

                /**
                 * 连接弹窗
                 */
                waitConnectDevice.value?.let {
                    // The scan and connect dialogs share show, show1 and show2 to hand over from
                    // one step to the next; ConnectFailDialog is composed only while show is
                    // false.
                    ScanRobot(
                        show,
                        show1,
                        show2,
                        it
                    )

                    // AddDeviceAction receives quickSearchState and isMyDevice through ref(...),
                    // together with this fragment and the view model.
                    ConnectRobot(
                        show1,
                        show2,
                        it,
                        onActivePrimary = AddDeviceAction(ref(quickSearchState), ref(isMyDevice), this@DeviceFragment, equipmentViewModel),
                    )
                    if (!show.value) {
                        ConnectFailDialog(
                            it,
                            show,
                            show1,
                            show2
                        )
                    }
                }

                rememberSystemUiController()

                if (BaseCommand.command!! == EfaceCommand) {
                    isMyDevice.value
                }

                // A non-null quickSearchState replaces the whole home content with the intro
                // widget; closing it sets the state back to null, which brings the home content
                // back.
                if (quickSearchState.value != null) {
                    DeviceIntroWidget(quickSearchState, show, WaitConnectAction(ref(quickSearchState), ref(waitConnectDevice), show), onClose = {
                        quickSearchState.value = null
                    })
                } else {
                    // The main home screen gets the fragment, this ComposeView and every state
                    // holder built above, so changes made inside ComposeContent land in these same
                    // remembered values.
                    ProvideWindowInsets(false, false) {
                        ComposeContent(this@DeviceFragment,
                            this@apply,
                            isMyDevice,
                            currentTitle,
                            homeViewModel,
                            scrollState,
                            isConnectState,
                            isFilledIndexQuestion,
                            userInfo,
                            currentCareGroupId,
                            isCaregiverHuman,
                            deviceType,
                            scrollData,
                            recordViewModel,
                            waitConnectDevice,
                            show1,
                            quickSearchState)
                    }
                }
            }
        }
    }



    /**
     * Written by openCamera before the capture intent is sent, saved in onSaveInstanceState and
     * read in onActivityResult.
     */
    var photoPath: String? = null
    /**
     * Builds a new file name by dropping the last four characters of path and adding the current
     * millis and ".jpg". Example: "/x/a.jpg" becomes "/x/a<millis>.jpg", while "/x/a.jpeg" becomes
     * "/x/a.<millis>.jpg". A compressed copy is written by ImageUtils, and the crop screen opens
     * on that copy; a null path throws at the !! operator.
     */
    fun cropImage(path: String?) {
        BitmapFactory.decodeFile(path)
        val dcimPath: String =
            path!!.substring(0, path.length - 4) + System.currentTimeMillis() + ".jpg"
        val outPath = ImageUtils.getCompressedImgPath(path, dcimPath)
        if (dcimPath == "") {
            toast("获取图片失败，请重试")
        }
        // Square 1:1 crop shown as a circle, with output scaled to 200 × 200 pixels and not saved
        // into DCIM.
        val config = CropConfig().apply {
            this.setCropRatio(1, 1)
            this.setOutPutSize(Size(200, 200))
            this.setCropRectMargin(100)
            this.saveInDCIM(false)
            this.setCircle(true)
            this.setCropStyle(2)
            this.setCropGapBackgroundColor(0)
        }
        // When cropping finishes, only the first result is used: its cropUrl goes to changeFace
        // with a new loading dialog.
        SingleCropActivity.intentCrop(activity,
            WeChatPresenter(),
            config,
            outPath,
            object : OnImagePickCompleteListener {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    items?.getOrNull(0)?.let {
                        changeFace(it.cropUrl, DialogUtils.createLoading(requireContext(), "人脸融合中..."))
                    }

                }
            })
    }

    /**
     * Matched in onActivityResult to tell the camera result apart from other requests.
     */
    private val REQUEST_TAKE_PHOTO_CODE = 112

    /**
     * The explanatory dialog is shown before the permission check starts and is closed on both
     * success and failure.
     */
    private fun openCamera() {
        val permsion = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        PermisionInstance.showDialog(
            activity,
            context,
            "获取读取与存储、相机权限，用于打开相机进行拍照！",
            permsion
        )
        PermissionUtils.with(activity)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.CAMERA)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    LogUtils.d("打开相机")
                    PermisionInstance.closeDialog()
                    // The camera is launched only when external storage is mounted; otherwise
                    // nothing happens and photoPath is left as it was.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        // The photo goes to the public Pictures directory under a millis-based
                        // name. The file is created ahead of time, and a failure to create it is
                        // only printed.
                        photoPath =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                .absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                        val file = File(photoPath)
                        if (!file.exists()) {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(photoPath)))
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE)
                    }
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>?,
                    deniedPermissions: Array<out String>?,
                    forceDeniedPermissions: Array<out String>?
                ) {
                    PermisionInstance.closeDialog()
                }
            }).createConfig().buildConfig().startCheckPermission()
    }

    /**
     * Same permission-dialog pattern as openCamera, but for storage only, ending in a single-image
     * picker whose result goes to cropImage.
     */
    private fun openAlbum() {
        val permsion = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        PermisionInstance.showDialog(
            activity,
            context,
            "获取读取与存储权限，用于打开相册选择图片！",
            permsion
        )
        PermissionUtils.with(activity)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    PermisionInstance.closeDialog()
                    val presenter = WeChatPresenter()
                    val listener = object : OnImagePickCompleteListener {
                        override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                            items?.getOrNull(0)?.let {
                                cropImage(it.path)
                            }
                        }
                    }
                    // One image at a time in a four-column grid. setShowCamera is called twice, so
                    // the final value is false. The loop then reads the config's own mime types,
                    // all images here, which leaves video hidden and images shown.
                    val config = MultiSelectConfig().apply {
                        setPreview(true) // 是否显示预览
                        setMaxCount(1) // 最大可选图片数量
                        setColumnCount(4)
                        setShowCamera(true) // （sdk自带UI时）是否显示拍照按钮
                        setSelectMode(0)
                        setMimeTypes(MimeType.ofImage()) // 过滤的图片格式
                        setShowVideo(false)
                        setShowCamera(false)
                        setShowImage(false)
                        for (i in mimeTypes) {
                            if (MimeType.ofVideo().contains(i)) setShowVideo(true)
                            if (MimeType.ofImage().contains(i)) setShowImage(true)
                        }
                    }

                    // With no mime types, the listener receives the MIMETYPES_EMPTY error code and
                    // a tip is shown instead of the picker.
                    if (config.mimeTypes == null || config.mimeTypes.size == 0) {
                        PickerErrorExecutor.executeError(
                            listener,
                            PickerError.MIMETYPES_EMPTY.code
                        )
                        presenter.tip(
                            requireContext(),
                            context!!.getString(com.telredor.uoro.module_equipment.R.string.picker_str_tip_mimeTypes_empty)
                        )
                        return
                    }

                    // A fast repeated tap returns here, so only one picker is started.
                    if (PViewSizeUtils.onDoubleClick())
                        return
                    val intent = Intent(requireActivity(), MultiImagePickerActivity::class.java)
                    // Config and presenter travel to the picker as Serializable extras; PLauncher
                    // delivers the result to listener, which crops the first picked path.
                    intent.putExtra("MultiSelectConfig", config as Serializable)
                    intent.putExtra("IPickerPresenter", WeChatPresenter() as Serializable)
                    PLauncher.init(this@DeviceFragment)
                        .startActivityForResult(intent, PickerActivityCallBack.create(listener))
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>,
                    deniedPermissions: Array<out String>,
                    forceDeniedPermissions: Array<out String>
                ) {
                    PermisionInstance.closeDialog()
                }
            }).createConfig().buildConfig().startCheckPermission()
    }



    /**
     * Only a successful camera result is handled. The file is added to the media store first, and
     * the crop starts from the scan callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_TAKE_PHOTO_CODE -> {
                    // Relies on photoPath being set by openCamera or restored from saved state;
                    // File rejects a null path with an exception.
                    val file = File(photoPath)
                    MediaScannerConnection.scanFile(
                        requireActivity(), arrayOf<String?>(file.absolutePath), null
                    ) { path, uri ->
                        LogUtils.e("拍照返回:$file")
                        // activity?.runOnUiThread moves the crop launch onto the main thread, and
                        // skips it when the fragment is no longer attached.
                        activity?.runOnUiThread {
                            cropImage(file.absolutePath)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolved from the application on first access and then cached in this fragment; it is null
     * when the application has no music service.
     */
    val musicService: MusicService? by lazy { DebugApplication.instance().musicService }
    /**
     * Keeps the last uploaded image URL so retrychange can retry face fusion without uploading
     * again.
     */
    private var changfaceUrl = ""
    /**
     * Uploads the cropped image and passes the returned URL to addFaceFusion. A null path does
     * nothing, and the upload is observed with the fragment as lifecycle owner.
     */
    fun changeFace(path: String?, dialog: Dialog) {
        Log.d("TAG", "changeFace:${path}")
        path?.let {
            equipmentViewModel.uploadImage(it).observe(this, Observer {
                Log.d("TAG", "changeFace upload url:${it}")
                changfaceUrl = it.toString()
                addFaceFusion(it, dialog)
            })
        }
    }

    /**
     * The fusion result is cast to String and stored in Constant.latestPic, then posted on
     * "changeFacebyronghe" and the loading dialog is dismissed. A non-String result makes the cast
     * throw.
     */
    fun addFaceFusion(avatar: String?, dialog: Dialog?) {
        equipmentViewModel.addFaceFusion(avatar.toString(), AddFaceFusionCallback(dialog, this)).observe(this, Observer {
            Log.d("TAG", "changeFace result url:${it}")
            Constant.latestPic = it as String
            LiveEventBus.get<Any>("changeFacebyronghe").post(it)
            dialog?.dismiss()
        })
    }

    /*lifecycle*/
    override fun onResume() {
        // While connected, the user token is switched with 1 when a caregiver token exists, then
        // "caregiverList" is posted after 1 ms and the home refresh after 200 ms. While
        // disconnected, both tokens and tempCaregiverId are cleared.
        if (BluetoothManage.isConnect().value == true) {
            if (!Constant.getCaregiverToken().equals("")) Constant.changeUserToken(1)
            equipmentViewModel?.let {
                LiveEventBus.get<Int>("caregiverList").postDelay(1, 1L)
                LiveEventBus.get("refresh_equipment_home", Boolean::class.java)
                    .postDelay(true, 200L)
            }
        } else {
            Constant.setCaregiverToken("")
            Constant.changeUserToken(0)
            Constant.tempCaregiverId = ""
        }

        super.onResume()
    }

    /**
     * After the base handling, each successful connect also calls DeviceService.connection().
     */
    override fun onConnectSuccess() {
        super.onConnectSuccess()
        DeviceService.connection()

    }

    /**
     * Ends the screen listener and drops it so the next onCreateView registers a new one; an
     * exception from end is printed, not thrown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            screenListener?.end()
            screenListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Retries face fusion with the stored upload URL and a new loading dialog; when no URL has
     * been stored yet, nothing happens.
     */
    override fun retrychange() {
        Log.d("TAG", "clearCache: ")
        if (changfaceUrl != "") addFaceFusion(
            changfaceUrl,
            DialogUtils.createLoading(requireContext(), "人脸融合中...")
        )

    }

    /**
     * Only logs; nothing else is undone or reset here.
     */
    override fun cancel() {
        Log.d("TAG", "cancel: ")
    }

    /**
     * Created on first use from the activity's application context, so it must first be read while
     * the fragment is attached.
     */
    protected val popupManager: PopupManager.Builder by lazy {
        PopupManager.Builder(activity?.applicationContext)
    }

    /**
     * Built from popupManager on first access and reused afterwards.
     */
    val loading: LoadingPopupView by lazy { popupManager.asLoading() }
}
