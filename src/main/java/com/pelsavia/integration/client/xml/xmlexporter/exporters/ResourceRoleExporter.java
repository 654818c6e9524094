/*
 * Exports ResourceRole business objects as XML elements by filling in the tag name, the field list
 * and the element body that the parent exporter of the same simple name uses. writeBody casts the
 * object and writes one child element per requested field, in a fixed order that matches the
 * column list. The static column list is the single source for getFieldNames and
 * getSupportedFields, while writeBody names the same fields by hand. Dates are formatted before
 * writing, and null dates become nil elements.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRoleExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceRoleExporter
{
    /**
     * Element name that getTagName returns for each exported resource role.
     */
    private static final String resourceRoleTypeName = "ResourceRole";
    
    /**
     * The eleven exportable field names; writeBody checks these same names separately, so adding a
     * field means editing both places.
     */
    private static final String[] resourceRoleColumns = {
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
"RoleObjectId",
    };

    public ResourceRoleExporter(Session session, ExportContext ec)
    {
        super(session, ec);
    }

    /**
     * Casts straight to ResourceRole, so any other business object type throws ClassCastException.
     */
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        ObjectId objectId = ((ResourceRole)bo).getObjectId();
        return objectId;
    }

    @Override
    protected String getTagName()
    {
        return resourceRoleTypeName;
    }

    @Override
    protected void writeBody(PrintStream ps, BusinessObject bo, Set<String> fieldNames, String monthStr) throws ServerException, NetworkException, BusinessObjectException
    {
        // Each block below writes its element only when its name is in fieldNames, so an empty set
        // yields an empty body; output order follows this code, not the set's iteration order.
        ResourceRole resourceRole = (ResourceRole)bo;

        // A null date is written as nil rather than passed to formatDate.
        if(fieldNames.contains("CreateDate"))
        	if(resourceRole.isNull("CreateDate"))
                writeNilElement(ps, monthStr, "CreateDate", newline);
            else
        		writeElementOrNil(ps, monthStr, "CreateDate", formatDate(resourceRole.getCreateDate()), newline);
        if(fieldNames.contains("CreateUser"))
        	writeElementOrNil(ps, monthStr, "CreateUser", resourceRole.getCreateUser(), newline);
        if(fieldNames.contains("LastUpdateDate"))
        	if(resourceRole.isNull("LastUpdateDate"))
                writeNilElement(ps, monthStr, "LastUpdateDate", newline);
            else
        		writeElementOrNil(ps, monthStr, "LastUpdateDate", formatDate(resourceRole.getLastUpdateDate()), newline);
        if(fieldNames.contains("LastUpdateUser"))
        	writeElementOrNil(ps, monthStr, "LastUpdateUser", resourceRole.getLastUpdateUser(), newline);
        // Proficiency is written as its description text through writeStringElement rather than
        // through writeElementOrNil.
        if(fieldNames.contains("Proficiency"))
        	writeStringElement(ps, monthStr, "Proficiency", resourceRole.getProficiency().getDescription(), newline);
        if(fieldNames.contains("ResourceId"))
        	writeElementOrNil(ps, monthStr, "ResourceId", resourceRole.getResourceId(), newline);
        if(fieldNames.contains("ResourceName"))
        	writeElementOrNil(ps, monthStr, "ResourceName", resourceRole.getResourceName(), newline);
        // Object id references go through the dedicated writeObjectIdElement rather than the
        // generic writer.
        if(fieldNames.contains("ResourceObjectId"))
        	writeObjectIdElement(ps, monthStr, "ResourceObjectId", resourceRole.getResourceObjectId(), newline);
        if(fieldNames.contains("RoleId"))
        	writeElementOrNil(ps, monthStr, "RoleId", resourceRole.getRoleId(), newline);
        if(fieldNames.contains("RoleName"))
        	writeElementOrNil(ps, monthStr, "RoleName", resourceRole.getRoleName(), newline);
        if(fieldNames.contains("RoleObjectId"))
        	writeObjectIdElement(ps, monthStr, "RoleObjectId", resourceRole.getRoleObjectId(), newline);
    }

    /**
     * Returns a new copy, so a caller that changes the array cannot alter the shared static list.
     */
    public String[] getFieldNames()
    {
        String[] sArray = new String[resourceRoleColumns.length];
        System.arraycopy(resourceRoleColumns, 0, sArray, 0, sArray.length);
        return sArray;
    }

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // Builds a new raw-typed set on every call, holding the same eleven names as the column
        // list.
        Set fieldNameSet = new HashSet();
        for (int i = 0; i < resourceRoleColumns.length; i++)
            fieldNameSet.add(resourceRoleColumns[i]);
        return fieldNameSet;
    }


    /**
     * No field is excluded; this returns an empty array, not null.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[] { };
    }
}
