package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

/**
  * The ProjectFunding class contains the fields and methods indicative of 
  * the ProjectFunding business object type.
 */				
public class ProjectFunding extends BusinessObject
{
	/**
	 * This constructor constructs a ProjectFunding with no BusinessObject identifier. The object is tied 
	 * to the specified server session.
	 * @param session	The Session instance to which this ProjectFunding is tied.
	 */
	public ProjectFunding(Session session)
	{
		// Binds this object to the ProjectFunding schema definition; the field indexes used by
		// every getter and setter below refer to positions in that definition.
		super(session, ProjectFundingDef.PROJECTFUNDING_DEF);
	}

	/**
	 * This constructor constructs a ProjectFunding identified by the specified object identifier. The object is 
	 * tied to the specified server session.
	 * @param	session	The Session instance to which this ProjectFunding is tied.
	 * @param	objId	The BusinessObject identifier.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ProjectFunding(Session session, ObjectId objId)
		throws BusinessObjectException
	{
		// Same binding as the session-only constructor, with the identifier supplied up front so
		// the object can refer to an existing record.
		super(session, ProjectFundingDef.PROJECTFUNDING_DEF, objId);
	}

	/** 
	 * Constructor
	 */
	public ProjectFunding (Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		// Builds the object from row iIndex of an already fetched row set. This is the path used
		// when results come back from a query or load rather than being built by the caller.
		super(session, ProjectFundingDef.PROJECTFUNDING_DEF, rowSet, iIndex);
	}

	/**
	 * This method attempts to create a single business object in the web 
	 * service and returns the object identifier of the newly created
	 * business object.
	 * <p>The field(s) <i>FundingSourceObjectId</i> and <i>ProjectObjectId</i> 
	 * must be set in order to create a ProjectFunding.</p>
	 *
	 * <p>Required create field(s):
	 * <ul>
	 * <li>FundingSourceObjectId</li>
	 * <li>ProjectObjectId</li>
	 * </ul></p>
	 * <p>Note that this is a create-stub method.</p>
	 * @return	Object id of created ProjectFunding
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId create()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Passes a fresh copy of the required-field list so the base class checks that
		// FundingSourceObjectId and ProjectObjectId are set before sending the create.
		return super.createObject(getRequiredCreateFields());
	}

	/**
	 * This method attempts to create multiple business objects in the 
	 * web service and return the object identifiers of the newly created
	 * business objects.
	 * <p>The field(s) <i>FundingSourceObjectId</i> and <i>ProjectObjectId</i> 
	 * must be set in order to create a ProjectFunding.</p>
	 *
	 * <p>Required create field(s):
	 * <ul>
	 * <li>FundingSourceObjectId</li>
	 * <li>ProjectObjectId</li>
	 * </ul></p>
	 * <p>Note that this is a create-stub method.</p>
	 * @param	session			The Session instance to which the ProjectFunding objects are tied.
	 * @param	projectfundings	The array of ProjectFunding objects to be created by the web service.
	 * @return	Object ids of newly created ProjectFunding objects
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static ObjectId[] create(Session session, ProjectFunding[] projectfundings)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// All objects in the array are checked against the same required fields and created in one
		// batch call; the returned ids follow the base class's ordering.
		return BusinessObject.createObjects(session, getRequiredCreateFields(), projectfundings);
	}

	/**
	 * This method loads a ProjectFunding from the web service for a given business object id.
	 * <p>
	 * Note that this is a load-stub method.
	 * @param	session	The Session instance to which this ProjectFunding will be tied.
	 * @param	fields	The names of the fields of the ProjectFunding to load
	 * @param	objId	The BusinessObject identifier.
	 * @return	Newly loaded ProjectFunding
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static ProjectFunding load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The internal default load fields are passed as well as the caller's fields, so the key
		// identifiers are always loaded even if the caller's list leaves them out. The all-fields
		// set lets the base class reject names this type does not support.
		return (ProjectFunding)BusinessObject.loadObject(session, ProjectFundingDef.PROJECTFUNDING_DEF,
				getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
	}

	/**
	 * This method loads multiple ProjectFunding objects from the web service.
	 * <p>
	 * Note that this is a load-stub method.
	 * @param	session	The Session instance to which the ProjectFunding objects will be tied.
	 * @param	fields	The names of the fields of the ProjectFunding objects to load
	 * @param	objIds	Array of ProjectFunding ids
	 * @return	Newly loaded ProjectFunding objects
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static BOIterator<ProjectFunding> load(Session session, String[] fields,
		ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same field rules as the single-object load, applied to every id in objIds; results
		// arrive through an iterator instead of an array.
		return BusinessObject.loadObjects(session, ProjectFundingDef.PROJECTFUNDING_DEF,
				getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
	}

	/**
	 * This method attempts to update a single business object in the web 
	 * service. It is assumed that the ProjectFunding's fields have been set.
	 * <p>
	 * Note that this is an update-stub method.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	@Override
	public void update()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.update();
	}

	/**
	 * This method attempts to update multiple business objects in the  web 
	 * service. It is assumed that the ProjectFunding objects' fields have been set.
	 * <p>
	 * Note that this is an update-stub method.
	 * @param	session			The Session instance to which the ProjectFunding objects are tied.
	 * @param	projectfundings	The array of ProjectFunding objects to be updated by the web service.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static void update(Session session, ProjectFunding[] projectfundings)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(session, projectfundings);
	}

	/**
	 * This method attempts to delete this ProjectFunding from the web service.
	 * <p>
	 * Note that this is a delete-stub method.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	@Override
	public void delete()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}

	/**
	 * This method attempts to delete one or more ProjectFunding objects from 
	 * the web service. 
	 * <p>
	 * Note that this is a delete-stub method.
	 * @param	session			The Session instance to which the ProjectFunding objects are tied.
	 * @param	projectfundings	The array of ProjectFunding objects to be deleted by the web service.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static void delete(Session session, ProjectFunding[] projectfundings)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The null third argument is passed unchanged to the base delete; the call removes every
		// object in the array.
		BusinessObject.deleteObjects(session, projectfundings, null);
	}

	/**
	 * Loads the Project object associated with this ProjectFunding
	 * from the web service.
	 * Note that this is a load-stub method.
	 * @param	fields	The Project fields to load.
	 * @return	Newly loaded Project, or <i>null</i> if none was found.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 *
	 * @see  #loadFundingSource
	 * @see     Project
	 */
	public Project loadProject(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins this object's ProjectObjectId to the Project's ObjectId, so ProjectObjectId must
		// hold a value for the lookup to find anything.
		BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, 
				Project.getInternalDefaultLoadFields(), fields, null, null,
				new String[]{ "ProjectObjectId" }, new String[]{ "ObjectId" },
				Project.getInternalAllFieldsSet(), null, null);
		// Only the first match is returned. A null iterator or an empty result both give null
		// rather than an exception.
		if (boi != null && boi.hasNext())
			return boi.next();
		return null;
	}

	/**
	 * Loads the FundingSource object associated with this ProjectFunding
	 * from the web service.
	 * Note that this is a load-stub method.
	 * @param	fields	The FundingSource fields to load.
	 * @return	Newly loaded FundingSource, or <i>null</i> if none was found.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 *
	 * @see  #loadProject
	 * @see     FundingSource
	 */
	public FundingSource loadFundingSource(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins this object's FundingSourceObjectId to the FundingSource's ObjectId; the same
		// first-match-or-null rule as loadProject applies.
		BOIterator<FundingSource> boi = queryWithAddOns(FundingSourceDef.FUNDINGSOURCE_DEF, 
				FundingSource.getInternalDefaultLoadFields(), fields, null, null,
				new String[]{ "FundingSourceObjectId" }, new String[]{ "ObjectId" },
				FundingSource.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
			return boi.next();
		return null;
	}

	/**
	 * Gets the field <i>ObjectId</i> of this ProjectFunding. 
	 * This is a identifier-type field.
	 * @return	The ProjectFunding's <i>ObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	@Override
	public ObjectId getObjectId()
	throws BusinessObjectException
	{
		// Index 0 in the ProjectFunding definition is the record's own identifier.
		return getObjectId4(0);
	}

	/**
	 * Sets the field <i>ObjectId</i> of this ProjectFunding. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectFunding's required <i>ObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	@Override
	public void setObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// The identifier may never be cleared. This check rejects null here, before it reaches the
		// base field store.
		if (o == null)
			throw new InvalidValueException("Field \"" + "ObjectId" +
				"\" in ProjectFunding may not be set to null.");
		setObjectIdField(0, o);
	}

	
	/**
	 * Gets the field <i>Amount</i> of this ProjectFunding. 
	 * This is a cost-type field.
	 * @return	The ProjectFunding's <i>Amount</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public Cost getAmount()
	throws BusinessObjectException
	{
		// Amount has no null check in its setter, so the returned Cost may be absent if the field
		// was never loaded or set.
		return getCost2(1);
	}

	/**
	 * Sets the field <i>Amount</i> of this ProjectFunding. 
	 * This is a cost-type field.
	 * @param	c	The ProjectFunding's  <i>Amount</i>.
	 * @exception	BusinessObjectException
	 */
	public void setAmount(Cost c)
		throws BusinessObjectException
	{
		setCostField(1, c);
	}

	
	/**
	 * Gets the field <i>FundShare</i> of this ProjectFunding. 
	 * This is a percent-type field.
	 * @return	The ProjectFunding's <i>FundShare</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public Percent getFundShare()
	throws BusinessObjectException
	{
		// Index 2 is FundShare. The gap between the indexes used in this class shows that field
		// positions follow the definition, not the order of the getters.
		return getPercent(2);
	}

	/**
	 * Sets the field <i>FundShare</i> of this ProjectFunding. 
		 * The value may not be set to <i>null</i>.
	 * This is a percent-type field.
	 * @param	p	The ProjectFunding's required <i>FundShare</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	public void setFundShare(Percent p)
		throws BusinessObjectException
	{
		// FundShare is required to be non-null, while Amount at index 1 may be cleared.
		if (p == null)
			throw new InvalidValueException("Field \"" + "FundShare" +
				"\" in ProjectFunding may not be set to null.");
		setPercentField(2, p);
	}

	
	/**
	 * Gets the field <i>FundingSourceObjectId</i> of this ProjectFunding. 
	 * This is a identifier-type field.
	 * @return	The ProjectFunding's <i>FundingSourceObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId getFundingSourceObjectId()
	throws BusinessObjectException
	{
		// Index 3 holds FundingSourceObjectId. Index 4 is skipped here, so the position must not
		// be inferred from neighbouring getters.
		return getObjectId4(3);
	}

	/**
	 * Sets the field <i>FundingSourceObjectId</i> of this ProjectFunding. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectFunding's required <i>FundingSourceObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	public void setFundingSourceObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// FundingSourceObjectId is one of the required create fields, so the setter refuses null
		// to keep a later create from failing.
		if (o == null)
			throw new InvalidValueException("Field \"" + "FundingSourceObjectId" +
				"\" in ProjectFunding may not be set to null.");
		setObjectIdField(3, o);
	}

	
	/**
	 * Gets the field <i>ProjectObjectId</i> of this ProjectFunding. 
	 * This is a identifier-type field.
	 * @return	The ProjectFunding's <i>ProjectObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId getProjectObjectId()
	throws BusinessObjectException
	{
		// Index 5 is ProjectObjectId; loadProject depends on this value being present.
		return getObjectId4(5);
	}

	/**
	 * Sets the field <i>ProjectObjectId</i> of this ProjectFunding. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectFunding's required <i>ProjectObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	public void setProjectObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// ProjectObjectId is required for create, so null is refused here.
		if (o == null)
			throw new InvalidValueException("Field \"" + "ProjectObjectId" +
				"\" in ProjectFunding may not be set to null.");
		setObjectIdField(5, o);
	}

	
	/**
	 * Gets the field <i>ProjectId</i> of this ProjectFunding. 
	 * @return	The ProjectFunding's <i>ProjectId</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getProjectId()
	throws BusinessObjectException
	{
		// ProjectId is read-only; it has no setter and does not appear in writableFields.
		return getFieldStringValue(8);
	}

	/**
	 * Gets the field <i>CreateDate</i> of this ProjectFunding. 
	 * This is a date-type field.
	 * @return	The ProjectFunding's <i>CreateDate</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public java.util.Date getCreateDate()
	throws BusinessObjectException
	{
		// CreateDate, LastUpdateDate, CreateUser and LastUpdateUser at indexes 10 to 13 are
		// read-only audit fields; none has a setter.
		return getDate2(10);
	}

	/**
	 * Gets the field <i>LastUpdateDate</i> of this ProjectFunding. 
	 * This is a date-type field.
	 * @return	The ProjectFunding's <i>LastUpdateDate</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public java.util.Date getLastUpdateDate()
	throws BusinessObjectException
	{
		return getDate2(11);
	}

	/**
	 * Gets the field <i>CreateUser</i> of this ProjectFunding. 
	 * @return	The ProjectFunding's <i>CreateUser</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getCreateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(12);
	}

	/**
	 * Gets the field <i>LastUpdateUser</i> of this ProjectFunding. 
	 * @return	The ProjectFunding's <i>LastUpdateUser</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getLastUpdateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(13);
	}

	
	/**
	 * Gets the field <i>IsBaseline</i> of this ProjectFunding. 
	 * This is a flag-type field.
	 * @return	The ProjectFunding's <i>IsBaseline</i>, or <i>false</i> if it has no value.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getIsBaseline()
	throws BusinessObjectException
	{
		// An unset flag becomes false instead of null. As a result, callers cannot tell an unset
		// IsBaseline from an explicit false.
		Boolean b = getYesNo(14).getBoolean();
		if (b == null)
			return false;
		return b.booleanValue();
	}


	
	/**
	 * Both entries are checked by create(); this array must stay in line with the setters that
	 * reject null.
	 */
	private static final String[] requiredCreateFields = {
		"FundingSourceObjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists fields that must be present in a ProjectFunding
	 * in order for a create to succeed.
	 *
	 * @return Array of fields required to create a ProjectFunding.
	 */
	public static String[] getRequiredCreateFields()
	{
		// A copy is returned so callers cannot change the shared static list; for example,
		// changing element 0 of the result leaves requiredCreateFields untouched.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Lists the field names accepted in filter criteria. Here it matches allFields.
	 */
	private static final String[] filterableFields = {
		"Amount",
		"CreateDate",
		"CreateUser",
		"FundShare",
		"FundingSourceObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists fields that may be used in filter criteria.
	 *
	 * @return Array of fields usable in filters()
	 */
	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * These identifiers are loaded on every load call, even when the caller asks for other fields.
	 */
	private static final String[] internalDefaultLoadFields = {
		"FundingSourceObjectId",
		"ObjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists fields what will be loaded if no set of field names is
	 * specified
	 *
	 * @return Array of fields loaded if the caller does not specify a list of fields.
	 */
	public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Kept in the same order as filterableFields. It also feeds allFieldsSet in the static block
	 * below.
	 */
	private static final String[] allFields = {
		"Amount",
		"CreateDate",
		"CreateUser",
		"FundShare",
		"FundingSourceObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists all fields supported by ProjectFunding.
	 *
	 * @return Array of fields supported by ProjectFunding objects.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Starts empty and is filled from allFields in the static block. This works only because
	 * allFields is declared, and so initialized, earlier in the file.
	 */
	private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	/**
	 * Only these five fields have setters. Every other field in allFields is read-only.
	 */
	private static final String[] writableFields = {
		"Amount",
		"FundShare",
		"FundingSourceObjectId",
		"ObjectId",
		"ProjectObjectId"
	};
	static {
		// Static initialization runs in textual order, so allFields is already populated when this
		// loop executes.
		for (int index = 0; index < allFields.length; index++)
			allFieldsSet.add(allFields[index]);
	}

	protected static java.util.Set<String> getAllFieldsSet()
	{
		// The shared set itself is returned, not a copy, so adding to or removing from it changes
		// field validation for every ProjectFunding.
		return allFieldsSet;
	}

	public static String[] getInternalAllFields()
	{
		// Unlike getAllFieldsSet, this returns a fresh array copy.
		return getAllFields();
	}

	public static java.util.Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	public static String[] getWritableFields()
	{
		// Returns a copy, so callers cannot change which fields count as writable.
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Matches allFields; it is used when an export names no fields.
	 */
	private static final String[] defaultXMLExportFields = {
		"Amount",
		"CreateDate",
		"CreateUser",
		"FundShare",
		"FundingSourceObjectId",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists fields that will be exported if no set of field names is
	 * specified
	 *
	 * @return Array of fields exported if the caller does not specify a list of fields.
	 */
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The smallest export still carries the identifiers that relate this record to its project and
	 * funding source.
	 */
	private static final String[] minimumXMLExportFields = {
		"FundingSourceObjectId",
		"ObjectId",
		"ProjectObjectId"
	};

	/**
	 * Method which lists the minimum set of fields for an XML export.
	 *
	 * @return Array of the minimum XML export fields.
	 */
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	@Override
	public String toString()
	{
    // The platform line separator makes the text match local conventions; the result can therefore
    // differ between operating systems.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    
	  // The XML is written into memory, so the result is limited only by available heap.
	  java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);

		com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectFundingExporter
			projectfundingExporter = 
				new com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectFundingExporter(session,
               new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(
              		spacing, separator, encoding));

		// Only fields that are actually loaded are exported. An object with nothing loaded
		// produces only what the exporter writes for an empty field set.
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int index = 0; index < fields.length; index++)
			hsFields.add(fields[index]);

		// Export failures are ignored; whatever was written so far is returned.
		try
		{
			projectfundingExporter.writeObject(pw, this, hsFields);
		}
		catch(Exception e)
		{
		}

		// Flushing the PrintWriter before reading the StringWriter ensures no buffered output is
		// lost from the returned text.
		pw.flush();
		return sw.toString();
	}

}
