package com.belralin.chatgptassist

import android.app.Application
import app.startup.AppInitializer
import app.startup.PurchasesSetup
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MyApplication : Application() {
    /** Lives as long as the process: start-up work and billing callbacks run in it. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Values kept for the life of the process. */
    class ConfigHolder {
        /** When the rate-us dialog was last shown, in milliseconds. */
        var lastShownTime = 0L
    }

    companion object {
        val configHolder = ConfigHolder()
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MMKV.initialize(this)
        appScope.launch { AppInitializer(this@MyApplication, appScope) }
        appScope.launch { PurchasesSetup(this@MyApplication) }
    }
}
