/*
 * Wraps one funding record that ties an EPS node to a funding source with an amount and a fund
 * share, and hands create, load, update and delete to BusinessObject along with this type's
 * definition. Typed accessors read and write numbered field slots, and two loaders follow the EPS
 * and funding source id links to the related records. Static name arrays decide which fields are
 * required on create, which are always loaded, which are writable and which are exported. toString
 * passes the names of the loaded fields to an XML exporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EPSFundingDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSFundingExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class EPSFunding
    extends BusinessObject
{
    public EPSFunding(Session session)
    {
        super(session, EPSFundingDef.EPSFUNDING_DEF);
    }

    public EPSFunding(
        Session     session,
        ObjectId    objId
    ) throws
        BusinessObjectException
    {
        super(session, EPSFundingDef.EPSFUNDING_DEF, objId);
    }

    public EPSFunding(
        Session     session,
        PrmRowSet   rowSet,
        int         iIndex
    ) throws
        BusinessObjectException
    {
        super(session, EPSFundingDef.EPSFUNDING_DEF, rowSet, iIndex);
    }

    public ObjectId create()
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Passes a copy of the required names, EPSObjectId and FundingSourceObjectId.
        return super.createObject(getRequiredCreateFields());
    }
    public static ObjectId[] create(
        Session         session,
        EPSFunding[]    epsfundings
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // The batch form uses the same required-name list for every element.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), epsfundings);
    }

    public static EPSFunding load(
        Session     session,
        String[]    fields,
        ObjectId    objId
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Sends the default-load names, which include both link ids, together with the caller's
        // fields and the all-fields set.
        return (EPSFunding)BusinessObject.loadObject(session, EPSFundingDef.EPSFUNDING_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
    }
    public static BOIterator<EPSFunding> load(
        Session       session,
        String[]      fields,
        ObjectId[]    objIds
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Many-id form of load; it returns an iterator over the results.
        return BusinessObject.loadObjects(session, EPSFundingDef.EPSFUNDING_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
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
        Session           session,
        EPSFunding[]    epsfundings
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        BusinessObject.updateObjects(session, epsfundings);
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
        Session          session,
        EPSFunding[]   epsfundings
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        BusinessObject.deleteObjects(session, epsfundings, null);
    }

    public EPS loadEPS(
        String[]    fields
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Fetches the EPS whose ObjectId equals this record's EPSObjectId.
        BOIterator<EPS> boi =
            queryWithAddOns(EPSDef.EPS_DEF, EPS.getInternalDefaultLoadFields(), fields, null, null, new String[] { "EPSObjectId" }, new String[] { "ObjectId" }, EPS.getInternalAllFieldsSet(), null, null);
        // Only the first row is used; the result is null when there is no iterator or no match.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }

    public FundingSource loadFundingSource(
        String[]    fields
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Follows FundingSourceObjectId to the FundingSource whose ObjectId matches it, in the
        // same way as loadEPS.
        BOIterator<FundingSource> boi =
            queryWithAddOns(FundingSourceDef.FUNDINGSOURCE_DEF, FundingSource.getInternalDefaultLoadFields(), fields, null, null, new String[] { "FundingSourceObjectId" }, new String[] { "ObjectId" }, FundingSource.getInternalAllFieldsSet(), null, null);
        // Returns the first match, or null when nothing matches.
        if (boi != null && boi.hasNext())
            return boi.next();
        return null;
    }

    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // Slot numbers belong to this type's definition, so ObjectId is slot 0 here but slot 6 in
        // EPSBudgetChangeLog.
        return getObjectId4(0);
    }

    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException("Field \"ObjectId\" in EPSFunding may not be set to null.");
        setObjectIdField(0, o);
    }
    public Cost getAmount()
        throws BusinessObjectException
    {
        return getCost2(1);
    }

    public void setAmount(Cost c)
        throws BusinessObjectException
    {
        // Amount is stored without any range check, and null is accepted.
        setCostField(1, c);
    }
    public Percent getFundShare()
        throws BusinessObjectException
    {
        return getPercent(2);
    }

    public void setFundShare(Percent p)
        throws BusinessObjectException
    {
        if (p == null)
            throw new InvalidValueException("Field \"FundShare\" in EPSFunding may not be set to null.");
        // A value that DoubleType.GT judges to be above Percent.HUNDRED_PERCENT is rejected; there
        // is no lower bound, so negative shares reach setPercentField.
        if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT))
            throw new InvalidValueException("Percent value " + p +
                                            " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT +
                                            ", which represents 100%.");

        setPercentField(2, p);
    }
    public ObjectId getFundingSourceObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(3);
    }

    public void setFundingSourceObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException("Field \"FundingSourceObjectId\" in EPSFunding may not be set to null.");
        // FundingSourceObjectId is the slot that loadFundingSource follows.
        setObjectIdField(3, o);
    }
    public ObjectId getEPSObjectId()
        throws BusinessObjectException
    {
        return getObjectId4(6);
    }

    public void setEPSObjectId(ObjectId o)
        throws BusinessObjectException
    {
        if (o == null)
            throw new InvalidValueException("Field \"EPSObjectId\" in EPSFunding may not be set to null.");
        // EPSObjectId is the slot that loadEPS follows.
        setObjectIdField(6, o);
    }
    /**
     * EPSId and EPSName can only be read; they are not in writableFields.
     */
    public String getEPSId()
        throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }
    public String getEPSName()
        throws BusinessObjectException
    {
        return getFieldStringValue(8);
    }
    /**
     * The audit dates and users are read-only and not listed in writableFields.
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        return getDate2(9);
    }
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(10);
    }
    public String getCreateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(12);
    }

    /**
     * Both ids refuse null in their setters, so every created funding record names an EPS node and
     * a funding source.
     */
    private static final String[] requiredCreateFields = {
        "EPSObjectId",
        "FundingSourceObjectId",
    };
    /**
     * Each call returns a fresh copy, so callers can't change the static list; the other array
     * getters work the same way.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Lists the same eleven names as allFields.
     */
    private static final String[] filterableFields = {
        "Amount",
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "FundShare",
        "FundingSourceObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
    };
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Id fields sent on every load alongside the caller's fields.
     */
    private static final String[] internalDefaultLoadFields = {
        "EPSObjectId",
        "FundingSourceObjectId",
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
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "FundShare",
        "FundingSourceObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
    };
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once from allFields by the static block below.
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
     * Hands back the shared set itself rather than a copy.
     */
    protected static Set<String> getAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }
    public static Set<String> getInternalAllFieldsSet()
    {
        return getAllFieldsSet();
    }
    /**
     * Matches the five fields that have setters in this class.
     */
    private static final String[] writableFields = {
        "Amount",
        "EPSObjectId",
        "FundShare",
        "FundingSourceObjectId",
        "ObjectId",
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
        "CreateDate",
        "CreateUser",
        "EPSId",
        "EPSName",
        "EPSObjectId",
        "FundShare",
        "FundingSourceObjectId",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
    };
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXMLExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * The minimum export is the two link ids plus ObjectId.
     */
    private static final String[] minimumXMLExportFields = {
        "EPSObjectId",
        "FundingSourceObjectId",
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
        EPSFundingExporter epsfundingExporter =
        new EPSFundingExporter(super.session, new XMLFormatter(spacing, separator, encoding));

        // Restricts the export to the fields that this instance has loaded.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = super.getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);
        try
        {
            // If the exporter throws, the text written before the failure is returned.
            epsfundingExporter.writeObject(pw, this, hsFields);
        }
        catch (Exception e) { }

        // Flushes the PrintWriter into the StringWriter before the text is read.
        pw.flush();
        return sw.toString();
    }

}
