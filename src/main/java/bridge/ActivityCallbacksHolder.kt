package bridge

import lifecycle.ActivityCallbacks

/** Holds the activity callbacks that InitProvider registers for the process. */
class ActivityCallbacksHolder {
    val callbacks = ActivityCallbacks()
}
