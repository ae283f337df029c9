/*
 * Extends ImageCallbacks and exposes one shared DefaultImageComponents instance as
 * DEFAULT_COMPONENT.
 */
package app.loader;

import image.target.ImageCallbacks;

public interface ImageComponents extends ImageCallbacks {

    DefaultImageComponents DEFAULT_COMPONENT = new DefaultImageComponents();
}
