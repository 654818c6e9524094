/*
 * Describes, as fixed static data, how the PxProjectCode business object maps onto two columns of
 * the pcatvalx table in the PMDB database: an ID and a code type name. The two-entry field array
 * and the lookup maps built from it during class initialization are passed by the private
 * constructor to StaticBusinessObjectDef. Callers reach the single instance through getInstance or
 * PXPROJECTCODE_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * The private constructor leaves PXPROJECTCODE_DEF as the only instance, so all callers share its
 * fields and maps.
 */
public class PxProjectCodeDef extends StaticBusinessObjectDef
   {

      /**
       * The name of this business object - "PxProjectCode".
       */
      public static final String PXPROJECTCODE_BO_NAME = "PxProjectCode";
      /**
       * Same value as PXPROJECTCODE_BO_NAME but passed separately as serverBOName.
       */
      public static final String PXPROJECTCODE_SERVER_BO_NAME = "PxProjectCode";

   /** The integration name of this business object. */
   public static final String PXPROJECTCODE_INTEGRATION_BO_NAME = "";
   /**
    * Both serverName expressions start with "=pcatvalx.", written out by hand rather than built
    * from this constant.
    */
   private static final String tableName = "pcatvalx";
   private static final String databaseName = "PMDB";
   private static final String schemaName = null;
   private static final String sequenceName = null;
   /**
    * ID_ values are positions in fieldDefs: ProjectCodeId is entry 0 and ProjectCodeType entry 1,
    * so a third field would take ID 2 at the end of the array.
    */
   public static final int ID_ProjectCodeId = 0;
   public static final String FLD_ProjectCodeId = "ProjectCodeId";
   public static final int ID_ProjectCodeType = 1;
   public static final String FLD_ProjectCodeType = "ProjectCodeType";

/**
 * Single-field primary key: ProjectCodeId at index 0, column proj_catg_id.
 */
private static final int[] primaryKeyIndices = new int[] { ID_ProjectCodeId};
private static final int[] alternateKeyIndices = new int[] {};
      /**
       * No key names are given; the key exists only as the index in primaryKeyIndices, and null is
       * passed for keyFieldNames.
       */
      private static final String[] keyFieldNames = null;
      private static final String parentFieldName = null;
      private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {};

      /**
       * Both FieldDefs use FieldAccess.None and are neither editable nor required; no creation or
       * update date field is mapped for this object.
       */
      private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
         new com.pelsavia.bo.defs.FieldDef[] {
         /* "ProjectCodeId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_ProjectCodeId,                        // id
            FLD_ProjectCodeId,                       // name
            "=pcatvalx.proj_catg_id",                // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "ProjectCodeType" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_ProjectCodeType,                      // id
            FLD_ProjectCodeType,                     // name
            "=pcatvalx.codetypename",                // serverName
            4010,                                    // dataType
            FieldAccess.None,                        // fieldAccess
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
       * PXPROJECTCODE_DEF, whose constructor reads it.
       */
      private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
      /**
       * Passed as the superclass's fieldIdsByExpression argument and bound by the same ordering
       * rule.
       */
      private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName(fieldDefs);

      /**
       * This singleton instance provides access to the {@link com.pelsavia.bo.defs.BusinessObjectDef BusinessObjectDef}
       * for the PxProjectCode BusinessObject.
       */
      public static final PxProjectCodeDef PXPROJECTCODE_DEF = new PxProjectCodeDef();

      /**
       * @return A static instance of the {@link PxProjectCodeDef PxProjectCodeDef} class.
       */
      public static PxProjectCodeDef getInstance()
      {
         // Returns the instance created at class initialization, the same object on every call.
         return PXPROJECTCODE_DEF;
      }

      private PxProjectCodeDef()
      {
         // Positional arguments; the two -1 values match neither field ID 0 nor 1, and readOnly,
         // view and trackIDs are all false.
         super(
            PXPROJECTCODE_BO_NAME,                  // boName
            PXPROJECTCODE_SERVER_BO_NAME,           // serverBOName
            PXPROJECTCODE_INTEGRATION_BO_NAME,      // intName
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
    * Yields "BusinessObjectDef[PxProjectCode]".
    */
   @Override
   public String toString()
   { return "BusinessObjectDef[" + PXPROJECTCODE_BO_NAME + "]"; }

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
