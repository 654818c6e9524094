/*
 * Builds the timesheet-approval reports pane: a top HTML list of canned report links, a custom
 * reports table with a run/cancel/refresh toolbar that appears only when the server returns custom
 * reports, and a close button. The constructor creates the three toolbar actions first. Then
 * loadCustomReports fetches the report map remotely, and populateReportsList wires one shared
 * table model into the table and into all three actions. A selection listener passes the selected
 * nodes to the run and cancel actions. Clicking a canned link builds and runs an
 * ExecuteCannedReportAction keyed by the link's href. The table's row count decides which layout
 * the constructor uses.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.TsaConstants;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel;
import com.pelsavia.pvapplets.common.widgets.GradientToolbar;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportNode.TimesheetCannedReportType;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportRunDateRenderer;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportStatusLinkRenderer;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportsLinkRenderer;
import com.pelsavia.pvapplets.timesheetapproval.reports.TimesheetReportsTableModel;
import com.pelsavia.pvapplets.timesheetapproval.reports.actions.CancelReportsDialogAction;
import com.pelsavia.pvapplets.timesheetapproval.reports.actions.ExecuteCannedReportAction;
import com.pelsavia.pvapplets.timesheetapproval.reports.actions.ExecuteCustomReportsAction;
import com.pelsavia.pvapplets.timesheetapproval.reports.actions.RefreshReportsDialogAction;
import com.pelsavia.pvapplets.timesheetapproval.reports.actions.ViewReportLinkHandler;
import com.pelsavia.pvapplets.timesheetapproval.reports.data.TimesheetReportsDataLoader;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.html.HTMLEditorKit;

public class TimesheetReportsPanel extends JPanel
{
    /**
     * Preferred pixel widths that initReportsList applies to the last-run, status and name columns
     * of the custom reports table.
     */
    private static final int    LAST_RUN_COL_WIDTH      = 150;
    private static final int    REPORTSTATUS_COL_WIDTH  = 100;
    private static final int    REPORTNAME_COL_WIDTH    = 200;
    private static final long serialVersionUID          = -6939795807267827685L;

    /**
     * Holds the custom reports table, not the canned links; it keeps Swing's default empty model
     * when no custom reports load.
     */
    private JTable                          m_defaultReportsTable;
    private TimesheetApprovalContext        m_context;
    private ExecuteCustomReportsAction      m_executeReportsAction;
    private CancelReportsDialogAction       m_cancelReportsDialogAction;
    private RefreshReportsDialogAction      m_refreshReportsDialogAction;

    /**
     * constructor
     * @param context the applet context
     */
    public TimesheetReportsPanel(TimesheetApprovalContext context)
    {
        super(new BorderLayout(4,4));
        setBorder(new EmptyBorder(5, 5, 5, 5));

        m_context = context;
        // The actions must exist before initReportsList runs, because populateReportsList hands
        // each of them the table model.
        m_executeReportsAction = new ExecuteCustomReportsAction(context);
        m_refreshReportsDialogAction = new RefreshReportsDialogAction(context);
        m_cancelReportsDialogAction = new CancelReportsDialogAction(context);

        JPanel defaultReportsPanel = new JPanel(new BorderLayout(2, 2));

        // The font of a fresh label, passed to the HTML pane so its link text matches ordinary
        // label text.
        final Font defaultFont = new JLabel().getFont();

        // Create our section head
        DialogSectionHeaderPanel sectionHeader = JComponentFactory.getSectionHeader(m_context.getLocalizer().getLocalString("timesheetapproval.reports.default.reports"));

        // Create Default Reports Pane
        JScrollPane topscrollPane = new JScrollPane(getDefaultReportsPane(defaultFont));

        // Add the section head and default pane
        defaultReportsPanel.add(sectionHeader, BorderLayout.NORTH);
        defaultReportsPanel.add(topscrollPane, BorderLayout.CENTER);
        // A fixed preferred size keeps the canned link section from growing over the custom
        // reports area.
        defaultReportsPanel.setPreferredSize(new Dimension(500,160));

        add(defaultReportsPanel, BorderLayout.NORTH);

        JPanel buttonParentPanel = getButtonPanel();

        // The table must be created before initReportsList, which sets its model, renderers and
        // mouse handlers.
        m_defaultReportsTable = new JTable();
        m_defaultReportsTable.getTableHeader().setReorderingAllowed(false);
        m_defaultReportsTable.getTableHeader().setDefaultRenderer(new AbstractTableHeaderCellRenderer());

        // Check if we have custom reports to display, and only display the panel if we do.
        int numCustomReports = initReportsList();

        // A count of 0 means the server returned no custom reports, so the custom section and
        // toolbar are left out entirely.
        if(numCustomReports > 0)
        {
            JPanel customReportsPanel = new JPanel(new BorderLayout(2, 2));
            JPanel customReportsTopPanel = new JPanel(new BorderLayout());

            // Create our section head
            customReportsTopPanel.add(JComponentFactory.getSectionHeader(m_context.getLocalizer().getLocalString("timesheetapproval.reports.custom.reports")), BorderLayout.NORTH);
            customReportsTopPanel.add(createToolbarPanel(), BorderLayout.SOUTH);
            customReportsPanel.add(customReportsTopPanel, BorderLayout.NORTH);

            JScrollPane bottomScrollPane = new JScrollPane(m_defaultReportsTable);
            customReportsPanel.add(bottomScrollPane, BorderLayout.CENTER);

            add(customReportsPanel, BorderLayout.CENTER);
            // With custom reports, the table takes the centre and the close button moves to the
            // bottom; otherwise the button itself takes the centre.
            add(buttonParentPanel, BorderLayout.SOUTH);
        }
        else
        {
            // If there's no custom reports to display, add the close button directly.
            add(buttonParentPanel, BorderLayout.CENTER);
        }

        // Nothing is selected yet, so run and cancel start disabled until the selection listener
        // enables them; refresh stays enabled.
        m_executeReportsAction.setEnabled(false);
        m_cancelReportsDialogAction.setEnabled(false);
    }

    private JPanel getButtonPanel()
    {
        final Dimension buttonDim = new Dimension(80, 25);
        final AbstractButton closebutton = ButtonFactory.getPrimaveraButton(m_context.getLocalizer().getLocalString("lbl.close"));

        closebutton.setPreferredSize(buttonDim);

        closebutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Closing disposes the whole reports frame, obtained from the container, not just
                // this panel.
                m_context.getContainer().getReportsFrame().dispose();
            }
        });

        JPanel buttonParentPanel = new JPanel(new BorderLayout());

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(closebutton);
        buttonParentPanel.add(buttonPanel, BorderLayout.EAST);

        return buttonParentPanel;
    }

    private JEditorPane getDefaultReportsPane(Font defaultFont)
    {
        JEditorPane defaultReportsPane = new JEditorPane();

        defaultReportsPane.setEditorKit(new HTMLEditorKit());
        defaultReportsPane.setEditable(false);
        defaultReportsPane.setContentType("text/html");
        // The links come from getDefaultReportsHtml, whose hrefs the hyperlink listener below
        // reads back.
        defaultReportsPane.setText(getDefaultReportsHtml());

        // Hook up the hyperlink listener so we can act on clicks here
        defaultReportsPane.addHyperlinkListener(new HyperlinkListener()
        {
            public void hyperlinkUpdate(HyperlinkEvent e)
            {
                // ENTERED and EXITED switch the cursor to a hand and back; setCursor here resolves
                // to the enclosing panel, not the editor pane.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
                {
                    // The description is the raw href, which getDefaultReportsHtml sets to a
                    // canned type's string form, so getCannedReportType maps it back; for example,
                    // clicking the first link passes the SELECTED value.
                    String reportDesc = e.getDescription();
                    ExecuteCannedReportAction action = new ExecuteCannedReportAction(TimesheetCannedReportType.getCannedReportType(reportDesc), m_context);
                    action.actionPerformed();
                }
                else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED)
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                else if (e.getEventType() == HyperlinkEvent.EventType.EXITED)
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // HONOR_DISPLAY_PROPERTIES makes the HTML render in the component font set on the next
        // line instead of the editor kit's default.
        defaultReportsPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        defaultReportsPane.setFont(defaultFont);

        return defaultReportsPane;
    }

    private JComponent createToolbarPanel()
    {
        JPanel toolbarPanel = new JPanel(new BorderLayout());
        JToolBar toolbar = new GradientToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR);

        // The buttons are built from the shared Action objects, so enabling or disabling an action
        // also toggles its button.
        AbstractButton runButton = ButtonFactory.getToolbarButton(m_executeReportsAction);
        AbstractButton cancelButton = ButtonFactory.getToolbarButton(m_cancelReportsDialogAction);
        AbstractButton refreshButton = ButtonFactory.getToolbarButton(m_refreshReportsDialogAction);

        toolbar.add(Box.createRigidArea(new Dimension(5, 0)));
        toolbar.add(runButton);
        toolbar.add(cancelButton);
        toolbar.addSeparator();
        toolbar.add(refreshButton);

        UIConstants.adjustToolbarMargin(toolbar, false);
        toolbarPanel.add(toolbar, BorderLayout.NORTH);

        // Each action's accelerator is bound to its button; an action with no accelerator yields
        // null, and bindEvent then skips it.
        bindEvent(runButton, (KeyStroke)m_executeReportsAction.getValue(Action.ACCELERATOR_KEY));
        bindEvent(cancelButton, (KeyStroke)m_cancelReportsDialogAction.getValue(Action.ACCELERATOR_KEY));
        bindEvent(refreshButton, (KeyStroke)m_refreshReportsDialogAction.getValue(Action.ACCELERATOR_KEY));

        return toolbarPanel;
    }

    /**
     * Bind key stroke to an actionListener
     *
     * @param abstractButton button
     * @param key key stroke
     */
    protected void bindEvent(AbstractButton abstractButton, KeyStroke key)
    {
        if (key != null)
        {
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires the key while focus is anywhere inside this
            // panel; the button's toString serves as the key linking the input map entry to the
            // button's Action.
            getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, abstractButton.toString());
            getActionMap().put(abstractButton.toString(), abstractButton.getAction());
        }
    }

    /**
     * Initialize loading of reports list.
     */
    protected int initReportsList()
    {
        // The model must be filled first so the column model below has columns; with no reports
        // the default model has none, so the loop does nothing and 0 is returned.
        populateReportsList();

        m_defaultReportsTable.setRowHeight(TsaConstants.REPORTS_TABLE_ROW_HEIGHT);

        JTableHeader tableHeader = m_defaultReportsTable.getTableHeader();
        // Keeps the header's current width and fixes its height at 30 pixels.
        tableHeader.setPreferredSize(new Dimension(tableHeader.getWidth(), 30));
        m_defaultReportsTable.setTableHeader(tableHeader);

        TableColumnModel columnModel = m_defaultReportsTable.getColumnModel();
        for (int i = 0; i < columnModel.getColumnCount(); i++)
        {
            TableColumn col = columnModel.getColumn(i);
            // The name and status columns are found by model constants; the third branch matches
            // index 2 literally and gets the last-run width and the run-date renderer.
            if(i == TimesheetReportsTableModel.REPORTNAME_COL_INDEX)
            {
                col.setPreferredWidth(REPORTNAME_COL_WIDTH);
                col.setCellRenderer(new TimesheetReportsLinkRenderer());
            }
            else if(i == TimesheetReportsTableModel.REPORTSTATUS_COL_INDEX)
            {
                col.setPreferredWidth(REPORTSTATUS_COL_WIDTH);
                col.setCellRenderer(new TimesheetReportStatusLinkRenderer(m_context));
            }
            else if (i == 2)
            {
                col.setPreferredWidth(LAST_RUN_COL_WIDTH);
                col.setCellRenderer(new TimesheetReportRunDateRenderer());
            }
        }

        // Hook up link handler actions
        ViewReportLinkHandler linkHandler = new ViewReportLinkHandler(m_context);
        // One handler serves as both mouse listener and mouse-motion listener on the table.
        m_defaultReportsTable.addMouseListener(linkHandler);
        m_defaultReportsTable.addMouseMotionListener(linkHandler);

        // The constructor uses this row count to decide whether to show the custom section.
        return m_defaultReportsTable.getRowCount();

    }


    private void populateReportsList()
    {
        // Do a remote request to obtain the list of custom reports defined.
        Map<String, TimesheetReportNode> customReports = loadCustomReports();

        // An empty map leaves the table, the actions and the selection listener unset.
        if (customReports.size() > 0)
        {
            TimesheetReportsTableModel model = new TimesheetReportsTableModel(customReports, m_context);
            m_defaultReportsTable.setModel(model);
            // One model instance is shared by the table and all three actions, so their updates
            // appear in the table.
            m_executeReportsAction.setModelToUpdate(model);
            m_refreshReportsDialogAction.setModelToUpdate(model);
            m_cancelReportsDialogAction.setModelToUpdate(model);

            // Run and cancel also get the table to clear; refresh does not.
            m_executeReportsAction.setTableToClear(m_defaultReportsTable);
            m_cancelReportsDialogAction.setTableToClear(m_defaultReportsTable);

            m_defaultReportsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if (!lsm.isSelectionEmpty())
                    {
                        List<TimesheetReportNode> selectedNodes = new ArrayList<TimesheetReportNode>();

                        //get start and end indexes
                        int startIndex = lsm.getMinSelectionIndex();
                        // Scanning from min to max with isSelectedIndex handles non-contiguous
                        // selections; for example, with rows 1 and 3 selected the scan covers 1 to
                        // 3, skips row 2 and yields nodes for rows 1 and 3.
                        int endIndex = lsm.getMaxSelectionIndex();

                        TimesheetReportsTableModel  dftModel = (TimesheetReportsTableModel) m_defaultReportsTable.getModel();

                        // Column 0 of the model must hold a TimesheetReportNode, because each
                        // selected value is cast to that type.
                        for (int i = startIndex; i <= endIndex; i++)
                            if (lsm.isSelectedIndex(i))
                                selectedNodes.add((TimesheetReportNode) dftModel.getValueAt(i, 0));

                        // The same list instance goes to both the run and the cancel action.
                        m_executeReportsAction.setReportsToProcess(selectedNodes);
                        m_executeReportsAction.setEnabled(true);
                        m_cancelReportsDialogAction.setReportsToProcess(selectedNodes);
                        m_cancelReportsDialogAction.setEnabled(true);
                    }
                    else
                    {
                        // An empty selection disables only run and cancel; refresh is not
                        // affected.
                        m_executeReportsAction.setEnabled(false);
                        m_cancelReportsDialogAction.setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * Generate HTML for default reports panel
     *
     * @return HTML String for the Default reports panel
     */
    protected String getDefaultReportsHtml()
    {
        StringLocalizer localizer = m_context.getLocalizer();

        StringBuilder sTemp = new StringBuilder();
        // Builds six rows, each an anchor whose href is a canned report type and whose text is a
        // bold localized label; the append order here is the display order.
        sTemp.append("<html><table border=0>");
        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.SELECTED);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.selected.timesheet"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.ALL);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.all.timesheets"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.WITH_NOTES);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.all.withnotes"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.WITHOUT_NOTES);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.all.withoutnotes"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.NOT_SUBMITTED);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.notsubmitted"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("<tr><td>");
        sTemp.append("<a href='").append(TimesheetCannedReportType.REJECTED);
        sTemp.append("'><b>");
        sTemp.append(localizer.getLocalString("timesheetapproval.reports.default.rejected"));
        sTemp.append("</b></a>");
        sTemp.append("</td></tr>");

        sTemp.append("</table></html>");

        return sTemp.toString();
    }


    public Map<String, TimesheetReportNode> loadCustomReports()
    {
        // The loader is built from the argument properties stored in the context.
        TimesheetReportsDataLoader reportsLoader = new TimesheetReportsDataLoader(m_context.getArguments());

        Map<String, TimesheetReportNode> customReportInfoMap = new HashMap<String, TimesheetReportNode>();
        try
        {
            RemoteDataStore reportsDataStore = RemoteRequest.loadData(reportsLoader);

            // The report map is read from the returned store under the property
            // "timesheetCustomReportsList".
            customReportInfoMap = (Map<String, TimesheetReportNode>)reportsDataStore.getProperty("timesheetCustomReportsList");
        } catch (RemoteDataException e1)
        {
            // On RemoteDataException an error dialog shows the exception message, and the empty
            // map created above is returned, so only the canned links appear.
            TsaUtils.displayError(m_context.getContainer(), m_context.getLocalizer().getLocalString("timesheetapproval.report.error"), e1.getMessage());
        }

        return customReportInfoMap;
    }

    /**
     * Reads the current model's row count, the same value initReportsList returned at
     * construction.
     */
    public int getNumCustomReports()
    {
        return m_defaultReportsTable.getRowCount();
    }
}
