package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.LocationExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Business Objects for Location.
 */
public class Location extends BusinessObject
{
    
    /**
     * Gets the Projects associated with this Location. 
     * 
     * @param fields   List of fields to load.
     * @param filter   Data subset filter.
     * @param orderBy  Field list to sort by.
     *  
     * @return An iterator over {@link Project}s associated with this 
     *   <code>Location</code>. 
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Project> loadProjects(String [] fields,
                                            String filter,
                                            String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {

    // Follows the link from this Location's ObjectId to Project.LocationObjectId, so only projects
    // pointing at this location are returned, narrowed further by the filter.
    return queryWithAddOns((BusinessObjectDef) ProjectDef.PROJECT_DEF,
                               Project.getInternalDefaultLoadFields(),
                               fields,
                               filter,
                               orderBy,
                               new String [] {"ObjectId"},
                               new String [] {"LocationObjectId"},
                               Project.getInternalAllFieldsSet(),
                               (PRequestOptions) null,
                               (RemoteTXId) null);

    }

    /**
     * Gets the Activities associated with this Location. 
     * 
     * @param fields   List of fields to load.
     * @param filter   Data subset filter.
     * @param orderBy  Field list to sort by.
     *  
     * @return An iterator over {@link Activity}s associated with this 
     *   <code>Location</code>. 
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Activity> loadActivities(String [] fields,
                                            String filter,
                                            String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {

    // Same key mapping as loadProjects: this ObjectId matched against Activity.LocationObjectId.
    return queryWithAddOns((BusinessObjectDef) ActivityDef.ACTIVITY_DEF,
                               Activity.getInternalDefaultLoadFields(),
                               fields,
                               filter,
                               orderBy,
                               new String [] {"ObjectId"},
                               new String [] {"LocationObjectId"},
                               Activity.getInternalAllFieldsSet(),
                               (PRequestOptions) null,
                               (RemoteTXId) null);

    }

    /**
     * Gets the Resources associated with this Location. 
     * 
     * @param fields   List of fields to load.
     * @param filter   Data subset filter.
     * @param orderBy  Field list to sort by.
     *  
     * @return An iterator over {@link Resource}s associated with this 
     *   <code>Location</code>. 
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<Resource> loadResources(String [] fields,
                                            String filter,
                                            String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {

    // Resources are joined on LocationObjectId in the same way.
    return queryWithAddOns((BusinessObjectDef) ResourceDef.RESOURCE_DEF,
                               Resource.getInternalDefaultLoadFields(),
                               fields,
                               filter,
                               orderBy,
                               new String [] {"ObjectId"},
                               new String [] {"LocationObjectId"},
                               Resource.getInternalAllFieldsSet(),
                               (PRequestOptions) null,
                               (RemoteTXId) null);

    }

    /**
     * Gets the BaselineProjects associated with this Location. 
     * 
     * @param fields   List of fields to load.
     * @param filter   Data subset filter.
     * @param orderBy  Field list to sort by.
     *  
     * @return An iterator over {@link BaselineProject}s associated with this 
     *   <code>Location</code>. 
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public BOIterator<BaselineProject> loadBaselineProjects(String [] fields,
                                            String filter,
                                            String orderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {

    // Baseline projects use the same LocationObjectId join.
    return queryWithAddOns((BusinessObjectDef) BaselineProjectDef.BASELINEPROJECT_DEF,
                               BaselineProject.getInternalDefaultLoadFields(),
                               fields,
                               filter,
                               orderBy,
                               new String [] {"ObjectId"},
                               new String [] {"LocationObjectId"},
                               BaselineProject.getInternalAllFieldsSet(),
                               (PRequestOptions) null,
                               (RemoteTXId) null);

    }




    /**
     * Get the <b>ObjectId</b> field.
     * 
     * @return Current value of <b>ObjectId</b> 
     *
     * @throws BusinessObjectException
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException
    {
        // Slot 0 holds the ObjectId; slot 1 is skipped, so Name starts at 2.
        return getObjectId4(0);
    }

    /**
     * Set the <b>ObjectId</b> field.
     * 
     * @param objectId The new value for <b>ObjectId</b> 
     *
     * @throws BusinessObjectException
     */
    @Override
    public void setObjectId(ObjectId objectId)
        throws BusinessObjectException
    {
        setObjectIdField(0, objectId);
    }

    /**
     * Get the <b>Name</b> field.
     *  
     * @return Current value of <b>Name</b> 
     *
     * @throws BusinessObjectException
     */
    public String getName()
        throws BusinessObjectException
    {
        // Name is in slot 2 here, unlike JobService's slot 1; slots are specific to each
        // definition.
        return getFieldStringValue(2);
    }

    /**
     * Set the <b>Name</b> field.
     * 
     * @param name The new value for <b>Name</b> 
     *
     * @throws BusinessObjectException
     */
    public void setName(String name)
        throws BusinessObjectException
    {
        // Null is allowed here, unlike JobService, even though Name is a required create field; a
        // missing name is caught at create time, not when it is set.
        if (name != null && name.length() > 255)
            throw new InvalidValueException("Field \"Name\" in Location may not contain more than 255 characters.");
        
        setStringField(2, name);
    }

    /**
     * Get the <b>AddressLine1</b> field.
     * 
     * @return Current value of <b>AddressLine1</b> 
     *
     * @throws BusinessObjectException
     */
    public String getAddressLine1()
        throws BusinessObjectException
    {
        return getFieldStringValue(3);
    }

    /**
     * Set the <b>AddressLine1</b> field.
     * 
     * @param addressLine1 The new value for <b>AddressLine1</b> 
     *
     * @throws BusinessObjectException
     */
    public void setAddressLine1(String addressLine1)
        throws BusinessObjectException
    {
        // The address and locality fields all cap at 200 characters and accept null.
        if (addressLine1 != null && addressLine1.length() > 200)
            throw new InvalidValueException("Field \"AddressLine1\" in Location may not contain more than 200 characters.");
        
        setStringField(3, addressLine1);
    }

    /**
     * Get the <b>AddressLine2</b> field.
     * 
     * @return Current value of <b>AddressLine2</b> 
     *
     * @throws BusinessObjectException
     */
    public String getAddressLine2()
        throws BusinessObjectException
    {
        return getFieldStringValue(4);
    }

    /**
     * Set the <b>AddressLine2</b> field.
     * 
     * @param addressLine2 The new value for <b>AddressLine2</b> 
     *
     * @throws BusinessObjectException
     */
    public void setAddressLine2(String addressLine2)
        throws BusinessObjectException
    {
        if (addressLine2 != null && addressLine2.length() > 200)
            throw new InvalidValueException("Field \"AddressLine2\" in Location may not contain more than 200 characters.");
        
        setStringField(4, addressLine2);
    }

    /**
     * Get the <b>City</b> field.
     * 
     * @return Current value of <b>City</b> 
     *
     * @throws BusinessObjectException
     */
    public String getCity()
        throws BusinessObjectException
    {
        // Slot 5 is skipped between AddressLine2 and City.
        return getFieldStringValue(6);
    }

    /**
     * Set the <b>City</b> field.
     * 
     * @param city The new value for <b>City</b> 
     *
     * @throws BusinessObjectException
     */
    public void setCity(String city)
        throws BusinessObjectException
    {
        if (city != null && city.length() > 200)
            throw new InvalidValueException("Field \"City\" in Location may not contain more than 200 characters.");
        
        setStringField(6, city);
    }

    /**
     * Get the <b>Municipality</b> field.
     * 
     * @return Current value of <b>Municipality</b> 
     *
     * @throws BusinessObjectException
     */
    public String getMunicipality()
        throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }

    /**
     * Set the <b>Municipality</b> field.
     * 
     * @param municipality The new value for <b>Municipality</b> 
     *
     * @throws BusinessObjectException
     */
    public void setMunicipality(String municipality)
        throws BusinessObjectException
    {
        if (municipality != null && municipality.length() > 200)
            throw new InvalidValueException("Field \"Municipality\" in Location may not contain more than 200 characters.");
        
        setStringField(7, municipality);
    }

    /**
     * Get the <b>State</b> field.
     * 
     * @return Current value of <b>State</b> 
     *
     * @throws BusinessObjectException
     */
    public String getState()
        throws BusinessObjectException
    {
        return getFieldStringValue(8);
    }

    /**
     * Set the <b>State</b> field.
     * 
     * @param state The new value for <b>State</b> 
     *
     * @throws BusinessObjectException
     */
    public void setState(String state)
        throws BusinessObjectException
    {
        if (state != null && state.length() > 200)
            throw new InvalidValueException("Field \"State\" in Location may not contain more than 200 characters.");
        
        setStringField(8, state);
    }

    /**
     * Get the <b>StateCode</b> field.
     * 
     * @return Current value of <b>StateCode</b> 
     *
     * @throws BusinessObjectException
     */
    public String getStateCode()
        throws BusinessObjectException
    {
        return getFieldStringValue(9);
    }

    /**
     * Set the <b>StateCode</b> field.
     * 
     * @param stateCode The new value for <b>StateCode</b> 
     *
     * @throws BusinessObjectException
     */
    public void setStateCode(String stateCode)
        throws BusinessObjectException
    {
        // StateCode is limited to 2 characters; "CA" is accepted and "CAL" is rejected.
        if (stateCode != null && stateCode.length() > 2)
            throw new InvalidValueException("Field \"StateCode\" in Location may not contain more than 2 characters.");
        
        setStringField(9, stateCode);
    }

    /**
     * Get the <b>Country</b> field.
     * 
     * @return Current value of <b>Country</b> 
     *
     * @throws BusinessObjectException
     */
    public String getCountry()
        throws BusinessObjectException
    {
        return getFieldStringValue(10);
    }

    /**
     * Set the <b>Country</b> field.
     * 
     * @param country The new value for <b>Country</b> 
     *
     * @throws BusinessObjectException
     */
    public void setCountry(String country)
        throws BusinessObjectException
    {
        if (country != null && country.length() > 200)
            throw new InvalidValueException("Field \"Country\" in Location may not contain more than 200 characters.");
        
        setStringField(10, country);
    }

    /**
     * Get the <b>CountryCode</b> field.
     * 
     * @return Current value of <b>CountryCode</b> 
     *
     * @throws BusinessObjectException
     */
    public String getCountryCode()
        throws BusinessObjectException
    {
        return getFieldStringValue(11);
    }

    /**
     * Set the <b>CountryCode</b> field.
     * 
     * @param countryCode The new value for <b>CountryCode</b> 
     *
     * @throws BusinessObjectException
     */
    public void setCountryCode(String countryCode)
        throws BusinessObjectException
    {
        // CountryCode allows up to 3 characters, so both two- and three-letter codes fit.
        if (countryCode != null && countryCode.length() > 3)
            throw new InvalidValueException("Field \"CountryCode\" in Location may not contain more than 3 characters.");
        
        setStringField(11, countryCode);
    }

    /**
     * Get the <b>PostalCode</b> field.
     * 
     * @return Current value of <b>PostalCode</b> 
     *
     * @throws BusinessObjectException
     */
    public String getPostalCode()
        throws BusinessObjectException
    {
        return getFieldStringValue(12);
    }

    /**
     * Set the <b>PostalCode</b> field.
     * 
     * @param postalCode The new value for <b>PostalCode</b> 
     *
     * @throws BusinessObjectException
     */
    public void setPostalCode(String postalCode)
        throws BusinessObjectException
    {
        // PostalCode allows up to 20 characters, which leaves room for formats with spaces or
        // dashes.
        if (postalCode != null && postalCode.length() > 20)
            throw new InvalidValueException("Field \"PostalCode\" in Location may not contain more than 20 characters.");
        
        setStringField(12, postalCode);
    }

    /**
     * Get the <b>Longitude</b> field.
     * 
     * @return Current value of <b>Longitude</b> 
     *
     * @throws BusinessObjectException
     */
    public double getLongitude()
        throws BusinessObjectException
    {
        // Longitude is a primitive double, so an unset value cannot be reported as null; whatever
        // the base class returns for an empty slot comes back instead.
        return getDouble2(13);
    }

    /**
     * Set the <b>Longitude</b> field.
     * 
     * @param longitude The new value for <b>Longitude</b> 
     *
     * @throws BusinessObjectException
     */
    public void setLongitude(double longitude)
        throws BusinessObjectException
    {
        // Latitude and Longitude have no range check here; values such as 200.0 are buffered
        // unchanged and left for the server to judge.
        setDoubleField(13, longitude);
    }

    /**
     * Get the <b>Latitude</b> field.
     * 
     * @return Current value of <b>Latitude</b> 
     *
     * @throws BusinessObjectException
     */
    public double getLatitude()
        throws BusinessObjectException
    {
        return getDouble2(14);
    }

    /**
     * Set the <b>Latitude</b> field.
     * 
     * @param latitude The new value for <b>Latitude</b> 
     *
     * @throws BusinessObjectException
     */
    public void setLatitude(double latitude)
        throws BusinessObjectException
    {
        setDoubleField(14, latitude);
    }

    /**
     * Get the <b>CreateDate</b> field.
     * 
     * @return Current value of <b>CreateDate</b> 
     *
     * @throws BusinessObjectException
     */
    public Date getCreateDate()
        throws BusinessObjectException
    {
        // CreateDate and the other audit fields have getters only and are absent from
        // writableFields, so the server sets them.
        return getDate2(16);
    }

    /**
     * Get the <b>LastUpdateDate</b> field.
     * 
     * @return Current value of <b>LastUpdateDate</b> 
     *
     * @throws BusinessObjectException
     */
    public Date getLastUpdateDate()
        throws BusinessObjectException
    {
        return getDate2(17);
    }

    /**
     * Get the <b>CreateUser</b> field.
     * 
     * @return Current value of <b>CreateUser</b> 
     *
     * @throws BusinessObjectException
     */
    public String getCreateUser()
        throws BusinessObjectException
    {
        // CreateUser is slot 19; slot 18 is skipped after LastUpdateDate in slot 17.
        return getFieldStringValue(19);
    }

    /**
     * Get the <b>LastUpdateUser</b> field.
     * 
     * @return Current value of <b>LastUpdateUser</b> 
     *
     * @throws BusinessObjectException
     */
    public String getLastUpdateUser()
        throws BusinessObjectException
    {
        return getFieldStringValue(20);
    }


    /**
     * Fields that must have a non-null value set before calling create().
     */
    private static final String [] requiredCreateFields = { "Latitude", 
        "Longitude", "Name" };

    /**
     * Fields that must have a non-null value set before calling create().
     *
     * @return A <code>String</code> array containing <b>Latitude</b> , 
     * <b>Longitude</b> , and <b>Name</b> .
     */
    public static String [] getRequiredCreateFields() 
    { 
        // Latitude and Longitude are required at create time; as doubles they always hold some
        // value, so the requirement is enforced by the base class.
        int iNumFields = requiredCreateFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Fields available for filtering.
     */
    private static final String [] filterableFields = 
    { 
        "AddressLine1",
        "AddressLine2",
        "City",
        "Country",
        "CountryCode",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Latitude",
        "Longitude",
        "Municipality",
        "Name",
        "ObjectId",
        "PostalCode",
        "State",
        "StateCode" 
    };

    /**
     * Fields available for filtering.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>AddressLine1</b> </li>
     * <li> <b>AddressLine2</b> </li>
     * <li> <b>City</b> </li>
     * <li> <b>Country</b> </li>
     * <li> <b>CountryCode</b> </li>
     * <li> <b>CreateDate</b> </li>
     * <li> <b>CreateUser</b> </li>
     * <li> <b>LastUpdateDate</b> </li>
     * <li> <b>LastUpdateUser</b> </li>
     * <li> <b>Latitude</b> </li>
     * <li> <b>Longitude</b> </li>
     * <li> <b>Municipality</b> </li>
     * <li> <b>Name</b> </li>
     * <li> <b>ObjectId</b> </li>
     * <li> <b>PostalCode</b> </li>
     * <li> <b>State</b> </li>
     * <li> <b>StateCode</b> </li>
     * </ul></code>
     */
    public static String [] getFilterableFields() 
    {
        int iNumFields = filterableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Key fields that are always loaded along with the requested fields.
     */
    private static final String [] internalDefaultLoadFields =
    { 
        "ObjectId" 
    };

    public static String[] getInternalDefaultLoadFields() 
    { 
        int iNumFields = internalDefaultLoadFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * All field names.
     */
    private static final String [] allFields = 
    { 
        "AddressLine1",
        "AddressLine2",
        "City",
        "Country",
        "CountryCode",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Latitude",
        "Longitude",
        "Municipality",
        "Name",
        "ObjectId",
        "PostalCode",
        "State",
        "StateCode" 
    };

    /**
     * All field names.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>AddressLine1</b> - the object's mailing address line 1 </li>
     * <li> <b>AddressLine2</b> - the object's mailing address line 2 </li>
     * <li> <b>City</b> - the object's mailing address city </li>
     * <li> <b>Country</b> - the object's mailing address country </li>
     * <li> <b>CountryCode</b> - the object's mailing address country code </li>
     * <li> <b>CreateDate</b> - the object's create date </li>
     * <li> <b>CreateUser</b> - the object's create user </li>
     * <li> <b>LastUpdateDate</b> - the object's last update date </li>
     * <li> <b>LastUpdateUser</b> - the object's last update user </li>
     * <li> <b>Latitude</b> - the object's latitude location </li>
     * <li> <b>Longitude</b> - the object's longitude location </li>
     * <li> <b>Municipality</b> - the object's mailing address municipality </li>
     * <li> <b>Name</b> - the object's name </li>
     * <li> <b>ObjectId</b> - the object's unique id </li>
     * <li> <b>PostalCode</b> - the object's mailing address postal code </li>
     * <li> <b>State</b> - the object's mailing address state </li>
     * <li> <b>StateCode</b> - the object's mailing address state code </li>
     * </ul></code>
     */
    public static String [] getAllFields()
    { 
        int iNumFields = allFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * All field names in a search-friendly <code>Set</code>.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    protected static Set<String> getAllFieldsSet() 
    { 
        return allFieldsSet; 
    }

    /**
     * As in JobService, this depends on allFields being declared earlier in the file.
     */
    static 
    {
        for (int i = 0; i < allFields.length; i++)
            allFieldsSet.add(allFields[i]);
    }

    public static String[] getInternalAllFields() 
    { 
        return getAllFields(); 
    }
    
    public static Set<String> getInternalAllFieldsSet() 
    { 
        return getAllFieldsSet(); 
    }


    /**
     * Writable (updatable) field names.
     */
    private static final String [] writableFields = 
    { 
        "AddressLine1",
        "AddressLine2",
        "City",
        "Country",
        "CountryCode",
        "Latitude",
        "Longitude",
        "Municipality",
        "Name",
        "ObjectId",
        "PostalCode",
        "State",
        "StateCode" 
    };

    /**
     * Writable (updatable) field names.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>AddressLine1</b> - the object's mailing address line 1 </li>
     * <li> <b>AddressLine2</b> - the object's mailing address line 2 </li>
     * <li> <b>City</b> - the object's mailing address city </li>
     * <li> <b>Country</b> - the object's mailing address country </li>
     * <li> <b>CountryCode</b> - the object's mailing address country code </li>
     * <li> <b>Latitude</b> - the object's latitude location </li>
     * <li> <b>Longitude</b> - the object's longitude location </li>
     * <li> <b>Municipality</b> - the object's mailing address municipality </li>
     * <li> <b>Name</b> - the object's name </li>
     * <li> <b>ObjectId</b> - the object's unique id </li>
     * <li> <b>PostalCode</b> - the object's mailing address postal code </li>
     * <li> <b>State</b> - the object's mailing address state </li>
     * <li> <b>StateCode</b> - the object's mailing address state code </li>
     * </ul></code>
     */
    public static String [] getWritableFields() 
    {
        int iNumFields = writableFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        
        return fields;
    }


    /**
     * Fields written to XML output by default.
     */
    private static final String [] defaultXMLExportFields = 
    { 
        "AddressLine1",
        "AddressLine2",
        "City",
        "Country",
        "CountryCode",
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Latitude",
        "Longitude",
        "Municipality",
        "Name",
        "ObjectId",
        "PostalCode",
        "State",
        "StateCode" 
    };

    /**
     * Fields written to XML output by default.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>AddressLine1</b> </li>
     * <li> <b>AddressLine2</b> </li>
     * <li> <b>City</b> </li>
     * <li> <b>Country</b> </li>
     * <li> <b>CountryCode</b> </li>
     * <li> <b>CreateDate</b> </li>
     * <li> <b>CreateUser</b> </li>
     * <li> <b>LastUpdateDate</b> </li>
     * <li> <b>LastUpdateUser</b> </li>
     * <li> <b>Latitude</b> </li>
     * <li> <b>Longitude</b> </li>
     * <li> <b>Municipality</b> </li>
     * <li> <b>Name</b> </li>
     * <li> <b>ObjectId</b> </li>
     * <li> <b>PostalCode</b> </li>
     * <li> <b>State</b> </li>
     * <li> <b>StateCode</b> </li>
     * </ul></code>
     */
    @Deprecated
    public static String [] getDefaultXMLExportFields() 
    {
        int iNumFields = defaultXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
        
        return fields;
    }


    /**
     * Fields written to XML output to export the bare minimum fields to fully
     * identify a Location object.
     */
    private static final String [] minimumXMLExportFields = 
    { 
        "Latitude",
        "Longitude",
        "Name",
        "ObjectId" 
    };

    /**
     * Fields written to XML output to export the bare minimum fields to fully
     * identify a Location object.
     *
     * @return A <code>String</code> array containing: <code>
     * <ul>
     * <li> <b>Latitude</b> </li>
     * <li> <b>Longitude</b> </li>
     * <li> <b>Name</b> </li>
     * <li> <b>ObjectId</b> </li>
     * </ul></code>
     */
    public static String [] getMinimumXMLExportFields() 
    {
        int iNumFields = minimumXMLExportFields.length;
        String [] fields = new String[iNumFields];
        System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
        
        return fields;
    }

    /**
     * Return a String containing the XML data for this Location object.
     * 
     * @return String containing this Location object's XML data
     */
    @Override
    public String toString()
    {
        final String newline = System.getProperty("line.separator");
        final String tab = "\t";
        final String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Q is the exporter for Location; the setup otherwise matches JobService.toString().
        LocationExporter exporter = new LocationExporter(session, new XMLFormatter(tab, newline, encoding));

        /* Collect the fields to export */
        Set<String> hsFields = new HashSet<String>();
        String [] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++) 
        {
            hsFields.add(fields[i]);
        }

        // Export errors are swallowed, so partial XML or an empty string can be returned.
        try 
        {
            exporter.writeObject(pw, this, hsFields);
        } 
        catch (Exception ex)
        {
        }
        
        pw.flush();

        return sw.toString();        
    }

   /*************************************************************************
    *                                                                       *
    * Constructors                                                          *
    *                                                                       *
    *************************************************************************/

  
    /** Location
     * 
     * @param session The session for this object.
     */
    public Location(Session session)
    {
        super(session, LocationDef.LOCATION_DEF);
    }

    /** Location
     * 
     * @param objId The objectId value to use in creating the object.
     * @param session The session for this object.
     * @throws BusinessObjectException 
     */
    public Location(Session session, ObjectId objId)
        throws BusinessObjectException
    {
        super(session, LocationDef.LOCATION_DEF, objId);
    }
    
    /** Location
     * 
     * @param session The session for this object.
     * @param rowSet The loaded row set for the object's buffered data.
     * @param iIndex The row index of the initial row for this object.
     * @throws BusinessObjectException 
     */
    public Location(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        super(session, LocationDef.LOCATION_DEF, rowSet, iIndex);
        
    }

   /*************************************************************************
    *                                                                       *
    * Public Methods                                                        *
    *                                                                       *
    *************************************************************************/

    /**
     * Create this object on the server.
     * <p> 
     * Before calling create(), the required create fields must be set in the
     * business object. (See {@link BusinessObject} documentation for more 
     * details.)
     * <p>
     * Note: several Location objects may be created with a single call using the
     * create(Session,Location[]) method.
     * 
     * @return The new object's unique id.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        return super.createObject(getRequiredCreateFields()); 
    }
    
    /**
     * Create one or more Location objects on the server.
     * <p>
     * See Location.create() for more information about creating one Location.
     * 
     * @param session The session to use.
     * @param location_list Location objects to create.
     * 
     * @return An array of <code>ObjectId</code>s, one for each Location object
     *         created.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static ObjectId [] create(Session session, Location [] location_list)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        // The batch create validates the same three required fields for each element.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), location_list);
    }

    /**
     * Load a Location and attach it to the supplied <code>Session</code> 
     * object.
     * <p>
     * Note: This is a static method.
     *
     * @param session The session to use.
     * @param fields The fields to preload 
     * @param objId The object's unique id 
     * 
     * @return A new Location object, with field values for the requested 
     *  unique id.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static Location load(
            Session session,
                    String [] fields,
                    ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    { 
        // Single load; ObjectId is always added to the requested fields.
        return (Location) BusinessObject.loadObject(session, LocationDef.LOCATION_DEF,
                                    Location.getInternalDefaultLoadFields(),
                                    fields, objId, Location.getInternalAllFieldsSet(),
                                    null, null);
    }
    
    /**
     * Load one or more Location by their object ids.
     * See Location.load() for more information about loading one Location.
     * 
     * @param session The session to use.
     * @param fields List of fields under this Location to load
     * @param objIds List of ids of Location to load
     * 
     * @return An iterator over all matching Location objects
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static BOIterator<Location> load(
                Session session,
                String[] fields,
                ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.loadObjects(session, LocationDef.LOCATION_DEF,
                                    Location.getInternalDefaultLoadFields(),
                                    fields, objIds, Location.getInternalAllFieldsSet(),
                                    null, null);
    }

    /**
     * Update this object with any local field value changes to the server.
     * <p> 
     * (See {@link BusinessObject} documentation for more details.)
     * <p>
     * Note: several Location objects may be updated with a single call using
     * the update(Session,Location[]) method.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void update()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }
    
    /**
     * Update one or more Location objects on the server.
     * 
     * See Location.update() for more information about updating one Location.
     * 
     * @param session The session to use.
     * @param objList Location objects to update.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void update(Session session, Location[] objList)
    throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, objList);
    }

    /**
     * Delete this object on the server.
     * 
     * <p>
     * Note: several Location objects may be deleted with a single call using
     * the delete(Session,Location[]) method.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    public void delete()
        throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }
    
    /**
     * Delete one or more Location objects on the server.
     * <p>
     * See Location.delete() for more information about deleting one Location.
     * 
     * @param session The session to use.
     * @param objList Location objects to delete.
     * 
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public static void delete(Session session, Location[] objList)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The null argument selects the batch delete form.
        BusinessObject.deleteObjects(session, objList, null);
    }
}
