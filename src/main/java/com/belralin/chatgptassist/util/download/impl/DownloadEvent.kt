package com.belralin.chatgptassist.util.download.impl

/** Posted when the listed files start downloading; [state] 1 = started. */
class DownloadEvent(val state: Int)
