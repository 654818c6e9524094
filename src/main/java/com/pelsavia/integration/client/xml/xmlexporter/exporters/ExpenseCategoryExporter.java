/*
 * Writes the XML body of an expense category. writeBody casts the business object to
 * ExpenseCategory and writes one child element for each field name found in the fields set.
 * getSupportedFields and getIgnoredFields report which names this exporter handles, so the static
 * fieldNames array must list the same names that writeBody tests for. The order of the checks in
 * writeBody sets the output order, whatever order the set has.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass is written with its full package because it has the same simple name as this
 * class, and importing it would clash with the class being declared.
 */
public class ExpenseCategoryExporter
    extends com.pelsavia.integration.client.xml.xmlexporter.objects.ExpenseCategoryExporter 
{
    public ExpenseCategoryExporter(Session session, XMLFormatter formatter)
    {
        super(session, formatter);
    }

    @Override
    protected String getTagName()
    {
        return "ExpenseCategory";
    }

    @Override
    protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String strPadding)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast expects an ExpenseCategory, so any other BusinessObject type fails here with a
        // ClassCastException before any element is written.
        ExpenseCategory expensecategory = (ExpenseCategory)bo;

        // For example, with fields {Name, CreateDate}, CreateDate is written here first and Name
        // comes later. The code only tests whether a name is in the set, and these blocks fix the
        // order.
        if (fields.contains("CreateDate"))
        {
            // isNull is checked first, so getCreateDate and formatDate run only when a value is
            // present. An empty date goes to writeNilElement instead.
            if (expensecategory.isNull("CreateDate"))
                writeNilElement(out, strPadding, "CreateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "CreateDate",
                                    formatDate(expensecategory.getCreateDate()), lineSeparator);
        }

        if (fields.contains("CreateUser"))
            writeStringElement(out, strPadding, "CreateUser",
                                expensecategory.getCreateUser(), lineSeparator);

        if (fields.contains("LastUpdateDate"))
        {
            if (expensecategory.isNull("LastUpdateDate"))
                writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
            else
                writeStringElement(out, strPadding, "LastUpdateDate",
                                    formatDate(expensecategory.getLastUpdateDate()), lineSeparator);
        }

        if (fields.contains("LastUpdateUser"))
            writeStringElement(out, strPadding, "LastUpdateUser",
                                expensecategory.getLastUpdateUser(), lineSeparator);

        if (fields.contains("Name"))
            writeStringElement(out, strPadding, "Name",
                                expensecategory.getName(), lineSeparator);

        if (fields.contains("ObjectId"))
            writeObjectIdElement(out, strPadding, "ObjectId",
                                expensecategory.getObjectId(), lineSeparator);

        if (fields.contains("SequenceNumber"))
            writeIntElement(out, strPadding, "SequenceNumber",
                                expensecategory.getSequenceNumber(), lineSeparator);
    }
    /**
     * Holds the seven names this exporter supports, and each one matches a block in writeBody. A
     * name added here without a block would be reported as supported but never written.
     */
    private static final String[] fieldNames =
    {
                                    "CreateDate",
                                    "CreateUser",
                                    "LastUpdateDate",
                                    "LastUpdateUser",
                                    "Name",
                                    "ObjectId",
                                    "SequenceNumber" 
    };

    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        Set<String> hs;
        // A new HashSet is built on each call, so a caller that adds or removes names changes only
        // its own copy and never fieldNames.
        hs = new HashSet<String>();

        for (int i=0; i<fieldNames.length ; i++)
            hs.add(fieldNames[i]);

        return hs;
    }

    @Override
    protected String[] getIgnoredFields()
    {
        // Returns a new empty array on each call, because no field names are set aside as ignored
        // for this type.
        return new String[] { };
    }
}
