/*
 * Records staff clock-ins in the marcaciones table and reads them back. marIng1 inserts a row with
 * the entry time and photo under the number in the VO's code. marSal1 then updates the row with
 * that number, adding exit time, photo and overtime and marking it finished. Both turn the
 * ImageIcon into a JPEG file, i.jpg in the working directory, and stream that file into the blob
 * column. busMarcacion and busLisMarcacion run SQL supplied by the caller and copy whatever
 * columns it returns. Every method opens and closes the shared DB connection itself.
 */
package Controler;

import Model.EmpleadoVO;
import Model.MarcacionesVO;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMarcacion {

    /**
     * Returns the highest mc_nro, or 0 for an empty table or on an error.
     */
    public static int ultCod() {
        int numero = 0;
        try {
            DB.conecta();
            String sql = "select max(mc_nro) as numero from marcaciones";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getInt("numero");
            }
            return numero;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo numero !!!");
            e.printStackTrace();
            return 0;
        } finally {DB.desconecta();}
    }

    /**
     * The icon is read before connecting; a null photo throws and is reported as "Error al marcar
     * 1ra hora", returning false.
     */
    public static boolean marIng1(MarcacionesVO mar) {
        try {
            ImageIcon i = mar.getMc_entfoto1();
            DB.conecta();
            // The icon's width and height must be positive. An icon without a loaded image has
            // size -1, so the constructor throws and the method returns false.
            BufferedImage buf = new BufferedImage(i.getIconWidth(),
                    i.getIconHeight(),
                    BufferedImage.TYPE_INT_RGB);
            Graphics g = buf.getGraphics();
            // The image is drawn at (1,1), so it is shifted by one pixel, leaving the top row and
            // left column black.
            g.drawImage(i.getImage(), 1, 1, null);

            // Volcamos la imagen a un archivo jpg
            try {
                // A write failure is only reported. The method goes on to read whatever i.jpg is
                // on disk, or fails below if there is none.
                ImageIO.write(buf, "jpg",
                        new File(System.getProperties().getProperty("user.dir") + "/i.jpg"));

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!"+ex);
            }
            // marIng1 and marSal1 use the same file name, so each call overwrites the image from
            // the previous one.
            File f = new File(System.getProperties().getProperty("user.dir") + "/i.jpg");
            FileInputStream s = new FileInputStream(f);
            String sql = "insert into marcaciones (mc_nro, mc_empleado, mc_inghora1, mc_fecha,mc_entfoto1, mc_ingmin)"
                    + "values(?,?,?,?,?,?)";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, mar.getCodigo());
            DB.stmt.setInt(2, mar.getMc_empleado().getCodigo());
            DB.stmt.setString(3, mar.getMc_inghora1());
            DB.stmt.setString(4, mar.getMc_fecha());
            // The JDBC driver reads the stream during executeUpdate, so the file must not change
            // between here and the update.
            DB.stmt.setBinaryStream(5, s, (int) f.length());
            DB.stmt.setString(6, mar.getMc_ingmin());
            DB.stmt.executeUpdate();
            s.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al marcar 1ra hora !!!"+e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Closes the shift that marIng1 opened. The row is found by the VO's code, and the photo goes
     * through the same i.jpg file.
     */
    public static boolean marSal1(MarcacionesVO mar) {
        try {
            DB.conecta();
            ImageIcon i = mar.getMc_salfoto1();
            BufferedImage buf = new BufferedImage(i.getIconWidth(),
                    i.getIconHeight(),
                    BufferedImage.TYPE_INT_RGB);
            Graphics g = buf.getGraphics();
            g.drawImage(i.getImage(), 1, 1, null);

            // Volcamos la imagen a un archivo jpg
            try {
                ImageIO.write(buf, "jpg",
                        new File(System.getProperties().getProperty("user.dir") + "/i.jpg"));

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!"+ex);
            }
            File f = new File(System.getProperties().getProperty("user.dir") + "/i.jpg");
            FileInputStream s = new FileInputStream(f);
            // mc_turfinalizado is always set to 1 here. The number is written into the SQL text,
            // and an unknown number updates no row yet still returns true.
            String sql = "update marcaciones set mc_salhora1=?, mc_salfoto1=?, mc_horaextra=?,mc_turfinalizado = 1, "
                    + "mc_salmin = ? "
                    + " where mc_nro =" + mar.getCodigo();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, mar.getMc_salhora1());
            DB.stmt.setBinaryStream(2, s, (int) f.length());
            DB.stmt.setString(3, mar.getMc_horaextra());
            DB.stmt.setString(4, mar.getMc_salmin());
            DB.stmt.executeUpdate();
            s.close();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al marcar 2da hora !!!"+e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Runs the caller's full query and maps only its first row. With no rows, a fresh
     * MarcacionesVO with constructor defaults is returned; null is returned only when the query
     * fails.
     */
    public static MarcacionesVO busMarcacion(String sql){
        try {
            MarcacionesVO mar = new MarcacionesVO();
            DB.conecta();
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                // Each column is read in its own try, so a query that selects only some columns
                // still fills the others it returns. A missing column is skipped silently.
                try{
                mar.setCodigo(DB.resultset.getInt("mc_nro"));
                }catch(Exception e){}
                // The employee object is created before its code is read, so getMc_empleado() is
                // non-null whenever a row was found.
                mar.setMc_empleado(new EmpleadoVO());
                try{
                mar.getMc_empleado().setCodigo(DB.resultset.getInt("mc_empleado"));
                }catch(Exception e){}
                try{
                mar.setMc_inghora1(DB.resultset.getString("mc_inghora1"));
                }catch(Exception e){}
                try{
                mar.setMc_salhora1(DB.resultset.getString("mc_salhora1"));
                }catch(Exception e){}
                try{
                mar.setMc_turfinalizado(DB.resultset.getInt("mc_turfinalizado"));
                }catch(Exception e){}
                try{
                mar.setMc_liquidado(DB.resultset.getInt("mc_liquidado"));
                }catch(Exception e){}
                try{
                mar.setMc_nroliquidacion(DB.resultset.getInt("mc_nroliquidacion"));
                }catch(Exception e){}
                try{
                mar.setMc_fecha(DB.resultset.getString("mc_fecha"));
                }catch(Exception e){}
                try{
                mar.setBorrado(DB.resultset.getInt("mc_borrado"));
                }catch(Exception e){}
                try{
                mar.setMc_feriado(DB.resultset.getInt("mc_feriado"));
                }catch(Exception e){}
                try{
                mar.setMc_horaextra(DB.resultset.getString("mc_horaextra"));
                }catch(Exception e){}
                try{
                mar.setMc_ingmin(DB.resultset.getString("mc_ingmin"));
                }catch(Exception e){}
                try{
                mar.setMc_salmin(DB.resultset.getString("mc_salmin"));
                }catch(Exception e){}
            }
            return mar;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar marcacion");
            e.printStackTrace();
            return null;
        } finally{
            DB.desconecta();
        }
    }
    /**
     * Same column mapping as busMarcacion, but it reads every row and also loads both photos and
     * mc_justificacion. An empty result gives an empty list, and a failed query gives null.
     */
    public static List<MarcacionesVO> busLisMarcacion(String sql){
        try {
            List<MarcacionesVO> lis= new ArrayList<>();
            DB.conecta();
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                MarcacionesVO mar = new MarcacionesVO();
                try{
                mar.setCodigo(DB.resultset.getInt("mc_nro"));
                }catch(Exception e){}
                mar.setMc_empleado(new EmpleadoVO());
                try{
                mar.getMc_empleado().setCodigo(DB.resultset.getInt("mc_empleado"));
                }catch(Exception e){}
                try{
                mar.setMc_inghora1(DB.resultset.getString("mc_inghora1"));
                }catch(Exception e){}
                try{
                mar.setMc_salhora1(DB.resultset.getString("mc_salhora1"));
                }catch(Exception e){}
                try{
                mar.setMc_turfinalizado(DB.resultset.getInt("mc_turfinalizado"));
                }catch(Exception e){}
                try{
                mar.setMc_liquidado(DB.resultset.getInt("mc_liquidado"));
                }catch(Exception e){}
                try{
                mar.setMc_nroliquidacion(DB.resultset.getInt("mc_nroliquidacion"));
                }catch(Exception e){}
                try{
                mar.setMc_fecha(DB.resultset.getString("mc_fecha"));
                }catch(Exception e){}
                try{
                mar.setBorrado(DB.resultset.getInt("mc_borrado"));
                }catch(Exception e){}
                try{
                mar.setMc_feriado(DB.resultset.getInt("mc_feriado"));
                }catch(Exception e){}
                try{
                mar.setMc_horaextra(DB.resultset.getString("mc_horaextra"));
                }catch(Exception e){}
                try{
                    // A NULL blob leaves an empty ImageIcon rather than null. If the column is not
                    // in the query, the exception skips the setter and the VO keeps its default.
                    ImageIcon m = new ImageIcon();

                    byte[] i = DB.resultset.getBytes("mc_entfoto1");
                    if (i != null) {
                        // ImageIcon decodes the stored bytes, which is how the JPEG written by
                        // marIng1 comes back as a picture.
                        m = new ImageIcon(i);
                    }
                mar.setMc_entfoto1(m);
                }catch(Exception e){}
                try{
                   ImageIcon m = new ImageIcon();
                   byte[] i = DB.resultset.getBytes("mc_salfoto1");
                   if(i != null){
                      m = new ImageIcon(i);
                   }
                   mar.setMc_salfoto1(m);
                }catch(Exception e){}
                try{
                mar.setMc_ingmin(DB.resultset.getString("mc_ingmin"));
                }catch(Exception e){}
                try{
                mar.setMc_salmin(DB.resultset.getString("mc_salmin"));
                }catch(Exception e){}
                try{
                mar.setMc_justificacion(DB.resultset.getInt("mc_justificacion"));
                }catch(Exception e){}
                lis.add(mar);
            }
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lista de marcaciones marcacion");
            e.printStackTrace();
            return null;
        } finally{
            DB.desconecta();
        }
    }

}
