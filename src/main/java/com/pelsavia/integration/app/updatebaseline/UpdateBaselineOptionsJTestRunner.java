package com.pelsavia.integration.app.updatebaseline;

import java.util.Map;

/**
 * Options backed entirely by a caller-supplied map, with no file read or written.
 */
public class UpdateBaselineOptionsJTestRunner extends UpdateBaselineOptions
 {
  public UpdateBaselineOptionsJTestRunner(Map settings)
   {
    super(settings);
   }
  
  public void saveOptionsFile()
   {
    //Do nothing, the options file is not used by the test runner.
   }
  
  /**
   * Called from the base constructor. It only rebuilds the activity filter id list from the
   * supplied filter string, which is otherwise unparsed in the map.
   */
  public void readOptionsFile()
   {
     //Read the activity filter list from the options passed in.
     
     if(settings.containsKey(ACTIVITIES_FILTER))
      {
       GeneralOptions.setActivitiesFilter((String)settings.get(ACTIVITIES_FILTER));
      }
   }

 }
