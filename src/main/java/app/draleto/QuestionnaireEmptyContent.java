/*
 * Composable lambda singleton with an empty body: when it is not skipped, it only opens and closes
 * a trace section, so nothing is drawn.
 */
package app.draleto;

import G8.p_2;

import g0.l_2;
import g0.o_2;

import r8.K_2;

public final class QuestionnaireEmptyContent implements p_2 {
  public static final QuestionnaireEmptyContent instance = new QuestionnaireEmptyContent();

  public final void render(l_2 composer, int changed) {
    if ((changed & 3) == 2 && composer.s()) {
      composer.x();
    } else {
      if (o_2.H()) {
        o_2.P(-1103393341, changed, -1, "dev.example.views.screens.ComposableSingletons$QuestionnaireScreenKt.lambda$-1103393341.<anonymous> (QuestionnaireScreen.kt:149)");
      }

      if (o_2.H()) {
        o_2.O();
      }
    }
  }

  /**
   * Adapts the generic invoke by casting the composer and unboxing changed, then returns the K_2.a
   * result object.
   */
  @Override
  public Object invoke(Object composer, Object changed) {
    render((l_2) composer, ((Number) changed).intValue());
    return K_2.a;
  }
}
