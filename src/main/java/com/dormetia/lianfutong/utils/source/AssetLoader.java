/*
 * Reads a JSON array from an app asset file and converts it into a list of the given class.
 */
package com.dormetia.lianfutong.utils.source;

import android.content.Context;

import com.dormetia.lianfutong.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AssetLoader {

    /**
     * Lines are joined without separators, which is harmless for JSON. Any failure, such as a
     * missing asset or malformed JSON, is rethrown as an unchecked RuntimeException.
     */
    public static <T> List<T> loadFromAssets(Context context, String fileName, Class<T> convertClass) {
        try {
            StringBuilder builder = new StringBuilder();
            final InputStream is = context.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            List<T> array = JsonUtils.fromJsonList(builder.toString(), convertClass);
            bufferedReader.close();
            isr.close();
            is.close();
            return array;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
