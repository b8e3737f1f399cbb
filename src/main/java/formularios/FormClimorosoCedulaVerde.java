/*
 * Shows a report of credit sales whose venc_chapa flag is 1, filtered by client, active or
 * cancelled state, currency, plate delivery, green-card delivery and load-date range, and adds up
 * operation totals, expenses, profit and outstanding debt for guaraníes and dollars. busCuota
 * builds the query from the filter widgets, fills the shared table model and the liss list, and
 * writes the totals into read-only fields; the print button then sends liss and those totals to a
 * report. Row actions work on the selected row's first column as the sale number: a double click
 * opens the expense form, ANULAR marks the sale deleted, and F3 changes its total. Login must run
 * before any action that records the user, because the user code it stores is written into updates
 * and passed to every child dialog. A second listing, ver, groups unpaid installments per client
 * into the same table, and a background routine recounts each client's overdue installments.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * buscaCliente receives a client code into the filter field, and Login supplies the user whose
 * code is stored in usuario.
 */
public class FormClimorosoCedulaVerde extends javax.swing.JDialog implements InterfaceClientes,InterfaceSeguridad {

    /**
     * Creates new form FormClimorosoCedulaVerde
     */
    public FormClimorosoCedulaVerde(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Field initializers such as modelo, ut and in run before this constructor body, so modelo
        // already exists here and DAOInteres.buscaInt() has already been called; tabPopular must
        // follow initComponents so its model replaces the designer's placeholder model.
        initComponents();
        tabPopular();
        // The client filter starts switched off; busCuota only applies it when chkCliente is
        // selected, and chkClienteActionPerformed re-enables these widgets.
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        // Passing 0 loads every zone into cmbZona without choosing one, so the combo ends up on
        // whatever entry it selects by default.
        addItemZona(0);
    }
    /**
     * Single model shared by tabPopular, busCuota and ver; each search empties it before adding
     * rows, so the table only ever shows the latest search.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * Rows handed to the report by the print button; busCuota fills it with the same 11-column
     * arrays it shows, while ver fills it with 5-column summary arrays, so it holds whichever of
     * the two ran last.
     */
    private List<String[]> liss;
    /**
     * Filled only by ver, with one entry per client holding the first credit number, the cedula
     * and name, the phones, the address and the days overdue.
     */
    private List<String[]> lisCobrador;
    /**
     * Filled only by ver, with one entry per client keyed by cedula rather than by credit number.
     */
    private List<String[]> liscobrar;
    /**
     * Filled only by ver, with one entry for each new credit seen, so a client with two open
     * credits contributes two entries.
     */
    private List<String[]> lisExtracto;
    /**
     * Running sum of remaining balances for guaraní installments (currency code 1), reset at the
     * start of each ver run; totaldolar does the same for code 2.
     */
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Loaded once when the dialog is built, during field initialization.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * User code taken from the UsuarioVO given to Login; it stays 0 until Login runs and is
     * embedded in the update statements and passed to the child dialogs.
     */
    private int usuario;
    private UsuarioVO usu;
    /**
     * Keeps the last non-empty zone description read by ver; rows with no zone leave the previous
     * value in place.
     */
    private String zona = "";

    /**
     * Sets the eleven column headings that busCuota's row arrays follow by position; the
     * double-click handler depends on column 0 being the sale number, 1 the chassis, 2 the client
     * and 7 the currency name.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"CODIGO", "CHASIS", "CLIENTE", "TIPO", "MONTO DE VENTA", "DEUDA", "FECHA", "MONEDA", "TOT. OPERACION","TOTAL GASTOS","GANANCIA"};
        // Passes no rows, so the table starts empty with only the headings.
        modelo.setDataVector(null, dat);
        tabla.setRowHeight(20);


    }

    /**
     * Puts the code, after trimming, into the filter field and gives it focus; the lookup and
     * reload only happen once the user presses Enter there.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Runs the plate-account search and rebuilds the table, the liss list, the count label and the
     * eight total fields from the current filter widgets.
     */
    private void busCuota() {
        // Rows are removed from the last to the first so each remaining index stays valid while
        // the model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Base query: joins sales to clients on the cedula, keeps only rows with venc_chapa =
            // 1 and venc_borrado = 0, derives saldo as total minus amount delivered, and turns
            // currency codes 1 to 5 into their names.
            String sql = "SELECT venc_tipo as tipo, venc_nro as codigo, venc_chasis as chasis ," +
                    " venc_cliente || ' - ' ||  cli_nombre || ' ' || cli_apelli as cliente ," +
                    " venc_fecha as fecha, venc_montoventa as montoventa, venc_totalc AS total, venc_entretot as entrega, venc_gasto as gasto, venc_totalc - venc_entretot as saldo," +
                    " ( CASE WHEN venc_moneda=1 THEN 'GUARANIES' WHEN venc_moneda=2 THEN 'DOLARES' WHEN venc_moneda=3 THEN 'REALES' WHEN venc_moneda=4 THEN 'PESOS' WHEN venc_moneda=5 THEN 'EUROS' END ) " +
                    " as moneda " +
                    " FROM ventacre, clientes " +
                    " WHERE cli_cedula=venc_cliente AND venc_chapa = 1 " +
                    " AND venc_borrado = 0";

            // The client condition applies only when the box is ticked and the code is neither
            // empty nor all zeros; for example "0" and "000" match "0*" and are skipped, while
            // "1234567" adds cli_cedula = '1234567'.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // rbActivo and rbCancelado share the bgCuotas button group, so at most one of these
            // two conditions is added; rbActivo starts selected.
            if (rbActivo.isSelected()) {
                sql += " AND venc_cancelado = 0 ";
            }
            if (rbCancelado.isSelected()) {
                sql += " AND venc_cancelado = 1 ";
            }
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql += " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }
            if (jComboChapa.getSelectedIndex() > 0) {
                if (jComboChapa.getSelectedIndex() == 1) {
                    sql += " and venc_entregadochapa = 0";
                } else {
                    sql += " and venc_entregadochapa = 1";
                }
            }
            // Same mapping as the plate combo, applied to the green-card delivery flag.
            if (jComboCedulaVerde.getSelectedIndex() > 0) {
                if (jComboCedulaVerde.getSelectedIndex() == 1) {
                    sql += " and venc_entregadocedulaverde = 0";
                } else {
                    sql += " and venc_entregadocedulaverde = 1";
                }
            }
            // The date range applies only when the box is ticked and both dates are set;
            // venc_fecha is stored as dd/MM/yyyy text, so both sides go through to_date before
            // comparing, and the range includes both ends.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy') "
                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy')"
                        + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            // Sorting by sale number gives a stable order that the table and the printed list
            // share.
            sql += " ORDER BY venc_nro ";
            System.out.println(sql);
            // The result is read from the static DB.resultset, so nothing else should query
            // through DB while this loop runs.
            DB.executeSQLQuery(sql);
            // Totals are kept per currency; sales in reales, pesos or euros still appear in the
            // table but add to none of these sums.
            double opeguarani = 0;
            double gastoguarani = 0;
            double opedolar = 0;
            double gastodolar = 0;
            double deudaguarani = 0;
            double deudadolar = 0;

            int cant = 0;
            liss = new ArrayList<>();
            while (DB.resultset.next()) {
                cant++;

                int codigo = DB.resultset.getInt("codigo");
                String chasis = DB.resultset.getString("chasis");
                String cliente = DB.resultset.getString("cliente");
                String tipo = DB.resultset.getString("tipo");
                double montoventa = DB.resultset.getDouble("montoventa");
                double saldo = DB.resultset.getDouble("saldo");
                String fecha = DB.resultset.getString("fecha");
                String moneda = DB.resultset.getString("moneda");
                // This local total hides the field of the same name, so busCuota leaves the field
                // set by ver untouched.
                double total = DB.resultset.getDouble("total");
                double gasto = DB.resultset.getDouble("gasto");
                // GANANCIA is total minus expenses: a total of 10,000,000 with 2,500,000 in
                // expenses shows 7,500,000.
                String[] datos = {codigo + "", chasis, cliente, tipo, ut.cambDecimal(montoventa), ut.cambDecimal(saldo), fecha, moneda, ut.cambDecimal(total),ut.cambDecimal(gasto),ut.cambDecimal(total-gasto)};
                modelo.addRow(datos);
                // The comparison uses the name produced by the SQL CASE, so renaming a currency
                // there would drop its rows from these sums.
                if(moneda.trim().equals("GUARANIES"))
                {
                    opeguarani = opeguarani + total;
                    gastoguarani = gastoguarani + gasto;
                    deudaguarani = deudaguarani + saldo;
                }
                if(moneda.trim().equals("DOLARES"))
                {
                    opedolar = opedolar + total;
                    gastodolar = gastodolar + gasto;
                    deudadolar = deudadolar + saldo;
                }
                // The same array goes to liss, so the printed list matches the table row for row.
                liss.add(datos);
            }
            // Shows the number of sales found, one per table row.
            lbCantclientes.setText(cant+"");
            // Profit fields are derived the same way as the per-row GANANCIA, from the summed
            // operation totals and expenses.
            txtOpeGuarani.setText(ut.cambDecimal(opeguarani));
            txtGastoGuarani.setText(ut.cambDecimal(gastoguarani));
            txtGananciaGuarani.setText(ut.cambDecimal(opeguarani-gastoguarani));
            txtDeudaGuarani.setText(ut.cambDecimal(deudaguarani));
            txtOpeDolar.setText(ut.cambDecimal(opedolar));
            txtGastoDolar.setText(ut.cambDecimal(gastodolar));
            txtGananciaDolar.setText(ut.cambDecimal(opedolar-gastodolar));
            txtDeudaDolar.setText(ut.cambDecimal(deudadolar));

        } catch (Exception e) {
            // Errors are only printed; the table then keeps whatever rows were added before the
            // failure, and the total fields keep their previous values.
            e.printStackTrace();
        }
    }

    /**
     * Builds a per-client listing of unpaid installments: a divider row, a client header row, then
     * one row per installment, writing into the same table model and rebuilding liss and the three
     * collection lists.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        // All four lists are replaced, not cleared, so any list reference taken before this call
        // keeps the old data.
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        // Rows are removed from the end so indices stay valid while the model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {
            DB.conecta();
            // Left joins keep an installment even when its client, sale or zone row is missing;
            // vcta_ultimo is shown as SIN PAGO when it is SQL null or the literal text 'null'.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo,  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel, cli_dircobro,cli_cedula,  cli_zona, zon_descri " +
                    "  from vencuota as a left join clientes on cli_cedula=vcta_cliente left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod " +
                    " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and " +
                    " venc_cancelado=0";
            // Same index-to-currency-code mapping as in busCuota.
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                sql += " and venc_moneda = " + jComboBoxMoneda.getSelectedIndex();
            }

            // The last-payment range applies only when the box is ticked and both dates are set,
            // and it drops rows whose vcta_ultimo holds the text 'null'.
            if(chkUltimoPago.isSelected() && txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null) {
                sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy') "
                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate()) + "','dd/mm/yyyy')"
                        + " and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate()) + "','dd/mm/yyyy')) and vcta_ultimo!='null'");
            }
            // Here the cancelled radio does not select cancelled sales (the base query always
            // keeps venc_cancelado = 0); it limits installments to due dates from 01/01/2011 up to
            // today.
            if (rbCancelado.isSelected()) {
                sql = sql.concat(" and to_date(vcta_fechavenci,'dd/mm/yyyy') "
                        + " between to_date('" + "01/01/2011" + "','dd/mm/yyyy')" + " and to_date('" + ut.fechaActual() + "','dd/mm/yyyy')");
            }
            // Same client rule as busCuota: an empty or all-zero code adds no condition.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !txtCodCliente.getText().trim().matches("0*")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            // Zone items have the form "code - description", so the part before " - " is the
            // numeric zone code; for "3 - CENTRO" the condition becomes cli_zona = 3.
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
            // The grouping below depends on this order: installments of the same client arrive
            // together, and within a client those of the same credit arrive together in
            // installment order.
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            int numop = 0;
            String cedula = "";
            // cedula and numop carry the previous row's client and credit, and each row is
            // compared with them to decide which header or credit rows to add.
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Null or empty text fields become "", so the trim calls that build cuotaslis
                // cannot fail on a missing name, phone or address.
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
                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }
                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                // First pass: amount still owed on the installment, the installment total minus
                // what was already paid.
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                int dias = 0;
                // Operations of type 7 never count days; otherwise the count is taken only when
                // comparaFecha gives a positive result, leaving 0 for dates that are not yet past.
                if (tipo != 7 && ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                    dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());

                }
                int diasatrazoreal = 0;

                // Days overdue measured from the real due date; this value is what the table and
                // the lists show.
                if (tipo != 7 && ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                    diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                }

                // The outstanding balance is saved before totalpagar is reassigned to the full
                // installment total: for an installment of 500,000 with 200,000 paid, totalcuot is
                // 300,000 and totalpagar becomes 500,000.
                double totalcuot = totalpagar;

                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");

                // A change of cedula starts a new client block, and the client counter only moves
                // here.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                    cantclientes++;

                    String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                    modelo.addRow(divisor);
                    String nombres = "";
                    String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                    // The header shows name, surname and C.I. only when both name and surname are
                    // present in the row; otherwise it is blank.
                    if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                        nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                    }
                    // Client header row: name, phones, address and last payment date, with blank
                    // cells in between so it fits the 7-column installment layout.
                    String[] datclientes = {nombres.toUpperCase(),
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()),
                        ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), ""};
                    modelo.addRow(datclientes);
                    String[] divisor2 = {"", "", "", "", "", "", ""};
                    // First installment of the client's first credit; only this row gets the
                    // currency suffix from saberMoneda. Columns: credit label, installment number,
                    // full amount, amount paid, days overdue, due date, balance.
                    String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")) + saberMoneda(DB.resultset.getInt("venc_moneda")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                    cantventa++;
                    modelo.addRow(pricuota);
                    cedula = ut.trim(DB.resultset.getString("cli_cedula"));

                    // numop has to be updated here, before the next row arrives, so a later
                    // installment of the same credit is seen as a continuation rather than a new
                    // credit.
                    numop = DB.resultset.getInt("vcta_nrocredito");
                    String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")) ,
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), 
                        ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    lisCobrador.add(datCob);
                    // Same data as datCob but with the cedula in the first column and the name on
                    // its own.
                    String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")) ,
                        ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), 
                        ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                    liscobrar.add(datCobrar);
                    String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")) ,
                                   ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()) , ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};

                    lisExtracto.add(datExt);

                } else {
                    // Same client but a different credit: a new credit label row without the
                    // currency suffix, counted as another sale and added to lisExtracto.
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                        String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);

                        numop = DB.resultset.getInt("vcta_nrocredito");

                        cantventa++;
                        String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")) ,
                             ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), 
                             ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};

                        lisExtracto.add(datExt);
                    } else {
                        // Continuation of the same credit: the credit column is left blank so that
                        // only the first installment of each credit carries the label.
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");

                    }
                }
                // One summary line per installment for the report: "surname, name - credit -
                // address - phone - collection address", then the full amount, due date, rounded
                // days overdue and balance.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);
                // Only guaraní (1) and dollar (2) balances are summed; other currencies are listed
                // but left out of both totals.
                if (moneda == 1) {
                    total = total + totalcuot;
                } else if (moneda == 2) {
                    totaldolar = totaldolar + totalcuot;
                }
            }

            // In this listing the label counts clients, not installments or credits.
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
        } catch (Exception e) {
            // Unlike busCuota, a failure here is also shown to the user, and the connection is
            // closed in every case by the finally block.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Form-builder code that creates, wires and places every widget at fixed coordinates;
        // edits here would normally be made through the form designer.
        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // Each date chooser gets a dd/MM/yyyy pattern and a matching ##/##/#### input mask, the
        // format the queries pass to to_date.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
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
        rbCancelado = new javax.swing.JRadioButton();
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
        jLabel39 = new javax.swing.JLabel();
        txtOpeDolar = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jComboCedulaVerde = new javax.swing.JComboBox<>();
        jComboChapa = new javax.swing.JComboBox<>();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        txtDeudaGuarani = new javax.swing.JTextField();
        txtDeudaDolar = new javax.swing.JTextField();
        jToggleButton1 = new javax.swing.JToggleButton();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();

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

        txtDesdeBloqueado.setDateFormatString("dd/MM/yyyy");

        txtHastaBloqueado.setDateFormatString("dd/MM/yyyy");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model from the designer; tabPopular replaces it right after this method
        // returns, so these four columns and their edit flags never reach the user.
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
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // The resize locks only touch the placeholder model's columns and are lost once tabPopular
        // installs its own model.
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 144, 1030, 321));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 610, 120, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" means no client: busCuota and ver skip the client condition while the field holds
        // only zeros.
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(102, 63, 110, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 64, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 64, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(22, 63, 80, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 42, 160, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("ESTADO CHAPA                                        ESTADO CEDULA VERDE");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 90, 370, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel4.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 509, -1, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(197, 504, 140, 30));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 110, 160, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - CUENTA CHAPAS");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(32, 10, 1020, -1));

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12));
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 610, 120, -1));

        // Item order matters because the selected index is used directly as venc_moneda in both
        // queries.
        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 64, 160, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 243, 18));

        txtDesdeFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 64, 122, -1));

        // Hidden until chkUltimoPago is ticked; the Enter key in its editor moves focus to the end
        // date and reruns busCuota.
        txtDesdeBloqueado.setVisible(false);
        ((JTextField)txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter is checked through the key character, which for the Enter key equals
                // VK_ENTER's value (10).
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                // Passed to botonGen for every key, so F3 and F11 work while typing a date.
                botonGen(e);
            }
        });

        txtHastaFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 64, 124, -1));

        txtHastaBloqueado.setVisible(false);
        ((JTextField)txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // In the end-date editor Enter reruns the search without moving focus.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    busCuota();
                }
                botonGen(e);
            }
        });

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("MONEDA");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 42, 170, -1));

        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        // Both state radios join bgCuotas, so selecting one clears the other before its handler
        // reruns the search.
        bgCuotas.add(rbActivo);
        rbActivo.setSelected(true);
        rbActivo.setText("ACTIVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(43, 101, 89, 41));

        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCancelado);
        rbCancelado.setText("CANCELADOS");
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });
        jPanel1.add(rbCancelado, new org.netbeans.lib.awtextra.AbsoluteConstraints(132, 101, -1, 41));

        txtGananciaGuarani.setEditable(false);
        jPanel1.add(txtGananciaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(867, 520, 129, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel34.setText("GANANCIAS GUARANIES:");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(867, 499, -1, -1));

        txtGananciaDolar.setEditable(false);
        jPanel1.add(txtGananciaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(867, 570, 129, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel35.setText("GANANCIAS DOLARES:");
        jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(867, 546, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("GASTOS GURANIES:");
        jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(728, 499, 129, -1));

        txtGastoGuarani.setEditable(false);
        jPanel1.add(txtGastoGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(728, 520, 129, -1));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel37.setText("DEUDAS GUARANIES");
        jPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 500, -1, -1));

        txtOpeGuarani.setEditable(false);
        jPanel1.add(txtOpeGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 520, 129, -1));

        txtGastoDolar.setEditable(false);
        jPanel1.add(txtGastoDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(728, 570, 129, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel38.setText("GASTOS DOLARES:");
        jPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(728, 546, 129, -1));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel39.setText("DEUDAS DOLARES                     OPE. CHAPAS DOLARES:");
        jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(421, 546, 390, -1));

        txtOpeDolar.setEditable(false);
        jPanel1.add(txtOpeDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(581, 570, 129, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("DOBLE CLICK PARA INGRESAR LOS GASTOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 471, 417, 17));

        // Item order is fixed: index 1 maps to flag 0 (not delivered) and index 2 to flag 1
        // (delivered) in busCuota.
        jComboCedulaVerde.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboCedulaVerde, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 110, 180, -1));

        jComboChapa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "NO ENTREGADO", "ENTREGADO" }));
        jPanel1.add(jComboChapa, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 110, 190, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel40.setText("CEDULA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(102, 42, 100, -1));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("OPE. CHAPAS GURANIES:");
        jPanel1.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(583, 499, -1, -1));

        txtDeudaGuarani.setEditable(false);
        jPanel1.add(txtDeudaGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 520, 140, -1));

        txtDeudaDolar.setEditable(false);
        jPanel1.add(txtDeudaDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 570, 140, -1));

        jToggleButton1.setText("OTROS GASTOS");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jToggleButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 550, 130, -1));

        jButton1.setText("PRESUPUESTO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 610, 135, -1));

        jButton2.setText("OTROS INGRESOS");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 580, 140, -1));

        jButton3.setText("ANULAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(439, 610, 130, -1));

        jButton4.setText("CAJA CHICA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 550, 140, -1));

        jButton5.setText("LIQUIDAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(143, 610, 130, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1060, 660));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        setSize(new java.awt.Dimension(1095, 709));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The first search runs when the window opens, so the table and liss are filled before the
     * user can print.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        boolean accion = rbActivo.isSelected();
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCanceladoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbCanceladoActionPerformed

    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbActivoActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Enter looks up the typed cedula; an empty or "0" code just clears the name and does not
     * reload the table.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());

                // The lookup returns a ClienteVO whose code is greater than 0 only when a client
                // was found; only then is the list reloaded for that client.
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
        // F3 opens the same client search dialog as the VER button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Opened with origen 1 and modal, so show() blocks until the search dialog closes.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Both ways the code goes back to "0", so switching the filter on shows every client until a
     * real code is entered and confirmed.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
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
    }

    /**
     * Maps a currency name from the SQL CASE to a 0-based position in the order GUARANIES,
     * DOLARES, REALES, PESOS, EUROS; for example "DOLARES" gives 1. Any other text, including an
     * unknown name, also gives 0.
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
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click acts; a single click just selects the row.
        if (evt.getClickCount() == 2) {
            
                if(tabla.getRowCount()> 0)
                {  
                      
                    try{
                    // Columns follow tabPopular's layout; if no row is selected, or the row does
                    // not hold a numeric sale number, the exception is caught and nothing opens.
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    String chasis = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                    String moneda = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);
                    String CLIENTE = (String) tabla.getValueAt(tabla.getSelectedRow(), 2);
                    // The form gets the user code from Login (0 if Login never ran), and no reload
                    // follows when it closes, so changed expenses show only after the next search.
                    FormGastoChapa1 dialog = new FormGastoChapa1(null, true, 0, usuario);
                    dialog.txtCliente.setText("CLIENTE: " + CLIENTE.trim() + " -- " + " CHASIS: " + chasis);
                    // The sale number is parsed from the text in column 0, and the currency goes
                    // as monedaString's 0-based position.
                    dialog.pasarChapa(Integer.parseInt(cod),monedaString(moneda.trim()),chasis);
                    dialog.setVisible(true);
                    } catch (Exception e) {
                    }
                }

        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
                
    }

    /**
     * Prints the rows last stored in liss together with the totals as currently shown, so the
     * report matches the latest search.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
        // Fixed order the report reads: guaraní operation, expenses and profit, then dollar
        // operation, expenses and profit, then guaraní debt and dollar debt.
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
        r.runReportListadoChapa(liss,dato);
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Only shows or hides the last-payment date pickers; ver reads them only while this box is
     * ticked.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        FormPresupuestoChapa dialog = new FormPresupuestoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        FormOtroGastoChapa dialog = new FormOtroGastoChapa(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormOtroGastoChapa1 dialog = new FormOtroGastoChapa1(this, true);
        dialog.Login(usuario, true, null);
        dialog.setVisible(true);
    }

    /**
     * Cancels the selected sale after confirmation by marking it deleted instead of removing it,
     * then marks its cash entries deleted.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // Column 0 holds the sale number in busCuota's layout; the row must be
                    // selected before confirming.
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);   
                    // Records who made the change and from which machine along with the delete
                    // flag.
                    String sql = "update ventacre set venc_borrado = 1, usuariosct = " + usuario + " , maquinasct = '" + ut.nombrePC() + "'  where venc_nro = " + cod;
                    ut.executeSQL(sql);
                    // Only cash movements with origin 'CAJA CHAPA', ie_chapa = 3 and this sale's
                    // operation number are marked deleted, with the date, time, machine and user
                    // of the deletion.
                    ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', "
                        + "ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1 where ie_origen = 'CAJA CHAPA' AND ie_chapa = 3 and ie_codoperacion=" + cod);
                    // The reload drops the cancelled sale, since busCuota keeps only venc_borrado
                    // = 0.
                    busCuota();
                }
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        FormCajaChicaChapa cajchica = new FormCajaChicaChapa(null, true);
        cajchica.Login(usuario, true, null);
        cajchica.show();
    }

    /**
     * F3 on the table replaces the selected sale's total after confirmation, using the amount
     * entered in FIngresoMontoNuevoChapa.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F3 && tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea cambiar monto?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                FIngresoMontoNuevoChapa f = new FIngresoMontoNuevoChapa(this, true);
                f.show();
                // The amount is read from a static field of the input dialog once it closes; a
                // zero or negative amount leaves the sale unchanged.
                if (FIngresoMontoNuevoChapa.monto > 0) {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);

                    // Only venc_totalc changes; since saldo is computed in busCuota's query as
                    // total minus amount delivered, the new debt appears on the next search, as
                    // the table is not reloaded here.
                    String sql = "update ventacre set venc_totalc = " + FIngresoMontoNuevoChapa.monto + ", usuariosct = " + usuario + " , maquinasct = '" + ut.nombrePC() + "'  where venc_nro = " + cod;
                    if (ut.executeSQLB(sql)) {
                        JOptionPane.showMessageDialog(null, "Modificado con exito!");
                    }
                }
            }
        }
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {

        FormChapaLiquidar dialog = new FormChapaLiquidar(null,true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch without Login, so usuario stays 0 in every update made from
                // this window.
                FormClimorosoCedulaVerde dialog = new FormClimorosoCedulaVerde(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window in this launch ends the whole JVM.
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
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JComboBox jComboCedulaVerde;
    private javax.swing.JComboBox jComboChapa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbCancelado;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDeudaDolar;
    private javax.swing.JTextField txtDeudaGuarani;
    private javax.swing.JTextField txtDias1;
    private javax.swing.JTextField txtGananciaDolar;
    private javax.swing.JTextField txtGananciaGuarani;
    private javax.swing.JTextField txtGastoDolar;
    private javax.swing.JTextField txtGastoGuarani;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JTextField txtOpeDolar;
    private javax.swing.JTextField txtOpeGuarani;
    // End of variables declaration//GEN-END:variables

    private void addItemZona(int cod) {
        // Rebuilds the zone combo from DAOZona.listar(); each item is "code - description", the
        // form ver splits on " - " to get the code.
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();
        if (cod > 0) {
            ciudad.setCodigo(cod);
        }

        // A positive code selects the zone with the same code, falling back to index 0 when none
        // matches; the constructor passes 0, so no zone is chosen by this method.
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista;
            lista = DAOZona.listar();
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
            List<ZonaVO> lista;
            lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));

            }
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // usua must not be null because its code is read on the next line; the int usuario
        // parameter is ignored and the stored code comes from usua.
        this.usu = usua;
        this.usuario = usua.getCodigo();
    }

    /**
     * Shared shortcuts for the date editors: F3 opens the client search and F11 closes the dialog,
     * like the button labels say.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == e.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == e.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Recounts, for every client with unpaid installments due before today, how many are overdue
     * and stores that count on the client row.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            // Due dates are text in dd/MM/yyyy and are converted on both sides before comparing;
            // an installment due today is not counted.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy')"
                    + " and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            // Cedulas are matched after trimming and upper-casing both sides, so spacing or
            // letter-case differences do not break the match.
            PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            // Clients that no longer have overdue installments do not appear in this result, so
            // their stored count is not touched.
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            // The batch runs only when at least one client was found.
            if (i > 0) {
                upd.executeBatch();
            }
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
     * Runs the overdue recount on a separate thread while a modal loading dialog is shown; the
     * thread disposes the dialog when it finishes.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        // p is final so the anonymous thread can use it to close the dialog after the update.
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        // show() on the modal dialog blocks here until the worker thread disposes it.
        p.show();
    }

    /**
     * Turns a currency code into the suffix shown next to a credit number: 1 guaraníes, 2 dólares,
     * 3 real; any other code, such as 4, 5 or 0, gets the euro suffix.
     */
    private String saberMoneda(int codMoneda) {
        String volver = "";
        if (codMoneda == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (codMoneda == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (codMoneda == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }
}
