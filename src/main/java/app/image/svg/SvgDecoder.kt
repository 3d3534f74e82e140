package app.image.svg

import W3.r_2
import W3.u_2
import Z3.g_2
import Z3.h_2
import Z3.i_2
import Z3.s_2
import b4.o_2
import k4.n_2
import n4.d_2
import n4.f_2
import q4.p_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible

/**
 * A [i_2] that decodes SVG files.
 *
 * @param source The [s_2] that produces the SVG.
 * @param options The [n_2] to apply when decoding the SVG.
 * @param useViewBox If `true`, uses the SVG's view box to compute its size if it is present.
 * @param cropOutput If `true`, converts the rendered output with [u_2] and marks the result as sampled.
 * @param scaleToDensity If `true`, scales SVGs requested at their original size by the density from the options.
 */
class SvgDecoder(
    private val source: s_2,
    private val options: n_2,
    private val useViewBox: Boolean,
    private val cropOutput: Boolean,
    private val scaleToDensity: Boolean,
) : i_2 {

    /**
     * Decoding blocks the thread, so runInterruptible lets cancellation interrupt it instead of
     * waiting for the decode to finish.
     */
    override suspend fun a() = runInterruptible(EmptyCoroutineContext) {
        decodeSvg()
    }

    private fun decodeSvg(): g_2 {
        val svg = source.n1().use { d_2.a(it) }
        val viewBox = svg.b()

        var srcWidth: Float
        var srcHeight: Float
        if (useViewBox && viewBox != null) {
            // Size is entry 2 minus entry 0 and entry 3 minus entry 1, so a box of 10, 20, 110, 70
            // gives 100 x 50.
            srcWidth = viewBox[2] - viewBox[0]
            srcHeight = viewBox[3] - viewBox[1]
        } else {
            srcWidth = svg.getWidth()
            srcHeight = svg.getHeight()
        }
        // Only positive sizes are scaled, so a missing size still reaches the 512 fallback below.
        if (scaleToDensity && l4.g_2.b(options.k())) {
            val density = f_2.a(options.c())
            if (srcWidth > 0) srcWidth *= density
            if (srcHeight > 0) srcHeight *= density
        }

        // A missing or non-positive dimension is sized as 512 px. The sizes are rounded: 99.6
        // becomes 100.
        val dstSize = h_2.b(
            if (srcWidth > 0) srcWidth.roundToInt() else 512,
            if (srcHeight > 0) srcHeight.roundToInt() else 512,
            options.k(),
            options.j(),
            k4.g_2.e(options),
        )
        var dstWidth = p_2.c(dstSize)
        var dstHeight = p_2.d(dstSize)

        // Seed a 1:1 scale by filling in a default viewbox if it wasn't provided.
        if (srcWidth > 0 && srcHeight > 0) {
            val scale = h_2.e(srcWidth, srcHeight, dstWidth, dstHeight, options.j())
            // A single scale keeps the aspect ratio. With a 100 x 50 source and a scale of 2.0,
            // the result is 200 x 100. toInt truncates any fraction.
            dstWidth = (scale * srcWidth).toInt()
            dstHeight = (scale * srcHeight).toInt()
            if (viewBox == null) {
                svg.a(
                    floatArrayOf(
                        0f,
                        0f,
                        svg.getWidth(),
                        svg.getHeight(),
                    ),
                )
            }
        }

        // Force the CSS size to 100%.
        svg.c("100%")
        svg.e("100%")

        // Apply any user supplied attributes.
        svg.d(options)

        // Renders at the final destination size computed above.
        val output = svg.f(dstWidth, dstHeight)
        return g_2(
            if (cropOutput) {
                u_2.d(u_2.g(output))
            } else {
                output
            },
            cropOutput,
        )
    }

    class Factory(
        private val useViewBox: Boolean = true,
        private val cropOutput: Boolean = true,
        private val scaleToDensity: Boolean = false,
    ) : i_2.a_2 {

        override fun a(
            result: o_2,
            options: n_2,
            imageLoader: r_2,
        ): i_2? {
            return if (isSvg(result)) {
                SvgDecoder(result.c(), options, useViewBox, cropOutput, scaleToDensity)
            } else {
                null
            }
        }

        fun isSvg(result: o_2): Boolean {
            // Checks the declared MIME type first and looks at the content only when that check
            // fails.
            return result.b() == "image/svg+xml" || h_2.isSvgData(result.c().n1())
        }
    }
}
