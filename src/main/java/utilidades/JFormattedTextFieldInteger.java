/*
 * Integer entry field that lets only digits be typed, shows numbers without grouping and checks
 * its text when focus tries to leave. initialize installs a formatter factory over two static
 * formats, Enter and arrow navigation, select-all on focus and an InputVerifier. The verifier and
 * setValue both ask the protected valid hook for an error message. requerida switches between
 * refusing blank or zero input and turning blank input into 0, and aspecto false shows the field
 * as disabled plain text.
 */
package utilidades;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class JFormattedTextFieldInteger extends JFormattedTextField{
    
    private boolean requerida = false;
    /**
     * Static, so every instance shares it and each construction reconfigures it; the English
     * locale keeps parsing independent of the default locale.
     */
    private static NumberFormat editformat= NumberFormat.getNumberInstance(Locale.ENGLISH);  
    /**
     * Shared display pattern without grouping: 1234 shows as 1234.
     */
    private static DecimalFormat  format=new DecimalFormat("###0");
    private  boolean aspecto =true;   
    public JFormattedTextFieldInteger() {
        super( format);        
        initialize();
    }
    
    /**
     * setAspecto applies the look before initialize, which applies it again.
     */
    public JFormattedTextFieldInteger(Boolean estado) {
        super( format);        
        
        setAspecto(estado);            
        initialize();    
    }
    private void initialize() {
        editformat.setGroupingUsed(false);
        editformat.setParseIntegerOnly(true);
        editformat.setMaximumFractionDigits(0);
        
         format.setParseIntegerOnly(true);
       
        NumberFormatter dnFormat = new NumberFormatter(format);
        NumberFormatter enFormat = new NumberFormatter(editformat);
         formatearaspecto();
        // The arguments are the default, display and edit formatters; the edit one applies while
        // the field has focus.
        DefaultFormatterFactory currFactory = new DefaultFormatterFactory(dnFormat,dnFormat,enFormat);
        setFormatterFactory(currFactory);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter and the down arrow both move focus forward.
                if (e.getKeyCode() == KeyEvent.VK_ENTER|| e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.getComponent().transferFocus(); 
                }
                // The up arrow moves focus to the previous component.
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    e.getComponent().transferFocusBackward(); 
                }
            }
            public void keyTyped(KeyEvent e) {
                char keyChar = e.getKeyChar();
                // Only 0 to 9 reach the document, so a minus sign or decimal point cannot be
                // typed.
                if (keyChar<'0'|| keyChar>'9') {
                    e.consume();                    
                }
            }            
        });
        addFocusListener(new FocusAdapter() {                
            // Posted events are processed after this focus event has been dispatched, not inline.
            public void focusGained(FocusEvent e) {
                // Selects the whole text by simulating Home followed by Shift+End
                EventQueue evtq = Toolkit.getDefaultToolkit().getSystemEventQueue();
                Date date = new Date();
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), 0, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED));
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
            }
            public void focusLost(FocusEvent e){
                // A temporary focus loss, such as to a popup, leaves the value unchanged; a
                // ParseException is only printed.
                if (isEditValid() && !e.isTemporary())
                    try {
                        commitEdit();
                } catch (ParseException e1) {                    
                    e1.printStackTrace();
                }
            }
        });
        setInputVerifier(new FormattedTextFieldVerifier());
    }
    /**
     * Each call sets a 10-point Dialog font, centred text and a 40 by 20 preferred size. aspecto
     * false removes border and background, keeps disabled text black and disables the field;
     * aspecto true leaves those as they are.
     */
    private void formatearaspecto() {        
        this.setFont(new Font("Dialog", Font.PLAIN, 10));
        this.setHorizontalAlignment(SwingConstants.CENTER);        
        this.setPreferredSize(new Dimension(40, 20));
        
        if(!isAspecto()){
            setBorder(null);
            setBackground(null);
            setDisabledTextColor(Color.BLACK);
            this.setEnabled(false);
        }
    }
    /**
     * verify sets message and shouldYieldFocus shows it, so verify must run first.
     */
    class FormattedTextFieldVerifier extends InputVerifier{
      private  final String DEFAULT_MESSAGE_ERROR="Número inválido";
      private String message;
        /**
         * Disabled fields always yield; a failed verify beeps, shows message in an error dialog
         * and keeps focus.
         */
        public boolean shouldYieldFocus(JComponent input) {
            boolean ret=true;
            if(!input.isEnabled())
                return true;                        
            if(!verify(input)){
                ret=false;                
                JFormattedTextFieldInteger.this.getToolkit().beep();
                JOptionPane.showMessageDialog(input.getRootPane(), message,"Error",JOptionPane.ERROR_MESSAGE);
                
            }                
            return ret;              
        }
      public boolean verify(JComponent input) {            
          message= "Número inválido";            
            boolean ret=true;
            JFormattedTextField ftf = (JFormattedTextField)input;              
            AbstractFormatter formatter = ftf.getFormatter();                 
            String text = "";
            if (formatter != null && input.isEnabled()) {
                text = ftf.getText();
                // Required: blank text stores 0 and fails asking for a value, and text 0 fails as
                // zero. Text 3000000000 exceeds int range, so the Integer constructor throws and
                // verify fails with the default message.
                if(isRequerida()){    
                    if(text.trim().equals("")){
                        JFormattedTextFieldInteger.this.setValue(new Integer(0));
                        message="Debe ingresar un valor";
                        return false;    
                    }
                    
                    // Text comes from getText; text that does not parse as an int makes verify
                    // return false with the default message.
                    Integer temp;
                    try {
                        temp=new Integer(text);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    if(temp==0){
                        message="Valor no puede ser cero";
                        return false;                        
                    }
                }else{                    
                    // Not required: blank text is written as 0 and valid(null) alone decides,
                    // skipping the parse below.
                    if(text.trim().equals("")){
                        JFormattedTextFieldInteger.this.setText("0");
                        message= JFormattedTextFieldInteger.this.valid(null);                                                                        
                        if(message!= null)
                            return false;    
                        else
                            return true;
                    }
                }
            }
            
            // Also reached with empty text when the field is disabled or has no formatter.
            // Example: text 42 parses, becomes Integer 42 through its string form and goes to
            // valid; any exception gives false.
            try {
                
                Object valor= formatter.stringToValue(text);
                if(valor!=null){
                    Integer validar=  new Integer(valor.toString());                                                                                                    
                    message= JFormattedTextFieldInteger.this.valid(validar);                
                    if(message!= null) ret= false;
                } else {                                             
                    ret= true; 
                }                    
            }catch(Exception e) {     
                ret=false;
            }
            return ret;
        }        
    }

    
    public boolean isRequerida() {
        return requerida;
    }

    
    public void setRequerida(boolean requerida) {
        this.requerida = requerida;
    }   
    
    /**
     * Never null: a missing value gives 0 and a stored value is re-read through its string, so a
     * stored String 12 returns Integer 12.
     */
    public Object getValue(){
        Object obj = super.getValue();
        Integer ret=null;
        if(obj!=null){                                    
            ret = new Integer(obj.toString());
        }else{
            ret= new Integer(0);                           
        }
        return ret;
    }
    /**
     * Disabled fields store without validation. Enabled fields first pass the value to valid, with
     * a Long narrowed through its string, and show a returned message instead of storing. An
     * Integer is stored as its decimal string, and null as 0.
     */
    public void setValue(Object value) {
        if(!isEnabled()){
            if(value!=null){
                if(value instanceof Long){
                    super.setValue(value);                
                }
                if(value instanceof Integer){
                    super.setValue( value.toString());                
                }   
            }else{
                super.setValue(new Integer(0));            
            }
        }else{
            String mss = valid(value instanceof Long ? new Integer(value.toString()) : (Integer)value);
            if(mss==null){
                if(value!=null){
                    if(value instanceof Long){
                        super.setValue(value);                
                    }
                    if(value instanceof Integer){
                        super.setValue( value.toString());                
                    }   
                }else{
                    super.setValue(new Integer(0));            
                }
            }else{
                JOptionPane.showMessageDialog(getRootPane(), mss,"Error",JOptionPane.ERROR_MESSAGE);                
            }
        }                               
    }
    
    /**
     * Returns null, accepting any value; an override returning text makes verify fail and setValue
     * show that text.
     */
    protected String valid(Integer valor) {
        return null;
    }
    
    public boolean isAspecto() {
        return aspecto;
    }    
    
    public void setAspecto(boolean aspecto) {
        this.aspecto = aspecto;
         formatearaspecto();
    }    
    
}
