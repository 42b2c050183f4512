/*
 * Ties one IM session to the app's login state. The constructor subscribes to the user
 * controller's events. A LOGIN event (as well as init or loginChat) runs initIm, and a SIGN_OUT
 * event logs out of IM and, on success, drops the push accounts. initIm re-initialises the SDK,
 * swaps its listener and then logs in the current user, or reuses a login already held for the
 * same id. loggedIn is set from SDK callbacks, ImLoginCallback and the sign-out callback.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import app.compat.BaseController;
import event.EventCenter;
import logging.Logger2;
import app.market.LoginSession;
import app.push.Controllers;

import com.product.show.MyApp;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import hf.e_2;
import hf.g_2;
import hf.h_2;
import hf.i_2;
import hf.j_2;
import hf.k_2;
import hf.l_2;

import java.util.ArrayList;

/**
 * 本地IM 会话。
 */
public class ImSession extends BaseController {

    // 是否登录聊天中心
    public volatile boolean loggedIn;
    // The SDK listener of the last initIm, removed before the next one is added.
    private V2TIMSDKListener sdkListener;
    /**
     * Created eagerly; because the constructor subscribes to login events, loading this class
     * starts listening.
     */
    public static volatile ImSession instance = new ImSession();

    public ImSession() {
        super(10);
        loggedIn = false;
        // Field initialisers run before the constructor body, so loginListener is already assigned
        // here even though it is declared below.
        Controllers.getInstance().getUserController().addListener(loginListener);
    }

    //登入登出监听
    public EventCenter.EventListener loginListener = new EventCenter.EventListener() {
        @Override
        public void onEvent(int type, int subtype, Object... args) {
            if (type == EventCenter.LOGIN) {
                Logger2.log("ProductShow", "监听到 login   IM  login" );
                initIm();
            } else if (type == EventCenter.SIGN_OUT) {
                Logger2.log("ProductShow", "监听到 signOut   IM  signOut" );
                V2TIMCallback callback = new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger2.log( "ProductShow","TIM SignOut"+code + "  " +desc);
                        // A failed logout leaves the session marked as logged in.
                        loggedIn = true;
                    }
                    @Override
                    public void onSuccess() {
                        loggedIn = false;
                        // Push accounts are dropped only when the IM logout succeeds.
                        controllers.getPushController().removeAccounts();
                        Logger2.log( "ProductShow","TIM SignOut Success");
                    }
                };
                V2TIMManager.getInstance().logout(new k_2(callback));
            }
        }
    };

    public void loginChat() {
        initIm();
    }

    public void init() {
        initIm();
    }

    //初始化IM 注册
    public void initIm() {
        Context context = MyApp.context;
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3); // 设置日志级别
        // The connection callbacks only ever clear loggedIn, and none of them sets it. After a
        // reconnect the flag stays false until a login callback succeeds.
        V2TIMSDKListener connectionListener = new V2TIMSDKListener() {
            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }
            @Override
            public void onConnecting() {
                super.onConnecting();
            }
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }
            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                loggedIn = false;
            }
            @Override
            public void onUserSigExpired() { //用户签名过期了
                super.onUserSigExpired();
                loggedIn = false;
            }
            @Override
            public void onKickedOffline() { //被踢下线
                super.onKickedOffline();
                loggedIn = false;
            }
        };
        // 反初始化
        int sdkAppId = l_2.b;
        // Teardown runs only when a different non-zero app id is recorded. On the first call l_2.b
        // is 0, so nothing is torn down. After that it holds 1400000000, so later calls also skip
        // teardown and go straight to initSDK again.
        if (sdkAppId != 0 && 1400000000 != sdkAppId) {
            V2TIMManager.getInstance().logout(new k_2(null));
            l_2.b = 0;
            g_2.c("eventIMSDKInitStateChanged", "eventSubKeyStartUnInit", null);
            V2TIMManager.getInstance().unInitSDK();
            e_2.c = "";
        }
        l_2.a = context;
        l_2.b = 1400000000;
        // Removing the previous listener first keeps repeated initIm calls from stacking one
        // listener per call.
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        sdkListener = new h_2(connectionListener);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
        g_2.c("eventIMSDKInitStateChanged", "eventSubKeyStartInit", null);
        V2TIMManager.getInstance().initSDK(context, 1400000000, config);
        LoginSession session = controllers.getUserController().session;
        // Without a session that the user controller reports as logged in, the SDK is initialised
        // but no IM login is attempted.
        if(session != null && controllers.getUserController().isLoggedIn()) {
            String id = session.getUid(); // 登录用户的id
            String sign = session.getUserSign(); // 登录的userSign
            ImLoginCallback callback = new ImLoginCallback(this, id);
            // If the SDK already reports this non-empty id as its login user, the success path
            // runs directly and the user's profile is fetched. Otherwise a full login is made with
            // the user signature. A null or empty id always takes the login branch.
            if (TextUtils.equals(id, V2TIMManager.getInstance().getLoginUser()) && !TextUtils.isEmpty(id)) {
                callback.onSuccess();
                ArrayList<String> userList = new ArrayList<>();
                userList.add(id);
                V2TIMManager.getInstance().getUsersInfo(userList, new j_2());
            } else {
                V2TIMManager.getInstance().login(id, sign, new i_2(callback, id));
            }
        }
    }
}
