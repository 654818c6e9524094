/*
 * Wraps an ImportOptionSet and passes every call through, except two option lookups.
 * ThresholdParameter always gets KEEP_EXISTING, and ShiftPeriod gets DO_NOT_IMPORT whenever Shift
 * does. The constructor registers the instance as a phase listener with the given handler, which
 * must not be null.
 */
package com.pelsavia.integration.client.xml.importer;

public class ImportPolicyImpl implements ImportPhaseListener, ImportPolicy {

	private ImportOptionSet delegate;

	ImportPolicyImpl(ImportOptionSet delegate, ImportHandler handler) {
		this.delegate = delegate;
		handler.addListener(this);
	}

	public void handle(ImportPhase event)
			throws XMLImporterException {
	}

	public ImportOption getOption(String name, boolean qualified)
			throws XMLImporterException {

		if("ThresholdParameter".equals(name)) {
			return ImportOption.KEEP_EXISTING;
		} else if("ShiftPeriod".equals(name)) {
	
			// a ShiftPeriod is not imported when its Shift is not imported
			ImportOption shiftOpt = getOption("Shift", false);
			if(ImportOption.DO_NOT_IMPORT == shiftOpt) {
				return ImportOption.DO_NOT_IMPORT;
			}
		}
		return delegate.getOption(name, qualified);
	}

	public void setOption(String name, boolean qualified,
			ImportOption option) throws XMLImporterException {
		delegate.setOption(name, qualified, option);
	}

	public ImportOption getUpdateOption() {
		return delegate.getUpdateOption();
	}

	public ImportOption getInsertOption() {
		return delegate.getInsertOption();
	}

	public boolean isUpdateAllowed() {
		return delegate.isUpdateAllowed();
	}

	public boolean isDeleteAllowed() {
		return delegate.isDeleteAllowed();
	}

	public boolean isAllowed(String name) {
		return delegate.isAllowed(name);
	}

	
}
