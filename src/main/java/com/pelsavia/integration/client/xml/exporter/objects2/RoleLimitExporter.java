/*
 * Writes one role limit as XML child elements and lists the eight field names it can write.
 * writeBusinessObject casts to RoleLimit and writes each field whose name is in supportedFields,
 * in the fixed order of its checks. Dates are formatted with formatDateTime, MaxUnitsPerTime uses
 * writeUnitsPerTimeElement, and nullable fields become nil elements.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class RoleLimitExporter extends com.pelsavia.integration.client.xml.exporter.objects.RoleLimitExporter
{
	/*
	 * Constructor
	 */

	public RoleLimitExporter(Session session, SpacingCache spacingCache)
	{
		super(session, spacingCache);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject businessObject) throws BusinessObjectException
	{
		// Throws ClassCastException if the object is not a RoleLimit.
		return ((com.pelsavia.integration.client.bo.object.RoleLimit)businessObject).getObjectId();
	}
	
	@Override
	protected java.lang.String getElementName()
	{
		return "RoleLimit";
	}

	@Override
	protected void writeBusinessObject(PrintStream out, BusinessObject businessObject,
		Set<String> supportedFields, java.lang.String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// With supportedFields {"MaxUnitsPerTime", "RoleObjectId"} and isNull true for
		// MaxUnitsPerTime, the output is a nil MaxUnitsPerTime element followed by a RoleObjectId
		// element.
		com.pelsavia.integration.client.bo.object.RoleLimit bo = (com.pelsavia.integration.client.bo.object.RoleLimit)businessObject;

		if (supportedFields.contains("CreateDate"))
		{
			if (bo.isNull("CreateDate"))
			{
				writeNilElement(out, strPadding, "CreateDate", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "CreateDate", formatDateTime(bo.getCreateDate()), lineSeparator);
			}
		}

		if (supportedFields.contains("CreateUser"))
		{
			if (bo.isNull("CreateUser"))
			{
				writeNilElement(out, strPadding, "CreateUser", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "CreateUser", bo.getCreateUser(), lineSeparator);
			}
		}

		if (supportedFields.contains("EffectiveDate"))
		{
			// EffectiveDate has no isNull branch, so whenever it is requested its value is
			// formatted and written.
			writeStringElement(out, strPadding, "EffectiveDate", formatDateTime(bo.getEffectiveDate()), lineSeparator);
		}

		if (supportedFields.contains("LastUpdateDate"))
		{
			if (bo.isNull("LastUpdateDate"))
			{
				writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(bo.getLastUpdateDate()), lineSeparator);
			}
		}

		if (supportedFields.contains("LastUpdateUser"))
		{
			if (bo.isNull("LastUpdateUser"))
			{
				writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "LastUpdateUser", bo.getLastUpdateUser(), lineSeparator);
			}
		}

		if (supportedFields.contains("MaxUnitsPerTime"))
		{
			if (bo.isNull("MaxUnitsPerTime"))
			{
				writeNilElement(out, strPadding, "MaxUnitsPerTime", lineSeparator);
			}
			else
			{
				// Units per time go through their own writer, reached only when isNull is false.
				writeUnitsPerTimeElement(out, strPadding, "MaxUnitsPerTime", bo.getMaxUnitsPerTime(), lineSeparator);
			}
		}

		if (supportedFields.contains("ObjectId"))
		{
			writeObjectIdElement(out, strPadding, "ObjectId", bo.getObjectId(), lineSeparator);
		}

		if (supportedFields.contains("RoleObjectId"))
		{
			// ObjectId and RoleObjectId are both written without a nil check.
			writeObjectIdElement(out, strPadding, "RoleObjectId", bo.getRoleObjectId(), lineSeparator);
		}
	}

	/**
	 * Holds eight names matching the checks above; the trailing comma adds none.
	 */
	private final static String[] fieldNames =
	{
		"CreateDate",
		"CreateUser",
		"EffectiveDate",
		"LastUpdateDate",
		"LastUpdateUser",
		"MaxUnitsPerTime",
		"ObjectId",
		"RoleObjectId",
	};

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// Builds a new set from fieldNames on each call.
		Set<String> hs = new HashSet<String>();
		for (int i = 0; i < fieldNames.length; i++)
		{
			hs.add(fieldNames[i]);
		}
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields() 
	{
		// No RoleLimit field is ignored.
		return new String[]{};
	}
}
