/*
 * Wraps the two ciphers used to exchange messages: SM4 for message text and RSA for keys and
 * signatures. A sender makes a fresh SM4 key with generateKey, encrypts with encrypt, wraps the
 * key with encryptByPublicKey and signs with sign; a receiver reverses this with verify,
 * decryptByPrivateKey and decrypt. Every method is static, and all share only the one provider
 * instance.
 */
package com.selvetro.ibank.uip.crypto;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4 (ECB, PKCS#7 padding) and RSA. Keys, cipher texts and signatures are Base64 text (RSA public
 * keys X.509, private keys PKCS#8); characters outside the Base64 alphabet are skipped when decoding.
 */
public class CryptoUtil {

    /**
     * Passed straight to Cipher.getInstance rather than registered with Security, since the JDK's
     * own providers offer no SM4; the RSA calls use the default providers.
     */
    private static final Provider BC = new BouncyCastleProvider();

    /**
     * 生成16字节的随机密钥，返回其Base64文本
     */
    public static String generateKey() {
        // 16 bytes is SM4's only key size; Base64 turns them into 24 characters ending in ==.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.encodeBase64String(key);
    }

    public static String encrypt(String data, String key) {
        // PKCS padding always adds 1 to 16 bytes, so 5 UTF-8 bytes give 16 bytes of cipher text
        // and exactly 16 give 32.
        return Base64.encodeBase64String(sm4(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key));
    }

    public static String decrypt(String data, String key) {
        return new String(sm4(Cipher.DECRYPT_MODE, Base64.decodeBase64(data), key), StandardCharsets.UTF_8);
    }

    @SneakyThrows
    private static byte[] sm4(int mode, byte[] data, String key) {
        // ECB encrypts each 16-byte block alone with no IV, so equal plaintext blocks under one
        // key give equal cipher blocks.
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS5Padding", BC);
        cipher.init(mode, new SecretKeySpec(Base64.decodeBase64(key), "SM4"));
        return cipher.doFinal(data);
    }

    @SneakyThrows
    public static String encryptByPublicKey(String data, String publicKey) {
        // PKCS#1 v1.5 padding caps the plaintext at the modulus length minus 11 bytes, 117 for a
        // 1024-bit key, which a 24-character SM4 key easily fits.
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
        // Answers false when the signature does not match the data under this key.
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
