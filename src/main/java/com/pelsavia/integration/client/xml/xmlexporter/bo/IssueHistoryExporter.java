/*
 * Writes chosen fields of an IssueHistory business object as XML elements, using writers inherited
 * from IssueHistoryBaseExporter. exportFields emits one element for each known name in the given
 * set, always in the code's fixed order. Only the two date fields have a nil path, and both are
 * formatted by processXMLDate when present. EXPORT_FIELDS lists the same eight names in that
 * order, and getFields and getFieldsSet return fresh copies of it. Unlike the other exporters
 * here, this one does not list or write an ObjectId field, although getObjectId still reads it.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.IssueHistory;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.IssueHistoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter class for IssueHistory Business Object.
 */


public class IssueHistoryExporter extends IssueHistoryBaseExporter
{
    /**
     * Type label reported by getBOName.
     */
    private static final String BONAME = "IssueHistory";

	/**
	 * Delegates session and spacing cache to the base exporter without keeping any state here.
	 */
	public IssueHistoryExporter(Session session, SpacingCache sc)
	{
	    super(session, sc);
	}

    /**
     * The id is read via a cast to IssueHistory, so other business object types throw
     * ClassCastException. ObjectId is still not among the exported fields.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((IssueHistory)bo).getObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * The set filters and the code orders. For fields {"Notes","CreateUser"} the output is
     * CreateUser then Notes. An empty set writes nothing, and names with no block here are
     * dropped.
     */
    protected void exportFields(PrintStream ps,
                                BusinessObject bo,
                                Set<String> fields,
                                String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Casting first means a mismatched object type fails before any output is written.
        IssueHistory issuehistory = (IssueHistory)bo;

        if ( fields.contains("CreateDate") )
        {
            // A null CreateDate goes to writeNilElement, keeping unset values away from
            // processXMLDate.
            if ( issuehistory.isNull("CreateDate") )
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
                             processXMLDate(issuehistory.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("CreateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "CreateUser", 
                         issuehistory.getCreateUser(),
                         m_sLineSeparator);
        }

        // IsBaseline has no nil branch, so the getter's value is written as is.
        if ( fields.contains("IsBaseline") )
        {
            writeElement(ps, 
                         strPadding,
                         "IsBaseline",
                         issuehistory.getIsBaseline(),
                         m_sLineSeparator);
        }

        if ( fields.contains("LastUpdateDate") )
        {
            // Same nil-or-format handling as CreateDate.
            if ( issuehistory.isNull("LastUpdateDate") )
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
                             processXMLDate(issuehistory.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if ( fields.contains("LastUpdateUser") )
        {
            writeElement(ps,
                         strPadding, 
                         "LastUpdateUser", 
                         issuehistory.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        if ( fields.contains("Notes") )
        {
            // Notes and both object id fields below are written without an isNull check.
            writeElement(ps, 
                         strPadding,
                         "Notes",
                         issuehistory.getNotes(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ProjectIssueObjectId") )
        {
            writeElement(ps, 
                         strPadding,
                         "ProjectIssueObjectId",
                         issuehistory.getProjectIssueObjectId(),
                         m_sLineSeparator);
        }

        if ( fields.contains("ProjectObjectId") )
        {
            writeElement(ps, 
                         strPadding,
                         "ProjectObjectId",
                         issuehistory.getProjectObjectId(),
                         m_sLineSeparator);
        }
    }

    /**
     * Must list exactly the names exportFields handles, in write order; the two must be changed
     * together.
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
        "ProjectObjectId",
    };

    /**
     * Copies the eight names into a new array so callers cannot modify the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A new HashSet each call. Using it as the exportFields filter writes all eight fields.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return hs;
    }

    /**
     * Returns a new empty array, so this exporter names no ignored fields.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
