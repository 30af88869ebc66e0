/*
 * Holds string MD5 helpers plus stream and string utilities. The three MD5 methods differ in
 * output and failure handling. md5Hex returns uppercase hex, or a regex-filtered copy of the input
 * if hashing fails. md5ShortHex and md5PlainHex return lowercase hex, or an empty string on
 * failure. The other helpers read a whole stream, close a stream while ignoring errors, and cut a
 * string to at most 128 UTF-8 bytes.
 */
package app.crypto;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * MD5
 *
 */
@SuppressWarnings({"OctalInteger", "unused"})
public final class HashUtil {

   public static final int NONE = 0;
   private static final String LINE_SEP = System.getProperty("line.separator");

   /**
    * 返回字符串的32位MD5编码
    * @param string 待编码字符串
    * @return 编码后的字符串
    */
   public static String md5Hex(String string) {

      if (string == null) {
         return null;
      }

      try {
         // getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
         // it.
         byte[] input = string.getBytes();

         MessageDigest digest = MessageDigest.getInstance("MD5");
         digest.reset();

         digest.update(input);

         byte[] md5 = digest.digest();

         StringBuffer md5str = new StringBuffer();
         //把数组每一字节换成16进制连成md5字符串
         for (int i = 0; i < md5.length; i++) {
            md5str.append(String.format("%02X", md5[i]));
         }
         return md5str.toString();

      } catch (Exception e) {
         // On failure, the method returns the input with the pattern's matches removed instead of
         // a hash.
         String result = string.replaceAll("[^[a-z][A-Z][0-9][.][_]]", "");
         return result;
      }
   }

   /**
    * 返回指定字符串的32位小写MD5编码
    */
   public static String md5ShortHex(String s) {

      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         // s must not be null, since only NoSuchAlgorithmException is caught.
         digest.update(s.getBytes());

         // 生成最终的信息摘要
         byte[] digestBytes = digest.digest();

         StringBuffer stringbuffer = new StringBuffer();
         for (int j = 0; j < digestBytes.length; j++) {
            // Precedence makes this (b & 0xff) | 0xffffff00, which always gives eight hex digits;
            // for 0x0A that is "ffffff0a", and substring(6) keeps "0a".
            stringbuffer.append(Integer.toHexString(digestBytes[j] & 0xff | 0xffffff00).substring(6));
         }
         return stringbuffer.toString();
      } catch (NoSuchAlgorithmException e) {
         return "";
      }
   }

   public static String md5PlainHex(String string) {

     try {

       MessageDigest messageDigest5 = MessageDigest.getInstance("MD5");
       messageDigest5.update(string.getBytes());
       byte[] m5digest = messageDigest5.digest();
       StringBuffer m5hex = new StringBuffer();
       for (int i = 0; i < m5digest.length; i++) {
         m5hex.append(String.format("%02x", 0xFF & m5digest[i]));
       }
       return m5hex.toString();

     } catch (Throwable e) {
        // Catching Throwable means a null string also returns "" here.
        return "";
     }
   }

    public static byte[] readAll(InputStream input) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Reads in 1 KB chunks until end of stream. The stream is left open for the caller to
        // close.
        while (-1 != (len = input.read(buffer))) {
            baos.write(buffer, 0, len);
        }
        return baos.toByteArray();
    }

   public static final void closeQuietly(InputStream stream) {
      // A null stream is a no-op, and any close exception is ignored.
      if (stream != null) {
         try {
            stream.close();
         } catch (Exception e) {
            // swallow
         }
      }
   }

   /**
    * Truncate UTF-8 string to 128 bytes. It may truncate single unicode
    * characters, like one surrogate, for non-ASCII characters.
    *
    * @param srcUrl src string
    * @return the 128-byte truncated string
    */
   public static String truncateTo128Bytes(String srcUrl){
      try {
         String url;
         if (TextUtils.isEmpty(srcUrl)) {
            url = "";
         } else {
            // Cutting to 128 chars first is a safe start, because each char needs at least one
            // UTF-8 byte.
            url = srcUrl.substring(0, srcUrl.length() < 128 ? srcUrl.length() : 128);
         }

         try {
            // Shortens one char at a time until the bytes fit: for 100 three-byte CJK chars, the
            // result keeps 42 chars (126 bytes), because 43 chars would need 129 bytes.
            for (int index = 128; url.getBytes("UTF-8").length > 128; --index) {
               url = srcUrl.substring(0, index > srcUrl.length() ? srcUrl.length() : index);
            }
         } catch (Exception e) {
            // UnsupportedEncodingException here is impossible
         }
         return url;
      } catch (Exception ex) {
         return "";
      }
   }

}
