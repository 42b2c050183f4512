/*
 * Extends the ROM identifier adapter with one provider query and also keeps a static scheduler
 * slot. queryOaid asks a content provider for a bundle and accepts the id only on a zero status
 * code.
 */
package executor;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

import rom.QueryRomAdapter;

/**
 * Holds the shared main-thread scheduler (StringUtils.getMainScheduler). It is also the nubia OAID
 * provider, which the constructor builds.
 */
public class SchedulerHolder extends QueryRomAdapter {
    /**
     * A shared slot; nothing in this class assigns it.
     */
    public static volatile ScheduledExecutorService mainScheduler;

    public SchedulerHolder(int kind) {
        // kind is passed up to QueryRomAdapter unchanged.
        super(kind);
    }

    /** nubia: the OAID from the identity provider's "getOAID" call (code 0 means found). */
    @Override
    public String queryOaid(Context context) throws Exception {
        ContentProviderClient client = context.getContentResolver()
                .acquireContentProviderClient(Uri.parse("content://cn.nubia.identity/identity"));
        // The client is null when no provider answers that URI, and then there is no id.
        if (client == null) {
            return null;
        }
        try {
            Bundle bundle = client.call("getOAID", null, null);
            // A missing code reads as -1, so a bundle without one gives null.
            return bundle != null && bundle.getInt("code", -1) == 0 ? bundle.getString("id") : null;
        } finally {
            // The finally releases the client even when call() throws.
            client.close();
        }
    }
}
