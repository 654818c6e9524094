/*
 * Writes one relationship between a predecessor activity and a successor activity as XML child
 * elements and lists the field names it can write. writeBusinessObject casts to Relationship, then
 * checks each of 21 field names against supportedFields in a fixed order and writes only those
 * present. Both sides are written with the same pattern of activity id, name, object id, type,
 * project id and project object id. Nullable fields are tested with isNull and written as nil
 * elements when empty. Booleans, durations, integers and object ids use dedicated writers.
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
 * Replaces the identity, element name and field-writing hooks of the same-named exporter in the
 * objects package.
 */
public class RelationshipExporter extends com.pelsavia.integration.client.xml.exporter.objects.RelationshipExporter
{
	/*
	 * Constructor
	 */

	public RelationshipExporter(Session session, SpacingCache spacingCache)
	{
		super(session, spacingCache);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject businessObject) throws BusinessObjectException
	{
		// Casting to Relationship throws ClassCastException for any other type. The ObjectId
		// returned here comes from the same getter that supplies the ObjectId element.
		return ((com.pelsavia.integration.client.bo.object.Relationship)businessObject).getObjectId();
	}
	
	@Override
	protected java.lang.String getElementName()
	{
		return "Relationship";
	}

	@Override
	protected void writeBusinessObject(PrintStream out, BusinessObject businessObject,
		Set<String> supportedFields, java.lang.String strPadding)
		throws ServerException, NetworkException, BusinessObjectException
	{
		// For supportedFields {"Lag", "Type", "ObjectId"} with Lag null, the output is a nil Lag
		// element, then ObjectId, then Type. The order follows these checks, not the set.
		com.pelsavia.integration.client.bo.object.Relationship bo = (com.pelsavia.integration.client.bo.object.Relationship)businessObject;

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

		if (supportedFields.contains("IsPredecessorBaseline"))
		{
			// The two baseline flags have no isNull branch and go to writeBooleanElement exactly
			// as their getters return them.
			writeBooleanElement(out, strPadding, "IsPredecessorBaseline", bo.getIsPredecessorBaseline(), lineSeparator);
		}

		if (supportedFields.contains("IsSuccessorBaseline"))
		{
			writeBooleanElement(out, strPadding, "IsSuccessorBaseline", bo.getIsSuccessorBaseline(), lineSeparator);
		}

		if (supportedFields.contains("Lag"))
		{
			if (bo.isNull("Lag"))
			{
				writeNilElement(out, strPadding, "Lag", lineSeparator);
			}
			else
			{
				// Lag is a duration, so it is written by writeDurationElement, and only after
				// isNull has been ruled out.
				writeDurationElement(out, strPadding, "Lag", bo.getLag(), lineSeparator);
			}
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

		if (supportedFields.contains("PredecessorActivityId"))
		{
			if (bo.isNull("PredecessorActivityId"))
			{
				writeNilElement(out, strPadding, "PredecessorActivityId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "PredecessorActivityId", bo.getPredecessorActivityId(), lineSeparator);
			}
		}

		if (supportedFields.contains("PredecessorActivityName"))
		{
			if (bo.isNull("PredecessorActivityName"))
			{
				writeNilElement(out, strPadding, "PredecessorActivityName", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "PredecessorActivityName", bo.getPredecessorActivityName(), lineSeparator);
			}
		}

		if (supportedFields.contains("PredecessorActivityObjectId"))
		{
			// PredecessorActivityObjectId, PredecessorActivityType and their successor
			// counterparts are written without an isNull check.
			writeObjectIdElement(out, strPadding, "PredecessorActivityObjectId", bo.getPredecessorActivityObjectId(), lineSeparator);
		}

		if (supportedFields.contains("PredecessorActivityType"))
		{
			// intValue unboxes the activity type directly, with no isNull branch before it.
			writeIntElement(out, strPadding, "PredecessorActivityType", bo.getPredecessorActivityType().intValue(), lineSeparator);
		}

		if (supportedFields.contains("PredecessorProjectId"))
		{
			if (bo.isNull("PredecessorProjectId"))
			{
				writeNilElement(out, strPadding, "PredecessorProjectId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "PredecessorProjectId", bo.getPredecessorProjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("PredecessorProjectObjectId"))
		{
			// Project object ids on both sides may be null and then get a nil element, unlike the
			// activity object ids.
			if (bo.isNull("PredecessorProjectObjectId"))
			{
				writeNilElement(out, strPadding, "PredecessorProjectObjectId", lineSeparator);
			}
			else
			{
				writeObjectIdElement(out, strPadding, "PredecessorProjectObjectId", bo.getPredecessorProjectObjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("SuccessorActivityId"))
		{
			if (bo.isNull("SuccessorActivityId"))
			{
				writeNilElement(out, strPadding, "SuccessorActivityId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "SuccessorActivityId", bo.getSuccessorActivityId(), lineSeparator);
			}
		}

		if (supportedFields.contains("SuccessorActivityName"))
		{
			if (bo.isNull("SuccessorActivityName"))
			{
				writeNilElement(out, strPadding, "SuccessorActivityName", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "SuccessorActivityName", bo.getSuccessorActivityName(), lineSeparator);
			}
		}

		if (supportedFields.contains("SuccessorActivityObjectId"))
		{
			writeObjectIdElement(out, strPadding, "SuccessorActivityObjectId", bo.getSuccessorActivityObjectId(), lineSeparator);
		}

		if (supportedFields.contains("SuccessorActivityType"))
		{
			writeIntElement(out, strPadding, "SuccessorActivityType", bo.getSuccessorActivityType().intValue(), lineSeparator);
		}

		if (supportedFields.contains("SuccessorProjectId"))
		{
			if (bo.isNull("SuccessorProjectId"))
			{
				writeNilElement(out, strPadding, "SuccessorProjectId", lineSeparator);
			}
			else
			{
				writeStringElement(out, strPadding, "SuccessorProjectId", bo.getSuccessorProjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("SuccessorProjectObjectId"))
		{
			if (bo.isNull("SuccessorProjectObjectId"))
			{
				writeNilElement(out, strPadding, "SuccessorProjectObjectId", lineSeparator);
			}
			else
			{
				writeObjectIdElement(out, strPadding, "SuccessorProjectObjectId", bo.getSuccessorProjectObjectId(), lineSeparator);
			}
		}

		if (supportedFields.contains("Type"))
		{
			// Type is the last element written and, like the activity types, is unboxed without a
			// null check.
			writeIntElement(out, strPadding, "Type", bo.getType().intValue(), lineSeparator);
		}
	}

	/**
	 * Holds 21 names in the order of the checks above; the trailing comma adds no element. A field
	 * checked in writeBusinessObject but absent here is not in the set getSupportedFields returns.
	 */
	private final static String[] fieldNames =
	{
		"CreateDate",
		"CreateUser",
		"IsPredecessorBaseline",
		"IsSuccessorBaseline",
		"Lag",
		"LastUpdateDate",
		"LastUpdateUser",
		"ObjectId",
		"PredecessorActivityId",
		"PredecessorActivityName",
		"PredecessorActivityObjectId",
		"PredecessorActivityType",
		"PredecessorProjectId",
		"PredecessorProjectObjectId",
		"SuccessorActivityId",
		"SuccessorActivityName",
		"SuccessorActivityObjectId",
		"SuccessorActivityType",
		"SuccessorProjectId",
		"SuccessorProjectObjectId",
		"Type",
	};

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		// Creates a new HashSet on each call, so changes to the result do not reach fieldNames.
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
		// Empty, so no Relationship field is marked as ignored.
		return new String[]{};
	}
}
