package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseGrabar extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseGrabar( )
	{
		super( );
		initialize( );
	}
	/**
	 * Reestablece propiedades del objeto
	 */
	private void initialize( )
	{
		setSize(new Dimension(100, 25));
		setText("Grabar");
		// Alt+G activates it; keep mnemonics unique per window.
		setMnemonic('G');
		
	}
}
