/*
 * Defines how a risk matrix score record maps onto table riskmtxscr in database PMDB, as one
 * fixed, shared definition. Static blocks build the field, join, key and parent-key arrays. Two
 * lookup maps are then derived from those fields, and the private constructor passes everything to
 * StaticBusinessObjectDef. Callers reach the single instance through RISKMATRIXSCORE_DEF or
 * getInstance. They use the paired ID_ and FLD_ constants to address a field either by its
 * position in fieldDefs or by its name.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class RiskMatrixScoreDef extends StaticBusinessObjectDef
{
  /**
   * The plain, server and integration object names are all the same string, and the constructor
   * passes that same literal three times rather than reading these constants.
   */
  public static final String RISKMATRIXSCORE_BO_NAME = "RiskMatrixScore";
  public static final String RISKMATRIXSCORE_SERVER_BO_NAME = "RiskMatrixScore";
  public static final String RISKMATRIXSCORE_INTEGRATION_BO_NAME = "RiskMatrixScore";
  /**
   * The table name prefixes every "=riskmtxscr." source expression in fieldDefs, so renaming the
   * table means editing those strings as well.
   */
  private static final String tableName = "riskmtxscr";
  private static final String databaseName = "PMDB";
  private static final String parentName = null;
  /**
   * Each ID_ value equals both the first FieldDef argument and that field's index in fieldDefs,
   * from 0 for ScoreId to 29 for RiskScoreMatrixMethod. Inserting or reordering a field therefore
   * means renumbering every later ID_ constant to match.
   */
  public static final int ID_ScoreId = 0;
  public static final String FLD_ScoreId = "ScoreId";
  public static final int ID_MatrixId = 1;
  public static final String FLD_MatrixId = "MatrixId";
  public static final int ID_ProbabilityThresholdLevel = 2;
  public static final String FLD_ProbabilityThresholdLevel = "ProbabilityThresholdLevel";
  public static final int ID_ProbabilityName = 3;
  public static final String FLD_ProbabilityName = "ProbabilityName";
  public static final int ID_ImpactLevel = 4;
  public static final String FLD_ImpactLevel = "ImpactLevel";
  public static final int ID_Severity1 = 5;
  public static final String FLD_Severity1 = "Severity1";
  public static final int ID_Severity2 = 6;
  public static final String FLD_Severity2 = "Severity2";
  public static final int ID_Severity3 = 7;
  public static final String FLD_Severity3 = "Severity3";
  public static final int ID_Severity4 = 8;
  public static final String FLD_Severity4 = "Severity4";
  public static final int ID_Severity5 = 9;
  public static final String FLD_Severity5 = "Severity5";
  public static final int ID_Severity6 = 10;
  public static final String FLD_Severity6 = "Severity6";
  public static final int ID_Severity7 = 11;
  public static final String FLD_Severity7 = "Severity7";
  public static final int ID_Severity8 = 12;
  public static final String FLD_Severity8 = "Severity8";
  public static final int ID_Severity9 = 13;
  public static final String FLD_Severity9 = "Severity9";
  public static final int ID_Severity1Label = 14;
  public static final String FLD_Severity1Label = "Severity1Label";
  public static final int ID_Severity2Label = 15;
  public static final String FLD_Severity2Label = "Severity2Label";
  public static final int ID_Severity3Label = 16;
  public static final String FLD_Severity3Label = "Severity3Label";
  public static final int ID_Severity4Label = 17;
  public static final String FLD_Severity4Label = "Severity4Label";
  public static final int ID_Severity5Label = 18;
  public static final String FLD_Severity5Label = "Severity5Label";
  public static final int ID_Severity6Label = 19;
  public static final String FLD_Severity6Label = "Severity6Label";
  public static final int ID_Severity7Label = 20;
  public static final String FLD_Severity7Label = "Severity7Label";
  public static final int ID_Severity8Label = 21;
  public static final String FLD_Severity8Label = "Severity8Label";
  public static final int ID_Severity9Label = 22;
  public static final String FLD_Severity9Label = "Severity9Label";
  public static final int ID_CreateDate = 23;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 24;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 25;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 26;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  public static final int ID_Name = 27;
  public static final String FLD_Name = "Name";
  public static final int ID_Description = 28;
  public static final String FLD_Description = "Description";
  public static final int ID_RiskScoreMatrixMethod = 29;
  public static final String FLD_RiskScoreMatrixMethod = "RiskScoreMatrixMethod";
  /**
   * The key is the single field at index 0, ScoreId.
   */
  private static final int[] keyFieldIds = { 0 };
  
  /**
   * A zero-length array, so no field ids are listed as locked.
   */
  private static final int[] lockedFieldIds = new int[0];
  
  private static final String[] parentKeyFields;
  
  private static final String sortOrder;
  
  static {
    // The parent key pairs MatrixId with ProbabilityThresholdLevel. These are fields 1 and 2, the
    // same pair the constructor makes unique.
    parentKeyFields = new String[] { "MatrixId", "ProbabilityThresholdLevel" };
    
    sortOrder = null;
  }
  
  private static final JoinedObjectDef[] joinedObjects;
  
  private static final FieldDef[] fieldDefs;
  
  static
  {
    // The join links this object's field index 1 (MatrixId) to index 0 of RiskScoreMatrix through
    // riskmtxscr.matrix_id=riskscrmtx.matrix_id. That join is what lets fields 4 and 27 to 29 read
    // columns of riskscrmtx. The delete method is DeleteMethod.Nothing.
    joinedObjects = new JoinedObjectDef[] { new JoinedObjectDef("RiskMatrix", new String[] { "riskmtxscr.matrix_id=riskscrmtx.matrix_id" }, "RiskMatrixScore", new int[] { 1 }, "RiskScoreMatrix", new int[] { 0 }, DeleteMethod.Nothing, false, "1") };
  }
  
  static
  {
    // Most source strings start with "=" followed by table.column. ProbabilityName instead lists
    // three other field names and has no column of its own. ProbabilityThresholdLevel defaults to
    // "5" and is range-limited to 1 through 9. For example, a 3x3 grid would use levels 1 to 3,
    // all inside that range. The nine Severity values and their nine labels, with labels capped at
    // 40 characters, fill indices 5 to 22. ImpactLevel, Name, Description and
    // RiskScoreMatrixMethod come from riskscrmtx and are ReadOnly, as are the audit date and user
    // fields. In each integration string, the pipe-separated key,value pairs carry a name that may
    // differ from the field name. For example, ScoreId is exposed as ObjectId and Name as
    // RiskMatrixName.
    fieldDefs = new FieldDef[] { new FieldDef(0, "ScoreId", "=riskmtxscr.score_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId|supportsEventing,true"), new FieldDef(1, "MatrixId", "=riskmtxscr.matrix_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,RiskMatrixObjectId|supportsEventing,true").setODS("name,RiskScoreMatrixObjectId"), new FieldDef(2, "ProbabilityThresholdLevel", "=riskmtxscr.probability_threshold_level", 4007, FieldAccess.None, false, true, null, null).setDefaultValue("5", null).setValueRanges(FieldDef.parseNumber("1"), FieldDef.parseNumber("9")).setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ProbabilityThresholdLevel"), new FieldDef(3, "ProbabilityName", "ScoreId,MatrixId,ProbabilityThresholdLevel", 4010, FieldAccess.None, false, false, null, null), new FieldDef(4, "ImpactLevel", "=riskscrmtx.impact_levels", 4007, FieldAccess.ReadOnly, false, false, null, null), new FieldDef(5, "Severity1", "=riskmtxscr.severity1", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity1"), new FieldDef(6, "Severity2", "=riskmtxscr.severity2", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity2"), new FieldDef(7, "Severity3", "=riskmtxscr.severity3", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity3"), new FieldDef(8, "Severity4", "=riskmtxscr.severity4", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity4"), new FieldDef(9, "Severity5", "=riskmtxscr.severity5", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity5"), new FieldDef(10, "Severity6", "=riskmtxscr.severity6", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity6"), new FieldDef(11, "Severity7", "=riskmtxscr.severity7", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity7"), new FieldDef(12, "Severity8", "=riskmtxscr.severity8", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity8"), new FieldDef(13, "Severity9", "=riskmtxscr.severity9", 4007, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Severity9"), new FieldDef(14, "Severity1Label", "=riskmtxscr.severity1label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity1Label"), new FieldDef(15, "Severity2Label", "=riskmtxscr.severity2label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity2Label"), new FieldDef(16, "Severity3Label", "=riskmtxscr.severity3label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity3Label"), new FieldDef(17, "Severity4Label", "=riskmtxscr.severity4label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity4Label"), new FieldDef(18, "Severity5Label", "=riskmtxscr.severity5label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity5Label"), new FieldDef(19, "Severity6Label", "=riskmtxscr.severity6label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity6Label"), new FieldDef(20, "Severity7Label", "=riskmtxscr.severity7label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity7Label"), new FieldDef(21, "Severity8Label", "=riskmtxscr.severity8label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity8Label"), new FieldDef(22, "Severity9Label", "=riskmtxscr.severity9label", 4010, FieldAccess.None, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("filterable,true|orderable,true|name,Severity9Label"), new FieldDef(23, "CreateDate", "=riskmtxscr.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(24, "LastUpdateDate", "=riskmtxscr.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(25, "CreateUser", "=riskmtxscr.create_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(26, "LastUpdateUser", "=riskmtxscr.update_user", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 255).setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(27, "Name", "=riskscrmtx.name", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 40).setIntegrationAttributes("name,RiskMatrixName|filterable,true|orderable,true|access,ReadOnly").setODS("exposed,false"), new FieldDef(28, "Description", "=riskscrmtx.description", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, 4000), new FieldDef(29, "RiskScoreMatrixMethod", "=riskscrmtx.method", 4011, FieldAccess.ReadOnly, false, false, null, "RiskScoreMatrixMethod").setLengthRanges(null, 10) };
  }
  
  private static String[] searchIndices = new String[0];
  
  private static String searchDisplayField = null;
  
  private static String[] searchStoredFields = new String[0];
  
  /**
   * Java runs static initializers in textual order, so this map is only built correctly because
   * the fieldDefs block above has already filled the array. Moving this line above that block
   * would pass null into the helper.
   */
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
  
  /**
   * A second index over the same fieldDefs array, built by fieldIndexByIntegrationName. It has the
   * same ordering dependency on the static blocks above.
   */
  private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName(fieldDefs);
  
  /**
   * The instance must be created after every static array and map above, because the constructor
   * reads them. If this line were placed earlier, the superclass would receive null arrays and
   * maps.
   */
  public static final RiskMatrixScoreDef RISKMATRIXSCORE_DEF = new RiskMatrixScoreDef();
  
  /**
   * Always reports the definition as global.
   */
  @Override
  public boolean isGlobal()
  {
    return true;
  }
  
  /**
   * Returns the one shared instance. The private constructor prevents any other from being made.
   */
  public static RiskMatrixScoreDef getInstance()
  {
    return RISKMATRIXSCORE_DEF;
  }
  
  private RiskMatrixScoreDef()
  {
    // The three name literals match the RISKMATRIXSCORE_ constants. The static arrays and maps are
    // passed in as they are, so the superclass holds these same objects.
    super("RiskMatrixScore", "RiskMatrixScore", "RiskMatrixScore", tableName, databaseName, false, true, keyFieldIds, lockedFieldIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjects, parentKeyFields, sortOrder, false, "Risk", parentName);
    
    // This is set after super() because the constraint needs a reference to this definition. It
    // forbids two scores sharing both MatrixId (1) and ProbabilityThresholdLevel (2). For example,
    // matrix 7 may hold only one row at level 3.
    this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1, 2 }, "null") };
  }
  
  @Override
  public String toString()
  {
    // Gives a fixed label built from the object name, the same for every call.
    return "BusinessObjectDef[" + "RiskMatrixScore" + "]";
  }
  
  @Override
  public boolean canCreate()
  {
    // Returns false unconditionally. Whatever the superclass would decide about creation, this
    // definition reports that it cannot create.
    return false;
  }
  
  @Override
  public String[] getSearchIndices() {
    // Returns the shared zero-length array, so no search indices are defined.
    return searchIndices;
  }
  
  @Override
  public String getSearchDisplayField() {
    // Returns null, since no search display field is set.
    return searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields() {
    // Returns the shared zero-length array, so no fields are stored for search.
    return searchStoredFields;
  }
}
