/*
 * For a first-join or upgrade user only, fetches customer info and then initialises the
 * upgrade-user tag in MyMMKV.
 */
package app.startup

import app.billing2.CustomerInfoFetcher
import com.belralin.chatgptassist.util.MyMMKV

internal suspend fun UpgradeUserTagInit() {
    if (MyMMKV.firstJoin || MyMMKV.isUpgradeUser()) {
        CustomerInfoFetcher().fetchCustomerInfo()
        MyMMKV.initUpgradeUserTag()
    }
}
