package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.DocumentStatusCodeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the DocumentStatusCode business object.
 */
public class DocumentStatusCodeExporter extends DocumentStatusCodeBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code>
     * @param sc <code>SpacingCache</code>
     */
    public DocumentStatusCodeExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Get the ObjectId for a DocumentStatusCode result object.
     *
     * @param bo Result object.
     * @return ObjectId for the result.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
                                        throws BusinessObjectException
    {
        return ((DocumentStatusCode)bo).getObjectId();
    }
    
    private static final String BONAME = "DocumentStatusCode";

    /**
     * Get the name that identifies the result type for this exporter.
     *
     * @return Result name.
     */
    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Export the requested DocumentStatusCode fields.
     *
     * @param ps Print stream to write the data to.
     * @param bo Result object (DocumentStatusCode object)
     * @param fields <code>Set</code> of fields
     * @param strPadding Padding for each of the fields.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
                        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast throws ClassCastException for any business object other than a
        // DocumentStatusCode.
        DocumentStatusCode documentStatusCode = (DocumentStatusCode) bo; 
        
        // The order of these branches fixes the element order in the output. Any field not named
        // in the set is left out.
        if (fields.contains("CreateDate"))
        {
            // Null dates are written as nil elements instead of being handed to processXMLDate.
            // The remaining string and number fields are written without an isNull check.
            if(documentStatusCode.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate( documentStatusCode.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", documentStatusCode.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if(documentStatusCode.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate( documentStatusCode.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", documentStatusCode.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", documentStatusCode.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", documentStatusCode.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", documentStatusCode.getSequenceNumber(), m_sLineSeparator);
        }
    }
    
    /**
     * Every entry must have a branch in exportFields, or it appears in getFields but is never
     * written. The trailing comma adds nothing, so there are 7 names.
     */
    private static final String[] EXPORT_FIELDS = new String[]
    {
    	"CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "SequenceNumber",
    };
    
	/**
	 * Get fields for this exporter.
	 * 
	 * @return Array of fields.
	 */
	@Override
	public String[] getFields()
    {
		// A new array is returned each time, so callers cannot modify the shared static list.
		int iNumFields = EXPORT_FIELDS.length;

		String[] fields = new String[iNumFields];

		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
    }
	
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {    	
    	// A new unordered set is built on each call. Callers may change it without affecting
    	// EXPORT_FIELDS.
    	Set<String> hs = new HashSet<String>();
        for(int i = 0; i < EXPORT_FIELDS.length; i ++)
        	hs.add(EXPORT_FIELDS[i]);
                
    	return hs;
    }
    
    /**
     * Get a list of all the fields that should be ignored by this exporter.
     *
     * @return An array of the fields that should be ignored.  If there are no fields that should be ignored,
     * an empty array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
    	// DocumentStatusCode ignores no fields. A new empty array is returned on every call.
    	return new String[] {};
    }
}
