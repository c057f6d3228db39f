package api

import app.billing.DefaultValueSupplier

/**
 * The download service, made once by [RetrofitClient] (its downloads name absolute addresses).
 * The callers name it ApiClientHolder and ApiClient.
 */
object ApiClientHolder {
    @Suppress("UNCHECKED_CAST")
    val client: Lazy<ApiService> = lazy(DefaultValueSupplier(12)) as Lazy<ApiService>

    val apiService: ApiService
        get() = client.value
}
