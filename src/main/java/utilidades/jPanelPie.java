/*
 * Builds a 500 by 100 footer panel holding one JDesktopPane whose children are placed by explicit
 * coordinates: a "Total:" label, a total field beside it, and a button strip below with six
 * buttons. Each getter creates its component on the first call and returns the same one
 * afterwards, and getJDesktopPane() pulls in the others, so initialize() builds the whole tree.
 */
package utilidades;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class jPanelPie extends JPanel {

	private static final long serialVersionUID = 1L;
	private JDesktopPane jDesktopPane = null;
	private JLabel jLabel = null;
	private JTxtFieldBase jTxtTotal = null;
	private JPanelBotones jPanelBotones = null;
	private JButtonBaseAgregar jBtnEditar = null;
	private JButtonBaseModificar jBtnModificar = null;
	private JButtonBaseBorrar jBtnBorrar = null;
	private JButtonBaseGrabar jBtnGrabar = null;
	private JButtonBaseCancelar jBtnCancelar = null;
	private JButtonBaseSalir jBtnSalir = null;

	/**
	 * This method initializes
	 * 
	 */
	public jPanelPie() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // One row with the default of zero columns, so the single desktop pane fills the whole
        // panel.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setRows(1);
        this.setLayout(gridLayout);
        // setSize applies when no layout manager sizes the panel; setPreferredSize is the value a
        // parent's layout reads.
        this.setSize(500, 100);
        this.setPreferredSize(new Dimension(500, 100));
        this.add(getJDesktopPane(), null);
	}

	/**
	 * This method initializes jDesktopPane	
	 * 	
	 * @return javax.swing.JDesktopPane	
	 */
	private JDesktopPane getJDesktopPane() {
		// The desktop pane has no layout manager, so each child needs explicit bounds, or it stays
		// zero-sized and is not seen.
		if (jDesktopPane == null) {
			jLabel = new JLabel();
			// The label spans x 352 to 390 and the total field starts at 397, leaving a 7-pixel
			// gap on the same row.
			jLabel.setBounds(new Rectangle(352, 41, 38, 15));
			jLabel.setText("Total:");
			jDesktopPane = new JDesktopPane();
			jDesktopPane.setPreferredSize(new Dimension(90, 90));
			jDesktopPane.setForeground(SystemColor.controlShadow);
			jDesktopPane.setBackground(Color.gray);
			jDesktopPane.add(jLabel, null);
			jDesktopPane.add(getJTxtTotal(), null);
			jDesktopPane.add(getJPanelBotones(), null);
		}
		return jDesktopPane;
	}

	/**
	 * This method initializes jTxtTotal	
	 * 	
	 * @return JTxtFieldBase	
	 */
	private JTxtFieldBase getJTxtTotal() {
		if (jTxtTotal == null) {
			jTxtTotal = new JTxtFieldBase();
			// Location and size together act as the bounds 397, 40, 100, 20 inside the desktop
			// pane.
			jTxtTotal.setLocation(new Point(397, 40));
			jTxtTotal.setSize(new Dimension(100, 20));
		}
		return jTxtTotal;
	}

	/**
	 * This method initializes jPanelBotones	
	 * 	
	 * @return JPanelBotones	
	 */
	private JPanelBotones getJPanelBotones() {
		if (jPanelBotones == null) {
			jPanelBotones = new JPanelBotones();
			// Spans x 7 to 499 and y 60 to 94, inside the 500 by 100 panel and below the total
			// row.
			jPanelBotones.setBounds(new Rectangle(7, 60, 492, 34));
			// The six buttons are added in this order, which sets their order inside
			// JPanelBotones.
			jPanelBotones.add(getJBtnEditar(), null);
			jPanelBotones.add(getJBtnModificar(), null);
			jPanelBotones.add(getJBtnBorrar(), null);
			jPanelBotones.add(getJBtnGrabar(), null);
			jPanelBotones.add(getJBtnCancelar(), null);
			jPanelBotones.add(getJBtnSalir(), null);
		}
		return jPanelBotones;
	}

	/**
	 * This method initializes jBtnEditar	
	 * 	
	 * @return JButtonBaseAgregar	
	 */
	private JButtonBaseAgregar getJBtnEditar() {
		if (jBtnEditar == null) {
			jBtnEditar = new JButtonBaseAgregar();
		}
		return jBtnEditar;
	}

	/**
	 * This method initializes jBtnModificar	
	 * 	
	 * @return JButtonBaseModificar	
	 */
	private JButtonBaseModificar getJBtnModificar() {
		if (jBtnModificar == null) {
			jBtnModificar = new JButtonBaseModificar();
		}
		return jBtnModificar;
	}

	/**
	 * This method initializes jBtnBorrar	
	 * 	
	 * @return JButtonBaseBorrar	
	 */
	private JButtonBaseBorrar getJBtnBorrar() {
		if (jBtnBorrar == null) {
			jBtnBorrar = new JButtonBaseBorrar();
		}
		return jBtnBorrar;
	}

	/**
	 * This method initializes jBtnGrabar	
	 * 	
	 * @return JButtonBaseGrabar	
	 */
	private JButtonBaseGrabar getJBtnGrabar() {
		if (jBtnGrabar == null) {
			jBtnGrabar = new JButtonBaseGrabar();
		}
		return jBtnGrabar;
	}

	/**
	 * This method initializes jBtnCancelar	
	 * 	
	 * @return JButtonBaseCancelar	
	 */
	private JButtonBaseCancelar getJBtnCancelar() {
		if (jBtnCancelar == null) {
			jBtnCancelar = new JButtonBaseCancelar();
		}
		return jBtnCancelar;
	}

	/**
	 * This method initializes jBtnSalir	
	 * 	
	 * @return JButtonBaseSalir	
	 */
	private JButtonBaseSalir getJBtnSalir() {
		if (jBtnSalir == null) {
			jBtnSalir = new JButtonBaseSalir();
		}
		return jBtnSalir;
	}

}
