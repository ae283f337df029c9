/*
 * Lazily builds one shared o_2 and returns that same object on every later call.
 */
package emoji;

import android.content.Context;

import androidx.emoji2.text.o_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder instance = new EmojiCompatHolder();
    public o_2 emojiCompat = null;

    public static o_2 getEmojiCompat(Context baseContext) {
        EmojiCompatHolder emojiCompatHolder = instance;
        o_2 emojiCompat;
        // Locking the holder makes check-and-create atomic, so concurrent callers get the same
        // object.
        synchronized (emojiCompatHolder) {
            if (emojiCompatHolder.emojiCompat == null) {
                Context applicationContext = baseContext.getApplicationContext();
                // getApplicationContext can return null; the passed context is used then.
                if (applicationContext != null) {
                    baseContext = applicationContext;
                }
                emojiCompatHolder.emojiCompat = new o_2(baseContext, 1);
            }
            emojiCompat = emojiCompatHolder.emojiCompat;
        }
        return emojiCompat;
    }
}
