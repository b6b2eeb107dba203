/*
 * Builds, for each signing certificate of the running package, a short text hash from the package
 * name and that certificate. getAppSignatures reads the certificates through the wrapped context's
 * package manager and passes each one to hash. It skips any certificate for which hash returns
 * null.
 */
package com.ralverio.edutech.receiver;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.ralverio.edutech.utils.Loggers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes the 11-character app hash that the SMS Retriever expects at the end of an OTP message:
 * SHA-256 over "package signature", first 9 bytes, Base64 without padding.
 */
public class AppSignatureHashHelper extends ContextWrapper {
    private static final String HASH_TYPE = "SHA-256";
    /**
     * Nine bytes are 72 bits, which Base64 encodes as exactly twelve characters with no padding;
     * the substring then keeps the first eleven.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of this package; empty when none can be read.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appSignatureHashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    // toCharsString gives the certificate as hex text, so the digest covers that
                    // text, not the raw certificate bytes.
                    String hash = hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        appSignatureHashes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Loggers.D("AppSignatureHashHelper", "Unable to find package to obtain hash. " + e);
        }
        return appSignatureHashes;
    }

    private static String hash(String packageName, String signature) {
        // A single space separates the two parts; any other separator or order gives a different
        // hash.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (Exception e) {
            // Any failure, not only a missing algorithm, is logged and returns null, which
            // getAppSignatures then skips.
            Loggers.D("AppSignatureHashHelper", "hash:NoSuchAlgorithm " + e);
        }
        return null;
    }
}
