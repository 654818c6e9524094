/*
 * Describes the ResourceCurve business object as static metadata: fourteen fields mapped onto the
 * rsrccurv table of PMDB, a primary key, one join to Assignment, a row filter and a unique name
 * constraint. The statics are built top to bottom: ids and names first, then key arrays, join and
 * field definitions, then the two lookup maps. The single RESOURCECURVE_DEF instance is created
 * last and hands all of them to the StaticBusinessObjectDef constructor. The remaining overrides
 * return fixed answers or the empty search settings held in static fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

/**
 * Class ResourceCurveDef
 * FIELD DEFINITIONS
 *  0 ID_CurveId
 * CurveName
 * UpperCurveName
 * DefaultFlag
 * CurveData
 * AllCurveData
 * CurveCalc
 * CurveList
 * CurveDataToBeUpdated
 * CurveValues
 * CreateDate
 * LastUpdateDate
 * CreateUser
 * LastUpdateUser
 */
public class ResourceCurveDef extends StaticBusinessObjectDef
{
    ///////////////////////////////////////////////////////////////////////////
    // STATIC VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    /**
     * The business object name.
     */
    public static final String
    RESOURCECURVE_BO_NAME = "ResourceCurve",
    RESOURCECURVE_SERVER_BO_NAME = "ResourceCurve",
    RESOURCECURVE_INTEGRATION_BO_NAME = "ResourceCurve";

    ///////////////////////////////////////////////////////////////////////////
    private static final String
    tableName = "rsrccurv",
    databaseName = "PMDB";
    /**
     * Each id equals the first argument of its FieldDef and its position in fieldDefs.
     * primaryKeyIds and the join use the bare literal 0 for CurveId, so renumbering a field also
     * means updating those literal arrays.
     */
    public static final int
    ID_CurveId = 0,
    ID_CurveName = 1,
    ID_UpperCurveName = 2,
        ID_DefaultFlag = 3,
    ID_CurveData = 4,
    ID_AllCurveData = 5,
    ID_CurveCalc = 6,
    ID_CurveList = 7,
    ID_CurveDataToBeUpdated = 8,
    ID_CurveValues = 9,
    ID_CreateDate = 10,
    ID_LastUpdateDate = 11,
    ID_CreateUser = 12,
    ID_LastUpdateUser = 13;

  /**
   * Each name is passed as the second FieldDef argument, and keyFieldNames refers to
   * FLD_CurveName, so the key list follows any rename made here.
   */
  public static final String
  FLD_CurveId = "CurveId",
  FLD_CurveName = "CurveName",
  FLD_UpperCurveName = "UpperCurveName",
  FLD_DefaultFlag = "DefaultFlag",
  FLD_CurveData = "CurveData",
  FLD_AllCurveData = "AllCurveData",
  FLD_CurveCalc = "CurveCalc",
  FLD_CurveList = "CurveList",
  FLD_CurveDataToBeUpdated = "CurveDataToBeUpdated",
  FLD_CurveValues = "CurveValues";

  /**
   * Audit field names are kept apart from the curve fields. Their FieldDef entries (ids 10 to 13)
   * are all FieldAccess.ReadOnly and also carry access,ReadOnly in their attribute strings.
   */
  public static final String
  FLD_CreateDate = "CreateDate",
  FLD_LastUpdateDate = "LastUpdateDate",
  FLD_CreateUser = "CreateUser",
  FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * CurveId, field 0, alone forms the primary key. The secondary key list is an empty array
     * rather than null.
     */
    private static final int[]
    primaryKeyIds = new int[] { 0 },
    secondaryKeyIds = new int[] { };

    /**
     * Key fields are given by name rather than by id. The single name here is CurveName, which the
     * constructor also uses as the only column of the unique constraint.
     */
    private static final String[]
    keyFieldNames = new String[]       { FLD_CurveName };

    /**
     * The one join links rsrccurv.curv_id to taskrsrc.curv_id, pairing field 0 of this object with
     * field 3 of Assignment, with DeleteMethod.UpdateToNull as the delete behaviour for that link.
     */
    private static final JoinedObjectDef[]
    joinedObjectDefs = new JoinedObjectDef[] {
      new JoinedObjectDef(
          "Assignment",
          "rsrccurv.curv_id*=taskrsrc.curv_id",
          RESOURCECURVE_BO_NAME,
          new int[] { 0 },
          "Assignment",
          new int[] { 3 },
          DeleteMethod.UpdateToNull,
          false
      )
    };

    /**
     * Expressions starting with "=" name a rsrccurv column or SQL expression; UpperCurveName, for
     * example, wraps curv_name in upper(). Fields 6 to 9 name another field instead, forming the
     * chain CurveValues to CurveList to CurveCalc to AllCurveData, and CurveDataToBeUpdated also
     * names CurveCalc. CurveData and AllCurveData both read curv_data but differ in type code and
     * access, with AllCurveData being ServerOnly. The last argument packs attributes as
     * "|"-separated key,value pairs, such as name,IsDefault for DefaultFlag, whose default value
     * is "N". Entries with null there carry no attributes.
     */
    private static final FieldDef[]
    fieldDefs = new FieldDef[]
    {
        new FieldDef( 0,
                     FLD_CurveId,
                     "=rsrccurv.curv_id",
                     "",
                     "",
                     4006,
                     FieldAccess.None,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                     false,
                     false,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     "filterable,true|orderable,true|name,ObjectId|notNull,true"),
        new FieldDef( 1,
                     FLD_CurveName,
                     "=rsrccurv.curv_name",
                     "",
                     "",
                     4010,
                     FieldAccess.None,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                     true,
                     false,
                     null,
                     null,
                     null,
                     null,
                     FieldDef.parseNumber("60"),
                     null,
                     null,
                     "filterable,true|orderable,true|name,Name|notEmpty,true"),
        new FieldDef( 2,
                      FLD_UpperCurveName,
                      "=upper(rsrccurv.curv_name)",
                      "",
                      "",
                     4010,
                     FieldAccess.None,
                         null,
                         null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                         false,
                     false,
                         null,
                         null,
                         null,
                         null,
                     null,
                     null,
                     null,
                     null),
        new FieldDef( 3,
                     FLD_DefaultFlag,
                     "=rsrccurv.default_flag",
                     "",
                     "",
                     4017,
                     FieldAccess.None,
                     "N",
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                     true,
                     true,
                     null,
                     null,
                     null,
                     null,
                     FieldDef.parseNumber("1"),
                     null,
                     null,
                     "filterable,true|orderable,true|name,IsDefault|access,ReadOnly"),
        new FieldDef(4,
                     FLD_CurveData,
                     "=rsrccurv.curv_data",
                     "",
                     "",
                     4010,
                     FieldAccess.None,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                         false,
                     false,
                         null,
                     null,
                     null,
                     null,
                         null,
                     null,
                     null,
                         null
        ),
        new FieldDef( 5,
                     FLD_AllCurveData,
                     "=rsrccurv.curv_data",
                     "",
                     "",
                     4018,
                     FieldAccess.ServerOnly,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                     false,
                     false,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null,
                     null),
        new FieldDef( 6,
                      FLD_CurveCalc,
                      "AllCurveData",
                      "",
                      "",
                     4010,
                     FieldAccess.None,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     null,
                     false,
                     false,
                         false,
                         false,
                         null,
                         null,
                         null,
                         null,
                     null,
                     null,
                     null,
                         null),
        new FieldDef( 7,
                     FLD_CurveList,
                     "CurveCalc",
                     "",
                     "",
                     4010,
                         FieldAccess.None,
                     null,
                     null,
                     FieldRollupType.NONE,
                     null,
                     null,
                     1111,
                     "/",
                     true,
                     false,
                         false,
                         false,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null),
         new FieldDef( 8,
                       FLD_CurveDataToBeUpdated,
                       "CurveCalc",
                      "",
                      "",
                       4010,
                       FieldAccess.None,
                       null,
                       null,
                       FieldRollupType.NONE,
                       null,
                       null,
                       1111,
                       "/",
                       true,
                       false,
                       false,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null),
         new FieldDef( 9,
                       FLD_CurveValues,
                       "CurveList",
                       "",
                       "",
                       4010,
                       FieldAccess.None,
                       null,
                       null,
                       FieldRollupType.NONE,
                       null,
                       null,
                       1111,
                       null,
                       false,
                       false,
                       false,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null),
                new FieldDef(10, FLD_CreateDate, "=rsrccurv.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
                new FieldDef(11, FLD_LastUpdateDate, "=rsrccurv.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
                new FieldDef(12, FLD_CreateUser, "=rsrccurv.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
                new FieldDef(13, FLD_LastUpdateUser, "=rsrccurv.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };

    /**
     * Search settings stay empty: no indices, no stored fields and a null display field. Each
     * getter below returns them as is.
     */
    private static String[] searchIndices = new String[0];
    private static String
            searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];

    /**
     * Static fields initialize in textual order, so this map must stay below fieldDefs; if it were
     * moved above, fieldIndexByName would receive null.
     */
    private static final java.util.Map<String, Integer>
    fieldIdByName = fieldIndexByName(fieldDefs);

    /**
     * This map is built the same way from fieldDefs but keyed by integration name. The constructor
     * passes both maps to super together with the definitions they index.
     */
    private static final java.util.Map<String, Integer>
    fieldIdByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * This is the one instance, created last so every static it passes to super is already set.
     * Declared above fieldDefs or the two maps, it would make the constructor hand null to the
     * superclass.
     */
    public static final ResourceCurveDef
    RESOURCECURVE_DEF = new  ResourceCurveDef();


    /**
     * Are instances of this BO global (vs. project-specific)?
     */
    public boolean
    isGlobal()
    {
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Called only once, to create this BusinessObjectDef.
     */
    private
    ResourceCurveDef()
    {
        // Arguments follow the superclass order of BO name, server name and integration name, all
        // "ResourceCurve" here. The filter clause is a literal string that leaves out rows whose
        // curv_id is 9. The -1 values sit in the slots for the creation stage and creation date
        // field ids.
        super(RESOURCECURVE_BO_NAME,
              RESOURCECURVE_SERVER_BO_NAME,
              RESOURCECURVE_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false, // hasDeletedField
              false, // hasLockedFlag
              primaryKeyIds,
              secondaryKeyIds,
              -1, // creationStageFieldId,
              -1, // creationDateFieldId
              fieldDefs,
              fieldIdByName,
              fieldIdByColumn,
              joinedObjectDefs,
              keyFieldNames,
              "(rsrccurv.curv_id != 9)",
              false); // fieldsUpdatable

        // uniqueConstraints is inherited and can only be assigned after super returns, because
        // UniqueConstraintDef is given this. CurveName is its only constrained field.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef(
                this, new int[] { ID_CurveName }, "null"
            )
        };
    }

    ///////////////////////////////////////////////////////////////////////////
    // INSTANCE METHODS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Display the BusinessObjectDef.
     */
    public String
    toString()
    {
        // The string is built from the BO name constant, giving
        // "BusinessObjectDef[ResourceCurve]".
        return "BusinessObjectDef[" + RESOURCECURVE_BO_NAME + "]";
    }

    /**
     * Can an instance of this class be instantiated in some context other than
     * the static initializer?
     */
    public boolean
    canCreate()
    {
        return true;
    }

    /**
     * Gets the search indices
     */
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself, not a copy, so a caller writing into it would
        // change what every later caller sees. Its length here is zero.
        return searchIndices;
    }

    /**
     * Gets the search display name
     */
    public String getSearchDisplayField()
    {
        // Can return null, since searchDisplayField keeps its initial null and nothing in this
        // class assigns it.
        return searchDisplayField;
    }

    /**
     * Gets the search stored fields
     */
    public String[] getSearchStoredFields()
    {
        // Like getSearchIndices, this returns the shared empty static array directly.
        return searchStoredFields;
    }

}
