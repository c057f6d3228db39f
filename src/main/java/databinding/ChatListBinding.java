/*
 * Holds the views of the chat list screen, which a caller passes in already found. The class has
 * no inflate method of its own. Some fields are several names for one view, so whatever is done
 * through any of those names affects the same widget.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The chat list tab's views (fragment_chat_list), under the names its code uses. */
public final class ChatListBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adFrame;
    /** cancel_click: leaves selection mode; shown only in it. */
    public final TextView cancelClick, closeDeleteTop, menuTextTwo;
    /** chat_list_jump_to_chat: a new chat. */
    public final ImageView clickToChat;
    public final TextView goodMorning;
    /** delete_click: deletes the chosen chats; shown only in selection mode. */
    public final TextView deleteClick, closeDeleteBottom, titleText;
    /** edit_click: enters selection mode; shown when there are chats. */
    public final ImageView searchIcon;
    public final ImageView clickToSetting;
    public final ImageView emptyListImg;
    public final FrameLayout listContainer;
    public final TextView chatbot1, chatbot2;
    public final RecyclerView talkListContainer, itemList;
    public final LottieAnimationView lottieView;

    /**
     * Arguments are matched to fields by position, not by name. For example, delayShow becomes
     * goodMorning, sendMsgToZeroType becomes emptyListImg, emptyLayout becomes listContainer,
     * typeList becomes talkListContainer and itemList, and vipIcon becomes lottieView. Reordering
     * the parameters rewires the screen.
     */
    public ChatListBinding(LinearLayout root, FrameLayout adFrame, TextView cancel, ImageView jumpToChat,
            TextView delayShow, TextView delete, ImageView edit, ImageView jumpSetting, ImageView sendMsgToZeroType,
            FrameLayout emptyLayout, TextView chatbot1, TextView chatbot2, RecyclerView typeList,
            LottieAnimationView vipIcon) {
        this.root = root;
        this.adFrame = adFrame;
        // cancelClick, closeDeleteTop and menuTextTwo are one TextView. Setting the text or
        // visibility through any one of them changes all three.
        this.cancelClick = this.closeDeleteTop = this.menuTextTwo = cancel;
        this.clickToChat = jumpToChat;
        this.goodMorning = delayShow;
        // deleteClick, closeDeleteBottom and titleText are likewise one TextView.
        this.deleteClick = this.closeDeleteBottom = this.titleText = delete;
        this.searchIcon = edit;
        this.clickToSetting = jumpSetting;
        this.emptyListImg = sendMsgToZeroType;
        this.listContainer = emptyLayout;
        this.chatbot1 = chatbot1;
        this.chatbot2 = chatbot2;
        // Both list names refer to the same RecyclerView, so they share one adapter and one layout
        // manager.
        this.talkListContainer = this.itemList = typeList;
        this.lottieView = vipIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
