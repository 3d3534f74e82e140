/*
 * Composable lambda singleton that shows LoadingView with its default settings, inside trace
 * markers, and skips the body when the composer allows it.
 */
package app.draleto;

import G8.p_2;

import g0.l_2;
import g0.o_2;

import r8.K_2;

import ui.dialogs.GenericComponentsKt;

public final class PollBlankSlot implements p_2 {
  public static final PollBlankSlot instance = new PollBlankSlot();

  public final void render(l_2 composer, int changed) {
    // The body takes no inputs, so it is skipped only when the low two changed bits are 2 and
    // composer.s() reports that skipping is possible.
    if ((changed & 3) == 2 && composer.s()) {
      composer.x();
    } else {
      if (o_2.H()) {
        o_2.P(-291764545, changed, -1, "dev.example.views.screens.ComposableSingletons$DraleToKt.lambda$-291764545.<anonymous> (DraleTo.kt:306)");
      }

      GenericComponentsKt.LoadingView(null, null, false, 0L, composer, 0, 15);
      if (o_2.H()) {
        o_2.O();
      }
    }
  }

  /**
   * Adapts the generic two-argument invoke: casts the composer, unboxes changed and returns the
   * K_2.a result object.
   */
  @Override
  public Object invoke(Object composer, Object changed) {
    render((l_2) composer, ((Number) changed).intValue());
    return K_2.a;
  }
}
