/*
 * When a page is initialized, fills a host name field with the local machine's name, unless the
 * field already has a value.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class SetHostnameToCurrentMachine implements TransitionMap.PageInitializer
{
    public SetHostnameToCurrentMachine(final String hostNameFieldId) {
        m_hostNameFieldId = hostNameFieldId;
    }

    public String initializePage(JobProperties opts, WizardInteractorData d, String pageId) throws
        InteractorDataError {
        
        // Only null counts as unset; any value already present, blank or not, is kept, so earlier
        // input is not overwritten.
        String currentHostname = d.getValue(pageId, m_hostNameFieldId);
        if (currentHostname != null) {
            return null;
        }
        
        try {
            InetAddress ip = InetAddress.getLocalHost();
            d.getPageData(pageId).setValue(m_hostNameFieldId, ip.getHostName());
        }
        catch (UnknownHostException e) {
            // If the local host cannot be resolved, a warning goes to the developer channel and
            // the field stays unset, and initialization still succeeds by returning null.
            DBMTLogger.warn(Channel.DEV, "Unable to get hostname?  " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        return null;
    }
    
    private final String m_hostNameFieldId;
}
