/*
 * Derives a license type from the first two characters of a field and stores it twice: as the
 * LicenseType under the license key type property, and as a lower-case id with a leading
 * underscore under lictype. unProcess clears both.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmti.LicenseType;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Handles initializing properties based on the LicenseType
 *
 */
public class SetLicenseTypeTransOp implements TransitionMap.TransitionOperation
{
    /**
     * Job property key holding the license id in lower case with a leading underscore.
     */
    public static final String LICTYPE = "lictype";

    public SetLicenseTypeTransOp(final String pageId, final String fieldId)
    {
        m_pageId = pageId;
        m_fieldId = fieldId;
    }

    public String process(final WizardRunner r,
        final WizardInteractorData d,
        final String p,
        final JobProperties jobProperties) throws InteractorDataError,
        ValueNotFound,
        ConnectionNotFoundException
    {
        final LicenseType licenseKeyType = getLicenseKeyType(d);
        // Both properties come from the same LicenseType; for example, an asId of AB ends up under
        // lictype as _ab.
        jobProperties.setJobProperty(InstallSuiteOptionKeys.LICNESE_KEY_TYPE, licenseKeyType);

        // also set the lictype property as a lower-case suffix
        jobProperties.setJobProperty(LICTYPE, "_" + licenseKeyType.asId()
            .toLowerCase());

        return null;
    }

    private LicenseType getLicenseKeyType(WizardInteractorData d) throws InteractorDataError
    {
        // The value is trimmed, cut to two characters and uppercased before LicenseType.valueOf,
        // so ' ab123' looks up the constant named AB. A value shorter than two characters after
        // trimming throws StringIndexOutOfBoundsException, and a prefix that names no constant
        // throws IllegalArgumentException.
        return LicenseType.valueOf(d.getValue(m_pageId, m_fieldId).trim().substring(0, 2).toUpperCase());
    }

    public void unProcess(final WizardRunner r, final JobProperties opts) throws
        InteractorDataError
    {
        opts.clearJobProperty(InstallSuiteOptionKeys.LICNESE_KEY_TYPE);
        opts.clearJobProperty(LICTYPE);
    }

    private final String m_pageId;
    private final String m_fieldId;

}
