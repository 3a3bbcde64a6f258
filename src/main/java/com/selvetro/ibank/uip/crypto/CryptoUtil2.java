package com.selvetro.ibank.uip.crypto;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import lombok.SneakyThrows;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA. Keys are Base64 text (public X.509, private PKCS#8); cipher texts and signatures are Base64
 * text, and characters outside the Base64 alphabet are skipped when decoding.
 */
public class CryptoUtil2 {

    @SneakyThrows
    public static String encryptByPublicKey(String data, String publicKey) {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKey));
        return Base64.encodeBase64String(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    @SneakyThrows
    public static String decryptByPrivateKey(String data, String privateKey) {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey(privateKey));
        return new String(cipher.doFinal(Base64.decodeBase64(data)), StandardCharsets.UTF_8);
    }

    /**
     * SHA256withRSA签名，返回Base64文本
     */
    @SneakyThrows
    public static String sign(byte[] data, String privateKey) {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey(privateKey));
        signature.update(data);
        return Base64.encodeBase64String(signature.sign());
    }

    @SneakyThrows
    public static boolean verify(byte[] data, String publicKey, String sign) {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey(publicKey));
        signature.update(data);
        return signature.verify(Base64.decodeBase64(sign));
    }

    @SneakyThrows
    private static PublicKey publicKey(String key) {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(key)));
    }

    @SneakyThrows
    private static PrivateKey privateKey(String key) {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(key)));
    }
}
