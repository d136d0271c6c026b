/*
 * Encrypts and decrypts strings with AES in CBC mode using the key and IV held by AdConfig, with
 * Base64 text on the outside. Because NoPadding is used, encrypt pads the input with spaces to a
 * whole number of 16-byte blocks, and decrypt trims them off. Null or empty input to either method
 * raises "Empty string".
 */
package landelix.ads.util;

import android.util.Base64;

import javax.crypto.Cipher;

import landelix.ads.net.AdConfig;

public final class StringCipher {
  private Cipher cipher;

  public StringCipher() {
    try {
      // An exception here is swallowed and leaves cipher null; the later init call then throws
      // inside the try, and that failure is re-thrown with the "[encrypt]" or "[decrypt]" prefix.
      cipher = Cipher.getInstance("AES/CBC/NoPadding");
    } catch (Exception ex) {
    }
  }

  public final String encrypt(String text) throws Exception {
    if (null == text || text.length() == 0) {
      throw new Exception("Empty string");
    }

    String encrypted = null;
    try {
      // Re-initialising with the same key and IV on every call means equal plaintexts always
      // produce equal ciphertexts.
      cipher.init(Cipher.ENCRYPT_MODE, AdConfig.KEY_SPEC, AdConfig.IV_SPEC);
      encrypted = Base64.encodeToString(cipher.doFinal(pad(text).getBytes("UTF-8")), Base64.DEFAULT);
    }
    catch (Exception e) {
      // The message includes the plaintext itself.
      throw new Exception("[encrypt] " + e.getMessage() + " {" + text + "}");
    }
    return encrypted;
  }

  public final String decrypt(String code) throws Exception {
    if (code == null || code.length() == 0) {
      throw new Exception("Empty string");
    }

    byte[] decrypted = null;
    try {
      cipher.init(Cipher.DECRYPT_MODE, AdConfig.KEY_SPEC, AdConfig.IV_SPEC);
      decrypted = cipher.doFinal(Base64.decode(code, Base64.DEFAULT));
    }
    catch (Exception e) {
      throw new Exception("[decrypt] " + e.getMessage() + " {" + code + "}");
    }

    // trim strips the padding spaces but also any leading or trailing whitespace the original text
    // had.
    return new String(decrypted, "UTF-8").trim();
  }

  // Pads with spaces until the UTF-8 bytes fill a multiple of the AES block size (NoPadding mode)
  private static String pad(String text) throws java.io.UnsupportedEncodingException {
    // "hello" is 5 bytes, giving 16 − 5 = 11 spaces. A text already 16 bytes long gets 16 − 0 = 16
    // spaces, adding a full block of 32 bytes in total.
    int padding = 16 - text.getBytes("UTF-8").length % 16;
    for (int i = 0; i < padding; i++) {
      text += " ";
    }
    return text;
  }
}
