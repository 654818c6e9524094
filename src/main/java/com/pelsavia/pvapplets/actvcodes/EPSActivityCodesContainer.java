/*
 * Supplies the EPS-specific parts of the activity codes container. It loads the data store through
 * an EPS activity codes data loader and does nothing extra after loading. It also divides the tree
 * table's visible width among the columns, and the user's privileges decide whether the secure
 * code column gets a share.
 */
package com.pelsavia.pvapplets.actvcodes;

import com.pelsavia.bo.actvcodes.ActvCodesPrivileges;
import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.actvcodes.data.EpsActivityCodesDataLoader;

import java.util.Properties;

import javax.swing.table.TableColumnModel;

/**
 * Custom top level container for the Activity Codes grid object structure for
 * EPS Activity Codes.
 * 
 */
public class EPSActivityCodesContainer extends ActivityCodesContainer {
    /** Must be here, else we see a warning. */
    private static final long serialVersionUID = 3795828296712120942L;

    /**
     * Constructor
     */
    public EPSActivityCodesContainer() {
        // Fixes the container to the EPS code type, so the base class treats this grid as EPS
        // activity codes.
        super(ActvCodeType.EPS);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer#loadActivityCodeData
     * (java.util.Properties)
     */
    synchronized protected RemoteDataStore loadActivityCodeData(Properties props) {
        try {
            return RemoteRequest.loadData(new EpsActivityCodesDataLoader(props));
        } catch (RemoteDataException ex) {
            // Wraps the checked RemoteDataException in an unchecked one, keeping the message and
            // cause, so this override declares no checked exception.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer#initAfterLoad
     * ()
     */
    protected void initAfterLoad() {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pelsavia.pvapplets.actvcodes.ActivityCodesContainer#initColumnWidth
     * ()
     */
    protected void initColumnWidth() {
        int totalWidth = m_treeTable.getParent().getWidth();
        // For example, a visible width of 1000 gives 150 for the code column and leaves 850 for
        // the rest.
        int maxCodeColWidth = (totalWidth * 15) / 100;
        int secureCodeColWidth = maxCodeColWidth;
        int remainingWidth = totalWidth - maxCodeColWidth;
        TableColumnModel colModel = m_treeTable.getColumnModel();

        // Privileges come from the already loaded data store, so this method only works once
        // m_dataStore is set.
        ActvCodesPrivileges uac = (ActvCodesPrivileges) m_dataStore
                .getProperty("user_privileges");

        // Reserve width for the Secure Code Column
        if (uac.canViewSecureCodes()) {
            // With secure codes visible, the 1000 example leaves 700, and column 3 also gets 150.
            remainingWidth = remainingWidth - secureCodeColWidth;
            colModel.getColumn(3).setPreferredWidth(secureCodeColWidth);
        }

        // The two leading columns split what remains equally, 350 each in the example or 425 each
        // without secure codes. Integer division can drop a pixel when the remainder is odd.
        colModel.getColumn(0).setPreferredWidth(remainingWidth / 2);
        colModel.getColumn(1).setPreferredWidth(remainingWidth / 2);
        colModel.getColumn(2).setPreferredWidth(maxCodeColWidth);

        // Re-lays out the table so the new preferred widths take effect at once.
        m_treeTable.doLayout();
    }
}
