/*
 * Holds the state behind the equipment screens and wraps the EquipmentApi calls they need. Each
 * public method sends one request through requestApi or requestApiWithLiveData and puts the
 * decoded result into a LiveData field, a Compose state list, or a LiveData or SingleLiveEvent it
 * returns. While the ViewModel lives, forever-observers on LoginImpl.hasLogin and
 * BluetoothManage.logEvent keep that state refreshed; onCleared detaches them. Home data is also
 * copied into shared Constant fields, an MMKV key and LiveEventBus channels that other screens
 * read. The payment methods chain two requests: order creation first, then the payment parameters
 * for that order.
 */
package com.telredor.uoro.module_equipment.viewmodel

import android.content.Context
import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap

import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.bean.BaseResponse
import com.telredor.uoro.common_base.bean.MsgBus
import com.telredor.uoro.common_base.bean.MsgType
import com.telredor.uoro.common_base.bean.MusicBean
import com.telredor.uoro.common_base.bean.QuestionUserInfoNew
import com.telredor.uoro.common_base.bean.UoMemberDO
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.bean.UserCaregiverSimpleVO
import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.PositionEnum
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.device.entity.DeviceHomeData
import com.telredor.uoro.device.database.entity.WorkData
import com.telredor.uoro.device.entity.ScrollData
import com.telredor.uoro.device.widget.UploadRecordAndOpenReportAction
import com.telredor.uoro.module_equipment.bean.DeviceInfo
import com.telredor.uoro.module_equipment.bean.DeviceSetting
import com.telredor.uoro.module_equipment.bean.FaceFusionLogAO
import com.telredor.uoro.module_equipment.bean.RechargeProject
import com.telredor.uoro.module_equipment.bean.SeriesVOs
import com.telredor.uoro.module_equipment.bean.UseRecordBean
import com.telredor.uoro.module_equipment.bean.UseRecordDetail
import com.telredor.uoro.module_equipment.bean.UserDevice
import com.telredor.uoro.module_equipment.config.EquipmentApi
import com.telredor.uoro.module_equipment.db.UseRecordDao
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mmkv.MMKV
import com.teltarel.common.toast
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.ModuleLoginService
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.common_base.db.EquipmentDatabase
import com.teltarel.network.SingleLiveEvent
import com.teltarel.network.utils.GsonUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class EquipmentViewModel : CommonViewModel() {
    
    var useRecord: UseRecordBean? = null
    
    private val mloginApi: ModuleLoginService = Http.create(ModuleLoginService::class.java)
    /**
     * Internal rather than private, so other code in the same module can send requests through
     * this instance.
     */
    internal val mApi: EquipmentApi = Http.create(EquipmentApi::class.java)
    
    private val userDao = AppDatabase.instance.userDao()
    /**
     * These fields are written with .value inside onSuccess callbacks, and LiveData accepts .value
     * only on the main thread, so those callbacks must arrive there.
     */
    val deviceHomeDataData = MutableLiveData<DeviceHomeData>()
    val scrollData = MutableLiveData<List<ScrollData>>()
    val liveMusicData = MutableLiveData<List<MusicBean>>()
    val deviceListData = MutableLiveData<List<DeviceSetting>>()
    val rechargeProjectData = MutableLiveData<List<RechargeProject>>()
    val bannerData = MutableLiveData<List<BannerBean>>()

    /**
     * Changing this value makes liveUser re-query the user row for the new phone number.
     */
    var phone: MutableLiveData<String> = MutableLiveData()

    /**
     * Each read of this getter builds a new switchMap LiveData, so a caller should read it once
     * and keep observing that reference.
     */
    val liveUser: LiveData<UserBean?>
        get() = phone.switchMap { input: String -> userDao.getUser(input) }

    
    /**
     * A plain list, so changes do not notify observers. Readers must re-read it after
     * loadRobotList completes.
     */
    val deviceUserVOList = ArrayList<DeviceInfo>()
    
    val useRecordDao: UseRecordDao = EquipmentDatabase.getInstance().useRecordDao()
    
    
    val robotList = mutableStateListOf<DeviceInfo>()
    /**
     * Compose readers recompose on change; loadRobotList replaces the whole content with one clear
     * followed by one addAll.
     */
    val seriesVOsList = mutableStateListOf<SeriesVOs>()
    
    /**
     * A JSON object whose deviceVOList array holds three device entries and whose deviceUserVOList
     * is null; trimIndent removes the shared leading indentation when the instance is built.
     */
    val localDeviceList ="""
     {
	"deviceVOList": [{
		"deviceId": "766966372650450345",
		"deviceModel": "iBreast",
		"deviceName": "UU Pie iBreast",
		"deviceEdition": "v1",
		"bluetoothName": "UORO",
		"deviceIcon": "https://oss.assets.example/uupie/image/983B8CF4216A4A528509CEED2ADAC0A2.png",
		"deviceExplain": "通过尖端高科技AI智能+物联网技术，提供胸部、臀部、腹部和肩颈四个部位的智能化、个性化的健康管理养护方案。\r\n\r\n居家享受轻奢身体护理，提供智能收集和管理个人情绪、睡眠、运动、饮食、内衣穿戴等全方位大数据管理服务，让女性从内到外，唤醒最美的自己，大数据健康管理服务。",
		"deviceBrief": "智能版机器人",
		"devicePicVOList": [{
			"devicePic": "https://oss.assets.example/uupie/image/7718ED199F89411EA07CEE7D742B6119.png",
			"sort": 1
		}, {
			"devicePic": "https://oss.assets.example/uupie/image/7718ED199F89411EA07CEE7D742B6119.png",
			"sort": 2
		}, {
			"devicePic": "https://oss.assets.example/uupie/image/7718ED199F89411EA07CEE7D742B6119.png",
			"sort": 3
		}]
	}, {
		"deviceId": "766966372650450348",
		"deviceModel": "UU Pie mini",
		"deviceName": "UU Pie MiNi",
		"deviceEdition": "",
		"bluetoothName": "mini",
		"deviceIcon": "https://oss.assets.example/uupie/image/0383F51EB6F44FF38CC55C69E906F465.png",
		"deviceExplain": "通过智能AI技术针对胸部、肩颈、腹部、臀部等多个部位进行生物电护理，有效导入精华液，让您达到塑胸美型、疏通经络的效果。",
		"deviceBrief": "基础版机器人",
		"devicePicVOList": [{
			"devicePic": "https://oss.assets.example/uupie/image/1D0F8730D27941D0A8823BB16090677E.png",
			"sort": 1
		}, {
			"devicePic": "https://oss.assets.example/uupie/image/1D0F8730D27941D0A8823BB16090677E.png",
			"sort": 2
		}, {
			"devicePic": "https://oss.assets.example/uupie/image/1D0F8730D27941D0A8823BB16090677E.png",
			"sort": 3
		}]
	},
       {
		"deviceId": "786966302350455620",
		"deviceModel": "UORO mini2",
		"deviceName": "MiNi机器人 2.0",
		"deviceEdition": "v2",
		"bluetoothName": "Fmix",
		"deviceIcon": "http://oss.assets.example/uupie/image/uoromini2.png",
		"deviceExplain": "■ 颜色由玫瑰金升级为墨绿色，更为奢华有质感，并采用高光UV+手指油处理技术\n\n■ 芯片升级为2.0，提升至50nm技术，有效提升本机的运行速度\n\n■ 脉冲波形增加了8大主波形，32种扩展波形！硬件占空比脉冲波大升\n\n■ 打造了与凯格尔运动相匹配，专属女士的护理模式\n\n■ 背面提供了更精准的触点衔接，并提供与之匹配的比基尼，有效减少了与敏感部位的摩擦",
		"deviceBrief": "基础版机器人",
		"devicePicVOList": [{
			"devicePic": "https://oss.assets.example/bbcc/img/E7B708D756484D849D923F940123540C.png",
			"sort": 1
		}]
	}
   ],
	"deviceUserVOList": null
}
    """.trimIndent()
    /**
     * Bluetooth log pairs in arrival order, appended by logEventObserver.
     */
    val logData = mutableStateListOf<Pair<String, String>>()
    /**
     * Holds the string form of the last appended pair, for example "(a, b)". Only back-to-back
     * repeats are dropped: (a,b),(a,b),(c,d) adds two entries, while (a,b),(c,d),(a,b) adds three.
     */
    var lastLogEvent = ""
    
    /**
     * Runs on every login-state emission, including at once on registration if hasLogin already
     * holds a value. The three loads run in either state; logging out also drops the Bluetooth
     * link, and only a logged-in state loads music.
     */
    private val loginObserver = Observer<Boolean> {
            loadRobotList()
            loadScrollData()
            getHomeData()
            if (!it){
                BluetoothManage.disConnect()
            }else{
                getMusicData()
            }
        }
    private val logEventObserver = Observer<Pair<String, String>> {
            if (lastLogEvent != "$it") {
                logData += it
                lastLogEvent = "$it"
            }
        }

    /**
     * Because registration happens here, requests can start as soon as the ViewModel is built.
     */
    init {
        LoginImpl.hasLogin.observeForever(loginObserver)
        BluetoothManage.logEvent.observeForever(logEventObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so without these removals the shared LiveData
     * objects would keep this ViewModel reachable and keep starting requests after it is cleared.
     */
    override fun onCleared() {
        LoginImpl.hasLogin.removeObserver(loginObserver)
        BluetoothManage.logEvent.removeObserver(logEventObserver)
        super.onCleared()
    }
    
    
    /**
     * New lists are filled first and swapped in afterwards, so a null response empties
     * seriesVOsList and deviceUserVOList instead of keeping stale entries; null fields in the
     * response are skipped by let.
     */
    fun loadRobotList() {
        requestApi({ mApi.getRobotListNew() }, onSuccess = { d -> //给LiveData添加新的数据
            val testList = ArrayList<SeriesVOs>()
            val deviceListSub = ArrayList<DeviceInfo>()
            d?.apply {
                seriesVOList?.let { testList.addAll(it) }
                deviceUserVOList?.let { deviceListSub.addAll(it) }
            }
            robotList.clear()
            seriesVOsList.clear()
            seriesVOsList.addAll(testList)
            Log.d("TAG", "刷新RobotList_: 重新获取:${seriesVOsList.size}")
            deviceUserVOList.clear()
            deviceUserVOList.addAll(deviceListSub)
        })
    }
    
    /**
     * Chooses the endpoint from Constant.deviceSeries (-1 selects the general one, any other value
     * the per-series one) and passes delay through to requestApi. Both branches post-process the
     * result the same way.
     */
    fun getHomeData(delay: Long = 0) {
        var deviceSeries = Constant.deviceSeries
        if (deviceSeries==-1) {  // 无设备
            requestApi({ mApi.getDeviceHomeData() }, delay, onSuccess = { deviceHomeData ->
                LogUtils.d("更新首页数据:$deviceHomeData")
                deviceHomeDataData.value = deviceHomeData
                if (deviceHomeData!!.latestPic != "" && deviceHomeData.latestPic != Constant.latestPic) {
                    Constant.latestPic = deviceHomeData.latestPic
                    LiveEventBus.get<String>("changeFacebyronghe").post(deviceHomeData.latestPic)
                }
                if (deviceHomeData.sex != Constant.latestSex) {
                    Constant.latestSex = deviceHomeData.sex
                    LiveEventBus.get<Int>("changeFaceSex").post(deviceHomeData.sex)
                }
                MMKV.defaultMMKV().encode("limit_gear", GsonUtils.gsonString(deviceHomeData.modeGearVOList))
                deviceHomeData.userDevices
            })
        } else {     // 有设备
            // Same handling as the branch above, with the query keyed by the stored series.
            requestApi({ mApi.getDeviceHomeDataBySeries(deviceSeries) }, delay, onSuccess = { deviceHomeData ->
                LogUtils.d("更新设备护理页数据:$deviceHomeData")
                deviceHomeDataData.value = deviceHomeData
                if (deviceHomeData!!.latestPic != "" && deviceHomeData.latestPic != Constant.latestPic) {
                    Constant.latestPic = deviceHomeData.latestPic
                    LiveEventBus.get<String>("changeFacebyronghe").post(deviceHomeData.latestPic)
                }
                if (deviceHomeData.sex != Constant.latestSex) {
                    Constant.latestSex = deviceHomeData.sex
                    LiveEventBus.get<Int>("changeFaceSex").post(deviceHomeData.sex)
                }
                
                MMKV.defaultMMKV().encode("limit_gear", GsonUtils.gsonString(deviceHomeData.modeGearVOList))
            })
        }
       
    }
    
    /**
     * Every read queries the user row synchronously, keyed by the phone saved under "USER_PHONE"
     * (default ""). An assigned value is returned only when no row matches.
     */
    var user: UserBean = UserBean()
        get() = AppDatabase.instance.userDao()
            .getUserMainThread(MMKV.defaultMMKV().decodeString("USER_PHONE", "")) ?: field
    
    /**
     * Returns the shared deviceListData at once, before the request finishes, so callers must
     * observe it. A null or empty response leaves the previous list in place.
     */
    fun findAllDevices(): MutableLiveData<List<DeviceSetting>> {
        requestApi({ mApi.findAllEquipment() }, onSuccess = { deviceHomeData ->
            if (!deviceHomeData.isNullOrEmpty()) {
                deviceListData.value = deviceHomeData
                var newBlueToothName = ""
                deviceHomeData.forEach {
                    // The alias key is "alias" plus the MAC. The value is the name if it is not
                    // blank. Otherwise, for a 17-character MAC, it is the last 8 characters, so
                    // "AA:BB:CC:DD:EE:FF" gives "DD:EE:FF". In all other cases it is "".
                    MMKV.defaultMMKV().putString("alias" + it.macAddr, it.name.let { it1 ->
                        if (!it1.isNullOrBlank()) {
                            it.name
                        } else if (it.macAddr.length == 17) {
                            it.macAddr.substring(it.macAddr.length - 8, it.macAddr.length)
                        } else {
                            ""
                        }
                    })
                    // The connected device is renamed when its MAC matches and the name differs,
                    // with case counted. If several entries match, the last one wins. A single
                    // post follows the loop, and only when the new name is non-empty.
                    BaseCommand.deviceInfo?.apply {
                        if (macAddr.equals(it.macAddr) && !name.equals(it.name, false)) {
                            name = it.name
                            newBlueToothName = it.name ?: ""
                        }
                    }
                }
                if (newBlueToothName != "") {
                    LiveEventBus.get<String>("showdevicename").post(newBlueToothName)
                }
            }
        })
        return deviceListData
    }
    
    
    /**
     * A null response leaves the previous scroll list untouched.
     */
    fun loadScrollData() {
        requestApi({ mApi.getDeviceHomeScrollData() }, onSuccess = {
            if (it != null)
                scrollData.value = it!!
        })
    }
    

    
    /**
     * A null result is stored as null here, unlike in loadScrollData.
     */
    fun getMusicData() {
        requestApi({ mApi.getMusicData(2) }, onSuccess = { //给LiveData添加新的数据
            liveMusicData.value = it
        })
    }
    
    fun getRechargeList() {
        requestApi({ mApi.getRechargeProject() }, onSuccess = { //给LiveData添加新的数据
            rechargeProjectData.value = it
        })
    }

    /**
     * type selects which banner set the server returns; callers that pass nothing get 2.
     */
    fun getLoopBanner(type: Int = 2) {
        requestApi({ mApi.getLoopBanner(type) }, onSuccess = { //给LiveData添加新的数据
            bannerData.value = it
        })
    }
    
    //预支付
    fun requestWeChatPay(id: String): MutableLiveData<Pair<PayReq, String>> {
        // The returned LiveData is filled only after both requests succeed. The first callback's
        // value is the bill id, and the second payload is parsed into PayReq. The pair keeps the
        // bill id so checkOrder can be called later.
        val data = MutableLiveData<Pair<PayReq, String>>()
        requestApi({ mApi.generateOrder(mapOf("rechargeProjectId" to id.toLong())) }, onSuccess = {
            LogUtils.d("WechatPay    billId:" + it)
            requestApi({ requestWeChatPayment(it) }, onSuccess = { payReq ->
                data.value = Pair(GsonUtils.gsonToBean(payReq, PayReq::class.java), it)
            })
        })
        return data
    }
    
    //预支付
    fun requestAlipay(id: String): LiveData<Pair<String, String>> {
        val data = MutableLiveData<Pair<String, String>>()
        
        // Same two-step chain as requestWeChatPay, with the payment payload kept as a raw order
        // string beside the bill id.
        requestApi({ mApi.generateOrder(mapOf("rechargeProjectId" to id.toLong())) }, onSuccess = {
            LogUtils.d("WechatPay    billId:" + it)
            requestApi({ requestAlipayPayment(it) }, onSuccess = { orderInfo ->
                data.value = Pair(orderInfo, it)
            })
        })
        return data
    }
    
    //查询支付订单
    fun checkOrder(billId: String) {
        // No result reaches the caller; only requestApi's own handling sees the response.
        requestApi({ mApi.checkOrderStatus(billId) })
    }
    
    //修改设备别名
    fun updateEquipmentAlias(id: Long?, nickName: String) {
        // On success, findAllDevices runs again, which rewrites the MMKV aliases and may post the
        // new name of the connected device.
        requestApi({ mApi.updateEquipmentAlias(id, nickName) }, onSuccess = { _: Any? ->
            findAllDevices()
        })
    }
    
    //添加设备
    fun addDevice(
        deviceModel: String = BaseCommand.deviceModelName.toString(),
        macAdd: String = BluetoothManage.mac,
    ) {
        // The default arguments are evaluated on each call, so they use the device model and MAC
        // at the moment of the call.
        requestApi({
            mApi.addDevice(
                mapOf(
                    "deviceModel" to deviceModel,
                    "macAddr" to macAdd
                )
            )
        })
    }
    
    //使用记录
    fun addUserEveryclock(deviceMode: PositionEnum) {
        // The enum's index is sent as the "type" field.
        requestApi({ mApi.addUserEveryclock(mapOf("type" to deviceMode.index)) })
    }
    
    //使用记录
    fun getRecordByDate(
        startTime: String,
        endTime: String,
        type: Int
    ): LiveData<List<Map<String, String>>> {
        // Each call starts a new request and returns a new LiveData for its result.
        return requestApiWithLiveData({ mApi.getRecordByDate(startTime, endTime, type) })
    }
    
    //使用记录
    fun getUseRecordDetail(
        type: Int? = 1,
        page: Int? = 1,
        rows: Int? = 7,
        date: String? = null
    ): LiveData<UseRecordDetail> {
        // With no arguments, this requests page 1 of 7 rows of type 1 with no date filter.
        return requestApiWithLiveData({ mApi.getRecordDetail(type, page, rows, date) })
    }
    
    /**
     * 按 MAC 地址查询设备
     */
    fun queryByMacAddr(mac: String?): SingleLiveEvent<UserDevice> {
        // SingleLiveEvent hands the result to observers once, so the reply is not replayed after a
        // configuration change.
        return requestApiWithLiveData({ mApi.queryByMacAddr(mac) })
    }
    
    /**
     * 查询弹窗
     */
    fun queryPopups(): SingleLiveEvent<List<Map<String, String>>> {
        return requestApiWithLiveData({ mApi.queryPopups() })
    }
    
    
    /**
     * 删除设备
     */
    fun deleteDevice(id: Long?) {
        requestApi({ mApi.deleteDevice(id) })
    }

    /**
     * 用户上传图片
     */
    fun uploadImage(path: String): SingleLiveEvent<String> {
        // The file goes into a multipart part named "file" under its own file name, typed
        // image/jpg. On failure the message is shown as a toast, and HIDE_LOADING is posted so the
        // caller's loading indicator is dismissed.
        val file = File(path)
        val body: RequestBody = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        val imgBody = MultipartBody.Part.createFormData("file", file.name, body)
        return requestApiWithLiveData({ mApi.uploadImage(imgBody) }, onError = {
            toast(it.message)
            msg.postValue(MsgBus(MsgType.HIDE_LOADING))
        })
    }

    /**
     * 添加人脸融合记录
     */
    fun addFaceFusion(path: String, onError: ((BaseResponse<String>) -> Unit)? = null): SingleLiveEvent<String> {
        // The caller's onError receives the failed BaseResponse; when it is null, failures are not
        // reported back through this method.
        var body = FaceFusionLogAO(path)
        return requestApiWithLiveData({ mApi.addFaceFusion(body) }, onError = {
            onError?.invoke(it)
        })
    }

    fun queryFaceFusionTimes(): SingleLiveEvent<Int> {
        return requestApiWithLiveData({ mApi.queryFaceFusionTimes() })
    }

    fun initFaceFusion(): SingleLiveEvent<String> {
        return requestApiWithLiveData({ mApi.initFaceFusion() })
    }

    fun checkFillBasicQuestion(
        questionId: Int,
        source: Int
    ): SingleLiveEvent<Boolean> {
        // Named arguments tie each value to its API parameter, so the order of the two Int
        // parameters cannot be swapped by mistake.
        return requestApiWithLiveData({
            mApi.checkFillBasicQuestion(
                questionId = questionId,
                source = source
            )
        })
    }

    fun answer(
        questionId: Int,
        answer: String,
        caregiverUserId: String,
        source: Int
    ): SingleLiveEvent<List<QuestionUserInfoNew>> {
        // The list returned for the answer arrives through a one-shot SingleLiveEvent.
        return requestApiWithLiveData({
            mApi.answer(
                questionId = questionId,
                answer = answer,
                caregiverUserId = caregiverUserId,
                source = source
            )
        })
    }

    fun changeCaregiverLogin(
        deviceId: String,
        caregiverUserId: String
    ): SingleLiveEvent<UoMemberDO> {
        // The server's member record after the switch comes back as a one-shot UoMemberDO.
        return requestApiWithLiveData({
            mApi.changeCaregiverLogin(
                deviceId = deviceId,
                caregiverUserId = caregiverUserId
            )
        })
    }

    /** Opens the use report of an uploaded session. */
    fun showRecord(context: Context, work: WorkData) = UploadRecordAndOpenReportAction(this, context)(work)

    /**
     * Each call sends a fresh request for the simple caregiver list and returns a new one-shot
     * event for its result.
     */
    fun findAllSimple(): SingleLiveEvent<List<UserCaregiverSimpleVO>> {
        return requestApiWithLiveData({
            mApi.findAllSimple()
        })
    }

}
