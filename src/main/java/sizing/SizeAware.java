package sizing;

import size.Size;

/**
 * Something that may be switched on, and may serve a given size (app.text.mask.PhoneNumberMask
 * answers both with its extended flag).
 */
public interface SizeAware {

    boolean supportsSize(Size size);

    boolean isEnabled();
}
