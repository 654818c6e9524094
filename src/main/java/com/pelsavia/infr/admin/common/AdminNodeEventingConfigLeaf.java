package com.pelsavia.infr.admin.common;

import com.pelsavia.infr.events.EventConfig;
import com.pelsavia.infr.events.EventConfigParser;

/**
 * Custom Eventing configuration node that displays in the Admin Console
 * a summary of the event settings rather than the actual Xml value.
 */
public class AdminNodeEventingConfigLeaf extends StringLeaf
{
  /**
   * Default constructor.
   */
  public AdminNodeEventingConfigLeaf() 
  {
    super();
  }

  /**
   * Construct a new node leaf containing the given value
   * @param actualValue Value of the Phoenix Node
   */
  public AdminNodeEventingConfigLeaf(String actualValue) 
  {
    super();
    setActualValue(actualValue);
  }

  /**
   * Set the actual String value of the eventing-config and the override value
   * will be a summary string in the description of the available events.
   */
  public void setActualValue(String actualValue)
  {
    super.setActualValue(actualValue);
    // Each call reparses the value and recomputes the summary text shown instead of the raw XML.
    EventConfig config = EventConfigParser.getEventConfig(actualValue);
    if(config.isPublishingEvents()) {
      StringBuilder sb = new StringBuilder();
      int cecount = config.getCreateEventCount();
      if(cecount > 0 ) {
        sb.append(cecount).append(" create events ");
      }
      int uecount = config.getUpdateEventCount();
      if(uecount > 0) {
        sb.append(uecount).append(" update events ");
      }
      int pcount = config.getProcessEventCount();
      if(pcount > 0) {
        sb.append(pcount).append(" process events ");
      }
      // Counts of zero are left out, for example 2 create and 3 process events give "2 create
      // events 3 process events have been selected."
      sb.append("have been selected.");
      setOverrideValue(sb.toString());
    } else {
      setOverrideValue("No create, update or process events have been selected.");
    }
      
  }

}
