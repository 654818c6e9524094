/*
 * Writes a ProjectDocument business object as XML. It emits one element for each name in the
 * caller's field set that appears among the seventeen names this class knows, using writers
 * inherited from ProjectDocumentBaseExporter. exportFields checks those names in a fixed
 * alphabetical order, which becomes the element order in the output. ActivityObjectId, CreateDate,
 * LastUpdateDate and WBSObjectId are tested with isNull and written as nil elements when empty,
 * and every other field is passed straight to writeElement. EXPORT_FIELDS holds the same seventeen
 * names in the same order, and getFields and getFieldsSet return new copies of it.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectDocumentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectDocumentExporter extends ProjectDocumentBaseExporter
{
    public ProjectDocumentExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The cast is unchecked, so a business object of another type raises ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectDocument)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Each element is written with strPadding before it and m_sLineSeparator after it. A name in
     * fields that has no branch below is ignored, and an empty set writes nothing. For example,
     * {"WBSName", "ActivityId", "ObjectId"} writes ActivityId, then ObjectId, then WBSName.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectDocument projectdocument = (ProjectDocument)bo;
            
        if(fields.contains("ActivityId"))
        {
            writeElement(ps, strPadding, "ActivityId", projectdocument.getActivityId(), m_sLineSeparator);
        }

        if(fields.contains("ActivityName"))
        {
            writeElement(ps, strPadding, "ActivityName", projectdocument.getActivityName(), m_sLineSeparator);
        }

        if(fields.contains("ActivityObjectId"))
        {
            // ActivityObjectId is nullable here, so the null test comes before the read and an
            // empty value becomes a nil element.
            if(projectdocument.isNull("ActivityObjectId"))
            {
                writeNilElement(ps, strPadding, "ActivityObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ActivityObjectId", projectdocument.getActivityObjectId(), m_sLineSeparator);
            }
        }

        if(fields.contains("CreateDate"))
        {
            // Both date fields are checked for null before processXMLDate is called, so an empty
            // date becomes a nil element.
            if(projectdocument.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectdocument.getCreateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", projectdocument.getCreateUser(), m_sLineSeparator);
        }

        if(fields.contains("DocumentObjectId"))
        {
            writeElement(ps, strPadding, "DocumentObjectId", projectdocument.getDocumentObjectId(), m_sLineSeparator);
        }

        if(fields.contains("DocumentTitle"))
        {
            writeElement(ps, strPadding, "DocumentTitle", projectdocument.getDocumentTitle(), m_sLineSeparator);
        }

        // The two flag fields and the identifier and name fields that follow are written with no
        // null test.
        if(fields.contains("IsBaseline"))
        {
            writeElement(ps, strPadding, "IsBaseline", projectdocument.getIsBaseline(), m_sLineSeparator);
        }

        if(fields.contains("IsWorkProduct"))
        {
            writeElement(ps, strPadding, "IsWorkProduct", projectdocument.getIsWorkProduct(), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate"))
        {
            if(projectdocument.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectdocument.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", projectdocument.getLastUpdateUser(), m_sLineSeparator);
        }

        if(fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", projectdocument.getObjectId(), m_sLineSeparator);
        }

        if(fields.contains("ProjectId"))
        {
            writeElement(ps, strPadding, "ProjectId", projectdocument.getProjectId(), m_sLineSeparator);
        }

        if(fields.contains("ProjectObjectId"))
        {
            writeElement(ps, strPadding, "ProjectObjectId", projectdocument.getProjectObjectId(), m_sLineSeparator);
        }

        if(fields.contains("WBSCode"))
        {
            writeElement(ps, strPadding, "WBSCode", projectdocument.getWBSCode(), m_sLineSeparator);
        }

        if(fields.contains("WBSName"))
        {
            writeElement(ps, strPadding, "WBSName", projectdocument.getWBSName(), m_sLineSeparator);
        }

        // WBSObjectId is null-tested like ActivityObjectId, while ProjectObjectId and
        // DocumentObjectId above are written directly.
        if(fields.contains("WBSObjectId"))
        {
            if(projectdocument.isNull("WBSObjectId"))
            {
                writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "WBSObjectId", projectdocument.getWBSObjectId(), m_sLineSeparator);
            }
        }
    }

    private static final String BONAME = "ProjectDocument";
    /**
     * Must list exactly the names handled in exportFields and in the same order. A name present
     * only here would be returned by getFields but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "ActivityId",
        "ActivityName",
        "ActivityObjectId",
        "CreateDate",
        "CreateUser",
        "DocumentObjectId",
        "DocumentTitle",
        "IsBaseline",
        "IsWorkProduct",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ProjectId",
        "ProjectObjectId",
        "WBSCode",
        "WBSName",
        "WBSObjectId",
    };

    /**
     * Copies into a new array so the shared static list cannot be changed by callers.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call. Its iteration order does not affect the order in which
     * elements are written.
     */
    public Set<String> getFieldsSet()
        throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i=0; i<EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }
    
    /**
     * No fields are ignored for this type, and a new empty array is returned on each call.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
    
}
