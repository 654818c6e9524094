/*
 * Describes Relationship business objects to a generic helper framework and routes their
 * persistence calls. The constructor fills the inherited tables: reflective getters and setters,
 * field indexes, types, id-to-class links, load associations and non-nullable fields. The public
 * create, update, delete and id-based load calls hand off to static methods on Relationship. The
 * protected *Internal methods and the option/transaction load overloads call BOHelperBase directly
 * with DependencyDef.DEPENDENCY_DEF. Parent-based loads pick their path from the parent's runtime
 * type: none, Activity, BaselineProject or Project.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.DependencyDef;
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
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The Helper object for Relationship Business Objects.
 */
public class RelationshipHelper
    extends
        BOHelperImpl<Relationship>
    implements
        InternalBOHelper<Relationship>
{
    /**
     * Package-private, so instances are built only from within this package. Every table below
     * must be filled before the constructor returns. The array sizes must match what is written
     * into them: 21 getter slots (indexes 0 to 20) and 5 setter slots (indexes 0 to 4). Adding a
     * field without enlarging the arrays throws ArrayIndexOutOfBoundsException, and enlarging them
     * without filling the slots leaves null entries.
     */
    RelationshipHelper()
        throws BusinessObjectException
    {
        super(
            "Relationship",
            false,
            false,
            false);

        globalFlag = false;

        // ObjectId is the only key field, so a relationship is identified by its own id alone, not
        // by its two endpoints.
        keyFields.add("ObjectId");
        pluralName = "Relationships";
        defaultParentClassName = "Project";
        loggingFieldName = "";
        wsdlGroup = "Activity";

        // Capacity 21 matches the 21 readable fields registered in the try block, and 5 matches
        // the 5 writable ones.
        fieldIndexes = new HashMap<String, Integer>(21);
        getters = new Method[21];
        getterTypes = new int[21];
        writableFieldIndexes = new HashMap<String, Integer>(5);
        setters = new Method[5];
        setterTypes = new int[5];
        
        // Each of the four endpoint id fields is mapped to the class it points at: the activity
        // ids to Activity and the project ids to Project.
        objectIdFieldClassNames.put(
            "PredecessorActivityObjectId",
            "Activity");
        objectIdFieldClassNames.put(
            "PredecessorProjectObjectId",
            "Project");
        objectIdFieldClassNames.put(
            "SuccessorActivityObjectId",
            "Activity");
        objectIdFieldClassNames.put(
            "SuccessorProjectObjectId",
            "Project");

        // Two load-method names are registered for each of Activity and Project, one for each end
        // of the relationship.
        addLoadAssociation(
            "Activity",
            "loadSuccessorActivity");
        
        addLoadAssociation(
            "Activity",
            "loadPredecessorActivity");
        
        addLoadAssociation(
            "Project",
            "loadSuccessorProject");
        
        addLoadAssociation(
            "Project",
            "loadPredecessorProject");
        
        // One pair is declared: the predecessor and successor activity ids. The project id fields
        // are not part of it.
        drivingReferences = new String[][] {
            { "PredecessorActivityObjectId","SuccessorActivityObjectId" }
        };
        
        // Only the two activity id fields are listed as referenced objects; the project id fields
        // appear in objectIdFieldClassNames but not here.
        referencedObjects.put(
            "SuccessorActivityObjectId",
            "Activity");
        
        referencedObjects.put(
            "PredecessorActivityObjectId",
            "Activity");
        
        // Getters are looked up by name with no parameters. Setters are looked up by name plus
        // parameter type. Any name missing from Relationship raises NoSuchMethodException, which
        // is caught below.
        Class c = Relationship.class;

        try
        {
            // Populate field-related maps
            getters[0] = c.getMethod(
                "getObjectId");
            // Each readable field uses the same index across getters, getterTypes and
            // fieldIndexes. For example, "Lag" maps to 8, getters[8] is getLag and getterTypes[8]
            // is TYPE_DURATION. Changing one of the three without the others pairs a field with
            // the wrong getter or type.
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 0);

            getters[1] = c.getMethod(
                "getSuccessorActivityObjectId");
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("SuccessorActivityObjectId", 1);

            getters[2] = c.getMethod(
                "getSuccessorActivityType");
            getterTypes[2] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
            fieldIndexes.put("SuccessorActivityType", 2);

            getters[3] = c.getMethod(
                "getPredecessorActivityType");
            getterTypes[3] = FieldTypes.TYPE_ENUM_ACTIVITYTYPE;
            fieldIndexes.put("PredecessorActivityType", 3);

            getters[4] = c.getMethod(
                "getPredecessorActivityObjectId");
            getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("PredecessorActivityObjectId", 4);

            getters[5] = c.getMethod(
                "getSuccessorProjectObjectId");
            getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("SuccessorProjectObjectId", 5);

            getters[6] = c.getMethod(
                "getPredecessorProjectObjectId");
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("PredecessorProjectObjectId", 6);

            getters[7] = c.getMethod(
                "getType");
            getterTypes[7] = FieldTypes.TYPE_ENUM_RELATIONSHIPTYPE;
            fieldIndexes.put("Type", 7);

            getters[8] = c.getMethod(
                "getLag");
            getterTypes[8] = FieldTypes.TYPE_DURATION;
            fieldIndexes.put("Lag", 8);

            getters[9] = c.getMethod(
                "getSuccessorActivityName");
            getterTypes[9] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("SuccessorActivityName", 9);

            getters[10] = c.getMethod(
                "getPredecessorActivityName");
            getterTypes[10] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PredecessorActivityName", 10);

            getters[11] = c.getMethod(
                "getSuccessorActivityId");
            getterTypes[11] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("SuccessorActivityId", 11);

            getters[12] = c.getMethod(
                "getPredecessorActivityId");
            getterTypes[12] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PredecessorActivityId", 12);

            getters[13] = c.getMethod(
                "getSuccessorProjectId");
            getterTypes[13] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("SuccessorProjectId", 13);

            getters[14] = c.getMethod(
                "getPredecessorProjectId");
            getterTypes[14] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("PredecessorProjectId", 14);

            getters[15] = c.getMethod(
                "getCreateDate");
            getterTypes[15] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 15);

            getters[16] = c.getMethod(
                "getLastUpdateDate");
            getterTypes[16] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 16);

            getters[17] = c.getMethod(
                "getCreateUser");
            getterTypes[17] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 17);

            getters[18] = c.getMethod(
                "getLastUpdateUser");
            getterTypes[18] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 18);

            getters[19] = c.getMethod(
                "getIsPredecessorBaseline");
            getterTypes[19] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsPredecessorBaseline", 19);

            getters[20] = c.getMethod(
                "getIsSuccessorBaseline");
            getterTypes[20] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsSuccessorBaseline", 20);

            // Needed as the parameter type when looking up setType, which takes the
            // RelationshipType enum.
            Class relationshipTypeClass = RelationshipType.class;

            // Setters use their own index space through writableFieldIndexes. For example, "Type"
            // is 7 among getters but 3 among setters, so the two maps cannot be used in place of
            // each other. objectIdType and durationType are inherited and supply the parameter
            // classes for the other lookups.
            setters[0] = c.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", 0);
            setters[1] = c.getMethod(
                "setSuccessorActivityObjectId",
                objectIdType);
            setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("SuccessorActivityObjectId", 1);
            setters[2] = c.getMethod(
                "setPredecessorActivityObjectId",
                objectIdType);
            setterTypes[2] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("PredecessorActivityObjectId", 2);
            setters[3] = c.getMethod("setType", relationshipTypeClass);
            setterTypes[3] = FieldTypes.TYPE_ENUM_RELATIONSHIPTYPE;
            writableFieldIndexes.put("Type", 3);
            setters[4] = c.getMethod("setLag", durationType);
            setterTypes[4] = FieldTypes.TYPE_DURATION;
            writableFieldIndexes.put("Lag", 4);
        }
        catch (NoSuchMethodException ex)
        {
            // A single missing accessor aborts construction entirely; there is no partially
            // initialized helper.
            throw new BusinessObjectException(
                "Unable to initialize RelationshipHelper object",
                ex);
        }

        // Eight fields are marked non-nullable. Lag, the names, the text ids, the dates, the users
        // and both project id fields are left out, so those may be null.
        nonNullableFields.add("IsSuccessorBaseline");
        nonNullableFields.add("IsPredecessorBaseline");
        nonNullableFields.add("Type");
        nonNullableFields.add("SuccessorActivityObjectId");
        nonNullableFields.add("PredecessorActivityObjectId");
        nonNullableFields.add("PredecessorActivityType");
        nonNullableFields.add("SuccessorActivityType");
        nonNullableFields.add("ObjectId");
        // Runs last, after every field table above has been filled.
        loadVarCharLengths();
    }

    /**
     * Field-name lists in this group come from static methods on Relationship, so the helper and
     * the object class share one definition.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return Relationship.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return Relationship.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return Relationship.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return Relationship.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return Relationship.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return Relationship.getMinimumXMLExportFields();
    }

    /**
     * Returns the full field list; this type has no smaller main-field subset.
     */
    @Override
    public String[] getMainFields()
    {
        return Relationship.getAllFields();
    }

    /**
     * The same schema definition is passed to every BOHelperBase load call in this class.
     */
    @Override
    protected BusinessObjectDef loadBODef()
    {
        return DependencyDef.DEPENDENCY_DEF;
    }

    @Override
    public Relationship newBusinessObject(Session session)
    {
        return new Relationship(session);
    }

    @Override
    public Relationship newBusinessObject(
        Session session,
        ObjectId objectId)
        throws BusinessObjectException
    {
        return new Relationship(session, objectId);
    }

    @Override
    protected Relationship createFromRowSet(
        Session session,
        PrmRowSet rowSet,
        int iIndex)
        throws BusinessObjectException
    {
        // A null or empty row set yields null rather than an object. iIndex is not range-checked
        // here.
        if ((rowSet == null) || (rowSet.getRecordCount() == 0))
        {
            return null;
        }
        return new Relationship(session, rowSet, iIndex);
    }

    @Override
    public Relationship[] createBusinessObjectArray(int iSize)
    {
        // Used where a typed array of a given length is needed; the slots start out null.
        return new Relationship[iSize];
    }

    @Override
    public BOIterator<Relationship> load(
        Session session,
        String[] fields,
        String sWhereClause,
        String sOrderBy,
        PRequestOptions options,
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Where-clause load. The default load fields and the full field set are supplied alongside
        // the caller's fields, so the shared loader receives both the request and the type's field
        // lists.
        return BOHelperBase.loadIterator(session,
            DependencyDef.DEPENDENCY_DEF,
            fields,
            Relationship.getInternalDefaultLoadFields(),
            Relationship.getInternalAllFieldsSet(),
            sWhereClause,
            sOrderBy,
            options,
            txId);
    }

    @Override
    public BOIterator<Relationship> load(
        Session session,
        String[] fields,
        ObjectId[] objIds,
        PRequestOptions options,
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Same as the where-clause overload, but it selects rows by the given ObjectIds instead of
        // a filter.
        return BOHelperBase.loadIterator(session,
            DependencyDef.DEPENDENCY_DEF,
            fields,
            Relationship.getInternalDefaultLoadFields(),
            Relationship.getInternalAllFieldsSet(),
            objIds,
            options,
            txId);
    }

    @Override
    public ObjectId[] create(
        Session session,
        List alObjects)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The raw List is copied into a typed array. An element that is not a Relationship makes
        // toArray throw ArrayStoreException, and an empty list passes a zero-length array.
        return Relationship.create(session, (Relationship[])alObjects.toArray(new Relationship[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(
        Session session,
        List alObjects,
        PRequestOptions opt, 
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Supplies the required create fields from getRequiredCreateFields together with the typed
        // array, options and transaction id.
        return BOHelperBase.createObjects(
            session,
            getRequiredCreateFields(),
            (Relationship[])alObjects.toArray(new Relationship[alObjects.size()]),
            opt, txId);
    }

    @Override
    public BOIterator<Relationship> load(
        Session session,
        BusinessObject boParent,
        String[] fields,
        String sWhereClause,
        String sOrderBy)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // With no parent, the load is enterprise-wide through the session's load manager rather
        // than scoped to one object.
        if (boParent == null)
        {
            return session
                .getEnterpriseLoadManager()
                .loadRelationships(fields, sWhereClause, sOrderBy);
        }
        
        // BaselineProject is tested before Project, so an object that is an instance of both takes
        // the baseline branch. For an Activity parent, only its successor relationships are
        // returned.
        if (boParent instanceof Activity)
        {
            return ((Activity)boParent).loadSuccessorRelationships(fields, sWhereClause, sOrderBy);
        }
        if (boParent instanceof BaselineProject)
        {
            return ((BaselineProject)boParent).loadRelationships(fields, sWhereClause, sOrderBy);
        }
        if (boParent instanceof Project)
        {
            return ((Project)boParent).loadRelationships(fields, sWhereClause, sOrderBy);
        }
        
        // Any parent type other than the three above is rejected, including other business object
        // types.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<Relationship> load(
        Session session,
        BusinessObject boParent,
        String[] fields,
        String sWhereClause,
        String sOrderBy,
        PRequestOptions options,
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // A null parent takes the same call as the where-clause load overload above, with no
        // parent scoping.
        if (boParent == null)
        {
            return BOHelperBase.loadIterator(session,
                DependencyDef.DEPENDENCY_DEF,
                fields,
                Relationship.getInternalDefaultLoadFields(),
                Relationship.getInternalAllFieldsSet(),
                sWhereClause,
                sOrderBy,
                options, txId);
        }
        
        // The key arrays pair the parent's ObjectId with the child's PredecessorActivityObjectId.
        // For an activity whose ObjectId is 42, only relationships with
        // PredecessorActivityObjectId 42 come back, which matches the successor loading at the
        // Activity branch of the other parent overload.
        if (boParent instanceof Activity)
        {
            // Successor relationships: the activity's ObjectId is matched against PredecessorActivityObjectId
            return BOHelperBase.loadIterator(
                boParent,
                DependencyDef.DEPENDENCY_DEF,
                Relationship.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                new String[]{"ObjectId"},
                new String[]{"PredecessorActivityObjectId"},
                Relationship.getInternalAllFieldsSet(),
                options, txId);
        }
        // For both project parent types, null is passed for the two key-field arrays instead of an
        // explicit field pairing. This is the only difference from the Activity branch.
        if (boParent instanceof BaselineProject)
        {
            return BOHelperBase.loadIterator(
                boParent,
                DependencyDef.DEPENDENCY_DEF,
                Relationship.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                null,
                null,
                Relationship.getInternalAllFieldsSet(),
                options, txId);
        }
        // Kept after the BaselineProject branch for the same ordering reason as in the overload
        // without options.
        if (boParent instanceof Project)
        {
            return BOHelperBase.loadIterator(
                boParent,
                DependencyDef.DEPENDENCY_DEF,
                Relationship.getInternalDefaultLoadFields(),
                fields,
                sWhereClause,
                sOrderBy,
                null,
                null,
                Relationship.getInternalAllFieldsSet(),
                options, txId);
        }
        
        // Same rejection as the overload without options, for any unsupported parent type.
        throw new BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public BOIterator<Relationship> load(
        Session session,
        String[] fields,
        ObjectId[] objIds)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Id-array and single-id loads without options go through Relationship's static load
        // methods, not BOHelperBase.
        return Relationship.load(session, fields, objIds);
    }

    @Override
    public Relationship load(
        Session session,
        String[] fields,
        ObjectId objId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        return Relationship.load(session, fields, objId);
    }

    @Override
    public void update(
        Session session,
        List alObjects)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Converts the list exactly as create does, then uses Relationship's static update.
        Relationship.update(session, (Relationship[]) alObjects.toArray(new Relationship[alObjects.size()]));
    }

    @Override
    protected void updateInternal(
        Session session,
        List alObjects,
        PRequestOptions opt, 
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Passes options and transaction id straight to BOHelperBase.updateObjects, skipping
        // Relationship's static wrapper.
        BOHelperBase.updateObjects(session, (Relationship[]) alObjects.toArray(new Relationship[alObjects.size()]), opt, txId);
    }

    @Override
    public void delete(
        Session session,
        List alObjects)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Converts the list to a typed array and uses Relationship's static delete.
        Relationship.delete(session, (Relationship[]) alObjects.toArray(new Relationship[alObjects.size()]));
    }

	@Override
	public void delete(
	    Session session,
	    List alObjects,
	    ObjectId replacementParent)
	    throws
	        ServerException,
	        NetworkException,
	        BusinessObjectException
	{
	    // This overload always throws, whatever the arguments, so callers must use the
	    // two-argument delete.
	    throw new BusinessObjectException(
	        "Relationship objects may not be deleted with a replacement parent.");
	}
    
    @Override
    protected void deleteInternal(
        Session session,
        List alObjects,
        PRequestOptions opt, 
        RemoteTXId txId)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // null is passed in the replacement-parent position, which is consistent with the overload
        // above that always rejects a replacement parent.
        BOHelperBase.deleteObjects(
            session,
            (Relationship[])alObjects.toArray(new Relationship[alObjects.size()]),
            null,
            opt, txId);
    }
}
