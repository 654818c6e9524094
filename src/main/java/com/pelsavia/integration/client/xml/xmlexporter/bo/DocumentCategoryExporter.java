package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.DocumentCategoryBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exporter for the DocumentCategory business object.
 */
public class DocumentCategoryExporter extends DocumentCategoryBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code>
     * @param sc <code>SpacingCache</code>
     */
    public DocumentCategoryExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Get the ObjectId for a DocumentCategory result object.
     *
     * @param bo Result object.
     * @return ObjectId for the result.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
                                        throws BusinessObjectException
    {
        return ((DocumentCategory)bo).getObjectId();
    }
    
    private static final String BONAME = "DocumentCategory";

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
     * Export the requested DocumentCategory fields.
     *
     * @param ps Print stream to write the data to.
     * @param bo Result object (DocumentCategory object)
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
        // The cast throws ClassCastException for any business object that is not a
        // DocumentCategory.
        DocumentCategory documentCategory = (DocumentCategory) bo; 
        
        // Output order is fixed by the order of these branches, not by the set. Names that are not
        // requested produce no element.
        if (fields.contains("CreateDate"))
        {
            // Unset dates become nil elements rather than reaching processXMLDate. The string and
            // number fields below are written without an isNull check.
            if(documentCategory.isNull("CreateDate"))
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "CreateDate", processXMLDate( documentCategory.getCreateDate()), m_sLineSeparator);
        }
        if (fields.contains("CreateUser"))
        {
            writeElement(ps, strPadding, "CreateUser", documentCategory.getCreateUser(), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if(documentCategory.isNull("LastUpdateDate"))
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            else
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate( documentCategory.getLastUpdateDate()), m_sLineSeparator);
        }
        if (fields.contains("LastUpdateUser"))
        {
            writeElement(ps, strPadding, "LastUpdateUser", documentCategory.getLastUpdateUser(), m_sLineSeparator);
        }
        if (fields.contains("Name"))
        {
            writeElement(ps, strPadding, "Name", documentCategory.getName(), m_sLineSeparator);
        }
        if (fields.contains("ObjectId"))
        {
            writeElement(ps, strPadding, "ObjectId", documentCategory.getObjectId(), m_sLineSeparator);
        }
        if (fields.contains("SequenceNumber"))
        {
            writeElement(ps, strPadding, "SequenceNumber", documentCategory.getSequenceNumber(), m_sLineSeparator);
        }
    }
    
    /**
     * Every name needs a branch in exportFields, or it is listed but never written. The trailing
     * comma adds no element, so there are 7 names.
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
		// Copy the array so callers cannot alter the shared static array.
		int iNumFields = EXPORT_FIELDS.length;

		String[] fields = new String[iNumFields];

		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

		return fields;
    }
	
    @Override
    public Set<String> getFieldsSet() throws BusinessObjectException
    {    	
    	// A fresh, unordered set is built on each call. Changing it has no effect on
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
    	// DocumentCategory ignores no fields, so an empty array is returned each time.
    	return new String[] {};
    }
}
