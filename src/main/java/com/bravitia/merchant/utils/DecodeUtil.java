package com.bravitia.merchant.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密：用服务端的 RSA 公钥（RSA/ECB/PKCS1Padding）加密后 Base64 编码。
 * 公钥（X.509 DER 的 Base64）取自设置项 "rsa_public_key"（blankj SPUtils 默认文件，与 url_option、dev_url 同处），
 * 由所连的后端环境提供；代码里不内置任何密钥。
 */
public class DecodeUtil {

    private static final String TAG = "DecodeUtil";
    public static final String KEY_RSA_PUBLIC_KEY = "rsa_public_key";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @return 密文的 Base64；没有配置公钥或加密失败时为空串（请求会被服务端拒绝，不会发出明文）
     */
    public static String RSAEncrypt(String plainText) {
        if (plainText == null) {
            plainText = "";
        }
        String publicKey = SPUtils.getInstance().getString(KEY_RSA_PUBLIC_KEY, "");
        if (TextUtils.isEmpty(publicKey)) {
            Log.e(TAG, "no RSA public key configured (" + KEY_RSA_PUBLIC_KEY + ")");
            return "";
        }
        try {
            String base64 = publicKey
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replaceAll("\\s", "");
            byte[] keyBytes = Base64.decode(base64, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "RSA encrypt failed", e);
            return "";
        }
    }
}
