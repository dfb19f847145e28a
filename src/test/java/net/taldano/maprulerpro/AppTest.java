/*
 * Base for the app's Robolectric tests. A MockWebServer bound to AppConfig's host and port plays
 * the backend, so the app's real ApiService talks to it unchanged. Its dispatcher answers /pay
 * paths with payBody and all other paths with configBody, always with status, and tests change
 * those fields to script the answers. Each test starts from a signed-out user and no config, calls
 * launch, drives views through click and confirmDialog, and checks toasts, started screens and the
 * WebView's last loaded URL.
 */
package net.taldano.maprulerpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Runs the app from MainActivity against the test's own backend on AppConfig's address. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String PHONE = "13800000000";
    static final String NOT_VIP = "{\"config\":{\"vip\":false}}";
    static final String VIP = "{\"config\":{\"vip\":true}}";

    final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads these fields on the server's thread while the test
     * thread changes them mid-test.
     */
    volatile String configBody = NOT_VIP;
    volatile String payBody = NOT_VIP;
    /**
     * One status applies to both endpoints.
     */
    volatile int status = 200;

    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startBackend() throws IOException {
        // Sign-in and config are static, so they are reset here to keep one test's login or VIP
        // answer from leaking into the next.
        AGConnectAuth.getInstance().signOut();
        BaseApplication.config = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request for /pay?uid=... gets payBody; /config?uid=... and anything else get
                // configBody.
                String body = request.getPath().startsWith("/pay") ? payBody : configBody;
                return new MockResponse().setResponseCode(status).setBody(body);
            }
        });
        HttpUrl url = HttpUrl.get(AppConfig.BASE_URL);
        // Fails if that port is already taken, for instance by another server on AppConfig's
        // address.
        server.start(InetAddress.getByName(url.host()), url.port());
    }

    @After
    public void stopBackend() throws IOException {
        server.shutdown();
    }

    /** Starts the app; with a config answer, waits until the tab has loaded it. */
    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Only a 200 answer can set the config; with any other status the wait would just run out.
        if (status == 200) {
            await(() -> BaseApplication.config != null);
        }
    }

    void launchSignedInVip() {
        signIn();
        configBody = VIP;
        launch();
    }

    void signIn() {
        AGConnectAuth.getInstance().signIn(PHONE, "123456");
    }

    /** Runs the main looper until the condition holds, while the backend answers. */
    static boolean await(BooleanSupplier condition) {
        // At most 250 rounds of idling plus a 20 ms sleep, so about five seconds of real time
        // before giving up.
        for (int i = 0; i < 250; i++) {
            // Idling runs callbacks already posted to the main looper, including Retrofit's, which
            // arrive there through ApiService's callback executor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Gives up with false instead of failing, so each caller chooses whether to assert.
        return false;
    }

    WebView webview() {
        return main.findViewById(R.id.webview);
    }

    String lastUrl() {
        return shadowOf(webview()).getLastLoadedUrl();
    }

    void pageFinished() {
        // Signals a finished page load by calling the client's onPageFinished directly with the
        // home page URL; the tab then runs its page-load JavaScript.
        shadowOf(webview()).getWebViewClient().onPageFinished(webview(), AppConfig.HOME_PAGE_URL);
    }

    String title() {
        return ((TextView) main.findViewById(R.id.navigation_title)).getText().toString();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // Idling after the click lets fragment commits and other posted work run before the test
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the positive button of the dialog last shown and returns its title. */
    static String confirmDialog() {
        // Throws NullPointerException if no dialog has been shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(dialog).getTitle().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    String nextStartedClass() {
        // Each call consumes the next started intent; returns null when none is left.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
