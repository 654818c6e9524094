/*
 * Writes a resource-role business object as XML elements, one for each requested field this writer
 * knows. writeBody checks each known name against the caller's set in a fixed sequence and writes
 * values through the inherited string, object-id and nil helpers. Only the two dates are checked
 * with isNull. getSupportedFields returns the eleven names writeBody handles, and getIgnoredFields
 * lists none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRoleWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceRoleExporter
{

	/**
	 * Forwards both arguments unchanged to the superclass constructor.
	 */
	public ResourceRoleWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "ResourceRole";
	}
	
	
	/**
	 * The output order is fixed by the branch sequence. For example, with fieldNames {"RoleName",
	 * "CreateDate"}, CreateDate is written first. A name that matches no branch is ignored.
	 */
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Throws ClassCastException if bizObj is not a ResourceRole.
		ResourceRole o = (ResourceRole) bizObj;
		
		// Only a present date goes through formatDate; a null one becomes a nil element.
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNilElement(out, padding, "CreateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "CreateDate", formatDate(o.getCreateDate()), lineSeparator);
		if (fieldNames.contains("CreateUser"))
			writeStringElement(out, padding, "CreateUser", o.getCreateUser(), lineSeparator);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), lineSeparator);
		if (fieldNames.contains("LastUpdateUser"))
			writeStringElement(out, padding, "LastUpdateUser", o.getLastUpdateUser(), lineSeparator);
		// The enum is written as the text from its getDescription, and there is no isNull check on
		// this field.
		if (fieldNames.contains("Proficiency"))
			writeStringElement(out, padding, "Proficiency", o.getProficiency().getDescription(), lineSeparator);
		if (fieldNames.contains("ResourceId"))
			writeStringElement(out, padding, "ResourceId", o.getResourceId(), lineSeparator);
		if (fieldNames.contains("ResourceName"))
			writeStringElement(out, padding, "ResourceName", o.getResourceName(), lineSeparator);
		// Object ids are written through writeObjectIdElement with no nil check, unlike the date
		// fields.
		if (fieldNames.contains("ResourceObjectId"))
			writeObjectIdElement(out, padding, "ResourceObjectId", o.getResourceObjectId(), lineSeparator);
		if (fieldNames.contains("RoleId"))
			writeStringElement(out, padding, "RoleId", o.getRoleId(), lineSeparator);
		if (fieldNames.contains("RoleName"))
			writeStringElement(out, padding, "RoleName", o.getRoleName(), lineSeparator);
		if (fieldNames.contains("RoleObjectId"))
			writeObjectIdElement(out, padding, "RoleObjectId", o.getRoleObjectId(), lineSeparator);
		
	}
	
	// Fields this writer can export
	private static final String[] RESOURCE_ROLE_FIELDS = {
		"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Proficiency", "ResourceId", "ResourceName",
		"ResourceObjectId", "RoleId", "RoleName", "RoleObjectId"		
	};
	
	/**
	 * Creates a new HashSet from the static array each time, holding the eleven names that match
	 * the writeBody branches.
	 */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		for (int i=0; i<RESOURCE_ROLE_FIELDS.length; i++)
			hs.add(RESOURCE_ROLE_FIELDS[i]);
		return hs;
	}
	
	/**
	 * Returns a new empty array, so no field is marked as ignored.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		return new String[] { };
	}
	
}
