/*
 * Loads an image from a URL with Coil into a Box, and switches to an SVG decoder when the URL
 * contains ".svg" anywhere. A remembered flag is set while loading and cleared on success or
 * error. That flag drives a linear progress bar, which appears only when placeholderCalling is
 * null. The secondLevelRender content is composed last, so it sits on top of the image.
 */
package ui.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.display.SectionDimens
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder

@Composable
public fun ImageLoader(
    url: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    placeholderCalling: (@Composable() (() -> Unit))? = null,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    secondLevelRender: @Composable() (() -> Unit) = {}
){
    // Starts true so the progress bar already shows on the first composition, before any onLoading
    // callback arrives.
    var isPlaceholderShown by remember { mutableStateOf(true)}
    val isNotSvg = !url.contains(".svg")

    val context = LocalContext.current
    // The request is capped at 500x500 pixels and cross-fades in once loaded.
    val imageRequestBuilder = ImageRequest.Builder(context).data(url).crossfade(true).size(500,500)
    var finalImageRequest = imageRequestBuilder.build()
    // SVG sources need a dedicated decoder
    if (!isNotSvg) finalImageRequest = finalImageRequest.newBuilder().decoderFactory(SvgDecoder.Factory()).build()
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
     AsyncImage(
        model = finalImageRequest,
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
        onLoading = {
             isPlaceholderShown = true
        },
        onSuccess = {
           isPlaceholderShown = false
        },
        onError = {
            isPlaceholderShown = false
        },
        contentScale = contentScale,
        colorFilter = colorFilter
    )
        if(isPlaceholderShown && placeholderCalling == null) LinearProgressIndicator(
            Modifier
                .align(Alignment.Center)
                .padding(SectionDimens.gutterSize)
        )
        // Composed after the image and the bar, so it draws above both; it takes the Box's
        // TopStart alignment unless it sets its own.
        secondLevelRender()
    }
}
