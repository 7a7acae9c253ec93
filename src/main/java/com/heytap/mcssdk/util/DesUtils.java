/*
 * Decrypts Base64-encoded DES ciphertext to text, deriving the key by swapping adjacent UTF-8 byte
 * pairs of a string and Base64-decoding the result; null, empty or failing input gives an empty
 * string.
 */
package com.heytap.mcssdk.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesUtils {
    public static String desDecrypt(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] utf8Bytes = getUtf8Bytes("");
                // An odd length is rounded down so the swap never indexes past the end: with 5
                // bytes, pairs 0-1 and 2-3 swap and byte 4 stays.
                int length = utf8Bytes.length % 2 == 0 ? utf8Bytes.length : utf8Bytes.length - 1;
                // swap each pair of adjacent bytes to recover the key
                for (int index = 0; index < length; index += 2) {
                    byte b2 = utf8Bytes[index];
                    int i = index + 1;
                    utf8Bytes[index] = utf8Bytes[i];
                    utf8Bytes[i] = b2;
                }
                String str2 = utf8Bytes != null ? new String(utf8Bytes, Charset.forName("UTF-8")) : "";
                Cipher instance = Cipher.getInstance("DES");
                // Mode 2 is Cipher.DECRYPT_MODE; DESKeySpec throws when the decoded key has fewer
                // than 8 bytes, which ends in the catch below.
                instance.init(2, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Base64.decode(str2, 0))));
                byte[] doFinal = instance.doFinal(Base64.decode(str, 0));
                // The output is decoded in the platform default charset and trimmed of leading and
                // trailing whitespace.
                return new String(doFinal, Charset.defaultCharset()).trim();
            } catch (Exception e) {
                Logger.error("desDecrypt-" + e.getMessage());
            }
        }
        return "";
    }

    private static byte[] getUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }
}
