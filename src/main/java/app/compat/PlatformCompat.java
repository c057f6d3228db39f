/*
 * Static helpers that each perform one Android framework call or field write on the object passed
 * in, covering stream volume, display cutouts, view outline shadows, PrecomputedText parameters
 * and JobInfo builder options. The class is abstract and keeps no state, so its methods are called
 * directly on the class in any order.
 */
package app.compat;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;

public abstract class PlatformCompat {

    public static int getMinVolume(AudioManager audiomanager)
    {
        // 3 = AudioManager.STREAM_MUSIC
        return audiomanager.getStreamMinVolume(3);
    }

    public static void getSafeInsetBottom(DisplayCutout displaycutout)
    {
        displaycutout.getSafeInsetBottom();
    }

    public static void setAmbientShadowColor(int color, View view)
    {
        view.setOutlineAmbientShadowColor(color);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textpaint)
    {
        return new PrecomputedText.Params.Builder(textpaint);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutparams,
                                                    int layoutInDisplayCutoutMode)
    {
        // The mode is stored as given with no range check, so callers must pass one of the
        // WindowManager.LayoutParams cutout-mode constants.
        layoutparams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder)
    {
        // Always passes true; this helper cannot clear the flag.
        builder.setImportantWhileForeground(true);
    }

    public static void setLayoutInDisplayCutoutModeAlways(
            WindowManager.LayoutParams layoutparams)
    {
        // 1 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        layoutparams.layoutInDisplayCutoutMode = 1;
    }

    public static void buildParams(PrecomputedText.Params.Builder builder)
    {
        builder.build();
    }

    public static void setSpotShadowColor(int color, View view)
    {
        view.setOutlineSpotShadowColor(color);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkrequest)
    {
        builder.setRequiredNetwork(networkrequest);
    }
}
