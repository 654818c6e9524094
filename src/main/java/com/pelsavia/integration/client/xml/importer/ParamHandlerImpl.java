/*
 * Answers import option queries by delegating to ImportSettings, after overriding two object types
 * first. It registers itself with the events provider when constructed but does nothing on phase
 * events.
 */
package com.pelsavia.integration.client.xml.importer;

public class ParamHandlerImpl implements ImportPhaseListener, ParamHandler {

	private ImportSettings m_params;

	ParamHandlerImpl(ImportSettings params, ImportEventsProvider provider) {
		m_params = params;
		provider.registerListener(this);
	}

	@Override
	public void onPhase(ImportPhase event) throws XMLImporterException {
	}

	@Override
	public ImportOption getImportOption(String sObjectName,
			boolean bProjectSpecific) throws XMLImporterException {
		// ThresholdParameter always keeps existing data, whatever the settings say.
		if ("ThresholdParameter".equals(sObjectName)) {
			return ImportOption.KEEP_EXISTING;
		}
		else if ("ShiftPeriod".equals(sObjectName)){
			// shift periods are not imported when shifts are not
			ImportOption shiftImportOption = getImportOption("Shift",false);
			if (ImportOption.DO_NOT_IMPORT == shiftImportOption) {
				return ImportOption.DO_NOT_IMPORT;
			}
		}
		// Every other name, and ShiftPeriod when shifts are imported, gets the stored option for
		// its name and scope.
		return m_params.getImportOption(sObjectName,bProjectSpecific);
	}

	@Override
	public void setImportOption(String sObjectName,
			boolean bProjectSpecific, ImportOption importOption) throws XMLImporterException {
		m_params.setImportOption(sObjectName, bProjectSpecific, importOption);
	}

	@Override
	public ImportOption getDefaultGlobalImportOption() {
		return m_params.getDefaultGlobalImportOption();
	}

	@Override
	public ImportOption getDefaultProjectImportOption() {
		return m_params.getDefaultProjectImportOption();
	}

	@Override
	public boolean getShouldIgnoreGUID() {
		return m_params.getShouldIgnoreGUID();
	}

	@Override
	public boolean getShouldIgnoreSequenceNumber() {
		return m_params.getShouldIgnoreSequenceNumber();
	}
	
	@Override
	public boolean getDeleteUnreferenced(String objectName) {
		return m_params.getDeleteUnreferenced(objectName);
	}

}
