/*
 * Defines OBSDictionaryView as one shared definition over rows of the viewpref table in PMDB,
 * limited by the filter viewpref.view_pref_type='OBS_DICTIONARY', which the constructor passes
 * inline. Five properties are declared, four of them reading viewpref columns. One joined object,
 * OBSDictionary, links viewpref.view_pref_id to vwprefuser.view_pref_id on ViewPrefId, and UserId
 * is the sole user field. The constructor passes these tables to the superclass and then sets a
 * unique constraint on ViewPrefId. The single OBSDICTIONARYVIEW_DEF is created after the tables so
 * they are assigned by the time it runs.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * OBSDictionaryView static business object definition
 *
 */
public class OBSDictionaryViewDef extends StaticBusinessObjectDef
{
    //
    // Business object definition parameters
    //
    public  static final String OBSDICTIONARYVIEW_BO_NAME = "OBSDictionaryView";
    public static final String OBSDICTIONARYVIEW_INTEGRATION_BO_NAME = "";
    /**
     * Holds the same text as the BO name; toString reads only OBSDICTIONARYVIEW_BO_NAME.
     */
    public  static final String OBSDICTIONARYVIEW_SERVER_BO_NAME = "OBSDictionaryView";
    /**
     * The filter clause and every '='-prefixed field expression below name this same table.
     */
    private static final String tableName = "viewpref";
    private static final String databaseName = "PMDB";

    //
    // Property field indexes
    //
    public static final int ID_ViewPrefId = 0;
    /**
     * The ID_ values 0 to 4 equal each FieldDef's position in fieldDefs; this FLD_ string also
     * serves as the expression text of OBSDictionaryColumns.
     */
    public static final String FLD_ViewPrefId = "ViewPrefId";
    public static final int ID_OBSDictionaryViewName = 1;
    public static final String FLD_OBSDictionaryViewName = "OBSDictionaryViewName";
    public static final int ID_OBSDictionaryColumns = 2;
    public static final String FLD_OBSDictionaryColumns = "OBSDictionaryColumns";
    public static final int ID_ViewPrefType = 3;
    public static final String FLD_ViewPrefType = "ViewPrefType";
    public static final int ID_UserId = 4;
    /**
     * FLD_UserId is the only entry in userFieldNames.
     */
    public static final String FLD_UserId = "UserId";

    //
    // Miscellaneous data
    //
    // Numerical sequence of all the field indexes in the primary key
    private static final int[] primaryKeyIds = { ID_ViewPrefId };
    // Numerical sequence of field indexes in the first unique key (not primary key)
    private static final int[] uniqueKeyIds = { };
    // UserField names
    private static final String[] userFieldNames = new String[] { FLD_UserId };
    // List of joined object definitions
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
        new JoinedObjectDef( "OBSDictionary",
                             "viewpref.view_pref_id*=vwprefuser.view_pref_id",
                             OBSDICTIONARYVIEW_BO_NAME,
                             new int[] { ID_ViewPrefId },
                             "OBSDictionaryView",
                             new int[] { ID_ViewPrefId },
                             DeleteMethod.Nothing,
                             false       ),
                                                    };

    /**
     * Private, so OBSDICTIONARYVIEW_DEF is the only instance created.
     */
    private OBSDictionaryViewDef()
    {
        // The filter literal is passed directly instead of through a filterClause field, and its
        // OBS_DICTIONARY value is the same text given to the ViewPrefType FieldDef, so both name
        // one view_pref_type value.
        super( OBSDICTIONARYVIEW_BO_NAME,
               OBSDICTIONARYVIEW_SERVER_BO_NAME,
               OBSDICTIONARYVIEW_INTEGRATION_BO_NAME,
               tableName,
               databaseName,
               false,
               false,
               primaryKeyIds,
               uniqueKeyIds,
               -1,
               -1,
               fieldDefs, 
               fieldIndexByName, 
               fieldIndexByColumn, 
               joinedObjectDefs,
               userFieldNames,
               "viewpref.view_pref_type='OBS_DICTIONARY'",
               false);
    // Assigned after super(...) returns, because the constraint needs this, which cannot be
    // referenced in the superclass call's arguments. The constraint covers ViewPrefId alone and
    // passes the four-letter text "null", not a null reference.
    this.uniqueConstraints = new UniqueConstraintDef[] {
        new UniqueConstraintDef( this,
                                 new int[] { ID_ViewPrefId },
                                 "null"                            ),
                                                      };
    }

    /**
     * Override toString() to return a more helpful message
     *
     * @return String everything has a toString()
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + OBSDICTIONARYVIEW_BO_NAME + "]";
    }

    @Override
    public boolean canCreate()
    {
        // Returns true, unlike NotificationDef.
        return true; 
    }
	
    /**
     * Positions 0 to 4 follow ID_ order. ViewPrefId, OBSDictionaryViewName and ViewPrefType pass
     * true as their third boolean; the other two pass false. ViewPrefId and UserId pass 4006 where
     * the rest pass 4010. OBSDictionaryColumns is the only expression with no leading '=' and no
     * table name.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_ViewPrefId, FLD_ViewPrefId,
                     "=viewpref.view_pref_id", "", "",
                     4006,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, true, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_OBSDictionaryViewName, FLD_OBSDictionaryViewName,
                     "=viewpref.view_pref_name", "", "",
                     4010,
                     FieldAccess.None,
                     "OBSDictionaryView_Default", null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, true, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_OBSDictionaryColumns, FLD_OBSDictionaryColumns,
                     "ViewPrefId", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ViewPrefType, FLD_ViewPrefType,
                     "=viewpref.view_pref_type", "", "",
                     4010,
                     FieldAccess.None,
                     "OBS_DICTIONARY", null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, true, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_UserId, FLD_UserId,
                     "=viewpref.user_id", "", "",
                     4006,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null)
    };

    /**
     * Must stay below fieldDefs, since from any earlier position it would read fieldDefs as null
     * during static initialization.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);

    // Search index configuration
    private static String[] searchIndices = new String[0];

    /**
     * Private, null and never reassigned here, so getSearchDisplayField returns null.
     */
    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[0];

    // Created last so that the field tables above are initialized first
    public static final OBSDictionaryViewDef OBSDICTIONARYVIEW_DEF = new OBSDictionaryViewDef();

    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared zero-length array itself rather than a copy.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
