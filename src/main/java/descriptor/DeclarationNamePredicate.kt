package descriptor

import builtins.BuiltinNames
import kotlin.jvm.internal.Lambda
import naming.DescriptorNames
import types.KotlinCallable

/**
 * Checks whether the classifier of the given type has the short name and the qualified name of
 * [BuiltinNames.TARGET_NAME].
 */
object DeclarationNamePredicate : Lambda<Boolean>(1), (KotlinCallable) -> Boolean {
   override fun invoke(callable: KotlinCallable): Boolean {
      // A type whose constructor has no declaration never matches.
      val classifier = callable.typeConstructor().declaration() ?: return false
      val targetName = BuiltinNames.TARGET_NAME

      // Both names must match, and the short-name check runs first, so a mismatch there skips the
      // qualified-name lookup.
      return classifier.name == targetName.shortName() && DescriptorNames.qualifiedNameOf(classifier) == targetName
   }
}
