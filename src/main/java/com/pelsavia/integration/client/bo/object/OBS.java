package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ObsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business object class for OBS.
 *
 */
public class OBS extends BusinessObject
{

    /**
     * Constructs a default OBS business object.
    **/
    public OBS(Session session)
    {
        super(session, ObsDef.OBS_DEF);
    }

    /**
     * Constructs an OBS business object with the
     * specified object id.
     *
     * <b>Note:</b> Using this constructor does NOT load
     * the business object.  It only sets the id in the
     * constructed instance, allowing an addition load
     * of the actual object.
    **/
    public OBS(Session session, ObjectId objId) throws BusinessObjectException
    {
        // This only records the id. Field getters return whatever has been loaded or set since, so
        // a load call is needed to read server values.
        super(session, ObsDef.OBS_DEF, objId);
    }

    /**
     * Constructs an OBS business object from
     * the specified PrmRowSet at the specified index.
     *
     * @param rowSet The row set to read from.
     * @param iIndex The index in the set to read.
    **/
    public OBS(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, ObsDef.OBS_DEF, rowSet, iIndex);
    }

    /**
     * Create this OBS object in the Server.
     *
     * @return ObjectId of the created object.
     *
     * @see BusinessObject#createObject(String[])
    **/
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        // Creation requires every field in requiredCreateFields, which for OBS is only Name, to be
        // set on this object.
        return super.createObject(OBS.getRequiredCreateFields());
    }

    /**
     * Create the OBS objects in the Server.
     *
     * @param session Session to use.
     * @param objects Array of OBS objects to create.
     * @return Array of ObjectId of the created objects.
     *
     * @see Session
     * @see OBS
     * @see BusinessObject#createObjects(Session, String[], BusinessObject[])
    **/
    public static ObjectId[] create(Session session, OBS[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects(session, OBS.getRequiredCreateFields(), objects);
    }

    /**
     * Loads a new OBS business object and the specified fields.
     *
     * @param session Session to use.
     * @param fields Fields to load from the Server.
     * @param objId Object id of the OBS object to load.
     *
     * @see Session
     * @see OBS
     *
     * @see BusinessObject#loadObject(Session, BusinessObjectDef, String[], String[], ObjectId, Set, String[], String[])
     * @see OBS#getInternalDefaultLoadFields()
     * @see OBS#getInternalAllFieldsSet()
    **/
    public static OBS load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal default fields, ObjectId and ParentObjectId, are loaded in addition to the
        // requested fields. The full field set is passed along as the set of valid names.
        return (OBS) BusinessObject.loadObject(session, ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(), fields, objId, OBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields of the OBS objects specified by the
     * argument objIds.
     *
     * @param session Session to use.
     * @param fields Fields to load from the Server.
     * @param objIds ObjectIds to load.
     * @return BOIterator pointing to OBS objects.
     *
     * @see Session
     * @see BOIterator
     * @see OBS
     * @see ObjectId
     *
     * @see BusinessObject#loadObjects(Session, BusinessObjectDef, String[], String[], ObjectId[], Set, String[], String[])
     * @see OBS#getInternalDefaultLoadFields()
     * @see OBS#getInternalAllFieldsSet()
    **/
    public static BOIterator<OBS> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException
    {
        // This loads one object per id through the same default and all-field sets as the
        // single-object load.
        return BusinessObject.loadObjects(session, ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(), fields, objIds, OBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Update this OBS object in the Server.
     *
     * @see BusinessObject#update()
    **/
    @Override
    public void update() throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Updates the OBS objects in the Server.
     *
     * @param session Session to use.
     * @param objects Array of OBS objects to update.
     *
     * @see Session
     * @see OBS
     *
     * @see BusinessObject#updateObjects(Session, BusinessObject[])
    **/
    public static void update(Session session, OBS[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, objects);
    }

    /**
     * Deletes this OBS business object from the Server.
     *
     * @see BusinessObject#delete()
    **/
    @Override
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes this OBS business object from the Server, after
     * reassigning any related child and/or child business objects
     * to the specified replacementSiblingId.
     *
     * @see BusinessObject#delete(ObjectId)
    **/
    @Override
    public void delete(ObjectId replacementSiblingId) throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete(replacementSiblingId);
    }

    /**
     * Deletes the OBS objects from the Server.
     *
     * @param session Session to that owns the objects.
     * @param objects Array of OBS objects to delete.
     *
     * @see Session
     * @see OBS
     *
     * @see BusinessObject#deleteObjects(Session, BusinessObject[], ObjectId)
    **/
    public static void delete(Session session, OBS[] objects) throws ServerException, NetworkException, BusinessObjectException
    {
        // A null replacement id means no reassignment target is given for the deleted objects.
        BusinessObject.deleteObjects(session, objects, null);
    }

    /**
     * Deletes the OBS objects from the Server,
     * after reassigning any related child and/or
     * child business objects to the specified replacementParentId.
     *
     * @see Session
     * @see OBS
     * @see BusinessObject#deleteObjects(Session, BusinessObject[], ObjectId)
    **/
    public static void delete(Session session, OBS[] objects, ObjectId replacementParentId) throws ServerException, NetworkException, BusinessObjectException
    {
        // Related objects are reassigned to replacementParentId before the listed OBS objects are
        // removed.
        BusinessObject.deleteObjects(session, objects, replacementParentId);
    }

    /**
     * Loads the specified fields of the parent OBS
     * of this OBS business Object.
     *
     * @param fields The fields to load
     *
     * @return OBS business object
     *
     * @see Session
     * @see BOIterator
     * @see OBS
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see OBS#getInternalAllFieldsSet()
     * @see OBS#getInternalDefaultLoadFields()
    **/
    public OBS loadParentOBS(String[] fields) throws ServerException, NetworkException, BusinessObjectException
    {
        // The query links a row's ObjectId to this object's ParentObjectId, so at most the parent
        // row matches. The parent's ObjectId and ParentObjectId are loaded along with the
        // requested fields.
        BOIterator<OBS> boi = this.queryWithAddOns(ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(),
                    fields, null, null, new String[]{"ParentObjectId"},
                    new String[]{"ObjectId"}, OBS.getInternalAllFieldsSet(), null, null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        }

        // Reached when this OBS has no parent, for example a root whose ParentObjectId is null, or
        // when the query yields nothing.
        return null;
    }

    /**
     * Creates the specified OBS business object under this
     * OBS object in the Server.
     *
     * @param obschild OBS to create
     *
     * @return ObjectId of created OBS object
     *
     * @see ObjectId
     * @see BusinessObject#createWithAddOns(BusinessObject, String[], String[], String[])
    **/
    public ObjectId createOBSChild(OBS obschild) throws ServerException, NetworkException, BusinessObjectException
    {
        // The child's ParentObjectId is filled from this object's ObjectId before creation. Name,
        // the only required create field, must already be set on the child.
        return this.createWithAddOns(obschild, OBS.getRequiredCreateFields(),
                                     new String[]{"ObjectId"}, new String[]{"ParentObjectId"});
    }

    /**
     * Creates the specified OBS business objects
     * under this OBS object in the Server.
     *
     * @param obschildren OBS's to create
     *
     * @return Array of ObjectId of created OBS objects
     *
     * @see ObjectId
     * @see BusinessObject#createObjectsWithAddOns(BusinessObject[], String[], String[], String[])
    **/
    public ObjectId[] createOBSChildren(OBS[] obschildren) throws ServerException, NetworkException, BusinessObjectException
    {
        // Each child gets this object's ObjectId as its ParentObjectId, and every element must
        // carry a Name.
        return this.createObjectsWithAddOns(obschildren, OBS.getRequiredCreateFields(),
                                            new String[]{"ObjectId"}, new String[]{"ParentObjectId"});
    }

    /**
     * Loads the specified fields of all of the child
     * OBS objects under this OBS object.
     *
     * @param fields The fields to load
     *
     * @return OBS business objects
     *
     * @see Session
     * @see BOIterator
     * @see OBS
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see OBS#getInternalDefaultLoadFields()
     * @see OBS#getInternalAllFieldsSet()
    **/
    public BOIterator<OBS> loadOBSChildren(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the reverse mapping of loadParentOBS: rows whose ParentObjectId equals this
        // object's ObjectId. The caller's where clause and order are applied on top of that link
        // and may be null.
        return this.queryWithAddOns(ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"ParentObjectId"}, OBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields of the root level OBS object.
     *
     * @param fields The fields to load
     *
     * @return OBS business object
     *
     * @see Session
     * @see OBS
     * @see BusinessObject#queryObjects(Session, BusinessObjectDef, String[], String[], String, String, Set, String[], String[])
     * @see OBS#getInternalDefaultLoadFields()
     * @see OBS#getInternalAllFieldsSet()
     * @see OBS#getParentObjectId()
    **/
    public static OBS loadRootOBS(Session session, String[] fields) throws ServerException, NetworkException, BusinessObjectException
    {
        // Roots are found by a null ParentObjectId. If several rows qualify, only the first one
        // the iterator returns is given back, and any others are ignored.
        BOIterator<OBS> boi = BusinessObject.queryObjects(session, ObsDef.OBS_DEF, OBS.getInternalDefaultLoadFields(),
                                                                 fields, "ParentObjectId is null", null,
                                                                 OBS.getInternalAllFieldsSet(), null, null);

        if (boi != null && boi.hasNext()) {
            return boi.next();
        }

        // Returns null if no OBS has a null ParentObjectId.
        return null;
    }

    /**
     * Creates the given UserOBS business object in the Server.
     *
     * @param userobs UserOBS to create
     *
     * @return ObjectId of created object.
     *
     * @see ObjectId
     *
     * @see BusinessObject#createWithAddOns(BusinessObject, String[], String[], String[])
     * @see UserOBS#getRequiredCreateFields()
    **/
    public ObjectId createUserOBS(UserOBS userobs) throws ServerException, NetworkException, BusinessObjectException
    {
        // The UserOBS's OBSObjectId is filled from this object's ObjectId, tying the new row to
        // this OBS.
        return this.createWithAddOns(userobs, UserOBS.getRequiredCreateFields(), new String[] {"ObjectId"},
                                     new String[] {"OBSObjectId"});
    }

    /**
     * Creates the given set of UserOBS business objects in the Server.
     *
     * @param userobs UserOBS's to create
     *
     * @return ObjectId[] of created objects
     *
     * @see ObjectId
     *
     * @see BusinessObject#createObjectsWithAddOns(BusinessObject[], String[], String[], String[])
     * @see UserOBS#getRequiredCreateFields()
    **/
    public ObjectId[] createUserOBS(UserOBS[] userobs) throws ServerException, NetworkException, BusinessObjectException
    {
        // Each UserOBS in the array is linked to this OBS through OBSObjectId before creation.
        return this.createObjectsWithAddOns(userobs, UserOBS.getRequiredCreateFields(), new String[] {"ObjectId"},
                                            new String[] {"OBSObjectId"});
    }

    /**
     * Loads the specified fields for the UserOBS business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to UserOBS business objects.
     *
     * @see Session
     * @see BOIterator
     * @see UserOBS
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see UserOBS#getInternalAllFieldsSet()
     * @see UserOBS#getInternalDefaultLoadFields()
    **/
    public BOIterator<UserOBS> loadUserOBS(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // The link is restricted to UserOBS rows whose OBSObjectId equals this object's ObjectId.
        // The where clause and order by narrow or sort within that set.
        return this.queryWithAddOns(UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, UserOBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Updates the given UserOBS business objects in the Server.
     *
     * @param userobs UserOBS's to update
     *
     * @see ObjectId
     * @see Session
     * @see UserOBS
     *
     * @see BusinessObject#updateObjects(Session, BusinessObject[])
    **/
    public void updateUserOBS(UserOBS[] userobs) throws ServerException, NetworkException, BusinessObjectException
    {
        // This uses this object's session and does not tie the objects to this OBS. Any UserOBS in
        // the array is updated as given.
        BusinessObject.updateObjects(this.session, userobs);
    }


    /**
     * Deletes the given UserOBS business objects from the Server.
     *
     * @param userobs UserOBS's to delete
     *
     * @see ObjectId
     * @see Session
     * @see UserOBS
     *
     * @see BusinessObject#deleteObjects(Session, BusinessObject[], ObjectId)
    **/
    public void deleteUserOBS(UserOBS[] userobs) throws ServerException, NetworkException, BusinessObjectException
    {
        // Passing null means no replacement is supplied for the deleted rows, and this object's
        // session is used.
        BusinessObject.deleteObjects(this.session, userobs, null);
    }

    /**
     * Loads the specified fields for the EPS business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to EPS business objects.
     *
     * @see Session
     * @see BOIterator
     * @see EPS
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see EPS#getInternalAllFieldsSet()
     * @see EPS#getInternalDefaultLoadFields()
    **/
    public BOIterator<EPS> loadEPS(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // The query matches EPS rows whose OBSObjectId is this object's ObjectId. The same pattern
        // is repeated for the project-level loaders below.
        return this.queryWithAddOns(EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, EPS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields for the Project business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to Project business objects.
     *
     * @see Session
     * @see BOIterator
     * @see Project
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see Project#getInternalAllFieldsSet()
     * @see Project#getInternalDefaultLoadFields()
    **/
    public BOIterator<Project> loadProjects(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        // This selects Project rows whose OBSObjectId equals this object's ObjectId.
        return this.queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, Project.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields for the WBS business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to WBS business objects.
     *
     * @see Session
     * @see BOIterator
     * @see WBS
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see WBS#getInternalAllFieldsSet()
     * @see WBS#getInternalDefaultLoadFields()
    **/
    public BOIterator<WBS> loadWBS(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        return this.queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, WBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields for the ProjectIssue business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to ProjectIssue business objects.
     *
     * @see Session
     * @see BOIterator
     * @see ProjectIssue
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see ProjectIssue#getInternalAllFieldsSet()
     * @see ProjectIssue#getInternalDefaultLoadFields()
    **/
    public BOIterator<ProjectIssue> loadProjectIssues(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        return this.queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, ProjectIssue.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields for the ProjectRisk business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to ProjectRisk business objects.
     *
     * @see Session
     * @see BOIterator
     * @see ProjectRisk
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see ProjectRisk#getInternalAllFieldsSet()
     * @see ProjectRisk#getInternalDefaultLoadFields()
    **/
    public BOIterator<ProjectRisk> loadProjectRisks(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        return this.queryWithAddOns(ProjectRiskDef.PROJECTRISK_DEF, ProjectRisk.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, ProjectRisk.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the specified fields for the ProjectThreshold business objects
     * associated with this OBS business object.
     *
     * @param fields The fields to load
     *
     * @return BOIterator pointing to ProjectThreshold business objects.
     *
     * @see Session
     * @see BOIterator
     * @see ProjectThreshold
     *
     * @see BusinessObject#queryWithAddOns(BusinessObjectDef, String[], String[], String, String, String[], String[], Set, String[], String[])
     * @see ProjectThreshold#getInternalAllFieldsSet()
     * @see ProjectThreshold#getInternalDefaultLoadFields()
    **/
    public BOIterator<ProjectThreshold> loadProjectThresholds(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException
    {
        return this.queryWithAddOns(ProjectThresholdDef.PROJECTTHRESHOLD_DEF, ProjectThreshold.getInternalDefaultLoadFields(),
                                    fields, sWhereClause, sOrderBy, new String[]{"ObjectId"},
                                    new String[]{"OBSObjectId"}, ProjectThreshold.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Returns the value of ObjectId.
     * <br>ObjectId is a Key field.
     *
     * @return The field's value.
     *
     * @see #setObjectId(ObjectId)
    **/
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        return this.getObjectId4(0);
    }

    /**
     * Sets the value of ObjectId.
     * <br>ObjectId is a Key field.
     *
     * @param objectId Field value to set.
     *
     * @see #getObjectId()
    **/
    @Override
    public void setObjectId(ObjectId objectId) throws BusinessObjectException
    {
        // ObjectId is a key field, so null is refused here, while ParentObjectId below accepts
        // null.
        if (objectId == null) {
            throw new InvalidValueException("Field \"ObjectId\" in OBS may not be set to null.");
        }

        this.setObjectIdField(0, objectId);
    }

    /**
     * Returns the value of ParentObjectId.
     * <br>ParentObjectId is an Optional field.
     *
     * @return The field's value.
     *
     * @see #setParentObjectId(ObjectId)
    **/
    public ObjectId getParentObjectId() throws BusinessObjectException
    {
        return this.getObjectId4(1);
    }

    /**
     * Sets the value of ParentObjectId.
     * <br>ParentObjectId is an Optional field.
     *
     * @param objectId Field value to set.
     *
     * @see #getParentObjectId()
    **/
    public void setParentObjectId(ObjectId objectId) throws BusinessObjectException
    {
        // Null is accepted here. An OBS whose ParentObjectId is null is what loadRootOBS selects
        // as the root.
        this.setObjectIdField(1, objectId);
    }

    /**
     * Returns the value of SequenceNumber.
     * <br>SequenceNumber is an Optional field.
     *
     * @return The field's value.
     *
     * @see #setSequenceNumber(int)
    **/
    public int getSequenceNumber() throws BusinessObjectException
    {
        // SequenceNumber is field index 2, read through the id-valued accessor and written through
        // setIntField.
        return this.getFieldIdValue(2);
    }

    /**
     * Sets the value of SequenceNumber.
     * <br>SequenceNumber is an Optional field.
     *
     * @param sequenceNumber Field value to set.
     *
     * @see #getSequenceNumber()
    **/
    public void setSequenceNumber(int sequenceNumber) throws BusinessObjectException
    {
        this.setIntField(2, sequenceNumber);
    }

    /**
     * Returns the value of Name.
     * <br>Name is a Required field.
     * <br>Maximum length = 100
     *
     * @return The field's value.
     *
     * @see #setName(String)
    **/
    public String getName() throws BusinessObjectException
    {
        return this.getFieldStringValue(3);
    }

    /**
     * Sets the value of Name.
     * <br>Name is a Required field.
     * <br>Maximum length = 100
     *
     * @param name Field value to set.
     *
     * @see #getName()
    **/
    public void setName(String name) throws BusinessObjectException
    {
        if (name == null) {
            throw new InvalidValueException("Field \"Name\" in OBS may not be set to null.");
        }

        // The length check runs on the untrimmed value, so padding counts toward the limit of 100:
        // a name of 98 letters plus 3 trailing spaces is rejected as too long.
        if (name.length() > 100) {
            throw new InvalidValueException("Field \"Name\" in OBS may not contain more than 100 characters.");
        }

        // This runs only after the null and length checks, so the value reaching it is non-null
        // and at most 100 characters. A value made only of whitespace is rejected here, and so is
        // the empty string. The stored value is the original and is not trimmed.
        if (name.trim().length() == 0) {
            throw new InvalidValueException("Field \"Name\" in OBS may not be of zero length.");
        }

        this.setStringField(3, name);
    }

    /**
     * Returns the value of Description.
     * <br>Description is an Optional field.
     *
     * @return The field's value.
     *
     * @see #setDescription(String)
    **/
    public String getDescription() throws BusinessObjectException
    {
    	// A Description that was never loaded or set comes back as a null LongString, and this is
    	// mapped to a null String.
    	LongString ls = this.getLongString(5);
        return ls == null ? null : ls.toString();
    }

    /**
     * Sets the value of Description.
     * <br>Description is an Optional field.
     *
     * @param description Field value to set.
     *
     * @see #getDescription()
    **/
    public void setDescription(String description) throws BusinessObjectException
    {
        // The value is always wrapped, even when description is null, so the field becomes set
        // rather than cleared to an absent LongString.
        this.setLongStringField(5, new LongString(description));
    }

    /**
     * Returns the value of GUID.
     * <br>GUID is an Optional field.
     *
     * @return The field's value.
     *
     * @see #setGUID(String)
    **/
    public String getGUID() throws BusinessObjectException
    {
        return this.getGuid(6);
    }

    /**
     * Sets the value of GUID.
     * <br>GUID is an Optional field.
     *
     * @param guid Field value to set.
     *
     * @see #getGUID()
    **/
    public void setGUID(String guid) throws BusinessObjectException
    {
        this.setGuid(6, guid);
    }

    /**
     * Returns the value of CreateDate.
     * <br>CreateDate is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public Date getCreateDate() throws BusinessObjectException
    {
        return this.getDate2(7);
    }

    /**
     * Returns the value of LastUpdateDate.
     * <br>LastUpdateDate is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return this.getDate2(8);
    }

    /**
     * Returns the value of CreateUser.
     * <br>CreateUser is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public String getCreateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(9);
    }

    /**
     * Returns the value of LastUpdateUser.
     * <br>LastUpdateUser is an Optional field.
     *
     * @return The field's value.  If not set, then null.
    **/
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(10);
    }

    /**
     * Name is the only field required on create. ParentObjectId is optional, so a created OBS
     * without one has a null ParentObjectId.
     */
    private static final String[] requiredCreateFields = {"Name"};

    /**
     * A fresh copy is returned so that callers cannot alter the static array. For example, a
     * caller writing into element 0 of the result leaves the next call's result unchanged.
     */
    public static String[] getRequiredCreateFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.requiredCreateFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Description is absent from this list, so it cannot be used in a filter, although it appears
     * in allFields.
     */
    private static final String[] filterableFields = {"CreateDate", "CreateUser", "GUID", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};

    public static String[] getFilterableFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.filterableFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * ObjectId and ParentObjectId are always loaded so that the parent and child links can be
     * followed without loading them explicitly.
     */
    private static final String[] internalDefaultLoadFields = {"ObjectId", "ParentObjectId"};

    public static String[] getInternalDefaultLoadFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.internalDefaultLoadFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * @see OBS#getInternalAllFieldsSet()
    **/

    private static final String[] allFields = {"CreateDate", "CreateUser", "Description", "GUID", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};

    public static String[] getAllFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.allFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This static block fills the set from allFields, so it must stay textually after the
     * allFields declaration. Static initializers run in source order, and if the block came first,
     * allFields would still be null when the loop reads it.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();  static
    {
    	for (int index = 0; index < OBS.allFields.length; index++) {
    		OBS.allFieldsSet.add(OBS.allFields[index]);
    	}
    }

    /**
     * This returns the shared static set itself, not a copy. Unlike the String[] getters, every
     * load call receives this same instance.
     */
    protected static Set<String> internalAllFieldsSet()
    {
        return OBS.allFieldsSet;
    }

    /**
     * This returns a copy of the full list, the same as getAllFields.
     */
    public static String[] getInternalAllFields()
    {
    	return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
    	return internalAllFieldsSet();
    }

    /**
     *
     * @see OBS#getAllFields()
    **/

    private static final String[] writableFields = {"Description", "GUID", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};

    public static String[] getWritableFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.writableFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     *
     * @see OBS#getAllFields()
    **/

    private static final String[] defaultXMLExportFields = {"CreateDate", "CreateUser", "Description", "GUID", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber"};

    public static String[] getDefaultXMLExportFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.defaultXMLExportFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     *
     * @see OBS#getRequiredCreateFields()
    **/

    private static final String[] minimumXMLExportFields = {"Name", "ObjectId", "ParentObjectId"};

    public static String[] getMinimumXMLExportFields()
    {
    	int iNumFields;
        String[] fields;
        iNumFields = OBS.minimumXMLExportFields.length;
        fields = new String[iNumFields];
        System.arraycopy(OBS.minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Uses ObsExporter to export ALL of the fields
     * loaded into this OBS object.
     *
     * @return String representation of this OBS object.
    **/
    @Override
    public String toString()
    {
        String separator;
        String spacing;
        String encoding;
        StringWriter sw;
        PrintWriter pw;
        ObsExporter obsExporter;
        XMLFormatter xmlFormatter;
        Set<String> hsFields;
        String[] fields;
        int i;

        separator = System.getProperty("line.separator");
        spacing = "\t";
        encoding = "UTF-8";

        sw = new StringWriter();
        pw = new PrintWriter(sw);
        xmlFormatter = new XMLFormatter(spacing, separator, encoding);
        obsExporter = new ObsExporter(this.session, xmlFormatter);

        hsFields = new HashSet<String>();
        // Only fields already loaded or set are exported. A freshly constructed object yields
        // little beyond the XML wrapper, if anything.
        fields = this.getLoadedFieldNames2();
        for (i = 0; i < fields.length; i++) {
            hsFields.add(fields[i]);
        }

        // Any exporter failure is swallowed, so toString never throws. It returns whatever was
        // written before the failure, possibly an empty string.
        try {
            obsExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) {
            /* Punt */
        }
        // The PrintWriter buffers its output, so it must be flushed before the StringWriter is
        // read, or the tail of the text would be missing.
        pw.flush();
        return sw.toString();
    }

}
