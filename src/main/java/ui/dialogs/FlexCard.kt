/*
 * Draws a clickable elevated card from a FlexCardData and lays its pieces out according to a
 * CardStyle. FlexCard builds the card and hands the layout of the image and body to
 * ConditionalBackground. That function either stacks the body over a blurred full-size image or
 * places a capped image above it, depending on the style. FlexCard then fills the body slot with a
 * padded Box: a top-aligned column with the caller slots, title and description, a bottom row for
 * caller content, and an icon and badge in the bottom corners.
 */
package ui.dialogs

import animations.GenesisAnimation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.CardDimens
import common.IconBadge

/**
 * Clickable elevated card showing the data's title, description, icons and optional extra content.
 */
@Composable
fun FlexCard(
    modifier: Modifier = Modifier,
    data: FlexCardData,
    style: CardStyle = CardStyle.BackgroundImage,
    colors: CardColors = CardDefaults.cardColors(containerColor = data.backgroundColor, contentColor = data.color),
    click: (FlexCardData) -> Unit,
    maxLines: Int = 3,
    hideImage: Boolean = false,
    content: @Composable () -> Unit = {},
    itemContent: @Composable (FlexCardData) -> Unit = {},
    boxContent: @Composable RowScope.() -> Unit = {},

    ) {
    GenesisAnimation() {
        // The caller's modifier is not applied to the card itself; it is passed to
        // ConditionalBackground. The click handler covers the whole card and always reports the
        // same data object.
        ElevatedCard(
            modifier = Modifier
                .clickable { click(data) },
            shape = RoundedCornerShape(style.type),
            colors = colors,
            elevation = CardDefaults.cardElevation(6.dp)
        ) {
            // The height from data.height comes before the caller's modifier, so a height set in
            // that modifier cannot override it. The earlier size modifier already fixes the
            // constraints. ConditionalBackground then prepends the same fillMaxSize and height
            // again, so data.height = 120 yields height(120.dp) twice.
            ConditionalBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .let { mod ->
                        // Apply height directly to Box
                        data.height?.let { h ->
                            mod.height(h.dp)
                        } ?: mod
                    }
                    .then(modifier),
                style = style,
                height =  data.height,
                hideImage = hideImage,
                image = data.image
            ) {
                val baseTextStyle = MaterialTheme.typography.titleMedium
                // Only BackgroundImage with a non-null data.image gets the bold shadowed title.
                // This checks the image only, not hideImage, so a hidden image still produces the
                // shadowed style. The shadow uses the card's background colour, offset 5 by 5
                // pixels.
                val titleStyle = when (style) {
                    is CardStyle.ImageTop -> baseTextStyle
                    CardStyle.BackgroundImage -> if (data.image != null) {
                        // Over a background image the title is bold with a drop shadow
                        baseTextStyle.copy(
                            fontWeight = FontWeight.Bold,
                            shadow = Shadow(
                                color = data.backgroundColor,
                                offset = Offset(5f, 5f),
                                blurRadius = 10f
                            )
                        )
                    } else {
                        baseTextStyle
                    }
                }

                // Inner content container with consistent padding
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = CardDimens.cardPadding,
                            vertical = CardDimens.titleSpacing
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Later children of the Box are drawn over this column. Long titles or
                    // descriptions can therefore run under the bottom row, the icon or the badge.
                    Column(
                        modifier = Modifier.align(Alignment.TopStart),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both caller slots render above the title, with content first and then
                        // itemContent, which receives the card data.
                        content()
                        itemContent(data)
                        // Title
                        Spacer(Modifier.height(2.dp))
                        // The title is always limited to 3 lines; the maxLines parameter affects
                        // only the description. Its onClick repeats the card click, so a tap on
                        // the title reports the same data.
                        TextViews.WTitleText(
                            text = data.title,
                            style = titleStyle,
                            modifier = Modifier.fillMaxWidth(),
                            color = data.color,
                            textAlign = TextAlign.Left,
                            maxLines = 3,
                            onClick = { click(data) }
                        )
                        // Description
                        data.description?.let { desc ->

                            if (desc.isNotBlank()) {
                                // The description is rendered only when it is non-null and
                                // non-blank, so "  " is skipped. It is passed as htmlText with
                                // text left empty, sized between 12sp and 18sp, and limited to the
                                // caller's maxLines. It reuses titleStyle, so over a background
                                // image it is also bold and shadowed.
                                TextViews.AutoResizeTextV2(
                                    text = "",
                                    fontSizeRange = FontSizeRange(12.sp, 18.sp),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = 0.dp,
                                            vertical = CardDimens.chipSpacing
                                        ),
                                    color = data.color,
                                    style = titleStyle,
                                    onClick = { click(data) },
                                    htmlText = desc,
                                    maxLines = maxLines
                                )
                            }

                        }
                    }

                    //custom box content
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The caller's row content sits at the bottom centre of the padded area.
                        boxContent()
                    }

                    // The icon is drawn only when data.icon is set. It sits in the bottom-end
                    // corner, is sized from resolveHeight for the current style, and is scaled
                    // with Fit to keep its aspect ratio.
                    data.icon?.let { icon ->
                        showImage(
                            imagePath = icon,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(data.resolveHeight(style).dp),
                            contentScale = ContentScale.Fit,
                        )
                    }

                    // The badge is drawn after the row, so it sits on top where the two overlap at
                    // the bottom. Its tint is data.color and its background is the same colour at
                    // 20% alpha.
                    data.iconText?.let { iconText ->
                        IconBadge(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .size(48.dp),
                            iconName = iconText,
                            tint = data.color,
                            backgroundColor = data.color.copy(alpha = 0.2f)
                        )
                    }

                }
            }
        }
    }
}


/**
 * Lays out an optional image and the given content according to style. It returns after emitting
 * either a Box (image behind content) or a Column (image above content).
 */
@Composable
fun ConditionalBackground(
    modifier: Modifier = Modifier,
    style: CardStyle,
    height: Int?,
    hideImage: Boolean = false,
    image: String?,
    content: @Composable () -> Unit
) {
    // The chain is fillMaxSize, then the optional fixed height, then the caller's modifier, so the
    // fixed height takes precedence over later size modifiers.
    val backgroundModifier = Modifier
        .fillMaxSize()
        .let { baseModifier ->
            height?.let { h ->
                baseModifier.height(h.dp)
            } ?: baseModifier
        }
        .then(modifier)

    // BackgroundImage is matched as a single value, while ImageTop is matched by type because it
    // carries maxHeightFraction.
    when (style) {
        CardStyle.BackgroundImage -> {
            // Background image card - full bleed blurred image behind the content
            Box(
                modifier = backgroundModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Background image
                if (!hideImage) {

                    // The image is drawn only when hideImage is false and a path exists. Blurring
                    // it by 10dp keeps the text readable; because it is drawn first, the content
                    // is drawn above it. The ImageTop branch does not read hideImage.
                    image?.let { imagePath ->
                        showImage(
                            imagePath = imagePath,
                            modifier = Modifier
                                .fillMaxSize()
                                .blur(10.dp),
                            )
                    }
                }
                // With no image, or with the image hidden, this content alone fills the Box.
                content()
            }
        }

        is CardStyle.ImageTop -> {
            // Image on top card - content below image
            Column(
                modifier = backgroundModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Image at top with max capped height (if defined)
                image?.let { imagePath ->
                    val imageModifier = Modifier
                        .fillMaxWidth()

                        .let { finalModifier ->
                            when (val capHeight = style.maxHeightFraction) {
                                // With no fraction, the image only fills the width and takes its
                                // height from its own measurement.
                                null -> {
                                    finalModifier
                                }

                                else -> finalModifier.fillMaxHeight(
                                    capHeight
                                )
                            }
                        }
                    // The image is clipped to the same rounded shape as the card. With a fraction
                    // of 0.5 in a card 200dp tall, it takes 100dp and the content gets the rest.
                    showImage(
                        imagePath = imagePath,
                        modifier = imageModifier.clip(RoundedCornerShape(style.type)),
                        )
                }
                // Content below image
                content()
            }
        }
    }
}
