/*
 * Follows the app into its secondary screens: search, login and pay. Each screen is built by
 * Robolectric from the intent main tried to start. A result is handed back to main by hand, the
 * way the system would do it.
 */
package net.taldano.maprulerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.agconnect.auth.AGConnectAuth;

import net.taldano.maprulerpro.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

public class ScreensTest extends AppTest {

    /**
     * Search starts WebViewActivity on the search page with lng=0.0&lat=0.0 in this run, titled
     * 搜索. A link with only lng keeps it open; one with both returns RESULT_FIRST_USER, and main
     * then centers on the picked point at zoom 17.
     */
    @Test
    public void searchPickCentersTheTabsMap() {
        launchSignedInVip();
        click(R.id.search_button);
        // peek leaves the intent queued, unlike getNextStartedActivity.
        Intent request = shadowOf(main).peekNextStartedActivity();
        assertEquals(AppConfig.SEARCH_PAGE_URL + "?lng=0.0&lat=0.0", request.getStringExtra("url"));

        WebViewActivity search = Robolectric.buildActivity(WebViewActivity.class, request).setup().get();
        assertEquals("搜索", ((TextView) search.findViewById(R.id.navigation_title)).getText().toString());
        WebView page = search.findViewById(R.id.webview);
        assertEquals(request.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "beido://search?lng=116.5871");
        assertFalse(search.isFinishing());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "beido://search?lng=116.5871&lat=40.0799");
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(search).getResultCode());

        // Delivers the search screen's result code and data to main as if that screen had just
        // closed.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("javascript:setMapCenterAndZoom(116.5871,40.0799,17);", lastUrl());
    }

    /**
     * Signed out, the zoom tap leads through the login prompt to LoginActivity. Without a password
     * it shows a toast, stays open and signs nobody in. With a password it signs in as PHONE and
     * closes.
     */
    @Test
    public void loginRefusesAnEmptyPasswordThenSignsInAndTheGateGoesOn() {
        launch();
        click(R.id.btnZoomIn);
        confirmDialog();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText(PHONE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", toast());
        assertFalse(login.isFinishing());
        assertNull(AGConnectAuth.getInstance().getCurrentUser());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals(PHONE, AGConnectAuth.getInstance().getCurrentUser().getUid());

        // Resuming main, as on returning from login, lets the next tap pass the gate as a free
        // trial.
        controller.pause().resume();
        click(R.id.btnZoomIn);
        assertEquals("免费试用", toast());
        assertEquals("javascript:zoomIn()", lastUrl());
    }

    /**
     * With three free starts recorded, the zoom tap opens PayActivity showing not-VIP. An unpaid
     * answer shows a toast and keeps the screen, the status text and the config as they were. A
     * VIP answer closes the screen and makes the app VIP.
     */
    @Test
    public void payAnsweredUnpaidKeepsTheStatusAndOnlyAVipAnswerFinishes() throws Exception {
        signIn();
        launch();
        for (int i = 0; i < 3; i++) {
            CommonUtils.getFreeStartCount();
        }
        click(R.id.btnZoomIn);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView status = pay.findViewById(R.id.tv_vip_status);
        assertEquals("您还不是VIP会员", status.getText().toString());

        pay.findViewById(R.id.btn_continue).performClick();
        // The pay answer arrives asynchronously, so the test waits for its toast.
        assertTrue(await(() -> "支付未完成".equals(toast())));
        RecordedRequest request = null;
        // Drains every recorded request in order and keeps the last one, which is the pay request
        // just sent.
        for (int i = server.getRequestCount(); i > 0; i--) {
            request = server.takeRequest();
        }
        assertEquals("POST /pay?uid=" + PHONE + " HTTP/1.1", request.getRequestLine());
        assertFalse(pay.isFinishing());
        assertFalse(BaseApplication.isVip());
        assertEquals("您还不是VIP会员", status.getText().toString());

        payBody = VIP;
        pay.findViewById(R.id.btn_continue).performClick();
        assertTrue(await(pay::isFinishing));
        assertEquals("支付成功，您已是VIP会员", toast());
        assertTrue(BaseApplication.isVip());
    }
}
