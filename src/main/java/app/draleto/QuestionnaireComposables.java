package app.draleto;

import G8.p_2;

import o0.d_2;

/**
 * Holds the two Questionnaire render singletons wrapped by o0.d_2.c; each key matches the key the
 * singleton traces with.
 */
public final class QuestionnaireComposables {
  public static final QuestionnaireComposables instance = new QuestionnaireComposables();
  public static p_2 emptyContentLambda = d_2.c(-1103393341, false, QuestionnaireEmptyContent.instance);
  public static p_2 blankSlotLambda = d_2.c(-932553884, false, QuestionnaireBlankSlot.instance);

  public final p_2 getEmptyContentLambda() {
    return emptyContentLambda;
  }

  public final p_2 getBlankSlotLambda() {
    return blankSlotLambda;
  }
}
