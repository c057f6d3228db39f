/*
 * Goes through the page ids in list order. For each one it writes a greeting query and then that
 * page's preset setting entries through the view model's repository.
 */
package com.belralin.chatgptassist.ui.main

import app.robot.RobotPresets
import app.chat.messages.QueryParams

// 各页初始化页面默认的会话
suspend fun PageLoadCoroutine(pageList: List<Int>, viewModel: MainAcViewModel) {
    for (i in pageList) {
        val randomId = i
        val name = RobotPresets.getGreeting(randomId)
        val synthSetting = RobotPresets.createRobots(i, randomId, "")
        // The page id is also used as randomId. If pageRepository is null, this write and the
        // setting writes below are silently skipped.
        viewModel.pageRepository?.runOnIo(
            QueryParams(name,
                System.currentTimeMillis(), viewModel.pageCount,0, i, randomId,
                0,200
            ))
        // 插入对应的设定条目
        for (i in synthSetting) {
            viewModel.pageRepository?.runOnIo(
                i
            )
        }
    }
}
