/*
 * Supplies a BOHelperImpl that answers InternalBOHelper calls without any server work. It keeps
 * only the class name given to its constructor and treats every field as writable. Each
 * field-list, definition, factory, create and load method returns null, and each update and delete
 * method is empty. Code that iterates a returned array or BOIterator must check for null first.
 * MemberRoleHelper narrows the writable-field rule while keeping the rest.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelperImpl;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;

class StubBOHelper extends BOHelperImpl implements InternalBOHelper {
    
    /**
     * Passes the class name to BOHelperImpl with both boolean flags false; this class sets no
     * other state of its own.
     */
    public StubBOHelper(String sClassName) {
        super(sClassName, false, false);
    }

    /**
     * Accepts any field name, since the argument is never read; subclasses override this to
     * restrict which fields may be written.
     */
    @Override
    public boolean isWritableField(String nodeName) {
        return true;
    }
    
    /**
     * Returns null rather than an empty array, so callers get no field list at all.
     */
    @Override
    public String[] getRequiredCreateFields() {
        return null;
    }
    
    @Override
    public String[] getAllFields() {
        return null;
    }
    
    @Override
    public String[] getWritableFields() {
        return null;
    }
    
    @Override
    public String[] getInternalDefaultLoadFields() {
        return null;
    }
    
    @Override
    public String[] getFilterableFields() {
        return null;
    }
    
    @Override
    public String[] getMainFields() {
        return null;
    }

    @Override
    public String[] getMinimumXMLExportFields() {
        return null;
    }

    @Override
    public BusinessObjectDef loadBODef() {
        return null;
    }
    
    /**
     * Neither factory overload creates an object; both return null whatever session or ObjectId is
     * given.
     */
    @Override
    public BusinessObject newBusinessObject(Session session) {
        return null;
    }
    
    @Override
    public BusinessObject newBusinessObject(Session session, ObjectId objectId) {
        return null;
    }
    
    @Override
    public BusinessObject createFromRowSet(Session session, PrmRowSet rowSet, int iIndex) {
        return null;
    }

    /**
     * Returns null instead of an array of length iSize, for any size including zero.
     */
    @Override
    public BusinessObject[] createBusinessObjectArray(int iSize) {
        return null;
    }

    /**
     * Returns null instead of ObjectIds; the list of objects to create is never read.
     */
    @Override
    public ObjectId[] create(Session session, List alObjects) {
        return null;
    }
    
    /**
     * Every load overload returns null rather than an empty BOIterator, so calling hasNext on the
     * result throws a NullPointerException.
     */
    @Override
    public BOIterator load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy) {
        return null;
    }
    
    @Override
    public BOIterator load(Session session, String[] fields, ObjectId[] objIds) {
        return null;
    }
    
    /**
     * Declares checked exceptions but never throws them; it always returns null.
     */
    @Override
    public BusinessObject load(Session session, String[] fields, ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException {
        return null;
    }
    
    /**
     * update and both delete overloads are empty, so the given lists are left untouched and
     * nothing is sent.
     */
    @Override
    public void update(Session session, List alObjects) {
    }
    
    @Override
    public void delete(Session session, List alObjects) {
    }
    
    @Override
    public void delete(Session session, List alObjects, ObjectId replacementParent) {
    }

    /**
     * The internal variants ignore options and transaction id alike: createInternal returns null
     * and the other two do nothing.
     */
    @Override
    public ObjectId[] createInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) {
        return null;
    }

    @Override
    public void deleteInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) {
    }

    @Override
    public void updateInternal(Session session, List alObjects, PRequestOptions opt, RemoteTXId txId) {
    }

    @Override
    public BOIterator load(Session session, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) {
        return null;
    }

    @Override
    public BOIterator load(Session session, String[] fields, ObjectId[] objIds, PRequestOptions options, RemoteTXId txId) {
        return null;
    }

    @Override
    public BOIterator load(Session session, BusinessObject boParent, String[] fields, String sWhereClause, String sOrderBy, PRequestOptions options, RemoteTXId txId) {
        return null;
    }
}
