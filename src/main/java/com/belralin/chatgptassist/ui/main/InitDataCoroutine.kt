/*
 * Creates one CompatHelper, registers a LazyFactory producer that returns its aiTransFlow, then
 * builds an ImageCacheCleaner from the same helper on the IO dispatcher.
 */
package com.belralin.chatgptassist.ui.main

import factory.LazyFactory
import app.imagecache.CompatHelper
import app.imagecache.ImageCacheCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 初始化mainac内的一些数据
suspend fun InitDataCoroutine() {
    val lazy = CompatHelper(0)
    LazyFactory.register {
        lazy.aiTransFlow
    }
    withContext(Dispatchers.IO) {
        ImageCacheCleaner(lazy)
    }
}
