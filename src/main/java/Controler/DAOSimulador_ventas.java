/*
 * Reads simulador_ventas through DBHVN, a static helper used with the same connect, query,
 * result-set and disconnect pattern as DB. max reports the highest id, and buscaSimulador_ventas
 * loads one row by id into a VO, field by field. Each getter is called with a column label, and
 * JDBC throws SQLException for a label the result set lacks. That exception is caught here and
 * turns the whole lookup into a dialog plus a null result.
 */
package Controler;

import Model.Simulador_ventasVO;

import javax.swing.JOptionPane;

import jdbc.DBHVN;

public class DAOSimulador_ventas {

    /**
     * Returns the highest id, or 0 when the table is empty (NULL read by getInt) or when the query
     * fails.
     */
    public static int max() {
        int volver = 0;
        try {
            DBHVN.conecta();

            String sql = "SELECT max(id) as cod FROM simulador_ventas";

            DBHVN.executeSQLQuery(sql);

            if (DBHVN.resultset.next()) {
                volver = DBHVN.resultset.getInt("cod");
            }

            DBHVN.desconecta();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return volver;
    }

    /**
     * codigo is an int, so the concatenated SQL can only hold a number. With no match the method
     * returns a VO with default fields, not null, and on error it shows a dialog and returns null.
     */
    public static Simulador_ventasVO buscaSimulador_ventas(int codigo) {

        try {
            DBHVN.conecta();

            String busca = "select * from simulador_ventas where id=" + codigo;
            DBHVN.executeSQLQuery(busca);

            // Built before the loop, so it is returned even with zero rows; with several rows the
            // last one's values remain.
            Simulador_ventasVO simulador_ventas = new Simulador_ventasVO();

            while (DBHVN.resultset.next()) {

                simulador_ventas.setId(DBHVN.resultset.getInt("id"));
                simulador_ventas.setChasis(DBHVN.resultset.getString("chasis"));
                simulador_ventas.setProducto_id(DBHVN.resultset.getInt("producto_id"));
                simulador_ventas.setMeses(DBHVN.resultset.getInt("meses"));
                simulador_ventas.setMoneda(DBHVN.resultset.getInt("moneda"));
                simulador_ventas.setTotal(DBHVN.resultset.getDouble("total"));
                simulador_ventas.setEntrega(DBHVN.resultset.getDouble("entrega"));
                simulador_ventas.setSaldo(DBHVN.resultset.getDouble("saldo"));
                // cuota and refuerzo are read as integers while their monto counterparts are
                // doubles, so any fractional value in those two columns would be truncated.
                simulador_ventas.setCuota(DBHVN.resultset.getInt("cuota"));
                simulador_ventas.setMontocuota(DBHVN.resultset.getDouble("montocuota"));
                simulador_ventas.setRefuerzo(DBHVN.resultset.getInt("refuerzo"));
                simulador_ventas.setMontorefuerzo(DBHVN.resultset.getDouble("montorefuerzo"));
                simulador_ventas.setEmpleado_id(DBHVN.resultset.getInt("empleado_id"));
                simulador_ventas.setFecha(DBHVN.resultset.getString("fecha"));
                simulador_ventas.setHora(DBHVN.resultset.getString("hora"));
                simulador_ventas.setTipopersona(DBHVN.resultset.getInt("tipopersona"));
                simulador_ventas.setCi(DBHVN.resultset.getString("ci"));
                simulador_ventas.setTelefono(DBHVN.resultset.getString("telefono"));
                simulador_ventas.setAleatorio(DBHVN.resultset.getInt("aleatorio"));
                simulador_ventas.setVeces(DBHVN.resultset.getInt("veces"));
                simulador_ventas.setVecesgerente(DBHVN.resultset.getInt("vecesgerente"));
                // Here the column label vecesdirector and the setter name differ, so renaming
                // either side must keep this pairing.
                simulador_ventas.setVecessergio(DBHVN.resultset.getInt("vecesdirector"));
                simulador_ventas.setEstado(DBHVN.resultset.getInt("estado"));
                simulador_ventas.setBorrado(DBHVN.resultset.getInt("borrado"));
                simulador_ventas.setConfirmado(DBHVN.resultset.getInt("confirmado"));
                simulador_ventas.setTotalbono(DBHVN.resultset.getDouble("totalbono"));
                simulador_ventas.setFueradentro(DBHVN.resultset.getInt("fueradentro"));
                simulador_ventas.setCondicion(DBHVN.resultset.getInt("condicion"));
                simulador_ventas.setEfectivo(DBHVN.resultset.getDouble("efectivo"));
                simulador_ventas.setVehiculo(DBHVN.resultset.getDouble("vehiculo"));
                simulador_ventas.setCambalache(DBHVN.resultset.getDouble("cambalache"));
                simulador_ventas.setAumentabonogerente(DBHVN.resultset.getDouble("aumentabonogerente"));
                simulador_ventas.setOrigen(DBHVN.resultset.getInt("origen"));
                simulador_ventas.setTotalavender(DBHVN.resultset.getDouble("totalavender"));
                simulador_ventas.setComision(DBHVN.resultset.getDouble("comision"));
                simulador_ventas.setAumentar(DBHVN.resultset.getDouble("aumentar"));
                // color, llanta, interior, equipamiento, camara and buscahuella are read as
                // doubles, so the VO receives numeric values for them.
                simulador_ventas.setColor(DBHVN.resultset.getDouble("color"));
                simulador_ventas.setLlanta(DBHVN.resultset.getDouble("llanta"));
                simulador_ventas.setInterior(DBHVN.resultset.getDouble("interior"));
                simulador_ventas.setEquipamiento(DBHVN.resultset.getDouble("equipamiento"));
                simulador_ventas.setCamara(DBHVN.resultset.getDouble("camara"));
                simulador_ventas.setBuscahuella(DBHVN.resultset.getDouble("buscahuella"));
                simulador_ventas.setMostrar(DBHVN.resultset.getInt("mostrar"));
                simulador_ventas.setProp_entrega(DBHVN.resultset.getDouble("prop_entrega"));
                simulador_ventas.setProp_cantidadcuota(DBHVN.resultset.getDouble("prop_cantidadcuota"));
                simulador_ventas.setProp_montocuota(DBHVN.resultset.getDouble("prop_montocuota"));
                simulador_ventas.setProp_cantidadref(DBHVN.resultset.getDouble("prop_cantidadref"));
                simulador_ventas.setProp_montoref(DBHVN.resultset.getDouble("prop_montoref"));
                simulador_ventas.setProp_total(DBHVN.resultset.getDouble("prop_total"));
                simulador_ventas.setProp_bono(DBHVN.resultset.getDouble("prop_bono"));
                // hora_bono is kept as text, like fecha and hora above.
                simulador_ventas.setHora_bono(DBHVN.resultset.getString("hora_bono"));
                simulador_ventas.setPrecioespecial(DBHVN.resultset.getInt("precioespecial"));
                simulador_ventas.setAprobado(DBHVN.resultset.getInt("aprobado"));

            }

            return simulador_ventas;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar simulador_ventas !!! " + e);
            return null;
        } finally {
            DBHVN.desconecta();
        }
    }
}
