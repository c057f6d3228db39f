package app.galberex

import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment

/**
 * Collects the fragment's loading state, passing each value to a LoadingStateCollector built with
 * the prompt and 0.
 */
suspend fun ViewPagerTipsCollector(fragment: ViewPagerGalbeRexFragment, prompt: String) {
    fragment.loadingState.collect(LoadingStateCollector(fragment, prompt, 0))
}
