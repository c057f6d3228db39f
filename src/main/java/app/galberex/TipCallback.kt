package app.galberex

/** Told a tip's two texts when the tip is tapped. */
typealias TipCallback = (String, String) -> Unit
