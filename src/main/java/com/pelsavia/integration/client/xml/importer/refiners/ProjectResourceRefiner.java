/*
 * Decides whether project resource records from an import file are imported, and pairs them with
 * project resources already in the database. refineImportOption skips a record whose role or
 * resource id has no database counterpart in the reference container. refineMatchOption runs the
 * match maker for records that can still relate to existing data. For matching, loadForMatching
 * fills m_boList with the project's existing project resources, doMatching consumes that list into
 * single and multi matches, and the retrieve methods hand out the live result lists. The candidate
 * and result lists are instance state that only resetForMatching empties.
 */
package com.pelsavia.integration.client.xml.importer.refiners;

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
import com.pelsavia.integration.client.xml.importer.ImportMatch;
import com.pelsavia.integration.client.xml.importer.ImportMultiMatch;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportSingleMatch;
import com.pelsavia.integration.client.xml.importer.LogHelper;
import com.pelsavia.integration.client.xml.importer.XMLImportSecurityChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.OptionContainer;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProjectResourceRefiner extends DefaultRefiner
{
  /**
   * Logs under the XMLImporter class name, so these messages share the importer's logger
   * configuration.
   */
  private static final Logger s_logger =
    Logger.getLogger(XMLImporter.class.getName());

  /**
   * Helper for the ProjectResource type, used both to load the candidate objects and to read their
   * foreign key fields during comparison.
   */
  private InternalBOHelper<? extends BusinessObject> m_boHelper = (InternalBOHelper) BOHelperMap.getBOHelper(
    "ProjectResource");

  /**
   * Candidates loaded from the database that no record has claimed yet; each match removes the
   * objects it takes, so one database row pairs with at most one record or group.
   */
  private List<BusinessObject> m_boList = new ArrayList<BusinessObject>();

  /**
   * Results of doMatching: records paired with at most one object, and groups that stay ambiguous.
   */
  private List<ImportMatch> m_singleMatchList = new ArrayList<ImportMatch>();
  private List<ImportMatch> m_multiMatchList = new ArrayList<ImportMatch>();

  public ProjectResourceRefiner()
  {
    super();
  }

  public <T extends BusinessObject> ImportOption refineImportOption(
                  ImportOption importOption,
                  InternalBOHelper<T> helper,
                  boolean bProjectSpecific,
                  XMLImportSecurityChecker securityChecker,
                  ImportNode node,
                  OptionContainer ocontainer,
                  ReferenceContainer rcontainer) throws BusinessObjectException,
                                                        ServerException,
                                                        NetworkException
  {
    ImportOption option = super.refineImportOption(importOption,
                                                   helper,
                                                   bProjectSpecific,
                                                   securityChecker,
                                                   node,
                                                   ocontainer,
                                                   rcontainer);

    // A rejection by the superclass is final and skips the role and resource checks and their log
    // messages.
    if (ImportOption.DO_NOT_IMPORT == option)
    {
      return option;
    }

    // The || short-circuits, so the resource check and its message only occur when the role check
    // lets the record through.
    if (doesRolePreventImport(helper,
                              node,
                              ocontainer,
                              rcontainer) ||
        doesResourcePreventImport(helper,
                                  node,
                                  ocontainer,
                                  rcontainer))
    {
      return ImportOption.DO_NOT_IMPORT;
    }

    return importOption;
  }

  /**
   * Returns true, skipping the record, only when RoleObjectId is non-empty and the reference
   * container has no database id for it; a blank role never blocks. When the role resolves, the
   * option container's DO_NOT_IMPORT setting for that role only changes the log message, and the
   * record is kept.
   */
  private boolean doesRolePreventImport(InternalBOHelper<? extends BusinessObject> helper,
                                        ImportNode node,
                                        OptionContainer ocontainer,
                                        ReferenceContainer rcontainer)
  {
    String roleId = node.getValue("RoleObjectId");
    
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);
        
      ImportOption roleImportOption = ocontainer.getImportOption("Role", 
                                                                 roleObjectId);

      ObjectId matchedObjectId = rcontainer.getObjectId("Role", 
                                                        roleObjectId);

      if (matchedObjectId == null)
      {
        // Skip the project resource: the specified role
        // did not match anything
        //
        String msg = MessageFormat.format(
          "Skipping Project Resource {0}. Role has do not import option and did not match any existing roles",
          LogHelper.getDescriptor(node, helper));
              
        s_logger.log(Level.CONFIG, msg);
              
        return true;
      }
      else if (roleImportOption == ImportOption.DO_NOT_IMPORT)
      {
        // Log a message and import
        // the role has the DO_NOT_IMPORT option but matched
        // an existing role in the database
        //
        String msg = MessageFormat.format(
          "Importing Project Resource {0}. Role has do not import option but matched existing role with objectid {1}",
          LogHelper.getDescriptor(node, helper),
            matchedObjectId.toString());

        s_logger.log(Level.CONFIG, msg);
              
        return false;
      }
    }
    
    return false;
  }

  /**
   * Same rule as doesRolePreventImport applied to ResourceObjectId, with messages logged at INFO
   * rather than CONFIG. Example: a record whose resource id maps to no database id returns true;
   * if it maps to 512, the result is false even when that resource is marked DO_NOT_IMPORT.
   */
  private boolean doesResourcePreventImport(InternalBOHelper<? extends BusinessObject> helper,
                                        ImportNode node,
                                        OptionContainer ocontainer,
                                        ReferenceContainer rcontainer)
  {
    String resourceId = node.getValue("ResourceObjectId");
    
    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId resourceObjectId = ObjectId.fromString(resourceId);
        
      ImportOption resourceImportOption = ocontainer.getImportOption(
        "Resource", 
        resourceObjectId);

      ObjectId matchedObjectId = rcontainer.getObjectId(
        "Resource", 
        resourceObjectId);

      if (matchedObjectId == null)
      {
        // Skip the project resource: the specified resource
        // did not match anything
        //
        String msg = MessageFormat.format(
          "Skipping Project Resource {0}. Resource has do not import option and did not match any existing resources",
          LogHelper.getDescriptor(node, helper));
              
        s_logger.log(Level.INFO, msg);
              
        return true;
      }
      else if (resourceImportOption == ImportOption.DO_NOT_IMPORT)
      {
        // Log a message and import
        // the resource has the DO_NOT_IMPORT option but matched
        // an existing resource in the database
        //
        String msg = MessageFormat.format(
          "Importing Project Resource {0}. Resource has do not import option but matched existing resource with objectid {1}",
          LogHelper.getDescriptor(node, helper),
            matchedObjectId.toString());

        s_logger.log(Level.INFO, msg);
              
        return false;
      }
    }
    
    return false;
  }

  /**
   * Match options already on the node are returned without invoking the match maker. Otherwise the
   * match maker runs for any record not marked DO_NOT_IMPORT, and for a DO_NOT_IMPORT record only
   * when hasRole or hasResource finds a database id. The result is whatever match options the node
   * holds afterwards.
   */
  public MatchOptions refineMatchOption(ImportOption importOption,
                                        Session session,
                                        InternalBOHelper<? extends BusinessObject> helper,
                                        BusinessObject parentBO,
                                        ImportNode node,
                                        RemoteTXId txId,
                                        ReferenceContainer rContainer,
                                        OptionContainer oContainer) throws ServerException,
                                                                           NetworkException,
                                                                           BusinessObjectException,
                                                                           XMLImporterException
  
  {
    if (node.getMatchOptions() == null)
    {
      if (ImportOption.DO_NOT_IMPORT != importOption)
      {
        invokeMatchMaker(session,
                         helper,
                         parentBO,
                         node,
                         txId,
                         rContainer);
          
        return node.getMatchOptions();
      }

      if (hasRole(node, helper, rContainer) ||
          hasResource(node, helper, rContainer))
      {
        invokeMatchMaker(session,
                         helper,
                         parentBO,
                         node,
                         txId,
                         rContainer);
          
        return node.getMatchOptions();
      }
    }

    return node.getMatchOptions();
  }

  /**
   * True when the node's RoleObjectId is non-empty and the reference container maps it to a
   * database id for Role.
   */
  private boolean hasResource(ImportNode node,
                                   InternalBOHelper<? extends BusinessObject>
                                     helper,
                                   ReferenceContainer container)
  {
    String roleId = node.getValue("RoleObjectId");
    
    if (roleId != null && roleId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(roleId);
        
      return (null != container.getObjectId("Role", roleObjectId));
    }
    
    return false;
  }

  /**
   * True when the node's ResourceObjectId is non-empty and the reference container maps it to a
   * database id for Resource.
   */
  private boolean hasRole(ImportNode node,
                                   InternalBOHelper<? extends BusinessObject>
                                     helper,
                                   ReferenceContainer container)
  {
    String resourceId = node.getValue("ResourceObjectId");
    
    if (resourceId != null && resourceId.length() > 0)
    {
      ObjectId roleObjectId = ObjectId.fromString(resourceId);

      return (null != container.getObjectId("Resource", roleObjectId));
    }
    
    return false;
  }

  /**
   * Appends every project resource of the given project to m_boList, loading only the four key
   * fields that the comparison methods read, with the IMPORTER_MATCH_MAKING request option set.
   * Earlier candidates are not cleared here, so resetForMatching must run first when the instance
   * is reused.
   */
  public void loadForMatching(Session session,
                              ObjectId projObjectId,
                              List<ImportNode> nodeList,
                              RemoteTXId txId)
                   throws BusinessObjectException,
                          ServerException,
                          NetworkException,
                          XMLImporterException
  {
    PRequestOptions opts = new PRequestOptions(
      PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    
    Project project = new Project(session, projObjectId);
    String[] flds = new String[] {"ProjectObjectId", "WBSObjectId",
      "ResourceObjectId", "RoleObjectId"};
    
    BOIterator<? extends BusinessObject> boIter =
      m_boHelper.load(session, project, flds, null, null, opts, txId);
    
    // A null iterator leaves the candidate list unchanged.
    if (boIter != null)
    {
      while(boIter.hasNext())
      {
        BusinessObject bo = boIter.next();
        m_boList.add(bo);
      }
    }
  }

  //compare node field and project resource foreign key field
  private boolean isKeyFieldEqual(String fieldName,
                                  String foreignObjectName,
                                  ImportNode node,
                                  BusinessObject bo,
                                  ReferenceContainer container)
    throws BusinessObjectException
  {
    // Compares in database terms: the file id is translated through the reference container, then
    // checked against the loaded object's field. If the file id has no database counterpart, it
    // matches only an object whose field is also empty. Example: WBSObjectId 12 in the file mapped
    // to 340 matches an object with WBSObjectId 340.
    ObjectId objIdNode = ObjectId.fromString(node.getValue(fieldName));
    ObjectId dbObjIdNode = container.getObjectId(foreignObjectName, objIdNode);

    ObjectId objIdBo = ObjectId.fromString(m_boHelper.getValue(bo, fieldName));

    if (dbObjIdNode == null)
      return (objIdBo == null);

    return dbObjIdNode.equals(objIdBo);
  }

  //compare between two nodes
  private boolean isFieldEqual(String fieldName,
                               ImportNode node1,
                               ImportNode node2)
  {
    // Compares raw file values, treating null and the empty string as the same value, so records
    // can be grouped without any database lookup.
    String value1 = node1.getValue(fieldName);
    String value2 = node2.getValue(fieldName);
    
    if (value1 == null || value1.equals(""))
      return (value2 == null || value2.equals(""));

    return value1.equals(value2);
  }

  private boolean isMatched(ImportNode node1, ImportNode node2)
  {
    if (!isFieldEqual("WBSObjectId", node1, node2))
      return false;

    if (!isFieldEqual("ProjectObjectId", node1, node2))
      return false;

    if (!isFieldEqual("ResourceObjectId", node1, node2))
      return false;

    if (!isFieldEqual("RoleObjectId", node1, node2))
      return false;

    return true;
  }

  /**
   * A record with a WBS id is compared on WBS instead of project, while resource and role are
   * always compared; every compared key must agree for a match.
   */
  private boolean isMatched(ImportNode node, BusinessObject bo,
                            ReferenceContainer container)
    throws BusinessObjectException
  {
    ObjectId wbsId = ObjectId.fromString(node.getValue("WBSObjectId"));
    if (wbsId != null)
    {
      if (!isKeyFieldEqual("WBSObjectId", "WBS",
                           node, bo, container))
      {
        return false;
      }
    }
    else
    {
      if (!isKeyFieldEqual("ProjectObjectId", "Project",
                           node, bo, container))
        return false;
    }

    if (!isKeyFieldEqual("ResourceObjectId", "Resource",
                         node, bo, container))
      return false;

    if (!isKeyFieldEqual("RoleObjectId", "Role",
                         node, bo, container))
      return false;

    return true;
  }

  /**
   * Takes the first remaining candidate that matches and removes it so later records cannot claim
   * it. With no match, the record still gets a single match with a null object, so every record
   * passed here ends up in m_singleMatchList.
   */
  private void findSingleMatch(ImportNode node,
                               ReferenceContainer container)
    throws BusinessObjectException
  {
    BusinessObject bo = null;

    Iterator<BusinessObject> boIter = m_boList.iterator();
    while (boIter.hasNext())
    {
      bo = boIter.next();
      
      if (isMatched(node, bo, container))
      {
        m_singleMatchList.add(new ImportSingleMatch(node, bo));
        boIter.remove();
        return;
      }
    }

    m_singleMatchList.add(new ImportSingleMatch(node, null));
  }

  /**
   * Starts a new group for a record that fits no existing group and moves every matching remaining
   * candidate into it, so a group can hold zero, one or many objects.
   */
  private void findMultiMatch(ImportNode node, ReferenceContainer container)
    throws BusinessObjectException
  {
    BusinessObject bo = null;
    ImportMatch im = new ImportMultiMatch();
    im.addNode(node);
    
    Iterator<BusinessObject> boIter = m_boList.iterator();
    while (boIter.hasNext())
    {
      bo = boIter.next();
      
      if (isMatched(node, bo, container))
      {
        im.addBusinessObject(bo);
        boIter.remove();
      }
    }    

    m_multiMatchList.add(im);
  }
  
  /**
   * Returns the group the node joined, or null when none fits; since isFieldEqual treats null and
   * empty alike and otherwise uses string equality, matching the head implies matching every
   * member.
   */
  private ImportMatch addToMultiMatch(ImportNode node,
                                   ReferenceContainer container)
  {
    for (ImportMatch im : m_multiMatchList)
    {
      List<ImportNode> nodeList = im.getNodeList();
      // Because all nodes in the list match, we only need to compare
      // the node to the head of the list to determine whether it matches
      // or not.
      //
      ImportNode firstNode = nodeList.get(0);
      
      if (isMatched(node, firstNode))
      {
        im.addNode(node);
        return im;
      }
    }

    return null;
  }

  /**
   * Records are processed in list order, so earlier records claim database candidates first. A
   * record with a ResourceObjectId is paired one to one. A record without one joins other records
   * whose WBS, project, resource and role values are identical, and only the first record of such
   * a group searches the candidates.
   */
  public void doMatching(List<ImportNode> nodeList,
                         ReferenceContainer container)
                  throws BusinessObjectException, ServerException,
                         NetworkException, XMLImporterException
  {
    for (ImportNode node : nodeList)
    {
      String rsrcObjId = node.getValue("ResourceObjectId");
      if (rsrcObjId != null && !rsrcObjId.equals(""))
      {
        findSingleMatch(node, container);
        continue;
      }

      ImportMatch im = addToMultiMatch(node, container);

      if (im == null)
        findMultiMatch(node, container);
    }
    
    // Groups that turn out unambiguous become single matches. Example: one record with one object
    // becomes that pair, and one record with no object becomes a match with a null object. Two
    // records or two objects keep the group as a multi match.
    if (!m_multiMatchList.isEmpty())
    {
      Iterator<ImportMatch> imIter = m_multiMatchList.iterator();
      while (imIter.hasNext())
      {
        ImportMatch im = imIter.next();
        List<ImportNode> imNodeList = im.getNodeList();
        List<BusinessObject> imBoList = im.getBusinessObjectList();
        
        if (imNodeList.size() <= 1 && 
            (imBoList == null || imBoList.size() <= 1))
        {
          ImportNode node = imNodeList.get(0);
          BusinessObject bo = null;
          if (imBoList != null && imBoList.size() >= 1)
              bo = imBoList.get(0);
          m_singleMatchList.add(new ImportSingleMatch(node, bo));
          imIter.remove();
        }
      }
    }
  }

  /**
   * Returns the live list, not a copy; resetForMatching empties it.
   */
  public List<ImportMatch> retrieveSingleMatches() throws XMLImporterException
  {
    return m_singleMatchList;
  }

  public List<ImportMatch> retrieveMultiMatches() throws XMLImporterException
  {
    return m_multiMatchList;
  }

  /**
   * Empties the candidates and both result lists, including lists already handed out by the
   * retrieve methods; without this call they carry over between runs.
   */
  public void resetForMatching() throws XMLImporterException
  {
    m_boList.clear();
    m_singleMatchList.clear();
    m_multiMatchList.clear();
  }
}
