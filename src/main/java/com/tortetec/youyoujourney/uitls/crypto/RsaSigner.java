/*
 * Signs a string with an RSA private key: the Base64 key text is decoded into PKCS#8 bytes, a
 * SHA1withRSA signature is computed over the UTF-8 bytes of the content, and the signature is
 * returned Base64-encoded. Any exception, including a key that fails to parse, is printed and
 * returns null.
 */
package com.tortetec.youyoujourney.uitls.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 用RSA算法进行签名
 */
public class RsaSigner {

	public static String sign(String content, String privateKey) {
		try {
			// 加载私钥
			String key = privateKey;
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( Base64.decode( key ) );
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			// 开始签名
			java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");

			signature.initSign(priKey);

			signature.update(content.getBytes("UTF-8"));

			byte[] signed = signature.sign();

			// Base64进行编码
			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
