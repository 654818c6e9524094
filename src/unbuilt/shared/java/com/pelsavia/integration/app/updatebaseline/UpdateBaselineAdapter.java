package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.JTestRunnerProjectInfo;
import com.pelsavia.integration.app.updatebaseline.gui.controllers.UpdateBaselineController;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.Iterator;
import java.util.Map;

/**
 * Non-GUI entry point that runs one baseline update for a given project and baseline, reporting
 * success as a boolean instead of exiting the process.
 */
public class UpdateBaselineAdapter
{
    // The input is the connected session, the options passed as a map
    // and the projectId and baselineId
    
    public boolean updateProjectBaseline(Session session, Map params, String projectId, String baselineId)
    {        
        // Initialize application context
        UpdateBaselineContext context = new UpdateBaselineContext(session);
        // The context must be registered before any logging or option setup, since those calls
        // reach it through the factory.
        ApplicationContextFactory.setApplicationContext(context);
        
        StringBuffer logStart = new StringBuffer(ApplicationContextFactory.getApplicationContext().getLocalizer().getLocalString("txt.executing","Executing"));
        logStart.append("-");
        logStart.append(ApplicationContextFactory.getApplicationContext().getApplicationName());
        ApplicationContextFactory.getApplicationContext().log(logStart.toString());

        try
        {
            // A failed init stops the run; it is printed and reported as false.
            context.init(); // Initialize object meta data information for application context
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            return false;
        }

        // Initialize options
        UpdateBaselineOptions.setOptions(new UpdateBaselineOptionsJTestRunner(params));

        // Create the controller for the given project and baseline
        UpdateBaselineController updateBaselineController = new UpdateBaselineController(new JTestRunnerProjectInfo(projectId,baselineId));
        
        // Retrieve project to update
        Map projectMap = updateBaselineController.getProjectList();
        
        // Only a map holding exactly one object yields a project.
        Project project = (Project) getTheOnlyObjectFromMap(projectMap);       
        
        if (project != null)
        {
            // Reached only when exactly one project matched; zero or several matches fall through
            // to return false.
            Map baselineMap = updateBaselineController.getBaselineProjectList(project);
            BaselineProject baselineProject = (BaselineProject) getTheOnlyObjectFromMap(baselineMap);
            
            if (baselineProject != null)
            {
                try
                {   
                    // Any exception from the update is printed to standard output and reported as
                    // false rather than rethrown.
                    UpdateBaseline.updateBaseline(project, baselineProject);
                    return true;
                }
                catch (Exception ex)
                {
                    System.out.println(ex.getMessage());
                    return false;
                }        
            }   
        }
        return false;
    }
    
    /**
     * Returns the value for the single entry, or null when the map is empty or holds more than one
     * entry; a null map throws.
     */
    private Object getTheOnlyObjectFromMap(final Map map)
    {
        if (map.size() == 1)
        {
            Iterator it = map.keySet().iterator();
            return map.get(it.next());
        }
        
        return null;
    }
}
