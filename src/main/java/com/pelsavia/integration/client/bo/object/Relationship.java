package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RelationshipExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The Relationship business object defines a relationship between two P6 
 * activities, including relationships between activities of different P6 projects.
 * 
 */
public class Relationship extends BusinessObject
{

	/**
	 * Constructor that accepts a <code>Session</code> object. A new <code>Relationship</code>
	 * instance will be instantiated on the given <code>Session</code>.
	 * 
	 * @param	session			The <code>Session</code> object.
	 */
    public Relationship(Session session)
    {
    	// Every Relationship is bound to the DependencyDef schema. The numbered slots used by the
    	// accessors below belong to that definition, so a getter and its setter must use the same
    	// slot number.
    	super(session, DependencyDef.DEPENDENCY_DEF);
    }
	
	
	/**
	 * Constructor that accepts a <code>Session</code> object and a <code>ObjectId</code> object. 
	 * An instance will be instantiated on the given <code>Session</code> and the instance's data
	 * will be retrieved from the server using the key that the given <code>ObjectId</code> object
	 * represents.
	 * 
	 * @param	session			The <code>Session</code> object.
	 * @param   objId			The <code>ObjectId</code> object that represents the 
	 * 							key of the data to be retrieved.
	 * 
	 * @throws BusinessObjectException  If an invalid argument is given.
	 */
    public Relationship(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, DependencyDef.DEPENDENCY_DEF, objId);
    }
	
	
    /**
     *  For internal use only.
     */
    public Relationship(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, DependencyDef.DEPENDENCY_DEF, rowSet, iIndex);
    }
	
	
	/**
	 * Inserts this <code>Relationship</code> instance into the P6 database.
	 * 
	 * @return The <code>ObjectId</code> for the created
	 * 		<code>Relationship</code>.
	 * 
	 * @throws ServerException
	 *    If the server encounters a problem while creating the 
	 *    <code>Relationship</code>.
	 * 
	 * @throws BusinessObjectException
	 *    If unable to create because of a Business Object problem.
	 * @throws NetworkException
	 *    If a network error occurs.
	 */
	public ObjectId create()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Only PredecessorActivityObjectId and SuccessorActivityObjectId are passed as required
		// fields. The project ObjectIds have no setters and are not in this list. The list is a
		// fresh copy, so the callee cannot alter the static array.
		return super.createObject(getRequiredCreateFields());		
	}
	
		
	/**
	 * Creates multiple instances of <code>Relationship</code> on the P6 
	 * database.
	 * 
	 * @param session The <code>Session</code> object.
	 * @param theRows An array of Relationship objects.
	 * 
     * @return An array of <code>ObjectId</code> objects.  
	 * 
	 * @throws ServerException
	 *    If the server encounters a problem while creating the 
	 *    <code>Relationship</code>(s).
	 * 
	 * @throws BusinessObjectException
	 *    If unable to create because of a Business Object problem.
	 * @throws NetworkException
	 *    If a network error occurs.
	 */
	public static ObjectId[] create(Session session, Relationship[] theRows)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The same two required fields apply to every row in the array, and one call covers the
		// whole batch.
		return BusinessObject.createObjects(session, getRequiredCreateFields(), theRows);
	}
	
	
    /**
     * Loads a specific Relationship object from the P6 database. 
     *
     * @param session   The <code>Session</code> object.
     * @param fields    A list of field names to retrieve.
     * @param objId The <code>ObjectId</code> that identifies the
     * 		Relationship to load.
     * 
     * @return The object retrieved.
     * 
     * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	public static Relationship load(Session session, String[] fields, ObjectId objId)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// The default load fields (the relationship key plus the four endpoint keys) are passed
		// together with the caller's fields, and allFieldsSet bounds which names are readable. The
		// result is cast to Relationship, so any other type coming back would fail here with
		// ClassCastException.
		return (Relationship)BusinessObject.loadObject(session, DependencyDef.DEPENDENCY_DEF, 
				getInternalDefaultLoadFields(), fields, objId, 
				getInternalAllFieldsSet(), null, null);
	}
	
	
	/**
     * Loads multiple Relationship objects from the P6 database. 
     *
     * @param session   The <code>Session</code> object.
     * @param fields    A list of field names to retrieve.
     * @param objIds The <code>ObjectId</code> criteria used to
     * 		identify the Relationship object(s) to load.
     * 
     * @return An iterator over the objects retrieved.
     * 
     * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	public static BOIterator<Relationship> load(Session session, String[] fields, ObjectId[] objIds)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// These are the same field arguments as the single-object load. The iterator yields one
		// Relationship per matching ObjectId.
		return BusinessObject.loadObjects(session, DependencyDef.DEPENDENCY_DEF, 
				getInternalDefaultLoadFields(), fields, objIds, 
				getInternalAllFieldsSet(), null, null);
	}
	
	
	/**
     * Updates this Relationship.
     *
     * @throws BusinessObjectException
     *      If unable to update because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	@Override
	public void update()
		throws ServerException, NetworkException, BusinessObjectException
	{
		// Only delegates to the base class and adds no checks of its own.
		super.update();
	}
	
	
	/**
     * Updates multiple Relationship objects.
     *
     * @param session   The Session.
     * @param dependencyObjs The objects to update.
     * 
     * @throws BusinessObjectException
     *      If unable to update because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	public static void update(Session session, Relationship[] dependencyObjs)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.updateObjects(session, dependencyObjs);
	}
	
	
	/**
     * Deletes this Relationship.
     *
     * @throws BusinessObjectException
     *      If unable to delete because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	@Override
	public void delete()
		throws ServerException, NetworkException, BusinessObjectException
	{
		super.delete();
	}
	
	
	/**
     * Deletes multiple Relationship objects.
     *
     * @param session   The Session.
     * @param dependencyObjs The objects to delete.
     * 
     * @throws BusinessObjectException
     *      If unable to delete because of a Business Object problem.
     * @throws ServerException 
     *      If a server error occurs.
     * @throws NetworkException
     *      If a network error occurs.
     */
	public static void delete(Session session, Relationship[] dependencyObjs)
		throws ServerException, NetworkException, BusinessObjectException
	{
		BusinessObject.deleteObjects(session, dependencyObjs, null);
	}
	
	
	/**
	 * Loads the successor <code>Activity</code> of this <code>Relationship</code>,
	 * identified by its <code>SuccessorActivityObjectId</code>.
	 * 
	 * @param	fields		A list of fields to retrieve.  These fields should
	 * 						be <code>Activity</code> fields.
	 * 
	 * @return An instance of <code>Activity</code>, or <code>null</code> if it does not exist.
	 * 
	 * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
	 * @throws ServerException 
     *      If a server error occurs.
	 * @throws NetworkException
     *      If a network error occurs.
	 */
	public Activity loadSuccessorActivity(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// The two name arrays pair this object's SuccessorActivityObjectId with the ObjectId field
		// of Activity, so the query finds the activity whose key equals this relationship's
		// successor. The default and allowed field lists come from Activity, not Relationship,
		// because the loaded objects are Activities.
		BOIterator<Activity> boi = queryWithAddOns(
         	ActivityDef.ACTIVITY_DEF, 
         	Activity.getInternalDefaultLoadFields(), 
         	fields,
         	null, null, 
         		new String[] { "SuccessorActivityObjectId" }, 
         		new String[] { "ObjectId" },
         	Activity.getInternalAllFieldsSet(),
         	null, null);
	
		// A null iterator and an empty one both give null. If more than one row came back, only
		// the first would be returned.
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}
	
	
	/**
	 * Loads the predecessor <code>Activity</code> of this <code>Relationship</code>,
	 * identified by its <code>PredecessorActivityObjectId</code>.
	 * 
	 * @param	fields		A list of fields to retrieve.  These fields should
	 * 						be <code>Activity</code> fields.
	 * 
	 * @return An instance of <code>Activity</code>, or <code>null</code> if it does not exist.
	 * 
	 * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
	 * @throws ServerException 
     *      If a server error occurs.
	 * @throws NetworkException
     *      If a network error occurs.
	 */
	public Activity loadPredecessorActivity(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// This is the same lookup as loadSuccessorActivity, keyed on PredecessorActivityObjectId
		// instead. The two methods differ only in that field name.
		BOIterator<Activity> boi = queryWithAddOns(
         	ActivityDef.ACTIVITY_DEF, 
         	Activity.getInternalDefaultLoadFields(), 
         	fields,
         	null, null, 
         		new String[] { "PredecessorActivityObjectId" }, 
         		new String[] { "ObjectId" },
         	Activity.getInternalAllFieldsSet(),
         	null, null);
	
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}
	
	
	/**
	 * Loads the <code>Project</code> of the successor activity of this
	 * <code>Relationship</code>, identified by its <code>SuccessorProjectObjectId</code>.
	 * 
	 * @param	fields		A list of fields to retrieve.  These fields should
	 * 						be <code>Project</code> fields.
	 * 
	 * @return An instance of <code>Project</code>, or <code>null</code> if it does not exist.
	 * 
	 * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
	 * @throws ServerException 
     *      If a server error occurs.
	 * @throws NetworkException
     *      If a network error occurs.
	 */
	public Project loadSuccessorProject(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// This is a Project lookup keyed on SuccessorProjectObjectId, so the Project field lists
		// supply the defaults and the allowed names.
		BOIterator<Project> boi = queryWithAddOns(
         	ProjectDef.PROJECT_DEF, 
         	Project.getInternalDefaultLoadFields(), 
         	fields,
         	null, null, 
         		new String[] { "SuccessorProjectObjectId" }, 
         		new String[] { "ObjectId" },
         	Project.getInternalAllFieldsSet(),
         	null, null);
	
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}
	
	
	/**
	 * Loads the <code>Project</code> of the predecessor activity of this
	 * <code>Relationship</code>, identified by its <code>PredecessorProjectObjectId</code>.
	 * 
	 * @param	fields		A list of fields to retrieve.  These fields should
	 * 						be <code>Project</code> fields.
	 * 
	 * @return An instance of <code>Project</code>, or <code>null</code> if it does not exist.
	 * 
	 * @throws BusinessObjectException
     *      If unable to load because of a Business Object problem.
	 * @throws ServerException 
     *      If a server error occurs.
	 * @throws NetworkException
     *      If a network error occurs.
	 */
	public Project loadPredecessorProject(String[] fields)
		throws ServerException, NetworkException, BusinessObjectException
	{
		
		// This is the same Project lookup keyed on PredecessorProjectObjectId.
		BOIterator<Project> boi = queryWithAddOns(
         	ProjectDef.PROJECT_DEF, 
         	Project.getInternalDefaultLoadFields(), 
         	fields,
         	null, null, 
         		new String[] { "PredecessorProjectObjectId" }, 
         		new String[] { "ObjectId" },
         	Project.getInternalAllFieldsSet(),
         	null, null);
	
		if (boi != null && boi.hasNext())
			return boi.next();
		else
			return null;
	}

	
	/**
	 * An <code>ObjectId</code> object describing the 
	 * <code>Relationship</code>. 
	 *  
	 * @return <code>ObjectId</code>
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	@Override
	public ObjectId getObjectId()
		throws BusinessObjectException
	{
		// Slot 0 is the relationship's own key, and setObjectId writes the same slot.
		return getObjectId4(0);
	}

    /**
	* An <code>ObjectId</code> object describing the 
	* <code>Relationship</code>. 
	* 
	* @param value The <code>ObjectId</code>.
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	* @throws InvalidValueException If unable to assign the value to the 
	* 		<code>BusinessObject</code> because the value is invalid or 
	* 		<code>null</code>.
	*/
	@Override
	public void setObjectId(ObjectId value)
    	throws BusinessObjectException
    {
		// Null is rejected before anything is stored, so a failed call leaves the previous
		// ObjectId in place.
		if (value == null)
			throw new InvalidValueException("Field \"ObjectId\" in Relationship may not be set to null.");
		
    	setObjectIdField(0, value);
	}


	/**
	 * An <code>ObjectId</code> object describing the 
	* <code>Activity</code> that is the target, or successor activity,
	* of the <code>Relationship</code>. 
	* 
	* @return <code>ObjectId</code>
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	*/
	public ObjectId getSuccessorActivityObjectId()
		throws BusinessObjectException 
	{
		// Slot 1 holds the successor activity key. setSuccessorActivityObjectId writes the same
		// slot, and it is one of the two required create fields.
		return getObjectId4(1);
	}

    /**
	 * An <code>ObjectId</code> object describing the 
	* <code>Activity</code> that is the target, or successor activity,
	* of the <code>Relationship</code>. 
	* 
	* @param value The <code>ObjectId</code> of the successor activity.
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	* @throws InvalidValueException If unable to assign the value to the 
	* 		<code>BusinessObject</code> because the value is invalid or 
	* 		<code>null</code>.
	*/
	public void setSuccessorActivityObjectId(ObjectId value)
    	throws BusinessObjectException
    {
		if (value == null)
			throw new InvalidValueException("Field \"SuccessorActivityObjectId\" in Relationship may not be set to null.");
		
    	setObjectIdField(1, value);
	}


	/**
	 * The <code>ActivityType</code> of the successor activity of the <code>Relationship</code>. 
	 * <p>
	 * Not assignable.
	 *
	 * @return The <code>ActivityType</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public ActivityType getSuccessorActivityType()
		throws BusinessObjectException
	{
		// Slot 2 holds the successor activity type as a string code. No fallback is applied here,
		// unlike getType, so whatever getActivityType yields for an absent or unknown string is
		// returned unchanged.
		String sType = getFieldStringValue(2);
		ActivityType type = ActivityType.getActivityType(sType);
		
		return type;
	}
	

	/**
	 * The <code>ActivityType</code> of the predecessor activity of the <code>Relationship</code>. 
	 * <p>
	 * Not assignable.
	 *
	 * @return The <code>ActivityType</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public ActivityType getPredecessorActivityType()
		throws BusinessObjectException
	{
		// Slot 3 holds the predecessor's type code. It uses the same mapping as the successor
		// version, with no fallback.
		String sType = getFieldStringValue(3);
		ActivityType type = ActivityType.getActivityType(sType);
		
		return type;
	}
	

	/**
	 * An <code>ObjectId</code> object describing the 
	* <code>Activity</code> that is the originating, or predecessor activity,
	* of the <code>Relationship</code>. 
	* 
	* @return <code>ObjectId</code>
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	*/
	public ObjectId getPredecessorActivityObjectId()
		throws BusinessObjectException 
	{
		// Slot 4 holds the predecessor activity key. Slot numbers do not follow the order of the
		// getters in this class, so each one has to be checked against its setter rather than
		// inferred.
		return getObjectId4(4);
	}

    
	/**
	 * An <code>ObjectId</code> object describing the 
	* <code>Activity</code> that is the originating, or predecessor activity,
	* of the <code>Relationship</code>. 
	* 
	* @param value The <code>ObjectId</code> of the predecessor activity.
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	* @throws InvalidValueException If unable to assign the value to the 
	* 		<code>BusinessObject</code> because the value is invalid or 
	* 		<code>null</code>.
	*/
	public void setPredecessorActivityObjectId(ObjectId value)
    	throws BusinessObjectException
    {
		if (value == null)
			throw new InvalidValueException("Field \"PredecessorActivityObjectId\" in Relationship may not be set to null.");
		
    	setObjectIdField(4, value);
	}


	/**
	 * An <code>ObjectId</code> object describing the 
	* <code>Project</code> that contains the <code>Activity</code> that is the target,
	* or successor activity, of the <code>Relationship</code>. 
	* 
	* @return <code>ObjectId</code>
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	*/
	public ObjectId getSuccessorProjectObjectId()
		throws BusinessObjectException 
	{
		// Slots 5 and 6 hold the project keys. Neither has a setter and neither is in
		// writableFields.
		return getObjectId4(5);
	}


	/**
	 * An <code>ObjectId</code> object describing the 
	* <code>Project</code> that contains the <code>Activity</code> that is the originating,
	* or predecessor activity, of the <code>Relationship</code>. 
	* 
	* @return <code>ObjectId</code>
	* 
	* @throws BusinessObjectException If unable to perform an operation due to
	* 		a problem with the <code>BusinessObject</code>.
	*/
	public ObjectId getPredecessorProjectObjectId()
		throws BusinessObjectException 
	{
		return getObjectId4(6);
	}


	/**
	 * The <code>RelationshipType</code> of the <code>Relationship</code>. 
	 *
	 * @return The <code>RelationshipType</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public RelationshipType getType()
		throws BusinessObjectException
	{
		// Slot 13 holds the type's string code. setType stores enm.getValue() in the same slot and
		// getRelationshipType maps the code back, so the value round-trips through the string.
		String sType = getFieldStringValue(13);
		RelationshipType type = RelationshipType.getRelationshipType(sType);
		
		// A missing or NULL type is reported as PR_FS.
		if (type == null || type.equals(RelationshipType.NULL))
		{
			// The fallback is looked up by its code, so it goes through the same mapping as a
			// stored value. The caller receives the PR_FS type in place of null or
			// RelationshipType.NULL.
			RelationshipType advancedType = RelationshipType.getRelationshipType("PR_FS");
			return advancedType;
		}
			
		return type;
	}
	
	
	/**
	 * The <code>RelationshipType</code> of the <code>Relationship</code>. 
	 * <p>
	 * Specified for <code>create</code>, <code>update</code>.
	 *
	 * @param enm The <code>RelationshipType</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 * @throws InvalidValueException If unable to assign the value to this Business
	 * 		Object's field because the value is invalid or <code>null</code>.
	 */
	public void setType(RelationshipType enm)
		throws BusinessObjectException
	{

		// Both null and RelationshipType.NULL are rejected.
		if (enm == null || enm == RelationshipType.NULL)
			throw new InvalidValueException("Field \"Type\" in Relationship may not be set to null.");
		
		// A value rejected above never reaches slot 13, so this setter cannot store the NULL code.
		setStringField(13, enm.getValue());
	}


   	/**
	 * The <code>Duration</code> value of the <code>Relationship</code>. 
	 * <p>
	 * Specified for <code>create</code>, <code>update</code>.
	 *
	 * @return The <code>Duration</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public Duration getLag()
		throws BusinessObjectException
    {
        // Slot 14 holds the lag, and setLag writes the same slot.
        return getDuration(14);
    }


    /**
	 * The <code>Duration</code> value of the <code>Relationship</code>. 
	 * 
	 * @param value The <code>Duration</code>.
	 * 
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
    public void setLag(Duration value)
    	throws BusinessObjectException
    {
    	// There is no null check here, unlike the other setters in this class. A null Duration
    	// goes straight to setDurationValue.
    	setDurationField(14, value);
    }


	/**
	 * The name of the <code>Activity</code> participant in the
	 * <code>Relationship</code> that is the <b>successor activity</b>.
	 * <p>
	 * Not assignable.
	 * 
	 * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getSuccessorActivityName()
		throws BusinessObjectException
	{
    	// Slots 16 to 19, 21 and 23 hold activity and project names and IDs. They have no setters
    	// and are not in filterableFields, so they can be loaded and exported but not filtered on.
    	return getFieldStringValue(16);
    }


	/**
	 * The name of the <code>Activity</code> participant in the
	 * <code>Relationship</code> that is the <b>predecessor activity</b>.
	 * <p>
	 * Not assignable.
	 * 
	 * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getPredecessorActivityName()
		throws BusinessObjectException
	{
    	return getFieldStringValue(17);
    }


	/**
	 * An unique ID for the <code>Activity</code> participant in the
	 * <code>Relationship</code> that is the <b>successor activity</b>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The ID.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getSuccessorActivityId()
		throws BusinessObjectException
	{
    	return getFieldStringValue(18);
    }


	/**
	 * An unique ID for the <code>Activity</code> participant in the
	 * <code>Relationship</code> that is the <b>predecessor activity</b>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The ID.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getPredecessorActivityId()
		throws BusinessObjectException
	{
    	return getFieldStringValue(19);
    }


	/**
	 * An unique ID for the <code>Project</code> containing the
	 * <code>Activity</code> participating in the
	 * <code>Relationship</code> that is the <b>successor activity</b>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The ID.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getSuccessorProjectId()
		throws BusinessObjectException
	{
    	return getFieldStringValue(21);
    }


	/**
	 * An unique ID for the <code>Project</code> containing the
	 * <code>Activity</code> participating in the
	 * <code>Relationship</code> that is the <b>predecessor activity</b>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The ID.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getPredecessorProjectId()
		throws BusinessObjectException
	{
    	return getFieldStringValue(23);
    }


	/**
	 * The date and time when the <code>Relationship</code> was created. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The date.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public Date getCreateDate()
		throws BusinessObjectException
	{
        // Slots 25 and 26 hold the audit timestamps. Like the audit users in slots 27 and 28, they
        // are read-only.
        return getDate2(25);
    }


	/**
	 * The date and time when the <code>Relationship</code> was last updated.
	 * <p>
	 * Not assignable.
	 * 
	 * @return The date.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public Date getLastUpdateDate()
		throws BusinessObjectException
	{
        return getDate2(26);
    }


	/**
	 * The name of the P6 user who created the <code>Relationship</code>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getCreateUser()
		throws BusinessObjectException
	{
    	return getFieldStringValue(27);
    }


	/**
	 * The name of the P6 user who last updated the <code>Relationship</code>. 
	 * <p>
	 * Not assignable.
	 * 
	 * @return The name.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public String getLastUpdateUser()
		throws BusinessObjectException
	{
    	return getFieldStringValue(28);
    }


	/**
	 * A <code>boolean</code> indicating whether the predecessor of the
	 * <code>Relationship</code> is a baseline. A missing value is
	 * returned as <code>false</code>.
	 * <p>
	 * Not assignable.
	 * 
	 * @return The boolean.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public boolean getIsPredecessorBaseline()
		throws BusinessObjectException
	{
		// A null Boolean (no stored value) is reported as false, so callers cannot tell an unset
		// flag from an explicit false.
		Boolean b = getYesNo(29).getBoolean();
		if (b == null)
			return false;
		else
			return b.booleanValue();
	}


	/**
	 * A <code>boolean</code> indicating whether the successor of the
	 * <code>Relationship</code> is a baseline. A missing value is
	 * returned as <code>false</code>.
	 * <p>
	 * Not assignable.
	 * 
	 * @return The boolean.
	 *  
	 * @throws BusinessObjectException If unable to perform an operation due to
	 * 		a problem with the <code>BusinessObject</code>.
	 */
	public boolean getIsSuccessorBaseline()
		throws BusinessObjectException
	{
		// The same null-to-false rule applies to the successor flag in slot 30.
		Boolean b = getYesNo(30).getBoolean();
		if (b == null)
			return false;
		else
			return b.booleanValue();
	}


	/**
	 * This list holds exactly the two activity keys. The projects are not supplied on create and
	 * can only be read.
	 */
	private static final String[] requiredCreateFields =
		{
			"PredecessorActivityObjectId",
			"SuccessorActivityObjectId"
		};

	/**
	 * Get an array of the names of the required create fields.
	 * 
	 * @return An array containing the names of the required create fields.
	 */
	public static String[] getRequiredCreateFields()
	{	
		// static final fixes only the array reference, not its elements, so each getter hands out
		// a copy. For example, a caller that sets element 0 of the returned array to null leaves
		// requiredCreateFields unchanged.
		int iNumFields = requiredCreateFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
		
	/**
	 * The filterable fields cover the keys, types, lag, baseline flags and audit fields. The
	 * activity and project names and IDs from allFields are left out.
	 */
	private static final String[] filterableFields =
		{
			"CreateDate",
			"CreateUser",
			"IsPredecessorBaseline",
			"IsSuccessorBaseline",
			"Lag",
			"LastUpdateDate",
			"LastUpdateUser",
			"ObjectId",
			"PredecessorActivityObjectId",
			"PredecessorActivityType",
			"PredecessorProjectObjectId",
			"SuccessorActivityObjectId",
			"SuccessorActivityType",
			"SuccessorProjectObjectId",
			"Type"
		};

	/**
	 * Get an array of the names of the filterable fields.
	 * 
	 * @return An array containing the names of the filterable fields.
	 */
	public static String[] getFilterableFields()
	{	
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	

	/**
	 * This holds the same five ObjectId fields as minimumXmlExportFields: the relationship key and
	 * the four endpoint keys.
	 */
	private static final String[] defaultLoadFields =
		{
			"ObjectId",
			"PredecessorActivityObjectId",
			"PredecessorProjectObjectId",
			"SuccessorActivityObjectId",
			"SuccessorProjectObjectId"
		};
	
	/**
	 * This API method is for internal use only.
	 * @return An array of default load method fields.
	 */
	public static String[] getInternalDefaultLoadFields()
	{	
		int iNumFields = defaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
		
		return fields;
	}

	
	/**
	 * This lists every readable field name, 21 entries in alphabetical order. It feeds both
	 * getAllFields and allFieldsSet.
	 */
	private static final String[] allFields =
		{
			"CreateDate",
			"CreateUser",
			"IsPredecessorBaseline",
			"IsSuccessorBaseline",
			"Lag",
			"LastUpdateDate",
			"LastUpdateUser",
			"ObjectId",
			"PredecessorActivityId",
			"PredecessorActivityName",
			"PredecessorActivityObjectId",
			"PredecessorActivityType",
			"PredecessorProjectId",
			"PredecessorProjectObjectId",
			"SuccessorActivityId",
			"SuccessorActivityName",
			"SuccessorActivityObjectId",
			"SuccessorActivityType",
			"SuccessorProjectId",
			"SuccessorProjectObjectId",
			"Type"
		};

	/**
	 * Returns the names of all fields readable on this business object.
	 * This will return all readable fields for this object including fields such as ObjectIds that
	 * return an ObjectId object.
	 * For fields that return an ObjectId to a different business object you may access the ObjectId of 
	 * the field using the getXXXObjectId method (which will return the ObjectId of the XXX business object) 
	 *
	 * @return An array containing the names of all readable fields.
	 */
	public static String[] getAllFields()
	{	
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		
		return fields;
	}

	
	/**
	 * The set is built once when the class is initialised and is shared by every caller of
	 * getAllFieldsSet.
	 */
	private static final Set<String> allFieldsSet;
	/**
	 * Static initialisers run in textual order, so this block depends on allFields being declared
	 * above it.
	 */
	static
	{
		allFieldsSet = new HashSet<String>(); 
		for (int index = 0; index < Relationship.allFields.length; index++)
		{
			allFieldsSet.add(allFields[index]);
		}
	}

	/**
	 * These match the setters: ObjectId, the two activity keys, Type and Lag.
	 */
	private static final String[] writableFields =
		{
			"Lag",
			"ObjectId",
			"PredecessorActivityObjectId",
			"SuccessorActivityObjectId",
			"Type"
		};
	
	/**
	 * This API method is for internal use only.
	 * @return A Set of all fields.
	 */
	protected static Set<String> getAllFieldsSet() 
	{
		// Returns the shared set itself, not a copy. Any change made through it is seen by every
		// later load that passes getInternalAllFieldsSet.
		return allFieldsSet;
	}

	
	/**
	 * This API method is for internal use only.
	 * @return An array of all fields.
	 */
	public static String[] getInternalAllFields() 
	{
		return Relationship.getAllFields();
	}


	/**
	 * This API method is for internal use only.
	 * @return A Set of all fields.
	 */
	public static Set<String> getInternalAllFieldsSet() 
	{
		return Relationship.getAllFieldsSet();
	}

	/**
	 * Get an array of the names of the writable fields.
	 * 
	 * @return An array of writable fields.
	 */
	public static String[] getWritableFields()
	{	
		int iNumFields = writableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(writableFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
	/**
	 * This is allFields without PredecessorActivityName and SuccessorActivityName: 21 fields less
	 * 2 gives these 19.
	 */
	private static final String[] defaultXmlExportFields =
		{
			"CreateDate",
			"CreateUser",
			"IsPredecessorBaseline",
			"IsSuccessorBaseline",
			"Lag",
			"LastUpdateDate",
			"LastUpdateUser",
			"ObjectId",
			"PredecessorActivityId",
			"PredecessorActivityObjectId",
			"PredecessorActivityType",
			"PredecessorProjectId",
			"PredecessorProjectObjectId",
			"SuccessorActivityId",
			"SuccessorActivityObjectId",
			"SuccessorActivityType",
			"SuccessorProjectId",
			"SuccessorProjectObjectId",
			"Type"
		};

	/**
	 * Get an array of the names of the fields exported to XML by default.
	 * 
	 * @return An array of default fields.
	 */
	public static String[] getDefaultXMLExportFields()
	{	
		int iNumFields = defaultXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
		
		return fields;
	}
	
	
	private static final String[] minimumXmlExportFields =
		{
			"ObjectId",
			"PredecessorActivityObjectId",
			"PredecessorProjectObjectId",
			"SuccessorActivityObjectId",
			"SuccessorProjectObjectId"
		};

	
	/**
	 * Get an array of the names of the fields always exported to XML.
	 * 
	 * @return An array of minimum XML export fields.
	 */
	public static String[] getMinimumXMLExportFields()
	{	
		int iNumFields = minimumXmlExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
		
		return fields;
	}

	
	/**
	 * Serialize this business object instance as an XML formatted string,
	 * using the loaded fields.
	 * @return XML formatted string
	 */
	@Override
	public String toString()
	{
	    // The line separator comes from the running platform, so the text differs between systems,
	    // for example "\n" against "\r\n". UTF-8 is only the encoding name handed to the
	    // formatter, since the result is a Java String.
	    String separator = System.getProperty("line.separator");
	    String spacing = "\t";
	    String encoding = "UTF-8";
	    
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    RelationshipExporter relationshipExporter = new RelationshipExporter(this.session, new XMLFormatter(spacing, separator, encoding));
	    Set<String> hsFields = new HashSet<String>();
	    
	    // Only the fields already loaded on this instance are passed to the exporter.
	    String[] fields = getLoadedFieldNames2();
	    for (int i = 0; i < fields.length; i++)
	    {
	        hsFields.add(fields[i]);
	    }
	    
	    // Any exception from the exporter is swallowed so that toString does not throw. The result
	    // may be partial XML, or empty if nothing was written.
	    try
	    {
	        relationshipExporter.writeObject(pw, this, hsFields);        
	    }
	    catch(Exception e)
	    {
	        // Do nothing and take default action below, which is to return whatever data can be gathered
	        // up to this point
	    }
	    
	    // Flushes the PrintWriter into sw before its contents are read.
	    pw.flush();
	    String s = sw.toString();
	    return s;
	}
	

}
