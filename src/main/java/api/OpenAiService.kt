/*
 * Declares the Retrofit endpoints for chat completions and image generation. All three POST
 * methods take the same inputs: an Authorization header value, the ver, os and model query
 * parameters, and a prebuilt RequestBody. They return a raw ResponseBody call, so callers parse
 * the bytes themselves.
 */
package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface OpenAiService {
    @Headers(
        "Accept: application/json",
        "Accept-Charset: UTF-8",
        "Content-Type: application/json")
    @POST("v1/chat/completions")
    fun createChatCompletion(@Header("Authorization") authToken: String,
                             @Query("ver")ver: String,
                             @Query("os") os: String,
                             @Query("model") model: String,
                             @Body body: RequestBody
                             ): Call<ResponseBody>
    @Headers(
        "Accept: application/json",
        "Accept-Charset: UTF-8",
        "Content-Type: application/json")
    @POST("v1/images/generations")
    fun generateImage(@Header("Authorization") authToken: String,
                          @Query("ver")ver: String,
                          @Query("os") os: String,
                          @Query("model") model: String,
                          @Body body: RequestBody
    ): Call<ResponseBody>

    @Headers(
        "Accept: text/event-stream; application/json",
        "Accept-Charset: UTF-8",
        "Cache-Control: no-cache",
        "Connection: keep-alive"
    )
    @Streaming
    @POST("v1/chat/completions")
    fun streamChatCompletion(@Header("Authorization") authToken: String,
                             @Query("ver")ver: String,
                             @Query("os") os: String,
                             @Query("model") model: String,
                             @Body body: RequestBody
    ): Call<ResponseBody>
}
