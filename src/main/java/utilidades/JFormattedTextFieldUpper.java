/*
 * Free-text field that uppercases and length-limits input through a custom PlainDocument and can
 * require a non-blank value before focus leaves. initialize applies the look, swaps in that
 * document, and adds the verifier, Enter and arrow navigation, select-all on focus and a tooltip
 * for clipped text in disabled fields. cantidadCaracteres sets the limit for each new document,
 * and aspecto false shows the field as disabled plain text.
 */
package utilidades;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class JFormattedTextFieldUpper extends JFormattedTextField {    

    private boolean requerido= false;
    /**
     * Character limit for each document built by createDefaultModel.
     */
    private  int cantidadCaracteres=100;
    private  boolean aspecto =true;   
    public JFormattedTextFieldUpper() {
        super();        
        initialize();
    }
    
    /**
     * The limit is set before initialize builds the document, so it applies at once.
     */
    public JFormattedTextFieldUpper(int cantidad) {
        super();                
        cantidadCaracteres=cantidad;
        initialize();
    }

    /**
     * The 150 by 20 preferred size set after initialize applies whatever estado is.
     */
    public JFormattedTextFieldUpper(Boolean estado) {
        super();        
        
        setAspecto(estado);            
        initialize();         
        setPreferredSize(new Dimension(150, 20));            
    }
    private void initialize() {        
        formatearaspecto();      
        // Taken once, after formatearaspecto set the 10-point font; the tooltip listener measures
        // text with it.
        final FontMetrics fm = getFontMetrics(getFont());
        // The superclass constructor already called createDefaultModel while cantidadCaracteres
        // was still 0, since field initializers run after it; this rebuilds the document with the
        // real limit.
        setDocument(createDefaultModel());
        setInputVerifier(new FormattedTextFieldVerifier());
         addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.getComponent().transferFocus(); 
                }
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    e.getComponent().transferFocusBackward(); 
                }
            }         
        });
        addFocusListener(new FocusAdapter() {                
            public void focusGained(FocusEvent e) {
                // Selects the whole text by simulating Home followed by Shift+End
                EventQueue evtq = Toolkit.getDefaultToolkit().getSystemEventQueue();
                Date date = new Date();
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), 0, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED));
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
            }     
        });
         addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseMoved(MouseEvent e){               
                // Shows the full text as tooltip when it does not fit in a disabled field
                if(!e.getComponent().isEnabled()){
                    String text= ((JFormattedTextField)e.getComponent()).getText();                    
                    int i = fm.stringWidth(text);                                                      
                    // Example: text 300 pixels wide in a disabled field 150 pixels wide gets the
                    // full text as tooltip, and text that fits clears it; enabled fields keep
                    // their tooltip.
                    if(e.getComponent().getSize().width< i)                    
                        ((JTextField)e.getComponent()).setToolTipText(getText());                    
                    else                        
                        ((JTextField)e.getComponent()).setToolTipText(null);
                }
            }
                   
        });
      
    }    
    /**
     * Each call sets the 10-point Dialog font and left alignment. aspecto false removes border and
     * background, keeps disabled text black and disables the field; aspecto true only sets a 150
     * by 20 preferred size.
     */
    private void formatearaspecto() {        
        this.setFont(new Font("Dialog", Font.PLAIN, 10));
        this.setHorizontalAlignment(SwingConstants.LEFT);
           
        if(!isAspecto()){            
            setBorder(null);
            setBackground(null);
            setDisabledTextColor(Color.BLACK);
            this.setEnabled(false);
        }else
            this.setPreferredSize(new Dimension(150, 20));        
    }
    class FormattedTextFieldVerifier extends InputVerifier {
        /**
         * Set by verify only on failure; shouldYieldFocus reads it.
         */
        String message=null;     
        /**
         * Calls verify for disabled fields too, where it returns true; a failure beeps, shows
         * message and keeps focus.
         */
        public boolean shouldYieldFocus(JComponent input) {
            boolean ret=true;                                            
            if(!verify(input)){
                ret=false;                
                JFormattedTextFieldUpper.this.getToolkit().beep();
                JOptionPane.showMessageDialog(input.getRootPane() , message,"Error",JOptionPane.ERROR_MESSAGE);
            }
            return ret;                                              
        }  
        public boolean verify(JComponent input) {                        
            boolean ret=true;
            JFormattedTextField ftf = (JFormattedTextField)input;                
            String text = "";
            if (input.isEnabled()) {
                text = ftf.getText();
                // Only an enabled, required field whose text is blank or whitespace fails.
                if(isRequerido() && text.trim().equals("")){    
                    message= "El campo es requerido..."; 
                    ret=false;
                }
            }            
            
            return ret;
        }      
    }
    /**
     * Overrides the JTextField hook so each document this field creates uppercases and enforces
     * cantidadCaracteres.
     */
    protected Document createDefaultModel() {
        return new UpperCaseDocument(getCantidadCaracteres());
    }
    static class UpperCaseDocument extends PlainDocument {        
        /**
         * Count of characters held, kept in step by insertString and remove; each new document
         * starts at 0.
         */
        private  int totChars = 0;
        private  int maxChars = 100;
        public UpperCaseDocument(int maxChars) { 
            this.maxChars = maxChars;
        }        
        /**
         * Every insert is uppercased. The limit is checked before inserting, and a paste is cut
         * to the remaining room: with max 5 and 4 chars present, only 1 char of it is kept.
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (str == null) {
                return;
            }
            char[] upper = str.toCharArray();
            for (int i = 0; i < upper.length; i++) {
                upper[i] = Character.toUpperCase(upper[i]);
            }
            
            // A full document drops the insert without an error.
            if (maxChars > totChars) {
                int n = Math.min(upper.length, maxChars - totChars);
                super.insertString(offs, new String(upper, 0, n), a);
                totChars += n;
            }                
        }
        public void remove(int offs, int len) throws BadLocationException {
            super.remove(offs, len);
            // Subtracted after a successful removal, freeing room for later inserts.
            totChars -= len;
        }        
    }
    
    public boolean isRequerido() {
        return requerido;
    }

    public void setRequerido(boolean requerida) {
        this.requerido = requerida;
    }
    
    protected String valid(String valor) {
        return null;
    }
    
    public int getCantidadCaracteres() {
        return cantidadCaracteres;
    }

    /**
     * Installs a new empty document with the new limit, so current text is discarded.
     */
    public void setCantidadCaracteres(int cantidadCaracteres) {
        this.cantidadCaracteres = cantidadCaracteres;
        setDocument(createDefaultModel());
    }
    public boolean isAspecto() {
        return aspecto;
    }

    /**
     * Reapplies the look at once; false disables the field.
     */
    public void setAspecto(boolean aspecto) {
        this.aspecto = aspecto;
        formatearaspecto();
    }   
}
