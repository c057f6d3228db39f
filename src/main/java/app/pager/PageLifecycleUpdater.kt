package app.pager

/** Brings the pages' fragments to the lifecycle state that the pager's position allows. */
interface PageLifecycleUpdater {
    fun updateLifecycle(dataSetChanged: Boolean)
}
