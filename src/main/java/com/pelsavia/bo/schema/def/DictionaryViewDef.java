/*
 * Defines the fixed schema of the DictionaryView business object, whose five fields are stored in
 * the viewpref table of the PMDB database. Static initialisation runs from top to bottom: the
 * FieldDef array is built, two lookup maps are derived from it, and only then is the single
 * instance created. Its private constructor hands all of these to StaticBusinessObjectDef,
 * together with the condition viewpref.view_pref_type='VT_DICTIONARY', and then adds a unique
 * constraint over field 0. The overrides report no search indexing and allow creation.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class DictionaryViewDef extends StaticBusinessObjectDef
{
    /**
     *@exclude
     */
    public static final String DICTIONARYVIEW_BO_NAME = "DictionaryView";

    /**
     *@exclude
     */
    public static final String DICTIONARYVIEW_SERVER_BO_NAME = "DictionaryView";

    /**
     *@exclude
     */
    public static final String DICTIONARYVIEW_INTEGRATION_BO_NAME = "";

    private static final String tableName                       = "viewpref";
    private static final String databaseName                    = "PMDB";

    // public field name constants
    public static final int ID_ViewPrefId              = 0;
    /**
     * Each ID_ value is the position of its FieldDef in fieldDefs and also that FieldDef's first
     * argument, and each FLD_ value is the same FieldDef's name, so adding or moving a field means
     * changing all three together.
     */
    public static final String FLD_ViewPrefId               = "ViewPrefId";
    public static final int ID_DictionaryViewName              = 1;
    public static final String FLD_DictionaryViewName               = "DictionaryViewName";
    /**
     * Unlike the other four fields, this one's FieldDef takes the plain string ViewPrefId where
     * the others take an expression of the form =viewpref.column.
     */
    public static final int ID_ActivityCodeSelectedProjects              = 2;
    public static final String FLD_ActivityCodeSelectedProjects               = "ActivityCodeSelectedProjects";
    public static final int ID_ViewPrefType              = 3;
    public static final String FLD_ViewPrefType               = "ViewPrefType";
    public static final int ID_UserId              = 4;
    public static final String FLD_UserId               = "UserId";

    // assorted arrays
    private static final int[] pkFieldIds                         = new int[]{ 0 };
    /**
     * There are no auxiliary keys; the primary key is pkFieldIds alone, which holds index 0,
     * ViewPrefId.
     */
    private static final int[] auxKeyIds                          = new int[]{  };
    /**
     * The unique key named here is UserId, whereas the UniqueConstraintDef built in the
     * constructor covers field index 0, ViewPrefId.
     */
    private static final String[] uniqueKeyFieldNames             = new String[]{ FLD_UserId };
    /**
     * With no joined objects, every column expression in fieldDefs names the viewpref table.
     */
    private static final JoinedObjectDef[] joinedObjectDefs       = new JoinedObjectDef[]{  };

    // field def list
    private static final FieldDef[] fieldDefs = new FieldDef[]
        {
            new FieldDef( 0, "ViewPrefId", "=viewpref.view_pref_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null,null
                    ),
            new FieldDef( 1, "DictionaryViewName", "=viewpref.view_pref_name", "", "", 4010, FieldAccess.None, "DictionaryView_Default", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null,null, null, null,null
                    ),
            new FieldDef( 2, "ActivityCodeSelectedProjects", "ViewPrefId", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null,null
                    ),
            new FieldDef( 3, "ViewPrefType", "=viewpref.view_pref_type", "", "", 4010, FieldAccess.None, "VT_DICTIONARY", null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null,null, null
                    ),
            new FieldDef( 4, "UserId", "=viewpref.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null,null, null
            )
        };

    // index lists
    
    private static String[] searchIndices = new String[]{  };
    /**
     * A null display field plus empty index and stored-field arrays means the search accessors
     * report nothing to index.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[]{  };

    // name mapping
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    /**
     * Static fields initialise in textual order, so these maps must follow fieldDefs and the
     * singleton must follow the maps; if the singleton were moved above them, the constructor
     * would pass null to super.
     */
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

    // Singleton def instance
    public static final DictionaryViewDef DICTIONARYVIEW_DEF = new DictionaryViewDef();

    // Accessors
    
    /**
     * Get all indexed fields for this BO
     */
    @Override
    public String[] getSearchIndices() {
        // Returns the shared static array itself, so writing into the result changes it for every
        // later caller.
        return searchIndices;
    }
    
    /**
     * Get the display field for this BO, if any.
     */
    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }
    
    /**
     * Get all stored fields in search index for this BO
     */
    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }
    
    // Constructor 
    private DictionaryViewDef()
    {
        
        // The seventeenth argument is the view_pref_type condition, in the position where the
        // other two definitions pass integrationTag.
        super(DICTIONARYVIEW_BO_NAME, 
              DICTIONARYVIEW_SERVER_BO_NAME, 
              DICTIONARYVIEW_INTEGRATION_BO_NAME, 
              tableName,
              databaseName,
              false, 
              false, 
              pkFieldIds, 
              auxKeyIds, 
              -1, 
              -1, 
             fieldDefs, 
             fieldIndexByName, 
             fieldIndexByKey, 
              joinedObjectDefs, 
              uniqueKeyFieldNames, 
             "viewpref.view_pref_type='VT_DICTIONARY'", 
              false
        );
        // Assigned after super returns, into the inherited uniqueConstraints field; the last
        // argument is the four-letter string "null", not a null reference.
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this,new int[]{0},"null")};
    }

    //toString override
    @Override
    public String toString()
    {
        return "BusinessObjectDef[DictionaryView]";
    }

    //canCreate override
    @Override
    public boolean canCreate()
    {
        // Allows creation, as EPSFundingDef does; EPSBudgetChangeLogDef returns false here.
        return true;
    }

}
