/*
 * Describes, as fixed static data, how the PxProfilePrivilege business object maps onto the
 * profprivx table in the PMDB database, keyed by the pair of profile ID and privilege number. The
 * field array and two lookup maps built from it during class initialization go to
 * StaticBusinessObjectDef through the private constructor. The constructor then adds a unique
 * constraint over the same two key fields. Callers use the single instance from getInstance or
 * PXPROFILEPRIVILEGE_DEF and address fields through the ID_ and FLD_ constants.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * The private constructor leaves PXPROFILEPRIVILEGE_DEF as the only instance, so all callers share
 * its fields, maps and unique constraint.
 */
public class PxProfilePrivilegeDef extends StaticBusinessObjectDef
   {

      /**
       * The name of this business object - "PxProfilePrivilege".
       */
      public static final String PXPROFILEPRIVILEGE_BO_NAME = "PxProfilePrivilege";
      /**
       * Same value as PXPROFILEPRIVILEGE_BO_NAME but passed separately as serverBOName.
       */
      public static final String PXPROFILEPRIVILEGE_SERVER_BO_NAME = "PxProfilePrivilege";

   /** The integration name of this business object. */
   public static final String PXPROFILEPRIVILEGE_INTEGRATION_BO_NAME = "";
   /**
    * Each serverName in fieldDefs starts with "=profprivx.", written out by hand rather than built
    * from this constant.
    */
   private static final String tableName = "profprivx";
   private static final String databaseName = "PMDB";
   private static final String schemaName = null;
   private static final String sequenceName = null;
   /**
    * ID_ values are positions in fieldDefs, 0 to 4; ID_Privilege is 2 and the third FieldDef is
    * Privilege, so any reordering must move IDs and entries together.
    */
   public static final int ID_ProfileId = 0;
   public static final String FLD_ProfileId = "ProfileId";
   public static final int ID_PrivilegeNumber = 1;
   public static final String FLD_PrivilegeNumber = "PrivilegeNumber";
   public static final int ID_Privilege = 2;
   public static final String FLD_Privilege = "Privilege";
   public static final int ID_CreateDate = 3;
   public static final String FLD_CreateDate = "CreateDate";
   public static final int ID_LastUpdateDate = 4;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";

/**
 * Composite primary key of ProfileId then PrivilegeNumber, indices 0 and 1, so a row is identified
 * only by both values together.
 */
private static final int[] primaryKeyIndices = new int[] { ID_ProfileId, ID_PrivilegeNumber};
private static final int[] alternateKeyIndices = new int[] {};
      /**
       * Names the same two key fields in the same order as primaryKeyIndices; the two arrays must
       * be kept in step if the key changes.
       */
      private static final String[] keyFieldNames = new String[] { FLD_ProfileId, FLD_PrivilegeNumber
 };
      private static final String parentFieldName = null;
      private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {};

      /**
       * One FieldDef per ID_ constant, in ID order. ProfileId and PrivilegeNumber, the two key
       * fields, are the only ones marked required, and they share dataType 4006. Only the two
       * dates use FieldAccess.ReadOnly, and no field is editable.
       */
      private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
         new com.pelsavia.bo.defs.FieldDef[] {
         /* "ProfileId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_ProfileId,                            // id
            FLD_ProfileId,                           // name
            "=profprivx.prof_id",                    // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            true,                                    // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "PrivilegeNumber" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_PrivilegeNumber,                      // id
            FLD_PrivilegeNumber,                     // name
            "=profprivx.priv_num",                   // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            true,                                    // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "Privilege" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_Privilege,                            // id
            FLD_Privilege,                           // name
            "=profprivx.privlegename",               // serverName
            4010,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "CreateDate" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_CreateDate,                           // id
            FLD_CreateDate,                          // name
            "=profprivx.create_date",                // serverName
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
            "=profprivx.update_date",                // serverName
            4001,                                    // dataType
            FieldAccess.ReadOnly,                    // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null)                                    // stringLengthConstraint
      };

   /**
    * Returned directly by getSearchIndices; empty, so no search index is listed.
    */
   private static String[] searchIndices = {};

   /**
    * Returned as null by getSearchDisplayField, so callers must handle a missing display field.
    */
   private static String searchDisplayField = null;

   private static String[] searchStoredFields = {};

      /**
       * Static initializers run in textual order, so this must follow fieldDefs and precede
       * PXPROFILEPRIVILEGE_DEF, whose constructor reads it.
       */
      private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
      /**
       * Passed as the superclass's fieldIdsByExpression argument and bound by the same ordering
       * rule.
       */
      private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName(fieldDefs);

      /**
       * This singleton instance provides access to the {@link com.pelsavia.bo.defs.BusinessObjectDef BusinessObjectDef}
       * for the PxProfilePrivilege BusinessObject.
       */
      public static final PxProfilePrivilegeDef PXPROFILEPRIVILEGE_DEF = new PxProfilePrivilegeDef();

      /**
       * @return A static instance of the {@link PxProfilePrivilegeDef PxProfilePrivilegeDef} class.
       */
      public static PxProfilePrivilegeDef getInstance()
      {
         // Returns the instance created at class initialization, the same object on every call.
         return PXPROFILEPRIVILEGE_DEF;
      }

      private PxProfilePrivilegeDef()
      {
         // Positional arguments; the two -1 values match none of the field IDs 0 to 4, and
         // readOnly, view and trackIDs are all false.
         super(
            PXPROFILEPRIVILEGE_BO_NAME,             // boName
            PXPROFILEPRIVILEGE_SERVER_BO_NAME,      // serverBOName
            PXPROFILEPRIVILEGE_INTEGRATION_BO_NAME, // intName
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
      // Assigned after super returns because Java requires the super call first, and the
      // constraint needs this to exist. It lists IDs 0 and 1, the same fields as
      // primaryKeyIndices, so a change to the key must be repeated here.
      this.uniqueConstraints =
         new com.pelsavia.bo.defs.UniqueConstraintDef[]{
            new UniqueConstraintDef(this, new int[] {
            ID_ProfileId,
            ID_PrivilegeNumber,
            }, "null")
         };
      }

   /**
    * Yields "BusinessObjectDef[PxProfilePrivilege]".
    */
   @Override
   public String toString()
   { return "BusinessObjectDef[" + PXPROFILEPRIVILEGE_BO_NAME + "]"; }

   /**
    * Always false, independent of the readOnly flag passed to the superclass.
    */
   @Override
   public boolean canCreate()
   {
      return false;
   }

   /**
    * Returns the shared static array itself rather than a new one.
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
