/*
 * Refines the import option for per-period actuals of resource assignments. A record is matched by
 * its assignment and financial period, filtered to the current project, and dropped when the
 * assignment's activity has not started. Both parent ids are required before a record can be
 * filtered, and the base refinement runs before the status check.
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

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceAssignmentPeriodActualHandler extends DefaultProcessor
{
  public ResourceAssignmentPeriodActualHandler(ImportContext context)
      throws XMLImporterException
  {
    super(context);
    
    // A period actual matches only when both the assignment id and the financial period id agree.
    createMatcher("<MatchRule><And><Field>ResourceAssignmentObjectId"
                  + "</Field><Field>FinancialPeriodObjectId</Field>"
                  + "</And></MatchRule>");
  }
  
  public String getFilterKey(Node node)
    throws XMLImporterException
  {
    // Verify the ResourceAssignment parent objectid is present
    verifyParentNotNull(node, "ResourceAssignment", "ResourceAssignmentObjectId");
    
    // Verify the FinancialPeriod parent objectid is present
    verifyParentNotNull(node, "FinancialPeriod", "FinancialPeriodObjectId");

    return "ProjectObjectId = " + m_context.getProjectDbId();
  }
  
  public ImportOption preMatchRefineImportOption(ImportOption importOption,
      Node node) throws XMLImporterException, XMLProcessingException
  {
    importOption = super.preMatchRefineImportOption(importOption, node);

    if (ImportOption.DO_NOT_IMPORT == importOption)
      return importOption;
    
    // The assignment node is found by its file id, and its ActivityObjectId is then resolved with
    // getNodeByDbId rather than by file id.
    ObjectId raOid = ObjectId.fromString(node.getValue("ResourceAssignmentObjectId"));
    
    Node raNode = m_context.getDbLookup().getNodeByOldId("ResourceAssignment", raOid);
    
    ObjectId actOid = ObjectId.fromString(raNode.getValue("ActivityObjectId"));
    
    Node actNode = m_context.getDbLookup().getNodeByDbId("Activity", actOid);
    
    String sStatus = actNode.getValue("Status");
    
    ActivityStatus status = ActivityStatus.getActivityStatus(sStatus);
    
    // Only NOT_STARTED forces DO_NOT_IMPORT. Every other status keeps the option returned by the
    // base refinement.
    if (status == ActivityStatus.NOT_STARTED)
    {
      // Can't import any actual data for a not started activity
      String msg = MessageFormat.format(
        "{0}: import option modified to \"Do Not Import\" as activity is not started.",
        LogHelper.getDescriptor(node, m_context.getBOHelper()));

      m_logger.log(Level.INFO, msg);

      importOption =  ImportOption.DO_NOT_IMPORT;
    }
      
    return importOption;
  }
}
