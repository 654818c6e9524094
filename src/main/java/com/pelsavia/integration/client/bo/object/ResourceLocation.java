package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceLocationDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceLocationExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Location of a resource.
 * <br/><br/>
 * 
 */
public class ResourceLocation extends com.pelsavia.integration.client.bo.BusinessObject
{
   ////////////////////////////////////////////////////////////////////////////
   // Begin Business Object getter and setter methods for each business object
   // field.
   ////////////////////////////////////////////////////////////////////////////

   /**
    * Loads the Resource this location belongs to.
    *
    * @return The Resource, or null if none was found.
    */
   public Resource loadResource(String[] initialFieldsToExclude)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Joins this location's ResourceObjectId to the Resource's ObjectId. initialFieldsToExclude
      // is passed in the exclusion position.
      BOIterator<Resource> boi =
         queryWithAddOns(
            (BusinessObjectDef) ResourceDef.RESOURCE_DEF,
            Resource.getInternalDefaultLoadFields(),
            initialFieldsToExclude,
            null,
            null,
            new String[] { "ResourceObjectId" },
            new String[] { "ObjectId" },
            Resource.getInternalAllFieldsSet(),
            null, null);
      // A null iterator and an empty one are treated the same way.
      if (boi != null && boi.hasNext())
      {
         // Only the first match is returned. Any further matches are ignored.
         return boi.next();
      }
      // Null means no Resource matched the ResourceObjectId, including when that id is unset.
      return null;
   }


   /**
    * A unique identifier for this record
    * 
    * @return The object id value.<br/><br/>
    */
   @Override
   public ObjectId getObjectId()
   throws BusinessObjectException
   {
      // In this class, slot 0 holds the record's own object id. ResourceAssignmentUpdate has no
      // such field.
      return getObjectId4(0);
   }


   /**
    * Set the unique identifier for this record.
    * 
    * @param oObjectId The parameter of type ObjectId
    * to be set as the new unique identifier for this record.<br/><br/>
    */
   @Override
   public void setObjectId(ObjectId oObjectId)
   throws BusinessObjectException
   {
      // No null check is made, and ObjectId is listed as writable for this type.
      setObjectIdField(0, oObjectId);
   }


   /**
    * The resource for which this is a location
    * 
    * @return The resource object id value.<br/><br/>
    */
   public ObjectId getResourceObjectId()
   throws BusinessObjectException
   {
      // Reads slot 1, which loadResource uses as its join key.
      return getObjectId4(1);
   }


   /**
    * Set the resource for which this is a location.
    * 
    * @param oResourceObjectId The parameter of type ObjectId
    * to be set as the new resource for which this is a location.<br/><br/>
    */
   public void setResourceObjectId(ObjectId oResourceObjectId)
   throws BusinessObjectException
   {
      // Changing this id changes which Resource loadResource finds. It is also required for
      // create. No null check is made here.
      setObjectIdField(1, oResourceObjectId);
   }


   /**
    * The longitude value of this resource's location
    * 
    * @return The longitude value.<br/><br/>
    */
   public double getLongitude()
   throws BusinessObjectException
   {
      // Returns a primitive double, so an unset value cannot come back as null.
      return getDouble2(2);
   }


   /**
    * Set the longitude value of this resource's location
    * 
    * @param dLongitude The parameter value of longitude
    * to be set as the longitude value of this resource's location.<br/><br/>
    */
   public void setLongitude(double dLongitude)
   throws BusinessObjectException
   {
      // No range check is made. Any double is stored, including values outside -180 to 180.
      setDoubleField(2, dLongitude);
   }


   /**
    * The latitude value of this resource's location
    * 
    * @return The latitude value.<br/><br/>
    */
   public double getLatitude()
   throws BusinessObjectException
   {
      // Returns a primitive double, like getLongitude.
      return getDouble2(3);
   }


   /**
    * Set the latitude value of this resource's location
    * 
    * @param dLatitude The parameter value of latitude
    * to be set as the latitude value of this resource's location.<br/><br/>
    */
   public void setLatitude(double dLatitude)
   throws BusinessObjectException
   {
      // No range check is made. A value outside -90 to 90 is stored as given.
      setDoubleField(3, dLatitude);
   }


   /**
    * The date/time this record was added to the system
    * 
    * @return The create date value.<br/><br/>
    */
   public Date getCreateDate()
   throws BusinessObjectException
   {
      // Read-only: there is no setter, and the field is not in writableFields.
      return getDate2(4);
   }


   /**
    * The date/time this record was last updated in the system
    * 
    * @return The last update date value.<br/><br/>
    */
   public Date getLastUpdateDate()
   throws BusinessObjectException
   {
      // Read-only, like CreateDate.
      return getDate2(5);
   }


   /**
    * The user associated with creating this record
    * 
    * @return The create user value.<br/><br/>
    */
   public String getCreateUser()
   throws BusinessObjectException
   {
      // Read-only. The value is returned as stored.
      return getFieldStringValue(6);
   }


   /**
    * The user associated with last update of this record
    * 
    * @return The last update user value.<br/><br/>
    */
   public String getLastUpdateUser()
   throws BusinessObjectException
   {
      // Read-only. The value is returned as stored.
      return getFieldStringValue(7);
   }

   
   

/**
 * Returns a list of the required fields to create a new
 * ResourceLocation object.
 * 
 * @return An array of java.lang.Strings representing each required field.
 * Never returns null.<br/><br/>
 */
   private static final String[] requiredCreateFields =
   {
      "Latitude",
      "Longitude",
      "ResourceObjectId",
   };
      
   
   /**
    * Latitude and Longitude are required for create even though their setters take any double.
    */
   public static String[] getRequiredCreateFields()
   {
      int iNumFields = requiredCreateFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
      return fields;
   }
   
   
/**
 * Returns an array with all fields for filtering.
 * 
 * @return An array of java.lang.Strings.  Never returns null.<br/><br/>
 */
   private static final String[] filterableFields =
   {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Latitude",
      "Longitude",
      "ObjectId",
      "ResourceObjectId",
   };
      
   /**
    * ObjectId can be filtered on here, unlike in ResourceAssignmentUpdate.
    */
   public static String[] getFilterableFields()
   {
      int iNumFields = filterableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
      return fields;
   }
   
   
/**
 * Returns the fields loaded by default by the
 * {@link #load(Session, String[], ObjectId) load} methods.
 * 
 * @return An array of java.lang.Strings
 * representing each of the default load fields.  Never returns null.<br/><br/>
 */
   private final static String[] internalDefaultLoadFields =
   {
      "ObjectId",
      "ResourceObjectId",
   };
   /**
    * ResourceObjectId is loaded by default, so loadResource can be called after a plain load.
    */
   public static String[] getInternalDefaultLoadFields()
   {
      int iNumFields = internalDefaultLoadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
      return fields;
   }
   
   
   
/**
 * Returns an array with all attributes.
 * 
 * @return An array of java.lang.Strings representing each of the 
 * fields.  Never returns null.<br/><br/>
 */
   private static final String[] allFields =
   {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Latitude",
      "Longitude",
      "ObjectId",
      "ResourceObjectId",
   };
   /**
    * A fresh copy is returned. The names are alphabetical, not in slot order.
    */
   public static String[] getAllFields()
   {
      int iNumFields = allFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(allFields, 0, fields, 0, iNumFields);
      return fields;
   }

   
   /**
    * Declared after allFields, because the static block below reads that array and static
    * initializers run in source order.
    */
   private static final Set<String> allFieldsSet = new HashSet<String>();
   /**
    * Fills the set once, when the class is initialized.
    */
   static
   {
      for (int i = 0; i < allFields.length; i++)
      {
         allFieldsSet.add(allFields[i]);
      }
   }
   
   
   /**
    * Returns the Set of all fields.
    * 
    * @return Set of String field names. Never returns null.<br/><br/>
    */
   protected static Set<String> getAllFieldsSet()
   {
      // The same shared set instance is returned on every call.
      return allFieldsSet;
   }
   
   
   /**
    * Returns a list of all fields.
    * An alias for <code>getAllFields()</code>.
    * 
    * @return String array of field names. Never returns null.<br/><br/>
    */
   public static String[] getInternalAllFields()
   {
      return getAllFields();
   }
   
   
   /**
    * Returns the Set of all fields.
    * An alias for <code> getAllFieldsSet()</code>.
    * 
    * @return Set of String field names. Never returns null.<br/><br/>
    */
   public static Set<String> getInternalAllFieldsSet()
   {
      return getAllFieldsSet();
   }
   

   
/**
 * Returns an array with all writable attributes.
 * 
 * @return An array of java.lang.Strings representing each of the 
 * writable fields.  Never returns null.<br/><br/>
 */
   private static final String[] writableFields =
   {
      "Latitude",
      "Longitude",
      "ObjectId",
      "ResourceObjectId",
   };
   /**
    * The four audit fields are not writable. Only the four fields listed here can be written
    * through this class.
    */
   public static String[] getWritableFields()
   {
      int iNumFields = writableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(writableFields, 0, fields, 0, iNumFields);
      return fields;
   }   



   // XML export fields
/**
 * Returns a list of the default XML export field names
 * for ResourceLocation.
 * 
 * @return A list of the default XML export field names for ResourceLocation.
 * Never returns null.<br/><br/>
 */
   private final static String[] defaultXmlExportFields =
   {
      "CreateDate",
      "CreateUser",
      "LastUpdateDate",
      "LastUpdateUser",
      "Latitude",
      "Longitude",
      "ObjectId",
      "ResourceObjectId",
   };


   /**
    *
    * @deprecated<br/><br/>
    * 
    */
   @Deprecated public static String[] getDefaultXMLExportFields()
   {
      // A fresh copy is returned. The list holds the same names as allFields.
      int iNumFields = defaultXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }




/**
 * Returns a list of the minimum XML export field names
 * for ResourceLocation.
 * 
 * @return A list of the minimum XML export field names for ResourceLocation.
 * Never returns null.<br/><br/>
 */
   private static final String[] minimumXmlExportFields =
   {
      "Latitude",
      "Longitude",
      "ObjectId",
      "ResourceObjectId",
   };

   /**
    * Unlike in ResourceAssignmentUpdate, the minimum export here also includes both coordinates.
    */
   public static String[] getMinimumXMLExportFields()
   {
      int iNumFields = minimumXmlExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
      return fields;
   }






 
   //////////////////////////////////////////////////////////////////////////////
   // Utility declarations and methods
   //////////////////////////////////////////////////////////////////////////////

   @Override
   public String toString()
   {
      // Same approach as the other toString: platform line separator, tab indent, UTF-8 label.
      String separator = System.getProperty("line.separator");
      String spacing = "\t";
      String encoding = "UTF-8";

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);

      ResourceLocationExporter resourcelocationExporter =
         new ResourceLocationExporter(session,
         new XMLFormatter(spacing, separator, encoding));

      // Only fields that are present on this object are exported.
      Set<String> hsFields = new HashSet<String>();
      String[] fields = getLoadedFieldNames2();

      for (int i = 0; i < fields.length; i++)
      {
         hsFields.add(fields[i]);
      }

      // Export failures are swallowed, so the result may be partial or empty.
      try
      {
         resourcelocationExporter.export(pw, this, hsFields);
      }
      catch (Exception e)
      {
      }

      // The flush is needed before reading the buffer.
      pw.flush();
      return sw.toString();
   }



   //////////////////////////////////////////////////////////////////////////////
   // Constructors
   //////////////////////////////////////////////////////////////////////////////
   
   /**
    * Creates a new ResourceLocation object.
    * 
    * @param session A Session instance associated with the 
    * connection to the Primavera server.<br/><br/>
    */
   public ResourceLocation(Session session)
   {
      // Builds an unsaved location with no object id.
      super(session, ResourceLocationDef.RESOURCELOCATION_DEF);

   }
   
   /**
    * Creates an object which represents the ResourceLocation
    * with the given object id.
    * 
    * @param session A Session instance associated with the
    * connection to the Primavera server.
    * @param oObjectId Object id of the ResourceLocation business object.<br/><br/>
    */
   public ResourceLocation(Session session, ObjectId oObjectId)
   throws BusinessObjectException
   {
      // Binds to an existing id without loading field values.
      super(session, ResourceLocationDef.RESOURCELOCATION_DEF, oObjectId);

   }
   
   
   /**
    * Creates a ResourceLocation from a row of a row set.
    */
   public ResourceLocation(Session session, PrmRowSet rs, int actualFields)
   throws BusinessObjectException
   {
      // The row set and actualFields are passed straight to the superclass.
      super(session, ResourceLocationDef.RESOURCELOCATION_DEF, rs, actualFields);

   }

   //////////////////////////////////////////////////////////////////////////////
   // CRUD operations

   // instance create method
/**
 * Creates a new ResourceLocation in the database with data inherent
 * to this object.  The fields returned by
 * <code>getRequiredCreateFields()</code> must be set.
 * 
 * @return The ObjectId of the new business object.
 * 
 * @exception ServerException If a server error is returned during the 
 * create call.
 * @exception NetworkException If a network problem occurs during 
 * the create call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public ObjectId create()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Latitude, Longitude and ResourceObjectId must be set before this call.
      return super.createObject(getRequiredCreateFields());

   }


   // static create method
/**
 * Creates a new ResourceLocation for each business object in an array.
 * The fields returned by <code>getRequiredCreateFields()</code> must be set.
 * 
 * @param session A Session instance associated with the
 * connection to the Primavera server.
 * @param oaResourceLocation The array of ResourceLocation objects
 * to be created.
 * @return The object ids of the newly created business objects.
 * 
 * @exception ServerException If a server error is returned during 
 * the create call.
 * @exception NetworkException If a network problem occurs during 
 * the create call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static ObjectId[] create(Session session, ResourceLocation[] oaResourceLocation)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Every object in the array is created against the same required-field list.
      return BusinessObject.createObjects(session, 
         getRequiredCreateFields(), 
         oaResourceLocation);
   }


   // load method
/**
 * Loads a ResourceLocation with the specified object id.  The fields
 * returned by <code>getInternalDefaultLoadFields()</code> are loaded
 * along with the additional fields specified in the parameter.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaOtherFieldsToLoad An array of java.lang.Strings 
 * representing additional fields to be loaded.
 * @param oObjectId The object id of the business object to 
 * load.
 * @return A business object representing the loaded database row.
 * 
 * @exception ServerException If a server error is returned during the 
 * load call.
 * @exception NetworkException If a network problem occurs during 
 * the load call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static ResourceLocation load(Session session, String[] oaOtherFieldsToLoad, ObjectId oObjectId)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // ObjectId and ResourceObjectId are always loaded, in addition to the requested fields.
      return (ResourceLocation)BusinessObject.loadObject(session, 
         ResourceLocationDef.RESOURCELOCATION_DEF, 
         getInternalDefaultLoadFields(), 
         oaOtherFieldsToLoad, 
         oObjectId, 
         getInternalAllFieldsSet(), 
         null, 
         null);
   }


   // static load method
/**
 * Loads the ResourceLocations identified by the ObjectIds
 * in the specified ObjectId array.  The fields returned by
 * <code>getInternalDefaultLoadFields()</code> are loaded along with the
 * additional fields specified in the parameter.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaOtherFieldsToLoad An array of java.lang.Strings 
 * representing other fields to load.
 * @param oaObjectId An arrays of ObjectIds of 
 * business objects to load.
 * @return An BOIterator iterator over the loaded business objects.
 * Use {@link com.pelsavia.integration.client.bo.BOIterator#hasNext() hasNext} and 
 * {@link com.pelsavia.integration.client.bo.BOIterator#next() next} to 
 * iterate through results.<br/><br/>
 * 
 * @exception ServerException If a server error is returned during the 
 * static load call.
 * @exception NetworkException If a network problem occurs during 
 * the static load call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.
 */
   public static BOIterator<ResourceLocation> load(Session session, String[] oaOtherFieldsToLoad, ObjectId[] oaObjectId)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Returns an iterator over the locations that match the given ids.
      return BusinessObject.loadObjects(session, 
         ResourceLocationDef.RESOURCELOCATION_DEF, 
         getInternalDefaultLoadFields(), 
         oaOtherFieldsToLoad, 
         oaObjectId, 
         getInternalAllFieldsSet(), 
         null, 
         null);
   }



   // instance update method
/**
 * Updates an existing ResourceLocation in the database.  The object ID of this 
 * business object is used to locate the ResourceLocation to update.
 * Modifications are specified using the setXXX() methods.
 * 
 * @exception ServerException If a server error is returned during the
 * update call.
 * @exception NetworkException If a network problem occurs during the
 * update call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   @Override
   public void update()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Adds no behaviour of its own. No coordinate validation happens here.
      super.update();

   }





   // static update method
/**
 * Updates all given ResourceLocations in the database. 
 * The object ID of each ResourceLocation 
 * business object is used to locate the ResourceLocation to update.
 * Modifications are specified using the setXXX() methods.
 * 
 * @param session A Session instance associated with the 
 * connection to the Primavera server.
 * @param oaResourceLocation ResourceLocations to 
 * be updated.
 * 
 * @exception ServerException If a server error is returned during the
 * static update call.
 * @exception NetworkException If a network problem occurs during the
 * static update call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static void update(Session session, ResourceLocation[] oaResourceLocation)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // Each object's own object id selects the row it updates.
      BusinessObject.updateObjects(session, oaResourceLocation);
   }




   // instance delete method
/**
 * Deletes an existing ResourceLocation.
 * The object ID of this business object is used to locate the ResourceLocation
 * to be deleted.
 * 
 * @exception ServerException If a server error is returned during the 
 * delete call.
 * @exception NetworkException If a network problem occurs during the 
 * delete call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   @Override
   public void delete()
   throws ServerException, NetworkException, BusinessObjectException
   {
      // The row is selected by this object's id.
      super.delete();

   }




   // static delete method
/**
 * Deletes all given ResourceLocations. 
 * The object ID of each ResourceLocation
 * business object is used to locate the ResourceLocation to delete.
 * 
 * @param session A Session instance associated with the
 * connection to the Primavera server.
 * @param oaResourceLocation The ResourceLocation business objects to
 * be deleted.<br/><br/>
 * 
 * @exception ServerException If a server error is returned during the
 * static delete call.
 * @exception NetworkException If a network problem occurs during the
 * static delete call.
 * @exception BusinessObjectException If an object is not in a valid state
 * for the operation to be applied.<br/><br/>
 */
   public static void delete(Session session, ResourceLocation[] oaResourceLocation)
   throws ServerException, NetworkException, BusinessObjectException
   {
      // The third argument is passed as null, as in the other delete methods.
      BusinessObject.deleteObjects(session, oaResourceLocation, null);
   }




}
