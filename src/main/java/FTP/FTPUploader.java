/*
 * Uploads local files to an FTP server through the Apache Commons Net FTPClient. The constructor
 * connects, checks the server's reply, logs in and switches to passive binary transfers. After
 * that, uploadFile stores one file and disconnect logs out and closes the link, so calls must come
 * in that order. The client lives in a static field shared by every instance. Each static helper
 * runs the whole sequence for a fixed account, uploads to the root directory and opens a Cargando
 * dialog between the upload and the disconnect.
 */
package FTP;

import Util.Cargando;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.swing.JFrame;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUploader {
/**
 * Because this is static, building a new FTPUploader replaces the client that every existing
 * instance's uploadFile and disconnect then use.
 */
static FTPClient ftp = null;

    public FTPUploader(String host,String user, String pwd) throws Exception{  
        ftp = new FTPClient();
        // Echoes every FTP command and reply to standard output, with the login password masked.
        ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));
        // The ftp.host and ftp.port system properties, when set, take precedence over the host
        // argument and the default port 21; Integer.getInteger also falls back to 21 if the port
        // property cannot be parsed as an int.
        ftp.connect(System.getProperty("ftp.host", host), Integer.getInteger("ftp.port", 21)); 
        ftp.setUseEPSVwithIPv4(true);
        // The reply code is the server's answer to the connect; anything outside the 2xx range
        // disconnects first, so the socket is closed before the exception reaches the caller.
        int reply = ftp.getReplyCode();
        if(!FTPReply.isPositiveCompletion(reply)){
            ftp.disconnect();
            throw new Exception("ERROR ->>>>>>>>Exception in connecting to FTP Server");
        }
        
       ftp.login(user, pwd);
        // Passive mode makes the client open each data connection itself, and it must be set
        // before any transfer starts.
        ftp.enterLocalPassiveMode();
       // Binary type sends the bytes unchanged, with no line-ending conversion that would alter
       // files such as the jar uploaded in main.
       ftp.setFileType(FTP.BINARY_FILE_TYPE);
    }
      
    public void uploadFile(String localFileFullName, String fileName,String hostDir) throws Exception { 
        // Any failure here, including a missing local file or a false return from storeFile, is
        // passed on to the caller as an exception.
        InputStream input = new FileInputStream(new File(localFileFullName));
        // The remote path is plain concatenation, so hostDir must end with a separator: "/" and
        // "Sistema.jar" give "/Sistema.jar".
        if(!this.ftp.storeFile(hostDir+fileName, input)){
            throw new IOException("Upload failed: " + this.ftp.getReplyString());
        }
    }
      
    /**
     * Logs out only when still connected, and drops any IOException from logout or disconnect, so
     * this method never throws.
     */
    public void disconnect(){  
        if(this.ftp.isConnected()){
            try{
                this.ftp.logout();
                this.ftp.disconnect();
            }catch(IOException f){}  
        }  
    } 
      /**
       * Uploads one fixed local jar to the server root under the name Sistema.jar.
       */
      public static void main(String args[])throws Exception{
        System.out.println("Start");
        //Use own host, username and password 
        FTPUploader ftpUploader = new FTPUploader("ftp.uploads.example", "archivos@uploads.example", "PASSWORD");
        ftpUploader.uploadFile("C:/SISTEMA/SistemaHVN.jar", "Sistema.jar", "/");
        ftpUploader.disconnect();  
        System.out.println("Done");
    }
      
        /**
         * Uploads the file at ruta as archivo in the root directory, then shows a Cargando built
         * on a new frame with the arguments true and 2; the disconnect runs only after setVisible
         * returns.
         */
        public static void subirarchivo(String ruta, String archivo)throws Exception{
        System.out.println("Start");
        //Use own host, username and password 
        FTPUploader ftpUploader = new FTPUploader("ftp.uploads.example", "archivos@uploads.example", "PASSWORD");
        ftpUploader.uploadFile(ruta, archivo, "/");
        Cargando cargando = new Cargando(new JFrame(), true,2);
       cargando.setVisible(true);
        ftpUploader.disconnect();  
        System.out.println("Done");
    }
        /**
         * Same sequence as subirarchivo, logged in with a different account.
         */
        public static void subirarchivoDespacho(String ruta, String archivo)throws Exception{
        System.out.println("Start");
        //Use own host, username and password 
        FTPUploader ftpUploader = new FTPUploader("ftp.uploads.example", "despachos@uploads.example", "PASSWORD");
        ftpUploader.uploadFile(ruta, archivo, "/");
        Cargando cargando = new Cargando(new JFrame(), true,2);
       cargando.setVisible(true);
        ftpUploader.disconnect();  
        
        System.out.println("Done");
    }
        /**
         * Same sequence as subirarchivo, logged in with a different account.
         */
        public static void subirarchivoGiros(String ruta, String archivo)throws Exception{
        System.out.println("Start");
        //Use own host, username and password 
        FTPUploader ftpUploader = new FTPUploader("ftp.uploads.example", "giros@uploads.example", "PASSWORD");
        ftpUploader.uploadFile(ruta, archivo, "/");
        Cargando cargando = new Cargando(new JFrame(), true,2);
       cargando.setVisible(true);
        ftpUploader.disconnect();  
        System.out.println("Done");
    }
        /**
         * Same sequence as subirarchivo, logged in with a different account.
         */
        public static void subirarchivoBL(String ruta, String archivo)throws Exception{
        System.out.println("Start");
        //Use own host, username and password 
        FTPUploader ftpUploader = new FTPUploader("ftp.uploads.example", "bls@uploads.example", "PASSWORD");
        ftpUploader.uploadFile(ruta, archivo, "/");
        Cargando cargando = new Cargando(new JFrame(), true,2);
       cargando.setVisible(true);
        ftpUploader.disconnect();  
        System.out.println("Done");
    }
}
