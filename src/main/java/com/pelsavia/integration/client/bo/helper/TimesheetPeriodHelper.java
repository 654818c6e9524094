/*
 * Describes the read-only TimesheetPeriod object to the generic helper machinery and routes its
 * loads. The constructor fills three parallel tables (a name-to-slot map, an array of reflected
 * no-argument getters and an array of field type codes), registers the ResourceHour and Timesheet
 * associations, and calls loadVarCharLengths as its last step. Load calls go to
 * BOHelperBase.loadIterator, to the session's enterprise load manager or to a parent object,
 * depending on which overload is called and on the parent's class. Every create, update and delete
 * entry point throws BusinessObjectException, matching the three allowed flags cleared in the
 * constructor.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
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
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.bo.object.Timesheet;
import com.pelsavia.integration.client.bo.object.TimesheetPeriod;
import com.pelsavia.integration.network.NetworkException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * The base implementation of a helper for the business object Timesheet Period.
 * <p>
 * TimesheetPeriod objects are read-only: they may not be created, updated or deleted.
 */
public class TimesheetPeriodHelper
    extends BOHelperImpl<TimesheetPeriod>
    implements InternalBOHelper<TimesheetPeriod>
{
    /**
     * Constructor.
     */
    TimesheetPeriodHelper()
        throws BusinessObjectException
    {
        super("TimesheetPeriod", false, false, false);

        // All three flags are cleared so the permission state kept by the base class agrees with
        // the methods below, each of which throws on create, update or delete.
        this.createAllowed = false;
        this.updateAllowed = false;
        this.deleteAllowed = false;

        // ObjectId is the only key field; it is also getter slot 0 and is one of the fields marked
        // non-nullable below.
        this.keyFields.add("ObjectId");
        this.pluralName = "TimesheetPeriods";
        this.loggingFieldName = "";
        this.wsdlGroup = "Timesheet";

        // The three tables are parallel and sized for exactly seven fields: a field name maps to a
        // slot, and that slot holds both its getter and its type code. For example, fieldIndexes
        // gives 2 for EndDate, getters[2] is getEndDate and getterTypes[2] is TYPE_DATE. Adding a
        // field means enlarging both arrays and using the next free slot, since a write past index
        // 6 throws ArrayIndexOutOfBoundsException. The HashMap argument is only an initial
        // capacity, not a limit.
        this.fieldIndexes = new HashMap<String,Integer>(7);
        this.getters = new Method[7];
        this.getterTypes = new int[7];

        // Each association pairs a related type name with the name of a loader method, and the
        // method name is a plain string, so the compiler does not check that it exists.
        addLoadAssociation("ResourceHour", "loadResourceHours");
        addLoadAssociation("Timesheet", "loadTimesheets");

        Class<TimesheetPeriod> boClass = TimesheetPeriod.class;

        try
        {
            // Passing (Class[])null to getMethod looks up a method with no parameters, the same as
            // passing an empty array. If any getter name is wrong, getMethod throws
            // NoSuchMethodException and the catch below turns it into a BusinessObjectException,
            // so no helper is constructed.
            this.getters[0] = boClass.getMethod("getObjectId", (Class[])null);
            this.getterTypes[0] = FieldTypes.TYPE_OBJECTID;
            this.fieldIndexes.put("ObjectId", 0);

            this.getters[1] = boClass.getMethod("getStartDate", (Class[])null);
            this.getterTypes[1] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("StartDate", 1);

            this.getters[2] = boClass.getMethod("getEndDate", (Class[])null);
            this.getterTypes[2] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("EndDate", 2);

            this.getters[3] = boClass.getMethod("getCreateDate", (Class[])null);
            this.getterTypes[3] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("CreateDate", 3);

            this.getters[4] = boClass.getMethod("getLastUpdateDate", (Class[])null);
            this.getterTypes[4] = FieldTypes.TYPE_DATE;
            this.fieldIndexes.put("LastUpdateDate", 4);

            this.getters[5] = boClass.getMethod("getCreateUser", (Class[])null);
            this.getterTypes[5] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("CreateUser", 5);

            this.getters[6] = boClass.getMethod("getLastUpdateUser", (Class[])null);
            this.getterTypes[6] = FieldTypes.TYPE_STRING;
            this.fieldIndexes.put("LastUpdateUser", 6);

        }
        catch (NoSuchMethodException e)
        {
            // The NoSuchMethodException is kept as the cause, so the lookup that failed can still
            // be traced from the wrapped exception.
            throw new BusinessObjectException("Unable to initialize " +
                                              "TimesheetPeriodHelper object", e);
        }
        // Only EndDate, StartDate and ObjectId are marked non-nullable; the audit dates and users
        // in slots 3 to 6 are left nullable.
        this.nonNullableFields.add("EndDate");
        this.nonNullableFields.add("StartDate");
        this.nonNullableFields.add("ObjectId");

        loadVarCharLengths();
    }

    /**
     * Get the list of fields required to create a TimesheetPeriod.
     *
     * @return An empty list, since TimesheetPeriod objects may not be created.
     */
    @Override
    public String[] getRequiredCreateFields()
    {
        // A new zero-length array is returned on each call, never null, so callers can loop over
        // it without a null check.
        return new String[0];
    }

    /**
     * Get the list of all possible fields for a TimesheetPeriod.
     *
     * @return The list of fields for a TimesheetPeriod object.
     */
    @Override
    public String[] getAllFields()
    {
        return TimesheetPeriod.getAllFields();
    }

    /**
     * The list of filterable fields for a TimesheetPeriod.
     *
     * @return The list of filterable fields.
     */
    @Override
    public String[] getFilterableFields()
    {
        return TimesheetPeriod.getFilterableFields();
    }

    /**
     * Get the writable fields of a TimesheetPeriod.
     *
     * @return The list of updatable fields.
     */
    @Override
    public String[] getWritableFields()
    {
        return TimesheetPeriod.getWritableFields();
    }

    /**
     * Get the list of minimum default fields.
     *
     * @return The list of minimum default fields.
     */
    @Override
    public String[] getInternalDefaultLoadFields()
    {
        return TimesheetPeriod.getInternalDefaultLoadFields();
    }

    /**
     * Get the minimum number of fields required for XML export.
     *
     * @return The list of minimum number of fields required for XML export.
     */
    @Override
    public String[] getMinimumXMLExportFields()
    {
        return TimesheetPeriod.getMinimumXMLExportFields();
    }

    /**
     * Get the main fields of the business object.
     *
     * @return Array of all main fields.
     */
    @Override
    public String[] getMainFields()
    {
        // This returns the same list as getAllFields, so every field of a TimesheetPeriod counts
        // as a main field.
        return TimesheetPeriod.getAllFields();
    }

    @Override
    protected BusinessObjectDef loadBODef()
    {
        // The definition returned here is the same constant passed to every
        // BOHelperBase.loadIterator call in this class.
        return TimesheetPeriodDef.TIMESHEETPERIOD_DEF;
    }

    @Override
    public TimesheetPeriod newBusinessObject(Session session)
    {
        // Both factories build a TimesheetPeriod for the session, one without an id and one with
        // the given ObjectId; neither checks the create flag, although create itself throws.
        return new TimesheetPeriod(session);
    }

    @Override
    public TimesheetPeriod newBusinessObject(Session session,
                                             ObjectId objectId)
        throws BusinessObjectException
    {
        return new TimesheetPeriod(session, objectId);
    }

    @Override
    protected TimesheetPeriod createFromRowSet(Session session,
                                               PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // A null or empty row set yields null whatever iIndex is. For a non-empty set the index
        // goes to the TimesheetPeriod constructor without being range-checked here.
        if (rowSet == null || rowSet.getRecordCount() == 0)
        {
            return null;
        }

        return new TimesheetPeriod(session, rowSet, iIndex);
    }

    @Override
    public TimesheetPeriod[] createBusinessObjectArray(int iSize)
    {
        // All iSize elements of the new array start as null.
        return new TimesheetPeriod[iSize];
    }

    @Override
    public BOIterator<TimesheetPeriod> load(Session session, String[] fields,
                                            String sWhereClause,
                                            String sOrderBy,
                                            PRequestOptions options,
                                            RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the caller's field list together with the class's default load fields and its
        // full field set; the where and order text go through unchanged.
        return BOHelperBase.loadIterator(session,
                                         TimesheetPeriodDef.TIMESHEETPERIOD_DEF, fields,
                                         TimesheetPeriod.getInternalDefaultLoadFields(),
                                         TimesheetPeriod.getInternalAllFieldsSet(),
                                         sWhereClause, sOrderBy, options, txId);
    }

    @Override
    public BOIterator<TimesheetPeriod> load(Session session,
                                            String[] fields,
                                            ObjectId[] objIds,
                                            PRequestOptions options,
                                            RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Works like the filter overload, but selects rows by an array of object ids instead of a
        // where clause and sort order.
        return BOHelperBase.loadIterator(session,
                                         TimesheetPeriodDef.TIMESHEETPERIOD_DEF, fields,
                                         TimesheetPeriod.getInternalDefaultLoadFields(),
                                         TimesheetPeriod.getInternalAllFieldsSet(),
                                         objIds, options, txId);
    }

    @Override
    public ObjectId[] create(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Throws before touching the list, so a call with an empty or null list fails in the same
        // way; the update and delete entry points below follow the same pattern.
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "created.");
    }

    @Override
    protected ObjectId[] createInternal(Session session,
                                        List alObjects, PRequestOptions opt,
                                        RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "created.");
    }

    @Override
    public BOIterator<TimesheetPeriod> load(Session session, BusinessObject boParent,
                                            String[] fields,
                                            String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<TimesheetPeriod> iter;

        // A null parent means a top-level load through the session's enterprise load manager,
        // which receives the where and order text.
        if (boParent == null)
        {
            return session.getEnterpriseLoadManager().loadTimesheetPeriods(fields, sWhereClause, sOrderBy);
        }
        else if (boParent instanceof Timesheet)
        {
            // For a Timesheet or ResourceHour parent, the period comes from the parent's own
            // loadTimesheetPeriod and is wrapped in a DetachedBOIterator; sWhereClause and
            // sOrderBy are not passed on in either branch.
            iter = new DetachedBOIterator(((Timesheet) boParent).
                                          loadTimesheetPeriod(fields));
        }
        else if (boParent instanceof ResourceHour)
        {
            iter = new DetachedBOIterator(((ResourceHour) boParent).
                                          loadTimesheetPeriod(fields));
        }
        else
        {
            // A parent of any other class, for example a UDFCode, reaches this exception instead
            // of being ignored.
            throw new BusinessObjectException("Invalid parent for this type " +
                                              "of business object.");
        }

        return iter;

    }

    @Override
    public BOIterator<TimesheetPeriod> load(Session session, BusinessObject boParent,
                                            String[] fields, String sWhereClause,
                                            String sOrderBy,
                                            PRequestOptions options,
                                            RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BOIterator<TimesheetPeriod> iter;

        // Unlike the shorter overload, a null parent here goes straight to BOHelperBase with the
        // options and transaction id, not through the enterprise load manager.
        if (boParent == null)
        {
            iter = BOHelperBase.loadIterator(session,
                                             TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                                             fields,
                                             TimesheetPeriod.getInternalDefaultLoadFields(),
                                             TimesheetPeriod.getInternalAllFieldsSet(),
                                             sWhereClause, sOrderBy, options, txId);
        }
        else if (boParent instanceof Timesheet)
        {
            // The two one-element arrays pair the name TimeSheetPeriodObjectId, used as it stands,
            // with ObjectId. This links the parent's reference field to this object's key, and
            // here the where and order text are passed along.
            iter = BOHelperBase.
                   loadIterator(boParent, TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                                       TimesheetPeriod.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"TimeSheetPeriodObjectId"},
                                       new String[] {"ObjectId"}, TimesheetPeriod.getInternalAllFieldsSet(),
                                       options, txId);
        }
        else if (boParent instanceof ResourceHour)
        {
            // Makes the same link for a ResourceHour parent, using the field name
            // TimesheetPeriodObjectId.
            iter = BOHelperBase.
                   loadIterator(boParent, TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
                                       TimesheetPeriod.getInternalDefaultLoadFields(),
                                       fields, sWhereClause, sOrderBy,
                                       new String[] {"TimesheetPeriodObjectId"},
                                       new String[] {"ObjectId"}, TimesheetPeriod.getInternalAllFieldsSet(),
                                       options, txId);
        }
        else
        {
            throw new BusinessObjectException("Invalid parent for this type " +
                                              "of business object.");
        }

        return iter;
    }

    @Override
    public BOIterator<TimesheetPeriod> load(Session session, String[] fields,
                                            ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the static loader on TimesheetPeriod, with no options or transaction id.
        return TimesheetPeriod.load(session, fields, objIds);
    }

    @Override
    public TimesheetPeriod load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return TimesheetPeriod.load(session, fields, objId);
    }

    @Override
    public void update(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "updated.");
    }

    @Override
    protected void updateInternal(Session session, List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "updated.");
    }

    @Override
    public void delete(Session session, List alObjects)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "deleted.");
    }

    @Override
    public void delete(Session session, List alObjects,
                       ObjectId replacementParent)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This overload also throws, with its own message, so the replacement-parent delete path
        // can be told apart from the plain one.
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "deleted with a replacement parent.");
    }

    @Override
    protected void deleteInternal(Session session, List alObjects,
                                  PRequestOptions opt,
                                  RemoteTXId txId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("TimesheetPeriod objects may not be " +
                                          "deleted.");
    }
}
