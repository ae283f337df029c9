/*
 * Maps a declaration to its return type; it throws NullPointerException when the return type is
 * null.
 */
package descriptor

import declarations.DeclarationDescriptor
import kotlin.jvm.internal.Lambda
import types.KotlinType

object ReturnTypeGetter : Lambda<KotlinType>(1), (DeclarationDescriptor) -> KotlinType {
    override fun invoke(o: DeclarationDescriptor): KotlinType {
        return o.returnType!!
    }
}
