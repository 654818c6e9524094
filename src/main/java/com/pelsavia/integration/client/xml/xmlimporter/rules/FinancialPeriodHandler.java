package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.util.logging.Level;

/**
 * Handler for importing financial periods.
 */
public class FinancialPeriodHandler extends BusinessObjectImporter
{
    //~ Constructors -------------------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     *
     * @param context - ImportContext
     * @throws XMLImporterException if there are problems configuring the <code>FinancialPeriodHandler</code>
     */
    public FinancialPeriodHandler(ImportContext context) throws XMLImporterException
    {
        // The base constructor runs first; the rule below then makes StartDate and EndDate
        // together the matching key.
        super(context);
        // financial periods with matching start and end dates are presumed identical
        // define rule to filter financial periods using: StartDate and EndDate
        configureMatcher("<MatchRule><And><Field>StartDate</Field><Field>EndDate</Field></And></MatchRule>");
    }

    //~ Methods ------------------------------------------------------------------------------------------------------------------

    /**
     * Generate the filter for the <code>getDatabaseNodes</code> query. The filter will be empty, so that all financial periods
     * from the database are checked against.
     *
     * @param fileNode The <code>node</code> that is currently being processed
     * @return an empty String
     * @throws XMLImporterException if there are problems getting the filter key
     */
    @Override
    public String buildFilterKey(Node fileNode) throws XMLImporterException
    {
        // an empty filter loads all the rows of the associated type
        return "";
    }

    /**
     * Mark the financial periods as skipped and abort the import of all financial periods.
     *
     * @param node the current Node
     * @throws XMLImporterException always, as an <code>ObjectTypeAbortException</code>
     * @throws XMLProcessingException if there are problems processing the node
     */
    @Override
    public void prepareFileNode(Node node) throws XMLImporterException, XMLProcessingException
    {
        context.setFinancialPeriodSkipped(true);
        // The skipped flag is set before the abort so later processing can see that past period
        // actuals were not imported.
        logger.log(Level.WARNING, "Financial periods are skipped due to conflict with the existing financial periods.");
        logger.log(Level.WARNING, "Past period actuals data will not be imported.");
        // Thrown on every call, so any financial period reaching this step aborts the whole
        // financial period type.
        throw new ObjectTypeAbortException("All financial periods will be skipped.");
    }
    
    /**
     * With no uniqueness resolver every node goes to the base update check; a non-unique node sets
     * the skipped flag and aborts the whole type, not just this row.
     */
    @Override
    public boolean isUpdateRequired(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException
    {
        // if the incoming financial period conflicts with the existing financial periods in the database,
        // all financial periods are skipped
        if (uniqueConstraintResolver == null || uniqueConstraintResolver.check(fileNode, fileNode, context.getTransactionId()))
        {
            // The file node is passed as both arguments to checkUnique.
            return super.isUpdateRequired(fileNode, dbNode);
        }
        else
        {
            context.setFinancialPeriodSkipped(true);
            logger.log(Level.WARNING, "Financial periods are skipped due to conflict with the existing financial periods.");
            logger.log(Level.WARNING, "Past period actuals data will not be imported.");
            throw new ObjectTypeAbortException("All financial periods will be skipped.");
        }
    }
}
