/*
 * Builds engines for a transaction and picks the class by name from the business object name:
 * com.pelsavia.bo.rules.calc.<name>CE, com.pelsavia.bo.rules.create.Create<name>Engine and
 * com.pelsavia.bo.rules.update.<name>UE. Only calc-engine constructors are cached, in a static map
 * guarded by a read/write lock; create and update classes are looked up on every call. Create and
 * update engines are wrapped in batch engines when the request carries the
 * batch-process-all-records option. A failed update lookup falls back to GenericUpdateEngine,
 * while a failed create or calc lookup throws PhoenixException.
 */
package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.rules.delete.OriCascadingDeleteEngine;
import com.pelsavia.common.RWLock;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class BOEngineFactory
{
    /**
     * Create and update engine classes must have a public constructor that takes only a
     * PTransaction.
     */
    private static final Class<?>[] transactionParamTypes =
                new Class<?>[] { PTransaction.class };
        
    private BOEngineFactory()
    {}

    private static RWLock cacheLock = new RWLock();
    /**
     * Calc engine classes must have a public constructor that takes only an LDBEngine.
     */
    private static final Class<?>[] ldbEngineParamTypes = { LDBEngine.class };
    /**
     * Keyed by the "<boName>CE" class name and shared by all threads under cacheLock; nothing here
     * ever removes an entry.
     */
    private static Map<String, Constructor<? extends CalculateEngine>> calcEngineConstructors
        = new HashMap<String, Constructor<? extends CalculateEngine>>();

    public static LDBEngine createLDBEngine(PTransaction pTran)
    {
        return new LDBEngineImpl(pTran);
    }

    public static CalculateEngine createCalculateEngine(LDBEngine ldbe)
    {
        return new CalculateEngineImpl(ldbe);
    }

    public static CalculateEngine createCalculateEngine(LDBEngine ldbe, String boName) throws PhoenixException
    {
        // A null or empty name skips reflection and the cache entirely.
        if (boName == null || boName.length() == 0)
            return new CalculateEngineImpl(ldbe);

        // Example: boName "Task" gives the key "TaskCE", which is loaded as
        // com.pelsavia.bo.rules.calc.TaskCE.
        String ceName = boName + "CE";
        ceName = ceName.intern();
        try
        {
            Constructor<? extends CalculateEngine> constructor;
            try
            {
                // A cache hit only needs the read lock. On a miss the lock is upgraded before the
                // class is loaded and stored, and dropLock in finally runs whether loading
                // succeeds or throws.
                cacheLock.acquireReadLock();
                constructor = calcEngineConstructors.get(ceName);
                if( constructor == null )
                {
                    cacheLock.upgradeLock();
                    @SuppressWarnings("unchecked")
                    Class<? extends CalculateEngine> cl = (Class<? extends CalculateEngine>)
                                            Class.forName("com.pelsavia.bo.rules.calc." +ceName);
                    constructor = cl.getConstructor(ldbEngineParamTypes);
                    calcEngineConstructors.put(ceName, constructor);
                }
            }
            finally
            {
                cacheLock.dropLock();
            }
            Object[] initargs = { ldbe };
            // Only the constructor is cached; each call builds a new engine. Any failure, such as
            // a missing class, no matching constructor or a throwing constructor, surfaces as
            // PhoenixException naming ceName.
            Object o = constructor.newInstance(initargs);
            return (CalculateEngineImpl)o;
        }
        catch(Exception e)
        {
            throw new PhoenixException("Could not create calc engine: " + ceName, e);
        }
    }

    public static CreateEngine createCreateEngine(PTransaction pTran, BusinessObjectDef boDef)
        throws PhoenixException
    {
        // Only whether the option is present is tested, not its value.
        Object option = null;
        PRequestOptions options = pTran.getRequest().getRequestOptions();
        if (options != null)
            option = options.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);

        return createCreateEngine(pTran, boDef, option != null);        
    }
    
    public static CreateEngine createCreateEngine(PTransaction pTran, BusinessObjectDef boDef, boolean wrapBatch)
        throws PhoenixException
    {
        CreateEngineImpl ce = null;
        try
        {
            // Example: BO name "Task" loads com.pelsavia.bo.rules.create.CreateTaskEngine.
            String engName = "com.pelsavia.bo.rules.create.Create" + boDef.getBOName() + "Engine";
            @SuppressWarnings("unchecked")
            Class<? extends CreateEngine> cl = (Class<? extends CreateEngine>) Class.forName(engName);
            Constructor<? extends CreateEngine> constructor = cl.getConstructor(transactionParamTypes);
            Object[] initargs = { pTran };
            // setBODef runs here, before any batch wrapping, so a wrapper receives an engine that
            // already has its definition.
            ce = (CreateEngineImpl)constructor.newInstance(initargs);
            ce.setBODef(boDef);
        }
        catch(Exception e)
        {
            // Any reflection failure is rethrown, including a missing class for this business
            // object; unlike update, create has no generic fallback.
            throw new PhoenixException(e.getMessage(), e);
        }
        if( wrapBatch == false)
            return ce;
        // The batch engine receives the already-configured engine and the same transaction.
        return new BatchCreateEngine(pTran, ce);
    }

    public static UpdateEngine createUpdateEngine(PTransaction pTran, BusinessObjectDef boDef)
        throws PhoenixException
    {
        Object option = null;
        PRequestOptions options = pTran.getRequest().getRequestOptions();
        if (options != null)
            option = options.getOption(PRequestOptionItem.BATCH_PROCESS_ALL_RECORDS);
        return createUpdateEngine(pTran, boDef, option != null);
    }    

    public static UpdateEngine createUpdateEngine(PTransaction pTran, BusinessObjectDef boDef, boolean wrapBatch)
        throws PhoenixException
    {
        UpdateEngineImpl ue = null;
        try
        {
            // Example: BO name "Task" loads com.pelsavia.bo.rules.update.TaskUE.
            String engName = "com.pelsavia.bo.rules.update." + boDef.getBOName() + "UE";
            @SuppressWarnings("unchecked")
            Class<? extends UpdateEngine> cl = (Class<? extends UpdateEngine>) Class.forName(engName);
            Constructor<? extends UpdateEngine> constructor = cl.getConstructor(transactionParamTypes);
            Object[] initargs = { pTran };
            ue = (UpdateEngineImpl) constructor.newInstance(initargs);
        }
        catch(Exception e)
        {
            // no specific update engine for this business object; use the generic one
            ue = new GenericUpdateEngine(pTran);
        }
        if( wrapBatch == false)
        	return ue;
        // Batch wrapping applies to the fallback GenericUpdateEngine too.
        return new BatchUpdateEngine(pTran, ue);
    }    

    public static ObjectDeleteEngine createDeleteEngine(PTransaction pTrans, String BOName)
        throws PhoenixException
    {
        try 
        {
        	// Every business object name gets the same cascading delete engine, built with the
        	// definition BODefFactory returns for that name. Any failure is rethrown with the
        	// "BOEngineFactory.getDeleteEngine:" prefix.
        	return new OriCascadingDeleteEngine(pTrans, BODefFactory.getBODef(BOName));        	
        }
        catch (Exception e) 
        {
            throw new PhoenixException("BOEngineFactory.getDeleteEngine:  " + e.getMessage(), e);
        }
    }   
}
