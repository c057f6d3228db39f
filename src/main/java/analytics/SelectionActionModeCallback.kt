/*
 * Limits a text selection action mode to Copy and Select All items with platform ids; item clicks
 * return false, so the framework carries out those actions.
 */
package analytics

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class SelectionActionModeCallback : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Clearing first removes the default entries; returning true lets the mode start.
        menu.clear()
        menu.add(Menu.NONE, android.R.id.copy, 0, android.R.string.copy)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(Menu.NONE, android.R.id.selectAll, 1, android.R.string.selectAll)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {}
}
