package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleTeam;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes RoleTeam objects as XML, with audit dates, name, description and the linked user.
 */
public class RoleTeamWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.RoleTeamExporter
{

	public RoleTeamWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "RoleTeam";
	}
	
	
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Output order is fixed by the checks below, not by fieldNames.
		RoleTeam o = (RoleTeam) bizObj;
		
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNullBrowseInput(out, padding, "CreateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "CreateDate", formatDate(o.getCreateDate()), m_XMLns);
		if (fieldNames.contains("CreateUser"))
			writeBrowseInput(out, padding, "CreateUser", o.getCreateUser(), m_XMLns);
		if (fieldNames.contains("Description"))
			writeBrowseInput(out, padding, "Description", o.getDescription(), m_XMLns);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNullBrowseInput(out, padding, "LastUpdateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), m_XMLns);
		if (fieldNames.contains("LastUpdateUser"))
			writeBrowseInput(out, padding, "LastUpdateUser", o.getLastUpdateUser(), m_XMLns);
		if (fieldNames.contains("Name"))
			writeBrowseInput(out, padding, "Name", o.getName(), m_XMLns);
		// ObjectId is written without a null check.
		if (fieldNames.contains("ObjectId"))
			writeOutput(out, padding, "ObjectId", o.getObjectId(), m_XMLns);
		if (fieldNames.contains("UserName"))
			writeBrowseInput(out, padding, "UserName", o.getUserName(), m_XMLns);
		// UserObjectId may be unset, so it is checked with isNull and written as a null element
		// instead.
		if (fieldNames.contains("UserObjectId"))
			if (o.isNull("UserObjectId"))
		        writeNullBrowseInput(out, padding, "UserObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "UserObjectId", o.getUserObjectId(), m_XMLns);
		
	}
	
	// Fields this writer can export
	private static final String[] ROLE_TEAM_FIELDS = {
		"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name",
		"ObjectId", "UserName", "UserObjectId"
		
	};
		
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		// Builds a new set from ROLE_TEAM_FIELDS; the nine names match the checks in writeBody.
		for (int i=0; i<ROLE_TEAM_FIELDS.length; i++)
			hs.add(ROLE_TEAM_FIELDS[i]);
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// No field is ignored.
		return new String[] { };
	}
	
}
