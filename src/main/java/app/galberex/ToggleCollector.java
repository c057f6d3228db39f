/*
 * Flow collector that opens the chat for its captured text through
 * ViewPagerGalbeRexFragment.openChatDirect each time a true value is emitted, and does nothing for
 * false. Whatever the mode, it finishes synchronously by returning Unit.INSTANCE without
 * suspending.
 */
package app.galberex;

import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment;

import kotlin.Unit;

import app.coroutine2.Continuation2;

/**
 * Flow collector: when a true value arrives, opens the chat for the captured text.
 */
public final class ToggleCollector implements kotlinx.coroutines.flow.catch__2 {
  public final int mode;
  public final ViewPagerGalbeRexFragment fragment;
  public final String tag;
  public ToggleCollector(ViewPagerGalbeRexFragment fragment, String capturedValue, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.tag = capturedValue;
  }
  @Override
  public final Object emit(Object value, Continuation2 continuation) {
    switch (this.mode) {
      case 0:
        // Values must be Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        if (((Boolean) value).booleanValue()) {
          ViewPagerGalbeRexFragment.openChatDirect(this.fragment, this.tag);
        }
        return Unit.INSTANCE;
      default:
        if (((Boolean) value).booleanValue()) {
          ViewPagerGalbeRexFragment.openChatDirect(this.fragment, this.tag);
        }
        return Unit.INSTANCE;
    }
  }
}
