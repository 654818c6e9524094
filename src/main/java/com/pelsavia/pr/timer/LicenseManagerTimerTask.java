package com.pelsavia.pr.timer;

import com.pelsavia.pr.services.LicenseManagerService;

import java.util.TimerTask;

import javax.annotation.Resource;

/**
 * This class extends the TimerTask class. On each run it inserts and then deletes
 * user sessions using the LicenseManagerService.
 */
public class LicenseManagerTimerTask extends TimerTask
{
    private LicenseManagerService licenseManagerService;

    /**
     * @param licenseManagerService
     *           the licenseManagerService to set
     */
    @Resource
    public void setLicenseManagerService(final LicenseManagerService licenseManagerService)
    {
        this.licenseManagerService = licenseManagerService;
    }
    
    @Override
    public void run()
    {
        // Sessions are inserted before the delete runs, so each timer tick ends with the delete
        // step; an exception from the insert skips the delete for that run.
        licenseManagerService.insertUserSessions();
        licenseManagerService.deleteUserSessions();
    }

}
