/*
 * Shows a timesheet as two side-by-side JTables in a split pane: a row header table on the left
 * whose columns come from the field configuration, and a base table on the right whose columns
 * come from its model. The base table reuses the row header's selection model, so both sides
 * select the same rows. Most public methods treat the pair as one table: a combined column index
 * first covers the row header columns, and the remaining indexes map onto the base table.
 * Instances are built through getInstance, which runs a fixed set-up sequence after construction.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.FieldConfig;
import com.pelsavia.jpeg2k.constants.TableLayout;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class TimesheetTable extends JPanel implements PropertyChangeListener {

	private static final long serialVersionUID = 2189157768880553763L;
	/**
	 * Not read anywhere in this class.
	 */
	protected static final int COLUMN_MAX_CHARS = 6;
	protected JTable m_rowHeaderTable;
	protected JTable m_baseTable;
	protected JSplitPane m_splitPane;
	protected JScrollPane m_rowHeaderPane;
	protected JScrollPane m_basePane;
	JLabel grandTotalLabel;
	protected JLabel m_totalLabel;
	/**
	 * Created by a field initializer, so it exists before the constructor assigns either table.
	 */
	FakeTableHeader fakeTableHeader = new FakeTableHeader(this);
	/**
	 * Only read through getVerticalScrollAdjustment.
	 */
	protected int m_verticalScrollAdjustment = 0;

	
	
	public int getRowHeight(int row){
		return m_baseTable.getRowHeight(row);
		
	}
	public int getColumnCount() {
    	return m_rowHeaderTable.getColumnModel().getColumnCount()+m_baseTable.getColumnModel().getColumnCount();
    }
	
	/**
	 * Combined index: the first getColumnIds().length indexes are row header columns, and the rest
	 * map to base columns. For example, with 3 ids, index 5 is base column 2. This matches
	 * getColumnCount only while the row header has one column per id, as resetColumnModel builds
	 * it.
	 */
	public TableColumn getColumnForIndex(int index) {
		int totalColumns = AppSettings.getFieldConfig().getColumnIds().length;
		if(index<totalColumns)
			return m_rowHeaderTable.getColumnModel().getColumn(index);
		else
			return m_baseTable.getColumnModel().getColumn(index-totalColumns);
	}
	public int getColumnWidth(int index){
		int totalColumns = AppSettings.getFieldConfig().getColumnIds().length;
		if(index<totalColumns)
			return m_rowHeaderTable.getColumnModel().getColumn(index).getWidth();
		else
			return m_baseTable.getColumnModel().getColumn(index-totalColumns).getWidth();
	}
	/**
	 * Builds the array in combined-index order, row header columns first.
	 */
	public int[] getColumnsWidths(){
		int[] columnWidths = new int[getColumnCount()];
		for(int i=0;i<columnWidths.length;++i)
			columnWidths[i] = getColumnWidth(i);
		return columnWidths;
	}
	
	public void initListeners() {
	}

	/**
	 * A header with no columns of its own, returned by getTableHeader. It forwards mouse
	 * listeners, repaints and resizes to both real headers. The no-op setColumnModel,
	 * initializeLocalVars and updateUI make the inherited constructor's calls to them do nothing
	 * while the outer tables are still unset.
	 */
	static class FakeTableHeader extends JTableHeader{
		
		private TimesheetTable table;
		
		private FakeTableHeader(TimesheetTable tt) {
			table = tt;
		}

		@Override
		public void removeMouseListener(MouseListener l) {
			table.m_baseTable.getTableHeader().removeMouseListener(l);
			table.m_rowHeaderTable.getTableHeader().removeMouseListener(l);
		}
		
		@Override
		public void addMouseListener(MouseListener ml) {
			table.m_baseTable.getTableHeader().addMouseListener(ml);
			table.m_rowHeaderTable.getTableHeader().addMouseListener(ml);
		}

		@Override
		protected void initializeLocalVars() {
		}

		@Override
		public TableCellRenderer getDefaultRenderer() {
			// Header cells are rendered as the base table's header renders them.
			return table.m_baseTable.getTableHeader().getDefaultRenderer();
		}
		
		@Override
		public void setColumnModel(TableColumnModel cm) {
		}

		@Override
		public void updateUI() {
		}

		@Override
		public void repaint() {
			if(table.m_baseTable!=null && table.m_baseTable.getTableHeader()!=null)
				table.m_baseTable.getTableHeader().repaint();
			table.m_rowHeaderTable.getTableHeader().repaint();
		}
		
		@Override
		public void resizeAndRepaint() {
			if(table.m_baseTable!=null && table.m_baseTable.getTableHeader()!=null)
				table.m_baseTable.getTableHeader().resizeAndRepaint();
			table.m_rowHeaderTable.getTableHeader().resizeAndRepaint();
		}

	}
	protected BaseTableModel m_rsrcHourModel;
	private RowHeaderModel treeTableModel;

	/**
	 * The base table's row selection is the row header's selection model, so selecting a row on
	 * either side selects it on both. Column selection stays separate per table.
	 */
	public TimesheetTable(TimesheetModel tm) {
		treeTableModel = new RowHeaderModel(tm);
		m_rowHeaderTable = new JTable(treeTableModel);
		m_rsrcHourModel = new BaseTableModel(tm);
		m_baseTable = new JTable(m_rsrcHourModel);
		m_baseTable.setSelectionModel(m_rowHeaderTable.getSelectionModel());	
		m_baseTable.setAutoscrolls(true);
		// Its setVisible(true) also runs columnsAltered before initGUI has built the panes.
		setTreeTableModel(tm);
		
			
		initGUI();
		
	
	}

	protected boolean tableHasSelectedCell(JTable table) {
		int row = table.getSelectedRow();
		int column = table.getSelectedColumn();
		return row>=0 && column>=0;
	}

	/**
	 * The call order matters. addTotalTables creates the grand total label that initTotalTables
	 * then attaches listeners to. The column resets rebuild both column models before keyboard
	 * navigation is set up. Ctrl+F and F3 are bound on the row header table only, because the base
	 * table's own "find" action is removed.
	 */
	public static TimesheetTable getInstance(TimesheetModel tm){
		TimesheetTable tt = null;
		if(tm.getViewSettings().isDaily())
			tt =  new TimesheetTableDaily(tm);
		else
			tt = new TimesheetTablePeriod(tm);
		
		tt.addTotalTables();
		tt.initListeners();
		tt.initTotalTables();
		tt.resetColumnModel();
		tt.resetGridColumns();
		tt.setUpKeyBoardNavigation();
		//remove the base table's find action
		tt.getBaseTable().getActionMap().remove("find");

		TableFinder tableFinder = new TableFinder(new FindContext());
		tt.getRowHeaderTreeTable().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "find");
		tt.getRowHeaderTreeTable().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), "findAgain");

		tt.getRowHeaderTreeTable().getActionMap().put("find", tableFinder.getFindAction());
		tt.getRowHeaderTreeTable().getActionMap().put("findAgain", tableFinder.getFindAgainAction());
		
		return tt;
	}
	public void setTableLabels(String p6Util,String accTableStr,String accRowHeaderStr){
		
		m_totalLabel.setText(p6Util);
		
		m_baseTable.getAccessibleContext().setAccessibleName(accTableStr);
		m_rowHeaderTable.getAccessibleContext().setAccessibleName(accRowHeaderStr);
	}
	
	
	protected void initGUI() {
		setLayout(new BorderLayout());
		
		configureRowHeaderTable();
		configureBaseTable();
		
		m_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		
		// The row header pane never shows a vertical scroll bar, so vertical scrolling is left to
		// the base pane, whose bar is always shown.
		m_rowHeaderPane = new JScrollPane(m_rowHeaderTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_rowHeaderPane.setRowHeaderView(m_rowHeaderTable.getTableHeader());
		m_rowHeaderPane.remove(m_rowHeaderPane.getVerticalScrollBar());
		m_rowHeaderTable.addMouseListener(new RowHeaderMouseListener(this));
	
		m_basePane = new JScrollPane(m_baseTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_basePane.setRowHeaderView(m_baseTable.getTableHeader());
		
		m_splitPane.setDividerSize(3);
		// A resize weight of 1.0 gives all extra width to the left or top component when the split
		// pane grows.
		m_splitPane.setResizeWeight(1.0);
		
		add(m_splitPane, BorderLayout.CENTER);
		m_rowHeaderTable.addFocusListener(getRetainer());

		//narrower divider position when the grid has many columns
		int initialSplitPanelSize = 400;		
		// With 14 or more base columns the divider starts at 300 pixels instead of 400.
		int rsrcHourModelColumnCount = m_baseTable.getColumnModel().getColumnCount();
		if(rsrcHourModelColumnCount>=14)
			initialSplitPanelSize = 300;
				
		m_splitPane.setDividerLocation(initialSplitPanelSize);

		HeaderResizeListener headerResizeListener = new HeaderResizeListener(this);
		m_rowHeaderTable.getTableHeader().addMouseListener(headerResizeListener);
		m_rowHeaderTable.getTableHeader().addMouseMotionListener(headerResizeListener);
		
		m_baseTable.addFocusListener(getRetainer());
	}
	/**
	 * The border computed here reads m_basePane, so this must run after initGUI has created the
	 * panes.
	 */
	public void addTotalTables(){
		
		grandTotalLabel = new JLabel();
		grandTotalLabel.setFocusable(true);
		grandTotalLabel.setVerticalAlignment(SwingConstants.TOP);
		grandTotalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		grandTotalLabel.setBorder(getUnfocusedGrandTotalBorder());
		grandTotalLabel.addFocusListener(getRetainer());
	}
	
	@Override
	public void setVisible(boolean aFlag) {
		if (aFlag)
			columnsAltered();
		super.setVisible(aFlag);
	}

	/**
	 * Column c receives widths[c] only while c is below both the width count and the column count
	 * minus one, so the last column keeps its own width. For example, 4 columns and 5 saved widths
	 * set columns 0 to 2.
	 */
	public void columnsAltered() {
		// Apply the saved widths to all but the last row header column
		JTableHeader header = m_rowHeaderTable.getTableHeader();
		FieldConfig fc = AppSettings.getFieldConfig();
		int[] widths = fc.getWidths(100);
		int colCount = header.getColumnModel().getColumnCount();
		int c;
		this.m_rowHeaderTable.invalidate();
		m_baseTable.invalidate();
		for (c = 0; c < colCount - 1 && c < widths.length; c++) {
			header.getColumnModel().getColumn(c).setPreferredWidth(widths[c]);
			header.getColumnModel().getColumn(c).setWidth(widths[c]);
		}

		m_baseTable.validate();
		this.m_rowHeaderTable.validate();
	}

	private void configureBaseTable() {
		int baseHeight = calculateTableRowHeight();
		m_baseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_baseTable.setRowHeight(baseHeight);
		m_baseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_baseTable.setRowMargin(1);
		m_baseTable.setShowGrid(true);
		m_baseTable.setSurrendersFocusOnKeystroke(true);
		m_baseTable.setUI(new TimesheetTableUI(m_baseTable,
				8));
		m_baseTable.putClientProperty("JTable.terminateEditOnFocusLost",
				true);
		m_baseTable.getTableHeader().setResizingAllowed(true);
		m_baseTable.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Row height is the font height scaled by 1.35 and rounded up: a 16-pixel font height gives
	 * 21.6, which becomes 22.
	 */
	protected final int calculateTableRowHeight() {
		FontMetrics m = m_baseTable.getFontMetrics(m_baseTable.getFont());
		double h = m.getHeight() * 1.35;
		return (int) Math.ceil(h);
	}

	private void configureRowHeaderTable() {
		int rowHeight = calculateTableRowHeight(); 

		m_rowHeaderTable.setRowHeight(rowHeight);
		m_rowHeaderTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_rowHeaderTable.setRowMargin(1);
		m_rowHeaderTable.setShowGrid(true);
		m_rowHeaderTable.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Uses the application frame, or the applet frame when no application frame is set.
	 */
	public final void setupWindowFocusListener() {
		
		JFrame parentFrame = JPegMain.s_frame;
		if (parentFrame == null)
			parentFrame = Messages.main.m_appletJFrame;
		
		parentFrame.addWindowFocusListener(new WindowFocusHandler(this));
	}

	public JLabel getTotalLabel() {
		return m_totalLabel;
	}
	public JLabel getGrandTotalLabel() {
		return grandTotalLabel;
	}



	/**
	 * The visibility toggle around the model swap makes setVisible(true) re-apply the saved row
	 * header widths through columnsAltered.
	 */
	public final void setTreeTableModel(TimesheetModel tm) {
		setVisible(false);
		treeTableModel.timesheetModel = tm;
		m_rsrcHourModel.timesheetModel = tm;
		setVisible(true);
	}

	public void initTotalTables(){
		grandTotalLabel.addFocusListener(new GrandTotalFocusListener(this));
		grandTotalLabel.addMouseListener(new GrandTotalMouseListener(this));
		m_baseTable.getModel().addTableModelListener(new GrandTotalUpdater(this,m_baseTable.getModel(),getGrandTotalLabel()));	
		// Shift+Tab and Ctrl+Shift+Tab become the label's only backward focus traversal keys.
		Set segments = new HashSet();
		segments.add(KeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
		segments.add(KeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		grandTotalLabel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,segments);
	}
	//Layout

	protected void initRowHeaders() {
				
		// The preferred viewport width is the sum of each column's preferred width plus the column
		// margin. For example, three 100-pixel columns with margin 1 give 303. The height of 0
		// leaves height to the layout.
		int width =0;
		TableColumnModel tcm = m_rowHeaderTable.getColumnModel();
		for(int i=0;i<m_rowHeaderTable.getColumnCount();++i){
			width += tcm.getColumn(i).getPreferredWidth() + m_rowHeaderTable.getColumnModel().getColumnMargin();
		}
		m_rowHeaderTable.getTableHeader().setReorderingAllowed(false);
		m_rowHeaderTable.getTableHeader().setResizingAllowed(true);
		m_rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(width, 0));
		m_rowHeaderTable.setBorder(new EmptyBorder(0,0,0,0));	
	}
	
	protected abstract  void setUpKeyBoardNavigation();

	public abstract void verifyTotalColumnLargeEnough(int verticalScrollBarWidth);


	public abstract void syncTablesFocusable();

	/**
	 * When a row is selected, column 0 is selected in whichever table lacks a selected column, so
	 * each side has a selected cell. The base table is skipped when it has no columns.
	 */
	public void syncTableSelection(){
	
		int row = m_rowHeaderTable.getSelectedRow();
		if(row>=0){
			if(m_rowHeaderTable.getSelectedColumn()<0)
				m_rowHeaderTable.setColumnSelectionInterval(0, 0);
			if(m_baseTable.getSelectedColumn()<0 && m_baseTable.getColumnCount()>0)
				m_baseTable.setColumnSelectionInterval(0, 0);
			
		}
		
	}

	public void propertyChange(PropertyChangeEvent evt) {
	}
	public JTable getRowHeaderTreeTable() {
		return m_rowHeaderTable;
	}
	public void setPopupMenu(JPopupMenu popupMenu) {
		m_rowHeaderTable.setComponentPopupMenu(popupMenu);
		m_rowHeaderTable.getTableHeader().setComponentPopupMenu(popupMenu);
		m_rowHeaderPane.setComponentPopupMenu(popupMenu);
	}
	
    public void addKeyListener(KeyListener l){
    	m_baseTable.addKeyListener(l);
    }

	public void addColumnModelListener(TableColumnModelListener l) {
		m_rowHeaderTable.getColumnModel().addColumnModelListener(l);
	}


	/**
	 * Selection queries go to the row header table. Its column index counts row header columns
	 * only.
	 */
	public int[] getSelectedRows() {
		return m_rowHeaderTable.getSelectedRows();
	}
	public int getSelectedRow(){
		return m_rowHeaderTable.getSelectedRow();
	}
	public int getSelectedColumn(){
		return m_rowHeaderTable.getSelectedColumn();
	}
	/**
	 * Both calls reach the same shared row selection model.
	 */
	public void setRowSelectionInterval(int startingRow,int endingRow){
		m_baseTable.setRowSelectionInterval(startingRow, endingRow);
		m_rowHeaderTable.setRowSelectionInterval(startingRow, endingRow);
	}
	public void clearSelection(){
		m_baseTable.clearSelection();
		m_rowHeaderTable.clearSelection();
	}
	public int getRowCount() {
		return m_baseTable.getModel().getRowCount();
	}

	public boolean isEditing() {
		return m_baseTable.isEditing();
	}
	public TableCellRenderer getDefaultRenderer(Class<?> columnClass) {
		return m_baseTable.getDefaultRenderer(columnClass);
	}
	
    public TableCellEditor getDefaultEditor(Class<?> columnClass){
    	return m_baseTable.getDefaultEditor(columnClass);
    }

	public TableCellEditor getCellEditor() {
		return m_baseTable.getCellEditor();
	}

	/**
	 * Ends editing in the row header only if it is editing, and always in the base table.
	 */
	public void removeEditor() {
		if(m_rowHeaderTable.isEditing())
			m_rowHeaderTable.removeEditor();
		m_baseTable.removeEditor();
	}

	/**
	 * Splits the combined column index the same way as getColumnForIndex.
	 */
	public void editCellAt(int row, int col) {
		
		int totalColumns = AppSettings.getFieldConfig().getColumnIds().length;
		if(col<totalColumns) 
			m_rowHeaderTable.editCellAt(row, col);
		else
			m_baseTable.editCellAt(row, col-totalColumns);
	}
	/**
	 * An active row header editor takes precedence over the base table's editor.
	 */
	public Component getEditorComponent() {
		if(m_rowHeaderTable.isEditing())
			return m_rowHeaderTable.getEditorComponent();
		return m_baseTable.getEditorComponent();
	}
	public JTableHeader getTableHeader() {
		return fakeTableHeader;
	}
	public ListSelectionModel getSelectionModel() {
		return m_rowHeaderTable.getSelectionModel();
	}
	public JTable getBaseTable() {
		return m_baseTable;
	}
	/**
	 * Acts only when the timesheet manager has a current detail and the row header has rows. It
	 * then selects cell (0, 0) there and moves focus to it.
	 */
	public void resetFocus() {
		if(Messages.getTimesheetManager().getCurrentTimesheetDetail()!=null){
			if(getRowHeaderTreeTable().getRowCount()>0 ){
				getRowHeaderTreeTable().changeSelection(0, 0, false, false);
				getRowHeaderTreeTable().requestFocusInWindow();
			}
		}
		
	}
	public int getSplitterPanelPosition() {
		// For example, a divider at 400 with size 3 gives 397.
		return m_splitPane.getDividerLocation()-m_splitPane.getDividerSize();
	}
	public final int getVerticalScrollAdjustment() {
		return m_verticalScrollAdjustment;
	}
	
	/**
	 * Builds an event carrying the pixel value and hands it straight to each listener on the base
	 * pane's vertical scroll bar. The scroll bar's own value is not set here, so any scrolling is
	 * done by those listeners.
	 */
	public void scrollTo(int pixels){
		AdjustmentEvent ae = new AdjustmentEvent(m_basePane.getVerticalScrollBar(), AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.UNIT_INCREMENT, pixels);
		for(AdjustmentListener al: m_basePane.getVerticalScrollBar().getAdjustmentListeners()){
			al.adjustmentValueChanged(ae);
		}
		
	}
	/**
	 * Builds one row header column per configured column id, with model index c, because only the
	 * length of the id array is used. Widths come from the saved main timesheet layout where it
	 * covers that column. Otherwise the TableColumn default applies.
	 */
	public void resetColumnModel(){

		TableColumnModel tcm = new DefaultTableColumnModel();
		int width ;
		TableLayout tl = AppSettings.getTableLayouts().getLayout(TabId.TABID_MAIN_TS);
		while(tcm.getColumnCount()>0)
			tcm.removeColumn(tcm.getColumn(0));
		int[] columnWidths = AppSettings.getFieldConfig().getColumnIds();
		for(int c=0;c<columnWidths.length;++c){
			tcm.addColumn(new TableColumn(c));
			tcm.getColumn(c).setHeaderValue(m_rowHeaderTable.getModel().getColumnName(c));
			if(tl!=null && c<tl.getColumnCount()){
				width = tl.getColumnWidth(c);
				tcm.getColumn(c).setWidth(width);
				tcm.getColumn(c).setPreferredWidth(width);				
			}
		}
		m_rowHeaderTable.invalidate();
		m_rowHeaderTable.setColumnModel(tcm);
		m_rowHeaderTable.validate();
		m_rowHeaderTable.repaint();
	
	}
	/**
	 * Builds one column per base model column in model order, discarding any earlier column model
	 * and its widths.
	 */
	public void resetGridColumns() {
		TableColumnModel tcm = new DefaultTableColumnModel();

		while(tcm.getColumnCount()>0)
			tcm.removeColumn(tcm.getColumn(0));
		for(int c=0;c<m_baseTable.getModel().getColumnCount();++c){
			tcm.addColumn(new TableColumn(c));
			tcm.getColumn(c).setHeaderValue(m_baseTable.getModel().getColumnName(c));
		}
		m_baseTable.invalidate();
		m_baseTable.setColumnModel(tcm);
		m_baseTable.validate();
		m_baseTable.repaint();
	}
	public void sortTotalTable() {
		
	}
	public void selectRow(int row) {
		m_baseTable.getSelectionModel().setSelectionInterval(row, row);
		
	}
	/**
	 * Unlike changeSelection, this also moves keyboard focus to the base table.
	 */
	public void changeSelectionTakeFocus(int row,int column){
		m_baseTable.changeSelection(row, column, false, false);
		m_baseTable.requestFocus();
		m_baseTable.revalidate();
		m_baseTable.repaint();
	}
	public void changeSelection(int row,int column){
		m_baseTable.changeSelection(row, column, false, false);
		m_baseTable.revalidate();
		m_baseTable.repaint();
	}


	/**
	 * The insets match the table's focus highlight border, and the right inset is widened by the
	 * preferred width of the base pane's vertical scroll bar.
	 */
	protected Border getUnfocusedGrandTotalBorder() {
		
		Border b = UIManager.getBorder("Table.focusCellHighlightBorder");
	   //Customize the insets
	   Insets ins = b.getBorderInsets(grandTotalLabel);
	   int vBarWidth = m_basePane.getVerticalScrollBar().getPreferredSize().width;
		return BorderFactory.createEmptyBorder(ins.top, ins.left, ins.bottom
			, ins.right+vBarWidth);
	}

	/**
	 * Stores the current row header column widths; the last column is
	 * stretched to reach the split pane divider when the columns are narrower.
	 */
	void saveHeaderColumnWidths() {
		// Returns without saving while shouldResizeHeader has turned resizing off.
		if(!resizeHeaderAllowed)
			return;
		JTableHeader header = m_rowHeaderTable.getTableHeader();
		FieldConfig fc = AppSettings.getFieldConfig();
		int[] widths = fc.getWidths(100);
		int lastWidth = 0;
		int precedingWidth = 0;
		// After the loop, precedingWidth holds the sum of every column but the last, and lastWidth
		// holds the last column's width. The loop writes widths by column index, so the saved
		// array needs at least one entry per column.
		for(int i=0;i<header.getColumnModel().getColumnCount();++i){
			widths[i] = header.getColumnModel().getColumn(i).getWidth();
			precedingWidth += lastWidth;
			lastWidth = widths[i];
		}
		int dividerLocation = m_splitPane.getDividerLocation();
		// The last column is stretched only when the columns end short of the divider. For
		// example, widths 100, 120 and 80 with the divider at 400 and size 3 give 400 - 220 - 3 =
		// 177. The widths.length-1 index is the last column only when widths has exactly one entry
		// per column.
		if(precedingWidth+lastWidth<dividerLocation){
			int lastColumnWidth = dividerLocation-precedingWidth-m_splitPane.getDividerSize();
			widths[widths.length-1] = lastColumnWidth;
			header.getColumnModel().getColumn(widths.length-1).setPreferredWidth(lastColumnWidth);
		}
		fc.setWidths(widths);
	}

	private boolean isHeaderResizeAllowed() {
		return resizeHeaderAllowed;
	}
	boolean resizeHeaderAllowed = true;
	protected void shouldResizeHeader(boolean bb) {
		resizeHeaderAllowed = bb;
	}

	protected Retainer getRetainer() {
		return retainer;
	}
	/**
	 * Field initializers run before the constructor body, so the retainer already exists when
	 * initGUI registers it as a focus listener.
	 */
	private Retainer retainer = new Retainer(this); 
	
	/**
	 * The retainer is registered as a focus listener on both tables and the grand total label, and
	 * this returns the component it holds.
	 */
	public JComponent getLastFocusedComponent(){
		return retainer.component; 
	}

}
