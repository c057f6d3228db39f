package com.belralin.chatgptassist.ui.chat

class PeriodicRefreshTask(
  private val activity: ChatActivity,
) : Runnable {
  public override fun run() {
    activity.binding.statusBar.refresh()
    // Reschedule itself every 10 seconds while the handler exists
    activity.handler?.postDelayed(this, 10000L)
  }
}
