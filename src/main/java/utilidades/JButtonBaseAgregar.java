package utilidades;

import java.awt.ComponentOrientation;
import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Botón del sistemas con ciertos atributos predetirminados
 * tamaño, alineación, funcionalidad
 */
public class JButtonBaseAgregar extends JButton
{
	/**
	 * Constructor de la clase 
	 */
	public JButtonBaseAgregar( )
	{
		super( );
		initialize( );
	}
	/**
	 * Reestablece propiedades del objeto
	 */
	private void initialize( )
	{
		// setSize is replaced by the layout manager under most layouts; only a null layout keeps
		// 100x25.
		setSize(new Dimension(100, 25));
		// Only this button sets orientation explicitly.
		setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		// Alt+A activates the button, so other buttons in the same window should not use A.
		setMnemonic('A');
		setText("Agregar");				
	}
}
