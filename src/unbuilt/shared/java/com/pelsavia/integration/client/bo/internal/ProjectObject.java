package com.pelsavia.integration.client.bo.internal;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.base.FieldDef;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.InvalidValueException;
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
 * The ProjectObject is used internally by the system. Its API
 * is not guaranteed to be reliable across releases.
 */
public class ProjectObject extends BusinessObject
{

  // protected constructor
  protected ProjectObject(Session session, BusinessObjectDef bodef)
  {
    super(session, bodef);
  }

  // used by read/load operations
  protected ProjectObject(Session session,
                          BusinessObjectDef bodef,
                          ObjectId oid)
    throws BusinessObjectException
  {
    super(session, bodef, oid);
  }

  // used by read/load operations
  protected ProjectObject(Session session,
                          BusinessObjectDef bodef,
                          PrmRowSet crs,
                          int rowIndex)
    throws BusinessObjectException
  {
    super(session, bodef, crs, rowIndex);
  }

  /**
   * This type id is fixed. Code that refers to the project type through TYPE_ID depends on this
   * number staying the same.
   */
  protected static final int TYPE_ID = 23;

  protected BOIterator<Relationship> loadRelationships(String[] fields,
                                                      String predicate,
                                                      String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty or blank filter is replaced by "" so that only the project clause remains. A
    // non-blank filter is parenthesised and gets " and " appended.
    if (predicate == null || predicate.trim().length() == 0)
      predicate = ""; // could be null
    else
      predicate = "(" + predicate + ") and ";

    String projectId = getObjectId().toString();;

    // The "or" is parenthesised so that the caller's filter applies to both directions.
    // Relationships where this project is either the predecessor or the successor are returned.
    predicate += "(SuccessorProjectObjectId = " + projectId +
                 " or PredecessorProjectObjectId = " + projectId + ")";

    Set requiredFields = new HashSet();
    requiredFields.addAll(Arrays.asList(Relationship.getAllFields()));

    return (BOIterator<Relationship>)loadIterator(session,
                                                 DependencyDef.DEPENDENCY_DEF,
                                                 Relationship.getInternalDefaultLoadFields(),
                                                 fields,
                                                 predicate,
                                                 order,
                                                 requiredFields,
                                                 null,
                                                 null);
  }

  protected BOIterator<Resource> loadAllResources(String[] fields,
                                                  String predicate,
                                                  String order)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only a single-part ObjectId can give one primary key. A multipart id is rethrown as an
    // invalid value.
    int oid = 0;
    try
    {
      oid = getObjectId().getPrimaryKeyValue();
    }
    catch (MultipartObjectIdException moe)
    {
      throw new InvalidValueException("Invalid ObjectId specified.", moe);
    }
    Set requiredFields = new HashSet();
    requiredFields.addAll(Arrays.asList(Resource.getAllFields()));

    // The security filter option is given a fixed code. The current-projects option limits
    // resources to this single project key.
    PRequestOptions options = new PRequestOptions(
                                    PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
                                    Integer.valueOf((int)8881));

    // The project key goes in as a one-element int array, which matches the option's array form.
    options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS, new int[]{oid});

    return (BOIterator<Resource>)loadIterator(session,
                                             ResourceDef.RESOURCE_DEF,
                                             Resource.getInternalDefaultLoadFields(),
                                             fields,
                                             predicate,
                                             order,
                                             requiredFields,
                                             options,
                                             null);
  }

  /**
   * Returns the list of associated <code>ObjectId</code>s of all the project 
   * code types with values assigned to this project.
   * @return The <code>ObjectId</code>s of all the project code types 
   * with values assigned to this project.
   */
  protected ObjectId[] getProjectCodeTypesAssigned() throws BusinessObjectException
  {
    int PROJECT_CODES_ASSIGNED_FIELD_ID = 21;
    // Field 21 lists the assigned project code types. getNonEmptyObjectIds, by its name, leaves
    // out types without values.
    return getNonEmptyObjectIds(PROJECT_CODES_ASSIGNED_FIELD_ID);
  }

  /**
   * Returns the list of associated <code>ObjectId</code>s of all the activity
   * code types with values assigned to activities in this projects.
   * @return The <code>ObjectId</code>s of all the activity code types 
   * with values assigned to activities in this projects.
   */
  protected ObjectId[] getActivityCodeTypesAssigned() throws BusinessObjectException
  {
    int ACTIVITY_CODES_ASSIGNED_FIELD_ID = 22;
    return getNonEmptyObjectIds(ACTIVITY_CODES_ASSIGNED_FIELD_ID);
  }

  /**
   * Returns the list of associated <code>ObjectId</code>s of all the project 
   * udf types with values assigned to this project.
   * @return The <code>ObjectId</code>s of all the project UDF types 
   * with values assigned to this project.
   */
  protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
  {
    // Field 224 is the project UDF type list, and field 225 is the activity UDF type list.
    int PROJECT_UDFS_ASSIGNED_FIELD_ID = 224;
    return getNonEmptyObjectIds(PROJECT_UDFS_ASSIGNED_FIELD_ID);
  }

  /**
   * Returns the list of associated <code>ObjectId</code>s of all the activity
   * udf types with values assigned to activities in this projects.
   * @return The <code>ObjectId</code>s of all the activity UDF types 
   * with values assigned to activities in this projects.
   */
  protected ObjectId[] getActivityUDFTypesAssigned() throws BusinessObjectException
  {
    int ACTIVITY_UDFS_ASSIGNED_FIELD_ID = 225;
    return getNonEmptyObjectIds(ACTIVITY_UDFS_ASSIGNED_FIELD_ID);
  }

  protected int calculateProjectScore(ObjectId[] udfIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only the overall score from calculateScore is returned. Any other parts of the result are
    // dropped.
    return calculateScore(udfIds).getOverallProjectScore();
  }

  /**
   * Converts the current project to a project baseline.
   * @return The <code>ObjectId</code> of the current baseline.
   */
  protected ObjectId convertToBaseline(ObjectId projectId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (projectId == null)
      throw new BusinessObjectException("Converting to a baseline requires a non-null ProjectId");
    // Field 9 is set to the given project, and date field 8 is cleared before update() writes both
    // together.
    setObjectIdField(9, projectId);
    setDate2(8, (java.util.Date)null);
    // The change is saved right away. A server error here leaves the local fields already changed.
    update();
    return getObjectId();
  }

  protected ObjectId createCopy(ObjectId projectId, 
                                CopyProjectOptions projectOptions, 
                                CopyWBSOptions wbsOptions, 
                                CopyActivityOptions activityOptions)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (projectId == null)
    {
      // With no target given, the copy goes to the project in field 2. That field must be loaded,
      // or an exception names it.
      if (!rowSet(2))
      {
        FieldDef fd = ProjectDef.PROJECT_DEF.findField(2);
        throw new BusinessObjectException("To copy as a baseline, the " + fd.getIntegrationName() + " must be loaded.");
      }
      projectId = getObjectIdField(2);
    }

    // the copy is run as a job
    JobProperties jp = 
      JobProperties.getCopyProjectJobProperties(getObjectId(),
                                                projectId,
                                                projectOptions,
                                                wbsOptions,
                                                activityOptions);

    // The copy runs as a server job, and the job's result is cast to the new project's ObjectId.
    return executeCopyJob(jp);
  }

  private ObjectId executeCopyJob(JobProperties jp)
    throws ServerException, NetworkException
  {
    return (ObjectId)executeJob(jp);
  }

  protected ObjectId createCopyAsBaseline()
    throws ServerException, NetworkException, BusinessObjectException
  {
    // the copy is run as a job
    JobProperties jp = 
      JobProperties.getCopyProjectAsBaseline(getObjectId(), 
                                             getObjectIdField(2));

    return executeCopyJob(jp);
  }

  /**
   * Converts the given project into a baseline of this project.
   * @param projectId The <code>ObjectId</code> of the project to convert;
   * may not be null.
   * @return The given <code>ObjectId</code>.
   */
  protected ObjectId assignProjectAsBaseline(ObjectId projectId)
    throws BusinessObjectException, ServerException, NetworkException
  {
    if (projectId == null)
      throw new BusinessObjectException("Assigning a project as a baseline requires a non-null ProjectId");

    // Only the id is set on the new Project, and convertToBaseline then writes through update().
    // The target's other fields are not loaded.
    Project project = new Project(session);
    project.setObjectId(projectId);
    project.convertToBaseline(getObjectId());
    return projectId;
  }

  /**
   * Returns all the activities that have a code assigned or removed after the 
   * specified date.
   * @param afterThisTime The starting date to find modified codes.
   * @return The <code>ObjectId</code>s of all the activities with modified 
   * codes.
   */
  protected ObjectId[] getActivitiesWithCodeChanges(Date afterThisTime)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ObjectId thisObjectId = getObjectId();

    // Without an ObjectId, the change query has no project to scope to, so it fails early as not
    // loaded.
    if (thisObjectId == null)
      throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");

    return getActivityIdsWithCodeChanges(thisObjectId, afterThisTime);
  }

  /**
   * Returns all the activities that have a UDF assigned or removed after the 
   * specified date.
   * @param afterThisTime The starting date to find modified UDFs.
   * @return The <code>ObjectId</code>s of all the activities with modified 
   * UDFs.
   */
  protected ObjectId[] getActivitiesWithUDFChanges(Date afterThisTime)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ObjectId thisObjectId = getObjectId();

    if (thisObjectId == null)
      throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");

    return getActivityIdsWithUDFChanges(thisObjectId, afterThisTime);
  }

}
