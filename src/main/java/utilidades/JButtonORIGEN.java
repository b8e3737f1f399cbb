/*
 * Swing button that swaps between three borders as mouse and focus events arrive: a raised bevel
 * normally, a 2-pixel line while the enabled button is hovered, and the border it had at
 * construction while it holds focus. A key listener makes Enter click the button and Up/Down move
 * focus, and the listeners share the three border fields.
 */
package utilidades;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * JButton con aspectos
 * varios y control por
 * teclado
 *
 */
public class JButtonORIGEN extends JButton{
	
	private Border originalBorder=null;
	private Border resaltado=null;
	private Border mousemotion;	
	
	/**
	 * Constructor
	 */
	public JButtonORIGEN() {
		super();
		initialize();
	}

	/**
	 * Formateo del boton
	 */
	private void initialize(){
		this.setPreferredSize(new Dimension(90,20));
		this.setHorizontalTextPosition(SwingConstants.CENTER); 
		this.setHorizontalAlignment(SwingConstants.CENTER);
		originalBorder=BorderFactory.createBevelBorder(BevelBorder.RAISED); 
		mousemotion=BorderFactory.createLineBorder(SystemColor.activeCaptionBorder,2);
		// Captured before modonormal runs so it keeps the border the button had at construction;
		// swapping these two lines would store the bevel instead.
		resaltado=this.getBorder();
		modonormal();
		this.setFont(new Font("Dialog", Font.PLAIN, 11));
		this.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseExited(MouseEvent e) {
				// Disabled buttons ignore hover, so their border stays as it is.
				if (e.getComponent().isEnabled())
					modonormal();
			}
			@Override
			public void mouseEntered(MouseEvent e) {
				if (e.getComponent().isEnabled())
					modomousemotion();
			}
		});

		this.addFocusListener(new FocusAdapter(){    //cuando pierde el foco
			@Override
			public void focusLost(FocusEvent e) {
				// Losing focus restores the bevel even if the pointer is still over the button.
				modonormal();
				super.focusLost(e);
			}
			//cuando gana el foco
			@Override
			public void focusGained(FocusEvent e) {
				modofocusowner();
				super.focusGained(e);
			}
		});		

		 
		this.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				// doClick fires the action listeners just as a mouse click would.
				if (e.getKeyCode()==KeyEvent.VK_ENTER)
					JButtonORIGEN.this.doClick();
			    if (e.getKeyCode()==KeyEvent.VK_DOWN)   
					e.getComponent().transferFocus();
			   if (e.getKeyCode()==KeyEvent.VK_UP)
					e.getComponent().transferFocusBackward();
			}
		});
	}
	protected void modofocusowner() {
		this.setBorder(resaltado);
	}
	protected void modonormal() {
		this.setBorder(originalBorder);
	}
	
	protected void modomousemotion() {
		this.setBorder(mousemotion);
	}

}
