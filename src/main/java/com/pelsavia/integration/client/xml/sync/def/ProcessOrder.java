/*
 * Fixed list of object names in the order they are processed, with a membership check.
 */
package com.pelsavia.integration.client.xml.sync.def;

import java.util.ArrayList;
import java.util.List;

public class ProcessOrder
{
  private final static String[] processOrder = new String[]
  { "Project",
    "WBS",
    "Activity",
    "ActivityExpense",
    "ResourceAssignment"
  };
  
  /**
   * Built from the array above, which must be initialized first; static fields initialize in
   * textual order, which guarantees it.
   */
  private final static List<String> processOrderList = toList(processOrder);  
  
  public static String[] getProcessOrder()
  {
    return processOrder;
  }
  
  public static List<String> getProcessOrderList()
  {
    return processOrderList;
  }
  
  private static List<String> toList(String[] importOrder)
  {
    List<String> importList = new ArrayList<String>();
    for (String name : importOrder)
    {
      importList.add(name);
    }
    return importList;
  }
  
  public static boolean isValidObject(String objectName) 
  {
    // Exact, case-sensitive match: "WBS" passes, "Calendar" does not.
    return processOrderList.contains(objectName);
  }
}
