/*
 * Writes a ProjectCodeType business object as XML, one element per requested field name, using
 * writers inherited from ProjectCodeTypeBaseExporter. exportFields tests each known name against
 * the caller's set in a fixed alphabetical order, and that order sets the element order in the
 * output. CreateDate, LastUpdateDate, MaxCodeValueWeight and Weight are checked with isNull and
 * written as nil elements when empty. The other fields are passed to writeElement directly.
 * EXPORT_FIELDS holds the same eleven names, and getFields and getFieldsSet hand out fresh copies
 * of them.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ProjectCodeTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodeTypeExporter extends ProjectCodeTypeBaseExporter
{
    public ProjectCodeTypeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casts without a check, so a business object of any other type raises ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ProjectCodeType)bo).getObjectId();
    }
    
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Every element gets strPadding in front and m_sLineSeparator at the end. Names in fields that
     * are not handled below are skipped without error. For example, the set {"Name", "Length"}
     * writes Length before Name.
     */
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectCodeType projectcodetype = (ProjectCodeType)bo;
            
        if(fields.contains("CreateDate"))
        {
            // An empty date produces a nil element instead of reaching processXMLDate.
            if(projectcodetype.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(projectcodetype.getCreateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", projectcodetype.getCreateUser(), m_sLineSeparator);
        }

        if(fields.contains("IsSecureCode"))
        {
            writeElement(ps, strPadding, "IsSecureCode", projectcodetype.getIsSecureCode(), m_sLineSeparator);
        }

        if(fields.contains("LastUpdateDate"))
        {
            if(projectcodetype.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(projectcodetype.getLastUpdateDate()), m_sLineSeparator);
            }
        }

        if(fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", projectcodetype.getLastUpdateUser(), m_sLineSeparator);
        }

        if(fields.contains("Length"))
        {
            writeElement(ps, strPadding, "Length", projectcodetype.getLength(), m_sLineSeparator);
        }

        // A null test guards MaxCodeValueWeight and Weight, while Length and SequenceNumber are
        // written without one.
        if(fields.contains("MaxCodeValueWeight"))
        {
            if(projectcodetype.isNull("MaxCodeValueWeight"))
            {
                writeNilElement(ps, strPadding, "MaxCodeValueWeight", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "MaxCodeValueWeight", projectcodetype.getMaxCodeValueWeight(), m_sLineSeparator);
            }
        }

        if(fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", projectcodetype.getName(), m_sLineSeparator);
        }

        if(fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", projectcodetype.getObjectId(), m_sLineSeparator);
        }

        if(fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", projectcodetype.getSequenceNumber(), m_sLineSeparator);
        }

        if(fields.contains("Weight"))
        {
            if(projectcodetype.isNull("Weight"))
            {
                writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, strPadding, "Weight", projectcodetype.getWeight(), m_sLineSeparator);
            }
        }
    }

    private static final String BONAME = "ProjectCodeType";
    /**
     * Kept in the same order as the checks in exportFields. A name added here needs a matching
     * branch there, or it will be listed but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
        "CreateDate",
        "CreateUser",
        "IsSecureCode",
        "LastUpdateDate",
        "LastUpdateUser",
        "Length",
        "MaxCodeValueWeight",
        "Name",
        "ObjectId",
        "SequenceNumber",
        "Weight",
    };

    /**
     * Returns a new copy so the static array stays unchanged whatever the caller does.
     */
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Creates a new set on each call. Its hash ordering has no effect on the order of the written
     * elements.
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
     * No fields are ignored for this type.
     */
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }
    
}
