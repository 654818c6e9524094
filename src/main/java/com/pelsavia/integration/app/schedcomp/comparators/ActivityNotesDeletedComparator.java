/*
 * Describes, as fixed field-name tables, how deleted activity notes are keyed, grouped and
 * labelled for a comparison that runs in the AddedComparison base class. The static initializer
 * fills maps keyed by "Project" and "ActivityNote" with String arrays of field names. Each
 * accessor looks up its map by key type and copies the entry before returning it, so the shared
 * static arrays stay unchanged. All tables are fixed once the class loads, so the accessors need
 * no call order.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityNotesDeletedComparator extends AddedComparison
{
    private static final String comparatorName
      = "ActivityNotesDeletedComparator";
    private static final String addedDeletedName
      = "ActivityNotesAddedDeleted";
    private static final String deletedName
      = "ActivityNotesDeleted";
    
    private static final String[] groupTypes
      = new String[] { "Detail", "Group" };

    /**
     * Project first, then the note record; both names are keys in every map, and any other key
     * type makes the per-type accessors fail on a null lookup.
     */
    private static final String[] keyTypes
      = new String[] { "Project", "ActivityNote" };
    
    /**
     * A single label key; the trailing comma is legal Java and adds no element, so getLabelKeys
     * returns a one-element array.
     */
    private static final String[] notebookFields = new String[]
    {
        "NotebookTopicName",
    };
    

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
        emptyFieldsByType.put("ActivityNote", new String[] {  });

        keyFieldsByType = new HashMap();
        keyFieldsByType.put("Project", new String[] {  });
        // A note is identified by its notebook topic id and name, and these same two fields are
        // also stored under noFieldsByType.
        keyFieldsByType.put("ActivityNote", new String[] {
            "NotebookTopicObjectId", "NotebookTopicName" });

        allFieldsByType = new HashMap();
        allFieldsByType.put("Project", new String[] { "Id", "Name" });
        // The widest table: it adds the owning activity's id and name to the two topic fields, so
        // getRelatedFields("ActivityNote") returns four names.
        allFieldsByType.put("ActivityNote", new String[] {
            "ActivityId", "ActivityName",
            "NotebookTopicObjectId", "NotebookTopicName" });

        idFieldsByType = new HashMap();
        idFieldsByType.put("Project", new String[] { "Id" });
        // Two id fields for a note, the activity id and the topic object id, while a project keeps
        // only "Id".
        idFieldsByType.put("ActivityNote", new String[] {
            "ActivityId",
            "NotebookTopicObjectId" });

        nameFieldsByType = new HashMap();
        nameFieldsByType.put("Project", new String[] { });
        nameFieldsByType.put("ActivityNote", new String[] { "ActivityId",
            "ActivityName" });

        noFieldsByType = new HashMap();
        noFieldsByType.put("Project", new String[] { });
        noFieldsByType.put("ActivityNote",
            new String[] {
            "NotebookTopicObjectId", "NotebookTopicName" });
    }
    

    //
    // Constructors
    //

    public ActivityNotesDeletedComparator()
    {
    }

    @Override
    public String[] getGroupLevels()
    {
        String[] result = new String[ groupTypes.length ];
        System.arraycopy(groupTypes, 0, result, 0, groupTypes.length);
        return result;
    }

    @Override
    public String[] getKeyPaths()
    {
        String[] result = new String[ keyTypes.length ];
        System.arraycopy(keyTypes, 0, result, 0, keyTypes.length);
        return result;
    }
    
    /**
     * Copies the allFieldsByType entry; an unknown keyType gives a null from HashMap.get, so
     * reading temp.length throws NullPointerException.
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
     * Reads idFieldsByType, so "ActivityNote" yields {"ActivityId","NotebookTopicObjectId"}.
     */
    @Override
    public String[] getFieldsFor(String keyType)
    {
        String[] temp = (String[]) idFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    @Override
    public String[] getChildNames(String keyType)
    {
        String[] temp = (String[]) nameFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads noFieldsByType: both topic fields for a note, an empty array for a project.
     */
    @Override
    public String[] getDetailKeys(String keyType)
    {
        String[] temp = (String[]) noFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads keyFieldsByType, which gives the note's two topic fields and nothing for the project.
     */
    @Override
    public String[] getPropertyNames(String keyType)
    {
        String[] temp = (String[]) keyFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads emptyFieldsByType, so both key types yield zero-length arrays.
     */
    @Override
    public String[] getValueNames(String keyType)
    {
        String[] temp = (String[]) emptyFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    @Override
    public String getObjectName()
    {
        return deletedName;
    }

    @Override
    public String getTitleKey()
    {
        return addedDeletedName;
    }

    @Override
    public String[] getLabelKeys()
    {
        // The copy keeps the static notebookFields array away from callers.
        String[] result = new String[ notebookFields.length ];
        System.arraycopy(notebookFields, 0, result, 0,
            result.length);

        return result;
    }
    
    @Override
    public String getDetailKey()
    {
        return comparatorName;
    }
    
    
    /**
     * Never changed, so grouping is never requested by this comparator.
     */
    private final static boolean mysql = false;
    @Override
    public boolean isGroupingRequested()
    {
        return mysql;
    }
}
