package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root type depends on mode; payload is kept as an untyped Object.
 */
public final class GuideFragmentBinding implements ViewBinding{
    // Selects the root layout type expected in getRoot()
    public final int mode;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final Object payload;
    public GuideFragmentBinding(@NonNull ViewGroup container,@NonNull Object payload,int mode){
        this.mode=mode;
        this.container=container;
        this.payload=payload;
    }
    /** The splash screen's views, when this binds the splash (mode 0). */
    public final SplashBinding getSplash(){
        return (SplashBinding)payload;
    }

    /** The list, when the payload is one (the explore page, mode 3). */
    public final RecyclerView getRecyclerView(){
        return (RecyclerView)payload;
    }

    /** The list, when the payload is one (a tips page, mode 2). */
    public final Object getContent(){
        return payload;
    }

    @Override
    public final View getRoot(){
        // Modes 1 and 2 require a LinearLayout container and every other mode a ConstraintLayout,
        // otherwise the cast throws ClassCastException.
        switch(mode){
            case 0:
                return (ConstraintLayout)container;
            case 1:
                return (LinearLayout)container;
            case 2:
                return (LinearLayout)container;
            case 3:
                return (ConstraintLayout)container;
            default:
                return (ConstraintLayout)container;
        }
    }
}
