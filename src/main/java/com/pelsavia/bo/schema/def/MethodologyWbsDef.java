package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Definition for the "MethodologyWbs" business object.
 */
public class MethodologyWbsDef extends StaticBusinessObjectDef {
  /** The business object name. */
  public static final String METHODOLOGYWBS_BO_NAME =
    "MethodologyWbs";

  /** The integration business object name. */
  public static final String METHODOLOGYWBS_INTEGRATION_BO_NAME =
    "";

  /** The server business object name. */
  public static final String METHODOLOGYWBS_SERVER_BO_NAME =
    "MethodologyWbs";

  /** The table name used to store "MethodologyWbs" business object. */
  private static final String tableName = "tmplwbs";

  /** The database name used to store "MethodologyWbs" business object. */
  private static final String databaseName = "MMDB";

  /** Field id for {@link #FLD_WbsId}. */
  public static final int ID_WbsId = 0;
  /** Field name for the "WbsId" field. */
  public static final String FLD_WbsId = "WbsId";
  /** Field id for {@link #FLD_ParentWbsId}. */
  public static final int ID_ParentWbsId = 1;
  /** Field name for the "ParentWbsId" field. */
  public static final String FLD_ParentWbsId = "ParentWbsId";
  /** Field id for {@link #FLD_SequenceNum}. */
  public static final int ID_SequenceNum = 2;
  /** Field name for the "SequenceNum" field. */
  public static final String FLD_SequenceNum = "SequenceNum";
  /** Field id for {@link #FLD_MethodologyId}. */
  public static final int ID_MethodologyId = 3;
  /** Field name for the "MethodologyId" field. */
  public static final String FLD_MethodologyId = "MethodologyId";
  /** Field id for {@link #FLD_MethdologyName}. */
  public static final int ID_MethdologyName = 4;
  /** Field name for the "MethdologyName" field. */
  public static final String FLD_MethdologyName = "MethdologyName";
  /** Field id for {@link #FLD_Name}. */
  public static final int ID_Name = 5;
  /** Field name for the "Name" field. */
  public static final String FLD_Name = "Name";
  /** Field id for {@link #FLD_UpperName}. */
  public static final int ID_UpperName = 6;
  /** Field name for the "UpperName" field. */
  public static final String FLD_UpperName = "UpperName";
  /** Field id for {@link #FLD_ShortName}. */
  public static final int ID_ShortName = 7;
  /** Field name for the "ShortName" field. */
  public static final String FLD_ShortName = "ShortName";

  /** The collection of field ids that make up the primary key. */
  private static final int[] primaryKeyIds = new int[]
    {
      ID_WbsId
    };

  /** The collection of field ids that make up alternate key. */
  private static final int[] alternateKeyIds = new int[]
    {
      ID_ParentWbsId
    };

  /** Field names for the display fields */
  private static final String [] displayFieldNames = null;
  /** Default order by */
  private static final String defaultOrderBy = null;

  /** The collection of JoinedObjects. */
  private static final JoinedObjectDef[] joinedObjects =
    new JoinedObjectDef[] {

      // Joined Object: MethodologyWbsDef<-->MethodologyDef
      new JoinedObjectDef("Methodology","tmplwbs.template_id=template.template_id",METHODOLOGYWBS_BO_NAME,new int[] {ID_MethodologyId},"Methodology", new int[] {MethodologyDef.ID_MethodologyId}, DeleteMethod.Nothing, false),

      // Joined Object: MethodologyWbsDef<-->MMWbsNoteDef
      new JoinedObjectDef("MMWbsNote","tmplwbs.wbs_id*=wbsmemo.wbs_id",METHODOLOGYWBS_BO_NAME,new int[] {ID_WbsId},"MMWbsNote", new int[] {3}, DeleteMethod.DeleteRow, false)
    }; // end "joinedObjects"

  /** The collection of static field definitions for the MethodologyWbsDef BO. */
  private static final FieldDef[] fieldDefs = new FieldDef[]
    {
      new FieldDef(ID_WbsId,FLD_WbsId,"=tmplwbs.wbs_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_ParentWbsId,FLD_ParentWbsId,"=tmplwbs.parent_wbs_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_SequenceNum,FLD_SequenceNum,"=tmplwbs.seq_num","","",4007,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_MethodologyId,FLD_MethodologyId,"=tmplwbs.template_id","","",4006,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_MethdologyName,FLD_MethdologyName,"=template.template_name","","",4010,FieldAccess.None,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,null),

      new FieldDef(ID_Name,FLD_Name,"=tmplwbs.wbs_name","","",4010,FieldAccess.None,"New Name",null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,null),

      new FieldDef(ID_UpperName,FLD_UpperName,"=upper(tmplwbs.wbs_name)","","",4010,FieldAccess.ServerOnly,null,null,FieldRollupType.NONE,null,null,1111,null,false,false,false,false,null,null,null,null,null,null,null,null),

      new FieldDef(ID_ShortName,FLD_ShortName,"=tmplwbs.wbs_short_name","","",4010,FieldAccess.None,"New Short Name",null,FieldRollupType.NONE,null,null,1111,null,false,false,true,false,null,null,null,null,FieldDef.parseNumber("40"),null,null,null)
    }; // end "fieldDefs"


    /** Field name for the search indices */
    private static String[] searchIndices = new String[0];

    /** Field name for the search display field */
    private static String searchDisplayField = null;

    /** Field names for the search stored fields */
    private static String[] searchStoredFields = new String [0];

  /** Definitions of fields keyed by name. */
  private final static Map<String, Integer> fieldIdsByName =
    fieldIndexByName(fieldDefs);

  /** Definitions of fields keyed by integration name. */
  private final static Map<String, Integer> fieldIdsByAlias =
    fieldIndexByIntegrationName(fieldDefs);

  /**
   * Private so that METHODOLOGYWBS_DEF, declared after all the static arrays and maps, is the only
   * instance and sees them initialized. The join to Methodology uses DeleteMethod.Nothing, so
   * deleting a WBS row leaves the methodology alone. The join to MMWbsNote uses
   * DeleteMethod.DeleteRow, so the row's notes go with it.
   */
  private MethodologyWbsDef()
  {
    // sequenceNumber and uniqueConstraints are assigned only after super returns, because both are
    // built from this. ID_WbsId = 0 through ID_ShortName = 7 match the order of fieldDefs.
    super(
      METHODOLOGYWBS_BO_NAME,
      METHODOLOGYWBS_SERVER_BO_NAME,
      METHODOLOGYWBS_INTEGRATION_BO_NAME,
      tableName,
      databaseName,
      false, false,
      primaryKeyIds,
      alternateKeyIds,
      -1,
      -1,
      fieldDefs,
      fieldIdsByName,
      fieldIdsByAlias,
      joinedObjects,
      displayFieldNames,
      defaultOrderBy,
      false);

      // Sequence Number key id: {1,2}
      sequenceNumber = new SequenceNumberDef(this, new int[] {ID_ParentWbsId, ID_SequenceNum});

      // Unique constraints for alternate keys

      // Constraint Fields(1,7)
      uniqueConstraints = new UniqueConstraintDef[] {
        new UniqueConstraintDef(this, new int[] {ID_ParentWbsId, ID_ShortName}, "null"),
    
        // Constraint Fields(1,5)
        new UniqueConstraintDef(this, new int[] {ID_ParentWbsId, ID_Name}, "null")

      };

  }

  /**
   * A fixed label naming the business object, used for display of the definition itself.
   */
  @Override
  public String toString()
  {
    return "BusinessObjectDef[MethodologyWbs]";
  }

  /**
   * Unlike Methodology, WBS rows can be created. New rows get the defaults "New Name" and "New
   * Short Name". Creating a second one under the same parent would repeat those values, which the
   * unique constraints on (ParentWbsId, Name) and (ParentWbsId, ShortName) forbid, so siblings
   * must be renamed.
   */
  @Override
  public boolean canCreate() {
    // Always true for this definition.
    return true;
  }

  /**
   * No search indices are defined, so an empty array is returned rather than null.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  /**
   * There is no search display field, so callers must handle null here.
   */
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  /**
   * There are no stored search fields. Like getSearchIndices, this returns a zero-length array,
   * not null.
   */
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }

  /** The static reference to this business object type. */
  public static final MethodologyWbsDef METHODOLOGYWBS_DEF = new MethodologyWbsDef();
}
