package com.cyrilin.hi5.data.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrilin.hi5.data.app.App;
import com.cyrilin.hi5.utils.constants.ConstantValues;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the ApiInterface calls that return Call&lt;ResponseBody&gt;. The base URL is
 * ConstantValues.URL as it is when api() is called, so the "api/v2/..." paths resolve under it,
 * and every request carries the same headers as RetrofitClient's.
 * <p>
 * callApi hands a 2xx response to onSuccess and any other status to onError with the error body's
 * text; a failed connection gives onError(0, message). HTTP 400 means the session is over: the
 * user is logged out instead.
 * <p>
 * Written in Java so that implementers may declare the body as Response&lt;ResponseBody&gt; or
 * Response&lt;ResponseBody?&gt;.
 */
public class RetrofitHelper {

    private static OkHttpClient client;

    private final Context context;

    public RetrofitHelper(Context context) {
        this.context = context;
    }

    public ApiInterface api() {
        return new Retrofit.Builder()
                .baseUrl(ConstantValues.Companion.getURL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client())
                // as Retrofit does on Android: callers touch their views in the callbacks
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(ApiInterface.class);
    }

    public void callApi(Context context, Call<ResponseBody> call, ConnectionCallBack callBack) {
        final Context ctx = context != null ? context : this.context;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response);
                } else if (response.code() == 400) {
                    ConstantValues.Companion.getPrefs().logoutUser(ctx);
                } else {
                    String error = "";
                    try {
                        if (response.errorBody() != null) {
                            error = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        error = String.valueOf(e.getMessage());
                    }
                    callBack.onError(response.code(), error);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError(0, String.valueOf(t.getMessage()));
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request().newBuilder()
                                .header("Accept", "application/json")
                                .header("Connection", "close")
                                .header("X-server-appid", "server")
                                .header("Time-Zone", App.Companion.getGetDefaultTimeZone())
                                .header("User-Agent", ConstantValues.Companion.getDeviceId())
                                .header("Accept-Language", ConstantValues.Companion.getLanguageCode())
                                .header("App-Version", "32.7")
                                .header("Content-Type", "application/json")
                                .header("Authorization", "Bearer " + ConstantValues.Companion.getAPI_TOKEN())
                                .build();
                        return chain.proceed(request);
                    })
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public interface ConnectionCallBack {
        void onSuccess(Response<ResponseBody> body);

        void onError(int code, String error);
    }
}
