/*
 * Decrypts Base64 text with AES in CBC mode using a fixed key and IV, and returns the result as
 * trimmed UTF-8. Each instance creates its cipher once, and decrypt initialises it again on every
 * call.
 */
package com.qualaria.nameart.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    private static String ivText = "YOUR_AES_IV_16BY";
    private static String keyText = "YOUR_AES_KEY_16B";
    private static IvParameterSpec ivSpec = new IvParameterSpec(ivText.getBytes());
    private static SecretKeySpec keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
    private Cipher cipher;

    public AesDecryptor() {
        try {
            // With NoPadding, the decoded input must be a multiple of 16 bytes, and any filler
            // bytes stay in the output until trim removes trailing characters at or below space.
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
        }
    }

    public final String decrypt(String str) throws Exception {
        byte[] cipherBytes;
        // Null or empty input is rejected before any decoding.
        if (str == null || str.length() == 0) {
            throw new Exception("Empty string");
        }
        try {
            this.cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            cipherBytes = this.cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
        } catch (Exception e) {
            // A failure in Base64 decoding, init or doFinal is rethrown with the input text in the
            // message.
            throw new Exception("[decrypt] " + e.getMessage() + " {" + str + "}");
        }
        return new String(cipherBytes, "UTF-8").trim();
    }
}
