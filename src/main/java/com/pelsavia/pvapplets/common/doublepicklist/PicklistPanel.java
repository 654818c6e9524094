package com.pelsavia.pvapplets.common.doublepicklist;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.tree.JTreeControl;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNode;
import com.pelsavia.pvapplets.common.tree.pvtree.PVTreeNodeLimitListener;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

/**
 * Panel displaying the picklist GUI.
 * 
 * The picklist consists of a three panel GUI: tree on left, add/remove buttons
 * in-between, selected items on the right.
 * 
 * Only tree nodes whose type is listed in the selectable types can be added.
 * Node IDs and display text are stored in the right list. This list supports
 * multiple selection and, optionally, order change.
 */
public final class PicklistPanel extends JPanel implements
		PVTreeNodeLimitListener, TableModelListener, TreeSelectionListener {

	static final long serialVersionUID = -1336485589517273873L;

	JButton goButton = new JButton();
	JButton searchButton = new JButton();
	JComboBox searchByCombo = new JComboBox();
	JLabel treeTitleLabel = new JLabel();
	JLabel searchByLabel = new JLabel(); // L10N: search
	JLabel containingLabel = new JLabel(); // L10N: search
	JPanel treeHeader = new JPanel();
	JPanel mainPanel = new JPanel();
	JPanel buttonHolder = new JPanel();
	JPanel treePanel = new JPanel();
	JPanel okCancelPanel = new JPanel();
	JPanel treeContainer = new JPanel();
	JPanel arrowPanel = new JPanel();
	JPanel listContainer = new JPanel();
	JPanel orderArrowPanel = new JPanel();
	JPanel searchPanel = new JPanel();
	JPanel arrowButtonsPanel = new JPanel();
	JPictureBorderButton cancelButton = new JPictureBorderButton();
	JPictureBorderButton downButton = new JPictureBorderButton();
	JPictureBorderButton leftButton = new JPictureBorderButton();
	JPictureBorderButton rightButton = new JPictureBorderButton();
	JPictureBorderButton upButton = new JPictureBorderButton();
	JPictureBorderButton okButton = new JPictureBorderButton();
	JScrollPane listScroll = new JScrollPane();
	JTextField searchField = new JTextField(15);
	PMMultiList list = new PMMultiList();

	private JTreeControl m_tree = null;
	private final String m_errorMessage;
	private final String m_jsMethodName;
	private final String m_selectableTypes;
	private final StringLocalizer m_localizer;
	private boolean m_searchVisible;
	private final boolean m_showButtons;
	private final int m_maxItemCount;

	/**
	 * PicklistPanel Constructor.
	 */
	public PicklistPanel(
			String treeDataURL,
			String jsMethodName,
			String treeIconURL,
			String typeInfo,
			String selectableTypes,
			String orderable,
			int maxItemCount,
			boolean showButtons,
			String treeLabel,
			String listLabel,
			String buttonBackground,
			String panelBackground,
			String searchByFields,
			String searchByLabels,
			String language) {

		m_jsMethodName = jsMethodName;
		m_selectableTypes = selectableTypes.trim();
		m_maxItemCount = maxItemCount;
		m_showButtons = showButtons;

		m_localizer = StringLocalizerFactory.getStringLocalizer(new Locale(
				language, "", ""));

		m_errorMessage = m_localizer.getLocalString("txt.limit_reached");

		// Labels and fields are paired in order. Any extra tokens in the longer list are ignored,
		// and an empty list gives an empty combo, which hides search entirely.
		StringTokenizer labelTokenizer = new StringTokenizer(searchByLabels,
				",");
		StringTokenizer fieldTokenizer = new StringTokenizer(searchByFields,
				",");

		while (labelTokenizer.hasMoreTokens() && fieldTokenizer.hasMoreTokens()) {
			String label = labelTokenizer.nextToken();
			String value = fieldTokenizer.nextToken();
			NameValuePair pair = new NameValuePair(label, value);
			// add elements to dropdownlist
			searchByCombo.addItem(pair);
		}

		mainPanel.setLayout(new GridBagLayout());

		treePanel.setLayout(new GridBagLayout());
		treePanel.setOpaque(true);
		mainPanel.add(treePanel, new GridBagConstraints(0, /* column */
		0, /* row */
		1, /* numColumns */
		1, /* numRows */
		1.0, /* weightX */
		1.0, /* weightY */
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, /* top */
		0, /* left */
		0, /* bottom */
		0), /* right */
		508, /* ipadx */
		320));/* ipady */

		{
			treeContainer.setLayout(new BorderLayout(0, 0));
			treePanel.add(treeContainer, new GridBagConstraints(0, /* column */
			0, /* row */
			1, /* numColumns */
			1, /* numRows */
			0.5, /* weightX */
			1.0, /* weightY */
			GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
					5, /* top */
					5, /* left */
					5, /* bottom */
					0 /* right */
			), 0, /* ipadx */
			0));/* ipady */
		}

		treeContainer.setOpaque(true);

		treeTitleLabel.setText(treeLabel);

		// A bad icon URL or tree load only prints a trace. m_tree can then stay null, and the
		// later addMouseListener call fails.
		try {
			m_tree = new JTreeControl(treeDataURL, new URL(treeIconURL),
					typeInfo, false, this, m_localizer);

			JScrollPane treeHolder = new JScrollPane();
			treeHolder
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			treeHolder.setViewportBorder(null);

			treeHolder.setViewportView(m_tree);
			treeHolder.setColumnHeaderView(treeHeader);

			m_tree.initializeTree();

			m_tree.addTreeSelectionListener(this);

			treeContainer.add("Center", treeHolder);

			treeHeader.setLayout(new BorderLayout());
			treeTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
			treeTitleLabel.setOpaque(true);
			treeTitleLabel.setFont(treeTitleLabel.getFont().deriveFont(
					Font.BOLD));
			treeHeader.add("Center", treeTitleLabel);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Ordering buttons appear only for the exact text "true", in any case. Without them, the
		// list gets a 5-pixel right inset in their place.
		boolean showOrderable = (orderable != null && orderable
				.equalsIgnoreCase("true"));

		{
			listContainer.setLayout(new BorderLayout(0, 0));
			treePanel.add(listContainer, new GridBagConstraints(2, /* column */
			0, /* row */
			1, /* numColumns */
			1, /* numRows */
			0.5, /* weightX */
			1.0, /* weightY */
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
					5, /* top */
					0, /* left */
					5, /* bottom */
					showOrderable ? 0 : 5 /* right */
			), 0, /* ipadx */
			0));/* ipady */
		}

		listContainer.setOpaque(true);

		listScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		listContainer.add("Center", listScroll);

		list.setMultiSelect(true);
		list.setShowHorizontalLines(false);

		list.setRowHeight(18);

		list.setRowMargin(0);

		list.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		// Create the columns.
		createColumns(listLabel);

		listScroll.getViewport().add(list);

		{
			arrowPanel.setLayout(new BorderLayout());
			arrowPanel.setOpaque(true);
			treePanel.add(arrowPanel, new GridBagConstraints(1, /* column */
			0, /* row */
			1, /* numColumns */
			1, /* numRows */
			0.0, /* weightX */
			1.0, /* weightY */
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					new Insets(5, /* top */
					2, /* left */
					5, /* bottom */
					2 /* right */
					), 45, /* ipadx */
					0));/* ipady */
		}

		// The search toggle button is shown only when at least one search field was configured.
		// The holder is then replaced so the right arrow gets its own panel.
		if (searchByCombo.getItemCount() > 0) {
			buttonHolder.setLayout(null);
			buttonHolder.setOpaque(true);
			buttonHolder.add(searchButton);

			// ResizeHandler for search Button
			ResizeHandler handler = new ResizeHandler(searchButton);
			buttonHolder.addComponentListener(handler);

			arrowPanel.add(buttonHolder, "North");

			// Every button sits alone in a null-layout holder. A ResizeHandler on the holder keeps
			// the button centred at its preferred size.
			buttonHolder = new JPanel();
		}

		arrowPanel.add(arrowButtonsPanel, "Center");
		arrowButtonsPanel.setLayout(new GridLayout(2, 1));

		rightButton.setHorizontalTextPosition(SwingConstants.CENTER);
		buttonHolder.setLayout(null);
		buttonHolder.setOpaque(true);

		rightButton.setText("");
		rightButton.setActionCommand("jbutton");
		buttonHolder.add(rightButton);
		arrowButtonsPanel.add(buttonHolder);

		// ResizeHandler for Right Button
		ResizeHandler handler1 = new ResizeHandler(rightButton);
		buttonHolder.addComponentListener(handler1);

		rightButton.setPreferredSize(new java.awt.Dimension(35, 35));
		rightButton.setSize(35, 35);

		leftButton.setHorizontalTextPosition(SwingConstants.CENTER);
		leftButton.setText("");
		leftButton.setActionCommand("jbutton");
		buttonHolder = new JPanel();
		buttonHolder.setLayout(null);
		buttonHolder.setOpaque(true);

		buttonHolder.add(leftButton);
		arrowButtonsPanel.add(buttonHolder);

		// ResizeHandler for Left Button
		ResizeHandler handler2 = new ResizeHandler(leftButton);
		buttonHolder.addComponentListener(handler2);

		leftButton.setPreferredSize(new java.awt.Dimension(35, 35));
		leftButton.setSize(35, 35);

		list.initTable(showOrderable);

		// Orderable Arrow Buttons
		if (showOrderable) {
			orderArrowPanel.setLayout(new GridLayout(2, 1));
			orderArrowPanel.setOpaque(true);
			treePanel.add(orderArrowPanel, new GridBagConstraints(3, /* column */
			0, /* row */
			1, /* numColumns */
			1, /* numRows */
			0.0, /* weightX */
			1.0, /* weightY */
			GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
					new Insets(5, /* top */
					2, /* left */
					5, /* bottom */
					2 /* right */
					), 45, /* ipadx */
					0));/* ipady */
			orderArrowPanel.setBounds(457, 7, 46, 329);

			upButton.setHorizontalTextPosition(SwingConstants.CENTER);
			upButton.setText("");
			upButton.setActionCommand("jbutton");

			buttonHolder = new JPanel();
			buttonHolder.setLayout(null);
			buttonHolder.setOpaque(true);

			buttonHolder.add(upButton);
			// ResizeHandler for Up Button
			ResizeHandler handler4 = new ResizeHandler(upButton);
			buttonHolder.addComponentListener(handler4);

			orderArrowPanel.add(buttonHolder);

			upButton.setPreferredSize(new java.awt.Dimension(35, 35));

			downButton.setHorizontalTextPosition(SwingConstants.CENTER);
			downButton.setText("");
			downButton.setActionCommand("jbutton");

			buttonHolder = new JPanel();
			buttonHolder.setLayout(null);
			buttonHolder.setOpaque(true);

			buttonHolder.add(downButton);
			// ResizeHandler for Down Button
			ResizeHandler handler6 = new ResizeHandler(downButton);
			buttonHolder.addComponentListener(handler6);

			orderArrowPanel.add(buttonHolder);

			downButton.setPreferredSize(new java.awt.Dimension(35, 35));
		}

		if (showButtons) {
			okCancelPanel.setOpaque(true);
			okCancelPanel.setLayout(null);
			mainPanel.add(okCancelPanel, new GridBagConstraints(1, /* column */
			0, /* row */
			1, /* numColumns */
			1, /* numRows */
			0.0, /* weightX */
			1.0, /* weightY */
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					new Insets(5, /* top */
					5, /* left */
					5, /* bottom */
					5 /* right */
					), 107, /* ipadx */
					329));/* ipady */
			okButton.setHorizontalAlignment(SwingConstants.CENTER);
			okButton.setText(m_localizer.getLocalString("lbl.OK")); // L10N:
																	// button
			okButton.setActionCommand("OK");
			// Mnemonics: O for OK and C for Cancel.
			okButton.setMnemonic(KeyEvent.VK_O);
			okCancelPanel.add(okButton);
			okButton.setBounds(0, 2, 107, 24);
			cancelButton.setHorizontalAlignment(SwingConstants.CENTER);
			cancelButton.setText(m_localizer.getLocalString("lbl.cancel")); // L10N:
																			// button
			cancelButton.setActionCommand("Cancel");
			cancelButton.setMnemonic(KeyEvent.VK_C);
			okCancelPanel.add(cancelButton);
			cancelButton.setBounds(0, 32, 107, 24);
		}

		setOpaque(true);

		initPanel();

		SymAction lSymAction = new SymAction();

		rightButton.addActionListener(lSymAction);
		leftButton.addActionListener(lSymAction);
		upButton.addActionListener(lSymAction);
		downButton.addActionListener(lSymAction);
		okButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		searchButton.addActionListener(lSymAction);
		goButton.addActionListener(lSymAction);
		list.addActionListener(lSymAction);

		// add the mouseListner for double-click adding from the tree
		m_tree.addMouseListener(new TreeMouseListener());

		searchButton.setToolTipText(m_localizer.getLocalString("lbl.search"));

		// nothing to choose from with a single search field
		if (searchByCombo.getItemCount() == 1) {
			searchByCombo.setEnabled(false);
		}

		searchByLabel.setText(" "
				+ m_localizer.getLocalString("tree.lbl.searchby") + "  ");
		containingLabel.setText("  "
				+ m_localizer.getLocalString("lbl.containing") + "  ");
		goButton.setText(m_localizer.getLocalString("lbl.go"));

		searchPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		searchPanel.add(searchByLabel);
		searchPanel.add(searchByCombo);
		searchByLabel.setLabelFor(searchByCombo);
		searchPanel.add(containingLabel);
		searchPanel.add(searchField);
		containingLabel.setLabelFor(searchField);
		searchPanel.add(goButton);

		// The search panel starts hidden, because m_searchVisible starts false. The search button
		// toggles it.
		searchPanel.setVisible(m_searchVisible);

		searchField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				// simulate the action event when pressing Enter
				if (event.getKeyCode() == KeyEvent.VK_ENTER) {

					// Enter in the field calls only the first action listener of Go, directly,
					// which is SymAction here. Any exception it throws is swallowed.
					EventListener[] listenerList = goButton
							.getListeners(ActionListener.class);
					if (listenerList != null && listenerList.length > 0) {
						try {
							ActionEvent eventGo = new ActionEvent(goButton,
									2000, "");
							((ActionListener) listenerList[0])
									.actionPerformed(eventGo);
						} catch (Exception ex) {
						}
					}
				}
			} // keypressed
		});

		setLayout(new BorderLayout(0, 0));
		add(mainPanel, "Center");

		if (searchByCombo.getItemCount() > 0) {

			// map the key and command for goButton
			// use the JButton's input and action map

			KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
			// The Enter binding on the Go button itself is only set when search fields exist.
			goButton.setActionCommand("Go");

			// Make enter the same as clicking on 'Go button'
			goButton.getInputMap().put(enterKey, "Go");

			goButton.getActionMap().put("Go", lSymAction);

			// superimpose the search panel
			add(searchPanel, "North");

		}

	}// PicklistPanel()-done

	/**
	 * Sets up the column widths and headings of the list.
	 */
	private void createColumns(String listLabel) {

		// With two or more comma-separated labels, the first two become headings of a 200 and a
		// 100 pixel column, and any extras are ignored. Otherwise the whole text heads a single
		// 300 pixel column.
		String[] columnHeaders = listLabel.split(",");

		if (columnHeaders.length > 1) {
			// add a hidden vertical lines
			list.setShowVerticalLines(false);

			String tempString[] = new String[2];
			tempString[0] = "200"; // Column widths in pixels
			tempString[1] = "100";
			list.setColumnSizes(tempString);
			tempString = new String[2];

			tempString[0] = columnHeaders[0]; // Heading
			tempString[1] = columnHeaders[1]; // Heading
			list.setHeadings(tempString);
		} else {
			list.setShowVerticalLines(false);
			String tempString[] = new String[1];
			tempString[0] = "300"; // Column with in pixels
			list.setColumnSizes(tempString);
			tempString = new String[1];
			tempString[0] = listLabel; // Heading
			list.setHeadings(tempString);
		}
	}// createColumns()

	public void addCheckBoxColumnForNavigView(String listXML) {

		// Index 0 holds the logical names and index 1 the values for column 1. The values are
		// parsed as Boolean, so anything other than "true" (in any case) becomes false.
		List<String> listNames[] = Util.parseInput(listXML);

		if (listNames != null) {

			populateColumn(listNames[1], listNames[0], 1);
		}

	}

	public void processNodeDepthLimitReached() {
		String errmsg = m_localizer
				.getLocalString("txt.object_depth_limit_reached");

		alert(errmsg);
	}

	public void processNodeLimitReached() {
		alert(m_errorMessage);

		searchField.setText("");
		searchField.requestFocus();
	}

	public void alert(String msg) {
		try {
			// The page window is reached through the enclosing applet. Any failure, including a
			// parent that is not a JApplet, suppresses the alert silently.
			JSObject win = PApplet.getWindow((JApplet) this.getRootPane()
					.getParent());
			if (win != null) {
				win.call("alert", msg);
			}
			win = null;
		} catch (Exception e) {
		}
	}

	public void invokeJSMethod() {
		try {
			String result = Util.generateOutput(list);

			// A null result is sent to the page as an empty string.
			if (result == null)
				result = "";

			Object[] params = { result };

			// Get winobj from applet
			JSObject win = PApplet.getWindow((Applet) this.getRootPane()
					.getParent());

			if (win == null)
				System.out.println("WIN is null");

			if (win != null) {
				// The page function named at construction gets the serialized list as its only
				// argument.
				win.call(m_jsMethodName, params);
			}

			win = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Remove all the items in the picklist and refresh the view.
	 */
	public void removeAllSelectedItems() {

		list.clear();
		list.refreshData();
	}// removeAllSelectedItems()-done

	/**
	 * Populate the list with the passed in list of display and logical names
	 * and setup the GUI.
	 * 
	 * @param displayNames
	 * @param logicalNames
	 */
	public void populateGUI(List<String> displayNames, List<String> logicalNames) {

		// Keep a count for faster access
		int iSize = 0;
		// Both lists must be non-null. The display list sets the row count, so a shorter logical
		// list throws.
		if ((displayNames != null) && (logicalNames != null)) {
			iSize = displayNames.size();

			for (int iIndex = 0; iIndex < iSize; iIndex++) {
				list.addCell(iIndex, 0, displayNames.get(iIndex), null,
						logicalNames.get(iIndex));
			}
			okButton.setEnabled(true);

			// Max Item Reached: move right button disabled
			if (iSize >= m_maxItemCount) {
				rightButton.setEnabled(false);
			}

		} else
			okButton.setEnabled(false);

		list.refreshData();

	}// populateGUI()-done

	private void populateColumn(List<String> displayNames,
			List<String> logicalNames, int columnNum) {

		// Keep a count for faster access
		int iSize = 0;
		if ((displayNames != null) && (logicalNames != null)) {
			iSize = displayNames.size();

			for (int iIndex = 0; iIndex < iSize; iIndex++) {
				list.addCell(iIndex, columnNum, Boolean.valueOf(displayNames
						.get(iIndex)));
			}
			okButton.setEnabled(true);

			// Max Item Reached: move right button disabled
			if (iSize >= m_maxItemCount) {
				rightButton.setEnabled(false);
			}

		} else
			okButton.setEnabled(false);

		list.refreshData();

	} // populateColumn()

	public void setupGUI() {
		list.refreshData();
		// get first selected row
		if (list.getRowCount() > 0) {
			// The first row is selected. Without OK/Cancel, an initial non-empty list is reported
			// to the page at once.
			list.setSelectedRow(0);

			if (!m_showButtons)
				invokeJSMethod();
		}

		// The model listener is attached only here, so rows loaded earlier do not fire
		// tableChanged.
		list.getModel().addTableModelListener(this);

	}// setupGUI()-done

	/**
	 * Respond to data / order changes from the list / table model.
	 */
	public void tableChanged(TableModelEvent tableModelEvent) {

		// Set the correct flags based upon the number of rows
		int rowCount = list.getRowCount();

		// OK stays enabled only while the list has rows, and adding stays enabled only below the
		// limit.
		if (rowCount > 0) {
			// Enable the OK button since we have something in the list.
			if (!okButton.isEnabled())
				okButton.setEnabled(true);

			// Check the maximum limit of items to determine if the move right
			// button needs to be disabled.
			if (rowCount < m_maxItemCount) {
				if (!rightButton.isEnabled())
					rightButton.setEnabled(true);
			} else if (rightButton.isEnabled())
				rightButton.setEnabled(false);
		} // if
		else {
			// Disable the OK button since we have nothing in the list.
			if (okButton.isEnabled())
				okButton.setEnabled(false);

			// Enable the move right button.
			if (!rightButton.isEnabled())
				rightButton.setEnabled(true);
		} // else

		// Without OK/Cancel, every model change pushes the current selection to the page.
		if (!m_showButtons)
			invokeJSMethod();

	}// TableModelListener()-done

	/**
	 * Selection changed event: Enable/Disable add (move right) button
	 * accordingly.
	 * 
	 * Check whether selected rows contains at least one row not in the list,
	 * add it "add" is enabled. If the selected row is already in the list, all
	 * rows clicked must be disabled. Disable "add" if the passed in tree node
	 * types do not match with the ones allowed.
	 */
	public void valueChanged(TreeSelectionEvent e) {

		PVTreeNode[] selectedNodes = m_tree.getSelectionNodes();
		// A null selection leaves the button state unchanged.
		if (selectedNodes == null)
			return;

		boolean enableMoveRight = true;

		List<Object> items = new ArrayList<Object>();

		int rows = list.getRowCount();
		for (int counter = 0; counter < rows; counter++)
			items.add(list.getUserData(counter, 0));

		for (int counter = 0; counter < selectedNodes.length; counter++) {
			PVTreeNode node = selectedNodes[counter];

			String ID = node.getID();
			String nodeType = node.getNodeType();

			// Membership is tested as ",type," inside the trimmed selectable-types string, so that
			// string must start and end with a comma and hold lower-case types. For example
			// ",project,wbs," matches "WBS" but not "proj". A type list without its outer commas
			// never matches its first or last entry.
			if (m_selectableTypes.indexOf("," + nodeType.toLowerCase() + ",") < 0) {

				enableMoveRight = false;
				break;
			}

			// With several nodes selected, the last node decides the state: a node not yet in the
			// list sets enable back to true, and a node already in the list only disables when it
			// is the first node. A single selected node that is already listed always disables.
			if (items.contains(ID)) {
				if (selectedNodes.length > 1) {
					if (counter == 0) {
						enableMoveRight = false;
					}
				} else
					enableMoveRight = false;
			} else
				enableMoveRight = true;
		}

		// Max Item Reached: move right button stays disabled
		int rowCount = list.getRowCount();
		// At or above the item limit, a true result is dropped, so the button keeps whatever state
		// tableChanged or populateGUI gave it. A false result still disables it.
		if (enableMoveRight && (rowCount >= m_maxItemCount))
			return;

		rightButton.setEnabled(enableMoveRight);
	}// valueChanged () -done

	/**
	 * This class is responsible for taking care of the routing of the events
	 * that occur during the Picklist interaction
	 */
	class SymAction extends AbstractAction {

		private static final long serialVersionUID = -8368561565881397304L;

		public void actionPerformed(ActionEvent event) {

			Object object = event.getSource();

			if (object == rightButton) {
				onAdd(event);
			}

			else if (object == leftButton) {
				onRemove(event);
			}

			else if (object == searchButton) {
				toggleSearch(event);
			}

			else if (object == goButton) {
				onSearch(event);
			}

			else if (object == upButton) {
				onMoveUp(event);
			}

			else if (object == downButton) {
				onMoveDown(event);
			}

			else if (object == okButton) {
				onOk(event);
			}

			else if (object == cancelButton) {
				closeWindow(event);
			}

			else if (object == list) {
				onList(event);
			}

		}

	}

	/**
	 * Adds the selected tree nodes to the list on a double-click in the tree.
	 */
	class TreeMouseListener extends MouseAdapter {

		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				// if the selectedNodes are in the list
				if (rightButton.isEnabled()) {
					// to be consistent with the move right button clicking
					onAdd(new ActionEvent(rightButton, KeyEvent.VK_UNDEFINED,
							"DOUBLECLICK"));
				}
			}
		}// mouseClicked()-done

	}// class - treeMouseListener

	void closeWindow(ActionEvent event) {
		try {
			JSObject win = PApplet.getWindow((JApplet) this.getRootPane()
					.getParent());
			if (win != null) {
				win.call("close", null);
				win = null;
			}
		} catch (Exception e) {
		}
	}

	void onSearch(ActionEvent event) {

		NameValuePair pair = (NameValuePair) searchByCombo.getSelectedItem();

		String value = searchField.getText();

		if (pair != null && value != null) {
			if (value.trim().length() > 0)
				m_tree.search(pair.getValue(), value);
			else
				alert(m_localizer.getLocalString("txt.enter_search_criteria"));
		}

		// keep focus in the text box
		searchField.requestFocus();

	}

	void onMoveDown(ActionEvent event) {

		// clear selection in tree control
		m_tree.clearSelection();

		// Mostly borrowed from onMoveUp
		int[] selectedRows = list.getSelectedRows();
		if (selectedRows == null || selectedRows.length <= 0) {
			return;
		}

		int size = list.getRowCount();

		// Nothing to move when all rows are selected.
		if (selectedRows[0] == 0 && selectedRows.length == size)
			return;

		// The selection is treated as one contiguous block starting at the first selected row. At
		// the first gap, every row after the block is deselected and only the block moves.
		int firstRow = selectedRows[0];
		int backup = firstRow;
		for (int counter = 1; counter < selectedRows.length; counter++) {
			if (selectedRows[counter] == firstRow + 1) {
				firstRow++;
			} else {
				list.removeRowSelectionInterval(firstRow + 1, size - 1);
				break;
			}
		}

		// A block that already ends on the last row cannot move down.
		if (firstRow == size - 1)
			return;

		int rowToBeMoved = firstRow + 1;
		String inString = list.getCellText(rowToBeMoved, 0);
		Object data = list.getUserData(rowToBeMoved, 0);

		// Values from first to firstRow will be moved down by one row
		for (int counter = firstRow; counter >= backup; counter--) {
			String temp = list.getCellText(counter, 0);
			Object data2 = list.getUserData(counter, 0);

			list.addCell(counter + 1, 0, temp, null, data2);
		}

		list.addCell(backup, 0, inString, null, data);

		list.refreshData();

		// Set the selections once again
		list.setRowSelectionInterval(backup + 1, firstRow + 1);

		// Show the row at the last selected item.
		list.scrollRectToVisible(list.getCellRect(firstRow + 1, 0, true));
	}

	void onRemove(ActionEvent event) {
		// clear selection in tree control
		m_tree.clearSelection();

		int[] iSelRows = list.getSelectedRows();
		// Nothing is removed when there is no selection or the list is empty.
		if (iSelRows.length == 0 || list.getNumberOfRows() == 0)
			return;

		// Without OK/Cancel buttons, a single-column list pushes its result to the page before the
		// rows are removed. The removal itself then fires tableChanged, which pushes the result
		// again.
		if (m_showButtons == false) {
			int numberOfColumns = list.getColumnCount();
			if (numberOfColumns > 1) {
				String id = "";
				int childCount;

				PVTreeNode rootNode = (PVTreeNode) m_tree.getModel().getRoot();
				// For each selected row, this looks up the top-level tree node with the same ID,
				// ignoring case. The match only ends the search; nothing else is done with it.
				for (int i : iSelRows) {
					id = list.getUserData(i, 0).toString();

					childCount = rootNode.getChildCount();
					for (int j = 0; j < childCount; j++) {
						PVTreeNode treeNode = (PVTreeNode) rootNode
								.getChildAt(j);
						String nodeString = treeNode.getID();
						if (id.equalsIgnoreCase(nodeString)) {
							break;
						}
					}
				} // end - for

				// notify the model that tree nodes have been changed
				DefaultTreeModel treeModel = (DefaultTreeModel) m_tree
						.getModel();
				// The tree is told its whole structure changed, and below the applet's container
				// is laid out again and repainted.
				treeModel.nodeStructureChanged(rootNode);

				// Avoid partial refresh of tree
				if (m_tree.getRootPane() != null) {
					m_tree.getRootPane().getParent().invalidate();
					m_tree.getRootPane().getParent().validate();
					m_tree.getRootPane().getParent().repaint();
				}
			} else
				invokeJSMethod();

		}

		// Rows are removed last because the loop above reads their user data by the selected
		// indexes.
		list.removeRows(iSelRows);

	}// onRemove()-done

	void onAdd(ActionEvent event) {

		PVTreeNode[] selectedNodes = m_tree.getSelectionNodes();

		if (selectedNodes == null)
			return;

		List<Object> items = new ArrayList<Object>();

		// Insert after the last selected row, or at the end of the list
		int startRow = -1;
		// New nodes go after the last selected list row, or at the end when nothing is selected.
		int[] selRows = list.getSelectedRows();
		if (selRows != null && selRows.length > 0)
			startRow = selRows[selRows.length - 1] + 1;
		else
			startRow = list.getRowCount();

		// Row at which the next node is inserted
		int numRows = -1;

		int rowCount = list.getRowCount();
		for (int counter = 0; counter < rowCount; counter++)
			items.add(list.getUserData(counter, 0));

		for (PVTreeNode selectedNode : selectedNodes) {
			String ID = selectedNode.getID();
			String nodeType = selectedNode.getNodeType();
			String label = selectedNode.getLabel();

			String custdata = selectedNode.getData();

			// A node is added only if its type is selectable, its ID is not already listed and the
			// limit is positive. A limit of zero or less therefore makes adding do nothing at all.
			if (m_selectableTypes.indexOf("," + nodeType.toLowerCase() + ",") >= 0
					&& !items.contains(ID) && m_maxItemCount > 0) {

				// current row count
				rowCount = list.getRowCount();

				// The row count is read again on every pass, so a multi-node add stops exactly at
				// the limit. For example, with a limit of 5, 3 rows already listed and 4 new nodes
				// selected, only 2 nodes are added.
				if (rowCount >= m_maxItemCount)
					break;

				// The insert point is fixed lazily on the first accepted node. numRows stays -1
				// when nothing is added, which the check after the loop relies on.
				if (numRows < 0)
					numRows = startRow;

				list.addRow(numRows, label, null, ID);

				if (list.getColumnCount() > 1 && (custdata != null)) {
					((SortableTableModel) list.getModel()).getIndexes();

					// custdata must hold at least two comma-separated parts, and the second
					// becomes the checkbox value. For example "x,true" gives TRUE. With a single
					// part the index is out of range.
					String[] part = custdata.split(",");

					list.addCell(numRows, 1, Boolean.valueOf(part[1]));

				}

				numRows++;
			}// if

		}// for

		list.refreshData();

		if (numRows >= 0) {
			// The accepted nodes occupy rows startRow through numRows-1. For example, startRow 4
			// with two nodes added gives rows 4 to 5 selected.
			list.setRowSelectionInterval(startRow, numRows - 1);

			// Show the row at the first selected item.
			list.scrollRectToVisible(list.getCellRect(startRow, 0, true));
		}

		// Clear all tree selections, less confusing
		m_tree.clearSelection();

	}// onAdd()-done

	void onMoveUp(ActionEvent event) {

		// clear selection in tree control
		m_tree.clearSelection();

		int[] selectedRows = list.getSelectedRows();
		if (selectedRows == null || selectedRows.length <= 0) {
			return;
		}

		int size = list.getRowCount();

		// Nothing to move when all rows are selected.
		if (selectedRows[0] == 0 && selectedRows.length == size)
			return;

		// Same contiguous-block rule as onMoveDown: rows after the first gap are deselected.
		int firstRow = selectedRows[0];
		int backup = firstRow;

		for (int counter = 1; counter < selectedRows.length; counter++) {
			if (selectedRows[counter] == firstRow + 1) {
				firstRow++;
			} else {
				list.removeRowSelectionInterval(firstRow + 1, size - 1);
				break;
			}
		}

		// A block that starts on row 0 cannot move up.
		if (backup == 0)
			return;

		int rowToBeMoved = backup - 1;
		String inString = list.getCellText(rowToBeMoved, 0);
		Object data = list.getUserData(rowToBeMoved, 0);

		// Values from backup to lastRow will be moved up by one row
		for (int counter = backup; counter <= firstRow; counter++) {
			String temp = list.getCellText(counter, 0);
			Object data2 = list.getUserData(counter, 0);

			list.addCell(counter - 1, 0, temp, null, data2);
		}

		list.addCell(firstRow, 0, inString, null, data);

		list.refreshData();

		// Set the selections once again
		list.setRowSelectionInterval(backup - 1, firstRow - 1);

		// Show the row at the first selected item.
		list.scrollRectToVisible(list.getCellRect(backup - 1, 0, true));

	}// onMoveUp()-done

	void onOk(ActionEvent event) {
		try {
			// An empty list is never submitted.
			if (list.getRowCount() > 0)
				invokeJSMethod();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}
	}

	void toggleSearch(ActionEvent event) {
		m_searchVisible = !m_searchVisible;

		if (m_searchVisible) {
			searchField.setText("");
			searchField.requestFocus();
		} else
			m_tree.refresh();

		searchPanel.setVisible(m_searchVisible);
	}// toggleSearch()-done

	void onList(ActionEvent event) {
		if (event.getActionCommand().equals("DOUBLECLICK")) {
			// A list double-click is treated as a remove of the selected rows. The event passed in
			// is not used.
			onRemove(null);
		}
	}// onList()-done

	/**
	 * Class NameValuePair This class is a small utility class that is used to
	 * hide the values of hidden fields of the combo box.
	 */
	private static class NameValuePair {

		private String m_label;
		private String m_value;

		public NameValuePair(String label, String value) {
			m_label = label;
			m_value = value;
		}

		public void setLabel(String label) {
			m_label = label;
		}

		public String getLabel() {
			return m_label;
		}

		public void setValue(String value) {
			m_value = value;
		}

		public String getValue() {
			return m_value;
		}

		public String toString() {
			return m_label;
		}
	}// NameValuePair-done

	/**
	 * Component adapter. Register with the panel holding a button; the button
	 * is centered in the panel whenever the panel is resized.
	 */
	static class ResizeHandler extends ComponentAdapter {

		private final JComponent m_component;

		public ResizeHandler(JComponent component) {
			m_component = component;
		}

		public void componentResized(ComponentEvent ce) {

			JComponent parent = (JComponent) ce.getSource();

			int width = parent.getWidth();
			int height = parent.getHeight();

			Dimension size = m_component.getPreferredSize();

			// The button is centred in its parent. For example, a 46x120 holder with a 35x35
			// button gives x=5 and y=42. A parent narrower than the button gives a negative
			// offset.
			int x = (width - size.width) / 2;
			int y = (height - size.height) / 2;

			m_component.setBounds(x, y, size.width, size.height);

		}
	}// ResizeHandler-done

	private void initPanel() {

		Object o = null;
		try {
			URL resource = this.getClass().getResource("/icons/right.gif");
			rightButton.setIcon(new ImageIcon(resource));

			resource = this.getClass().getResource("/icons/left.gif");
			leftButton.setIcon(new ImageIcon(resource));

			resource = this.getClass().getResource("/icons/up.gif");
			upButton.setIcon(new ImageIcon(resource));

			resource = this.getClass().getResource("/icons/down.gif");
			downButton.setIcon(new ImageIcon(resource));

			resource = this.getClass().getResource("/icons/SearchIconBig.gif");
			ImageIcon icon = new ImageIcon(resource);
			Dimension dimension = new java.awt.Dimension(icon.getIconWidth(),
					icon.getIconHeight());
			searchButton.setIcon(icon);
			searchButton.setSize(dimension);
			searchButton.setPreferredSize(dimension);

			// The holder is given only the icon's height. Its width of 0 lets the layout stretch
			// it across.
			JPanel parent = (JPanel) searchButton.getParent();
			if (parent != null) {
				parent.setPreferredSize(new java.awt.Dimension(0,
						dimension.height));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}// initPanel()-done

	/**
	 * Enables or disables the panel together with all of its controls.
	 */
	public void setEnabled(boolean enabled) {

		// The tree is also switched here, so m_tree must exist. Re-enabling turns the add button
		// on regardless of the item limit.
		super.setEnabled(enabled);

		cancelButton.setEnabled(enabled);
		goButton.setEnabled(enabled);

		downButton.setEnabled(enabled);
		leftButton.setEnabled(enabled);
		rightButton.setEnabled(enabled);
		upButton.setEnabled(enabled);
		okButton.setEnabled(enabled);
		searchButton.setEnabled(enabled);

		treeTitleLabel.setEnabled(enabled);
		searchByLabel.setEnabled(enabled);
		containingLabel.setEnabled(enabled);
		list.setEnabled(enabled);
		searchByCombo.setEnabled(enabled);
		searchField.setEnabled(enabled);

		m_tree.setEnabled(enabled);

	}

}// PicklistPanel - done
