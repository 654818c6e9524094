/*
 * Imports resource shift period rows, matched on resource, shift period and effective date
 * together, with existing rows loaded per resource. A row whose parent resource already has a
 * database id is not matched; it is marked DO_NOT_IMPORT and counted as skipped.
 * validateReferences rejects a row whose shift period has no database id, or a row with no shift
 * period under a resource that has a shift. It also turns KEEP_EXISTING into UPDATE_EXISTING when
 * the parent Resource node is in the lookup.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

import java.text.MessageFormat;
import java.util.logging.Level;

public class ResourceShiftPeriodImporter extends BusinessObjectImporter
{
    public ResourceShiftPeriodImporter(ImportContext context)
    throws XMLImporterException
    {
        super(context);

        // All three fields must agree, so the same resource and shift period on another effective
        // date is a separate row.
        initMatching("<MatchRule><And><Field>ResourceObjectId</Field>"
            + "<Field>ShiftPeriodObjectId</Field>"
            + "<Field>EffectiveDate</Field></And></MatchRule>",
            true);
    }

    @Override
    public String buildFilterKey(Node node) throws XMLImporterException
    {
        // The key embeds the returned id as text, for example "ResourceObjectId = 17"; a null id
        // is concatenated as "null".
        ObjectId resourceObjectId = getParentObjectId(node, "Resource", "ResourceObjectId");
        return "ResourceObjectId = " + resourceObjectId;
    }

    /**
     * When the parent resource has a database id, the row is marked DO_NOT_IMPORT and counted as
     * skipped before false is returned. Otherwise the base class decides.
     */
    @Override
    public boolean isMatchAcceptable(Node fileNode, NodeAccess match)
    throws XMLImporterException, XMLProcessingException
    {
        String sParentRsrcOid = fileNode.getValue("ResourceObjectId");
        ObjectId parentRsrcOid = ObjectId.fromString(sParentRsrcOid);

        ObjectId dbParentRsrcOid = context.getDbLookup().getNewId("Resource", parentRsrcOid);
        if (dbParentRsrcOid != null)
        {
            // parent is already matched so we don't match ResourceShiftPeriods

            InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
            logger.log(Level.INFO,MessageFormat.format("{0} is not being created since its parent Resource is matched.",
                    ObjectLogFormatter.describe(fileNode, boHelper)));
            context.getObjectStore().setOption(boHelper.getClassName(),
                    fileNode.getObjectIdObject( boHelper),
                    ImportOption.DO_NOT_IMPORT);
            context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);

            return false;
        }

        return super.isMatchAcceptable(fileNode, match);
    }


    /**
     * Checks run in order: base validation, then the shift period reference, then the
     * KEEP_EXISTING switch. The first check that rejects ends the method.
     */
    @Override
    public ImportOption validateReferences(ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        importOption = super.validateReferences(importOption, node);
        if (ImportOption.DO_NOT_IMPORT == importOption)
            return importOption;

        ReferenceContainer2 rcontainer = context.getDbLookup();
        // must validate ShiftPeriod reference.
        ObjectId shiftPeriodOid = ObjectId.fromString(
                node.getValue("ShiftPeriodObjectId"));

        // A given shift period must already map to a database id; if it does not, the row is
        // rejected and a config message names the missing id.
        if (shiftPeriodOid != null) {
            ObjectId dbShiftPeriodOid = rcontainer.getNewId("ShiftPeriod", shiftPeriodOid );
            if (dbShiftPeriodOid == null)
            {
                String msg = MessageFormat.format(
                        "{0} is not imported as its reference of ShiftPeriodObjectId ''{1}'' is not found.",
                        ObjectLogFormatter.describe(node,context.getBOHelper()), shiftPeriodOid.toString());
                logger.config(msg);
                return ImportOption.DO_NOT_IMPORT;
            }
        }
        else
        {
            // Without a shift period, the parent Resource node is read without a null check, and a
            // rejection here is returned without a log message.
            ObjectId rsrcObjId = ObjectId.fromString(node.getValue("ResourceObjectId"));
            Node rsrcNode = rcontainer.getNodeByOldId("Resource", rsrcObjId);
            String shiftId = rsrcNode.getValue("ShiftObjectId");
            // reject when the resource has a shift but no shift period is given
            if (shiftId != null && shiftId.length() > 0)
                return ImportOption.DO_NOT_IMPORT;
        }

        // For KEEP_EXISTING, switch to update existing when the resource was created.

        if (ImportOption.KEEP_EXISTING == importOption)
        {
            ObjectId resourceObjectId = ObjectId.fromString(node.getValue("ResourceObjectId"));
            // The switch depends only on getNodeByOldId finding a Resource node for the row's file
            // resource id.
            if (resourceObjectId != null && rcontainer.getNodeByOldId("Resource", resourceObjectId) != null)
            {
                // Fetched again only to describe the resource in the log message.
                Node resourceNode = rcontainer.getNodeByOldId("Resource", resourceObjectId);
                logger.log(Level.INFO, MessageFormat.format("Changing import option on {0} to update existing as {1} was created.", 
                        ObjectLogFormatter.describe(node, this.context.getBOHelper()), 
                        ObjectLogFormatter.describe(resourceNode, (InternalBOHelper)BOHelperMap.getBOHelper("Resource"))));
                return ImportOption.UPDATE_EXISTING;
            }
        }

        return importOption;
    }
}
