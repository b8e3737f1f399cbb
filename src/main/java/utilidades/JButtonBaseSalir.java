package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseSalir extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseSalir( )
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
		// Alt+S activates it; keep mnemonics unique per window.
		setMnemonic('S');
		setText("Salir");		
	}
}
