/*
 * Holds one shared Retrofit instance with 10-second connect, read and write timeouts and Gson
 * conversion, and hands out service proxies built from it.
 */
package api

import com.google.gson.GsonBuilder
import config.AppConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import strings.StringDecoder

object RetrofitClient {
    // Made at the first request, with the base address set by then.
    private val retrofit: Retrofit by lazy {
        // The fallback address applies only when AppConfig.baseUrl is null at first use.
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(
                AppConfig.baseUrl
                    ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().create())
            )
            .build()
    }

    /**
     * Each call returns a new proxy, but all proxies share one instance, so changing
     * AppConfig.baseUrl later has no effect.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
