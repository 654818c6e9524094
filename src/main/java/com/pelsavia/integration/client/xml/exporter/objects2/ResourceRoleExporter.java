/*
 * Writes ResourceRole business objects as XML by filling in the hooks of the ResourceRoleExporter
 * in the objects package: element name, object id, per-object writer, supported field names and
 * ignored fields. writeBusinessObject emits one child element for each requested field, in the
 * fixed order of its checks. String and audit fields are written as nil elements when null, while
 * Proficiency and the two object ids are always written from their getters.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides methods for exporting ResourceRole business objects
 * to an XML stream.
 * 
 */
public class ResourceRoleExporter 
			extends com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter
{
	/**
	 * Creates a ResourceRoleExporter instance.
	 * 
	 * @param session
	 * @param spacingCache
	 */
	public ResourceRoleExporter(Session session, SpacingCache spacingCache) 
	{
		// Passes the session and spacing cache to the superclass unchanged.
		super(session, spacingCache);
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter#getObjectId(com.pelsavia.integration.client.bo.BusinessObject)
	 */
	@Override
	protected ObjectId getObjectId(BusinessObject bo)
			throws BusinessObjectException 
	{
		// Fails with a ClassCastException for objects that are not ResourceRole.
		return ((ResourceRole)bo).getObjectId();
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter#getElementName()
	 */
	@Override
	protected String getElementName() 
	{
		// The element name wrapped around each exported resource role.
		return "ResourceRole";
	}

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter#writeBusinessObject(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, java.lang.String)
	 */
	@Override
	protected void writeBusinessObject(PrintStream ps, BusinessObject bo, 
										Set<String> fields, String strPadding) 
		throws ServerException, NetworkException, BusinessObjectException 
	{
		// A bo of any other type fails this cast before anything is written.
		ResourceRole resourcerole = (ResourceRole)bo;
		
		// Each isNull test comes before the getter or date formatter, so a missing value is
		// written as a nil element.
		if(fields.contains("CreateDate"))
			if(resourcerole.isNull("CreateDate"))
				writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateDate", formatDateTime(resourcerole.getCreateDate()), lineSeparator);
		if(fields.contains("CreateUser"))
			if(resourcerole.isNull("CreateUser"))
				writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "CreateUser", resourcerole.getCreateUser(), lineSeparator);
		if(fields.contains("LastUpdateDate"))
			if(resourcerole.isNull("LastUpdateDate"))
				writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(resourcerole.getLastUpdateDate()), lineSeparator);
		if(fields.contains("LastUpdateUser"))
			if(resourcerole.isNull("LastUpdateUser"))
				writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
			else
			writeStringElement(ps, strPadding, "LastUpdateUser", resourcerole.getLastUpdateUser(), lineSeparator);
		// Proficiency has no isNull branch. Its getter's result is unboxed with intValue and
		// written as an int element.
		if(fields.contains("Proficiency"))
			writeIntElement(ps, strPadding, "Proficiency", resourcerole.getProficiency().intValue(), lineSeparator);
		if(fields.contains("ResourceId"))
			if(resourcerole.isNull("ResourceId"))
				writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
			else
			writeStringElement(ps, strPadding, "ResourceId", resourcerole.getResourceId(), lineSeparator);
		if(fields.contains("ResourceName"))
			if(resourcerole.isNull("ResourceName"))
				writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
			else
			writeStringElement(ps, strPadding, "ResourceName", resourcerole.getResourceName(), lineSeparator);
		// ResourceObjectId is written without a null check, while ResourceId and ResourceName have
		// nil branches.
		if(fields.contains("ResourceObjectId"))
			writeObjectIdElement(ps, strPadding, "ResourceObjectId", resourcerole.getResourceObjectId(), lineSeparator);
		// RoleId and RoleName follow the same pattern as the resource fields: nil when null,
		// string otherwise.
		if(fields.contains("RoleId"))
			if(resourcerole.isNull("RoleId"))
				writeNilElement(ps, strPadding, "RoleId", lineSeparator);
			else
			writeStringElement(ps, strPadding, "RoleId", resourcerole.getRoleId(), lineSeparator);
		if(fields.contains("RoleName"))
			if(resourcerole.isNull("RoleName"))
				writeNilElement(ps, strPadding, "RoleName", lineSeparator);
			else
			writeStringElement(ps, strPadding, "RoleName", resourcerole.getRoleName(), lineSeparator);
		// RoleObjectId, like ResourceObjectId, is written unguarded. Requested names outside these
		// checks produce no output.
		if(fields.contains("RoleObjectId"))
			writeObjectIdElement(ps, strPadding, "RoleObjectId", resourcerole.getRoleObjectId(), lineSeparator);
	}

	/**
	 * Field names supported by this exporter.
	 */
	private static final String[] fieldNames = {
		"CreateDate",
		"CreateUser",
		"LastUpdateDate",
		"LastUpdateUser",
		"Proficiency",
		"ResourceId",
		"ResourceName",
		"ResourceObjectId",
		"RoleId",
		"RoleName",
		"RoleObjectId"
		};

	/* (non-Javadoc)
	 * @see com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter#getSupportedFields()
	 */
	@Override
	public Set<String> getSupportedFields()
		throws BusinessObjectException 
	{
		// A new set per call keeps fieldNames unchanged by callers. Eleven names give eleven
		// entries.
		Set<String> hs = new HashSet<String>();
		
		for (int i=0; i<fieldNames.length; i++)
			hs.add(fieldNames[i]);
		
		return hs;
	}

    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.xml.exporter.objects.ResourceRoleExporter#getIgnoredFields()
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // An empty array means no field of this type is excluded.
        return new String[0];
    }
}
