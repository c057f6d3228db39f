/*
 * Supplies a view outline from the ShapeableImageView's shape: nothing is set while switch__3 is
 * null; otherwise a MaterialShapeDrawable built from it is cached in static__3, sized to throw__3
 * and asked for the outline.
 */
package app.ui.shape;

import app.security.MaterialShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
   public final ShapeableImageView view;
   public final Rect rect = new Rect();

   public ShapeOutlineProvider(ShapeableImageView view) {
      this.view = view;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      if (this.view.switch__3 == null) {
         return;
      }

      if (this.view.static__3 == null) {
         this.view.static__3 = new MaterialShapeDrawable(this.view.switch__3);
      }

      RectF mapping = this.view.throw__3;
      Rect rect = this.rect;
      // round takes each edge to the nearest integer, so 10.4 becomes 10 and 20.6 becomes 21,
      // writing into the one reused Rect.
      mapping.round(rect);
      this.view.static__3.setBounds(rect);
      this.view.static__3.getOutline(outline);
   }
}
