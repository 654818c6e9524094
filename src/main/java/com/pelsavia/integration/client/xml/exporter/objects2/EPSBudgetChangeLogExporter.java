/*
 * Writes one EPS budget change log entry as XML child elements and reports the field names it can
 * write. writeBusinessObject casts the incoming object to EPSBudgetChangeLog and tests each field
 * name against supportedFields in a fixed order, so output order is set here and not by the set.
 * Fields that can be null are checked with isNull and written as nil elements when empty. Cost,
 * date, integer and object id values each go through their own writer. getSupportedFields copies
 * the fieldNames array into a new set.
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

public class EPSBudgetChangeLogExporter extends com.pelsavia.integration.client.xml.exporter.objects.EPSBudgetChangeLogExporter
{
	/*
	 * Constructor
	 */

	public EPSBudgetChangeLogExporter(Session session, SpacingCache spacingCache)
	{
		// Forwards both arguments unchanged; this subclass adds no fields.
		super(session, spacingCache);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject businessObject) throws BusinessObjectException
	{
		// Any other BusinessObject type makes this cast throw ClassCastException.
		return ((com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog)businessObject).getObjectId();
	}
	
	@Override
	protected java.lang.String getElementName()
	{
		return "EPSBudgetChangeLog";
	}

	@Override
	protected void writeBusinessObject(PrintStream out, BusinessObject businessObject,
		Set<String> supportedFields, java.lang.String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// With supportedFields {"Amount", "Status"}, Amount set and Status null, the method writes
		// a cost element for Amount followed by a nil Status element. Names not in the set are
		// skipped.
		com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog bo = (com.pelsavia.integration.client.bo.object.EPSBudgetChangeLog)businessObject;

		if (supportedFields.contains("Amount"))
		{
			if (bo.isNull("Amount"))
			{
				writeNilElement(out, strPadding, "Amount", lineSeparator);
			}
			else
			{
				// Amount goes through writeCostElement rather than the string writer, so its
				// formatting is left to the inherited cost writer.
				writeCostElement(out, strPadding, "Amount", bo.getAmount(), lineSeparator);
			}
		}

		if (supportedFields.contains("ChangeNumber"))
		{
			// ChangeNumber, Date, EPSObjectId and ObjectId have no isNull branch; the getter's
			// result is passed directly to the writer.
			writeStringElement(out, strPadding, "ChangeNumber", bo.getChangeNumber(), lineSeparator);
		}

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

		if (supportedFields.contains("Date"))
		{
			// Date is formatted by formatDateTime like CreateDate, but it has no nil fallback.
			writeStringElement(out, strPadding, "Date", formatDateTime(bo.getDate()), lineSeparator);
		}

		if (supportedFields.contains("EPSId"))
		{
			if (bo.isNull("EPSId"))
			{
				writeNilElement(out, strPadding, "EPSId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "EPSId", bo.getEPSId(), lineSeparator);
			}
		}

		if (supportedFields.contains("EPSName"))
		{
			if (bo.isNull("EPSName"))
			{
				writeNilElement(out, strPadding, "EPSName", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "EPSName", bo.getEPSName(), lineSeparator);
			}
		}

		if (supportedFields.contains("EPSObjectId"))
		{
			writeObjectIdElement(out, strPadding, "EPSObjectId", bo.getEPSObjectId(), lineSeparator);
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

		if (supportedFields.contains("ObjectId"))
		{
			writeObjectIdElement(out, strPadding, "ObjectId", bo.getObjectId(), lineSeparator);
		}

		if (supportedFields.contains("Reason"))
		{
			if (bo.isNull("Reason"))
			{
				writeNilElement(out, strPadding, "Reason", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "Reason", bo.getReason(), lineSeparator);
			}
		}

		if (supportedFields.contains("Responsible"))
		{
			if (bo.isNull("Responsible"))
			{
				writeNilElement(out, strPadding, "Responsible", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "Responsible", bo.getResponsible(), lineSeparator);
			}
		}

		if (supportedFields.contains("Status"))
		{
			if (bo.isNull("Status"))
			{
				writeNilElement(out, strPadding, "Status", lineSeparator);
			}
			else
			{
				// getStatus is unboxed with intValue only after isNull reports a value.
				writeIntElement(out, strPadding, "Status", bo.getStatus().intValue(), lineSeparator);
			}
		}
	}

	/**
	 * Holds 14 names matching the checks in writeBusinessObject; the trailing comma adds no
	 * element.
	 */
	private final static String[] fieldNames =
	{
		"Amount",
		"ChangeNumber",
		"CreateDate",
		"CreateUser",
		"Date",
		"EPSId",
		"EPSName",
		"EPSObjectId",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"Reason",
		"Responsible",
		"Status",
	};

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// A fresh HashSet on each call means callers that modify the result leave the static array
		// untouched.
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
		// Empty array, so this type ignores none of its fields.
		return new String[]{};
	}
}
