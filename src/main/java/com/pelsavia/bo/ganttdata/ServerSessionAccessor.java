package com.pelsavia.bo.ganttdata;

import com.pelsavia.bo.base.PSessionCommands;

/**
 * A loader or saver that is given the server session it works through.
 */
public interface ServerSessionAccessor
{
    /**
     * Supplies the session that this loader or saver works through.
     */
    public void setServerSession(PSessionCommands serverSession);
}
