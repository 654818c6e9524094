package com.pelsavia.integration.client.bo.extensions;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.client.bo.object.Project;

import java.util.HashSet;
import java.util.Set;

/**
 * A Portfolio is a collection of {@link Project projects}.
 * Projects may only be added to or removed from a
 * {@link PortfolioType#MANUAL Manual Portfolio}.
 *
 * @see Project
 */

public class Portfolio
    extends BusinessObject
{
    ////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////

    protected Portfolio(Session session, BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    protected Portfolio(Session session, BusinessObjectDef boDef,
                                 ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    protected Portfolio(Session session, BusinessObjectDef boDef,
                                 PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    //////////////////////
    // get/set methods
    //////////////////////


    private boolean isManualPortfolio()
        throws BusinessObjectException
    {
        // An unloaded type field counts as manual, so adding and removing projects is allowed.
        if (!this.isFieldLoaded(ProjectPortfolioDef.ID_PortfolioType))
            return true;
        
        String typeStr = getFieldStringValue(ProjectPortfolioDef.ID_PortfolioType);
        PortfolioType pt = PortfolioType.getPortfolioType(typeStr);
        // Any other type than MANUAL blocks every add and remove below.
        return pt.equals(PortfolioType.MANUAL);
    }

    //////////////////////
    // Projects
    //////////////////////

    /**
     * Adds a project to the portfolio.
     *
     * @param project the project being added
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * project
     */
    protected void addProject(Project project)
        throws BusinessObjectException
    {
        if (project == null)
        {
            throw new IllegalArgumentException("Project parameter may not be " +
                                               "null.");
        }
        
        // addProjects checks the portfolio type again.
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be added to manual portfolios.");
        }
        

        addProjects(new Project[] { project });
    }

    /**
     * Adds multiple projects to the portfolio.
     *
     * @param projects the projects being added
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * projects
     */
    protected void addProjects(Project[] projects)
        throws BusinessObjectException
    {
        if (projects == null)
        {
            throw new IllegalArgumentException("Project array parameter may " +
                                               "not be null.");
        }

        if (projects.length == 0)
        {
            throw new BusinessObjectException("At least one project must be " +
                                               "specified.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be added to manual portfolios.");
        }        
        
        addBusinessObjects(ProjectPortfolioDef.ID_ProjectIdList, projects);
    }

    /**
     * Adds a project to the portfolio by ObjectId reference.
     *
     * @param objId the project's objectId
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * project
     * 
     * @see ObjectId
     */
    protected void addProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be added to manual portfolios.");
        }
        

        addProjects(new ObjectId[] { objId });
    }

    /**
     * Adds multiple projects to the portfolio by ObjectId references.
     *
     * @param objIds the projects' object ids
     * 
     * @throws BusinessObjectException If a problem occurred adding the
     * projects
     * 
     * @see ObjectId
     */
    protected void addProjects(ObjectId[] objIds)
        throws BusinessObjectException
    {
        if (objIds == null)
        {
            throw new IllegalArgumentException("ObjectId array parameter may " +
                                               "not be null.");
        }

        // Unlike ResourceTeam2, an empty ObjectId array is rejected here.
        if (objIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be " +
                                               "specified.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be added to manual portfolios.");
        }
        

        addObjectIds(ProjectPortfolioDef.ID_ProjectIdList, objIds);
    }

    /**
     * Removes a project from the portfolio.
     *
     * @param project the project being removed
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * project
     */
    protected void removeProject(Project project)
        throws BusinessObjectException
    {
        if (project == null)
        {
            throw new IllegalArgumentException("Project parameter may not be " +
                                               "null.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
        }
        

        // Removes by id, so the project object must have its ObjectId loaded.
        removeObjectId(ProjectPortfolioDef.ID_ProjectIdList, project.getObjectId());
    }

    /**
     * Removes multiple projects from the portfolio.
     *
     * @param projects the projects being removed
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * projects
     */
    protected void removeProjects(Project[] projects)
        throws BusinessObjectException
    {
        if (projects == null)
        {
            throw new IllegalArgumentException("Project array parameter may " +
                                               "not be null.");
        }

        if (projects.length == 0)
        {
            throw new BusinessObjectException("At least one project must be " +
                                               "specified.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
        }
        

        removeBusinessObjects(ProjectPortfolioDef.ID_ProjectIdList, projects);
    }

    /**
     * Removes a project from the portfolio by ObjectId.
     *
     * @param objId the project's objectId
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * project
     * 
     * @see ObjectId
     */
    protected void removeProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
        }
        

        removeObjectId(ProjectPortfolioDef.ID_ProjectIdList, objId);
    }

    /**
     * Removes multiple projects from the portfolio by ObjectId.
     *
     * @param objIds the project's object ids
     * 
     * @throws BusinessObjectException If a problem occurred removing the
     * projects
     * 
     * @see ObjectId
     */
    protected void removeProjects(ObjectId[] objIds)
        throws BusinessObjectException
    {
        // An empty array passes this check and goes straight to removeObjectIds.
        if (objIds == null)
        {
            throw new IllegalArgumentException("ObjectId array parameter may " +
                                               "not be null.");
        }
        
        if (!isManualPortfolio())
        {
            throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
        }
        

        removeObjectIds(ProjectPortfolioDef.ID_ProjectIdList, objIds);
    }

    /**
     * Checks if a project belongs to the portfolio.
     *
     * @param project the project being checked
     * 
     * @throws BusinessObjectException If a problem occurred checking the
     * project
     * 
     * @return <code>true</code> if the project is part of the portfolio
     */
    protected boolean containsProject(Project project)
        throws BusinessObjectException
    {
        if (project == null)
        {
            throw new IllegalArgumentException("Project parameter may not be " +
                                               "null.");
        }

        // A project with no ObjectId loaded is reported as not a member.
        try
        {
            return containsProject(project.getObjectId());
        }
        catch (FieldNotLoadedException feEx)
        {
            return false;
        }
    }

    /**
     * Checks if a project belongs to the portfolio by ObjectId.
     *
     * @param objId the project's objectId
     * 
     * @throws BusinessObjectException If a problem occurred checking the
     * project
     * 
     * @return <code>true</code> if the project is part of the portfolio
     * 
     * @see ObjectId
     */
    protected boolean containsProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null)
        {
            throw new IllegalArgumentException("ObjectId parameter may not be " +
                                               "null.");
        }

        // If field 10 was never loaded the answer is false, whatever is stored on the server.
        if (!isFieldLoaded(ProjectPortfolioDef.ID_ProjectIdList))
        {
            return false;
        }

        return containsObjectId(ProjectPortfolioDef.ID_ProjectIdList, objId);
    }

    /**
     * Gets the object ids of all projects belonging to the portfolio.
     *
     * @return an array of project object ids
     * 
     * @throws BusinessObjectException If a problem occurred retrieving the
     * object ids
     * 
     * @see ObjectId
     */
    protected ObjectId[] getProjectObjectIds()
        throws BusinessObjectException
    {
        return getObjectIds(ProjectPortfolioDef.ID_ProjectIdList);
    }

    /**
     * Loads the member projects, adding the caller's where clause with AND to the id filter.
     */
    protected BOIterator<Project> loadProjects(String[] fields,
                                String sWhereClause,
                                String sOrderBy)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException
    {
        String sFilter = "PortfolioId" + " = " + getObjectId().toString();
        // The caller's clause is put in brackets so an OR inside it cannot widen the portfolio
        // filter.
        if (sWhereClause != null && !sWhereClause.trim().equals(""))
            sFilter = "(" + sFilter + ") and (" + sWhereClause + ")";

        Set<String> hsAllFields = new HashSet<String>();
        String []allFields = Project.getAllFields();
        for (int i=0; i<allFields.length; i++)
            hsAllFields.add(allFields[i]);

        return queryObjects(session, ProjectDef.PROJECT_DEF,
            Project.getInternalDefaultLoadFields(),
            fields, sFilter,
            sOrderBy, hsAllFields,
            null, null);
    }
}
