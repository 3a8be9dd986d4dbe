/*
 * Lets the user change a profile nickname and avatar. An avatar change runs as a chain:
 * showSelectOptions checks or requests permissions, then opens the gallery or camera.
 * onActivityResult sends the chosen image to photoClip for a square crop, and the crop result goes
 * to setImageToHeadView. That method writes a rounded-corner PNG to a local file, which uploadFile
 * sends to the view model. The uploadFileData observer stores the returned URL in avatarPath and
 * calls updateUserInfo, whose userInfoData observer reads saveAvatarType to decide whether to
 * close the screen. initView must run first, because it creates USER_ICON_LOCAL and both
 * permission requesters that later steps dereference.
 */
package com.wu.lan.ui.fragment.personal

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import app.binding.FragmentPersonalInfoBinding
import bus.LiveDataBus
import app.login.LoginViewModel
import app.ui.base.BaseBindingFragment
import app.ui.findNavControllerForFragment
import app.ui.initMoreCloseTitleBar
import app.util.AppDirs
import app.util.Logger
import app.util.PermissionSettings
import app.util.ToastUtil
import app.util2.SpStore
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.wu.lan.R
import com.wu.lan.app.MApplication
import com.wu.lan.network.constant.ResponseCode
import dialogs.AppUpdateHelper
import dialogs.DialogHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * @Description 个人信息
 */

class PersonalInfoFragment :
    BaseBindingFragment<FragmentPersonalInfoBinding>(R.layout.fragment_personal_info),
    AppUpdateHelper.OnConfirmListener {

    /**
     * Factory with no arguments; the fragment reads all its starting data from SpStore in
     * initView.
     */
    companion object {
        @JvmStatic
        fun newInstance() = PersonalInfoFragment()
    }
    private val TAG = "PersonalInfoFragment"
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Lazy, so requireContext is only called on first use, after the fragment is attached.
     */
    private val myDialog: DialogHelper by lazy { DialogHelper(requireContext()) }

    /**
     * Absolute path of the rounded PNG written by saveRoundedBitmapToFile; uploadFile sends
     * whatever path is stored here.
     */
    private var filePath: String = ""
    /**
     * Camera output file; set in getPicFromCamera and read with !! when the camera result arrives,
     * so it must be set before that result.
     */
    private var user_av: File? = null

    /**
     * These three codes tell onActivityResult which of the gallery, camera or crop activities
     * returned.
     */
    private val CODE_PHOTO_REQUEST = 1
    private val CODE_CAMERA_REQUEST = 2
    private val CODE_PHOTO_CLIP = 3

    /**
     * Target of every rounded crop; each new avatar overwrites the same file.
     */
    private var USER_ICON_LOCAL: File? = null
    /**
     * Starts as the stored avatar URL, is replaced by the upload response, and is sent as "avatar"
     * on every info update.
     */
    private var avatarPath = ""
    /**
     * 0 means the update came from the save button, so success shows a toast and navigates up; 1
     * means it followed an avatar upload, so the screen stays open.
     */
    private var saveAvatarType = 0

    /**
     * 权限申请
     */
    private lateinit var cameraPermissions: PermissionsRequester
    /**
     * Built in initView; calling launch before that throws because the properties are lateinit.
     */
    private lateinit var photoPermissions: PermissionsRequester

    override fun lazyLoadData() {}

    //拍照获取图片
    private fun getPicFromCamera() {
        // The file name is fixed, so each camera capture replaces the previous one.
        user_av = File(
            AppDirs.getSubDir(
                requireContext(),
                "file"
            ), "user_av_p.jpg"
        )

        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // Assigning flags replaces any existing ones; write access lets the camera app store the
        // photo at the FileProvider URI.
        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(requireContext(), "com.wu.zx.fileProvider", user_av!!)
        )
        startActivityForResult(intent, CODE_CAMERA_REQUEST)
    }

    //本地相册获取
    private fun getPicFromLocal() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, CODE_PHOTO_REQUEST)
    }

    override fun onClick() {}
    override fun initView() {
        // The title bar's extra button acts as save: it marks the update as user-initiated (type
        // 0) before sending it.
        mDatabind.toolbar.toolbar.initMoreCloseTitleBar(
            getString(com.wu.lan.R.string.personal_info),
            getString(com.wu.lan.R.string.save),
            onCloseClick = { findNavControllerForFragment().navigateUp() },
            onMoreClick = {
                saveAvatarType = 0
                updateUserInfo()
            })

        USER_ICON_LOCAL = File(
            AppDirs.getSubDir(
                requireContext(),
                "file"
            ), "user_icon_local.jpg"
        )
        mDatabind.inputEdit.setText(SpStore.instance.getString("SP_USER_NAME"))
        mDatabind.valueText.text =
            SpStore.instance.getString("SP_USER_MOBILE")

        avatarPath =
            SpStore.instance.getString("SP_USER_AVATAR").toString()
        // The avatar image is loaded only when a stored URL exists; otherwise the layout's default
        // image stays.
        if (SpStore.instance.getString("SP_USER_AVATAR")?.isNotEmpty() == true) {
            Glide.with(this)
                .load(SpStore.instance.getString("SP_USER_AVATAR").toString())
                .into(mDatabind.avatarImage)
        }

        mDatabind.nicknameLayout.setOnClickListener {
            showSelectOptions()
        }

        // The framework calls hasCameraPermissions once the permissions are granted; the other
        // callbacks handle rationale, denial and never-ask-again.
        cameraPermissions = cameraPermissionsGroup()
            .let { permission ->
                constructPermissionsRequest(
                    *permission,
                    onShowRationale = this::onShowRationale,
                    onPermissionDenied = this::onPermissionDenied,
                    onNeverAskAgain = this::onNeverAskAgain,
                    requiresPermission = this::hasCameraPermissions
                )
            }

        photoPermissions = photoPermissionsGroup()
            .let { permission ->
                constructPermissionsRequest(
                    *permission,
                    onShowRationale = this::onShowRationalePhoto,
                    onPermissionDenied = this::onPermissionDeniedPhoto,
                    onNeverAskAgain = this::onNeverAskAgainPhoto,
                    requiresPermission = this::hasPhotoPermissions
                )
            }
    }
    /**
     * Adds read permission on VIVO devices, and read plus write elsewhere, to the intent. It then
     * grants the same access on the URI to the first activity that resolves the intent. If no
     * activity resolves, only the flags change and the intent keeps its implicit action.
     */
    private fun grantPermissionFix(intent: Intent, uri: Uri) { // 修复不同厂商打开系统相机,不授权的bug
        val manufacturer = Build.BRAND.uppercase(Locale.ROOT)
        if (manufacturer == "VIVO") {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        val resInfoList =
            requireActivity().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            if (manufacturer == "VIVO") {
                requireActivity().grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                requireActivity().grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            // The action is cleared and an explicit component is set, so the intent goes straight
            // to the activity that just received the URI grant.
            intent.action = null
            val mComponent = ComponentName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name
            )
            intent.component = mComponent
            // only the first matching activity is used
            break
        }
    }
    /**
     * Called both as the framework's granted callback and directly from showSelectOptions. It
     * checks again and closes any open permission dialog before launching the camera.
     */
    private fun hasCameraPermissions() {
        val permission = checkPermissions(cameraPermissionsGroup())
        if (permission) {
            myDialog.dismissDialog()
            getPicFromCamera()
        } else {
            ToastUtil.showToast("permissions error")
        }
    }
    private fun hasPhotoPermissions() {
        val permission = checkPermissions(photoPermissionsGroup())
        if (permission) {
            myDialog.dismissDialog()
            getPicFromLocal()
        } else {
            ToastUtil.showToast("permissions error")
        }
    }
    /**
     * Handles the camera "never ask again" case. If the permission is already held it carries on;
     * otherwise it shows a dialog that can lead to the app's settings.
     */
    private fun onNeverAskAgain() {
        Logger.logTag(TAG, "再次询问")
        myDialog.dismissDialog()
        val permission = checkPermissions(cameraPermissionsGroup())
        if (permission) {
            hasCameraPermissions()
        } else {
            toSetPermissions(
                MApplication.context.getString(R.string.camera_perm),
                MApplication.context.getString(R.string.camera_perm_tip2)
            )
        }
    }

    //不在询问后
    private fun onNeverAskAgainPhoto() {
        Logger.logTag(TAG, "再次询问")
        myDialog.dismissDialog()
        val permission = checkPermissions(photoPermissionsGroup())
        if (permission) {
            hasPhotoPermissions()
        } else {
            toSetPermissions(
                MApplication.context.getString(R.string.file_perm),
                MApplication.context.getString(R.string.file_perm_tip2)
            )
        }
    }
    //展示权限申请的说明和操作
    private fun onShowRationale(request: PermissionRequest) {
        // Goes ahead with the system request right away; no rationale UI is shown first.
        request.proceed()
        Logger.logTag(TAG, "onShowRationale....mRequest: ")
    }

    private fun onShowRationalePhoto(request: PermissionRequest) {
        request.proceed()
        Logger.logTag(TAG, "onShowRationale....mRequest: ")
    }

    //拒绝权限后
    private fun onPermissionDenied() {
        // A denial only closes the dialog, leaving the avatar unchanged.
        Logger.logTag(TAG, "拒了")
        myDialog.dismissDialog()
    }

    private fun onPermissionDeniedPhoto() {
        Logger.logTag(TAG, "拒了")
        myDialog.dismissDialog()
    }
    //点击重新申请权限
    private fun permissionCameraTip(){
        val title = getString(R.string.camera_perm)
        val message = getString(R.string.camera_perm_tip2)
        myDialog.showGetPermissionsDialog({ pos: Int, text: String?->
        }, title, message)
        cameraPermissions.launch()
    }
    /**
     * Photo counterpart of permissionCameraTip.
     */
    private fun permissionPhotoTip(){
        val title = getString(R.string.file_perm)
        val message = getString(R.string.file_perm_tip2)
        myDialog.showGetPermissionsDialog({ pos: Int, text: String?->
        }, title, message)
        photoPermissions.launch()
    }
    /**
     * 剪裁图片
     */
    private fun photoClip(uri: Uri?) {
        // Builds a crop request for a 1:1 square of 150x150 pixels. return-data asks for the
        // bitmap in the result extras, while EXTRA_OUTPUT also names a timestamped temp file, so
        // both result paths are possible.
        val intent = Intent()
        intent.action = "com.android.camera.action.CROP"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // aspectX , aspectY :the ratio of the width to the height of the cropping frame
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // outputX , outputY : the width and height of the cutting diagram
        intent.putExtra("outputX", 150)
        intent.putExtra("outputY", 150)
        intent.putExtra("return-data", true)
        val fileTemp = File(
            AppDirs.getSubDir(
                requireContext(),
                "file"
            ), System.currentTimeMillis().toString() + "_crop_temp.png"
        )
        val newUri = fileTemp.absolutePath
        val imgUri = FileProvider.getUriForFile(
            requireContext(),
            "com.wu.zx.fileProvider",
            fileTemp
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        // This must run before startActivityForResult, because it grants the crop app access to
        // the output URI and pins the intent to the first matching crop activity.
        grantPermissionFix(intent, imgUri);
        startActivityForResult(intent, CODE_PHOTO_CLIP)
    }
    /**
     * Draws a rounded-rectangle mask, then draws the source through SRC_IN, so only pixels inside
     * the mask survive and the corners become transparent. The output has the same size as the
     * input; for example, a 150x150 crop gives a 150x150 PNG. It returns the file's absolute path.
     */
    private fun saveRoundedBitmapToFile(originalBitmap: Bitmap, file: File, cornerRadius: Int): String {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(roundedBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // -0x1000000 is 0xFF000000, fully opaque black; SRC_IN uses only the mask's alpha, so its
        // colour never shows.
        paint.color = -0x1000000

        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // 设置Xfermode
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // 绘制原始图像
        canvas.drawBitmap(originalBitmap, rect, rect, paint)

        // 保存到文件
        try {
            val outputStream = FileOutputStream(file)
            // PNG is lossless, so Bitmap.compress ignores the quality value of 10.
            roundedBitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream)
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private fun setImageToHeadView(picdata: Intent) {
        // Chooses where to read the cropped bitmap from. On VIVO it uses the "data" extra; on
        // other devices it decodes the result URI if one is present, and otherwise uses the "data"
        // extra. Each path saves to USER_ICON_LOCAL and starts the upload.
        val data = picdata.data

        var bitmap: Bitmap? = null
        Logger.logTag(TAG, "photoClip -2222 uri:$data")
        val manufacturer = Build.BRAND.uppercase(Locale.ROOT)
        if (manufacturer == "VIVO") {
            val extras = picdata.extras
            if (extras != null) {
                // The !! here throws if the crop activity returned extras without a "data" bitmap.
                bitmap = extras.getParcelable<Bitmap>("data")
                filePath = saveRoundedBitmapToFile(bitmap!!, USER_ICON_LOCAL!!, 100)
                uploadFile()
            }
        } else if (data != null) {
            Logger.logTag(TAG, "photoClip -5555 data:" + picdata.data)
            bitmap = BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(data))
            filePath = saveRoundedBitmapToFile(bitmap!!, USER_ICON_LOCAL!!, 100)
            uploadFile()

        } else {    // 通过手机相机剪裁照片
            val extras = picdata.extras
            if (extras != null) {
                bitmap = extras.getParcelable<Bitmap>("data")
                val data = saveRoundedBitmapToFile(bitmap!!, USER_ICON_LOCAL!!, 100)
                Logger.logTag(TAG, "photoClip -4444 data:$data")
                filePath = data
                uploadFile()
            }
        }
    }


    /**
     * The positions 0, 1 and 2 match the album, camera and cancel entries built by
     * getSelectOptions.
     */
    private fun showSelectOptions() {
        myDialog.showBottomList(getString(R.string.set_avatar), getSelectOptions(), object : DialogHelper.ClickCallback{
            override fun onClickListener(pos: Int, text: String?) {
                when (pos) {
                    0 -> {
                        //从相册中选择
                        val permission = checkPermissions(photoPermissionsGroup())
                        if (permission) {  //自行判断是否已经拥有该权限 无则使用框架请求
                            hasPhotoPermissions()
                        } else {
                            val title = getString(R.string.file_perm)
                            val message = getString(R.string.file_perm_tip)
                            // kind 0 makes funPermissionTip start the photo request; any other
                            // value starts the camera request.
                            funPermissionTip(0,title, message)
                        }

                    }
                    1 -> {
                        //相机
                        val permission = checkPermissions(cameraPermissionsGroup())
                        if (permission) {  //自行判断是否已经拥有该权限 无则使用框架请求
                            hasCameraPermissions()
                        } else {
                            val title = getString(R.string.camera_perm)
                            val message = getString(R.string.camera_perm_tip)
                            funPermissionTip(1,title, message)
                        }
                    }
                    2 -> { //取消

                        myDialog.dismissWebDialog()
                    }
                }

            }

        })
    }
    /**
     * Sends the current nickname text together with avatarPath, so an avatar-triggered update also
     * saves any edited nickname.
     */
    private fun updateUserInfo() {
        val map = JSONObject()
        map["nickname"] = mDatabind.inputEdit.getText().toString()
        map["avatar"] = avatarPath
        viewModel.updateUserInfo(map)
    }

    override fun createObserver() {
        // Success is broadcast on the "KEY_UPDATE_AVATAR_SUCCESS" bus key in both modes; only a
        // type 0 update shows the toast and leaves the screen.
        viewModel.userInfoData.observe(this, Observer { resultState ->
            if (resultState.code == ResponseCode.CODE_0.num) {
                LiveDataBus.get().with<Any>("KEY_UPDATE_AVATAR_SUCCESS").postValue(resultState)
                if (saveAvatarType == 0) {
                    ToastUtil.showToast(getString(R.string.update_successful))
                    findNavControllerForFragment().navigateUp()
                }
            } else {
                mResponseCode(resultState.code, resultState.msg)
            }
        })
        // A successful upload returns the avatar URL. The code stores it, switches to type 1 so
        // the next update keeps the screen open, saves it and shows it.
        viewModel.uploadFileData.observe(this, Observer { resultState ->
            if (resultState.code == ResponseCode.CODE_0.num) {
                avatarPath = resultState.data
                saveAvatarType = 1
                updateUserInfo()
                Glide.with(this).load(avatarPath).into(mDatabind.avatarImage)
            } else {
                mResponseCode(resultState.code, resultState.msg)
            }
        })
    }

    /**
     * The order of these entries fixes the positions handled in showSelectOptions.
     */
    fun getSelectOptions(): Array<String?> { //调节选择的情况
        val values = arrayOfNulls<String>(3)
        values[0] = getString(R.string.album) //选择本地的
        values[1] = getString(R.string.camera)
        values[2] = getString(R.string.cancel) //取消
        return values
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 0 is Activity.RESULT_CANCELED; in that case the method returns early without calling
        // super.
        if (resultCode == 0) {
            return
        }
        // The camera writes to user_av rather than returning a URI, so the FileProvider URI is
        // rebuilt from that file for cropping.
        if (requestCode == CODE_CAMERA_REQUEST) {
            //parm1 : content; param2:Authority,应该和清单文件中的provider的authority一致
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.wu.zx.fileProvider",
                user_av!!
            )
            photoClip(uri)
        } else if (requestCode == CODE_PHOTO_REQUEST) {
            // Gallery results without a data URI are ignored.
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    photoClip(uri)
                }
            }
        } else if (requestCode == CODE_PHOTO_CLIP) {
            if (data != null) {
                setImageToHeadView(data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Only position 2 of the tips dialog starts the matching permission request; any other
     * position does nothing.
     */
    private fun funPermissionTip(kind: Int, title: String, message: String) {
        myDialog.showPermissionsTipsDialog({ pos: Int, text: String? ->
            if (pos == 2) {
                if(kind==0){
                    permissionPhotoTip()
                }else{
                    permissionCameraTip()
                }
            }
        }, title, message)
    }
    //去设置中开启权限
    private fun toSetPermissions(string: String,message: String){
       myDialog.showSetPermissionsDialog(object : DialogHelper.ClickCallback {
            override fun onClickListener(pos: Int, text: String?) {
                Logger.logTag(TAG, "toSetPermissions...pos: $pos")
                // Only position 11 opens the app's system settings; any other position is just
                // logged.
                if (pos == 11) {
                    PermissionSettings.openAppSettings(requireActivity())
                }
            }
        }, string, message)
    }

    /**
     * 上传文件
     */
    private fun uploadFile(){
        // Uploads the file at filePath; the result arrives in the uploadFileData observer set up
        // in createObserver.
        viewModel.uploadFile(filePath)
    }

}
