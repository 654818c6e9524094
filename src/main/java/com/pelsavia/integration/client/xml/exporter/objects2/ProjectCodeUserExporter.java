/*
 * Writes a ProjectCodeUser business object as XML child elements, overriding the hooks of the
 * objects-package exporter with the same simple name. writeBusinessObject checks each of nine
 * field names in a fixed order against the caller's selected set. For each selected field it
 * writes an element through an inherited helper, or a nil element when isNull reports the value
 * empty. getSupportedFields returns the same nine names from fieldNames.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeUser;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The fully qualified superclass is needed because both classes are named ProjectCodeUserExporter.
 */
public class ProjectCodeUserExporter extends
		com.pelsavia.integration.client.xml.exporter.objects.ProjectCodeUserExporter {
	public ProjectCodeUserExporter(Session session, SpacingCache spacingCache) {
		super(session, spacingCache);
	}

	@Override
	protected ObjectId getObjectId(BusinessObject businessObject)
			throws BusinessObjectException {
		// Passing any BusinessObject that is not a ProjectCodeUser makes this cast throw
		// ClassCastException.
		ProjectCodeUser obj = (ProjectCodeUser) businessObject;
		return obj.getObjectId();
	}

	@Override
	protected String getElementName() {
		return "ProjectCodeUser";
	}

	@Override
	protected void writeBusinessObject(PrintStream ps,
			BusinessObject businessObject, Set<String> selectedFields,
			String strPadding) throws ServerException, NetworkException,
			BusinessObjectException {
		// Output order follows these checks, not the set's iteration order. For example,
		// {"UserName", "CodeValue"} writes CodeValue first, and an empty set writes nothing.
		ProjectCodeUser obj = (ProjectCodeUser) businessObject;

		if (selectedFields.contains("CodeObjectId")) {
			// CodeObjectId and UserObjectId are the two fields written without an isNull test.
			// Every other selected field falls back to a nil element when empty.
			writeObjectIdElement(ps, strPadding, "CodeObjectId", obj.getCodeObjectId(), lineSeparator);
		}
		if (selectedFields.contains("CodeTypeObjectId")) {
			if (obj.isNull("CodeTypeObjectId"))
				writeNilElement(ps, strPadding, "CodeTypeObjectId", lineSeparator);
			else
				writeObjectIdElement(ps, strPadding, "CodeTypeObjectId", obj.getCodeTypeObjectId(), lineSeparator);
		}
		if (selectedFields.contains("CodeValue")) {
			if (obj.isNull("CodeValue"))
				writeNilElement(ps, strPadding, "CodeValue", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CodeValue", obj.getCodeValue(), lineSeparator);
		}
		if (selectedFields.contains("CreateDate")) {
			// Dates pass through formatDateTime and are then written as strings.
			if (obj.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateDate", formatDateTime( obj.getCreateDate()), lineSeparator);
		}
		if (selectedFields.contains("CreateUser")) {
			if (obj.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "CreateUser", obj.getCreateUser(), lineSeparator);
		}
		if (selectedFields.contains("LastUpdateDate")) {
			if (obj.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime( obj.getLastUpdateDate()), lineSeparator);
		}
		if (selectedFields.contains("LastUpdateUser")) {
			if (obj.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
				writeStringElement(ps, strPadding, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
		}
		if (selectedFields.contains("UserName")) {
			if (obj.isNull("UserName"))
				writeNilElement(ps, strPadding, "UserName", lineSeparator);
			else
				writeStringElement(ps, strPadding, "UserName", obj.getUserName(), lineSeparator);
		}
		if (selectedFields.contains("UserObjectId")) {
			writeObjectIdElement(ps, strPadding, "UserObjectId", obj.getUserObjectId(), lineSeparator);
		}
	}

	/**
	 * The nine names here must match the strings tested in writeBusinessObject. The trailing comma
	 * does not add an element.
	 */
	private static final String[] fieldNames = new String[] { "CodeObjectId",
			"CodeTypeObjectId", "CodeValue", "CreateDate", "CreateUser",
			"LastUpdateDate", "LastUpdateUser", "UserName", "UserObjectId", };

	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException {
		// A new HashSet is built on each call, so changes a caller makes to the result never reach
		// fieldNames.
		Set<String> hs = new HashSet<String>();
		for (int i = 0; i < fieldNames.length; i++)
			hs.add(fieldNames[i]);
		return hs;
	}

	@Override
	protected String[] getIgnoredFields() {
		// A new empty array is returned on each call, so this exporter lists no ignored fields.
		return new String[0];
	}
}
