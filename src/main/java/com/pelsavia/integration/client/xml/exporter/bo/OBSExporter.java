/*
 * Writes an OBS business object's fields as elements to a PrintStream, using the writing helpers
 * and line separator inherited through OBSBaseExporter. exportFields casts the object once and
 * walks ten fixed branches, writing a field only when its name is in the requested set. Most
 * nullable fields are tested with isNull, but GUID is judged by the returned string itself.
 * Besides the object's own id, getParentObjectId exposes its parent's id. EXPORT_FIELDS lists the
 * same ten names for getFields and getFieldsSet.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.OBSBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
  * This class represents the custom exporter for the
  * OBS bo.
  */

public class OBSExporter extends OBSBaseExporter
{
    // Constructors 
    public OBSExporter(Session session, SpacingCache sc)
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
        // Requires bo to be an OBS object; any other BusinessObject type fails the cast with
        // ClassCastException.
        return ((com.pelsavia.integration.client.bo.object.OBS)bo)
                        .getObjectId();
    }
    
    /**
     * Returns the object id of the parent BusinessObject. 
     * @param bo bo
     * @return object id of the parent bo
     */
    protected ObjectId getParentObjectId(BusinessObject bo) 
        throws BusinessObjectException
    {
        // Uses the same cast as getObjectId, so bo must again be an OBS object. The parent id is
        // returned as the object holds it, with no null test here.
        return ((com.pelsavia.integration.client.bo.object.OBS)bo)
                        .getParentObjectId();
    }

    /**
     * Returns the name of the bo. 
     * @return name
     */
    protected String getBOName()
    {
        // Returns the constant "OBS" for every instance.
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
        // Names in fields that match no branch below are ignored. Elements come out in this branch
        // order whatever order the set iterates in.
        com.pelsavia.integration.client.bo.object.OBS
                    obs
                    = (com.pelsavia.integration.client.bo.object.OBS)bo;        
        if(fields.contains("CreateDate"))
        {
            // isNull is tested first, so an unset date becomes a nil element and never reaches
            // processXMLDate.
            if (obs.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, 
                                "CreateDate", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "CreateDate",
                            processXMLDate(obs.getCreateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("CreateUser"))
        {
            if (obs.isNull("CreateUser"))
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
                            obs.getCreateUser(),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("Description"))
        {
            // Description is nil-checked for this type, so an unset description writes a nil
            // element instead of calling the getter.
            if (obs.isNull("Description"))
            {
                writeNilElement(ps, strPadding, 
                                "Description", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "Description",
                            obs.getDescription(),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("GUID"))
        {
            // GUID skips isNull and tests the returned string instead. Both null and a zero-length
            // string produce a nil element. Only a string of at least one character, for example
            // one of length 3, is written as an element.
            String sGUID = obs.getGUID();
            if (sGUID == null)
            {
                writeNilElement(ps, strPadding, 
                                "GUID", 
                                m_sLineSeparator);
            }
            else
            {
                if (sGUID.length() == 0)
                {
                    writeNilElement(ps, strPadding, 
                                "GUID", 
                                m_sLineSeparator);
                }
                else
                {
                    writeElement(ps, 
                            strPadding,
                            "GUID",
                            obs.getGUID(),
                            m_sLineSeparator);
                }
            }
        }
        if(fields.contains("LastUpdateDate"))
        {
            if (obs.isNull("LastUpdateDate"))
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
                            processXMLDate(obs.getLastUpdateDate()),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("LastUpdateUser"))
        {
            if (obs.isNull("LastUpdateUser"))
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
                            obs.getLastUpdateUser(),
                            m_sLineSeparator);
            }
        }
        // Name and ObjectId are written without an isNull test and never produce a nil element.
        if(fields.contains("Name"))
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         obs.getName(),
                         m_sLineSeparator);
        }
        if(fields.contains("ObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         obs.getObjectId(),
                         m_sLineSeparator);
        }
        if(fields.contains("ParentObjectId"))
        {
            // An unset parent id becomes a nil element, so a node with no parent still gets a
            // ParentObjectId element when that name is requested.
            if (obs.isNull("ParentObjectId"))
            {
                writeNilElement(ps, strPadding, 
                                "ParentObjectId", 
                                m_sLineSeparator);
            }
            else
            {
                writeElement(ps, 
                            strPadding,
                            "ParentObjectId",
                            obs.getParentObjectId(),
                            m_sLineSeparator);
            }
        }
        if(fields.contains("SequenceNumber"))
        {
            // SequenceNumber has no isNull test; it is written as getSequenceNumber returns it.
            writeElement(ps, 
                         strPadding,
                         "SequenceNumber",
                         obs.getSequenceNumber(),
                         m_sLineSeparator);
        }
    }
    
    /**
     * Must match the branches of exportFields name for name. A name added only here is listed but
     * never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
            "CreateDate",
            "CreateUser",
            "Description",
            "GUID",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "ParentObjectId",
            "SequenceNumber"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        // The copy is a new array, so edits to the result leave the static list unchanged.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set is built per call, and its iteration order is not the list's order.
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

    private static final String BONAME = "OBS";
}
