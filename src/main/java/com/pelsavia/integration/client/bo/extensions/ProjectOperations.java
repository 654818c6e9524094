package com.pelsavia.integration.client.bo.extensions;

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
 * The <code>ProjectOperations</code> provides operations on Project business objects.
 */
public class ProjectOperations extends BusinessObject
{
  /**
   * @exclude
   */
  protected ProjectOperations(Session session, BusinessObjectDef boDef)
  {
    super(session, boDef);
  }

  /**
   * @exclude
   */
  protected ProjectOperations(Session session, BusinessObjectDef boDef, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, boDef, objId);
  }

  /**
   * @exclude
   */
  protected ProjectOperations(Session session, BusinessObjectDef boDef, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, boDef, rowSet, iIndex);
  }

  
  /**
   * Finds Relationship instances whose predecessor or successor belongs to this project.
   * 
   * @param sWhereClause	Indicates custom filters on the relationship instances to compose criteria.
   * @param sOrderBy		Indicates custom sorted order for a list of relationship instances.
   *         
   * @return List of relationship instances.
   */
  protected BOIterator<Relationship> loadRelationships(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {    if(sWhereClause!=null && sWhereClause.trim().length() != 0)
      sWhereClause = "(" + sWhereClause + ") and ";
    else
      sWhereClause = "";
    // The filter matches a relationship if either end belongs to this project, so links between
    // projects are returned too. The caller's clause is joined in front with "and".
    String sProjId = getObjectId().toString();
    // The caller's clause is put in parentheses, so an "or" in sWhereClause stays within it when
    // the project condition is added.
    sWhereClause += "(SuccessorProjectObjectId = "+sProjId+" or PredecessorProjectObjectId = "+sProjId+")";
    Set<String> hsAllFields = new HashSet<String>();
    hsAllFields.addAll(Arrays.asList(Relationship.getAllFields()));
    return queryObjects(session, DependencyDef.DEPENDENCY_DEF, Relationship.getInternalDefaultLoadFields(),
                        fields, sWhereClause, sOrderBy, hsAllFields, null, null);
  }
  
  /**
   * Finds resource instances that are associated with this project.
   * 
   * @param sWhereClause	Indicates custom filters on the resource instances to compose criteria.
   * @param sOrderBy		Indicates custom sorted order for a list of resource instances.
   *         
   * @return List of resource instances.
   */
  protected BOIterator<Resource> loadAllResources(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    int iKey = 0;
    
    try
    {
      // Only a single-part ObjectId has a primary key value. A multipart ID is reported as an
      // invalid value.
      iKey = getObjectId().getPrimaryKeyValue();
    }
    catch(MultipartObjectIdException ex)
    {
      throw new InvalidValueException("Invalid ObjectId specified.", ex);
    }
    
    Set<String> hsAllFields = new HashSet<String>();
    hsAllFields.addAll(Arrays.asList(Resource.getAllFields()));
    // These options limit the query to resources of the project iKey, under the
    // project-resources-only security filter.
    PRequestOptions options = new PRequestOptions(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
                                                  Integer.valueOf(PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY.intValue()));
    options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS, new int[] {iKey});
                                                  
    return queryObjects(session, ResourceDef.RESOURCE_DEF, Resource.getInternalDefaultLoadFields(),
                        fields, sWhereClause, sOrderBy, hsAllFields, options, null);
  }
  
  /**
   * Obtains the IDs of the project code types currently assigned to a project.
   * 
   * @return An array of project code type IDs.
   */
  protected ObjectId[] getProjectCodeTypesAssigned()
    throws BusinessObjectException
  {
    return getObjectIdArray(ProjectDef.ID_ProjectCodeTypesAssigned);
  }
  
  /**
   * Obtains the IDs of the activity code types currently assigned to a project.
   * 
   * @return An array of activity code type IDs.
   */
  protected ObjectId[] getActivityCodeTypesAssigned()
    throws BusinessObjectException
  {
    return getObjectIdArray(ProjectDef.ID_ActivityCodeTypesAssigned);
  }
  
  /**
   * Obtains the IDs of the UDF Types currently assigned to a project.
   * 
   * @return An array of UDF Type IDs.
   */
  protected ObjectId[] getUDFTypesAssigned()
    throws BusinessObjectException
  {
    return getObjectIdArray(229);
  }
  
  /**
   * Obtains the IDs of the activity level UDF Types currently assigned to a project.
   * 
   * @return An array of UDF Type IDs.
   */
  protected ObjectId[] getActivityUDFTypesAssigned()
    throws BusinessObjectException
  {
    return getObjectIdArray(230);
  }
  
  /**
   * Calculates the score for this project.
   * 
   * @return Overall project score.
   * @see com.pelsavia.integration.client.bo.object.Project#getOverallProjectScore()
   */
  protected int calculateProjectScore(ObjectId[] aProjCodeTypeIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    Project proj = loadProjectScore(aProjCodeTypeIds);
    return proj.getOverallProjectScore();
  }
  
  /**
   * Converts this project into a baseline assigned to the specified project.
   * 
   * @param projectId The ObjectId of the project to which this object is
   * targeted as a baseline.
   * @exception BusinessObjectException If projectId is null.
   * @exception ServerException If a server-side exception occurs during the
   * operation.
   * @exception NetworkException If a network communication error occurs during
   * the operation.
   * @return The ObjectId of the modified project (this object).
   */
  protected ObjectId convertToBaseline(ObjectId projectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (projectId == null)
      throw new BusinessObjectException(
        "Converting to a baseline requires a non-null ProjectId");
  
    // The original project id links this project to its new original project, and the last
    // baseline update date is cleared. Both are saved in one update.
    setObjectIdField(ProjectDef.ID_ProjectOriginalId, projectId);
    setDateField(ProjectDef.ID_LastBaselineUpdateDate, (Date)null);
    update();
    return getObjectId();
  }
  
  /**
   * Creates a copy of this Project in the database under the specified parent level.
   *
   * @param epsId The parent level under which the copy will be created; if null, the value is
   * taken from this project, which must then have it loaded.
   * @param projOpts Optional options used to control project-level object inclusion in the copy operation.
   * @param wbsOpts Optional options used to control WBS-level object inclusion in the copy operation.
   * @param actOpts Optional options used to control activity-level object inclusion in the copy operation.
   * @exception BusinessObjectException If epsId is null and the needed field is not loaded.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   * @return The ObjectId of the newly-created copy.
   */
  protected ObjectId createCopy(ObjectId epsId, CopyProjectOptions projOpts,
                                CopyWBSOptions wbsOpts, CopyActivityOptions actOpts)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (epsId == null)
    {
      // The parent id gives the default parent level when epsId is null. The message text refers to a
      // baseline even for an ordinary copy.
      if (!isFieldLoaded(ProjectDef.ID_ParentWbsId))
      {
        ProjectDef boDef = ProjectDef.PROJECT_DEF;
        FieldDef def = boDef.findField(ProjectDef.ID_ParentWbsId);
        throw new BusinessObjectException("To copy as a baseline, the " +
          def.getIntegrationName() + " must be loaded.");
        
      }
      else
      {
        epsId = getObjectId4(ProjectDef.ID_ParentWbsId);
      }
    }
    
    JobProperties jp = JobProperties.getCopyProjectJobProperties(getObjectId(),
                           epsId, projOpts, wbsOpts, actOpts);
    return runJobForId(jp);
  }

  private ObjectId runJobForId(JobProperties jp)
    throws ServerException, NetworkException
  {
    // The job runs synchronously, and its result is expected to be the ObjectId of the new object.
    // Any other result type raises ClassCastException.
    return (ObjectId) runSynchronousJob(jp);
  }
  
  /**
   * Creates a copy of this Project as a baseline.
   * 
   * @exception ServerException If a server-side exception occurs during
   * the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   * @return The ObjectId of the newly-created copy.
   */
  protected ObjectId createCopyAsBaseline()
    throws ServerException, NetworkException, BusinessObjectException
  {
    JobProperties jp = JobProperties.getCopyProjectAsBaseline(getObjectId(),
                         getObjectId4(ProjectDef.ID_ParentWbsId));
    return runJobForId(jp);
  }
  
  /**
   * Creates a copy of this Project as a reflection.
   * 
   * @exception ServerException If a server-side exception occurs during
   * the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   * @return The ObjectId of the newly-created reflection.
   */
  protected ObjectId createCopyAsReflection()
    throws ServerException, NetworkException, BusinessObjectException
  {
    JobProperties jp = JobProperties.getCopyProjectAsReflection(getObjectId(),
                         getObjectId4(ProjectDef.ID_ParentWbsId));
    return runJobForId(jp);
  }
  
  /**
   * Assign the specified project as a baseline of this
   * original project.
   * @param proj The ObjectId of the project to assign as a baseline of
   * this original project.
   * @exception BusinessObjectException If proj is null.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   * @return The ObjectId of the assigned project.
   */
  protected ObjectId assignProjectAsBaseline(ObjectId proj)
    throws BusinessObjectException, ServerException, NetworkException
  {
    if (proj == null)
      throw new BusinessObjectException(
          "Assigning a project as a baseline requires a non-null ProjectId");
    Project p = new Project(session);
    p.setObjectId(proj);
    // This converts the other project, not this one. It becomes a baseline whose original is this
    // project.
    p.convertToBaseline(getObjectId());
    return proj;
  }
  
  /**
   * Returns object ids of the activities with code assignment/s changes since the specified date.
   * 
   * @param sinceDate that was used to find if there is code assignment change or not.
   * @return array of activity object ids that has code assignment changed.
   * @exception BusinessObjectException If this project's ObjectId has not been loaded or set.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   */
  protected ObjectId[] getActivitiesWithCodeChanges( Date sinceDate)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ObjectId projObjId = getObjectId();
    
    if (projObjId == null)
      throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");    
      
    return getActivitiesWithCodeChanges2(projObjId, sinceDate);
  }
  
  /**
   * Returns object ids of the activities with UDF value assignment/s changes since the specified date.
   * 
   * @param sinceDate that was used to find if there is UDF value assignment change or not.
   * @return array of activity object ids that has UDF value assignment changed.
   * @exception BusinessObjectException If this project's ObjectId has not been loaded or set.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   */
  protected ObjectId[] getActivitiesWithUDFChanges( Date sinceDate)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ObjectId projObjId = getObjectId();
    
    if (projObjId == null)
      throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");    
    
    return getActivitiesWithUDFChanges2(projObjId, sinceDate);
  }

  /**
   * Locks this project for exclusive access.
   * 
   * @return true if the operation was successful, false otherwise.
   * @exception BusinessObjectException Thrown if the operation failed.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   */
  protected boolean lockProject()
    throws BusinessObjectException, ServerException, NetworkException
  {
     return applyProjectLock(true);
  }
  
  /**
   * Unlocks this project.
   * 
   * @return true, if the operation was successful, false otherwise.
   * @exception BusinessObjectException Thrown if the operation failed.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   */
  protected boolean unlockProject()
    throws BusinessObjectException, ServerException, NetworkException
  {
    return applyProjectLock(false);
  }
  
  /**
   * Copies into this Project a baseline of this Project.
   *
   * @param baselineProjId The ObjectId of the baseline Project to copy to the Project.
   * @exception BusinessObjectException baselineProjId is null, or it does not identify
   *                 a baseline whose original Project is this Project.
   * @exception ServerException If a server-side exception occurs during the operation.
   * @exception NetworkException If a network communication error occurs during the operation.
   * @return The ObjectId of the newly-copied baseline.
   */
  protected ObjectId copyBaseline(ObjectId baselineProjId)
    throws BusinessObjectException, ServerException, NetworkException
  {
    if (baselineProjId == null)
      throw new BusinessObjectException("The baseline project ID cannot be null.");
    
    BaselineProject proj = BaselineProject.load(session, null, baselineProjId);
    
    // The baseline has to belong to this project. A baseline that is missing, or whose original is
    // another project, is rejected before the job runs.
    if (proj == null ||
        !getObjectId().equals(proj.getOriginalProjectObjectId()))
    {
      throw new BusinessObjectException("Invalid baseline project ID.");
    }
    
    JobProperties jp = JobProperties.getCopyBaselineProperties(getObjectId(), baselineProjId);
    return runJobForId(jp);
  }
  
  private boolean applyProjectLock(boolean bLock)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ObjectId projObjId = getObjectId();
    
    if (projObjId == null)
      throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");    
    
    ObjectId projectWbsObjectId = null;
    
    // The WBS ObjectId stored on the object is used when it is loaded. Otherwise the project is
    // loaded again from the server to get it.
    if (isLoaded(ProjectDef.FLD_WbsId))
      projectWbsObjectId = getObjectId5(ProjectDef.FLD_WbsId);
    
    if (projectWbsObjectId == null)
    {
      Project proj = Project.load(session, new String[] {"ObjectId", "WBSObjectId"}, projObjId);
      if (proj == null)
        throw new BusinessObjectException("Could not load Project with id = " + projObjId.toString());
      projectWbsObjectId = proj.getWBSObjectId();
    }

    UnsupportedOperationHandler handler = UnsupportedOperationHandler.getInstance();
    // Locking sets EXCLUSIVE access and unlocking sets NULL, both on the project's WBS node.
    int returnVal = handler.setProjectAccessLevel(session, projectWbsObjectId,
            (bLock ? ProjectAccessLevel.EXCLUSIVE : ProjectAccessLevel.NULL));

    // A lock succeeds on any non-negative result, while an unlock needs a result of at least 1.
    return bLock ? returnVal >= 0 : returnVal >= 1;
  }
}
