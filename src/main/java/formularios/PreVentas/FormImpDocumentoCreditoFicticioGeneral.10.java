package formularios.PreVentas;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.nroLetra;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Dialog that builds vehicle and payment description texts for a credit
 * document from database queries, and toggles the visibility of some dialog
 * controls.
 */
public class FormImpDocumentoCreditoFicticioGeneral extends JDialog implements
        InterfaceClientes, InterfaceSeguridad {

    private JButton btnAutoFac;
    private JButton btnCertificacionCompra;
    private JButton btnContratoCompra;
    private JButton btnContratoSinVehiculo;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;

    public static utGen ut = new utGen();

    private static void cerrar(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    //Recupera el detalle de VehiculoNroChasis en un solo atributo
    private String detalleVehiculoenntregado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = a + b + c + d + e + f + ". Avaluado por ambas partes por la suma de, " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase() + "(" + ut.redondeo(valorvehiculo) + monedaDetalle(moneda) + ") y" + volver;
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }

    //Recupera el valor del vehiculo entregado
    private double Vehiculoenntregado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        double volver = 0;

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = valorvehiculo;
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return 0.0;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        return volver;
    }


    private String detalleVehiculocomprado(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                System.out.println("sql->>>>" + sql);

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = a + b + c + d + e + f;
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }

    private String detalleVehiculocompradoDetalle(int numventa) {
        String pro = "";

        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String vehicu[] = pro.split(";");

        String volver = "";

        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i]; //<- aqui pasar cada chasis para recuperar
            Connection con = null;

            try {
                DB.conecta();
                con = Conexion.conectar();

                String sql = "SELECT "
                        + "marca.mar_descripcion as marca, "
                        + "modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, "
                        + "vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor "
                        + " FROM  "
                        + "vehiculo, "
                        + "marca, "
                        + "modelo, "
                        + "anfabricacion, "
                        + "color, "
                        + "productos "
                        + "WHERE "
                        + "vehiculo.ve_marca = marca.mar_cod "
                        + "AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori "
                        + "AND  vehiculo.ve_detprod = ?";

                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, vehiculochasis);
                ResultSet rs = ps.executeQuery();

                if (rs.next()) {
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";

                    if (rs.getString("marca") != null) {
                        a = " MARCA: " + rs.getString("marca").trim();
                    }

                    if (rs.getString("modelo") != null) {
                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }

                    if (rs.getString("ano") != null) {
                        c = ", AÑO: " + rs.getString("ano").trim();
                    }

                    if (rs.getString("color") != null) {
                        d = ", COLOR: " + rs.getString("color").trim();
                    }

                    if (rs.getString("chasis") != null) {
                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {
                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {
                        f = " CHAPA: ********";
                    }

                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = "(" + monedaDetalle(moneda) + ut.redondeo(valorvehiculo) + ") " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase();
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
                cerrar(con);
            }
        }

        if (volver.isEmpty()) {
            return volver;
        }
        return volver.substring(0, (volver.length() - 1));
    }


    //----------------------------------------------------retorna el detalle de la moneda--------------------
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {//guaranies
            volver = " GUARANIES ";

        } else {//dolares
            if (monedaFinal == 1) {
                volver = " DOLARES AMERICANOS ";
            } else {//reales
                if (monedaFinal == 2) {
                    volver = " REAL";
                } else {//pesos
                    if (monedaFinal == 3) {
                        volver = " PESO";
                    }
                    if (monedaFinal == 4) {//euros
                        volver = " EURO";
                    }
                }
            }
        }
        return volver;
    }

    //Recupera marca, modelo y año del vehiculo vendido
    private String detalle1(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT "
                    + "marca.mar_descripcion as marca, "
                    + "modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, "
                    + "vehiculo.ve_chapanro as chapa "
                    + " FROM "
                    + "ventadet, "
                    + "vehiculo, "
                    + "marca, "
                    + "modelo, "
                    + "anfabricacion, "
                    + "color "
                    + "WHERE "
                    + "ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (!DB.resultset.next()) {
                return volver;
            }
            String a = "";
            String b = "";
            String c = "";

            if (DB.resultset.getString("marca") != null) {
                a = "  MARCA:  " + DB.resultset.getString("marca").trim();
            }
            if (DB.resultset.getString("modelo") != null) {
                b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
            }
            if (DB.resultset.getString("ano") != null) {
                c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
            }
            volver = a + b + c;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    //Recupera color, chasis y chapa del vehiculo vendido
    private String detalle2(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT "
                    + "marca.mar_descripcion as marca, "
                    + "modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, "
                    + "color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, "
                    + "vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, "
                    + "vehiculo.ve_chapanro as chapa "
                    + " FROM "
                    + "ventadet, "
                    + "vehiculo, "
                    + "marca, "
                    + "modelo, "
                    + "anfabricacion, "
                    + "color "
                    + "WHERE "
                    + "ventadet.det_codprod = vehiculo.ve_detprod "
                    + "AND vehiculo.ve_marca = marca.mar_cod "
                    + "AND vehiculo.ve_modelo = modelo.mo_cod "
                    + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                    + "AND vehiculo.ve_color = color.co_cod "
                    + "AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (!DB.resultset.next()) {
                return volver;
            }
            String a = "";
            String b = "";
            String c = "";

            if (DB.resultset.getString("color") != null) {
                a = " COLOR:  " + DB.resultset.getString("color").trim();
            }

            if (DB.resultset.getString("chasis") != null) {
                b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
            }

            if (DB.resultset.getString("chapa") != null) {
                c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
            } else {
                c = " CHAPA: ********";
            }
            volver = a + b + c;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Metodo para recuperar el nombre de la empresa seleccionada
     */
    private String imagenP(String valor) {
        String volver = "";
        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;

            Connection con = Conexion.conectar();

            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            while (rs.next()) {
                volver = rs.getString("emp_nombre");
            }

            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

//Recupera el detalle correspondiente al efectivo que se paga en el momento de la entrega del vehiculo
    private String efectivoEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        Connection con = null;

        try {
            con = Conexion.conectar();
            String sql = "SELECT "
                    + "(pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe, "
                    + "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe, "
                    + "(pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe, "
                    + "(pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe   "
                    + "FROM pagoventa "
                    + "where pven_cliente = ? and pven_numventa =" + numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                double guarani = rs.getDouble("guaraniefe");
                double dolar = rs.getDouble("dolarefe");
                double real = rs.getDouble("realefe");
                double peso = rs.getDouble("pesoefe");
                double euro = rs.getDouble("euroefe");

                if (guarani > 0) {
                    volver = ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(guarani)) + " GUARANIES (" + ut.redondeo(guarani) + " GUARANIES)";
                }
                if (dolar > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(dolar)) + " DOLARES AMERICANOS (" + ut.redondeo(dolar) + " DOLARES AMERICANOS)";
                }
                if (real > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(real)) + " RS (" + ut.redondeo(real) + " RS)";
                }
                if (peso > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(peso)) + " PESOS (" + ut.redondeo(peso) + " PESOS)";
                }
                if (euro > 0) {
                    volver += ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(euro)) + " EUROS (" + ut.redondeo(euro) + " EUROS)";
                }
            }
            rs.close();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
        return volver.toUpperCase();
    }


//Recupera la nota registrada en el pago de la venta del cliente
    private int verificarSiVehiculo(int numventa, String cliente) {
        int volver = 0;
        Connection con = null;

        try {
            con = Conexion.conectar();
            String sql = "SELECT pven_nota "
                    + "FROM pagoventa "
                    + "where pven_cliente = ? and pven_numventa =" + numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getInt("pven_nota");
            }
            rs.close();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cerrar(con);
        }
        return volver;
    }


    //Muestra u oculta los controles de compra segun la venta entregue un vehiculo
    private void verificarSiVeh(int numventa) {

        try {
            DB.conecta();
            String sql = "SELECT "
                    + "pen_tipooperacion as tipo, "
                    + "pen_detalle as detalle, "
                    + "pen_monto as monto,   "
                    + "ven_moneda as moneda, "
                    + "case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'  "
                    + "  when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS' "
                    + "ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t"
                    + " FROM presupuesto_entrega, ventacab "
                    + "WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0"
                    + " and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                if (DB.resultset.getString("tipo").trim().equals("VEHICULO")) {
                    txtCodCliente.setVisible(true);
                    txtCliNombre.setVisible(true);
                    btnContratoCompra.setVisible(true);
                    btnContratoSinVehiculo.setVisible(true);
                    btnAutoFac.setVisible(true);
                    btnCertificacionCompra.setVisible(true);

                } else {
                    btnCertificacionCompra.setVisible(false);
                    txtCodCliente.setVisible(false);
                    txtCliNombre.setVisible(false);
                }

            }
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
