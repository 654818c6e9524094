package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.pvapplets.common.preferences.ArrowIcon;
import com.pelsavia.pvapplets.common.ui.PrimaveraLabelUI;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A component which allows the moving of Items between two lists.
 *
 */
public class Picklist extends JPanel
{
    /*
     * Sorting values
     */
    private static final int NOT_SORTED = 0;
    private static final int SORT_ASCENDING = 1;
    private static final int SORT_DESCENDING = 2;

    /**
     * Property Key: if sorting is enabled
     */
    public static final String SORTING = "Sorting";

    /**
     * Property Key: if bulk controls are enabled for moving items
     */
    public static final String BULK_MOVE = "BulkMove";

    /**
     * Property Key: header used for left table
     */
    public static final String LEFT_TABLE_HEADER = "LeftTableHeader";

    /**
     * Property Key: header used for right table
     */
    public static final String RIGHT_TABLE_HEADER = "RightTableHeader";

    /**
     * Property Key: specify how many items may be selected
     */
    public static final String MAX_COLUMN_COUNT = "MaxColumnCount";

    /**
     * Property Key: should a search field be included
     */
    public static final String SEARCH_ENABLED = "SearchEnabled";

    /*
     * Serialization ID
     */
    private static final long serialVersionUID = 9094782713801073456L;

    /*
     * Empty border used for each cell
     */
    private static final Border CELL_BORDER = BorderFactory.createEmptyBorder(
            0, 5, 0, 0);

    /*
     * Represents the available items in a hierarchical fashion
     */
    protected JTree m_availableList;

    /*
     * Represents the selected rows in a table
     */
    protected JTable m_selectedList;

    /*
     * Move right arrow button
     */
    private AbstractButton m_moveRight;

    /*
     * Move all items to the right arrow button
     */
    private AbstractButton m_moveAllRight;

    /*
     * Move selected left button
     */
    private AbstractButton m_moveLeft;

    /*
     * Move all items to the left
     */
    private AbstractButton m_moveAllLeft;

    /*
     * Move selected up button
     */
    private AbstractButton m_moveUp;

    /*
     * Move selected down button
     */
    private AbstractButton m_moveDown;

    /*
     * The list items that are available
     */
    protected List<? extends Item> m_availableItems;

    /*
     * The selected table items
     */
    private List<Item> m_selectedItems;

    /*
     * The picklist handler - moving data back and forth
     */
    protected PicklistHandler m_handler;

    /*
     * The search textfield - to search through the hierarchy structure of
     * availableItems
     */
    private JTextField m_searchText;

    /*
     * Track the current sorting in the table
     */
    private int m_sortingStatus;

    /*
     * Should the items in the table be able to be sorted up and down
     */
    private boolean m_sortingEnabled = true;

    /*
     * Should move buttons be show - that let you move all items a same time
     */
    private boolean m_bulkMoveEnabled = false;

    /*
     * Should a search field be shown
     */
    private boolean m_searchEnabled = false;

    /*
     * Restricts the number of items allowed in the table
     */
    private int m_maxCount = 30;

    /*
     * The left table header
     */
    private String m_leftTableHeader;

    /*
     * The right table header
     */
    private String m_rightTableHeader;

    /*
     * Localizer
     */
    protected StringLocalizer m_localizer;

    /*
     * Search helper
     */
    protected transient PicklistSearchHelper m_searchHelper;

    /*
     * The search panel. Used to disable the visibility of the entire search
     * panel
     */
    private JPanel m_searchPanel;

    /**
     * Initializes all panels and layouts
     * 
     * @param items
     *            Items that can be selected.
     * @param selected
     *            Preselect some values.
     * @param localizer
     *            Localizer
     */
    public Picklist(List<? extends Item> items, List<Item> selected,
            StringLocalizer localizer)
    {
        this(items, selected, null, localizer);
    }

    /**
     * Instantiate a Picklist component with further properties.
     * 
     * @param availableItems
     *            Items that can be selected.
     * @param preselectedValues
     *            Preselect some values.
     * @param properties
     *            Further properties to control Picklist's behaviour
     * @param localizer
     *            Localizer
     */
    public Picklist(List<? extends Item> availableItems,
            List<Item> preselectedValues, Properties properties,
            StringLocalizer localizer)
    {
        m_localizer = localizer;
        m_leftTableHeader = m_localizer.getLocalString("lbl.AvailableColumns");
        m_rightTableHeader = m_localizer.getLocalString("lbl.SelectedColumns");

        // This must run before initGUI. The flags and m_maxCount it sets decide which buttons and
        // panels get built and which limit the table model gets.
        parseProperties(properties);

        m_availableItems = availableItems;

        if (preselectedValues == null)
        {
            m_selectedItems = new ArrayList<Item>();
        }
        else
        {
            // A copy of the caller's list is taken, so later table edits do not go through
            // preselectedValues itself.
            m_selectedItems = new ArrayList<Item>(preselectedValues);
        }

        // Order matters: initGUI builds the tree and table that setControlState, initListeners and
        // initHandler use. initHandler needs both models, and populate needs m_handler, so
        // populate runs last.
        initGUI();
        // Only the four single-item buttons are turned off here. Move up and move down were
        // already enabled from m_sortingEnabled in initGUI, so until the first table selection
        // event they show that setting.
        setControlState();
        initListeners();
        initHandler();
        populate();
    }

    /**
     * Parse the properties object for any relevant key value pairs
     * 
     * @param properties
     *            Further properties to control Picklist's behaviour
     */
    private void parseProperties(Properties properties)
    {
        if (properties == null)
        {
            return;
        }

        String value;

        if ((value = properties.getProperty(Picklist.SORTING)) != null)
        {
            // Any value other than "true" (in any case) turns the feature off. A missing key keeps
            // the field's default.
            m_sortingEnabled = "true".equalsIgnoreCase(value);
        }

        if ((value = properties.getProperty(Picklist.BULK_MOVE)) != null)
        {
            m_bulkMoveEnabled = "true".equalsIgnoreCase(value);
        }

        if ((value = properties.getProperty(Picklist.MAX_COLUMN_COUNT)) != null)
        {
            // Integer.parseInt throws NumberFormatException on a value that is not a number, and
            // that fails the constructor. Zero or a negative count keeps moveRight disabled,
            // because the row count is never below it.
            m_maxCount = Integer.parseInt(value);
        }

        if ((value = properties.getProperty(Picklist.LEFT_TABLE_HEADER)) != null)
        {
            m_leftTableHeader = value;
        }

        if ((value = properties.getProperty(Picklist.RIGHT_TABLE_HEADER)) != null)
        {
            m_rightTableHeader = value;
        }

        if ((value = properties.getProperty(Picklist.SEARCH_ENABLED)) != null)
        {
            m_searchEnabled = "true".equalsIgnoreCase(value);
        }
    }

    /**
     * Initializes the handler to account for any possible required
     * re-initialization by sub-classes
     */
    protected void initHandler()
    {
        m_handler = new PicklistHandler(
                (DefaultTreeModel) m_availableList.getModel(),
                (PicklistTableModel) m_selectedList.getModel(), m_localizer);

        // The search helper is built from the handler just created. A subclass that overrides
        // initHandler must set m_searchHelper too, or setAvailableItems and search will fail.
        m_searchHelper = new PicklistSearchHelper(m_handler, m_availableItems,
                m_localizer.getLocale());
    }

    /**
     * Populate available list and selected values with available and
     * pre-selected values
     */
    private void populate()
    {
        m_handler.populate(m_availableItems);
        // Root handles are only useful when there are groups to expand. A flat list hides them so
        // leaves line up at the left edge.
        m_availableList.setShowsRootHandles(m_handler.hasGroups());
    }

    /**
     * Disable the entire state of control buttons
     */
    private void setControlState()
    {
        m_moveRight.setEnabled(false);
        m_moveLeft.setEnabled(false);
        m_moveUp.setEnabled(false);
        m_moveDown.setEnabled(false);
    }

    private void initGUI()
    {
        /*
         * First construct the container and internal components
         */
        this.setLayout(new BorderLayout());

        JPanel dataPanel = new JPanel(new GridLayout(1, 2, 5, 5));

        /*
         * Wrap the available items in a tree structure, allowing for heirarchy
         * instead of a flat list
         */
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new ItemImpl(
                "__root__", "Root"));

        m_availableList = new JTree(new DefaultTreeModel(rootNode));
        m_availableList.setCellRenderer(new PicklistTreeCellRenderer());

        m_availableList.setRootVisible(false);
        m_availableList.setShowsRootHandles(true);
        m_availableList.addMouseListener(new PicklistMouseListener());

        /*
         * Allow dragging and dropping
         */
        m_availableList.setDragEnabled(true);
        m_availableList.setTransferHandler(new PicklistTransferHandler());

        JScrollPane listPanel = new JScrollPane(m_availableList);

        /*
         * The table is used as the selected item list
         */
        m_selectedList = new JTable(new PicklistTableModel(m_selectedItems,
                m_maxCount))
        {
            private static final long serialVersionUID = -8626251027988660563L;

            @Override
            public boolean getScrollableTracksViewportHeight()
            {
                Dimension pS = this.getPreferredSize();
                // getParent() is assumed to be the scroll pane's viewport. The table stretches to
                // fill the viewport only when it is smaller, so a long or wide table gets scroll
                // bars instead of being squeezed.
                Dimension parentS = this.getParent().getSize();

                return pS.height < parentS.height;
            }

            @Override
            public boolean getScrollableTracksViewportWidth()
            {
                Dimension pS = this.getPreferredSize();
                Dimension parentS = this.getParent().getSize();

                return pS.width < parentS.width;
            }
        };
        m_selectedList.setDefaultRenderer(Item.class, new ItemCellRenderer());
        m_selectedList.getColumnModel().getColumn(0).setHeaderValue(
                m_rightTableHeader);
        m_selectedList.setShowHorizontalLines(false);
        m_selectedList.getTableHeader().setDefaultRenderer(
                new SortableHeaderRenderer());
        m_selectedList.getTableHeader().setReorderingAllowed(false);
        m_selectedList.setRowMargin(0);

        /*
         * Allow dragging and dropping
         */
        m_selectedList.setDragEnabled(true);
        m_selectedList.setTransferHandler(new PicklistTransferHandler());

        // The left list has no table header of its own. A sortable header renderer is borrowed,
        // and the component it returns is used as the column header of the tree's scroll pane.
        // Because the renderer reads m_sortingStatus, it may show the sort arrow of the right
        // table.
        listPanel.setColumnHeaderView(new SortableHeaderRenderer()
                .getTableCellRendererComponent(m_selectedList, m_leftTableHeader,
                        false, false, 0, 0));

        JScrollPane dataScrollPane = new JScrollPane(m_selectedList);

        /*
         * Calculate the size of the components
         */
        FontMetrics fm = m_availableList.getFontMetrics(m_availableList.getFont());
        int charWidth = fm.charWidth('W');
        // Two thirds of a line height per unit. With a 15 pixel line height, fontHeight is 9, so
        // the 15 * fontHeight panel height is 135 pixels.
        int fontHeight = (int) (fm.getHeight() * 0.66);

        /*
         * Create all the buttons
         */
        m_moveRight = ButtonFactory.getButton();
        m_moveAllRight = ButtonFactory.getButton();
        m_moveLeft = ButtonFactory.getButton();
        m_moveAllLeft = ButtonFactory.getButton();
        m_moveUp = ButtonFactory.getButton();
        m_moveDown = ButtonFactory.getButton();

        m_moveUp.setEnabled(m_sortingEnabled);
        m_moveDown.setEnabled(m_sortingEnabled);

        m_moveRight.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "picklist_rightArrow.gif"));
        m_moveLeft.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "picklist_leftArrow.gif"));
        m_moveUp.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "picklist_upArrow.gif"));
        m_moveDown.setIcon(ImageIconFactory.getInstance().getImageIcon(
                "picklist_downArrow.gif"));

        Border border = BorderFactory.createEmptyBorder();

        m_moveRight.setBorder(border);
        m_moveLeft.setBorder(border);
        m_moveUp.setBorder(border);
        m_moveDown.setBorder(border);

        /*
         * Setup the layout
         */
        Dimension panelSize = new Dimension(25 * charWidth, 15 * fontHeight);

        listPanel.setPreferredSize(panelSize);
        dataScrollPane.setPreferredSize(panelSize);

        /*
         * The available box has the right buttons at the right side
         */
        Box rightButtonBox = Box.createVerticalBox();
        rightButtonBox.add(Box.createVerticalGlue());
        rightButtonBox.add(m_moveRight);
        rightButtonBox.add(Box.createVerticalStrut(5));

        // The bulk buttons are created either way but only added to the layout when enabled.
        // m_moveAllRight may still get setEnabled calls.
        if (m_bulkMoveEnabled)
        {
            rightButtonBox.add(m_moveAllRight);
            rightButtonBox.add(Box.createVerticalStrut(10));
        }

        rightButtonBox.add(m_moveLeft);

        if (m_bulkMoveEnabled)
        {
            rightButtonBox.add(Box.createVerticalStrut(5));
            rightButtonBox.add(m_moveAllLeft);
        }

        rightButtonBox.add(Box.createVerticalGlue());

        JPanel holder = new JPanel(new BorderLayout(5, 5));
        holder.add(listPanel, BorderLayout.CENTER);
        holder.add(rightButtonBox, BorderLayout.EAST);
        dataPanel.add(holder);

        /*
         * The selected items panel has the up and down buttons
         */
        Box leftButtonBox = Box.createVerticalBox();
        leftButtonBox.add(Box.createVerticalGlue());
        leftButtonBox.add(m_moveUp);
        leftButtonBox.add(Box.createVerticalStrut(5));
        leftButtonBox.add(m_moveDown);
        leftButtonBox.add(Box.createVerticalGlue());

        holder = new JPanel(new BorderLayout(5, 5));
        holder.add(dataScrollPane, BorderLayout.CENTER);

        if (m_sortingEnabled)
        {
            holder.add(leftButtonBox, BorderLayout.EAST);
        }

        dataPanel.add(holder);

        add(dataPanel, BorderLayout.CENTER);

        if (m_searchEnabled)
        {
            // m_searchPanel and m_searchText only exist when search is enabled. toggleSearch calls
            // m_searchPanel.setVisible directly.
            m_searchPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

            JLabel searchLabel = new JLabel(
                    m_localizer.getLocalString("txt.search"));

            m_searchText = new JTextField();
            m_searchText.setPreferredSize(new Dimension(160, 20));

            m_searchPanel.add(searchLabel);
            m_searchPanel.add(m_searchText);

            add(m_searchPanel, BorderLayout.NORTH);
        }
    }

    /**
     * Enable all the components on the Picklist
     * 
     * @param value
     *            true to enable, false to disable
     */
    public void enableAll(boolean value)
    {
        // Whatever value is passed, the single-item move buttons are disabled. They come back only
        // through later selection or model events.
        setControlState();
        m_availableList.setEnabled(value);
        m_selectedList.setEnabled(value);
    }

    /**
     * Modifiy the left list Items
     * 
     * @param availableItems
     *            The available items
     */
    public void setAvailableItems(List<? extends Item> availableItems)
    {
        if (availableItems == null)
        {
            m_availableItems = new ArrayList<Item>();
        }
        else
        {
            m_availableItems = new ArrayList<Item>(availableItems);
        }
        // populate rebuilds the tree before the search helper gets the new groups.
        populate();

        /*
         * Update the search helper since the available items have changed
         */
        m_searchHelper.setGroups(m_availableItems);
    }

    /*
     * Is the search panel currently visible
     */
    public boolean isSearchVisible()
    {
        // m_searchEnabled is checked first so m_searchPanel is never read when it was not built.
        return m_searchEnabled && m_searchPanel.isVisible();
    }

    /*
     * Enables the visibility of the search field
     */
    public void toggleSearch(boolean value)
    {
        m_searchPanel.setVisible(value);
    }

    /**
     * Modify the right table values
     * 
     * @param items
     *            The selected items
     */
    public void resetSelectedItems(List<Item> items)
    {
        // A null list throws NullPointerException here, unlike the constructor, which treats null
        // as empty.
        m_selectedItems = new ArrayList<Item>(items);
        PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();
        tableModel.removeAllItems();
        tableModel.addItems(m_selectedItems);
    }

    /**
     * The underlying selected fields, after changes made by the picklist.
     * 
     * @return The selected items
     */
    public List<Item> getSelectedItems()
    {
        PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();
        // This is a read-only view of the model's own list, so later moves in the picklist show
        // through it.
        return Collections.unmodifiableList(tableModel.getItems());
    }

    /**
     * Initialize all necessary listeners
     */
    private void initListeners()
    {
        /*
         * Available list double click listener
         * 
         * Find selected row, and if leaf move to selected list
         */
        m_availableList.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent event)
            {
                if (!m_availableList.isEnabled())
                {
                    return;
                }

                if (event.getClickCount() == 2)
                {
                    // Only the last selected row is used. With several rows selected, a double
                    // click moves one leaf, and groups are ignored.
                    int selectedRow = m_availableList.getMaxSelectionRow();
                    TreePath selectedPath = m_availableList.getPathForRow(selectedRow);

                    if (selectedPath != null)
                    {
                        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selectedPath.getLastPathComponent();
                        if (!selectedNode.isLeaf())
                        {
                            return;
                        }

                        List<DefaultMutableTreeNode> nodes = new ArrayList<DefaultMutableTreeNode>();
                        nodes.add(selectedNode);
                        m_handler.selectItems(nodes);
                    }
                }
            }
        });

        m_availableList.getSelectionModel().addTreeSelectionListener(
                new TreeSelectionListener()
                {
                    public void valueChanged(TreeSelectionEvent event)
                    {
                        // moveRight stays off once the table holds m_maxCount rows, or when no
                        // selected node is a new, non-group item.
                        m_moveRight.setEnabled(m_selectedList.getRowCount() < m_maxCount
                                && isSelectionValid());
                    }
                });

        m_availableList.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent event)
            {
                /*
                 * Control key pressed
                 */
                if ((event.getModifiers() & InputEvent.CTRL_MASK) != 0)
                {
                    /*
                     * Right arrow
                     */
                    if (event.getKeyCode() == KeyEvent.VK_RIGHT)
                    {
                        int selRow = m_availableList.getMaxSelectionRow();

                        TreePath selectedPath = m_availableList.getPathForRow(selRow);

                        if (selectedPath == null)
                        {
                            return;
                        }

                        TreeNode selectedNode = (TreeNode) selectedPath.getLastPathComponent();

                        /*
                         * If its a leaf node, do nothing
                         */
                        if (!selectedNode.isLeaf())
                        {
                            // Expanding fires treeWillExpand, which lets the handler fill in the
                            // children before the rows are shown.
                            m_availableList.expandPath(selectedPath);
                            /*
                             * Set row after expansion, otherwise move to next
                             * deepest node
                             */
                            m_availableList.setSelectionRow(selRow);
                        }
                    } /*
                       * Left arrow
                       */
                    else if (event.getKeyCode() == KeyEvent.VK_LEFT)
                    {
                        int selRow = m_availableList.getMaxSelectionRow();

                        TreePath selectedPath = m_availableList.getPathForRow(selRow);

                        if (selectedPath == null)
                        {
                            return;
                        }

                        TreeNode selectedNode = (TreeNode) selectedPath.getLastPathComponent();

                        /*
                         * Collapse one-level higher - either a group, or the
                         * parent of a leaf
                         */
                        if (selectedNode.isLeaf())
                        {
                            // For a leaf, the parent group is collapsed and selected instead. At
                            // the top level the parent path is the hidden root.
                            selectedNode = selectedNode.getParent();
                            selectedPath = selectedPath.getParentPath();
                            selRow = m_availableList.getRowForPath(selectedPath);
                        }

                        if (selectedNode != null && selRow >= 0)
                        {
                            m_availableList.collapsePath(selectedPath);
                            m_availableList.setSelectionRow(selRow);
                        }
                    }
                }
            }
        });

        /*
         * Listen to updates to the JTable. We want to disable the move right
         * button if the maximum number of columns in the JTable has been
         * reached.
         */
        m_selectedList.getModel().addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent event)
            {
                boolean enableButton = m_selectedList.getRowCount() < m_maxCount;
                m_moveRight.setEnabled(enableButton && isSelectionValid());

                if (m_bulkMoveEnabled)
                {
                    m_moveAllRight.setEnabled(enableButton);
                }
            }
        });

        /*
         * Add a listener to know when the right selection state changes so we
         * can enable/disable the correct buttons.
         */
        m_selectedList.getSelectionModel().addListSelectionListener(
                new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent event)
                    {
                        if (event.getValueIsAdjusting())
                        {
                            return;
                        }

                        // With nothing selected, getSelectedRow is -1. The getValueAt call below
                        // is then made with row -1 and the selected column, which is -1 too when
                        // no column is selected.
                        int[] selectedValues = new int[1];
                        selectedValues[0] = m_selectedList.getSelectedRow();
                        int selectedColumn = m_selectedList.getSelectedColumn();

                        Item selectedItem = (Item) m_selectedList.getValueAt(
                                selectedValues[0], selectedColumn);

                        int minSelectableIndex = 0;

                        /*
                         * If the one row higher row is a visual element, that
                         * cannot be moved, then item can also not be moved
                         */
                        if (selectedValues[0] > 0)
                        {
                            int oneRowHigher = selectedValues[0] - 1;
                            Item oneItemHigher = (Item) m_selectedList.getValueAt(
                                    oneRowHigher, selectedColumn);

                            if (oneItemHigher instanceof UnMoveableItem)
                            {
                                // An item right below an unmoveable row cannot go higher than its
                                // current row, so move up is turned off for it.
                                minSelectableIndex = selectedValues[0];
                            }
                        }

                        /*
                         * If the selected item is un-moveable, then it can
                         * neither be deselected nor moved
                         */
                        if (selectedItem != null
                                && selectedItem instanceof UnMoveableItem)
                        {
                            m_moveLeft.setEnabled(false);
                            m_moveUp.setEnabled(false);
                            m_moveDown.setEnabled(false);
                        }
                        else
                        {
                            m_moveLeft.setEnabled(selectedValues[0] >= 0);
                            // Move up needs a row above minSelectableIndex. The first row, or a
                            // row right under an unmoveable item, cannot move up.
                            m_moveUp.setEnabled(m_selectedList.getSelectedRow() > minSelectableIndex);
                            m_moveDown.setEnabled(selectedValues[0] >= 0
                                    && selectedValues[0] < m_selectedList.getRowCount() - 1);
                        }
                    }
                });

        /*
         * Add double click listener to the selected list
         */
        m_selectedList.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent event)
            {
                if (event.getClickCount() == 2)
                {
                    int selectedRow = m_selectedList.getSelectedRow();
                    m_handler.deselectItems(m_selectedList.getSelectedRows());

                    // After removal, selection moves to the row that took the old position. If
                    // that was the last row, it moves up one, so the user can keep removing.
                    if (selectedRow >= 0
                            && selectedRow >= m_selectedList.getRowCount())
                    {
                        selectedRow--;
                    }

                    if (selectedRow >= 0
                            && selectedRow < m_selectedList.getRowCount())
                    {
                        m_selectedList.getSelectionModel().setSelectionInterval(
                                selectedRow, selectedRow);
                    }
                }
            }
        });

        /*
         * Set up listeners for sortable behaviour in the right list
         */
        if (m_sortingEnabled)
        {
            m_selectedList.getTableHeader().addMouseListener(new MouseAdapter()
            {
                @Override
                public void mouseClicked(MouseEvent event)
                {
                    if (!m_selectedList.isEnabled())
                    {
                        return;
                    }

                    // Clicks go unsorted to ascending, ascending to descending, and descending
                    // back to ascending. NOT_SORTED is never reached again after the first click.
                    if (m_sortingStatus != NOT_SORTED
                            && m_sortingStatus != SORT_DESCENDING)
                    {
                        m_sortingStatus = SORT_DESCENDING;
                    }
                    else
                    {
                        m_sortingStatus = SORT_ASCENDING;
                    }

                    PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();
                    tableModel.sort(m_sortingStatus == SORT_ASCENDING);
                    m_selectedList.getTableHeader().repaint();
                }
            });
        }

        /*
         * Let the handler populate the tree nodes as they are expanded
         */
        m_availableList.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent event)
                    throws ExpandVetoException
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
                // Children are added lazily, just before the node is expanded.
                m_handler.expandNode(node);
            }

            public void treeWillCollapse(TreeExpansionEvent event)
                    throws ExpandVetoException
            {
            }
        });

        /*
         * Add action listeners for the buttons so that the user can
         * add/remove/move values
         */
        m_moveRight.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                moveRight();
            }
        });

        m_moveLeft.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                int[] selectedValues = m_selectedList.getSelectedRows();

                if (selectedValues == null || selectedValues.length == 0)
                {
                    return;
                }

                int selectedRow = m_selectedList.getSelectedRow();
                m_handler.deselectItems(selectedValues);

                if (selectedRow >= 0
                        && selectedRow >= m_selectedList.getRowCount())
                {
                    selectedRow--;
                }

                if (selectedRow >= 0
                        && selectedRow < m_selectedList.getRowCount())
                {
                    m_selectedList.getSelectionModel().setSelectionInterval(
                            selectedRow, selectedRow);
                }
            }
        });

        /*
         * These listeners are only added when bulk addition is enabled
         */
        if (m_bulkMoveEnabled)
        {
            m_moveAllRight.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    m_handler.selectAllItems();
                }
            });

            m_moveAllLeft.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    m_handler.deselectAllItems();
                }
            });
        }

        /*
         * These listeners are only added when sorting is enabled
         */
        if (m_sortingEnabled)
        {
            m_moveUp.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    int[] selectedValues = m_selectedList.getSelectedRows();
                    PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();

                    if (tableModel.moveUp(selectedValues))
                    {
                        // getSelectedRows is sorted before selectedValues[0] is used as the lowest
                        // row. The block is then selected one row higher, for example rows 3 and 4
                        // become rows 2 and 3. This takes a contiguous selection as given.
                        Arrays.sort(selectedValues);

                        // addSelectionInterval adds to any selection that is left after the model
                        // change, so it does not replace it.
                        m_selectedList.getSelectionModel().addSelectionInterval(
                                selectedValues[0] - 1,
                                selectedValues[0] + selectedValues.length - 2);
                    }
                }
            });

            m_moveDown.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    int[] selectedValues = m_selectedList.getSelectedRows();
                    PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();

                    if (tableModel.moveDown(selectedValues))
                    {
                        Arrays.sort(selectedValues);

                        // The block is selected one row lower, for example rows 3 and 4 become
                        // rows 4 and 5.
                        m_selectedList.getSelectionModel().addSelectionInterval(
                                selectedValues[0] + 1,
                                selectedValues[0] + selectedValues.length);
                    }
                }
            });
        }

        if (m_searchEnabled)
        {
            m_searchText.addKeyListener(new KeyAdapter()
            {
                private Timer m_timer;

                @Override
                public void keyTyped(KeyEvent event)
                {
                    /*
                     * Run the search only once the user has stopped typing for
                     * a second
                     */
                    if (m_timer == null)
                    {
                        // One Timer is made per listener and restarted on each key, so the search
                        // runs once, 1000 ms after the last keystroke.
                        m_timer = new Timer(1000, new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                            {
                                String searchText = m_searchText.getText();

                                // Empty or whitespace-only text clears the results instead of
                                // searching.
                                if (searchText != null
                                        && searchText.trim().length() > 0)
                                {
                                    m_searchHelper.search(searchText.trim());
                                }
                                else
                                {
                                    m_searchHelper.clearResults();
                                }
                            }
                        });
                        m_timer.setRepeats(false);
                    }

                    if (m_timer.isRunning())
                    {
                        m_timer.stop();
                    }

                    m_timer.start();
                }
            });
        }
    }

    /*
     * Check whether the current selection state is valid, i.e. at least one
     * selected node can be added to the selected table
     */
    private boolean isSelectionValid()
    {
        int[] selectedValues = m_availableList.getSelectionRows();
        boolean valid = false;

        if (selectedValues != null)
        {
            PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();
            List<Item> selectedItems = tableModel.getItems();

            for (int selectedValue : selectedValues)
            {
                // Every selection row is expected to map to a path here. A stale row index would
                // throw NullPointerException.
                DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) m_availableList.getPathForRow(
                        selectedValue).getLastPathComponent();
                final Object currentNodeItem = selectedNode.getUserObject();

                // The loop stops at the first selectable node. One new leaf is enough to make the
                // selection valid.
                valid = isNodeSelectable(currentNodeItem, selectedItems);

                if (valid)
                {
                    break;
                }
            }
        }

        return valid;
    }

    /**
     * @param currentNodeItem
     *            The node to be verified
     * @param selectedItems
     *            The current items in the selected table
     * 
     * @return true if not part of the items in selected table and is not a
     *         group, false otherwise
     */
    protected boolean isNodeSelectable(Object currentNodeItem,
            List<Item> selectedItems)
    {
        // Groups are never moved themselves, and an item already in the table is not added twice.
        // Duplicates are found by the item's equals.
        if (currentNodeItem instanceof ItemGroup
                || selectedItems.contains(currentNodeItem))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /*
     * Move right from the list to the right table
     */
    private void moveRight()
    {
        // Every selected node is passed, groups and items already in the table included. Filtering
        // them is left to the handler.
        int[] selectedRows = m_availableList.getSelectionRows();

        if (selectedRows == null || selectedRows.length == 0)
        {
            return;
        }

        List<DefaultMutableTreeNode> selectedItems = new ArrayList<DefaultMutableTreeNode>();

        for (int selectedRow : selectedRows)
        {
            selectedItems.add((DefaultMutableTreeNode) m_availableList.getPathForRow(
                    selectedRow).getLastPathComponent());
        }

        m_handler.selectItems(selectedItems);
    }

    /**
     * Renders table headers in bold, centered, with the table header colors.
     */
    private class HeaderRenderer extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = -8234171772243377557L;

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
        {
            JLabel renderer = (JLabel) super.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);

            renderer.setBackground(UIManager.getColor("TableHeader.background"));
            renderer.setForeground(UIManager.getColor("TableHeader.foreground"));

            renderer.setFont(renderer.getFont().deriveFont(Font.BOLD));
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            // The text sits left of the icon, so the sort arrow set by SortableHeaderRenderer
            // appears after the header text.
            renderer.setHorizontalTextPosition(SwingConstants.LEFT);

            return renderer;
        }

        /*
         * Always use the Primavera label UI
         */
        @Override
        public void updateUI()
        {
            // Each look-and-feel change still keeps PrimaveraLabelUI for header labels.
            setUI(new PrimaveraLabelUI());
        }
    }

    /**
     * Listener for double clicks on the available treeview
     */
    private class PicklistMouseListener extends MouseAdapter
    {
        @Override
        public void mouseClicked(MouseEvent event)
        {
            if (event.getClickCount() == 2)
            {
                // This runs together with the double-click listener added in initListeners. A
                // double click on a leaf therefore reaches the handler twice, once through
                // selectItems with the leaf and once through moveRight.
                Picklist.this.moveRight();
            }
        }
    }

    /**
     * Handles copying and moving between list items
     */
    private class PicklistTransferHandler extends TransferHandler
    {
        private static final long serialVersionUID = 7117665201752640981L;

        @Override
        protected Transferable createTransferable(JComponent comp)
        {
            if (comp instanceof JTree)
            {
                JTree tree = (JTree) comp;
                PicklistTableModel tableModel = (PicklistTableModel) m_selectedList.getModel();
                List<Item> selectedItems = tableModel.getItems();

                // getSelectionPaths returns null when nothing is selected, and the loop would then
                // throw. Nodes that are groups or already in the table are dropped, so a drag can
                // carry an empty list.
                TreePath[] paths = tree.getSelectionPaths();

                List<Item> items = new ArrayList<Item>();

                for (TreePath path : paths)
                {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();

                    Item value = (Item) node.getUserObject();

                    if (isNodeSelectable(value, selectedItems))
                    {
                        items.add(value);
                    }
                }

                return new TransferableImpl(items);
            }

            return super.createTransferable(comp);
        }

        @Override
        public int getSourceActions(JComponent comp)
        {
            // Only copy is offered, so dragging never removes anything from the tree.
            return COPY;
        }

        @Override
        public boolean canImport(JComponent comp, DataFlavor[] flavor)
        {
            if (comp instanceof JTable)
            {
                // Only the first offered flavor is checked, and only drops onto a table are
                // accepted.
                return flavor[0].equals(TransferableImpl.DATA_FLAVOR);
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean importData(JComponent comp, Transferable t)
        {
            if (comp instanceof JTable)
            {
                try
                {
                    JTable destination = (JTable) comp;
                    PicklistTableModel tableModel = (PicklistTableModel) destination.getModel();
                    List<Item> selectedItems = (List<Item>) t.getTransferData(TransferableImpl.DATA_FLAVOR);

                    // The dropped items are added to the model directly, so the m_maxCount check
                    // on the move right button is not applied here.
                    tableModel.addItems(selectedItems);

                    return true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            return false;
        }
    }

    /**
     * Extends HeaderRenderer to have support for up/down arrows
     */
    private class SortableHeaderRenderer extends HeaderRenderer
    {
        /**
         * Serialization ID
         */
        private static final long serialVersionUID = -6267841658796990314L;

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
        {
            JLabel renderer = (JLabel) super.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);

            if (m_sortingStatus == NOT_SORTED)
            {
                renderer.setIcon(null);
            }
            else
            {
                int lineHeight = renderer.getFontMetrics(renderer.getFont()).getHeight();
                renderer.setIcon(new ArrowIcon(
                        m_sortingStatus == SORT_ASCENDING ? ArrowIcon.UP_KEY : ArrowIcon.DOWN_KEY, lineHeight / 2));
            }

            return renderer;
        }
    }

    /*
     * Internal component which handles the rendering of cells inside the
     * selected table
     */
    private static class ItemCellRenderer extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = 5501703389871936999L;

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column)
        {
            super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);

            if (value != null)
            {
                Item item = (Item) value;

                // Unmoveable rows are shown in bold. The same renderer instance is reused, so the
                // font is only made bold here and is not reset for later rows in this method.
                if (item instanceof UnMoveableItem)
                {
                    this.setFont(this.getFont().deriveFont(Font.BOLD));
                }

                this.setIcon(item.getIcon());
                this.setBorder(CELL_BORDER);
                this.setText(item.getDisplayValue());
            }

            return this;
        }
    }

    /**
     * Allows for copying of Items
     */
    private static class TransferableImpl implements Transferable
    {
        public static final DataFlavor DATA_FLAVOR = new DataFlavor(Item.class,
                "Item object");

        private final List<Item> m_items;

        public TransferableImpl(List<Item> objects)
        {
            // The list is kept as given. Changes to it before the drop completes are seen by the
            // receiver.
            m_items = objects;
        }

        @Override
        public Object getTransferData(DataFlavor flavor)
                throws UnsupportedFlavorException, IOException
        {
            if (flavor.equals(DATA_FLAVOR))
            {
                return m_items;
            }

            // Unknown flavors return null and do not throw UnsupportedFlavorException.
            return null;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors()
        {
            return new DataFlavor[]
            { DATA_FLAVOR };
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor)
        {
            return flavor.equals(DATA_FLAVOR);
        }
    }
}
