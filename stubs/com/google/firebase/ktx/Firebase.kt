package com.google.firebase.ktx

/**
 * Stand-in for Firebase's entry object: the Firebase SDKs need a configured project and the
 * network, which this host has not. The services hang off it as extension properties.
 */
object Firebase
