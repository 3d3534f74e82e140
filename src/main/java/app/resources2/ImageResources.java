/*
 * Builds one hundred two public static m_2 fields when the class initializes. Each field comes
 * from passing n_2.a a lambda that calls a single TextAccessors getter, even though the fields are
 * named imageSlot. Slots are numbered 1 to 102 in the alphabetical order of those getter names, so
 * a number gives a field's place in this list and not any id inside TextAccessors. Five instance
 * getters, for slots 12 through 16, read a field back through getValue and cast the result to y_2.
 * The fields are static and shared, and INSTANCE only serves as the receiver for those getters.
 */
package app.resources2;

import Qc.y_2;

import r8.m_2;
import r8.n_2;

public final class ImageResources {
    /**
     * Single shared instance; ImageResources declares no instance fields, so every call made
     * through INSTANCE reads the same static slots.
     */
    public static final ImageResources INSTANCE = new ImageResources();
    /**
     * Each slot holds whatever n_2.a returns for its lambda; the lambda takes no arguments and
     * only forwards to one TextAccessors getter, so any variation in the value must come from
     * TextAccessors or n_2.a.
     */
    public static final m_2 imageSlot01 = n_2.a(() -> TextAccessors.getAboutButtonTxt());
    public static final m_2 imageSlot02 = n_2.a(() -> TextAccessors.getActionFloatingClicked());
    public static final m_2 imageSlot03 = n_2.a(() -> TextAccessors.getAddImageMsgTxt());
    public static final m_2 imageSlot04 = n_2.a(() -> TextAccessors.getAddOptionMsgTxt());
    /**
     * Because slots follow alphabetical order, a new entry placed in order would shift the number
     * of every slot after it, and the getter names below embed those numbers.
     */
    public static final m_2 imageSlot05 = n_2.a(() -> TextAccessors.getAddYourOptionsMsgTxt());
    public static final m_2 imageSlot06 = n_2.a(() -> TextAccessors.getAppNameCkaPrep());
    public static final m_2 imageSlot07 = n_2.a(() -> TextAccessors.getAppNamePreparation());
    public static final m_2 imageSlot08 = n_2.a(() -> TextAccessors.getAppVersionCode());
    public static final m_2 imageSlot09 = n_2.a(() -> TextAccessors.getAppVersionTxt());
    public static final m_2 imageSlot10 = n_2.a(() -> TextAccessors.getBackButtonTxt());
    public static final m_2 imageSlot11 = n_2.a(() -> TextAccessors.getBloodGroupMsgTxt());
    /**
     * Slots 12 through 16 are the run of getters whose names start with Btn, and they are the only
     * slots with typed instance getters below; other slots are reached through their public static
     * fields.
     */
    public static final m_2 imageSlot12 = n_2.a(() -> TextAccessors.getBtnAnswer());
    public static final m_2 imageSlot13 = n_2.a(() -> TextAccessors.getBtnHint());
    public static final m_2 imageSlot14 = n_2.a(() -> TextAccessors.getBtnReveal());
    public static final m_2 imageSlot15 = n_2.a(() -> TextAccessors.getBtnSkip());
    public static final m_2 imageSlot16 = n_2.a(() -> TextAccessors.getBtnVote());
    public static final m_2 imageSlot17 = n_2.a(() -> TextAccessors.getCancelButtonTxt());
    public static final m_2 imageSlot18 = n_2.a(() -> TextAccessors.getCastsButtonTxt());
    public static final m_2 imageSlot19 = n_2.a(() -> TextAccessors.getCastsMsgTxt());
    public static final m_2 imageSlot20 = n_2.a(() -> TextAccessors.getCastsSummaryMsgTxt());
    public static final m_2 imageSlot21 = n_2.a(() -> TextAccessors.getCheersMsgTxt());
    public static final m_2 imageSlot22 = n_2.a(() -> TextAccessors.getChoiceBackgroundImageContentDesc());
    public static final m_2 imageSlot23 = n_2.a(() -> TextAccessors.getCkaPrepExamLabel());
    public static final m_2 imageSlot24 = n_2.a(() -> TextAccessors.getCkaPrepLearningLabel());
    public static final m_2 imageSlot25 = n_2.a(() -> TextAccessors.getCkaPrepParentLabel());
    public static final m_2 imageSlot26 = n_2.a(() -> TextAccessors.getCkaPrepPracticeLabel());
    public static final m_2 imageSlot27 = n_2.a(() -> TextAccessors.getCkaPrepPrivacyPolicy());
    public static final m_2 imageSlot28 = n_2.a(() -> TextAccessors.getCkaPrepTermsOfUse());
    public static final m_2 imageSlot29 = n_2.a(() -> TextAccessors.getClosedButtonTxt());
    public static final m_2 imageSlot30 = n_2.a(() -> TextAccessors.getCommentsMsgTxt());
    public static final m_2 imageSlot31 = n_2.a(() -> TextAccessors.getContactMsgTxt());
    public static final m_2 imageSlot32 = n_2.a(() -> TextAccessors.getCreatePollMsgTxt());
    public static final m_2 imageSlot33 = n_2.a(() -> TextAccessors.getCurrentPasswordTextFieldTxt());
    public static final m_2 imageSlot34 = n_2.a(() -> TextAccessors.getDobTextFieldTxt());
    public static final m_2 imageSlot35 = n_2.a(() -> TextAccessors.getDrivingExamPrivacyPolicy());
    public static final m_2 imageSlot36 = n_2.a(() -> TextAccessors.getDrivingExamTermsOfUse());
    public static final m_2 imageSlot37 = n_2.a(() -> TextAccessors.getErrNoChoice());
    public static final m_2 imageSlot38 = n_2.a(() -> TextAccessors.getFollowButtonTxt());
    public static final m_2 imageSlot39 = n_2.a(() -> TextAccessors.getFollowersMsgTxt());
    public static final m_2 imageSlot40 = n_2.a(() -> TextAccessors.getFollowingMsgTxt());
    public static final m_2 imageSlot41 = n_2.a(() -> TextAccessors.getForgotMsgTxt());
    public static final m_2 imageSlot42 = n_2.a(() -> TextAccessors.getGenderMsgTxt());
    public static final m_2 imageSlot43 = n_2.a(() -> TextAccessors.getGenderTextFieldTxt());
    public static final m_2 imageSlot44 = n_2.a(() -> TextAccessors.getHintMsgTxt());
    public static final m_2 imageSlot45 = n_2.a(() -> TextAccessors.getInfoMsgTxt());
    public static final m_2 imageSlot46 = n_2.a(() -> TextAccessors.getInstantMsgTxt());
    public static final m_2 imageSlot47 = n_2.a(() -> TextAccessors.getLabelDrivingExamExam());
    public static final m_2 imageSlot48 = n_2.a(() -> TextAccessors.getLabelDrivingExamParent());
    public static final m_2 imageSlot49 = n_2.a(() -> TextAccessors.getLabelDrivingExamPractice());
    public static final m_2 imageSlot50 = n_2.a(() -> TextAccessors.getLikesMsgTxt());
    public static final m_2 imageSlot51 = n_2.a(() -> TextAccessors.getLoginButtonTxt());
    public static final m_2 imageSlot52 = n_2.a(() -> TextAccessors.getNameTextFieldTxt());
    public static final m_2 imageSlot53 = n_2.a(() -> TextAccessors.getNavigationDrawerClose());
    public static final m_2 imageSlot54 = n_2.a(() -> TextAccessors.getNavigationDrawerOpen());
    public static final m_2 imageSlot55 = n_2.a(() -> TextAccessors.getNextButtonTxt());
    public static final m_2 imageSlot56 = n_2.a(() -> TextAccessors.getOkButtonTxt());
    public static final m_2 imageSlot57 = n_2.a(() -> TextAccessors.getOpenButtonTxt());
    public static final m_2 imageSlot58 = n_2.a(() -> TextAccessors.getOptionMsgTxt());
    public static final m_2 imageSlot59 = n_2.a(() -> TextAccessors.getOtpTextFieldTxt());
    public static final m_2 imageSlot60 = n_2.a(() -> TextAccessors.getPasswordTextFieldTxt());
    public static final m_2 imageSlot61 = n_2.a(() -> TextAccessors.getPhoneTextFieldTxt());
    public static final m_2 imageSlot62 = n_2.a(() -> TextAccessors.getPollButtonTxt());
    public static final m_2 imageSlot63 = n_2.a(() -> TextAccessors.getPollsMsgTxt());
    public static final m_2 imageSlot64 = n_2.a(() -> TextAccessors.getPollsSummaryMsgTxt());
    public static final m_2 imageSlot65 = n_2.a(() -> TextAccessors.getPrivacyMsgTxt());
    public static final m_2 imageSlot66 = n_2.a(() -> TextAccessors.getProstutiParentLabel());
    public static final m_2 imageSlot67 = n_2.a(() -> TextAccessors.getProstutiPrivacyPolicy());
    public static final m_2 imageSlot68 = n_2.a(() -> TextAccessors.getRemoveFollowrButtonTxt());
    public static final m_2 imageSlot69 = n_2.a(() -> TextAccessors.getRetypePasswordTextFieldTxt());
    public static final m_2 imageSlot70 = n_2.a(() -> TextAccessors.getScheduledButtonTxt());
    public static final m_2 imageSlot71 = n_2.a(() -> TextAccessors.getScheduledMsgTxt());
    public static final m_2 imageSlot72 = n_2.a(() -> TextAccessors.getScreenComments());
    public static final m_2 imageSlot73 = n_2.a(() -> TextAccessors.getScreenFollowers());
    public static final m_2 imageSlot74 = n_2.a(() -> TextAccessors.getScreenHome());
    public static final m_2 imageSlot75 = n_2.a(() -> TextAccessors.getScreenLogin());
    public static final m_2 imageSlot76 = n_2.a(() -> TextAccessors.getScreenPollDetails());
    public static final m_2 imageSlot77 = n_2.a(() -> TextAccessors.getScreenPollSummary());
    public static final m_2 imageSlot78 = n_2.a(() -> TextAccessors.getScreenProfile());
    public static final m_2 imageSlot79 = n_2.a(() -> TextAccessors.getScreenSignUp());
    public static final m_2 imageSlot80 = n_2.a(() -> TextAccessors.getSearchMsgTxt());
    public static final m_2 imageSlot81 = n_2.a(() -> TextAccessors.getSelectCategoryMsgTxt());
    public static final m_2 imageSlot82 = n_2.a(() -> TextAccessors.getSelectDateMsgTxt());
    public static final m_2 imageSlot83 = n_2.a(() -> TextAccessors.getShareButtonTxt());
    public static final m_2 imageSlot84 = n_2.a(() -> TextAccessors.getSharesMsgTxt());
    public static final m_2 imageSlot85 = n_2.a(() -> TextAccessors.getShortMsgTxt());
    public static final m_2 imageSlot86 = n_2.a(() -> TextAccessors.getSignupButtonTxt());
    public static final m_2 imageSlot87 = n_2.a(() -> TextAccessors.getSocialButtonCommentDesc());
    public static final m_2 imageSlot88 = n_2.a(() -> TextAccessors.getSocialButtonCommentName());
    public static final m_2 imageSlot89 = n_2.a(() -> TextAccessors.getSocialButtonReactionDesc());
    public static final m_2 imageSlot90 = n_2.a(() -> TextAccessors.getSocialButtonReactionName());
    public static final m_2 imageSlot91 = n_2.a(() -> TextAccessors.getSocialButtonShareDesc());
    public static final m_2 imageSlot92 = n_2.a(() -> TextAccessors.getSocialButtonShareName());
    public static final m_2 imageSlot93 = n_2.a(() -> TextAccessors.getSubmitButtonTxt());
    public static final m_2 imageSlot94 = n_2.a(() -> TextAccessors.getTotalMsgTxt());
    public static final m_2 imageSlot95 = n_2.a(() -> TextAccessors.getUnfollowButtonTxt());
    public static final m_2 imageSlot96 = n_2.a(() -> TextAccessors.getUsernameTextFieldTxt());
    public static final m_2 imageSlot97 = n_2.a(() -> TextAccessors.getVerifyButtonTxt());
    public static final m_2 imageSlot98 = n_2.a(() -> TextAccessors.getViewResultsButtonTxt());
    public static final m_2 imageSlot99 = n_2.a(() -> TextAccessors.getVoteButtonTxt());
    /**
     * From here the names run imageSlot100 to imageSlot102 without padding, so a plain text sort
     * of the field names puts imageSlot100 right after imageSlot10, before imageSlot11, instead of
     * after imageSlot99.
     */
    public static final m_2 imageSlot100 = n_2.a(() -> TextAccessors.getVoteCastedMsgTxt());
    public static final m_2 imageSlot101 = n_2.a(() -> TextAccessors.getWriteHereMsgTxt());
    /**
     * Last slot; the numbers run from 1 to 102 with none skipped or declared twice.
     */
    public static final m_2 imageSlot102 = n_2.a(() -> TextAccessors.getWriteYourQuestionMsgTxt());

    /**
     * Returns slot 12, built from getBtnAnswer, by calling getValue on the static field and
     * casting to y_2; a non-null value of another type makes the cast throw ClassCastException
     * here, while null passes through.
     */
    public final y_2 getImageSlot12() {
        return (y_2) imageSlot12.getValue();
    }

    /**
     * Same read-and-cast pattern for slot 13, which wraps getBtnHint; the cast is the only type
     * check between the lambda's result and the caller.
     */
    public final y_2 getImageSlot13() {
        return (y_2) imageSlot13.getValue();
    }

    /**
     * Slot 14 wraps getBtnReveal; this method keeps no copy of its own, so repeated calls return
     * whatever getValue gives on each call.
     */
    public final y_2 getImageSlot14() {
        return (y_2) imageSlot14.getValue();
    }

    /**
     * Slot 15 wraps getBtnSkip; renumbering the fields above without renaming this getter would
     * make it return a different text's slot.
     */
    public final y_2 getImageSlot15() {
        return (y_2) imageSlot15.getValue();
    }

    /**
     * Slot 16 wraps getBtnVote and ends the typed run; exposing another slot means adding a getter
     * of the same shape with its own cast to y_2.
     */
    public final y_2 getImageSlot16() {
        return (y_2) imageSlot16.getValue();
    }
}
