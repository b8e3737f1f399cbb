/*
 * Looks up suppliers in the proveedores table as the user types and, on a choice, keeps the
 * supplier's code and passes it on according to origen, which is fixed in the constructor. With
 * origen 1 the row is read again in full into a ProveedorBean for the owner; with origen 2 only
 * the code is passed; with any other origen the code is just kept for getCodigo.
 */
package formularios;

import Util.DialogoBuscadorSimple;
import Util.InterfaceProveedores;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;
import utilidades.InterfaceProveedor;
import utilidades.ProveedorBean;

/**
 * Supplier search: lists proveedores by code, name or R.U.C. as the user types; Enter or a double
 * click chooses one. The code stays in getCodigo() and is handed back as origen says.
 */
public class DlgBuscadorProveedor extends DialogoBuscadorSimple {

    private int origen;
    private int codigo = 0;

    public DlgBuscadorProveedor(java.awt.Window parent, boolean modal, String titulo, int origen) {
        super(parent, modal);
        this.origen = origen;
        setTitle(titulo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "PROVEEDOR", "R.U.C.", "TELEFONO", "CIUDAD"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        // The first search runs with an empty text, which turns each pattern into "%", so the list
        // opens filled before anything is typed.
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // Code and R.U.C. match from the start, the name anywhere: typing 80 lists codes and
        // R.U.C.s beginning with 80 and names containing 80. The three patterns fill the
        // placeholders in order.
        llenar("select prov_cod, prov_descr, prov_ruc, prov_telef, prov_ciuda from proveedores "
                + "where cast(prov_cod as varchar) like ? or prov_descr ilike ? or prov_ruc ilike ? "
                + "order by prov_descr limit 300",
                texto + "%", "%" + texto + "%", texto + "%");
    }

    /**
     * Keeps the supplier's code for getCodigo. origen 1 (the supplier ABM) gets the whole row as a
     * ProveedorBean, origen 2 the code through buscaProveedor.
     */
    @Override
    protected void elegir(int fila) {
        codigo = Integer.parseInt(modelo.getValueAt(fila, 0).toString().trim());
        // Each delivery also requires the owner to implement the matching interface; otherwise the
        // code is only kept.
        if (origen == 1 && getOwner() instanceof InterfaceProveedor) {
            ProveedorBean bean = buscaBean(codigo);
            // A missing row or a read error gives null, and then the owner is not called.
            if (bean != null) {
                ((InterfaceProveedor) getOwner()).VisualizarProveedor(bean);
            }
        }
        if (origen == 2 && getOwner() instanceof InterfaceProveedores) {
            ((InterfaceProveedores) getOwner()).buscaProveedor(codigo);
        }
    }

    private ProveedorBean buscaBean(int cod) {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select * from proveedores where prov_cod = ?")) {
            ps.setInt(1, cod);
            try (ResultSet rs = ps.executeQuery()) {
                // null here means the code is no longer found in proveedores.
                if (!rs.next()) {
                    return null;
                }
                ProveedorBean p = new ProveedorBean();
                p.setProv_cod(rs.getInt("prov_cod"));
                // Text columns go through texto so the bean gets trimmed values and an empty
                // string instead of null.
                p.setProv_descr(texto(rs.getString("prov_descr")));
                p.setProv_telef(texto(rs.getString("prov_telef")));
                p.setProv_fax(texto(rs.getString("prov_fax")));
                p.setProv_email(texto(rs.getString("prov_email")));
                p.setProv_ciuda(texto(rs.getString("prov_ciuda")));
                p.setProv_direc(texto(rs.getString("prov_direc")));
                p.setProv_conta(texto(rs.getString("prov_conta")));
                p.setProv_obs(texto(rs.getString("prov_obs")));
                p.setProv_ruc(texto(rs.getString("prov_ruc")));
                p.setProv_dv(texto(rs.getString("prov_dv")));
                return p;
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer el proveedor: " + e.getMessage());
            return null;
        }
    }

    private static String texto(String s) {
        return s == null ? "" : s.trim();
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
