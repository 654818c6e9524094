package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectPortfolio;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.base.BaseProjectPortfolioExporter;

/**
 * Business Object exporter
 * BusinessObject:ProjectPortfolio
 */
public class ProjectPortfolioExporter extends BaseProjectPortfolioExporter {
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
    public ProjectPortfolioExporter(Session session, ExportContext context) {
        super(session, context);
    }

    /**
     * Supplies the business object name used by the base exporter; it must match the
     * ProjectPortfolio cast below.
     */
    @Override
    protected String getTypeName() {
        return portfolioTypeName;
    }

    /**
     * Returns a copy, so the shared static array stays unchanged whatever the caller does with the
     * result.
     */
    @Override
    public String[] getFieldNames() {
        // Return a copy of the fieldNames so that callers can't
        // modify the shared array
        int sz = fieldNames.length;
        String[] itemCopy = new String[sz];
        System.arraycopy(fieldNames, 0, itemCopy, 0, sz);
        return itemCopy;
    }

    /**
     * Builds a new unordered set of the 12 distinct field names on every call.
     */
    @Override
    public java.util.Set<String> getFieldNameSet() throws BusinessObjectException {
        java.util.Set<String> set = new java.util.HashSet<>();

        for (int i = 0; i < fieldNames.length; ++i) {
            set.add(fieldNames[i]);
        }

        return set;
    }

    @Override
    protected ObjectId resolveObjectId(BusinessObject be) throws BusinessObjectException {
        // Throws ClassCastException for any object that is not a ProjectPortfolio.
        return ((ProjectPortfolio) be).getObjectId();
    }

    @Override
    protected void writeFields(java.io.PrintStream out, BusinessObject be, java.util.Set<String> fields, String tab)
           throws ServerException, com.pelsavia.integration.network.NetworkException, BusinessObjectException {

        // Elements come out in the fixed order of the blocks below; a name that is absent from
        // fields is not written.
        ProjectPortfolio bo = (ProjectPortfolio) be;

        if (fields.contains("CreateDate")) {
            if (bo.isNull("CreateDate")) {
                writeNullField(out, tab, "CreateDate", context);
            }
            else {
                writeField(out, tab, "CreateDate", formatDate(bo.getCreateDate()), context);
            }
        }
        if (fields.contains("CreateUser")) {
            if (bo.isNull("CreateUser")) {
                writeNullField(out, tab, "CreateUser", context);
            }
            else {
                writeField(out, tab, "CreateUser", bo.getCreateUser(), context);
            }
        }
        if (fields.contains("Description")) {
            if (bo.isNull("Description")) {
                writeNullField(out, tab, "Description", context);
            }
            else {
                writeField(out, tab, "Description", bo.getDescription(), context);
            }
        }
        // The boolean flags still get an isNull check, so an unset flag is written as a null
        // element rather than as a false value.
        if (fields.contains("IncludeClosedProjects")) {
            if (bo.isNull("IncludeClosedProjects")) {
                writeNullField(out, tab, "IncludeClosedProjects", context);
            }
            else {
                writeField(out, tab, "IncludeClosedProjects", bo.getIncludeClosedProjects(), context);
            }
        }
        if (fields.contains("IncludeWhatIfProjects")) {
            if (bo.isNull("IncludeWhatIfProjects")) {
                writeNullField(out, tab, "IncludeWhatIfProjects", context);
            }
            else {
                writeField(out, tab, "IncludeWhatIfProjects", bo.getIncludeWhatIfProjects(), context);
            }
        }
        if (fields.contains("LastUpdateDate")) {
            if (bo.isNull("LastUpdateDate")) {
                writeNullField(out, tab, "LastUpdateDate", context);
            }
            else {
                writeField(out, tab, "LastUpdateDate", formatDate(bo.getLastUpdateDate()), context);
            }
        }
        if (fields.contains("LastUpdateUser")) {
            if (bo.isNull("LastUpdateUser")) {
                writeNullField(out, tab, "LastUpdateUser", context);
            }
            else {
                writeField(out, tab, "LastUpdateUser", bo.getLastUpdateUser(), context);
            }
        }
        if (fields.contains("Name")) {
            if (bo.isNull("Name")) {
                writeNullField(out, tab, "Name", context);
            }
            else {
                writeField(out, tab, "Name", bo.getName(), context);
            }
        }
        if (fields.contains("ObjectId")) {
            if (bo.isNull("ObjectId")) {
                writeNullField(out, tab, "ObjectId", context);
            }
            else {
                writeField(out, tab, "ObjectId", bo.getObjectId(), context);
            }
        }
        // Type is written as its intValue, a number, with no isNull check, unlike the neighbouring
        // fields.
        if (fields.contains("Type")) {
            writeField(out, tab, "Type", bo.getType().intValue(), context);
        }
        if (fields.contains("UserName")) {
            if (bo.isNull("UserName")) {
                writeNullField(out, tab, "UserName", context);
            }
            else {
                writeField(out, tab, "UserName", bo.getUserName(), context);
            }
        }
        if (fields.contains("UserObjectId")) {
            if (bo.isNull("UserObjectId")) {
                writeNullField(out, tab, "UserObjectId", context);
            }
            else {
                writeField(out, tab, "UserObjectId", bo.getUserObjectId(), context);
            }
        }
    }

    /**
     * Returns an empty array, so a ProjectPortfolio has no nested child exports.
     */
    @Override
    protected String[] getChildNames() {
        return new String[0];
    }
}
