/*
 * Builds Compose Multiplatform resource handles by hand: drawable handles for the app icons, each
 * made fresh on every call, and a holder of string handles built once per instance. The file-level
 * opt-in is needed because the DrawableResource and ResourceItem constructors belong to the
 * library's internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/** Receiver of the app icon accessors (ResourceIds.Drawables.appIconPrimary ...). */
object ResourceIds {
    /**
     * Declares no members; it exists only as a receiver.
     */
    object Drawables
}

/** The app icons behind ResourceIds.Drawables.appIcon*, one file each. */
internal object AdditionalDrawables {
    /**
     * Each call constructs a new DrawableResource with one ResourceItem; the empty qualifier set
     * means this single file serves every locale, theme and density.
     */
    fun appIconPrimaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_primary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_primary.png", -1L, -1L)),
    )

    /**
     * Same shape as the primary icon: one key, one file, no qualifiers.
     */
    fun appIconSecondaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_secondary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_secondary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconTertiaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_tertiary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_tertiary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconQuaternaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_quaternary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_quaternary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconQuinaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_quinary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_quinary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconSenaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_senary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_senary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconSeptenaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_septenary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_septenary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconOctonaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_octonary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_octonary.png", -1L, -1L)),
    )

    /**
     * Built the same way, with its own key and file.
     */
    fun appIconNonaryResource(): DrawableResource = DrawableResource(
        "drawable:app_icon_nonary",
        setOf(ResourceItem(emptySet(), "composeResources/cissp_prep.shared.generated.resources/drawable/app_icon_nonary.png", -1L, -1L)),
    )
}

/** One shared holder of the strings that Res.string.follow_button_txt ... read. */
internal class ScopedStringResources {
    /**
     * Every property is initialised once, in declaration order, when an instance is constructed;
     * readers then get the same handle each time.
     */
    val followButtonTxt: StringResource = buildFollowButtonTxt()
    val followersMsgTxt: StringResource = buildFollowersMsgTxt()
    val followingMsgTxt: StringResource = buildFollowingMsgTxt()
    val forgotMsgTxt: StringResource = buildForgotMsgTxt()
    val genderMsgTxt: StringResource = buildGenderMsgTxt()
    val genderTextFieldTxt: StringResource = buildGenderTextFieldTxt()

    companion object {
        // Created once, when the companion is first accessed; readers going through it share these
        // handles rather than building new ones.
        val instance = ScopedStringResources()
    }
}
