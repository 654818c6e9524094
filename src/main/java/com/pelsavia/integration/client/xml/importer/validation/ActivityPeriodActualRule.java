package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.logging.Level;

public class ActivityPeriodActualRule extends BaseImportHandler implements ImportRule
{

   public <T extends BusinessObject> ImportOption getImportOption(ImportOption importOption,
                                                                  InternalBOHelper<T> helper,
                                                                  boolean bProjectSpecific,
                                                                  PrivilegeChecker securityChecker,
                                                                  ImportNode node,
                                                                  ImportOptionStore ocontainer,
                                                                  ImportNodeTracker rcontainer)
   throws BusinessObjectException,
  ServerException,
  NetworkException
  {
     // The base rule decides first; this rule can only narrow the result to DO_NOT_IMPORT, never
     // widen it.
     importOption = super.getImportOption(importOption,
                                          helper,
                                          bProjectSpecific,
                                          securityChecker,
                                          node,
                                          ocontainer,
                                          rcontainer);

     if (ImportOption.DO_NOT_IMPORT == importOption)
     {
        return importOption;
     }

     // check if activity is started.
     ObjectId actOid = ObjectId.fromString(node.getValue("ActivityObjectId"));
     // A referenced Activity node that is not tracked leaves the Status missing.
     ImportNode actNode = rcontainer.getNode("Activity", actOid);
     String sStatus = actNode != null ? actNode.getValue("Status") : null;
     // A missing, empty or non-numeric Status leaves -1, which is looked up as is and so is not
     // treated as NOT_STARTED unless getActivityStatus maps -1 to it.
     int iStatus = -1;
     if (sStatus != null && !sStatus.equals(""))
     {
        try
        {
           iStatus = Integer.parseInt(sStatus);
        }
        catch (NumberFormatException nfe)
        {

        }
     }
     ActivityStatus status;
     status = ActivityStatus.getActivityStatus(iStatus);
     // Period actuals for an activity that has not started are skipped and the change is logged at
     // INFO.
     if (status == ActivityStatus.NOT_STARTED)
     {
        String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started.",
                                          new Object[]{ImportLogUtil.describeNode(node, helper)});
        LOG.log(Level.INFO, msg);
        return ImportOption.DO_NOT_IMPORT;
     }
     // check if all the relevant fields are set to zero. If so, then do not import.
     for (String field : zeroValueFields)
     {
       // Missing fields are ignored, and a field counts as zero when its trimmed text is empty or
       // numerically zero, so "0.0" or "00" count as zero too.
       String value = node.getValue(field);
       if (value !=null) 
         {
           value = value.trim();
           // if there is even one field that has a non-zero value, import it.
           // some of these values could be empty or contains a zero. 
           if (value.length() > 0 && !isZero(value)) {
             // One non-zero field is enough to keep the original option.
             return importOption;
           }
         }
     }
     // if everything is zero, then do not import this one either.
     String msg = MessageFormat.format("{0} import option modified to \"Do Not Import\" as all fields have zero values",
         new Object[]{ImportLogUtil.describeNode(node, helper)});
     LOG.log(Level.INFO, msg);
     // Reached also when every listed field is missing, so a node with none of them is skipped.
     return ImportOption.DO_NOT_IMPORT;
  }
   // Do not import Activity Period Actuals if they are all zero.
   private static final String[] zeroValueFields = new String[] 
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
