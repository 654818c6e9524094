/*
 * Writes an EPS budget change log business object as child XML elements, one for each requested
 * field name, using inherited writer helpers. exportFields tests the fourteen names from
 * EXPORT_FIELDS in a fixed order. A requested field that the object reports as null becomes a nil
 * element, and a field that is not requested is left out. Dates go through processXMLDate, and the
 * Status enum is passed to writeEnumElement as an int. getFields and getFieldsSet return copies of
 * the name list, and getBOName and getObjectId supply the type name and identity the base class
 * needs.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.EPSBudgetChangeLogBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSBudgetChangeLogExporter extends EPSBudgetChangeLogBaseExporter
{
    /**
     * Type name returned by getBOName; the same for every instance.
     */
    private static final String BONAME = "EPSBudgetChangeLog";

    public EPSBudgetChangeLogExporter(
        Session session, SpacingCache sc)
    {
        super(
            session,
            sc);
    }

    /**
     * Casts bo and reads its id; a bo of any other type throws ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(
        BusinessObject bo)
        throws BusinessObjectException
    {
        return ((EPSBudgetChangeLog) bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Each block first checks membership in fields, so an empty set writes nothing, and names with
     * no matching block write nothing either. All elements share strPadding and m_sLineSeparator,
     * which places them at one indent level.
     */
    @Override
    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
        throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // A single cast before any output, so a wrong type fails before ps receives anything.
        final EPSBudgetChangeLog epsBudgetChangeLog = (EPSBudgetChangeLog) bo;

        if (fields.contains("Amount"))
        {
            if (epsBudgetChangeLog.isNull("Amount"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Amount",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "Amount",
                    epsBudgetChangeLog.getAmount(),
                    m_sLineSeparator);
            }
        }
        // ChangeNumber, Date, EPSObjectId and ObjectId are written without an isNull check; the
        // other ten fields take the nil branch when isNull reports them null.
        if (fields.contains("ChangeNumber"))
        {
            writeElement(
                ps,
                strPadding,
                "ChangeNumber",
                epsBudgetChangeLog.getChangeNumber(),
                m_sLineSeparator);
        }
        if (fields.contains("CreateDate"))
        {
            if (epsBudgetChangeLog.isNull("CreateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateDate",
                    processXMLDate(epsBudgetChangeLog.getCreateDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (epsBudgetChangeLog.isNull("CreateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "CreateUser",
                    epsBudgetChangeLog.getCreateUser(),
                    m_sLineSeparator);
            }
        }
        // Date goes through processXMLDate like the audit dates, but here without a preceding
        // isNull check.
        if (fields.contains("Date"))
        {
            writeElement(
                ps,
                strPadding,
                "Date",
                processXMLDate(epsBudgetChangeLog.getDate()),
                m_sLineSeparator);
        }
        // EPSId and EPSName are checked separately from EPSObjectId, so a change log can emit an
        // EPSObjectId value alongside nil EPSId or EPSName elements.
        if (fields.contains("EPSId"))
        {
            if (epsBudgetChangeLog.isNull("EPSId"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "EPSId",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "EPSId",
                    epsBudgetChangeLog.getEPSId(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("EPSName"))
        {
            if (epsBudgetChangeLog.isNull("EPSName"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "EPSName",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "EPSName",
                    epsBudgetChangeLog.getEPSName(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("EPSObjectId"))
        {
            writeElement(
                ps,
                strPadding,
                "EPSObjectId",
                epsBudgetChangeLog.getEPSObjectId(),
                m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (epsBudgetChangeLog.isNull("LastUpdateDate"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateDate",
                    processXMLDate(epsBudgetChangeLog.getLastUpdateDate()),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (epsBudgetChangeLog.isNull("LastUpdateUser"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "LastUpdateUser",
                    epsBudgetChangeLog.getLastUpdateUser(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(
                ps,
                strPadding,
                "ObjectId",
                epsBudgetChangeLog.getObjectId(),
                m_sLineSeparator);
        }
        if (fields.contains("Reason"))
        {
            if (epsBudgetChangeLog.isNull("Reason"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Reason",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "Reason",
                    epsBudgetChangeLog.getReason(),
                    m_sLineSeparator);
            }
        }
        if (fields.contains("Responsible"))
        {
            if (epsBudgetChangeLog.isNull("Responsible"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Responsible",
                    m_sLineSeparator);
            }
            else
            {
                writeElement(
                    ps,
                    strPadding,
                    "Responsible",
                    epsBudgetChangeLog.getResponsible(),
                    m_sLineSeparator);
            }
        }
        // Status is checked with isNull before getStatus().intValue() runs, so the int conversion
        // happens only on a present value; a null status becomes a nil element instead of an enum
        // element.
        if (fields.contains("Status"))
        {
            if (epsBudgetChangeLog.isNull("Status"))
            {
                writeNilElement(
                    ps,
                    strPadding,
                    "Status",
                    m_sLineSeparator);
            }
            else
            {
                writeEnumElement(
                    ps,
                    strPadding,
                    "Status",
                    epsBudgetChangeLog.getStatus().intValue(),
                    m_sLineSeparator);
            }
        }
    }

    /**
     * Fourteen names, matching the blocks in exportFields one for one and in the same order;
     * adding a field needs both an entry here and a block there.
     */
    private static final String[] EXPORT_FIELDS =
    {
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

    /**
     * Returns a new array with the same fourteen names, so the static list stays unchanged
     * whatever the caller does.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        System.arraycopy(
            EXPORT_FIELDS,
            0,
            fields,
            0,
            iNumFields);

        return fields;
    }

    @Override
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // Builds a new HashSet on each call; its order carries no meaning because exportFields
        // imposes its own.
        Set<String> hs = new HashSet<String>();

        for(int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return(hs);
    }

    /**
     * No fields are ignored for this type; each call returns a new empty array.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[]
        {
        };
    }
}
