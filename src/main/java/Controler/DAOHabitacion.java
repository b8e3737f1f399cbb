/*
 * Reads and writes rows of the habitaciones table. The six h_imagenN methods each load a file from
 * disk and store its bytes into one image column of the rows that match a room number and h_tipo,
 * using the shared static DB helper. busHabitacion and ultCod open their own connection through
 * Conexion.conectar, while lisHabitacion uses the separate static DB2 helper. busHabitacion and
 * lisHabitacion run SQL text supplied by the caller and map each column into a HabitacionVO,
 * turning stored image bytes into ImageIcon objects. Errors are shown in Swing dialogs, and those
 * two read methods also log them through utLib.
 */
package Controler;

import Model.HabitacionVO;

import Util.utLib;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB2;

public class DAOHabitacion {

    /**
     * Shared utLib instance whose errorTxt is called when busHabitacion or lisHabitacion fail.
     */
    static utLib ut = new utLib();
    //image 1

    public static boolean h_imagen1(String direccion, int numhabitacion, int tipo) {
        // The file at direccion is streamed into h_imagen1 of every row whose h_numerohabitacion
        // equals numhabitacion and whose h_tipo equals tipo. Both numbers are concatenated into
        // the SQL; only the image is a bound parameter.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen1=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo = "+tipo;

            DB.executeSqlPs(sql);
            // The length passed is the file size in bytes cast to int, so a 250000-byte file sends
            // all 250000 bytes as the column value.
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            // True means executeUpdate ran, even if no row matched the room number and type.
            return true;

        } catch (Exception e) {
            // A missing file, a failed prepare or a database error all land here: the user sees a
            // dialog naming image 1, and false is returned.
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 1 !!!" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }

//image 2
    public static boolean h_imagen2(String direccion, int numhabitacion, int tipo) {
        // Same steps as h_imagen1, but the bytes go to h_imagen2.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen2=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo = "+tipo;

            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 2 !!!" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }

//image 3
    public static boolean h_imagen3(String direccion, int numhabitacion, int tipo) {
        // Same steps as h_imagen1, targeting h_imagen3.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen3=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo = "+tipo;

            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 3 !!!" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }

// imagen 4
    public static boolean h_imagen4(String direccion, int numhabitacion, int tipo) {
        // Same steps as h_imagen1, targeting h_imagen4; the missing space after the equals sign in
        // the h_tipo condition does not change the SQL's meaning.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen4=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo ="+tipo;

            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 4" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }

//imagen 5
    public static boolean h_imagen5(String direccion, int numhabitacion, int tipo) {
        // Same steps as h_imagen1, targeting h_imagen5.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen5=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo ="+tipo;

            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 5" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }

//imagen 6
    public static boolean h_imagen6(String direccion, int numhabitacion, int tipo) {
        // Same steps as h_imagen1, targeting h_imagen6.
        try {
            DB.conecta();
            File f = new File(direccion);
            FileInputStream s = new FileInputStream(f);
            String sql = "update habitaciones set h_imagen6=? where h_numerohabitacion ="
                    + numhabitacion +" and h_tipo ="+tipo;

            DB.executeSqlPs(sql);
            DB.stmt.setBinaryStream(1, s, (int) f.length());

            DB.stmt.executeUpdate();
            s.close();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar imagen 6" + e);
        e.printStackTrace();
        return false;
        } finally {
            DB.desconecta();
        }
    }
//cargar

    public static HabitacionVO busHabitacion(String sql) {
        // sql must be a full SELECT built by the caller, and only its first row is used. The VO is
        // created before the query, so when no row comes back the caller gets an empty
        // HabitacionVO rather than null. Null is returned only when the connection or the query
        // itself fails.
        try {
            Connection con = Conexion.conectar();
            HabitacionVO hab = new HabitacionVO();
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                // Each column is read in its own try, so a column absent from the caller's SELECT
                // just leaves that field at the VO's default. For example, a query selecting only
                // h_codigo and h_descripcion fills those two fields, and the rest stay at their
                // defaults.
                try {
                    hab.setCodigo(rs.getInt("h_codigo"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_estado(rs.getInt("h_estado"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_descripcion(rs.getString("h_descripcion"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_cantcuartos(rs.getInt("h_cantcuartos"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_tipohabitacion(rs.getInt("h_tipohabitacion"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_especificacionhabitacion(rs.getString("h_especificacionhabitacion"));
                } catch (Exception e) {
                }              
                try {
                    hab.setH_tipo(rs.getInt("h_tipo"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_costoxhora(rs.getDouble("h_costoxhora"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_costoxdia(rs.getDouble("h_costoxdia"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_costoadicional(rs.getDouble("h_costoadicional"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_costoxsemana(rs.getDouble("h_costoxsemana"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_costoespecial(rs.getDouble("h_costoespecial"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_ubicacion(rs.getString("h_ubicacion"));
                } catch (Exception e) {
                }
                try {
                    hab.setH_numerohabitacion(rs.getInt("h_numerohabitacion"));
                } catch (Exception e) {
                }
                try {
                    hab.setBorrado(rs.getInt("h_borrado"));
                } catch (Exception e) {
                }
                //imagen1
                try {
                    // Image columns become an ImageIcon only when non-null, so a row without a
                    // stored picture keeps the VO's default for that image.
                    byte[] i = null;

                    i = rs.getBytes("h_imagen1");
                    if (i != null) {
                        hab.setH_imagen1(new ImageIcon(i));
                    }

                } catch (Exception e) {
                    // Unlike the other five image reads, a failure on h_imagen1 is shown to the
                    // user, for instance when the SELECT does not include that column.
                    JOptionPane.showMessageDialog(null, e);
                }

                //imagen2
                try {
                    byte[] i = null;

                    i = rs.getBytes("h_imagen2");
                    if (i != null) {
                        hab.setH_imagen2(new ImageIcon(i));
                    }
                } catch (Exception e) {
                }

                //imagen3
                try {
                    byte[] i = null;

                    i = rs.getBytes("h_imagen3");
                    if (i != null) {
                        hab.setH_imagen3(new ImageIcon(i));
                    }
                } catch (Exception e) {
                }

                //imagen4
                try {
                    byte[] i = null;

                    i = rs.getBytes("h_imagen4");
                    if (i != null) {
                        hab.setH_imagen4(new ImageIcon(i));
                    }
                } catch (Exception e) {
                }

                //imagen5
                try {
                    byte[] i = null;

                    i = rs.getBytes("h_imagen5");
                    if (i != null) {
                        hab.setH_imagen5(new ImageIcon(i));
                    }
                } catch (Exception e) {
                }

                //imagen6
                try {
                    byte[] i = null;

                    i = rs.getBytes("h_imagen6");
                    if (i != null) {
                        hab.setH_imagen6(new ImageIcon(i));
                    }
                } catch (Exception e) {
                }
            }

            // The result set and connection opened above are closed on this normal path before the
            // filled VO is returned.
            rs.close();
            con.close();
            return hab;
        } catch (Exception e) {
            // Reached when connecting, preparing or executing the caller's SQL fails. The error is
            // shown, printed and passed to utLib.errorTxt tagged DAOhabitaciones, and null is
            // returned.
            JOptionPane.showMessageDialog(null, "Error al buscar habitaciones " + e);
            e.printStackTrace();
            ut.errorTxt("error " + e, "DAOhabitaciones");
            return null;

        }
    }
    
    public static List<HabitacionVO> lisHabitacion(String sql) {
        // The outer try exists so that DB2.desconecta runs in finally after either the list or
        // null is returned.
        try {
            try {
                DB2.conecta();
                // One HabitacionVO is appended per row of the caller's query, in the order the
                // query returns them; an empty result yields an empty list, not null.
                List<HabitacionVO> lis = new ArrayList<>();
                DB2.executeSQLQuery(sql);
                // Rows are read from the static DB2.resultset that executeSQLQuery filled, so
                // nothing else should use DB2 until this loop and the disconnect finish.
                while (DB2.resultset.next()) {
                    HabitacionVO hab = new HabitacionVO();
                 
                    try {
                        hab.setH_tipo(DB2.resultset.getInt("h_tipo"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setCodigo(DB2.resultset.getInt("h_codigo"));
                           } catch (Exception e) {
                    }
                    try {
                        hab.setH_estado(DB2.resultset.getInt("h_estado"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_descripcion(DB2.resultset.getString("h_descripcion"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_cantcuartos(DB2.resultset.getInt("h_cantcuartos"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_tipohabitacion(DB2.resultset.getInt("h_tipohabitacion"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_especificacionhabitacion(DB2.resultset.getString("h_especificacionhabitacion"));
                    } catch (Exception e) {
                    }
                        // Unlike busHabitacion, the list also reads h_imghabitacion into its own
                        // ImageIcon, skipping it when the value is null or the column is absent.
                        try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imghabitacion");
                        if (i != null) {
                            hab.setH_imghabitacion(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_costoxhora(DB2.resultset.getDouble("h_costoxhora"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_costoxdia(DB2.resultset.getDouble("h_costoxdia"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_costoadicional(DB2.resultset.getDouble("h_costoadicional"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_costoxsemana(DB2.resultset.getDouble("h_costoxsemana"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_costoespecial(DB2.resultset.getDouble("h_costoespecial"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_ubicacion(DB2.resultset.getString("h_ubicacion"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setH_numerohabitacion(DB2.resultset.getInt("h_numerohabitacion"));
                    } catch (Exception e) {
                    }
                    try {
                        hab.setBorrado(DB2.resultset.getInt("h_borrado"));
                    } catch (Exception e) {
                    }
                   

                    //imagen1
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen1");
                        if (i != null) {
                            hab.setH_imagen1(new ImageIcon(i));
                        }

                    } catch (Exception e) {
                         // As in busHabitacion, only a failure on h_imagen1 is reported in a
                         // dialog; for a SELECT without that column, this dialog appears once per
                         // row.
                         JOptionPane.showMessageDialog(null, e);
                    }

                    //imagen2
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen2");
                        if (i != null) {
                            hab.setH_imagen2(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }

                    //imagen3
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen3");
                        if (i != null) {
                            hab.setH_imagen3(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }

                    //imagen4
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen4");
                        if (i != null) {
                            hab.setH_imagen4(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }

                    //imagen5
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen5");
                        if (i != null) {
                            hab.setH_imagen5(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }

                    //imagen6
                    try {
                        byte[] i = null;

                        i = DB2.resultset.getBytes("h_imagen6");
                        if (i != null) {
                            hab.setH_imagen6(new ImageIcon(i));
                        }
                    } catch (Exception e) {
                    }

                    lis.add(hab);
                }
                return lis;
            } catch (Exception e) {
                // Any failure while reading rows discards the rows collected so far and returns
                // null, after showing, printing and logging the error.
                JOptionPane.showMessageDialog(null, "Error al listar habitaciones " + e);
                e.printStackTrace();
                ut.errorTxt("error " + e, "DAOhabitaciones");
                return null;

            }
        } finally {
            DB2.desconecta();
        }
    }
  // *****************	 Devuelve el último codigo en la tabla de habitaciones *****************
    public static int ultCod() {
        // Returns the highest h_codigo; for codes 1, 4 and 7 it returns 7. It also returns 0 both
        // when the query fails and when the table is empty, because MAX over no rows yields SQL
        // NULL and getInt maps NULL to 0, so callers cannot tell those two cases apart.
        try {
            int codigo = 0;
            Connection con = Conexion.conectar();
            String sql = "select max(h_codigo) as codigo from habitaciones";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                codigo = rs.getInt("codigo");
            }
            // The connection is closed before the result set here, the reverse of busHabitacion's
            // order.
            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
            return codigo;

        } catch (Exception e) {
            // The dialog shows no exception details, and nothing is printed or logged, unlike the
            // other read methods.
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo");
            return 0;

        }
    }
    
    
}
