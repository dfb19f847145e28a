/*
 * Hosts a web map page in a WebView and drives it by loading javascript: URLs that call functions
 * defined by that page. Location fixes from AMapLocationClient are kept in mCurrentLat/mCurrentLon
 * and are pushed into the page only after onPageFinished has set webViewLoadFinished;
 * onPageFinished also sends any fix that arrived earlier. onResume refreshes the signed-in user,
 * starts location and fetches remote config, and onPause stops and destroys the location client.
 * Each map button first passes allowFeatureUse, which requires a signed-in user and then VIP
 * status, or loaded config plus a free-use count below 3. Search results come back through
 * onActivityResult and recenter the map.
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
 * Implements AMapLocationListener so initLocation can register this fragment itself as the
 * receiver of location fixes.
 */
public class HomeFragment extends Fragment implements AMapLocationListener{

    public static final String TAG         = "XDY";
    /**
     * Tags the search activity launch; onActivityResult acts only on results that carry this code.
     */
    private static final int REQUESTCODE   = 1;

    private static final int REQUEST_PERMISSIONS = 1000;

    // 定位相关
    private double                  mCurrentLat = 0.0;
    /**
     * 0.0 doubles as "no fix yet": the location button and onPageFinished test mCurrentLon != 0
     * before moving the map.
     */
    private double                  mCurrentLon = 0.0;
    /**
     * Chooses between centering plus marker (first fix delivered after page load) and marker-only
     * updates for later fixes.
     */
    boolean         isFirstLoc      = true;
    WebView         webview;
    /**
     * Until this is true, fixes are stored but not sent to the page, because the page's functions
     * may not exist yet.
     */
    boolean         webViewLoadFinished     = false;
    // 定位相关
    public AMapLocationClient mlocationClient = null;
    /**
     * Unlike the client, the option object survives onPause and is reused by later initLocation
     * calls.
     */
    AMapLocationClientOption mLocationOption = null;

    /**
     * City from the latest successful fix; stays null until one arrives.
     */
    public String mCurCityName;
    // 移除权限提示的任务，页面销毁时也要执行
    Runnable removeTips;

    /**
     * Set in onAttach only when the host activity implements FragmentListener; otherwise stays
     * null.
     */
    public FragmentListener mListener;

    /**
     * checkPermission requests only the entries here that are not yet granted.
     */
    String[] sPermissions = new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,};

    /**
     * Null while nobody is signed in; refreshed in onCreateView and onResume and read by
     * requestConfig, showStartAlert and allowFeatureUse.
     */
    private AGConnectUser userInfo;
    /**
     * Scratch list rebuilt on every checkPermission call.
     */
    List<String>    mPermissionList                     = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root     = inflater.inflate(R.layout.fragment_home, container, false);

        webview = root.findViewById(R.id.webview);

        // 获取已登录帐号，未登录返回null
        if (AGConnectAuth.getInstance() != null) {
            userInfo = AGConnectAuth.getInstance().getCurrentUser();
        }


        // Records that the location library's privacy notice was shown and agreed to before
        // initLocation constructs a client.
        AMapLocationClient.updatePrivacyShow(getContext(),true,true);
        AMapLocationClient.updatePrivacyAgree(getContext(),true);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        // Private app directory where the WebView stores geolocation permission decisions.
        String dir = requireActivity().getApplicationContext().getDir("home_database", Context.MODE_PRIVATE).getPath();
        webview.getSettings().setGeolocationDatabasePath(dir);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks; the false retain flag means the
                // grant is not stored for later visits.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
        // Loading is asynchronous; the polygon tool is opened later in onPageFinished.
        webview.loadUrl(AppConfig.HOME_PAGE_URL);

        root.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Perform action on click
                if(!allowFeatureUse()) {
                    return;
                }

                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                // Current coordinates travel as query parameters, e.g. lon 116.4 and lat 39.9 give
                // "?lng=116.4&lat=39.9"; before the first fix both are 0.0.
                intent.putExtra("url", AppConfig.SEARCH_PAGE_URL + "?lng=" + mCurrentLon + "&lat=" + mCurrentLat);
                intent.putExtra("name", "搜索");
                // The chosen place comes back through onActivityResult under REQUESTCODE.
                startActivityForResult(intent,REQUESTCODE);
            }
        });

        root.findViewById(R.id.restart_button).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Perform action on click
                if(!allowFeatureUse()) {
                    return;
                }

                // Closing the tool, clearing overlays and reopening it starts a new measurement on
                // an empty map.
                webview.loadUrl("javascript:polygonToolClose();clearOverLays();polygonToolOpen();");
            }
        });
        ((TextView)root.findViewById(R.id.navigation_title)).setText("测量面积");
        root.findViewById(R.id.btnZoomIn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View btn) {
                if(!allowFeatureUse()) {
                    return;
                }

                webview.loadUrl("javascript:zoomIn()");
            }
        });
        root.findViewById(R.id.btnZoomOut).setOnClickListener(new View.OnClickListener() {
            public void onClick(View btn) {
                if(!allowFeatureUse()) {
                    return;
                }

                webview.loadUrl("javascript:zoomOut()");
            }
        });
        root.findViewById(R.id.btnLocation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View btn) {
                if(!allowFeatureUse()) {
                    return;
                }


                // From Android M, CanCheckedPermission lets the permission check run at most once
                // per calendar day; on other days, and on older versions, location starts
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if(CanCheckedPermission()){
                        checkPermission();

                    }else {
                        initLocation();
                    }
                }else{
                    initLocation();
                }

                // A stored fix recenters right away; the fix requested above arrives later through
                // onLocationChanged.
                if(mCurrentLon != 0){
                    String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                    webview.loadUrl(jsString);
                }else if(mlocationClient == null){
                    initLocation();
                }
            }
        });
        root.findViewById(R.id.btnMapType).setOnClickListener(new View.OnClickListener() {
            public void onClick(View btn) {
                if(!allowFeatureUse()) {
                    return;
                }

                webview.loadUrl("javascript:setMapType()");
            }
        });

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer, and the page is reloaded, which also makes
                // onPageFinished reopen the polygon tool.
                if (url.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);

                    view.reload();

                    return true;
                }
                else if(url.startsWith("beido://mapType=")) {//beido://mapType=TMAP_NORMAL_MAP
                    if(url.contains("TMAP_NORMAL_MAP")){
                        showToast("普通街道视图");
                    }
                    if(url.contains("TMAP_SATELLITE_MAP")){
                        showToast("卫星视图");
                    }
                    if(url.contains("TMAP_HYBRID_MAP")){
                        showToast("卫星和路网的混合视图");
                    }
                    if(url.contains("TMAP_TERRAIN_MAP")){
                        showToast("地形视图");
                    }
                    if(url.contains("TMAP_TERRAIN_HYBRID_MAP")){
                        showToast("地形和路网的混合视图");
                    }
                } else {
                    // Every other URL is loaded in this same WebView instead of an external
                    // browser.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Set before the script calls so that onLocationChanged starts forwarding fixes
                // from now on.
                webViewLoadFinished = true;
                // Runs after every finished load, reloads included, so the drawing tool is always
                // open on a fresh page.
                view.loadUrl("javascript:polygonToolOpen();");
                
                // Delivers a fix that arrived while the page was still loading.
                if (mCurrentLon != 0) {
                    String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                    view.loadUrl(jsString);
                }
            }
        });

        return  root;
    }

    /**
     * Asynchronous: the result lands later in BaseApplication.config, which allowFeatureUse treats
     * as "still loading" while null. uid is empty when signed out. A failed call or an empty body
     * leaves the previous config untouched.
     */
    public void requestConfig(){
        String version      = CommonUtils.getVersion();
        String channelName  = CommonUtils.getChannelName();

        String uid="";
        if(userInfo!=null){
            uid=userInfo.getUid();
        }
        ApiService.getInstance().getConfig(uid,version,channelName).enqueue(new Callback<ConfigResp>() {
            @Override
            public void onResponse(Call<ConfigResp> call, Response<ConfigResp> response) {
                ConfigResp resp = response.body();
                if((resp!=null)&&(resp.config!=null)){
                    BaseApplication.config=resp.config;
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
     * Non-cancelable, so the user must press the start button. That button sends signed-out users
     * to login, VIPs straight to a new measurement, and others by free-start count, e.g. a count
     * of 1 shows "免费试用剩余2次" and starts; 3 or more opens the pay screen. The count is only read
     * here.
     */
    public void showStartAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("【使用方法】");
        builder.setCancelable(false);
        builder.setMessage("1.在地图任意位置点一下,作为要测量的起点。\n" +
                "2.继续在地图的其他地方点击，这时，地图上就会显示多边形和折线。\n" +
                "3.最后，长按地图上一个测量点的位置结束测量。\n" +
                "4.测量过程中地图上会显示要测量的距离或者面积。\n" +
                "5.想清除测量结果并重新测量，点击右上角的刷新按钮。");
        builder.setPositiveButton("开始测量", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(userInfo==null){
                    showLoginAlert();
                }
                else{
                    int freeStartCount = CommonUtils.getFreeStartCount();
                    if(BaseApplication.isVip()) {
                        //JS函数调用

                        webview.loadUrl("javascript:polygonToolClose();polygonToolOpen();");
                    }
                    else if(freeStartCount<3){

                        showToast("免费试用剩余" + (3-freeStartCount) + "次");
                        webview.loadUrl("javascript:polygonToolClose();polygonToolOpen();");
                    }else{

                        showToast("免费试用次数已经用完,请购买VIP继续使用。");
                        goPayActivity();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Only the positive button is set, and it leads to LoginActivity.
     */
    public void showLoginAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("登录提示");
        builder.setMessage("登录以后使用APP全部功能。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goLoginActivity();
            }
        });
        builder.show();
    }
    public void goLoginActivity(){
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }
    public void goPayActivity(){
        Intent intent = new Intent(getContext(), PayActivity.class);
        startActivity(intent);
    }
    // 检查当天是否已经提示授权
    public boolean CanCheckedPermission(){
        // Always stores today's date, then returns true only when the stored date differed. The
        // first call of each day, or any call on first run when the stored string is absent,
        // returns true; later calls that day return false.
        SharedPreferences   spfs    = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String              dateStr = spfs.getString("can_checked_permission", "");

        // 获取当前日期
        SimpleDateFormat    sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // The pattern has day precision, so the comparison changes only when the local calendar
        // day changes.
        String      curDateStr = sdf.format(new Date(System.currentTimeMillis()));
        Log.d(TAG, "CanCheckedPermission:" + curDateStr);

        // 保存当前日期
        SharedPreferences.Editor spfsEditor      = spfs.edit();
        spfsEditor.putString("can_checked_permission", curDateStr);
        spfsEditor.apply();

        return !dateStr.equals(curDateStr);
    }

    /**
     * Reuses an existing client and options. If the constructor throws, it returns silently and
     * mlocationClient stays null. The listener and options are reapplied on every call before
     * startLocation.
     */
    public void initLocation(){
        if(null == mlocationClient){
            try {
                mlocationClient = new AMapLocationClient(getContext());

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if(null ==  mLocationOption){
            mLocationOption = new AMapLocationClientOption();
        }
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are ignored, so the last good coordinates and city remain.
        if(aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS){
            return;
        }
        mCurrentLat = aMapLocation.getLatitude();
        mCurrentLon = aMapLocation.getLongitude();

        mCurCityName = aMapLocation.getCity();
        Log.d(TAG, "mCurCityName=" + mCurCityName + "," + mCurrentLat + "," + mCurrentLon );

        // Fixes that arrive before the page has loaded are only stored; onPageFinished sends them
        // later.
        if(webViewLoadFinished) {
            // 如果定位完成并加载完，则直接执行跳转
            if (isFirstLoc) {
                isFirstLoc = false;
                String jsString = "javascript:setMapCenterAndZoom(" + mCurrentLon + "," + mCurrentLat + ",17);updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                Log.d(TAG, "jsString=" + jsString );
               webview.loadUrl(jsString);
            } else {
                String jsString = "javascript:updateUserMarker(" + mCurrentLon + "," + mCurrentLat + ");";
                Log.d(TAG, "jsString=" + jsString );
                webview.loadUrl(jsString);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_FIRST_USER from the search launch counts; any other result, or missing
        // lng/lat extras, leaves the map as it is.
        if (resultCode == Activity.RESULT_FIRST_USER && requestCode == REQUESTCODE) {
            if((null!=data) && (null!=webview)) {

                String longitude = data.getStringExtra("lng");
                String latitude = data.getStringExtra("lat");
                if (null != longitude && null != latitude) {
                    try {
                        // Parsing to double and back before building the script means a
                        // non-numeric extra fails here and reaches the NumberFormatException
                        // handler.
                        double lng = Double.parseDouble(longitude);
                        double lat = Double.parseDouble(latitude);
                        String jsString =  "setMapCenterAndZoom(" + lng + "," + lat +",17);";
                        webview.loadUrl("javascript:"+jsString);
                    } catch (NumberFormatException e) {
                        Log.d(TAG, "invalid lng/lat: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Cleared so permissions from an earlier call are not requested twice.
        mPermissionList.clear();

        for (int i = 0; i < sPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), sPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(sPermissions[i]);
            }
        }
        // All permissions granted: start location at once.
        if (mPermissionList.isEmpty()) {
            // 定位权限
            initLocation();

        } else {
            // 请求权限
            showAlert();

            // showAlert runs first, so the tip banner appears together with the system permission
            // dialog.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);// 将List转为数组
            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_PERMISSIONS);
        }
    }

    /**
     * Adds a translucent overlay window at the top through WindowManager. The flags let touches
     * pass through to the windows behind it. After 10000 ms removeTips removes it, and onDestroy
     * runs the same runnable early. The one-element array lets the runnable set the manager to
     * null, so the view is removed at most once even when both runs happen.
     */
    public void showAlert(){
        // 自定义布局
        View  contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tips,null);
        // 设置窗口信息
        final WindowManager[] windowManager =  {(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)};

        WindowManager.LayoutParams params = null;
        // 消息窗口
        if (windowManager[0] != null) {
            params  = new WindowManager.LayoutParams();
            params.flags    = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;        //  不获取点击焦点，点击框外部能响应背后窗口的点击
            params.format   = PixelFormat.TRANSLUCENT;
            params.gravity  = Gravity.TOP;
            params.y = 30;
            params.height = 119;
            params.windowAnimations = R.style.popwindowAnimStyle;
            windowManager[0].addView(contentView, params);

            // The Handler is bound to the calling thread's looper. removeTips keeps only the most
            // recent runnable when showAlert runs more than once.
            new Handler().postDelayed(removeTips = new Runnable() {
                public void run() {
                    if (windowManager[0] != null) {
                        windowManager[0].removeViewImmediate(contentView);
                        windowManager[0] = null;
                    }
                }
            }, 10000);
        }
    }

    @Override
    public void onAttach(Activity inActivity) {
        // Activity-based onAttach: only a host implementing FragmentListener is kept as mListener.
        super.onAttach(inActivity);

        //获得宿主Activity,以进行Activity间的通信
        if (inActivity instanceof FragmentListener) {
            mListener = (FragmentListener) inActivity;
        }
    }


    public interface FragmentListener {
        public void toCityListPageToChangeCity();
    }


    /**
     * Returns quietly when the fragment is detached, since Toast needs the activity as context.
     */
    public void showToast(String lable){
        if(this.getActivity() == null){
            return;
        }
        Toast.makeText(getActivity(),lable, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a banner still showing, so the overlay does not outlive the fragment; the
        // delayed copy then finds a null manager and does nothing.
        if(removeTips != null){
            removeTips.run();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        // Re-reads the signed-in user on every resume, so a login finished in LoginActivity takes
        // effect here. Location restarts because onPause destroyed the client, and config is
        // fetched again each time.
        super.onResume();
        if(getActivity() != null) {
            MobclickAgent.onResume(getActivity());
        }
        // 获取已登录帐号，未登录返回null
        if (AGConnectAuth.getInstance() != null) {
            userInfo = AGConnectAuth.getInstance().getCurrentUser();
        }

        initLocation();
        requestConfig();
    }


    @Override
    public void onPause() {
        // Stops and destroys the client; setting it to null makes the next initLocation build a
        // new one instead of reusing a destroyed client.
        super.onPause();
        if(getActivity() != null) {
            MobclickAgent.onPause(getActivity());
        }
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the raw text after "name=" in the first parameter that starts with it, without URL
     * decoding. Text after the first "?" is parsed, or the whole string when there is none. For
     * "a?x=1&y=2" and "y" it returns "2"; "xy=3" does not match "x" because the match must start
     * at position 0. Returns null for null or empty input or when nothing matches.
     */
    public static String readValueFromUrlStrByParamName(String url, String paramName) {
        // 分离URL参数名及参数值
        if(null!=url && url.length()>0){
            int idx = url.indexOf("?");
            if(idx >=0){
                url=url.substring(idx+1);
            }
            String[] params = url.split("&");

            String tag = paramName + "=";

            for (int i =0;i < params.length ; i++) {
                if (params[i].indexOf(tag) == 0)
                {
                    return params[i].substring(tag.length());
                }
            }
        }
        return null;
    }

    /**
     * Checks run in order: signed in, VIP, config loaded, then a free count below 3. A null config
     * triggers a fetch and refuses this tap, so the user must press again once it arrives. The
     * free count comes from getFreeCount and is only read here. Refusing with a count of 3 or more
     * opens the pay screen.
     */
    private boolean allowFeatureUse() {
        // 是否已登录
        if(userInfo==null){
            showLoginAlert();
            return false;
        }

        // 是不是已经是VIP
        if(BaseApplication.isVip()) {
            return true;
        }

        // 是否已读配置或查会员
        if(BaseApplication.config==null) {

            requestConfig();

            showToast("正在获取会员状态，请稍候");
            return  false;
        }

        if(CommonUtils.getFreeCount()<3) {
            showToast("免费试用");
            return  true;
        }
        goPayActivity();
        return false;
    }
}
