/*
 * Five composable functions, each taking a Composer and $changed flags. One calls Z_2.b with
 * Dp.i(0.25). The other four scale a ButtonDimens value by a count or factor and pass it through
 * g_2.w or g_2.i on e_2.a_5 to m0_2.a. Each calls $composer.p with its own key, uses the flag bits
 * to choose between running its body and calling skipToGroupEnd, and brackets the body with trace
 * events only while tracing is on. Each then calls endRestartGroup, and if that returns a scope it
 * stores a lambda leading to the matching ...Unit helper, which calls the composable again with
 * bit 0 added to $changed.
 */
package app.display;

import E.m0_2;

import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.e_2;

import c0.Z_2;

import g0.N0_2;
import g0.Composer;
import g0.ComposerKt;
import g0.ScopeUpdateScope;

import r8.Unit;

import s1.Dp;

public abstract class SizeComposables {
    public static final void HorizontalDividerSubtle(Composer $composer, int $changed) {
        Composer $composer2 = $composer.p(-1204551142);
        // With no parameters to compare, any nonzero $changed forces the body to run; with 0, the
        // body runs only when getSkipping() is false.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Uses the same key that was passed to p, plus a label naming the function for the
                // trace.
                ComposerKt.traceEventStart(-1204551142, $changed, -1, "utils.HorizontalDividerSubtle (size.kt:32)");
            }

            Z_2.b(null, Dp.i((float) 0.25), 0L, $composer2, 48, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // When endRestartGroup returns null, no restart lambda is stored.
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda receives force as an Object; it is cast to Integer and unboxed into the
            // helper's int $force.
            scopeUpdateScope.updateScope((composer, force) -> {
                return horizontalDividerSubtleUnit($changed, (Composer) composer, (Integer) force);
            });
        }
    }

    /**
     * Restart entry: runs HorizontalDividerSubtle again with $changed | 1 passed through N0_2.a,
     * and returns Unit.INSTANCE because the lambda must produce a value.
     */
    public static final Unit horizontalDividerSubtleUnit(int $changed, Composer $composer, int $force) {
        HorizontalDividerSubtle($composer, N0_2.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * When bit 0 of $changed1 is set, num defaults to 1, giving one trailingSpacing of width;
     * counts of 0 or below are multiplied exactly as given.
     */
    public static final void HorizontalSpacer(int num, Composer $composer, int $changed, int $changed1) {
        Composer $composer2 = $composer.p(-518127957);
        // bit 0 of $changed1 marks num as left at its default
        int $dirty;
        // A defaulted num counts as settled: OR-ing 6 fills num's 0b110 slot, so changed(num) is
        // never asked, and unless bit 0 is already set, ($dirty & 3) comes out as 2.
        if (($changed1 & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(num) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // ($dirty & 3) equals 2 only when bit 1 is set and bit 0 is clear, and only then can
        // getSkipping() cause a skip. A $dirty of 4 gives 0 and runs; any $dirty with bit 0 set
        // gives 1 or 3 and always runs.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            // The default is applied only when the body runs; a skipped call keeps the num it was
            // given.
            if (($changed1 & 1) != 0) {
                num = 1;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-518127957, $dirty, -1, "utils.HorizontalSpacer (size.kt:11)");
            }

            // num is cast to float before the product, so num 3 produces Dp.i(trailingSpacing *
            // 3.0F), which is handed through g_2.w to m0_2.a.
            m0_2.a(g_2.w(e_2.a_5, Dp.i(ButtonDimens.INSTANCE.getTrailingSpacing() * (float)num)), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Copied into a local the lambda can capture, because num may be reassigned above and
            // so is not effectively final.
            var $num = num;
            scopeUpdateScope.updateScope((composer, force) -> {
                return horizontalSpacerUnit($num, $changed, $changed1, (Composer) composer, (Integer) force);
            });
        }

    }

    /**
     * Runs HorizontalSpacer again with the captured num and the original $changed1, so a defaulted
     * num is reset to 1 again; $changed | 1 goes through N0_2.a.
     */
    public static final Unit horizontalSpacerUnit(int num, int $changed, int $changed1, Composer $composer, int $force) {
        HorizontalSpacer(num, $composer, N0_2.a($changed | 1), $changed1);
        return Unit.INSTANCE;
    }

    /**
     * Float version of HorizontalSpacer: x defaults to 1.0F and scales trailingSpacing directly,
     * so x 0.5F gives half of it.
     */
    public static final void HorizontalSpacerX(float x, Composer $composer, int $changed, int $changed1) {
        Composer $composer2 = $composer.p(-811568396);
        // bit 0 of $changed1 marks x as left at its default
        int $dirty;
        if (($changed1 & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // Same slot logic as HorizontalSpacer, using the float overload of changed.
            $dirty = ($composer2.changed(x) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (($changed1 & 1) != 0) {
                x = 1.0F;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-811568396, $dirty, -1, "utils.HorizontalSpacerX (size.kt:22)");
            }

            m0_2.a(g_2.w(e_2.a_5, Dp.i(ButtonDimens.INSTANCE.getTrailingSpacing() * x)), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captured copy, because x may have been reassigned by the default above.
            var $x = x;
            scopeUpdateScope.updateScope((composer, force) -> {
                return horizontalSpacerXUnit($x, $changed, $changed1, (Composer) composer, (Integer) force);
            });
        }

    }

    /**
     * Restart entry for HorizontalSpacerX, mirroring horizontalSpacerUnit.
     */
    public static final Unit horizontalSpacerXUnit(float x, int $changed, int $changed1, Composer $composer, int $force) {
        HorizontalSpacerX(x, $composer, N0_2.a($changed | 1), $changed1);
        return Unit.INSTANCE;
    }

    /**
     * Like HorizontalSpacer, but it scales mediumSpacing and passes the result through g_2.i
     * instead of g_2.w; num 2 gives Dp.i(mediumSpacing * 2.0F).
     */
    public static final void VerticalSpacer(int num, Composer $composer, int $changed, int $changed1) {
        Composer $composer2 = $composer.p(-1914134531);
        // bit 0 of $changed1 marks num as left at its default
        int $dirty;
        if (($changed1 & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(num) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (($changed1 & 1) != 0) {
                num = 1;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1914134531, $dirty, -1, "utils.VerticalSpacer (size.kt:16)");
            }

            m0_2.a(g_2.i(e_2.a_5, Dp.i(ButtonDimens.INSTANCE.getMediumSpacing() * (float)num)), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captured copy of num, as the lambda cannot capture the reassigned parameter.
            var $num = num;
            scopeUpdateScope.updateScope((composer, force) -> {
                return verticalSpacerUnit($num, $changed, $changed1, (Composer) composer, (Integer) force);
            });
        }
    }

    /**
     * Restart entry for VerticalSpacer, passing the same num and $changed1 back in.
     */
    public static final Unit verticalSpacerUnit(int num, int $changed, int $changed1, Composer $composer, int $force) {
        VerticalSpacer(num, $composer, N0_2.a($changed | 1), $changed1);
        return Unit.INSTANCE;
    }

    /**
     * Float version of VerticalSpacer: x defaults to 1.0F and multiplies mediumSpacing, so x 1.5F
     * gives one and a half times it.
     */
    public static final void VerticalSpacerX(float x, Composer $composer, int $changed, int $changed1) {
        Composer $composer2 = $composer.p(-1075087262);
        // bit 0 of $changed1 marks x as left at its default
        int $dirty;
        if (($changed1 & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(x) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (($changed1 & 1) != 0) {
                x = 1.0F;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075087262, $dirty, -1, "utils.VerticalSpacerX (size.kt:27)");
            }

            m0_2.a(g_2.i(e_2.a_5, Dp.i(ButtonDimens.INSTANCE.getMediumSpacing() * x)), $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Captured copy of x for the restart lambda.
            var $x = x;
            scopeUpdateScope.updateScope((composer, force) -> {
                return verticalSpacerXUnit($x, $changed, $changed1, (Composer) composer, (Integer) force);
            });
        }
    }

    /**
     * Restart entry for VerticalSpacerX, with $changed | 1 passed through N0_2.a.
     */
    public static final Unit verticalSpacerXUnit(float x, int $changed, int $changed1, Composer $composer, int $force) {
        VerticalSpacerX(x, $composer, N0_2.a($changed | 1), $changed1);
        return Unit.INSTANCE;
    }
}
