/*
 * Paints JTable cells by row content. A dash separator row in column 0 is yellow and bold, and a
 * "*8" row is black with bold white text. A row whose column 2 holds a whole number from 1 to 999
 * gets a red background, and a selected cell turns light gray. Colors are reset on every call and
 * the checks run in order, so later matches override earlier ones.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderMoroso1 extends DefaultTableCellRenderer{

       private String valor;
       private int colum;
       
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      
      super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
                          
        super.getTableCellRendererComponent(table,value, isSelected, hasFocus, row, column);

            // The single renderer instance is reused for every cell, so colors are reset here.
            // Without this, one cell's colors would leak into the next cell painted.
            setBackground(Color.white);
            setForeground(Color.black);
            table.setSelectionBackground(Color.black);
            
            setHorizontalAlignment(SwingConstants.LEFT);

        try{
            // If column 0 is not a String, the cast throws. The empty catch then skips all styling
            // below, including the selection color.
            String num=(String)table.getValueAt(row, 0);
                // The dash line holds no digits, so cambNumero returns false for it and the row
                // matches.
                if(String.valueOf(table.getValueAt(row, 0)).equals("----------------------------------------------------------------------------------------") && !cambNumero(num))
                {
                    setBackground(Color.yellow);
                    setForeground(Color.black);
                    Font n  = new Font("",Font.BOLD,12);
                    setFont(n);
                    
                }else if(!String.valueOf(table.getValueAt(row, 0)).equals("")){
                   }
                if((String.valueOf(table.getValueAt(row, 0))).equals("*8") && !cambNumero(num))
                   {
                       setBackground(Color.BLACK);
                       setForeground(Color.white);
                       Font n  = new Font("",Font.BOLD,12);
                       setFont(n);                      
                   }
  
                // di must be a String. Integer.parseInt runs only after isNumeric succeeds, so
                // "42" paints red while "0" or "abc" do not.
                String di=(String)table.getValueAt(row, 2);
                if(isNumeric(di)&& Integer.parseInt(di)>0 && Integer.parseInt(di)<1000){
                    setBackground(Color.red);
                }
                    
        // This runs last, so selection wins over every color above. It is reached only if nothing
        // earlier threw.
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
    /**
     * Drops dots and turns commas into dots before parsing. For example, "2,5" becomes "2.5" and
     * returns true, and null throws on replace.
     */
    private boolean cambNumero(String numero)
            {
              //Sustituyo números ajenos al estándar mundial, ni comas, ni puntos.
            String fnumero = numero.replace(".", "").replace(",", ".");
              try {
                //Convierto el numero a double, el parse me genera una excepción si no 
                //lo puede convertir.
                Double.parseDouble( fnumero );
                return true;
              } 
              //Si el numero no cumple con el estándar para escribir numero mundial,
              //se genera mi exception.
              catch( NumberFormatException nfe ) {
                return false;
              }
            }


      /**
       * Returns true only for text Integer.parseInt accepts. "12" gives true, while "1.5" or null
       * gives false.
       */
      private static boolean isNumeric(String cadena){
	try {
		Integer.parseInt(cadena);
		return true;
	} catch (NumberFormatException nfe){
		return false;
	}

    }
      /**
       * Returns true for text Double.parseDouble accepts, such as "0.75". Other non-numeric text
       * gives false.
       */
      private static boolean isDouble(String cadena){
	try {
		Double.parseDouble(cadena);
		return true;
	} catch (NumberFormatException nfe){
		return false;
	}

    }
}
