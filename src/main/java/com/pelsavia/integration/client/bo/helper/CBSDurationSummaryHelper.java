package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.PxDurationCBSDef;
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
import com.pelsavia.integration.client.bo.object.CBSDurationSummary;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * This class implements the methods for building, loading, updating, and deleting
 * CBSDurationSummary business objects.
 */
public class CBSDurationSummaryHelper 
    extends BOHelperImpl<CBSDurationSummary> 
    implements InternalBOHelper<CBSDurationSummary>
{
    /**
     * Builds the reflection tables that the base helper uses to read CBSDurationSummary fields by
     * name; a NoSuchMethodException aborts construction.
     */
    CBSDurationSummaryHelper() throws BusinessObjectException
    {
        super("CBSDurationSummary", false, false, false);

        // This object can be loaded under a project or baseline parent, not only from the
        // enterprise level.
        globalFlag = false;

        // The key is composite: one summary row per project and CBS pair, so both ids are needed
        // to identify a row.
        keyFields.add("ProjectObjectId");
        keyFields.add("CBSObjectId");
        // The plural name is formed by appending "s" to the singular name, so it reads
        // "CBSDurationSummarys" on purpose.
        pluralName = "CBSDurationSummarys";
        loggingFieldName = "";
        wsdlGroup = "CBSDurationSummary";
        apiVersion = "V1";

        // The size 15 must match the number of getter entries filled below; adding a field without
        // raising it overflows the arrays.
        fieldIndexes = new HashMap<String,Integer>(15);
        getters = new Method[15];
        getterTypes = new int[15];
        // The setter arrays are empty, so no field of this object can be written through this
        // helper.
        setters = new Method[0];
        setterTypes = new int[0];          
                       
        // Map fields to related objects and related objects to their load methods.
        objectIdFieldClassNames.put("CBSObjectId", "CBS");
        // OriginalProjectObjectId maps to "OriginalProject", but no load method is registered
        // under that name below.
        objectIdFieldClassNames.put("OriginalProjectObjectId", "OriginalProject");
        objectIdFieldClassNames.put("ProjectObjectId", "Project");
        
        addLoadAssociation("Project", "loadProject");
        addLoadAssociation("CBS", "loadCBS");
        // BaselineProject has a load method but no field maps to it; it is reached through
        // ProjectObjectId.
        addLoadAssociation("BaselineProject", "loadBaselineProject");
        
        // Every getter is looked up by name on this class, so renaming a getter on
        // CBSDurationSummary breaks construction here.
        Class<CBSDurationSummary> c = CBSDurationSummary.class;
        
        try
        {
    // Getter methods with their field type codes, indexed by field name.
    getters[0] = c.getMethod("getProjectObjectId", (Class[])null);
    // Each field needs three entries that share one index: the method, its type code and the
    // name-to-index map entry.
    getterTypes[0] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("ProjectObjectId", Integer.valueOf(0));
    getters[1] = c.getMethod("getCBSObjectId", (Class[])null);
    getterTypes[1] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("CBSObjectId", Integer.valueOf(1));
    getters[2] = c.getMethod("getProjectId", (Class[])null);
    getterTypes[2] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("ProjectId", Integer.valueOf(2));
    getters[3] = c.getMethod("getProjectName", (Class[])null);
    getterTypes[3] = FieldTypes.TYPE_STRING;
    fieldIndexes.put("ProjectName", Integer.valueOf(3));
    getters[4] = c.getMethod("getOriginalProjectObjectId", (Class[])null);
    getterTypes[4] = FieldTypes.TYPE_OBJECTID;
    fieldIndexes.put("OriginalProjectObjectId", Integer.valueOf(4));
    getters[5] = c.getMethod("getSummaryPlannedStartDate", (Class[])null);
    // Start dates use type code 1 and finish dates use type code 7, so start and finish dates are
    // tagged differently.
    getterTypes[5] = FieldTypes.TYPE_BEGINDATE;
    fieldIndexes.put("SummaryPlannedStartDate", Integer.valueOf(5));
    getters[6] = c.getMethod("getSummaryPlannedFinishDate", (Class[])null);
    getterTypes[6] = FieldTypes.TYPE_ENDDATE;
    fieldIndexes.put("SummaryPlannedFinishDate", Integer.valueOf(6));
    getters[7] = c.getMethod("getSummaryActualStartDate", (Class[])null);
    getterTypes[7] = FieldTypes.TYPE_BEGINDATE;
    fieldIndexes.put("SummaryActualStartDate", Integer.valueOf(7));
    getters[8] = c.getMethod("getSummaryActualFinishDate", (Class[])null);
    getterTypes[8] = FieldTypes.TYPE_ENDDATE;
    fieldIndexes.put("SummaryActualFinishDate", Integer.valueOf(8));
    getters[9] = c.getMethod("getSummaryRemainingStartDate", (Class[])null);
    getterTypes[9] = FieldTypes.TYPE_BEGINDATE;
    fieldIndexes.put("SummaryRemainingStartDate", Integer.valueOf(9));
    getters[10] = c.getMethod("getSummaryRemainingFinishDate", (Class[])null);
    getterTypes[10] = FieldTypes.TYPE_ENDDATE;
    fieldIndexes.put("SummaryRemainingFinishDate", Integer.valueOf(10));
    getters[11] = c.getMethod("getSummaryPlannedDuration", (Class[])null);
    // All three duration fields use type code 6, and percent complete uses type code 11.
    getterTypes[11] = FieldTypes.TYPE_DURATION;
    fieldIndexes.put("SummaryPlannedDuration", Integer.valueOf(11));
    getters[12] = c.getMethod("getSummaryRemainingDuration", (Class[])null);
    getterTypes[12] = FieldTypes.TYPE_DURATION;
    fieldIndexes.put("SummaryRemainingDuration", Integer.valueOf(12));
    getters[13] = c.getMethod("getSummaryActualDuration", (Class[])null);
    getterTypes[13] = FieldTypes.TYPE_DURATION;
    fieldIndexes.put("SummaryActualDuration", Integer.valueOf(13));
    getters[14] = c.getMethod("getSummaryPercentComplete", (Class[])null);
    getterTypes[14] = FieldTypes.TYPE_PERCENT;
    fieldIndexes.put("SummaryPercentComplete", Integer.valueOf(14));


        }
        catch (NoSuchMethodException e)
        {
            // A missing getter is wrapped so that callers see a BusinessObjectException instead of
            // a reflection error.
            throw new BusinessObjectException("Unable to initialize CBSDurationSummaryHelper object", e);
        }
        
        // This runs only after all tables are filled, because it works on the completed maps.
        loadVarCharLengths();
    }

    /**
     * @return Returns the fields required to create a CBSDurationSummary.
     * @see CBSDurationSummary
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return (CBSDurationSummary.getRequiredCreateFields());
    }

    /**
     * @return Returns all fields of a CBSDurationSummary.
     * @see CBSDurationSummary
     */
    @Override
    public String[] getAllFields()
    {
        return (CBSDurationSummary.getAllFields());
    }

    /**
     * Gets the filterable fields for this business object.
     *
     * @return Returns an array of filterable fieldnames.
     * @see CBSDurationSummary
     */
    @Override
    public String[] getFilterableFields()
    {
        return (CBSDurationSummary.getFilterableFields());
    }

    /**
     * Gets the writable fields for this business object.
     *
     * @return Returns an array of writable fieldnames.
     *
     * @see CBSDurationSummary
     */
    @Override
    public String[] getWritableFields()
    {
        return (CBSDurationSummary.getWritableFields());
    }

    /**
     * Gets the default set of fields loaded for this business object.
     *
     * @return Returns an array of default load fieldnames.
     *
     * @see CBSDurationSummary
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return (CBSDurationSummary.getInternalDefaultLoadFields());
    }

    /**
     * Gets the field set exported to XML when the minimum amount of data is requested.
     *
     * @return Returns an array of fieldnames for a minimum XML export.
     *
     * @see CBSDurationSummary
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return (CBSDurationSummary.getMinimumXMLExportFields());
    }

    /**
     * Gets the main fields of this business object, which are all of its fields.
     *
     * @return Returns an array of all fieldnames.
     * 
     * @see CBSDurationSummary
     */
    @Override // from BOHelperImpl
    public String[] getMainFields()
    {
        // Main fields are the same as all fields for this type.
        return CBSDurationSummary.getAllFields();
    }

    /**
     * Gets the internal business object definition.
     *
     * @return Returns the internal business object definition.
     */
    @Override // from BOHelperImpl
    protected BusinessObjectDef loadBODef()
    {
        return PxDurationCBSDef.PXDURATIONCBS_DEF;
    }

    /**
     * Creates an empty CBSDurationSummary attached to the given session.
     *
     * @return Returns the new unsaved CBSDurationSummary.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public CBSDurationSummary newBusinessObject(Session session)
    {
        return new CBSDurationSummary(session);
    }

    /**
     * Creates an empty CBSDurationSummary with session context and the given object id.
     *
     * @return Returns the new CBSDurationSummary.
     *
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public CBSDurationSummary newBusinessObject(Session session, ObjectId oid)
    throws BusinessObjectException
    {
        return new CBSDurationSummary(session, oid);
    }

    /**
     * Creates a CBSDurationSummary from a row of a row set.
     *
     * @return Returns the loaded CBSDurationSummary, or null if the row set is null or empty.
     *
     * @throws BusinessObjectException
     * wraps any exception raised while creating the object.
     *
     * @see CBSDurationSummary
     */
    @Override // from BOHelperImpl
    protected CBSDurationSummary createFromRowSet(Session session, PrmRowSet prmrs, int iIndex)
    throws BusinessObjectException
    {
        try
        {
            // A null or empty row set gives null instead of an object; iIndex is not range-checked
            // here.
            return (prmrs==null || prmrs.size()==0)?null:(new CBSDurationSummary (session, prmrs, iIndex));
        }
        catch (Exception ce)
        {
            // Any failure while building the object, including runtime exceptions, is rethrown as
            // a BusinessObjectException with the same message.
            throw new BusinessObjectException(ce.getMessage(), ce);
        }
    }

    /**
     * Creates a CBSDurationSummary array of the given size.
     *
     * @param iSize size of the CBSDurationSummary array to create.
     *
     * @return Returns the CBSDurationSummary array of the specified size.
     *
     * @see CBSDurationSummary
     */
    @Override
    public CBSDurationSummary[] createBusinessObjectArray(int iSize)
    {
        return new CBSDurationSummary[iSize];
    }

    /**
     * Loads CBSDurationSummarys matching an optional filter, using an optional sort order.
     *
     * @param fieldNames the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSDurationSummarys.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public BOIterator<CBSDurationSummary> load(Session session, String[] fieldNames,
        String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or empty fieldNames is filled in from the default load fields; the all-fields set
        // limits which names are accepted.
        return (BOHelperBase.<CBSDurationSummary>loadIterator(session, 
                                            PxDurationCBSDef.PXDURATIONCBS_DEF, 
                                            fieldNames,
                                            CBSDurationSummary.getInternalDefaultLoadFields(),
                                            CBSDurationSummary.getInternalAllFieldsSet(),
                                            sWhereClause, 
                                            sOrderBy, 
                                            options,
                                            txId));
    }


    /**
     * Loads CBSDurationSummarys from an array of object ids.
     *
     * @param fieldNames the fields to load.
     * @param oids an array of object identifiers.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSDurationSummarys.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public BOIterator<CBSDurationSummary> load(Session session, String[] fieldNames,
        ObjectId[] oids, PRequestOptions options, RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return (BOHelperBase.<CBSDurationSummary>loadIterator(session,
                                            PxDurationCBSDef.PXDURATIONCBS_DEF, 
                                            fieldNames,
                                            CBSDurationSummary.getInternalDefaultLoadFields(),
                                            CBSDurationSummary.getInternalAllFieldsSet(),
                                            oids, 
                                            options,
                                            txId));
    }
        
    /**
     * Creates a set of CBSDurationSummarys.
     *
     * @param vCBSDurationSummarys the CBSDurationSummarys to create.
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
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public ObjectId[] create(Session session, List vCBSDurationSummarys)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Objects in the list that are not CBSDurationSummary instances cause an
        // ArrayStoreException in toArray.
        return (CBSDurationSummary.create(session,
                           (CBSDurationSummary[]) vCBSDurationSummarys.toArray(
                                new CBSDurationSummary[vCBSDurationSummarys.size()])));
    }

    /**
     * Unlike create, this variant passes the required create fields itself, so validation is done
     * by the shared base code.
     */
    @Override // from BOHelperImpl
    protected ObjectId[] createInternal(Session session, List vCBSDurationSummarys, PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        return BOHelperBase.createObjects(session,
                                getRequiredCreateFields(),
                                (CBSDurationSummary[]) vCBSDurationSummarys.toArray(new CBSDurationSummary[vCBSDurationSummarys.size()]),
                                options, txId);
    }

    /**
     * Loads CBSDurationSummarys of an optional parent, matching an optional filter,
     * using an optional sort order.
     *
     * @param boParent optional parent business object; null loads across the enterprise.
     * @param fieldNames the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     *
     * @return Returns an iterator over the loaded CBSDurationSummarys.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation, or a parent of an unsupported type.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public BOIterator<CBSDurationSummary> load(Session session, BusinessObject boParent,
        String[] fieldNames, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Without a parent, the load runs across the whole enterprise through the session's
        // enterprise load manager.
        if (boParent == null)
    return ((session.getEnterpriseLoadManager()).loadCBSDurationSummarys(
                fieldNames, sWhereClause, sOrderBy));
        
        // BaselineProject is tested before Project; keep this order so the baseline parent gets
        // its own load path.
        if (boParent instanceof BaselineProject)
    return (((BaselineProject)boParent).loadAllCBSDurationSummarys(
                fieldNames, sWhereClause, sOrderBy));
        
        if (boParent instanceof Project)
    return (((Project)boParent).loadAllCBSDurationSummarys(
                fieldNames, sWhereClause, sOrderBy));
        


        // Any other parent type, including CBS, is rejected.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
   }

    /**
     * Loads CBSDurationSummarys of an optional parent, matching an optional filter,
     * using an optional sort order and request options.
     *
     * @param boParent optional parent business object; null loads across the enterprise.
     * @param includeList the fields to load.
     * @param sWhereClause optional WHERE clause to filter with.
     * @param sOrderBy an optional ORDER BY clause to sort on.
     * @param options optional request options.
     * @param txId the remote transaction id.
     *
     * @return Returns an iterator over the loaded CBSDurationSummarys.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation, or a parent of an unsupported type.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public BOIterator<CBSDurationSummary> load(Session session, BusinessObject boParent,
        String[] includeList, String sWhereClause, String sOrderBy, PRequestOptions options,
        RemoteTXId txId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
            return (BOHelperBase.<CBSDurationSummary>loadIterator(session, 
                                                PxDurationCBSDef.PXDURATIONCBS_DEF, 
                                                includeList,
                                                CBSDurationSummary.getInternalDefaultLoadFields(),
                                                CBSDurationSummary.getInternalAllFieldsSet(),
                                                sWhereClause, 
                                                sOrderBy, 
                                                options,
                                                txId));
        
        // The parent's ObjectId is matched against the child's ProjectObjectId, for both baseline
        // and project parents.
        if (boParent instanceof BaselineProject)
return (BOHelperBase.<CBSDurationSummary>loadIterator(boParent,
                PxDurationCBSDef.PXDURATIONCBS_DEF,
                CBSDurationSummary.getInternalDefaultLoadFields(),
                includeList, sWhereClause, sOrderBy,
                new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
                CBSDurationSummary.getInternalAllFieldsSet(), options, txId));
        
        if (boParent instanceof Project)
return (BOHelperBase.<CBSDurationSummary>loadIterator(boParent,
                PxDurationCBSDef.PXDURATIONCBS_DEF,
                CBSDurationSummary.getInternalDefaultLoadFields(),
                includeList, sWhereClause, sOrderBy,
                new String[]{"ObjectId"}, new String[]{"ProjectObjectId"},
                CBSDurationSummary.getInternalAllFieldsSet(), options, txId));
        


        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }


    /**
     * Loads the CBSDurationSummarys with the given object ids.
     *
     * @param includeList the fields to load.
     * @param oids an array of object identifiers.
     *
     * @return Returns an iterator over the loaded CBSDurationSummarys.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public BOIterator<CBSDurationSummary> load(Session session, String[] includeList,
        ObjectId[] oids)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return ( CBSDurationSummary.load(session, includeList, oids));
    }

    @Override // from InternalBOHelper
    public CBSDurationSummary load(Session session, String[] includeList,
        ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return (CBSDurationSummary.load(session, includeList, oid));
    }
     
    /**
     * Saves modifications to a set of CBSDurationSummarys.
     *
     * @param vCBSDurationSummarys the CBSDurationSummarys to update.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public void update(Session session, List vCBSDurationSummarys)
        throws ServerException, NetworkException, BusinessObjectException
    {
        CBSDurationSummary.update(session,
                           (CBSDurationSummary[]) vCBSDurationSummarys.toArray(
                                new CBSDurationSummary[vCBSDurationSummarys.size()]));
        // This explicit return has no effect.
        return;
    }

    @Override // from BOHelperImpl
    protected void updateInternal(Session session, List vCBSDurationSummarys, PRequestOptions opreq, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.updateObjects(session, (CBSDurationSummary[]) vCBSDurationSummarys.toArray(
            new CBSDurationSummary[vCBSDurationSummarys.size()]), opreq, txId);
    }

    /**
     * Deletes a set of CBSDurationSummarys.
     *
     * @param vCBSDurationSummarys the CBSDurationSummarys to delete.
     *
     * @throws ServerException
     * thrown to indicate a server-side error.
     * @throws NetworkException
     * thrown to indicate a communication failure with the server.
     * @throws BusinessObjectException
     * thrown to indicate an exception or error as a result of an
     * API operation.
     *
     * @see CBSDurationSummary
     */
    @Override // from InternalBOHelper
    public void delete(Session session, List vCBSDurationSummarys)
        throws ServerException, NetworkException, BusinessObjectException
    {
        CBSDurationSummary.delete(session,
                           (CBSDurationSummary[]) vCBSDurationSummarys.toArray(
                                new CBSDurationSummary[vCBSDurationSummarys.size()]));
        return;
    }

    @Override
    public void delete(Session session, List vCBSDurationSummarys, ObjectId oid)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Deleting with a replacement parent is never supported; this overload always throws,
        // whatever its arguments.
        throw new BusinessObjectException(
            "CBSDurationSummary objects may not be deleted with a replacement parent.");
    }
                   
    @Override
    protected void deleteInternal(Session session, List vCBSDurationSummarys, PRequestOptions opreq, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOHelperBase.deleteObjects(session, (CBSDurationSummary[]) vCBSDurationSummarys.toArray(
            new CBSDurationSummary[vCBSDurationSummarys.size()]), null, opreq, txId);
    }
}
