/*
 * Keeps a grid of promissory-note locations in step with the database and edits one record at a
 * time. cargar fills the grid from DAOUbicacionPagare. A row click copies that row's code into
 * codigo and its text into the field. codigo then decides whether GUARDAR inserts (0) or updates,
 * and which record BORRAR flags. After each successful save or delete, nuevo resets the form and
 * cargar reloads the grid, so the grid matches the stored rows again. Each operation opens and
 * closes its own connection.
 */
package formularios;

import Controler.DAOUbicacionPagare;
import Model.UbicacionPagareVO;
import java.sql.Connection;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * ABM of the places where the signed promissory notes (pagares) are kept (ubicacion_pagare):
 * add a place, rename the one selected, or delete it (up_borrado), through DAOUbicacionPagare.
 */
public class FormUbicacionPagare extends javax.swing.JDialog {

    /**
     * Fills the grid at once, so the dialog opens with the current list; codigo starts at 0, the
     * new-record state.
     */
    public FormUbicacionPagare(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnNuevo = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("UBICACION DE PAGARES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("Descripcion:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, -1, -1));
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(95, 10, 320, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 100, -1));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nuevo();
            }
        });
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(115, 45, 100, -1));

        btnBorrar.setText("BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 45, 100, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(325, 45, 90, -1));

        // The model is built in a field initializer, which runs before the constructor body, so it
        // already exists when initComponents assigns it here.
        tabla.setModel(modelo);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // Reads back the clicked row: column 0 holds the code added by cargar, column 1
                // the trimmed description; with no row selected the index is -1 and codigo is left
                // as it was.
                int fila = tabla.getSelectedRow();
                if (fila >= 0) {
                    codigo = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
                    txtDescripcion.setText(tabla.getValueAt(fila, 1).toString());
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 405, 220));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 425, 310));

        setSize(new java.awt.Dimension(455, 360));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Lists the places not deleted. */
    private void cargar() {
        // Clears first so repeated calls do not stack rows; if listar returns null the grid is
        // simply left empty.
        modelo.setRowCount(0);
        List<UbicacionPagareVO> lista = DAOUbicacionPagare.listar();
        if (lista == null) {
            return;
        }
        // One connection serves every per-row lookup below, rather than one connection per row.
        try (Connection con = jdbc.Conexion.conectar()) {
            for (UbicacionPagareVO u : lista) {
                // listar leaves borrado unset, so each row is read back to skip the deleted ones.
                if (DAOUbicacionPagare.busca(con, u.getCodigo()).getBorrado() == 0) {
                    modelo.addRow(new Object[]{u.getCodigo(), u.getUp_descripcion() == null ? "" : u.getUp_descripcion().trim()});
                }
            }
        } catch (Exception e) {
            // A failure part way through leaves the rows already added in the grid.
            JOptionPane.showMessageDialog(this, "Error al listar ubicaciones " + e);
        }
    }

    /**
     * Returns the form to the new-record state: codigo 0 makes the next GUARDAR insert, and BORRAR
     * refuses until a row is clicked again.
     */
    private void nuevo() {
        codigo = 0;
        txtDescripcion.setText("");
        tabla.clearSelection();
        txtDescripcion.requestFocus();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // Stored trimmed and upper-case, so " caja fuerte " is saved as "CAJA FUERTE"; an empty or
        // blank entry is rejected before any connection is opened.
        String descripcion = txtDescripcion.getText().trim().toUpperCase();
        if (descripcion.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la descripcion");
            txtDescripcion.requestFocus();
            return;
        }
        try (Connection con = jdbc.Conexion.conectar()) {
            // codigo 0 means nothing was picked from the grid, so a new record is inserted;
            // otherwise the stored record is loaded and only its description is replaced before
            // modify.
            if (codigo == 0) {
                UbicacionPagareVO u = new UbicacionPagareVO();
                u.setUp_descripcion(descripcion);
                DAOUbicacionPagare.insert(con, u);
            } else {
                UbicacionPagareVO u = DAOUbicacionPagare.busca(con, codigo);
                u.setUp_descripcion(descripcion);
                DAOUbicacionPagare.modify(con, u);
            }
            JOptionPane.showMessageDialog(this, "Guardado correctamente");
            // Reset before the reload so the text field is no longer tied to the saved row; cargar
            // then shows the inserted or renamed entry.
            nuevo();
            cargar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar ubicacion " + e);
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        if (codigo == 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una ubicacion");
            return;
        }
        try (Connection con = jdbc.Conexion.conectar()) {
            UbicacionPagareVO u = DAOUbicacionPagare.busca(con, codigo);
            // The record is kept and only flagged; cargar skips rows whose borrado is not 0, so
            // the place drops out of the list.
            u.setBorrado(1);
            DAOUbicacionPagare.modify(con, u);
            nuevo();
            cargar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al borrar ubicacion " + e);
        }
    }//GEN-LAST:event_btnBorrarActionPerformed

    /** The user who opened the ABM. */
    public void Login(int usuario) {
        this.usuario = usuario;
    }

    //VARIABLES
    private int usuario;
    /**
     * Code of the record being edited; 0 while none is selected.
     */
    private int codigo;
    /**
     * Read-only cells, so a description changes only through the text field and GUARDAR.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[]{"CODIGO", "DESCRIPCION"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDescripcion;
    // End of variables declaration//GEN-END:variables
}
