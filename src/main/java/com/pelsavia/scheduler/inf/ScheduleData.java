package com.pelsavia.scheduler.inf;

import java.sql.Date;

/**
 * A schedule run: its name, the project ids it covers and its options.
 */
public interface ScheduleData {

	public static final int MODE_0 = 0;

	public static final int MODE_1 = 1;

	public static final int MODE_2 = 2;

	public static final int MODE_3 = 3;

	String getScheduleName();

	int getScheduleId();

	int[] getProjectIds();

	Date getStartDate();

	boolean isLoaded();

	void setScheduleName(String scheduleName);

	ScheduleOptions2 getOptions();

	/**
	 * mode is expected to be one of MODE_0 to MODE_3.
	 */
	void setLabel(int mode, String label);

	// Under the names the engine uses: the project ids, the default project and the job log
	default int[] getScheduleKey() { return getProjectIds(); }
	default int getProjectId() { return getScheduleId(); }
	default void setScheduleLog(String log) { setScheduleName(log); }
}
