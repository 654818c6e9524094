package com.pelsavia.integration.client.bo.extended;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BusinessObjectDef;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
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
 * Portfolio business object.
 */
public class Portfolio extends BusinessObject
{
	protected Portfolio(final Session implementationId, final BusinessObjectDef objectDef)
	{
		super(implementationId, objectDef);
	}

	protected Portfolio(final Session implementationId, final BusinessObjectDef objectDef,
							final ObjectId objectId) throws BusinessObjectException
	{
		super(implementationId, objectDef, objectId);
	}

	protected Portfolio(final Session implementationId, final BusinessObjectDef objectDef,
							final PrmRowSet prmRowSet, final int dataRowIndex)
		throws BusinessObjectException
	{
		super(implementationId, objectDef, prmRowSet, dataRowIndex);
	}

	
	/**
	 * Missing PortfolioType counts as manual, so add and remove calls on a portfolio loaded
	 * without field 3 are allowed through rather than rejected.
	 */
	private boolean isManual() throws BusinessObjectException {
		if (!isFieldLoaded((short)3))
			return true; //if the PortfolioType field is not loaded, treat the portfolio as manual
		// Only an exact MANUAL match passes; any other PortfolioType value makes the add and
		// remove methods throw.
		return (PortfolioType.getPortfolioType(getStringFieldValue(3)).equals(PortfolioType.MANUAL));
	}
	
	/**
	 * Add a Project to this Portfolio. This functionality is only available for portfolios
	 * created from a Manual PortfolioType.
	 * @param proj a non-null Project to add.
	 * @throws IllegalArgumentException if the proj parameter is null.
	 * @throws BusinessObjectException if the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void addProject( Project proj) throws BusinessObjectException
	{
		// The null check comes before the manual check, so a null argument reports
		// IllegalArgumentException even on a non-manual portfolio.
		if (proj == null)
			throw new IllegalArgumentException("Project parameter may not be null.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be added to manual portfolios.");
		// Goes through addProjects so the empty and manual checks run once more on the one-element
		// array; the manual check is repeated but harmless.
		addProjects(new Project[]{proj});
	}
	
	/**
	 * Add a collection of Projects to this Portfolio. This functionality is only available for portfolios
	 * created from a Manual PortfolioType.
	 * @param projs a non-null Project array to add.
	 * @throws IllegalArgumentException if the projs parameter is null.
	 * @throws BusinessObjectException if the array is empty or the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void addProjects(final Project[] projs) throws BusinessObjectException
	{
		if (projs == null)
			throw new IllegalArgumentException("Project array parameter may not be null.");
		// An empty array is refused here rather than passed on as a no-op update of field 10.
		if (projs.length == 0)
			throw new BusinessObjectException("At least one project must be specified.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be added to manual portfolios.");
		// Field 10 holds the portfolio's project members; every add, remove and contains method in
		// this class works on that same field.
		addObjectsToField((short)10, (BusinessObject[])projs);
	}

	/**
	 * Add a Project to this Portfolio. This functionality is only available for portfolios
	 * created from a Manual PortfolioType.
	 * @param projId a non-null ObjectId for a Project to add.
	 * @throws IllegalArgumentException if the ObjectId parameter is null.
	 * @throws BusinessObjectException if the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void addProject( ObjectId projId) throws BusinessObjectException
	{
		if (projId == null)
			throw new IllegalArgumentException("ObjectId parameter may not be null.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be added to manual portfolios.");
		// Wrapping in a one-element array reuses the batch path, so the rules for single and batch
		// adds stay the same.
		addProjects(new ObjectId[]{projId});	
	}
	
	/**
	 * Add a collection of Projects to this Portfolio. This functionality is only available for portfolios
	 * created from a Manual PortfolioType.
	 * @param projIds a non-null array of ObjectIds of Projects to add.
	 * @throws IllegalArgumentException if the projIds parameter is null.
	 * @throws BusinessObjectException if the array is empty or the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void addProjects(final ObjectId[] projIds) throws BusinessObjectException
	{
		if (projIds == null)
			throw new IllegalArgumentException("ObjectId array parameter may not be null.");
		if (projIds.length == 0)
			throw new BusinessObjectException("At least one ObjectId must be specified.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be added to manual portfolios.");
		addObjectIdsToField((short)10, projIds);		
	}
	
	/**
	 * Remove a Project from this Portfolio.
	 * @param proj a non-null Project to remove.
	 * @throws IllegalArgumentException if the proj parameter is null
	 * @throws BusinessObjectException if the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void removeProject( Project proj) throws BusinessObjectException
	{
		if (proj == null)
			throw new IllegalArgumentException("Project parameter may not be null.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
		// Only the project's ObjectId is used, so the Project passed in needs its ObjectId
		// available.
		removeObjectIdFromField((short)10, proj.getObjectId());
	}

	/**
	 * Remove a collection of Projects from this Portfolio. 
	 * @param projs a non-null array of Projects to remove.
	 * @throws IllegalArgumentException if the projs parameter is null
	 * @throws BusinessObjectException if the array is empty or the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void removeProjects(Project[] projs) throws BusinessObjectException {
		if (projs == null)
			throw new IllegalArgumentException("Project array parameter may not be null.");
		// Unlike removeProjects(ObjectId[]), this overload rejects an empty array.
		if (projs.length == 0)
			throw new BusinessObjectException("At least one project must be specified.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be removed from manual portfolios.");		
		removeObjectsFromField((short)10, projs);		
	}
	  
	/**
	 * Remove a Project from this Portfolio
	 * @param projId a non-null ObjectId of the Project to remove.
	 * @throws IllegalArgumentException if the projId parameter is null
	 * @throws BusinessObjectException if the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void removeProject(final ObjectId projId) throws BusinessObjectException
	{
		if (projId == null)
			throw new IllegalArgumentException("ObjectId parameter may not be null.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
		removeObjectIdFromField((short)10, projId);		
	}

	/**
	 * Remove a collection of Projects from this Portfolio.
	 * @param projIds A non-null array of ObjectIds for Projects to be removed
	 * @throws IllegalArgumentException if the projIds array is null
	 * @throws BusinessObjectException If the PortfolioType of this Portfolio is not MANUAL
	 */
	protected void removeProjects(final ObjectId[] projIds) throws BusinessObjectException
	{
		// No empty-array check here, so an empty ObjectId array goes straight to the field
		// removal.
		if (projIds == null)
			throw new IllegalArgumentException("ObjectId array parameter may not be null.");
		if (!isManual()) throw new BusinessObjectException("Projects may only be removed from manual portfolios.");
		removeObjectIdsFromField((short)10, projIds);	
	}
	
	/**
	 * Determine if a Project is a member of this Portfolio.
	 * @param proj a non-null Project to check for.
	 * @return True if the Project is a member of the Portfolio, False if not or if its ObjectId is not loaded.
	 * @throws IllegalArgumentException if the proj parameter is null
	 */
	protected boolean containsProject( Project proj) throws BusinessObjectException
	{
		if (proj == null)
			throw new IllegalArgumentException("Project parameter may not be null.");
		try {
			// A Project whose ObjectId is not loaded is reported as not a member instead of
			// raising FieldNotLoadedException.
			return containsProject(proj.getObjectId());
		} catch (FieldNotLoadedException fnle) {
			return false;
		}		
	}
	
	/**
	 * Determine if a Project is a member of this Portfolio.
	 * @param projId a non-null ObjectId of the project to check for.
	 * @return True if the Project is a member of the Portfolio, False if not.
	 * @throws IllegalArgumentException if the projId parameter is null
	 */
	protected boolean containsProject(final ObjectId projId) throws BusinessObjectException
	{
		if (projId == null)
			throw new IllegalArgumentException("ObjectId parameter may not be null.");
		
		//find out if the field has been loaded or not. if not, don't fetch it - just return false
		if (!isFieldLoaded((short)10)) return false;

		// Membership is checked only against the loaded field 10 values; nothing is fetched from
		// the server.
		return fieldContainsObjectId((short)10, projId);		
	}

	/**
	 * Gets a listing of Project ObjectIds in this Portfolio
	 * @return ObjectId[] array containing all the portfolio's projectIds
	 */
	
	protected ObjectId[] getProjectObjectIds() throws BusinessObjectException {
	
		// Reads field 10 as it stands on this object, so it reflects adds and removes not yet
		// saved.
		ObjectId[] portprojids = getObjectIdsFromField((short)10);
		return portprojids;
		
	}
	
	/**
	 * Gets the Project BOIterator of this Portfolio
	 * @param fields a String array containing the list of the fields to load
	 * @param pFilter a String containing a filter expression
	 * @param sortCriteria String sort criteria
	 * @return BOIterator<Project> containing references to the projects within the Portfolio
	 * @throws ServerException if an error occurs on the server.
	 * @throws NetworkException if a network error occurs.
	 */
	protected BOIterator<Project> loadProjects(final String[] fields,
			final String pFilter,
			final String sortCriteria)
			throws ServerException, NetworkException, BusinessObjectException {
		
		//make the filter be the initial parent filter (always must present)
		StringBuffer filter = new StringBuffer("PortfolioId = ");
		// The PortfolioId clause is always present, so the result never reaches past this
		// portfolio's projects.
		filter.append(getObjectId().toString());
		
		//also build the filter field set
		Set piFilterFields = new HashSet();		
		
		// A blank or whitespace-only caller filter is ignored, leaving only the PortfolioId
		// clause.
		if(pFilter != null && !pFilter.trim().equals(""))
		{       
			//add the additional fields to the filter expression
			filter.insert(0,"(").append(") and (").append(pFilter).append(")");
		}		
	
		//all Project fields may be used in the filter
		String[] pfields = Project.getAllFields();
		// Every Project field is allowed in the filter expression, so pFilter may name any of
		// them.
		for(int i=0; i < pfields.length; i++) 
			piFilterFields.add(pfields[i]);
		
		// No request options and no post handler, so the combined filter string is the only
		// restriction.
		return loadObjects(session, 
				 ProjectDef.PROJECT_DEF,
				 Project.getInternalDefaultLoadFields(),
				 fields,
				 filter.toString(),
				 sortCriteria,
				 piFilterFields,
				 null /* no request options*/,
				 null /* no post handler*/);
	}

}
