/*
 * Decrypts a Base64 AES-CBC message, unmasks it with one of its own bytes, then reads a typed
 * binary record into ParsedPayload. The type byte chooses the layout: types 1 and 2 carry IPv4
 * addresses and a domain, type 2 adds tags, and type 3 carries rules and extras. Decoding,
 * decryption or format errors are thrown to the caller.
 */
package app.dns;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayloadParser {
    public static ParsedPayload parseResponse(String data, byte[] secretKeyBytes, byte[] ivBytes) throws Exception {
        // Malformed Base64 makes the decode throw before any decryption is tried.
        byte[] encryptedBytes = Base64.decode(data, Base64.DEFAULT);
        SecretKeySpec encryptKey = new SecretKeySpec(secretKeyBytes, "AES");
        IvParameterSpec paramSpec = new IvParameterSpec(ivBytes);
        // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aesCipher.init(Cipher.DECRYPT_MODE, encryptKey, paramSpec);
        byte[] decryptedBytes = aesCipher.doFinal(encryptedBytes);
        // every byte except the second is masked with the second byte
        byte ivLPart = decryptedBytes[1];
        // For example, decrypted bytes 5B 5A 5A become 01 5A 00; the key byte itself stays as it
        // is. Output shorter than two bytes throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < decryptedBytes.length; i++) {
            if (i != 1) {
                decryptedBytes[i] = (byte) (decryptedBytes[i] ^ ivLPart);
            }
        }
        DataInputStream payload = new DataInputStream(new ByteArrayInputStream(decryptedBytes));
        ParsedPayload parsed = new ParsedPayload();
        byte pType = payload.readByte();
        parsed.type = pType;
        // Every layout starts with a skipped byte, a flags byte and a big-endian unsigned 16-bit
        // count.
        if (pType == 1) {
            payload.readByte();
            parsed.flags = payload.readByte();
            parsed.count = payload.readUnsignedShort();
            // The address count is one unsigned byte (0 to 255), and each address is a big-endian
            // 4-byte int.
            int ipLen = payload.readUnsignedByte();
            parsed.ips = new ArrayList();
            for (int i2 = 0; i2 < ipLen; i2++) {
                parsed.ips.add(intToIp(payload.readInt()));
            }
            // The domain is length-prefixed by one unsigned byte, so it holds at most 255 UTF-8
            // bytes. readFully throws EOFException if fewer bytes remain.
            int domainLen = payload.readUnsignedByte();
            byte[] domBuf = new byte[domainLen];
            payload.readFully(domBuf);
            parsed.domain = new String(domBuf, StandardCharsets.UTF_8);
        } else if (pType == 2) {
            payload.readByte();
            parsed.flags = payload.readByte();
            parsed.count = payload.readUnsignedShort();
            int ipLen2 = payload.readUnsignedByte();
            parsed.ips = new ArrayList();
            for (int i3 = 0; i3 < ipLen2; i3++) {
                parsed.ips.add(intToIp(payload.readInt()));
            }
            int domainLen2 = payload.readUnsignedByte();
            byte[] domBuf2 = new byte[domainLen2];
            payload.readFully(domBuf2);
            parsed.domain = new String(domBuf2, StandardCharsets.UTF_8);
            parsed.tags = new ArrayList();
            // Each tag is one unsigned-byte length followed by that many UTF-8 bytes, and there
            // are up to 255 tags.
            int tagCount = payload.readUnsignedByte();
            for (int i4 = 0; i4 < tagCount; i4++) {
                int tagLen = payload.readUnsignedByte();
                byte[] tagBuf = new byte[tagLen];
                payload.readFully(tagBuf);
                parsed.tags.add(new String(tagBuf, StandardCharsets.UTF_8));
            }
        } else if (pType != 3) {
            // Any type other than 1, 2 or 3 is rejected with an IOException.
            throw new IOException("协议不支持");
        } else {
            payload.readByte();
            parsed.flags = payload.readByte();
            parsed.count = payload.readUnsignedShort();
            parsed.rules = new ArrayList();
            // Rules and then extras use the same length-prefixed string list layout as the tags.
            int ruleCount = payload.readUnsignedByte();
            for (int i5 = 0; i5 < ruleCount; i5++) {
                int ruleLen = payload.readUnsignedByte();
                byte[] ruleBuf = new byte[ruleLen];
                payload.readFully(ruleBuf);
                parsed.rules.add(new String(ruleBuf, StandardCharsets.UTF_8));
            }
            parsed.extras = new ArrayList();
            int extraCount = payload.readUnsignedByte();
            for (int i6 = 0; i6 < extraCount; i6++) {
                int extraLen = payload.readUnsignedByte();
                byte[] extraBuf = new byte[extraLen];
                payload.readFully(extraBuf);
                parsed.extras.add(new String(extraBuf, StandardCharsets.UTF_8));
            }
        }
        // Bytes left after the chosen layout are ignored.
        payload.close();
        return parsed;
    }

    public static String intToIp(int i) {
        // The mask after each shift removes sign extension. For example, 0xC0A80001 becomes
        // 192.168.0.1.
        return ((i >> 24) & 255) + "." + ((i >> 16) & 255) + "." + ((i >> 8) & 255) + "." + (i & 255);
    }

    /**
     * Plain holder for one decoded record. Lists not used by the record's type stay null.
     */
    public static final class ParsedPayload {
        public byte type;
        public byte flags;
        public int count;
        public List<String> ips;
        public String domain;
        public List<String> tags;
        public List<String> rules;
        public List<String> extras;

        @Override
        public final String toString() {
            StringBuffer buf = new StringBuffer();
            Class<?> clz = ParsedPayload.class;
            // Fields are read by reflection, so new fields appear in the output automatically.
            // Null fields are skipped, and each name=value pair is followed by a space.
            for (Field f : clz.getDeclaredFields()) {
                try {
                    String fName = f.getName();
                    Object fVal = f.get(this);
                    if (fVal != null) {
                        buf.append(fName).append("=").append(fVal).append(" ");
                    }
                } catch (Exception e) {
                }
            }
            return buf.toString();
        }
    }
}
