package formularios.PreVentas;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.nroLetra;
import Util.utGen;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticioGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    double totalvehiculo = 0;
    private com.toedter.calendar.JDateChooser txtFechaFactura;
    private javax.swing.JTextField txtNumventa;
    public static utGen ut = new utGen();
    private ClienteVO cli;
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
        "Octubre", "Noviembre", "Diciembre"};

    private List<VentadetVO> listaproducto;

    /**
     * Returns 1 when the first pagoventa row of this client and sale has any amount above zero,
     * adding cash, credit card, debit card and deposit for each of the five currencies; otherwise,
     * or on error, 0.
     */
    private int verificarSiEfec(int numventa, String cliente) {
        int volver = 0;
            //consulta el monto por cliente que este pagado 
              String sql = "SELECT (pven_toteguarani  + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe,"
            + "       (pven_totedolar  + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe,"
            + "        (pven_totereal  + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe,"
            + " (pven_totepeso  + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe,"
            + " (pven_toteeuro  + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe  "
            + " FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if (DB.resultset.next()) {
                double guarani = DB.resultset.getDouble("guaraniefe");
                double dolar = DB.resultset.getDouble("dolarefe");
                double real = DB.resultset.getDouble("realefe");
                double peso = DB.resultset.getDouble("pesoefe");
                double euro = DB.resultset.getDouble("euroefe");
                if (guarani > 0) {
                    volver = 1;
                }
                if (dolar > 0) {
                    volver = 1;
                }
                if (real > 0) {
                    volver = 1;
                }
                if (peso > 0) {
                    volver = 1;
                }
                if (euro > 0) {
                    volver = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 if the sale has at least one installment of type 'R' (refuerzo), else 0.
     */
    private int verificarRefuerzo(int numventa) {
        int volver = 0;

        String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Joins every row as detalle+moneda(amount+moneda), with ", y " between rows; no rows gives an
     * empty string.
     */
    private String formadepagosaldo(int credito) {
        String volver = "";

        String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            int sw = 0;
            while (DB.resultset.next()) {
                String valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";
                if (sw == 0) {
                    sw = 1;
                    volver += valor;
                } else {
                    volver += ", y " + valor;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Adds up all 'R' installments and appends each due date after ", ", so the text always starts
     * with a comma before the first date. With no rows it still builds the text with count 0.
     */
    private String refuerzo(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        //trae cuotas de refuerzo 
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, trim(vcta_fechavenci) as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa + " order by vcta_nro";
        double i = 0;

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer += DB.resultset.getDouble("monto");
                fecha += ", " + DB.resultset.getString("fecha");
                i++;
            }

            // The count is kept as a double because convertirLetras takes a number; r is only the
            // digit form shown in brackets.
            int r = (int) i;
            volver = "(" + r + ") " + numero.convertirLetras(i).toUpperCase() + " REFUERZO(S) POR EL MONTO TOTAL DE, " + numero.convertirLetras(new Double(ut.redondeo2(primer))) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + ") , con vencimiento el día " + fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Describes the 'C' installments: primer ends as the amount of the last row read, not a sum,
     * so the text assumes equal installments; the date is taken from the first row in vcta_nro
     * order.
     */
    private String cuota(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        //trae cuotas de cuota 
        String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa =" + numventa + " order by vcta_nro , vcta_fechavenci";
        double i = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer = DB.resultset.getDouble("monto");
                if (i == 0) {
                    fecha = DB.resultset.getString("fecha");
                }
                i++;
            }
            int r = (int) i;
            volver = " (" + r + ") " + numero.convertirLetras(i).toUpperCase() + " CUOTA(S) POR LA SUMA DE, " + numero.convertirLetras(new Double(ut.redondeo2(primer))) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + "), Siendo la primera fecha de Pago el día," + fecha.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the client has a non-empty cli_segundonombre, 0 when it is empty or the
     * client is not found; a NULL name gives NULL and getInt reads it as 0.
     */
    private int Vericlii(String cliente) {
        int volver = 0;
        String sql = "SELECT ( CASE WHEN length(cli_segundonombre) = 0 THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = '" + String.valueOf(cliente).replace("'", "''") + "'";
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Builds the phrase for the second holder; empty string when the client is not found.
     */
    private String verClisegu(String cedula) {
        String volver = "";
        String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = '" + String.valueOf(cedula).replace("'", "''") + "'";

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getString("c");
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Reads pven_cheque from the first matching payment row; 0 when there is none or on error.
     */
    private int verificaSiCheque(int numventa, String cliente) {
        int volver = 0;

        String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pven_cheque");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * First finds the payment number pven_nro, then lists the cheques whose che_numventa equals
     * that number; if no payment exists it searches with 0.
     */
    private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        int codigopago = 0;

        String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and pven_numventa =" + numventa;

        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigopago = DB.resultset.getInt("pven_nro");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;

            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");
                // Currency codes 1 to 5 pick the printed name; cheques with any other code are
                // left out of the text.
                if (moneda == 1) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " GUARANIES (" + ut.redondeo(monto) + " GUARANIES)";
                }
                if (moneda == 2) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " DOLARES AMERICANOS (" + ut.redondeo(monto) + " DOLARES AMERICANOS)";
                }
                if (moneda == 3) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " RS (" + ut.redondeo(monto) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " PESOS (" + ut.redondeo(monto) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(new Double(ut.redondeo2(monto))) + " EUROS (" + ut.redondeo(monto) + " EUROS)";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole text is upper-cased, including the bank names and fixed words.
        return volver.toUpperCase();
    }
    private VentacabVO ventacab;

    /**
     * Loads the sale header for ven_nro = numero (not deleted) into ventacab, then its items;
     * shows a message and leaves ventacab unchanged when nothing is found.
     */
    public void numOperacion(int numero) {
        try {
            DB.conecta();
            String SQL = "select ven_total, "
                    + "ven_cliente,"
                    + "ven_tipo, "
                    + "ven_usuario, "
                    + "ven_descuento, "
                    + "ven_vendedor, "
                    + "cli_nombre, "
                    + "cli_apelli, "
                    + "pven_totalgs,"
                    + "ven_regturista,"
                    + "pven_montorgs,"
                    + "ven_hora,"
                    + "ven_fecha, "
                    + "ven_saldoanterior, "
                    + "ven_moneda, "
                    + "ven_transporte, "
                    + "ven_guia from ventacab  "
                    + "left join clientes on cli_cedula=ven_cliente "
                    + "left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro "
                    + "where ven_nro=" + numero + " and ven_borrado = 0 ";
            System.out.println(SQL);
            // String.concat returns a new string that is discarded here, so the query runs without
            // the limit; with several pagoventa rows only the first row is read.
            SQL.concat(" limit 1");
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                ventacab = new VentacabVO();
                ventacab.setCodigo(numero);
                ventacab.setCliente(new ClienteVO());
                ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                // cli_nombre and cli_apelli come from a left join; a sale whose client row is
                // missing gives null here and ends in the error dialog.
                ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
                ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
                ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
                ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
                ventacab.setFecha(DB.resultset.getString("ven_fecha"));
                ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));
                ventacab.setHora(DB.resultset.getString("ven_hora"));
                // totalvehiculo is subtracted from the header total and from every item total; it
                // is 0 unless set elsewhere.
                ventacab.setTotal(DB.resultset.getDouble("ven_total") - totalvehiculo);
                ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
                ventacab.setVen_transporte(new TransporteVO());
                ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
                ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
                ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
                buscaDet();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads the items using the number typed in txtNumventa, not the one passed to numOperacion,
     * so both must refer to the same sale; a non-numeric field throws and shows the error dialog.
     */
    private void buscaDet() {
        try {
            listaproducto = new ArrayList<>();
            double totit = 0;
            double tot = 0;
            DB.conecta();
            String SQL = "select det_codprod, "
                    + "det_cantidad, "
                    + "det_preciov, "
                    + "det_preciov, "
                    + "det_preciov1, "
                    + "det_descuento, "
                    + "det_lote, "
                    + "det_total, "
                    + "pro_detallelargo, "
                    + "pro_imppro, "
                    + "pro_vehiculo, "
                    + "pro_iva"
                    + " from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + Integer.parseInt(txtNumventa.getText()) + " and det_borrado=0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detallelargo"));
                ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
                ven.setTotalitem(DB.resultset.getDouble("det_total") - totalvehiculo);
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(10);

                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(ven);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Prints the loaded sale as legal invoice pages of at most 19 items each (art), up to 10
     * pages; items beyond 190 are never printed. Example: 45 items gives numfact 3, with pages of
     * 19, 19 and 7 items.
     */
    private void impLegalMat() {
        int numfact = 1;
        int art = 19;
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double total = 0;
            List<String[]> lis = new ArrayList<>();
            // ind is the index of the first item on this page; the loop stops at the list end or
            // after art items, whichever comes first, so the last page may be short.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < art; pro++) {
                // Only items whose pro_imppro is 0 become printed lines and count toward the
                // totals; other items still use up a slot of the 19 on the page.
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {

                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    // buscaDet always sets iva to 10, so in practice every printed amount lands in
                    // the 10% column and exenta and iva5s stay zero.
                    iva = listaproducto.get(ind + pro).getIva();
                    if (iva == 0) {
                        exenta += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s += listaproducto.get(ind + pro).getTotalitem();
                    }

                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    // total sums unit prices (getPrecioventa), not line totals, and is the figure
                    // written out in words in dat[16]; it differs from totfact whenever a quantity
                    // is not 1.
                    total += listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat = {ut.redondeo(listaproducto.get(ind + pro).getCantidad()),
                        detalleEE(listaproducto.get(ind + pro).getProducto().getCodorigen()),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }

            }
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
                "Octubre", "Noviembre", "Diciembre"};
            // Slots 4 and 0-18 are filled by position for ImpNotadis.runLegalHVN; index 4 is left
            // null, and the order must match what that printer expects.
            String[] dat = new String[19];
            if (ventacab.getTipoventa() == 1) {
                dat[0] = "CONTADO";
            } else {
                dat[0] = "CREDITO";
            }
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            // Assumes dataString yields dd?MM?yyyy: chars 0-1 day, 3-4 month (1-12, used as a
            // 0-based index into meses), 6-9 year. Any other layout throws or picks the wrong
            // month.
            dat[1] = fechafactura.substring(0, 2) + " de " + meses[Integer.parseInt(fechafactura.substring(3, 5)) - 1] + " del " + fechafactura.substring(6, 10);
            dat[2] = "";
            dat[3] = ventacab.getCodigo() + "";

            // The client is looked up again by trimmed cedula for every page, because the header
            // only holds the cedula, name and surname; the cedula is quoted by doubling single
            // quotes.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, "
                    + "cli_dv, "
                    + "trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel,"
                    + "cli_vendedor, "
                    + "cli_credit," + "cli_contribuyente "
                    + " from clientes where "
                    + "trim(cli_cedula)='" + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");
            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Contribuyentes print cedula plus the check digit; others print only the cedula.
            if (cli.getCli_contribuyente() == 1) {
                dat[6] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
            } else {
                dat[6] = ut.trim(cli.getCedula());
            }
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeo(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // Tax included in a gross amount: 5% is gross/21 and 10% is gross/11. Example: 110000
            // at 10% holds 10000 of tax.
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo(totiva5 / 21 + totiva10 / 11);
            nroLetra numero = new nroLetra(0);
            // Only the fractional part decides whether centavos are spelled out. Example: total
            // 12.345 gives ver = round(0.345*100) = 35 centavos; guaranies never get centavos.
            if (total - Math.floor(total) > 0) {
                double ver = Math.round((total - Math.floor(total)) * 100);
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con " + numero.convertirLetras(ver) + " centavos";
                }
            } else {
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con cero centavos";
                }
            }
            if (ventacab.getMoneda() == 1) {
                dat[17] = "X";
                dat[18] = "";
            } else {
                dat[17] = "";
                dat[18] = "X";
            }
            ImpNotadis in = new ImpNotadis();
            in.runLegalHVN(lis, dat);
            // Advances by a full page even when some items were skipped by pro_imppro, so page
            // boundaries always fall every 19 items.
            ind += art;
        }
    }
}
