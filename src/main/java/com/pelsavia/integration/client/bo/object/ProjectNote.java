package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

/**
  * The ProjectNote class contains the fields and methods indicative of 
  * the ProjectNote business object type.
 */				
public class ProjectNote extends BusinessObject
{
	/**
	 * This constructor constructs a ProjectNote with no BusinessObject identifier. The object is tied 
	 * to the specified server session.
	 * @param session	The Session instance to which this ProjectNote is tied.
	 */
	public ProjectNote(Session session)
	{
		// ProjectNote is backed by the WbsNote schema definition, not by a definition named after
		// the class; every field index below refers to that definition.
		super(session, WbsNoteDef.WBSNOTE_DEF);
	}

	/**
	 * This constructor constructs a ProjectNote identified by the specified object identifier. The object is 
	 * tied to the specified server session.
	 * @param	session	The Session instance to which this ProjectNote is tied.
	 * @param	objId	The BusinessObject identifier.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ProjectNote(Session session, ObjectId objId)
		throws BusinessObjectException
	{
		// Uses the same WbsNote definition as the other constructors, with the identifier
		// supplied.
		super(session, WbsNoteDef.WBSNOTE_DEF, objId);
	}

	/** 
	 * Constructor
	 */
	public ProjectNote (Session session, PrmRowSet rowSet, int iIndex)
		throws BusinessObjectException
	{
		// Builds the object from row iIndex of an already fetched WbsNote row set.
		super(session, WbsNoteDef.WBSNOTE_DEF, rowSet, iIndex);
	}

	/**
	 * This method attempts to create a single business object in the web 
	 * service and returns the object identifier of the newly created
	 * business object.
	 * <p>The fields <i>ProjectObjectId</i> or <i>WBSObjectId</i> and 
	 * <i>NotebookTopicObjectId</i> must be set in order to create a ProjectNote.</p>
	 *
	 * <p>Required create field(s):
	 * <ul>
	 * <li>NotebookTopicObjectId</li>
	 * <li>ProjectObjectId|WBSObjectId</li>
	 * </ul></p>
	 * <p>Note that this is a create-stub method.</p>
	 * @return	Object id of created ProjectNote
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
		// The required list holds "ProjectObjectId|WBSObjectId", meaning either one of the two
		// satisfies that entry, along with NotebookTopicObjectId.
		return super.createObject(getRequiredCreateFields());
	}

	/**
	 * This method attempts to create multiple business objects in the 
	 * web service and return the object identifiers of the newly created
	 * business objects.
	 * <p>The fields <i>ProjectObjectId</i> or <i>WBSObjectId</i> and 
	 * <i>NotebookTopicObjectId</i> must be set in order to create a ProjectNote.</p>
	 *
	 * <p>Required create field(s):
	 * <ul>
	 * <li>NotebookTopicObjectId</li>
	 * <li>ProjectObjectId|WBSObjectId</li>
	 * </ul></p>
	 * <p>Note that this is a create-stub method.</p>
	 * @param	session			The Session instance to which the ProjectNote objects are tied.
	 * @param	projectnotes	The array of ProjectNote objects to be created by the web service.
	 * @return	Object ids of newly created ProjectNote objects
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static ObjectId[] create(Session session, ProjectNote[] projectnotes)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The either-or rule applies to each object in the batch individually.
		return BusinessObject.createObjects(session, getRequiredCreateFields(), projectnotes);
	}

	/**
	 * This method loads a ProjectNote from the web service for a given business object id.
	 * <p>
	 * Note that this is a load-stub method.
	 * @param	session	The Session instance to which this ProjectNote will be tied.
	 * @param	fields	The names of the fields of the ProjectNote to load
	 * @param	objId	The BusinessObject identifier.
	 * @return	Newly loaded ProjectNote
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static ProjectNote load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Loads through the WbsNote definition. The default identifiers, including WBSObjectId,
		// are always added to the caller's fields.
		return (ProjectNote)BusinessObject.loadObject(session, WbsNoteDef.WBSNOTE_DEF,
				getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
	}

	/**
	 * This method loads multiple ProjectNote objects from the web service.
	 * <p>
	 * Note that this is a load-stub method.
	 * @param	session	The Session instance to which the ProjectNote objects will be tied.
	 * @param	fields	The names of the fields of the ProjectNote objects to load
	 * @param	objIds	Array of ProjectNote ids
	 * @return	Newly loaded ProjectNote objects
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static BOIterator<ProjectNote> load(Session session, String[] fields,
		ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Same definition and field rules as the single-object load, applied to every id.
		return BusinessObject.loadObjects(session, WbsNoteDef.WBSNOTE_DEF,
				getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
	}

	/**
	 * This method attempts to update a single business object in the web 
	 * service. It is assumed that the ProjectNote's fields have been set.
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
	 * service. It is assumed that the ProjectNote objects' fields have been set.
	 * <p>
	 * Note that this is an update-stub method.
	 * @param	session			The Session instance to which the ProjectNote objects are tied.
	 * @param	projectnotes	The array of ProjectNote objects to be updated by the web service.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static void update(Session session, ProjectNote[] projectnotes)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(session, projectnotes);
	}

	/**
	 * This method attempts to delete this ProjectNote from the web service.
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
	 * This method attempts to delete one or more ProjectNote objects from 
	 * the web service. 
	 * <p>
	 * Note that this is a delete-stub method.
	 * @param	session			The Session instance to which the ProjectNote objects are tied.
	 * @param	projectnotes	The array of ProjectNote objects to be deleted by the web service.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public static void delete(Session session, ProjectNote[] projectnotes)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Deletes every note in the array; the null third argument is passed unchanged to the base
		// delete.
		BusinessObject.deleteObjects(session, projectnotes, null);
	}

	/**
	 * Loads the Project object associated with this ProjectNote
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
	 * @see  #loadWBS
	 * @see     Project
	 */
	public Project loadProject(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins ProjectObjectId to the Project's ObjectId and returns the first match, or null
		// when there is none.
		BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, 
				Project.getInternalDefaultLoadFields(), fields, null, null,
				new String[]{ "ProjectObjectId" }, new String[]{ "ObjectId" },
				Project.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
			return boi.next();
		return null;
	}

	/**
	 * Loads the WBS object associated with this ProjectNote
	 * from the web service.
	 * Note that this is a load-stub method.
	 * @param	fields	The WBS fields to load.
	 * @return	Newly loaded WBS, or <i>null</i> if none was found.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 *
	 * @see  #loadProject
	 * @see     WBS
	 */
	public WBS loadWBS(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins WBSObjectId to the WBS ObjectId. A note attached only at project level may leave
		// this unset, and then the lookup is expected to find nothing.
		BOIterator<WBS> boi = queryWithAddOns(WBSDef.WBS_DEF, 
				WBS.getInternalDefaultLoadFields(), fields, null, null,
				new String[]{ "WBSObjectId" }, new String[]{ "ObjectId" },
				WBS.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
			return boi.next();
		return null;
	}

	/**
	 * Loads the NotebookTopic object associated with this ProjectNote
	 * from the web service.
	 * Note that this is a load-stub method.
	 * @param	fields	The NotebookTopic fields to load.
	 * @return	Newly loaded NotebookTopic, or <i>null</i> if none was found.
	 * @exception	ServerException
	 *					An unexpected exception occurred in the web server.
	 * @exception	NetworkException
	 *					An error occurred in the network layer.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 *
	 * @see     NotebookTopic
	 */
	public NotebookTopic loadNotebookTopic(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Joins NotebookTopicObjectId to the topic's ObjectId; this is always set on created notes
		// because it is required.
		BOIterator<NotebookTopic> boi = queryWithAddOns(NotebookTopicDef.NOTEBOOKTOPIC_DEF, 
				NotebookTopic.getInternalDefaultLoadFields(), fields, null, null,
				new String[]{ "NotebookTopicObjectId" }, new String[]{ "ObjectId" },
				NotebookTopic.getInternalAllFieldsSet(), null, null);
		if (boi != null && boi.hasNext())
			return boi.next();
		return null;
	}

	/**
	 * Gets the field <i>ObjectId</i> of this ProjectNote. 
	 * This is a identifier-type field.
	 * @return	The ProjectNote's <i>ObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	@Override
	public ObjectId getObjectId()
	throws BusinessObjectException
	{
		return getObjectId4(0);
	}

	/**
	 * Sets the field <i>ObjectId</i> of this ProjectNote. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectNote's required <i>ObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	@Override
	public void setObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// The identifier may not be cleared.
		if (o == null)
			throw new InvalidValueException("Field \"" + "ObjectId" +
				"\" in ProjectNote may not be set to null.");
		setObjectIdField(0, o);
	}

	
	/**
	 * Gets the field <i>ProjectObjectId</i> of this ProjectNote. 
	 * This is a identifier-type field.
	 * @return	The ProjectNote's <i>ProjectObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId getProjectObjectId()
	throws BusinessObjectException
	{
		// In the WbsNote definition, index 1 is ProjectObjectId. These positions differ from the
		// positions used in ProjectFunding.
		return getObjectId4(1);
	}

	/**
	 * Sets the field <i>ProjectObjectId</i> of this ProjectNote. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectNote's required <i>ProjectObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	public void setProjectObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// Refuses null even though a create may rely on WBSObjectId instead; a project id, once
		// given, cannot be removed through this setter.
		if (o == null)
			throw new InvalidValueException("Field \"" + "ProjectObjectId" +
				"\" in ProjectNote may not be set to null.");
		setObjectIdField(1, o);
	}

	
	/**
	 * Gets the field <i>ProjectId</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>ProjectId</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getProjectId()
	throws BusinessObjectException
	{
		return getFieldStringValue(2);
	}

	
	/**
	 * Gets the field <i>WBSObjectId</i> of this ProjectNote. 
	 * This is a identifier-type field.
	 * @return	The ProjectNote's <i>WBSObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId getWBSObjectId()
	throws BusinessObjectException
	{
		// Index 3 is WBSObjectId.
		return getObjectId4(3);
	}

	/**
	 * Sets the field <i>WBSObjectId</i> of this ProjectNote. 
			 * This is a identifier-type field.
	 * @param	o	The ProjectNote's  <i>WBSObjectId</i>.
	 * @exception	BusinessObjectException
	 */
	public void setWBSObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// No null check here, unlike ProjectObjectId, so the WBS link can be cleared.
		setObjectIdField(3, o);
	}

	
	/**
	 * Gets the field <i>WBSCode</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>WBSCode</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getWBSCode()
	throws BusinessObjectException
	{
		// WBSCode and WBSName at indexes 4 and 5 are read-only and have no setters.
		return getFieldStringValue(4);
	}

	
	/**
	 * Gets the field <i>WBSName</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>WBSName</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getWBSName()
	throws BusinessObjectException
	{
		return getFieldStringValue(5);
	}

	
	/**
	 * Gets the field <i>NotebookTopicObjectId</i> of this ProjectNote. 
	 * This is a identifier-type field.
	 * @return	The ProjectNote's <i>NotebookTopicObjectId</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public ObjectId getNotebookTopicObjectId()
	throws BusinessObjectException
	{
		// Index 6 is NotebookTopicObjectId.
		return getObjectId4(6);
	}

	/**
	 * Sets the field <i>NotebookTopicObjectId</i> of this ProjectNote. 
		 * The value may not be set to <i>null</i>.
	 * This is a identifier-type field.
	 * @param	o	The ProjectNote's required <i>NotebookTopicObjectId</i>.
	 * @exception	BusinessObjectException
	 * @exception	InvalidValueException
	 *					Thrown when trying to set this field to <i>null</i>.
	 */
	public void setNotebookTopicObjectId(ObjectId o)
		throws BusinessObjectException
	{
		// NotebookTopicObjectId is always required for create, so null is refused.
		if (o == null)
			throw new InvalidValueException("Field \"" + "NotebookTopicObjectId" +
				"\" in ProjectNote may not be set to null.");
		setObjectIdField(6, o);
	}

	
	/**
	 * Gets the field <i>Note</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>Note</i>, or <i>null</i> if it has no value.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getNote()
	throws BusinessObjectException
	{
		LongString ls = getLongString(7);
		// A missing long string gives null instead of an empty string.
		return ls == null ? null : ls.toString();
	}

	/**
	 * Sets the field <i>Note</i> of this ProjectNote. 
			 * This is a note-type field.
	 * @param	s	The ProjectNote's  <i>Note</i>.
	 * @exception	BusinessObjectException
	 */
	public void setNote(String s)
		throws BusinessObjectException
	{
		// The value is always wrapped, so a null argument is stored as a LongString built from
		// null rather than being skipped.
		setLongStringField(7, new LongString(s));
	}

	
	/**
	 * Gets the field <i>RawTextNote</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>RawTextNote</i>, or <i>null</i> if it has no value.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getRawTextNote()
	throws BusinessObjectException
	{
		// RawTextNote at index 8 is read-only. Index 9 is not exposed, so field positions skip
		// here.
		LongString ls = getLongString(8);
		return ls == null ? null : ls.toString();
	}

	
	/**
	 * Gets the field <i>NotebookTopicName</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>NotebookTopicName</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getNotebookTopicName()
	throws BusinessObjectException
	{
		// Index 10 is NotebookTopicName. Indexes 11 and 12 are not exposed by this class.
		return getFieldStringValue(10);
	}

	
	/**
	 * Gets the field <i>AvailableForEPS</i> of this ProjectNote. 
	 * This is a flag-type field.
	 * @return	The ProjectNote's <i>AvailableForEPS</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getAvailableForEPS()
	throws BusinessObjectException
	{
		// The AvailableFor flags at indexes 13 to 16 are read-only and are not in writableFields.
		return getBoolean2(13);
	}

	
	/**
	 * Gets the field <i>AvailableForProject</i> of this ProjectNote. 
	 * This is a flag-type field.
	 * @return	The ProjectNote's <i>AvailableForProject</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getAvailableForProject()
	throws BusinessObjectException
	{
		return getBoolean2(14);
	}

	
	/**
	 * Gets the field <i>AvailableForWBS</i> of this ProjectNote. 
	 * This is a flag-type field.
	 * @return	The ProjectNote's <i>AvailableForWBS</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getAvailableForWBS()
	throws BusinessObjectException
	{
		return getBoolean2(15);
	}

	
	/**
	 * Gets the field <i>AvailableForActivity</i> of this ProjectNote. 
	 * This is a flag-type field.
	 * @return	The ProjectNote's <i>AvailableForActivity</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getAvailableForActivity()
	throws BusinessObjectException
	{
		return getBoolean2(16);
	}

	
	/**
	 * Gets the field <i>CreateDate</i> of this ProjectNote. 
	 * This is a date-type field.
	 * @return	The ProjectNote's <i>CreateDate</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public java.util.Date getCreateDate()
	throws BusinessObjectException
	{
		return getDate2(17);
	}

	/**
	 * Gets the field <i>LastUpdateDate</i> of this ProjectNote. 
	 * This is a date-type field.
	 * @return	The ProjectNote's <i>LastUpdateDate</i>.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public java.util.Date getLastUpdateDate()
	throws BusinessObjectException
	{
		return getDate2(18);
	}

	/**
	 * Gets the field <i>CreateUser</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>CreateUser</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getCreateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(19);
	}

	/**
	 * Gets the field <i>LastUpdateUser</i> of this ProjectNote. 
	 * @return	The ProjectNote's <i>LastUpdateUser</i> field.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public String getLastUpdateUser()
	throws BusinessObjectException
	{
		return getFieldStringValue(20);
	}

	
	/**
	 * Gets the field <i>IsBaseline</i> of this ProjectNote. 
	 * This is a flag-type field.
	 * @return	The ProjectNote's <i>IsBaseline</i>, or <i>false</i> if it has no value.
	 * @exception	BusinessObjectException
	 *					Thrown for any of a wide variety of reasons.
	 */
	public boolean getIsBaseline()
	throws BusinessObjectException
	{
		// An unset IsBaseline flag becomes false, so callers cannot tell unset from false.
		Boolean b = getYesNo(21).getBoolean();
		if (b == null)
			return false;
		return b.booleanValue();
	}


	
	/**
	 * The pipe marks alternatives: either ProjectObjectId or WBSObjectId meets this entry.
	 */
	private static final String[] requiredCreateFields = {
		"NotebookTopicObjectId",
		"ProjectObjectId|WBSObjectId"
	};

	/**
	 * Method which lists fields that must be present in a ProjectNote
	 * in order for a create to succeed.
	 *
	 * @return Array of fields required to create a ProjectNote.
	 */
	public static String[] getRequiredCreateFields()
	{
		// A copy is returned so the shared required list cannot be changed by callers.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Note and RawTextNote are absent from this list, so the long-text fields cannot be used in
	 * filters even though they can be loaded.
	 */
	private static final String[] filterableFields = {
		"AvailableForActivity",
		"AvailableForEPS",
		"AvailableForProject",
		"AvailableForWBS",
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"NotebookTopicName",
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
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
	 * WBSObjectId is loaded by default together with the other identifiers, so loadWBS has its key
	 * after a plain load.
	 */
	private static final String[] internalDefaultLoadFields = {
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectObjectId",
		"WBSObjectId"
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
	 * This list is a superset of filterableFields, adding Note and RawTextNote.
	 */
	private static final String[] allFields = {
		"AvailableForActivity",
		"AvailableForEPS",
		"AvailableForProject",
		"AvailableForWBS",
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Note",
		"NotebookTopicName",
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"RawTextNote",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
	};

	/**
	 * Method which lists all fields supported by ProjectNote.
	 * Note: _this_ list is sorted case-insensitive.
	 *
	 * @return Array of fields supported by ProjectNote objects.
	 */
	public static String[] getAllFields()
	{
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Filled from allFields in the static block below, which depends on allFields being declared
	 * first.
	 */
	private static final java.util.Set<String> allFieldsSet = new java.util.HashSet<String>();
	/**
	 * Of the long-text fields, only Note is writable; RawTextNote has no setter.
	 */
	private static final String[] writableFields = {
		"Note",
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectObjectId",
		"WBSObjectId"
	};
	static {
		// Runs after allFields is initialized, because static initializers execute in textual
		// order.
		for (int index = 0; index < allFields.length; index++)
			allFieldsSet.add(allFields[index]);
	}

	protected static java.util.Set<String> getAllFieldsSet()
	{
		// The live shared set is returned, so changing it affects field validation for all
		// ProjectNote loads.
		return allFieldsSet;
	}

	public static String[] getInternalAllFields()
	{
		return getAllFields();
	}

	public static java.util.Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	public static String[] getWritableFields()
	{
		// Returns a copy of the writable list.
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Includes both Note and RawTextNote, so a default export can contain the full note text.
	 */
	private static final String[] defaultXMLExportFields = {
		"AvailableForActivity",
		"AvailableForEPS",
		"AvailableForProject",
		"AvailableForWBS",
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"Note",
		"NotebookTopicName",
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectId",
		"ProjectObjectId",
		"RawTextNote",
		"WBSCode",
		"WBSName",
		"WBSObjectId"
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
	 * The smallest export keeps all four identifiers, so both the project link and the WBS link
	 * survive.
	 */
	private static final String[] minimumXMLExportFields = {
		"NotebookTopicObjectId",
		"ObjectId",
		"ProjectObjectId",
		"WBSObjectId"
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
    // The platform line separator is used, so output can differ between operating systems.
    String separator = System.getProperty("line.separator");
    String spacing = "\t";
    String encoding = "UTF-8";
    
	  java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);

		com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter
			projectnoteExporter = 
				new com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter(session,
               new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(
              		spacing, separator, encoding));

		// Only loaded fields are exported, which keeps the exporter from asking for values this
		// object does not hold.
		java.util.Set<String> hsFields = new java.util.HashSet<String>();
		String[] fields = getLoadedFieldNames2();
		for (int index = 0; index < fields.length; index++)
			hsFields.add(fields[index]);

		// Export failures are ignored; whatever was written so far is returned.
		try
		{
			projectnoteExporter.writeObject(pw, this, hsFields);
		}
		catch(Exception e)
		{
		}

		// Flushing before reading the buffer ensures all written output is included.
		pw.flush();
		return sw.toString();
	}

}
