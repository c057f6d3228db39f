/*
 * A thread whose behavior is fixed by the constructor that made it. The Runnable form runs that
 * Runnable at background priority. The group-and-name form only parks at the lowest priority until
 * it is interrupted.
 */
package app.runtime;

import android.os.Process;

public final class PriorityThread extends Thread {
	public final int mode;

	public PriorityThread(Runnable r) {
		super(r);
		mode = MODE_DEFAULT;
	}

	public PriorityThread(ThreadGroup group, String name) {
		super(group, name);
		mode = MODE_IDLE;
	}

	@Override
	public void run() {
		switch (mode) {
		case MODE_IDLE:
			Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
			synchronized (this) {
				// Blocks until the thread is interrupted.
				try {
					// A notify only restarts the wait; an interrupt alone lets run return.
					while (true) {
						wait();
					}
				} catch (InterruptedException e) {
					// Interrupted: stop idling.
				}
			}
			return;
		case MODE_DEFAULT:
		default:
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			super.run();
			break;
		}
}

	private static final int MODE_DEFAULT = 1;
	private static final int MODE_IDLE = 0;
}
