/*
 * Wraps a profile business object as a tree-table row whose children are user grids loaded on
 * demand. Field values are read from the wrapped object and passed through HTMLUtils.unEscapeHtml;
 * writes are refused and isEditable always returns false. loadChildrens takes the profile id from
 * the wrapped object and runs a UsersDataLoader remote request for it. It copies the returned
 * objects into the shared users data store in UsersContext, then hands the loaded store to
 * UsersDataGrouper, which attaches one UsersDataGrid per User to this grid.
 */
package com.pelsavia.pvapplets.users.grids;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.common.util.HTMLUtils;
import com.pelsavia.guisupport.users.data.UsersDataLoader;
import com.pelsavia.pvapplets.users.UsersContext;

import java.util.List;
import java.util.Set;

import javax.swing.Icon;

/**
 * Class to wrap Profile BO and provide loading children.
 * 
 * 
 */
public class ProfileDataGrid extends DataGrid
{
    @Override
    public Icon getIcon()
    {
        // Profile rows supply no icon of their own; callers receive null.
        return null;
    }


    @Override
    public String getName()
    {
        return (String) getValue(ProfileDef.FLD_ProfileName);
    }


    @Override
    public Object getValue(final String colName)
    {
        // Returns null when no object is wrapped or the field is absent, so getName and toString
        // can also yield null.
        if (m_businessObject != null && m_businessObject.fieldExists(colName))
        {
            return HTMLUtils.unEscapeHtml(m_businessObject.getFieldValue(colName));
        }
        return null;
    }


    @Override
    public void setValue(final String colName, final Object value)
    {
        throw new UnsupportedOperationException("Method Not Supported");
    }


    @Override
    public List<UsersDataGrid> loadChildrens()
    {
        return loadUserValues((String) getValue(ProfileDef.FLD_ProfileId));
    }


    @Override
    public UserGridType getGridType()
    {
        return UserGridType.PROFILE_GRID;
    }


    @Override
    public boolean isUserGrid()
    {
        // Always false here because getGridType returns PROFILE_GRID; addUserNode and
        // AddUserHelper rely on this to place a new user directly under this profile.
        return getGridType().equals(UserGridType.USER_GRID);
    }


    /**
     * Method to load user data from database for a profile.
     * 
     * @param profileId
     * @return List or Empty list if no user for the profile
     */
    public List<UsersDataGrid> loadUserValues(final String profileId)
    {
        // Get reference to my Context.
        final UsersContext context = UsersContext.getInstance();
        final UsersDataLoader loader = new UsersDataLoader(context.getSession());
        loader.setProfileId(profileId);
        RemoteDataStore store = null;
        try
        {
            // A RemoteDataException is rethrown unchecked, so loadChildrens can fail with a
            // RuntimeException carrying the original message and cause.
            store = RemoteRequest.loadData(loader);
        }
        catch (RemoteDataException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
        // Retrieve the loaded BOs from the store
        final Set<? extends BusinessObject> bos = ((DefaultRemoteDataStore) store).getAllBusinessObjects();

        // Add all the BOs into RemoteDataStore
        final BusinessObject[] arr = bos.toArray(new BusinessObject[0]);
        ((DefaultRemoteDataStore) context.getUsersDataStore()).addBusinessObjects(arr);
        // utility used to create the user grids under this profile
        final UsersDataGrouper usersDataGroup = new UsersDataGrouper(store);
        // The loaded flag is set before the grids are built; each call appends the created user
        // grids to this profile's children rather than replacing them.
        setChildLoad(true);
        return usersDataGroup.createUsersGrid(this);
    }


    @Override
    public void setChildLoad(final boolean isChildLoad)
    {
        this.m_isChildLoad = isChildLoad;
    }


    @Override
    public boolean isChildLoad()
    {
        return m_isChildLoad;
    }


    @Override
    public String toString()
    {
        return getName();
    }


    @Override
    public boolean isEditable()
    {
        return false;
    }
}
