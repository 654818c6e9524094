package com.pelsavia.infr.queue;

import java.io.Serializable;

/**
 * Implementations must be serializable, since this interface extends Serializable. The execute
 * methods report their outcome through getResult and getException, not through return values.
 */
public interface QProxyObject extends Serializable{

    public void initQOnPS(Object toDeserializeFrom);
    public void initQOnBRE(Object toDeserializeFrom);

    public boolean start();
    public boolean stop();
    
	public String getID();
    public String extractClientID();
    
    // Serverable support
    public void setServerID(String serverId);
    public String getServerID();

    // Asynchronicity support
    public void setAsynchronous ( boolean newFlag );
    public void schedule();

    // Parm support
	public void addParm(Serializable parm, Class klass);
    
    public void setException(Exception anException);
    public Exception getException();
    public void setResult(Object aResultItem);
	public Object getResult();

	public void qpush(QProxyObject job);
    
    /**
     * Invoke the static method of the specified class
     * via the Q. The return value is available
     * through getResult.
     */
    public void executeStaticMethod(String className, String methodName);

    /**
     * Invoke the specified method on the object created
     * for this proxy via the Q. The return value is
     * available through getResult.
     */
    public void executeMethod(String methodName);
	
    /**
     * Invoke the constructor of the specified class
     * via the Q.
     */
	public void executeConstructor(String className);

    /**
     * Instruct the Queue's executor to release
     * the object created for this proxy.
     */
	public void executeFinalizer ();

}
