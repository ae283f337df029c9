/*
 * Property delegate whose mode is fixed by the constructor used. The one-argument form (kind 1)
 * keeps the value only through a WeakReference: getValue returns the referent or null, and
 * setValue swaps in a new reference. The no-argument form (kind 0) expects a LifecycleHost
 * receiver and runs its parameter and ensureInitialized checks, with getValue returning null.
 */
package app.lifecycle.delegate;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import asserts.Asserts;
import lifecycle.LifecycleHost;

public final class ReferenceDelegate implements ey.c_2 {
   public Object value;
   // 0: bound to a LifecycleHost, 1: holds the value through a WeakReference
   public final int kind;
   
   public ReferenceDelegate() {
      this.kind = 0;
   }
   
   public ReferenceDelegate(Object value) {
      this.kind = 1;
      // A null value is kept as null rather than as a WeakReference to null, so getValue checks
      // for both.
      this.value = value != null ? new WeakReference(value) : null;
   }
   
   @Override
   public final Object getValue(Object thisRef, iy.v_2 property) {
      Object result;
      Reference reference;
      switch (this.kind) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LifecycleHost)thisRef, "thisRef");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            Asserts.ensureInitialized(this.value);
            result = null;
            return result;
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            // In kind 1 this field holds a WeakReference or null; get() yields null once the
            // referent has been garbage collected.
            reference = (WeakReference) this.value;
            if (reference != null) {
               result = reference.get();
            } else {
               result = null;
            }
            
            return result;
      }
   }
   
   @Override
   public final void setValue(Object host, iy.v_2 property, Object newValue) {
      WeakReference noReference = null;
      switch (this.kind) {
         case 0:
            LifecycleHost thisRef = (LifecycleHost)host;
            Asserts.ensureInitialized(newValue);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            Asserts.ensureInitialized(this.value);
            if(!kotlin.jvm.internal.Intrinsics.areEqual(null, null)) {
               Object current = this.value;
               Asserts.ensureInitialized(current);
               this.value = null;
            }
            
            return;
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
            // No strong reference is kept, so a value set here can read back as null after
            // collection.
            this.value = newValue != null ? new WeakReference(newValue) : noReference;
            return;
      }
   }
}
