/*
 * Holds the fixed backend address and the map and search page addresses built on it, plus the
 * channel name that goes out with config requests.
 */
package net.taldano.maprulerpro;

/**
 * 应用配置：后台地址、地图页面、搜索页面和渠道
 */
public class AppConfig {

    // The app's backend; on this machine stubs/server/Backend.java serves it.
    public static final String BASE_URL = "http://127.0.0.1:8765/";

    public static final String HOME_PAGE_URL = BASE_URL + "map.html";

    public static final String SEARCH_PAGE_URL = BASE_URL + "search.html";

    // 分发渠道
    public static final String CHANNEL_NAME = "official";
}
