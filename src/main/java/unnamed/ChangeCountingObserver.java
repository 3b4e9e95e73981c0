/*
 * Android content observer that atomically increments the shared value h11.j on every change
 * notification, whatever selfChange says, running on the given Handler's thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeCountingObserver extends ContentObserver {

    public ChangeCountingObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        h11.j.incrementAndGet();
    }
}
