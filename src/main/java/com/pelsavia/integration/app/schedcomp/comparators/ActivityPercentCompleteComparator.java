/*
 * Describes, as fixed tables of field names, how activity percent-complete values are keyed,
 * grouped and labelled for a comparison that runs in the MapComparison base class. The static
 * initializer fills maps keyed by "Project" and "Activity" with field-name arrays. Each overridden
 * accessor looks up its map and returns a copy, so the shared static arrays cannot be changed by
 * callers. The three percent-complete measures are both the label keys and the extra fields in the
 * related-field table. Nothing changes after class loading.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityPercentCompleteComparator extends MapComparison
{
    private static final String comparatorName
      = "ActivityPercentCompleteComparator";
    /**
     * Holds the same text as percentCompleteAlias, so getTitleKey and getObjectName return equal
     * strings.
     */
    private static final String percentCompleteProperty
      = "ActivityPercentComplete";
    private static final String percentCompleteAlias
      = "ActivityPercentComplete";
    
    private static final String[] groupTypes
      = new String[] { "Detail", "Group" };

    private static final String[] keyTypes
      = new String[] { "Project", "Activity" };

    /**
     * Three label keys; each also appears in the "Activity" entry of allFieldsByType, after "Id"
     * and "Name".
     */
    private static final String[] percentCompleteFields
      = new String[] { "DurationPercentComplete", "PhysicalPercentComplete",
                       "UnitsPercentComplete" };
    private static final Map emptyFieldsByType;
    private static final Map keyFieldsByType;
    private static final Map allFieldsByType;
    private static final Map idFieldsByType;
    private static final Map nameFieldsByType;
    private static final Map noFieldsByType;


    // Field names per key type; the accessors below hand out copies.
    static
    {
        emptyFieldsByType = new HashMap();
        emptyFieldsByType.put("Project", new String[] { });
        emptyFieldsByType.put("Activity", new String[] {  });

        keyFieldsByType = new HashMap();
        keyFieldsByType.put("Project", new String[] { });
        // An activity is keyed by "Id" and "Name"; the same pair is stored under nameFieldsByType.
        keyFieldsByType.put("Activity", new String[] { "Id", "Name" });

        allFieldsByType = new HashMap();
        allFieldsByType.put("Project", new String[] { "Id", "Name" });
        // Five names for an activity: the two identifying fields followed by the three
        // percent-complete measures in the same order as percentCompleteFields.
        allFieldsByType.put("Activity", new String[] { "Id", "Name",
            "DurationPercentComplete", "PhysicalPercentComplete",
            "UnitsPercentComplete" });

        idFieldsByType = new HashMap();
        idFieldsByType.put("Project", new String[] { "Id" });
        idFieldsByType.put("Activity", new String[] { "Id" });

        nameFieldsByType = new HashMap();
        nameFieldsByType.put("Project", new String[] { });
        nameFieldsByType.put("Activity", new String[] { "Id", "Name" });

        noFieldsByType = new HashMap();
        noFieldsByType.put("Project", new String[] { });
        // Unlike the record-based comparators, the activity has no detail keys here, so
        // getDetailKeys returns an empty array for both key types.
        noFieldsByType.put("Activity", new String[] {  });
    }


    //
    // Constructors
    //

    public ActivityPercentCompleteComparator()
    {
    }


    @Override
    public String[] getGroupLevels()
    {
        String[] result = new String[groupTypes.length];
        System.arraycopy(groupTypes, 0, result, 0, groupTypes.length);
        return result;
    }

    @Override
    public String[] getKeyPaths()
    {
        String[] result = new String[keyTypes.length];
        System.arraycopy(keyTypes, 0, result, 0, keyTypes.length);
        return result;
    }

    /**
     * Copies the allFieldsByType entry; for "Activity" the result has five names. A key type
     * outside keyTypes makes HashMap.get return null, so temp.length throws NullPointerException.
     */
    @Override
    public String[] getRelatedFields(String keyType)
    {
        String[] temp = (String[]) allFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }

    /**
     * Reads idFieldsByType, which holds {"Id"} for both key types; copying result.length elements
     * is the same as temp.length, since result was sized from temp.
     */
    @Override
    public String[] getFieldsFor(String keyType)
    {
        String[] temp = (String[]) idFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads nameFieldsByType: {"Id","Name"} for an activity, empty for a project.
     */
    @Override
    public String[] getChildNames(String keyType)
    {
        String[] temp = (String[]) nameFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    @Override
    public String[] getDetailKeys(String keyType)
    {
        String[] temp = (String[]) noFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads keyFieldsByType, which matches nameFieldsByType entry for entry.
     */
    @Override
    public String[] getPropertyNames(String keyType)
    {
        String[] temp = (String[]) keyFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads emptyFieldsByType, so every known key type yields a zero-length array.
     */
    @Override
    public String[] getValueNames(String keyType)
    {
        String[] temp = (String[]) emptyFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    @Override
    public String getObjectName()
    {
        return percentCompleteAlias;
    }

    @Override
    public String getTitleKey()
    {
        return percentCompleteProperty;
    }

    @Override
    public String[] getLabelKeys()
    {
        // Returns a copy of the three measure names, so callers cannot change the static label
        // list.
        String[] result = new String[ percentCompleteFields.length ];
        System.arraycopy(percentCompleteFields, 0, result, 0,
            result.length);

        return result;
    }
    
    @Override
    public String getDetailKey()
    {
        return comparatorName;
    }
    
    /**
     * Always false, so isGroupingRequested reports no grouping for any instance.
     */
    private final static boolean mysql = false;
    @Override
    public boolean isGroupingRequested()
    {
        return mysql;
    }
}
