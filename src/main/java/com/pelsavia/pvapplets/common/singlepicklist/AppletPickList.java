/*
 * Shows a tree of nodes loaded from a URL on the page's own host and lets the user pick one node
 * of an allowed type, reporting it to page JavaScript. jbInit reads the applet parameters and
 * builds the tree, an optional OK/Cancel panel and an optional search panel. A tree selection goes
 * to valueChanged, which rejects types outside selectableTypes and starts a one-shot timer; when
 * the timer fires, actionPerformed runs the jsOnTreeClick callback and sets the OK state. MyAction
 * handles search, clear, OK and Cancel, and every JavaScript call goes through callJsMethod on its
 * own daemon thread.
 */
package com.pelsavia.pvapplets.common.singlepicklist;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.JSThread;
import com.pelsavia.pvapplets.common.PApplet;
import com.pelsavia.pvapplets.common.tree.AppletTree;
import com.pelsavia.pvapplets.common.tree.JTreeControl;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNodeLimitListener;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeSelectionEvent;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import netscape.javascript.JSObject;

public class AppletPickList extends PApplet implements PVTreeNodeLimitListener, ActionListener, TreeSelectionListener
{
	private static final long serialVersionUID = -3514834086074791714L;

	private static final String TREEDATA_URL = "TREEDATA_URL";
	private static final String TYPE_INFO = "TYPE_INFO";
	private static final String IMAGE_URL = "IMAGE_URL";
	private static final String BUTTON_LABELS = "BUTTON_LABELS";
	private static final String JS_METHOD_NAME = "JS_METHOD_NAME";
	private static final String CLOSE_JS_METHOD_NAME = "CLOSE_JS_METHOD_NAME";
	private static final String SELECTABLE_TYPES = "SELECTABLE_TYPES";
	private static final String SHOW_BUTTONS = "SHOW_BUTTONS";
	private static final String SEARCH_OPTIONS = "SEARCH_OPTIONS";

	protected BorderLayout m_borderLayout1 = new BorderLayout();
	protected JButton m_okButton;
	protected JButton jButton2;
	protected JPanel jPanel1;
	protected JPanel searchPanel;
	protected JTreeControl m_tree;
	/**
	 * searchColumns and searchOptions are parallel arrays filled together by
	 * parseSearchValuesList, so the label at index i searches the column at the same index.
	 */
	protected String[] searchColumns;// names of the columns in the database
	protected String[] searchOptions;// string displayed on the search panel
	/**
	 * Set by valueChanged just before the timer starts, and read by actionPerformed when the timer
	 * fires.
	 */
	private PVTreeSelectionEvent m_lastEvent;
	PickListSearchHelper searchHelper;
	private JSObject m_jsObject;
	private String buttonLabels;
	String closeJsMethodName;
	String jsMethodName;
	private String jsOnTreeClick;
	private String m_language = "en";
	private String m_country = "";
	private String prefix;
	/**
	 * Kept lowercase and wrapped in commas, for example ",folder,doc,", so a type is tested by
	 * searching for ",type,". This stops "doc" from matching inside "docs".
	 */
	String selectableTypes;
	private final String selectedItem = null;

	private StringLocalizer m_localizer;
	private Timer m_timer;

	private boolean showButtons = true;
	/**
	 * Delay in milliseconds between a selection and its handling, so that a double click can be
	 * told apart from a single click.
	 */
	private static final int TIMER_DELAY = 1000; // 1 seconds

	public JSObject getJSObject()
	{
		// The root pane's parent must be an AppletTree. The object is fetched once and then
		// cached.
		if (m_jsObject == null)
			m_jsObject = ((AppletTree) getRootPane().getParent()).getJSObject();

		return m_jsObject;
	}

	public String getSelectedItem()
	{
		return selectedItem;
	}

	@Override
	public void processNodeDepthLimitReached()
	{
		String errmsg = "You are unable to select this object because the result will exceed the tree maximum level limit for this type of object.";
		// Shown through the page's JavaScript alert on a separate thread, so this method returns
		// without waiting.
		alert(errmsg);
	}

	@Override
	public void processNodeLimitReached()
	{
		// The message text comes from the localizer key for the current locale.
		String msg1 = m_localizer.getLocalString("txt.limit_reached");
		alert(msg1);
	}

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		try
		{
			// Only the timer started in valueChanged calls this, so m_lastEvent holds the latest
			// allowed selection.
			PVTreeSelectionEvent e = m_lastEvent;
			PVTreeNode newNode = e.getNewSelectedNode();

			if (jsOnTreeClick != null && !jsOnTreeClick.equals(""))
			{
				try
				{
					// Arguments are the node's string form, label, data and image type, in that
					// order.
					callJsMethod(jsOnTreeClick,
							new Object[] {
									newNode.toString(),
									newNode.getLabel(),
									newNode.getData(),
									newNode.getNodeImageType() },
							0);
				}
				catch (Exception x)
				{
					x.printStackTrace();
				}
			}

			if (showButtons)
			{
				String nodeType = newNode.getNodeType();
				// For example, type "Folder" becomes ",folder,", which is found in ",folder,doc,",
				// so OK is enabled.
				if (selectableTypes.indexOf("," + nodeType.toLowerCase() + ",") == -1)
					m_okButton.setEnabled(false);
				else
					m_okButton.setEnabled(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	} // of method actionPerformed

	/**
	 * A non-empty path gets the same host prefix as the initial tree URL; an empty or null path
	 * clears and disables the tree. The search options are reset only on a page that started with
	 * SEARCH_OPTIONS.
	 */
	public void changeTreeView(String newViewPath, String searchList, String params)
	{
		if (newViewPath != null && newViewPath.length() > 0)
		{
			String url = prefix + newViewPath;

			if (params != null && params.length() > 0)
				url += "&" + params;

			// searchList must not be null here, because parseSearchValuesList hands it straight to
			// a StringTokenizer.
			m_tree.changeView(url);
			// pass in the map value and create search:column data
			parseSearchValuesList(searchList);
			// repopulate the combo with the new strings
			if (searchHelper != null)
				searchHelper.resetSearchOptions(searchOptions);
		}
		else
		{
			// can't construct a valid URL; no view is selected
			// clear and disable the tree
			m_tree.clear();
			// The tree stays disabled until enablePicklist or a later valid view turns it back on.
			m_tree.setEnabled(false);
		}
	}

	/**
	 * Convert table.column form to column_name form.
	 */
	public String cleanName(String fieldFullName)
	{
		int lastDot = fieldFullName.lastIndexOf(".");
		// For example, "orders.cust_name" gives "cust_name". A name with no dot is returned whole,
		// because lastIndexOf gives -1 and substring starts at 0.
		return fieldFullName.substring(lastDot + 1);
	} // of method cleanName

	public void disablePicklist()
	{
		// searchHelper is null when the page gave no SEARCH_OPTIONS, so only the tree is disabled
		// then.
		if (searchHelper != null)
		{
			searchHelper.setEnabled(false);
			searchHelper.getSearchFieldComboBox().setEnabled(false);
		}
		m_tree.setEnabled(false);
	} // of class method disablePicklist

	public void enablePicklist()
	{
		if (searchHelper != null)
		{
			searchHelper.setEnabled(true);
			searchHelper.getSearchFieldComboBox().setEnabled(true);
		}
		m_tree.setEnabled(true);
		m_tree.repaint();
	} // of class method enablePicklist

	@Override
	public void init()
	{
		try
		{
			// Any exception is only printed, so a failure can leave the applet partly built.
			super.init();
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void valueChanged(TreeSelectionEvent e)
	{
		try
		{
			// Stopping the pending timer means only the newest selection is reported after a quick
			// series of clicks.
			if (m_timer.isRunning())
				m_timer.stop();

			TreePath[] selectionPath = m_tree.getSelectionPaths();
			if (selectionPath == null)
				return;

			TreePath oldSelection = e.getOldLeadSelectionPath();
			TreePath newSelection = e.getNewLeadSelectionPath();
			PVTreeNode oldNode = (oldSelection != null
					? (PVTreeNode) oldSelection.getLastPathComponent()
					: null);
			PVTreeNode newNode = (newSelection != null
					? (PVTreeNode) newSelection.getLastPathComponent()
					: null);

			if (newNode == null)
			{
				m_tree.clearSelection();
				return;
			}

			// A node of a type that may not be selected is refused: the previous path is selected
			// again, or the selection is cleared and OK is disabled if there was none.
			if (selectableTypes.indexOf("," + newNode.getNodeType().toLowerCase() + ",") == -1)
			{
				if (oldSelection != null)
					m_tree.addSelectionPath(oldSelection);
				else
				{
					m_tree.clearSelection();

					// m_okButton is null when SHOW_BUTTONS turned the buttons off.
					if (m_okButton != null)
						m_okButton.setEnabled(false);
				}

				return;
			}

			m_lastEvent = new PVTreeSelectionEvent(this, oldNode, newNode);
			// The timer does not repeat, so it fires once. A double click within the delay runs OK
			// straight from the mouse listener.
			m_timer.start(); // Used for single and double click resolution
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	} // of class method valueChanged

	String getColumnForOption(String displayName)
	{
		String columnName = "";
		// The scan does not stop at a match, so with duplicate labels the last matching column
		// wins. An unknown label returns "".
		for (int i = 0; i < searchOptions.length; i++)
		{
			if (displayName.equals(searchOptions[i]))
				columnName = searchColumns[i];
		}
		return columnName;
	}

	private void alert(String message)
	{
		callJsMethod("alert", new Object[] { message }, 0);
	}

	void callJsMethod(String jsMethodNameLocal, final Object[] params, final long initialSleep)
	{
		// Each call gets a new daemon thread at normal priority, so the Swing thread never waits
		// on JavaScript. Every caller here passes an initial sleep of 0.
		Thread thread = new JSThread(this, jsMethodNameLocal, params, initialSleep);
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.setDaemon(true);
		thread.start();
	}

	private void jbInit()
	{
		// to get the locale ..
		// get the language from the applet tag
		if (getParameter("LANGUAGE") != null)
		{
			m_language = getParameter("LANGUAGE");
			// For example, "fr_CA" gives language "fr" and country "CA", and "de_DE_x" gives "de"
			// and "DE". A plain "en" keeps the country empty.
			int pos = m_language.indexOf('_');
			if (pos != -1)
			{
				String language = m_language;
				m_language = language.substring(0, pos);

				int pos1 = language.indexOf('_', pos + 1);
				m_country = language.substring(pos + 1, pos1 == -1 ? language.length() : pos1);
			}
		}

		m_localizer = StringLocalizerFactory.getStringLocalizer(m_language, m_country, "");

		// Get the relative prefix
		try
		{
			URL documentBase = getDocumentBase();
			prefix = documentBase.getProtocol() + "://" + documentBase.getHost();
			int port = documentBase.getPort();

			// getPort returns -1 when the URL gives no port, and no colon is added then.
			if (port > 0)
				prefix += ":" + port;
		}
		catch (Exception e)
		{
			// Nothing to do
		}

		jsOnTreeClick = getParameter("jsOnTreeClick");

		String treeDataURL = getParameter(TREEDATA_URL);
		String typeInfo = getParameter(TYPE_INFO);
		String imageURL = getParameter(IMAGE_URL);
		jsMethodName = getParameter(JS_METHOD_NAME);
		closeJsMethodName = getParameter(CLOSE_JS_METHOD_NAME);
		// SELECTABLE_TYPES must be present and non-empty. A missing or empty value throws here or
		// at charAt(0), and init catches the exception and prints it.
		selectableTypes = getParameter(SELECTABLE_TYPES).toLowerCase().trim();
		String searchForValues = (getParameter(SEARCH_OPTIONS) != null ? getParameter(SEARCH_OPTIONS) : null);

		String searchLabel = m_localizer.getLocalString("tree.lbl.search");
		String clearLabel = m_localizer.getLocalString("tree.lbl.clearresults");

		String searchByLabel = m_localizer.getLocalString("tree.lbl.searchby");
		String containsLabel = m_localizer.getLocalString("tree.lbl.containing");

		Action action = new MyAction();

		// For example, "folder,doc" becomes ",folder,doc,".
		if (selectableTypes.charAt(0) != ',')
			selectableTypes = "," + selectableTypes;
		if (selectableTypes.charAt(selectableTypes.length() - 1) != ',')
			selectableTypes += ",";

		buttonLabels = getParameter(BUTTON_LABELS);

		if ((buttonLabels == null) || (buttonLabels.trim().length() == 0))
			buttonLabels = "OK,Cancel";

		String temp = getParameter(SHOW_BUTTONS);
		// Any value other than "true", in any case, hides the buttons. Leaving the parameter out
		// keeps them shown.
		if (temp != null)
			showButtons = temp.equalsIgnoreCase("true");

		// Both URLs are taken as paths on the host the page came from.
		treeDataURL = prefix + treeDataURL;
		imageURL = prefix + imageURL;

		try
		{
			Class<?> myclass = getClass();
			// Icons are loaded from the classpath. If a resource is missing, the default tree
			// icons are kept.
			ImageIcon treePlusIcon = new ImageIcon(myclass.getResource("/icons/plus.gif"));
			ImageIcon treeMinusIcon = new ImageIcon(myclass.getResource("/icons/minus.gif"));
			UIManager.put("Tree.collapsedIcon", treePlusIcon);
			UIManager.put("Tree.expandedIcon", treeMinusIcon);
		}
		catch (Exception ex)
		{
			// Nothing to do
		}

		m_timer = new Timer(TIMER_DELAY, this);
		m_timer.setRepeats(false); // Due to timer always being called on a
		// selection event
		getContentPane().setLayout(m_borderLayout1);
		try
		{
			// The applet registers itself as the limit listener, so the tree's node-limit and
			// depth-limit callbacks arrive here.
			m_tree = new JTreeControl(treeDataURL, new URL(imageURL), typeInfo, true, this, m_localizer);
			JScrollPane treeHolder = new JScrollPane();
			getContentPane().add(treeHolder, BorderLayout.CENTER);
			treeHolder.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			treeHolder.setViewportBorder(BorderFactory.createEtchedBorder());
			treeHolder.setViewportView(m_tree);
			m_tree.initializeTree();
			m_tree.addTreeSelectionListener(this); // for control handling selection events
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		if (showButtons)
		{
			m_tree.addMouseListener(new MouseAdapter()
					{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					// A double click runs the OK action directly, even while the button is
					// disabled. MyAction checks the node type again before reporting.
					if (e.getClickCount() >= 2)
						m_okButton.getActionMap().get("OK").actionPerformed(new ActionEvent(m_okButton, -1, "OK"));
				}
					});

			String okLabel = "";
			String cancelLabel = "";

			// The labels are split at the first comma: "A,B,C" gives "A" and "B,C". With no comma,
			// both labels stay empty.
			int pos = buttonLabels.indexOf(',');
			if (pos != -1)
			{
				okLabel = buttonLabels.substring(0, pos);
				cancelLabel = buttonLabels.substring(pos + 1);
			}

			m_okButton = new JButton();
			jButton2 = new JButton();
			KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

			m_okButton.setText(okLabel);
			// OK stays disabled until the timer handler sees a selectable node.
			m_okButton.setEnabled(false);
			// The Enter binding is in the focused input map, so Enter fires whichever button has
			// focus.
			m_okButton.getInputMap().put(enterKey, "OK");
			m_okButton.getActionMap().put("OK", action);
			m_okButton.setActionCommand("OK");

			jButton2.setText(cancelLabel);
			jButton2.getInputMap().put(enterKey, "jButton2");
			jButton2.getActionMap().put("jButton2", action);
			jButton2.setActionCommand("jButton2");

			jPanel1 = new JPanel();
			jPanel1.add(m_okButton, null);
			jPanel1.add(jButton2, null);
			m_okButton.addActionListener(action);
			jButton2.addActionListener(action);

			getContentPane().add(jPanel1, BorderLayout.SOUTH);
		}

		// The search panel is built only when SEARCH_OPTIONS was given. Parsing comes first so
		// that searchOptions is filled before the helper uses it.
		if (searchForValues != null)
		{
			parseSearchValuesList(searchForValues);
			searchHelper = new PickListSearchHelper(
					searchLabel,
					searchByLabel,
					containsLabel,
					clearLabel,
					searchOptions,
					action);

			searchPanel = searchHelper.showSearchForm();
			getContentPane().add(searchPanel, BorderLayout.NORTH);
		}
	} // of method jbInit

	/**
	 * The format is "table.col:Label|col2:Label2". For example, "c.name:Name|c.city:City" gives
	 * columns name and city with labels Name and City. A pair with no label gets "", and empty
	 * pairs between bars are skipped by the tokenizer.
	 */
	private void parseSearchValuesList(String list)
	{
		StringTokenizer t = new StringTokenizer(list, "|"); // String tokenizer into pairs
		int index = 0;
		int tokens = t.countTokens();
		searchColumns = new String[tokens]; // column names
		searchOptions = new String[tokens]; // labels to display
		while (t.hasMoreTokens())
		{
			String nameValuePair = t.nextToken();
			StringTokenizer t2 = new StringTokenizer(nameValuePair, ":"); // column : label
			String column = cleanName(t2.nextToken());
			String label = t2.hasMoreTokens() ? t2.nextToken() : "";
			searchColumns[index] = column;
			searchOptions[index] = label;
			index++;
		}
	} // of method parseSearchValuesList

	/**
	 * One action serves the search and clear links and the OK and Cancel buttons, and it tells
	 * them apart by the event source.
	 */
	class MyAction extends AbstractAction
	{
		private static final long serialVersionUID = 6523450983855575848L;

		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (searchHelper != null)
			{
				if ((searchHelper.getSearchLabel() != null) && (e.getSource() == searchHelper.getSearchLabel()))
				{
					// A blank key reloads the whole tree and clears the field instead of
					// searching.
					if ((searchHelper.getSearchKey() == null) || (searchHelper.getSearchKey().equals("")))
					{
						// in case somebody pressed search with a blank
						// search key
						m_tree.refresh();
						searchHelper.clearSearchText();
					}
					else
						m_tree.search(getColumnForOption(searchHelper.getSearchField()), searchHelper.getSearchKey());
				}
				else if ((searchHelper.getClearLabel() != null) && (e.getSource() == searchHelper.getClearLabel()))
				{
					m_tree.refresh();
					searchHelper.clearSearchText();
				}
			}

			if ((m_okButton != null) && (e.getSource() == m_okButton))
			{
				try
				{
					PVTreeNode[] selected = m_tree.getSelectionNodes();

					// With nothing selected, OK is disabled and nothing is reported.
					if (selected == null)
					{
						m_okButton.setEnabled(false);
						return;
					}

					// Only the first selected node is used.
					PVTreeNode node = selected[0]; // Single select
					String ID = node.getID();
					String nodeType = node.getNodeType();
					String label = node.getLabel();
					String customData = node.getData();

					// The type is checked again because the double-click path skips the button's
					// enabled state. The values are passed as type, label, ID and data.
					if (selectableTypes.indexOf("," + nodeType.toLowerCase() + ",") != -1)
					{
						Object[] params = new Object[] { nodeType, label, ID, customData };
						callJsMethod(jsMethodName, params, 0);
					}
				}
				catch (Exception ex)
				{
					// Nothing to do
				}
			}
			else if (e.getSource() == jButton2)
				try
			{
					// A blank close method name falls back to "close", and that name is stored for
					// later calls.
					if ((closeJsMethodName == null) || (closeJsMethodName.trim().length() == 0))
						closeJsMethodName = "close";

					callJsMethod(closeJsMethodName, null, 0);
			}
			catch (Exception ex)
			{
				// Nothing to do
			}
		} // of method actionPerformed

	} // of class MyAction
} // of class AppletPickList
