package com.xm.ark.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Stand-in for the maker's SDK decryption: RSA with the public key (Base64 X.509) that the system
 * property xm.ark.publicKey names.
 */
public final class EncodeUtils {
    /** the text that Base64 data, RSA-encrypted with the private key, holds; "" when it can't be had */
    public static String decryptByPublic(String data) {
        try {
            byte[] key = Base64.decode(System.getProperty("xm.ark.publicKey", ""), Base64.DEFAULT);
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            int block = (publicKey.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < encrypted.length; i += block) {
                out.write(cipher.doFinal(encrypted, i, Math.min(block, encrypted.length - i)));
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }
}
