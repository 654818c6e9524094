/*
 * Writes chosen fields of an Initiation business object as XML elements, using writers inherited
 * from InitiationBaseExporter. exportFields takes a set of field names and emits one element for
 * each of the seventeen known names present, in the fixed order of the code. Dates are formatted
 * by processXMLDate, and Status is written through writeEnumElement as its description text.
 * EXPORT_FIELDS holds the same seventeen names in the same order. getFields and getFieldsSet
 * return fresh copies of it for callers that want the full list or a ready-made filter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Initiation;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.InitiationBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for Initiation Business Object.
 */


public class InitiationExporter extends InitiationBaseExporter
{
    /**
     * Type label returned by getBOName, shared by every instance.
     */
    private static final String BONAME = "Initiation";

	/**
	 * Hands session and spacing cache to the base exporter; no state is added here.
	 */
	public InitiationExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}

    /**
     * Reads the id through an Initiation cast, so other business object types throw
     * ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((Initiation)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Each block tests the fields set on its own, so the set only decides which elements appear,
     * never their order. For fields {"Status","CreateDate","ObjectId"} the output is CreateDate,
     * ObjectId, Status. Unknown names in the set are ignored, and an empty set produces no output.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Casting once here means a wrong object type throws before any element reaches ps.
        Initiation initiation = (Initiation)bo;

        if ( fields.contains("CreateDate") )
        {
            // Null dates take the nil path, so processXMLDate is called only with a value that is
            // present.
            if ( initiation.isNull("CreateDate") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "CreateDate",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "CreateDate", 
                             processXMLDate(initiation.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("CreateUser") )
        {
            // Unlike the dates, CreateUser has no isNull branch, so the getter's result goes to
            // writeElement as is.
            writeElement(ps,
                         strPadding, 
                         "CreateUser", 
                         initiation.getCreateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("CurrentStageName") )
        {
            writeElement(ps, 
                         strPadding,
                         "CurrentStageName",
                         initiation.getCurrentStageName(),
                         m_sLineSeparator);
        }

        if ( fields.contains("CurrentStageNumber") )
        {
            // The stage number has a nil path, whereas CurrentStageName above does not; of the
            // pair, only the number can be written as nil.
            if ( initiation.isNull("CurrentStageNumber") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "CurrentStageNumber",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "CurrentStageNumber", 
                             initiation.getCurrentStageNumber(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("InitiatedDate") )
        {
            // Same date pattern as CreateDate: nil when unset, otherwise formatted by
            // processXMLDate.
            if ( initiation.isNull("InitiatedDate") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "InitiatedDate",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "InitiatedDate", 
                             processXMLDate(initiation.getInitiatedDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("InitiatorName") )
        {
            writeElement(ps,
                         strPadding, 
                         "InitiatorName", 
                         initiation.getInitiatorName(),
                         m_sLineSeparator);
        }

        if ( fields.contains("InitiatorObjectId") )
        {
            // Each id field in this method except WorkflowTemplateId is null-checked.
            // InitiatorObjectId, ObjectId and ProjectObjectId can therefore come out through
            // writeNilElement.
            if ( initiation.isNull("InitiatorObjectId") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "InitiatorObjectId",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "InitiatorObjectId", 
                             initiation.getInitiatorObjectId(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("IsBaseline") )
        {
            // IsBaseline, ProcessFlag and WorkflowTemplateId go straight to writeElement with no
            // nil branch.
            writeElement(ps, 
                         strPadding,
                         "IsBaseline",
                         initiation.getIsBaseline(),
                         m_sLineSeparator);
        }

        if ( fields.contains("LastUpdateDate") )
        {
            // Another date field, handled the same way, so processXMLDate never sees an unset
            // LastUpdateDate.
            if ( initiation.isNull("LastUpdateDate") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "LastUpdateDate",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "LastUpdateDate", 
                             processXMLDate(initiation.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("LastUpdateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "LastUpdateUser", 
                         initiation.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("Name") )
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         initiation.getName(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ObjectId") )
        {
            // This exporter null-checks ObjectId, whereas the GlobalProfile, IssueHistory-free
            // Methodology and NotebookTopic exporters here write it directly.
            if ( initiation.isNull("ObjectId") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "ObjectId",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "ObjectId", 
                             initiation.getObjectId(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("ProcessFlag") )
        {
            writeElement(ps, 
                         strPadding,
                         "ProcessFlag",
                         initiation.getProcessFlag(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ProjectObjectId") )
        {
            if ( initiation.isNull("ProjectObjectId") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "ProjectObjectId",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "ProjectObjectId", 
                             initiation.getProjectObjectId(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("StageModifiedFlag") )
        {
            // StageModifiedFlag has a nil path, while the other flags in this method do not.
            if ( initiation.isNull("StageModifiedFlag") )
            {
                writeNilElement(ps,
                                strPadding, 
                                "StageModifiedFlag",
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps,
                             strPadding, 
                             "StageModifiedFlag", 
                             initiation.getStageModifiedFlag(),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("Status") )
        {
            // Status is the only field in this method written with writeEnumElement, and it is
            // given getDescription() of the enum rather than the enum value. There is no isNull
            // branch for it.
            writeEnumElement(ps, 
                             strPadding,
                             "Status",
                             initiation.getStatus().getDescription(),
                             m_sLineSeparator);
        }

        if ( fields.contains("WorkflowTemplateId") )
        {
            writeElement(ps, 
                         strPadding,
                         "WorkflowTemplateId",
                         initiation.getWorkflowTemplateId(),
                         m_sLineSeparator);
        }
    }

    /**
     * Must stay in step with exportFields: the same seventeen names, in the order they are
     * written. A name missing from either side is either never written or never advertised.
     */
    private static final String[] EXPORT_FIELDS =
    {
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
        "WorkflowTemplateId",
    };

    /**
     * Returns a new seventeen-element copy, so changes a caller makes to it never reach
     * EXPORT_FIELDS.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A fresh HashSet per call. Passing it to exportFields as the filter writes every field.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * New empty array on each call, so this exporter names no ignored fields.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
