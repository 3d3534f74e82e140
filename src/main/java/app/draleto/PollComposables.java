/*
 * Holds the three Poll render singletons wrapped by o0.d_2.c, each shared as a static field and
 * returned by its getter.
 */
package app.draleto;

import G8.p_2;

import o0.d_2;

public final class PollComposables {
  public static final PollComposables instance = new PollComposables();
  /**
   * Each key passed to d_2.c equals the key that its render singleton passes to o_2.P.
   */
  public static p_2 blankSlotLambda = d_2.c(-291764545, false, PollBlankSlot.instance);
  public static p_2 commentLabelLambda = d_2.c(784292065, false, PollCommentLabel.instance);
  public static p_2 shareLabelLambda = d_2.c(1947873250, false, PollShareLabel.instance);

  public final p_2 getBlankSlotLambda() {
    return blankSlotLambda;
  }

  public final p_2 getShareLabelLambda() {
    return shareLabelLambda;
  }

  public final p_2 getCommentLabelLambda() {
    return commentLabelLambda;
  }
}
