/*
 * Wraps whatever model it is given in a SortableTableModel, so sorting and view-to-model row
 * conversion always go through that wrapper. Column widths and the sort column are read from
 * AppSettings under the table's TabId when the table is built. storeTableColumns writes them back
 * under the same TabId. setModel keeps the wrapper in place by swapping only the wrapped model,
 * unless the new model is itself a SortableTableModel. Selection queries translate view rows into
 * rows of the wrapped model.
 */
package com.pelsavia.jpeg2k.controls;

import com.pelsavia.jpeg2k.controls.table.SortKey;
import com.pelsavia.jpeg2k.controls.table.SortableTableModel;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.tabs.SearchFormatResolver;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.constants.TableLayout;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SortableTable extends JTable {

	private static final long serialVersionUID = 7022546492093107971L;
	/**
	 * Defaults to a DefaultTableAction bound to this table until setAction replaces it.
	 */
	private AbstractAction action = new DefaultTableAction(this);

	/**
	 * Key for the stored TableLayout in AppSettings; when null, layouts are neither loaded nor
	 * stored.
	 */
	private TabId tableId;
	private SearchFormatResolver searchFormatResolver = null;
	
	/**
	 * Returns the tableId
	 * @return the TabId
	 */
	public TabId getTableId() {
		return tableId;
	}

	
	public SearchFormatResolver getSearchFormatResolver() {
		return searchFormatResolver;
	}


	/**
	 * A null argument is ignored, so once a resolver is set this setter cannot clear it.
	 */
	public void setSearchFormaterResolver(SearchFormatResolver searchFormatResolver) {
		if (searchFormatResolver == null)
			return;
		this.searchFormatResolver = searchFormatResolver;
	}


	public AbstractAction getAction() {
        return action;
    }

    public void setAction(AbstractAction action) {
        this.action = action;
    }

    public SortableTable(TableModel model, TabId id) 
    {
        // The model is wrapped before JTable sees it, and the header is handed to the wrapper only
        // after super has created it.
        super(new SortableTableModel(model));
    	((SortableTableModel)this.getModel()).setTableHeader(this.getTableHeader());
    	// Must be assigned before resetTableColumns, which loads nothing while tableId is null.
    	tableId = id;
        installKeyListener(); 
    	resetTableColumns();
    }
    
    private void installKeyListener()
    {
	   	this.addKeyListener(new TableKeyListener(this));
    }
            
    public void resetTableColumns()
    {
        this.getTableHeader().addMouseMotionListener(new HeaderMouseMotionListener(this));

        if (tableId != null)
	    {
	    	// load settings
	    	TableLayout t = AppSettings.getInstance().getTableLayout(tableId);
	    	// With no stored layout for this tab, the default widths and row order stay as they
	    	// are.
	    	if (t == null)
	    		return;
	
	        TableColumnModel columnModel = getTableHeader().getColumnModel();
	
	        int i = 0;
	        // Both counts bound the loop, so only the common leading columns are restored; for
	        // example, 5 stored widths on a 3-column table set 3 columns.
	        while (i < columnModel.getColumnCount() && i < t.getWidthCount()) 
	        {
	            TableColumn tc = columnModel.getColumn(i);
	            tc.setPreferredWidth(t.getWidth(i));
	            tc.setWidth(t.getWidth(i));
	            i++;
	        }
	        // Only one sort key is rebuilt from the layout; ascending maps to 1 and descending to
	        // -1, which sortByColumn takes as its direction.
	        List<SortKey> sortKeys = new ArrayList<SortKey>();
	        sortKeys.add(new SortKey(t.getSortColumn(), t.ascending ? 1 : -1)); // primary sort key from the stored layout
	        ((SortableTableModel)super.getModel()).sortByColumn(sortKeys.get(0).column, 
	        		sortKeys.get(0).isAscending() ? 1 : -1);
	    }    	
    }
    
    public void storeTableColumns()
    {
		if (tableId != null)
		{
	    	TableLayout t = new TableLayout();
	        // get the sort columns and the column widths
	        List<SortKey> sortKeys = ((SortableTableModel)super.getModel()).getSortKeys();
	        // Each key overwrites the previous one, so the last key in the list is the one saved;
	        // an empty list leaves the new TableLayout's defaults.
	        for (SortKey k : sortKeys)
	        {
	        	t.sortColumn = k.column;
	        	t.ascending = k.isAscending();
	        }
	        // Widths are collected in the column model's current order, matching the index-based
	        // restore.
	        Enumeration<TableColumn> e = getTableHeader().getColumnModel().getColumns();
	        while (e.hasMoreElements())
	        {
	        	TableColumn tc = e.nextElement();
	        	t.addWidth(tc.getWidth());
	        }
			// Replaces any layout already stored for this tableId.
			AppSettings.getInstance().putTableLayout(tableId, t);
		}
    }

    /**
     * Performs the same restore as resetTableColumns, but without adding a header listener.
     */
    private void loadTableColumns()
    {
    	if (tableId == null)
    		return;
    	TableLayout t = AppSettings.getInstance().getTableLayout(tableId);
    	if (t == null)
    		return;

        TableColumnModel columnModel = getTableHeader().getColumnModel();

        int i = 0;
        while (i < columnModel.getColumnCount() && i < t.getWidthCount()) 
        {
            TableColumn tc = columnModel.getColumn(i);
            tc.setPreferredWidth(t.getWidth(i));
            tc.setWidth(t.getWidth(i));
            i++;
        }
        List<SortKey> sortKeys = new ArrayList<SortKey>();
        sortKeys.add(new SortKey(t.getSortColumn(), t.ascending ? 1 : -1)); // primary sort key from the stored layout
        ((SortableTableModel)super.getModel()).sortByColumn(sortKeys.get(0).column, 
        		sortKeys.get(0).isAscending() ? 1 : -1);
    }
    
    private void saveTableColumns()
    {
    	if (tableId == null)
    		return;
    	TableLayout t = new TableLayout();
        // get the sort columns and the column widths
        List<SortKey> sortKeys = ((SortableTableModel)super.getModel()).getSortKeys();
        for (SortKey k : sortKeys)
        {
        	t.sortColumn = k.column;
        	t.ascending = k.isAscending();
        }
        Enumeration<TableColumn> e = getTableHeader().getColumnModel().getColumns();
        while (e.hasMoreElements())
        {
        	TableColumn tc = e.nextElement();
        	t.addWidth(tc.getWidth());
        }
		AppSettings.getInstance().putTableLayout(tableId, t);
    }

    /**
     * Maps a displayed, sorted row index to its index in the wrapped model through the
     * SortableTableModel.
     */
    public int getModelRow(int viewRow)
    {
    	return ((SortableTableModel)super.getModel()).toModelRow(viewRow);
    }

    public int getViewRow(int modelRow)
    {
    	return ((SortableTableModel)super.getModel()).toViewRow(modelRow);
    }
    
    public int getSelectedModelRow()
    {
		SortableTableModel model = (SortableTableModel)super.getModel();
		int viewRow = getSelectedRow();
		// -1 means nothing is selected and is passed through unmapped.
		if (viewRow == -1)
		    return viewRow;
		return model.toModelRow(viewRow);
    }

    public int[] getSelectedModelRows()
    {
		SortableTableModel model = (SortableTableModel)super.getModel();
		int[] viewRows = getSelectedRows();
		if (viewRows == null)
		    return null;
		// Output positions match the selection order, so modelRows[i] belongs to viewRows[i].
		int[] modelRows = new int[viewRows.length];
		for (int i = 0; i < viewRows.length; i++)
			if (viewRows[i] == -1)
				modelRows[i] = -1;
			else
				modelRows[i] = model.toModelRow(viewRows[i]);
		return modelRows;
    }
            
    public void setSortingColumn(int column)
    {
		SortableTableModel model = (SortableTableModel) getModel();
        // Out-of-range indices are ignored; a valid column is sorted ascending (direction 1).
        if (column >= 0 && column < model.getColumnCount())
            model.sortByColumn(column, 1);
    }
	
	@Override
	public void setModel(final TableModel newModel)
	{
		// The JTable constructor passes the new wrapper through here, so a wrapper is already
		// installed before any other model reaches the else branch.
		if (newModel instanceof SortableTableModel) 
		{
			super.setModel(newModel);    			
		}
		else
		{
			((SortableTableModel)getModel()).setWrappedModel(newModel);
		}	
	}

	public void setRenderers(List l, IconProvider iconProvider)
	{
		TableFactory.installRenderers(this, l, iconProvider);
	}
	
	public void setEditors(List<TableCellEditor> l)
	{
		// Editors are matched to columns by position, and extras on either side are ignored; 4
		// editors on a 3-column table set the first 3.
		for (int i = 0; i < l.size() 
				&& i < getColumnModel().getColumnCount(); i++)
				getColumnModel().getColumn(i).setCellEditor(l.get(i));
	}
}
