/*
 * Declares the backend's endpoints for Retrofit and hands out one shared client. Both endpoints
 * answer with a ConfigResp body converted by Gson. getConfig sends uid, version and channel as
 * query parameters, and pay sends the uid in the query of a POST.
 */
package net.taldano.maprulerpro.api;

import android.os.Handler;
import android.os.Looper;

import net.taldano.maprulerpro.AppConfig;
import net.taldano.maprulerpro.model.ConfigResp;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后台接口
 */
public interface ApiService {

    @GET("config")
    Call<ConfigResp> getConfig(@Query("uid") String uid, @Query("version") String version, @Query("channel") String channel);

    // 支付，返回支付后的会员配置
    @POST("pay")
    Call<ConfigResp> pay(@Query("uid") String uid);

    /**
     * Every caller gets the same instance, built on first use.
     */
    static ApiService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder is initialised only when getInstance first reads INSTANCE, and the JVM runs that
     * initialisation once even if several threads call at the same time.
     */
    class Holder {
        // Callbacks run on the main thread, as they do on a device.
        static final ApiService INSTANCE = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
