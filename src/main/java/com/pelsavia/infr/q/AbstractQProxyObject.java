package com.pelsavia.infr.q;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.threadpool.Executable;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A base implementation for QProxyObject.
 * <p>
 * A call on a proxied object is described by one of these objects, which is
 * enqueued and executed by {@link #performAction()}.
 * </p>
 *
 */
public abstract class AbstractQProxyObject implements QProxyObject, Executable
{
    /**
     * CTOR stores a new object under objectID, DTOR removes it, METHOD calls into the stored
     * object and STATIC invokes with no target.
     */
    enum MethodType
    {
        CTOR,
        DTOR,
        STATIC,
        METHOD
    }

    /**
     * Shared by every proxy in the JVM and changed only inside generateID. Being an int, it wraps
     * to negative after 2147483647 requests.
     */
    private static int sequence = 0;

    private boolean asynchronous = false;
    private MethodType methodType;
    private String className;
    private String methodName;
    /**
     * Always an even size: entry 2i is a value and entry 2i+1 its declared Class. addParm("x",
     * String.class) then addParm(5, Integer.class) gives ["x", String.class, 5, Integer.class],
     * which is two parms.
     */
    private List<Serializable> parameters; // contains parm, cls of parm pairs
    private Object result;
    private Exception exception;

    protected String objectID;

    protected String serverID;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setServerID(String id)
    {
        serverID = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getServerID()
    {
        return serverID;
    }

    /**
     * Returns a unique String used to identify the JVM.
     *
     * @return a String that uniquiely identifies the client JVM across
     *         other clients.
     */
    public static String getJVMClientID()
    {
        return VMIDGenerator.getClientID();
    }

    /**
     * Adds a method parameter.
     *
     * @param parm The method parameter.
     * @param type The method parameter type.
     */
    @Override
    public final void addParm(Serializable parm, Class<?> type)
    {
        // Created on first use. With no parms added the list stays null, and performAction then
        // passes null arrays, which reflection treats as no arguments.
        if (parameters == null)
        {
            parameters = new ArrayList<Serializable>();
        }

        parameters.add(parm);
        parameters.add(type);
    }

    @Override
    public final String getID()
    {
        return objectID;
    }

    @Override
    public final void setID(String id)
    {
        objectID = id;
    }

    /**
     * Returns the target class name.
     *
     * @return the name of the class to operate on.
     */
    @Override
    public final String getClassName()
    {
        return className;
    }

    /**
     * Sets the target class name.
     */
    @Override
    public final void setClassName(String className)
    {
        this.className = className;
    }

    @Override
    public final String extractClientID()
    {
        // The ID is built as sequence::clientID, so the text after the first "::" is the client
        // ID. For "42::c1", pos1 is 2 and the result is c1.
        int pos1 = objectID.indexOf("::");

        return objectID.substring(pos1 + "::".length(), objectID.length());
    }

    /**
     * Returns the return value from the executed QProxyObject. This value is only
     * valid if the exception returned from {@link #getException()} is null.
     *
     * @return the value of the result of executing the QProxyObject. This value is
     *         valid only if {@link #getException()} returns null.
     */
    @Override
    public final Object getResult()
    {
        return result;
    }

    /**
     * Returns the exception from the service.
     *
     * @return the exception from executing the QProxyObject.
     */
    @Override
    public final Exception getException()
    {
        return exception;
    }

    /**
     * Executes a static method on the Q server.
     *
     * @param className the name of the class containing the static method.
     * @param name the name of the static method to be called.
     */
    @Override
    public final void executeStaticMethod(String className, String name)
    {
        this.className = className;
        methodName = name;
        // Cleared before the call so a value from an earlier call through this proxy is not read
        // as this call's outcome.
        result = null;
        exception = null;

        // Construct a unique name for this request. This ID is used on both the
        // client and the server to manage a request.
        objectID = generateID();

        methodType = MethodType.STATIC;
        // The target server is taken from the first parm when it is targetable.
        if (parameters != null && parameters.size() > 0)
        {
            Object o = parameters.get(0);
            if (o instanceof QProxyTargetable)
            {
                // A targetable first parm overrides any server id set earlier with setServerID.
                serverID = ((QProxyTargetable) o).getTargetServerID();
            }
        }

        // Parameters are cleared only after both steps return, so enqueue still has them to send.
        enqueue();

        dequeue();

        // the parameters are not kept on the client once the call is done
        if (parameters != null)
        {
            parameters.clear();
        }
    }

    /**
     * Executes a method other than a static or c'tor on the Q server.
     *
     * @param name the name of the method to be called.
     */
    @Override
    public final void executeMethod(String name)
    {
        // The className and objectID were set by the c'tor or static call
        // that produced this reference.
        methodName = name;
        result = null;
        exception = null;

        // No new objectID or server id is taken here, so the call goes to the object created under
        // the current ID.
        methodType = MethodType.METHOD;

        enqueue();

        dequeue();

        // the parameters are not kept on the client once the call is done
        if (parameters != null)
        {
            parameters.clear();
        }
    }

    /**
     * Executes a constructor on the Q server.
     * <p>
     *
     * The object created on the server is stored under the objectID of this
     * QProxyObject, so subsequent calls through the same QProxyObject refer to
     * it by the same objectID.
     * </p>
     *
     * @param name the name of the class whose constructor is being called.
     */
    @Override
    public final void executeConstructor(String name)
    {
        className = name;
        result = null;
        exception = null;

        // Construct a unique name for this request. This ID is used on both the
        // client and the server to manage a request.
        objectID = generateID();

        methodType = MethodType.CTOR;
        // The target server is taken from the first parm when it is targetable.
        if (parameters != null && parameters.size() > 0)
        {
            Object o = parameters.get(0);
            if (o instanceof QProxyTargetable)
            {
                serverID = ((QProxyTargetable) o).getTargetServerID();
            }
        }

        enqueue();

        dequeue();

        // the parameters are not kept on the client once the call is done
        if (parameters != null)
        {
            parameters.clear();
        }
    }

    /**
     * Executes a finalizer on the Q server.
     * <p>
     *
     * The object stored on the server under the objectID of this QProxyObject
     * is removed. No result is expected from a finalize call.
     * </p>
     */
    @Override
    public final void executeFinalizer()
    {
        // The DTOR path needs only objectID, so the class and method are cleared before sending.
        className = null;
        methodName = null;
        result = null;
        exception = null;

        methodType = MethodType.DTOR;

        enqueue();
        // Do not call dequeue here - nothing is returned from a finalize call.

        parameters = null;
    }

    /**
     * Replaces the class name in the proxy. This is used when a proxy references an
     * interface and must be replaced with the actual class name.
     * <p>
     *
     * In addition to replacing the class name, if dropParmCount
     * is &gt; 0, the first parm is null and its type is assignable from this
     * proxy's class, the first dropParmCount parm, cls pairs are removed.
     * </p>
     *
     * @param className the name of the interface
     * @param dropParmCount the number of parms to drop from the set.
     */
    public void setReplacementClass(String className, int dropParmCount)
    {
        this.className = className;
        if (dropParmCount > 0 && parameters != null)
        {
            int numParms = parameters.size() / 2;
            if (numParms > 0)
            {
                if (dropParmCount > numParms)
                {
                    dropParmCount = numParms;
                }
                // Only the first pair is tested; when it matches, up to dropParmCount pairs are
                // removed. With 3 pairs and dropParmCount 5, the count is clamped to 3 and all six
                // entries go.
                if (parameters.get(0) == null && ((Class<?>) parameters.get(1)).isAssignableFrom(getClass()))
                {
                    for (int i = 0; i < dropParmCount; i++)
                    {
                        parameters.remove(0);
                        parameters.remove(0);
                    }
                }
            }
        }
    }

    @Override
    public void setAsynchronous(boolean isAsynchronous)
    {
        this.asynchronous = isAsynchronous;
    }

    /**
     * Determines if this job is asynchronous.
     *
     * @return true if this job is asynchronous
     */
    public boolean isAsynchronous()
    {
        return asynchronous;
    }

    /**
     * Gets a unique ID that is assigned to this proxied object. Note that the
     * sequence is prepended to the client ID.
     *
     * @return a String uniquely identifying this proxy object.
     */
    private String generateID()
    {
        // A string literal is interned, so all instances in the JVM lock one shared object around
        // the increment and read.
        synchronized ("::")
        {
            AbstractQProxyObject.sequence++;

            // Example: sequence 7 and client id c1 give "7::c1".
            return sequence + "::" + getJVMClientID();
        }
    }

    @Override
    public void setException(Exception e)
    {
        exception = e;
    }

    @Override
    public void setResult(Object result)
    {
        this.result = result;
    }

    /**
     * Executes the operation defined by this proxy.
     */
    public void performAction()
    {
        // Timing covers failures too; finally reports the elapsed milliseconds whenever a manager
        // was found.
        long startTime = System.currentTimeMillis();
        Object[] parms = null;
        Class<?>[] argTypes = null;
        RemoteQManager rqm = RemoteQManagerFactory.getRemoteQManager();

        try
        {
            // Thrown inside the try so it is recorded as this proxy's exception; finally skips
            // processedClientJob because rqm is null.
            if (rqm == null)
            { // The Q has been terminated.
                throw new IllegalStateException(
                        "Cannot complete request as Business Rule " + "Engine queue has been terminated.");
            }
            if (parameters != null)
            {
                int numParms = parameters.size() / 2;
                parms = new Object[numParms];
                argTypes = new Class[numParms];
                for (int i = 0; i < numParms; i++)
                {
                    parms[i] = parameters.get(2 * i); // parm
                    argTypes[i] = (Class<?>) parameters.get((2 * i) + 1);// class
                }
            }

            switch (methodType)
            {
            case CTOR:
                // getConstructor and getMethod match only public members whose declared parameter
                // types equal argTypes exactly, so the types given to addParm must match the
                // target's signature.
                Constructor<?> con = Class.forName(className).getConstructor(argTypes);
                Object cobj = con.newInstance(parms);
                // Later METHOD and DTOR calls find this object by the same objectID.
                rqm.getQProxyObjectState().add(objectID, cobj);
                break;
            case DTOR:
                rqm.getQProxyObjectState().removeObject(objectID);
                break;
            case METHOD:
                Object mobj = rqm.getQProxyObjectState().getObject(objectID);
                if (mobj == null)
                {
                    throw new PhoenixException("Cannot determine qproxy reference. "
                            + "Was the Business Rule Engine restarted after obtaining the reference?");
                }
                Method meth = Class.forName(className).getMethod(methodName, argTypes);
                result = meth.invoke(mobj, parms);
                break;
            case STATIC:
                Method smeth = Class.forName(className).getMethod(methodName, argTypes);
                validateMethod(className, smeth);
                result = smeth.invoke(null, parms);
                break;
            default:
                break;
            }
        }
        catch (InvocationTargetException ite)
        {
            // The target's own exception is recorded so the caller sees what the method threw, and
            // an Error is wrapped in PhoenixException. This path does not log.
            Throwable thE = ite.getTargetException();
            if (thE instanceof Exception)
            {
                setException((Exception) ite.getTargetException());
            }
            else
            {
                setException(new PhoenixException("Remote queue method exception.", thE));

            }
            return;
        }
        catch (Exception e)
        {
            setException(e);
            LogFactory.getLogger(AbstractQProxyObject.class).error("Remote queue method exception.", e);
            return;
        }
        finally
        {
            if (rqm != null)
            {
                rqm.processedClientJob((int) (System.currentTimeMillis() - startTime));
            }
        }
    }

    // could be used by inheriting classes
    protected void validateMethod(String className, Method smeth) throws PhoenixException
    {
    }

    @Override
    public void schedule()
    {
        RemoteQManager rqm = RemoteQManagerFactory.getRemoteQManager();
        if (rqm != null)
        {
            // With no manager, the job is not run and no exception is recorded.
            rqm.getAsynQExecutor().execute(this);
        }
    }

    @Override
    public void execute()
    {
        try
        {
            performAction();
            // Class, method and parameters are dropped before the object is pushed back; result
            // and exception are kept.
            clearForReturn();
            if(!isAsynchronous()) {
                qpush(this);
            }
        }
        catch (Exception e)
        {
            LogFactory.getLogger(AbstractQProxyObject.class).error("Attempt to execute a Job on behalf of a user failed.",
                    e);
            setException(e);
            setResult(null);
            clearForReturn();
            qpush(this);
        }
        return;
    }

    public boolean reschedule()
    {
        return false;
    }

    public long delay()
    {
        return 0l;
    }

    /**
     * Clears this object after the result is obtained.
     * <p>
     *
     * The following state is cleared:
     * <ul>
     * <li>className</li>
     * <li>methodName</li>
     * <li>parameters</li>
     * </ul>
     * </p>
     */
    public void clearForReturn()
    {
        className = null;
        methodName = null;
        parameters = null;
    }

    public abstract void enqueue();

    public abstract void dequeue();

    /**
     * Returns the live list itself, or null when no parms are held.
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
