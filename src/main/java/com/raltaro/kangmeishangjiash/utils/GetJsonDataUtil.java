/*
 * Reads a file from the app's assets as UTF-8 text and returns its contents as one string.
 */
package com.raltaro.kangmeishangjiash.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 读取 assets 下的文件
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks and none are added back, so the lines are joined end
                // to end.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // On a missing file or a read error, the stack trace is printed and whatever was read
            // so far is returned, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
