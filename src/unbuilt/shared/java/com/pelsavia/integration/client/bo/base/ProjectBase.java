package com.pelsavia.integration.client.bo.base;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.common.CopyProjectOptions;
import com.pelsavia.integration.common.CopyWBSOptions;
import com.pelsavia.integration.common.JobProperties;
import com.pelsavia.integration.network.NetworkException;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides support for projects.
 *
 * @see com.pelsavia.integration.client.bo.object.Project
 */
public class ProjectBase extends BusinessObject
{

    
    /** The maximum time hour value. */
    protected static final int MAX_HOUR = 23;

    
    /**
     * Constructor.
     * @param session session
     * @param boDef business object definition
     */
    protected ProjectBase(Session session,
                          BusinessObjectDef boDef)
    {
        super(session, boDef);
    }

    
    /**
     * Constructor. Loads an object.
     * @param session session
     * @param boDef business object definition
     * @param objId ObjectId
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ProjectBase(Session session,
                          BusinessObjectDef boDef,
                          ObjectId objId)
        throws BusinessObjectException
    {
        super(session, boDef, objId);
    }

    
    /**
     * Constructor. Hydrates an object avoiding additional network trip.
     * @param session Session
     * @param boDef business object definition
     * @param rowSet result set
     * @param iIndex current position of result set
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ProjectBase(Session session,
                          BusinessObjectDef boDef,
                          PrmRowSet rowSet,
                          int iIndex)
        throws BusinessObjectException
    {
        super(session, boDef, rowSet, iIndex);
    }

    
    /////////////////////////////////////////////////////////////////////////
    // Projects to relationships.
    /////////////////////////////////////////////////////////////////////////

    
    /**
     * Loads the associated Relationship objects.
     * @param sFields fields to be loaded
     * @param sWhereClause where clause
     * @param sOrderBy order by
     * @return list of relationships
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected BOIterator<Relationship> loadRelationships(String[] sFields,
                                                         String   sWhereClause,
                                                         String   sOrderBy)
        throws ServerException
               , NetworkException
               , BusinessObjectException
    {
        // A null, empty or all-blank filter is replaced by the project filter alone; otherwise the
        // caller's filter is joined with " and ".
        if ((sWhereClause == null)
            || ((sWhereClause != null)
                && ((sWhereClause.trim()).length() == 0)))
        {
            sWhereClause = "";
        }
        else
        {
            // The caller's clause is wrapped in parentheses, so a clause containing "or" stays
            // grouped apart from the appended project test.
            sWhereClause = "(" + sWhereClause + ") and ";
        }

        String sProjId = getObjectId().toString();

        // Matches relationships where this project is on either side, for example a link from an
        // activity here to one in another project. With id 42 the filter ends in
        // "(SuccessorProjectObjectId = 42 or PredecessorProjectObjectId = 42)".
        sWhereClause += "(SuccessorProjectObjectId = "
                        + sProjId
                        + " or PredecessorProjectObjectId = "
                        + sProjId
                        + ")";

        // The full field list is passed so that requested field names can be checked against it.
        Set<String> hsAllFields = new HashSet<String>();
        hsAllFields.addAll(Arrays.asList(Relationship.getAllFields()));

        return BusinessObject.load(m_session,
                                   DependencyDef.DEPENDENCY_DEF,
                                   Relationship.getInternalDefaultLoadFields(),
                                   sFields,
                                   sWhereClause,
                                   sOrderBy,
                                   hsAllFields,
                                   null,
                                   null);
    }

    
    /////////////////////////////////////////////////////////////////////////
    // Projects to resources.
    /////////////////////////////////////////////////////////////////////////

    
    /**
     * Gets the current resources for this project.
     * @param sFields fields to be loaded
     * @param sWhereClause where clause
     * @param sOrderBy order by
     * @return current resources
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected BOIterator<Resource> loadAllResources(String[] sFields,
                                                    String   sWhereClause,
                                                    String   sOrderBy)
                                                           throws ServerException
                                                                  , NetworkException
                                                                  , BusinessObjectException
    {
        int iKey = 0;

        try
        {
            // The resource filter option takes a plain int key, so a multipart ObjectId cannot be
            // used and is reported as an invalid value.
            iKey = getObjectId().getPrimaryKeyValue();
        }
        catch (MultipartObjectIdException ex)
        {
            throw new InvalidValueException("Invalid ObjectId specified.", ex);
        }

        Set<String> hsAllFields = new HashSet<String>();
        hsAllFields.addAll(Arrays.asList(Resource.getAllFields()));

        // Limits the load to resources of the projects named by RESOURCE_CURRENT_PROJECTS, which
        // here holds only this project's key.
        PRequestOptions options =
            new PRequestOptions(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
                                Integer.valueOf(PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY
                                                              .intValue()));
        options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS,
                          new int[]
                          {
                              iKey
                          });

        return BusinessObject.load(m_session,
                                   ResourceDef.RESOURCE_DEF,
                                   Resource.getInternalDefaultLoadFields(),
                                   sFields,
                                   sWhereClause,
                                   sOrderBy,
                                   hsAllFields,
                                   options,
                                   null);
    }

    
    /**
     * Return a list of project codes types that are assigned to this project.
     * @return Assigned code types
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId[] getProjectCodeTypesAssigned()
                                               throws BusinessObjectException
    {
        return getCodeTypeObjectIds(22);
    }

    
    /**
     * Return a list of activity code types that are assigned to this project.
     * @return Assigned code types
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId[] getActivityCodeTypesAssigned()
                                                throws BusinessObjectException
    {
        return getCodeTypeObjectIds(24);
    }

    
    /**
     * Return a list of user defined fields that are assigned to this project.
     * @return Assigned codes
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
    {
        return getCodeTypeObjectIds(229);
    }

    
    /**
     * Return a list of activity user defined fields that are assigned to this 
     * project.
     * @return Assigned codes
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId[] getActivityUDFTypesAssigned()
                                               throws BusinessObjectException
    {
        return getCodeTypeObjectIds(230);
    }

    
    /**
     * Return the score of a project based on the specified project codes
     * @param aProjCodeTypeIds code ids
     * @return project score
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected int calculateProjectScore(ObjectId[] aProjCodeTypeIds)
                                 throws ServerException
                                        , NetworkException
                                        , BusinessObjectException
    {
        // The score is computed from a project loaded with the given code types, not from fields
        // already held on this object.
        Project proj = loadProjectWithProjectScore(aProjCodeTypeIds);

        // Return the overall score.
        return proj.getOverallProjectScore();
    }

    
    /**
     * Converts a project into a baseline (i.e., set ProjectId).
     * @param projectId new project id
     * @return baseline project object id
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId convertToBaseline(ObjectId projectId)
                                  throws ServerException
                                         , NetworkException
                                         , BusinessObjectException
    {
        // A null id is rejected before any field is changed, so the object is not left
        // half-modified.
        if (projectId == null)
        {
            throw new BusinessObjectException("Converting to a baseline requires a non-null ProjectId");
        }
        // Field 9 is set to the given id and field 8 is cleared, and update() then persists both
        // changes in one save.
        setObjectId(9, projectId);
        setDate(8, null);
        update();
        return getObjectId();
    }

    
    /**
     * Creates a copy of this project.
     * @param projectObjectId ObjectId of the EPS to copy into; if null, this
     *                        project's EPS is used
     * @param projOpts project options
     * @param wbsOpts WBS options
     * @param actOpts activity options
     * @return project ObjectId of newly created project
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId createCopy(ObjectId projectObjectId,
                                  CopyProjectOptions projOpts,
                                  CopyWBSOptions wbsOpts,
                                  CopyActivityOptions actOpts)
                           throws ServerException
                                  , NetworkException
                                  , BusinessObjectException
    {
        ObjectId epsId = projectObjectId;

        // With no target given, the copy goes to the EPS in field 2, which must already be loaded;
        // nothing is fetched to fill it.
        if (epsId == null)
        {
            if (!isFieldLoaded(2))
            {
                ProjectDef boDef = ProjectDef.PROJECT_DEF;
                FieldDef def = boDef.findField(2);
                throw new BusinessObjectException("To copy as a baseline, the "
                                                  + def.getIntegrationName()
                                                  + " must be loaded.");
            }

            epsId = getObjectId(2);
        }

        JobProperties jp = 
            JobProperties.getCopyProjectJobProperties(
                getObjectId(),
                epsId,
                projOpts,
                wbsOpts,
                actOpts);
        
        return createCopy(jp);
    }

    
    /**
     * Creates a copy of this project.
     * @param jp job properties
     * @return project ObjectId of newly created project
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     */
    private ObjectId createCopy(JobProperties jp)
                         throws ServerException, NetworkException
    {
        // Blocks until the server job finishes; the job result is cast to the new project's
        // ObjectId.
        return (ObjectId) invokeSynchronousJob(jp);
    }

    
    /**
     * Creates a copy of this project as a baseline.
     * @return project ObjectId of newly created project
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId createCopyAsBaseline()
                                     throws ServerException
                                            , NetworkException
                                            , BusinessObjectException
    {
        // Uses field 2 as loaded, with no loaded check as in createCopy.
        JobProperties jp =
            JobProperties.getCopyProjectAsBaseline(getObjectId(),
                                                   getObjectId(2));
        return createCopy(jp);
    }

    
    /**
     * Creates a copy of this project as a reflection.
     * @return project ObjectId of newly created project
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId createCopyAsReflection()
                                       throws ServerException
                                              , NetworkException
                                              , BusinessObjectException
    {
        JobProperties jp = JobProperties.getCopyProjectAsReflection(getObjectId(),
                                                              getObjectId(2));
        return createCopy(jp);
    }

    
    /**
     * Assigns a specified project as a baseline of this project.
     * @param proj baseline project to assign
     * @return ObjectId of baseline project
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId assignProjectAsBaseline(ObjectId proj)
                                        throws BusinessObjectException
                                               , ServerException
                                               , NetworkException
    {
        if (proj == null)
        {
            throw new BusinessObjectException("Assigning a project as a baseline requires a non-null ProjectId");
        }

        // Works on a new object holding only the id, so the update in convertToBaseline writes
        // just the fields it sets.
        Project p = new Project(m_session);
        p.setObjectId(proj);
        // The id passed becomes the baseline's field 9, tying it to this project.
        p.convertToBaseline(getObjectId());
        return proj;
    }

    
    /**
     * Gets ObjectIds of activities whose codes were changed in this project since
     * the specified date.
     * @param sinceDate since date
     * @return array of activity ObjectIds that had code changes
     * @throws ServerException if a server error occurs
     * @throws BusinessObjectException if a business object exception occurs
     * @throws NetworkException if a network error occurs
     */
    protected ObjectId[] getActivitiesWithCodeChanges(Date sinceDate)
                                               throws BusinessObjectException
                                                      , ServerException
                                                      , NetworkException
    {
        ObjectId projObjId = getObjectId();

        // The project id is checked first, so an unloaded object fails with
        // FieldNotLoadedException rather than passing null on.
        if (projObjId == null)
        {
            throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
        }

        return getActivitiesWithCodeChanges(projObjId, sinceDate);
    }

    
    /**
     * Gets ObjectIds of activities whose user defined fields (UDFs) were changed 
     * in this project since the specified date.
     * @param sinceDate since date
     * @return array of activity ObjectIds that had udf changes
     * @throws ServerException if a server error occurs
     * @throws BusinessObjectException if a business object exception occurs
     * @throws NetworkException if a network error occurs
     */
    protected ObjectId[] getActivitiesWithUDFChanges(Date sinceDate)
                                              throws BusinessObjectException
                                                     , ServerException
                                                     , NetworkException
    {
        ObjectId projObjId = getObjectId();

        if (projObjId == null)
        {
            throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
        }

        return getActivitiesWithUDFChanges(projObjId, sinceDate);

    }

    
    /**
     * Acquire exclusive permanent lock on the project.
     * @return true if lock successful, false if otherwise
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected boolean lockProject() throws BusinessObjectException
                                          , ServerException
                                          , NetworkException
    {
        return lockUnlockProject(true);
    }

    
    /**
     * Release a permanent lock acquired previously on the project.
     * @return true if unlock successful, false if otherwise
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected boolean unlockProject() throws BusinessObjectException
                                            , ServerException
                                            , NetworkException
    {
        return lockUnlockProject(false);
    }

    
    /**
     * Copies a baseline and assigns it to this project.
     * @param baselineProjId Baseline ObjectId
     * @return ObjectId of newly created baseline
     * @throws ServerException if a server error occurs
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if a business object exception occurs
     */
    protected ObjectId copyBaseline(ObjectId baselineProjId)
                             throws BusinessObjectException
                                    , ServerException
                                    , NetworkException
    {
        if (baselineProjId == null)
        {
            throw new BusinessObjectException("The baseline project ID cannot be null.");
        }
            
        BaselineProject proj = BaselineProject.load(
                                                    m_session, 
                                                    null, 
                                                    baselineProjId);
        
        // Only a baseline whose original project is this project may be copied; a missing one or
        // another project's is rejected before any job starts.
        if (proj == null
            || !getObjectId().equals(proj.getOriginalProjectObjectId()))
        {
            throw new BusinessObjectException("Invalid baseline project ID.");
        }
        
        JobProperties jp = JobProperties.getCopyBaselineProperties(
            getObjectId(),
            baselineProjId);
        return createCopy(jp);
    }

    
    //
    // Private supporting methods. =============================
    //

    
    private boolean lockUnlockProject(boolean bLock)
        throws BusinessObjectException, ServerException, NetworkException
    {
        ObjectId projObjId = getObjectId();
        if (projObjId == null)
        {
            throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
        }
    
        ObjectId projectWbsObjectId = null;
    
        // Uses the WBS id from the loaded row set when it is present, which saves a server round
        // trip.
        if (isColumnInPrmRowSet(ProjectDef.FLD_WbsId))
        {
            projectWbsObjectId = getObjectId(ProjectDef.FLD_WbsId);
        }
    
        if (projectWbsObjectId == null)
        {
            // Falls back to loading just ObjectId and WBSObjectId, the minimum needed for the
            // access level call.
            Project proj = Project.load(
                m_session, 
                new String[] {
                    "ObjectId",
                    "WBSObjectId"}, 
                projObjId);
            
            if (proj == null)
            {
                throw new BusinessObjectException(
                                    "Could not load Project with id = "
                                                  + projObjId.toString());
            }
            
            projectWbsObjectId = proj.getWBSObjectId();
        }
    
        PriviledgedAccessProviderBase papb = 
            PriviledgedAccessProviderBase.getPriviledgedAccessProvider();
            
        // Locking asks for EXCLUSIVE access and unlocking for NULL, both applied to the project's
        // WBS id rather than the project id.
        int returnVal = 
            papb.setProjectAccessLevel(
                m_session, 
                projectWbsObjectId, 
                (bLock) ? ProjectAccessLevel.EXCLUSIVE : ProjectAccessLevel.NULL);
    
        // The same return value is read differently: zero counts as success when locking, but
        // unlocking needs at least 1.
        if (bLock)
        {
            return returnVal >= 0;
        }
        else
        {
            return returnVal >= 1;
        }
    }
}
