package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The <code>ProjectSpendingPlanExporter</code> exports Project Spending
 * Plan information into an XML document.
 */
public class ProjectSpendingPlanExporter extends
        com.pelsavia.integration.client.xml.exporter.objects.ProjectSpendingPlanExporter
{

    /**
     * Constructs a <code>ProjectSpendingPlanExporter</code> object using the
     * specified session.
     * 
     * @param session
     *            The project management session from which the XML will be
     *            exported.
     * @param spacingCache
     *            The spacing cache to keep track of the XML indentation level.
     */
    public ProjectSpendingPlanExporter(Session session,
            SpacingCache spacingCache)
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
        return ((ProjectSpendingPlan) bo).getObjectId();
    }

    /**
     * Returns the XML element name associated with <code>element</code>.
     * 
     * @return The XML element name associated with <code>element</code>.
     */
    @Override
    protected String getElementName()
    {
        return "ProjectSpendingPlan";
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
        // The cast assumes only ProjectSpendingPlan objects reach this exporter; any other type
        // throws ClassCastException before output starts.
        ProjectSpendingPlan projectspendingplan = (ProjectSpendingPlan) bo;

        // Fields are written only when requested, in the fixed order of this method, with null
        // values written as explicit nil elements.
        if (fields.contains("BenefitPlan"))
        {
            if (projectspendingplan.isNull("BenefitPlan"))
            {
                writeNilElement(ps, strPadding, "BenefitPlan", lineSeparator);
            }
            else
            {
                // BenefitPlan and SpendingPlan go through writeCostElement, so they follow the
                // cost formatting rather than the plain string path.
                writeCostElement(ps, strPadding,
                        "BenefitPlan",
                        projectspendingplan.getBenefitPlan(), lineSeparator);
            }
        }
        if (fields.contains("CreateDate"))
        {
            if (projectspendingplan.isNull("CreateDate"))
            {
                writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateDate",
                        formatDateTime(projectspendingplan.getCreateDate()), lineSeparator);
            }
        }
        if (fields.contains("CreateUser"))
        {
            if (projectspendingplan.isNull("CreateUser"))
            {
                writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "CreateUser",
                        projectspendingplan.getCreateUser(), lineSeparator);
            }
        }
        // Date has no isNull check, so formatDateTime receives whatever getDate returns, even when
        // the field is null.
        if (fields.contains("Date"))
        {
            writeStringElement(ps, strPadding, "Date",
                    formatDateTime(projectspendingplan.getDate()), lineSeparator);
        }
        // IsBaseline is written directly with writeBooleanElement and never as a nil element.
        if (fields.contains("IsBaseline"))
        {
            writeBooleanElement(ps, strPadding, "IsBaseline",
                    projectspendingplan.getIsBaseline(), lineSeparator);
        }
        if (fields.contains("LastUpdateDate"))
        {
            if (projectspendingplan.isNull("LastUpdateDate"))
            {
                writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateDate",
                        formatDateTime(projectspendingplan.getLastUpdateDate()), lineSeparator);
            }
        }
        if (fields.contains("LastUpdateUser"))
        {
            if (projectspendingplan.isNull("LastUpdateUser"))
            {
                writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding,
                        "LastUpdateUser",
                        projectspendingplan.getLastUpdateUser(), lineSeparator);
            }
        }
        // ObjectId is written without a nil branch, while ProjectObjectId and WBSObjectId below
        // each get one.
        if (fields.contains("ObjectId"))
        {
            writeObjectIdElement(ps, strPadding, "ObjectId",
                    projectspendingplan.getObjectId(), lineSeparator);
        }
        // ProjectId is written as a string next to ProjectObjectId, so an export that requests
        // both carries the code and the object id.
        if (fields.contains("ProjectId"))
        {
            if (projectspendingplan.isNull("ProjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "ProjectId",
                        projectspendingplan.getProjectId(), lineSeparator);
            }
        }
        if (fields.contains("ProjectObjectId"))
        {
            if (projectspendingplan.isNull("ProjectObjectId"))
            {
                writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding,
                        "ProjectObjectId",
                        projectspendingplan.getProjectObjectId(), lineSeparator);
            }
        }
        if (fields.contains("SpendingPlan"))
        {
            if (projectspendingplan.isNull("SpendingPlan"))
            {
                writeNilElement(ps, strPadding, "SpendingPlan", lineSeparator);
            }
            else
            {
                writeCostElement(ps, strPadding,
                        "SpendingPlan",
                        projectspendingplan.getSpendingPlan(), lineSeparator);
            }
        }
        if (fields.contains("WBSCode"))
        {
            if (projectspendingplan.isNull("WBSCode"))
            {
                writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "WBSCode",
                        projectspendingplan.getWBSCode(), lineSeparator);
            }
        }
        if (fields.contains("WBSName"))
        {
            if (projectspendingplan.isNull("WBSName"))
            {
                writeNilElement(ps, strPadding, "WBSName", lineSeparator);
            }
            else
            {
                writeStringElement(ps, strPadding, "WBSName",
                        projectspendingplan.getWBSName(), lineSeparator);
            }
        }
        if (fields.contains("WBSObjectId"))
        {
            if (projectspendingplan.isNull("WBSObjectId"))
            {
                writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
            }
            else
            {
                writeObjectIdElement(ps, strPadding, "WBSObjectId",
                        projectspendingplan.getWBSObjectId(), lineSeparator);
            }
        }

    }

    /**
     * This list has to stay in step with writeBusinessObject: a field missing here is not reported
     * as supported and so is never written.
     */
    private static final String[] fieldNames =
        { "BenefitPlan", "CreateDate", "CreateUser", "Date", "IsBaseline",
                "LastUpdateDate", "LastUpdateUser", "ObjectId", "ProjectId",
                "ProjectObjectId", "SpendingPlan", "WBSCode", "WBSName",
                "WBSObjectId", };

    /**
     * Returns the business object field names supported by the exporter.
     * 
     * @return The supported business object field names.
     */
    @Override
    public Set<String> getSupportedFields() throws BusinessObjectException
    {
        // A new set is built on every call from fieldNames, so the static array cannot be changed
        // through the result.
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
        // Nothing is ignored; an empty array is returned instead of null.
        return new String[0];
    }

}
