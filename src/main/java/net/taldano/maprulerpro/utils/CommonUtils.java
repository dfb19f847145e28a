/*
 * Static helpers for the values reported to the backend (the build's version name and the fixed
 * channel) and for a count of free uses kept in the private preferences file named data.
 */
package net.taldano.maprulerpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.taldano.maprulerpro.AppConfig;
import net.taldano.maprulerpro.BaseApplication;
import net.taldano.maprulerpro.BuildConfig;

public class CommonUtils {

    private static final String FREE_COUNT = "free_count";

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getChannelName() {
        return AppConfig.CHANNEL_NAME;
    }

    // 已记录的免费使用次数
    public static int getFreeCount() {
        // Zero until the first start is recorded.
        return getData().getInt(FREE_COUNT, 0);
    }

    // 记录一次免费开始，返回记录之前的次数
    public static int getFreeStartCount() {
        // Reads and then writes, which is not atomic. apply updates the in-memory preferences at
        // once, so a following getFreeCount already sees the new value. From a stored 2 it writes
        // 3 and returns 2.
        int count = getFreeCount();
        getData().edit().putInt(FREE_COUNT, count + 1).apply();
        return count;
    }

    private static SharedPreferences getData() {
        // Needs BaseApplication.onCreate to have run, since instance is null before it.
        return BaseApplication.instance.getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
