/*
 * Decides which schemas a PM install job covers from the product choice on a wizard page, after
 * mapping the raw field value through getMappedValue. A PM choice also reads an option field,
 * stores the mapped option under PM_OPTIONS_KEY and picks PM, JR or both. An MM choice picks the
 * MM schema, and any other choice throws. unProcess clears the option property after the
 * superclass undo, so process and unProcess must agree on which job keys are written.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.SchemaInfo;
import com.pelsavia.database.common.SchemaType;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.ProductInfo;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetPMInstallSchemaInfoListTransOp extends SetPMSchemaInfoListTransOp
{
	private final String m_pageId;
	private final String m_fieldId;
	private final String m_optionFieldId;

	/**
	 * The mapping goes to the superclass; the four-argument constructor below omits it.
	 */
	public SetPMInstallSchemaInfoListTransOp( 
		ApplicationContextLogic interactor,
		String pageId,
		String fieldId,
		String optionFieldId,
		Map<String, String> mapping )
	{
		super( interactor, mapping );
		m_pageId = pageId;
		m_fieldId = fieldId;
		m_optionFieldId = optionFieldId;
	}

	public SetPMInstallSchemaInfoListTransOp(
		ApplicationContextLogic interactor,
		String pageId,
		String fieldId,
		String optionFieldId )
	{
		super( interactor );
		m_pageId = pageId;
		m_fieldId = fieldId;
		m_optionFieldId = optionFieldId;
	}

	protected List<SchemaInfo> getSchemaTypes( WizardInteractorData data, JobProperties jobProps,
		String currentPageId ) throws InteractorDataError, SetPMSchemaInfoListTransOp.InvalidSelection
	{
		List<SchemaInfo> typeList = new ArrayList<SchemaInfo>();

		// unmappedValue keeps the raw field value for error messages, while productValue is the
		// mapped code the branches test.
		String unmappedValue = data.getValue( m_pageId, m_fieldId );
		String productValue = getMappedValue( data.getValue( m_pageId, m_fieldId ) );
		ProductInfo pmProduct = getProductInfo();
        // Indexes every schema the product defines by its type, so the branches can pick them
        // directly; the double cast treats the returned collection as a Set of SchemaInfo.
        Map<SchemaType, SchemaInfo> schemaLookup = new HashMap<SchemaType, SchemaInfo>( );
        for( SchemaInfo schemaInfo : (Set<SchemaInfo>) (Set) pmProduct.getAllSchemas( ) )
            schemaLookup.put( schemaInfo.getSchemaType( ), schemaInfo );

		// Only the exact, case-sensitive codes PM and MM are accepted at this level.
		if( productValue.equals( "PM" ) )
		{
			unmappedValue = data.getValue( m_pageId, m_optionFieldId );
			productValue = getMappedValue( unmappedValue );
			// The option is stored before it is checked, so an unrecognised option is already in
			// the job properties when InvalidProductOptionSelection is thrown.
			jobProps.setJobProperty( InstallSuiteOptionKeys.PM_OPTIONS_KEY, productValue );

			// Worked cases: PM_SAME_INSTANCE yields PM then JR, PM_DIFF_INSTANCE yields PM alone,
			// and WORKFLOW_ONLY yields JR alone.
			if( productValue.equals( "PM_SAME_INSTANCE" ) )
			{
				typeList.add( schemaLookup.get( SchemaType.PM ) );
				typeList.add( schemaLookup.get( SchemaType.JR ) );
			}
			else if( productValue.equals( "PM_DIFF_INSTANCE" ) )
			{
				typeList.add( schemaLookup.get( SchemaType.PM ) );
			}
			else if( productValue.equals( "WORKFLOW_ONLY" ) )
			{
				typeList.add( schemaLookup.get( SchemaType.JR ) );
			}
			else
			{
				throw new SetPMSchemaInfoListTransOp.InvalidProductOptionSelection(
					productValue, unmappedValue );
			}
		}
		else if( productValue.equals( "MM" ) )
		{
			// MM needs no option field, so PM_OPTIONS_KEY is not set on this path.
			typeList.add( schemaLookup.get( SchemaType.MM ) );
		}
		else
		{
			throw new SetPMSchemaInfoListTransOp.InvalidProductSelection(
				productValue, unmappedValue );
		}

		return typeList;
	}

	/**
	 * Returns the PM product that has been chosen. 
	 * 
	 * @param data Interactor data.
	 * @param jobProps Job properties.
	 *
	 * @return  the PM product that has been chosen.
	 */
	protected String getPmProduct( WizardInteractorData data, JobProperties jobProps )
		throws InteractorDataError
	{
		// Returns the mapped product code, such as PM or MM, not the option value.
		return getMappedValue( data.getValue( m_pageId, m_fieldId ) );
	}

	public void unProcess( WizardRunner runner, JobProperties jobProps ) throws InteractorDataError
	{
		super.unProcess( runner, jobProps );
		// Clears the option that getSchemaTypes stored, after the superclass has undone its own
		// work.
		jobProps.clearJobProperty( InstallSuiteOptionKeys.PM_OPTIONS_KEY );

	}
}
