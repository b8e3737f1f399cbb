package formularios;

import Util.DialogoBuscadorSimple;
import Util.InterfaceClientes;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;
import utilidades.ClienteBean;
import utilidades.InterfaceCliente;

/**
 * Client search: lists clientes by cedula, name or surname as the user types; Enter or a double
 * click chooses one. The cedula stays in getCodigo() and is handed back as setOrigen says.
 */
public class DlgBuscadorCiente extends DialogoBuscadorSimple {

    /**
     * origen stays 0 unless setOrigen is called before a choice is made.
     */
    private int origen = 0;
    private String codigo = "";

    public DlgBuscadorCiente(java.awt.Window parent, boolean modal, String titulo) {
        super(parent, modal);
        setTitle(titulo);
        modelo.setColumnIdentifiers(new String[]{"CEDULA", "NOMBRE", "APELLIDO", "R.U.C.", "TELEFONO", "DIRECCION"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
        busElementos();
    }

    @Override
    protected void busElementos() {
        String texto = txtBuscar.getText().trim();
        // The cedula matches as a prefix. Name, surname and "nombre apellido" match anywhere,
        // ignoring case, so "ana gom" finds a client named Ana Gomez.
        llenar("select cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_tel, cli_direc from clientes "
                + "where cli_cedula like ? or cli_nombre ilike ? or cli_apelli ilike ? "
                + "or trim(cli_nombre) || ' ' || trim(cli_apelli) ilike ? order by cli_nombre, cli_apelli limit 300",
                texto + "%", "%" + texto + "%", "%" + texto + "%", "%" + texto + "%");
    }

    /**
     * Hands the chosen cedula back as the origen says: 18 to Solmelix.Form_ticket, 0 (not set)
     * or 1 as a ClienteBean to an owner that shows whole clients (FormClientesSimplificados,
     * FormClientesHVN), otherwise to the owner's buscaCliente.
     */
    @Override
    protected void elegir(int fila) {
        // codigo is kept before handing it back, so getCodigo has it even when no owner takes it.
        codigo = modelo.getValueAt(fila, 0).toString().trim();
        if (origen == 18) {
            // Form_ticket's owner is null: its static pasardatos takes the cedula.
            Solmelix.Form_ticket.pasardatos(codigo);
        } else if (origen <= 1 && getOwner() instanceof InterfaceCliente) {
            ((InterfaceCliente) getOwner()).VisualizarCliente(buscaBean(codigo));
        } else if (getOwner() instanceof InterfaceClientes) {
            ((InterfaceClientes) getOwner()).buscaCliente(codigo);
        }
    }

    /** The whole clientes row of the cedula, each column in the ClienteBean field of its name. */
    private ClienteBean buscaBean(String cedula) {
        // When the cedula is missing or reading fails, the bean comes back empty, never null.
        ClienteBean bean = new ClienteBean();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select * from clientes where cli_cedula = ?")) {
            ps.setString(1, cedula);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    java.sql.ResultSetMetaData md = rs.getMetaData();
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        // A column is copied only when its name equals a ClienteBean field name
                        // exactly, as with cli_nombre.
                        pasaCampo(bean, md.getColumnName(i), rs.getObject(i));
                    }
                }
            }
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Error al leer el cliente: " + e.getMessage());
        }
        return bean;
    }

    private static void pasaCampo(ClienteBean bean, String columna, Object valor) {
        try {
            java.lang.reflect.Field f = ClienteBean.class.getDeclaredField(columna);
            f.setAccessible(true);
            Class<?> t = f.getType();
            // A null column sets String fields to "" and leaves every other field at its default.
            if (valor == null) {
                if (t == String.class) {
                    f.set(bean, "");
                }
            } else if (t == String.class) {
                f.set(bean, valor.toString().trim());
            } else if (t == Integer.class || t == int.class) {
                // A non-numeric value here throws ClassCastException, which is caught, and the
                // field is skipped. Field types other than String, int and Double are never set.
                f.set(bean, ((Number) valor).intValue());
            } else if (t == Double.class) {
                f.set(bean, ((Number) valor).doubleValue());
            }
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            // a column the bean does not carry
        }
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    public String getCodigo() {
        return codigo;
    }
}
