package com.pelsavia.integration.app.updatebaseline;

import java.util.Map;

/**
 * This is a test double that swaps file persistence for an in-memory map supplied by the caller.
 */
public class UpdateBaselineOptionsJTestRunner extends UpdateBaselineOptions {

	public UpdateBaselineOptionsJTestRunner(Map options) {
		super(options);
	}

	  // This runs when the instance is being finalized
    @Override
    public void saveOptionsFile() {
        // Saving is suppressed so that tests, including saves triggered at garbage collection,
        // never write to the options file.
        ; // do nothing
    }
    
    // This runs when the instance is constructed
    @Override
    public void readOptionsFile() {
    	// Only the filter needs reprocessing, because setActivitiesFilter validates it and fills
    	// the cached filter list.
    	if (options.containsKey(ACTIVITIES_FILTER)) {
    		GeneralOptions.setActivitiesFilter((String) options.get(ACTIVITIES_FILTER));
    	}
    }
}
