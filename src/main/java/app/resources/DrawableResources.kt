/*
 * Builds Compose Multiplatform drawable resource descriptors. Each base factory returns a new
 * DrawableResource that pairs a "drawable:" id with one ResourceItem whose path points into the
 * packaged composeResources drawable folder. The *Drawable() wrappers forward to those factories,
 * and the ResourceIds.Drawables extension properties forward to AdditionalDrawables, so callers
 * receive a descriptor rather than image bytes. No state is shared and the calls need no order,
 * since every function rebuilds its result. The file-level opt-in lets the code call the
 * ResourceItem constructor, which the library marks as internal API.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Forwards to noContentImage(), which is declared further down. Top-level Kotlin functions can be
 * referenced before their declaration, so the order of definitions in this file does not affect
 * behavior.
 */
internal fun noContentImageDrawable(): DrawableResource = noContentImage()

/**
 * The ResourceItem arguments are, in order, the qualifier set, the packaged path, and an offset
 * and size pair. The empty qualifier set makes this single item the only variant, so the same file
 * is selected whatever the locale, theme or density. Every item in this file repeats the same -1L
 * pair.
 */
internal fun welcomeGpx(): DrawableResource = DrawableResource(
	"drawable:welcome_gpx",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/welcome_gpx.xml",
			-1L,
			-1L,
		),
	),
)

/**
 * Like the other *Drawable() wrappers, this adds no logic. Edits to the id or path belong in
 * points(), and the wrapper follows automatically.
 */
internal fun pointsDrawable(): DrawableResource = points()

internal fun pollIconDrawable(): DrawableResource = pollIcon()

internal fun questionIconDrawable(): DrawableResource = questionIcon()

internal fun quizIconDrawable(): DrawableResource = quizIcon()

internal fun roadmapDrawable(): DrawableResource = roadmap()

internal fun roadmap2Drawable(): DrawableResource = roadmap2()

internal fun specificityDrawable(): DrawableResource = specificity()

internal fun welcomeGpxDrawable(): DrawableResource = welcomeGpx()

/**
 * This getter has no backing field, so every read calls
 * AdditionalDrawables.appIconPrimaryResource() again. Nothing is cached on ResourceIds.Drawables,
 * and callers see whatever that function returns on each call.
 */
internal val ResourceIds.Drawables.appIconPrimary: DrawableResource
	get() = AdditionalDrawables.appIconPrimaryResource()

internal val ResourceIds.Drawables.appIconSecondary: DrawableResource
	get() = AdditionalDrawables.appIconSecondaryResource()

internal val ResourceIds.Drawables.appIconTertiary: DrawableResource
	get() = AdditionalDrawables.appIconTertiaryResource()

/**
 * The nine appIcon properties differ only in which AdditionalDrawables function they call. Adding
 * another variant needs both a function there and a matching getter here.
 */
internal val ResourceIds.Drawables.appIconQuaternary: DrawableResource
	get() = AdditionalDrawables.appIconQuaternaryResource()

internal val ResourceIds.Drawables.appIconQuinary: DrawableResource
	get() = AdditionalDrawables.appIconQuinaryResource()

internal val ResourceIds.Drawables.appIconSenary: DrawableResource
	get() = AdditionalDrawables.appIconSenaryResource()

internal val ResourceIds.Drawables.appIconSeptenary: DrawableResource
	get() = AdditionalDrawables.appIconSeptenaryResource()

internal val ResourceIds.Drawables.appIconOctonary: DrawableResource
	get() = AdditionalDrawables.appIconOctonaryResource()

internal val ResourceIds.Drawables.appIconNonary: DrawableResource
	get() = AdditionalDrawables.appIconNonaryResource()

/**
 * The id uses an underscore, while the file name in the path uses a hyphen (animated-nature.jpg).
 * The two strings are independent, and the path has to match the packaged file name exactly.
 */
internal fun animatedNature(): DrawableResource = DrawableResource(
	"drawable:animated_nature",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/animated-nature.jpg",
			-1L,
			-1L,
		),
	),
)

/**
 * Raster files (.png, .jpg) and XML drawables are described the same way. The extension in the
 * path is the only place the format appears, and decoding is left to whatever consumes the
 * descriptor.
 */
internal fun appLogo(): DrawableResource = DrawableResource(
	"drawable:app_logo",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/app_logo.png",
			-1L,
			-1L,
		),
	),
)

internal fun balloon(): DrawableResource = DrawableResource(
	"drawable:balloon",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/balloon.xml",
			-1L,
			-1L,
		),
	),
)

internal fun banner(): DrawableResource = DrawableResource(
	"drawable:banner",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/banner.xml",
			-1L,
			-1L,
		),
	),
)

internal fun box(): DrawableResource = DrawableResource(
	"drawable:box",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/box.xml",
			-1L,
			-1L,
		),
	),
)

internal fun cLearningLogo(): DrawableResource = DrawableResource(
	"drawable:c_learning_logo",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/c_learning_logo.xml",
			-1L,
			-1L,
		),
	),
)

internal fun chart(): DrawableResource = DrawableResource(
	"drawable:chart",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/chart.xml",
			-1L,
			-1L,
		),
	),
)

internal fun chatBubble(): DrawableResource = DrawableResource(
	"drawable:chat_bubble",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/chat_bubble.xml",
			-1L,
			-1L,
		),
	),
)

internal fun animatedNatureDrawable(): DrawableResource = animatedNature()

internal fun ckaPrepLogo(): DrawableResource = DrawableResource(
	"drawable:cka_prep_logo",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/cka_prep_logo.xml",
			-1L,
			-1L,
		),
	),
)

internal fun appLogoDrawable(): DrawableResource = appLogo()

internal fun clockLoader(): DrawableResource = DrawableResource(
	"drawable:clock_loader",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/clock_loader.xml",
			-1L,
			-1L,
		),
	),
)

internal fun balloonDrawable(): DrawableResource = balloon()

internal fun composeMultiplatform(): DrawableResource = DrawableResource(
	"drawable:compose_multiplatform",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/compose-multiplatform.xml",
			-1L,
			-1L,
		),
	),
)

internal fun bannerDrawable(): DrawableResource = banner()

internal fun confettiColor(): DrawableResource = DrawableResource(
	"drawable:confetti_color",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/confetti_color.xml",
			-1L,
			-1L,
		),
	),
)

internal fun boxDrawable(): DrawableResource = box()

/**
 * Each factory builds a new set and item on every call, so descriptors are created on demand
 * rather than held as shared singletons. Code that compares them should not rely on reference
 * identity.
 */
internal fun crown(): DrawableResource = DrawableResource(
	"drawable:crown",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/crown.png",
			-1L,
			-1L,
		),
	),
)

internal fun cLearningLogoDrawable(): DrawableResource = cLearningLogo()

internal fun exam(): DrawableResource = DrawableResource(
	"drawable:exam",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/exam.xml",
			-1L,
			-1L,
		),
	),
)

internal fun chartDrawable(): DrawableResource = chart()

internal fun expandCircleRight(): DrawableResource = DrawableResource(
	"drawable:expand_circle_right",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/expand_circle_right.xml",
			-1L,
			-1L,
		),
	),
)

internal fun chatBubbleDrawable(): DrawableResource = chatBubble()

internal fun expandCircleUp(): DrawableResource = DrawableResource(
	"drawable:expand_circle_up",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/expand_circle_up.xml",
			-1L,
			-1L,
		),
	),
)

internal fun ckaPrepLogoDrawable(): DrawableResource = ckaPrepLogo()

internal fun home2(): DrawableResource = DrawableResource(
	"drawable:home_2",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/home_2.xml",
			-1L,
			-1L,
		),
	),
)

internal fun clockLoaderDrawable(): DrawableResource = clockLoader()

internal fun icBaselineLock24(): DrawableResource = DrawableResource(
	"drawable:ic_baseline_lock_24",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/ic_baseline_lock_24.xml",
			-1L,
			-1L,
		),
	),
)

internal fun composeMultiplatformDrawable(): DrawableResource = composeMultiplatform()

/**
 * The extension here is upper-case .PNG, unlike the lower-case .png used by appLogo() and crown().
 * On case-sensitive storage this string has to keep the exact case of the packaged file.
 */
internal fun imgCardStyle(): DrawableResource = DrawableResource(
	"drawable:img_card_style",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/img_card_style.PNG",
			-1L,
			-1L,
		),
	),
)

internal fun confettiColorDrawable(): DrawableResource = confettiColor()

internal fun imgChatStyle(): DrawableResource = DrawableResource(
	"drawable:img_chat_style",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/img_chat_style.PNG",
			-1L,
			-1L,
		),
	),
)

internal fun crownDrawable(): DrawableResource = crown()

/**
 * The Kotlin function name matches neither its id nor its file name. Lookups go by the id and path
 * strings, so renaming the function changes nothing at runtime, but editing either string changes
 * which asset is described.
 */
internal fun brandLogo(): DrawableResource = DrawableResource(
	"drawable:kollyan_logo",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/kollyan_logo.xml",
			-1L,
			-1L,
		),
	),
)

internal fun examDrawable(): DrawableResource = exam()

internal fun logoColor(): DrawableResource = DrawableResource(
	"drawable:logo_color",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/logo_color.xml",
			-1L,
			-1L,
		),
	),
)

internal fun expandCircleRightDrawable(): DrawableResource = expandCircleRight()

internal fun logoWhite(): DrawableResource = DrawableResource(
	"drawable:logo_white",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/logo_white.xml",
			-1L,
			-1L,
		),
	),
)

internal fun expandCircleUpDrawable(): DrawableResource = expandCircleUp()

internal fun menu(): DrawableResource = DrawableResource(
	"drawable:menu",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/menu.xml",
			-1L,
			-1L,
		),
	),
)

internal fun home2Drawable(): DrawableResource = home2()

internal fun menu2(): DrawableResource = DrawableResource(
	"drawable:menu_2",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/menu_2.xml",
			-1L,
			-1L,
		),
	),
)

internal fun icBaselineLock24Drawable(): DrawableResource = icBaselineLock24()

internal fun menuIcon(): DrawableResource = DrawableResource(
	"drawable:menu_icon",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/menu_icon.xml",
			-1L,
			-1L,
		),
	),
)

internal fun imgCardStyleDrawable(): DrawableResource = imgCardStyle()

/**
 * This is the target of noContentImageDrawable() near the top of the file. It returns a PNG
 * descriptor with the same single-item, no-qualifier shape as the others.
 */
internal fun noContentImage(): DrawableResource = DrawableResource(
	"drawable:no_content_image",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/no_content_image.png",
			-1L,
			-1L,
		),
	),
)

internal fun imgChatStyleDrawable(): DrawableResource = imgChatStyle()

/**
 * This is called by pointsDrawable(). The id keeps the "drawable:" prefix that every other entry
 * in this file uses.
 */
internal fun points(): DrawableResource = DrawableResource(
	"drawable:points",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/points.xml",
			-1L,
			-1L,
		),
	),
)

internal fun brandLogoDrawable(): DrawableResource = brandLogo()

internal fun pollIcon(): DrawableResource = DrawableResource(
	"drawable:poll_icon",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/poll_icon.xml",
			-1L,
			-1L,
		),
	),
)

internal fun logoColorDrawable(): DrawableResource = logoColor()

internal fun questionIcon(): DrawableResource = DrawableResource(
	"drawable:question_icon",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/question_icon.xml",
			-1L,
			-1L,
		),
	),
)

internal fun logoWhiteDrawable(): DrawableResource = logoWhite()

internal fun quizIcon(): DrawableResource = DrawableResource(
	"drawable:quiz_icon",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/quiz_icon.xml",
			-1L,
			-1L,
		),
	),
)

internal fun menuDrawable(): DrawableResource = menu()

internal fun roadmap(): DrawableResource = DrawableResource(
	"drawable:roadmap",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/roadmap.xml",
			-1L,
			-1L,
		),
	),
)

internal fun menu2Drawable(): DrawableResource = menu2()

/**
 * The id and file name both carry the _2 suffix, while the Kotlin name is roadmap2. home2() and
 * menu2() map to home_2 and menu_2 the same way.
 */
internal fun roadmap2(): DrawableResource = DrawableResource(
	"drawable:roadmap_2",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/roadmap_2.xml",
			-1L,
			-1L,
		),
	),
)

internal fun menuIconDrawable(): DrawableResource = menuIcon()

/**
 * This is the last factory, reached through specificityDrawable(). Every path in this file starts
 * with composeResources/cissp_prep.shared.generated.resources/drawable/, so moving the generated
 * resource folder would mean editing each string, this one included.
 */
internal fun specificity(): DrawableResource = DrawableResource(
	"drawable:specificity",
	setOf(
		ResourceItem(
			emptySet(),
			"composeResources/cissp_prep.shared.generated.resources/drawable/specificity.xml",
			-1L,
			-1L,
		),
	),
)
