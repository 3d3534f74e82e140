/*
 * Tells the Compose resources library where each UI string is stored, so it can load the right
 * text for the current language. Every build function returns a StringResource whose id is its key
 * prefixed with "string:" and whose items each pair a language qualifier with a file path, offset
 * and size. Most keys list two items: a "bn" item in the values-bn file and an unqualified item in
 * the values file. The library picks the item whose language matches the current one, and
 * otherwise falls back to the unqualified item. Public functions named after each key only call
 * the matching build function. Six keys are also reachable as Res.string extension properties that
 * read through ScopedStringResources.instance. The opt-in is needed because StringResource,
 * ResourceItem and LanguageQualifier are built here through library API marked
 * InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

/**
 * Each public accessor calls its build function anew, so every call constructs a separate
 * StringResource with its own item set rather than returning one kept object. aboutButtonTxt
 * points at the first entry of both strings files, which starts at offset 10 in each.
 */
public fun aboutButtonTxt(): StringResource = buildAboutButtonTxt()

public fun actionFloatingClicked(): StringResource = buildActionFloatingClicked()

public fun addImageMsgTxt(): StringResource = buildAddImageMsgTxt()

public fun addOptionMsgTxt(): StringResource = buildAddOptionMsgTxt()

public fun addYourOptionsMsgTxt(): StringResource = buildAddYourOptionsMsgTxt()

/**
 * appName's build function lists only an unqualified item, so the values-file entry is used
 * whatever the current language is.
 */
public fun appName(): StringResource = buildAppName()

/**
 * Unlike most keys, appNameCkaPrep and appNamePreparation list only a "bn"-qualified item, so
 * their text comes solely from the values-bn file and the values file holds no entry for them.
 */
public fun appNameCkaPrep(): StringResource = buildAppNameCkaPrep()

public fun appNamePreparation(): StringResource = buildAppNamePreparation()

/**
 * appVersionCode and appVersionTxt are stored as ordinary localized strings, with a "bn" item and
 * an unqualified item like the other keys, and are not read from the cred file.
 */
public fun appVersionCode(): StringResource = buildAppVersionCode()

public fun appVersionTxt(): StringResource = buildAppVersionTxt()

public fun backButtonTxt(): StringResource = buildBackButtonTxt()

public fun bloodGroupMsgTxt(): StringResource = buildBloodGroupMsgTxt()

public fun btnAnswer(): StringResource = buildBtnAnswer()

public fun btnHint(): StringResource = buildBtnHint()

public fun btnReveal(): StringResource = buildBtnReveal()

public fun btnSkip(): StringResource = buildBtnSkip()

public fun btnVote(): StringResource = buildBtnVote()

public fun cancelButtonTxt(): StringResource = buildCancelButtonTxt()

public fun castsButtonTxt(): StringResource = buildCastsButtonTxt()

public fun castsMsgTxt(): StringResource = buildCastsMsgTxt()

public fun castsSummaryMsgTxt(): StringResource = buildCastsSummaryMsgTxt()

public fun cheersMsgTxt(): StringResource = buildCheersMsgTxt()

public fun choiceBackgroundImageContentDesc(): StringResource = buildChoiceBackgroundImageContentDesc()

public fun closedButtonTxt(): StringResource = buildClosedButtonTxt()

public fun commentsMsgTxt(): StringResource = buildCommentsMsgTxt()

public fun contactMsgTxt(): StringResource = buildContactMsgTxt()

public fun createPollMsgTxt(): StringResource = buildCreatePollMsgTxt()

public fun currentPasswordTextFieldTxt(): StringResource = buildCurrentPasswordTextFieldTxt()

public fun dobTextFieldTxt(): StringResource = buildDobTextFieldTxt()

public fun errNoChoice(): StringResource = buildErrNoChoice()

public fun followButtonTxt(): StringResource = buildFollowButtonTxt()

/**
 * Only six keys here also have a Res.string extension property: this one and the five that follow
 * it in key order. The getter runs on every access and reads the followButtonTxt member of
 * ScopedStringResources.instance instead of calling buildFollowButtonTxt directly.
 */
public val Res.string.follow_button_txt: StringResource
      get() = ScopedStringResources.instance.followButtonTxt

public fun followersMsgTxt(): StringResource = buildFollowersMsgTxt()

/**
 * Like the other five extension properties, the property name repeats the snake_case key used in
 * the matching build function, here followers_msg_txt.
 */
public val Res.string.followers_msg_txt: StringResource
      get() = ScopedStringResources.instance.followersMsgTxt

public fun followingMsgTxt(): StringResource = buildFollowingMsgTxt()

public val Res.string.following_msg_txt: StringResource
      get() = ScopedStringResources.instance.followingMsgTxt

public fun forgotMsgTxt(): StringResource = buildForgotMsgTxt()

public val Res.string.forgot_msg_txt: StringResource
      get() = ScopedStringResources.instance.forgotMsgTxt

public fun genderMsgTxt(): StringResource = buildGenderMsgTxt()

public val Res.string.gender_msg_txt: StringResource
      get() = ScopedStringResources.instance.genderMsgTxt

public fun genderTextFieldTxt(): StringResource = buildGenderTextFieldTxt()

/**
 * Last of the six extension properties. Every other key in this file is reachable only through its
 * camel-case function.
 */
public val Res.string.gender_text_field_txt: StringResource
      get() = ScopedStringResources.instance.genderTextFieldTxt

public fun haveNotAccountMsgTxt(): StringResource = buildHaveNotAccountMsgTxt()

public fun infoMsgTxt(): StringResource = buildInfoMsgTxt()

public fun instantMsgTxt(): StringResource = buildInstantMsgTxt()

/**
 * labelExam, labelLearning and labelParent take their text from the cred file rather than the
 * strings files. They list only unqualified items, so they resolve to one text in every language.
 */
public fun labelExam(): StringResource = buildLabelExam()

public fun labelLearning(): StringResource = buildLabelLearning()

public fun labelParent(): StringResource = buildLabelParent()

public fun likesMsgTxt(): StringResource = buildLikesMsgTxt()

public fun loginButtonTxt(): StringResource = buildLoginButtonTxt()

public fun nameTextFieldTxt(): StringResource = buildNameTextFieldTxt()

public fun navigationDrawerClose(): StringResource = buildNavigationDrawerClose()

public fun navigationDrawerOpen(): StringResource = buildNavigationDrawerOpen()

public fun nextButtonTxt(): StringResource = buildNextButtonTxt()

public fun okButtonTxt(): StringResource = buildOkButtonTxt()

public fun openButtonTxt(): StringResource = buildOpenButtonTxt()

public fun optionMsgTxt(): StringResource = buildOptionMsgTxt()

public fun otpTextFieldTxt(): StringResource = buildOtpTextFieldTxt()

public fun passwordTextFieldTxt(): StringResource = buildPasswordTextFieldTxt()

public fun phoneTextFieldTxt(): StringResource = buildPhoneTextFieldTxt()

public fun pollButtonTxt(): StringResource = buildPollButtonTxt()

public fun pollsMsgTxt(): StringResource = buildPollsMsgTxt()

public fun pollsSummaryMsgTxt(): StringResource = buildPollsSummaryMsgTxt()

public fun privacyMsgTxt(): StringResource = buildPrivacyMsgTxt()

/**
 * privacyPolicyUrl and termsOfUseUrl also read from the cred file with a single unqualified item,
 * so the same entry is returned in every language.
 */
public fun privacyPolicyUrl(): StringResource = buildPrivacyPolicyUrl()

public fun removeFollowrButtonTxt(): StringResource = buildRemoveFollowrButtonTxt()

public fun retypePasswordTextFieldTxt(): StringResource = buildRetypePasswordTextFieldTxt()

public fun scheduledButtonTxt(): StringResource = buildScheduledButtonTxt()

public fun scheduledMsgTxt(): StringResource = buildScheduledMsgTxt()

public fun screenComments(): StringResource = buildScreenComments()

public fun screenFollowers(): StringResource = buildScreenFollowers()

public fun screenHome(): StringResource = buildScreenHome()

public fun screenLogin(): StringResource = buildScreenLogin()

/**
 * screen_poll_details has no "bn" item, so a "bn" locale falls back to the values-file entry. In
 * the values-bn file, screen_login ends at 2781 + 36 = 2817 and screen_poll_summary starts at
 * 2818, which leaves no room for this key.
 */
public fun screenPollDetails(): StringResource = buildScreenPollDetails()

public fun screenPollSummary(): StringResource = buildScreenPollSummary()

public fun screenProfile(): StringResource = buildScreenProfile()

public fun screenSignUp(): StringResource = buildScreenSignUp()

public fun searchMsgTxt(): StringResource = buildSearchMsgTxt()

public fun selectCategoryMsgTxt(): StringResource = buildSelectCategoryMsgTxt()

public fun selectDateMsgTxt(): StringResource = buildSelectDateMsgTxt()

public fun shareButtonTxt(): StringResource = buildShareButtonTxt()

public fun sharesMsgTxt(): StringResource = buildSharesMsgTxt()

public fun shortMsgTxt(): StringResource = buildShortMsgTxt()

public fun signupButtonTxt(): StringResource = buildSignupButtonTxt()

public fun socialButtonCommentDesc(): StringResource = buildSocialButtonCommentDesc()

public fun socialButtonCommentName(): StringResource = buildSocialButtonCommentName()

public fun socialButtonReactionDesc(): StringResource = buildSocialButtonReactionDesc()

public fun socialButtonReactionName(): StringResource = buildSocialButtonReactionName()

public fun socialButtonShareDesc(): StringResource = buildSocialButtonShareDesc()

public fun socialButtonShareName(): StringResource = buildSocialButtonShareName()

public fun submitButtonTxt(): StringResource = buildSubmitButtonTxt()

public fun termsOfUseUrl(): StringResource = buildTermsOfUseUrl()

public fun totalMsgTxt(): StringResource = buildTotalMsgTxt()

public fun unfollowButtonTxt(): StringResource = buildUnfollowButtonTxt()

public fun usernameTextFieldTxt(): StringResource = buildUsernameTextFieldTxt()

public fun verifyButtonTxt(): StringResource = buildVerifyButtonTxt()

public fun viewResultsButtonTxt(): StringResource = buildViewResultsButtonTxt()

public fun voteButtonTxt(): StringResource = buildVoteButtonTxt()

public fun voteCastedMsgTxt(): StringResource = buildVoteCastedMsgTxt()

public fun writeHereMsgTxt(): StringResource = buildWriteHereMsgTxt()

public fun writeYourQuestionMsgTxt(): StringResource = buildWriteYourQuestionMsgTxt()

/**
 * Within each file, entries follow alphabetical key order and sit one after another with one byte
 * between them. For example, contact_msg_txt in the values file runs from 898 for 35 bytes, 898 +
 * 35 = 933, so this entry starts at 934. The bn copy sits 334 further along, at 1268 against 934:
 * 68 more from action_floating_clicked, 78 net from the two bn-only app names against app_name,
 * 120 from the five btn_ keys, and 68 from choice_background_image_content_desc. Editing either
 * file shifts every later offset, and stale numbers here would read the wrong slice.
 */
public fun buildCreatePollMsgTxt(): StringResource = StringResource(
  id = "string:create_poll_msg_txt",
  key = "create_poll_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1268L,
    size = 47L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 934L,
    size = 47L
  )),
)

/**
 * In the values file this entry starts right after signup_button_txt (2795 + 37 + 1 = 2833). In
 * the values-bn file it starts at 3221 + 37 + 1 = 3259. The bn entry is 62 bytes against 46
 * unqualified, which pushes later bn entries 16 further from their counterparts.
 */
public fun buildSocialButtonCommentDesc(): StringResource = StringResource(
  id = "string:social_button_comment_desc",
  key = "social_button_comment_desc",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3259L,
    size = 62L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2833L,
    size = 46L
  )),
)

/**
 * This entry follows dob_text_field_txt in both files: 1046 + 30 + 1 = 1077 unqualified and 1380 +
 * 30 + 1 = 1411 in bn. That keeps the 334 gap between the two files.
 */
public fun buildErrNoChoice(): StringResource = StringResource(
  id = "string:err_no_choice",
  key = "err_no_choice",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1411L,
    size = 57L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1077L,
    size = 57L
  )),
)

/**
 * The bn entry at 3465 follows social_button_reaction_desc (3385 + 79 + 1), and the unqualified
 * one at 2975 follows 2927 + 47 + 1. Sizes of 79 against 47 widen the gap from 458 to 490 for the
 * social_button_share entries after it.
 */
public fun buildSocialButtonReactionName(): StringResource = StringResource(
  id = "string:social_button_reaction_name",
  key = "social_button_reaction_name",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3465L,
    size = 79L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2975L,
    size = 47L
  )),
)

/**
 * The entry starts one byte after create_poll_msg_txt ends: 934 + 47 + 1 = 982 in the values file
 * and 1268 + 47 + 1 = 1316 in values-bn. The size of 63 is the same in both files.
 */
public fun buildCurrentPasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:current_password_text_field_txt",
  key = "current_password_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1316L,
    size = 63L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 982L,
    size = 63L
  )),
)

/**
 * The entry directly follows social_button_comment_desc: 2833 + 46 + 1 = 2880 unqualified and 3259
 * + 62 + 1 = 3322 in bn. Its sizes of 62 and 46 match that key's.
 */
public fun buildSocialButtonCommentName(): StringResource = StringResource(
  id = "string:social_button_comment_name",
  key = "social_button_comment_name",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3322L,
    size = 62L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2880L,
    size = 46L
  )),
)

/**
 * Resolution example: with "bn" as the current language the library reads 33 bytes at offset 1469
 * of the values-bn file. For any other language it uses the unqualified item and reads 33 bytes at
 * 1135 of the values file.
 */
public fun buildFollowButtonTxt(): StringResource = StringResource(
  id = "string:follow_button_txt",
  key = "follow_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1469L,
    size = 33L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1135L,
    size = 33L
  )),
)

/**
 * The unqualified entry starts at 2975 + 47 + 1 = 3023 and the bn entry at 3465 + 79 + 1 = 3545, a
 * gap of 522. Sizes of 52 against 40 add another 12 to that gap.
 */
public fun buildSocialButtonShareDesc(): StringResource = StringResource(
  id = "string:social_button_share_desc",
  key = "social_button_share_desc",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3545L,
    size = 52L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3023L,
    size = 40L
  )),
)

/**
 * This entry follows current_password_text_field_txt: 982 + 63 + 1 = 1046 and 1316 + 63 + 1 =
 * 1380. Its 30-byte size matches in both files.
 */
public fun buildDobTextFieldTxt(): StringResource = StringResource(
  id = "string:dob_text_field_txt",
  key = "dob_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1380L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1046L,
    size = 30L
  )),
)

/**
 * The bn item is 79 bytes where the unqualified one is 47. The entry follows
 * social_button_comment_name at 2880 + 46 + 1 = 2927 and 3322 + 62 + 1 = 3385.
 */
public fun buildSocialButtonReactionDesc(): StringResource = StringResource(
  id = "string:social_button_reaction_desc",
  key = "social_button_reaction_desc",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3385L,
    size = 79L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2927L,
    size = 47L
  )),
)

/**
 * This entry starts right after follow_button_txt in both files: 1135 + 33 + 1 = 1169 and 1469 +
 * 33 + 1 = 1503.
 */
public fun buildFollowersMsgTxt(): StringResource = StringResource(
  id = "string:followers_msg_txt",
  key = "followers_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1503L,
    size = 37L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1169L,
    size = 37L
  )),
)

/**
 * This entry follows social_button_share_desc at 3023 + 40 + 1 = 3064 and 3545 + 52 + 1 = 3598. It
 * is the last key whose two sizes differ, which leaves the gap at 546 for every entry after it.
 */
public fun buildSocialButtonShareName(): StringResource = StringResource(
  id = "string:social_button_share_name",
  key = "social_button_share_name",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3598L,
    size = 52L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3064L,
    size = 40L
  )),
)

/**
 * The offsets follow followers_msg_txt: 1169 + 37 + 1 = 1207 and 1503 + 37 + 1 = 1541.
 */
public fun buildFollowingMsgTxt(): StringResource = StringResource(
  id = "string:following_msg_txt",
  key = "following_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1541L,
    size = 37L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1207L,
    size = 37L
  )),
)

/**
 * The bn offset 3651 minus the unqualified offset 3105 gives 546. That gap then holds unchanged
 * through write_your_question_msg_txt, because every later key has equal sizes in both files.
 */
public fun buildSubmitButtonTxt(): StringResource = StringResource(
  id = "string:submit_button_txt",
  key = "submit_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3651L,
    size = 33L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3105L,
    size = 33L
  )),
)

/**
 * This entry follows following_msg_txt: 1207 + 37 + 1 = 1245 and 1541 + 37 + 1 = 1579.
 */
public fun buildForgotMsgTxt(): StringResource = StringResource(
  id = "string:forgot_msg_txt",
  key = "forgot_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1579L,
    size = 46L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1245L,
    size = 46L
  )),
)

/**
 * This is the last entry of the cred file. It starts at 117 + 110 + 1 = 228, after
 * privacy_policy_url. With no "bn" item, one entry serves every language.
 */
public fun buildTermsOfUseUrl(): StringResource = StringResource(
  id = "string:terms_of_use_url",
  key = "terms_of_use_url",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/cred.commonMain.cvr",
    offset = 228L,
    size = 108L
  )),
)

/**
 * This entry follows forgot_msg_txt: 1245 + 46 + 1 = 1292 in the values file and 1579 + 46 + 1 =
 * 1626 in values-bn.
 */
public fun buildGenderMsgTxt(): StringResource = StringResource(
  id = "string:gender_msg_txt",
  key = "gender_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1626L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1292L,
    size = 30L
  )),
)

/**
 * This entry follows submit_button_txt: 3105 + 33 + 1 = 3139 and 3651 + 33 + 1 = 3685.
 */
public fun buildTotalMsgTxt(): StringResource = StringResource(
  id = "string:total_msg_txt",
  key = "total_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3685L,
    size = 29L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3139L,
    size = 29L
  )),
)

/**
 * The offsets follow gender_msg_txt: 1292 + 30 + 1 = 1323 and 1626 + 30 + 1 = 1657.
 */
public fun buildGenderTextFieldTxt(): StringResource = StringResource(
  id = "string:gender_text_field_txt",
  key = "gender_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1657L,
    size = 37L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1323L,
    size = 37L
  )),
)

/**
 * This entry starts after total_msg_txt at 3139 + 29 + 1 = 3169 and 3685 + 29 + 1 = 3715.
 */
public fun buildUnfollowButtonTxt(): StringResource = StringResource(
  id = "string:unfollow_button_txt",
  key = "unfollow_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3715L,
    size = 39L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3169L,
    size = 39L
  )),
)

/**
 * This entry follows gender_text_field_txt: 1323 + 37 + 1 = 1361 and 1657 + 37 + 1 = 1695. Its 64
 * bytes are the same in both files.
 */
public fun buildHaveNotAccountMsgTxt(): StringResource = StringResource(
  id = "string:have_not_account_msg_txt",
  key = "have_not_account_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1695L,
    size = 64L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1361L,
    size = 64L
  )),
)

/**
 * This entry follows unfollow_button_txt: 3169 + 39 + 1 = 3209 and 3715 + 39 + 1 = 3755.
 */
public fun buildUsernameTextFieldTxt(): StringResource = StringResource(
  id = "string:username_text_field_txt",
  key = "username_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3755L,
    size = 51L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3209L,
    size = 51L
  )),
)

/**
 * This entry follows have_not_account_msg_txt: 1361 + 64 + 1 = 1426 and 1695 + 64 + 1 = 1760.
 */
public fun buildInfoMsgTxt(): StringResource = StringResource(
  id = "string:info_msg_txt",
  key = "info_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1760L,
    size = 28L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1426L,
    size = 28L
  )),
)

/**
 * This entry follows username_text_field_txt: 3209 + 51 + 1 = 3261 and 3755 + 51 + 1 = 3807.
 */
public fun buildVerifyButtonTxt(): StringResource = StringResource(
  id = "string:verify_button_txt",
  key = "verify_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3807L,
    size = 33L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3261L,
    size = 33L
  )),
)

/**
 * This entry follows info_msg_txt: 1426 + 28 + 1 = 1455 and 1760 + 28 + 1 = 1789.
 */
public fun buildInstantMsgTxt(): StringResource = StringResource(
  id = "string:instant_msg_txt",
  key = "instant_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1789L,
    size = 35L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1455L,
    size = 35L
  )),
)

/**
 * This entry follows verify_button_txt: 3261 + 33 + 1 = 3295 and 3807 + 33 + 1 = 3841.
 */
public fun buildViewResultsButtonTxt(): StringResource = StringResource(
  id = "string:view_results_button_txt",
  key = "view_results_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3841L,
    size = 47L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3295L,
    size = 47L
  )),
)

/**
 * This is the first entry of the cred file. It starts at offset 10, the same starting offset as
 * the first entry of both strings files. Its path lies under values/ with no bn counterpart.
 */
public fun buildLabelExam(): StringResource = StringResource(
  id = "string:label_exam",
  key = "label_exam",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/cred.commonMain.cvr",
    offset = 10L,
    size = 34L
  )),
)

/**
 * This entry follows view_results_button_txt: 3295 + 47 + 1 = 3343 and 3841 + 47 + 1 = 3889.
 */
public fun buildVoteButtonTxt(): StringResource = StringResource(
  id = "string:vote_button_txt",
  key = "vote_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3889L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3343L,
    size = 31L
  )),
)

/**
 * In the cred file this entry follows label_exam at 10 + 34 + 1 = 45.
 */
public fun buildLabelLearning(): StringResource = StringResource(
  id = "string:label_learning",
  key = "label_learning",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/cred.commonMain.cvr",
    offset = 45L,
    size = 38L
  )),
)

/**
 * This entry follows vote_button_txt: 3343 + 31 + 1 = 3375 and 3889 + 31 + 1 = 3921.
 */
public fun buildVoteCastedMsgTxt(): StringResource = StringResource(
  id = "string:vote_casted_msg_txt",
  key = "vote_casted_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3921L,
    size = 63L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3375L,
    size = 63L
  )),
)

/**
 * This entry comes third in the cred file, after label_learning at 45 + 38 + 1 = 84.
 */
public fun buildLabelParent(): StringResource = StringResource(
  id = "string:label_parent",
  key = "label_parent",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/cred.commonMain.cvr",
    offset = 84L,
    size = 32L
  )),
)

/**
 * This entry follows vote_casted_msg_txt: 3375 + 63 + 1 = 3439 and 3921 + 63 + 1 = 3985.
 */
public fun buildWriteHereMsgTxt(): StringResource = StringResource(
  id = "string:write_here_msg_txt",
  key = "write_here_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3985L,
    size = 42L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3439L,
    size = 42L
  )),
)

/**
 * This entry follows instant_msg_txt: 1455 + 35 + 1 = 1491 and 1789 + 35 + 1 = 1825.
 */
public fun buildLikesMsgTxt(): StringResource = StringResource(
  id = "string:likes_msg_txt",
  key = "likes_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1825L,
    size = 29L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1491L,
    size = 29L
  )),
)

/**
 * This is the last key in alphabetical order, so its entries end each strings file's listed range:
 * 3482 + 63 = 3545 in the values file and 4028 + 63 = 4091 in values-bn.
 */
public fun buildWriteYourQuestionMsgTxt(): StringResource = StringResource(
  id = "string:write_your_question_msg_txt",
  key = "write_your_question_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 4028L,
    size = 63L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 3482L,
    size = 63L
  )),
)

/**
 * This entry follows likes_msg_txt: 1491 + 29 + 1 = 1521 and 1825 + 29 + 1 = 1855.
 */
public fun buildLoginButtonTxt(): StringResource = StringResource(
  id = "string:login_button_txt",
  key = "login_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1855L,
    size = 32L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1521L,
    size = 32L
  )),
)

/**
 * This entry follows login_button_txt: 1521 + 32 + 1 = 1554 and 1855 + 32 + 1 = 1888.
 */
public fun buildNameTextFieldTxt(): StringResource = StringResource(
  id = "string:name_text_field_txt",
  key = "name_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1888L,
    size = 35L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1554L,
    size = 35L
  )),
)

/**
 * This entry follows name_text_field_txt: 1554 + 35 + 1 = 1590 and 1888 + 35 + 1 = 1924.
 */
public fun buildNavigationDrawerClose(): StringResource = StringResource(
  id = "string:navigation_drawer_close",
  key = "navigation_drawer_close",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1924L,
    size = 63L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1590L,
    size = 63L
  )),
)

/**
 * This entry follows navigation_drawer_close, whose 63 bytes give 1590 + 63 + 1 = 1654 and 1924 +
 * 63 + 1 = 1988.
 */
public fun buildNavigationDrawerOpen(): StringResource = StringResource(
  id = "string:navigation_drawer_open",
  key = "navigation_drawer_open",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1988L,
    size = 62L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1654L,
    size = 62L
  )),
)

/**
 * This entry follows navigation_drawer_open: 1654 + 62 + 1 = 1717 and 1988 + 62 + 1 = 2051.
 */
public fun buildNextButtonTxt(): StringResource = StringResource(
  id = "string:next_button_txt",
  key = "next_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2051L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1717L,
    size = 31L
  )),
)

/**
 * This entry follows next_button_txt: 1717 + 31 + 1 = 1749 and 2051 + 31 + 1 = 2083. Its 25-byte
 * size is shared by both files.
 */
public fun buildOkButtonTxt(): StringResource = StringResource(
  id = "string:ok_button_txt",
  key = "ok_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2083L,
    size = 25L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1749L,
    size = 25L
  )),
)

/**
 * This entry follows ok_button_txt: 1749 + 25 + 1 = 1775 and 2083 + 25 + 1 = 2109.
 */
public fun buildOpenButtonTxt(): StringResource = StringResource(
  id = "string:open_button_txt",
  key = "open_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2109L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1775L,
    size = 31L
  )),
)

/**
 * This entry follows open_button_txt: 1775 + 31 + 1 = 1807 and 2109 + 31 + 1 = 2141.
 */
public fun buildOptionMsgTxt(): StringResource = StringResource(
  id = "string:option_msg_txt",
  key = "option_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2141L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1807L,
    size = 30L
  )),
)

/**
 * This entry follows option_msg_txt: 1807 + 30 + 1 = 1838 and 2141 + 30 + 1 = 2172.
 */
public fun buildOtpTextFieldTxt(): StringResource = StringResource(
  id = "string:otp_text_field_txt",
  key = "otp_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2172L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1838L,
    size = 30L
  )),
)

/**
 * This is the first key alphabetically, so both items start at offset 10. It is the only place
 * where the two strings files still agree on an offset, along with the next entry at 43, since
 * both are 32 bytes.
 */
public fun buildAboutButtonTxt(): StringResource = StringResource(
  id = "string:about_button_txt",
  key = "about_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 10L,
    size = 32L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 10L,
    size = 32L
  )),
)

/**
 * This entry follows otp_text_field_txt: 1838 + 30 + 1 = 1869 and 2172 + 30 + 1 = 2203.
 */
public fun buildPasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:password_text_field_txt",
  key = "password_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2203L,
    size = 43L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1869L,
    size = 43L
  )),
)

/**
 * Both items start at 10 + 32 + 1 = 43. The bn entry is 135 bytes against 67, so from here on the
 * bn offsets run 68 ahead. add_image_msg_txt therefore sits at 179 against 111.
 */
public fun buildActionFloatingClicked(): StringResource = StringResource(
  id = "string:action_floating_clicked",
  key = "action_floating_clicked",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 43L,
    size = 135L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 43L,
    size = 67L
  )),
)

/**
 * This entry follows password_text_field_txt: 1869 + 43 + 1 = 1913 and 2203 + 43 + 1 = 2247.
 */
public fun buildPhoneTextFieldTxt(): StringResource = StringResource(
  id = "string:phone_text_field_txt",
  key = "phone_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2247L,
    size = 36L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1913L,
    size = 36L
  )),
)

/**
 * This entry follows action_floating_clicked: 43 + 67 + 1 = 111 unqualified and 43 + 135 + 1 = 179
 * in bn.
 */
public fun buildAddImageMsgTxt(): StringResource = StringResource(
  id = "string:add_image_msg_txt",
  key = "add_image_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 179L,
    size = 41L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 111L,
    size = 41L
  )),
)

/**
 * This entry follows phone_text_field_txt: 1913 + 36 + 1 = 1950 and 2247 + 36 + 1 = 2284.
 */
public fun buildPollButtonTxt(): StringResource = StringResource(
  id = "string:poll_button_txt",
  key = "poll_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2284L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1950L,
    size = 31L
  )),
)

/**
 * This entry follows add_image_msg_txt: 111 + 41 + 1 = 153 and 179 + 41 + 1 = 221.
 */
public fun buildAddOptionMsgTxt(): StringResource = StringResource(
  id = "string:add_option_msg_txt",
  key = "add_option_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 221L,
    size = 42L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 153L,
    size = 42L
  )),
)

/**
 * This entry follows poll_button_txt: 1950 + 31 + 1 = 1982 and 2284 + 31 + 1 = 2316.
 */
public fun buildPollsMsgTxt(): StringResource = StringResource(
  id = "string:polls_msg_txt",
  key = "polls_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2316L,
    size = 29L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 1982L,
    size = 29L
  )),
)

/**
 * After this entry the files diverge in content. The values file continues with app_name at 196 +
 * 56 + 1 = 253, and values-bn continues with app_name_cka_prep at 264 + 56 + 1 = 321.
 */
public fun buildAddYourOptionsMsgTxt(): StringResource = StringResource(
  id = "string:add_your_options_msg_txt",
  key = "add_your_options_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 264L,
    size = 56L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 196L,
    size = 56L
  )),
)

/**
 * This entry follows polls_msg_txt: 1982 + 29 + 1 = 2012 and 2316 + 29 + 1 = 2346.
 */
public fun buildPollsSummaryMsgTxt(): StringResource = StringResource(
  id = "string:polls_summary_msg_txt",
  key = "polls_summary_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2346L,
    size = 53L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2012L,
    size = 53L
  )),
)

/**
 * The item sits only in the values file, at 253 right after add_your_options_msg_txt. The file
 * continues with app_version_code at 253 + 32 + 1 = 286.
 */
public fun buildAppName(): StringResource = StringResource(
  id = "string:app_name",
  key = "app_name",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 253L,
    size = 32L
  )),
)

/**
 * This entry follows polls_summary_msg_txt: 2012 + 53 + 1 = 2066 and 2346 + 53 + 1 = 2400.
 */
public fun buildPrivacyMsgTxt(): StringResource = StringResource(
  id = "string:privacy_msg_txt",
  key = "privacy_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2400L,
    size = 35L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2066L,
    size = 35L
  )),
)

/**
 * The item sits only in values-bn, at 321 right after add_your_options_msg_txt.
 * app_name_preparation follows at 321 + 45 + 1 = 367.
 */
public fun buildAppNameCkaPrep(): StringResource = StringResource(
  id = "string:app_name_cka_prep",
  key = "app_name_cka_prep",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 321L,
    size = 45L
  )),
)

/**
 * This is the fourth cred entry, after label_parent at 84 + 32 + 1 = 117. Its 110 bytes run up to
 * terms_of_use_url at 228.
 */
public fun buildPrivacyPolicyUrl(): StringResource = StringResource(
  id = "string:privacy_policy_url",
  key = "privacy_policy_url",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/cred.commonMain.cvr",
    offset = 117L,
    size = 110L
  )),
)

/**
 * This item is bn-only, at 367. The values-bn file continues with app_version_code at 367 + 64 + 1
 * = 432.
 */
public fun buildAppNamePreparation(): StringResource = StringResource(
  id = "string:app_name_preparation",
  key = "app_name_preparation",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 367L,
    size = 64L
  )),
)

/**
 * This entry follows privacy_msg_txt: 2066 + 35 + 1 = 2102 and 2400 + 35 + 1 = 2436.
 */
public fun buildRemoveFollowrButtonTxt(): StringResource = StringResource(
  id = "string:remove_followr_button_txt",
  key = "remove_followr_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2436L,
    size = 53L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2102L,
    size = 53L
  )),
)

/**
 * The offsets are 286 unqualified and 432 in bn, a gap of 146. That gap is 68 from
 * action_floating_clicked plus 78 from the two bn-only entries (46 + 65) minus app_name (33).
 */
public fun buildAppVersionCode(): StringResource = StringResource(
  id = "string:app_version_code",
  key = "app_version_code",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 432L,
    size = 32L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 286L,
    size = 32L
  )),
)

/**
 * This entry follows remove_followr_button_txt: 2102 + 53 + 1 = 2156 and 2436 + 53 + 1 = 2490.
 */
public fun buildRetypePasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:retype_password_text_field_txt",
  key = "retype_password_text_field_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2490L,
    size = 62L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2156L,
    size = 62L
  )),
)

/**
 * This entry follows app_version_code: 286 + 32 + 1 = 319 and 432 + 32 + 1 = 465.
 */
public fun buildAppVersionTxt(): StringResource = StringResource(
  id = "string:app_version_txt",
  key = "app_version_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 465L,
    size = 35L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 319L,
    size = 35L
  )),
)

/**
 * This entry follows retype_password_text_field_txt: 2156 + 62 + 1 = 2219 and 2490 + 62 + 1 =
 * 2553.
 */
public fun buildScheduledButtonTxt(): StringResource = StringResource(
  id = "string:scheduled_button_txt",
  key = "scheduled_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2553L,
    size = 40L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2219L,
    size = 40L
  )),
)

/**
 * This entry follows app_version_txt: 319 + 35 + 1 = 355 and 465 + 35 + 1 = 501.
 */
public fun buildBackButtonTxt(): StringResource = StringResource(
  id = "string:back_button_txt",
  key = "back_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 501L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 355L,
    size = 31L
  )),
)

/**
 * This entry follows scheduled_button_txt: 2219 + 40 + 1 = 2260 and 2553 + 40 + 1 = 2594.
 */
public fun buildScheduledMsgTxt(): StringResource = StringResource(
  id = "string:scheduled_msg_txt",
  key = "scheduled_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2594L,
    size = 37L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2260L,
    size = 37L
  )),
)

/**
 * This entry follows back_button_txt: 355 + 31 + 1 = 387 and 501 + 31 + 1 = 533.
 */
public fun buildBloodGroupMsgTxt(): StringResource = StringResource(
  id = "string:blood_group_msg_txt",
  key = "blood_group_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 533L,
    size = 43L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 387L,
    size = 43L
  )),
)

/**
 * This entry follows scheduled_msg_txt at 2260 + 37 + 1 = 2298 and 2594 + 37 + 1 = 2632. The bn
 * item is 67 bytes against 35, which lifts the gap from 334 to 366.
 */
public fun buildScreenComments(): StringResource = StringResource(
  id = "string:screen_comments",
  key = "screen_comments",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2632L,
    size = 67L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2298L,
    size = 35L
  )),
)

/**
 * This entry follows blood_group_msg_txt at 387 + 43 + 1 = 431 and 533 + 43 + 1 = 577. Sizes of 54
 * against 26 widen the gap from 146 to 174.
 */
public fun buildBtnAnswer(): StringResource = StringResource(
  id = "string:btn_answer",
  key = "btn_answer",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 577L,
    size = 54L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 431L,
    size = 26L
  )),
)

/**
 * This entry follows screen_comments: 2298 + 35 + 1 = 2334 and 2632 + 67 + 1 = 2700. Sizes of 48
 * against 36 raise the gap to 378.
 */
public fun buildScreenFollowers(): StringResource = StringResource(
  id = "string:screen_followers",
  key = "screen_followers",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2700L,
    size = 48L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2334L,
    size = 36L
  )),
)

/**
 * This entry follows btn_answer: 431 + 26 + 1 = 458 and 577 + 54 + 1 = 632. Sizes of 40 against 24
 * raise the gap to 190.
 */
public fun buildBtnHint(): StringResource = StringResource(
  id = "string:btn_hint",
  key = "btn_hint",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 632L,
    size = 40L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 458L,
    size = 24L
  )),
)

/**
 * This entry follows screen_followers: 2334 + 36 + 1 = 2371 and 2700 + 48 + 1 = 2749.
 */
public fun buildScreenHome(): StringResource = StringResource(
  id = "string:screen_home",
  key = "screen_home",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2749L,
    size = 31L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2371L,
    size = 27L
  )),
)

/**
 * This entry follows btn_hint: 458 + 24 + 1 = 483 and 632 + 40 + 1 = 673. Sizes of 66 against 38
 * raise the gap to 218.
 */
public fun buildBtnReveal(): StringResource = StringResource(
  id = "string:btn_reveal",
  key = "btn_reveal",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 673L,
    size = 66L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 483L,
    size = 38L
  )),
)

/**
 * This entry follows screen_home: 2371 + 27 + 1 = 2399 and 2749 + 31 + 1 = 2781. After it, the
 * values file continues with screen_poll_details and values-bn continues with screen_poll_summary.
 */
public fun buildScreenLogin(): StringResource = StringResource(
  id = "string:screen_login",
  key = "screen_login",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2781L,
    size = 36L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2399L,
    size = 28L
  )),
)

/**
 * This entry follows btn_reveal: 483 + 38 + 1 = 522 and 673 + 66 + 1 = 740.
 */
public fun buildBtnSkip(): StringResource = StringResource(
  id = "string:btn_skip",
  key = "btn_skip",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 740L,
    size = 52L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 522L,
    size = 24L
  )),
)

/**
 * This is the only strings-file key with just an unqualified item. It sits at 2399 + 28 + 1 =
 * 2428, between screen_login and screen_poll_summary in the values file.
 */
public fun buildScreenPollDetails(): StringResource = StringResource(
  id = "string:screen_poll_details",
  key = "screen_poll_details",
  items = setOf(ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2428L,
    size = 35L
  )),
)

/**
 * This entry follows btn_skip: 522 + 24 + 1 = 547 and 740 + 52 + 1 = 793. Sizes of 44 against 24
 * bring the gap to 266.
 */
public fun buildBtnVote(): StringResource = StringResource(
  id = "string:btn_vote",
  key = "btn_vote",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 793L,
    size = 44L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 547L,
    size = 24L
  )),
)

/**
 * The gap here is 2818 - 2464 = 354, down from 390 at screen_login. The values file spends 36
 * bytes on screen_poll_details, which has no bn entry.
 */
public fun buildScreenPollSummary(): StringResource = StringResource(
  id = "string:screen_poll_summary",
  key = "screen_poll_summary",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2818L,
    size = 75L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2464L,
    size = 43L
  )),
)

/**
 * This entry follows btn_vote: 547 + 24 + 1 = 572 and 793 + 44 + 1 = 838. The 266 gap holds until
 * choice_background_image_content_desc.
 */
public fun buildCancelButtonTxt(): StringResource = StringResource(
  id = "string:cancel_button_txt",
  key = "cancel_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 838L,
    size = 33L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 572L,
    size = 33L
  )),
)

/**
 * This entry follows screen_poll_summary: 2464 + 43 + 1 = 2508 and 2818 + 75 + 1 = 2894.
 */
public fun buildScreenProfile(): StringResource = StringResource(
  id = "string:screen_profile",
  key = "screen_profile",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2894L,
    size = 54L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2508L,
    size = 34L
  )),
)

/**
 * This entry follows cancel_button_txt: 572 + 33 + 1 = 606 and 838 + 33 + 1 = 872.
 */
public fun buildCastsButtonTxt(): StringResource = StringResource(
  id = "string:casts_button_txt",
  key = "casts_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 872L,
    size = 32L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 606L,
    size = 32L
  )),
)

/**
 * This entry follows screen_profile: 2508 + 34 + 1 = 2543 and 2894 + 54 + 1 = 2949.
 */
public fun buildScreenSignUp(): StringResource = StringResource(
  id = "string:screen_sign_up",
  key = "screen_sign_up",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 2949L,
    size = 50L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2543L,
    size = 30L
  )),
)

/**
 * This entry follows casts_button_txt: 606 + 32 + 1 = 639 and 872 + 32 + 1 = 905.
 */
public fun buildCastsMsgTxt(): StringResource = StringResource(
  id = "string:casts_msg_txt",
  key = "casts_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 905L,
    size = 29L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 639L,
    size = 29L
  )),
)

/**
 * This entry follows screen_sign_up: 2543 + 30 + 1 = 2574 and 2949 + 50 + 1 = 3000. That leaves a
 * gap of 426, which holds until the social_button keys.
 */
public fun buildSearchMsgTxt(): StringResource = StringResource(
  id = "string:search_msg_txt",
  key = "search_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3000L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2574L,
    size = 30L
  )),
)

/**
 * This entry follows casts_msg_txt: 639 + 29 + 1 = 669 and 905 + 29 + 1 = 935.
 */
public fun buildCastsSummaryMsgTxt(): StringResource = StringResource(
  id = "string:casts_summary_msg_txt",
  key = "casts_summary_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 935L,
    size = 53L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 669L,
    size = 53L
  )),
)

/**
 * This entry follows search_msg_txt: 2574 + 30 + 1 = 2605 and 3000 + 30 + 1 = 3031.
 */
public fun buildSelectCategoryMsgTxt(): StringResource = StringResource(
  id = "string:select_category_msg_txt",
  key = "select_category_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3031L,
    size = 51L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2605L,
    size = 51L
  )),
)

/**
 * This entry follows casts_summary_msg_txt: 669 + 53 + 1 = 723 and 935 + 53 + 1 = 989.
 */
public fun buildCheersMsgTxt(): StringResource = StringResource(
  id = "string:cheers_msg_txt",
  key = "cheers_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 989L,
    size = 34L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 723L,
    size = 34L
  )),
)

/**
 * This entry follows select_category_msg_txt: 2605 + 51 + 1 = 2657 and 3031 + 51 + 1 = 3083.
 */
public fun buildSelectDateMsgTxt(): StringResource = StringResource(
  id = "string:select_date_msg_txt",
  key = "select_date_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3083L,
    size = 43L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2657L,
    size = 43L
  )),
)

/**
 * This entry follows cheers_msg_txt at 723 + 34 + 1 = 758 and 989 + 34 + 1 = 1024. Sizes of 136
 * against 68 raise the gap from 266 to 334.
 */
public fun buildChoiceBackgroundImageContentDesc(): StringResource = StringResource(
  id = "string:choice_background_image_content_desc",
  key = "choice_background_image_content_desc",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1024L,
    size = 136L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 758L,
    size = 68L
  )),
)

/**
 * This entry follows select_date_msg_txt: 2657 + 43 + 1 = 2701 and 3083 + 43 + 1 = 3127.
 */
public fun buildShareButtonTxt(): StringResource = StringResource(
  id = "string:share_button_txt",
  key = "share_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3127L,
    size = 32L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2701L,
    size = 32L
  )),
)

/**
 * This entry follows choice_background_image_content_desc: 758 + 68 + 1 = 827 and 1024 + 136 + 1 =
 * 1161, a gap of 334.
 */
public fun buildClosedButtonTxt(): StringResource = StringResource(
  id = "string:closed_button_txt",
  key = "closed_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1161L,
    size = 33L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 827L,
    size = 33L
  )),
)

/**
 * This entry follows share_button_txt: 2701 + 32 + 1 = 2734 and 3127 + 32 + 1 = 3160.
 */
public fun buildSharesMsgTxt(): StringResource = StringResource(
  id = "string:shares_msg_txt",
  key = "shares_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3160L,
    size = 30L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2734L,
    size = 30L
  )),
)

/**
 * This entry follows closed_button_txt: 827 + 33 + 1 = 861 and 1161 + 33 + 1 = 1195.
 */
public fun buildCommentsMsgTxt(): StringResource = StringResource(
  id = "string:comments_msg_txt",
  key = "comments_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1195L,
    size = 36L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 861L,
    size = 36L
  )),
)

/**
 * This entry follows shares_msg_txt: 2734 + 30 + 1 = 2765 and 3160 + 30 + 1 = 3191.
 */
public fun buildShortMsgTxt(): StringResource = StringResource(
  id = "string:short_msg_txt",
  key = "short_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3191L,
    size = 29L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2765L,
    size = 29L
  )),
)

/**
 * This entry follows comments_msg_txt: 861 + 36 + 1 = 898 and 1195 + 36 + 1 = 1232.
 * create_poll_msg_txt comes next in both files.
 */
public fun buildContactMsgTxt(): StringResource = StringResource(
  id = "string:contact_msg_txt",
  key = "contact_msg_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 1232L,
    size = 35L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 898L,
    size = 35L
  )),
)

/**
 * This entry follows short_msg_txt: 2765 + 29 + 1 = 2795 and 3191 + 29 + 1 = 3221. The first
 * social_button entry comes next, at 2833 and 3259.
 */
public fun buildSignupButtonTxt(): StringResource = StringResource(
  id = "string:signup_button_txt",
  key = "signup_button_txt",
  items = setOf(ResourceItem(
    qualifiers = setOf(LanguageQualifier("bn")),
    path = "composeResources/cissp_prep.shared.generated.resources/values-bn/strings.commonMain.cvr",
    offset = 3221L,
    size = 37L
  ), ResourceItem(
    qualifiers = emptySet(),
    path = "composeResources/cissp_prep.shared.generated.resources/values/strings.commonMain.cvr",
    offset = 2795L,
    size = 37L
  )),
)
