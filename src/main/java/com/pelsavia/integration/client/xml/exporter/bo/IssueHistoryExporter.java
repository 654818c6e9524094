/*
 * Writes an IssueHistory business object's fields as elements to a PrintStream, using the writing
 * helpers and line separator inherited through IssueHistoryBaseExporter. A caller passes the
 * object, the set of wanted field names and a padding prefix to exportFields, which casts the
 * object once and writes one element per requested name in a fixed order. getFields and
 * getFieldsSet expose the same eight names held in EXPORT_FIELDS, so passing getFieldsSet to
 * exportFields writes every field. getObjectId and getBOName supply the object's id and the
 * constant type name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.IssueHistoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
  * This class represents the custom exporter for the
  * IssueHistory bo.
  */

public class IssueHistoryExporter extends IssueHistoryBaseExporter
{
    // Constructors 
    public IssueHistoryExporter(Session session, SpacingCache sc)
    {
        // Hands the session and spacing cache to the base exporter unchanged; this class adds no
        // instance fields.
        super(session, sc);
    }
    
    /**
     * Returns the object id of the bo. 
     * @param bo bo
     * @return object id 
     */
    protected ObjectId getObjectId(BusinessObject bo) 
        throws BusinessObjectException
    {
        // Requires bo to be an IssueHistory object; any other BusinessObject type fails the cast
        // with ClassCastException before the id is read.
        return ((com.pelsavia.integration.client.bo.object.IssueHistory)bo)
                        .getObjectId();
    }

    /**
     * Returns the name of the bo. 
     * @return name
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Writes each requested field as an element, or as a nil element
     * when the value is null.
     */
    protected void exportFields(java.io.PrintStream     ps,
                                BusinessObject          bo,
                                Set<String>             fields,
                                String                  strPadding)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Each branch below tests its own name against fields, so names absent from the set are
        // skipped and unknown names in it are ignored. The output order follows these branches,
        // not the set's iteration order.
        com.pelsavia.integration.client.bo.object.IssueHistory
                    issuehistory
                    = (com.pelsavia.integration.client.bo.object.IssueHistory)bo;        
        if(fields.contains("CreateDate"))
        {
            // isNull is tested before the getter, so an unset value becomes a nil element and
            // never reaches processXMLDate or writeElement.
            if (issuehistory.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, 
                                "CreateDate", 
                                m_sLineSeparator);
            }
            else
            {
                // The date passes through processXMLDate first, so the element holds that method's
                // text form rather than the raw value.
                writeElement(ps, 
                            strPadding,
                            "CreateDate",
                            processXMLDate(issuehistory.getCreateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("CreateUser"))
        {
            if (issuehistory.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, 
                                "CreateUser", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "CreateUser",
                            issuehistory.getCreateUser(),
                            m_sLineSeparator);
            }
        }
        // IsBaseline has no isNull test, so it is written as an element with whatever
        // getIsBaseline returns and never as a nil element.
        if(fields.contains("IsBaseline"))
        {
            writeElement(ps, 
                         strPadding,
                         "IsBaseline",
                         issuehistory.getIsBaseline(),
                         m_sLineSeparator);
        }
        if(fields.contains("LastUpdateDate"))
        {
            if (issuehistory.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, 
                                "LastUpdateDate", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "LastUpdateDate",
                            processXMLDate(issuehistory.getLastUpdateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("LastUpdateUser"))
        {
            if (issuehistory.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, 
                                "LastUpdateUser", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "LastUpdateUser",
                            issuehistory.getLastUpdateUser(),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("Notes"))
        {
            if (issuehistory.isNull("Notes"))
            {
                writeNilElement(ps, strPadding, 
                                "Notes", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "Notes",
                            issuehistory.getNotes(),
                            m_sLineSeparator);
            }
        }
        // Like IsBaseline, both project id fields are written without an isNull test.
        if(fields.contains("ProjectIssueObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ProjectIssueObjectId",
                         issuehistory.getProjectIssueObjectId(),
                         m_sLineSeparator);
        }
        if(fields.contains("ProjectObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ProjectObjectId",
                         issuehistory.getProjectObjectId(),
                         m_sLineSeparator);
        }
    }
    
    /**
     * Lists the same names, in the same order, as the branches of exportFields. A name added here
     * without a matching branch is reported by getFields but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
            "CreateDate",
            "CreateUser",
            "IsBaseline",
            "LastUpdateDate",
            "LastUpdateUser",
            "Notes",
            "ProjectIssueObjectId",
            "ProjectObjectId"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        // The copy is a new array, so a caller that edits the result leaves the static list
        // unchanged.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set is built on each call, and its iteration order is not the list's order;
        // exportFields imposes its own order.
        Set<String> hs = new HashSet <String>();
        
        for(int i=0;i<EXPORT_FIELDS.length;i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }
    
    protected String[] getIgnoredFields()
    {
        // No field is excluded for this type; each call returns a new zero-length array.
        String[] ignoredFields = new String[0];
        return ignoredFields;
    }

    private static final String BONAME = "IssueHistory";
}
