/*
 * Reads esc_, ti_, emp_ and bie_ rows into TipoIngresoVO, EmpresaVO and BienVO objects, and each
 * method opens its own connection through Conexion.conectar. Every bus method except busBien runs
 * the SQL text the caller passes and keeps only the first row, while listarEscribania lists every
 * escribania row whose esc_borrado is 0. Columns are copied one at a time, each in its own try
 * block, so a column absent from the result leaves that field unset. Failures show a Swing dialog,
 * print the stack trace and return null, and a query with no rows yields an empty list or a blank
 * object.
 */
package Controler;

import Model.BienVO;
import Model.EmpresaVO;
import Model.TipoIngresoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOTipoIngreso {

    /**
     * Escribania rows are carried in TipoIngresoVO, and the esc_fecha column goes into its
     * tg_fecha field.
     */
    public static List<TipoIngresoVO> listarEscribania() {
        try {
            List<TipoIngresoVO> lista = new ArrayList<TipoIngresoVO>();
            Connection conn = Conexion.conectar();
            String sql = "select * from escribania where esc_borrado = 0";
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            // Each row gets a fresh object, so list entries never share state, and an empty result
            // gives an empty list.
            while (rs.next()) {
                TipoIngresoVO tg = new TipoIngresoVO();
                try {
                    tg.setCodigo(rs.getInt("esc_codigo"));
                } catch (Exception e) {
                }
                try {
                    tg.setDescripcion(rs.getString("esc_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tg.setTg_fecha(rs.getString("esc_fecha"));
                } catch (Exception e) {
                }
                try {
                    tg.setBorrado(rs.getInt("esc_borrado"));
                } catch (Exception e) {
                }
                lista.add(tg);
            }
            rs.close();
            conn.close();
            return lista;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar " + e);
            e.printStackTrace();
            // Null replaces the whole list when a failure happens outside the per-column try
            // blocks, for example in connecting or in rs.next.
            return null;
        }
    }

    /**
     * Uses the same column mapping as listarEscribania but for one row of the caller's SQL, so the
     * caller decides the filter, and any rows after the first are ignored.
     */
    public static TipoIngresoVO busEscribania(String sql) {
        try {
            TipoIngresoVO tg = new TipoIngresoVO();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            // When no row matches, the blank TipoIngresoVO created above is still returned, so an
            // empty result shows only as unset fields, never as null.
            if (rs.next()) {
                try {
                    tg.setCodigo(rs.getInt("esc_codigo"));
                } catch (Exception e) {
                }
                try {
                    tg.setDescripcion(rs.getString("esc_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tg.setTg_fecha(rs.getString("esc_fecha"));
                } catch (Exception e) {
                }
                try {
                    tg.setBorrado(rs.getInt("esc_borrado"));
                } catch (Exception e) {
                }
            }
            // All values have been copied out of the result set before either close runs.
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return tg;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar escribania");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the ti_ columns onto the same TipoIngresoVO setters that the escribania methods use for
     * the esc_ columns, so one value type serves both sources.
     */
    public static TipoIngresoVO busTipoIngreso(String sql) {
        try {

            TipoIngresoVO tg = new TipoIngresoVO();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                try {
                    tg.setCodigo(rs.getInt("ti_codigo"));
                } catch (Exception e) {
                }
                try {
                    tg.setDescripcion(rs.getString("ti_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tg.setTg_fecha(rs.getString("ti_fecha"));
                } catch (Exception e) {
                }
                try {
                    tg.setBorrado(rs.getInt("ti_borrado"));
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return tg;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipogasto");
            e.printStackTrace();
            return null;
        }
    }

    public static EmpresaVO busEmpresa(String sql) {
        try {

            EmpresaVO tg = new EmpresaVO();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                try {
                    tg.setCodigo(rs.getInt("emp_cod"));
                } catch (Exception e) {
                }
                try {
                    tg.setEmpresa(rs.getString("emp_empresa"));
                } catch (Exception e) {
                }

                try {
                    tg.setPropietario(rs.getString("emp_propietario"));
                } catch (Exception e) {
                }
                try {
                    tg.setCedula(rs.getString("emp_cedula"));
                } catch (Exception e) {
                }
                try {
                    // The emp_cedulapropietario column is stored through setRucpropietario, so
                    // renaming either side means changing both.
                    tg.setRucpropietario(rs.getString("emp_cedulapropietario"));
                } catch (Exception e) {
                }
                try {
                    // emp_nombre goes through setName and is kept apart from emp_empresa above.
                    tg.setName(rs.getString("emp_nombre"));
                } catch (Exception e) {
                }
                try {
                    tg.setVendedornombre(rs.getString("emp_vendedornombre"));
                } catch (Exception e) {
                }
                 try {
                    tg.setVendedorruc(rs.getString("emp_vendedorruc"));
                } catch (Exception e) {
                }
                 try {
                    tg.setVendedornacionalidad(rs.getString("emp_vendedornacionalidad"));
                } catch (Exception e) {
                }
                 try {
                    tg.setVendedorestadocivil(rs.getString("emp_vendedorestadocivil"));
                } catch (Exception e) {
                }
                 
                 try {
                    tg.setBorrado(rs.getInt("emp_borrado"));
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return tg;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipogasto");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other lookups, this one builds its own statement and binds the item code as a
     * parameter, and it matches only rows whose bie_borrado is 0.
     */
    public static BienVO busBien(String cod) {
        try {

            BienVO tg = new BienVO();
             Connection conn = Conexion.conectar();
                String sql = "SELECT bie_id, bie_codigo, bie_descripcion, bie_fechaingreso, bie_moneda, bie_valorinicial, "+
                "bie_valortasado, bie_observacion, bie_baja, bie_fechabaja, bie_motivo, bie_deposito, bie_usuariocarga, "+
                "bie_usuariomodi, bie_fechamodi, bie_pccarga, bie_pcmodi, bie_borrado FROM bien where bie_borrado = 0 "+
                "and bie_codigo=?";
             PreparedStatement ps = conn.prepareStatement(sql);
             ps.setString(1, cod);
             ResultSet rs = ps.executeQuery();
            // If no such row has that code, a blank BienVO is returned rather than null.
            if (rs.next()) { 
                try {
                    // The integer bie_id goes into the codigo field, and the bie_codigo text that
                    // was searched on goes into codigobien, so codigo here is not the value that
                    // was passed in.
                    tg.setCodigo(rs.getInt("bie_id"));
                } catch (Exception e) {
                }
                try {
                    tg.setDescripcion(rs.getString("bie_descripcion"));
                } catch (Exception e) {
                }
                try {
                    tg.setCodigobien(rs.getString("bie_codigo"));
                } catch (Exception e) {
                }
                try {
                    tg.setFechaingreso(rs.getString("bie_fechaingreso"));
                } catch (Exception e) {
                }
                try {
                    tg.setMoneda(rs.getInt("bie_moneda"));
                } catch (Exception e) {
                }
                try {
                    tg.setValorinicial(rs.getDouble("bie_valorinicial"));
                } catch (Exception e) {
                }
                try {
                    tg.setValortasado(rs.getDouble("bie_valortasado"));
                } catch (Exception e) {
                }
                try {
                    tg.setObservacion(rs.getString("bie_observacion"));
                } catch (Exception e) {
                }
                try {
                    tg.setBaja(rs.getInt("bie_baja"));
                } catch (Exception e) {
                }
                try {
                    tg.setFechabaja(rs.getString("bie_fechabaja"));
                } catch (Exception e) {
                }
                try {
                    tg.setMotivo(rs.getString("bie_motivo"));
                } catch (Exception e) {
                }
                try {
                    tg.setDeposito(rs.getInt("bie_deposito"));
                } catch (Exception e) {
                }
                try {
                    tg.setUsuariocarga(rs.getInt("bie_usuariocarga"));
                } catch (Exception e) {
                }
                try {
                    tg.setUsuariomodi(rs.getInt("bie_usuariomodi"));
                } catch (Exception e) {
                }
                try {
                    tg.setFechamodi(rs.getString("bie_fechamodi"));
                } catch (Exception e) {
                }
                try {
                    tg.setPccarga(rs.getString("bie_pccarga"));
                } catch (Exception e) {
                }                
                try {
                    tg.setPcmodi(rs.getString("bie_pcmodi"));
                } catch (Exception e) {
                }
                try {
                    tg.setBorrado(rs.getInt("bie_borrado"));
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return tg;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar tipogasto");
            e.printStackTrace();
            return null;
        }
    }

}
