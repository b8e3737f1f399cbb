/*
 * Shows a modal dialog that reports an exception: a short message taken from its deepest cause,
 * and a hidden stack-trace panel that a "Detalle" button expands and collapses. Each constructor
 * stores the exception before initialize() runs, because the getters read it while building the
 * content tree from getJContentPane down to the two text areas. The contraido flag records whether
 * the trace panel is hidden, and only contraer() and ensanchar() change it. Both the Accept button
 * and the Escape key dispose the dialog.
 */
package utilidades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Builds its components lazily: each getX method creates its component on the first call and
 * returns the same instance on later calls.
 */
public class MessageDialog extends JDialog {

	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	private JPanel jPanelTitulo = null;
	private JScrollPane jPanelDetalle = null;
	private JTextArea jTextAreaStactTrace = null;
	private JButton jButtonDetails = null;
	private JPanel jPanelButtonDetalle = null;
	private JPanel jPanel4 = null;
	private JLabel jLabel = null;
	/**
	 * True while the stack-trace panel is hidden; the details button reads it to choose between
	 * ensanchar() and contraer().
	 */
	private boolean contraido = true;
	private Exception error = null;
	private JTextArea jTextArea = null;
	/**
	 * Shown instead of the cause's message when that message is null or longer than 300
	 * characters.
	 */
	private String DEFAULT_MESSAGE = "Ha ocurrido un error";
	private JButton jButton = null;
	/**
	 * Context menu of the stack-trace area, created together with that area and shown by its mouse
	 * listener.
	 */
	private JPopupMenu menu;

	/**
	 * The exception must not be null, since initialize() walks its cause chain while filling the
	 * text areas.
	 */
	public MessageDialog(Frame owner, Exception e) {
		super(owner);
		this.setError(e);
		initialize();
	}

	public MessageDialog(Dialog owner, Exception e) {
		super(owner);
		this.setError(e);
		initialize();
	}

	public MessageDialog(Exception e) {
		this.setError(e);
		initialize();
	}
	
	public static void showError(Frame owner, Exception e) {
		MessageDialog mess = new MessageDialog(owner, e);
		mess.setVisible(true);
	}

	public static void showError(Dialog owner, Exception e) {
		MessageDialog mess = new MessageDialog(owner, e);
		mess.setVisible(true);
	}

	public static void showError(Exception e) {
		MessageDialog mess = new MessageDialog(e);
		mess.setVisible(true);
	}


	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// Stacks the title section above the trace scroll pane.
			jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
			jPanel.add(getJPanelTitulo(), null);
			jPanel.add(getJPanelDetalle(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jPanelTitulo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelTitulo() {
		if (jPanelTitulo == null) {
			jPanelTitulo = new JPanel();
			jPanelTitulo.setLayout(new BoxLayout(jPanelTitulo, BoxLayout.Y_AXIS));
			jPanelTitulo.add(getJPanel4(), null);
			jPanelTitulo.add(getJPanelButtonDetalle(), null);
		}
		return jPanelTitulo;
	}

	/**
	 * This method initializes jPanelDetalle	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJPanelDetalle() {
		if (jPanelDetalle == null) {
			jPanelDetalle = new JScrollPane(getJTextAreaStactTrace(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jPanelDetalle.setPreferredSize(new Dimension(300, 150));
			// Starts the trace view at its top line.
			jPanelDetalle.getVerticalScrollBar().setValue(0);
		}
		return jPanelDetalle;
	}

	/**
	 * This method initializes jTextAreaStactTrace	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextAreaStactTrace() {
		if (jTextAreaStactTrace == null) {
			jTextAreaStactTrace = new JTextArea();
			// The menu is created here, with the area, so the mouse listener below always has a
			// menu to show.
			menu = new JPopupMenu();
			JMenuItem item =  new JMenuItem("Copiar Todo");
			item.setMnemonic('C');
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					// Copies the whole trace text, not just the selection, to the system
					// clipboard.
					StringSelection selection = new StringSelection(jTextAreaStactTrace.getText());
					Clipboard clipboard = getToolkit().getSystemClipboard();
					clipboard.setContents(selection, null);				}
				
			});
			menu.add(item);
			// Left enabled because a disabled component receives no mouse events, so the popup
			// could not open; editing is turned off separately below.
			jTextAreaStactTrace.setEnabled(true);
			jTextAreaStactTrace.setDisabledTextColor(Color.BLACK);
			jTextAreaStactTrace.addMouseListener(new MouseAdapter() {
				// Checked on both press and release because platforms differ on which of the two
				// events is the popup trigger.
				public void mousePressed(MouseEvent evt) {
					if (evt.isPopupTrigger()) {
						menu.show(evt.getComponent(), evt.getX(), evt.getY());
					}
				}

				public void mouseReleased(MouseEvent evt) {
					if (evt.isPopupTrigger()) {
						menu.show(evt.getComponent(), evt.getX(), evt.getY());
					}
				}
			});

			StringWriter sout = new StringWriter();
			PrintWriter out = new PrintWriter(sout);
			// Prints the trace of the deepest cause only, which is the same exception whose
			// message heads the dialog.
			Throwable cause = this.getCause(getError());
			cause.printStackTrace(out);
			out.close();
			try {
				sout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			String s = sout.toString();
			jTextAreaStactTrace.setText(s);
			
			// Sizes the area from the text: row counts newline characters and col keeps the
			// longest line, measured from count to the next newline. For "ab\ncdef\n" the loop
			// measures 2 and then 4, ends with row 2 and col 4, and sets 4/2+15 = 17 columns. A
			// last line with no newline after it is not measured, because indexOf returns -1
			// there.
			int count = 0;
			int row = 0;
			int col = 0; // para calcular el largo de las columnas, tomo el mas grande
			while (true) {
				if (s.indexOf("\n",count)-count > col) {
					col = s.indexOf("\n",count)-count;
				}
				
				// A result of -1 means no newline remains after count, and that ends the loop.
				count = s.indexOf("\n", count);
				if (count == -1) {
					jTextAreaStactTrace.setColumns(col/2 + 15);
					break;
				} else {
					// Steps past the newline so the next search starts on the following line.
					count++;
					row++;
				}
			}
			jTextAreaStactTrace.setRows(row);
			// The fixed preferred size is set on the scroll pane, so the rows and columns set above
			// size the scrollable view.
			jTextAreaStactTrace.setEditable(false);
		}
		return jTextAreaStactTrace;
	}

	/**
	 * This method initializes jButtonDetails	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonDetails() {
		if (jButtonDetails == null) {
			// "Detalle >>" marks the panel as closed; contraer() and ensanchar() rewrite this
			// label on each toggle.
			jButtonDetails = new JButtonBusiness();
			jButtonDetails.setText("Detalle >>");
			jButtonDetails.setMnemonic(KeyEvent.VK_D);
			jButtonDetails.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Each click flips the state, so clicks alternate between expanding and
					// collapsing.
					if (contraido) {
						ensanchar();
					} else {
						contraer();
					}
				}
			});			
		}
		return jButtonDetails;
	}

	/**
	 * This method initializes jPanelButtonDetalle	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelButtonDetalle() {
		if (jPanelButtonDetalle == null) {
			FlowLayout flowLayout1 = new FlowLayout();
			jPanelButtonDetalle = new JPanel();
			jPanelButtonDetalle.setLayout(flowLayout1);
			// Right-aligns the two buttons, with Accept placed before the details button.
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			jPanelButtonDetalle.add(getJButton(), null);
			jPanelButtonDetalle.add(getJButtonDetails(), null);
		}
		return jPanelButtonDetalle;
	}

	/**
	 * This method initializes jPanel4	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel4() {
		if (jPanel4 == null) {
			jLabel = new JLabel();
			FlowLayout flowLayout2 = new FlowLayout();
			jPanel4 = new JPanel();
			jPanel4.setLayout(flowLayout2);
			jLabel.setText("");
			flowLayout2.setAlignment(FlowLayout.LEFT);
			jPanel4.add(jLabel, null);
			// getJTextArea calls back into getJPanel4 for its background; jPanel4 is already
			// assigned above, so that call returns this panel and does not build another.
			jPanel4.add(getJTextArea(), null);
			// Caps the height at the preferred height so the vertical BoxLayout of the title panel
			// does not stretch the message row; the width may grow to 1024.
			jPanel4.setMaximumSize(new Dimension(1024, jPanel4.getPreferredSize().height));
			jPanel4.setMinimumSize(jPanel4.getPreferredSize());
		}
		return jPanel4;
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			// Fixed size, so a long message wraps by word inside 300 by 45 pixels and does not
			// widen the dialog.
			jTextArea.setPreferredSize(new Dimension(300, 45));
			jTextArea.setBackground(getJPanel4().getBackground());
			jTextArea.setEditable(false);
			jTextArea.setFont(new Font("Tahoma", Font.PLAIN, 11));
			// Disabled so the user cannot interact with it; the black disabled color keeps the
			// text as readable as enabled text.
			jTextArea.setEnabled(false);
			jTextArea.setDisabledTextColor(Color.BLACK);
			Throwable cause = this.getCause(getError());
			String message = getMessage(cause);
			// Messages over 300 characters are kept out of the fixed-size area and replaced by
			// DEFAULT_MESSAGE.
			if (message == null || message.length() > 300) {
				jTextArea.setText(DEFAULT_MESSAGE);
			} else {
				jTextArea.setText(message);
			}
		}
		return jTextArea;
	}
	
	/**
	 * Returns "SimpleClassName: message" for the cause, for example "IOException: disk full", or
	 * null when the cause has no localized message. A message holding the "CausedByException is:"
	 * marker is first reduced by cleanMessage.
	 */
	private String getMessage(Throwable cause) {
		String ret = null;
		String init = cause.getLocalizedMessage();
		if (init != null) {
			int x = init.indexOf("CausedByException is:");
			if (x > -1) {
				ret = cause.getClass().getSimpleName()+": "+cleanMessage(init);
			} else {
				ret = new String (cause.getClass().getSimpleName()+": "+init);
			}
		}
		return ret;
	}
	
	/**
	 * Keeps only the text after the last "CausedByException is:" marker and recurses once for each
	 * further marker. The offset 22 skips the 21 marker characters plus the one after them, so "A
	 * CausedByException is: B" gives "B".
	 */
	private String cleanMessage(String clean) {
		String ret = null;
		int x = clean.indexOf("CausedByException is:");
		if (x > -1) {
			ret = new String(clean.substring(x+22, clean.length()).trim());
			x = ret.indexOf("CausedByException is:");
			if (x > -1) ret = cleanMessage(new String(ret));
		}
		// When the wrapped text is the word "null", falls back to the printed trace of the
		// original error, not of the deepest cause.
		if (ret != null && ret.equals("null")) {
			StringWriter sout = new StringWriter();
			PrintWriter out = new PrintWriter(sout);
			Throwable cause = getError();
			cause.printStackTrace(out);
			out.close();
			try {
				sout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			String s = sout.toString();
			// Uses the first "Caused by:" line. 10 is the length of "Caused by:", so colonIndex
			// finds the colon after the class name: "Caused by: java.io.IOException: disk full"
			// yields "disk full". If that line has no colon, ret stays "null".
			int startIndex = s.indexOf("Caused by:");
			int endIndex = startIndex > -1 ? s.indexOf("\n", startIndex) : -1;
			int colonIndex = startIndex > -1 ? s.indexOf(":", startIndex + 10) : -1;
			// colonIndex + 1 skips the colon; trim removes the space and any carriage return.
			if (colonIndex > -1 && colonIndex < endIndex) {
				ret = s.substring(colonIndex + 1, endIndex);
				ret = ret.trim();
			}
		}
		return ret;
	}
	
	/**
	 * Follows getCause() links recursively and returns the last exception in the chain, or the
	 * argument itself when it has no cause.
	 */
	private Throwable getCause(Throwable exception) {
		Throwable causa = exception.getCause();
		if (causa != null) {
			exception = getCause(causa);
		}
		return exception;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Initial collapsed size, the same 370 by 125 that contraer() sets below.
		this.setSize(370, 125);
		this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		this.setContentPane(getJContentPane());
		// Modal, so setVisible in showError blocks its caller until the dialog is disposed.
		this.setModal(true);
		// null centers the dialog on the screen rather than on its owner.
		this.setLocationRelativeTo(null);
		// Must run after the content pane exists, because contraer() uses jButtonDetails directly.
		contraer();
		// Runs last so the listeners reach every component that has already been built.
		setEscEvent(this);
		
	}

	/**
	 * Anade un Listener al boton ESCAPE, cada componente del Frame
	 */
	private void setEscEvent(Component c) {
		// Swing components are Containers, so they take the recursive call and get their listener
		// from its final step; the else branch serves non-container components.
		if (c instanceof Container) {
			Component[] comp = ((Container) c).getComponents();
			for (int i=0;i<comp.length;i++) {
				Component co = comp[i];
				if (co instanceof Container) {
					setEscEvent(co);
				} else {
					co.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent e) {
							if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
								dispose();
								try {
									MessageDialog.this.finalize();
								} catch (Throwable e1) {
									e1.printStackTrace();
								}
							}
						}					
					});
				}
			}
		} 
		// Every component passed in, container or not, gets this listener, so Escape closes the
		// dialog from whichever of them has focus.
		c.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					dispose();
					try {
						MessageDialog.this.finalize();
					} catch (Throwable e1) {
						e1.printStackTrace();
					}
				}
			}					
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.CENTER);
		}
		return jContentPane;
	}
	
	
	/**
	 * Collapses to 370 by 125 with the trace hidden; invalidate() before and validateTree() after
	 * make the layout recompute for the new size and visibility.
	 */
	private void contraer() {
		invalidate();
		this.setSize(370, 125);
		getJPanelDetalle().setVisible(false);
		jButtonDetails.setText("Detalle >>");
		contraido = true;
		validateTree();
	}
	
	/**
	 * Expands to 370 by 300, shows the trace, and scrolls it back to the top after the layout
	 * pass.
	 */
	private void ensanchar() {
		invalidate();
		this.setSize(370, 300);
		getJPanelDetalle().setVisible(true);
		jButtonDetails.setText("<< Detalle");
		contraido = false;
		validateTree();
		jPanelDetalle.getVerticalScrollBar().setValue(0);
	}
	
	/**
	 * @uml.property  name="error"
	 */
	public Exception getError() {
		return error;
	}

	/**
	 * @uml.property  name="error"
	 */
	public void setError(Exception error) {
		// Setting the error after construction does not refill the text areas, which are filled
		// once during initialize().
		this.error = error;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButtonBusiness();
			jButton.setText("Aceptar");
			jButton.setMnemonic(KeyEvent.VK_A);
			jButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					try {
						// Closes the dialog; because it is modal, this also releases a caller
						// blocked in showError.
						dispose();
						MessageDialog.this.finalize();
					} catch (Throwable e1) {
						e1.printStackTrace();
					}
				}
			});			
		}
		return jButton;
	}

}
