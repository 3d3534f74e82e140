/*
 * Composable lambda singleton that renders the "Comment" label with the image from i_2.a, inside
 * trace markers, unless the composer skips it.
 */
package app.draleto;

import G8.p_2;

import Z.i_2;

import c0.n0_2;
import c0.u0_2;

import g0.l_2;
import g0.o_2;

import r8.K_2;

public final class PollCommentLabel implements p_2 {
  public static final PollCommentLabel instance = new PollCommentLabel();

  public final void render(l_2 composer, int changed) {
    if ((changed & 3) == 2 && composer.s()) {
      composer.x();
    } else {
      if (o_2.H()) {
        o_2.P(784292065, changed, -1, "dev.example.views.screens.ComposableSingletons$DraleToKt.lambda$784292065.<anonymous> (DraleTo.kt:407)");
      }

      // Passes the image built by i_2.a, the text "Comment" and a color read from the u0_2 theme
      // for this composer.
      n0_2.b(i_2.a(V.c_2.b_2.a), "Comment", null, u0_2.a.a(composer, u0_2.b).P(), composer, 48, 4);
      if (o_2.H()) {
        o_2.O();
      }
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    render((l_2) composer, ((Number) changed).intValue());
    return K_2.a;
  }
}
