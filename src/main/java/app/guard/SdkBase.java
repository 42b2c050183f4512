/*
 * Static holder of SDK configuration and lifecycle, shared across the process. init records the
 * context, ids and keys, prepares the core SDK, registers InitResultListener and fetches a token
 * if none is set. release clears the started and ready flags, quits the background loopers, drops
 * the handler singleton and shuts down the core. Both methods catch failures and only print their
 * stack traces.
 */
package app.guard;

import android.content.Context;

import com.tencent.qmsp.sdk.c.f_2;
import com.tencent.qmsp.sdk.u.U;

import app.pay.LogConfig;
import device.SdkCore;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SdkBase {
    public static Context context;
    public static String appId;
    public static String channel;
    public static String appKey;
    public static String deviceId;
    public static String token;
    public static boolean ready;
    /**
     * Each value sits in an AtomicInteger so callers can update it atomically; volatile covers
     * only replacing the holder object.
     */
    public static volatile AtomicInteger sessionTimeout = new AtomicInteger(28800000);
    public static volatile AtomicInteger connectTimeout = new AtomicInteger(10000);
    public static volatile AtomicInteger socketTimeout = new AtomicInteger(30000);
    public static volatile AtomicInteger keepAliveTimeout = new AtomicInteger(28800000);
    public static byte[] keyBytes = {};
    public static byte[] ivBytes = {};
    public static boolean started = false;


    /**
     * 初始化SDK
     * @param ctx android context
     * @param appId 软件ID
     * @param appKey 软件密钥
     * @param deviceId 设备ID
     */
    public static void init(Context ctx, String appId, String channel, String appKey, String deviceId){
        context = ctx;
        SdkBase.appId = appId;
        SdkBase.channel = channel;
        SdkBase.appKey = appKey;
        SdkBase.deviceId = deviceId;

        try {
            // 读取 U 的静态字段，使 U 完成类初始化
            int sdkValue = U.a_5;
            SdkCore.logEnabled = true;
            SdkCore.context = ctx;
            LogConfig.enabled = false;
            // 注册结果监听
            U.b(new InitResultListener());
            // 获取 token
            if (token == null) {
                // Fetched only while the token is still unset, so a token already delivered
                // through InitResultListener or by an earlier init is kept.
                token = SdkCore.fetchDeviceId(ctx,null,0);
            }

        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static void release(){
        try {
            SdkBase.started = false;
            SdkBase.ready = false;
            // getInstance creates the singleton if it does not exist yet, so the loopers quit
            // below always belong to a live instance.
            BackgroundHandlers h = BackgroundHandlers.getInstance();
            if (h.workHandler!=null){
                h.workHandler.getLooper().quit();
                h.workHandler = null;
            }
            if (h.callbackHandler!=null){
                h.callbackHandler.getLooper().quit();
                h.callbackHandler = null;
            }
            if (BackgroundHandlers.instance!=null){
                // Clearing the instance makes the next getInstance build new threads, because a
                // looper that has quit cannot be restarted.
                BackgroundHandlers.instance = null;
            }
            // 关闭核心的
            f_2.h().d();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
