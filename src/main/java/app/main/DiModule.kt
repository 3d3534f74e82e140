/*
 * Registers one Preferences DataStore in Koin, stored in a file under the app's private files
 * directory and built from the Context that Koin supplies through get().
 */
package app.main

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.display.createPathState
import org.koin.dsl.module

val module = module {

    single<DataStore<Preferences>> { createPreferences(context = get()) }

}

private fun createPreferences(context: Context): DataStore<Preferences> {

    return createPathState {
        context
            .filesDir
            .resolve("meetings.preferences_pb")
            .absolutePath
    }

}
