package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;
import java.util.Set;

/**
 * The <code>RiskType</code> class represents a BusinessObject of type <i>RiskType</i>.
 *
 * @see BOIterator
 */
public class RiskType extends BusinessObject
                          {

   /**
    * Creates a new instance of <i>RiskType</i> for the given
    * <code>Session</code> object.
    *
    * @param session   The <code>Session</code> object.
    */
   public RiskType(Session session)
   {
      // Builds a new instance with no stored record. Set Name, then call create to store it.
      super(session, RiskTypeDef.RISKTYPE_DEF);
   }

 
   /**
    * Constructs an instance of <i>RiskType</i> and loads it from the database
    * using the given <code>Session</code> object and unique
    * <code>ObjectId</code>.
    *
    * @param session   The <code>Session</code> object.
    * @param objId     The <code>ObjectId</code> object.
    */
   public RiskType  (Session session, ObjectId objId)
      throws BusinessObjectException
   {
      // Loads the record with this ObjectId through the superclass constructor, which may throw
      // BusinessObjectException.
      super(session, RiskTypeDef.RISKTYPE_DEF, objId);
   }
 

   /**
    *  Constructs an instance of <i>RiskType</i> from the given row of a row set.
    */
   public RiskType(
         Session session,
         PrmRowSet rowSet, int iIndex)
      throws BusinessObjectException
   {
      // iIndex selects the row within rowSet that this instance is built from.
      super(session, RiskTypeDef.RISKTYPE_DEF, rowSet, iIndex);
   }


   /**
    * Creates the <i>RiskType</i> instance in the database.
    *
    * @return The <code>ObjectId</code> of the new <i>RiskType</i>.
    *
    * @throws ServerException   Thrown if a server error occurred while trying to create the <i>RiskType</i>.
    * @throws NetworkException  Thrown if a network error occurred while trying to create the <i>RiskType</i>.
    * @throws BusinessObjectException  Thrown if <i>RiskType</i> could not be created.
    *
    * @see #getRequiredCreateFields
    *
    */
   public ObjectId create()
      throws ServerException, NetworkException, BusinessObjectException
   {
      // Every field in requiredCreateFields must be set before this call; at present that is only
      // Name.
      return super.createObject(
            getRequiredCreateFields());
   }

   /**
    * Creates multiple instances of <i>RiskType</i>.
    *
    * @param session    The <code>Session</code> object.
    * @param data       The array of <i>RiskType</i> instances to be created.
    *
    * @return  An array of the <code>ObjectId</code> of the new business
    *          objects.
    *
    * @throws ServerException   Thrown if a server error occurred while trying to create the specified business objects.
    * @throws NetworkException  Thrown if a network error occurred while trying to create the specified business objects.
    * @throws BusinessObjectException  Thrown if one or more <i>RiskType</i> could not be created.
    *
    *
    * @see #create
    * @see #getRequiredCreateFields
    *
    */
   public static ObjectId[] create(
         Session session, RiskType[] data)
      throws ServerException,  NetworkException,BusinessObjectException
   {
      // All objects in data are checked against the same required fields as the single create.
      return BusinessObject.createObjects(
            session, getRequiredCreateFields(), data);
   }


   /**
    * Returns the <i>RiskType</i> from the database with the given <code>ObjectId</code>.
    *
    * @param session      The <code>Session</code> object.
    * @param fieldnames   The array of <i>RiskType</i> fields that should
    *                     be loaded for the <i>RiskType</i>.
    * @param objid        The <code>ObjectId</code> of the <i>RiskType</i>.
    *
    * @return  The <i>RiskType</i> instance.
    *
    * @throws ServerException            Thrown if a server error occurred while
    *                                    trying to read the <i>RiskType</i> from the database.
    * @throws NetworkException           Thrown if a network error occurred while
    *                                    trying to read the <i>RiskType</i> from the database.
    * @throws BusinessObjectException           Thrown if a problem occurred while trying
    *                                    to read the <i>RiskType</i> from the database.
    *
    */
   public static RiskType load(
         Session session,
         String[] fieldnames,
         ObjectId objid
      )
         throws ServerException,NetworkException,BusinessObjectException
  {
      // The default load fields are passed along with the caller's fieldnames, so ObjectId is
      // always loaded. The all-fields set lists the names this type accepts.
      return (RiskType)BusinessObject.loadObject(
         session,
         RiskTypeDef.RISKTYPE_DEF,
         getInternalDefaultLoadFields(),
         fieldnames,
         objid,
         getInternalAllFieldsSet(),
         null,
         null);
  }


   /**
    * Returns the <i>RiskType</i>s from the database with the given
    * ObjectIds.
    *
    * @param session      The <code>Session</code> object.
    * @param fieldnames   The array of <i>RiskType</i> fields that should
    *                     be loaded for each <i>RiskType</i>.
    * @param objids       The array of <code>ObjectIds</code> of the
    *                     <i>RiskType</i>s to be read.
    *
    * @return An iterator containing the specified <i>RiskType</i>s.
    *
    * @throws ServerException            Thrown if a server error occurred while
    *                                    trying to load the <i>RiskType</i>s from the database.
    * @throws NetworkException           Thrown if a network error occurred while
    *                                    trying to load the <i>RiskType</i>s from the database.
    * @throws BusinessObjectException           Thrown if a problem occurred while trying
    *                                    to load the <i>RiskType</i>s from the database.
    *
    */
   public static BOIterator<RiskType> load(
         Session session, String[] fieldnames,
         ObjectId[] objids)
      throws ServerException, NetworkException, BusinessObjectException
   {
      // This batch form uses the same default load fields and accepted field set as the
      // single-object load.
      return BusinessObject.loadObjects(
            session,
            RiskTypeDef.RISKTYPE_DEF,
            getInternalDefaultLoadFields(),
            fieldnames,
            objids, 
            getInternalAllFieldsSet(),
            null,
            null);
   }

   /**
    * Updates the database with the <i>RiskType</i>'s current values.
    *
    * @throws  ServerException   Thrown if a server error occurred while trying to update the <i>RiskType</i>.
    * @throws  NetworkException  Thrown if a network error occurred while trying to update the <i>RiskType</i>.
    * @throws  BusinessObjectException  Thrown if a problem occurred while trying to update the <i>RiskType</i>.
    *
    * @see #getWritableFields
    *
    */
   @Override
   public void update()
      throws ServerException, NetworkException, BusinessObjectException
   {
      super.update();
   }


   /**
    * Updates multiple instances of <i>RiskType</i>.
    *
    * @param session     The <code>Session</code> object.
    * @param boArray     The <i>RiskType</i> instances to be updated.
    *
    * @throws  ServerException   Thrown if a server error occurred while trying to update the specified business objects.
    * @throws  NetworkException  Thrown if a network error occurred while trying to update the specified business objects.
    * @throws  BusinessObjectException  Thrown if a problem occurred while trying to update one or more of the <i>RiskType</i>'s.
    *
    * @see #update
    * @see #getWritableFields
    *
    */
   public static void update(
         Session session, RiskType[] boArray)
      throws
         ServerException,
         NetworkException,
         BusinessObjectException
   {
      // Updates every instance in boArray in one call. Only fields listed in writableFields can be
      // changed.
      BusinessObject.updateObjects(session, boArray);
  }


   /**
    * Deletes this <i>RiskType</i> from the database.
    *
    * @throws  ServerException   Thrown if a server error occurred while trying to delete the <i>RiskType</i>.
    * @throws  NetworkException  Thrown if a network error occurred while trying to delete the <i>RiskType</i>.
    * @throws  BusinessObjectException  Thrown if a problem occurred while trying to delete the <i>RiskType</i>.
    *
    */
   @Override
   public void delete()
      throws ServerException, NetworkException, BusinessObjectException
  {
      super.delete();
   }

  /**
    * Deletes the <i>RiskType</i>s from the database specified by the
    * given <code>Session</code> object and array of <i>RiskType</i>s.
    *
    * @param session     The <code>Session</code> object.
    * @param boArray     The <i>RiskType</i> instances to be deleted.
    *
    * @throws  ServerException   Thrown if a server error occurred while trying to delete one or more of the <i>RiskType</i>'s.
    * @throws  NetworkException  Thrown if a network error occurred while trying to delete one or more of the <i>RiskType</i>'s.
    * @throws  BusinessObjectException  Thrown if a problem occurred while trying to delete one or more of the <i>RiskType</i>'s.
    *
    * @see #delete
    *
    */
   public static void delete(Session session, RiskType[] boArray) throws ServerException,  NetworkException,BusinessObjectException
   {
      // Deletes every instance in boArray in one call.
      BusinessObject.deleteObjects(session, boArray, null);
  }

   /**
    * Returns an iterator over the <i>ProjectRisk</i> instances whose risk type is this <i>RiskType</i>.
    *
    * @param fieldnames   The array of <i>ProjectRisk</i> fields that should
    *                     be included in the result.
    *
    * @param whereclause  A filtering clause which specifies criteria which
    *                     limits the records that are retrieved. This is
    *                     analogous to the WHERE clause defined in the SQL
    *                     specification.
    * @param orderbyfields Specification of the sort order of the retrieved data,
    *                     analogous to the ORDER BY clause defined in the SQL specification.
    *
    * @return The iterator for the <i>ProjectRisk</i>s that are related with this
    *                     <i>RiskType</i>.
    *
    * @throws  ServerException   Thrown if a server error occurred while trying to load the <i>ProjectRisk</i>'s.
    * @throws  NetworkException  Thrown if a network error occurred while trying to load the <i>ProjectRisk</i>'s.
    * @throws  BusinessObjectException  Thrown if a problem occurred while trying to load the <i>ProjectRisk</i>'s.
    */
   public BOIterator<ProjectRisk> loadProjectRisks(
         String[] fieldnames, String whereclause, String orderbyfields)
            throws ServerException,  NetworkException,BusinessObjectException
   {
      // Matches this object's ObjectId against ProjectRisk.RiskTypeObjectId.
      return queryWithAddOns(
            ProjectRiskDef.PROJECTRISK_DEF,
            ProjectRisk.getInternalDefaultLoadFields(),
            fieldnames,
            whereclause,
            orderbyfields, 
            new String[]
                       {
                         "ObjectId"
                       }, 
            new String[] { "RiskTypeObjectId" },
            ProjectRisk.getInternalAllFieldsSet(),
            null,
            null);
   }


   /**
    * Specifies the  ID for this <i>RiskType</i>.
    * <p>
    * This field is Required and may never be <code>null</code>.
    * <p>
    * <b>See Also:</b> {@link #setObjectId}
    *
    * @return The current value of the object ID field.
    */
   @Override
   public ObjectId getObjectId() throws BusinessObjectException
   {
    return getObjectId4(0);
   }

   /**
    * 
    * Specifies the  ID for this <i>RiskType</i>.
    * <p>
    * This field is Required and may never be <code>null</code>.
    * <p>
    * <b>See Also:</b> {@link #getObjectId}
    *
    * @param value  The new value for the object ID field.
    */
   @Override
   public void setObjectId(ObjectId value)
      throws BusinessObjectException
   {
      // Check for setting a required to null.
      if (value == null)
      {
         throw new InvalidValueException("Field \"ObjectId\" in RiskType may not be set to null.");
      }

      // Index 0 holds the ObjectId and must match the index read by getObjectId.
      setObjectIdField(0, value);
   }

   /**
    * Specifies the sequence number for this <i>RiskType</i>.
    * <p>
    * <b>See Also:</b> {@link #setSequenceNumber}
    *
    * @return The current value of the sequence number field.
    */
   public int getSequenceNumber() throws BusinessObjectException 
   {
    // Index 1 holds the sequence number and must match the index used by setSequenceNumber.
    return getFieldIdValue(1);
   }

   /**
    * Specifies the sequence number for this <i>RiskType</i>.
    * <p>
    * <b>See Also:</b> {@link #getSequenceNumber}
    *
    * @param value  The new value for the sequence number field.
    */
   public void setSequenceNumber(int value)
         throws BusinessObjectException
   {
      // No range check is made, so any int value is accepted, including zero and negative numbers.
      setIntField(1, value);
   }

   /**
    * Specifies the name for this <i>RiskType</i>.
    * <p>
    * <b>See Also:</b> {@link #setName}
    *
    * @return The current value of the name field.
    */
   public String getName() throws BusinessObjectException
   {
    return getFieldStringValue(2);
   }

   /**
    * Specifies the name for this <i>RiskType</i>.
    * <p>
    * This field may not be <code>null</code>, blank or longer than 40 characters.
    * <p>
    * <b>See Also:</b> {@link #getName}
    *
    * @param value  The new value for the name field.
    */
   public void setName(String value)
      throws BusinessObjectException
   {
      // Check for setting a required to null.
      if (value == null)
      {
         throw new InvalidValueException("Field \"Name\" in RiskType may not be set to null.");
      }

     // The length limit is checked on the raw value before trimming, so a name of 41 characters is
     // rejected even if most of it is spaces. A name like "  abc  " (7 characters) passes and is
     // stored with its spaces.
     if( value.length() > 40 )
     { 
       throw new InvalidValueException("Field \"Name\" in RiskType may not contain more than 40 characters.");
     }
     
     // A value made only of whitespace, such as "   ", trims to length 0 and is rejected here.
     // This check runs after the null check, so it never sees null.
     if( value.trim().length() == 0 )
     { 
         throw new InvalidValueException("Field \"Name\" in RiskType may not be of zero length.");
     }

      // Index 2 holds the name and must match the index used by getName.
      setStringField(2, value);
   }

   /**
    * The date and time this <i>RiskType</i> was created.
    *
    * @return The current value of the create date field.
    */
   public Date getCreateDate() throws BusinessObjectException
   {
    // The create and update dates, and the create and update users below, have no setters and are
    // not in writableFields.
    return getDate2(3);
   }

   /**
    * The date and time this <i>RiskType</i> was last updated.
    *
    * @return The current value of the last update date field.
    */
   public Date getLastUpdateDate() throws BusinessObjectException
   {
    return getDate2(4);
   }

   /**
    * The name of the user who created this <i>RiskType</i>.
    *
    * @return The current value of the create user field.
    */
   public String getCreateUser() throws BusinessObjectException
   {
    // Index 5 holds the create user and index 6 the last update user; these are read-only here.
    return getFieldStringValue(5);
   }

   /**
    * The name of the user who last updated this <i>RiskType</i>.
    *
    * @return The current value of the last update user field.
    */
   public String getLastUpdateUser() throws BusinessObjectException
   {
    return getFieldStringValue(6);
   }


   // Begin Static Metadata Methods

   /**
    * Returns the fields required when creating a new <i>RiskType</i>.
    * These are the fields that must be set by a prior call to a <code>set</code> method
    * before a <code>create</code> method can be called.
    *
    * @return The required fields when creating a new <i>RiskType</i>.
    *
    * @see #create
    */
   static private final String[] requiredCreateFields =
   {
        "Name"
   };


   /**
    * Name is the only required field, which matches setName rejecting null.
    */
   public static String[] getRequiredCreateFields()
   {

      // Returns a copy so that callers cannot change the private static array. Every other array
      // getter here follows the same pattern.
      int iNumFields = requiredCreateFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         requiredCreateFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Returns the fields that may be filtered on.
    *
    * @return The filterable fields.
    *
    * @see #load(Session,String[],ObjectId)
    * @see #load(Session,String[],ObjectId[])
    */
   static private final String[] filterableFields =
   {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "SequenceNumber"
   };


   /**
    * The filterable fields are the same seven names as allFields.
    */
   public static String[] getFilterableFields()
   {
      int iNumFields = filterableFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         filterableFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Returns the fields that are always loaded for a <i>RiskType</i>.
    *
    * @return The list of load fields for the <i>RiskType</i>
    *         BusinessObject.
    */
   static private final String[] internalDefaultLoadFields =
   {
            "ObjectId"
   };

   /**
    * ObjectId is always loaded, whatever fields the caller asks for.
    */
   public static String[] getInternalDefaultLoadFields()
   {
      int iNumFields = internalDefaultLoadFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         internalDefaultLoadFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Returns all the fields for this type of <code>BusinessObject</code>.
    *
    * @return The array of field names.
    *
    * @see #load(Session,String[],ObjectId)
    * @see #load(Session,String[],ObjectId[])
    */
   static private final String[] allFields =
   {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "SequenceNumber"
   };

   public static String[] getAllFields()
   {
      int iNumFields = allFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         allFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   static private final java.util.Set<String> allFieldsSet =
            new java.util.HashSet<String>();

   /**
    * Static initializers run in textual order, so allFields is already filled when this loop runs.
    * Moving this block above the allFields declaration would make the loop fail with a
    * NullPointerException.
    */
   static
   {
      for (int i = 0; i < RiskType.allFields.length; i++)
      {
         RiskType.allFieldsSet.add(RiskType.allFields[i]);
      }
   }

   protected static java.util.Set<String> getAllFieldsSet()
   {
      // Returns the shared set itself rather than a copy, unlike the array getters. A change made
      // through this reference is seen by every caller.
      return RiskType.allFieldsSet;
   }

   /**
    * Same result as getAllFields, as a fresh copy.
    */
   public static String[] getInternalAllFields()
   {
      return getAllFields();
   }

   public static java.util.Set<String> getInternalAllFieldsSet()
   {
      // This is the same shared set that getAllFieldsSet returns, not a copy.
      return getAllFieldsSet();
   }


   /**
    * Returns the fields that are writable.
    * Only those fields in this list can be modified by the user.
    */
   static private final String[] writableFields =
   {
            "Name",
            "ObjectId",
            "SequenceNumber"
   };

   /**
    * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are left out, matching the absence
    * of setters for them.
    */
   public static String[] getWritableFields()
   {
      int iNumFields = writableFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         writableFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Returns the fields that are exported from the RiskType when the default XML export fields list is used.
    *
    * @return The list of default xml export fields for the RiskType
    *         BusinessObject.
    */
   static private final String[] defaultXmlExportFields =
   {
            "CreateDate",
            "CreateUser",
            "LastUpdateDate",
            "LastUpdateUser",
            "Name",
            "ObjectId",
            "SequenceNumber"
   };

   public static String[] getDefaultXMLExportFields()
   {
      int iNumFields = defaultXmlExportFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         defaultXmlExportFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Returns the minimum fields that are exported from the RiskType to XML.
    *
    * @return The list of minimum xml export fields that should be exported from the
    *          RiskType BusinessObject.
    */
   static private final String[] minimumXmlExportFields =
   {
                      "Name",
                      "ObjectId"
   };

   /**
    * Name and ObjectId are the minimum exported fields; both are required, since setName and
    * setObjectId reject null.
    */
   public static String[] getMinimumXMLExportFields()
   {
      int iNumFields = minimumXmlExportFields.length;
      String[] aFields = new String[iNumFields];

      System.arraycopy(
         minimumXmlExportFields, 0,
         aFields, 0,
         iNumFields);

      return aFields;
   }

   /**
    * Renders the loaded fields of this <i>RiskType</i> as XML; export errors are ignored.
    */
   @Override
   public String toString()
   {
      // The platform line separator is used, so the text differs between operating systems with
      // different line endings.
      String separator = System.getProperty("line.separator");
      String spacing = "\t";
      String encoding = "UTF-8";
      java.io.StringWriter sw = new java.io.StringWriter();
      java.io.PrintWriter pw = new java.io.PrintWriter(sw);
      com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskTypeExporter RiskTypeExporter = new com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskTypeExporter(this.session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter(spacing, separator, encoding));

      Set<String> hsFields = new java.util.HashSet<String>();
      // Only fields already loaded on this instance are exported, so toString reports what is in
      // memory rather than the full record.
      String loadedFields[] = this.getLoadedFieldNames2();
      for (int i = 0; i < loadedFields.length; i++)
      {
      hsFields.add(loadedFields[i]);
      }

      try
      {
      // Any exporter exception is swallowed, so the result may be partial XML or an empty string.
      // Callers cannot tell a failed export from an empty one.
      RiskTypeExporter.writeObject(pw, this, hsFields);
      }
      catch (Exception e)
      {
      }
      // Flushes the PrintWriter so that everything written reaches the StringWriter before it is
      // read.
      pw.flush();
      return sw.toString();
      }

}
