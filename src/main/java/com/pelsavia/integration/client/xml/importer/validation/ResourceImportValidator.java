/*
 * Decides whether a node that references a resource, and may reference a shift period, is imported
 * once the base handler has decided. A node with a ShiftPeriodObjectId is kept only if that shift
 * period has a new id in the tracker. A node without one is skipped when its resource's node
 * carries a ShiftObjectId. After these checks, a KEEP_EXISTING option becomes UPDATE_EXISTING when
 * the referenced resource was created during this import.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceImportValidator extends BaseImportHandler implements ImportRule
{
    @Override
    public <T extends BusinessObject> ImportOption getImportOption(ImportOption importOption,
                                                                   InternalBOHelper<T> helper,
                                                                   boolean bProjectSpecific,
                                                                   PrivilegeChecker securityChecker,
                                                                   ImportNode node,
                                                                   ImportOptionStore ocontainer,
                                                                   ImportNodeTracker rcontainer)
    throws
    BusinessObjectException,
    ServerException,
    NetworkException
    {
        // The base option comes first, and its DO_NOT_IMPORT ends the checks.
        importOption = super.getImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
        if (ImportOption.DO_NOT_IMPORT == importOption)
        {
            return importOption;
        }

        // if shift period is being imported for this resource, then that takes precedence.
        ObjectId shiftPeriodOid = ObjectId.fromString(node.getValue("ShiftPeriodObjectId"));
        // A set shift period decides on its own; the resource's ShiftObjectId is not read on this
        // path.
        if (shiftPeriodOid != null)
        {
            ObjectId dbShiftPeriodOid = rcontainer.getNewId("ShiftPeriod", shiftPeriodOid);
            if (dbShiftPeriodOid == null)
            {
                // the referenced shift period doesn't exist or was not imported.
                String msg = MessageFormat
                    .format("{0} is not imported as its reference of ShiftPeriodObjectId ''{1}'' is not found.",
                            ImportLogUtil.describeNode(node, helper),
                            shiftPeriodOid.toString());

                LOG.config(msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        else
        {
            // no shift period is referenced; skip the node when its resource already has a shift assigned.
            ObjectId rsrcObjId = ObjectId.fromString(node.getValue("ResourceObjectId"));
            // The resource node is looked up by the node's raw ResourceObjectId, not by a
            // translated id.
            ImportNode rsrcNode = rcontainer.getNode("Resource", rsrcObjId);
            String shiftId = rsrcNode.getValue("ShiftObjectId");
            if (shiftId != null && shiftId.length() > 0)
            {
                // A resource that already has a shift set is skipped without a log message.
                return ImportOption.DO_NOT_IMPORT;
            }
        }

        // Only KEEP_EXISTING can be changed here; every other option passes through unchanged.
        if (ImportOption.KEEP_EXISTING == importOption)
        {
            // Special case for changing the import option on an XML Resource if there is a created XML Resource.
            ObjectId resourceObjectId = ObjectId.fromString(node.getValue("ResourceObjectId"));
            // For example, if resource 12 was created in this import, KEEP_EXISTING becomes
            // UPDATE_EXISTING; if resource 12 has no created id, KEEP_EXISTING stays.
            if (resourceObjectId != null && rcontainer.getCreatedId("Resource", resourceObjectId) != null)
            {
                // Switch to UPDATE_EXISTING when updating an XML Resource with an XML Resource that was created.

                ImportNode resourceNode = rcontainer.getNode("Resource", resourceObjectId);
                LOG
                    .log(Level.INFO, MessageFormat
                        .format("Changing import option on {0} to update existing as {1} was created.",
                                ImportLogUtil.describeNode(node, helper),
                                ImportLogUtil
                                    .describeNode(resourceNode,
                                                  (InternalBOHelper)BOHelperMap.getBOHelper("Resource"))));

                return ImportOption.UPDATE_EXISTING;
            }
        }
        // Reached when the option is not KEEP_EXISTING or the resource has no created id.
        return importOption;
    }
}
