/*
 * Encrypts a password with a built-in RSA public key and returns Base64 text. On any error it
 * returns an empty string instead of throwing.
 */
package com.bravitia.merchant.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密：用服务端的 RSA 公钥（RSA/ECB/PKCS1Padding）加密后 Base64 编码。
 * 公钥为 X.509 DER 的 Base64；这里是与 stubs/ 里后端替身的私钥成对的公钥。
 */
public class DecodeUtil {

    private static final String TAG = "DecodeUtil";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD04qCs9Fy+gciL2f20Pwu9XMTKu1xagxKQccfVMwdq0udtTevQrX0csNnG7FIdpPcuvBT7MfQvoQX97Y/3A6qvX7+DX+ALDjyI0h2KBh4ZSxOfVscMrki+XZvoxeCCfEBYWwzI7pVFtm91KM6i7HRbGY6+ja0speu9lzg1eTNKfQIDAQAB";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @return 密文的 Base64；加密失败时为空串（请求会被服务端拒绝，不会发出明文）
     */
    public static String RSAEncrypt(String plainText) {
        if (plainText == null) {
            plainText = "";
        }
        try {
            // The key is decoded and parsed again on every call. No Cipher or key is cached, so
            // concurrent calls share no state.
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The plaintext is encrypted as UTF-8 bytes. Input longer than PKCS#1 padding allows
            // for this key makes doFinal throw, which leads to the empty-string return below.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "RSA encrypt failed", e);
            return "";
        }
    }
}
