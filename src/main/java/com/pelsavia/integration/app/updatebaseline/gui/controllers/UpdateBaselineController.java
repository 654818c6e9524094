/*
 * Loads projects, and then the baselines of one chosen project, through the session's global
 * object manager, choosing what to load from the ids and names in the ProjectInfo given at
 * construction. In each list method a non-empty id takes precedence over a non-empty name, and
 * when both are empty every item is loaded. Loaded objects are collected into a map keyed by their
 * Id. The single-project and single-baseline flags are set as a side effect of the list methods,
 * so they report the outcome only after getProjectList or getBaselineProjectList has run.
 */
package com.pelsavia.integration.app.updatebaseline.gui.controllers;

import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.client.GlobalObjectManager;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * UpdateBaselinecontroller is a helper class.
 * 
 */
public class UpdateBaselineController
{
    /**
     * Identifies the project and baseline to load
     */
    private ProjectInfo _projectInfo;
    /**
     * Set to true by getProjectList when an id or name filter was applied; nothing in this class
     * sets it back to false.
     */
    private boolean bSingleProject = false;
    /**
     * Follows the same rule as bSingleProject, but is set by getBaselineProjectList.
     */
    private boolean bSingleBaseline = false;
    
    /**
     * Creates a controller for the given project info
     */
    public UpdateBaselineController(
            ProjectInfo projectInfo)
    {
        this._projectInfo = projectInfo;
    }

    /**
     * This methods returns Projects as a HashMap
     * Key -->  Primavera Project Id
     * Value -->  Primavera Project
     * 
     * @return HashMap containing list of projects
     */ 
    public HashMap getProjectList()
    {
        HashMap  projectMap        = null;
        BOIterator boi = null;
  
        try
        {    
            String          projectId = _projectInfo.getProjectId();
            String          projectName = _projectInfo.getProjectName();
            GlobalObjectManager gom = 
                ApplicationContextFactory.getApplicationContext().
                getSession().getGlobalObjectManager();

            // Precedence is id, then name, then no filter; for example, id "" with name Plant 'A'
            // takes the name branch and builds the filter Name like 'Plant ''A'''.
            if(!projectId.equals(""))
            {    
              boi = gom.loadProjects(new String[]{"ObjectId", "Id", "Name", 
                "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", 
                "LinkPercentCompleteWithActual", 
                "CostQuantityRecalculateFlag"},
                "ObjectId=" + projectId, null);
              bSingleProject = true;
            }
            else if (!projectName.equals("")) {
                // quotes in the name are doubled so they stay inside the literal
                boi = gom.loadProjects(new String[]{"ObjectId", "Id", "Name", 
                "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", 
                "LinkPercentCompleteWithActual", 
                "CostQuantityRecalculateFlag"},
                "Name like '" + projectName.replace("'", "''") + "'", null);
              bSingleProject = true;
            }
            else {
                // With no filter, every project is loaded, ordered by name ascending.
                boi = gom.loadProjects(new String[]{"ObjectId", "Id", "Name", 
                "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", 
                "LinkPercentCompleteWithActual", 
                "CostQuantityRecalculateFlag"},
                null, "Name asc");
            }
    
            // A LinkedHashMap keeps the iterator's order, so the Name asc ordering of the
            // unfiltered load survives in the map; two projects with the same Id leave only the
            // later one.
            projectMap=new LinkedHashMap();
            while(boi != null && boi.hasNext())
            {    
                com.pelsavia.integration.client.bo.object.Project project = 
                    (com.pelsavia.integration.client.bo.object.Project) boi.next();
                projectMap.put(project.getId(), project); 
            }
        }
        catch (Exception e)
        {
            // Any failure ends here, including a null id or name from the ProjectInfo, which
            // throws on equals. Callers then receive null rather than an empty map, so null means
            // the load failed while an empty map means nothing matched.
            e.printStackTrace();
            ApplicationContextFactory.getApplicationContext().log(e);

            return null;
        }

        return projectMap;
    }

    /**
     * This methods returns Baselines as a HashMap
     * Key -->  Primavera Baseline Id
     * Value -->  Primavera Baseline
     * 
     * @param project
     * @return HashMap containing list of baselines
     */ 
    public HashMap getBaselineProjectList(Project project)
    {
        HashMap  baselineMap       		= null;
        BOIterator boi = null;
        
        try
        {
            // Uses the same id, then name, then all precedence as getProjectList, but every branch
            // queries the given project's baselines, so a null project throws and the method
            // returns null.
            String          baselineId = _projectInfo.getBaselineProjectId();
            String          baselineName = _projectInfo.getBaselineProjectName();
            
            if(!baselineId.equals(""))
            {
              boi = 
                project.loadAllBaselineProjects(new String[]{"ObjectId", "Id", "Name", 
                "LastBaselineUpdateDate", 
                "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", 
                "LinkPercentCompleteWithActual", 
                "CostQuantityRecalculateFlag"},
                "ObjectId=" + baselineId, null);
              bSingleBaseline = true;
            }
            else if (!baselineName.equals("")) {
                // quotes in the name are doubled so they stay inside the literal
                boi = 
                    project.loadAllBaselineProjects(new String[]{"ObjectId", "Id", "Name", 
                    "LastBaselineUpdateDate", 
                    "ActivityPercentCompleteBasedOnActivitySteps", 
                    "LinkPlannedAndAtCompletionFlag", 
                    "LinkPercentCompleteWithActual", 
                    "CostQuantityRecalculateFlag"},
                    "Name like '" + baselineName.replace("'", "''") + "'", null);
                  bSingleBaseline = true;
            }
            else {            
              // Only the unfiltered load also requests OriginalProjectObjectId.
              boi = 
                project.loadAllBaselineProjects(new String[]{"ObjectId", "Id", 
                "OriginalProjectObjectId", "Name", "LastBaselineUpdateDate",
                "ActivityPercentCompleteBasedOnActivitySteps", 
                "LinkPlannedAndAtCompletionFlag", 
                "LinkPercentCompleteWithActual", 
                "CostQuantityRecalculateFlag"},
                null, null);
            }
            // Unlike the project map, a plain HashMap gives no defined iteration order for the
            // baselines.
            baselineMap=new HashMap();
            while(boi != null && boi.hasNext())
            {    
                BaselineProject baselineProject = (BaselineProject) boi.next();
                baselineMap.put(baselineProject.getId(), baselineProject);   
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ApplicationContextFactory.getApplicationContext().log(e);

            return null;
        }

        return baselineMap;
    }   
    
    /**
     * Stays false until a getProjectList call applies a filter, and stays true after that.
     */
    public boolean isSingleProject()
    {
        return bSingleProject;
    }
    
    public boolean isSingleBaseline()
    {
        return bSingleBaseline;
    }

}
