/*
 * Turns a string into AES-encrypted, Base64-encoded text with one fixed key. Every failure becomes
 * an unchecked IllegalStateException.
 */
package net.selrozo.b2b2c.android.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts short values (such as the timestamp of the order link sent to customer service) with
 * AES and the shop's shared key, as Base64 text. The text may hold line breaks; callers strip them.
 */
public class Encryptor {

    private static final String KEY = "YOUR_SHOP_AESKEY";

    public static String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of KEY, and AES needs them to be 16, 24 or 32 bytes long,
            // or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(Charset.forName("UTF-8"))), Base64.DEFAULT);
        } catch (Exception e) {
            // Checked cipher exceptions are wrapped so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
