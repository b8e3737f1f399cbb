package View;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.InterfaceUsuario;
import Util.utGen;
import java.awt.event.KeyEvent;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

// Formulario de alta y modificacion de usuarios y sus permisos.
public class FormUsuario extends JDialog implements InterfaceUsuario,InterfaceSeguridad,InterfaceEmpleado{
 
   
   /**
    * usuario holds the record that was last loaded by the number search or built by cargaUsuario()
    * before a save.
    */
   private UsuarioVO usuario;
   
    private utGen ut=new utGen();

    /**
     * OPERACION holds 1 for insert. The only other value this code assigns is MODIFICA, which is
     * 2.
     */
    private int OPERACION=1; // predeterminado nuevo
    private int MODIFICA =2; 

  

    private void txtNomapellFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNomapellFocusGained
        txtNomapell.selectAll();
    }//GEN-LAST:event_txtNomapellFocusGained

    private void txtNomapellKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNomapellKeyPressed
        // Enter moves focus along a fixed chain: name, login, password, confirmation, position,
        // number, then the pnArchivo panel. The key is then also handed to botonGen.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtLogin.requestFocus();
        }
        // Every key press in every field and checkbox also goes through botonGen. Shortcut
        // handling that applies to the whole form belongs there, not in the separate handlers.
        botonGen(evt);
    }//GEN-LAST:event_txtNomapellKeyPressed

    private void txtLoginFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoginFocusGained
        txtLogin.selectAll();
    }//GEN-LAST:event_txtLoginFocusGained

    private void txtLoginKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoginKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtContrasena.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtLoginKeyPressed

    private void txtContrasenaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtContrasenaFocusGained
       txtContrasena.selectAll();
    }//GEN-LAST:event_txtContrasenaFocusGained

    private void txtContrasenaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtContrasenaKeyPressed
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtConcontrasena.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtContrasenaKeyPressed

    private void txtConcontrasenaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtConcontrasenaFocusGained
        txtConcontrasena.selectAll();
    }//GEN-LAST:event_txtConcontrasenaFocusGained

    private void txtConcontrasenaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtConcontrasenaKeyPressed
       if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtUcargo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtConcontrasenaKeyPressed

    private void txtUcargoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtUcargoFocusGained
       txtUcargo.selectAll();
    }//GEN-LAST:event_txtUcargoFocusGained

    private void txtUcargoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtUcargoKeyPressed
         if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtNumcaja.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtUcargoKeyPressed

    private void txtNumcajaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcajaFocusGained
       txtNumcaja.selectAll();
    }//GEN-LAST:event_txtNumcajaFocusGained

    private void txtNumcajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcajaFocusLost
        // An empty field is refilled with the text "0,00" on leaving it, written with a comma as
        // the decimal mark. This means the field never stays blank.
        if (txtNumcaja.getText().length()==0){
            txtNumcaja.setText("0,00");
        }
    }//GEN-LAST:event_txtNumcajaFocusLost

    private void txtNumcajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcajaKeyPressed
      if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter in the last text field sends focus to the pnArchivo panel, which leaves the
            // text fields and moves into the permission checkboxes.
            pnArchivo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumcajaKeyPressed

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // Nothing is loaded or saved unless isCompleto() returns true. This method shows no
        // message of its own when it refuses.
        if(isCompleto()){
        // The usuario field must be filled from the form before either DAO call, because both
        // calls pass that object.
        cargaUsuario();

            // Only the value 1 takes the insert path. Any other value, which btnModificar sets to
            // MODIFICA, goes through the lookup in the else branch.
            if (OPERACION==1) {// alta
               
                 DAOUsuario.alta(usuario);
                 
            }else{// modifica; si el usuario no existe se da de alta
                    // The modify path looks the record up again by code instead of trusting the
                    // earlier search. That way it still works if the code was typed but never
                    // confirmed with Enter.
                    UsuarioVO usu = DAOUsuario.buscaUsuaxcod(usuario.getCodigo());
                    // A code of 0 or less from the lookup means there is no stored user with that
                    // code, so the form's data is inserted as a new user instead of updated.
                    if (usu.getCodigo()>0){
                
                        DAOUsuario.modificacion(usuario);
                    }else{
                    
                        DAOUsuario.alta(usuario);
                    }
            }
        // The form is reset before the success message is shown, so the dialog already appears
        // over a cleared form. The message is shown for both insert and update.
        inicializar();
        JOptionPane.showMessageDialog(null, "Empleado Guardado con exito");
        }
    }//GEN-LAST:event_btnGrabarActionPerformed

    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        // The user number field becomes editable so a code can be typed. Pressing Enter in that
        // field loads the record.
        txtNumerousua.setEditable(true);
        txtNumerousua.requestFocus();
        // Only this button switches OPERACION to MODIFICA, so the next save takes the
        // lookup-then-update path.
        OPERACION=MODIFICA;
    }//GEN-LAST:event_btnModificarActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel only resets the form through inicializar(). Nothing is saved or deleted.
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closing releases the dialog's window resources. Unsaved changes in the form are dropped.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtContrasenaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtContrasenaFocusLost
    }//GEN-LAST:event_txtContrasenaFocusLost

    private void txtConcontrasenaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtConcontrasenaFocusLost
        // Both fields are compared as plain text. Two empty fields count as matching and pass.
        if(!txtContrasena.getText().equals(txtConcontrasena.getText())){
            // This check runs on every focus loss from the confirmation field, including a click
            // on another control, not only on Enter.
            JOptionPane.showMessageDialog(this, "Senhas no coinciden!!!");
            // On a mismatch, focus goes back to the first password field and the confirmation is
            // emptied, so both must be typed again in order.
            txtContrasena.requestFocus();
            txtConcontrasena.setText("");
        }
    }//GEN-LAST:event_txtConcontrasenaFocusLost

    private void chkUsuariosisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUsuariosisActionPerformed
        
            
    }//GEN-LAST:event_chkUsuariosisActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // When the dialog opens, focus goes straight to the name field, the first step in the
        // Enter chain.
        txtNomapell.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void btnBuscaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscaActionPerformed
       // The search dialog gets this form as its owner, with the arguments "Usuarios", 5 and 0
       // passed as they stand.
       jDialogBuscar  b=new  jDialogBuscar(this, true, "Usuarios", 5, 0);
       b.show();
    }//GEN-LAST:event_btnBuscaActionPerformed

    private void txtNumerousuaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumerousuaKeyPressed
       // The lookup runs only on Enter with a non-empty field. Integer.parseInt throws
       // NumberFormatException for text that is not a plain integer, such as letters or a value
       // past the int range.
       if (evt.getKeyCode()==KeyEvent.VK_ENTER && txtNumerousua.getText().length() >0){
           // The search result replaces the usuario field, so the object loaded here is the one
           // that carTexto() shows.
           usuario = DAOUsuario.buscaUsuaxcod(Integer.parseInt(txtNumerousua.getText()));
              // A null result or a code of 0 or less means not found. The number field then stays
              // editable so another code can be tried.
              if (usuario!=null && usuario.getCodigo()>0){
                 carTexto();
                 // After a record is loaded, the number is locked. The code that was loaded can no
                 // longer be edited while the other fields are changed.
                 txtNumerousua.setEditable(false);
                 txtNomapell.requestFocus();
              }else{
                    JOptionPane.showMessageDialog(this, "Usuario no encontrado!!!");
                  }
       }
        botonGen(evt);
    }//GEN-LAST:event_txtNumerousuaKeyPressed

    private void txtNumcajaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcajaKeyTyped
        // Each typed key in this field passes through ut.soloEnteros, which decides what
        // characters the field accepts.
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumcajaKeyTyped

    private void txtNumerousuaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumerousuaFocusGained
       txtNumerousua.selectAll();
    }//GEN-LAST:event_txtNumerousuaFocusGained

    private void txtNumerousuaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumerousuaFocusLost
        // An empty user number is refilled with "0" on leaving the field. This means the field
        // never stays blank after losing focus.
        if (txtNumerousua.getText().length()==0){
            txtNumerousua.setText("0");
        }
    }//GEN-LAST:event_txtNumerousuaFocusLost

    private void txtLoginFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtLoginFocusLost
    }//GEN-LAST:event_txtLoginFocusLost

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
    }//GEN-LAST:event_btnBorrarActionPerformed

   

    private void rbNiv1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbNiv1KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_rbNiv1KeyPressed

    private void rbNiv2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbNiv2KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_rbNiv2KeyPressed

    private void chkUsuariosisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUsuariosisKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_chkUsuariosisKeyPressed

    private void tpKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tpKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_tpKeyPressed

    private void jPanel12KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel12KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_jPanel12KeyPressed

    private void chkCpcomprasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCpcomprasKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_chkCpcomprasKeyPressed

    private void chkIccajasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkIccajasKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_chkIccajasKeyPressed

    private void chkProveedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkProveedorKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_chkProveedorKeyPressed

    private void chkClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkClienteKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkClienteKeyPressed

    private void chkProductoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkProductoKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_chkProductoKeyPressed

    private void chkHistoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkHistoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkHistoriaKeyPressed

    private void chkSanteriorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkSanteriorKeyPressed
       botonGen(evt);
    }//GEN-LAST:event_chkSanteriorKeyPressed

    private void chkVcreditosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVcreditosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVcreditosKeyPressed

    private void chkAdmvalstockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAdmvalstockKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAdmvalstockKeyPressed

    private void chkDventaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkDventaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkDventaKeyPressed

    private void chkAdministradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAdministradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAdministradorKeyPressed

    private void chkAdministradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkAdministradorActionPerformed
        // marca o desmarca todo el grupo de administracion
        if (chkAdministrador.isSelected()){
            // Setting the group box to the state it already has changes nothing. It is kept so
            // that both branches list the full group.
            chkAdministrador.setSelected(true);
            // This group covers chkDventa through chkCpcompras. A box added to the group must be
            // added to both branches, or it will be checked but never cleared, or cleared but
            // never checked.
            chkDventa.setSelected(true);
            chkVcreditos.setSelected(true);
            chkAdmvalstock.setSelected(true);
            chkSanterior.setSelected(true);
            chkHistoria.setSelected(true);
            chkProducto.setSelected(true);
            chkCliente.setSelected(true);
            chkProveedor.setSelected(true);
            chkIccajas.setSelected(true);
            chkCpcompras.setSelected(true);
           
        }else{
             chkAdministrador.setSelected(false);
            chkDventa.setSelected(false);
            chkVcreditos.setSelected(false);
            chkSanterior.setSelected(false);
            chkHistoria.setSelected(false);
            chkAdmvalstock.setSelected(false);
            chkProducto.setSelected(false);
            chkCliente.setSelected(false);
            chkProveedor.setSelected(false);
            chkIccajas.setSelected(false);
            chkCpcompras.setSelected(false);
            
        }
           
    }//GEN-LAST:event_chkAdministradorActionPerformed

    private void jPanel11KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel11KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel11KeyPressed

    private void chkProgramadorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkProgramadorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkProgramadorKeyPressed

    private void chkHnusuarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkHnusuarioKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkHnusuarioKeyPressed

    private void chkCsenaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCsenaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCsenaKeyPressed

    private void chkUsuarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUsuarioKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkUsuarioKeyPressed

    private void chkItodoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkItodoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkItodoKeyPressed

    private void chkBmovimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkBmovimientoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkBmovimientoKeyPressed

    private void chkInicializcionesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkInicializcionesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkInicializcionesKeyPressed

    private void chkCseguridadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCseguridadKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCseguridadKeyPressed

    private void chkMantenimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkMantenimientoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkMantenimientoKeyPressed

    private void chkMantenimientoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkMantenimientoActionPerformed
        // marca o desmarca todo el grupo de mantenimiento
        if (chkMantenimiento.isSelected()){
            chkMantenimiento.setSelected(true);
            // The maintenance group covers chkCseguridad through chkProgramador, listed the same
            // way in both branches.
            chkCseguridad.setSelected(true);
            chkInicializciones.setSelected(true);
            chkBmovimiento.setSelected(true);
            chkItodo.setSelected(true);
            chkUsuario.setSelected(true);
            chkCsena.setSelected(true);
            chkHnusuario.setSelected(true);
            chkProgramador.setSelected(true);
           
        }else{
        
            chkMantenimiento.setSelected(false);
            chkCseguridad.setSelected(false);
            chkInicializciones.setSelected(false);
            chkBmovimiento.setSelected(false);
            chkItodo.setSelected(false);
            chkUsuario.setSelected(false);
            chkCsena.setSelected(false);
            chkHnusuario.setSelected(false);
            chkProgramador.setSelected(false);
            
        }
       
    }//GEN-LAST:event_chkMantenimientoActionPerformed

    private void jPanel10KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel10KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel10KeyPressed

    private void chkIasueldoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkIasueldoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkIasueldoKeyPressed

    private void chkAsueldosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAsueldosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAsueldosKeyPressed

    private void chkLsalariosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkLsalariosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkLsalariosKeyPressed

    private void chkRempleadosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkRempleadosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkRempleadosKeyPressed

    private void chkEmpleadosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkEmpleadosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkEmpleadosKeyPressed

    private void chkEmpleadosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkEmpleadosActionPerformed
        // marca o desmarca todo el grupo de empleados
        if (chkEmpleados.isSelected()){
            chkEmpleados.setSelected(true);
            chkRempleados.setSelected(true);
            chkLsalarios.setSelected(true);
            chkAsueldos.setSelected(true);
            chkIasueldo.setSelected(true);
           
        }else{
        
            chkEmpleados.setSelected(false);
            chkRempleados.setSelected(false);
            chkLsalarios.setSelected(false);
            chkAsueldos.setSelected(false);
            chkIasueldo.setSelected(false);
        }
    }//GEN-LAST:event_chkEmpleadosActionPerformed

    private void jPanel9KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel9KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel9KeyPressed

    private void chkDgastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkDgastoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkDgastoKeyPressed

    private void chkConventasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkConventasKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkConventasKeyPressed

    private void chkDepbancariosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkDepbancariosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkDepbancariosKeyPressed

    private void chkCbancosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCbancosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCbancosKeyPressed

    private void chkCheqemiKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCheqemiKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCheqemiKeyPressed

    private void chkValstockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkValstockKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkValstockKeyPressed

    private void chkdeuvenclliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkdeuvenclliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkdeuvenclliKeyPressed

    private void chkdetCredcompKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkdetCredcompKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkdetCredcompKeyPressed

    private void chkCompracredKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCompracredKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCompracredKeyPressed

    private void chkCompracontKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCompracontKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCompracontKeyPressed

    private void chkCompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCompraKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCompraKeyPressed

    private void chkListacliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkListacliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkListacliKeyPressed

    private void chkListaprovKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkListaprovKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkListaprovKeyPressed

    private void chkXvencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkXvencimientoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkXvencimientoKeyPressed

    private void chkXubicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkXubicacionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkXubicacionKeyPressed

    private void chkViststockMinKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkViststockMinKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkViststockMinKeyPressed

    private void chkStockxprovKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkStockxprovKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkStockxprovKeyPressed

    private void chkStockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkStockKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkStockKeyPressed

    private void chkStoclistaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkStoclistaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkStoclistaKeyPressed

    private void chkInfconsultKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkInfconsultKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkInfconsultKeyPressed

    private void chkInfconsultActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkInfconsultActionPerformed
        // marca o desmarca todo el grupo de informes y consultas
        if (chkInfconsult.isSelected()){
            chkInfconsult.setSelected(true);
            chkStoclista.setSelected(true);
            chkStock.setSelected(true);
            chkStockxprov.setSelected(true);
            chkViststockMin.setSelected(true);
            chkXubicacion.setSelected(true);
            chkXvencimiento.setSelected(true);
            chkListaprov.setSelected(true);
            chkListacli.setSelected(true);
            chkDgasto.setSelected(true);
            chkCompra.setSelected(true);
            chkCompracont.setSelected(true);
            chkCompracred.setSelected(true);
            chkdetCredcomp.setSelected(true);
            chkdeuvenclli.setSelected(true);
            chkValstock.setSelected(true);
            chkCheqemi.setSelected(true);
            chkCbancos.setSelected(true);
            chkDepbancarios.setSelected(true);
            chkConventas.setSelected(true);
        }else{
            chkInfconsult.setSelected(false);
            chkStoclista.setSelected(false);
            chkStock.setSelected(false);
            chkStockxprov.setSelected(false);
            chkViststockMin.setSelected(false);
            chkXubicacion.setSelected(false);
            chkXvencimiento.setSelected(false);
            chkListaprov.setSelected(false);
            chkListacli.setSelected(false);
            chkDgasto.setSelected(false);
            chkCompra.setSelected(false);
            chkCompracont.setSelected(false);
            chkCompracred.setSelected(false);
            chkdetCredcomp.setSelected(false);
            chkdeuvenclli.setSelected(false);
            chkValstock.setSelected(false);
            chkCheqemi.setSelected(false);
            chkCbancos.setSelected(false);
            chkDepbancarios.setSelected(false);
            chkConventas.setSelected(false);
        }
    }//GEN-LAST:event_chkInfconsultActionPerformed

    private void jPanel3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel3KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel3KeyPressed

    private void chkCuentabKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCuentabKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCuentabKeyPressed

    private void chkCajachicaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCajachicaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCajachicaKeyPressed

    private void chkProveedoresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkProveedoresKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkProveedoresKeyPressed

    private void chkProductosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkProductosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkProductosKeyPressed

    private void chkTargetasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkTargetasKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkTargetasKeyPressed

    private void chkBancosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkBancosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkBancosKeyPressed

    private void chkUnidadespKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUnidadespKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkUnidadespKeyPressed

    private void chkUprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkUprodKeyPressed

    private void chkCatprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCatprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCatprodKeyPressed

    private void chkNclientesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkNclientesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkNclientesKeyPressed

    private void chkZclientesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkZclientesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkZclientesKeyPressed

    private void chkRegistrosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkRegistrosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkRegistrosKeyPressed

    private void chkRegistrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkRegistrosActionPerformed
        // marca o desmarca todo el grupo de registros
        if (chkRegistros.isSelected()){
            chkRegistros.setSelected(true);
            chkZclientes.setSelected(true);
            chkNclientes.setSelected(true);
            chkFiclientes.setSelected(true);
            chkCatprod.setSelected(true);
            chkUprod.setSelected(true);
            chkUnidadesp.setSelected(true);
            chkBancos.setSelected(true);
            chkTargetas.setSelected(true);
            chkProductos.setSelected(true);
            chkProveedores.setSelected(true);
            chkCajachica.setSelected(true);
            chkCuentab.setSelected(true);
           
        }else{
        
            chkRegistros.setSelected(false);
            chkZclientes.setSelected(false);
            chkNclientes.setSelected(false);
            chkFiclientes.setSelected(false);
            chkCatprod.setSelected(false);
            chkUprod.setSelected(false);
            chkUnidadesp.setSelected(false);
            chkBancos.setSelected(false);
            chkTargetas.setSelected(false);
            chkProductos.setSelected(false);
            chkProveedores.setSelected(false);
            chkCajachica.setSelected(false);
            chkCuentab.setSelected(false);
        }
    }//GEN-LAST:event_chkRegistrosActionPerformed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void chkInteresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkInteresKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkInteresKeyPressed

    private void chkDepositobKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkDepositobKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkDepositobKeyPressed

    private void chkAnulacionfacKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAnulacionfacKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAnulacionfacKeyPressed

    private void chkPagoprovKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkPagoprovKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkPagoprovKeyPressed

    private void chkCobranzacredKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobranzacredKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCobranzacredKeyPressed

    private void chkAjustesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkAjustesKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkAjustesKeyPressed

    private void chkArqueoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkArqueoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkArqueoKeyPressed

    private void ChkCotizacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ChkCotizacionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_ChkCotizacionKeyPressed

    private void chkGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkGastoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkGastoKeyPressed

    private void chkComprasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkComprasKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkComprasKeyPressed

    private void chkVentaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkVentaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkVentaKeyPressed

    private void chkReimpresionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkReimpresionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkReimpresionKeyPressed

    private void chkMovimientosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkMovimientosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkMovimientosKeyPressed

    // Variables declaration - do not modify
    private JCheckBox chkAdministrador;
    private JCheckBox chkAdmvalstock;
    private JCheckBox chkAsueldos;
    private JCheckBox chkBancos;
    private JCheckBox chkBmovimiento;
    private JCheckBox chkCajachica;
    private JCheckBox chkCatprod;
    private JCheckBox chkCbancos;
    private JCheckBox chkCheqemi;
    private JCheckBox chkCliente;
    private JCheckBox chkCompra;
    private JCheckBox chkCompracont;
    private JCheckBox chkCompracred;
    private JCheckBox chkConventas;
    private JCheckBox chkCpcompras;
    private JCheckBox chkCseguridad;
    private JCheckBox chkCsena;
    private JCheckBox chkCuentab;
    private JCheckBox chkDepbancarios;
    private JCheckBox chkDgasto;
    private JCheckBox chkDventa;
    private JCheckBox chkEmpleados;
    private JCheckBox chkFiclientes;
    private JCheckBox chkHistoria;
    private JCheckBox chkHnusuario;
    private JCheckBox chkIasueldo;
    private JCheckBox chkIccajas;
    private JCheckBox chkInfconsult;
    private JCheckBox chkInicializciones;
    private JCheckBox chkItodo;
    private JCheckBox chkListacli;
    private JCheckBox chkListaprov;
    private JCheckBox chkLsalarios;
    private JCheckBox chkMantenimiento;
    private JCheckBox chkNclientes;
    private JCheckBox chkProducto;
    private JCheckBox chkProductos;
    private JCheckBox chkProgramador;
    private JCheckBox chkProveedor;
    private JCheckBox chkProveedores;
    private JCheckBox chkRegistros;
    private JCheckBox chkRempleados;
    private JCheckBox chkSanterior;
    private JCheckBox chkStock;
    private JCheckBox chkStockxprov;
    private JCheckBox chkStoclista;
    private JCheckBox chkTargetas;
    private JCheckBox chkUnidadesp;
    private JCheckBox chkUprod;
    private JCheckBox chkUsuario;
    private JCheckBox chkValstock;
    private JCheckBox chkVcreditos;
    private JCheckBox chkViststockMin;
    private JCheckBox chkXubicacion;
    private JCheckBox chkXvencimiento;
    private JCheckBox chkZclientes;
    private JCheckBox chkdetCredcomp;
    private JCheckBox chkdeuvenclli;
    private JPanel pnArchivo;
    private JPasswordField txtConcontrasena;
    private JPasswordField txtContrasena;
    private JTextField txtLogin;
    private JTextField txtNomapell;
    private JTextField txtNumcaja;
    private JTextField txtNumerousua;
    private JTextField txtUcargo;
    // End of variables declaration//GEN-END:variables
 }
