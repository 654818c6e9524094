/*
 * Writes one ProjectThreshold business object as a series of XML child elements, one for each
 * requested field name, with the shared exporter base class driving the calls. The base class
 * passes exportFields an output stream, the object, the set of wanted names and a padding string.
 * exportFields casts the object and runs a fixed sequence of if-blocks, so output order follows
 * that sequence, not the set's iteration order. EXPORT_FIELDS holds the same 22 names in the same
 * alphabetical order, and getFields and getFieldsSet hand out fresh copies of it. No per-call
 * state is kept here; the only instance data read is the inherited line separator.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectThresholdBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectThresholdExporter
    extends ProjectThresholdBaseExporter
{
    /**
     * Returned by getBOName; it matches the simple name of the class this exporter casts to, so
     * the two should change together.
     */
    private static final String BONAME = "ProjectThreshold";

    public ProjectThresholdExporter(Session session, SpacingCache sc)
    {
        // Only forwards the session and spacing cache to the base exporter; this class stores
        // nothing of its own.
        super(session, sc);
    }

    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        // The cast requires bo to be a ProjectThreshold; any other BusinessObject type fails here
        // with ClassCastException before an id is read.
        return ((ProjectThreshold)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String> fields,
        String strPadding)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Every block below relies on this cast, so only ProjectThreshold instances are accepted.
        // Names in fields that match no block are skipped without error, and an empty set writes
        // nothing. Example: fields {"ToDate", "CreateUser"} writes CreateUser first and ToDate
        // second, because the checks run in alphabetical order.
        ProjectThreshold projectThreshold = (ProjectThreshold)bo;





        if (fields.contains("CreateDate"))
        {
            // Nullable fields are tested with isNull before their getter is called, so a missing
            // date takes the writeNilElement path and never reaches processXMLDate. FromDate,
            // LastUpdateDate, ToDate, LowerThreshold, UpperThreshold and WBSObjectId follow the
            // same pattern.
            if (projectThreshold.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(projectThreshold.getCreateDate()), m_sLineSeparator);
            }
        } // CreateDate


        if (fields.contains("CreateUser") )
        {
            // Fields without an isNull branch pass whatever the getter returns straight to
            // writeElement.
            writeElement(ps, strPadding, "CreateUser", projectThreshold.getCreateUser(), m_sLineSeparator);
        } // CreateUser


        if (fields.contains("DetailToMonitor") )
        {
            // Enum fields are written as their description text rather than the enum value. There
            // is no isNull branch, so getDetailToMonitor must return an object for getDescription
            // to be called on; IssuePriority and Status work the same way.
            writeEnumElement(ps, strPadding, "DetailToMonitor", projectThreshold.getDetailToMonitor().getDescription(),
                             m_sLineSeparator);
        } // DetailToMonitor


        if (fields.contains("FromDate"))
        {
            if (projectThreshold.isNull("FromDate")) {
                writeNilElement(ps, strPadding, "FromDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "FromDate",
                             processXMLDate(projectThreshold.getFromDate()), m_sLineSeparator);
            }
        } // FromDate


        if (fields.contains("FromDateExpression") )
        {
            writeElement(ps, strPadding, "FromDateExpression", projectThreshold.getFromDateExpression(), m_sLineSeparator);
        } // FromDateExpression


        if (fields.contains("IsBaseline") )
        {
            writeElement(ps, strPadding, "IsBaseline", projectThreshold.getIsBaseline(), m_sLineSeparator);
        } // IsBaseline


        if (fields.contains("IssuePriority") )
        {
            writeEnumElement(ps, strPadding, "IssuePriority", projectThreshold.getIssuePriority().getDescription(),
                             m_sLineSeparator);
        } // IssuePriority


        if (fields.contains("LastUpdateDate"))
        {
            if (projectThreshold.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(projectThreshold.getLastUpdateDate()), m_sLineSeparator);
            }
        } // LastUpdateDate


        if (fields.contains("LastUpdateUser") )
        {
            writeElement(ps, strPadding, "LastUpdateUser", projectThreshold.getLastUpdateUser(), m_sLineSeparator);
        } // LastUpdateUser


        if (fields.contains("LowerThreshold"))
        {
            if (projectThreshold.isNull("LowerThreshold")) {
                writeNilElement(ps, strPadding, "LowerThreshold", m_sLineSeparator);
            }
            else {
                // Threshold values go to writeElement as returned, without the processXMLDate
                // conversion that the date fields get.
                writeElement(ps, strPadding, "LowerThreshold", projectThreshold.getLowerThreshold(), m_sLineSeparator);
            }
        } // LowerThreshold


        if (fields.contains("OBSObjectId") )
        {
            writeElement(ps, strPadding, "OBSObjectId", projectThreshold.getOBSObjectId(), m_sLineSeparator);
        } // OBSObjectId


        if (fields.contains("ObjectId") )
        {
            writeElement(ps, strPadding, "ObjectId", projectThreshold.getObjectId(), m_sLineSeparator);
        } // ObjectId


        if (fields.contains("ProjectId") )
        {
            writeElement(ps, strPadding, "ProjectId", projectThreshold.getProjectId(), m_sLineSeparator);
        } // ProjectId


        if (fields.contains("ProjectObjectId") )
        {
            writeElement(ps, strPadding, "ProjectObjectId", projectThreshold.getProjectObjectId(), m_sLineSeparator);
        } // ProjectObjectId


        if (fields.contains("Status") )
        {
            writeEnumElement(ps, strPadding, "Status", projectThreshold.getStatus().getDescription(), m_sLineSeparator);
        } // Status


        if (fields.contains("ThresholdParameterObjectId") )
        {
            writeElement(ps, strPadding, "ThresholdParameterObjectId", projectThreshold.getThresholdParameterObjectId(), m_sLineSeparator);
        } // ThresholdParameterObjectId


        if (fields.contains("ToDate"))
        {
            if (projectThreshold.isNull("ToDate")) {
                writeNilElement(ps, strPadding, "ToDate", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "ToDate",
                             processXMLDate(projectThreshold.getToDate()), m_sLineSeparator);
            }
        } // ToDate


        if (fields.contains("ToDateExpression") )
        {
            writeElement(ps, strPadding, "ToDateExpression", projectThreshold.getToDateExpression(), m_sLineSeparator);
        } // ToDateExpression


        if (fields.contains("UpperThreshold"))
        {
            if (projectThreshold.isNull("UpperThreshold")) {
                writeNilElement(ps, strPadding, "UpperThreshold", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "UpperThreshold", projectThreshold.getUpperThreshold(), m_sLineSeparator);
            }
        } // UpperThreshold


        if (fields.contains("WBSCode") )
        {
            writeElement(ps, strPadding, "WBSCode", projectThreshold.getWBSCode(), m_sLineSeparator);
        } // WBSCode


        if (fields.contains("WBSName") )
        {
            writeElement(ps, strPadding, "WBSName", projectThreshold.getWBSName(), m_sLineSeparator);
        } // WBSName


        if (fields.contains("WBSObjectId"))
        {
            if (projectThreshold.isNull("WBSObjectId")) {
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else {
                writeElement(ps, strPadding, "WBSObjectId", projectThreshold.getWBSObjectId(), m_sLineSeparator);
            }
        } // WBSObjectId

    }


    /**
     * Names this exporter can write, in the same order as the blocks in exportFields. A name added
     * here without a matching block is advertised but never written, and a block without a name
     * here is never advertised.
     */
    private static final String[] EXPORT_FIELDS =
        {
        "CreateDate",
        "CreateUser",
        "DetailToMonitor",
        "FromDate",
        "FromDateExpression",
        "IsBaseline",
        "IssuePriority",
        "LastUpdateDate",
        "LastUpdateUser",
        "LowerThreshold",
        "OBSObjectId",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "Status",
        "ThresholdParameterObjectId",
        "ToDate",
        "ToDateExpression",
        "UpperThreshold",
        "WBSCode",
        "WBSName",
        "WBSObjectId"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;

        String[] fields = new String[iNumFields];

        // The copy keeps callers that sort or overwrite the returned array from changing the
        // static EXPORT_FIELDS shared by every instance.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        // A new HashSet is built on each call, so callers may modify it. With 22 distinct names it
        // always holds 22 entries, and its iteration order is not the EXPORT_FIELDS order.
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * No fields are ignored by this exporter.
     */
    protected String[] getIgnoredFields() {
        // A new empty array rather than null, so callers can loop over the result without a null
        // check.
        return new String[0];
    }
}
