package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * A class that actually does the 'search' in the tree picklist. This class is called when a
 * search is input into the JTextField (text area).
 *
 */
public class SinglePicklistSearchHelper
        implements ActionListener, Runnable, DocumentListener
{
    /**
     * Text field whose document is read on a background thread when the delay timer fires.
     */
    protected final JTextField m_search;

    /**
     * The timer that delays the search until the user has finished typing.
     */
    private final Timer timer = new Timer(2000, this);

    /**
     * Whether the tree items are loaded on demand.
     */
    private final boolean m_loadOnDemand;

    /**
     * Snapshot of the available items taken at construction, restored when the search text is
     * cleared.
     */
    private final java.util.List<ItemGroup> m_originalList;

    /**
     * The tree picklist that contains the available items and is the target of the search.
     */
    private final TreePicklist m_tree;

    /**
     * The class that encapsulates the actual search operation.
     */
    private final AbstractSinglePicklistSearchHandler m_searchHandler;

    /**
     * Incremented on each timer firing so that only the newest search updates the tree.
     */
    private volatile int m_searchGeneration;

    /**
     * Creates an instance of the search helper using a JTextField.
     * A background thread is used to run the search.
     *
     * @param tree
     *            the tree picklist that contains the available items
     * @param tf
     *            the source of the search text
     * @param loadOnDemand
     *            whether the tree items are loaded on demand
     * @param searchHandler
     *            the handler that performs the search
     */
    public SinglePicklistSearchHelper(
            TreePicklist tree,
            JTextField tf,
            boolean loadOnDemand,
            AbstractSinglePicklistSearchHandler searchHandler)
    {
        m_tree = tree;
        // The raw cast only retypes the list; it does not copy it, so later changes to that list
        // are visible here.
        m_originalList = (List<ItemGroup>)(List)m_tree.getAvailableItems();

        timer.setRepeats(false);
        m_loadOnDemand = loadOnDemand;
        m_search = tf;
        m_searchHandler = searchHandler;
    }

    /**
     * DocumentListener Implementation.
     */

    public void changedUpdate(DocumentEvent e)
    {
        modified();
    }

    public void insertUpdate(DocumentEvent e)
    {
        modified();
    }

    public void removeUpdate(DocumentEvent e)
    {
        modified();
    }

    /**
     * Runs on the event thread when the timer fires. A new thread is started on each firing, so
     * slow searches may overlap and finish in any order; only the newest one updates the tree.
     */
    public void actionPerformed(final ActionEvent e)
    {
        m_searchGeneration++;
        // The search will be performed in the background.
        final Thread t = new Thread(this);
        t.start();
    }

    /**
     * Clears the search text and restores the original available items.
     */
    public void resetAvailableList()
    {
        // Clearing the text fires removeUpdate, which restarts the timer once more and later
        // repeats this reset.
        m_search.setText(""); //$NON-NLS-1$
        // When items load on demand, the second argument is false, unlike the search results,
        // which always pass true.
        m_tree.setAvailableItems((List)m_originalList, !m_loadOnDemand);
    }

    /**
     * Runs off the event thread. Every tree update is posted back with invokeLater. Search text is
     * trimmed and upper-cased, so "  ab " is searched as "AB".
     */
    public void run()
    {
        final int generation = m_searchGeneration;
        final Document document = m_search.getDocument();
        try
        {
            // Determine the search text.
            final String searchString = document.getText(0, document.getLength()).trim().toUpperCase();

            // If the search text is empty then revert back to the
            // original available items.
            if (searchString.length() == 0)
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        if (generation != m_searchGeneration)
                            return;
                        resetAvailableList();
                    }
                });
            }
            else
            {
                // Run the search in the background.
                final java.util.List<ItemGroup> results = m_searchHandler.doSearch(searchString);

                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        if (generation != m_searchGeneration)
                            return;
                        // A null result is shown as an empty list rather than left unchanged.
                        if (results == null)
                            m_tree.setAvailableItems(new ArrayList<ItemGroup>(), true);
                        else
                            m_tree.setAvailableItems((List)results, true);
                    }
                });
            }
        }
        catch (BadLocationException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called when the search text was modified.
     */
    private void modified()
    {
        // stop() then start() restarts the full 2000 ms delay on every keystroke.
        timer.stop();
        timer.start();

    }

}
