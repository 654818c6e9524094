/*
 * Builds the one static definition of the "Obs" business object. It maps eleven fields onto the
 * obs table, names the key, alternate key and name field, and adds a sequence-number rule and one
 * uniqueness rule. It also lists six joined objects, three of which link Obs back to itself
 * through ParentObsId. Static fields are set up in textual order and handed to the superclass
 * constructor only when OBS_DEF is created, so OBS_DEF has to stay below every array and map the
 * constructor reads. The object reports itself as global, answers false to canCreate and exposes
 * no search indices or stored search fields.
 */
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

public class ObsDef extends StaticBusinessObjectDef {
   /**
    * The constructor is private, so OBS_DEF is the only instance. Every argument comes from a
    * static field, and the field arrays, key arrays and maps are non-null only because OBS_DEF is
    * declared after them.
    */
   private ObsDef(){
    super(OBS_BO_NAME,
    OBS_SERVER_BO_NAME,
    OBS_INTEGRATION_BO_NAME,
    tableName51,
    databaseName,
    false,
    false,
    keyIds,
    altKeyIds,
    -1,
    -1,
    
    fieldDefs61,
    fieldIndexByName,
    fieldIndexByAlias,
    joinedObjectDefs,
    nameFields,
    sortOrder,
    false
    );
    // These are set after super returns because both take this as an argument. The sequence number
    // is given field indices 1 and 2, ParentObsId and SequenceNum, in that order.
    this.sequenceNumber = new SequenceNumberDef(this,new int[]{1,2});
     this.uniqueConstraints = new UniqueConstraintDef[1];
     // This is the single unique constraint, over field index 3 (ObsName). Its indices, like those
     // in the sequence number and key arrays, must match the ID_ constants below.
     this.uniqueConstraints[0] = new UniqueConstraintDef(this,new int[]{3},"null");
    
  }

  @Override
  public boolean isGlobal(){ return true; }
  
  /**
   * The business object name and the server name are both "Obs", while the integration name is the
   * upper-case "OBS".
   */
  public static final String OBS_BO_NAME = "Obs";
  public static final String OBS_INTEGRATION_BO_NAME = "OBS";
 
  public static final String OBS_SERVER_BO_NAME = "Obs";
 
  private static final String tableName51 = "obs";
  private static final String databaseName = "PMDB";
 
 
  /**
   * Each ID_ constant equals both the slot of its FieldDef in fieldDefs61 and that FieldDef's
   * first argument. For example, ID_ObsName is 3 and fieldDefs61[3] is built with 3 and
   * FLD_ObsName. Changing one without the others breaks every index-based reference, including
   * keyIds, the joins and the constraints.
   */
  public static final int ID_ObsId =  0;
  public static final String FLD_ObsId =  "ObsId";

  public static final int ID_ParentObsId =  1;
  public static final String FLD_ParentObsId =  "ParentObsId";

  public static final int ID_SequenceNum =  2;
  public static final String FLD_SequenceNum =  "SequenceNum";

  public static final int ID_ObsName =  3;
  public static final String FLD_ObsName =  "ObsName";

  public static final int ID_UpperObsName =  4;
  public static final String FLD_UpperObsName =  "UpperObsName";

  public static final int ID_ObsDescription =  5;
  public static final String FLD_ObsDescription =  "ObsDescription";

  public static final int ID_Guid =  6;
  public static final String FLD_Guid =  "Guid";

  public static final int ID_CreateDate =  7;
  public static final String FLD_CreateDate =  "CreateDate";

  public static final int ID_LastUpdateDate =  8;
  public static final String FLD_LastUpdateDate =  "LastUpdateDate";

  public static final int ID_CreateUser =  9;
  public static final String FLD_CreateUser =  "CreateUser";

  public static final int ID_LastUpdateUser =  10;
  public static final String FLD_LastUpdateUser =  "LastUpdateUser";

  /**
   * The key is field 0, ObsId, and the alternate key is field 1, ParentObsId.
   */
  private static final int[] keyIds = new int[] {0};
  private static final int[] altKeyIds = new int[] {1};
  private static final String[] nameFields = new String[]{FLD_ObsName};
  private static final String sortOrder = null;

  /**
   * Each join pairs field indices on this object with field indices on the related object,
   * position by position. For ProjectRisk, this object's field 0 (ObsId) is matched to field 10 of
   * ProjectRisk, following obs.obs_id to projrisk.obs_id. ObsParent and ObsChild are mirror images
   * on the same table: one maps field 1 to field 0, the other field 0 to field 1. They carry
   * different DeleteMethod values. ProjectRisk, ProjectIssue and Projwbs are the three entries
   * built with true as the final argument.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  	new JoinedObjectDef[] {
       new JoinedObjectDef(
        "ObsParent"
        ,"obs.parent_obs_id*=obs.obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{1}//This table fieldids
        ,"Obs"//related table
        ,new int[]{0}//related table fieldids
        ,DeleteMethod.Nothing
        ,false
      )
      ,new JoinedObjectDef(
        "ObsChild"
        ,"obs.obs_id*=obs.parent_obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{0}//This table fieldids
        ,"Obs"//related table
        ,new int[]{1}//related table fieldids
        ,DeleteMethod.DeleteRow
        ,false
      )
      ,new JoinedObjectDef(
        "ProjectRisk"
        ,"obs.obs_id*=projrisk.obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{0}//This table fieldids
        ,"ProjectRisk"//related table
        ,new int[]{10}//related table fieldids
        ,DeleteMethod.UpdateToNull
        ,true
      )
      ,new JoinedObjectDef(
        "ProjectIssue"
        ,"obs.obs_id*=projissu.obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{0}//This table fieldids
        ,"ProjectIssue"//related table
        ,new int[]{8}//related table fieldids
        ,DeleteMethod.DeleteRow
        ,true
      )
      ,new JoinedObjectDef(
        "UserObs"
        ,"obs.obs_id*=userobs.obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{0}//This table fieldids
        ,"UserObs"//related table
        ,new int[]{1}//related table fieldids
        ,DeleteMethod.DeleteRow
        ,false
      )
      ,new JoinedObjectDef(
        "Projwbs"
        ,"obs.obs_id*=projwbs.obs_id"
        ,OBS_BO_NAME//This table
        ,new int[]{0}//This table fieldids
        ,"Projwbs"//related table
        ,new int[]{41}//related table fieldids
        ,DeleteMethod.Nothing
        ,true
      )
    };
	
  /**
   * The size, 11, must match the ID_ constants 0 to 10. The static block fills every slot, and it
   * runs before fieldIndexByName and fieldIndexByAlias read the array further down.
   */
  private static final FieldDef[] fieldDefs61 = new FieldDef[11];
  static{
    // The last argument is a pipe-separated list of key,value pairs. ObsId is the only field here
    // that carries notNull,true.
    fieldDefs61[0] = new FieldDef(0,FLD_ObsId,"=obs.obs_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,ObjectId|filterable,true|orderable,true|notNull,true");
    fieldDefs61[1] = new FieldDef(1,FLD_ParentObsId,"=obs.parent_obs_id","", "", 4006,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,ParentObjectId|filterable,true|orderable,true");
    fieldDefs61[2] = new FieldDef(2,FLD_SequenceNum,"=obs.seq_num","", "", 4007,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,true,false,null,null,null,null,null,null,null,"name,SequenceNumber|filterable,true|orderable,true");
    // ObsName is the only field with notEmpty,true, and one of two fields with a parseNumber
    // argument. It is also the name field and the column of the unique constraint.
    fieldDefs61[3] = new FieldDef(3,FLD_ObsName,"=obs.obs_name","", "", 4010,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,true,false,null,null,null,null,FieldDef.parseNumber("100"),null,null,"name,Name|filterable,true|orderable,true|notEmpty,true");
    // This field is an upper() expression over obs_name rather than a plain column, and its
    // metadata argument is null, so it has no public name, filterable or orderable entries.
    fieldDefs61[4] = new FieldDef(4,FLD_UpperObsName,"=upper(obs.obs_name)","", "", 4010,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,null);
    fieldDefs61[5] = new FieldDef(5,FLD_ObsDescription,"=obs.obs_descr","", "", 4018,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,Description|filterable,false|orderable,false");
  	// The metadata pairs appear in a different order here than in the other fields, with name
  	// last.
  	fieldDefs61[6] = new FieldDef(6,FLD_Guid,"=obs.guid","", "", 4010,FieldAccess.None,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,FieldDef.parseNumber("22"),null,null,"filterable,true|orderable,true|name,GUID");
    // Fields 7 to 10 are read-only twice over, through FieldAccess.ReadOnly and through
    // access,ReadOnly in the metadata string, so the two should be kept in step.
    fieldDefs61[7] = new FieldDef(7,FLD_CreateDate,"=obs.create_date","", "", 4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,CreateDate|filterable,true|orderable,true|access,ReadOnly");
    fieldDefs61[8] = new FieldDef(8,FLD_LastUpdateDate,"=obs.update_date","", "", 4001,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly");
    fieldDefs61[9] = new FieldDef(9,FLD_CreateUser,"=obs.create_user","", "", 4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,CreateUser|filterable,true|orderable,true|access,ReadOnly");
    fieldDefs61[10] = new FieldDef(10,FLD_LastUpdateUser,"=obs.update_user","", "", 4010,FieldAccess.ReadOnly,null,null,FieldRollupType.NONE, null,null,1111, null, false,false,false,false,null,null,null,null,null,null,null,"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly");
  }

    
	/**
	 * These empty arrays and the null display field are what the search getters return, as shared
	 * static instances.
	 */
	private static String [] searchIndices = new String[0];
	                   
	private static String searchDisplayField = null;
                       
	private static String [] searchStoredFields = new String[0];

	                   
	



  @Override
  public String [] getSearchIndices(){
    return searchIndices;
  }
  @Override  
  public String getSearchDisplayField(){
    return searchDisplayField;
  }
  @Override
  public String [] getSearchStoredFields(){
  	return searchStoredFields;
  }

  /**
   * Returning false here holds for every instance, since OBS_DEF is the only one.
   */
  @Override
  public boolean canCreate(){return false;}
  
  /**
   * Both maps are built from the filled fieldDefs61, one keyed by field name and one by
   * integration name. Their declaration above OBS_DEF is what makes them non-null when the
   * constructor passes them to super.
   */
  private static final Map<String, Integer> fieldIndexByName =
    fieldIndexByName(fieldDefs61);

  private static final Map<String, Integer> fieldIndexByAlias =
    fieldIndexByIntegrationName(fieldDefs61);

  /**
   * This must remain the last static field that the constructor depends on. If it were moved above
   * keyIds, fieldDefs61, joinedObjectDefs or the maps, the superclass would receive null for them.
   * The String constants are compile-time constants and would still be set.
   */
  public static final ObsDef OBS_DEF = new ObsDef();
  
  @Override
  public String toString(){
    return "BusinessObjectDef[Obs]";
  }
}
