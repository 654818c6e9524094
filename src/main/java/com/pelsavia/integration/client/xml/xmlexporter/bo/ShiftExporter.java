package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ShiftBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports Shift objects as XML, providing the object id, name, field list and element writing.
 */
public class ShiftExporter extends ShiftBaseExporter
{
    public ShiftExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((Shift) bo).getObjectId();
    }
    protected String getBOName()
    {
        return BONAME;
    }
    /**
     * Writes the requested fields in the fixed order below; names missing from the set are skipped
     * and an empty set writes nothing.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
    {

        //WHY:       This method is used to export all the fields
        //            for the Shift business object in xml format


        Shift shift = (Shift) bo;

        if (fields.contains("CreateDate"))
        {
            // Dates are checked with isNull so an unset date becomes a nil element and is never
            // given to processXMLDate.
            if (shift.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate(shift.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser", shift.getCreateUser(), m_sLineSeparator);
        if (fields.contains("LastUpdateDate"))
        {
            if (shift.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(shift.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser", shift.getLastUpdateUser(), m_sLineSeparator);
        // Name and ObjectId have no isNull check and go straight to writeElement.
        if (fields.contains("Name"))
            writeElement(ps, strPadding, "Name", shift.getName(), m_sLineSeparator);
        if (fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId", shift.getObjectId(), m_sLineSeparator);}
    /**
     * Six names, each matched by a branch in exportFields; a new field needs both an entry here
     * and a branch there.
     */
    private static final String[] EXPORT_FIELDS =
    {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId"
    };

    /**
     * Returns a copy so the shared static array cannot be changed by callers.
     */
    public String[] getFields()
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the Shift
        //            business object in xml format

        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    /**
     * A new mutable set each call, filled from EXPORT_FIELDS.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {

        //WHY:       This method will give us the list of
        //            fields needed to be exported for the Shift
        //            business object in xml format

            Set<String> hs = new HashSet<String>();

            for(int i=0; i< EXPORT_FIELDS.length; i++)
            {
                 hs.add(EXPORT_FIELDS[i]);
            }
            return hs;
    }
    /**
     * Empty, so no Shift field is excluded.
     */
    protected String[] getIgnoredFields()
    {

        //WHY:       This method will give us the list of
        //            fields of the business object that we
        //            might ignore while exporting the data in
        //            xml format

        String[] ignoredFields = {};
        return ignoredFields;
    }
    private static final String BONAME = "Shift";
}
