/*
 * Supplies the explicit intent for the vendor's open-id service and, once the base class has bound
 * it, reads the identifier from the returned binder. The request carries the app's package name
 * and a lowercase hex SHA-1 of its first signing certificate, and asks for the OUID string through
 * the base's callForString.
 */
package adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import java.security.MessageDigest;

import rom.BoundRomAdapter;

/** OPPO/OnePlus/realme: the OUID (OAID) from the HeyTap open-id service. */
public class OppoAdapter extends BoundRomAdapter {
    @Override
    public Intent serviceIntent() {
        return new Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                .setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
    }

    /** The service wants the caller's package and the SHA-1 of its signing certificate. */
    @Override
    public String readOaid(IBinder service) throws Exception {
        String packageName = context.getPackageName();
        // Only the first signature is hashed, so an app signed with several certificates sends
        // just that one.
        byte[] cert = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures[0].toByteArray();
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            // Writes two lowercase hex digits per byte, so the 20-byte digest becomes a
            // 40-character string. A byte of 0x0a gives "0a", and a byte of -1 gives "ff".
            sign.append(String.format("%02x", b));
        }
        return callForString(service, "com.heytap.openid.IOpenID", 1, packageName, sign.toString(), "OUID");
    }
}
