package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ProjectCodeUserBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * ProjectCodeUser XML exporter.
 */
public class ProjectCodeUserExporter extends
    ProjectCodeUserBaseExporter
{
    /**
     * Creates an <code>ProjectCodeUserExporter</code> for the
     * specified <code>Session</code> and <code>SpacingCache</code>
     * @param session .. <code>Session</code>.
     * @param sc .. <code>SpacingCache</code>.
     */
    public ProjectCodeUserExporter(Session session,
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
            // The cast assumes the caller passes only ProjectCodeUser objects; any other
            // BusinessObject fails here with ClassCastException.
            return ((ProjectCodeUser) bo).getObjectId();
    }

    /**
     * Returns the name of the BO that this exporter exports.
     * @return the name of the BO.
     */
    protected String getBOName()
    {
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
        ProjectCodeUser projectcodeuser =
            (ProjectCodeUser) bo;

        // Fields are written in this fixed order whatever the order of the requested set;
        // CodeObjectId has no null check and is always written when requested.
        if(fields.contains(CODEOBJECTID))
        {
              writeElement(ps,strPadding,CODEOBJECTID,projectcodeuser.getCodeObjectId(),m_sLineSeparator);
        }
        if(fields.contains(CODETYPEOBJECTID))
        {
              // A null value is written as a nil element instead of being skipped, keeping
              // requested fields visible in the output.
              if(projectcodeuser.isNull(CODETYPEOBJECTID))
                  writeNilElement(ps,strPadding,CODETYPEOBJECTID,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CODETYPEOBJECTID,projectcodeuser.getCodeTypeObjectId(),m_sLineSeparator);
        }
        if(fields.contains(CODEVALUE))
        {
              if(projectcodeuser.isNull(CODEVALUE))
                  writeNilElement(ps,strPadding,CODEVALUE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CODEVALUE,projectcodeuser.getCodeValue(),m_sLineSeparator);
        }
        if(fields.contains(CREATEDATE))
        {
              if(projectcodeuser.isNull(CREATEDATE))
                  writeNilElement(ps,strPadding,CREATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEDATE,processXMLDate(projectcodeuser.getCreateDate()),m_sLineSeparator);
        }
        if(fields.contains(CREATEUSER))
        {
              if(projectcodeuser.isNull(CREATEUSER))
                  writeNilElement(ps,strPadding,CREATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,CREATEUSER,projectcodeuser.getCreateUser(),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEDATE))
        {
              if(projectcodeuser.isNull(LASTUPDATEDATE))
                  writeNilElement(ps,strPadding,LASTUPDATEDATE,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEDATE,processXMLDate(projectcodeuser.getLastUpdateDate()),m_sLineSeparator);
        }
        if(fields.contains(LASTUPDATEUSER))
        {
              if(projectcodeuser.isNull(LASTUPDATEUSER))
                  writeNilElement(ps,strPadding,LASTUPDATEUSER,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,LASTUPDATEUSER,projectcodeuser.getLastUpdateUser(),m_sLineSeparator);
        }
        if(fields.contains(USERNAME))
        {
              if(projectcodeuser.isNull(USERNAME))
                  writeNilElement(ps,strPadding,USERNAME,m_sLineSeparator);
              else
                  writeElement(ps,strPadding,USERNAME,projectcodeuser.getUserName(),m_sLineSeparator);
        }
        if(fields.contains(USEROBJECTID))
        {
              // UserObjectId, like CodeObjectId, is written without a null check.
              writeElement(ps,strPadding,USEROBJECTID,projectcodeuser.getUserObjectId(),m_sLineSeparator);
        }
    }

    private static final String CODEOBJECTID = "CodeObjectId";
    private static final String CODETYPEOBJECTID = "CodeTypeObjectId";
    private static final String CODEVALUE = "CodeValue";
    private static final String CREATEDATE = "CreateDate";
    private static final String CREATEUSER = "CreateUser";
    private static final String LASTUPDATEDATE = "LastUpdateDate";
    private static final String LASTUPDATEUSER = "LastUpdateUser";
    private static final String USERNAME = "UserName";
    private static final String USEROBJECTID = "UserObjectId";
    private static final String BONAME = "ProjectCodeUser";

    /**
     * This array is the single list of exportable fields for ProjectCodeUser; getFields and
     * getFieldsSet both read it, so additions must also get a block in exportFields.
     */
    private static final String[] EXPORT_FIELDS = {
    CODEOBJECTID,
    CODETYPEOBJECTID,
    CODEVALUE,
    CREATEDATE,
    CREATEUSER,
    LASTUPDATEDATE,
    LASTUPDATEUSER,
    USERNAME,
    USEROBJECTID,
};
    /**
     * Return the names of the fields to export
     * @return Array of Strings of the names of the fields to export.
     */
    public String[] getFields()
    {
        // Returns a copy so the static array cannot be changed through the result; here it holds 9
        // names.
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[ iNumFields ];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

        return fields;
    }

    /**
     * Return the names of the fields to export
     * @return Set of field names
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // Builds a new mutable set on each call from the same 9 names.
        Set<String> hs = new HashSet<String>();
        for (int i = 0;i < EXPORT_FIELDS.length; i++)
            hs.add(EXPORT_FIELDS[i]);
        return (hs);
    }

    /**
     * Nothing is ignored for this object; an empty array keeps callers free of null checks.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
}
