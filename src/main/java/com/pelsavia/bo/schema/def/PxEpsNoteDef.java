/*
 * Describes, as fixed static data, how the PxEpsNote business object maps onto columns of the
 * wbsmemox table in the PMDB database, and hands that description to StaticBusinessObjectDef
 * through one shared instance. Field positions, names and column expressions are declared as
 * static constants and arrays, and two lookup maps are built from the field array during class
 * initialization. The private constructor then passes all of them to the superclass. Callers reach
 * the definition through getInstance or PXEPSNOTE_DEF and address a field by position with the ID_
 * constants or by name with the FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Built once at class initialization; because the constructor is private, PXEPSNOTE_DEF is the
 * only instance, so every holder of a PxEpsNoteDef shares the same field array and lookup maps.
 */
public class PxEpsNoteDef extends StaticBusinessObjectDef
   {

      /**
       * The name of this business object - "PxEpsNote".
       */
      public static final String PXEPSNOTE_BO_NAME = "PxEpsNote";
      /**
       * Same value as PXEPSNOTE_BO_NAME but passed separately as serverBOName, so changing one
       * does not change the other.
       */
      public static final String PXEPSNOTE_SERVER_BO_NAME = "PxEpsNote";

   /** The integration name of this business object. */
   public static final String PXEPSNOTE_INTEGRATION_BO_NAME = "";
   /**
    * Every serverName expression in fieldDefs starts with "=wbsmemox.", and nothing derives those
    * strings from this constant, so renaming the table also means editing each of the nine
    * expressions.
    */
   private static final String tableName = "wbsmemox";
   private static final String databaseName = "PMDB";
   /**
    * schemaName and sequenceName are both null and reach the superclass as null in the last two
    * constructor arguments.
    */
   private static final String schemaName = null;
   private static final String sequenceName = null;
   /**
    * Each ID_ value is the position of its field in fieldDefs, running 0 to 8 without gaps; for
    * example ID_RawTextNote is 6 and the seventh FieldDef is RawTextNote, so a new field must take
    * the next number and sit at the matching slot.
    */
   public static final int ID_WbsNoteId = 0;
   public static final String FLD_WbsNoteId = "WbsNoteId";
   public static final int ID_ProjectId = 1;
   public static final String FLD_ProjectId = "ProjectId";
   public static final int ID_Topic = 2;
   public static final String FLD_Topic = "Topic";
   public static final int ID_WbsName = 3;
   public static final String FLD_WbsName = "WbsName";
   public static final int ID_WbsShortName = 4;
   public static final String FLD_WbsShortName = "WbsShortName";
   public static final int ID_WbsId = 5;
   public static final String FLD_WbsId = "WbsId";
   public static final int ID_RawTextNote = 6;
   public static final String FLD_RawTextNote = "RawTextNote";
   public static final int ID_CreateDate = 7;
   public static final String FLD_CreateDate = "CreateDate";
   public static final int ID_LastUpdateDate = 8;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";

/**
 * The primary key is the single field at index 0, WbsNoteId, read from column wbs_memo_id.
 */
private static final int[] primaryKeyIndices = new int[] { ID_WbsNoteId};
/**
 * No alternate key is declared; an empty array is passed rather than null.
 */
private static final int[] alternateKeyIndices = new int[] {};
      /**
       * The key is given only by index through primaryKeyIndices; keyFieldNames reaches the
       * superclass as null.
       */
      private static final String[] keyFieldNames = null;
      private static final String parentFieldName = null;
      /**
       * Empty, so this definition declares no joined objects.
       */
      private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {};

      /**
       * Holds one FieldDef per ID_ constant, in ID order, each passing its own ID_ and FLD_
       * constant as id and name and a wbsmemox column as serverName. Every field is non-editable
       * and none is required; only CreateDate and LastUpdateDate use FieldAccess.ReadOnly, the
       * rest FieldAccess.None. Fields that share a dataType code pass the same literal, e.g.
       * WbsNoteId and WbsId both pass 4006. Logical and column names differ in places, such as
       * WbsShortName on epsid, so go by serverName when tracing a field to its column.
       */
      private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
         new com.pelsavia.bo.defs.FieldDef[] {
         /* "WbsNoteId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_WbsNoteId,                            // id
            FLD_WbsNoteId,                           // name
            "=wbsmemox.wbs_memo_id",                 // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "ProjectId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_ProjectId,                            // id
            FLD_ProjectId,                           // name
            "=wbsmemox.projectid",                   // serverName
            4018,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "Topic" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_Topic,                                // id
            FLD_Topic,                               // name
            "=wbsmemox.notebooktopicname",           // serverName
            4010,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "WbsName" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_WbsName,                              // id
            FLD_WbsName,                             // name
            "=wbsmemox.epsname",                     // serverName
            4010,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "WbsShortName" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_WbsShortName,                         // id
            FLD_WbsShortName,                        // name
            "=wbsmemox.epsid",                       // serverName
            4010,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "WbsId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_WbsId,                                // id
            FLD_WbsId,                               // name
            "=wbsmemox.epsobjectid",                 // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "RawTextNote" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_RawTextNote,                          // id
            FLD_RawTextNote,                         // name
            "=wbsmemox.rawtextnote",                 // serverName
            4018,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "CreateDate" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_CreateDate,                           // id
            FLD_CreateDate,                          // name
            "=wbsmemox.create_date",                 // serverName
            4001,                                    // dataType
            FieldAccess.ReadOnly,                    // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "LastUpdateDate" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_LastUpdateDate,                       // id
            FLD_LastUpdateDate,                      // name
            "=wbsmemox.update_date",                 // serverName
            4001,                                    // dataType
            FieldAccess.ReadOnly,                    // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null)                                    // stringLengthConstraint
      };

   /**
    * Returned directly by getSearchIndices; empty, so no search index is listed for this object.
    */
   private static String[] searchIndices = {};

   /**
    * getSearchDisplayField returns this null to its callers, so they must handle a missing display
    * field.
    */
   private static String searchDisplayField = null;

   /**
    * Returned directly by getSearchStoredFields; empty, like searchIndices.
    */
   private static String[] searchStoredFields = {};

      /**
       * Java runs static initializers in textual order, so this map must stay below fieldDefs, or
       * fieldIndexByName would receive null; it must also stay above PXEPSNOTE_DEF, whose
       * constructor reads it.
       */
      private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
      /**
       * Built from the same fieldDefs and passed as the superclass's fieldIdsByExpression
       * argument; the same ordering rule as fieldIdsByName applies.
       */
      private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName(fieldDefs);

      /**
       * This singleton instance provides access to the {@link com.pelsavia.bo.defs.BusinessObjectDef BusinessObjectDef}
       * for the PxEpsNote BusinessObject.
       */
      public static final PxEpsNoteDef PXEPSNOTE_DEF = new PxEpsNoteDef();

      /**
       * @return A static instance of the {@link PxEpsNoteDef PxEpsNoteDef} class.
       */
      public static PxEpsNoteDef getInstance()
      {
         // Returns the instance made during class initialization, so repeated calls give the same
         // object.
         return PXEPSNOTE_DEF;
      }

      /**
       * Private so that PXEPSNOTE_DEF stays the only instance.
       */
      private PxEpsNoteDef()
      {
         // Arguments follow the superclass's positional order, so swapping two values of the same
         // type, such as the booleans readOnly and view or the two -1 values, would still compile.
         // The -1 given for definiteOrderField and orderField matches none of the field IDs 0 to
         // 8. readOnly, view and trackIDs are all false.
         super(
            PXEPSNOTE_BO_NAME,                      // boName
            PXEPSNOTE_SERVER_BO_NAME,               // serverBOName
            PXEPSNOTE_INTEGRATION_BO_NAME,          // intName
            tableName,                              // tableName
            databaseName,                           // databaseName
            false,                                   // readOnly
            false,                                  // view
            primaryKeyIndices,                      // primaryKeyIndices
            alternateKeyIndices,                    // alternateKeyIndices
            -1,                                     // definiteOrderField
            -1,                                     // orderField
            fieldDefs,                              // fieldDefs
            fieldIdsByName,                           // fieldIdsByName
            fieldIdsByExpression,
            joinedObjectDefs,                         // joinedObjectDefs
            keyFieldNames,                          // keyFieldNames
            parentFieldName,                        // parentFieldName
            false,                                  // trackIDs
            sequenceName,                           // sequenceName
            schemaName                              // schemaName
            );
      }

   /**
    * Yields "BusinessObjectDef[PxEpsNote]".
    */
   @Override
   public String toString()
   { return "BusinessObjectDef[" + PXEPSNOTE_BO_NAME + "]"; }

   /**
    * Always false, fixed here rather than read from any field or from the readOnly flag given to
    * the superclass.
    */
   @Override
   public boolean canCreate()
   {
      return false;
   }

   /**
    * Hands back the static array itself, so every call returns the same instance.
    */
   @Override
   public String[] getSearchIndices()
   {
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
