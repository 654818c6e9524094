package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.UpdateEngine;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ScenarioProjectDef;
import com.pelsavia.bo.schema.server.Scenario;
import com.pelsavia.bo.schema.server.ScenarioProject;
import com.pelsavia.bo.schema.server.ScenarioRole;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CreateScenario <br>
 * <b> Business Rule : </b> Add projects to the scenario list. If there is an original scenario id then create the scenario projects from the given project ids, otherwise copy the projects.<br>
 */
public class CreateScenarioEngine
  extends CreateEngineImpl
{

    /**
     * Constructor
     * 
     * @param pTran    PTransaction with which to create the BO.
     */
    public CreateScenarioEngine(PTransaction pTran)
    {
        super(pTran);
    }
    
    /**
     * Create the BO.
     * 
     * @param newBO    BusinessObject to create.
     */
    @Override
    public void create(BusinessObject newBO)
      throws PhoenixException
    {
        // The scenario row must exist first, because the project and role rows below reference its
        // id.
        super.create(newBO);
        
        Scenario scenario = (Scenario)newBO;
        String originalScenarioId = scenario.getOriginalScenarioId();
        
        // If this scenario has an original scenario simply create the scenario projects
        if ((originalScenarioId != null) && !"".equals(originalScenarioId))
        {
            createScenarioProjects(scenario);
        }
        // Otherwise actually copy the projects
        else
        {
            copyScenarioProjects(scenario);
        }
        
        // Roles are added on both paths, after the projects.
        createScenarioRoles(scenario);
    }
    
    /**
     * Create ScenarioRole objects for each Role in the scenario
     * 
     * @param scenario    the new Scenario object
     */
    private void createScenarioRoles(Scenario scenario)
      throws PhoenixException
    {
        ObjectId scenarioId = scenario.getScenarioId();
        // The selected list is matched against the role list by exact string, so ids must be
        // formatted the same in both.
        List roleIds = StrUtil.csvToList(scenario.getRoleIds());
        List selectedRoleIds = StrUtil.csvToList(scenario.getSelectedRoleIds());
        
        for (Iterator iter = roleIds.iterator(); iter.hasNext();)
        {
            String roleId = (String)iter.next();
            ScenarioRole role = new ScenarioRole();
            
            role.setScenarioId(scenarioId);
            role.setRoleId(ObjectId.fromString(roleId));
            
            if (selectedRoleIds.contains(roleId))
            {
                role.setSelectedFlag(YesNo.YES);
            }
            else
            {
                role.setSelectedFlag(YesNo.NO);
            }
            
            ServerDAOFactory.getInstance().getDAO(ScenarioRole.class).create(getPTransaction(), role);
        }
    }
    
    /**
     * Create ScenarioProject objects for each project in the scenario
     * 
     * @param scenario    the new Scenario object
     */
    private void createScenarioProjects(Scenario scenario)
      throws PhoenixException
    {
        ObjectId scenarioId = scenario.getScenarioId();
        // Each listed id becomes one ScenarioProject row; selection is decided by exact string
        // match against the selected list.
        List projectIds = StrUtil.csvToList(scenario.getProjectIds());
        List selectedProjectIds = StrUtil.csvToList(scenario.getSelectedProjectIds());
        
        for (Iterator iter = projectIds.iterator(); iter.hasNext();)
        {
            String projectId = (String)iter.next();           
            ScenarioProject project = new ScenarioProject();
            
            project.setScenarioId(scenarioId);
            project.setProjectId(ObjectId.fromString(projectId));
            
            if (selectedProjectIds.contains(projectId))
            {
                project.setSelectedFlag(YesNo.YES);
            }
            else
            {
                project.setSelectedFlag(YesNo.NO);
            }

            ServerDAOFactory.getInstance().getDAO(ScenarioProject.class).create(getPTransaction(), project);
        }
    }
    
    /**
     * Copy the scenario's projects through the project_copy_list stored procedure
     * 
     * @param scenario    the new Scenario object
     */
    private void copyScenarioProjects(Scenario scenario)
      throws PhoenixException
    {
        ObjectId scenarioId = scenario.getScenarioId();
        String projectIds = scenario.getProjectIds();
        
        // Split the comma separated project list into chunks and call the stored procedure once per chunk
        String[] chunksOfProjectIds = StrUtil.splitNumberofCharaters(projectIds, ",", 3000);
        StringBuilder newProjectIdCSV = new StringBuilder();
        
        for (String chunksOfProjectId : chunksOfProjectIds)
        {
            try
            {
                PrmStoredProcParam[] psp = new PrmStoredProcParam[6];
                psp[0] = new PrmStoredProcParam(Types.VARCHAR, chunksOfProjectId);       // project IDs to copy
                // A negative status returned in this parameter marks a failure, and the error text
                // then comes back in the output list parameter.
                psp[1] = new PrmStoredProcParam(Types.INTEGER, -2);
                psp[2] = new PrmStoredProcParam(Types.VARCHAR, "0000010000000000001100101");    // type string
                psp[3] = new PrmStoredProcParam(Types.INTEGER);                 // result status, a negative number indicates an error
                psp[4] = new PrmStoredProcParam(Types.VARCHAR);                 // new project IDs (csv list)
                psp[5] = new PrmStoredProcParam(Types.INTEGER, scenarioId.toInteger()); // scenario ID
            
                executeStatement("project_copy_list", psp);
            
                if (psp[3].getInt() < 0)
                {
                    throw new PhoenixException(psp[4].getString());
                }
                
                // The chunk outputs are joined in the same order as the input chunks, which keeps
                // new ids aligned by position with the originals.
                if (newProjectIdCSV.length() > 0)
                {
                    newProjectIdCSV.append(",");
                }
                
                newProjectIdCSV.append(psp[4].getString());
            }
            catch (Exception ex)
            {
                // Exceptions that are already PhoenixExceptions pass through unwrapped, so the
                // procedure's error text reaches the caller.
                if (ex instanceof PhoenixException)
                {
                    throw (PhoenixException)ex;
                }
                
                throw new PhoenixException(ex.getMessage(), ex);
            }
        }
        
        // Reset project IDs list in the Scenario object
        String newProjectIds = newProjectIdCSV.toString();
        
        scenario.setProjectIds(newProjectIds);
        
        // Reset the selected project IDs list in the Scenario object
        String newSelectedProjectIds = remapSelectedProjectIds(projectIds, newProjectIds, scenario.getSelectedProjectIds());
        
        scenario.setSelectedProjectIds(newSelectedProjectIds);
    } 
    
    /**
     * Create a new list of selected projects for the scenario accounting for project copies based on the source scenario's selected projects
     * 
     * @param originalProjectIds        source scenario's project IDs
     * @param newProjectIds             new scenario's project IDs
     * @param selectedProjectIds        source scenario's selected projects
     */
    private String remapSelectedProjectIds(String originalProjectIds, String newProjectIds, String selectedProjectIds)
      throws PhoenixException
    {
        List<String> newSelectedProjects = mapSelectedProjects(originalProjectIds, newProjectIds, selectedProjectIds);

        // The matching ScenarioProject rows are marked as selected in the database as well as in
        // the returned list.
        markProjectsSelected(newSelectedProjects);
        
        return StrUtil.collectionToCSV(newSelectedProjects);
    }
    
    /**
     * Create the list of new selected projects for the new scenario by finding the corresponding new project id for each selected project
     * 
     * @param originalProjectIds        source scenario's project IDs
     * @param newProjectIds             new scenario's project IDs
     * @param selectedProjectIds        source scenario's selected projects
     * 
     * @return List<String> List of new selected projects for the new scenario
     */
    private List<String> mapSelectedProjects(String originalProjectIds, String newProjectIds, String selectedProjectIds)
    {
        List<String> originalIds = StrUtil.csvToList(originalProjectIds);
        List<String> newIds = StrUtil.csvToList(newProjectIds);
        List<String> originalSelectedIds = StrUtil.csvToList(selectedProjectIds);
        List<String> newSelectedProjects = new ArrayList<String>();
        
        for (String originalProjectId : originalSelectedIds)
        {
            // This relies on the new list matching the original list index for index. An original
            // selected id that is absent gives index -1, and get then throws.
            int indexInFullList = originalIds.indexOf(originalProjectId);
            newSelectedProjects.add(newIds.get(indexInFullList));
        }
        
        return newSelectedProjects;
    }
    
    /**
     * Go through each newly copied project and change its selected flag to true
     * 
     * @param projectList List of project ID of projects that have been copied
     */
    private void markProjectsSelected(List<String> projectList)
      throws PhoenixException
    {
        // An empty list would produce an empty OR clause, so the method returns early.
        if (projectList.isEmpty())
        {
            return;
        }
        
        // Load the scenario projects for all project ids recently copied
        String keyORClause = SQLStatementUtil.getKeyORClause("ProjectId", projectList);
        // The creating transaction is used here, so the selection flags are written together with
        // the copied rows.
        PTransaction transaction = getPTransaction();
        // The load is filtered on ProjectId only, so every ScenarioProject row for those projects
        // is loaded, whatever its scenario.
        ScenarioProject[] projects = ServerDAOFactory.getInstance().getDAO(ScenarioProject.class)
                                                       .load(transaction, "ScenarioId,ProjectId,SelectedFlag", keyORClause);
        
        // Mark each loaded project as selected
        for (ScenarioProject project : projects)
        {
            project.setSelectedFlag(YesNo.YES);
        }
        
        //Update the database with the new list of projects
        UpdateEngine updater = BOEngineFactory.createUpdateEngine(transaction, ScenarioProjectDef.SCENARIOPROJECT_DEF);
        updater.performUpdateBatch(projects);
    }  
}
