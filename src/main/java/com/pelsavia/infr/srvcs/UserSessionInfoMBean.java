package com.pelsavia.infr.srvcs;

/**
 * Standard MBean interface: by the JMX naming rule its name is the implementing class name plus
 * "MBean". Each getter becomes a read-only attribute.
 */
public interface UserSessionInfoMBean
{
    
    /**
     * @return list of the current user sessions
     */
    String getUserSessionList();

    /**
     * @return a count of all the current sessions which is a sum of 
     * all the per-type session counts
     */
    int getTotalSessions();

    /**
     * @return current logged in sessions using login resolver for Projects
     */
    int getNumProjectsSessions();

    /**
     * @return current logged in sessions using login resolver for Team Member
     */
    int getNumTeamMemberSessions();

    /**
     * @return  current logged in sessions using login resolver for Resources
     */
    int getNumResourcesSessions();

    /**
     * @return current logged in sessions using login resolver for Portfolios
     */
    int getNumPortfoliosSessions();
    
    /**
     * @return current logged in sessions using login resolver for Timesheets
     */
    int getNumTimesheetSessions();
    
    /**
     * @return current logged in sessions using Power Clients
     */
    int getNumPowerClientSessions();

    /**
     * @return  current logged in API sessions
     */
    int getNumAPISessions();
    
    /**
     * @return current logged in sessions using Web Services
     */
    int getNumWebServicesSessions();

    /**
     * @return Database name (friendly name) of the database instance
     */
    String getDBName();

    /**
     * returns the number of users that have been historically recorded as having
     * logged in to the web.
     * @return historic user logins
     */
    int getHistoricUniqueTotalLogins();
 
}
