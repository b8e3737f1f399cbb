/*
 * Paints every cell of a row green when column 9, trimmed, equals the text returned by
 * ut.fechaActual(), and red otherwise. Both cases use black bold text, and a selected cell turns
 * light gray.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderMorosoNew extends DefaultTableCellRenderer{

       private String valor;
       private int colum;
       private utGen ut=new utGen();       
       
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      
      super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
                          
        super.getTableCellRendererComponent(table,value, isSelected, hasFocus, row, column);

            // The shared renderer is reused for every cell, so colors are reset before the row
            // checks.
            setBackground(Color.white);
            setForeground(Color.black);
            table.setSelectionBackground(Color.black);
            
            setHorizontalAlignment(SwingConstants.LEFT);

        try{
            String num=(String)table.getValueAt(row, 0);

            // String.valueOf turns null into "null", so an empty column 9 falls into the red
            // branch. Any exception, including a non-String column 0 in the cast above, skips all
            // coloring after the reset.
            if (String.valueOf(table.getValueAt(row, 9)).trim().equals(ut.fechaActual())) {
             setBackground(Color.green);
             setForeground(Color.black);
             Font n  = new Font("",Font.BOLD,12);
             setFont(n);              
          } else {
             setBackground(Color.red);
             setForeground(Color.black);
             Font n  = new Font("",Font.BOLD,12);
             setFont(n);               
          }
         // This runs after the green/red choice, so selection overrides it.
         if(isSelected)
            setBackground(Color.LIGHT_GRAY); 
        }catch(Exception e){}
                
        return this;        
 }
    
    
    public void setValor(String valor)
    {
        this.valor= valor;
    }

    public void setColum(int colum)
    {
        this.colum= colum;
    }



}
