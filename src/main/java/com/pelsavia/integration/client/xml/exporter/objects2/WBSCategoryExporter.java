/*
 * Writes WBSCategory business objects as XML through the hooks of the WBSCategoryExporter in the
 * objects package: element name, object id, per-object writer, supported field names and ignored
 * fields. writeBusinessObject emits one child element per requested field in the fixed order of
 * its checks. The four audit fields become nil elements when null, and Name, ObjectId and
 * SequenceNumber are always written from their getters.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this simple name, so it is referenced fully qualified.
 */
public class WBSCategoryExporter 
			extends com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter
{
	/**
	 * Passes the session and spacing cache to the superclass unchanged.
	 */
	public WBSCategoryExporter(Session session, SpacingCache spacingCache) 
	{
		super(session, spacingCache);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter#getObjectId(com.pelsavia.integration.client.bo.BusinessObject)
	 */
	@Override
	protected ObjectId getObjectId(BusinessObject bo)
			throws BusinessObjectException 
	{
		// Fails with a ClassCastException when bo is not a WBSCategory.
		return ((WBSCategory)bo).getObjectId();
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter#getElementName()
	 */
	@Override
	protected String getElementName() 
	{
		// The element name wrapped around each exported category.
		return "WBSCategory";
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter#writeBusinessObject(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, java.lang.String)
	 */
	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo, 
										Set<String> fields, String strPadding) 
		throws ServerException, NetworkException, BusinessObjectException 
	{
		// A bo of another type fails this cast before any element is written.
		WBSCategory wbscategory = (WBSCategory)bo;
		
		// Testing isNull first means a missing audit value is written as a nil element and never
		// reaches formatDateTime or the getter.
		if(fields.contains("CreateDate"))
			if(wbscategory.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateDate", formatDateTime(wbscategory.getCreateDate()), lineSeparator);
		if(fields.contains("CreateUser"))
			if(wbscategory.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateUser", wbscategory.getCreateUser(), lineSeparator);
		if(fields.contains("LastUpdateDate"))
			if(wbscategory.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(wbscategory.getLastUpdateDate()), lineSeparator);
		if(fields.contains("LastUpdateUser"))
			if(wbscategory.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateUser", wbscategory.getLastUpdateUser(), lineSeparator);
		// Name, ObjectId and SequenceNumber have no nil branch.
		if(fields.contains("Name"))
			writeStringElement(ps, strPadding, "Name", wbscategory.getName(), lineSeparator);
		if(fields.contains("ObjectId"))
			writeObjectIdElement(ps, strPadding, "ObjectId", wbscategory.getObjectId(), lineSeparator);
		// The sequence number goes straight to writeIntElement. Requested names outside these
		// checks produce no output.
		if(fields.contains("SequenceNumber"))
			writeIntElement(ps, strPadding, "SequenceNumber", wbscategory.getSequenceNumber(), lineSeparator);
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
	 * @see com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter#getSupportedFields()
	 */
	@Override
	public Set<String> getSupportedFields()
		throws BusinessObjectException 
	{
		// A new set per call keeps fieldNames unchanged by callers. Seven names give seven
		// entries.
		Set<String> hs = new HashSet<String>();
		
		for (int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;
	}

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.exporter.objects.WBSCategoryExporter#getIgnoredFields()
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // An empty array means no field of this type is excluded.
        return new String[0];
    }
}
