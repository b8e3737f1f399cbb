/*
 * Maps employee rows into EmpleadoVO objects and inserts new ones. Most reads go through the
 * private lista, or their own try-with-resources blocks, on a fresh Conexion connection that
 * closes on exit. buscaEmpl and alta instead use the shared static DB helper, bracketed by
 * DB.conecta and DB.desconecta in finally. listaEmplXCargo runs on a connection the caller
 * supplies and leaves it open. Every read path ends in cargar, which fills only the columns a
 * query selected, so caller-built SQL may select any subset. Failures show a dialog and yield an
 * empty list or a default VO, except in listaEmplXCargo, where they propagate.
 */
package Controler;

import Model.EmpleadoVO;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Data access for table empleado. emp_nro is the employee code; emp_borrado 1 marks a deleted
 * employee, which the lists leave out.
 */
public class DAOEmpleado {

    /** Non-deleted employees ordered by code; an empty list after an error. */
    public static List<EmpleadoVO> listaEmpl() {
        // The error text is passed so the dialog names the list that failed.
        return lista("select * from empleado where emp_borrado = 0 order by emp_nro", "Error al listar empleados");
    }

    /** Non-deleted employees marked as collectors (emp_cobrador = 1), ordered by code. */
    public static List<EmpleadoVO> ListCobrador() {
        // Same loading path as listaEmpl; only the extra emp_cobrador filter differs.
        return lista("select * from empleado where emp_borrado = 0 and emp_cobrador = 1 order by emp_nro",
                "Error al listar cobradores");
    }

    /**
     * Runs a query the caller built over empleado and fills each row with the columns it
     * selects (other fields keep their defaults). A column named areas goes to setAreas.
     */
    public static List<EmpleadoVO> lis_empSQL(String sql) {
        // The SQL runs unparameterised, exactly as given; no rows or an error give an empty list,
        // never null.
        return lista(sql, "Error al listar empleados");
    }

    /**
     * Non-deleted employees whose code, name and surname, or cedula contain the text typed in the
     * search dialog (case ignored), ordered by surname and name. An empty text lists them all.
     */
    public static List<EmpleadoVO> listaEmplxDato(String dato) {
        List<EmpleadoVO> lista = new ArrayList<>();
        // Four placeholders: the first compares the code as text exactly, the next two try
        // name-surname and surname-name with ilike, and the last looks inside the cedula. For dato
        // " 12 ", index 1 gets "12" and the others "%12%", so employee 12 matches, and so does
        // anyone whose cedula contains 12.
        String sql = "select * from empleado where emp_borrado = 0 and (cast(emp_nro as text) = ? "
                + "or trim(emp_nombre) || ' ' || trim(emp_apelli) ilike ? "
                + "or trim(emp_apelli) || ' ' || trim(emp_nombre) ilike ? or emp_numced ilike ?) "
                + "order by emp_apelli, emp_nombre";
        // dato.trim() runs outside the try, so a null dato throws NullPointerException to the
        // caller instead of showing the dialog.
        String patron = "%" + dato.trim() + "%";
        // Connection and statement close in reverse order when the block ends, whether it succeeds
        // or fails.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, dato.trim());
            ps.setString(2, patron);
            ps.setString(3, patron);
            ps.setString(4, patron);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    lista.add(cargar(rs));
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleados " + e);
            e.printStackTrace();
        }
        return lista;
    }

    /** The employee with that code, deleted or not; code 0 when there is none. */
    public static EmpleadoVO buscaEmpl(int codigo) {
        // Pre-built so that an unknown code or an error returns a VO with default fields rather
        // than null.
        EmpleadoVO empleado = new EmpleadoVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from empleado where emp_nro = ?");
            // Bound directly on DB.stmt with no null check, so a failed prepare ends in the catch
            // and its dialog.
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                empleado = cargar(rs);
            }
            // Closed only on the success path; an exception skips this line.
            rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empleado " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return empleado;
    }

    /**
     * Non-deleted employees assigned (area_trabajo_empleado) to any of the work areas written as
     * "array[13]" or "array[1, 4]", on the caller's connection, ordered by name.
     */
    public static List<EmpleadoVO> listaEmplXCargo(Connection con, String areas) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Every integer in the text is taken, so the "array[" wrapper is ignored: "array[1, 4]"
        // gives [1, 4] and "array[13]" gives [13]. Text with no digits gives an empty array, which
        // any() never matches, so the result is empty.
        Matcher m = Pattern.compile("-?\\d+").matcher(areas);
        while (m.find()) {
            ids.add(Integer.valueOf(m.group()));
        }
        // Built as a SQL integer array on the caller's connection and bound as one parameter, so
        // the number of areas does not change the statement text.
        Array arr = con.createArrayOf("integer", ids.toArray());
        String sql = "select * from empleado where emp_borrado = 0 and emp_nro in "
                + "(select ate_empleado from area_trabajo_empleado where ate_area_trabajo = any(?)) "
                + "order by emp_nombre, emp_apelli";
        List<EmpleadoVO> lista = new ArrayList<>();
        // Only the statement and result set are closed; the connection stays open for the caller,
        // and any SQL error is thrown rather than shown.
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setArray(1, arr);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    lista.add(cargar(rs));
                }
            }
        }
        return lista;
    }

    /**
     * Inserts one employee with the code, the deletion flag and every other field exactly as the
     * VO holds them, without trimming; emp_sena receives getContrasena. The 29 values are bound by
     * position, so a column added to the list needs its placeholder and setter at the same index.
     * Returns true once executeUpdate has run, and false after showing a dialog.
     */
    public static boolean alta(EmpleadoVO empleado) {
        try {
            DB.conecta();
            String sql = "insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_fechaingre, "
                    + "emp_fechanaci, emp_tele1, emp_tele2, emp_tele3, emp_domicilio, emp_nrodomi, emp_dominum, "
                    + "emp_profesion, emp_sena, emp_observacion, emp_ruc, emp_cargo, emp_cobrador, emp_sueldo, "
                    + "emp_horaxdia, emp_turn1, emp_turn2, emp_turn3, emp_turn4, emp_turn5, emp_turn6, emp_turn7, "
                    + "emp_turn8, emp_borrado) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                    + "?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // The code is taken from the VO; nothing here checks that it is free or derives the
            // next one.
            DB.stmt.setInt(1, empleado.getCodigo());
            DB.stmt.setString(2, empleado.getNombre());
            DB.stmt.setString(3, empleado.getApellido());
            DB.stmt.setString(4, empleado.getNumced());
            DB.stmt.setString(5, empleado.getFechaingreso());
            DB.stmt.setString(6, empleado.getFehcanaci());
            DB.stmt.setString(7, empleado.getTelef1());
            DB.stmt.setString(8, empleado.getTelef2());
            DB.stmt.setString(9, empleado.getTelef3());
            DB.stmt.setString(10, empleado.getDoimicilio());
            DB.stmt.setString(11, empleado.getNroDom());
            DB.stmt.setString(12, empleado.getDomicinum());
            DB.stmt.setString(13, empleado.getProfesion());
            DB.stmt.setString(14, empleado.getContrasena());
            DB.stmt.setString(15, empleado.getObservacion());
            DB.stmt.setString(16, empleado.getRuc());
            DB.stmt.setString(17, empleado.getCargo());
            DB.stmt.setInt(18, empleado.getCobrador());
            DB.stmt.setDouble(19, empleado.getSueldo());
            DB.stmt.setDouble(20, empleado.getHoraxdia());
            DB.stmt.setString(21, empleado.getEmp_turn1());
            DB.stmt.setString(22, empleado.getEmp_turn2());
            DB.stmt.setString(23, empleado.getEmp_turn3());
            DB.stmt.setString(24, empleado.getEmp_turn4());
            DB.stmt.setString(25, empleado.getEmp_turn5());
            DB.stmt.setString(26, empleado.getEmp_turn6());
            DB.stmt.setString(27, empleado.getEmp_turn7());
            DB.stmt.setString(28, empleado.getEmp_turn8());
            // The flag is written as given, so an employee saved with borrado 1 is left out of the
            // lists at once.
            DB.stmt.setInt(29, empleado.getBorrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar empleado " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Runs after both the true and the false return.
            DB.desconecta();
        }
    }

    private static List<EmpleadoVO> lista(String sql, String error) {
        List<EmpleadoVO> lista = new ArrayList<>();
        // Result set, statement and connection are all resources of this block and close in that
        // order on exit; rows loaded before a failure stay in the returned list.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                lista.add(cargar(rs));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, error + " " + e);
            e.printStackTrace();
        }
        return lista;
    }

    /** Fills an employee from the current row, reading only the columns the query selected. */
    private static EmpleadoVO cargar(ResultSet rs) throws Exception {
        // Metadata is read again for every row, because cargar receives only the result set;
        // labels are lower-cased so aliases written in any case still match.
        ResultSetMetaData md = rs.getMetaData();
        Set<String> c = new HashSet<>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            c.add(md.getColumnLabel(i).toLowerCase());
        }
        EmpleadoVO e = new EmpleadoVO();
        // Numeric columns go through getInt and getDouble, which read SQL NULL as 0; text columns
        // go through texto.
        if (c.contains("emp_nro")) e.setCodigo(rs.getInt("emp_nro"));
        if (c.contains("emp_borrado")) e.setBorrado(rs.getInt("emp_borrado"));
        if (c.contains("emp_nombre")) e.setNombre(texto(rs, "emp_nombre"));
        if (c.contains("emp_apelli")) e.setApellido(texto(rs, "emp_apelli"));
        if (c.contains("emp_numced")) e.setNumced(texto(rs, "emp_numced"));
        if (c.contains("emp_fechaingre")) e.setFechaingreso(texto(rs, "emp_fechaingre"));
        if (c.contains("emp_fechanaci")) e.setFehcanaci(texto(rs, "emp_fechanaci"));
        if (c.contains("emp_tele1")) e.setTelef1(texto(rs, "emp_tele1"));
        if (c.contains("emp_tele2")) e.setTelef2(texto(rs, "emp_tele2"));
        if (c.contains("emp_tele3")) e.setTelef3(texto(rs, "emp_tele3"));
        if (c.contains("emp_domicilio")) e.setDoimicilio(texto(rs, "emp_domicilio"));
        if (c.contains("emp_nrodomi")) e.setNroDom(texto(rs, "emp_nrodomi"));
        if (c.contains("emp_dominum")) e.setDomicinum(texto(rs, "emp_dominum"));
        if (c.contains("emp_profesion")) e.setProfesion(texto(rs, "emp_profesion"));
        if (c.contains("emp_sena")) e.setContrasena(texto(rs, "emp_sena"));
        if (c.contains("emp_observacion")) e.setObservacion(texto(rs, "emp_observacion"));
        if (c.contains("emp_ruc")) e.setRuc(texto(rs, "emp_ruc"));
        if (c.contains("emp_cargo")) e.setCargo(texto(rs, "emp_cargo"));
        if (c.contains("emp_cobrador")) e.setCobrador(rs.getInt("emp_cobrador"));
        if (c.contains("emp_sueldo")) e.setSueldo(rs.getDouble("emp_sueldo"));
        if (c.contains("emp_horaxdia")) e.setHoraxdia(rs.getDouble("emp_horaxdia"));
        if (c.contains("emp_turn1")) e.setEmp_turn1(texto(rs, "emp_turn1"));
        if (c.contains("emp_turn2")) e.setEmp_turn2(texto(rs, "emp_turn2"));
        if (c.contains("emp_turn3")) e.setEmp_turn3(texto(rs, "emp_turn3"));
        if (c.contains("emp_turn4")) e.setEmp_turn4(texto(rs, "emp_turn4"));
        if (c.contains("emp_turn5")) e.setEmp_turn5(texto(rs, "emp_turn5"));
        if (c.contains("emp_turn6")) e.setEmp_turn6(texto(rs, "emp_turn6"));
        if (c.contains("emp_turn7")) e.setEmp_turn7(texto(rs, "emp_turn7"));
        if (c.contains("emp_turn8")) e.setEmp_turn8(texto(rs, "emp_turn8"));
        // areas is not read from any fixed empleado column; it is filled only when a caller's
        // query selects a column with that label.
        if (c.contains("areas")) e.setAreas(texto(rs, "areas"));
        return e;
    }

    /** A text column trimmed of its char padding, "" for null. */
    private static String texto(ResultSet rs, String columna) throws Exception {
        String s = rs.getString(columna);
        return s == null ? "" : s.trim();
    }
}
