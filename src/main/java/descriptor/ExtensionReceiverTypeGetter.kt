/*
 * Maps a declaration to its extension receiver type; it throws NullPointerException when there is
 * no receiver.
 */
package descriptor

import declarations.DeclarationDescriptor
import kotlin.jvm.internal.Lambda
import types.KotlinType

object ExtensionReceiverTypeGetter : Lambda<KotlinType>(1), (DeclarationDescriptor) -> KotlinType {
    override fun invoke(descriptor: DeclarationDescriptor): KotlinType {
        return descriptor.extensionReceiverParameter!!.type
    }
}
