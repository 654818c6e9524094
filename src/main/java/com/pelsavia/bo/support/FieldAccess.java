package com.pelsavia.bo.support;

/**
 * Access specifier for business object fields.
 */
public enum FieldAccess
{
	/** Neither read nor write. */
	None,

	/** Read only. */
	ReadOnly,

	/** Server only. */
	ServerOnly,

	/** Read only on the client. */
	ClientReadOnly,

	/** Full access on both the server and client. */
	Full
}
