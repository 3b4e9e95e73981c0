/*
 * Loads EmojiCompat only when it is already configured, inside a trace section that is ended on
 * both the normal path and the throwing path, where the error is rethrown.
 */
package unnamed;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        } catch (Throwable th) {
            TraceCompat.endSection();
            throw th;
        }
        TraceCompat.endSection();
    }
}
