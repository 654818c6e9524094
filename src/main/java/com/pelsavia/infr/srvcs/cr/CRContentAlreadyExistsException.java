package com.pelsavia.infr.srvcs.cr;

/**
 * Exception thrown when file content already exists in the content repository 
 */
public class CRContentAlreadyExistsException extends ContentRepositoryException
{
	/**
	 * Signals that the content being stored is already present in the content repository.
	 */
	public CRContentAlreadyExistsException()
	{
		super();
	}

	public CRContentAlreadyExistsException(String msg)
	{
		super(msg);
	}

	public CRContentAlreadyExistsException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
