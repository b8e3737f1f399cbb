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
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * JFormattedTextfield para fechas
 */
public class JFormattedTextFieldDate extends JFormattedTextField{
	private boolean requerida=false;
    //formato de edicion
	private static SimpleDateFormat editformat = new SimpleDateFormat("dd-MM-yyyy");
	//formato de visualizacion 
	private static SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
	private Method method;
	private JFormattedTextFieldDate argument;
	//formato de visualizacion de este campo
	private SimpleDateFormat formatoVisual = format;
	//si viene false sera para solo lecctura
    private boolean aspecto=true;
    
	
    /**
     * Constructor con visualizacion por defecto de dd-MM-yyyy
     */
    public JFormattedTextFieldDate() {
		super(format);
		initialize();
	}
    /**
     * Creacion con el modo de solo lectura o no(estado)
     * @param estado Boolean
     */
    public JFormattedTextFieldDate(Boolean estado) {
		super(format);
		setAspecto(estado);
		initialize();
	}
    /**
     * Creacion de un JformattedTextfield con el formato
     * que se le pasa por parametro(displayformat)
     * y el modo de edicion o no(estado)
     * @param displayformat String
     * @param estado Boolean
     */
    public JFormattedTextFieldDate(String displayformat,Boolean estado) {
		// The superclass gets the current shared format; the new displayformat only takes effect
		// through initialize below.
		super(format);
		if (estado==false){
			this.setBorder(null);
			this.setBackground(null);
			this.setDisabledTextColor(Color.BLACK);
			this.setEnabled(false);
		}
		this.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));			
		formatoVisual= new SimpleDateFormat(displayformat);
		initialize();
	}

    /**
     * Creacion de un JFormattedTextField pasandole el modo de
     * visualizacion que este puede aceptar como parametro(displayformat)
     * @param displayformat String
     */
    public JFormattedTextFieldDate(String displayformat) {
		super(format);
		formatoVisual= new SimpleDateFormat(displayformat);
		initialize();
	}

    /**
     * Formateo del campo
     */
	private void initialize() {
	    this.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));	    	
	    this.setHorizontalAlignment(SwingConstants.CENTER);		
		this.setPreferredSize(new java.awt.Dimension(100,20));
		
    	// Non-lenient parsing rejects impossible dates such as 31-02-2020 instead of rolling them
    	// over.
    	formatoVisual.setLenient(false);
		editformat.setLenient(false);
		editformat.setCalendar(Calendar.getInstance());
				
		DefaultFormatterFactory dff=new DefaultFormatterFactory();
		DateFormatter formatter=new DateFormatter(formatoVisual);
		DateFormatter editformatter=new DateFormatter(editformat);
				
		// Editing and default parsing use dd-MM-yyyy, display may use the custom format.
		dff.setDefaultFormatter(editformatter);
		dff.setDisplayFormatter(formatter);
		dff.setEditFormatter(editformatter);
		
		this.setFormatterFactory(dff);
		
		formatearaspecto();				
		
		this.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN)
					e.getComponent().transferFocus();
			    if (e.getKeyCode()==KeyEvent.VK_UP)
					e.getComponent().transferFocusBackward();
			}
			@Override
			public void keyTyped(KeyEvent e) {
				char keyChar = e.getKeyChar();
				// Only digits 0-9 and the separators '-', '/' and '.' are let through; other typed
				// characters are dropped.
				if (!(keyChar>=48 && keyChar<=57 || keyChar==45||keyChar==47||keyChar==46)){					
					e.consume(); //ignore event 
				}								    

			}
		});

		//Posicionamos el cursor al ganar el foco
		this.addFocusListener(new FocusAdapter(){
			//cuando gana el foco
			@Override
			public void focusGained(FocusEvent e) {
				// Posting Home then Shift+End selects the whole text when focus arrives, so typing
				// replaces the old date.
				EventQueue evtq = Toolkit.getDefaultToolkit().getSystemEventQueue();					
				Date date = new Date();
				//home key
				KeyEvent ke1 = new KeyEvent(e.getComponent(),KeyEvent.KEY_PRESSED, date.getTime(), 0, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED);
				evtq.postEvent(ke1);
				//shift + end key				
				KeyEvent ke2 = new KeyEvent(e.getComponent(),KeyEvent.KEY_PRESSED, date.getTime(), KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
				evtq.postEvent(ke2);
			}
		});
		// Verifica si la fecha que es introducida es valida
		this.setInputVerifier(new FormattedTextFieldVerifier());
	}

	/**
	 * Le da formato con o sin bordes de acuerdo al modo
	 * setAspecto(boolean estado)
	 */
	private void formatearaspecto(){
		this.setPreferredSize(new Dimension(100,20));
		this.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));	    
		this.setHorizontalAlignment(SwingConstants.CENTER);		
		if (isAspecto()==false){
			setBorder(null);
			setBackground(null);
			setDisabledTextColor(Color.BLACK);
			this.setEnabled(false);
		}	
	}
	/**
	 * Verifica la entrada en el campo para saber si es correcta
	 */
	class FormattedTextFieldVerifier extends InputVerifier {
		private final String DEFAULT_MESSAGE_ERROR = "Fecha invalida";
	    private String message;
	    @Override
		public boolean shouldYieldFocus(JComponent input) {
			boolean ret = true;
			// Focus stays in the field while the date is invalid, with a beep and an error dialog.
			if (!verify(input)) 
			{
				ret = false;		
				getToolkit().beep();
				JOptionPane.showMessageDialog(input.getRootPane(), message, "Error", JOptionPane.ERROR_MESSAGE );
			}			
			return ret;
		}
		
		
		@Override
		public boolean verify(JComponent input) {
	    	message = DEFAULT_MESSAGE_ERROR;
			boolean ret = false;
			if (input instanceof JFormattedTextField) {
				JFormattedTextField ftf = (JFormattedTextField) input;				
				final AbstractFormatter formatter = ftf.getFormatter();								
				if (formatter != null && input.isEnabled()) {
					String text = ftf.getText();
					String text1= ftf.getText();					
					//corregir la insercion del usuario no correcta la cambiamos
					text = changeText(text);					
					// "-1" marks unparsable input; the user's text is restored and the field is
					// rejected.
					if (text.equals("-1")){
						((JFormattedTextField) input).setText(text1);
						ret=false;
					}
					else{	
						ftf.setText(text);
						// An empty optional field clears the value and passes; an empty required
						// one only gets the required message and then fails parsing.
						if (!isRequerida()){				// si no es requerida
							if (ftf.getText().trim().equals("")){	//si no se introdujo nada
								JFormattedTextFieldDate.this.setValue(null);
								valid(null);
						    	return true;
							} 
						}
						else{							// si es requerida
							if (ftf.getText().trim().equals("")){   //si no se introdujo nada
								message="La fecha es requerida";															}
						}

						try {
							java.sql.Date dat1=null;
							java.sql.Date da=null;
							if (formatter.stringToValue(text)!=null){
								dat1 = new java.sql.Date(((Date) formatter.stringToValue(text)).getTime());
								//calculamos la hora
								GregorianCalendar gc=new GregorianCalendar();
								gc.setTimeInMillis(dat1.getTime());
								gc.set(GregorianCalendar.HOUR_OF_DAY,0);
								gc.set(GregorianCalendar.MINUTE,0);
								gc.set(GregorianCalendar.SECOND,0);
								gc.set(GregorianCalendar.MILLISECOND, 0);								
								da=new java.sql.Date(gc.getTimeInMillis());
							}
							// A non-null message from valid rejects the date and becomes the error
							// shown.
							if (valid(da) != null){message=valid(da);ret=false;}
							else ret = true;
						} catch (ParseException pe) {
							ret = false;
						}
					}
				}				
				else ret = true;
			}
			return ret;
		}
		private String changeText(String text){
			String anho="";
			// '.' and '/' are normalised to '-', e.g. 5/3/24 becomes 5-3-24.
			text=text.replace('.', '-');
			text=text.replace('/', '-');
			int i=text.indexOf('-');			
			int anhonuevo=0;
			int dia=0;
			int mes=0;			
			if (i!=-1){
				try{
					dia=Integer.valueOf(text.substring(0, i));				
					int j=i; 
					i=text.indexOf('-',i+1);								
					// With only one separator, indexOf returns -1 and substring throws, which the
					// catch turns into "-1".
					mes=Integer.valueOf(text.substring(j+1, i));
					if (i!=-1){
						anho=text.substring(i+1, text.length());
						Integer inte=new Integer(anho);						
						new Integer(0);
						// Two-digit years: 1-79 map to 2000-2079 and 80-99 to 1980-1999, e.g.
						// 5-3-24 gives 5-3-2024; a year of 0 stays 0.
						if (inte<100){
							GregorianCalendar hoy=new GregorianCalendar();
							hoy.setTimeInMillis(System.currentTimeMillis());							
							if (inte>0  && inte.intValue()<80) anhonuevo=inte.intValue()+2000;
							if (inte>=80 && inte<100) anhonuevo=inte.intValue()+1900;
							if (hoy.get(GregorianCalendar.YEAR)>80 && hoy.get(GregorianCalendar.YEAR)<100)
								anhonuevo=hoy.get(GregorianCalendar.YEAR)+2000;								
							text=text.substring(0, i+1);
							text=text+String.valueOf(anhonuevo);
						}
					}
				}catch(Exception e){
					text="-1";	
					return text;
				}		
			}										
		return text;		
	}		
	}
	public boolean isRequerida() {
		return requerida;
	}
	/**
	 * 
	 * @param requerida boolean	
	 */
	public void setRequerida(boolean requerida) {
		this.requerida = requerida;
	}
	/**
	 * si la fecha que ha colocado el usuario es valido(lo podemos sobrecargar) 
	 * @param fec Date fecha insertada por el usuario
	 * @return null si todo es correcto 
	 *         "error" si la fecha no es correcta.
	 */
	protected String valid(java.sql.Date fec){
		return null;
	}

	@Override
	public Object getValue() {
		java.sql.Date ret=null;
		// Returned as a java.sql.Date with minutes, seconds and milliseconds cleared; null when
		// empty.
		Date fec= (Date)super.getValue();
		if (fec!=null){
			// le quitamos la hora
			GregorianCalendar gc=new GregorianCalendar();
			gc.setTimeInMillis(fec.getTime()); 
			gc.set(GregorianCalendar.HOUR_OF_DAY,0);
			gc.set(GregorianCalendar.MINUTE,0);
			gc.set(GregorianCalendar.SECOND,0);
			gc.set(GregorianCalendar.MILLISECOND, 0);					
			ret=new java.sql.Date(gc.getTimeInMillis());
		}
		return ret;
	}
	@Override
	public void setValue(Object value) {   
		//fec =date a comprobar
		if (value!=null){
			GregorianCalendar gc=new GregorianCalendar();
			// A non-null value must be a java.util.Date or the cast throws ClassCastException.
			gc.setTimeInMillis(((Date)value).getTime());
			gc.set(GregorianCalendar.HOUR_OF_DAY,0);
			gc.set(GregorianCalendar.MINUTE,0);
			gc.set(GregorianCalendar.SECOND,0);
			gc.set(GregorianCalendar.MILLISECOND, 0);								
			value=new java.sql.Date(gc.getTimeInMillis());
			
		}
			// valid vetoes programmatic values too: a rejected value is not set and an error
			// dialog appears.
			String mss=valid((java.sql.Date)value);
			if ( mss == null){
				if (value!=null){
					// le quitamos la hora a la fecha
		
					if (value instanceof Date)super.setValue(value);
					if (value instanceof java.sql.Date){
						java.sql.Date ret=new java.sql.Date(((Date)value).getTime());
						GregorianCalendar gc=new GregorianCalendar();
						gc.setTimeInMillis(ret.getTime());
						gc.set(GregorianCalendar.HOUR,0);
						gc.set(GregorianCalendar.MINUTE,0);
						gc.set(GregorianCalendar.SECOND,0);
						gc.set(GregorianCalendar.MILLISECOND, 0);
						ret=new java.sql.Date(gc.getTimeInMillis());
					}					
					
				}				
				else
					super.setValue(null);
			}
			else {JOptionPane.showMessageDialog(this.getRootPane(), mss, "Error", JOptionPane.ERROR_MESSAGE );}
	}
	
	/**
	 * Devulve si se encuentra en modo visual o no
	 * @return boolean
	 */
	public boolean isAspecto() {
		return aspecto;
	}
	/**
	 * modo edicion con o sin bordes(lo usamos por defecto
	 * si el dato es requerido podemos elegir el modo) 
	 * @param aspecto
	 */
	public void setAspecto(boolean aspecto) {
		this.aspecto = aspecto;
		formatearaspecto();
	}
		
}
