/*
 * Writes an OverheadCode business object's fields as elements to a PrintStream, using the writing
 * helpers and line separator inherited through OverheadCodeBaseExporter. exportFields casts the
 * object once and walks eight fixed branches, writing a field only when its name is in the
 * requested set. The create and update fields become nil elements when isNull reports them unset;
 * Description, Name, ObjectId and SequenceNumber are always written as returned. EXPORT_FIELDS
 * lists the same eight names for getFields and getFieldsSet, while getObjectId and getBOName
 * supply the id and the type name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.OverheadCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
  * This class represents the custom exporter for the
  * OverheadCode bo.
  */

public class OverheadCodeExporter extends OverheadCodeBaseExporter
{
    // Constructors 
    public OverheadCodeExporter(Session session, SpacingCache sc)
    {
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
        // Requires bo to be an OverheadCode; any other BusinessObject type fails the cast with
        // ClassCastException.
        return ((com.pelsavia.integration.client.bo.object.OverheadCode)bo)
                        .getObjectId();
    }

    /**
     * Returns the name of the bo. 
     * @return name
     */
    protected String getBOName()
    {
        // Returns the constant "OverheadCode" for every instance.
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
        // A name in fields that matches no branch below is ignored, and output follows this branch
        // order, not the set's iteration order.
        com.pelsavia.integration.client.bo.object.OverheadCode
                    overheadcode
                    = (com.pelsavia.integration.client.bo.object.OverheadCode)bo;        
        if(fields.contains("CreateDate"))
        {
            // isNull is tested first, so an unset create date becomes a nil element and never
            // reaches processXMLDate.
            if (overheadcode.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, 
                                "CreateDate", 
                                m_sLineSeparator);
            }
            else
            {
                // processXMLDate converts the date before writing, so the element holds that
                // method's text form.
                writeElement(ps, 
                            strPadding,
                            "CreateDate",
                            processXMLDate(overheadcode.getCreateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("CreateUser"))
        {
            if (overheadcode.isNull("CreateUser"))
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
                            overheadcode.getCreateUser(),
                            m_sLineSeparator);
            }
        }
        // Description has no isNull test for this type, so it is written as an element with
        // whatever getDescription returns and never as a nil element.
        if(fields.contains("Description"))
        {
            writeElement(ps, 
                         strPadding,
                         "Description",
                         overheadcode.getDescription(),
                         m_sLineSeparator);
        }
        if(fields.contains("LastUpdateDate"))
        {
            if (overheadcode.isNull("LastUpdateDate"))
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
                            processXMLDate(overheadcode.getLastUpdateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("LastUpdateUser"))
        {
            if (overheadcode.isNull("LastUpdateUser"))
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
                            overheadcode.getLastUpdateUser(),
                            m_sLineSeparator);
            }
        }
        // Name, ObjectId and SequenceNumber likewise skip isNull and never produce a nil element.
        if(fields.contains("Name"))
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         overheadcode.getName(),
                         m_sLineSeparator);
        }
        if(fields.contains("ObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         overheadcode.getObjectId(),
                         m_sLineSeparator);
        }
        if(fields.contains("SequenceNumber"))
        {
            writeElement(ps, 
                         strPadding,
                         "SequenceNumber",
                         overheadcode.getSequenceNumber(),
                         m_sLineSeparator);
        }
    }
    
    /**
     * Must match the branches of exportFields name for name. A name added only here is reported by
     * getFields and getFieldsSet but never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
            "CreateDate",
            "CreateUser",
            "Description",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "SequenceNumber"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        // The copy is a new array of eight names, so edits to it leave the static list unchanged.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set is built per call, and the list's order is lost.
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

    private static final String BONAME = "OverheadCode";
}
