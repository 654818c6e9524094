/*
 * Builds a small panel with a read-only text field and an icon button for choosing one object
 * through a pick dialog. The button runs the inner PicklistAction, which loads data remotely,
 * opens a dialog chosen by the assignment type and, when a pick comes back, asks each registered
 * PicklistActionListener in turn. If none refuses, the display value goes into the field and the
 * id into m_selectedId. Pressing Delete or Backspace in a non-empty field notifies the
 * PicklistEditorListeners first and then clears both the text and the id.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.guisupport.activities.data.ActivityResourcesDataLoader;
import com.pelsavia.pvapplets.common.gantt.SingleAssignmentListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialog;
import com.pelsavia.pvapplets.common.widgets.dialogs.PickDialogFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PicklistEditorComponent extends JPanel
{
	private static final long serialVersionUID = -5634530395520795264L;
	private GanttContext m_context;
	private JTextField m_field;
	/**
	 * Id of the picked object, while the field shows only its display value; null means nothing
	 * has been picked yet or the field was cleared.
	 */
	private String m_selectedId = null;
	/**
	 * Passed to PickDialogFactory to choose the dialog; when it is null, no picker action is
	 * built.
	 */
	private String m_assignmentType;
	/**
	 * Created only when assignmentType is not null, otherwise it stays null.
	 */
	private PicklistAction m_rsrcAction=null;
	/**
	 * Clear listeners, called in the order they were added; duplicates are kept and each one is
	 * called.
	 */
	private List<PicklistEditorListener> listeners = new ArrayList<PicklistEditorListener>();
    public PicklistEditorComponent(GanttContext context, String assignmentType, String filter, String descr)
    {
        setBackground(Color.WHITE);
        m_context = context;
	    m_field = new JTextField(10);
	    m_assignmentType = assignmentType;
	    if(assignmentType != null)
	    {
	        m_rsrcAction = new PicklistAction("", m_context);
	        // The filter is stored on the action and copied into the dialog properties each time
	        // the action runs.
	        m_rsrcAction.setAuxillaryFilter(filter);
	        m_rsrcAction.setCloseOnOk(true);
	        m_rsrcAction.putValue("LongDescription", descr);
	    }
	
	
	    AbstractButton pb = ButtonFactory.getButton(m_rsrcAction);
	    pb.setText("");
	    m_field.setBackground(Color.WHITE);
	    pb.setBackground(Color.WHITE);
	    pb.setBorder(null);
	    pb.setContentAreaFilled(false);
	
	    add(m_field);
	    add(pb);
	    m_field.addKeyListener(new PEKeyListener());
	    // Read-only, so the component changes the text only through a dialog pick or a key clear,
	    // which keeps the text and m_selectedId in step.
	    m_field.setEditable(false);
    }
    
    private class PEKeyListener extends KeyAdapter
    {
        /**
         * Runs on key release, and only for a non-empty field, so clearing an already empty field
         * fires no event.
         */
        public void keyReleased(KeyEvent e)
        {
            int key = e.getKeyCode();
            if ( !m_field.getText().equals("") && (key == KeyEvent.VK_DELETE || key == KeyEvent.VK_BACK_SPACE))
            {
                // Listeners are called before the reset, so inside fieldCleared the source still
                // returns the old value and id.
                fireFieldClearedEvent();

                m_field.setText("");
                m_selectedId = null;
            }
        }
    }
    
    public PicklistAction getAction()
    {
        return m_rsrcAction;
    }
    
    /**
     * Enables or disables the picker action, the text field and the panel together, so the button
     * and the text always share one state.
     */
    public void setEnabled(boolean enabled)
    {
        m_rsrcAction.setEnabled(enabled);
        m_field.setEnabled(enabled);
        super.setEnabled(enabled);
    }
    
    /**
     * Returns the display text, not the id; after a clear this is an empty string.
     */
    public String getSelectedValue()
    {
	   return m_field.getText();
    }
    
    public JTextField getTextField()
    {
	   return m_field;
    }
    
    /**
     * Sets only the id and leaves the field text as it is.
     */
    public void setSelectedId(String id)
    {
	   m_selectedId = id;
    }
    
    public String getSelectedId()
    {
	   return m_selectedId;
    }
    
    public String getAssignmentType()
    {

        return m_assignmentType;

    }
 

    /**
     * Adds a veto listener to the picker action; it is asked on each later pick from the dialog.
     */
    public void addSelectionListener(PicklistActionListener pal)
    {
	   m_rsrcAction.addAssignmentListener(pal);
    }
    
    public void addPickListEditorListener(PicklistEditorListener listener)
    {
    	listeners.add(listener);
    }
    
    private void fireFieldClearedEvent()
    {
    	for (PicklistEditorListener listener:listeners)
    	{
    		listener.fieldCleared(this);
    	}
    }

    private class PicklistAction extends BaseAction
    {
        private static final long serialVersionUID = -6279571895193503936L;
        private boolean m_closeOnOk = false;
        private String m_auxFilter = null;
        /**
         * Asked in the order added; because of the short-circuit && in the pick callback, asking
         * stops at the first listener that returns false.
         */
        private List<com.pelsavia.pvapplets.activities.gantt.commands.PicklistActionListener> m_picklistAssignListeners = new ArrayList<com.pelsavia.pvapplets.activities.gantt.commands.PicklistActionListener>();
        public PicklistAction(String s, GanttContext gc)
        {
    	   super(s, gc);
    	   setIcon("/icons/AssignIcon_noborder.gif");
        }
        public void setCloseOnOk(boolean b)
        {
            m_closeOnOk = b;
        }
	
        public void setAuxillaryFilter(String s)
        {
            m_auxFilter = s;
        }

	public void addAssignmentListener(com.pelsavia.pvapplets.activities.gantt.commands.PicklistActionListener pal)
	{
		m_picklistAssignListeners.add(pal);
	}
        public void actionPerformed(ActionEvent e)
        {
            
            // Data for the dialog is loaded remotely on each press, from the container's Gantt
            // properties.
            ActivityResourcesDataLoader loader = new ActivityResourcesDataLoader(m_context.getGanttContainer().getGanttProperties());
            try
            {
                RemoteDataStore ds = RemoteRequest.loadData(loader);
                Properties p = m_context.getGanttContainer().getGanttProperties();
                

                // auxFilter is put only when this editor has a filter and is removed otherwise, so
                // the dialog gets exactly this editor's filter or none.
                if (m_auxFilter != null)
                {
                    p.put("auxFilter", m_auxFilter);
                }
                else
                    p.remove("auxFilter");

                // The field's parent is this panel; the dialog type comes from m_assignmentType,
                // and the field itself is passed along too.
                PickDialog pd = PickDialogFactory.getDialogForType((JComponent) m_field.getParent(), m_assignmentType,
                	"", 
                	p, ds, m_context.getGanttContainer().getLocalizer(),m_field);

                 
                pd.setDisposeOnOk(m_closeOnOk);

                pd.setVisible(true);

                // Runs when the dialog reports one pick; the field and the id change only if every
                // listener asked allows it.
                pd.addSingleAssignmentListener( new SingleAssignmentListener(){
                    public void assignObject(ObjectIdType objIdType, Map<String, Serializable> properties){
                        try{
				           boolean allowAssign = true;
                           if(!m_picklistAssignListeners.isEmpty())
						   {
							   for(com.pelsavia.pvapplets.activities.gantt.commands.PicklistActionListener pal : m_picklistAssignListeners)
							   {
								   // Example: if A returns true and B returns false, allowAssign
								   // ends false and nothing is written; if A returns false, B is
								   // never called.
								   allowAssign = allowAssign && pal.allowAssignment(PicklistEditorComponent.this, objIdType, properties);
							   }
						   }
						   if(allowAssign)
						  {
							// The display value and the id are written together, keeping the pair
							// consistent.
							m_field.setText(objIdType.getValue());
							m_selectedId = objIdType.getId();
						  }
				
                        }
                        catch (Exception pe)
                        {
                        	// Any exception from a listener or the update is printed and not
                        	// rethrown, so the dialog callback returns normally.
                        	pe.printStackTrace();
                        }
                    }
                    
                
                });

            }
            catch (RemoteDataException exception)
            {
                // If loading fails, no dialog is opened and the error is only printed.
                exception.printStackTrace();
            }

        }
        
        
    
    }
}
