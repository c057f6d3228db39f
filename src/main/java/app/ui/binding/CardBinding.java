/*
 * Holds the root and four child views of one of three card layouts, and the constructor called
 * picks which layout it is. Each constructor writes variant 0, 1 or 2 and spreads its views over
 * the same four slots. The getters read a slot, not a named view, so what getImageView returns
 * depends on the variant: collapseButton for 0, closeButton for 1 and cardHeader for 2. getRoot
 * gives the same root in every variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    // Tells which layout this binding wraps
    public final int variant;
    public final ConstraintLayout root;
    /**
     * The four slots are filled in a different order by each constructor; variant 2, for example,
     * puts sponsorText in firstView and progressText in secondView.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public CardBinding(ConstraintLayout root, FrameLayout cardContainer, FrameLayout labelContainer,
                        ConstraintLayout collapseButton, ConstraintLayout webToolbar) {
        this.variant=0;
        this.root = root;
        firstView = cardContainer;
        secondView = labelContainer;
        thirdView = collapseButton;
        fourthView = webToolbar;
    }

    /**
     * Variant 1 puts the two text views in the first two slots and the two images in the last two,
     * so getLabelOne returns card_closeYes.
     */
    public CardBinding(ConstraintLayout root,  ImageView closeButton, ImageView collapseButton,
                       TextView card_closeYes, TextView consoleTextView) {
        this.variant=1;
        this.root = root;
        thirdView = closeButton;
        fourthView = collapseButton;
        firstView = card_closeYes;
        secondView = consoleTextView;
    }


    public CardBinding(ConstraintLayout root, CardView imageAdCard, TextView sponsorText, ConstraintLayout cardHeader,
                       TextView progressText) {
        this.variant=2;
        this.root = root;
        fourthView = imageAdCard;
        firstView = sponsorText;
        thirdView = cardHeader;
        secondView = progressText;
    }

    public View getLabelOne() {
        return firstView;
    }

    public View getLabelTwo() {
        return secondView;
    }

    public View getImageView() {
        return thirdView;
    }

    public View getCardView() {
        return fourthView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 2:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

}
