/*
 * Reads an asset text file line by line into one string. On an open or read error the trace is
 * printed and the text read so far is returned, which is empty if the file could not be opened.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * assets 目录下文本文件读取类
 */
public final class AssetReader {

    public static String readAsset(String file, Context context) {
        StringBuilder s  = new StringBuilder();
        try {
            AssetManager manAssetManager  = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(manAssetManager.open(file)));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine drops line breaks and none are added back, so lines "a" and "b" come
                // out as "ab".
                s.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s.toString();
    }
}
