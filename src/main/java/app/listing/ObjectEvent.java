/*
 * Five field-less event singletons; equals is not overridden, so they compare by reference and
 * each constant is distinct from the others.
 */
package app.listing;

public final class ObjectEvent implements ProductEvent {
     public final static ObjectEvent dismiss = new ObjectEvent();
     public final static ObjectEvent refresh = new ObjectEvent();
     public final static ObjectEvent retry = new ObjectEvent();
     public final static ObjectEvent cancel = new ObjectEvent();
     public final static ObjectEvent confirm = new ObjectEvent();
}
