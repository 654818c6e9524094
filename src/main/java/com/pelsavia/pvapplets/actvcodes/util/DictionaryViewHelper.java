package com.pelsavia.pvapplets.actvcodes.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.DictionaryView;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;

import java.util.List;
import java.util.Set;

/**
 * Helper class to DictionaryView
 * 
 */
public class DictionaryViewHelper{
    
    /**
     * Sets the selected project ids on every dictionary view in the activity code data store.
     * In case no dictionary view is present, a new dictionary view is created and added to the data store.
     */
	public static void updateDictionaryView() {
		ActivityCodesContext context = ActivityCodesContext.getInstance();
		RemoteDataStore rds = context.getActivityCodeDataStore();
		Set dictionaryViews = rds.getBusinessObjects(DictionaryView.class);
		DictionaryView dictionaryView = null;
		
		try {
            if ( dictionaryViews == null || dictionaryViews.size() <= 0){
            	//if dictionary view not found, create a new one                	
            	PSessionCommands session = context.getSession();
            	
            	dictionaryView = new DictionaryView(context.getActivityCodeDataStore().getSession());
            	dictionaryView.setUserId(String.valueOf(session.getUserId()));
            	dictionaryView.setActivityCodeSelectedProjects(getCommaSeperatedSelectedProjIds(context.getSelectedProjectItems()));
            	// The new view gets an object id from the data store before it is added to it.
            	dictionaryView.setObjectId(context.getActivityCodeDataStore().getNewObjectId());
            	
            	//Add the new dictionary view object to the data store
            	context.getActivityCodeDataStore().addBusinessObject(dictionaryView);
            	
            } else {
            	for(DictionaryView dv : (Set<DictionaryView>)dictionaryViews){            	
        			//update one or multiple dictionary view(s) if more than one dictionary view exists.
            		dv.setActivityCodeSelectedProjects(getCommaSeperatedSelectedProjIds(context.getSelectedProjectItems()));
                }
            }
            
        } catch (PhoenixException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
	}

    @Deprecated
	private static String getCommaSeperatedSelectedProjIds(List<Item> selectedProjects) {
		StringBuilder commaSeperatedProjectIds = new StringBuilder();
		for (Item selectedProject:selectedProjects){
			commaSeperatedProjectIds.append(selectedProject.getIdentifier()).append(",");
		}
		//delete trailing comma.
		if (commaSeperatedProjectIds.length() > 0) {
			commaSeperatedProjectIds.deleteCharAt(commaSeperatedProjectIds.length()-1);
		}
		return commaSeperatedProjectIds.toString();
	}
}
