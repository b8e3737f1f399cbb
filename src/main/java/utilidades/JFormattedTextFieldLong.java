/*
 * Whole-number field holding Long values: typing is limited to digits, display has no grouping,
 * and an InputVerifier checks the text whenever focus tries to leave. initialize builds the
 * formatter factory over two static formats and adds key navigation, select-all on focus and the
 * verifier. Both verify and setValue consult the protected valid hook. With requerida set, blank
 * and zero entries fail; otherwise blank becomes 0. aspecto false renders the field disabled and
 * borderless.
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

public  class JFormattedTextFieldLong extends JFormattedTextField {
    
    /**
     * Picks the verify branch: refuse blank and zero, or write 0 for blank and ask valid(null).
     */
    private  boolean requerida = false;
    /**
     * Static and shared by every instance, reconfigured on each construction; English locale
     * parsing does not depend on the default locale.
     */
    private static NumberFormat editformat= NumberFormat.getNumberInstance(Locale.ENGLISH);  
    /**
     * Display pattern without grouping separators: 1234567 shows as 1234567.
     */
    private static DecimalFormat  format=new DecimalFormat("###0");
    private  boolean aspecto =true;   
    public JFormattedTextFieldLong() {
        super(format);
        
        initialize();
    }
    
    /**
     * The look is applied by setAspecto and again by initialize.
     */
    public JFormattedTextFieldLong(Boolean estado) {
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
        // Default and display use the plain pattern; the edit formatter replaces them while the
        // field has focus.
        DefaultFormatterFactory currFactory = new DefaultFormatterFactory(dnFormat,dnFormat,enFormat);
        setFormatterFactory(currFactory);
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter and the down arrow move focus forward, the up arrow moves it back.
                if (e.getKeyCode() == KeyEvent.VK_ENTER|| e.getKeyCode() == KeyEvent.VK_DOWN) {
                    e.getComponent().transferFocus(); 
                }
                if (e.getKeyCode() == KeyEvent.VK_UP) {
                    e.getComponent().transferFocusBackward(); 
                }
            }
            public void keyTyped(KeyEvent e) {
                char keyChar = e.getKeyChar();
                // Characters other than 0 to 9 are consumed, so signs and decimal points never
                // reach the text.
                if (keyChar<'0'|| keyChar>'9') {
                    e.consume();                    
                }
            }            
        });
        addFocusListener(new FocusAdapter() {                
            // Queued events run after the current focus event finishes dispatching.
            public void focusGained(FocusEvent e) {
                // Selects the whole text by simulating Home followed by Shift+End
                EventQueue evtq = Toolkit.getDefaultToolkit().getSystemEventQueue();
                Date date = new Date();
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), 0, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED));
                evtq.postEvent(new KeyEvent(e.getComponent(), KeyEvent.KEY_PRESSED, date.getTime(), KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
            }
            public void focusLost(FocusEvent e){
                // Commits only parseable text on a permanent focus loss; a ParseException is
                // printed and the old value kept.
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

    private void formatearaspecto() {        
        this.setFont(new Font("Dialog", Font.PLAIN, 10));
        this.setHorizontalAlignment(SwingConstants.CENTER);        
        // Every call applies a 10-point Dialog font, centred text and a 100 by 20 preferred size.
        // aspecto false also strips border and background, keeps disabled text black and disables
        // the field.
        this.setPreferredSize(new Dimension(100, 20));
        
        if(!isAspecto()){
            setBorder(null);
            setBackground(null);
            setDisabledTextColor(Color.BLACK);
            this.setEnabled(false);
        }
    }
    /**
     * message is filled by verify and read by shouldYieldFocus, which calls verify first.
     */
    class FormattedTextFieldVerifier extends InputVerifier{
        private final  String DEFAULT_MESSAGE_ERROR="Numero invalido";
        private String message;
        /**
         * Disabled fields yield focus at once; a failed check beeps, shows the message and keeps
         * focus.
         */
        public boolean shouldYieldFocus(JComponent input) {
            boolean ret=true;
            if(!input.isEnabled())
                return true;                        
            if(!verify(input)){
                ret=false;                
                JFormattedTextFieldLong.this.getToolkit().beep();
                JOptionPane.showMessageDialog(input.getRootPane(), message,"Error",JOptionPane.ERROR_MESSAGE);                
            }                
            return ret;              
        }
        public boolean verify(JComponent input) {            
            message= DEFAULT_MESSAGE_ERROR;            
            boolean ret=true;
            JFormattedTextField ftf = (JFormattedTextField)input;              
            AbstractFormatter formatter = ftf.getFormatter();                 
            String text = "";
            if (formatter != null && input.isEnabled()) {
                text = ftf.getText();
                // Required: blank text stores 0 and fails, and text 0 fails as zero. Text such as
                // 15 continues to the parse below.
                if(isRequerida()){    
                    if(text.trim().equals("")){
                        JFormattedTextFieldLong.this.setValue(new Long(0));
                        message= "Debe ingresar un valor";
                        return false;    
                    }
                    
                    Long temp=new Long(text);
                    if(temp==0){
                        message="Valor no puede ser cero";
                        return false;                        
                    }
                }else{                    
                    // Not required: blank text is rewritten as 0 and valid(null) decides without
                    // parsing.
                    if(text.trim().equals("")){
                        JFormattedTextFieldLong.this.setText("0");
                        message= JFormattedTextFieldLong.this.valid(null);                                                                        
                        if(message!= null)
                            return false;    
                        else
                            return true;
                    }
                }
            }
            
            // Text 250 is parsed by the current formatter, rebuilt as Long 250 from its string
            // form and handed to valid. A null parse result passes, and any exception fails with
            // the default message.
            try {
                
                Object valor= formatter.stringToValue(text);
                if(valor!=null){
                    Long validar=  new Long(valor.toString());                                                                                                    
                    message= JFormattedTextFieldLong.this.valid(validar);                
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
     * Never null: an absent value reads as 0 and a stored value is re-parsed as a Long from its
     * string form.
     */
    public Object getValue(){
        Object obj = super.getValue();
        Long ret=null;
        if(obj!=null){                                    
            ret = new Long(obj.toString());
        }else{
            ret= new Long(0);                           
        }
        return ret;
    }
    /**
     * A Long is stored first as itself and then as its decimal string, so the string remains; null
     * stores Long 0. Disabled fields skip valid. Enabled fields call it first and show a returned
     * message in an error dialog instead of storing.
     */
    public void setValue(Object value) {
        if(!isEnabled()){
            if(value!=null){
                if(value instanceof Long){
                    super.setValue(value);                
                }
                if(value instanceof Long){
                    super.setValue( value.toString());                
                }   
            }else{
                super.setValue(new Long(0));            
            }
        }else{
            String mss = valid((Long)value);
            if(mss==null){
                if(value!=null){
                    if(value instanceof Long){
                        super.setValue(value);                
                    }
                    if(value instanceof Long){
                        super.setValue( value.toString());                
                    }   
                }else{
                    super.setValue(new Long(0));            
                }
            }else{
                JOptionPane.showMessageDialog(getRootPane(), mss,"Error",JOptionPane.ERROR_MESSAGE);                
            }
        }                               
    }
    
    /**
     * Accepts every value by returning null; an override returning text makes verify fail and
     * setValue display the text.
     */
    protected String valid(Long valor) {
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
