/*
 * Writes chosen fields of a NotebookTopic business object as XML elements, using writers inherited
 * from NotebookTopicBaseExporter. exportFields emits one element for each of the eleven known
 * names found in the given set, in the code's fixed order. Only CreateDate and LastUpdateDate have
 * a nil path, and they pass through processXMLDate when set. EXPORT_FIELDS holds the same eleven
 * names in the same order, with fresh copies returned by getFields and getFieldsSet. getBOName and
 * getObjectId supply the type label and identity.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.NotebookTopicBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for NotebookTopic Business Object.
 */


public class NotebookTopicExporter extends NotebookTopicBaseExporter
{
    /**
     * Type label returned by getBOName.
     */
    private static final String BONAME = "NotebookTopic";

	/**
	 * Session and spacing cache go straight to the base exporter; no fields are kept here.
	 */
	public NotebookTopicExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}

    /**
     * Reads the id through a NotebookTopic cast, so other types throw ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((NotebookTopic)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The set picks which elements appear, and the code fixes their order. For fields
     * {"Name","AvailableForWBS","CreateDate"} the output is AvailableForWBS, CreateDate, Name. An
     * empty set writes nothing, and unknown names are skipped.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Cast once before writing, so a wrong type fails with ps untouched.
        NotebookTopic notebooktopic = (NotebookTopic)bo;

        // The four AvailableFor flags are written without an isNull check, so each getter value
        // goes to writeElement as is.
        if ( fields.contains("AvailableForActivity") )
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForActivity",
                         notebooktopic.getAvailableForActivity(),
                         m_sLineSeparator);
        }

        if ( fields.contains("AvailableForEPS") )
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForEPS",
                         notebooktopic.getAvailableForEPS(),
                         m_sLineSeparator);
        }

        if ( fields.contains("AvailableForProject") )
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForProject",
                         notebooktopic.getAvailableForProject(),
                         m_sLineSeparator);
        }

        if ( fields.contains("AvailableForWBS") )
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForWBS",
                         notebooktopic.getAvailableForWBS(),
                         m_sLineSeparator);
        }

        if ( fields.contains("CreateDate") )
        {
            // Unset dates go to writeNilElement, so processXMLDate only receives present values.
            if ( notebooktopic.isNull("CreateDate") )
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
                             processXMLDate(notebooktopic.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("CreateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "CreateUser", 
                         notebooktopic.getCreateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("LastUpdateDate") )
        {
            // LastUpdateDate uses the same nil-or-format branch as CreateDate.
            if ( notebooktopic.isNull("LastUpdateDate") )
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
                             processXMLDate(notebooktopic.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("LastUpdateUser") )
        {
            // LastUpdateUser, Name, ObjectId and SequenceNumber all lack a nil branch and are
            // written straight from their getters.
            writeElement(ps,
                         strPadding, 
                         "LastUpdateUser", 
                         notebooktopic.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("Name") )
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         notebooktopic.getName(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ObjectId") )
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         notebooktopic.getObjectId(),
                         m_sLineSeparator);
        }

        if ( fields.contains("SequenceNumber") )
        {
            writeElement(ps, 
                         strPadding,
                         "SequenceNumber",
                         notebooktopic.getSequenceNumber(),
                         m_sLineSeparator);
        }
    }

    /**
     * Must match exportFields name for name and in order. The four AvailableFor flags come first
     * here, just as they are written first.
     */
    private static final String[] EXPORT_FIELDS =
    {
        "AvailableForActivity",
        "AvailableForEPS",
        "AvailableForProject",
        "AvailableForWBS",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };

    /**
     * Returns a new eleven-element copy, so edits by a caller never reach the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new HashSet per call. As the exportFields filter it selects all eleven fields.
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
