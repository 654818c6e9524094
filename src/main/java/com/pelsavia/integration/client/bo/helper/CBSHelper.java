package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.CBSDef;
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
import com.pelsavia.integration.client.bo.enm.CBSStatus;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.object.CBS;
import com.pelsavia.integration.client.bo.object.CBSDurationSummary;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to query CBS business objects.
 */
public class CBSHelper 
    extends BOHelperImpl<CBS> 
    implements InternalBOHelper<CBS>
{
    private static final Class<?>[] OBJECTID_ARG_TYPES = { objectIdType }, STRING_ARG_TYPES = { stringType };

    /**
     * Builds the reflection tables for CBS getters and setters; the three size constants must
     * match the entries filled below.
     */
    CBSHelper() throws BusinessObjectException
    {
        super("CBS", false, false, false);

        // A CBS is identified by its ObjectId alone.
        keyFields.add("ObjectId");
        pluralName = "CBSs";
        loggingFieldName = "";
        wsdlGroup = "CBS";
        apiVersion = "V1";

        fieldIndexes = new HashMap<String,Integer>(10);
        getters = new Method[10];
        getterTypes = new int[10];
        // Only 6 of the 10 fields have setters. The audit fields (last update and create date and
        // user) are read-only.
        writableFieldIndexes = new HashMap<String,Integer>(6);
        setters = new Method[6]; 
        setterTypes = new int[6]; 
                     
        // Map fields to related objects and related objects to their load methods.
        objectIdFieldClassNames.put("ParentObjectId", "CBS");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        
        addLoadAssociation("Project", "loadProject");
        
    Class<CBS> c = CBS.class;
        
        try
        {
      
    // Getter methods with their field type codes, indexed by field name.
    getters[0] = c.getMethod("getObjectId", (Class[])null);
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ObjectId", Integer.valueOf(0));
    getters[1] = c.getMethod("getCBSCode", (Class[])null);
    getterTypes[1] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("CBSCode", Integer.valueOf(1));
    getters[2] = c.getMethod("getProjectObjectId", (Class[])null);
    getterTypes[2] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ProjectObjectId", Integer.valueOf(2));
    getters[3] = c.getMethod("getParentObjectId", (Class[])null);
    getterTypes[3] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ParentObjectId", Integer.valueOf(3));
    getters[4] = c.getMethod("getCBSDescription", (Class[])null);
    getterTypes[4] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("CBSDescription", Integer.valueOf(4));
    getters[5] = c.getMethod("getCBSStatus", (Class[])null);
    // Type code 180 marks the enumerated CBSStatus field; the same code is used for its setter.
    getterTypes[5] = FieldTypes.TYPE_ENUM_CBSSTATUS;
    fieldIndexes.put("CBSStatus", Integer.valueOf(5));
    getters[6] = c.getMethod("getLastUpdateDate", (Class[])null);
    // The audit dates use type code 4, which is different from the date codes used in the duration
    // summary.
    getterTypes[6] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("LastUpdateDate", Integer.valueOf(6));
    getters[7] = c.getMethod("getLastUpdateUser", (Class[])null);
    getterTypes[7] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("LastUpdateUser", Integer.valueOf(7));
    getters[8] = c.getMethod("getCreateDate", (Class[])null);
    getterTypes[8] = FieldTypes.TYPE_DATE;
    fieldIndexes.put("CreateDate", Integer.valueOf(8));
    getters[9] = c.getMethod("getCreateUser", (Class[])null);
    getterTypes[9] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("CreateUser", Integer.valueOf(9));


    // The enum class is the setter's parameter type, so setCBSStatus must accept exactly
    // CBSStatus.
    Class<? extends EnumType> CLASS_ENUM_CBSSTATUS = CBSStatus.class;
      
    // Setter methods with their field type codes, indexed by field name.
    setters[0] = c.getMethod("setObjectId", OBJECTID_ARG_TYPES);
    setterTypes[0] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ObjectId", Integer.valueOf(0));
    setters[1] = c.getMethod("setCBSCode", STRING_ARG_TYPES);
    setterTypes[1] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("CBSCode", Integer.valueOf(1));
    setters[2] = c.getMethod("setProjectObjectId", OBJECTID_ARG_TYPES);
    setterTypes[2] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ProjectObjectId", Integer.valueOf(2));
    setters[3] = c.getMethod("setParentObjectId", OBJECTID_ARG_TYPES);
    setterTypes[3] = FieldTypes.TYPE_OBJECTID;
    writableFieldIndexes.put("ParentObjectId", Integer.valueOf(3));
    setters[4] = c.getMethod("setCBSDescription", STRING_ARG_TYPES);
    setterTypes[4] = FieldTypes.TYPE_STRING;
    writableFieldIndexes.put("CBSDescription", Integer.valueOf(4));
    
        // CLASS_ENUM_CBSSTATUS is passed as the varargs parameter-type list, which means a single
        // CBSStatus argument.
        setters[5] = c.getMethod("setCBSStatus", CLASS_ENUM_CBSSTATUS);
    
    setterTypes[5] = FieldTypes.TYPE_ENUM_CBSSTATUS;
    
    writableFieldIndexes.put("CBSStatus", Integer.valueOf(5));
  

        }
        catch (NoSuchMethodException e)
        {
            // A missing getter or setter is wrapped so that callers see a BusinessObjectException.
            throw new BusinessObjectException("Unable to initialize CBSHelper object", e);
        }
        
        loadVarCharLengths();
    }

    /**
     * @return Returns the fields required to create a CBS.
     * @see CBS
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return (CBS.getRequiredCreateFields());
    }

    /**
     * @return Returns all fields of a CBS.
     * @see CBS
     */
    @Override
    public String[] getAllFields()
    {
        return (CBS.getAllFields());
    }

    /**
     * Gets the filterable fields for this business object.
     *
     * @return Returns an array of filterable fieldnames.
     * @see CBS
     */
    @Override
    public String[] getFilterableFields()
    {
        return (CBS.getFilterableFields());
    }

    /**
     * Gets the writable fields for this business object.
     *
     * @return Returns an array of writable fieldnames.
     *
     * @see CBS
     */
    @Override
    public String[] getWritableFields()
    {
        return (CBS.getWritableFields());
    }

    /**
     * Gets the default set of fields loaded for this business object.
     *
     * @return Returns an array of default load fieldnames.
     *
     * @see CBS
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return (CBS.getInternalDefaultLoadFields());
    }

    /**
     * Gets the field set exported to XML when the minimum amount of data is requested.
     *
     * @return Returns an array of fieldnames for a minimum XML export.
     *
     * @see CBS
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return (CBS.getMinimumXMLExportFields());
    }

    /**
     * Gets the main fields of this business object, which are all of its fields.
     *
     * @return Returns an array of all fieldnames.
     * 
     * @see CBS
     */
    @Override // from BOHelperImpl
    public String[] getMainFields()
    {
        return CBS.getAllFields();
    }

    /**
     * Gets the internal business object definition.
     *
     * @return Returns the internal business object definition.
     */
    @Override // from BOHelperImpl
    protected BusinessObjectDef loadBODef()
    {
        return CBSDef.CBS_DEF;
    }

    /**
     * Creates an empty CBS attached to the given session.
     *
     * @return Returns the new unsaved CBS.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public CBS newBusinessObject(Session session)
    {
        return new CBS(session);
    }

    /**
     * Creates an empty CBS with session context and the given object id.
     *
     * @return Returns the new CBS.
     *
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public CBS newBusinessObject(Session session, ObjectId oid)
    throws BusinessObjectException
    {
        return new CBS(session, oid);
    }

    /**
     * Creates a CBS from a row of a row set.
     *
     * @return Returns the loaded CBS, or null if the row set is null or empty.
     *
     * @throws BusinessObjectException
     * wraps any exception raised while creating the object.
     *
     * @see CBS
     */
    @Override // from BOHelperImpl
    protected CBS createFromRowSet(Session session, PrmRowSet prmrs, int iIndex)
    throws BusinessObjectException
    {
        try
        {
            // A null or empty row set gives null; iIndex is not range-checked here.
            return (prmrs==null || prmrs.size()==0)?null:(new CBS (session, prmrs, iIndex));
        }
        catch (Exception ce)
        {
            throw new BusinessObjectException(ce.getMessage(), ce);
        }
    }

    /**
     * Creates a CBS array of the given size.
     *
     * @param iSize size of the CBS array to create.
     *
     * @return Returns the CBS array of the specified size.
     *
     * @see CBS
     */
    @Override
    public CBS[] createBusinessObjectArray(int iSize)
    {
        return new CBS[iSize];
    }

    /**
     * Loads CBSs matching an optional filter, using an optional sort order.
     *
     * @param fieldNames the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSs.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public BOIterator<CBS> load(Session session, String[] fieldNames,
        String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return (BOHelperBase.<CBS>loadIterator(session, 
                                            CBSDef.CBS_DEF, 
                                            fieldNames,
                                            CBS.getInternalDefaultLoadFields(),
                                            CBS.getInternalAllFieldsSet(),
                                            sWhereClause, 
                                            sOrderBy, 
                                            options,
                                            txId));
    }


    /**
     * Loads CBSs from an array of object ids.
     *
     * @param fieldNames the fields to load.
     * @param oids an array of object identifiers.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSs.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public BOIterator<CBS> load(Session session, String[] fieldNames,
        ObjectId[] oids, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return (BOHelperBase.<CBS>loadIterator(session,
                                            CBSDef.CBS_DEF, 
                                            fieldNames,
                                            CBS.getInternalDefaultLoadFields(),
                                            CBS.getInternalAllFieldsSet(),
                                            oids, 
                                            options,
                                            txId));
    }

    /**
     * Creates a set of CBSs.
     *
     * @param vCBSs the CBSs to create.
     *
     * @return Returns the object identifiers of the created objects.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public ObjectId[] create(Session session, List vCBSs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (CBS.create(session,
                           (CBS[]) vCBSs.toArray(
                                new CBS[vCBSs.size()])));
    }

    @Override // from BOHelperImpl
    protected ObjectId[] createInternal(Session session, List vCBSs, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        return BOHelperBase.createObjects(session,
                                getRequiredCreateFields(),
                                (CBS[]) vCBSs.toArray(new CBS[vCBSs.size()]),
                                options, txId);
    }

    /**
     * Loads CBSs of an optional parent, matching an optional filter,
     * using an optional sort order.
     *
     * @param boParent optional parent business object; null loads across the enterprise.
     * @param fieldNames the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     *
     * @return Returns an iterator over the loaded CBSs.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation, or a parent of an unsupported type.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public BOIterator<CBS> load(Session session, BusinessObject boParent,
        String[] fieldNames, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Without a parent, CBSs are loaded enterprise-wide through the session.
        if (boParent == null)
    return ((session.getEnterpriseLoadManager()).loadCBSs(
                fieldNames, sWhereClause, sOrderBy));
        
        // A duration summary refers to a single CBS. That one object is wrapped as an iterator,
        // and the filter and sort arguments are ignored.
        if (boParent instanceof CBSDurationSummary)
return (new DetachedBOIterator<CBS>(((CBSDurationSummary)boParent).loadCBS(fieldNames)));
        
        if (boParent instanceof Project)
    return (((Project)boParent).loadAllCBSs(
                fieldNames, sWhereClause, sOrderBy));
        


        throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

    /**
     * Loads CBSs of an optional parent, matching an optional filter,
     * using an optional sort order and request options.
     *
     * @param boParent optional parent business object; null loads across the enterprise.
     * @param includeList the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSs.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation, or a parent of an unsupported type.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public BOIterator<CBS> load(Session session, BusinessObject boParent,
        String[] includeList, String sWhereClause, String sOrderBy, PRequestOptions options,
        RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return (BOHelperBase.<CBS>loadIterator(session, 
                                                CBSDef.CBS_DEF, 
                                                includeList,
                                                CBS.getInternalDefaultLoadFields(),
                                                CBS.getInternalAllFieldsSet(),
                                                sWhereClause, 
                                                sOrderBy, 
                                                options,
                                                txId));
        
        // This is the reverse join. The summary's CBSObjectId is matched against the CBS's
        // ObjectId, unlike the Project case, which matches ObjectId against ProjectObjectId.
        if (boParent instanceof CBSDurationSummary)
return (BOHelperBase.<CBS>loadIterator(boParent,
                CBSDef.CBS_DEF,
                CBS.getInternalDefaultLoadFields(),
                includeList, sWhereClause, sOrderBy,
                new String[]{"CBSObjectId"}, new String[]{"ObjectId"},
                CBS.getInternalAllFieldsSet(), options, txId));
        
        if (boParent instanceof Project)
return (BOHelperBase.<CBS>loadIterator(boParent,
                CBSDef.CBS_DEF,
                CBS.getInternalDefaultLoadFields(),
                includeList, sWhereClause, sOrderBy,
                new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
                CBS.getInternalAllFieldsSet(), options, txId));
        


        // Any other parent type, including a parent CBS, is rejected.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }


    /**
     * Loads the CBSs with the given object ids.
     *
     * @param includeList the fields to load.
     * @param oids an array of object identifiers.
     *
     * @return Returns an iterator over the loaded CBSs.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public BOIterator<CBS> load(Session session, String[] includeList,
        ObjectId[] oids)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return ( CBS.load(session, includeList, oids));
    }

    @Override // from InternalBOHelper
    public CBS load(Session session, String[] includeList,
        ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return (CBS.load(session, includeList, oid));
    }
     
    /**
     * Saves modifications to a set of CBSs.
     *
     * @param vCBSs the CBSs to update.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public void update(Session session, List vCBSs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        CBS.update(session,
                           (CBS[]) vCBSs.toArray(
                                new CBS[vCBSs.size()]));
        // This explicit return has no effect.
        return;
    }

    @Override // from BOHelperImpl
    protected void updateInternal(Session session, List vCBSs, PRequestOptions opreq, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (CBS[]) vCBSs.toArray(
            new CBS[vCBSs.size()]), opreq, txId);
    }

    /**
     * Deletes a set of CBSs.
     *
     * @param vCBSs the CBSs to delete.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBS
     */
    @Override // from InternalBOHelper
    public void delete(Session session, List vCBSs)
        throws ServerException, NetworkException, BusinessObjectException
    {
        CBS.delete(session,
                           (CBS[]) vCBSs.toArray(
                                new CBS[vCBSs.size()]));
        return;
    }

    @Override
    public void delete(Session session, List vCBSs, ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Deleting with a replacement parent is never supported; this overload always throws.
        throw new BusinessObjectException(
            "CBS objects may not be deleted with a replacement parent.");
    }
                   
    @Override
    protected void deleteInternal(Session session, List vCBSs, PRequestOptions opreq, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null replacement parent is passed, so no child CBS is reassigned by this call.
        BOHelperBase.deleteObjects(session, (CBS[]) vCBSs.toArray(
            new CBS[vCBSs.size()]), null, opreq, txId);
    }
}
