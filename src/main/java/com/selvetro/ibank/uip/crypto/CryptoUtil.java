package com.selvetro.ibank.uip.crypto;

import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4 (ECB, PKCS#7 padding). Keys and cipher texts are Base64 text; characters outside the Base64
 * alphabet are skipped when decoding.
 */
public class CryptoUtil {

    private static final Provider BC = new BouncyCastleProvider();

    /**
     * 生成16字节的随机密钥，返回其Base64文本
     */
    public static String generateKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return Base64.encodeBase64String(key);
    }

    public static String encrypt(String data, String key) {
        return Base64.encodeBase64String(sm4(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key));
    }

    public static String decrypt(String data, String key) {
        return new String(sm4(Cipher.DECRYPT_MODE, Base64.decodeBase64(data), key), StandardCharsets.UTF_8);
    }

    @SneakyThrows
    private static byte[] sm4(int mode, byte[] data, String key) {
        Cipher cipher = Cipher.getInstance("SM4/ECB/PKCS5Padding", BC);
        cipher.init(mode, new SecretKeySpec(Base64.decodeBase64(key), "SM4"));
        return cipher.doFinal(data);
    }
}
