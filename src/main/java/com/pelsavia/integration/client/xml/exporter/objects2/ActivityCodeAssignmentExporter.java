/*
 * Writes one activity code assignment as XML child elements, one per requested field, and reports
 * which field names it can write. writeBusinessObject casts the generic object to
 * ActivityCodeAssignment and then runs a fixed list of field checks. Each field is written only
 * when its name is in the supportedFields set passed in, so element order comes from this method
 * and not from the set. Nullable fields are checked with isNull and become nil elements; the
 * others are read and written directly. getSupportedFields builds its set from the fieldNames
 * array, so that array and the checks must name the same fields.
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

/**
 * Overrides the exporter of the same name in the objects package, replacing its identity, element
 * name and field-writing hooks.
 */
public class ActivityCodeAssignmentExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityCodeAssignmentExporter
{
	/*
	 * Constructor
	 */

	public ActivityCodeAssignmentExporter(Session session, SpacingCache spacingCache)
	{
		// Passes both arguments straight to the parent; this class adds no state of its own.
		super(session, spacingCache);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject businessObject) throws BusinessObjectException
	{
		// The cast throws ClassCastException for any other BusinessObject type. ObjectId is read
		// here but is not in fieldNames, so writeBusinessObject never emits an ObjectId element
		// for this type.
		return ((com.pelsavia.integration.client.bo.object.ActivityCodeAssignment)businessObject).getObjectId();
	}
	
	@Override
	protected java.lang.String getElementName()
	{
		// Returned unchanged as the element name; it is the same text as the simple name of the
		// cast target.
		return "ActivityCodeAssignment";
	}

	@Override
	protected void writeBusinessObject(PrintStream out, BusinessObject businessObject,
		Set<String> supportedFields, java.lang.String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// If supportedFields is {"ActivityId", "CreateDate"} and CreateDate is null, the checks
		// below write an ActivityId element, then a nil CreateDate element, and skip every other
		// field. An empty set writes nothing.
		com.pelsavia.integration.client.bo.object.ActivityCodeAssignment bo = (com.pelsavia.integration.client.bo.object.ActivityCodeAssignment)businessObject;

		if (supportedFields.contains("ActivityCodeDescription"))
		{
			if (bo.isNull("ActivityCodeDescription"))
			{
				writeNilElement(out, strPadding, "ActivityCodeDescription", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "ActivityCodeDescription", bo.getActivityCodeDescription(), lineSeparator);
			}
		}

		// ActivityCodeObjectId, ActivityCodeTypeObjectId, ActivityId, ActivityObjectId and
		// IsBaseline have no isNull branch, so whatever the getter returns goes straight to the
		// writer.
		if (supportedFields.contains("ActivityCodeObjectId"))
		{
			writeObjectIdElement(out, strPadding, "ActivityCodeObjectId", bo.getActivityCodeObjectId(), lineSeparator);
		}

		if (supportedFields.contains("ActivityCodeTypeName"))
		{
			if (bo.isNull("ActivityCodeTypeName"))
			{
				writeNilElement(out, strPadding, "ActivityCodeTypeName", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "ActivityCodeTypeName", bo.getActivityCodeTypeName(), lineSeparator);
			}
		}

		if (supportedFields.contains("ActivityCodeTypeObjectId"))
		{
			writeObjectIdElement(out, strPadding, "ActivityCodeTypeObjectId", bo.getActivityCodeTypeObjectId(), lineSeparator);
		}

		if (supportedFields.contains("ActivityCodeTypeScope"))
		{
			if (bo.isNull("ActivityCodeTypeScope"))
			{
				writeNilElement(out, strPadding, "ActivityCodeTypeScope", lineSeparator);
			}
			else
			{
				// intValue unboxes the scope; it runs only after isNull has reported a value.
				writeIntElement(out, strPadding, "ActivityCodeTypeScope", bo.getActivityCodeTypeScope().intValue(), lineSeparator);
			}
		}

		if (supportedFields.contains("ActivityCodeValue"))
		{
			if (bo.isNull("ActivityCodeValue"))
			{
				writeNilElement(out, strPadding, "ActivityCodeValue", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "ActivityCodeValue", bo.getActivityCodeValue(), lineSeparator);
			}
		}

		if (supportedFields.contains("ActivityId"))
		{
			writeStringElement(out, strPadding, "ActivityId", bo.getActivityId(), lineSeparator);
		}

		if (supportedFields.contains("ActivityName"))
		{
			if (bo.isNull("ActivityName"))
			{
				writeNilElement(out, strPadding, "ActivityName", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "ActivityName", bo.getActivityName(), lineSeparator);
			}
		}

		if (supportedFields.contains("ActivityObjectId"))
		{
			writeObjectIdElement(out, strPadding, "ActivityObjectId", bo.getActivityObjectId(), lineSeparator);
		}

		if (supportedFields.contains("CreateDate"))
		{
			if (bo.isNull("CreateDate"))
			{
				writeNilElement(out, strPadding, "CreateDate", lineSeparator);
			}
			else
			{
				// Date values are turned into text by formatDateTime and then written as plain
				// string elements; LastUpdateDate below follows the same path.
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

		if (supportedFields.contains("IsBaseline"))
		{
			writeBooleanElement(out, strPadding, "IsBaseline", bo.getIsBaseline(), lineSeparator);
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

		if (supportedFields.contains("ProjectId"))
		{
			if (bo.isNull("ProjectId"))
			{
				writeNilElement(out, strPadding, "ProjectId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "ProjectId", bo.getProjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("ProjectObjectId"))
		{
			if (bo.isNull("ProjectObjectId"))
			{
				writeNilElement(out, strPadding, "ProjectObjectId", lineSeparator);
			}
			else
			{
				// ProjectObjectId and WBSObjectId may be null and then get a nil element, unlike
				// the other object id fields in this method.
				writeObjectIdElement(out, strPadding, "ProjectObjectId", bo.getProjectObjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("WBSObjectId"))
		{
			if (bo.isNull("WBSObjectId"))
			{
				writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
			}
			else
			{
				writeObjectIdElement(out, strPadding, "WBSObjectId", bo.getWBSObjectId(), lineSeparator);
			}
		}
	}

	/**
	 * Holds the same names, in the same order, as the checks in writeBusinessObject. A field
	 * checked there but missing here is not in the set getSupportedFields returns. The trailing
	 * comma adds no element, so the array holds 17 names.
	 */
	private final static String[] fieldNames =
	{
		"ActivityCodeDescription",
		"ActivityCodeObjectId",
		"ActivityCodeTypeName",
		"ActivityCodeTypeObjectId",
		"ActivityCodeTypeScope",
		"ActivityCodeValue",
		"ActivityId",
		"ActivityName",
		"ActivityObjectId",
		"CreateDate",
		"CreateUser",
		"IsBaseline",
		"LastUpdateDate",
		"LastUpdateUser",
		"ProjectId",
		"ProjectObjectId",
		"WBSObjectId",
	};

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// Builds a new HashSet on each call, so a caller may change the returned set without
		// touching fieldNames or later results.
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
		// Returns a fresh empty array, so no field of this type is listed as ignored.
		return new String[]{};
	}
}
