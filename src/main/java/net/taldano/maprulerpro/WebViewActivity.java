package net.taldano.maprulerpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 搜索：页面选中地点后跳转 beido://search?lng=..&lat=..，把经纬度返回给地图
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ((TextView) findViewById(R.id.navigation_title)).setText(getIntent().getStringExtra("name"));
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load ordinary links itself.
                if (!url.startsWith("beido://")) {
                    return false;
                }
                String lng = HomeFragment.readValueFromUrlStrByParamName(url, "lng");
                String lat = HomeFragment.readValueFromUrlStrByParamName(url, "lat");
                if (lng != null && lat != null) {
                    Intent data = new Intent();
                    data.putExtra("lng", lng);
                    data.putExtra("lat", lat);
                    setResult(RESULT_FIRST_USER, data);
                    finish();
                }
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
