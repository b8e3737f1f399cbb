/*
 * Table cell renderer that colors each row by comparing the date in column 10 with today's date
 * from utGen. A valid date of today or later paints the row green, and an earlier or unparseable
 * date paints it red, both in bold. Cells are always left-aligned, and the selected row gets a
 * final light-green tint.
 */
package formularios.Listados;

import Util.utGen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderColorAgendaChapa extends DefaultTableCellRenderer {

    private String valor;
    private int colum;
    private utGen ut=new utGen();


    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // The renderer object is reused for every cell, so colors are reset before each decision.
        setBackground(Color.WHITE);
        setForeground(Color.BLACK);

        table.setSelectionBackground(Color.black);
        
                    setHorizontalAlignment(SwingConstants.LEFT);

        try {
            String croquis = "";
            try {
                croquis = table.getValueAt(row, 14).toString();
            } catch (Exception e) {
            }
            String fecha = "";
            try {
                fecha = table.getValueAt(row, 10).toString();
            } catch (Exception e) {
            }

            String mensaje = "";
            try {
                mensaje = table.getValueAt(row, 13).toString();
            } catch (Exception e) {
            }
            // Today's date is taken again on every call, so rows change color once the date
            // passes.
            Date end=ut.stringData(ut.fechaActual());
            if(ut.fechaCorrecta(fecha)){
            Date start=ut.stringData(fecha);
            // A date equal to today counts as current and is green; yesterday is red.
            if (start.after(end) || start.equals(end)) {
                    setBackground(new Color(163,228,215));//verde rio
                        setForeground(Color.BLACK);
                        Font n=new Font("",Font.BOLD,12);
                        this.setFont(n);
            } else {
                    setBackground(new Color(245,183,177));//rojo
                    setForeground(Color.BLACK);
                    Font n=new Font("",Font.BOLD,12);
                    this.setFont(n);
            }
            }else{
                    setBackground(new Color(245,183,177));//rojo
                    setForeground(Color.BLACK);
                    Font n=new Font("",Font.BOLD,12);
                    this.setFont(n);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Runs last and overrides the date color; it checks the row at the table's selected
        // column, so the whole selected row is tinted.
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

}//Class RenderColorAgendaChapa
