/*
 * Saves a digital document row tied to an id number (cedula), streaming the contents named by
 * getArchivo() into the archivo column. It goes through the static DB helper and reports the
 * outcome as a boolean.
 */
package Controler;

import Model.Documentos_digitalesVO;

import java.io.FileInputStream;
import java.io.InputStream;

import jdbc.DB;

public class DAODocumentos_digitales {
    /**
     * The id is supplied by the caller. The input stream is opened only after DB.stmt is known to
     * be non-null. The length given to setBinaryStream comes from getArchivo().length(). Returns
     * false when DB.stmt is null or anything throws, including when the stream cannot be opened.
     * DB.desconecta runs in finally.
     */
    public static boolean insert(Documentos_digitalesVO documentos_digitales){
        try{   
             InputStream entrada = null;
             DB.conecta();
             String insert = "INSERT INTO documentos_digitales (id,cedula,tipo,formato,archivo,borrado,usuario,fechacarga,maquina )values( ?,?,?,?,?,?,?,?,?)";       
            DB.executeSqlPs(insert);
            if(DB.stmt==null){
                return false;
            }else{
                DB.stmt.setInt(1, documentos_digitales.getId());
                DB.stmt.setString(2, documentos_digitales.getCedula());
                DB.stmt.setString(3, documentos_digitales.getTipo());
                DB.stmt.setString(4, documentos_digitales.getFormato());
                entrada = new FileInputStream(documentos_digitales.getArchivo());
                // The inner finally closes the input stream whether the remaining binds and the
                // update succeed or fail. It runs before the outer handler reports the outcome.
                try{
                DB.stmt.setBinaryStream(5, entrada, documentos_digitales.getArchivo().length());
                DB.stmt.setInt(6, documentos_digitales.getBorrado());
                DB.stmt.setInt(7, documentos_digitales.getUsuario());
                DB.stmt.setString(8, documentos_digitales.getFechacarga());
                DB.stmt.setString(9, documentos_digitales.getMaquina());
                DB.stmt.executeUpdate();
                }finally{
                    entrada.close();
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }    
    }
}
