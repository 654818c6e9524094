/*
 * Fallback manager that returns one logger whose methods all do nothing. LogMgrRegistry creates
 * one whenever no real manager is registered, so code can log before init or after destroy.
 */
package com.pelsavia.infr.log;

public class NullLogMgr implements LogMgr {

	private PrimLogger nullLogger;
	
	public NullLogMgr() {
		nullLogger = new NullLogger();
	}
	
	@Override
	public PrimLogger getLogger(Class<?> clazz) {
		// The same no-op logger is returned for every class; the argument is ignored.
		return nullLogger;
	}

	private static class NullLogger implements PrimLogger {

		@Override
		public void trace(Object msg) {
			return;
		}

		@Override
		public void trace(Object msg, Throwable th) {
			return;
		}

		@Override
		public void debug(Object msg) {
			return;
		}

		@Override
		public void debug(Object msg, Throwable th) {
			return;
		}

		@Override
		public void error(Object msg) {
			return;
		}

		@Override
		public void error(Object msg, Throwable th) {
			return;
		}

		@Override
		public void info(Object msg) {
			return;
		}

		@Override
		public void info(Object msg, Throwable th) {
			return;
		}

		@Override
		public void warn(Object msg) {
			return;
		}

		@Override
		public void warn(Object msg, Throwable th) {
			return;
		}
		
		
		
	}
	
}
