package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceRoleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * BO Exporter for Resource Role.
 *
 */
public class ResourceRoleExporter extends ResourceRoleBaseExporter
{
    /**
     * Constructor.
     *
     * @param session <code>Session</code> object; used to get BO object(s) on
     * which to perform export.
     * @param sc <code>SpacingCache</code>; used for spacing in output.
     */
    public ResourceRoleExporter(
        Session session,
        SpacingCache sc
    )
    {
        super(session, sc);
    }

    /**
     * Gets object ID of the given object.
     *
     * @param bo object
     * @return object ID of the given object
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        return ((ResourceRole)bo).getObjectId();
    }

    /**
     * Returns base exporter BO name; used for tag name in output.
     *
     * @return base exporter BO name; used for tag name in output
     */
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Called internally to export the requested fields.
     *
     * @param ps output stream
     * @param bo object on which to get properties for export
     * @param fields fields to include in export
     * @param strPadding padding to insert into output
     * @throws ServerException on Server error
     * @throws NetworkException on transport error
     * @throws BusinessObjectException on BO error
     */
    protected void exportFields(
        PrintStream ps,
        BusinessObject bo,
        Set<String>   fields,
        String        strPadding
    )
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The cast assumes only ResourceRole objects are passed; anything else fails here with
        // ClassCastException.
        final ResourceRole resourcerole = (ResourceRole) bo;

        // Output order follows these blocks, matching EXPORT_FIELDS, not the order of the
        // requested set.
        if(fields.contains("CreateDate"))
		{
			// isNull is checked by field name before the getter, so an absent value is written as
			// a nil element.
			if (resourcerole.isNull("CreateDate"))
			{
				writeNilElement(ps, strPadding, "CreateDate",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateDate",
									 processXMLDate(resourcerole.getCreateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("CreateUser"))
		{
			if (resourcerole.isNull("CreateUser"))
			{
				writeNilElement(ps, strPadding, "CreateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "CreateUser",
									 resourcerole.getCreateUser(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("LastUpdateDate"))
		{
			if (resourcerole.isNull("LastUpdateDate"))
			{
				writeNilElement(ps, strPadding, "LastUpdateDate",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateDate",
									 processXMLDate(resourcerole.getLastUpdateDate()),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("LastUpdateUser"))
		{
			if (resourcerole.isNull("LastUpdateUser"))
			{
				writeNilElement(ps, strPadding, "LastUpdateUser",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "LastUpdateUser",
									 resourcerole.getLastUpdateUser(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("Proficiency"))
		{
			// Proficiency has no isNull check, so intValue is called directly on the getter result
			// and is written as an enum integer.
			writeEnumElement(ps, strPadding, "Proficiency",
						 resourcerole.getProficiency().intValue(),
						 m_sLineSeparator);
		}
        if(fields.contains("ResourceId"))
		{
			if (resourcerole.isNull("ResourceId"))
			{
				writeNilElement(ps, strPadding, "ResourceId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ResourceId",
									 resourcerole.getResourceId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("ResourceName"))
		{
			if (resourcerole.isNull("ResourceName"))
			{
				writeNilElement(ps, strPadding, "ResourceName",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "ResourceName",
									 resourcerole.getResourceName(),
									 m_sLineSeparator);
			}
		}
        // ResourceObjectId and RoleObjectId are written without nil branches.
        if(fields.contains("ResourceObjectId"))
		{
			writeElement(ps, strPadding, "ResourceObjectId",
									 resourcerole.getResourceObjectId(),
									 m_sLineSeparator);
		}
        if(fields.contains("RoleId"))
		{
			if (resourcerole.isNull("RoleId"))
			{
				writeNilElement(ps, strPadding, "RoleId",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "RoleId",
									 resourcerole.getRoleId(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("RoleName"))
		{
			if (resourcerole.isNull("RoleName"))
			{
				writeNilElement(ps, strPadding, "RoleName",
									 m_sLineSeparator);
			}
			else
			{
				writeElement(ps, strPadding, "RoleName",
									 resourcerole.getRoleName(),
									 m_sLineSeparator);
			}
		}
        if(fields.contains("RoleObjectId"))
		{
			writeElement(ps, strPadding, "RoleObjectId",
									 resourcerole.getRoleObjectId(),
									 m_sLineSeparator);
		}
    }

    /**
     * Called internally to get the fields ignored in export; none here.
     *
     * @return fields ignored in export
     */
    protected String[] getIgnoredFields()
    {
        // An empty array means no field is excluded from export.
        return new String[] {};
    }

    /**
     * List of fields available for export.
     */
    private static final String[] EXPORT_FIELDS = new String[]
	{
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

    /**
     * Returns a copy of EXPORT_FIELDS, 11 entries, so caller changes do not reach the static
     * array.
     */
    public String[] getFields()
    {
        String[] fields = null;
        final int iNumFields = EXPORT_FIELDS.length;
        fields = new String[iNumFields];
        System.arraycopy(EXPORT_FIELDS,
                         0,
                         fields,
                         0,
                         iNumFields);
        return fields;
    }

    /**
     * A new set is built on each call; 11 distinct names give 11 entries.
     */
    public Set<String> getFieldsSet() throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
              hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * BO name.
     */
    private static final String BONAME = "ResourceRole";
}
