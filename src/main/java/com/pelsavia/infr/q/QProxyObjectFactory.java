package com.pelsavia.infr.q;

import com.pelsavia.infr.log.LogFactory;

/**
 * Abstract factory pattern for creation of QProxyObjects.
 */
public abstract class QProxyObjectFactory
{
	/**
	 * Process-wide factory; null until setFactory is called, and both accessors synchronize on the
	 * class.
	 */
	private static QProxyObjectFactory factory;

	/**
	 * @param qProxyClazz The name of the class of the qproxy object to be created.
	 */
	public QProxyObjectFactory (String qProxyClazz)
	{
		this(qProxyClazz, false);
	}

	/**
	 * @param qProxyClazz The name of the class of the qproxy object to be created.
	 * @param isInProcess true if the qproxy object is not an external proxy object.
	 */
	public QProxyObjectFactory (String qProxyClazz, boolean isInProcess)
	{
		this.qProxyClassName = qProxyClazz;
		this.inProcess = isInProcess;
	}
	
	/**
	 * Get the globally registered factory.
	 */
	public synchronized static QProxyObjectFactory getFactory ()
	{
		return factory;
	}
	
	/**
	 * Set the globally registered factory.
	 */
	public synchronized static void setFactory (QProxyObjectFactory factory)
	{
		QProxyObjectFactory.factory = factory;
	}

	/**
	 * @return true if this create objects that do not run in seperate address
	 *  spaces.
	 */
	public boolean isInProcess ()
	{
	   return this.inProcess;
	}
    
    
	/**
	 * Initializes the factory, should be called BEFORE any calls to
	 * createQProxyObject.
	 * @throws ClassNotFoundException
	 */
	public void init () throws ClassNotFoundException
	{
		// Only a null class name is rejected here; a wrong name surfaces as ClassNotFoundException
		// from the next line.
		if (this.qProxyClassName == null)
		{
			throw new RuntimeException("QProxy type must be set before initialization");
		}
		// If init fails or is never called, qProxyClass stays null and every createQProxyObject
		// call throws.
		this.qProxyClass = Class.forName(this.qProxyClassName);
	}
	
	/**
	 * Set name of the class for the proxy object
	 */
	public void setQProxyClassName (String qProxy)
	{
		// Changing the name after init has no effect on created objects until init runs again,
		// because qProxyClass is loaded only there.
		this.qProxyClassName = qProxy;
	}
	
	/**
	 * @return The unqualified name of the QProxy class that this factory
	 *   creates, taken from the loaded class once initialized.
	 */
	public String getQProxyName ()
	{
		// Throws NullPointerException if neither the class name nor the loaded class is set.
		String qName = this.qProxyClassName;
		if (this.qProxyClass != null)
		{
			qName = this.qProxyClass.getName();
		}
		// For a name like a.b.HttpQProxyObject this returns HttpQProxyObject; a name without a dot
		// is returned whole.
		int dotPos = qName.lastIndexOf('.');
		if (dotPos >= 0)
		{
			return qName.substring(dotPos + 1);
		}
		
		return qName;
	}
	
	/**
	 * Creates a new instance of the initialized qproxy class.
	 *
	 * @return the new QProxyObject
	 */
	public QProxyObject createQProxyObject ()
	{
		try
		{
			if (this.qProxyClass == null)
			{
				throw new RuntimeException("Cannot complete request due to previous initialization failure");
			}
			// Requires a public no-argument constructor; the cast fails with ClassCastException if
			// the class is not a QProxyObject.
			return (QProxyObject)this.qProxyClass.newInstance();
		}
		catch (InstantiationException e)
		{
			LogFactory.getLogger(QProxyObjectFactory.class).error("Instantiation exception when creating a proxy object", e);
			throw new RuntimeException(e.getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			LogFactory.getLogger(QProxyObjectFactory.class).error("Illegal access exception when creating a proxy object", e);
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/** classname containing the class for creating the qproxy object */
	private String qProxyClassName;

	/** class of the qproxy object to be created */
	private Class<?> qProxyClass;

	private final boolean inProcess;
}
