/*
 * Reads and writes rows of usuario through the shared DB connection and its shared prepared
 * statement or result set, opening and closing that connection on each call. COLUMNAS is the one
 * list that alta and modificacion expand into SQL, and asignar binds the VO's values in that same
 * order, so the three must change together. cargar reads a full row back by column name. Each
 * public method shows a failure in a dialog and then returns a neutral value (0, an empty VO or
 * false) instead of throwing.
 */
package Controler;

import Model.UsuarioVO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for table usuario: one row per system user, with its level, linked employee, role
 * and one 1/0 column per permission. us_nro is the user code.
 */
public class DAOUsuario {

    /**
     * Every column but us_nro and us_borrado, in the order alta and modificacion bind them.
     * us_estadogerente is only read: FormUsuario does not edit it, so saving a user keeps it.
     */
    private static final String COLUMNAS = ""
            + "us_nombre, us_nivel, us_login, us_sena, us_cargo, us_numcaja, us_codemple, us_archivo, "
            + "us_auditoria, us_parametro, us_apermiso, us_movimiento, us_rfventa, us_venta, "
            + "us_compra, us_gasto, us_cotizacion, us_acaja, us_ajuste, us_cobcredito, us_pproveedor, "
            + "us_afactura, us_depbanco, us_interes, us_registro, us_zcliente, us_ncliente, "
            + "us_fcliente, us_cproducto, us_ubproducto, us_unproducto, us_banco, us_targeta, "
            + "us_producto, us_proveedor, us_ccajchica, us_banco2, us_iconsulta, us_stock, "
            + "us_stxproveedor, us_visstmin, us_xubicacion, us_xvencimiento, us_lisproveedor, "
            + "us_licliente, us_compra2, us_ccontado, us_ccredito, us_dccompra, us_dvcliente, "
            + "us_vstock, us_cemitido, us_cbanco, us_dbanco, us_cventa, us_empleado, us_rempleado, "
            + "us_lsalario, us_adelanto, us_iadelanto, us_mantenimiento, us_cseguridad, "
            + "us_inicializar, us_bmovimientos, us_itodo, us_usuario, us_csena, us_husuario, "
            + "us_programador, us_administrador, us_dventa, us_vcredito, us_santeior, us_historial, "
            + "us_producto2, us_cliente2, us_proveedor2, us_iccaja, us_cpcompra, us_dgasto, "
            + "us_adstolista, us_aprobacion, us_cajaventa, us_btn_ingreso_egreso_cuenta, "
            + "us_administrar_precios, us_btn_adelanto_salario, us_btn_anulaciones, "
            + "us_btn_anular_deuda_inicial, us_btn_bienes_uso, us_btn_bloquear_desbloquear_cliente, "
            + "us_btn_bloquear_desbloquear_cliente_credito, us_btn_caja_chica, us_btn_clientes, "
            + "us_btn_cobranza, us_btn_cobrar_pre_contado, us_btn_corregircuenta, us_btn_cotizacion, "
            + "us_btn_cuenta_bancaria, us_btn_cuotas_cobradas, us_btn_desistieron, "
            + "us_btn_desistir_cuenta, us_btn_exoneracion, us_btn_gasto_vehiculo, us_btn_gastos, "
            + "us_btn_gastos_realizados, us_btn_ingreso_egreso, us_btn_judiciales, "
            + "us_btn_liquidacion_salario, us_btn_listado_chapa, us_btn_listado_gasto_vehiculo, "
            + "us_btn_modificadorefinanciado, us_btn_modificar_deuda, us_btn_otros_ingresos, "
            + "us_btn_pre_aprovacion, us_btn_realizar_venta, us_btn_registrar_chapas, "
            + "us_btn_reimpresion, us_btn_vehiculo, us_btn_vehiculos, us_btn_ventas_realizadas, "
            + "us_cajaingresoegreso, us_modificar_solo_imagen_vehiculo, us_modificar_vehiculo, "
            + "us_modificar_vehiculo_f6, us_refinanciar_deuda, us_rol";

    /** Highest user code stored, 0 when the table is empty. */
    public static int ultimoCod() {
        // The return inside try still runs the finally block, so DB.desconecta closes the
        // connection before the caller gets the number.
        try {
            DB.conecta();
            int nro = 0;
            // max over an empty table still yields one row holding SQL NULL, so next() succeeds
            // and getInt turns that NULL into 0.
            DB.executeSQLQuery("select max(us_nro) as numero from usuario");
            if (DB.resultset.next()) {
                nro = DB.resultset.getInt("numero");
            }
            return nro;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usuario");
            e.printStackTrace();
            // A failure also returns 0, so the caller cannot tell an error from an empty table
            // once the dialog is closed.
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The user with that code, deleted or not. When there is none the result has code 0, so
     * callers test getCodigo() > 0.
     */
    public static UsuarioVO buscaUsuaxcod(int codigo) {
        // Starting from an empty VO means that a missing row, and a failure after the dialog, both
        // give the caller an object rather than null.
        UsuarioVO usuario = new UsuarioVO();
        try {
            DB.conecta();
            // executeSqlPs leaves the prepared statement in DB.stmt, where the code is bound as
            // parameter 1 on the next line.
            DB.executeSqlPs("select * from usuario where us_nro = ?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Only the first row is used. With us_nro as the key that is the only match, and no
            // row keeps the empty VO.
            if (rs.next()) {
                // select * returns every column, which cargar needs because it reads all of them
                // by name, us_estadogerente included. A column missing from the table makes cargar
                // throw and ends in the error dialog.
                usuario = cargar(rs);
            }
            // Only the result set is closed here; the connection is closed by DB.desconecta in
            // finally, on success and on failure alike.
            rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuario " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return usuario;
    }

    /**
     * Inserts a row whose us_nro is the code already held by the VO, since this method does not
     * compute one, together with the VO's deleted flag. It returns true when the insert ran, and
     * false after the error dialog.
     */
    public static boolean alta(UsuarioVO usuario) {
        try {
            DB.conecta();
            // us_nro first, the columns of COLUMNAS, us_borrado last.
            StringBuilder sql = new StringBuilder("insert into usuario (us_nro, " + COLUMNAS + ", us_borrado) values (?");
            // Appends one "?" per name in COLUMNAS plus one more for us_borrado. With the opening
            // "?" for us_nro, the 126 names give 126 + 2 = 128 placeholders. Only the count from
            // split is used, so the spaces around the names do not matter here.
            for (int i = 0; i <= COLUMNAS.split(",").length; i++) {
                sql.append(", ?");
            }
            sql.append(")");
            // The finished SQL is prepared into DB.stmt, which the following binds fill by
            // position.
            DB.executeSqlPs(sql.toString());
            // Position 1 is us_nro, so the column values start at 2.
            DB.stmt.setInt(1, usuario.getCodigo());
            // asignar returns the position after its last bind. Starting at 2 with 126 values it
            // returns 128, the placeholder for us_borrado.
            int i = asignar(DB.stmt, usuario, 2);
            DB.stmt.setInt(i, usuario.getBorrado());
            // Any SQL error, such as a rejected insert, reaches the catch and turns into a dialog
            // and false.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar usuario " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Rewrites every column of the user with the same us_nro. */
    public static boolean modificacion(UsuarioVO usuario) {
        try {
            DB.conecta();
            // The SET list is built from the same COLUMNAS that alta uses, so both statements
            // always cover the same columns.
            StringBuilder sql = new StringBuilder("update usuario set ");
            // Here the names are trimmed because they become SQL text, giving "us_nombre = ?,
            // us_nivel = ?, ...". The trailing comma is completed by the us_borrado clause.
            for (String col : COLUMNAS.split(",")) {
                sql.append(col.trim()).append(" = ?, ");
            }
            sql.append("us_borrado = ? where us_nro = ?");
            DB.executeSqlPs(sql.toString());
            // Binding starts at 1 because the SET list comes first. The 126 values fill positions
            // 1 to 126, and asignar returns 127.
            int i = asignar(DB.stmt, usuario, 1);
            // So us_borrado takes position 127 and the us_nro of the WHERE clause takes 128.
            DB.stmt.setInt(i, usuario.getBorrado());
            DB.stmt.setInt(i + 1, usuario.getCodigo());
            // The number of updated rows is not checked, so a code that matches no row still gives
            // true.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar usuario " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Binds the columns of COLUMNAS from position i on; returns the next free position. */
    private static int asignar(PreparedStatement ps, UsuarioVO u, int i) throws Exception {
        // The order of these binds is the contract with COLUMNAS: each value lands on the column
        // at the same position. A new permission therefore needs its name there, a bind here at
        // the matching place, and a read in cargar. Only the four text columns (nombre, login,
        // sena, cargo) use setString; every other value is bound as an int.
        ps.setString(i++, u.getNombapelli());
        ps.setInt(i++, u.getNivel());
        ps.setString(i++, u.getLogin());
        // The password is bound to us_sena exactly as the VO holds it; nothing here changes it.
        ps.setString(i++, u.getContrasena());
        ps.setString(i++, u.getCargo());
        ps.setInt(i++, u.getNumcaja());
        ps.setInt(i++, u.getCodemple());
        ps.setInt(i++, u.getArchivo());
        ps.setInt(i++, u.getAuditoria());
        ps.setInt(i++, u.getParametros());
        ps.setInt(i++, u.getApermisos());
        ps.setInt(i++, u.getMovimientos());
        ps.setInt(i++, u.getRefactventa());
        ps.setInt(i++, u.getVentas());
        // getCompras feeds us_compra at position 15, while getCompra further down feeds
        // us_compra2. The getter names alone do not show which column each one reaches.
        ps.setInt(i++, u.getCompras());
        ps.setInt(i++, u.getGastos());
        ps.setInt(i++, u.getCotizacion());
        ps.setInt(i++, u.getArqcaja());
        ps.setInt(i++, u.getAjustes());
        ps.setInt(i++, u.getCobcredito());
        ps.setInt(i++, u.getPagoprov());
        ps.setInt(i++, u.getAnulfac());
        // getDepbanc feeds us_depbanco, and the similar getDepbanco below feeds us_dbanco.
        ps.setInt(i++, u.getDepbanc());
        ps.setInt(i++, u.getIntereses());
        ps.setInt(i++, u.getRegistros());
        ps.setInt(i++, u.getZonacli());
        ps.setInt(i++, u.getNacionacli());
        ps.setInt(i++, u.getFichacli());
        ps.setInt(i++, u.getCatprod());
        ps.setInt(i++, u.getUbiprod());
        ps.setInt(i++, u.getUnidades());
        ps.setInt(i++, u.getBancos());
        ps.setInt(i++, u.getTargetas());
        // getProducto and getProveedores feed the unsuffixed us_producto and us_proveedor. The
        // getters ending in s or shortened further down feed the columns with a 2.
        ps.setInt(i++, u.getProducto());
        ps.setInt(i++, u.getProveedores());
        ps.setInt(i++, u.getCajachica());
        // getCbanco is bound to us_banco2, position 37, while getCbancos further down goes to
        // us_cbanco. cargar reads them back with the same pairing.
        ps.setInt(i++, u.getCbanco());
        ps.setInt(i++, u.getIyconsul());
        ps.setInt(i++, u.getStock());
        ps.setInt(i++, u.getStockxprov());
        ps.setInt(i++, u.getVistastkmin());
        ps.setInt(i++, u.getXubicacion());
        ps.setInt(i++, u.getXvencimiento());
        ps.setInt(i++, u.getLisprov());
        ps.setInt(i++, u.getLiscli());
        // getCompra goes to us_compra2, position 46 of COLUMNAS.
        ps.setInt(i++, u.getCompra());
        ps.setInt(i++, u.getCompcont());
        ps.setInt(i++, u.getCompcred());
        ps.setInt(i++, u.getDetcredcomp());
        ps.setInt(i++, u.getDeuvencli());
        ps.setInt(i++, u.getValstock());
        ps.setInt(i++, u.getChequeemi());
        ps.setInt(i++, u.getCbancos());
        // getDepbanco feeds us_dbanco, position 54, and not us_depbanco.
        ps.setInt(i++, u.getDepbanco());
        ps.setInt(i++, u.getCventas());
        ps.setInt(i++, u.getEmpledados());
        ps.setInt(i++, u.getRegemple());
        ps.setInt(i++, u.getLiqsalarios());
        ps.setInt(i++, u.getAdelanto());
        ps.setInt(i++, u.getIadelanto());
        ps.setInt(i++, u.getMantenimiento());
        ps.setInt(i++, u.getCseguridad());
        ps.setInt(i++, u.getIniciali());
        ps.setInt(i++, u.getBmovimientos());
        ps.setInt(i++, u.getInitodo());
        ps.setInt(i++, u.getUsuario());
        ps.setInt(i++, u.getCambsena());
        ps.setInt(i++, u.getHabiusua());
        ps.setInt(i++, u.getProgra());
        ps.setInt(i++, u.getAdministrador());
        ps.setInt(i++, u.getDetventas());
        ps.setInt(i++, u.getVentcred());
        // getSalant feeds the column spelled us_santeior.
        ps.setInt(i++, u.getSalant());
        ps.setInt(i++, u.getHistorial());
        // getProductos, getClient and getProveed feed us_producto2, us_cliente2 and us_proveedor2,
        // positions 75 to 77.
        ps.setInt(i++, u.getProductos());
        ps.setInt(i++, u.getClient());
        ps.setInt(i++, u.getProveed());
        ps.setInt(i++, u.getInfcicaja());
        ps.setInt(i++, u.getComppcomp());
        ps.setInt(i++, u.getDgasto());
        // getStocklista feeds us_adstolista.
        ps.setInt(i++, u.getStocklista());
        ps.setInt(i++, u.getAprobacion());
        ps.setInt(i++, u.getCajaVenta());
        ps.setInt(i++, u.getBtnIngresoEgresoCuenta());
        ps.setInt(i++, u.getUs_administrar_precios());
        ps.setInt(i++, u.getUs_btn_adelanto_salario());
        ps.setInt(i++, u.getUs_btn_anulaciones());
        ps.setInt(i++, u.getUs_btn_anular_deuda_inicial());
        ps.setInt(i++, u.getUs_btn_bienes_uso());
        ps.setInt(i++, u.getUs_btn_bloquear_desbloquear_cliente());
        ps.setInt(i++, u.getUs_btn_bloquear_desbloquear_cliente_credito());
        ps.setInt(i++, u.getUs_btn_caja_chica());
        ps.setInt(i++, u.getUs_btn_clientes());
        ps.setInt(i++, u.getUs_btn_cobranza());
        ps.setInt(i++, u.getUs_btn_cobrar_pre_contado());
        ps.setInt(i++, u.getUs_btn_corregircuenta());
        ps.setInt(i++, u.getUs_btn_cotizacion());
        ps.setInt(i++, u.getUs_btn_cuenta_bancaria());
        ps.setInt(i++, u.getUs_btn_cuotas_cobradas());
        ps.setInt(i++, u.getUs_btn_desistieron());
        ps.setInt(i++, u.getUs_btn_desistir_cuenta());
        ps.setInt(i++, u.getUs_btn_exoneracion());
        ps.setInt(i++, u.getUs_btn_gasto_vehiculo());
        ps.setInt(i++, u.getUs_btn_gastos());
        ps.setInt(i++, u.getUs_btn_gastos_realizados());
        ps.setInt(i++, u.getUs_btn_ingreso_egreso());
        ps.setInt(i++, u.getUs_btn_judiciales());
        ps.setInt(i++, u.getUs_btn_liquidacion_salario());
        ps.setInt(i++, u.getUs_btn_listado_chapa());
        ps.setInt(i++, u.getUs_btn_listado_gasto_vehiculo());
        ps.setInt(i++, u.getUs_btn_modificadorefinanciado());
        ps.setInt(i++, u.getUs_btn_modificar_deuda());
        ps.setInt(i++, u.getUs_btn_otros_ingresos());
        ps.setInt(i++, u.getUs_btn_pre_aprovacion());
        ps.setInt(i++, u.getUs_btn_realizar_venta());
        ps.setInt(i++, u.getUs_btn_registrar_chapas());
        ps.setInt(i++, u.getUs_btn_reimpresion());
        ps.setInt(i++, u.getUs_btn_vehiculo());
        ps.setInt(i++, u.getUs_btn_vehiculos());
        ps.setInt(i++, u.getUs_btn_ventas_realizadas());
        ps.setInt(i++, u.getUs_cajaingresoegreso());
        ps.setInt(i++, u.getUs_modificar_solo_imagen_vehiculo());
        ps.setInt(i++, u.getUs_modificar_vehiculo());
        ps.setInt(i++, u.getUs_modificar_vehiculo_f6());
        ps.setInt(i++, u.getUs_refinanciar_deuda());
        // us_rol is the 126th and last name of COLUMNAS, so after this bind i points just past the
        // column list.
        ps.setInt(i++, u.getUs_rol());
        return i;
    }

    /**
     * Builds a VO from a row that must hold every column named below, as select * gives. A missing
     * column makes getInt or getString throw, and the caller's catch shows the dialog. Integer
     * columns that are SQL NULL come back as 0 through getInt. The four text columns go through
     * texto, so a NULL becomes an empty string.
     */
    private static UsuarioVO cargar(ResultSet rs) throws Exception {
        UsuarioVO u = new UsuarioVO();
        // Besides the 126 columns of COLUMNAS, it reads us_nro, us_borrado and us_estadogerente,
        // the three columns that asignar does not bind.
        u.setCodigo(rs.getInt("us_nro"));
        u.setBorrado(rs.getInt("us_borrado"));
        // The same four text columns that asignar binds with setString are read through texto;
        // every other column here is an int.
        u.setNombapelli(texto(rs, "us_nombre"));
        u.setNivel(rs.getInt("us_nivel"));
        u.setLogin(texto(rs, "us_login"));
        u.setContrasena(texto(rs, "us_sena"));
        u.setCargo(texto(rs, "us_cargo"));
        u.setNumcaja(rs.getInt("us_numcaja"));
        u.setCodemple(rs.getInt("us_codemple"));
        u.setArchivo(rs.getInt("us_archivo"));
        u.setAuditoria(rs.getInt("us_auditoria"));
        u.setParametros(rs.getInt("us_parametro"));
        u.setApermisos(rs.getInt("us_apermiso"));
        u.setMovimientos(rs.getInt("us_movimiento"));
        u.setRefactventa(rs.getInt("us_rfventa"));
        u.setVentas(rs.getInt("us_venta"));
        u.setCompras(rs.getInt("us_compra"));
        u.setGastos(rs.getInt("us_gasto"));
        u.setCotizacion(rs.getInt("us_cotizacion"));
        u.setArqcaja(rs.getInt("us_acaja"));
        u.setAjustes(rs.getInt("us_ajuste"));
        u.setCobcredito(rs.getInt("us_cobcredito"));
        u.setPagoprov(rs.getInt("us_pproveedor"));
        u.setAnulfac(rs.getInt("us_afactura"));
        u.setDepbanc(rs.getInt("us_depbanco"));
        u.setIntereses(rs.getInt("us_interes"));
        u.setRegistros(rs.getInt("us_registro"));
        u.setZonacli(rs.getInt("us_zcliente"));
        u.setNacionacli(rs.getInt("us_ncliente"));
        u.setFichacli(rs.getInt("us_fcliente"));
        u.setCatprod(rs.getInt("us_cproducto"));
        u.setUbiprod(rs.getInt("us_ubproducto"));
        u.setUnidades(rs.getInt("us_unproducto"));
        u.setBancos(rs.getInt("us_banco"));
        u.setTargetas(rs.getInt("us_targeta"));
        u.setProducto(rs.getInt("us_producto"));
        u.setProveedores(rs.getInt("us_proveedor"));
        u.setCajachica(rs.getInt("us_ccajchica"));
        // Reads us_banco2 into Cbanco, the same pairing asignar uses when writing, so a load
        // followed by a save keeps each flag on its own column.
        u.setCbanco(rs.getInt("us_banco2"));
        u.setIyconsul(rs.getInt("us_iconsulta"));
        u.setStock(rs.getInt("us_stock"));
        u.setStockxprov(rs.getInt("us_stxproveedor"));
        u.setVistastkmin(rs.getInt("us_visstmin"));
        u.setXubicacion(rs.getInt("us_xubicacion"));
        u.setXvencimiento(rs.getInt("us_xvencimiento"));
        u.setLisprov(rs.getInt("us_lisproveedor"));
        u.setLiscli(rs.getInt("us_licliente"));
        // us_compra2 goes to Compra, matching position 46 in asignar; us_compra was read into
        // Compras above.
        u.setCompra(rs.getInt("us_compra2"));
        u.setCompcont(rs.getInt("us_ccontado"));
        u.setCompcred(rs.getInt("us_ccredito"));
        u.setDetcredcomp(rs.getInt("us_dccompra"));
        u.setDeuvencli(rs.getInt("us_dvcliente"));
        u.setValstock(rs.getInt("us_vstock"));
        u.setChequeemi(rs.getInt("us_cemitido"));
        u.setCbancos(rs.getInt("us_cbanco"));
        // us_dbanco goes to Depbanco, while us_depbanco was read into Depbanc above; the pairs
        // mirror asignar.
        u.setDepbanco(rs.getInt("us_dbanco"));
        u.setCventas(rs.getInt("us_cventa"));
        u.setEmpledados(rs.getInt("us_empleado"));
        u.setRegemple(rs.getInt("us_rempleado"));
        u.setLiqsalarios(rs.getInt("us_lsalario"));
        u.setAdelanto(rs.getInt("us_adelanto"));
        u.setIadelanto(rs.getInt("us_iadelanto"));
        u.setMantenimiento(rs.getInt("us_mantenimiento"));
        u.setCseguridad(rs.getInt("us_cseguridad"));
        u.setIniciali(rs.getInt("us_inicializar"));
        u.setBmovimientos(rs.getInt("us_bmovimientos"));
        u.setInitodo(rs.getInt("us_itodo"));
        u.setUsuario(rs.getInt("us_usuario"));
        u.setCambsena(rs.getInt("us_csena"));
        u.setHabiusua(rs.getInt("us_husuario"));
        u.setProgra(rs.getInt("us_programador"));
        u.setAdministrador(rs.getInt("us_administrador"));
        u.setDetventas(rs.getInt("us_dventa"));
        u.setVentcred(rs.getInt("us_vcredito"));
        u.setSalant(rs.getInt("us_santeior"));
        u.setHistorial(rs.getInt("us_historial"));
        u.setProductos(rs.getInt("us_producto2"));
        u.setClient(rs.getInt("us_cliente2"));
        u.setProveed(rs.getInt("us_proveedor2"));
        u.setInfcicaja(rs.getInt("us_iccaja"));
        u.setComppcomp(rs.getInt("us_cpcompra"));
        u.setDgasto(rs.getInt("us_dgasto"));
        u.setStocklista(rs.getInt("us_adstolista"));
        u.setAprobacion(rs.getInt("us_aprobacion"));
        u.setCajaVenta(rs.getInt("us_cajaventa"));
        u.setBtnIngresoEgresoCuenta(rs.getInt("us_btn_ingreso_egreso_cuenta"));
        u.setUs_administrar_precios(rs.getInt("us_administrar_precios"));
        u.setUs_btn_adelanto_salario(rs.getInt("us_btn_adelanto_salario"));
        u.setUs_btn_anulaciones(rs.getInt("us_btn_anulaciones"));
        u.setUs_btn_anular_deuda_inicial(rs.getInt("us_btn_anular_deuda_inicial"));
        u.setUs_btn_bienes_uso(rs.getInt("us_btn_bienes_uso"));
        u.setUs_btn_bloquear_desbloquear_cliente(rs.getInt("us_btn_bloquear_desbloquear_cliente"));
        u.setUs_btn_bloquear_desbloquear_cliente_credito(rs.getInt("us_btn_bloquear_desbloquear_cliente_credito"));
        u.setUs_btn_caja_chica(rs.getInt("us_btn_caja_chica"));
        u.setUs_btn_clientes(rs.getInt("us_btn_clientes"));
        u.setUs_btn_cobranza(rs.getInt("us_btn_cobranza"));
        u.setUs_btn_cobrar_pre_contado(rs.getInt("us_btn_cobrar_pre_contado"));
        u.setUs_btn_corregircuenta(rs.getInt("us_btn_corregircuenta"));
        u.setUs_btn_cotizacion(rs.getInt("us_btn_cotizacion"));
        u.setUs_btn_cuenta_bancaria(rs.getInt("us_btn_cuenta_bancaria"));
        u.setUs_btn_cuotas_cobradas(rs.getInt("us_btn_cuotas_cobradas"));
        u.setUs_btn_desistieron(rs.getInt("us_btn_desistieron"));
        u.setUs_btn_desistir_cuenta(rs.getInt("us_btn_desistir_cuenta"));
        u.setUs_btn_exoneracion(rs.getInt("us_btn_exoneracion"));
        u.setUs_btn_gasto_vehiculo(rs.getInt("us_btn_gasto_vehiculo"));
        u.setUs_btn_gastos(rs.getInt("us_btn_gastos"));
        u.setUs_btn_gastos_realizados(rs.getInt("us_btn_gastos_realizados"));
        u.setUs_btn_ingreso_egreso(rs.getInt("us_btn_ingreso_egreso"));
        u.setUs_btn_judiciales(rs.getInt("us_btn_judiciales"));
        u.setUs_btn_liquidacion_salario(rs.getInt("us_btn_liquidacion_salario"));
        u.setUs_btn_listado_chapa(rs.getInt("us_btn_listado_chapa"));
        u.setUs_btn_listado_gasto_vehiculo(rs.getInt("us_btn_listado_gasto_vehiculo"));
        u.setUs_btn_modificadorefinanciado(rs.getInt("us_btn_modificadorefinanciado"));
        u.setUs_btn_modificar_deuda(rs.getInt("us_btn_modificar_deuda"));
        u.setUs_btn_otros_ingresos(rs.getInt("us_btn_otros_ingresos"));
        u.setUs_btn_pre_aprovacion(rs.getInt("us_btn_pre_aprovacion"));
        u.setUs_btn_realizar_venta(rs.getInt("us_btn_realizar_venta"));
        u.setUs_btn_registrar_chapas(rs.getInt("us_btn_registrar_chapas"));
        u.setUs_btn_reimpresion(rs.getInt("us_btn_reimpresion"));
        u.setUs_btn_vehiculo(rs.getInt("us_btn_vehiculo"));
        u.setUs_btn_vehiculos(rs.getInt("us_btn_vehiculos"));
        u.setUs_btn_ventas_realizadas(rs.getInt("us_btn_ventas_realizadas"));
        u.setUs_cajaingresoegreso(rs.getInt("us_cajaingresoegreso"));
        u.setUs_modificar_solo_imagen_vehiculo(rs.getInt("us_modificar_solo_imagen_vehiculo"));
        u.setUs_modificar_vehiculo(rs.getInt("us_modificar_vehiculo"));
        u.setUs_modificar_vehiculo_f6(rs.getInt("us_modificar_vehiculo_f6"));
        u.setUs_refinanciar_deuda(rs.getInt("us_refinanciar_deuda"));
        u.setUs_rol(rs.getInt("us_rol"));
        // Read last and never written back by asignar.
        u.setUs_estadogerente(rs.getInt("us_estadogerente"));
        return u;
    }

    /** A text column as stored (char columns keep their padding), "" for null. */
    private static String texto(ResultSet rs, String columna) throws Exception {
        // Only null is replaced; an empty or blank string is returned unchanged and untrimmed.
        String s = rs.getString(columna);
        return s == null ? "" : s;
    }
}
