/*
 * Maps Variance to TypeVariance one to one: INVARIANT becomes INV, IN_VARIANCE becomes IN, and
 * OUT_VARIANCE becomes OUT.
 */
package variance

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

fun Variance.toVariance(): TypeVariance = when (this) {
    Variance.INVARIANT -> TypeVariance.INV
    Variance.IN_VARIANCE -> TypeVariance.IN
    Variance.OUT_VARIANCE -> TypeVariance.OUT
}
