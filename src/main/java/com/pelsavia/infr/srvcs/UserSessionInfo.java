package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.srvcs.mbean.BaseMBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Management bean for session counts per engine type, a historic web-login count and the
 * database's display name. Values change only when updateSessionCounts, countHistoricLogins or
 * initialize run.
 */
public class UserSessionInfo implements UserSessionInfoMBean, BaseMBean
{
    
    /**
     * Keyed by usession.db_engine_type; a type missing from the last query reads as 0.
     */
    private Map<String,Integer> sessionCounts = new HashMap<String,Integer>();
    private int historicLoginCount = 0;
    private String instanceName = "";
    
    /**
     * Loads the instance name (more human friendly version of the selected database).
     * @param sm the settings manager
     */
    void initialize(SettingsManager sm, String dbId)
    {
    	// When several instances share the id, the last match wins. With no match, instanceName
    	// keeps its previous value.
    	Collection<Map<String,String>> cDBInstances = sm.getDuplicatedSettingMap("Database.Instance");
        Iterator<Map<String,String>> itDBIs = cDBInstances.iterator();
        while (itDBIs.hasNext()) 
        {
            Map<String,String> hmDBI = itDBIs.next();
            if (hmDBI.get("id").equals(dbId))
            {
                instanceName = hmDBI.get("Name");
            }
        }
    }
    
    /**
     * @return a Map containing counts of user sessions, keyed by engine type
     */
    public Map<String,Integer> getMapOfCounts()
    {
        // Returns the live map, which later updateSessionCounts calls clear and refill.
        return sessionCounts;
    }

    private int countOrZero(Integer num)
    {
        if (null == num) return 0;
        return num;
    }

    @Override
    public int getNumAPISessions() {
        return countOrZero(sessionCounts.get("INT_API"));
    }

    @Override
    public int getNumTeamMemberSessions() {
        return countOrZero(sessionCounts.get("TS"));
    }

    @Override
    public int getNumPortfoliosSessions() {
        return countOrZero(sessionCounts.get("WU"));
    }

    @Override
    public int getNumPowerClientSessions() {
        return countOrZero(sessionCounts.get("PM"));
    }

    @Override
    public int getNumProjectsSessions() {
        return countOrZero(sessionCounts.get("WEB_PM"));
    }

    @Override
    public int getNumResourcesSessions() {
        return countOrZero(sessionCounts.get("WEB_RM"));
    }
    
    @Override
    public int getNumTimesheetSessions() {
        return countOrZero(sessionCounts.get("TS_ONLY"));
    }
    
    @Override
    public int getNumWebServicesSessions() {
        return countOrZero(sessionCounts.get("WS"));
    }
    
    
    @Override
    public int getTotalSessions() {
        // Sums only the eight known engine types; counts under any other key are left out.
        return getNumProjectsSessions()+getNumTeamMemberSessions()+getNumResourcesSessions()+
               getNumPortfoliosSessions()+getNumTimesheetSessions()+getNumPowerClientSessions()+
               getNumAPISessions()+getNumWebServicesSessions();
    }

    @Override
    public String getUserSessionList() {
        return "<Not Implemented>";
    }


    @Override
    public int getHistoricUniqueTotalLogins() {
        return historicLoginCount;
    }

    @Override
    public String getDBName() {
        return instanceName;
    }

    public static void createHistoricLoginRecord(Connection c, int dbType, int user_id){
        PreparedStatement ps = null;
        try{
            // Inserts the WebLoggedIn row only when the user has none, so countHistoricLogins
            // counts each user once. Oracle needs FROM DUAL to select literals.
            // SQLExceptions are ignored, and the commit applies to the caller's connection.
            StringBuffer insertSQL = new StringBuffer("insert into USERSET (user_id,namespace,setting_name,setting_value) select ?, 'Login','WebLoggedIn','Y'") ;
            
            insertSQL.append( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE ? " from dual" : "" );
            insertSQL.append(" where not exists (select * from USERSET u where u.user_id=? and u.namespace='Login' and u.setting_name='WebLoggedIn')");
            try
            {
                ps = c.prepareStatement(insertSQL.toString());
                ps.setInt(1, user_id);
                ps.setInt(2, user_id);
                ps.executeUpdate();
                c.commit();
            }catch(SQLException se){ }  

        } finally {
            DbCloser.closeStatement(ps);
        }

    }

    /**
     * Counts the users recorded as having logged in to the web.
     * @throws PhoenixException
     */
    public int countHistoricLogins(Connection c) throws PhoenixException 
    {
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = c.createStatement();
            rs = stmt.executeQuery("select count(*) from USERSET where namespace='Login' and setting_name='WebLoggedIn'");
            // With no row, the previous count is kept and returned.
            if( rs.next() )
                historicLoginCount = rs.getInt(1);
        } catch (SQLException e) {
            throw new PhoenixException("Failure while collecting historic login counts", e);
        } finally {
            DbCloser.closeResultSet( rs );
            DbCloser.closeStatement( stmt );
        }
        return historicLoginCount;
    }
    
    /**
     * Executes a count of the number of sessions by engine type in the current connection
     */
    public void updateSessionCounts(Connection c) throws SQLException
    {
        ResultSet rs = null;
        String sql = "select db_engine_type, count(db_engine_type) from usession group by db_engine_type";
        Statement s = null;
        try
        {
            s = c.createStatement();
            rs = s.executeQuery(sql);
            // Cleared only after the query succeeds, so a failed query leaves the previous counts
            // in place.
            sessionCounts.clear();
            while(rs.next())
            {
                String engineType = rs.getString(1);
                int count = rs.getInt(2);
                sessionCounts.put(engineType,count);
            }

        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(s);
        }
    }
    
}
