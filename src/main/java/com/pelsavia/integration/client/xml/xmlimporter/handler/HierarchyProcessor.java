package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The HierarchyProcessor defines the process for importing hierarchical
 * objects. Parents are imported before their children, one level at a time.
 */
public abstract class HierarchyProcessor extends DefaultProcessor
{
  private static final String s_objectIdField = "ObjectId";
  private static final String s_parentObjectIdField = "ParentObjectId";

  public HierarchyProcessor(ImportContext context)
    throws XMLImporterException
  {
    super(context);
  }

  /**
   * Processes the collected <code>Node</code>s level by level, starting
   * with the root nodes.
   */
  @Override
  public void importObject(
    List<Node> xList)
    throws XMLImporterException, XMLProcessingException
  {
    // collect all Node's ObjectId's into a Set
    Set<String> objectIdSet = buildObjectIdSet(xList, m_context);

    // extract the root objects in the nodes
    List<Node> rootNodeList = extractRootNodes(xList, objectIdSet);

    // Each pass imports one level. Children of this level become roots on the next call, because
    // extractRootNodes removed their parents' ids from objectIdSet.
    while ((rootNodeList != null) && !rootNodeList.isEmpty())
    {
      super.importObject(rootNodeList);
      // Ends when no node is left, or when every remaining node's parent id is still in the set.
      // Nodes in a parent cycle, for example A under B and B under A, never become roots and are
      // never imported.
      rootNodeList = extractRootNodes(xList, objectIdSet);
    }
  }

  /**
   * Scan the nodes and adding every <code>Node</code>'s ObjectId attribute
   * into the Set <code>objectIdSet</code> and returns it.
   *
   * @param nodeList a List of collected <code>Node</code>s.
   *
   * @return all the object ids in the nodes.
   *
   * @throws XMLImporterException if <code>Node</code> has no ObjectId attribute
   *         set.
   */
  public static Set<String> buildObjectIdSet(
    List<Node> nodeList,
    ImportContext importContext)
    throws XMLImporterException
  {
    Set<String> objectIdSet = new HashSet<String>();

    for (Node node : nodeList)
    {
      String objectId = node.getValue(s_objectIdField);

      // An empty ObjectId is rejected just like a missing one, since the hierarchy is resolved by
      // this id.
      if ((objectId == null) || (objectId.length() == 0))
      {
        throw new XMLImporterException(
          LogHelper.getDescriptor(
            node,
            importContext.getBOHelper()) + ": " +
          s_objectIdField +
          " must be set.");
      }
      objectIdSet.add(objectId);
    }
    return objectIdSet;
  }

  /**
   * Scans all <code>Node</code>s in the nodeList and removes all root
   * <code>Node</code>s out of the nodeList and adds into a new List and then
   * returns it. The root <code>Node</code> is the Node who has
   * ParentObjectId set to null or has ParentObjectId set but does not exist
   * in the object id Set.
   *
   * @param nodeList a List of collected <code>Node</code>s.
   * @param objectIdSet a Set of object ids.
   *
   * @return the list of <code>Node</code>s that are representing root objects.
   */
  public static List<Node> extractRootNodes(
    List<Node> nodeList,
    Set<String> objectIdSet)
  {
    List<Node> rootNodeList = new ArrayList<Node>();

    Iterator<Node> iterNode = nodeList.iterator();

    while (iterNode.hasNext())
    {
      Node node = iterNode.next();
      String parentObjectId = node.getValue(s_parentObjectIdField);

      // A parent id that is not among the collected nodes counts as a root, so a node whose parent
      // already exists outside this list is imported in the first pass.
      if ((parentObjectId != null) &&
          (parentObjectId.length() != 0) &&
          objectIdSet.contains(parentObjectId))
        continue;

      rootNodeList.add(node);
      // Mutates the caller's list. Removed nodes are not scanned again on later passes.
      iterNode.remove();
    }

    // Ids are removed only after the scan, so a child and its parent found in the same pass do not
    // both become roots. The child waits for the next level.
    for (Node node : rootNodeList)
    {
      objectIdSet.remove(node.getValue(s_objectIdField));
    }
    return rootNodeList;
  }

}
