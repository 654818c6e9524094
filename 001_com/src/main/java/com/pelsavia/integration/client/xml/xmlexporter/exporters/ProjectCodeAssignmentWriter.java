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

/**
 * Writes ProjectCodeAssignment objects as XML, one element per requested field.
 */
public class ProjectCodeAssignmentWriter
	extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectCodeAssignmentExporter
{

	public ProjectCodeAssignmentWriter(Session parentSession, XMLFormatter formatter)
	{
		super(parentSession, formatter);
	}
	
	@Override
	protected String getTagName()
	{
		return "ProjectCodeAssignment";
	}
	
	
	@Override
	protected void writeBody(PrintStream out, BusinessObject bizObj, Set<String> fieldNames, String padding) 
			throws ServerException, NetworkException, BusinessObjectException
	{
		
		// Each field is written only when fieldNames names it; unknown names in the set are
		// skipped.
		ProjectCodeAssignment o = (ProjectCodeAssignment) bizObj;
		
		if (fieldNames.contains("CreateDate"))
			if (o.isNull("CreateDate"))
		        writeNullBrowseInput(out, padding, "CreateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "CreateDate", formatDate(o.getCreateDate()), m_XMLns);
		if (fieldNames.contains("CreateUser"))
			writeBrowseInput(out, padding, "CreateUser", o.getCreateUser(), m_XMLns);
		// IsBaseline is passed straight to writeOutput with no null check.
		if (fieldNames.contains("IsBaseline"))
			writeOutput(out, padding, "IsBaseline", o.getIsBaseline(), m_XMLns);
		if (fieldNames.contains("LastUpdateDate"))
			if (o.isNull("LastUpdateDate"))
		        writeNullBrowseInput(out, padding, "LastUpdateDate", m_XMLns);
			else
		        writeBrowseInput(out, padding, "LastUpdateDate", formatDate(o.getLastUpdateDate()), m_XMLns);
		if (fieldNames.contains("LastUpdateUser"))
			writeBrowseInput(out, padding, "LastUpdateUser", o.getLastUpdateUser(), m_XMLns);
		if (fieldNames.contains("ProjectCodeDescription"))
			writeBrowseInput(out, padding, "ProjectCodeDescription", o.getProjectCodeDescription(), m_XMLns);
		// ProjectCodeObjectId has no null check, unlike ProjectCodeTypeObjectId below, which may
		// be unset and is then written as a null element.
		if (fieldNames.contains("ProjectCodeObjectId"))
			writeOutput(out, padding, "ProjectCodeObjectId", o.getProjectCodeObjectId(), m_XMLns);
		if (fieldNames.contains("ProjectCodeTypeName"))
			writeBrowseInput(out, padding, "ProjectCodeTypeName", o.getProjectCodeTypeName(), m_XMLns);
		// The isNull check must come before the getter, so an unset type id is written as a null
		// element and its value is never read.
		if (fieldNames.contains("ProjectCodeTypeObjectId"))
			if (o.isNull("ProjectCodeTypeObjectId"))
		        writeNullBrowseInput(out, padding, "ProjectCodeTypeObjectId", m_XMLns);
			else
		        writeOutput(out, padding, "ProjectCodeTypeObjectId", o.getProjectCodeTypeObjectId(), m_XMLns);
		if (fieldNames.contains("ProjectCodeValue"))
			writeBrowseInput(out, padding, "ProjectCodeValue", o.getProjectCodeValue(), m_XMLns);
		if (fieldNames.contains("ProjectId"))
			writeBrowseInput(out, padding, "ProjectId", o.getProjectId(), m_XMLns);
		if (fieldNames.contains("ProjectName"))
			writeBrowseInput(out, padding, "ProjectName", o.getProjectName(), m_XMLns);
		if (fieldNames.contains("ProjectObjectId"))
			writeOutput(out, padding, "ProjectObjectId", o.getProjectObjectId(), m_XMLns);
		
	}
	
	// Fields this writer can export
	private static final String[] PROJECT_CODE_ASSIGNMENT_FIELDS = {
		"CreateDate", "CreateUser", "IsBaseline", "LastUpdateDate", "LastUpdateUser", "ProjectCodeDescription", 
		"ProjectCodeObjectId", "ProjectCodeTypeName", "ProjectCodeTypeObjectId", "ProjectCodeValue", "ProjectId", 
		"ProjectName","ProjectObjectId"		
	};
	
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
		Set<String> hs = new HashSet<>();
		// Copies the field names into a new set on each call.
		for (int i=0; i<PROJECT_CODE_ASSIGNMENT_FIELDS.length; i++)
			hs.add(PROJECT_CODE_ASSIGNMENT_FIELDS[i]);
		return hs;
	}
	
	@Override
	protected String[] getIgnoredFields()
	{
		// Nothing is ignored here.
		return new String[] { };
	}
	
}
