package app.locale;

import language.Language;

/**
 * Finds a language by its stored code.
 */
public final class LanguageLookup {
    private LanguageLookup() {
    }

    /** The language whose code is the given one, or null when no language has it. */
    public static Language find(String code) {
        for (Language language : Language.values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }
}
