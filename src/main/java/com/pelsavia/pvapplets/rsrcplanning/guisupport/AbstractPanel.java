package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import com.jidesoft.grid.TreeTable;
import com.jidesoft.grid.TreeTableModel;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.common.columnTypes.Link;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationFactory;
import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanContext;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.dnd.DnDHandler;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.AssignResourceBySearchEditorInvoker;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.EditorFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.LinkHandler;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.editors.MultiSpanEditorFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.LinkRenderer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.MultiLineHeaderRenderer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.MultiSpanRendererFactory;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.PickListRenderer;
import com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers.RendererFactory;
import com.pelsavia.pvapplets.rsrcplanning.model.GridRow;
import com.pelsavia.pvapplets.rsrcplanning.model.RsrcPlanModel;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Base implementation for the resource planning grid panels.
 */
public abstract class AbstractPanel extends JPanel
{
	private static final long	serialVersionUID				= -8929390216010485179L;

	public static final int		INITIAL_HORIZ_SCROLL_PIXELS		= 210;

	public static final int		COLUMN_WIDTH_UNITS				= 60;
	public static final int		COLUMN_WIDTH_END_DATE			= 75;
	public static final int		COLUMN_WIDTH_START_DATE			= 75;
	public static final int		COLUMN_WIDTH_LIFE_OF_PROJECT	= 22;
	public static final int		COLUMN_WIDTH_NAME				= 150;
	public static final int		COLUMN_WIDTH_USAGE				= 70;
	public static final int		COLUMN_WIDTH_COMMITTED			= 22;

	public static final String	SEARCH_CRITERIA_JS				= "openRequestPopup";
	public static final String	ASSIGN_RESOURCE_FOR_SEARCH_CRITERIA	= "addResourceBySearch";

	public static final int		SPLITBAR_SIZE					= 3;

	/** The UI component to render the level planning grid in. */
	private RsrcPlanTreeTable				m_treeTable;

	/** The UI component for the right side of the planning grid. */
	private RsrcPlanTreeTable					m_rightTreeTable;

	protected RendererFactory		m_rendererFactory;

	protected EditorFactory			m_editorFactory;

	private boolean					isPasteEnabled					= false;

	private boolean					isCopyEnabled					= false;

	private boolean					isCutEnabled					= false;

	private JScrollPane				m_scrollPane;

	private JScrollPane				m_RightScrollPane;
	private LinkHandler m_linkHandler;

	/**
	 * Initializes the factories and UI components of the panel.
	 */
	public void init()
	{
		initFactories();
		initUIComponents();
	}

	private void initFactories()
	{
		// The factories must exist before initUIComponents, because initTable reads renderers and
		// editors from them.
		m_rendererFactory = new MultiSpanRendererFactory(getDateFormat());
		m_editorFactory = new MultiSpanEditorFactory(getLocalizer(),
				getDateFormat(), getNumberFormat(), getCalendarFormat(),
				getShowMinutes(), getRequestorLocale());
	}

	private void initUIComponents()
	{
		setLayout(new BorderLayout());

		// Create the root tree item.
		GridRow root = new GridRow(createRootItem());

		// Create the tree table model.
		List<GridRow> rootRowList = new ArrayList<GridRow>(); // Only one root
		rootRowList.add(root);
		RsrcPlanModel rsrcPlanModel = (RsrcPlanModel) createModel(rootRowList);

		// Create the UI component to render the tree table records in.
		m_treeTable = new RsrcPlanTreeTable(rsrcPlanModel);

		// Initialize the columns of the UI component.
		TableColumnModel colModel = m_treeTable.getColumnModel();
		m_linkHandler = new LinkHandler();
		m_treeTable.addMouseListener(m_linkHandler);
		m_treeTable.addMouseMotionListener(m_linkHandler);
		colModel.getColumn(0).setCellRenderer(
				m_rendererFactory.getTreeCellRenderer());
		initTable(m_treeTable);
		m_treeTable.setExpandableColumn(0);

		m_rightTreeTable = new RsrcPlanTreeTable(rsrcPlanModel);
		initTable(m_rightTreeTable);
		m_rightTreeTable.setExpandableColumn(-1); // None of the columns are
		// expandable.

		// Remove the period columns from the left tree.
		removeColumns(m_treeTable, AbstractTreeItem.PER1_COLUMN,
				m_treeTable.getColumnCount());
		// Remove the columns before the period columns from the right tree.
		removeColumns(m_rightTreeTable, 0, AbstractTreeItem.PER1_COLUMN);

		// Adding listeners
		DnDHandler dndHandler = new DnDHandler();
		m_rightTreeTable.addMouseListener(dndHandler);
		m_rightTreeTable.addMouseMotionListener(dndHandler);

		TableEventListener eventListener = new TableEventListener();
		m_rightTreeTable.setExpandIconVisible(false);
		// The right table takes the left table's selection model, so a row picked in either table
		// is selected in both. Only the left model gets the listener, and that one listener serves
		// both tables.
		m_rightTreeTable.setSelectionModel(m_treeTable.getSelectionModel());
		m_treeTable.getSelectionModel().addListSelectionListener(eventListener);
		m_linkHandler.addLinkListener(eventListener);

		// Create the scroll panes for the left and right tables.
		m_scrollPane = new JScrollPane(m_treeTable);

		m_scrollPane.getViewport().setBackground(
				UIManager.getColor("Viewport.background"));
		m_scrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_scrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		m_scrollPane.setMinimumSize(new Dimension(150, m_scrollPane.getHeight()));
		m_scrollPane.addMouseWheelListener(eventListener);
		m_scrollPane.addComponentListener(eventListener);
		m_scrollPane.getVerticalScrollBar().addAdjustmentListener(eventListener);

		m_RightScrollPane = new JScrollPane(m_rightTreeTable);
		m_RightScrollPane.getViewport().setBackground(
				UIManager.getColor("Viewport.background"));
		m_RightScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_RightScrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		m_RightScrollPane.getVerticalScrollBar().addAdjustmentListener(
				eventListener);

		// Expanding happens after the tables and selection sharing are set up, so both tables show
		// the expanded rows.
		m_treeTable.expandFirstLevel();

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.add(m_scrollPane);
		splitPane.add(m_RightScrollPane);
		splitPane.setDividerSize(SPLITBAR_SIZE);
		splitPane.setContinuousLayout(false);

		// Add the pane to add tree table and the component panel
		add(splitPane);

		initSplitPane(splitPane);

		setUpKeyBoardNavigation();

		setUpKeyStrokeHandler(eventListener);

		// Handles moving and resizing of the right table's header.
		new TableHeaderMoveResizeMouseInputHandler(m_rightTreeTable);

	}

	private void setUpKeyStrokeHandler(TableEventListener listener)
	{
		KeyStroke cut = KeyStroke.getKeyStroke(KeyEvent.VK_X,
				ActionEvent.CTRL_MASK, false);
		KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C,
				ActionEvent.CTRL_MASK, false);
		KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V,
				ActionEvent.CTRL_MASK, false);

		m_treeTable
				.registerKeyboardAction(listener, "cut", cut, JComponent.WHEN_FOCUSED);
		m_treeTable.registerKeyboardAction(listener, "copy", copy,
				JComponent.WHEN_FOCUSED);
		m_treeTable.registerKeyboardAction(listener, "paste", paste,
				JComponent.WHEN_FOCUSED);

		// The right table has no cut binding, so Ctrl+X works only while the left table has focus.
		m_rightTreeTable.registerKeyboardAction(listener, "copy", copy,
				JComponent.WHEN_FOCUSED);
		m_rightTreeTable.registerKeyboardAction(listener, "paste", paste,
				JComponent.WHEN_FOCUSED);

	}

	/**
	 * Method to enable a custom keyboard navigation route.
	 */
	private void setUpKeyBoardNavigation()
	{
		Action leftTableNextColumnCellAction = getAction(m_treeTable,
				KeyEvent.VK_TAB, 0);
		Action leftTablePrevColumnCellAction = getAction(m_treeTable,
				KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);

		Action rightTableNextColumnCellAction = getAction(m_rightTreeTable,
				KeyEvent.VK_TAB, 0);
		Action rightTablePrevColumnCellAction = getAction(m_rightTreeTable,
				KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);

		// The wrappers are built from the table's own Tab actions, captured before the
		// replacement. Replacing the actions first would make each wrapper call itself.
		setAction(m_treeTable, "selectNextColumn",
				new LeftTableNextCellAction(leftTableNextColumnCellAction));
		setAction(m_rightTreeTable, "selectNextColumn",
				new RightTableNextCellAction(rightTableNextColumnCellAction));
		setAction(m_treeTable, "selectPreviousColumn",
				new LeftTablePreviousCellAction(leftTablePrevColumnCellAction));
		setAction(m_rightTreeTable, "selectPreviousColumn",
				new RightTablePreviousCellAction(rightTablePrevColumnCellAction));

		setAction(m_treeTable, "selectNextColumnCell",
				new LeftTableNextCellAction(leftTableNextColumnCellAction));
		setAction(m_rightTreeTable, "selectNextColumnCell",
				new RightTableNextCellAction(rightTableNextColumnCellAction));
		setAction(m_treeTable, "selectPreviousColumnCell",
				new LeftTablePreviousCellAction(leftTablePrevColumnCellAction));
		setAction(m_rightTreeTable, "selectPreviousColumnCell",
				new RightTablePreviousCellAction(rightTablePrevColumnCellAction));

		setAction(m_rightTreeTable, "selectFirstColumn",
				new RightTableFirstColumnCellAction());
		setAction(m_treeTable, "selectLastColumn",
				new LeftTableLastColumnCellAction());

	}

	/**
	 * Custom action for moving to the next cell in the left table.<br>
	 * From the last column of the left table it moves to the first column of
	 * the right table.
	 */
	private class LeftTableNextCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= -4131683588852445499L;

		private final Action	m_baseAction;

		private LeftTableNextCellAction(Action baseAction)
		{
			m_baseAction = baseAction;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Tab past the left table's last column moves focus to column 0 of the right table on
			// the same row. The shared selection model keeps the row the same in both tables.
			if (m_treeTable.getSelectedColumn() == m_treeTable.getColumnCount() - 1)
			{
				m_rightTreeTable.requestFocus();
				m_rightTreeTable.changeSelection(m_treeTable.getSelectedRow(), 0, false,
						false);
			}
			else
			{
				m_baseAction.actionPerformed(e);
			}
		}

	}

	/**
	 * Cell action for going from the left table to the last column of the
	 * right table in the same row.
	 */
	private class LeftTableLastColumnCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= -3749737417329070726L;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			m_rightTreeTable.requestFocus();
			m_rightTreeTable.changeSelection(m_treeTable.getSelectedRow(),
					m_rightTreeTable.getColumnCount() - 1, false, false);
		}
	}

	/**
	 * Custom action for moving to the previous cell in the left table.<br>
	 * From the first column of the left table it moves to the last column of
	 * the previous row in the right table (wrapping to the last row).
	 */
	private class LeftTablePreviousCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= 6558358922102738883L;

		private final Action	m_baseAction;

		private LeftTablePreviousCellAction(Action baseAction)
		{
			m_baseAction = baseAction;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (m_treeTable.getSelectedColumn() == 0)
			{
				// On the first row and first column, Shift+Tab wraps to the last cell of the right
				// table's last row.
				if (m_treeTable.getSelectedRow() == 0)
				{
					m_rightTreeTable.requestFocus();
					m_rightTreeTable.changeSelection(m_rightTreeTable.getRowCount() - 1,
							m_rightTreeTable.getColumnCount() - 1, false, false);
				}
				else
				{
					m_rightTreeTable.requestFocus();
					m_rightTreeTable.changeSelection(m_treeTable.getSelectedRow() - 1,
							m_rightTreeTable.getColumnCount() - 1, false, false);
				}
			}
			else
			{
				m_baseAction.actionPerformed(e);
			}
		}
	}

	/**
	 * Custom action for moving to the next cell in the right table.<br>
	 * From the last column of the right table it moves to the first column of
	 * the next row in the left table (wrapping to the first row).
	 */
	private class RightTableNextCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= 1146310817380472034L;

		private final Action	m_baseAction;

		private RightTableNextCellAction(Action baseAction)
		{
			m_baseAction = baseAction;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (m_rightTreeTable.getSelectedColumn() == m_rightTreeTable.getColumnCount() - 1)
			{
				// Tab past the right table's last column goes to the start of the next row in the
				// left table. On the last row it wraps to cell (0, 0).
				if (m_rightTreeTable.getSelectedRow() < m_rightTreeTable.getRowCount() - 1)
				{
					m_treeTable.requestFocus();
					m_treeTable.changeSelection(m_rightTreeTable.getSelectedRow() + 1, 0, false,
							false);
				}
				else
				{
					m_treeTable.requestFocus();
					m_treeTable.changeSelection(0, 0, false, false);
				}
			}
			else
			{
				m_baseAction.actionPerformed(e);
			}
		}

	}

	/**
	 * Custom action for moving to the previous cell in the right table.<br>
	 * From the first column of the right table it moves to the last column of
	 * the left table in the same row.
	 */
	private class RightTablePreviousCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= -9080701512959376368L;

		private final Action	m_baseAction;

		private RightTablePreviousCellAction(Action baseAction)
		{
			m_baseAction = baseAction;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (m_rightTreeTable.getSelectedColumn() == 0)
			{
				m_treeTable.requestFocus();
				m_treeTable.changeSelection(m_rightTreeTable.getSelectedRow(),
						m_treeTable.getColumnCount() - 1, false, false);
			}
			else
			{
				m_baseAction.actionPerformed(e);
			}
		}
	}

	/**
	 * Cell action for going from the right table to the first column of the
	 * left table in the same row.
	 */
	private class RightTableFirstColumnCellAction extends AbstractAction
	{
		static final long	serialVersionUID	= 8545847103953441067L;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			m_treeTable.requestFocus();
			m_treeTable.changeSelection(m_rightTreeTable.getSelectedRow(), 0, false, false);
		}
	}

	/**
	 * Handy function to set an action for a component.
	 * 
	 * @param component
	 *            the component to set the action.
	 * @param name
	 *            the name of the action.
	 * @param action
	 *            the action.
	 */
	private void setAction(JComponent component, String name, Action action)
	{
		component.getActionMap().put(name, action);
	}

	/**
	 * Helper function to remove a set of columns from a table.
	 * 
	 * @param table
	 *            the table.
	 * @param startColumn
	 *            starting index of the set.
	 * @param endColumn
	 *            end column up to what the tables needs to have the columns
	 *            removed from (excluding that column).
	 */
	private void removeColumns(JTable table, int startColumn, int endColumn)
	{
		TableColumnModel tableColumnModel = table.getColumnModel();
		for (int i = startColumn; i < endColumn; i++)
		{
			// Each removal shifts the later columns one place left, so the column at startColumn
			// is removed every time. Removing column i would skip every second column. For
			// example, removeColumns(t, 2, 5) removes the columns at 2, 3 and 4 by removing column
			// 2 three times. The count is endColumn - startColumn, and nothing is removed when
			// endColumn <= startColumn.
			tableColumnModel.removeColumn(tableColumnModel.getColumn(startColumn));
		}
	}

	/**
	 * Initializes the given table.
	 */
	private void initTable(TreeTable table)
	{
		// Execute algorithm for setting renderers
		table.setCellRendererManagerEnabled(false);
		table.setCellEditorManagerEnabled(false);
		table.setColumnSelectionAllowed(false);
		table.getTableHeader().setReorderingAllowed(false);

		// Register cell renderers and cell editors
		table.setDefaultRenderer(Boolean.class, m_rendererFactory.getBooleanRenderer());
		table.setDefaultRenderer(Date.class, m_rendererFactory.getDateRenderer());
		table.setDefaultEditor(Date.class, m_editorFactory.getDateEditor());
		table.setDefaultEditor(Boolean.class, m_editorFactory.getBooleanEditor());
		table.setDefaultRenderer(ObjectId.class, new PickListRenderer(
				RsrcPlanApplicationFactory.getInstance().getIcon("role_node.gif")));
		table.setDefaultRenderer(Link.class, new LinkRenderer());

		// Rows are twice as high when availability data is shown.
		table.setRowHeight(table.getRowHeight() * (RsrcPlanContext.getInstance().getGridModel().getHasAvailabilityData() ? 2 : 1) + 8);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setBackground(UIManager.getColor("Viewport.background"));
		table.setShowTreeLines(false);
		table.setSortingEnabled(false);
		table.setDoubleClickEnabled(false);

		TableColumnModel columnModel = table.getColumnModel();

		TableCellEditor resourceRoleCellEditor = m_editorFactory.getResourceRoleCellEditor();
		columnModel.getColumn(0).setCellEditor(resourceRoleCellEditor);
		// Columns 0 and 1 share a single editor instance.
		columnModel.getColumn(1).setCellEditor(resourceRoleCellEditor);
		
		initColumn(columnModel.getColumn(0), COLUMN_WIDTH_NAME, null,
				null); // Name
		
		// A COLUMN_INDEX_* value of -1 means that column is not present in the grid, so its setup
		// is skipped.
		if (AbstractTreeItem.COLUMN_INDEX_STARTDATE > -1)
		{
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_STARTDATE),
					COLUMN_WIDTH_START_DATE, null, null); // Start.
		}

		if (AbstractTreeItem.COLUMN_INDEX_ENDDATE > -1)
		{
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_ENDDATE),
					COLUMN_WIDTH_END_DATE, null, null); // Finish
		}

		if (AbstractTreeItem.COLUMN_INDEX_LIFE_OF_PROJECT > -1)
		{
			initColumn(
					columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_LIFE_OF_PROJECT),
					COLUMN_WIDTH_LIFE_OF_PROJECT, null, null); // lop
		}

		if (AbstractTreeItem.COLUMN_INDEX_UNITS > -1)
		{
			// A width of -1 tells initColumn to leave the preferred width as it is.
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_UNITS), -1,
					m_editorFactory.getQtyEditor(),
					m_rendererFactory.getUnitCellRenderer()); // Units.
		}

		if (AbstractTreeItem.COLUMN_INDEX_USAGE > -1)
		{
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_USAGE),
					COLUMN_WIDTH_USAGE, null, m_rendererFactory.getUsageCellRenderer()); // Usage.
		}

		if (AbstractTreeItem.COLUMN_INDEX_COMMITTED > -1)
		{
			initColumn(
					columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_COMMITTED),
					COLUMN_WIDTH_COMMITTED, null, null);
		}

		if (AbstractTreeItem.COLUMN_INDEX_STATUS > -1)
		{
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_STATUS), -1,
					m_editorFactory.getStatusCellEditor(), null);
		}

		if (AbstractTreeItem.COLUMN_INDEX_PERCENT > -1)
		{
			initColumn(columnModel.getColumn(AbstractTreeItem.COLUMN_INDEX_PERCENT), -1,
					m_editorFactory.getPercentEditor(),
					m_rendererFactory.getPercentCellRenderer()); // % Complete
		}

		// This variable is never read.
		Object o = null;
		// Exactly 55 period columns are set up, starting at PER1_COLUMN. getColumn throws if the
		// model has fewer columns than PER1_COLUMN + 55.
		for (int i = 0; i < 55; i++)
		{
			TableColumn column = columnModel.getColumn(AbstractTreeItem.PER1_COLUMN
					+ i);
			column.setCellRenderer(m_rendererFactory.getSpreadCellRenderer());
			column.setCellEditor(m_editorFactory.getSpreadCellEditor());
		}

		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration<TableColumn> columns = columnModel.getColumns();
		while (columns.hasMoreElements())
		{
			columns.nextElement().setHeaderRenderer(renderer);
		}

		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setShowGrid(true);
	}

	/**
	 * @return My Tree Table object.
	 */
	public RsrcPlanTreeTable getTreeTable()
	{
		return m_treeTable;
	}

	private void initSplitPane(JSplitPane splitPane)
	{

		// Places the divider so the left pane exactly fits its columns plus the splitter bar. For
		// example, with widths 150, 75 and 75 and SPLITBAR_SIZE 3, the divider goes at 303.
		int totalWidth = SPLITBAR_SIZE;
		for (int i = 0; i < m_treeTable.getColumnCount(); i++)
			totalWidth = totalWidth + m_treeTable.getColumnModel().getColumn(i).getPreferredWidth();
		splitPane.setDividerLocation(totalWidth);

		int initialHorizScrollPixels = 0;
		// Sums the preferred widths of the first three right-hand columns and scrolls to that x
		// offset. The first visible column is then the fourth period column. This loop requires
		// the right table to have at least three columns.
		for (int i = 0; i < 3; i++)
		{
			initialHorizScrollPixels = initialHorizScrollPixels
					+ m_rightTreeTable.getColumnModel().getColumn(i).getPreferredWidth();
		}
		m_rightTreeTable.scrollRectToVisible(new Rectangle(initialHorizScrollPixels,
				0, 1, 1));
	}

	private void initColumn(TableColumn column, int preferredWidth,
			TableCellEditor editor, TableCellRenderer renderer)
	{
		if (preferredWidth != -1)
			column.setPreferredWidth(preferredWidth);
		if (editor != null)
			column.setCellEditor(editor);
		if (renderer != null)
			column.setCellRenderer(renderer);
	}

	private TreeTableModel<?> createModel(List<GridRow> roots)
	{
		return new RsrcPlanModel(AbstractTreeItem.NO_OF_COLUMNS,
				AbstractTreeItem.m_columnClasses, AbstractTreeItem.m_columnNames, roots);
	}

	private DateFormat getDateFormat()
	{
		return RsrcPlanApplicationFactory.getInstance().getDateFormat();
	}

	private StringLocalizer getLocalizer()
	{
		return RsrcPlanApplicationFactory.getInstance().getLocalizer();
	}

	private NumberFormat getNumberFormat()
	{
		return RsrcPlanApplicationFactory.getInstance().getNumberFormat();
	}

	private String getCalendarFormat()
	{
		return RsrcPlanApplicationFactory.getInstance().getCalendarFormat();
	}

	private String getShowMinutes()
	{
		return RsrcPlanApplicationFactory.getInstance().getShowMinutes();
	}

	private Locale getRequestorLocale()
	{
		return RsrcPlanApplicationFactory.getInstance().getRequestorLocale();
	}

	/**
	 * Creates the root tree item of the grid.
	 */
	abstract AbstractTreeItem createRootItem();

	/**
	 * Handy helper function to retrieve an action of a component given a keystroke.
	 * Searches the parent components when the component itself has no mapping.
	 * 
	 * @param component
	 *            {@link JComponent} to retrieve the actions from.
	 * @param keyCode
	 * @param modifiers
	 * @return returns the mapped action, or null if none is found.
	 */
	private Action getAction(JComponent component, int keyCode, int modifiers)
	{
		// The lookup starts from the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map, which is where
		// JTable binds Tab. If the component has no binding, its ancestors are searched. The
		// result is null when no ancestor binds the key.
		int condition = JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyCode, modifiers);
		Object object = component.getInputMap(condition).get(keyStroke);
		if (object == null)
		{
			Container parent = component.getParent();
			if (parent instanceof JComponent)
			{
				return getAction((JComponent) parent, keyCode, modifiers);
			}
			else
			{
				return null;
			}
		}
		return component.getActionMap().get(object);
	}

	/**
	 * Inner class that will be used to listen to any user events on UI
	 * components for the panel.
	 * 
	 */
	protected class TableEventListener implements LinkListener,ActionListener,AdjustmentListener,
			ComponentListener,MouseWheelListener,ListSelectionListener
	{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (e.getActionCommand().compareTo("cut") == 0)
			{
				// The flags are set by handleSelection for the selected row. Until the first
				// selection, all three are false and the shortcuts do nothing.
				if (isCutEnabled == true)
				{
					RsrcPlanToolbar toolbar = RsrcPlanApplicationFactory.getInstance()
							.getToolbar();
					toolbar.handleCut();
				}

			}
			else if (e.getActionCommand().compareTo("copy") == 0)
			{
				if (isCopyEnabled == true)
				{
					RsrcPlanToolbar toolbar = RsrcPlanApplicationFactory.getInstance()
							.getToolbar();
					toolbar.handleCopy();
				}
			}
			else if (e.getActionCommand().compareTo("paste") == 0)
			{
				if (isPasteEnabled == true)
				{
					RsrcPlanToolbar toolbar = RsrcPlanApplicationFactory.getInstance()
							.getToolbar();
					toolbar.handlePaste();
				}
			}

		}

		/**
		 * Cancels cell editing when the selection has moved off the edited row.
		 */
		private void cancelTableCellEditor()
		{
			// Editing is cancelled, not stopped, so a pending edit on a row the user has left is
			// thrown away.
			if (m_treeTable.isEditing()
					&& m_treeTable.getEditingRow() != m_treeTable.getSelectedRow())
			{
				m_treeTable.getCellEditor().cancelCellEditing();
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void valueChanged(ListSelectionEvent e)
		{
			cancelTableCellEditor();
			handleSelection();
		}

		/**
		 * Determines the GUI configuration for the specific tree item.
		 */
		protected void handleSelection()
		{
			RsrcPlanToolbar toolbar = RsrcPlanApplicationFactory.getInstance()
					.getToolbar();

			// All buttons are disabled first. If nothing is selected, or the index is out of
			// range, the early returns leave every button disabled.
			toolbar.disableAllButtons();

			AbstractTreeItem pItem;
			double qty = 0.0;

			if (m_treeTable.getSelectedRow() == -1)
				return;

			if (m_treeTable.getRowCount() > m_treeTable.getSelectedRow())
			{
				pItem = ((GridRow) m_treeTable.getRowAt(m_treeTable
						.getSelectedRow())).getTreeItem();
			}
			else
			{
				return;
			}

			toolbar.setRootModel(pItem.getRootModel());

			toolbar.setCurrentProjectRow(pItem.getCurrentProjectRow());

			// Only a WBS node sets the WBS row; it is cleared for other node
			// types so a value from an earlier selection does not remain.
			if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_WBS)
			{
				toolbar.setCurrentWbsRow(pItem.getCurrentWbsRow());
			}
			else
			{
				toolbar.setCurrentWbsRow(null);
			}

			if (pItem.getNodeType() == AbstractTreeItem.NODE_TYPE_RESOURCE)
			{
				toolbar.setCurrentRsrcRow(pItem.getCurrentRsrcRow());
				// qty stays 0 for non-resource nodes, which keeps split-by-role disabled for them.
				qty = pItem.getCurrentRsrcRow().getQty();
			}

			ListSelectionModel sm = m_treeTable.getSelectionModel();
			int lead = sm.getLeadSelectionIndex();

			// Check to see if node is loaded
			boolean isLoaded = ((GridRow) m_treeTable
					.getRowAt(lead)).getTreeItem().getAssocGridRow().isCached();

			if (pItem.canAssignProject() && isLoaded)
			{
				// This cast assumes every item that can have a project assigned is a
				// PortfolioTreeItem.
				PortfolioTreeItem portfolioRsrcItem = (PortfolioTreeItem) pItem;
				if (portfolioRsrcItem.getCurrentPortfolioRow() == null)
					toolbar.setCurrentPortfolioRow(RsrcPlanContext.getInstance()
							.getGridPortfolioInstance());
				else
				{
					toolbar.setCurrentPortfolioRow(portfolioRsrcItem
							.getCurrentPortfolioRow());
				}
				toolbar.setEnableProjectAssignment(true);
			}
			
			toolbar.setTable(m_treeTable);
			toolbar.setEnableResourceAssignment(pItem.canAssignResource());
			// Can't split into zero.
			toolbar.setEnableSplitByRoleAssignment(pItem.canSplit() && qty > 0.0);
			toolbar.setEnableRoleAssignment(pItem.canAssignRole());

			isPasteEnabled = pItem.canPaste();
			isCopyEnabled = pItem.canCopy();
			isCutEnabled = pItem.canCut();

			toolbar.setEnableCopy(isCopyEnabled);
			toolbar.setEnableCut(isCutEnabled);
			toolbar.setEnablePaste(isPasteEnabled);

			toolbar.setEnableDelete(pItem.canDelete());

		}

		/**
		 * Implementation that handles clicking on linked cells.
		 */
		public void linkClicked(Object node, int column, JTable table)
		{
			AbstractTreeItem item = ((GridRow) node).getTreeItem();

			// Only resource nodes react to link clicks. Other node types return without calling
			// any script.
			if (item.getNodeType() != AbstractTreeItem.NODE_TYPE_RESOURCE) // Only resource nodes
			{
				return;
			}

			String javascriptMethod = null;
			Object[] params = null;
			String primaryId = item.getId();
			String roleId = ((RPGridRsrcRow) item.getAssocGridRow()).getRoleId();

			// No id, fall back to the row's internal index.
			if ((primaryId == null) || (primaryId.length() == 0))
			{
				primaryId = String.valueOf(((RPGridRsrcRow) item.getAssocGridRow()).getInternalIndex());
			}

			// Role privilege only: open the request popup.
			if (item.hasAssignRolePrivilege() && !item.hasRsrcAssignPrivilege())
			{
				javascriptMethod = SEARCH_CRITERIA_JS;
				params = new Object[] { WbsResourceDef.WBSRESOURCE_BO_NAME, primaryId, roleId };
			}
			// Resource assignment by search.
			else if (item.hasRsrcAssignPrivilege())
			{
				javascriptMethod = ASSIGN_RESOURCE_FOR_SEARCH_CRITERIA;
				// Get the generic parameters for the JS hook.
				AssignResourceBySearchEditorInvoker temp = new AssignResourceBySearchEditorInvoker();
				temp.setCurrentProject(item.getCurrentProjectRow());
				temp.setCurrentWbs(item.getCurrentWbsRow());
				Object[] tempParams = temp.getParams();
				// The invoker's parameters are followed by three more values: primary id, role id
				// and requested units. For example, 5 base parameters give an array of 8, with the
				// new values at indices 5, 6 and 7.
				int newParamsSize = tempParams.length + 3;
				int PrimaryIdIndex = tempParams.length;
				int RoleIdIndex = PrimaryIdIndex + 1;
				int RequestedUnitsIndex = PrimaryIdIndex + 2;
				
				params = new Object[newParamsSize];
				System.arraycopy(tempParams, 0, params, 0, tempParams.length);
				params[PrimaryIdIndex] = primaryId;
				params[RoleIdIndex] = roleId;
				params[RequestedUnitsIndex] = String.valueOf(item.getAssocGridRow().getQuantity());
				// Set the start and finish dates of the item.
				params[2] = RPGridUtil.dateToInternalFormattedString(item.getStartDate());
				params[3] = RPGridUtil.dateToInternalFormattedString(item.getEndDate());


			}

			// If the item has neither privilege, this is called with a null method name and null
			// params.
			RsrcPlanApplicationFactory.getInstance().callJSMethod(javascriptMethod,
					params);
		}

		/**
		 * {@inheritDoc}
		 */
		public void componentHidden(ComponentEvent event)
		{

		}

		/**
		 * {@inheritDoc}
		 */
		public void componentMoved(ComponentEvent event)
		{

		}

		/**
		 * {@inheritDoc}
		 */
		public void componentShown(ComponentEvent event)
		{

		}

		/**
		 * {@inheritDoc}
		 */
		public void componentResized(ComponentEvent event)
		{

		}

		/**
		 * {@inheritDoc}
		 */
		public void mouseWheelMoved(MouseWheelEvent event)
		{
			int initialHorizPos = m_scrollPane.getHorizontalScrollBar().getValue();

			JScrollBar sb = m_RightScrollPane.getVerticalScrollBar();
			int val = sb.getValue();

			// Both the sign and the size come from the wheel event. For example, scroll amount 3,
			// rotation 1 and units-to-scroll 3 move the bar 3 * 1 * |3 * 2| = 18 pixels down. A
			// negative rotation moves it up.
			int amountToMove = event.getScrollAmount() * event.getWheelRotation()
					* Math.abs(event.getUnitsToScroll() * 2);
			val = val + amountToMove;

			sb.setValue(val);
			// Restores the left pane's horizontal position, which the wheel event may otherwise
			// have shifted.
			m_scrollPane.getHorizontalScrollBar().setValue(initialHorizPos);
		}

		/**
		 * @see java.awt.event.AdjustmentListener
		 */
		public void adjustmentValueChanged(AdjustmentEvent event)
		{
			if (event.getSource() instanceof JScrollBar)
			{
				JScrollBar scrollBar = (JScrollBar) event.getSource();
				// Setting the other bar fires this listener again for that bar. The echo stops
				// because setValue with an unchanged value fires no further event.
				if (scrollBar == m_scrollPane.getVerticalScrollBar())
				{
					m_RightScrollPane.getVerticalScrollBar()
							.setValue(scrollBar.getValue());
					return;
				}
				else if (scrollBar == m_RightScrollPane.getVerticalScrollBar())
				{
					m_scrollPane.getVerticalScrollBar().setValue(scrollBar.getValue());
					return;
				}
			}
		}
	}
}
