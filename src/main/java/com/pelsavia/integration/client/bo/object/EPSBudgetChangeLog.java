/*
 * Wraps one budget change log record that belongs to an EPS node, and hands create, load, update
 * and delete to the shared BusinessObject routines along with this type's definition. Typed
 * getters and setters read and write numbered field slots. The setters check length, null and
 * lower-bound rules before storing a value. Static name arrays (required, filterable,
 * default-load, all, writable, export) feed those base calls: create sends the required names, and
 * load sends the default-load names, the caller's fields and the all-fields set. toString passes
 * the names of the loaded fields to an XML exporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EPSBudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSBudgetChangeLogExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class EPSBudgetChangeLog
    extends BusinessObject
{
    /**
     * Builds an instance from only the session and the type definition; fields are then set on it
     * before create() is called.
     */
    public EPSBudgetChangeLog(Session session)
    {
        super(session, EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF);
    }

    /**
     * Binds the instance to an existing record identified by objId.
     */
    public EPSBudgetChangeLog(
        Session     session,
        ObjectId    objId
    ) throws
        BusinessObjectException
    {
        super(session, EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, objId);
    }

    /**
     * Fills the instance from the row at iIndex of a row set that has already been fetched.
     */
    public EPSBudgetChangeLog(
        Session     session,
        PrmRowSet   rowSet,
        int         iIndex
    ) throws
        BusinessObjectException
    {
        super(session, EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, rowSet, iIndex);
    }

    public ObjectId create()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Passes a fresh copy of the required names (ChangeNumber and EPSObjectId), so the base
        // call never holds the static array itself.
        return super.createObject(getRequiredCreateFields());
    }
    public static ObjectId[] create(
        Session                 session,
        EPSBudgetChangeLog[]    epsbudgetchangelogs
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The batch form sends the same required-name list for every element of the array in one
        // call.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), epsbudgetchangelogs);
    }

    public static EPSBudgetChangeLog load(
        Session     session,
        String[]    fields,
        ObjectId    objId
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Sends the internal default-load names together with the caller's fields, and passes the
        // all-fields set as well; the cast holds because the definition passed in is this type's.
        return (EPSBudgetChangeLog)BusinessObject.loadObject(session, EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }
    public static BOIterator<EPSBudgetChangeLog> load(
        Session       session,
        String[]      fields,
        ObjectId[]    objIds
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Same as the single load, but takes many ids and returns an iterator over the results.
        return BusinessObject.loadObjects(session, EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
    }

    @Override
    public void update()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        super.update();
    }

    public static void update(
        Session                 session,
        EPSBudgetChangeLog[]    epsbudgetchangelogs
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        BusinessObject.updateObjects(session, epsbudgetchangelogs);
    }

    @Override
    public void delete()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        super.delete();
    }

    public static void delete(
        Session                session,
        EPSBudgetChangeLog[]   epsbudgetchangelogs
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        BusinessObject.deleteObjects(session, epsbudgetchangelogs, null);
    }

    public EPS loadEPS(
        String[]    fields
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Looks up EPS records whose ObjectId equals this record's EPSObjectId. The names at the
        // same position in the two arrays are paired: source field here, target field on EPS.
        BOIterator<EPS> boi =
            queryWithAddOns(EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fields, null, null, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), null, null);
        // Only the first match is returned. The result is null when the query yields no iterator
        // or no rows.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }

    public String getResponsible()
        throws BusinessObjectException
    {
        return getFieldStringValue(0);
    }

    public void setResponsible(String s)
        throws BusinessObjectException
    {
        // Null skips the check and is stored unchanged. A 30-character name is accepted and a
        // 31-character one is rejected.
        if (s != null && s.length() > 30)
            throw new InvalidValueException("Field \"Responsible\" in EPSBudgetChangeLog may not contain more than 30 characters.");
        setStringField(0, s);
    }
    public Cost getAmount()
        throws BusinessObjectException
    {
        return getCost2(1);
    }

    public void setAmount(Cost c)
        throws BusinessObjectException
    {
        // Only a lower bound is enforced. -1.0E14 itself passes, -1.0E14 minus one is rejected,
        // and null skips the test.
        if (c != null && c.doubleValue() < -1.0E14)
            throw new InvalidValueException("Value for field \"Amount\" in EPSBudgetChangeLog may not be set to less than -1.0E14.");
        setCostField(1, c);
    }
    public Date getDate()
        throws BusinessObjectException
    {
        return getDate2(2);
    }

    public void setDate(Date d)
        throws BusinessObjectException
    {
        // Unlike Responsible and Reason, Date refuses null.
        if (d == null)
            throw new InvalidValueException("Field \"Date\" in EPSBudgetChangeLog may not be set to null.");
        setDateField(2, d);
    }
    public String getReason()
        throws BusinessObjectException
    {
        return getFieldStringValue(3);
    }

    public void setReason(String s)
        throws BusinessObjectException
    {
        // The limit is 130 characters, so 130 passes and 131 throws; null is allowed.
        if (s != null && s.length() > 130)
            throw new InvalidValueException("Field \"Reason\" in EPSBudgetChangeLog may not contain more than 130 characters.");
        setStringField(3, s);
    }
    public String getChangeNumber()
        throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    public void setChangeNumber(String s)
        throws BusinessObjectException
    {
        // The null test has to come first, because s.length() below would otherwise throw a
        // NullPointerException instead of the intended InvalidValueException.
        if (s == null)
            throw new InvalidValueException("Field \"ChangeNumber\" in EPSBudgetChangeLog may not be set to null.");
        if (s.length() > 32)
            throw new InvalidValueException("Field \"ChangeNumber\" in EPSBudgetChangeLog may not contain more than 32 characters.");
        setStringField(4, s);
    }
    public BudgetChangeStatus getStatus()
        throws BusinessObjectException
    {
        // Status is held in slot 5 as its string code and turned back into the enum by the
        // BudgetChangeStatus lookup.
        String sType = getFieldStringValue(5);
        BudgetChangeStatus type = BudgetChangeStatus.getBudgetChangeStatus(sType);
        return type;
    }

    public void setStatus(BudgetChangeStatus enm)
        throws BusinessObjectException
    {
        // Null clears the slot; any other value stores the enum's value string, which getStatus
        // later maps back.
        setStringField(5, enm == null ? null : enm.getValue());
    }
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(6);
    }

    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException("Field \"ObjectId\" in EPSBudgetChangeLog may not be set to null.");
        setObjectIdField(6, o);
    }
    public ObjectId getEPSObjectId()
        throws BusinessObjectException
    {
        // This slot is the link that loadEPS follows.
        return getObjectId4(8);
    }

    public void setEPSObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException("Field \"EPSObjectId\" in EPSBudgetChangeLog may not be set to null.");
        setObjectIdField(8, o);
    }
    /**
     * EPSName and EPSId have getters only and do not appear in writableFields.
     */
    public String getEPSName()
        throws BusinessObjectException
    {
        return getFieldStringValue(9);
    }
    public String getEPSId()
        throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }
    /**
     * The creation and update dates and users are read-only: they have no setter and are not in
     * writableFields.
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(11);
    }
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(12);
    }
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(13);
    }
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(14);
    }

    /**
     * Both required fields have setters that reject null, so a record always carries a change
     * number and an owning EPS.
     */
    private static final String[] requiredCreateFields = {
        "ChangeNumber",
        "EPSObjectId",
    };
    /**
     * Returns a new copy on each call, so a caller can change the result without touching the
     * static list; the other getters below follow the same pattern.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Lists the same fourteen names as allFields.
     */
    private static final String[] filterableFields = {
        "Amount",
        "ChangeNumber",
        "CreateDate",
        "CreateUser",
        "Date",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "Reason",
        "Responsible",
        "Status",
    };
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Id fields that every load call sends in addition to the caller's fields.
     */
    private static final String[] internalDefaultLoadFields = {
        "EPSObjectId",
        "ObjectId",
        "ProjectObjectId",
    };
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] allFields = {
        "Amount",
        "ChangeNumber",
        "CreateDate",
        "CreateUser",
        "Date",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "Reason",
        "Responsible",
        "Status",
    };
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Built once from allFields by the static block below.
     */
    private static final Set<String> allFieldsSet = new HashSet<>();
    static
    {
        for (int i = 0; i < allFields.length; i++)
        {
            allFieldsSet.add(allFields[i]);
        }
    }
    /**
     * Returns the shared set itself, not a copy as the array getters do.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    /**
     * Alias that the load methods and other types call; it delegates to getAllFields.
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }
    /**
     * Matches the fields that have setters in this class.
     */
    private static final String[] writableFields = {
        "Amount",
        "ChangeNumber",
        "Date",
        "EPSObjectId",
        "ObjectId",
        "Reason",
        "Responsible",
        "Status",
    };
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The default export covers every field in allFields.
     */
    private static final String[] defaultXMLExportFields = {
        "Amount",
        "ChangeNumber",
        "CreateDate",
        "CreateUser",
        "Date",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "Reason",
        "Responsible",
        "Status",
    };
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The minimum export is the two required create fields plus ObjectId.
     */
    private static final String[] minimumXMLExportFields = {
        "ChangeNumber",
        "EPSObjectId",
        "ObjectId",
    };
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    // Renders the loaded fields of this object as XML text.
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        EPSBudgetChangeLogExporter epsbudgetchangelogExporter =
        new EPSBudgetChangeLogExporter(super.session, new XMLFormatter(spacing, separator, encoding));

        // Restricts the export to the fields this instance has already loaded.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = super.getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);
        try
        {
            // If the exporter throws, whatever text was written up to that point is returned.
            epsbudgetchangelogExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) { }

        // Pushes the PrintWriter's output into the StringWriter before its content is read.
        pw.flush();
        return sw.toString();
    }

}
