/*
 * Writes ProjectPortfolio business objects as XML by overriding hooks of AbstractXMLExporter: the
 * element name, the set of supported fields, the object id lookup and the per-object body writer.
 * One fixed array of twelve field names feeds both getSupportedFields and the defensive copy from
 * getFieldNames. writeBusinessObject emits one child element for each requested field, always in
 * the array's alphabetical order, and writes a nil element when the object reports that field as
 * null. Each BusinessObject handed to the id and body methods is cast to ProjectPortfolio without
 * a type check.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;

/**
 * Business Object exporter
 * BusinessObject:ProjectPortfolio
 */
public class ProjectPortfolioExporter extends AbstractXMLExporter {
    // Name of the business object
    private static final String portfolioTypeName = "ProjectPortfolio";

    // Names of all exportable fields
    private static final String[] fieldNames = new String[]{
        "CreateDate",
        "CreateUser",
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId"
    };

    /**
     * Creates a new ProjectPortfolioExporter instance.
     */
    public ProjectPortfolioExporter(Session session, SpacingCache context) {
        // Session and spacing cache go straight to the base class; this exporter keeps no state of
        // its own beyond the static name and field tables.
        super(session, context);
    }

    @Override
    protected String getElementName() {
        // The same constant string serves as the XML tag for each exported portfolio.
        return portfolioTypeName;
    }

    /**
     * Each call allocates a fresh twelve-element array, so a caller that edits the result changes
     * neither later calls nor getSupportedFields.
     */
    public String[] getFieldNames() {
        // Return a copy of the fieldNames so that callers can't
        // modify the shared array
        int sz = fieldNames.length;
        String[] itemCopy = new String[sz];
        System.arraycopy(fieldNames, 0, itemCopy, 0, sz);
        return itemCopy;
    }

    @Override
    public java.util.Set<String> getSupportedFields() throws BusinessObjectException {
        // A new HashSet is built per call, so its iteration order is unrelated to the array order;
        // output order is unaffected because writeBusinessObject only calls contains and follows
        // its own fixed sequence.
        java.util.Set<String> set = new java.util.HashSet<>();

        for (int i = 0; i < fieldNames.length; ++i) {
            set.add(fieldNames[i]);
        }

        return set;
    }

    @Override
    protected ObjectId getObjectId(BusinessObject be) throws BusinessObjectException {
        // Passing any other BusinessObject subtype here raises ClassCastException from the cast.
        return ((ProjectPortfolio) be).getObjectId();
    }

    @Override
    protected void writeBusinessObject(java.io.PrintStream out, BusinessObject be, java.util.Set<String> fields, String tab)
           throws ServerException, com.pelsavia.integration.network.NetworkException, BusinessObjectException {

        ProjectPortfolio bo = (ProjectPortfolio) be;

        // Matching is by exact, case-sensitive name, and requested names outside the twelve known
        // fields are silently skipped; for example fields {"Type", "Name"} produce a Name element
        // followed by a Type element.
        if (fields.contains("CreateDate")) {
            if (bo.isNull("CreateDate")) {
                writeNilElement(out, tab, "CreateDate", lineSeparator);
            }
            else {
                // Dates are not given a dedicated writer: formatDateTime turns them into text that
                // is written as an ordinary string element.
                writeStringElement(out, tab, "CreateDate", formatDateTime(bo.getCreateDate()), lineSeparator);
            }
        }
        if (fields.contains("CreateUser")) {
            if (bo.isNull("CreateUser")) {
                writeNilElement(out, tab, "CreateUser", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "CreateUser", bo.getCreateUser(), lineSeparator);
            }
        }
        if (fields.contains("Description")) {
            if (bo.isNull("Description")) {
                writeNilElement(out, tab, "Description", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "Description", bo.getDescription(), lineSeparator);
            }
        }
        if (fields.contains("IncludeClosedProjects")) {
            if (bo.isNull("IncludeClosedProjects")) {
                writeNilElement(out, tab, "IncludeClosedProjects", lineSeparator);
            }
            else {
                // The boolean flags use the boolean writer, so their element text differs from the
                // string-formatted fields above.
                writeBooleanElement(out, tab, "IncludeClosedProjects", bo.getIncludeClosedProjects(), lineSeparator);
            }
        }
        if (fields.contains("IncludeWhatIfProjects")) {
            if (bo.isNull("IncludeWhatIfProjects")) {
                writeNilElement(out, tab, "IncludeWhatIfProjects", lineSeparator);
            }
            else {
                writeBooleanElement(out, tab, "IncludeWhatIfProjects", bo.getIncludeWhatIfProjects(), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateDate")) {
            if (bo.isNull("LastUpdateDate")) {
                writeNilElement(out, tab, "LastUpdateDate", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "LastUpdateDate", formatDateTime(bo.getLastUpdateDate()), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser")) {
            if (bo.isNull("LastUpdateUser")) {
                writeNilElement(out, tab, "LastUpdateUser", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "LastUpdateUser", bo.getLastUpdateUser(), lineSeparator);
            }
        }
        if (fields.contains("Name")) {
            if (bo.isNull("Name")) {
                writeNilElement(out, tab, "Name", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "Name", bo.getName(), lineSeparator);
            }
        }
        if (fields.contains("ObjectId")) {
            if (bo.isNull("ObjectId")) {
                writeNilElement(out, tab, "ObjectId", lineSeparator);
            }
            else {
                // Identifiers use the ObjectId writer rather than a string or int conversion.
                writeObjectIdElement(out, tab, "ObjectId", bo.getObjectId(), lineSeparator);
            }
        }
        if (fields.contains("Type")) {
            // Unlike every other field, Type has no isNull branch and never yields a nil element;
            // it is written as the integer from getType().intValue().
            writeIntElement(out, tab, "Type", bo.getType().intValue(), lineSeparator);
        }
        if (fields.contains("UserName")) {
            if (bo.isNull("UserName")) {
                writeNilElement(out, tab, "UserName", lineSeparator);
            }
            else {
                writeStringElement(out, tab, "UserName", bo.getUserName(), lineSeparator);
            }
        }
        if (fields.contains("UserObjectId")) {
            if (bo.isNull("UserObjectId")) {
                writeNilElement(out, tab, "UserObjectId", lineSeparator);
            }
            else {
                writeObjectIdElement(out, tab, "UserObjectId", bo.getUserObjectId(), lineSeparator);
            }
        }
    }

    protected String[] getIgnoredFields() {
        // An empty array means no field of this object type is excluded, and a new array is
        // returned on each call.
        return new String[0];
    }
}
