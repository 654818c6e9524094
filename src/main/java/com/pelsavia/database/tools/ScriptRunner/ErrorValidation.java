package com.pelsavia.database.tools.ScriptRunner;

import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.ServerType;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class implements the logic to determine if an error is an acceptable error. 
 * An acceptable error is an error that is expected when running a script.
 */
public class ErrorValidation {
    /**
     * Keys take the form server:object:change:code in lower case, for example "or:table:drop:942".
     * acceptable() lower-cases the key it looks up, so every entry here must be written in lower
     * case.
     */
    static Map<String, Boolean> errorMap = new HashMap<String, Boolean>();
    
    static {
        errorMap.put("or:table:create:955",true);            //Table exists
        errorMap.put("or:table:drop:942",true);              //table or view does not exist
        
        errorMap.put("or:index:create:955",true);              //Name already used 
        errorMap.put("or:procedure:drop:4043",true);              //Object - does not exist 
        errorMap.put("or:trigger:drop:4080",true);              //Trigger does not exist.
        errorMap.put("or:index:drop:1418",true);              //Index does not exist. 
        errorMap.put("or:view:drop:942",true);              //view does not exist. 
        
        errorMap.put("or:user:create:1920", true);            //user already exists
        errorMap.put("or:constraint:create:2260",true);            //table already has a primary key
        errorMap.put("or:constraint:create:2261",true);            //unique key already exists
        errorMap.put("or:constraint:create:2275",true);            //such a referential constraint already exists
        errorMap.put("or:constraint:create:2264",true);            //name already used by an existing constraint.                
        errorMap.put("or:synonym:create:955",true);            //name already used by an existing object.
        
        
        errorMap.put("ss:table:create:2714",true);            //There is already an object named
        errorMap.put("ss:index:create:1913", true);           //The operation failed because an index or statistics with name already exists on table.
        errorMap.put("ss:view:create:2714",true);            //There is already an object named
        errorMap.put("ss:procedure:create:2714",true);            //There is already an object named
        errorMap.put("ss:function:create:2714",true);            //There is already an object named
        errorMap.put("ss:trigger:create:2714",true);            //There is already an object named
        errorMap.put("ss:constraint:create:2714",true);            //There is already an object named
        
        errorMap.put("ss:table:drop:3701",true);      //Cannot drop the table because it does not exist or you do not have permission.
        errorMap.put("ss:trigger:drop:3701",true);    //Cannot drop the trigger because it does not exist.
        errorMap.put("ss:procedure:drop:3701",true);  //Cannot drop the procedure because it does not exist or you do not have permission.
        errorMap.put("ss:function:drop:3701",true);   //Cannot drop the function because it does not exist or you do not have permission.
        errorMap.put("ss:index:drop:3701",true);      //Cannot drop the Index because it does not exist or you do not have permission.
        errorMap.put("ss:view:drop:3701",true);      //Cannot drop the view because it does not exist or you do not have permission.
        
        errorMap.put("ss:user:create:15023",true);      //The user/role/group already exists in the current database.
        
        errorMap.put("asa:table:create:12006",true);      //An object named table_name already exists.
        errorMap.put("asa:index:create:1921",true);       //Unable to create index index_name, an index already exists with that name.
        errorMap.put("asa:view:create:12006",true);       //An object named view_name already exists.
        errorMap.put("asa:procedure:create:12006",true);  //An object named procedure_name already exists.
        errorMap.put("asa:function:create:12006",true);   //An object named function_name already exists.
        errorMap.put("asa:trigger:create:102",true);      //A trigger with the same name already exists.
        
        errorMap.put("asa:table:drop:2706",true);             //Table not found.
        errorMap.put("asa:trigger:drop:9819",true);           //Specified trigger /trigger_name/ not found.
        errorMap.put("asa:procedure:drop:504",true);          //The procedure 'procedure_name' has not been declared.
        errorMap.put("asa:function:drop:504",true);           //The procedure 'function_name' has not been declared.
        errorMap.put("asa:index:drop:6226",true);             //Index not found.
        errorMap.put("asa:view:drop:2706",true);             //Invalid object for DROP.
        
    }
    
    public static String statementChangeTypeToString(StatementChangeType type) {
        switch(type) {
        case ALTER:
            return "alter";            
        case DROP:
            return "drop";
        case CREATE:
            return "create";            
        default:
            return "other";
        }                
    }
    
    public static String formatCheckString(ServerType serverType, String objectType, StatementChangeType type, int error) {
        // For example, an Oracle DROP of a table failing with 942 gives "or:table:drop:942",
        // assuming ServerTypeToString returns "or". The object type is passed through as given,
        // and acceptable() lower-cases the whole string.
        return DatabaseHelper.ServerTypeToString(serverType) + ":" + objectType + ":" + statementChangeTypeToString(type).toLowerCase() +":" + String.valueOf(error)    ;
    }
    
    /**
     * Any combination not listed counts as unacceptable, so an error is ignored only when it is
     * explicitly listed.
     */
    public static boolean acceptable(ServerType serverType, String objectType, StatementChangeType type, int error) {      
        String check = formatCheckString(serverType, objectType, type, error).toLowerCase();
        
        Boolean accepted = errorMap.get(check);        
        
        if (accepted == null) {
            return false;
        }
        
        return accepted.booleanValue();
    }
    
    /**
     * Builds a map from the XML file's /ignore/error elements and their id attributes. Because
     * Node.toString() is used on each attribute node, the stored key is the attribute node's
     * string form and may not match the format used by formatCheckString.
     */
    private static Map<String, Boolean> createErrorValidationMap() throws XPathException, ParserConfigurationException, SAXException, IOException {
        Map<String, Boolean> errorMap = new HashMap<String, Boolean>();
                
        XPathFactory factory = XPathFactory.newInstance();
        XPath path = factory.newXPath();
            
        String xpString = "/ignore/error";
        
        XPathExpression xpExpr = path.compile(xpString );
        
        DocumentBuilderFactory domfactory = DocumentBuilderFactory.newInstance();
        domfactory.setNamespaceAware(true);
        
        DocumentBuilder builder = domfactory.newDocumentBuilder();
        Document doc = builder.parse( getErrorValidationXML() );
        
        NodeList result = (NodeList) xpExpr.evaluate(doc, XPathConstants.NODESET);
                    
        int length = result.getLength();        
        
        for(int i=0; i<length; i++) {
            Node node = result.item(i);
            String errorId = node.getAttributes().getNamedItem("id").toString();
            
            System.out.print("ID = " + errorId);
            errorMap.put(errorId, true);
        } 
        
        return errorMap;      
    }
    
    private static InputStream getErrorValidationXML() {
        // The resource path can be overridden with the system property dbmt.error.validation.map.
        // The system class loader does not expect a leading slash, so the default path may fail to
        // resolve.
        String inputSource = System.getProperty("dbmt.error.validation.map", "/com/pelsavia/database/tools/ScriptRunner/ErrorValidation.xml");
        
        ClassLoader.getSystemResource( inputSource );
        
        return ClassLoader.getSystemResourceAsStream(inputSource);        
    }
}
