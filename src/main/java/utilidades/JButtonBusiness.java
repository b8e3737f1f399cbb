/*
 * Makes a JButton that changes its border as the mouse and keyboard focus interact with it. Three
 * borders are prepared once in initialize(), and listeners switch between them through the three
 * mode methods. Enter presses the button, and the Up and Down arrows move focus backward and
 * forward.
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

public class JButtonBusiness extends JButton
{  
	/**
	 * Raised bevel border shown in the resting state.
	 */
	private Border originalBorder = null;
    /**
     * Holds the look-and-feel's default border, captured before any replacement, and shown while
     * the button has focus.
     */
    private Border resaltado =null;
    /**
     * Two-pixel line border shown while the pointer is over an enabled button.
     */
    private Border mousemotion;
    
    
    public JButtonBusiness()
    {
        super( );
    	initialize( );
    }
    
    private void initialize()
    {
        // A preferred size only, so a layout manager can still stretch or shrink the button.
        setPreferredSize(new Dimension(90, 20));
        setHorizontalTextPosition(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.CENTER);
        originalBorder=BorderFactory.createBevelBorder(BevelBorder.RAISED);
        mousemotion= BorderFactory.createLineBorder(SystemColor.activeCaptionBorder,2);
        // Must run before modonormal() below, which replaces the current border; otherwise the
        // default border would be lost.
        resaltado=getBorder();
        modonormal();
        setFont(new Font("Dialog", Font.PLAIN, 11)); 
        addMouseListener(new MouseAdapter()
        {
            public void mouseExited(MouseEvent e)
            {
                 // Checks enabled state, so a disabled button keeps whatever border it had.
                 // Leaving also restores the bevel even if the button still has focus.
                 if (e.getComponent().isEnabled())
                     modonormal();
            } 
			public void mouseEntered(MouseEvent e)
			{
			    if (e.getComponent().isEnabled())
			        modomousemotion();
			}
        });
        addFocusListener(new FocusAdapter()
        {
        	// Unlike the mouse handlers, the focus handlers do not check enabled state.
        	public void focusLost(FocusEvent e)
        	{
                modonormal();
        		super.focusLost(e);
        	} 
        	public void focusGained(FocusEvent e)
        	{
	            modofocusowner();
        		super.focusGained(e);		
        	}
        });
        addKeyListener(new KeyAdapter()
        {
			public void keyPressed(KeyEvent e)
			{
			    // doClick fires the button's action listeners as if it were clicked with the
			    // mouse.
			    if (e.getKeyCode()==KeyEvent.VK_ENTER)
			        doClick();
			    
			    if (e.getKeyCode()==KeyEvent.VK_DOWN)
			        e.getComponent().transferFocus();
			    
			    if (e.getKeyCode()==KeyEvent.VK_UP)
			        e.getComponent().transferFocusBackward();
			}
        });        
    }
    /**Cuando tiene el foco permanente*/
    protected void modofocusowner()
    {
        setBorder(resaltado);
    }
    /**Cuando pierde el foco,osea tiene el foco temporal o no lo tiene*/
    protected void modonormal()
    {
        setBorder(originalBorder);
    }
    /** El componente al que se le agrego la propiedad debe estar activado para que la responda*/
    protected void modomousemotion()
    {
        setBorder(mousemotion);
    }
}
