/*
 * Turns a short digit string into a number and back. encrypt writes each character's code in
 * reverse order and moves the first two digits to the end. decrypt undoes both steps by splitting
 * the number into two-digit codes.
 */
package com.tormeria.service.referral.server.util;

import java.util.Scanner;

/**
 * @ClassName DigitalUtil
 * @Description 加密或解密字符串的util
 */
public class DigitalUtil {


    public static void main(String[] args) {
        Long ascii = encrypt("28473");
        System.out.println(ascii);
        Long long1 = decrypt(ascii.toString());
        System.out.println(long1);
    }

    public static Long decrypt(String str) {
        // 解密字符串
        String s = "";
        String substring = str.substring(str.length() - 2);
        String substring1 = str.substring(0, str.length() - 2);
        // Rotating the last two digits back to the front restores 5049. Its pairs 50 and 49 are
        // then prepended in turn to rebuild 12, which works only when every code is two digits
        // wide.
        substring1 = substring + substring1;
        for (int i = 0; i < substring1.length(); i += 2) {
            String ss = substring1.substring(i, i + 2);
            char i1 = byteAsciiToChar(Long.valueOf(ss));
            s = i1 + s;
        }
        return Long.valueOf(s);
    }

    public static Long encrypt(String str) {
        // 加密字符串
        Scanner sc = new Scanner(str);
        String s = sc.nextLine();
        String str1 = "";
        for (int i = s.length() - 1; i >= 0; i--) {
            int ascInt = s.charAt(i);
            str1 = str1 + ascInt;
        }
        sc.close();
        // 前两位移到末尾
        String substring = str1.substring(2) + str1.substring(0, 2);
        return Long.valueOf(substring);
    }

    public static char byteAsciiToChar(long ascii) {
        char ch = (char) ascii;
        return ch;
    }
}
