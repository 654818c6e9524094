/*
 * Builds grid objects from a remote data store: one UsersDataGrid per User, attached under a given
 * grid, and one ProfileDataGrid per Profile. Both builders copy the edit privilege from
 * UsersContext onto each grid. The profile pass also records the super-user profile id and the
 * default profile in UsersContext.
 */
package com.pelsavia.pvapplets.users.grids;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.pvapplets.users.UsersContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class to create user and profile grids from data loaded from database.
 *
 */
public class UsersDataGrouper
{

    private final RemoteDataStore m_dataStore;


    /**
     * Default Constructor.
     *
     * @param dataStore -
     *            RemoteDataStore instance loaded from database.
     */
    public UsersDataGrouper(final RemoteDataStore dataStore)
    {
        this.m_dataStore = dataStore;
    }


    /**
     * Create User grid by passing the DataGrid instance.
     *
     * @param grid
     */
    public List<UsersDataGrid> createUsersGrid(final DataGrid grid)
    {
        final Set userBOSet = m_dataStore.getBusinessObjects(User.class);
        List list = new ArrayList<UsersDataGrid>();
        boolean canEditPrivilage = UsersContext.getInstance().isHasEditPrivilege();
        // A null or empty set yields an empty list and leaves the parent grid unchanged.
        if (userBOSet != null && userBOSet.size() > 0)
        {
            for (final Iterator itr = userBOSet.iterator(); itr.hasNext();)
            {
                final User user = (User) itr.next();
                // created users grid and add it to profile grid
                final UsersDataGrid userGrid = new UsersDataGrid();

                {
                    // Each grid is linked both ways, with its parent set on the child and the
                    // child appended to the parent, and it is also collected in the returned list.
                    userGrid.setCanEditPrivilage(canEditPrivilage);
                    userGrid.setBusinessObject(user);
                    userGrid.setParent(grid);
                    grid.addChild(userGrid);
                    list.add(userGrid);

                }

            }
        }
        return list;
    }


    public List<ProfileDataGrid> createProfileGrid() throws PhoenixException
    {
        final Set PofileBOSet = m_dataStore.getBusinessObjects(Profile.class);
        List list = new ArrayList<ProfileDataGrid>();
        ProfileDataGrid grid;
        boolean canEditPrivilage = UsersContext.getInstance().isHasEditPrivilege();
        if (PofileBOSet != null && PofileBOSet.size() > 0)
        {
            for (final Iterator itr = PofileBOSet.iterator(); itr.hasNext();)
            {
                final Profile profile = (Profile) itr.next();
                // The super-user flag must equal exactly "true", while the default flag is
                // compared to "Y" ignoring case; when several profiles match, the context keeps
                // the last one iterated.
                if (profile.getSuperUserFlag().equals("true"))
                    UsersContext.getInstance().setSuperUserProfileID(profile.getProfileId());
                grid = new ProfileDataGrid();
                grid.setBusinessObject(profile);
                grid.setCanEditPrivilage(canEditPrivilage);
                // Profile grids get no parent and are marked not editable, though they still carry
                // the edit privilege.
                grid.setEditable(false);
                list.add(grid);
                if (profile.getDefaultFlag().equalsIgnoreCase("Y"))
                {
                    UsersContext.getInstance().setDefaultProfile(profile);
                }

            }
        }
        return list;
    }

}
