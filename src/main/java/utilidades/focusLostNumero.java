/*
 * Focus listener for number text fields: on focus it tints the field light blue and selects its
 * text, and on leaving it restores white and writes "0" into an empty field.
 */
package utilidades;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class focusLostNumero implements FocusListener{
	Color ElColor=new Color(209,235,244);
	
	@Override
	public void focusGained(FocusEvent e) {
		e.getComponent().setBackground(ElColor);
		// Only suits JTextField components; any other event source fails this cast.
		JTextField t=(JTextField)e.getComponent();
		t.selectAll();
	}

	@Override
	public void focusLost(FocusEvent e) {
		e.getComponent().setBackground(Color.white);
		JTextField t=(JTextField)e.getComponent();
		if(t.getText().length()==0)t.setText("0");
	}

}
