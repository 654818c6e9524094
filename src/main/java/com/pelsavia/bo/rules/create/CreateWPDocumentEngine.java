package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.server.WPDocument;

import java.sql.Date;

public class CreateWPDocumentEngine extends CreateEngineImpl
{
	/**
	 * Creates an instance of CreateWPDocumentEngine.
	 * @param pTran PTransaction
	 */
	public CreateWPDocumentEngine( PTransaction pTran )
	{
		super( pTran );
	}


	/**
	 * Sets the revision date and clears the parent document and project ids
	 * unless they were given.
	 */
	@Override
	protected void adjustDefaults(BusinessObject defaultBO,
								  BusinessObject      newBO)
		throws PhoenixException
	{
		WPDocument newDocument 	  = (WPDocument) newBO;
		if ( !newDocument.isFieldChanged( WPDocumentDef.ID_RevisionDate ) )
		{
			// If no revision date was given, it is set to the current time; java.sql.Date keeps
			// the time in milliseconds.
			newDocument.setRevisionDate(new Date(new java.util.Date().getTime()));
		}

        // These are set on newBO itself, not on the default object, so the fields are null unless
        // the caller supplied them.
        if ( !newDocument.isFieldChanged( WPDocumentDef.ID_ParentDocumentId ) )
            newDocument.setParentDocumentId(null);
        if ( !newDocument.isFieldChanged( WPDocumentDef.ID_ProjectId ) )
            newDocument.setProjectId(null);
	}
}
