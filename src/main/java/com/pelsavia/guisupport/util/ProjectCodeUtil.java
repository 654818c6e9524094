package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.ProjectProjectCode;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.to.projectcode.ProjectCodeTO;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility method used to retrieve the project code assigned to a project. 
 */
public class ProjectCodeUtil
{
    /**
     * Returns a map of project ids to ProjectCodeTO instances for the specified project code type.
     *
     * @param psession used to load the provided projects
     * @param projectCodeTypeId the project codes to look from.
     * @param projectIds a set of projectIds that will have a corrosponding project code record within the specified codetype.
     * @return map of projectIds to assigned ProjectCodeTO objects
     */
    public Map<String, ProjectCodeTO> getProjectIdToProjectCodeMapping(PSessionCommands psession, String projectCodeTypeId, String[] projectIds) throws PhoenixException {
        // Each project id keeps one code; if a project has several codes of the type, the last one
        // loaded wins.
        return buildProjectCodeMap(
            loadProjectCodes(psession, projectCodeTypeId, projectIds)
        );
    }
    
    
    /**
     * Returns a map of project id's to project code TO instances.
     * 
     * @param codes project codes
     * @return map of ProjectCodeTO objects keyed by project id
     * 
     * @throws PhoenixException
     */
    protected Map<String, ProjectCodeTO> buildProjectCodeMap(ProjectProjectCode[] codes)
            throws PhoenixException {

        Map<String, ProjectCodeTO> map = new HashMap<String, ProjectCodeTO>();
        // An empty result gives an empty map; projects with no code of this type have no entry.
        for (int i = 0; i < codes.length; i++)
        {
            // build the to
            ProjectCodeTO to = new ProjectCodeTO();
            to.setId(codes[i].getProjectCodeId());
            to.setName(codes[i].getRawString(ProjectProjectCodeDef.FLD_ProjectCodeName));
            
            // stuff into the map
            map.put(codes[i].getProjectId(), to);
        }
        return map;
    }


    /**
     * Returns the project codes.
     */
    protected ProjectProjectCode[] loadProjectCodes(PSessionCommands psession, String projectCodeTypeId,
        String[] projectIds) throws PhoenixException {
        
        // bind the project code type id to the placeholder in the filter
        PRequestOptions options = new PRequestOptions();
        // The bound id must line up with the "?" placeholder in buildProjectCodeFilter. A type id
        // that is not a number throws NumberFormatException.
        options.addBindParam(Types.INTEGER, Integer.valueOf(projectCodeTypeId));

        // retrieve the records for all of the specified project ids
        return ClientDAOFactory.getInstance().getDAO(ProjectProjectCode.class)
            .load(psession, 
                getProjectCodeFields(),
                buildProjectCodeFilter(projectIds),
                options
            );
    }


    /**
     * Returns the fields to be loaded for project codes.
     *
     * @return CSV string of fields to load for project codes.
     */
    protected String getProjectCodeFields() {
        // Loads only the fields buildProjectCodeMap reads.
        return 
            ProjectProjectCodeDef.FLD_ProjectId 
            + "," + ProjectProjectCodeDef.FLD_ProjectCodeId 
            + "," + ProjectProjectCodeDef.FLD_ProjectCodeName;
    }
    
    
    /**
     * Returns filter to load project codes for the specified set of projects.
     */
    protected String buildProjectCodeFilter(String[] projectIds)
    {
        // The type id is bound; the project ids are written into the clause by
        // SQLStatementUtil.getORClause.
        StringBuilder filter = new StringBuilder(ProjectProjectCodeDef.FLD_ProjectCodeTypeId)
            .append(" = ? AND ")
            .append(SQLStatementUtil.getORClause(ProjectProjectCodeDef.FLD_ProjectId, projectIds));
        
        return filter.toString();
    }
}
