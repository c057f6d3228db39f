/*
 * Zero-argument function whose mode, fixed at construction, picks which static
 * GetMoreExampleActivity helper it calls on the captured activity: 0 reads the type extra, 1 reads
 * the prompts extra, and any other value obtains the view model. The helper's result is returned
 * unchanged.
 */
package app.galberex;

import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity;

import kotlin.jvm.functions.Function0;

/**
 * Calls one of the {@link GetMoreExampleActivity} providers, chosen by mode.
 */
public final class ExampleActionCallback implements Function0 {
  public final int mode;
  public final GetMoreExampleActivity activity;
  public ExampleActionCallback(GetMoreExampleActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        return GetMoreExampleActivity.readTypeExtra(this.activity);
      case 1:
        return GetMoreExampleActivity.readPromptsExtra(this.activity);
      default:
        return GetMoreExampleActivity.obtainViewModel(this.activity);
    }
  }
}
