/*
 * Connects the wizard runner's navigation callbacks to a TransitionMap that subclasses fill
 * through getTransitions. Leaving a page runs the map's validators for the (from, to) pair and,
 * only when they pass, its operations. Entering a page runs its initializers, going back runs the
 * undo entries, and finishing runs the post processors of the last page in order. Leaving,
 * preparing and post-processing report failures as text, with null meaning none.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ContextLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Wizard action whose page moves are driven by a {@link TransitionMap}: validators and operations
 * registered for (page left, page entered), initializers for the page entered, post processors
 * for the last page.
 */
public abstract class PropertyWizardNavigationAction<T extends ContextLogic> extends WizardActionOperation<T>
{
    /**
     * Created empty; subclasses register their validators, operations, initializers and post
     * processors on it through getTransitions.
     */
    private final TransitionMap m_transitions = new TransitionMap();

    public PropertyWizardNavigationAction(T contextLogic)
    {
        super(contextLogic);
    }

    public final TransitionMap getTransitions()
    {
        return m_transitions;
    }

    /**
     * Joins messages one per line; an empty set yields null, which callers read as success.
     */
    private static String join(Set<String> errors)
    {
        return errors.isEmpty() ? null : String.join("\n", errors);
    }

    @Override
    public String tryToLeavePage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String fromPageId, String toPageId)
        throws InteractorDataError, ValueNotFound, ConnectionNotFoundException, DBMTException
    {
        // A LinkedHashSet keeps messages in the order they were reported and drops duplicate
        // messages.
        Set<String> errors = new LinkedHashSet<String>();
        // Operations run only when validation returns true, so a failing validator keeps the
        // transition's side effects from happening.
        if (m_transitions.validate(fromPageId, toPageId, data, jobProps, errors))
            m_transitions.perform(fromPageId, toPageId, runner, data, jobProps, errors);
        return join(errors);
    }

    @Override
    public void preparePage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String pageId)
        throws InteractorDataError
    {
        Set<String> errors = new LinkedHashSet<String>();
        try
        {
            m_transitions.initialize(pageId, jobProps, runner, data, errors);
        }
        catch (InteractorDataError e)
        {
            throw e;
        }
        catch (Exception e)
        {
            errors.add(e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
        }
        if (!errors.isEmpty())
            runner.displayMessage(join(errors));
    }

    @Override
    public void undoPage(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String fromPageId, String backTo)
        throws InteractorDataError
    {
        m_transitions.undo(runner, fromPageId, backTo, jobProps);
    }

    @Override
    public String postProcess(WizardRunner runner, WizardInteractorData data, JobProperties jobProps, String postPage)
    {
        try
        {
            // Post processors run in the map's order, and the first non-null error stops the ones
            // after it.
            for (TransitionMap.TransitionOperation op : m_transitions.getPagePostProcessors(postPage))
            {
                String error = op.process(runner, data, postPage, jobProps);
                if (error != null)
                    return error;
            }
        }
        catch (Exception e)
        {
            // Any exception becomes its class name and message, e.g. "SQLException: ...", returned
            // as the error.
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        return null;
    }
}
