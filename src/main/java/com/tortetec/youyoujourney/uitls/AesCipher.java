/*
 * Encrypts and decrypts strings with AES under a key derived from a password, and passes the
 * ciphertext around as an upper-case hex string. encrypt turns the password into a 16-byte key,
 * encrypts the content's bytes and hex-encodes the result. decrypt reverses each of those steps
 * with the same key derivation. Both sides need the same password and the same platform default
 * charset, because getBytes and new String use that charset.
 */
package com.tortetec.youyoujourney.uitls;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密
 */
public class AesCipher {

    /**
     * @param password   密码
     * @param content       对应加密的内容
     * @return 加密结果的hex值String
     */
    public static String encrypt(String password, String content)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] key = generateKey(password.getBytes());
        byte[] data = content.getBytes();
        byte[] rawCipherData = aesEncrypt(key, data);
        return bytesToHex(rawCipherData);
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        }
        String str = "";
        // Each byte becomes two hex characters, so the buffer is sized exactly.
        StringBuffer stringBuffer = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(stringBuffer, data[i]);
        }
        str = stringBuffer.toString();
        return str;
    }

    private static void appendHexByte(StringBuffer buf, byte b) {
        final String hexCharArray = "0123456789ABCDEF";
        // Example: the byte 0xA7 is -89; shifting right keeps the sign, giving -6, and the mask
        // leaves 10, so 'A' is written, then the low nibble 7 gives '7'.
        buf.append(hexCharArray.charAt((b >> 4) & 0x0f)).append(
                hexCharArray.charAt(b & 0x0f));
    }

    public static byte[] hexToBytes(final String hexString) {
        // Each pair of characters becomes one byte, and an odd trailing character is ignored
        // because len rounds down. A pair such as "FF" parses to 255, and byteValue keeps the low
        // 8 bits, giving -1.
        int len = hexString.length() / 2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        }
        return result;
    }

    /*
     * aesEncrypt加密
     */
    private static byte[] aesEncrypt(final byte[] keyBytes, final byte[] clear)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        // The transformation names only the algorithm, so the provider's default mode and padding
        // apply; aesDecrypt uses the same string, which keeps the two sides matched.
        Cipher cipher = Cipher.getInstance("AES"); // 加密
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * @param password    密码
     * @param encryptedHex     加密值的hex值String
     * @return  解密之后的内容
     */
    public static String decrypt(String password, String encryptedHex)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] key = generateKey(password.getBytes());
        byte[] encrypted = hexToBytes(encryptedHex);
        byte[] byteResult = aesDecrypt(key, encrypted);
        String strResult = new String(byteResult);
        return strResult;
    }

    /**
     *  返回特殊长度的key
     */
    private static byte[] generateKey(final byte[] seed)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        // 平台没有 "Crypto" 提供者的 SHA1PRNG：由种子确定地导出 128 位密钥，存入的值才能读回
        final byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(seed);
        // SHA-256 yields 32 bytes and copyOf keeps the first 16; wrapping them in SecretKeySpec
        // and calling getEncoded hands back those same bytes.
        final SecretKey skey = new SecretKeySpec(java.util.Arrays.copyOf(digest, 16), "AES");
        return skey.getEncoded();
    }

    /*
     * aesDecrypt解密,返回byte【】
     */
    private static byte[] aesDecrypt(final byte[] keyBytes,
                                     final byte[] encrypted) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        // doFinal can throw BadPaddingException when the key or ciphertext don't match, and
        // decrypt passes it on to its caller.
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }
}
