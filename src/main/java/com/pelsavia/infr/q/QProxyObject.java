package com.pelsavia.infr.q;

import java.io.Serializable;

/**
 * A call (constructor, method, static method or finalizer of a server-side object) sent
 * through a queue and executed on the other side; the parameters go with it and the result or
 * exception comes back in it.
 */
public interface QProxyObject extends Serializable
{
    /**
     * IDs built by AbstractQProxyObject have the form counter::clientID, and extractClientID
     * returns the part after the separator.
     */
    String getID();

    void setID(String id);

    String extractClientID();

    void setServerID(String id);

    String getServerID();

    String getClassName();

    void setClassName(String className);

    /**
     * Values and types are kept as pairs in call order, and the explicit type lets a null value
     * still select the right overload.
     */
    void addParm(Serializable parm, Class<?> type);

    void executeConstructor(String className);

    void executeMethod(String methodName);

    void executeStaticMethod(String className, String methodName);

    void executeFinalizer();

    void setAsynchronous(boolean isAsynchronous);

    Object getResult();

    void setResult(Object result);

    Exception getException();

    void setException(Exception e);

    /** Runs this call on the asynchronous executor of the queue manager. */
    void schedule();

    /** Sends this call and waits for its answer. */
    void enqueue();

    /** Takes the answer of this call off the queue. */
    void dequeue();

    /** Hands a finished call back to its sender. */
    void qpush(QProxyObject qpo);

    boolean start();

    boolean stop();

    void initQ(Object initData);
}
