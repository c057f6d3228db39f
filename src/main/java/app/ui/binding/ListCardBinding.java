/*
 * Holds a list card's views: an image, a title, a RecyclerView, a FrameLayout and a CardView under
 * a LinearLayout root that getRoot returns. Nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCardBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CardView card;
    /**
     * The arguments run frame, image, card, title, list, not in field order. A CardView is also a
     * FrameLayout, so it would fit the frame parameter too.
     */
    public ListCardBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout frame,@NonNull ImageView image,@NonNull CardView card,@NonNull TextView title,@NonNull RecyclerView list){
        this.root=rootView;
        this.frame=frame;
        this.image=image;
        this.card=card;
        this.title=title;
        this.list=list;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
