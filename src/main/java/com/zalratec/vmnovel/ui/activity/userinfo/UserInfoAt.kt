/*
 * Shows and edits the signed-in user's profile: nickname, birthday, gender and avatar. On start,
 * initDatas fetches the profile and writes it into the rows' desc text and the avatar image. Those
 * desc strings are the screen's working state: the pickers and the nickname editor overwrite them,
 * and changeUserInfo reads them back. The text "未设置" marks a value that is not set. The avatar
 * takes a longer path: a permission check, then CropImageUtils for the photo or album, then
 * cropping, uploading the file, and finally changeUserInfo with the returned pic URL.
 */
package com.zalratec.vmnovel.ui.activity.userinfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.support.v4.app.ActivityCompat
import android.text.TextUtils
import android.view.View
import com.baidu.tts.tools.FileTools
import com.bigkoo.pickerview.OptionsPickerView
import com.bigkoo.pickerview.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.ui.dialog.BottomMenuDialog
import com.zalratec.vmnovel.utils.CropImageUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.XList
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_userinfo.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as its own click listener for the profile rows and as the item listener for the avatar
 * menu.
 */
class UserInfoAt : BaseActivity(), View.OnClickListener, BottomMenuDialog.ItemClickListener {
    /**
     * These are request codes for permission requests, not grant states. PERMISSION_GRANTED tags
     * the album request and PERMISSION_STORAGE tags the camera request. PackageManager's constant
     * of the same name is always written qualified, so the two never mix.
     */
    private val PERMISSION_GRANTED = 0x01
    private val PERMISSION_STORAGE = 0x02
    /**
     * Holds the local path of the last cropped image, used only to preview it before upload.
     */
    private var imgUrl: String? = null

    /**
     * Every row is routed to onClick. The title bar's left button closes the screen without
     * saving.
     */
    override fun configViews() {
        mBirthdayTv.setOnClickListener(this)
        mSexTv.setOnClickListener(this)
        mNickNameTv.setOnClickListener(this)
        mSureBtn.setOnClickListener(this)
        mHeadLayout.setOnClickListener(this)
        mTitleBar.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
    }

    /**
     * Runs once when the screen is set up; nothing else reloads the profile later.
     */
    override fun initDatas() {
        getUserInfo()
    }

    private fun getUserInfo() {
        BookApi.getInstance().userInfo.subscribe(object : ApiSubscriber<UserInfoResp>() {
            override fun getClassType(): Class<UserInfoResp> {
                return UserInfoResp::class.java
            }

            override fun onSuccess(t: UserInfoResp) {
                showUserInfo(t)
            }

            private fun showUserInfo(t: UserInfoResp) {
                // A null result or a failed code leaves the rows with whatever the layout shows.
                if (t.result == null || !FunUtils.isSuccess(t.code)) return
                val resp = t.result!!
                mNickNameTv.desc = resp.nickname ?: "未设置"
                // Appending "000" scales the birthday by 1000 in text form, so 946684800 becomes
                // "946684800000". When stampToDate returns null, the row shows the unset marker.
                var stampToDate = XList.stampToDate(resp.birthday + "000")
                mBirthdayTv.desc = if (stampToDate == null) "未设置" else stampToDate!!
                val gender = resp.gender
                // Gender codes map 0 to female and 1 to male. Any other value shows unset.
                // changeUserInfo maps the labels back to the same codes.
                when (gender) {
                    0 -> mSexTv.desc = "女"
                    1 -> mSexTv.desc = "男"
                    else -> mSexTv.desc = "未设置"
                }
                ImgLoader.loadAvatar(mHeadImg, resp.pic)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.at_userinfo
    }

    override fun getPageName(): String {
        return "个人资料页面"
    }

    /**
     * Dispatches on which view was tapped. The nickname editor is opened with request code 0x0b
     * and the current nickname, and its reply is read in onActivityResult under the same code.
     */
    override fun onClick(v: View?) {
        if (v == mNickNameTv) {
            UpDateUserInfoAt(this, 0x0b, mNickNameTv.desc)
        } else if (v == mBirthdayTv) {
            setBirthday()
        } else if (v == mSexTv) {
            setSex()
        } else if (v == mSureBtn) {
            changeUserInfo()
        } else if (v == mHeadLayout) {
            // The bottom menu lists camera, gallery and close, and its taps arrive in onItemClick.
            val dialog = BottomMenuDialog(this, R.layout.dg_bottom_layout, intArrayOf(R.id.tv_open_phone, R.id.tv_open_gallery, com.zalratec.tomato.R.id.tv_close))
            dialog.setItemClickListener(this)
            dialog.show()
        }
    }

    override fun onItemClick(dialog: BottomMenuDialog?, view: View?) {
        when (view?.id) {
            // Camera and gallery each go through a permission check before any picture is taken or
            // picked.
            R.id.tv_open_phone -> checkCameraPermission()
            R.id.tv_open_gallery -> checkPhotoPermission()
            com.zalratec.tomato.R.id.tv_close -> dialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to CropImageUtils first, which fires the listener callback that
        // matches the request. Both a new photo and an album pick are sent on to cropping.
        super.onActivityResult(requestCode, resultCode, data)
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, object : CropImageUtils.OnResultListener {
            override fun takePhotoFinish(newFilePath: String?) {
                CropImageUtils.getInstance().cropPicture(this@UserInfoAt, newFilePath)
            }

            override fun selectPictureFinish(newFilePath: String?) {
                CropImageUtils.getInstance().cropPicture(this@UserInfoAt, newFilePath)
            }

            override fun cropPictureFinish(newFilePath: String?) {
                imgUrl = newFilePath
                // The "!!" throws if the cropped path is null. Nothing is uploaded if the file is
                // missing.
                val file = File(newFilePath!!)
                if (file.exists()) {
                    if (!TextUtils.isEmpty(imgUrl) && FileTools.isFileExist(imgUrl)) {
                        // The local file is shown at once so the user sees the new avatar before
                        // the upload answers.
                        ImgLoader.loadAvatar(mHeadImg, imgUrl)
                    }
                    // Uploading is the first of two requests. A successful reply's pic URL is
                    // passed to changeUserInfo, which stores it on the profile.
                    BookApi.getInstance().updateUserImg(file).subscribe(object : ApiSubscriber<UserInfoResp>() {
                        override fun getClassType(): Class<UserInfoResp> {
                            return UserInfoResp::class.java
                        }

                        override fun onSuccess(t: UserInfoResp) {
                            showPicResult(t)
                        }

                        override fun onFinish(success: Boolean, resp: UserInfoResp?, e: Throwable?) {
                            onUploadFinished(success, resp, e)
                        }

                        override fun onFail(reason: String) {
                            ToastUtils.showSingleToast("头像上传失败")
                        }

                        private fun showPicResult(t: UserInfoResp) {
                            if (FunUtils.isSuccess(t.code)) {
                                // If the reply has no result or pic, the lambda returns and the
                                // profile update is skipped.
                                changeUserInfo(t.result?.pic ?: return)
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(t.message)
                            }
                        }

                        /**
                         * 上传完成
                         */
                        private fun onUploadFinished(success: Boolean, resp: UserInfoResp?, e: Throwable?) {
                            // Called whatever the upload's outcome, so the loading indicator is
                            // cleared on failure too.
                            dismissLoading()
                        }
                    })
                }
            }
        })

        // The nickname is taken only when the editor answers with result code 0x0b. Its "content"
        // extra may be null.
        when (requestCode) {
            0x0b -> {
                if (resultCode == 0x0b) {
                    mNickNameTv.desc = data?.getStringExtra("content")
                }
            }
        }
    }

    /**
     * 提交个人信息
     */
    private fun changeUserInfo(avatarUrl: String = "") {
        // The method has two modes. An empty avatarUrl submits the form fields. A non-empty one
        // sends only "pic", leaving the other fields out of the request.
        val map = HashMap<String, String>()
        if (TextUtils.isEmpty(avatarUrl)) {
            // 昵称不能为空
            if (TextUtils.isEmpty(mNickNameTv.desc)) {
                com.blankj.utilcode.util.ToastUtils.showShort("昵称不能为空")
                return
            }
            // 生日 可能不填写
            map["nickname"] = mNickNameTv.desc
            // The unset marker keeps birthday out of the request. Otherwise the displayed
            // yyyy-MM-dd text is sent as it is.
            if ("未设置" != mBirthdayTv.desc) {
                map["birthday"] = mBirthdayTv.desc
            }

            // This reverses the mapping in getUserInfo. An unset gender sends no "gender" key.
            when (mSexTv.desc) {
                "男" -> map["gender"] = "1"
                "女" -> map["gender"] = "0"
            }
        } else {
            map["pic"] = avatarUrl
        }

        BookApi.getInstance().updateUserInfo(map).subscribe(object : ApiSubscriber<UserInfoResp>() {
            override fun getClassType(): Class<UserInfoResp> {
                return UserInfoResp::class.java
            }

            override fun onSuccess(t: UserInfoResp) {
                showUpdateResult(t)
            }

            private fun showUpdateResult(t: UserInfoResp) {
                // A reply without a result shows nothing, even when its code is success.
                val r = t.result ?: return
                if (FunUtils.isSuccess(t.code)) {
                    // A form submit closes the screen on success. An avatar update stays open and
                    // reloads the image from the server's pic URL.
                    if (TextUtils.isEmpty(avatarUrl)) {
                        com.blankj.utilcode.util.ToastUtils.showShort("修改成功")
                        finish()
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("头像上传成功")
                        ImgLoader.loadAvatar(mHeadImg, r.pic)
                    }
                    // The stored user is replaced by the returned result, and an account-change
                    // event is posted for any listeners.
                    UserManager.saveUserInfo(r)
                    EventManager.postAccChangeEvent()
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(t.message)
                }
            }
        })
    }

    private fun setSex() {
        KeyboardUtils.hideSoftInput(this)
        val options = ArrayList<String>()
        options.clear()
        options.add("男")
        options.add("女")
        // options1 is the index into the list, so 0 gives "男" and 1 gives "女".
        val sexPv = OptionsPickerView.Builder(this) { options1, option2, options3, v -> mSexTv.desc = options[options1] }.setTitleText("请选择性别")
                .setSubmitColor(getResColor(R.color.colorPrimary))
                .setCancelColor(getResColor(R.color.colorPrimary)).setSubCalSize(15).setTitleSize(20).setTextColorCenter(Color.BLACK).build()

        sexPv.setPicker(options)
        sexPv.show()
    }

    /**
     * 时间选择器
     */
    @SuppressLint("SimpleDateFormat")
    private fun setBirthday() {
        // Hides the keyboard first so the picker is not covered.
        KeyboardUtils.hideSoftInput(this)
        val selectedDate = Calendar.getInstance()//系统当前时间
        // Only a "-" in the row text marks a real date, since the unset marker has none. Month is
        // reduced by 1 because Calendar months start at 0, so "1999-07-15" becomes set(1999, 6,
        // 15).
        if (mBirthdayTv.desc.contains("-")) {
            val string = mBirthdayTv.desc
            val date = SimpleDateFormat("yyyy-MM-dd").parse(string)
            selectedDate.set(SimpleDateFormat("yyyy").format(date).toInt(),
                    SimpleDateFormat("MM").format(date).toInt().minus(1),
                    SimpleDateFormat("dd").format(date).toInt())
        } else {
            // With no date set, the picker opens at 31 December 2005 (month 11).
            selectedDate.set(2005, 11, 31)
        }

        // Choices run from 1 January 1970 up to the current moment.
        val startDate = Calendar.getInstance()
        startDate.set(1970, 0, 1)
        val endDate = Calendar.getInstance()

        // The chosen date is written back in the same yyyy-MM-dd form that changeUserInfo sends.
        val pvTime = TimePickerView.Builder(this) { date, v ->
            mBirthdayTv.desc = SimpleDateFormat("yyyy-MM-dd").format(date) //点击确定时间
        }.setTitleText("请选择时间")
                .setOutSideCancelable(true)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setSubmitColor(getResColor(R.color.colorPrimary))
                .setCancelColor(getResColor(R.color.colorPrimary))
                .setSubCalSize(15)
                .setContentSize(20)
                .setTitleSize(20)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .isCyclic(true)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build()
        pvTime.show()
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        // Only CAMERA is checked, but the request asks for CAMERA and READ_EXTERNAL_STORAGE
        // together.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)
        } else {
            CropImageUtils.getInstance().takePhoto(this)
        }
    }

    /**
     * 检查相册权限
     */
    private fun checkPhotoPermission() {
        // The album needs only READ_EXTERNAL_STORAGE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_GRANTED)
        } else {
            CropImageUtils.getInstance().openAlbum(this)
        }
    }

    /**
     * Only the first grant result is read. For the camera request that is CAMERA, so a denied
     * storage permission does not stop takePhoto.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().takePhoto(this)
            } else {
                ToastUtils.showSingleToast("打开相机权限授予失败")
            }
        } else if (requestCode == PERMISSION_GRANTED) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().openAlbum(this)
            } else {
                ToastUtils.showSingleToast("手机sd卡权限授予失败")
            }
        }
    }

    companion object Factory {
        /**
         * This is the screen's entry point. When UserManager.isPsdLogin() is false, the login
         * screen opens instead. Both paths use the same slide-in transition.
         */
        fun invoke(context: Activity) {
            if (!UserManager.isPsdLogin()) {
                context.startActivity(Intent(context, LoginAt::class.java))
                context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
                return
            }
            context.startActivity(Intent(context, UserInfoAt::class.java))
            context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
        }
    }
}
