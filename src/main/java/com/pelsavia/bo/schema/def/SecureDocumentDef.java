/*
 * Defines the SecureDocument business object as one static, single-instance definition over the
 * PMDB doc table, with 15 fields numbered 0 to 14 and keyed by DocumentId. Most fields map
 * one-to-one to doc columns through '='-prefixed expressions. FileSize instead reads
 * doc_version.doc_size, the table that the CurrentVersion join matches on doc_id and on the
 * document's current_version. A Folder join links the folder id to SecureDocumentFolder. As in
 * ScheduleCheckReportDef, the statics are built in declaration order and passed to
 * StaticBusinessObjectDef by a private constructor at class load, and getInstance returns that
 * object.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

@SuppressWarnings("unused")
public class SecureDocumentDef extends StaticBusinessObjectDef {

   /**
    * The BO name and the server BO name hold the same string. The BO name is also the owning
    * object of both joins, while toString repeats it as a literal, so a rename must change both
    * places.
    */
   public final static String SECUREDOCUMENT_BO_NAME = "SecureDocument";
   public final static String SECUREDOCUMENT_SERVER_BO_NAME = "SecureDocument";
   public final static String SECUREDOCUMENT_INTEGRATION_BO_NAME = "";

   // Table Info
   private static final String tableName = "doc";
   /**
    * Every field reads a doc column of this schema except FileSize, which reads doc_version.
    */
   private static final String schemaName = "PMDB";

   private static final String displayName = null;
   private static final String alternateName = null;

   
   // Field Names & Type IDs
      
   public static final int ID_DocumentId = 0 ;
   /**
    * DocumentId, id 0, is the only entry in keyFieldIds and the left side of the CurrentVersion
    * join.
    */
   public static final String FLD_DocumentId = "DocumentId";
      
   public static final int ID_DocumentFolderId = 1 ;
   /**
    * DocumentFolderId and DocumentId are the only fields with type code 4006 and a true seventh
    * FieldDef argument. The folder id is the left side of the Folder join.
    */
   public static final String FLD_DocumentFolderId = "DocumentFolderId";
      
   public static final int ID_CurrentVersion = 2 ;
   /**
    * Defaults to "1". The CurrentVersion join compares doc.current_version with
    * doc_version.version, so this value decides which revision row that join reaches.
    */
   public static final String FLD_CurrentVersion = "CurrentVersion";
      
   public static final int ID_Title = 3 ;
   /**
    * Title, MimeType, AuthorName and FileName cap length at 255 with a null lower bound;
    * DocumentComment allows up to 4000. MimeType reads doc.doc_type.
    */
   public static final String FLD_Title = "Title";
      
   public static final int ID_MimeType = 4 ;
   public static final String FLD_MimeType = "MimeType";
      
   public static final int ID_AuthorName = 5 ;
   public static final String FLD_AuthorName = "AuthorName";
      
   public static final int ID_FileName = 6 ;
   public static final String FLD_FileName = "FileName";
      
   public static final int ID_CheckoutFlag = 7 ;
   /**
    * CheckoutFlag is the only field with type code 4017.
    */
   public static final String FLD_CheckoutFlag = "CheckoutFlag";
      
   public static final int ID_CheckOutUser = 8 ;
   public static final String FLD_CheckOutUser = "CheckOutUser";
      
   public static final int ID_DocumentComment = 9 ;
   public static final String FLD_DocumentComment = "DocumentComment";
      
   public static final int ID_FileSize = 10 ;
   /**
    * FileSize is the only field with type code 4008 and the only one read from doc_version rather
    * than doc.
    */
   public static final String FLD_FileSize = "FileSize";
      
   public static final int ID_CreateDate = 11 ;
   /**
    * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are the only fields marked
    * FieldAccess.ReadOnly; all others use FieldAccess.None. The two dates share type code 4001.
    */
   public static final String FLD_CreateDate = "CreateDate";
      
   public static final int ID_LastUpdateDate = 12 ;
   public static final String FLD_LastUpdateDate = "LastUpdateDate";
      
   public static final int ID_CreateUser = 13 ;
   public static final String FLD_CreateUser = "CreateUser";
      
   public static final int ID_LastUpdateUser = 14 ;
   /**
    * LastUpdateUser takes the last id, 14, and fieldDefs lists all 15 fields in id order, so each
    * id equals its entry's position.
    */
   public static final String FLD_LastUpdateUser = "LastUpdateUser";
      

   // Unique Key Info
   private static final int [] keyFieldIds = {ID_DocumentId};
   /**
    * DocumentFolderId is listed as the unique field name, and the Folder join links it to
    * SecureDocumentFolder with DeleteMethod.Nothing. The CurrentVersion join also uses
    * DeleteMethod.Nothing.
    */
   private static final int [] childIds = {};
   private static final String [] uniqueFieldNames = { FLD_DocumentFolderId };
   /**
    * No parent key. Below, Folder joins on the single doc_folder_id column, while CurrentVersion
    * needs two conditions: doc_id, and current_version against version. It therefore matches only
    * the revision whose version equals the document's current one, not every revision of it.
    */
   private static final String parentKey = null;

   // Joined Definitions
   private static final JoinedObjectDef [] joinedObjects = {
   
       new JoinedObjectDef ( "Folder" ,
                  new String [] { "doc.doc_folder_id=doc_folder.doc_folder_id" } ,
                  SecureDocumentDef.SECUREDOCUMENT_BO_NAME,
                  new int [] { ID_DocumentFolderId },
                  "SecureDocumentFolder" ,
                  new int [] { ID_DocumentId },
                  DeleteMethod.Nothing,
                  false,
                  "1" ),

       new JoinedObjectDef ( "CurrentVersion" ,
                  new String [] { "doc.doc_id=doc_version.doc_id", "doc.current_version=doc_version.version" } ,
                  SecureDocumentDef.SECUREDOCUMENT_BO_NAME,
                  new int [] { ID_DocumentId },
                  "SecureDocumentRevision" ,
                  new int [] { 1 },
                  DeleteMethod.Nothing,
                  false,
                  "1" ),
   } ;

  // Field Definitions
  
   private static final FieldDef[] fieldDefs = {

       new FieldDef( ID_DocumentId,
        FLD_DocumentId,
        "=doc.doc_id",
        4006,
        FieldAccess.None,
        false,
        true,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_DocumentFolderId,
        FLD_DocumentFolderId,
        "=doc.doc_folder_id",
        4006,
        FieldAccess.None,
        false,
        true,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_CurrentVersion,
        FLD_CurrentVersion,
        "=doc.current_version",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setDefaultValue("1", null), // object type

       
       new FieldDef( ID_Title,
        FLD_Title,
        "=doc.doc_title",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

       
       new FieldDef( ID_MimeType,
        FLD_MimeType,
        "=doc.doc_type",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

       
       new FieldDef( ID_AuthorName,
        FLD_AuthorName,
        "=doc.author_name",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

       
       new FieldDef( ID_FileName,
        FLD_FileName,
        "=doc.file_name",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

       
       new FieldDef( ID_CheckoutFlag,
        FLD_CheckoutFlag,
        "=doc.checkout_flag",
        4017,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_CheckOutUser,
        FLD_CheckOutUser,
        "=doc.checkout_user",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_DocumentComment,
        FLD_DocumentComment,
        "=doc.doc_comment",
        4010,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 4000), // object type

       
       new FieldDef( ID_FileSize,
        FLD_FileSize,
        "=doc_version.doc_size",
        4008,
        FieldAccess.None,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_CreateDate,
        FLD_CreateDate,
        "=doc.create_date",
        4001,
        FieldAccess.ReadOnly,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_LastUpdateDate,
        FLD_LastUpdateDate,
        "=doc.update_date",
        4001,
        FieldAccess.ReadOnly,
        false,
        false,
        null,  // valid values
        null),  // object type
         
       new FieldDef( ID_CreateUser,
        FLD_CreateUser,
        "=doc.create_user",
        4010,
        FieldAccess.ReadOnly,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

       
       new FieldDef( ID_LastUpdateUser,
        FLD_LastUpdateUser,
        "=doc.update_user",
        4010,
        FieldAccess.ReadOnly,
        false,
        false,
        null,  // valid values
        null).setLengthRanges(null, 255), // object type

      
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
    * Statics initialize in textual order, so both maps must stay below fieldDefs, and
    * SECUREDOCUMENT_DEF must stay below them, or the constructor would pass null to super.
    */
   private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs) ;
   private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
   
   // Singleton
   public static final SecureDocumentDef SECUREDOCUMENT_DEF = new SecureDocumentDef();
   /**
    * Returns the one instance created on the line above at class load.
    */
   public static SecureDocumentDef getInstance() { return SECUREDOCUMENT_DEF; }

   private SecureDocumentDef()
   {
      // Passes the same fixed false flags and -1 values as ScheduleCheckReportDef; only the names,
      // table, keys, fields, joins and the one-entry uniqueFieldNames differ.
      super( SECUREDOCUMENT_BO_NAME, SECUREDOCUMENT_SERVER_BO_NAME, SECUREDOCUMENT_INTEGRATION_BO_NAME, tableName, schemaName, false, false, keyFieldIds, childIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjects, uniqueFieldNames, parentKey , false, alternateName, displayName );
   }

   @Override
   public String toString()
   {
      return "BusinessObjectDef[SecureDocument]";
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
// End of BusinessObjectDef code for [SecureDocument]
