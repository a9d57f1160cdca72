/*
 * Reads an asset text file into one string with the platform default charset. readLine strips line
 * terminators and nothing is added between lines, so "a\nb" becomes "ab". An I/O error such as a
 * missing file is printed, and whatever was read so far is returned, possibly an empty string.
 */
package com.meldatra.tmyl.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetReader {
    public static String readAssetFile(Context context, String name) {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            // try-with-resources closes the reader even when reading throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(name)))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
