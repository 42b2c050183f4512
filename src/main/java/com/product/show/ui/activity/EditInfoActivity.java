/*
 * Edits my profile in a form whose values live in editInfo. EditInfoDataCallback fills the form
 * from the user controller's fetch. The avatar path runs through the gallery picker, an immediate
 * upload of pendingAvatar, and onUploadComplete, which moves it into editInfo. Gender and birthday
 * are shown by refreshViews. close() reads the two text fields, checks that the nickname is not
 * empty, and posts everything; only a successful response updates the cached user, posts
 * USER_INFO_UPDATED and finishes.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.widget.RoundImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.R;

import java.util.ArrayList;
import java.util.Collections;

import app.http.HttpRequestBuilder;
import app.market.Image;
import app.market.UserInfo;
import app.pay.AppHelper;
import app.push.Controllers;
import app.show.callbacks.EditInfoDataCallback;
import app.show.callbacks.ProductUploadListener;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import event.EventCenter;
import popup.BasePickerPopup;
import productimage.GalleryPickerFactory;
import productimage.ImageLoader;
import response.ApiResponse;

/**
 * Edit my profile (route action_edit_info://, from Settings): avatar (picked, then uploaded),
 * nickname, gender and birthday (pickers), signature. The form is filled by EditInfoDataCallback
 * from my user info; 保存 (the close button) saves it, refreshes the cached user, posts
 * USER_INFO_UPDATED and closes the screen.
 */
public class EditInfoActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia> {

    /** The form's values: loaded from my user info, changed by the pickers and fields. */
    public static class EditInfo {
        public Image avatar;
        public String nickname;
        public String birthday;
        public String gender;
        public String signature;
    }

    /** The views of activity_edit_info. */
    public static class Binding {
        public RoundImageView avatarImage;
        public EditText nicknameText;
        public EditText signatureText;
        public View genderLayout;
        public TextView genderText;
        public View genderArrow;
        public View birthdayLayout;
        public TextView birthdayText;
        /** The title bar's 保存: saves and closes. */
        public TextView closeButton;
    }

    public EditInfo editInfo = new EditInfo();
    public Binding binding = new Binding();
    /**
     * The picker popup for the birthday; it is declared here and its use is outside this class.
     */
    public BasePickerPopup timePicker;
    /** The avatar being uploaded; it becomes editInfo.avatar once the upload is done. */
    public Image pendingAvatar;
    /** Held here: the user controller keeps a callback for a pending fetch only weakly. */
    public EditInfoDataCallback dataCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("编辑资料");
        binding.closeButton = defaultTitleBar.binding.rightButton;
        binding.closeButton.setText("保存");
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.avatarImage = findViewById(R.id.avatar);
        binding.nicknameText = findViewById(R.id.nickname);
        binding.signatureText = findViewById(R.id.sign);
        binding.genderLayout = findViewById(R.id.gender);
        binding.genderText = findViewById(R.id.genderView);
        binding.genderArrow = findViewById(R.id.rightArrow);
        binding.birthdayLayout = findViewById(R.id.birthday);
        binding.birthdayText = findViewById(R.id.birthday_text);
        findViewById(R.id.select_avatar_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows a single image, matching onResult, which reads only the first
                // result.
                GalleryPickerFactory.createPicker(EditInfoActivity.this).setMaxSelectNum(1).forResult(EditInfoActivity.this);
            }
        });

        dataCallback = new EditInfoDataCallback(this);
        // The callback object is kept in dataCallback rather than passed as an anonymous instance,
        // so it stays reachable until the fetch returns.
        Controllers.getInstance().getUserController().fetchUserInfo(dataCallback);
    }

    /** Shows the avatar, gender and birthday of the form (the text fields hold their own). */
    public void refreshViews() {
        ImageLoader.Builder avatar = ImageLoader.builder(binding.avatarImage);
        // A missing avatar passes a null URL to the loader.
        avatar.setUrl(editInfo.avatar == null ? null : editInfo.avatar.getUrl());
        avatar.into(binding.avatarImage);
        // Only "1" shows 男; any other value, including null, shows 女.
        binding.genderText.setText("1".equals(editInfo.gender) ? "男" : "女");
        binding.birthdayText.setText(TextUtils.isEmpty(editInfo.birthday) ? "未设置" : editInfo.birthday);
    }

    /** The picked avatar is uploaded at once; ProductUploadListener reports back. */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        pendingAvatar = new Image(media.getRealPath(), media.getWidth(), media.getHeight());
        // The uploader gets a one-element list and my uid; ProductUploadListener is told about
        // this activity so it can call onUploadComplete.
        Controllers.getInstance().getMediaUploader().uploadMedia(Collections.singletonList(pendingAvatar), 1, 1,
                Controllers.getInstance().getUserController().loginInfo.getUid(), new ProductUploadListener(this));
    }

    @Override
    public void onCancel() {
        // 取消选择
    }

    /** The avatar upload is done: its key (set by the uploader) is the form's avatar now. */
    public void onUploadComplete() {
        // The avatar in the form changes only after the upload is done, so saving before then
        // sends the previous avatar.
        editInfo.avatar = pendingAvatar;
        refreshViews();
    }

    /** Saves the form, then closes the screen; a refusal shows the server's message. */
    public void close() {
        // Both fields are trimmed before the check, so a nickname of only spaces counts as empty.
        editInfo.nickname = binding.nicknameText.getText().toString().trim();
        editInfo.signature = binding.signatureText.getText().toString().trim();
        // An empty nickname stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(editInfo.nickname)) {
            AppHelper.showToast(this, "请输入昵称");
            return;
        }
        showLoading();
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.service.example/api/updateUserInfo";
        request.addParam("nickname", editInfo.nickname);
        // A null gender or birthday is sent as an empty string so the parameter is always present,
        // while the signature is sent as trimmed, possibly empty.
        request.addParam("gender", editInfo.gender == null ? "" : editInfo.gender);
        request.addParam("birthday", editInfo.birthday == null ? "" : editInfo.birthday);
        request.addParam("signature", editInfo.signature);
        // The avatar goes as the Image serialized to JSON with Gson, and only when it has a
        // non-empty URL; otherwise the parameter is left out.
        if (editInfo.avatar != null && !TextUtils.isEmpty(editInfo.avatar.getUrl())) {
            request.addParam("avatar", new Gson().toJson(editInfo.avatar));
        }
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                // On a network failure the screen stays open with the entered values, so saving
                // can be tried again.
                AppHelper.showToast(EditInfoActivity.this, "保存失败");
            }

            @Override
            public void onSuccess(Object obj) {
                hideLoading();
                ApiResponse response = (ApiResponse) obj;
                // A nonzero code shows the server's message and keeps the screen open; the cached
                // user stays unchanged.
                if (response.getCode() != 0) {
                    AppHelper.showToast(EditInfoActivity.this, response.getMsg());
                    return;
                }
                // The response data replaces the cached user before the event is posted, so
                // listeners reacting to USER_INFO_UPDATED read the new values.
                Controllers.getInstance().getUserController().setUser((UserInfo) response.getData());
                EventCenter.getInstance().postEvent(EventCenter.USER_INFO_UPDATED);
                finish();
            }
        });
    }
}
