/*
 * Writes a Methodology business object's Name, ObjectId and Type as elements to a PrintStream,
 * using helpers inherited through MethodologyBaseExporter. exportFields casts the object once and
 * writes only the names present in the requested set, always in the order Name, ObjectId, Type.
 * EXPORT_FIELDS holds those three names for getFields and getFieldsSet, while getObjectId and
 * getBOName supply the id and the type name.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.MethodologyBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
  * This class represents the custom exporter for the
  * Methodology bo.
  */

public class MethodologyExporter extends MethodologyBaseExporter
{
    // Constructors 
    public MethodologyExporter(Session session, SpacingCache sc)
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
        // Requires bo to be a Methodology; any other BusinessObject type fails the cast with
        // ClassCastException.
        return ((com.pelsavia.integration.client.bo.object.Methodology)bo)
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
     * Writes each requested field as an element.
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
        com.pelsavia.integration.client.bo.object.Methodology
                    methodology
                    = (com.pelsavia.integration.client.bo.object.Methodology)bo;        
        // None of the three fields is tested with isNull, so a Methodology never produces a nil
        // element.
        if(fields.contains("Name"))
        {
            writeElement(ps, 
                         strPadding,
                         "Name",
                         methodology.getName(),
                         m_sLineSeparator);
        }
        if(fields.contains("ObjectId"))
        {
            writeElement(ps, 
                         strPadding,
                         "ObjectId",
                         methodology.getObjectId(),
                         m_sLineSeparator);
        }
        if(fields.contains("Type"))
        {
           // Type goes through writeEnumElement as the int value of the object's type rather than
           // as text.
           writeEnumElement(ps, strPadding, 
                            "Type", 
                            methodology.getType().intValue(), 
                            m_sLineSeparator);
        }
    }
    
    /**
     * Must stay in step with the branches of exportFields; a name added only here is listed but
     * never written.
     */
    private static final String[] EXPORT_FIELDS = 
    {
            "Name",
            "ObjectId",
            "Type"
        };

    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        // Copying into a new array keeps the static list unchanged when a caller edits the result.
        String[] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }
    
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        // A new set per call; its iteration order is not the list's order.
        Set<String> hs = new HashSet <String>();
        
        for(int i=0;i<EXPORT_FIELDS.length;i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }
    
    protected String[] getIgnoredFields()
    {
        // Nothing is excluded for this type.
        String[] ignoredFields = new String[0];
        return ignoredFields;
    }

    private static final String BONAME = "Methodology";
}
