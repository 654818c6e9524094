/*
 * Resolves the metadata database connection (JDBC URL, user, password, group id) and the current
 * configuration name and log directory. Each getter fills its field lazily: it keeps a cached
 * value, otherwise reads a JVM system property, and as a last resort calls loadBootStrap. That
 * method parses BREBootStrap.xml and overwrites every field the file supplies through loadDatabase
 * and loadConfigurations. The fields are shared by all getters, so a load triggered by one getter
 * also fills values that later getters return from cache.
 */
package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.db.DatabaseURLParser;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MetaCfg
{
   private String jdbcUrl;
   private String userName;
   private String password;
   private String groupId;
   private String cfgName;
   private String logDir;
   /**
    * Parallel to logDirs: logDirs[i] is the log directory of configuration localCfgNames[i].
    */
   private String[] localCfgNames;
   private String[] logDirs;


   /**
    * When primavera.bootstrap.config is unset, every field stays null until a getter triggers a
    * lookup.
    */
   public MetaCfg() {
      cfgName = System.getProperty("primavera.bootstrap.config");
      if (cfgName != null) {
         logDir = cfgName;
         try {
            File configFile = new File(cfgName);
            // The log directory is a PrimaveraLogs folder beside the config file, e.g.
            // /opt/app/cfg.xml gives /opt/app/PrimaveraLogs; a bare name has no parent, the
            // NullPointerException is caught and logDir stays equal to cfgName.
            logDir = configFile.getParentFile().getAbsolutePath() + "/PrimaveraLogs";
         } catch(Exception ex) {
            // fall back to the config path as log dir
         }
         localCfgNames = new String[1];
         localCfgNames[0] = cfgName;
         logDirs = new String[1];
         logDirs[0] = logDir;
      }
   }

   /**
    * With non-null arguments, no getter consults system properties or the bootstrap file, and user
    * and password are returned exactly as passed, without decryption.
    */
   public MetaCfg(final String strURL,
                  final String strUser,
                  final String strPassword,
                  final String strGroupId,
                  final String strConfig,
                  final String strLogDir)
   {
      this.jdbcUrl = strURL;
      this.userName = strUser;
      this.password = strPassword;
      this.groupId = strGroupId;
      this.cfgName = strConfig;
      this.logDir = strLogDir;
      this.localCfgNames = new String[1];
      this.logDirs = new String[1];
      this.localCfgNames[0] = strConfig;
      this.logDirs[0] = strLogDir;
   }


   public String getCurrentLocalCfgName()
      throws PhoenixException
   {
      // Lookup order is the cached field, then bre.config, then the bootstrap file, which sets
      // cfgName only when its Configurations section holds at least one BRE entry.
      if (cfgName == null) {
         try {
            // System.getProperty throws SecurityException when a security manager denies access;
            // the catch treats that like an unset property.
            cfgName = System.getProperty("bre.config");
         } catch (Exception ex) {
            // ignore
         }
         if (cfgName == null) {
            loadBootStrap();
         }
         if (cfgName == null) {
            throw new PhoenixException("Unable to determine current configuration.");
         }
      }
      return cfgName;
   }

   public String getCurrentLogDir()
      throws PhoenixException
   {
      // Unlike the other getters, there is no system-property step; only the constructors or the
      // bootstrap file can supply a log directory.
      if (logDir == null) {
         loadBootStrap();
         if (logDir == null) {
            throw new PhoenixException("Unable to determine log files path for current configuration.");
         }
      }
      return logDir;
   }

   /**
    * If the bootstrap file has no Configurations section, localCfgNames stays null and the length
    * access below throws NullPointerException.
    */
   public String[] getAllLocalCfgNames()
      throws PhoenixException
   {
      if (localCfgNames == null) {
         loadBootStrap();
      }
      // need to create a copy in order to ensure no one else modifies this list
      String[] result = new String[localCfgNames.length];
      for (int i=0; i<localCfgNames.length; i++) {
         result[i] = localCfgNames[i];
      }
      return result;
   }

   /**
    * Matches names case-insensitively and returns the first hit, so duplicate names resolve to the
    * earliest entry. This method never loads the bootstrap file, so it needs localCfgNames filled
    * by a constructor or an earlier load.
    */
   public String getLogDir(String cfgName)
      throws PhoenixException
   {
      int i;

      for (i=0; i<localCfgNames.length; i++) {
         if (localCfgNames[i].equalsIgnoreCase(cfgName)) {
            return logDirs[i];
         }
      }

      throw new PhoenixException("Could not find log files path for configuration: " + cfgName);
   }

   public boolean isSQLServerDriver()
   {
      boolean retVal = false;

      try
      {
         // The driver name is lowercased, so any casing of jsqldriver or sqlserverdriver counts; a
         // PhoenixException is printed and reported as false.
         String strDriver = getMetaJDBCDriver().toLowerCase();

         if (strDriver.indexOf("jsqldriver") != -1 || strDriver.indexOf("sqlserverdriver") != -1)
            retVal = true;
      }
      catch (PhoenixException e)
      {
         e.printStackTrace();
      }
      return retVal;
   }

   public String getMetaJDBCDriver()
      throws PhoenixException
   {
      try {
         // The driver is derived from the URL text, so the URL lookup (and possibly a bootstrap
         // load) runs first; by the time of the catch jdbcUrl has been filled.
         DatabaseURLParser p=new DatabaseURLParser(getMetaJDBCURL());
         return p.getDriverName();
      }
      catch(SQLException se) {
         throw new PhoenixException("Unabled to parse database url "+jdbcUrl,se);
      }
   }

   public String getMetaJDBCURL()
      throws PhoenixException
   {
      if (jdbcUrl == null) {
         try {
            jdbcUrl = System.getProperty("bre.dburl");
         } catch (Exception ex) {
            // ignore
         }
         // No exception here if the file lacks a URL element; the method can return null.
         if (jdbcUrl == null) {
            loadBootStrap();
         }
      }

      return jdbcUrl;
   }

   public String getMetaJDBCUser()
      throws PhoenixException
   {
      if (userName == null) {
         try {
            userName = System.getProperty("bre.name");
         } catch (Exception ex) {
            // ignore
         }
         if (userName == null) {
            loadBootStrap();
         }
         else {
            // A value from bre.name is decrypted when possible; a decryption failure keeps the raw
            // value, so plain-text names also work.
            try {
               userName = PasswordCipher.decrypt(userName);
            }
            catch (Exception ex) {
               // not encrypted, keep it as is
            }
         }
      }

      return userName;
   }

   public String getMetaJDBCPasswd()
      throws PhoenixException
   {
      if (password == null) {
         try {
            password = System.getProperty("bre.pass");
         } catch (Exception ex) {
            // ignore
         }
         if (password == null) {
            loadBootStrap();
         }
         else {
            try {
               // Unlike the user name, a password from bre.pass that cannot be decrypted is
               // dropped, and null is returned.
               password = PasswordCipher.decrypt( password );
            }
            catch (Exception ex) {
               ex.printStackTrace();
               password = null;
            }
         }
      }
      return password;
   }

   public String getMetaJDBCGroupId()
      throws PhoenixException
   {
      if (groupId == null) {
         try {
            groupId = System.getProperty("bre.groupid");
         } catch (Exception ex) {
            // ignore
         }
         if (groupId == null) {
            // loadDatabase sets groupId to "1" whenever neither this property nor the file gave
            // one, so a successful load never leaves it null.
            loadBootStrap();
         }
      }
      return groupId;
   }

  /**
   * Finds BREBootStrap.xml, loads its Database and Configurations sections into the fields, and
   * rewrites the file emptied if it contains a DeleteOnLoad element. Any error while reading or
   * rewriting the file is thrown as a PhoenixException.
   */
  private void loadBootStrap()
      throws PhoenixException
   {
      // Falls back to user.home/Application Data/Primavera only when that folder already contains
      // BREBootStrap.xml, and then publishes it as the primavera.bootstrap.home system property.
      String bootStrapHome = BootstrapHome.get();

      if (bootStrapHome.length() == 0) {
         // Try "Application Data" folder
         String tmpDir = System.getProperty("user.home") + File.separator + "Application Data" + File.separator +"Primavera";
         File tmp = new File(tmpDir + File.separator + "BREBootStrap.xml");

         if (tmp.exists())
         {
            System.setProperty("primavera.bootstrap.home", tmpDir);
            bootStrapHome = tmpDir;
         }
      }

      if (bootStrapHome.length() == 0)
         throw new PhoenixException("ERROR: JVM system property: primavera.bootstrap.home not defined. Please make sure this property is set to the location of the directory containing BREBootStrap.xml.");
      // From here bootStrapHome is the full file path, used both for reading and for the optional
      // rewrite.
      bootStrapHome += File.separator + "BREBootStrap.xml";

      BufferedInputStream bis = null;
      BufferedOutputStream bos = null;
      Document doc = null;
      Node root = null;
      try {
         bis = new BufferedInputStream(new FileInputStream(bootStrapHome));
         doc = XmlUtil2.parseDocumentStream(bis);

         // data sources section
         root = doc.getDocumentElement();

         NodeList nodes = root.getChildNodes();
         int len = nodes.getLength();
         // Only direct children of the root are examined, with case-insensitive names. Repeated
         // sections are applied in document order, so later values overwrite earlier ones,
         // including values a getter had just read from a system property.
         for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();


            // Grouping Tags
            if (nodeName.equalsIgnoreCase("Database")) {
               loadDatabase(node);
            }
            else if (nodeName.equalsIgnoreCase("Configurations")) {
               loadConfigurations(node);
            }
         }
         // The input is closed before the same path may be reopened for writing below; nulling it
         // lets the finally block skip the closed stream.
         IOCloserUtils.close(bis);
         bis=null;

         // getElementsByTagName matches at any depth, case-sensitively. Once the file has been
         // emptied, later loads find no sections and leave the fields unchanged.
         NodeList remove = doc.getElementsByTagName("DeleteOnLoad");

         if (remove.getLength() > 0)
         {
            // remove all the children
            Node n = root.getFirstChild();
            Node next;

            // The next sibling is captured before removal because a detached node no longer has
            // siblings; only the root element remains in the rewritten file.
            while( n != null )
            {
               next = n.getNextSibling();
               root.removeChild( n );
               n = next;
            }
            // Create a transformer for turning Document objects into files.
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer t = tf.newTransformer();

            // FileOutputStream truncates the existing file before the emptied document is written.
            bos = new BufferedOutputStream(new FileOutputStream(bootStrapHome));
            // Write the document to the file
            t.transform(new DOMSource(doc), new StreamResult(bos));
         }
      }
      catch (FileNotFoundException fnfe)
      {
         // Caught before the generic handler so a missing file gets its own message; everything
         // else, including parse errors and failures in the section loaders, is wrapped below.
         throw new PhoenixException("ERROR: BREBootStrap.xml was not found. Please make sure the JVM system property primavera.bootstrap.home is defined and set to the location of the directory containing BREBootStrap.xml.", fnfe);
      }
      catch (Exception e)
      {
         throw new PhoenixException("ERROR: Unable to load BREBootStrap.xml from " + bootStrapHome, e);
      }
      finally
      {
         IOCloserUtils.close(bis);
         IOCloserUtils.close(bos);
      }

   }

   private void loadDatabase(Node databaseNode) {
      NodeList nodes = databaseNode.getChildNodes();
         int len = nodes.getLength();
         for (int i = 0; i < len; i++) {
            Node node = nodes.item(i);
            String nodeName = node.getNodeName();

            // Element names match case-insensitively, and each occurrence overwrites the field, so
            // the last URL, UserName, Password or PublicGroupId element wins.
            if (nodeName.equalsIgnoreCase("URL")) {
               jdbcUrl = readNodeText(node);
            }
            else if (nodeName.equalsIgnoreCase("UserName")) {
               userName = readNodeText(node);
               try {
                  userName = PasswordCipher.decrypt( userName );
               } catch (Exception e) {
                  // If the bootstrap does not contain the name encrypted we'll use it as is.
                  userName = readNodeText(node);
               }
            }
            else if (nodeName.equalsIgnoreCase("Password")) {
               // A password that is not decryptable ends up null, while an undecryptable user name
               // above is kept in plain text.
               password = readNodeText(node);
               try {
                 password = PasswordCipher.decrypt( password );
               } catch (Exception e) {
                  // a password that cannot be decrypted is dropped
                  e.printStackTrace();
                  password = null;
               }
            }
            else if (nodeName.equalsIgnoreCase("PublicGroupId")) {
               groupId = readNodeText(node);
            }
         }

         // The check reads the field, so a group id already set by a constructor or bre.groupid
         // also prevents the "1" default.
         if (groupId == null) {
            groupId = "1";
            System.out.println("[PublicGroupId] not set, assuming [1]");
         }
   }

/**
 * Replaces each ${name} with the system property of that name and keeps unknown macros literally.
 * For example, "${app.home}/logs" becomes "/srv/logs" when app.home is /srv, and stays unchanged
 * when app.home is unset. Substituted text is not scanned again.
 */
String substituteMacros( final String value )
{
   // ${my.net.address}/mydir/apps/test
   final String MACRO_START_PATTERN = "${";
   final String MACRO_END_PATTERN = "}";

   int lastReplacement = 0;
   int macroStart = value.indexOf( MACRO_START_PATTERN );

   if ( macroStart < 0 )
      return value;

   // The closing brace is searched only after the "${", so "}${x" has no complete macro and is
   // returned unchanged.
   int macroEnd = value.indexOf( MACRO_END_PATTERN, macroStart + MACRO_START_PATTERN.length() );

   if ( macroEnd < 0 )
      return value;

   StringBuilder sb = new StringBuilder();

   while ( ( macroStart >= 0 ) && ( macroEnd >= 0 ) )
   {
      sb.append( value.substring( lastReplacement, macroStart ) );

      final String macro = value.substring( macroStart + MACRO_START_PATTERN.length(), macroEnd );
      String substitution = System.getProperty( macro );

      if ( substitution == null )
         sb.append( MACRO_START_PATTERN ).append( macro ).append( MACRO_END_PATTERN );
      else
         sb.append( substitution );

      lastReplacement = macroEnd + MACRO_END_PATTERN.length();
      // Scanning resumes after the closing brace. If a later "${" has no "}", macroEnd becomes -1,
      // the loop ends, and that tail is copied verbatim below.
      macroStart = value.indexOf( MACRO_START_PATTERN, macroEnd + MACRO_END_PATTERN.length() );

      if ( macroStart >= 0 )
         macroEnd = value.indexOf( MACRO_END_PATTERN, macroStart + MACRO_START_PATTERN.length() );
   }

   if ( lastReplacement >= 0 )
      sb.append( value.substring( lastReplacement ) );

   return sb.toString();
}

   private void loadConfigurations(Node configurationNode) {
      NodeList nodes = configurationNode.getChildNodes();
         int len = nodes.getLength();
         int i = 0;
         List<String> alNames = new ArrayList<>();
         List<String> alLogDirs = new ArrayList<>();

         while (i < len)
         {
            Node node = nodes.item(i);
            // Each BRE child needs both name and logDir attributes; a missing one makes
            // getNamedItem return null, and the following getNodeValue throws, which loadBootStrap
            // reports as a PhoenixException.
            if (node.getNodeName().equalsIgnoreCase("BRE")) {
               NamedNodeMap map = node.getAttributes();
               Node attribute = map.getNamedItem("name");
               alNames.add(attribute.getNodeValue());
               attribute = map.getNamedItem("logDir");
               String lgDir = attribute.getNodeValue();
               // Only the log directory goes through macro substitution; the configuration name is
               // stored as written.
               lgDir = substituteMacros ( lgDir);
               alLogDirs.add(lgDir);
            }
            i++;
         }

         int iSize = alNames.size();
         // The first BRE entry becomes the current configuration; with none, cfgName and logDir
         // keep their earlier values.
         if (iSize > 0) {
            cfgName = alNames.get(0);
            logDir = alLogDirs.get(0);
            System.out.println();
            System.out.println("Using configuration: "+cfgName);
            System.out.println("Log Files Location: "+logDir);
            System.out.println();
         }

         // The arrays are always replaced, with length zero when the section has no BRE entries.
         localCfgNames = new String[iSize];
         logDirs = new String[iSize];
         for (i=0; i<iSize; i++) {
            localCfgNames[i] = alNames.get(i);
            logDirs[i] = alLogDirs.get(i);
         }
   }

   /**
    * Returns the first CDATA child if there is one, otherwise the first text child, otherwise
    * null. For example, whitespace before a CDATA section is ignored, and text split across
    * several nodes yields only its first piece.
    */
   private String readNodeText(Node sub) {
      NodeList valNodes = sub.getChildNodes();
      int len = valNodes.getLength();
      int i;
      Node valNode;

      for (i = 0; i < len; i++) {
         valNode = valNodes.item(i);
         if (valNode.getNodeType() == Node.CDATA_SECTION_NODE)
            return valNode.getNodeValue();
      }

      for (i = 0; i < len; i++) {
         valNode = valNodes.item(i);
         if (valNode.getNodeType() == Node.TEXT_NODE)
            return valNode.getNodeValue();
      }

      return null;
   }
}
