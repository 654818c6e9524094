/*
 * Writes the requested fields of one ResourceRole business object as XML elements, using helpers
 * inherited from ResourceRoleBaseExporter. exportFields checks each of the 11 field names against
 * the caller's set in the fixed order of EXPORT_FIELDS. Only CreateDate and LastUpdateDate are
 * tested with isNull and can become nil elements, while Proficiency is written as an enum by its
 * description. getFields and getFieldsSet expose the same static list.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceRoleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRoleExporter extends ResourceRoleBaseExporter
{
    public ResourceRoleExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Casts to ResourceRole, so any other business object type fails with a ClassCastException.
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
    {
        return ((ResourceRole)bo).getObjectId();
    }

    @Override
    protected String getBOName()
    {
        return BONAME;
    }

    /**
     * Output order follows the checks, not the set. For example, fields {"RoleName",
     * "Proficiency"} writes Proficiency and then RoleName, an empty set writes nothing, and
     * unmatched names are skipped.
     */
    @Override
    protected void exportFields(PrintStream ps,
                                     BusinessObject bo,
                                     Set<String> fields,
                                     String strPadding)
            throws ServerException,
                   NetworkException,
                   BusinessObjectException
    {
        ResourceRole resourcerole = (ResourceRole) bo;

        if (fields.contains("CreateDate")) {
            if (resourcerole.isNull("CreateDate")) {
                writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "CreateDate", processXMLDate(resourcerole.getCreateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("CreateUser")) {
            writeElement(ps, strPadding, "CreateUser", resourcerole.getCreateUser(),
                         m_sLineSeparator);
        }

        if (fields.contains("LastUpdateDate")) {
            if (resourcerole.isNull("LastUpdateDate")) {
                writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
            } else {
                writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(resourcerole.getLastUpdateDate()),
                             m_sLineSeparator);
            }
        }

        if (fields.contains("LastUpdateUser")) {
            writeElement(ps, strPadding, "LastUpdateUser", resourcerole.getLastUpdateUser(),
                         m_sLineSeparator);
        }

        // Proficiency goes through writeEnumElement using the enum's description text, with no nil
        // branch.
        if (fields.contains("Proficiency")) {
            writeEnumElement(ps, strPadding, "Proficiency", resourcerole.getProficiency().getDescription(),
                             m_sLineSeparator);
        }

        if (fields.contains("ResourceId")) {
            writeElement(ps, strPadding, "ResourceId", resourcerole.getResourceId(),
                         m_sLineSeparator);
        }

        if (fields.contains("ResourceName")) {
            writeElement(ps, strPadding, "ResourceName", resourcerole.getResourceName(),
                         m_sLineSeparator);
        }

        if (fields.contains("ResourceObjectId")) {
            writeElement(ps, strPadding, "ResourceObjectId", resourcerole.getResourceObjectId(),
                         m_sLineSeparator);
        }

        if (fields.contains("RoleId")) {
            writeElement(ps, strPadding, "RoleId", resourcerole.getRoleId(),
                         m_sLineSeparator);
        }

        if (fields.contains("RoleName")) {
            writeElement(ps, strPadding, "RoleName", resourcerole.getRoleName(),
                         m_sLineSeparator);
        }

        if (fields.contains("RoleObjectId")) {
            writeElement(ps, strPadding, "RoleObjectId", resourcerole.getRoleObjectId(),
                         m_sLineSeparator);
        }
    }

    /**
     * Returns a new copy of the 11-entry EXPORT_FIELDS, so caller changes leave the static list
     * intact.
     */
    @Override
    public String[] getFields()
    {
        int iNumFields = EXPORT_FIELDS.length;
        String[] fields = new String[iNumFields];

        System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Builds a fresh, unordered HashSet on every call; passing it to exportFields selects all 11
     * fields.
     */
    @Override
    public Set<String> getFieldsSet ()
    throws BusinessObjectException
    {
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < EXPORT_FIELDS.length; i++)
        {
            hs.add(EXPORT_FIELDS[i]);
        }
        return hs;
    }

    /**
     * No fields are excluded for roles, so a new zero-length array is returned.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        return new String[0];
    }

    /**
     * Exportable field names in the same order as the checks in exportFields; each entry needs a
     * matching check there to be written.
     */
    private static final String[] EXPORT_FIELDS =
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
        "RoleObjectId"
    };

    private static final String BONAME = "ResourceRole";

}
