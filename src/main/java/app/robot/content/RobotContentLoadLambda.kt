/*
 * Builds the fixed list of preset robot entries, each with a title from RobotPresets, a label
 * resolved from string resources and the current layout direction, then emits the whole list to
 * the view model's messages.
 */
package app.robot.content

import app.coroutine2.AppContextHolder
import app.robot.RobotPresets
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.robot.viewmodel.RobotViewModel

/**
 * RobotContentLoadLambda: 机器人提示词内容列表的加载
 * 生成本地化文本与 RTL 标记后发送到视图模型。
 */
class RobotContentLoadLambda(
    private val viewModel: RobotViewModel
) {
    suspend operator fun invoke() {
        // 构建内容列表后发送到 messages
        val contents = arrayListOf<RobotContentItem>().apply {
            // This order becomes the list order, so presets 7, 8 and 9 come first.
            val ids = listOf(7, 8, 9, 1, 2, 3, 4, 5, 6)
            // Read once before the loop, so every item carries the same direction flag.
            val isRtl = ViewUtils.isLayoutRtl()
            for (id in ids) {
                val key = RobotPresets.getTitle(id)
                val label = when (id) {
                    1 -> AppContextHolder.getString(R.string.robot_content_AI_girlfriend)
                    2 -> AppContextHolder.getString(R.string.robot_content_family_doctor)
                    3 -> AppContextHolder.getString(R.string.robot_content_Fitness_Coach)
                    4 -> AppContextHolder.getString(R.string.robot_content_Foodie)
                    5 -> AppContextHolder.getString(R.string.robot_content_Counselor)
                    6 -> AppContextHolder.getString(R.string.robot_content_language_translator)
                    7 -> AppContextHolder.getString(R.string.robot_content_cat_gril)
                    8 -> AppContextHolder.getString(R.string.robot_content_boyfriend)
                    9 -> AppContextHolder.getString(R.string.robot_content_master)
                    else -> AppContextHolder.getString(R.string.robot_content_def)
                }
                // Presets 7, 8 and 9 get kind 1; for example id 8 gives 1 and id 3 gives 0.
                val kind = if (id == 7 || id == 8 || id == 9) 1 else 0
                this.add(RobotContentItem(id = id, key = key, label = label, kind = kind, layoutRtl = isRtl))
            }
        }
        // A single emission carries all nine items at once.
        viewModel.messages.emit(contents)
    }
}
