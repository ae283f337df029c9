/*
 * Function object that fills a FunctionSpec with definitions in one of six fixed layouts chosen by
 * caseIndex. Cases 0 to 3 define functionName with BASE, then define label with three or four
 * argument types, and end with a derived definition of functionName. Case 4 and the fallback
 * define functionName once, then add a derived definition of label with BASE and TYPE_ARGUMENT.
 */
package descriptor

import kotlin.jvm.internal.Lambda

class FunctionBuilderLambda(
   val functionName: String,
   val label: String,
   val caseIndex: Int
) : Lambda<Unit>(1), (FunctionSpec) -> Unit {

   // Each case index registers its own set of parameter types on the spec.
   fun defineFunction(spec: FunctionSpec) {
      when (caseIndex) {
         0 -> {
            spec.define(functionName, ArgType.BASE)
            spec.define(label, ArgType.BASE, ArgType.BASE, ArgType.SPECIFIC, ArgType.SPECIFIC)
            spec.defineDerived(functionName, ArgType.SPECIFIC)
         }
         1 -> {
            spec.define(functionName, ArgType.BASE)
            spec.define(label, ArgType.BASE, ArgType.BASE, ArgType.BASE)
            spec.defineDerived(functionName, ArgType.BASE)
         }
         2 -> {
            spec.define(functionName, ArgType.BASE)
            spec.define(label, ArgType.BASE, ArgType.BASE, ArgType.TYPE_ARGUMENT, ArgType.SPECIFIC)
            spec.defineDerived(functionName, ArgType.SPECIFIC)
         }
         3 -> {
            spec.define(functionName, ArgType.BASE)
            // Case 3 is the only layout that defines functionName twice, first with BASE and then
            // with TYPE_ARGUMENT.
            spec.define(functionName, ArgType.TYPE_ARGUMENT)
            spec.define(label, ArgType.BASE, ArgType.TYPE_ARGUMENT, ArgType.TYPE_ARGUMENT, ArgType.SPECIFIC)
            spec.defineDerived(functionName, ArgType.SPECIFIC)
         }
         4 -> {
            spec.define(functionName, ArgType.TYPE_ARGUMENT)
            spec.defineDerived(label, ArgType.BASE, ArgType.TYPE_ARGUMENT)
         }
         else -> {
            // Every index outside 0 to 4, negatives included, lands here; it differs from case 4
            // only in giving functionName SPECIFIC.
            spec.define(functionName, ArgType.SPECIFIC)
            spec.defineDerived(label, ArgType.BASE, ArgType.TYPE_ARGUMENT)
         }
      }
   }

   override fun invoke(p1: FunctionSpec) {
      this.defineFunction(p1)
   }
}
