package com.pelsavia.pvapplets.common.preferences;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;
import com.pelsavia.pvapplets.common.widgets.MouseEnterExitListener;
import com.pelsavia.pvapplets.common.widgets.PFlatButton;
import com.pelsavia.pvapplets.common.widgets.PrimaveraTabbedPaneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/** 
 * <b>Description: </b> A PreferenceHandler manages and runs your preference dialog.  If your
 * dialog cares about end-user preferences, the preference handler manages various preference-centric
 * activities.
 */
public class PreferenceHandler
{
	/** the localizer */
	protected StringLocalizer m_localizer 			= null;
    
    /**
     * Root panel with optional top panel, tabs and buttons; it becomes the dialog content pane.
     */
    private final JPanel m_panel        			= new JPanel(new BorderLayout());
    private JPanel m_buttonPanel        			= new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
    private final JTabbedPane m_tabbedPane 			= new JTabbedPane();
    
    /** The "Okay" button. */
    protected JButton m_okButton;
    
    /** The "Cancel" button. */
    protected JButton m_cancelButton;
    
    /**
     * A set, so the same listener added twice is notified once, in no fixed order.
     */
    private final Set<PreferenceListener> m_listeners		= new HashSet<PreferenceListener>();
    
    /** The list of tabs for this dialog. **/
    protected List<PreferenceTab> m_tabs;
    
    private PreferenceTab m_topPanel;
    
    private String m_title;
    
    private JDialog m_dialog;
    
    private BasicTabbedPaneUI m_tabbedPaneUI;
    
	/** This sets the rollover on the buttons. */
	protected transient MouseEnterExitListener m_mouseEnterExitListener 	= new MouseEnterExitListener();
	
	// Optional listener
	private CancelListener m_cancelListener				= null;
    
    /**
     * Tabs are built before initGUI, and initListeners must follow initGUI because it uses the
     * buttons that initGUI creates.
     */
    public PreferenceHandler(PreferenceTabFactory tabFactory, String title, StringLocalizer localizer, PreferenceTab topPanel, BasicTabbedPaneUI tabPaneUI, CancelListener cancelAction)
    {
        this.m_topPanel				= topPanel;
        this.m_tabbedPaneUI 		= tabPaneUI;
        this.m_tabs 				= tabFactory.getTabList(localizer);
        this.m_title				= title;
        this.m_localizer    		= localizer;
        this.m_cancelListener		= cancelAction;
        initGUI();
        initListeners();
    }
    
    public PreferenceHandler(PreferenceTabFactory tabFactory, String title, StringLocalizer localizer, PreferenceTab topPanel, CancelListener cancelAction)
    {
    	this(tabFactory, title, localizer, topPanel, new PrimaveraTabbedPaneUI(), cancelAction);
    }

    public PreferenceHandler(PreferenceTabFactory tabFactory, String title, StringLocalizer localizer)
    {
    	// No top panel and no cancel callback; the default tabbed pane UI is still installed.
    	this(tabFactory, title, localizer, null, null);
    }

    /**
     * This allows you to create an empty preference handler and populate it yourself. 
     */
    protected PreferenceHandler() { }
    
    protected void initGUI()
    {
        for (PreferenceTab tab : m_tabs)
        {
            Font f = m_tabbedPane.getFont();
            // The XOR flips the bold bit on every pass, so with an even number of tabs the font
            // ends up with its original weight.
            m_tabbedPane.setFont(f.deriveFont(f.getStyle() ^ java.awt.Font.BOLD));
            m_tabbedPane.add(tab.getPanel(), tab.getTitle());
        }
		
		if(m_tabbedPaneUI != null)
			m_tabbedPane.setUI(m_tabbedPaneUI);
        
        m_tabbedPane.setBorder(new EmptyBorder(10, 10, 0, 10));

        // Replaces the panel from the field initializer, so the buttons are laid out to the right.
        m_buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        
        // Subclasses that override this must still create m_okButton and m_cancelButton, or
        // initListeners fails.
        initButtonPanel(m_buttonPanel);

        m_panel.setBackground(Color.white);
        if(m_topPanel!=null)
        {
        	m_panel.add(m_topPanel.getPanel(), BorderLayout.NORTH);
        }
        m_panel.add(m_tabbedPane, BorderLayout.CENTER);
        m_panel.add(m_buttonPanel, BorderLayout.SOUTH);
    }
    
    /**
     * This implementation will add okay and cancel buttons.  If you wish to modify this panel
     * then you should extend this class, and override this method.
     * 
     * @param panel the panel that this method will modify.
     */
    protected void initButtonPanel(JPanel panel)
    {
        // create the buttons, and apply the Primavera button UI.
		m_okButton 			= new PFlatButton(m_localizer.getLocalString("global.ok"));
		m_okButton.setUI(new PrimaveraButtonUI());
        m_cancelButton 		= new PFlatButton(m_localizer.getLocalString("global.cancel"));
        m_cancelButton.setUI(new PrimaveraButtonUI());

        // size them uniformly
        PrmSwingUtils.sizeUniformly(new JComponent[]{m_okButton, m_cancelButton});
        
        // add them to the panel
        panel.add(m_okButton);
        panel.add(m_cancelButton);
        
        // add your rollover listeners 
		m_mouseEnterExitListener.setMouseListenerForAll(panel);

		panel.setBackground(Color.white);
    }
    
    protected void initListeners()
    {
        m_okButton.addActionListener(new OKAction());
        m_cancelButton.addActionListener(new CancelAction(m_cancelListener));
    }
    
    public void addPreferenceListener(PreferenceListener listener)
    {
        m_listeners.add(listener);
    }
    
    public void removePreferenceListener(PreferenceListener listener)
    {
        m_listeners.remove(listener);
    }
    
    /**
     * Listeners get the same map object; one that changes it affects the ones after it.
     */
    protected void firePreferenceChanged(Map<String, Serializable> properties)
    {
        for (PreferenceListener listener : m_listeners)
        {
            listener.preferenceChanged(properties);
        }
    }

    /**
     * This method shows the preference modal dialog.  After the user hits "okay," all listeners are
     * notified of the changed preferences.
     * @param parentComponent the parent of the dialog.
     */
   
    public void showDialog(JComponent parentComponent)
    {
        // The option pane is used only to create the dialog; its own content is replaced by
        // m_panel.
        JOptionPane pane = new JOptionPane(m_title);
        
        m_dialog =  pane.createDialog(parentComponent, m_title);
        
        m_dialog.setContentPane(m_panel);
        // Packing after the content is set sizes the dialog to the preferred size of the tabs and
        // buttons.
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(m_dialog.getParent());
        m_dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        m_dialog.setResizable(true);
        // createDialog makes a modal dialog, so this call blocks until OK, Cancel or close
        // disposes it.
        m_dialog.setVisible(true);
    }

    /**
     * This method retrieves the tabbed pane that this dialog will display.
     *
     * @return the tabbed pane.
     */
    protected JTabbedPane getTabbedPane()
    {
        return m_tabbedPane;
    }
    
    /**
     * This accessor will return the local localizer for this class.  Use this accessor
     * in order to retrieve the same localizer that the preference dialog will use.
     * 
     * @return the localizer associated with this class.
     */
    protected StringLocalizer getLocalizer()
    {
        return m_localizer;
    }
    
    /**
     * This action is notified when the user hits the okay button.
     */
    private class OKAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            // check to see whether each of the panels is valid.  if any is invalid, then return
            Map<String, Serializable> properties = new HashMap<String, Serializable>();
            // Stops at the first invalid tab, leaving the dialog open and firing nothing. When
            // tabs share a key, a later tab overwrites an earlier one.
            for(PreferenceTab tab : m_tabs)
            {
                if (! tab.validateChanges())
                    return;
                properties.putAll(tab.getChangedProperties());
            }
            if(m_topPanel!=null)
            {
                if(!m_topPanel.validateChanges())
                {
                	return;
                }
                // The top panel is merged last, so its values win over tab values with the same
                // key.
                properties.putAll(m_topPanel.getChangedProperties());
            }
            // if we made it this far, then we're good
            if (m_dialog != null)
                m_dialog.dispose();
            
            firePreferenceChanged(properties);
        }
    }
    
    /**
     * This action is notified when the cancel button is hit.
     */
    private class CancelAction extends AbstractAction
    {
    	private CancelListener m_listener = null;
    	
    	CancelAction(CancelListener listener)
    	{
    		m_listener = listener;
    	}
    	
        public void actionPerformed(ActionEvent e)
        {
            // Cancel collects no properties and notifies no preference listeners, only the
            // optional cancel callback.
            if(m_dialog != null)
                m_dialog.dispose();
            
            if (m_listener!=null)
            {
            	m_listener.fireCancelEvent();
            }
        }
    }
    
    public List<PreferenceTab> getTabs ()
    {
    	// Returns the live list that the handler iterates on OK, not a copy.
    	return m_tabs;
    }
    
    /**
     * This will answer the GUI panel.
     * 
     * @return the gui panel.
     */
    public JPanel getPanel()
    {
        return m_panel;
    }
}
