/*
 * Writes a NotebookTopic business object's fields as elements to a PrintStream, using the writing
 * helpers and line separator inherited through NotebookTopicBaseExporter. exportFields casts the
 * object once, then walks eleven fixed branches, writing a field only when its name is in the
 * requested set, so the output order is the order of those branches. The four availability flags,
 * Name, ObjectId and SequenceNumber are written as returned. The create and update fields become
 * nil elements when isNull reports them unset. EXPORT_FIELDS lists the same eleven names for
 * getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.NotebookTopicBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
  * This class represents the custom exporter for the
  * NotebookTopic bo.
  */

public class NotebookTopicExporter extends NotebookTopicBaseExporter
{
    // Constructors 
    public NotebookTopicExporter(Session session, SpacingCache sc)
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
        // Requires bo to be a NotebookTopic; any other BusinessObject type fails the cast with
        // ClassCastException.
        return ((com.pelsavia.integration.client.bo.object.NotebookTopic)bo)
                        .getObjectId();
    }

    /**
     * Returns the name of the bo. 
     * @return name
     */
    protected String getBOName()
    {
        // Returns the constant "NotebookTopic" for every instance.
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
        // A name in fields that matches no branch below is ignored, and an empty set writes
        // nothing at all.
        com.pelsavia.integration.client.bo.object.NotebookTopic
                    notebooktopic
                    = (com.pelsavia.integration.client.bo.object.NotebookTopic)bo;        
        // The availability flags have no isNull test; each value goes to writeElement exactly as
        // the getter returns it.
        if(fields.contains("AvailableForActivity"))
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForActivity",
                         notebooktopic.getAvailableForActivity(),
                         m_sLineSeparator);
        }
        if(fields.contains("AvailableForEPS"))
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForEPS",
                         notebooktopic.getAvailableForEPS(),
                         m_sLineSeparator);
        }
        if(fields.contains("AvailableForProject"))
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForProject",
                         notebooktopic.getAvailableForProject(),
                         m_sLineSeparator);
        }
        if(fields.contains("AvailableForWBS"))
        {
            writeElement(ps, 
                         strPadding,
                         "AvailableForWBS",
                         notebooktopic.getAvailableForWBS(),
                         m_sLineSeparator);
        }
        if(fields.contains("CreateDate"))
        {
            // isNull is tested before the getter, so an unset create date becomes a nil element
            // and never reaches processXMLDate.
            if (notebooktopic.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, 
                                "CreateDate", 
                                m_sLineSeparator);
            }
            else
            {
                // processXMLDate converts the date first, so the element carries that method's
                // text form.
                writeElement(ps, 
                            strPadding,
                            "CreateDate",
                            processXMLDate(notebooktopic.getCreateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("CreateUser"))
        {
            if (notebooktopic.isNull("CreateUser"))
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
                            notebooktopic.getCreateUser(),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("LastUpdateDate"))
        {
            // The update date follows the same rule as the create date: nil element when unset,
            // processXMLDate text otherwise.
            if (notebooktopic.isNull("LastUpdateDate"))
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
                            processXMLDate(notebooktopic.getLastUpdateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("LastUpdateUser"))
        {
            if (notebooktopic.isNull("LastUpdateUser"))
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
                            notebooktopic.getLastUpdateUser(),
                            m_sLineSeparator);
            }
        }
        // Name, ObjectId and SequenceNumber are written without an isNull test and so never
        // produce a nil element.
        if(fields.contains("Name"))
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         notebooktopic.getName(),
                         m_sLineSeparator);
        }
        if(fields.contains("ObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         notebooktopic.getObjectId(),
                         m_sLineSeparator);
        }
        if(fields.contains("SequenceNumber"))
        {
            writeElement(ps, 
                         strPadding,
                         "SequenceNumber",
                         notebooktopic.getSequenceNumber(),
                         m_sLineSeparator);
        }
    }
    
    /**
     * Must match the branches of exportFields name for name. A name added only here is reported by
     * getFields and getFieldsSet but never written.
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
            "SequenceNumber"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        // The result is a new array of the same length, so edits to it leave the static list
        // unchanged.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set is built per call, and the list's order is lost; exportFields writes in its
        // own fixed order.
        Set<String> hs = new HashSet <String>();
        
        for(int i=0;i<EXPORT_FIELDS.length;i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }
    
    protected String[] getIgnoredFields()
    {
        // No field is excluded for this type.
        String[] ignoredFields = new String[0];
        return ignoredFields;
    }

    private static final String BONAME = "NotebookTopic";
}
