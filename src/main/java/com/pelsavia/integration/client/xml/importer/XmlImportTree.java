package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Holds the import XML as a tree of BONode plus an index of nodes by business object type
 * name. The constructor opens the file three times, once per pass, because each pass reads its
 * stream to the end.
 */
public class XmlImportTree {

	Map<String, List<ImportNode>> nodesByBoType = new HashMap<String, List<ImportNode>>();

	BONode rootNode;

	BusinessObjectXmlParser projectParser;

	public XmlImportTree(Session sess, String fullPathToXml,
			boolean skipReadonlyField) throws XMLImporterException {
		BusinessObjectsSaxHandler globalParser = new BusinessObjectsSaxHandler();
		globalParser.setSkipReadonlyFields(skipReadonlyField);

		BufferedInputStream bisGlobal1 = null;
		BufferedInputStream bisGlobal2 = null;
		BufferedInputStream bisProject = null;
		try {    
			// Read buffer of 128 * 1024 = 131072 bytes; the same size is used for every pass.
			bisGlobal1 = new BufferedInputStream(new FileInputStream(
					fullPathToXml), 128 * 1024);
			// The tree returned by this first parse is not kept; rootNode comes only from the
			// parse of bisGlobal2 below.
			globalParser.parse(bisGlobal1);
    	}
    	catch (Exception e) {
    		// Any failure, I/O included, reaches the caller as XMLImporterException with the
    		// original message and cause.
    		throw new XMLImporterException(e.getMessage(), e);
		}finally {
			if (bisGlobal1 != null) {
				try {
					bisGlobal1.close();
				} catch (IOException e) {
					// Close failures are printed rather than thrown, so they never replace a parse
					// exception or a successful result.
					e.printStackTrace();
				}
			}
		}

		// if ALL project parse out as many as possible. then ITERATE others.
		projectParser = new BusinessObjectXmlParser();
		projectParser.setSkipReadonlyFields(skipReadonlyField);

		try {
			bisProject = new BufferedInputStream(new FileInputStream(
					fullPathToXml), 128 * 1024);
			// projectParser keeps its state after this call; loadRoot later takes nodes from it
			// one at a time.
			projectParser.start(bisProject);

		} catch (XMLImporterException xe) {
			throw xe;
		} catch (Exception e) {
			throw new XMLImporterException(e.getMessage(), e);
		}
		
		try {
			bisGlobal2 = new BufferedInputStream(new FileInputStream(
					fullPathToXml), 128 * 1024);
			this.rootNode = globalParser.parse(bisGlobal2);
			// Fill-down runs before indexing, so nodes are indexed with their inherited id fields
			// already set.
			normalizeTree();
		} catch (XMLImporterException xe) {
			throw xe;
		} catch (Exception e) {
			throw new XMLImporterException(e.getMessage(), e);
		} finally {
			if (bisGlobal2 != null) {
				try {
					bisGlobal2.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A null root leaves the index empty.
	 */
	private void normalizeTree() throws XMLImporterException {
		if (this.rootNode != null) {
			fillDownRecursive(this.rootNode);
			indexNode(this.rootNode);
		}
	}

	/**
	 * Replaces the current tree with the next node from projectParser. The index is cleared first
	 * so no nodes from the previous root remain. Returns null once the parser has no more nodes.
	 */
	public BONode loadRoot() throws XMLImporterException {
		this.nodesByBoType.clear();
		this.rootNode = this.projectParser.takeNextNode();
		if (rootNode != null) {
			// Detaching the parent makes this node a top node for fill-down and indexing.
			this.rootNode.setParent((ImportNode) null);
			normalizeTree();
		}
		return this.rootNode;
	}

	/**
	 * Depth-first. The BusinessObjects wrapper gets no fields itself, but its children do.
	 */
	private void fillDownRecursive(BONode node)
			throws XMLImporterException {

		// nothing is filled down into or below a <Codes> node
		if (node.getName().equals("Codes")) {
			return;
		}

		if (!node.getName().equals("BusinessObjects")) {
			try {
				fillDownFields(node);
			} catch (XMLImporterException xe) {
				// A node with no BOHelper is skipped together with its whole subtree.
				return;
			}
		}

		Iterator<ImportNode> nvChild = node.getChildrenIterator();
		while (nvChild.hasNext()) {
			BONode bn = (BONode) nvChild.next();
			fillDownRecursive(bn);
		}
	}

	/**
	 * Copies id values down from ancestors for each fill-down field the helper lists.
	 * "ProjectCodeType.ProjectObjectId->ProjectObjectId" reads ProjectObjectId from the nearest
	 * ProjectCodeType ancestor. A plain "WBSObjectId" reads ObjectId from the nearest WBS
	 * ancestor.
	 */
	@SuppressWarnings("unchecked")
	private static void fillDownFields(BONode node)
			throws XMLImporterException {
		InternalBOHelper<? extends BusinessObject> hp = (InternalBOHelper<? extends BusinessObject>) BOHelperMap
				.getBOHelper(node.getName());
		if (hp == null) {
			throw new XMLImporterException("Unable to find BOHelper for:"
					+ node.getName());
		}
		String[] fills = hp.getFillDownFields();
		if (fills == null) {
			return;
		}
		for (String field : fills) {
			String storedFieldName = null;
			String specialParentName = null;
			String specialParentField = null;
			// example: <ProjectCodeType>.<ProjectObjectId> -->
			// <ProjectObjectId>
			if (field.indexOf("->") > 0) {
				specialParentName = field
						.substring(0, field.indexOf("."));
				// Splits on the first "." and the first "-", so the parent name must contain no
				// "." and the parent field must contain no "-".
				specialParentField = field.substring(field.indexOf(".") + 1,
						field.indexOf("-"));
				storedFieldName = field.substring(field.indexOf(">") + 1);
			} else {
				storedFieldName = field;
				specialParentName = field
						.substring(0, field.indexOf("ObjectId"));
				specialParentField = "ObjectId";
			}

			// if we don't already have such value in the node
			if (node.getAttribute(storedFieldName) == null) {
				// Looks only one level up, and only when the parent has the same type as this
				// node.
				if (field.equals("ParentObjectId")) {
					// special case for "generators" that just have the parent
					// object id
					BONode parent = (BONode) node.getParent();
					if ((parent != null) && parent.getName().equals(node.getName())) {
						String val = parent.getAttribute("ObjectId");
						if (val != null) {
							node.putField("ParentObjectId", val);
						}
					}
				} else {		
					// go up the chain until we reach top or find the needed
					// field
					BONode upNode = (BONode) node.getParent();
					// The nearest ancestor with the right name that has the field wins. Ancestors
					// with the right name but no such field are passed over. If none is found, the
					// field stays absent.
					while (upNode != null) {
						// is name matches
						if (upNode.getName().equals(specialParentName)) {
							// is the field found
							String val = upNode.getAttribute(specialParentField);
							if (val != null) {
								node.putField(storedFieldName, val);
								break;
							}
						}
						upNode = (BONode) upNode.getParent();
					}
				}
			}
		}
	}

	public boolean hasBoType(String boTypeName) {
		List<ImportNode> nodes = this.nodesByBoType.get(boTypeName);
		return (nodes != null && !nodes.isEmpty());
	}

	/**
	 * Returns null, not an empty iterator, for a type that was never indexed.
	 */
	public Iterator<ImportNode> iteratorOfBoType(String boTypeName) {
		List<ImportNode> nodes = this.nodesByBoType.get(boTypeName);
		if (nodes != null) {
    		return nodes.iterator();
		}
		return null;
	}

	/**
	 * Returns the live index list, or null for an unindexed type.
	 */
	public List<ImportNode> nodesOfBoType(String boTypeName) {
		return this.nodesByBoType.get(boTypeName);
	}
	
	/**
	 * Layer 0 is each indexed node itself. Layer n is its descendants n levels down whose name
	 * equals boTypeName. Always returns an iterator, empty when nothing matches.
	 */
	public Iterator<ImportNode> nodesAtLayer(String boTypeName, int layerNo) {
		List<ImportNode> result = new  ArrayList<ImportNode>();
		List <ImportNode> topNodes = this.nodesByBoType.get(boTypeName);
		if (topNodes != null) {
			for (ImportNode importNode : topNodes) {
				this.collectNodesAtLayer(boTypeName, result, importNode, 0, layerNo);
			}
		}
		return result.iterator();
	}

	/**
	 * Drops only the index entry; the nodes stay in the tree.
	 */
	public void removeBoType(String boTypeName) {
		this.nodesByBoType.remove(boTypeName);
	}

	/**
	 * Intermediate levels are walked whatever their name; the name is checked only at targetLayer.
	 */
	private void collectNodesAtLayer(String name, List<ImportNode> matches,
			ImportNode node, int currentLayer, int targetLayer) {

		if (currentLayer == targetLayer) {
			if (name.equals(node.getName())) {
				matches.add(node);
			}
			return;
		} else if (currentLayer < targetLayer) {
			Iterator<ImportNode> it = node.getChildrenIterator();
			while (it.hasNext()) {
				BONode sub = (BONode) it.next();
				collectNodesAtLayer(name, matches, sub, currentLayer + 1,
						targetLayer);
			}
		}
	}

	private void indexNode(BONode node) {

		// for <StandardWorkHours> or <HolidayOrException>
		if (node.getName().equals("StandardWorkHours") || node.getName().equals("HolidayOrException")) {
			StringBuilder sb = new StringBuilder();
			boolean isFirst = true;
			// join the Start/Finish times of all children into one WorkTime value
			Iterator<ImportNode> timeIt = node.getChildrenIterator();
			while (timeIt.hasNext()) {
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(";");
				}
				BONode tt = (BONode) timeIt.next();
				String startTime = tt.getAttribute("Start");
				String finishTime = tt.getAttribute("Finish");

				// Example: children 08:00-12:00 and 13:00-17:00 give "08:00-12:00;13:00-17:00". A
				// missing minute becomes "00", so "8" gives "8:00". A child lacking Start or
				// Finish adds nothing, but its ";" separator is still written.
				if (startTime != null && finishTime != null) {
					// parse the start
					StringTokenizer st = new StringTokenizer(startTime, ":");
					String sStartHour = st.hasMoreTokens() ? st.nextToken() : "00";
					String sStartMinute = st.hasMoreTokens() ? st.nextToken() : "00";
					// parse the end
					st = new StringTokenizer(finishTime, ":");
					String sFinishHour = st.hasMoreTokens() ? st.nextToken() : "00";
					String sFinishMinute = st.hasMoreTokens() ? st.nextToken() : "00";
					// store value
					sb.append(sStartHour);
					sb.append(":");
					sb.append(sStartMinute);
					sb.append("-");
					sb.append(sFinishHour);
					sb.append(":");
					sb.append(sFinishMinute);
				}
			}
			String workTime = sb.toString();
			node.setAttribute("WorkTime", workTime);
		}

		// Under a parent of the same type, a node is indexed only if its type is always indexed.
		// The root is always indexed.
		if (isIndexedType(node.getName())
				|| node.getParent() == null
				|| !node.getParent().getName().equals(node.getName())) {
			addNodeToIndex(node.getName(), node);
		}

		// Parents are indexed before their children, so each list follows document order.
		Iterator<ImportNode> childIt = node.getChildrenIterator();
		while (childIt.hasNext()) {
			BONode sub = (BONode) childIt.next();
			indexNode(sub);
		}
	}

	/**
	 * Checks if nodes of the specified type are always indexed, even when
	 * nested under a node of the same type.
	 * 
	 * @param nodeName
	 *            compared against being a top indexed type.
	 * @return true if nodes of this type are always indexed, false otherwise.
	 */
	private boolean isIndexedType(String nodeName) {

		// We should index "full boats" (top nodes) of any type we know we are
		// going to find more of in the tree.
		if (nodeName.equals("Project") ||
		    nodeName.equals("Activity") ||
		    nodeName.equals("ActivityStep")) {
			return true;
		}

		return false;
	}

	private void addNodeToIndex(String boName, ImportNode node) {

		List<ImportNode> nodeList = this.nodesByBoType.get(boName);
		if (nodeList == null) {
			nodeList = new ArrayList<ImportNode>();
			this.nodesByBoType.put(boName, nodeList);
		}

		nodeList.add(node);

	}

}
