/*
 * Configures a MapComparison for WBS elements through fixed tables keyed by "Project" and "WBS".
 * The base class reads these tables through the overridden accessors, whose array results are
 * fresh copies. It also overrides collectDetailValues. For a "WBS" object, that method reads the
 * code separator from global preferences through the application session. It then walks the names
 * from getPropertyNames and stores one formatted string per name in the base class's detailValues.
 * For "Code", the value is built from the parent code, the separator and the code. Any other type
 * goes to the base implementation unchanged.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.PrimaveraException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;
import com.pelsavia.integration.client.bo.BusinessObject;

import java.util.HashMap;
import java.util.Map;

public class WbsStructureComparator extends MapComparison {

    /**
     * Returned by getDetailKey; the title and section name share one value and are returned by
     * getTitleKey and getObjectName.
     */
    private static final String comparatorName = "WBSStructureComparator";
    private static final String sectionTitle = "WBSDifferences";
    private static final String sectionName = "WBSDifferences";
    private static final String[] detailLevels = new String[]{ "Detail" };
    private static final String[] objectTypes = new String[]{ "Project", "WBS" };
    /**
     * Returned by getLabelKeys; the same four names close the "WBS" display list.
     */
    private static final String[] differenceFields = new String[]{"OBSName", "AnticipatedFinishDate", "AnticipatedStartDate", "Status"};

    /**
     * Raw map with String[] values, returned through getValueNames; both entries are empty.
     */
    private static final Map relatedFieldsMap = new HashMap();
    static {
        relatedFieldsMap.put("Project", new String[] {});
        relatedFieldsMap.put("WBS", new String[] {});
    }

    private static final Map addedFieldsMap = new HashMap();
    static {
        addedFieldsMap.put("Project", new String[] {});
        // Returned by getPropertyNames, and it drives the loop in collectDetailValues: "Code" is
        // built from key values, and "Name" is read from the object.
        addedFieldsMap.put("WBS", new String[] { "Code", "Name" });
    }

    private static final Map displayFieldsMap = new HashMap();
    static{
        displayFieldsMap.put("Project", new String[] { "Id", "Name" });
        displayFieldsMap.put("WBS", new String[] { "Code", "Name", "OBSName", "AnticipatedFinishDate", "AnticipatedStartDate", "Status" });
    }

    private static final Map idFieldsMap = new HashMap();
    static {
        // Returned by getFieldsFor; here "Project" is identified by "Id" and "Name", and "WBS" by
        // "Code".
        idFieldsMap.put("Project", new String[] { "Id", "Name" });
        idFieldsMap.put("WBS", new String[] { "Code" });
    }

    private static final Map ignoredFieldsMap = new HashMap();
    static {
        ignoredFieldsMap.put("Project", new String[] {});
        ignoredFieldsMap.put("WBS", new String[] {});
    }

    private static final Map compareFieldsMap = new HashMap();
    static {
        compareFieldsMap.put("Project", new String[] {});
        compareFieldsMap.put("WBS", new String[] {});
    }

    /**
     * Returned by isGroupingRequested; detailLevels holds only "Detail".
     */
    private static final boolean hierarchical = false;

    @Override
    public String[] getKeyPaths()   { String[] s = new String[objectTypes.length];
                                      System.arraycopy(objectTypes, 0, s, 0, objectTypes.length);
                                      return s; }
    @Override
    public String getDetailKey()    { return comparatorName;}
    @Override
    public String[] getGroupLevels(){ String[] s = new String[detailLevels.length];
                                      System.arraycopy(detailLevels, 0, s, 0, detailLevels.length);
                                      return s;}

    /**
     * Looks up objectName in displayFieldsMap and returns a copy. A name with no entry makes get
     * return null, and s.length then throws NullPointerException. The five accessors after it work
     * the same way on their own maps.
     */
    @Override
    public String[] getRelatedFields(String objectName) { String[] s = (String[])displayFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getFieldsFor(String objectName)     { String[] s = (String[])idFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getChildNames(String objectName)    { String[] s = (String[])ignoredFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getDetailKeys(String objectName)    { String[] s = (String[])compareFieldsMap.get(objectName);
                                                    String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getPropertyNames(String objectName) { String[] s = (String[])addedFieldsMap.get(objectName);
                                                    String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getValueNames(String objectName)    { String[] s = (String[])relatedFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}

    @Override
    public boolean isGroupingRequested() { return hierarchical;}
    @Override
    public String getObjectName() { return sectionName;}
    @Override
    public String getTitleKey() { return sectionTitle;}
    @Override
    public String[] getLabelKeys() { String[] s = new String[differenceFields.length];
                                     System.arraycopy(differenceFields, 0, s, 0, differenceFields.length);
                                     return s;}

    /**
     * Fills detailValues for one object. The type is compared ignoring case, so "wbs" also takes
     * the WBS path. A null type throws NullPointerException at the first check.
     */
    @Override
    protected void collectDetailValues(final BusinessObject obj,
                                       final String type) throws PrimaveraException {

        // WBS codes are reported prefixed with the parent code and the WBS code separator
        if (! type.equalsIgnoreCase("WBS")) {
            // Non-WBS types such as "Project" return straight after the base call, so the
            // preference lookup below runs only for WBS.
            super.collectDetailValues(obj, type);
            return;
        }
        // Runs on every WBS call, not cached. A PrimaveraException raised here passes to the
        // caller, as the method declares it.
        String wbsSep = AppContextHolder.getInstance().getSession().getGlobalObjectManager().loadGlobalPreferences(
                new String[]{"WBSCodeSeparator"}).getWBSCodeSeparator();

        // Runs before the loop, which reads currentKey and leftHelper.
        selectHelper(type);

        // For "WBS" this yields a copy of "Code" and "Name".
        String[] fields = getPropertyNames(type);
        for (int i = 0; i < fields.length; i++) {
            String strValue;
            // Only "Code", in any case, gets the parent prefix.
            if (fields[i].equalsIgnoreCase("Code")) {
                // Both code values come from currentKey, not from obj.
                String code = currentKey.getValue("Code");
                String pCode = currentKey.getValue("parentCode");
                // An empty parent code is treated like null, so no separator is added. For
                // example, if formatValue leaves the values unchanged, parent "A", code "1" and
                // separator "." give "A.1"; with no parent the result is just "1".
                if (pCode != null && pCode.length() != 0) {
                    strValue = formatValue(pCode) + wbsSep + formatValue(code);
                } else {
                    strValue = formatValue(code);
                }
            } else {
                strValue = formatValue(leftHelper.getValueAsObject(obj, fields[i]));
            }
            // The key is joinPath of the type and field name, one entry per field in the list.
            detailValues.put(joinPath(type, fields[i]), strValue);
        }
    }

}
