/*
 * Writes one activity code type as XML child elements, one for each requested field, in the fixed
 * order of exportFields. The base exporter identifies each object through getObjectId and names it
 * through getBOName. Dates, the EPS id and the project id become nil elements when unset. The
 * scope is written as its description text. getFields and getFieldsSet both draw on EXPORT_FIELDS
 * and return new copies on each call.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeTypeExporter extends ActivityCodeTypeBaseExporter
{
    public ActivityCodeTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * The cast throws ClassCastException if any object other than an activity code type is passed.
     */
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ActivityCodeType) bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order follows these blocks. Requested names without a block here produce nothing and
     * raise no error.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo,
                                Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityCodeType activitycodetype =
            (ActivityCodeType) bo;

        // isNull comes first, so an unset date becomes a nil element and processXMLDate sees only
        // real dates.
        if (fields.contains("CreateDate"))
        {
            if (activitycodetype.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(activitycodetype.getCreateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser",
                         activitycodetype.getCreateUser(),
                         m_sLineSeparator);

        // EPSObjectId and ProjectObjectId are the nullable ids here and become nil elements when
        // unset. ObjectId is written directly.
        if (fields.contains("EPSObjectId"))
        {
            if (activitycodetype.isNull("EPSObjectId"))
                writeNilElement(ps, strPadding, "EPSObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "EPSObjectId",
                             activitycodetype.getEPSObjectId(),
                             m_sLineSeparator);
        }

        if (fields.contains("IsBaseline"))
            writeElement(ps, strPadding, "IsBaseline",
                         activitycodetype.getIsBaseline(),
                         m_sLineSeparator);

        if (fields.contains("IsSecureCode"))
            writeElement(ps, strPadding, "IsSecureCode",
                         activitycodetype.getIsSecureCode(),
                         m_sLineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (activitycodetype.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(activitycodetype.getLastUpdateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser",
                         activitycodetype.getLastUpdateUser(),
                         m_sLineSeparator);

        // Length and SequenceNumber are passed straight to writeElement with no null check.
        if (fields.contains("Length"))
            writeElement(ps, strPadding, "Length",
                         activitycodetype.getLength(),
                         m_sLineSeparator);

        if (fields.contains("Name"))
            writeElement(ps, strPadding, "Name",
                         activitycodetype.getName(),
                         m_sLineSeparator);

        if (fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId",
                         activitycodetype.getObjectId(),
                         m_sLineSeparator);

        if (fields.contains("ProjectObjectId"))
        {
            if (activitycodetype.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId",
                             activitycodetype.getProjectObjectId(),
                             m_sLineSeparator);
        }

        // The scope's description string, not the enum itself, is what writeEnumElement receives.
        if (fields.contains("Scope"))
            writeEnumElement(ps, strPadding, "Scope",
                             activitycodetype.getScope().getDescription(),
                             m_sLineSeparator);

        if (fields.contains("SequenceNumber"))
            writeElement(ps, strPadding, "SequenceNumber",
                         activitycodetype.getSequenceNumber(),
                         m_sLineSeparator);
    }

    /**
     * Returns a copy of the 13 names, so callers cannot change EXPORT_FIELDS through it.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * A fresh set is built on every call from EXPORT_FIELDS.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();

        for (int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);

        return hs;
    }

    /**
     * The empty array marks no field of an activity code type as ignored.
     */
    protected String[] getIgnoredFields()
    {
        // Nothing
        return new String[0];
    }

    private static final String BONAME = "ActivityCodeType";

    /**
     * These names must match those tested in exportFields. The trailing comma after the last entry
     * is legal Java.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate",
        "CreateUser",
        "EPSObjectId",
        "IsBaseline",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "Name",
        "ObjectId",
        "ProjectObjectId",
        "Scope",
        "SequenceNumber",
    };
}
