/*
 * Draws a row of selectable tag chips. Tags passes TagRow a lambda that draws each tag with
 * TagItem plus a trailing gap. TagRow places those items in a scrolling lazy row, or in a flow row
 * that wraps onto new lines when wrap is true. Tags keeps the current selection in remembered
 * local state, updates it on each click and then calls the caller's handler. Tags are compared by
 * id, not by object.
 */
package ui.dialogs

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.display.SectionDimens
import androidx.compose.material3.FilterChipDefaults.IconSize
import ui.dialogs.TextViews.WLabel

@Composable
fun TagItem(
    tag: Tag,
    enabled: Boolean,
    backIcon: Painter? = null,
    selected: Boolean,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    badgeContainerColor: Color = BadgeDefaults.containerColor,
    badgeColor: Color? = null,
    onClick: (Tag)-> Unit
){
    // The click lambda passes back the tag itself, so one handler can serve every chip.
    FilterChip(
        selected = selected,
        onClick = { onClick(tag) },
        label = {
            WLabel(text = tag.name, color = MaterialTheme.colorScheme.primary)
        },
        modifier = Modifier.padding(horizontal = SectionDimens.DividerDimens.hairlineSpacing, vertical = 0.dp),
        enabled = enabled,
        leadingIcon = {
            // back icon first, then the image, then the vector icon
            if(backIcon!=null){
                // When backIcon is given, it replaces the tag's own image and vector icon.
                Icon(painter = backIcon, contentDescription = "Icon for Back")
            }else {
                if (tag.icon != null) {
                    // A tag's image data wins over its vector icon and is drawn at the chip's
                    // standard icon size. With neither, the leading slot stays empty.
                    showImage(
                        imageData = tag.icon, contentDescription = tag.name,
                        modifier = Modifier.size(IconSize),
                        contentScale = ContentScale.Fit
                    )
                } else if (tag.vectorIcon != null) {
                    Icon(
                        painter = tag.vectorIcon,
                        contentDescription = "Icon for ${tag.name}"
                    )
                }
            }
        },
        trailingIcon = {
            tag.badgeText?.let {
                // The badge is drawn only when badgeText is non-null. Its text colour is white
                // unless badgeColor is given.
                Badge(containerColor = badgeContainerColor,
                    contentColor = badgeColor ?: Color.White) {

                    Text(it)
                }
            }
        },
        colors = colors
    )


}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagRow(
    modifier: Modifier = Modifier,
    tags: List<Tag> = listOf(),
    wrap: Boolean = false,
    itemView: @Composable (Tag) -> Unit
) {
    if (!wrap) {
        // Items are looked up by index, so each call reads tags at its position. Only visible
        // items are composed.
        LazyRow(modifier = Modifier.then(modifier)) {
            items(tags.size) { index ->
                itemView(tags[index])
            }
        }
    } else {
        // In the wrapping layout all tags are composed at once and flow onto new lines as the
        // width runs out.
        FlowRow(modifier = Modifier.padding(8.dp)) {
            tags.forEach { tag ->
                itemView(tag)
            }
        }
    }
}


@Composable
fun Tags(    modifier: Modifier=Modifier,tags:List<Tag>,
             selectedTag: Tag?=null,
             containerColor: Color = BadgeDefaults.containerColor,
             badgeColor: Color?=null,
              enabled: Boolean = true,
             wrap: Boolean = false,
             onClick: (Tag) -> Unit){

    // Without a key, remember reads the selectedTag argument only on first composition. After
    // that, only clicks change the selection.
    var selectedTag by remember { mutableStateOf(selectedTag) }
    TagRow(modifier=Modifier.then(modifier), tags=tags, wrap= wrap )
    { tag->
        TagItem(
            tag=tag,
            enabled= enabled,
            selected = (selectedTag != null && selectedTag!!.id==tag.id),
            colors = FilterChipDefaults.filterChipColors(),
            badgeContainerColor = containerColor,
            badgeColor = badgeColor,
            onClick = {
                selectedTag = tag
                onClick(tag)
            },
        )

        // gap between tags, none after the last one
        if(tags.lastOrNull()?.id!=tag.id){
            // The check compares ids with the last tag, so any earlier tag that shares that id
            // also gets no gap. For ids 1, 2, 1, only tag 2 is followed by a gap.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
