/*
 * Describes how added WBS elements are reported under a Project to WBS path, on top of the
 * RemovedComparison base. Static tables give the fields per type, and each getter returns a fresh
 * copy of them. The one method with logic replaces detail collection for the WBS type. It builds
 * the shown code from the current key, joining the parent and the child with the global separator
 * preference. Any other type, such as Project, is passed to the base method unchanged.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.HashMap;
import java.util.Map;

public class WBSAddedComparator extends RemovedComparison
{
  private static final String comparatorName = "WBSAddedComparator";
  /**
   * Path from the project down to the WBS element. Both names are the keys of every per-type map.
   */
  private static final String[] keyNames
      = new String[] {
      "Project",
      "WBS"
      };

  private static final Map selectedFieldsByType;
  private static final Map keyFieldsByType;
  /**
   * Empty, so getLabelKeys returns a zero-length array.
   */
  private static final String[] allFieldNames
      = new String[] {};
  private static final Map displayFieldsByType;
  private static final boolean enabled = false;
  /**
   * Returned by getTitleKey, while getObjectName returns the added name below.
   */
  private static final String deletedDifferenceName = "WBSDeletedAddedDifferences";
  private static final String addedDifferenceName = "WBSAddedDifferences";
  /**
   * A single group level, Detail.
   */
  private static final String[] summaryFieldNames
      = new String[] {"Detail"};
  private static final Map idFieldsByType;
  private static final Map ignoredFieldsByType;
  private static final Map otherFieldsByType;

  /**
   * Runs once at class load. WBS elements are keyed and shown by Code and Name, and projects are
   * keyed by Id.
   */
  static
  {
    idFieldsByType = new HashMap();
    idFieldsByType.put("Project", new String[] {
                       });
    idFieldsByType.put("WBS", new String[] {
                       });

    displayFieldsByType = new HashMap();
    displayFieldsByType.put("Project", new String[] {
                            });
    // collectDetailValues walks this list for WBS, so Code and Name are the values it writes.
    displayFieldsByType.put("WBS", new String[] {
                            "Code",
                            "Name"
                            });

    selectedFieldsByType = new HashMap();
    selectedFieldsByType.put(
        "Project",
        new String[] {
        "Id",
        "Name"
        });
    selectedFieldsByType.put("WBS", new String[] {
                             "Code",
                             "Name"
                             });

    keyFieldsByType = new HashMap();
    keyFieldsByType.put("Project", new String[] {"Id"});
    // WBS elements are matched on Code and projects on Id.
    keyFieldsByType.put("WBS", new String[] {"Code"});

    ignoredFieldsByType = new HashMap();
    ignoredFieldsByType.put("Project", new String[] {});
    // Nothing is ignored for either type.
    ignoredFieldsByType.put("WBS", new String[] {});
    otherFieldsByType = new HashMap();
    otherFieldsByType.put("Project", new String[] {});
    otherFieldsByType.put("WBS", new String[] {});

  }

  @Override
  public String[] getKeyPaths()
  {
    String[] target = new String[keyNames.length];
    System.arraycopy(keyNames, 0, target, 0, keyNames.length);
    return target;
  }

  @Override
  public String getDetailKey()
  {
    return comparatorName;
  }

  @Override
  public String[] getGroupLevels()
  {
    String[] target = new String[summaryFieldNames.length];
    System.arraycopy(summaryFieldNames, 0, target, 0, summaryFieldNames.length);
    return target;
  }

  @Override
  public String[] getRelatedFields(String type)
  {
    // A type other than "Project" or "WBS" has no entry, and the length read then throws
    // NullPointerException.
    String[] toCopy = (String[])selectedFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getFieldsFor(String type)
  {
    String[] toCopy = (String[])keyFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getChildNames(String type)
  {
    String[] toCopy = (String[])ignoredFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getDetailKeys(String type)
  {

    String[] toCopy = (String[])otherFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getPropertyNames(String type)
  {
    String[] toCopy = (String[])displayFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getValueNames(String type)
  {
    // Both id arrays are empty, so the copy has length zero.
    String[] toCopy = (String[])idFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public boolean isGroupingRequested()
  {
    // Returns constant false.
    return enabled;
  }

  @Override
  public String getObjectName()
  {
    return addedDifferenceName;
  }

  @Override
  public String getTitleKey()
  {
    return deletedDifferenceName;
  }

  @Override
  public String[] getLabelKeys()
  {
    String[] target = new String[allFieldNames.length];
    System.arraycopy(allFieldNames, 0, target, 0, allFieldNames.length);
    return target;
  }

  @Override
  protected void collectDetailValues(BusinessObject bo, String type) throws
      PrimaveraException
  {
    // The match ignores case, so "wbs" also takes the WBS branch. A null type throws here before
    // any work is done.
    if (!type.equalsIgnoreCase("WBS"))
    {
      super.collectDetailValues(bo, type);
      return;
    }

    // the global separator preference is loaded and used to join codes
    String separator = AppContextHolder.getInstance().getSession().
        getGlobalObjectManager().loadGlobalPreferences(new String[] {
        "WBSCodeSeparator"
        }).getWBSCodeSeparator();

    // Runs before the loop reads leftHelper, and before the display names are fetched.
    selectHelper(type);
    // For WBS this is Code and Name, in that order.
    String[] names = getPropertyNames(type);
    String value;
    for (int i = 0; i < names.length; i++)
    {
      if (names[i].equalsIgnoreCase("Code"))
      {

        // The code comes from the current key, not from bo, so Code is built even though bo is not
        // read for it.
        String code = this.currentKey.getValue("Code");

        String parentCode = this.currentKey.getValue("parentCode");
        // Null and empty parent codes are both treated as top level; for example code "B" with
        // parent "A" becomes "A.B" when the separator is ".", and "B" with no parent stays "B".
        if (parentCode == null || parentCode.length() == 0)
        {
          // top level
          value = this.formatValue(code);
        }
        else
        // Sub level
        {
          // Each part is formatted on its own before the two are joined with the loaded separator.
          value = this.formatValue(parentCode) + separator + this.formatValue(
              code);
        }

      }
      else
      {
        // Every other name, here Name, is read from bo through leftHelper and then formatted.
        value = this.formatValue(leftHelper.getValueAsObject(bo, names[i]));
      }
      // Stores each value under the path joined from type and field name, such as the joined form
      // of WBS and Code.
      detailValues.put(joinPath(type, names[i]), value);
    }
  }

}
