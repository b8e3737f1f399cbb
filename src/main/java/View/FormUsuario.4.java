package View;

import Controler.DAOUsuario;

import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.InterfaceUsuario;
import Util.utGen;

/**
 * Dialog for creating a system user and choosing which permissions they get, one checkbox per
 * permission. Some checkboxes act as group masters and copy their state onto a fixed set of other
 * boxes.
 */
public class FormUsuario extends javax.swing.JDialog implements InterfaceUsuario, InterfaceSeguridad, InterfaceEmpleado {
    private javax.swing.JCheckBox chkAdminisper;
    private javax.swing.JCheckBox chkParametros;
    private javax.swing.JCheckBox chkAuditoria;
    private javax.swing.JCheckBox chkMovimientos;
    private javax.swing.JCheckBox chkReimpresion;
    private javax.swing.JCheckBox chkVenta;
    private javax.swing.JCheckBox chkCompras;
    private javax.swing.JCheckBox chkGasto;
      private javax.swing.JCheckBox chkArchivos;
    private javax.swing.JCheckBox chkAsueldos;
    private javax.swing.JCheckBox chkStock;
    private javax.swing.JCheckBox chkCompra;
    private javax.swing.JCheckBox chkCompracont;
    private javax.swing.JCheckBox chkCompracred;
    private javax.swing.JCheckBox chkValstock;
    private javax.swing.JCheckBox chkBmovimiento;
    private javax.swing.JCheckBox chkItodo;
    private javax.swing.JCheckBox chkUsuario;
    private javax.swing.JCheckBox chkCsena;
    private javax.swing.JCheckBox chkHnusuario;
    private javax.swing.JCheckBox chkProgramador;
    private javax.swing.JCheckBox chkAdministrador;
    private javax.swing.JCheckBox chkDventa;
    private javax.swing.JCheckBox chkVcreditos;
    private javax.swing.JCheckBox chkSanterior;
    private javax.swing.JCheckBox chkAdmvalstock;
    private javax.swing.JCheckBox chkHistoria;
    private javax.swing.JCheckBox chkEmpleados;
    private javax.swing.JCheckBox chkProducto;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkProveedor;

    /**
     * Hidden every time inicializar runs, so a new user never shows or changes this option from
     * the form.
     */
    private javax.swing.JCheckBox chkUsuariosis;
    private javax.swing.JCheckBox chkDepbancarios;

    private javax.swing.JCheckBox chkCajachica;
    private javax.swing.JCheckBox chkCuentab;

    private javax.swing.JCheckBox chkCpcompras;

    private javax.swing.JCheckBox chkRempleados;
    private javax.swing.JCheckBox chkAnulaciones;
    private javax.swing.JCheckBox chkDgasto;

    private javax.swing.JCheckBox chkTargetas;
    private javax.swing.JCheckBox chkArqueo;
    private javax.swing.JCheckBox chkAjustes;
    private javax.swing.JCheckBox chkUnidadesp;
    private javax.swing.JCheckBox chkBancos;
    private javax.swing.JCheckBox chkNclientes;
    private javax.swing.JCheckBox chkUprod;
    private javax.swing.JCheckBox chkCatprod;
    private javax.swing.JCheckBox chkFiclientes;
    private javax.swing.JCheckBox chkRegistros;
    private javax.swing.JCheckBox chkInteres;
    private javax.swing.JCheckBox chkDepositob;
    private javax.swing.JCheckBox chkAnulacionfac;
    private javax.swing.JCheckBox chkPagoprov;
    private javax.swing.JCheckBox chkCobranzacred;
    /**
     * Not the same box as chkCotizacion below; the names differ only in case. This one belongs to
     * the Movimientos group, while chkCotizacion belongs to the Gestion Cobranzas group. Each
     * master toggles only its own one.
     */
    private javax.swing.JCheckBox ChkCotizacion;
    private javax.swing.JCheckBox chkListacli;
    private javax.swing.JCheckBox chkListaprov;
    private javax.swing.JCheckBox chkStockxprov;

    private javax.swing.JCheckBox chkLsalarios;
    private javax.swing.JCheckBox chkIasueldo;
    private javax.swing.JCheckBox chkMantenimiento;
    private javax.swing.JCheckBox chkCseguridad;
    private javax.swing.JCheckBox chkIccajas;

    private javax.swing.JCheckBox chkStoclista;
    private javax.swing.JCheckBox chkViststockMin;
    private javax.swing.JCheckBox chkCheqemi;
    private javax.swing.JCheckBox chkCbancos;
    private javax.swing.JCheckBox chkConventas;
    private javax.swing.JCheckBox chkGastos;
    private javax.swing.JCheckBox chkGastoVehiculo;
    private javax.swing.JCheckBox chkVentasRealizadas;
    private javax.swing.JCheckBox chkVehiculo;
    private javax.swing.JCheckBox chkCajaChica;
    private javax.swing.JCheckBox chkModificarDeuda;
    private javax.swing.JCheckBox chkGastosRealizados;
    private javax.swing.JCheckBox chkRealizarVenta;
    private javax.swing.JCheckBox chkJudiciales;
    /**
     * Toggled by chkGestionCobranzas, not by chkMovimientos; see ChkCotizacion above.
     */
    private javax.swing.JCheckBox chkCotizacion;
    private javax.swing.JCheckBox chkCuotasCobradas;
    private javax.swing.JCheckBox chkVehiculos;
    private javax.swing.JCheckBox chkClientes;
    private javax.swing.JCheckBox chkPreAprobacion;
    private javax.swing.JCheckBox chkCobranza;

    private javax.swing.JCheckBox chkRegistrarChapas;
    private javax.swing.JCheckBox chkCuentaBancaria;
    private javax.swing.JCheckBox chkReimpresionVenta;

    private javax.swing.JCheckBox chkBienesDeUso;
    private javax.swing.JCheckBox chkDesistirCuenta;
    private javax.swing.JCheckBox chkAdelantoSalario;
    private javax.swing.JCheckBox chkIngresoEgreso;
    private javax.swing.JCheckBox chkLiquidacionSalario;
    private javax.swing.JCheckBox chkCobrarPreContado;
    private javax.swing.JCheckBox chkOtrosIngresos;
    private javax.swing.JCheckBox chkListadoDeChapas;
    private javax.swing.JCheckBox chkListadoGastoVehiculo;
    private javax.swing.JCheckBox chkAnularDeudaInicial;
    private javax.swing.JCheckBox chkExoneracion;
    private javax.swing.JCheckBox chkProductos;
    private javax.swing.JCheckBox chkIngresoEgresoCuenta;
    private javax.swing.JCheckBox chkInfconsult;
    private javax.swing.JCheckBox chkGestionCobranzas;
    private javax.swing.JCheckBox chkBloquearDesbloquearCliente;
    private javax.swing.JCheckBox chkBloquearDesbloquearClienteCredito;
    private javax.swing.JCheckBox chkRefinanciarDeuda;
    private javax.swing.JCheckBox chkProveedores;
    private javax.swing.JCheckBox jCheckAdministrarPrecios;
    private javax.swing.JCheckBox jCheckModificarSoloImagenes;
    private javax.swing.JCheckBox jCheckModificarVehiculos;
    private javax.swing.JCheckBox jCheckModificarVehiculosF6;
    private javax.swing.JCheckBox jCheckPermisosEspeciales;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JTextField txtCodEmpleado;

    //variables propias
    private utGen ut=new utGen();
    /**
     * Reset to 1 by inicializar, the same value it starts with here.
     */
    private int OPERACION=1;
    private int MODIFICA=2;
    private int usua;
  private javax.swing.JCheckBox chkInicializciones;

     private void chkMovimientosActionPerformed(java.awt.event.ActionEvent evt) {

     // Master switch for the Movimientos group. Its new state is copied onto twelve related boxes.
     // Setting chkMovimientos itself again has no effect, since it already holds that state. The
     // link runs one way only: unchecking a member later leaves the master checked.
     if(chkMovimientos.isSelected()==true){
    chkMovimientos.setSelected(true);
    chkReimpresion.setSelected(true);
    chkVenta.setSelected(true);
    chkCompras.setSelected(true);
    chkGasto.setSelected(true);
    ChkCotizacion.setSelected(true);
    chkArqueo.setSelected(true);
    chkAjustes.setSelected(true);
    chkCobranzacred.setSelected(true);
    chkPagoprov.setSelected(true);
    chkAnulacionfac.setSelected(true);
    chkDepositob.setSelected(true);
    chkInteres.setSelected(true);
}else{
    chkMovimientos.setSelected(false);
    chkReimpresion.setSelected(false);
    chkVenta.setSelected(false);
    chkCompras.setSelected(false);
    chkGasto.setSelected(false);
    ChkCotizacion.setSelected(false);
    chkArqueo.setSelected(false);
    chkAjustes.setSelected(false);
    chkCobranzacred.setSelected(false);
    chkPagoprov.setSelected(false);
    chkAnulacionfac.setSelected(false);
    chkDepositob.setSelected(false);
    chkInteres.setSelected(false);
}

     }

    /**
     * Key handlers like this one pass the event to botonGen, which handles the form's shared key
     * behaviour. Handlers with empty bodies give their box no keyboard behaviour at all.
     */
    private void pnArchivoKeyPressed(java.awt.event.KeyEvent evt) {
      botonGen(evt);
    }

    private void chkAdminisperKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkParametrosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkAuditoriaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkArchivosKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Master switch for the Archivos group. It copies its state onto the auditing, personnel admin
     * and parameters boxes only. It is one-way, like the other masters.
     */
    private void chkArchivosActionPerformed(java.awt.event.ActionEvent evt) {
        if(chkArchivos.isSelected()==true){
            chkAuditoria.setSelected(true);
            chkAdminisper.setSelected(true);
            chkParametros.setSelected(true);
        }else{
            chkAuditoria.setSelected(false);
            chkAdminisper.setSelected(false);
            chkParametros.setSelected(false);
        }
    }

    /**
     * Empty action handler, so checking chkProducto changes no other box.
     */
    private void chkProductoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jCheckModificarVehiculosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jCheckModificarVehiculosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jCheckModificarSoloImagenesKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jPanel13KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jCheckAprobacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jCheckModificarVehiculosF6KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jCheckModificarSoloImagenesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkGastosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkGastosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkGastoVehiculoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkAnulacionesKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkVentasRealizadasKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkVehiculoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkJudicialesKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCajaChicaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkModificarDeudaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkGastosRealizadosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkRealizarVentaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkAnularDeudaInicialKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCuotasCobradasKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCuentaBancariaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkRegistrarChapasKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkReimpresionVentaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkBienesDeUsoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkDesistirCuentaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkAdelantoSalarioKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkIngresoEgresoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jPanel14KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkLiquidacionSalarioKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCobrarPreContadoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkOtrosIngresosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkListadoDeChapasKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkListadoGastoVehiculoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkBienesDeUsoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jCheckAdministrarPreciosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jCheckAdministrarPreciosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jCheckModificarVehiculosF6ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkExoneracionKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Mirrors the special-permissions master onto its four boxes: images only, vehicles, vehicles
     * F6 and price administration. jCheckAprobacion is not part of this group.
     */
    private void jCheckPermisosEspecialesActionPerformed(java.awt.event.ActionEvent evt) {
       jCheckModificarSoloImagenes.setSelected(jCheckPermisosEspeciales.isSelected());
       jCheckModificarVehiculos.setSelected(jCheckPermisosEspeciales.isSelected());
       jCheckModificarVehiculosF6.setSelected(jCheckPermisosEspeciales.isSelected());
       jCheckAdministrarPrecios.setSelected(jCheckPermisosEspeciales.isSelected());
    }

    private void jCheckPermisosEspecialesKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Master switch for collections management. All the listed boxes take the master's current
     * state, whether that means checking or unchecking them. Boxes left off this list, such as
     * chkProductos or chkProveedores, keep whatever state they had. A new permission in this group
     * must be added both here and in inicializar.
     */
    private void chkGestionCobranzasActionPerformed(java.awt.event.ActionEvent evt) {
       chkGastos.setSelected(chkGestionCobranzas.isSelected());
       chkGastoVehiculo.setSelected(chkGestionCobranzas.isSelected());
       chkAnulaciones.setSelected(chkGestionCobranzas.isSelected());
       chkVentasRealizadas.setSelected(chkGestionCobranzas.isSelected());
       chkVehiculo.setSelected(chkGestionCobranzas.isSelected());
       chkCajaChica.setSelected(chkGestionCobranzas.isSelected());
       chkModificarDeuda.setSelected(chkGestionCobranzas.isSelected());
       chkGastosRealizados.setSelected(chkGestionCobranzas.isSelected());
       chkRealizarVenta.setSelected(chkGestionCobranzas.isSelected());
       chkIngresoEgreso.setSelected(chkGestionCobranzas.isSelected());
       chkJudiciales.setSelected(chkGestionCobranzas.isSelected());
       chkCotizacion.setSelected(chkGestionCobranzas.isSelected());
       chkCuotasCobradas.setSelected(chkGestionCobranzas.isSelected());
       chkReimpresionVenta.setSelected(chkGestionCobranzas.isSelected());
       chkCuentaBancaria.setSelected(chkGestionCobranzas.isSelected());
       chkRegistrarChapas.setSelected(chkGestionCobranzas.isSelected());
       chkBienesDeUso.setSelected(chkGestionCobranzas.isSelected());
       chkDesistirCuenta.setSelected(chkGestionCobranzas.isSelected());
       chkCobrarPreContado.setSelected(chkGestionCobranzas.isSelected());
       chkOtrosIngresos.setSelected(chkGestionCobranzas.isSelected());
       chkListadoDeChapas.setSelected(chkGestionCobranzas.isSelected());
       chkListadoGastoVehiculo.setSelected(chkGestionCobranzas.isSelected());
       chkAnularDeudaInicial.setSelected(chkGestionCobranzas.isSelected());
       chkLiquidacionSalario.setSelected(chkGestionCobranzas.isSelected());
       chkAdelantoSalario.setSelected(chkGestionCobranzas.isSelected());
       chkExoneracion.setSelected(chkGestionCobranzas.isSelected());
       chkBloquearDesbloquearCliente.setSelected(chkGestionCobranzas.isSelected());
       chkBloquearDesbloquearClienteCredito.setSelected(chkGestionCobranzas.isSelected());
       chkRefinanciarDeuda.setSelected(chkGestionCobranzas.isSelected());

       // These five are part of the same group too; the blank line only separates them visually.
       chkClientes.setSelected(chkGestionCobranzas.isSelected());
       chkPreAprobacion.setSelected(chkGestionCobranzas.isSelected());
       chkCobranza.setSelected(chkGestionCobranzas.isSelected());
       chkVehiculos.setSelected(chkGestionCobranzas.isSelected());
       chkIngresoEgresoCuenta.setSelected(chkGestionCobranzas.isSelected());
    }

    private void chkGestionCobranzasKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkBloquearDesbloquearClienteKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkBloquearDesbloquearClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkRefinanciarDeudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkRefinanciarDeudaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkBloquearDesbloquearClienteCreditoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkBloquearDesbloquearClienteCreditoKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCajaVentaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkVehiculosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkClientesKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkPreAprobacionKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkCobranzaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void chkClientesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkCobranzaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkDesistieronActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkDesistieronKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkModificadorefinanciadoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkModificadorefinanciadoKeyPressed(java.awt.event.KeyEvent evt) {


    }

    private void chkCorregirCuentaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkCorregirCuentaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Opens the employee lookup as a modal dialog owned by this form. setVisible blocks until it
     * is closed.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
           FormConempleado form=new FormConempleado(this,true);
        form.setVisible(true);
    }

    private void txtCodEmpleadoKeyPressed(java.awt.event.KeyEvent evt) {
       if(evt.getKeyCode()==evt.VK_ENTER){
        // The code text must parse as an int. Empty or non-numeric text throws
        // NumberFormatException out of the handler, so the focus move and botonGen below are
        // skipped for that key press.
        this.nombreEmpleado(Integer.parseInt(txtCodEmpleado.getText()));
        // Focus moves to the save button only after the employee lookup returns, so pressing Enter
        // again saves.
        btnGrabar.requestFocus();
    }
     // Runs for every key, Enter included, after any lookup above.
     botonGen(evt);
    }

    private void chkIngresoEgresoCuentaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void chkIngresoEgresoCuentaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch with no owner window. Closing the dialog ends the whole JVM
            // through System.exit(0).
            public void run() {
                FormUsuario dialog = new FormUsuario(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Needed because a modal dialog with a null owner would otherwise leave
                        // the program running after it closes.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });


    }

        /**
         * Puts the form back to a blank new-user state. It resets mode, number and text fields,
         * and unchecks every permission box, masters and their members alike. Clearing them
         * directly does not fire the masters' action handlers, so every box is set one by one
         * here. A new permission checkbox has to be added to this list, or it keeps its old state
         * between users.
         */
        private void inicializar() {

           OPERACION=1;
           // The proposed user number is the highest stored code plus one, for example 14 gives
           // 15. It is shown read-only, see setEditable(false) below, so the user cannot type over
           // it.
           txtNumerousua.setText(String.valueOf(DAOUsuario.ultimoCod()+1));
           chkUsuariosis.setVisible(false);
           txtNomapell.setText("");
           txtLogin.setText("");
           txtContrasena.setText("");
           txtConcontrasena.setText("");
           txtUcargo.setText("");
           // Numeric fields are reset to "0" rather than "". This keeps later integer parsing,
           // such as the Enter handler on txtCodEmpleado, from failing on empty text.
           txtNumcaja.setText("0");
           txtCodEmpleado.setText("0");
           txtNombresEmpleado.setText("");
           // Focus is requested before the checkboxes are cleared. That order does not matter,
           // because setSelected does not move focus.
           txtNomapell.requestFocus();
           txtNumerousua.setEditable(false);
           // Selecting rbNiv1 makes level 1 the default for a new user.
           rbNiv1.setSelected(true);
           chkArchivos.setSelected(false);
           chkAuditoria.setSelected(false);
           chkAdminisper.setSelected(false);
           chkParametros.setSelected(false);
           chkMovimientos.setSelected(false);
           chkReimpresion.setSelected(false);
           chkVenta.setSelected(false);
           chkCompras.setSelected(false);
           chkGasto.setSelected(false);
           ChkCotizacion.setSelected(false);
           chkArqueo.setSelected(false);
           chkAjustes.setSelected(false);
           chkCobranzacred.setSelected(false);
           chkPagoprov.setSelected(false);
           chkAnulacionfac.setSelected(false);
           chkDepositob.setSelected(false);
           chkInteres.setSelected(false);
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
           chkEmpleados.setSelected(false);
           chkRempleados.setSelected(false);
           chkLsalarios.setSelected(false);
           chkAsueldos.setSelected(false);
           chkIasueldo.setSelected(false);
           chkMantenimiento.setSelected(false);
           chkCseguridad.setSelected(false);
           chkInicializciones.setSelected(false);
           chkBmovimiento.setSelected(false);
           chkItodo.setSelected(false);
           chkUsuario.setSelected(false);
           chkCsena.setSelected(false);
           chkHnusuario.setSelected(false);
           chkProgramador.setSelected(false);
           chkAdministrador.setSelected(false);
           chkDventa.setSelected(false);
           chkVcreditos.setSelected(false);
           chkSanterior.setSelected(false);
           chkAdmvalstock.setSelected(false);
           chkHistoria.setSelected(false);
           chkProducto.setSelected(false);
           chkCliente.setSelected(false);
           chkProveedor.setSelected(false);
           chkIccajas.setSelected(false);
           chkCpcompras.setSelected(false);
           jCheckAprobacion.setSelected(false);
           jCheckModificarSoloImagenes.setSelected(false);
           jCheckModificarVehiculos.setSelected(false);
           jCheckModificarVehiculosF6.setSelected(false);
           jCheckAdministrarPrecios.setSelected(false);

            // Members of the Gestion Cobranzas group, cleared one by one because unchecking the
            // master in code does not cascade.
            chkGastos.setSelected(false);
            chkGastoVehiculo.setSelected(false);
            chkAnulaciones.setSelected(false);
            chkVentasRealizadas.setSelected(false);
            chkVehiculo.setSelected(false);
            chkCajaChica.setSelected(false);
            chkModificarDeuda.setSelected(false);
            chkGastosRealizados.setSelected(false);
            chkRealizarVenta.setSelected(false);
            chkIngresoEgreso.setSelected(false);
            chkJudiciales.setSelected(false);
            chkCotizacion.setSelected(false);
            chkCuotasCobradas.setSelected(false);
            chkReimpresionVenta.setSelected(false);
            chkCuentaBancaria.setSelected(false);
            chkRegistrarChapas.setSelected(false);
            chkBienesDeUso.setSelected(false);
            chkDesistirCuenta.setSelected(false);
            chkCobrarPreContado.setSelected(false);
            chkOtrosIngresos.setSelected(false);
            chkListadoDeChapas.setSelected(false);
            chkListadoGastoVehiculo.setSelected(false);
            chkAnularDeudaInicial.setSelected(false);
            chkLiquidacionSalario.setSelected(false);
            chkAdelantoSalario.setSelected(false);
            chkExoneracion.setSelected(false);
            chkBloquearDesbloquearCliente.setSelected(false);
            chkBloquearDesbloquearClienteCredito.setSelected(false);
            chkRefinanciarDeuda.setSelected(false);

            chkClientes.setSelected(false);
            chkPreAprobacion.setSelected(false);
            chkCobranza.setSelected(false);
            chkVehiculos.setSelected(false);
            chkIngresoEgresoCuenta.setSelected(false);

    }
}
