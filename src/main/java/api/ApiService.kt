/*
 * Declares Retrofit calls that take the full address per call: two give raw bodies, one suspends
 * for parsed version data.
 */
package api

import com.belralin.chatgptassist.retrofit.dataClass.UpDataVersion
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun fetchStream(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchBody(@Url url: String): Call<ResponseBody>

    @GET
    suspend fun checkVersion(@Url url: String): UpDataVersion
}
