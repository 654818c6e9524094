package com.pelsavia.to.treetable.data;

/**This exception signifies that a wbs is not part of the
 * given project.
 *
 */
public class WbsNotInProjectException extends Exception
{
	/**
	 * Fixed to keep the serialized form compatible across builds.
	 */
	static final long serialVersionUID = -2253117124281941252L;

	public WbsNotInProjectException( String sError )
	{
        super( sError );
    }
}
