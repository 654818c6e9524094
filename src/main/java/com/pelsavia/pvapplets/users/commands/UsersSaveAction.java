/*
 * Saves the Users screen: any cell edit in progress in the shared tree table is committed first,
 * then the context persists the users and the table's change flags are cleared. A remote data
 * failure is shown in the container's exception dialog.
 */
package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.tree.UsersTreeTable;

import java.awt.event.ActionEvent;

import javax.swing.table.TableCellEditor;

/**
 *  
 * This class provides implementation to perform 'Save'
 * functionality in Users screen.
 *
 */
public class UsersSaveAction extends BaseAction {

    private static final long serialVersionUID = -3634152449350324684L;

    public UsersSaveAction(StringLocalizer localizer, String name) {
        super(localizer, name);
        setIcon("save.gif");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        UsersContext context = UsersContext.getInstance();
        UsersTreeTable treeTable = (UsersTreeTable) context.getTreeTable();
        try {
            // commit any pending cell edit before saving
            if (treeTable.isEditing()) {
                TableCellEditor cellEditor = treeTable.getCellEditor();
                // Hands the editor's value to the table before saving, so the cell being typed in
                // is part of the save.
                cellEditor.stopCellEditing();
            }
            context.saveUsers();
            // Reached only when saveUsers returns without throwing, so after a RemoteDataException
            // the flags stay set.
            treeTable.removeFlagsOnSave();

        } catch (RemoteDataException e) {
            UsersContext.getInstance().getContainer().displayExceptionDialog(e);
        }

    }
}
