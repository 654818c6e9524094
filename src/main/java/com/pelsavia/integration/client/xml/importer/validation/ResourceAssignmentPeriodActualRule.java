/*
 * Decides whether a resource assignment period actual node is imported. The option from the base
 * handler is computed first, and a DO_NOT_IMPORT result there is returned unchanged. Otherwise the
 * rule looks up the referenced Activity node in the tracker and parses its Status. If that status
 * is NOT_STARTED, the option becomes DO_NOT_IMPORT and the change is logged at INFO. Any other
 * status keeps the base option.
 */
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

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceAssignmentPeriodActualRule extends BaseImportHandler implements ImportRule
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
     // Per the ImportRule contract, the base option is computed before this rule applies its own
     // check. Reassigning importOption means the final return passes the base result through
     // unchanged.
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
     // An Activity node that is not tracked leaves the Status missing.
     ImportNode actNode = rcontainer.getNode("Activity", actOid);
     // If the Activity node is not tracked, actNode is null, so sStatus is null and iStatus keeps
     // its default.
     String sStatus = actNode != null ? actNode.getValue("Status") : null;
     // -1 is the fallback when Status is missing, empty or not an integer. For example, "abc"
     // fails parseInt and leaves iStatus at -1.
     int iStatus = -1;
     if (sStatus != null && !sStatus.equals(""))
     {
        try
        {
           // A parse failure is swallowed by the empty catch below, so a malformed Status never
           // stops the import.
           iStatus = Integer.parseInt(sStatus);
        }
        catch (NumberFormatException nfe)
        {

        }
     }
     ActivityStatus status;
     status = ActivityStatus.getActivityStatus(iStatus);
     // Only a status equal to NOT_STARTED excludes the node; every other status falls through to
     // the return below.
     if (status == ActivityStatus.NOT_STARTED)
     {
        String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started.",
                                          new Object[]{ImportLogUtil.describeNode(node, helper)});
        LOG.log(Level.INFO, msg);
        return ImportOption.DO_NOT_IMPORT;
     }

     // No field values are inspected here, so a started activity keeps the base option as is.
     return importOption;
  }
}
