/*
 * Time-of-day field that edits text through an HH:mm:ss mask and exchanges values as
 * java.sql.Time. initialize sets the look, makes the two static formats strict, installs the mask
 * formatter and then a date formatter factory. It also adds listeners that reinstall the mask on
 * focus changes, select the text and limit typing. getValue and setValue convert between the
 * stored Date and Time by copying the millisecond timestamp.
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
import java.sql.Time;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class JFormattedTextFieldTime extends JFormattedTextField {
    
    /**
     * Static, so every instance shares these formats; strict parsing rejects 25:00:00 instead of
     * rolling it into the next day.
     */
    private static SimpleDateFormat editformat= new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat  format=new SimpleDateFormat("HH:mm:ss");
    private MaskFormatter mf = null;
    private Border original;
    String messageerror = null;
    private boolean requerida;
    /**
     * Each constructor passes its argument up and then runs initialize, whose formatter factory
     * replaces any formatter given to the superclass.
     */
    public JFormattedTextFieldTime() {
        super();
        initialize();
    }
    
    public JFormattedTextFieldTime(Object value) {
        super(value);
        initialize();
    }    
    
    public JFormattedTextFieldTime(Format formatter) {
        super(formatter);
        initialize();
    }    
    
    public JFormattedTextFieldTime(AbstractFormatter formatter) {
        super(formatter);
        initialize();
    }  
    
    public JFormattedTextFieldTime(AbstractFormatterFactory factory) {
        super(factory);
        initialize();
    }   
    
    public JFormattedTextFieldTime(AbstractFormatterFactory factory, Object currentValue) {
        super(factory, currentValue);
        initialize();
    }    
    
    /**
     * All steps share one try, so an exception, such as a ParseException from the mask pattern, is
     * printed and the later steps, listeners included, are skipped.
     */
    private void initialize() {
        try {
            setFont(new Font("Dialog", Font.PLAIN, 10));
            setHorizontalAlignment(SwingConstants.CENTER);
            setPreferredSize(new Dimension(60, 20));
            format.setLenient(false);
            editformat.setLenient(false);
            editformat.setCalendar(Calendar.getInstance());
            mf = new MaskFormatter("##:##:##");
            // The mask accepts only characters that fit a # position, overwrites instead of
            // inserting and commits after each valid edit.
            mf.setCommitsOnValidEdit(true);
            mf.setAllowsInvalid(false);
            mf.setOverwriteMode(true);
            mf.install(this);
            original = this.getBorder();
            // The edit formatter doubles as default formatter; both formatters parse and print
            // HH:mm:ss.
            DefaultFormatterFactory dff = new DefaultFormatterFactory();
            DateFormatter formatter = new DateFormatter(format);
            DateFormatter editformatter = new DateFormatter(editformat);
            dff.setDefaultFormatter(editformatter);
            dff.setDisplayFormatter(formatter);
            dff.setEditFormatter(editformatter);
            this.setFormatterFactory(dff);
            this.setDisabledTextColor(Color.BLACK);

            this.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    // Reinstalling on both gain and loss puts the mask formatter back in charge of
                    // the text after each focus change.
                    mf.install(JFormattedTextFieldTime.this);
                    super.focusLost(e);
                }
                public void focusGained(FocusEvent e) {
                    mf.install(JFormattedTextFieldTime.this);
                    ((JFormattedTextField) e.getComponent()).selectAll();
                    super.focusGained(e);
                }
            });
            
            addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN) {
                        e.getComponent().transferFocus(); 
                    }
                    if (e.getKeyCode() == KeyEvent.VK_UP) {
                        e.getComponent().transferFocusBackward(); 
                    }
                }
                public void keyTyped(KeyEvent e) {
                    char keyChar = e.getKeyChar();
                    // Digits and the colon pass; every other typed character is consumed.
                    if ((keyChar<'0'|| keyChar>'9') && keyChar!=':') {
                        e.consume();                    
                    }
                }
            });            
            
            // Runs alongside the selectAll in the first listener; the queued Home and Shift+End
            // events select the text again once this focus event is dispatched.
            addFocusListener(new FocusAdapter() {                
                public void focusGained(FocusEvent e) {
                    // Selects the whole text by simulating Home followed by Shift+End
                    EventQueue evtq = 
                            Toolkit.getDefaultToolkit().getSystemEventQueue();
                    Date date = new Date();
                    evtq.postEvent(new KeyEvent(e.getComponent(),
                            KeyEvent.KEY_PRESSED,
                            date.getTime(), 0, KeyEvent.VK_HOME,
                            KeyEvent.CHAR_UNDEFINED));
                    evtq.postEvent(new KeyEvent(e.getComponent(),
                            KeyEvent.KEY_PRESSED,
                            date.getTime(), KeyEvent.SHIFT_DOWN_MASK,
                            KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
                }
            });            
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    public Object getValue() {
        if (super.getValue() != null) {
            // Assumes the stored value is a Date; null stays null.
            Date d = (Date) super.getValue();
            return new Time(d.getTime());
        } else {
            return null;
        }
    }

    /**
     * A non-null value must be a Date or subclass; it is stored as a new Time with the same
     * millisecond timestamp.
     */
    public void setValue(Object value) {
        if (value != null) {
            Time val = new Time(((Date) value).getTime());
            super.setValue(val);
        } else {
            super.setValue(null);
        }
    }
    
    /**
     * Same result as setValue, null included.
     */
    public void setHora(Date hora) {
        if(hora!=null){
            this.setValue(hora);
        }else{
            this.setValue(null);
        }
          
    }
}
