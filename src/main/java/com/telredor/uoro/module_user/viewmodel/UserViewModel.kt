/*
 * Holds the state and server calls behind the user's own page: a locally stored user record chosen
 * by phone number, the page data fetched from UserApi, and wrappers for health uploads, account,
 * payment and caregiver requests. On construction it registers itself for equipment info and
 * permanently observes the login flag and four watch sync flags, and onCleared removes those same
 * observers. A login or a finished sync refetches mePageData, and a logout clears it. Most methods
 * pass an API lambda to the inherited requestApi or requestApiWithLiveData and either write the
 * result into mePageData or return a SingleLiveEvent for the caller to observe.
 */
package com.telredor.uoro.module_user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.telredor.uoro.common_base.Constant
import com.telredor.uoro.common_base.base.CommonViewModel
import com.telredor.uoro.common_base.bean.Heart
import com.telredor.uoro.common_base.bean.MePageData
import com.telredor.uoro.common_base.bean.Movement
import com.telredor.uoro.common_base.bean.MsgBus
import com.telredor.uoro.common_base.bean.MsgType
import com.telredor.uoro.common_base.bean.ShopInfo
import com.telredor.uoro.common_base.bean.Sleep
import com.telredor.uoro.common_base.bean.SwitchData
import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.ble.IEquipmentInfo
import com.telredor.uoro.common_base.ble.SyncState
import com.telredor.uoro.common_base.ble.WatchCommand
import com.telredor.uoro.common_base.config.Http
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.getMd5
import com.telredor.uoro.module_user.UserApi
import com.telredor.uoro.module_user.entity.MineDeviceInfo
import com.telredor.uoro.module_user.entity.UserCaregiverAO
import com.telredor.uoro.module_user.entity.UserCaregiverVO
import com.teltarel.common.toast
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.db.AppDatabase
import com.teltarel.network.SingleLiveEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

class UserViewModel : CommonViewModel(), IEquipmentInfo {
    /**
     * One UserApi instance built by Http.create and shared by every request in this class.
     */
    internal val api = Http.create(UserApi::class.java)
    private val userDao = AppDatabase.instance.userDao()
    var phone = MutableLiveData<String>()
    /**
     * Because this is a getter, every read builds a new switchMap chain, so an observer should
     * keep the instance it read. A null phone yields no source, so nothing is emitted until a
     * phone is set.
     */
    val user: LiveData<UserBean?>
        get() = phone.switchMap { input: String? -> input?.let { userDao.getUser(it) } }
    /**
     * Set to null on logout, so observers must accept a null value.
     */
    val mePageData = MutableLiveData<MePageData>()

    /**
     * A true value fetches the page at once; a false value clears it so the page does not keep the
     * previous account's data.
     */
    private val loginObserver = Observer<Boolean> {
        if (it) {
            getPageData()
        } else {
            mePageData.value = null
        }
    }
    /**
     * One observer is shared by all four sync flags, so each flag that reaches SUCCEED triggers
     * its own fetch, delayed by 1500 ms; three flags finishing means three requests.
     */
    private val syncObserver = Observer<SyncState?> {
        if (it == SyncState.SUCCEED)
            getPageData(1500L)
    }

    /**
     * observeForever is not tied to any lifecycle, so each registration here must be matched by a
     * removeObserver in onCleared.
     */
    init {
        observerEquipment(this)

        LoginImpl.hasLogin.observeForever(loginObserver)
        WatchCommand.isSyncCurveData.observeForever(syncObserver)
        WatchCommand.isSyncActivityData.observeForever(syncObserver)
        WatchCommand.isSyncLoopData.observeForever(syncObserver)
        WatchCommand.isSyncMoodData.observeForever(syncObserver)
    }

    /**
     * Removes the same observer instances added in init; without this the long-lived LoginImpl and
     * WatchCommand LiveData would keep this ViewModel reachable and keep refetching.
     */
    override fun onCleared() {
        super.onCleared()
        LoginImpl.hasLogin.removeObserver(loginObserver)
        WatchCommand.isSyncCurveData.removeObserver(syncObserver)
        WatchCommand.isSyncActivityData.removeObserver(syncObserver)
        WatchCommand.isSyncLoopData.removeObserver(syncObserver)
        WatchCommand.isSyncMoodData.removeObserver(syncObserver)
    }

    /**
     * The delay is forwarded to requestApi, and each successful result replaces mePageData.
     */
    fun getPageData(delay: Long = 0) {
        requestApi({ api.getPageData() }, delay = delay) {
            mePageData.value = it
        }
    }

    fun queryPopups(): SingleLiveEvent<MutableList<MutableMap<String, String>>> {
        return requestApiWithLiveData({ api.queryPopups() })
    }

    /**
     * A null sleep record is skipped without a request; unlike the other uploads, no onSuccess is
     * passed.
     */
    fun uploadSleepData(sleep: Sleep?) {
        sleep?.let {
            requestApi({ api.uploadSleepData(sleep) })
        }
    }

    fun uploadMovementData(movement: Movement?) {
        movement?.let {
            requestApi({ api.uploadMovementData(movement) }, onSuccess = {})
        }
    }

    /**
     * Sends {num, createTime, macAddr}, where createTime is the current time in milliseconds run
     * through formatDate and macAddr is the current BluetoothManage.mac. A null heart value sends
     * nothing.
     */
    fun uploadHeatData(heart: Int?) {
        heart?.let {
            val map = HashMap<String, Any>()
            map["num"] = heart
            map["createTime"] = System.currentTimeMillis().formatDate()
            map["macAddr"] = BluetoothManage.mac

            requestApi({ api.uploadHeartData(map) }, onSuccess = {})
        }
    }

    fun uploadBloodOxygen(bloodOxygen: Int?) {
        bloodOxygen?.let {
            val map = HashMap<String, Any>()
            map["num"] = bloodOxygen
            map["createTime"] = System.currentTimeMillis().formatDate()
            map["macAddr"] = BluetoothManage.mac

            requestApi({ api.uploadBloodOxygenData(map) }, onSuccess = {})
        }
    }

    /**
     * bloodPressure is sent as min and hightBoold as max; only a null bloodPressure skips the
     * request.
     */
    fun uploadBloodPressure(bloodPressure: Int?, hightBoold: Int) {
        bloodPressure?.let {
            val map = HashMap<String, Any>()
            map["min"] = bloodPressure
            map["max"] = hightBoold
            map["createTime"] = System.currentTimeMillis().formatDate()
            map["macAddr"] = BluetoothManage.mac

            requestApi({ api.uploadBloodPressureData(map) }, onSuccess = {})
        }
    }

    fun uploadMergeHeatData(heart: Heart?) {
        heart?.let {
            val map = HashMap<String, Any>()
            map["createTime"] = System.currentTimeMillis().formatDate()
            map["macAddr"] = BluetoothManage.mac
            map["heartRateNum"] = heart.heartRate
            map["oxyNum"] = heart.bloodOxygen
            map["pressureMin"] = heart.bloodPressure
            map["pressureMax"] = heart.bloodPressure

            // On success the page is refetched and SUCCEED is posted to isCommandRuning; postValue
            // is used so this works off the main thread.
            requestApi({ api.uploadMergeHeartData(map) }, onSuccess = {
                getPageData()//上传成功获取一次主页数据
                WatchCommand.isCommandRuning.postValue(SyncState.SUCCEED)
            })
        }
    }

    /**
     * 上传头像
     */
    fun uploadImage(path: String): SingleLiveEvent<String> {
        // The file at path becomes a multipart part named "file" with type image/jpg and its own
        // file name; on error a toast shows and loading is hidden.
        val file = File(path)
        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return requestApiWithLiveData({ api.uploadImage(body) }, onError = {
            toast(it.message)
            msg.postValue(MsgBus(MsgType.HIDE_LOADING))
        })

    }

    /**
     * 更新用户信息，可只更新用户头像或者昵称，也可一起更新
     * headUrl :头像地址
     * nickName :昵称
     */
    fun updateUserInfo(headUrl: String? = null, nickName: String? = null, weixinNo: String? = null,
                       weixinOpenId: String? = null, accessToken: String? = null) {
        // Only non-null arguments become keys, so updateUserInfo(nickName = "A") sends just
        // {nickName: A}, and a call with no arguments sends an empty map.
        val map = HashMap<String, String>()
        headUrl?.let { map["headUrl"] = it }
        nickName?.let { map["nickName"] = it }
        weixinNo?.let { map["weixinNo"] = it }
        weixinOpenId?.let { map["weixinOpenId"] = it }
        accessToken?.let { map["accessToken"] = it }

        // Both outcomes post HIDE_LOADING, so a caller that showed a loading state gets it hidden
        // either way.
        requestApi({ api.updateUserInfo(map) }, onError = {
            toast(it.message)
            msg.postValue(MsgBus(MsgType.HIDE_LOADING))
        }, onSuccess = {
            //更新用户成功，重新获取一遍用户信息
            LoginImpl.refreshUser()
            msg.postValue(MsgBus(MsgType.HIDE_LOADING))
        })
    }


    /**
     * 设置密码
     */
    fun setPassword(smsCode: String, password: String, aginPassword: String): SingleLiveEvent<Any> {
        return requestApiWithLiveData({
            // Both passwords are MD5-hashed and lowercased before sending; the SMS code goes as
            // given.
            api.setPassword(smsCode, password.getMd5().lowercase(), aginPassword.getMd5().lowercase())
        })
    }

    /**
     * 获取验证码
     * @param phone : 手机号码
     */
    fun getCode(phone: String): SingleLiveEvent<Int> {
        // First asks the server for the SMS code count. Unless its data is exactly true (so false
        // or null also qualify), a code is sent and UserViewModelGetCode22 completes liveData;
        // otherwise liveData is set to 1.
        val liveData = SingleLiveEvent<Int>()
        requestApi({ api.getSMSCodeCount(phone) }, onComplete = {
            if (it.data != true) {
                requestApi({ sendSmsCode(phone) }, onComplete = UserViewModelGetCode22(liveData))
            } else {
                liveData.value = 1
            }
        })
        return liveData
    }

    /**
     *校验图片验证码,验证成功发送短信
     */
    fun checkImageCodeAndSend(phone: String, code: String): SingleLiveEvent<Boolean> {
        val bool = SingleLiveEvent<Boolean>()
        // A blank code shows a toast and returns an event that never emits.
        if (code.isNullOrBlank()) {
            toast("验证码不能为空")
            return bool
        }

        // The check result is delivered to bool through UserViewModelCheckImageCodeAndSend2.
        requestApi({ api.checkImageCode(phone, code) }, onComplete = UserViewModelCheckImageCodeAndSend2(bool))
        return bool
    }

    fun getUserCenterData(): SingleLiveEvent<UserBean> {
        return requestApiWithLiveData({ api.getUserCenter() })
    }

    fun getUserDetail(): SingleLiveEvent<UserBean> {
        return requestApiWithLiveData({ api.getUserDetail() })
    }

    /**
     * 获取商店信息
     */
    fun getShopInfo(): SingleLiveEvent<ShopInfo> {
        return requestApiWithLiveData({ api.getShopInfo() })
    }

    fun postOrder(platform: Int, productId: Int): SingleLiveEvent<Map<String, Any>> {
        // The order body is a map with the keys platform and productId.
        return requestApiWithLiveData({api.postOrder(mapOf("platform" to platform, "productId" to productId))})
    }

    /**
     * The body is the JSON {"isEnable": isEnable, "type": type} with the media type from Constant.
     * If the outer try catches an exception, it is printed and null is returned, so callers must
     * handle a null event.
     */
    fun setMemberSwitch(isEnable: Int, type: Int): SingleLiveEvent<String?>? {
        try {
            var requestBodyJson: RequestBody? = null
            try {
                val paramsJSON = JSONObject()
                paramsJSON.put("isEnable", isEnable)
                paramsJSON.put("type", type)
                requestBodyJson = RequestBody.create(Constant.MEDIA_TYPE_JSON_T.toMediaTypeOrNull(), paramsJSON.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return requestApiWithLiveData({ api.setMemberSwitch(requestBodyJson!!) },
                onComplete = UserViewModelSetMemberSwitch2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null instead of an event if setting up the request throws.
     */
    fun getMemberSwitch(type: Int): SingleLiveEvent<SwitchData>? {
        try {
            return requestApiWithLiveData({ api.getMemberSwitch(type) },
                onComplete = UserViewModelGetMemberSwitch2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //---------------- 关联护理人 ----------------
    /**
     * 添加用户护理人
     */
    fun adduserCaregiver(userCaregiverAO: UserCaregiverAO): SingleLiveEvent<String> {
        return requestApiWithLiveData({ api.adduserCaregiver(userCaregiverAO) })
    }

    /**
     * 获取本人所有护理人列表
     */
    fun findAllCaregiverList(): SingleLiveEvent<List<UserCaregiverVO>> {
        return requestApiWithLiveData({ api.findAllCaregiverList() })
    }

    /**
     * 修改护理人
     */
    fun updateUserCaregiver(userCaregiverAO: UserCaregiverAO, id: String): SingleLiveEvent<String> {
        // id selects the caregiver record, and userCaregiverAO carries the new values.
        return requestApiWithLiveData({ api.updateUserCaregiver(userCaregiverAO, id) })
    }

    /**
     * 删除护理人
     */
    fun deleteUserCaregiver(id: String): SingleLiveEvent<String> {
        return requestApiWithLiveData({ api.deleteUserCaregiver(id) })
    }

    /**
     * 查看序列号和Mac地址
     */
    fun querySeriesStaInfo(): SingleLiveEvent<MineDeviceInfo> {
        return requestApiWithLiveData({ api.querySeriesStaInfo() })
    }
}
