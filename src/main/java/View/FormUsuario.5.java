package View;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.InterfaceEmpleado;
import Util.InterfaceSeguridad;
import Util.InterfaceUsuario;
import javax.swing.JCheckBox;
import javax.swing.JDialog;

/**
 * Edit dialog for one user. It reads the form fields and permission checkboxes into a UsuarioVO
 * that is stored in the usuario field.
 */
public class FormUsuario extends JDialog implements InterfaceUsuario, InterfaceSeguridad,InterfaceEmpleado{

    private JCheckBox chkProducto, chkCliente, chkProveedor, chkHistoria,
    chkMovimientos, chkVenta, chkCompras, chkGastos, chkCotizacion, chkArqueo,
    chkAjustes, chkCobranzacred, chkPagoprov, chkAnulacionfac, chkAnularDeudaInicial,
    chkReimpresionVenta,chkRegistros,chkZclientes,chkNclientes,chkFiclientes, chkCatprod,
    chkUprod, chkUnidadesp, chkBancos, chkTargetas, chkProductos, chkProveedores, chkCajachica,
    chkCuentab,chkStoclista,chkInfconsult,chkStock,chkStockxprov,chkViststockMin,chkXubicacion,
    chkXvencimiento,chkListaprov,chkListacli,chkDgasto,chkCompra,chkCompracont,chkCompracred,
    chkValstock,chkCheqemi, chkDepbancarios,chkConventas,chkEmpleados,chkRempleados,chkLsalarios,
    chkIasueldo,chkMantenimiento,chkCseguridad,chkInicializciones,chkBmovimiento,
    chkUsuario,chkCsena,chkHnusuario,chkProgramador, chkDventa, chkVcreditos, chkSanterior,
    chkAdministrador, chkArchivos, chkAuditoria, chkParametros, chkAdminisper, chkInteres, chkDepositob,
    chkAnulaciones, chkVentasRealizadas, chkVehiculo, chkCajaChica, chkModificarDeuda, chkGastosRealizados,
    chkRealizarVenta, chkIngresoEgreso, chkJudiciales, ChkCotizacion, chkCuotasCobradas, chkCuentaBancaria,
    chkRegistrarChapas, chkBienesDeUso, chkDesistirCuenta, chkCobrarPreContado, chkOtrosIngresos,
    chkListadoDeChapas, chkLiquidacionSalario, chkAdelantoSalario, chkExoneracion, chkBloquearDesbloquearCliente,
    chkBloquearDesbloquearClienteCredito, chkRefinanciarDeuda,
    chkCajaVenta,chkClientes, chkPreAprobacion, chkCobranza, chkVehiculos, chkDesistieron,
    chkModificadorefinanciado, chkIngEgreSoloUsuario, chkIngresoEgresoCuenta;
    
    /**
     * These checkboxes are read by cargaUsuario() in the same way as those above. Each one becomes
     * a 1/0 flag on the user.
     */
    private JCheckBox chkCorregirCuenta, chkIccajas, chkCpcompras, chkdetCredcomp,
            chkdeuvenclli, jCheckAdministrarPrecios, chkGastoVehiculo,
            chkReimpresion, chkGasto, chkAsueldos, chkItodo, chkListadoGastoVehiculo;
    
    /**
     * Builds a new UsuarioVO from the form and replaces whatever usuario held before. The numeric
     * fields are parsed with Integer.parseInt. If one of them is empty or not numeric, a
     * NumberFormatException leaves this method early. usuario then keeps only the fields set
     * before that point.
     */
    private void cargaUsuario() {     
        usuario = new UsuarioVO();
        // OPERACION 1 takes a new code from the database. Any other value reuses the number
        // already shown in txtNumerousua. The new code is one past the last one, so if ultimoCod()
        // returns 41 the user gets 42.
        if (this.OPERACION == 1) {
            usuario.setCodigo(DAOUsuario.ultimoCod() + 1);
        } else {
            usuario.setCodigo(Integer.parseInt(txtNumerousua.getText()));
        }
        // Besides the codes, the employee code and the cash register number must also be whole
        // numbers.
        usuario.setCodemple(Integer.parseInt(txtCodEmpleado.getText()));
        usuario.setNombapelli(txtNomapell.getText());
        usuario.setLogin(txtLogin.getText());
        usuario.setContrasena(txtContrasena.getText());
        usuario.setCargo(txtUcargo.getText());
        usuario.setNumcaja(Integer.parseInt(txtNumcaja.getText()));

        // The first selected radio button in this chain sets the level, from 1 to 7. If none is
        // selected, setNivel is never called.
        if (rbNiv1.isSelected()) {
            usuario.setNivel(1);
        } else if (rbNiv2.isSelected()) {
            usuario.setNivel(2);
        } else if (rbNivel3.isSelected()) {
            usuario.setNivel(3);
        } else if (rbNivel4.isSelected()) {
            usuario.setNivel(4);
        } else if (rbNivel5.isSelected()) {
            usuario.setNivel(5);
        } else if (rbNivel6.isSelected()) {
            usuario.setNivel(6);
        } else if (rbNivel7.isSelected()) {
            usuario.setNivel(7);
        }

        // From here on, every checkbox becomes an int flag: 1 when ticked, 0 when not. Every flag
        // is written on every call, so a cleared box always stores 0 rather than keeping an
        // earlier value.
        if (chkArchivos.isSelected()) {
            usuario.setArchivo(1);
        } else {
            usuario.setArchivo(0);
        }
        if (chkAuditoria.isSelected()) {
            usuario.setAuditoria(1);
        } else {
            usuario.setAuditoria(0);
        }
        if (chkParametros.isSelected()) {
            usuario.setParametros(1);
        } else {
            usuario.setParametros(0);
        }
        if (chkAdminisper.isSelected()) {
            usuario.setApermisos(1);
        } else {
            usuario.setApermisos(0);
        }
        if (chkMovimientos.isSelected()) {
            usuario.setMovimientos(1);
        } else {
            usuario.setMovimientos(0);
        }
        // The Refactventa flag comes from chkReimpresion. chkReimpresionVenta is a separate box,
        // read further down for Us_btn_reimpresion.
        if (chkReimpresion.isSelected()) {
            usuario.setRefactventa(1);
        } else {
            usuario.setRefactventa(0);
        }
        if (chkVenta.isSelected()) {
            usuario.setVentas(1);
        } else {
            usuario.setVentas(0);
        }
        if (chkCompras.isSelected()) {
            usuario.setCompras(1);
        } else {
            usuario.setCompras(0);
        }
        // The Gastos flag reads chkGasto. chkGastos is a separate field and drives Us_btn_gastos
        // in the button section.
        if (chkGasto.isSelected()) {
            usuario.setGastos(1);
        } else {
            usuario.setGastos(0);
        }
        // The Cotizacion flag reads ChkCotizacion, with a capital C. That is a different field
        // from chkCotizacion, which sets Us_btn_cotizacion below.
        if (ChkCotizacion.isSelected()) {
            usuario.setCotizacion(1);
        } else {
            usuario.setCotizacion(0);
        }
        if (chkArqueo.isSelected()) {
            usuario.setArqcaja(1);
        } else {
            usuario.setArqcaja(0);
        }
        if (chkAjustes.isSelected()) {
            usuario.setAjustes(1);
        } else {
            usuario.setAjustes(0);
        }
        if (chkCobranzacred.isSelected()) {
            usuario.setCobcredito(1);
        } else {
            usuario.setCobcredito(0);
        }
        if (chkPagoprov.isSelected()) {
            usuario.setPagoprov(1);
        } else {
            usuario.setPagoprov(0);
        }
        if (chkAnulacionfac.isSelected()) {
            usuario.setAnulfac(1);
        } else {
            usuario.setAnulfac(0);
        }

        if (chkDepositob.isSelected()) {
            usuario.setDepbanc(1);
        } else {
            usuario.setDepbanc(0);
        }
        if (chkInteres.isSelected()) {
            usuario.setIntereses(1);
        } else {
            usuario.setIntereses(0);
        }
        if (chkRegistros.isSelected()) {
            usuario.setRegistros(1);
        } else {
            usuario.setRegistros(0);
        }

        if (chkZclientes.isSelected()) {
            usuario.setZonacli(1);
        } else {
            usuario.setZonacli(0);
        }
        if (chkNclientes.isSelected()) {
            usuario.setNacionacli(1);
        } else {
            usuario.setNacionacli(0);
        }
        if (chkFiclientes.isSelected()) {
            usuario.setFichacli(1);
        } else {
            usuario.setFichacli(0);
        }
        if (chkCatprod.isSelected()) {
            usuario.setCatprod(1);
        } else {
            usuario.setCatprod(0);
        }

        if (chkUprod.isSelected()) {
            usuario.setUbiprod(1);
        } else {
            usuario.setUbiprod(0);
        }
        if (chkUnidadesp.isSelected()) {
            usuario.setUnidades(1);
        } else {
            usuario.setUnidades(0);
        }
        if (chkBancos.isSelected()) {
            usuario.setBancos(1);
        } else {
            usuario.setBancos(0);
        }
        if (chkTargetas.isSelected()) {
            usuario.setTargetas(1);
        } else {
            usuario.setTargetas(0);
        }
        if (chkProductos.isSelected()) {
            usuario.setProducto(1);
        } else {
            usuario.setProducto(0);
        }
        if (chkProveedores.isSelected()) {
            usuario.setProveedores(1);
        } else {
            usuario.setProveedores(0);
        }
        // chkCajachica sets Cajachica. The differently cased chkCajaChica sets Us_btn_caja_chica.
        if (chkCajachica.isSelected()) {
            usuario.setCajachica(1);
        } else {
            usuario.setCajachica(0);
        }
        // chkCuentab sets Cbanco here and Cbancos further down. Both flags always hold the same
        // value.
        if (chkCuentab.isSelected()) {
            usuario.setCbanco(1);
        } else {
            usuario.setCbanco(0);
        }
        if (chkStoclista.isSelected()) {
            usuario.setStocklista(1);
        } else {
            usuario.setStocklista(0);
        }
        if (chkInfconsult.isSelected()) {
            usuario.setIyconsul(1);
        } else {
            usuario.setIyconsul(0);
        }
        if (chkStock.isSelected()) {
            usuario.setStock(1);
        } else {
            usuario.setStock(0);
        }
        if (chkStockxprov.isSelected()) {
            usuario.setStockxprov(1);
        } else {
            usuario.setStockxprov(0);
        }
        if (chkViststockMin.isSelected()) {
            usuario.setVistastkmin(1);
        } else {
            usuario.setVistastkmin(0);
        }
        if (chkXubicacion.isSelected()) {
            usuario.setXubicacion(1);
        } else {
            usuario.setXubicacion(0);
        }
        if (chkXvencimiento.isSelected()) {
            usuario.setXvencimiento(1);
        } else {
            usuario.setXvencimiento(0);
        }
        if (chkListaprov.isSelected()) {
            usuario.setLisprov(1);
        } else {
            usuario.setLisprov(0);
        }
        if (chkListacli.isSelected()) {
            usuario.setLiscli(1);
        } else {
            usuario.setLiscli(0);
        }
        if (chkDgasto.isSelected()) {
            usuario.setDgasto(1);
        } else {
            usuario.setDgasto(0);
        }
        if (chkCompra.isSelected()) {
            usuario.setCompra(1);
        } else {
            usuario.setCompra(0);
        }

        if (chkCompracont.isSelected()) {
            usuario.setCompcont(1);
        } else {
            usuario.setCompcont(0);
        }

        if (chkCompracred.isSelected()) {
            usuario.setCompcred(1);
        } else {
            usuario.setCompcred(0);
        }

        if (chkdetCredcomp.isSelected()) {
            usuario.setDetcredcomp(1);
        } else {
            usuario.setDetcredcomp(0);
        }

        if (chkdeuvenclli.isSelected()) {
            usuario.setDeuvencli(1);
        } else {
            usuario.setDeuvencli(0);
        }

        if (chkValstock.isSelected()) {
            usuario.setValstock(1);
        } else {
            usuario.setValstock(0);
        }

        if (chkCheqemi.isSelected()) {
            usuario.setChequeemi(1);
        } else {
            usuario.setChequeemi(0);
        }

        // This is the same checkbox that sets Cbanco above, so Cbancos always matches it.
        if (chkCuentab.isSelected()) {
            usuario.setCbancos(1);
        } else {
            usuario.setCbancos(0);
        }

        if (chkDepbancarios.isSelected()) {
            usuario.setDepbanco(1);
        } else {
            usuario.setDepbanco(0);
        }

        if (chkConventas.isSelected()) {
            usuario.setCventas(1);
        } else {
            usuario.setCventas(0);
        }

        if (chkEmpleados.isSelected()) {
            usuario.setEmpledados(1);
        } else {
            usuario.setEmpledados(0);
        }

        if (chkRempleados.isSelected()) {
            usuario.setRegemple(1);
        } else {
            usuario.setRegemple(0);
        }
        if (chkLsalarios.isSelected()) {
            usuario.setLiqsalarios(1);
        } else {
            usuario.setLiqsalarios(0);
        }
        // chkAsueldos sets Adelanto here. chkAdelantoSalario is a separate box for
        // Us_btn_adelanto_salario.
        if (chkAsueldos.isSelected()) {
            usuario.setAdelanto(1);
        } else {
            usuario.setAdelanto(0);
        }
        if (chkIasueldo.isSelected()) {
            usuario.setIadelanto(1);
        } else {
            usuario.setIadelanto(0);
        }
        if (chkMantenimiento.isSelected()) {
            usuario.setMantenimiento(1);
        } else {
            usuario.setMantenimiento(0);
        }
        if (chkCseguridad.isSelected()) {
            usuario.setCseguridad(1);
        } else {
            usuario.setCseguridad(0);
        }
        if (chkInicializciones.isSelected()) {
            usuario.setIniciali(1);
        } else {
            usuario.setIniciali(0);
        }
        if (chkBmovimiento.isSelected()) {
            usuario.setBmovimientos(1);
        } else {
            usuario.setBmovimientos(0);
        }
        if (chkItodo.isSelected()) {
            usuario.setInitodo(1);
        } else {
            usuario.setInitodo(0);
        }
        if (chkUsuario.isSelected()) {
            usuario.setUsuario(1);
        } else {
            usuario.setUsuario(0);
        }
        if (chkCsena.isSelected()) {
            usuario.setCambsena(1);
        } else {
            usuario.setCambsena(0);
        }
        if (chkHnusuario.isSelected()) {
            usuario.setHabiusua(1);
        } else {
            usuario.setHabiusua(0);
        }
        if (chkProgramador.isSelected()) {
            usuario.setProgra(1);
        } else {
            usuario.setProgra(0);
        }
        if (chkAdministrador.isSelected()) {
            usuario.setAdministrador(1);
        } else {
            usuario.setAdministrador(0);
        }
        if (chkDventa.isSelected()) {
            usuario.setDetventas(1);
        } else {
            usuario.setDetventas(0);
        }
        if (chkVcreditos.isSelected()) {
            usuario.setVentcred(1);
        } else {
            usuario.setVentcred(0);
        }
        if (chkSanterior.isSelected()) {
            usuario.setSalant(1);
        } else {
            usuario.setSalant(0);
        }
        if (chkHistoria.isSelected()) {
            usuario.setHistorial(1);
        } else {
            usuario.setHistorial(0);
        }
        // chkProducto sets Productos, while chkProductos sets Producto above. The singular and
        // plural names cross over between the boxes and the setters.
        if (chkProducto.isSelected()) {
            usuario.setProductos(1);
        } else {
            usuario.setProductos(0);
        }
        if (chkCliente.isSelected()) {
            usuario.setClient(1);
        } else {
            usuario.setClient(0);
        }
        if (chkProveedor.isSelected()) {
            usuario.setProveed(1);
        } else {
            usuario.setProveed(0);
        }

        if (chkIccajas.isSelected()) {
            usuario.setInfcicaja(1);
        } else {
            usuario.setInfcicaja(0);
        }

        if (chkCpcompras.isSelected()) {
            usuario.setComppcomp(1);
        } else {
            usuario.setComppcomp(0);
        }
        if (jCheckAprobacion.isSelected()) {
            usuario.setAprobacion(1);
        } else {
            usuario.setAprobacion(0);
        }
        if (jCheckModificarSoloImagenes.isSelected()) {
            usuario.setUs_modificar_solo_imagen_vehiculo(1);
        } else {
            usuario.setUs_modificar_solo_imagen_vehiculo(0);
        }
        if (jCheckModificarVehiculos.isSelected()) {
            usuario.setUs_modificar_vehiculo(1);
        } else {
            usuario.setUs_modificar_vehiculo(0);
        }
        if (jCheckModificarVehiculosF6.isSelected()) {
            usuario.setUs_modificar_vehiculo_f6(1);
        } else {
            usuario.setUs_modificar_vehiculo_f6(0);
        }

        // This flag is read through this., like the other fields in the method. That is the same
        // usuario built at the start.
        if (this.jCheckAdministrarPrecios.isSelected()) {
            this.usuario.setUs_administrar_precios(1);
        } else {
            this.usuario.setUs_administrar_precios(0);
        }
        
        /*Botonoes*/
        if (chkGastos.isSelected()) {
            // The flags from here to the role mostly use the Us_btn_ setters. Each box is written
            // as 1 or 0, like the ones above.
            usuario.setUs_btn_gastos(1);
        } else {
            usuario.setUs_btn_gastos(0);
        }
        if (chkGastoVehiculo.isSelected()) {
            usuario.setUs_btn_gasto_vehiculo(1);
        } else {
            usuario.setUs_btn_gasto_vehiculo(0);
        }
        
        if (chkAnulaciones.isSelected()) {
            usuario.setUs_btn_anulaciones(1);
        } else {
            usuario.setUs_btn_anulaciones(0);
        }
        if (chkVentasRealizadas.isSelected()) {
            usuario.setUs_btn_ventas_realizadas(1);
        } else {
            usuario.setUs_btn_ventas_realizadas(0);
        }
        // chkVehiculo sets Us_btn_vehiculo. chkVehiculos sets the separate Us_btn_vehiculos flag
        // further down.
        if (chkVehiculo.isSelected()) {
            usuario.setUs_btn_vehiculo(1);
        } else {
            usuario.setUs_btn_vehiculo(0);
        }
        if (chkCajaChica.isSelected()) {
            usuario.setUs_btn_caja_chica(1);
        } else {
            usuario.setUs_btn_caja_chica(0);
        }
        if (chkModificarDeuda.isSelected()) {
            usuario.setUs_btn_modificar_deuda(1);
        } else {
            usuario.setUs_btn_modificar_deuda(0);
        }
        if (chkGastosRealizados.isSelected()) {
            usuario.setUs_btn_gastos_realizados(1);
        } else {
            usuario.setUs_btn_gastos_realizados(0);
        }
        if (chkRealizarVenta.isSelected()) {
            usuario.setUs_btn_realizar_venta(1);
        } else {
            usuario.setUs_btn_realizar_venta(0);
        }
        if (chkIngresoEgreso.isSelected()) {
            usuario.setUs_btn_ingreso_egreso(1);
        } else {
            usuario.setUs_btn_ingreso_egreso(0);
        }
        if (chkJudiciales.isSelected()) {
            usuario.setUs_btn_judiciales(1);
        } else {
            usuario.setUs_btn_judiciales(0);
        }
        if (chkCotizacion.isSelected()) {
            usuario.setUs_btn_cotizacion(1);
        } else {
            usuario.setUs_btn_cotizacion(0);
        }
        if (chkCuotasCobradas.isSelected()) {
            usuario.setUs_btn_cuotas_cobradas(1);
        } else {
            usuario.setUs_btn_cuotas_cobradas(0);
        }
        if (chkCuentaBancaria.isSelected()) {
            usuario.setUs_btn_cuenta_bancaria(1);
        } else {
            usuario.setUs_btn_cuenta_bancaria(0);
        }
        if (chkRegistrarChapas.isSelected()) {
            usuario.setUs_btn_registrar_chapas(1);
        } else {
            usuario.setUs_btn_registrar_chapas(0);
        }
        if (chkBienesDeUso.isSelected()) {
            usuario.setUs_btn_bienes_uso(1);
        } else {
            usuario.setUs_btn_bienes_uso(0);
        }
        if (chkDesistirCuenta.isSelected()) {
            usuario.setUs_btn_desistir_cuenta(1);
        } else {
            usuario.setUs_btn_desistir_cuenta(0);
        }
        if (chkCobrarPreContado.isSelected()) {
            usuario.setUs_btn_cobrar_pre_contado(1);
        } else {
            usuario.setUs_btn_cobrar_pre_contado(0);
        }
        if (chkOtrosIngresos.isSelected()) {
            usuario.setUs_btn_otros_ingresos(1);
        } else {
            usuario.setUs_btn_otros_ingresos(0);
        }
        if (chkListadoDeChapas.isSelected()) {
            usuario.setUs_btn_listado_chapa(1);
        } else {
            usuario.setUs_btn_listado_chapa(0);
        }
        if (chkListadoGastoVehiculo.isSelected()) {
            usuario.setUs_btn_listado_gasto_vehiculo(1);
        } else {
            usuario.setUs_btn_listado_gasto_vehiculo(0);
        }
        if (chkAnularDeudaInicial.isSelected()) {
            usuario.setUs_btn_anular_deuda_inicial(1);
        } else {
            usuario.setUs_btn_anular_deuda_inicial(0);
        }
        if (chkReimpresionVenta.isSelected()) {
            usuario.setUs_btn_reimpresion(1);
        } else {
            usuario.setUs_btn_reimpresion(0);
        }
        if (chkLiquidacionSalario.isSelected()) {
            usuario.setUs_btn_liquidacion_salario(1);
        } else {
            usuario.setUs_btn_liquidacion_salario(0);
        }
        if (chkAdelantoSalario.isSelected()) {
            usuario.setUs_btn_adelanto_salario(1);
        } else {
            usuario.setUs_btn_adelanto_salario(0);
        }
        if (chkExoneracion.isSelected()) {
            usuario.setUs_btn_exoneracion(1);
        } else {
            usuario.setUs_btn_exoneracion(0);
        }
        
        if (chkBloquearDesbloquearCliente.isSelected()) {
            usuario.setUs_btn_bloquear_desbloquear_cliente(1);
        } else {
            usuario.setUs_btn_bloquear_desbloquear_cliente(0);
        }
        if (chkBloquearDesbloquearClienteCredito.isSelected()) {
            usuario.setUs_btn_bloquear_desbloquear_cliente_credito(1);
        } else {
            usuario.setUs_btn_bloquear_desbloquear_cliente_credito(0);
        }
        if (chkRefinanciarDeuda.isSelected()) {
            usuario.setUs_refinanciar_deuda(1);
        } else {
            usuario.setUs_refinanciar_deuda(0);
        }
        // The CajaVenta flag is grouped with the buttons but uses its own setter, not a Us_btn_
        // one.
        if (chkCajaVenta.isSelected()) {
            usuario.setCajaVenta(1);
        } else {
            usuario.setCajaVenta(0);
        }
        if (chkClientes.isSelected()) {
            usuario.setUs_btn_clientes(1);
        } else {
            usuario.setUs_btn_clientes(0);
        }
        
        if (chkPreAprobacion.isSelected()) {
            usuario.setUs_btn_pre_aprovacion(1);
        } else {
            usuario.setUs_btn_pre_aprovacion(0);
        }
        if (chkCobranza.isSelected()) {
            usuario.setUs_btn_cobranza(1);
        } else {
            usuario.setUs_btn_cobranza(0);
        }
        if (chkVehiculos.isSelected()) {
            usuario.setUs_btn_vehiculos(1);
        } else {
            usuario.setUs_btn_vehiculos(0);
        }
        if (chkDesistieron.isSelected()) {
            usuario.setUs_btn_desistieron(1);
        } else {
            usuario.setUs_btn_desistieron(0);
        }
        if (chkModificadorefinanciado.isSelected()) {
            usuario.setUs_btn_modificadorefinanciado(1);
        } else {
            usuario.setUs_btn_modificadorefinanciado(0);
        }
        if (chkCorregirCuenta.isSelected()) {
            usuario.setUs_btn_corregircuenta(1);
        } else {
            usuario.setUs_btn_corregircuenta(0);
        }
        // chkIngEgreSoloUsuario sets Us_cajaingresoegreso. chkIngresoEgresoCuenta below sets
        // BtnIngresoEgresoCuenta, and chkIngresoEgreso above sets Us_btn_ingreso_egreso. These are
        // three distinct flags.
        if (this.chkIngEgreSoloUsuario.isSelected()) {
            this.usuario.setUs_cajaingresoegreso(1);
        } else {
            this.usuario.setUs_cajaingresoegreso(0);
        }
        if (this.chkIngresoEgresoCuenta.isSelected()) {
            this.usuario.setBtnIngresoEgresoCuenta(1);
        } else {
            this.usuario.setBtnIngresoEgresoCuenta(0);
        }
        
        // Asiganmos rol
        
        String rol = this.jCroles.getItemAt(this.jCroles.getSelectedIndex());
        // Role items are expected to look like "code - name". Only the text before the first " - "
        // is parsed, so "3 - Cajero" gives role 3. If the separator is missing, the whole item is
        // parsed and must then be a plain number.
        String[] cod_rol = rol.split(" - ");
        // With no role selected, getSelectedIndex() is -1 and getItemAt returns null. The split
        // call on the line above then throws a NullPointerException. Because the role is set last,
        // every other field is already filled when that happens.
        this.usuario.setUs_rol(Integer.parseInt(cod_rol[0]));

    }
 
}
