/*
 * Builds a signed request payload. sign draws a 32-letter random nonce and joins the non-empty
 * parameters in sorted key order into a key=value& string ending in rstr=nonce. It then encrypts
 * that string in chunks with the static RSA public key and returns JSON holding the hex ciphertext
 * under datastr and the upper-case MD5 of the nonce under md5str. All state is static.
 */
package app.util;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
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

public class RsaSignUtil {

    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSSZNRS+u233EnbdpE1lEB0V3k/SuamVRS1SAtao1Er7xzWT2nd7WSmvmBaSg1npolkoRZdPLX3ZtwQllfT61pB5tlEkNX1uZeuAdhFedrxOgkVB9w8ARrhFUimyRmwDrCyAfQ1XIkJsLr6YEAKfUAKdLYTjKCykNOeoDPA/tQxQIDAQAB";

    /**
     * KeyComparator is an inner class, so a throwaway outer instance is needed to create the
     * shared comparator.
     */
    public static KeyComparator KEY_COMPARATOR = new RsaSignUtil().new KeyComparator();

    public static final String RSA_ALGORITHM = "RSA";

    public static final int RSA_BLOCK_SIZE = 117;

    public static final String[] HEX_STRINGS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    public static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    
    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255, so -1 gives ff rather than
            // ffffffff.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads single digits: 0x0A gives a, which is padded to 0A, keeping two characters
                // per byte.
                hex = '0'+ hex;
            }
            result.append(hex.toUpperCase());
        }
        return result.toString();
    }

    public static String md5Digest(String str, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the platform default encoding; any failure
            // leaves str unchanged, so the input itself is returned.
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
        // Shifts Java's signed byte into 0 to 255: -1 becomes 255, giving digits 15 and 15, that
        // is ff.
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_STRINGS[d1] + HEX_STRINGS[d2];
    }
    public static String buildSignString(Map<String, Object> params, String rstr) {
        if ((params == null) || (params.size() == 0))
            return null;
        StringBuffer bs = new StringBuffer();
        // Keys come back in the comparator's order, which for plain ASCII keys matches ordinary
        // string order.
        List<String> paramKeys = sortedKeys(params);
        Iterator keyIterator = paramKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            Object vo = params.get(key);
            // Null values, empty strings and empty lists are dropped and leave no key behind.
            if (isEmptyValue(vo))
                continue;
            // Removing = and & from keys and values keeps the separators unambiguous; keys a and b
            // with values x=1 and 2 give a=x1&b=2& followed by rstr= and the nonce.
            String v = vo.toString().replaceAll("=", "").replaceAll("&", "");
            key = key.replaceAll("=", "").replaceAll("&", "");
            bs.append(key + "=" + v + "&");
        }
        bs.append("rstr=" + rstr);
        Logger.log("签名值:" + bs.toString());
        return bs.toString();
    }

    public static String rsaEncrypt(byte[] data, String key) throws Exception {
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
            // A 250-byte input runs as chunks of 117, 117 and 16 bytes, and the three ciphertexts
            // are concatenated. Empty input skips the loop and yields an empty string.
            if (inputLen - offSet > RSA_BLOCK_SIZE) {
                cache = rsa.doFinal(data, offSet, RSA_BLOCK_SIZE);
            } else {
                cache = rsa.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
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
            // nextInt(52) indexes the 52-letter alphabet below, so each character is an upper- or
            // lower-case Latin letter.
            int number = random.nextInt(52);
            sb.append("zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM"
                    .charAt(number));
        }
        return sb.toString();
    }

    public static String sign(Map<String, Object> dataMap) {
        Logger.log("签名值:" + dataMap.size());
        // A null map throws at the size call. An empty map gets a versionName entry, so the
        // caller's map is changed and the signed string always carries at least one parameter.
        if (dataMap.size() == 0) {
            dataMap.put("versionName", "1.0.8");
        }
        String rstr = generateNonce();
        Map resp = new HashMap();
        try {
            String dataStr = buildSignString(dataMap, rstr);
            // Only the nonce is hashed, and the digest is upper-cased.
            String md5Sign = md5Digest(rstr, "UTF-8").toUpperCase();
            String secret= RsaSignUtil.rsaEncrypt(dataStr.getBytes(), PUBLIC_KEY);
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
        // Lists count as empty by size; anything else counts as empty when it is null or has an
        // empty toString.
        if ((vo instanceof List)) {
            return ((List) vo).size() == 0;
        }
        return (vo == null) || (vo.toString().equals(""));
    }


    public static String generateNonce() {
        return randomString(32);
    }

    public static final String identity(String s) {
        return s;
    }

    public class KeyComparator implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            try {
                // Encoding as GB2312 and decoding as ISO-8859-1 maps each byte to one char, so
                // compareTo orders keys by their GB2312 bytes, which puts Chinese keys after all
                // ASCII keys.
                String str1 = new String(o1.toString().getBytes("GB2312"),
                        "ISO-8859-1");
                String str2 = new String(o2.toString().getBytes("GB2312"),
                        "ISO-8859-1");
                return str1.compareTo(str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An encoding failure makes the pair compare equal, so the stable sort keeps their
            // original relative order.
            return 0;
        }
    }
}
