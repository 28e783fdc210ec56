/*
 * Verifies a Play purchase signature. The base64 public key is decoded into an X.509 RSA key, and
 * the purchase data's UTF-8 bytes are fed to a SHA1withRSA verifier. The decoded signature is then
 * checked against those bytes. Empty input, bad base64 and other security failures are logged and
 * return false; only a key spec that can't be read becomes an IOException.
 */
package com.jalletro.balweer_candy.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Checks that Play signed a purchase with the app's licensing key (SHA1withRSA). */
public final class PurchaseVerifier {
    /**
     * Only the static verify is used; the class is never instantiated.
     */
    private PurchaseVerifier() {
    }

    /**
     * True only when the purchase data, its signature and the base64 public key are all present
     * and the signature verifies. A key that can't be read throws IOException.
     */
    public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
        // TextUtils.isEmpty is true for null as well as for an empty string, so null input returns
        // false rather than throwing.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e("PurchaseVerifier", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(signedData.getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            Log.e("PurchaseVerifier", "Base64 decoding failed.");
            return false;
        } catch (java.security.spec.InvalidKeySpecException e) {
            throw new IOException("Invalid key specification: " + e);
        } catch (GeneralSecurityException e) {
            Log.e("PurchaseVerifier", "Signature verification failed: " + e);
            return false;
        }
    }
}
