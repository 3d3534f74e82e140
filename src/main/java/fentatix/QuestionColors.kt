/*
 * Holds the container, content and title colours for a question element.
 */
package fentatix

import androidx.compose.ui.graphics.Color

data class QuestionColors(val containerColor: Color,
                          val contentColor: Color,
                          val titleColor: Color)
