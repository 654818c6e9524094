package com.pelsavia.infr.srvcs.cr;

/**
 * Exception thrown when requested feature is not supported against the backing store of the
 * content repository.
 */
public class CRFeatureNotSupportedException extends ContentRepositoryException
{
	public CRFeatureNotSupportedException()
	{
		super();
	}

	public CRFeatureNotSupportedException(String msg)
	{
		super(msg);
	}

	public CRFeatureNotSupportedException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
