/*
 * Checks that the app opens on the home tab titled 测量面积 with the map page loaded and its button
 * selected. Tapping the send tab shows 测量距离 on the same page URL, and tapping home switches back.
 */
package net.taldano.maprulerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void opensOnTheAreaTabAndSwitchesBetweenTheTwoTabs() {
        launch();
        assertEquals("测量面积", title());
        assertEquals(AppConfig.HOME_PAGE_URL, lastUrl());
        assertTrue(main.findViewById(R.id.navigation_home).isSelected());

        click(R.id.navigation_send);
        assertEquals("测量距离", title());
        assertEquals(AppConfig.HOME_PAGE_URL, lastUrl());
        assertTrue(main.findViewById(R.id.navigation_send).isSelected());

        click(R.id.navigation_home);
        assertEquals("测量面积", title());
    }
}
