/*
 * Reads selection criteria from a ProjectInfo and queries the session's global object manager for
 * projects, then asks a chosen project for its baseline projects. Each lookup prefers an ID
 * filter, then a name match, and otherwise loads everything; results are keyed by Id. Two flags
 * record whether a filter was used, so callers can tell a narrowed result from a full list after
 * calling the loaders.
 */
package com.pelsavia.integration.app.updatebaseline.gui.controllers;

import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.client.GlobalObjectManager;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Loads the projects and baseline projects selected by a {@link ProjectInfo}.
 */

public class ProjectLoader {
	private ProjectInfo projectInfo;
	/**
	 * Set by loadProjects when an ID or name filter was applied; nothing resets it, so it stays
	 * true for later calls.
	 */
	private boolean filtered = false;
	/**
	 * Counterpart of filtered, set by loadBaselineProjects under the same rules.
	 */
	private boolean baselineFiltered = false;

	public ProjectLoader(ProjectInfo projectInfo) {
		this.projectInfo = projectInfo;
	}

	/**
	 * Returns projects keyed by Id in the order the iterator yields them, or null if any step
	 * throws, after the failure is printed and logged.
	 */
	public HashMap loadProjects() {
		HashMap projectMap = null;
		Project project = null;
		try {
			// retrieve project id and name
			String projectId = projectInfo.getProjectId();
			String projectName = projectInfo.getProjectName();

			GlobalObjectManager gom = ApplicationContextHolder.getContext()
					.getSession().getGlobalObjectManager();
			BOIterator boi = null;

			// An ID takes precedence over a name; with ID "42" the filter is ObjectId=42 and any
			// name is ignored.
			if (!projectId.equals("")) {
				String fields[] = new String[] { "ObjectId",
						"Id", "Name",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				boi = gom.loadProjects(fields, "ObjectId=" + projectId, null);
				filtered = true;
			} else if (!projectName.equals("")) {
				String fields[] = new String[] { "ObjectId",
						"Id", "Name",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				// quotes in the name are doubled to keep the filter intact
				boi = gom.loadProjects(fields, "Name like '" + projectName.replace("'", "''")
						+ "'", null);
				filtered = true;
			} else {
				String fields[] = new String[] { "ObjectId",
						"Id", "Name",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				// With no criteria every project is loaded sorted by name, and the LinkedHashMap
				// below keeps that order.
				boi = gom.loadProjects(fields, null, "Name asc");
			}

			// Load into HashMap
			projectMap = new LinkedHashMap();
			while ((boi != null) && boi.hasNext()) {
				project = (Project) boi.next();
				// A repeated Id overwrites the earlier entry.
				projectMap.put(project.getId(), project);

			}

		} catch (Exception e) {
			e.printStackTrace();
			ApplicationContextHolder.getContext().log(e);
			return null;
		}

		return projectMap;

	}

	/**
	 * Loads the given project's baseline projects with the same precedence of ID, then name, then
	 * all, keyed by Id in an unordered HashMap; returns null after logging if anything throws.
	 */
	public HashMap loadBaselineProjects(Project project) {
		HashMap baselineMap = null;
		try {
			String baselineId = projectInfo.getBaselineProjectId();
			String baselineName = projectInfo.getBaselineProjectName();

			BOIterator boi = null;
			if (!baselineId.equals("")) {
				String[] fields = new String[] { "ObjectId",
						"Id", "Name",
						"LastBaselineUpdateDate",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				boi = project.loadAllBaselineProjects(fields, "ObjectId="
						+ baselineId, null);
				baselineFiltered = true;
			} else if (!baselineName.equals("")) {
				String[] fields = new String[] { "ObjectId",
						"Id", "Name",
						"LastBaselineUpdateDate",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				// quotes in the name are doubled to keep the filter intact
				boi = project.loadAllBaselineProjects(fields, "Name like '"
						+ baselineName.replace("'", "''") + "'", null);
				baselineFiltered = true;
			} else {
				// Only the unfiltered load also requests OriginalProjectObjectId.
				String[] fields = new String[] { "ObjectId",
						"Id", "OriginalProjectObjectId",
						"Name",
						"LastBaselineUpdateDate",
						"ActivityPercentCompleteBasedOnActivitySteps",
						"LinkPlannedAndAtCompletionFlag",
						"LinkPercentCompleteWithActual",
						"CostQuantityRecalculateFlag" };

				boi = project.loadAllBaselineProjects(fields, null, null);
			}

			// Load into HashMap
			baselineMap = new HashMap();
			while ((boi != null) && boi.hasNext()) {
				BaselineProject baselineProject = (BaselineProject) boi.next();
				baselineMap.put(baselineProject.getId(), baselineProject);
			}

		} catch (Exception e) {
			e.printStackTrace();
			ApplicationContextHolder.getContext().log(e);
			return null;
		}

		return baselineMap;
	}

	public boolean isFiltered() {
		return filtered;
	}

	public boolean isBaselineFiltered() {
		return baselineFiltered;
	}
}
