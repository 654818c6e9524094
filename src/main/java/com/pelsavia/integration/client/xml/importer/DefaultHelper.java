/*
 * Provides a do-nothing helper for a named class. Every field query and every create, load and
 * factory method returns null, every update and delete returns without acting, and every field
 * counts as writable. Subclasses pass their own class name and may narrow isWritableField. The raw
 * InternalBOHelper type is used with warnings suppressed, so the List parameters carry no element
 * type.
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

@SuppressWarnings({"unchecked","rawtypes"})
class DefaultHelper extends BOHelperImpl implements InternalBOHelper
{
    // The class name is passed to BOHelperImpl together with two false flags.
    public DefaultHelper(String sClassName)
    {
        super(sClassName, false, false);
    }


    
    // Accepts any field name, because the argument is not read.
    public boolean isWritableField(String sFieldname)
    {
        return true;
    }
    
    //---------------------
    // Support methods
    //---------------------
    public String [] getRequiredCreateFields()
    {
        // Returns null rather than an empty array, so callers that loop over any of these field
        // lists must check for null first.
        return null;
    }
    
    public String [] getAllFields()
    {
        return null;
    }
    
    public String [] getWritableFields()
    {
        return null;
    }
    
    public String[] getInternalDefaultLoadFields()
    {
        return null;
    }
    
    public String[] getFilterableFields()
    {
        return null;
    }
    
    public String[] getMainFields()
    {
        return null;
    }
    
    public String[] getMinimumXMLExportFields()
    {
        return null;
    }
    
    public BusinessObjectDef loadBODef()
    {
        return null;
    }
    
    // No object is built; both newBusinessObject overloads give null.
    public BusinessObject newBusinessObject(Session session)
    {
        return null;
    }
    
    public BusinessObject newBusinessObject(Session session, ObjectId objectId)
    {
        return null;
    }
    
    public BusinessObject createFromRowSet(
        Session session, 
        PrmRowSet rs, 
        int iIndex)
    {
        return null;
    }
    
    public BusinessObject[] createBusinessObjectArray(int iSize)
    {
        return null;
    }
    
    //---------------------------------------
    // Non transactional entry point methods
    //---------------------------------------
    public ObjectId[] create(Session session, List alObjects)
    {
        // Returns null instead of an id array, so callers get no ids to map.
        return null;
    }
    
    public BOIterator load(
        Session session,
        BusinessObject objectParent,
        String[] astrFields,
        String whereClause,
        String orderBy)
    {
        return null;
    }
    
    public BOIterator load(
        Session session,
        String[] astrFields,
        ObjectId[] aoidObjects)
    {
        return null;
    }
    
    public BusinessObject load(
            Session session,
            String[] astrFields,
            ObjectId objectId)
    throws ServerException, NetworkException, BusinessObjectException
    {
        return null;
    }
    
    // These update and delete variants return without doing anything.
    public void update(Session session, List alObjects) { }
    
    public void delete(Session session, List alObjects) { }
    
    public void delete(Session session, List alObjects, ObjectId objMoveToId) { }
    
    //-------------------------------------------
    // Transactional entry point methods
    //-------------------------------------------
    public ObjectId[] createInternal(
            Session session,
            List alObjects, 
            PRequestOptions opt, 
            RemoteTXId txId) 
    {
        // The transactional variants behave like the plain ones: no ids, and nothing updated,
        // deleted or loaded.
        return null;
    }
    
    public void deleteInternal(
            Session session,
            List alObjects, 
            PRequestOptions opt, 
            RemoteTXId txId) 
    { }
    
    public void updateInternal(
            Session session,
            List alObjects, 
            PRequestOptions opt, 
            RemoteTXId txId) 
    { }
    
    public BOIterator load(
            Session session, 
            String[] astrFields,
            String whereClause, 
            String orderByClause,
            PRequestOptions opt, 
            RemoteTXId txId) 
    {
        return null;
    }
    
    public BOIterator load(
            Session session, 
            String[] astrFields,
            ObjectId[] aoidObjects,
            PRequestOptions opt, 
            RemoteTXId txId) 
    {
        return null;
    }
    
    public BOIterator load(
        Session session,
        BusinessObject objectParent,
        String[] astrFields,
        String whereClause,
        String orderByClause,
        PRequestOptions opt,
        RemoteTXId txId) 
    {
        return null;
    }
}
