/*
 * Exposes the methods of the server class com.pelsavia.bo.remotable.ReqMgr to callers. The
 * constructor has a QProxyObject create that object by class name, and later calls reach it
 * through the proxy's ID. In-process, a method fetches the server object from the remote manager's
 * object state by that ID and calls the same method directly. Otherwise it adds each argument with
 * its declared type to the shared proxy, runs the method by name, maps any reported exception to
 * one its signature allows, and casts the result. finalize releases the server object, and
 * asyncDeleteObjectWithWbsContext alone uses a separate, asynchronous proxy.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.GroupInfo;
import com.pelsavia.bo.common.NotificationSender;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.WbsHierCacheData;
import com.pelsavia.common.groupspec.GroupingConfig;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.queue.AsyncQ;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.srvcs.impexp.ClobberImportOptions;
import com.pelsavia.infr.srvcs.impexp.ExportProjectInfo;
import com.pelsavia.infr.srvcs.impexp.ImportProjectInfo;

import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;

import javax.mail.Address;

/**
 * Pairs one instance with one server-side object. The pairing starts in the constructor, which
 * creates the proxy, and ends in finalize, which releases the object. proxyObject is assigned only
 * in the constructor, so the ID that the in-process branches look up stays the same for the life
 * of the instance.
 */
public class ReqMgr {
    /**
     * Created in the constructor and not reassigned anywhere in this class. Its getID() is the key
     * for the in-process lookups. The remote branches add their arguments to this same object just
     * before executeMethod, and afterwards read getException and getResult from it.
     */
    private QProxyObject proxyObject;
    // When running in-process, calls go straight to the server-side object; otherwise they are marshalled through the proxy object.
    private static QProxyContext proxyFactory = QProxyContext.getInstance();

    /**
     * Updates one object of the business type named by objName from the given row set. The BitSet
     * is forwarded unchanged. Returns nothing, so only an exception tells the caller the update
     * failed.
     */
    public void updateObject(PRequest request, String objName, ObjectId objectId, PrmRowSet prmRowSet, BitSet modifiedFields) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            // The object registered under this proxy's ID is cast to the server class. That class
            // has the same simple name as this one but sits in the parent package, so the fully
            // qualified name is required. The call then runs on the caller's thread with the
            // caller's own argument objects, and whatever the server method throws reaches the
            // caller without passing through the mapping below.
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObject(request, objName, objectId, prmRowSet, modifiedFields);
        } else {
            // Arguments are added in the server method's parameter order. Each one is tagged with
            // the declared parameter type rather than its runtime class, so a null argument still
            // carries a type and a PrmRowSet subclass is still tagged PrmRowSet.class.
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(modifiedFields, BitSet.class);
            // The method name travels as a plain string. Renaming this Java method therefore
            // leaves the remote call unchanged, and a misspelt name only shows up at run time.
            this.proxyObject.executeMethod("updateObject");
            // A remote failure is read back from the proxy after the call, as a value, instead of
            // being caught here.
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                // PhoenixException and unchecked exceptions are rethrown as they are. The
                // signature declares only PhoenixException, so any other checked exception is
                // wrapped in UndeclaredThrowableException, whose getUndeclaredThrowable returns
                // the original.
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Takes only the row set, with no separate ObjectId and no BitSet of modified fields, so the
     * row set is the whole description of the update. Like updateObject it returns nothing, and
     * failure reaches the caller only as a thrown exception, mapped the same way.
     */
    public void updateObjects(PRequest request, String objName, PrmRowSet prmRowSet) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObjects(request, objName, prmRowSet);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.executeMethod("updateObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Has the same six parameters as the six-argument updateObjectWithWbsContext below, in the
     * same order and with the same type tags. Only the method-name string given to executeMethod
     * tells the two remote calls apart, so that string and the Java name must be changed together.
     */
    public void updateObjectWithWbsContextByPassSecurity(PRequest request, String objName, ObjectId objectId, PrmRowSet prmRowSet, BitSet modifiedFields, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObjectWithWbsContextByPassSecurity(request, objName, objectId, prmRowSet, modifiedFields, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(modifiedFields, BitSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("updateObjectWithWbsContextByPassSecurity");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Shares its remote method name with the seven-argument overload below. The two remote calls
     * differ only in the parameters added: six here, the last an ObjectId. Keeping each addParm
     * list exactly as declared is therefore what keeps the two calls distinct.
     */
    public void updateObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, PrmRowSet prmRowSet, BitSet modifiedFields, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObjectWithWbsContext(request, objName, objectId, prmRowSet, modifiedFields, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(modifiedFields, BitSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("updateObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Adds a seventh, boolean argument to the call above. It is tagged boolean.class, the
     * primitive type the signature declares, not Boolean.class. Compare getRollup, whose
     * wrapper-typed Boolean parameter is tagged Boolean.class.
     */
    public void updateObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, PrmRowSet prmRowSet, BitSet modifiedFields, ObjectId projectObjectId, boolean isObsCorrectly) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObjectWithWbsContext(request, objName, objectId, prmRowSet, modifiedFields, projectObjectId, isObsCorrectly);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(modifiedFields, BitSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.addParm(isObsCorrectly, boolean.class);
            this.proxyObject.executeMethod("updateObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Bulk update within one project. The row set and the project's ObjectId are sent, with no
     * per-object ObjectId or field mask, and nothing is returned.
     */
    public void updateObjectsWithWbsContext(PRequest request, String objName, PrmRowSet prmRowSet, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.updateObjectsWithWbsContext(request, objName, prmRowSet, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("updateObjectsWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Returns the int the server method gives back. In-process it is returned directly. Remotely
     * it arrives as an Integer and is unboxed below.
     */
    public int deleteObject(PRequest request, String objName, ObjectId objectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObject(request, objName, objectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            // Unboxing a null result here would throw NullPointerException rather than a
            // PhoenixException. The cast also expects an Integer, so any other Number type would
            // throw ClassCastException.
            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Bypass form of the four-argument deleteObjectWithWbsContext. It has the same parameters and
     * type tags and the same int result, but a different remote method name.
     */
    public int deleteObjectWithWbsContextByPassSecurity(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjectWithWbsContextByPassSecurity(request, objName, objectId, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObjectWithWbsContextByPassSecurity");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Three remote methods share this name: this one with four arguments, one with five ending in
     * a boolean, and one with five ending in an ObjectId. For example, the last two both send five
     * parameters and differ only in the fifth tag, boolean.class versus ObjectId.class.
     */
    public int deleteObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjectWithWbsContext(request, objName, objectId, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Forwards isObsCorrectly unchanged as the fifth parameter. This class applies no rule of its
     * own to the flag. The int result is unboxed as in deleteObject.
     */
    public int deleteObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId, boolean isObsCorrectly) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjectWithWbsContext(request, objName, objectId, projectObjectId, isObsCorrectly);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.addParm(isObsCorrectly, boolean.class);
            this.proxyObject.executeMethod("deleteObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Goes through a proxy even when in-process, since there is no isInProcess branch. A fresh
     * QProxyObject is pointed at the same server object by copying this proxy's ID and class name,
     * and it is marked asynchronous before any argument is added. Because a new proxy is used, the
     * arguments and result of this call never touch the shared proxyObject field.
     */
    public ObjectId asyncDeleteObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId, ObjectId jobId, long timeToExecute, AsyncQ destinationQueue) throws PhoenixException {
        QProxyObject proxy = proxyFactory.createProxyObject();
        proxy.setID(this.proxyObject.getID());
        proxy.setClassName(this.proxyObject.getClassName());
        proxy.setAsynchronous(true);
        proxy.addParm(request, PRequest.class);
        proxy.addParm(objName, String.class);
        proxy.addParm(objectId, ObjectId.class);
        proxy.addParm(projectObjectId, ObjectId.class);
        proxy.addParm(jobId, ObjectId.class);
        // destinationQueue is sent as an ordinary argument alongside jobId and timeToExecute, a
        // primitive long tagged long.class. This class does not use any of the three itself.
        proxy.addParm(timeToExecute, long.class);
        proxy.addParm(destinationQueue, AsyncQ.class);
        proxy.executeMethod("asyncDeleteObjectWithWbsContext");
        // The exception is read from the new proxy, not from the shared field, and is mapped the
        // same way as in the synchronous methods.
        Exception ex = proxy.getException();
        if (ex != null) {
            if (ex instanceof PhoenixException) {
                throw (PhoenixException)ex;
            }
            if (ex instanceof RuntimeException) {
                throw (RuntimeException)ex;
            }
            throw new UndeclaredThrowableException(ex);
        }

        // The ObjectId comes from the asynchronous proxy's result. A reference cast involves no
        // unboxing, so a null result is returned as null.
        return (ObjectId)proxy.getResult();
    }

    /**
     * Four-argument deleteObject. It uses the same remote name as the three-argument form and is
     * told apart by the extra projectObjectId parameter.
     */
    public int deleteObject(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObject(request, objName, objectId, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Ends in a second ObjectId, deletedObsObjectId, where the overload above ends in a boolean.
     * Both send five parameters to the same remote name.
     */
    public int deleteObjectWithWbsContext(PRequest request, String objName, ObjectId objectId, ObjectId projectObjectId, ObjectId deletedObsObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjectWithWbsContext(request, objName, objectId, projectObjectId, deletedObsObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(objectId, ObjectId.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.addParm(deletedObsObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Deletes by an array of ObjectIds, tagged ObjectId[].class. This class does not check the
     * array for null or for length; the int the server returns comes back unboxed.
     */
    public int deleteObjects(PRequest request, String objName, ObjectId[] ids) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjects(request, objName, ids);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(ids, ObjectId[].class);
            this.proxyObject.executeMethod("deleteObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Adds the project's ObjectId to the array form. The remote name is shared with the
     * three-argument deleteObjects, and the extra ObjectId.class tag is the only difference
     * between the two calls.
     */
    public int deleteObjects(PRequest request, String objName, ObjectId[] ids, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjects(request, objName, ids, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(ids, ObjectId[].class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Array form of the five-argument deleteObjectWithWbsContext that ends in deletedObsObjectId.
     * The int result is unboxed as elsewhere.
     */
    public int deleteObjectsWithWbsContext(PRequest request, String objName, ObjectId[] ids, ObjectId projectObjectId, ObjectId deletedObsObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.deleteObjectsWithWbsContext(request, objName, ids, projectObjectId, deletedObsObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(ids, ObjectId[].class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.addParm(deletedObsObjectId, ObjectId.class);
            this.proxyObject.executeMethod("deleteObjectsWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Returns the ObjectId[] the server yields for the rows in prmRowSet. The remote branch only
     * casts it, so the array's length and order are whatever the server produced.
     */
    public ObjectId[] createObjects(PRequest request, String objName, PrmRowSet prmRowSet) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObjects(request, objName, prmRowSet);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.executeMethod("createObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            // A reference cast: a null result passes through as null, and any other type would
            // throw ClassCastException.
            return (ObjectId[])this.proxyObject.getResult();
        }
    }

    /**
     * Single-object create. It takes the same three arguments as createObjects but uses a
     * different remote name and returns one ObjectId, cast without unboxing.
     */
    public ObjectId createObject(PRequest request, String objName, PrmRowSet prmRowSet) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObject(request, objName, prmRowSet);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.executeMethod("createObject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (ObjectId)this.proxyObject.getResult();
        }
    }

    /**
     * Bypass variant of the four-argument createObjectWithWbsContext. Both send the row set and
     * the project's ObjectId and return one ObjectId.
     */
    public ObjectId createObjectWithWbsContextByPassSecurity(PRequest request, String objName, PrmRowSet prmRowSet, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObjectWithWbsContextByPassSecurity(request, objName, prmRowSet, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("createObjectWithWbsContextByPassSecurity");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (ObjectId)this.proxyObject.getResult();
        }
    }

    /**
     * Shares its remote name with the five-argument overload below. This one sends four
     * parameters, ending in the project's ObjectId.
     */
    public ObjectId createObjectWithWbsContext(PRequest request, String objName, PrmRowSet prmRowSet, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObjectWithWbsContext(request, objName, prmRowSet, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("createObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (ObjectId)this.proxyObject.getResult();
        }
    }

    /**
     * isObsCorrect is the fifth parameter, tagged boolean.class. The boolean tag is what separates
     * this remote call from the four-argument one above.
     */
    public ObjectId createObjectWithWbsContext(PRequest request, String objName, PrmRowSet prmRowSet, ObjectId projectObjectId, boolean isObsCorrect) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObjectWithWbsContext(request, objName, prmRowSet, projectObjectId, isObsCorrect);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.addParm(isObsCorrect, boolean.class);
            this.proxyObject.executeMethod("createObjectWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (ObjectId)this.proxyObject.getResult();
        }
    }

    /**
     * Multi-row create within a project. It returns an ObjectId[] cast from the remote result,
     * with no unboxing involved.
     */
    public ObjectId[] createObjectsWithWbsContext(PRequest request, String objName, PrmRowSet prmRowSet, ObjectId projectObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.createObjectsWithWbsContext(request, objName, prmRowSet, projectObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(prmRowSet, PrmRowSet.class);
            this.proxyObject.addParm(projectObjectId, ObjectId.class);
            this.proxyObject.executeMethod("createObjectsWithWbsContext");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (ObjectId[])this.proxyObject.getResult();
        }
    }

    /**
     * Reads rows of the named type. fields and filter are plain strings handed to the server
     * without being parsed here, and the result comes back as one PrmRowSet.
     */
    public PrmRowSet getObjects(PRequest request, String objName, String fields, String filter) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getObjects(request, objName, fields, filter);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(fields, String.class);
            this.proxyObject.addParm(filter, String.class);
            this.proxyObject.executeMethod("getObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (PrmRowSet)this.proxyObject.getResult();
        }
    }

    /**
     * Answers a visibility question for one object identified by strings rather than ObjectIds:
     * its type name, a WBS id and a key.
     */
    public boolean canUserSeeObject(PRequest request, String objectName, String wbsId, String pk) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.canUserSeeObject(request, objectName, wbsId, pk);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objectName, String.class);
            this.proxyObject.addParm(wbsId, String.class);
            this.proxyObject.addParm(pk, String.class);
            this.proxyObject.executeMethod("canUserSeeObject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            // Unboxing the Boolean result throws NullPointerException if the server returned null.
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Returns an array of PrmRowSet for the grouping in groupingConfig along groupPath. groupPath
     * is a GroupInfo[] sent as given; this class does not inspect either argument.
     */
    public PrmRowSet[] getGroups(PRequest request, GroupingConfig groupingConfig, GroupInfo[] groupPath) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getGroups(request, groupingConfig, groupPath);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(groupingConfig, GroupingConfig.class);
            this.proxyObject.addParm(groupPath, GroupInfo[].class);
            this.proxyObject.executeMethod("getGroups");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (PrmRowSet[])this.proxyObject.getResult();
        }
    }

    /**
     * Same grouping configuration without a path, yielding a single PrmRowSet.
     */
    public PrmRowSet getGroupedObjects(PRequest request, GroupingConfig groupingConfig) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getGroupedObjects(request, groupingConfig);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(groupingConfig, GroupingConfig.class);
            this.proxyObject.executeMethod("getGroupedObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (PrmRowSet)this.proxyObject.getResult();
        }
    }

    /**
     * Seven arguments, including an untyped value and a wrapper-typed flag. Both are handled
     * specially in the remote branch below.
     */
    public PrmRowSet getRollup(PRequest request, String objName, String fields, String bandByFieldName, Object bandByFieldValue, String filter, Boolean recurveRollup) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getRollup(request, objName, fields, bandByFieldName, bandByFieldValue, filter, recurveRollup);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objName, String.class);
            this.proxyObject.addParm(fields, String.class);
            this.proxyObject.addParm(bandByFieldName, String.class);
            // bandByFieldValue is declared Object but must implement Serializable for the remote
            // branch: the cast throws ClassCastException here, before executeMethod, if it does
            // not. A null value passes the cast. The tag stays Object.class, the declared
            // parameter type.
            this.proxyObject.addParm((Serializable)bandByFieldValue, Object.class);
            this.proxyObject.addParm(filter, String.class);
            // Tagged Boolean.class because the parameter is the wrapper type and may be null.
            this.proxyObject.addParm(recurveRollup, Boolean.class);
            this.proxyObject.executeMethod("getRollup");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (PrmRowSet)this.proxyObject.getResult();
        }
    }

    /**
     * Forwards the source project and destination WBS ObjectIds and returns the server's int. The
     * fourth argument, named unused, is still forwarded in both branches.
     */
    public int copyProject(PRequest request, ObjectId sourceProjectId, ObjectId destinationWbsId, String unused) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.copyProject(request, sourceProjectId, destinationWbsId, unused);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(sourceProjectId, ObjectId.class);
            this.proxyObject.addParm(destinationWbsId, ObjectId.class);
            this.proxyObject.addParm(unused, String.class);
            this.proxyObject.executeMethod("copyProject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Declares no checked exception, and the remote branch reads the result without calling
     * getException. The dbID string is the only argument.
     */
    public WbsHierCacheData flushWbsHierarchyCache(String dbID) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.flushWbsHierarchyCache(dbID);
        } else {
            this.proxyObject.addParm(dbID, String.class);
            this.proxyObject.executeMethod("flushWbsHierarchyCache");
            // The WbsHierCacheData result is cast as returned, so a null result passes through.
            return (WbsHierCacheData)this.proxyObject.getResult();
        }
    }

    /**
     * Returns the AccessFlags the server computes for one WBS object. It is cast, not unboxed, so
     * null passes through.
     */
    public AccessFlags getWbsShareStatus(PRequest request, ObjectId wbsObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getWbsShareStatus(request, wbsObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(wbsObjectId, ObjectId.class);
            this.proxyObject.executeMethod("getWbsShareStatus");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (AccessFlags)this.proxyObject.getResult();
        }
    }

    /**
     * Boolean query on one WBS object. The remote result is unboxed, so a null result throws
     * NullPointerException.
     */
    public boolean isWbsLocked(PRequest request, ObjectId wbsObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isWbsLocked(request, wbsObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(wbsObjectId, ObjectId.class);
            this.proxyObject.executeMethod("isWbsLocked");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Same shape as isWbsLocked with a different remote name. Both take the request and a WBS
     * ObjectId.
     */
    public boolean isWbsMSPManaged(PRequest request, ObjectId wbsObjectId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isWbsMSPManaged(request, wbsObjectId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(wbsObjectId, ObjectId.class);
            this.proxyObject.executeMethod("isWbsMSPManaged");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Three overloads share the remote name isProjectLocked, taking two, three and four arguments.
     * None declares a checked exception, and their remote branches unbox the result without first
     * reading getException.
     */
    public boolean isProjectLocked(PRequest request, String strProjId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isProjectLocked(request, strProjId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(strProjId, String.class);
            this.proxyObject.executeMethod("isProjectLocked");
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Adds the localCheck flag, tagged boolean.class.
     */
    public boolean isProjectLocked(PRequest request, String strProjId, boolean localCheck) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isProjectLocked(request, strProjId, localCheck);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(strProjId, String.class);
            this.proxyObject.addParm(localCheck, boolean.class);
            this.proxyObject.executeMethod("isProjectLocked");
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Adds the user's ProjectAccessLevel as the fourth argument, tagged with the enum's class.
     */
    public boolean isProjectLocked(PRequest request, String strProjId, boolean localCheck, ProjectAccessLevel userAccessLevel) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isProjectLocked(request, strProjId, localCheck, userAccessLevel);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(strProjId, String.class);
            this.proxyObject.addParm(localCheck, boolean.class);
            this.proxyObject.addParm(userAccessLevel, ProjectAccessLevel.class);
            this.proxyObject.executeMethod("isProjectLocked");
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Returns a raw Collection cast to Collection<String>. The element type is not checked here,
     * so a wrong element type would only surface as a ClassCastException where a caller reads an
     * element.
     */
    public Collection<String> getUserTimesheetNodes(PRequest request, String wbsId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getUserTimesheetNodes(request, wbsId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(wbsId, String.class);
            this.proxyObject.executeMethod("getUserTimesheetNodes");
            return (Collection)this.proxyObject.getResult();
        }
    }

    /**
     * Same shape as getUserTimesheetNodes with a different remote name.
     */
    public Collection<String> getUserTimesheetApprovalNodes(PRequest request, String wbsId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getUserTimesheetApprovalNodes(request, wbsId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(wbsId, String.class);
            this.proxyObject.executeMethod("getUserTimesheetApprovalNodes");
            return (Collection)this.proxyObject.getResult();
        }
    }

    /**
     * Takes only the request. No result is read, and in the remote branch getException is not
     * consulted.
     */
    public void forceTimestampChange(PRequest request) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.forceTimestampChange(request);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.executeMethod("forceTimestampChange");
        }
    }

    /**
     * Sends the project's ObjectId, a second ObjectId named syncKey and the access level, and
     * returns the server's int.
     */
    public int markProjectAsOpened(PRequest request, ObjectId projObjectId, ObjectId syncKey, ProjectAccessLevel projectAccessLevel) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.markProjectAsOpened(request, projObjectId, syncKey, projectAccessLevel);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(projObjectId, ObjectId.class);
            this.proxyObject.addParm(syncKey, ObjectId.class);
            this.proxyObject.addParm(projectAccessLevel, ProjectAccessLevel.class);
            this.proxyObject.executeMethod("markProjectAsOpened");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Takes no PRequest. The sender, three recipient arrays, subject and content go as given, with
     * each array tagged Address[].class.
     */
    public void sendMail(Address from, Address[] tos, Address[] ccs, Address[] bccs, String subject, String content) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.sendMail(from, tos, ccs, bccs, subject, content);
        } else {
            this.proxyObject.addParm(from, Address.class);
            this.proxyObject.addParm(tos, Address[].class);
            this.proxyObject.addParm(ccs, Address[].class);
            this.proxyObject.addParm(bccs, Address[].class);
            this.proxyObject.addParm(subject, String.class);
            this.proxyObject.addParm(content, String.class);
            this.proxyObject.executeMethod("sendMail");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Looks up a setting by property name. No exception is read back in the remote branch, and the
     * String result is returned as cast, null included.
     */
    public String getStringSetting(String property) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getStringSetting(property);
        } else {
            this.proxyObject.addParm(property, String.class);
            this.proxyObject.executeMethod("getStringSetting");
            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * Adds a user name to the lookup. It shares the remote name getStringSetting with the
     * one-argument form, so the second String.class tag is the only difference between the two
     * calls.
     */
    public String getStringSetting(String property, String userName) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getStringSetting(property, userName);
        } else {
            this.proxyObject.addParm(property, String.class);
            this.proxyObject.addParm(userName, String.class);
            this.proxyObject.executeMethod("getStringSetting");
            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * Sends a table name and a column name and returns the String the server produces. Failures
     * map as in the other PhoenixException methods.
     */
    public String getNextKey(String table, String columnname1) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getNextKey(table, columnname1);
        } else {
            this.proxyObject.addParm(table, String.class);
            this.proxyObject.addParm(columnname1, String.class);
            this.proxyObject.executeMethod("getNextKey");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * projectIds and userObjsIds are single strings, not arrays, and roleIds is an int[] tagged
     * int[].class. The primitive boolean[] result is cast directly, without an exception check.
     */
    public boolean[] getUserProjectAssociation(PRequest request, String projectIds, String userObjsIds, String tableName, int[] roleIds) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getUserProjectAssociation(request, projectIds, userObjsIds, tableName, roleIds);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(projectIds, String.class);
            this.proxyObject.addParm(userObjsIds, String.class);
            this.proxyObject.addParm(tableName, String.class);
            this.proxyObject.addParm(roleIds, int[].class);
            this.proxyObject.executeMethod("getUserProjectAssociation");
            return (boolean[])this.proxyObject.getResult();
        }
    }

    /**
     * Companion to getUserProjectAssociation without the project ids. It returns a raw Collection
     * cast to Collection<String>.
     */
    public Collection<String> getUserAssociatedProjects(PRequest request, String userObjsIds, String tableName, int[] roleIds) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getUserAssociatedProjects(request, userObjsIds, tableName, roleIds);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(userObjsIds, String.class);
            this.proxyObject.addParm(tableName, String.class);
            this.proxyObject.addParm(roleIds, int[].class);
            this.proxyObject.executeMethod("getUserAssociatedProjects");
            return (Collection)this.proxyObject.getResult();
        }
    }

    /**
     * Takes two strings and returns one. No PRequest is sent, and the remote result is cast to
     * String without an exception check.
     */
    public String getObsIdsOfAllParents(String wbsObsIds, String projObsId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getObsIdsOfAllParents(wbsObsIds, projObsId);
        } else {
            this.proxyObject.addParm(wbsObsIds, String.class);
            this.proxyObject.addParm(projObsId, String.class);
            this.proxyObject.executeMethod("getObsIdsOfAllParents");
            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * Returns a raw List cast to List<String> for the request. Its elements are not checked here.
     */
    public List<String> getExclusiveOpenedProjects(PRequest request) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getExclusiveOpenedProjects(request);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.executeMethod("getExclusiveOpenedProjects");
            return (List)this.proxyObject.getResult();
        }
    }

    /**
     * In-process, the server method receives the caller's NotificationSender instance itself.
     * Remotely it is added as a parameter like any other, and failures map as in the other
     * PhoenixException methods.
     */
    public void sendNotifications(PRequest request, NotificationSender notificationSender) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.sendNotifications(request, notificationSender);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(notificationSender, NotificationSender.class);
            this.proxyObject.executeMethod("sendNotifications");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Has no result. Success is a normal return, and any refusal or error can only reach the
     * caller as an exception, rethrown or wrapped as elsewhere.
     */
    public void assertCanDeleteObject(PRequest request, String boName, ObjectId objId, ObjectId projId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.assertCanDeleteObject(request, boName, objId, projId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(boName, String.class);
            this.proxyObject.addParm(objId, ObjectId.class);
            this.proxyObject.addParm(projId, ObjectId.class);
            this.proxyObject.executeMethod("assertCanDeleteObject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Array form of assertCanDeleteObject, with the ObjectId[] tagged ObjectId[].class. It shares
     * the assert semantics: no return value, and exceptions only.
     */
    public void assertCanDeleteObjects(PRequest request, String boName, ObjectId[] objIds, ObjectId projId) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.assertCanDeleteObjects(request, boName, objIds, projId);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(boName, String.class);
            this.proxyObject.addParm(objIds, ObjectId[].class);
            this.proxyObject.addParm(projId, ObjectId.class);
            this.proxyObject.executeMethod("assertCanDeleteObjects");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

        }
    }

    /**
     * Takes two strings and returns nothing. The remote branch neither reads a result nor checks
     * getException.
     */
    public void removeRootResourceNodesCache(String dbInstanceId, String resId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.removeRootResourceNodesCache(dbInstanceId, resId);
        } else {
            this.proxyObject.addParm(dbInstanceId, String.class);
            this.proxyObject.addParm(resId, String.class);
            this.proxyObject.executeMethod("removeRootResourceNodesCache");
        }
    }

    /**
     * Checks one project by its string id. The remote Boolean result is unboxed with no
     * getException check.
     */
    public boolean projWbsHasTimesheetActuals(PRequest preq, String projId) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.projWbsHasTimesheetActuals(preq, projId);
        } else {
            this.proxyObject.addParm(preq, PRequest.class);
            this.proxyObject.addParm(projId, String.class);
            this.proxyObject.executeMethod("projWbsHasTimesheetActuals");
            // A null result here would throw NullPointerException at unboxing.
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Returns the server's Timestamp, cast without unboxing, so null passes through.
     */
    public Timestamp getSafetyDate(PRequest preq) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getSafetyDate(preq);
        } else {
            this.proxyObject.addParm(preq, PRequest.class);
            this.proxyObject.executeMethod("getSafetyDate");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (Timestamp)this.proxyObject.getResult();
        }
    }

    /**
     * Returns the String the server method yields for the request. It declares PhoenixException
     * and maps failures like the other query methods.
     */
    public String getDBEncoding(PRequest preq) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getDBEncoding(preq);
        } else {
            this.proxyObject.addParm(preq, PRequest.class);
            this.proxyObject.executeMethod("getDBEncoding");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * The int comes back as an Integer and is unboxed. This class attaches no meaning to its
     * values.
     */
    public int getDBType(PRequest preq) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getDBType(preq);
        } else {
            this.proxyObject.addParm(preq, PRequest.class);
            this.proxyObject.executeMethod("getDBType");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Declares no checked exception. The remote Boolean result is unboxed directly after
     * executeMethod.
     */
    public boolean isSuperUser(PRequest preq) {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.isSuperUser(preq);
        } else {
            this.proxyObject.addParm(preq, PRequest.class);
            this.proxyObject.executeMethod("isSuperUser");
            return ((Boolean)this.proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Sends the request and one string, objObsList, and returns the server's String. Exceptions
     * map as in the other PhoenixException methods.
     */
    public String getProjectIdsOfAllParents(PRequest request, String objObsList) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.getProjectIdsOfAllParents(request, objObsList);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(objObsList, String.class);
            this.proxyObject.executeMethod("getProjectIdsOfAllParents");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return (String)this.proxyObject.getResult();
        }
    }

    /**
     * Declares throws Exception, so the remote branch rethrows whatever exception the proxy
     * reports, checked or not, with no wrapping.
     */
    public void addImportJob(String jobData, String taskData, ImportProjectInfo projectInfo, List<ClobberImportOptions> importOptions) throws Exception {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.addImportJob(jobData, taskData, projectInfo, importOptions);
        } else {
            this.proxyObject.addParm(jobData, String.class);
            this.proxyObject.addParm(taskData, String.class);
            this.proxyObject.addParm(projectInfo, ImportProjectInfo.class);
            // If the class of importOptions does not implement Serializable, this cast throws
            // ClassCastException before the call. A null list passes the cast. The tag is the raw
            // List.class, so the element type is not carried.
            this.proxyObject.addParm((Serializable)importOptions, List.class);
            this.proxyObject.executeMethod("addImportJob");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                // Checked exceptions leave as they are, which the throws Exception clause allows.
                // Callers see the proxy's exception object itself, not an
                // UndeclaredThrowableException.
                throw ex;
            }

        }
    }

    /**
     * Passes taskObject, an OutputStream and an ExportProjectInfo, and handles exceptions the same
     * way as addImportJob.
     */
    public void exportProject(String taskObject, OutputStream oos, ExportProjectInfo exportProjectInfo) throws Exception {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            reqMgr.exportProject(taskObject, oos, exportProjectInfo);
        } else {
            this.proxyObject.addParm(taskObject, String.class);
            // The stream must implement Serializable for the remote branch; otherwise this cast
            // throws ClassCastException before executeMethod. In-process the stream goes to the
            // server method as is, with no cast.
            this.proxyObject.addParm((Serializable)oos, OutputStream.class);
            this.proxyObject.addParm(exportProjectInfo, ExportProjectInfo.class);
            this.proxyObject.executeMethod("exportProject");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw ex;
            }

        }
    }

    /**
     * Forwards the source and destination baseline ObjectIds and returns the server's int, unboxed
     * in the remote branch.
     */
    public int copyBaseline(PRequest request, ObjectId sourceBaselineObject, ObjectId destProjectBaselineObject) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.copyBaseline(request, sourceBaselineObject, destProjectBaselineObject);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(sourceBaselineObject, ObjectId.class);
            this.proxyObject.addParm(destProjectBaselineObject, ObjectId.class);
            this.proxyObject.executeMethod("copyBaseline");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Five arguments: the activity's ObjectId, the destination WBS ObjectId, a name, and
     * sIDIncrement, a String passed through as is. The int result is unboxed remotely.
     */
    public int copyActivity(PRequest request, ObjectId activityObjectId, ObjectId destProjWbsObjectId, String destActivityName, String sIDIncrement) throws PhoenixException {
        if (proxyFactory.isInProcess()) {
            com.pelsavia.bo.remotable.ReqMgr reqMgr = (com.pelsavia.bo.remotable.ReqMgr)RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().getObject(this.proxyObject.getID());
            return reqMgr.copyActivity(request, activityObjectId, destProjWbsObjectId, destActivityName, sIDIncrement);
        } else {
            this.proxyObject.addParm(request, PRequest.class);
            this.proxyObject.addParm(activityObjectId, ObjectId.class);
            this.proxyObject.addParm(destProjWbsObjectId, ObjectId.class);
            this.proxyObject.addParm(destActivityName, String.class);
            this.proxyObject.addParm(sIDIncrement, String.class);
            this.proxyObject.executeMethod("copyActivity");
            Exception ex = this.proxyObject.getException();
            if (ex != null) {
                if (ex instanceof PhoenixException) {
                    throw (PhoenixException)ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException)ex;
                }
                throw new UndeclaredThrowableException(ex);
            }

            return ((Integer)this.proxyObject.getResult()).intValue();
        }
    }

    /**
     * Releases the server object when this instance is finalized. In-process it is removed from
     * the shared object state by ID; remotely the proxy runs its finalizer. Both branches rely on
     * proxyObject, which the constructor sets.
     */
    @Override
    protected void finalize() throws Throwable {
        if (proxyFactory.isInProcess()) {
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().removeObject(this.proxyObject.getID());
        } else {
            this.proxyObject.executeFinalizer();
        }

        // Runs after the release, so the superclass's finalization still takes place.
        super.finalize();
    }

    /**
     * Creates the proxy through the shared context and has it construct the server object. Each
     * method here reads this.proxyObject, so construction must finish before any of them is
     * called.
     */
    public ReqMgr() {
        this.proxyObject = proxyFactory.createProxyObject();
        // The fully qualified name must match the server class that the in-process branches cast
        // to.
        this.proxyObject.executeConstructor("com.pelsavia.bo.remotable.ReqMgr");
    }
}
