/*
 * Produces an MD5 request signature. buildSignString removes the sign, sign_type and mchPays
 * entries from the caller's map and joins the rest as key=value pairs in sorted key order with
 * "&". It then appends the secret key, and sign hashes that UTF8 text to lowercase hex.
 */
package com.dormetia.lianfutong.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    /**
     * Writes two characters per byte, so a 16-byte MD5 digest becomes 32 hex characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (byte aByte : bytes) {
            ret.append(byteToHex(aByte));
        }
        return ret.toString();
    }

    private static final String[] HEX_DIGITS = {
            "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f"
    };

    private static String byteToHex(byte b) {
        // Example: b = -1 gives n = 255, d1 = 15 and d2 = 15, so "ff". b = 10 gives "0a".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String string, String encoding) {
        byte[] hash;

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            // An empty encoding uses the platform default charset.
            if (TextUtils.isEmpty(encoding)) {
                hash = md5.digest(string.getBytes());
            } else {
                hash = md5.digest(string.getBytes(encoding));
            }
            return toHex(hash);
        } catch (Exception e) {
            // Any failure, including an unknown encoding name, returns null instead of throwing.
            return null;
        }
    }

    protected static String buildSignString(Map<String, ? super String> params, String paySecretKey, String charset) {
        //移除无用的
        params.remove("sign");  //防止与sign冲突
        params.remove("sign_type"); //防止与sign_type冲突
        params.remove("mchPays");  //防止与mchPays冲突
        //对params中所有过滤后的key做一次字典排序，作为字符串r
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        //使用以上排序后的key对应的参数，拼接成字符串r。 拼接规则：参数名=参数值，参数与参数之间使用&符号拼接
        StringBuilder prestr = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Null and empty values, and any "files" entry, are left out of the string. Example:
            // {b=2, a=1} with secret "K" gives "a=1&b=2K".
            if (params.get(key) == null) continue;
            String value = params.get(key).toString();
            // 参数的值为空不参与签名
            if (TextUtils.isEmpty(value)
                    || key.equals("files")) {
                continue;
            }
            // 转换成字符串拼接
            prestr.append(key).append("=").append(value);
            if (i != keys.size() - 1) prestr.append("&");
        }
        //获取商户密钥key，与以上字符串拼接得到r
        prestr.append(paySecretKey);
        return prestr.toString();
    }

    public static String sign(Map<String, ? super String> map, String paySecretKey) {
        String signString = buildSignString(map, paySecretKey, "UTF8");
        return md5(signString, "UTF8");
    }
}
