/*
 * Lets the signed-in user edit their profile name, description and avatar, then save or drop the
 * changes. The view model holds the editable state: initData seeds it from MemberPrefs.loginUser,
 * binds it to the layout and pushes each text edit into it, and saving is handed to saveProfile.
 * When loadingState emits true the screen closes. Picking an avatar runs showPermissionChoice,
 * then checkPermissionThenPick, possibly a rationale dialog and a permission request, then
 * openImagePicker and handleImageUri, with useMediaPermission carrying the camera-or-gallery
 * choice through those calls. The chosen picture is shown at once and kept in the view model as
 * Base64 text.
 */
package com.evnevo.app.module.account.login

import app.binding.BindingAdapters
import android.Manifest
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.MyProfileBinding
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.helpers.BitmapCodec
import app.helpers.DialogFactory
import app.helpers.FilePathUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import permission.PermissionCallback
import permission.PermissionUtils
import picker.ImagePicker
import picker.PickResult
import app.account.MyProfileViewModel
import android.widget.Toast as ToastUtil
import app.settings.LoadableViewModel
import java.io.File
import kotlinx.coroutines.launch

class MyProfileActivity : AppBaseActivity<MyProfileBinding>() {

    /**
     * Set in showPermissionChoice: true selects the gallery, checked against READ_MEDIA_IMAGES,
     * and false selects the camera, checked against storage and camera. It has to keep its value
     * through the dialog and permission callbacks because openImagePicker reads it only at the
     * end, and the gallery branch there resets it to false.
     */
    private var useMediaPermission: Boolean = false

    private val viewModel: MyProfileViewModel by viewModels()

    fun getProfileViewModel(): MyProfileViewModel {
        return viewModel
    }

    override fun getAppBarData(): AppBarData?
        = AppBarData(
            R.drawable.ic_back,
            getString(R.string.edit_profile_title),
        )

    /**
     * Rationale shown before the storage and camera request; only the confirm button goes on to
     * requestCameraPermission, while the cancel handler runs nothing.
     */
    fun showCameraPermissionDialog() {
        val builder= DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_note)
            .setText(R.id.tvTitle,getString(R.string.common_permission_camera_dialog_title))
            .setText(R.id.tvContent,getString(R.string.common_permission_camera_dialog_content))
            .setText(R.id.tvCancel,getString(R.string.common_permission_camera_dialog_note_cancel))
            .setVisible(R.id.tvCancel, true)
            .setText(R.id.tvOk,getString(R.string.common_permission_camera_dialog_note_ok))
            .setOnClick(R.id.tvCancel, {

            }, true)
            .setOnClick(R.id.tvOk, {
                requestCameraPermission()
            }, true)
        builder.showWindowDefault()
    }
    /**
     * Same pattern as the camera dialog, but confirm leads to requestMediaPermission.
     */
    fun showMediaPermissionDialog() {
        DialogFactory.DialogBuilder(this)
            .inflateLayout(R.layout.view_dialog_note)
            .setText(R.id.tvTitle, getString(R.string.common_permission_media_dialog_title))
            .setText(R.id.tvContent, getString(R.string.common_permission_media_dialog_content))
            .setText(R.id.tvCancel, getString(R.string.common_permission_media_dialog_note_cancel))
            .setVisible(R.id.tvCancel, true)
            .setText(R.id.tvOk, getString(R.string.common_permission_media_dialog_note_ok))
            .setOnClick(R.id.tvCancel, {
                // 用户取消，不处理
            }, true)
            .setOnClick(R.id.tvOk, {
                requestMediaPermission()
            }, true)
            .showWindowDefault()
    }
    override fun getLayoutId(): Int = R.layout.activity_my_profile

    /**
     * Gives the base activity the same instance the layout and listeners use, because viewModels()
     * creates it once for this activity.
     */
    override fun getViewModel(): LoadableViewModel {
        return getProfileViewModel()
    }

    override fun isDataReady(): Boolean
        = false

    override fun initData() {
        setStatusBarColor(R.color.bg)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        // Back leaves at once when nothing changed; otherwise a dialog offers leaving without
        // saving or saving first.
        appBarBinding?.leftIcon?.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            // Debounce against the shared lastClickTime: a tap at 1000 ms then 1400 ms gives 400,
            // not over 500, so the second is ignored, while 1600 ms gives 600 and passes. The save
            // button uses the same timestamp, so a back tap also blocks a save tap within 500 ms.
            if ((currentClickTime - lastClickTime) > 500L) {
                lastClickTime = currentClickTime

                if (getProfileViewModel().isUnchanged()) {
                    finish()
                } else {
                    // The first callback closes without saving, and the second saves and leaves
                    // closing to the loadingState observer.
                    DialogFactory.DialogBuilder(context2).showProfileChange({
                        finish()
                    }, {
                        getProfileViewModel().saveProfile()
                    })
                }

            }
        }

        // The layout reads and writes the view model through data binding, so this must be set
        // before the seeded values below are expected to appear.
        binding.profile = getProfileViewModel()

        // Seeding runs synchronously with setValue, so the fields hold the stored user before any
        // text watcher posts edits.
        getProfileViewModel().user2.setValue(MemberPrefs.loginUser)
        getProfileViewModel().phone.setValue(MemberPrefs.loginUser?.iconValue)
        getProfileViewModel().descript.setValue(MemberPrefs.loginUser?.descriptionValue)

        // With no logged-in user no avatar is loaded here and the header keeps whatever the layout
        // shows.
        MemberPrefs.loginUser?.let {
            LogUtil.debugWithTag("aaa", "用户头像：" + it.iconValue)
            BindingAdapters.loadImage(
                binding.headerImage,
                MemberPrefs.buildIconUrl(it.iconValue),
                R.drawable.ic_avatar_default,
                true
            )
        }

        binding.lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Whitespace-only input posts an empty string, while other input is posted untrimmed:
            // "  " becomes "", but " Li " stays " Li ". postValue delivers on a later main-thread
            // pass, so the view model may lag the field briefly.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    getProfileViewModel().username.postValue("")
                } else {
                    getProfileViewModel().username.postValue(s.toString())
                }
            }

        })

        // Unlike the name, the description is always trimmed, so " hi " is stored as "hi".
        binding.descriptionInput.addEditTextChangedCallback {
            getProfileViewModel().descript.postValue(text.toString().trim())
        }

        binding.avatarLayout.setOnClickListener {
            showPermissionChoice()
        }

        binding.saveButton.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - lastClickTime) > 500L) {
                lastClickTime = currentClickTime

                getProfileViewModel().saveProfile()
            }

        }
    }

    override fun setupListeners() {
        super.setupListeners()

        // Any true from loadingState finishes the screen; false is ignored.
        observeLiveData(this, getProfileViewModel().loadingState, {
            if (it) {
                finish()
            }
        })
    }

    private fun checkPermissionThenPick() {
        if (useMediaPermission) {
            // Only READ_MEDIA_IMAGES is checked here, so holding that one permission skips the
            // dialog even though requestMediaPermission asks for three.
            if (PermissionUtils.isGranted(
                    context2,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                openImagePicker()
            } else {
                showMediaPermissionDialog()
            }
        } else {
            // Both permissions must already be granted to skip the dialog; holding only one still
            // shows it.
            if (PermissionUtils.isGranted(
                    context2,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                openImagePicker()
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    /**
     * Called directly when permission is held or from a grant callback; it picks the source from
     * useMediaPermission at that moment.
     */
    fun openImagePicker() {
        if (useMediaPermission) {
            useMediaPermission = false
            // The pick suspends inside the view model's scope; any result other than Success is
            // dropped without feedback.
            getProfileViewModel().viewModelScope.launch {
                val result = ImagePicker.pickFromGallery(supportFragmentManager)
                if (result is PickResult.Success) {
                    handleImageUri(result.uri())
                }
            }

        } else {
            getProfileViewModel().viewModelScope.launch {
                val result = ImagePicker.pickFromCamera(supportFragmentManager)
                if (result is PickResult.Success) {
                    handleImageUri(result.uri())
                }
            }
        }
    }

    private fun handleImageUri(uri: Uri) {
        // The content Uri is turned into a file path and parsed back, so only a result with a
        // non-empty path part continues; otherwise nothing changes.
        val path = FilePathUtils.getPathFromUri(this, uri)
        val fileUri = Uri.parse(path)

        if (fileUri != null && !fileUri.path.isNullOrEmpty()) {
            val file = File(fileUri.path!!)
            val filePath = "file://" + file.getPath()
            LogUtil.debugWithTag("ttt", "filePath:" + filePath)

            BindingAdapters.loadImage(binding.headerImage, filePath)

            // The whole file is decoded at full size and Base64-encoded into avatarUrl; a null
            // encoding result is stored as an empty string, which saveProfile then receives.
            val bitmap = BitmapFactory.decodeFile(file.getPath())
            val imageEncoded = BitmapCodec.encodeBitmapToBase64(bitmap)
            getProfileViewModel().avatarUrl = imageEncoded ?: ""
            LogUtil.debugWithTag("ttt", "imageData:" + getProfileViewModel().avatarUrl)
        }

    }

    private fun requestCameraPermission() {
        PermissionUtils.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .callback(object : PermissionCallback {

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // On a permanent refusal the user is told to grant storage and camera by hand
                    // and sent to the app's settings page; a plain refusal only shows a failure
                    // toast.
                    if (doNotAskAgain) {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "被永久拒绝授权，请手动授予储存和相机权限",
                            Toast.LENGTH_SHORT
                        ).show()
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        PermissionUtils.goToSettings(context2, permissions)
                    } else {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "获取储存和相机权限失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant shows a toast and stops, so the camera opens only when both
                    // permissions are granted.
                    if (!allGranted) {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "获取部分权限成功，但部分权限未正常授予",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // useMediaPermission is still false from the camera choice, so openImagePicker
                    // takes the camera branch.
                    openImagePicker()
                }
            })
    }

    private fun requestMediaPermission() {
        PermissionUtils.with(this)
            .permission(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            .callback(object : PermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Mirrors the camera handler with gallery wording, passing the refused
                    // permissions to the settings page.
                    if (doNotAskAgain) {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "被永久拒绝授权，请手动授予相册权限",
                            Toast.LENGTH_SHORT
                        ).show()
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        PermissionUtils.goToSettings(context2, permissions)
                    } else {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "获取相册权限失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // All three media permissions must be granted; otherwise no picker opens.
                    if (!allGranted) {
                        ToastUtil.makeText(
                            this@MyProfileActivity,
                            "获取部分权限成功，但部分权限未正常授予",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // useMediaPermission is still true here, so openImagePicker takes the gallery
                    // branch and then clears the flag.
                    openImagePicker()
                }
            })
    }

    /**
     * The flag is set before the permission check because every later step reads it to know which
     * source the user chose.
     */
    private fun showPermissionChoice() {
        DialogFactory.DialogBuilder(this)
            .showPhotoOptions(
                onTakePhoto = {
                    useMediaPermission = false
                    checkPermissionThenPick()
                },
                onChoosePhoto = {
                    useMediaPermission = true
                    checkPermissionThenPick()
                }
            )
    }
}
