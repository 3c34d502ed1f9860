/*
 * Hosts the guest-message Compose page and supplies it with images, either taken with the camera
 * or picked from the album, each uploaded through the view model. The page flips
 * showSelectImagesDialog, initView turns that flag into showing or hiding a bottom sheet, and the
 * sheet's buttons route to openCamera or openAlbum. Both paths show a permission rationale,
 * request permissions, and on success hand file paths to onGetImageListener. The camera path
 * stores its target file in photoPath, which survives recreation through the saved state so
 * onActivityResult can still find the photo.
 */
package com.telredor.uoro.module_home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telredor.uoro.common_base.permissiontips.PermisionInstance
import com.telredor.uoro.common_base.widget.WeChatPresenter
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.viewmodel.GuestMessageViewModel
import com.telredor.uoro.module_home.widget.GuestMessagePage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.data.PickerActivityCallBack
import com.ypx.imagepicker.helper.PickerErrorExecutor
import com.ypx.imagepicker.helper.launcher.PLauncher
import com.ypx.imagepicker.utils.PViewSizeUtils
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.base.IFragment
import com.teltarel.common.utils.ToastUtils
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import com.teltarel.system.permission.PermissionListener
import com.teltarel.system.permission.PermissionUtils
import java.io.File
import java.io.IOException

/**
 * Registered under this route so the fragment can be created through ARouter by its path.
 */
@Route(path = ARouterConstant.GUEST_MESSAGE_FRAGMENT)
class GuestMessageFragment : Fragment(), IFragment {

    @BindViewModel
    lateinit var model: GuestMessageViewModel

    val showSelectImagesDialog = MutableLiveData(false) // 是否显示选择图片还是拍照的对话框
    /**
     * Absolute path of the file the camera writes to; it is set in openCamera and read again in
     * onActivityResult after the camera app returns.
     */
    var photoPath: String? = null
    /**
     * Request code that ties the camera launch in openCamera to the result check in
     * onActivityResult.
     */
    private val REQUEST_TAKE_PHOTO_CODE = 0b01101111

    /**
     * Built lazily on first access, which happens the first time the observer in initView sees a
     * value, so requireContext() runs only while the fragment is attached.
     */
    val chooseTakePhotoDialog: BottomSheetDialog by lazy {
        val dialog = BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.dialog_take_photo)
            // Click listeners are wired on every show, and each one dismisses the sheet before
            // starting its action.
            setOnShowListener {
                // Clears the background of the view that holds the layout root, so the layout's
                // own shape shows instead of the sheet's default background.
                val root =
                    this.findViewById<View>(R.id.root)?.parent as View?
                root?.setBackgroundColor(Color.TRANSPARENT)
                val takePhotoView: TextView? = this.findViewById<TextView>(R.id.tv_camera)
                takePhotoView?.setOnClickListener {
                    dismiss()
                    openCamera()
                }
                val selectAlbumView: TextView? = this.findViewById<TextView>(R.id.tv_album)
                selectAlbumView?.setOnClickListener {
                    dismiss()
                    openAlbum()
                }
                val cancelView: TextView? =
                    this.findViewById<TextView>(R.id.tv_cancel)
                cancelView?.setOnClickListener {
                    dismiss()
                }
            }
        }
        dialog
    }


    /**
     * Uploads each path separately, so results arrive in upload-completion order and one failure
     * only shows a toast for that image.
     */
    val onGetImageListener: (List<String>) -> Unit = {
        it.forEach { imagePath ->
            model.uploadImage(imagePath) { response ->
                if (response.isSuccess){
                    // Drops null entries from the list first, so it holds only returned data
                    // before the new entry is appended.
                    model.images.removeAll { it==null }
                    model.images.add(response.data)
                }else{
                    ToastUtils.normal(response.message)
                }
            }
        }
    }

    /**
     * Saves the camera target path, because the fragment can be recreated while the external
     * camera app is in the foreground.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path saved above so a camera result delivered after recreation can still be
        // processed.
        savedInstanceState?.getString("photoPath")?.let { photoPath = it }
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose; remember keeps the same model instance across recompositions.
        return ComposeView(requireContext()).apply {
            setContent {
                // Falls back to "0" for the expert id and to the default name when arguments are
                // absent.
                GuestMessagePage(
                    showSelectImagesDialog = showSelectImagesDialog,remember { model },
                    userMemberId = LoginImpl.userInfo?.memberId?:"0L",
                    expertMemberId = arguments?.getString("memberId", "0") ?: "0",
                    expertMemberName = arguments?.getString("name", "专家") ?: "专家"
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Observes with the fragment as lifecycle owner, so updates only arrive while the fragment
        // is started.
        showSelectImagesDialog.observe(this) {
            if (it) {
                chooseTakePhotoDialog.show()
            } else {
                chooseTakePhotoDialog.dismiss();
            }
        }
    }

    private fun openCamera() {
        val premissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The rationale dialog stays open while the system request runs; both listener callbacks
        // close it.
        PermisionInstance.showDialog(
            requireActivity(),
            requireContext(),
            "获取相机，文件存储与读取权限，用于打开相机拍照！",
            premissions
        )
        PermissionUtils.with(requireActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.CAMERA)
            .setPermissionsCheckListener(object : PermissionListener {

                // Runs only when all three permissions are granted.
                override fun permissionRequestSuccess() {
                    LogUtils.d("打开相机")
                    PermisionInstance.closeDialog()
                    //获取外部存储状态
                    val state = Environment.getExternalStorageState()
                    //判断外部存储卡是否可用
                    if (state == Environment.MEDIA_MOUNTED) {
                        // The target is a timestamped jpg in the public Pictures directory, for
                        // example Pictures/<millis>.jpg. If storage is not mounted nothing is
                        // launched.
                        photoPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).absolutePath
                        photoPath += "/" + System.currentTimeMillis() + ".jpg"
                        val file = File(photoPath!!)
                        // An IOException here is only printed, and the camera is still launched
                        // with the same path.
                        if (!file.exists()) {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        val takePhotoIntent = Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE
                        )
                        // EXTRA_OUTPUT makes the camera write the full image to this file, so
                        // onActivityResult reads the file rather than the result Intent.
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(photoPath!!)))
                        startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO_CODE)
                    }
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<String>?,
                    deniedPermissions: Array<String>?,
                    forceDeniedPermissions: Array<String>?
                ) {
                    PermisionInstance.closeDialog()
                }
            }).createConfig().buildConfig().startCheckPermission()
    }

    private fun openAlbum() {
        val premissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermisionInstance.showDialog(
            requireActivity(),
            requireContext(),
            "获取文件存储与读取权限，用于打开相册选择图片！",
            premissions
        )
        //申请读取、写入外部储存权限来访问相册
        PermissionUtils.with(requireActivity())
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : PermissionListener {
                // The picker result comes back through PLauncher's callback rather than through
                // onActivityResult.
                override fun permissionRequestSuccess() {
                    PermisionInstance.closeDialog()
                    val presenter = WeChatPresenter()
                    val selectListener : OnImagePickCompleteListener  =  object : OnImagePickCompleteListener {
                        override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                            // Only each item's path is passed on, so uploads take the same route
                            // as camera photos.
                            val result = items.map {
                                it.path
                            }
                            onGetImageListener(result)
                            LogUtils.d("图片列表0"+ model.images)
                        }
                    }
                    val selectConfig = MultiSelectConfig()
                    selectConfig.setPreview(true) //允许预览
                    // With 3 images already held, the picker allows 6 more.
                    selectConfig.setMaxCount(9-model.images.size) //与已选图片合计最多9张
                    selectConfig.setColumnCount(4) //列表一行4列
                    selectConfig.setShowCamera(false) //不显示拍照按钮
                    selectConfig.setShowVideo(false) //不显示视频
                    selectConfig.setSelectMode(1)
                    selectConfig.setMimeTypes(MimeType.ofImage())
                    //判断MimeType是否为空
                    if (selectConfig.getMimeTypes() == null || selectConfig.getMimeTypes().size == 0) {
                        // This branch runs only if the mime type set came back empty; it reports
                        // the error to the listener, shows a tip and launches nothing.
                        PickerErrorExecutor.executeError(
                            selectListener,
                            PickerError.MIMETYPES_EMPTY.code
                        )
                        presenter.tip(
                            requireContext(),
                            requireContext().getString(R.string.picker_str_tip_mimeTypes_empty)
                        )
                        return
                    }
                    // Skips the launch when the tap counts as a double click, so the picker is not
                    // opened twice.
                    if (PViewSizeUtils.onDoubleClick()) return
                    val intent =
                        Intent(requireActivity(), MultiImagePickerActivity::class.java)
                    // The picker activity reads its config and presenter from these extras by
                    // these exact keys.
                    intent.putExtra("MultiSelectConfig", selectConfig)
                    intent.putExtra("IPickerPresenter", WeChatPresenter())
                    PLauncher
                        .init(this@GuestMessageFragment)
                        .startActivityForResult(
                            intent,
                            PickerActivityCallBack.create(selectListener)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful camera results are handled; any other request code or a cancelled
        // capture is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO_CODE) {
            val file = File(photoPath!!)
            // This slash-prefixed string is used only in the log line below.
            val photopath= "/${file.absolutePath}"
            // Scanning registers the new photo with the media store, and the upload starts only in
            // the scan callback, after the scan finishes.
            MediaScannerConnection
                .scanFile(requireActivity(), arrayOf(file.absolutePath), null){ s, uri ->
                    LogUtils.e("拍照返回:$photopath")
                    onGetImageListener(listOf(file.absolutePath))
                }
        }
    }
}
