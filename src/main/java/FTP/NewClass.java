/*
 * Copies a text file from a UNC network share to a local path, overwriting any file already there;
 * if the copy fails for any reason, a message dialog appears and the stack trace is printed.
 */
package FTP;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

public class NewClass {
    public static void main(String [] args){
        try {
            Files.copy(Paths.get("\\\\Servidor-pc\\sistema\\SistemaHVN.txt"), Paths.get("C:/PROYECTO/bar3.txt"), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "NO SE PUEDO ACTUALIZAR!");
            e.printStackTrace();
        }
        
    }
}
