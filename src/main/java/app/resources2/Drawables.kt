/*
 * Declares one factory function per drawable file, each wrapping that file as a DrawableResource
 * whose id is "drawable:" plus the resource name. It also declares extension properties on
 * Res.drawable that forward to IconResources slots. Every factory builds one ResourceItem with an
 * empty qualifier set, so that file is the only candidate in every environment. Its offset and
 * size of -1L tell the compose resources library to read the whole file. The file-wide opt-in
 * covers the InternalResourceApi annotation on the DrawableResource and ResourceItem constructors
 * that these functions call.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources2

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import resources.Res

// Each function builds the entry for one drawable from the generated compose resources.

internal fun init_logo_color(): DrawableResource = DrawableResource(
  "drawable:logo_color",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/logo_color.xml", -1L, -1L)),
)

/**
 * The id "drawable:logo_white" is "drawable:" plus the file stem, and the path ends in
 * drawable/logo_white.xml; the colour logo above follows the same scheme but is a separate
 * resource.
 */
internal fun init_logo_white(): DrawableResource = DrawableResource(
  "drawable:logo_white",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/logo_white.xml", -1L, -1L)),
)

/**
 * menu, menu_2 and menu_icon are three separate resources; with no qualifiers, nothing picks
 * between them at run time, so callers choose one by name.
 */
internal fun init_menu(): DrawableResource = DrawableResource(
  "drawable:menu",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/menu.xml", -1L, -1L)),
)

/**
 * The _2 suffix is part of both the id and the file name, not a qualifier, since this item's
 * qualifier set is empty.
 */
internal fun init_menu_2(): DrawableResource = DrawableResource(
  "drawable:menu_2",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/menu_2.xml", -1L, -1L)),
)

internal fun init_menu_icon(): DrawableResource = DrawableResource(
  "drawable:menu_icon",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/menu_icon.xml", -1L, -1L)),
)

/**
 * Each call constructs a new DrawableResource; nothing in this file caches it, so any reuse is up
 * to the caller.
 */
internal fun init_money_bag(): DrawableResource = DrawableResource(
  "drawable:money_bag",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/money_bag.xml", -1L, -1L)),
)

internal fun init_name(): DrawableResource = DrawableResource(
  "drawable:name",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/name.xml", -1L, -1L)),
)

internal fun init_people(): DrawableResource = DrawableResource(
  "drawable:people",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/people.xml", -1L, -1L)),
)

internal fun init_points(): DrawableResource = DrawableResource(
  "drawable:points",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/points.xml", -1L, -1L)),
)

/**
 * The _icon part is copied unchanged into both the id and the file name, as with question_icon and
 * quiz_icon below.
 */
internal fun init_poll_icon(): DrawableResource = DrawableResource(
  "drawable:poll_icon",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/poll_icon.xml", -1L, -1L)),
)

internal fun init_question_icon(): DrawableResource = DrawableResource(
  "drawable:question_icon",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/question_icon.xml", -1L, -1L)),
)

internal fun init_quiz_icon(): DrawableResource = DrawableResource(
  "drawable:quiz_icon",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/quiz_icon.xml", -1L, -1L)),
)

/**
 * roadmap and roadmap_2 point at different files, so replacing one file leaves the other resource
 * as it was.
 */
internal fun init_roadmap(): DrawableResource = DrawableResource(
  "drawable:roadmap",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/roadmap.xml", -1L, -1L)),
)

internal fun init_roadmap_2(): DrawableResource = DrawableResource(
  "drawable:roadmap_2",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/roadmap_2.xml", -1L, -1L)),
)

internal fun init_specificity(): DrawableResource = DrawableResource(
  "drawable:specificity",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/specificity.xml", -1L, -1L)),
)

internal fun init_sticky_note(): DrawableResource = DrawableResource(
  "drawable:sticky_note",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/sticky_note.xml", -1L, -1L)),
)

/**
 * time_changes and time_changes_2 are independent resources; the trailing _2 is part of the name
 * and not a variant chosen by the environment.
 */
internal fun init_time_changes(): DrawableResource = DrawableResource(
  "drawable:time_changes",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/time_changes.xml", -1L, -1L)),
)

internal fun init_time_changes_2(): DrawableResource = DrawableResource(
  "drawable:time_changes_2",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/time_changes_2.xml", -1L, -1L)),
)

internal fun init_undo(): DrawableResource = DrawableResource(
  "drawable:undo",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/undo.xml", -1L, -1L)),
)

/**
 * The entries are not in alphabetical order; no code here depends on their order, because each
 * function stands alone.
 */
internal fun init_activate(): DrawableResource = DrawableResource(
  "drawable:activate",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/activate.xml", -1L, -1L)),
)

internal fun init_add_user_2(): DrawableResource = DrawableResource(
  "drawable:add_user_2",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/add_user_2.xml", -1L, -1L)),
)

internal fun init_assets(): DrawableResource = DrawableResource(
  "drawable:assets",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/assets.xml", -1L, -1L)),
)

internal fun init_balloon(): DrawableResource = DrawableResource(
  "drawable:balloon",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/balloon.xml", -1L, -1L)),
)

internal fun init_bank_account(): DrawableResource = DrawableResource(
  "drawable:bank_account",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/bank_account.xml", -1L, -1L)),
)

internal fun init_banner(): DrawableResource = DrawableResource(
  "drawable:banner",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/banner.xml", -1L, -1L)),
)

internal fun init_box(): DrawableResource = DrawableResource(
  "drawable:box",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/box.xml", -1L, -1L)),
)

internal fun init_c_learning_logo(): DrawableResource = DrawableResource(
  "drawable:c_learning_logo",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/c_learning_logo.xml", -1L, -1L)),
)

internal fun init_chart(): DrawableResource = DrawableResource(
  "drawable:chart",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/chart.xml", -1L, -1L)),
)

internal fun init_chat_bubble(): DrawableResource = DrawableResource(
  "drawable:chat_bubble",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/chat_bubble.xml", -1L, -1L)),
)

internal fun init_cka_prep_logo(): DrawableResource = DrawableResource(
  "drawable:cka_prep_logo",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/cka_prep_logo.xml", -1L, -1L)),
)

internal fun init_clock_loader(): DrawableResource = DrawableResource(
  "drawable:clock_loader",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/clock_loader.xml", -1L, -1L)),
)

/**
 * Here the id and the path differ: the id uses compose_multiplatform with underscores while the
 * file is compose-multiplatform.xml, so renaming the file means editing the path string on its
 * own.
 */
internal fun init_compose_multiplatform(): DrawableResource = DrawableResource(
  "drawable:compose_multiplatform",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L)),
)

internal fun init_confetti_color(): DrawableResource = DrawableResource(
  "drawable:confetti_color",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/confetti_color.xml", -1L, -1L)),
)

internal fun init_create_wallet_account(): DrawableResource = DrawableResource(
  "drawable:create_wallet_account",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/create_wallet_account.xml", -1L, -1L)),
)

/**
 * This is the only file in the list that is a PNG rather than XML; the item is otherwise built the
 * same way, with an empty qualifier set and -1L offset and size.
 */
internal fun init_crown(): DrawableResource = DrawableResource(
  "drawable:crown",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/crown.png", -1L, -1L)),
)

internal fun init_exam(): DrawableResource = DrawableResource(
  "drawable:exam",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/exam.xml", -1L, -1L)),
)

internal fun init_expand_circle_right(): DrawableResource = DrawableResource(
  "drawable:expand_circle_right",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/expand_circle_right.xml", -1L, -1L)),
)

internal fun init_expand_circle_up(): DrawableResource = DrawableResource(
  "drawable:expand_circle_up",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/expand_circle_up.xml", -1L, -1L)),
)

internal fun init_home_2(): DrawableResource = DrawableResource(
  "drawable:home_2",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/home_2.xml", -1L, -1L)),
)

/**
 * The trailing 24 belongs to the name in both the id and the path and is not a density qualifier,
 * since the qualifier set is still empty.
 */
internal fun init_ic_baseline_lock_24(): DrawableResource = DrawableResource(
  "drawable:ic_baseline_lock_24",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/ic_baseline_lock_24.xml", -1L, -1L)),
)

internal fun init_investment(): DrawableResource = DrawableResource(
  "drawable:investment",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/investment.xml", -1L, -1L)),
)

internal fun init_kollyan_logo(): DrawableResource = DrawableResource(
  "drawable:kollyan_logo",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/kollyan_logo.xml", -1L, -1L)),
)

internal fun init_liability(): DrawableResource = DrawableResource(
  "drawable:liability",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/liability.xml", -1L, -1L)),
)

internal fun init_loan(): DrawableResource = DrawableResource(
  "drawable:loan",
  setOf(ResourceItem(setOf(), "composeResources/org.cognitox.uilib.generated.resources/drawable/loan.xml", -1L, -1L)),
)

/**
 * These getters read IconResources on every access and store nothing themselves; generatedIcon1
 * returns iconSlot08.
 */
internal val Res.drawable.generatedIcon1: DrawableResource
  get() = IconResources.iconSlot08

internal val Res.drawable.generatedIcon2: DrawableResource
  get() = IconResources.iconSlot09

internal val Res.drawable.generatedIcon3: DrawableResource
  get() = IconResources.iconSlot10

/**
 * The slot numbers skip values: generatedIcon3 reads slot 10 but generatedIcon4 reads slot 12, so
 * no slot can be worked out from a property's index.
 */
internal val Res.drawable.generatedIcon4: DrawableResource
  get() = IconResources.iconSlot12

internal val Res.drawable.generatedIcon5: DrawableResource
  get() = IconResources.iconSlot18

internal val Res.drawable.generatedIcon6: DrawableResource
  get() = IconResources.iconSlot19

/**
 * Another jump: generatedIcon6 reads slot 19, and generatedIcon7 reads slot 34.
 */
internal val Res.drawable.generatedIcon7: DrawableResource
  get() = IconResources.iconSlot34

internal val Res.drawable.generatedIcon8: DrawableResource
  get() = IconResources.iconSlot39

/**
 * The last property reads slot 40; a new property has to name its slot explicitly, as no formula
 * links the two numbers.
 */
internal val Res.drawable.generatedIcon9: DrawableResource
  get() = IconResources.iconSlot40
