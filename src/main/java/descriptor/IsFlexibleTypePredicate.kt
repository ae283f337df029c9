/*
 * Predicate that returns true only when the given callable is a FlexibleType instance, subclasses
 * included.
 */
package descriptor

import kotlin.jvm.internal.Lambda
import types.FlexibleType
import types.KotlinCallable

object IsFlexibleTypePredicate : Lambda<Boolean>(1), (KotlinCallable) -> Boolean {
    override fun invoke(o: KotlinCallable): Boolean {
        return o is FlexibleType
    }
}
