/*
 * Writes one activity code as XML child elements, one for each requested field, in the order set
 * by exportFields. Besides getObjectId and getBOName, it gives the base exporter the code's parent
 * id through getParentObjectId. Dates, the parent id and the project id become nil elements when
 * unset. The code type scope is written as its description text. EXPORT_FIELDS is the single list
 * that getFields copies and getFieldsSet wraps in a fresh set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeExporter extends ActivityCodeBaseExporter
{
    public ActivityCodeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ActivityCode) bo).getObjectId();
    }
    
    /**
     * Casts like getObjectId does, and throws ClassCastException for any other business object
     * type.
     */
    protected com.pelsavia.common.value.ObjectId getParentObjectId(BusinessObject bo)
    	throws BusinessObjectException
    {
    	return ((ActivityCode)bo).getParentObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Only names both present in fields and tested below produce output. The output order is the
     * order of these blocks, not the order of the set.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo,
                                Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ActivityCode activitycode =
            (ActivityCode) bo;

        if (fields.contains("CodeTypeName"))
            writeElement(ps, strPadding, "CodeTypeName",
                         activitycode.getCodeTypeName(),
                         m_sLineSeparator);

        if (fields.contains("CodeTypeObjectId"))
            writeElement(ps, strPadding, "CodeTypeObjectId",
                         activitycode.getCodeTypeObjectId(),
                         m_sLineSeparator);

        // The description string of the scope is emitted through writeEnumElement.
        if (fields.contains("CodeTypeScope"))
            writeEnumElement(ps, strPadding, "CodeTypeScope",
                             activitycode.getCodeTypeScope().getDescription(),
                             m_sLineSeparator);

        if (fields.contains("CodeValue"))
            writeElement(ps, strPadding, "CodeValue",
                         activitycode.getCodeValue(),
                         m_sLineSeparator);
        // An unset date is written as a nil element, and only set dates go through processXMLDate.
        if (fields.contains("CreateDate"))
        {
            if (activitycode.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate",
                             processXMLDate(activitycode.getCreateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeElement(ps, strPadding, "CreateUser",
                         activitycode.getCreateUser(),
                         m_sLineSeparator);

        if (fields.contains("Description"))
            writeElement(ps, strPadding, "Description",
                         activitycode.getDescription(),
                         m_sLineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (activitycode.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate",
                             processXMLDate(activitycode.getLastUpdateDate()),
                             m_sLineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeElement(ps, strPadding, "LastUpdateUser",
                         activitycode.getLastUpdateUser(),
                         m_sLineSeparator);
        
        // ObjectId is written without a null check, unlike ParentObjectId and ProjectObjectId
        // below.
        if (fields.contains("ObjectId"))
            writeElement(ps, strPadding, "ObjectId",
                    activitycode.getObjectId(),
                    m_sLineSeparator);

        // A nil element is written when the parent id is unset, so readers see an explicit empty
        // parent rather than a missing element.
        if (fields.contains("ParentObjectId"))
        {
            if (activitycode.isNull("ParentObjectId"))
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ParentObjectId",
                             activitycode.getParentObjectId(),
                             m_sLineSeparator);
        }

        
        if (fields.contains("ProjectObjectId"))
        {
            if (activitycode.isNull("ProjectObjectId"))
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "ProjectObjectId",
                             activitycode.getProjectObjectId(),
                             m_sLineSeparator);
        }
        
        if (fields.contains("SequenceNumber"))
            writeElement(ps, strPadding, "SequenceNumber",
                         activitycode.getSequenceNumber(),
                         m_sLineSeparator);
    }

    /**
     * Copies all 13 names, so callers get their own array and EXPORT_FIELDS stays unchanged.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * A new HashSet is built on each call, so changing the returned set does not affect later
     * calls.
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
     * Returns an empty array: no fields are ignored for this object.
     */
    protected String[] getIgnoredFields()
    {
        // Nothing
        return new String[0];
    }

    private static final String BONAME = "ActivityCode";

    /**
     * Each name here needs a matching block in exportFields, or validation accepts it but nothing
     * is written.
     */
    private static final String[] EXPORT_FIELDS = {
    		"CodeTypeName",
    		"CodeTypeObjectId",
    		"CodeTypeScope",
    		"CodeValue",
    		"CreateDate",
    		"CreateUser",
    		"Description",
    		"LastUpdateDate",
    		"LastUpdateUser",
    		"ObjectId",
    		"ParentObjectId",
    		"ProjectObjectId",
    		"SequenceNumber"
    };
}
