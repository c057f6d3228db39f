/*
 * EasyWindow touch listener that saves the floating window's current layout x, y and gravity into
 * MyMMKV on every touch event it receives.
 */
package app.chat.flow;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.hjq.window.EasyWindow;
import com.belralin.chatgptassist.util.MyMMKV;

public final class WindowPositionSaver implements EasyWindow.OnTouchListener {
    @Override
    public boolean onTouch(EasyWindow w, View v, MotionEvent e) {
        ImageView img = (ImageView) v;
        if (w != null) {
            WindowManager.LayoutParams lp = w.getWindowParams();
            if (lp != null) {
                MyMMKV inst = MyMMKV.INSTANCE;
                inst.setEasyWindowX(lp.x);
                inst.setEasyWindowY(lp.y);
                inst.setEasyWindowGravity(lp.gravity);
            }
        }
        // Returning false leaves the event unconsumed, so other touch handling still receives it.
        return false;
    }
}
