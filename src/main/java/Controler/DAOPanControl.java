package Controler;

import Model.PanControlVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for table pancontrol, the one row of settings of this installation.
 */
public class DAOPanControl {

    /** The first row; a VO with code 0 when there is none. */
    public static PanControlVO busca() {
        PanControlVO pan = new PanControlVO();
        try {
            DB.conecta();
            DB.executeSQLQuery("select * from pancontrol order by pc_nro limit 1");
            if (DB.resultset.next()) {
                pan.setCodigo(DB.resultset.getInt("pc_nro"));
                pan.setPc_sendevolucion(DB.resultset.getInt("pc_sendevolucion"));
                pan.setPc_seneliminar(DB.resultset.getInt("pc_seneliminar"));
                pan.setPc_devsena(DB.resultset.getString("pc_devsena"));
                pan.setPc_elisena(DB.resultset.getString("pc_elisena"));
                pan.setPc_impresora(DB.resultset.getString("pc_impresora"));
                pan.setPc_imppro(DB.resultset.getInt("pc_imppro"));
                pan.setPc_tipcieimp(DB.resultset.getInt("pc_tipcieimp"));
                pan.setPc_fecventa(DB.resultset.getInt("pc_fecventa"));
                pan.setPc_tipnegocio(DB.resultset.getInt("pc_tipnegocio"));
                pan.setPc_cstock(DB.resultset.getInt("pc_cstock"));
                pan.setPc_implegal(DB.resultset.getString("pc_implegal"));
                pan.setPc_implegalRecibo(DB.resultset.getString("pc_implegalrecibo"));
                pan.setPc_logo(DB.resultset.getString("pc_logo"));
                pan.setPc_empresa(DB.resultset.getInt("pc_empresa"));
                pan.setPc_feccobro(DB.resultset.getInt("pc_feccobro"));
                pan.setPc_moneda(DB.resultset.getInt("pc_moneda"));
                pan.setPc_deposito(DB.resultset.getInt("pc_deposito"));
                pan.setPc_cjxusuario(DB.resultset.getInt("pc_cjxusuario"));
                pan.setPc_cjxfecha(DB.resultset.getInt("pc_cjxfecha"));
                pan.setPc_preventa(DB.resultset.getInt("pc_preventa"));
                pan.setPc_tiprecadelanto(DB.resultset.getInt("pc_tiprecadelanto"));
                pan.setPc_venta2(DB.resultset.getInt("pc_venta2"));
                pan.setPc_tipnota(DB.resultset.getInt("pc_tipnota"));
                pan.setPc_area(DB.resultset.getString("pc_area"));
                pan.setPc_boton1cobro(DB.resultset.getInt("pc_boton1cobro"));
                pan.setPc_boton2cobro(DB.resultset.getInt("pc_boton2cobro"));
                pan.setPc_controlalimite(DB.resultset.getInt("pc_controlalimite"));
                pan.setPc_local(DB.resultset.getInt("pc_local"));
                pan.setPc_mintolerancia(DB.resultset.getInt("pc_mintolerancia"));
                pan.setPc_porcentajeprecios(DB.resultset.getInt("pc_porcentajeprecios"));
                pan.setPc_stockceroventa(DB.resultset.getInt("pc_stockceroventa"));
                pan.setPc_tipoprevisualizacion(DB.resultset.getInt("pc_tipoprevisualizacion"));
                pan.setPc_ventadirecta(DB.resultset.getInt("pc_ventadirecta"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar panel de control " + e);
        } finally {
            DB.desconecta();
        }
        return pan;
    }

    public static int ultCod() {
        int ultimo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select coalesce(max(pc_nro),0) as codigo from pancontrol");
            if (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
        } finally {
            DB.desconecta();
        }
        return ultimo;
    }

    public static boolean alta(PanControlVO pan) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into pancontrol(pc_nro, pc_sendevolucion, pc_seneliminar, pc_devsena, pc_elisena, pc_impresora, pc_imppro, pc_logo) values(?,?,?,?,?,?,?,?)");
            DB.stmt.setInt(1, pan.getCodigo());
            DB.stmt.setInt(2, pan.getPc_sendevolucion());
            DB.stmt.setInt(3, pan.getPc_seneliminar());
            DB.stmt.setString(4, pan.getPc_devsena());
            DB.stmt.setString(5, pan.getPc_elisena());
            DB.stmt.setString(6, pan.getPc_impresora());
            DB.stmt.setInt(7, pan.getPc_imppro());
            DB.stmt.setString(8, pan.getPc_logo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar panel de control " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
