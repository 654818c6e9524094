package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.EstimateType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectEstimateExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>ProjectEstimate</code> object.
 * <p><strong>Required Create Fields</strong>:<br>
 *   Name<br>
 *   ProjectObjectId | WBSObjectId | At least one of ProjectObjectId or WBSObjectId is required.<br>
 *   ResourceObjectId | ResourceType | At least one of ResourceObjectId or ResourceType is required.</p>
 *
 */
public class ProjectEstimate extends BusinessObject 
{     
    // *********************************************************************
    //  Class data.
    // *********************************************************************   
    
    // Positions of the fields in the estimate history definition.
    private static final int ObjectIdIndex = 0;
    /**
     * Each Index constant is a position in the estimate history definition, not an arbitrary
     * label. A wrong value makes a getter or setter silently read or write a different column.
     * Position 6 has no constant, so no accessor in this class reads or writes it; keep that gap
     * when renumbering.
     */
    private static final int ResourceObjectIdIndex = 1;
    private static final int WBSObjectIdIndex = 2;
    private static final int ProjectObjectIdIndex = 3;
    private static final int AdjustmentFactorIndex = 4;
    private static final int AppliedIndex = 5;
    /**
     * Date starts at 7 because position 6 is skipped. The fields after it keep their definition
     * positions, so do not shift them down by one.
     */
    private static final int DateIndex = 7;
    private static final int NameIndex = 8;
    private static final int NotesIndex = 9;
    private static final int UnitsIndex = 10;
    private static final int TotalActivitiesIndex = 11;
    private static final int MethodIndex = 12;
    private static final int TotalDegreeOfInfluenceIndex = 13;
    private static final int FunctionPointCountIndex = 14;
    private static final int AverageProductivityIndex = 15;
    private static final int UnadjustedFunctionPointCountIndex = 16;
    private static final int ResourceTypeIndex = 17;
    private static final int AdjustedUnitsIndex = 18;
    /**
     * Positions 18 through 28 only have getters in this class, matching their absence from
     * writableFields. Adding a setter for one of them also needs a matching entry in
     * writableFields.
     */
    private static final int ProjectIdIndex = 19;
    private static final int WBSCodeIndex = 20;
    private static final int WBSNameIndex = 21;
    private static final int ResourceIdIndex = 22;
    private static final int ResourceNameIndex = 23;
    private static final int CreateDateIndex = 24;
    private static final int LastUpdateDateIndex = 25;
    private static final int CreateUserIndex = 26;
    private static final int LastUpdateUserIndex = 27;
    private static final int IsBaselineIndex = 28;

    /**
     * Each entry names one field that create() requires. An entry with a bar, such as
     * "ProjectObjectId|WBSObjectId", is satisfied when at least one of the listed fields is set,
     * as the class and getRequiredCreateFields documentation describe. Keep the bar syntax with no
     * spaces, since the entries are plain strings passed on to createObject and createObjects.
     */
    private static final String[] requiredCreateFields = new String[] 
    {
        "Name", 
        
        "ProjectObjectId|WBSObjectId", 
        "ResourceObjectId|ResourceType"
    };

    /**
     * These names may be used in query filters. Notes and AdjustedUnits are in allFields but not
     * here, so a filter on either is not listed as allowed. Keep every name spelled exactly as in
     * allFields.
     */
    private static final String[] filterableFields = new String[] 
    {         
            "AdjustmentFactor", 
            "Applied", 
            "AverageProductivity", 
            "CreateDate", 
            "CreateUser", 
            "Date", 
            "FunctionPointCount", 
            "IsBaseline", 
            "LastUpdateDate", 
            "LastUpdateUser", 
            "Method", 
            "Name", 
            "ObjectId", 
            "ProjectId", 
            "ProjectObjectId", 
            "ResourceId", 
            "ResourceName", 
            "ResourceObjectId", 
            "ResourceType", 
            "TotalActivities", 
            "TotalDegreeOfInfluence", 
            "UnadjustedFunctionPointCount", 
            "Units",
            "WBSCode", 
            "WBSName", 
            "WBSObjectId"
    };  
    
    /**
     * These fields are always loaded, in addition to whatever the caller asks for, by both load
     * methods through getInternalDefaultLoadFields(). They carry the object's own id and the three
     * foreign keys that loadProject, loadWBS and loadResource depend on.
     */
    private static final String[] defaultLoadFields = new String[] 
    {
        "ObjectId", 
        "ProjectObjectId", 
        "ResourceObjectId", 
        "WBSObjectId"
    };    

    /**
     * This is the full list of field names this object exposes. The load methods validate
     * requested fields against allFieldsSet, which is built from this array. A field added here
     * without an accessor, or an accessor added without an entry here, leaves the two out of step.
     */
    private static final String[] allFields = new String[] 
    {
        "AdjustedUnits", 
        "AdjustmentFactor", 
        "Applied", 
        "AverageProductivity", 
        "CreateDate", 
        "CreateUser", 
        "Date", 
        "FunctionPointCount", 
        "IsBaseline", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Method", 
        "Name", 
        "Notes", 
        "ObjectId", 
        "ProjectId", 
        "ProjectObjectId", 
        "ResourceId", 
        "ResourceName", 
        "ResourceObjectId", 
        "ResourceType", 
        "TotalActivities", 
        "TotalDegreeOfInfluence", 
        "UnadjustedFunctionPointCount", 
        "Units", 
        "WBSCode", 
        "WBSName", 
        "WBSObjectId"
    };
    
    /**
     * This is built once when the class is initialized and shared by every load call. It must not
     * be modified after the static block below, because getInternalAllFieldsSet() returns this
     * same instance rather than a copy.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();
    static 
    {
        // This copies every name in allFields into the set. The block depends on allFields being
        // declared above it, since static initializers run in textual order.
        for (int index = 0; index < allFields.length; index++)
        {
            allFieldsSet.add(allFields[index]);
        }
    };
    /**
     * Only these fields may be changed by the caller. ObjectId appears here, but setObjectId still
     * rejects null. Derived and audit fields such as AdjustedUnits, ProjectId, WBSCode, CreateDate
     * and IsBaseline are deliberately left out and only have getters.
     */
    private static final String[] writableFields = new String[] 
    {
        "AdjustmentFactor", 
        "Applied", 
        "AverageProductivity", 
        "Date", 
        "FunctionPointCount", 
        "Method", 
        "Name", 
        "Notes", 
        "ObjectId", 
        "ProjectObjectId", 
        "ResourceObjectId", 
        "ResourceType", 
        "TotalActivities", 
        "TotalDegreeOfInfluence", 
        "UnadjustedFunctionPointCount", 
        "Units", 
        "WBSObjectId"
    };
    /**
     * This is the field set written when an XML export does not name its own fields. It currently
     * matches allFields entry for entry, so a field added to one should normally be added to the
     * other.
     */
    private static final String[] defaultXmlExportFields = new String[] 
    {
        "AdjustedUnits", 
        "AdjustmentFactor", 
        "Applied", 
        "AverageProductivity", 
        "CreateDate", 
        "CreateUser", 
        "Date", 
        "FunctionPointCount", 
        "IsBaseline", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Method", 
        "Name", 
        "Notes", 
        "ObjectId", 
        "ProjectId", 
        "ProjectObjectId", 
        "ResourceId", 
        "ResourceName", 
        "ResourceObjectId", 
        "ResourceType", 
        "TotalActivities", 
        "TotalDegreeOfInfluence", 
        "UnadjustedFunctionPointCount", 
        "Units", 
        "WBSCode", 
        "WBSName", 
        "WBSObjectId"
    };

    /**
     * This is the smallest field set an XML export writes for this object. It covers the name, the
     * object's own id and both alternatives of each required-create pair, so an exported record
     * can be created again.
     */
    private static final String[] minimumXmlExportFields = new String[] 
    {
        "Name", 
        "ObjectId", 
        "ProjectObjectId", 
        "ResourceObjectId", 
        "ResourceType", 
        "WBSObjectId"
    };

    // *********************************************************************
    //  Constructors.
    // *********************************************************************

    /**
     * Constructor for use in creating a <code>ProjectEstimate</code> object.
     * 
     * @param session
     *      The session object to be associated with the ProjectEstimate object.
     */
    public ProjectEstimate(Session session) 
    {
        // This constructor builds an empty object for create(). No field is set, so Name and one
        // of each required pair must be set before calling create().
        super(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF);
    }
    
    /**
     * This constructor wraps an existing record identified by objId, for example before update()
     * or delete(). The superclass may throw BusinessObjectException if the id is not accepted.
     */
    public ProjectEstimate(Session session, ObjectId objId)
                                                throws BusinessObjectException
    {
        // This binds the object to the estimate history definition and the given id. It does not
        // load any field values.
        super(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, objId); 
    }
    
    /**
     * This constructor builds the object from one row of an already fetched row set. It is used
     * when iterating query results rather than for direct creation.
     */
    public ProjectEstimate(Session session,
                                  PrmRowSet    rowSet,
                                  int          row)
                                                throws BusinessObjectException
    {
        // row is the position within rowSet. The superclass reads field values from that row by
        // the definition's column order.
        super(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, rowSet, row);
    }

    // *********************************************************************
    //  Class methods pertaining to create(), load(), update() and delete().
    // *********************************************************************

    /**
     * Creates a new <code>ProjectEstimate</code> record in the clients base data.
     *
     * @return
     *      The object ID of the new project estimate object created.
     *
     * @exception ServerException
     *      Any server errors that occur during the create operation.
     * @exception NetworkException
     *      Any network layer errors that occur during the create operation.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the create operation.
     */
    public ObjectId create()
                                                throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException
    {
        // A copy of the required-field list is passed, so the superclass cannot alter the static
        // array. Creation fails in the superclass when a required field, or both alternatives of a
        // paired entry, are unset.
        return super.createObject(getRequiredCreateFields());
    }


    /**
     *  Creates one or more <code>ProjectEstimate</code> records in the client's base data.
     *
     * @param session
     *      The session object to be used for the action.
     * @param projectestimates
     *      The project estimates to be created.
     *
     * @return
     *      The object IDs of the project estimate objects created.
     *
     * @exception ServerException
     *      Any server errors that occur during the create operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the create operation.
     */
    public static ObjectId[] create(
                    Session session,
                    ProjectEstimate[] projectestimates)
                                                throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException
    {
        // The same required-field rule is applied to every object in the array, and one id is
        // returned per created object.
        return BusinessObject.createObjects(
                    session,
                    ProjectEstimate.getRequiredCreateFields(),
                    projectestimates);
    }


    /**
     * Loads a single <code>ProjectEstimate</code> object from the client's base data.
     *
     * @param session     The session object to be used for the action.
     * @param fields      The fields of data to be loaded into the project estimate object.
     * @param objId  An <code>ObjectId</code> object that identifies the ProjectEstimate in the server
     *                    database.
     *                   
     * @return            The project estimate object loaded.
     *
     * @exception ServerException
     *      Any server errors that occur during the load operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the load operation.
     */
    public static ProjectEstimate load(Session session, 
                                       String[] fields, 
                                       ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are merged with the caller's fields. getInternalAllFieldsSet()
        // is the set requested names are checked against. The two trailing nulls supply no extra
        // options for this object type.
        return (ProjectEstimate) BusinessObject.loadObject(
            session, 
            EstimateHistoryDef.ESTIMATEHISTORY_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objId,
            getInternalAllFieldsSet(),
            null, 
            null);
    }
    
    /**
     * Loads one or more <code>ProjectEstimate</code> objects from the client's base data.
     * 
     * @param session      The session object to be used for the action.
     * @param fields       The fields of data to be loaded into the project estimate objects.
     * @param objIds      An array of <code>ObjectId</code> objects that identifies the ProjectEstimates in the server
     *                     database.
     *                     
     * @return            A reference to an iterator containing the project estimates loaded.
     *
     * @exception ServerException
     *      Any server errors that occur during the load operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the load operation.
     */
    public static BOIterator<ProjectEstimate> load(Session session, 
                                                   String[] fields, 
                                                   ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The batch load uses the same field rules as the single load above and returns the
        // matching objects through an iterator.
        return BusinessObject.loadObjects(
            session, 
            EstimateHistoryDef.ESTIMATEHISTORY_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objIds,
            getInternalAllFieldsSet(),
            null,
            null);
    }
     
    /**
     * Updates the current <code>ProjectEstimate</code> record in the client's base data.
     *
     * @exception ServerException
     *      Any server errors that occur during the update operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the update operation.
     */
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // This override only delegates, which keeps update() documented on this class.
        super.update();
    }
        
    /**
     * The update operation for <code>ProjectEstimate</code> objects.
     * 
     * @param session 
     *     The session object to be used for the action.
     * @param projectestimates 
     *     An array containing project estimate objects whose data is used to update a set of records on the server.
     * 
     * @exception ServerException
     *      Any server errors that occur during the update operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the update operation.
     */
    public static void update(
                 Session session,
                 ProjectEstimate[] projectestimates)
                                                throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException
    {
        // Every object in the array is written by one call, using the fields set on each object.
        BusinessObject.updateObjects(session, projectestimates);
    }


    /**
     * Deletes the current <code>ProjectEstimate</code> object in the current session.
     *
     * @exception ServerException
     *      Any server errors that occur during the delete operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the delete operation.
     */
     @Override
     public void delete()
            throws ServerException, NetworkException, BusinessObjectException
     {
        // This override only delegates, which keeps delete() documented on this class.
        super.delete();
     }

    /**
     * The delete operation for an <code>ProjectEstimate</code> object.
     *
     * @param session
     *      The session object to be used for the action.
     * @param objects
     *      An array containing project estimate objects whose object id is
     *      used to locate a record in the server to be deleted.
     *
     * @exception ServerException
     *      Any server errors that occur during the delete operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the delete operation.
     */
     public static void delete(Session session, ProjectEstimate[] objects)
                                                throws ServerException,
                                                       NetworkException,
                                                       BusinessObjectException
     {
        // Only the object id of each element is used to find the record to delete. The trailing
        // null passes no extra option.
        BusinessObject.deleteObjects(session, objects, null);
     }

    // *********************************************************************
    //  Methods that return a foreign-key related object.
    // *********************************************************************

    /**
     * Loads and returns the related <code>Project</code> object, if any.
     * 
     * @param fields
     *      The fields of data to be loaded into the Project object.
     *      
     * @return The project object loaded, or null if none was found.
     * 
     * @exception ServerException
     *      Any server errors that occur during the load operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the load operation.
     */
    public Project loadProject(String[] fields) 
                throws ServerException, 
                       NetworkException, 
                       BusinessObjectException
    {
        // This is a join from this object's ProjectObjectId to Project.ObjectId, with no other
        // filter. The Project's default load fields are always included besides the caller's
        // fields.
        BOIterator<Project> boi = queryWithAddOns(
                ProjectDef.PROJECT_DEF,
                Project.getInternalDefaultLoadFields(),
                fields,
                null,          // No filter fields
                null,          // No filter values
                new String[]{"ProjectObjectId"},
                new String[]{"ObjectId"},
                Project.getInternalAllFieldsSet(),
                null,
                null);
        // Only the first match is returned. Both a null iterator and an empty one produce null,
        // for example when the related project cannot be found.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }


    /**
     * Loads and returns the related <code>WBS</code> object, if any.
     * 
     * @param fields
     *      The fields of data to be loaded into the WBS object.
     *      
     * @return The WBS object loaded, or null if none was found.
     * 
     * @exception ServerException
     *      Any server errors that occur during the load operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the load operation.
     */
    public WBS loadWBS(String[] fields) 
                throws ServerException, 
                       NetworkException, 
                       BusinessObjectException
    {
        // This is a join from this object's WBSObjectId to WBS.ObjectId. An estimate created with
        // only ProjectObjectId may have no WBS to find.
        BOIterator<WBS> boi = queryWithAddOns(
                WBSDef.WBS_DEF,
                WBS.getInternalDefaultLoadFields(),
                fields,
                null,          // No filter fields
                null,          // No filter values
                new String[]{"WBSObjectId"},
                new String[]{"ObjectId"},
                WBS.getInternalAllFieldsSet(),
                null,
                null);
        // This returns the first WBS found, or null when the iterator is null or empty.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }


    /**
     * Loads and returns the related <code>Resource</code> object, if any.
     * 
     * @param fields
     *      The fields of data to be loaded into the Resource object.
     *      
     * @return      The resource object loaded, or null if none was found.
     * 
     * @exception ServerException
     *      Any server errors that occur during the load operation.
     * @exception NetworkException
     *      Thrown in the event of a client to server communication breakdown.
     * @exception BusinessObjectException
     *      Thrown if a problem occurs during the load operation.
     */
    public Resource loadResource(String[] fields) 
                throws ServerException, 
                       NetworkException, 
                       BusinessObjectException
    {
        // This is a join from this object's ResourceObjectId to Resource.ObjectId. An estimate
        // created with only ResourceType may have no resource to find.
        BOIterator<Resource> boi = queryWithAddOns(
                ResourceDef.RESOURCE_DEF,
                Resource.getInternalDefaultLoadFields(),
                fields,
                null,          // No filter fields
                null,          // No filter values
                new String[]{"ResourceObjectId"},
                new String[]{"ObjectId"},
                Resource.getInternalAllFieldsSet(),
                null,
                null);
        // This returns the first resource found, or null when the iterator is null or empty.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }


    // *********************************************************************
    //  Property methods.
    // *********************************************************************

    // ---------------------------------------------------------------------
    // Field#0:  ObjectId
    // Type:     ObjectId
    // ---------------------------------------------------------------------
    /**
     * The unique identifier of the <code>ProjectEstimate</code> object. Field Name:
     * ObjectId.
     *
     * @return     The objectId field value as an <code>ObjectId</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    @Override
    public ObjectId getObjectId()
                                               throws BusinessObjectException
    {
        return getObjectId4(ObjectIdIndex);
    }

    /**
     * Sets the unique identifier of the <code>ProjectEstimate</code> object. Field Name:
     * ObjectId.
     *
     * @param objectId     An <code>ObjectId</code> object containing the <code>objectId</code> field value.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    @Override
    public void setObjectId(ObjectId objectId)
                                               throws BusinessObjectException
    {
        // The object id may never be cleared, so null is rejected before anything is stored.
        if (objectId == null)
        {
            throw new InvalidValueException(
                "Field \"ObjectId\" in ProjectEstimate may not be set to null.");
        }

        setObjectIdField(ObjectIdIndex, objectId);
    }

    // ---------------------------------------------------------------------
    // Field#1:  ResourceObjectId
    // Type:     ObjectId
    // ---------------------------------------------------------------------
    /**
     * The project estimate's <code>Resource</code> object identifier. Field Name:
     * ResourceObjectId.
     *
     * @return     The resource object ID is returned as an
     *      <code>ObjectId</code> object. The resource object ID can be null.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public ObjectId getResourceObjectId()
                                               throws BusinessObjectException
    {
        // This may return null, because ResourceType can stand in for a resource when the estimate
        // is created.
        return getObjectId4(ResourceObjectIdIndex);
    }

    /**
     * Sets the project estimate's <code>Resource</code> object identifier. Field Name:
     * ResourceObjectId.
     *
     * @param objectId     An <code>ObjectId</code> object containing the <code>resourceObjectId</code> field value.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setResourceObjectId(ObjectId objectId)
                                               throws BusinessObjectException
    {
        // Null is accepted here, unlike ProjectObjectId, because ResourceType can satisfy the
        // required pair instead.
        setObjectIdField(ResourceObjectIdIndex, objectId);
    }

    // ---------------------------------------------------------------------
    // Field#2:  WBSObjectId
    // Type:     ObjectId
    // ---------------------------------------------------------------------
    /**
     * The WBS identifier. Field Name: WBSObjectId.
     *
     * @return     The WBS object ID is returned as an
     *      <code>ObjectId</code> object. The WBS object ID can be null.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public ObjectId getWBSObjectId()
                                               throws BusinessObjectException
    {
        // This may return null when the estimate is tied to the project rather than to a WBS.
        return getObjectId4(WBSObjectIdIndex);
    }

    /**
     * Sets the WBS identifier. Field Name: WBSObjectId.
     *
     * @param objectId     An <code>ObjectId</code> object containing the <code>wBSObjectId</code> field value.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setWBSObjectId(ObjectId objectId)
                                               throws BusinessObjectException
    {
        // Null is accepted, since ProjectObjectId can satisfy the required pair instead.
        setObjectIdField(WBSObjectIdIndex, objectId);
    }

    // ---------------------------------------------------------------------
    // Field#3:  ProjectObjectId
    // Type:     ObjectId
    // ---------------------------------------------------------------------
    /**
     * A <code>Project</code> system generated identifier that 
     * designates the related Project associated with the estimate. Field Name:
     * ProjectObjectId.
     *
     * @return     The project's object ID is returned as an
     *      <code>ObjectId</code> object. The project's object ID can be null.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public ObjectId getProjectObjectId()
                                               throws BusinessObjectException
    {
        return getObjectId4(ProjectObjectIdIndex);
    }

    /**
     * A <code>Project</code> system generated identifier that 
     * designates the related Project associated with the estimate. Field Name:
     * ProjectObjectId.
     *
     * @param objectId     An <code>ObjectId</code> object containing the <code>projectObjectId</code> field value.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setProjectObjectId(ObjectId objectId)
                                               throws BusinessObjectException
    {
        // ProjectObjectId can never be cleared through this setter, even though creating the
        // object only needs it or WBSObjectId.
        if (objectId == null)
        {
            throw new InvalidValueException(
                "Field \"ProjectObjectId\" in ProjectEstimate may not be set to null.");
        }

        setObjectIdField(ProjectObjectIdIndex, objectId);
    }

    // ---------------------------------------------------------------------
    // Field#4:  AdjustmentFactor
    // Type:     int
    // ---------------------------------------------------------------------
    /**
     * The adjustment assigned to the project estimate. Field Name:
     * AdjustmentFactor.
     *
     * @return     The value of the <code>adjustmentFactor</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public int getAdjustmentFactor()
                                               throws BusinessObjectException
    {
        // The int value is read through getFieldIdValue, like the other int fields of this class.
        return getFieldIdValue(AdjustmentFactorIndex);
    }

    /**
     * The adjustment assigned to the project estimate. Field Name:
     * AdjustmentFactor.
     *
     * @param adjustmentFactor     An <code>int</code> field containing value of <code>adjustmentFactor</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setAdjustmentFactor(int adjustmentFactor)
                                               throws BusinessObjectException
    {
        // Only an upper bound is checked. The largest accepted value is 999 and 1000 is rejected,
        // while negative values pass this check.
        if (adjustmentFactor > 999)
        {
            throw new InvalidValueException(
                "Value for field \"AdjustmentFactor\" in ProjectEstimate may not be set to greater than 999.");
        }

        setIntField(AdjustmentFactorIndex, adjustmentFactor);
    }

    // ---------------------------------------------------------------------
    // Field#5:  Applied
    // Type:     boolean
    // ---------------------------------------------------------------------
    /**
     * Designates whether the project estimate has been applied
     * to the current project. Field Name: Applied.
     *
     * @return     The current <code>applied</code> field value of the
     *      <code>ProjectEstimate</code> object; false if it is not set.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public boolean getApplied()
                                               throws BusinessObjectException
    {
        // The stored YesNo may hold no value. getBoolean() then returns null, which must be
        // checked before unboxing to avoid a NullPointerException.
        Boolean b = getYesNo(AppliedIndex).getBoolean();
        // An unset flag reads as false, so callers cannot tell unset from an explicit false.
        if (b == null)
            return false;
        return b;
    }

    /**
     * Designates whether the project estimate has been applied
     * to the current project. Field Name: Applied.
     *
     * @param applied     A <code>boolean</code> field containing the value of the <code>applied</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setApplied(boolean applied)
                                               throws BusinessObjectException
    {
        // The boolean is stored as its YesNo equivalent, so this setter always stores a definite
        // value.
        setYesNoField(AppliedIndex, YesNo.getYesNo(applied));
    }

    // ---------------------------------------------------------------------
    // Field#7:  Date
    // Type:     Date
    // ---------------------------------------------------------------------
    /**
     * The date of the estimate. Field Name: Date.
     *
     * @return     The value of the <code>date</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public Date getDate()
                                               throws BusinessObjectException
    {
        return getDate2(DateIndex);
    }

    /**
     * The date of the estimate. Field Name: Date.
     *
     * @param date     A <code>Date</code> object containing the value of <code>date</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setDate(Date date)
                                               throws BusinessObjectException
    {
        // No range or null check is made here, so the superclass decides what a null date means.
        setDateField(DateIndex, date);
    }

    // ---------------------------------------------------------------------
    // Field#8:  Name
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The name of the <code>ProjectEstimate</code> object. Field Name:
     * Name.
     *
     * @return     The string containing the project estimate's <code>name</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getName()
                                               throws BusinessObjectException
    {
        return getFieldStringValue(NameIndex);
    }

    /**
     * The name of the <code>ProjectEstimate</code> object. Field Name:
     * Name.
     *
     * @param name     A <code>String</code> object containing the project estimate's <code>name</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setName(String name)
                                               throws BusinessObjectException
    {
        // The null check must come first, because the length checks below call methods on name.
        if (name == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in ProjectEstimate may not be set to null.");
        }

        // The limit applies to the raw string, including leading and trailing spaces. A
        // 121-character name is rejected even if trimming would shorten it.
        if (name.length() > 120)
        {
            throw new InvalidValueException(
                "Field \"Name\" in ProjectEstimate may not contain more than 120 characters.");
        }

        // A blank name is rejected, so "   " fails here even though it passes the length limit
        // above. The untrimmed value is the one stored.
        if (name.trim().length() == 0)
        {
            throw new InvalidValueException(
               "Field \"Name\" in ProjectEstimate may not be of zero length.");
        }

        setStringField(NameIndex, name);
    }

    // ---------------------------------------------------------------------
    // Field#9:  Notes
    // Type:     LongString
    // ---------------------------------------------------------------------
    /**
     * The <code>ProjectEstimate</code> object's notes. Field Name:
     * Notes.
     *
     * @return     The notes field value as a <code>String</code>, or null.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getNotes()
                                               throws BusinessObjectException
    {
        // A null LongString is mapped to a null String, so an unset note never becomes a string
        // such as "null".
        LongString ls = getLongString(NotesIndex);
        return (ls == null) ? null : ls.toString();
    }

    /**
     * The <code>ProjectEstimate</code> object's notes. Field Name:
     * Notes.
     *
     * @param notes     A <code>String</code> object containing the value of
     *      <code>notes</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setNotes(String notes)
                                               throws BusinessObjectException
    {
        // The value is always wrapped, including null, so this setter never passes a null
        // LongString itself. How an empty or null note is held is decided by LongString.
        setLongStringField(NotesIndex, new LongString(notes));
    }

    // ---------------------------------------------------------------------
    // Field#10:  Units
    // Type:     Unit
    // ---------------------------------------------------------------------
    /**
     * Gets the units of the project estimate. Field Name:
     * Units.
     *
     * @return     The value of the <code>units</code> field of the <code>ProjectEstimate</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public Unit getUnits()
                                               throws BusinessObjectException
    {
        // Units may be null when the field is unset.
        return getUnit(UnitsIndex);
    }

    /**
     * Sets the units of the project estimate. Field Name:
     * Units.
     *
     * @param units     A <code>Unit</code> object containing the value to be assigned to the <code>units</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setUnits(Unit units)
                                               throws BusinessObjectException
    {
        // Null is allowed and skips the range check, so the field can be cleared. Only a non-null
        // value must be zero or more.
        if (units != null)
        {
            // The check uses doubleValue(), so any negative fraction such as -0.5 is rejected
            // while 0 is accepted.
            if (units.doubleValue() < 0)
            {
                throw new InvalidValueException(
                    "Value for field \"Units\" in ProjectEstimate may not be set to less than 0.");
            }
        }

        setUnitField(UnitsIndex, units);
    }

    // ---------------------------------------------------------------------
    // Field#11:  TotalActivities
    // Type:     int
    // ---------------------------------------------------------------------
    /**
     * The total number of activities of the project estimate. Field Name:
     * TotalActivities.
     *
     * @return     The value of the <code>totalActivities</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public int getTotalActivities()
                                               throws BusinessObjectException
    {
        // The value is read as an int through getFieldIdValue.
        return getFieldIdValue(TotalActivitiesIndex);
    }

    /**
     * The total number of activities of the project estimate. Field Name:
     * TotalActivities.
     *
     * @param totalActivities     A <code>int</code> object containing the value to be assigned to the <code>totalActivities</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setTotalActivities(int totalActivities)
                                               throws BusinessObjectException
    {
        // Zero is allowed and negatives are rejected. No upper bound is applied.
        if (totalActivities < 0)
        {
            throw new InvalidValueException(
                "Value for field \"TotalActivities\" in ProjectEstimate may not be set to less than 0.");
        }

        setIntField(TotalActivitiesIndex, totalActivities);
    }

    // ---------------------------------------------------------------------
    // Field#12:  Method
    // Type:     EstimateType Enumeration
    // ---------------------------------------------------------------------
    /**
     *  Gets the method used to create the project estimate. Field Name: Method.
     *
     * @return     The value of the method field as a <code>EstimateType</code> object;
     *      "PE_UserDef" if it is not set.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public EstimateType getMethod()
                                               throws BusinessObjectException
    {
        // The raw stored string is converted back into the enumeration.
        String sType = getFieldStringValue(MethodIndex);
        EstimateType type = EstimateType.getEstimateType(sType);
        // An unknown or unset string gives null or EstimateType.NULL, and both read as
        // "PE_UserDef". A method that was never set is therefore reported as that value rather
        // than as null.
        if (type == null || type.equals(EstimateType.NULL))
            return EstimateType.getEstimateType("PE_UserDef");
        else
            return type;
    }

    /**
     * Sets the method used to create the project estimate. Field Name:
     * Method.
     *
     * @param enm     A <code>EstimateType Enumeration</code> object containing the value to be assigned to <code>method</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setMethod(EstimateType enm)
                                               throws BusinessObjectException
    {
        // Both a Java null and the enumeration's NULL member are rejected, so the stored method is
        // always a real value once this setter is used.
        if (enm == null || enm == EstimateType.NULL)
        {
            throw new InvalidValueException(
                "Field \"Method\" in ProjectEstimate may not be set to null.");
        }

        // The enumeration's string value is stored, and getMethod converts it back. The two
        // directions must use the same strings.
        setStringField(MethodIndex, enm.getValue());
    }

    // ---------------------------------------------------------------------
    // Field#13:  TotalDegreeOfInfluence
    // Type:     int
    // ---------------------------------------------------------------------
    /**
     * The total degree of influence that can influence the 
     * project estimate as a whole. Field Name: TotalDegreeOfInfluence.
     *
     * @return     The value of the <code>totalDegreeOfInfluence</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public int getTotalDegreeOfInfluence()
                                               throws BusinessObjectException
    {
        // The value is read as an int through getFieldIdValue.
        return getFieldIdValue(TotalDegreeOfInfluenceIndex);
    }

    /**
     * The total degree of influence that can influence the 
     * project estimate as a whole. Field Name: TotalDegreeOfInfluence.
     *
     * @param totalDegreeOfInfluence     A <code>int</code> field containing the value to be assigned to the <code>totalDegreeOfInfluence</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setTotalDegreeOfInfluence(int totalDegreeOfInfluence)
                                               throws BusinessObjectException
    {
        // The accepted range is 0 to 70 inclusive, so 70 passes and 71 fails. The upper check
        // below completes the range.
        if (totalDegreeOfInfluence < 0)
        {
            throw new InvalidValueException(
                "Value for field \"TotalDegreeOfInfluence\" in ProjectEstimate may not be set to less than 0.");
        }

        if (totalDegreeOfInfluence > 70)
        {
            throw new InvalidValueException(
                "Value for field \"TotalDegreeOfInfluence\" in ProjectEstimate may not be set to greater than 70.");
        }

        // This is reached only for values in the range 0 to 70.
        setIntField(TotalDegreeOfInfluenceIndex, totalDegreeOfInfluence);
    }

    // ---------------------------------------------------------------------
    // Field#14:  FunctionPointCount
    // Type:     int
    // ---------------------------------------------------------------------
    /**
     * The adjusted function point count for the project estimate. Field Name:
     * FunctionPointCount.
     *
     * @return     The value of the <code>functionPointCount</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public int getFunctionPointCount()
                                               throws BusinessObjectException
    {
        // The value is read as an int through getFieldIdValue.
        return getFieldIdValue(FunctionPointCountIndex);
    }

    /**
     * The adjusted function point count for the project estimate. Field Name:
     * FunctionPointCount.
     *
     * @param functionPointCount     A <code>int</code> field containing the value that will be assigned to the <code>functionPointCount</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setFunctionPointCount(int functionPointCount)
                                               throws BusinessObjectException
    {
        // Unlike the unadjusted count, no range is checked here, so any int, including a negative
        // one, is stored.
        setIntField(FunctionPointCountIndex, functionPointCount);
    }

    // ---------------------------------------------------------------------
    // Field#15:  AverageProductivity
    // Type:     double
    // ---------------------------------------------------------------------
    /**
     * The average productivity rate assigned to the project 
     * estimate. Field Name: AverageProductivity.
     *
     * @return     The value of the <code>AverageProductivity</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public double getAverageProductivity()
                                               throws BusinessObjectException
    {
        // The value is read as a double through getDouble2.
        return getDouble2(AverageProductivityIndex);
    }

    /**
     * The average productivity rate assigned to the project 
     * estimate. Field Name: AverageProductivity.
     *
     * @param averageProductivity     A <code>double</code> field containing the value to be assigned to the <code>averageProductivity</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setAverageProductivity(double averageProductivity)
                                               throws BusinessObjectException
    {
        // The accepted range is 0 to 99999 inclusive. 99999.0 passes, while 99999.5 and -0.1 are
        // rejected.
        if (averageProductivity < 0)
        {
            throw new InvalidValueException(
                "Value for field \"AverageProductivity\" in ProjectEstimate may not be set to less than 0.");
        }

        if (averageProductivity > 99999)
        {
            throw new InvalidValueException(
                "Value for field \"AverageProductivity\" in ProjectEstimate may not be set to greater than 99999.");
        }

        // This is reached only for values in the range 0 to 99999.
        setDoubleField(AverageProductivityIndex, averageProductivity);
    }

    // ---------------------------------------------------------------------
    // Field#16:  UnadjustedFunctionPointCount
    // Type:     int
    // ---------------------------------------------------------------------
    /**
     * The unadjusted function point count for the <code>ProjectEstimate</code> object. Field Name:
     * UnadjustedFunctionPointCount.
     *
     * @return     The value of the <code>unadjustedFunctionPointCount</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public int getUnadjustedFunctionPointCount()
                                               throws BusinessObjectException
    {
        // The value is read as an int through getFieldIdValue.
        return getFieldIdValue(UnadjustedFunctionPointCountIndex);
    }

    /**
     * The unadjusted function point count for the <code>ProjectEstimate</code> object. Field Name:
     * UnadjustedFunctionPointCount.
     *
     * @param unadjustedFunctionPointCount     A <code>int</code> field containing the value to be assigned to the <code>unadjustedFunctionPointCount</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setUnadjustedFunctionPointCount(int unadjustedFunctionPointCount)
                                               throws BusinessObjectException
    {
        // The accepted range is 0 to 9999999 inclusive, that is seven nines. 10000000 is the first
        // value rejected by the upper check below.
        if (unadjustedFunctionPointCount < 0)
        {
            throw new InvalidValueException(
                "Value for field \"UnadjustedFunctionPointCount\" in ProjectEstimate may not be set to less than 0.");
        }

        if (unadjustedFunctionPointCount > 9999999)
        {
            throw new InvalidValueException(
                "Value for field \"UnadjustedFunctionPointCount\" in ProjectEstimate may not be set to greater than 9999999.");
        }

        // This is reached only for values in the range 0 to 9999999.
        setIntField(UnadjustedFunctionPointCountIndex, unadjustedFunctionPointCount);
    }

    // ---------------------------------------------------------------------
    // Field#17:  ResourceType
    // Type:     ResourceType Enumeration
    // ---------------------------------------------------------------------
    /**
     * Gets the resource type of the <code>ProjectEstimate</code> object. Field Name:
     * ResourceType.
     *
     * @return     The value of the <code>resourceType</code> field as a <code>ResourceType</code> object;
     *      "Labor" if it is not set.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public ResourceType getResourceType()
                                               throws BusinessObjectException
    {
        // The raw stored string is converted back into the enumeration.
        String sType = getFieldStringValue(ResourceTypeIndex);
        ResourceType type = ResourceType.getResourceType(sType);
        // An unknown or unset string gives null or ResourceType.NULL, and both read as "Labor". An
        // estimate without a stored resource type is therefore reported as Labor.
        if (type == null || type.equals(ResourceType.NULL))
            return ResourceType.getResourceType("Labor");
        else
            return type;
    }

    /**
     * Sets the resource type of the <code>ProjectEstimate</code> object. Field Name:
     * ResourceType.
     *
     * @param enm     A <code>ResourceType</code> object containing the value to be assigned to the <code>resourceType</code> field.     
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public void setResourceType(ResourceType enm)
                                               throws BusinessObjectException
    {
        // Both a Java null and ResourceType.NULL are rejected, so a stored resource type is always
        // a real value once this setter is used.
        if (enm == null || enm == ResourceType.NULL)
        {
            throw new InvalidValueException(
                "Field \"ResourceType\" in ProjectEstimate may not be set to null.");
        }

        // The enumeration's string value is stored, and getResourceType converts it back.
        setStringField(ResourceTypeIndex, enm.getValue());
    }

    // ---------------------------------------------------------------------
    // Field#18:  AdjustedUnits
    // Type:     Unit
    // ---------------------------------------------------------------------
    /**
     * The adjusted units associated with the project 
     * estimate. Field Name: AdjustedUnits.
     *
     * @return     The value of the <code>adjustedUnits</code> field as a <code>Unit</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public Unit getAdjustedUnits()
                                               throws BusinessObjectException
    {
        // AdjustedUnits has no setter in this class and is not in writableFields, so it can only
        // be read.
        return getUnit(AdjustedUnitsIndex);
    }

    // ---------------------------------------------------------------------
    // Field#19:  ProjectId
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The project Id for this <code>ProjectEstimate</code> object. Field Name:
     * ProjectId.
     *
     * @return     The <code>projectId</code> field of the <code>ProjectEstimate</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getProjectId()
                                               throws BusinessObjectException
    {
        // This has no setter and is not writable. To change the project, set ProjectObjectId
        // instead.
        return getFieldStringValue(ProjectIdIndex);
    }

    // ---------------------------------------------------------------------
    // Field#20:  WBSCode
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The WBS code of the <code>WBS</code> object to which the
     * parent <code>ProjectEstimate</code> object is assigned. Field Name:
     * WBSCode.
     *
     * @return String containing the value of the <code>ProjectEstimate</code> object's 
     * <code>WBSCode</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getWBSCode()
                                               throws BusinessObjectException
    {
        // This has no setter. To move the estimate, set WBSObjectId.
        return getFieldStringValue(WBSCodeIndex);
    }

    // ---------------------------------------------------------------------
    // Field#21:  WBSName
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The name of the <code>WBS</code> object to which the
     * parent <code>ProjectEstimate</code> object is assigned. Field Name: WBSName.
     *
     * @return     The value of the <code>ProjectEstimate</code> object's <code>wBSName</code> field
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getWBSName()
                                               throws BusinessObjectException
    {
        // This has no setter and is read only.
        return getFieldStringValue(WBSNameIndex);
    }

    // ---------------------------------------------------------------------
    // Field#22:  ResourceId
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The resource Id for this <code>ProjectEstimate</code> object. Field Name:
     * ResourceId.
     *
     * @return      The value for the <code>ProjectEstimate</code> object's <code>resourceId</code> field
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getResourceId()
                                               throws BusinessObjectException
    {
        // This has no setter. To change the resource, set ResourceObjectId.
        return getFieldStringValue(ResourceIdIndex);
    }

    // ---------------------------------------------------------------------
    // Field#23:  ResourceName
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The resource name for this <code>ProjectEstimate</code> object. Field Name:
     * ResourceName.
     *
     * @return     The value of the <code>ProjectEstimate</code> object's <code>resourceName</code> field (a string).
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getResourceName()
                                               throws BusinessObjectException
    {
        // This has no setter and is read only.
        return getFieldStringValue(ResourceNameIndex);
    }

    // ---------------------------------------------------------------------
    // Field#24:  CreateDate
    // Type:     Date
    // ---------------------------------------------------------------------
    /**
     * The date that the project estimate object was created. Field Name:
     * CreateDate.
     *
     * @return     The value of the <code>createDate</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public Date getCreateDate()
                                               throws BusinessObjectException
    {
        // This is an audit field with no setter.
        return getDate2(CreateDateIndex);
    }

    // ---------------------------------------------------------------------
    // Field#25:  LastUpdateDate
    // Type:     Date
    // ---------------------------------------------------------------------
    /**
     * The last date the project estimate object was updated. Field Name: LastUpdateDate.
     *
     * @return     The value of the <code>lastUpdateDate</code> field of the <code>ProjectEstimate</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public Date getLastUpdateDate()
                                               throws BusinessObjectException
    {
        // This is an audit field with no setter.
        return getDate2(LastUpdateDateIndex);
    }

    // ---------------------------------------------------------------------
    // Field#26:  CreateUser
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The user name of the account that created the <code>ProjectEstimate</code> object. Field Name:
     * CreateUser.
     *
     * @return     The value of the <code>createUser</code> field.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getCreateUser()
                                               throws BusinessObjectException
    {
        // This is an audit field with no setter.
        return getFieldStringValue(CreateUserIndex);
    }

    // ---------------------------------------------------------------------
    // Field#27:  LastUpdateUser
    // Type:     String
    // ---------------------------------------------------------------------
    /**
     * The user name of the account that last updated the 
     * <code>ProjectEstimate</code> object. Field Name: LastUpdateUser.
     *
     * @return     The value of the <code>lastUpdateUser</code> field of the <code>ProjectEstimate</code> object.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public String getLastUpdateUser()
                                               throws BusinessObjectException
    {
        // This is an audit field with no setter.
        return getFieldStringValue(LastUpdateUserIndex);
    }

    // ---------------------------------------------------------------------
    // Field#28:  IsBaseline
    // Type:     boolean
    // ---------------------------------------------------------------------
    /**
     * Whether or not the project estimate is the baseline 
     * estimate assigned to the project. Field Name: IsBaseline.
     *
     * @return     The flag assigned to the <code>isBaseline</code> field; false if it is not set.
     * @exception BusinessObjectException
     *      Thrown if a problem exists with the value or the method is called at
     *      the wrong time.
     */
    public boolean getIsBaseline()
                                               throws BusinessObjectException
    {
        // The stored YesNo may be unset. getBoolean() then returns null, which is checked before
        // unboxing.
        Boolean b = getYesNo(IsBaselineIndex).getBoolean();
        // An unset baseline flag reads as false.
        if (b == null)
            return false;
        return b;
    }


    // *********************************************************************
    //  Internal methods.
    // *********************************************************************
    
    public static String[] getInternalDefaultLoadFields()
    {
        // A copy is returned so that a caller, including the foreign-key loaders of other classes,
        // cannot change the shared static array. The same copy pattern is used by every array
        // getter below.
        int iNumFields = defaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This returns the shared set itself, not a copy. Callers must treat it as read only.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    /**
     * This returns a fresh copy of allFields through getAllFields().
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }
    
    /**
     * This exposes the shared set to other classes for load validation. It is the same instance
     * built in the static block.
     */
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }


    // *********************************************************************
    //  General property methods.
    // *********************************************************************

    /**
     * Gets the set of required fields that must be set when the
     * <code>ProjectEstimate</code> object is created.
     * @return     The field names are returned as an array of strings. The following table describes the required
     *      fields: 
     *      
     *      <p><table border="1" cellspacing="0" width="725">
     *<tr>
     *<th scope="col" align="left" nowrap="nowrap" valign="top">Required Field Names
     *</th>
     *<th scope="col" align="left" nowrap="nowrap" valign="top">Field Description
     *</th>
     *</tr>
     *<tr>
     *<td align="left" nowrap="nowrap" valign="top">Name
     *</td>
     *<td align="left" nowrap="nowrap" valign="top">The name of the <code>ProjectEstimate</code> object.
     *</td>
     *</tr>
     *<tr>
     *<td align="left" nowrap="nowrap" valign="top">ProjectObjectId | WBSObjectId
     *</td>
     *<td align="left" nowrap="nowrap" valign="top">The project object ID or WBS object ID associated with the <code>ProjectEstimate</code> object. 
     * Either the project object ID or the WBS object ID must be set<br>
     * when creating the <code>ProjectEstimate</code> object.
     *</td>
     *</tr>
     *<tr>
     *<td align="left" nowrap="nowrap" valign="top">ResourceObjectId | ResourceType
     *</td>
     *<td align="left" nowrap="nowrap" valign="top">The resource object ID or the resourceType associated with the <code>ProjectEstimate</code> object. 
     * Either the resource object ID or the resourceType must be set<br>
     * when creating the <code>ProjectEstimate</code> object.
     *</td>
     *</tr>
     *</table></p>
     */
    public static String[] getRequiredCreateFields()
    {
        // The returned copy keeps the bar-separated pair entries exactly as stored.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Gets the set of loadable fields that can be used to filter queries
     * for the current table.
     *
     * @return
     *      The field names are returned as an array of strings in
     *      no guaranteed order.
     */
    public static String[] getFilterableFields()
    {
        // This returns a fresh copy, so changes made by the caller do not reach filterableFields.
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Gets all fields.
     *
     * @return The field names are returned as an array of strings in no guaranteed order.
     */
    public static String[] getAllFields()
    {
        // This returns a fresh copy, so changes made by the caller do not reach allFields or
        // allFieldsSet.
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Gets the set of writable fields.
     * 
     * @return
     *      The field names are returned as an array of strings in
     *      no guaranteed order.
     */
    public static String[] getWritableFields()
    {
        // This returns a fresh copy, so changes made by the caller do not reach writableFields.
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Gets the defaultXMLExportFields array.
     * 
     * @return The field names are returned as an array of strings in no guaranteed order.
     */
    public static String[] getDefaultXMLExportFields() 
    {
        // This returns a fresh copy of the default export list.
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * Gets the minimum XML export fields.
     *
     * @return
     *      The field names are returned as an array of strings
     *      in no guaranteed order.
     */
    public static String[] getMinimumXMLExportFields()
    {
        // This returns a fresh copy of the minimum export list.
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }
    
    /**
     * The text form is an XML rendering of this object that contains only the fields currently
     * loaded. A freshly constructed object with nothing loaded therefore renders with no field
     * values.
     */
    @Override
    public String toString()
    {
        // The platform line separator, tab indentation and UTF-8 encoding are passed to the
        // formatter. The result is held in memory as a String, so encoding only affects what the
        // formatter writes into the text.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        
        ProjectEstimateExporter exporter = new ProjectEstimateExporter(
                session, 
                new XMLFormatter(spacing, separator, encoding));
        
        // The loaded names go into a set, so the exporter writes only fields that actually hold
        // values.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++) 
        {
            hsFields.add(fields[i]);
        }
        
        // Any exception from the exporter is dropped. The method then returns whatever text was
        // written before the failure, which may be an empty string.
        try
        {
            exporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) {}

        // The PrintWriter must be flushed before reading the StringWriter, or buffered output
        // would be missing from the result.
        pw.flush();
        
        return sw.toString();
    }
}
