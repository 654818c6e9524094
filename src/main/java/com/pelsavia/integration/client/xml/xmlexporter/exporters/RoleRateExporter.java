/*
 * Writes a RoleRate business object as XML child elements under the RoleRate tag, using the write
 * helpers inherited from the type-specific base. writeBody casts the object and walks its fields
 * in a fixed order, writing only those in the requested set. Dates and the five price fields are
 * checked for null first and written as nil elements when missing. getSupportedFields returns the
 * names from fieldNames, so every branch in writeBody needs a matching entry there to be offered
 * to callers.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Like its neighbours this extends the type-specific base of the same name.
 */
public class RoleRateExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.RoleRateExporter
{
    public RoleRateExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "RoleRate";
    }

    @Override
    protected void writeBody(PrintStream printStream,
                             BusinessObject businessObject,
                             Set<String> fields,
                             String strPadding )
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Passing any type other than RoleRate makes this cast throw ClassCastException before
        // output starts.
        RoleRate rolerate = (RoleRate) businessObject;

        // Both date fields use the same rule: isNull true writes a nil element, otherwise
        // formatDate turns the date into the element text.
        if (fields.contains("CreateDate"))
        {
            if (rolerate.isNull("CreateDate"))
                writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "CreateDate", formatDate(rolerate.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(printStream, strPadding, "CreateUser", rolerate.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (rolerate.isNull("LastUpdateDate"))
                writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(printStream, strPadding, "LastUpdateDate", formatDate(rolerate.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(printStream, strPadding, "LastUpdateUser", rolerate.getLastUpdateUser(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(printStream, strPadding, "ObjectId", rolerate.getObjectId(), lineSeparator);

        // The five price fields share one pattern: a null value becomes a nil element, and any
        // other value goes to writeCostElement, which does the numeric formatting. With fields
        // {"PricePerUnit3", "PricePerUnit"}, PricePerUnit is still written before PricePerUnit3.
        if (fields.contains("PricePerUnit"))
        {
            if (rolerate.isNull("PricePerUnit"))
                writeNilElement(printStream, strPadding, "PricePerUnit", lineSeparator);
            else
                writeCostElement(printStream, strPadding, "PricePerUnit", rolerate.getPricePerUnit(), lineSeparator);
        }

        if (fields.contains("PricePerUnit2"))
        {
            if (rolerate.isNull("PricePerUnit2"))
                writeNilElement(printStream, strPadding, "PricePerUnit2", lineSeparator);
            else
                writeCostElement(printStream, strPadding, "PricePerUnit2", rolerate.getPricePerUnit2(), lineSeparator);
        }

        if (fields.contains("PricePerUnit3"))
        {
            if (rolerate.isNull("PricePerUnit3"))
                writeNilElement(printStream, strPadding, "PricePerUnit3", lineSeparator);
            else
                writeCostElement(printStream, strPadding, "PricePerUnit3", rolerate.getPricePerUnit3(), lineSeparator);
        }

        if (fields.contains("PricePerUnit4"))
        {
            if (rolerate.isNull("PricePerUnit4"))
                writeNilElement(printStream, strPadding, "PricePerUnit4", lineSeparator);
            else
                writeCostElement(printStream, strPadding, "PricePerUnit4", rolerate.getPricePerUnit4(), lineSeparator);
        }

        if (fields.contains("PricePerUnit5"))
        {
            if (rolerate.isNull("PricePerUnit5"))
                writeNilElement(printStream, strPadding, "PricePerUnit5", lineSeparator);
            else
                writeCostElement(printStream, strPadding, "PricePerUnit5", rolerate.getPricePerUnit5(), lineSeparator);
        }

        // RoleId and RoleName are written as strings without an isNull check, unlike the dates and
        // prices above.
        if (fields.contains("RoleId"))
            writeStringElement(printStream, strPadding, "RoleId", rolerate.getRoleId(), lineSeparator);

        if (fields.contains("RoleName"))
            writeStringElement(printStream, strPadding, "RoleName", rolerate.getRoleName(), lineSeparator);

        if (fields.contains("RoleObjectId"))
            writeObjectIdElement(printStream, strPadding, "RoleObjectId", rolerate.getRoleObjectId(), lineSeparator);

    }

    /**
     * Thirteen names, one for each branch in writeBody, including all five price fields.
     */
    private static final String[] fieldNames = {
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "RoleId",
        "RoleName",
        "RoleObjectId",
    };

    @Override
    public Set<String> getSupportedFields()
    throws BusinessObjectException
    {
        // A fresh HashSet of the thirteen names on each call; its iteration order is not this
        // array's order.
        Set<String> hs = new HashSet<String>();
        for( int i=0; i<fieldNames.length; i++ )
        {
            hs.add(fieldNames[i]);
        }
        return hs;
    }

    @Override
    protected String[] getIgnoredFields() {
        // Returns a new empty array on every call, so no RoleRate field is named as ignored.
        return new String[]{};
    }

}
