/*
 * Builds a request signature: every parameter except sign and sign_type becomes a key=value
 * string, the strings are sorted lexicographically, joined with '&', suffixed with the secret key,
 * and hashed with MD5 into 32 uppercase hex characters. sign wraps each single value in a
 * one-element array so that the shared signParams path, which can join multi-valued parameters
 * with commas, does the work; md5 exposes the same hex digest for plain strings.
 */
package com.dormetia.lianfutong.utils.version;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 签名工具类
 */
public class SignUtil {

	/**
	 * Worked example: {b=2, a=1} with key K gives the string "a=1&b=2K", whose MD5 hex is the
	 * signature.
	 */
	private static String signParams(Map<String, String[]> parameterMap,
			String secretKey) {
		// 1:按key=value的形式组建map为字符串数组
		List<String> list = new ArrayList<>();
		Set<String> sets = parameterMap.keySet();
		for (String key : sets) {
			//过滤不用处理的key，这里对sign和sign_type的处理
			if (key.equals("sign") || key.equals("sign_type")) {
				continue;
			}
			list.add(key + "=" + joinValues(parameterMap.get(key)));
		}
		String[] queryStringArraySorted = new String[list.size()];
		list.toArray(queryStringArraySorted);
		// 2:对组建的map字符串数组按字典顺序排序（升序）
		Arrays.sort(queryStringArraySorted);

		// 3:组装排序好的字符串数组-------拼成一串字符串
		StringBuilder prestr = new StringBuilder();
		for (String param : queryStringArraySorted) {
			prestr.append(param).append("&");
		}
		// 4:去除最后一个'&'
		if (prestr.length() != 0) {
			prestr.deleteCharAt(prestr.length() - 1);
		}
		// 5:加上密钥
		prestr.append(secretKey);
		// 6:对上面准备好的字符串进行md5加密（大写）
		String mysign = md5Hex(prestr.toString());
		return mysign;
	}

	/**
	 * 签名
	 *
	 * @param queryParamsMap
	 *            待签名参数
	 * @param secretKey
	 *            密钥
	 * @return 签名
	 */
	public static String sign(Map<String, String> queryParamsMap,
			String secretKey) {
		String signature;
		Iterator<String> iterator = queryParamsMap.keySet().iterator();
		Map<String, String[]> queryParamsArrayMap = new HashMap<>();
		while (iterator.hasNext()) {
			String key = iterator.next();
			queryParamsArrayMap.put(key,
					new String[] { queryParamsMap.get(key) });
		}
		signature = signParams(queryParamsArrayMap, secretKey);
		return signature;
	}

	/**
	 * MD5算法加密
	 *
	 * @param plainText
	 *            待加密字符串
	 * @return md5加密后的字符串
	 */
	public static String md5(String plainText) {
		String string = md5Hex(plainText);
		return string;
	}

	/**
	 * The array is sorted in place, so {"b","a"} becomes "a,b". deleteCharAt(0) drops the leading
	 * comma and requires at least one value. A null value is appended as the text "null".
	 */
	private static String joinValues(String[] values) {
		Arrays.sort(values);
		StringBuilder joinedValue = new StringBuilder();
		for (String value : values) {
			joinedValue.append(",").append(value);
		}
		joinedValue.deleteCharAt(0);
		return joinedValue.toString();
	}

	// MD5加密
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private static String md5Hex(String plainText) {
		String returnStr = null;
		try {
			// getBytes() uses the platform default charset, so non-ASCII input hashes according to
			// that charset.
			byte[] strTemp = plainText.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);// 更新摘要的内容
			byte[] md = mdTemp.digest();// 获取密文
			// 把数组每一个字节换成16进制连成md字符串
			int j = md.length;
			char[] str = new char[j * 2];
			int k = 0;
			for (byte b : md) {
				// 将字节转换成 16 进制
				str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
				str[k++] = HEX_DIGITS[b & 0xf];
			}
			returnStr = new String(str);
		} catch (Exception e) {
			// On any failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return returnStr;
	}
}
