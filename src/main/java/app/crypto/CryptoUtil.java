/*
 * Byte-level helpers for AES-CBC encryption and decryption with a shared IV, the MD5 digest of a
 * byte array, and hex conversion. hexToBytes accepts either letter case, and bytesToHex always
 * writes lowercase.
 */
package app.crypto;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.security.CipherParams;

/**
 *
 * 加密
 *
 */
@SuppressWarnings("unused")
public final class CryptoUtil {

  /**AES加密*/
  public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    // The IV comes from CipherParams rather than from the data, so decrypt reverses encrypt only
    // with the same key and IV. The key must be 16, 24 or 32 bytes, or init throws.
    IvParameterSpec iv = new IvParameterSpec(CipherParams.getIv());
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
    return cipher.doFinal(data);
  }

  /**AES解密*/
  public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec viv = new IvParameterSpec(CipherParams.getIv());
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, viv);
    return cipher.doFinal(data);
  }

  public static byte[] md5Bytes(byte[] bs) {
    try {

      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.reset();

      digest.update(bs);
      return digest.digest();
    } catch (Exception e) {
      // Any failure here returns null instead of throwing.
      return null;
    }
  }

  public static byte[] hexToBytes(String hex) {

    if (null == hex) {
      return null;
    }

    int len = hex.length();

    // Odd-length input returns null, while a non-hex pair makes Integer.valueOf throw
    // NumberFormatException.
    if (len % 2 != 0) {
      return null;
    }

    byte[] bs = new byte[len / 2];

    for (int i = 0; i < len; i += 2) {
      // Each two-character pair becomes one byte, so "7f80" gives 127 and -128.
      bs[i / 2] = (byte) Integer.valueOf(hex.substring(i, i + 2), 16).intValue();
    }

    return bs;
  }

  public static String bytesToHex(byte[] bytes) {

    if (null == bytes) {
      return null;
    }

    StringBuffer md5str = new StringBuffer();
    //把数组每一字节换成两位16进制连成字符串
    for (int i = 0; i < bytes.length; i++) {
      // %02X pads to two digits and prints a negative byte unsigned, so {10, -1} becomes "0AFF"
      // and then "0aff".
      md5str.append(String.format("%02X", bytes[i]));
    }

    //转换为小写
    return md5str.toString().toLowerCase(Locale.US);
  }

}
