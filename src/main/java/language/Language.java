/*
 * Lists the languages the app offers. Each one pairs a short code with a flag string, and getIcon
 * maps it to a flag drawable resource.
 */
package language;

import com.dalsadex.R;

public enum Language {
    RUSSIAN("ru", "\ud83c\uddf7\ud83c\uddfa"),
    ENGLISH("en", "\ud83c\uddec\ud83c\udde7"),
    UZBEK("uz", "\ud83c\uddfa\ud83c\uddff"),
    KAZAKH("kz", "\ud83c\uddf0\ud83c\uddff");

    public final String code;
    public final String flag;

    private Language(String code, String flag) {
        this.code = code;
        this.flag = flag;
    }

    /** The flag that the list of languages draws for the language. */
    public final int getIcon() {
        switch (this) {
            case RUSSIAN: return R.drawable.ic_flag_ru;
            case ENGLISH: return R.drawable.ic_flag_en;
            case UZBEK: return R.drawable.ic_flag_uz;
            // Any constant without its own case lands here, and today that is only KAZAKH.
            default: return R.drawable.ic_flag_kz;
        }
    }
}
