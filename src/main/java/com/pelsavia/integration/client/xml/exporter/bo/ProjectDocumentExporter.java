/*
 * Writes a ProjectDocument business object as XML, one element per requested field name.
 * exportFields casts the object once and walks seventeen fixed checks, writing the value or a nil
 * element for each name the caller's set contains, using writeElement, writeNilElement,
 * processXMLDate and m_sLineSeparator inherited from the base exporter. EXPORT_FIELDS holds the
 * same seventeen names; getFields and getFieldsSet return fresh copies of it, so a caller can pick
 * a subset and hand it back as the fields argument. getBOName and getObjectId supply the business
 * object name and its identifier.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectDocumentBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * ProjectDocument XML exporter.
 */
public class ProjectDocumentExporter extends
    ProjectDocumentBaseExporter
{
    /**
     * Creates an <code>ProjectDocumentExporter</code> for the
     * specified <code>Session</code> and <code>SpacingCache</code>
     * @param session .. <code>Session</code>.
     * @param sc .. <code>SpacingCache</code>.
     */
    public ProjectDocumentExporter(Session session,
                               SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Gets the <code>ObjectId</code> of the <code>BusinessObject</code>.
     * @param bo the <code>BusinessObject</code>.
     * @return the <code>ObjectId</code> of the <code>BusinessObject</code>.
     * @throws BusinessObjectException
     */
    protected ObjectId getObjectId(
        BusinessObject bo)
        throws BusinessObjectException
    {
            // Throws ClassCastException if the object is not a ProjectDocument; no type check
            // comes first.
            return ((ProjectDocument) bo).getObjectId();
    }

    /**
     * Returns the name of the BO that this exporter exports.
     * @return the name of the BO.
     */
    protected String getBOName()
    {
        // Returns the constant "ProjectDocument" for every object exported.
        return BONAME;
    }

    /**
     * Exports to XML the specified fields of the specified
     * BO via the <code>PrintStream</code>.
     * @param ps the <code>PrintStream</code>.
     * @param bo the BO.
     * @param strPadding string padding for XML alignment.
     * @param fields set of field names to export.
     */
    protected void exportFields(
        PrintStream      ps,
        BusinessObject   bo,
        Set<String> fields,
        String strPadding)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        // Casting once here lets all seventeen checks call typed getters, and a wrong object type
        // fails before any element is written.
        ProjectDocument projectdocument =
            (ProjectDocument) bo;

        // Output order follows these checks, not the set: for fields {"WBSName", "ActivityId"}
        // ActivityId is written before WBSName. Names matching no check are passed over without
        // error, and an empty set produces no output.
        if(fields.contains(ACTIVITYID))
        {
              // When the object reports the field as null a nil element is written and the getter
              // is not called.
              if(projectdocument.isNull(ACTIVITYID))
                  writeNilElement(ps,strPadding,ACTIVITYID,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,ACTIVITYID,projectdocument.getActivityId(),m_sLineSeparator);
        }
        if(fields.contains(ACTIVITYNAME))
        {
              if(projectdocument.isNull(ACTIVITYNAME))
                  writeNilElement(ps,strPadding,ACTIVITYNAME,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,ACTIVITYNAME,projectdocument.getActivityName(),m_sLineSeparator);
        }
        if(fields.contains(ACTIVITYOBJECTID))
        {
              if(projectdocument.isNull(ACTIVITYOBJECTID))
                  writeNilElement(ps,strPadding,ACTIVITYOBJECTID,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,ACTIVITYOBJECTID,projectdocument.getActivityObjectId(),m_sLineSeparator);
        }
        // Dates go through processXMLDate only in the non-null branch, so a null date is never
        // formatted.
        if(fields.contains(CREATEDATE))
        {
              if(projectdocument.isNull(CREATEDATE))
                  writeNilElement(ps,strPadding,CREATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEDATE,processXMLDate(projectdocument.getCreateDate()),m_sLineSeparator);
        }
        if(fields.contains(CREATEUSER))
        {
              if(projectdocument.isNull(CREATEUSER))
                  writeNilElement(ps,strPadding,CREATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEUSER,projectdocument.getCreateUser(),m_sLineSeparator);
        }
        // DocumentObjectId, IsBaseline, IsWorkProduct, ObjectId and ProjectObjectId have no isNull
        // check; their getter's value is written directly and never as a nil element.
        if(fields.contains(DOCUMENTOBJECTID))
        {
              writeElement(ps,strPadding,DOCUMENTOBJECTID,projectdocument.getDocumentObjectId(),m_sLineSeparator);
        }
        if(fields.contains(DOCUMENTTITLE))
        {
              if(projectdocument.isNull(DOCUMENTTITLE))
                  writeNilElement(ps,strPadding,DOCUMENTTITLE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,DOCUMENTTITLE,projectdocument.getDocumentTitle(),m_sLineSeparator);
        }
        if(fields.contains(ISBASELINE))
        {
              writeElement(ps,strPadding,ISBASELINE,projectdocument.getIsBaseline(),m_sLineSeparator);
        }
        if(fields.contains(ISWORKPRODUCT))
        {
              writeElement(ps,strPadding,ISWORKPRODUCT,projectdocument.getIsWorkProduct(),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEDATE))
        {
              if(projectdocument.isNull(LASTUPDATEDATE))
                  writeNilElement(ps,strPadding,LASTUPDATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEDATE,processXMLDate(projectdocument.getLastUpdateDate()),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEUSER))
        {
              if(projectdocument.isNull(LASTUPDATEUSER))
                  writeNilElement(ps,strPadding,LASTUPDATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEUSER,projectdocument.getLastUpdateUser(),m_sLineSeparator);
        }
        // Writes the same value getObjectId returns, but only when "ObjectId" is in the requested
        // set.
        if(fields.contains(OBJECTID))
        {
              writeElement(ps,strPadding,OBJECTID,projectdocument.getObjectId(),m_sLineSeparator);
        }
        if(fields.contains(PROJECTID))
        {
              if(projectdocument.isNull(PROJECTID))
                  writeNilElement(ps,strPadding,PROJECTID,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,PROJECTID,projectdocument.getProjectId(),m_sLineSeparator);
        }
        // Unlike ProjectId just above, ProjectObjectId is written without a null check, so the two
        // project fields are handled differently.
        if(fields.contains(PROJECTOBJECTID))
        {
              writeElement(ps,strPadding,PROJECTOBJECTID,projectdocument.getProjectObjectId(),m_sLineSeparator);
        }
        // Each WBS field is checked on its own, so one WBS element can come out nil while another
        // carries a value.
        if(fields.contains(WBSCODE))
        {
              if(projectdocument.isNull(WBSCODE))
                  writeNilElement(ps,strPadding,WBSCODE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,WBSCODE,projectdocument.getWBSCode(),m_sLineSeparator);
        }
        if(fields.contains(WBSNAME))
        {
              if(projectdocument.isNull(WBSNAME))
                  writeNilElement(ps,strPadding,WBSNAME,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,WBSNAME,projectdocument.getWBSName(),m_sLineSeparator);
        }
        if(fields.contains(WBSOBJECTID))
        {
              if(projectdocument.isNull(WBSOBJECTID))
                  writeNilElement(ps,strPadding,WBSOBJECTID,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,WBSOBJECTID,projectdocument.getWBSObjectId(),m_sLineSeparator);
        }
    }

    /**
     * Each constant is both the key looked up in the fields set and the element name written, so
     * changing a string alters the XML and the names callers must ask for.
     */
    private static final String ACTIVITYID = "ActivityId";
    private static final String ACTIVITYNAME = "ActivityName";
    private static final String ACTIVITYOBJECTID = "ActivityObjectId";
    private static final String CREATEDATE = "CreateDate";
    private static final String CREATEUSER = "CreateUser";
    private static final String DOCUMENTOBJECTID = "DocumentObjectId";
    private static final String DOCUMENTTITLE = "DocumentTitle";
    private static final String ISBASELINE = "IsBaseline";
    private static final String ISWORKPRODUCT = "IsWorkProduct";
    private static final String LASTUPDATEDATE = "LastUpdateDate";
    private static final String LASTUPDATEUSER = "LastUpdateUser";
    private static final String OBJECTID = "ObjectId";
    private static final String PROJECTID = "ProjectId";
    private static final String PROJECTOBJECTID = "ProjectObjectId";
    private static final String WBSCODE = "WBSCode";
    private static final String WBSNAME = "WBSName";
    private static final String WBSOBJECTID = "WBSObjectId";
    /**
     * Returned by getBOName; it is not among the exportable field names.
     */
    private static final String BONAME = "ProjectDocument";

    /**
     * Lists the exportable names in the same order exportFields writes them; adding a field takes
     * an entry here plus a matching check in exportFields, or it is either never offered or never
     * written.
     */
    private static final String[] EXPORT_FIELDS = {
    ACTIVITYID,
    ACTIVITYNAME,
    ACTIVITYOBJECTID,
    CREATEDATE,
    CREATEUSER,
    DOCUMENTOBJECTID,
    DOCUMENTTITLE,
    ISBASELINE,
    ISWORKPRODUCT,
    LASTUPDATEDATE,
    LASTUPDATEUSER,
    OBJECTID,
    PROJECTID,
    PROJECTOBJECTID,
    WBSCODE,
    WBSNAME,
    WBSOBJECTID,
};
    /**
     * Return the names of the fields to export
     * @return Array of Strings of the names of the fields to export.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        // The copy keeps callers from changing EXPORT_FIELDS, which every instance shares, through
        // the returned array.
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Return the names of the fields to export
     * @return Set of field names
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Each call builds a new HashSet the caller can add to or trim; its unordered iteration
        // does not affect output because exportFields fixes the order.
        Set<String> hs = new HashSet<String>();
        for (int i = 0;i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return (hs);
    }

    protected String[] getIgnoredFields()
    {
        // No field is ignored for this type; an empty array is returned rather than null.
        return new String[0];
    }
}
