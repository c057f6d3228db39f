package blur

import android.content.Context
import eightbitlab.com.blurview.BlurAlgorithm

/** Stand-in for BlurView's context-based blur algorithm (BlurView is not served): blurs nothing. */
class ContextBlur(context: Context) : BlurAlgorithm
