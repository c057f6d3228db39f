package com.belralin.chatgptassist.util

/** Where an example was used, as analytics records it; [value] is what is logged. */
enum class ExampleType {
    EXAMPLE_EXAMPLE_FRAGMENT,
    EXAMPLE_GETMORE_EXAMPLE_ACTIVITY,
    EXPLORE_FRAGMENT;

    val value: String get() = name
}
