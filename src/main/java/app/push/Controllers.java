package app.push;

import app.im.ImSession;

/**
 * Each getter creates its controller on the first call and stores it in that class's static
 * instance field, so later calls return the same object.
 */
public class Controllers {
    public Controllers() {
    }

    public static volatile Controllers instance = new Controllers();

    /**
     * instance is created at class load, so this branch runs only if the field is later set to
     * null.
     */
    public static Controllers getInstance() {
        if (instance == null) {
            synchronized (Controllers.class) {
                instance = new Controllers();
            }
        }
        return instance;
    }

    public StatsController getSettings() {
        if (StatsController.instance == null) {
            synchronized (StatsController.class) {
                StatsController.instance = new StatsController();
            }
        }
        return StatsController.instance;
    }

    public PrivacyController getAppState() {
        if (PrivacyController.instance == null) {
            synchronized (PrivacyController.class) {
                PrivacyController.instance = new PrivacyController();
            }
        }
        return PrivacyController.instance;
    }

    public ProductController getNetworkClient() {
        if (ProductController.instance == null) {
            synchronized (ProductController.class) {
                ProductController.instance = new ProductController();
            }
        }
        return ProductController.instance;
    }

    public ImSession getConfigManager() {
        if (ImSession.instance == null) {
            synchronized (ImSession.class) {
                ImSession.instance = new ImSession();
            }
        }
        return ImSession.instance;
    }

    public ShareController device() {
        return getDeviceInfo();
    }

    public ShareController getDeviceInfo() {
        if (ShareController.instance == null) {
            synchronized (ShareController.class) {
                ShareController.instance = new ShareController();
            }
        }
        return ShareController.instance;
    }

    public LocationController getShareHelper() {
        if (LocationController.instance == null) {
            synchronized (LocationController.class) {
                LocationController.instance = new LocationController();
            }
        }
        return LocationController.instance;
    }

    /**
     * PushController's constructor reads SharedPreferences through MyApp.context, which must be
     * set before the first call.
     */
    public PushController getPushController() {
        if (PushController.instance == null) {
            synchronized (PushController.class) {
                PushController.instance = new PushController();
            }
        }
        return PushController.instance;
    }

    public MediaUploader mediaUploader() {
        return getMediaUploader();
    }

    public MediaUploader getUploadController() {
        return getMediaUploader();
    }

    public MediaUploader getMediaUploader() {
        if (MediaUploader.instance == null) {
            synchronized (MediaUploader.class) {
                MediaUploader.instance = new MediaUploader();
            }
        }
        return MediaUploader.instance;
    }

    /**
     * UserController.instance is created eagerly at class load, reading preferences through
     * MyApp.context, so this normally returns it directly.
     */
    public UserController user() {
        return getUserController();
    }

    public UserController getAccountController() {
        return getUserController();
    }

    public UserController getUserController() {
        if (UserController.instance == null) {
            synchronized (UserController.class) {
                UserController.instance = new UserController();
            }
        }
        return UserController.instance;
    }

    public WeChatController getWeChatController() {
        if (WeChatController.instance == null) {
            synchronized (WeChatController.class) {
                WeChatController.instance = new WeChatController();
            }
        }
        return WeChatController.instance;
    }
}
