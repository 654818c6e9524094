/*
 * Defines the ScheduleCheckReport business object as one static, single-instance definition over
 * the PMDB joblog table. It declares 37 fields with consecutive ids 0 to 36 and a name constant
 * for each. JobId and JobLogData map straight to joblog columns, ScheduleCheckReportData names the
 * JobLogData field as its expression, and the 34 check fields after it all name
 * ScheduleCheckReportData. A JobService join ties JobId to jobsvc rows whose job_type is
 * 'JT_ScheduleCheck'. When the class loads, the statics are built in declaration order and the
 * private constructor hands them to StaticBusinessObjectDef; getInstance returns that one object.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

@SuppressWarnings("unused")
public class ScheduleCheckReportDef extends StaticBusinessObjectDef {

   /**
    * The BO name and the server BO name hold the same string. The BO name is also the owning
    * object of the JobService join, while toString repeats the string as a literal, so a rename
    * must change both places.
    */
   public final static String SCHEDULECHECKREPORT_BO_NAME = "ScheduleCheckReport";
   public final static String SCHEDULECHECKREPORT_SERVER_BO_NAME = "ScheduleCheckReport";
   public final static String SCHEDULECHECKREPORT_INTEGRATION_BO_NAME = "";

   // Table Info
   private static final String tableName = "joblog";
   /**
    * Column expressions and the join condition qualify their columns with joblog, the table named
    * just above, and with jobsvc.
    */
   private static final String schemaName = "PMDB";

   private static final String displayName = null;
   /**
    * Both names are null and go to the superclass as the last two constructor arguments,
    * alternateName before displayName.
    */
   private static final String alternateName = null;

   
   // Field Names & Type IDs
      
   public static final int ID_JobId = 0 ;
   /**
    * JobId, id 0, reads joblog.job_id directly. It is the only entry in keyFieldIds and the only
    * field whose seventh FieldDef argument is true, and the JobService join matches on it on both
    * sides.
    */
   public static final String FLD_JobId = "JobId";
      
   public static final int ID_JobLogData = 1 ;
   /**
    * JobLogData reads joblog.job_log_data and shares type code 4018 with ScheduleCheckReportData;
    * neither of the two is given a default value.
    */
   public static final String FLD_JobLogData = "JobLogData";
      
   public static final int ID_ScheduleCheckReportData = 2 ;
   /**
    * ScheduleCheckReportData maps to no column: its expression is the field name JobLogData,
    * without the leading '=' that marks the column expressions of ids 0 and 1. Every field from id
    * 3 to 36 then uses 'ScheduleCheckReportData' as its expression, so none of those 34 fields
    * reads a joblog column directly.
    */
   public static final String FLD_ScheduleCheckReportData = "ScheduleCheckReportData";
      
   /**
    * LogicTarget and LogicActual, ids 3 and 4, are the only fields with type code 4005, and both
    * default to "0".
    */
   public static final int ID_LogicTarget = 3 ;
   public static final String FLD_LogicTarget = "LogicTarget";
      
   public static final int ID_LogicActual = 4 ;
   public static final String FLD_LogicActual = "LogicActual";
      
   /**
    * Ids 5 to 20 are sixteen counters, each with type code 4007 and default "0". Each has a
    * same-named pass flag exactly 16 ids later, in the same order: LogicCount 5 pairs with
    * LogicPassed 21, and LCPCount 20 with LCPPassed 36.
    */
   public static final int ID_LogicCount = 5 ;
   public static final String FLD_LogicCount = "LogicCount";
      
   public static final int ID_NegLagCount = 6 ;
   public static final String FLD_NegLagCount = "NegLagCount";
      
   public static final int ID_LagCount = 7 ;
   public static final String FLD_LagCount = "LagCount";
      
   public static final int ID_LongLagCount = 8 ;
   public static final String FLD_LongLagCount = "LongLagCount";
      
   public static final int ID_RelationshipCount = 9 ;
   public static final String FLD_RelationshipCount = "RelationshipCount";
      
   public static final int ID_HardConstraintCount = 10 ;
   public static final String FLD_HardConstraintCount = "HardConstraintCount";
      
   public static final int ID_SoftConstraintCount = 11 ;
   public static final String FLD_SoftConstraintCount = "SoftConstraintCount";
      
   public static final int ID_LargeFloatCount = 12 ;
   public static final String FLD_LargeFloatCount = "LargeFloatCount";
      
   public static final int ID_NegativeFloatCount = 13 ;
   public static final String FLD_NegativeFloatCount = "NegativeFloatCount";
      
   public static final int ID_LargeDurationCount = 14 ;
   public static final String FLD_LargeDurationCount = "LargeDurationCount";
      
   /**
    * InvalidADDCount and InvalidBDDCount keep these names as written; their flags are
    * InvalidADDPassed 31 and InvalidBDDPassed 32.
    */
   public static final int ID_InvalidADDCount = 15 ;
   public static final String FLD_InvalidADDCount = "InvalidADDCount";
      
   public static final int ID_InvalidBDDCount = 16 ;
   public static final String FLD_InvalidBDDCount = "InvalidBDDCount";
      
   public static final int ID_ResourceCount = 17 ;
   public static final String FLD_ResourceCount = "ResourceCount";
      
   public static final int ID_LateActivitiesCount = 18 ;
   public static final String FLD_LateActivitiesCount = "LateActivitiesCount";
      
   public static final int ID_BEICount = 19 ;
   public static final String FLD_BEICount = "BEICount";
      
   public static final int ID_LCPCount = 20 ;
   public static final String FLD_LCPCount = "LCPCount";
      
   /**
    * Ids 21 to 36 are the sixteen pass flags, each with type code 4009 and default "false", so a
    * flag that is never set starts out as "false".
    */
   public static final int ID_LogicPassed = 21 ;
   public static final String FLD_LogicPassed = "LogicPassed";
      
   public static final int ID_NegLagPassed = 22 ;
   public static final String FLD_NegLagPassed = "NegLagPassed";
      
   public static final int ID_LagPassed = 23 ;
   public static final String FLD_LagPassed = "LagPassed";
      
   public static final int ID_LongLagPassed = 24 ;
   public static final String FLD_LongLagPassed = "LongLagPassed";
      
   public static final int ID_RelationshipPassed = 25 ;
   public static final String FLD_RelationshipPassed = "RelationshipPassed";
      
   public static final int ID_HardConstraintPassed = 26 ;
   public static final String FLD_HardConstraintPassed = "HardConstraintPassed";
      
   public static final int ID_SoftConstraintPassed = 27 ;
   public static final String FLD_SoftConstraintPassed = "SoftConstraintPassed";
      
   public static final int ID_LargeFloatPassed = 28 ;
   public static final String FLD_LargeFloatPassed = "LargeFloatPassed";
      
   public static final int ID_NegativeFloatPassed = 29 ;
   public static final String FLD_NegativeFloatPassed = "NegativeFloatPassed";
      
   public static final int ID_LargeDurationPassed = 30 ;
   public static final String FLD_LargeDurationPassed = "LargeDurationPassed";
      
   public static final int ID_InvalidADDPassed = 31 ;
   public static final String FLD_InvalidADDPassed = "InvalidADDPassed";
      
   public static final int ID_InvalidBDDPassed = 32 ;
   public static final String FLD_InvalidBDDPassed = "InvalidBDDPassed";
      
   public static final int ID_ResourcePassed = 33 ;
   public static final String FLD_ResourcePassed = "ResourcePassed";
      
   public static final int ID_LateActivitiesPassed = 34 ;
   public static final String FLD_LateActivitiesPassed = "LateActivitiesPassed";
      
   public static final int ID_BEIPassed = 35 ;
   public static final String FLD_BEIPassed = "BEIPassed";
      
   /**
    * LCPPassed takes the last id, 36, and fieldDefs holds 37 entries in id order, so each id
    * equals its entry's position. A new field would take id 37, with its FieldDef appended after
    * LCPPassed's to keep that match.
    */
   public static final int ID_LCPPassed = 36 ;
   public static final String FLD_LCPPassed = "LCPPassed";
      

   // Unique Key Info
   private static final int [] keyFieldIds = {ID_JobId};
   /**
    * The key is JobId alone, set just above; no child ids are declared.
    */
   private static final int [] childIds = {};
   /**
    * Null here rather than an empty array, unlike childIds; SecureDocumentDef passes a one-entry
    * array in this place.
    */
   private static final String [] uniqueFieldNames = null;
   /**
    * No parent key. The JobService join below matches joblog.job_id to jobsvc.job_id and also
    * requires jobsvc.job_type='JT_ScheduleCheck', so only jobsvc rows of that type satisfy it.
    * ID_JobId is given on both sides, and DeleteMethod.Nothing is passed as its delete method.
    */
   private static final String parentKey = null;

   // Joined Definitions
   private static final JoinedObjectDef [] joinedObjects = {
   
       new JoinedObjectDef ( "JobService" ,
                  new String [] { "joblog.job_id = jobsvc.job_id and jobsvc.job_type='JT_ScheduleCheck'" } ,
                  ScheduleCheckReportDef.SCHEDULECHECKREPORT_BO_NAME,
                  new int [] { ID_JobId },
                  "JobService" ,
                  new int [] { ID_JobId },
                  DeleteMethod.Nothing,
                  false,
                  "1" ),
   } ;

  // Field Definitions
  
   private static final FieldDef[] fieldDefs = {

       new FieldDef( ID_JobId,
        FLD_JobId,
        "=joblog.job_id",
        4006,
        FieldAccess.None,
        false,
        true,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_JobLogData,
        FLD_JobLogData,
        "=joblog.job_log_data",
        4018,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_ScheduleCheckReportData,
        FLD_ScheduleCheckReportData,
        "JobLogData",
        4018,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_LogicTarget,
        FLD_LogicTarget,
        "ScheduleCheckReportData",
        4005,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LogicActual,
        FLD_LogicActual,
        "ScheduleCheckReportData",
        4005,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LogicCount,
        FLD_LogicCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_NegLagCount,
        FLD_NegLagCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LagCount,
        FLD_LagCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LongLagCount,
        FLD_LongLagCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_RelationshipCount,
        FLD_RelationshipCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_HardConstraintCount,
        FLD_HardConstraintCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_SoftConstraintCount,
        FLD_SoftConstraintCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LargeFloatCount,
        FLD_LargeFloatCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_NegativeFloatCount,
        FLD_NegativeFloatCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LargeDurationCount,
        FLD_LargeDurationCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_InvalidADDCount,
        FLD_InvalidADDCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_InvalidBDDCount,
        FLD_InvalidBDDCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_ResourceCount,
        FLD_ResourceCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LateActivitiesCount,
        FLD_LateActivitiesCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_BEICount,
        FLD_BEICount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LCPCount,
        FLD_LCPCount,
        "ScheduleCheckReportData",
        4007,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("0", null), // object type

       
       new FieldDef( ID_LogicPassed,
        FLD_LogicPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_NegLagPassed,
        FLD_NegLagPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LagPassed,
        FLD_LagPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LongLagPassed,
        FLD_LongLagPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_RelationshipPassed,
        FLD_RelationshipPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_HardConstraintPassed,
        FLD_HardConstraintPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_SoftConstraintPassed,
        FLD_SoftConstraintPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LargeFloatPassed,
        FLD_LargeFloatPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_NegativeFloatPassed,
        FLD_NegativeFloatPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LargeDurationPassed,
        FLD_LargeDurationPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_InvalidADDPassed,
        FLD_InvalidADDPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_InvalidBDDPassed,
        FLD_InvalidBDDPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_ResourcePassed,
        FLD_ResourcePassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LateActivitiesPassed,
        FLD_LateActivitiesPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_BEIPassed,
        FLD_BEIPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

       
       new FieldDef( ID_LCPPassed,
        FLD_LCPPassed,
        "ScheduleCheckReportData",
        4009,
        FieldAccess.None,
        true,
        false,
        null,  // valid values
        null).setDefaultValue("false", null), // object type

   };

   // Static Fields Info
   private static String[] searchIndices = {};
   /**
    * The three getSearch methods at the end return these as stored: no search indices, no display
    * field and no stored fields.
    */
   private static String searchDisplayField = null;
   private static String[] searchStoredFields = {};
   /**
    * Java runs static initializers in textual order, so this map must stay below fieldDefs; placed
    * above it, the map would be built from null.
    */
   private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs) ;
   /**
    * Built from the same fieldDefs as the map above and bound by the same ordering rule; both maps
    * go to the superclass constructor.
    */
   private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
   
   // Singleton
   public static final ScheduleCheckReportDef SCHEDULECHECKREPORT_DEF = new ScheduleCheckReportDef();
   /**
    * Returns the instance created on the line above at class load. That line must stay after every
    * static its constructor passes to super, since any static declared later would still be null
    * when the constructor runs.
    */
   public static ScheduleCheckReportDef getInstance() { return SCHEDULECHECKREPORT_DEF; }

   /**
    * Private, so SCHEDULECHECKREPORT_DEF is the only instance.
    */
   private ScheduleCheckReportDef()
   {
      // Everything goes to the superclass in one call. The two false flags before keyFieldIds, the
      // two -1 values after childIds and the false before alternateName are fixed literals, not
      // taken from any static above.
      super( SCHEDULECHECKREPORT_BO_NAME, SCHEDULECHECKREPORT_SERVER_BO_NAME, SCHEDULECHECKREPORT_INTEGRATION_BO_NAME, tableName, schemaName, false, false, keyFieldIds, childIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjects, uniqueFieldNames, parentKey , false, alternateName, displayName );
   }

   /**
    * Returns a fixed label rather than one built from the BO name constant.
    */
   @Override
   public String toString()
   {
      return "BusinessObjectDef[ScheduleCheckReport]";
   }

   /**
    * Returns false unconditionally for this definition, replacing the superclass answer.
    */
   @Override
   public boolean canCreate() {
      return false;
   }


   /**
    * Gets the names of the search indices associated with this BO.
    * @return the names of the search indices associated with this BO.
    */
   @Override
   public String[] getSearchIndices() { return searchIndices; }

   /**
    * Gets the name of the search display field.
    * @return the name of the search display field.
    */
   @Override
   public String getSearchDisplayField() { return searchDisplayField; }


   /**
    * Gets the names of the search stored fields associated with this BO.
    * @return the names of the search stored fields associated with this BO.
    */
   @Override
   public String[] getSearchStoredFields() { return searchStoredFields; }

}
// End of BusinessObjectDef code for [ScheduleCheckReport]
