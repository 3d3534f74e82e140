package app.mappers

import modules.common.features.labels.models.LabelBrief
import ui.dialogs.Tag

/** A label as a tag chip: its name shown, its code to load it by. */
fun LabelBrief.toTag() = Tag(id, icon, name = name, code = code)
