package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.controls.KeyboardNavigator;
import com.pelsavia.jpeg2k.gui.TimesheetPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Timesheet table with an hour total table and a day total table.
 */
public class TimesheetTableDaily extends TimesheetTable
{
    /** Table for hour column. */
    private JTable                              hourTable;

    /** Table for day totals column. */
    private JTable                              dayTotalTable;

    /** Scroll pane for the hour table. */
    JScrollPane                                 hourScrollPane;

    /** Scroll pane for the day total table. */
    JScrollPane                                 dayTotalScrollPane;

    /** Hour table model. */
    private final HourTableModel                hourTableModel      = new HourTableModel(
                                                                        m_rsrcHourModel);

    /** Day total table model. */
    private final DayTotalTableModel            dayTotalTableModel  = new DayTotalTableModel(
                                                                        m_rsrcHourModel);

    /** Unused. */
    private char                                placeholderChar;


    /**
     * Constructor.
     */
    public TimesheetTableDaily(final TimesheetModel timesheetModel)
    {
        super(timesheetModel);

        this.hourTable = new JTable(hourTableModel);
        this.dayTotalTable = new JTable(dayTotalTableModel);

        initRowHeaders();
    }


    /**
     * Construct and position scroll panes.
     */
    @Override
    public void addTotalTables()
    {
        super.addTotalTables();

        // Pull the row header horizontal scrollbar out
        // and place it below the total column label.
        final JScrollBar rowHeaderHScrollBar = m_rowHeaderPane
                .getHorizontalScrollBar();
        final JScrollBar baseTableHScrollBar = m_basePane
                .getHorizontalScrollBar();
        final JScrollBar baseTableVScrollBar = m_basePane
                .getVerticalScrollBar();

        // The scrollbars are detached from their panes and placed in the custom panels below, so
        // the row header, base table and total tables can share one set of controls.
        m_rowHeaderPane.remove(rowHeaderHScrollBar);
        m_basePane.remove(baseTableHScrollBar);
        m_basePane.remove(baseTableVScrollBar);

        // Set up the panel that goes in column zero
        final JPanel col0Panel = new JPanel(new BorderLayout());
        m_totalLabel = new JLabel("", JLabel.RIGHT);

        // Make total column label's border be empty.
        m_totalLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));

        final JPanel hScrollPanel = new JPanel(new BorderLayout());

        // Add total column label to panel first
        hScrollPanel.add(m_totalLabel, BorderLayout.CENTER);

        // Add row header scrollbar to panel next
        hScrollPanel.add(rowHeaderHScrollBar, BorderLayout.SOUTH);

        // Place the label and scrollbar panel at the bottom of column zero
        col0Panel.add(hScrollPanel, BorderLayout.SOUTH);

        // Set up the panel that goes to the right of row header pane
        final JPanel rightPanel = new JPanel(new BorderLayout());
        hourScrollPane = new JScrollPane(this.hourTable,
                JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Make sure the table header gets put into the view.
        hourScrollPane.setRowHeaderView(hourTable.getTableHeader());

        dayTotalScrollPane = new JScrollPane(this.dayTotalTable,
                JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Set the background color to the default panel color
        dayTotalScrollPane.getViewport().setBackground(
                UIManager.getColor("Panel.background"));

        final JPanel hourPlusTableBasePanel = new JPanel(new BorderLayout());

        hourPlusTableBasePanel.add(hourScrollPane, BorderLayout.CENTER);
        // The base table's vertical scrollbar sits to the right of the hour column, so it is the
        // only visible vertical bar for all rows.
        hourPlusTableBasePanel.add(baseTableVScrollBar, BorderLayout.EAST);

        // Panel with total day table and table base horizontal scrollbar.
        final JPanel southTotalsPane = new JPanel(new BorderLayout());
        final JPanel hTableScrollPane = new JPanel(new BorderLayout());

        hTableScrollPane.add(dayTotalScrollPane, BorderLayout.CENTER);
        // The base horizontal scrollbar sits under the day total row, which follows it through the
        // horizontal scroll sync listener.
        hTableScrollPane.add(baseTableHScrollBar, BorderLayout.SOUTH);
        southTotalsPane.add(hTableScrollPane, BorderLayout.CENTER);
        southTotalsPane.add(getGrandTotalLabel(), BorderLayout.EAST);

        // Add row header and right-side tables
        col0Panel.add(m_rowHeaderPane, BorderLayout.CENTER);
        rightPanel.add(m_basePane, BorderLayout.CENTER);
        rightPanel.add(southTotalsPane, BorderLayout.SOUTH);
        rightPanel.add(hourPlusTableBasePanel, BorderLayout.EAST);

        // Set components in split pane
        m_splitPane.setLeftComponent(col0Panel);
        m_splitPane.setRightComponent(rightPanel);
    }


    /**
     * Sync table focusable to what is supposed to be.
     */
    @Override
    public void syncTablesFocusable()
    {
        // Tables with no rows are taken out of focus traversal, so tabbing cannot land on an empty
        // grid.
        final boolean focusable = (m_baseTable.getRowCount() > 0);

        m_baseTable.setFocusable(focusable);
        m_rowHeaderTable.setFocusable(focusable);
        this.hourTable.setFocusable(focusable);
    }


    /**
     * Sync up the table selections.
     */
    @Override
    public void syncTableSelection()
    {
        super.syncTableSelection();

        // If nothing is selected in the hour table or the
        // day total table, select the first cell.
        final int selectedRow = m_rowHeaderTable.getSelectedRow();

        if (selectedRow >= 0)
        {
            // Only the column needs setting: the hour table shares its row selection model, so the
            // row already matches.
            if (this.hourTable.getSelectedColumn() < 0)
            {
                this.hourTable.setColumnSelectionInterval(0, 0);
            }
        }

        int selectedColumn;

        selectedColumn = this.dayTotalTable.getSelectedColumn();
        // The column count check keeps an empty day total table from getting a selection interval
        // it cannot hold.
        if ((selectedColumn < 0) && (this.dayTotalTable.getColumnCount() > 0))
        {
            this.dayTotalTable.setRowSelectionInterval(0, 0);
            this.dayTotalTable.setColumnSelectionInterval(0, 0);
        }
    }


    /**
     * Get border height of given component.
     */
    private static int getBorderHeight(final JComponent component)
    {
        int borderHeight = 0;

        Insets insets = null;
        Border border;

        // A component with no border, or a border with no insets, counts as 0.
        if ((border = component.getBorder()) != null)
        {
            if ((insets = border.getBorderInsets(component)) != null)
            {
                borderHeight = insets.top + insets.bottom;
            }
        }

        return borderHeight;
    }


    /**
     * Adjust UI for total tables.
     */
    @Override
    public void initTotalTables()
    {
        super.initTotalTables();

        // Give the hour table the base row height and
        // share the base table's selection
        final int rowHeight = calculateTableRowHeight();
        this.hourTable.setRowHeight(rowHeight);
        // This replaces the row header selection model that initRowHeaders gave the hour table, so
        // from here on hour rows follow the base table's row selection.
        this.hourTable.setSelectionModel(m_baseTable.getSelectionModel());
        this.hourTable.setShowGrid(true);
        this.hourTable.setRowMargin(1);

        // No need to allow user to change the position
        // of hour table.
        this.hourTable.getTableHeader().setReorderingAllowed(false);
        // Column reordering is turned off because the hour table has a single total column with a
        // fixed place.
        this.hourTable.addMouseListener(new TotalTableMouseListener(this));

        // Set up day total table specifics.
        this.dayTotalTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // No header for the day total table
        this.dayTotalTable.setTableHeader(null);

        // Same row height as the base table so the totals row lines up with the grid cells.
        this.dayTotalTable.setRowHeight(rowHeight);

        this.dayTotalTable.setCellSelectionEnabled(true);
        this.dayTotalTable.setSelectionForeground(UIManager
                .getColor("Table.foreground"));
        this.dayTotalTable.setRowMargin(1);

        // Share the base table's columns.
        this.dayTotalTable.setColumnModel(m_baseTable.getColumnModel());
        this.dayTotalTable.setShowGrid(true);
        this.dayTotalTable.addMouseListener(new TotalTableMouseListener(this));

        // Set the desired viewport height.
        int viewportHeight = rowHeight
                + getBorderHeight(dayTotalScrollPane.getViewport());

        dayTotalScrollPane.getViewport().setPreferredSize(
                new Dimension(0, viewportHeight));

        // Account for the viewport(scrollpane)'s border on
        // top of the viewport.
        int totalLabelHeight = viewportHeight
                + getBorderHeight(dayTotalScrollPane);

        // Now make sure the total label height equals the
        // highest viewport height of all.
        m_totalLabel.setPreferredSize(new Dimension(0, totalLabelHeight));

        // Last of all, set up the right day total tables to
        // take up the same height as the row header and total label.
        dayTotalScrollPane.setPreferredSize(new Dimension(0, totalLabelHeight));

        // Size the grand total label and the hour table's panel
        final int totColWidth = getIdealTotalColumnWidth(0);

        getGrandTotalLabel().setPreferredSize(
                new Dimension(totColWidth, 0));
        // The parent is the panel built in addTotalTables, so this must run after it or getParent
        // returns null.
        hourScrollPane.getParent().setPreferredSize(
                new Dimension(totColWidth, 0));

        // Add a "retainer" that keeps the selection when the tables
        // lose and regain focus.
        this.hourTable.addFocusListener(getRetainer());
        this.dayTotalTable.addFocusListener(getRetainer());

        // Make sure the total column can hold the grand total text.
        int len = getGrandTotalLabel().getText().length();

        verifyTotalColumnLargeEnough(len);
    }


    /**
     * @param length length of a numeric value.
     * 
     * @return the width for the column that optimally houses both the
     *         (vertical) scrollpane and grand total label.
     */
    protected int getIdealTotalColumnWidth(final int length)
    {
        FontMetrics metrics = getGrandTotalLabel().getFontMetrics(
                getGrandTotalLabel().getFont());

        // Width is one character cell more than max(8, length) digits, plus one line height for
        // the scrollbar, so short totals still get room for eight digits; with an '8' 7px wide and
        // height 16, length 3 gives 9*7+16 = 79.
        return (1 + Math.max(8, length))
                * metrics.charWidth('8')
                + metrics.getHeight();
    }


    /**
     * @return an approximation of the optimal width for the task/resource hour
     *         columns, with room for 6 digits.
     */
    protected int getIdealHourColumnWidth()
    {
        FontMetrics metrics = m_baseTable.getFontMetrics(m_baseTable.getFont());

        return 6 * metrics.charWidth('8') + 8;
    }


    /**
     * Ensures that the total column is large enough to
     * accommodate a number of the given length. Sets preferred size(s).
     */
    @Override
    public void verifyTotalColumnLargeEnough(final int length)
    {
        // This is necessary to make the total column look good for large
        // numbers
        Container totalContainer = hourScrollPane.getParent();
        int totColWidth = getIdealTotalColumnWidth(length);

        // Both preferred size and current size are set so the width takes effect now, before the
        // next layout pass, keeping the current height.
        totalContainer.setPreferredSize(new Dimension(totColWidth,
                totalContainer.getSize().height));
        totalContainer.setSize(new Dimension(totColWidth,
                totalContainer.getSize().height));

        // Widen the grand total label by the row header's vertical scrollbar.
        JScrollBar comp = m_rowHeaderPane.getVerticalScrollBar();
        // Reads the scrollbar's current laid-out width, which is 0 until it has been laid out.
        int vScrollWidth = comp.getSize().width;

        getGrandTotalLabel()
                .setPreferredSize(
                        new Dimension(totColWidth + vScrollWidth,
                                getGrandTotalLabel().getHeight()));
    }


    /**
     * Initialize listeners.
     */
    @Override
    public void initListeners()
    {
        super.initListeners();

        BaseResizeListener baseResizeListener = new BaseResizeListener(this);

        m_basePane.addComponentListener(baseResizeListener);

        final ScrollSyncListener syncListener = new ScrollSyncListener(this);

        // Hour total table stuff
        TimesheetPanel.setHeaderRenderer(this.hourTable,
                new TotalHeaderRenderer());

        TimesheetPanel.setRendererForClasses(this.hourTable,
                new RsrcHourTaskTotalCellRenderer(), new Class[]
                { DayHourTotals.class });
        TimesheetPanel.setRendererForClasses(dayTotalTable,
                new RsrcHourDayTotalCellRenderer(), new Class[]
                { DayHourTotals.class });

        // Horizontal scroll listener
        HorizontalScrollSyncListener horizontalSyncListener = new HorizontalScrollSyncListener(
                this);

        m_baseTable.addMouseListener(new BaseTableMouseListener(this));

        // Base column header mouse listener
        BaseHeaderMouseListener baseHeaderMouseListener = new BaseHeaderMouseListener(
                this);

        m_baseTable.getTableHeader().addMouseMotionListener(
                baseHeaderMouseListener);
        m_baseTable.getTableHeader().addMouseListener(baseHeaderMouseListener);

        m_basePane.getHorizontalScrollBar()
                .addAdjustmentListener(horizontalSyncListener);
        dayTotalScrollPane.getHorizontalScrollBar().addAdjustmentListener(
                horizontalSyncListener);

        // All three vertical bars share one listener so the row header, base table and hour table
        // scroll together.
        m_basePane.getVerticalScrollBar().addAdjustmentListener(syncListener);
        m_rowHeaderPane.getVerticalScrollBar().addAdjustmentListener(
                syncListener);
        hourScrollPane.getVerticalScrollBar()
                .addAdjustmentListener(syncListener);

        // Split pane listener
        m_splitPane.addMouseListener(new SplitPaneMouseListener(this, this));
    }


    /**
     * Set up row header data.
     */
    @Override
    protected void initRowHeaders()
    {
        super.initRowHeaders();

        // Share the row header table's selection with the hour table.
        this.hourTable.setSelectionModel(m_rowHeaderTable.getSelectionModel());
    }


    /**
     * Allows user to move between title panel, hour panel,
     * and daytotal panel by shift+TAB and tab.
     */
    @Override
    protected void setUpKeyBoardNavigation()
    {
        // Only the row header, base and hour tables are in the tab cycle; the day total table is
        // reached by mouse.
        KeyboardNavigator navigator = new KeyboardNavigator(m_rowHeaderTable,
                getBaseTable(), this.hourTable, true);

        // Add keyboard action listeners.
        navigator.install();
    }


    /**
     * Sets the widths of the base table and day total table columns.
     * 
     * @param width minimum required width.
     */
    public void adjustColumnWidths(final int width)
    {
        final TableColumnModel baseModel = m_baseTable.getColumnModel();
        final TableColumnModel dayTotalModel = dayTotalTable.getColumnModel();

        // Nothing to adjust without columns.
        if (baseModel.getColumnCount() == 0)
        {
            return;
        }

        final int totColWidth = getIdealHourColumnWidth();

        Dimension visTableSize = m_basePane.getViewport().getSize();

        // Average width per column.
        final int avg = (int) visTableSize.getWidth()
                / baseModel.getColumnCount();

        // add remainder to first columns
        int remainder = (int) visTableSize.getWidth()
                - (avg * baseModel.getColumnCount());

        // Each column gets the largest of the requested width, the even share of the viewport and
        // the six-digit minimum; the remainder step only applies when the even share wins.
        int newwidth = Math.max(Math.max(width, avg), totColWidth);

        // set column widths
        for (int i = 0; i < baseModel.getColumnCount(); i++)
        {
            // The leftover pixels from the integer division go one each to the first columns; e.g.
            // a 703px viewport over 7 columns gives avg 100, remainder 3, so columns 0 to 2 get
            // 101.
            int newWidth = (remainder > 0 ? newwidth + 1 : newwidth);
            TableColumn column = baseModel.getColumn(i);

            column.setWidth(newWidth);
            column.setPreferredWidth(newWidth);

            // The day total model must have at least as many columns as the base model here, or
            // getColumn throws; resetGridColumns rebuilds it from the day total table model before
            // calling this.
            TableColumn dayTotalColumn = dayTotalModel.getColumn(i);

            dayTotalColumn.setWidth(newWidth);
            dayTotalColumn.setPreferredWidth(newWidth);

            remainder--;
        }
    }


    /**
     * Override to handle adjustments necessary for day total grid.
     */
    @Override
    public void resetGridColumns()
    {
        super.resetGridColumns();

        final TableColumnModel dayTotalModel = this.dayTotalTable
                .getColumnModel();

        // First remove all columns.
        int size = dayTotalModel.getColumnCount();

        // Always removes index 0, because removal shifts the remaining columns down; removing by i
        // would skip columns or go out of range.
        for (int i = size; i > 0; i--)
        {
            TableColumn column = dayTotalModel.getColumn(0);

            dayTotalModel.removeColumn(column);
        }

        // Add new columns.
        size = this.dayTotalTableModel.getColumnCount();

        for (int i = 0; i < size; i++)
        {
            // Each new column is bound to model index i, and its header reuses the base table's
            // name for the same index, so both models must list days in the same order.
            dayTotalModel.addColumn(new TableColumn(i));

            TableColumn tc = dayTotalModel.getColumn(i);

            tc.setHeaderValue(m_baseTable.getModel().getColumnName(i));
        }

        // Adjust column widths.
        final int totColWidth = getIdealHourColumnWidth();

        // Passing the six-digit width as the minimum makes it the lower bound for every column,
        // base and day total alike.
        adjustColumnWidths(totColWidth);
    }
}
