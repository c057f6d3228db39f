/*
 * Acts as a lambda that picks a value from ChatViewModel by type: 0 gives a delay or the page size
 * depending on chat mode, 1 gives the page size, 2 gives the page size or the model type, and
 * anything else builds a query.
 */
package com.belralin.chatgptassist.ui.chat

/**
 * 按类型返回 ChatViewModel 中的取值
 * */
class ChatViewModelValueProvider(private val viewModel: ChatViewModel, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> when (viewModel.chatMode) {
                // The interval is raised to at least 2000 and then one is added, so 1500 gives
                // 2001 and 3000 gives 3001; apiService must be non-null here.
                1, 6 -> 1 + (viewModel.apiService!!.getIntervalMillis().takeIf { it >= 2000 } ?: 2000)
                else -> viewModel.getPageSize()
            }
            1 -> viewModel.getPageSize()
            2 -> when(viewModel.chatMode) {
                0 -> viewModel.getPageSize()
                1, 2 -> viewModel.modelType
                else -> viewModel.getPageSize()
            }
            else -> viewModel.apiService!!.createQuery(viewModel.maxTokens)
        }
    }
}
