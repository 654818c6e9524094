/*
 * Default SCDataFactory backend. It keeps the DataSource and a schedule key and forwards each load
 * and update call to a static JDBC helper for that record type. Only getScheduleData uses the
 * schedule key, building the job dispatcher from it.
 */
package com.pelsavia.scheduler.schedule;

import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.ProjWbs;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.SCDataFactory;
import com.pelsavia.scheduler.inf.ScheduleData;
import com.pelsavia.scheduler.inf.TaskData;
import com.pelsavia.scheduler.inf.TaskPred;
import com.pelsavia.scheduler.inf.TaskResource;

import javax.sql.DataSource;

public class P3SCDataFactory extends SCDataFactory {

	private DataSource ds;

	private String scheduleKey;
	
	public P3SCDataFactory(DataSource ds, Object props) {
		this.ds = ds;
		// props must be a String or null; any other type throws ClassCastException here, when the
		// factory is built.
		scheduleKey = (String)props;
	}
	
	@Override
	public ScheduleData getScheduleData() throws Exception {
		// Builds a new dispatcher on every call. It is returned only when isDirty is true and
		// otherwise null, so callers must handle null.
		WebJobDispatcher job = new WebJobDispatcher(ds, scheduleKey);
		return job.isDirty() ? job : null;
	}

	@Override
	public Project2[] loadProjects(int[] projIds) throws Exception {
		return P3Project.loadProjects(ds, projIds);
	}

	@Override
	public void updateProjects(Project2[] projects) throws Exception {
		P3Project.updateProjects(ds, projects);
	}

	@Override
	public TaskData[] loadTasks(int[] tasks) throws Exception {
		// The array is passed to loadByProjects as project ids, even though the parameter is named
		// tasks.
		return com.pelsavia.scheduler.p3e.TaskValues.loadByProjects(ds, tasks);
	}

	@Override
	public void updateTasks(TaskData[] dates) throws Exception {
		com.pelsavia.scheduler.p3e.TaskValues.saveChanges(ds, dates);
	}

	@Override
	public TaskResource[] loadTaskRsrcs(int[] projIds) throws Exception {
		return com.pelsavia.scheduler.schedule.TaskResource.loadForProjects(ds, projIds);
	}

	@Override
	public void updateTaskRsrcs(TaskResource[] taskRsrcs) throws Exception {
		com.pelsavia.scheduler.schedule.TaskResource.saveChanges(ds, taskRsrcs);
	}

	@Override
	public TaskPred[] loadTaskPreds(int[] projIds) throws Exception {
		return P3TaskPred.loadTaskPreds(ds, projIds);
	}

	@Override
	public Calendar2[] loadCalendars(int[] calendarIds) throws Exception {
		return WorkCalendar.loadCalendars(ds, calendarIds);
	}

	@Override
	public ProjWbs[] loadProjWbses(int[] projIds) throws Exception {
		return P3ProjWbs.loadProjWbses(ds, projIds);
	}

	@Override
	public Calendar2 getContinuousCalendar() {
		// Returns whatever WorkCalendar.getDefaultCalendar gives; the DataSource is not used.
		return WorkCalendar.getDefaultCalendar();
	}
}
