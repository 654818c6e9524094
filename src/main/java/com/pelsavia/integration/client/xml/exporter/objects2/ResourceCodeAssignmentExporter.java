/*
 * Writes a resource code assignment as XML child elements, one per requested field, by overriding
 * hooks of the same-named exporter in the objects package. writeBusinessObject casts to
 * ResourceCodeAssignment and emits the audit fields first, then the resource code fields, then the
 * resource fields, in the fixed order of FIELD_NAMES. Text and date fields become nil elements
 * when unset, while the three object id fields are written directly. getSupportedFields returns
 * the 12 names and getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeAssignmentExporter extends
		com.pelsavia.integration.client.xml.exporter.objects.ResourceCodeAssignmentExporter {

	public ResourceCodeAssignmentExporter(Session session, SpacingCache sc) {
		super(session, sc);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject bo)
			throws BusinessObjectException {
		// Throws ClassCastException for any other business object type. Returns the assignment's
		// own ObjectId, which is read through a separate getter from the resource and code ids.
		ResourceCodeAssignment resourcecodeassignment = (ResourceCodeAssignment) bo;
		return resourcecodeassignment.getObjectId();
	}

	@Override
	protected String getElementName() {
		return "ResourceCodeAssignment";
	}

	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
			Set<String> fields, String strPadding) throws ServerException,
			NetworkException, BusinessObjectException {
		ResourceCodeAssignment resourcecodeassignment = (ResourceCodeAssignment) bo;
		// An empty or unrelated fields set writes nothing. Only exact, case-sensitive matches
		// against the names below produce elements.
		if (fields.contains("CreateDate")) {
			// isNull is checked before the date is read, so formatDateTime only ever receives a
			// set value. An unset date yields a nil element.
			if (resourcecodeassignment.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateDate", formatDateTime(resourcecodeassignment
						.getCreateDate()),
						lineSeparator);
		}
		if (fields.contains("CreateUser")) {
			if (resourcecodeassignment.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateUser",
						resourcecodeassignment.getCreateUser(), lineSeparator);
		}
		if (fields.contains("LastUpdateDate")) {
			if (resourcecodeassignment.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(resourcecodeassignment
						.getLastUpdateDate()), lineSeparator);
		}
		if (fields.contains("LastUpdateUser")) {
			if (resourcecodeassignment.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateUser",
						resourcecodeassignment.getLastUpdateUser(),
						lineSeparator);
		}
		// The code description, type name and value are written as separate string elements, each
		// with its own nil branch, next to the object ids of the code and its type.
		if (fields.contains("ResourceCodeDescription")) {
			if (resourcecodeassignment.isNull("ResourceCodeDescription"))
				writeNilElement(ps, strPadding, "ResourceCodeDescription", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ResourceCodeDescription",
						resourcecodeassignment.getResourceCodeDescription(),
						lineSeparator);
		}
		// ResourceCodeObjectId, ResourceCodeTypeObjectId and ResourceObjectId skip the isNull
		// check and write the getter's value directly.
		if (fields.contains("ResourceCodeObjectId"))
			writeObjectIdElement(ps, strPadding, "ResourceCodeObjectId",
					resourcecodeassignment.getResourceCodeObjectId(),
					lineSeparator);
		if (fields.contains("ResourceCodeTypeName")) {
			if (resourcecodeassignment.isNull("ResourceCodeTypeName"))
				writeNilElement(ps, strPadding, "ResourceCodeTypeName", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ResourceCodeTypeName",
						resourcecodeassignment.getResourceCodeTypeName(),
						lineSeparator);
		}
		if (fields.contains("ResourceCodeTypeObjectId"))
			writeObjectIdElement(ps, strPadding, "ResourceCodeTypeObjectId",
					resourcecodeassignment.getResourceCodeTypeObjectId(),
					lineSeparator);
		if (fields.contains("ResourceCodeValue")) {
			if (resourcecodeassignment.isNull("ResourceCodeValue"))
				writeNilElement(ps, strPadding, "ResourceCodeValue", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ResourceCodeValue",
						resourcecodeassignment.getResourceCodeValue(),
						lineSeparator);
		}
		if (fields.contains("ResourceId")) {
			if (resourcecodeassignment.isNull("ResourceId"))
				writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ResourceId", resourcecodeassignment
						.getResourceId(), lineSeparator);
		}
		if (fields.contains("ResourceName")) {
			if (resourcecodeassignment.isNull("ResourceName"))
				writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
			else
				writeStringElement(ps, strPadding, "ResourceName",
						resourcecodeassignment.getResourceName(), lineSeparator);
		}
		if (fields.contains("ResourceObjectId"))
			writeObjectIdElement(ps, strPadding, "ResourceObjectId",
					resourcecodeassignment.getResourceObjectId(), lineSeparator);
	}

	/**
	 * Same names, in the same alphabetical order, as the blocks in writeBusinessObject. A field
	 * must appear in both places to be reported as supported and also exported.
	 */
	private final static String FIELD_NAMES[] = { "CreateDate",
			"CreateUser", "LastUpdateDate", "LastUpdateUser",
			"ResourceCodeDescription", "ResourceCodeObjectId",
			"ResourceCodeTypeName", "ResourceCodeTypeObjectId",
			"ResourceCodeValue", "ResourceId", "ResourceName",
			"ResourceObjectId" };

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException {
		// A new set is built on each call, so changes made by a caller never reach FIELD_NAMES or
		// later calls.
		Set<String> hs = new HashSet<>();
		for (int i = 0; i < FIELD_NAMES.length; i++) {
			hs.add(FIELD_NAMES[i]);
		}
		return hs;
	}

	@Override
	protected String[] getIgnoredFields() {
		// No field is excluded for this type.
		return new String[0];
	}

}
