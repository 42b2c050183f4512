/*
 * Stand-in for the share SDK the app bundles under the short package share.* (not published on
 * Maven Central): only the members the app calls. A channel is one running share; the running
 * ones are kept in instances until stopped.
 */
package share;

import java.util.ArrayList;
import java.util.List;

public class ShareChannel {
    public static final List<ShareChannel> instances = new ArrayList<>();

    public ShareChannel() {
        synchronized (instances) {
            instances.add(this);
        }
    }

    public void stop() {
        synchronized (instances) {
            instances.remove(this);
        }
    }
}
