/*
 * Writes chosen fields of an ActivityStepTemplate business object as XML child elements, on top of
 * a base exporter built from a Session and a SpacingCache. exportFields casts the object and
 * checks eight names in a fixed order, writing an element for each one the caller's set contains.
 * The date fields and StepCount produce nil elements when the object marks them null. getFields
 * and getFieldsSet both come from EXPORT_FIELDS, and no fields are ignored.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStepTemplate;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityStepTemplateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityStepTemplateExporter extends ActivityStepTemplateBaseExporter
{
    private static final String BONAME = "ActivityStepTemplate";

    public ActivityStepTemplateExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The cast fails with ClassCastException if the object is not an ActivityStepTemplate.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        ActivityStepTemplate activitysteptemplate = (ActivityStepTemplate)bo;
        return activitysteptemplate.getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output follows branch order. For example, fields {"StepCount", "CreateUser"} with a null
     * StepCount writes CreateUser and then a nil StepCount element; names without a branch are
     * ignored.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding) throws ServerException,
                                                          NetworkException,
                                                          BusinessObjectException
    {
        // Add each field to XML document if it is necessary
        ActivityStepTemplate activitysteptemplate = (ActivityStepTemplate)bo;

        // processXMLDate runs only when the date is set; a null date becomes a nil element.
        if (fields.contains("CreateDate"))
        {
            if (activitysteptemplate.isNull("CreateDate"))
            {
                 writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(activitysteptemplate.getCreateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", activitysteptemplate.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (activitysteptemplate.isNull("LastUpdateDate"))
            {
                 writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activitysteptemplate.getLastUpdateDate()), m_sLineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", activitysteptemplate.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", activitysteptemplate.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", activitysteptemplate.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", activitysteptemplate.getSequenceNumber(), m_sLineSeparator);
        }
        // StepCount is the only non-date field here with a null check.
        if (fields.contains("StepCount"))
        {
            if (activitysteptemplate.isNull("StepCount"))
            {
                 writeNilElement(ps, strPadding, "StepCount", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "StepCount", activitysteptemplate.getStepCount(), m_sLineSeparator);
            }
        }
    }

    /**
     * Eight names in the same order as the branches in exportFields; the list and the branches
     * must change together.
     */
    private static final String EXPORT_FIELDS[] =
    {
        "CreateDate",   "CreateUser",   "LastUpdateDate",   "LastUpdateUser",   "Name",   "ObjectId",   "SequenceNumber",   "StepCount"
    };

    /**
     * Hands back a copy, so the shared static list stays unchanged.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A fresh set on each call; passing it to exportFields selects all eight fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * A new empty array; nothing is excluded for this type.
     */
    protected String[] getIgnoredFields() 
    { 
        // No fields are ignored for this business object
        return new String[] { };    
    }    

}
