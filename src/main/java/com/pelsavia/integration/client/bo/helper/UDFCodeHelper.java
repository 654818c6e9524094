/*
 * Describes the UDFCode object to the generic helper machinery and carries out its loads, creates,
 * updates and deletes. The constructor builds parallel reflective tables for ten readable fields
 * and five writable ones, ties CodeTypeObjectId to UDFType in the reference maps, and registers
 * the UDFType and UDFValue associations. The public create, update and delete methods convert the
 * raw List to a UDFCode array and delegate to static methods on UDFCode. The Internal variants
 * instead pass that array, with request options and a transaction id, to BOHelperBase. Loads are
 * routed by overload and by parent class (none, UDFValue or UDFType), and delete with a
 * replacement parent always throws.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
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
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The base implementation of a helper for the business object User Defined Code.
 *
 * @see UDFType
 * @see UDFValue
 */
public class UDFCodeHelper
    extends BOHelperImpl<UDFCode>
    implements InternalBOHelper<UDFCode>
{
    /**
     * Constructor.
     */
    UDFCodeHelper()
        throws BusinessObjectException
    {
        super("UDFCode", false, false, false);

        this.keyFields.add("ObjectId");
        this.pluralName = "UDFCodes";
        // UDFType is the default parent class, the same type that CodeTypeObjectId is mapped to
        // below.
        this.defaultParentClassName = "UDFType";
        this.loggingFieldName = "";
        this.wsdlGroup = "Code";

        // The getter tables hold ten slots and the setter tables five, and their indexes are
        // counted separately, so a field's getter slot and setter slot can differ.
        this.fieldIndexes = new HashMap<String,Integer>(10);
        this.getters = new Method[10];
        this.getterTypes = new int[10];

        // writableFieldIndexes, setters and setterTypes form a second parallel trio that covers
        // only the fields that have a setter.
        this.writableFieldIndexes = new HashMap<String,Integer>(5);
        this.setters = new Method[5];
        this.setterTypes = new int[5];

        // CodeTypeObjectId is tied to UDFType here and in referencedObjects, and it is also the
        // driving reference below, so renaming that field means changing all of these places.
        objectIdFieldClassNames.put("CodeTypeObjectId", "UDFType");

        addLoadAssociation("UDFType", "loadUDFType");
        addLoadAssociation("UDFValue", "loadUDFValues");

        // The fill-down entry is a single string that names UDFType's ObjectId and this object's
        // CodeTypeObjectId, joined by an arrow; like the association names, it is not checked by
        // the compiler.
        this.fillDownFields = new String[] {"UDFType.ObjectId->CodeTypeObjectId"};
        // drivingReferences is an array of string arrays; here it holds one group containing only
        // CodeTypeObjectId.
        this.drivingReferences = new String[][] { {"CodeTypeObjectId"} };
        this.referencedObjects.put("CodeTypeObjectId", "UDFType");

        Class<UDFCode> boClass = UDFCode.class;

        try
        {
            this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);

            // CodeTypeObjectId and CodeTypeTitle sit next to each other in slots 1 and 2, but only
            // the id gets a setter, so the title can be read through these tables but not written.
            this.getters[1] = boClass.getMethod("getCodeTypeObjectId", (Class[])null);
            this.getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("CodeTypeObjectId", 1);

            this.getters[2] = boClass.getMethod("getCodeTypeTitle", (Class[])null);
            this.getterTypes[2] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CodeTypeTitle", 2);

            this.getters[3] = boClass.getMethod("getSequenceNumber", (Class[])null);
            this.getterTypes[3] = FieldTypes.TYPE_INT;
            this.fieldIndexes.put("SequenceNumber", 3);

            this.getters[4] = boClass.getMethod("getCodeValue", (Class[])null);
            this.getterTypes[4] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CodeValue", 4);

            this.getters[5] = boClass.getMethod("getDescription", (Class[])null);
            this.getterTypes[5] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("Description", 5);

            this.getters[6] = boClass.getMethod("getCreateDate", (Class[])null);
            this.getterTypes[6] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 6);

            this.getters[7] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            this.getterTypes[7] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 7);

            this.getters[8] = boClass.getMethod("getCreateUser", (Class[])null);
            this.getterTypes[8] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 8);

            this.getters[9] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            this.getterTypes[9] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 9);


            // Each setter takes one parameter whose class comes from the inherited objectIdType,
            // intType or stringType, and getMethod finds it only if that class matches exactly.
            // Setter slots are counted on their own: SequenceNumber is getter slot 3 but setter
            // slot 2, and CodeValue is getter slot 4 but setter slot 3.
            this.setters[0] = boClass.getMethod("setObjectId",
                                                objectIdType);
            this.setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("ObjectId", 0);

            this.setters[1] = boClass.getMethod("setCodeTypeObjectId",
                                                objectIdType);
            this.setterTypes[1] = FieldTypes.TYPE_OBJECTID;
            this.writableFieldIndexes.put("CodeTypeObjectId", 1);

            this.setters[2] = boClass.getMethod("setSequenceNumber",
                                                intType);
            this.setterTypes[2] = FieldTypes.TYPE_INT;
            this.writableFieldIndexes.put("SequenceNumber", 2);

            this.setters[3] = boClass.getMethod("setCodeValue",
                                                stringType);
            this.setterTypes[3] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("CodeValue", 3);

            this.setters[4] = boClass.getMethod("setDescription",
                                                stringType);
            this.setterTypes[4] = FieldTypes.TYPE_STRING;
            this.writableFieldIndexes.put("Description", 4);

        }
        catch (NoSuchMethodException e)
        {
            // A missing getter or setter stops construction, and the NoSuchMethodException is kept
            // as the cause.
            throw new BusinessObjectException("Unable to initialize " +
                                              "UDFCodeHelper object", e);
        }
        // Six fields are non-nullable, including CodeTypeTitle, which has no setter; CreateDate,
        // LastUpdateDate, CreateUser and LastUpdateUser are the only four left nullable.
        this.nonNullableFields.add("CodeTypeTitle");
        this.nonNullableFields.add("Description");
        this.nonNullableFields.add("CodeValue");
        this.nonNullableFields.add("CodeTypeObjectId");
        this.nonNullableFields.add("SequenceNumber");
        this.nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }

    /**
     * Get the list of fields required to create a UDFCode.
     *
     * @return The list of required fields for creation.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // Unlike TimesheetPeriodHelper, this returns UDFCode's own required list, which
        // createInternal below passes to BOHelperBase.
        return UDFCode.getRequiredCreateFields();
    }

    /**
     * Get the list of all possible fields for a UDFCode.
     *
     * @return The list of fields for a UDFCode object.
     */
    @Override
    public String[] getAllFields()
    {
        return UDFCode.getAllFields();
    }

    /**
     * The list of filterable fields for a UDFCode.
     *
     * @return The list of filterable fields.
     */
    @Override
    public String[] getFilterableFields()
    {
        return UDFCode.getFilterableFields();
    }

    /**
     * Get the writable fields of a UDFCode.
     *
     * @return The list of updatable fields.
     */
    @Override
    public String[] getWritableFields()
    {
        return UDFCode.getWritableFields();
    }

    /**
     * Get the list of minimum default fields.
     *
     * @return The list of minimum default fields.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return UDFCode.getInternalDefaultLoadFields();
    }

    /**
     * Get the minimum number of fields required for XML export.
     *
     * @return The list of minimum number of fields required for XML export.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return UDFCode.getMinimumXMLExportFields();
    }

    /**
     * Get the main fields of the business object.
     *
     * @return Array of all main fields.
     */
    @Override
    public String[] getMainFields()
    {
        return UDFCode.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        return UserDefinedCodeDef.USERDEFINEDCODE_DEF;
    }

    @Override
    public UDFCode newBusinessObject(Session session)
    {
        return new UDFCode(session);
    }

    @Override
    public UDFCode newBusinessObject(Session session,
                                     ObjectId objectId)
        throws BusinessObjectException
    {
        return new UDFCode(session, objectId);
    }

    @Override
    protected UDFCode createFromRowSet(Session session,
                                               PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // Follows the same rule as for TimesheetPeriod: a null or empty row set returns null, and
        // the index is not range-checked here.
        if (rowSet == null || rowSet.getRecordCount() == 0)
        {
            return null;
        }

        return new UDFCode(session, rowSet, iIndex);
    }

    @Override
    public UDFCode[] createBusinessObjectArray(int iSize)
    {
        return new UDFCode[iSize];
    }

    @Override
    public BOIterator<UDFCode> load(Session session, String[] fields,
                                    String sWhereClause, String sOrderBy,
                                    PRequestOptions options, RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's fields with UDFCode's default load fields and full field set; the
        // where and order text go through unchanged.
        return BOHelperBase.loadIterator(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, fields,
                                         UDFCode.getInternalDefaultLoadFields(),
                                         UDFCode.getInternalAllFieldsSet(),
                                         sWhereClause, sOrderBy, options, txId);
    }

    @Override
    public BOIterator<UDFCode> load(Session session, String[] fields,
                                    ObjectId[] objIds, PRequestOptions options,
                                    RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BOHelperBase.loadIterator(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, fields,
                                         UDFCode.getInternalDefaultLoadFields(),
                                         UDFCode.getInternalAllFieldsSet(),
                                         objIds, options, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Because alObjects is a raw List, toArray(T[]) returns Object[] at compile time, which is
        // why the cast is needed. An element that is not a UDFCode makes toArray throw
        // ArrayStoreException before UDFCode.create runs, and an empty list becomes a zero-length
        // array.
        return UDFCode.create(session,
                              (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]));
    }

    @Override
    protected ObjectId[] createInternal(Session session,
                                        List alObjects, PRequestOptions opt,
                                        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // getRequiredCreateFields supplies UDFCode's required list to BOHelperBase.createObjects,
        // together with the objects, options and transaction id.
        return BOHelperBase.
               createObjects(session, getRequiredCreateFields(),
                             (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]),
                             opt, txId);
    }

    @Override
    public BOIterator<UDFCode> load(Session session, BusinessObject boParent,
                                    String[] fields, String sWhereClause,
                                    String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (boParent == null)
        {
            // With a null parent, the load goes through the enterprise load manager with the where
            // and order text.
            return session.getEnterpriseLoadManager().loadUDFCodes(fields, sWhereClause, sOrderBy);
        }
        else if (boParent instanceof UDFValue)
        {
            // A UDFValue parent yields its code through loadUDFCode, wrapped in a
            // DetachedBOIterator; the where and order text are not passed in this branch.
            return new DetachedBOIterator(((UDFValue) boParent).loadUDFCode(fields));
        }
        else if (boParent instanceof UDFType)
        {
            // A UDFType parent loads its own codes and, unlike the UDFValue branch, receives the
            // where and order text.
            return ((UDFType) boParent).loadUDFCodes(fields, sWhereClause, sOrderBy);
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type of business object.");
        }
    }

    @Override
    public BOIterator<UDFCode> load(Session session, BusinessObject boParent,
                                    String[] fields, String sWhereClause,
                                    String sOrderBy, PRequestOptions options,
                                    RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<UDFCode> iter;

        if (boParent == null)
        {
            iter = BOHelperBase.
                   loadIterator(session, UserDefinedCodeDef.USERDEFINEDCODE_DEF, fields,
                                       UDFCode.getInternalDefaultLoadFields(),
                                       UDFCode.getInternalAllFieldsSet(),
                                       sWhereClause, sOrderBy, options, txId);
        }
        else if (boParent instanceof UDFValue)
        {
            // For a UDFValue parent, the pair links the value's UDFCodeObjectId to this code's
            // ObjectId.
            iter = BOHelperBase.
                   loadIterator(boParent, UserDefinedCodeDef.USERDEFINEDCODE_DEF,
                                       UDFCode.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"UDFCodeObjectId"},
                                       new String[] {"ObjectId"},
                                       UDFCode.getInternalAllFieldsSet(), options, txId);
        }
        else if (boParent instanceof UDFType)
        {
            // For a UDFType parent the pair runs the other way: the type's ObjectId matches this
            // code's CodeTypeObjectId, the same link named in fillDownFields and
            // referencedObjects.
            iter = BOHelperBase.
                   loadIterator(boParent, UserDefinedCodeDef.USERDEFINEDCODE_DEF,
                                       UDFCode.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"ObjectId"},
                                       new String[] {"CodeTypeObjectId"},
                                       UDFCode.getInternalAllFieldsSet(), options, txId);
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type " +
                                              "of business object.");
        }

        return iter;
    }

    @Override
    public BOIterator<UDFCode> load(Session session, String[] fields,
                                    ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to UDFCode's static loader, with no options or transaction id.
        return UDFCode.load(session, fields, objIds);
    }

    @Override
    public UDFCode load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return UDFCode.load(session, fields, objId);
    }

    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Uses the same raw-List conversion as create, so an element of another class makes
        // toArray throw ArrayStoreException.
        UDFCode.update(session,
                       (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]));
    }

    @Override
    protected void updateInternal(Session session, List alObjects,
                                  PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException
    {
            // Passes the converted array with the request options and transaction id; unlike
            // createInternal, no required-field list goes along.
            BOHelperBase.
               updateObjects(session, (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]),
                             opt, txId);
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Deletes through UDFCode's static method, using the same conversion; this overload takes
        // no replacement parent.
        UDFCode.delete(session, (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]));
    }

    @Override
    public void delete(Session session, List alObjects,
                       ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Throws without reading the list, so any call that supplies a replacement parent fails,
        // even with an empty list.
        throw new BusinessObjectException("UDFCode objects may not be " +
                                          "deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects,
                                  PRequestOptions opt, RemoteTXId txId)
            throws ServerException, NetworkException, BusinessObjectException
    {
            // Passes null for the argument between the object array and the options.
            BOHelperBase.
               deleteObjects(session, (UDFCode[]) alObjects.toArray(new UDFCode[alObjects.size()]),
                             null, opt, txId);
    }
}
