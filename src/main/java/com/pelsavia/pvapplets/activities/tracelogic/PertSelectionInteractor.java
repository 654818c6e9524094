package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.gantt.activities.RowSelectionMediator;

import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.interactor.IlvSelectInteractor;

/**
 * This class is a listener for activities, and is used to help with synchronized selection.  
 * It acts more like an adapter.
 */
public class PertSelectionInteractor extends IlvSelectInteractor
{
	private static final long serialVersionUID = -4192928814963424428L;

	//the mediator to mess with for row selection
	private RowSelectionMediator m_mediator;
	
	/**
	 * Constructor that sets up the mediator
	 * 
	 * @param mediator
	 */
	public PertSelectionInteractor(RowSelectionMediator mediator)
	{
		// Dragging, editing and moving are off, so this interactor only selects, and several
		// graphics can be selected at once.
		setDragAllowed(false); 
		setEditionAllowed(false); 
		setMoveAllowed(false);
		setObjectInteractorEnabled(true);
		setMultipleSelectionMode(true); 
		
		m_mediator = mediator;
	}
	
	/**
	 * When this interactor is attached, we want to listen for manager selection changes.
	 */
	@Override
	protected void attach(IlvManagerView v)
	{
		super.attach(v);

		// Only listen for manager selection adn deselection.
		getManager().removeManagerSelectionListener(this);
		// The plain selection listener registration of this interactor is swapped for a tree
		// selection listener, which detach removes again.
		getManager().addManagerTreeSelectionListener(this);
		
		//Select nothing to start
		getManager().deSelectAll(true, true);
	}
	
	/**
	 * Detatch the listener.
	 */
	@Override
	protected void detach()
	{
		// Only listen for manager selection adn deselection.
		getManager().removeManagerTreeSelectionListener(this);
		// The tree listener is removed first, while getManager still refers to the manager it was
		// added to.
		super.detach();
	}

	/**
	 * A graphic has been selected
	 */
	public void selectionChanged(ManagerSelectionChangedEvent event)
	{
		//get the object
		IlvGraphic obj = event.getGraphic();
		
		// A graphic that is no longer held by a manager is ignored.
		IlvManager manager = obj.getGraphicBag();
		
		if(manager == null) return;

		//did we get selected or deselected?
		boolean selected = manager.isSelected(obj);
		
		//if we have a selectable node, select it
		if(obj instanceof SelectablePertItem)
		{
		    // Select the node.
		    SelectablePertItem node = (SelectablePertItem)obj;
		    // The node recolours its own fill and the manager's selection state is set to match.
		    // Only a selection, not a deselection, is passed on to the mediator.
		    node.setSelected(selected);
		    manager.setSelected(obj, selected, true);
		    
		    //if it was selected, sync the row selection through the mediator
		    if(selected == true)
		        m_mediator.syncRowSelection(node.getGanttNode());
		}
	}
	
}
