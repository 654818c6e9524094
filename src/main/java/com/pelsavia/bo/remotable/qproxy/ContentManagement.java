/*
 * Gives callers one static entry point for each content-repository operation, and each one runs
 * either in-process or through a proxy depending on the shared QProxyContext. Each static method
 * first asks qProxyFactory.isLocal(). When that is true, it calls the static method of the same
 * name on com.pelsavia.bo.remotable.ContentManagement directly, with the same arguments. Otherwise
 * it gets a new QProxyObject, adds each argument with its declared class in parameter order, runs
 * executeStaticMethod by class and method name, and reads the outcome through getException and
 * getResult. Most methods map a reported exception onto their own throws clause before casting the
 * result, but the boolean capability queries without a throws clause and getAutovueTO read the
 * result directly. Instances exist only to mirror a proxied object: the constructor asks the proxy
 * to construct the target class, and finalize releases it again.
 */
package com.pelsavia.bo.remotable.qproxy;

import com.pelsavia.infr.q.QProxyObject;
import com.pelsavia.infr.q.RemoteQManagerFactory;
import com.pelsavia.infr.q.QProxyContext;
import com.pelsavia.infr.srvcs.cr.CRDocumentTO;
import com.pelsavia.infr.srvcs.cr.CRFolderTO;
import com.pelsavia.infr.srvcs.cr.CRSearchCriteriaTO;
import com.pelsavia.infr.srvcs.cr.CRSessionTO;
import com.pelsavia.infr.srvcs.cr.CRTO;
import com.pelsavia.infr.srvcs.cr.ContentRepositoryException;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-call state of its own. The static methods share only qProxyFactory, and each remote
 * call requests a new QProxyObject from it rather than reusing the instance field.
 */
public class ContentManagement {
   /**
    * Obtained once at class initialization and consulted by every method. isLocal() is asked on
    * each call rather than cached, so the local-or-remote choice follows whatever the context
    * reports at call time. Static initialization completes before any instance exists, which is
    * why the instance initializer of qProxy can already use it.
    */
   private static QProxyContext   qProxyFactory = QProxyContext.getInstance();
   /**
    * Per-instance proxy handle. Field initialization runs before the constructor body, so
    * executeConstructor can use this handle without a null check. Only the constructor and
    * finalize read it; none of the static operations do.
    */
   private QProxyObject                     qProxy  = qProxyFactory.newProxyObject();

   /**
    * Session-only boolean query that declares no checked exception. In remote mode it reads no
    * exception back from the proxy, unlike login.
    */
   public static boolean isInitialized(CRSessionTO sessionTO){
      // In local mode the target is called directly, so arguments are passed by reference and any
      // exception it throws reaches the caller unchanged, without mapping or wrapping.
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isInitialized ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      // Each argument is paired with the class of the matching parameter in the target signature,
      // and the addParm calls follow that signature's order. Reordering or dropping one would
      // describe a different parameter list.
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      // The target is named by strings for the class and the method. Renaming either would not be
      // caught at compile time on this path, while the direct call in the local branch would be.
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isInitialized" );
      // The cast from Object to boolean unboxes a Boolean. A null result throws
      // NullPointerException here, and a result of any other type throws ClassCastException.
      return (boolean)qproxy.getResult();
   }

   /**
    * Void operation. The local branch returns right after delegating so the proxy steps are not
    * run as well. In remote mode the only outcome is whether an exception was reported.
    */
   public static void login(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.login ( sessionTO );
         return;
      }
      // Each remote call builds its own QProxyObject from the shared context instead of using the
      // instance field, so none of these static methods needs a ContentManagement instance.
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "login" );
      // Maps the reported exception onto this method's throws clause in a fixed order. A
      // ContentRepositoryException or an unchecked exception is rethrown as the same object. Any
      // other checked exception is wrapped in UndeclaredThrowableException, whose
      // getUndeclaredThrowable() returns the original. This block recurs in every method that
      // declares ContentRepositoryException.
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         // Example: a reported IOException is neither a ContentRepositoryException nor a
         // RuntimeException, so it reaches this line and is thrown wrapped. That lets the method
         // keep ContentRepositoryException as its only declared checked exception.
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Same two-branch shape as login, differing only in the target method name. Exceptions from the
    * local delegate propagate unchanged because nothing wraps them on that path.
    */
   public static void logout(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.logout ( sessionTO );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "logout" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Like login and logout, takes only the session and returns nothing. Success is signalled
    * solely by the absence of an exception.
    */
   public static void destroy(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.destroy ( sessionTO );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "destroy" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * The session and then the CRTO are sent in parameter order. Whatever subclass instance is
    * passed as crTO, the declared class stays CRTO.class, which matches the target signature.
    */
   public static void delete(CRSessionTO sessionTO,CRTO crTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.delete ( sessionTO, crTO );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "delete" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * The CRDocumentTO returned comes from the delegate in local mode or from the proxy result in
    * remote mode. On the remote path the cast lets a null result through and throws
    * ClassCastException for any other type.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentTO addDocument(CRSessionTO sessionTO,CRDocumentTO docTO,byte[] content) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.addDocument ( sessionTO, docTO, content );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( docTO, com.pelsavia.infr.srvcs.cr.CRDocumentTO.class );
      // content is declared as byte[].class. In local mode the same array object reaches the
      // delegate, so any change the delegate makes to it is visible to the caller.
      qproxy.addParm ( content, byte[].class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "addDocument" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      // Reached only when getException returned null, so the result is read only after a call that
      // reported no failure.
      return (com.pelsavia.infr.srvcs.cr.CRDocumentTO)qproxy.getResult();
   }

   /**
    * path and version are both declared as String, so only their order in the addParm calls
    * separates them. Swapping those two calls would still match the signature by type but would
    * hand each value to the wrong parameter.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentTO getDocument(CRSessionTO sessionTO,String path,String version) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getDocument ( sessionTO, path, version );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( path, String.class );
      qproxy.addParm ( version, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getDocument" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentTO)qproxy.getResult();
   }

   /**
    * Both getDescription overloads send the same method name. Between the two remote calls, only
    * the declared class of the second argument differs: String here and CRTO in the overload
    * below.
    */
   public static com.pelsavia.infr.srvcs.cr.CRTO getDescription(CRSessionTO sessionTO,String path) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getDescription ( sessionTO, path );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( path, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getDescription" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRTO)qproxy.getResult();
   }

   /**
    * Overload that identifies the node by the CRTO itself rather than by its path. It returns the
    * same CRTO type and uses the same exception mapping.
    */
   public static com.pelsavia.infr.srvcs.cr.CRTO getDescription(CRSessionTO sessionTO,CRTO crTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getDescription ( sessionTO, crTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getDescription" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRTO)qproxy.getResult();
   }

   /**
    * Fetches raw bytes for a path. The two getData overloads send the same name and differ
    * remotely by argument count: three here (session, path, type) and four in the version-taking
    * form below.
    */
   public static byte[] getData(CRSessionTO sessionTO,String path,com.pelsavia.common.cr.CRAuditType type) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getData ( sessionTO, path, type );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( path, String.class );
      // The CRAuditType argument is declared with its own class, so the target must have a
      // parameter of exactly that type at this position.
      qproxy.addParm ( type, com.pelsavia.common.cr.CRAuditType.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getData" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      // The cast to byte[] passes a null result through unchanged; any other non-array type fails
      // with ClassCastException.
      return (byte[])qproxy.getResult();
   }

   /**
    * Inserts a version string between path and type. Path and version share the String type, so
    * only their order keeps them distinct.
    */
   public static byte[] getData(CRSessionTO sessionTO,String path,String version,com.pelsavia.common.cr.CRAuditType type) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getData ( sessionTO, path, version, type );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( path, String.class );
      qproxy.addParm ( version, String.class );
      qproxy.addParm ( type, com.pelsavia.common.cr.CRAuditType.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getData" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (byte[])qproxy.getResult();
   }

   /**
    * Same shape as addDocument, with the folder declared as CRFolderTO.class and the result cast
    * to CRFolderTO.
    */
   public static com.pelsavia.infr.srvcs.cr.CRFolderTO addFolder(CRSessionTO sessionTO,CRFolderTO crFolder) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.addFolder ( sessionTO, crFolder );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crFolder, com.pelsavia.infr.srvcs.cr.CRFolderTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "addFolder" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRFolderTO)qproxy.getResult();
   }

   /**
    * Looks a folder up by one String name. This class forwards the name as given, with no
    * trimming, null check or normalization.
    */
   public static com.pelsavia.infr.srvcs.cr.CRFolderTO getFolder(CRSessionTO sessionTO,String name) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getFolder ( sessionTO, name );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( name, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getFolder" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRFolderTO)qproxy.getResult();
   }

   /**
    * The array result is cast as CRDocumentTO[]. An array with a different component type, such as
    * a plain Object[], would fail that cast even if every element were a CRDocumentTO.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentTO[] getTemplates(CRSessionTO sessionTO,CRFolderTO crFolder) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getTemplates ( sessionTO, crFolder );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crFolder, com.pelsavia.infr.srvcs.cr.CRFolderTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getTemplates" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentTO[])qproxy.getResult();
   }

   /**
    * Returns the base CRTO[] array. This class passes it through without filtering or sorting the
    * entries.
    */
   public static com.pelsavia.infr.srvcs.cr.CRTO[] getFolderChildren(CRSessionTO sessionTO,CRFolderTO crFolder) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getFolderChildren ( sessionTO, crFolder );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crFolder, com.pelsavia.infr.srvcs.cr.CRFolderTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getFolderChildren" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRTO[])qproxy.getResult();
   }

   /**
    * crTO and text are sent in that order. The result is a CRDocumentVersionTO, the same type that
    * checkin and undoCheckout return.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO checkOut(CRSessionTO sessionTO,CRTO crTO,String text) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.checkOut ( sessionTO, crTO, text );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.addParm ( text, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "checkOut" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO)qproxy.getResult();
   }

   /**
    * Four arguments are sent: session, node, text, and the new contents declared as byte[].class.
    * The two String-free reference types before and after text keep the order unambiguous by type
    * except for the single String.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO checkin(CRSessionTO sessionTO,CRTO crTO,String text,byte[] contents) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.checkin ( sessionTO, crTO, text, contents );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.addParm ( text, String.class );
      qproxy.addParm ( contents, byte[].class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "checkin" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO)qproxy.getResult();
   }

   /**
    * Identifies the document by a uniqueId string rather than by a CRTO, unlike checkOut and
    * checkin.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO undoCheckout(CRSessionTO sessionTO,String uniqueId) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.undoCheckout ( sessionTO, uniqueId );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( uniqueId, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "undoCheckout" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO)qproxy.getResult();
   }

   /**
    * Same inputs as undoCheckout. The CRDocumentVersionTO[] cast follows the same exact-array-type
    * rule described for getTemplates.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO[] versionHistory(CRSessionTO sessionTO,String uniqueId) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.versionHistory ( sessionTO, uniqueId );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( uniqueId, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "versionHistory" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentVersionTO[])qproxy.getResult();
   }

   /**
    * Returns an AuditLog. The record cap is forwarded unchanged, and this class does no range
    * check on zero or negative values.
    */
   public static com.pelsavia.workflow.audit.AuditLog auditInfo(CRSessionTO sessionTO,String uniqueId,int maxRecords) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.auditInfo ( sessionTO, uniqueId, maxRecords );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( uniqueId, String.class );
      // maxRecords is autoboxed to Integer for addParm but declared as int.class, which matches
      // the primitive int in the target signature. Declaring Integer.class would describe a
      // different parameter list.
      qproxy.addParm ( maxRecords, int.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "auditInfo" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.workflow.audit.AuditLog)qproxy.getResult();
   }

   /**
    * Two-argument form without a record cap. The remote side tells it apart from the form above
    * only by the missing third argument.
    */
   public static com.pelsavia.workflow.audit.AuditLog auditInfo(CRSessionTO sessionTO,String uniqueId) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.auditInfo ( sessionTO, uniqueId );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( uniqueId, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "auditInfo" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.workflow.audit.AuditLog)qproxy.getResult();
   }

   /**
    * Void call that hands a list of document paths to the target. Generic element types are erased
    * at runtime, so the parameter is declared simply as List.class.
    */
   public static void addRecentDocuments(CRSessionTO sessionTO,List<String> docPaths) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.addRecentDocuments ( sessionTO, docPaths );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      // The list is cast to Serializable before it is added. A List implementation that is not
      // Serializable throws ClassCastException here, before the remote call starts. The local
      // branch has no such cast and accepts any List.
      qproxy.addParm ( (Serializable)docPaths, List.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "addRecentDocuments" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Takes only the session and returns CRDocumentTO[], with the same exception mapping and array
    * cast as getTemplates.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentTO[] getRecentDocuments(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getRecentDocuments ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getRecentDocuments" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentTO[])qproxy.getResult();
   }

   /**
    * Three arguments in order: session, folder and criteria. The folder and criteria are declared
    * as CRFolderTO and CRSearchCriteriaTO, so passing them in swapped positions would not match
    * the signature.
    */
   public static com.pelsavia.infr.srvcs.cr.CRTO[] search(CRSessionTO sessionTO,CRFolderTO folderTO,CRSearchCriteriaTO criteriaTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.search ( sessionTO, folderTO, criteriaTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( folderTO, com.pelsavia.infr.srvcs.cr.CRFolderTO.class );
      qproxy.addParm ( criteriaTO, com.pelsavia.infr.srvcs.cr.CRSearchCriteriaTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "search" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRTO[])qproxy.getResult();
   }

   /**
    * Takes a single CRTO besides the session and returns nothing, so the caller learns of a
    * failure only through an exception.
    */
   public static void moveDocument(CRSessionTO sessionTO,CRTO crTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.moveDocument ( sessionTO, crTO );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "moveDocument" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Sends path, audit_id and comments as three String parameters. Because they share one type,
    * only their addParm order maps each value to the right target parameter.
    */
   public static void terminateReview(CRSessionTO sessionTO,String path,String audit_id,String comments) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.terminateReview ( sessionTO, path, audit_id, comments );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( path, String.class );
      qproxy.addParm ( audit_id, String.class );
      qproxy.addParm ( comments, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "terminateReview" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Returns a String rather than a transfer object. The cast passes null through and rejects any
    * other result type with ClassCastException.
    */
   public static String getRootNode(CRSessionTO sessionTO,CRTO crNodeTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getRootNode ( sessionTO, crNodeTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crNodeTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getRootNode" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (String)qproxy.getResult();
   }

   /**
    * Same argument types and String result as getRootNode; only the target method name differs.
    */
   public static String getDocumentRootNode(CRSessionTO sessionTO,CRTO crNodeTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getDocumentRootNode ( sessionTO, crNodeTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crNodeTO, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getDocumentRootNode" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (String)qproxy.getResult();
   }

   /**
    * isVault is autoboxed to Boolean for addParm but declared as boolean.class, which matches the
    * primitive in the target signature. In remote mode, metadata must implement Serializable for
    * the cast below to succeed.
    */
   public static void update(CRSessionTO sessionTO,String objectPath,Map<String, Object> metadata,boolean isVault) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.update ( sessionTO, objectPath, metadata, isVault );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( objectPath, String.class );
      // Example: a HashMap passes this cast because it implements Serializable. A map type that
      // does not implement it throws ClassCastException here, and nothing is sent.
      qproxy.addParm ( (Serializable)metadata, Map.class );
      qproxy.addParm ( isVault, boolean.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "update" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Overload that identifies the object by CRTO. It shares the method name update with the path
    * form, and the declared class of the second argument (CRTO versus String) is the only
    * difference between their remote calls.
    */
   public static void update(CRSessionTO sessionTO,CRTO crObject,Map<String, Object> metadata,boolean isVault) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.update ( sessionTO, crObject, metadata, isVault );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crObject, com.pelsavia.infr.srvcs.cr.CRTO.class );
      qproxy.addParm ( (Serializable)metadata, Map.class );
      qproxy.addParm ( isVault, boolean.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "update" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * projectId and activitySpecificTemplateId are boxed Integers declared as Integer.class, so a
    * null value is forwarded as null rather than failing on unboxing in this class. In remote mode
    * the mapping argument must be Serializable, for the same reason as the other map arguments.
    */
   public static List<CRFolderTO> addActivityWorkgroupDocuments(CRSessionTO sessionTO,Integer projectId,Integer activitySpecificTemplateId,Map<Integer, List<String>> userDefinedTemplateMappings) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.addActivityWorkgroupDocuments ( sessionTO, projectId, activitySpecificTemplateId, userDefinedTemplateMappings );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( projectId, Integer.class );
      qproxy.addParm ( activitySpecificTemplateId, Integer.class );
      qproxy.addParm ( (Serializable)userDefinedTemplateMappings, Map.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "addActivityWorkgroupDocuments" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      // The raw List cast is unchecked, so element types are not verified here. An element of the
      // wrong type would surface as ClassCastException only when it is later read as a CRFolderTO.
      return (List)qproxy.getResult();
   }

   /**
    * The map is cast to Serializable before sending, under the same ClassCastException
    * precondition as the other map and list arguments. Nothing is returned, so failure shows only
    * as an exception.
    */
   public static void deleteActivityWorkgroupDocuments(CRSessionTO sessionTO,Map<String, List<String>> activityGroupDocumentMap) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         com.pelsavia.bo.remotable.ContentManagement.deleteActivityWorkgroupDocuments ( sessionTO, activityGroupDocumentMap );
         return;
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( (Serializable)activityGroupDocumentMap, Map.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "deleteActivityWorkgroupDocuments" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
   }

   /**
    * Single-argument call that returns the root CRFolderTO, cast like the other folder results.
    */
   public static com.pelsavia.infr.srvcs.cr.CRFolderTO getRepositoryRoot(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getRepositoryRoot ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getRepositoryRoot" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRFolderTO)qproxy.getResult();
   }

   /**
    * Unlike the other boolean capability queries, this one declares ContentRepositoryException and
    * runs the full exception mapping before it reads the result.
    */
   public static boolean isBrowsingSupported(CRSessionTO sessionTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isBrowsingSupported ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isBrowsingSupported" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      // Unboxing cast: a null result throws NullPointerException here, after the exception check
      // has already passed.
      return (boolean)qproxy.getResult();
   }

   /**
    * Capability query with no throws clause. The remote path goes straight from
    * executeStaticMethod to unboxing getResult, as in isInitialized.
    */
   public static boolean isReferenceSupported(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isReferenceSupported ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isReferenceSupported" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Returns a primitive boolean, so callers never see a null outcome. A null proxy result fails
    * at the cast instead.
    */
   public static boolean isMoveSupported(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isMoveSupported ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isMoveSupported" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Takes only the session, so this class supplies no document to the target. The answer is
    * whatever the target derives from the session alone.
    */
   public static boolean isUpdateSupportedForCheckedOutDocument(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isUpdateSupportedForCheckedOutDocument ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isUpdateSupportedForCheckedOutDocument" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Shares the remote shape of the capability queries without a throws clause: only getResult is
    * read, and getException is not consulted.
    */
   public static boolean isAuditHistorySupported(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isAuditHistorySupported ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isAuditHistorySupported" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Another boolean query that takes only the session. In local mode any unchecked exception from
    * the delegate propagates unchanged; in remote mode no exception is read back.
    */
   public static boolean isDocumentReviewSupported(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.isDocumentReviewSupported ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "isDocumentReviewSupported" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Declares ContentRepositoryException and maps proxy exceptions the same way addDocument does.
    * It returns the CRDocumentTO produced by the target, not the argument object.
    */
   public static com.pelsavia.infr.srvcs.cr.CRDocumentTO addReference(CRSessionTO sessionTO,CRDocumentTO crDocumentTO) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.addReference ( sessionTO, crDocumentTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( crDocumentTO, com.pelsavia.infr.srvcs.cr.CRDocumentTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "addReference" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (com.pelsavia.infr.srvcs.cr.CRDocumentTO)qproxy.getResult();
   }

   /**
    * First of four consecutive search-capability queries. All four follow the same pattern:
    * session only, no throws clause, and no exception check.
    */
   public static boolean canSearchOnModifiedByFields(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.canSearchOnModifiedByFields ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "canSearchOnModifiedByFields" );
      return (boolean)qproxy.getResult();
   }

   /**
    * On the remote path the target name is given as a string, so it must match the delegate's
    * method name exactly, including case.
    */
   public static boolean canSearchCurrentVersionOnly(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.canSearchCurrentVersionOnly ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "canSearchCurrentVersionOnly" );
      return (boolean)qproxy.getResult();
   }

   /**
    * The remote result goes through the same Object-to-boolean unboxing cast as the other
    * capability queries.
    */
   public static boolean canSearchRecentDocuments(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.canSearchRecentDocuments ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "canSearchRecentDocuments" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Last of the four search queries. Like the others, it builds a new proxy object rather than
    * using the instance field.
    */
   public static boolean canSearchActivityWorkgroupDocuments(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.canSearchActivityWorkgroupDocuments ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "canSearchActivityWorkgroupDocuments" );
      return (boolean)qproxy.getResult();
   }

   /**
    * Reference-typed result with no exception check. On the remote path a null result is returned
    * as null, and a result of any other type throws ClassCastException at the cast.
    */
   public static com.pelsavia.autovue.config.AutovueConfig getAutovueTO(CRSessionTO sessionTO){
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getAutovueTO ( sessionTO );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getAutovueTO" );
      return (com.pelsavia.autovue.config.AutovueConfig)qproxy.getResult();
   }

   /**
    * After the session come three String arguments (uniqueId, rendition and viewType),
    * distinguished only by addParm order. The method returns the String the target produces.
    */
   public static String getAutovueUrl(CRSessionTO sessionTO,String uniqueId,String rendition,String viewType) throws ContentRepositoryException {
      if (qProxyFactory.isLocal()) {
         return com.pelsavia.bo.remotable.ContentManagement.getAutovueUrl ( sessionTO, uniqueId, rendition, viewType );
      }
      QProxyObject qproxy = qProxyFactory.newProxyObject();
      qproxy.addParm ( sessionTO, com.pelsavia.infr.srvcs.cr.CRSessionTO.class );
      qproxy.addParm ( uniqueId, String.class );
      qproxy.addParm ( rendition, String.class );
      qproxy.addParm ( viewType, String.class );
      qproxy.executeStaticMethod ( "com.pelsavia.bo.remotable.ContentManagement", "getAutovueUrl" );
      Exception exception = qproxy.getException();
      if (exception != null) {
         if (exception instanceof ContentRepositoryException)
            throw (ContentRepositoryException)exception;
         if (exception instanceof RuntimeException)
            throw (RuntimeException)exception;
         throw new UndeclaredThrowableException(exception);
      }
      return (String)qproxy.getResult();
   }

   /**
    * Releases this instance's proxied counterpart when the garbage collector finalizes it. In
    * local mode the object is removed by its proxy ID from the state held by the remote Q manager;
    * otherwise the proxy runs the finalizer. super.finalize() follows the branch and is reached
    * only if that branch returns normally.
    */
   @Override
   protected void finalize() throws Throwable{
      if (qProxyFactory.isLocal()) {
         // Removes the object by the ID of the same qProxy handle the constructor used. This
         // depends on that field having been initialized when the instance was created.
         RemoteQManagerFactory.getRemoteQManager ().getQProxyObjectState ().removeObject ( this.qProxy.getID () );
      }
      else
         this.qProxy.executeFinalizer();
      super.finalize();
   }

/**
 * Asks the per-instance proxy to construct the target class by name. Unlike the static methods it
 * does not check isLocal, so the construct request goes through the proxy in both modes, and no
 * exception is read back here.
 */
public ContentManagement()
   {
      this.qProxy.executeConstructor ( "com.pelsavia.bo.remotable.ContentManagement" );
   }

}
