/*
 * Concrete BaseAdsHelper that adds nothing, giving subclasses an instantiable base.
 */
package app.ads2;

public class DefaultAdsHelper extends BaseAdsHelper {

}
