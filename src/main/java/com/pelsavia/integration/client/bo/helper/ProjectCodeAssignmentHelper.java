package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 *  The Business Object Helper class for ProjectCodeAssignments.
 */
public class ProjectCodeAssignmentHelper extends BOHelperImpl<ProjectCodeAssignment> implements InternalBOHelper<ProjectCodeAssignment>
{

    /**
     *  Constructor.
     *
	 *  @exception	BusinessObjectException
     */
    ProjectCodeAssignmentHelper() throws BusinessObjectException
    {
		// Passes the object name with three false flags; this helper is also marked non-global and
		// given a two-field key below.
		super("ProjectCodeAssignment", false, false, false);

		globalFlag = false;
		// The key is made of two fields, ProjectObjectId and ProjectCodeTypeObjectId, added in
		// this order, so one project holds at most one assignment per code type.
		multiPartKey = true;

        keyFields.add("ProjectObjectId");
        keyFields.add("ProjectCodeTypeObjectId");

		pluralName = "ProjectCodeAssignments";

		// An empty logging field name means no field is named for logging.
		loggingFieldName = "";

        wsdlGroup = "Project";

		// These sizes must match the getter indexes 0 to 13 set below. Adding a field means
		// raising all three sizes together, or the array store throws
		// ArrayIndexOutOfBoundsException.
		fieldIndexes = new HashMap<String, Integer>(14);
		getters = new Method[14];
		getterTypes = new int[14];

        // Sized for the two setters at indexes 0 and 1; any new writable field needs all three
        // sizes raised.
        writableFieldIndexes = new HashMap<String, Integer>(2);
        setters = new Method[2];
        setterTypes = new int[2];

        //
        //	Set up the object id field names that reference other objects
        //
        objectIdFieldClassNames.put("ProjectCodeObjectId", "ProjectCode");
        // Maps each reference field to the class it points at. ProjectCodeTypeObjectId has a
        // target here but no setter below.
        objectIdFieldClassNames.put("ProjectCodeTypeObjectId", "ProjectCodeType");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");

        // Each association name is paired with the loader method name it resolves to.
        addLoadAssociation("ProjectCodeType", "loadProjectCodeType");
        addLoadAssociation("ProjectCode", "loadProjectCode");
        addLoadAssociation("Project", "loadProject");

        //
        //	Set up the getters for retrieving field values
        //
		Class	c = ProjectCodeAssignment.class;
		// Getter lookups are done by reflection, so a renamed or removed accessor on
		// ProjectCodeAssignment only fails here, at construction time.
		try
		{
			// For each field, the getter slot, its type code and its fieldIndexes entry must all
			// use the same index. A mismatch would read one field under another field's name.
			getters[0] = c.getMethod("getProjectObjectId", (java.lang.Class[])null);
			getterTypes[0] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ProjectObjectId", Integer.valueOf(0));

			getters[1] = c.getMethod("getProjectCodeTypeObjectId", (java.lang.Class[])null);
			getterTypes[1] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ProjectCodeTypeObjectId", Integer.valueOf(1));

			getters[2] = c.getMethod("getProjectCodeObjectId", (java.lang.Class[])null);
			getterTypes[2] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ProjectCodeObjectId", Integer.valueOf(2));

			getters[3] = c.getMethod("getProjectCodeTypeName", (java.lang.Class[])null);
			getterTypes[3] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectCodeTypeName", Integer.valueOf(3));

			getters[4] = c.getMethod("getProjectCodeDescription", (java.lang.Class[])null);
			getterTypes[4] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectCodeDescription", Integer.valueOf(4));

			getters[5] = c.getMethod("getProjectCodeValue", (java.lang.Class[])null);
			getterTypes[5] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectCodeValue", Integer.valueOf(5));

			getters[6] = c.getMethod("getProjectName", (java.lang.Class[])null);
			getterTypes[6] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectName", Integer.valueOf(6));

			getters[7] = c.getMethod("getProjectId", (java.lang.Class[])null);
			getterTypes[7] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("ProjectId", Integer.valueOf(7));

			getters[8] = c.getMethod("getCreateDate", (java.lang.Class[])null);
			getterTypes[8] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("CreateDate", Integer.valueOf(8));

			getters[9] = c.getMethod("getLastUpdateDate", (java.lang.Class[])null);
			getterTypes[9] = FieldTypes.TYPE_DATE;
			fieldIndexes.put("LastUpdateDate", Integer.valueOf(9));

			getters[10] = c.getMethod("getCreateUser", (java.lang.Class[])null);
			getterTypes[10] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("CreateUser", Integer.valueOf(10));

			getters[11] = c.getMethod("getLastUpdateUser", (java.lang.Class[])null);
			getterTypes[11] = FieldTypes.TYPE_STRING;
			fieldIndexes.put("LastUpdateUser", Integer.valueOf(11));

			getters[12] = c.getMethod("getIsBaseline", (java.lang.Class[])null);
			getterTypes[12] = FieldTypes.TYPE_BOOLEAN;
			fieldIndexes.put("IsBaseline", Integer.valueOf(12));

			getters[13] = c.getMethod("getObjectId", (java.lang.Class[])null);
			getterTypes[13] = FieldTypes.TYPE_OBJECTID;
			fieldIndexes.put("ObjectId", Integer.valueOf(13));


            //
            //	Set up the setters for any writable fields
            //
            setters[0] = c.getMethod("setProjectObjectId", objectIdType);
            // The setter type code matches the getter type code of the same field, since both take
            // an ObjectId.
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(0));

            // ProjectCodeObjectId is writable even though it is not a key field.
            // ProjectCodeTypeObjectId, a key field, gets no setter.
            setters[1] = c.getMethod("setProjectCodeObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
			writableFieldIndexes.put("ProjectCodeObjectId", Integer.valueOf(1));

		}
		catch(NoSuchMethodException nsme)
		{
			// Any one missing accessor aborts the whole helper, with the NoSuchMethodException
			// kept as the cause.
			throw new BusinessObjectException("Unable to initialize ProjectCodeAssignmentHelper object", nsme);
		}

		// These three fields may not be null. ProjectCodeTypeObjectId is a key field but is not in
		// this set.
		nonNullableFields.add("IsBaseline");
		nonNullableFields.add("ProjectCodeObjectId");
		nonNullableFields.add("ProjectObjectId");

		// Runs last, after all field tables are filled in.
		loadVarCharLengths();
    }

    /**
     *  Will return the required fields for object creation
     *
     *  @return The array of required creation fields
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return ProjectCodeAssignment.getRequiredCreateFields();
    }

    /**
     *  Will return the queryable fields
     *
     *  @return The array of queryable fields
     */
    @Override
    public String[] getAllFields()
    {
        return ProjectCodeAssignment.getAllFields();
    }

    /**
     *  Will return a list of filterable fields
     *
     *  @return The array of filterable fields
     */
    @Override
    public String[] getFilterableFields()
    {
        return ProjectCodeAssignment.getFilterableFields();
    }

    /**
     *  Will return a list of updateable fields
     *
     *  @return the array of updateable fields
     */
    @Override
    public String[] getWritableFields()
    {
        return ProjectCodeAssignment.getWritableFields();
    }

    /**
     *  Will return the preferred load fields
     *
     *  @return The array of load fields
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectCodeAssignment.getInternalDefaultLoadFields();
    }

    /**
     *  Returns the minimum set of fields for writing out to XML.
     *
     *  @return		Array of field names.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
    	return ProjectCodeAssignment.getMinimumXMLExportFields();
    }

	@Override
	public String[] getMainFields()
	{
		// Main fields are the full field list, not a smaller subset.
		return ProjectCodeAssignment.getAllFields();
	}

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF;
    }

    /**
     *  Create an empty instance of ProjectCodeAssignment and return it
     *
     *  @param s The Session instance being used
     *
     *  @return A new instance of ProjectCodeAssignment
     */
    @Override
    public ProjectCodeAssignment newBusinessObject(Session s)
    {
        return new ProjectCodeAssignment(s);
    }

    /**
     *  Create a ProjectCodeAssignment instance with the given id and return it.
     *
     *  @param s The Session instance being used
     *  @param id The ObjectId of an existing item
     *
     *  @return An existing instance of ProjectCodeAssignment
     *
     *  @throws BusinessObjectException Thrown if an error occurs
     */
    @Override
    public ProjectCodeAssignment newBusinessObject(Session s, ObjectId id) throws BusinessObjectException
    {
        return new ProjectCodeAssignment(s, id);
    }

    /**
     *  Given a populated PrmRowSet, return an existing ProjectCodeAssignment object based
     *  on the current row index.
     *
     *  @param	s The Session instance being used
     *  @param	rs The RowSet containing data
     *  @param	index The current index within the RowSet
     *
     *  @return An existing instance of ProjectCodeAssignment or null if the
     *		RowSet is null or empty
     *
     *  @throws BusinessObjectException Thrown if an error occurs
     */
    @Override
    protected ProjectCodeAssignment createFromRowSet(Session s, PrmRowSet rs, int index) throws BusinessObjectException
    {
        // A null or empty row set gives null rather than an object, so callers must check for null
        // before using the result.
        if (rs == null || rs.getRecordCount() == 0)
        {
            return null;
        }
        return new ProjectCodeAssignment(s, rs, index);
    }

    /**
     *  Return a ProjectCodeAssignment array
     *
     *  @param	size	The size of the array to create
     *
     *	@return	The requested array
     */
    @Override
    public ProjectCodeAssignment[] createBusinessObjectArray(int size)
    {
    	return new ProjectCodeAssignment[size];
    }

    /**
     *  Returns ProjectCodeAssignment objects from the server that correspond to
     *  the given where clause and sort field.  The objects will be loaded with the fields
     *  requested.
     *
     *  @param s The Session instance being used
     *  @param asFields An array of fields to load
     *  @param filter A where clause
     *  @param orderBy An order by clause
     *  @param options PRequestOptions instance to use for the operation
     *  @param txId RemoteTXId instance to use for the server transaction.
     *
     *  @return An iterator of ProjectCodeAssignment objects
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public BOIterator<ProjectCodeAssignment> load(Session s, String[] asFields,
    	String filter, String orderBy, PRequestOptions options, RemoteTXId txId) throws ServerException,
    	NetworkException, BusinessObjectException
    {
        // When asFields is null or empty, the internal default load fields are passed along for
        // the shared loader to use.
        return BOHelperBase.loadIterator(s,
        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
        	asFields,
        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
			ProjectCodeAssignment.getInternalAllFieldsSet(),
        	filter,
        	orderBy,
        	options,
			txId);
    }

    /**
     *  Creates an iterator of existing ProjectCodeAssignment objects matching the
     *  given ObjectIds.
     *
     *  @param	s The Session instance being used
     *  @param	asFields String array of field names to load
     *  @param	aoObjectIds
     * 				ObjectId array of the objects to load
     *  @param	options The PRequestOptions instance to use
     *  @param	txId The RemoteTXId context to use
     *
     *  @return An Iterator
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public BOIterator<ProjectCodeAssignment> load(Session s,
    	String[] asFields,
    	ObjectId[] aoObjectIds,
    	PRequestOptions options, RemoteTXId txId
    	) throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(s,
        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
        	asFields,
        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
			ProjectCodeAssignment.getInternalAllFieldsSet(),
        	aoObjectIds,
        	options,
			txId);
    }

    /**
     *  Create the given objects on the server
     *
     *  @param s The Session instance being used
     *  @param objects The list of objects to create
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public ObjectId[] create(Session s, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
		// Every element of the list must be a ProjectCodeAssignment. Any other type makes toArray
		// throw ArrayStoreException before anything reaches the server.
		return ProjectCodeAssignment.create(s, (ProjectCodeAssignment[])objects.toArray(
			new ProjectCodeAssignment[objects.size()]));
    }

	/**
	 *  Create the given objects on the server
	 *
	 *  @param	s			The Session instance being used
	 *  @param	objects		The list of objects to create
	 *  @param	options		The request options to use
	 * 	@param	txId		The RemoteTXId context to use
	 *
	 * 	@return	An array of the new objects' ObjectIds
	 *
	 *  @throws ServerException This exception is thrown if server error occurs
	 *  @throws NetworkException This exception is thrown if a network error occurs
	 */
	@Override
	protected ObjectId[] createInternal(Session s, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The required create fields go along with the objects so that they can be checked before
		// creation.
		return BOHelperBase.createObjects(s, getRequiredCreateFields(),
			(ProjectCodeAssignment[])objects.toArray(new ProjectCodeAssignment[objects.size()]),
			options, txId);
	}

    /**
     *  Given a parent, return ProjectCodeAssignment objects from the
     *  server based on the given where clause and order by.  Fields will be
     *  specifically those requested.
     *
     *  @param s The Session instance being used
     *  @param o The parent of the desired ProjectCodeAssignment objects,
     *  or null to load them for the whole enterprise
     *  @param asFields An array of fields to load
     *  @param filter A where clause
     *  @param orderBy An order by clause
     *
     *  @return An iterator of ProjectCodeAssignment objects
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public BOIterator<ProjectCodeAssignment> load(Session s, BusinessObject o, String[] asFields,
    	String filter, String orderBy) throws ServerException, NetworkException, BusinessObjectException
	{
		// A null parent means loading across the whole enterprise through the session's load
		// manager.
		if (o == null)
		{
			return s.getEnterpriseLoadManager().loadProjectCodeAssignments(asFields, filter, orderBy);
		}
		else if (o instanceof ProjectCodeType)
		{
			return ((ProjectCodeType)o).loadProjectCodeAssignments(asFields, filter, orderBy);
		}
		else if (o instanceof BaselineProject)
		{
			// BaselineProject is tested before Project. If a BaselineProject also passed the
			// Project test, moving this branch below it would route baselines to the Project
			// loader.
			return ((BaselineProject)o).loadProjectCodeAssignments(asFields, filter, orderBy);
		}
		else if (o instanceof Project)
		{
			return ((Project)o).loadProjectCodeAssignments(asFields, filter, orderBy);
		}
		else if (o instanceof ProjectCode)
		{
			return ((ProjectCode)o).loadProjectCodeAssignments(asFields, filter, orderBy);
		}
		else throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

    /**
     *  Given a parent, return ProjectCodeAssignment objects from the
     *  server based on the given where clause and order by.  Fields will be
     *  specifically those requested.
     *
     *  @param session The Session instance being used
     *  @param boParent The parent of the desired ProjectCodeAssignment objects,
     *  or null to load them for the whole enterprise
     *  @param asFields An array of fields to load
     *  @param filter A where clause
     *  @param orderBy An order by clause
     *  @param options PRequestOptions instance to use for the operation
     *  @param txId RemoteTXId instance to use for the server transaction.
     *
     *  @return An iterator of ProjectCodeAssignment objects
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public BOIterator<ProjectCodeAssignment> load(Session session, BusinessObject boParent, String[] asFields,
		String filter, String orderBy, PRequestOptions options, RemoteTXId txId
		) throws ServerException, NetworkException, BusinessObjectException
	{
		// A null parent loads with no parent filter, the same as the filter-based load above.
		if (boParent == null)
		{
	        return BOHelperBase.loadIterator(session,
	        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
	        	asFields,
	        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
				ProjectCodeAssignment.getInternalAllFieldsSet(),
	        	filter,
	        	orderBy,
	        	options,
				txId);
		}
		else if (boParent instanceof ProjectCodeType)
		{
	        // The parent's ObjectId is matched against the child's ProjectCodeTypeObjectId. Each
	        // parent branch differs only in this child field name.
	        return BOHelperBase.loadIterator(boParent,
	        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
	        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
	        	asFields,
	        	filter,
	        	orderBy,
	        	new String[]{"ObjectId"},
	        	new String[]{"ProjectCodeTypeObjectId"},
				ProjectCodeAssignment.getInternalAllFieldsSet(),
	        	options,
				txId);
		}
		else if (boParent instanceof BaselineProject)
		{
	        // BaselineProject and Project both join on ProjectObjectId. Keep this branch ahead of
	        // the Project branch for the same reason as in the load above.
	        return BOHelperBase.loadIterator(boParent,
	        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
	        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
	        	asFields,
	        	filter,
	        	orderBy,
	        	new String[]{"ObjectId"},
	        	new String[]{"ProjectObjectId"},
				ProjectCodeAssignment.getInternalAllFieldsSet(),
	        	options,
				txId);
		}
		else if (boParent instanceof Project)
		{
	        return BOHelperBase.loadIterator(boParent,
	        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
	        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
	        	asFields,
	        	filter,
	        	orderBy,
	        	new String[]{"ObjectId"},
	        	new String[]{"ProjectObjectId"},
				ProjectCodeAssignment.getInternalAllFieldsSet(),
	        	options,
				txId);
		}
		else if (boParent instanceof ProjectCode)
		{
	        // A project code parent joins on ProjectCodeObjectId, the one reference field that is
	        // writable.
	        return BOHelperBase.loadIterator(boParent,
	        	ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
	        	ProjectCodeAssignment.getInternalDefaultLoadFields(),
	        	asFields,
	        	filter,
	        	orderBy,
	        	new String[]{"ObjectId"},
	        	new String[]{"ProjectCodeObjectId"},
				ProjectCodeAssignment.getInternalAllFieldsSet(),
	        	options,
				txId);
		}
		else throw new BusinessObjectException("Invalid parent for this type of business object.");
	}

	/**
	 *  Returns an iterator of ProjectCodeAssignment objects corresponding to the specified ObjectIds
	 *
	 *  @param s The Session instance being used
	 *  @param asFields An array of fields to load
	 *  @param ids An array of ObjectIds corresponding to the objects that should be returned.
	 *
	 * 	@return An Iterator of ProjectCodeAssignment objects
	 *
	 *  @throws ServerException This exception is thrown if server error occurs
	 *  @throws NetworkException This exception is thrown if a network error occurs
	 */
	@Override
	public BOIterator<ProjectCodeAssignment> load(Session s, String[] asFields, ObjectId[] ids) throws ServerException,
		NetworkException, BusinessObjectException
	{
		// Delegates to the object class, without explicit options or a transaction id.
		return ProjectCodeAssignment.load(s, asFields, ids);
	}

	/**
	 *  Returns the ProjectCodeAssignment object corresponding to the specified ObjectId
	 *
	 *  @param s The Session instance being used
	 *  @param asFields An array of fields to load
	 *  @param id The ObjectId corresponding to the object that should be returned.
	 *
	 * 	@return The ProjectCodeAssignment object corresponding to the specified ObjectId
	 *
	 *  @throws ServerException This exception is thrown if server error occurs
	 *  @throws NetworkException This exception is thrown if a network error occurs
	 */
	@Override
	public ProjectCodeAssignment load(Session s, String[] asFields, ObjectId id) throws ServerException,
		NetworkException, BusinessObjectException
	{
		return ProjectCodeAssignment.load(s,asFields, id);
	}

    /**
     *  Update the given objects on the server
     *
     * 	@param s The Session instance being used
     *  @param objects The list of objects to update
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public void update(Session s, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
		// The same list rule as for create applies: a foreign element type throws
		// ArrayStoreException.
		ProjectCodeAssignment.update(s, (ProjectCodeAssignment[])objects.toArray(
			new ProjectCodeAssignment[objects.size()]));
    }

	/**
	 *  Update the given objects on the server
	 *
	 *  @param	s		The Session instance being used
	 *  @param	objects	The list of objects to update
	 *  @param	options	The options to use
	 * 	@param	txId	The RemoteTXId context to use
	 *
	 *  @throws ServerException This exception is thrown if server error occurs
	 *  @throws NetworkException This exception is thrown if a network error occurs
	 */
	@Override
	protected void updateInternal(Session s, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Unlike create, no required-field list is passed for updates.
		BOHelperBase.updateObjects(s,
			(ProjectCodeAssignment[])objects.toArray(new ProjectCodeAssignment[objects.size()]),
			options, txId);
	}

    /**
     *  Delete the given objects on the server
     *
     * 	@param s The Session instance being used
     *  @param objects The list of objects to delete
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    public void delete(Session s, List objects) throws ServerException, NetworkException, BusinessObjectException
    {
		ProjectCodeAssignment.delete(s, (ProjectCodeAssignment[])objects.toArray(
			new ProjectCodeAssignment[objects.size()]));
    }

    /**
     *  Delete the given objects on the server
     *
     * 	@param s The Session instance being used
     *  @param aoObjects The list of objects to delete
     *  @param nullifyId Should always be <i>null</i> for ProjectCodeAssignment object deletion
     *
     *  @throws ServerException		This exception is thrown if server error occurs
     *  @throws NetworkException	This exception is thrown if a network error occurs
     *  @throws BusinessObjectException	Always thrown for ProjectCodeAssignment objects:  objects of this
     *								type may not be deleted with a replacement parent
     */
    @Override
    public void delete(Session s, List aoObjects, ObjectId nullifyId) throws ServerException, NetworkException,
    	BusinessObjectException
    {
    	// This variant always throws, whatever the arguments, so callers must use the plain
    	// delete.
    	throw new BusinessObjectException("ProjectCodeAssignment objects may not be deleted with a replacement parent.");
    }

    /**
     *  Delete the given objects on the server.
     *
     *  @param	s The Session instance being used
     *  @param	objects The list of objects to delete
	 *  @param	options The PRequestOptions instance to use
	 * 	@param	txId The RemoteTXId context to use
     *
     *  @throws ServerException This exception is thrown if server error occurs
     *  @throws NetworkException This exception is thrown if a network error occurs
     */
    @Override
    protected void deleteInternal(Session s, List objects, PRequestOptions options, RemoteTXId txId)
		throws ServerException, NetworkException, BusinessObjectException
    {
		// Null is passed for the replacement parent id, which matches the rule that these objects
		// are never re-parented on delete.
		BOHelperBase.deleteObjects(s, (ProjectCodeAssignment[])objects.toArray(new ProjectCodeAssignment[objects.size()]),
			null, options, txId);
    }

}
