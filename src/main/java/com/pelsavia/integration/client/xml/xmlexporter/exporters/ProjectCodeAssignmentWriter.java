/*
 * Turns a project code assignment business object into XML child elements, writing one element for
 * each requested field that it recognises. writeBody casts the object, then goes through a fixed
 * series of membership tests against the caller's field-name set and writes each value with the
 * inherited string, boolean, object-id or nil helpers. Before formatting, it checks the two dates
 * and the code type object id with isNull, so an unset value becomes a nil element.
 * getSupportedFields returns the same thirteen names that writeBody handles, and getIgnoredFields
 * lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectCodeAssignmentWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectCodeAssignmentExporter
{

	/**
	 * Passes the session and formatter straight to the superclass; the only data this class adds
	 * is the static field-name array.
	 */
	public ProjectCodeAssignmentWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	/**
	 * Returns a fixed literal element name rather than one derived from the class.
	 */
	@Override
	protected String getTagName()
	{
		return "ProjectCodeAssignment";
	}
	
	
	/**
	 * Elements come out in the order of the branches below, not in the iteration order of
	 * fieldNames, so the output is the same whatever Set implementation is passed in. Names in
	 * fieldNames that match no branch are skipped without error, and an empty set writes nothing.
	 */
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// The cast throws ClassCastException when bizObj is any other type, so this writer must
		// only be given ProjectCodeAssignment objects.
		ProjectCodeAssignment o = (ProjectCodeAssignment) bizObj;
		
		// formatDate is called only when the value is present; a null CreateDate is written as a
		// nil element.
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNilElement(out, padding, "CreateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "CreateDate", formatDate(o.getCreateDate()), lineSeparator);
		// Plain string fields such as this one have no isNull check, so the getter's result goes
		// straight to writeStringElement.
		if (fieldNames.contains("CreateUser"))
			writeStringElement(out, padding, "CreateUser", o.getCreateUser(), lineSeparator);
		if (fieldNames.contains("IsBaseline"))
			writeBooleanElement(out, padding, "IsBaseline", o.getIsBaseline(), lineSeparator);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), lineSeparator);
		if (fieldNames.contains("LastUpdateUser"))
			writeStringElement(out, padding, "LastUpdateUser", o.getLastUpdateUser(), lineSeparator);
		if (fieldNames.contains("ProjectCodeDescription"))
			writeStringElement(out, padding, "ProjectCodeDescription", o.getProjectCodeDescription(), lineSeparator);
		if (fieldNames.contains("ProjectCodeObjectId"))
			writeObjectIdElement(out, padding, "ProjectCodeObjectId", o.getProjectCodeObjectId(), lineSeparator);
		if (fieldNames.contains("ProjectCodeTypeName"))
			writeStringElement(out, padding, "ProjectCodeTypeName", o.getProjectCodeTypeName(), lineSeparator);
		// ProjectCodeObjectId above has no isNull check, but the type object id does, so a missing
		// value here becomes a nil element.
		if (fieldNames.contains("ProjectCodeTypeObjectId"))
			if (o.isNull("ProjectCodeTypeObjectId"))
		        writeNilElement(out, padding, "ProjectCodeTypeObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "ProjectCodeTypeObjectId", o.getProjectCodeTypeObjectId(), lineSeparator);
		if (fieldNames.contains("ProjectCodeValue"))
			writeStringElement(out, padding, "ProjectCodeValue", o.getProjectCodeValue(), lineSeparator);
		if (fieldNames.contains("ProjectId"))
			writeStringElement(out, padding, "ProjectId", o.getProjectId(), lineSeparator);
		if (fieldNames.contains("ProjectName"))
			writeStringElement(out, padding, "ProjectName", o.getProjectName(), lineSeparator);
		if (fieldNames.contains("ProjectObjectId"))
			writeObjectIdElement(out, padding, "ProjectObjectId", o.getProjectObjectId(), lineSeparator);
		
	}
	
	// Fields this writer can export
	private static final String[] PROJECT_CODE_ASSIGNMENT_FIELDS = {
		"CreateDate", "CreateUser", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ProjectCodeDescription", 
		"ProjectCodeObjectId", "ProjectCodeTypeName", "ProjectCodeTypeObjectId", "ProjectCodeValue", "ProjectId", 
		"ProjectName","ProjectObjectId"		
	};
	
	/**
	 * Builds a new HashSet from the static array on every call, so callers may change the returned
	 * set without affecting the array or later calls. Its thirteen names match the writeBody
	 * branches one for one.
	 */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		for (int i=0; i<PROJECT_CODE_ASSIGNMENT_FIELDS.length; i++)
			hs.add(PROJECT_CODE_ASSIGNMENT_FIELDS[i]);
		return hs;
	}
	
	/**
	 * Returns a new empty array on each call, so no field of this type is marked as ignored.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		return new String[] { };
	}
	
}
