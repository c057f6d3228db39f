/*
 * Builds a PresetResourceRepository with argument 6 and runs its warmUp.
 */
package app.startup

import app.consent.PresetResourceRepository

internal suspend fun WarmupTask() {
    PresetResourceRepository(6).warmUp()
}
