/*
 * Hosts a web map page for measuring distance in a WebView and drives it from native code by
 * loading javascript: URLs. The buttons call page functions for zoom, map type, recentering,
 * search and reload, and each one is gated by allowFeatureUse. A native location client stores the
 * latest fix in mCurrentLat/mCurrentLon and pushes it into the page only after onPageFinished has
 * set webViewLoadFinished. The location client is built in initLocation on every resume and torn
 * down on every pause. A server config request fills BaseApplication.config, which the gate reads
 * to decide membership access.
 */
package net.taldano.maprulerpro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectUser;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taldano.maprulerpro.api.ApiService;
import net.taldano.maprulerpro.model.ConfigResp;
import net.taldano.maprulerpro.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 测量距离
 */
public class SendFragment extends Fragment implements AMapLocationListener {

    /**
     * Request code for the search screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUESTCODE = 1;

    WebView webview;

    private AGConnectUser userInfo;

    /**
     * Passed to ActivityCompat.requestPermissions with the host activity, so the permission result
     * is delivered to that activity rather than to this fragment.
     */
    private static final int REQUEST_PERMISSIONS = 1000;

    public static final String TAG = "XDY";

    /**
     * Zero means no fix yet; the rest of the class tests only mCurrentLon != 0 as the sign that a
     * position is known.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;

    /**
     * Cleared by the first successful fix that arrives after the page has loaded; later fixes only
     * move the marker.
     */
    boolean isFirstLoc = true;// 是否首次定位

    /**
     * Until true, fixes are only stored; onPageFinished then pushes whatever position was already
     * stored.
     */
    boolean webViewLoadFinished = false;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption = null;

    /**
     * City of the last successful fix; here it is only logged.
     */
    public String mCurCityName;

    // Removes the permission tip banner; also run when the fragment is destroyed.
    Runnable removeTips;

    String[] sPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Rebuilt on every checkPermission call to hold just the permissions that are still not
     * granted.
     */
    List<String> mPermissionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_send, container, false);
        webview = root.findViewById(R.id.webview);

        // userInfo stays null when nobody is signed in, and allowFeatureUse then shows the login
        // dialog.
        if (AGConnectAuth.getInstance() != null) {
            userInfo = AGConnectAuth.getInstance().getCurrentUser();
        }

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        // The geolocation database goes in an app-private directory.
        String dir = this.requireActivity().getApplicationContext()
                .getDir("earth_database", Context.MODE_PRIVATE).getPath();
        webview.getSettings().setGeolocationDatabasePath(dir);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            // Every origin that asks is granted geolocation without a prompt; retain is false, so
            // the grant is not remembered across prompts.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                //为JS授予定位权限
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        Button btnZoomIn = root.findViewById(R.id.btnZoomIn);
        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button runs this gate first, so a denied check leaves the map untouched.
                if(!allowFeatureUse()){
                    return;
                }
                webview.loadUrl("javascript:zoomIn()");
            }
        });

        Button btnZoomOut = root.findViewById(R.id.btnZoomOut);
        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allowFeatureUse()){
                    return;
                }
                webview.loadUrl("javascript:zoomOut()");
            }
        });

        Button btnLocation = root.findViewById(R.id.btnLocation);
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allowFeatureUse()){
                    return;
                }
                // Runtime permission checks exist only from API 23; below that, location starts
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // CanCheckedPermission is true at most once per calendar day, so the
                    // permission check and the tip banner run at most daily; on other calls
                    // location starts without checking.
                    if (CanCheckedPermission()) {
                        checkPermission();
                    } else {
                        initLocation();
                    }

                } else {
                    initLocation();
                }

                // With a known fix, for example lon 116.4 and lat 39.9, this loads
                // "javascript:setMapCenterAndZoom(116.4,39.9,17);updateUserMarker(116.4,39.9);".
                // Without a fix, the client is started only if none exists.
                if (mCurrentLon != 0) {
                    String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);" +
                            "updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                    webview.loadUrl(jsString);
                } else {
                    if (mlocationClient == null) {
                        initLocation();
                    }
                }
            }
        });

        Button btnMapType = root.findViewById(R.id.btnMapType);
        btnMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allowFeatureUse()){
                    return;
                }
                webview.loadUrl("javascript:setMapType()");
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer instead of loading in the WebView.
                if (url.startsWith("tel:")) { // 拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    // 加载拨号器取消当前WebView加载动画
                    view.reload();
                    return true;
                } else if (url.startsWith("beido://mapType=")) {
                    /*
                    TMAP_NORMAL_MAP, //普通街道视图
                    TMAP_SATELLITE_MAP, //卫星视图
                    TMAP_HYBRID_MAP, //卫星和路网的混合视图
                    TMAP_TERRAIN_MAP, //地形视图
                    TMAP_TERRAIN_HYBRID_MAP //地形和路网的混合视图
                     */
                    if (url.contains("TMAP_NORMAL_MAP")) {
                        // Each name is tested separately with contains, and none of the five names
                        // is a substring of another, so one mapType URL yields at most one toast.
                        showToast("普通街道视图");
                    }
                    if (url.contains("TMAP_SATELLITE_MAP")) {
                        showToast("卫星视图");
                    }
                    if (url.contains("TMAP_HYBRID_MAP")) {
                        showToast("卫星和路网的混合视图");
                    }
                    if (url.contains("TMAP_TERRAIN_MAP")) {
                        showToast("地形视图");
                    }
                    if (url.contains("TMAP_TERRAIN_HYBRID_MAP")) {
                        showToast("地形和路网的混合视图");
                    }
                    return true;
                } else {
                    // Other URLs are loaded in this same WebView; returning true tells the WebView
                    // this method has handled the navigation itself.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set before the scripts run, so fixes that arrive from now on are pushed straight
                // into the page.
                webViewLoadFinished = true;

                //调用地图的方法
                view.loadUrl("javascript:polylineToolOpen();");

                // Recenters on a fix obtained before the page finished loading. This also runs
                // after every reload, because a reload fires onPageFinished again.
                if (mCurrentLon != 0) {
                    String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);" +
                            "updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";

                    view.loadUrl(jsString);
                }
            }
        });

        // The map page is loaded once per view creation; reload and in-page navigation trigger
        // onPageFinished again.
        webview.loadUrl(AppConfig.HOME_PAGE_URL);

        //搜索
        root.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allowFeatureUse()){
                    return;
                }
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                // The search page receives the current coordinates as query parameters, which are
                // 0.0 before the first fix; it answers through onActivityResult.
                intent.putExtra("url", AppConfig.SEARCH_PAGE_URL + "?lng=" + mCurrentLon + "&lat=" + mCurrentLat);
                intent.putExtra("name", "搜索");
                startActivityForResult(intent, REQUESTCODE);
            }
        });

        root.findViewById(R.id.restart_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allowFeatureUse()){
                    return;
                }
                webview.reload();
            }
        });

        TextView tvTitle = root.findViewById(R.id.navigation_title);
        tvTitle.setText("测量距离");


        // Config is requested here and again on every onResume.
        requestConfig();

        return root;
    }

    //true需要权限，false不需要权限
    public boolean CanCheckedPermission() {
        // Stores today's date, formatted with the default locale and time zone, and returns true
        // only when the stored value differs. For example, the first call of a day finds "" or
        // yesterday's date and returns true; a second call the same day returns false.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String can_checked_permission = sharedPreferences.getString("can_checked_permission", "");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        Log.d(TAG, "CanCheckedPermission:" + currentDate);

        //保存当前时间
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The date is saved before returning, so any call uses up the day's check, even when no
        // permission is then requested.
        edit.putString("can_checked_permission", currentDate);
        edit.apply();


        return !can_checked_permission.equals(currentDate);

    }

    public void showLoginAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("登录提示");
        alert.setMessage("登录以后使用APP全部功能。");

        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goLoginActivity();
            }
        });

        alert.show();
    }

    public void goLoginActivity() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    public void goPayActivity() {
        Intent intent = new Intent(getContext(), PayActivity.class);
        startActivity(intent);
    }

    private void checkPermission() {
        // Cleared so the list reflects only the current grant state.
        mPermissionList.clear();

        //判断哪些权限未授予
        for (int i = 0; i < sPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), sPermissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(sPermissions[i]);
            }
        }
        /**
         * 判断是否为空
         */
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了

            //开启定位
            initLocation();
        } else {//请求权限方法
            // The tip banner is shown just before the system permission dialog so the two appear
            // together.
            showAlert();
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_PERMISSIONS);
        }
    }

    public void showAlert() {

        // Inflated with no parent because the view is added directly to the window manager, not to
        // this fragment's layout.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tips, null);   //先获取视图view
        // A one-element array lets the Runnable null the shared reference, which marks the banner
        // as removed so any later run skips removal.
        final WindowManager[] windowManager = {(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)};
        if (null != windowManager[0]) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Not focusable and not touchable, so the banner never takes input away from the
            // permission dialog or the screen beneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

            //指示窗口的像素格式 半透明
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP;

            //窗口y坐标
            params.y = 30;
            // The banner is 119 pixels tall and offset 30 pixels down from the top.
            params.height = 119;
            //定义窗口动画资源 进场效果 出场效果
            params.windowAnimations = R.style.popwindowAnimStyle;
            windowManager[0].addView(contentView, params);

            //定义一个handler,10S后执行任务
            Handler handler = new Handler();
            // The banner is removed after 10000 ms, whether or not the permission result has
            // arrived, or at onDestroy when the screen goes first.
            handler.postDelayed(removeTips = new Runnable() {
                // Runs either from the 10-second delayed post or from onDestroy; whichever comes
                // second finds the reference null and does nothing.
                public void run() {
                    if (null != windowManager[0]) {
                        //移除视图
                        windowManager[0].removeViewImmediate(contentView);
                        windowManager[0] = null;
                    }
                }
            }, 10000);
        }


    }

    public void requestConfig() {
        // uid is sent as an empty string when nobody is signed in.
        String mCurrentVersion = CommonUtils.getVersion();
        String chanel = CommonUtils.getChannelName();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }

        // Asynchronous call. Config is replaced only when both the body and its config are
        // non-null; a failure is just logged, so a null config makes allowFeatureUse keep asking
        // again.
        ApiService.getInstance().getConfig(uid, mCurrentVersion, chanel).enqueue(new Callback<ConfigResp>() {
            @Override
            public void onResponse(Call<ConfigResp> call, Response<ConfigResp> response) {
                ConfigResp resp = response.body();
                if (resp != null) {
                    if (resp.config != null) {
                        BaseApplication.config = resp.config;
                    }
                }
            }

            @Override
            public void onFailure(Call<ConfigResp> call, Throwable t) {

                t.printStackTrace();

                Log.d(TAG, "接口报错");
            }
        });


    }

    /**
     * Reuses an existing client; if construction throws, the method returns without starting
     * location. The option object is created once and kept, even across the client teardown in
     * onPause.
     */
    protected void initLocation() {
        /**
         * 初始化定位
         */
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Called on every invocation, including when the client is already running.
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Failed fixes are ignored, so the previous position stays in effect.
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        mCurrentLat = amapLocation.getLatitude();
        mCurrentLon = amapLocation.getLongitude();

        mCurCityName = amapLocation.getCity();

        Log.d(TAG, "mCurCityName=" + mCurCityName + "," + mCurrentLat + "," + mCurrentLon);

        // Before the page has loaded, the fix is only stored; onPageFinished applies it later.
        if (webViewLoadFinished) {
            if (isFirstLoc) {
                //第一次( App)启动需要定位
                isFirstLoc = false;

                String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);" +
                        "updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                Log.d(TAG, "jsString=" + jsString);

                webview.loadUrl(jsString);
            } else {
                //更新当前位置
                String jsString = "javascript:updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                // Later fixes move only the marker, so the view the user has panned or zoomed to
                // is kept.
                webview.loadUrl(jsString);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The search screen reports a picked place with RESULT_FIRST_USER and string extras, which
        // are inserted into the script as they are.
        if (resultCode == Activity.RESULT_FIRST_USER && requestCode == REQUESTCODE) {

            if (data == null) return;

            if (webview == null) return;

            String lng = data.getStringExtra("lng");
            String lat = data.getStringExtra("lat");

            if (lng != null && lat != null) {
                // For example, lng "121.5" and lat "31.2" give
                // "javascript:setMapCenterAndZoom(121.5,31.2,17);"; the user marker is not moved.
                String jsString = "setMapCenterAndZoom(" + lng + "," + lat + ",17);";

                webview.loadUrl("javascript:" + jsString);
            }
        }
    }

    public void showToast(String text) {
        // Skipped when the fragment is detached, since WebView callbacks can arrive after that.
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (removeTips != null) {
            // Removes a banner that is still showing when the screen goes away; if it was already
            // removed, the null check inside the Runnable makes this a no-op.
            removeTips.run();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            MobclickAgent.onResume(getActivity());
        }

        if (AGConnectAuth.getInstance() != null) {
            // Re-read on resume so that signing in through the login screen takes effect on
            // return.
            userInfo = AGConnectAuth.getInstance().getCurrentUser();
        }

        // Location must restart on every resume because onPause destroys the client.
        initLocation();

        requestConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            MobclickAgent.onPause(getActivity());
        }

        // The client is stopped, destroyed and nulled, so the next initLocation builds a new one;
        // mLocationOption is kept.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            if (null != mLocationOption) {
                mLocationOption.setNoLocReqCgiEnable(false);
            }
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Checks run in order: no user shows the login dialog; a member is allowed; a missing config
     * triggers a refetch and a wait message; a free count below 3 is allowed as a trial; otherwise
     * the pay screen opens. For example, a count of 2 is allowed and a count of 3 opens payment.
     * This method itself never changes the count.
     */
    private boolean allowFeatureUse() {
        if(userInfo == null){
            showLoginAlert();
            return false;
        }
        //有会员权限
        if (BaseApplication.isVip()) {
            return true;
        }

        if (BaseApplication.config == null) {
            //获取会员信息中
            requestConfig();
            showToast("正在获取会员状态，请稍候");
            return false;
        }

        if (CommonUtils.getFreeCount() < 3) {
            showToast("免费试用");
            return true;
        }

        goPayActivity();

        return false;

    }
}
