/*
 * Writes an Initiation business object's fields onto a PrintStream as XML elements, one element
 * for each requested field name. exportFields casts the generic object and runs seventeen fixed
 * checks, so element order follows the code and not the caller's set. Most fields are first tested
 * with isNull and, when empty, written through writeNilElement. A few are written directly, and
 * Status is written as an enum integer. EXPORT_FIELDS lists the same seventeen names, and
 * getFields and getFieldsSet return fresh copies of it. The remaining methods give the object id,
 * the type name and an empty ignored-field list.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.InitiationBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a XML exporter instance of Initiation BO.
 */
public class InitiationExporter extends InitiationBaseExporter
{

    /**
     * Business Object name.
     */
    private static final String BONAME = "Initiation";

    /**
     * Constructor.
     * 
     * @param session the current session object
     * @param sc the spacing cache
     */
    public InitiationExporter(Session session, SpacingCache sc)
    {
        // The session and spacing cache are passed on unchanged to the base exporter; this class
        // adds no instance state.
        super(session, sc);
    }

    /**
     * Returns the object id of the given business object.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        // The cast requires an Initiation; any other BusinessObject type fails with
        // ClassCastException.
        return ((Initiation)bo).getObjectId();
    }

    /**
     * Returns the business object name.
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes the requested fields of the given business object.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        Initiation initiation;

        // Every block below is guarded by a set lookup, so an empty set writes nothing and names
        // with no branch are ignored. Output order is fixed: a request for Status and CreateDate
        // writes CreateDate before Status.
        initiation = (Initiation)bo;

        if (fields.contains("CreateDate") == true)
        {
            // On a null value writeNilElement keeps the element in the output; processXMLDate and
            // the getter run only when a value exists.
            if (initiation.isNull("CreateDate") == true)
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(initiation.getCreateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser") == true)
        {
            if (initiation.isNull("CreateUser") == true)
            {
                writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", initiation.getCreateUser(), m_sLineSeparator);
            }
        }

        if (fields.contains("CurrentStageName") == true)
        {
            if (initiation.isNull("CurrentStageName") == true)
            {
                writeNilElement(ps, strPadding, "CurrentStageName", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CurrentStageName", initiation.getCurrentStageName(), m_sLineSeparator);
            }
        }

        // The stage number uses the same null guard as the text fields, so an initiation with no
        // current stage still gets both stage elements.
        if (fields.contains("CurrentStageNumber") == true)
        {
            if (initiation.isNull("CurrentStageNumber") == true)
            {
                writeNilElement(ps, strPadding, "CurrentStageNumber", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CurrentStageNumber", initiation.getCurrentStageNumber(), m_sLineSeparator);
            }
        }

        // InitiatedDate is converted through processXMLDate, like the other date fields, only
        // after the null check passes.
        if (fields.contains("InitiatedDate") == true)
        {
            if (initiation.isNull("InitiatedDate") == true)
            {
                writeNilElement(ps, strPadding, "InitiatedDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "InitiatedDate", processXMLDate(initiation.getInitiatedDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("InitiatorName") == true)
        {
            if (initiation.isNull("InitiatorName") == true)
            {
                writeNilElement(ps, strPadding, "InitiatorName", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "InitiatorName", initiation.getInitiatorName(), m_sLineSeparator);
            }
        }

        if (fields.contains("InitiatorObjectId") == true)
        {
            if (initiation.isNull("InitiatorObjectId") == true)
            {
                writeNilElement(ps, strPadding, "InitiatorObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "InitiatorObjectId", initiation.getInitiatorObjectId(), m_sLineSeparator);
            }
        }

        // IsBaseline and ProcessFlag have no isNull branch, so their getters are read whenever
        // these fields are requested.
        if (fields.contains("IsBaseline") == true)
        {
            writeElement(ps, strPadding, "IsBaseline", initiation.getIsBaseline(), m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate") == true)
        {
            if (initiation.isNull("LastUpdateDate") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(initiation.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser") == true)
        {
            if (initiation.isNull("LastUpdateUser") == true)
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", initiation.getLastUpdateUser(), m_sLineSeparator);
            }
        }

        // Unlike the other exporters, here Name is guarded by isNull, so an initiation without a
        // name writes a nil element.
        if (fields.contains("Name") == true)
        {
            if (initiation.isNull("Name") == true)
            {
                writeNilElement(ps, strPadding, "Name", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "Name", initiation.getName(), m_sLineSeparator);
            }
        }

        // ObjectId is null-checked here as well, so a missing id is emitted through
        // writeNilElement instead of being read.
        if (fields.contains("ObjectId") == true)
        {
            if (initiation.isNull("ObjectId") == true)
            {
                writeNilElement(ps, strPadding, "ObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ObjectId", initiation.getObjectId(), m_sLineSeparator);
            }
        }

        if (fields.contains("ProcessFlag") == true)
        {
            writeElement(ps, strPadding, "ProcessFlag", initiation.getProcessFlag(), m_sLineSeparator);
        }

        if (fields.contains("ProjectObjectId") == true)
        {
            if (initiation.isNull("ProjectObjectId") == true)
            {
                writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ProjectObjectId", initiation.getProjectObjectId(), m_sLineSeparator);
            }
        }

        if (fields.contains("StageModifiedFlag") == true)
        {
            if (initiation.isNull("StageModifiedFlag") == true)
            {
                writeNilElement(ps, strPadding, "StageModifiedFlag", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "StageModifiedFlag", initiation.getStageModifiedFlag(), m_sLineSeparator);
            }
        }

        // Status is unwrapped with intValue and written through writeEnumElement rather than
        // writeElement, and it has no isNull branch.
        if (fields.contains("Status") == true)
        {
            writeEnumElement(ps, strPadding, "Status", initiation.getStatus().intValue(), m_sLineSeparator);
        }

        if (fields.contains("WorkflowTemplateId") == true)
        {
            if (initiation.isNull("WorkflowTemplateId") == true)
            {
                writeNilElement(ps, strPadding, "WorkflowTemplateId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "WorkflowTemplateId", initiation.getWorkflowTemplateId(), m_sLineSeparator);
            }
        }
    }

    /**
     * The fields to export.
     */
    private static final String[] EXPORT_FIELDS = {
        "CreateDate", 
        "CreateUser", 
        "CurrentStageName", 
        "CurrentStageNumber", 
        "InitiatedDate", 
        "InitiatorName", 
        "InitiatorObjectId", 
        "IsBaseline", 
        "LastUpdateDate", 
        "LastUpdateUser", 
        "Name", 
        "ObjectId", 
        "ProcessFlag", 
        "ProjectObjectId", 
        "StageModifiedFlag", 
        "Status", 
        "WorkflowTemplateId" 
    };

    /**
     * Returns a copy of the exported field names.
     */
    public String[] getFields()
    {
        int iNumFields;
        String[] fields;

        // Copies all seventeen names into a new array of matching length, so callers cannot modify
        // EXPORT_FIELDS through the result.
        iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Returns the exported field names as a set.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs;
        int i;

        // A new HashSet is filled from EXPORT_FIELDS on each call. Since its seventeen names match
        // the branches in exportFields one for one, passing it as the request writes every field,
        // with nil elements for null values.
        hs = new HashSet<String>();
        for (i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    /**
     * Returns the ignored fields; none for this business object.
     */
    protected String[] getIgnoredFields()
    {
        // A freshly allocated empty array is returned on every call, so this object lists no
        // ignored fields and never returns null.
        return new String[] { };
    }
}
