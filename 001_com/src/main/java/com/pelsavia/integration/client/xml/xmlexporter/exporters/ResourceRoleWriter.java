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

/**
 * Writes ResourceRole objects as XML, one child element per requested field, in a fixed order.
 */
public class ResourceRoleWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceRoleExporter
{

	public ResourceRoleWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "ResourceRole";
	}
	
	
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// The caller decides which fields appear; each field is written only when its name is in
		// fieldNames, so an empty set writes an empty body.
		ResourceRole o = (ResourceRole) bizObj;
		
		// Dates are checked with isNull first, so a missing date is written as a null element and
		// never reaches formatDate.
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNullBrowseInput(out, padding, "CreateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "CreateDate", formatDate(o.getCreateDate()), m_XMLns);
		if (fieldNames.contains("CreateUser"))
			writeBrowseInput(out, padding, "CreateUser", o.getCreateUser(), m_XMLns);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNullBrowseInput(out, padding, "LastUpdateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), m_XMLns);
		if (fieldNames.contains("LastUpdateUser"))
			writeBrowseInput(out, padding, "LastUpdateUser", o.getLastUpdateUser(), m_XMLns);
		// Proficiency has no isNull check, so getProficiency must return a value here or
		// getDescription fails; its description text is what gets written, not the value itself.
		if (fieldNames.contains("Proficiency"))
			writeOutput(out, padding, "Proficiency", o.getProficiency().getDescription(), m_XMLns);
		if (fieldNames.contains("ResourceId"))
			writeBrowseInput(out, padding, "ResourceId", o.getResourceId(), m_XMLns);
		if (fieldNames.contains("ResourceName"))
			writeBrowseInput(out, padding, "ResourceName", o.getResourceName(), m_XMLns);
		if (fieldNames.contains("ResourceObjectId"))
			writeOutput(out, padding, "ResourceObjectId", o.getResourceObjectId(), m_XMLns);
		if (fieldNames.contains("RoleId"))
			writeBrowseInput(out, padding, "RoleId", o.getRoleId(), m_XMLns);
		if (fieldNames.contains("RoleName"))
			writeBrowseInput(out, padding, "RoleName", o.getRoleName(), m_XMLns);
		if (fieldNames.contains("RoleObjectId"))
			writeOutput(out, padding, "RoleObjectId", o.getRoleObjectId(), m_XMLns);
		
	}
	
	// Fields this writer can export
	private static final String[] RESOURCE_ROLE_FIELDS = {
		"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Proficiency", "ResourceId", "ResourceName",
		"ResourceObjectId", "RoleId", "RoleName", "RoleObjectId"		
	};
	
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		// A new set is built on each call, so callers may change the result without touching
		// RESOURCE_ROLE_FIELDS.
		for (int i=0; i<RESOURCE_ROLE_FIELDS.length; i++)
			hs.add(RESOURCE_ROLE_FIELDS[i]);
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// An empty array means no field is ignored by this writer.
		return new String[] { };
	}
	
}
