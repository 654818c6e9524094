/*
 * Shows a dialog of projects, each with an active checkbox and a delegate picker, and saves the
 * changed rows through PmDelegateDataSaver. The rows are PmDelegateNode objects loaded remotely by
 * PmDelegateDataLoader and held in a PmDelegateTableModel. The constructor queues PmDelegateData
 * on the event thread, which loads the nodes, installs the model and sets up the columns. After
 * that, PmDataLoader reloads the full list into the existing model. SearchHandler loads a filtered
 * list once typing in the search field pauses. saveDelegate sends only dirty nodes and then
 * reloads, re-running the search if the field holds text.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.PaintHelper;
import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.editors.BooleanEditor;
import com.pelsavia.pvapplets.common.widgets.renderers.CheckboxHeaderRenderer;
import com.pelsavia.pvapplets.common.widgets.renderers.CheckboxHeaderSelectionHandler;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalContext;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalPropertyKeys;
import com.pelsavia.pvapplets.timesheetapproval.TsaUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.Document;

/**
 * <p>
 * Timesheet Approval Application - This supports PM Delegations
 * </p>
 */

public class PmDelegateDialog extends DelegateDialog
{

    /**
     * The text in this field decides whether the reload after a save re-runs the search or loads
     * every row.
     */
    private final JTextField m_searchField;

    /**
     * Preferred widths in pixels for the project id and project name columns.
     */
    private static final int PROJ_ID_COL_WIDTH = 110;

    private static final int PROJ_NAME_COL_WIDTH = 250;

    /**
     * These indices must match PmDelegateTableModel: 0 active flag, 1 project short name, 2
     * project name, 3 delegate.
     */
    private static final int ACTIVE_FLAG_COLNUM = 0;

    private static final int PROJ_ID_COLNUM = 1;

    private static final int PROJ_NAME_COLNUM = 2;

    private static final int DELEGATE_COLNUM = 3;

    /**
     * Four spaces are put before label text to move it in from the left edge.
     */
    private static final String INDENT = "    ";

    /**
     * Holds the list from the most recent load without a search string. saveDelegate checks it for
     * active delegates that sit outside the rows being saved.
     */
    private List<PmDelegateNode> m_pmDelegateNodes;

    /**
     * Acts as the document listener and also as a runnable that saveDelegate queues to repeat the
     * current search.
     */
    private final SearchHandler m_searchHandler;

    public PmDelegateDialog(TimesheetApprovalContext ctx)
    {
        super(ctx);

        // Stores the delegate column index in the field inherited from DelegateDialog.
        this.m_delegateColNum = DELEGATE_COLNUM;

        StringLocalizer sl = this.m_context.getLocalizer();
        this.setTitle(sl.getLocalString("tsa.assign.pm.delegate"));

        // The label fills the first of the two grid rows and the search bar fills the second;
        // GridLayout gives both rows equal height.
        JLabel topLabel = new JLabel(INDENT
                + sl.getLocalString("tsa.delegate.pm.select"));
        topLabel.setPreferredSize(new Dimension(340, 20));
        JPanel topPanel = new JPanel();
        topPanel.setBackground(Color.WHITE);
        topPanel.setLayout(new GridLayout(2, 1));
        topPanel.add(topLabel);

        // Create search panel
        Box searchPanel = new Box(BoxLayout.X_AXIS)
        {
            // The gradient is painted first so that the Box's own painting is drawn over it.
            @Override
            public void paintComponent(Graphics g)
            {
                PaintHelper.paintGradientJComponent(g, this, PaintHelper.HORIZONTAL,
                        UIConstants.TOOLBAR_GRADIENT_START_COLOR,
                        UIConstants.TOOLBAR_GRADIENT_END_COLOR);
                super.paintComponent(g);
            }
        };
        JLabel searchLabel = new JLabel(INDENT + sl.getLocalString("lbl.search"));

        // Create text field
        this.m_searchField = new JTextField(25);
        // The matching maximum and preferred sizes of 200x20 stop BoxLayout from stretching the
        // field across the bar.
        this.m_searchField.setMaximumSize(new Dimension(200, 20));
        this.m_searchField.setPreferredSize(new Dimension(200, 20));

        // Create button to clear search results
        searchPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        searchPanel.add(searchLabel);
        searchPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        searchPanel.add(this.m_searchField);
        searchPanel.add(Box.createRigidArea(new Dimension(5, 0)));
        AbstractButton clearResultsBtn = ButtonFactory.getPrimaveraButton();
        clearResultsBtn.setText(sl.getLocalString("tree.lbl.clearresults"));
        clearResultsBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // If the field held text, clearing it also restarts the search timer, which later
                // reloads the full list a second time. The PmDataLoader queued next shows every
                // row at once.
                PmDelegateDialog.this.m_searchField.setText("");
                SwingUtilities.invokeLater(new PmDataLoader());
            }
        });
        searchPanel.add(clearResultsBtn);
        searchPanel.add(Box.createHorizontalGlue());
        searchPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0,
                UIConstants.TOOLBAR_BORDER_COLOR));
        // The width is the dialog's preferred width at this point in construction; the height is
        // fixed at 30 pixels.
        searchPanel.setPreferredSize(
                new Dimension(this.getPreferredSize().width, 30));
        topPanel.add(searchPanel);
        this.add(topPanel, BorderLayout.NORTH);

        // The table starts with the default model; PmDelegateData installs the
        // PmDelegateTableModel later. Any code that casts the model must run after that task.
        m_DelegateTable = new JTable();
        // invokeLater puts the remote load and model setup on the event thread, after the
        // constructor has returned.
        SwingUtilities.invokeLater(new PmDelegateData());

        m_DelegateTable.setRowHeight(20);

        AbstractTableHeaderCellRenderer tableHeader = new AbstractTableHeaderCellRenderer();
        m_DelegateTable.getTableHeader().setDefaultRenderer(tableHeader);
        m_DelegateTable.getTableHeader().setReorderingAllowed(false);

        // The cast relies on the header renderer installed just above being a JLabel. Width 0
        // leaves widths to the columns, and height 26 sets the header height.
        JLabel label = (JLabel) m_DelegateTable.getTableHeader()
                .getDefaultRenderer();
        label.setPreferredSize(new Dimension(0, 26));

        JScrollPane scrollPane = new JScrollPane(m_DelegateTable);
        scrollPane.setBackground(
                UIManager.getColor("TableHeader.background"));

        this.add(scrollPane, BorderLayout.CENTER);

        this.add(this.getButtonPanel(), BorderLayout.SOUTH);

        // Once registered, every insert or remove in the search field restarts the handler's
        // timer.
        Document doc = this.m_searchField.getDocument();
        this.m_searchHandler = new SearchHandler(doc);
        doc.addDocumentListener(this.m_searchHandler);
    }

    /**
     * Persists the modified pm delegate settings and reloads the table.
     */
    protected void saveDelegate()
    {
        // The model holds the rows shown now. After a search these are the filtered results, not
        // m_pmDelegateNodes.
        PmDelegateTableModel model = (PmDelegateTableModel) this.m_DelegateTable
                .getModel();
        List<PmDelegateNode> pmDelegateNodes = model.getPmDelegateNodes();
        List<PmDelegateNode> nodesToSave = new ArrayList<PmDelegateNode>();
        // Becomes TRUE when any shown row is active and has a non-blank delegate user id, for
        // example an active row with id "u1".
        Boolean delegatesAvailable = Boolean.FALSE;
        for(PmDelegateNode srcNode : pmDelegateNodes)
        {
            // isActive returns a Boolean that is unboxed here, so each node needs a non-null
            // active flag.
            if(srcNode.isActive() && srcNode.getDelegateUserId() != null
                    && srcNode.getDelegateUserId().trim().length() > 0)
            { // is there at least one pm delegate specified?
                delegatesAvailable = Boolean.TRUE;
            }

            if(srcNode.isDirty())
                nodesToSave.add(srcNode);
            // Dirty flags are cleared on every shown row before the save is tried; the reload in
            // the finally block replaces these nodes either way.
            srcNode.setDirty(false);
        }

        // If nothing is dirty, no remote call is made and nothing is reloaded.
        if(nodesToSave.size() > 0)
        {
            RemoteDataStore dataStore = new DefaultRemoteDataStore(
                    this.m_context.getSession());
            // When no shown row has an active delegate, the last full list is checked too. There,
            // a node that is active, has a delegate and is not among the nodes being saved counts.
            // Example: a search hides project B, whose delegate is active; saving a change to A
            // alone still sets the flag TRUE.
            if(!delegatesAvailable)
            {
                for(PmDelegateNode origNode : this.m_pmDelegateNodes)
                {
                    if(origNode.isActive() && origNode.getDelegateUserId() != null
                            && origNode.getDelegateUserId().trim()
                                    .length() > 0)
                    {
                        boolean beingSaved = false;
                        for(PmDelegateNode searchedNode : nodesToSave)
                        {
                            // Breaks at the first saved node with the same id; only an active
                            // node that is not being saved marks delegates as still available.
                            if(origNode.getDelegateId()
                                    .equals(searchedNode.getDelegateId()))
                            {
                                beingSaved = true;
                                break;
                            }
                        }
                        if(!beingSaved)
                            delegatesAvailable = Boolean.TRUE;
                    }
                }
            }
            // The cast holds because nodesToSave is an ArrayList, which is Serializable.
            dataStore.setProperty("pmDelegateNodes", // NLS-EXEMPT
                    (Serializable) nodesToSave);
            Properties props = this.m_context.getArguments();
            // The flag is stored as a Boolean object in the shared context arguments, where later
            // reads of those arguments see it.
            props.put("activePmDelegatesAvailable", // NLS-EXEMPT
                    delegatesAvailable);
            RemoteDataSaver dataSaver = new PmDelegateDataSaver();
            this.m_context.getContainer().getTimesheetDisplayPanel()
                    .handleAlertMessages();
            try
            {
                // Errors of the email-not-found kind get their own title; other remote failures
                // get the generic delegate error title.
                dataSaver.save(dataStore);
            }
            catch(EmailNotFoundException e)
            {
                TsaUtils.displayError(this.m_context.getContainer(),
                        this.m_context.getLocalizer()
                                .getLocalString("timesheet.delegate_no_email_title"),
                        e.getMessage());
            }
            catch(RemoteDataException e)
            {
                TsaUtils.displayError(this.m_context.getContainer(),
                        this.m_context.getLocalizer()
                                .getLocalString("tsa.assign.delegate.error"),
                        e.getMessage());
            }
            finally
            {
                // The reload runs whether or not the save succeeded. With search text, loadData
                // refreshes the full list on the current thread, then the search handler is queued
                // to reload the filtered rows. Without search text, PmDataLoader reloads every
                // row.
                if(this.m_searchField.getText().length() > 0)
                {
                    this.loadData();
                    SwingUtilities.invokeLater(this.m_searchHandler);
                }
                else
                    SwingUtilities.invokeLater(new PmDataLoader());
            }

        }
    }

    /**
     * Loads the node list into m_pmDelegateNodes without touching the table model. On failure it
     * shows an error and the field keeps its previous list.
     */
    private void loadData()
    {

        PmDelegateDataLoader pmDataLoader = new PmDelegateDataLoader(
                this.m_context.getArguments());

        try
        {
            RemoteDataStore pmDelegateDataStore = RemoteRequest
                    .loadData(pmDataLoader);
            // The property name must match the one the search and setup paths read; the cast to
            // List<PmDelegateNode> is unchecked.
            this.m_pmDelegateNodes = (List<PmDelegateNode>) pmDelegateDataStore
                    .getProperty("pmDelegateNodes"); // NLS-EXEMPT

        }
        catch(Exception e)
        {
            TsaUtils.displayError(this.m_context.getContainer(),
                    this.m_context.getLocalizer().getLocalString(
                            "timesheetapproval.delegate.user.error"),
                    e.getMessage());
        }

    }

    /**
     * Reloads the full list and swaps it into the current model. It needs PmDelegateData to have
     * installed the PmDelegateTableModel first, or the cast fails against the default model. If
     * loadData fails, the previous list is pushed again.
     */
    class PmDataLoader implements Runnable
    {

        public void run()
        {
            loadData();
            PmDelegateTableModel model = (PmDelegateTableModel) m_DelegateTable
                    .getModel();
            model.setPmDelegateNodes(m_pmDelegateNodes);
            // setPmDelegateNodes does not notify the table, so this event is what makes the table
            // redraw its rows.
            model.fireTableDataChanged();
        }

    }

    /**
     * Runs once, queued from the constructor, to perform the first load and set up the table.
     */
    class PmDelegateData implements Runnable
    {

        public void run()
        {
            this.setDelegateTableModel();

        }

        /**
         * Loads the delegate nodes, installs the table model and sets up its columns.
         */
        private void setDelegateTableModel()
        {
            PmDelegateDataLoader pmDataLoader = new PmDelegateDataLoader(
                    m_context.getArguments());
            try
            {
                RemoteDataStore pmDelegateDataStore = RemoteRequest
                        .loadData(pmDataLoader);
                m_pmDelegateNodes = (List<PmDelegateNode>) pmDelegateDataStore
                        .getProperty("pmDelegateNodes"); // NLS-EXEMPT
                PmDelegateTableModel model = new PmDelegateTableModel(
                        m_pmDelegateNodes, m_context.getLocalizer());
                m_DelegateTable.setModel(model);
                TableColumnModel columnModel = m_DelegateTable.getColumnModel();

                TableColumn col;
                // The view column index equals the model index here because the columns were just
                // created from the model and header reordering is turned off.
                for(int i = 0; i < columnModel.getColumnCount(); i++)
                {
                    col = columnModel.getColumn(i);
                    if(i == ACTIVE_FLAG_COLNUM)
                    {
                        col.setPreferredWidth(ACTIVE_STATUS_COL_WIDTH);
                        // The same handler goes to the header renderer and to the model, so a
                        // checkbox edit in a row can set the header to part-selected.
                        col.setCellEditor(new BooleanEditor());
                        CheckboxHeaderRenderer renderer = new CheckboxHeaderRenderer();
                        CheckboxHeaderSelectionHandler handler = new PmDelegateActivateHeaderHandler(
                                m_DelegateTable);
                        renderer.setCheckboxSelectionHandler(handler);
                        model.setActivateHeaderHandler(
                                (PmDelegateActivateHeaderHandler) handler);
                        renderer.setEnabled(true);
                        col.setHeaderRenderer(renderer);
                        // The header value FALSE starts the header checkbox unchecked.
                        col.setHeaderValue(Boolean.FALSE);
                    }
                    else if(i == PROJ_ID_COLNUM)
                    {
                        col.setPreferredWidth(PROJ_ID_COL_WIDTH);
                    }
                    else if(i == PROJ_NAME_COLNUM)
                    {
                        col.setPreferredWidth(PROJ_NAME_COL_WIDTH);
                    }
                    else if(i == DELEGATE_COLNUM)
                    {
                        col.setPreferredWidth(DELEGATE_COL_WIDTH);
                        // Uses the renderer setup inherited from DelegateDialog; the picker editor
                        // loads the users for each row's project when an edit begins.
                        setDelegateColRenderer(col);
                        col.setCellEditor(
                                new PmDelegatePickerEditor(m_context));
                    }

                }
                // The dialog grows 25 pixels per row on a base of 175, up to 600. For example, 4
                // rows give 275, and 20 rows give 675, which is capped to 600; the width is fixed
                // at 500.
                int height = 175 + (25 * m_pmDelegateNodes.size());
                if(height > 600)
                {
                    height = 600;
                }
                setSize(500, height);
            }
            catch(Exception e)
            {
                TsaUtils.displayError(m_context.getContainer(),
                        m_context.getLocalizer().getLocalString(
                                "timesheetapproval.delegate.user.error"),
                        e.getMessage());
            }
        }

    }

    /**
     * Delays the search until typing pauses: each edit restarts a single-shot 2000 ms timer. When
     * the timer fires, the remote search runs on a new thread and the results are handed to the
     * event thread.
     */
    class SearchHandler implements ActionListener, Runnable, DocumentListener
    {

        private final Document m_document;

        /**
         * A Swing Timer calls actionPerformed on the event thread.
         */
        private final Timer timer = new Timer(2000, this);

        public SearchHandler(Document document)
        {
            this.m_document = document;
            // With repeats off, each pause in typing gives exactly one search.
            this.timer.setRepeats(false);
        }

        /**
         * Handle a change to the document.
         */
        public void changedUpdate(DocumentEvent e)
        {
            this.modified();
        }

        /**
         * Handle a change to the document.
         */
        public void insertUpdate(DocumentEvent e)
        {
            this.modified();
        }

        /**
         * Handle a change to the document.
         */
        public void removeUpdate(DocumentEvent e)
        {
            this.modified();
        }

        /**
         * Handle the action performed by the timer.
         */
        public void actionPerformed(ActionEvent e)
        {
            // A new thread keeps the remote load off the event thread. When saveDelegate queues
            // this handler with invokeLater, run executes on the event thread instead.
            Thread t = new Thread(this);
            t.start();
        }

        /**
         * Perform the search operation.
         */
        public void run()
        {
            try
            {
                // The whole document is read and trimmed, so text made only of spaces counts as
                // empty and reloads every row.
                String searchString = this.m_document.getText(0,
                        this.m_document.getLength()).trim();
                if(searchString.length() == 0)
                {
                    SwingUtilities.invokeLater(new PmDataLoader());
                }
                else
                {
                    // The loader gets the search string through the shared context arguments. The
                    // finally block removes it even when the load throws, so later loads return
                    // every row.
                    m_context.getArguments().put(
                            TimesheetApprovalPropertyKeys.PM_DELEGATE_SEARCH_STRING,
                            searchString);
                    final List<PmDelegateNode> searchResults;
                    try
                    {
                        PmDelegateDataLoader pmDataLoader = new PmDelegateDataLoader(
                                m_context.getArguments());
                        RemoteDataStore pmDelegateDataStore = RemoteRequest
                                .loadData(pmDataLoader);
                        searchResults = (List<PmDelegateNode>) pmDelegateDataStore
                                .getProperty("pmDelegateNodes"); // NLS-EXEMPT
                    }
                    finally
                    {
                        // Remove the search string so that we load all data the
                        // next time we refresh the table.
                        m_context.getArguments().remove(
                                TimesheetApprovalPropertyKeys.PM_DELEGATE_SEARCH_STRING);
                    }

                    // The results go only into the model, on the event thread; m_pmDelegateNodes
                    // keeps the full list.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            PmDelegateTableModel model = (PmDelegateTableModel) m_DelegateTable
                                    .getModel();
                            model.setPmDelegateNodes(searchResults);
                            model.fireTableDataChanged();
                        }
                    });
                }
            }
            catch(Exception e)
            {
                // Any failure is only printed, and the table keeps the rows it had.
                e.printStackTrace();
            }
        }

        private void modified()
        {
            // Stopping and then starting the timer restarts the countdown: typing "abc" quickly
            // gives one search 2 seconds after the last key.
            this.timer.stop();
            this.timer.start();
        }

    }

}
