package app.fragment

import com.google.common.reflect.instanceof__2
import kotlin.jvm.internal.Lambda
import zlc.season.butterfly.internal.ButterflyFragment

/**
 * Lambda that reads a fragment argument or obtains the fragment's ViewModel.
 *
 * @param frag Butterfly fragment reference
 * @param kind Argument identifier
 */
class FragmentArgumentLambda(
    /** Butterfly fragment reference. */
    val frag: ButterflyFragment,
    /** Argument identifier. */
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Extracts argument or ViewModel based on kind.
     *
     * @return Extracted argument or ViewModel instance
     */
    override fun invoke(): Any? {
        // Kinds 0 and 1 return an empty string, never null, when arguments or the key are missing;
        // any other kind returns the ViewModel.
        when (kind) {
            0 -> {
                return frag.arguments?.getString("key_request_id").orEmpty()
            }
            1 -> {
                return frag.arguments?.getString("key_scheme").orEmpty()
            }
            else -> {
                val provider = instanceof__2(
                    frag.viewModelStore,
                    frag.defaultViewModelProviderFactory,
                    frag.defaultViewModelCreationExtras
                )
                val modelClass = ButterflyFragment.ButterflyViewModel::class
                // Local and anonymous classes have no qualified name, so no key can be formed.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows the AndroidX default key format, so a default lookup on the same
                // store yields the same instance.
                return provider.interface__3(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                ) as ButterflyFragment.ButterflyViewModel
            }
        }
    }
}
