package resources

import org.jetbrains.compose.resources.readResourceBytes

/**
 * The compose-resources object the screens import: `Res.string.x` and `Res.drawable.x` are the
 * accessors (here and in app.resources/app.resources2), files are read with [readBytes].
 */
object Res {
    /** Reads a file under the resource folder, e.g. "files/pop.mp3". */
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/org.cognitox.uilib.generated.resources/$path")

    /**
     * Empty receivers: the string and drawable accessors are extension properties on these
     * objects.
     */
    object string

    object drawable
}
