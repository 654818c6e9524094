/*
 * Defines, as a singleton built when the class loads, the AssignmentViewUsers business object over
 * table vwprefuser in schema PMDB. It has two id fields that pair a view preference with a user,
 * and joins to the AssignmentView and User objects through those ids. The field array, name maps
 * and key arrays are passed to the StaticBusinessObjectDef constructor. After that call, the
 * constructor attaches a unique constraint on the view id.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * As in AssignmentUpdateDef, the singleton is declared after every static it passes to the
 * constructor, so none of them is null when it is built.
 */
public class AssignmentViewUsersDef extends StaticBusinessObjectDef
{

    // Business Object Names
    public static final String ASSIGNMENTVIEWUSERS_BO_NAME = "AssignmentViewUsers";
    public static final String ASSIGNMENTVIEWUSERS_SERVER_BO_NAME = "AssignmentViewUsers";
    public static final String ASSIGNMENTVIEWUSERS_INTEGRATION_BO_NAME = "";

    // Underlying table information
    private static final String tableName = "vwprefuser";

    private static final String schemaName = "PMDB";

    private static final String auxiliaryName = null;

    private static final String auxiliaryKey = null;


    // Field name definitions.
    public static final int    ID_AssignmentViewId   = 0;
    /**
     * Both IDs equal their FieldDef positions. AssignmentViewId reads vwprefuser.view_pref_id and
     * feeds the AssignmentView join to viewpref. UserId reads vwprefuser.user_id and feeds the
     * User join to users.
     */
    public static final String FLD_AssignmentViewId   = "AssignmentViewId";
    public static final int    ID_UserId   = 1;
    public static final String FLD_UserId   = "UserId";




    /** Indices of fields in the default key */
    private static final int[] keyFieldIds = new int[]
    {
      0 };

    /** Indices of fields in the default index */
    private static final int[] indexFieldIds = new int[]
    {
    };

    /** Names of fields in the default key */
    private static final String[] keyFieldNames = new String[]
    {
        FLD_AssignmentViewId,
        FLD_UserId
    };

    private static final String defaultSort = null;

      /** Joined object definitions */
      private static final JoinedObjectDef[]  joinedObjectDefs = new JoinedObjectDef[]
      {
        new JoinedObjectDef( "AssignmentView", new String[] {  "vwprefuser.view_pref_id=viewpref.view_pref_id" }, ASSIGNMENTVIEWUSERS_BO_NAME, new int[] { 0 }, "AssignmentView", new int[] { 0 }, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef( "User", new String[] {  "vwprefuser.user_id=users.user_id" }, ASSIGNMENTVIEWUSERS_BO_NAME, new int[] { 1 }, "User", new int[] { 1 }, DeleteMethod.Nothing, false, "1")
      };





  /** The list of field definitions */
  private static final FieldDef[]  fieldDefs = new FieldDef[]
  {
    new FieldDef(ID_AssignmentViewId, FLD_AssignmentViewId, "=vwprefuser.view_pref_id", 4006, FieldAccess.None, false, true, null, null),
    new FieldDef(ID_UserId, FLD_UserId, "=vwprefuser.user_id", 4006, FieldAccess.None, false, true, null, null)

  };

    /**
     * The search settings are empty or null, and the three search getters return them unchanged.
     */
    private static String[] searchIndexNames = new String[]
    { };

     private static String searchDisplayFieldName = null;

     private static String[] searchStoredFieldNames = new String[]
    { };


    /** Map from field name to index. */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName( fieldDefs );

    /** Map of field indices by integration name. */
    private static final Map<String, Integer> fieldIdsByLabel = getFieldIndexByIntegrationName( fieldDefs );

    /** Singleton instance. */
    public static final AssignmentViewUsersDef ASSIGNMENTVIEWUSERS_DEF = new AssignmentViewUsersDef();
    
    
    /**
     * Returns the singleton instance.
     */
    public static AssignmentViewUsersDef getInstance()
    {
        // The same instance, created during class initialization, is returned on every call.
        return ASSIGNMENTVIEWUSERS_DEF;
    }

    private AssignmentViewUsersDef()
    {
        // Java requires the superclass constructor to run first. Only after it can the
        // unique-constraint array be built, since that array passes this to UniqueConstraintDef.
        super(ASSIGNMENTVIEWUSERS_BO_NAME,
              ASSIGNMENTVIEWUSERS_SERVER_BO_NAME,
              ASSIGNMENTVIEWUSERS_INTEGRATION_BO_NAME,
              tableName,
              schemaName,
              false,
              false,
              keyFieldIds,
              indexFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByLabel,
              joinedObjectDefs,
              keyFieldNames,
              defaultSort,
              false,
              auxiliaryKey,
              auxiliaryName );

  /** Unique constraints */
  UniqueConstraintDef[] uniqueConstraintDefs = new UniqueConstraintDef[]
  {
    new UniqueConstraintDef( this, new int[]{ ID_AssignmentViewId }, "null" )
  };

  // Stores the constraint in the inherited uniqueConstraints field. It covers AssignmentViewId
  // alone, not the pair of AssignmentViewId and UserId.
  uniqueConstraints = uniqueConstraintDefs;

    }
    
    @Override
    public String toString()
    {
        return "BusinessObjectDef[AssignmentViewUsers]";
    }

    @Override
    public boolean canCreate()
    {
        // Always true, so unlike AssignmentUpdateDef this definition reports that new records can
        // be created.
        return true;
    }

    @Override
    public String[] getSearchIndices()
    {
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFieldNames;
    }
	
	

}
