package app.billing

import app.imagecache.ProductListener
import billingquery.QueryRequest
import strings.StringDecoder

internal class QueryPurchasesLambda(
    val client: ProductListener
) {
    fun invokeSuspend(): Any? {
        val result = DispatchingCallback(client)
        val qBuilder = QueryRequest(2)
        qBuilder.productType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val qRequest = qBuilder.build()
        val billingClient2 = BillingManager.billingClient ?: return null
        billingClient2.case__2(qRequest, result)

        return Unit
    }
}
