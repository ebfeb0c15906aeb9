package app.storage;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AesKt {

    // Input holds the 16-byte IV followed by the cipher text.
    public static final byte[] decrypt(@NotNull byte[] data, @NotNull SecretKey secretKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(data, "<this>");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        // Fewer than 16 bytes yields an empty array rather than an exception.
        if (data.length < 16) {
            return new byte[0];
        } else {
            byte[] ivBytes = ArraysKt.copyOfRange(data, 0, 16);
            byte[] encryptedData = ArraysKt.copyOfRange(data, 16, data.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // The IV must be the one stored by encrypt; in CBC a wrong IV corrupts only the first
            // 16 plaintext bytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivBytes));
            byte[] original = cipher.doFinal(encryptedData);
            Intrinsics.checkNotNullExpressionValue(original, "cipher.doFinal(encryptedData)");
            return original;
        }
    }

    // Output is the generated IV followed by the cipher text.
    public static final byte[] encrypt(@NotNull byte[] data, @NotNull SecretKey secretKey) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(data, "<this>");
        Intrinsics.checkNotNullParameter(secretKey, "secretKey");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // No IV is passed, so the provider generates a random one, which is why it is read back and
        // stored in front.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(data);
        byte[] ivBytes = cipher.getIV();
        Intrinsics.checkNotNullExpressionValue(ivBytes, "iv");
        Intrinsics.checkNotNullExpressionValue(encryptedData, "encryptedData");
        // Example: 20 bytes of data pad to 32 bytes of cipher text, giving 48 bytes in all; 16
        // bytes of data also give 32.
        return ArraysKt.plus(ivBytes, encryptedData);
    }
}
