/*
 * Holds fixed metadata for the WbsResourceCatg business object: a row in the wbrscat table of the
 * PMDB database. The row has six fields: an id, a name and four audit columns. There are no joins,
 * the id is the primary key, and the name is both the key field and the single unique constraint.
 * Class initialization builds the constants, field definitions and lookup maps in textual order,
 * and the single WBSRESOURCECATG_DEF instance then hands them to the StaticBusinessObjectDef
 * constructor. Its overrides report the object as global and creatable and declare no search
 * metadata.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * This class contains metadata for the <i>WbsResourceCatg</i> object.
 *
 * <p>
 *          <b>Default Field Mapping Information</b>
 * <table WIDTH="100%" border="1" CELLSPACING="1">
 * <tr><td><b>Field Name</b></td>
 *    <td><b>Field Id</b></td>
 *    <td><b>Database Column(s)</b></td>
 *    <td><b>Functional Access</b></td>
 * </tr>
 * <tr><td>WbsResourceCatgId</td><td>0</td><td>WBRS_CAT_ID </td><td>None</td></tr>
* <tr><td>WbsResourceCatgName</td><td>1</td><td>WBRS_CAT_NAME </td><td>None</td></tr>
* <tr><td>CreateDate</td><td>2</td><td>CREATE_DATE </td><td>ReadOnly</td></tr>
* <tr><td>LastUpdateDate</td><td>3</td><td>UPDATE_DATE </td><td>ReadOnly</td></tr>
* <tr><td>CreateUser</td><td>4</td><td>CREATE_USER </td><td>ReadOnly</td></tr>
* <tr><td>LastUpdateUser</td><td>5</td><td>UPDATE_USER </td><td>ReadOnly</td></tr>
 * </table>
 */

public class WbsResourceCatgDef extends StaticBusinessObjectDef
{

    /**
     * The object and server names match, while the integration name is "ProjectResourceCategory".
     * All three go to the constructor in this order.
     */
    public static final String  WBSRESOURCECATG_BO_NAME = "WbsResourceCatg";
    public static final String  WBSRESOURCECATG_SERVER_BO_NAME = "WbsResourceCatg";
    public static final String  WBSRESOURCECATG_INTEGRATION_BO_NAME = "ProjectResourceCategory";
    private static final String  tableName = "wbrscat";
    private static final String  databaseName = "PMDB";
    /**
     * Each ID equals the position of its FieldDef in fieldDefs (0 through 5), so the key and
     * constraint arrays that hold these IDs depend on that order.
     */
    public static final int     ID_WbsResourceCatgId = 0;
    public static final String  FLD_WbsResourceCatgId = "WbsResourceCatgId";
    public static final int     ID_WbsResourceCatgName = 1;
    public static final String  FLD_WbsResourceCatgName = "WbsResourceCatgName";
    public static final int     ID_CreateDate = 2;
    public static final String  FLD_CreateDate = "CreateDate";
    public static final int     ID_LastUpdateDate = 3;
    public static final String  FLD_LastUpdateDate = "LastUpdateDate";
    public static final int     ID_CreateUser = 4;
    public static final String  FLD_CreateUser = "CreateUser";
    public static final int     ID_LastUpdateUser = 5;
    public static final String  FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * Position 0 is the id field, making wbrs_cat_id the primary key. The name field is the only
     * key field name and also the only field in the unique constraint.
     */
    private static final int[]  primaryKeyIndices = new int[]{0};
    private static final int[]  optionalKeyIndices = new int[]{};
    private static final String[]   keyFieldNames = new String[]{FLD_WbsResourceCatgName};
    private static final String  sortField = null;
    /**
     * The list is empty because every query reference below reads a wbrscat column, so no other
     * table is needed.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
      
    };
    /**
     * Entries appear in ID order. The id entry is the only one with true in the external-order
     * slot. The name has precision 36 and is annotated notNull,true and notEmpty,true. The last
     * four are audit columns declared FieldAccess.ReadOnly. Every update and create reference is
     * empty.
     */
    private static final FieldDef[]  fieldDefs = new FieldDef[]{
    
    // WbsResourceCatgId: wbrscat.wbrs_cat_id
      new FieldDef(ID_WbsResourceCatgId,              // field id
                   FLD_WbsResourceCatgId,             // field name
                   "=wbrscat.wbrs_cat_id",    // query reference
                   "",                        // update reference
                   "",                        // create reference
                   4006,                      // type
                   FieldAccess.None,          // access
                   null,                      // default value
                   null,                      // allowed values
                   FieldRollupType.NONE,       // spread type
                   null,                  // type reference
                   null,                      // type designator field Id
                   1111,                      // updatable
                   null,                      // due to joins
                   false,                     // null indicator in primary record
                   false,                     // datetime format
                   true,                     // is external order field
                   false,                     // numbers as strings
                   null,                      // access control field
                   null,                      // access control privilege
                   null,                      // access control sub object definition type
                   null,                      // access control sub object field name
                   null,                      // number precision
                   null,                      // dictionary currency field id
                   null,                      // validation group
                   "filterable,true|orderable,true|name,ObjectId"),       // annotation

            // WbsResourceCatgName: wbrscat.wbrs_cat_name
            new FieldDef(ID_WbsResourceCatgName,
                   FLD_WbsResourceCatgName,
                   "=wbrscat.wbrs_cat_name",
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
                   FieldDef.parseNumber("36"),
                   null,
                   null,
                   "filterable,true|orderable,true|name,Name|notNull,true|notEmpty,true"),       // annotation

            // CreateDate: wbrscat.create_date
            new FieldDef(ID_CreateDate,
                   FLD_CreateDate,
                   "=wbrscat.create_date",
                   "",
                   "",
                   4001,
                   FieldAccess.ReadOnly,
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
                   "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // LastUpdateDate: wbrscat.update_date
            new FieldDef(ID_LastUpdateDate,
                   FLD_LastUpdateDate,
                   "=wbrscat.update_date",
                   "",
                   "",
                   4001,
                   FieldAccess.ReadOnly,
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
                   "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // CreateUser: wbrscat.create_user
            new FieldDef(ID_CreateUser,
                   FLD_CreateUser,
                   "=wbrscat.create_user",
                   "",
                   "",
                   4010,
                   FieldAccess.ReadOnly,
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
                   "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),       // annotation

            // LastUpdateUser: wbrscat.update_user
            new FieldDef(ID_LastUpdateUser,
                   FLD_LastUpdateUser,
                   "=wbrscat.update_user",
                   "",
                   "",
                   4010,
                   FieldAccess.ReadOnly,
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
                   "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")       // annotation

    };

    /**
     * No search indices, display field or stored fields are declared. The getters below return
     * these values directly.
     */
    private static String[] searchIndices = new String[]{};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[]{};

  /**
   * Must follow fieldDefs, because static initializers run in textual order and an earlier
   * placement would index a null array.
   */
  private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

  /**
   * Built from the same array by the inherited integration-name indexer, with the same placement
   * rule.
   */
  private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

  /**
   * This is the only instance, because the constructor is private. It must stay below every static
   * it uses so that the constructor does not receive null arrays or maps during class
   * initialization.
   */
  public static final WbsResourceCatgDef WBSRESOURCECATG_DEF = new WbsResourceCatgDef();

    private WbsResourceCatgDef()
    {
        super(
            WBSRESOURCECATG_BO_NAME,
            WBSRESOURCECATG_SERVER_BO_NAME,
            WBSRESOURCECATG_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIndices,
            optionalKeyIndices,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjects,
            keyFieldNames,
            sortField,
            false
        );
        
        // Set after super returns because this is passed in. Declaring WbsResourceCatgName unique
        // matches keyFieldNames.
        uniqueConstraints =
            new UniqueConstraintDef[]{
                                       new UniqueConstraintDef(this, new int[]{ID_WbsResourceCatgName}, "null")
                                     };
    }
    
    @Override
    public String toString()
    {
        // Produces "BusinessObjectDef[WbsResourceCatg]".
        return "BusinessObjectDef[" + WBSRESOURCECATG_BO_NAME + "]";
    }
    
    /**
     * Reports the object as global unconditionally, in addition to creatable.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }
    @Override
    public boolean canCreate()
    {
        // Reports unconditionally that new categories can be created.
        return true;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same empty static array on every call.
        return searchIndices;
    }

    @Override
    public String  getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty static array on every call.
        return searchStoredFields;
    }
}
