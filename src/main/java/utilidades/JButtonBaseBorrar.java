package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseBorrar extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseBorrar( )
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
		// Alt+B activates it; keep mnemonics unique per window.
		setMnemonic('B');
		setText("Borrar");		
	}
}
