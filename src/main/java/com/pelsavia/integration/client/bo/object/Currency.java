package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.NegativeCurrencyFormat;
import com.pelsavia.integration.client.bo.enm.PositiveCurrencyFormat;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CurrencyExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <P>
 * The <B>Currency</B> Business Class is used to view Currency data. It
 * contains all of the methods necessary to perform operations on a group of
 * PrmCurrency objects on the Server. Static create, update, and delete methods are
 * provided to create, modify, and delete these objects.
 * <P>
 * The class methods provide functionality to create, modify, and delete a
 * single PrmCurrency record. Static create, update, and delete methods allow
 * for the creation, modification, and deletion of multiple records within a
 * single call.
 * <P>
 * All of the methods in the class reference fields or, more precisely
 * business object fields rather than underlying database fields.
 * <P>
 * The class provides a <B>load</B> method which can be used to retrieve one or
 * more Currency objects from the server.
 */
public class Currency extends BusinessObject
{
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     * <P>
     * Creates a new instance of <B>Currency</B> off of the specified
     * <b>Session</b>. Used when no data is present to construct a new object.
     * 
     * @param         session       The <B>Session</B> object to work off of.
     */
    public Currency(Session session)
    {
        super(session, PrmCurrencyDef.PRMCURRENCY_DEF);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * <P>
     * Creates a new instance of <B>Currency</B> off of the specified 
     * <b>Session</b>. Used when data is present to construct from an given
     * ObjectId.
     * 
     * @param         session       The <B>Session</B> object to work off of.
     * @param         objId         The ObjectId to work from.
     *
     * @exception     BusinessObjectException  If an error occurs on the client
     *                which prevented the operation from taking place.
     */
    public Currency(Session session, ObjectId objId) throws BusinessObjectException
    {
        super(session, PrmCurrencyDef.PRMCURRENCY_DEF, objId);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * <P>
     * This method builds one BusinessObject PrmCurrency object from one row in the
     * specified PrmRowSet. This method is intended to be used internally when
     * data is returned from the server in the form of a PRM row set.
     * 
     * @param 	session 	The Session to build off of.   
     * @param   rowSet    The PrmRowSet object containing the data.
     * @param   iIndex    The row index within the PrmRowSet.
     *
     * @exception BusinessObjectException  If an error occurs on the client which
     * prevented the operation from taking place.
     */
    public Currency(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, PrmCurrencyDef.PRMCURRENCY_DEF, rowSet, iIndex);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Create a PrmCurrency object on the Server.
     * <P>
     * This method creates a PrmCurrency object on the Server using the values
     * currently stored on the local <B>Currency</B> instance. It is not a
     * static method and, as such, this method must be called on an instance of
     * a <B>Currency</B> object which was instantiated and had certain required
     * values set. These required values are specified in a String array which
     * can be retrieved using getRequiredCreateFields.
     * 
     * @return  The ObjectId corresponding to the created PrmCurrency object.
     *
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * 
     * @see BusinessObject#createObject(String[])
     */
    public ObjectId create()
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // Creation checks that the fields named by getRequiredCreateFields, namely Id, Name and
        // Symbol, are set on this instance; the others take whatever defaults the server applies.
        return super.createObject(getRequiredCreateFields());
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Create PrmCurrency objects on the Server.
     * <P>
     * This method creates PrmCurrency objects on the Server using the values
     * currently stored on the local <B>Currency</B> instances. This is a
     * static method which takes an array of instances of <B>Currency</B>
     * objects loaded with values, instantiated and had certain required values
     * set. These required values are specified in a String array which can be
     * retrieved using getRequiredCreateFields.
     * 
     * @param      session    The Session to build off of.
     * @param      currency   The array of Currency objects to create.
     * 
     * @return  The array of ObjectIds corresponding to the created PrmCurrency
     *     objects.
     *
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * 
     * @exception BusinessObjectException  If an error occurs on the client which
     * prevented the operation from taking place.
     * 
     * @see BusinessObject#createObjects
     */
    public static ObjectId[] create(Session session, Currency[] currency)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // The cast does not change the array type; the whole array goes to the server in one call,
        // with the same required-field list applied to every element.
        return BusinessObject.createObjects(session, getRequiredCreateFields(),
                                                         currency);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method loads one Currency object from the server.
     * 
     * @param      session  The Session to build off of.
     * 
     * @param      fieldNames The array of business object field names which 
     * specify the data to be retrieved for the Currency object.
     * 
     * @param 	objId		The ObjectId of the desired Currency to be loaded.
     * 
     * @return     The loaded Currency object.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred. See 
     * the embedded exception for more details.
     * 
     * @exception com.pelsavia.integration.network.NetworkException A network 
     * connection exception occurred. See the embedded exception for more 
     * details.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * <P>
     * @see Currency#load(Session,String[], ObjectId[])
     */
    public static Currency load(Session session, String[] fieldNames, ObjectId objId)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // The default load fields, containing only ObjectId, are passed together with the caller's
        // field names, so ObjectId is always loaded; the all-fields set lets the caller's names be
        // checked against the fields this class knows.
        return (Currency)BusinessObject.loadObject(session, PrmCurrencyDef.PRMCURRENCY_DEF,
            getInternalDefaultLoadFields(), fieldNames, objId,
            getInternalAllFieldsSet(), null, null);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method loads one or more Currency objects from the server. This 
     * method can be called to load one, several, or all Currency objects from
     * the server to the client. A <b>BOIterator</b> is returned, which can be
     * used to iterate through the returned <b>Currency</b>.
     * 
     * @param      session  The Session to build off of.
     * 
     * @param      fieldNames The array of business object field names which 
     * specify the data to be retrieved for the Currency objects.
     * 
     * @param 	objIds		The ObjectIds of the desired Currency to be loaded.
     * 
     * @return     A BOIterator containing the loaded Currency objects.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred. See 
     * the embedded exception for more details.
     * 
     * @exception com.pelsavia.integration.network.NetworkException A network 
     * connection exception occurred. See the embedded exception for more 
     * details.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * <P>
     * @see Currency#load(Session,String[], ObjectId)
     */
    public static BOIterator<Currency> load(Session session, String[] fieldNames, ObjectId[] objIds)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // Works like the single-object load, but returns an iterator over every Currency that
        // matches the given ObjectIds.
        return BusinessObject.<Currency>loadObjects(session, PrmCurrencyDef.PRMCURRENCY_DEF,
            getInternalDefaultLoadFields(), fieldNames, objIds,
            getInternalAllFieldsSet(), null, null);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * Modify the database with the values in a Currency business object.
     * <P>
     * This method modifies the PrmCurrency object on the server using the
     * values currently stored on the local <B>Currency</B> instance.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * 
     * @see BusinessObject#update()
     */
    @Override
    public void update()
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        super.update();
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Modify the database with the values in Currency business objects.
     * <P>
     * This method modifies PrmCurrency objects on the server using the values
     * currently stored on the <B>Currency</B> instances provided.
     * 
     * @param      session  The Session to build off of.
     * @param      currencies   The array of Currency objects to be updated.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * 
     * @see BusinessObject#updateObjects
     */
    public static void update(Session session, Currency[] currencies)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        BusinessObject.updateObjects(session, currencies);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Delete items from the database based upon the values in Currency business objects.
     * <P>
     * This method deletes the PrmCurrency object on the server using the
     * values currently stored on the local <B>Currency</B> instance.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * 
     * @see BusinessObject#delete()
     */
    @Override
    public void delete()
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        super.delete();
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Delete PrmCurrency objects on the server based on values in business objects.
     * <P>
     * This method deletes PrmCurrency objects on the server using the values
     * currently stored on the local <B>Currency</B> instances.
     * 
     * @param      session  The Session to build off of.
     * @param      currencies   The array of Currency objects to delete.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     *     connection exception occurred. See the embedded exception for more 
     *     details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * 
     * @see BusinessObject#deleteObjects
     */
    public static void delete(Session session, Currency[] currencies)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // The third argument is passed as null, so no extra delete option is given to the shared
        // delete logic.
        BusinessObject.deleteObjects(session, currencies, null);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method loads one or more Resource business objects from the server
     * that refer to this Currency business object. You can establish a filter
     * and sort order for your data using the "where clause" and "order by"
     * clause string parameters. A <b>BOIterator</b> is returned, which can be
     * used to iterate through the returned <b>Resource</b> business objects.
     * 
     * @param       fieldNames The array of business object field names which 
     * specify the data to be retrieved for the Resource objects.
     * 
     * @param 		sWhereClause		The where clause that will be used at the server 
     * to filter the Resource objects.
     * 
     * @param 		sOrderBy		The order by clause that will be used at the server 
     * to sort the Resource objects.
     * 
     * @return     A BOIterator containing the loaded Resource business objects.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     * connection exception occurred. See the embedded exception for more 
     * details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * <p/>
     * 
     * @see BusinessObject#queryWithAddOns
     */
    public BOIterator<Resource> loadResources(String[] fieldNames, String sWhereClause, String sOrderBy)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // Resources are linked through their CurrencyObjectId field, which is matched against this
        // currency's ObjectId; the caller's where clause is applied as an extra filter on that
        // link.
        return this.<Resource>queryWithAddOns(ResourceDef.RESOURCE_DEF, 
                                             Resource.getInternalDefaultLoadFields(), 
                                             fieldNames, sWhereClause, 
                                             sOrderBy,
                                             new String[]{ "ObjectId" },
                                             new String[]{ "CurrencyObjectId" },
                                             Resource.getInternalAllFieldsSet(),
                                             null, null);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method loads one or more User business objects from the server
     * that refer to this Currency business object. You can establish a filter
     * and sort order for your data using the "where clause" and "order by"
     * clause string parameters. A <b>BOIterator</b> is returned, which can be
     * used to iterate through the returned <b>User</b> business objects.
     * 
     * @param       fieldNames The array of business object field names which 
     * specify the data to be retrieved for the User objects.
     * 
     * @param 		sWhereClause		The where clause that will be used at the server 
     * to filter the User objects.
     * 
     * @param 		sOrderBy		The order by clause that will be used at the server 
     * to sort the User objects.
     * 
     * @return     A BOIterator containing the loaded User business objects.
     * 
     * @exception com.pelsavia.ServerException A server exception occurred.  See
     *     the embedded exception for more details.
     * @exception com.pelsavia.integration.network.NetworkException A network 
     * connection exception occurred. See the embedded exception for more 
     * details.
     * @exception BusinessObjectException  If an error occurs on the client
     * which prevented the operation from taking place.
     * <p/>
     * 
     * @see BusinessObject#queryWithAddOns
     */
    public BOIterator<User> loadUsers(String[] fieldNames, String sWhereClause, String sOrderBy)
        throws com.pelsavia.ServerException, NetworkException,
                          BusinessObjectException
    {
        // Users are linked the same way as resources, through CurrencyObjectId matched against
        // this currency's ObjectId.
        return this.<User>queryWithAddOns(UserDef.USER_DEF, 
                                             User.getInternalDefaultLoadFields(), 
                                             fieldNames, sWhereClause, 
                                             sOrderBy,
                                             new String[]{ "ObjectId" },
                                             new String[]{ "CurrencyObjectId" },
                                             User.getInternalAllFieldsSet(),
                                             null, null);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the internal identifier for the  record associated with
     * this Currency.
     * 
     * @return     The corresponding internal identifier.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // The integer arguments passed to the field accessors in this class select fields by
        // position: 0 ObjectId, 1 IsBaseCurrency, 2 DecimalPlaces, 3 to 9 the string and format
        // fields, 11 ExchangeRate, 12 to 15 the audit fields. No accessor here uses position 10. A
        // getter and its setter must use the same position.
        return this.getObjectId4(0);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the  record identifier for the record associated with
     * this Currency.
     * 
     * @param 		o		The internal identifier to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    @Override
    public void setObjectId(ObjectId o) throws BusinessObjectException
    {
        // ObjectId may not be cleared; a null is rejected before the field is touched.
        if (o == null)
        {
            throw new InvalidValueException(
                "Field \"ObjectId\" in " + "Currency" + " may not be set to null.");
        }

        setObjectIdField(0, o);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the is base currency.
     * <P>
     * This determines if this currency is the Base currency in the system
     * 
     * @return     The corresponding is base currency.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public boolean getIsBaseCurrency() throws BusinessObjectException
    {
        // IsBaseCurrency has a getter but no setter, and it is absent from the writable and
        // filterable lists, so clients can read it but cannot change it or filter on it.
        return this.getBoolean2(1);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the decimal places.
     * <P>
     * This determines how many decimal places used in this currency.
     * 
     * @return     The corresponding decimal places.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public int getDecimalPlaces() throws BusinessObjectException
    {
        return this.getFieldIdValue(2);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the decimal places.
     * <P>
     * This determines how many decimal places used in this currency.
     * 
     * @param 		i		The decimal places to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setDecimalPlaces(int i) throws BusinessObjectException
    {
        // DecimalPlaces is limited to 0, 1 or 2; both bounds are checked before the field is
        // written, so an out-of-range value leaves the stored value unchanged.
        if (i < 0)
        {
            throw new InvalidValueException("Value for field \"DecimalPlaces\" in Currency" +
                                            " may not be set to less than " +
                                            "0" + ".");
        }

        if (i > 2)
        {
            throw new InvalidValueException("Value for field \"DecimalPlaces\" in Currency" +
                                            " may not be set to greater than " +
                                            "2" + ".");
        }

        setIntField(2, i);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the symbol used for this currency
     * 
     * @return     The symbol used for this currency
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getSymbol() throws BusinessObjectException
    {
        return this.getFieldStringValue(3);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the symbol used for this currency
     * <P>
     * 
     * @param 		s		The symbol used for this currency to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setSymbol(String s) throws BusinessObjectException
    {
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"Symbol\" in " + "Currency" + " may not be set to null.");
        }

        // Symbol, DecimalSymbol and DigitGroupingSymbol all share a six-character limit, but
        // unlike Name and Id they accept an empty string.
        if (s.length() > (6))
        {
            throw new InvalidValueException("Field \"Symbol\" in " + "Currency" +
                " may not contain more than " + (6) +
                " characters.");
        }

        setStringField(3, s);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the decimal symbol used for this currency
     * 
     * @return     The decimal symbol used for this currency
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getDecimalSymbol() throws BusinessObjectException
    {
        return this.getFieldStringValue(4);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the decimal symbol used for this currency
     * <P>
     * 
     * @param 		s		The decimal symbol used for this currency to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setDecimalSymbol(String s) throws BusinessObjectException
    {
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"DecimalSymbol\" in " + "Currency" + " may not be set to null.");
        }

        if (s.length() > (6))
        {
            throw new InvalidValueException("Field \"DecimalSymbol\" in " + "Currency" +
                " may not contain more than " + (6) +
                " characters.");
        }

        setStringField(4, s);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the digit grouping symbol used for this currency
     * 
     * @return     The digit grouping symbol used for this currency
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getDigitGroupingSymbol() throws BusinessObjectException
    {
        return this.getFieldStringValue(5);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the digit grouping symbol used for this currency
     * <P>
     * 
     * @param 		s		The digit grouping symbol used for this currency to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setDigitGroupingSymbol(String s) throws BusinessObjectException
    {
        if (s == null)
        {
            throw new InvalidValueException("Field \"DigitGroupingSymbol\" in " + "Currency" +
                " may not be set to null.");
        }

        if (s.length() > (6))
        {
            throw new InvalidValueException("Field \"DigitGroupingSymbol\" in " + "Currency" +
                " may not contain more than " + (6) +
                " characters.");
        }

        setStringField(5, s);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the position that the positive currency symbol should appear.
     * 
     * @return     The position that the positive currency symbol should appear.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public PositiveCurrencyFormat getPositiveSymbol() throws BusinessObjectException
    {
        String sType = this.getFieldStringValue(6);
        PositiveCurrencyFormat type = PositiveCurrencyFormat.getPositiveCurrencyFormat(sType);


        // A stored value that maps to no format, or maps to the NULL constant, is treated as unset
        // rather than returned, so callers never receive NULL from this getter.
        if ((type != null) && !type.equals(PositiveCurrencyFormat.NULL))
        {
            return type;
        }

        // No format set: fall back to the default format
        return PositiveCurrencyFormat.getPositiveCurrencyFormat("#1.1");
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the positive currency format position.
     * <P>
     * 
     * @param 		enm		The positive currency format position to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setPositiveSymbol(PositiveCurrencyFormat enm)
        throws BusinessObjectException
    {
        // Both a Java null and the NULL constant are rejected, because the getter would treat a
        // stored NULL as unset and return the default in its place.
        if ((enm == null) || (enm == PositiveCurrencyFormat.NULL))
        {
            throw new InvalidValueException("Field \"PositiveSymbol\" in " + "Currency" +
                " may not be set to null.");
        }

        setStringField(6, enm.getValue());
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the position that the negative currency symbol should appear.
     * 
     * @return     The position that the negative currency symbol should appear.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public NegativeCurrencyFormat getNegativeSymbol() throws BusinessObjectException
    {
        String sType = this.getFieldStringValue(7);
        NegativeCurrencyFormat type = NegativeCurrencyFormat.getNegativeCurrencyFormat(sType);


        // As with the positive format, a missing or NULL value falls back to the format whose
        // stored value is "(#1.1)", so this getter never returns NULL.
        if ((type != null) && !type.equals(NegativeCurrencyFormat.NULL))
        {
            return type;
        }

        // No format set: fall back to the default format
        return NegativeCurrencyFormat.getNegativeCurrencyFormat("(#1.1)");
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the negative currency format position.
     * <P>
     * 
     * @param 		enm		The negative currency format position to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setNegativeSymbol(NegativeCurrencyFormat enm)
        throws BusinessObjectException
    {
        // Rejects both a Java null and the NULL constant, for the same reason as
        // setPositiveSymbol.
        if ((enm == null) || (enm == NegativeCurrencyFormat.NULL))
        {
            throw new InvalidValueException("Field \"NegativeSymbol\" in " + "Currency" +
                " may not be set to null.");
        }

        setStringField(7, enm.getValue());
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the currency name.
     * 
     * @return     The currency name.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getName() throws BusinessObjectException
    {
        return this.getFieldStringValue(8);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the currency name.
     * 
     * @param 		s		The currency name to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setName(String s) throws BusinessObjectException
    {
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in " + "Currency" + " may not be set to null.");
        }

        if (s.length() > (40))
        {
            throw new InvalidValueException("Field \"Name\" in " + "Currency" +
                " may not contain more than " + (40) +
                " characters.");
        }

        // The check runs after the length check and uses trim, so a name made only of spaces is
        // rejected even though its raw length is nonzero; the untrimmed value is what gets stored.
        if (s.trim().length() == 0)
        {
            throw new InvalidValueException(
                "Field \"Name\" in " + "Currency" + " may not be of zero length.");
        }

        setStringField(8, s);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the Currency ID.
     * 
     * @return     The Currency ID.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getId() throws BusinessObjectException
    {
        return this.getFieldStringValue(9);
    }


    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the Currency ID.
     * 
     * @param 		s		The Currency ID to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setId(String s) throws BusinessObjectException
    {
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"Id\" in " + "Currency" + " may not be set to null.");
        }

        if (s.length() > (6))
        {
            throw new InvalidValueException("Field \"Id\" in " + "Currency" +
                " may not contain more than " + (6) +
                " characters.");
        }

        // An Id of only whitespace is rejected, but surrounding spaces in a nonblank Id are kept
        // as given, and they count toward the six-character limit.
        if (s.trim().length() == 0)
        {
            throw new InvalidValueException(
                "Field \"Id\" in " + "Currency" + " may not be of zero length.");
        }

        setStringField(9, s);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the exchange rate.
     * <P>
     * This corresponds to the amount of currency in relation to the base unit of
     * currency.
     * 
     * @return     The corresponding exchange rate.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public double getExchangeRate() throws BusinessObjectException
    {
        // The getter applies no range check; a value loaded from the server is returned as stored.
        return this.getDouble2(11);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method sets the exchange rate.
     * <P>
     * This corresponds to the amount of currency in relation to the base unit of
     * currency.
     * 
     * @param 		d		The exchange rate to set.
     * 
     * @throws     BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public void setExchangeRate(double d) throws BusinessObjectException
    {
        // The exchange rate must lie in the closed range 1.0E-6 to 9.99999999999999E8; zero and
        // negative rates are rejected here, so a rate of 0.0000005 throws while 0.000001 is
        // accepted.
        if (d < 0.000001D)
        {
            throw new InvalidValueException("Value for field \"ExchangeRate\" in Currency" +
                                            " may not be set to less than " +
                                            "1.0E-6" + ".");
        }

        // The upper bound is just under one billion, written as 9.99999999999999E8 to match the
        // text in the exception message; keep the literal and the message in step if either
        // changes.
        if (d > 9.99999999999999E08D)
        {
            throw new InvalidValueException("Value for field \"ExchangeRate\" in Currency" +
                                            " may not be set to greater than " +
                                            "9.99999999999999E8" + ".");
        }

        setDoubleField(11, d);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the create date.
     * <P>
     * 
     * @return     The create date.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public Date getCreateDate() throws BusinessObjectException
    {
        return this.getDate2(12);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the last update date.
     * <P>
     * 
     * @return     The last update date.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public Date getLastUpdateDate() throws BusinessObjectException
    {
        return this.getDate2(13);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the create user.
     * <P>
     * 
     * @return     The create user.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getCreateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(14);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the last update user.
     * <P>
     * 
     * @return     The last update user.
     * 
     * @exception BusinessObjectException  If an error occurs on the client
     *     which prevented the operation from taking place.
     */
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return this.getFieldStringValue(15);
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the name of each field that is required to be specified
     * for the object creation.
     * 
     * @return       An array of the names of required fields.
     */
    private static final String[] requiredCreateFields = new String[]
        {
            "Id", "Name", "Symbol"
        };

    /**
     * Each field-list getter returns a fresh copy made with System.arraycopy, so callers may
     * change the returned array without altering the shared static list.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0,
                         iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the name of each field that may be contained in a
     * filter clause used for this PrmCurrency object.
     * 
     * @return       An array of the names of filterable fields.
     */
    private static final String[] filterableFields = new String[]
        {
            "CreateDate",
            "CreateUser", "DecimalPlaces", "DecimalSymbol",
            "DigitGroupingSymbol", "ExchangeRate", "Id", "LastUpdateDate",
            "LastUpdateUser", "Name", "NegativeSymbol", "ObjectId",
            "PositiveSymbol", "Symbol"
        };

    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0,
                         iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the internal name of each field that is loaded when 
     * the PrmCurrency object is loaded.
     * 
     * @return       An array of the names of loaded fields.
     */
    private static final String[] internalDefaultLoadFields = new String[]
        {
            "ObjectId"
        };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields,
                         0, iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the name of each field that may be retrieved for the 
     * object.
     * 
     * @return       An array of the names of retrievable fields.
     */
    private static final String[] allFields = new String[]
        {
            "CreateDate", "CreateUser", "DecimalPlaces", "DecimalSymbol", 
            "DigitGroupingSymbol", "ExchangeRate", "Id", "IsBaseCurrency",
            "LastUpdateDate", "LastUpdateUser", "Name", "NegativeSymbol", "ObjectId",
            "PositiveSymbol", "Symbol"
        };

    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * The names of each field that may be retrieved for the object, as a set.
     */
    private final static Set<String> allFieldsSet = new HashSet<String>();
    
    /////////////////////////////////////////////////////////////////////////////

    static
    {
        // The set is filled once, when the class is loaded, from allFields, so the list and the
        // set always hold the same names; add a new field to allFields and the set picks it up.
        for (int i1 = 0; i1 < allFields.length; i1++)
        {
            allFieldsSet.add(allFields[i1]);
        }
    }

    /////////////////////////////////////////////////////////////////////////////

    protected static Set<String> getAllFieldsSet()
    {
        // Unlike the array getters, this returns the shared set itself rather than a copy, so
        // callers must not change it.
        return allFieldsSet;
    }

    /////////////////////////////////////////////////////////////////////////////

    public static String[] getInternalAllFields()
    {
        return Currency.getAllFields();
    }

    /////////////////////////////////////////////////////////////////////////////

    public static Set<String> getInternalAllFieldsSet()
    {
        // Hands out the same shared set as getAllFieldsSet; the load and query methods above pass
        // it as the list of valid field names.
        return Currency.getAllFieldsSet();
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the name of each field that may be specified for the 
     * object update.
     * 
     * @return       An array of the names of writable fields.
     */
    private static final String[] writableFields = new String[]
        {
            "DecimalPlaces", "DecimalSymbol", "DigitGroupingSymbol",
            "ExchangeRate", "Id", "Name", "NegativeSymbol", "ObjectId", "PositiveSymbol",
            "Symbol"
        };

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Get the default fields to be written out during XML Export.
     *
     * @return A non-<B>null</B> array containing the default fields to be 
     * written.
     */
    private static final String[] defaultXmlExportFields = new String[]
        {
            "CreateDate", "CreateUser", "DecimalPlaces", "DecimalSymbol", "DigitGroupingSymbol",
            "ExchangeRate", "Id", "IsBaseCurrency","LastUpdateDate", "LastUpdateUser", "Name", 
            "NegativeSymbol", "ObjectId", "PositiveSymbol", "Symbol"
        };

    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * Get the minimum fields to be written out during XML Export.
     *
     * @return A non-<B>null</B> array containing the minimum fields to be written.
     */
    private static final String[] minimumXmlExportFields = new String[]
        {
            "Id", "Name", "ObjectId", "Symbol"
        };

    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);

        return fields;
    }

    /////////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the XML representation of this business object instance. 
     * 
     * @return       The XML document representing this business object.
     */
    @Override
    public String toString()
    {
        // The exporter writes its XML with the platform line separator, tab indentation and a
        // declared UTF-8 encoding, so the text returned by toString differs in line endings
        // between platforms.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        
        CurrencyExporter currencyExporter = new CurrencyExporter(session, 
                                        new XMLFormatter(spacing,separator,
                                                         encoding));

        // Only fields already loaded on this instance are exported; the exporter is given this set
        // so it never asks the server for fields that were not loaded.
        Set<String> hsFields = new HashSet<String>();
        String[] fields = getLoadedFieldNames2();
        for (int i = 0; i < fields.length; i++)
        {
                hsFields.add(fields[i]);
        }

        // Any exception from the exporter is discarded, so toString never throws; if export fails
        // partway, the result holds whatever had been written before the failure, possibly an
        // empty string.
        try
        {
            currencyExporter.writeObject(pw, this, hsFields);
        }catch(Exception e){}

        // The PrintWriter buffers output; without this flush the StringWriter could be missing the
        // last part of the document.
        pw.flush();

        return sw.toString();
    }
}
