package com.pelsavia.integration.client.xml.importer;

/**
 * The import options of one import, read from its ImportSettings. ThresholdParameter always keeps
 * existing data, and ShiftPeriod is not imported when Shift is not.
 */
class ImportOptionPolicy implements ImportOptionSource, ImportPhaseListener
{
    private final ImportSettings settings;

    ImportOptionPolicy(ImportSettings settings, ImportEventsPublisher events)
    {
        this.settings = settings;
        // settings is assigned before the listener is registered, so callbacks from the publisher
        // see it set.
        events.addListener(this);
    }

    @Override
    public void onPhase(ImportPhase phase)
    {
    }

    @Override
    public ImportOption getImportOption(String sObjectName, boolean bProjectSpecific) throws XMLImporterException
    {
        if ("ThresholdParameter".equals(sObjectName))
            return ImportOption.KEEP_EXISTING;
        // The && stops at the type check, so Shift's global option is looked up only for
        // ShiftPeriod.
        if ("ShiftPeriod".equals(sObjectName) && getImportOption("Shift", false) == ImportOption.DO_NOT_IMPORT)
            return ImportOption.DO_NOT_IMPORT;
        return settings.getImportOption(sObjectName, bProjectSpecific);
    }

    /** New GUIDs are made, so the file's GUIDs are dropped. */
    @Override
    public boolean isCreateAllowed()
    {
        return settings.getShouldIgnoreGUID();
    }

    /** New sequence numbers are made, so the file's are dropped. */
    @Override
    public boolean isUpdateAllowed()
    {
        return settings.getShouldIgnoreSequenceNumber();
    }

    @Override
    public boolean isDeleteUnreferenced(String sObjectName)
    {
        return settings.getDeleteUnreferenced(sObjectName);
    }
}
