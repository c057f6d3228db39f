/*
 * Binds the splash screen. bind looks up nine children of an inflated view by id in a fixed order,
 * then builds the binding from six of them, or throws at the first one missing. The constructor
 * only stores references, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import strings.StringDecoder;
import views.ViewFinder;

public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView loadingText;
    public final TextView showText;
    public final TextView splashText;
    public final TextView chatSplashText;
    public final ProgressBar progressBar;
    public final ProgressBar splashProgress;

    /**
     * Two ProgressBars are kept separately: progressBar comes from pbSplash and splashProgress
     * from progressBar2.
     */
    public SplashBinding(ConstraintLayout root, TextView loadingText, TextView showText,
                          TextView splashText, TextView chatSplashText,
                          ProgressBar progressBar, ProgressBar splashProgress) {
        this.root =  root;
        this.loadingText =  loadingText;
        this.showText =  showText;
        this.splashText = splashText;
        this.chatSplashText = chatSplashText;
        this.progressBar = progressBar;
        this.splashProgress = splashProgress;
    }

    /**
     * Each nested check assigns id before its lookup, so when a lookup returns null, id still
     * names that child. For example, if progressBar2 is absent, id is progressBar2 and the
     * exception message ends with its resource name. imageView2, textView6 and textView7 must
     * exist but are not stored in the binding.
     */
    public static SplashBinding bind(View view) {
        int id = R.id.Loading;
        TextView loadingText = (TextView) ViewFinder.findChildViewById(id,view);
        if (loadingText != null) {
            id = R.id.ad_show_text;
            TextView showText = (TextView) ViewFinder.findChildViewById(id,view);
            if (showText != null) {
                id = R.id.chatbot_bot_splash;
                TextView splashText = (TextView) ViewFinder.findChildViewById(id,view);
                if (splashText != null) {
                    id = R.id.chatbot_chat_splash;
                    TextView chatSplashText = (TextView) ViewFinder.findChildViewById(id,view);
                    if (chatSplashText != null) {
                        id = R.id.imageView2;
                        ImageView image2 = (ImageView) ViewFinder.findChildViewById(id,view);
                        if (image2 != null) {
                            id = R.id.pbSplash;
                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id,view);
                            if (progressBar != null) {
                                id = R.id.progressBar2;
                                ProgressBar splashProgress = (ProgressBar) ViewFinder.findChildViewById(id,view);
                                if (splashProgress != null) {
                                    id = R.id.textView6;
                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(id,view);
                                    if (textView6 != null) {
                                        id = R.id.textView7;
                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(id,view);
                                        if (textView7 != null) {
                                            // The cast requires the bound view to be a
                                            // ConstraintLayout; any other root throws
                                            // ClassCastException instead of the
                                            // NullPointerException used for missing children.
                                            return new SplashBinding((ConstraintLayout) view,
                                                    loadingText, showText, splashText, chatSplashText,
                                                    progressBar, splashProgress);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its
        // package:type/entry form, which is appended to the decoded prefix.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
