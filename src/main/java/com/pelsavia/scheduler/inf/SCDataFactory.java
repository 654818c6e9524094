/*
 * Picks and builds the data-access backend the scheduler uses to load and save projects, tasks,
 * assignments, links, calendars and WBS rows. getSCDataFactory finds the class by reflection, and
 * the abstract methods are the load and update calls every backend must supply.
 */
package com.pelsavia.scheduler.inf;

import com.pelsavia.scheduler.schedule.P3SCDataFactory;

import java.lang.reflect.Constructor;

import javax.sql.DataSource;

//$NON-NLS$
public abstract class SCDataFactory {
	/**
	 * Builds the implementation named by the system property "com.pelsavia.scheduler", or
	 * P3SCDataFactory when unset; the class must have a public (DataSource, Object) constructor.
	 */
	public static SCDataFactory getSCDataFactory(DataSource dataSource, Object props) throws Exception {
		// Read on every call, so changing the property affects only factories built afterwards.
		String scheduler = System.getProperty("com.pelsavia.scheduler");

		if (scheduler == null) {
			scheduler = P3SCDataFactory.class.getName();
		}

		// Class.forName throws ClassNotFoundException for an unknown class name, and
		// getConstructor throws NoSuchMethodException when no public (DataSource, Object)
		// constructor exists.
		Constructor con = Class.forName(scheduler).getConstructor(new Class[] { DataSource.class, Object.class });

		if (con != null) {
			// An exception thrown inside the constructor arrives wrapped in
			// InvocationTargetException; a class that does not extend SCDataFactory fails the cast
			// with ClassCastException.
			return (SCDataFactory) con.newInstance(new Object[] { dataSource, props });
		} else {
			throw new ClassNotFoundException("No SCDataFactory implementation found for: SCDataFactory");
		}
	}

	public abstract ScheduleData getScheduleData() throws Exception;

	public abstract Project2[] loadProjects(int[] projIds) throws Exception;

	public abstract void updateProjects(Project2[] projects) throws Exception;

	public abstract TaskData[] loadTasks(int[] tasks) throws Exception;

	public abstract void updateTasks(TaskData[] dates) throws Exception;

	public abstract TaskResource[] loadTaskRsrcs(int[] projIds) throws Exception;

	public abstract void updateTaskRsrcs(TaskResource[] taskRsrcs) throws Exception;

	public abstract TaskPred[] loadTaskPreds(int[] projIds) throws Exception;

	public abstract Calendar2[] loadCalendars(int[] calendarIds) throws Exception;

	public abstract ProjWbs[] loadProjWbses(int[] projIds) throws Exception;

	public abstract Calendar2 getContinuousCalendar();
}
