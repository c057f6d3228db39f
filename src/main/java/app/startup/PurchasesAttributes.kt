/*
 * Configures the shared Purchases instance to collect device identifiers and record this
 * application's AppsFlyer ID. It then sends three subscriber attributes, each stored under a
 * decoded key with a string value read from MyMMKV.
 */
package app.startup

import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Purchases
import com.belralin.chatgptassist.MyApplication
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder

internal fun PurchasesAttributes(application: MyApplication){
    Purchases.sharedInstance.run {
        collectDeviceIdentifiers()
        setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(application))
        // custom subscriber attributes
        setAttributes(
            mapOf(
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        to MyMMKV.nowGPTModel.toString()
            )
        )
        // Each call sends a single-entry map, so the attributes are issued as separate updates.
        setAttributes(
            mapOf(StringDecoder.decode(byteArrayOf(),byteArrayOf()) to MyMMKV.nowToken().toString())
        )

        setAttributes(
            mapOf(StringDecoder.decode(byteArrayOf(),byteArrayOf()) to MyMMKV.oneDayCreateImageNumberForTimes.toString())
        )
    }
}
