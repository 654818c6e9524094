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
 * Reads XML data from the XML file and provides it to
 * other modules, usually <code>ImportManager</code>. There are two
 * categories of data depending on how it is indexed and retrieved.
 * Project Data: project-specific data, parsed by an <code>XmlImportHandler</code>.
 * The project to be imported can be obtained using method getNextProject().
 * Global Data: the XML file is parsed by an <code>ImportGlobalHandler</code> and a node tree is built.
 * The nodes are collected into flat lists by their type name and can be obtained
 * with getFlatBONodes(), getFlatNodeList(), getLayeredBONodes() or getLayeredNodeList().
 */
public class ImportReader implements ImpReader 
{
	private static final int READ_BUFFER_SIZE = 128*1024;

	/**
	 * Collected nodes, keyed by business object type name.
	 * The object should not be exposed to outside user. 
	 */
	Map<String, List<ImportNode>> allBOs;

	BONode m_rootNode;
	XmlImportHandler m_projHandler;

	/**
	 * The public constructor. It parses the XML data.
	 * The file is parsed by the global handler, then by the project handler,
	 * and then by the global handler again to build the global node tree,
	 * whose nodes are filled down and collected.
	 * 
	 * @throws XMLImporterException 
	 */
	public ImportReader(Session sess, String fullPathToXml, boolean skipReadonlyField) throws XMLImporterException {
		allBOs = new HashMap<>();

		ImportGlobalHandler globalParser = new ImportGlobalHandler();
		globalParser.setSkipReadonlyField(skipReadonlyField);
		BufferedInputStream bisGlobal1 = null;
		BufferedInputStream bisGlobal2 = null;
		BufferedInputStream bisProject = null;
		// The first pass reads the file only for the global handler's own state; the tree built
		// from it is discarded, and the second global pass at 85 is the one that sets m_rootNode.
		try {
			bisGlobal1 = new BufferedInputStream(new FileInputStream(fullPathToXml), READ_BUFFER_SIZE);
			globalParser.parse(bisGlobal1);
		} catch (Exception e) {
			throw new XMLImporterException(e.getMessage(), e);
		} finally {
			if (bisGlobal1 != null) {
				try {
					bisGlobal1.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		m_projHandler = new XmlImportHandler();
		m_projHandler.setImportAll(skipReadonlyField);
		try {
			// This stream is never closed here; the project handler keeps reading projects from it
			// later through getNextProject.
			bisProject = new BufferedInputStream(new FileInputStream(fullPathToXml), READ_BUFFER_SIZE);
			m_projHandler.startParsing(bisProject);
		} catch (XMLImporterException xe) {
			throw xe;
		} catch (Exception e) {
			throw new XMLImporterException(e.getMessage(), e);
		}

		try{
			bisGlobal2 = new BufferedInputStream(new FileInputStream(fullPathToXml), READ_BUFFER_SIZE);
			// This must follow the project pass, and organizeNodes must follow this parse, because
			// fill-down and collection work on the finished tree.
			m_rootNode = globalParser.parse(bisGlobal2);
			organizeNodes();
		} catch (XMLImporterException xe){
			throw xe;
		} catch (Exception e) {
			throw new XMLImporterException(e.getMessage(), e);
		} finally {
			if (bisGlobal2 != null){
				try {
					bisGlobal2.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Fill-down must run before collection so that collected nodes already carry their inherited
	 * ObjectId fields. A null root leaves allBOs empty.
	 */
	private void organizeNodes() throws XMLImporterException {
		if (m_rootNode!=null){
			fillDownNode(m_rootNode);
			collectNodes(m_rootNode);
		}
	}

	/**
	 * Advance to the next project, when it is NULL, return NULL.
	 * @return The next project node.
	 * @throws XMLImporterException 
	 */
	public BONode getNextProject() throws XMLImporterException{
		// Nodes of the previous project or of the global tree are dropped, so lists fetched
		// earlier no longer reflect what this reader holds.
		allBOs.clear();
		m_rootNode = m_projHandler.nextNode();
		if (m_rootNode != null) {
			// Detaching the project from its parent stops fill-down from climbing above the
			// project.
			m_rootNode.setParent(null);
			organizeNodes();
		}

		return m_rootNode;
	}

	/**
	 * Fills the required fields of this node and its descendants from their parents.
	 * Codes subtrees are skipped, and so are nodes without a BOHelper together with their children.
	 * @throws XMLImporterException 
	 */
	private void fillDownNode(BONode n) throws XMLImporterException{
		if (n.getName().equals("Codes"))
			return;

		if (!n.getName().equals("BusinessObjects")){
			try{
				fillRequiredField(n);
			}catch(XMLImporterException xe){
				// A node with no BOHelper ends fill-down for its whole subtree, with no error
				// raised to the caller.
				return;
			}
		}

		Iterator<ImportNode> nvChild = n.getChildrenIterator();
		while (nvChild.hasNext()){
			BONode bn = (BONode) nvChild.next();
			fillDownNode(bn);
		}
	}

	/**
	 * Fills the fill-down fields of the node's helper that are not set yet.
	 * A field is either "XxxObjectId", taken from the ObjectId of the nearest "Xxx" ancestor,
	 * or "Parent.Field->StoredField", taken from Field of the nearest "Parent" ancestor.
	 * ParentObjectId is only taken from a direct parent of the same type.
	 */
	private static void fillRequiredField(BONode n) throws XMLImporterException{
		InternalBOHelper<? extends BusinessObject> hp = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(n.getName());
		if (hp == null)
			throw new XMLImporterException("Unable to find BOHelper for:" + n.getName());
		String[] fills = hp.getFillDownFields();
		if (fills == null)
			return;
		for (String field: fills){
			String storedFieldName = null;
			String specialParentName = null;
			String specialParentField = null;
			// For example, "Project.Id->ProjectId" gives parent "Project", field "Id" and stored
			// field "ProjectId". The part before "->" must contain a '.', or substring fails.
			if (field.indexOf("->") > 0){
				specialParentName = field.substring(0, field.indexOf("."));
				specialParentField = field.substring(field.indexOf(".")+1, field.indexOf("-"));
				storedFieldName = field.substring(field.indexOf(">")+1);
			}else {
				storedFieldName = field;
				// For example, "WBSObjectId" gives parent "WBS" and field "ObjectId". A name
				// without "ObjectId" gives index -1, and substring then throws.
				specialParentName = field.substring(0, field.indexOf("ObjectId"));
				specialParentField = "ObjectId";
			}
			// Values already in the XML are never overwritten.
			if (n.getValue(storedFieldName) == null){
				if (field.equals("ParentObjectId")){
					BONode parent = (BONode) n.getParent();
					if (parent != null && parent.getName().equals(n.getName())){
						String val = parent.getValue("ObjectId");
						if (val != null)
							n.addNVPair("ParentObjectId", val);
					}
				}
				else{
					BONode upNode = (BONode) n.getParent();
					// The search goes on past an ancestor of the right name that lacks the field,
					// and ends at the nearest one that has it.
					while (upNode != null){
						if (upNode.getName().equals(specialParentName)){
							String val = upNode.getValue(specialParentField);
							if (val != null){
								n.addNVPair(storedFieldName, val);
								break;
							}
						}
						upNode = (BONode) upNode.getParent();
					}
				}
			}
		}
	}

	/**
	 * Check if a node type is available.
	 * @return true for there are collected nodes with this name, false if not.
	 */
	public boolean isNodeAvailable(String boTypeName){
		List<ImportNode> l = allBOs.get(boTypeName);
		return l!=null && !l.isEmpty();
	}

	/**
	 * Get an iterator for the collected nodes of a specific Type
	 * @param boTypeName the string name
	 * @return iterator, null for no node with name.
	 */
	@Override
	public Iterator<ImportNode> getFlatBONodes(String boTypeName){
		List<ImportNode> l = allBOs.get(boTypeName);
		if (l!=null){
			return l.iterator();
		}
		return null;
	}

	/**
	 * Returns the live internal list, or null when nothing of this type is collected; changes made
	 * by the caller alter the reader's state.
	 */
	public List<ImportNode> getFlatNodeList(String boTypeName){
		return allBOs.get(boTypeName);
	}

	/**
	 * Get an iterator for the nodes of the type at a certain depth below the collected nodes.
	 * @param boTypeName the string name
	 * @param layerNo the nth layer of the children to return, starts from 0.
	 * @return iterator, empty for no node with name.
	 */
	@Override
	public Iterator<ImportNode> getLayeredBONodes(String boTypeName, int layerNo){
		List<ImportNode> nl = new ArrayList<>();
		List<ImportNode> topNodeList = allBOs.get(boTypeName);
		if (topNodeList != null) {
			for (ImportNode importNode : topNodeList) {
				collectLayeredNodes(boTypeName, nl, importNode, 0, layerNo);
			}
		}
		return nl.iterator();
	}

	public List<ImportNode> getLayeredNodeList(String boTypeName, int layerNo){
		List<ImportNode> nl = new ArrayList<>();
		List<ImportNode> topNodeList = allBOs.get(boTypeName);
		if (topNodeList != null)
			for (ImportNode importNode : topNodeList){
				collectLayeredNodes(boTypeName, nl, importNode, 0, layerNo);
			}
		return nl;
	}

	/**
	 * Remove all collected nodes of a specific type. 
	 * @param boTypeName
	 */
	public void unloadBONodes(String boTypeName){
		allBOs.remove(boTypeName);
	}

	/**
	 * Layer 0 is the collected node itself. Recursion stops at the target depth, and at that depth
	 * only nodes with the same name are added.
	 */
	private void collectLayeredNodes(String name, List<ImportNode> coll, ImportNode n, int currentLayer, int targetLayer){
		if (currentLayer == targetLayer && name.equals(n.getName())){
			coll.add(n);
			return;
		}
		if (currentLayer < targetLayer){
			Iterator<ImportNode> it = n.getChildrenIterator();
			while (it.hasNext()){
				BONode sub = (BONode) it.next();
				collectLayeredNodes(name, coll, sub, currentLayer+1, targetLayer);
			}
		}
	}

	/**
	 * Collects the node and its descendants by type name.<br>
	 * Also sets WorkTime of StandardWorkHours and HolidayOrException nodes from their Start/Finish children.
	 * @param n
	 */
	private void collectNodes(BONode n){
		if (n.getName().equals("StandardWorkHours") || n.getName().equals("HolidayOrException")){
			StringBuilder sb = new StringBuilder();
			boolean isFirst = true;
			Iterator<ImportNode> timeIt = n.getChildrenIterator();
			// A separator is added for every child after the first, even one missing Start or
			// Finish, so empty entries such as "08:00-12:00;;13:00-17:00" can appear.
			while (timeIt.hasNext()){
				if (isFirst)
					isFirst = false;
				else
					sb.append(";");
				BONode tt =(BONode) timeIt.next();
				String s = tt.getValue("Start");
				String e = tt.getValue("Finish");
				if (s != null && e != null){
					StringTokenizer st = new StringTokenizer(s, ":");
					// A missing hour or minute defaults to "00". For example, "8" becomes "8:00",
					// and the hour is not zero-padded.
					String sStartHour = st.hasMoreTokens() ? st.nextToken() : "00";
					String sStartMinute = st.hasMoreTokens() ? st.nextToken() : "00";
					st = new StringTokenizer(e, ":");
					String sFinishHour = st.hasMoreTokens() ? st.nextToken() : "00";
					String sFinishMinute = st.hasMoreTokens() ? st.nextToken() : "00";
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
			n.setValue("WorkTime", workTime);
		}
		// A nested node of the same type as its parent is not collected on its own and is reached
		// through its top ancestor, except for Project, Activity and ActivityStep, which are
		// always collected.
		if (isFlatNode(n.getName()) || n.getParent() == null || !n.getParent().getName().equals(n.getName())){
			addBONode(n.getName(), n);
		}
		Iterator<ImportNode> childIt = n.getChildrenIterator();
		while (childIt.hasNext()){
			BONode sub = (BONode) childIt.next();
			collectNodes(sub);
		}
	}

	private boolean isFlatNode(String nodeName) {
		if (nodeName.equals("Project") || nodeName.equals("Activity") || nodeName.equals("ActivityStep"))
			return true;
		return false;
	}

	/**
	 * Add a node to the list of its type.
	 * @param boName
	 * @param node
	 */
	private void addBONode(String boName, ImportNode node){
		List<ImportNode> nodeList = allBOs.get(boName);
		if (nodeList==null){
			nodeList = new ArrayList<>();
			allBOs.put(boName, nodeList);
		}
		nodeList.add(node);
	}

}
