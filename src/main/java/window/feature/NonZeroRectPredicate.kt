/*
 * True unless the rect's width and height are both zero; for example, 0×5 passes.
 */
package window.feature

import androidx.window.sidecar.SidecarDisplayFeature

object NonZeroRectPredicate : (SidecarDisplayFeature) -> Boolean {
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        (feature.rect.width() != 0 || feature.rect.height() != 0)
}
