package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import codec.StringDecoder;
import ui.ViewFinder;

public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView loadingPercentText;
    public final TextView adShowText;
    public final TextView chatbotSplashText;
    public final TextView chatbotChatSplashText;
    public final ProgressBar progressSplash;
    public final ProgressBar progressSplash2;

    public SplashBinding(ConstraintLayout root, TextView loadingPercentText, TextView adShowText,
                          TextView chatbotSplashText, TextView chatbotChatSplashText,
                          ProgressBar progressSplash, ProgressBar progressSplash2) {
        this.root =  root;
        this.loadingPercentText =  loadingPercentText;
        this.adShowText =  adShowText;
        this.chatbotSplashText = chatbotSplashText;
        this.chatbotChatSplashText = chatbotChatSplashText;
        this.progressSplash = progressSplash;
        this.progressSplash2 = progressSplash2;
    }

    public static SplashBinding bind(View view) {
        int id = R.id.Loading;
        TextView loadingPercentText = (TextView) ViewFinder.findChildView(id,view);
        if (loadingPercentText != null) {
            id = R.id.ad_show_text;
            TextView adShowText = (TextView) ViewFinder.findChildView(id,view);
            if (adShowText != null) {
                id = R.id.chatbot_bot_splash;
                TextView chatbotSplashText = (TextView) ViewFinder.findChildView(id,view);
                if (chatbotSplashText != null) {
                    id = R.id.chatbot_chat_splash;
                    TextView chatbotChatSplashText = (TextView) ViewFinder.findChildView(id,view);
                    if (chatbotChatSplashText != null) {
                        id = R.id.imageView2;
                        ImageView image2 = (ImageView) ViewFinder.findChildView(id,view);
                        if (image2 != null) {
                            id = R.id.pbSplash;
                            ProgressBar progressSplash = (ProgressBar) ViewFinder.findChildView(id,view);
                            if (progressSplash != null) {
                                id = R.id.progressBar2;
                                ProgressBar progressSplash2 = (ProgressBar) ViewFinder.findChildView(id,view);
                                if (progressSplash2 != null) {
                                    id = R.id.textView6;
                                    TextView textView6 = (TextView) ViewFinder.findChildView(id,view);
                                    if (textView6 != null) {
                                        id = R.id.textView7;
                                        TextView textView7 = (TextView) ViewFinder.findChildView(id,view);
                                        if (textView7 != null) {
                                            return new SplashBinding((ConstraintLayout) view,
                                                    loadingPercentText, adShowText, chatbotSplashText, chatbotChatSplashText,
                                                    progressSplash, progressSplash2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
