package unnamed;

public final class EmojiInitTask implements Runnable {
    @Override
    public final void run() {
        try {
            int traceLevel = TraceConfig.level;
            TraceSection.begin("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiLoader.isConfigured()) {
                EmojiLoader.get().load();
            }
        } catch (Throwable th) {
            // The trace section is ended on both paths before the failure is rethrown, keeping
            // begin and end paired.
            int traceLevel = TraceConfig.level;
            TraceSection.end();
            throw th;
        }
        TraceSection.end();
    }
}
