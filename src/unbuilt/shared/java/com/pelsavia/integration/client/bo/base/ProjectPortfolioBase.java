package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * Supports project portfolios.
 *
 * @see com.pelsavia.integration.client.bo.object.ProjectPortfolio
 */
public class ProjectPortfolioBase extends BusinessObject
{

    /**
     * Constructor.
     * @param session the Session object.
     * @param boDef the business object definition.
     */
    protected ProjectPortfolioBase(Session session,
                                   BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    /**
     * Constructor. Loads an object.
     * @param session the Session object.
     * @param boDef the business object definition.
     * @param objId the object ID.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected ProjectPortfolioBase(Session session,
                                   BusinessObjectDef boDef,
                                   ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    /**
     * Constructor. Hydrates an object avoiding additional network trip.
     * @param session the Session object.
     * @param boDef the business object definition.
     * @param rowSet the result set
     * @param iIndex the position of the cursor in the result set
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected ProjectPortfolioBase(Session session,
                                   BusinessObjectDef boDef,
                                   PrmRowSet rowSet,
                                   int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    // A portfolio whose type is not loaded is treated as manual.
    private boolean isManualType() throws BusinessObjectException {
        
        // An unloaded type is treated as manual, so add and remove rely on the server to reject
        // changes to a non-manual portfolio.
        if (!isFieldLoaded(3)) {
            return true;
        }
    
        String typeStr = getString(3);
    
        // A type string the enum does not know may make this return null, which would throw a
        // NullPointerException at equals.
        PortfolioType pt = PortfolioType.getPortfolioType(typeStr);
    
        return pt.equals(PortfolioType.MANUAL);
    }

    /**
     * Adds a project to the portfolio.
     * @param project the project to be added to the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void addProject(Project project)
        throws BusinessObjectException
    {
        if (project == null) {
            throw new IllegalArgumentException(
                "Project parameter may not be null.");
        }
        
        // Checked here even though addProjects checks again, so the error names the single-project
        // operation.
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be added to manual portfolios.");
        }
    
        // Wrapped in a one-element array so that the array checks and field 10 handling live in
        // one place.
        addProjects(new Project[] {project});
    }

    /**
     * Adds multiple projects to the portfolio.
     * @param projects the list of projects to be added to the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void addProjects(Project[] projects)
        throws BusinessObjectException
    {
        if (projects == null) {
            throw new IllegalArgumentException(
                "Project array parameter may not be null."); //$NON-NLS-1$
        }
        
        if (projects.length == 0) {
            throw new BusinessObjectException(
                "At least one project must be specified."); //$NON-NLS-1$
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be added to manual portfolios.");
        }
        
        // Field 10 holds the portfolio's member project ids, and all add, remove and contains
        // calls act on it.
        portfolioAddIds(10, projects);
    }

    /**
     * Adds a project to the portfolio.
     * @param objId the ObjectId of the project to be added to the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void addProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null) {
            throw new IllegalArgumentException(
                "ObjectId parameter may not be null.");
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be added to manual portfolios.");
        }
        
        addProjects(new ObjectId[] { objId });
    }

    /**
     * Adds multiple projects to the portfolio.
     * @param objIds the list of ObjectIds of projects
     *               to be added to the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void addProjects(ObjectId[] objIds)
        throws BusinessObjectException
    {
        if (objIds == null) {
            throw new IllegalArgumentException(
                "ObjectId array parameter may not be null."); //$NON-NLS-1$
        }
    
        if (objIds.length == 0) {
            throw new BusinessObjectException(
                "At least one ObjectId must be specified."); //$NON-NLS-1$
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be added to manual portfolios.");
        }
        
        portfolioAddIds(10, objIds);
    }

    /**
     * Removes a project from the portfolio.
     * @param project the project to be removed from the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void removeProject(Project project)
        throws BusinessObjectException
    {
        if (project == null) {
            throw new IllegalArgumentException(
                "Project parameter may not be null.");
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be removed from manual portfolios.");
        }
    
        // getObjectId on a project without its id loaded may throw before anything is removed.
        portfolioRemoveId(10, 
            project.getObjectId());
    }

    /**
     * Removes multiple projects from the portfolio.
     * @param projects the list of projects to be removed from the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void removeProjects(Project[] projects)
        throws BusinessObjectException
    {
        if (projects == null) {
            throw new IllegalArgumentException(
                "Project array parameter may not be null."); //$NON-NLS-1$
        }
    
        if (projects.length == 0) {
            throw new BusinessObjectException(
                "At least one project must be specified."); //$NON-NLS-1$
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be removed from manual portfolios.");
        }
        
        portfolioRemoveIds(10, projects);
    }

    /**
     * Removes a project from the portfolio.
     * @param objId the ObjectId of the project to be removed from the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void removeProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null) {
            throw new IllegalArgumentException(
                "ObjectId parameter may not be null.");
        }
        
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be removed from manual portfolios.");
        }
        
        portfolioRemoveId(10, objId);
    }

    /**
     * Removes multiple projects from the portfolio.
     * @param objIds the list of ObjectIds of projects
     *               to be removed from the portfolio.
     * @throws BusinessObjectException if a business object exception occurs.
     */
    protected void removeProjects(ObjectId[] objIds)
        throws BusinessObjectException
    {
        if (objIds == null) {
            throw new IllegalArgumentException(
                "ObjectId array parameter may not be null."); //$NON-NLS-1$
        }
        
        // Unlike the other bulk methods, an empty array is allowed here and is passed straight on.
        if (!isManualType()) {
            throw new BusinessObjectException(
                "Projects may only be removed from manual portfolios.");
        }
        
        portfolioRemoveIds(10, objIds);
    }

    /**
     * Gets a boolean value indicating whether the portfolio contains a 
     * particular project.
     * @param project the project to check for inclusion in the portfolio.
     * @return <code>true</code> if the portfolio contains the project,
     * <code>false</code> otherwise.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             if a business object exception occurs.
     */
    protected boolean containsProject(Project project)
        throws BusinessObjectException
    {
        if (project == null) {
            throw new IllegalArgumentException(
                "Project parameter may not be null."); //$NON-NLS-1$
        }
    
        try {
            return containsProject(project.getObjectId());
        } catch (FieldNotLoadedException e) {
            return false;
        }
    }

    /**
     * Gets a boolean value indicating whether the portfolio contains a project.
     * @param objId the ObjectId of the project to check for inclusion
     *                  in the portfolio.
     * @return <code>true</code> if the portfolio contains the project,
     * <code>false</code> otherwise.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             if a business object exception occurs.
     */
    protected boolean containsProject(ObjectId objId)
        throws BusinessObjectException
    {
        if (objId == null) {
            throw new IllegalArgumentException(
                "ObjectId parameter may not be null."); //$NON-NLS-1$
        }
    
        // An unloaded member list reports false, which cannot be told apart from a project that is
        // truly absent.
        if (!isFieldLoaded(10)) {
            return false;
        }
        
        return portfolioContainsId(10, objId);
    }

    /**
     * Gets a list of ObjectIds of projects.
     * @return a list of ObjectIds of projects found in this portfolio.
     * <p>
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException
     *             if a business object exception occurs.
     * @see #containsProject(ObjectId)
     * @see #containsProject(Project) 
     */
    protected ObjectId[] getProjectObjectIds()
        throws BusinessObjectException
    {
        return portfolioGetIds(10);
    }

    /**
     * Loads projects associated with this portfolio.
     * @param fields the list of fields that will be added to the default list 
     *               of fields being loaded.
     * @param whereClause the SQL where clause to filter the object instances 
     *                    returned by this load operation.
     * @param orderBy the SQL order by clause that specifies the sort order used
     *                by this load operation.
     * @return the collection of loaded projects.
     * @throws com.pelsavia.ServerException if unable to communicate with server.
     * @throws com.pelsavia.integration.network.NetworkException if unable to establish network connection.
     * @throws com.pelsavia.integration.client.bo.BusinessObjectException if an unspecified error occurs.
     * @see com.pelsavia.integration.client.bo.object.Project
     */
    protected BOIterator<Project> loadProjects(String[] fields,
                                               String whereClause,
                                               String orderBy)
        throws ServerException
               , NetworkException
               , BusinessObjectException
    {
        // The portfolio filter is built first; a caller clause is added only when it is not blank.
        String sFilter = "PortfolioId"
                         + " = " + getObjectId().toString();
    
        if (whereClause != null && !whereClause.trim().equals("")) 
        {
            // Both parts are wrapped in parentheses, so an "or" in the caller's clause cannot
            // widen the result beyond this portfolio.
            sFilter = "(" + sFilter + ") and (" + whereClause + ")"; 
        }
        
        Set<String> hsAllFields = new HashSet<String>();
        String[] allFields = Project.getAllFields();
    
        for (int i = 0; i < allFields.length; i++) {
            hsAllFields.add(allFields[i]);
        }
    
        return load(m_session
                    , ProjectDef.PROJECT_DEF
                    , Project.getInternalDefaultLoadFields()
                    , fields
                    , sFilter
                    , orderBy
                    , hsAllFields
                    , null, null);
    }

}
