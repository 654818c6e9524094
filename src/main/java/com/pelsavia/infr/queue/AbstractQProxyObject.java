package com.pelsavia.infr.queue;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.common.strcon.StringConstantsFactory;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.performance.AverageMetric;
import com.pelsavia.infr.performance.ResettingMetric;
import com.pelsavia.infr.performance.SampledMetric;
import com.pelsavia.infr.performance.WritableMetric;
import com.pelsavia.infr.threadpool.Task;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A call packet. It is built on the client, serialized to the server, run there by reflection as a
 * thread pool Task, then sent back with its result or exception. Subclasses supply the transport
 * through enqueue, dequeue and qpush.
 */
public abstract class AbstractQProxyObject implements QProxyObject, Task, StringCodes
{

    //used by serialize/deserialize to send along information on this resultdata
    private static final int OP_CONSTRUCTOR = 0;
    /**
     * These codes travel in the stream, so both sides must use the same values.
     */
    private static final int OP_FINALIZER = 1;
    private static final int OP_STATIC_METHOD = 2;
    private static final int OP_METHOD = 3;

    // ID manipulation
    private static final String SEPARATOR = "::";

    /**
     * Shared by all instances and changed only inside the lock in generateJobId. It restarts at 1
     * in each JVM, so the client id suffix keeps jobIds apart across JVMs. It wraps to negative
     * after Integer.MAX_VALUE.
     */
    private static int idCounter = 0;

    // Instrumentation

    /**
     * A metric counting the client jobs processed. It is only set up
     * when running as BRE.
     */
    public static WritableMetric m_ClientJobsProcessedCounter;

    /**
     * A metric sampling the execution time (msec) of client jobs.
     * It is only set up when running as PS.
     */
    private static SampledMetric executionTimeCounter;

    // Initialize static data
    static
    {
        // Set up counter metric(s) if not running in Applet mode.
        SysServiceable m_SysServices =
          SysServicesFactory.getSysServices();

        // The metrics stay null in applet mode or when the role does not match, so every use
        // checks for null first.
        if (m_SysServices.runningAsApplet() == false)
        {
            if (m_SysServices.runningAsBRE() == true)
            {
                // Construct the ClientJobsProcessedCounter - which is 
                // incremented each time a client job is executed - 
                // and add it to the set of counters of the currently 
                // running JVM.
                m_ClientJobsProcessedCounter =
                   new ResettingMetric(StringConstantsFactory.getStringConstant
                   (133));
    
                m_SysServices.getPerfMgr().addCounter(m_ClientJobsProcessedCounter);
            }
            // The executionTimeCounter receives the execution time 
            // of each operation.
            if (m_SysServices.runningAsPS() == true)
            {
                executionTimeCounter =
                   new AverageMetric(StringConstantsFactory.getStringConstant
                   (130));
    
                m_SysServices.getPerfMgr().addCounter(executionTimeCounter);

            }

        }
    }


    /**
     * Indicates whether this request is processed asynchronously; the 
     * result of a synchronous request is pushed back after execution.
     */    
    private boolean asynchronous = false;
    
    /**
     * An integer constant identifying the type of operation to be performed.
     */
    private int operation;
                                
    /**
     * The name of the class (or interface) for which an method, constructor, or 
     * finalizer should be invoked.
     */                        
    private String className;

    /**
     * The method name on which the work should be performed.
     */
    private String methodName;

    /**
     * A list of zero or more parameters required for the work to be performed.
     */
    private List<Serializable> parameters; // of Serializable, Class, Serializable, Class, ...

    /**
     * The result of the operation (if any).
     * null is expected in the case there is none.
     */
    private Object result;

    /**
     * The exception resulting from the operation (if any).
     * null is expected in the case there is none.
     */
    private Exception exception;

    /**
     * The jobId identifying this work packet.
     */
    protected String jobId;

    /**
     * The server ID required for this job or null.
     */
    protected String serverId;

    /**
     * Writes the state of the AbstractQProxyObject to a stream.
     */
    private void writeState(ObjectOutputStream aStream) throws IOException
    {

        // Write our operation
        aStream.writeInt(operation);

        // Write class name
        boolean isNull = (className == null);
        
        // Each nullable field is a flag (true means absent) followed by the value only when
        // present. readState must read the same fields in the same order.
        aStream.writeBoolean(isNull);
        if ( isNull == false )
        {
            // writeUTF rejects strings longer than 65535 bytes in modified UTF-8, which also
            // bounds the method name, jobId and serverId.
            aStream.writeUTF(className);
        }
        
        // Write method name
        isNull = (methodName == null);
        
        aStream.writeBoolean(isNull);
        if (isNull == false)
        {
            aStream.writeUTF(methodName);
        }

        // Write parameters

        int parameterSize = ((parameters == null) ? 0 : parameters.size());
        // A null list and an empty list both go out as 0, and readState restores 0 as null.
        aStream.writeInt ( parameterSize );


        for ( int i = 0; i < parameterSize; i++  )
        {
            // Values and Class objects alternate, so two call arguments are written as 4 entries.
            aStream.writeObject(parameters.get(i));
        }

        // Write the result
        isNull = (result == null);
        aStream.writeBoolean(isNull);
        if ( isNull == false )
        {
            aStream.writeObject(result);
        }

        // Write the exception
        isNull = (exception == null);
        aStream.writeBoolean(isNull);
        if ( isNull == false )
        {
            aStream.writeObject(exception);
        }

        // Write the jobId
        isNull = (jobId == null);
        aStream.writeBoolean(isNull);
        if ( isNull == false )
        {
            aStream.writeUTF(jobId);
        }

        // Write the serverId
        isNull = (serverId == null);
        aStream.writeBoolean(isNull);
        if ( isNull == false )
        {
            aStream.writeUTF(serverId);
        }
    }

    /**
     * Restores the state of the AbstractQProxyObject from a stream.
     */
    private void readState(ObjectInputStream aStream) 
        throws IOException, ClassNotFoundException
    {
        // Read in our operation
        operation = aStream.readInt();        

        // Read in our class name
        boolean isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            className = aStream.readUTF();
        }
        else
        {
            className = null;
        }

        // Read in our method  name
        isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            methodName = aStream.readUTF();
        }
        else
        {
            methodName = null;
        }

        // Read in our parameters
        int parameterSize = aStream.readInt();
        if (parameterSize > 0 )
        {
            parameters = new ArrayList<Serializable>( parameterSize );
            for (int i = 0; i < parameterSize; i++)
            {
                parameters.add((Serializable )aStream.readObject());
            }
        }
        else
        {
            parameters = null;
        }
        
        // Read in our result
        isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            result = aStream.readObject();
        }
        else
        {
            result = null;
        }

        // Read in our exception
        isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            exception = (Exception)aStream.readObject();
        }
        else
        {
            exception = null;
        }

        // Read in the jobID
        isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            jobId = aStream.readUTF();
        }
        else
        {
            jobId = null;
        }

        // Read in the serverId
        isNull = aStream.readBoolean();
        if ( isNull == false )
        {
            serverId = aStream.readUTF();
        }
        else
        {
            serverId = null;
        }
    }

    public void setServerID(String serverId)
    {
        this.serverId = serverId;
    }
        
    public String getServerID()
    {
        return this.serverId;
    }

    public static String getJVMClientID()
    {
        return ClientIdUtil.getJvmClientId();
    }

    public final void addParm(Serializable parm, Class klass)
    {
        // Each call adds two entries, the value then its type, so the pairs stay aligned for
        // performAction.
        if (parameters == null)
        {
            parameters = new ArrayList<Serializable>();
        }
        parameters.add(parm);
        parameters.add(klass);
    }

    public final String getID()
    {
        return jobId;
    }

    public final String extractClientID()
    {
        // For jobId "7::abc" this gives "abc". With no jobId yet (no constructor or static call
        // made) it throws NullPointerException.
        int index = jobId.indexOf(SEPARATOR);
        return jobId.substring(index + SEPARATOR.length(), jobId.length());
    }

    public final Object getResult()
    {
        return result;
    }

    public final Exception getException()
    {
        return exception;
    }

    public final void executeStaticMethod(String className, String methodName)
    {
        long startTime = System.currentTimeMillis();
        this.className = className;
        this.methodName = methodName;
        // Cleared first so an answer left from an earlier call can't pass as this one.
        result = null;
        exception = null;
        // Each static call gets a fresh jobId, since no registered object is involved.
        jobId=generateJobId();
        operation = OP_STATIC_METHOD;
        
        // Take the server ID from the first parm if it provides one.

        if (this.parameters != null && this.parameters.size() > 0)
        {
            // The server ID comes from the first argument only when it is ServerIdentifiable;
            // otherwise an earlier serverId stays.
            Object serverIdentifiable = this.parameters.get(0);
            if (serverIdentifiable != null &&
                serverIdentifiable instanceof ServerIdentifiable)
            {
                this.serverId = ((ServerIdentifiable)serverIdentifiable).getServerId();
            }
        }

        enqueue();
        dequeue();

        // Now that the work is done clear the work related parms
        if (parameters != null)
        {
            // Cleared rather than set to null, so the next addParm refills the same list from
            // empty.
            parameters.clear();
        }
        if (executionTimeCounter != null)
        {
            long endTime = System.currentTimeMillis();
            // Truncated to int, so a call over 2^31 ms, about 24.8 days, would wrap negative.
            int elapsed = (int) (endTime - startTime);
            executionTimeCounter.addSample(elapsed);
        }
    }

    /**
     * Reuses the current jobId and serverId. The server finds the target object in ProxyRegistry
     * by jobId, so this works only after executeConstructor has registered one.
     */
    public final void executeMethod(String methodName)
    {
        long startTime = System.currentTimeMillis();
        this.methodName = methodName;
        result = null;
        exception = null;
        operation = OP_METHOD;
        
        enqueue();
        dequeue();

        // Now that the work is done clear the work related parms
        if (parameters != null)
        {
            parameters.clear();
        }
        if (executionTimeCounter != null)
        {
            long endTime = System.currentTimeMillis();
            int elapsed = (int) (endTime - startTime);
            executionTimeCounter.addSample(elapsed);
        }        
    }
    
    public final void executeConstructor(String className)
    {
        long startTime = System.currentTimeMillis();
        this.className = className;
        result = null;
        exception = null;
        // The new jobId is the key the server registers the created object under. Later method and
        // finalizer calls on this proxy use it.
        jobId=generateJobId();
        operation = OP_CONSTRUCTOR;

        // Take the server ID from the first parm if it provides one.

        if (this.parameters != null &&
            this.parameters.size() > 0)
        {
            Object serverIdentifiable = this.parameters.get(0);
            if (serverIdentifiable != null &&
                serverIdentifiable instanceof ServerIdentifiable == true)
            {
                this.serverId = ((ServerIdentifiable)serverIdentifiable).getServerId();
            }
        }

        enqueue();
        dequeue();

        // Now that the work is done clear the work related parms
        if (parameters != null)
        {
            parameters.clear();
        }
        if (executionTimeCounter != null)
        {
            long endTime = System.currentTimeMillis();
            int elapsed = (int) (endTime - startTime);
            executionTimeCounter.addSample(elapsed);
        }

    }

    public final void executeFinalizer()
    {
        long startTime = System.currentTimeMillis();
        // Only the jobId matters here: the server unregisters the object under it and needs no
        // class, method or arguments.
        className = null;
        methodName = null;
        this.result = null;
        this.exception = null;
        operation = OP_FINALIZER;
        
        enqueue();
        dequeue();

        // Now that the work is done clear the work related parms
        this.parameters = null;

        if (executionTimeCounter != null)
        {
            long endTime = System.currentTimeMillis();
            int elapsed = (int) (endTime - startTime);
            executionTimeCounter.addSample(elapsed);
        }

    }

    /**
     * Retargets the call to newClassName and drops up to parameterCount leading value/type pairs.
     * This happens only when the first value is null and its declared type is a supertype of this
     * proxy's class. With 3 pairs and parameterCount 5, the count is capped at 3 and every pair
     * goes.
     */
    public void setReplacementClass(String newClassName, int parameterCount)
    {
        this.className = newClassName;

        // Strip off the first n parameter pairs, but only under the conditions below
        if ( parameterCount <= 0 || parameters ==null ) 
        { 
            return; 
        }

        int runParmCount = parameters.size()/2;
        if (runParmCount <= 0)
        {
            return;
        }

        if (parameterCount > runParmCount)
        {
            parameterCount = runParmCount;
        }

        // Only strip out the first parms if the first parm value is 
        // null and the class of the input parameter is assignable 
        // from this class.
        Object permutedObjtest = parameters.get(0);
        if (permutedObjtest != null)
        {
            return;
        }
        else
        {
            Class clsItem = (Class)parameters.get(1);
            Class thisClass = this.getClass();
            if (! clsItem.isAssignableFrom(thisClass))
            {
                return;
            }
        }

        for (int i  = 0; i < parameterCount; i++)
        {
            // Index 0 is removed twice per pair, value then type, so the remaining pairs stay
            // aligned.
            parameters.remove(0);
            parameters.remove(0);
        }
    }


    public void setAsynchronous ( boolean newFlag ) 
    {
        asynchronous = newFlag;
    }

    public boolean isAsynchronous()
    {
        return asynchronous;
    }

    private String generateJobId()
    {
        // The literal is interned, so every instance shares this lock, and ids in one JVM never
        // repeat until the counter wraps.
        synchronized(SEPARATOR)
        {
            idCounter++;
            return (idCounter+SEPARATOR+getJVMClientID());
        }
    }

    /**
     * Set the Exception result of the QProxyObject execution
     */
    public void setException(Exception anException)
    {
        exception = anException;
    }

    /**
     * Set the Result of the QProxyObject execution
     */
    public void setResult(Object aResultItem)
    {
        result = aResultItem;
    }    
      
    /**
     * Performs the requested operation by reflection and records its
     * result or exception.
     */
    public void performAction()
    {

        Object[] objects = null;
        Class[] types = null;
        try {
            // A null className leaves cls null, and only the finalizer branch works without a
            // class.
            Class cls = (className == null) ? null : Class.forName(className);

            if (parameters != null)
            {
                // Splits the pairs: [v0, T0, v1, T1] gives objects [v0, v1] and types [T0, T1].
                // With no parameters both arrays stay null, which reflection treats as no
                // arguments.
                int count = parameters.size()/2;
                objects = new Object[count];
                types = new Class[count];
                for (int i = 0; i < count; i++)
                {
                    objects[i] = parameters.get(2*i);
                    types[i] = (Class)parameters.get((2*i)+1);
                }
            }

            // Perform the requested operation    
    		switch(operation)
            {
            case OP_CONSTRUCTOR:
                {
                    Constructor ctor = cls.getConstructor(types);
                    // A constructed object that isn't Serializable fails this cast, and the
                    // ClassCastException becomes the call's exception.
                    Serializable toRegister = (Serializable)ctor.newInstance(objects);
                    ProxyRegistry.getInstance().register(jobId, toRegister);
                    break;
                }

            case OP_FINALIZER:
                ProxyRegistry.getInstance().unregister(jobId);
                break;

            case OP_STATIC_METHOD:
                Method method = cls.getMethod(methodName, types);
                this.result = method.invoke(null, objects);
                break;

            case OP_METHOD:
                {
                    // An object never constructed or already finalized is not found, and this is
                    // reported as an exception.
                    Object target = ProxyRegistry.getInstance().lookup(jobId);
                    if (target == null)
                    {
                        throw new PhoenixException(70);
                    }
                    method = cls.getMethod(methodName, types);
                    this.result = method.invoke(target, objects);
                    break;
                }
            }
        }
        catch(InvocationTargetException e)
        {
            // Unwrapped so the sender sees what the server code threw. Errors are wrapped because
            // the field holds only Exceptions.
            Throwable cause = e.getTargetException();
            if (cause instanceof Exception)
            {
                setException((Exception)e.getTargetException());
            }
            else
            {
                setException (new PhoenixException(71, cause));
            }
        }
        catch(Exception e) //for any other exception caught, record and log it.
        {
            // Lookup and reflection failures are logged as well as recorded; exceptions thrown by
            // the invoked code are only recorded.
            setException(e);
            SysServiceable sysServices = SysServicesFactory.getSysServices();
            sysServices.error(sysServices.getLocalString(71), e);
            return;
        }
    }

    /**
     * Schedules this object for execution without delay.
     */
    public void schedule()
    {
        SysServiceable sysServices = SysServicesFactory.getSysServices();
        sysServices.scheduleJob(this, 0L);
    }

    /**
     * Performs the requested operation, clears the work related state
     * and pushes this object back unless it is asynchronous.
     */
    public void execute()
    {
        try
        {
            // Perform it
            performAction();

            // Cleared before the push so the answer carries only result, exception and ids, not
            // the arguments.
            clearState();

            // Push it back to the incoming request queue if this
            // is a synchronous invocation.
            if (isAsynchronous() == false)
            {
                // Asynchronous calls are not pushed back, so their result never reaches the
                // sender.
                qpush(this);
            }

            if (m_ClientJobsProcessedCounter != null)
            {
                m_ClientJobsProcessedCounter.increment();
            }
        }
        catch (Exception e)
        {
            SysServiceable sysServices = SysServicesFactory.getSysServices();
            sysServices.error(sysServices.getLocalString(69), e);
            setException (e);
            setResult(null);

            clearState();

            // On failure the call is pushed back even when asynchronous, carrying the exception.
            qpush(this);
        }
    }

    /**
     * This is required to implement Task.
     * This object is never rescheduled.
     */
    public boolean reschedule()
    {
        return false;
    }

    public long delay()
    {
        return 0;
    }

    private void clearState()
    {
        // clear the information dealing with the work
        className = null;
        methodName = null;
        parameters = null;
    }

    public abstract void enqueue();

    public abstract void dequeue();

    /**
     * Returns the live list, so changes to it go out with the next call.
     */
    public List<Serializable> getParameterList()
    {
        return parameters;
    }

    public String getMethodName()
    {
        return methodName;
    }
}
