/*
 * Hands out one shared instance of each app controller, creating it on first request. Every getter
 * follows the same double-checked pattern: read the target class's static instance field, and only
 * if it is null lock on that class object, test again and construct, so concurrent first calls
 * build one object. The instances live in the controllers' own static fields, so code reading
 * those fields directly and code going through these getters see the same object.
 */
package app.push;

import app.im.ImSession;

public class Controllers {
    public Controllers() {
    }

    /**
     * Created eagerly when the class loads, so the null branch in getInstance runs only if this
     * field is set back to null.
     */
    public static volatile Controllers instance = new Controllers();

    public static Controllers getInstance() {
        if (instance == null) {
            synchronized (Controllers.class) {
                // The second test inside the lock stops a thread that waited on the lock from
                // replacing an instance another thread has just created.
                if (instance == null) instance = new Controllers();
            }
        }
        return instance;
    }

    public StatsController getStatsController() {
        if (StatsController.instance == null) {
            synchronized (StatsController.class) {
                if (StatsController.instance == null) StatsController.instance = new StatsController();
            }
        }
        return StatsController.instance;
    }

    public PrivacyController getPrivacyController() {
        if (PrivacyController.instance == null) {
            synchronized (PrivacyController.class) {
                if (PrivacyController.instance == null) PrivacyController.instance = new PrivacyController();
            }
        }
        return PrivacyController.instance;
    }

    public ProductController getProductController() {
        if (ProductController.instance == null) {
            synchronized (ProductController.class) {
                if (ProductController.instance == null) ProductController.instance = new ProductController();
            }
        }
        return ProductController.instance;
    }

    public ImSession getImSession() {
        if (ImSession.instance == null) {
            synchronized (ImSession.class) {
                if (ImSession.instance == null) ImSession.instance = new ImSession();
            }
        }
        return ImSession.instance;
    }

    public ShareController getShareController() {
        if (ShareController.instance == null) {
            synchronized (ShareController.class) {
                if (ShareController.instance == null) ShareController.instance = new ShareController();
            }
        }
        return ShareController.instance;
    }

    public LocationController getLocationController() {
        if (LocationController.instance == null) {
            synchronized (LocationController.class) {
                if (LocationController.instance == null) LocationController.instance = new LocationController();
            }
        }
        return LocationController.instance;
    }

    public PushController getPushController() {
        if (PushController.instance == null) {
            synchronized (PushController.class) {
                if (PushController.instance == null) PushController.instance = new PushController();
            }
        }
        return PushController.instance;
    }

    /**
     * MediaUploader starts with no instance, so the first call here constructs it.
     */
    public MediaUploader getMediaUploader() {
        if (MediaUploader.instance == null) {
            synchronized (MediaUploader.class) {
                if (MediaUploader.instance == null) MediaUploader.instance = new MediaUploader();
            }
        }
        return MediaUploader.instance;
    }

    /**
     * Short alias that returns the same object as getUserController.
     */
    public UserController user() {
        return getUserController();
    }

    public UserController getUserController() {
        // UserController creates its instance in its own static initializer, and reading this
        // field loads the class, so the check normally finds it already set.
        if (UserController.instance == null) {
            synchronized (UserController.class) {
                if (UserController.instance == null) UserController.instance = new UserController();
            }
        }
        return UserController.instance;
    }

    public WeChatController getWeChatController() {
        if (WeChatController.instance == null) {
            synchronized (WeChatController.class) {
                if (WeChatController.instance == null) WeChatController.instance = new WeChatController();
            }
        }
        return WeChatController.instance;
    }
}
