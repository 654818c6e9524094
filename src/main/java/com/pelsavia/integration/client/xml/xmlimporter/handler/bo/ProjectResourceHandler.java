package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.handler.MultiMatchProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * Performs import logic for 'ProjectResource' section in XML file.
 * 
 * <p>
 * Maps the object ids of the ResourceRequest child, if present.
 * </p>
 * 
 * 
 */
public class ProjectResourceHandler extends MultiMatchProcessor {
    /**
     * Constructs a new ProjectResourceHandler
     * 
     * @param context
     *            import context
     * @throws XMLImporterException
     */
    public ProjectResourceHandler(ImportContext context)
            throws XMLImporterException
    {
        super(context);

        // *****************************************************
        // Creating the Matcher
        // Set of fields to use in the matching logic
        // *****************************************************
        createMatcher("<MatchRule><And>" + "<Field>"
                + "ResourceObjectId" + "</Field>"
                + "<Field>"
                + "RoleObjectId" + "</Field>"
                + "<Field>"
                + "ProjectObjectId" + "</Field>"
                + "<Field>"
                + "WBSObjectId" + "</Field>" + "</And></MatchRule>");
    }

    @Override
    public String getFilterKey(Node node) throws XMLImporterException
    {
        // The WBS id from the file is turned into its database id through the reference container.
        // It is null when no mapping exists for that WBS.
        ObjectId fileWBSObjectId = ObjectId.fromString(node
                .getValue("WBSObjectId"));
        ObjectId dbWBSObjectId = m_context.getDbLookup()
                .getNewId("WBS", fileWBSObjectId);

        if (dbWBSObjectId == null)
        {
            // The WBS is not mapped, so filter on the current DB
            // project's WBS object id.
            return "WBSObjectId = " + m_context.getWbsDbId();
        }
        return "WBSObjectId = " + dbWBSObjectId;
    }

    /**
     * Returns true only when a non-empty RoleObjectId has no mapped database id, and the node is
     * then skipped. A Role set to do-not-import that still matched an existing role never blocks
     * the import. That case is only logged, at CONFIG level.
     */
    private boolean doesRolePreventImport(Node node)
    {
        String roleId = node.getValue("RoleObjectId");
        // A missing RoleObjectId is valid thus this method returns false.
        if ((roleId != null) && (roleId.length() > 0))
        {
            ObjectId roleObjectId = ObjectId.fromString(roleId);
            ImportOption roleImportOption = m_context.getObjectStore()
                    .getOption("Role", roleObjectId);
            ObjectId matchedObjectId = m_context.getDbLookup()
                    .getNewId("Role", roleObjectId);

            // If the Role has no mapped objectid, i.e. matchedObjectId
            // is null, then log it and skip it.
            if (matchedObjectId == null)
            {
                String msg = java.text.MessageFormat.format("Skipping Project Resource {0}."
                        + " Role has do not import option and did not match"
                        + " any existing roles",
                        LogHelper.getDescriptor(node, m_context.getBOHelper()));
                m_logger.log(Level.CONFIG, msg);

                return true;
            }
            // Display if the objects has do not import option but
            // a match exists
            if (roleImportOption == ImportOption.DO_NOT_IMPORT)
            {
                String msg = java.text.MessageFormat.format("Importing Project Resource {0}."
                        + " Role has do not import option but matched"
                        + " existing role with objectid {1}",
                        LogHelper.getDescriptor(node, m_context.getBOHelper()),
                        matchedObjectId.toString());
                m_logger.log(Level.CONFIG, msg);
                return false;
            }
        }
        return false;
    }

    /**
     * Same rule as the Role check, applied to ResourceObjectId and logged at INFO level. A missing
     * or empty id never blocks the import.
     */
    private boolean doesResourcePreventImport(Node node)
    {
        String resourceId = node.getValue("ResourceObjectId");
        // A missing ResourceObjectId is valid thus this method returns false.
        if ((resourceId != null) && (resourceId.length() > 0))
        {
            ObjectId resourceObjectId = ObjectId.fromString(resourceId);
            ImportOption resourceImportOption = m_context.getObjectStore()
                    .getOption("Resource", resourceObjectId);
            ObjectId matchedObjectId = m_context.getDbLookup()
                    .getNewId("Resource", resourceObjectId);

            // If the Resource has no mapped objectid, i.e. matchedObjectId
            // is null, then log it and skip it.
            if (matchedObjectId == null)
            {
                String msg = java.text.MessageFormat.format("Skipping Project Resource {0}."
                        + " Resource has do not import option and did not match"
                        + " any existing resources",
                        LogHelper.getDescriptor(node, m_context.getBOHelper()));
                m_logger.log(Level.INFO, msg);

                return true;
            }
            // Display if the objects has do not import option but
            // a match exists
            if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
            {
                String msg = java.text.MessageFormat.format("Importing Project Resource {0}."
                        + " Resource has do not import option but matched"
                        + " existing resource with objectid {1}",
                        LogHelper.getDescriptor(node, m_context.getBOHelper()),
                        matchedObjectId.toString());
                m_logger.log(Level.INFO, msg);
                return false;
            }
        }
        return false;
    }

    /**
     * True only when a non-empty RoleObjectId is present and that Role has a mapped database id. A
     * null or empty id gives false.
     */
    private boolean hasResource(Node node)
    {
        String roleId = node.getValue("RoleObjectId");
        // A missing RoleObjectId is valid thus this method returns false.
        if ((roleId != null) && (roleId.length() > 0))
        {
            // Check if the Role has a mapped objectid
            ObjectId roleObjectId = ObjectId.fromString(roleId);

            return null != m_context.getDbLookup().getNewId(
                    "Role", roleObjectId);
        }
        return false;

    }

    /**
     * True only when a non-empty ResourceObjectId is present and that Resource has a mapped
     * database id. A null or empty id gives false.
     */
    private boolean hasRole(Node node)
    {
        String resourceId = node.getValue("ResourceObjectId");
        // A missing ResourceObjectId is valid thus this method returns false.
        if ((resourceId != null) && (resourceId.length() > 0))
        {
            // Check if the Resource has a mapped objectid
            ObjectId roleObjectId = ObjectId.fromString(resourceId);

            return null != m_context.getDbLookup().getNewId(
                    "Resource", roleObjectId);
        }
        return false;

    }

    @Override
    public ImportOption preMatchRefineImportOption(ImportOption importOption,
            Node node) throws XMLImporterException, XMLProcessingException
    {
        // The WBS id is preprocessed first, so the base refinement and the later filter key both
        // work on the processed WBSObjectId.
        preprocessWBSObjectId(node, "WBSObjectId");
        importOption = super.preMatchRefineImportOption(importOption, node);
        // An option the base class already set to do-not-import is returned at once, without
        // looking at the Role or Resource.
        if (ImportOption.DO_NOT_IMPORT == importOption)
        {
            return importOption;
        }
        // Do not import if either the Role or the Resource prevents it,
        // otherwise keep the import option as is
        if (doesRolePreventImport(node) || doesResourcePreventImport(node))
        {
            return ImportOption.DO_NOT_IMPORT;
        }
        return importOption;
    }

    @Override
    public void postMatchRefineNode(Match match, ImportOption importOption,
            Node node, boolean create) throws XMLImporterException, XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, node, create);
        // This runs after the base refinement and removes only CommittedFlag. The rest of the node
        // is kept, and the flag stays whenever the user holds the privilege.
        if (node.containsField("CommittedFlag")
                && !m_context.getBulkOps().hasProjectPrivilege(
                        ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING))
        {
            node.removeField("CommittedFlag"); // no edit of CommittedFlag if priv
                                               // is absent

            String msg =
                MessageFormat.format(
                    "{0} : CommittedFlag field removed as the security privilege is not assigned.",
                    LogHelper.getDescriptor(node, m_context.getBOHelper()));
            m_logger.log(Level.FINE, msg);
        }
    }

    /**
     * Maps the ObjectIds for the ResourceRequest child, if present
     * 
     * @param node
     *            Node to modify if an Object Id needs mapping
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    @Override
    public void mapObjectId(Node node) throws XMLImporterException,
            XMLProcessingException
    {
        // child node of ProjResourceObject is ResourceRequestsObject
        Node rrNode = node.getChildNode("ResourceRequest");

        // A node without a ResourceRequest child needs no id mapping and is left unchanged.
        if (rrNode != null)
            mapObjectIdResourceRequest(rrNode);

    }

    /**
     * Invokes a single match as part of this matching logic.
     * 
     * @param importOption
     * @param node
     * @return Returns null if the importOption is DO_NOT_IMPORT and neither
     *         the Role nor the Resource is mapped, else single match
     * @throws XMLImporterException
     */
    @Override
    protected SingleMatch invokeFindSingleMatch(ImportOption importOption,
            Node node) throws XMLImporterException
    {
        // For do-not-import nodes an existing record is still looked up whenever either the Role
        // or the Resource id is mapped. Null is returned only when neither is mapped.
        if (ImportOption.DO_NOT_IMPORT != importOption)
        {
            return findSingleMatch(node);
        }
        else
        {
            // Without a mapped Role or Resource there is nothing to match
            if (!hasRole(node) && !hasResource(node))
            {
                return null;
            }
            return findSingleMatch(node);
        }
    }
}
