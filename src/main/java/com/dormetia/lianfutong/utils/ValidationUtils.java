/*
 * Static checks for user input: phone numbers by prefix regex, 18-character ID numbers by a
 * weighted check character, Chinese names, email addresses, and per-character rules for digits,
 * letters, CJK ideographs and address punctuation. Most methods throw NullPointerException on
 * null; only isIdCard, isChineseOnly and isValidAddress return false for null or empty input.
 */
package com.dormetia.lianfutong.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据校验的工具类
 */
public class ValidationUtils {

    /**
     * 检查手机号码
     *
     * @return boolean
     */
    public static boolean isPhoneNumber(String phoneNum) {
        return isMobilePhone(phoneNum);
    }

    /**
     * Seventeen weights, one per leading digit; weightedSum adds nothing unless the digit array
     * has this same length.
     */
    private static int[] idCardWeights;

    static {
        // 加权因子
        idCardWeights = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    }

    /**
     * 校验身份证号码
     *
     * @return True：校验成功 False:校验失败
     */
    public static boolean isIdCard(String cardId) {
        // The length check runs first, so the fixed substring bounds in checkIdCard stay in range.
        if (TextUtils.isEmpty(cardId) || cardId.length() != 18) {
            return false;
        }
        return checkIdCard(cardId);
    }

    private static boolean checkIdCard(String idcard) {
        boolean result = false;
        String baseCode;
        String code;

        baseCode = idcard.substring(0, 17); // 自定义变量:身份证号前17位
        code = idcard.substring(17, 18); // 自定义变量:身份证最后一位

        if ((baseCode != null) && !"".equals(baseCode)) {
            // 校验全部为数字
            if (baseCode.matches("^[0-9]*$")) {

                char[] cardchars = baseCode.toCharArray(); // 获取身份证前17位
                if (cardchars != null) {
                    int[] cardIds = new int[baseCode.length()];
                    int weightedSum = weightedSum(toDigits(cardchars)); // 计算前17为的权重值之和
                    String checkCode = getCheckCode(weightedSum); // 根据权重和取模得到验证码
                    // equalsIgnoreCase lets an uppercase X match the computed "x".
                    if (checkCode != null && code.equalsIgnoreCase(checkCode)) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    // 将前面的身份证前17位字符转换为整数放入数组
    private static int[] toDigits(char[] cardchars) {
        int[] cardIds = new int[cardchars.length];
        int cardIdIndex = 0;
        for (char cardchar : cardchars) {
            cardIds[cardIdIndex] = Integer.parseInt(String.valueOf(cardchar));
            cardIdIndex++;
        }
        return cardIds;
    }

    // 计算权重值：前17位加权求和
    private static int weightedSum(int[] cardIds) {
        int weightedSum = 0;
        // Only pairs with i equal to j add to the sum, so the result is digit i times weight i,
        // summed over all 17.
        if (idCardWeights.length == cardIds.length) { // 判断前17位身份证与权重数组一致， 必须是17位
            for (int i = 0; i < cardIds.length; i++) {
                for (int j = 0; j < idCardWeights.length; j++) {
                    if (i == j) {
                        weightedSum += cardIds[i] * idCardWeights[j];
                    }
                }
            }
        }
        return weightedSum;
    }

    // 计算验证码
    private static String getCheckCode(int weightedSum) {
        String checkCode = null;
        // The sum is never negative, so the remainder is 0 to 10 and each case is covered.
        // Seventeen 1s give 100, and 100 % 11 = 1, so the check character is "0".
        switch (weightedSum % 11) {
            case 10:
                checkCode = "2";
                break;
            case 9:
                checkCode = "3";
                break;
            case 8:
                checkCode = "4";
                break;
            case 7:
                checkCode = "5";
                break;
            case 6:
                checkCode = "6";
                break;
            case 5:
                checkCode = "7";
                break;
            case 4:
                checkCode = "8";
                break;
            case 3:
                checkCode = "9";
                break;
            case 2:
                checkCode = "x";
                break;
            case 1:
                checkCode = "0";
                break;
            case 0:
                checkCode = "1";
                break;
        }
        return checkCode;

    }

    /**
     * 判断手机号码是否合法
     *
     * @return boolean
     */
    public static boolean isMobilePhone(String phoneNumber) {
        // Matches exactly 11 digits: 1, a two-digit prefix from the listed set, then eight more
        // digits; a number starting 13 always passes the prefix, one starting 12 never does.
        String pattern = "^1(3[0-9]|4[3-5789]|5[0-35-9]|6[6]|7[0135-8]|8[0-9])\\d{8}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * 姓名校验
     *
     * @param name 姓名
     */
    public static boolean isChineseName(String name) {
        // The middle dot may separate parts but not start or end the name; whitespace also matches
        // through \s. An empty name fails because the pattern needs at least one character.
        if (name.startsWith("·") || name.endsWith("·")) {
            return false;
        } else {
            String pattern = "^[\\u4e00-\\u9fa5\\s·]+$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(name);
            return m.matches();
        }
    }

    /**
     * 邮箱地址校验方法
     */
    public static boolean isEmail(String email) {
        Pattern p = Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 判断是否是中文的方法
     */
    public static boolean isChineseOnly(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        char[] ch = str.toCharArray();
        for (char c : ch) {
            if (!isChineseChar(c)) {
                return false;
            }
        }

        return true;
    }

    private static boolean isChineseChar(char c) {
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(String.valueOf(c));
        return m.matches();
    }

    /**
     * 判断输入的字符串是否包含数字
     *
     * @return 如果包含数字返回true；否则返回false
     */
    public static boolean containsDigit(String str) {
        boolean flag = false;

        int len = str.length();
        for (int i = 0; i < len; i++) {
            //判断是不是数字
            if (Character.isDigit(str.charAt(i))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 判断字符串中是否包含字母
     */
    public static boolean containsLetter(String str) {
        int len = str.length();
        boolean flag = false;
        for (int i = 0; i < len; i++) {
            //判断是不是字母
            if (Character.isLetter(str.charAt(i))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 判断字符串是否全是数字
     */
    public static boolean isAllDigits(String str) {
        // An empty string returns true, since the loop never runs.
        boolean flag = true;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 括号不视为非法字符
     */
    public static boolean hasIllegalChar(String str) {
        return hasIllegalChar(str, true);
    }

    /**
     * With hasKuo true, ASCII and full-width parentheses are allowed; with false, they are
     * illegal. Any other character that is not a CJK ideograph, digit or letter is illegal, spaces
     * included; an empty string has none.
     */
    public static boolean hasIllegalChar(String str, boolean hasKuo) {
        boolean flag = false;

        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (c == '(' || c == ')' || c == '（' || c == '）') {
                if (!hasKuo) {
                    flag = true;
                    break;
                }
            } else if (!isChineseChar(c) && !Character.isDigit(c) && !Character.isLetter(c)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    //验证详细地址
    public static boolean isValidAddress(String address) {
        // isBlank rejects null, empty, all-space and the text "null".
        if (StringUtils.isBlank(address)) {
            return false;
        } else {
            boolean flag = true;

            int length = address.length();
            for (int i = 0; i < length; i++) {
                char c = address.charAt(i);
                // A space is not in the allowed set, so an address that contains a space fails.
                if (!(isAddressPunctuation(c) || isChineseChar(c) || Character.isDigit(c) || Character.isLetter(c))) {
                    flag = false;
                    break;
                }
            }
            return flag;
        }
    }

    /**
     * 判断是否是地址中允许的标点符号
     */
    private static boolean isAddressPunctuation(char ch) {
        return ch == '\n' || ch == '(' || ch == ')' || ch == '（' || ch == '）'
                || ch == '-' || ch == '—' || ch == '|' || ch == ',' || ch == '，'
                || ch == '、';
    }
}
