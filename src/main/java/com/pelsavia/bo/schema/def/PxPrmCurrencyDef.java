/*
 * Describes, as fixed static data, how the PxPrmCurrency business object maps onto four columns of
 * the currtypex table in the PMDB database. The field array and two lookup maps built from it
 * during class initialization are passed by the private constructor to StaticBusinessObjectDef,
 * and the single resulting instance is reached through getInstance or PXPRMCURRENCY_DEF. The ID_
 * and FLD_ constants let callers address a field by position or by name.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * The private constructor leaves PXPRMCURRENCY_DEF as the only instance, so all callers share its
 * field array and maps.
 */
public class PxPrmCurrencyDef extends StaticBusinessObjectDef
   {

      /**
       * The name of this business object - "PxPrmCurrency".
       */
      public static final String PXPRMCURRENCY_BO_NAME = "PxPrmCurrency";
      /**
       * Same value as PXPRMCURRENCY_BO_NAME but passed separately as serverBOName.
       */
      public static final String PXPRMCURRENCY_SERVER_BO_NAME = "PxPrmCurrency";

   /** The integration name of this business object. */
   public static final String PXPRMCURRENCY_INTEGRATION_BO_NAME = "";
   /**
    * Each serverName in fieldDefs starts with "=currtypex.", written out by hand rather than built
    * from this constant.
    */
   private static final String tableName = "currtypex";
   private static final String databaseName = "PMDB";
   private static final String schemaName = null;
   private static final String sequenceName = null;
   /**
    * ID_ values are positions in fieldDefs, 0 to 3; ID_IsBaseCurrency is 1 and the second FieldDef
    * is IsBaseCurrency, so a new field needs ID 4 and the fifth slot.
    */
   public static final int ID_CurrencyId = 0;
   public static final String FLD_CurrencyId = "CurrencyId";
   public static final int ID_IsBaseCurrency = 1;
   public static final String FLD_IsBaseCurrency = "IsBaseCurrency";
   public static final int ID_CreateDate = 2;
   public static final String FLD_CreateDate = "CreateDate";
   public static final int ID_LastUpdateDate = 3;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";

/**
 * Single-field primary key: CurrencyId at index 0, column curr_id.
 */
private static final int[] primaryKeyIndices = new int[] { ID_CurrencyId};
private static final int[] alternateKeyIndices = new int[] {};
      /**
       * No key names are given; the key exists only as the index in primaryKeyIndices, and null is
       * passed for keyFieldNames.
       */
      private static final String[] keyFieldNames = null;
      private static final String parentFieldName = null;
      private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {};

      /**
       * One FieldDef per ID_ constant, in ID order. IsBaseCurrency is the only field with dataType
       * 4009; the two dates share 4001 and are the only ReadOnly fields. No field is editable or
       * required.
       */
      private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
         new com.pelsavia.bo.defs.FieldDef[] {
         /* "CurrencyId" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_CurrencyId,                           // id
            FLD_CurrencyId,                          // name
            "=currtypex.curr_id",                    // serverName
            4006,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "IsBaseCurrency" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_IsBaseCurrency,                       // id
            FLD_IsBaseCurrency,                      // name
            "=currtypex.isbasecurrency",             // serverName
            4009,                                    // dataType
            FieldAccess.None,                        // fieldAccess
            false,                                    // editable
            false,                                   // required
            null,                                    // possibleValues
            null),                                   // stringLengthConstraint
         /* "CreateDate" */
         new com.pelsavia.bo.defs.FieldDef(
            ID_CreateDate,                           // id
            FLD_CreateDate,                          // name
            "=currtypex.create_date",                // serverName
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
            "=currtypex.update_date",                // serverName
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
       * PXPRMCURRENCY_DEF, whose constructor reads it.
       */
      private static final Map<String,Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
      /**
       * Passed as the superclass's fieldIdsByExpression argument and bound by the same ordering
       * rule.
       */
      private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName(fieldDefs);

      /**
       * This singleton instance provides access to the {@link com.pelsavia.bo.defs.BusinessObjectDef BusinessObjectDef}
       * for the PxPrmCurrency BusinessObject.
       */
      public static final PxPrmCurrencyDef PXPRMCURRENCY_DEF = new PxPrmCurrencyDef();

      /**
       * @return A static instance of the {@link PxPrmCurrencyDef PxPrmCurrencyDef} class.
       */
      public static PxPrmCurrencyDef getInstance()
      {
         // Returns the instance created at class initialization, the same object on every call.
         return PXPRMCURRENCY_DEF;
      }

      private PxPrmCurrencyDef()
      {
         // Positional arguments; the two -1 values for definiteOrderField and orderField match
         // none of the field IDs 0 to 3, and readOnly, view and trackIDs are all false.
         super(
            PXPRMCURRENCY_BO_NAME,                  // boName
            PXPRMCURRENCY_SERVER_BO_NAME,           // serverBOName
            PXPRMCURRENCY_INTEGRATION_BO_NAME,      // intName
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
    * Yields "BusinessObjectDef[PxPrmCurrency]".
    */
   @Override
   public String toString()
   { return "BusinessObjectDef[" + PXPRMCURRENCY_BO_NAME + "]"; }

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
