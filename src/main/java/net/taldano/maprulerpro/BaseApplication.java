/*
 * Keeps process-wide static state shared by the screens: the application instance, set in onCreate
 * and used for preferences, and the member config last accepted from the backend.
 */
package net.taldano.maprulerpro;

import android.app.Application;

import net.taldano.maprulerpro.model.Config;

public class BaseApplication extends Application {

    // 后台返回的配置，未获取时为null
    public static Config config;

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * A config not yet fetched counts as not VIP.
     */
    public static boolean isVip() {
        return config != null && config.vip;
    }
}
