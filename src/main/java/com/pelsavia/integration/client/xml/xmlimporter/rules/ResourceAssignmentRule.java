package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Do not import resource assignment period values whose activities are not started.
 **/
public class ResourceAssignmentRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public ResourceAssignmentRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    // One period value exists per assignment and financial period, so both ids together form the
    // match key.
    configureMatcher("<MatchRule><And>"
        + "<Field>ResourceAssignmentObjectId</Field>"
        + "<Field>FinancialPeriodObjectId</Field>" 
        + "</And></MatchRule>");
  }

  /**
   * Filter to only objects from this project.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    // Both references are mapped to database ids before matching on them.
    mapReference(node, "ResourceAssignment", "ResourceAssignmentObjectId");
    mapReference(node, "FinancialPeriod", "FinancialPeriodObjectId");       
    return "ProjectObjectId = " + this.context.getProjectDbId();
  }
  
    /**
     * Do not Import indicated Resource Assignment if the Activity is Not Started
     */
    @Override
    public ImportOption validateReferences( ImportOption option, Node node )
        throws XMLImporterException, XMLProcessingException
    {        
       // Nodes already rejected by the base validation skip the status lookups below.
       option = super.validateReferences(option, node);       
       
       // IF Option is DO_NOT_IMPORT already, just return
       if (ImportOption.DO_NOT_IMPORT == option)
           return option;
       
       // Getting Resource Assignment
       ObjectId raOid = ObjectId.fromString( node.getValue( "ResourceAssignmentObjectId" ) );
       // This assumes the assignment and its activity are both found in the lookup, and that the
       // node has a ResourceAssignmentObjectId; a missing one leads to an exception here, not a
       // skip.
       Node raNode = this.context.getDbLookup().getNodeByOldId("ResourceAssignment",
                                             raOid);
       //Getting BO Activity
       ObjectId actOid = ObjectId.fromString( raNode.getValue( "ActivityObjectId" ) );
       Node actNode = this.context.getDbLookup().getNodeByOldId("Activity",
               actOid);
       
       // Getting Activity Status
       String sStatus = actNode.getValue("Status");
       // The status is taken from the activity node found in the lookup.
       ActivityStatus status = ActivityStatus.getActivityStatus(sStatus);

       // Do Not import if Activity is Not Started
       if ( status == ActivityStatus.NOT_STARTED)
       {
          String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started.", ObjectLogFormatter.describe(node, context.getBOHelper()));
          logger.log(Level.INFO,msg);
          // Only NOT_STARTED rejects the node; every other status keeps the option from
          // validation.
          option = ImportOption.DO_NOT_IMPORT;
       }
       
    return option;
  }    
  
}
