/*
 * Records uncaught exceptions to a crash file and then passes them on to another handler.
 * uncaughtException flattens the throwable and up to three of its causes into stack-trace text and
 * wraps it in a CrashReport. writeCrashLog then appends the serialized report to a file under the
 * DeviceInfo data directory. Afterwards the exception goes to delegateHandler, or to the default
 * handler captured at class load, and the process is killed if no other handler takes it. The
 * crash file path is resolved lazily and cached in crashFile, which the writer and getCrashFile
 * share.
 */
package com.fentenix.c.tracer;

import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.fentenix.statistics.data.CrashReport;
import com.fentenix.device.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.ArrayList;

public final class CrashReporter implements UncaughtExceptionHandler {
	/**
	 * Captured during class initialization, so this is whichever default handler was set before
	 * this class was first used.
	 */
	private static final UncaughtExceptionHandler defaultHandler = Thread
			.getDefaultUncaughtExceptionHandler();
	private static CrashReporter instance = new CrashReporter();
	/**
	 * When null or equal to this instance, the captured defaultHandler is used in its place.
	 */
	volatile UncaughtExceptionHandler delegateHandler;
	private volatile boolean inHandler = false;

	private File crashFile = null;
	private String crashFileName = "/iapp_crash.txt";

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// The flag is never cleared, so any later uncaught exception returns here without logging
		// or delegating.
		if (inHandler) {
			return;
		}

		inHandler = true;
		boolean handled = false;

		try {
			String stackTrace = null;
			Throwable e = throwable;

			if (e != null) {
				ArrayList<String> list = new ArrayList<String>();
				int nestedCount = 0;
				// Visits at most four throwables (nestedCount 0 to 3 on entry) and stops once the
				// list holds more than 100 lines. The check runs before each throwable, so one
				// long trace can push the list well past 100. The text is built only when the
				// cause chain ends inside the loop; if a limit stops it first, stackTrace stays
				// null.
				while (e != null && nestedCount <= 3 && list.size() <= 100) {
					nestedCount++;
					StackTraceElement[] stack = e.getStackTrace();
					if (stack != null) {
						for (StackTraceElement element : stack) {
							String stackLine = element.toString();
							list.add(stackLine);
						}
					}
					e = e.getCause();
					if (e != null) {
						list.add("cause by:" + String.valueOf(e));
					} else {
						StringBuffer sb = new StringBuffer();
						for (String l : list) {
							sb.append(l);
							sb.append("\n");
						}
						stackTrace = sb.toString();
						break;
					}
				}

			}
			// Any failure while building or writing the report is swallowed, so delegation below
			// still runs.
			CrashReport report = new CrashReport(throwable.toString(),
					System.currentTimeMillis() + "", stackTrace);
			writeCrashLog(report.serialize());
		} catch (Throwable e) {
		}

		try {
			UncaughtExceptionHandler delegate = this.delegateHandler;
			if (delegate == null || delegate == this) {
				delegate = defaultHandler;
			}
			// handled becomes true only when a handler other than this one returns normally; if
			// that handler throws, the process is killed at once.
			if (delegate != null && delegate != this) {
				delegate.uncaughtException(thread, throwable);
				handled = true;
			}
		} catch (Throwable e) {
			killProcess();
			return;
		}

		if (!handled) {
			killProcess();
		}
	}

	private synchronized void writeCrashLog(String log) {
		if (log == null || log.trim().length() <= 0) {
			return;
		}
		String state = Environment.getExternalStorageState();
		// Nothing is written unless external storage is mounted, even though the path comes from
		// the DeviceInfo data directory.
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			return;
		}

		FileOutputStream out = null;

		try {
			File crashFile = resolveCrashFile();
			if (crashFile == null) {
				return;
			}

			if (!crashFile.exists()) {
				if (crashFile.getParentFile() != null) {
					crashFile.getParentFile().mkdirs();
				}
				crashFile.createNewFile();
			}

			try {
				// A file of 2048 bytes or more is overwritten rather than appended to. For
				// example, a 1500-byte file gets the new report added at its end, while a
				// 2100-byte file is replaced by the new report alone.
				if (crashFile.length() >= 2048) {
					out = new FileOutputStream(crashFile, false);
				} else {
					out = new FileOutputStream(crashFile, true);
				}
				byte[] b = log.getBytes("UTF-8");
				out.write(b);
				out.flush();
				out.close();

			} catch (Throwable e) {
				Log.e("UncaughtExceptionManager", "write to file fail!");
			} finally {
				if (out != null) {
					out.close();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static void killProcess() {
		// Kills the process by its pid, with System.exit(10) following if that call returns.
		Process.killProcess(Process.myPid());
		System.exit(10);
	}

	public static CrashReporter getInstance() {
		return instance;
	}

	/**
	 * Returns null while the DeviceInfo lookup keeps failing; a later call tries again.
	 */
	public final File getCrashFile() {
		if (crashFile == null) {
			crashFile = resolveCrashFile();
		}
		return crashFile;
	}

	/**
	 * Caches the File on the first successful lookup; an exception leaves crashFile null and
	 * returns null.
	 */
	private File resolveCrashFile() {
		if (crashFile == null) {
			try {
				DeviceInfo info = DeviceInfo.getInstance();
				File dataDir = info.getDataDir();
				crashFile = new File(dataDir, crashFileName);
			} catch (Exception e) {
				return null;
			}
		}
		return crashFile;
	}
}
