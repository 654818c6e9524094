/*
 * Imports activity financial period rows, matched on the pair of activity and financial period
 * ids. validateReferences rejects a row whose activity is not started, or whose nine cost and unit
 * fields are all missing, blank or numerically zero. removeIgnoredFields removes the actual labor
 * and nonlabor cost fields when the project's default price per unit counts as zero.
 * buildFilterKey looks up both parents and loads existing rows for the whole project. processMatch
 * and removeUnresolvedReferences only defer to the base class.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.logging.Level;

public class ActivityFinancialPeriodImporter extends BusinessObjectImporter
{
    // fields to be used to check for zero values
    private final static String[] costAndUnitFields =
    {
        "ActualExpenseCost", 
        "ActualLaborCost", 
        "ActualLaborUnits",
        "ActualNonLaborCost", 
        "ActualNonLaborUnits",
        "EarnedValueCost",
        "EarnedValueLaborUnits",
        "PlannedValueCost", 
        "PlannedValueLaborUnits"
    };
    
    public ActivityFinancialPeriodImporter(ImportContext context)
    throws XMLImporterException
    {
        super(context);
        // A file row matches an existing row only when both ActivityObjectId and
        // FinancialPeriodObjectId agree.
        String rule = "<MatchRule>"
            + "<And>"
                + "<Field>ActivityObjectId</Field>"
                + "<Field>FinancialPeriodObjectId</Field>"
            + "</And>"
          + "</MatchRule>";
        configureMatcher(rule);
    }


    @Override
    public String buildFilterKey(Node node) throws XMLImporterException
    {
        // The returned parent ids are not used; only the project's database id shapes the key,
        // giving for example "ProjectObjectId = 42".
        getParentObjectId(node, "Activity", "ActivityObjectId");
        getParentObjectId(node, "FinancialPeriod", "FinancialPeriodObjectId");
        return "ProjectObjectId = " + context.getProjectDbId();
    }


    @Override
    public ImportOption validateReferences(ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        importOption = super.validateReferences(importOption, node);
        if (ImportOption.DO_NOT_IMPORT == importOption)
            return importOption;

        // activities that are not started are not imported
        ObjectId actOid = ObjectId.fromString(
            node.getValue("ActivityObjectId"));
        // The activity is looked up among imported nodes by its file id and used without a null
        // check, so it must be present once the base validation passes.
        Node actNode = context.getDbLookup().getNodeByOldId("Activity", actOid);
        String sStatus = actNode.getValue("Status");
        ActivityStatus status = ActivityStatus.getActivityStatus(sStatus);
        // Only NOT_STARTED rejects here; any other status goes on to the zero check.
        if (status == ActivityStatus.NOT_STARTED)
        {
            String msg = MessageFormat.format(
                "{0}: import option modified to \"Do Not Import\" as activity is not started.",
                ObjectLogFormatter.describe(node, context.getBOHelper()));
            logger.log(Level.INFO, msg);
            return ImportOption.DO_NOT_IMPORT;
        }
        
        // if all cost and units fields are zero ... no reason to import
        for (String field : costAndUnitFields)
        {
            String value = node.getValue(field);
            // A missing field counts as zero, so only a value that is not blank and not numerically
            // zero keeps the row. For example, neither "0.0" nor " 0 " keeps it.
            if (value != null)
            {
                value = value.trim();
                // A value BigDecimal cannot parse, such as "n/a", is not zero and so keeps the
                // row.
                if (value.length() > 0 && !isZero(value))
                    return importOption;                   
            }
        }        
        
        // Reached only when every listed field is missing, blank or zero, for example all nine
        // absent.
        String msg = MessageFormat.format("{0} import option modified to \"Do Not Import\" as all fields have zero values",
            ObjectLogFormatter.describe(node, context.getBOHelper()));
        logger.log(Level.INFO, msg);
        return ImportOption.DO_NOT_IMPORT;
    }


    /**
     * Adds no behavior of its own; the base result is returned unchanged.
     */
    @Override
    public ImportOption processMatch(NodeAccess match, ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        importOption = super.processMatch(match, importOption, node);
        return importOption;
    }


    @Override
    public void removeUnresolvedReferences(ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        super.removeUnresolvedReferences(importOption, node);
    }


    @Override
    public void removeIgnoredFields(NodeAccess match, ImportOption importOption, 
            Node node, boolean create)
    throws XMLImporterException, XMLProcessingException
    {
        super.removeIgnoredFields(match, importOption, node, create);

        // The project is looked up by the context's file project id and used without a null check,
        // so it must be in the lookup.
        Node projNode = context.getDbLookup().getNodeByOldId("Project", 
                ObjectId.fromString(context.getProjectObjectId()));
        String sActDefPPU = projNode.getValue("ActivityDefaultPricePerUnit");
        // When isZeroCost accepts the project's default price, both actual cost fields are
        // dropped, while the unit fields stay.
        if (isZeroCost(sActDefPPU))
        {
            if (node.getValue("ActualLaborCost") != null)
            {
                String msg = MessageFormat.format(
                        "{0}: ActualLaborCost field is removed since price is not found.",
                        ObjectLogFormatter.describe(node, context.getBOHelper()));
                logger.log(Level.FINE, msg);                
                node.removeField("ActualLaborCost");
            }

            if (node.getValue("ActualNonLaborCost") != null)
            {
                String msg = MessageFormat.format(
                        "{0}: ActualNonLaborCost field is removed since price is not found.",
                        ObjectLogFormatter.describe(node, context.getBOHelper()));
                logger.log(Level.FINE, msg);                
                node.removeField("ActualNonLaborCost");
            }
        }
    }


    /**
     * BigDecimal parses forms such as "0.00", "-0" or "0E3", all with signum 0. Text it rejects,
     * including text with surrounding spaces, counts as non-zero, which is why the caller trims
     * first.
     */
    private static boolean isZero(String value)
    {
        try
        {
            return new BigDecimal(value).signum() == 0;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
