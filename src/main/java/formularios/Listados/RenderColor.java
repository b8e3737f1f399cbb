/*
 * Table cell renderer that colors each row by a date column checked against a collection period
 * that DAOTiempocobranza loads once per renderer. A valid date inside the period gives green;
 * otherwise a non-empty message column gives yellow and an empty one red. Fixed column indices
 * drive the color, and any column the table lacks reads as empty text. Then come per-column
 * overrides for columns 0 and 1 and a final tint for the selected row.
 */
package formularios.Listados;

import Controler.DAOTiempocobranza;

import Model.TiempocobranzaVO;

import Util.utGen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderColor extends DefaultTableCellRenderer {

    private String valor;
    private int colum;
    private utGen ut=new utGen();
    /**
     * Loaded when the renderer is built, so a period changed afterward is not seen by this
     * instance.
     */
    private TiempocobranzaVO tiempo=DAOTiempocobranza.buscaTiempocobranza();


    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // One renderer object paints every cell, so colors are reset on each call before the rules
        // below decide them.
        setBackground(Color.WHITE);
        setForeground(Color.BLACK);

        table.setSelectionBackground(Color.black);
        
        
        // numeric cells are right-aligned, everything else left-aligned
        try{
            // Only whether parsing throws matters; a null cell value also throws here and ends up
            // left-aligned.
            ut.cambNumeroConExepcion(table.getValueAt(row, column).toString().trim());
            setHorizontalAlignment(SwingConstants.RIGHT);
      }catch(Exception e){
           setHorizontalAlignment(SwingConstants.LEFT);
       }

        // Columns 14 (croquis), 9 (date) and 13 (message) are read by fixed index, and a missing
        // or null column leaves "".
        try {
            String croquis = "";
            try {
                croquis = table.getValueAt(row, 14).toString();
            } catch (Exception e) {
            }
            String fecha = "";
            try {
                fecha = table.getValueAt(row, 9).toString();
            } catch (Exception e) {
            }

            String mensaje = "";
            try {
                mensaje = table.getValueAt(row, 13).toString();
            } catch (Exception e) {
            }
            // A valid date counts as in the period when it is on or after the start and strictly
            // before the end; a date equal to the start is green, and one equal to the end falls
            // to yellow or red by the message.
            if(ut.fechaCorrecta(fecha)){
            Date inicio=ut.stringData(tiempo.getFechainicio());
            Date end=ut.stringData(tiempo.getFechafin());
            Date start=ut.stringData(fecha);
            if (start.after(inicio) || start.equals(inicio)) {
                if(start.before(end)){
                	setBackground(new Color(163,228,215));//verde rio
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
                }else{
                        if (!mensaje.trim().equals("")) {
                        setBackground(new Color(248,243,43));//amarillo
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
                    } else {
                        setBackground(new Color(245,183,177));//rojo
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
                    }
                }
            } else {
                if (!mensaje.trim().equals("")) {
                    setBackground(new Color(248,243,43));//amarillo
                    setForeground(Color.BLACK);
                    Font n=new Font("",Font.BOLD,12);
                    this.setFont(n);
                } else {
                    setBackground(new Color(245,183,177));//rojo
                    setForeground(Color.BLACK);
                    Font n=new Font("",Font.BOLD,12);
                    this.setFont(n);
                }
            }
          }else{
                        if (!mensaje.trim().equals("")) {
                        setBackground(new Color(248,243,43));//amarillo
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
                    } else {
                        setBackground(new Color(245,183,177));//rojo
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
                    }
          }
            // Column 0 alone turns yellow when the croquis column says "NO TIENE CROQUIS",
            // whatever the date rule chose.
            if (column == 0 && croquis.equals("NO TIENE CROQUIS")) {
                setBackground(Color.YELLOW);
            }


            if (column == 0 && croquis.equals("NO TIENE CROQUIS")) {
                setBackground(Color.YELLOW);
            }
            // Column 1 turns back to white only when the table has at least 18 columns and column
            // 17 reads "CON SEGURO".
            if (column == 1) {
                if(table.getColumnCount()>=18){
                String seguro = table.getValueAt(row, 17).toString();
                if (seguro.equals("CON SEGURO")) {
                        setBackground(Color.WHITE);
                }
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Applied last, so it overrides every color above; it tests the row at the table's
        // selected column, so all cells of that row are tinted, not just the chosen cell.
        if (table.isCellSelected(row, table.getSelectedColumn())) {
            setBackground(new Color(204,255,159));
        }

        return this;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public void setColum(int colum) {
        this.colum = colum;
    }

}//Class RenderColor
