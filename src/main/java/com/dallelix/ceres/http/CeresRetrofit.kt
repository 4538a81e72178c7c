/*
 * Builds the Retrofit services the app calls. Every request goes through one OkHttp client made
 * from the shared builder, with a CommonHeaderInterceptor that holds the RequestHeader passed to
 * the constructor. Each service property is created lazily on first access with its own Retrofit
 * instance, then reused for the life of this object.
 */
package com.dallelix.ceres.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import com.dallelix.ceres.http.header.RequestHeader
import com.dallelix.ceres.http.interceptor.CommonHeaderInterceptor
import com.dallelix.ceres.http.service.AccountService
import com.dallelix.ceres.http.service.CeresService
import com.dallelix.ceres.http.service.UtopiaService
import com.dallelix.ceres.http.utils.OKHttpManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CeresRetrofit(private val requestHeader: RequestHeader) {

    /**
     * Built once for each CeresRetrofit, so all three services share this client and its header
     * interceptor.
     */
    private var authClient: OkHttpClient = OKHttpManager
        .sharedBuilder()
        .addInterceptor(CommonHeaderInterceptor(requestHeader))
        .build()

    /**
     * Each service type gets its own instance, all bound to authClient and one base address: the
     * system property ceres.api.baseUrl, else the app's own host.
     */
    private fun <T> createService(serviceClass: Class<T>): T {
        return Retrofit.Builder()
            .client(authClient)
            .baseUrl(System.getProperty("ceres.api.baseUrl", "https://api.digital-art.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    private fun logging(): HttpLoggingInterceptor {
        val log = HttpLoggingInterceptor(object :
            HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.e("ceres", "httpLog = $message")
            }

        })
        // BODY logs headers and full request and response bodies.
        log.level = HttpLoggingInterceptor.Level.BODY
        return log
    }


    val service: CeresService by lazy {
        createService(CeresService::class.java)
    }

    val accountService: AccountService by lazy {
        createService(AccountService::class.java)
    }

    val utopiaService: UtopiaService by lazy {
        createService(UtopiaService::class.java)
    }
}
