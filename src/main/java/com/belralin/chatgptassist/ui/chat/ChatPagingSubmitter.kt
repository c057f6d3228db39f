/*
 * Passes the paging data to the activity's chat adapter through submitData.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.paging.PagingData

suspend fun ChatPagingSubmitter(activity: ChatActivity, pagingData: PagingData<app.robot.ChatItem>) {
  activity.chatAdapter.submitData(pagingData)
}
