/*
 * Shows a lazily loaded tree of nodes inside a Swing panel and passes the user's tree actions to
 * page JavaScript. The constructor parses the locale, loads XML view settings and builds the
 * request URL from the service address, the current view's name and its params. It then creates
 * the JTreeControl in a scroll pane and, when the settings allow, adds the top panel on a
 * background thread. Most event methods read the selected node and its parent, turn them into
 * "type:id", label and data arguments, and hand them to jsEventCall, which calls the page through
 * the cached JSObject on a low-priority thread. The search helpers walk the nodes depth first with
 * a stack that always holds the path from the root, so a match can be returned directly as a
 * TreePath.
 */
package com.pelsavia.pvapplets.common.tree;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.guisupport.tree.treesettings.SettingsLoader;
import com.pelsavia.guisupport.tree.treesettings.ViewSettings;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNodeLimitListener;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionEvent;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionListener;
import com.pelsavia.pvapplets.common.tree.treetoppanel.PTreeTopPanel;
import com.pelsavia.pvapplets.common.tree.treetoppanel.TreeTopPanelListener;

import java.awt.BorderLayout;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import netscape.javascript.JSObject;

/**
 * PTree is a top level Panel containing a tree control.  The Panel also
 * contains other components to be put around the tree (topPanel).
 */
public final class PTree 
extends JPanel
implements PVTreeNodeLimitListener, TreeTopPanelListener
{
	private static final long serialVersionUID = -2784360807328244001L;

	/**
	 * Query parameter prefix added to the service URL; the view name is appended directly after
	 * the '=' sign.
	 */
	private static final String s_organizeBy = "viewDefinition=";
	
	/**
	 * Built from the settings in the constructor, but it is placed in the NORTH region only when
	 * showComponents() is true, and then only from the TopPanelLoader thread.
	 */
	PTreeTopPanel m_topPanel;

	private PVTreeSelectionListener m_selectionListener;
	
	/**
	 * Service URL e.g. jsp that services the tree request
	 * plus the params that set the tree view information
	 */
	private String m_supportURL;
	/**
	 * Holds the tree's selection model while the tree is disabled; enableTree restores it only
	 * when this is non-null.
	 */
	private TreeSelectionModel m_currentModel;
	private boolean m_listMode;
	/**
	 * Package-private tree control; every public method here reads or changes the tree through
	 * this field.
	 */
	JTreeControl m_tree;
	/**
	 * Cached lazily by getJSObject on first use.
	 */
	private JSObject m_jsObject;
	private SettingsLoader m_settings;
	
	/**
	 * Locale defaults; they are used as they are when the constructor gets a null language, and
	 * parseLocaleValues overwrites them otherwise.
	 */
	private String m_language = "en";
	private String m_country = "";
	private String m_variant = "";
	/**
	 * Kept as text; processNodeDepthLimitReached parses it with Integer.valueOf, so it must be a
	 * decimal integer whenever that message is built.
	 */
	private String m_maxDepth;
	
	private StringLocalizer m_localizer;
	
	/**
	 * flag to indicate whether the tree should be refreshed on viewChange
	 */
	private boolean m_refreshTreeOnViewChange = true;
	
    /**
     * Constructor
     * 
     * @param requestJSP - Service URL e.g. jsp that services the tree request
     * plus the params that set the tree view information
     * @param typeInfo - remaining parameters as unencoded query params
     */
	public PTree(
		String language, String requestJSP, URL treeCodeBase,
		String typeInfo, String xmlSettings, boolean selectionMode, boolean listmode,
		String targetNodeId, String targetNodeType, String maxDepth)
	{
		// Delegates with bInitToFirstRowFlag set to true.
		this(language, requestJSP, treeCodeBase,typeInfo, xmlSettings, selectionMode, listmode,
			targetNodeId, targetNodeType, maxDepth, true);
	}
	
	public PTree(
			String language, String requestJSP, URL treeCodeBase,
			String typeInfo, String xmlSettings, boolean selectionMode, boolean listmode,
			String targetNodeId, String targetNodeType, String maxDepth, boolean bInitToFirstRowFlag)
	{
		m_listMode = listmode;
		m_maxDepth = maxDepth;
		
		if (language != null)
		{
			parseLocaleValues(language);
		}
        // The localizer is built after the locale is parsed, so the settings loader and the alert
        // texts get strings for that locale.
        m_localizer = StringLocalizerFactory.getStringLocalizer(
            new Locale(m_language, m_country, m_variant));
		m_settings = new SettingsLoader(xmlSettings, m_localizer);
		m_topPanel = new PTreeTopPanel(m_settings, treeCodeBase.toString());

		setLayout(new BorderLayout());
		
		// Chooses the separator so the view parameter joins any existing query: "tree.jsp?a=1"
		// becomes "tree.jsp?a=1&viewDefinition=", and "tree.jsp" becomes
		// "tree.jsp?viewDefinition=". The current view's name and params are then appended to give
		// the tree's first request URL.
		if(requestJSP.indexOf("?")>=0)
		{
			m_supportURL = requestJSP + "&" + PTree.s_organizeBy;
		}
		else
		{
			m_supportURL = requestJSP + "?" + PTree.s_organizeBy;
		}

		/*
		 * Build the tree request URL from the current view's name and parameters.
		 */
		String url =
			m_supportURL + m_settings.getCurrentViewSettings().getViewName() + "&"
					+ m_settings.getCurrentViewSettings().getParams();
			
		// The plus and minus icons are put into UIManager before the JTreeControl is created,
		// because Swing reads Tree.collapsedIcon and Tree.expandedIcon from the UI defaults when a
		// tree's UI is installed. Exceptions here are only printed.
		try
		{
			
			ImageIcon treePlusIcon =m_topPanel.getIcon("plus.gif");
			ImageIcon treeMinusIcon =m_topPanel.getIcon("minus.gif");
			UIManager.put("Tree.collapsedIcon", treePlusIcon);
			UIManager.put("Tree.expandedIcon", treeMinusIcon);
			
			m_tree = new JTreeControl(url, treeCodeBase, typeInfo, selectionMode,
				m_listMode, targetNodeId, targetNodeType, this, m_localizer);

			// Depth limit and first-row behaviour are applied after construction and before
			// initializeTree runs below.
			m_tree.setMaximumDepth(maxDepth);
			m_tree.setInitToFirstRow(bInitToFirstRowFlag);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// In list mode the expand handles beside top-level nodes are hidden.
		if (m_listMode)
			m_tree.setShowsRootHandles(false);
		JScrollPane treeHolder = new JScrollPane();
		treeHolder.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		treeHolder.setViewportBorder(BorderFactory.createEtchedBorder());
		treeHolder.setViewportView(m_tree);
		add(treeHolder, BorderLayout.CENTER);

		// Starts loading the tree only after it has been placed in the scroll pane.
		m_tree.initializeTree();
		
		// The listener is set before the panel is shown so that its view changes reach
		// viewChangeEvent. Inserting the panel runs on a minimum-priority thread, so the
		// constructor returns without waiting for showInitialView; revalidate then lays the panel
		// out above the tree.
		if (m_topPanel.showComponents())
		{
			m_topPanel.setTreeTopPanelListener(this);
			
			Runnable doInsertRunnable = new Runnable()
			{
				public synchronized void run()
				{
					try
					{
						m_topPanel.showInitialView();
						add(m_topPanel, BorderLayout.NORTH);
						revalidate();					
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			};				

			Thread insert = new Thread(doInsertRunnable, "TopPanelLoader");
			insert.setPriority(Thread.MIN_PRIORITY);
			insert.start();
		}
	}

	/**
	 * Splits on underscores into at most language, country and variant, and ignores any later
	 * tokens. StringTokenizer skips empty tokens, so "fr_CA" gives fr/CA/"" and "en__X" gives
	 * en/X/"".
	 */
	private void parseLocaleValues(String language)
	{
		StringTokenizer strTok = new StringTokenizer(language, "_");
		if (strTok.hasMoreTokens())
		{
			m_language = strTok.nextToken();
		}
		if (strTok.hasMoreTokens())
		{
			m_country = strTok.nextToken();
		}
		if (strTok.hasMoreTokens())
		{
			m_variant = strTok.nextToken();
		}
	}

	/**
	 * Returns an empty string when the settings report no current view.
	 */
	public String  getCurrentViewName()
	{
		ViewSettings currentView = m_settings.getCurrentViewSettings();
		if (currentView != null)
		{
			return currentView.getViewName();
		}
		else
			return "";
	}
	
	/**
	 * setter for the flag to indicate whether the tree should be refreshed on viewChange
	 */
	public void setRefreshTreeOnViewChange(boolean value)
	{
		m_refreshTreeOnViewChange = value;
	}
	
	/**
	 * getter for the flag to indicate whether the tree should be refreshed on viewChange
	 */
	public boolean getRefreshTreeOnViewChange()
	{
		return m_refreshTreeOnViewChange;
	}
	
	/**
	 * Matches by ID only and selects the first match in depth-first order among loaded nodes; an
	 * unknown ID leaves the selection unchanged.
	 */
	public void setSelection(String id)
	{
		TreePath node = searchNode((PVTreeNode) m_tree.getModel().getRoot(), id);
		if (node != null)
		{
			m_tree.setSelectionPath(node);
		}
	}
	
	public void setResourceNodeAccess(String sAccessAll)
	{
		m_tree.setNodeAccess(sAccessAll);
	}
	/**
	 * Chooses the message pair by the selected node's type: "Resource" uses the resource keys and
	 * any other type uses the WBS keys. The first message is a MessageFormat pattern whose
	 * argument is m_maxDepth as an Integer, and the second message follows it on a new line.
	 */
	public void processNodeDepthLimitReached()
	{
		String currentNodeType = m_tree.getNodefromPath(m_tree.getSelectionPath()).getNodeType();
		String msg1, msg2;
		if ("Resource".equals(currentNodeType))
		{
			msg1 = m_localizer.getLocalString("txt.rsrc_depth_limit_reached");
			msg2 = m_localizer.getLocalString("txt.rsrc_increase_node_depth");
		}
		else
		{
			msg1 = m_localizer.getLocalString("txt.wbs_depth_limit_reached");
			msg2 = m_localizer.getLocalString("txt.wbs_increase_node_depth");
		}
		alert(MessageFormat.format(msg1, Integer.valueOf(m_maxDepth)) + "\n"+ msg2);
	}
	
	/**
	 * The hint to narrow the result is appended only when the current view shows the search field.
	 */
	public void processNodeLimitReached()
	{
		String msg1 = m_localizer.getLocalString("txt.node_limit_reached");
		String msg2 = m_localizer.getLocalString("txt.narrow_down_result");
		alert(msg1 + (m_settings.getCurrentViewSettings().isShowSearch() ? "\n" + msg2 : ""));
	}
	/**
	 * Sends six arguments: the parent's "type:id", label and data, then the same three for the
	 * selected node. With no selection, getSelectionPath() returns null and the chained call
	 * throws a NullPointerException, which becomes the "select a node" alert; any other exception
	 * is dropped without notice.
	 */
	public void addActivityEvent()
	{
		try
		{
			//have to call for example addActivity( parent Node ID, parent Node Type, Object[] node IDs);
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddActivitiesCall(),
					new Object[]
					{
						parent.getNodeType() + ":" + parent.getID(),
						parent.getLabel(),
						parent.getData(),
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData()
					});
		}
		catch(NullPointerException ne)
		{
		    alert(m_localizer.getLocalString("txt.select_a_node"));
		}
		catch (Exception ex)
		{
			return;
		}
	}
	/**
	 * Works like addActivityEvent, except that a parent with ID "-2" is replaced by the view's
	 * default root type and ID, with an empty label and empty data, when the view defines a
	 * default root type. With no selection it still calls the page, sending the default root
	 * "type:id" (":" when there is none) and five empty strings.
	 */
	public void addCWBSEvent()
	{
		try
		{
			//have to call for example addActivity( parent Node ID, parent Node Type, Object[] node IDs);
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			String parentRootType = parent.getNodeType();
			String parentRootID = parent.getID();
			String parentLabel = parent.getLabel();
			String parentData = parent.getData();
			//UNASSIGNED is a child node of a Designation of ResourceRole.  This
			//Node has an ID of -2. conditional handles case where user clicks on UNASSIGNED
			//node.
			if("-2".equals(parentRootID)&&m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
				parentLabel = "";
				parentData = "";
			}
			final String prt = parentRootType;
			final String pri = parentRootID;
			final String pl = parentLabel;
			final String pd = parentData;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddCWBSCall(),
					new Object[]
					{
						prt + ":" + pri,
						pl,
						pd,
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData()
					});
		}
		catch(NullPointerException ne)
		{
			// With no default root type both parts stay empty, so the first argument is just ":".
			String parentRootType = "";
			String parentRootID = "";
			if(m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
			}
			

			//call code for null selection.  Empty strings in place so a calling javascript function can check for them.
			try
			{
				final String prt = parentRootType;
				final String pri = parentRootID;
				jsEventCall(
					m_settings.getCurrentViewSettings().getAddCWBSCall(),
						new Object[]{
							prt + ":" + pri,
							"",
							"",
							"",
							"",
							""
						});
			}
			catch(Exception ex) { return; }
		}			
		catch (Exception ex)
		{
			return;
		}
		
	}
	/**
	 * Contract, issue code, issue template and WBS events all go through addEvent, which adds the
	 * selection depth as a seventh argument.
	 */
	public void addContractEvent()
    {
    	addEvent(m_settings.getCurrentViewSettings().getAddContractCall());
    }
	public void addIssueCodeEvent()
	{
    	addEvent(m_settings.getCurrentViewSettings().getAddIssueCodeCall());
	}

	public void addIssueTemplateEvent()
	{
    	addEvent(m_settings.getCurrentViewSettings().getAddIssueTemplateCall());
	}
	
	/**
	 * On success this sends seven arguments, the last being the selection depth (root 0, its
	 * children 1). Unlike addEvent, a missing selection does not raise an alert: it sends the
	 * default root "type:id" and five empty strings, six arguments in all.
	 */
	public void addIssueCodeTypeEvent()
	{
		try
		{
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			final String level = String.valueOf(m_tree.getSelectionPath().getPathCount() - 1);
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddIssueCodeTypeCall(),
					new Object[]
					{
						parent.getNodeType() + ":" + parent.getID(),
						parent.getLabel(),
						parent.getData(),
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData(),
						level
					});
		}
		catch (NullPointerException ne)
		{
			String parentRootType = "";
			String parentRootID = "";
			if (m_settings.getCurrentViewSettings().getDefaultRootType() != null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
			}
			final String prt = parentRootType;
			final String pri = parentRootID;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddIssueCodeTypeCall(),
					new Object[]
					{
						prt + ":" + pri,
						"",
						"",
						"",
						"",
						""
					});
		}

		// catch other exceptions
		catch (Exception ex)
		{
			return;
		}
	}
    /**
     * Same steps as addCWBSEvent, including the "-2" parent substitution and the no-selection
     * fallback, but it calls the view's documents function.
     */
    public void addDocumentEvent()
    {
		try
		{
			//have to call for example addActivity( parent Node ID, parent Node Type, Object[] node IDs);
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			String parentRootType = parent.getNodeType();
			String parentRootID = parent.getID();
			String parentLabel = parent.getLabel();
			String parentData = parent.getData();
			//UNASSIGNED is a child node of a Designation of ResourceRole.  This
			//Node has an ID of -2. conditional handles case where user clicks on UNASSIGNED
			//node.
			if("-2".equals(parentRootID)&&m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
				parentLabel = "";
				parentData = "";
			}
			final String prt = parentRootType;
			final String pri = parentRootID;
			final String pl = parentLabel;
			final String pd = parentData;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddDocumentsCall(),
					new Object[]
					{
						prt + ":" + pri,
						pl,
						pd,
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData()
					});
		}
		catch(NullPointerException ne)
		{
			String parentRootType = "";
			String parentRootID = "";
			if(m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
			}
			final String prt = parentRootType;
			final String pri = parentRootID;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddDocumentsCall(),
					new Object[]
					{
						prt + ":" + pri,
						"",
						"",
						"",
						"",
						""
					});
		}
		catch (Exception ex)
		{
			return;
		}
    	
    }
	/**
	 * Same steps as addCWBSEvent, but it calls the view's resources function.
	 */
	public void addResourceEvent()
	{
		
		try
		{
			//have to call for example addActivity( parent Node ID, parent Node Type, Object[] node IDs);
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			String parentRootType = parent.getNodeType();
			String parentRootID = parent.getID();
			String parentLabel = parent.getLabel();
			String parentData = parent.getData();
			//UNASSIGNED is a child node of a Designation of ResourceRole.  This
			//Node has an ID of -2. conditional handles case where user clicks on UNASSIGNED
			//node.
			if("-2".equals(parentRootID)&&m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
				parentLabel = "";
				parentData = "";
			}


			final String prt = parentRootType;
			final String pri = parentRootID;
			final String pl = parentLabel;
			final String pd = parentData;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddResourcesCall(),
					new Object[]
					{
						prt + ":" + pri,
						pl,
						pd,
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData()
					});
		}
		catch(NullPointerException ne)
		{
			String parentRootType = "";
			String parentRootID = "";
			if(m_settings.getCurrentViewSettings().getDefaultRootType()!=null)
			{
				parentRootType = m_settings.getCurrentViewSettings().getDefaultRootType();
				parentRootID = m_settings.getCurrentViewSettings().getDefaultRootId();
			}

			final String prt = parentRootType;
			final String pri = parentRootID;
			jsEventCall(
				m_settings.getCurrentViewSettings().getAddResourcesCall(),
					new Object[]
					{
						prt + ":" + pri,
						"",
						"",
						"",
						"",
						""
					});
		}
		catch(Exception ex)
		{
			return;
		}
	}
	
	/**
	 * Only one PVTreeSelectionListener is kept, and a new call replaces it. Each call also adds
	 * another Swing listener to the tree, so after two calls every selection change runs
	 * tree_valueChanged twice.
	 */
	public void addSelectionListener(PVTreeSelectionListener listener)
	{
		m_selectionListener = listener;
		m_tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				tree_valueChanged(e);
			}
		}
		);
	}
	public void addWBSEvent()
	{
		addEvent(m_settings.getCurrentViewSettings().getAddWBSCall());	
	}
	
	

	public void clearSelection()
	{
		m_tree.clearSelection();
	}
	/**
	 * Both ID and type must match; when no loaded node matches, nothing is collapsed.
	 */
	public void collapseNode(String id, String type)
	{
		TreePath node = search(
			new Stack<PVTreeNode>(), (PVTreeNode) m_tree.getModel().getRoot(), id, type);
		if (node != null)
		{
			m_tree.collapsePath(node);
		}
	}
    /**
     * Does nothing when there is no selection. Failures are printed and swallowed without an
     * alert, unlike the add events.
     */
    public void deleteEvent()
    {
		if (m_tree.getSelectionPaths() != null)
		{
			//have to call for example deleteNode(parent object, selected node)
			try
			{
				PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
				PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
	
				jsEventCall(
					m_settings.getCurrentViewSettings().getDeleteCall(),
						new Object[]
						{
							parent.getNodeType() + ":" + parent.getID(),
							parent.getLabel(),
							parent.getData(),
							jtn.getNodeType() + ":" + jtn.getID(),
							jtn.getLabel(),
							jtn.getData()
						});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				return;
			}
		}
   		
    }
	/**
	 * Remembers the current selection model and detaches it, and disables the top panel.
	 * enableTree reverses this, so calls must come in disable/enable pairs.
	 */
	public void disableTree()
	{
		m_topPanel.enablePanel(false);
		m_currentModel = m_tree.getSelectionModel();
		m_tree.setSelectionModel(null);
	}
	/**
	 * Before any disableTree call m_currentModel is null, so this does nothing, not even
	 * re-enabling the top panel.
	 */
	public void enableTree()
	{
		if (m_currentModel != null)
		{
			m_topPanel.enablePanel(true);
			m_tree.setSelectionModel(m_currentModel);
		}
	}
	/**
	 * The node must match both ID and type. When select is true the path is added to the selection
	 * rather than replacing it, unless it is already the selection path.
	 */
	public void expandNode(String id, String type, boolean select)
	{
		TreePath node =
			searchNode((PVTreeNode) m_tree.getModel().getRoot(), id, type);
		if (node != null)
		{
			m_tree.expandPath(node);
			if (select)
			{
				TreePath selectionPath = m_tree.getSelectionPath();
				if (selectionPath == null || !selectionPath.equals(node))
				{
					m_tree.addSelectionPath(node);
				}
			}
		}
	}
	
	/**
	 * Blocks the caller until the reload thread started by resetSelection finishes; interruptions
	 * and other failures are only printed.
	 */
	public void refreshEvent()
	{
		try
		{
			Thread thread = resetSelection();
			thread.join();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    /**
     * Reloads and expands the old parent, then the new parent, and searches for the moved node
     * from the root by ID, so the first match in depth-first order wins. Selection falls back from
     * the node to the new parent's first child and then to the new parent itself. When the new
     * parent is not found, the old parent is selected if it exists.
     */
    public void refreshNode(
		String id, String oldParent, String newParent)
	{
		try
		{
			PVTreeNode root = (PVTreeNode) m_tree.getModel().getRoot();

			//refresh node's old parent
			TreePath oldParentPath = searchNode(root, oldParent);
			if (oldParentPath != null)
			{
				// refresh without unloading
				m_tree.loadChildren(oldParentPath);

				//expand the old parent
				m_tree.expandPath(oldParentPath);
			}

			//refresh node's new parent
			TreePath newParentPath = searchNode(root, newParent);
			if (newParentPath != null)
			{
				PVTreeNode newParentNode =
					(PVTreeNode) newParentPath.getLastPathComponent();
				
				// refresh new parent
				m_tree.loadChildren(newParentPath);
			
				// make the path expand
				m_tree.expandPath(newParentPath);
				
				m_tree.makeVisible(newParentPath);
				
				TreePath node = searchNode(root, id);
				if (node != null)
				{
					m_tree.makeVisible(node);
					m_tree.setSelectionPath(node);
				}
				else
				{
					// get the first child under the parent, since the node is not found
					// under the new parent
					Enumeration children = newParentNode.children();
					if (children.hasMoreElements())
					{
						PVTreeNode child = (PVTreeNode) children.nextElement();
						TreePath childPath = new TreePath(child.getPath());
						m_tree.makeVisible(childPath);
						
						m_tree.setSelectionPath(childPath);
					}
					else
					{
						m_tree.makeVisible(newParentPath);
						m_tree.setSelectionPath(newParentPath);
					}
				}
			}
			else
			{
				if (oldParentPath != null)
				{
					m_tree.makeVisible(oldParentPath);

					m_tree.setSelectionPath(oldParentPath);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Unlike refreshNode, this uses searchTreeNode, which loads children while it descends, so
     * nodes not yet fetched can be found. The ID is looked for only under the found parent. When
     * the parent is missing, nothing changes.
     */
    public void selectTreeNode(String id, String parentNode)
	{
		try
		{
			PVTreeNode root = (PVTreeNode) m_tree.getModel().getRoot();

			//select node's parent
			TreePath newParentPath = searchTreeNode(root, parentNode);
			if (newParentPath != null)
			{
				PVTreeNode newParentNode = (PVTreeNode) newParentPath.getLastPathComponent();
				 //refresh new parent
				m_tree.loadChildren(newParentPath);
				TreePath node = searchTreeNode(newParentNode, id);
				if (node != null)
				{
					m_tree.makeVisible(node);
					m_tree.setSelectionPath(node);
				}
				else
				{
					// get the first child under the parent, since the node is not found
					// under the parent
					Enumeration children = newParentNode.children();
					if (children.hasMoreElements())
					{
						PVTreeNode child = (PVTreeNode) children.nextElement();
						TreePath childPath = new TreePath(child.getPath());
						m_tree.makeVisible(childPath);
						
						m_tree.setSelectionPath(childPath);
					}
					else
					{
						m_tree.makeVisible(newParentPath);
						m_tree.setSelectionPath(newParentPath);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void refreshTreeDisplay()
	{
		m_tree.clearSelection();
		m_tree.refresh();
	}
	public void requestFocus()
	{
		m_tree.requestFocus();
	}
	/**
	 * Clearing and then setting the same path makes listeners see a fresh selection change; with
	 * no selection this leaves the tree cleared.
	 */
	public void reselectSelection()// clears and re-applies the current selection
	{
		TreePath path = m_tree.getSelectionPath();
		m_tree.clearSelection();
		m_tree.setSelectionPath(path);
	}

	/**
	 * Reloads the selected node's parent on a minimum-priority thread and returns the thread so
	 * that refreshEvent can join it. Only the first selected path is used. When nothing is
	 * selected, the root is selected, or the parent is the root, the whole tree is reloaded
	 * through refreshNormally instead.
	 */
	public Thread resetSelection()
	{
		Runnable runnable = new Runnable()
		{
			public synchronized void run()
			{
				TreePath[] selectionPaths = m_tree.getSelectionPaths();
				TreePath selectionPath =
					selectionPaths == null ? null : selectionPaths[0];
				TreePath parentPath =
					selectionPath == null ? null : selectionPath.getParentPath();
				
				if (parentPath != null) //the selected node is not the root
				{
					PVTreeNode parentNode = (PVTreeNode) parentPath.getLastPathComponent();
					PVTreeNode node = (PVTreeNode) selectionPath.getLastPathComponent(); //current selection
					
					if (!parentNode.isRoot())
					{
						
						m_tree.clearSelection();
						m_tree.loadChildren(parentPath);
						
						// make the path expand
						m_tree.expandPath(parentPath);
						
						// New parent's new path ...
						TreePath newPath =
							searchNode((PVTreeNode) parentNode.getRoot(), node.getID());

						if (newPath != null) // get the last node of the newPath array
						{
							PVTreeNode treeNode = (PVTreeNode) newPath.getLastPathComponent();
							TreeNode[] nodePath = treeNode.getPath();
							TreePath newFullPath = new TreePath(nodePath);
							m_tree.addSelectionPath(newFullPath);
						}
						else if (!parentNode.isLeaf()) // parent has more children
						{
							// Takes the first child nodePath, and starts from there.
							Enumeration en = parentNode.children();
							// The child's path is also looked up by ID from the root, so a node
							// elsewhere with the same ID that comes earlier in depth-first order
							// would be selected instead.
							if (en.hasMoreElements())
							{
								PVTreeNode newNode = (PVTreeNode) en.nextElement();
								TreePath newNodePath =
									searchNode((PVTreeNode) newNode.getRoot(), newNode
										.getID());

								m_tree.setSelectionPath(newNodePath);
							}
							else
							{
								m_tree.setSelectionPath(parentPath);
							}
						}
						else
						{
							m_tree.setSelectionPath(parentPath);
						}
					}
					else
					{//the parent is the root, so the whole tree is refreshed

						m_tree.refreshNormally();
					}
				}
				else
				{
					m_tree.refreshNormally();
				}
			}
		};
		Thread thread = new Thread(runnable);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
		return thread;
	}

    /**
     * Tells the page's handler "EVENT_START_SEARCH" when the enclosing AppletTree, its handler
     * name and the JSObject all exist; failures are ignored, so the search still runs. A null or
     * blank key stops here, and other keys are trimmed first: "  abc " searches "abc".
     */
    public void searchEvent(String filter, String key)
	{
		AppletTree parentTree = (AppletTree) getRootPane().getParent();
		
		if (parentTree != null)
		{
			String jsEventHandler = parentTree.getEventHandler();
			try
			{
				JSObject jsObj = getJSObject();
				
				if (jsObj != null && jsEventHandler != null)
				{
					jsObj.call(jsEventHandler, "EVENT_START_SEARCH");					
				}
			}
			catch (Exception e)
			{
				// search will work w/o 2-way communication
			}			
		}

		if (key == null || "".equals(key.trim())) return;
		
		m_tree.search(filter, key.trim());
	}
	
	public TreePath searchNode(PVTreeNode root, String id)
	{
		Stack<PVTreeNode> stack = new Stack<PVTreeNode>();
		return search(stack, root, id);
	}

	public TreePath searchNode(PVTreeNode root, String id, String type)
	{
		Stack<PVTreeNode> stack = new Stack<PVTreeNode>();
		return search(stack, root, id, type);
	}

	/**
	 * Unlike searchNode, this loads children on the way down (see searchTree).
	 */
	public TreePath searchTreeNode(PVTreeNode root, String id)
	{
		Stack<PVTreeNode> stack = new Stack<PVTreeNode>();
		return searchTree(stack, root, id, null);
	}
	
    /**
     * Sends the same start-search notice as searchEvent, then clears the tree instead of
     * searching.
     */
    public void searchStartEvent()
	{
		AppletTree parentTree = (AppletTree) getRootPane().getParent();
		if (parentTree != null)
		{
			String jsEventHandler = parentTree.getEventHandler();
			try
			{
				JSObject jsObj = getJSObject();
				
				if (jsObj != null && jsEventHandler != null)
				{
					jsObj.call(jsEventHandler, "EVENT_START_SEARCH");					
				}
			}
			catch(Exception e)
			{
				// search will work w/o 2-way communication
			}			
		}
		m_tree.clear();
    }
    
	/**
	 * A TreeHierarchyCountException from the move becomes the depth-limit alert; any other
	 * failure, such as having no selection, becomes the "select a node" alert.
	 */
	public void shiftEvent(int direction)
	{
		try
		{
			m_tree.shiftNode(direction, m_tree.getSelectionPath());
		}
		catch (TreeHierarchyCountException hce)
		{
			hce.printStackTrace();
			processNodeDepthLimitReached();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			alert(m_localizer.getLocalString("txt.select_a_node"));
		}
		
	}
    /**
     * With a selection, the modify panel opens for that node. Without one, it opens with null only
     * when the current view shows add-documents, add-issue-code-type or add-issue-template, and
     * otherwise nothing happens.
     */
    public void showModifyEvent()
    {
    	TreePath selectionPath = m_tree.getSelectionPath();
		if (selectionPath != null)
		{
			PVTreeNode node = (PVTreeNode) selectionPath.getLastPathComponent();
    	
			m_topPanel.showModifyPanel(node);
		}
		else
		{
			if(m_settings.getCurrentViewSettings().isShowAddDocuments())
			{
				m_topPanel.showModifyPanel(null);
			}
			else if(m_settings.getCurrentViewSettings().isShowAddIssueCodeType())
			{
				m_topPanel.showModifyPanel(null);
			}
			else if(m_settings.getCurrentViewSettings().isShowAddIssueTemplate())
			{
				m_topPanel.showModifyPanel(null);
			}
			
		}
    	
    }
	/**
	 * Does nothing without a listener or when the selection is empty. When the new lead node is
	 * null or its type is not selectable in the current view, the old lead path is added back, or
	 * the selection is cleared. That change fires another event that comes back through this
	 * method, and the listener is not told about the rejected node.
	 */
	public void tree_valueChanged(TreeSelectionEvent e)
	{
		if (m_selectionListener != null)
		{
			TreePath[] selectionPath = m_tree.getSelectionPaths();
			if (selectionPath == null)
			{
				return;
			}
			
			TreePath oldSelection = e.getOldLeadSelectionPath();
			TreePath newSelection = e.getNewLeadSelectionPath();

			PVTreeNode oldNode = oldSelection != null ?
				(PVTreeNode) oldSelection.getLastPathComponent() : null;
			PVTreeNode newNode = newSelection != null ?
				(PVTreeNode) newSelection.getLastPathComponent() : null;

			if (!isNodeSelectable(newNode))
			{
				if (oldSelection != null)
				{
					m_tree.addSelectionPath(oldSelection);
				}
				else
				{
					m_tree.clearSelection();
				}
			}
			else
			{
				m_selectionListener.treeValueChanged(
					new PVTreeSelectionEvent(this, oldNode, newNode));
			}
		}		
	}
	/**
	 * When refreshing is on, the tree reloads from the view that m_settings reports as current,
	 * not from newViewName. The page's view-selection function gets display name, view name and
	 * data only when both the call name and the data are set. After the reload, an empty tree
	 * makes the enclosing AppletTree invoke its JavaScript method.
	 */
	public void viewChangeEvent(String newViewName)
	{
		if(getRefreshTreeOnViewChange())
		{
			String viewName = m_settings.getCurrentViewSettings().getViewName();
			String params = m_settings.getCurrentViewSettings().getParams();
			String url = m_supportURL + viewName + "&" + params;
			m_tree.changeView(url);
		}
		ViewSettings newView = m_settings.getViewSettings(newViewName);
		
		if (newView.getViewSelectionCall() != null && newView.getViewSelectionData() != null)
			jsEventCall(newView.getViewSelectionCall(), new Object [] {newView.getDisplayName(), newView.getViewName(), newView.getViewSelectionData()});

		m_topPanel.validateComponents();
		
		if (getRefreshTreeOnViewChange())
		{
			int count = m_tree.getRowCount();
			if (count == 0)
			{
				AppletTree parentTree = (AppletTree) getRootPane().getParent();
				parentTree.invokeJSMethod();
			}
		}
	}

	/**
	 * Depth-first preorder over loaded children only. Each node is pushed on entry and popped when
	 * its subtree has no match, so the stack always holds the path from the root. Root R, child A
	 * and grandchild B with ID "5" give the path [R, A, B]. A null type matches any type, and the
	 * first match wins.
	 */
	protected TreePath search(
		Stack<PVTreeNode> stack, PVTreeNode root, String id, String type)
	{
		stack.push(root);
		if (root.getID().equals(id))
		{
			if (type == null)
			{
				return new TreePath(stack.toArray());
			}
			else if (root.getNodeType().equals(type))
			{
				return new TreePath(stack.toArray());
			}
		}
		
		for (int i = 0; i < root.getChildCount(); i++)
		{
			PVTreeNode node = (PVTreeNode) root.getChildAt(i);
			TreePath result = search(stack, node, id, type);
            if(result != null)
		    {
				return result;
		    }
		}
		stack.pop();
		return null;
	}
	/**
	 * Same walk as search, but before each child index it reloads the children of the current
	 * node, unless the ID is null or the node's ID is "-2". The load runs once per child index,
	 * not once per node. An exception while reading or searching a child is swallowed, and the
	 * loop goes on to the next index.
	 */
	protected TreePath searchTree(
			Stack<PVTreeNode> stack, PVTreeNode root, String id, String type)
		{
			stack.push(root);
			if (root.getID().equals(id))
			{
				if (type == null)
				{
					return new TreePath(stack.toArray());
				}
				else if (root.getNodeType().equals(type))
				{
					return new TreePath(stack.toArray());
				}
			}
			
			for (int i = 0; i < root.getChildCount(); i++)
			{
				//load children if it hasn't been already this is for when expanding when there might be many levels deeper that have not been loaded
				if(id!=null && !root.getID().equals("-2"))//don't load children if root is UNASSIGNED it has no children
				{
					TreePath rootPath = new TreePath(stack.toArray());
					m_tree.loadChildren(rootPath);
				}
				TreePath result = null;
				try
				{
					PVTreeNode node = (PVTreeNode) root.getChildAt(i);
					result = searchTree(stack, node, id, type);
				}
				catch(Exception exception)
				{
					
				}
				if(result != null)
			    {
					return result;
			    }
			}
			stack.pop();
			return null;
	}
	/**
	 * Searches by ID alone; any node type matches.
	 */
	protected TreePath search(Stack<PVTreeNode> stack, PVTreeNode root, String id)
	{
		return search(stack, root, id, null);
	}
    
    /**
     * Returns the JSObject of the enclosing AppletTree, cached after the
     * first lookup.
     * 
     * @return The JSObject.
     */
    private JSObject getJSObject()
    {
        // Looked up once through the enclosing AppletTree and reused after that.
        if(m_jsObject == null)
            m_jsObject = ((AppletTree) getRootPane().getParent()).getJSObject();
        
        return m_jsObject;
    }
    
	/**
	 * A null node, for example when no lead path exists, counts as not selectable.
	 */
	private boolean isNodeSelectable(PVTreeNode node)
	{
		boolean result = false;

		if (node != null)
		{
			result = m_settings.getCurrentViewSettings().isSelectableType(node.getNodeType());
		}
		
		return result;
	}
	
	/**
	 * Sends the six parent and selection arguments plus the depth: a selection at root, A, B has a
	 * path count of 3 and gives level "2". A missing selection gives the "select a node" alert,
	 * and other exceptions are dropped.
	 */
	private void addEvent(String jsCallName)
	{
		try
		{
			PVTreeNode jtn = m_tree.getNodefromPath(m_tree.getSelectionPath());
			PVTreeNode parent = m_tree.getNodefromPath(m_tree.getSelectionPath().getParentPath());
			final String level = String.valueOf(m_tree.getSelectionPath().getPathCount() - 1);
			jsEventCall(
				jsCallName,
					new Object[]
					{
						parent.getNodeType() + ":" + parent.getID(),
						parent.getLabel(),
						parent.getData(),
						jtn.getNodeType() + ":" + jtn.getID(),
						jtn.getLabel(),
						jtn.getData(), level
					});
		}
		catch(NullPointerException ne)
		{
			alert(m_localizer.getLocalString("txt.select_a_node"));
		}
		catch(Exception ex) { return; }
	}
	/**
	 * Shown through the page's alert function, so it is asynchronous like every jsEventCall.
	 */
	private void alert(String alert)
	{
		jsEventCall("alert", new Object [] {alert});
	}
	/**
	 * The JSObject is fetched on the calling thread, and the call itself runs on a new
	 * minimum-priority thread. Errors inside that thread are ignored and the caller does not wait,
	 * so successive calls have no guaranteed order.
	 */
	private void jsEventCall(final String jsCallName, final Object[]ObjectValues)
	{
		try
		{
			final JSObject win = getJSObject();

			Runnable runnable = new Runnable()
			{
				public synchronized void run()
				{
					try
					{
						win.call(jsCallName, ObjectValues);
					}
					catch(Exception ex)
					{
					}
				}
			};

			Thread thread = new Thread(runnable);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Calls the page's editFavorites function with no arguments on a minimum-priority thread, and
	 * ignores every failure.
	 */
	public void showEditFavoritesEvent()
	{
		try
		{
			final JSObject win = getJSObject();

			Runnable runnable = new Runnable()
			{
				public synchronized void run()
				{
					try
					{
						win.call("editFavorites", null);
					}
					catch(Exception ex)
					{
					}
				}
			};

			Thread thread = new Thread(runnable);
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
		catch (Exception ex)
		{
		}
	}
	public void reloadModifyPanel(PVTreeNode currentNode)
	{
		m_topPanel.reloadModifyPanel(currentNode);
	}
}
