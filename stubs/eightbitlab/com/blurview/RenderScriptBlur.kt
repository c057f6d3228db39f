package eightbitlab.com.blurview

import android.content.Context

/** Stand-in for BlurView's context-based blur algorithm (BlurView is not served): blurs nothing. */
class RenderScriptBlur(context: Context) : BlurAlgorithm
