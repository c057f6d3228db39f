/*
 * Builds ColorStateLists from an optional source list. sanitize turns null into a one-color list
 * of color 0. createColorStateList reads the source's colors for the selectedPressed and pressed
 * arrays and doubles their alpha.
 */
package app.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateHelper {
    public static final int[] pressedState = {16842919};
    public static final int[] selectedState = {16842913};
    public static final int[] selectedPressedState = {16842913, 16842919};
    public static final int[] enabledPressedState = {16842910, 16842919};

    public static ColorStateList sanitize(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                // The alpha is computed but its result is not used.
                Color.alpha(colorStateList.getColorForState(enabledPressedState, 0));
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }

    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        int[] nothing = StateSet.NOTHING;
        int[] selected = selectedState;
        int[] selectedPressed = selectedPressedState;
        // When the source defines no color for a state, the lookup falls back to the source's
        // default color.
        int selectedColor = colorStateList != null ? colorStateList.getColorForState(selectedPressed, colorStateList.getDefaultColor()) : 0;
        int[][] states = {selected, nothing};
        int[] pressed = pressedState;
        int pressedColor = colorStateList != null ? colorStateList.getColorForState(pressed, colorStateList.getDefaultColor()) : 0;
        // The selected spec must come first: a ColorStateList returns the first matching entry,
        // and the empty NOTHING set matches every state, so it acts as the fallback. Alpha doubles
        // with a cap of 255, so 64 becomes 128 and 200 becomes 255. Null input gives 0 for both
        // colors.
        return new ColorStateList(states, new int[]{ColorUtils.setAlphaComponent(selectedColor, Math.min(Color.alpha(selectedColor) * 2, 255)), ColorUtils.setAlphaComponent(pressedColor, Math.min(Color.alpha(pressedColor) * 2, 255))});
    }
}
