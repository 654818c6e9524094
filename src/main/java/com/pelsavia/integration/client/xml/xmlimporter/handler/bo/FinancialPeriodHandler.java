/*
 * Imports financial periods, matching on StartDate and EndDate together. A unique-constraint
 * conflict may be reported after a failed create or found before an update. Either way the code
 * marks financial periods as skipped on the shared context, logs two warnings and throws
 * ObjectTypeAbortException to stop importing this object type.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;

import java.util.logging.Level;

public class FinancialPeriodHandler extends DefaultProcessor
{
    public FinancialPeriodHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        
        // A period matches only when both dates are equal. A file period that overlaps a stored
        // one but has different bounds is not matched by this rule.
        String matchRule = "<MatchRule><And><Field>StartDate</Field><Field>EndDate</Field></And></MatchRule>";
        
        createMatcher(matchRule);
    }  
    
    public String getFilterKey(Node node) throws XMLImporterException
    {
        return "";
    }
    
    public void postCreateUniqueConstraintFailure(Node fileNode) throws XMLImporterException,
            XMLProcessingException
    {
        // A conflict with existing periods skips all financial periods
        m_context.setFinancialPeriodSkipped(true);
        m_logger.log(Level.WARNING, "Financial periods are skipped due to conflict with the existing financial periods.");
        m_logger.log(Level.WARNING, "Past period actuals data will not be imported.");
        // The exception aborts the whole object type, not just this node, after the flag and the
        // warnings are recorded.
        throw new ObjectTypeAbortException("All financial periods will be skipped.");
    }
    
    public boolean preConvertForUpdate(Node fileNode, Node dbNode) throws XMLImporterException, XMLProcessingException
    {
        // Skip all financial periods unless the unique constraint check resolves
        if(m_ucChecker != null){
            // With no checker set, the update goes straight to the superclass. Otherwise a failed
            // resolve aborts before the superclass conversion runs.
            if (!m_ucChecker.resolve(fileNode, fileNode, m_context.getTransactionId())) {
                m_context.setFinancialPeriodSkipped(true);
                m_logger.log(Level.WARNING, "Financial periods are skipped due to conflict with the existing financial periods.");
                m_logger.log(Level.WARNING, "Past period actuals data will not be imported.");
                throw new ObjectTypeAbortException("All financial periods will be skipped.");
            }
        }
        return super.preConvertForUpdate(fileNode, dbNode);
    }
}
