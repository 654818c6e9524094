/*
 * Writes a role-team business object as XML elements for whichever of its nine known fields the
 * caller asks for. writeBody tests each name against the given set in a fixed order. It checks the
 * two dates and UserObjectId with isNull so that missing values become nil elements, and passes
 * the other fields straight to the string or object-id helpers. getSupportedFields returns the
 * same nine names, and getIgnoredFields lists none.
 */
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

public class RoleTeamWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.RoleTeamExporter
{

	/**
	 * Passes the session and formatter straight to the superclass.
	 */
	public RoleTeamWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "RoleTeam";
	}
	
	
	/**
	 * The branch order here sets the element order, whatever order fieldNames iterates in. Unknown
	 * names are skipped, and an empty set writes no elements.
	 */
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// A bizObj of any other type causes a ClassCastException here.
		RoleTeam o = (RoleTeam) bizObj;
		
		// The date is formatted only when it is present; otherwise a nil element is written.
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNilElement(out, padding, "CreateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "CreateDate", formatDate(o.getCreateDate()), lineSeparator);
		if (fieldNames.contains("CreateUser"))
			writeStringElement(out, padding, "CreateUser", o.getCreateUser(), lineSeparator);
		if (fieldNames.contains("Description"))
			writeStringElement(out, padding, "Description", o.getDescription(), lineSeparator);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
			else
		        writeStringElement(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), lineSeparator);
		if (fieldNames.contains("LastUpdateUser"))
			writeStringElement(out, padding, "LastUpdateUser", o.getLastUpdateUser(), lineSeparator);
		if (fieldNames.contains("Name"))
			writeStringElement(out, padding, "Name", o.getName(), lineSeparator);
		// ObjectId has no isNull check, while UserObjectId below has one and can come out as a nil
		// element.
		if (fieldNames.contains("ObjectId"))
			writeObjectIdElement(out, padding, "ObjectId", o.getObjectId(), lineSeparator);
		if (fieldNames.contains("UserName"))
			writeStringElement(out, padding, "UserName", o.getUserName(), lineSeparator);
		if (fieldNames.contains("UserObjectId"))
			if (o.isNull("UserObjectId"))
		        writeNilElement(out, padding, "UserObjectId", lineSeparator);
			else
		        writeObjectIdElement(out, padding, "UserObjectId", o.getUserObjectId(), lineSeparator);
		
	}
	
	// Fields this writer can export
	private static final String[] ROLE_TEAM_FIELDS = {
		"CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name",
		"ObjectId", "UserName", "UserObjectId"
		
	};
		
	/**
	 * Builds a new set from the static array on each call, so changing the result does not affect
	 * later calls. The nine names match the branches in writeBody.
	 */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		for (int i=0; i<ROLE_TEAM_FIELDS.length; i++)
			hs.add(ROLE_TEAM_FIELDS[i]);
		return hs;
	}
	
	/**
	 * A new empty array, so no field is excluded.
	 */
	@Override
	protected String[] getIgnoredFields()
	{
		return new String[] { };
	}
	
}
