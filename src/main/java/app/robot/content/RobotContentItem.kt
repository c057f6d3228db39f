package app.robot.content

/**
 * 机器人提示词内容实体
 * - id：机器人id
 * - key：机器人标题
 * - label：内容展示文本（本地化通过资源解析）
 * - kind：id 为 7/8/9（猫娘/男友/主人）时为 1，其余为 0
 * - layoutRtl：是否为 RTL 布局
 */
data class RobotContentItem(
    val id: Int,
    val key: String,
    val label: String,
    val selected: Boolean = false,
    val kind: Int?,
    val layoutRtl: Boolean
)
