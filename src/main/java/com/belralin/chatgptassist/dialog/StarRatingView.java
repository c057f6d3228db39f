/*
 * Draws a horizontal row of five star ImageViews and, when ratable, turns a touch into a rating
 * from 0 to 5. The constructor builds the stars from styled attributes and records each star's
 * left edge in starPositions. onTouchEvent maps a touch x through those edges and calls setRate,
 * which redraws the stars as on or off. If a listener is set, setRate also fills a
 * GoogleScoreDialog's texts and score image for that rate through showScore. animateStarOn and
 * animateStarOff swap one star's drawable and scale it up or back while animationEnabled is set.
 */
package com.belralin.chatgptassist.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ViewUtils;
import com.belralin.chatgptassist.R;

import strings.StringDecoder;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import listener.RatingChangeListener;

import app.ui.binding.RatingBinding;

import rating.RatingListener;
import app.rating.GoogleScoreDialog;
import rating.StarAnimationEnd;

import app.coroutine2.AppContextHolder;

public class StarRatingView extends LinearLayout {

    /**
     * Only when true do touches set the rate and setRate update the dialog; it is read from the
     * ratable attribute and defaults to false.
     */
    public boolean ratable;
    public boolean animationEnabled;
    public RatingListener rateChangeListener;
    public Drawable onDrawable;
    public Drawable offDrawable;
    /**
     * Comes from onDrawable's intrinsic width, so every star is taken to have that width when
     * starPositions are computed.
     */
    public float starWidth;
    public float starPadding;
    /**
     * Holds the five star views in display order; setRate re-adds them from this list after
     * clearing the layout.
     */
    public ArrayList starViews;
    public static final int defaultRate = 0;
    /**
     * Left edge of each star relative to the content start, i * starPadding + i * starWidth.
     */
    public final float[] starPositions = new float[5];
    /**
     * Captured once at construction; onTouchEvent subtracts it from the touch x so the x lines up
     * with starPositions.
     */
    public int paddingLeft;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StarRatingView starRatingView = this;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView);
        onDrawable = attributes.getDrawable(R.styleable.StarRatingView_on);
        offDrawable = attributes.getDrawable(R.styleable.StarRatingView_off);
        attributes.getDrawable(R.styleable.StarRatingView_half);
        ratable = attributes.getBoolean(R.styleable.StarRatingView_ratable, false);
        // onDrawable is dereferenced here, so the on attribute must be set; its width also gives
        // the default padding of one third of a star.
        starWidth = (float)onDrawable.getIntrinsicWidth();
        starPadding = attributes.getDimension(R.styleable.StarRatingView_padding, starWidth / (float)3);
        paddingLeft = starRatingView.getPaddingLeft();
        starRatingView.getPaddingRight();
        starRatingView.getPaddingTop();
        starRatingView.getPaddingBottom();
        starViews = new ArrayList();
        int i = 0;

        while(i < 5) {

            ImageView starView = new ImageView(context);
            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);

            int width;
            // Middle stars get half the padding on each side, so neighbours sit about one
            // starPadding apart; the cast comes before the division, so a padding of 11.0 gives
            // margins of 5.
            if (i != 0 && i != 4) {
                width = (int)starPadding / 2;
                params.setMargins(width, 0, width, 0);
                starPositions[i] = (float)i * starPadding + (float)i * starWidth;
            }

            // The first star has no left margin and the last has no right margin, so the row stays
            // flush with the view's own padding.
            if (i == 0) {
                params.setMargins(0, 0, (int)starPadding / 2, 0);
                starPositions[0] = (float)0;
            }

            if (i == 4) {
                params.setMargins((int)starPadding / 2, 0, 0, 0);
                starPositions[i] = (float)i * starPadding + (float)i * starWidth;
            }

            starView.setLayoutParams(params);
            starView.setImageDrawable(starRatingView.offDrawable);
            starViews.add(starView);
            starRatingView.addView((View)starView);
            ++i;
        }

        this.setOrientation(HORIZONTAL);
        attributes.recycle();
    }

    public StarRatingView(Context context) {
        super(context);
    }

    public void setOnRateChangeListener(RatingListener listener) {
        this.rateChangeListener = listener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRate(final int rate) {

        // In RTL layouts the rate is remapped before drawing: 1 and 2 become 5 and 4, 4 and 5
        // become 2 and 1, 3 is kept, and 0 also becomes 5. The remapped value is what the stars,
        // the dialog and showScore receive.
        final boolean rtl = ViewUtils.isLayoutRtl();

        int ratee = rate;

        if (rtl) {

            switch (ratee) {

                case 0:
                case 1:
                    ratee = 5;
                    break;
                case 2:
                    ratee = 4;
                    break;
                case 4:
                    ratee = 2;
                    break;
                case 5:
                    ratee = 1;
                    break;
                default:
                    break;
            }
        }

        // Clearing and re-adding every star in list order keeps the children matching starViews
        // after each change.
        this.removeAllViews();

        for (int i = 0; i < this.starViews.size(); i++) {

            final ImageView imageView = (ImageView) this.starViews.get(i);

            // Stars with an index below ratee are lit, so ratee 3 lights indices 0 to 2 and ratee
            // 0 lights none.
            if (i < ratee) {
                imageView.setImageDrawable(this.onDrawable);
            } else {
                imageView.setImageDrawable(this.offDrawable);
            }

            this.addView((View) this.starViews.get(i));
        }

        // The listener must be a RatingChangeListener; its dialog field gives the dialog to update
        // and its ratingView field gives the context for the score image.
        if (this.ratable && this.rateChangeListener != null) {
            RatingChangeListener changeListener = (RatingChangeListener) this.rateChangeListener;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            GoogleScoreDialog dialog = (GoogleScoreDialog) changeListener.dialog;
            dialog.setRating(ratee);
            View ratingView = (StarRatingView) changeListener.ratingView;

            // Rates 1 to 4 keep the plain rate button label and 5 switches it to the Google label;
            // any other value, such as 0 outside RTL, leaves the dialog texts unchanged after
            // setRating.
            switch (ratee) {
                case 1:
                    showScore(dialog, ratingView, R.string.Oh_No,
                            R.string.We_will_continue_to_work_hard, R.string.Rate, R.drawable.scored_1);
                    break;
                case 2:
                    showScore(dialog, ratingView, R.string.Oh_No,
                            R.string.We_will_continue_to_work_hard, R.string.Rate, R.drawable.scored_2);
                    break;
                case 3:
                    showScore(dialog, ratingView, R.string.what_a_pity,
                            R.string.We_will_continue_to_work_hard, R.string.Rate, R.drawable.scored_3);
                    break;
                case 4:
                    showScore(dialog, ratingView, R.string.Thanks_for_your_trust,
                            R.string.We_will_work_harder_to_make_you_more_satisfied, R.string.Rate, R.drawable.scored_4);
                    break;
                case 5:
                    showScore(dialog, ratingView, R.string.Thanks_a_lot,
                            R.string.Your_satifaction_makes_all_of_our_effort_worthwhile, R.string.Rate_on_Google,
                            R.drawable.scored_5);
                    break;
                default:
                    break;
            }
        }


    }

    // Fills the rating dialog's texts and score background for the chosen rate, if its views are bound.
    private static void showScore(GoogleScoreDialog dialog, View ratingView, int titleRes, int messageRes,
                                  int buttonRes, int backgroundRes) {
        // The binding is re-read before each step, so a null binding skips every update; the
        // background comes from ratingView's context, and a null context clears it.
        RatingBinding binding = dialog.binding;
        if (binding != null) {
            binding.titleText.setText(AppContextHolder.getString(titleRes));
        }
        binding = dialog.binding;
        if (binding != null) {
            binding.messageText.setText(AppContextHolder.getString(messageRes));
        }
        binding = dialog.binding;
        if (binding != null) {
            binding.rateButton.setText(AppContextHolder.getString(buttonRes));
        }
        binding = dialog.binding;
        if (binding != null) {
            View scoreView = binding.scoreView;
            Context context = ratingView.getContext();
            scoreView.setBackground(context != null ? context.getDrawable(backgroundRes) : null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Non-ratable views use the default touch handling; ratable ones consume every event,
        // including moves, so dragging keeps updating the rate.
        if (!this.ratable) {
            return super.onTouchEvent(event);
        } else {

            final float currentPositionX = event.getX() - (float) this.paddingLeft;
            // The rate is the index of the first star whose left edge lies right of the touch, and
            // stays 5 when there is none. With starWidth 30 and starPadding 10 the edges are 0,
            // 40, 80, 120 and 160, so x 95 gives 3, x 170 gives 5 and any negative x gives 0.
            int rate = 5;

            for (int i = 0; i < this.starPositions.length; i++) {

                if (this.starPositions[i] > currentPositionX) {

                    rate = i;
                    break;
                }
            }

            this.setRate(rate);
            return true;
        }
    }

    public final void animateStarOn(final int starPosition) {

        if (animationEnabled) {

            final View child = getChildAt(starPosition);
            ((ImageView) this.starViews.get(starPosition)).setImageDrawable(this.onDrawable);
            // The 100 ms duration is set on this child's animator through the compat wrapper; the
            // scale, end action and start below go through view.animate(), which returns that same
            // view's single animator.
            ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(child);
            viewAnimator.setDuration(100L);
            // Each animation step only applies while the star view is still referenced.
            Reference viewRef = new WeakReference<View>(child);
            View view = (View) viewRef.get();
            if (view != null) {
                view.animate().scaleX(1.2F);
            }
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().scaleY(1.2F);
            }
            // StarAnimationEnd receives this view and the star index, with 0 here and 1 in
            // animateStarOff.
            StarAnimationEnd endAction = new StarAnimationEnd(this, starPosition, 0);
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().withEndAction(endAction);
            }
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
    }

    public final void animateStarOff(final int starPosition) {

        // With animation disabled nothing changes, not even the drawable.
        if (animationEnabled) {

            final View child = getChildAt(starPosition);
            ((ImageView) this.starViews.get(starPosition)).setImageDrawable(this.offDrawable);
            ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(child);
            viewAnimator.setDuration(100L);
            Reference viewRef = new WeakReference<View>(child);
            View view = (View) viewRef.get();
            if (view != null) {
                view.animate().scaleX(1.0F);
            }
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().scaleY(1.0F);
            }
            // Scales the star back to its normal size, reversing the 1.2 scale that animateStarOn
            // applies.
            StarAnimationEnd endAction = new StarAnimationEnd(this, starPosition, 1);
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().withEndAction(endAction);
            }
            view = (View) viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
    }

    public int getChildAtEnd() {

        // Half the width of the fifth star; it is 0 until layout has measured the children.
        return this.getChildAt(4).getWidth() / 2;
    }

    public void setStartAnimation(final boolean enabled) {

        this.animationEnabled = enabled;
        // Only the first star is animated, and when enabled is false the call changes nothing
        // else.
        this.animateStarOn(0);
    }
}
