package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the <code>BusinessObjectImporter</code> for handling XML nodes
 * which have a hierarchical nature where parent must be saved before child.
 * <br><br>
 * The XML structure being loaded must have a structure whereby each object has
 * two referenced fields; ObjectId, which represents this node in the hierarchy,
 * and ParentObjectId, which references the ObjectId of the parent in the
 * hierarchy.
 */
public abstract class ParentFirstImporter extends BusinessObjectImporter {
	/**
	 * Constructor. Creates a new instance using a <code>ImportContext</code>.
	 *
	 * @param context the <code>ImportContext</code> object that carries configuration
	 *                information for this Importer
	 * @throws XMLImporterException
	 */
	public ParentFirstImporter(ImportContext context) throws XMLImporterException {
		super(context);
	}

	/**
	 * Overridden to process the <code>List</code> of <code>Nodes</code> passed in
	 * such that the root nodes are saved first, followed by their children
	 * level by level down the hierarchy.
	 *
	 * @param nodeList the <code>List</code> of <code>Nodes</code> being imported
	 */
	@Override
	public void processNodeList(List<Node> nodeList) throws XMLImporterException, XMLProcessingException {
		/*
		 * Check that all objectIds have been set.
		 * Then repeatedly take the top-level nodes (those without a remaining
		 * parent in the list) and process them, until no more are found.
		 */
		Set<String> objectIdSet = collectObjectIds(nodeList, context);

		List<Node> rootNodeList = extractRootNodes(nodeList, objectIdSet);
		while (rootNodeList != null && !rootNodeList.isEmpty()) {
			super.processNodeList(rootNodeList);
			// The list shrinks each pass because extractRootNodes removes what it returns. Nodes
			// left in a parent cycle, such as A under B and B under A, never become roots, so the
			// loop ends with them in the list, and that is reported as an error.
			rootNodeList = extractRootNodes(nodeList, objectIdSet);
		}

		if (!nodeList.isEmpty()) {
			throw new XMLImporterException(ObjectLogFormatter.describe(nodeList.get(0), context.getBOHelper()) +
					": " + "ParentObjectId" + " forms a cycle.");
		}
	}

	/**
	 * Collect all <code>ObjectId</code> fields and store in a <code>Set</code>.
	 *
	 * @param nodeList      the <code>List</code> of <code>Nodes</code> being imported
	 * @param importContext the context used to describe a node in the error message
	 * @return the <code>Set</code> of all <code>ObjectId</code> values
	 * @throws XMLImporterException if a node has no <code>ObjectId</code>
	 */
	public static Set<String> collectObjectIds(List<Node> nodeList, ImportContext importContext) throws XMLImporterException {
		Set<String> objectIdSet = new HashSet<>();
		for (Node node : nodeList) {
			String objectId = node.getValue("ObjectId");
			// An empty string is rejected like null. A blank id could not be told apart from a
			// node with no parent.
			if (objectId == null || objectId.length() == 0) {
				throw new XMLImporterException(ObjectLogFormatter.describe(node, importContext.getBOHelper()) +
						": " + "ObjectId" + " must be set.");
			}
			// Duplicate ObjectIds collapse into one entry, so the first extraction of that id
			// orphans every later child of it.
			objectIdSet.add(objectId);
		}
		return objectIdSet;
	}


	/**
	 * Find all top-level nodes (do not have a hierarchy-parent) and pull them in a new list.
	 * The rootNodes will be removed from the current nodelist and objectIdSet.
	 *
	 * @param nodeList    the <code>List</code> of <code>Nodes</code> being imported
	 * @param objectIdSet <code>Set</code> possibly containing parentIds that are not top-level elements.
	 * @return a <code>List</code> of only top-level <code>Nodes</code>.
	 */
	public static List<Node> extractRootNodes(List<Node> nodeList, Set<String> objectIdSet) {
		List<Node> rootNodeList = new ArrayList<>();
		for (Iterator<Node> iterNode = nodeList.iterator(); iterNode.hasNext(); ) {
			Node node = iterNode.next();
			String parentObjectId = node.getValue("ParentObjectId");
			// A parent is counted as absent once its ObjectId has left the set. This happens when
			// it was already extracted in an earlier pass or never appeared in the list, so an
			// unknown ParentObjectId makes the node a root.
			if (parentObjectId == null || parentObjectId.length() == 0 || !objectIdSet.contains(parentObjectId)) {
				rootNodeList.add(node);
				// The iterator's remove avoids a ConcurrentModificationException and shrinks
				// nodeList in place for the caller's loop.
				iterNode.remove();
			}
		}

		// ObjectIds are dropped only after the whole scan. Otherwise a child met later in the same
		// pass would see its parent missing and be pulled into the same level as that parent.
		for (Node node : rootNodeList) {
			objectIdSet.remove(node.getValue("ObjectId"));
		}
		return rootNodeList;
	}
}
