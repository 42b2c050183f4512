/*
 * Holds the logged-in session and the current user's profile, backed by the UserConfig preferences
 * and the getUserInfo endpoint. The constructor restores the saved session. saveLoginInfo and
 * logout change it and announce LOGIN or LOGOUT through EventCenter. The profile is fetched lazily
 * by requestUserInfo and cached through setUser. Each value is kept in several alias fields that
 * this class assigns together, so code can read whichever name it uses.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.product.show.MyApp;

import app.api.ApiResponse;
import callback.ResultCallback;
import app.compat.BaseController;
import event.EventCenter;
import app.http.HttpRequestBuilder;
import call.Call;
import callback.ResponseCallback;
import app.market.LoginSession;
import app.market.UserInfo;
import client.HttpClient;
import app.pay.StringUtils;

import java.lang.ref.WeakReference;

public class UserController extends BaseController {
    public UserInfo user = null;
    public LoginSession loginInfo = null;
    /** The same objects as user and loginInfo, under the names other callers read. */
    public UserInfo userInfo = null;
    public LoginSession session = null, account = null;
    public boolean loggedIn = false;
    public static volatile UserController instance = new UserController();

    public UserController() {
        super(10);
        SharedPreferences sharedPreferences = this.getPreferences();
        String json = sharedPreferences.getString("LoginInfo", "");
        if (!StringUtils.isEmpty(json)) {
            // The session counts as logged in only when the saved JSON parses to a non-null
            // object.
            this.account = this.session = this.loginInfo = new Gson().fromJson(json, LoginSession.class);
            if (this.loginInfo != null) {
                this.loggedIn = true;
            }
        }
    }

    public synchronized void registerListener(EventCenter.EventListener listener) {
        EventCenter.getInstance().addObserver(listener, EventCenter.LOGIN);
        EventCenter.getInstance().addObserver(listener, EventCenter.LOGOUT);
    }

    public boolean isLoggedIn() {
        return this.loginInfo != null && this.loggedIn;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** A merchant (is_role "1" in the cached user) counts as VIP; false while no user is cached. */
    public boolean isVip() {
        return this.user != null && "1".equals(this.user.getRole());
    }

    public void addListener(EventCenter.EventListener listener) {
        registerListener(listener);
    }

    /** Calls back once the user data has arrived (at once when it is cached). */
    public void addListener(ResultCallback<UserInfo> callback) {
        fetchUser(callback);
    }

    public final SharedPreferences getPreferences() {
        return MyApp.context.getSharedPreferences("UserConfig", Context.MODE_PRIVATE);
    }

    /**
     * With no cached user, this starts a network request and still returns null at once; the
     * fetched user appears only on a later call, after setUser has run.
     */
    public synchronized UserInfo getUser() {
        if (this.user == null) {
            this.requestUserInfo((WeakReference) null);
        }

        return this.user;
    }

    public UserInfo getUserInfo() {
        return getUser();
    }

    public void fetchUserInfo(ResultCallback<UserInfo> callback) {
        fetchUser(callback);
    }

    public void requestUserInfo(ResultCallback<UserInfo> callback) {
        fetchUser(callback);
    }

    public void fetchUser(final ResultCallback<UserInfo> callback) {
        // When nothing is cached, getUser has already sent one request with no callback, and the
        // call below sends a second request that carries the callback.
        UserInfo userInfo = this.getUser();
        if (userInfo == null) {
            // The callback is held only weakly, so if the caller keeps no other reference to it,
            // it can be collected and never called.
            WeakReference weak = new WeakReference(callback);
            this.requestUserInfo(weak);
        } else {
            // On the cached path, the callback runs synchronously and must not be null.
            callback.onResult(0, new UserInfo[]{userInfo});
        }

    }

    public void logout() {
        // clear() wipes the whole UserConfig file, including the saved session, and commit()
        // writes that change before the LOGOUT event is posted.
        this.getPreferences().edit().clear().commit();
        this.account = this.session = this.loginInfo = null;
        this.userInfo = this.user = null;
        this.loggedIn = false;
        EventCenter.getInstance().postEvent(EventCenter.LOGOUT, this.loggedIn);
    }

    public final void requestUserInfo(WeakReference<ResultCallback<UserInfo>> reference) {
        // Without a logged-in session, no request is made and the callback is never called.
        if (!Controllers.getInstance().getUserController().isLoggedIn()) {
        } else {
            HttpRequestBuilder builder = HttpClient.newRequest();
            builder.url = "https://api.service.example/api/getUserInfo";
            builder.addParam("target_uid", Controllers.getInstance().getUserController().loginInfo.getUid());
            builder.build().enqueue(new ResponseCallback() {
                @Override
                public void onError(Call call, Exception exception) {
                    // Network errors are only printed; the callback is not called in that case.
                    if (exception != null) {
                        exception.printStackTrace();
                    }

                }

                @Override
                public void onResponse(Object o) {
                    final ApiResponse result = (ApiResponse) o;
                    ResultCallback<UserInfo> callback = null;
                    if (reference != null) {
                        callback = (ResultCallback) reference.get();
                    }
                    // Code 0 caches the returned user and passes it on; any other code reports -1
                    // with a single null element.
                    if (result.getCode() == 0) {
                        UserController.this.setUser((UserInfo) result.getData());
                        if (callback != null) {
                            callback.onResult(0, new UserInfo[]{UserController.this.getUser()});
                        }
                    } else if (callback != null) {
                        callback.onResult(-1, new UserInfo[]{null});
                    }

                }
            });
        }
    }

    public void saveLoginInfo(LoginSession loginInfo) {
        if (loginInfo == null) {
        } else {
            // The session is written to preferences before the fields change, so a later
            // constructor restores it; a null argument changes nothing and posts no event.
            this.getPreferences().edit().putString("LoginInfo", new Gson().toJson(loginInfo)).commit();
            this.account = this.session = this.loginInfo = loginInfo;
            this.loggedIn = true;
            EventCenter.getInstance().postEvent(EventCenter.LOGIN, this.loggedIn);
        }
    }

    public synchronized void setUser(UserInfo user) {
        // Null is ignored, so only logout clears the cached user.
        if (user == null) {
            return;
        }
        this.userInfo = this.user = user;
    }
}
