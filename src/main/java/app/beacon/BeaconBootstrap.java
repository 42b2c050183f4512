/*
 * Starts the Beacon reporting SDK once per process, with audit, bid, QMSP and page-path features
 * off and Qimei identifier collection disabled before start. Only the first init call stores the
 * app id and log flag in the static fields; later calls do nothing.
 */
package app.beacon;

import android.content.Context;

import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.qimei.sdk.QimeiSDK;

public class BeaconBootstrap {

  public static BeaconBootstrap instance;

  public static boolean logEnabled;
  public static String appId;

  public BeaconBootstrap(Context context) {
    context.getApplicationContext();
  }

  public static void init(Context context, String appId, boolean logEnabled) {
    synchronized (BeaconBootstrap.class) {
      // The class lock keeps concurrent first calls from starting the SDK twice. Because instance
      // is set before the start attempt, a failed start is not retried.
      if (instance == null) {
        instance = new BeaconBootstrap(context);
        BeaconBootstrap.appId = appId;
        BeaconBootstrap.logEnabled = logEnabled;
        BeaconConfig config = BeaconConfig.builder()
                .auditEnable(false)
                .bidEnable(false)
                .qmspEnable(false)
                .pagePathEnable(false)
                .setNormalPollingTime(30000L)
                .build();
        BeaconReport report = BeaconReport.getInstance();
        report.setLogAble(logEnabled);
        // This runs both before and after start. A NoSuchMethodError, raised when the loaded SDK
        // lacks this method, is ignored.
        try {
          report.setCollectProcessInfo(false);
        } catch (NoSuchMethodError e) {}
        try {
          QimeiSDK.getInstance(appId).getStrategy()
                  .enableOAID(false)
                  .enableIMEI(false)
                  .enableIMSI(false)
                  .enableAndroidId(false)
                  .enableMAC(false)
                  .enableProcessInfo(false);
          report.start(context, appId, config);
        } catch (Exception e) {
          e.printStackTrace();
        }
        try {
          report.setCollectProcessInfo(false);
        } catch (NoSuchMethodError e) {}
      }
    }
  }
}
