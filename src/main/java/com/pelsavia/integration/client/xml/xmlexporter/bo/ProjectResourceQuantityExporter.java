/*
 * Writes one ProjectResourceQuantity object as XML elements on a PrintStream, writing only the
 * field names found in the caller's set. The base exporter calls getBOName, getObjectId and
 * exportFields and supplies the element writers, processXMLDate and the line separator. Most id
 * and quantity values are tested with isNull and written as nil elements when unset, while a few
 * values are always written directly. getFields and getFieldsSet offer the 18 names in
 * EXPORT_FIELDS, which match the branches in exportFields one to one.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectResourceQuantityBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceQuantityExporter
    extends ProjectResourceQuantityBaseExporter
{
    /**
     * Element name for this object type, returned by getBOName.
     */
    private static final String BONAME = "ProjectResourceQuantity";

    public ProjectResourceQuantityExporter(Session session,
                                    SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casting an object of another business object type throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectResourceQuantity)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The output order follows the branches below and ignores the order of the set: {"Quantity",
     * "WeekStartDate", "CreateDate"} writes CreateDate, Quantity, WeekStartDate. Unknown names are
     * skipped silently, and a null set fails on the first contains call.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectResourceQuantity projectresourcequantity = (ProjectResourceQuantity)bo;
        // When isNull reports the field unset, writeNilElement replaces the getter call and its
        // value.
        if(fields.contains("CommittedFlag"))
        {
            if(projectresourcequantity.isNull("CommittedFlag"))
                writeNilElement(ps, strPadding, "CommittedFlag", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CommittedFlag", projectresourcequantity.getCommittedFlag(), m_sLineSeparator);
        }
        // The null test comes before processXMLDate, so the conversion only sees a set date.
        if(fields.contains("CreateDate"))
        {
            if(projectresourcequantity.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectresourcequantity.getCreateDate()), m_sLineSeparator);
        }
        if(fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", projectresourcequantity.getCreateUser(), m_sLineSeparator);
        // The two financial periods each have an object id and a quantity, and all four are
        // null-tested independently. For example, FinancialPeriod1ObjectId can be written with a
        // value while FinancialPeriod1Quantity comes out nil.
        if(fields.contains("FinancialPeriod1ObjectId"))
        {
            if(projectresourcequantity.isNull("FinancialPeriod1ObjectId"))
                writeNilElement(ps, strPadding, "FinancialPeriod1ObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriod1ObjectId", projectresourcequantity.getFinancialPeriod1ObjectId(), m_sLineSeparator);
        }
        if(fields.contains("FinancialPeriod1Quantity"))
        {
            if(projectresourcequantity.isNull("FinancialPeriod1Quantity"))
                writeNilElement(ps, strPadding, "FinancialPeriod1Quantity", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriod1Quantity", projectresourcequantity.getFinancialPeriod1Quantity(), m_sLineSeparator);
        }
        if(fields.contains("FinancialPeriod2ObjectId"))
        {
            if(projectresourcequantity.isNull("FinancialPeriod2ObjectId"))
                writeNilElement(ps, strPadding, "FinancialPeriod2ObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriod2ObjectId", projectresourcequantity.getFinancialPeriod2ObjectId(), m_sLineSeparator);
        }
        if(fields.contains("FinancialPeriod2Quantity"))
        {
            if(projectresourcequantity.isNull("FinancialPeriod2Quantity"))
                writeNilElement(ps, strPadding, "FinancialPeriod2Quantity", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "FinancialPeriod2Quantity", projectresourcequantity.getFinancialPeriod2Quantity(), m_sLineSeparator);
        }
        // IsBaseline, CreateUser and LastUpdateUser are written without a null test.
        if(fields.contains("IsBaseline"))
            writeElement(ps, strPadding, "IsBaseline", projectresourcequantity.getIsBaseline(), m_sLineSeparator);
        if(fields.contains("LastUpdateDate"))
        {
            if(projectresourcequantity.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectresourcequantity.getLastUpdateDate()), m_sLineSeparator);
        }
        if(fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", projectresourcequantity.getLastUpdateUser(), m_sLineSeparator);
        // MonthStartDate is passed straight to processXMLDate with no isNull branch, and the same
        // holds for WeekStartDate at the end.
        if(fields.contains("MonthStartDate"))
            writeElement(ps, strPadding, "MonthStartDate", processXMLDate(projectresourcequantity.getMonthStartDate()), m_sLineSeparator);
        // ProjectObjectId has a nil branch here, while ProjectResourceObjectId just below is
        // always written as a value.
        if(fields.contains("ProjectObjectId"))
        {
            if(projectresourcequantity.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId", projectresourcequantity.getProjectObjectId(), m_sLineSeparator);
        }
        if(fields.contains("ProjectResourceObjectId"))
            writeElement(ps, strPadding, "ProjectResourceObjectId", projectresourcequantity.getProjectResourceObjectId(), m_sLineSeparator);
        // The main Quantity is written unconditionally, unlike the two financial period quantities
        // above.
        if(fields.contains("Quantity"))
            writeElement(ps, strPadding, "Quantity", projectresourcequantity.getQuantity(), m_sLineSeparator);
        // ResourceObjectId, RoleObjectId and WBSObjectId each write a nil element when unset.
        if(fields.contains("ResourceObjectId"))
        {
            if(projectresourcequantity.isNull("ResourceObjectId"))
                writeNilElement(ps, strPadding, "ResourceObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ResourceObjectId", projectresourcequantity.getResourceObjectId(), m_sLineSeparator);
        }
        if(fields.contains("RoleObjectId"))
        {
            if(projectresourcequantity.isNull("RoleObjectId"))
                writeNilElement(ps, strPadding, "RoleObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "RoleObjectId", projectresourcequantity.getRoleObjectId(), m_sLineSeparator);
        }
        if(fields.contains("WBSObjectId"))
        {
            if(projectresourcequantity.isNull("WBSObjectId"))
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "WBSObjectId", projectresourcequantity.getWBSObjectId(), m_sLineSeparator);
        }
        // The last branch, so WeekStartDate is always the final element when it is requested.
        if(fields.contains("WeekStartDate"))
            writeElement(ps, strPadding, "WeekStartDate", processXMLDate(projectresourcequantity.getWeekStartDate()), m_sLineSeparator);
    }

    /**
     * Matches the branches in exportFields name for name and in order, so adding a field takes an
     * entry here and a branch there.
     */
    private static final String[] EXPORT_FIELDS = { "CommittedFlag", "CreateDate", "CreateUser", "FinancialPeriod1ObjectId", "FinancialPeriod1Quantity", "FinancialPeriod2ObjectId", "FinancialPeriod2Quantity", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "MonthStartDate", "ProjectObjectId", "ProjectResourceObjectId", "Quantity", "ResourceObjectId", "RoleObjectId", "WBSObjectId", "WeekStartDate"};

    /**
     * Copies the array so that callers get their own editable instance and the static list stays
     * fixed.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Each call returns a new HashSet, which a caller may trim before export without affecting
     * other calls.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * No fields are excluded for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[]
               {
               };
    }
}
