package View;

import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.InterfaceUsuario;
import javax.swing.JDialog;

public class FormUsuario extends JDialog implements InterfaceUsuario, InterfaceSeguridad, InterfaceEmpleado{

    private javax.swing.JCheckBox chkArchivos;
    private javax.swing.JCheckBox chkAuditoria;
    private javax.swing.JCheckBox chkAdminisper;
    private javax.swing.JCheckBox chkParametros;
    private javax.swing.JCheckBox chkMovimientos;
    private javax.swing.JCheckBox chkReimpresion;

    private javax.swing.JCheckBox chkVenta;
    private javax.swing.JCheckBox chkCompras;
    private javax.swing.JCheckBox chkGastos;
  
    private javax.swing.JCheckBox ChkCotizacion;
    private javax.swing.JCheckBox chkArqueo;
    private javax.swing.JCheckBox chkAjustes;
    private javax.swing.JCheckBox chkCobranzacred;
    private javax.swing.JCheckBox chkPagoprov;
    private javax.swing.JCheckBox chkAnulacionfac;
    private javax.swing.JCheckBox chkDepositob;
    private javax.swing.JCheckBox chkInteres;

    private javax.swing.JCheckBox chkRegistros;
    private javax.swing.JCheckBox chkZclientes;
    private javax.swing.JCheckBox chkNclientes;
    private javax.swing.JCheckBox chkFiclientes;
    private javax.swing.JCheckBox chkCatprod;
    private javax.swing.JCheckBox chkUprod;
    private javax.swing.JCheckBox chkUnidadesp;

    private javax.swing.JCheckBox chkBancos;
    private javax.swing.JCheckBox chkTargetas;
    private javax.swing.JCheckBox chkProductos;
    private javax.swing.JCheckBox chkProveedores;
    private javax.swing.JCheckBox chkCuentab;
    private javax.swing.JCheckBox chkInfconsult;
    private javax.swing.JCheckBox chkStock;
    private javax.swing.JCheckBox chkStockxprov;
    private javax.swing.JCheckBox chkViststockMin;
    private javax.swing.JCheckBox chkXubicacion;
    private javax.swing.JCheckBox chkXvencimiento;
    private javax.swing.JCheckBox chkListaprov;
    private javax.swing.JCheckBox chkListacli;
    private javax.swing.JCheckBox chkCajachica;
    private javax.swing.JCheckBox chkStoclista;
    private javax.swing.JCheckBox chkDgasto;
    private javax.swing.JCheckBox chkCompra;
    private javax.swing.JCheckBox chkCompracont;
    private javax.swing.JCheckBox chkCompracred;
    private javax.swing.JCheckBox chkdetCredcomp;
    private javax.swing.JCheckBox chkValstock;
    private javax.swing.JCheckBox chkdeuvenclli;
    private javax.swing.JCheckBox chkCheqemi;
    private javax.swing.JCheckBox chkCbancos;
    private javax.swing.JCheckBox chkDepbancarios;
    private javax.swing.JCheckBox chkConventas;

    private javax.swing.JCheckBox chkEmpleados;
    private javax.swing.JCheckBox chkRempleados;
    private javax.swing.JCheckBox chkLsalarios;
    private javax.swing.JCheckBox chkAsueldos;
    private javax.swing.JCheckBox chkIasueldo;
    private javax.swing.JCheckBox chkMantenimiento;
    private javax.swing.JCheckBox chkCseguridad;
    private javax.swing.JCheckBox chkIccajas;
    private javax.swing.JCheckBox chkInicializciones;
    private javax.swing.JCheckBox chkItodo;
    private javax.swing.JCheckBox chkBmovimiento;
    private javax.swing.JCheckBox chkUsuario;
    private javax.swing.JCheckBox chkCsena;
    private javax.swing.JCheckBox chkHnusuario;

    private javax.swing.JCheckBox chkCpcompras;
    private javax.swing.JCheckBox chkProgramador;
    private javax.swing.JCheckBox chkAdministrador;
    private javax.swing.JCheckBox chkDventa;
    private javax.swing.JCheckBox chkVcreditos;
    private javax.swing.JCheckBox chkCobranza;
    private javax.swing.JCheckBox chkSanterior;
    private javax.swing.JCheckBox chkHistoria;
    private javax.swing.JCheckBox chkProducto;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkProveedor;

    private javax.swing.JCheckBox chkAnulaciones;
    private javax.swing.JCheckBox chkVentasRealizadas;
    private javax.swing.JCheckBox chkVehiculo;
    private javax.swing.JCheckBox chkCajaChica;
    private javax.swing.JCheckBox chkModificarDeuda;
    private javax.swing.JCheckBox chkGastosRealizados;
    private javax.swing.JCheckBox chkRealizarVenta;
    private javax.swing.JCheckBox chkIngresoEgreso;
    private javax.swing.JCheckBox chkJudiciales;
    private javax.swing.JCheckBox chkCotizacion;
    private javax.swing.JCheckBox chkCuotasCobradas;
    private javax.swing.JCheckBox chkCuentaBancaria;
    private javax.swing.JCheckBox chkBienesDeUso;
    private javax.swing.JCheckBox chkDesistirCuenta;
    private javax.swing.JCheckBox chkCobrarPreContado;
    private javax.swing.JCheckBox chkOtrosIngresos;
    private javax.swing.JCheckBox chkListadoDeChapas;
    private javax.swing.JCheckBox chkListadoGastoVehiculo;
    private javax.swing.JCheckBox chkAnularDeudaInicial;
    private javax.swing.JCheckBox chkReimpresionVenta;
    private javax.swing.JCheckBox chkLiquidacionSalario;
    private javax.swing.JCheckBox chkAdelantoSalario;
    private javax.swing.JCheckBox chkRegistrarChapas;
    private javax.swing.JCheckBox chkExoneracion;
    private javax.swing.JCheckBox chkBloquearDesbloquearCliente;
    private javax.swing.JCheckBox chkBloquearDesbloquearClienteCredito;
    private javax.swing.JCheckBox chkRefinanciarDeuda;
    private javax.swing.JCheckBox chkCajaVenta;
    private javax.swing.JCheckBox chkClientes;
    private javax.swing.JCheckBox chkPreAprobacion;
    private javax.swing.JCheckBox chkVehiculos;
    private javax.swing.JCheckBox chkGastoVehiculo;
    private javax.swing.JCheckBox chkIngresoEgresoCuenta;
    private javax.swing.JCheckBox jCheckAdministrarPrecios;
    private javax.swing.JCheckBox jCheckAprobacion;
    private javax.swing.JCheckBox jCheckModificarSoloImagenes;
	private javax.swing.JCheckBox chkIngEgreSoloUsuario;
	private javax.swing.JCheckBox jCheckModificarVehiculos;
  

/**
 * Fills the form from the current usuario. Nothing happens when usuario is null or its code is
 * zero or negative, so a new record leaves every field and check box as it already was.
 */
private void carTexto() {
    // A code of 0 or less counts as an unsaved user, so only a stored record loads. Both tests are
    // needed because the null check must run first to avoid a NullPointerException.
    if (usuario != null && usuario.getCodigo() > 0) {
        txtNumerousua.setText(String.valueOf(usuario.getCodigo()));
        // Only the name is trimmed. Login, password and cargo go in exactly as stored, so stray
        // spaces there stay visible and get saved back unchanged.
        txtNomapell.setText(usuario.getNombapelli().trim());
        txtLogin.setText(usuario.getLogin());
        txtContrasena.setText(usuario.getContrasena());
        txtUcargo.setText(usuario.getCargo());
        // The numeric fields go through String.valueOf or string concatenation, so a zero cash
        // number or employee code shows as "0", not blank.
        txtNumcaja.setText(String.valueOf(usuario.getNumcaja()));
        txtCodEmpleado.setText(usuario.getCodemple() + "");
        // Loads the role choice. It runs before the level buttons and permission boxes, which set
        // nothing that depends on it here.
        addItem(usuario.getUs_rol());
        // Only levels 1 to 7 select a button. Any other value leaves whichever level button was
        // already selected, so the shown level can belong to an earlier user.
        if (usuario.getNivel() == 1) {
            rbNiv1.setSelected(true);
        } else if (usuario.getNivel() == 2) {
            rbNiv2.setSelected(true);
        } else if (usuario.getNivel() == 3) {
            rbNivel3.setSelected(true);
        } else if (usuario.getNivel() == 4) {
            rbNivel4.setSelected(true);
        } else if (usuario.getNivel() == 5) {
            rbNivel5.setSelected(true);
        } else if (usuario.getNivel() == 6) {
            rbNivel6.setSelected(true);
        } else if (usuario.getNivel() == 7) {
			rbNivel7.setSelected(true);
		}

        // Each permission below follows one rule: 0 means unchecked, and any other value,
        // including negatives or values above 1, means checked. Every box is set in both branches,
        // so no earlier state carries over for a box that has its own getter.
        if (usuario.getArchivo() == 0) {
            chkArchivos.setSelected(false);
        } else {
            chkArchivos.setSelected(true);
        }
        if (usuario.getAuditoria() == 0) {
            chkAuditoria.setSelected(false);
        } else {
            chkAuditoria.setSelected(true);
        }
        if (usuario.getApermisos() == 0) {
            chkAdminisper.setSelected(false);
        } else {
            chkAdminisper.setSelected(true);
        }
        if (usuario.getParametros() == 0) {
            chkParametros.setSelected(false);
        } else {
            chkParametros.setSelected(true);
        }
        if (usuario.getMovimientos() == 0) {
            chkMovimientos.setSelected(false);
        } else {
            chkMovimientos.setSelected(true);
        }
        if (usuario.getRefactventa() == 0) {
            chkReimpresion.setSelected(false);
        } else {
            chkReimpresion.setSelected(true);
        }
        if (usuario.getVentas() == 0) {
            chkVenta.setSelected(false);
        } else {
            chkVenta.setSelected(true);
        }
        if (usuario.getCompras() == 0) {
            chkCompras.setSelected(false);
        } else {
            chkCompras.setSelected(true);
        }
        if (usuario.getGastos() == 0) {
            chkGastos.setSelected(false);
        } else {                                                                                                           
            chkGastos.setSelected(true);
        }
        // ChkCotizacion, with a capital C, is a different box from chkCotizacion, which is set
        // later from getUs_btn_cotizacion. The two read separate getters and must not be merged by
        // renaming.
        if (usuario.getCotizacion() == 0) {
            ChkCotizacion.setSelected(false);
        } else {
            ChkCotizacion.setSelected(true);
        } 
        if (usuario.getArqcaja() == 0) {
            chkArqueo.setSelected(false);
        } else {
            chkArqueo.setSelected(true);
        }
        if (usuario.getAjustes() == 0) {
            chkAjustes.setSelected(false);
        } else {
            chkAjustes.setSelected(true);
        }
        if (usuario.getCobcredito() == 0) {
            chkCobranzacred.setSelected(false);
        } else {
            chkCobranzacred.setSelected(true);
        }
        if (usuario.getPagoprov() == 0) {
            chkPagoprov.setSelected(false);
        } else {
            chkPagoprov.setSelected(true);
        }
        if (usuario.getAnulfac() == 0) {
            chkAnulacionfac.setSelected(false);
        } else {
            chkAnulacionfac.setSelected(true);
        }
        if (usuario.getDepbanc() == 0) {
            chkDepositob.setSelected(false);
        } else {
            chkDepositob.setSelected(true);
        }
        if (usuario.getIntereses() == 0) {
            chkInteres.setSelected(false);
        } else {
            chkInteres.setSelected(true);
        }
        if (usuario.getRegistros() == 0) {
            chkRegistros.setSelected(false);
        } else {
            chkRegistros.setSelected(true);
        }
        if (usuario.getZonacli() == 0) {
            chkZclientes.setSelected(false);
        } else {
            chkZclientes.setSelected(true);
        }
        if (usuario.getNacionacli() == 0) {
            chkNclientes.setSelected(false);
        } else {
            chkNclientes.setSelected(true);
        }
        if (usuario.getFichacli() == 0) {
            chkFiclientes.setSelected(false);
        } else {
            chkFiclientes.setSelected(true);
        }
        if (usuario.getCatprod() == 0) {
            chkCatprod.setSelected(false);
        } else {
            chkCatprod.setSelected(true);
        }
        if (usuario.getUbiprod() == 0) {
            chkUprod.setSelected(false);
        } else {
            chkUprod.setSelected(true);
        }
        if (usuario.getUnidades() == 0) {
            chkUnidadesp.setSelected(false);
        } else {
            chkUnidadesp.setSelected(true);
        }
        if (usuario.getBancos() == 0) {
            chkBancos.setSelected(false);
        } else {
            chkBancos.setSelected(true);
        }
        if (usuario.getTargetas() == 0) {
            chkTargetas.setSelected(false);
        } else {
            chkTargetas.setSelected(true);
        }
        // chkProductos reads getProducto, and chkProducto further down reads getProductos. The
        // singular and plural names cross over, so keep each pairing as written.
        if (usuario.getProducto() == 0) {
            chkProductos.setSelected(false);
        } else {
            chkProductos.setSelected(true);
        }
        if (usuario.getProveedores() == 0) {
            chkProveedores.setSelected(false);
        } else {
            chkProveedores.setSelected(true);
        }
        // chkCajachica is driven by getCajachica, while chkCajaChica, with a capital C in Chica,
        // is set further down from getUs_btn_caja_chica. They are separate boxes.
        if (usuario.getCajachica() == 0) {
            chkCajachica.setSelected(false);
        } else {
            chkCajachica.setSelected(true);
        }
        if (usuario.getCbanco() == 0) {
            chkCuentab.setSelected(false);
        } else {
            chkCuentab.setSelected(true);
        }
        if (usuario.getIyconsul() == 0) {
            chkInfconsult.setSelected(false);
        } else {
            chkInfconsult.setSelected(true);
        }

        if (usuario.getStocklista() == 0) {
            chkStoclista.setSelected(false);
        } else {
            chkStoclista.setSelected(true);
        }
        if (usuario.getStock() == 0) {
            chkStock.setSelected(false);
        } else {
            chkStock.setSelected(true);
        }
        if (usuario.getStockxprov() == 0) {
            chkStockxprov.setSelected(false);
        } else {
            chkStockxprov.setSelected(true);
        }
        if (usuario.getVistastkmin() == 0) {
            chkViststockMin.setSelected(false);
        } else {
            chkViststockMin.setSelected(true);
        }
        if (usuario.getXubicacion() == 0) {
            chkXubicacion.setSelected(false);
        } else {
            chkXubicacion.setSelected(true);
        }
        if (usuario.getXvencimiento() == 0) {
            chkXvencimiento.setSelected(false);
        } else {
            chkXvencimiento.setSelected(true);
        }
        if (usuario.getLisprov() == 0) {
            chkListaprov.setSelected(false);
        } else {
            chkListaprov.setSelected(true);
        }
        if (usuario.getLiscli() == 0) {
            chkListacli.setSelected(false);
        } else {
            chkListacli.setSelected(true);
        }
        if (usuario.getDgasto() == 0) {
            chkDgasto.setSelected(false);
        } else {
            chkDgasto.setSelected(true);
        }
        if (usuario.getCompra() == 0) {
            chkCompra.setSelected(false);
        } else {
            chkCompra.setSelected(true);
        }
        if (usuario.getCompcont() == 0) {
            chkCompracont.setSelected(false);
        } else {
            chkCompracont.setSelected(true);
        }
        if (usuario.getCompcred() == 0) {
            chkCompracred.setSelected(false);
        } else {
            chkCompracred.setSelected(true);
        }
        if (usuario.getDetcredcomp() == 0) {
            chkdetCredcomp.setSelected(false);
        } else {
            chkdetCredcomp.setSelected(true);
        }
        if (usuario.getDeuvencli() == 0) {
            chkdeuvenclli.setSelected(false);
        } else {
            chkdeuvenclli.setSelected(true);
        }
        if (usuario.getValstock() == 0) {
            chkValstock.setSelected(false);
        } else {
            chkValstock.setSelected(true);
        }
        if (usuario.getChequeemi() == 0) {
            chkCheqemi.setSelected(false);
        } else {
            chkCheqemi.setSelected(true);
        }
        // chkCbancos (getCbancos) and chkCuentab (getCbanco) come from different getters despite
        // the similar names.
        if (usuario.getCbancos() == 0) {
            chkCbancos.setSelected(false);
        } else {
            chkCbancos.setSelected(true);
        }
        // chkDepbancarios uses getDepbanco, and chkDepositob above uses getDepbanc. Keep the two
        // getters distinct.
        if (usuario.getDepbanco() == 0) {
            chkDepbancarios.setSelected(false);
        } else {
            chkDepbancarios.setSelected(true);
        }
        if (usuario.getCventas() == 0) {
            chkConventas.setSelected(false);
        } else {
            chkConventas.setSelected(true);
        }
        if (usuario.getEmpledados() == 0) {
            chkEmpleados.setSelected(false);
        } else {
            chkEmpleados.setSelected(true);
        }
        if (usuario.getRegemple() == 0) {
            chkRempleados.setSelected(false);
        } else {
            chkRempleados.setSelected(true);
        }
        if (usuario.getLiqsalarios() == 0) {
            chkLsalarios.setSelected(false);
        } else {
            chkLsalarios.setSelected(true);
        }
        if (usuario.getAdelanto() == 0) {
            chkAsueldos.setSelected(false);
        } else {
            chkAsueldos.setSelected(true);
        }
        if (usuario.getIadelanto() == 0) {
            chkIasueldo.setSelected(false);
        } else {
            chkIasueldo.setSelected(true);
        }
        if (usuario.getMantenimiento() == 0) {
            chkMantenimiento.setSelected(false);
        } else {
            chkMantenimiento.setSelected(true);
        }
        if (usuario.getCseguridad() == 0) {
            chkCseguridad.setSelected(false);
        } else {
            chkCseguridad.setSelected(true);
        }
        if (usuario.getIniciali() == 0) {
            chkInicializciones.setSelected(false);
        } else {
            chkInicializciones.setSelected(true);
        }
        if (usuario.getBmovimientos() == 0) {
            chkBmovimiento.setSelected(false);
        } else {
            chkBmovimiento.setSelected(true);
        }
        if (usuario.getInitodo() == 0) {
            chkItodo.setSelected(false);
        } else {
            chkItodo.setSelected(true);
        }
        if (usuario.getUsuario() == 0) {
            chkUsuario.setSelected(false);
        } else {
            chkUsuario.setSelected(true);
        }
        if (usuario.getCambsena() == 0) {
            chkCsena.setSelected(false);
        } else {
            chkCsena.setSelected(true);
        }
        if (usuario.getHabiusua() == 0) {
            chkHnusuario.setSelected(false);
        } else {
            chkHnusuario.setSelected(true);
        }
        if (usuario.getProgra() == 0) {
            chkProgramador.setSelected(false);
        } else {
            chkProgramador.setSelected(true);
        }
        if (usuario.getAdministrador() == 0) {
            chkAdministrador.setSelected(false);
        } else {
            chkAdministrador.setSelected(true);
        }
        if (usuario.getDetventas() == 0) {
            chkDventa.setSelected(false);
        } else {
            chkDventa.setSelected(true);
        }
        if (usuario.getVentcred() == 0) {
            chkVcreditos.setSelected(false);
        } else {
            chkVcreditos.setSelected(true);
        }
        if (usuario.getSalant() == 0) {
            chkSanterior.setSelected(false);
        } else {
            chkSanterior.setSelected(true);
        }
        if (usuario.getHistorial() == 0) {
            chkHistoria.setSelected(false);
        } else {
            chkHistoria.setSelected(true);
        }
        if (usuario.getProductos() == 0) {
            chkProducto.setSelected(false);
        } else {
            chkProducto.setSelected(true);
        }
        if (usuario.getClient() == 0) {
            chkCliente.setSelected(false);
        } else {
            chkCliente.setSelected(true);
        }
        if (usuario.getProveed() == 0) {
            chkProveedor.setSelected(false);
        } else {
            chkProveedor.setSelected(true);
        }
        if (usuario.getInfcicaja() == 0) {
            chkIccajas.setSelected(false);
        } else {
            chkIccajas.setSelected(true);
        }
        if (usuario.getComppcomp() == 0) {
            chkCpcompras.setSelected(false);
        } else {
            chkCpcompras.setSelected(true);
        }
        // From here on, some boxes follow the jCheck naming instead of chk, but they obey the same
        // 0 / non-zero rule.
        if (usuario.getAprobacion() == 0) {
            jCheckAprobacion.setSelected(false);
        } else {
            jCheckAprobacion.setSelected(true);
        }
        if (usuario.getUs_modificar_solo_imagen_vehiculo() == 0) {
            jCheckModificarSoloImagenes.setSelected(false);
        } else {
            jCheckModificarSoloImagenes.setSelected(true);
        }
		if (usuario.getUs_modificar_vehiculo() == 0) {
            jCheckModificarVehiculos.setSelected(false);
        } else {
            jCheckModificarVehiculos.setSelected(true);
        }
		// jCheckModificarVehiculosF6 is not among the fields declared above, so it has to be
		// declared elsewhere in the class for this to compile.
		if (usuario.getUs_modificar_vehiculo_f6() == 0) {
            jCheckModificarVehiculosF6.setSelected(false);
        } else {
            jCheckModificarVehiculosF6.setSelected(true);
        }
		if (usuario.getUs_administrar_precios() == 0) {
            jCheckAdministrarPrecios.setSelected(false);
        } else {
            jCheckAdministrarPrecios.setSelected(true);
        }
		// This sets chkGastos a second time, now from getUs_btn_gastos. Because it runs after the
		// getGastos block, this value is what the form finally shows, so reordering these blocks
		// changes the result.
		if (usuario.getUs_btn_gastos() == 0) {
            chkGastos.setSelected(false);
        } else {
            chkGastos.setSelected(true);
        }
		if (usuario.getUs_btn_gasto_vehiculo()== 0) {
            chkGastoVehiculo.setSelected(false);
        } else {
            chkGastoVehiculo.setSelected(true);
        }
		if (usuario.getUs_btn_anulaciones()== 0) {
            chkAnulaciones.setSelected(false);
        } else {
            chkAnulaciones.setSelected(true);
        }
		if (usuario.getUs_btn_ventas_realizadas()== 0) {
            chkVentasRealizadas.setSelected(false);
        } else {
            chkVentasRealizadas.setSelected(true);
        }
		if (usuario.getUs_btn_vehiculo()== 0) {
            chkVehiculo.setSelected(false);
        } else {
            chkVehiculo.setSelected(true);
        }
		if (usuario.getUs_btn_caja_chica()== 0) {
            chkCajaChica.setSelected(false);
        } else {
            chkCajaChica.setSelected(true);
        }
		if (usuario.getUs_btn_modificar_deuda()== 0) {
            chkModificarDeuda.setSelected(false);
        } else {
            chkModificarDeuda.setSelected(true);
        }
		if (usuario.getUs_btn_gastos_realizados()== 0) {
            chkGastosRealizados.setSelected(false);
        } else {
            chkGastosRealizados.setSelected(true);
        }
		if (usuario.getUs_btn_realizar_venta()== 0) {
            chkRealizarVenta.setSelected(false);
        } else {
            chkRealizarVenta.setSelected(true);
        }
		if (usuario.getUs_btn_ingreso_egreso()== 0) {
            chkIngresoEgreso.setSelected(false);
        } else {
            chkIngresoEgreso.setSelected(true);
        }
		if (usuario.getUs_btn_judiciales()== 0) {
            chkJudiciales.setSelected(false);
        } else {
            chkJudiciales.setSelected(true);
        }
		if (usuario.getUs_btn_cotizacion()== 0) {
            chkCotizacion.setSelected(false);
        } else {
            chkCotizacion.setSelected(true);
        }
		if (usuario.getUs_btn_cuotas_cobradas()== 0) {
            chkCuotasCobradas.setSelected(false);
        } else {
            chkCuotasCobradas.setSelected(true);
        }
		if (usuario.getUs_btn_cuenta_bancaria()== 0) {
            chkCuentaBancaria.setSelected(false);
        } else {
            chkCuentaBancaria.setSelected(true);
        }
		if (usuario.getUs_btn_bienes_uso()== 0) {
            chkBienesDeUso.setSelected(false);
        } else {
            chkBienesDeUso.setSelected(true);
        }
		if (usuario.getUs_btn_desistir_cuenta()== 0) {
            chkDesistirCuenta.setSelected(false);
        } else {
            chkDesistirCuenta.setSelected(true);
        }
		if (usuario.getUs_btn_cobrar_pre_contado()== 0) {
            chkCobrarPreContado.setSelected(false);
        } else {
            chkCobrarPreContado.setSelected(true);
        }
		if (usuario.getUs_btn_otros_ingresos()== 0) {
            chkOtrosIngresos.setSelected(false);
        } else {
            chkOtrosIngresos.setSelected(true);
        }
		if (usuario.getUs_btn_listado_chapa()== 0) {
            chkListadoDeChapas.setSelected(false);
        } else {
            chkListadoDeChapas.setSelected(true);
        }
		// getUs_btn_anular_deuda_inicial drives both chkListadoGastoVehiculo and
		// chkAnularDeudaInicial, so those two boxes always load with the same state.
		if (usuario.getUs_btn_anular_deuda_inicial()== 0) {
            chkListadoGastoVehiculo.setSelected(false);
        } else {
            chkListadoGastoVehiculo.setSelected(true);
        }
		if (usuario.getUs_btn_anular_deuda_inicial()== 0) {
            chkAnularDeudaInicial.setSelected(false);
        } else {
            chkAnularDeudaInicial.setSelected(true);
        }
		if (usuario.getUs_btn_reimpresion()== 0) {
            chkReimpresionVenta.setSelected(false);
        } else {
            chkReimpresionVenta.setSelected(true);
        }
		if (usuario.getUs_btn_liquidacion_salario()== 0) {
            chkLiquidacionSalario.setSelected(false);
        } else {
            chkLiquidacionSalario.setSelected(true);
        }
		if (usuario.getUs_btn_adelanto_salario()== 0) {
            chkAdelantoSalario.setSelected(false);
        } else {
            chkAdelantoSalario.setSelected(true);
        }
		if (usuario.getUs_btn_registrar_chapas()== 0) {
            chkRegistrarChapas.setSelected(false);
        } else {
            chkRegistrarChapas.setSelected(true);
        }
		if (usuario.getUs_btn_exoneracion()== 0) {
            chkExoneracion.setSelected(false);
        } else {
            chkExoneracion.setSelected(true);
        }
		if (usuario.getUs_btn_bloquear_desbloquear_cliente()== 0) {
            chkBloquearDesbloquearCliente.setSelected(false);
        } else {
            chkBloquearDesbloquearCliente.setSelected(true);
        }
		if (usuario.getUs_btn_bloquear_desbloquear_cliente_credito()== 0) {
            chkBloquearDesbloquearClienteCredito.setSelected(false);
        } else {
            chkBloquearDesbloquearClienteCredito.setSelected(true);
        }
		if (usuario.getUs_refinanciar_deuda()== 0) {
            chkRefinanciarDeuda.setSelected(false);
        } else {
            chkRefinanciarDeuda.setSelected(true);
        }
		// getCajaVenta has no us_ prefix, unlike its neighbours, but it maps the same way to
		// chkCajaVenta.
		if (usuario.getCajaVenta()== 0) {
            chkCajaVenta.setSelected(false);
        } else {
            chkCajaVenta.setSelected(true);
        }
		if (usuario.getUs_btn_clientes()== 0) {
            chkClientes.setSelected(false);
        } else {
            chkClientes.setSelected(true);
        }
		// The getter is spelled "aprovacion" and the box "Aprobacion". Keep the getter name as it
		// stands.
		if (usuario.getUs_btn_pre_aprovacion()== 0) {
            chkPreAprobacion.setSelected(false);
        } else {
            chkPreAprobacion.setSelected(true);
        }
		// chkCobranza is loaded here from getUs_btn_cobranza. chkCobranzacred is a separate box,
		// loaded earlier from getCobcredito.
		if (usuario.getUs_btn_cobranza()== 0) {
            chkCobranza.setSelected(false);
        } else {
            chkCobranza.setSelected(true);
        }
		// chkVehiculos (getUs_btn_vehiculos) and chkVehiculo (getUs_btn_vehiculo) are two distinct
		// boxes with separate getters.
		if (usuario.getUs_btn_vehiculos()== 0) {
            chkVehiculos.setSelected(false);
        } else {
            chkVehiculos.setSelected(true);
        }
		// This box is loaded from getUs_cajaingresoegreso. It is separate from chkIngresoEgreso
		// (getUs_btn_ingreso_egreso) and from chkIngresoEgresoCuenta, which is loaded next.
		if (usuario.getUs_cajaingresoegreso() == 0) {
            chkIngEgreSoloUsuario.setSelected(false);
        } else {
            chkIngEgreSoloUsuario.setSelected(true);
        }
		// This block has no braces, so only the single statement after if and after else belongs
		// to each branch. Adding a line to either branch needs braces.
		if (usuario.getBtnIngresoEgresoCuenta()== 0)
			chkIngresoEgresoCuenta.setSelected(false);
		else
			chkIngresoEgresoCuenta.setSelected(true);
    }
} 
}
