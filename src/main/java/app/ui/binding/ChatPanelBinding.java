/*
 * Holds a root ViewGroup and seven child views for a chat panel row, with a variant number
 * supplied by the caller. The constructor only stores references, and the getters hand them back
 * under other names.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class ChatPanelBinding implements ViewBinding {
    // 0 wraps a LinearLayout root, anything else a ConstraintLayout root
    public final int variant;
    public final ViewGroup root;
    /**
     * Typed Object, so getTag casts it back to View and throws ClassCastException if a non-View
     * was passed; null passes through.
     */
    public final Object layoutChatLlm;
    public final View bodyTextLabel;
    public final View bodyText;
    public final View bodyTextLabel2;
    public final View webTurnLayout;
    public final View webLearnMore;
    public final View toolbarButton;

    public ChatPanelBinding(ViewGroup root, Object layoutChatLlm, View bodyTextLabel, View bodyText, View bodyTextLabel2, View webTurnLayout, View webLearnMore, View toolbarButton, int variant) {
        this.variant=variant;
        this.root =  root;
        this.layoutChatLlm =  layoutChatLlm;
        this.bodyTextLabel =  bodyTextLabel;
        this.bodyText = bodyText;
        this.bodyTextLabel2 = bodyTextLabel2;
        this.webTurnLayout = webTurnLayout;
        this.webLearnMore = webLearnMore;
        this.toolbarButton = toolbarButton;
    }


    @Override
    public final View getRoot() {
        return root;
    }


    // The names the chat list's rows use (recycleview_item_talk_list_layout)
    public View getTag() {
        return (View) layoutChatLlm;
    }

    /**
     * getHeaderView, getContentView and getFooterView return bodyTextLabel, bodyText and
     * bodyTextLabel2, in that order.
     */
    public View getHeaderView() {
        return bodyTextLabel;
    }

    public View getContentView() {
        return bodyText;
    }

    public View getFooterView() {
        return bodyTextLabel2;
    }

    public View getActionView() {
        return webTurnLayout;
    }

    public View getIconView() {
        return webLearnMore;
    }

    public View getLabelView() {
        return toolbarButton;
    }
}
