package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseImprimir extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseImprimir( )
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
		setMnemonic('I');
		setText("Imprimir");		
	}
}
