/*
 * Exercises the two map tab fragments end to end against the scripted backend. It covers page-load
 * JavaScript, the sign-in, config and free-trial gate in front of map buttons, config refresh on
 * resume, link handling in the WebView client, restart, the location tip and permissions, location
 * fixes, the usage dialog countdown, and SetAdapter rows. Most checks read the WebView's last
 * loaded URL, since the tabs drive the map by loading javascript: URLs. Free uses are preset by
 * calling CommonUtils.getFreeStartCount directly, which bumps the stored counter.
 */
package net.taldano.maprulerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import net.taldano.maprulerpro.bean.SetBean;
import net.taldano.maprulerpro.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

public class MapTabsTest extends AppTest {

    /**
     * Each tab opens its own tool once the page finishes: polygon on home, polyline on send.
     */
    @Test
    public void pageLoadOpensTheTabsMeasuringTool() {
        launch();
        pageFinished();
        assertEquals("javascript:polygonToolOpen();", lastUrl());

        click(R.id.navigation_send);
        pageFinished();
        assertEquals("javascript:polylineToolOpen();", lastUrl());
    }

    /**
     * The config says VIP but nobody is signed in, so the zoom tap still stops at the login
     * prompt; sign-in is checked before membership. Confirming starts LoginActivity, and the map
     * gets no zoom call.
     */
    @Test
    public void signedOutUserIsAskedToLogInByButtonsAndUsageDialog() {
        configBody = VIP;
        launch();
        click(R.id.btnZoomIn);
        assertEquals("登录提示", confirmDialog());
        assertEquals(LoginActivity.class.getName(), nextStartedClass());
        assertEquals(AppConfig.HOME_PAGE_URL, lastUrl());

        // The usage dialog leads to the same login prompt once it is confirmed.
        main.homeFragment.showStartAlert();
        assertEquals("【使用方法】", confirmDialog());
        assertEquals("登录提示", confirmDialog());
    }

    /**
     * The 500 answer leaves config null, so the tap gets a please-wait toast, no zoom, and a fresh
     * config request.
     */
    @Test
    public void tapWhileConfigIsMissingAsksForItAgain() throws Exception {
        signIn();
        status = 500;
        launch();
        // Counted after launch, so only requests caused by the tap make the later check pass.
        int asked = server.getRequestCount();
        click(R.id.btnZoomIn);
        assertEquals("正在获取会员状态，请稍候", toast());
        assertEquals(AppConfig.HOME_PAGE_URL, lastUrl());
        assertTrue(await(() -> server.getRequestCount() > asked));
    }

    /**
     * With two free starts recorded, a zoom tap still runs as a free trial. With a third added,
     * the next tap starts PayActivity instead.
     */
    @Test
    public void freeTrialAllowsThreeUsesThenOpensPay() {
        signIn();
        launch();
        CommonUtils.getFreeStartCount();
        CommonUtils.getFreeStartCount();
        click(R.id.btnZoomOut);
        assertEquals("免费试用", toast());
        assertEquals("javascript:zoomOut()", lastUrl());

        CommonUtils.getFreeStartCount();
        click(R.id.btnZoomIn);
        assertEquals(PayActivity.class.getName(), nextStartedClass());
        // The zoomIn call never ran, so the last URL is still the earlier zoomOut.
        assertEquals("javascript:zoomOut()", lastUrl());
    }

    /**
     * A VIP passes the gate with no toast and no screen started, even with three free starts
     * recorded.
     */
    @Test
    public void vipPassesTheGateWhateverTheFreeCount() {
        launchSignedInVip();
        for (int i = 0; i < 3; i++) {
            CommonUtils.getFreeStartCount();
        }
        click(R.id.btnZoomIn);
        assertEquals("javascript:zoomIn()", lastUrl());
        assertNull(toast());
        assertNull(nextStartedClass());
    }

    /**
     * The config request carries the signed-in uid (equal to PHONE here), the build's version and
     * the channel. Later answers that lack a config, or that fail with 500, do not clear the VIP
     * config already held.
     */
    @Test
    public void configIsAskedWithUserVersionAndChannelAndKeptOnEmptyOrFailedAnswers() throws Exception {
        launchSignedInVip();
        // takeRequest hands back requests in arrival order, so this is the config request sent at
        // launch.
        RecordedRequest request = server.takeRequest();
        assertEquals("/config?uid=" + PHONE + "&version=2.3&channel=official", request.getPath());
        assertTrue(BaseApplication.isVip());

        configBody = "{}";
        resumeAndAwaitAnswer();
        assertTrue(BaseApplication.isVip());
        status = 500;
        resumeAndAwaitAnswer();
        assertTrue(BaseApplication.isVip());
    }

    private void resumeAndAwaitAnswer() throws InterruptedException {
        int asked = server.getRequestCount();
        // Resuming makes the tab ask for config again.
        controller.pause().resume();
        assertTrue(await(() -> server.getRequestCount() > asked));
        // The request reaching the server does not mean its answer has come back; the pause and
        // idle let the callback land before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Covers how the map's WebView client handles links. mapType links only show a toast with the
     * chosen view name, tel links start a dial intent, and other http links load in the same
     * WebView.
     */
    @Test
    public void mapTypeAndPageLinks() {
        launchSignedInVip();
        click(R.id.btnMapType);
        assertEquals("javascript:setMapType()", lastUrl());

        WebViewClient client = shadowOf(webview()).getWebViewClient();
        client.shouldOverrideUrlLoading(webview(), "beido://mapType=TMAP_SATELLITE_MAP");
        assertEquals("卫星视图", toast());
        client.shouldOverrideUrlLoading(webview(), "beido://mapType=TMAP_TERRAIN_HYBRID_MAP");
        assertEquals("地形和路网的混合视图", toast());
        // The mapType links loaded nothing, so the last URL is still the setMapType call.
        assertEquals("javascript:setMapType()", lastUrl());

        client.shouldOverrideUrlLoading(webview(), "tel:10086");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        client.shouldOverrideUrlLoading(webview(), AppConfig.BASE_URL + "help.html");
        assertEquals(AppConfig.BASE_URL + "help.html", lastUrl());
    }

    /**
     * On home, restart closes and clears the polygon tool by JavaScript and then reopens it; on
     * send, it reloads the page once instead.
     */
    @Test
    public void restartClearsTheAreaAndReloadsTheDistancePage() {
        launchSignedInVip();
        click(R.id.restart_button);
        assertEquals("javascript:polygonToolClose();clearOverLays();polygonToolOpen();", lastUrl());

        click(R.id.navigation_send);
        click(R.id.restart_button);
        assertEquals(1, shadowOf(webview()).getReloadInvocations());
    }

    /**
     * The first locate tap adds a tip banner window and asks for coarse and fine location. After
     * ten seconds the banner is gone, and a second tap does not show it again.
     */
    @Test
    public void firstLocateTapOfTheDayShowsTheTipAndAsksForPermissions() {
        launchSignedInVip();
        // The banner is a window of its own, so counting the window manager's views detects it.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) main.getSystemService(Context.WINDOW_SERVICE));
        int shown = windows.getViews().size();
        click(R.id.btnLocation);
        assertEquals(shown + 1, windows.getViews().size());
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(shown, windows.getViews().size());
        click(R.id.btnLocation);
        assertEquals(shown, windows.getViews().size());
    }

    /**
     * Leaving the screen before the ten seconds pass removes the banner with it. Idling past the
     * timeout afterwards lets the pending timer run with the screen gone.
     */
    @Test
    public void tipBannerGoesWithTheScreenLeftWithinTenSeconds() {
        launchSignedInVip();
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) main.getSystemService(Context.WINDOW_SERVICE));
        click(R.id.btnLocation);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList(), windows.getViews());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Refusing the location provider's privacy terms makes client creation fail. Each tab then
     * keeps a null client and goes on working after resume and after a tab switch.
     */
    @Test
    public void tabsKeepRunningWhenNoLocationClientCanBeMade() {
        launchSignedInVip();
        AMapLocationClient.updatePrivacyAgree(main, false);
        controller.pause().resume();
        assertNull(main.homeFragment.mlocationClient);
        click(R.id.navigation_send);
        assertNull(main.sendFragment.mlocationClient);
    }

    /**
     * Runs on both tabs after their page loads, feeding fixes straight to each tab's listener.
     */
    @Test
    public void failedFixesNeitherMoveTheMapNorUseUpTheFirstCentering() {
        launchSignedInVip();
        pageFinished();
        assertFailedFixesIgnored(main.homeFragment);
        click(R.id.navigation_send);
        pageFinished();
        assertFailedFixesIgnored(main.sendFragment);
    }

    /**
     * A fix with an error code changes nothing. The first good fix centers the map at zoom 17 and
     * places the user marker, with longitude before latitude, e.g. 116.3975,39.9087. A later
     * failed fix leaves that call as the last URL. So a failure neither moves the map nor counts
     * as the first centering.
     */
    private void assertFailedFixesIgnored(AMapLocationListener tab) {
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        String opened = lastUrl();
        tab.onLocationChanged(failed);
        assertEquals(opened, lastUrl());

        AMapLocation fix = new AMapLocation("");
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        tab.onLocationChanged(fix);
        String centered = "javascript:setMapCenterAndZoom(116.3975,39.9087,17);updateUserMarker(116.3975,39.9087);";
        assertEquals(centered, lastUrl());
        tab.onLocationChanged(failed);
        assertEquals(centered, lastUrl());
    }

    /**
     * Goes through a real location client fed by the shadow LocationManager, with permissions
     * granted and GPS enabled. The locate tap creates the client, the first fix centers the map at
     * zoom 17 with the marker, later fixes only move the marker, and pausing drops the client.
     */
    @Test
    public void locateMeCentersOnTheFirstFixAndMovesTheMarkerAfter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        launchSignedInVip();
        pageFinished();
        click(R.id.btnLocation);
        assertNotNull(main.homeFragment.mlocationClient);

        awaitFix(locationManager, "javascript:setMapCenterAndZoom(");
        assertTrue(lastUrl().contains(",17);updateUserMarker("));
        awaitFix(locationManager, "javascript:updateUserMarker(");

        controller.pause();
        assertNull(main.homeFragment.mlocationClient);
    }

    /**
     * Feeds fresh GPS fixes, up to 30, each followed by a second of looper time and a real-time
     * wait, until the last URL starts with the expected call. If it never does, the failure
     * message is that URL.
     */
    private void awaitFix(LocationManager locationManager, String js) {
        for (int i = 0; i < 30 && !lastUrl().startsWith(js); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(39.9087);
            fix.setLongitude(116.3975);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> lastUrl().startsWith(js));
        }
        assertTrue(lastUrl(), lastUrl().startsWith(js));
    }

    /**
     * Starting from nothing recorded, each confirmed usage dialog spends one free start. The
     * toasts count 3, 2, 1 remaining, and each confirm reopens the polygon tool. The fourth
     * confirm reports the trial used up, starts PayActivity and loads no JavaScript.
     */
    @Test
    public void usageDialogCountsDownTheFreeStartsThenOpensPay() {
        signIn();
        launch();
        for (int left = 3; left > 0; left--) {
            main.homeFragment.showStartAlert();
            confirmDialog();
            assertEquals("免费试用剩余" + left + "次", toast());
            assertEquals("javascript:polygonToolClose();polygonToolOpen();", lastUrl());
            // Resetting the last URL to the page means each round, and the final check, see only
            // what that confirm loaded.
            webview().loadUrl(AppConfig.HOME_PAGE_URL);
        }
        main.homeFragment.showStartAlert();
        confirmDialog();
        assertEquals("免费试用次数已经用完,请购买VIP继续使用。", toast());
        assertEquals(PayActivity.class.getName(), nextStartedClass());
        assertEquals(AppConfig.HOME_PAGE_URL, lastUrl());
    }

    /**
     * getView for position 1 must bind the second bean, so the row shows 分享 with the share icon;
     * getCreatedFromResId tells which drawable was set.
     */
    @Test
    public void setAdapterShowsEachBeansIconAndName() {
        SetBean about = new SetBean();
        about.iconId = android.R.drawable.ic_menu_info_details;
        about.menuName = "关于";
        SetBean share = new SetBean();
        share.iconId = android.R.drawable.ic_menu_share;
        share.menuName = "分享";
        List<SetBean> beans = Arrays.asList(about, share);
        SetAdapter adapter = new SetAdapter(RuntimeEnvironment.getApplication(), R.layout.set_item, beans);

        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("分享", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(android.R.drawable.ic_menu_share,
                shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertFalse(adapter.isEmpty());
    }
}
