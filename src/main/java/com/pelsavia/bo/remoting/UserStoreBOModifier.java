/*
 * Stamps each business object it is handed with one formatter and one user, fixed when the
 * modifier is built, so a store can apply them to every object it holds.
 */
package com.pelsavia.bo.remoting;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.support.Formatter;

/**
 * StoreBOModifier that sets the User and Formatter objects
 * in a BusinessObject.
 *
 * @see StoreBOModifier
 */
public class UserStoreBOModifier implements StoreBOModifier
{
    private Formatter formatter;
    private User user;

    public UserStoreBOModifier(Formatter formatter, User user)
    {
        this.formatter = formatter;
        this.user      = user;
    }

    /**
     * Reads the formatter and user from the session once, here; later calls to modify reuse these
     * captured values.
     */
    public UserStoreBOModifier(PSessionCommands psession)
    {
        formatter = psession.getFormatter();
        user      = psession.getUserObject();
    }

    public boolean modify(BusinessObject bo)
    {
        bo.setFormatter(formatter);
        bo.setUserObject(user);

        // Always true, so a store's modifyBOs reports an update whenever it holds at least one
        // object.
        return true;
    }
}
