package com.pelsavia.tools.checkgroupcalc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.bcel.classfile.Code;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Method;
import org.apache.bcel.util.ClassPath;
import org.apache.bcel.util.Repository;
import org.apache.bcel.util.SyntheticRepository;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Reports fields that have both a calc method and
 * a <GroupCalc> element in the BO schema
 */
public class CheckGroupCalc{
  /**
   * Expects args[0] to be the install root, with both the schema and classes directories below it.
   * A missing argument throws outside the try block, so it is not reported through
   * printStackTrace.
   */
  public static void main(String[] args){
    try{
      /*
      * Read all XML files in the schema directory
      * For each XML file, the file name is the BO definition name.
      * For each <GroupCalc> tag encountered, record the <Name> tags
      * we can use this info to detect fields that are both <GroupCalc> and calc
      */
      Map<String,Set<String>> groupCalcs  = getGroupCalcs( args[0] + "/pv/projects/BODef/conf/schema/bo/" );

      /*
      * Read all classes in the class directory
      * For each BO definition name, load the BO extension class
      * record all fields that have an equivalent calc_xxx() method
      */
      Map<String,List<String>> calcMethods  = getCalcMethods( args[0] + "/pv/projects/BODef/classes/", groupCalcs.keySet() );

      /*
      * Iterate over the calc methods and look for a <GroupCalc> for the same field
      */
      for (Iterator<Map.Entry<String,List<String>>> clsIt = calcMethods.entrySet().iterator(); clsIt.hasNext(); ){
        Map.Entry<String,List<String>> entry = clsIt.next();
        String clsName = entry.getKey();
        List<String> boMethods = entry.getValue();
        // The keys match because getCalcMethods only visits names taken from groupCalcs. The null
        // check still covers classes that could not be loaded.
        Set<String> bogcMethods = groupCalcs.get(clsName);
        if (bogcMethods != null) {
          for (Iterator<String> methIt = boMethods.iterator(); methIt.hasNext(); ){
            String fieldName = methIt.next();
            if ( bogcMethods.contains(fieldName) ){
              // The output joins the class name and "CE" with no separator, giving the extension
              // class name followed by the field.
              System.out.println("CGC:==> Field " + clsName + "CE:" + fieldName + " has a calc method and a <GroupCalc> element.");
            }
          }
        }
      }

    }
    catch (Exception e){
      e.printStackTrace();
    }

  }


  /**
   * Builds a map from a class name in the calc package to the field names that have a GroupCalc
   * element. Files with no GroupCalc element are left out, so an empty schema directory gives an
   * empty map.
   */
  public static Map<String,Set<String>> getGroupCalcs(String schemaRoot)
      throws Exception
       {
    Map<String,Set<String>> groupCalcs = new TreeMap<String,Set<String>>();

    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // do not resolve external entities while parsing the schema files
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    DocumentBuilder db = dbf.newDocumentBuilder();

    File f = new File(schemaRoot);
    if ( f.exists()&& f.isDirectory() ){
      File files[] = f.listFiles();
      for (int i=0; i<files.length;i++){
        File file = files[i];
        // The test matches any name ending in "xml", including names with no dot before it.
        if ( file.getName().endsWith("xml") ) {
          Document doc = db.parse(file);
          NodeList gcNodes = doc.getElementsByTagName("GroupCalc");
          if (gcNodes.getLength() > 0){
            Set<String> gcFieldList = new HashSet<String>();
            for (int j=0;j<gcNodes.getLength(); j++){
              Element gcEl = (Element)gcNodes.item(j);
              // Assumes each GroupCalc element's parent is the field element. Its first descendant
              // Name element, searched at any depth, supplies the field name.
              Element fieldEl = (Element)gcEl.getParentNode();
              NodeList nameNodes = fieldEl.getElementsByTagName("Name");
              Element nameNode = (Element)nameNodes.item(0);
              // Assumes Name has a text child. An empty Name element gives a null here and a
              // NullPointerException on the next line.
              Text textNode = (Text)nameNode.getFirstChild();
              gcFieldList.add(textNode.getNodeValue());
            }
            // For example, Foo.xml becomes com.pelsavia.bo.rules.calc.Foo once the extension is
            // cut at the last dot.
            String clsName = "com.pelsavia.bo.rules.calc." + files[i].getName();
            int lastDotPos = clsName.lastIndexOf('.');
            clsName = clsName.substring(0, lastDotPos);
            groupCalcs.put(clsName, gcFieldList);
          }
        }
      }
    } else {
      throw new IOException("Invalid schema directory: " + schemaRoot);
    }

    return groupCalcs;
  }

/**
 * Returns only classes that have at least one non-empty calc_ method. Each field name is the
 * method name without the "calc_" prefix.
 */
public static Map<String,List<String>> getCalcMethods(String calcMethodsRoot, Set<String> classes) 
		throws Exception {
    Map<String,List<String>> boCalcs = new TreeMap<String,List<String>>();

    File f = new File(calcMethodsRoot);
    if ( f.exists()&& f.isDirectory() ){
      Repository rep = SyntheticRepository.getInstance(new ClassPath(calcMethodsRoot));

      for (Iterator<String> clsIt = classes.iterator(); clsIt.hasNext(); ){
        String clsName = clsIt.next();
        // The extension class is the BO class name with a "CE" suffix.
        JavaClass cls = null;
        try {
          cls = rep.loadClass(clsName + "CE");
        } catch (ClassNotFoundException e) {
          // no extension class for this BO definition, so it is skipped
        }
        if ( cls != null ){
          List<String> fields = new ArrayList<String>();
          Method methods[] = cls.getMethods();
          for(int m=0; m<methods.length;m++){
            Method meth = methods[m];
            String methName = meth.getName();
            if ( methName.startsWith("calc_") ){
              // Abstract and native methods have no Code attribute, so code would be null here.
              Code code = meth.getCode();
              byte codeBytes[] = code.getCode();
              // methods with an empty body are not counted
              if (codeBytes.length >= 2){
                String fieldName = methName.substring("calc_".length());
                fields.add(fieldName);
              }
            }
          }
          if (fields.size() > 0){
            boCalcs.put(clsName, fields);
          }

          // Clears the repository after each class so loaded classes do not build up across the
          // loop.
          rep.clear();
        }

      }

    }
    else {
      // The message says "schema" although this path is the classes directory.
      throw new IOException("Invalid schema directory: " + calcMethodsRoot);
    }

    return boCalcs;
  

  }
}
