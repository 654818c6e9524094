/*
 * Runs one Java method by reflection as a job. It opens a database connection from the connect
 * string and creates the named class through its constructor that takes a DatabaseConnection. It
 * then looks up a public method whose parameter types equal the runtime classes of the stored
 * arguments and invokes it. The connection is closed whether the call succeeds or throws.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.AbstractJob;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JavaCallJob extends AbstractJob {
    private final String className;
    private final String methodName;
    private final String description;
    private final String connectionString;
    /**
     * Filled from the constructor's list, so later changes to the caller's list do not change
     * which arguments are passed.
     */
    private final List<Object> parameters = new ArrayList<Object>();

    public JavaCallJob(String connectionString, String className, String methodName, String description, List<Object> params) {
        this.connectionString = connectionString;
        this.className = className;
        this.methodName = methodName;
        this.description = description;
        parameters.addAll(params);
    }

    @Override
    protected boolean doJob(JobListener listener, JobWatcher watcher) throws Exception {
        DatabaseConnection connection = new DatabaseConnection(connectionString);

        try {
            DBMTLogger.info(Channel.DEV, "Getting class for name " + className);
            Class<?> clz = Class.forName(className);
            DBMTLogger.info(Channel.DEV, "Creating instance of class " + className);
            // The class needs a public constructor taking exactly a DatabaseConnection; otherwise
            // getConstructor throws NoSuchMethodException and the job fails.
            Object instance = clz.getConstructor(DatabaseConnection.class).newInstance(connection);

            DBMTLogger.info(Channel.DEV, "Getting method " + methodName + " on class " + className);
            // getMethod matches parameter types exactly. For example, an Integer argument does not
            // find a method declared with an int parameter, and a null argument matches only a
            // parameter declared as Object.
            Method method = clz.getMethod(methodName, getArgumentTypes());


            DBMTLogger.info(Channel.DEV,
                            "Invoking method " + methodName + " on class " + className + " with arguments " +
                                    argumentsToString(getArgumentValues()));
            try {
                // Exceptions thrown inside the invoked method arrive wrapped in
                // InvocationTargetException. The real cause is logged and the wrapper is rethrown,
                // so doJob fails; any return value of the method is discarded.
                method.invoke(instance, getArgumentValues());
            } catch (InvocationTargetException e) {
                DBMTLogger.error(Channel.DEV, "Exception performing job", e.getTargetException());
                throw e;
            }

            return true;
        } finally {
            connection.close();
            connection = null;
        }
    }
    
    /**
     * Joins the arguments with ", " and prints null as <NULL>; for example, "a", null and 3 give
     * "a, <NULL>, 3".
     */
    private String argumentsToString(Object[] args) {
    	StringBuffer result = new StringBuffer();
    	String delim = "";
    	for (Object o : args) {
    		result.append(delim + (o != null ? o.toString() : "<NULL>"));
    		delim = ", ";
    	}
    	return result.toString();
    }

    @Override
    public boolean isIndeterminateProgress() {
        return true;
    }

    @Override
    public String toString() {
        return StringLocalizer.get(description);
    }

    private Object[] getArgumentValues() {
        Object[] values = new Object[parameters.size()];
        for (int i = 0; i < parameters.size(); i++) {
            values[i] = parameters.get(i);
        }
        return values;
    }

    /**
     * A null argument has no runtime class, so Object.class is used in its position.
     */
    private Class<?>[] getArgumentTypes() {
        Class<?>[] classes = new Class<?>[parameters.size()];
        for (int i = 0; i < parameters.size(); i++) {
            if(parameters.get(i)!=null){
                classes[i] = parameters.get(i).getClass();
            } else {
                classes[i] = Object.class;
            }                
        }
        return classes;
    }
}
