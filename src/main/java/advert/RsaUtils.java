/*
 * RSA helpers built on a base64 PKCS#8 private key. createRsaCipher turns the key text into an
 * initialised Cipher, doFinalInBlocks runs a string through it chunk by chunk, and encryptString
 * joins the two and base64-encodes the result. signMd5 signs text with MD5withRSA. buildSign makes
 * a request signature by digesting the sorted parameter values together with a value from the
 * stored user info. Most helpers log failures and return null; getPrivateKey and signMd5 throw
 * instead.
 */
package advert;

import android.os.Build;
import android.text.TextUtils;

import app.local.LocalDataManager;

import click.guard.AppContext;
import click.guard.DigestUtil;

import com.blankj.utilcode.util.EncodeUtils;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * The first two replacements remove the literal two-character text backslash-r and
     * backslash-n, not real line breaks. trim drops whitespace at the ends, and plain spaces are
     * removed everywhere.
     */
    public static String removeSpaces(String key) {
        if (key == null) return null;
        String result = key;
        result = result.replace("\\r", "");
        result = result.replace("\\n", "");
        result = result.trim();
        result = result.replace(" ", "");
        return result;
    }

    /**
     * A null cipher gives null. The string is taken as UTF-8, and each chunk goes to its own
     * doFinal with the outputs joined in order. For 300 bytes the chunks are 117, 117 and 66,
     * which gives three output blocks.
     */
    public static byte[] doFinalInBlocks(String src, Cipher rsa) {
        if (rsa == null) return null;
        try {
            byte[] buffer = src.getBytes(StandardCharsets.UTF_8.name());
            int length = buffer.length;
            int offset = 0;
            // 分段处理，每段最多 117 字节
            final int maxBlockSize = 117;
            byte[] enCodeFormatedData = new byte[0];
            while (length - offset > 0) {
                byte[] cache;
                if (length - offset > maxBlockSize) {
                    cache = rsa.doFinal(buffer, offset, maxBlockSize);
                    offset += maxBlockSize;
                } else {
                    cache = rsa.doFinal(buffer, offset, length - offset);
                    offset = length;
                }
                // Grows the result by this chunk's output length and copies the chunk to the end,
                // so the array is reallocated once per chunk.
                enCodeFormatedData = Arrays.copyOf(enCodeFormatedData, enCodeFormatedData.length + cache.length);
                System.arraycopy(cache, 0, enCodeFormatedData, enCodeFormatedData.length - cache.length, cache.length);
            }
            return enCodeFormatedData;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Uses the default RSA provider and does not strip spaces first, unlike createRsaCipher. Bad
     * base64 or key data throws to the caller.
     */
    public static PrivateKey getPrivateKey(String keyDataString) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(EncodeUtils.base64Decode(keyDataString.getBytes()));
        return keyFactory.generatePrivate(keySpec);
    }


    /**
     * Only a private key is loaded, so either mode passed in opmode works with the private key.
     */
    public static Cipher createRsaCipher(int opmode, String rsaPrivate) {
        try {
            byte[] privateData = EncodeUtils.base64Decode(removeSpaces(rsaPrivate));
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateData);
            KeyFactory keyFactory;
            // Below API 28 the provider named BC is requested explicitly; from 28 on the default
            // provider is used.
            if (Build.VERSION.SDK_INT >= 28) {
                keyFactory = KeyFactory.getInstance("RSA");
            } else {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            }
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            // The transformation is just the key algorithm name, so mode and padding are the
            // provider's defaults.
            Cipher rsaCipher = Cipher.getInstance(keyFactory.getAlgorithm());
            rsaCipher.init(opmode, privateKey);
            return rsaCipher;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String encryptString(String content, String rsaPrivate) {
        try {
            // A bad key makes createRsaCipher return null, which doFinalInBlocks passes on as
            // null, so this method also returns null.
            byte[] enBytes = doFinalInBlocks(content, createRsaCipher(Cipher.ENCRYPT_MODE, rsaPrivate));
            if (enBytes == null) return null;
            return EncodeUtils.base64Encode2String(enBytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The key is rebuilt from its encoded bytes through the default RSA factory before signing.
     * The text is turned into bytes with the platform default charset.
     */
    public static String signMd5(String detailsStr, PrivateKey rsaPrivateKey) throws Exception {
        PrivateKey realRsaPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(rsaPrivateKey.getEncoded()));
        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initSign(realRsaPrivateKey);
        signature.update(detailsStr.getBytes());
        return EncodeUtils.base64Encode2String(signature.sign());
    }

    /**
     * Collects every non-empty parameter value except the one under apiSign, then adds the user's
     * getUs value when present. It sorts these ascending and joins them from last to first, which
     * is descending order: values a, c and b give the string cba. Keys are not part of the string.
     * A null or empty map leaves only the user value.
     */
    public static String buildSign(HashMap<String, String> paramMap) {
        List<String> keys = new ArrayList<>();
        if (paramMap == null || paramMap.isEmpty()) {
        } else {
            for (HashMap.Entry<String, String> map : paramMap.entrySet()) {
                String value = map.getValue();
                String key = map.getKey();
                if (!TextUtils.isEmpty(value) && !key.equals("apiSign")) {
                    keys.add(value);
                }
            }
        }
        // Reads the stored user info on every call.
        LocalDataManager localData = new LocalDataManager(AppContext.getContext());
        UserInfoBean userInfo = localData.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUs())) {
            keys.add(userInfo.getUs());
        }
        Collections.sort(keys);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = keys.size() - 1; i >= 0; i--) {
            stringBuffer.append(keys.get(i));
        }
        return DigestUtil.digest(stringBuffer.toString());
    }
}
