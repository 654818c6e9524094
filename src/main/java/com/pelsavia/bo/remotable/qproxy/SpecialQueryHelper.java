/*
 * Routes a set of static query and project-state operations to the like-named class in
 * com.pelsavia.bo.remotable, either by calling it directly or by packing the arguments into a
 * QProxyObject. Each static method asks the shared QProxyContext isLocal() on every call. When the
 * answer is false, it builds a fresh proxy object, adds the arguments in order, invokes the target
 * by class and method name strings, and reads back the result, the recorded exception, or both.
 * Methods declared to throw PhoenixException turn a recorded exception into a thrown one; the
 * others return the cast result, or nothing. Each instance owns one proxy object: the constructor
 * runs the remote constructor on it, and finalize releases it.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Collection;
import java.util.List;

/**
 * Proxy for com.pelsavia.bo.remotable.SpecialQueryHelper: calls it directly when running
 * in-process, otherwise forwards each call through a QProxyObject.
 */
public class SpecialQueryHelper {
    public static final int RS_CONTEXT_ID = 888;

    /**
     * One context, obtained when the class loads, shared by every static call and every instance.
     * Its isLocal() answer is asked again on each call, not cached here, so the choice of branch
     * follows whatever the context reports at that moment.
     */
    private static QProxyContext queryProxyFactory = QProxyContext.getInstance();
    /**
     * The field initializer creates this per-instance proxy, so it already exists when the
     * constructor body calls executeConstructor on it. The static methods cannot reach it; each
     * declares its own local proxyObject that shadows this name.
     */
    private QProxyObject proxyObject = queryProxyFactory.createProxyObject();

    /**
     * Void operation, so the remote branch has no result to read. Its only outcomes are side
     * effects in the target or an exception, which is why getException is checked after the call.
     */
    public static void populateHQuery(PRequest pRequest, Object objectIdBuffer) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            // In-process path: the target's own exceptions propagate unchanged, with no proxy
            // object created.
            com.pelsavia.bo.remotable.SpecialQueryHelper.populateHQuery(pRequest, objectIdBuffer);
        } else {
            // A new proxy object per call keeps argument lists from different calls apart; nothing
            // here reuses or shares it.
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            // The cast requires the buffer to implement Serializable. A non-serializable object
            // fails with ClassCastException here, before anything is sent, while null passes the
            // cast. Object.class is given as the type, not the runtime class, which mirrors this
            // method's declared parameter type.
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            // The target is named only by strings, so the compiler does not catch a renamed class
            // or method or a changed parameter list. The addParm calls above must follow the
            // target's parameter order: PRequest first, then the buffer.
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "populateHQuery");
            // The exception is read only after executeStaticMethod returns. A null here is the
            // only sign that the remote call completed normally.
            Exception exception = proxyObject.getException();
            if (exception != null) {
                // A PhoenixException is rethrown as is, because this method declares it and
                // callers can catch it by type.
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Two String arguments follow the request. Strings are Serializable, so no cast is needed. No
     * exception check follows the remote call, and the caller receives whatever getResult returns.
     */
    public static PrmRowSet getProjectProjectCodeForProjectTypeCode(PRequest pRequest, String projectCodeValueBuffer, String projectCodeTypeObjectId) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectProjectCodeForProjectTypeCode(pRequest, projectCodeValueBuffer, projectCodeTypeObjectId);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(projectCodeValueBuffer, String.class);
            proxyObject.addParm(projectCodeTypeObjectId, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectProjectCodeForProjectTypeCode");
            // A null result is returned as null. A result of any other type than PrmRowSet throws
            // ClassCastException here.
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same shape as the neighbouring count queries: the request, then an opaque whereClause
     * object, which must be Serializable (or null) to take the remote path.
     */
    public static PrmRowSet getProjectCountsByPortfolio(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectCountsByPortfolio(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            // The method-name string must match this method's own name. A copy that keeps an old
            // string would call a different remote method with no error at compile time.
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectCountsByPortfolio");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Differs from getProjectCountsByPortfolio only in the target method string. The argument
     * handling and the unchecked result cast are identical.
     */
    public static PrmRowSet getProjectCountsByEps(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectCountsByEps(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectCountsByEps");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same forwarding pattern. The whereClause content is passed through untouched, and this proxy
     * neither builds nor checks it.
     */
    public static PrmRowSet getProjectCountsByCode(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectCountsByCode(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectCountsByCode");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same two-argument forwarding. The return type is a row set, not a number, so any count has
     * to be read from its rows by the caller.
     */
    public static PrmRowSet getProjectCount(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectCount(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectCount");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same forwarding as getProjectCount but aimed at the target's getActivityCount. Only the
     * method-name string differs.
     */
    public static PrmRowSet getActivityCount(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getActivityCount(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getActivityCount");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Another two-argument forwarder. A null whereClause is sent as null and passes the
     * Serializable cast.
     */
    public static PrmRowSet getUDFValueCount(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getUDFValueCount(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getUDFValueCount");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Unlike the count queries above, this one declares PhoenixException, so the remote branch
     * checks the recorded exception before touching the result.
     */
    public static PrmRowSet getNextID(PRequest pRequest, Object whereClause) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getNextID(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getNextID");
            // The exception is checked first, so a failed remote call never reaches the result
            // cast below.
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                // Reached only when no exception was recorded, and the result is then cast to
                // PrmRowSet as in the other row-set methods.
                return (PrmRowSet)proxyObject.getResult();
            }
        }
    }

    /**
     * Plain forwarder with no exception check. The whereClause must be Serializable or null.
     */
    public static PrmRowSet getColumnMaxValue(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getColumnMaxValue(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getColumnMaxValue");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Returns a row set rather than a boolean, so how to read the answer from it is left to the
     * caller.
     */
    public static PrmRowSet hasOBSAccessOnProject(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.hasOBSAccessOnProject(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "hasOBSAccessOnProject");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same two-argument forwarding, with no exception translation on the remote path.
     */
    public static PrmRowSet getUserIsProjectOwner(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getUserIsProjectOwner(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getUserIsProjectOwner");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same pattern. Nothing is done with the result besides the PrmRowSet cast.
     */
    public static PrmRowSet getProjectCodeValues(PRequest pRequest, Object whereClause) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectCodeValues(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)whereClause, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectCodeValues");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Five arguments of mixed kinds: two Strings, a Collection and a primitive int. The Collection
     * and int need the most care to keep in step with the target signature.
     */
    public static PrmRowSet executeBigInClause(PRequest pRequest, String tableName, String columnName, Collection<String> inClauseLiteralsBuffer, int maxINClauseColumnSize) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.executeBigInClause(pRequest, tableName, columnName, inClauseLiteralsBuffer, maxINClauseColumnSize);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(tableName, String.class);
            proxyObject.addParm(columnName, String.class);
            // The collection must itself implement Serializable, as ArrayList or HashSet do. A
            // collection type that does not implement it fails here with ClassCastException.
            // Collection.class mirrors the declared parameter type, not the concrete class.
            proxyObject.addParm((Serializable)inClauseLiteralsBuffer, Collection.class);
            // The int is autoboxed to pass as an argument, and int.class keeps it described as a
            // primitive parameter rather than Integer.
            proxyObject.addParm(maxINClauseColumnSize, int.class);

            // The remote exception check after this call follows the same three-way translation
            // used throughout.
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "executeBigInClause");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                // Only on the success path is the result cast to PrmRowSet and returned.
                return (PrmRowSet)proxyObject.getResult();
            }
        }
    }

    /**
     * Six arguments: four Integer wrappers that may be null and one primitive boolean that cannot.
     * Their order in the addParm calls must match this signature exactly, because several share
     * the same type and a swap would go unnoticed.
     */
    public static void populateUPKForTSA(PRequest pRequest, Integer upkBuffer, boolean isResourceBuffer, Integer resourceUPKBuffer, Integer projectUPKBuffer, Integer curr_date) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.populateUPKForTSA(pRequest, upkBuffer, isResourceBuffer, resourceUPKBuffer, projectUPKBuffer, curr_date);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            // Integer.class, not int.class, matches the wrapper parameter, so a null value can be
            // passed.
            proxyObject.addParm(upkBuffer, Integer.class);
            // boolean.class describes the primitive parameter, and the value is autoboxed for the
            // call.
            proxyObject.addParm(isResourceBuffer, boolean.class);
            proxyObject.addParm(resourceUPKBuffer, Integer.class);
            proxyObject.addParm(projectUPKBuffer, Integer.class);
            // The last argument is marked with the same Integer.class as the others; only its
            // position distinguishes it.
            proxyObject.addParm(curr_date, Integer.class);

            // Void target, so only the exception is inspected afterwards.
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "populateUPKForTSA");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Same shape as populateHQuery: a request plus an opaque buffer that must be Serializable,
     * with no result.
     */
    public static void populateUAccessForUser(PRequest pRequest, Object objectIdBuffer) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.populateUAccessForUser(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "populateUAccessForUser");
            // With no result to return, a recorded exception is the only outcome the caller can
            // see.
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Takes a typed ObjectId rather than an opaque Object, so no Serializable cast is needed
     * before addParm.
     */
    public static void clearOpenedProjects(PRequest pRequest, ObjectId user_object_id) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.clearOpenedProjects(pRequest, user_object_id);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            // ObjectId.class mirrors the declared parameter type.
            proxyObject.addParm(user_object_id, ObjectId.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "clearOpenedProjects");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Both extra parameters are primitive ints here, including one named whereClause, unlike the
     * Object whereClause used elsewhere in this class.
     */
    public static void openProjectsAsReadOnly(PRequest pRequest, int cursor_expression, int whereClause) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.openProjectsAsReadOnly(pRequest, cursor_expression, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            // int.class and int.class in this order must match the target's two int parameters.
            // Swapping the values would not be detected because the types are the same.
            proxyObject.addParm(cursor_expression, int.class);
            proxyObject.addParm(whereClause, int.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "openProjectsAsReadOnly");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Project id then user id, both ObjectId. Since the types match, their order is the only thing
     * that tells them apart on the remote side.
     */
    public static void openProjectAsReadOnly(PRequest pRequest, ObjectId projectObjectId, ObjectId userObjectId) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.openProjectAsReadOnly(pRequest, projectObjectId, userObjectId);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(projectObjectId, ObjectId.class);
            proxyObject.addParm(userObjectId, ObjectId.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "openProjectAsReadOnly");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Returns an int, and declares PhoenixException, so the remote branch checks the exception
     * before unboxing.
     */
    public static int markProjectAsOpened(PRequest pRequest, ObjectId projectObjectId, ObjectId userObjectId, ProjectAccessLevel accessLevel) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.markProjectAsOpened(pRequest, projectObjectId, userObjectId, accessLevel);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(projectObjectId, ObjectId.class);
            proxyObject.addParm(userObjectId, ObjectId.class);
            // The enum value is sent with its declared class, ProjectAccessLevel.class.
            proxyObject.addParm(accessLevel, ProjectAccessLevel.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "markProjectAsOpened");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                // The result is expected as an Integer. A null result throws NullPointerException
                // on unboxing, and a non-Integer throws ClassCastException.
                return ((Integer)proxyObject.getResult()).intValue();
            }
        }
    }

    /**
     * Plain forwarder taking an opaque buffer, with no exception check on the remote branch.
     */
    public static PrmRowSet getProjectsAndTeamsForCommCenterNew(PRequest pRequest, Object objectIdBuffer) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getProjectsAndTeamsForCommCenterNew(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getProjectsAndTeamsForCommCenterNew");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same shape as getProjectsAndTeamsForCommCenterNew, differing only in the target name string.
     */
    public static PrmRowSet getUserMappedProjectCodeTypes(PRequest pRequest, Object objectIdBuffer) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getUserMappedProjectCodeTypes(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getUserMappedProjectCodeTypes");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same forwarding again. The buffer must be Serializable or null.
     */
    public static PrmRowSet getUserMappedProjectCodeValues(PRequest pRequest, Object objectIdBuffer) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getUserMappedProjectCodeValues(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getUserMappedProjectCodeValues");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Void and exception-checked, the same shape as populateUAccessForUser.
     */
    public static void populateResourceListForUser(PRequest pRequest, Object objectIdBuffer) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.populateResourceListForUser(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "populateResourceListForUser");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            }
        }
    }

    /**
     * Returns a row set and declares PhoenixException, so the result is read only after a clean
     * exception check.
     */
    public static PrmRowSet userHasResourceAccess(PRequest pRequest, Object objectIdBuffer) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.userHasResourceAccess(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "userHasResourceAccess");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                return (PrmRowSet)proxyObject.getResult();
            }
        }
    }

    /**
     * Same exception-then-result order as userHasResourceAccess.
     */
    public static PrmRowSet projWbsHasTimesheetActuals(PRequest pRequest, Object objectIdBuffer) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.projWbsHasTimesheetActuals(pRequest, objectIdBuffer);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm((Serializable)objectIdBuffer, Object.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "projWbsHasTimesheetActuals");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                return (PrmRowSet)proxyObject.getResult();
            }
        }
    }

    /**
     * Returns an int without any exception check on the remote path.
     */
    public static int getChildEPSCount(PRequest pRequest, String parentExpression) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getChildEPSCount(pRequest, parentExpression);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(parentExpression, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getChildEPSCount");
            // Unboxing a null result throws NullPointerException, and a result that is not an
            // Integer throws ClassCastException.
            return ((Integer)proxyObject.getResult()).intValue();
        }
    }

    /**
     * The List<?> wildcard means element types are not checked here, and the list itself must
     * implement Serializable to pass the cast.
     */
    public static PrmRowSet getEPSChildrenCounts(PRequest pRequest, List<?> epsObjectIds) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getEPSChildrenCounts(pRequest, epsObjectIds);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            // List.class mirrors the declared parameter type rather than the concrete list class.
            proxyObject.addParm((Serializable)epsObjectIds, List.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getEPSChildrenCounts");
            return (PrmRowSet)proxyObject.getResult();
        }
    }

    /**
     * Same shape as getChildEPSCount but sent to the target's getEPSChildrenCount. Only the
     * method-name string differs.
     */
    public static int getEPSChildrenCount(PRequest pRequest, String parentExpression) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getEPSChildrenCount(pRequest, parentExpression);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(parentExpression, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getEPSChildrenCount");
            // Same unboxing rules as getChildEPSCount: null gives NullPointerException.
            return ((Integer)proxyObject.getResult()).intValue();
        }
    }

    /**
     * Void and declares no checked exception. In the remote branch nothing is read back, so the
     * method returns once executeStaticMethod returns.
     */
    public static void deleteUserUsession(PRequest pRequest, String whereClause) {
        if (queryProxyFactory.isLocal()) {
            com.pelsavia.bo.remotable.SpecialQueryHelper.deleteUserUsession(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(whereClause, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "deleteUserUsession");
        }
    }

    /**
     * The result is expected as a Boolean. A null result throws NullPointerException when unboxed.
     */
    public static boolean isCalendarAssignedInAnyActivities(PRequest pRequest, String calenderId, String excludeProjectId) {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.isCalendarAssignedInAnyActivities(pRequest, calenderId, excludeProjectId);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(calenderId, String.class);
            proxyObject.addParm(excludeProjectId, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "isCalendarAssignedInAnyActivities");
            // The Boolean cast and unboxing happen in one step, so a result of another type fails
            // with ClassCastException.
            return ((Boolean)proxyObject.getResult()).booleanValue();
        }
    }

    /**
     * Returns List<String>, but the remote path can only check that the result is a List.
     */
    public static List<String> getAllWBS(PRequest pRequest, String whereClause) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.getAllWBS(pRequest, whereClause);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(whereClause, String.class);

            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "getAllWBS");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                // Raw List cast: element types are not checked here, so a non-String element fails
                // only when the caller reads it as a String.
                return (List)proxyObject.getResult();
            }
        }
    }

    /**
     * Four ObjectId arguments: from and to project, then from and to WBS. All share one type, so
     * only their order distinguishes them.
     */
    public static int copyBaseline(PRequest pRequest, ObjectId fromProjectObjectId, ObjectId toProjectObjectId, ObjectId fromWbsObjectId, ObjectId toWbsObjectId) throws PhoenixException {
        if (queryProxyFactory.isLocal()) {
            return com.pelsavia.bo.remotable.SpecialQueryHelper.copyBaseline(pRequest, fromProjectObjectId, toProjectObjectId, fromWbsObjectId, toWbsObjectId);
        } else {
            QProxyObject proxyObject = queryProxyFactory.createProxyObject();
            proxyObject.addParm(pRequest, PRequest.class);
            proxyObject.addParm(fromProjectObjectId, ObjectId.class);
            proxyObject.addParm(toProjectObjectId, ObjectId.class);
            proxyObject.addParm(fromWbsObjectId, ObjectId.class);
            proxyObject.addParm(toWbsObjectId, ObjectId.class);

            // The remote result is read only if no exception was recorded.
            proxyObject.executeStaticMethod("com.pelsavia.bo.remotable.SpecialQueryHelper", "copyBaseline");
            Exception exception = proxyObject.getException();
            if (exception != null) {
                if (exception instanceof PhoenixException) {
                    throw (PhoenixException)exception;
                } else if (exception instanceof RuntimeException) {
                    throw (RuntimeException)exception;
                } else {
                    throw new UndeclaredThrowableException(exception);
                }
            } else {
                // Same Integer unboxing as markProjectAsOpened: null gives NullPointerException.
                return ((Integer)proxyObject.getResult()).intValue();
            }
        }
    }

    // Releases the state held for this proxy instance, locally or on the remote side.
    @Override
    protected void finalize() throws Throwable {
        if (queryProxyFactory.isLocal()) {
            // In-process, no remote finalizer is run. Instead the state registered under this
            // proxy's ID is released through the remote manager's state holder.
            RemoteQManagerFactory.getRemoteQManager().getQProxyObjectState().releaseObject(proxyObject.getID());
        } else {
            // Out of process, the proxy object runs the finalizer on the remote side for the
            // instance it constructed.
            proxyObject.executeFinalizer();
        }
        // The superclass finalizer runs only after the proxy state has been released.
        super.finalize();
    }

    public SpecialQueryHelper() {
        // Runs for every instance whether or not the context is local. It uses the instance proxy
        // created by the field initializer, the same one finalize later releases.
        proxyObject.executeConstructor("com.pelsavia.bo.remotable.SpecialQueryHelper");
    }
}
