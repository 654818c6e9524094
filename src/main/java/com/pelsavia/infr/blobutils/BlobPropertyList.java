package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * A list of obfuscated name / value pairs in hierarchical form, stored in encoded blob format.
 * Provides methods to decode the string into a hierarchical data structure and encode the
 * and return the corresponding properties string representation.
 * 
 */
public class BlobPropertyList {
  /** The path separator ( '/' ). */
  public static final String PATH_SEPARATOR = String.valueOf('/');

  protected BlobNode    rootNode;
  protected boolean     encrypted;
  protected int         decodeKey;

  public BlobPropertyList() {
    this.rootNode   = null;
    this.decodeKey = 0;
  }
  
  public BlobPropertyList(String blob) throws PhoenixException {
    super();

    this.rootNode   = null;
    this.decodeKey = 0;
    
    // Null or empty input is rejected before decryption or decoding is attempted.
    if (blob == null  ||  blob.length() == 0)  {
      throw new PhoenixException("The blob to be decoded is in an invalid format.");
    }
    
    /* Determine if the blob is encrypted based on starting signature. */
    this.encrypted = this.isEncryptedBlob(blob);
    
    /* The blob was encrypted, decrypt it first. */
    String password;
    if (this.encrypted) {
      password = PasswordCipher.decrypt(blob);
    } else {
      password = blob;
    }
    
    /* Decode the blob. */
    int[]   len     = new int[1];
    char[]  decodedBuffer = decodeBlob(password, len);
    
    /* Create the root node. */
    if (len[0] > 0) {
      rootNode = this.createRootNode(decodedBuffer, len[0]);
    }
  }
  
  public BlobPropertyList(String blob, boolean bEncrypted) throws PhoenixException {
    this.rootNode   = null;
    this.decodeKey = 0;
    
    if (blob == null  ||  blob.length() == 0)  {
      throw new PhoenixException("The blob to be decoded is in an invalid format.");
    }
    
    /* Use the supplied encryption flag. */
    this.encrypted = bEncrypted;
    
    /* The blob was encrypted, decrypt it first. */
    String password;
    if (this.encrypted) {
      password = PasswordCipher.decrypt(blob);
    } else {
      password = blob;
    }
    
    /* Decode the blob. */
    int[]   len     = new int[1];
    char[]  decodedBuffer = decodeBlob(password, len);
    
    /* Create the root node. */
    if (len[0] > 0) {
      rootNode = this.createRootNode(decodedBuffer, len[0]);
    }
  }
  
  /** The same as getProperty. */
  public String getPropertyValue(String name) {
    return getProperty(name);
  }

  public String getProperty(String name) {
    if (name == null) {
      return null;
    }
    
    String path = name;   // Full path to node.
    String propName;      // Name of Property.
    BlobNode node;
    
    /* Find the position of the last separator. */
    int pos = path.lastIndexOf('/');
    if (pos >= 0) {
      /* Extract the name of the property. */
      propName = path.substring(pos + 1);
      
      /* Extract the path to the node. */
      path = path.substring(0, pos);
      
      /* Find the node. */
      node = this.findNode(path);
      return (node == null)? null : node.getAttribute(propName);
    }
    return null;    // Bad path parameter.
  }
  
  public void setProperty(String name, String value) {
    if (name == null || value == null)
      return;
    
    String path = name;   // Full path to node.
    String propName;      // Name of Property.
    BlobNode node;
    
    /* Find the position of the last separator. */
    int pos = path.lastIndexOf('/');
    if (pos < 0) {
      return;   // Bad path parameter.
    }
    
    /* Extract the name of the property. */
    propName = path.substring(pos + 1);
    
    /* Extract the path to the node. */
    path = path.substring(0, pos);
    
    /* Load the property. */
    node = this.findNode(path);
    if (node == null) {
      return;   // Invalid path to node.
    }
    
    node.setAttribute(propName, value);
  }
  
  public Properties toProperties() {
    // Requires a root node; on an empty list rootNode is null and this call throws.
    return rootNode.toProperties(PATH_SEPARATOR);
  }
  
  public String[] getChildNames(String name) {
    if (name == null) {
      return new String[0];
    }
    
    String path = name;         // Full path to node.
    BlobNode node;
    
    /* Find the position of the last separator. */
    int pos = path.lastIndexOf('/');
    if (pos < 0) {
      return new String[0];   // Bad path parameter.
    }
    
    // Find the node.
    node = findNode(path);
    if (node == null) {
      return new String[0];   // Invalid path to node.
    }
    
    /* Get the node's children. */
    List<BlobNode> children = node.getChildren();
    int size = children.size();
    String[] kids = new String[size];
    
    for (int i = 0; i < size; i++) {
      BlobNode child = children.get(i);
      kids[i] = child.getName();
    }
    return kids;
  }
  
  public void addChildNodes(String name, String[] children) {
    if (name == null || children == null || children.length == 0)
      return;
    
    BlobNode node;
    
    /* Find the node. */
    node = findNode(name);
    if (node == null) {
      // An empty name and an empty first child on an empty list create a bare root named "0"; any
      // other miss is ignored.
      if (name.equals("") && children[0].equals("")  && rootNode == null) {
        rootNode = new BlobNode("0", "", "");
      }
      return;   // Invalid path to node.
    }
    
    // Add the children to the node.
    for (int i = 0; i < children.length; i++) {
      String child = children[i];
      
      int startPos = 0;
      int endPos = child.length();
      
      /* Remove the brackets. */
      if (child.startsWith("(")) {
        startPos++;
      }
      
      if (child.endsWith(")")) {
        endPos--;
      }
      
      /* Strip off brackets. */
      child = child.substring(startPos, endPos);
      
      /* Extract the child version/class name/name from the child. */
      endPos = child.indexOf('|');
        
        // Entries without two '|' separators are silently skipped; an empty version defaults to
        // "0".
        if (endPos >= 0) {
        String version = child.substring(0, endPos);
        
        if (version == null || version.equals(""))
          version = "0";
        
          startPos = endPos + 1;
          endPos = child.indexOf('|', startPos);
          
          if (endPos >= 0) {
            String className = child.substring(startPos, endPos);
            startPos = endPos + 1;
            // Everything after the second '|' is the node name, so the name may itself contain
            // '|'.
            String nodeName = child.substring(startPos);
            
            /* Create a new child node. */
            BlobNode childNode = new BlobNode(version, className, nodeName);
            
            /* Add it. */	
            node.addChild(childNode);
          }
      }
    }
  }
  
  public void replaceChildNodes(String name, String[] children) {
    if (name == null || children == null || children.length == 0)
      return;
    
    BlobNode node;
    
    /* Find the node. */
    node = findNode(name);
    if (node == null) {
      return;   // Invalid path to node.
    }
    
    /* Remove all the existing children. */
    node.clearChildren();
    
    /* Add new ones */
    this.addChildNodes(name, children);
  }
  
  public String getEncodedString() throws PhoenixException {
    String blob;
    
    /* Encrypt/encode the string for outbound use. */
    if (this.rootNode == null)  {
      return null;
    }
    
    String decodedStr = this.rootNode.toString();
    String encodedPassword = this.transformDecoded(decodedStr);
    
    if (this.encrypted) {
      blob = PasswordCipher.encrypt(encodedPassword);
    } else {
      blob = encodedPassword;
    }
    
    return blob;
  }
  
  protected char[] decodeBlob(String password, int[] decodeLen) {
    int pwdLen = password.length();
      
    // parse version number
    if (!password.startsWith("ERPROP1")) {
      // Input without the "ERPROP1" prefix is treated as already decoded and passed through
      // unchanged.
      decodeLen[0] = password.length();
      return password.toCharArray();
    }

    char[] decodeBuffer = new char[pwdLen];
      
    int pos    = "ERPROP1".length();
    int insPos = 0;
    int len;
    int last, curr;
      
    // parse one character at a time
    if (pos < pwdLen) {
      last = password.charAt(pos++);
      // The first character after the "ERPROP1" prefix is not data; it sets the key and seeds the
      // running "last" character used to decode the next one.
      this.decodeKey = last - ' ';
      len  = password.length();
        
      while (pos < len) {
        curr = password.charAt(pos++);
          
        if (curr >= ' '  &&  curr < 127) {
          // Each output character depends on the previous raw character, so characters outside the
          // printable range are skipped for output but still become "last". Adding 950 (ten times
          // 95) keeps the sum positive before the modulo for any printable inputs.
          int transChar = curr - ' ' - last - (last | 2) - this.decodeKey + 950;
          // The result always lands in the printable range ' ' to '~' because transChar%95 is
          // between 0 and 94.
          decodeBuffer[insPos++] = (char)(transChar%95 + ' ');
        }
        last = curr;
      }
    }
    else {
      /* No data in blob; derive a key from the current time. */
      this.decodeKey = (int)System.currentTimeMillis() & 0x0000007f;
      this.decodeKey %= 95;
    }
      
    // The buffer is sized to the whole input but only the first insPos characters hold data;
    // callers must use decodeLen, not the array length.
    decodeLen[0] = insPos;
    return decodeBuffer;
  }
  
  
  protected String transformDecoded(String decodeString) {
    /* Identity transform; subclasses may override. */
    return decodeString;
  }
  
  protected BlobNode createRootNode(char[] decodedBuffer, int len) throws PhoenixException {
    return new BlobNode(new BlobReader2(decodedBuffer, len));
  }
  
  protected boolean isEncryptedBlob(String blob) {
    // A blob is treated as encrypted unless it starts with the encoding prefix or an open
    // parenthesis, so a plain tree text must begin with '('.
    return !blob.startsWith("ERPROP1") && !blob.startsWith(String.valueOf('('));
  }
  
  public BlobNode findNode(String path) {
    if (this.rootNode == null) {
      return null;
    }
    
    BlobNode node    = this.rootNode;
    String   subPath = "";
    // Paths must start with '/'; the first segment must match the root name, ignoring case, e.g.
    // "/root/a/b" checks "root" then walks "a" and "b".
    int      pos     = path.indexOf('/', 1);
    
    if (pos >= 0) {
      subPath = path.substring(1, pos);
      path = path.substring(pos);
    } else {
      subPath = path.substring(1);  // Skip initial separator.
      path = "";
    }
    
    if (rootNode.getName().compareToIgnoreCase(subPath) != 0) {
      return null;
    }
    
    // A trailing '/' leaves a path of length 1, which ends the walk.
    while (path.length() > 1) {
      // Advance to next node.
      pos = path.indexOf('/', 1);
      if (pos >= 0) {
        subPath = path.substring(1, pos);
        path = path.substring(pos);
      } else {
        subPath = path.substring(1); // Skip initial separator.
        path = "";
      }
      
      // Find the child
      node = node.getChild(subPath);
      if (node == null) {
        return null;
      }
    }
    
    return node;
  }
  
  /**
   * Gets an existing node or creates a new one with the supplied path.
   * 
   * @param path The path to the node; e.g. /root/child1/child2.
   * @return The node.
   */
  public BlobNode getOrCreateNode (String path) {
    String subPath = "";                      // Name of sub-path.
    int    pos     = path.indexOf('/', 1);    // Find first path separator.
    
    if (pos >= 0) {
      subPath = path.substring(1, pos);
      path = path.substring(pos);
    } else {
      subPath = path.substring(1);  // Skip initial separator.
      path = "";
    }
    
    // Make sure the root is valid.
    if (this.rootNode == null) {
      this.rootNode = new BlobNode ("0", "", subPath);
    } else if (rootNode.getName().compareToIgnoreCase(subPath) != 0) {
      rootNode.setName(subPath);
      (LogMgrRegistry.getLogger2 (BlobPropertyList.class)).
        error("Compensating for missing root node", 
              new PhoenixException ("BlobPropertyList.addNode: invalid root node name."));
    }
    
    // Add the children.
    BlobNode node = this.rootNode;
    while (path.length() > 1) {
      // Advance to next node.
      pos = path.indexOf('/', 1);
      if (pos >= 0) {
        subPath = path.substring(1, pos);
        path = path.substring(pos);
      } else {
        subPath = path.substring(1); // Skip initial separator.
        path = "";
      }
      
      // Find the child. If not found, create it.
      BlobNode child = node.getChild (subPath);
      // Missing intermediate nodes are created with version "0" and an empty class name.
      if (child == null) {
        child = new BlobNode ("0", "", subPath);
        node.addChild (child);
      }
      node = child;
    }
    
    return node;
  }
  
  
  @Override
  public String toString() {
    if (rootNode != null) {
      return rootNode.toString();
    }
    
    return null;
  }
  
  public void setPropertyCreatingNodes(String name, String value) {
    if (name == null || value == null)
      return;
    
    String path = name;   // Full path to node.
    String propName;      // Name of Property.
    BlobNode node;
    
    /* Find the position of the last separator. */
    int pos = path.lastIndexOf('/');
    if (pos < 0) {
      return;   // Bad path parameter.
    }
    
    /* Extract the name of the property. */
    propName = path.substring(pos + 1);
    
    /* Extract the path to the node. */
    path = path.substring(0, pos);
    
    /* Find the node. */
    node = findNode(path);
    if (node == null) {
      node = getOrCreateNode(path);
    }
    
    /* Set the property. */
    node.setAttribute(propName, value);
  }

  /**
   * Load the blob with the contents of a string consisting of properties on separate lines. Each
   * line consists of a path/name followed by an equal sign '=' then the value of the property.
   * 
   * @param propertiesStr Contents of the properties file as a string.
   * 
   * @throws PhoenixException A general error occurred while loading the properties.
   */
  public void loadFromPropertyString(String propertiesStr) throws PhoenixException {
    try {
      Properties props = new Properties();
      // The string is read as characters, so non-ASCII values do not depend on the platform
      // default charset.
      props.load (new StringReader(propertiesStr));
      this.setProperties(props);
    } catch (Exception ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }
    
  /**
   * Set a properties object into the blob tree.
   * 
   * @param props The properties object to be set of the tree. The keys are the names and the
   *          values are the property values.
   * @throws PhoenixException An error occurred.
   */
  public void setProperties(Properties props) throws PhoenixException {
    try {
      Enumeration<Object> keys = props.keys();
      while (keys.hasMoreElements()) {
        // Every key is assumed to be a String; any failure, including a bad cast, is rethrown as
        // PhoenixException.
        String key = (String) keys.nextElement();
        this.setPropertyCreatingNodes(key, props.getProperty(key));
      }
    } catch (Exception ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }
}
