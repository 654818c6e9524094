/*
 * Decides whether an activity period actual is imported. Once the inherited decision allows
 * import, the record is dropped when its activity, looked up among the import file's nodes, has
 * Status NOT_STARTED. Otherwise the record is kept only if at least one of the checked cost, unit
 * or value fields holds something other than blank or "0". Each drop is logged at INFO level.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Special refiner for ActivityPeriodActuals. ActivityPeriodActuals
 * will not be imported unless some specific values are defined.
 *
 */
public class ActivityPeriodActualRefiner extends DefaultRefiner
                                      implements Refiner
{
   /**
    * The fields are checked in this order, and the first one with a value that is non-blank and
    * not "0" keeps the record.
    */
   private static final String[] CHECK_FIELDS =
                                 new String[] {"ActualExpenseCost",
                                               "ActualLaborCost",
                                               "ActualLaborUnits",
                                               "ActualNonLaborCost",
                                               "ActualNonLaborUnits",
                                               "EarnedValueCost",
                                               "EarnedValueLaborUnits",
                                               "PlannedValueCost",
                                               "PlannedValueLaborUnits"};

   @Override
   public <T extends BusinessObject> ImportOption refineImportOption(ImportOption importOption,
                                                                     InternalBOHelper<T> helper,
                                                                     boolean bProjectSpecific,
                                                                     XMLImportSecurityChecker securityChecker,
                                                                     ImportNode node,
                                                                     OptionContainer ocontainer,
                                                                     ReferenceContainer rcontainer)
                     throws BusinessObjectException, ServerException, NetworkException
   {
      // An inherited DO_NOT_IMPORT is returned at once, before the activity or field checks.
      importOption = super.refineImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);

      if (ImportOption.DO_NOT_IMPORT == importOption)
         return importOption;

      // Don't import ActivityPeriodActuals for activities which are not started
      ObjectId actOid = ObjectId.fromString(node.getValue("ActivityObjectId"));
      // The referenced Activity node may be absent from the import file; its Status is then
      // treated as missing.
      ImportNode actNode = rcontainer.getNode("Activity", actOid);
      // Status is optional in Activity
      String sStatus = actNode != null ? actNode.getValue("Status") : null;

      // -1 is the fallback used when Status is missing or empty, when the activity node is absent,
      // or when Status does not parse.
      int iStatus = -1;
      if(sStatus != null && !sStatus.equals(""))
      {
         // A parse failure is swallowed, so a bad Status leaves -1 in place instead of aborting
         // the refining.
         try
         {
            iStatus = Integer.parseInt(sStatus);
         }
         catch(NumberFormatException ne)
         {
            // An invalid status is ignored here.
         }
      }

      ActivityStatus status = ActivityStatus.getActivityStatus(iStatus);

      // Only an exact NOT_STARTED status excludes the record at this step; any other status moves
      // on to the field check.
      if(status == ActivityStatus.NOT_STARTED)
      {
         String msg = MessageFormat.format("{0}: import option modified to \"Do Not Import\" as activity is not started."
                                           , LogHelper.getDescriptor(node, helper));
         s_logger.log(Level.INFO, msg);
         importOption = ImportOption.DO_NOT_IMPORT;
         return importOption;
      }

      for (String field : CHECK_FIELDS)
      {
         String value = node.getValue(field);

         if (value != null)
         {
            // Trimming first means a value of spaces only counts as empty.
            value = value.trim();

            // The comparison is on text: "0" and " 0 " count as zero, but "0.0" or "00" do not, so
            // a value like that keeps the record.
            if (value.length() > 0 && ! "0".equals(value))
               return importOption;
         }
      }

      // DO_NOT_IMPORT
      String msg = MessageFormat.format("{0} import option modified to \"Do Not Import\" as all fields have zero values",
                                        LogHelper.getDescriptor(node, helper));
      s_logger.log(Level.INFO, msg);

      // This is reached when every checked field is null, blank or "0". For example, a record
      // whose only value is ActualLaborCost "0" ends up here.
      return ImportOption.DO_NOT_IMPORT;
   }

}
