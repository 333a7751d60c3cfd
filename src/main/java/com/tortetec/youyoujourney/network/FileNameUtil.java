/*
 * Turns arbitrary strings, mainly URLs, into stable, file-name-safe keys by MD5 hex.
 */
package com.tortetec.youyoujourney.network;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件名工具：由网络地址生成本地缓存文件名（地址的 md5）
 */
public class FileNameUtil {

    /**
     * 字符串的 md5（32 位小写十六进制）
     */
    public static String hash(String text) {
        // null hashes like the empty string rather than throwing.
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking stops negative bytes from sign-extending. Byte 0x0a gives "a", padded to
                // "0a" so every byte is two digits.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the decimal String.hashCode, which is shorter and collides more
            // easily.
            return String.valueOf(text.hashCode());
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * 图片地址对应的缓存文件名
     */
    public static String getFileName(String url) {
        return hash(url);
    }

    /**
     * 同 getFileName
     */
    public static String toFileName(String url) {
        return getFileName(url);
    }
}
