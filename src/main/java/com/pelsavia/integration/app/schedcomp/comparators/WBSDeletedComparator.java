/*
 * Supplies fixed tables telling the AddedComparison base, through overridden getters, how Project
 * and WBS records are keyed on Id and Code and which fields are compared, and overrides
 * collectDetailValues for WBS objects. That override loads the WBS code separator from the
 * session's global preferences, then writes one entry per compared field into detailValues,
 * building Code from currentKey's parentCode and Code and reading other values through leftHelper.
 * Other types use the inherited implementation. The static block fills six maps once at class
 * load, and each array getter returns a fresh copy.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.HashMap;
import java.util.Map;

public class WBSDeletedComparator extends AddedComparison
{
  private static final String comparatorName         = "WBSDeletedComparator";

  /**
   * Differs from differenceName: getTitleKey returns this one and getObjectName the other.
   */
  private static final String addedDifferenceName    = "WBSDeletedAddedDifferences";

  private static final String differenceName         = "WBSDeletedDifferences";

  /**
   * One level only, so getGroupLevels returns { "Detail" }.
   */
  private static final String[] detailLevels         = {"Detail"};

  private static final String[] objectTypes          = {"Project", "WBS" };

  private static final Map childFieldsByType         = new HashMap<>();

  /**
   * Empty, so getLabelKeys returns a zero-length array.
   */
  private static final String[] trackedFields        = { };

  private static final Map comparedFieldsByType      = new HashMap<>();

  private static final Map allFieldsByType           = new HashMap<>();

  private static final Map keyFieldsByType           = new HashMap<>();

  private static final Map filterFieldsByType        = new HashMap<>();

  private static final Map ignoredFieldsByType       = new HashMap<>();

  /**
   * Returned by isGroupingRequested, so the answer is always false.
   */
  private static final boolean  reversed             = false;

  /**
   * Both type names go into every map, so the getters, and collectDetailValues through
   * getPropertyNames, can read the arrays without a null check.
   */
  static
  {
    childFieldsByType.put("Project", new String[0]);
    childFieldsByType.put("WBS", new String[0]);
    comparedFieldsByType.put("Project", new String[0]);
    // Code is listed first; collectDetailValues walks these names in order and treats "Code"
    // specially.
    comparedFieldsByType.put("WBS", new String[] { "Code", "Name" });
    allFieldsByType.put("Project", new String[] { "Id", "Name" });
    allFieldsByType.put("WBS", new String[] { "Code", "Name" });
    keyFieldsByType.put("Project", new String[] { "Id" });
    // WBS rows are keyed on Code alone.
    keyFieldsByType.put("WBS", new String[] { "Code" });
    filterFieldsByType.put("Project", new String[0]);
    filterFieldsByType.put("WBS", new String[0]);
    ignoredFieldsByType.put("Project", new String[0]);
    ignoredFieldsByType.put("WBS", new String[0]);
  }

  @Override
  public String[] getKeyPaths()
  {
    // The copy keeps objectTypes unchanged whatever the caller does with the result.
    String[] keyPaths = new String[objectTypes.length];
    System.arraycopy(objectTypes, 0, keyPaths, 0, objectTypes.length);
    return keyPaths;
  }

  @Override
  public String getDetailKey()
  {
    return comparatorName;
  }

  @Override
  public String[] getGroupLevels()
  {
    String[] levelStrings = new String[detailLevels.length];
    System.arraycopy(detailLevels, 0, levelStrings, 0, detailLevels.length);
    return levelStrings;
  }

  @Override
  public String[] getRelatedFields(String typeName)
  {
    // Two names for either registered type.
    String[] tempList = (String[]) allFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;

  }

  @Override
  public String[] getFieldsFor(String typeName)
  {
    // { "Code" } for WBS, { "Id" } for Project.
    String[] tempList = (String[]) keyFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getChildNames(String key)
  {
    // filterFieldsByType is empty for both types.
    String[] temp = (String[]) filterFieldsByType.get(key);

    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public String[] getDetailKeys(String key)
  {
    // ignoredFieldsByType is empty for both types.
    String[] tempList = (String[]) ignoredFieldsByType.get(key);

    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);

    return tempListCopy;
  }

  @Override
  public String[] getPropertyNames(String key)
  {
    // collectDetailValues below calls this; for "WBS" it yields { "Code", "Name" } in that order.
    String[] tempList = (String[]) comparedFieldsByType.get(key);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getValueNames(String key)
  {
    // Reads childFieldsByType, which is empty for both types.
    String[] temp = (String[]) childFieldsByType.get(key);
    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public boolean isGroupingRequested()
  {
    return reversed;
  }

  @Override
  public String getObjectName()
  {
    return differenceName;
  }

  @Override
  public String getTitleKey()
  {
    return addedDifferenceName;
  }

  @Override
  public String[] getLabelKeys()
  {
    String[] labelNamesCopy = new String[trackedFields.length];
    System.arraycopy(trackedFields, 0, labelNamesCopy, 0, trackedFields.length);

    return labelNamesCopy;
  }

  /**
   * the WBS member is a object path and not a simple properties, have to get the code for the full container 
   * path to work the name
   * 
  **/
  @Override
  protected void collectDetailValues(BusinessObject bo, String typeName) throws PrimaveraException
  {      //Have to handle code as a special case
    // The check uses equalsIgnoreCase, so "wbs" or "Wbs" also take the special path; every other
    // type, Project included, runs the inherited collectDetailValues and returns.
    if (typeName.equalsIgnoreCase("WBS") == false)
    {
      super.collectDetailValues(bo, typeName);
      return; //early return
    }
    
    // The separator loaded here joins the parent code and the code below.
    String separator = AppContextHolder.getInstance().getSession().getGlobalObjectManager().loadGlobalPreferences(new String[] { "WBSCodeSeparator" }).getWBSCodeSeparator();
    // selectHelper(typeName) runs before any value is read through leftHelper in the loop.
    selectHelper(typeName);
    // For WBS this is { "Code", "Name" }, so the loop makes two passes.
    String[] properties = getPropertyNames(typeName);
    // Reassigned on each pass and written out at the end of that same pass, so no value carries
    // from one property to the next.
    String typedName = null;
    for (int i = 0; i < properties.length; i++)
    {
       // Code is matched case-insensitively; its value and "parentCode" come from currentKey, not
       // from bo, and parentCode is not among the compared fields.
       if (properties[i].equalsIgnoreCase("Code"))
       {
         String code = currentKey.getValue("Code");
         String parent = currentKey.getValue("parentCode");
         // A null or empty parent leaves the bare code; otherwise parent "A" and code "1" give
         // "A.1" when the separator is ".".
         if (parent == null || parent.length() == 0)
           typedName = formatValue(code); 
         else
           typedName = formatValue(parent) + separator + formatValue(code); 
           
       }
       else
         typedName = formatValue(leftHelper.getValueAsObject(bo, properties[i]));
       // The path comes from joinPath(typeName, property), so a WBS call writes two entries, one
       // for "Code" and one for "Name"; the Name pass stores formatValue of the value leftHelper
       // reads from bo.
       detailValues.put(joinPath(typeName, properties[i]), typedName);
    }
    
  }
}
