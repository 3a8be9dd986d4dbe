/*
 * Produces the signed request payload. sign creates a 32-letter nonce, and buildSignString joins
 * the non-empty parameters in KEY_COMPARATOR order and appends rstr=nonce. rsaEncrypt turns that
 * text into upper-case hex RSA ciphertext with the static PUBLIC_KEY. The result is returned as
 * JSON with datastr and md5str, the latter being the upper-case MD5 of the nonce. md5Hex is a
 * separate lower-case MD5 helper that sign does not call.
 */
package app.util;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;

public class SignUtil {

    public static String PUBLIC_KEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSSZNRS+u233EnbdpE1lEB0V3k/SuamVRS1SAtao1Er7xzWT2nd7WSmvmBaSg1npolkoRZdPLX3ZtwQllfT61pB5tlEkNX1uZeuAdhFedrxOgkVB9w8ARrhFUimyRmwDrCyAfQ1XIkJsLr6YEAKfUAKdLYTjKCykNOeoDPA/tQxQIDAQAB";

    /**
     * The outer instance exists only to construct the inner comparator class.
     */
    public static KeyComparator KEY_COMPARATOR = new SignUtil().new KeyComparator();

    public static final String RSA_ALGORITHM = "RSA";

    public static final int RSA_BLOCK_SIZE = 117;

    public static final String[] HEX_STRINGS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    public static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Hashes the platform-default bytes of str and returns 32 lower-case hex characters, or null
     * if MD5 is unavailable.
     */
    public static final String md5Hex(String str) {
        byte[] bytes = str.getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] ds = md.digest();
            int size = ds.length;
            char[] chars = new char[size * 2];
            int i = 0;
            for (byte d : ds) {
                // The byte widens to a sign-extended int, so >>> 4 followed by & 0xF isolates the
                // high nibble: 0xFF stored as -1 gives index 15 for both characters, that is ff.
                chars[i++] = HEX_CHARS[d >>> 4 & 0xF];
                chars[i++] = HEX_CHARS[d & 0xF];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
    
    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Output is upper case with two characters per byte, so 0x0A becomes 0A and -1 becomes
            // FF.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0'+ hex;
            }
            result.append(hex.toUpperCase());
        }
        return result.toString();
    }

    public static String md5Digest(String str, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Without a charset the default encoding is used; an unsupported charset throws, the
            // exception is swallowed, and str is returned as given.
            if (charset == null || "".equals(charset))
                str = digestToHex(md.digest(str.getBytes()));
            else {
                str = digestToHex(md.digest(str.getBytes(charset)));
            }
        } catch (Exception localException) {
        }
        return str;
    }
    public static String digestToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int offset = 0; offset < b.length; offset++)
            buf.append(byteToHex(b[offset]));
        return buf.toString();
    }

    public static String byteToHex(byte b) {
        int n = b;
        // Adding 256 maps negative bytes into 0 to 255; 0xAB, held as -85, becomes 171, which
        // splits into 10 and 11 and gives ab.
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_STRINGS[d1] + HEX_STRINGS[d2];
    }
    public static String buildSignString(Map<String, Object> params, String rstr) {
        // A null or empty map yields null; sign avoids this by adding an entry first.
        if ((params == null) || (params.size() == 0))
            return null;
        StringBuffer bs = new StringBuffer();
        List<String> paramKeys = sortedKeys(params);
        Iterator keyIterator = paramKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            Object vo = params.get(key);
            if (isEmptyValue(vo))
                continue;
            String v = vo.toString().replaceAll("=", "").replaceAll("&", "");
            key = key.replaceAll("=", "").replaceAll("&", "");
            // With = and & stripped, keys a and b holding x&y and 2 give a=xy&b=2& before the rstr
            // part.
            bs.append(key + "=" + v + "&");
        }
        bs.append("rstr=" + rstr);
        Logger.log("签名值:" + bs.toString());
        return bs.toString();
    }

    public static String rsaEncrypt(byte[] data, String key) throws Exception {
        // Decodes the Base64 X.509 public key and sets up PKCS#1 v1.5 RSA in ECB mode, which here
        // just means each chunk is encrypted independently.
        byte[] buffer = Base64.decode(key, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = data.length;

        int offSet = 0;
        int i = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] cache;
        // encrypt block by block, RSA_BLOCK_SIZE bytes at a time
        while (inputLen - offSet > 0) {
            // For a 300-byte input the chunks are 117, 117 and 66 bytes, producing three
            // ciphertext blocks in order; an empty input returns an empty string.
            if (inputLen - offSet > RSA_BLOCK_SIZE) {
                cache = rsa.doFinal(data, offSet, RSA_BLOCK_SIZE);
            } else {
                cache = rsa.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset derives from the chunk count; only the final chunk can be shorter, so
            // this matches the bytes consumed.
            offSet = i * RSA_BLOCK_SIZE;
        }
        byte[] enBytes = out.toByteArray();
        out.close();
        return bytesToHex(enBytes);
    }

    public static List<String> sortedKeys(Map<String, Object> params) {
        if ((params == null) || (params.isEmpty()))
            return null;
        List paramKeys = new ArrayList();

        paramKeys.addAll(params.keySet());
        Collections.sort(paramKeys, KEY_COMPARATOR);
        return paramKeys;
    }

    public static String randomString(int length) {
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each position draws uniformly from the 52 letters, so a 32-character nonce has 52^32
            // possibilities.
            int number = random.nextInt(52);
            sb.append("zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM"
                    .charAt(number));
        }
        return sb.toString();
    }

    public static String sign(Map<String, Object> dataMap) {
        Logger.log("签名值:" + dataMap.size());
        // A null map throws here; an empty one is filled with a versionName entry, which also
        // changes the caller's map.
        if (dataMap.size() == 0) {
            dataMap.put("versionName", "1.0.8");
        }
        String rstr = generateNonce();
        Map resp = new HashMap();
        try {
            String dataStr = buildSignString(dataMap, rstr);
            // The md5str field covers the nonce alone, not the parameter string.
            String md5Sign = md5Digest(rstr, "UTF-8").toUpperCase();
            String secret= SignUtil.rsaEncrypt(dataStr.getBytes(), PUBLIC_KEY);
            resp.put("datastr", secret);
            resp.put("md5str", md5Sign);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                Logger.log("签名值999:" + e.getLocalizedMessage());
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }

        JSONObject jsonObject = new JSONObject(resp);
        Logger.log("签名值  StringToMap  jsonObject:" + jsonObject.toJSONString());

        return jsonObject.toJSONString();
    }

    public static boolean isEmptyValue(Object vo) {
        if ((vo instanceof List)) {
            // An empty list counts as empty even though its toString is [].
            return ((List) vo).size() == 0;
        }
        return (vo == null) || (vo.toString().equals(""));
    }


    public static String generateNonce() {
        return randomString(32);
    }

    public class KeyComparator implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            try {
                // Round-tripping through GB2312 bytes read as ISO-8859-1 gives one char per byte,
                // so keys sort by their GB2312 byte sequence; ASCII keys sort as usual and Chinese
                // keys follow them.
                String str1 = new String(o1.toString().getBytes("GB2312"),
                        "ISO-8859-1");
                String str2 = new String(o2.toString().getBytes("GB2312"),
                        "ISO-8859-1");
                return str1.compareTo(str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Encoding failures make the two keys compare equal.
            return 0;
        }
    }
}
