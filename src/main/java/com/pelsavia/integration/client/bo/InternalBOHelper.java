/*
 * Declares the internal contract behind BOHelper for one business-object type T. Implementations
 * expose definition metadata such as references, fill-down fields, length limits and enum
 * defaults. They load T instances into a BOIterator through three load overloads, and run create,
 * update and delete batches, each carrying PRequestOptions and a RemoteTXId. Field values are read
 * and written as strings, either by field name or raw by a numeric type, id and sequence.
 */
package com.pelsavia.integration.client.bo;

import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.EnumType;

import java.util.List;
import java.util.Map;

/**
 * T is bounded by BusinessObject, so each load returns an iterator of one business-object type,
 * while create, update and delete accept lists of any BusinessObject subtype.
 */
public interface InternalBOHelper<T extends BusinessObject>
    extends BOHelper<T>
{
    public String getReferencedObject(String field);

    /**
     * Each driving reference is itself an array of strings, unlike the flat array returned for
     * non-driving references.
     */
    public String[][] getDrivingReferences();

    public String[] getNonDrivingReferences();

    public String[] getFillDownFields();

    public BusinessObjectDef getBODef();

    /**
     * Only this overload takes a parent object. The next overload drops it, and the third replaces
     * the where clause and order by with an ObjectId array.
     */
    public BOIterator<T> load(Session session,
                              BusinessObject parent,
                              String[] internalLoadFields,
                              String whereClause,
                              String orderBy,
                              PRequestOptions options,
                              RemoteTXId txId)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException;

    public BOIterator<T> load(Session session,
                              String[] internalLoadFields,
                              String whereClause,
                              String orderBy,
                              PRequestOptions options,
                              RemoteTXId txId)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException;

    public BOIterator<T> load(Session session,
                              String[] internalLoadFields,
                              ObjectId[] objectIds,
                              PRequestOptions options,
                              RemoteTXId txId)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException;

    /**
     * Of the three batch writes, only create returns anything: an array of ObjectIds. All three
     * can fail with server, network or business-object errors.
     */
    public ObjectId[] create(Session session,
                             List<? extends BusinessObject> boList,
                             PRequestOptions options,
                             RemoteTXId txId)
        throws com.pelsavia.ServerException,
                com.pelsavia.integration.network.NetworkException,
                BusinessObjectException;

    public void update(Session session,
                       List<? extends BusinessObject> boList,
                       PRequestOptions options, RemoteTXId txId)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException;

    public void delete(Session session,
                       List<? extends BusinessObject> boList,
                       PRequestOptions options,
                       RemoteTXId txId)
        throws com.pelsavia.ServerException,
               com.pelsavia.integration.network.NetworkException,
               BusinessObjectException;

    /**
     * Builds one T from the row at posn, matching the row-set-and-index constructors that
     * BusinessObject subclasses declare.
     */
    public T newBusinessObject(Session session,
                               PrmRowSet rowSet,
                               int posn)
        throws BusinessObjectException;

    /**
     * This method and getMaxFieldLengthMap need a Session and may throw, whereas getVarCharLengths
     * takes no arguments and declares no exception.
     */
    public Map<String, Integer> getUserDefinedFieldLengthLimits(Session session)
        throws BusinessObjectException;

    public Map<String, Integer> getVarCharLengths();

    public Map<String, Integer> getMaxFieldLengthMap(Session session)
        throws BusinessObjectException;

    public String[] getInternalDefaultLoadFields();

    public String getLoggingFieldName();

    public void internalSetValue(BusinessObject bo,
                                 String fieldName,
                                 String value)
        throws BusinessObjectException;

    public String internalGetValue(BusinessObject bo,
                                   String fieldName)
        throws BusinessObjectException;

    /**
     * InvalidFieldException is itself a BusinessObjectException, so a caller catching the latter
     * also catches bad field names.
     */
    public boolean hasField(BusinessObject bo,
                            String fieldName)
        throws InvalidFieldException,
               BusinessObjectException;

    public String getWSDLGroup();

    /**
     * Addresses the field by name, while the next overload addresses it by a numeric type, id and
     * sequence triple.
     */
    public void setRawValue(BusinessObject bo,
                            String field,
                            String value)
        throws BusinessObjectException;

    public void setRawValue(BusinessObject bo,
                            int type,
                            int id,
                            int sequence,
                            String value)
        throws BusinessObjectException;

    public EnumType getEnumObject(String objectName,
                                  String fieldName)
        throws BusinessObjectException;

    public boolean isNullableField(String field);

    public String getEnumDefaultValue(String fieldName);
}
