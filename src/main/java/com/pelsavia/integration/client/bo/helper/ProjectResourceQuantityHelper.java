/*
 * Describes the ProjectResourceQuantity business object to the generic helper machinery in
 * BOHelperImpl. The constructor fills the inherited tables: the three-field key, parent and
 * reference links, reflective getters and setters with their field type codes and name-to-index
 * maps, and the non-nullable fields. The overrides then either forward to static methods of
 * ProjectResourceQuantity or call BOHelperBase with the WBSRESOURCEQTY_DEF definition, turning the
 * caller's untyped List into a typed array first. The parent-aware load methods choose their query
 * from the parent's runtime type: no parent, a ProjectResource or a Project. The constructor has
 * package access, so instances can only be made from inside this package.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.FieldTypes;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Binds both the base class and the internal helper interface to ProjectResourceQuantity, so the
 * arrays, iterators and new objects the overrides return are typed to that class.
 */
public class ProjectResourceQuantityHelper
    extends com.pelsavia.integration.client.bo.BOHelperImpl<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity>
    implements com.pelsavia.integration.client.bo.InternalBOHelper<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity>
{

    /**
     * Throws BusinessObjectException if any accessor named below cannot be found on
     * ProjectResourceQuantity, so a helper never exists with partly filled accessor tables.
     */
    ProjectResourceQuantityHelper()
        throws com.pelsavia.integration.client.bo.BusinessObjectException
    {
        super("ProjectResourceQuantity", false, false, false);

        globalFlag = false;

        // Set because the identity registered in keyFields just below has three parts, not a
        // single ObjectId.
        multiPartKey = true;

        // A quantity row is keyed by its project resource plus the week start and month start
        // dates; all three are also listed as non-nullable at the end of the constructor.
        keyFields.add("ProjectResourceObjectId"); // NOI18N
        keyFields.add("WeekStartDate"); // NOI18N
        keyFields.add("MonthStartDate"); // NOI18N

        // pluralName and defaultParentClassName use the same names that the parent-aware load
        // methods below dispatch on.
        pluralName = "ProjectResourceQuantities";
        defaultParentClassName = "ProjectResource";
        loggingFieldName = "";

        wsdlGroup = "Project";


        // These sizes must equal the number of entries registered in the try block: 19 getters at
        // indexes 0 to 18, and 6 setters at indexes 0 to 5. Adding a field means growing the array
        // sizes as well as adding the registration, or the new index overflows the array.
        fieldIndexes = new HashMap<String, Integer>(19);
        getters = new Method[19];
        getterTypes = new int[19];


        writableFieldIndexes = new HashMap<String, Integer>(6);
        setters = new Method[6];
        setterTypes = new int[6];

        // Maps each of the seven ObjectId fields to a class name; referencedObjects further down
        // covers only three of them and maps both financial period fields to the same name.
        objectIdFieldClassNames.put("FinancialPeriod1ObjectId", "FinancialPeriod1"); // NOI18N
        objectIdFieldClassNames.put("FinancialPeriod2ObjectId", "FinancialPeriod2"); // NOI18N
        objectIdFieldClassNames.put("ProjectObjectId", "Project"); // NOI18N
        objectIdFieldClassNames.put("ProjectResourceObjectId", "ProjectResource"); // NOI18N
        objectIdFieldClassNames.put("ResourceObjectId", "Resource"); // NOI18N
        objectIdFieldClassNames.put("RoleObjectId", "Role"); // NOI18N
        objectIdFieldClassNames.put("WBSObjectId", "WBS"); // NOI18N

        // Pairs four related class names with load method names; the strings are given as they
        // stand and are not checked in this constructor.
        addLoadAssociation("ProjectResource", "loadProjectResource"); // NOI18N
        addLoadAssociation("Project", "loadProject"); // NOI18N
        addLoadAssociation("WBS", "loadWBS"); // NOI18N
        addLoadAssociation("Resource", "loadResource"); // NOI18N
        

        // Three ObjectId fields are listed here, and all three also have TYPE_OBJECTID getters
        // below.
        fillDownFields = new String[]
        {
             "ProjectObjectId", // NOI18N
             "WBSObjectId", // NOI18N
             "ProjectResourceObjectId", // NOI18N

        };

        // A single group that holds only ProjectResourceObjectId, the same field that is the first
        // part of the key.
        drivingReferences = new String[][]
{{
        "ProjectResourceObjectId", // NOI18N
}};

        // FinancialPeriod1ObjectId and FinancialPeriod2ObjectId both point at "FinancialPeriod",
        // while objectIdFieldClassNames above gives them distinct names.
        referencedObjects.put("ProjectResourceObjectId", "ProjectResource"); // NOI18N
        referencedObjects.put("FinancialPeriod1ObjectId", "FinancialPeriod"); // NOI18N
        referencedObjects.put("FinancialPeriod2ObjectId", "FinancialPeriod"); // NOI18N

        // accessor, value type code and index for each readable and each writable field
        Class myClass = com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.class;
        try
        {
            // Passing null parameter types to getMethod finds the public no-argument getter. For
            // each field, getters[i], getterTypes[i] and the fieldIndexes entry must all use the
            // same i, because a field name is resolved to its accessor and type code through that
            // shared index.
            getters[0] = myClass.getMethod("getProjectResourceObjectId", (Class[]) null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectResourceObjectId", 0); // NOI18N

            getters[1] = myClass.getMethod("getWeekStartDate", (Class[]) null);
            getterTypes[1] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("WeekStartDate", 1); // NOI18N

            getters[2] = myClass.getMethod("getMonthStartDate", (Class[]) null);
            getterTypes[2] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("MonthStartDate", 2); // NOI18N

            // Quantities use TYPE_UNIT rather than a plain number type; the three quantity setters
            // below take unitType to match.
            getters[3] = myClass.getMethod("getQuantity", (Class[]) null);
            getterTypes[3] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("Quantity", 3); // NOI18N

            getters[4] = myClass.getMethod("getProjectObjectId", (Class[]) null);
            getterTypes[4] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ProjectObjectId", 4); // NOI18N

            getters[5] = myClass.getMethod("getResourceObjectId", (Class[]) null);
            getterTypes[5] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ResourceObjectId", 5); // NOI18N

            getters[6] = myClass.getMethod("getFinancialPeriod1ObjectId", (Class[]) null);
            getterTypes[6] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("FinancialPeriod1ObjectId", 6); // NOI18N

            getters[7] = myClass.getMethod("getFinancialPeriod2ObjectId", (Class[]) null);
            getterTypes[7] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("FinancialPeriod2ObjectId", 7); // NOI18N

            getters[8] = myClass.getMethod("getFinancialPeriod1Quantity", (Class[]) null);
            getterTypes[8] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("FinancialPeriod1Quantity", 8); // NOI18N

            getters[9] = myClass.getMethod("getFinancialPeriod2Quantity", (Class[]) null);
            getterTypes[9] = FieldTypes.TYPE_UNIT;
            fieldIndexes.put("FinancialPeriod2Quantity", 9); // NOI18N

            getters[10] = myClass.getMethod("getRoleObjectId", (Class[]) null);
            getterTypes[10] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("RoleObjectId", 10); // NOI18N

            // CommittedFlag and IsBaseline are read-only booleans; neither gets a setter, although
            // IsBaseline is still registered as non-nullable.
            getters[11] = myClass.getMethod("getCommittedFlag", (Class[]) null);
            getterTypes[11] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("CommittedFlag", 11); // NOI18N

            getters[12] = myClass.getMethod("getWBSObjectId", (Class[]) null);
            getterTypes[12] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("WBSObjectId", 12); // NOI18N

            getters[13] = myClass.getMethod("getIsBaseline", (Class[]) null);
            getterTypes[13] = FieldTypes.TYPE_BOOLEAN;
            fieldIndexes.put("IsBaseline", 13); // NOI18N

            // The create and update dates and users are exposed for reading only, with no setters.
            getters[14] = myClass.getMethod("getCreateDate", (Class[]) null);
            getterTypes[14] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", 14); // NOI18N

            getters[15] = myClass.getMethod("getLastUpdateDate", (Class[]) null);
            getterTypes[15] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", 15); // NOI18N

            getters[16] = myClass.getMethod("getCreateUser", (Class[]) null);
            getterTypes[16] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", 16); // NOI18N

            getters[17] = myClass.getMethod("getLastUpdateUser", (Class[]) null);
            getterTypes[17] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", 17); // NOI18N

            // ObjectId takes the last index, 18, which is why the getter arrays are sized 19.
            getters[18] = myClass.getMethod("getObjectId", (Class[]) null);
            getterTypes[18] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", 18); // NOI18N
            // Setter indexes form their own range, separate from getter indexes. For example,
            // FinancialPeriod1Quantity is getter 8 but setter 4, so writableFieldIndexes must be
            // used for setters and never fieldIndexes. The parameter-type arrays objectIdType,
            // dateType and unitType come from the base class.
            setters[0] = myClass.getMethod("setProjectResourceObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ProjectResourceObjectId", 0); // NOI18N

            setters[1] = myClass.getMethod("setWeekStartDate", dateType);
            setterTypes[1] = FieldTypes.TYPE_DATE;
            writableFieldIndexes.put("WeekStartDate", 1); // NOI18N

            setters[2] = myClass.getMethod("setMonthStartDate", dateType);
            setterTypes[2] = FieldTypes.TYPE_DATE;
            writableFieldIndexes.put("MonthStartDate", 2); // NOI18N

            // Of the six writable fields, only Quantity and the two financial period quantities
            // are not part of the key.
            setters[3] = myClass.getMethod("setQuantity", unitType);
            setterTypes[3] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("Quantity", 3); // NOI18N

            setters[4] = myClass.getMethod("setFinancialPeriod1Quantity", unitType);
            setterTypes[4] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("FinancialPeriod1Quantity", 4); // NOI18N

            setters[5] = myClass.getMethod("setFinancialPeriod2Quantity", unitType);
            setterTypes[5] = FieldTypes.TYPE_UNIT;
            writableFieldIndexes.put("FinancialPeriod2Quantity", 5); // NOI18N

        }
        catch (NoSuchMethodException e)
        {
            // The cause is attached, so the message of the NoSuchMethodException names the
            // accessor that could not be found.
            throw new com.pelsavia.integration.client.bo.BusinessObjectException("Unable to initialize ProjectResourceQuantityHelper object", e);
        }
        // Quantity, IsBaseline and the three key fields are the fields that may not be null.
        nonNullableFields.add("Quantity"); // NOI18N
        nonNullableFields.add("IsBaseline"); // NOI18N
        nonNullableFields.add("ProjectResourceObjectId"); // NOI18N
        nonNullableFields.add("MonthStartDate"); // NOI18N
        nonNullableFields.add("WeekStartDate"); // NOI18N
        

        // Runs last, after every field table above has been filled.
        loadVarCharLengths();
    }


    /**
     * Each field-list override returns the matching static list on ProjectResourceQuantity, so the
     * helper keeps no field lists of its own.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getRequiredCreateFields();
    }

    @Override
    public String[] getAllFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getAllFields();
    }

    @Override
    public String[] getFilterableFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getFilterableFields();
    }

    @Override
    public String[] getWritableFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getWritableFields();
    }

    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields();
    }

    @Override
    public String[] getMinimumXMLExportFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getMinimumXMLExportFields();
    }

    /**
     * There is no separate main-field list; this returns the same array source as getAllFields.
     */
    @Override
    public String[] getMainFields()
    {
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getAllFields();
    }

    @Override
    protected com.pelsavia.bo.defs.BusinessObjectDef loadBODef()
    {
        // This is the same schema definition that the load methods below pass to BOHelperBase.
        return com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF;
    }


    @Override
    public com.pelsavia.integration.client.bo.object.ProjectResourceQuantity newBusinessObject(com.pelsavia.integration.client.Session session)
    {
        return new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity(session);
    }

    /**
     * Unlike the session-only form, this one takes a key and may throw BusinessObjectException.
     */
    @Override
    public com.pelsavia.integration.client.bo.object.ProjectResourceQuantity newBusinessObject(com.pelsavia.integration.client.Session session, com.pelsavia.common.value.ObjectId key)
        throws com.pelsavia.integration.client.bo.BusinessObjectException
    {
        return new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity(session, key);
    }

    @Override
    protected com.pelsavia.integration.client.bo.object.ProjectResourceQuantity createFromRowSet(com.pelsavia.integration.client.Session session, com.pelsavia.infr.db.PrmRowSet ws, int iRow)
        throws com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // A null or empty row set gives null instead of an exception; iRow is not range-checked
        // here.
        if (ws == null || ws.getRecordCount() == 0)
            return null;

        return new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity(session, ws, iRow);
    }

    @Override
    public com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[] createBusinessObjectArray(int cnt)
    {
        // The array has length cnt and every element starts as null.
        return new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[cnt];
    }


    @Override
    public com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity> load(com.pelsavia.integration.client.Session session, String[] fields, String whereClause, String orderBy, com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Loads by where clause and order. Besides the caller's field list, it passes the internal
        // default load fields and the full field set of ProjectResourceQuantity to BOHelperBase.
        return com.pelsavia.integration.client.BOHelperBase.loadIterator(session, com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF, fields, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields(), com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalAllFieldsSet(), whereClause, orderBy, opt, txId);
    }

    @Override
    public com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity> load(com.pelsavia.integration.client.Session session, String[] fields, com.pelsavia.common.value.ObjectId[] objectIds,com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // The same call as the where-clause load, but selected by an array of object ids.
        return com.pelsavia.integration.client.BOHelperBase.loadIterator(session, com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF, fields, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields(), com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalAllFieldsSet(), objectIds, opt, txId);
    }

    @Override
    public com.pelsavia.common.value.ObjectId[] create(com.pelsavia.integration.client.Session session, List bos)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // toArray with a presized ProjectResourceQuantity array; if the raw List holds any other
        // type, toArray throws ArrayStoreException. This public path goes through the static
        // create on the object class, not through createInternal.
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.create(session, (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]));
    }
    @Override
    protected com.pelsavia.common.value.ObjectId[] createInternal(com.pelsavia.integration.client.Session session, List bos,com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // The internal path passes the required create fields together with the request options
        // and remote transaction id straight to BOHelperBase.createObjects.
        return  com.pelsavia.integration.client.BOHelperBase.createObjects(session, getRequiredCreateFields(), (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]),
          opt, txId);
    }

    @Override
    public com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity> load(com.pelsavia.integration.client.Session session, com.pelsavia.integration.client.bo.BusinessObject parent, String[] fields, String whereClause, String orderBy)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // With no parent, the load covers the whole enterprise through the session's load manager.
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadProjectResourceQuantities(fields, whereClause, orderBy);
        }

        // A ProjectResource parent loads only its own quantities, and a Project parent loads all
        // of them through loadAllProjectResourceQuantities. Any other parent type falls through to
        // the exception.
        if (parent instanceof com.pelsavia.integration.client.bo.object.ProjectResource)
        {
            return ((com.pelsavia.integration.client.bo.object.ProjectResource) parent).loadProjectResourceQuantities(fields, whereClause, orderBy);
        }

        if (parent instanceof com.pelsavia.integration.client.bo.object.Project)
        {
            return ((com.pelsavia.integration.client.bo.object.Project) parent).loadAllProjectResourceQuantities(fields, whereClause, orderBy);
        }

        throw new com.pelsavia.integration.client.bo.BusinessObjectException("Invalid parent for this type of business object.");
    }

    @Override
    public com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity> load(com.pelsavia.integration.client.Session session,com.pelsavia.integration.client.bo.BusinessObject parent,
    String[] fields, String whereClause, String orderBy,
         com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Follows the same three-way dispatch as the overload above, but goes through BOHelperBase
        // so that options and transaction id are carried along.
        if (parent == null)
                return com.pelsavia.integration.client.BOHelperBase.loadIterator(session,
           com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF,
           fields, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields(), com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalAllFieldsSet(),
           whereClause, orderBy, opt, txId);

        if (parent instanceof com.pelsavia.integration.client.bo.object.ProjectResource)
        {
            // The parent's ObjectId is joined to the child's ProjectResourceObjectId. For example,
            // a ProjectResource parent restricts results to rows whose ProjectResourceObjectId
            // equals that parent's ObjectId.
            return com.pelsavia.integration.client.BOHelperBase.loadIterator(parent,
                           com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields(),
                           fields, whereClause, orderBy,
                           new String[] { "ObjectId" }, new String[] { "ProjectResourceObjectId" }, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalAllFieldsSet(),
                           opt, txId);
        }

        if (parent instanceof com.pelsavia.integration.client.bo.object.Project)
        {
            // For a Project parent, the parent's ObjectId is matched against ProjectObjectId
            // instead, so rows from every project resource in the project are returned.
            return com.pelsavia.integration.client.BOHelperBase.loadIterator(parent,
                           com.pelsavia.bo.schema.def.WbsResourceQtyDef.WBSRESOURCEQTY_DEF, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalDefaultLoadFields(),
                           fields, whereClause, orderBy,
                           new String[] { "ObjectId" }, new String[] { "ProjectObjectId" }, com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.getInternalAllFieldsSet(),
                           opt, txId);
        }

        throw new com.pelsavia.integration.client.bo.BusinessObjectException("Invalid parent for this type of business object.");
    }


    @Override
    public com.pelsavia.integration.client.bo.BOIterator<com.pelsavia.integration.client.bo.object.ProjectResourceQuantity> load(com.pelsavia.integration.client.Session session, String[] fields,
            com.pelsavia.common.value.ObjectId[] objectIds)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Delegates to the static multi-id load; unlike the BOHelperBase form, it takes no options
        // or transaction id.
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.load(session, fields, objectIds);
    }

    @Override
    public com.pelsavia.integration.client.bo.object.ProjectResourceQuantity load(com.pelsavia.integration.client.Session session, String[] fields, com.pelsavia.common.value.ObjectId key)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Single-key form, which returns one object rather than an iterator.
        return com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.load(session, fields, key);
    }

    @Override
    public void update(com.pelsavia.integration.client.Session session, List bos)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Converts the list with the same typed toArray as create, then hands it to the static
        // update.
        com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.update(session, (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]));
    }

   @Override
   protected void updateInternal(com.pelsavia.integration.client.Session session, List bos,
       com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
          throws com.pelsavia.ServerException,  com.pelsavia.integration.network.NetworkException , com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // The internal update sends the typed array with the options and transaction id to
        // BOHelperBase.updateObjects.
        com.pelsavia.integration.client.BOHelperBase.updateObjects(session,
            (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]),opt, txId);
    }

    @Override
    public void delete(com.pelsavia.integration.client.Session session, List bos)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // The public delete goes through the static delete on the object class.
        com.pelsavia.integration.client.bo.object.ProjectResourceQuantity.delete(session, (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]));
    }

    @Override
    public void delete(com.pelsavia.integration.client.Session session, List bos, ObjectId replacementId)
        throws com.pelsavia.ServerException, com.pelsavia.integration.network.NetworkException, com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // The replacement overload always throws, whatever list or id it is given.
        throw new com.pelsavia.integration.client.bo.BusinessObjectException("ProjectResourceQuantity objects may not be deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(com.pelsavia.integration.client.Session session, List bos,
         com.pelsavia.bo.common.PRequestOptions opt, com.pelsavia.bo.base.RemoteTXId txId)
          throws com.pelsavia.ServerException,  com.pelsavia.integration.network.NetworkException , com.pelsavia.integration.client.bo.BusinessObjectException
    {
      // Passes null in the argument between the typed array and the options, then forwards the
      // options and transaction id to BOHelperBase.deleteObjects.
      com.pelsavia.integration.client.BOHelperBase.deleteObjects(session,  (com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[]) bos.toArray(new com.pelsavia.integration.client.bo.object.ProjectResourceQuantity[bos.size()]), null, opt, txId);
    }

}
