/*
 * Runs one non-interactive baseline update for a supplied session: it installs a fresh application
 * context globally, initializes it, applies options built from the parameter map, then loads the
 * project and baseline by id and updates the baseline. The method returns true only when exactly
 * one project and exactly one baseline are found and the update throws nothing; every other
 * outcome returns false, with exception messages printed to standard output.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.JTestRunnerProjectInfo;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.ProjectLoader;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.Iterator;
import java.util.Map;

public class UpdateBaselineAdapter
{
    public boolean updateProjectBaseline(Session session, Map params,
         String projectId, String baselineId)
    {
        UpdateBaselineApplication context = new UpdateBaselineApplication(session);
        // Replaces the global context, so every later ApplicationContextHolder lookup in this run,
        // including the log call below, uses this context.
        ApplicationContextHolder.setContext(context);
        StringBuffer logStart = new StringBuffer(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.executing", "Executing"));
        logStart.append("-");
        logStart.append(ApplicationContextHolder.getContext().getApplicationName());
        ApplicationContextHolder.getContext().log(logStart.toString());

        try
        {
            // A configuration error stops the run here; it is printed and reported as false.
            context.init();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
            return(false);
        }

        UpdateBaselineOptions.setOptions(new UpdateBaselineOptionsJTestRunner(params));

        ProjectLoader updateBaselineController = new ProjectLoader(
            new JTestRunnerProjectInfo(projectId, baselineId));

        Map projectMap = updateBaselineController.loadProjects();

        // Zero or several matching projects both yield null here and end the run with false.
        Project project = (Project) getOnlyValue(projectMap);
        if (project != null)
        {
            Map baselineMap = updateBaselineController.loadBaselineProjects(project);

            BaselineProject baselineProject = (BaselineProject) getOnlyValue(baselineMap);
            if (baselineProject != null)
            {
                try
                {
                    BaselineUpdater.updateBaseline(project, baselineProject);
                    return(true);
                }
                catch (Exception e)
                {
                    System.out.println(e.getMessage());
                    return(false);
                }
            }

        }
        return(false);
    }

    /**
     * Returns the single value of a map holding exactly one entry, else null; the map must not be
     * null, and a lone null value also reads as not found.
     */
    private Object getOnlyValue(Map map)
    {
        if (map.size() == 1)
        {
            for (Iterator it = map.keySet().iterator(); it.hasNext();)
            {
                return map.get(it.next());
            }
        }
        return null;
    }
}
