/*
 * Writes the body of a CostAccount XML element. writeBody writes one child element for each
 * requested field name, in the fixed order of its if-blocks, and getSupportedFields reports the
 * ten names that writeBody knows how to write. Dates go through formatDate, while object ids and
 * the sequence number go to their typed writers. CreateDate, LastUpdateDate and ParentObjectId
 * become nil elements when the object reports them null. No fields are ignored, so
 * getIgnoredFields returns an empty array.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** 
 * The instances of this class can write XML representations of CostAccount objects.
 */
public class CostAccountExporter extends 
  com.pelsavia.integration.client.xml.xmlexporter.objects.CostAccountExporter 
{

	/**
	 * Passes the session and formatter straight to the inherited CostAccount exporter; this class
	 * adds no state of its own.
	 */
	public CostAccountExporter(Session session,
			com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter formatter) {
		super(session, formatter);
	}


    @Override
    protected String getTagName()
    {
        return "CostAccount";
    }
    
    /** 
     * Write the contents of the CostAccount. Write any fields  
     * that are in the Set fields.
     * 
     * @param ps  The PrintStream to use for writing the XML output.
     * @param bo  The CostAccount object to write.
     * @param fields   Set of all fields of interest (as a string data type).
     * @param   strPadding  current padding (indentation) for XML elements.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException 
     */
    @Override
    protected void writeBody(PrintStream ps, 
                             BusinessObject bo, 
                             Set<String> fields, 
                             String strPadding) 
      throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast fails with ClassCastException if a different BusinessObject type is passed in.
        CostAccount costaccount = (CostAccount) bo;


		// Elements come out in the order of these if-blocks, not in the iteration order of fields.
		// For example, with fields {"Name", "CreateDate"} and a null create date, a nil CreateDate
		// element is written before Name.
		if (fields.contains("CreateDate")) {
			  if(costaccount.isNull("CreateDate")) {
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			  }
			  else {
				  writeStringElement(ps, strPadding, "CreateDate", formatDate(costaccount.getCreateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("CreateUser"))
		{
			writeStringElement(ps, strPadding, "CreateUser", costaccount.getCreateUser(), lineSeparator);
		}
		
		if (fields.contains("Description"))
		{
			writeStringElement(ps, strPadding, "Description", costaccount.getDescription(), lineSeparator);
		}
		
		if (fields.contains("Id"))
		{
			writeStringElement(ps, strPadding, "Id", costaccount.getId(), lineSeparator);
		}
		
		if (fields.contains("LastUpdateDate")) {
			  if(costaccount.isNull("LastUpdateDate")) {
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			  }
			  else {
				  writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(costaccount.getLastUpdateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("LastUpdateUser"))
		{
			writeStringElement(ps, strPadding, "LastUpdateUser", costaccount.getLastUpdateUser(), lineSeparator);
		}
		
		if (fields.contains("Name"))
		{
			writeStringElement(ps, strPadding, "Name", costaccount.getName(), lineSeparator);
		}
		
		// Fields without an isNull check, such as this one, are handed to their writer with
		// whatever the getter returns whenever they are requested.
		if (fields.contains("ObjectId"))
		{
			writeObjectIdElement(ps, strPadding, "ObjectId", costaccount.getObjectId(), lineSeparator);
		}
		
		if (fields.contains("ParentObjectId")) {
			  if(costaccount.isNull("ParentObjectId")) {
				writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
			  }
			  else {
				  writeObjectIdElement(ps, strPadding, "ParentObjectId", costaccount.getParentObjectId(), lineSeparator);
			  }
		}
		
		if (fields.contains("SequenceNumber"))
		{
			writeIntElement(ps, strPadding, "SequenceNumber", costaccount.getSequenceNumber(), lineSeparator);
		}
		
    }
    
	/**
	 * Must list exactly the names tested in writeBody; a name added here without a matching branch
	 * would be reported as supported but never written.
	 */
	private static final String[] fieldNames = {
				"CreateDate",
				"CreateUser",
				"Description",
				"Id",
				"LastUpdateDate",
				"LastUpdateUser",
				"Name",
				"ObjectId",
				"ParentObjectId",
				"SequenceNumber"	};
	
	/** {@inheritDoc} */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
	    // A new set is built on each call, so a caller that changes the returned set does not
	    // affect fieldNames or later calls.
	    HashSet<String> hs = new HashSet<String>();
	    for(int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;		
	}

	/** {@inheritDoc} */
	@Override
	protected String[] getIgnoredFields()
	{
		// Nothing is excluded here, unlike ActivityStepExporter, which returns a copy of its
		// UDFTypesAssigned entry.
		return new String[] {};
	}

}
