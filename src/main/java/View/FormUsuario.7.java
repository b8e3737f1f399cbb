package View;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.InterfaceUsuario;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Dialog for viewing and editing a user record; receives the selected user, the logged-in user and
 * the chosen employee through the three interfaces it implements.
 */
public class FormUsuario extends javax.swing.JDialog implements InterfaceUsuario,InterfaceSeguridad,InterfaceEmpleado{
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBusca;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> jCroles;
    private javax.swing.JTabbedPane tp;
    private javax.swing.JTextField txtCodEmpleado;
    private javax.swing.JPasswordField txtConcontrasena;
    private javax.swing.JPasswordField txtContrasena;
    private javax.swing.JTextField txtLogin;
    private javax.swing.JTextField txtNomapell;
    private javax.swing.JTextField txtNombresEmpleado;
    private javax.swing.JTextField txtNumerousua;
    private UsuarioVO usuario;
    
    private utGen ut = new utGen();
    /**
     * Starts at 1; busUsuario switches it to MODIFICA (2) once an existing user is loaded.
     */
    private int OPERACION=1;
    private int MODIFICA=2;
    private int usua;
    
    @Override
    public void busUsuario(int codigo) {
        txtNumerousua.setText(String.valueOf(codigo));
        usuario = DAOUsuario.buscaUsuaxcod(codigo);
        // Marks the form as editing an existing record so later steps treat it as an update, not
        // an insert.
        OPERACION=MODIFICA;
        carTexto();
    }
    private boolean isCompleto(){
    boolean ok=true;
    // Throws NumberFormatException if the field is empty or not numeric, before any message is
    // shown.
    if(Integer.parseInt(txtNumerousua.getText())>0){
    if(txtNomapell.getText().length()>0){
    if(txtLogin.getText().length()>0){
      if(txtContrasena.getText().length()>0){
      if(txtContrasena.getText().equals(txtConcontrasena.getText())){
      // Runs last, so the database is queried only after every local field check has passed.
      if(isNologin()==false){
      JOptionPane.showMessageDialog(this, "Login de usuario ya utilizado favor seleccionar otro!!!");
          txtLogin.requestFocus();
      ok=false;
      }
      }else{JOptionPane.showMessageDialog(this, "Senha y Confirmacion de Senha no coinciden!!!");
      ok=false;
          txtContrasena.requestFocus();}
      }else{JOptionPane.showMessageDialog(this, "Favor ingersar senha de usurio!!!");
      ok = false;
          // Focus goes to the confirmation field even though the empty field was the password.
          txtConcontrasena.requestFocus();}
    }else{JOptionPane.showMessageDialog(this, "Favor ingersar Login de usurio!!!");
    ok=false;
          txtLogin.requestFocus();}
    }else{JOptionPane.showMessageDialog(this, "Favor ingersar Nombre y Apellido de usurio!!!");
    ok=false;
        txtNomapell.requestFocus();}
    }else{JOptionPane.showMessageDialog(this, "Favor ingersar codigo de usurio!!!");
    ok=false;
    txtNumerousua.requestFocus();}
    
    return ok;
    }
    // true when the login is unused or already belongs to the current user
    private boolean isNologin(){
     boolean ok=true;
    try (Connection con = Conexion.conectar();
         PreparedStatement ps = con.prepareStatement("select us_login, us_nro from usuario where us_login = ?")) {
     ps.setString(1, txtLogin.getText());
     try (ResultSet rs = ps.executeQuery()) {
     while(rs.next()){
        // The same login found on the row with this user's own number does not count as taken, so
        // saving an edit without changing the login passes.
        if(Integer.parseInt(txtNumerousua.getText())!=rs.getInt("us_nro"))
        {ok=false;}
         
     }
     }
     
    } catch (Exception e) {
        JOptionPane.showMessageDialog(this, "Error al buscar disponibilidad de login de usuario!!!");
    e.printStackTrace();
    // A failed lookup reports the login as unavailable, which blocks saving rather than allowing a
    // possible duplicate.
    ok=false;
    }
    return ok; 
    }
    // keyboard shortcuts for the form buttons
    private void botonGen(java.awt.event.KeyEvent e){
            if(e.getKeyCode()==KeyEvent.VK_F3){
               btnBusca.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F4){
               btnModificar.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F7){
               btnBorrar.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F8){
               btnCancelar.doClick();
            }
            if(e.getKeyCode()==KeyEvent.VK_F11){
               btnSalir.doClick();
            }
            // Escape and F11 both close the form through the same button.
            if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
               btnSalir.doClick();
            }
        }
 @Override
    public void Login(int usuario,boolean login, UsuarioVO usua) {       
        this.usua = usuario;
        // Any user other than 1989 loses access to the tab at index 5; the tab pane needs at least
        // six tabs or this throws.
        if(usuario!=1989) this.tp.setEnabledAt(5, false);
    }

    @Override
    public void recCodigo(int codigo) {
      nombreEmpleado(codigo);  
    }
   public void nombreEmpleado(int cod){
         try {
            String SQL;
            Connection con = Conexion.conectar();
            // cod is an int, so concatenating it can only add digits to the query; limit 1 keeps
            // at most one employee.
            SQL = "select emp_nro, trim(emp_nombre)emp_nombre, trim(emp_apelli)emp_apelli from empleado where  emp_borrado=0 and emp_nro= "+cod+" limit 1";

            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while(rs.next()){
                this.txtCodEmpleado.setText(rs.getString("emp_nro"));
                this.txtNombresEmpleado.setText(rs.getString("emp_nombre")+" "+rs.getString("emp_apelli"));
            }
            rs.close();
            con.close();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Empleado!!!");
            e.printStackTrace();
        }
   }
    public void addItem(int codigo){
      this.jCroles.removeAllItems();
      try (Connection con = Conexion.conectar()) {
          // The UNION adds a placeholder row with id 0 so the list starts on "SELECCIONE" when no
          // role matches.
          String sql = "SELECT 0 AS rol_id, 'SELECCIONE' AS rol_nombre\n" +
             "UNION\n" +
             "SELECT rol_id, rol_nombre FROM rol WHERE rol_borrado = 0 order by rol_id asc;";
          try (ResultSet rs = con.prepareStatement(sql).executeQuery()) {
              int index=0, i=0;
              while(rs.next()){
                 String itemText = ut.trim(rs.getString("rol_id") + " - " + ut.trim(rs.getString("rol_nombre")));
                 this.jCroles.addItem(itemText);
                 // Code 0 leaves index at 0, selecting the placeholder; an unknown code does the
                 // same.
                 if(codigo!=0){
                    if(codigo==rs.getInt("rol_id")){
                       index=i;
                    }
                }
                    i++;
           }
                // Throws if the query returned no rows, since index 0 would then be out of range.
                this.jCroles.setSelectedIndex(index);
            }
          }catch(Exception ex){
          JOptionPane.showMessageDialog(null, "Error al buscar Rol.");
          ex.printStackTrace();
          
          }

     }

   
}
