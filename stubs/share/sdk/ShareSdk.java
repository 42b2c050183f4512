/*
 * Stand-in for the share SDK the app bundles under the short package share.* (not published on
 * Maven Central): only the members the app calls. start shares the text through the system share
 * sheet.
 */
package share.sdk;

import android.content.Context;
import android.content.Intent;

import share.ShareChannel;

public class ShareSdk extends ShareChannel {
    public final String text;

    public ShareSdk(String text) {
        this.text = text;
    }

    public static ShareSdk start(Context context, String decodeText) {
        ShareSdk share = new ShareSdk(decodeText);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, decodeText);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        return share;
    }
}
