/*
 * Plays an audio clip given as raw bytes by writing it to a temp file in the cache directory and
 * handing that file to a MediaPlayer. The context comes only from the composable create(), so play
 * silently does nothing until create has run in composition.
 */
package app.main

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File

class AudioPlayer {
    private var context: Context? = null

    fun play(bytes: ByteArray,
                    volume: Float = 1f,
                    stopOnCompletion: Boolean = false,
                    onCompletion: () -> Unit = {}) {

        val ctx = context ?: return

        val file = File.createTempFile("temp_audio", ".mp3", ctx.cacheDir)
        file.writeBytes(bytes)

        // The previous player is stopped and released only after the new file is written, so only
        // one player is ever held.
        stop()

        val mediaPlayer = MediaPlayer().apply {

            setVolume(volume, volume)
            setDataSource(file.absolutePath)
            prepare()
            start()
            this@AudioPlayer.player = this
        }

        mediaPlayer.setOnCompletionListener {

            onCompletion.invoke()

            if (stopOnCompletion) stop()

        }

    }

    fun stop() {
        player?.stop()
        player?.release()
        player = null
    }

    private var player: MediaPlayer? = null



    @Composable
    fun create() {
        context = LocalContext.current
    }
}
