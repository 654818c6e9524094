/*
 * Rebuilds the users screen from server data: reinitGUI loads a data store through a remote
 * request, groups it into profile grids and wraps them in a tree table model. The store and grid
 * list go onto the shared UsersContext before the model is built. The table itself is also kept on
 * the context, and the context's dirty flag is cleared at the end. Every load failure leaves as a
 * PhoenixException before any context state has changed.
 */
package com.pelsavia.pvapplets.users;

import com.jidesoft.grid.TreeTable;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.users.data.ProfileDataLoader;
import com.pelsavia.pvapplets.users.grids.ProfileDataGrid;
import com.pelsavia.pvapplets.users.grids.UsersDataGrouper;
import com.pelsavia.pvapplets.users.tree.UserGroupableTableModel;
import com.pelsavia.pvapplets.users.tree.UserGroupableTreeNode;
import com.pelsavia.pvapplets.users.tree.UsersTreeTable;

import java.awt.BorderLayout;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Panel holding the users tree table; registered on UsersContext. */
public class UsersContainer extends JPanel
{
    private static final long serialVersionUID = 1L;

    public UsersContainer()
    {
        // BorderLayout lets the scroll pane added on the first reload fill the panel.
        super(new BorderLayout());
    }

    /**
     * Reloads the profiles from the server and rebuilds the tree table, dropping unsaved edits.
     */
    public void reinitGUI() throws PhoenixException
    {
        UsersContext context = UsersContext.getInstance();
        RemoteDataStore store;
        try
        {
            store = RemoteRequest.loadData(new ProfileDataLoader(context.getSession()));
        }
        catch (RemoteDataException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (UndeclaredThrowableException e)
        {
            // a failed request (refused connection) comes back wrapped by the remote request
            throw new PhoenixException(e.getCause().getMessage(), e);
        }
        context.setDataStore(store);
        List<ProfileDataGrid> profiles = new UsersDataGrouper(store).createProfileGrid();
        context.setProfileDataGridList(profiles);
        UserGroupableTableModel model = new UserGroupableTableModel(
                UserGroupableTreeNode.wrapNode(profiles), context.getColumnHelper().getColumns());
        TreeTable table = context.getTreeTable();
        // The table is created and added inside a scroll pane only once; later reloads swap in the
        // new model, so no second scroll pane is added.
        if (table == null)
        {
            table = new UsersTreeTable(model);
            context.setTreeTable(table);
            add(new JScrollPane(table), BorderLayout.CENTER);
        }
        else
        {
            table.setModel(model);
        }
        if (context.isDirty())
            context.setDirty(false);
        // Revalidate and repaint make a newly added scroll pane appear when the panel is already
        // showing.
        revalidate();
        repaint();
    }

    public void displayExceptionDialog(Exception e)
    {
        UsersContext.getInstance().showErrorMessage(this, e);
    }
}
