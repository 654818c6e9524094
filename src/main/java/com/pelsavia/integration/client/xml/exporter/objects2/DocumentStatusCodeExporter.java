/*
 * Writes DocumentStatusCode business objects as XML by filling in the hooks that CodeBOExporter
 * calls: the element name, the object id, the per-object field writer, the ignored fields and the
 * supported field names. writeBusinessObject emits one child element for each requested field. It
 * writes them in the fixed order of its checks, not in the iteration order of the field set. The
 * audit fields become nil elements when the object reports them null.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends the exporter in the objects package by its fully qualified name.
 */
public class DocumentStatusCodeExporter 
			extends com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter
{
	public DocumentStatusCodeExporter(Session session, SpacingCache spacingCache) 
	{
		super(session, spacingCache);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter#getObjectId(com.pelsavia.integration.client.bo.BusinessObject)
	 */
	@Override
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException 
	{
		// Any object that is not a DocumentStatusCode fails here with a ClassCastException.
		return ((DocumentStatusCode)bo).getObjectId();
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter#getElementName()
	 */
	@Override
	protected String getElementName() 
	{
		return "DocumentStatusCode";
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter#writeBusinessObject(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, java.lang.String)
	 */
	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
								Set<String> fields, String strPadding)
		throws ServerException, NetworkException, BusinessObjectException 
	{
		// The base class is expected to pass only objects of this exporter's type. A different
		// type fails this cast before anything is written.
		DocumentStatusCode documentstatuscode = (DocumentStatusCode)bo;
		
		// Each audit field is tested with isNull first, so a missing value becomes a nil element
		// instead of a call to its getter or date formatter.
		if(fields.contains("CreateDate"))
			if(documentstatuscode.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else 
				writeStringElement(ps, strPadding, "CreateDate", formatDateTime(documentstatuscode.getCreateDate()), lineSeparator);
		if(fields.contains("CreateUser"))
			if(documentstatuscode.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else 
				writeStringElement(ps, strPadding, "CreateUser", documentstatuscode.getCreateUser(), lineSeparator);
		if(fields.contains("LastUpdateDate"))
			if(documentstatuscode.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else 
				writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(documentstatuscode.getLastUpdateDate()), lineSeparator);
		if(fields.contains("LastUpdateUser"))
			if(documentstatuscode.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateUser", documentstatuscode.getLastUpdateUser(), lineSeparator);
		// Name, ObjectId and SequenceNumber have no isNull branch and are always written from
		// their getters.
		if(fields.contains("Name"))
			writeStringElement(ps, strPadding, "Name", documentstatuscode.getName(), lineSeparator);
		if(fields.contains("ObjectId"))
			writeObjectIdElement(ps, strPadding, "ObjectId", documentstatuscode.getObjectId(), lineSeparator);
		// The sequence number goes straight to writeIntElement. Requested field names that match
		// none of these checks produce no output.
		if(fields.contains("SequenceNumber"))
			writeIntElement(ps, strPadding, "SequenceNumber", documentstatuscode.getSequenceNumber(), lineSeparator);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter#getIgnoredFields()
	 */
	@Override
	protected String[] getIgnoredFields() {
		// Returning an empty array means no field of this type is ignored.
		return new String[0];
	}
	    
	/**
	 * Field names supported by this exporter.
	 */
	private static final String[] fieldNames = {
			"CreateDate",
			"CreateUser",
			"LastUpdateDate",
			"LastUpdateUser",
			"Name",
			"ObjectId",
			"SequenceNumber"
		};

		/* (non-Javadoc)
		 * @see com.pelsavia.integration.client.xml.exporter.objects.CodeBOExporter#getSupportedFields()
		 */
		@Override
		public Set<String> getSupportedFields() throws BusinessObjectException {
			// A new set is built on each call, so a caller that changes the result cannot alter
			// fieldNames. For seven names, the set holds seven entries.
			Set<String> hs = new HashSet<String>();
			
			for (int i=0; i<fieldNames.length; i++)
				hs.add(fieldNames[i]);
			
			return hs;
		}
}
