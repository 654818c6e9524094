package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceAssignmentRule extends BaseImportHandler implements ImportRule
{

   /**
    * Returns the ActivityType of the given Activity node.
    *
    * @param node the Activity node
    * @return the ActivityType of the Activity node, or null if its type value is not a number.
    */
   private static ActivityType parseActivityType(ImportNode node)
   {
      // Missing or empty Type gives -1, whereas a non-numeric Type returns null; neither equals a
      // milestone type, so both let the assignment through.
      String type = node.getValue("Type");

      //Defaulting to an invalid ActivityType when the type value is missing.
      int iActivityType = -1;

      if (type != null && !type.equals(""))
      {
         try
         {
            iActivityType = Integer.parseInt(type);
         }
         catch (NumberFormatException nfe)
         {
            return null;
         }
      }

      return ActivityType.getActivityType(iActivityType);
   }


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

      // The base result is used only to bail out early; when it is not DO_NOT_IMPORT the original
      // importOption is returned, not this value.
      ImportOption option = super.getImportOption(importOption,
                                                  helper,
                                                  bProjectSpecific,
                                                  securityChecker,
                                                  node,
                                                  ocontainer,
                                                  rcontainer);
      if (ImportOption.DO_NOT_IMPORT == option)
      {
         return option;
      }

      /* check if we are dealing with role assignments or resource assignments, else skip
       */
      String resourceOid = node.getValue("ResourceObjectId");
      String roleOid = node.getValue("RoleObjectId");
      // An assignment with neither a resource nor a role reference is always skipped.
      if ( ( resourceOid == null || resourceOid.equals(""))
                                          && ( roleOid == null || roleOid.equals("")))  {
         return ImportOption.DO_NOT_IMPORT;
      }
      /* skip this node if its Activity is a milestone.
       */
      String activityOid = node.getValue("ActivityObjectId");
      ImportNode activityNode = rcontainer.getNode("Activity", ObjectId.fromString(activityOid));
      // If the Activity node is not tracked, the milestone check is skipped and the assignment
      // continues.
      if (activityNode != null)
      {
         ActivityType activityType = parseActivityType(activityNode);
         // Both milestone types are excluded; the skip is logged at CONFIG.
         if (activityType == ActivityType.MILESTONE ||
             activityType == ActivityType.FINISH_MILESTONE)
         {
            String msg = MessageFormat.format("{0} is not being imported as Activity is a milestone.",
                                              new Object[]{ImportLogUtil.describeNode(node, helper)});
            LOG.log(Level.CONFIG, msg);
            return ImportOption.DO_NOT_IMPORT;
         }
      }

      /* skip this node if its Resource or Role did not match any existing nodes.
       */

      if (    isRoleSkipped(node, ocontainer, rcontainer)
           || isResourceSkipped(node, ocontainer, rcontainer))
      {
         return ImportOption.DO_NOT_IMPORT;
      }

      return importOption;
   }

   /* Test if this role assignment is skipped and if true return true, else return false;
    */
   private boolean isRoleSkipped(ImportNode node,
                                 ImportOptionStore ocontainer,
                                 ImportNodeTracker rcontainer)
   {
      // If the assigned role has no matching role, then we need to skip it.
      String roleId = node.getValue("RoleObjectId");
      if (roleId != null && roleId.length() > 0)
      {
         ObjectId roleObjectId = ObjectId.fromString(roleId);
         // Read only to choose the log message; the decision rests on whether a new id was mapped.
         ImportOption roleImportOption = ocontainer.getOption("Role", roleObjectId);
         ObjectId matchedObjectId = rcontainer.getNewId("Role", roleObjectId);
         // No mapped id means the role was neither imported nor matched, so the assignment has
         // nothing to point at.
         if (matchedObjectId == null)
         {
            String msg = MessageFormat.format(
                  "Skipping Resource Assignment {0}. Role has do not import option and did not match any existing roles",
                  new Object[] {roleObjectId});
            LOG.log(Level.CONFIG, msg);
            return true; //skip
         }
         else if (  roleImportOption == ImportOption.DO_NOT_IMPORT)
         {
            String msg = MessageFormat.format(
                  "Importing Resource Assignment {0}. Role has do not import option but matched existing role with objectid {1}",
                  new Object[] { roleObjectId, matchedObjectId });
            LOG.log(Level.CONFIG, msg);
            return false; //import
         }
      }

      return false; // import
   }

   /* Test if this Resource assignment is skipped and if true return true, else return false;
    */
   private boolean isResourceSkipped(ImportNode node,
                                     ImportOptionStore ocontainer,
                                     ImportNodeTracker rcontainer)
   {
      // If the assigned resource has no matching resource, then we need to skip it.
      String resourceId = node.getValue("ResourceObjectId");
      if (resourceId != null && resourceId.length() > 0)
      {
         ObjectId resourceObjectId = ObjectId.fromString(resourceId);
         // Read only to choose the log message; the decision rests on whether a new id was mapped.
         ImportOption resourceImportOption = ocontainer.getOption("Resource", resourceObjectId);
         ObjectId matchedObjectId = rcontainer.getNewId("Resource", resourceObjectId);
         // No mapped id means the resource was neither imported nor matched.
         if (matchedObjectId == null)
         {
            String msg = MessageFormat.format(
                  "Skipping Resource Assignment {0}. Resource has do not import option and did not match any existing resources",
                  new Object[] {resourceObjectId});
            LOG.log(Level.CONFIG, msg);
            return true; //skip
         }
         else if (  resourceImportOption == ImportOption.DO_NOT_IMPORT)
         {
            String msg = MessageFormat.format(
                  "Importing Resource Assignment {0}. Resource has do not import option but matched existing resource with objectid {1}",
                  new Object[] { resourceObjectId, matchedObjectId });
            LOG.log(Level.CONFIG, msg);
            return false; //import
         }
      }

      return false; // import

   }

   public MatchResult importNode(ImportOption importOption,
                                 Session session,
                                 InternalBOHelper<? extends BusinessObject> helper,
                                 BusinessObject parentBO,
                                 ImportNode node,
                                 RemoteTXId txId,
                                 ImportNodeTracker rContainer,
                                 ImportOptionStore oContainer)
      throws ServerException,
             NetworkException,
             BusinessObjectException,
             XMLImporterException
   {

      // The resource assignment is imported even if the role or resource being assigned is skipped,
      // as long as that role or resource has a match.
      if (node.getMatchResult() == null)
      {
         if (ImportOption.DO_NOT_IMPORT != importOption)
         {
            // If not a skip import option, make sure to import it.
            applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
         }
         else
         {
            // If import option for the RA is skip, import it only if there's a matching resource or role for it.
            if (hasRoleMatch(node, helper, rContainer) || hasResourceMatch(node, helper, rContainer))
            {
               applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
            }
         }
      }
      // May be null when the node was not imported.
      return node.getMatchResult();
   }

   public <T extends BusinessObject> void applyImportOption(ImportOption importOption,
                                                            InternalBOHelper<T> helper,
                                                            ImportNode node,
                                                            ImportOptionStore ocontainer,
                                                            ImportNodeTracker rcontainer)
   {
      super.applyImportOption(importOption,
                              helper,
                              node,
                              ocontainer,
                              rcontainer);

      // Remove Proficiency value if it is missing or -1
      if (node.containsField("Proficiency"))
      {
         String proficiency = node.getValue("Proficiency");
         if (proficiency == null || proficiency.equals("-1"))
         {
            node.removeField("Proficiency");
         }
      }
   }

   // Whether the associated Role has a matching Role in the database.
   private boolean hasRoleMatch(ImportNode node,
                                InternalBOHelper<? extends BusinessObject> helper,
                                ImportNodeTracker container)
   {
      String roleId = node.getValue("RoleObjectId");
      if (roleId != null && roleId.length() > 0)
      {
         ObjectId roleObjectId = ObjectId.fromString(roleId);
         return null != container.getNewId("Role", roleObjectId);
      }
      return false;
   }

   // Whether the associated Resource has a matching Resource in the database.
   private boolean hasResourceMatch(ImportNode node,
                                    InternalBOHelper<? extends BusinessObject> helper,
                                    ImportNodeTracker container)
   {
      String resourceId = node.getValue("ResourceObjectId");
      if (resourceId != null && resourceId.length() > 0)
      {
         ObjectId resourceObjectId = ObjectId.fromString(resourceId);
         return null != container.getNewId("Resource", resourceObjectId);
      }
      return false;
   }

}
