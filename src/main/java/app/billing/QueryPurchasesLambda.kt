/*
 * Builds a purchase query for one product type and passes it, with the stored callback, to the
 * shared billing client's asynchronous purchase lookup.
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import strings.StringDecoder

internal class QueryPurchasesLambda(
    val client: DispatchingCallback
) {
    fun invokeSuspend(): Any? {
        val result = client
        val qBuilder = QueryPurchasesParams.newBuilder()
        qBuilder.setProductType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val qRequest = qBuilder.build()
        // Returns null without querying when no billing client is set; otherwise Unit is returned
        // once the asynchronous request has been started.
        val billingClient2 = BillingManager.billingClient ?: return null
        billingClient2.queryPurchasesAsync(qRequest, result)

        return Unit
    }
}
