/*
 * Lazy-initializer function that forwards to one of seven static factories on GuidePagesActivity,
 * chosen by a mode fixed at construction, passing the stored activity and returning the factory's
 * result unchanged.
 */
package app.guide;

import com.belralin.chatgptassist.ui.guide.GuidePagesActivity;

import kotlin.jvm.functions.Function0;

/**
 * 按模式调用 GuidePagesActivity 中对应的延迟初始化方法。
 */
public final class GuideAccessor implements Function0 {
    public final int mode;
    public final GuidePagesActivity this$0;
    
    public GuideAccessor(GuidePagesActivity activity, int mode) {
        this.mode = mode;
        this.this$0 = activity;
    }
    
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return GuidePagesActivity.createFirstLazyValue(this.this$0);
            case 1:
                return GuidePagesActivity.createSecondLazyValue(this.this$0);
            case 2:
                return GuidePagesActivity.createThirdLazyValue(this.this$0);
            case 3:
                return GuidePagesActivity.createFourthLazyValue(this.this$0);
            case 4:
                return GuidePagesActivity.createFifthLazyValue(this.this$0);
            case 5:
                return GuidePagesActivity.createSixthLazyValue(this.this$0);
            // Catches 6 and every out-of-range mode, including negatives, so a wrong mode silently
            // yields the seventh value instead of failing.
            default:
                return GuidePagesActivity.createSeventhLazyValue(this.this$0);
        }
    }
}
