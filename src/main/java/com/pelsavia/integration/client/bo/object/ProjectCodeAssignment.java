package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeAssignmentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProjectCodeAssignment extends BusinessObject {
	/**
	 * Constructs a ProjectCodeAssignment using the specified Session object.
	 */
	public ProjectCodeAssignment( Session session ) {
		super(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);
	}

	/**
	 * Constructs a ProjectCodeAssignment using the specified Session object and
	 * loads the object specified by the specified ObjectId object.
	 *
	 * @param session the Session.
	 * @param objId the ObjectId identifying the ProjectCodeAssignment to load.
	 *
	 * @exception BusinessObjectException thrown if the ObjectId field in the
	 *                                    specified ObjectId object is not valid.
	 */
	public ProjectCodeAssignment( Session session , ObjectId objId )
		throws BusinessObjectException
	{
		super(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, objId);
	}

	/**
	 * Constructs a ProjectCodeAssignment using the specified Session object,
	 * projectObjectId and projectCodeTypeObjectId values.
	 *
	 * @param session the Session.
	 * @param projectObjectId the ObjectId for a Project.
	 * @param projectCodeTypeObjectId the ObjectId for a ProjectCodeType.
	 *
	 * @exception BusinessObjectException thrown if an unexpected error occurred.
	 */
	public ProjectCodeAssignment( Session session , ObjectId projectObjectId ,
									ObjectId projectCodeTypeObjectId )
		throws BusinessObjectException
	{
		super(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);

		// The key list order must match the key order used by getObjectId and createObjectId:
		// project first, then project code type.
		List<Object> keys = new ArrayList<Object>();
		keys.add(projectObjectId);
		keys.add(projectCodeTypeObjectId);
		initKeys(keys);
	}

	/**
	 * Returns an ObjectId identifying a ProjectCodeAssignment specified by the input
	 * projectObjectId and projectCodeTypeObjectId parameters. Neither of these parameters may be
	 * null.
	 *
	 * @param projectObjectId the ObjectId for a Project.
	 * @param projectCodeTypeObjectId the ObjectId for a ProjectCodeType.
	 *
	 * @exception InvalidValueException thrown if one of more of the input
	 *                                  parameter values are not valid.
	 */
	public static ObjectId createObjectId( ObjectId projectObjectId ,
										   ObjectId projectCodeTypeObjectId )
		throws InvalidValueException
	{
		// A null argument is rejected with an unchecked IllegalArgumentException, not with the
		// declared InvalidValueException, so callers catching only checked exceptions will not see
		// it.
		if ( projectObjectId == null ||
			 projectCodeTypeObjectId == null )
		{
			throw new java.lang.IllegalArgumentException (
				"Unable to create ObjectId.  Input parameters may not be null."
			);
		}
		// The order of the two key parts matters: swapping them produces a different ObjectId that
		// will not match the one returned by getObjectId.
		try
		{
			Object[] keys = new Object[2];
			keys[0] = projectObjectId.getPrimaryKeyValue();
			keys[1] = projectCodeTypeObjectId.getPrimaryKeyValue();
			return new ObjectId( keys );
		}
		catch( MultipartObjectIdException e )
		{
			throw new InvalidValueException(
				"Unable to create ObjectId.  At least one input parameter is not valid.", e );
		}
	}

	/**
	 * Returns an ObjectId identifying this ProjectCodeAssignment.
	 *
	 * @exception BusinessObjectException thrown if one or more of the properties
	 *                                    in the composite key are empty or not valid.
	 */
	@Override
	public ObjectId getObjectId() throws BusinessObjectException
	{
		// The composite key is built in the same order as createObjectId, project first and code
		// type second, so both methods yield equal ObjectIds for the same pair. A key part that is
		// missing or invalid surfaces as a BusinessObjectException here rather than as
		// MultipartObjectIdException.
		try
		{
			Object[] keys = new Object[2];
			keys[0] = getProjectObjectId().getPrimaryKeyValue();
			keys[1] = getProjectCodeTypeObjectId().getPrimaryKeyValue();
			return new ObjectId( keys );
		}
		catch( MultipartObjectIdException e )
		{
			throw new BusinessObjectException(
				"Unable to get ObjectId.  Field is invalid.", e);
		}
	}

	/**
	 * Constructs a ProjectCodeAssignment using the specified Session object and
	 * initializes it with the values contained in the specified PrmRowSet object,
	 * starting at the specified row index.
	 *
	 * @param session the Session.
	 * @param rowSet the object containing data with which to initialize the new
	 *               ProjectCodeAssignment.
	 * @param iIndex the row index into the PrmRowSet object at which the data is to
	 *               be retrieved.
	 *
	 * @exception BusinessObjectException thrown if an error occurred creating the
	 *                                    object.
	 *
	 * @see com.pelsavia.infr.db.PrmRowSet
	 */
	public ProjectCodeAssignment( Session session , PrmRowSet rowSet , int iIndex )
		throws BusinessObjectException
	{
		super(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF, rowSet, iIndex);
	}

	/**
	 * Creates a ProjectCodeAssignment.  The following table lists required fields for
	 * ProjectCodeAssignment.
	 * <table border="1" rules="none" frame="box" width="100%">
	 * <tbody>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * <b>Property</b>
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * <b>Required For</b>
	 * </td>
	 * </tr>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * ProjectCodeObjectId
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * Create
	 * </td>
	 * </tr>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * ProjectObjectId
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * Create
	 * </td>
	 * </tr>
	 * </tbody>
	 * </table>
	 *
	 * @return an ObjectId object identifying the newly created object.
	 * @exception MissingFieldException thrown if one or more required field is not set.
	 * @exception InvalidValueException thrown if one or more of the field values are
	 *                                  not valid.
	 * @exception InvalidValueException thrown if a user-defined field is not valid.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
	{

		// The required field names are checked before the server call; a missing one raises an
		// exception.
		return super.createObject( getRequiredCreateFields() );
	}

	/**
	 * Given an array of ProjectCodeAssignment, creates all the objects
	 * represented by the array in a single network call.  The following table lists
	 * required fields for ProjectCodeAssignment.
	 * <table border="1" rules="none" frame="box" width="100%">
	 * <tbody>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * <b>Property</b>
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * <b>Required For</b>
	 * </td>
	 * </tr>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * ProjectCodeObjectId
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * Create
	 * </td>
	 * </tr>
	 * <tr>
	 * <td align="left" valign="top" width="40%">
	 * ProjectObjectId
	 * </td>
	 * <td align="left" valign="top" width="60%">
	 * Create
	 * </td>
	 * </tr>
	 * </tbody>
	 * </table>
	 *
	 * @param session the Session.
	 * @param projectcodeassignments an array of ProjectCodeAssignments.
	 *
	 * @return an array of ObjectId objects. Each ObjectId object in the returned
	 *         array is the ObjectId for the corresponding ProjectCodeAssignment in
	 *         the input array. If an error occurred for a particular ProjectCodeAssignment
	 *         input array, the corresponding element in the returned array is null.
 	 * @exception MissingFieldException thrown if one or more required field is not set.
 	 * @exception InvalidValueException thrown if one or more of the field values are
 	 *                                  not valid.
 	 * @exception InvalidValueException thrown if a user-defined field is not valid.
 	 * @exception NetworkException thrown if something occurred with the connection
 	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
 	 * @exception BusinessObjectException thrown if an error occurred with the
 	 *                                    dynamically created object.
	 */
	public static ObjectId[] create( Session session,
			ProjectCodeAssignment[] projectcodeassignments) throws ServerException, NetworkException, BusinessObjectException
	{
		// All objects are sent in one call. An element whose create fails yields null at the same
		// position in the returned array.
		return BusinessObject.createObjects( session, getRequiredCreateFields(), projectcodeassignments);
	}

	/**
	 * Loads and returns a ProjectCodeAssignment specified by the input ObjectId
	 * parameter.
	 *
	 * @param session the Session.
	 * @param fields a list of fields to load.
	 * @param objId the ObjectId for the object to load. An exception will be
	 *              thrown if the object does not exist.
	 *
	 * @return an instance of a ProjectCodeAssignment.
	 * @exception InvalidValueException thrown if the given list of fields contains
	 *                                  a field that cannot be loaded or if the value of a user-defined
	 *                                  field is null.
	 * @exception MissingFieldException thrown if the input ObjectId parameter contains
	 *                                  null property keys.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public static ProjectCodeAssignment load( Session session, String[] fields,
			ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
	{

		// The default load fields are always requested along with the caller's fields, so the key
		// fields are present on the returned object.
		return (ProjectCodeAssignment) BusinessObject.loadObject(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
			getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
	}



	/**
	 * Loads the ProjectCodeAssignment objects identified by an array of ObjectId
	 * objects and returns a BOIterator object capable of iterating through them.
	 * The ObjectId objects in the input array must not be null.
	 *
	 * @param session the Session.
	 * @param fields a list of fields to load.
	 * @param objIds an array of ObjectId objects. The ProjectCodeAssignment objects
	 *               identified by these ObjectId objects will be loaded.
	 *
	 * @return a BOIterator object for iterating through the loaded objects.
	 * @exception InvalidValueException thrown if the given list of fields contains
	 *                                  a field that cannot be loaded or if the value of a user-defined
	 *                                  field is null.
	 * @exception MissingFieldException thrown if an ObjectId parameter contains
	 *                                  null property keys.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created objects.
	 */
	public static BOIterator<ProjectCodeAssignment> load( Session session, String[] fields,
		ObjectId[] objIds)  throws ServerException, NetworkException, BusinessObjectException
	{

		// The default load fields are added to the caller's list, as with the single-object load.
		return BusinessObject.loadObjects(session, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
			getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
	}

	/**
	 * Updates changes made to a ProjectCodeAssignment.
	 *
	 * @exception InvalidValueException thrown if one or more of the field values are
	 *                                  not valid.
	 * @exception InvalidValueException thrown if a user-defined field is not valid.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	@Override
	public void update() throws ServerException, NetworkException, BusinessObjectException
	{

		super.update();
	}

	/**
	 * Given an array of ProjectCodeAssignment, updates all the objects represented
	 * by the array in a single network call.
	 *
	 * @param session the Session.
	 * @param projectcodeassignments an array of ProjectCodeAssignments to be updated.
	 *
	 * @exception InvalidValueException thrown if one or more of the field values are
	 *                                  not valid.
	 * @exception InvalidValueException thrown if a user-defined field is not valid.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public static void update( Session session,
			ProjectCodeAssignment[] projectcodeassignments) throws ServerException, NetworkException, BusinessObjectException
	{

		BusinessObject.updateObjects(session, projectcodeassignments);
	}

	/**
	 * Deletes a ProjectCodeAssignment.
	 *
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an invalid keys are used.
	 */
	@Override
	public void delete() throws ServerException, NetworkException, BusinessObjectException
	{

		super.delete();
	}

	/**
	 * Given an array of ProjectCodeAssignment, deletes all the objects represented
	 * by the array in a single network call.
	 *
	 * @param session the Session.
	 * @param projectcodeassignments an array of ProjectCodeAssignments to be deleted.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an invalid key is used for an
	 *                                    object in the array.
	 *
	 */
	public static void delete( Session session,
			ProjectCodeAssignment[] projectcodeassignments) throws ServerException, NetworkException, BusinessObjectException
	{

		// All objects are deleted in one network call.
		BusinessObject.deleteObjects(session, projectcodeassignments, null);
	}

	/**
	 * Loads and returns the ProjectCodeType associated with this
	 * ProjectCodeAssignment.
	 *
	 * @param fields a list of fields to load.
	 *
	 * @return an instance of a ProjectCodeType.
	 * @exception MissingFieldException thrown if the input ObjectId parameter is
	 *                                  null.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public ProjectCodeType loadProjectCodeType
		(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// The related ProjectCodeType is found by matching this object's ProjectCodeTypeObjectId
		// to the type's ObjectId.
		final BOIterator<ProjectCodeType> boi = queryWithAddOns( ProjectCodeTypeDef.PROJECTCODETYPE_DEF,
																 ProjectCodeType.getInternalDefaultLoadFields(),
																 fields, null, null,
																 new String[]{"ProjectCodeTypeObjectId"},
																 new String[]{"ObjectId"},
																 ProjectCodeType.getInternalAllFieldsSet(),
																 null, null);
		// A null iterator or an empty result returns null instead of throwing, so callers must
		// check for null before use.
		if(boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Loads and returns the ProjectCode associated with this
	 * ProjectCodeAssignment.
	 *
	 * @param fields a list of fields to load.
	 *
	 * @return an instance of a ProjectCode.
	 * @exception MissingFieldException thrown if the input ObjectId parameter is
	 *                                  null.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public ProjectCode loadProjectCode
		(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// The related ProjectCode is found by matching this object's ProjectCodeObjectId to the
		// code's ObjectId.
		final BOIterator<ProjectCode> boi = queryWithAddOns( ProjectCodeDef.PROJECTCODE_DEF,
															 ProjectCode.getInternalDefaultLoadFields(),
															 fields, null, null,
															 new String[]{"ProjectCodeObjectId"},
															 new String[]{"ObjectId"},
															 ProjectCode.getInternalAllFieldsSet(),
															 null, null);
		// A null iterator or an empty result returns null rather than throwing.
		if(boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Loads and returns the Project associated with this
	 * ProjectCodeAssignment.
	 *
	 * @param fields a list of fields to load.
	 *
	 * @return an instance of a Project.
	 * @exception MissingFieldException thrown if the input ObjectId parameter is
	 *                                  null.
	 * @exception NetworkException thrown if something occurred with the connection
	 *                             to the server.
	 * @exception ServerException thrown if something occurred with the server.
	 * @exception BusinessObjectException thrown if an error occurred with the
	 *                                    dynamically created object.
	 */
	public Project loadProject
		(String[] fields) throws ServerException, NetworkException, BusinessObjectException
	{
		// The related Project is found by matching this object's ProjectObjectId to the project's
		// ObjectId.
		final BOIterator<Project> boi = queryWithAddOns( ProjectDef.PROJECT_DEF,
														 Project.getInternalDefaultLoadFields(),
														 fields, null, null,
														 new String[]{"ProjectObjectId"},
														 new String[]{"ObjectId"},
														 Project.getInternalAllFieldsSet(),
														 null, null);
		// A null iterator or an empty result returns null rather than throwing.
		if(boi != null && boi.hasNext())
		{
			return boi.next();
		}
		return null;
	}

	/**
	 * Returns the value of the ProjectObjectId field.
	 *
	 * @return the ProjectObjectId field.
	 */
	public ObjectId getProjectObjectId()
		throws BusinessObjectException
	{
		// The index passed to each accessor is the field position in the schema definition. It is
		// not the position in allFields, which is sorted by name.
		return getObjectId4( 0);
	}

	/**
	 * Sets the value of the ProjectObjectId field.
	 *
	 * @param projectObjectId the ProjectObjectId field.
	 */
	public void setProjectObjectId( ObjectId projectObjectId )
		throws BusinessObjectException
	{
		// Null is rejected because this field is part of the key and is required for create.
		if ( projectObjectId == null )
		{
			throw new InvalidValueException(
				"Field \"ProjectObjectId\" in ProjectCodeAssignment may not be set to null.");
		}
		setObjectIdField( 0, projectObjectId);
	}

	/**
	 * Returns the value of the ProjectCodeTypeObjectId field.
	 *
	 * @return the ProjectCodeTypeObjectId field.
	 */
	public ObjectId getProjectCodeTypeObjectId()
		throws BusinessObjectException
	{
		// The project code type is part of the composite key, and no setter exists for it in this
		// class. It is set through the three-argument constructor.
		return getObjectId4( 1);
	}

	/**
	 * Returns the value of the ProjectCodeObjectId field.
	 *
	 * @return the ProjectCodeObjectId field.
	 */
	public ObjectId getProjectCodeObjectId()
		throws BusinessObjectException
	{
		return getObjectId4( 2);
	}

	/**
	 * Sets the value of the ProjectCodeObjectId field.
	 *
	 * @param projectCodeObjectId the ProjectCodeObjectId field.
	 */
	public void setProjectCodeObjectId( ObjectId projectCodeObjectId )
		throws BusinessObjectException
	{
		// Null is rejected because this field is required for create.
		if ( projectCodeObjectId == null )
		{
			throw new InvalidValueException(
				"Field \"ProjectCodeObjectId\" in ProjectCodeAssignment may not be set to null.");
		}
		setObjectIdField( 2, projectCodeObjectId);
	}

	/**
	 * Returns the value of the ProjectCodeTypeName field.
	 *
	 * @return the ProjectCodeTypeName field.
	 */
	public String getProjectCodeTypeName()
		throws BusinessObjectException
	{
		return getFieldStringValue( 3);
	}

	/**
	 * Returns the value of the ProjectCodeDescription field.
	 *
	 * @return the ProjectCodeDescription field.
	 */
	public String getProjectCodeDescription()
		throws BusinessObjectException
	{
		return getFieldStringValue( 4);
	}

	/**
	 * Returns the value of the ProjectCodeValue field.
	 *
	 * @return the ProjectCodeValue field.
	 */
	public String getProjectCodeValue()
		throws BusinessObjectException
	{
		return getFieldStringValue( 5);
	}

	/**
	 * Returns the value of the ProjectName field.
	 *
	 * @return the ProjectName field.
	 */
	public String getProjectName()
		throws BusinessObjectException
	{
		return getFieldStringValue( 7);
	}

	/**
	 * Returns the value of the ProjectId field.
	 *
	 * @return the ProjectId field.
	 */
	public String getProjectId()
		throws BusinessObjectException
	{
		return getFieldStringValue( 8);
	}

	/**
	 * Returns the value of the CreateDate field.
	 *
	 * @return the CreateDate field.
	 */
	public Date getCreateDate()
		throws BusinessObjectException
	{
		return getDate2( 21);
	}

	/**
	 * Returns the value of the LastUpdateDate field.
	 *
	 * @return the LastUpdateDate field.
	 */
	public Date getLastUpdateDate()
		throws BusinessObjectException
	{
		return getDate2( 22);
	}

	/**
	 * Returns the value of the CreateUser field.
	 *
	 * @return the CreateUser field.
	 */
	public String getCreateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue( 23);
	}

	/**
	 * Returns the value of the LastUpdateUser field.
	 *
	 * @return the LastUpdateUser field.
	 */
	public String getLastUpdateUser()
		throws BusinessObjectException
	{
		return getFieldStringValue( 24);
	}

	/**
	 * Returns true if the IsBaseline field has a value of true.  Otherwise, returns
	 * false.
	 *
	 * @return the IsBaseline field.
	 */
	public boolean getIsBaseline()
		throws BusinessObjectException
    {
        // A field that is unset or holds no value reads as false rather than null.
        Boolean baseline = getYesNo(25).getBoolean();
        if (baseline == null)
            return false;
        else
            return baseline.booleanValue();
    }

    /**
     * The list of fields needed by create operations.
     */
    private static final String[] requiredCreateFields = {"ProjectCodeObjectId", "ProjectObjectId"};

/**
 * Returns a list of required fields needed to create this object.
 *
 * @return the list of fields needed to create this object.
 */
    public static String[] getRequiredCreateFields()
    {
        // A copy is returned so callers cannot change the shared static array. The same copy
        // pattern is used by each field-list getter below.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

	/**
	 * The list of fields on which filters can be applied.
	 */
	private static final String[] filterableFields = {"CreateDate",
													  "CreateUser",
													  "IsBaseline",
													  "LastUpdateDate",
													  "LastUpdateUser",
													  "ProjectCodeDescription",
													  "ProjectCodeObjectId",
													  "ProjectCodeTypeName",
													  "ProjectCodeTypeObjectId",
													  "ProjectCodeValue",
													  "ProjectId",
													  "ProjectName",
													  "ProjectObjectId"};

	/**
	 * Returns a list of fields on which filters can be applied.
	 *
	 * @return the <code>String[]</code> listing.
	 */
	public static String[] getFilterableFields()
	{
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

    /**
	 * The list of default fields loaded by query and load methods.
	 */
    private static final String[] internalDefaultLoadFields = {"ProjectCodeObjectId",
															   "ProjectCodeTypeObjectId",
															   "ProjectObjectId"};

    /**
	 * Returns a list of default fields loaded by the query and load methods.
	 *
	 * @return the <code>String[]</code> listing.
	 */
    public static String[] getInternalDefaultLoadFields()
	{
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
    }

	/**
	 * The list of all available fields.
	 */
	private static final String[] allFields = {"CreateDate",
											   "CreateUser",
											   "IsBaseline",
											   "LastUpdateDate",
											   "LastUpdateUser",
											   "ProjectCodeDescription",
											   "ProjectCodeObjectId",
											   "ProjectCodeTypeName",
											   "ProjectCodeTypeObjectId",
											   "ProjectCodeValue",
											   "ProjectId",
											   "ProjectName",
											   "ProjectObjectId"};


	/**
	 * Returns a list of all available fields.
	 *
	 * @return the String[] listing.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * This set is filled once in the static initializer and returned directly, not copied, so
	 * callers must not modify it.
	 */
	private static final Set<String> allFieldsSet = new HashSet<>();


	static
	{
		// Every entry in allFields is added, so lookups against the set agree with getAllFields.
		for ( int index = 0; index < allFields.length; index++)
		{
			allFieldsSet.add( allFields[index]);
		}
	}

	protected static Set<String> getFieldsSet()
	{
		return allFieldsSet;
	}

	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}

	public static Set<String> getInternalAllFieldsSet()
	{
		return getFieldsSet();
	}

	/**
	 * The list of writable fields.
	 */
	private static final String[] writableFields = {"ProjectCodeObjectId",
													"ProjectObjectId"};

	/**
	 * Returns the list of writable fields for this object.
	 *
	 * @return the list of writable fields.
	 */
	public static String[] getWritableFields()
	{
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The list of fields exported by xml export.  Allows for all fields we want to export to be specified.
	 */
	private static final String[] defaultXmlExportFields = {"CreateDate",
															"CreateUser",
															"IsBaseline",
															"LastUpdateDate",
															"LastUpdateUser",
															"ProjectCodeDescription",
															"ProjectCodeObjectId",
															"ProjectCodeTypeName",
															"ProjectCodeTypeObjectId",
															"ProjectCodeValue",
															"ProjectId",
															"ProjectName",
															"ProjectObjectId"};

	/**
	 * Returns a list of default fields to include with xml export.
	 *
	 * @return the <code>String[]</code> listing.
	 */
	public static String[] getDefaultXMLExportFields()
	{
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * The minimum list of fields exported by xml export.
	 */
	private static final String[] minimumXmlExportFields = {"ProjectCodeObjectId",
															"ProjectCodeTypeObjectId",
															"ProjectObjectId"};

	/**
	 * Returns a list of minimum fields to include with xml export.
	 *
	 * @return the <code>String[]</code> listing.
	 */
	public static String[] getMinimumXMLExportFields()
	{
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Renders the object as XML built only from the fields currently loaded, so an instance with
	 * few loaded fields gives a short listing. Any exception from the writer is swallowed, and in
	 * that case the result is whatever text was written before the failure, possibly an empty
	 * string.
	 */
	@Override
	public String toString()
	{
		final  String eol = System.getProperty( "line.separator");
		final String tab = "\t";
		final String encoding = "UTF-8";
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter( sw );
		final ProjectCodeAssignmentWriter projectCodeAssignmentWriter = new ProjectCodeAssignmentWriter( session, new XMLFormatter( tab, eol, encoding ) );

		final Set<String> hsFields = new HashSet<String>();

		// Only loaded field names are passed, so the writer never asks for a field that would need
		// another server round trip.
		for( String field : getLoadedFieldNames2())
			hsFields.add( field );

		// toString cannot declare checked exceptions, so write failures are not propagated;
		// callers never see a server or network error from this method.
		try
		{
			projectCodeAssignmentWriter.writeObject( pw, this, hsFields );
		}
		catch( Exception e )
		{
			//ignore
		}
		// The PrintWriter buffers output, so it must be flushed before reading the StringWriter or
		// trailing text could be lost.
		pw.flush();
		return sw.toString();
	}
}
