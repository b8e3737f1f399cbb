/*
 * Colors JTable rows by column 1. Rows labeled "MENU" or "BOTONES" get a light red background and
 * all others a gray one, always with black text; a selected cell turns green.
 */
package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderRol extends DefaultTableCellRenderer{
       private utGen ut=new  utGen();
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      
      super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        setBackground(new Color(215,219,221));
            setForeground(Color.black);
            
            // Column 1 must be non-null because toString is called on it with no guard. trim lets
            // padded labels still match.
            if(table.getValueAt(row,1).toString().trim().equals("MENU"))
                setBackground(new Color(243,125,125));
            if(table.getValueAt(row,1).toString().trim().equals("BOTONES"))
                setBackground(new Color(243,125,125));
        if(isSelected)
            setBackground(new Color(169,223,191));
        
        return this;        
 }
   

   
}
