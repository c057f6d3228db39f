package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches that land outside the dialog's content to the dialog.
public final class DialogTouchOutsideListener implements View.OnTouchListener {

    public final Dialog dialog;

    /** Insets of the content within the window, in pixels. */
    public final int left, top;

    /** Touch slop outside the window, in pixels. */
    public final int slop;

    /**
     * Creates a {@link DialogTouchOutsideListener}.
     *
     * @param dialog The {@link Dialog} that receives the forwarded events.
     * @param padding The insets of the dialog's content.
     */
    public DialogTouchOutsideListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;

        // Content insets.
        left = padding.left;
        top = padding.top;

        // Touch slop outside the window.
        slop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Calculate the bounds of the content view, shifted by the insets.
        View content = v.findViewById(android.R.id.content);
        // Content rect in the touched view's coordinates. With inset left 16, content left 0 and
        // width 300, it covers x from 16 to 316.
        RectF bounds = new RectF(
            left + content.getLeft(),
            top + content.getTop(),
            left + content.getLeft() + content.getWidth(),
            top + content.getTop() + content.getHeight()
        );

        // If touched in the content window, do nothing.
        if (bounds.contains(event.getX(), event.getY())) {
            return false;
        }

        // Copy the event and turn it into an outside touch.
        MotionEvent wrapped = MotionEvent.obtain(event);
        // Only ACTION_UP becomes an outside touch; other actions keep theirs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            wrapped.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 this overrides the line above, for every action.
        if (Build.VERSION.SDK_INT < 28) {
            wrapped.setAction(MotionEvent.ACTION_DOWN);
            // One pixel past the slop on both axes, so slop 8 gives (-9, -9) and the point lies
            // outside the window plus slop.
            wrapped.setLocation(-slop - 1, -slop - 1);
        }

        // Emit a click on the view.
        v.performClick();

        // Hand the synthetic event to the dialog.
        return dialog.onTouchEvent(wrapped);
    }
}
