/*
 * Records each SQL statement with the stack frame that issued it, in call order. dumpTraces
 * renders one "sql@frame" line per trace, each followed by the platform line separator;
 * clearTraces empties the list.
 */
package com.pelsavia.infr.db;

import java.util.ArrayList;
import java.util.List;

class HistTracker {
	
	/**
	 * Grows with every addTrace until clearTraces is called.
	 */
	List<SQLTrace> traces = new ArrayList<SQLTrace>();
	
	void addTrace(String sql, StackTraceElement elem) {
		traces.add(new SQLTrace(sql, elem));
	}
	
	void clearTraces() {
		traces.clear();
	}
	
	String dumpTraces() {
		String eol = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		for (SQLTrace sqlTrace : traces) {
			sb.append(sqlTrace).append(eol);
		}
		
		return sb.toString();
	}

	private static class SQLTrace {
		private String sqlText;
		private StackTraceElement location;
		
		public SQLTrace(String sql, StackTraceElement location) {
			this.sqlText = sql;
			this.location = location;
		}

		@Override
		public String toString() {
			return new StringBuilder(sqlText).append('@')
					.append(location.toString()).toString();
		}
	}
}
