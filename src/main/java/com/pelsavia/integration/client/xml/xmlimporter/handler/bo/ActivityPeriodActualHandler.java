/*
 * Imports per-financial-period actuals of activities within the current project, matched on
 * activity and financial period. Before matching, the import option becomes DO_NOT_IMPORT when the
 * activity's status is NOT_STARTED, or when every value field is missing, blank or "0". After
 * matching, the labor and nonlabor actual cost fields are removed when the project's
 * ActivityDefaultPricePerUnit is null or zero by isNullOrZeroCost. Both
 * postMatchRefineImportOption and preMatchRefineNode only delegate to the base class.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;

import java.text.MessageFormat;
import java.util.logging.Level;

/*
 * Helper class to handle ActivityPeriodActual import.
 */
public class ActivityPeriodActualHandler extends DefaultProcessor
{
	/**
	 * Value fields checked before matching; at least one must hold a non-empty value other than
	 * "0" for the record to be imported.
	 */
	private static final String[] CHECK_FIELDS = new String[] {"ActualExpenseCost", "ActualLaborCost", "ActualLaborUnits", "ActualNonLaborCost",
		"ActualNonLaborUnits", "EarnedValueCost", "EarnedValueLaborUnits", "PlannedValueCost", "PlannedValueLaborUnits"};
	
    public ActivityPeriodActualHandler(ImportContext context) throws XMLImporterException
    {
        super(context);
        createMatcher("<MatchRule><And><Field>ActivityObjectId</Field><Field>FinancialPeriodObjectId</Field></And></MatchRule>");
    }
    
    
    public String getFilterKey(Node fileNode) throws XMLImporterException
    {
        // the referenced Activity and FinancialPeriod must be resolved
        verifyParentNotNull(fileNode, "Activity", "ActivityObjectId"); 
        verifyParentNotNull(fileNode, "FinancialPeriod", "FinancialPeriodObjectId"); 

        // Both references must resolve, but candidates are filtered only by the current project's
        // database id.
        return "ProjectObjectId = " + m_context.getProjectDbId();
    }
    
    
    public ImportOption preMatchRefineImportOption(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        // The base refinement runs first; an exclusion from it is returned unchanged.
        importOption = super.preMatchRefineImportOption(importOption, fileNode);
        
        // 1. if the option is set not importing, simply returns the option. 
        if (ImportOption.DO_NOT_IMPORT == importOption)
        	return importOption;

        // 2. if activity is not started, then skip the period actual.
        ObjectId actOid = ObjectId.fromString(fileNode.getValue("ActivityObjectId"));
        // The activity is looked up by the file-side ActivityObjectId.
        Node actNode = m_context.getDbLookup().getNodeByOldId("Activity", actOid);
        String sStatus = actNode.getValue("Status");
        ActivityStatus status = ActivityStatus.getActivityStatus(sStatus);
        // Only NOT_STARTED is skipped; every other status value goes on to the value check.
        if (status == ActivityStatus.NOT_STARTED)
        {
            String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started.", 
            		LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
            m_logger.log(Level.INFO, msg);
            return ImportOption.DO_NOT_IMPORT;
        }
        
        // 3. check if there is values for required fields.
        for (String field : CHECK_FIELDS)
        {
        	String value = fileNode.getValue(field);
        	if (value != null)
        	{
        		value = value.trim();
        		// The comparison is textual after trimming. For example, " 0 " trims to "0" and
        		// does not count, while "0.00" does count as a value.
        		if (value.length() > 0 && !"0".equals(value))
        			return importOption; // there is at least one value found.
        	}
        }
        
        // no value found, so skip it.
        String msg = MessageFormat.format("{0} import option modified to \"Do Not Import\" as all fields have zero values", 
        		LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
        m_logger.log(Level.INFO, msg);
        // Reached only when each field in CHECK_FIELDS is null, blank or exactly "0".
        return ImportOption.DO_NOT_IMPORT;
   }
    
    
    public ImportOption postMatchRefineImportOption(Match match, ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
    	importOption = super.postMatchRefineImportOption(match, importOption, fileNode);

    	// Adds no rule beyond the base class.
    	return importOption;
    }
    
    
    public void preMatchRefineNode(ImportOption importOption, Node fileNode) throws XMLImporterException, XMLProcessingException
    {
        // Adds no rule beyond the base class.
        super.preMatchRefineNode(importOption, fileNode);
    }
    
    
    /**
     * Removes ActualLaborCost and ActualNonLaborCost from the file node when the
     * project's ActivityDefaultPricePerUnit is null/zero.
     */
    public void postMatchRefineNode(Match match, ImportOption importOption, Node fileNode, boolean create) throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, fileNode, create);
        
        // The project is looked up by the context's file-side project id.
        Node projNode = m_context.getDbLookup().getNodeByOldId("Project", 
        							ObjectId.fromString(m_context.getProjectObjectId()));
        String sActDefPPU = projNode.getValue("ActivityDefaultPricePerUnit");
        // Only the two cost fields are removed; labor and nonlabor unit fields stay on the node.
        if (isNullOrZeroCost(sActDefPPU))
        {            
            // A field that is present with a null value is left in place; only non-null values are
            // removed and logged at FINE.
            if (fileNode.getValue("ActualLaborCost") != null)
            {
                String msg = MessageFormat.format("{0}: ActualLaborCost field is removed since price is not found.", 
                		LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
                m_logger.log(Level.FINE, msg);
                fileNode.removeField("ActualLaborCost");
            }
            if (fileNode.getValue("ActualNonLaborCost") != null)
            {
                String msg = MessageFormat.format("{0}: ActualNonLaborCost field is removed since price is not found.", 
                		LogHelper.getDescriptor(fileNode, m_context.getBOHelper()));
                m_logger.log(Level.FINE, msg);
                fileNode.removeField("ActualNonLaborCost");
            }
        }
    }
}
