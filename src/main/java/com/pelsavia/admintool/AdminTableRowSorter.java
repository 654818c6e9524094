package com.pelsavia.admintool;

import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Row sorter for the table viewer that delegates sorting to AdminTableModel.
 */

public class AdminTableRowSorter extends TableRowSorter<TableModel> {
    public AdminTableRowSorter(AdminTableModel tableModel) {
        super(tableModel);
    }

    @Override
    public void sort() {
        ((AdminTableModel)getModel()).sortRows();
    }
}
