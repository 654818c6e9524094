/*
 * Decides whether resource assignments are imported and how they are matched. refineImportOption
 * starts from the base refiner's option and turns it into DO_NOT_IMPORT in three cases: the
 * assignment names neither a resource nor a role, its activity is a milestone or finish milestone,
 * or a named role or resource has no mapped id in the reference container. refineMatchOption runs
 * the match maker only when the node has no match options yet, and for a skipped assignment only
 * if its role or resource resolves. refineNode drops a Proficiency field that holds -1 or null.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 *  This class has custom handling of where this activity is a milestone.
 */
public class ResourceAssignmentRefiner
    extends DefaultRefiner
    implements Refiner
{

    /**
     * Reads an activity node's Type code. A missing or empty field is passed to
     * ActivityType.getActivityType as -1, while a non-numeric value returns null, which matches
     * neither milestone kind in refineImportOption.
     */
    private static ActivityType getActivityType(ImportNode node) {
        String type = node.getValue("Type");

        int iActivityType = -1;
        if (type != null && !type.equals(""))
        {
            try
            {
                iActivityType = Integer.parseInt(type);
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }

        ActivityType activityType = ActivityType.getActivityType(iActivityType);
        return activityType;
    }

    /**
     * Refine the import of business objects of this type.
     */
    @Override
    public <T extends BusinessObject> ImportOption refineImportOption(ImportOption            importOption,
                                                                      InternalBOHelper<T>   helper,
                                                                      boolean               bProjectSpecific,
                                                                      XMLImportSecurityChecker securityChecker,
                                                                      ImportNode            node,
                                                                      OptionContainer       ocontainer,
                                                                      ReferenceContainer    rcontainer)
        throws BusinessObjectException, ServerException, NetworkException
    {

        // A DO_NOT_IMPORT from the base refiner is final, and each check below can only downgrade
        // the option, never restore it.
        ImportOption option = super.refineImportOption(importOption,
                                                       helper, bProjectSpecific,
                                                       securityChecker, node,
                                                       ocontainer, rcontainer);
        if (ImportOption.DO_NOT_IMPORT == option)
            return option;

        String resourceOid = node.getValue("ResourceObjectId");
        String roleOid = node.getValue("RoleObjectId");

        // An assignment needs at least one of ResourceObjectId or RoleObjectId; when both are null
        // or empty it is skipped without a log entry.
        if ((resourceOid == null || resourceOid.equals(""))
            && (roleOid == null || roleOid.equals("")))
            return ImportOption.DO_NOT_IMPORT;
        
        String activityOid = node.getValue("ActivityObjectId");
        // The activity is looked up by its raw id; if it is absent from the container, the
        // milestone check is skipped and the assignment goes on to the role and resource checks.
        ImportNode activityNode = rcontainer.getNode("Activity", ObjectId.fromString(activityOid));
        
        if(activityNode != null) {
            ActivityType activityType = getActivityType(activityNode);
            
            // Assignments on either milestone kind are dropped, with the reason logged at CONFIG.
            if (activityType == ActivityType.MILESTONE || activityType == ActivityType.FINISH_MILESTONE) {
                String msg = MessageFormat.format("{0} is not being imported as Activity is a milestone.",
                                                  LogHelper.getDescriptor(node, helper));
                
                s_logger.log(Level.CONFIG, msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }        
        
        // Returns the option as refined by the base class. The role check runs
        // first, and the resource check runs only if the role check does not block.
        return doesRolePreventImport(node, ocontainer, rcontainer) || doesResourcePreventImport(node, ocontainer, rcontainer) 
        ? ImportOption.DO_NOT_IMPORT : option;
    }

    /**
     * Returns true only when the node names a role and the reference container holds no mapped id
     * for it. The role's own import option only selects which message is logged. For example, a
     * role with DO_NOT_IMPORT that matched an existing role returns false, so the assignment is
     * kept and refers to that role. An absent or empty RoleObjectId also returns false.
     */
    private boolean doesRolePreventImport(ImportNode node, OptionContainer ocontainer, ReferenceContainer rcontainer)
    {
        String roleId = node.getValue("RoleObjectId");
        
        if (roleId != null && roleId.length() > 0)
        {
            ObjectId roleObjectId = ObjectId.fromString(roleId);
            ImportOption roleImportOption = ocontainer.getImportOption("Role",
                                                       roleObjectId);
            ObjectId matchedObjectId = rcontainer.getObjectId("Role", roleObjectId);

            if (matchedObjectId == null)
            {
                String msg = MessageFormat.format("Skipping Resource Assignment {0}. Role has do not import option and did not match any existing roles",
                                                  roleObjectId);
                s_logger.log(Level.CONFIG, msg);
                return true;
            }
            else if (roleImportOption == ImportOption.DO_NOT_IMPORT)
            {
                String msg = MessageFormat.format("Importing Resource Assignment {0}. Role has do not import option but matched existing role with objectid {1}",
                                                  roleObjectId, matchedObjectId);
                s_logger.log(Level.CONFIG, msg);
                return false;
            }
        }

        return false;
    }

    /**
     * Applies the role rule to ResourceObjectId and the Resource entries: it returns true only
     * when a resource id is given and has no mapped id.
     */
    private boolean doesResourcePreventImport(ImportNode node, OptionContainer ocontainer, ReferenceContainer rcontainer)
    {
        String resourceId = node.getValue("ResourceObjectId");
        
        if (resourceId != null && resourceId.length() > 0)
        {
            ObjectId resourceObjectId = ObjectId.fromString(resourceId);
            ImportOption resourceImportOption = ocontainer.getImportOption("Resource",
                                                         resourceObjectId);
            ObjectId matchedObjectId = rcontainer.getObjectId("Resource", resourceObjectId);

            if (matchedObjectId == null)
            {
                String msg = MessageFormat.format("Skipping Resource Assignment {0}. Resource has do not import option and did not match any existing resources",
                                                  resourceObjectId);
                s_logger.log(Level.CONFIG, msg);
                return true;
            }
            else if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
            {
                String msg = MessageFormat.format("Importing Resource Assignment {0}. Resource has do not import option but matched existing resource with objectid {1}",
                                                  resourceObjectId, matchedObjectId);
                s_logger.log(Level.CONFIG, msg);
                return false;
            }
        }
        
        return false;
    }

    /**
     * Refine the match options for business objects of this type.
     */
    @Override
    public MatchOptions refineMatchOption(ImportOption importOption,
                                          Session session,
                                          InternalBOHelper<? extends BusinessObject> helper,
                                          BusinessObject parentBO,
                                          ImportNode node,
                                          RemoteTXId txId,
                                          ReferenceContainer rContainer,
                                          OptionContainer oContainer)
        throws ServerException, NetworkException, BusinessObjectException,
               XMLImporterException
    {

        // When the node already carries match options, they are returned without invoking the
        // match maker.
        if (null == node.getMatchOptions())
        {
            if (ImportOption.DO_NOT_IMPORT != importOption)
            {
                invokeMatchMaker(session, helper, parentBO, node, txId,
                                 rContainer);
                return node.getMatchOptions();
            }
            else { // ImportOption.DO_NOT_IMPORT == importOption
                // A skipped assignment is still matched when its role or resource resolves to a
                // mapped id. Otherwise the node's match options are returned as they are and may
                // be null.
                if (hasRole(node, helper, rContainer)
                    || hasResource(node, helper, rContainer)) {
                    invokeMatchMaker(session, helper, parentBO, node, txId, rContainer);
                    return node.getMatchOptions();
                }
            }
        }

        return node.getMatchOptions();
    }

    /**
     * Refine the import of business objects of this type.
     */
    @Override
    public <T extends BusinessObject> void refineNode(ImportOption        importOption,
                                                      InternalBOHelper<T> helper,
                                                      ImportNode          node,
                                                      OptionContainer     ocontainer,
                                                      ReferenceContainer  rcontainer)
    {
        super.refineNode(importOption, helper, node, ocontainer, rcontainer);

        // A Proficiency of -1, or a present field with a null value, is removed from the node so
        // that it is not imported; any other value is kept.
        if (node.containsField("Proficiency"))
        {
            String proficiency = node.getValue("Proficiency");
            if (proficiency == null || proficiency.equals("-1"))
            {
                node.removeField("Proficiency");
            }
        }
    }

    /**
     * True only when RoleObjectId is non-empty and maps to an id under the Role entries of the
     * reference container.
     */
    private boolean hasRole(ImportNode node,
                            InternalBOHelper<? extends BusinessObject> helper,
                            ReferenceContainer container)
    {
        String roleId = node.getValue("RoleObjectId");
        if (roleId != null && roleId.length() > 0)
        {
            ObjectId roleObjectId = ObjectId.fromString(roleId);
            return null != container.getObjectId("Role",
                                          roleObjectId);
        }
        return false;
    }

    /**
     * Checks ResourceObjectId against the Resource entries in the same way that hasRole checks
     * roles.
     */
    private boolean hasResource(ImportNode node,
                                InternalBOHelper<? extends BusinessObject> helper,
                                ReferenceContainer container)
    {
        String resourceId = node.getValue("ResourceObjectId");
        if (resourceId != null && resourceId.length() > 0)
        {
            ObjectId resourceObjectId = ObjectId.fromString(resourceId);
            return null != container.getObjectId("Resource", resourceObjectId);
        }
        return false;
    }

}
