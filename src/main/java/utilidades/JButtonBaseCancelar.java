package utilidades;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, funcionalidad
 */
public class JButtonBaseCancelar extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseCancelar( )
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
		// Alt+C activates it; keep mnemonics unique per window.
		setMnemonic('C');
		setText("Cancelar");		
	}
}
