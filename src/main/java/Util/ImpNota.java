/*
 * Prints sales receipts and notes on one page. Header values come from a string array and item
 * rows from a list of string arrays, each drawn at fixed coordinates in 1/72-inch units. Each
 * method builds its own local Printable that captures its arguments and draws only when asked for
 * page index 0. The Printable goes either to a java.awt.print PrinterJob with a custom imageable
 * area, sometimes after a print dialog, or to a javax.print DocPrintJob on the default print
 * service. The receipt methods read datos[0] through datos[12] and indices 0 to 4 of each list
 * row, so shorter arrays make print() throw.
 */
package Util;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSize;
import javax.swing.JOptionPane;

/**
 * Holds no fields, so every method is independent and can be called on any instance in any order.
 */
public class ImpNota {
    
    /**
     * Does nothing; the instance only gives access to the printing methods, which keep no state
     * between calls.
     */
    public ImpNota() {

    }        
    
    /**
     * Prints one page of small labels "10|" through "400|" along a single line. Each label starts
     * at the x coordinate its number shows, so the sheet shows where the horizontal coordinates of
     * the receipt layouts land on paper. The job runs only when the user confirms the print
     * dialog.
     */
    public void Regla() {
        try {            
            // Gets a fresh job on each call. Its default page format is then given a new Paper
            // that keeps Paper's default size; only the imageable area is changed.
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf= pj.defaultPage();
            Paper paper= new Paper();
            double width = 595; 
            double height = 842; 
            // The imageable area starts 10 points from the left and 20 from the top and spans 595
            // by 842 points. The print method below still draws at absolute page coordinates and
            // never translates to this origin.
            paper.setImageableArea(10, 20, width, height);
            pf.setPaper(paper);
            // Declared inside the method so each call gets its own renderer. It keeps no state, so
            // repeated calls for the same page index draw the same output, which matters because
            // the printing system may request a page more than once.
            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only index 0 exists. Returning NO_SUCH_PAGE for index 1 is what ends the job
                    // after one page.
                    if (pageIndex == 0) {
                        // A 4-point font keeps the labels small, since they start only 10 points
                        // apart.
                        g.setFont(new Font("Verdana", Font.PLAIN, 4)); 
                        // All labels share the baseline y=30, and each label's number equals its
                        // starting x; for example "250|" begins at x=250.
                        g.drawString("10|",10,30);
                        g.drawString("20|",20,30);
                        g.drawString("30|",30,30);
                        g.drawString("40|",40,30);
                        g.drawString("50|",50,30);
                        g.drawString("60|",60,30);
                        g.drawString("70|",70,30);
                        g.drawString("80|",80,30);
                        g.drawString("90|",90,30);
                        g.drawString("100|",100,30);
                        g.drawString("110|",110,30);
                        g.drawString("120|",120,30);
                        g.drawString("130|",130,30);
                        g.drawString("140|",140,30);
                        g.drawString("150|",150,30);
                        g.drawString("160|",160,30);
                        g.drawString("170|",170,30);
                        g.drawString("180|",180,30);
                        g.drawString("190|",190,30);
                        g.drawString("200|",200,30);
                        g.drawString("210|",210,30);
                        g.drawString("220|",220,30);
                        g.drawString("230|",230,30);
                        g.drawString("240|",240,30);
                        g.drawString("250|",250,30);
                        g.drawString("260|",260,30);
                        g.drawString("270|",270,30);
                        g.drawString("280|",280,30);
                        g.drawString("290|",290,30);
                        g.drawString("300|",300,30);
                        g.drawString("310|",310,30);
                        g.drawString("320|",320,30);
                        g.drawString("330|",330,30);
                        g.drawString("340|",340,30);
                        g.drawString("350|",350,30);
                        g.drawString("360|",360,30);
                        g.drawString("370|",370,30);
                        g.drawString("380|",380,30);
                        g.drawString("390|",390,30);
                        g.drawString("400|",400,30);
                       
                        
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }
            // The page format carrying the custom imageable area is passed along with the
            // Printable, so the job uses it instead of its own default.
            pj.setPrintable(new PrintableClass(), pf);
            pj.setJobName("recibo");
            // printDialog returns false when the user cancels. Nothing is then sent to the printer
            // and the method returns without a message.
            if (pj.printDialog()) {
            pj.print();
            }
            
        } catch (Exception e) {
            // Any exception from job setup or print() is shown as its toString text in a modal
            // dialog with no parent window, and its stack trace then goes to standard error.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Sends a single-copy receipt straight to the default print service, with no dialog. datos
     * holds the header and totals at indices 0 to 12. Each list entry is one item row, and its
     * indices 0 to 4 print as code, description, quantity, price and subtotal under the matching
     * column titles. Text uses whatever font the Graphics starts with.
     */
    public void Recibo(String[] datos,List<String[]> list) {
        try {
            // lookupDefaultPrintService returns null when no default printer is configured. The
            // createPrintJob call then throws a NullPointerException, which lands in the outer
            // catch.
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor;                                                                          
            // SERVICE_FORMATTED.PRINTABLE tells the service that the document is a Printable
            // object that renders itself, so the service calls print() instead of reading bytes.
            flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = service.createPrintJob();                     
             
            // The local class reads datos and list directly, which the language allows because
            // neither parameter is reassigned in the method.
            class PrintableClass  implements Printable  {                
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){                                        
                    if (pageIndex == 0) {                                        
                        // In the header, the left column starts at x=23 (x=45 on the first line)
                        // and the right column at x=352, with lines from y=45 down to y=94 spaced
                        // 12 or 13 points apart. datos[2] follows "N° " at x=500 on the first
                        // line.
                        g.drawString(datos[0],45,45);//razon social
                        g.drawString(datos[1],352,45);//fecha y hora
                        g.drawString("N° "+datos[2],500,45);        
                        g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                        g.drawString("FECHA: "+datos[4],352,58);//fecha
                        
                        g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                        g.drawString("TIPO DE PAGO: "+datos[6],352,70);//tipo de pago
                                                
                        g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                        g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                        g.drawString("RUC:       "+datos[9],23,94);//ruc
                        
                        // The dashed rules at y=106 and y=126 frame the column titles at y=116.
                        // The spaces inside the title text are what place each title over its item
                        // column (x 20, 84, 339, 413, 513), so a font change shifts that
                        // alignment.
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                        g.drawString("CODIGO           DESCRIPCION DEL ARTICULO                              CANTIDAD         PRECIO         SUBTOTAL",23,116);
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                        // row is the vertical offset of the current item and grows by 13 per item,
                        // so item k (counting from 0) prints at y=138+13k; the third item lands at
                        // y=164. Eighteen items (y 138 to 359) fit above the separator at y=360,
                        // and the loop has no count limit of its own.
                        int row=0;                        
                        // Declared once and overwritten for each long description. It is read only
                        // right after being set, so no value carries over between rows.
                        String descripcion="";
                        for (String[] dat : list) {
                            g.drawString(dat[0],20,138+row);
                            // la descripcion se corta a 37 caracteres
                            if(dat[1].length()>37){
                                // A 45-character description keeps its first 37 characters
                                // (indices 0 to 36). One of 37 characters or fewer is printed
                                // whole by the else branch. A null description throws here on
                                // length().
                                descripcion=dat[1].substring(0,37);
                                g.drawString(descripcion,84,138+row);
                            }else{
                                g.drawString( dat[1],84,138+row);
                            }
                            
                            // Quantity, price and subtotal are printed as given, left-aligned at
                            // their column x, so numbers of different lengths do not line up on
                            // their right edges.
                            g.drawString( dat[2],339,138+row);
                            g.drawString( dat[3],413,138+row);
                            g.drawString( dat[4],513,138+row);                                                 
                            row+=13;
                        }
                                                
                        // The footer sits at fixed positions from y=360 to y=386, however many
                        // items were printed.
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                        // The footer reads "SUB TOTAL ---> ", then datos[10], then the label
                        // "-ITEM TOTAL->". datos[11] starts at x=326 just before "TOTAL LIQ.:",
                        // and datos[12] stands alone at x=524 after that label.
                        g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                        g.drawString(datos[11]+"       TOTAL LIQ.:",326,374);//cantidad items
                        g.drawString(datos[12],524,374);//total liquida
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);
              
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }                                                         
            // Wraps the Printable as the print data. The null attribute set means the document
            // carries no attributes of its own.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(210f,140f,1000));
            try {
                 // The request goes out with no attribute set, so the service applies its own
                 // default media and settings.
                 pj.print(doc,  null);
            } catch (PrintException ex) {                 
                // Only PrintException is handled here, and only its message goes to standard
                // output. Other exceptions fall through to the outer catch and its dialog.
                System.out.println("Error al imprimir: " + ex.getMessage());
            }
        } catch (Exception e) {
            // Reached when there is no default service, and for any runtime exception not caught
            // above.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints the receipt twice on one page without a dialog: an original in the top half and a
     * copy shifted 399 points down, both with vertical column bars. The copy prints datos[6] after
     * "NOTA:" where the original uses "VENTA:". The first header line is in 12-point Times New
     * Roman and everything else in 9-point.
     */
    public void ReciboImpnormal(String[] datos,List<String[]> list) {
        try {                 
            // print() is called without printDialog, so the job goes to PrinterJob's current
            // printer and the user cannot choose a printer or cancel.
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf= pj.defaultPage();
            Paper paper= new Paper();
            double width = 595; 
            double height = 900; 
            // The copy's last line is at y=785 (386 + 399), inside this area that runs from y=20
            // to y=920.
            paper.setImageableArea(10, 20, width, height);
            pf.setPaper(paper);
            // This inner try catches every exception from setPrintable, setJobName and print(),
            // writing only its message to standard output. The outer dialog therefore reports only
            // failures during job and paper setup.
            try {                                      
                class PrintableClass  implements Printable  {                
                    @Override
                    public int print(Graphics g, PageFormat pf, int pageIndex){                                        
                        if (pageIndex == 0) {
                            // A font set on g stays in effect for every later drawString until it
                            // is changed, so order matters here: 12 point for the first header
                            // line, then 9 point from the client line on.
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                            g.drawString(datos[0],45,45);//razon social
                            g.drawString(datos[1],352,45);//fecha y hora
                            g.drawString("N° "+datos[2],500,45);  
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                            g.drawString("FECHA: "+datos[4],352,58);//fecha
                            g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                            g.drawString("VENTA: "+datos[6],352,70);//tipo de pago
                            g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                            g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                            g.drawString("RUC:       "+datos[9],23,94);//ruc
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                            // The title spacing is wider than in Recibo so that the titles sit
                            // over the item x positions 20, 100, 326, 407 and 507.
                            g.drawString("CODIGO                     DESCRIPCION DEL ARTICULO                                         CANTIDAD               PRECIO                              SUBTOTAL",23,116);
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                            //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                            int fil=0;
                            // Draws six "|" characters per row for 25 rows spaced 10 points apart
                            // (y=112 to 352), at x=17, 97, 323, 404, 504 and 600. Stacked, they
                            // form vertical lines between the code, description, quantity, price
                            // and subtotal columns. Each item value starts 3 points right of the
                            // bar on its left.
                            for(int i=0;i<25;i++){                                                                                                 
                                  g.drawString("|",17,112+fil);
                                  g.drawString("|",97,112+fil);
                                  g.drawString("|",323,112+fil);
                                  g.drawString("|",404,112+fil);
                                  g.drawString("|",504,112+fil);
                                  g.drawString("|",600,112+fil);                                   
                                  fil+=10;
                            }  
                            
                            // Uses the same 13-point step as Recibo: item k prints at y=138+13k,
                            // so eighteen items fit before the footer rule at y=360. Descriptions
                            // are not shortened here and can run past the bar at x=323.
                            int row=0;                        
                            for (String[] dat : list) {
                                g.drawString(dat[0],20,138+row);
                                g.drawString(dat[1],100,138+row);
                                g.drawString( dat[2],326,138+row);
                                g.drawString( dat[3],407,138+row);
                                g.drawString( dat[4],507,138+row);                                                 
                                row+=13;
                            }
                            // The font is set to 9 point again before the footer; the item rows
                            // were already drawn at 9 point.
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                            g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                            g.drawString(datos[11]+"   TOTAL LIQ.:",326,374);//cantidad items
                            g.drawString(datos[12],533,374);//total liquida
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);
                            //----------------------------------------ALL COPIA------------------------------------------------------------------
                            int copia = 399;
                            // The copy repeats every drawing call with copia added to each y, so
                            // its first line sits at y=444 and its footer rules at y=759 and
                            // y=785. The font must go back to 12 point because the original's
                            // footer left it at 9.
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                            g.drawString(datos[0],45,45+copia);//razon social
                            g.drawString(datos[1],352,45+copia);//fecha y hora
                            g.drawString("N° "+datos[2],500,45+copia);   
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("CLIENTE:   "+datos[3],23,58+copia);//customer
                            g.drawString("FECHA: "+datos[4],352,58+copia);//fecha

                            g.drawString("DIRECCION: "+datos[5],23,70+copia);//direction                                                                        
                            // This is the only wording change in the copy's header: datos[6]
                            // follows "NOTA:" instead of "VENTA:".
                            g.drawString("NOTA: "+datos[6],352,70+copia);//tipo de pago
                            
                            g.drawString("TELEFONO:  "+datos[7],23,82+copia);//telefono
                            g.drawString("VENDEDOR: "+datos[8],352,82+copia);//vendedor
                            g.drawString("RUC:       "+datos[9],23,94+copia);//ruc

                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106+copia);
                            g.drawString("CODIGO                     DESCRIPCION DEL ARTICULO                                         CANTIDAD               PRECIO                              SUBTOTAL",23,116+copia);
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126+copia);
                            //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                            int fil2=copia;
                            // fil2 starts at copia, so the copy's bars run from y=511 (112 + 399)
                            // down to y=751 in 10-point steps.
                            for(int i=0;i<25;i++){                                                                                                 
                                  g.drawString("|",17,112+fil2);
                                  g.drawString("|",97,112+fil2);
                                  g.drawString("|",323,112+fil2);
                                  g.drawString("|",404,112+fil2);
                                  g.drawString("|",504,112+fil2);
                                  g.drawString("|",600,112+fil2);                                   
                                  fil2+=10;
                            }    
                            // row2 starts at copia, so item k of the copy prints at y=537+13k.
                            int row2=copia;                        
                            for (String[] dat : list) {
                                g.drawString(dat[0],20,138+row2);
                                g.drawString(dat[1],100,138+row2);
                                g.drawString( dat[2],326,138+row2);
                                g.drawString( dat[3],407,138+row2);
                                g.drawString( dat[4],507,138+row2);                                                 
                                row2+=13;
                            }
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360+copia);
                            g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374+copia);//sub-total
                            g.drawString(datos[11]+"   TOTAL LIQ.:",326,374+copia);//cantidad items
                            g.drawString(datos[12],533,374+copia);//total liquida
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386+copia);
                            // Both copies are drawn in the single call for page 0, so the job
                            // still has exactly one page.
                            return Printable.PAGE_EXISTS;
                        } else {
                            return Printable.NO_SUCH_PAGE;
                        }                                
                    }
                }
                // pf carries the 900-point imageable area, but the Printable never reads its own
                // pf parameter and draws at fixed coordinates.
                pj.setPrintable(new PrintableClass(), pf);                                                                               
                pj.setJobName("recibo");
                // Prints immediately with no dialog. Exceptions go to the inner catch below.
                pj.print();
            } catch ( Exception ex ) {                 
                System.out.println("Error al imprimir: " + ex.getMessage());
            }
            
        } catch (Exception e) {
            // Only failures before the inner try reach this dialog: getPrinterJob, defaultPage and
            // the paper setup.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

    
    
     /**
      * Uses the same layout and starting font as Recibo. It is sent through a PrinterJob with the
      * 595 by 900 imageable area, and only after the user confirms the print dialog.
      */
     public void ReciboPrueba(String[] datos,List<String[]> list) {
        try {
            // Job and paper setup match ReciboImpnormal; only the Printable and the dialog step
            // differ.
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf= pj.defaultPage();
            Paper paper= new Paper();
            double width = 595; 
            double height = 900; 
            paper.setImageableArea(10, 20, width, height);
            pf.setPaper(paper);
            class PrintableClass  implements Printable  {                
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){                
                    if (pageIndex == 0) {                   
                        // Header fields use Recibo's positions exactly and are drawn in the
                        // Graphics' starting font, since there is no setFont call.
                        g.drawString(datos[0],45,45);//razon social
                        g.drawString(datos[1],352,45);//fecha y hora
                        g.drawString("N° "+datos[2],500,45);  
                        g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                        g.drawString("FECHA: "+datos[4],352,58);//fecha
                        
                        g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                        g.drawString("TIPO DE PAGO: "+datos[6],352,70);//tipo de pago                        
                        g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                        g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                        g.drawString("RUC:       "+datos[9],23,94);//ruc                      
                        
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                        g.drawString("CODIGO           DESCRIPCION DEL ARTICULO                              CANTIDAD         PRECIO         SUBTOTAL",23,116);
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                        // Row step and room match Recibo: item k prints at y=138+13k, with the
                        // footer rule at y=360.
                        int row=0;                        
                        String descripcion="";
                        for (String[] dat : list) {
                            g.drawString(dat[0],20,138+row);
                            // la descripcion se corta a 37 caracteres
                            if(dat[1].length()>37){
                                // For example, a 50-character description prints only its
                                // characters 0 to 36, at x=84. The cut is by character count, not
                                // by measured width.
                                descripcion=dat[1].substring(0,37);
                                g.drawString(descripcion,84,138+row);
                            }else{
                                g.drawString( dat[1],84,138+row);
                            }                            
                            g.drawString( dat[2],339,138+row);
                            g.drawString( dat[3],413,138+row);
                            g.drawString( dat[4],513,138+row);                                                 
                            row+=13;
                        }                        
                        // Footer positions match Recibo, with the total at x=524.
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                        g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                        g.drawString(datos[11]+"       TOTAL LIQ.:",326,374);//cantidad items
                        g.drawString(datos[12],524,374);//total liquida
                        g.drawString("----------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);

                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }
            pj.setPrintable(new PrintableClass(), pf);                                                                               
            pj.setJobName("recibo");
            // Printing starts only if printDialog returns true. Cancelling skips print() and the
            // method returns without a message.
            if (pj.printDialog()) {
            pj.print();
            }
     
        } catch (Exception e) {
            // Reports exceptions from setup and from print() after the dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints a single copy of ReciboImpnormal's original layout through a PrinterJob after the
     * print dialog. The layout has a 12-point first line, 9-point text after it, 25 rows of column
     * bars, and item k at y=138+13k. datos[6] is labelled "VENTA:".
     */
    public void NotaEnfa(String[] datos,List<String[]> list) {        
        try {
            // Uses the same 595 by 900 imageable area starting at (10, 20) as the other PrinterJob
            // receipts.
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf= pj.defaultPage();
            Paper paper= new Paper();
            double width = 595; 
            double height = 900; 
            paper.setImageableArea(10, 20, width, height);
            pf.setPaper(paper);            
            class PrintableClass  implements Printable  {  
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){              
                    if (pageIndex == 0) {    
                            // The first header line is in 12 point; the font then drops to 9 and
                            // stays there for the rest of the page.
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                            g.drawString(datos[0],45,45);//razon social
                            g.drawString(datos[1],352,45);//fecha y hora
                            g.drawString("N° "+datos[2],500,45);  
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                            g.drawString("FECHA: "+datos[4],352,58);//fecha
                            g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                            g.drawString("VENTA: "+datos[6],352,70);//tipo de pago
                            g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                            g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                            g.drawString("RUC:       "+datos[9],23,94);//ruc
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                            g.drawString("CODIGO                     DESCRIPCION DEL ARTICULO                                         CANTIDAD               PRECIO                              SUBTOTAL",23,116);
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                            //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                            int fil=0;
                            // The bars span y=112 to 352, ending just above the footer rule at
                            // y=360.
                            for(int i=0;i<25;i++){                                                                                                 
                                  g.drawString("|",17,112+fil);
                                  g.drawString("|",97,112+fil);
                                  g.drawString("|",323,112+fil);
                                  g.drawString("|",404,112+fil);
                                  g.drawString("|",504,112+fil);
                                  g.drawString("|",600,112+fil);                                   
                                  fil+=10;
                            }  
                            
                            // Descriptions start at x=100 and print in full, with no length cut.
                            int row=0;                        
                            for (String[] dat : list) {
                                g.drawString(dat[0],20,138+row);
                                g.drawString(dat[1],100,138+row);
                                g.drawString( dat[2],326,138+row);
                                g.drawString( dat[3],407,138+row);
                                g.drawString( dat[4],507,138+row);                                                 
                                row+=13;
                            }
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                            g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                            g.drawString(datos[11]+"   TOTAL LIQ.:",326,374);//cantidad items
                            g.drawString(datos[12],533,374);//total liquida
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);
                            // One page only; index 1 returns NO_SUCH_PAGE.
                            return Printable.PAGE_EXISTS;
                    }else{
                        return Printable.NO_SUCH_PAGE;
                    }
                 }                           
            }
            // The Printable is paired with pf so that the job uses the custom imageable area.
            pj.setPrintable(new PrintableClass(), pf);
            pj.setJobName("recibo");
            if (pj.printDialog()) {
                // Exceptions from print() are caught here and discarded, so a failure after the
                // dialog shows neither a message nor a stack trace.
                try {
                    pj.print();
                } catch (Exception ex) {}
            }
            
        } catch (Exception e) {
            // Handles exceptions from getPrinterJob, the paper setup and printDialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints two copies on one page through the default print service, like ReciboImpnormal, but
     * with a wider code column: the bar is at x=128 and the description at x=133. The request also
     * asks for a sheet of about 215 by 355 mm. The copy labels datos[6] "NOTA:" and the original
     * labels it "VENTA:".
     */
    public void ReciboImprodipresupuesto(String[] datos,List<String[]> list) {
        try {
            // As in Recibo, when there is no default printer the service is null. createPrintJob
            // then throws a NullPointerException, which the outer dialog reports.
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor;                                                                          
            flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = service.createPrintJob();                     
             
            class PrintableClass  implements Printable  {                
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){                                        
                    // Sets the font explicitly: 12 point for the first header line, then 9 point
                    // for everything after.
                    if (pageIndex == 0) {                                        
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                        g.drawString(datos[0],45,45);//razon social
                        g.drawString(datos[1],352,45);//fecha y hora
                        g.drawString("N° "+datos[2],500,45);  
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                        g.drawString("FECHA: "+datos[4],352,58);//fecha
                        g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                        g.drawString("VENTA: "+datos[6],352,70);//tipo de pago
                        g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                        g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                        g.drawString("RUC:       "+datos[9],23,94);//ruc
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                        // The title spacing moves DESCRIPCION right so it sits over the
                        // description text at x=133.
                        g.drawString("CODIGO                                 DESCRIPCION DEL ARTICULO                             CANTIDAD               PRECIO                              SUBTOTAL",23,116);
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                        //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                        int fil=0;
                        // Same 25-row bar grid as ReciboImpnormal, except the second bar moves
                        // from x=97 to x=128. This widens the code column to 111 points.
                        for(int i=0;i<25;i++){                                                                                                 
                          g.drawString("|",17,112+fil);
                          g.drawString("|",128,112+fil);
                          g.drawString("|",323,112+fil);
                          g.drawString("|",404,112+fil);
                          g.drawString("|",504,112+fil);
                          g.drawString("|",600,112+fil);                                   
                          fil+=10;
                        }  
                            
                        int row=0;                        
                        for (String[] dat : list) {
                            g.drawString(dat[0],20,138+row);
                            // The description starts at x=133, 5 points right of its bar, while
                            // the other columns keep a 3-point gap. Neither code nor description
                            // is shortened.
                            g.drawString(dat[1],133,138+row);
                            g.drawString( dat[2],326,138+row);
                            g.drawString( dat[3],407,138+row);
                            g.drawString( dat[4],507,138+row);                                                 
                            row+=13;
                        }
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                        g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                        g.drawString(datos[11]+"   TOTAL LIQ.:",326,374);//cantidad items
                        g.drawString(datos[12],533,374);//total liquida
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);
                        //----------------------------------------ALL COPIA------------------------------------------------------------------
                        int copia = 399;
                            // From here, every y gets copia=399 added, putting the copy's first
                            // line at y=444 and its footer rules at y=759 and y=785. The font is
                            // reset to 12 point because the original's footer left it at 9.
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                            g.drawString(datos[0],45,45+copia);//razon social
                            g.drawString(datos[1],352,45+copia);//fecha y hora
                            g.drawString("N° "+datos[2],500,45+copia);  
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("CLIENTE:   "+datos[3],23,58+copia);//customer
                            g.drawString("FECHA: "+datos[4],352,58+copia);//fecha
                            g.drawString("DIRECCION: "+datos[5],23,70+copia);//direction                                                                        
                            // The copy's only wording change: datos[6] follows "NOTA:".
                            g.drawString("NOTA: "+datos[6],352,70+copia);//tipo de pago                          
                            g.drawString("TELEFONO:  "+datos[7],23,82+copia);//telefono
                            g.drawString("VENDEDOR: "+datos[8],352,82+copia);//vendedor
                            g.drawString("RUC:       "+datos[9],23,94+copia);//ruc
                            
                            
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106+copia);
                            g.drawString("CODIGO                                 DESCRIPCION DEL ARTICULO                             CANTIDAD               PRECIO                              SUBTOTAL",23,116+copia);
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126+copia);
                            //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                            int fil2=copia;
                            // The copy's bars run from y=511 to y=751.
                            for(int i=0;i<25;i++){                                                                                                 
                                  g.drawString("|",17,112+fil2);
                                  g.drawString("|",128,112+fil2);
                                  g.drawString("|",323,112+fil2);
                                  g.drawString("|",404,112+fil2);
                                  g.drawString("|",504,112+fil2);
                                  g.drawString("|",600,112+fil2);                                   
                                  fil2+=10;
                            }    
                            // Item k of the copy prints at y=537+13k.
                            int row2=copia;                        
                            for (String[] dat : list) {
                                g.drawString(dat[0],20,138+row2);
                                g.drawString(dat[1],133,138+row2);
                                g.drawString( dat[2],326,138+row2);
                                g.drawString( dat[3],407,138+row2);
                                g.drawString( dat[4],507,138+row2);                                                 
                                row2+=13;
                            }
                            g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360+copia);
                            g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374+copia);//sub-total
                            g.drawString(datos[11]+"   TOTAL LIQ.:",326,374+copia);//cantidad items
                            g.drawString(datos[12],533,374+copia);//total liquida
                            g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386+copia);
                            
                        // The original and the copy are both drawn for page 0 alone.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }                                                         
            // SimpleDoc rejects data that does not match the flavor's representation class, so the
            // Printable instance itself is passed as the print data.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // findMedia looks up the standard media size closest to 215 by 355, where 1000 means
            // the values are in millimetres (Size2DSyntax.MM). The media name it returns is added
            // to the request attributes.
            asets.add(MediaSize.findMedia(215f,355f,1000));
            try {
                 // The attribute set is passed here, so the request carries the media size found
                 // above.
                 pj.print(doc,  asets);
            } catch (PrintException ex) {                 
                // PrintException goes to standard output; other exceptions go to the outer dialog.
                System.out.println("Error al imprimir: " + ex.getMessage());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints a single copy through the default print service with the same millimetre media
     * request. Item codes and descriptions are each cut to 25 characters, and the code column
     * spans the bars at x=17 and x=133.
     */
    public void ReciboPresupuesCelsi(String[] datos,List<String[]> list) {
        try {
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            DocFlavor flavor;                                                                          
            flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            DocPrintJob pj = service.createPrintJob();                     
             
            class PrintableClass  implements Printable  {                
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){                                        
                    // The header matches ReciboImprodipresupuesto's original, with datos[6] after
                    // "VENTA:".
                    if (pageIndex == 0) {                  
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                        g.drawString(datos[0],45,45);//razon social
                        g.drawString(datos[1],352,45);//fecha y hora
                        g.drawString("N° "+datos[2],500,45);   
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                        g.drawString("FECHA: "+datos[4],352,58);//fecha
                        g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                        g.drawString("VENTA: "+datos[6],352,70);//tipo de pago
                        g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                        g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                        g.drawString("RUC:       "+datos[9],23,94);//ruc
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                        // DESCRIPCION sits further right here, over the description text at x=138.
                        g.drawString("CODIGO                                          DESCRIPCION DEL ARTICULO                    CANTIDAD               PRECIO                              SUBTOTAL",23,116);
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                        //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                        int fil=0;
                        // Bars stand at x=17, 133, 323, 404, 504 and 600 across 25 rows, from
                        // y=112 to y=352.
                        for(int i=0;i<25;i++){                                                                                                 
                          g.drawString("|",17,112+fil);
                          g.drawString("|",133,112+fil);
                          g.drawString("|",323,112+fil);
                          g.drawString("|",404,112+fil);
                          g.drawString("|",504,112+fil);
                          g.drawString("|",600,112+fil);                                   
                          fil+=10;
                        }  
                            
                        int row=0;                        
                        for (String[] dat : list) {
                            // An item code longer than 25 characters keeps only its first 25; a
                            // 30-character code loses its last 5. A null code throws here on
                            // length().
                            if(dat[0].length()>25){
                              g.drawString(dat[0].substring(0,25),20,138+row);  
                            }else{
                              g.drawString(dat[0],20,138+row);
                            }
                            
                            // Descriptions follow the same 25-character rule and start at x=138, 5
                            // points right of the bar at x=133.
                            if(dat[1].length()>25){
                              g.drawString(dat[1].substring(0,25),138,138+row);
                            }else{
                              g.drawString(dat[1],138,138+row);
                            }
                            
                            // Quantity, price and subtotal keep the x positions of the two-copy
                            // layouts: 326, 407 and 507.
                            g.drawString( dat[2],326,138+row);
                            g.drawString( dat[3],407,138+row);
                            g.drawString( dat[4],507,138+row);                                                 
                            row+=13;
                        }
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,360);
                        g.drawString("SUB TOTAL --->       "+datos[10]+"-ITEM TOTAL->",23,374);//sub-total
                        g.drawString(datos[11]+"   TOTAL LIQ.:",326,374);//cantidad items
                        g.drawString(datos[12],533,374);//total liquida
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,386);
                        
                        // One page only; later indexes return NO_SUCH_PAGE.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }                                                         
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Same millimetre media lookup as ReciboImprodipresupuesto, and the set is passed with
            // the request below.
            asets.add(MediaSize.findMedia(215f,355f,1000));
            try {
                 pj.print(doc,  asets);
            } catch (PrintException ex) {                 
                System.out.println("Error al imprimir: " + ex.getMessage());
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints a single copy on a taller layout through a PrinterJob after the print dialog. It has
     * 60 rows of column bars, room for 44 items, and a footer moved down to y=710 through y=762.
     * The code column is narrow (bars at x=17 and 84) and the description column wide (x=84 to
     * 400); codes are cut to 13 characters and descriptions to 50. The job is named "Nota".
     */
    public void ReciboNotaDistripar(String[] datos,List<String[]> list) {
        try {
            PrinterJob pj = PrinterJob.getPrinterJob();
            PageFormat pf= pj.defaultPage();
            Paper paper= new Paper();
            double width = 595; 
            double height = 900; 
            // The footer's last rule at y=762 lies inside this area, which runs from y=20 to
            // y=920.
            paper.setImageableArea(10, 20, width, height);
            pf.setPaper(paper);
            class PrintableClass  implements Printable  {                
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex){                                        
                    // The header matches NotaEnfa's: a 12-point first line, 9 point after it, and
                    // datos[6] after "VENTA:".
                    if (pageIndex == 0) {  
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 12));
                        g.drawString(datos[0],45,45);//razon social
                        g.drawString(datos[1],352,45);//fecha y hora
                        g.drawString("N° "+datos[2],500,45);         
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        g.drawString("CLIENTE:   "+datos[3],23,58);//customer
                        g.drawString("FECHA: "+datos[4],352,58);//fecha
                        g.drawString("DIRECCION: "+datos[5],23,70);//direction                                                                        
                        g.drawString("VENTA: "+datos[6],352,70);//tipo de pago                         
                        g.drawString("TELEFONO:  "+datos[7],23,82);//telefono
                        g.drawString("VENDEDOR: "+datos[8],352,82);//vendedor
                        g.drawString("RUC:       "+datos[9],23,94);//ruc                                    
                        
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,106);
                        // The titles use "CANT." and are spaced to sit over the columns at x=88,
                        // 413, 487 and 547.
                        g.drawString("CODIGO                                          DESCRIPCION DEL ARTICULO                                                       CANT.                  PRECIO             SUBTOTAL",23,116);
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,126);
                        //--------------lineas para resaltar la cantidad,precio,sub-total--------------------
                        int fil=0;
                        // Sixty rows of bars, 10 points apart, reach from y=112 to y=702, just
                        // above the footer rule at y=710. The bars at x=400, 464 and 534 separate
                        // quantity, price and subtotal.
                        for(int i=0;i<60;i++){                                                                                                 
                          g.drawString("|",17,112+fil);                          
                          g.drawString("|",84,112+fil);   
                          g.drawString("|",400,112+fil);
                          g.drawString("|",464,112+fil);
                          g.drawString("|",534,112+fil);
                          g.drawString("|",600,112+fil);                                   
                          fil+=10;                                                 
                        } 
                        // Item k prints at y=138+13k, so 44 items (k = 0 to 43, the last at y=697)
                        // fit above the rule at y=710.
                        int row=0;                                                                                                    
                        for (String[] dat : list) {
                            // A code over 13 characters keeps its first 13; a 20-character code
                            // prints characters 0 to 12. The column between the bars at x=17 and
                            // x=84 is 67 points wide.
                            if(dat[0].length()>13){
                              g.drawString(dat[0].substring(0,13),20,138+row);  
                            }else{
                              g.drawString(dat[0],20,138+row);
                            }
                            // A description over 50 characters keeps its first 50. The text starts
                            // at x=88, 4 points right of the bar at x=84.
                            if(dat[1].length()>50){
                              g.drawString(dat[1].substring(0,50),88,138+row);
                            }else{
                              g.drawString(dat[1],88,138+row);
                            }
                            // Quantity sits 13 points right of the bar at x=400, price 23 points
                            // right of x=464, and subtotal 13 points right of x=534.
                            g.drawString( dat[2],413,138+row);
                            g.drawString( dat[3],487,138+row);
                            g.drawString( dat[4],547,138+row);                                                 
                            row+=13;
                        }
                        g.setFont(new Font("Times New Roman", Font.PLAIN, 9));
                        // The footer is placed lower than in the other layouts: a rule at y=710,
                        // totals at y=738 and a closing rule at y=762, fixed whatever the item
                        // count.
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,710);
                        // The label has extra spaces around the dash compared with the other
                        // footers. datos[11] and datos[12] still sit at x=326 and x=533.
                        g.drawString("SUB TOTAL --->       "+datos[10]+"    -    ITEM TOTAL->",23,738);//sub-total
                        g.drawString(datos[11]+"   TOTAL LIQ.:",326,738);//cantidad items
                        g.drawString(datos[12],533,738);//total liquida
                        g.drawString("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------",17,762);
                        // Both header and items are drawn for page 0 only; any other index ends
                        // the job.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }                                
                }
            }
            // Pairs the Printable with the page format that holds the custom imageable area.
            pj.setPrintable(new PrintableClass(), pf);                                                                               
            pj.setJobName("Nota");
            // Cancelling the dialog skips printing, with no message.
            if (pj.printDialog()) {
                // As in NotaEnfa, exceptions from print() are caught and dropped here, so only
                // setup errors reach the outer dialog.
                try {
                    pj.print();
                } catch (Exception ex) {}
            }
        } catch (Exception e) {
            // Shows setup and dialog exceptions in a message dialog with no parent window, then
            // writes the stack trace to standard error.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
}
