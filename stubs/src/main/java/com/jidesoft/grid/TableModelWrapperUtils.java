// Stands in for the JIDE grid components that the open jide-oss jar lacks (plain Swing).
package com.jidesoft.grid;

import javax.swing.table.TableModel;

/** Helpers for models that wrap other models. */
public final class TableModelWrapperUtils {
    private TableModelWrapperUtils() { }

    /** The innermost model under any sorting wrappers. */
    public static TableModel getActualTableModel(TableModel model) {
        while (model instanceof SortableTreeTableModel) model = ((SortableTreeTableModel<?>) model).getActualModel();
        return model;
    }
}
