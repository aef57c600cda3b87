package com.mk.tour;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final int KEY_LENGTH = 16;
    private static final int IV_LENGTH = 16;

    public static String encrypt(String data, String password) {
        if (password.length() < KEY_LENGTH) {
            password = padRight(password, KEY_LENGTH);
        } else if (password.length() > KEY_LENGTH) {
            password = password.substring(0, KEY_LENGTH);
        }
        try {
            byte[] keyBytes = Arrays.copyOf(password.getBytes("UTF-8"), KEY_LENGTH);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));

            byte[] finalData = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, finalData, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, finalData, IV_LENGTH, encrypted.length);

            return Base64.encodeToString(finalData, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String encryptedData, String password) {
        if (password.length() < KEY_LENGTH) {
            password = padRight(password, KEY_LENGTH);
        } else if (password.length() > KEY_LENGTH) {
            password = password.substring(0, KEY_LENGTH);
        }
        try {
            byte[] keyBytes = Arrays.copyOf(password.getBytes("UTF-8"), KEY_LENGTH);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] encryptedWithIv = Base64.decode(encryptedData, Base64.DEFAULT);

            if (encryptedWithIv.length < IV_LENGTH) {
                throw new IllegalArgumentException("Invalid input: too short to contain IV");
            }

            byte[] iv = new byte[IV_LENGTH];
            System.arraycopy(encryptedWithIv, 0, iv, 0, IV_LENGTH);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            byte[] encrypted = new byte[encryptedWithIv.length - IV_LENGTH];
            System.arraycopy(encryptedWithIv, IV_LENGTH, encrypted, 0, encrypted.length);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            byte[] decrypted = cipher.doFinal(encrypted);

            return new String(decrypted, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String padRight(String str, int length) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < length) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
