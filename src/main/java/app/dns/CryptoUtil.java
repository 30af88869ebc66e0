/*
 * Static helpers that turn transport-encoded strings back into text. One helper decrypts Base64
 * AES-CBC data; the others decode plain Base64, or gunzip a hex-encoded byte string. Failures
 * produce an empty string or null rather than an exception.
 */
package app.dns;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    public static String decryptAes(String data) throws NullPointerException {
        try {
            // Decoding happens first, so malformed Base64 or a null argument is caught below and
            // yields an empty string.
            byte[] dataBytes = Base64.decode(data, Base64.DEFAULT);
            // The IV is the key text reversed. Both are 16 bytes, the AES block size.
            String cryptIv = new StringBuffer("AES_KEY_16_CHARS").reverse().toString();
            IvParameterSpec mIv = new IvParameterSpec(cryptIv.getBytes());
            byte[] key = new byte[16];
            // The key buffer is zero-filled so that a key text shorter than 16 bytes is padded,
            // and any text longer than 16 bytes is cut at 16.
            Arrays.fill(key, (byte) 0);
            byte[] keyBytes = "AES_KEY_16_CHARS".getBytes(StandardCharsets.UTF_8);
            System.arraycopy(keyBytes, 0, key, 0, Math.min(keyBytes.length, 16));
            SecretKeySpec mKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, mKey, mIv);
            byte[] result = cipher.doFinal(dataBytes);
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decodeBase64(String data) {
        byte[] bytes;
        // Null or empty input returns null, while any other input is decoded as UTF-8 text.
        if (data != null && data.length() != 0) {
            bytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] bytes2 = Base64.decode(bytes, 0, bytes.length, Base64.DEFAULT);
            return new String(bytes2, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static byte[] hexToBytes(String src) {
        if (src == null || src.equals("")) {
            return null;
        }
        // An odd length ignores the last character; for example, abc produces one byte, 0xab.
        int len = src.length() / 2;
        char[] cs = src.toCharArray();
        byte[] buf = new byte[len];
        for (int i = 0; i < len; i++) {
            // Expects lowercase hex digits. For 7f, 7 is shifted left 4 and ORed with 15, giving
            // 0x7f.
            buf[i] = (byte) ((((byte) "0123456789abcdef".indexOf(cs[i * 2])) << 4) | ((byte) "0123456789abcdef".indexOf(cs[(i * 2) + 1])));
        }
        return buf;
    }

    public static String decompressHex(String content) {
        if (content != null && content.length() != 0) {
            try {
                // A one-character input gives an empty array, and GZIPInputStream then throws an
                // IOException, so this method returns null.
                byte[] inputBody = hexToBytes(content);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(inputBody);
                GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                byte[] buffer = new byte[256];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    // Reads in 256-byte chunks until the stream reports -1, appending only the n
                    // bytes actually read.
                    int n = gzipInputStream.read(buffer, 0, buffer.length);
                    if (n != -1) {
                        byteArrayOutputStream.write(buffer, 0, n);
                    } else {
                        gzipInputStream.close();
                        byteArrayOutputStream.flush();
                        byte[] byteOut = byteArrayOutputStream.toByteArray();
                        byteArrayOutputStream.close();
                        // The decompressed bytes are always decoded as UTF-8.
                        return new String(byteOut, StandardCharsets.UTF_8);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e2) {
                e2.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
