/*
 * Adds string and drawable accessors to Res for keys that neither generated table holds. Each
 * getter builds a fresh resource object on every read, so nothing is cached here. The strings all
 * point into one shared values file by byte offset and size, while each drawable points at its own
 * file. The opt-in is required because ResourceItem is marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Keys the screens use that neither generated table holds, in the same generated style. The
// strings sit in values/app.commonMain.cvr, written by tools/resgen.py.

public val Res.string.create_label_dialog_title: StringResource
  get() = buildCreateLabelDialogTitle()

/**
 * These accessors are extension properties, so screens must import them from this package to write
 * Res.string.dashboard_label.
 */
public val Res.string.dashboard_label: StringResource
  get() = buildDashboardLabel()

public val Res.string.generated_exam: StringResource
  get() = buildGeneratedExam()

public val Res.string.homeTitle: StringResource
  get() = buildHomeTitle()

public val Res.string.label_name_hint: StringResource
  get() = buildLabelNameHint()

public val Res.string.loading: StringResource
  get() = buildLoading()

public val Res.string.questionnaires: StringResource
  get() = buildQuestionnaires()

public val Res.string.roadmap: StringResource
  get() = buildRoadmap()

/**
 * These two reuse builders from app.resources rather than this file's, so their entries live
 * wherever those builders point.
 */
public val Res.string.privacy_policy_url: StringResource
  get() = app.resources.buildPrivacyPolicyUrl()

public val Res.string.terms_of_use_url: StringResource
  get() = app.resources.buildTermsOfUseUrl()

/**
 * Offset and size give the string's byte range in the shared file: 10 + 69 = 79, and the next
 * entry starts at 80, one byte past. Every later entry keeps that one-byte step, so a change in
 * this string's size shifts all the offsets after it.
 */
public fun buildCreateLabelDialogTitle(): StringResource = StringResource(
  id = "string:create_label_dialog_title",
  key = "create_label_dialog_title",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 10L,
    size = 69L
  )),
)

/**
 * The id is "string:" followed by the key, and the empty qualifiers mean this one entry serves
 * every locale and configuration.
 */
public fun buildDashboardLabel(): StringResource = StringResource(
  id = "string:dashboard_label",
  key = "dashboard_label",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 80L,
    size = 31L
  )),
)

/**
 * In each of the eight string entries, the id and key repeat the property's name and the path
 * names the same values file, so moving that file means changing all eight paths.
 */
public fun buildGeneratedExam(): StringResource = StringResource(
  id = "string:generated_exam",
  key = "generated_exam",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 112L,
    size = 42L
  )),
)

public fun buildHomeTitle(): StringResource = StringResource(
  id = "string:homeTitle",
  key = "homeTitle",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 155L,
    size = 33L
  )),
)

public fun buildLabelNameHint(): StringResource = StringResource(
  id = "string:label_name_hint",
  key = "label_name_hint",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 189L,
    size = 43L
  )),
)

public fun buildLoading(): StringResource = StringResource(
  id = "string:loading",
  key = "loading",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 233L,
    size = 27L
  )),
)

public fun buildQuestionnaires(): StringResource = StringResource(
  id = "string:questionnaires",
  key = "questionnaires",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 261L,
    size = 42L
  )),
)

public fun buildRoadmap(): StringResource = StringResource(
  id = "string:roadmap",
  key = "roadmap",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/org.cognitox.uilib.generated.resources/values/app.commonMain.cvr",
    offset = 304L,
    size = 27L
  )),
)

/**
 * Unlike the other drawables here, points is built by app.resources2.init_points.
 */
public val Res.drawable.points: DrawableResource
  get() = app.resources2.init_points()

/**
 * An offset and size of -1 select the whole file rather than a byte range, as every drawable here
 * does.
 */
public val Res.drawable.exam_banner: DrawableResource
  get() = DrawableResource(
    "drawable:exam_banner",
    setOf(ResourceItem(emptySet(), "composeResources/org.cognitox.uilib.generated.resources/drawable/exam_banner.png", -1L, -1L)),
  )

public val Res.drawable.ic__book: DrawableResource
  get() = DrawableResource(
    "drawable:ic__book",
    setOf(ResourceItem(emptySet(), "composeResources/org.cognitox.uilib.generated.resources/drawable/ic__book.xml", -1L, -1L)),
  )

public val Res.drawable.ic_accuracy: DrawableResource
  get() = DrawableResource(
    "drawable:ic_accuracy",
    setOf(ResourceItem(emptySet(), "composeResources/org.cognitox.uilib.generated.resources/drawable/ic_accuracy.xml", -1L, -1L)),
  )

public val Res.drawable.ic_progress: DrawableResource
  get() = DrawableResource(
    "drawable:ic_progress",
    setOf(ResourceItem(emptySet(), "composeResources/org.cognitox.uilib.generated.resources/drawable/ic_progress.xml", -1L, -1L)),
  )

public val Res.drawable.logo: DrawableResource
  get() = DrawableResource(
    "drawable:logo",
    setOf(ResourceItem(emptySet(), "composeResources/org.cognitox.uilib.generated.resources/drawable/logo.png", -1L, -1L)),
  )
