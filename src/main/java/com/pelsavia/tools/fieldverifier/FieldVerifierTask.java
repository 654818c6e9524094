/*
 * Ant task that loads each field of every business object named in the manifest through the
 * object's static load method and prints any failure. execute starts the rule engine and queue
 * proxy context when not yet started, loads the configured user with an FVSession, then builds one
 * set of request options with a monthly spread of two weeks either side of now, reused for every
 * load. Field definitions come from a private static array on each def class. Errors become a
 * BuildException only when failOnError is set.
 */
package com.pelsavia.tools.fieldverifier;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SpreadParam;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.manifest.BOManifest;
import com.pelsavia.bre.Application;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.SpreadBucketType;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.ServiceFactoryImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.Types;
import java.util.Date;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class FieldVerifierTask
    extends Task
{
    public static final String DEF_PACKAGE = "com.pelsavia.bo.schema.def.";
    public static final String BO_PACKAGE = "com.pelsavia.bo.schema.client.";

    /**
     * When false, exceptions are printed and the run continues.
     */
    private boolean failOnError = false;
    private String userId = null;
    private String dbId = null;


  /**
   * Runs the task outside Ant with bootstrap /pv, user 330 and database 1, writing the fields
   * directly.
   */
  public static void main(String[] args){
    FieldVerifierTask fvt = new FieldVerifierTask();
    fvt.setBootstrap("/pv");
    fvt.userId = "330";
    fvt.dbId = "1";
    fvt.execute();
  }

	public void setFailonerror (boolean fail) {
    	this.failOnError = fail;
	}

	public void setBootstrap (String bootstrap) {
		// Set as a JVM-wide system property, so it affects the whole process, not just this task.
		System.setProperty("primavera.bootstrap.home", bootstrap);
  }

  public void setUserId (String uid){
    this.userId = uid;
  }

  public void setDbId(String did){
    this.dbId = did;
  }

	public void execute ()
			throws BuildException {

    try {
      // The loads below run in this process: start the rule engine on the bootstrap, as a
      // local-mode integration session does.
      if (!Application.isStarted()) {
        Application.init("/com/pelsavia/bre/integration/intgconf.xml");
        Application.getInstance().start();
        QProxyContext.setServiceFactory(new ServiceFactoryImpl());
        QProxyContext.getInstance().initialize();
      }
      FVSession session = new FVSession(userId, dbId, "it");
      ClientDAOFactory daoFactory = ClientDAOFactory.getInstance();
      // The loaded user is not kept here; userId must be numeric since it is parsed.
      daoFactory.getDAO(User.class).load(session, "UserId", new ObjectId( Integer.parseInt(userId)));
      
      String boNames[] = BOManifest.getBONames();
      
      PRequestOptions options = new PRequestOptions();
      Date startDate = new Date();
      Date endDate = new Date();
      //spread range from 2 weeks ago to 2 weeks ahead
      startDate.setTime(startDate.getTime() - (86400000*7*2));
      endDate.setTime(endDate.getTime() + (86400000*7*2));
      
      // The same options object is reused for every field of every object.
      options.setOption(PRequestOptionItem.SPREAD_PARAM, new SpreadParam(new String[]{}, SpreadBucketType.SBT_MONTH, true, startDate, endDate));
      
      for (String boName : boNames){

    		Class defClass = null;
    		Method method = null;
    		FieldDef[] fieldDefs = null;

    		try {

          System.out.println("> " + boName);

        	// For example Foo gives com.pelsavia.bo.schema.def.FooDef and
        	// com.pelsavia.bo.schema.client.Foo; a missing class goes to the per-object catch.
        	defClass = Class.forName(DEF_PACKAGE + boName + "Def");

        	method = Class.forName(BO_PACKAGE + boName).getMethod("load",new Class[] { PSessionCommands.class, String.class, String.class , PRequestOptions.class }
    			);

        	
          // For Foo the array is FOO_FIELDS_DEF; setAccessible runs inside doPrivileged so the
          // access check uses this code's own permissions.
          final Field fieldsDef = defClass.getDeclaredField(boName.toUpperCase() + "_FIELDS_DEF");

        	AccessController.doPrivileged(new PrivilegedAction<Object>() {
     	     			public Object run() {
     	     				fieldsDef.setAccessible(true);
     	     				return null; // nothing to return
     	     			}
        	});     	     		
        	// get(null) reads it as a static field.
        	fieldDefs = (FieldDef[]) fieldsDef.get(null);

        	for (FieldDef def : fieldDefs) {
          System.out.println(">\t " + def.getName());
          // Fields depending on blalias_task get one integer bind value of 1; removeBindParams
          // after the call clears it before the next field.
          if (def.getDependentFieldNames().indexOf("blalias_task") >= 0){
            options.addBindParam(Types.INTEGER, 1);
          }
          try {
            // load is static, hence the null target; each call asks for a single field with the
            // condition string rownum = 1.
            method.invoke(null, session, def.getName(), "rownum = 1", options);

          }
          catch (Exception e){
            System.out.println("Exception Fetching " + boName + "." + def.getName());
            e.printStackTrace();
            if (failOnError) {
              throw new BuildException(e.getClass().getName() + " : " + e.getMessage(), e);
            }
          }
          options.removeBindParams();
        }
      }
      catch (Exception e){
        e.printStackTrace();
        // A BuildException from the field loop is caught here too and, with failOnError set,
        // wrapped again, so it still ends the run.
        if (failOnError) {
          throw new BuildException(e.getClass().getName() + " : " + e.getMessage(), e);
        }
      }
      }

    }
    catch (Exception e){
      e.printStackTrace();
      // Catches engine-start and user-load failures as well as BuildExceptions rethrown from the
      // loop.
      if (failOnError) {
        throw new BuildException(e.getClass().getName() + " : " + e.getMessage(), e);
      }
    }
	}	
}
