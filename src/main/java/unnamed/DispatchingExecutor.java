package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An executor that either posts on a handler or passes the Runnable on to another target,
 * depending on its mode.
 */
public final class DispatchingExecutor implements Executor {

	public final Object target;
	public final int mode;

	public DispatchingExecutor(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	/**
	 * Mode 2 falls to the default case, which casts target to Handler, so YW0 must be one.
	 */
	public DispatchingExecutor() {
		mode = 2;
		target = new YW0(Looper.getMainLooper(), 0);
	}

	@Override
	public final void execute(Runnable r) {
		switch (mode) {
			// Mode 0 wraps r in pm before handing it on; mode 1 passes it unwrapped.
			case 0:
				((Executor) target).execute(new pm(8, r));
				break;
			case 1:
				((Y11) target).i().w(r);
				break;
			default:
				((Handler) target).post(r);
		}
	}
}
