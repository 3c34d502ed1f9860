/*
 * Edits the user's profile: the nickname and WeChat number fields, the avatar, and binding a
 * WeChat account. Focusing either field shows the save button, and save() hides the editing
 * controls and passes both field values to UserViewModel.updateUserInfo. An avatar comes from the
 * camera (written to photoPath, media-scanned, then cropped) or from a single album pick (cropped
 * directly). cropImage makes a circular 1:1 crop, uploads it and hands the result to
 * updateUserInfo, while a loading popup stays up until the view model posts HIDE_LOADING. WeChat
 * binding sends a SendAuth request; the code comes back as a "wechat_login" Bus message, is
 * exchanged over HTTP for an access token and openid, and both go to updateUserInfo.
 */
package com.telredor.uoro.module_user.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.MsgType
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.telredor.uoro.common_base.widget.WeChatPresenter
import com.telredor.uoro.module_user.R
import com.telredor.uoro.module_user.databinding.FragmentUserInfoBinding
import com.telredor.uoro.module_user.viewmodel.UserViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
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
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.common.Bus
import com.teltarel.common.toast
import com.teltarel.common.utils.KeyboardUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.common_base.config.BaseConfig
import com.teltarel.popup.impl.LoadingPopupView
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

@BindRes
@Route(path = ARouterConstant.USER_INFO_FRAGMENT)
class UserInfoFragment : BaseFragment() {
    /**
     * Non-null asserted, so any access while getBinding returns null throws a
     * NullPointerException; use it only while the view binding exists.
     */
    private val bind get() = getBinding<FragmentUserInfoBinding>()!!
    @BindViewModel
    lateinit var userViewModel: UserViewModel

    override fun initLayoutResId(): Int {
        return R.layout.fragment_user_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target path written in onSaveInstanceState, so a camera result
        // delivered after the fragment is recreated still finds its file; with no saved state the
        // current value (initially null) is kept.
        photoPath = savedInstanceState?.getString("photoPath") ?: photoPath

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A nullable copy of the binding, so the observer below skips the assignment when no
        // binding exists instead of throwing like bind.
        val vb: FragmentUserInfoBinding? = getBinding<FragmentUserInfoBinding>()
        bind.ivBack.setOnClickListener {
            finish()
        }

        bind.tvSave.text = "保存"

        bind.tvSave.setOnClickListener {
            save()
        }

        // Tied to the fragment's lifecycle; each emitted user is pushed into the layout's
        // data-binding variable.
        userViewModel.user.observe(this) { t ->
            LogUtils.d("获取用户信息："+t)
            vb?.user = t
        }

        bind.clAvatar.setOnClickListener {
            chooseTakePhotoDialog.show()
        }

        // Gaining focus enters edit mode: save and clear buttons appear and the cursor moves to
        // the end of the current text.
        bind.etNickname.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.tvSave.visibility = View.VISIBLE
                bind.ivClear.visibility = View.VISIBLE
                bind.etNickname.setSelection(bind.etNickname.length())
                KeyboardUtils.showSoftInput(bind.etNickname)
            }
        }

        bind.etWechatNo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.tvSave.visibility = View.VISIBLE
                bind.ivWechatNoClear.visibility = View.VISIBLE
                bind.etWechatNo.setSelection(bind.etWechatNo.length())
                bind.etWechatNo.hint = ""

                // Clears any text shown in the field when the stored user info has no WeChat
                // number (null, empty or blank), so typing starts from an empty field.
                if (LoginImpl.userInfo?.weixinNo.isNullOrBlank()) {
                    bind.etWechatNo.setText("")
                }

                KeyboardUtils.showSoftInput(bind.etWechatNo)
            }
        }

        bind.ivClear.setOnClickListener {
            bind.etNickname.setText("")
        }

        bind.ivWechatNoClear.setOnClickListener {
            bind.etWechatNo.setText("")
            bind.etWechatNo.hint = ""
        }

        // The WeChat client must be installed; otherwise only a toast is shown. The authorization
        // result is not returned here: it arrives later through the Bus "wechat_login" message
        // handled in initObservable.
        bind.clBindWechat.setOnClickListener {
            if (!wechat.isWXAppInstalled()) {
                "您的设备未安装微信客户端".toast()
            } else {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                wechat.sendReq(req)
            }
        }

        // WeChat number accepts only letters, digits and underscore
        val wechatNoDigits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_"
        // Overriding getAcceptedChars limits typed characters to wechatNoDigits, and returning
        // TYPE_CLASS_TEXT from getInputType keeps a normal text keyboard rather than a numeric
        // one.
        bind.etWechatNo?.keyListener = object : DigitsKeyListener() {
            override fun getInputType(): Int {
                return InputType.TYPE_CLASS_TEXT
            }

            override fun getAcceptedChars(): CharArray {
                return wechatNoDigits.toCharArray()
            }
        }
    }

    /**
     * Leaves edit mode (hides save and clear buttons, drops focus, hides the keyboard) and then
     * sends both values exactly as entered, with no validation here, so an empty string is sent as
     * it is.
     */
    private fun save() {
        bind.ivWechatNoClear.visibility = View.GONE
        bind.etWechatNo.clearFocus()
        bind.tvSave.visibility = View.GONE
        bind.ivClear.visibility = View.GONE
        bind.etNickname.clearFocus()

        KeyboardUtils.hideSoftInput(bind.etNickname)
        KeyboardUtils.hideSoftInput(bind.etWechatNo)

        val nickName = bind.etNickname.text.toString()

        userViewModel.updateUserInfo(nickName = nickName, weixinNo = bind.etWechatNo.text.toString())
    }

    /**
     * 修改昵称
     */
    private fun updateNickname() {
        if (bind.etNickname.text.isNullOrBlank()) {
            return
        }

        bind.ivClear.visibility = View.GONE
        bind.etNickname.clearFocus()
        bind.tvSave.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(bind.etNickname)

        userViewModel.updateUserInfo(nickName = bind.etNickname.text.toString())
    }

    /**
     * Crops the image at photoPath to a 1:1 circle with a 100 margin and a transparent gap, not
     * saved to DCIM. Only the first returned item is used; a null or empty result list shows no
     * loading and uploads nothing. Called from both the camera result and the album pick.
     */
    fun cropImage(photoPath : String){
        val cropConfig = CropConfig()
        cropConfig.setCropRatio(1, 1)
        cropConfig.setCropRectMargin(100)
        cropConfig.saveInDCIM(false)
        cropConfig.setCircle(true)
        cropConfig.setCropStyle(2)
        cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT)
        SingleCropActivity.intentCrop(activity, WeChatPresenter(), cropConfig, photoPath,
            object : OnImagePickCompleteListener {
                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    items?.let {
                        it.getOrNull(0)?.let { first ->
                            loading.show()
                            uploadAvatar(first.cropUrl)
                        }
                    }
                }
            })
    }

    /**
     * 打开系统照相机
     */
    private fun openCamera() {
        // Shows an explanatory dialog and then checks camera and storage permissions; the dialog
        // is closed on both success and failure.
        val permissions = arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        PermisionInstance.showDialog(activity, context, "获取相机，文件存储与读取权限，用于打开相机拍照！", permissions)

        PermissionUtils.with(activity)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.CAMERA)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    PermisionInstance.closeDialog()
                    LogUtils.d("打开相机")

                    // If external storage is not mounted, nothing is launched and the permission
                    // dialog has already been closed.
                    val state = Environment.getExternalStorageState()
                    if (state == Environment.MEDIA_MOUNTED) {
                        val file = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)//路径
                        //照片的名字
                        photoPath = file.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                        // Pre-creates an empty file at a path such as <Pictures>/123456.jpg, named
                        // by the current millis, for the camera to write into; an IOException is
                        // only printed and the camera is still started.
                        val mFile = File(photoPath)
                        if (!mFile.exists()) {
                            try {
                                mFile.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        //启动相机
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(photoPath)))

                        // The result is handled in onActivityResult under REQUEST_TAKE_PHOTO_CODE,
                        // which reads the photoPath stored just above.
                        startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE)
                    }
                }

                // A denial only closes the explanatory dialog; the user gets no further message.
                override fun permissionRequestFail(permissions: Array<String>?, oncePermissions: Array<String>?, foreverPermisssions: Array<String>?) {
                    PermisionInstance.closeDialog()
                }
            }).createConfig().buildConfig().startCheckPermission()
    }

    /**
     * 打开相册
     */
    private fun openAlbum() {
        // Same permission flow as openCamera but for storage only; on success it opens the picker
        // for a single image.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        PermisionInstance.showDialog(requireActivity(), requireContext(), "获取文件存储与读取权限，用于打开相册选择图片！", permissions)

        PermissionUtils.with(activity)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : PermissionListener {
                override fun permissionRequestSuccess() {
                    PermisionInstance.closeDialog()

                    val imagePicker = WeChatPresenter()
                    val callBack = object : OnImagePickCompleteListener {
                        override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                            // Only the first picked item's path is used, and it goes straight to
                            // cropImage; a null or empty result does nothing.
                            items?.getOrNull(0)?.let { first ->
                                cropImage(first.path)
                            }
                        }
                    }

                    // Configures one selection in a four-column grid limited to image MIME types;
                    // setShowCamera(false) later overrides the earlier true.
                    val config = MultiSelectConfig()
                    config.setPreview(true)
                    config.setMaxCount(1)
                    config.setColumnCount(4)
                    config.setShowCamera(true)
                    config.setSelectMode(0)
                    config.setMimeTypes(MimeType.ofImage())
                    config.setShowVideo(false)
                    config.setShowCamera(false)
                    config.setShowImage(false)

                    // Derives the video and image flags from the configured MIME types; with only
                    // image types set, showImage ends true and showVideo stays false.
                    for (mimeType in config.mimeTypes) {
                        if (MimeType.ofVideo().contains(mimeType)) {
                            config.setShowVideo(true)
                        }
                        if (MimeType.ofImage().contains(mimeType)) {
                            config.setShowImage(true)
                        }
                    }
                    // If no MIME types are configured, reports MIMETYPES_EMPTY through the
                    // callback, shows a tip and opens no picker.
                    if (config.mimeTypes == null || config.mimeTypes.size == 0) {
                        PickerErrorExecutor.executeError(callBack, PickerError.MIMETYPES_EMPTY.code)
                        imagePicker.tip(
                            requireContext(),
                            context!!.getString(R.string.picker_str_tip_mimeTypes_empty)
                        )
                        return
                    }
                    if (PViewSizeUtils.onDoubleClick()) return
                    val intent = Intent(requireActivity(), MultiImagePickerActivity::class.java)
                    // The config and presenter are passed to the picker activity as Serializable
                    // extras.
                    intent.putExtra("MultiSelectConfig", config as Serializable)
                    intent.putExtra(
                        "IPickerPresenter",
                        WeChatPresenter() as Serializable
                    )
                    // PLauncher delivers the picker's result to callBack, which continues to
                    // cropImage.
                    PLauncher.init(this@UserInfoFragment)
                        .startActivityForResult(
                            intent,
                            PickerActivityCallBack.create(callBack)
                        )
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<String>,
                    deniedPermissions: Array<String>,
                    forceDeniedPermissions: Array<String>
                ) {
                    PermisionInstance.closeDialog()
                }

            }).createConfig().buildConfig().startCheckPermission()
    }

    override fun initViewData() {
        super.initViewData()
        // Loads the stored phone from the key-value store under "USER_PHONE", with an empty string
        // when it is absent; postValue hands the value to observers on the main thread.
        userViewModel.phone.postValue(BaseConfig.kv.decodeString("USER_PHONE",""))
    }

    override fun initObservable() {
        super.initObservable()

        // The WeChat authorization code arrives in the message data and is turned into a string
        // for the token exchange.
        Bus.observe(this) {
            if (it.msg == "wechat_login") {
                getAccessToken(it.data.toString())
            }
        }

        // Closes the loading popup that cropImage opened before the avatar upload.
        userViewModel.msg.observe(this) {
            if (it.type == MsgType.HIDE_LOADING)
            {
                loading.dismiss()
            }
        }
    }

    /**
     * Created on first use and then reused, so the show in cropImage and the dismiss here act on
     * the same popup.
     */
    val loading: LoadingPopupView by lazy {
        getPopupManager().asLoading()
    }

    /**
     * A null crop path does nothing. Otherwise each value emitted by the upload LiveData is passed
     * as the first argument of updateUserInfo while the fragment's lifecycle is active.
     */
    private fun uploadAvatar(path : String?){
        path?.apply {
            userViewModel.uploadImage(this).observe(this@UserInfoFragment) {
                userViewModel.updateUserInfo(it)
            }
        }

    }

    private fun getTakePhotoIntent(activity: Activity, imageUri: Uri): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val state = Environment.getExternalStorageState()
        if (state == Environment.MEDIA_MOUNTED) {
            if (Build.VERSION.SDK_INT < 21) {
                val resInfoList = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return intent
    }

    /**
     * Created and registered on first access, which happens on the first tap of the bind-WeChat
     * row.
     */
    val wechat: IWXAPI by lazy {
        val wechat = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", false)
        wechat.registerApp("YOUR_WECHAT_APP_ID")
        wechat
    }

    /**
     * 第一步获取地址
     */
    private fun getAccessToken(code: String) {
        val url = StringBuffer()
        url.append("https://api.weixin.qq.com/sns/oauth2/access_token")
            .append("?appid=")
            .append("YOUR_WECHAT_APP_ID")
            .append("&secret=")
            .append("YOUR_WECHAT_APP_SECRET")
            .append("&code=")
            .append(code)
            .append("&grant_type=authorization_code")
        // Connect, read and write each time out after 3000 ms, and any of them ends in onFailure.
        val client = OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS)//设置连接超时时间
            .readTimeout(3000, TimeUnit.MILLISECONDS)//设置读取超时时间
            .writeTimeout(3000, TimeUnit.MILLISECONDS)//设置写的超时时间
            .build()
        val request = Request.Builder()
            .url(url.toString())
            .get()//默认就是GET请求，可以不写
            .build()
        // OkHttp runs these callbacks off the main thread, so UI work is posted with
        // runOnUiThread; if the fragment is detached, activity is null and that work is skipped.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("fan12", "onFailure: ")
                activity?.runOnUiThread(Runnable {
                    getPopupManager().asLoading().dismiss()
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes an empty string, which JSONObject rejects with a
                // JSONException and so ends in the failure toast.
                val responseStr = response.body?.string() ?: ""
                Log.d("fan12", "onResponse")

                try {
                    val json = JSONObject(responseStr)
                    LogUtils.d("微信返回参数")
                    // getString throws JSONException when a key is absent, so a reply without
                    // access_token or openid, such as an errcode object, also leads to the
                    // "binding failed" toast.
                    val access_token = json.getString("access_token")
                    val openid = json.getString("openid")

                    //拿到了微信的openid
                    userViewModel.updateUserInfo(weixinOpenId = openid, accessToken = access_token)

                } catch (e: JSONException) {
                    e.printStackTrace()
                    activity?.runOnUiThread {
                        "微信绑定失败".toast()
                    }
                }
            }
        })
    }

    private fun getUserInfo(access: String, openid: String) {
        val userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=$access&openid=$openid"
        val builder = OkHttpClient()
        builder.newCall(Request.Builder().url(userInfoUrl).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("fan12", "onFailure: ")
                activity?.runOnUiThread(Runnable {
                    getPopupManager().asLoading().dismiss()
                })
            }

            override fun onResponse(call: Call, response: Response) {
                Log.d("fan123", "onResponse: " + response.body?.string())

                activity?.runOnUiThread(Runnable {
                    getPopupManager().asLoading().dismiss()
                })

                finish()
            }
        })
    }

    /**
     * Camera target path: set in openCamera, saved and restored across recreation, and read in
     * onActivityResult.
     */
    var photoPath: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    /**
     * Request code that marks a result as coming from the camera intent started in openCamera.
     */
    private val REQUEST_TAKE_PHOTO_CODE = 112

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only successful results are handled; a cancelled camera or any other request code is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO_CODE) {

                val file = File(photoPath)

                // Adds the new photo to the media store before cropping; the completion callback
                // runs off the main thread, so cropImage is posted to the UI thread.
                MediaScannerConnection.scanFile(
                    requireActivity(),
                    arrayOf(file.absolutePath), null
                ) { _, _ ->
                    LogUtils.e("拍照返回:$file")
                    getActivity.runOnUiThread {
                        cropImage(file.absolutePath)
                    }
                }


            }
        }
    }



    /**
     * Built once on first tap. Each show makes the sheet container's background transparent and
     * binds the camera, album and cancel rows; every row dismisses the sheet before acting.
     */
    val chooseTakePhotoDialog by lazy {
        val chooseTakePhotoDialog = BottomSheetDialog(requireContext())
        chooseTakePhotoDialog.setContentView(R.layout.user_dialog_take_photo)
        chooseTakePhotoDialog.setOnShowListener {
            chooseTakePhotoDialog.let { d ->
                val otherLayout = d.findViewById<View>(R.id.root)
                if (otherLayout != null) {
                    val layout = otherLayout.parent
                    if (layout != null) {
                        (layout as View).setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                d.findViewById<TextView>(R.id.tv_camera)?.setOnClickListener {
                    d.dismiss()
                    openCamera()
                }

                d.findViewById<TextView>(R.id.tv_album)?.setOnClickListener {
                    d.dismiss()
                    openAlbum()
                }
                d.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                    d.dismiss()
                }
            }
        }
        chooseTakePhotoDialog
    }
}
