package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.common.i18n.InternationalizationUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNodeLimitListener;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree whose nodes are loaded from XML returned by a request URL.
 */
public class JTreeControl extends JTree implements TreeExpansionListener
{
	private static final long serialVersionUID = -2630367548831803400L;

	/** To select the first row or not */
	protected boolean m_initToFirstRow = true;
	
	/** Constants for operation to move a node */
	private static final int OPERATION_LT = 0;
	private static final int OPERATION_RT = 1;
	private static final int OPERATION_DOWN = 2;
	private static final int OPERATION_UP = 3;

	private Cursor m_currentCursor;
	private JTreeXMLInputOutput m_xmlInputOutput;
	private PVTreeNodeLimitListener m_limitListener;
	private String m_targetNodeId;
	private String m_targetNodeType;
	private String m_typeInfo;
	private String m_requestURL; // a String containing the URL required to make an XMLRequest

	/** String localizer */
	private StringLocalizer m_localizer;

	/** All objects are accessible (i.e. non-broken objects) flag */
	private boolean m_bAllNodeAccess = true;
	
	/** Refresh resource flag, adds the refresh parameter to the next request */
	private boolean m_bRefresh;
	
	/** Set by clear() and read by the loading code */
	private volatile boolean m_removeFirstTree;
	private int m_busyCounter;

	/** Maximum Depth Count for a hierarchy, 0 means unlimited */
	private int m_maxDepth;

	/**
	 * This Constructor initializes the Graphical tree with root handles shown
	 * and no target node.
	 * 
	 * @param requestJSP
	 *            String containing the JSP used to request data.
	 * @param codeBase
	 *            URL codeBase in which files are being pointed
	 * @param typeInfo
	 *            Type Information String containing information about
	 *            the JSP.
	 * @param selectionMode
	 *            select the selection Tree Mode Single or discontiguous
	 * @param limitListener
	 *            PVTreeNodeLimitListener for policy processing
	 * @param resourceLocalizer
	 *            localizer for the tree's labels
	 */
	public JTreeControl(
			final String requestJSP,
			final URL codeBase,
			final String typeInfo,
			final boolean selectionMode,
			final PVTreeNodeLimitListener limitListener,
			final StringLocalizer resourceLocalizer)
	{
		// Delegates with list mode off and no target, so root handles are shown and no
		// expandToID/expandToType parameters are added.
		this(requestJSP, codeBase, typeInfo, selectionMode, false, null, null, limitListener, resourceLocalizer);
	}

	/**
	 * This Constructor initializes the Graphical tree.
	 * 
	 * @param requestJSP
	 *            String containing the JSP used to request data.
	 * @param codeBase
	 *            URL codeBase in which files are being pointed
	 * @param typeInfo
	 *            Type Information String containing information about the JSP
	 *            used
	 * @param selectionMode
	 *            select the selection Tree Mode Single or discontiguous.
	 * @param listMode
	 *            hides the root handles when true.
	 * @param targetNodeId
	 *            Node ID of the target node for the tree
	 * @param targetNodeType
	 *            Node Type of the target node for the tree
	 * @param limitListener
	 *            PVTreeNodeLimitListener for policy processing
	 * @param resourceLocalizer
	 *            localizer for the tree's labels
	 */
	public JTreeControl(
			final String requestJSP,
            final URL codeBase,
            final String typeInfo,
            final boolean selectionMode,
            final boolean listMode,
            final String targetNodeId,
            final String targetNodeType,
            final PVTreeNodeLimitListener limitListener,
            final StringLocalizer resourceLocalizer)
	{
		// The model starts with a single placeholder root whose ID is "-2". The ID "-2" marks a
		// node whose children have not been loaded yet, and treeExpanded and insertNode both test
		// for it.
		super(new DefaultTreeModel(
				new PVTreeNode("-2", "loading", resourceLocalizer.getLocalString("lbl.loading"), "")));
		m_localizer = resourceLocalizer;
		m_targetNodeId = targetNodeId;
		m_targetNodeType = targetNodeType;
		addTreeExpansionListener(this);
		setCellRenderer(new JTreeRenderer(codeBase));
		JTreeConst.m_Type.add("startTag");
		m_xmlInputOutput = new JTreeXMLInputOutput(m_localizer);
		m_limitListener = limitListener;
		m_requestURL = requestJSP;
		int height = getRowHeight();
		if (height > 0) 
		{
			// provide extra spacing between rows
			setRowHeight(height + 2); 
		}
		if (m_targetNodeId != null && !"".equals(m_targetNodeId)
				&& m_targetNodeType != null
				&& !"".equals(m_targetNodeType))
		{
			// The target is appended without URL encoding, so the ID and type must already be safe
			// to use in a query string. Both values must be non-empty, or the tree loads with no
			// expand-to target.
			m_requestURL += "&expandToID=" + m_targetNodeId + "&"
					+ "expandToType" + "=" + m_targetNodeType;
		}
		setSelectionMode(selectionMode);

		//Add icons for TreeNodes
		JTreeConst.m_Type.add("loading");
		try 
		{
			// m_IconNames is shared static state. If this put throws, the constructor returns
			// early and leaves m_typeInfo unset, the root handles at their default and the line
			// style unchanged.
			JTreeConst.m_IconNames.put("loading" + JTreeConst.EXPAND_SUFFIX, "empty.gif");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return;
		}
		JTreeConst.m_Type.add("no results");
		try 
		{
			JTreeConst.m_IconNames.put("no results" + JTreeConst.EXPAND_SUFFIX, "empty.gif");
			JTreeConst.m_IconNames.put("no results" + JTreeConst.COLLAPSE_SUFFIX, "empty.gif");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return;
		}

		m_typeInfo = typeInfo;
		setShowsRootHandles(!listMode);
		putClientProperty("JTree.lineStyle", "Angled");
	}

	/**
	 * Called when the tree has loaded the first time.
	 */
	public void selectFirstRow()
	{
		// If to select the first row or not is determined by m_initToFirstRow
		if (m_initToFirstRow)
		{
			setSelectionRow(0);
		}
	}

	/**
	 * @param maximumDepth maximum hierarchy depth; not a number means unlimited
	 */
	public void setMaximumDepth(final String maximumDepth)
	{
		try
		{
			// A null, empty or non-numeric value resets the depth to 0, and 0 means unlimited.
			// Negative numbers are stored as they are, and shiftNode treats any value of 0 or less
			// as unlimited.
			m_maxDepth = Integer.parseInt(maximumDepth);
		} 
		catch (Exception e)
		{
			m_maxDepth = 0;
		}
	}

	/**
	 * You can call this only once after using the constructor. It initializes
	 * the Tree Data to the given JSP
	 */
	public void initializeTree()
	{
		// Queued on the event thread. InsertThread fetches the XML there, so the UI blocks until
		// the first response arrives.
		Runnable doInsertRunnable = new InsertThread();
		SwingUtilities.invokeLater(doInsertRunnable);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.JTree#convertValueToText(java.lang.Object, boolean,
	 *      boolean, boolean, int, boolean)
	 */
	@Override
	public String convertValueToText(final Object value, final boolean selected,
			final boolean expanded, final boolean leaf, final int row,
            final boolean hasFocus)
	{
		PVTreeNode node = (PVTreeNode)value;
		return node.getLabel();
	}

	/**
	 * Changes the View and/or the parameterized JSP to delivers Data.
	 * 
	 * @param newUrl
	 *            String containing the JSP used to request data.
	 * 
	 */
	public void changeView(final String newUrl) 
	{
		// clear() must run before the URL changes. If a first load is still pending,
		// m_removeFirstTree makes InsertThread drop or skip the tree built from the old URL.
		clear();
		m_requestURL = newUrl;
		reload();
	}

	/**
	 * Changes the View and/or the parameterized JSP to delivers Data.
	 * 
	 * @param newUrl
	 *            String containing the JSP used to request data.
	 * @param typeInfo
	 *            Type Information String containing information about the JSP
	 *            used
	 * 
	 */
	public void changeView(final String newUrl, final String typeInfo) 
	{
		clear();
		m_typeInfo = typeInfo;
		m_requestURL = newUrl;
		// The type string is parsed again so that icons for any new node types are registered
		// before reload() requests data.
		setTypeInfo(typeInfo);
		reload();
	}

	/**
	 * Get all Selected nodes.
	 * 
	 * @return An array of code TreeNode containing the selected Items. If
	 *         there's no selection, it returns null.
	 */
	public PVTreeNode[] getSelectionNodes()
	{
		if (getSelectionCount() == 0)
		{
			// The result is null, not an empty array, when nothing is selected, so callers must
			// check for null.
			return null;
		}
		TreeSelectionModel selectionModel = getSelectionModel();
		TreePath[] selectionPaths = selectionModel.getSelectionPaths();
		PVTreeNode[] selectedNodes = new PVTreeNode[selectionPaths.length];
		for (int i = 0; i < selectionPaths.length; i++)
		{
			selectedNodes[i] = getNodefromPath(selectionPaths[i]);
		}
		return selectedNodes;
	}

	/**
	 * @param treePath Tree Path for node that is needed.
	 * 
	 * @return The PVTreeNode belonging to that TreePath
	 */
	public PVTreeNode getNodefromPath(final TreePath treePath)
	{
		return (PVTreeNode) treePath.getLastPathComponent();
	}

	/**
	 * Refresh the data for the Tree.
	 */
	public void refresh()
	{
		int[] iSelectedRows = getSelectionRows();
		clear();
		// The flag is read by getNodesAndInsert, which adds RefreshResourceFlatList=true.
		// reloadTree clears it after the first request, so only one request carries it.
		m_bRefresh = true;
		reload(iSelectedRows);
	}

	/**
	 * Refresh the data for the Tree.
	 */
	private void reload()
	{
		reload(null);
	}

	/**
	 * Refresh the data for the Tree on the calling thread.
	 */
	public void refreshNormally()
	{
		int[] iSelectedRows = getSelectionRows();
		clear();
		m_bRefresh = true;
		reloadTree(iSelectedRows);
	}

	/**
	 * Reloads the tree after one second on a separate thread and waits for it.
	 * 
	 * @param iSelectedRows previously selected rows
	 */
	private void reload(final int[] iSelectedRows)
	{
		// reload after a short delay
		Runnable refreshAllRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try 
				{
					// The one-second delay runs on a worker thread, but the caller joins that
					// thread below. The calling thread is therefore blocked for at least one
					// second plus the request time.
					Thread.sleep(1000);
					reloadTree(iSelectedRows);
				} 
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};

		// Paired with setBusyMode(false) in reloadTree's finally block, which always runs because
		// the exception is caught there.
		setBusyMode(true);
		setRootVisible(true);
		Thread refreshAll = new Thread(refreshAllRunnable);
		refreshAll.start();
		// wait for the reload to finish
		try 
		{
			refreshAll.join();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Flags the first tree for removal and removes all children of the root.
	 */
	public void clear()
	{
		try 
		{
			// m_removeFirstTree is volatile, so InsertThread sees the new value even when it runs
			// on a different thread.
			m_removeFirstTree = true;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		((PVTreeNode) getModel().getRoot()).removeAllChildren(); 
	}

	/**
	 * Moves the selected node to another location. Works correctly for single-selection trees only.
	 * 
	 * @param direction
	 *            - 0 left, 1 right, 2 down, 3 up
	 * @param selectedPath
	 *            - TreePath
	 * @exception TreeHierarchyCountException
	 * @exception UnsupportedEncodingException
	 */ 
	public void shiftNode(final int direction, final TreePath selectedPath) 
		   throws TreeHierarchyCountException, UnsupportedEncodingException
	{
		// if nothing is selected then exit
		if (selectedPath == null)
		{
			return;
		}

		// selectedNode is the node that is being moved
		final PVTreeNode selectedNode = getNodefromPath(selectedPath);

		// selectedNodeParent is the parent of selectedNode
		PVTreeNode selectedNodeParent = (PVTreeNode)selectedNode.getParent();

		PVTreeNode targetParentNode = null;
		PVTreeNode replaceNode = null;
		TreePath insertPath = null;

		// selectedNodeIndex is the node's index relative to its parent
		int selectedNodeIndex = selectedNodeParent.getIndex(selectedNode);
	
		int insertIndex = 0;
		String sAction = "";
		
		// if shifting up then newIndex is one less than current
		if (direction == OPERATION_UP)
		{
			// check that the new index >= start index
			if ((selectedNodeIndex - 1) < 0)
			{
				return;
			}
			
			sAction = "shiftSwap";
			insertPath = selectedPath.getParentPath();

			// get the sibling nodes
			targetParentNode = selectedNodeParent;
	
			// adjust insert index downwards to start the search from
			insertIndex = selectedNodeIndex - 1;
			
			// loop until a node of the same type is found
			while (insertIndex >= 0)
			{
				// The search skips siblings of a different type. For example, with children [WBS
				// a, Act b, WBS c] and c selected, moving up swaps with a at index 0.
				replaceNode = (PVTreeNode)selectedNodeParent.getChildAt(insertIndex);
				if (replaceNode.getNodeType().equals(selectedNode.getNodeType()))
				{
					break;
				}
				--insertIndex;
			}
			// replaceNode holds the last node examined. If the loop ran out without a match, the
			// type check rejects it, so the move is abandoned.
			if (replaceNode == null || 
				!replaceNode.getNodeType().equals(selectedNode.getNodeType()))
			{
				return;
			}
		}

		if (direction == OPERATION_DOWN)
		{
			// check that the new index < child count
			if ((selectedNodeIndex + 1) >= selectedNodeParent.getChildCount())
			{
				return;
			}

			sAction = "shiftSwap";
			insertPath = selectedPath.getParentPath();

			// get the sibling nodes
			targetParentNode = selectedNodeParent;

			// adjust insert index upwards to start the search from
			insertIndex = selectedNodeIndex + 1;

			// loop until a node of the same type is found
			while (insertIndex < selectedNodeParent.getChildCount())
			{
				replaceNode = (PVTreeNode)selectedNodeParent.getChildAt(insertIndex);
				if (replaceNode.getNodeType().equals(selectedNode.getNodeType()))
				{
					break;
				}
				++insertIndex;
			}
			if (replaceNode == null ||
				!replaceNode.getNodeType().equals(selectedNode.getNodeType()))
			{
				return;
			}
		}

		if (direction == OPERATION_LT)
		{
			// check that the selected node is not at the top level
			if (selectedNodeParent.isRoot())
			{
				return;
			}

			// Without access to all nodes, top level resources
			// are not shifted left.
			if (m_bAllNodeAccess == false &&
				selectedNode.getLevel() <= 2 && 
				"Resource".equalsIgnoreCase(selectedNode.getNodeType()))
			{
				return;
			}
			
			// Top level WBS nodes are not shifted left.
			if (selectedNode.getLevel() <= 2 &&
				"WBS".equalsIgnoreCase(selectedNode.getNodeType()))
			{
				return;
			}

			sAction = "shiftLT";
			insertPath = selectedPath.getParentPath().getParentPath();

			// index of the old parent under the grand parent
			insertIndex = selectedNodeParent.getParent().getIndex(selectedNodeParent);
			
			// we want to place the node after its old parent
			++insertIndex;
		
			// obtain the grand parent node 
			replaceNode = getNodefromPath(insertPath);
			targetParentNode = replaceNode;
		}
		
		if (direction == OPERATION_RT)
		{
			// can't shift the first child node right
			if (selectedNodeIndex == 0)
			{
				return;
			}
		
			// search for the node before the node to be moved
			insertIndex = selectedNodeIndex - 1;
			
			// until we reach a node of the same type
			while (insertIndex >= 0)
			{
				// This prints an empty line to standard output on every step of the search.
				System.out.println("");
				targetParentNode = (PVTreeNode)selectedNodeParent.getChildAt(insertIndex);
				if (targetParentNode.getNodeType().equals(selectedNode.getNodeType()))
				{
					break;
				}
				--insertIndex;
			}
			// targetParentNode starts as null. After the loop it holds the last sibling examined,
			// so the type check is what rejects the case where no match was found.
			if (targetParentNode == null || 
				!targetParentNode.getNodeType().equals(selectedNode.getNodeType()))
			{
				return;
			}
			
			// the found sibling becomes the new parent of the node
			insertPath = selectedPath.getParentPath().pathByAddingChild(targetParentNode);

			// determine the number of levels taken up by the node being moved
			int count = insertPath.getPathCount() - 1;
			int addCount = selectedNode.getDepth();
			// Only a depth of exactly 1 adds a level. A deeper subtree adds nothing, and a leaf
			// has depth 0, which is why getFirstChild is only reached when a child exists.
			if (addCount == 1)
			{
				// the child level counts unless it is only the loading placeholder
				PVTreeNode childNode = (PVTreeNode)selectedNode.getFirstChild(); 
				if (!childNode.getID().equals("-2"))
				{
					count += addCount;
				}
			}
			// The limit is rejected when it is reached, not only when it is exceeded. For example,
			// m_maxDepth 3 and count 3 throws. Node types other than Resource and WBS are not
			// checked.
			if (m_maxDepth > 0 && count >= m_maxDepth)
			{
				if ("Resource".equals(selectedNode.getNodeType()))
				{
					throw new TreeHierarchyCountException(
						"This action will exceed the maximum number of resource levels", 
						"Resources", 
						m_maxDepth);
				} 
				else if ("WBS".equals(selectedNode.getNodeType()))
				{
					throw new TreeHierarchyCountException(
						"This action will exceed the maximum number of WBS levels", 
						"WBS", 
						m_maxDepth);
				}
			}

			sAction = "shiftRT";
			insertIndex = targetParentNode.getChildCount();
			replaceNode = targetParentNode;
		}

		String pathParams = m_xmlInputOutput.encodePath(getStringPath(selectedPath), getStringPath(insertPath));
		// get the request xml which is reduced to a partial url format
		String strURL = m_xmlInputOutput.constructRequest(m_requestURL, m_xmlInputOutput.buildActionRequest(sAction, pathParams));

		StringBuilder sb = new StringBuilder(75);
		sb.append(strURL);
		sb.append("&");
		sb.append("idNode");
		sb.append("=");
		sb.append(selectedNode.getID());
		sb.append("&");
		sb.append("typeNode");
		sb.append("=");
		sb.append(selectedNode.getNodeType());
		
		sb.append("&");
		sb.append("dataNode");
		sb.append("=");
		// The same encoded data is sent twice, once as dataNode and once as custom_data. The
		// idNode and typeNode values are not encoded.
		sb.append(URLEncoder.encode(selectedNode.getData(), "UTF-8"));
		
		sb.append("&");
		sb.append("custom_data");
		sb.append("=");
		sb.append(URLEncoder.encode(selectedNode.getData(), "UTF-8"));
		
		sb.append("&");
		sb.append("idToNode");
		sb.append("=");
		// replaceNode is non-null on every path that reaches this point only if direction is 0 to
		// 3. Any other value leaves it null, and this line throws a NullPointerException.
		sb.append(replaceNode.getID());
		sb.append("&");
		sb.append("typeToNode");
		sb.append("=");
		sb.append(replaceNode.getNodeType());
		sb.append("&");
		sb.append("dataToNode");
		sb.append("=");
		sb.append(URLEncoder.encode(replaceNode.getData(), "UTF-8"));
		
		strURL = sb.toString();

		final String sAct = sAction;
		final String sURL = strURL;
		final PVTreeNode parentNode = selectedNodeParent;
		final PVTreeNode newParentNode = targetParentNode;
		final PVTreeNode targetNode = selectedNode;
		final int finalIndex = insertIndex;
		final TreePath targetPath = insertPath;

		Runnable makeRequestRunnable = new Runnable() 
		{
			@Override
			public synchronized void run() 
			{
				synchronized (m_xmlInputOutput)
				{
				try 
				{
					// make the request to the xml file
					if (makeRequest(sURL, sAct, pathParams))
					{	
						// remove the node from the parent
						parentNode.remove(targetNode);
						// The tree changes only after the server confirms the same path. A failed
						// request leaves the tree unchanged but still clears busy mode.
						insertNode(newParentNode, targetNode, targetPath, finalIndex);
						// reload this node
						((DefaultTreeModel) getModel()).nodeStructureChanged(newParentNode);
						if (!newParentNode.equals(parentNode))
						{
							// reload old parent node
							((DefaultTreeModel) getModel()).nodeStructureChanged(parentNode);
						}
						setSelectionPath(searchNode(targetNode.getNodeType(), targetNode.getID()));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					setBusyMode(false);
				}
				}
			}
		};
		// The counter is raised before the thread starts, so the worker's finally block cannot
		// lower it first.
		setBusyMode(true);
		Thread makeRequest = new Thread(makeRequestRunnable, "shiftNodeThread"); 
		makeRequest.start();
	}

	/**
	 * Execute tree search
	 * @param filter search filter-criteria
	 * @param key search filter
	 */
	public void search(final String filter, final String key)
	{
		// the xml
		final String sPath = m_xmlInputOutput.encodePath(filter, key);
		// sPath is compared with the path of the response's start tag in makeRequest. A mismatch
		// is treated as no results.
		String urlStr = m_xmlInputOutput.constructRequest(m_requestURL,
						m_xmlInputOutput.buildActionRequest("searchBy", sPath));

		// the url
		urlStr = urlStr
			+ "&"
			+ "fieldName"
			+ "="
			+ InternationalizationUtils.encode(filter)
			+ "&"
			+ "fieldValue"
			+ "="
			+ InternationalizationUtils.encode(key);
		final String sURL = urlStr;
		
		Runnable makeRequestRunnable = new Runnable()
		{
			@Override
			public synchronized void run() 
			{
				synchronized (m_xmlInputOutput)
				{
				try
				{
					// make the request to the xml file
					if (makeRequest(sURL, "searchBy", sPath))
					{
						// if a positive result then insert
						if (getResultAndInsert(null, true) == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED)
						{
							limitReachedNotify();
						}
					}
					else
					{
						// else deliver no results found to user
						clear();
						DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
						PVTreeNode root = (PVTreeNode)treeModel.getRoot();
						root.add(new PVTreeNode(
								"-3", 
								"no results", 
								m_localizer.getLocalString("txt.no_results_found"), 
								"", 
								true));
						treeModel.nodeStructureChanged(root);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					setBusyMode(false);
				}
				}
			}
		};
		setBusyMode(true);
		Thread makeRequest = new Thread(makeRequestRunnable);
		makeRequest.start();
	}

	/**
	 * Makes a request and checks its response
	 * 
	 * @param urlStr XMLHttpRequest to be made
	 * @param action the action requested
	 * @param sPath the selectedNode's path in string form
	 * @return true if the response's path matches the requested path
	 */
	public boolean makeRequest(String urlStr, String action, String sPath)
	{
		String sTp;
		try 
		{
			// get the xml and parse it
			BufferedReader readerXML = m_xmlInputOutput.openReader(urlStr);
			List xmlVector = m_xmlInputOutput.xmlParser(readerXML);

			// if a node reports the exceeded maximum level then
			// notify the listener and return false
			if (xmlVector != null)
			{
				for (Iterator i = xmlVector.iterator(); i.hasNext();)
				{
					Object item = i.next();
					// The marker is looked for in each node's toString(). Its presence takes
					// priority over all other checks, including path matching.
					if (item instanceof PVTreeNode && 
						item.toString().indexOf("EXCEED_MAX_LEVEL") != -1)
					{
						depthLimitReachedNotify();
						return false;
					}
				} 
			}

			// using xml return start tag
			if (m_xmlInputOutput.getStartTag() == null)
			{
				return false;
			}

			// get path for start tag, exit if there is none
			sTp = m_xmlInputOutput.getStartTag().getPath();
			if (sTp == null)
			{
				return false;
			}
			
			// if for some reason results number 1 or less
			// and its a search then there were no results
			if (action.equals("searchBy"))
			{
				// One entry or fewer is taken to mean only the start tag came back. xmlVector is
				// not null-checked here, so a null list ends up in the catch block and returns
				// false.
				if (xmlVector.size() <= 1)
				{
					return false;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
		// check if returned path is same as requested path
		return sPath.equals(sTp.trim());
	}

	/**
	 * Loads the node specified by the treePath and inserts the data returned.
	 * This is called when a user tries to expand a node for which children have
	 * previously not been loaded.
	 */
	public void loadChildren(final TreePath treePath)
	{
		if (getNodesAndInsert(treePath, true) == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED)
		{
			m_limitListener.processNodeLimitReached();			
		}
	}

	/**
	 * Makes the xmlhttp request to the JSP and inserts the tree
	 * 
	 * @param path Tree Path
	 * @param bRemove Removes the all the child nodes from this data
	 * @return TREE_NODES_LOAD_FAILURE for general query and conversion errors
	 * @return TREE_NODES_LOAD_LIMIT_REACHED for exceeded maximum objects
	 * @return TREE_NODES_DEPTH_LIMIT_REACHED for exceeded maximum object nesting depth
	 */
	private int getNodesAndInsert(final TreePath path, final boolean bRemove)
	{
		String sPath;
		String sNodeID = "";
		String sNodeType = "";
		String sCustomData = "";
		
		if (path == null)
		{
			// "-1" stands for a root-level request. getResultAndInsert also treats a start-tag
			// path of "-1" as the root.
			sPath = "-1"; 
		}
		else
		{
			sPath = getStringPath(path);
			// pass the selected element's id as a parameter
			sNodeID = getNodefromPath(path).getID();
			// pass the selected element's type as a parameter
			sNodeType = getNodefromPath(path).getNodeType();
			// pass the selected node's custom data as a parameter
			sCustomData = getNodefromPath(path).getData();
		}
		
		// get the request xml which is reduced to a partial url format
		String urlStr = m_xmlInputOutput.constructRequest(m_requestURL, 
							m_xmlInputOutput.buildActionRequest("contextNode", sPath));
		if (path != null)
		{
			// construct url with all parameters
			StringBuilder sb = new StringBuilder(75);
			try
			{
				sb.append(urlStr);
				sb.append("&");
				sb.append("idNode");
				sb.append("=");
				sb.append(sNodeID);
				sb.append("&");
				sb.append("typeNode");
				sb.append("=");
				sb.append(sNodeType);
				sb.append("&");
				sb.append("custom_data");
				sb.append("=");
				// This can only fail if UTF-8 is unsupported. In that case the partially built URL
				// is still used.
				sb.append(URLEncoder.encode(sCustomData, "UTF-8"));
			}
			catch (UnsupportedEncodingException e)
			{
				// do nothing
				// this error will create an incomplete url that will lead to error
			}
			urlStr = sb.toString();
		}
		if (m_bRefresh)
		{
			urlStr = urlStr + "&RefreshResourceFlatList=true";
		}
		if (!makeRequest(urlStr, "contextNode", sPath))
		{
			return JTreeConst.TREE_NODES_LOAD_FAILURE;
		}

		return getResultAndInsert(path, bRemove);
	}

	/**
	 * Inserts the Values in the Tree.
	 * 
	 * @param path
	 *            Tree Path
	 * @param bRemove
	 *            Removes the all the child nodes from this data
	 * @return TREE_NODES_LOAD_LIMIT_REACHED for exceeded maximum objects
	 */
	public int getResultAndInsert(final TreePath path, final boolean bRemove)
	{
		PVTreeNode root;
		// A response whose start tag is "-1" goes under the real root even when a path was given.
		// getStartTag must not be null here, because callers call makeRequest first.
		if (path == null || "-1".equals(m_xmlInputOutput.getStartTag()
				.getPath().trim())) 
		{
			root = (PVTreeNode) getModel().getRoot();
			if (bRemove)
			{
				((PVTreeNode) getModel().getRoot()).removeAllChildren();
			}
		} 
		else 
		{
			root = getNodefromPath(path);
			if (bRemove)
			{
				root.removeAllChildren();
			}
		}
		// The return value comes from insertNewNodes. Callers treat TREE_NODES_LOAD_LIMIT_REACHED as meaning the node limit
		// was exceeded.
		return m_xmlInputOutput.insertNewNodes(this, root);
	}

	/**
	 * Loads the children of an expanded node that only holds the loading node
	 * 
	 * @param e
	 */
	@Override
	public void treeExpanded(TreeExpansionEvent e)
	{
		// A placeholder parent holds at most two children: the loading node and perhaps an
		// exceedsMaxNodes marker. Any other count means the children are already loaded.
		if (getNodefromPath(e.getPath()).getChildCount() <= 2
				&& getNodefromPath(e.getPath()).getChildCount() > 0) 
		{
			// Check to see if the the node has children
			final PVTreeNode node = (PVTreeNode) getNodefromPath(e.getPath()).getChildAt(0);
			if (node.getID().equals("-2"))
			{
				final TreePath tp = e.getPath();
				Runnable doInsertRunnable = new Runnable()
				{
					@Override
					public void run()
					{
						synchronized (m_xmlInputOutput)
						{
						try
						{
							// bRemove is false so that the placeholder survives until the finally
							// block, where it is removed through the model so that listeners are
							// notified.
							int returnCode = getNodesAndInsert(tp, false);
							// The first condition is redundant, because a value equal to
							// TREE_NODES_LOAD_LIMIT_REACHED is never TREE_NODES_LOAD_FAILURE.
							if (returnCode != JTreeConst.TREE_NODES_LOAD_FAILURE &&
								returnCode == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED )
							{
								limitReachedNotify();
							}
						} 
						catch (Exception ex) 
						{
							ex.printStackTrace();
						} 
						finally 
						{
							((DefaultTreeModel)getModel()).removeNodeFromParent(node);
						}
						}
					}
				};
				SwingUtilities.invokeLater(doInsertRunnable);
			}
		}
	}

	/**
	 * Ignored
	 * 
	 * @param e
	 */
	@Override
	public void treeCollapsed(final TreeExpansionEvent e)
	{
	}

	/**
	 * Sets flag to dictate whether all nodes are accessible.
	 * When not set, top level resources are not shifted left.
	 * 
	 * @param sAccessAll
	 *            "true" if all nodes are accessible
	 */
	public void setNodeAccess(final String sAccessAll)
	{
		m_bAllNodeAccess = "true".equalsIgnoreCase(sAccessAll);
	}

	/**
	 * Gets the node limit listener
	 */
	public PVTreeNodeLimitListener getNodesLimitListener()
	{
		return m_limitListener;
	}

	/**
	 * Sets the node limit listener
	 */
	public void setNodesLimitListener(PVTreeNodeLimitListener limitListener)
	{
		m_limitListener = limitListener;
	}

	/**
	 * Inserts a node, or reloads the parent's children if they were not loaded yet.
	 * @param parentNode the new parent
	 * @param children the node to insert
	 * @param insertPath path of the new parent
	 * @param index where to insert it
	 */
	private void insertNode(
		final PVTreeNode parentNode,
		final PVTreeNode children,
		final TreePath insertPath, 
		final int index)
	{
		int childCount = parentNode.getChildCount();
		if (childCount > 0) 
		{
			// Check to see if the the node has children
			final PVTreeNode node = (PVTreeNode)parentNode.getChildAt(0);
			// The parent has not been loaded yet, so the moved node is not inserted by hand. The
			// parent's children are fetched from the server, which already reflects the move.
			if (node.getID().equals("-2"))
			{
				try
				{
					int returnCode = getNodesAndInsert(insertPath, true);
					if (returnCode == JTreeConst.TREE_NODES_LOAD_FAILURE)
					{
						System.err.println("Unable to load objects for " + parentNode);
					}
					else if (returnCode == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED)
					{
						limitReachedNotify();
					}
					else if (returnCode == JTreeConst.TREE_NODES_DEPTH_LIMIT_REACHED)
					{
						depthLimitReachedNotify();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				parentNode.insert(children, index);
			}
		}
		else 
		{
			parentNode.insert(children, index);
		}
	}

	/**
	 * Notify listener
	 */
	private void limitReachedNotify()
	{
		m_limitListener.processNodeLimitReached();
	}

	/**
	 * Notify listener
	 */
	private void depthLimitReachedNotify()
	{
		m_limitListener.processNodeDepthLimitReached();
	}
	
	/**
	 * Convenience method
	 * @param path
	 * @return String form of path minus leading "[" and following "]"
	 */
	private String getStringPath(TreePath path)
	{
		// This relies on TreePath.toString() producing "[a, b, c]", which gives "a, b, c". The
		// result depends on each node's toString().
		return path.toString().substring(1, path.toString().length() - 1);
	}

	/**
	 * Set the TypeInfo String for the Tree. This is called when the tree is
	 * first loaded or from changeView.
	 * 
	 * @param sTypeinfo
	 *            Type Information String containing information about the JSP
	 *            used.
	 */
	private void setTypeInfo(final String sTypeinfo) 
	{
		// The expected format is "type=openIcon;closeIcon|type2=...". A missing close icon reuses
		// the open icon. A null string throws a NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer(sTypeinfo, "|");
		while (tokenizer.hasMoreTokens()) 
		{
			String typeName = null;
			String openIcon = null;
			String elementIcon = tokenizer.nextToken();
			StringTokenizer stElement = new StringTokenizer(elementIcon, "=;");
			if (stElement.hasMoreTokens()) 
			{
				typeName = stElement.nextToken();
			}
			if (stElement.hasMoreTokens()) 
			{
				openIcon = stElement.nextToken();
			}
			String closeIcon;
			if (stElement.hasMoreTokens()) 
			{
				closeIcon = stElement.nextToken();
			} 
			else 
			{
				closeIcon = openIcon;
			}
			if (typeName != null)
			{
				JTreeConst.m_Type.add(typeName);
				try 
				{
					if (openIcon != null)
					{
						JTreeConst.m_IconNames.put(typeName + JTreeConst.EXPAND_SUFFIX, openIcon);
					}
					if (closeIcon != null)
					{
						JTreeConst.m_IconNames.put(typeName + JTreeConst.COLLAPSE_SUFFIX, closeIcon);
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					// An exception stops processing of the remaining types, and the
					// exceedsMaxNodesType type is not added.
					return;
				}
			}
		}
		JTreeConst.m_Type.add("exceedsMaxNodesType");
	}

	/**
	 * Set the type of selection allowed for this tree.
	 * 
	 * @param bSingleSelection set to single or multi item selection mode
	 */
	private void setSelectionMode(boolean bSingleSelection) 
	{
		// single selection, or discontiguous selection for more than one element
		if (bSingleSelection)
		{
			getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);
		}
		else
		{
			getSelectionModel().setSelectionMode(
					TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		}
	}

	/**
	 * This method searches for a node in the tree and returns the treepath if nodetype and id are equal
	 * 
	 * @param type
	 * @param id
	 * @return TreePath
	 */
	private TreePath searchNode(final String type, final String id)
	{
		PVTreeNode root = (PVTreeNode)getModel().getRoot();
		Enumeration nodes = root.breadthFirstEnumeration();
		while (nodes.hasMoreElements())
		{
			PVTreeNode node = (PVTreeNode)nodes.nextElement();
			
			if (node.getNodeType().equals(type) && node.getID().equals(id))
			{
				return new TreePath(node.getPath());
			}
		}

		return null;
	}

	/**
	 * Increments or decrements a counter to keep track of busy events. If the
	 * counter is greater than 0 then the cursor changes to an 'wait' cursor.
	 * Otherwise the cursor is set back to the previous one.
	 * 
	 * @param bBusy
	 */
	private void setBusyMode(boolean bBusy) 
	{
		if (bBusy) 
		{
			if (m_busyCounter == 0)
			{
				// The cursor is saved only on the first entry, so nested busy calls restore the
				// original cursor rather than the wait cursor.
				m_currentCursor = getCursor();
			}
			m_busyCounter++;
			// getParent() must not be null, so busy mode only works once the tree is added to a
			// container.
			getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		} 
		else 
		{
			m_busyCounter--;
			// The check is "0 or less", so an extra false call still restores the cursor. The
			// counter can go negative, which hides the next true call's saved cursor.
			if (m_busyCounter <= 0)
			{
				getParent().setCursor(m_currentCursor);
			}
		}
	}

	/**
	 * Is select first row flag set 
	 */
	public boolean isInitToFirstRow()
	{
		return m_initToFirstRow;
	}

	/**
	 * Set select first row flag 
	 * @param p_b is initialize to first row
	 */
	public void setInitToFirstRow(boolean p_b)
	{
		m_initToFirstRow = p_b;
	}

	/**
	 * Refresh the tree.
	 * 
	 * @param selectedRows previously selected rows
	 */
	public void reloadTree(int[] selectedRows)
	{
		try
		{
			// get the tree root nodes
			getNodesAndInsert(null, false);
			m_bRefresh = false;
			// hide the root node
			setRootVisible(false);
			PVTreeNode root = (PVTreeNode)getModel().getRoot();

			if (root.getChildCount() == 1)
			{
				// if 1 root node then collapse so users know of its existence
				selectFirstRow();
				collapsePath(getSelectionPath());
			}
			else if (selectedRows != null && selectedRows.length > 0 && selectedRows[0] < getVisibleRowCount())
			{
				setSelectionRows(selectedRows);
			}
			else
			{
				// Set the selected row to the first row
				selectFirstRow();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			setBusyMode(false);
		}
	}

	/**
	 * Loads the initial tree data and selects the target or first node,
	 * then revalidates the containing component.
	 */
	private class InsertThread implements Runnable
	{ 
		@Override
		public synchronized void run() 
		{
			try {
					setTypeInfo(m_typeInfo);
					boolean treeLimitReached = false;
					// clear() was called before this first load ran, so the first load is skipped
					// entirely. changeView or refresh then loads the tree instead.
					if (m_removeFirstTree)
					{
						m_removeFirstTree = false;
						setRootVisible(false);
					}
					else
					{
						int returnCode = getNodesAndInsert(null, false);
						if (returnCode != JTreeConst.TREE_NODES_LOAD_FAILURE &&
							returnCode == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED )
						{
							treeLimitReached = true;
						}
						setRootVisible(false);
	
						// if target given then select that node
						if (m_targetNodeId != null && !"".equals(m_targetNodeId)) 
						{
							// use only the first entry of a "|" separated id and type
							int separatorIndex = m_targetNodeId.indexOf("|");
							String targetNodeId;
							if (separatorIndex > -1)
							{
								targetNodeId = m_targetNodeId.substring(0, separatorIndex);
							}
							else
							{
								targetNodeId = m_targetNodeId;
							}
							separatorIndex = m_targetNodeType.indexOf("|");
							String targetType;
							if (separatorIndex > -1)
							{
								targetType = m_targetNodeType.substring(0, separatorIndex);
							}
							else
							{
								targetType = m_targetNodeType; 
							}
							
							TreePath rootPath = searchNode(targetType, targetNodeId);
							if (rootPath != null)
							{
								expandPath(rootPath);
								addSelectionPath(rootPath);
							}
						} 
						else 
						{
							// get the root nodes
							PVTreeNode root = (PVTreeNode) getModel().getRoot();
							TreePath rootPath = searchNode(root.getNodeType(), root.getID());
							// A single non-leaf top node has its children loaded immediately, then
							// it is collapsed so that the user still sees it.
							if (root.getChildCount() == 1 && !root.getChildAt(0).isLeaf()) 
							{
								// if 1 root node then load its children and collapse it
								returnCode = getNodesAndInsert(new TreePath(((PVTreeNode) root.getChildAt(0)).getPath()), true);
								if (returnCode == JTreeConst.TREE_NODES_LOAD_LIMIT_REACHED)
								{
									treeLimitReached = true;
								}
								selectFirstRow();
								collapsePath(getSelectionPath());
							} 
							else 
							{
								// Set selected row to first row
								selectFirstRow(); 
							}
						}
						if (treeLimitReached)
						{
							limitReachedNotify();
						}
						// clear() may have run while the request was in progress. The tree built
						// from the old URL is dropped.
						if (m_removeFirstTree)
						{
							// remove the tree loaded before clear() was called
							((PVTreeNode)getModel().getRoot()).removeAllChildren();
							m_removeFirstTree = false;
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The root pane's parent is validated so that the layout picks up the new tree
				// size after loading. Without a root pane, the direct parent is validated instead.
				if (getRootPane() != null)
				{
					getRootPane().getParent().invalidate();
					getRootPane().getParent().validate();
					getRootPane().getParent().repaint();
				}
				else if (getParent() != null)
				{
					getParent().invalidate();
					getParent().validate();
					getParent().repaint();
				}
			}
		}
	}
}
