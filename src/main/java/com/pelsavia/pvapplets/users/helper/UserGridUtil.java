/*
 * Derives a fresh default user name by collecting the names of user grids already in the tree and
 * appending a counter until the name no longer clashes.
 */
package com.pelsavia.pvapplets.users.helper;

import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.grids.DataGrid;
import com.pelsavia.pvapplets.users.grids.ProfileDataGrid;
import com.pelsavia.pvapplets.users.grids.UsersDataGrid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility to return UserName from Grid.
 * 
 *
 */
public class UserGridUtil
{

    /**
     * Returns List of User Names present in Grid.
     * 
     * @return {@link List} of user Names
     */
    public static List<String> getUserNames()
    {
        List<String> userNames = new ArrayList<String>();
        // Get profile grid list
        List<ProfileDataGrid> profiles = UsersContext.getInstance().getProfileDataGridList();
        // A null or empty profile list gives an empty name list.
        if (profiles != null && profiles.size() > 0)
        {
            for (Iterator iterator = profiles.iterator(); iterator.hasNext();)
            {
                // For each profile get user grid list
                DataGrid profile = (ProfileDataGrid) iterator.next();
                List<DataGrid> childrens = null;
                // Only profiles whose children have been loaded contribute names, so users of
                // profiles not yet loaded are not checked.
                if (profile.isChildLoad())
                {
                    childrens = profile.getChildren();
                }

                if (childrens != null && childrens.size() > 0)
                {
                    for (DataGrid child : childrens)
                    {
                        String userName = ((UsersDataGrid) child).getName();
                        userNames.add(userName);
                    }
                }
            }

        }
        return userNames;
    }


    /**
     * Returns a unique name for the user.
     */
    public static String getUniqueName()
    {
        // The counter starts at 1, so the first alternative tried is the default name followed by
        // -1.
        int index = 1;
        String defaultName = UsersContext.getInstance().getLocalizer().getLocalString("admin.users.default.username");
        String uniqueName = defaultName;
        List<String> userNamesList = getUserNames();
        boolean unique  = false;
        do
        {
            // Example: with default name D and existing names D and D-1, the first check turns D
            // into D-1 (index becomes 2) and the second turns it into D-2 (index becomes 3). D-2
            // is then returned. Matching uses List.contains, so it is exact and case-sensitive.
            if (userNamesList.contains(uniqueName))
            {
                uniqueName = defaultName + "-" + index;
                index++;
            }
            else
            {
                unique = true;
            }

        }
        while (!unique);
        return uniqueName;
    }
}
