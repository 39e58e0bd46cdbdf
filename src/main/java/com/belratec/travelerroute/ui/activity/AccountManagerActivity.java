/*
 * Account screen that shows the cached user's avatar, nickname and masked phone number, and lets
 * the user change the avatar or nickname, log out, or unregister. A new avatar passes through a
 * chain of steps. showPictureDialog offers camera or album, each behind a permission request, and
 * PictureSelector returns through pictureSelectListener. The first path goes to the UCrop intent
 * via cropLauncher, the cropped file is previewed and uploaded by uploadAvatar, and the returned
 * URL is stored by saveHeadImage. Successful avatar and nickname updates are written back to
 * UserManager, and unregistering is a request whose reply may trigger a second one.
 */
package com.belratec.travelerroute.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.bean.UnregisterUserResult;
import com.belratec.travelerroute.bean.UploadResultBean;
import com.belratec.travelerroute.databinding.ActivityAccountManagerBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.ProgressFileBody;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.ui.dialog.SelectPictureDialog;
import com.belratec.travelerroute.ui.dialog.UnregisterUserDialog;
import com.belratec.travelerroute.ui.dialog.UpdateNicknameDialog;
import com.belratec.travelerroute.util.ImageCropper;
import com.belratec.travelerroute.util.LogUtil;
import com.belratec.travelerroute.util.PermissionPopupHelper;
import com.belratec.travelerroute.util.SandboxTransformEngine;
import com.belratec.travelerroute.util.ToastUtils2;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import statusbar.StatusBarUtils;

import app.text.StringDecoder;

import app.user.UserManager;

import kotlin.jvm.functions.Function1;

/**
 * 账号管理页面
 * 支持更换头像、昵称，退出登录
 */
public class AccountManagerActivity extends BaseActivity<ActivityAccountManagerBinding> {

    /**
     * UCrop 裁剪结果回调
     */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Runs after the crop screen returns. Only a RESULT_OK result with data and a
                // non-empty output path leads to the preview and upload, so a cancelled crop
                // leaves the old avatar in place.
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        Uri resultUri = UCrop.getOutput(result.getData());
                        if (resultUri != null) {
                            String cropPath = resultUri.getPath();
                            if (!TextUtils.isEmpty(cropPath)) {
                                LogUtil.Companion.logString(cropPath);
                                // 显示本地裁剪图片预览
                                if (getBinding() != null) {
                                    // Shows the local crop at once, before the upload finishes;
                                    // saveHeadImage later loads the server URL into the same view.
                                    Glide.with(getBinding().ivHead).load(cropPath).into(getBinding().ivHead);
                                }
                                uploadAvatar(cropPath);
                            }
                        }
                    }
                }
            }
    );

    /**
     * Shared by the album and camera flows. Only the first resolved path is used, and if it is
     * null or empty nothing is cropped. onCancel does nothing.
     */
    public final OnResultCallbackListener<LocalMedia> pictureSelectListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            String avatarPath = SandboxTransformEngine.INSTANCE.resolveFirstPath(result);
            if (!TextUtils.isEmpty(avatarPath)) {
                Intent intent = ImageCropper.INSTANCE.createCropIntent(AccountManagerActivity.this, avatarPath);
                cropLauncher.launch(intent);
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    @NonNull
    public Function1<LayoutInflater, ActivityAccountManagerBinding> getBindingInflater() {
        // Returns the generated inflate method as the factory for this screen's binding.
        return ActivityAccountManagerBinding::inflate;
    }

    @Override
    public void initViews() {
        ActivityAccountManagerBinding binding = getBinding();
        // 填充用户信息
        MyUserInfoBean userInfo = UserManager.INSTANCE.getUserInfo();
        // The fields keep their layout defaults when either the binding or the cached user info is
        // missing.
        if (binding != null && userInfo != null) {
            // 头像
            Glide.with(this)
                    .load(userInfo.getHeadImage())
                    .placeholder(R.mipmap.person_icon_2)
                    .into(binding.ivHead);
            // 昵称
            binding.tvNickname.setText(userInfo.getName());
            // 手机号
            String phone = userInfo.getMobile();
            // Numbers of 10 or more characters are masked. The first three characters are kept,
            // the decoded mask is inserted, and everything from index 8 onward is appended, so an
            // 11-digit number keeps its first three and last three digits. Shorter or empty
            // numbers are shown unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 10) {
                phone = phone.substring(0, 3) + StringDecoder.decrypt("", "") + phone.substring(8);
            }
            binding.tvPhone.setText(phone);
        }
    }

    /**
     * Wires every click target on the screen. The avatar text label forwards to the avatar image,
     * so both open the same picture dialog.
     */
    @Override
    public void initData() {
        // 状态栏颜色
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(StringDecoder.decrypt("", "")), true);

        // 返回按钮
        getBinding().layoutActionBar.backIcon.setOnClickListener(this::onBackClick);
        // 标题
        getBinding().layoutActionBar.titleText.setText(StringDecoder.decrypt("", ""));
        getBinding().layoutActionBar.titleText.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        // 更换头像
        getBinding().tvUpdateHead.setOnClickListener(this::onAvatarClick);
        getBinding().ivHead.setOnClickListener(this::showPictureDialog);
        getBinding().layoutChangeNick.setOnClickListener(this::showNicknameDialog);
        getBinding().tvExitLogin.setOnClickListener(this::onLogoutClick);
        getBinding().tvUnregisterUser.setOnClickListener(this::showUnregisterDialog);
    }

    /**
     * 返回
     */
    public final void onBackClick(View v) {
        finish();
    }

    /**
     * 点击“更换头像”时转为点击头像
     */
    public final void onAvatarClick(View v) {
        // performClick fires the listener that initData set on ivHead, so the text label and the
        // image share showPictureDialog.
        getBinding().ivHead.performClick();
    }

    /**
     * 显示头像选择弹窗（拍照 / 从相册中选择）
     *
     * @param view 头像区域视图
     */
    public final void showPictureDialog(View view) {
        // A new dialog is created on each click and anchored to the clicked view; its two
        // callbacks choose between the camera and the album.
        new SelectPictureDialog().setListener(new SelectPictureDialog.PictureSelectListener() {
            @Override
            public void onTakePhoto() {
                // 拍照
                openCamera2();
            }

            @Override
            public void onPickAlbum() {
                // 从相册中选择
                openGallery();
            }
        }).attachToView(view);
    }


    /**
     * 显示修改昵称弹窗
     *
     * @param view 昵称点击区域
     */
    public final void showNicknameDialog(View view) {
        // Passes the currently displayed nickname to the dialog under the decoded key. The name
        // the dialog returns is handed to updateNickname.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decrypt( "", ""), getBinding().tvNickname.getText().toString());
        new UpdateNicknameDialog(bundle).setListener(this::updateNickname).attachToView(view);
    }

    /**
     * 退出登录
     */
    public final void onLogoutClick(View v) {
        logoutAndGoHome();
    }

    /**
     * 确认注销账号
     */
    public final void onUnregisterConfirmed(View view) {
        // Starts the unregister exchange with status 1; the reply handled in
        // submitUnregisterRequest may ask for confirmation and resend with status 2.
        submitUnregisterRequest(1);
    }

    /**
     * 显示注销账号确认弹窗
     */
    public final void showUnregisterDialog(View view) {
        new UnregisterUserDialog()
                .setConfirmListener(this::onUnregisterConfirmed)
                .attachTo(this);
    }


    /**
     * 打开相册选择头像
     */
    public final void openGallery() {
        // The system gallery opens only after this permission set is granted. It is limited to one
        // image, and its result goes to pictureSelectListener.
        PermissionPopupHelper.INSTANCE.requestPermissionSet4WithCallback(AccountManagerActivity.this, new PermissionPopupHelper.Callback() {
            @Override
            public void onSuccess() {
// 进入相册
                PictureSelector.create(AccountManagerActivity.this)
                        .openSystemGallery(SelectMimeType.ofImage()) // 打开模式 - 单独打开图片
                        .setSelectionMode(SelectModeConfig.SINGLE) // 单选模式
                        .setSandboxFileEngine(SandboxTransformEngine.INSTANCE)
                        .forSystemResult(pictureSelectListener); // 系统相册注册回调监听
            }
        });
    }


    /**
     * 打开相机拍摄头像
     */
    public final void openCamera2() {
        // The camera asks for a different permission set than the album, but its result reaches
        // the same pictureSelectListener.
        PermissionPopupHelper.INSTANCE.requestPermissionSet2WithCallback(AccountManagerActivity.this, new PermissionPopupHelper.Callback() {
            @Override
            public void onSuccess() {
                PictureSelector.create(AccountManagerActivity.this)
                        .openCamera(SelectMimeType.ofImage()) // 打开模式 - 单独打开图片
                        .setSandboxFileEngine(SandboxTransformEngine.INSTANCE)
                        .forResultActivity(pictureSelectListener);//通过startActivity启动获取结果
            }
        });
    }

    /**
     * 调用注销账号接口
     */
    public final void submitUnregisterRequest(int status) {
        // The loading indicator shown here is dismissed in onRequestEnd.
        showLoading(StringDecoder.decrypt( "", ""));
        RetrofitClient.getInstance().getService().logout(status)
                .enqueue(new LifecycleAwareCallback<UnregisterUserResult>(this) {

                    @Override
                    public void onRequestEnd() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, @Nullable String errorMsg) {
                        ToastUtils2.INSTANCE.show(errorMsg);
                    }


                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<UnregisterUserResult> body) {
                        // The status in the reply picks one of three paths. One value shows a
                        // toast, logs out and returns home. Another reopens the unregister dialog
                        // with a boolean flag set to false and resends with status 2 on confirm.
                        // Any other value only shows a toast.
                        if (TextUtils.equals(StringDecoder.decrypt( "", ""), body.objResult.getStatus())) {
                            ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                            logoutAndGoHome();
                        } else if (TextUtils.equals(StringDecoder.decrypt( "", ""), body.objResult.getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(StringDecoder.decrypt( "", ""),false);
                            new UnregisterUserDialog(bundle)
                                    .setConfirmListener(view -> {
                                        submitUnregisterRequest(2);
                                    })
                                    .attachTo(AccountManagerActivity.this);

                        } else {
                            ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                        }
                    }

                });
    }

    /**
     * 把上传后的头像地址保存到用户资料
     *
     * @param path 上传后返回的图片地址
     */
    public final void saveHeadImage(String path) {
        // Called only after a successful upload. It relies on the loading indicator shown by
        // uploadAvatar and dismisses it in its own onRequestEnd.
        RetrofitClient.getInstance().getService().updateHeadImage(path)
                .enqueue(new LifecycleAwareCallback<Object>(this) {
                    @Override
                    public void onRequestEnd() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils2.INSTANCE.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(DecryptIntercept.ResponseBean<Object> body) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                        // 显示上传后的图片
                        if (getBinding() != null) {
                            // Replaces the local crop preview with the uploaded image URL.
                            Glide.with(getBinding().ivHead).load(path).into(getBinding().ivHead);
                        }
                        // 同步到UserManager
                        UserManager um = UserManager.INSTANCE;
                        // The cached profile is updated and saved so that later reads from
                        // UserManager return the new avatar; this is skipped when no user is
                        // cached.
                        MyUserInfoBean userInfo = um.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setHeadImage(path);
                            um.saveUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * 更换昵称
     *
     * @param name 新昵称
     */
    public final void updateNickname(String name) {
        // The label changes before the request is sent, and onError leaves it changed. UserManager
        // is updated only in onSuccess.
        showLoading(StringDecoder.decrypt( "", ""));
        getBinding().tvNickname.setText(name);
        RetrofitClient.getInstance().getService().updateUserName(name)
                .enqueue(new LifecycleAwareCallback<Object>(this) {
                    @Override
                    public void onRequestEnd() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils2.INSTANCE.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(DecryptIntercept.ResponseBean<Object> body) {
                        ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                        // 同步到UserManager
                        UserManager um = UserManager.INSTANCE;
                        MyUserInfoBean userInfo = um.getUserInfo();
                        if (userInfo != null) {
                            userInfo.setName(name);
                            um.saveUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param path 图片本地地址
     */
    public final void uploadAvatar(String path) {
        showLoading(StringDecoder.decrypt( "", ""));
        //创建 RequestBody
        okhttp3.MultipartBody.Part fileBody = ProgressFileBody.Companion.createFormPart(new File(path));
        // The file is sent as a multipart form part built by ProgressFileBody.
        RetrofitClient.getInstance().getService().uploadFileRaw(fileBody)
                .enqueue(new LifecycleAwareCallback<UploadResultBean>(this) {
                    // This callback does not override onRequestEnd, so the loading indicator is
                    // dismissed here on error and by saveHeadImage's callback on success.
                    @Override
                    public void onError(int code, @Nullable String errorMsg) {
                        ToastUtils2.INSTANCE.show(errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<UploadResultBean> body) {
                        String url = body.objResult.getUrl();
                        // Only a non-empty URL moves on to saveHeadImage.
                        if (!TextUtils.isEmpty(url)) {
                            saveHeadImage(url);
                        }
                    }
                });
    }

    /**
     * 退出登录并跳转到首页
     */
    public final void logoutAndGoHome() {
        // 退出登录
        UserManager.INSTANCE.logout();
        // 跳转首页
        MyApp.startActivityNewTask(new Intent(MyApp.getInstance(), HomeActivity.class)
                .putExtra(StringDecoder.decrypt( "", ""), 0));
    }
}
