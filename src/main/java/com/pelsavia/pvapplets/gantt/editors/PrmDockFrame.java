package com.pelsavia.pvapplets.gantt.editors;

import com.jidesoft.docking.DockableFrame;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.activities.DockingHelper;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Dockable frame for the docking system in Gantt.
 */
public class PrmDockFrame extends DockableFrame
{

	private static final long serialVersionUID = -3301998804773965655L;
	private JPanel m_panel; //panel to display
	private String m_title; //title of the panel
	private int m_index; //the index it appears in order of the docking panels
	protected StringLocalizer m_localizer;
	private String m_key;
	private DockingHelper m_helper;
	private int m_dockLocation;
	/**
	 * Constructor
	 */
	public PrmDockFrame(JPanel panel, String title, String frameTitle, int index, String imageName, StringLocalizer localizer, DockingHelper dockingHelper)
	{
		// The title is both the frame key passed to the docking framework and m_key, used to
		// remove the panel on close; frameTitle is only shown.
		super(title, ImageIconFactory.getInstance().getImageIcon(imageName));
		m_panel=panel;
		m_title=frameTitle;
		m_index = index;
		m_localizer = localizer;
		m_key = title;
		m_helper = dockingHelper;  
		// Captured at construction; setDockLocation takes effect only if called before init.
		m_dockLocation = m_helper.getDockLocation(); //default location of the DockingPanel, can be updated through the setDockLocation method
	}
	
	public void init()
	{
        getContentPane().add(m_panel);
        this.setPreferredSize(m_panel.getPreferredSize());
        // Initial mode, side and index are read by the docking manager when the frame is first
        // added, so init must run before that.
        this.getContext().setInitMode(m_helper.getDockState());
        this.getContext().setInitSide(m_dockLocation);
        this.getContext().setInitIndex(m_index);
        this.setTitle(m_title);
        this.setTabTitle(m_title);
        this.setMaximizable(true);
        this.setShowContextMenu(true); //set the context menu to yes
        this.setFloatable(true);
        //Action used to maximize the dock
        setMaximizeAction(new MaximizeDockAction());
        //Action used to auto hide the dock
        setAutohideAction(new ToggleAutoHideAction());
        
        //Action used to stop the dock from auto hiding
        setHideAutohideAction(new MinimizeAutoHideAction());
        
        //Action used to perform a close action
        setCloseAction(new CloseDockAction());
        
        //Action used to float the dock
        setFloatingAction(new FloatDockAction());
        // -1 sets every button bit, showing all title bar buttons.
        this.setAvailableButtons(-1); //all buttons
	}

	
	/**
	 * Set the dock location
	 */
	public void setDockLocation(int dockLocation)
	{
		m_dockLocation = dockLocation;
	}
	
	
	/**
	 * Return the main panel
	 */
	public JPanel getPanel()
	{
		return m_panel;
	}
	
	/**
	 * Class used to maximize the frame
	 */	 
	private class MaximizeDockAction extends MaximizeAction 
	{
		private static final long serialVersionUID = 6999553425049926513L;
	
		public MaximizeDockAction() 
		{
	        super(PrmDockFrame.this);
	        putValue(SHORT_DESCRIPTION, m_localizer.getLocalString("dock.maximize"));
	    }
    }
	
	/**
	 * Class used to auto hide the frame
	 */	 
	private class ToggleAutoHideAction extends AutohideAction 
	{
		private static final long serialVersionUID = 6999553425049926513L;
	
		public ToggleAutoHideAction() 
		{
	        super(PrmDockFrame.this);
	        putValue(SHORT_DESCRIPTION, m_localizer.getLocalString("dock.toggleautohide"));
	    }
    }
	
	/**
	 * Class used to stop hide the frame
	 */	 
	private class MinimizeAutoHideAction extends HideAutohideAction 
	{
		private static final long serialVersionUID = -7785770984251213529L;
	
		public MinimizeAutoHideAction() 
		{
	        super(PrmDockFrame.this);
	        putValue(SHORT_DESCRIPTION, m_localizer.getLocalString("dock.minimize"));	  
	    }
    }

	/**
	 * Class used to close the frame
	 */	 
	private class CloseDockAction extends CloseAction 
	{
		private static final long serialVersionUID = -6923626072299815338L;

		public CloseDockAction() 
		{
	        super(PrmDockFrame.this);
	        
	        putValue(SHORT_DESCRIPTION, m_localizer.getLocalString("dock.close"));	        
	    }

	    /**
	     * After the framework closes the frame, the helper is told to drop its record of this
	     * panel by key.
	     */
	    public void actionPerformed(ActionEvent e) 
	    {
	        super.actionPerformed(e);
	        m_helper.removeDockingPanel(m_key);
	    }

    }

	/**
	 * Class used to float the frame
	 */	 
	private class FloatDockAction extends FloatingAction 
	{
		private static final long serialVersionUID = -2336491148160001251L;
	
		public FloatDockAction() 
		{
	        super(PrmDockFrame.this);
	        putValue(SHORT_DESCRIPTION, m_localizer.getLocalString("dock.float"));	        
	    }
    }
}
