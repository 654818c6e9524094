package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>RoleRateExporter</code> exports Role Rate information into an XML
 * document.
 */
public class RoleRateExporter extends
        com.pelsavia.integration.client.xml.exporter.objects.RoleRateExporter
{

    /**
     * Constructs a <code>RoleRateExporter</code> object using the specified
     * session.
     * 
     * @param session
     *            The project management session from which the XML will be
     *            exported.
     * @param spacingCache
     *            The spacing cache to keep track of the XML indentation level.
     */
    public RoleRateExporter(Session session, SpacingCache spacingCache)
    {
        super(session, spacingCache);
    }

    /**
     * Returns the <code>ObjectId</code> associated with the given business
     * object.
     * 
     * @param bo
     *            The business object for which the <code>ObjectId</code> will
     *            be returned.
     * @return The <code>ObjectId</code> associated with the given business
     *         object.
     * @throws BusinessObjectException
     */
    @Override
    protected ObjectId getObjectId(BusinessObject bo)
            throws BusinessObjectException
    {
        return ((RoleRate) bo).getObjectId();
    }

    /**
     * Returns the XML element name associated with <code>element</code>.
     * 
     * @return The XML element name associated with <code>element</code>.
     */
    @Override
    protected String getElementName()
    {
        return "RoleRate";
    }

    /**
     * Writes the content for <code>bo</code>.
     * 
     * @param ps
     *            The print stream used to write content to the XML document.
     * @param bo
     *            The business object for which the XML content is written.
     * @param fields
     *            The fields included in <code>bo</code>.
     * @param strPadding
     *            The padding used to align the XML content.
     */
    @Override
    protected void writeBusinessObject(PrintStream ps, BusinessObject bo,
            Set<String> fields, String strPadding) throws ServerException,
            NetworkException, BusinessObjectException
    {
        // The cast assumes the object is a RoleRate; any other type throws ClassCastException
        // before writing.
        RoleRate rolerate = (RoleRate) bo;

        // Requested fields are written in this fixed order, and nullable ones are written as nil
        // elements when empty.
        if (fields.contains("CreateDate"))
        {
            if (rolerate.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDateTime(rolerate.getCreateDate()), lineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (rolerate.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateUser",
                        rolerate.getCreateUser(), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (rolerate.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateDate",
                        formatDateTime(rolerate.getLastUpdateDate()), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (rolerate.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateUser",
                        rolerate.getLastUpdateUser(), lineSeparator);
            }
        }
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    rolerate.getObjectId(), lineSeparator);
        }
        // The five price fields are independent: each has its own isNull check and is written as a
        // cost element, so one null price does not affect the others.
        if (fields.contains("PricePerUnit"))
        {
            if (rolerate.isNull("PricePerUnit"))
            {
                writeNilElement(ps, strPadding, "PricePerUnit", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "PricePerUnit",
                        rolerate.getPricePerUnit(), lineSeparator);
            }
        }
        if (fields.contains("PricePerUnit2"))
        {
            if (rolerate.isNull("PricePerUnit2"))
            {
                writeNilElement(ps, strPadding, "PricePerUnit2", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "PricePerUnit2",
                        rolerate.getPricePerUnit2(), lineSeparator);
            }
        }
        if (fields.contains("PricePerUnit3"))
        {
            if (rolerate.isNull("PricePerUnit3"))
            {
                writeNilElement(ps, strPadding, "PricePerUnit3", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "PricePerUnit3",
                        rolerate.getPricePerUnit3(), lineSeparator);
            }
        }
        if (fields.contains("PricePerUnit4"))
        {
            if (rolerate.isNull("PricePerUnit4"))
            {
                writeNilElement(ps, strPadding, "PricePerUnit4", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "PricePerUnit4",
                        rolerate.getPricePerUnit4(), lineSeparator);
            }
        }
        if (fields.contains("PricePerUnit5"))
        {
            if (rolerate.isNull("PricePerUnit5"))
            {
                writeNilElement(ps, strPadding, "PricePerUnit5", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "PricePerUnit5",
                        rolerate.getPricePerUnit5(), lineSeparator);
            }
        }
        // RoleId, RoleName and RoleObjectId have no nil branch; their getter results are written
        // directly.
        if (fields.contains("RoleId"))
        {
            writeStringElement(ps, strPadding, "RoleId",
                    rolerate.getRoleId(), lineSeparator);
        }
        if (fields.contains("RoleName"))
        {
            writeStringElement(ps, strPadding, "RoleName",
                    rolerate.getRoleName(), lineSeparator);
        }
        if (fields.contains("RoleObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "RoleObjectId",
                    rolerate.getRoleObjectId(), lineSeparator);
        }

    }

    /**
     * This list must match the fields written above, including all five PricePerUnit variants, or
     * the missing ones are never exported.
     */
    private static final String[] fieldNames =
        { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser",
                "ObjectId", "PricePerUnit", "PricePerUnit2", "PricePerUnit3",
                "PricePerUnit4", "PricePerUnit5", "RoleId", "RoleName",
                "RoleObjectId", };

    /**
     * Returns the business object field names supported by the exporter.
     * 
     * @return The supported business object field names.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new set is built from fieldNames on every call.
        Set<String> hs = new HashSet<String>();
        for (int i = 0; i < fieldNames.length; i++)
            hs.add(fieldNames[i]);
        return hs;
    }

    /**
     * Returns the fields that are ignored.
     * 
     * @return The fields that are ignored.
     */
    @Override
    protected String[] getIgnoredFields()
    {
        // No fields are ignored; an empty array is returned rather than null.
        return new String[0];
    }

}
