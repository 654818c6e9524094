/*
 * Describes the Shift business object to the generic helper framework and routes its load, create,
 * update and delete requests. The constructor builds parallel reflection tables, so a field name
 * maps through fieldIndexes or writableFieldIndexes to an index, and that index picks both the
 * accessor Method and its FieldTypes code. The field-list methods hand back Shift's own static
 * lists. The CRUD methods either call Shift's static methods or call BOHelperBase with
 * ShiftDef.SHIFT_DEF, request options and a transaction id. Parent-scoped loads choose a path by
 * the parent's runtime type (none, Resource or ShiftPeriod), and any other parent raises
 * BusinessObjectException.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ShiftDef;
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
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Business Object helper class for <i>Shift</i> objects.
 *
 */
public class ShiftHelper extends BOHelperImpl<Shift>
        implements InternalBOHelper<Shift>
{
    /**
     * Package-private, so only code in this package can build the helper; a missing accessor on
     * Shift makes construction fail with BusinessObjectException instead of leaving a half-filled
     * table.
     */
    ShiftHelper()
            throws BusinessObjectException
    {
        super("Shift", false, false, false);

        // ObjectId is the sole key field, and the end of the constructor also marks it
        // non-nullable.
        keyFields.add("ObjectId");
        pluralName = "Shifts";
        loggingFieldName = "Name";
        wsdlGroup = "Resource";
        // The sizes 6 and 2 must equal the number of getters and setters registered below. Adding
        // a field means enlarging the array, its type array and its map together, and using the
        // next free index so that getters[i], getterTypes[i] and the map entry stay aligned.
        fieldIndexes = new HashMap<String, Integer>(6);
        getters = new Method[6];
        getterTypes = new int[6];
        writableFieldIndexes = new HashMap<String, Integer>(2);
        setters = new Method[2];
        setterTypes = new int[2];

        // Populate the collection associations.
        addLoadAssociation("ShiftPeriod", "loadShiftPeriods");

        // The raw Class is enough because the methods are looked up by name and parameter types
        // only.
        Class boClass = Shift.class;

        try
        {
            // Initialize the reflection API method objects.

            getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));

            // Each block writes one index in three places. For example, "Name" maps to 1,
            // getters[1] is getName, and getterTypes[1] is TYPE_STRING, so a lookup by name yields
            // both the Method and how to treat its value.
            getters[1] = boClass.getMethod("getName", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("Name", Integer.valueOf(1));

            getters[2] = boClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(2));

            getters[3] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(3));

            getters[4] = boClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(4));

            getters[5] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(5));

            // Setter indexes are counted separately from getter indexes, and only ObjectId and
            // Name get setters. In this class they happen to take 0 and 1 in both tables, but that
            // only follows from registration order. objectIdType and stringType are inherited
            // parameter-type arrays used to find the one-argument setters.
            setters[0] = boClass.getMethod("setObjectId", objectIdType);
            setterTypes[0] = FieldTypes.TYPE_OBJECTID;
            writableFieldIndexes.put("ObjectId", Integer.valueOf(0));

            setters[1] = boClass.getMethod("setName", stringType);
            setterTypes[1] = FieldTypes.TYPE_STRING;
            writableFieldIndexes.put("Name", Integer.valueOf(1));

        }
        catch (NoSuchMethodException ex)
        {
            // The NoSuchMethodException is kept as the cause, so the name of the missing accessor
            // stays in the stack trace.
            throw new BusinessObjectException(
                    "Unable to initialize ShiftHelper object", ex);
        }

        // Non-nullable fields.
                nonNullableFields.add("Name");
// Name and ObjectId are the two fields recorded as non-nullable, and they are also the two
// writable fields registered above.
nonNullableFields.add("ObjectId");
        // Find the maximum size for String fields.
        loadVarCharLengths();
    }

    //
    // Field lists.
    //

    /**
     * Returns an array of required fields for a single create operation.
     *
     * @return  A <code>String[]</code> contains all of the required 
     * <code>Shift</code> fields for a single create operation. 
     */
    public String[] getRequiredCreateFields()
    {
        // Delegates to Shift, so the helper and the business object class share one list and can't
        // drift apart.
        return Shift.getRequiredCreateFields();
    }

    /**
     * Returns an array of all properties from this object.
     *
     * @return A <code>String[]</code> contains all of the properties of this object.
     */
    public String[] getAllFields()
    {
        return Shift.getAllFields();
    }

    /**
     * Returns an array of all filterable fields.
     *
     * @return A <code>String[]</code> contains all of the filterable fields.
     */
    public String[] getFilterableFields()
    {
        return Shift.getFilterableFields();
    }

    /**
     *Returns an array of all writable fields.
     *
     * @return A <code>String[]</code> contains all of the writable fields.
     */
    public String[] getWritableFields()
    {
        return Shift.getWritableFields();
    }
	
    /**
     * Returns an array of internal default fields, passed along with the
     * requested fields when performing a load operation.
     *
     * @return A <code>String[]</code> contains the internal default load fields.
     */
    public String[] getInternalDefaultLoadFields()
    {
        return Shift.getInternalDefaultLoadFields();
    }

    /**
     * Returns an array of the basic properties exported by this object.
     *
     * @return A <code>String[]</code> contains the minimum fields to export
     * using the XML format.
     */
    public String[] getMinimumXMLExportFields()
    {
        return Shift.getMinimumXMLExportFields();
    }

    /**
     * Returns the main table fields for this object.  For this object this
     * is the same value as <code>getAllFields()</code>.
     *
     * @return A <code>String[]</code> contains all of the main table fields.
     */
    public String[] getMainFields()
    {
        // This returns the same array as getAllFields, because Shift's fields all live in its main
        // table.
        return Shift.getAllFields();
    }

    //
    // Methods used to manage the BO.
    //

    protected BusinessObjectDef loadBODef()
    {
        // This is the same definition that the load methods below pass to BOHelperBase.
        return ShiftDef.SHIFT_DEF;
    }

    public Shift newBusinessObject(Session session)
    {
        return new Shift(session);
    }

    public Shift newBusinessObject(
        Session         session,
        ObjectId        boid)
            throws BusinessObjectException
    {
        return new Shift(session, boid);
    }

    protected Shift createFromRowSet(
        Session         session,
        PrmRowSet       rowset,
        int             boIndex)
            throws BusinessObjectException
    {
        // A null or empty rowset yields null rather than an object, so callers must check the
        // result. boIndex itself is not range-checked here.
        if (rowset == null || rowset.getRecordCount() == 0)
        {
            return null;
        }

        return new Shift(session, rowset, boIndex);
    }

    /**
     * The array's elements are all null, and its runtime type is Shift[].
     */
    public Shift[] createBusinessObjectArray(
        int             count)
    {
        return new Shift[count];
    }

    //
    // Methods used to implement standard CRUD operations on the BO.
    //

    public BOIterator<Shift> load(
        Session         session,
        String          fields[],
        String          filter,
        String          orderBy,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The requested fields, Shift's internal default load fields and its full field set are
        // passed separately to BOHelperBase, which builds the iterator for the filter and sort
        // order under the given options and transaction.
        return BOHelperBase.loadIterator(session, ShiftDef.SHIFT_DEF,
            fields, Shift.getInternalDefaultLoadFields(),
            Shift.getInternalAllFieldsSet(), filter, orderBy, options, txid);
    }

    public BOIterator<Shift> load(
        Session         session,
        String          fields[],
        ObjectId        objectIds[],
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This takes the same route as the filter load, but selects rows by object id instead of
        // by a filter expression.
        return BOHelperBase.loadIterator(session, ShiftDef.SHIFT_DEF,
            fields, Shift.getInternalDefaultLoadFields(),
            Shift.getInternalAllFieldsSet(), objectIds, options, txid);
    }

    public ObjectId[] create(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The raw List is copied into a Shift[]. Any element that is not a Shift makes toArray
        // throw ArrayStoreException. This path uses Shift.create and takes no options or
        // transaction id.
        return Shift.create(session, (Shift[])boList.toArray(
            new Shift[boList.size()]));
    }

    protected ObjectId[] createInternal(
        Session         session,
        List            boList,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The required-field list comes from getRequiredCreateFields, which is Shift's own list,
        // so a create that lacks those fields is checked against the same rules as Shift.create.
        return BOHelperBase.createObjects(session, getRequiredCreateFields(),
            (Shift[])boList.toArray(new Shift[boList.size()]), options, txid);
    }

    //
    // Methods used to implement standard CRUD operations on parent collections.
    //

    public BOIterator<Shift> load(
        Session         session,
        BusinessObject  parent,
        String          basicFields[],
        String          filter,
        String          orderBy)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // With no parent, the whole enterprise is searched through the session's load manager,
        // with the filter and sort order applied.
        if (parent == null)
        {
            return session.getEnterpriseLoadManager().loadShifts(basicFields, filter, orderBy);
        }
        
        // A Resource holds a single shift, so its loadShift result is wrapped in a
        // DetachedBOIterator. Only basicFields reaches this call, not the filter or orderBy.
        if (parent instanceof Resource)
        {
            return new DetachedBOIterator((
                (Resource)parent).loadShift(basicFields));
        }
        // This is the same single-object wrapping as for Resource, using ShiftPeriod's loadShift
        // association.
        if (parent instanceof ShiftPeriod)
        {
            return new DetachedBOIterator((
                (ShiftPeriod)parent).loadShift(basicFields));
        }
        
        // Any parent type not named above ends up here.
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<Shift> load(
        Session         session,
        BusinessObject  parent,
        String          basicFields[],
        String          filter,
        String          orderBy,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // With no parent, this matches the unscoped filter load, including options and txid.
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session, ShiftDef.SHIFT_DEF,
                basicFields, Shift.getInternalDefaultLoadFields(),
                Shift.getInternalAllFieldsSet(), filter, orderBy, options, txid);
        }
        
        if (parent instanceof Resource)
        {
            // The parent-scoped iterator gets two link arrays, {"ShiftObjectId"} then
            // {"ObjectId"}. ShiftPeriodHelper's Shift branch passes them in the reverse order, so
            // the order matters and must be kept when adding a parent type.
            return BOHelperBase.loadIterator(parent, ShiftDef.SHIFT_DEF,
                Shift.getInternalDefaultLoadFields(), basicFields,
                filter, orderBy, new String[]{"ShiftObjectId"},
                new String[]{"ObjectId"},
                Shift.getInternalAllFieldsSet(),
                options, txid);
        }
        // A ShiftPeriod parent links through ShiftObjectId exactly as a Resource does, so the
        // arguments are the same.
        if (parent instanceof ShiftPeriod)
        {
            return BOHelperBase.loadIterator(parent, ShiftDef.SHIFT_DEF,
                Shift.getInternalDefaultLoadFields(), basicFields,
                filter, orderBy, new String[]{"ShiftObjectId"},
                new String[]{"ObjectId"},
                Shift.getInternalAllFieldsSet(),
                options, txid);
        }
        
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<Shift> load(
        Session         session,
        String          fields[],
        ObjectId        objectIds[])
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This overload has no options or transaction and hands the work to Shift's static load.
        return Shift.load(session, fields, objectIds);
    }

    public Shift load(
        Session         session,
        String          fields[],
        ObjectId        objectId)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This is the single-id variant, and it returns a Shift instead of an iterator.
        return Shift.load(session, fields, objectId);
    }

    public void update(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The list is converted into a Shift[] the same way as in create, and Shift.update does
        // the work without options or txid.
        Shift.update(session, (Shift[])boList.toArray(
            new Shift[boList.size()]));
    }

    protected void updateInternal(
        Session         session,
        List            boList,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This is the transactional form, which passes options and txid to BOHelperBase.
        BOHelperBase.updateObjects(session,
            (Shift[])boList.toArray(new Shift[boList.size()]), options, txid);
    }

    public void delete(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This is a plain delete through Shift, with no replacement id, options or transaction.
        Shift.delete(session, (Shift[])boList.toArray(
            new Shift[boList.size()]));
    }

    public void delete(
        Session         session,
        List            boList,
        ObjectId        replacementObjectId)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This always throws, whatever the list holds, because Shift offers no
        // delete-with-replacement.
        throw new BusinessObjectException("Shift objects may not "
                + "be deleted with a replacement parent.");
    }

    protected void deleteInternal(
        Session         session,
        List            boList,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The third argument, the replacement id, is passed as null, which matches the refusal in
        // the replacement overload above.
        BOHelperBase.deleteObjects(session, (Shift[])boList.toArray(
            new Shift[boList.size()]), null, options, txid);
    }

}
