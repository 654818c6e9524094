/*
 * Describes the baseline type business object as a singleton: seven fields over basetype, keyed by
 * BaselineTypeId and identified by Type, with no joins. The constructor hands the static tables to
 * StaticBusinessObjectDef, then attaches a sequence-number definition on SequenceNum and a unique
 * constraint on Type. The name and key maps are built just above BASELINETYPE_DEF so that they are
 * set when the constructor reads them.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

// BaselineType
public class  BaselineTypeDef  extends StaticBusinessObjectDef  {
   //  Business Objects
   public static final String BASELINETYPE_BO_NAME = "BaselineType";
   /**
    * All three names are the same string, so the order in which the constructor passes them makes
    * no difference for this object.
    */
   public static final String BASELINETYPE_INTEGRATION_BO_NAME = "BaselineType";
   public static final String BASELINETYPE_SERVER_BO_NAME = "BaselineType";
   private static final String tableName = "basetype";
   private static final String databaseName = "PMDB";
   // Baseline Type ID
   public static final int ID_BaselineTypeId = 0;
   public static final String FLD_BaselineTypeId = "BaselineTypeId";
   // Sequence Number
   public static final int ID_SequenceNum = 1;
   /**
    * The only field here whose last boolean in the row of four is true, and the field that the
    * constructor's SequenceNumberDef points at.
    */
   public static final String FLD_SequenceNum = "SequenceNum";
   // Type
   public static final int ID_Type = 2;
   /**
    * Exposed under the meta name Name and marked notEmpty. It is both the only identifying field
    * and the only unique-constraint field, so no two baseline types share a Type.
    */
   public static final String FLD_Type = "Type";
   // Create Date
   public static final int ID_CreateDate = 3;
   public static final String FLD_CreateDate = "CreateDate";
   // Last Update Date
   public static final int ID_LastUpdateDate = 4;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";
   // Create User
   public static final int ID_CreateUser = 5;
   public static final String FLD_CreateUser = "CreateUser";
   // Last Update User
   public static final int ID_LastUpdateUser = 6;
   public static final String FLD_LastUpdateUser = "LastUpdateUser";
   private static final int[] primaryKeyIds = 
      {
         ID_BaselineTypeId
      };
   private static final int[] auxiliaryKeyIds = 
      {
      };
   private static final String[] identifyingFieldNames = 
      {
         FLD_Type
      };
   private static final String defaultOrderField = null;
   /**
    * Empty: every field expression reads basetype directly, so no join is needed.
    */
   private static final JoinedObjectDef[] joinedObjectDefs = 
      new JoinedObjectDef[]
      {
      };
   
   /**
    * Entries run in ID order, 0 through 6, each ID matching its position. The audit fields from
    * CreateDate on are ReadOnly both in FieldAccess and in their meta access entry, while the
    * first three use FieldAccess.None.
    */
   private static final FieldDef[] fieldDefs = 
      new FieldDef[]
      {
         // Baseline Type ID
         new FieldDef(ID_BaselineTypeId,
         FLD_BaselineTypeId, "=basetype.base_type_id", "", "", 4006,
         FieldAccess.None, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null,  null, null, null, 
         null, null, "filterable,true|orderable,true|name,ObjectId"),
         // Sequence Number
         new FieldDef(ID_SequenceNum,
         FLD_SequenceNum, "=basetype.base_type_seq_num", "", "", 4007,
         FieldAccess.None, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, true, null, null,  null, null, null, 
         null, null, "filterable,true|orderable,true|name,SequenceNumber"),
         // Baseline Type
         new FieldDef(ID_Type,
         FLD_Type, "=basetype.base_type", "", "", 4010,
         FieldAccess.None, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         true, false, null, null,  null, 
         null, 
         FieldDef.parseNumber("40"), null, null, 
         "filterable,true|orderable,true|name,Name|notEmpty,true"),
         // Create Date
         new FieldDef(ID_CreateDate,
         FLD_CreateDate, "=basetype.create_date", "", "", 4001,
         FieldAccess.ReadOnly, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null,  null, null, null, 
         null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
         // Last Update Date
         new FieldDef(ID_LastUpdateDate,
         FLD_LastUpdateDate, "=basetype.update_date", "", "", 4001,
         FieldAccess.ReadOnly, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null,  null, null, null, 
         null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
         // Create User
         new FieldDef(ID_CreateUser,
         FLD_CreateUser, "=basetype.create_user", "", "", 4010,
         FieldAccess.ReadOnly, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null,  null, null, null, 
         null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
         // Last Update User
         new FieldDef(ID_LastUpdateUser,
         FLD_LastUpdateUser, "=basetype.update_user", "", "", 4010,
         FieldAccess.ReadOnly, null, null,
         FieldRollupType.NONE, null, null, 1111, null, false, false,
         false, false, null, null,  null, null, null, 
         null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
         };

   /**
    * Returns a constant true; no field here links a baseline type to a project or other scope.
    */
   public boolean isGlobal()
   {
      return true;
   }

   private BaselineTypeDef()
   {
      super
      (
         BASELINETYPE_BO_NAME,
         BASELINETYPE_SERVER_BO_NAME,
         BASELINETYPE_INTEGRATION_BO_NAME,
         tableName,      
         databaseName,
         false,
         false,
         primaryKeyIds,
         auxiliaryKeyIds,
         -1,
         -1,
         fieldDefs,
         fieldIdsByName,
         fieldIdsByKey,
         joinedObjectDefs,
         identifyingFieldNames,
         defaultOrderField,
         false
      );
      // Assigned after super so that this definition can be passed in; the sequence covers
      // SequenceNum alone.
      sequenceNumber = new SequenceNumberDef(this, new int[]{ID_SequenceNum});
      uniqueConstraints =new UniqueConstraintDef[] {new UniqueConstraintDef(this, new int[]{ID_Type},"null")};
   }
   /**
    * Zero-length and static, so getSearchIndices hands out this same array on every call.
    */
   private static String[] searchIndices = new String[0];
   public String toString()
   {
      return "BusinessObjectDef[BaselineType]";
   }

   public boolean canCreate()
   {
      return true;
   }
   public String[] getSearchIndices()
   {
      return searchIndices;
   }
   
   private static String searchDisplayField = null;
   public String getSearchDisplayField()
   {
      return searchDisplayField;
   }
   
   private static String[] searchStoredFields = new String[0];
   public String[] getSearchStoredFields()
   {
      return searchStoredFields;
   }
   
   /**
    * Built from fieldDefs, which is already set above. Both maps must stay above BASELINETYPE_DEF,
    * or the constructor would receive null.
    */
   private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
   private static final Map<String, Integer> fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs);
   
   /**
    * Sole instance, declared last so that fieldIdsByName and fieldIdsByKey are already built when
    * its private constructor runs.
    */
   public static final BaselineTypeDef BASELINETYPE_DEF = new BaselineTypeDef();
}
