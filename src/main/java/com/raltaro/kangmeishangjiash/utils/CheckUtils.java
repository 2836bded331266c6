/*
 * Returns true only for a non-null string of one or more characters.
 */
package com.raltaro.kangmeishangjiash.utils;

public class CheckUtils {

    public static boolean checkStringNoNull(String str) {
        return str != null && str.length() > 0;
    }
}
