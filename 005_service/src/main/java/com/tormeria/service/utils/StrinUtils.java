/*
 * Splits a string's chars into two groups by code point: chars up to U+007F and chars above it.
 * Both methods print each group, its length and the count of the second group to standard output.
 * countChinese returns the size of the second group, and stripChinese returns the first group as a
 * string. For example, "ab中文" gives 2 and "ab". A null input throws at toCharArray().
 */
package com.tormeria.service.utils;

public class StrinUtils {

    /**
     * 统计字符串中汉字的个数，并打印汉字和非汉字部分
     * @param   s 要统计的字符串
     * @return  字符串中汉字的个数
     * */
    public static Integer countChinese(String s){
        int count = 0;
        char[] cStr = s.toCharArray();
        StringBuffer sb = new StringBuffer();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0, j = cStr.length; i < j; i++) {
            //通过将字符与 ASCII 编码范围对比，筛选出汉字
            if (cStr[i] <= '\u007F') {  // ASCII 字符的编码范围是 0~127
                stringBuffer.append(cStr[i]);
            }

            // The test looks only at the char value, so any non-ASCII char, such as 'é', falls in
            // this group. A character stored as a surrogate pair counts as two.
            if (cStr[i] > '\u007F') {
                count++;
                sb.append(cStr[i]);
            }
        }
        System.out.println(sb.toString());
        System.out.println(sb.length());
        System.out.println(stringBuffer.toString());
        System.out.println(stringBuffer.length());

        System.out.println("字符串中有" + count + "个汉字");
        // This equals count, because every increment of count appends exactly one char to sb.
        return sb.length();
    }


    /**
     * 统计字符串中汉字的个数，并返回字符串中的非汉字部分
     * @param   s 要统计的字符串
     * @return  字符串中的非汉字部分
     * */
    public static String stripChinese(String s){
        int count = 0;
        char[] cStr = s.toCharArray();
        StringBuffer sb = new StringBuffer();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0, j = cStr.length; i < j; i++) {
            //通过将字符与 ASCII 编码范围对比，筛选出汉字
            if (cStr[i] <= '\u007F') {  // ASCII 字符的编码范围是 0~127
                stringBuffer.append(cStr[i]);
            }

            if (cStr[i] > '\u007F') {
                count++;
                sb.append(cStr[i]);
            }
        }
        System.out.println(sb.toString());
        System.out.println(sb.length());
        System.out.println(stringBuffer.toString());
        System.out.println(stringBuffer.length());

        System.out.println("字符串中有" + count + "个汉字");
        // The ASCII chars keep their original order. For example, "a中b" returns "ab".
        return stringBuffer.toString();
    }




}
