package ui.dialogs

import A0.v0_2
import V.c_2
import Y.k_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.VerticalSpacer
import c0.n0_2
import c0.t1_2
import s1.h_2
import s1.w_2

object SequentialDisplayComposables {
    /**
     * The two items differ only in spacer height, 8 versus 4, so lists can mix wide and tight
     * gaps.
     */
    val sequentialItem: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(8) }
    val spacerItem: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(4) }

    val skipText: @Composable () -> Unit = {
        t1_2.b("Skip", color = v0_2.b.l(), fontSize = w_2.f(16))
    }

    /**
     * The icon is fixed at 24 by 24 and uses the same color as the skip text.
     */
    val closeIcon: @Composable () -> Unit = {
        val painter = k_2.a(c_2.a.a())
        n0_2.b(painter, "Close Dialog", g_2.r(Modifier, h_2.i(24)), v0_2.b.l())
    }
}
