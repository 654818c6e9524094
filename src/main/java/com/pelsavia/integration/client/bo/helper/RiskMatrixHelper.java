/*
 * Describes the RiskMatrix business object to the generic client helper framework and carries out
 * its load, create, update and delete calls. The constructor fills parallel tables that map field
 * names to reflective getters and setters with their type codes, and registers load and delete
 * associations to related object types. Unfiltered loads and the internal create, update and
 * delete paths go to BOHelperBase using the shared RiskScoreMatrixDef definition, while the public
 * create, update, delete and id-based load calls go to static methods on RiskMatrix. Parent-based
 * loads choose a branch by the parent's runtime type and reject any other parent. Construction
 * fails with BusinessObjectException if any expected accessor is missing from RiskMatrix.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.RiskScoreMatrixDef;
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
import com.pelsavia.integration.client.bo.enm.RiskScoreMatrixMethod;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.RiskMatrix;
import com.pelsavia.integration.client.bo.object.RiskMatrixScore;
import com.pelsavia.integration.client.bo.object.RiskMatrixThreshold;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Helper bound to RiskMatrix through the generic parameter, so the inherited framework methods
 * work on typed RiskMatrix arrays and iterators.
 */
public class RiskMatrixHelper
    extends BOHelperImpl<RiskMatrix>
    implements InternalBOHelper<RiskMatrix>
{
    /**
     * Package-private constructor, so instances are created only from inside this package; every
     * table it fills must be complete before the helper is used.
     */
    RiskMatrixHelper()
        throws BusinessObjectException
    {
        super("RiskMatrix", false, false, false);
        // ObjectId is the only key field registered for this type.
        keyFields.add("ObjectId");
        pluralName = "RiskMatrices";
        loggingFieldName = "";
        wsdlGroup = "Risk";
        apiVersion = "V1";

        // Array and map sizes must match the number of entries registered below: ten readable
        // fields and four writable ones. Adding an eleventh getter as getters[10] without raising
        // these sizes to 11 would throw ArrayIndexOutOfBoundsException during construction.
        fieldIndexes = new HashMap<String, Integer>(10);
        getters = new Method[10];
        getterTypes = new int[10];
        writableFieldIndexes = new HashMap<String, Integer>(4);
        setters = new Method[4];
        setterTypes = new int[4];

        // Each association pairs a related type name with the name of a method given as a string.
        // Scores and thresholds get both load and delete associations, while Project gets a load
        // association only.
        addLoadAssociation("RiskMatrixScore",
               "loadRiskMatrixScores");
        addDeleteAssociation("RiskMatrixScore",
               "deleteRiskMatrixScores");
        addLoadAssociation("RiskMatrixThreshold",
               "loadRiskMatrixThresholds");
        addDeleteAssociation("RiskMatrixThreshold",
               "deleteRiskMatrixThresholds");
        addLoadAssociation("Project",
               "loadProjects");

        // Accessors are found by reflection on RiskMatrix, so renaming a getter or setter there
        // surfaces as a NoSuchMethodException in the catch below rather than as a compile error.
        Class<RiskMatrix> c = RiskMatrix.class;
        try
        {
            // Passing (Class[])null to getMethod looks up a method with no parameters. Each field
            // name maps to one index shared by getters and getterTypes; for example "Name" maps to
            // 1, where getters[1] is getName and getterTypes[1] is TYPE_STRING.
            getters[0] = c.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);
            getters[1] = c.getMethod("getName", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", 1);
            getters[2] = c.getMethod("getDescription", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Description", 2);
            // The scoring method uses its own enum type code rather than a generic string or int
            // code.
            getters[3] = c.getMethod("getRiskScoringMethod", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_ENUM_RISKSCOREMATRIXMETHOD;
            fieldIndexes.put("RiskScoringMethod", 3);
            // The create and update dates and users, along with the two threshold levels, get
            // getters here but no setters below, so they are readable but not listed as writable.
            getters[4] = c.getMethod("getCreateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 4);
            getters[5] = c.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 5);
            getters[6] = c.getMethod("getCreateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 6);
            getters[7] = c.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[7] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 7);
            // Both threshold levels are registered as int fields.
            getters[8] = c.getMethod("getImpactThresholdLevel", (Class[])null);
            getterTypes[8] = FieldTypes.TYPE_INT;
            fieldIndexes.put("ImpactThresholdLevel", 8);
            getters[9] = c.getMethod("getProbabilityThresholdLevel", (Class[])null);
            getterTypes[9] = FieldTypes.TYPE_INT;
            fieldIndexes.put("ProbabilityThresholdLevel", 9);

            // getMethod needs the exact parameter class, so the enum class is held here to look up
            // setRiskScoringMethod.
            Class<? extends EnumType> CLASS_ENUM_RISKSCOREMATRIXMETHOD = RiskScoreMatrixMethod.class;
            // Writable fields are indexed on their own through writableFieldIndexes, setters and
            // setterTypes. Here the four writable fields happen to reuse the same indexes, 0 to 3,
            // as their getters.
            setters[0] = c.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
            setters[1] = c.getMethod("setName", stringType);
            setterTypes[1] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", 1);
            setters[2] = c.getMethod("setDescription", stringType);
            setterTypes[2] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Description", 2);
            setters[3] = c.getMethod("setRiskScoringMethod", new Class[]{CLASS_ENUM_RISKSCOREMATRIXMETHOD});
            setterTypes[3] = FieldTypes.TYPE_ENUM_RISKSCOREMATRIXMETHOD;
            writableFieldIndexes.put("RiskScoringMethod", 3);
        }
        catch (NoSuchMethodException e)
        {
            // A single missing accessor aborts construction, and the original
            // NoSuchMethodException is kept as the cause.
            throw new BusinessObjectException("Unable to initialize RiskMatrixHelper object",
                e);
        }

        // Name, RiskScoringMethod and ObjectId are marked as not accepting null, and the first two
        // match the non-key writable fields registered above.
        nonNullableFields.add("Name");
        nonNullableFields.add("RiskScoringMethod");
        nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }

    // Superclass method override
    @Override
    public String[] getRequiredCreateFields()
    {
        // Each of these field-list accessors returns the static list kept on RiskMatrix, so the
        // helper and the object class share a single definition.
        return RiskMatrix.getRequiredCreateFields();
    }

    // Superclass method override
    @Override
    public String[] getAllFields()
    {
        return RiskMatrix.getAllFields();
    }

    // Superclass method override
    @Override
    public String[] getFilterableFields()
    {
        return RiskMatrix.getFilterableFields();
    }

    // Superclass method override
    @Override
    public String[] getWritableFields()
    {
        return RiskMatrix.getWritableFields();
    }

    // Superclass method override
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return RiskMatrix.getInternalDefaultLoadFields();
    }

    // Superclass method override
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return RiskMatrix.getMinimumXMLExportFields();
    }

    // Superclass method override
    @Override
    public String[] getMainFields()
    {
        // The main field list is the same as the full field list returned by getAllFields.
        return RiskMatrix.getAllFields();
    }

    // Superclass method override
    @Override
    protected BusinessObjectDef loadBODef()
    {
        // This definition is the same one passed to every BOHelperBase load below.
        return RiskScoreMatrixDef.RISKSCOREMATRIX_DEF;
    }

    // Superclass method override
    @Override
    public RiskMatrix newBusinessObject(Session s)
    {
        // Creates an unsaved object bound to the session, with no ObjectId given.
        return new RiskMatrix(s);
    }

    // Superclass method override
    @Override
    public RiskMatrix newBusinessObject(Session s,
                                            ObjectId oid)
        throws BusinessObjectException
    {
        // Creates an object for an existing ObjectId within the session.
        return new RiskMatrix(s, oid);
    }

    /**
     * Builds one RiskMatrix from the row at index. A null or empty row set yields null rather than
     * an exception. The index is not range-checked here, and any exception the constructor throws
     * is rewrapped as BusinessObjectException with its message and cause kept.
     */
    protected RiskMatrix createFromRowSet(Session session,
                                              PrmRowSet rowSet,
                                              int index)
        throws BusinessObjectException
    {
        try
        {
            if (rowSet == null || rowSet.size() == 0)
            {
                return null;
            }

            return new RiskMatrix(session, rowSet, index);
        }
        catch (Exception e)
        {
            throw new BusinessObjectException(e.getMessage(), e);
        }
    }

    // Superclass method override
    @Override
    public RiskMatrix[] createBusinessObjectArray(int size)
    {
        // Supplies typed arrays to framework code that cannot create a generic array itself.
        return new RiskMatrix[size];
    }

    // Superclass method override
    @Override
    public BOIterator<RiskMatrix> load(Session session,
                                           String[] fields, String whereClause, String orderBy,
                                           PRequestOptions options, RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Parentless filtered load: the requested fields are passed along with the default load
        // fields and the full field set, plus the where clause, ordering, options and transaction
        // id.
        return BOHelperBase.loadIterator(session,
                                                                   RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                   fields,
                                                                   RiskMatrix.getInternalDefaultLoadFields(),
                                                                   RiskMatrix.getInternalAllFieldsSet(),
                                                                   whereClause,
                                                                   orderBy,
                                                                   options,
                                                                   txid);
    }

    // Superclass method override
    @Override
    public BOIterator<RiskMatrix> load(Session session,
                                           String[] fields, ObjectId[] ids,
                                           PRequestOptions options, RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the filtered load, but selects rows by an array of ObjectIds instead of a where
        // clause.
        return BOHelperBase.loadIterator(session,
                                                                   RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                   fields,
                                                                   RiskMatrix.getInternalDefaultLoadFields(),
                                                                   RiskMatrix.getInternalAllFieldsSet(),
                                                                   ids,
                                                                   options,
                                                                   txid);
    }

    // Superclass method override
    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The typed toArray call throws ArrayStoreException if the list holds anything other than
        // RiskMatrix objects. The public create delegates to RiskMatrix.create and returns the new
        // ObjectIds.
        return RiskMatrix.create(
            session,
            (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]));
    }

    // Superclass method override
    @Override
    protected ObjectId[] createInternal(Session session,
                                   List alObjects,
                                   PRequestOptions opt,
                                   RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal create passes the required create fields from getRequiredCreateFields
        // together with the caller's options and transaction id.
        return BOHelperBase.createObjects(session,
                                       getRequiredCreateFields(),
                                       (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]),
                                       opt,
                                       txid);
    }

    // Superclass method override
    @Override
    public BOIterator<RiskMatrix> load(Session session,
                                           BusinessObject parent,
                                           String[] fields,
                                           String whereClause,
                                           String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent, the load goes to the session's enterprise load manager and uses the
        // where clause and ordering.
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadRiskMatrices(
                fields,
                whereClause,
                orderBy);
        }

        // For each supported parent, the parent loads its own linked risk matrix, which is wrapped
        // in a DetachedBOIterator. The where clause and ordering are ignored in these branches.
        if (parent instanceof RiskMatrixThreshold)
        {
            return new DetachedBOIterator<RiskMatrix>(((RiskMatrixThreshold)parent).loadRiskMatrix(fields));
        }

        else if (parent instanceof BaselineProject)
        {
            return new DetachedBOIterator<RiskMatrix>(((BaselineProject)parent).loadRiskMatrix(fields));
        }

        else if (parent instanceof Project)
        {
            return new DetachedBOIterator<RiskMatrix>(((Project)parent).loadRiskMatrix(fields));
        }

        else if (parent instanceof RiskMatrixScore)
        {
            return new DetachedBOIterator<RiskMatrix>(((RiskMatrixScore)parent).loadRiskMatrix(fields));
        }

        // Any parent type not listed above is rejected.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    // Superclass method override
    @Override
    public BOIterator<RiskMatrix> load(Session session,
                                           BusinessObject parent,
                                           String[] fields,
                                           String whereClause,
                                           String orderBy,
                                           PRequestOptions options,
                                           RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Unlike the overload above, a null parent loads directly through BOHelperBase with
        // options and a transaction id.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session,
                                                                       RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                       fields,
                                                                       RiskMatrix.getInternalDefaultLoadFields(),
                                                                       RiskMatrix.getInternalAllFieldsSet(),
                                                                       whereClause,
                                                                       orderBy,
                                                                       options,
                                                                       txid);
        }

        else if (parent instanceof RiskMatrixThreshold)
        {
            // Parent-scoped load that pairs the parent's RiskMatrixObjectId field with the
            // matrix's ObjectId. Here the default load fields come before the requested fields,
            // which is the reverse of the parentless call. The four parent branches differ only in
            // their type check.
            return BOHelperBase.loadIterator(parent,
                                                                       RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                       RiskMatrix.getInternalDefaultLoadFields(),
                                                                       fields,
                                                                       whereClause,
                                                                       orderBy,
                                                                       new String[]{"RiskMatrixObjectId"},
                                                                       new String[]{"ObjectId"},
                                                                       RiskMatrix.getInternalAllFieldsSet(),
                                                                       options,
                                                                       txid);
        }

        else if (parent instanceof BaselineProject)
        {
            return BOHelperBase.loadIterator(parent,
                                                                       RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                       RiskMatrix.getInternalDefaultLoadFields(),
                                                                       fields,
                                                                       whereClause,
                                                                       orderBy,
                                                                       new String[]{"RiskMatrixObjectId"},
                                                                       new String[]{"ObjectId"},
                                                                       RiskMatrix.getInternalAllFieldsSet(),
                                                                       options,
                                                                       txid);
        }

        else if (parent instanceof Project)
        {
            return BOHelperBase.loadIterator(parent,
                                                                       RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                       RiskMatrix.getInternalDefaultLoadFields(),
                                                                       fields,
                                                                       whereClause,
                                                                       orderBy,
                                                                       new String[]{"RiskMatrixObjectId"},
                                                                       new String[]{"ObjectId"},
                                                                       RiskMatrix.getInternalAllFieldsSet(),
                                                                       options,
                                                                       txid);
        }

        else if (parent instanceof RiskMatrixScore)
        {
            return BOHelperBase.loadIterator(parent,
                                                                       RiskScoreMatrixDef.RISKSCOREMATRIX_DEF,
                                                                       RiskMatrix.getInternalDefaultLoadFields(),
                                                                       fields,
                                                                       whereClause,
                                                                       orderBy,
                                                                       new String[]{"RiskMatrixObjectId"},
                                                                       new String[]{"ObjectId"},
                                                                       RiskMatrix.getInternalAllFieldsSet(),
                                                                       options,
                                                                       txid);
        }

        // Parent types other than the four checked above fail here, just as in the overload
        // without options.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    // public helper methods

    @Override
    public BOIterator<RiskMatrix> load(Session session,
                                           String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Id-array load that delegates to RiskMatrix.load without options or a transaction id.
        return RiskMatrix.load(session, fields, ids);
    }

    @Override
    public RiskMatrix load(Session session,
                                String[] fields, ObjectId objectId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Single-object load by ObjectId that returns the object itself rather than an iterator.
        return RiskMatrix.load(session, fields, objectId);
    }

    // Public helper method
    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Converts the list to a typed array before delegating, with the same ArrayStoreException
        // risk as create.
        RiskMatrix.update(
            session,
            (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]));
    }

    // Superclass method override
    @Override
    protected void updateInternal(Session session,
                             List alObjects,
                             PRequestOptions opt,
                             RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal update passes the caller's options and transaction id to BOHelperBase.
        BOHelperBase.updateObjects(session,
                                (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]),
                                opt,
                                txid);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The public delete converts the list to a typed array and delegates to RiskMatrix.delete.
        RiskMatrix.delete(
            session,
            (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParentId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Every call to this overload throws, whatever the list or replacement id holds.
        throw new BusinessObjectException("RiskMatrix objects may not be deleted with a replacement parent.");
    }

    // Superclass method override
    @Override
    protected void deleteInternal(Session session,
                             List alObjects,
                             PRequestOptions opt,
                             RemoteTXId txid)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The internal delete passes null between the object array and the options.
        BOHelperBase.deleteObjects(session,
                                (RiskMatrix[])alObjects.toArray(new RiskMatrix[alObjects.size()]),
                                null,
                                opt,
                                txid);
    }

    /**
     * Returns the same result as createFromRowSet typed as a BusinessObject, so an empty or null
     * row set still yields null.
     */
    protected BusinessObject createBusinessObject(Session session,
                                       PrmRowSet rowSet,
                                       int index)
        throws BusinessObjectException
    {
        return createFromRowSet(session, rowSet, index);
    }
}
