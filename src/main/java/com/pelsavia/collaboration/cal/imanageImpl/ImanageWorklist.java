/*
 * Adapts a workteam Worklist to Worklist2, presenting its items as ImanageWorklistItem tasks. The
 * create methods take a name, comment, due date, optional owner and an ApplicationFormat drawn
 * from a CollaborationFileFormatImpl, and return the new item wrapped. addWorkItem and
 * removeWorkItem unwrap tasks back to workteam items, and failures in the list operations are
 * rethrown as CollaborationException.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.ApplicationFormat;
import com.imanage.cms.api.workteam.Worklist;
import com.imanage.cms.api.workteam.WorklistItem;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.Task;
import com.pelsavia.collaboration.model.UserCredentials;
import com.pelsavia.collaboration.model.Worklist2;

import java.util.Date;
import java.util.List;
import java.util.Vector;

public class ImanageWorklist implements Worklist2 {
	
	/**
	 * Package-visible field that every method delegates to; it is also exposed to subclasses and
	 * the package through getWorklist.
	 */
	Worklist worklist ;
	
 protected ImanageWorklist(Worklist mworklist){
	 this.worklist = mworklist;
	}
	
	public Task createWorkItem
	(String name, 
	 String comment, 
	 Date due, 
	 UserCredentials format
	){
		// format must be a CollaborationFileFormatImpl; any other type throws a
		// ClassCastException, which this method neither catches nor wraps.
		ApplicationFormat appformat = ((CollaborationFileFormatImpl)format).getFormat();
		return new ImanageWorklistItem(worklist.createWorklistItem(name, 
				comment, due, appformat));
	}

	public Task createWorkItemWithOwner
	(String name, 
	 String comment, 
	 Date due, 
	 String owner, 
	 UserCredentials state
	){
		// state supplies the ApplicationFormat exactly as format does in createWorkItem; owner is
		// passed as a plain string.
		ApplicationFormat appformat = ((CollaborationFileFormatImpl)state).getFormat();
		return new ImanageWorklistItem
		(worklist.createWorklistItem(name, comment,due,owner,appformat));
	
	}
	
	public void addWorkItem(Task workItem)throws CollaborationException{
		try{
			// Any failure, including a Task that is not an ImanageWorklistItem, becomes a
			// CollaborationException.
			ImanageWorklistItem mworklistItem = (ImanageWorklistItem)workItem;
			worklist.addItem(mworklistItem.getWorklistItem());
		}catch(Exception ex){
			throw new CollaborationException("Unable to add worklist item to the worklist", ex);
		}
	}

	public void removeWorkItem(Task workItem)throws CollaborationException{
		try{
			// Unwraps the task the same way as addWorkItem before asking the worklist to remove
			// the underlying item.
			ImanageWorklistItem mworklistItem = (ImanageWorklistItem)workItem;
			worklist.removeItem(mworklistItem.getWorklistItem());
		}catch(Exception ex){
			throw new CollaborationException("Unable to add worklist item to the worklist", ex);
		}
	}
	
	public List<Task> getWorkItems()throws CollaborationException{
		
		try {
			List items = worklist.getAllItems();
			// A null item list is passed on as null rather than converted to an empty list.
			if(items == null)
				return null;
			
			// Builds a new Vector of wrappers by index, one per item in the same order. A
			// non-WorklistItem element throws, and that is wrapped below.
			List citems = new Vector();
			for(int i=0;i<items.size();i++){
				citems.add(new ImanageWorklistItem((WorklistItem)items.get(i)));
			}
			return citems;
		} catch (Exception e) {
			throw new CollaborationException("Unable to get all the worklist items in the worklist", e);
		}
	}
	
	public int getWorkItemCount(){
		// Reads the count directly from the worklist, with no exception wrapping.
		return worklist.size();
	}

	public void setLimit(int limit){
		// limit is passed through without checks, so zero or negative values are left to the
		// worklist to handle.
		worklist.setMaxSize(limit);
	}
	
	public int getLimit(){	
		return worklist.getMaxSize();
	}
	
	public void refresh()throws CollaborationException{
		try {
			worklist.refresh();
		} catch (Exception e) {
			throw new CollaborationException("Unable to refresh the worklist with the server", e);
		}
	}
	
	public String getWorklistId()throws CollaborationException{
		try {
			// The identifier is the string returned by the worklist's dump call, and any failure
			// from that call is wrapped.
			return worklist.dump();
		} catch (Exception e) {
			throw new CollaborationException("Unable to dump and refresh the worklist with the server", e);
		}
	}
	protected Worklist  getWorklist(){
		return worklist;
	}
	

}
