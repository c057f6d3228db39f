/*
 * Each of the three subscription products carries its product id string in value.
 */
package com.belralin.chatgptassist.googlepay

/** The subscription products. */
enum class ID(val value: String) {
    YEAR("year"),
    THE_QUARTER("the_quarter"),
    MOON("moon")
}
