/*
 * Declares localized string handles for the Compose Multiplatform resource system. Each Res.string
 * extension property has a getter with no backing field that calls a matching build function on
 * every read. Each builder returns a newly built StringResource whose id is its key prefixed with
 * "string:", and whose ResourceItems name a .cvr file plus an offset and a size inside it. Most
 * builders pair a Bengali item, marked by LanguageQualifier("bn"), with an unqualified default
 * item; the library picks the item that fits the current locale and falls back to the default. The
 * cred.commonMain.cvr entries and screen_poll_details have only the default item. The opt-in on
 * this line is what allows these internal StringResource and ResourceItem constructors to be
 * called.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources2

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

/**
 * There is no backing field, so each read calls buildCkaPrepPrivacyPolicy and gets a newly
 * constructed StringResource rather than a cached one.
 */
public val Res.string.cka_prep_privacy_policy: StringResource
  get() = buildCkaPrepPrivacyPolicy()

/**
 * Resolves through buildScreenSignUp, whose two items let a "bn" locale read the Bengali entry
 * while every other locale falls back to the unqualified one.
 */
public val Res.string.screen_sign_up: StringResource
  get() = buildScreenSignUp()

/**
 * This builder has a single unqualified item in cred.commonMain.cvr, so every locale reads the
 * same 55 bytes starting at offset 58. The next cred entry begins at 58 + 55 + 1 = 114, which is
 * the offset the parent label uses.
 */
public fun buildCkaPrepLearningLabel(): StringResource = StringResource(
  id = "string:cka_prep_learning_label",
  key = "cka_prep_learning_label",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      58L,
      55L
        ))
  )

/**
 * screen_poll_details has no Bengali item, so under a "bn" locale this getter still resolves to
 * the entry in the default values/strings file.
 */
public val Res.string.screen_poll_details: StringResource
  get() = buildScreenPollDetails()

/**
 * Delegates to buildCkaPrepTermsOfUse which, like the other cred entries, offers no language
 * variant.
 */
public val Res.string.cka_prep_terms_of_use: StringResource
  get() = buildCkaPrepTermsOfUse()

/**
 * The two offsets this resolves to, 2652 and 3000, differ by 348. buildScreenSignUp shows how that
 * gap builds up.
 */
public val Res.string.search_msg_txt: StringResource
  get() = buildSearchMsgTxt()

/**
 * Offset 114 equals the previous cred entry's 58 + 55 + 1. That one-byte spacing holds between
 * every pair of neighbouring cred entries shown, and here 114 + 41 + 1 = 156 is where the practice
 * label starts.
 */
public fun buildCkaPrepParentLabel(): StringResource = StringResource(
  id = "string:cka_prep_parent_label",
  key = "cka_prep_parent_label",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      114L,
      41L
        ))
  )

/**
 * Resolves through buildScreenPollSummary, whose Bengali offset is not the default offset plus the
 * usual shift, because of the missing Bengali poll-details entry.
 */
public val Res.string.screen_poll_summary: StringResource
  get() = buildScreenPollSummary()

public val Res.string.closed_button_txt: StringResource
  get() = buildClosedButtonTxt()

/**
 * Delegates to buildSelectCategoryMsgTxt; both languages store 51 bytes.
 */
public val Res.string.select_category_msg_txt: StringResource
  get() = buildSelectCategoryMsgTxt()

/**
 * The range starts at 156 and spans 55 bytes, so the privacy-policy entry follows at 156 + 55 + 1
 * = 212. If this text's length changes, every later cred offset must move by the same amount.
 */
public fun buildCkaPrepPracticeLabel(): StringResource = StringResource(
  id = "string:cka_prep_practice_label",
  key = "cka_prep_practice_label",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      156L,
      55L
        ))
  )

/**
 * Resolves through buildScreenProfile, where the Bengali text is 20 bytes longer than the default
 * one.
 */
public val Res.string.screen_profile: StringResource
  get() = buildScreenProfile()

public val Res.string.comments_msg_txt: StringResource
  get() = buildCommentsMsgTxt()

/**
 * Delegates to buildSelectDateMsgTxt; the getter carries no logic of its own.
 */
public val Res.string.select_date_msg_txt: StringResource
  get() = buildSelectDateMsgTxt()

/**
 * At 131 bytes this is the longest cred entry shown. It starts at 212, and 212 + 131 + 1 = 344 is
 * where the terms-of-use entry begins.
 */
public fun buildCkaPrepPrivacyPolicy(): StringResource = StringResource(
  id = "string:cka_prep_privacy_policy",
  key = "cka_prep_privacy_policy",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      212L,
      131L
        ))
  )

/**
 * Here the Bengali text is 50 bytes against 30 in the default file. Before this entry the Bengali
 * offsets run 328 ahead (2949 - 2621); the extra 20 bytes raise that lead to 348, which is why
 * search_msg_txt sits at 3000 versus 2652.
 */
public fun buildScreenSignUp(): StringResource = StringResource(
  id = "string:screen_sign_up",
  key = "screen_sign_up",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2949L,
      50L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2621L,
      30L
        )
    )
  )

/**
 * Delegates to buildContactMsgTxt; both language files store 35 bytes for it.
 */
public val Res.string.contact_msg_txt: StringResource
  get() = buildContactMsgTxt()

public val Res.string.share_button_txt: StringResource
  get() = buildShareButtonTxt()

/**
 * Starts at 344, right after the privacy policy, and its 129 bytes put the driving-exam privacy
 * policy at 344 + 129 + 1 = 474.
 */
public fun buildCkaPrepTermsOfUse(): StringResource = StringResource(
  id = "string:cka_prep_terms_of_use",
  key = "cka_prep_terms_of_use",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      344L,
      129L
        ))
  )

/**
 * Both languages use 30 bytes, so the 348-byte lead of Bengali offsets passes unchanged to
 * select_category_msg_txt: 3031 - 2683 = 348.
 */
public fun buildSearchMsgTxt(): StringResource = StringResource(
  id = "string:search_msg_txt",
  key = "search_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3000L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2652L,
      30L
        )
    )
  )

/**
 * Resolves through buildCreatePollMsgTxt; each read constructs a new StringResource.
 */
public val Res.string.create_poll_msg_txt: StringResource
  get() = buildCreatePollMsgTxt()

public val Res.string.shares_msg_txt: StringResource
  get() = buildSharesMsgTxt()

/**
 * Bengali 1161 minus default 905 gives 256. That lead appears just after
 * choice_background_image_content_desc, whose doubled Bengali size adds 68 to the earlier 188.
 * Equal sizes of 33 here keep it at 256 for comments_msg_txt (1195 - 939).
 */
public fun buildClosedButtonTxt(): StringResource = StringResource(
  id = "string:closed_button_txt",
  key = "closed_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1161L,
      33L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      905L,
      33L
        )
    )
  )

/**
 * Both items are 51 bytes, so select_date_msg_txt follows at 2683 + 51 + 1 = 2735 in the default
 * file and 3031 + 51 + 1 = 3083 in the Bengali one.
 */
public fun buildSelectCategoryMsgTxt(): StringResource = StringResource(
  id = "string:select_category_msg_txt",
  key = "select_category_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3031L,
      51L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2683L,
      51L
        )
    )
  )

/**
 * Resolves through buildCurrentPasswordTextFieldTxt; the getter has no caching or side effects.
 */
public val Res.string.current_password_text_field_txt: StringResource
  get() = buildCurrentPasswordTextFieldTxt()

public val Res.string.short_msg_txt: StringResource
  get() = buildShortMsgTxt()

/**
 * The 36-byte range at 939 ends before contact_msg_txt at 976 (939 + 36 + 1). The Bengali copy
 * follows the same rule: 1195 + 36 + 1 = 1232.
 */
public fun buildCommentsMsgTxt(): StringResource = StringResource(
  id = "string:comments_msg_txt",
  key = "comments_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1195L,
      36L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      939L,
      36L
        )
    )
  )

/**
 * The default entry spans 2735 to 2777, and share_button_txt starts at 2779. Changing these 43
 * bytes in either file means shifting every later offset in that file.
 */
public fun buildSelectDateMsgTxt(): StringResource = StringResource(
  id = "string:select_date_msg_txt",
  key = "select_date_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3083L,
      43L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2735L,
      43L
        )
    )
  )

/**
 * Delegates to buildDobTextFieldTxt.
 */
public val Res.string.dob_text_field_txt: StringResource
  get() = buildDobTextFieldTxt()

public val Res.string.signup_button_txt: StringResource
  get() = buildSignupButtonTxt()

/**
 * Sizes match at 35, so the Bengali lead stays at 256 (1232 - 976) for this entry and the next.
 */
public fun buildContactMsgTxt(): StringResource = StringResource(
  id = "string:contact_msg_txt",
  key = "contact_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1232L,
      35L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      976L,
      35L
        )
    )
  )

/**
 * Sits between select_date_msg_txt and shares_msg_txt in both files: 2779 + 32 + 1 = 2812 and 3127
 * + 32 + 1 = 3160.
 */
public fun buildShareButtonTxt(): StringResource = StringResource(
  id = "string:share_button_txt",
  key = "share_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3127L,
      32L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2779L,
      32L
        )
    )
  )

/**
 * Resolves through buildDrivingExamPrivacyPolicy, a single-item cred entry with no language
 * variant.
 */
public val Res.string.driving_exam_privacy_policy: StringResource
  get() = buildDrivingExamPrivacyPolicy()

/**
 * Resolves through buildSocialButtonCommentDesc, the first social_button entry whose Bengali size
 * differs from the default one.
 */
public val Res.string.social_button_comment_desc: StringResource
  get() = buildSocialButtonCommentDesc()

/**
 * At 47 bytes in both languages, the next entry starts at 1012 + 48 = 1060 in the default file and
 * 1268 + 48 = 1316 in the Bengali one.
 */
public fun buildCreatePollMsgTxt(): StringResource = StringResource(
  id = "string:create_poll_msg_txt",
  key = "create_poll_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1268L,
      47L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1012L,
      47L
        )
    )
  )

/**
 * The default range is 2812 to 2841, and short_msg_txt begins at 2843; the Bengali lead of 348
 * holds here.
 */
public fun buildSharesMsgTxt(): StringResource = StringResource(
  id = "string:shares_msg_txt",
  key = "shares_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3160L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2812L,
      30L
        )
    )
  )

/**
 * Delegates to buildDrivingExamTermsOfUse; only the default cred item exists.
 */
public val Res.string.driving_exam_terms_of_use: StringResource
  get() = buildDrivingExamTermsOfUse()

public val Res.string.social_button_comment_name: StringResource
  get() = buildSocialButtonCommentName()

/**
 * The 63-byte range at 1060 pushes dob_text_field_txt to 1060 + 63 + 1 = 1124. The Bengali copy,
 * at 1316, differs by the steady 256.
 */
public fun buildCurrentPasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:current_password_text_field_txt",
  key = "current_password_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1316L,
      63L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1060L,
      63L
        )
    )
  )

/**
 * At 29 bytes in both files, signup_button_txt follows at 2843 + 30 = 2873 and 3191 + 30 = 3221.
 */
public fun buildShortMsgTxt(): StringResource = StringResource(
  id = "string:short_msg_txt",
  key = "short_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3191L,
      29L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2843L,
      29L
        )
    )
  )

/**
 * Resolves through buildErrNoChoice; both languages store 57 bytes.
 */
public val Res.string.err_no_choice: StringResource
  get() = buildErrNoChoice()

public val Res.string.social_button_reaction_desc: StringResource
  get() = buildSocialButtonReactionDesc()

/**
 * Follows current_password_text_field_txt and precedes err_no_choice: 1124 + 30 + 1 = 1155 in the
 * default file.
 */
public fun buildDobTextFieldTxt(): StringResource = StringResource(
  id = "string:dob_text_field_txt",
  key = "dob_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1380L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1124L,
      30L
        )
    )
  )

/**
 * This is the last entry where the Bengali lead is still 348 (3221 - 2873). The next entry is the
 * first in a run of social_button texts whose Bengali versions are longer.
 */
public fun buildSignupButtonTxt(): StringResource = StringResource(
  id = "string:signup_button_txt",
  key = "signup_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3221L,
      37L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2873L,
      37L
        )
    )
  )

/**
 * Delegates to buildFollowButtonTxt.
 */
public val Res.string.follow_button_txt: StringResource
  get() = buildFollowButtonTxt()

public val Res.string.social_button_reaction_name: StringResource
  get() = buildSocialButtonReactionName()

/**
 * Starts at 474, right after the cka_prep terms of use. Its 119 bytes place the driving-exam terms
 * of use at 474 + 119 + 1 = 594.
 */
public fun buildDrivingExamPrivacyPolicy(): StringResource = StringResource(
  id = "string:driving_exam_privacy_policy",
  key = "driving_exam_privacy_policy",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      474L,
      119L
        ))
  )

/**
 * The Bengali text takes 62 bytes against 46 in the default file. That 16-byte surplus raises the
 * Bengali lead from 348 to 364, as social_button_comment_name shows: 3322 - 2958 = 364.
 */
public fun buildSocialButtonCommentDesc(): StringResource = StringResource(
  id = "string:social_button_comment_desc",
  key = "social_button_comment_desc",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3259L,
      62L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2911L,
      46L
        )
    )
  )

/**
 * Resolves through buildFollowersMsgTxt.
 */
public val Res.string.followers_msg_txt: StringResource
  get() = buildFollowersMsgTxt()

public val Res.string.social_button_share_desc: StringResource
  get() = buildSocialButtonShareDesc()

/**
 * Spans 117 bytes from 594, so label_driving_exam_exam begins at 594 + 117 + 1 = 712.
 */
public fun buildDrivingExamTermsOfUse(): StringResource = StringResource(
  id = "string:driving_exam_terms_of_use",
  key = "driving_exam_terms_of_use",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      594L,
      117L
        ))
  )

/**
 * Another 16-byte surplus (62 versus 46) lifts the Bengali lead from 364 to 380:
 * social_button_reaction_desc sits at 3385 in Bengali and 3005 in the default file.
 */
public fun buildSocialButtonCommentName(): StringResource = StringResource(
  id = "string:social_button_comment_name",
  key = "social_button_comment_name",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3322L,
      62L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2958L,
      46L
        )
    )
  )

/**
 * Delegates to buildFollowingMsgTxt, whose two items share the 37-byte size.
 */
public val Res.string.following_msg_txt: StringResource
  get() = buildFollowingMsgTxt()

public val Res.string.social_button_share_name: StringResource
  get() = buildSocialButtonShareName()

/**
 * 57 bytes from 1155 in the default file end before follow_button_txt at 1213. In Bengali the same
 * arithmetic gives 1411 + 58 = 1469.
 */
public fun buildErrNoChoice(): StringResource = StringResource(
  id = "string:err_no_choice",
  key = "err_no_choice",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1411L,
      57L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1155L,
      57L
        )
    )
  )

/**
 * Bengali needs 79 bytes here against 47, a surplus of 32. That moves the Bengali lead from 380 to
 * 412, as the next social_button entry confirms: 3465 - 3053 = 412.
 */
public fun buildSocialButtonReactionDesc(): StringResource = StringResource(
  id = "string:social_button_reaction_desc",
  key = "social_button_reaction_desc",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3385L,
      79L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3005L,
      47L
        )
    )
  )

/**
 * Resolves through buildForgotMsgTxt.
 */
public val Res.string.forgot_msg_txt: StringResource
  get() = buildForgotMsgTxt()

public val Res.string.submit_button_txt: StringResource
  get() = buildSubmitButtonTxt()

/**
 * Equal 33-byte sizes keep the Bengali lead at 256: 1469 - 1213, and again 1503 - 1247 for
 * followers_msg_txt.
 */
public fun buildFollowButtonTxt(): StringResource = StringResource(
  id = "string:follow_button_txt",
  key = "follow_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1469L,
      33L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1213L,
      33L
        )
    )
  )

/**
 * A second 32-byte surplus (79 versus 47) raises the Bengali lead to 444, matching
 * social_button_share_desc at 3545 versus 3101.
 */
public fun buildSocialButtonReactionName(): StringResource = StringResource(
  id = "string:social_button_reaction_name",
  key = "social_button_reaction_name",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3465L,
      79L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3053L,
      47L
        )
    )
  )

/**
 * Delegates to buildGenderMsgTxt.
 */
public val Res.string.gender_msg_txt: StringResource
  get() = buildGenderMsgTxt()

public val Res.string.total_msg_txt: StringResource
  get() = buildTotalMsgTxt()

/**
 * Starts one byte past follow_button_txt's end in both files: 1213 + 33 + 1 = 1247 and 1469 + 33 +
 * 1 = 1503.
 */
public fun buildFollowersMsgTxt(): StringResource = StringResource(
  id = "string:followers_msg_txt",
  key = "followers_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1503L,
      37L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1247L,
      37L
        )
    )
  )

/**
 * 52 Bengali bytes against 40 adds 12 more, taking the Bengali lead to 456: 3598 - 3142.
 */
public fun buildSocialButtonShareDesc(): StringResource = StringResource(
  id = "string:social_button_share_desc",
  key = "social_button_share_desc",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3545L,
      52L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3101L,
      40L
        )
    )
  )

/**
 * Resolves through buildGenderTextFieldTxt; the getter only forwards.
 */
public val Res.string.gender_text_field_txt: StringResource
  get() = buildGenderTextFieldTxt()

public val Res.string.unfollow_button_txt: StringResource
  get() = buildUnfollowButtonTxt()

/**
 * The range is 37 bytes in both files, so forgot_msg_txt lands at 1285 + 38 = 1323 and 1541 + 38 =
 * 1579.
 */
public fun buildFollowingMsgTxt(): StringResource = StringResource(
  id = "string:following_msg_txt",
  key = "following_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1541L,
      37L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1285L,
      37L
        )
    )
  )

/**
 * A final 12-byte surplus fixes the Bengali lead at 468. Every later entry keeps equal sizes, so
 * submit_button_txt through write_your_question_msg_txt all differ by exactly 468.
 */
public fun buildSocialButtonShareName(): StringResource = StringResource(
  id = "string:social_button_share_name",
  key = "social_button_share_name",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3598L,
      52L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3142L,
      40L
        )
    )
  )

/**
 * Delegates to buildHaveNotAccountMsgTxt, a 64-byte entry in both files.
 */
public val Res.string.have_not_account_msg_txt: StringResource
  get() = buildHaveNotAccountMsgTxt()

public val Res.string.username_text_field_txt: StringResource
  get() = buildUsernameTextFieldTxt()

/**
 * Occupies 1323 to 1368 in the default file, so gender_msg_txt starts at 1370. The Bengali range
 * ends at 1624, with gender_msg_txt at 1626.
 */
public fun buildForgotMsgTxt(): StringResource = StringResource(
  id = "string:forgot_msg_txt",
  key = "forgot_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1579L,
      46L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1323L,
      46L
        )
    )
  )

/**
 * This is the first entry after the social_button run that shows the settled 468 lead: 3651 -
 * 3183.
 */
public fun buildSubmitButtonTxt(): StringResource = StringResource(
  id = "string:submit_button_txt",
  key = "submit_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3651L,
      33L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3183L,
      33L
        )
    )
  )

/**
 * Resolves through buildInfoMsgTxt.
 */
public val Res.string.info_msg_txt: StringResource
  get() = buildInfoMsgTxt()

public val Res.string.verify_button_txt: StringResource
  get() = buildVerifyButtonTxt()

/**
 * At 30 bytes the next entry starts at 1370 + 31 = 1401, the offset buildGenderTextFieldTxt uses.
 */
public fun buildGenderMsgTxt(): StringResource = StringResource(
  id = "string:gender_msg_txt",
  key = "gender_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1626L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1370L,
      30L
        )
    )
  )

/**
 * Sits between submit_button_txt and unfollow_button_txt: 3183 + 33 + 1 = 3217 in the default
 * file.
 */
public fun buildTotalMsgTxt(): StringResource = StringResource(
  id = "string:total_msg_txt",
  key = "total_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3685L,
      29L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3217L,
      29L
        )
    )
  )

/**
 * Delegates to buildInstantMsgTxt.
 */
public val Res.string.instant_msg_txt: StringResource
  get() = buildInstantMsgTxt()

public val Res.string.view_results_button_txt: StringResource
  get() = buildViewResultsButtonTxt()

/**
 * The default range runs from 1401 for 37 bytes, so have_not_account_msg_txt starts at 1439.
 * Bengali 1657 keeps the 256 lead.
 */
public fun buildGenderTextFieldTxt(): StringResource = StringResource(
  id = "string:gender_text_field_txt",
  key = "gender_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1657L,
      37L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1401L,
      37L
        )
    )
  )

/**
 * 39 bytes from 3247 put username_text_field_txt at 3287. The Bengali side has 3715 + 40 = 3755,
 * the same 468 apart.
 */
public fun buildUnfollowButtonTxt(): StringResource = StringResource(
  id = "string:unfollow_button_txt",
  key = "unfollow_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3715L,
      39L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3247L,
      39L
        )
    )
  )

/**
 * Resolves through buildLabelDrivingExamExam, a cred entry without a "bn" item.
 */
public val Res.string.label_driving_exam_exam: StringResource
  get() = buildLabelDrivingExamExam()

public val Res.string.vote_button_txt: StringResource
  get() = buildVoteButtonTxt()

/**
 * A 64-byte range starting at 1439 in the default file and 1695 in the Bengali one. The next
 * entry, info_msg_txt, follows at 1504 and 1760.
 */
public fun buildHaveNotAccountMsgTxt(): StringResource = StringResource(
  id = "string:have_not_account_msg_txt",
  key = "have_not_account_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1695L,
      64L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1439L,
      64L
        )
    )
  )

/**
 * Username label at 3287 default and 3755 Bengali, each 51 bytes long; verify_button_txt follows
 * 52 bytes later in both.
 */
public fun buildUsernameTextFieldTxt(): StringResource = StringResource(
  id = "string:username_text_field_txt",
  key = "username_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3755L,
      51L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3287L,
      51L
        )
    )
  )

/**
 * Delegates to buildLabelDrivingExamParent.
 */
public val Res.string.label_driving_exam_parent: StringResource
  get() = buildLabelDrivingExamParent()

public val Res.string.vote_casted_msg_txt: StringResource
  get() = buildVoteCastedMsgTxt()

/**
 * At 28 bytes this is among the shortest entries. The next entry starts at 1504 + 29 = 1533
 * default and 1760 + 29 = 1789 Bengali.
 */
public fun buildInfoMsgTxt(): StringResource = StringResource(
  id = "string:info_msg_txt",
  key = "info_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1760L,
      28L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1504L,
      28L
        )
    )
  )

/**
 * 3339 + 33 + 1 = 3373 gives view_results_button_txt its default offset; the Bengali copy sits 468
 * further on.
 */
public fun buildVerifyButtonTxt(): StringResource = StringResource(
  id = "string:verify_button_txt",
  key = "verify_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3807L,
      33L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3339L,
      33L
        )
    )
  )

/**
 * Resolves through buildLabelDrivingExamPractice, which reads only from cred.commonMain.cvr.
 */
public val Res.string.label_driving_exam_practice: StringResource
  get() = buildLabelDrivingExamPractice()

public val Res.string.write_here_msg_txt: StringResource
  get() = buildWriteHereMsgTxt()

/**
 * 35 bytes from 1533 and 1789; likes_msg_txt begins 36 bytes later in each file.
 */
public fun buildInstantMsgTxt(): StringResource = StringResource(
  id = "string:instant_msg_txt",
  key = "instant_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1789L,
      35L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1533L,
      35L
        )
    )
  )

/**
 * Ends at 3419 in the default file; vote_button_txt starts at 3421, keeping the one-byte spacing
 * between entries.
 */
public fun buildViewResultsButtonTxt(): StringResource = StringResource(
  id = "string:view_results_button_txt",
  key = "view_results_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3841L,
      47L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3373L,
      47L
        )
    )
  )

/**
 * Delegates to buildLikesMsgTxt.
 */
public val Res.string.likes_msg_txt: StringResource
  get() = buildLikesMsgTxt()

public val Res.string.write_your_question_msg_txt: StringResource
  get() = buildWriteYourQuestionMsgTxt()

/**
 * Starts at 712, one byte past the driving-exam terms of use (594 + 117 + 1). Its 43 bytes put the
 * parent label at 756.
 */
public fun buildLabelDrivingExamExam(): StringResource = StringResource(
  id = "string:label_driving_exam_exam",
  key = "label_driving_exam_exam",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      712L,
      43L
        ))
  )

/**
 * The default range is 3421 to 3451 and Bengali 3889 to 3919; vote_casted_msg_txt starts two bytes
 * later in each.
 */
public fun buildVoteButtonTxt(): StringResource = StringResource(
  id = "string:vote_button_txt",
  key = "vote_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3889L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3421L,
      31L
        )
    )
  )

/**
 * Resolves through buildLoginButtonTxt, whose Bengali and default sizes are both 32.
 */
public val Res.string.login_button_txt: StringResource
  get() = buildLoginButtonTxt()

// Strings held by the shared string holder object
public val Res.string.firstSharedString: StringResource
  get() = SharedStrings.first()

/**
 * 756 + 57 + 1 = 814 is where the driving-exam practice label starts. Any resize here shifts every
 * later cred offset.
 */
public fun buildLabelDrivingExamParent(): StringResource = StringResource(
  id = "string:label_driving_exam_parent",
  key = "label_driving_exam_parent",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      756L,
      57L
        ))
  )

/**
 * 63 bytes in both files, from 3453 and 3921, with write_here_msg_txt next at 3517 and 3985.
 */
public fun buildVoteCastedMsgTxt(): StringResource = StringResource(
  id = "string:vote_casted_msg_txt",
  key = "vote_casted_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3921L,
      63L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3453L,
      63L
        )
    )
  )

/**
 * Delegates to buildNameTextFieldTxt.
 */
public val Res.string.name_text_field_txt: StringResource
  get() = buildNameTextFieldTxt()

/**
 * The getter forwards to SharedStrings.second() on every read instead of a builder in this file,
 * so its id, key and items are whatever that call returns.
 */
public val Res.string.secondSharedString: StringResource
  get() = SharedStrings.second()

/**
 * Occupies 814 to 872 in cred.commonMain.cvr, and prostuti_parent_label follows at 874.
 */
public fun buildLabelDrivingExamPractice(): StringResource = StringResource(
  id = "string:label_driving_exam_practice",
  key = "label_driving_exam_practice",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      814L,
      59L
        ))
  )

/**
 * 42 bytes per language; write_your_question_msg_txt follows at 3517 + 43 = 3560 and 3985 + 43 =
 * 4028.
 */
public fun buildWriteHereMsgTxt(): StringResource = StringResource(
  id = "string:write_here_msg_txt",
  key = "write_here_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      3985L,
      42L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3517L,
      42L
        )
    )
  )

/**
 * Resolves through buildAboutButtonTxt, the entry placed first in both strings files.
 */
public val Res.string.about_button_txt: StringResource
  get() = buildAboutButtonTxt()

/**
 * Delegates to buildNavigationDrawerClose.
 */
public val Res.string.navigation_drawer_close: StringResource
  get() = buildNavigationDrawerClose()

/**
 * Like the other SharedStrings getters, this property calls SharedStrings.third() each time and
 * builds nothing here.
 */
public val Res.string.thirdSharedString: StringResource
  get() = SharedStrings.third()

/**
 * 29-byte range from 1569 default and 1825 Bengali, a constant 256 apart; login_button_txt follows
 * at 1599 and 1855.
 */
public fun buildLikesMsgTxt(): StringResource = StringResource(
  id = "string:likes_msg_txt",
  key = "likes_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1825L,
      29L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1569L,
      29L
        )
    )
  )

/**
 * This is the last entry in both strings files: 3560 default and 4028 Bengali, both 63 bytes.
 * Their difference, 468, is the total of every size surplus in the Bengali file minus the 36 bytes
 * of the screen_poll_details entry it lacks.
 */
public fun buildWriteYourQuestionMsgTxt(): StringResource = StringResource(
  id = "string:write_your_question_msg_txt",
  key = "write_your_question_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      4028L,
      63L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      3560L,
      63L
        )
    )
  )

/**
 * Resolves through buildActionFloatingClicked, the first entry whose Bengali size differs from its
 * default size.
 */
public val Res.string.action_floating_clicked: StringResource
  get() = buildActionFloatingClicked()

/**
 * Delegates to buildNavigationDrawerOpen.
 */
public val Res.string.navigation_drawer_open: StringResource
  get() = buildNavigationDrawerOpen()

/**
 * Forwards to SharedStrings.fourth() on every read, without a local builder.
 */
public val Res.string.fourthSharedString: StringResource
  get() = SharedStrings.fourth()

/**
 * 32 bytes in each file; name_text_field_txt starts at 1599 + 33 = 1632 and 1855 + 33 = 1888.
 */
public fun buildLoginButtonTxt(): StringResource = StringResource(
  id = "string:login_button_txt",
  key = "login_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1855L,
      32L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1599L,
      32L
        )
    )
  )

/**
 * Forwards to SharedStrings.fifth() on each access.
 */
public val Res.string.fifthSharedString: StringResource
  get() = SharedStrings.fifth()

/**
 * Spans 1632 to 1666 by default. navigation_drawer_close begins at 1668 there and at 1924 in
 * Bengali.
 */
public fun buildNameTextFieldTxt(): StringResource = StringResource(
  id = "string:name_text_field_txt",
  key = "name_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1888L,
      35L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1632L,
      35L
        )
    )
  )

/**
 * Both files place their first entry at offset 10. Because the sizes also match at 32, the two
 * items share offset and size. The files diverge only after action_floating_clicked, which starts
 * at 43 in each.
 */
public fun buildAboutButtonTxt(): StringResource = StringResource(
  id = "string:about_button_txt",
  key = "about_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      10L,
      32L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      10L,
      32L
        )
    )
  )

/**
 * 63 bytes from 1668 and 1924; navigation_drawer_open follows 64 bytes later in both files.
 */
public fun buildNavigationDrawerClose(): StringResource = StringResource(
  id = "string:navigation_drawer_close",
  key = "navigation_drawer_close",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1924L,
      63L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1668L,
      63L
        )
    )
  )

/**
 * The Bengali text is 135 bytes against 67 by default, so every later Bengali offset is 68 ahead:
 * add_image_msg_txt sits at 179 versus 111. This is the first of the size differences that add up
 * to the final 468.
 */
public fun buildActionFloatingClicked(): StringResource = StringResource(
  id = "string:action_floating_clicked",
  key = "action_floating_clicked",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      43L,
      135L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      43L,
      67L
        )
    )
  )

/**
 * 62-byte range at 1732 and 1988; next_button_txt follows at 1795 and 2051.
 */
public fun buildNavigationDrawerOpen(): StringResource = StringResource(
  id = "string:navigation_drawer_open",
  key = "navigation_drawer_open",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1988L,
      62L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1732L,
      62L
        )
    )
  )

/**
 * Resolves through buildAppNameCkaPrep.
 */
public val Res.string.app_name_cka_prep: StringResource
  get() = buildAppNameCkaPrep()

public val Res.string.option_msg_txt: StringResource
  get() = buildOptionMsgTxt()

/**
 * Delegates to buildAddImageMsgTxt, where the 68-byte Bengali lead first shows.
 */
public val Res.string.add_image_msg_txt: StringResource
  get() = buildAddImageMsgTxt()

public val Res.string.next_button_txt: StringResource
  get() = buildNextButtonTxt()

/**
 * 111 + 41 + 1 = 153 for add_option_msg_txt in the default file, and 179 + 42 = 221 in Bengali,
 * still 68 apart.
 */
public fun buildAddImageMsgTxt(): StringResource = StringResource(
  id = "string:add_image_msg_txt",
  key = "add_image_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      179L,
      41L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      111L,
      41L
        )
    )
  )

/**
 * 31 bytes each; ok_button_txt follows at 1827 and 2083.
 */
public fun buildNextButtonTxt(): StringResource = StringResource(
  id = "string:next_button_txt",
  key = "next_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2051L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1795L,
      31L
        )
    )
  )

/**
 * Resolves through buildAppNamePreparation.
 */
public val Res.string.app_name_preparation: StringResource
  get() = buildAppNamePreparation()

public val Res.string.otp_text_field_txt: StringResource
  get() = buildOtpTextFieldTxt()

/**
 * Delegates to buildAddOptionMsgTxt.
 */
public val Res.string.add_option_msg_txt: StringResource
  get() = buildAddOptionMsgTxt()

public val Res.string.ok_button_txt: StringResource
  get() = buildOkButtonTxt()

/**
 * 42 bytes from 153 end before add_your_options_msg_txt at 196; the Bengali copy runs 221 to 262.
 */
public fun buildAddOptionMsgTxt(): StringResource = StringResource(
  id = "string:add_option_msg_txt",
  key = "add_option_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      221L,
      42L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      153L,
      42L
        )
    )
  )

/**
 * At 25 bytes this is the smallest range in either strings file. open_button_txt starts at 1827 +
 * 26 = 1853.
 */
public fun buildOkButtonTxt(): StringResource = StringResource(
  id = "string:ok_button_txt",
  key = "ok_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2083L,
      25L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1827L,
      25L
        )
    )
  )

/**
 * Resolves through buildAppVersionCode; the value comes back as a string resource like any other
 * entry.
 */
public val Res.string.app_version_code: StringResource
  get() = buildAppVersionCode()

public val Res.string.password_text_field_txt: StringResource
  get() = buildPasswordTextFieldTxt()

/**
 * Delegates to buildAddYourOptionsMsgTxt.
 */
public val Res.string.add_your_options_msg_txt: StringResource
  get() = buildAddYourOptionsMsgTxt()

public val Res.string.open_button_txt: StringResource
  get() = buildOpenButtonTxt()

/**
 * 56 bytes from 196 put app_name_cka_prep at 253 by default; the Bengali side has 264 + 57 = 321.
 */
public fun buildAddYourOptionsMsgTxt(): StringResource = StringResource(
  id = "string:add_your_options_msg_txt",
  key = "add_your_options_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      264L,
      56L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      196L,
      56L
        )
    )
  )

/**
 * 31 bytes from 1853 and 2109; option_msg_txt starts 32 bytes later in each.
 */
public fun buildOpenButtonTxt(): StringResource = StringResource(
  id = "string:open_button_txt",
  key = "open_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2109L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1853L,
      31L
        )
    )
  )

/**
 * Resolves through buildAppVersionTxt.
 */
public val Res.string.app_version_txt: StringResource
  get() = buildAppVersionTxt()

public val Res.string.phone_text_field_txt: StringResource
  get() = buildPhoneTextFieldTxt()

/**
 * 45 bytes each; app_name_preparation follows at 299 and 367, keeping the 68 lead.
 */
public fun buildAppNameCkaPrep(): StringResource = StringResource(
  id = "string:app_name_cka_prep",
  key = "app_name_cka_prep",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      321L,
      45L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      253L,
      45L
        )
    )
  )

/**
 * 30-byte range; otp_text_field_txt begins at 1885 + 31 = 1916 by default.
 */
public fun buildOptionMsgTxt(): StringResource = StringResource(
  id = "string:option_msg_txt",
  key = "option_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2141L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1885L,
      30L
        )
    )
  )

/**
 * Delegates to buildBackButtonTxt.
 */
public val Res.string.back_button_txt: StringResource
  get() = buildBackButtonTxt()

public val Res.string.poll_button_txt: StringResource
  get() = buildPollButtonTxt()

/**
 * A 64-byte entry from 299 and 367; app_version_code follows at 364 and 432.
 */
public fun buildAppNamePreparation(): StringResource = StringResource(
  id = "string:app_name_preparation",
  key = "app_name_preparation",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      367L,
      64L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      299L,
      64L
        )
    )
  )

/**
 * 30 bytes from 1916 and 2172; password_text_field_txt follows at 1947 and 2203.
 */
public fun buildOtpTextFieldTxt(): StringResource = StringResource(
  id = "string:otp_text_field_txt",
  key = "otp_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2172L,
      30L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1916L,
      30L
        )
    )
  )

/**
 * Resolves through buildBloodGroupMsgTxt.
 */
public val Res.string.blood_group_msg_txt: StringResource
  get() = buildBloodGroupMsgTxt()

public val Res.string.polls_msg_txt: StringResource
  get() = buildPollsMsgTxt()

/**
 * 32 bytes in each file; app_version_txt begins at 364 + 33 = 397 by default and 432 + 33 = 465 in
 * Bengali.
 */
public fun buildAppVersionCode(): StringResource = StringResource(
  id = "string:app_version_code",
  key = "app_version_code",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      432L,
      32L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      364L,
      32L
        )
    )
  )

/**
 * 43 bytes from 1947; phone_text_field_txt starts at 1991, and 2247 in Bengali.
 */
public fun buildPasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:password_text_field_txt",
  key = "password_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2203L,
      43L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1947L,
      43L
        )
    )
  )

/**
 * Delegates to buildBtnAnswer, where the Bengali lead grows from 68.
 */
public val Res.string.btn_answer: StringResource
  get() = buildBtnAnswer()

public val Res.string.polls_summary_msg_txt: StringResource
  get() = buildPollsSummaryMsgTxt()

/**
 * The Bengali offset 465 matches the default offset of blood_group_msg_txt only by chance. The two
 * numbers point into different files and have no link.
 */
public fun buildAppVersionTxt(): StringResource = StringResource(
  id = "string:app_version_txt",
  key = "app_version_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      465L,
      35L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      397L,
      35L
        )
    )
  )

/**
 * 36 bytes from 1991 and 2247; poll_button_txt follows at 2028 and 2284.
 */
public fun buildPhoneTextFieldTxt(): StringResource = StringResource(
  id = "string:phone_text_field_txt",
  key = "phone_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2247L,
      36L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      1991L,
      36L
        )
    )
  )

/**
 * Resolves through buildBtnHint.
 */
public val Res.string.btn_hint: StringResource
  get() = buildBtnHint()

public val Res.string.privacy_msg_txt: StringResource
  get() = buildPrivacyMsgTxt()

/**
 * 31 bytes each; blood_group_msg_txt follows at 465 by default and 533 in Bengali.
 */
public fun buildBackButtonTxt(): StringResource = StringResource(
  id = "string:back_button_txt",
  key = "back_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      501L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      433L,
      31L
        )
    )
  )

/**
 * 31 bytes from 2028 and 2284; polls_msg_txt starts 32 bytes later in each.
 */
public fun buildPollButtonTxt(): StringResource = StringResource(
  id = "string:poll_button_txt",
  key = "poll_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2284L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2028L,
      31L
        )
    )
  )

/**
 * Delegates to buildBtnReveal.
 */
public val Res.string.btn_reveal: StringResource
  get() = buildBtnReveal()

/**
 * Resolves through buildProstutiParentLabel, a cred entry with only the default item.
 */
public val Res.string.prostuti_parent_label: StringResource
  get() = buildProstutiParentLabel()

/**
 * 43 bytes from 465 by default and 533 in Bengali, still 68 apart; btn_answer follows at 509 and
 * 577.
 */
public fun buildBloodGroupMsgTxt(): StringResource = StringResource(
  id = "string:blood_group_msg_txt",
  key = "blood_group_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      533L,
      43L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      465L,
      43L
        )
    )
  )

/**
 * 29 bytes; polls_summary_msg_txt follows at 2090 and 2346.
 */
public fun buildPollsMsgTxt(): StringResource = StringResource(
  id = "string:polls_msg_txt",
  key = "polls_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2316L,
      29L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2060L,
      29L
        )
    )
  )

public val Res.string.btn_skip: StringResource
  get() = buildBtnSkip()

public val Res.string.prostuti_privacy_policy: StringResource
  get() = buildProstutiPrivacyPolicy()

/**
 * The Bengali text takes 54 bytes against 26, a surplus of 28. The lead rises from 68 to 96, as
 * btn_hint shows: 632 - 536 = 96.
 */
public fun buildBtnAnswer(): StringResource = StringResource(
  id = "string:btn_answer",
  key = "btn_answer",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      577L,
      54L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      509L,
      26L
        )
    )
  )

/**
 * 53 bytes each; privacy_msg_txt follows at 2144 and 2400.
 */
public fun buildPollsSummaryMsgTxt(): StringResource = StringResource(
  id = "string:polls_summary_msg_txt",
  key = "polls_summary_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2346L,
      53L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2090L,
      53L
        )
    )
  )

/**
 * Delegates to buildBtnVote.
 */
public val Res.string.btn_vote: StringResource
  get() = buildBtnVote()

public val Res.string.remove_followr_button_txt: StringResource
  get() = buildRemoveFollowrButtonTxt()

/**
 * 40 Bengali bytes against 24 adds 16, lifting the lead to 112; btn_reveal sits at 673 versus 561.
 */
public fun buildBtnHint(): StringResource = StringResource(
  id = "string:btn_hint",
  key = "btn_hint",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      632L,
      40L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      536L,
      24L
        )
    )
  )

/**
 * 35 bytes; remove_followr_button_txt starts at 2180 and 2436.
 */
public fun buildPrivacyMsgTxt(): StringResource = StringResource(
  id = "string:privacy_msg_txt",
  key = "privacy_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2400L,
      35L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2144L,
      35L
        )
    )
  )

/**
 * Resolves through buildCancelButtonTxt.
 */
public val Res.string.cancel_button_txt: StringResource
  get() = buildCancelButtonTxt()

public val Res.string.retype_password_text_field_txt: StringResource
  get() = buildRetypePasswordTextFieldTxt()

/**
 * 66 against 38 adds 28, lifting the lead to 140: btn_skip is at 740 versus 600.
 */
public fun buildBtnReveal(): StringResource = StringResource(
  id = "string:btn_reveal",
  key = "btn_reveal",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      673L,
      66L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      561L,
      38L
        )
    )
  )

/**
 * Starts at 874, after the driving-exam practice label (814 + 59 + 1). Its 41 bytes place
 * prostuti_privacy_policy at 916.
 */
public fun buildProstutiParentLabel(): StringResource = StringResource(
  id = "string:prostuti_parent_label",
  key = "prostuti_parent_label",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      874L,
      41L
        ))
  )

public val Res.string.casts_button_txt: StringResource
  get() = buildCastsButtonTxt()

public val Res.string.scheduled_button_txt: StringResource
  get() = buildScheduledButtonTxt()

/**
 * 52 against 24 adds another 28, bringing the lead to 168: btn_vote is at 793 versus 625.
 */
public fun buildBtnSkip(): StringResource = StringResource(
  id = "string:btn_skip",
  key = "btn_skip",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      740L,
      52L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      600L,
      24L
        )
    )
  )

/**
 * This is the last cred entry by offset: 107 bytes from 916, covering 916 to 1022.
 */
public fun buildProstutiPrivacyPolicy(): StringResource = StringResource(
  id = "string:prostuti_privacy_policy",
  key = "prostuti_privacy_policy",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      916L,
      107L
        ))
  )

public val Res.string.casts_msg_txt: StringResource
  get() = buildCastsMsgTxt()

public val Res.string.scheduled_msg_txt: StringResource
  get() = buildScheduledMsgTxt()

/**
 * 44 against 24 adds 20, leaving a lead of 188. That lead holds from cancel_button_txt (838 - 650)
 * until choice_background_image_content_desc.
 */
public fun buildBtnVote(): StringResource = StringResource(
  id = "string:btn_vote",
  key = "btn_vote",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      793L,
      44L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      625L,
      24L
        )
    )
  )

/**
 * 53 bytes each; retype_password_text_field_txt follows at 2234 and 2490.
 */
public fun buildRemoveFollowrButtonTxt(): StringResource = StringResource(
  id = "string:remove_followr_button_txt",
  key = "remove_followr_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2436L,
      53L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2180L,
      53L
        )
    )
  )

/**
 * Delegates to buildCheersMsgTxt.
 */
public val Res.string.cheers_msg_txt: StringResource
  get() = buildCheersMsgTxt()

/**
 * Resolves through buildChoiceBackgroundImageContentDesc, the second entry whose Bengali text is
 * exactly twice the default size.
 */
public val Res.string.choice_background_image_content_desc: StringResource
  get() = buildChoiceBackgroundImageContentDesc()

/**
 * The four cka_prep label getters that follow resolve, like this one, through builders declared
 * elsewhere in the file. Kotlin top-level declarations can call one another regardless of their
 * order.
 */
public val Res.string.cka_prep_exam_label: StringResource
  get() = buildCkaPrepExamLabel()

public val Res.string.cka_prep_learning_label: StringResource
  get() = buildCkaPrepLearningLabel()

public val Res.string.cka_prep_parent_label: StringResource
  get() = buildCkaPrepParentLabel()

public val Res.string.cka_prep_practice_label: StringResource
  get() = buildCkaPrepPracticeLabel()

/**
 * 33 bytes in each file; casts_button_txt follows at 684 and 872, with the 188 lead.
 */
public fun buildCancelButtonTxt(): StringResource = StringResource(
  id = "string:cancel_button_txt",
  key = "cancel_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      838L,
      33L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      650L,
      33L
        )
    )
  )

/**
 * 62 bytes; scheduled_button_txt begins at 2234 + 63 = 2297 and 2490 + 63 = 2553.
 */
public fun buildRetypePasswordTextFieldTxt(): StringResource = StringResource(
  id = "string:retype_password_text_field_txt",
  key = "retype_password_text_field_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2490L,
      62L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2234L,
      62L
        )
    )
  )

/**
 * 32 bytes; casts_msg_txt follows at 717 and 905.
 */
public fun buildCastsButtonTxt(): StringResource = StringResource(
  id = "string:casts_button_txt",
  key = "casts_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      872L,
      32L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      684L,
      32L
        )
    )
  )

/**
 * 40 bytes from 2297 and 2553; scheduled_msg_txt follows 41 bytes later in each.
 */
public fun buildScheduledButtonTxt(): StringResource = StringResource(
  id = "string:scheduled_button_txt",
  key = "scheduled_button_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2553L,
      40L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2297L,
      40L
        )
    )
  )

/**
 * Resolves through buildScreenHome.
 */
public val Res.string.screen_home: StringResource
  get() = buildScreenHome()

/**
 * Delegates to buildScreenLogin.
 */
public val Res.string.screen_login: StringResource
  get() = buildScreenLogin()

/**
 * 29 bytes; casts_summary_msg_txt starts at 747 and 935.
 */
public fun buildCastsMsgTxt(): StringResource = StringResource(
  id = "string:casts_msg_txt",
  key = "casts_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      905L,
      29L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      717L,
      29L
        )
    )
  )

/**
 * 37 bytes from 2338 and 2594; screen_comments follows at 2376 and 2632. Up to here the lead is
 * 256.
 */
public fun buildScheduledMsgTxt(): StringResource = StringResource(
  id = "string:scheduled_msg_txt",
  key = "scheduled_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2594L,
      37L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2338L,
      37L
        )
    )
  )

/**
 * Resolves through buildCastsSummaryMsgTxt.
 */
public val Res.string.casts_summary_msg_txt: StringResource
  get() = buildCastsSummaryMsgTxt()

/**
 * Delegates to buildScreenComments, which opens a run of screen_ entries with longer Bengali
 * texts.
 */
public val Res.string.screen_comments: StringResource
  get() = buildScreenComments()

/**
 * 34 bytes from 801 and 989; choice_background_image_content_desc follows at 836 and 1024.
 */
public fun buildCheersMsgTxt(): StringResource = StringResource(
  id = "string:cheers_msg_txt",
  key = "cheers_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      989L,
      34L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      801L,
      34L
        )
    )
  )

/**
 * Resolves through buildScreenFollowers.
 */
public val Res.string.screen_followers: StringResource
  get() = buildScreenFollowers()

/**
 * 48 Bengali bytes against 36 adds 12, lifting the lead from 288 to 300: screen_home sits at 2749
 * versus 2449.
 */
public fun buildScreenFollowers(): StringResource = StringResource(
  id = "string:screen_followers",
  key = "screen_followers",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2700L,
      48L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2412L,
      36L
        )
    )
  )

/**
 * 136 Bengali bytes against 68 adds 68 to the earlier 188, giving the 256 lead seen from
 * closed_button_txt (1161 - 905) onward.
 */
public fun buildChoiceBackgroundImageContentDesc(): StringResource = StringResource(
  id = "string:choice_background_image_content_desc",
  key = "choice_background_image_content_desc",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      1024L,
      136L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      836L,
      68L
        )
    )
  )

/**
 * 31 against 27 adds 4, so screen_login sits 304 ahead: 2781 versus 2477.
 */
public fun buildScreenHome(): StringResource = StringResource(
  id = "string:screen_home",
  key = "screen_home",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2749L,
      31L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2449L,
      27L
        )
    )
  )

/**
 * This is the first cred entry, at offset 10. 10 + 47 + 1 = 58 is where the learning label starts.
 */
public fun buildCkaPrepExamLabel(): StringResource = StringResource(
  id = "string:cka_prep_exam_label",
  key = "cka_prep_exam_label",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/cred.commonMain.cvr",
      10L,
      47L
        ))
  )

/**
 * 36 against 28 adds 8, giving a lead of 312 right after this entry. The next Bengali entry is
 * screen_poll_summary at 2818, not screen_poll_details, so the lead there drops to 312 - 36 = 276.
 */
public fun buildScreenLogin(): StringResource = StringResource(
  id = "string:screen_login",
  key = "screen_login",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2781L,
      36L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2477L,
      28L
        )
    )
  )

/**
 * This is the only strings entry without a Bengali item. Its 35 bytes plus one separating byte
 * exist in the default file alone, which is why the Bengali lead falls by 36 at
 * screen_poll_summary. A "bn" locale falls back to this default item.
 */
public fun buildScreenPollDetails(): StringResource = StringResource(
  id = "string:screen_poll_details",
  key = "screen_poll_details",
  items =
      setOf(ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2506L,
      35L
        ))
  )

/**
 * 2542 is 2506 + 35 + 1 by default, while Bengali 2818 directly follows screen_login's 2781 + 36 +
 * 1. The 75 against 43 bytes then add 32, giving 308 at screen_profile.
 */
public fun buildScreenPollSummary(): StringResource = StringResource(
  id = "string:screen_poll_summary",
  key = "screen_poll_summary",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2818L,
      75L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2542L,
      43L
        )
    )
  )

/**
 * 54 against 34 adds 20, so screen_sign_up sits 328 ahead: 2949 versus 2621.
 */
public fun buildScreenProfile(): StringResource = StringResource(
  id = "string:screen_profile",
  key = "screen_profile",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2894L,
      54L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2586L,
      34L
        )
    )
  )

/**
 * 67 Bengali bytes against 35 adds 32 to the 256 lead, so screen_followers sits at 2700 versus
 * 2412, a gap of 288.
 */
public fun buildScreenComments(): StringResource = StringResource(
  id = "string:screen_comments",
  key = "screen_comments",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      2632L,
      67L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      2376L,
      35L
        )
    )
  )

/**
 * 53 bytes each from 747 and 935; cheers_msg_txt follows at 801 and 989, 188 apart.
 */
public fun buildCastsSummaryMsgTxt(): StringResource = StringResource(
  id = "string:casts_summary_msg_txt",
  key = "casts_summary_msg_txt",
  items =
      setOf(
      ResourceItem(
      setOf(LanguageQualifier("bn")),
      "composeResources/org.cognitox.uilib.generated.resources/values-bn/strings.commonMain.cvr",
      935L,
      53L
          ),
      ResourceItem(
      emptySet(),
      "composeResources/org.cognitox.uilib.generated.resources/values/strings.commonMain.cvr",
      747L,
      53L
        )
    )
  )
