package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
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
import com.pelsavia.integration.client.bo.enm.EstimateType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This class initializes the meta data for the {@link ProjectEstimate} business object and provides methods for
 * operating on collections of {@link ProjectEstimate} objects.
 * 
 * <p>
 * The methods on this class expect a {@link List List} argument as input and provide an alternative way to perform
 * the operations provided by the methods directly on the {@link ProjectEstimate} class.
 * </p>
 *
 * @see ProjectEstimate
 */
public class ProjectEstimateHelper extends BOHelperImpl<ProjectEstimate> implements InternalBOHelper<ProjectEstimate>
{
    ProjectEstimateHelper() throws BusinessObjectException
    {
        // The boolean flags are passed to the base constructor. globalFlag is then set on the next
        // line as well.
        super("ProjectEstimate", false, false, false);
        globalFlag = false;
        keyFields.add("ObjectId");
        pluralName = "ProjectEstimates";
        defaultParentClassName = "Project";
        loggingFieldName = "Name";
        wsdlGroup = "Project";
        // These capacities must equal the number of fields registered below. There are 28 readable
        // fields (indexes 0 to 27) and 17 writable ones (indexes 0 to 16). If a field is added
        // without growing the arrays, an ArrayIndexOutOfBoundsException is thrown during
        // construction.
        fieldIndexes = new HashMap<String, Integer>(28);
        getters = new Method[28];
        getterTypes = new int[28];
        // Writable indexes reuse the getter indexes 0 to 16 for the same field names. Fields 17 to
        // 27 (AdjustedUnits through IsBaseline) are read-only and have no setter slot.
        writableFieldIndexes = new HashMap<String, Integer>(17);
        setters = new Method[17];
        setterTypes = new int[17];
        // These map each ObjectId field to the class it identifies. Keep them consistent with
        // referencedObjects below, which lists the same three pairs.
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        objectIdFieldClassNames.put("WBSObjectId", "WBS");
        // The association names are tied to the loader method names on ProjectEstimate. A renamed
        // loader breaks the association.
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("WBS", "loadWBS");
        addLoadAssociation("Resource", "loadResource");
        
        // Fill-down copies ProjectObjectId and WBSObjectId from the parent into new children.
        // WBSObjectId is listed as a driving reference ahead of ProjectObjectId. ResourceObjectId
        // is only a non-driving reference, so a resource never decides which project or WBS owns
        // the estimate.
        fillDownFields = new String[] {"ProjectObjectId", "WBSObjectId"};
        // The outer array holds alternative driving references, one inner array each. Its order
        // matches fillDownFields with the two entries reversed: WBS comes first and Project
        // second. Keep the pairing intact if either list changes.
        drivingReferences = new String[][] {{"WBSObjectId"}, {"ProjectObjectId"}};
        nonDrivingReferences = new String[] {"ResourceObjectId"};
        referencedObjects.put("ResourceObjectId", "Resource");
        referencedObjects.put("WBSObjectId", "WBS");
        referencedObjects.put("ProjectObjectId", "Project");
        // build getters, setters and index maps

        Class boClass = ProjectEstimate.class;
    
        
        try
        {
            getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            // Each type code is stored at the same index as its getter. A setter at a given index
            // must carry the same code as the getter at that index, for example ObjectId is 10 in
            // both tables.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
            getters[1] = boClass.getMethod("getResourceObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceObjectId", 1);
            getters[2] = boClass.getMethod("getWBSObjectId", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("WBSObjectId", 2);
            getters[3] = boClass.getMethod("getProjectObjectId", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 3);
            getters[4] = boClass.getMethod("getAdjustmentFactor", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_INT;
            fieldIndexes.put("AdjustmentFactor", 4);
            getters[5] = boClass.getMethod("getApplied", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("Applied", 5);
            getters[6] = boClass.getMethod("getDate", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("Date", 6);
            getters[7] = boClass.getMethod("getName", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 7);
            getters[8] = boClass.getMethod("getNotes", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Notes", 8);
            getters[9] = boClass.getMethod("getUnits", (Class[])null);
            getterTypes[9] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("Units", 9);
            getters[10] = boClass.getMethod("getTotalActivities", (Class[])null);
            getterTypes[10] = FieldTypes.TYPE_INT;
            fieldIndexes.put("TotalActivities", 10);
            getters[11] = boClass.getMethod("getMethod", (Class[])null);
            // Method and ResourceType are enum-backed fields. They use their own type codes, 142
            // and 138, which the setter table repeats at indexes 11 and 16.
            getterTypes[11] = FieldTypes.TYPE_ENUM_ESTIMATETYPE;
            fieldIndexes.put("Method", 11);
            getters[12] = boClass.getMethod("getTotalDegreeOfInfluence", (Class[])null);
            getterTypes[12] = FieldTypes.TYPE_INT;
            fieldIndexes.put("TotalDegreeOfInfluence", 12);
            getters[13] = boClass.getMethod("getFunctionPointCount", (Class[])null);
            getterTypes[13] = FieldTypes.TYPE_INT;
            fieldIndexes.put("FunctionPointCount", 13);
            getters[14] = boClass.getMethod("getAverageProductivity", (Class[])null);
            getterTypes[14] = FieldTypes.TYPE_DOUBLE;
            fieldIndexes.put("AverageProductivity", 14);
            getters[15] = boClass.getMethod("getUnadjustedFunctionPointCount", (Class[])null);
            getterTypes[15] = FieldTypes.TYPE_INT;
            fieldIndexes.put("UnadjustedFunctionPointCount", 15);
            getters[16] = boClass.getMethod("getResourceType", (Class[])null);
            getterTypes[16] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            fieldIndexes.put("ResourceType", 16);
            getters[17] = boClass.getMethod("getAdjustedUnits", (Class[])null);
            getterTypes[17] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("AdjustedUnits", 17);
            getters[18] = boClass.getMethod("getProjectId", (Class[])null);
            getterTypes[18] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", 18);
            getters[19] = boClass.getMethod("getWBSCode", (Class[])null);
            getterTypes[19] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("WBSCode", 19);
            getters[20] = boClass.getMethod("getWBSName", (Class[])null);
            getterTypes[20] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("WBSName", 20);
            getters[21] = boClass.getMethod("getResourceId", (Class[])null);
            getterTypes[21] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceId", 21);
            getters[22] = boClass.getMethod("getResourceName", (Class[])null);
            getterTypes[22] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceName", 22);
            getters[23] = boClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[23] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 23);
            getters[24] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[24] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 24);
            getters[25] = boClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[25] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 25);
            getters[26] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[26] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 26);
            getters[27] = boClass.getMethod("getIsBaseline", (Class[])null);
            getterTypes[27] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 27);
        
        
        
            // The enum classes are needed as the exact parameter types of setMethod and
            // setResourceType. getMethod matches declared parameter types exactly, so a wider type
            // here would not be found.
            Class resourceTypeClass = ResourceType.class;
            Class estimateTypeClass = EstimateType.class;
                    
            // The setter parameter types must match the declared signatures exactly. A mismatch
            // surfaces as NoSuchMethodException and aborts construction.
            setters[0] = boClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
            setters[1] = boClass.getMethod("setResourceObjectId", objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ResourceObjectId", 1);
            setters[2] = boClass.getMethod("setWBSObjectId", objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("WBSObjectId", 2);
            setters[3] = boClass.getMethod("setProjectObjectId", objectIdType);
            setterTypes[3] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ProjectObjectId", 3);
            setters[4] = boClass.getMethod("setAdjustmentFactor", intType);
            setterTypes[4] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("AdjustmentFactor", 4);
            setters[5] = boClass.getMethod("setApplied", booleanType);
            setterTypes[5] = FieldTypes.TYPE_BOOLEAN;
            writableFieldIndexes.put("Applied", 5);
            setters[6] = boClass.getMethod("setDate", dateType);
            setterTypes[6] = FieldTypes.TYPE_DATE;
            writableFieldIndexes.put("Date", 6);
            setters[7] = boClass.getMethod("setName", stringType);
            setterTypes[7] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", 7);
            setters[8] = boClass.getMethod("setNotes", stringType);
            setterTypes[8] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Notes", 8);
            setters[9] = boClass.getMethod("setUnits", unitType);
            setterTypes[9] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("Units", 9);
            setters[10] = boClass.getMethod("setTotalActivities", intType);
            setterTypes[10] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("TotalActivities", 10);
            setters[11] = boClass.getMethod("setMethod", estimateTypeClass);
            setterTypes[11] = FieldTypes.TYPE_ENUM_ESTIMATETYPE;
            writableFieldIndexes.put("Method", 11);
            setters[12] = boClass.getMethod("setTotalDegreeOfInfluence", intType);
            setterTypes[12] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("TotalDegreeOfInfluence", 12);
            setters[13] = boClass.getMethod("setFunctionPointCount", intType);
            setterTypes[13] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("FunctionPointCount", 13);
            setters[14] = boClass.getMethod("setAverageProductivity", doubleType);
            setterTypes[14] = FieldTypes.TYPE_DOUBLE;
            writableFieldIndexes.put("AverageProductivity", 14);
            setters[15] = boClass.getMethod("setUnadjustedFunctionPointCount", intType);
            setterTypes[15] = FieldTypes.TYPE_INT;
            writableFieldIndexes.put("UnadjustedFunctionPointCount", 15);
            setters[16] = boClass.getMethod("setResourceType", resourceTypeClass);
            setterTypes[16] = FieldTypes.TYPE_ENUM_RESOURCETYPE;
            writableFieldIndexes.put("ResourceType", 16);
        }
        catch (NoSuchMethodException ex)
        {
            // Any renamed or removed accessor on ProjectEstimate ends up here. The helper then
            // cannot be constructed at all, rather than failing later on a single field.
            throw new BusinessObjectException("Unable to initialize ProjectEstimateHelper object", ex);
        }
        // IsBaseline is non-nullable even though it has no setter. The rule therefore applies to
        // values read back, not only to values written by clients.
        nonNullableFields.add("Name");
        nonNullableFields.add("Applied");
        nonNullableFields.add("ResourceType");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("Method");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("ObjectId");
        // This runs last, after all field maps and the non-nullable set are filled in.
        loadVarCharLengths();
    }
    


    @Override
    public String[] getRequiredCreateFields()
    {
        return ProjectEstimate.getRequiredCreateFields();
    }


    @Override
    public String[] getAllFields()
    {
        return ProjectEstimate.getAllFields();
    }


    @Override
    public String[] getFilterableFields()
    {
        return ProjectEstimate.getFilterableFields();
    }


    @Override
    public String[] getWritableFields()
    {
        return ProjectEstimate.getWritableFields();
    }


    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return ProjectEstimate.getInternalDefaultLoadFields();
    }


    @Override
    public String[] getMinimumXMLExportFields()
    {
        return ProjectEstimate.getMinimumXMLExportFields();
    }


    @Override
    public String[] getMainFields()
    {
        // The main field list is the full field list here; there is no smaller subset.
        return ProjectEstimate.getAllFields();
    }



    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The estimate object is backed by the estimate history definition. Every load in this
        // class passes the same definition explicitly.
        return EstimateHistoryDef.ESTIMATEHISTORY_DEF;
    }



    @Override
    public ProjectEstimate newBusinessObject(Session session)
    {
        return new ProjectEstimate(session);
    }


    @Override
    public ProjectEstimate newBusinessObject(Session session, ObjectId id) throws BusinessObjectException
    {
        return new ProjectEstimate(session, id);
    }



    //create Object from PrmRowSet
    @Override
    protected ProjectEstimate createFromRowSet(Session session, PrmRowSet prs, int row) throws BusinessObjectException
    {
        // A null or empty row set yields null instead of an object. Callers must handle a null
        // result for an empty row set.
        if (prs != null && prs.getRecordCount() != 0)
        {
            return new ProjectEstimate(session, prs, row);
        }
        return null;
    }


    @Override
    public ProjectEstimate[] createBusinessObjectArray(int capacity)
    {
        return new ProjectEstimate[capacity];
    }


    /**
     * Loads multiple objects of this type from the database based on the specified fields and search criteria
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param fields the list of fields to be returned for this load request
     * @param where the where clause for this load request
     * @param orderBy the order in which the objects are returned
     * @param options the request options to be used for this load request
     * @param txId the transaction id
     * @return the {@link BOIterator iterator} for {@link ProjectEstimate} objects
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     */
    @Override
    public BOIterator<ProjectEstimate> load ( Session session,  String[] fields, String where, String orderBy,  
                                                 PRequestOptions options, RemoteTXId txId) 
                          throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields are used when the caller asks for no specific fields. The
        // all-fields set limits which names the loader accepts.
        return BOHelperBase.loadIterator( session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, fields,
                                    ProjectEstimate.getInternalDefaultLoadFields(), 
                                    ProjectEstimate.getInternalAllFieldsSet(),  where, orderBy,  options, txId );
    }


    /**
     * Loads multiple projectEstimates from the database based on their object ids.
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param fields fields needed 
     * @param id array of object ids
     * @param options the request options to be used for this load request
     * @param txId the transaction id
     * @return the {@link BOIterator iterator} for the loaded {@link ProjectEstimate} objects
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ObjectId
     * @see ProjectEstimate
     */
    @Override
    public BOIterator<ProjectEstimate> load ( Session session,  String[] fields, ObjectId[] id,  
                                                 PRequestOptions options, RemoteTXId txId) 
                          throws ServerException, NetworkException, BusinessObjectException
    {
        // This is the same as the where-clause load, but it selects by object id. Ids with no
        // matching row produce no object in the iterator.
        return BOHelperBase.loadIterator( session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, fields,
                                            ProjectEstimate.getInternalDefaultLoadFields(), 
                                            ProjectEstimate.getInternalAllFieldsSet(), id, options, txId ); 
    }




    /**
     * Creates one or more objects in the Primavera database from business objects.
     *
     * @param session the instance of the {@link Session Session} class to be used for this create
     * @param objects the list of the {@link ProjectEstimate} objects to be created
     * @return an array of {@link ObjectId} objects representing the object ids of the created {@link ProjectEstimate} objects
     * @throws NetworkException if a network error occurs
     * @throws ServerException if a problem is encountered on the server
     * @throws BusinessObjectException if another issue occurs
     * @see ObjectId
     * @see ProjectEstimate
     */
    @Override
    public ObjectId[] create(Session session,  List objects )
                          throws ServerException, NetworkException, BusinessObjectException
    {
        // toArray with a presized ProjectEstimate array throws ArrayStoreException if the list
        // holds any other type. An empty list passes an empty array.
        return ProjectEstimate.create(session,  (ProjectEstimate[]) objects.toArray(new ProjectEstimate[objects.size()]) );
    }
    
    
    /**
     * Creates one or more objects in the Primavera database from business objects.
     *
     * @param session the instance of the {@link Session Session} class to be used for this create
     * @param objects the list of the {@link ProjectEstimate} objects to be created
     * @param opt the request options to be used for this create request
     * @param txId the transaction id
     * @return an array of {@link ObjectId} objects representing the object ids of the created {@link ProjectEstimate} objects
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ObjectId
     * @see ProjectEstimate
     */
    @Override
    protected ObjectId[] createInternal(Session session,  List objects, PRequestOptions opt, RemoteTXId txId)
                  throws ServerException, NetworkException, BusinessObjectException
    {
        // The required create fields are passed through so that the shared create routine can
        // check each object before sending.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(), 
                                (ProjectEstimate[])objects.toArray(new ProjectEstimate[objects.size()]), opt, txId); 
    }
    

    /**
     * Loads multiple {@link ProjectEstimate} business objects from a specified parent, based on the supplied criteria
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param parent the instance of the parent object that contains the object(s) to be retrieved.  This may be <code>null</code>
     * @param fields the list of fields to be returned for this load request
     * @param where the where clause for this load request
     * @param orderBy the order in which the objects are returned
     * @return the {@link BOIterator iterator} for the {@link ProjectEstimate} objects
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if the parent is of an unsupported type or another issue occurs
     * @see BusinessObject
     */
    @Override
    public BOIterator<ProjectEstimate> load(Session session, BusinessObject parent, String[] fields, String where, String orderBy)
                                     throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent means an enterprise-wide load through the session's load manager rather
        // than a load scoped to one parent.
        if (parent == null)
            return session.getEnterpriseLoadManager().loadProjectEstimates(fields, where, orderBy);
 
        else if (parent instanceof Resource)
        
            return ((Resource) parent).loadProjectEstimates(fields, where, orderBy);
                
        else if (parent instanceof BaselineProject)
        
            return ((BaselineProject) parent).loadAllProjectEstimates(fields, where, orderBy);
                
        else if (parent instanceof Project)
        
            return ((Project) parent).loadAllProjectEstimates(fields, where, orderBy);
                
        else if (parent instanceof WBS)
        
            return ((WBS) parent).loadProjectEstimates(fields, where, orderBy);
                
         else throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    

    /**
     * Loads multiple {@link ProjectEstimate} business objects from a specified parent, based on the supplied criteria
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param parent the instance of the parent object that contains the object(s) to be retrieved.  This may be <code>null</code>
     * @param fields the list of fields to be returned for this load request
     * @param where the where clause for this load request
     * @param orderBy the order in which the objects are returned
     * @param options the request options to be used for this load request
     * @param txId the transaction id
     * @return the {@link BOIterator iterator} for {@link ProjectEstimate} objects
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if the parent is of an unsupported type or another issue occurs
     * @see BusinessObject
     */
    @Override
    public BOIterator<ProjectEstimate> load(Session session, 
		            BusinessObject     parent, 
                    String[]           fields, 
                    String             where,
                    String             orderBy,
                    PRequestOptions    options,
                    RemoteTXId         txId
                                     ) throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent, the load is not restricted by any key and behaves like the unscoped load
        // above, with the caller's options and transaction.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session, EstimateHistoryDef.ESTIMATEHISTORY_DEF, fields,
                ProjectEstimate.getInternalDefaultLoadFields(), ProjectEstimate.getInternalAllFieldsSet(), where, orderBy, options, txId);
        }
        
        else if (parent instanceof Resource)
            {
            // The parent's ObjectId is joined to each estimate's ResourceObjectId. The two
            // single-element arrays pair up by position: parent key first, child key second.
            return BOHelperBase.loadIterator(
                parent, //root
                EstimateHistoryDef.ESTIMATEHISTORY_DEF, 
                ProjectEstimate.getInternalDefaultLoadFields(),
                fields,
                where,
                orderBy,
                new String [] {"ObjectId"},
                new String [] {"ResourceObjectId"},
                ProjectEstimate.getInternalAllFieldsSet(),
                options,
                txId 
                );
            }
        else if (parent instanceof BaselineProject)
            {
            // A baseline and a regular project both restrict on ProjectObjectId. They differ only
            // in which branch is taken, so the join is the same for both.
            return BOHelperBase.loadIterator(
                parent, //root
                EstimateHistoryDef.ESTIMATEHISTORY_DEF, 
                ProjectEstimate.getInternalDefaultLoadFields(),
                fields,
                where,
                orderBy,
                new String [] {"ObjectId"},
                new String [] {"ProjectObjectId"},
                ProjectEstimate.getInternalAllFieldsSet(),
                options,
                txId 
                );
            }
        else if (parent instanceof Project)
            {
            return BOHelperBase.loadIterator(
                parent, //root
                EstimateHistoryDef.ESTIMATEHISTORY_DEF, 
                ProjectEstimate.getInternalDefaultLoadFields(),
                fields,
                where,
                orderBy,
                new String [] {"ObjectId"},
                new String [] {"ProjectObjectId"},
                ProjectEstimate.getInternalAllFieldsSet(),
                options,
                txId 
                );
            }
        else if (parent instanceof WBS)
            {
            // A WBS parent restricts on WBSObjectId. This matches the first driving reference
            // declared in the constructor.
            return BOHelperBase.loadIterator(
                parent, //root
                EstimateHistoryDef.ESTIMATEHISTORY_DEF, 
                ProjectEstimate.getInternalDefaultLoadFields(),
                fields,
                where,
                orderBy,
                new String [] {"ObjectId"},
                new String [] {"WBSObjectId"},
                ProjectEstimate.getInternalAllFieldsSet(),
                options,
                txId 
                );
            }
         else throw new BusinessObjectException("Invalid parent for this type of business object.");
    }
    


    /**
     * Loads multiple {@link ProjectEstimate} objects from the database based on their object ids.
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param fields fields needed 
     * @param objectIds array of object ids
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @return the {@link BOIterator iterator} for {@link ProjectEstimate} objects
     * @see ObjectId
     * @see ProjectEstimate
     */
    @Override
    public BOIterator<ProjectEstimate> load(Session session, String[] fields, ObjectId[] objectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This delegates to the static loader on ProjectEstimate, which uses default options and
        // no transaction id.
        return ProjectEstimate.load(session, fields, objectIds);
    }


    /**
     * Loads a single object from the server.
     *
     * @param session the instance of the {@link Session Session} class to be used for this load
     * @param fields fields needed
     * @param objectId  the object id of the ProjectEstimate object be loaded
     * @return the {@link ProjectEstimate} object, with the specified fields
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ObjectId
     * @see ProjectEstimate
     */
    @Override
    public ProjectEstimate load(Session session, String[] fields, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Only the requested fields are filled on the returned object. Reading any other field is
        // governed by ProjectEstimate.
        return ProjectEstimate.load(session, fields, objectId);
    }
    

    /**
     * Updates multiple ProjectEstimate objects at once.
     *
     * @param session the instance of the {@link Session Session} class to be used for this update
     * @param objects the list of the {@link ProjectEstimate} objects to be updated
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ProjectEstimate
     */
    @Override
    public void update(Session session, List objects)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // The list is copied into a new array, so changes made to the list after this call do not
        // affect the update.
        ProjectEstimate.update( session,  (ProjectEstimate[]) objects.toArray(new ProjectEstimate[objects.size()]) );
    }



    /**
     * Updates multiple ProjectEstimate objects at once.
     *
     * @param session the instance of the {@link Session Session} class to be used for this update
     * @param objects the list of the {@link ProjectEstimate} objects to be updated
     * @param opt the request options to be used for this update request
     * @param txId the transaction id
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ProjectEstimate
     */
    @Override
    protected void updateInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The objects are sent as they are. Only fields that are writable according to the setter
        // table can be changed by an update.
        BOHelperBase.updateObjects(session, (ProjectEstimate[]) objects.toArray(new ProjectEstimate[objects.size()]), opt, txId);
    }



    /**
     * Deletes multiple {@link ProjectEstimate} objects from the database at once.
     *
     * @param session the instance of the {@link Session Session} class 
     * @param objects the list of {@link ProjectEstimate} objects to be deleted
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ProjectEstimate
     */
    @Override
    public void delete(Session session, List objects)
                    throws ServerException, NetworkException, BusinessObjectException
    {
        // As with update, the list contents must all be ProjectEstimate instances, or the array
        // copy fails before any request is made.
        ProjectEstimate.delete( session,  (ProjectEstimate[]) objects.toArray(new ProjectEstimate[objects.size()]) );
    }
    


    /**
     * Deleting {@link ProjectEstimate} objects with a replacement parent is not supported.
     * This method always throws a BusinessObjectException.
     *
     * @param session the instance of the {@link Session Session} class 
     * @param objects the list of {@link ProjectEstimate} objects to be deleted
     * @param replacement ignored
     * @throws ServerException never thrown by this implementation
     * @throws NetworkException never thrown by this implementation
     * @throws BusinessObjectException always.
     * @see ProjectEstimate
     */
    @Override
    public void delete(Session session, List objects, ObjectId replacement)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Replacement deletes are never supported for this type. This overload always throws and
        // never reaches the server.
        throw new BusinessObjectException("ProjectEstimate objects may not be deleted with a replacement parent.");
    }
    


    /**
     * Deletes multiple {@link ProjectEstimate} objects from the database at once.
     *
     * @param session the instance of the {@link Session Session} class 
     * @param objects the list of {@link ProjectEstimate} objects to be deleted
     * @param opt the request options to be used for this delete request
     * @param txId the transaction id
     * @throws ServerException if a problem is encountered on the server
     * @throws NetworkException if a network error occurs
     * @throws BusinessObjectException if another issue occurs
     * @see ProjectEstimate
     */
    @Override
    protected void deleteInternal(Session session, List objects, PRequestOptions opt, RemoteTXId txId)
                   throws ServerException, NetworkException, BusinessObjectException
    {
        // The replacement argument is always null here, in line with the unsupported replacement
        // delete above.
        BOHelperBase.deleteObjects(session, (ProjectEstimate[]) objects.toArray(new ProjectEstimate[objects.size()]), null, opt, txId);
    }
}
