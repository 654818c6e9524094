/*
 * Fills tablespace name fields on a wizard page with defaults that do not clash with tablespaces
 * already on the target database, and does so only for jobs whose product suite is EXP. The
 * constructor copies a map from field id to suggested tablespace name. initializePage reads the
 * existing tablespace names over the connection of the configured class, picks a free name for
 * each field with findTablespaceName and writes it to the page. A free suggestion is kept as it
 * is; a taken one has its trailing digits treated as a counter, which is raised until the name is
 * unused.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.ProductSuiteType;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmt.util.TablespaceUtil;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetDefaultNewExpTablespaceNames implements TransitionMap.PageInitializer {
    public SetDefaultNewExpTablespaceNames(ConnectionClass connectionType, Map<String, String> fieldTablespaceMap) {
        m_connectionType = connectionType;
        m_fieldTablespaceMap.putAll(fieldTablespaceMap);
    }

    public String initializePage(JobProperties opts, WizardInteractorData d, String pageId)
        throws InteractorDataError,
            DBMTException,
            UnknownProductSuiteException {
        //in case job started with a non-EXP product
        if (opts.getJobProperty(InstallSuiteOptionKeys.PRODUCT_SUITE_KEY)
            != ProductSuiteType.EXP)
            return null;

        Set<String> availableTablespaces = new HashSet<String>();

        // On success or a skipped suite this returns null; if no connection of the configured
        // class exists it returns that error's localized message, and no field is changed.
        try {
            availableTablespaces.addAll(TablespaceUtil.getAvailableTablespaces(opts.getConnection(m_connectionType)).keySet());
        } catch (ConnectionNotFoundException ex) {
            return ex.getLocalizedMessage();
        }

        // Names are checked only against the database's tablespaces, not against each other, so
        // two fields with the same suggestion get the same name; HashMap gives no fixed order over
        // the fields.
        for (Map.Entry<String, String> entry : m_fieldTablespaceMap.entrySet()) {
            String tablespaceName = findTablespaceName(availableTablespaces, entry.getValue());
            d.getPageData(pageId).setValue(entry.getKey(), tablespaceName);
        }

        return null;
    }

    private static String findTablespaceName(Set<String> availableTablespaces, String suggestedSpace) {
        if (!availableTablespaces.contains(suggestedSpace))
            return suggestedSpace;

        String canidateBaseName = suggestedSpace;
        int suffix = 1;
        // Example: with EXPDATA12 taken, the base becomes EXPDATA and the counter 12, and the loop
        // moves on to EXPDATA13 and beyond. A name without trailing digits, such as EXPDATA, keeps
        // the whole name as its base and starts at 1, giving EXPDATA1. A digit run too large for
        // an int makes parseInt throw NumberFormatException.
        final int canidateBaseNameEnd = getCanidateBaseNameEnd(suggestedSpace);

        if (canidateBaseNameEnd < suggestedSpace.length()) {
            canidateBaseName = suggestedSpace.substring(0, canidateBaseNameEnd);
            suffix = Integer.parseInt(suggestedSpace.substring(canidateBaseNameEnd));
        }

        String tablespace = canidateBaseName + suffix;

        while (availableTablespaces.contains(tablespace)) {
            ++suffix;
            tablespace = canidateBaseName + suffix;
        }

        return tablespace;
    }

    /**
     * Scans backwards from the last character and returns the index just after the last non-digit,
     * which is where the trailing digit run starts. It returns the length when the name ends in a
     * non-digit, and 0 when every character is a digit. Example: for EXPDATA12 (length 9) the scan
     * stops at the A at index 6 and returns 7.
     */
    private static int getCanidateBaseNameEnd(String basicName) {
        int endIdx = 0;

        for (int nthCharacter = 0, lastCharIdx = basicName.length(); nthCharacter < lastCharIdx; ++nthCharacter) {
            int idx = lastCharIdx - (nthCharacter + 1);

            if (!Character.isDigit(basicName.charAt(idx))) {
                endIdx = idx + 1;
                break;
            }
        }

        return endIdx;
    }

    private final ConnectionClass m_connectionType;
    private final Map<String, String> m_fieldTablespaceMap = new HashMap<String, String>();
}
