/*
 * Paints the cells of a JTable by the content of each row. A row whose column 0 holds the dash
 * separator line turns yellow and bold, and a "*8" row turns black with bold white text. Column 5
 * of other non-empty rows not headed by "N°. CREDITO" turns red with white text, and a row whose
 * column 2 holds a whole number from 1 to 999 gets a red background. Colors are reset on each call
 * and the checks run in order, so a later match overrides an earlier one.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderMoroso extends DefaultTableCellRenderer{

       private String valor;
       private int colum;
       
       
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      
      super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
                          
          // c is what DefaultTableCellRenderer returns, which is the renderer itself, so setting
          // colors on c below changes the same component this method returns.
          Component c = super.getTableCellRendererComponent(table,value, isSelected, hasFocus, row, column);

            // One renderer instance paints every cell, so the colors are reset here. Without this
            // reset, a color chosen for one cell would carry into the next cell painted.
            setBackground(Color.white);
            setForeground(Color.black);
            table.setSelectionBackground(Color.black);
            
            setHorizontalAlignment(SwingConstants.LEFT);

        try{
            // A column-0 value that is not a String throws ClassCastException here. The empty
            // catch then leaves the cell with only the white reset, and no selection color is
            // applied.
            String num=(String)table.getValueAt(row, 0);
                // The dash text has no digits, so cambNumero leaves it unchanged and
                // Double.parseDouble rejects it. The second test is therefore true for this row.
                if(String.valueOf(table.getValueAt(row, 0)).equals("----------------------------------------------------------------------------------------") && !cambNumero(num))
                {
                    setBackground(Color.yellow);
                    setForeground(Color.black);
                    Font n  = new Font("",Font.BOLD,12);
                    setFont(n);
                    
                }else{
                                     //NUMERO DE CREDITO
                      
                    if(!String.valueOf(table.getValueAt(row, 0)).equals(""))
                    {
                        // Splitting "N°. CREDITO - 123" gives "N°. CREDITO" as ver[0], which marks
                        // the header row and keeps it out of the red column.
                        String[] ver=String.valueOf(table.getValueAt(row, 0)).toString().split(" - ");
                        if(!ver[0].equals("N°. CREDITO"))
                        {
                            if(column==5)
                            {
                              c.setBackground(Color.red);
                              c.setForeground(Color.white);  
                            }
                            
                        }
                    }
                    
                }
                // This check runs after the if/else above, so a "*8" row gets black with white
                // text even though it already went through the else branch.
                if((String.valueOf(table.getValueAt(row, 0))).equals("*8") && !cambNumero(num))
                   {
                       setBackground(Color.BLACK);
                       setForeground(Color.white);
                       Font n  = new Font("",Font.BOLD,12);
                       setFont(n);                      
                   }
  
                String di=(String)table.getValueAt(row, 2);
                // isNumeric guards parseInt. "15" paints red, while "0", "1000", "2.5" or null
                // leave the background as set above.
                if(isNumeric(di)&& Integer.parseInt(di)>0 && Integer.parseInt(di)<1000){
                    setBackground(Color.red);
                }
                    
        // This runs last, so a selected row shows light gray over every color picked above.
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
     * Reads a number written with dots as thousand marks and a comma as the decimal mark. For
     * example, "1.234,56" becomes "1234.56" and returns true, non-numeric text returns false, and
     * null throws on replace.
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
       * Returns true only for text that Integer.parseInt accepts, such as "-7". Null, "" and "3.5"
       * return false.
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
       * Returns true for text that Double.parseDouble accepts, such as "3.5" or "1e3". Other
       * non-numeric text returns false.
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
