/*
 * Decrypts hex-encoded DES content and can write the result to an HTML file. The DES key comes
 * from an id string, each character swapped through the CHARS and CODES tables, with the result
 * fixed at 8 characters. CipherFactory builds a DesCipher from that key, and decrypt runs it in
 * ECB mode with PKCS5 padding. saveDecryptedHtml ties these together and stores the text under the
 * external files path, named after the id.
 */
package advert;

import android.text.TextUtils;
import android.util.Log;

import app.common.AppConstants;

import click.guard.FileUtils;
import click.guard.HexUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SecretUtils {

    /**
     * CHARS and CODES pair up by position and both hold 36 entries. A character's index in CHARS
     * picks its substitute in CODES.
     */
    public static final List<String> CHARS = Arrays.asList("a", "b", "c", "d", "e", "f", "j", "h", "i", "g", "k", "l", "m",
            "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
    public static final String[] CODES = {"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r", "s", "2", "3", "t",
            "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};
    public static final String TYPE_STRING = "string";
    /**
     * CipherFactory accepts only 8, and DES keys take 8 bytes.
     */
    public static final Integer KEY_LENGTH = 8;

    /**
     * Lower-cases the text and substitutes it character by character, producing at most
     * tableLength characters; -1 means the whole text. A shorter text is extended with substitutes
     * of its own first characters. Every character must be in CHARS, or indexOf gives -1 and the
     * CODES lookup throws.
     */
    public static String encodeByTable(String text, int tableLength) {
        if (tableLength == -1) {
            tableLength = text.length();
        }
        text = text.toLowerCase();
        StringBuffer stb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            int index = CHARS.indexOf(String.valueOf(text.charAt(i)));
            stb.append(CODES[index]);
            // Breaks once i reaches tableLength - 1. With tableLength 8, only indices 0 to 7 are
            // used.
            if (i > tableLength - 2) {
                break;
            }
        }
        if (stb.length() < tableLength) {
            for (int i = 0; i < tableLength - stb.length(); i++) {
                int index = CHARS.indexOf(String.valueOf(text.charAt(i)));
                stb.append(CODES[index]);
            }
        }
        return stb.toString();
    }

    /**
     * Returns the written file's path. It returns null when the input is empty, decryption gives
     * null or an empty string, or writing fails. The same uniqueId is both the key source and the
     * file name, so a later call with that id overwrites the file.
     */
    public static String saveDecryptedHtml(String uniqueId, String contentJson) {
        if (TextUtils.isEmpty(contentJson))
            return null;
        String decryptedJson = decrypt(uniqueId, contentJson, KEY_LENGTH, TYPE_STRING);
        String htmlPath = null;
        if (!TextUtils.isEmpty(decryptedJson)) {
            try {
                htmlPath = AppConstants.externalFilesPath + File.separator + "HTML" + File.separator + uniqueId + ".html";
                File htmlFile = new File(htmlPath);
                FileUtils.createDirs(htmlFile);

                OutputStream fos = new FileOutputStream(htmlFile);
                try {
                    // The writer uses the platform default charset. Closing it also closes fos,
                    // and the finally closes fos as well when write throws.
                    OutputStreamWriter outWriter = new OutputStreamWriter(fos);
                    outWriter.write(decryptedJson);
                    outWriter.close();
                } finally {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                htmlPath = null;
            }
        }
        return htmlPath;
    }

    /**
     * content is the key source and text the hex ciphertext. Any failure, including a bad key, bad
     * hex or a null provider for a key length other than 8, is logged and returns null. A dataType
     * other than TYPE_STRING returns the fixed text "type fail".
     */
    public static String decrypt(String content, String text, Integer keyLength, String dataType) {
        try {
            CipherProvider cipherProvider = CipherFactory.create(content, keyLength);
            if (TYPE_STRING.equals(dataType)) {
                return doDecrypt(cipherProvider, text);
            }
            return "type fail";
        } catch (Exception e) {
            Log.e("SecretUtil", "decrypt: " + e.getMessage());
            return null;
        }
    }

    /**
     * The decrypted bytes become a String in the platform default charset.
     */
    public static String doDecrypt(CipherProvider cipherProvider, String text) throws Exception {
        byte[] decryptBytes = cipherProvider.getDecryptor().doFinal(HexUtils.hexToBytes(text));
        return new String(decryptBytes);
    }

    public static String encrypt(CipherProvider cipherProvider, String text) throws Exception {
        return null;
    }

    public interface CipherProvider {
        Cipher getEncryptor() throws InvalidAlgorithmParameterException, InvalidKeyException;

        Cipher getDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException;
    }

    public static class CipherFactory {

        /**
         * Returns null for any keyLength other than 8.
         */
        public static CipherProvider create(String source, Integer keyLength) throws Exception {
            if (keyLength.intValue() != 8) {
                return null;
            }
            String key = encodeByTable(source, keyLength);
            return new DesCipher(key);
        }
    }

    /**
     * One Cipher object serves both directions. Each getter re-initialises it in its own mode and
     * returns the same instance, so a Cipher obtained earlier changes mode when the other getter
     * is called. One DesCipher should not be used by two threads at once.
     */
    public static class DesCipher implements CipherProvider {

        public Key key;
        public Cipher cipher;

        public DesCipher(String key) throws Exception {
            // DESKeySpec takes the first 8 bytes of the key in the default charset and throws if
            // there are fewer.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            this.key = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, this.key);
        }

        @Override
        public Cipher getEncryptor() throws InvalidAlgorithmParameterException, InvalidKeyException {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        }

        @Override
        public Cipher getDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException {
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher;
        }

        public Key getKey() {
            return key;
        }
    }
}
