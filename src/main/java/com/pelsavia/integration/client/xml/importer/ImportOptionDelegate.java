/*
 * Adapts an ImportOptions object to the option-listener interface and registers itself with the
 * events publisher when constructed. Each query or setting is forwarded to one fixed ImportOptions
 * getter or setter. getOption overrides two object types before delegating, and phase
 * notifications are ignored.
 */
package com.pelsavia.integration.client.xml.importer;

public class ImportOptionDelegate implements ImportPhaseListener, ImportOptionListener
{
	private ImportOptions delegate;

	ImportOptionDelegate(ImportOptions delegate, ImportEventsPublisher events)
	{
		this.delegate = delegate;
		events.addListener(this);
	}

	public void onPhase(ImportPhase p) throws XMLImporterException
	{
	}

	public ImportOption getOption(String objectType, boolean isNew)
			throws XMLImporterException
	{
		// ThresholdParameter always gets KEEP_EXISTING, whatever the stored setting or the isNew
		// flag.
		if ("ThresholdParameter".equals(objectType))
		{
			return ImportOption.KEEP_EXISTING;
		}
		else if ("ShiftPeriod".equals(objectType))
		{
			// A ShiftPeriod follows its Shift: if the option for existing Shift objects (isNew
			// false) is DO_NOT_IMPORT, the period is skipped too; otherwise the period's own
			// stored option applies.
			ImportOption imp = getOption("Shift", false);
			if (ImportOption.DO_NOT_IMPORT == imp)
				return ImportOption.DO_NOT_IMPORT;
		}
		return delegate.getImportOption(objectType, isNew);
	}

	public void setOption(String objectType, boolean isNew, ImportOption option)
			throws XMLImporterException
	{
		delegate.setImportOption(objectType, isNew, option);
	}

	public ImportOption getDefaultOption()
	{
		return delegate.getGlobalImportOption();
	}

	public ImportOption getChildOption()
	{
		return delegate.getProjectImportOption();
	}

	public boolean isIgnoringUnmatched()
	{
		return delegate.getDeleteUnreferencedDefault();
	}

	public boolean isCancelled()
	{
		return delegate.getIgnoreMissingValues();
	}

	public boolean isSupported(String objectType)
	{
		return delegate.isDeleteUnreferenced(objectType);
	}

}
