/*
 * Builds a single ApiInterface lazily and caches it. It is backed by OkHttp with fixed request
 * headers, 60-second connect and read timeouts, and a 50 MiB disk cache. getApi creates Retrofit
 * on first use, and again after updateBaseUrl has cleared it. The header interceptor reads its
 * values from ConstantValues and App on every request, so changes to the token or language apply
 * without rebuilding the client.
 */
package com.cyrilin.hi5.data.api

import com.cyrilin.hi5.data.app.App
import com.cyrilin.hi5.utils.constants.ConstantValues
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var _api: ApiInterface? = null
    private var retrofit: Retrofit? = null
    private var apiInterface: ApiInterface? = null
    private var currentBaseUrl: String = ConstantValues.BASE_URL
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes under the app's cache directory. It is created on first
     * use, so App.instance must already exist by then.
     */
    private val responseCache: Cache by lazy { Cache(App.instance.cacheDir, 50 * 1024 * 1024) }

    val api: ApiInterface @JvmName("api") get() = getApi()

    fun getApi(): ApiInterface {
        // A null _api means either first use or a base URL change. Either way, a new Retrofit is
        // built with currentBaseUrl.
        if (_api == null) {
            retrofit = createRetrofit()
            _api = retrofit!!.create(ApiInterface::class.java)
        }
        return _api!!
    }

    fun updateBaseUrl(newBaseUrl: String) {
        // Passing the URL that is already set changes nothing. A different URL drops both cached
        // objects, and the next getApi rebuilds them.
        if (newBaseUrl != currentBaseUrl) {
            currentBaseUrl = newBaseUrl
            retrofit = null
            _api = null
        }
    }

    private fun createRetrofit(): Retrofit {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE means the network interceptor logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // header() replaces any header of the same name already set on the request. So
                    // these values override per-call values such as Content-Type.
                    val request = chain.request().newBuilder()
                        .header("Accept", "application/json")
                        .header("Connection", "close")
                        .header("X-server-appid", "server")
                        .header("Time-Zone", App.getDefaultTimeZone)
                        .header("User-Agent", ConstantValues.deviceId)
                        .header("Accept-Language", ConstantValues.languageCode)
                        .header("App-Version", "32.7")
                        .header("Content-Type", "application/json")
                        .header("Authorization", "Bearer ${ConstantValues.API_TOKEN}")
                        .build()
                    return chain.proceed(request)
                }
            })
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(interceptor)
            .cache(responseCache)

        val client = httpClient.build()
        return Retrofit.Builder()
            .baseUrl(currentBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
