/*
 * Holds a GreedyScheduler, a DelegatingCallbacks and an initially empty HashMap named delayedWork,
 * all set once in the constructor; loading the class also calls LogUtil.createTag with its name.
 */
package app.scheduler;

import java.util.HashMap;

import app.logging.LogUtil;
import app.misc.DelegatingCallbacks;

public final class DelayedWorkTracker {

    public static final int ID = 0;

    public final GreedyScheduler scheduler;

    public final DelegatingCallbacks executor;

    public final HashMap delayedWork;

    static {
        LogUtil.createTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler greedyscheduler, DelegatingCallbacks delegatingcallbacks) {
        executor = delegatingcallbacks;
        scheduler = greedyscheduler;
        delayedWork = new HashMap();
    }
}
