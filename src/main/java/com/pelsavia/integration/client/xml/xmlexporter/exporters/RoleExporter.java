/*
 * Writes the body of a Role XML element. writeBody checks eleven field names against the requested
 * set and writes the matching child elements in a fixed order, while getSupportedFields returns
 * the same eleven names from fieldNames. Dates are formatted through formatDate. CreateDate,
 * LastUpdateDate and ParentObjectId are written as nil elements when the Role marks them null.
 * getIgnoredFields excludes nothing.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** 
 * The instances of this class can write XML representations of Role objects.
 */
public class RoleExporter extends
  com.pelsavia.integration.client.xml.xmlexporter.objects.RoleExporter 
{
	/**
	 * Delegates entirely to the inherited Role exporter with the given session and formatter.
	 */
	public RoleExporter(Session session, com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter formatter)
	{
      super(session, formatter);
    }


    @Override
    protected String getTagName()
    {
        return "Role";
    }


    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo,
      Set<String> fields, String strPadding) throws ServerException,
      NetworkException, BusinessObjectException
    {
        // Cast to Role; any other BusinessObject type causes ClassCastException before anything is
        // written.
        Role role = (Role) bo;


		// Only names present in fields produce output, so an empty set writes nothing. Elements
		// follow the order of these blocks, not the order of the set.
		if (fields.contains("CalculateCostFromUnits"))
		{
		    writeBooleanElement(ps, strPadding, "CalculateCostFromUnits", role.getCalculateCostFromUnits(), lineSeparator);
		}
		
		if (fields.contains("CreateDate")) {
			  if(role.isNull("CreateDate")) {
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			  }
			  else {
			    writeStringElement(ps, strPadding, "CreateDate", formatDate(role.getCreateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("CreateUser"))
		{
		    writeStringElement(ps, strPadding, "CreateUser", role.getCreateUser(), lineSeparator);
		}
		
		if (fields.contains("Id"))
		{
		    writeStringElement(ps, strPadding, "Id", role.getId(), lineSeparator);
		}
		
		if (fields.contains("LastUpdateDate")) {
			  if(role.isNull("LastUpdateDate")) {
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			  }
			  else {
			    writeStringElement(ps, strPadding, "LastUpdateDate", formatDate(role.getLastUpdateDate()), lineSeparator);
			  }
		}
		
		if (fields.contains("LastUpdateUser"))
		{
		    writeStringElement(ps, strPadding, "LastUpdateUser", role.getLastUpdateUser(), lineSeparator);
		}
		
		if (fields.contains("Name"))
		{
		    writeStringElement(ps, strPadding, "Name", role.getName(), lineSeparator);
		}
		
		if (fields.contains("ObjectId"))
		{
		    writeObjectIdElement(ps, strPadding, "ObjectId", role.getObjectId(), lineSeparator);
		}
		
		// A null parent is written as a nil element rather than skipped, so a requested
		// ParentObjectId still yields an element.
		if (fields.contains("ParentObjectId")) {
			  if(role.isNull("ParentObjectId")) {
				writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
			  }
			  else {
			    writeObjectIdElement(ps, strPadding, "ParentObjectId", role.getParentObjectId(), lineSeparator);
			  }
		}
		
		if (fields.contains("Responsibilities"))
		{
		    writeStringElement(ps, strPadding, "Responsibilities", role.getResponsibilities(), lineSeparator);
		}
		
		if (fields.contains("SequenceNumber"))
		{
		    writeIntElement(ps, strPadding, "SequenceNumber", role.getSequenceNumber(), lineSeparator);
		}
		
    }
    
	/**
	 * Keep this in step with writeBody: each of these eleven names has a branch there, and
	 * getSupportedFields reports only these.
	 */
	private static final String[] fieldNames = {
				"CalculateCostFromUnits",
				"CreateDate",
				"CreateUser",
				"Id",
				"LastUpdateDate",
				"LastUpdateUser",
				"Name",
				"ObjectId",
				"ParentObjectId",
				"Responsibilities",
				"SequenceNumber"	};
	
	/** {@inheritDoc} */
	@Override
	public Set<String> getSupportedFields() throws BusinessObjectException
	{
	    // A fresh set is built on each call, so changing it does not alter fieldNames.
	    HashSet<String> hs = new HashSet<String>();
	    for(int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;
	}

   /** {@inheritDoc} */
	@Override
	protected String[] getIgnoredFields()
	{
		// Returns a new empty array, so no field names are excluded for Role.
		return new String[] {};
	}

}
