/*
 * Writes a UDFCode business object as XML, one element per field name the caller asks for. The
 * base exporter, built from the session and spacing cache, calls back into getObjectId, getBOName
 * and exportFields. Only the four creation and update fields are null-checked and can become nil
 * elements; the code type, value, description, id and sequence fields go to writeElement directly,
 * and the two dates go through processXMLDate. EXPORT_FIELDS backs both getFields and
 * getFieldsSet.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UDFCodeBaseExporter;

/**
 * This class represents a XML exporter for a UDFCode business object.
 */
public class UDFCodeExporter extends UDFCodeBaseExporter 
{
    ///////////////////////////////////////////////////////
    // PUBLIC AND PROTECTED AREA                         //
    ///////////////////////////////////////////////////////

    /**
    *  Constructor.
    *
    * @param aSession         a reference to the integration session
    *
    * @param sc               a reference to a spacing cache object
    *
    */
    public UDFCodeExporter(Session aSession, SpacingCache sc)
    {
        // Forwards both references to the base constructor without keeping them here.
        super(aSession, sc);
    }

    protected com.pelsavia.common.value.ObjectId getObjectId(BusinessObject aBO) throws BusinessObjectException
    {
        // A business object of any other type fails this cast with ClassCastException.
        return ((UDFCode)aBO).getObjectId();
    }

    protected String getBOName() {
        // Returns the constant "UDFCode" for every instance.
        return BONAME;
    }

    /**
     * Blocks run in the fixed order below regardless of how fields iterates. For example,
     * {"SequenceNumber", "CodeValue", "CreateUser"} with CreateUser null writes CodeValue, then a
     * nil CreateUser element, then SequenceNumber.
     */
    protected void exportFields(
            java.io.PrintStream ps,
            BusinessObject aBO,
            java.util.Set<String> fields,
            String strPadding
    ) throws com.pelsavia.ServerException,
        com.pelsavia.integration.network.NetworkException,
        BusinessObjectException
    {
        UDFCode udfcode = (UDFCode)aBO;		

        if (fields.contains("CodeTypeObjectId"))
        {        
        
            // The first three code fields are written without any isNull check.
            writeElement(ps, strPadding, "CodeTypeObjectId", udfcode.getCodeTypeObjectId(), m_sLineSeparator );
        }

        if (fields.contains("CodeTypeTitle"))
        {        
        
            writeElement(ps, strPadding, "CodeTypeTitle", udfcode.getCodeTypeTitle(), m_sLineSeparator );
        }

        if (fields.contains("CodeValue"))
        {        
        
            writeElement(ps, strPadding, "CodeValue", udfcode.getCodeValue(), m_sLineSeparator );
        }

        if (fields.contains("CreateDate"))
        {        
            if(udfcode.isNull("CreateDate"))
            {
                writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(udfcode.getCreateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("CreateUser"))
        {        
            if(udfcode.isNull("CreateUser"))
            {
                writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "CreateUser", udfcode.getCreateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("Description"))
        {        
        
            // Description is also written directly, with no nil branch.
            writeElement(ps, strPadding, "Description", udfcode.getDescription(), m_sLineSeparator );
        }

        if (fields.contains("LastUpdateDate"))
        {        
            if(udfcode.isNull("LastUpdateDate"))
            {
                writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(udfcode.getLastUpdateDate()), m_sLineSeparator );
            }
        }

        if (fields.contains("LastUpdateUser"))
        {        
            if(udfcode.isNull("LastUpdateUser"))
            {
                writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator );
            }
            else
            {
                writeElement(ps, strPadding, "LastUpdateUser", udfcode.getLastUpdateUser(), m_sLineSeparator );
            }
        }

        if (fields.contains("ObjectId"))
        {        
        
            writeElement(ps, strPadding, "ObjectId", udfcode.getObjectId(), m_sLineSeparator );
        }

        if (fields.contains("SequenceNumber"))
        {        
        
            // SequenceNumber is the final block and is written straight from its getter.
            writeElement(ps, strPadding, "SequenceNumber", udfcode.getSequenceNumber(), m_sLineSeparator );
        }

	} // exportFields
	
    ///////////////////////////////////////////////////////
    // GENERIC METHODS TO BE IMPLEMENTED                 //
    ///////////////////////////////////////////////////////

    public java.lang.String[] getFields() 
    {
        // Hands back a new array so changes by the caller cannot reach the static list.
        int iNumFields = EXPORT_FIELDS.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    public java.util.Set<String> getFieldsSet() throws BusinessObjectException {
        // Builds a new unordered set of the ten names on each call.
        java.util.Set<String> hs = new java.util.HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++) {
            hs.add(EXPORT_FIELDS[i]);
        }

        return hs;
    }

    protected String[] getIgnoredFields() {
        // No UDFCode fields are ignored; a new empty array is returned.
        return new String[]{};
    }    

    ///////////////////////////////////////////////////////
    // PRIVATE AREA                                      //
    ///////////////////////////////////////////////////////

    private static final String BONAME = "UDFCode";

    /**
     * Ten names, one per block in exportFields; each must equal its block's literal exactly for
     * contains to match.
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
        "CodeTypeObjectId",
        "CodeTypeTitle",
        "CodeValue",
        "CreateDate",
        "CreateUser",
        "Description",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "SequenceNumber"
    };

}
