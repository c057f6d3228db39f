/*
 * Works on the IO dispatcher and branches on the integer stored for id2. A result of 0 requests a
 * picture and fills messages with a greeting and the default robots. Any other value replays
 * recent messages into ChatLogger while logging is switched off.
 */
package app.chat.flow

import app.chat.messages.QueryParams
import chatlog.ChatLogger
import config.AppConfig
import app.robot.RobotPresets
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pictureTaskRunner(id1: Int, id2: Int, viewModel: ChatPictureViewModel, id3: Int) {
    withContext(Dispatchers.IO) {
        ChatLogger.logWithCount(RobotPresets.getPrompt(id1), id2)
        // A null result only leaves withContext, but nothing follows it, so the whole function
        // ends.
        val deferred = viewModel.api!!.queryIntById(id2) ?: return@withContext
        if (deferred == 0) {
            viewModel.requestPicture(2, id2, id1, id3)
            ChatLogger.logText(RobotPresets.getGreeting(id1))
            viewModel.messages.add(viewModel.api?.runOnIo(
                QueryParams(
                    RobotPresets.getGreeting(id1),
                    System.currentTimeMillis(),
                    viewModel.modeTwo, 0, id2, id3, id1
                )
            ))
            RobotPresets.createDefaultRobots(id2, id1).forEach {
                viewModel.messages.add(viewModel.api!!.runOnIo(it))
            }
            // Only this branch turns logging back on; the else branch leaves it off.
            ChatLogger.enabled = true
        }else {
            withContext(Dispatchers.IO) {
                ChatLogger.enabled = false
                // The page size is 14 for VIP users and 12 otherwise, unless AppConfig supplies a
                // value. A null isVip counts as not VIP.
                val limit = if (MyMMKV.isVip == true
                ) AppConfig.vipPageSize ?: 14
                else AppConfig.pageSize
                        ?: 12
                viewModel.api?.recentMessages(id2, limit)?.forEach { qp->
                        if (qp.limit == viewModel.modeOne){
                            // A modeOne entry is logged as skipped unless its offset is 6, and
                            // entries in neither mode are ignored.
                            if (qp.offset != 6) {
                                ChatLogger.logSkipped(qp.key)
                            }
                        }else if (qp.limit == viewModel.modeTwo){
                            ChatLogger.logText(qp.key)
                        }

                }

            }
        }
    }

}
