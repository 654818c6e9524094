/*
 * Forwards workflow calls to a backing com.pelsavia.bo.remotable.WorkflowEngine, covering
 * templates, instances, routing and paged queries. For each call it chooses between a direct
 * in-process call and a remote dispatch through a QProxyObject. The shared static QProxyContext
 * picks the mode: in-process calls fetch the backing object from the remote Q manager's object
 * state by the proxy's ID, while remote calls push each argument with its declared type, invoke
 * the method by name, then read back any exception and the result. The constructor must run first
 * to create the proxy and its backing object, and finalize releases that backing object in
 * whichever mode is active.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.common.workflow.WorkflowException;
import com.pelsavia.workflow.model.InstanceUpdate;
import com.pelsavia.workflow.model.PagedResults;
import com.pelsavia.workflow.model.WorkflowInstance;
import com.pelsavia.workflow.model.WorkflowTemplate2;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

/**
 * Each instance owns exactly one proxy and therefore one backing engine. The public methods only
 * delegate, so any new method needs the same in-process branch, the same parameter order and the
 * same exception mapping to behave like the others.
 */
public class WorkflowEngine
{
    /**
     * Read once when the class loads and shared by every instance, so every isInProcess check in
     * every method consults the same context.
     */
    private static QProxyContext runtimeMode = QProxyContext.getContext();
    /**
     * Assigned only in the constructor. Its ID is the key used to look up the backing object in
     * process, and for remote calls it carries the parameters, the result and any exception.
     */
    private QProxyObject proxyObject;

    public WorkflowEngine()
    {
        // The proxy is created before anything else because every method, finalize included,
        // dereferences this field.
        proxyObject = runtimeMode.createProxyObject();
        // Gives the backing class by its fully qualified name so the proxy layer can construct the
        // real engine that later calls reach; it shares the simple name WorkflowEngine with this
        // class but lives in a different package.
        proxyObject.executeConstructor("com.pelsavia.bo.remotable.WorkflowEngine");
    }

    /**
     * Passes the request to the backing engine's destroy; since nothing is returned, the remote
     * branch only has to check for an exception.
     */
    public void destroy(PRequest pRequest)
        throws WorkflowException
    {
        // In-process mode calls the backing object directly: the object registered under this
        // proxy's ID is cast to the backing class, and its exceptions propagate as thrown, without
        // the mapping used in the remote branch.
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).destroy(pRequest);
        }
        else
        {
            // Parameters are added in the backing method's declared order, each with its declared
            // type, because executeMethod receives only the method name and must match the call
            // from these.
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.executeMethod("destroy");
            // Read only after executeMethod has run; null means the remote call reported no
            // exception, and execution falls through.
            Exception e = proxyObject.getException();
            if (e != null)
            {
                // WorkflowException is the only checked exception this method declares, so it can
                // be rethrown unchanged.
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     // Unchecked exceptions need no declaration and are rethrown as they are.
                     throw (RuntimeException) e;
                }
                else
                {
                     // Any other checked exception cannot escape a method that declares only
                     // WorkflowException, so it is wrapped; callers reach the original through
                     // getCause or getUndeclaredThrowable.
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Creates a template from the given WorkflowTemplate2 and returns the backing engine's long
     * result in both modes.
     */
    public long createTemplate(PRequest pRequest,WorkflowTemplate2 workflowTemplate2)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            // The in-process result is already a primitive long and is returned without boxing.
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).createTemplate(pRequest,workflowTemplate2);
        }
        else
        {
            // These two addParm calls mirror the (PRequest, WorkflowTemplate2) signature; swapping
            // them would send the arguments in the wrong positions.
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowTemplate2, WorkflowTemplate2.class);
            proxyObject.executeMethod("createTemplate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            // The result is read only after the exception check. It arrives boxed, and the cast to
            // Long then unboxes it to long, so a null result from the proxy would throw
            // NullPointerException here.
            return  (Long) proxyObject.getResult();
        }
    }

    /**
     * Follows the same flow as createTemplate, including the boxed long result, but dispatches to
     * updateTemplate.
     */
    public long updateTemplate(PRequest pRequest,WorkflowTemplate2 workflowTemplate2)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).updateTemplate(pRequest,workflowTemplate2);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowTemplate2, WorkflowTemplate2.class);
            proxyObject.executeMethod("updateTemplate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (Long) proxyObject.getResult();
        }
    }

    /**
     * Deletes by template name and returns nothing, so the remote branch ends after the exception
     * check.
     */
    public void deleteTemplate(PRequest pRequest,String templateName)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).deleteTemplate(pRequest,templateName);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(templateName, String.class);
            proxyObject.executeMethod("deleteTemplate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Deletes a single instance identified by its workflow id string; only the request and that id
     * are sent.
     */
    public void deleteInstance(PRequest pRequest,String workflowId)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).deleteInstance(pRequest,workflowId);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.executeMethod("deleteInstance");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Fetches a template by name. The cast to WorkflowTemplate2 lets a null result pass through as
     * null rather than failing.
     */
    public WorkflowTemplate2 getTemplate(PRequest pRequest,String templateName)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getTemplate(pRequest,templateName);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(templateName, String.class);
            proxyObject.executeMethod("getTemplate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (WorkflowTemplate2) proxyObject.getResult();
        }
    }

    /**
     * Like getTemplate, but also sends an int version as a third parameter after the name.
     */
    public WorkflowTemplate2 getVersionedTemplate(PRequest pRequest,String templateName,int version)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getVersionedTemplate(pRequest,templateName,version);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(templateName, String.class);
            // The type token is int.class rather than Integer.class, matching the backing method's
            // primitive int parameter.
            proxyObject.addParm(version, int.class);
            proxyObject.executeMethod("getVersionedTemplate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (WorkflowTemplate2) proxyObject.getResult();
        }
    }

    /**
     * Declares no checked exception, and its remote branch reads the result directly without
     * consulting getException.
     */
    public boolean isWorkflowEngineInitialized(PRequest pRequest)
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).isWorkflowEngineInitialized(pRequest);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.executeMethod("isWorkflowEngineInitialized");
            // Unboxing the result to boolean throws NullPointerException if the proxy returns
            // null.
            return  (Boolean) proxyObject.getResult();
        }
    }

    /**
     * Returns the instance ids for the given user as a list of strings.
     */
    public List<String> getActionRequiredInstanceIds(PRequest pRequest,String userId)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getActionRequiredInstanceIds(pRequest,userId);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(userId, String.class);
            proxyObject.executeMethod("getActionRequiredInstanceIds");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            // This cast to List<String> is unchecked, so element types are not verified here; an
            // element of another type would fail only when it is read as a String.
            return  (List<String>) proxyObject.getResult();
        }
    }

    /**
     * The paging values are forwarded unchanged, with no range check. For example, with firstRow
     * 20 and maxRows 10, those two ints go in as the fourth and fifth parameters, after pRequest,
     * user and initiatorUserId.
     */
    public PagedResults getActionRequiredInstances(PRequest pRequest,String user,String initiatorUserId,int firstRow,int maxRows)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getActionRequiredInstances(pRequest,user,initiatorUserId,firstRow,maxRows);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(user, String.class);
            proxyObject.addParm(initiatorUserId, String.class);
            // Both paging arguments use int.class tokens so the declared types match the backing
            // signature.
            proxyObject.addParm(firstRow, int.class);
            proxyObject.addParm(maxRows, int.class);
            proxyObject.executeMethod("getActionRequiredInstances");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (PagedResults) proxyObject.getResult();
        }
    }

    /**
     * Sends seven parameters in signature order. from and state are passed as strings and are not
     * parsed or checked here.
     */
    public PagedResults getInitiatedInstancesSinceDate(PRequest pRequest,String initiatorUserId,String from,long templateIds,int firstRow,int maxRows,String state)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getInitiatedInstancesSinceDate(pRequest,initiatorUserId,from,templateIds,firstRow,maxRows,state);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(initiatorUserId, String.class);
            proxyObject.addParm(from, String.class);
            // long.class matches the backing method's primitive long parameter at this position.
            proxyObject.addParm(templateIds, long.class);
            proxyObject.addParm(firstRow, int.class);
            proxyObject.addParm(maxRows, int.class);
            proxyObject.addParm(state, String.class);
            proxyObject.executeMethod("getInitiatedInstancesSinceDate");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (PagedResults) proxyObject.getResult();
        }
    }

    /**
     * Fetches one instance by workflow id; a null result passes through the cast as null.
     */
    public WorkflowInstance getInstance(PRequest pRequest,String workflowId)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).getInstance(pRequest,workflowId);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.executeMethod("getInstance");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            return  (WorkflowInstance) proxyObject.getResult();
        }
    }

    /**
     * Starts a workflow from the given instance and returns the backing engine's long result.
     */
    public long initiateWorkflow(PRequest pRequest,WorkflowInstance workflowInstance)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).initiateWorkflow(pRequest,workflowInstance);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowInstance, WorkflowInstance.class);
            proxyObject.executeMethod("initiateWorkflow");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            // As in createTemplate, a null result would throw NullPointerException when it is
            // unboxed to long.
            return  (Long) proxyObject.getResult();
        }
    }

    /**
     * Sends the workflow id and the action string, then returns the backing engine's boolean.
     */
    public boolean advanceInstance(PRequest pRequest,String workflowId,String documentAction)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            return ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).advanceInstance(pRequest,workflowId,documentAction);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.addParm(documentAction, String.class);
            proxyObject.executeMethod("advanceInstance");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
            // The Boolean cast unboxes to boolean, so a null result throws NullPointerException.
            return  (Boolean) proxyObject.getResult();
        }
    }

    /**
     * Sends an InstanceUpdate object as the second parameter; returns nothing.
     */
    public void updateInstance(PRequest pRequest,InstanceUpdate update)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).updateInstance(pRequest,update);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(update, InstanceUpdate.class);
            proxyObject.executeMethod("updateInstance");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Sends the workflow id and comments in that order; the remote branch only checks for an
     * exception.
     */
    public void rejectInstance(PRequest pRequest,String workflowId,String comments)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).rejectInstance(pRequest,workflowId,comments);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.addParm(comments, String.class);
            proxyObject.executeMethod("rejectInstance");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Has the same two string parameters as rejectInstance but dispatches to routeInstanceToUser;
     * swapping the order would exchange id and comments.
     */
    public void routeInstanceToUser(PRequest pRequest,String workflowId,String comments)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).routeInstanceToUser(pRequest,workflowId,comments);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.addParm(comments, String.class);
            proxyObject.executeMethod("routeInstanceToUser");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Sends only the request and the workflow id and dispatches to deleteTemplateForWorkflowId.
     */
    public void deleteTemplateForWorkflowId(PRequest pRequest,String workflowId)
        throws WorkflowException
    {
        if ( runtimeMode.isInProcess() )
        {
            ((com.pelsavia.bo.remotable.WorkflowEngine) RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(proxyObject.getID())).deleteTemplateForWorkflowId(pRequest,workflowId);
        }
        else
        {
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(workflowId, String.class);
            proxyObject.executeMethod("deleteTemplateForWorkflowId");
            Exception e = proxyObject.getException();
            if (e != null)
            {
                if (e instanceof WorkflowException)
                {
                     throw (WorkflowException) e;
                }
                else if (e instanceof RuntimeException)
                {
                     throw (RuntimeException) e;
                }
                else
                {
                     throw new UndeclaredThrowableException(e);
                }
            }
        }
    }

    /**
     * Runs when the garbage collector reclaims this proxy, releasing the backing object that the
     * constructor created.
     */
    @Override
    protected void finalize()
        throws Throwable
    {
        if ( runtimeMode.isInProcess() )
        {
            // In process, removes the entry registered under this proxy's ID from the Q manager's
            // object state.
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(proxyObject.getID());
        }
        else
        {
            // In remote mode, the proxy instead asks for the backing object's finalizer to be
            // executed.
            proxyObject.executeFinalizer();
        }
        // Runs last, after the backing object has been released; if either branch above throws,
        // this call is skipped.
        super.finalize();
    }

}
