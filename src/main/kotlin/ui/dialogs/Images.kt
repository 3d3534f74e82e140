package ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * A remote image through [ImageLoader]; imagePath/imageData and name are the other names callers
 * give the url and the content description.
 */
@Composable
fun showImage(
    url: String = "",
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    imagePath: String = url,
    imageData: String = imagePath,
    name: String? = contentDescription,
) = ImageLoader(imageData, name, modifier, placeholder, contentScale, colorFilter)
