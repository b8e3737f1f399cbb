package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseModificar extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseModificar( )
	{
		super( );
		initialize( );
	}
	/**
	 * Reestablece propiedades del objeto
	 */
	private void initialize( )
	{
		// Its height is 20, unlike the 25 of the other base buttons.
		setSize(new Dimension(100, 20));
		setMnemonic('M');
		setText("Modificar");		
	}
}
