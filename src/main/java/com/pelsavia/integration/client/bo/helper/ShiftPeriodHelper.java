/*
 * Describes the ShiftPeriod business object to the generic helper framework as a read-only child
 * of Shift. The constructor clears createAllowed, updateAllowed and deleteAllowed, registers seven
 * getters and no setters, and ties the ShiftObjectId field to the Shift class. Every create,
 * update and delete method throws BusinessObjectException. Loads by filter or by id go through
 * BOHelperBase with ShiftPeriodDef.SHIFTPERIOD_DEF. Parent-scoped loads choose a path by parent
 * type: none searches enterprise-wide, while ResourceRate and Shift each link on their own id
 * fields.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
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
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Business Object helper class for <i>ShiftPeriod</i> objects.
 *
 */
public class ShiftPeriodHelper extends BOHelperImpl<ShiftPeriod>
        implements InternalBOHelper<ShiftPeriod>
{
    /**
     * Package-private, like ShiftHelper's constructor. A missing getter on ShiftPeriod makes
     * construction fail with BusinessObjectException.
     */
    ShiftPeriodHelper()
            throws BusinessObjectException
    {
        super("ShiftPeriod", false, false, false);

            // All three operation flags are cleared, which agrees with the create, update and
            // delete methods below, each of which throws.
            createAllowed = false;
            updateAllowed = false;
            deleteAllowed = false;

        keyFields.add("ObjectId");
        // globalFlag is set false explicitly here, whereas ShiftHelper leaves it at whatever the
        // base class gave it.
        globalFlag = false;
        pluralName = "ShiftPeriods";
        // Shift is named as the default parent, which agrees with the ShiftObjectId mapping, the
        // Shift load association and the fill-down field set below.
        defaultParentClassName = "Shift";
        // loggingFieldName is empty, unlike Shift's "Name". wsdlGroup is the four-letter string
        // "null", not a null reference.
        loggingFieldName = "";
        wsdlGroup = "null";
        // Only the getter tables are sized, at 7 to match the seven getters registered below. No
        // setter tables or writable index map are built, because no field is registered as
        // writable.
        fieldIndexes = new HashMap<String, Integer>(7);
        getters = new Method[7];
        getterTypes = new int[7];
        // ShiftObjectId is declared as an ObjectId field that refers to a Shift.
        objectIdFieldClassNames.put("ShiftObjectId", "Shift");

        // Populate the single-object associations.
        addLoadAssociation("Shift", "loadShift");

        // ShiftObjectId is the single fill-down field, which is the same field that links a period
        // to its Shift parent.
        fillDownFields = new String[] {"ShiftObjectId"};
        
        Class boClass = ShiftPeriod.class;

        try
        {
            // Initialize the reflection API method objects.

            getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ObjectId", Integer.valueOf(0));

            // ShiftObjectId takes index 1 with the ObjectId type code, and StartHour at index 2 is
            // the one integer-typed field.
            getters[1] = boClass.getMethod("getShiftObjectId", (Class[])null);
            getterTypes[1] = FieldTypes.TYPE_OBJECTID;
            fieldIndexes.put("ShiftObjectId", Integer.valueOf(1));

            getters[2] = boClass.getMethod("getStartHour", (Class[])null);
            getterTypes[2] = FieldTypes.TYPE_INT;
            fieldIndexes.put("StartHour", Integer.valueOf(2));

            getters[3] = boClass.getMethod("getCreateDate", (Class[])null);
            getterTypes[3] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("CreateDate", Integer.valueOf(3));

            getters[4] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            getterTypes[4] = FieldTypes.TYPE_DATE;
            fieldIndexes.put("LastUpdateDate", Integer.valueOf(4));

            getters[5] = boClass.getMethod("getCreateUser", (Class[])null);
            getterTypes[5] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("CreateUser", Integer.valueOf(5));

            getters[6] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            getterTypes[6] = FieldTypes.TYPE_STRING;
            fieldIndexes.put("LastUpdateUser", Integer.valueOf(6));

        }
        catch (NoSuchMethodException ex)
        {
            // The reflection failure is kept as the cause of the BusinessObjectException.
            throw new BusinessObjectException(
                    "Unable to initialize ShiftPeriodHelper object", ex);
        }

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
     * <code>ShiftPeriod</code> fields for a single create operation. 
     */
    public String[] getRequiredCreateFields()
    {
        // Returns a new empty array instead of asking ShiftPeriod, since creation is refused
        // anyway.
        return new String[]{};
    }

    /**
     * Returns an array of all properties from this object.
     *
     * @return A <code>String[]</code> contains all of the properties of this object.
     */
    public String[] getAllFields()
    {
        return ShiftPeriod.getAllFields();
    }

    /**
     * Returns an array of all filterable fields.
     *
     * @return A <code>String[]</code> contains all of the filterable fields.
     */
    public String[] getFilterableFields()
    {
        return ShiftPeriod.getFilterableFields();
    }

    /**
     *Returns an array of all writable fields.
     *
     * @return A <code>String[]</code> contains all of the writable fields.
     */
    public String[] getWritableFields()
    {
        return ShiftPeriod.getWritableFields();
    }
	
    /**
     * Returns an array of internal default fields, passed along with the
     * requested fields when performing a load operation.
     *
     * @return A <code>String[]</code> contains the internal default load fields.
     */
    public String[] getInternalDefaultLoadFields()
    {
        return ShiftPeriod.getInternalDefaultLoadFields();
    }

    /**
     * Returns an array of the basic properties exported by this object.
     *
     * @return A <code>String[]</code> contains the minimum fields to export
     * using the XML format.
     */
    public String[] getMinimumXMLExportFields()
    {
        return ShiftPeriod.getMinimumXMLExportFields();
    }

    /**
     * Returns the main table fields for this object.  For this object this
     * is the same value as <code>getAllFields()</code>.
     *
     * @return A <code>String[]</code> contains all of the main table fields.
     */
    public String[] getMainFields()
    {
        // This is the same array as getAllFields, because every field is in the main table.
        return ShiftPeriod.getAllFields();
    }

    //
    // Methods used to manage the BO.
    //

    protected BusinessObjectDef loadBODef()
    {
        // This is the definition passed to BOHelperBase by the load methods in this class.
        return ShiftPeriodDef.SHIFTPERIOD_DEF;
    }

    public ShiftPeriod newBusinessObject(Session session)
    {
        return new ShiftPeriod(session);
    }

    public ShiftPeriod newBusinessObject(
        Session         session,
        ObjectId        boid)
            throws BusinessObjectException
    {
        return new ShiftPeriod(session, boid);
    }

    /**
     * A null or empty rowset gives null, and callers must handle that.
     */
    protected ShiftPeriod createFromRowSet(
        Session         session,
        PrmRowSet       rowset,
        int             boIndex)
            throws BusinessObjectException
    {
        if (rowset == null || rowset.getRecordCount() == 0)
        {
            return null;
        }

        return new ShiftPeriod(session, rowset, boIndex);
    }

    /**
     * The new array's elements are all null.
     */
    public ShiftPeriod[] createBusinessObjectArray(
        int             count)
    {
        return new ShiftPeriod[count];
    }

    //
    // Methods used to implement standard CRUD operations on the BO.
    //

    public BOIterator<ShiftPeriod> load(
        Session         session,
        String          fields[],
        String          filter,
        String          orderBy,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This is the unscoped filter load, which passes the requested, internal default and full
        // field sets to BOHelperBase.
        return BOHelperBase.loadIterator(session, ShiftPeriodDef.SHIFTPERIOD_DEF,
            fields, ShiftPeriod.getInternalDefaultLoadFields(),
            ShiftPeriod.getInternalAllFieldsSet(), filter, orderBy, options, txid);
    }

    public BOIterator<ShiftPeriod> load(
        Session         session,
        String          fields[],
        ObjectId        objectIds[],
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This loads by object ids through the same BOHelperBase route as the filter load.
        return BOHelperBase.loadIterator(session, ShiftPeriodDef.SHIFTPERIOD_DEF,
            fields, ShiftPeriod.getInternalDefaultLoadFields(),
            ShiftPeriod.getInternalAllFieldsSet(), objectIds, options, txid);
    }

    public ObjectId[] create(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This always throws, whatever the list holds, which agrees with createAllowed being
        // false.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be created.");
    }

    protected ObjectId[] createInternal(
        Session         session,
        List            boList,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The transactional create path refuses in the same way.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be created.");
    }

    //
    // Methods used to implement standard CRUD operations on parent collections.
    //

    public BOIterator<ShiftPeriod> load(
        Session         session,
        BusinessObject  parent,
        String          basicFields[],
        String          filter,
        String          orderBy)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        if (parent == null)
        {
            // With no parent, the search goes through the session's enterprise load manager using
            // the filter and sort order.
            return session.getEnterpriseLoadManager().loadShiftPeriods(basicFields, filter, orderBy);
        }
        
        if (parent instanceof ResourceRate)
        {
            // A ResourceRate refers to a single period, so its loadShiftPeriod result is wrapped
            // in a DetachedBOIterator, and only basicFields is passed.
            return new DetachedBOIterator((
                (ResourceRate)parent).loadShiftPeriod(basicFields));
        }
        if (parent instanceof Shift)
        {
            // A Shift already returns an iterator with filter and orderBy applied, so no wrapping
            // is needed. This is the loadShiftPeriods method that ShiftHelper registers as its
            // ShiftPeriod association.
            return ((Shift)parent).loadShiftPeriods(basicFields, filter, orderBy);
        }
        
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ShiftPeriod> load(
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
        if (parent == null)
        {
            return BOHelperBase.loadIterator(session, ShiftPeriodDef.SHIFTPERIOD_DEF,
                basicFields, ShiftPeriod.getInternalDefaultLoadFields(),
                ShiftPeriod.getInternalAllFieldsSet(), filter, orderBy, options, txid);
        }
        
        if (parent instanceof ResourceRate)
        {
            // The link arrays are {"ShiftPeriodObjectId"} then {"ObjectId"}, the same order
            // ShiftHelper uses for its single-object parents.
            return BOHelperBase.loadIterator(parent, ShiftPeriodDef.SHIFTPERIOD_DEF,
                ShiftPeriod.getInternalDefaultLoadFields(), basicFields,
                filter, orderBy, new String[]{"ShiftPeriodObjectId"},
                new String[]{"ObjectId"},
                ShiftPeriod.getInternalAllFieldsSet(),
                options, txid);
        }
        if (parent instanceof Shift)
        {
            // Here the order is reversed, {"ObjectId"} then {"ShiftObjectId"}, because the Shift
            // parent owns many periods that point back to it through ShiftObjectId.
            return BOHelperBase.loadIterator(parent, ShiftPeriodDef.SHIFTPERIOD_DEF,
                ShiftPeriod.getInternalDefaultLoadFields(), basicFields,
                filter, orderBy, new String[]{"ObjectId"},
                new String[]{"ShiftObjectId"},
                ShiftPeriod.getInternalAllFieldsSet(),
                options, txid);
        }
        
        // Any parent other than ResourceRate or Shift is rejected.
        throw new BusinessObjectException(
                "Invalid parent for this type of business object.");
    }

    public BOIterator<ShiftPeriod> load(
        Session         session,
        String          fields[],
        ObjectId        objectIds[])
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The non-transactional load by ids is handed to ShiftPeriod's static load.
        return ShiftPeriod.load(session, fields, objectIds);
    }

    public ShiftPeriod load(
        Session         session,
        String          fields[],
        ObjectId        objectId)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // This is the single-id form, and it returns one ShiftPeriod.
        return ShiftPeriod.load(session, fields, objectId);
    }

    public void update(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // Update always throws, which agrees with updateAllowed being false.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be updated.");
    }

    protected void updateInternal(
        Session         session,
        List            boList,
        PRequestOptions options,
        RemoteTXId      txid)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // The transactional update is refused the same way.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be updated.");
    }

    public void delete(
        Session         session,
        List            boList)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // Delete always throws, which agrees with deleteAllowed being false.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be deleted.");
    }

    public void delete(
        Session         session,
        List            boList,
        ObjectId        replacementObjectId)
            throws ServerException, NetworkException,
                BusinessObjectException
    {
        // Delete with a replacement parent is refused like any other delete.
        throw new BusinessObjectException("ShiftPeriod objects may not "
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
        // The transactional delete is refused in the same way, so this helper offers no write path
        // at all.
        throw new BusinessObjectException(
                "ShiftPeriod objects may not be deleted.");
    }

}
