/*
 * Writes a ProjectCodeUser business object as XML, emitting one element for each name in the
 * caller's field set that this class handles. exportFields checks the nine names in a fixed
 * alphabetical order, so output order does not depend on the set. CodeTypeObjectId, CreateDate and
 * LastUpdateDate are tested with isNull and written as nil elements when empty. The remaining
 * fields go straight to writeElement. EXPORT_FIELDS lists the same nine names and is exposed as a
 * fresh array or set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectCodeUserBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodeUserExporter extends ProjectCodeUserBaseExporter
{
    public ProjectCodeUserExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The unchecked cast raises ClassCastException for any other object type.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectCodeUser)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Names in fields that match no branch here are ignored, and an empty set writes nothing. For
     * example, {"UserName", "CodeValue"} writes CodeValue first, then UserName.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectCodeUser projectcodeuser = (ProjectCodeUser)bo;
            
        if(fields.contains("CodeObjectId"))
        {
            writeElement(ps, strPadding, "CodeObjectId", projectcodeuser.getCodeObjectId(), m_sLineSeparator);
        }

        if(fields.contains("CodeTypeObjectId"))
        {
            // CodeTypeObjectId may be empty on this object, so it is tested first and written as a
            // nil element instead of being read.
            if(projectcodeuser.isNull("CodeTypeObjectId"))
            {
                writeNilElement(ps, strPadding, "CodeTypeObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CodeTypeObjectId", projectcodeuser.getCodeTypeObjectId(), m_sLineSeparator);
            }
        }

        if(fields.contains("CodeValue"))
        {
            writeElement(ps, strPadding, "CodeValue", projectcodeuser.getCodeValue(), m_sLineSeparator);
        }

        if(fields.contains("CreateDate"))
        {
            // The null test keeps an empty date away from processXMLDate.
            if(projectcodeuser.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectcodeuser.getCreateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", projectcodeuser.getCreateUser(), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate"))
        {
            if(projectcodeuser.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectcodeuser.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", projectcodeuser.getLastUpdateUser(), m_sLineSeparator);
        }

        if(fields.contains("UserName"))
        {
            writeElement(ps, strPadding, "UserName", projectcodeuser.getUserName(), m_sLineSeparator);
        }

        if(fields.contains("UserObjectId"))
        {
            writeElement(ps, strPadding, "UserObjectId", projectcodeuser.getUserObjectId(), m_sLineSeparator);
        }
    }

    private static final String BONAME = "ProjectCodeUser";
    /**
     * Must match the branches in exportFields name for name. An entry without a branch would be
     * reported by getFields but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CodeObjectId",
        "CodeTypeObjectId",
        "CodeValue",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "UserName",
        "UserObjectId",
    };

    /**
     * A new array is returned so callers cannot modify the static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * A fresh HashSet per call lets callers change the result without affecting other callers.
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
     * No fields are excluded for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
    
}
