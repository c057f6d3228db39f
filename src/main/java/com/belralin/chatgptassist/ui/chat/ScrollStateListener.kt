/*
 * Keeps two shared flags in step with whether a RecyclerView can still scroll up or down.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollStateListener(
  private val canScrollUp: Ref.BooleanRef,
  private val canScrollDown: Ref.BooleanRef,
) : RecyclerView.OnScrollListener() {
  public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // Direction -1 checks toward the top and 1 toward the bottom, and both are refreshed on every
    // scroll callback.
    canScrollUp.element = recyclerView.canScrollVertically(-1)
    canScrollDown.element = recyclerView.canScrollVertically(1)
  }
}
