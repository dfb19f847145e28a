/*
 * Starts MainActivity under Robolectric with no mock server, so config and the map page must come
 * from whatever already answers at AppConfig.BASE_URL. It fails when no config arrives within
 * AppTest.await's limit; otherwise it prints the screen's state as console lines.
 */
package net.taldano.maprulerpro;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The README's start command: launches MainActivity in Robolectric against the backend that runs on
 * AppConfig's address (stubs/server/Backend.java) and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reuses AppTest's static await, so the same limit of about five seconds applies.
        assertTrue("no config from " + AppConfig.BASE_URL, AppTest.await(() -> BaseApplication.config != null));

        // The last URL the home tab's WebView was given; the page is then fetched separately over
        // HTTP to read its title.
        String url = org.robolectric.Shadows.shadowOf(main.homeFragment.webview).getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        System.out.println("== " + main.getString(R.string.app_name));
        System.out.println("标题: " + ((TextView) main.findViewById(R.id.navigation_title)).getText());
        // (?s) lets the dots cross line breaks, so the whole page is replaced by its title text; a
        // page without a title element is printed unchanged.
        System.out.println("地图页面: " + url + " (" + page.replaceAll("(?s).*<title>(.*)</title>.*", "$1") + ")");
        System.out.println("标签: " + ((TextView) main.findViewById(R.id.navigation_home)).getText()
                + " | " + ((TextView) main.findViewById(R.id.navigation_send)).getText());
        System.out.println("会员: " + (BaseApplication.isVip() ? "VIP" : "非VIP"));
    }
}
