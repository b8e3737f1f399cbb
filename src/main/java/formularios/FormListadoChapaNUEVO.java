/*
 * A Swing dialog that lists credit sales from ventacre that carry venc_chapa = 1, joined with
 * their clients, instalments and optional chassis budgets, and lets staff filter them, see
 * per-currency totals, record partial expense payments and change each credit's status. Each
 * search method (busCuota is the one wired to the controls) clears the shared DefaultTableModel
 * `modelo`, builds an SQL string from the filter widgets, fills the table and the report list
 * `liss`, and writes the totals into the read-only fields. The print button hands the same `liss`
 * to the report, so it reflects whichever search ran last. Row actions read the code in column 0
 * of the selected row and then refresh by clicking the Buscar button. Login must run first so that
 * `usuario` holds the user id written into the update statements.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOIngresoEgreso;
import Controler.DAOInteres;
import Controler.DAOUsuario;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderChapa;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoMontoCuota;
import View.FormCobroCred;
import View.FormFaltaPresupuestos;

import formularios.Caja.HistoricoChapa;
import formularios.Listados.CambioStockChapa;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog behind the credit listing screen. buscaCliente and Login are the public entry points that
 * other windows call; everything else is driven by its own controls and key shortcuts.
 */
public class FormListadoChapaNUEVO extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {
    
    /**
     * User id set by Login and written into usuariosct, the desist and cancel audit columns, and
     * the cash entries. It stays 0 if Login is never called.
     */
    private int usuario;
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderChapa mor = new RenderChapa();
    /**
     * Rows for the printed list, rebuilt by every search method and by ver. btnImprimir1 passes it
     * unchanged to the report, so its element layout depends on which method filled it last:
     * busCuota stores 14 strings per credit with the phone last, and the cancelled-combo methods
     * store the 14-column display row.
     */
    private List<String[]> liss;
    /**
     * lisCobrador, liscobrar and lisExtracto are filled only by ver, with one entry per client or
     * per credit. Each entry holds the cedula, name, phone, address and real days overdue.
     */
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    /**
     * Sums of the remaining instalment amounts that ver collects: `total` for currency 1 and
     * `totaldolar` for currency 2. Both are reset at the start of ver.
     */
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    private UsuarioVO usu;
    /**
     * The last non-empty zone description that ver read. An earlier client's value is kept when a
     * later row has no zone.
     */
    private String zona = "";
    /**
     * Table model shared by all search methods. It has 18 columns, and the last one, SELECCIONAR,
     * is the Boolean tick that PAGAR and totalPagar read. Column 16, MONTO PAGAR, holds the amount
     * entered for a ticked row. Search methods add rows as Object or String arrays. A shorter
     * array is padded with nulls by DefaultTableModel, so ver's 7-value rows leave the later
     * columns empty.
     */
    DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{
                "CODIGO", "CHASIS", "CLIENTE", "TELEFONO", "TIPO", "MONTO DE VENTA DEL VEHICULO", "CLIENTE DEBE", "FECHA", "MONEDA", "TOT. PRECIO VENTA", "TOT. PRECIO COSTO", "TOT. GASTOS PAGADOS DEL COSTO", "FALTA PAGAR POR EL COSTO", "GANANCIA", "ENTREGA INICIAL", "ULTIMO PAGO", "MONTO PAGAR", "SELECCIONAR"
            }) {

        // The column classes line up with the 18 headers. Only index 17 is Boolean, which makes
        // JTable draw that column with its checkbox renderer instead of the default Object
        // renderer set in tabPopular.
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only the tick column can be edited by the user. Column 16 is changed only in code,
        // through setValueAt after the amount prompt in tablaMouseClicked.
        public boolean isCellEditable(int row, int column) {
            if (column == 17) {
                return true;
            }
            return false;
        }
    };

    /**
     * Swaps the placeholder model built by initComponents for `modelo` and locks column order,
     * because other code reads cells by fixed index (0 code, 1 chassis, 2 client, 8 currency, 16
     * amount, 17 tick). The local header array is not applied anywhere.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
        String dat[] = {
            "CODIGO", "CHASIS", "CLIENTE", "TELEFONO", "TIPO", "MONTO DE VENTA DEL VEHICULO", "CLIENTE DEBE", "FECHA", "MONEDA", "TOT. PRECIO VENTA", "TOT. PRECIO COSTO", "TOTAL GASTOS PAGADOS DEL COSTO", "FALTA PAGAR POR EL COSTO", "GANANCIA", "ENTREGA INICIAL", "ULTIMO PAGO", "SALDO PAGAR GESTORIA", "MONTO PAGAR", "SELECCIONAR"
        };
        // Registered for Object.class, so it draws every String-typed column (0–16). The Boolean
        // column keeps JTable's own renderer.
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
    }

    /**
     * Callback for a client picker: puts the trimmed code in the client field and focuses it. It
     * does not search; the user still presses Enter, which runs the lookup in
     * txtCodClienteKeyPressed.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Main search, run when the window opens, by Buscar, by the status radios and by Enter in
     * several fields. It clears the table, appends one AND clause per active filter to a fixed
     * base query, then keeps one table row per credit. While doing so it sums operation, expense,
     * debt and down payment per currency for GUARANIES and DOLARES only, and writes those sums and
     * the row count to the footer.
     */
    private void busCuota() {
        // Rows are removed from the end so that each removal leaves the indexes still to be
        // visited unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        DB.conecta();
        
        try {
            // The base query joins ventacre to presupuestochapa by chassis with a full outer join,
            // keeping only budgets that are not deleted, and adds clientes and vencuota through
            // WHERE conditions. A credit therefore comes back once per instalment and once per
            // matching budget, which is why the loop below drops repeated codes. The CASE
            // expression turns venc_moneda 1–5 into the names that the Java code compares against.
            String sql = "SELECT *, venc_costo as costo, vcta_fechaultpago,  venc_entretot AS venc_inientrega, venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , trim(cli_tel) as telefono,  venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, venc_entretot as entrega,  venc_gasto as gasto, venc_totalc - venc_entretot as saldo, ( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda  FROM ventacre full outer join presupuestochapa on venc_chasis = prc_chasis and prc_borrado = 0, clientes, vencuota  WHERE cli_cedula=venc_cliente and vcta_nrocredito = venc_nro AND venc_chapa = 1  ";
            // The cedula filter is applied only when the box is ticked and the text is not made of
            // zeros alone. The regex 0* matches "0", "000" and also a blank string after trim, so
            // the default "0" lists every client.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            
            // cmbStock: index 1 (EN LA EMPRESA) requires venc_stockchapa = 1, index 2 requires 0,
            // and index 0 adds nothing.
            if (cmbStock.getSelectedIndex() > 0) {
                if (cmbStock.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_stockchapa = 1");
                } else {
                    sql = sql.concat(" AND venc_stockchapa = 0");
                }
            }
            // The pending options also accept a null state. When no budget row joins, the outer
            // join yields NULL columns, so credits without a budget count as pending (index 1 or
            // 3) but never as paid (index 2 or 4).
            if (cmbPresupuesto.getSelectedIndex() > 0) {
                if (cmbPresupuesto.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND (prc_estadotasajudicial = 0 OR prc_estadotasajudicial is null)");
                }
                
                if (cmbPresupuesto.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND prc_estadotasajudicial = 1");
                }

                if (cmbPresupuesto.getSelectedIndex() == 3) {
                    sql = sql.concat(" AND (prc_estadoverificacion = 0 OR prc_estadoverificacion is null)");
                }
                
                if (cmbPresupuesto.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND prc_estadoverificacion = 1");
                }
                
            }

            // Exactly one radio in bgCuotas is selected. Anulado and Desistio select deleted
            // credits and tell them apart by venc_desistiochapa; every other radio keeps
            // venc_borrado = 0. The desist button sets desistiochapa to 1, while the cancel button
            // leaves it unchanged.
            if (rbAnulado.isSelected()) {
                sql = sql.concat(" AND venc_borrado = 1 and venc_desistiochapa = 0 ");
            } else if (rbDesistio.isSelected()) {
                sql = sql.concat(" AND venc_borrado = 1 and venc_desistiochapa = 1 ");
            } else {
                sql = sql.concat(" AND venc_borrado = 0");
            }
            // Single quotes are doubled before the text goes inside the ILIKE literal. The search
            // is a case-insensitive substring match, so "abc" finds any chassis containing ABC.
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }
            
            // venc_desactivado takes 0 for active, 1 for recovery and 2 for loss. These are the
            // same values the F4, F1 and F2 shortcuts in tablaKeyPressed write.
            if (rbActivo.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 and venc_desactivado = 0 ";
            }

            // venc_desactivado recuperacion perdida
            if (rbRecuperacion.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 and venc_desactivado = 1 ";
            }

            if (rbPerdida.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 and venc_desactivado = 2 ";
            }
            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }
            // Cancelled credits that are already liquidated are left out. The row loop below
            // filters this set further, by budget state.
            if (rbCancelado.isSelected()) {
                sql = sql + " AND venc_cancelado = 1 AND venc_liquidado = 0 ";
            }
            // The combo index doubles as the venc_moneda code: 1 GUARANI and 2 DOLAR match the 1
            // and 2 in the CASE expression. Other currencies cannot be picked here.
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            // Index 1 (NO ENTREGADO) maps to a flag of 0 and index 2 to 1. jComboCedulaVerde below
            // uses the same mapping.
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadochapa = 0";
                } else {
                    sql = sql + " and venc_entregadochapa = 1";
                }
            }
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadocedulaverde = 0";
                } else {
                    sql = sql + " and venc_entregadocedulaverde = 1";
                }
            }
            // Both dates must be set; if either is empty, the range is skipped silently even
            // though the box is ticked. venc_fecha is stored as dd/MM/yyyy text and is converted
            // with to_date before the BETWEEN.
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            // Same range rule, applied to the instalment's vcta_fechaultpago. The two pickers
            // start at today, so ticking the box without changing them keeps only credits whose
            // last payment date is today.
            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            // The range is used only when "hasta" is above zero. With the default 0 in both
            // fields, the filter is skipped. With desde 0 and hasta 5.000.000, it keeps credits
            // whose venc_entretot lies between those bounds, inclusive.
            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }
            // The order also decides which duplicate row survives de-duplication, because only the
            // first row seen for each credit code is kept.
            if (cmbOrder.getSelectedIndex() == 0) {
                sql = sql + " ORDER BY venc_nro ";
            }
            if (cmbOrder.getSelectedIndex() == 1) {
                sql = sql + " ORDER BY venc_gasto asc ";
            }
            if (cmbOrder.getSelectedIndex() == 2) {
                sql = sql + " ORDER BY venc_gasto desc ";
            }
            if (cmbOrder.getSelectedIndex() == 3) {
                sql = sql + " ORDER BY cli_nombre ";
            }
            if (cmbOrder.getSelectedIndex() == 4) {
                sql = sql + " ORDER BY to_date(venc_fecha,'dd/MM/yyyy') ";
            }
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            // Accumulators for the footer. Credits in REALES, PESOS or EUROS add to the row count
            // but to none of these sums.
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            double entregaguarani = 0;
            double entregadolar = 0;
            int cant = 0;
            liss = new ArrayList<String[]>();
            // Holds the credit codes already shown. Set.add returns false for a repeat, so of the
            // several joined rows for one credit only the first in query order is used, including
            // its budget columns and vcta_fechaultpago.
            Set<Integer> vistos = new HashSet<Integer>();
            while (DB.resultset.next()) {
                if (!vistos.add(DB.resultset.getInt("codigo"))) {
                    continue; // one row per credit, not per instalment
                }
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String telefono = DB.resultset.getString("telefono");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                double total = DB.resultset.getDouble("total");
                double costo = DB.resultset.getDouble("costo");
                double gasto = DB.resultset.getDouble("gasto");
                // For dollar credits the expense is replaced by ut.aCambioCompra(gasto, 1) before
                // it is used. The converted value feeds the row, the dollar expense and profit
                // totals, and the report list.
                if (moneda.equals("DOLARES")) {
                    gasto = ut.aCambioCompra(gasto, 1);
                }
                double entregaini = DB.resultset.getDouble("venc_inientrega");
                String vcta_fechaultpago = DB.resultset.getString("vcta_fechaultpago");
                // Starts as false, so in every mode except Cancelados each de-duplicated credit is
                // shown. Only the Cancelados branch can set it to true and hide the row.
                boolean estadogeneral = false;
                
                // For cancelled credits, a row is hidden when every budget item with a positive
                // total has a non-zero state. Any item with total > 0 and state 0 switches the
                // flag back to false and keeps the row. When no budget joins, JDBC getDouble
                // returns 0 for the NULL totals, so the flag stays true and the credit is hidden.
                if (rbCancelado.isSelected()) {
                    estadogeneral = true;

                    double totalinterdiccion = DB.resultset.getDouble("prc_totalinterdiccion");
                    double totalverificacion = DB.resultset.getDouble("prc_totalverificacion");
                    double totaltasajudicial = DB.resultset.getDouble("prc_totaltasajudicial");
                    double totalinscripcion = DB.resultset.getDouble("prc_totalinscripcion");
                    double totaltasafija = DB.resultset.getDouble("prc_totaltasafija");
                    double totalinteresbancario = DB.resultset.getDouble("prc_interesbancario");
                    double totaljudicialprenda = DB.resultset.getDouble("prc_totaljudicialprenda");
                    double totalroggio = DB.resultset.getDouble("prc_totalroggio");
                    double totalescribano = DB.resultset.getDouble("prc_totalescribano");
                    double totalwilmar = DB.resultset.getDouble("prc_totalwilmar");
                    double totalotrosurgimiento = DB.resultset.getDouble("prc_totalotrosurgimiento");
                    double totalcantidadcedula = DB.resultset.getDouble("prc_totalcantidadcedula");
                    
                    int estadointerdiccion = DB.resultset.getInt("prc_estadointerdiccion");
                    int estadoverificacion = DB.resultset.getInt("prc_estadoverificacion");
                    int estadotasajudicial = DB.resultset.getInt("prc_estadotasajudicial");
                    int estadoinscripcion = DB.resultset.getInt("prc_estadoinscripcion");
                    int estadotasafija = DB.resultset.getInt("prc_estadotasafija");
                    int estadointeresbancario = DB.resultset.getInt("prc_estadointeresbancario");
                    int estadojudicialprenda = DB.resultset.getInt("prc_estadojudicialprenda");
                    int estadoroggio = DB.resultset.getInt("prc_estadoroggio");
                    int estadoescribano = DB.resultset.getInt("prc_estadoescribano");
                    int estadowilmar = DB.resultset.getInt("prc_estadowilmar");
                    int estadootrosurgimiento = DB.resultset.getInt("prc_estadootrosurgimiento");
                    int estadocantidadcedula = DB.resultset.getInt("prc_estadocantidadcedula");

                    // Example: verification total 350.000 with estadoverificacion 0 makes the flag
                    // false here, and the row is listed. With estadoverificacion 1 the flag stays
                    // true unless a later item is still at state 0.
                    if (totalinterdiccion > 0 && estadogeneral && estadointerdiccion == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totalverificacion > 0 && estadogeneral && estadoverificacion == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totaltasajudicial > 0 && estadogeneral && estadotasajudicial == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totalinscripcion > 0 && estadogeneral && estadoinscripcion == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totaltasafija > 0 && estadogeneral && estadotasafija == 0) {
                        estadogeneral = false;
                    }

                    if (totalinteresbancario > 0 && estadogeneral && estadointeresbancario == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totaljudicialprenda > 0 && estadogeneral && estadojudicialprenda == 0) {
                        estadogeneral = false;
                    }

                    if (totalroggio > 0 && estadoroggio == 0 && estadogeneral) {
                        estadogeneral = false;
                    }
                    
                    if (totalescribano > 0 && estadogeneral && estadoescribano == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totalwilmar > 0 && estadogeneral && estadowilmar == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totalotrosurgimiento > 0 && estadogeneral && estadootrosurgimiento == 0) {
                        estadogeneral = false;
                    }
                    
                    if (totalcantidadcedula > 0 && estadogeneral && estadocantidadcedula == 0) {
                        estadogeneral = false;
                    }
                }

                // The 18 values follow the column order of `modelo`. Column 16 starts at 0 and the
                // tick at false, so PAGAR handles nothing until the user ticks a row and enters an
                // amount.
                if (estadogeneral == false) {
                    cant++;
                    // The derived columns work as follows. FALTA PAGAR is costo − gasto, GANANCIA
                    // is total − gasto, and ENTREGA is total − saldo. Because saldo = venc_totalc
                    // − venc_entretot, ENTREGA equals venc_entretot. For total 10.000.000, saldo
                    // 4.000.000 and gasto 1.500.000, the row shows 8.500.000 profit and 6.000.000
                    // down payment.
                    Object[] datos = new Object[]{
                        codigo + "",
                        chasis,
                        cliente,
                        telefono,
                        tipo,
                        ut.cambDecimal(montoventa),
                        ut.cambDecimal(saldo),
                        fecha,
                        moneda,
                        ut.cambDecimal(total),
                        ut.cambDecimal(costo),
                        ut.cambDecimal(gasto),
                        ut.cambDecimal(costo - gasto),
                        ut.cambDecimal(total - gasto),
                        ut.cambDecimal(total - saldo),
                        vcta_fechaultpago,
                        0,
                        false};
                    modelo.addRow(datos);

                    // Operation, expense, debt and down payment are summed per currency. Profit is
                    // derived later as operation minus expense, and the dollar sums use the
                    // converted gasto.
                    if (moneda.trim().equals("GUARANIES")) {
                        opeguarani = opeguarani + total;
                        gastoguarani = gastoguarani + gasto;
                        deudaguarani = deudaguarani + saldo;
                        entregaguarani = entregaguarani + (total - saldo);
                    }
                    if (moneda.trim().equals("DOLARES")) {
                        opedolar = opedolar + total;
                        gastodolar = gastodolar + gasto;
                        deudadolar = deudadolar + saldo;
                        entregadolar = entregadolar + (total - saldo);
                    }
                    // The report row keeps a different layout from the table row: 14 strings with
                    // no phone at index 3, no cost columns, and the phone read again and placed
                    // last. The report consumer depends on this order.
                    String[] datos2 = new String[]{
                        codigo + "",
                        chasis,
                        cliente,
                        tipo,
                        ut.cambDecimal(montoventa),
                        ut.cambDecimal(saldo),
                        fecha,
                        moneda,
                        ut.cambDecimal(total),
                        ut.cambDecimal(gasto),
                        ut.cambDecimal(total - gasto),
                        ut.cambDecimal(total - saldo),
                        vcta_fechaultpago,
                        DB.resultset.getString("telefono")
                    };
                    liss.add(datos2);
                }
            }
            // The counter covers only rows that passed the Cancelados check. Because of the
            // de-duplication above, it counts credits, not instalments.
            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));

            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));

            txtEntrega.setText(ut.cambDecimal(entregaguarani));
            txtEntregaUs.setText(ut.cambDecimal(entregadolar));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Variant search for cancelled credits that keeps those with at least one budget item still
     * pending (total > 0 and state 0). The plain comma join with presupuestochapa drops credits
     * that have no budget that is not deleted. No code de-duplication is done here, so a credit
     * appears once for each matching instalment and budget row.
     */
    private void busCuotaCanceladoCombo1() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        
        try {
            DB.conecta();
            // The filters come from fewer widgets than in busCuota. Stock, budget state, the
            // status radios and the order combo play no part, and cancelado = 1 is fixed further
            // down.
            String sql = "SELECT  trim(cli_tel) as telefono, vcta_fechaultpago, venc_inientrega, prc_montointerdiccion, prc_cantidadinterdiccion, prc_totalinterdiccion, prc_totalverificacion, prc_montotasajudicial, prc_totaltasajudicial, prc_totalinscripcion,  prc_totaltasafija, prc_interesbancario, prc_montotasajudicialprenda, prc_totaljudicialprenda, prc_totalroggio, prc_totalescribano, prc_totalwilmar, prc_totalotrosurgimiento, prc_cantidadcedula, prc_totalcantidadcedula, prc_total, prc_usuario, prc_pc, prc_deposito, prc_fecha, prc_estadointerdiccion, prc_estadoverificacion, prc_estadotasajudicial, prc_estadoinscripcion, prc_estadotasafija, prc_estadointeresbancario, prc_estadojudicialprenda, prc_estadoroggio, prc_estadoescribano, prc_estadowilmar, prc_estadootrosurgimiento, prc_estadocantidadcedula , venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, ( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda  FROM ventacre, clientes , presupuestochapa, vencuota WHERE vcta_nrocredito = venc_nro and prc_borrado = 0 AND prc_chasis = venc_chasis AND   cli_cedula=venc_cliente AND venc_chapa = 1  AND venc_borrado = 0";
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }
            sql = sql + " AND venc_cancelado = 1 ";
            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }           
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            // Here jComboChapa filters on venc_liquidado rather than on the delivery flag: index 1
            // requires a value above 0 and index 2 requires 0.
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_liquidado > 0";
                } else {
                    sql = sql + " and venc_liquidado = 0";
                }
            }           
            // In this variant the load-date range applies whenever both pickers hold a date,
            // whether or not chkFechaCarga is ticked.
            if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }

            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }            

            sql = sql + " ORDER BY venc_nro ";
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            int cant = 0;
            liss = new ArrayList<String[]>();
            // Logic opposite to busCuota's Cancelados branch: the flag starts false and any item
            // with a positive total and state 0 sets it to true. Example: inscription total
            // 200.000 with state 0 lists the credit; if every positive item has state 1, the
            // credit is skipped.
            while (DB.resultset.next()) {
                boolean estadogeneral = false;

                double totalinterdiccion = DB.resultset.getDouble("prc_totalinterdiccion");
                double totalverificacion = DB.resultset.getDouble("prc_totalverificacion");
                double totaltasajudicial = DB.resultset.getDouble("prc_totaltasajudicial");
                double totalinscripcion = DB.resultset.getDouble("prc_totalinscripcion");
                double totaltasafija = DB.resultset.getDouble("prc_totaltasafija");
                double totalinteresbancario = DB.resultset.getDouble("prc_interesbancario");
                double totaljudicialprenda = DB.resultset.getDouble("prc_totaljudicialprenda");
                double totalroggio = DB.resultset.getDouble("prc_totalroggio");
                double totalescribano = DB.resultset.getDouble("prc_totalescribano");
                double totalwilmar = DB.resultset.getDouble("prc_totalwilmar");
                double totalotrosurgimiento = DB.resultset.getDouble("prc_totalotrosurgimiento");
                double totalcantidadcedula = DB.resultset.getDouble("prc_totalcantidadcedula");
                
                int estadointerdiccion = DB.resultset.getInt("prc_estadointerdiccion");
                int estadoverificacion = DB.resultset.getInt("prc_estadoverificacion");
                int estadotasajudicial = DB.resultset.getInt("prc_estadotasajudicial");
                int estadoinscripcion = DB.resultset.getInt("prc_estadoinscripcion");
                int estadotasafija = DB.resultset.getInt("prc_estadotasafija");
                int estadointeresbancario = DB.resultset.getInt("prc_estadointeresbancario");
                int estadojudicialprenda = DB.resultset.getInt("prc_estadojudicialprenda");
                int estadoroggio = DB.resultset.getInt("prc_estadoroggio");
                int estadoescribano = DB.resultset.getInt("prc_estadoescribano");
                int estadowilmar = DB.resultset.getInt("prc_estadowilmar");
                int estadootrosurgimiento = DB.resultset.getInt("prc_estadootrosurgimiento");
                int estadocantidadcedula = DB.resultset.getInt("prc_estadocantidadcedula");

                if (totalinterdiccion > 0 && estadointerdiccion == 0) {
                    estadogeneral = true;
                }

                if (totalverificacion > 0 && estadoverificacion == 0) {
                    estadogeneral = true;
                }

                if (totaltasajudicial > 0 && estadotasajudicial == 0) {
                    estadogeneral = true;
                }

                if (totalinscripcion > 0 && estadoinscripcion == 0) {
                    estadogeneral = true;
                }

                if (totaltasafija > 0 && estadotasafija == 0) {
                    estadogeneral = true;
                }

                if (totalinteresbancario > 0 && estadointeresbancario == 0) {
                    estadogeneral = true;
                }

                if (totaljudicialprenda > 0 && estadojudicialprenda == 0) {
                    estadogeneral = true;
                }

                if (totalroggio > 0 && estadoroggio == 0) {
                    estadogeneral = true;
                }

                if (totalescribano > 0 && estadoescribano == 0) {
                    estadogeneral = true;
                }

                if (totalwilmar > 0 && estadowilmar == 0) {
                    estadogeneral = true;
                }

                if (totalotrosurgimiento > 0 && estadootrosurgimiento == 0) {
                    estadogeneral = true;
                }

                if (totalcantidadcedula > 0 && estadocantidadcedula == 0) {
                    estadogeneral = true;
                }
                // Only listed rows are counted, summed and added to `liss`. Fields are read after
                // the check, so skipped rows read no further columns.
                if (estadogeneral) {
                    cant++;
                    int codigo = DB.resultset.getInt("codigo");
                    String chasis = DB.resultset.getString("chasis");
                    String cliente = DB.resultset.getString("cliente");
                    String telefono = DB.resultset.getString("telefono");
                    String tipo = DB.resultset.getString("tipo");
                    double montoventa = DB.resultset.getDouble("montoventa");
                    double saldo = DB.resultset.getDouble("saldo");
                    String fecha = DB.resultset.getString("fecha");
                    String moneda = DB.resultset.getString("moneda");
                    double total = DB.resultset.getDouble("total");
                    double gasto = DB.resultset.getDouble("gasto");
                    double entregaini = DB.resultset.getDouble("venc_inientrega");
                    String vcta_fechaultpago = DB.resultset.getString("vcta_fechaultpago");
                    // This row has 14 values for an 18-column model. The remaining columns are
                    // padded with null, which puts gasto under the header at index 10 and the
                    // initial down payment at index 12.
                    String[] datos = new String[]{
                        codigo + "",
                        chasis,
                        cliente,
                        telefono,
                        tipo,
                        ut.cambDecimal(montoventa),
                        ut.cambDecimal(saldo),
                        fecha,
                        moneda,
                        ut.cambDecimal(total),
                        ut.cambDecimal(gasto),
                        ut.cambDecimal(total - gasto),
                        ut.cambDecimal(entregaini),
                        vcta_fechaultpago
                    };
                    modelo.addRow(datos);

                    // Prints each listed chassis to standard output as a prc_chasis = '…' OR
                    // fragment.
                    System.out.println("prc_chasis='" + chasis + "' OR ");
                    if (moneda.trim().equals("GUARANIES")) {
                        opeguarani = opeguarani + total;
                        gastoguarani = gastoguarani + gasto;
                        deudaguarani = deudaguarani + saldo;
                    }
                    if (moneda.trim().equals("DOLARES")) {
                        opedolar = opedolar + total;
                        gastodolar = gastodolar + gasto;
                        deudadolar = deudadolar + saldo;
                    }
                    liss.add(datos);
                }
            }
            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));

            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }    
    
    /**
     * Variant that lists chapa credits whose chassis has no budget that is not deleted. It loads
     * every matching credit into `liss` and then asks saberSiTiene about each chassis in turn,
     * which runs one extra query per credit. Only rows answered "NO REGISTRADO" go to the table
     * and the totals.
     */
    private void busCuotaCanceladoCombo2() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        lisscom2 = new ArrayList<String[]>();
        try {
            DB.conecta();
            // There is no budget join in this query. Budget existence is checked per row
            // afterwards, so duplicate instalment rows reach `liss` as separate entries.
            String sql = "SELECT trim(cli_tel) as telefono, vcta_fechaultpago, venc_inientrega, venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis , venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente , venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo, ( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END )  as moneda  FROM ventacre, clientes, vencuota  WHERE cli_cedula=venc_cliente AND vcta_nrocredito = venc_nro AND venc_chapa = 1  AND venc_borrado = 0";
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (cmbTipo.getSelectedIndex() > 0) {
                sql = sql.concat(" and venc_tipo ilike '%" + cmbTipo.getSelectedItem().toString() + "%'");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                sql = sql.concat(" and venc_chasis ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
            }
            if (rbActivo.isSelected()) {
                sql = sql + " AND venc_cancelado = 0 ";
            }
            if (rbCancelado.isSelected()) {
                sql = sql + " AND venc_cancelado = 1 ";
            }
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadochapa = 0";
                } else {
                    sql = sql + " and venc_entregadochapa = 1";
                }
            }
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql = sql + " and venc_entregadocedulaverde = 0";
                } else {
                    sql = sql + " and venc_entregadocedulaverde = 1";
                }
            }
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            if (chkFechaCarga1.isSelected()) {
                if (txtDesdeFecha1.getDate() != null && txtHastaFecha1.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_fechaultpago,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha1.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha1.getDate()) + "','dd/mm/yyyy'))");
                }
            }
            if (chkEntrega.isSelected()) {
                if (ut.cambNumero(txtEntregaDesde.getText()) >= 0 && ut.cambNumero(txtEntregaHasta.getText()) > 0) {
                    sql = sql.concat(" and (venc_entretot>=" + ut.cambNumero(txtEntregaDesde.getText()) + " and venc_entretot<=" + ut.cambNumero(txtEntregaHasta.getText()) + ")");
                }
            }
            sql = sql + " ORDER BY venc_nro ";
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;
            int cant = 0;
            // After this method `liss` holds every fetched row, including the credits hidden
            // because a budget exists, so a report printed afterwards covers those too.
            liss = new ArrayList<String[]>();
            while (DB.resultset.next()) {
                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String telefono = DB.resultset.getString("telefono");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                double total = DB.resultset.getDouble("total");
                double gasto = DB.resultset.getDouble("gasto");
                double entregaini = DB.resultset.getDouble("venc_inientrega");
                String pago = DB.resultset.getString("vcta_fechaultpago");
                String[] datos = new String[]{
                    codigo + "",
                    chasis,
                    cliente,
                    telefono,
                    tipo,
                    ut.cambDecimal(montoventa),
                    ut.cambDecimal(saldo),
                    fecha,
                    moneda,
                    ut.cambDecimal(total),
                    ut.cambDecimal(gasto),
                    ut.cambDecimal(total - gasto),
                    ut.cambDecimal(entregaini),
                    pago
                };
                liss.add(datos);
            }

            // only chassis without a registered budget are shown
            for (int i = 0; i < liss.size(); i++) {
                String[] datos = liss.get(i);
                // Each call opens its own connection, so with 200 credits this loop makes 200
                // round trips.
                String regi = saberSiTiene(datos[1]);

                if (regi.trim().equals("NO REGISTRADO")) {
                    cant++;
                    // Indexes follow the `datos` layout built above: 7 currency, 8 total, 9 gasto,
                    // 10 total − gasto. The "deuda" sums therefore add the total-minus-expense
                    // value, not the saldo at index 5.
                    if (datos[7].trim().equals("GUARANIES")) {
                        opeguarani = opeguarani + ut.cambNumero(datos[8]);
                        gastoguarani = gastoguarani + ut.cambNumero(datos[9]);
                        deudaguarani = deudaguarani + ut.cambNumero(datos[10]);
                    }
                    if (datos[7].trim().equals("DOLARES")) {
                        opedolar = opedolar + ut.cambNumero(datos[8]);
                        gastodolar = gastodolar + ut.cambNumero(datos[9]);
                        deudadolar = deudadolar + ut.cambNumero(datos[10]);
                    }
                    modelo.addRow(datos);
                }
            }

            lbCantclientes.setText(cant + "");
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani - gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));

            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar - gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports whether the chassis has any budget that is not deleted, returning "REGISTRADO" or
     * "NO REGISTRADO". It uses a prepared statement with a bound parameter and closes the result
     * set, statement and connection on the normal path.
     */
    private String saberSiTiene(String dato) {
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("SELECT prc_id FROM presupuestochapa WHERE prc_chasis = ? AND prc_borrado = 0");
            ps.setString(1, dato);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = "REGISTRADO";
            } else {
                volver = "NO REGISTRADO";
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the query throws, the method returns "", which does not equal "NO REGISTRADO".
        // busCuotaCanceladoCombo2 then treats that chassis as having a budget and hides it.
        return volver;
    }

    /**
     * Builds a grouped listing of unpaid instalments of active credits. For each client it adds a
     * dashed divider, a header row and a row per credit, plus plain rows for the following
     * instalments. It also refills `liss` with one summary per instalment, fills the three client
     * lists, and resets and re-sums `total` and `totaldolar`. The grouping depends on the ORDER
     * BY, which keeps each client's rows and each credit's instalments next to each other.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();

        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        DB.conecta();

        try {
            // Left joins keep instalments whose client, credit or zone row is missing. A null or
            // literal 'null' vcta_ultimo is shown as 'SIN PAGO'.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod  where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0";
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            // The two hidden date pickers feed this filter. It also excludes rows whose
            // vcta_ultimo holds the literal text 'null', which to_date could not read.
            if (chkUltimoPago.isSelected()) {
                if (txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                    sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
                }
            }
            // When Cancelados is selected, only instalments due between 01/01/2011 and today are
            // kept.
            if (rbCancelado.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy')  between to_date('01/01/2011','dd/mm/yyyy') and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // The zone item text has the form "code - description", as built by addItemZona, so
            // the part before " - " is the numeric zone code.
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
            // vcta_nro breaks ties between rows with the same credit and instalment number.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            int numop = 0;
            String cedula = "";
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Null or empty name parts become "" so the trim calls in the `liss` summary below
                // do not fail on a missing value.
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }
                // zona is overwritten only when a description exists, so a client without a zone
                // keeps the previous client's value.
                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                // totalcuot is what remains on the instalment: vcta_totcuota − vcta_entrega.
                // Example: 1.000.000 due with 250.000 paid gives totalcuot 750.000, while
                // totalpagar is reset below to the full 1.000.000. The rows show full, paid, days
                // overdue, due date and remaining.
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                int dias = 0;
                // Day counts are computed only for operation types other than 7; type 7 keeps 0.
                // Each count is used only when ut.comparaFecha returns a positive value, otherwise
                // it stays 0. `dias` uses the last payment date and `diasatrazoreal` uses the due
                // date.
                if (tipo != 7) {
                    if ((ut.comparaFecha(ut.stringData(fechvenci), ut.getDate())) > 0) {
                        dias = (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()));
                    }
                }
                int diasatrazoreal = 0;
                if (tipo != 7) {
                    if ((ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate())) > 0) {
                        diasatrazoreal = (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()));
                    }
                }
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");
                // A change of cedula starts a new client block: a divider, a header with name,
                // phone and address, and the first credit line, which carries the currency suffix
                // from saberMoneda. The client and credit markers are then updated. The cobrador
                // and cobrar lists gain one entry per client here, and the extracto list one per
                // credit.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                    cantclientes++;
                    String[] divisor = {
                        "----------------------------------------------------------------------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------",
                        "---------------------------"};
                    // Divider and header rows have 7 values. The model pads them, so the later
                    // columns of these rows hold null.
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = (DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas);
                    }
                    String[] datclientes = {nombres.toUpperCase(),
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()),
                        ut.trim(cli.getDireccion()),
                        "",
                        "",
                        DB.resultset.getString("vcta_ultimo"),
                        ""
                    };
                    modelo.addRow(datclientes);

                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    // Unlike the credit rows added further down for the same client, this first
                    // credit row of a client block includes the currency suffix.
                    String[] pricuota = {"N°. CREDITO - "+String.valueOf(DB.resultset.getInt("vcta_nrocredito")) + saberMoneda(DB.resultset.getInt("venc_moneda")),
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar),
                        ut.cambDecimal(entregado),
                        String.valueOf(diasatrazoreal),
                        fechvencireal,
                        ut.cambDecimal(totalcuot)};
                      cantventa++;
                    modelo.addRow(pricuota);
                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                    numop = DB.resultset.getInt("vcta_nrocredito");

                    String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);

                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisExtracto.add(datExt);

                } else if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                    // Same client but a different credit number: a new credit line without the
                    // currency suffix, and one more extracto entry.
                    String[] pricuota = {"N°. CREDITO - "+String.valueOf(DB.resultset.getInt("vcta_nrocredito")),
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar),
                        ut.cambDecimal(entregado),
                        String.valueOf(diasatrazoreal),
                        fechvencireal,
                        ut.cambDecimal(totalcuot)};
                    
                    modelo.addRow(pricuota);
                    numop = DB.resultset.getInt("vcta_nrocredito");
                    cantventa++;

                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisExtracto.add(datExt);
                } else {
                    // Same credit: the instalment row leaves the first column blank, which
                    // visually groups it under the credit line above.
                    String[] pricuota = {"",
                        String.valueOf(DB.resultset.getString("vcta_numcuota")),
                        ut.cambDecimal(totalpagar),
                        ut.cambDecimal(entregado),
                        String.valueOf(diasatrazoreal),
                        fechvencireal,
                        ut.cambDecimal(totalcuot)};
                    modelo.addRow(pricuota);
                    
                    numop = DB.resultset.getInt("vcta_nrocredito");
                }
                // One summary per instalment for the report. The first field joins surname, name,
                // credit number, address, phone and collection address with " - ".
                String[] cuotaslis = {
                    cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(),
                    ut.cambDecimal(totalpagar),
                    fechvencireal.trim(),
                    ut.redondeo(diasatrazoreal),
                    ut.cambDecimal(totalcuot)
                };
                liss.add(cuotaslis);
                // Only currencies 1 and 2 are summed. `cantventa` counts credit lines but is not
                // shown; only the client count reaches the label.
                if (moneda == 1) {
                    total = total + totalcuot;
                } else if (moneda == 2) {
                    totaldolar = totaldolar + totalcuot;
                }
            }
            lbCantclientes.setText(ut.cambDecimal(cantclientes));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Only `usuario` is used. The login flag and the passed UsuarioVO are not read; the user
     * record is loaded again through DAOUsuario.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        usu = DAOUsuario.buscaUsuaxcod(usuario);
    }

    /**
     * Shared function-key handler for several fields: F3 presses the client picker button and F11
     * presses the exit button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Fills the zone combo with "code - description" items from DAOZona. When cod is positive, the
     * matching zone is selected; if none matches, index stays 0 and the first zone is selected.
     * The constructor calls it with 0, so the list is loaded with no explicit selection.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }

    }
    
    /**
     * Recomputes cli_cantcuotasatrasadas for every client that has unpaid instalments due before
     * today. It sends all the updates in one JDBC batch over one connection. A client with no
     * overdue unpaid instalment yields no row, so the stored count for that client is not changed
     * here.
     */
    private void actualizaAtrazosClientes() {
        Connection con;
        PreparedStatement ps;
        ResultSet rs;
        String fecha = ut.fechaActual();

        try {

            con = Conexion.conectar();
            
            // Due dates are text in dd/MM/yyyy form, so both sides are converted with to_timestamp
            // before the comparison. The count is per vcta_cliente.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('"+fecha+"', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            ps = con.prepareStatement(sql1);
            rs = ps.executeQuery();
            // The update matches the cedula after trim and upper on both sides, so a value stored
            // with other spacing or letter case still matches the instalment's client code.
            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while(rs.next()) {                
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  "+rs.getString("vcta_cliente"));
            }
            // Nothing is written until the batch runs after the loop. If the loop throws first, no
            // client is updated.
            upd.executeBatch();
            upd.close();
            
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

    /**
     * Runs the overdue-count refresh on a new thread and shows a FormCargando dialog meanwhile.
     * The thread is started before that dialog is shown, and it disposes the dialog once the
     * update returns.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };

        n.start();
        p.show();
    }


   
    /**
     * Builds the currency suffix for a credit line in ver: codes 1, 2 and 3 have their own text,
     * and every other value, including 0 and 5, gets the EURO text.
     */
    private String saberMoneda(int tipoMoneda) {
        String volver = "";
        if (tipoMoneda == 1) {
            volver = " (CUENTA EN GURANIES)";
            

        } else if (tipoMoneda == 2) {
            volver = " (CUENTA EN DOLARES)";
            
        } else if (tipoMoneda == 3) {
            volver = " (CUENTA EN REAL)";
        }else{
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

    /**
     * Adds up column 16 over the rows whose tick in column 17 is true and shows the sum in
     * txtTotalPagar. Example: two ticked rows at 100.000 and 250.000 give 350.000. It runs from
     * tablaPropertyChange and after an amount is entered.
     */
    private void totalPagar() {
        double totalcompra = 0;  
        int cantidad = 0;
        if (tabla.getModel() != modelo) return; // property changes fired while initComponents' placeholder model is still set
        // Uses view rows, which match model rows because no sorter is set on the table.
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (Boolean) tabla.getValueAt(s, 17);
            if (estado) {                
                totalcompra = totalcompra + (ut.cambNumero(tabla.getValueAt(s, 16).toString()));
                cantidad++;
            }
        }        
        
        txtTotalPagar.setText(ut.cambDecimal(totalcompra));
    }

    /**
     * Creates new form FormListadoChapaNUEVO
     */
    public FormListadoChapaNUEVO(java.awt.Frame parent, boolean modal) {
        // initComponents must run before tabPopular, because it creates the table that tabPopular
        // gives the shared model.
        super(parent, modal);
        initComponents();
        tabPopular();
        // The client filter starts off: the code field and picker button stay disabled until
        // chkCliente is ticked.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);        
        // Loads every zone with no preselection, so the zone filter used by ver has a valid item
        // to split.
        addItemZona(0);        
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jButton8 = new javax.swing.JButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel33 = new javax.swing.JLabel();
        rbActivo = new javax.swing.JRadioButton();
        txtGananciaGuarani = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        txtGananciaDolar = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        txtGastoGuarani = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        txtOpeGuarani = new javax.swing.JTextField();
        txtGastoDolar = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        txtOpeDolar = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jComboCedulaVerde = new javax.swing.JComboBox<>();
        jComboChapa = new javax.swing.JComboBox<>();
        jLabel41 = new javax.swing.JLabel();
        txtDeudaGuarani = new javax.swing.JTextField();
        txtDeudaDolar = new javax.swing.JTextField();
        jToggleButton1 = new javax.swing.JToggleButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel23 = new javax.swing.JLabel();
        chkEntrega = new javax.swing.JCheckBox();
        txtEntregaHasta = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        txtEntregaDesde = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        chkFechaCarga1 = new javax.swing.JCheckBox();
        txtDesdeFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        rbPerdida = new javax.swing.JRadioButton();
        rbRecuperacion = new javax.swing.JRadioButton();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        txtEntrega = new javax.swing.JTextField();
        txtEntregaUs = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        rbAnulado = new javax.swing.JRadioButton();
        jLabel25 = new javax.swing.JLabel();
        cmbStock = new javax.swing.JComboBox<>();
        jLabel26 = new javax.swing.JLabel();
        cmbPresupuesto = new javax.swing.JComboBox<>();
        jLabel40 = new javax.swing.JLabel();
        rbCancelado = new javax.swing.JRadioButton();
        txtTotalPagar = new javax.swing.JLabel();
        jButton9 = new javax.swing.JButton();
        jLabel46 = new javax.swing.JLabel();
        rbDesistio = new javax.swing.JRadioButton();
        jButton10 = new javax.swing.JButton();
        cmbOrder = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        jButton8.setText("jButton8");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });

        jButton4.setText("CAJA CHICA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Closing only disposes this dialog; main adds its own handler that exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model. tabPopular replaces it right after construction, and totalPagar skips
        // its work while this one is still set.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // Every JTable property change, such as the model being set or a cell edit starting or
        // stopping, recomputes the amount to pay.
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tablaKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 1330, 370));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1126, 608, 120, 25));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 38, 84, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 38, -1, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(241, 38, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 38, -1, 20));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("ESTADO CED. VERDE:");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(622, 69, 118, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(123, 563, 70, 20));

        jButtonBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jButtonBuscar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 100, 108, 20));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CHAPAS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 12, 1108, -1));

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(884, 608, 120, 25));

        // The item order matters, because busCuota writes the selected index straight into the
        // venc_moneda filter.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 38, 94, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FECHA CARGA:");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(497, 38, -1, 20));
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 38, 100, -1));

        // These two pickers start hidden and are shown only while chkUltimoPago is ticked. Enter
        // in either one runs busCuota and then the shared function-key handler.
        txtDesdeBloqueado.setVisible(false);
        ((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter() {
                 @Override
                 public void keyPressed(KeyEvent e) {
                     if(e.getKeyChar()=='\n'){
                         txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                         busCuota();
                     }
                     botonGen(e);
                 }
            }
        );

        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(705, 38, 100, -1));

        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter() {
                 @Override
                 public void keyPressed(KeyEvent e) {
                     if(e.getKeyChar()=='\n'){
                         busCuota();
                     }
                     botonGen(e);
                 }
            }
        );

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("MONEDA");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(1137, 14, 58, -1));

        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbActivo);
        rbActivo.setSelected(true);
        rbActivo.setText("ACTIVOS");
        rbActivo.setOpaque(false);
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 79, 20));

        txtGananciaGuarani.setEditable(false);
        jPanel1.add(txtGananciaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 540, 129, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("GANANCIA:");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 543, -1, -1));

        txtGananciaDolar.setEditable(false);
        jPanel1.add(txtGananciaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1042, 572, 129, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("GANANCIAS:");
        jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(952, 575, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("GASTOS:");
        jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 545, 58, 10));

        txtGastoGuarani.setEditable(false);
        jPanel1.add(txtGastoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 540, 110, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("USD ->   DEUDAS ");
        jPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 572, 102, 20));

        txtOpeGuarani.setEditable(false);
        jPanel1.add(txtOpeGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 540, 100, -1));

        txtGastoDolar.setEditable(false);
        jPanel1.add(txtGastoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 572, 110, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel38.setText("GASTOS :");
        jPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(772, 575, -1, -1));

        txtOpeDolar.setEditable(false);
        jPanel1.add(txtOpeDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(482, 572, 100, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("DOBLE CLICK PARA INGRESAR LOS GASTOS - F1 P/ RECU - F2 P/PERD.  - F4 P/ACTIVO - F5 P/COBRO    - F8 STOCK");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 512, 770, 17));

        jComboCedulaVerde.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboCedulaVerde, new org.netbeans.lib.awtextra.AbsoluteConstraints(744, 66, 100, -1));

        jComboChapa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboChapa, new org.netbeans.lib.awtextra.AbsoluteConstraints(492, 66, 120, -1));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("OPERACION");
        jPanel1.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 543, -1, -1));

        txtDeudaGuarani.setEditable(false);
        jPanel1.add(txtDeudaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(197, 540, 100, -1));

        txtDeudaDolar.setEditable(false);
        jPanel1.add(txtDeudaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(309, 572, 100, -1));

        jToggleButton1.setText("OTROS GASTOS");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jToggleButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(157, 609, 130, 25));

        jButton1.setText("PRESUPUESTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 609, 123, 25));

        jButton2.setText("OTROS INGRESOS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 609, 140, 25));

        jButton3.setText("DESISTIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 609, 88, 25));

        jButton5.setText("LIQUIDAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(454, 609, 109, 25));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 65, -1, -1));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(79, 66, 140, -1));

        jButton6.setText("LIQUIDAR PRESUPUESTO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(293, 609, -1, 25));

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Labels from index 1 on are matched as substrings against venc_tipo, so their spelling
        // must match the stored values.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PRENDA", "RECONOCIMIENTO DE DEUDA", "EMPRESA", "CONTADO", "TRANSFERENCIA" }));
        cmbTipo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoItemStateChanged(evt);
            }
        });
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 66, 122, 20));

        jLabel23.setText("  HASTA:");
        jPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(892, 98, 70, 20));

        chkEntrega.setBackground(new java.awt.Color(204, 204, 204));
        chkEntrega.setText("ENTREGA INICIAL - DESDE:");
        chkEntrega.setOpaque(false);
        chkEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEntregaActionPerformed(evt);
            }
        });
        jPanel1.add(chkEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(622, 98, 170, 20));

        txtEntregaHasta.setText("0");
        txtEntregaHasta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntregaHastaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaHastaFocusLost(evt);
            }
        });
        txtEntregaHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntregaHastaKeyTyped(evt);
            }
        });
        jPanel1.add(txtEntregaHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(942, 98, 100, -1));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel24.setText("TIPO:");
        jPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(229, 69, 32, -1));

        txtEntregaDesde.setText("0");
        txtEntregaDesde.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEntregaDesdeFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtEntregaDesdeFocusLost(evt);
            }
        });
        txtEntregaDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEntregaDesdeKeyTyped(evt);
            }
        });
        jPanel1.add(txtEntregaDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(792, 98, 100, -1));

        jButton7.setText("ANULAR");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(698, 609, 86, 25));

        chkFechaCarga1.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga1.setText("FECHA ULT. PAGO");
        chkFechaCarga1.setOpaque(false);
        chkFechaCarga1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCarga1ActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga1, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 38, 124, 20));
        jPanel1.add(txtDesdeFecha1, new org.netbeans.lib.awtextra.AbsoluteConstraints(945, 38, 100, -1));
        // Both last-payment pickers start at today. In the second one, Enter clicks Buscar, while
        // the first moves focus and runs busCuota directly.
        txtDesdeFecha1.setDate(new java.util.Date());
        ((JTextField) txtDesdeFecha1.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter() {
                 @Override
                 public void keyPressed(KeyEvent e) {
                     if(e.getKeyChar()=='\n'){
                         txtHastaFecha1.getDateEditor().getUiComponent().requestFocus();
                         busCuota();
                     }
                     botonGen(e);
                 }
            }
        );

        jPanel1.add(txtHastaFecha1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 38, 100, -1));
        txtHastaFecha1.setDate(new java.util.Date());
        ((JTextField) txtHastaFecha1.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter() {
                 @Override
                 public void keyPressed(KeyEvent e) {
                     if(e.getKeyChar()=='\n'){                         
                         jButtonBuscar.doClick();
                     }
                     botonGen(e);
                 }
            }
        );

        rbPerdida.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbPerdida);
        rbPerdida.setText("PERDIDA");
        rbPerdida.setOpaque(false);
        rbPerdida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPerdidaActionPerformed(evt);
            }
        });
        jPanel1.add(rbPerdida, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 80, 20));

        rbRecuperacion.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbRecuperacion);
        rbRecuperacion.setText("RECUPERACION");
        rbRecuperacion.setOpaque(false);
        rbRecuperacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbRecuperacionActionPerformed(evt);
            }
        });
        jPanel1.add(rbRecuperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 100, -1, 20));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel42.setText("TOTAL A PAGAR");
        jPanel1.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 526, 160, -1));

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel43.setText("GS ->     DEUDAS ");
        jPanel1.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(91, 540, 102, 20));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel39.setText("OPERACION");
        jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(412, 572, 73, 20));

        txtEntrega.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtEntrega.setEnabled(false);
        jPanel1.add(txtEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 540, 110, -1));

        txtEntregaUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtEntregaUs.setEnabled(false);
        jPanel1.add(txtEntregaUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(652, 572, 110, -1));

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel44.setText("ENTREGA ");
        jPanel1.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 543, -1, -1));

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel45.setText("ENTREGA");
        jPanel1.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(592, 575, 58, -1));

        rbAnulado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbAnulado);
        rbAnulado.setText("ANULADOS");
        rbAnulado.setOpaque(false);
        rbAnulado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladoActionPerformed(evt);
            }
        });
        jPanel1.add(rbAnulado, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 100, 90, 20));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel25.setText("STOCK:");
        jPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(854, 69, 45, -1));

        cmbStock.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Index order maps to venc_stockchapa: 1 means the flag is 1 and 2 means 0.
        cmbStock.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "EN LA EMPRESA", "CON EL CLIENTE" }));
        cmbStock.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbStockItemStateChanged(evt);
            }
        });
        cmbStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbStockActionPerformed(evt);
            }
        });
        cmbStock.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbStockKeyPressed(evt);
            }
        });
        jPanel1.add(cmbStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(903, 66, 100, 20));

        jLabel26.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel26.setText("EST. GASTOS:");
        jPanel1.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(1013, 69, 81, -1));

        cmbPresupuesto.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Index 1 to 4 each select one budget clause in busCuota: tasa judicial pending or paid,
        // then verificacion pending or paid.
        cmbPresupuesto.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "TASA JUDICIAL PENDIENTE", "TASA JUDICAL PAGADO", "VERIFICACION PENDIENTE", "VERIFICACION PAGADO" }));
        cmbPresupuesto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbPresupuestoItemStateChanged(evt);
            }
        });
        cmbPresupuesto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbPresupuestoActionPerformed(evt);
            }
        });
        cmbPresupuesto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbPresupuestoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbPresupuesto, new org.netbeans.lib.awtextra.AbsoluteConstraints(1104, 66, 170, 20));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel40.setText("ESTADO CHAPA :");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(391, 69, -1, -1));

        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCancelado);
        rbCancelado.setText("CANCELADOS");
        rbCancelado.setOpaque(false);
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });
        jPanel1.add(rbCancelado, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 110, 20));

        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 11));
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        jPanel1.add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 540, 160, 20));

        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        jButton9.setText("PAGAR");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1202, 570, 160, 20));

        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel46.setText("CANTIDAD");
        jPanel1.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 537, 70, 20));

        rbDesistio.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbDesistio);
        rbDesistio.setText("DESISTIERON");
        rbDesistio.setOpaque(false);
        rbDesistio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbDesistioActionPerformed(evt);
            }
        });
        jPanel1.add(rbDesistio, new org.netbeans.lib.awtextra.AbsoluteConstraints(482, 99, 111, 20));

        jButton10.setText("HISTORICO");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 610, 110, -1));

        cmbOrder.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The index order matches the ORDER BY branches at the end of busCuota's filter chain.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDENAR POR NRO CREDITO", "ORDENAR POR GASTOS DE MENOR A MAYOR", "ORDENAR POR GASTOS DE MAYOR A MENOR", "ORDENAR POR CLIENTE", "ORDENAR POR FECHA" }));
        cmbOrder.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbOrderItemStateChanged(evt);
            }
        });
        cmbOrder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbOrderActionPerformed(evt);
            }
        });
        cmbOrder.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrderKeyPressed(evt);
            }
        });
        jPanel1.add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 100, 190, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1370, 650));

        setSize(new java.awt.Dimension(1397, 743));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * First load when the window opens, with ACTIVOS selected by default. `acti` is read but not
     * used.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        boolean acti = rbActivo.isSelected();
        
        busCuota();
        
    }//GEN-LAST:event_formWindowOpened

    /**
     * Cancelados, Perdida, Recuperacion and Anulados refresh by clicking Buscar. Activos calls
     * busCuota directly; Desistieron refreshes nothing until Buscar is pressed.
     */
    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCanceladoActionPerformed
        jButtonBuscar.doClick();        
    }//GEN-LAST:event_rbCanceladoActionPerformed

    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbActivoActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter with an empty field or "0" clears the client name and does not search. Any other code
     * is looked up through DAOCliente. A positive client code shows "SURNAME, NAME" in upper case
     * and reruns the search; anything else shows a not-found message.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                

                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Opens the client search dialog with origin 1. Its result comes back through buscaCliente.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Both branches put "0" back in the code field. Since "0" matches the 0* test in the search
     * methods, the client filter stays inactive until a real code is entered.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);

        }
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Turns a currency name into a 0-based code: GUARANIES 0, DOLARES 1, REALES 2, PESOS 3, EUROS
     * 4. Any other text, including a null CASE result printed as something else, also gives 0.
     * This scale is the one aCambio uses; storing it as venc_moneda needs + 1.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
        if (volver.equals("REALES")) {
            moneda = 2;
        }
        if (volver.equals("PESOS")) {
            moneda = 3;
        }
        if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    /**
     * A double click opens the expense form for the selected credit. A click on the tick column of
     * a ticked row asks for the amount to pay and stores it in column 16. Both parts read the
     * selected row, so the click must first select the row.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked

        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 8);
                String CLIENTE = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                    // The client label and the credit data are set through static members of
                    // FormGastoChapa1 before the dialog is shown. Any exception, for example a
                    // code that Integer.parseInt cannot read, is swallowed and no form appears.
                    FormGastoChapa1 dialog = new FormGastoChapa1(null, true, 0, usuario);
                    FormGastoChapa1.txtCliente.setText("CLIENTE: " + CLIENTE.trim() + " --  CHASIS: " + chasis);
                    FormGastoChapa1.pasarChapa(Integer.parseInt(cod), monedaString(moneda.trim()), chasis);
                    dialog.setVisible(true);
            } catch (Exception ex) {
            }
        }
        
        // The amount prompt appears only when the cell already reads true after the click.
        // Unticking a row therefore keeps its previous amount, but totalPagar ignores unticked
        // rows.
        if (tabla.getRowCount() > 0 && tabla.getSelectedColumn() == 17) {            
            boolean estado = (Boolean) tabla.getValueAt(tabla.getSelectedRow(), 17);
            if (estado) {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                
                FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
                f.show();
                
                // The entered amount is read from a static field of FIngresoMontoCuota after the
                // prompt closes. Zero is accepted and written, while a negative value leaves the
                // cell unchanged.
                if(FIngresoMontoCuota.monto >= 0){
                    tabla.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), tabla.getSelectedRow(), 16);
                    totalPagar();                       
                }   
               
            }            
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Ticking the zone box reruns busCuota, which does not read the zone; only ver applies
     * cli_zona.
     */
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
         busCuota();
    }//GEN-LAST:event_chkZonaActionPerformed

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed

    }//GEN-LAST:event_cmbZonaActionPerformed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
        
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Sends `liss` and the eight footer totals to the cobrador report. `mone` is built from the
     * currency combo but is not passed on.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }    

        // The order is fixed for the report: guarani operation, expense and profit, dollar
        // operation, expense and profit, then guarani and dollar debt. The down payment totals are
        // not included.
        String[] dato = new String[8];
        dato[0] = txtOpeGuarani.getText();
        dato[1] = txtGastoGuarani.getText();
        dato[2] = txtGananciaGuarani.getText();
        dato[3] = txtOpeDolar.getText();
        dato[4] = txtGastoDolar.getText();
        dato[5] = txtGananciaDolar.getText();
        dato[6] = txtDeudaGuarani.getText();
        dato[7] = txtDeudaDolar.getText();
        reportCobrador r = new reportCobrador();
        r.runReportListadoChapa(liss, dato);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
    }//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Only toggles visibility. The date range itself is read by ver when chkUltimoPago is ticked.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if(chkUltimoPago.isSelected()){
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
            
        }else{
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * This button and the two that follow each open another modal chapa form and call its Login
     * with this dialog's user id.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPresupuestoChapa dialog = new FormPresupuestoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);

    }//GEN-LAST:event_jButton1ActionPerformed

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
        FormOtroGastoChapa dialog = new FormOtroGastoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormOtroGastoChapa1 dialog = new FormOtroGastoChapa1(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Marks the selected credit as desisted: deleted, with desistiochapa = 1, the reason, today's
     * date and the user. It then appears only under DESISTIERON, and busCuota reloads the table.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea desistir la cuenta?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO POR EL CUAL DESISTIO DE LA CUENTA");
                // The reason must have more than five characters after trim. "NO" or a cancelled
                // prompt makes the method stop without a message. Quotes in the reason are doubled
                // before it goes into the SQL literal.
                if(motivoExo != null && motivoExo.trim().length() > 5){
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);  
                    String sql = "update ventacre set venc_borrado = 1, usuariosct = "+usuario+" , maquinasct = '"+ut.nombrePC()+"', venc_desistiochapa = 1 , venc_desistiodetalle = '" + motivoExo.replace("'", "''") + "', venc_desistiofecha = '"+ut.fechaActual()+"', venc_desistiousuario = "+usuario+"  where venc_nro = " + cod;
                    ut.executeSQL(sql);
                    busCuota();
                }
            }
        }

    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed

        FormCajaChicaChapa cajchica = new FormCajaChicaChapa(null, true);
        cajchica.Login(usuario, true, null);
        cajchica.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Function keys on the table act on the selected credit's code in column 0. F3 here changes
     * the credit total instead of opening the client picker, because this listener does not call
     * botonGen.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == evt.VK_F3 && tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar monto?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                FIngresoMontoNuevoChapa f = new FIngresoMontoNuevoChapa(this, true);
                f.show();
                // Only a positive new amount is written to venc_totalc. The table is not reloaded,
                // so the old total stays visible until the next search.
                if (FIngresoMontoNuevoChapa.monto > 0.00) {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);    
                    String sql = "update ventacre set venc_totalc = "+FIngresoMontoNuevoChapa.monto+", usuariosct = "+usuario+" , maquinasct = '"+ut.nombrePC()+"'  where venc_nro = " + cod;
                    if (ut.executeSQLB(sql)) {
                        JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    }
                }
            }
        }  
        
        // F1, F2 and F4 write venc_desactivado as 1, 2 and 0, matching the RECUPERACION, PERDIDA
        // and ACTIVOS filters. They, and F5, are ignored while CANCELADOS is selected.
        if (evt.getKeyCode() == evt.VK_F1 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a recuperacion?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);    
                String sql = "update ventacre set venc_desactivado = 1  where venc_nro = " + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        } 
        
        if (evt.getKeyCode() == evt.VK_F2 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a perdida?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);    
                String sql = "update ventacre set venc_desactivado = 2  where venc_nro = " + cod;
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        } 
        
        if (evt.getKeyCode() == evt.VK_F4 && !rbCancelado.isSelected()) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar de estado a activo?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);   
                String sql = "";
                // Under ANULADOS, reactivating also clears venc_borrado, so the credit comes back
                // to the non-deleted lists.
                if (rbAnulado.isSelected()) {
                    sql = "update ventacre set venc_desactivado = 0, venc_borrado = 0  where venc_nro = " + cod;
                } else {
                    sql = "update ventacre set venc_desactivado = 0  where venc_nro = " + cod;
                }                
                if (ut.executeSQLB(sql)) {
                    JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    jButtonBuscar.doClick();
                }
            }
        }
        
        // Column 2 holds "cedula - name surname", as built by the SQL concatenation, so the part
        // before " - " is the client cedula that the collection form searches for.
        if (evt.getKeyCode() == evt.VK_F5 && !rbCancelado.isSelected()) {
            String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().split(" - ");
            FormCobroCred cobro = new FormCobroCred(null, true);
            cobro.Login(usuario, true, null);
            cobro.buscaCliente2(cod[0]);
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
        
        // F8 works in every status mode and passes the credit code to the stock change dialog.
        if (evt.getKeyCode() == evt.VK_F8) {
            String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    
            CambioStockChapa dialog = new CambioStockChapa(this, true);
            dialog.pasarCodigo(cod);
            dialog.show();
            
        }

    }//GEN-LAST:event_tablaKeyPressed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        
        FormChapaLiquidar dialog = new FormChapaLiquidar(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
    }//GEN-LAST:event_chkChasisActionPerformed

    /**
     * A new JFrame is used as the owner of this dialog, unlike the other forms, which use this
     * dialog.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormFaltaPresupuestos dialog = new FormFaltaPresupuestos(new JFrame(), true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void cmbTipoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoItemStateChanged
    }//GEN-LAST:event_cmbTipoItemStateChanged

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed
    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    /**
     * Ticking the down payment filter moves focus to its lower bound. Enter there moves on to the
     * upper bound, and Enter in the upper bound runs the search.
     */
    private void chkEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkEntregaActionPerformed
        txtEntregaDesde.requestFocus();
    }//GEN-LAST:event_chkEntregaActionPerformed

    private void txtEntregaDesdeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntregaDesdeKeyTyped

    private void txtEntregaHastaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtEntregaHastaKeyTyped

    private void txtEntregaDesdeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyReleased
        txtEntregaDesde.setText(ut.mascaraDecimal(txtEntregaDesde.getText()));
    }//GEN-LAST:event_txtEntregaDesdeKeyReleased

    private void txtEntregaDesdeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaDesdeKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtEntregaHasta.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntregaDesdeKeyPressed

    private void txtEntregaHastaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyReleased
        txtEntregaHasta.setText(ut.mascaraDecimal(txtEntregaHasta.getText()));
    }//GEN-LAST:event_txtEntregaHastaKeyReleased

    private void txtEntregaHastaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtEntregaHastaKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jButtonBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtEntregaHastaKeyPressed

    private void txtEntregaDesdeFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaDesdeFocusGained
        txtEntregaDesde.selectAll();
    }//GEN-LAST:event_txtEntregaDesdeFocusGained

    private void txtEntregaHastaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaHastaFocusGained
        txtEntregaHasta.selectAll();
    }//GEN-LAST:event_txtEntregaHastaFocusGained

    /**
     * An emptied bound falls back to "0". With "hasta" at 0, the down payment filter is skipped in
     * busCuota.
     */
    private void txtEntregaDesdeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaDesdeFocusLost
        if (txtEntregaDesde.getText().equals("")) {
            txtEntregaDesde.setText("0");
        }
    }//GEN-LAST:event_txtEntregaDesdeFocusLost

    private void txtEntregaHastaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtEntregaHastaFocusLost
        if (txtEntregaHasta.getText().equals("")) {
            txtEntregaHasta.setText("0");
        }
    }//GEN-LAST:event_txtEntregaHastaFocusLost

    /**
     * Cancels the selected credit: it stores the reason, marks it deleted and records the user and
     * machine. The credit then shows under ANULADOS, because desistiochapa is left unchanged. The
     * reason rule is the same as for desisting: more than five characters after trim.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
                if(motivoExo != null && motivoExo.trim().length() > 5){
                    String motivo = motivoExo.replace("'", "''");
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);    
                    String sql = "update ventacre set venc_anulacion = '"+motivo+"' , venc_borrado = 1, usuariosct = "+usuario+" , maquinasct = '"+ut.nombrePC()+"'  where venc_nro = " + cod;
                    ut.executeSQL(sql);
                    // Linked cash entries for this credit, those with origin 'CAJA CHAPA' and
                    // ie_chapa = 3, are marked deleted with the same reason, date, time, machine
                    // and user.
                    ut.executeSQL("UPDATE ingresoegreso SET ie_motivoelimina = '"+motivo+"' , ie_fechaelimina='" + ut.fechaActual()+ " "+ut.getHora()+"', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 3 and ie_codoperacion=" + cod);
                    busCuota();
                }
            }
        }
        
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Prints the selected view row indexes to standard output.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        
        int[] v_RowIndexArr = tabla.getSelectedRows();
        for (int i = 0; i < v_RowIndexArr.length; i++) {
            int w = v_RowIndexArr[i];
            System.out.println("w->" + w);
        }
    }//GEN-LAST:event_jButton8ActionPerformed

    private void chkFechaCarga1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCarga1ActionPerformed
    }//GEN-LAST:event_chkFechaCarga1ActionPerformed

    private void rbPerdidaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbPerdidaActionPerformed
        jButtonBuscar.doClick();      
    }//GEN-LAST:event_rbPerdidaActionPerformed

    private void rbRecuperacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbRecuperacionActionPerformed
        jButtonBuscar.doClick();      
    }//GEN-LAST:event_rbRecuperacionActionPerformed

    private void tablaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyReleased
    }//GEN-LAST:event_tablaKeyReleased

    private void rbAnuladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAnuladoActionPerformed
        jButtonBuscar.doClick();
    }//GEN-LAST:event_rbAnuladoActionPerformed

    private void cmbStockItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbStockItemStateChanged
    }//GEN-LAST:event_cmbStockItemStateChanged

    private void cmbStockActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbStockActionPerformed
    }//GEN-LAST:event_cmbStockActionPerformed

    private void cmbStockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbStockKeyPressed
    }//GEN-LAST:event_cmbStockKeyPressed

    private void cmbPresupuestoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbPresupuestoItemStateChanged
    }//GEN-LAST:event_cmbPresupuestoItemStateChanged

    private void cmbPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbPresupuestoActionPerformed
    }//GEN-LAST:event_cmbPresupuestoActionPerformed

    private void cmbPresupuestoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbPresupuestoKeyPressed
    }//GEN-LAST:event_cmbPresupuestoKeyPressed

    /**
     * Enter in the chassis field runs the search; the chassis filter still needs its box ticked.
     */
    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jButtonBuscar.doClick();
        }
    }//GEN-LAST:event_txtChasisKeyPressed

    /**
     * Records payments for every ticked row that has a positive amount. For each one it inserts a
     * gastos_chapa row, adds the converted amount to venc_gasto and, if the second prompt is
     * confirmed, writes a cash entry. The search then reruns, which rebuilds the rows and clears
     * all ticks and amounts.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {            
            DialogoAviso ds = new DialogoAviso(this, true, "¿Desea ingresar en caja?");
            ds.show();
            // The cash prompt is asked once for the whole batch. Its answer applies to every
            // ticked row.
            int ingresarCaja = ds.getReturnStatus();
            
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean columnados = (Boolean) tabla.getValueAt(i, 17);
                if (columnados) {
                    
                    // A new id is taken for each row just before its insert. Because the previous
                    // row's insert has already run, MAX + 1 moves forward row by row.
                    int id = saberCod();
                    String idchapa = (String) tabla.getValueAt(i, 0);
                    String fecha = ut.fechaActual();
                    // Although the variable is named for guaraníes, the amount is parsed from the
                    // text in column 16 exactly as entered.
                    double montoenguarani = ut.cambNumero(tabla.getValueAt(i, 16).toString());
                    String monedast = (String) tabla.getValueAt(i, 8);
                    
                    // Ticked rows with a zero amount are skipped without a message.
                    if (montoenguarani > 0) {
                        int moneda = monedaString(monedast.trim());                        
                        // The amount is converted with aCambio using the row currency's 0-based
                        // code, and the stored currency is code + 1, back on the 1–5 scale.
                        // Example: a DOLARES row with 700.000 and a dollar selling rate of 7.000
                        // stores 100 with gch_moneda 2.
                        String sql = "INSERT INTO gastos_chapa(gch_codigo, gch_chapa, gch_detalle, gch_fecha, gch_monto, gch_moneda) VALUES ( " + id + ", " + idchapa + ", 'ENTREGA PARCIAL PARA GASTO DE CHAPA', '" + fecha + "', "+aCambio(montoenguarani, moneda)+", " + (moneda+1) + ")";
                        ut.executeSQL(sql);
                        
                        // The credit's accumulated expense grows by the same converted amount as
                        // the inserted row: 100 in the dollar example.
                        String sq = "UPDATE ventacre SET venc_gasto = venc_gasto + " + aCambio(montoenguarani, moneda) + " WHERE venc_nro="+idchapa;
                        ut.executeSQL(sq);
                        if (ingresarCaja == DialogoAviso.RET_OK) {
                            String chasischapa = (String) tabla.getValueAt(i, 1);
                            // The cash entry uses the amount as entered (700.000 in the example),
                            // not the converted one, and uses the gastos_chapa id as its operation
                            // code.
                            DAOIngresoEgreso.insertarConFechaChapa("CAJA CHAPA", id, "GASTO POR CHAPA DE CHASIS " + chasischapa, 1, 0.0, montoenguarani, usuario, fecha, 4);
                        }
                    }
                }                
            }            
            jButtonBuscar.doClick();
        }
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Divides an amount by the current selling rate of the target currency, using the 0-based
     * codes from monedaString: 0 returns the amount unchanged, and 1–4 divide by the dollar, real,
     * peso or euro rate. Any other code returns 0. Each call reads the rate again through
     * DAOCotizacion.
     */
    public static double aCambio(double valorg, int moneda) {
        CotizacionVO cotizacion = DAOCotizacion.consultar();
        double resul = 0;
        if (moneda == 0) {
            resul = valorg;
        }        
        if (moneda == 1) {
            resul = valorg / cotizacion.getDolarventa();
        }
        if (moneda == 2) {
            resul = valorg / cotizacion.getRealventa();
        }
        if (moneda == 3) {
            resul = valorg / cotizacion.getPesoventa();
        }
        if (moneda == 4) {
            resul = valorg / cotizacion.getEuroventa();
        }
        return resul;
    }

    /**
     * Returns the next gastos_chapa code as the current maximum plus one. On an empty table MAX is
     * NULL, NULL + 1 is NULL, and JDBC getInt gives 0, so the first code is 0. A failed query also
     * returns 0.
     */
    public static int saberCod(){
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT MAX(gch_codigo) + 1 as id FROM gastos_chapa ";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("id");
            }
            DB.desconecta();
        }catch(Exception e){
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Table property changes, including the model swap in tabPopular and cell editing, recompute
     * the footer amount.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        
        totalPagar();
    }//GEN-LAST:event_tablaPropertyChange

    /**
     * Selecting DESISTIERON does not start a search; the list changes on the next Buscar.
     */
    private void rbDesistioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbDesistioActionPerformed
    }//GEN-LAST:event_rbDesistioActionPerformed

    /**
     * Opens the history dialog with this dialog's user id.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        HistoricoChapa dialog = new HistoricoChapa(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void cmbOrderItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbOrderItemStateChanged
    }//GEN-LAST:event_cmbOrderItemStateChanged

    private void cmbOrderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbOrderActionPerformed
        
    }//GEN-LAST:event_cmbOrderActionPerformed

    private void cmbOrderKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbOrderKeyPressed
    }//GEN-LAST:event_cmbOrderKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch: no Login call is made, so `usuario` stays 0, and closing the
            // window ends the JVM.
            public void run() {
                FormListadoChapaNUEVO dialog = new FormListadoChapaNUEVO(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkEntrega;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkFechaCarga1;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbOrder;
    private javax.swing.JComboBox cmbPresupuesto;
    private javax.swing.JComboBox cmbStock;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JComboBox<String> cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    /**
     * Static, so every new instance of this dialog overwrites it. doClick calls made through it
     * reach the button of the most recently built dialog.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox jComboCedulaVerde;
    private javax.swing.JComboBox jComboChapa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JRadioButton rbCancelado;
    private javax.swing.JRadioButton rbDesistio;
    private javax.swing.JRadioButton rbPerdida;
    private javax.swing.JRadioButton rbRecuperacion;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtDesdeFecha1;
    private javax.swing.JTextField txtDeudaDolar;
    private javax.swing.JTextField txtDeudaGuarani;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JTextField txtEntregaDesde;
    private javax.swing.JTextField txtEntregaHasta;
    private javax.swing.JTextField txtEntregaUs;
    private javax.swing.JTextField txtGananciaDolar;
    private javax.swing.JTextField txtGananciaGuarani;
    private javax.swing.JTextField txtGastoDolar;
    private javax.swing.JTextField txtGastoGuarani;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha1;
    private javax.swing.JTextField txtOpeDolar;
    private javax.swing.JTextField txtOpeGuarani;
    /**
     * Despite the txt prefix this is a JLabel. totalPagar writes the ticked amount sum into it.
     */
    private javax.swing.JLabel txtTotalPagar;
    // End of variables declaration//GEN-END:variables
    private List<String[]> lisscom2;
}
