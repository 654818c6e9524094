package com.pelsavia.pvapplets.users.grids;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.helper.AddUserHelper;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Base class for the grids shown in the users tree table.
 *
 */

public abstract class DataGrid
{
    /**
     * Wrap the BO being displayed in this grid.
     */
    protected BusinessObject     m_businessObject;


    /**
     * Child grids in display order; never null after construction unless replaced through
     * setChildren.
     */
    protected List<DataGrid>     m_children;


    /**
     * Null for a top-level grid; addUserNode and replaceUser dereference it, so they must only run
     * on a grid that has a parent.
     */
    private DataGrid             m_parent;

    private boolean              m_canEditPrivilage = false;
    private boolean              m_isEditable       = false;
    /**
     * Flag to check if the children of this node are loaded. Set to true after the children are loaded.
     */
    protected boolean            m_isChildLoad      = false;

    /**
     * Set when the grid's user fails validation; UsersDataGrid then overlays a red flag on its
     * icon.
     */
    private boolean              m_isErrorGrid;
    /**
     * Set for new or edited users; UsersDataGrid then overlays a yellow flag on its icon.
     */
    private boolean              m_isDirtyGrid;


    public DataGrid()
    {
        m_children = new ArrayList<DataGrid>();
    }


    public boolean getCanEditPrivilage()
    {
        return m_canEditPrivilage;
    }


    public void setCanEditPrivilage(final boolean canEditPrivilage)
    {
        this.m_canEditPrivilage = canEditPrivilage;
    }


    public boolean isEditable()
    {
        return m_isEditable;
    }


    public void setEditable(final boolean isEditable)
    {
        this.m_isEditable = isEditable;
    }


    public boolean isUserGrid()
    {
        return false;
    }


    public DataGrid getParent()
    {
        return m_parent;
    }


    public void setParent(final DataGrid parent)
    {
        this.m_parent = parent;
    }


    public final DataGrid getChild(final int index)
    {
        return m_children.get(index);
    }


    public final int getChildCount()
    {
        return m_children.size();
    }


    public final void addChild(final DataGrid child)
    {
        m_children.add(child);
    }


    public final boolean removeChild(final DataGrid child)
    {
        return m_children.remove(child);
    }


    public final void remove(final int childIndex)
    {
        m_children.remove(childIndex);
    }


    public final void addChildAtIndex(final DataGrid grid, final int index)
    {
        m_children.add(index, grid);
    }


    /**
     * Returns the list of Children or empty list if no childs exists.
     */
    public List<DataGrid> getChildren()
    {
        // Returns the live list, not a copy, so changes made by the caller change this grid's
        // children.
        return m_children;
    }


    public void setChildren(final List<DataGrid> children)
    {
        // Stores the given list itself; a null argument makes every child accessor throw.
        this.m_children = children;
    }


    public boolean isErrorGrid()
    {
        return m_isErrorGrid;
    }


    public void setErrorGrid(final boolean isErrorGrid)
    {
        this.m_isErrorGrid = isErrorGrid;
    }


    public boolean isDirtyGrid()
    {
        return m_isDirtyGrid;
    }


    public void setDirtyGrid(final boolean isDirtyGrid)
    {
        this.m_isDirtyGrid = isDirtyGrid;
    }


    public UserGridType getGridType()
    {
        return UserGridType.BASE;
    }


    public void setChildLoad(final boolean isChildLoad)
    {
        this.m_isChildLoad = isChildLoad;
    }


    public boolean isChildLoad()
    {
        return m_isChildLoad;
    }


    public BusinessObject getBusinessObject()
    {
        return m_businessObject;
    }


    public void setBusinessObject(final BusinessObject businessObject)
    {
        this.m_businessObject = businessObject;
    }


    public abstract Icon getIcon();

    /**
     * Method to Load all the associated children.
     */
    public abstract List<? extends DataGrid> loadChildrens();


    public abstract Object getValue(String colName);


    public abstract void setValue(String colName, Object value);


    public abstract String getName();


    @Override
    public String toString()
    {
        // Empty here so the base grid shows no text; ProfileDataGrid overrides it to show the
        // profile name.
        return "";
    }


    /**
     * Method will create a new user node with default values, add it to the users data store and store it in a user grid.
     * 
     * @return DataGrid created reference
     * @throws PhoenixException
     */
    public DataGrid addUserNode() throws PhoenixException
    {
        // Get the users data store (reference from user context)
        final RemoteDataStore store = UsersContext.getInstance()
            .getUsersDataStore();
        // The new user is bound to the session so it can be saved along with the rest of the users
        // store.
        final User user = new User(UsersContext.getInstance().getSession());
        AddUserHelper addUserHelper = new AddUserHelper();
        // The objectId of the new bo is generated locally (on the applet side), so make sure to set it.
        user.setObjectId(store.getNewObjectId());

        // The profile fields must be filled before the user is added to the store, so it is never
        // stored without a profile.
        addUserHelper.updateUserInfo(user, this);
        store.addBusinessObject(user);
        // Create a grid for the new user
        final UsersDataGrid userDataGrid = new UsersDataGrid();
        userDataGrid.setBusinessObject(user);
        userDataGrid.setCanEditPrivilage(true);
        // Marked dirty so the edited flag icon appears and the new user is counted as an unsaved
        // change.
        userDataGrid.setDirtyGrid(true);
        // Attach the new grid to the profile grid
        if (this.isUserGrid())
        {
            // for copiedNode.
            userDataGrid.setParent(this.getParent());
            // When called on a user grid, the copy is added as a sibling under the same profile;
            // that user grid must have a parent.
            this.getParent().addChild(userDataGrid);
        }
        else
        {
            // new Node
            userDataGrid.setParent(this);
            this.addChild(userDataGrid);
        }
        return userDataGrid;
    }


    /**
     * Moves this grid to another parent. It must already have a parent, and it is appended to the
     * end of the new parent's children.
     */
    public void replaceUser(final DataGrid newParent)
    {
        // The grid is removed first so it never sits under two parents at once.
        this.getParent().removeChild(this);
        this.setParent(newParent);
        newParent.addChild(this);
    }
}
