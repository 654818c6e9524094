/*
 * Imports project resource nodes and pairs them with the project resource records already stored
 * for the project. startImport loads the stored records into pendingBOs, and getImportOption drops
 * nodes whose role or resource is set but unmatched. finishImport puts each node either into pairs
 * (one node with one matching record or with none) or into groups (nodes with equal keys plus all
 * their matching records). It then moves each group of one node and at most one record into pairs.
 * getRequiredTypes and getOptionalTypes return the live pairs and groups lists, and cleanup
 * empties all three lists; without it, the next import would still see this one's records.
 */
package com.pelsavia.integration.client.xml.importer.validation;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportLogUtil;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportRecord;
import com.pelsavia.integration.client.xml.importer.ImportRecordImpl;
import com.pelsavia.integration.client.xml.importer.NodeAndBoCollector;
import com.pelsavia.integration.client.xml.importer.PrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.client.xml.importer.tracking.ImportOptionStore;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Matches up project resource records between incoming XML and the db.
 */
public class ProjectResourceImporter
    extends BaseImportHandler
{
    /**
     * Logger under the XMLImporter name, set in the static block at the end.
     */
    private static final Logger logger;

    /**
     * Helper for the ProjectResource type; it loads the stored records in startImport and reads
     * their field values in fieldMatches.
     */
    private InternalBOHelper<? extends BusinessObject> resourceHelper;

    /**
     * List of db object of this type that have not been matched.
     */
    private List<BusinessObject> pendingBOs;

    /**
     * Matched import nodes and bos.
     */
    private List<ImportRecord> pairs;

    /**
     * Groups of import nodes and bos not resolved to pairs.
     */
    private List<ImportRecord> groups;

    /**
     * Fetches the ProjectResource helper once and starts with empty lists, which startImport and
     * finishImport then fill.
     */
    public ProjectResourceImporter()
    {
        super();
        resourceHelper = (InternalBOHelper)BOHelperMap.getBOHelper("ProjectResource");
        pendingBOs = new ArrayList<BusinessObject>();
        pairs = new ArrayList<ImportRecord>();
        groups = new ArrayList<ImportRecord>();
    }

    /**
     * Skips project resources whose role or resource could not be matched.
     */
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
        // The base decision comes first; a DO_NOT_IMPORT from it stands without any reference
        // check.
        ImportOption option = super.getImportOption(importOption, helper, bProjectSpecific, securityChecker, node, ocontainer, rcontainer);
        if (ImportOption.DO_NOT_IMPORT == option)
        {
            return option;
        }

        // The || short-circuits, so when the role fails, checkResource is not run and only the
        // role message is logged.
        if (checkRole(helper, node, ocontainer, rcontainer) || checkResource(helper, node, ocontainer, rcontainer))
        {
            return ImportOption.DO_NOT_IMPORT;
        }

        // Returns the caller's importOption, not the base result held in option.
        return importOption;
    }

    /**
     * Checks whether the RoleObjectId is set but could not be matched.
     *
     * @return true if the referenced role could not be matched, false otherwise.
     */
    private boolean checkRole(InternalBOHelper<? extends BusinessObject> helper,
                              ImportNode node,
                              ImportOptionStore ocontainer,
                              ImportNodeTracker rcontainer)
    {
        // A missing or empty RoleObjectId means there is no role to check, so the method ends at
        // the final return false.
        String roleId = node.getValue("RoleObjectId");
        if (roleId != null && roleId.length() > 0)
        {
            ObjectId roleObjectId = ObjectId.fromString(roleId);
            // The role's own option only chooses a log message; the result depends solely on
            // whether the tracker has a new id for the role.
            ImportOption roleImportOption = ocontainer.getOption("Role", roleObjectId);
            ObjectId matchedObjectId = rcontainer.getNewId("Role", roleObjectId);
            
            // if this role could not be matched then we don't import.
            if(matchedObjectId == null) 
            {
                String msg = MessageFormat.format("Skipping Project Resource {0}. " +
                                                      "Role has do not import option and did not match any existing roles",
                                                  ImportLogUtil.describeNode(node, helper));
                logger.log(Level.CONFIG, msg);
                
                return true;
            }
            
            // if Role is marked do not import but matched an existing role, log it and import anyway.
            if(roleImportOption == ImportOption.DO_NOT_IMPORT && matchedObjectId != null) 
            {
                // A matched role passes even when the role itself is marked DO_NOT_IMPORT, because
                // the project resource can point at the existing role.
                String msg = MessageFormat.format("Importing Project Resource {0}. " +
                                                  "Role has do not import option but matched existing role with objectid {1}",
                                                  ImportLogUtil.describeNode(node, helper),
                                                  matchedObjectId.toString());
                logger.log(Level.CONFIG, msg);
                
                return false;
            }
        }

        // Also reached for a matched role whose option is not DO_NOT_IMPORT; that case is not
        // logged.
        return false;
    }

    /**
     * Checks whether the ResourceObjectId is set but could not be matched.
     *
     * @return true if the referenced resource could not be matched, false otherwise.
     */
    private boolean checkResource(InternalBOHelper<? extends BusinessObject> helper,
                                  ImportNode node,
                                  ImportOptionStore ocontainer,
                                  ImportNodeTracker rcontainer)
    {
        // Same rules as checkRole, applied to the resource reference, with logging at INFO instead
        // of CONFIG.
        String resourceId = node.getValue("ResourceObjectId");
        if (resourceId != null && resourceId.length() > 0)
        {
            ObjectId resourceObjectId = ObjectId.fromString(resourceId);
            ImportOption resourceImportOption = ocontainer.getOption("Resource", resourceObjectId);
            ObjectId matchedObjectId = rcontainer.getNewId("Resource", resourceObjectId);
            
            // if this resource could not be matched then we don't import.
            if(matchedObjectId == null) 
            {
                String msg = MessageFormat.format("Skipping Project Resource {0}. " +
                                                      "Resource has do not import option and did not match any existing resources",
                                                  ImportLogUtil.describeNode(node, helper));
                logger.log(Level.INFO, msg);
                
                return true;
            }
            
            // if Resource is marked do not import but matched an existing resource, log it and import anyway.
            if(resourceImportOption == ImportOption.DO_NOT_IMPORT && matchedObjectId != null) 
            {
                String msg = MessageFormat.format("Importing Project Resource {0}. " +
                                                  "Resource has do not import option but matched existing resource with objectid {1}",
                                                  ImportLogUtil.describeNode(node, helper),
                                                  matchedObjectId.toString());
                logger.log(Level.INFO, msg);
                
                return false;
            }    
        }
        
        return false;
    }

    /**
     * Creates or updates importNode as specified by importOption, or when its resource or role was matched.
     */
    @Override
    public MatchResult importNode(ImportOption importOption,
                                  Session session,
                                  InternalBOHelper<? extends BusinessObject> helper,
                                  BusinessObject parentBO,
                                  ImportNode node,
                                  RemoteTXId txId,
                                  ImportNodeTracker rContainer,
                                  ImportOptionStore oContainer)
    throws 
    ServerException,
    NetworkException,
    BusinessObjectException,
    XMLImporterException
    {
        // A node whose match result is already set skips both import paths and just returns that
        // result.
        if (node.getMatchResult() == null)
        {
            // Any option other than DO_NOT_IMPORT imports the node.
            if (ImportOption.DO_NOT_IMPORT != importOption)
            {
                applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
                return node.getMatchResult();
            }
            // Under DO_NOT_IMPORT the node is still imported when its resource or role has a
            // mapped id. The resource is checked first, and the role is checked only if the
            // resource gives no match.
            if (hasResource(node, helper, rContainer) || hasRole(node, helper, rContainer))
            {
                applyNodeImporter(session, helper, parentBO, node, txId, rContainer);
                return node.getMatchResult();
            }
        }

        // Still null here when a DO_NOT_IMPORT node had neither a matched resource nor a matched
        // role, so nothing was applied.
        return node.getMatchResult();
    }

    /**
     * @return true if the node references a matched role.
     */
    private boolean hasRole(ImportNode node, InternalBOHelper<? extends BusinessObject> helper, ImportNodeTracker container)
    {
        // True only for a non-empty RoleObjectId that has a new id in the tracker.
        String roleId = node.getValue("RoleObjectId");
        if (roleId != null && roleId.length() > 0)
        {
            ObjectId roleObjectId = ObjectId.fromString(roleId);

            return null != container.getNewId("Role", roleObjectId);
        }

        return false;
    }

    /**
     * @return true if the node references a matched resource.
     */
    private boolean hasResource(ImportNode node,
                                InternalBOHelper<? extends BusinessObject> helper,
                                ImportNodeTracker container)
    {
        // True only for a non-empty ResourceObjectId that has a new id in the tracker.
        String resourceId = node.getValue("ResourceObjectId");
        if (resourceId != null && resourceId.length() > 0)
        {
            ObjectId roleObjectId = ObjectId.fromString(resourceId);

            return null != container.getNewId("Resource", roleObjectId);
        }

        return false;
    }

    /**
     * Loads the project's existing project resources for matching.
     */
    @Override
    public void startImport(Session session, ObjectId projObjectId, List<ImportNode> nodeList, RemoteTXId txId)
    throws
    BusinessObjectException,
    ServerException,
    NetworkException,
    XMLImporterException
    {
        PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        Project project = new Project(session, projObjectId);
        // Only the four key fields compared by matchesBO and fieldMatches are requested for each
        // stored record.
        String[] flds = new String[] { "ProjectObjectId",
                                       "WBSObjectId",
                                       "ResourceObjectId",
                                       "RoleObjectId" };
        BOIterator<? extends BusinessObject> boIter = resourceHelper.load(session, project, flds, null, null, opts, txId);
        // A null iterator leaves pendingBOs empty for this import, so every node then pairs with
        // no record or groups alone.
        if (boIter != null)
        {
            while (boIter.hasNext())
            {
                BusinessObject bo = boIter.next();
                // finishImport removes records from pendingBOs as it matches them, so each stored
                // record ends up in at most one pair or group.
                pendingBOs.add(bo);
            }
        }
    }

    /**
     * Compares a node reference, translated to its new id through the tracker, with the stored
     * record's value of the same field. When the tracker gives no new id, the record matches only
     * if its own value parses to null. For example, a node WBSObjectId of 10 mapped to 57 matches
     * a record holding 57, not one holding 10.
     */
    private boolean fieldMatches(String fieldName,
                                 String foreignObjectName,
                                 ImportNode node,
                                 BusinessObject bo,
                                 ImportNodeTracker container)
    throws BusinessObjectException
    {
        ObjectId objIdNode = ObjectId.fromString(node.getValue(fieldName));
        ObjectId dbObjIdNode = container.getNewId(foreignObjectName, objIdNode);
        ObjectId objIdBo = ObjectId.fromString(resourceHelper.getValue(bo, fieldName));
        if (dbObjIdNode == null)
        {
            return objIdBo == null;
        }

        return dbObjIdNode.equals(objIdBo);
    }
    
    /**
     * Null and empty strings count as equal; otherwise plain string equality applies, so raw XML
     * ids are compared without translation. For example, null and "" are equal, and "5" and "05"
     * are not.
     */
    private boolean sameValue(String fieldName, ImportNode node1, ImportNode node2)
    {
        String value1 = node1.getValue(fieldName);
        String value2 = node2.getValue(fieldName);
        if (value1 == null || value1.equals(""))
            return value2 == null || value2.equals("");

        return value1.equals(value2);
    }

    /** Checks whether two nodes have the same key fields. */
    private boolean sameKeys(ImportNode node1, ImportNode node2)
    {
        // All four key fields must agree; findGroup uses this to gather nodes that have no
        // resource into one group.
        if (!sameValue("WBSObjectId", node1, node2))
            return false;
        if (!sameValue("ProjectObjectId", node1, node2))
            return false;        
        if (!sameValue("ResourceObjectId", node1, node2))
            return false;
        if (!sameValue("RoleObjectId", node1, node2))
            return false;

        return true;
    }

    /**
     * WBS takes precedence: a node with a WBSObjectId is compared by WBS only, otherwise by
     * project. Resource and role must then both match, so a node whose role maps to no new id
     * matches only records with a null role.
     */
    private boolean matchesBO(ImportNode node, BusinessObject bo, ImportNodeTracker container)
    throws BusinessObjectException
    {
        // WBSObjectId or ProjectObjectId must match first.
        ObjectId wbsId = ObjectId.fromString(node.getValue("WBSObjectId"));
        if (wbsId != null)
        {
            if (!fieldMatches("WBSObjectId", "WBS", node, bo, container))
                return false;
        }
        else
        {
            if (!fieldMatches("ProjectObjectId", "Project", node, bo, container))
                return false;
        }

        // ResourceObjectId and RoleObjectId must match too.
        if (!fieldMatches("ResourceObjectId", "Resource", node, bo, container))
            return false;
        if (!fieldMatches("RoleObjectId", "Role", node, bo, container))
            return false;

        return true;
    }

    /**
     * Pairs <code>node</code> with the first matching <code>BusinessObject</code>, or with none. 
     */
    private void addMatched(ImportNode node, ImportNodeTracker container)
    throws BusinessObjectException
    {
        // Takes the first matching record in load order and removes it from pendingBOs, so no
        // later node can claim it.
        Iterator<BusinessObject> boIter = pendingBOs.iterator();
        while (boIter.hasNext())
        {
            BusinessObject bo = boIter.next();
            if (matchesBO(node, bo, container))
            {
                pairs.add(new ImportRecordImpl(node, bo));
                boIter.remove();
                return;
            }
        }

        // A node with no match is still added as a pair, so every node with a resource appears in
        // pairs exactly once.
        pairs.add(new ImportRecordImpl(node, null));
    }

    /**
     * Adds a new group holding <code>node</code> and all its matching <code>BusinessObject</code>s.
     */
    private void addGrouped(ImportNode node, ImportNodeTracker container)
    throws BusinessObjectException
    {
        // setNode and setBusinessObject are called on this record repeatedly, once for each
        // grouped node and each matching record.
        ImportRecord im = new NodeAndBoCollector();
        im.setNode(node);

        Iterator<BusinessObject> boIter = pendingBOs.iterator();
        while (boIter.hasNext())
        {
            BusinessObject bo = boIter.next();
            // Unlike addMatched, every matching record is taken, not just the first, and each one
            // is removed from pendingBOs.
            if (matchesBO(node, bo, container))
            {
                im.setBusinessObject(bo);
                boIter.remove();
            }
        }

        groups.add(im);
    }

    private ImportRecord findGroup(ImportNode node, ImportNodeTracker container)
    {
        // Only the group's first node is compared. On equal keys the node is added to that group
        // right away, so the caller must not add it again.
        for (ImportRecord im : groups)
        {
            List<ImportNode> nodeList = im.getNodes();
            ImportNode firstNode = nodeList.get(0);
            if (sameKeys(node, firstNode))
            {
                im.setNode(node);
                return im;
            }
        }
        // Null tells finishImport to start a new group with this node.
        return null;
    }

    @Override
    public void finishImport(List<ImportNode> nodeList, ImportNodeTracker container)
    throws
    BusinessObjectException,
    ServerException,
    NetworkException,
    XMLImporterException
    {
        // Pair nodes that reference a resource with BusinessObjects, group the others.
        for (ImportNode node : nodeList)
        {
            String rsrcObjId = node.getValue("ResourceObjectId");
            // A null or empty ResourceObjectId sends the node to the grouping path; any other
            // value gets one-to-one matching.
            if (rsrcObjId == null || rsrcObjId.equals(""))
            {
                // findGroup has already added the node when it finds a group, so only a null
                // result calls for addGrouped.
                ImportRecord im = findGroup(node, container);
                if (im == null)
                    addGrouped(node, container);
            }
            else
            {
                addMatched(node, container);
            }
        }

        // Now determine which node/bo groups can be treated as if they have been matched up.
        if (!groups.isEmpty())
        {
            Iterator<ImportRecord> imIter = groups.iterator();
            while (imIter.hasNext())
            {
                ImportRecord im = imIter.next();
                List<ImportNode> imNodeList = im.getNodes();
                List<BusinessObject> imBoList = im.getBusinessObjects();
                // A group qualifies when it holds one node and at most one record. For example,
                // two nodes with equal keys stay in groups, and so does one node that matched two
                // records.
                if (imNodeList.size() <= 1 && (imBoList == null || imBoList.size() <= 1))
                {
                    ImportNode node = imNodeList.get(0);
                    BusinessObject bo = null;
                    if (imBoList != null && imBoList.size() >= 1)
                        bo = imBoList.get(0);
                    pairs.add(new ImportRecordImpl(node, bo));
                    // Removing through the iterator keeps the loop over groups valid while
                    // qualifying groups move to pairs.
                    imIter.remove();
                }
            }
        }
    }

    @Override
    public List<ImportRecord> getRequiredTypes()
    throws XMLImporterException
    {
        // Returns the live list, not a copy, so cleanup also empties what callers are holding.
        return pairs;
    }

    @Override
    public List<ImportRecord> getOptionalTypes()
    throws XMLImporterException
    {
        // The groups still here have more than one node or more than one record.
        return groups;
    }

    @Override
    public void cleanup()
    throws XMLImporterException
    {
        // Needed between imports, because startImport and finishImport only ever append to these
        // instance lists.
        pendingBOs.clear();
        pairs.clear();
        groups.clear();
    }

    static
    {
        logger = Logger.getLogger(XMLImporter.class.getName());
    }
}
