package app.display

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import okio.Path
import okio.Path.Companion.toPath

// producePath supplies the file path as a string
fun createPathState(producePath: () -> Any?) = PreferenceDataStoreFactory.createWithPath(
    null, emptyList(), produceFile = { createPath(producePath) }
)

/**
 * The producer must return a String, otherwise the cast throws.
 */
fun createPath(producePath: () -> Any?): Path = (producePath.invoke() as String).toPath()
