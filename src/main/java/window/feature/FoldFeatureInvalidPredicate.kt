/*
 * Returns true for a feature to reject: any non-fold, or a fold with zero width or height.
 */
package window.feature

import androidx.window.sidecar.SidecarDisplayFeature

object FoldFeatureInvalidPredicate : (SidecarDisplayFeature) -> Boolean {
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        feature.type != SidecarDisplayFeature.TYPE_FOLD ||
            feature.rect.width() == 0 ||
            feature.rect.height() == 0
}
