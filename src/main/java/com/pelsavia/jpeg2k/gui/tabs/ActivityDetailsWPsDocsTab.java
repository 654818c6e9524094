/*
 * A Swing tab that lists the document summaries of one activity in a sortable single-selection
 * table, with a button that opens a details dialog for the selected row. setNewActivity stores the
 * activity, reloads the rows from the service, restores a row selection and refreshes the header
 * label. Selection changes update an already visible details panel. Saves reported by that panel
 * through documentUpdated reload the table. The table model shares the list held in
 * m_docSummaryList, so each reload hands the model the current list.
 */
package com.pelsavia.jpeg2k.gui.tabs;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.DocDetailsPanel;
import com.pelsavia.jpeg2k.gui.DocumentUpdateListener;
import com.pelsavia.jpeg2k.gui.TabMouseListener;
import com.pelsavia.jpeg2k.gui.tablemodel.DocSummaryTableModel;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.datarec.DrDocumentSummary;
import com.pelsavia.pr.common.datarec.DrTaskSummary;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ActivityDetailsWPsDocsTab extends ActivityDetailsBaseTabPanel
implements DocumentUpdateListener,
        ActionListener, ListSelectionListener
{
	private static final long serialVersionUID = 5873364442557135154L;
	
	protected SortableTable              m_docTable;
	
	/**
	 * Acts as both the table model and the second argument to TableFactory.createTable; it holds
	 * the rows shown in m_docTable.
	 */
	protected DocSummaryTableModel       m_model;
	
	protected JButton                    m_docDetailButton          = new JButton();
	
	/**
	 * Created again on each Details click by initDocDetailsPanel; it stays null until the first
	 * click.
	 */
	protected DocDetailsPanel            m_dialogPanel;
	
	/**
	 * Null or holding a task id of -99 means no activity, and the label and table show the
	 * no-activity state.
	 */
	protected DrTaskSummary              m_taskSummary;
	
	protected JLabel                     m_docsTableLabel           = new JLabel();
	
	/**
	 * Replaced by the service's list on each load, so code that clears it empties whichever list
	 * it currently refers to.
	 */
	protected List                       m_docSummaryList           = new ArrayList();
	
    protected JScrollPane                m_tableScrollpane;

	/**
	 * Constructor
	 */
	public ActivityDetailsWPsDocsTab()
	{
		super();
		init();
	}

	public boolean canDeleteActivity()
    {
        return true;
    }
	public void newUserLoggedIn()
    {
    	// Do Nothing
    }
	public void userLoggedOut()
    {
    	// Do Nothing
    }
	protected void initGUI()
	{
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
       
		ImageIcon ic = Messages.images.getIcon("CLAPPTS");
	    m_docDetailButton.setIcon(ic);
	    m_docDetailButton.setEnabled(false);
	    
	    add(m_docsTableLabel, BorderLayout.NORTH);
	   
	    m_model = new DocSummaryTableModel();
		m_docTable = TableFactory.createTable(m_model, m_model, TabId.TABID_ACTDET_WPDOC);
		// The model starts on the empty list, so the table has zero rows until an activity is set.
		m_model.setData(m_docSummaryList);
		m_docTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_docTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_docTable.setRowSelectionAllowed(true);
		m_docTable.setColumnSelectionAllowed(false);
		// added for mouse click
		m_docTable.addMouseListener(new WPDocTableMouseListener(this));
	    
	    m_tableScrollpane = new JScrollPane(m_docTable);
	    add(m_tableScrollpane, BorderLayout.CENTER);
	    
	    // Keep the scrollpane focusable, rather than the table
	    m_tableScrollpane.setFocusable(true);
        m_docTable.setFocusable(false);
        
        m_docTable.setShowGrid(false);
        
	    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	    panel.add(m_docDetailButton);
	    add(panel, BorderLayout.SOUTH);
	    
	    panel.addMouseListener(new TabMouseListener());
	}
	
	protected void initKeyboardsAndListeners()
	{
	    TabMouseListener mouseListener = new TabMouseListener();
	    
	    m_docTable.getSelectionModel().addListSelectionListener(this);
	    
	    m_docsTableLabel.addMouseListener(mouseListener);
	    m_tableScrollpane.addMouseListener(mouseListener);
	    m_docTable.getTableHeader().addMouseListener(mouseListener);
	    
	    m_docDetailButton.addActionListener(this);
	    m_docDetailButton.addMouseListener(mouseListener);
	    
	    // Labels and focus listeners for the tab's components
	    LabelBinding[] labelBindings = {
	            new LabelBinding(m_docsTableLabel, m_docTable, 
	                    "2005", null),
	            new LabelBinding(m_docDetailButton, null, "CMD_DETAILS", null),
	            new LabelBinding(null, m_tableScrollpane, null, null),
	    };
	    setLabelsAndFocusListeners(labelBindings);
	}
	
	public void setNewActivity(IDrTaskSummary activity)
	{
		// The button stays disabled until refreshDocsTableLabel finds at least one row.
		m_docDetailButton.setEnabled(false);
		m_tableScrollpane.setFocusable(false);
		
		// Saved before reloading so the same view row can be reselected. For example, old row 3
		// with 5 new rows keeps row 3, while old row 3 with 2 rows falls back to row 0.
		int oldRow = m_docTable.getSelectedRow();
		m_taskSummary = null;

		DrTaskSummary taskSummary = null;
		if (activity != null)
			taskSummary = new DrTaskSummary(activity);

		m_docSummaryList.clear();
		m_taskSummary = taskSummary;
		populateWPDocTable();

		int count = m_docTable.getRowCount();
		if(count > 0){
			// Setting a selection fires valueChanged, which refreshes an open details panel for
			// the new row.
			if (oldRow >= 0 && oldRow < count)
				m_docTable.setRowSelectionInterval(oldRow, oldRow);
			else
				m_docTable.setRowSelectionInterval(0, 0);
		}
		
		refreshDocsTableLabel();

	}
	
    private void refreshDocsTableLabel()
    {
        int rowCount = m_docTable.getRowCount();
        m_docDetailButton.setEnabled(rowCount > 0);
        
        String taskName = null;
        // The label text and accessible name include the task name only for a real task; otherwise
        // the generic key "2005" is used, the same number getTabTitleKey returns.
        if (m_taskSummary != null && m_taskSummary.getTaskId() != -99)
        {
            taskName = m_taskSummary.getTaskName();
            
            m_docsTableLabel.getAccessibleContext().setAccessibleName(
                    Messages.format("AD_ADWPDOC_ACTIVITY",
                            new Object[] { taskName }));
            
            m_docsTableLabel.setText(Messages.format("LBL_ADWPDOC_ACTIVITY",
                    new Object[] { taskName }));
        }
        else        
        {
            m_docsTableLabel.getAccessibleContext().setAccessibleName("");
            m_docsTableLabel.setText(Messages.getString(
               "2005"));
        }
        
        // Setup the table's focus and accessible name
        setTableFocusAndAccessibleName(m_tableScrollpane, m_docTable, 
                           "AD_ADWPDOC_NO_DOC",   // No documents
                           "AD_ADWPDOC_NO_DOC_ACTIVITY", // No documents for the activity
                           taskName);
    }
	
	public int getTabTitleKey()
	{
		return 2005;
	}
	
	protected void populateWPDocTable()
	{
		if (m_taskSummary != null && m_taskSummary.getTaskId() != -99)
		{
				int key = m_taskSummary.getTaskId();
			// Holds the service object's monitor so this fetch does not overlap other code that
			// synchronizes on the same object.
			synchronized(ServiceLocator.getService())
				{
    				m_docSummaryList = ServiceLocator.getService().getDocumentSummary(key);
				}
		}
		else
			m_docSummaryList.clear();

  		// Called in both branches so the model always refers to the list now held in the field.
  		m_model.setData(m_docSummaryList);
	}
	
	private void refreshSelectedDocDetails()
    {
        // Reset first so the button carries its plain name whenever the panel is closed or nothing
        // is selected.
        m_docDetailButton.getAccessibleContext().setAccessibleName(
                Messages.getString("CMD_DETAILS"));
	        
        if ((m_dialogPanel == null) || (!m_dialogPanel.isVisible()))
        {
            return;
        }
        
        // A model index rather than a view index, so the right summary is found after the table
        // has been sorted.
        int row = m_docTable.getSelectedModelRow();
        if (row >= 0)
        {
            DrDocumentSummary docSummary = m_model.getDocSummary(row);
    		
	        // Update the doc details button's accessible name
            m_docDetailButton.getAccessibleContext().setAccessibleName(
                    Messages.format("AD_ADWPDOC_DOC_DETAIL", 
                            new Object[] { docSummary.getDocName() }));
	        
            boolean checkedOutByYou =
                Messages.getCurrentResource().getRsrcId() == 
                	m_taskSummary.getRsrcId();
            boolean checkedOutForESProject = 
            	m_taskSummary.getProjCheckoutFlag().equals("Y");
     
            // Editing needs the edit permission, the current user's resource id matching the
            // task's, and a project checkout flag other than "Y".
            boolean editMode = Messages.allowEditDocumentPath &&
              checkedOutByYou && !checkedOutForESProject;
            
    		m_dialogPanel.showDocDetails(docSummary, editMode);
        }
        else
        {
    		m_dialogPanel.showDocDetails(null, false);
        }
    }
	
	final void showDocDetailsDialog()
	{
	    int row = m_docTable.getSelectedModelRow();
	    // With nothing selected the click does nothing.
	    if (row < 0)
	    {
	        return;
	    }
	    
		DrDocumentSummary docSummary = m_model.getDocSummary(row);

	    initDocDetailsPanel();
        
	    boolean checkedOutByYou =
	       Messages.getCurrentResource().getRsrcId() == 
	    	m_taskSummary.getRsrcId();
        boolean checkedOutForESProject = m_taskSummary.getProjCheckoutFlag().equals("Y");
        // Unlike the refresh path, the dialog also requires the project status "WS_Open" before it
        // allows editing.
        boolean notFinished =
        	!checkedOutForESProject && (m_taskSummary.getProjStatusCode().equals("WS_Open"));
        
        boolean editMode = Messages.allowEditDocumentPath &&
                checkedOutByYou && notFinished;
		
	    m_dialogPanel.showDocDetails(docSummary, editMode);
        // The dialog is packed after its content is filled so it sizes to that content, and is
        // then centred and shown.
        m_dialogPanel.getAppDialog().pack();
        m_dialogPanel.centerDialog();
        m_dialogPanel.showDialog();
	}
	
    protected void initDocDetailsPanel()
    {
        // A panel that is still visible is disposed before it is replaced, so at most one is left
        // open.
        if ((m_dialogPanel != null) && (m_dialogPanel.isVisible()))
        {
            m_dialogPanel.dispose();
            m_dialogPanel = null;
        }
        
        m_dialogPanel = new DocDetailsPanel(JPegMain.parent, Messages.getString("LBL_WP_DOC_DETAIL"), true);
        // The new panel reports saves back to this tab through documentUpdated.
        m_dialogPanel.addDocumentListener(this);
    }
	
    public void actionPerformed(ActionEvent e)
    {
	    Object source = e.getSource();
	    
	    if (source == m_docDetailButton)
	    {
	        showDocDetailsDialog();
	    }
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Intermediate events during a drag are skipped, so the panel is refreshed only once the
        // selection is final.
        if (e.getValueIsAdjusting() == false)
        {
            refreshSelectedDocDetails();
        }
    }

    /**
     * @see com.pelsavia.jpeg2k.gui.DocumentUpdateListener
     *      #documentUpdated()
     */
    public void documentUpdated()
    {
        int row = m_docTable.getSelectedRow();
        populateWPDocTable();
        // The saved row is reselected only if it still exists after the reload; otherwise the
        // selection is left as the reload leaves it.
        if (row != -1 && row < m_docTable.getRowCount())
        {
            m_docTable.setRowSelectionInterval(row, row);
        }
    }
}
