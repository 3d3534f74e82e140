package app.resources2

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * The icon slots that Res.drawable.generatedIcon* read; slot N is the N-th drawable of this table
 * in key order (IconResources.java, out of the build, holds the same slots through R8 names).
 */
internal object IconResources {
    /**
     * Each icon is built on first read and then kept. The numbers are positions in the key-ordered
     * table, so adding a drawable can shift them.
     */
    val iconSlot08: DrawableResource by lazy { init_c_learning_logo() }
    val iconSlot09: DrawableResource by lazy { init_chart() }
    val iconSlot10: DrawableResource by lazy { init_chat_bubble() }
    val iconSlot12: DrawableResource by lazy { init_clock_loader() }
    val iconSlot18: DrawableResource by lazy { init_expand_circle_right() }
    val iconSlot19: DrawableResource by lazy { init_expand_circle_up() }
    val iconSlot34: DrawableResource by lazy { init_points() }
    val iconSlot39: DrawableResource by lazy { init_roadmap_2() }
    val iconSlot40: DrawableResource by lazy { init_specificity() }
}

/** The five strings ImageResources.java holds in its typed slots 12-16 (the btn_* keys). */
internal object SharedStrings {
    /**
     * Built anew on each call, unlike the lazy icons; the order follows the btn_* keys: answer,
     * hint, reveal, skip, vote.
     */
    fun first(): StringResource = buildBtnAnswer()
    fun second(): StringResource = buildBtnHint()
    fun third(): StringResource = buildBtnReveal()
    fun fourth(): StringResource = buildBtnSkip()
    fun fifth(): StringResource = buildBtnVote()
}
