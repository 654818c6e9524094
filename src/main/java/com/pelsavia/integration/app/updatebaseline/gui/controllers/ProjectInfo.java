package com.pelsavia.integration.app.updatebaseline.gui.controllers;

/**
 * Interface to standardise access to the IDs and names of the project
 * and baseline project objects.
 */
interface ProjectInfo {

	/**
	 * Get Project ID.
	 * 
	 * @return Project ID.
	 */
	public String getProjectId();
	
	/**
	 * Return a Project name.
	 * 
	 * @return Project name.
	 */
	public String getProjectName();
	
	/**
	 * Baseline project ID.
	 * 
	 * @return Baseline project ID.
	 */
	public String getBaselineProjectId();
	
	
	/**
	 * Baseline project name.
	 * 
	 * @return Baseline project name.
	 */
	public String getBaselineProjectName();
}
