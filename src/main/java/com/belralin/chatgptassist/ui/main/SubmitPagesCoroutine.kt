/*
 * Moves PageLoadCoroutine onto the IO dispatcher and returns after every page has been written.
 */
package com.belralin.chatgptassist.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitPagesCoroutine(pageList: List<Int>, viewModel: MainAcViewModel) {
    // 在io线程中加载页面
    withContext(Dispatchers.IO) {
        PageLoadCoroutine(pageList, viewModel)
    }
}
