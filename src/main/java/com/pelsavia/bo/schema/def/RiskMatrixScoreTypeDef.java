/*
 * Describes, as a single eagerly built instance, a business object stored in table mtxscrtyp of
 * database PMDB that pairs a matrix id with a score type id, the two together forming its key. Two
 * joins pull read-only columns from riskscrtyp (by scoretype_id, this object's field 1 against
 * RiskScoreType field 0) and riskscrmtx (by matrix_id, field 0 against RiskScoreMatrix field 0).
 * Fields 10 to 21 name GroupCalc rather than a column, and GroupCalc itself names ScoreTypeId.
 * During class initialization, the field, key and join arrays and the two lookup maps are built
 * first, then the private constructor hands them all to StaticBusinessObjectDef.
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
 * Instances cannot be created by callers; every user shares RISKMATRIXSCORETYPE_DEF.
 */
public class RiskMatrixScoreTypeDef extends StaticBusinessObjectDef
{
/* ============================== Public constants =======================  */

/**
 *  The name of the server BusinessObject that this static BusinessObjectDef
 *  represents.
 */
public static final String RISKMATRIXSCORETYPE_BO_NAME="RiskMatrixScoreType";

/**
 *  The name of the integration BusinessObject that corresponds to the
 *  server BusinessObject RiskMatrixScoreType.
 */
public static final String RISKMATRIXSCORETYPE_INTEGRATION_BO_NAME="RiskMatrixThreshold";

/**
 *  The name identifying the server BusinessObject that this object
 *  builds upon.
 */

public static final String RISKMATRIXSCORETYPE_SERVER_BO_NAME="RiskMatrixScoreType";




// Private Variables
private static final String tableName="mtxscrtyp";
private static final String databaseName="PMDB";
/**
 * Passed to the superclass as the last constructor argument; it pairs the literal name with the
 * same text as RISKMATRIXSCORETYPE_BO_NAME, so keep both in step if the object is renamed.
 */
private static final String nameKeySpec="name,RiskMatrixScoreType";




// Public Constants for the field ids
public static final int ID_MatrixId=0;
/**
 * Each ID_ value equals the position of its FieldDef in fieldDefs and that FieldDef's first
 * argument, so ID_MatrixId 0 selects fieldDefs[0]; inserting or reordering a field means
 * renumbering all three together.
 */
public static final String FLD_MatrixId="MatrixId";
public static final int ID_ScoreTypeId=1;
public static final String FLD_ScoreTypeId="ScoreTypeId";
public static final int ID_ImpactLevel=2;
public static final String FLD_ImpactLevel="ImpactLevel";
public static final int ID_CreateDate=3;
public static final String FLD_CreateDate="CreateDate";
public static final int ID_LastUpdateDate=4;
public static final String FLD_LastUpdateDate="LastUpdateDate";
public static final int ID_CreateUser=5;
public static final String FLD_CreateUser="CreateUser";
public static final int ID_LastUpdateUser=6;
public static final String FLD_LastUpdateUser="LastUpdateUser";
public static final int ID_RiskThresholdName=7;
public static final String FLD_RiskThresholdName="RiskThresholdName";
public static final int ID_ScoreType=8;
public static final String FLD_ScoreType="ScoreType";
public static final int ID_GroupCalc=9;
public static final String FLD_GroupCalc="GroupCalc";
public static final int ID_DisplayScoreType=10;
public static final String FLD_DisplayScoreType="DisplayScoreType";
public static final int ID_Severity0=11;
public static final String FLD_Severity0="Severity0";
public static final int ID_Severity1=12;
public static final String FLD_Severity1="Severity1";
public static final int ID_Severity2=13;
public static final String FLD_Severity2="Severity2";
public static final int ID_Severity3=14;
public static final String FLD_Severity3="Severity3";
public static final int ID_Severity4=15;
public static final String FLD_Severity4="Severity4";
public static final int ID_Severity5=16;
public static final String FLD_Severity5="Severity5";
public static final int ID_Severity6=17;
public static final String FLD_Severity6="Severity6";
public static final int ID_Severity7=18;
public static final String FLD_Severity7="Severity7";
public static final int ID_Severity8=19;
public static final String FLD_Severity8="Severity8";
public static final int ID_Severity9=20;
public static final String FLD_Severity9="Severity9";
public static final int ID_Severity0Name=21;
public static final String FLD_Severity0Name="Severity0Name";
public static final int ID_RiskScoreMatrixName=22;
public static final String FLD_RiskScoreMatrixName="RiskScoreMatrixName";
public static final int ID_RiskScoreMatrixDescription=23;
public static final String FLD_RiskScoreMatrixDescription="RiskScoreMatrixDescription";
public static final int ID_RiskScoreMatrixMethod=24;
public static final String FLD_RiskScoreMatrixMethod="RiskScoreMatrixMethod";



// Key indices, key field names and default filter
private static final int[] primaryKeyIndices={0,1};
/**
 * No secondary key; the primary key is fields 0 and 1, MatrixId and ScoreTypeId.
 */
private static final int[] secondaryKeyIndices=new int[]{};
/**
 * Must list the names of primaryKeyIndices in the same order, 0 then 1.
 */
private static final String[] keyFieldNames=new String[]{"MatrixId","ScoreTypeId"};
/**
 * Given to the superclass as is, with no filter text defined here.
 */
private static final String defaultFilter=null;



/**
 *  Returns whether this static business object is a global object.
 */
public boolean isGlobal()
{
  // Unconditional, so every instance reports itself global.
  return true;
}
/* ========================= JoinedObjectDefs ============================  */


private static final JoinedObjectDef[] joinedObjectDefs=new JoinedObjectDef[]{
new JoinedObjectDef( "RiskThreshold",   new String[]{"mtxscrtyp.scoretype_id=riskscrtyp.scoretype_id"}, RISKMATRIXSCORETYPE_BO_NAME,   new int[]{1},"RiskScoreType",   new int[]{0},DeleteMethod.Nothing,false,"1"),
new JoinedObjectDef( "RiskMatrix",   new String[]{"mtxscrtyp.matrix_id=riskscrmtx.matrix_id"}, RISKMATRIXSCORETYPE_BO_NAME,   new int[]{0},"RiskScoreMatrix",   new int[]{0},DeleteMethod.Nothing,false,"1")
};



// FieldDefs
private static final FieldDef[] fieldDefs=new FieldDef[]{
new FieldDef( 0, FLD_MatrixId, "=mtxscrtyp.matrix_id",4006,FieldAccess.None,false,true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,RiskMatrixObjectId|supportsEventing,true"),
new FieldDef( 1, FLD_ScoreTypeId, "=mtxscrtyp.scoretype_id",4006,FieldAccess.None,false,true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,RiskThresholdObjectId|supportsEventing,true"),
new FieldDef( 2, FLD_ImpactLevel, "=riskscrmtx.impact_levels",4007,FieldAccess.ReadOnly,false,false, null, null),
new FieldDef( 3, FLD_CreateDate, "=mtxscrtyp.create_date",4001,FieldAccess.ReadOnly,false,false, null, null).setIntegrationAttributes("name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 4, FLD_LastUpdateDate, "=mtxscrtyp.update_date",4001,FieldAccess.ReadOnly,false,false, null, null).setIntegrationAttributes("name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 5, FLD_CreateUser, "=mtxscrtyp.create_user",4010,FieldAccess.ReadOnly,false,false, null, null).setLengthRanges(null,255).setIntegrationAttributes("name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 6, FLD_LastUpdateUser, "=mtxscrtyp.update_user",4010,FieldAccess.ReadOnly,false,false, null, null).setLengthRanges(null,255).setIntegrationAttributes("name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 7, FLD_RiskThresholdName, "=riskscrtyp.name",4010,FieldAccess.ReadOnly,false,false, null, null).setLengthRanges(null,40).setIntegrationAttributes("name,RiskThresholdName|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 8, FLD_ScoreType, "=riskscrtyp.type",4011,FieldAccess.ReadOnly,false,false, null, "ScoreType").setLengthRanges(null,10),
new FieldDef( 9, FLD_GroupCalc, "ScoreTypeId",4007,FieldAccess.ServerOnly,false,false, null, null),
new FieldDef( 10, FLD_DisplayScoreType, "GroupCalc",4010,FieldAccess.ReadOnly,true,false, null, null),
new FieldDef( 11, FLD_Severity0, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 12, FLD_Severity1, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 13, FLD_Severity2, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 14, FLD_Severity3, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 15, FLD_Severity4, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 16, FLD_Severity5, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 17, FLD_Severity6, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 18, FLD_Severity7, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 19, FLD_Severity8, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 20, FLD_Severity9, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 21, FLD_Severity0Name, "GroupCalc",4010,FieldAccess.None,true,false, null, null),
new FieldDef( 22, FLD_RiskScoreMatrixName, "=riskscrmtx.name",4010,FieldAccess.ReadOnly,false,false, null, null).setLengthRanges(null,40).setIntegrationAttributes("name,RiskMatrixName|filterable,true|orderable,true|access,ReadOnly"),
new FieldDef( 23, FLD_RiskScoreMatrixDescription, "=riskscrmtx.description",4010,FieldAccess.ReadOnly,false,false, null, null).setLengthRanges(null,4000),
new FieldDef( 24, FLD_RiskScoreMatrixMethod, "=riskscrmtx.method",4011,FieldAccess.ReadOnly,false,false, null, "RiskScoreMatrixMethod").setLengthRanges(null,10),
};


// Array of Search Indices, if any

private static String[] searchIndices=new String[]{};


// Search Metadata
private static String searchDisplayField=null;
/**
 * With no display field and empty index and stored-field arrays, the search getters below return
 * null or empty arrays.
 */
private static String[] searchStoredFields=new String[]{};



   /**
    * Built from fieldDefs at class initialization, so it must stay below fieldDefs; a static final
    * read before its initializer runs would still be null.
    */
   private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
   /**
    * Built from the same fieldDefs array and passed to the constructor as the code map, so it
    * follows the same ordering rule as the name map above.
    */
   private static final Map<String, Integer> fieldIndexByCode = getFieldIndexByIntegrationName(fieldDefs);


/* =================== Singleton Accessor Method ========================= */

public static RiskMatrixScoreTypeDef getInstance()
{
  // Reads the field declared below; by the time any caller runs this method, class initialization
  // has already assigned it.
  return RISKMATRIXSCORETYPE_DEF;
}

/**
 * Must stay after every static array and map it uses, because the constructor runs in textual
 * order during class initialization; moved above fieldDefs, it would pass null for the field
 * definitions and both maps.
 */
public static final RiskMatrixScoreTypeDef RISKMATRIXSCORETYPE_DEF=new RiskMatrixScoreTypeDef();

/**
 * Private, so the static field above holds the only instance.
 */
private RiskMatrixScoreTypeDef()
{
    // The arguments are positional and several share a type: primaryKeyIndices and
    // secondaryKeyIndices are both int[], and most of the rest are String, so swapping two
    // compiles silently and misdefines the object.
    super( RISKMATRIXSCORETYPE_BO_NAME,
          RISKMATRIXSCORETYPE_SERVER_BO_NAME,
          RISKMATRIXSCORETYPE_INTEGRATION_BO_NAME,
          tableName,
          databaseName,
          false,
          true,
          primaryKeyIndices,
          secondaryKeyIndices,
          -1,
          -1,
          fieldDefs,
          fieldIndexByName,
          fieldIndexByCode,
          joinedObjectDefs,
          keyFieldNames,
          defaultFilter,
          false,
          "Risk",
          nameKeySpec
          );

  // Assigned after super because the constraint needs this; it covers fields 0 and 1, the same
  // pair as the primary key.
  this.uniqueConstraints = new UniqueConstraintDef[]{
                       new UniqueConstraintDef(this, new int[]{0,1},  "null")};
}

/* ========================= Overriding Methods =========================  */

public String toString()
{
 // A fixed label that reads no instance state.
 return "BusinessObjectDef[RiskMatrixScoreType]";
}


public boolean canCreate()
{
  // Always false, whatever the state.
  return false;
}


/*=========================== Search Related Methods =======================*/

public String[] getSearchIndices()
{
  // Returns the shared static array itself rather than a copy, so a caller writing into it changes
  // what every later caller sees.
  return searchIndices;
}

public String getSearchDisplayField()
{
  // Null here, so callers must handle a missing display field.
  return searchDisplayField;
}

public String[] getSearchStoredFields()
{
  // Returns the shared empty static array, not a copy.
  return searchStoredFields;
}
}
