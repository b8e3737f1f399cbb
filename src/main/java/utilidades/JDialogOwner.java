package utilidades;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Base dialog holding help file, escape mode, log id, report parameters and a naming context for
 * subclasses to use.
 */
public class JDialogOwner extends JDialog {

	/**
	 * Escape modes: ESC_CANCEL cancels via the button, ESC_EXIT (the default) leaves the window.
	 */
	protected static final int ESC_CANCEL=0;
	protected static final int ESC_EXIT=1;
	private String helpfile;
	/**
	 * Only stored here; the value is acted on elsewhere.
	 */
	private int escmode=ESC_EXIT;
	private InitialContext _ictx;
	/**
	 * Starts as an empty map so getReportParameters does not return null unless null is later set.
	 */
	private Map parameters=new HashMap();
	private boolean logging;
	private int idlog=0;
	private InitialContext ictx=null;
	private boolean loguear=true;
	
	/**
	 * 
	 * @throws HeadlessException
	 */
	public JDialogOwner() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @throws HeadlessException
	 */
	public JDialogOwner(Dialog owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public JDialogOwner(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @throws HeadlessException
	 */
	public JDialogOwner(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */	
	public JDialogOwner(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public JDialogOwner(Dialog owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public JDialogOwner(Dialog owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public JDialogOwner(Frame owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public JDialogOwner(Frame owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	/**
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 * @throws HeadlessException
	 */
	public JDialogOwner(Dialog owner, String title, boolean modal,
			GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
		initialize();
	}
	/**
	 * 
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 */
	public JDialogOwner(Frame owner, String title, boolean modal,
			GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initialize();
	}

	/**
	 * Logging is switched off on every construction; the cursor is reset to the default even if
	 * the try block fails.
	 */
	private void initialize() {
		try {
			logging=false;
			
			
		}catch(Exception e){
		    // Any exception during setup is shown to the user in a dialog instead of aborting
		    // construction.
		    JOptionPane.showMessageDialog(this, e);
		}finally{
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Centra la ventana en la pantalla
	 * @param window Window
	 */
	public void centrarVentana(Window window){
	    // Centres using the full screen size; for a window larger than the screen the offsets go
	    // negative, e.g. screen 1024 wide and window 1200 gives x = -88.
	    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	   	    
	    // Halving in double and truncating with intValue, e.g. (1024-301)/2 = 361.5 becomes 361.
	    Double dimx = new Double((d.getWidth()-window.getWidth())/2d);
	    Double dimy = new Double((d.getHeight()-window.getHeight())/2d);
	    window.setBounds(dimx.intValue(),dimy.intValue(),window.getWidth(),window.getHeight()); 		
	}

	/**
	 * 
	 * @param componente Component
	 */
	protected void deshabilitarComponente(Component componente){
		componente.setEnabled(false);
	}

	public String getHelpfile() {
		return helpfile;
	}

	/**
	 * 
	 * @param helpfile
	 */
	public void setHelpfile(String helpfile) {
		this.helpfile = helpfile;
	}

	/**
	 * Metodo para sobrescribir que crea las opciones al crear la ventana
	 * @param iniciar boolean
	 */
	public void inicializar(boolean iniciar){
		
	}

	public int getEscmode() {
		return escmode;
	}

	/**
	 * Modo ESCAPE en la ventana
	 * ESC_EXIT sali de la ventana 
	 * ESC_CANCEL cancela el boton
	 * @param escmode int
	 */
	public void setEscmode(int escmode) {
		this.escmode = escmode;
	}

	public int getIdlog() {
		return idlog;
	}

	/**
	 * 
	 * @param idlog int
	 */
	public void setIdlog(int idlog) {
		this.idlog = idlog;
	}

	/**
	 * Returns the live map, so changes by the caller are seen by this dialog.
	 */
	public Map getReportParameters() {
		return parameters;
	}

	/**
	 * Parametros para los reportes
	 * @param parameters Map
	 */
	public void setReportParameters(Map parameters) {
		this.parameters = parameters;
	}

	public InitialContext getIctx() {
		return ictx;
	}

	/**
	 * 
	 * @param ictx InitialContext
	 */
	public void setIctx(InitialContext ictx) {
		this.ictx = ictx;
	}

	public boolean isLoguear() {
		return loguear;
	}

	/**
	 * 
	 * @param loguear false para desactivar el logueo
	 */
	public void setLoguear(boolean loguear) {
		this.loguear = loguear;
	}

	
	
}
