package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.BaselineType;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.BaselineTypeBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 *  BaselineType Exporter Class for writing out BaselineType objects to XML.
 *
 */
public class BaselineTypeExporter extends BaselineTypeBaseExporter
{

	/**
	 * Constructor for the BaselineTypeExporter object
	 */
	public BaselineTypeExporter(Session sess, SpacingCache sc)
	{
		// The session and spacing cache go straight to the base exporter; this class keeps no
		// state of its own.
		super(sess, sc);
	}

	/**
	 * Returns the objectId of the BaselineType
	 *
	 * @param bo BaselineType as type BusinessObject
	 * @return ObjectId
	 * @exception BusinessObjectException If the ObjectId could not be retrieved from the BusinessObject
	 */
	protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
	{
		// The cast fails with a ClassCastException if any other business object type is passed in.
		return ((BaselineType)bo).getObjectId();
	}

	private static final String BONAME =  "BaselineType";

	/**
	 * Returns the name of the BaselineType BO
	 *
	 * @return String
	 */
	protected String getBOName()
	{
		return BONAME;
	}
	
	/**
	 * Writes one element per requested field, always in EXPORT_FIELDS order whatever the iteration
	 * order of the fields set; unknown names produce no output.
	 */
	protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
			throws ServerException, NetworkException, BusinessObjectException
	{
		BaselineType baselinetype = (BaselineType)bo;
		
		if(fields.contains("CreateDate"))
		{
			// A null value is written as a nil element rather than skipped, so every requested
			// field appears.
			if(baselinetype.isNull("CreateDate"))
			{
				writeNilElement(ps,strPadding,"CreateDate",m_sLineSeparator);
			}
			else
			{
				// Dates go through processXMLDate so they are written in the exporter's XML date
				// form.
				writeElement(ps,strPadding,"CreateDate",processXMLDate(baselinetype.getCreateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("CreateUser"))
		{
			if(baselinetype.isNull("CreateUser"))
			{
				writeNilElement(ps,strPadding,"CreateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"CreateUser",baselinetype.getCreateUser(),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateDate"))
		{
			if(baselinetype.isNull("LastUpdateDate"))
			{
				writeNilElement(ps,strPadding,"LastUpdateDate",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateDate",processXMLDate(baselinetype.getLastUpdateDate()),m_sLineSeparator);
			}
		}
		if(fields.contains("LastUpdateUser"))
		{
			if(baselinetype.isNull("LastUpdateUser"))
			{
				writeNilElement(ps,strPadding,"LastUpdateUser",m_sLineSeparator);
			}
			else
			{
				writeElement(ps,strPadding,"LastUpdateUser",baselinetype.getLastUpdateUser(),m_sLineSeparator);
			}
		}
		// Name, ObjectId and SequenceNumber have no isNull check, so their getter value is written
		// as it stands.
		if(fields.contains("Name"))
		{
			writeElement(ps,strPadding,"Name",baselinetype.getName(),m_sLineSeparator);
		}
		if(fields.contains("ObjectId"))
		{
			writeElement(ps,strPadding,"ObjectId",baselinetype.getObjectId(),m_sLineSeparator);
		}
		if(fields.contains("SequenceNumber"))
		{
			writeElement(ps,strPadding,"SequenceNumber",baselinetype.getSequenceNumber(),m_sLineSeparator);
		}
	}

	/**
	 * These names must match the strings tested in exportFields; a name added here without a
	 * matching branch is reported as available but never written.
	 */
	private static final String[] EXPORT_FIELDS = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Name",
		"ObjectId",
		"SequenceNumber"
	};

	/**
	 * Gets the available fields for the BaselineType XML Element in an array.
	 *
	 * @return the string[]
	 */
	public String[] getFields()
	{
		int iNumFields = EXPORT_FIELDS.length;
		String[] fields = new String[iNumFields];
		// A copy is returned so callers cannot alter the shared static array.
		System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Gets the available fields for the BaselineType XML Element in a set.
	 *
	 * @return the Set
	 * @exception BusinessObjectException the business object exception
	 */
	public Set<String> getFieldsSet() throws BusinessObjectException
	{
		// A new set is built on each call, so callers may modify it freely.
		Set<String> hs = new HashSet<String>();
		for(int i = 0; i < EXPORT_FIELDS.length; i++)
		{
			hs.add(EXPORT_FIELDS[i]);
		}
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// No fields of this object are ignored.
		return new String[0];
	}
}
