/*
 * Static pass-through setters for a view structure covering text, text style, content description,
 * class name and dimensions, each forwarded unchanged.
 */
package view.compat;

import android.view.ViewStructure;

public abstract class ViewStructureHelper {

    public static void setTextStyle(
            ViewStructure structure,
            float sizeFactor, int styleFlags, int fgColor, int bgColor) {
        structure.setTextStyle(sizeFactor, styleFlags, fgColor, bgColor);
    }

    public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
        structure.setContentDescription(contentDescription);
    }

    public static void setClassName(ViewStructure structure, String className) {
        structure.setClassName(className);
    }

    /**
     * Arguments keep the structure's own order: position, then scroll offsets, then width and
     * height.
     */
    public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure structure, CharSequence text) {
        structure.setText(text);
    }
}
