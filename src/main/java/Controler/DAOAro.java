package Controler;

import Model.AroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Read access to aro_llanta.
 */
public class DAOAro {

    //Devuelve la lista de aros no borrados
    public static List<AroVO> listaAro() {
        // On any error this shows a dialog and returns null, not an empty list, so callers must
        // check for null.
        try {
            final Connection con = Conexion.conectar();
            final String consulta = "select * from aro_llanta where ar_borrado=0 order by ar_aro";
            final ResultSet rs = con.prepareStatement(consulta).executeQuery();//ejecuta el query
            final List<AroVO> lista = new ArrayList<AroVO>();//lista servira para guardar los datos
            while (rs.next()) {
                final AroVO ar = new AroVO();
                ar.setId(rs.getInt("ar_id"));
                ar.setAro(rs.getInt("ar_aro"));
                // A null ar_serie throws here, and the whole listing then returns null.
                ar.setSerie(rs.getString("ar_serie").trim().toUpperCase());
                ar.setBorrado(rs.getInt("ar_borrado"));
                lista.add(ar);
            }
            rs.close();
            con.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar!! " + e);
            return null;
        }
    }

    //lee un aro por su codigo usando la conexion recibida como parametro
    public static AroVO buscaPorCodigo(Connection con, int codigo) throws Exception {
        String busca = "select * from aro_llanta where ar_id=?";
        PreparedStatement ps = con.prepareStatement(busca);
        ps.setInt(1, codigo);
        return busca(ps);
    }

    /**
     * Always returns a non-null AroVO. With no matching row, serie and contador keep their
     * defaults. If several rows match, the last one overwrites the others.
     */
    private static AroVO busca(PreparedStatement ps) throws Exception {
        final ResultSet rs = ps.executeQuery();
        final AroVO ar = new AroVO();
        while (rs.next()) {
            ar.setSerie(rs.getString("ar_serie"));
            ar.setContador(rs.getInt("ar_contador"));
        }
        rs.close();
        ps.close();
        return ar;//me devuelve el aro con el serial y contador
    }

}
