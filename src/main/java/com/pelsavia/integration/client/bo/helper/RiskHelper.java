package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.BOHelperBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.DetachedBOIterator;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.RiskStatus;
import com.pelsavia.integration.client.bo.enm.RiskType;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskCategory;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper object for working with Risk business objects.
 */
public class RiskHelper
    extends BOHelperImpl<Risk>
    implements InternalBOHelper<Risk>
{
    RiskHelper()
        throws BusinessObjectException
    {
        super(Risk.class.getSimpleName(),
            false,
            true,
            false);

        globalFlag = false;
        
        keyFields.add("ObjectId");

        pluralName = "Risks";
        subcategoryName = "";
        wsdlGroup = "Risk";
        apiVersion = "V2";

        // These keys use the same spellings as the Status and Type fields registered below.
        enumDefaultValues.put("Status", "Proposed");
        enumDefaultValues.put("Type", "Threat");

        //  Initialize various information and method access arrays
        fieldIndexes = new HashMap<String, Integer>(34);
        // The 34 here must equal the number of getter registrations below, because each slot index
        // is taken from the map's current size. Adding a readable field without raising this size
        // throws ArrayIndexOutOfBoundsException on the last slot.
        getters = new Method[34];
        getterTypes = new int[34];
        writableFieldIndexes = new HashMap<String, Integer>(15);
        // The 15 here must equal the number of setter registrations below, for the same reason as
        // the getter arrays. The setters cover only a subset of the 34 readable names.
        setters = new Method[15];
        setterTypes = new int[15];

        //  Initialize foreign key fields
        objectIdFieldClassNames.put("IdentifiedByResourceObjectId", "Resource");
        // Each key is a field name also registered as a getter below. Each value names a type that
        // also appears in the external loader registrations.
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        objectIdFieldClassNames.put("ResourceObjectId", "Resource");
        objectIdFieldClassNames.put("RiskCategoryObjectId", "RiskCategory");
        
        //  Initialize external field information
        addLoadAssociation("ActivityRisk",         "loadActivityRisks");
        // The first argument is a related type name; the second must name a load method on Risk.
        addLoadAssociation("Project",              "loadProject");
        addLoadAssociation("Resource",             "loadResource");
        addLoadAssociation("RiskCategory",         "loadRiskCategory");
        addLoadAssociation("RiskResponsePlan",     "loadRiskResponsePlans");
        addLoadAssociation("RiskImpact",           "loadRiskImpacts");
        addLoadAssociation("UDFValue",             "loadUDFValues");

        //  Resolve foreign keys
        nonDrivingReferences = new String[] {
            "ResourceObjectId",
            "RiskCategoryObjectId" };
        
        //  Identified-by resource refers to a Resource
        referencedObjects.put("IdentifiedByResourceObjectId", "Resource");

        //  Initialize access methods for all fields
        Class<Risk> boClass = Risk.class;

        // Each entry takes its index from the map size before the put. The array slot and the map
        // value therefore always match, provided each name is registered once. Registering a name
        // twice would overwrite the map entry but still consume a new slot.
        try
        {
            /* Risk fields */
            int i;
            // idx 0
            i = fieldIndexes.size();
            // A getter missing from Risk fails here with NoSuchMethodException. The whole
            // constructor then aborts with the wrapped exception below.
            getters[i] = boClass.getMethod("getObjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", i);  
            // idx 1
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getProjectObjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", i);
            // idx 2
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getProjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectId", i);
            // idx 3
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getProjectName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ProjectName", i);
            
            // idx 4
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getExposureStartDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_BEGINDATE;
            fieldIndexes.put("ExposureStartDate", i);
            // idx 5
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getExposureFinishDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_ENDDATE;
            fieldIndexes.put("ExposureFinishDate", i);

            // idx 6
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Id", i);
            // idx 7
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", i);
            // idx 8
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getResponseTotalCost", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_COST;
            fieldIndexes.put("ResponseTotalCost", i);
            // idx 9
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getResourceObjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceObjectId", i);
            // idx 10
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getResourceName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceName", i);
            // idx 11
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getResourceId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ResourceId", i);
            
            // idx 12
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getRiskCategoryObjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RiskCategoryObjectId", i);
            // idx 13
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getRiskCategoryName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("RiskCategoryName", i);
            // idx 14
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getType", (Class[]) null);
            // Type uses the same type code (167) here and in its setter at index 7. The getter and
            // setter codes for one field are kept equal throughout.
            getterTypes[i] = FieldTypes.TYPE_ENUM_RISKTYPE;
            fieldIndexes.put("Type", i);
            
            // idx 15
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getStatus", (Class[]) null);
            // Status uses the same code (131) here and in its setter at index 8.
            getterTypes[i] = FieldTypes.TYPE_ENUM_RISKSTATUS;
            fieldIndexes.put("Status", i);
            // idx 16
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getDescription", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Description", i);
            // idx 17
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getEffect", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Effect", i);
            // idx 18
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getCause", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Cause", i);
            
            // idx 19
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getNote", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Note", i);
            // idx 20
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getCreateDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", i);
            // idx 21
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", i);
            // idx 22
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getCreateUser", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", i);
            // idx 23
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIdentifiedByResourceObjectId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("IdentifiedByResourceObjectId", i);
            // idx 24
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIdentifiedByResourceName", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("IdentifiedByResourceName", i);
            // idx 25
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIdentifiedByResourceId", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("IdentifiedByResourceId", i);
            // idx 26
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIdentifiedDate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("IdentifiedDate", i);
            
            // idx 27
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", i);
            // idx 28
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIsBaseline", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", i);
            // idx 29
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getIsTemplate", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsTemplate", i);
            // idx 30
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getExposure", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_COST;
            fieldIndexes.put("Exposure", i);
            // idx 31
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getScore", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_INT;
            fieldIndexes.put("Score", i);
            // idx 32
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getScoreText", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("ScoreText", i);
            // idx 33
            i = fieldIndexes.size();
            getters[i] = boClass.getMethod("getScoreColor", (Class[]) null);
            getterTypes[i] = FieldTypes.TYPE_INT;
            fieldIndexes.put("ScoreColor", i);

            /* Setter methods only for writable fields */
            Class<? extends EnumType> CLASS_ENUM_RISKSTATUS = RiskStatus.class;
            Class<? extends EnumType> CLASS_ENUM_RISKTYPE = RiskType.class;
            // idx 0
            i = writableFieldIndexes.size();
            // The parameter-type arrays passed to getMethod must match the setter signatures on
            // Risk exactly. Otherwise construction fails.
            setters[i] = boClass.getMethod("setObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", i);
            // idx 1
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setProjectObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ProjectObjectId", i);
            // idx 2
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setId", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Id", i);            
            // idx 3
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setName", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", i);       
            // idx 4
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setResponseTotalCost", costType);
            setterTypes[i] = FieldTypes.TYPE_COST;
            writableFieldIndexes.put("ResponseTotalCost", i);
            // idx 5
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setResourceObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ResourceObjectId", i);
            
            // idx 6
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setRiskCategoryObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("RiskCategoryObjectId", i);            
            // idx 7
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setType", CLASS_ENUM_RISKTYPE);
            setterTypes[i] = FieldTypes.TYPE_ENUM_RISKTYPE;
            writableFieldIndexes.put("Type", i);            
            // idx 8
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setStatus", CLASS_ENUM_RISKSTATUS);
            setterTypes[i] = FieldTypes.TYPE_ENUM_RISKSTATUS;
            writableFieldIndexes.put("Status", i);
            
            // idx 9
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setDescription", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Description", i);            
            // idx 10
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setEffect", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Effect", i);
            // idx 11
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setCause", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Cause", i);
            
            // idx 12
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setNote", stringType);
            setterTypes[i] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Note", i);
            // idx 13
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setIdentifiedByResourceObjectId", objectIdType);
            setterTypes[i] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("IdentifiedByResourceObjectId", i);            
            // idx 14
            i = writableFieldIndexes.size();
            setters[i] = boClass.getMethod("setIdentifiedDate", dateType);
            setterTypes[i] = FieldTypes.TYPE_DATE;
            writableFieldIndexes.put("IdentifiedDate", i);
        }
        catch (NoSuchMethodException nsmex)
        {
            // Any unresolved accessor is reported as a single BusinessObjectException, with the
            // reflection exception kept as the cause.
            throw new BusinessObjectException(
                "Unable to initialize RiskHelper object", nsmex);
        }

        //  Initialize required create field set
        nonNullableFields.add("Status");
        nonNullableFields.add("ExposureFinishDate");
        nonNullableFields.add("ExposureStartDate");
        nonNullableFields.add("IsBaseline");
        nonNullableFields.add("ResourceId");
        nonNullableFields.add("ResponseTotalCost");
        nonNullableFields.add("IsTemplate");
        nonNullableFields.add("Type");
        nonNullableFields.add("Id");
        nonNullableFields.add("ProjectObjectId");
        nonNullableFields.add("IdentifiedByResourceId");
        nonNullableFields.add("ObjectId");
        
        //  Resolve any foreign binding information
        loadVarCharLengths();
    }



    /**
     * Gets an array of required fields for creating objects.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // This delegates to the static arrays on Risk, not to the sets built in the constructor.
        // The two can differ, for example when a read-only name is added to the required-create
        // set.
        return Risk.getRequiredCreateFields();
    }

    /**
     * Gets an array of field names for an object made up of all possible fields
     * in read-only and/or readable-writable fields.
     */
    @Override
    public String[] getAllFields()
    {
        return Risk.getAllFields();
    }

    /**
     * Gets an array of field names that can be used for filters.
     */
    @Override
    public String[] getFilterableFields()
    {
        return Risk.getFilterableFields();
    }

    /**
     * Gets an array of field names that can be written to.
     */
    @Override
    public String[] getWritableFields()
    {
        return Risk.getWritableFields();
    }

    /**
     * Gets the default list of fields that will be loaded.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return Risk.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return Risk.getMinimumXMLExportFields();
    }

    /**
     * Gets an array of field names, as returned by getAllFields(), that are the
     * main fields for Risk.
     */
    @Override
    public String[] getMainFields()
    {
        return Risk.getMainFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return RiskDef.RISK_DEF;
    }

    /**
     * Creates an object with no underlying data. Internal use only.
     */
    @Override
    public Risk newBusinessObject(Session session)
    {
        return new Risk(session);
    }

    /**
     * Creates an object with structural information set up. Internal use only.
     */
    @Override
    public Risk newBusinessObject(Session session, ObjectId oid)
        throws BusinessObjectException
    {
        return new Risk(session, oid);
    }

    /**
     * Creates an object from a row in a PrmRowSet.
     */
    protected Risk createFromRowSet(Session session, PrmRowSet prs, int nRow)
        throws BusinessObjectException
    {
        try
        {
            // A null or empty row set yields null instead of an exception. nRow is not
            // range-checked here.
            if ((prs == null) || (prs.size() == 0))
            {
                return null;
            }

            return new Risk(session, prs, nRow);
        }
        catch (Exception e)
        {
            // Any failure while building from the row, including a runtime exception, is rethrown
            // with the original message and cause.
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    /**
     * Returns a newly allocated array containing the specified number of
     * Risk objects. Used internally.
     */
    @Override
    public Risk[] createBusinessObjectArray(int size)
    {
        // Elements start as null. size must be non-negative, or NegativeArraySizeException is
        // thrown.
        return new Risk[size];
    }

    /**
     * Loads all instances of specified fields for all available Risk
     * objects that match the specified WHERE clause and ORDER BY clause.
     *
     * @param session the session to use
     * @param fields array of Strings containing the names of the fields whose
     * values will be retrieved for the objects
     * @param wc expression that describes the conditions that an object must
     * meet in order to be returned
     * @param ob expression that describes the order in which to return the
     * objects
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public BOIterator<Risk> load(
        Session session,
        String[] fields,
        String wc,
        String ob,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Requested fields are resolved against Risk's default-load fields and its full field set
        // before the request is issued.
        return BOHelperBase.loadIterator(
            session,
            RiskDef.RISK_DEF,
            fields,
            Risk.getInternalDefaultLoadFields(),
            Risk.getInternalAllFieldsSet(),
            wc,
            ob,
            requestOptions,
            epsTxId);
    }

    /**
     * Loads the specified instances of specified fields for specified Risk
     * objects.
     *
     * @param session the session to use
     * @param fields array of Strings containing the names of the fields whose
     * values will be retrieved for the objects
     * @param oids array of ObjectIds that match the objects whose values should
     * be retrieved
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public BOIterator<Risk> load(
        Session session,
        String[] fields,
        ObjectId[] oids,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        return BOHelperBase.loadIterator(
            session,
            RiskDef.RISK_DEF,
            fields,
            Risk.getInternalDefaultLoadFields(),
            Risk.getInternalAllFieldsSet(),
            oids,
            requestOptions,
            epsTxId);
    }

    /**
     * Creates items in a group.
     *
     * @param session the session to use
     * @param list a List with elements of type Risk that specifies the
     * objects to be saved to the database
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server fails
     */
    @Override
    public ObjectId[] create(Session session, java.util.List list)
        throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The list is copied into an exactly sized array. A null list throws NullPointerException.
        // A non-Risk element throws ArrayStoreException during the copy.
        return Risk.create(session, (Risk[]) list.toArray(
            new Risk[list.size()]));
    }

    /**
     * Creates items in a group.
     *
     * @param session the session to use
     * @param list a List with elements of type Risk that specifies the
     * objects to be saved to the database
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server fails
     */
    @Override
    protected ObjectId[] createInternal(
        Session session,
        java.util.List list,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Unlike the public create above, this path passes the required-create field names and the
        // request options on to the shared helper.
        return BOHelperBase.createObjects(
            session,
            getRequiredCreateFields(),
            (Risk[]) list.toArray(new Risk[list.size()]),
            requestOptions,
            epsTxId);
    }

    /**
     * Loads all instances of specified fields for all available Risk
     * objects of the specified parent which match the specified WHERE clause
     * and ORDER BY clause. 
     *
     * @param session the session to use
     * @param btparent parent object that contains the Risk
     * @param fields array of Strings containing the names of the fields whose
     * values will be retrieved for the objects
     * @param wc expression that describes the conditions that an object must
     * meet in order to be returned
     * @param ob expression that describes the order in which to return the
     * objects
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public BOIterator<Risk> load(
        Session session,
        BusinessObject btparent,
        String[] fields,
        String wc,
        String ob)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Parent dispatch is by runtime type. A null parent means an unparented load through the
        // session's enterprise load manager.
        if (btparent == null)
        {
            return session.getEnterpriseLoadManager().loadRisks(fields, wc, ob);
        }
        else if (btparent instanceof Resource)
        {
            return ((Resource) btparent).loadRisks(fields, wc, ob);
        }
        else if (btparent instanceof BaselineProject)
        {
            return ((BaselineProject) btparent).loadRisks(fields, wc, ob);
        }
        else if (btparent instanceof RiskCategory)
        {
            return ((RiskCategory) btparent).loadRisks(fields, wc, ob);
        }
        else if (btparent instanceof Project)
        {
            return ((Project) btparent).loadRisks(fields, wc, ob);
        }
        else if (btparent instanceof RiskImpact)
        {
            // For parents that refer to a single risk, wc and ob are ignored. The one loaded Risk
            // is wrapped in a detached iterator.
            return new DetachedBOIterator<Risk>(((RiskImpact) btparent).loadRisk(fields));
        }
        else if (btparent instanceof RiskResponsePlan)
        {
            return new DetachedBOIterator<Risk>(((RiskResponsePlan) btparent).loadRisk(fields));
        }
        else if (btparent instanceof ActivityRisk)
        {
            return new DetachedBOIterator<Risk>(((ActivityRisk) btparent).loadRisk(fields));
        }
        else
        {
            // Any other parent type is rejected, not treated as unparented.
            throw new BusinessObjectException(
                    "Invalid parent for this type of business object.");
        }
    }

    /**
     * Loads all instances of specified fields for all available Risk
     * objects of the specified parent which match the specified WHERE clause
     * and ORDER BY clause. 
     *
     * @param session the session to use
     * @param btparent parent object that contains the Risk
     * @param fields array of Strings containing the names of the fields whose
     * values will be retrieved for the objects
     * @param wc expression that describes the conditions that an object must
     * meet in order to be returned
     * @param ob expression that describes the order in which to return the
     * objects
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public BOIterator<Risk> load(
        Session session,
        BusinessObject btparent,
        String[] fields,
        String wc,
        String ob,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // This overload handles the same parent types as the one above, but builds each query from
        // a pair of linking field names instead of calling methods on the parent.
        if (btparent == null)
        {
            return BOHelperBase.loadIterator(
                session,
                RiskDef.RISK_DEF,
                fields,
                Risk.getInternalDefaultLoadFields(),
                Risk.getInternalAllFieldsSet(),
                wc,
                ob,
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof Resource)
        {
            // The first name array is read from the parent, the second is matched on Risk. Here a
            // Resource's ObjectId is compared with each Risk's ResourceObjectId.
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "ObjectId" },
                new String[] { "ResourceObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof BaselineProject)
        {
            // Baseline and regular projects both link through ProjectObjectId.
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "ObjectId" },
                new String[] { "ProjectObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof RiskCategory)
        {
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "ObjectId" },
                new String[] { "RiskCategoryObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof Project)
        {
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "ObjectId" },
                new String[] { "ProjectObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof RiskImpact)
        {
            // The direction reverses here: the parent's RiskObjectId is matched with the Risk's
            // own ObjectId, so at most one Risk matches.
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "RiskObjectId" },
                new String[] { "ObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof RiskResponsePlan)
        {
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "RiskObjectId" },
                new String[] { "ObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else if (btparent instanceof ActivityRisk)
        {
            return BOHelperBase.loadIterator(
                btparent,
                RiskDef.RISK_DEF,
                Risk.getInternalDefaultLoadFields(),
                fields,
                wc,
                ob,
                new String[] { "RiskObjectId" },
                new String[] { "ObjectId" },
                Risk.getInternalAllFieldsSet(),
                requestOptions,
                epsTxId);
        }
        else
        {
            // Unsupported parents fail the same way as in the simpler overload.
            throw new BusinessObjectException(
                    "Invalid parent for this type of business object.");
        }
    }

    /**
     * Loads the specified instances of specified fields for specified Risk
     * objects.
     *
     * @param session the session to use
     * @param fields array of Strings containing the names of the fields whose
     * values will be retrieved for the objects
     * @param ids array of ObjectIds that match the objects whose values should
     * be retrieved
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public BOIterator<Risk> load(
        Session session,
        String[] fields,
        ObjectId[] ids)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        return Risk.load(session, fields, ids);
    }

    /**
     * Loads the specified instance of Risk.
     *
     * @param session the session to use
     * @param fields String array of the names of the fields whose values will
     * be retrieved for the object
     * @param rid ObjectId of the object to be retrieved
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the server could not perform the requested
     * operation
     */
    @Override
    public Risk load(
        Session session,
        String[] fields,
        ObjectId rid)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        return Risk.load(session, fields, rid);
    }

    /**
     * Updates the values for multiple instances of Risk.
     *
     * @param session the session to use
     * @param list a List of elements of type Risk to be updated in the
     * database
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the update fails
     */
    @Override
    public void update(
        Session session,
        java.util.List list)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // The list is copied into an exactly sized array, with the same null and element-type
        // rules as create.
        Risk.update(session, (Risk[]) list.toArray(
            new Risk[list.size()]));
    }

    /**
     * Updates the values for multiple instances of Risk.
     *
     * @param session the session to use
     * @param list a List of elements of type Risk to be updated in the
     * database
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the update fails
     */
    @Override
    protected void updateInternal(
        Session session,
        java.util.List list,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Updates pass no required-field list, only the objects and request options.
        BOHelperBase.updateObjects(
            session,
            (Risk[]) list.toArray(new Risk[list.size()]),
            requestOptions,
            epsTxId);
    }

    /**
     * Deletes multiple instances of Risk.
     *
     * @param session the session to use
     * @param list a List of elements of type Risk that specifies the objects
     * to be deleted from the database
     * @throws NetworkException if the object cannot be reached
     * @throws ServerException if the delete fails
     */
    @Override
    public void delete(
        Session session,
        java.util.List list)
            throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // This path deletes without any replacement parent.
        Risk.delete(session, (Risk[]) list.toArray(
            new Risk[list.size()]));
    }

    /**
     * Not supported for Risk; always throws a BusinessObjectException.
     */
    @Override
    public void delete(
        Session session,
        java.util.List list,
        ObjectId replacementParentId)
            throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // This overload always throws, whatever the list holds, and nothing is deleted.
        throw new BusinessObjectException(
                "Risk objects may not be deleted with a replacement parent.");
    }

    /**
     * Deletes multiple instances of Risk. Intended for internal use only.
     */
    @Override
    protected void deleteInternal(
        Session session,
        java.util.List list,
        PRequestOptions requestOptions,
        RemoteTXId epsTxId)
            throws ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The null replacement-parent argument is what distinguishes this internal delete from the
        // replacement-parent variant, which this type does not support.
        BOHelperBase.deleteObjects(
            session,
            (Risk[]) list.toArray(new Risk[list.size()]),
            null,  // replacement parent Ids
            requestOptions,
            epsTxId);
    }
    
    /**
     * Creates a Risk object from a row in a PrmRowSet.
     */
    protected BusinessObject a(
        Session session,
        PrmRowSet prs,
        int nRow)
        throws BusinessObjectException
    {
        // This forwards to createFromRowSet, so a null or empty row set returns null here too.
        return createFromRowSet(session, prs, nRow);
    }
}
