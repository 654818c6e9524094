/*
 * Parses one connection-string command-line argument and spreads its parts onto wizard page
 * fields: the database type short name, user, password, host and port, plus the database name for
 * Oracle and SQL Server. The constructor reads a TConnection spec once, taking the type target as
 * "page/field" and building one DBPageInfo per database type with per-aspect field and page
 * overrides and extra fields whose processors are loaded by class name. prepareArgumentValue adds
 * the parts as ValueAndProcessor entries to a page → field → set map, and gives each extra field
 * the whole connect string. setInWizardData writes the same parts straight into
 * WizardInteractorData pages and skips the extras. Both read the argument under getId() and do
 * nothing when it is absent.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ParameterProcessor;
import com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ValueAndProcessor;
import com.pelsavia.database.tools.dbmti.actions.InvalidWizardPageData;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.schema.pmdbs.command._1.TConnection;
import com.pelsavia.schema.pmdbs.command._1.TConnectionField;
import com.pelsavia.schema.pmdbs.command._1.TDBField;
import com.pelsavia.schema.pmdbs.command._1.TDatabasePage;
import com.pelsavia.schema.pmdbs.command._1.TDatabaseType;
import com.pelsavia.schema.pmdbs.command._1.TField;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConnectionProcessor extends ParameterProcessor
  {
    /**
     * Page and field that receive the database type short name, split from the spec's "page/field"
     * type field in the constructor.
     */
    private final String m_dbTypePage;
    private final String m_dbTypeField;
    /**
     * Filled only in the constructor, keyed by database type; the two public methods read it using
     * the key from getDatabaseType.
     */
    private Map<TDatabaseType, DBPageInfo> m_connectionInfo = new HashMap<TDatabaseType, DBPageInfo> ();
    
    /**
     * One extra target field whose processor later receives the raw connect string. No equals or
     * hashCode is defined, so every instance stays a separate entry in a HashSet.
     */
    private class ExtraDataInfo
      {
        private final FieldProcessor m_proc;
        private final String m_pageId;
        private final String m_fieldId;
        private final int m_seq;

        public ExtraDataInfo(String pageId, String fieldId, FieldProcessor proc, int seq)
          {
            m_pageId = pageId;
            m_fieldId = fieldId;
            m_proc = proc;
            m_seq = seq;
          }

        public String getFieldId()
          {
            return m_fieldId;
          }
        
        public String getPageId()
          {
            return m_pageId;
          }
        
        public FieldProcessor getProc()
          {
            return m_proc;
          }

        public int getSeq()
          {
            return m_seq;
          }
      }
      
    /**
     * Connection layout for one database type: a default page id, plus optional per-aspect field
     * and page overrides and the extra targets.
     */
    private class DBPageInfo
      {
        private final String m_pageId;
        
        private final Map<ConnectionFieldSpec, String> m_fieldNames;
        private final Map<ConnectionFieldSpec, String> m_pageNames;
        private final Set<ExtraDataInfo> m_extra;

        public DBPageInfo(String pageId)
          {
            m_fieldNames = new HashMap<ConnectionFieldSpec, String> ();
            m_pageNames = new HashMap<ConnectionFieldSpec, String> ();
            m_extra = new HashSet<ExtraDataInfo> ();
            
            m_pageId = pageId;
          }

        public Iterable<ExtraDataInfo> getExtras()
          {
            return m_extra;
          }
        
        public void addExtra(ExtraDataInfo extra)
          {
            m_extra.add(extra);
          }
        
        public void setFieldName(ConnectionFieldSpec spec, String fieldId)
          {
            m_fieldNames.put(spec, fieldId);
          }
        
        public void setPageName(ConnectionFieldSpec spec, String pageId)
          {
            m_pageNames.put(spec, pageId);
          }
        
        /**
         * Uses the override set from the spec when there is one, or else the aspect's own
         * m_defaultFieldName.
         */
        public String getFieldName(ConnectionFieldSpec spec)
          {
            String fieldName = m_fieldNames.get(spec);
            if (fieldName == null)
              {
                fieldName = spec.m_defaultFieldName;
              }
            return fieldName;
          }
        
        /**
         * Uses the override page when there is one, or else the default page. Example: with
         * default page "db" and a USER override of "auth", USER resolves to "auth" while HOST
         * resolves to "db".
         */
        public String getPageId(ConnectionFieldSpec spec)
          {
            String pageName = m_pageNames.get(spec);
            if (pageName == null)
              {
                pageName = m_pageId;
              }
            return pageName;
          }
      }
    
    /**
     * Throws when the type field is malformed, when an aspect is unknown, or when an extra's
     * processor class cannot be created. The spec is therefore checked fully before any argument
     * is processed.
     */
    public ConnectionProcessor(TConnection source) throws Exception
      {
        super(source.getId());
        final String request = source.getTypeField();
        // Requires exactly one slash. For example, "dbtype/kind" gives page "dbtype" and field
        // "kind", while "kind" or "a/b/c" throws InvalidCommandLineSpec.
        String[] typeField = request.split("/");
        if (typeField.length == 2)
          {
            m_dbTypePage = typeField[0];
            m_dbTypeField = typeField[1];
          }
        else
          {
            throw new InvalidCommandLineSpec("Invalid command database type field: " + request);
          }

        for (TDatabasePage tdb : source.getDb())
          {
            // set up info
            final DBPageInfo info = new DBPageInfo(tdb.getPage());
            // A later page for the same database type replaces the earlier one, because this is a
            // HashMap put.
            m_connectionInfo.put(tdb.getDb(), info);
            for (TDBField tfield : tdb.getField())
              {
                ConnectionFieldSpec cspec = getFieldSpec(tfield.getAspect());
                info.setFieldName(cspec, tfield.getId());
                String page = tfield.getPage();
                // With no page given, the aspect falls back to the default page id of the
                // DBPageInfo.
                if (page != null)
                  {
                    info.setPageName(cspec, page);
                  }
              }
            
            for (TField extra : tdb.getExtra())
              {
                // An extra with no seq gets 0.
                int seq = extra.getSeq() == null ? 0 : extra.getSeq().intValue();
                // The processor is instantiated here, so a bad class name fails while the spec is
                // loading rather than while an argument is being processed.
                info.addExtra(new ExtraDataInfo(extra.getPage(),extra.getField(), createFieldProcessorInstance(extra.getProcessor()), seq));
              }
          }
      }

    /**
     * Maps schema aspects to ConnectionFieldSpec. INSTANCE becomes NAME; any aspect not listed
     * throws.
     */
    private ConnectionFieldSpec getFieldSpec(TConnectionField tConnectionField) throws InvalidCommandLineSpec
      {
        if (tConnectionField == TConnectionField.HOST)
          {
            return ConnectionFieldSpec.HOST;
          }
        if (tConnectionField == TConnectionField.INSTANCE)
          {
            return ConnectionFieldSpec.NAME;
          }
        if (tConnectionField == TConnectionField.PASSWORD)
          {
            return ConnectionFieldSpec.PASS;
          }
        if (tConnectionField == TConnectionField.PORT)
          {
            return ConnectionFieldSpec.PORT;
          }
        if (tConnectionField == TConnectionField.USERNAME)
          {
            return ConnectionFieldSpec.USER;
          }
        throw new InvalidCommandLineSpec("Unknown connection aspect: " + tConnectionField);
      }

    /**
     * Every value added here uses the two-argument ValueAndProcessor with 0, except the extras,
     * which carry their own processor and seq.
     */
    public void prepareArgumentValue(Map<String, String> argVals, Map<String, Map<String, Set<ValueAndProcessor>>> pageToDataMap) throws InvalidCommandLineArgument
      {
        String connectSpec = argVals.get(getId());
        if (connectSpec == null)
          {
            return;
          }
        
        ConnectStringParse p = new ConnectStringParse(connectSpec);
        DBMTLogger.info(Channel.DEV, "Connect string " + getId() + ": " + p);
        
        // Only database connections are accepted. This throws an unchecked RuntimeException, not
        // the declared InvalidCommandLineArgument.
        if (p.getConnectionType() != DSType.DATABASE)
          {
            throw new RuntimeException("Invalid parameter: " + getId() + ", connection must be a database");
          }

        
        DBMTLogger.info(Channel.DEV, "Databse Type = " + p.getDbtype().getShortName());
        setInPageMap(getPageMap(m_dbTypePage, pageToDataMap), m_dbTypeField, new ValueAndProcessor(p.getDbtype().getShortName(), 0));
        // The connection's page info is chosen from the parsed server type, so a connect string
        // for another database type lands on that type's pages and fields.
        TDatabaseType dbType = getDatabaseType(p.getDbtype());
        DBPageInfo info = m_connectionInfo.get(dbType);
        
        setInPageMap(getPageMap(info.getPageId(ConnectionFieldSpec.USER), pageToDataMap), info.getFieldName(ConnectionFieldSpec.USER), new ValueAndProcessor(p.getUsername(), 0));
        setInPageMap(getPageMap(info.getPageId(ConnectionFieldSpec.PASS), pageToDataMap), info.getFieldName(ConnectionFieldSpec.PASS), new ValueAndProcessor(p.getPassword(), 0));
        setInPageMap(getPageMap(info.getPageId(ConnectionFieldSpec.HOST), pageToDataMap), info.getFieldName(ConnectionFieldSpec.HOST), new ValueAndProcessor(p.getServer(), 0));
        setInPageMap(getPageMap(info.getPageId(ConnectionFieldSpec.PORT), pageToDataMap), info.getFieldName(ConnectionFieldSpec.PORT), new ValueAndProcessor(p.getPort(), 0));
        // Only Oracle and SQL Server get the database name from the connect string; Sybase leaves
        // the NAME field untouched.
        if (dbType == TDatabaseType.ORACLE || dbType == TDatabaseType.MSSQL)
          {
            setInPageMap(getPageMap(info.getPageId(ConnectionFieldSpec.NAME), pageToDataMap), info.getFieldName(ConnectionFieldSpec.NAME), new ValueAndProcessor(p.getDatabase(), 0));
          }
        
        // Extras get the unparsed connect string, and their FieldProcessor is left to pull out
        // what each field needs.
        for (ExtraDataInfo extra : info.getExtras())
          {
            setExtraInfo(pageToDataMap, extra, connectSpec);
          }
      }

    /**
     * Creates the page map and the field set on demand, then adds the value with the extra's
     * processor and seq. Values already present for that field are kept.
     */
    private void setExtraInfo(Map<String, Map<String, Set<ValueAndProcessor>>> pageToDataMap, ExtraDataInfo extra, String source)
      {
        Map<String, Set<ValueAndProcessor>> pdata = pageToDataMap.get(extra.getPageId());
        if (pdata == null)
          {
            pdata = new HashMap<String, Set<ValueAndProcessor>> ();
            pageToDataMap.put(extra.getPageId(), pdata);
          }
        Set<ValueAndProcessor> fdata = pdata.get(extra.getFieldId());
        if (fdata == null)
          {
            fdata = new HashSet<ValueAndProcessor> ();
            pdata.put(extra.getFieldId(), fdata);
          }
        fdata.add(new ValueAndProcessor(source, extra.getProc(), extra.getSeq()));
      }

    /**
     * Loads the class by name and calls its no-argument constructor. A missing class, a failed
     * constructor, or a class that is not a FieldProcessor (ClassCastException) all propagate to
     * the constructor's caller.
     */
    private FieldProcessor createFieldProcessorInstance(String tProcClass) throws Exception
      {
        Class proc = Class.forName(tProcClass);
        FieldProcessor fproc = (FieldProcessor) proc.newInstance();
        return fproc;
      }

    /**
     * Creates the field's set on first use. Repeated calls for the same field add to the set and
     * do not replace it.
     */
    private void setInPageMap(Map<String, Set<ValueAndProcessor>> pmap, String field, ValueAndProcessor value)
      {
        Set<ValueAndProcessor> fieldSet = pmap.get(field);
        if (fieldSet == null)
          {
            fieldSet = new HashSet<ValueAndProcessor> ();
            pmap.put(field, fieldSet);
          }
        fieldSet.add(value);
      }

    /**
     * Get-or-create for a page's field map. Callers can therefore add to any page without checking
     * whether it exists yet.
     */
    private static Map<String, Set<ValueAndProcessor>> getPageMap(String page, Map<String, Map<String, Set<ValueAndProcessor>>> pdmap)
      {
        Map<String, Set<ValueAndProcessor>> pageMap = pdmap.get(page);
        if (pageMap == null)
          {
            pageMap = new HashMap<String, Set<ValueAndProcessor>> ();
            pdmap.put(page, pageMap);
          }
        return pageMap;
      }
    
    /**
     * Applies the same parse and checks as prepareArgumentValue but writes values directly to the
     * wizard pages. It returns 0 whether or not the argument was present, and it never touches the
     * extra fields.
     */
    public int setInWizardData(Map<String, String> argVals, WizardInteractorData wizdata) throws InvalidWizardPageData, InvalidCommandLineArgument
      {
        String connectSpec = argVals.get(getId());
        if (connectSpec == null)
          {
            return 0;
          }
        
        ConnectStringParse p = new ConnectStringParse(connectSpec);
        DBMTLogger.info(Channel.DEV, "Connect string " + getId() + ": " + p);
        
        if (p.getConnectionType() != DSType.DATABASE)
          {
            throw new RuntimeException("Invalid parameter: " + getId() + ", connection must be a database");
          }

        
        DBMTLogger.info(Channel.DEV, "Databse Type = " + p.getDbtype().getShortName());
        // The type field is set before the per-type page info is looked up, so it does not depend
        // on that lookup.
        wizdata.getPageData(m_dbTypePage).setValue(m_dbTypeField, p.getDbtype().getShortName());
        TDatabaseType dbType = getDatabaseType(p.getDbtype());
        DBPageInfo info = m_connectionInfo.get(dbType);
        
        wizdata.getPageData(info.getPageId(ConnectionFieldSpec.USER)).setValue(info.getFieldName(ConnectionFieldSpec.USER), p.getUsername());
        wizdata.getPageData(info.getPageId(ConnectionFieldSpec.PASS)).setValue(info.getFieldName(ConnectionFieldSpec.PASS), p.getPassword());
        wizdata.getPageData(info.getPageId(ConnectionFieldSpec.HOST)).setValue(info.getFieldName(ConnectionFieldSpec.HOST), p.getServer());
        wizdata.getPageData(info.getPageId(ConnectionFieldSpec.PORT)).setValue(info.getFieldName(ConnectionFieldSpec.PORT), p.getPort());
        if (dbType == TDatabaseType.ORACLE || dbType == TDatabaseType.MSSQL)
          {
            wizdata.getPageData(info.getPageId(ConnectionFieldSpec.NAME)).setValue(info.getFieldName(ConnectionFieldSpec.NAME), p.getDatabase());
          }
        
        return 0;
      }

    /**
     * Maps the three supported server types; any other type gives null.
     */
    private TDatabaseType getDatabaseType(ServerType shortName)
      {
        if (shortName == ServerType.ORACLE)
          {
            return TDatabaseType.ORACLE;
          }
        if (shortName == ServerType.SQLSERVER)
          {
            return TDatabaseType.MSSQL;
          }
        if (shortName == ServerType.SYBASE)
          {
            return TDatabaseType.SYBASE;
          }
        return null; 
      }

    public String getDbTypeField()
      {
        return m_dbTypeField;
      }

    public String getDbTypePage()
      {
        return m_dbTypePage;
      }
  }
