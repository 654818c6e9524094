package com.pelsavia.pvapplets.common.document;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.CommandLineStreamReader;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessControlException;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileSystemView;

import com.pelsavia.pvapplets.common.PApplet;
import netscape.javascript.JSObject;

public class FileTransferClient extends JApplet {
    private static final long serialVersionUID = -7015311545659703233L;
    private static final String lineEnd = "\r\n";
    private static final String twoHyphens = "--";
    private static final String boundary = "wteyr7658yiu79io0oi";
    private static final int maxBufferSize = 1*1024*1024;// 1M

    protected String m_localFileName;
    protected String m_url;
    protected JSObject m_jsObject;
    protected String m_action = "upload";
    protected boolean m_viewFlag = false;
    protected boolean m_template = false;
    private StringLocalizer m_localizer;
    private String m_json = null;  // this keeps track of the JSON string recieved after upload is successful.
    private String m_userHome = null;
	private FileDialog m_fileDialog = null;
	private boolean m_deleteFlag = false;
	private String m_comment = "";
	private boolean m_isInitialized = false;
	
	// If false, a single placeholder byte is sent as the upload content
	// instead of the file itself.
	private boolean m_forCollabDoc = true;

    /**
     * Obtains the JavaScript window, the user's default directory and the
     * localizer, and initializes the UI.
     */
    @Override
	public void init() {
        try {
        	m_jsObject = PApplet.getWindow(this);
        	m_userHome = getUserDefaultDirectory();
        	createLocale();
        	
			UIConstants.getInstance().initUI();
        } catch (Exception e) {
        	// could not get windows jsObject
			System.out.println("FileTransferClient.init exception");
        }
        m_isInitialized = true;
    }

    private void createLocale() {
    	// initialize string localizer
    	String language = getParameter("Language");
    	String country = getParameter("Country");
    	String variant = getParameter("Variant");
    	Locale currentLocale;
    	currentLocale = new Locale(language, country, variant);
    	m_localizer = StringLocalizerFactory.getStringLocalizer(currentLocale);
    }
    
    /**
     * Downloads the document from the input URL and saves
     * it as the corresponding local file in the file system.
     * @param urladdress    the source location where the document is stored.
     * @param localFileName    Local name of the file in file system.
     * @param viewFlag if true the downloaded file will be opened, otherwise
     * 				   will not be opened.  	
     */
    public void download(String urladdress, 
                         String localFileName, 
                         boolean viewFlag) {
        downLoadOrCheckout(urladdress, localFileName, viewFlag, "download");
    }

    /**
     * Checks out the document from the input URL and saves
     * it as the corresponding local file in the file system.
     * @param urladdress    the source location where the document is stored.
     * @param localFileName    Local name of the file in file system.
     * @param viewFlag if true the downloaded file will be opened, otherwise
     * 				   will not be opened.  	
     */
    public void checkout(String urladdress, 
                         String localFileName, 
                         boolean viewFlag) {
        downLoadOrCheckout(urladdress, localFileName, viewFlag, "checkout");
    }

    @Override
	public boolean isActive() {
        return m_isInitialized;
    }

    private void downLoadOrCheckout(final String urladdress, 
                                    String localFileName, 
                                    boolean viewFlag, 
                                    String downloadOrCheckout) {
        if (urladdress == null || urladdress.trim().length()==0) {
            return;
        }
        
        m_localFileName = localFileName;
        m_url = getFullUrl(urladdress);
        m_action = downloadOrCheckout;
        m_viewFlag = viewFlag;
        
        SwingUtilities.invokeLater(new Runnable() { 
            @Override
			public void run() { 
                if (preDownloadCheck()) {
                    realDownload();
                } else {
                    if (m_jsObject != null) {
                        m_jsObject.call("downloadCompleted", Boolean.FALSE);
                    }
                }
            } 
        });
    }

    /**
     * Resolves the given URL against the applet's code base.
     */
    private String getFullUrl(String urladdress) {
        String urlStr;
        try {
            URL urlObj = new URL(getCodeBase(), urladdress);
            urlStr = urlObj.toString();
        } catch (MalformedURLException ex) {
            System.out.println("Url creation failed again, as a last resort url " +
            		"is set to Applet.getCodeBase() + input url");
            ex.printStackTrace();
            
            urlStr = getCodeBase().toString() + urladdress;
        }
        
        return urlStr;
    }

    /**
     * Uploads the document from the local file to the specified URL on the
     * server.
     * @param urladdress    the destination location where the document is stored.
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void upload(String urladdress) throws InterruptedException, InvocationTargetException {
    	upload(urladdress, null);
    }
    /**
     * Uploads the document from the local file to the specified URL on the
     * server.
     * strCurrent specifies the file path which can be used as the current 
     * file in the open file dialog
     * @param urladdress    the destination location where the document is stored.
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void upload(String urladdress, final String strCurrent) throws InterruptedException, InvocationTargetException {
        if (urladdress == null || urladdress.trim().length()==0) {
            return;
        }
        m_url = getFullUrl(urladdress);
        appendTemplateURL();
        m_action = "upload";

        SwingUtilities.invokeLater(new Runnable(){
            @Override
			public void run() { 
                m_localFileName = realOpenFileDialog(strCurrent);

                if (m_localFileName == null || m_localFileName.trim().length()==0) {
                    return;
                }
                
                if (preUploadCheck()) {
                    realUpload();
                }
            } 
         });
    }
    
    /**
     * Uploads the file to the specified URL without displaying the 
     * file selection dialog.
     * The local filename is given by second argument
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void upload(String urladdress, final String localFile, boolean showFileDialog) throws InterruptedException, InvocationTargetException {
    	// if showFileDialog is true this method is same as normal upload
    	if (showFileDialog) {
    		upload(urladdress);
    		return;
    	}
        if (urladdress == null || urladdress.trim().length()==0) {
            return;
        }
        m_url = getFullUrl(urladdress);
        appendTemplateURL();
        m_action = "upload";

        SwingUtilities.invokeLater(new Runnable(){
            @Override
			public void run() { 
                m_localFileName = localFile;

                if (m_localFileName == null || m_localFileName.trim().length()==0) {
                    return;
                }
                
                if (preUploadCheck()) {
                    realUpload();
                }
            } 
         });
    }

    /**
     * Uploads without attaching the file content.
     * The local filename is given by second argument
     * @param callbackFunction not used
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void uploadSave(String urladdress, String localFile, 
    		boolean showFileDialog, String callbackFunction) 
    	throws InterruptedException, InvocationTargetException {
    	m_forCollabDoc = false;	// do not attach the file
    	upload(urladdress, localFile, showFileDialog);
    }
    /**
     * Checkin the document from the local file to the specified URL on the
     * server.
     * 
     * @param urladdress the url to which the file is to checked in
     * @param localFile name of the file on the local file system
     * @param deleteFlag if a successful checkin should result in the deletion of the local file
     * @param comment the checkin comment
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void checkin(String urladdress, 
                        String localFile, 
                        final boolean deleteFlag,
                        final String comment) throws InterruptedException, InvocationTargetException {
        m_localFileName = localFile;
        m_url = getFullUrl(urladdress);
        m_action = "checkin";
        m_forCollabDoc = true;
        m_deleteFlag = deleteFlag;
        m_comment = comment;

        SwingUtilities.invokeLater(new Runnable(){
            @Override
			public void run() { 
                if (preUploadCheck()) {
                    realUpload();
                }
                else {
                    if (m_jsObject != null)
                        m_jsObject.call("updateFilePathTextField", null);
                }
            } 
         });
    }
    
    
    protected void deleteFile(String localFileName) {
        File f1 = new File(localFileName);
        boolean success = f1.delete();
        if (!success){
            System.out.println("Deletion failed.");
        } else{
            System.out.println("File deleted.");
        }
    }
    
    /**
     * Appends the "isTemplate" value in upload request URL
     */

    public void appendTemplateURL(){
    	m_url = m_url+"&isTemplate="+m_template;
    }
    
    /**
     * Posts the local file to the server as a multipart request and
     * handles the server response.
     */
    public void realUpload() {
    	boolean forCollabDoc = m_forCollabDoc;
    	m_forCollabDoc = true;
        File localFile = new File(m_localFileName);
        if (!localFile.exists()) {
            return;
        }

        // two streams: 
        //   one for writting to server
        //   one for reading from file


        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        DataInputStream inStream = null;
        FileInputStream fileInputStream =null;

        try {


            // open a file stream
            fileInputStream = new FileInputStream(localFile);

            // open a HTTP connection to the URL
            URL url = new URL(m_url);
            conn = (HttpURLConnection) url.openConnection();

            // Allow outputs as well as inputs for the connection
            int bytesAvailable = fileInputStream.available();
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            // Set HTTP request headers  
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);  

            // Write to HTTP output stream
            dos = new DataOutputStream(conn.getOutputStream());
            
            if (m_action.equals("checkin") ) {
            	if (m_comment == null || m_comment.trim().length()==0)
            		m_comment ="";
            	dos.writeBytes(twoHyphens + boundary + lineEnd);  
            	dos.writeBytes("Content-Disposition: form-data; name=\"comment\"" +  lineEnd);  
            	dos.writeBytes(lineEnd);  
            	dos.write(m_comment.getBytes("UTF-8"));
            	dos.writeBytes(lineEnd);  
            }
            
            // Write the file path to a separate form field
            dos.writeBytes(twoHyphens + boundary + lineEnd); 
            dos.writeBytes("Content-Disposition: form-data; name=\"filename\"" +  lineEnd);   
            dos.writeBytes(lineEnd); 
            dos.write(m_localFileName.getBytes("UTF-8"));
            dos.writeBytes(lineEnd);  
        	
            // Write out the content headers to the HTTP body
            dos.writeBytes(twoHyphens + boundary + lineEnd);   
            dos.writeBytes("Content-Disposition: form-data; name=\"upload\"; filename=\"" +
            		m_localFileName + "\"" + lineEnd);  
            dos.writeBytes(lineEnd);  
           
            // show the progress bar in the page before sending the file content
            if (m_jsObject != null) {
            	try {
					m_jsObject.call("showProgressBar", Boolean.TRUE);
					Thread.sleep(100);
				} catch (Exception e) {
					// ignore
				}
            }
            
            // Now copy the file into the HTTP body
            if (forCollabDoc) {
            	byte buffer[] = new byte[bufferSize];
            	int bytesRead;

                while ((bytesRead = fileInputStream.read(buffer, 0, bufferSize)) > 0){
                    dos.write(buffer, 0, bytesRead);
                }
            } else {	// only a placeholder byte
            	int i = 1;
            	dos.write(i);
            }

            // Write out the ending HTTP boundary
            dos.writeBytes(lineEnd);  
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);  

            // Flush the stream
            dos.flush();
            
            // connect to server
            conn.connect();
        }
        catch (MalformedURLException ex){
            ex.printStackTrace();
            return;
        }
        catch (IOException ioe){
            ioe.printStackTrace();
            return;
        }
        catch (Exception e){
            e.printStackTrace();
            return;
        }
        finally {
        	IOCloserUtils.close(fileInputStream);
        	IOCloserUtils.close(dos);
        }

        //------------------ read the SERVER RESPONSE
        try {
        	if ("upload".equals(m_action)) {
        		inStream = handleServerResponseForUpload(conn);
        	} else if ("checkin".equals(m_action)) {
        		inStream = handleServerResponseForCheckin(conn);
        	}
        } catch (IOException ioex){
            System.out.println("From (ServerResponse): " + ioex);
        } 
        finally {
        	try {
        		if (inStream != null) {
        			inStream.close();
        		}
			} catch (IOException e) {}
        }
    }
    
    private DataInputStream handleServerResponseForCheckin(HttpURLConnection conn) throws IOException {
    	DataInputStream inStream = new DataInputStream( conn.getInputStream() );
    	
    	String str;
    	Boolean success = Boolean.TRUE;
        while (( str = inStream.readLine()) != null) {
        	if (str.trim().length() > 0) {
        		System.out.println("Server response is: " + str);
            }
            
            if ("FAILURE".equals(str)) {
            	success = Boolean.FALSE;
            }
        }

        // Inform the web page for success or failure.
        if (m_jsObject != null) {
        	m_jsObject.call("checkinCompleted", success);
        }
        
        if (success && m_deleteFlag)
        	deleteFile(m_localFileName);
        
        return inStream;
    }

    private DataInputStream handleServerResponseForUpload(HttpURLConnection conn) throws IOException {
    	DataInputStream inStream = new DataInputStream( conn.getInputStream() );
    	BufferedReader br = new BufferedReader(new InputStreamReader(inStream,"UTF-8"));
    	m_json = null;
    	String errorMsg = "";
    	String str="";
    	while ((str = br.readLine()) != null) {
    		if (str.trim().length() > 0) {
    			System.out.println("Server response is: " + str);
    			errorMsg= errorMsg+str;
    		}
    		
    		if ("SUCCESS".equals(str)) {
    			// the line after SUCCESS holds the JSON result
    			m_json = br.readLine();
    		}
    	}
    	
      	// Check for duplicate file and show an error
    	if (errorMsg.contains("ItemExistsException")) {
    		if (m_jsObject != null)
    			JOptionPane.showMessageDialog(null, "uploading failed, file already in repository!", null ,JOptionPane.ERROR_MESSAGE );
    	}

    	// Inform the web page for success or failure.
    	if (m_jsObject != null) {
    		m_jsObject.call("uploadcallback", m_json);
    	}

    	return inStream;
    }
    
    public void viewWPdoc(final String localFileName, final String errorMsg, final String title) {
    	SwingUtilities.invokeLater(new Runnable(){
            @Override
			public void run() { 
            	try {
					viewFile(localFileName,errorMsg,title);
				} catch (Exception e) {
                	e.printStackTrace();
				}
            } 
         });
    }
    
    private int viewFile(String localFileName) throws Exception {
    	return viewFile(localFileName,null,null);
    }
    
    /**
     * If the OS does not support viewing this method returns 0
     */
   
    private int viewFile(String localFileName,String errorMsg, String title) throws Exception {
    	try {
	        String osName = System.getProperty("os.name" );
	        
	        if (osName.toLowerCase().indexOf("windows") < 0) {
				return 0;
	        }
	
	        File fileToBeViewed = new File(localFileName);
	        if(!fileToBeViewed.exists() && errorMsg != null && title != null) {
	        	JOptionPane.showMessageDialog(null,errorMsg,title,JOptionPane.INFORMATION_MESSAGE);
	            return -1;
	        }
	        String filePath = fileToBeViewed.getCanonicalPath();
	        String[] cmd = new String[3];
	        // The path goes to the file handler as its own argument, never through a shell
	        cmd[0] = "rundll32";
	        cmd[1] = "url.dll,FileProtocolHandler";
	        cmd[2] = filePath;
	        Runtime rt = Runtime.getRuntime();
	        Process proc = rt.exec(cmd);
	
	        // any error message?
	        CommandLineStreamReader errorEater = new CommandLineStreamReader(
	                                                                proc.getErrorStream());
	        // any output?
	        CommandLineStreamReader outputEater = new CommandLineStreamReader(
	                                                                proc.getInputStream());
	
	        // kick them off
	        Thread t = new Thread(errorEater);
	        t.setDaemon(true);
	        t.start();
	        t = new Thread(outputEater);
	        t.setDaemon(true);
	        t.start();
	
	        return proc.waitFor();
    	}
    	catch (AccessControlException e) {
			if(errorMsg != null && title != null)
				JOptionPane.showMessageDialog(null,errorMsg,title,JOptionPane.INFORMATION_MESSAGE);
		} catch (Throwable t) {
    		t.printStackTrace();
		}
		return 0;
    }
  
    /**
     * Downloads the file from the server into the local file and opens it
     * if requested.
     */
    public void realDownload() {
    	
    	OutputStream out = null;
    	URLConnection conn = null;
    	InputStream in = null;
    	
    	try {
    		// This is the URL from where the file should be downloaded.
    		URL url = new URL(m_url);

    		out = new BufferedOutputStream(
    				new FileOutputStream(m_localFileName));
    		conn = url.openConnection();

    		String downloadFailure = conn.getHeaderField("downloadFailure");

    		String checkoutFailure = conn.getHeaderField("checkoutFailure");
    		
    		if((downloadFailure == null) && (checkoutFailure == null)) {
    			in = handleServerResponseForDownload(out, conn);	
    		} else {
    			JOptionPane.showMessageDialog(null, getMessage( "cr.document.fileLockedMsg" ),getMessage( "cr.document.accessError.title" ),JOptionPane.ERROR_MESSAGE );
    			if (null != m_jsObject) {
    				m_jsObject.call("downloadCompleted", Boolean.TRUE);
    			}
    			m_viewFlag = false;
    		} 
    	} catch (Exception exception) { 
    		JOptionPane.showMessageDialog(null, getMessage( "cr.document.fileLockedMsg" ));
    		if (m_jsObject != null)
    			m_jsObject.call("downloadCompleted", Boolean.FALSE);
    		exception.printStackTrace();
    	}
    	finally {
    		IOCloserUtils.close(in);
    		IOCloserUtils.close(out);
    	}
    	if (m_viewFlag) {
    		try {
    			viewFile(m_localFileName);
    		} catch (Exception e) {
    			// ignore this
    			e.printStackTrace();
    		}
    	}
    }

    private InputStream handleServerResponseForDownload(OutputStream out, URLConnection conn) throws IOException {
    	InputStream in = conn.getInputStream();
    	int numRead;
    	byte[] buffer = new byte[1024 * 10];
    	
    	while ((numRead = in.read(buffer)) >= 0) {
    		out.write(buffer, 0, numRead);
    	}

    	if (m_jsObject != null) {
    		m_jsObject.call("downloadCompleted", Boolean.TRUE);
    	}

    	return in;
    }

    /**
     * Checks if everything is ok before uploading the document
     *
     * @returns true if everything is ok; false otherwise
     */

    private boolean preUploadCheck() {
        boolean flag = true;
        
        if (m_url == null || m_url.trim().length()==0) {
            return false;
        }

        if (m_localFileName == null || m_localFileName.trim().length()==0) {
        
            JOptionPane.showMessageDialog(null, getMessage( "cr.document.error.blankPath" ),getMessage("cr.document.error.blankPath.title"),JOptionPane.ERROR_MESSAGE );
            flag = false;
        } else {
            File uploadFile = new File(m_localFileName);
            // a folder cannot be uploaded
            if (uploadFile.isDirectory()) {
            	return false;
            }
            
            if (!uploadFile.exists()) {
                JOptionPane.showMessageDialog(null, 
                      m_localizer.getFormattedLocalString("cr.document.error.fileNotExist", 
                                                          new String[] {m_localFileName }),
                      getMessage("cr.document.error.fileNotExist.title"), 
                      JOptionPane.ERROR_MESSAGE);
                flag = false;
            } else if (uploadFile.length() == 0) {
            	JOptionPane.showMessageDialog(null, 
                        m_localizer.getFormattedLocalString("cr.document.emptyFile", null),
                        getMessage("cr.document.adddocuments.uploadCanceled.title"), 
                        JOptionPane.WARNING_MESSAGE);
                flag = false;
            }
        }
        
        return flag;
    }

    /**
     * Checks if everything is ok before downloading the document
     *
     * @returns true if everything is ok; false otherwise
     */
    private boolean preDownloadCheck() {
        if (m_url == null || m_url.trim().length()==0) {
            return false;
        }

        if (m_localFileName == null || m_localFileName.trim().length()==0) {
           
            JOptionPane.showMessageDialog(null, getMessage("cr.document.error.blankPath"),getMessage("cr.document.error.blankPath.title"),JOptionPane.ERROR_MESSAGE );
            return false;
        } 
        
        File fileHandle = new File(m_localFileName);
        String fileDirectory = fileHandle.getParent();
        if (fileDirectory == null || !new File(fileDirectory).exists()) {
            JOptionPane.showMessageDialog(null, 
                      m_localizer.getFormattedLocalString("cr.document.error.invalidPath", 
                                                          new String[] {m_localFileName }),
                      getMessage("cr.document.error.invalidPath.title"), 
                      JOptionPane.INFORMATION_MESSAGE);
            return false;
        } 
        
        if (fileHandle.exists()) {
            if (!fileHandle.canWrite())	{
                JOptionPane.showMessageDialog(null, getMessage( "cr.document.fileLockedMsg" ));
                return false;
            } else {
                int userResponse = JOptionPane.showConfirmDialog(this, 
                                              m_localizer.getFormattedLocalString("cr.document.error.fileexists", 
                                                                                  new String[] { m_localFileName } ),
                                              getMessage("cr.document.error.fileexists.title"), 
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.INFORMATION_MESSAGE);
                return (userResponse == JOptionPane.YES_OPTION);
            }
        }
        
        return true;
    }
    
    /**
     * Opens the file dialog for user to choose a file
     * file path already in the text field should be passed as current file name
     */
    private String realOpenFileDialog(String strCurrent)   {
    	String s = null;
    	// a dialog is already open
    	if(m_fileDialog != null)
    		return s;

    	
    	try {
    		// First choose a valid directory in the hierarchy
    		if(strCurrent == null) {
    			// fall back to the user's default directory
    			if(m_userHome == null)
    				strCurrent = getUserDefaultDirectory();
    			else
    				strCurrent = m_userHome;
    		} 
    		if(strCurrent != null && strCurrent.trim().length()>0) {
    			File dir  = new File(strCurrent).getParentFile();
    			if(dir != null) {
    				if(!dir.isDirectory()) {
    					// Set the current Directory path equal to NULL.
    					strCurrent = null;
    				}
    			}
    		}
    		
    		String title;
    		Frame frame = getParentFrame();
    		if( "download".equals( m_action )) {
    			title = getMessage( "cr.document.download.fileTitle" );
    			// save dialog
    			m_fileDialog = new FileDialog( frame, title, FileDialog.SAVE );
    		} else if( "upload".equals( m_action ) || "checkin".equals( m_action ) ) {
    			title = getMessage( "cr.document.upload.fileTitle" );
    			// open dialog
    			m_fileDialog = new FileDialog( frame, title, FileDialog.LOAD );
    		}
    	
    		if (strCurrent != null && !"".equals(strCurrent)) {
    			m_fileDialog.setFile(strCurrent);
    		}
    		m_fileDialog.setVisible( true );
    		
    		String filename = m_fileDialog.getFile();
    		if (filename != null)
    			s = new File( m_fileDialog.getDirectory(), 
    					filename ).getPath();
    	} catch (Exception e) {
    		e.printStackTrace();
    		return s;
    	} finally {
    		m_fileDialog = null;
    	}
    	return s;
    }

    public String getUserDefaultDirectory() {
    	String strCurrent;
    	FileSystemView view = FileSystemView.getFileSystemView();
    	File defaultDirectory = view.getDefaultDirectory();
    	String defaultDirectoryName = defaultDirectory.getName();
    	strCurrent = System.getProperty("user.home")+File.separator+defaultDirectoryName+File.separator;
    	return strCurrent;
    }
 
    /**
     * Opens the file dialog for user to choose a file
     * file path already in the text field should be passed as current file name
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void openFileDialog(final String currentFileName) throws InterruptedException, InvocationTargetException {
    	if(m_fileDialog != null)
    		return ;
    	m_localFileName = "";
    	 SwingUtilities.invokeLater(new Runnable(){
             @Override
			public void run() { 
            	 m_localFileName = realOpenFileDialog(currentFileName);
                 if (m_localFileName != null) {
                 	m_localFileName = m_localFileName.trim();
                 }
                 if( "download".equals( m_action ) || "checkin".equals( m_action ) ) {
                 	m_jsObject.call( "updateFilePathTextField", m_localFileName );
                 }
             } 
          });
    }
    /**
     * Opens the file dialog for user to choose a file
     * file path already in the text field should be passed as current file name
     * @throws InvocationTargetException 
     * @throws InterruptedException 
     */
    public void openFileDialog(final String currentFileName, final String callbackFuncttion) throws InterruptedException, InvocationTargetException {
    	if(m_fileDialog != null) {
    		return ;
    	}
    	m_localFileName = "";
    	// the chosen file name is passed to the given JavaScript callback
    	SwingUtilities.invokeLater(new Runnable() {
    		@Override
			public void run() {
    			m_localFileName = realOpenFileDialog(currentFileName);
    			if (m_localFileName != null) {
    				m_localFileName = m_localFileName.trim();
    			}
    			
    			m_jsObject.call( callbackFuncttion, m_localFileName );
    		}
    	});
    }
    
	protected String getMessage(String string) {
		return m_localizer.getLocalString(string);
	}
	
	public Frame getParentFrame() {
		Container container = this.getParent();
		Frame frame = null;
		
		// If the the Applet is opened from a frame, fetch the frame handle
		while (container != null) {
			if (container instanceof Frame) {
				frame = (Frame) container;
				break;
			} else
				container = container.getParent();
		}
		
		// Frame could not be found, so create a dummy frame
		if (frame == null) {
			frame = new Frame();
		}
		return frame;
	}
	public String getAction() {
		return m_action;
	}
	public void setAction(String act) {
		m_action = act;
	}
	public String getUrl() {
		return m_url;
	}
	public void setUrl(String url) {
		m_url = url;
	}
	public void setFilePath(String filePath) {
		m_localFileName = filePath;
	}
	public boolean getTemplate() {
		return m_template;
	}
	// Boolean variable for Template Create
	public void setTemplate(boolean templateFlag) {
		m_template = templateFlag;
	}
	public String getJSONValue() {
		return m_json;
	}
	public String getUserHome() {
		return m_userHome;
	}
	public void setComment(String comment) {
		m_comment = comment;
	}
}
