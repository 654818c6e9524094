/*
 * Imports WBS rows parent first, matching within one project and parent on either code or name,
 * and keeps each row's status in line with its parent's. Before base validation,
 * removeUnresolvedWbs is applied to the ParentObjectId field, and after the base reference cleanup
 * OBSObjectId is always removed. removeIgnoredFields adjusts a non-blank status against the parent
 * WBS, or against the project for a top-level WBS. After a matched create, Status is copied from
 * the database node onto the file node.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ParentFirstImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

public class WbsStatusImporter extends ParentFirstImporter
{
    public WbsStatusImporter(ImportContext context)
    throws XMLImporterException
    {
        super(context);
        // Within the same project and parent, an equal Code or an equal Name is enough, so a WBS
        // renamed in the file still matches by code.
        String rule = "<MatchRule>"
            + "<And>"
                + "<Field>ProjectObjectId</Field>"
                + "<Field>ParentObjectId</Field>" 
                + "<Or>"
                    + "<Field>Code</Field>"
                    + "<Field>Name</Field>"
                + "</Or>"
            + "</And>"
         + "</MatchRule>";
        configureMatcher(rule);
    }

    @Override
    public String buildFilterKey(Node node) 
    throws XMLImporterException
    {
        // filter by project only
        return "ProjectObjectId = " + context.getProjectDbId();
    }

    @Override
    public ImportOption validateReferences(ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        // Runs before the base validation, which then sees the node after removeUnresolvedWbs has
        // handled ParentObjectId.
        removeUnresolvedWbs(node, "ParentObjectId");
        return super.validateReferences(importOption, node);
    }

    @Override
    public void removeUnresolvedReferences(ImportOption importOption, Node node)
    throws XMLImporterException, XMLProcessingException
    {
        super.removeUnresolvedReferences(importOption, node);
        // Removed from every row, whatever its import option.
        node.removeField("OBSObjectId");
    }

    @Override
    public void removeIgnoredFields(NodeAccess match, ImportOption importOption, 
            Node node, boolean create)
    throws XMLImporterException, XMLProcessingException
    {
        super.removeIgnoredFields(match, importOption, node, create);
        // A missing or empty status is left untouched.
        String sStatus = node.getValue("Status");
        if (sStatus != null && !sStatus.equals(""))
        {
            ProjectStatus status = ProjectStatus.getProjectStatus(sStatus);
            ProjectStatus parentStatus = null;
            String parentOid = node.getValue("ParentObjectId");
            // With no ParentObjectId the WBS is top level, so the project's status is used as the
            // parent status.
            if (parentOid == null)
            {
                // no parent WBS: use the project's status
                Node projectNode = context.getDbLookup().getNodeByOldId("Project", ObjectId.fromString(context.getProjectObjectId()));
                parentStatus = ProjectStatus.getProjectStatus(projectNode.getValue("Status"));
            }
            else
            {
                // The parent WBS is looked up by its file id and used without a null check, so it
                // must already be in the lookup.
                Node parentNode = context.getDbLookup().getNodeByOldId("WBS", ObjectId.fromString(parentOid));                
                parentStatus = ProjectStatus.getProjectStatus(parentNode.getValue("Status"));                
            }            
            
            // Under an ACTIVE parent, a child may stay INACTIVE, PLANNED or ACTIVE; any other
            // status, such as WHAT_IF, is replaced with the parent's description.
            if (parentStatus == ProjectStatus.ACTIVE)
            {
                if (status != ProjectStatus.INACTIVE && status != ProjectStatus.PLANNED
                    && status != ProjectStatus.ACTIVE)
                    node.setValue("Status", String.valueOf(parentStatus.getDescription()));
            }
            else if (parentStatus == ProjectStatus.INACTIVE
                || parentStatus == ProjectStatus.PLANNED
                || parentStatus == ProjectStatus.WHAT_IF)
            {
                // Under an INACTIVE, PLANNED or WHAT_IF parent the child must share the parent's
                // status, so an ACTIVE child under a PLANNED parent is set to the planned
                // description. Any other parent status leaves the child as it is.
                if (parentStatus != status)
                    node.setValue("Status", String.valueOf(parentStatus.getDescription()));
            }
        }
    }    

    /**
     * After the base handling, the existing record's Status is copied onto the file node.
     */
    @Override
    public void afterMatchedCreate(Node fileNode, Node dbNode, BusinessObject newBO)
    throws XMLImporterException, XMLProcessingException
    {
        super.afterMatchedCreate(fileNode, dbNode, newBO);
        copyFieldFromDb("Status", dbNode, fileNode);
    }    
}
