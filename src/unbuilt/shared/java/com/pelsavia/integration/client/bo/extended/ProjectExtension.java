package com.pelsavia.integration.client.bo.extended;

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
import com.pelsavia.enm.ProjectAccessLevel;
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
 * Project business object functionality not expressed in the schema fields.
 */
public class ProjectExtension extends BusinessObject
{
	protected static final int PROJECT_CONTEXT_TYPE = 23;

	protected ProjectExtension(final Session implementationId,
							final BusinessObjectDef objectDef)
	{
		super(implementationId, objectDef);
	}

	protected ProjectExtension(final Session implementationId,
							final BusinessObjectDef objectDef,
							final ObjectId objectId)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, objectId);
	}

	protected ProjectExtension(final Session implementationId,
							final BusinessObjectDef objectDef,
							final PrmRowSet prmRowSet,
							final int dataRowIndex)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, prmRowSet, dataRowIndex);
	}
		
	/**
	 * Loads the relationships associated with this Project.
	 * @param fields List of fields (DbNames) to be returned.  Pass null to use defaults.
	 * @param pFilter Evaluated along with the default filter.  Pass null to use default only.
	 * @param orderBy Order in which to return the objects.  Pass null to use default.
	 * @return BOIterator instance over all the Relationships associated with this Project.
	 * @throws ServerException If an error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException For other types of errors.
	 */
	protected BOIterator<Relationship> loadRelationships(final String[] fields,
			final String pFilter, final String orderBy) 
		throws ServerException, NetworkException, BusinessObjectException
	{
		//manually build the filter
		String initialFilter = "";
		// The caller's filter goes first, in parentheses, and is joined with "and"; for example "X"
		// becomes "(X) and (SuccessorProjectObjectId = 5 or PredecessorProjectObjectId = 5)".
		if(pFilter != null && pFilter.trim().length() != 0)
		{
			initialFilter = "(" + pFilter + ") and ";
		}
		String id = getObjectId().toString();
		// The parentheses keep the or-pair together, so a caller filter cannot widen the match to
		// other projects.
		initialFilter += "(SuccessorProjectObjectId = " + id + 
										" or PredecessorProjectObjectId = " + id + ")";
		
		
		//manually build the filter field set
		Set rsFilterFields = new HashSet();
		rsFilterFields.addAll(Arrays.asList(Relationship.getAllFields()));
		
		return loadObjects(session, 
				 DependencyDef.DEPENDENCY_DEF, 
				 Relationship.getInternalDefaultLoadFields(),
				 fields,
				 initialFilter,
				 orderBy,
				 rsFilterFields,
				 null,
				 null);
	}

	/**
	 * Loads the Resources associated with this Project.
	 * @param fields List of fields (DbNames) to be returned.  Pass null to use defaults.
	 * @param pFilter Filter expression.  Pass null for none.
	 * @param orderBy Order in which to return the objects.  Pass null to use default.
	 * @return BOIterator instance over the Resources associated with this Project.
	 * @throws ServerException If an error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException For other types of errors, such as an invalid ObjectId.
	 */
	protected BOIterator<Resource> loadAllResources(final String[] fields,
            final String pFilter, final String orderBy) 
        throws ServerException, NetworkException, BusinessObjectException
	{
		int projId;
		try
		{
			// Only a single-part ObjectId gives a primary key here; a multipart id is turned into
			// InvalidValueException.
			projId = getObjectId().getPrimaryKeyValue();
		}
		catch(MultipartObjectIdException mpoie)
		{
			throw new InvalidValueException("Invalid ObjectId specified.", mpoie);
		}

		//manually build the filter field set
		Set rsFilterFields = new HashSet();
		rsFilterFields.addAll(Arrays.asList(Resource.getAllFields()));

		
		// Resources are limited through request options rather than a filter string, so pFilter
		// may be null without losing the project restriction.
		PRequestOptions options = new PRequestOptions(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
														Integer.valueOf(8881));
		// The project's primary key is passed as a one-element array of current projects.
		options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS,
							new int[]{projId});
		
		return loadObjects(session, 
				 ResourceDef.RESOURCE_DEF, 
				 Resource.getInternalDefaultLoadFields(),
				 fields,
				 pFilter,
				 orderBy,
				 rsFilterFields,
				 options,
				 null);
	}
	
	/**
	 * Gets the ProjectCodeType ObjectIds for those ProjectCodeTypes assigned to the Project.
	 * @return ObjectId[] array containing the ObjectIds of the Project Code Types assigned to the Project.
	 * @throws BusinessObjectException If an error occurs.
	 */
	protected ObjectId[] getProjectCodeTypesAssigned() throws BusinessObjectException
	{
		return getAssignedObjectIds((short)22);
	}

	/**
	 * Gets the ActivityCodeType ObjectIds for those ActivityCodeTypes assigned to the Project.
	 * @return ObjectId[] array containing the ObjectIds of the Activity Code Types assigned to the Project.
	 * @throws BusinessObjectException If an error occurs.
	 */
	protected ObjectId[] getActivityCodeTypesAssigned() throws BusinessObjectException
	{
		return getAssignedObjectIds((short)24);
	}

	/**
	 * Gets the UDFType ObjectIds for those UDFTypes assigned to the Project.
	 * @return ObjectId[] array containing the ObjectIds of the UDF Types assigned to the Project.
	 * @throws BusinessObjectException If an error occurs.
	 */
	protected ObjectId[] getUDFTypesAssigned() throws BusinessObjectException
	{
		return getAssignedObjectIds((short)229);
	}

	/**
	 * Gets the activity UDFType ObjectIds for those activity UDFTypes assigned to the Project.
	 * @return ObjectId[] array containing the ObjectIds of the activity UDF Types assigned to the Project.
	 * @throws BusinessObjectException If an error occurs.
	 */
	protected ObjectId[] getActivityUDFTypesAssigned() throws BusinessObjectException
	{
		return getAssignedObjectIds((short)230);
	}

	/**
	 * Calculates and returns the overall score for the project based on the scoring models passed
	 * in as an argument.
	 * @param modelIds The object ids of the models to calculate scores.
	 * @throws ServerException If an error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException For other types of errors.
	 * @return The overall project score.
	 */
	protected int calculateProjectScore(final ObjectId[] modelIds)
		throws ServerException, NetworkException, BusinessObjectException
    {
        // Only the overall score of the calculation is returned; the other parts of the result are
        // dropped.
        return calculateScore(modelIds).getOverallProjectScore();
    }

	/**
	 * Converts this Project to a Baseline
	 * @param parentProjectId Required ObjectId. Add this Project to the collection of baselines
	 * for the Project specified by this ObjectId
	 * @return ObjectId of this object after the update.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If parentProjectId is null or other error occurs.
	 */
	protected ObjectId convertToBaseline(ObjectId parentProjectId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		if (parentProjectId == null )
			throw new BusinessObjectException("Converting to a baseline requires a non-null ProjectId");
 
		// Setting field 9 to the parent and clearing date field 8 are saved together by the single
		// update that follows.
		setObjectIdFieldValue((short)9, parentProjectId);
		setDateFieldValue((short)8, (Date)null);
		update();
		// Returns the ObjectId after update, as the javadoc says this is the id after the change.
		return getObjectId();
	}

	/**
	 * Creates a copy of this Project.
	 * @param newParentId Optional ObjectId for the parent to create the copied Project within.
	 * If null, the loaded field 2 of this Project is used.
	 * @param copyProjOptions Optional CopyProjectOptions to choose what information is copied.
	 * @param copyWbsOptions Optional CopyWBSOptions to choose what information is copied.
	 * @param copyActOptions Optional CopyActivityOptions to choose what information is copied.
	 * @return ObjectId returned by the copy job.
	 * @throws ServerException If an error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException Another error occurred.
	 */
	protected ObjectId createCopy(ObjectId newParentId,
							CopyProjectOptions copyProjOptions,
							CopyWBSOptions copyWbsOptions,
							CopyActivityOptions copyActOptions)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// With no parent given, field 2 of this project must already be loaded; it is not fetched.
		if (newParentId == null)
		{
			if(isFieldLoaded((short)2))
			{
				newParentId = getObjectIdFieldValue((short)2);
			}
			else
			{
				FieldDef idFldDef = ProjectDef.PROJECT_DEF.findField((short)2);
				throw new BusinessObjectException("To copy as a baseline, the " +
										idFldDef.getIntegrationName() +
										" must be loaded.");
			}
		}
		// Options may be null; they are passed to the job properties as they are.
		JobProperties jobProperties = JobProperties.getCopyProjectJobProperties(getObjectId(),
																	newParentId,
																	copyProjOptions,
																	copyWbsOptions,
																	copyActOptions);
		return submitCopyJob(jobProperties);
	}

	/**
	 * Submits the copy project job properties for execution.
	 * @param cpJobProps JobProperties to use to copy the Project
	 * @return ObjectId of the new Project
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 */
	private ObjectId submitCopyJob(final JobProperties cpJobProps)
		throws ServerException, NetworkException
	{
		// The cast assumes the copy job result is an ObjectId; any other result type throws
		// ClassCastException.
		return (ObjectId)submitJob(cpJobProps);
	}

	/**
	 * Creates a copy of this Project as a baseline.
	 * @return ObjectId returned by the copy job.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected ObjectId createCopyAsBaseline()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Field 2 must be loaded here; unlike createCopy there is no prior check or clearer
		// message.
		JobProperties jobProperties = JobProperties.getCopyProjectAsBaseline(getObjectId(),
																			getObjectIdFieldValue((short)2));
		return submitCopyJob(jobProperties);
	}
	
	/**
	 * Assigns the given project as a baseline of the project referenced by this object.
	 * @param assignProjectId Required ObjectId of the project that will be 
	 * assigned as baseline.
	 * @return ObjectId of assigned baseline.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If assignProjectId is null or other error occurs.
	 */
	protected ObjectId assignProjectAsBaseline(final ObjectId assignProjectId)
		throws BusinessObjectException, ServerException, NetworkException
	{
		if (assignProjectId == null)
		{
			throw new BusinessObjectException("Assigning a project as a baseline requires a non-null ProjectId");
		}

		// A new Project with only its ObjectId set is converted, so the assigned project does not
		// need to be loaded first.
		Project baseProj = new Project(session);
		baseProj.setObjectId(assignProjectId);		
		// The assigned project is updated on the server with this project as its parent.
		baseProj.convertToBaseline(this.getObjectId());
		// The given id is returned unchanged, not the value convertToBaseline returns.
		return assignProjectId;
	}

	/**
	 * Creates a new copy of this Project as a reflection.
	 * @return ObjectId returned by the copy job.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected ObjectId createCopyAsReflection()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Needs field 2 loaded, the same as createCopyAsBaseline.
		JobProperties jobProperties = JobProperties.getCopyProjectAsReflection(getObjectId(),
																			getObjectIdFieldValue((short)2));
		return submitCopyJob(jobProperties);
	}
	
	/**
	 * Gets the ObjectIds of activities within this Project
	 * whose activity code value assignments have changed since the specified date
	 * @param lastRequestDate date to check.
	 * @return ObjectId[] array containing ObjectIds of activities with changed activity
	 * code assignments.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected ObjectId[] getActivitiesWithCodeChanges(final Date lastRequestDate)
		throws BusinessObjectException, ServerException, NetworkException 
	{
		ObjectId objId = getObjectId();
		// Checked here so that a missing id gives a FieldNotLoadedException and not a failure
		// inside the load.
		if (objId == null)
		{
			throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
		}

		return loadActivityIdsWithCodeChanges(objId, lastRequestDate);
	}
		
	/**
	 * Gets the ObjectIds of activities within this Project
	 * whose user defined field value assignments have changed since the specified date
	 * @param lastRequestDate date to check.
	 * @return ObjectId[] array containing ObjectIds of activities with changed UDF assignments.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected ObjectId[] getActivitiesWithUDFChanges(final Date lastRequestDate)
		throws BusinessObjectException, ServerException, NetworkException 
	{
		ObjectId objId = getObjectId();
		if (objId == null)
		{
			throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
		}
		
		return loadActivityIdsWithUDFChanges(objId, lastRequestDate);
	}
	
	/**
	 * Sets the lock on the Project's workpackage to a lock level of EXCLUSIVE.
	 * @return true on successful locking.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected boolean lockProject()
		throws BusinessObjectException, ServerException, NetworkException
	{
		return setProjectLock(true);
	}
	
	/**
	 * Sets the lock on the Project's workpackage to the NULL lock level.
	 * @return true on successful unlocking.
	 * @throws ServerException If error occurs on the server.
	 * @throws NetworkException If a network error occurs.
	 * @throws BusinessObjectException If other error occurs.
	 */
	protected boolean unlockProject()
		throws BusinessObjectException, ServerException, NetworkException
	{
		return setProjectLock(false);
	}

	/**
	 * Locks are placed on the project's workpackage id, not on the project id itself.
	 */
	private boolean setProjectLock(final boolean enable)
		throws BusinessObjectException, ServerException, NetworkException
	{
		final ObjectId objId = getObjectId();
		if (objId == null)
		{
			throw new FieldNotLoadedException("Field ObjectId has not been loaded or set.");
		}
		
		ObjectId wpId = null;
		if(hasField(ProjectDef.FLD_WbsId))
		{
			wpId = getObjectIdValue(ProjectDef.FLD_WbsId);
		}

		// When the WBS id is absent or not loaded, one extra server load of ObjectId and
		// WBSObjectId fetches it.
		if(wpId == null)
		{
			//force it to load the wpId
			Project thisProj = Project.load(session,
											new String[]{"ObjectId", "WBSObjectId"},
											objId);
			if (thisProj == null)
			{
				throw new BusinessObjectException("Could not load Project with id = " + objId.toString());
			}
			wpId = thisProj.getWBSObjectId();
		}

		int lockLevel = ProjectLockManager.getInstance().setProjectLock(session, wpId,
											enable ? ProjectAccessLevel.EXCLUSIVE : ProjectAccessLevel.NULL);
		// The success tests differ: a lock succeeds at a returned level of 0 or more, an unlock
		// only at 1 or more.
		if (enable)
		{
			return (lockLevel >= 0);
		}
		else
		{
			return (lockLevel >= 1);
		}
	}
	
}
