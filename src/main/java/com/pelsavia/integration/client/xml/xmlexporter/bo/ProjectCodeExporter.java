/*
 * Writes a ProjectCode business object as XML, one element per requested field, using the element
 * writers inherited from ProjectCodeBaseExporter. The caller passes a print stream, the object,
 * the set of field names to emit and a padding string. exportFields runs a fixed sequence of
 * checks, so elements always appear in the alphabetical order that EXPORT_FIELDS also follows,
 * whatever order the set has. CreateDate, LastUpdateDate, ParentObjectId and Weight are tested
 * with isNull first and written as nil elements when empty. getFields and getFieldsSet return the
 * same names as a fresh array or a fresh set.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodeExporter extends ProjectCodeBaseExporter
{
    public ProjectCodeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * The cast has no check, so any object that is not a ProjectCode raises ClassCastException
     * here, in getParentObjectId and in exportFields.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectCode)bo).getObjectId();
    }
    
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectCode)bo).getParentObjectId();
    }

    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * A field is written only when its name is in fields. Names that match none of the checks
     * below are ignored, and an empty set writes nothing. For example, {"Weight", "CodeValue"}
     * writes CodeValue and then Weight, because the checks run top to bottom.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectCode projectcode = (ProjectCode)bo;
            
        if(fields.contains("CodeTypeName"))
        {
            writeElement(ps, strPadding, "CodeTypeName", projectcode.getCodeTypeName(), m_sLineSeparator);
        }

        if(fields.contains("CodeTypeObjectId"))
        {
            writeElement(ps, strPadding, "CodeTypeObjectId", projectcode.getCodeTypeObjectId(), m_sLineSeparator);
        }

        if(fields.contains("CodeValue"))
        {
            writeElement(ps, strPadding, "CodeValue", projectcode.getCodeValue(), m_sLineSeparator);
        }

        if(fields.contains("CreateDate"))
        {
            // The null test comes before the read, so an empty date becomes a nil element and is
            // never passed to processXMLDate.
            if(projectcode.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectcode.getCreateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", projectcode.getCreateUser(), m_sLineSeparator);
        }

        if(fields.contains("Description"))
        {
            writeElement(ps, strPadding, "Description", projectcode.getDescription(), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate"))
        {
            if(projectcode.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectcode.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", projectcode.getLastUpdateUser(), m_sLineSeparator);
        }

        if(fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", projectcode.getObjectId(), m_sLineSeparator);
        }

        if(fields.contains("ParentObjectId"))
        {
            if(projectcode.isNull("ParentObjectId"))
            {
                writeNilElement(ps, strPadding, "ParentObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "ParentObjectId", projectcode.getParentObjectId(), m_sLineSeparator);
            }
        }

        if(fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", projectcode.getSequenceNumber(), m_sLineSeparator);
        }

        if(fields.contains("Weight"))
        {
            if(projectcode.isNull("Weight"))
            {
                writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "Weight", projectcode.getWeight(), m_sLineSeparator);
            }
        }
    }

    private static final String BONAME = "ProjectCode";
    /**
     * Must list exactly the names checked in exportFields. A name added only here would be
     * returned by getFields but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CodeTypeName",
        "CodeTypeObjectId",
        "CodeValue",
        "CreateDate",
        "CreateUser",
        "Description",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "ParentObjectId",
        "SequenceNumber",
        "Weight",
    };

    /**
     * Copies into a new array so callers cannot change the shared static list.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a new HashSet on each call, so a caller may edit it freely. The set's iteration order
     * does not affect the output order.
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
     * Nothing is excluded for this type, and a new empty array is returned on each call.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
    
}
