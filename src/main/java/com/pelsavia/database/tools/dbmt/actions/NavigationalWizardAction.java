/*
 * Routes wizard navigation to a WizardProgressor registered for each page. Leaving a page asks the
 * progressor of the page being left, while undo and preparation go to the progressor of the
 * destination page. Pages with no progressor are passed through: tryToLeavePage returns null and
 * the other two methods do nothing. Subclasses register progressors with addPage, and the routing
 * methods read m_map.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.ContextLogic;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.HashMap;
import java.util.Map;

public abstract class NavigationalWizardAction<T extends ContextLogic> extends
        WizardActionOperation<T> {
    public NavigationalWizardAction(T parent) {
        super(parent);
    }

    public final void addPage(WizardProgressor progressor) {
        // Keyed by the progressor's own page id; registering a second progressor for the same page
        // replaces the first.
        m_map.put(progressor.getPage(), progressor);
    }

    /**
     * @see WizardActionOperation#tryToLeavePage(WizardRunner, WizardInteractorData, JobProperties,
     *      String, String)
     */
    public final String tryToLeavePage(
        WizardRunner runner,
        WizardInteractorData interactorData,
        JobProperties jobProperties,
        String fromPage,
        String toPage)
            throws InteractorDataError {
        DBMTLogger.info(Channel.DEV, "Proceeding from page " + fromPage + " to page " + toPage);
        final WizardProgressor progressor = m_map.get(fromPage);
        if (progressor == null) {
            return null;
        }
        DBMTLogger.info(Channel.DEV, "Using progressor "
                + progressor.getClass().getSimpleName() + " for page " + fromPage);
        // The progressor's result is returned unchanged to the caller.
        return  progressor.proceed(runner, interactorData, jobProperties);
    }

    /**
     * @see WizardActionOperation#undoPage(WizardRunner, WizardInteractorData, JobProperties, String, String)
     */
    public final void undoPage(
        WizardRunner runner,
        WizardInteractorData interactorData,
        JobProperties jobProperties,
        String fromPage,
        String toPage)
            throws InteractorDataError {
        // Undo is dispatched on toPage, unlike tryToLeavePage, which uses fromPage.
        final WizardProgressor progressor = m_map.get(toPage);
        if (progressor == null) {
            return;
        }
        progressor.undo(runner, interactorData, jobProperties);
    }

    /**
     * @see WizardActionOperation#preparePage(WizardRunner, WizardInteractorData, JobProperties, String)
     */
    public void preparePage(
        WizardRunner runner,
        WizardInteractorData interactorData,
        JobProperties jobProperties,
        String toPage)
            throws InteractorDataError {
        final WizardProgressor progressor = m_map.get(toPage);
        if (progressor == null) {
            return;
        }
        progressor.preparePage(runner, interactorData, jobProperties);
    }
    
    /**
     * Public and mutable, so entries may also be changed outside addPage. Lookups use the exact
     * page id string.
     */
    public Map<String, WizardProgressor> m_map = new HashMap<String, WizardProgressor>();

}
