/*
 * Prints a judicial intimation for one credit, and builds the text of a court filing for it.
 * Before the dialog is used, the static datos call stores the credit number and user code and
 * fixes the sector combo. It needs an instance to exist first, because the combo is a static field
 * created in initComponents. On the first tab, ACEPTAR picks one of three report paths and
 * imprimir sends it to ReporteJudicial with the hour count, the user's name and a logo. On the
 * second tab, PROCESAR joins the typed amount, the pagare count and the witness fields with debtor
 * data from the database into one HTML string for juicioImprimir.
 */
package Cobranzas;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.ReporteJudicial;
import Util.nroLetra;
import Util.utGen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import Util.jTextFieldDouble;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FrmIntimacion extends javax.swing.JDialog {
    
    /**
     * Credit number shared by every instance; written only by datos and read by imprimir and by
     * the query in buscarDatos, so it stays 0 until datos runs.
     */
    static int credit;
    /**
     * User code written by datos; it picks the sector in datos, the user record in cargarusu and
     * the logo in cargarlogo.
     */
    static int usu; 
    /**
     * Record from the last cargarusu lookup; it may be null when the lookup finds nothing.
     */
    private UsuarioVO usuario;
    /**
     * Helper used for amount masking, typed-key filtering and the cambNumero conversion before
     * convertirLetras.
     */
    private utGen ut=new utGen();
    /**
     * Report logo path set only by cargarlogo; the non-INOVA branch of imprimir needs it, and that
     * branch is reached only after cargarusu has run.
     */
    String logo;
    
    /**
     * Builds the widgets, then centres the dialog on screen, since the location is relative to
     * null. It then hides the INOVA controls so a plain intimation is the default.
     */
    public FrmIntimacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.setLocationRelativeTo(null);
        iniciar(false);
    }
    
    /**
     * Toggles the INOVA checkbox, the total field, its two labels and the currency combo as one
     * group. Passing false also clears the check, so btnaceptar and imprimir then take their
     * non-INOVA branches.
     */
    public void iniciar(boolean b){
        checkinova.setSelected(b);
        checkinova.setVisible(b);
        txtmonto.setVisible(b);
        jLabel6.setVisible(b);
        jLabel7.setVisible(b);
        jCmoneda.setVisible(b);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Not placed in any layout; it only carries the user's name from cargarusu to the report
        // call in imprimir.
        txtNomapell = new javax.swing.JTextField();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jhora = new javax.swing.JComboBox<>();
        btnaceptar = new javax.swing.JButton();
        btnsalir = new javax.swing.JButton();
        JSector = new javax.swing.JComboBox<>();
        checkinova = new javax.swing.JCheckBox();
        txtmonto = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jCmoneda = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new jTextFieldDouble();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        txtPagare = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        txtCi1 = new javax.swing.JTextField();
        txtNombre1 = new javax.swing.JTextField();
        txtNacionalidad1 = new javax.swing.JTextField();
        txtEstadoCivil1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCi2 = new javax.swing.JTextField();
        txtNombre2 = new javax.swing.JTextField();
        txtNacionalidad2 = new javax.swing.JTextField();
        txtEstadoCivil2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();

        // Closing disposes only this dialog; the standalone main adds its own exit listener on top
        // of this.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INTIMACION JUDICIAL");
        // The opened event moves focus to the INOVA total field.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jhora.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // The item order is significant: imprimir maps index 0, 1, 2 and 3 to 72, 48, 24 and 12
        // hours, so a reorder here must be mirrored there.
        jhora.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "72 HORAS", "48 HORAS", "24 HORAS", "12 HORAS" }));

        btnaceptar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnaceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnaceptar.setText("ACEPTAR");
        btnaceptar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnaceptar.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnaceptarActionPerformed(evt);
            }
        });

        btnsalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnsalir.setText("CANCELAR");
        btnsalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });

        JSector.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Index 0 sends btnaceptar to intimacionJudicial.jasper and index 1 to
        // intimacionJudicial2.jasper; datos sets the index from the user code and locks the combo.
        JSector.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "COBRANZA", "MEDIACION" }));

        checkinova.setText("INOVA");

        txtmonto.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtmonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // In INOVA mode this text goes to the report exactly as shown, joined with the currency
        // name, and the key listeners below rewrite it as the user types.
        txtmonto.setText("0,00");
        // keyTyped hands each typed key to soloDecimales before the field inserts it, and
        // keyReleased then replaces the whole text with the result of mascaraDecimal.
        txtmonto.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
                txtmontoKeyReleased(evt);
            }
            @Override
			public void keyTyped(java.awt.event.KeyEvent evt) {
                txtmontoKeyTyped(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel6.setText("TOTAL:");

        jCmoneda.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // The chosen name is added after the total with one space, e.g. total 1.500,00 with
        // Dolares gives the report text "1.500,00 Dolares".
        jCmoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Guaranies", "Dolares" }));

        jLabel7.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel7.setText("MONEDA:");

        // GroupLayout for the first tab: one column of controls 190 px from the left edge, with
        // the total and currency rows placed beside their labels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(190, 190, 190)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(checkinova, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                    .addComponent(JSector, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jhora, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(btnaceptar, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(btnsalir))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(txtmonto)
                            .addComponent(jCmoneda, 0, 162, Short.MAX_VALUE)))))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(checkinova)
                .addGap(18, 18, 18)
                .addComponent(JSector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jhora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(9, 9, 9)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtmonto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jCmoneda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnaceptar)
                    .addComponent(btnsalir)))
        );

        // First tab, index 0, which holds the intimation controls.
        jTabbedPane1.addTab("INTIMACION JUCIDIAL", jPanel1);

        // The second tab uses fixed pixel positions, so each field below carries explicit x, y and
        // width values.
        jPanel2.setLayout(new AbsoluteLayout());

        jButton1.setText("PROCESAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        // PROCESAR builds and sends the court filing text.
        jPanel2.add(jButton1, new AbsoluteConstraints(200, 200, 150, -1));

        jLabel1.setText("PAGARES:");
        jPanel2.add(jLabel1, new AbsoluteConstraints(80, 70, 80, 20));
        jPanel2.add(txtMonto, new AbsoluteConstraints(160, 30, 140, -1));

        // Each item must keep the " - " separator, because jButton1 splits on it. For example,
        // "GUARANIES - GS." gives "GS." as the prefix before the amount and "GUARANIES" inside the
        // parentheses. An item without the separator makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "GUARANIES - GS.", "DOLARES AMERICANOS - USD." }));
        jPanel2.add(cmbMoneda, new AbsoluteConstraints(300, 30, -1, -1));

        jLabel2.setText("MONTO:");
        jPanel2.add(jLabel2, new AbsoluteConstraints(80, 34, 80, -1));
        // The spinner value is read as an integer pagare count and padded to two digits in
        // jButton1.
        jPanel2.add(txtPagare, new AbsoluteConstraints(160, 70, 140, -1));

        jLabel3.setText("Testigo 1:");
        jPanel2.add(jLabel3, new AbsoluteConstraints(30, 120, -1, 20));

        // The witness fields start with preset text that jButton1 copies into the filing word for
        // word, so they must be edited before processing another case.
        txtCi1.setText("1.234.567");
        jPanel2.add(txtCi1, new AbsoluteConstraints(610, 120, 140, -1));

        txtNombre1.setText("ANA BEATRIZ SOSA CABRERA");
        jPanel2.add(txtNombre1, new AbsoluteConstraints(90, 120, 330, -1));

        txtNacionalidad1.setText("paraguaya");
        jPanel2.add(txtNacionalidad1, new AbsoluteConstraints(420, 120, 100, -1));

        txtEstadoCivil1.setText("soltera");
        jPanel2.add(txtEstadoCivil1, new AbsoluteConstraints(530, 120, 70, -1));

        jLabel4.setText("Testigo 2:");
        jPanel2.add(jLabel4, new AbsoluteConstraints(30, 150, -1, 20));

        txtCi2.setText("2.345.678");
        jPanel2.add(txtCi2, new AbsoluteConstraints(610, 150, 140, -1));

        txtNombre2.setText("LAURA ELENA DUARTE MEZA");
        jPanel2.add(txtNombre2, new AbsoluteConstraints(90, 150, 330, -1));

        txtNacionalidad2.setText("paraguaya");
        jPanel2.add(txtNacionalidad2, new AbsoluteConstraints(420, 150, 100, -1));

        txtEstadoCivil2.setText("soltera");
        jPanel2.add(txtEstadoCivil2, new AbsoluteConstraints(530, 150, 70, -1));

        jLabel5.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        // The spacing inside this header string lines it up over the nationality, marital-status
        // and C.I. columns at x 420, 530 and 610.
        jLabel5.setText("NACIONALIDAD       E. CIVIL             C.I.");
        jPanel2.add(jLabel5, new AbsoluteConstraints(430, 100, 320, -1));

        // Second tab, index 1, which habilitar enables or disables.
        jTabbedPane1.addTab("   JUICIO   ", jPanel2);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Fixes the dialog size; the constructor then recentres it.
        setBounds(0, 0, 786, 330);
    }

    /**
     * INOVA takes priority over the sector and skips cargarusu, so the user's name field keeps
     * whatever an earlier accept loaded. It starts with no name. The other two branches refresh
     * the user name and logo before printing.
     */
    private void btnaceptarActionPerformed(ActionEvent evt) {
        if(checkinova.isSelected()){
            imprimir("/reportes/intimacionJudicialInova.jasper");
        }else if(JSector.getSelectedIndex() == 0){
            cargarusu();
            imprimir("/reportes/intimacionJudicial.jasper");
        }else{
            cargarusu();
            imprimir("/reportes/intimacionJudicial2.jasper");
        }            
    }
    
    /**
     * Turns the hour combo index into a number of hours; for example index 2 gives 24. With no
     * matching index, such as -1 when nothing is selected, hora stays 0.
     */
    private void imprimir(String report){
        int hora=0;
        if(jhora.getSelectedIndex() == 0){
            hora = 72;
        }
        if(jhora.getSelectedIndex() == 1){
            hora = 48;
        }
        if(jhora.getSelectedIndex() == 2){
            hora = 24;
        }
        if(jhora.getSelectedIndex() == 3){
            hora = 12;
        }
        // INOVA passes its own fixed logo and the amount-plus-currency text. The other branch
        // passes the logo chosen by cargarlogo and an empty amount text.
        if (checkinova.isSelected()){
            String moneda = (String) jCmoneda.getSelectedItem();
            new ReporteJudicial().documentoIntimacionJudicial(credit, hora, report, txtNomapell.getText(), "/graficos/inova.png",1,txtmonto.getText()+" "+moneda);
        }else {
            new ReporteJudicial().documentoIntimacionJudicial(credit, hora, report, txtNomapell.getText(), logo, 1,"");
        }
    }
    
    /**
     * Fetches the user by usu and copies the trimmed name into the hidden name field. When the
     * result is null or its code is 0 or less, the user only sees a message; the previous name
     * stays, and the caller still prints.
     */
    private void cargarusu() {
        usuario = DAOUsuario.buscaUsuaxcod(usu);
        if (usuario!=null && usuario.getCodigo()>0){
            txtNomapell.setText(usuario.getNombapelli().trim());
        }else{
            JOptionPane.showMessageDialog(this, "Usuario no encontrado!!!");
        }
        // The logo is chosen whether or not the lookup succeeded, because it depends only on usu.
        this.cargarlogo();
    }
    
    private void btnsalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Builds the filing as one HTML string, section by section in document order: object,
     * greeting, plaintiff, debtor, debt, witnesses, legal basis and petitions. Debtor data comes
     * from buscarDatos for the static credit.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String parametro = "";
        // An empty paragraph appended after each block to leave a blank line between sections.
        String puntoaparte="<p>&nbsp;</p>\n";
        String sangria="&nbsp;&nbsp;&nbsp;";
        // Splits the currency item into the full name at index 0 and the short prefix at index 1.
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        nroLetra n=new nroLetra();
        // Pads one-digit counts with a leading zero; for example 3 becomes "03" and 12 stays "12".
        String pagares = Integer.parseInt(txtPagare.getValue().toString())<10? "0"+txtPagare.getValue().toString():txtPagare.getValue().toString();
        String monto = txtMonto.getText();
        // The raw text of txtMonto goes through cambNumero and then convertirLetras; the typed
        // text itself is kept in monto for the digit form.
        String montoletra = n.convertirLetras(ut.cambNumero(txtMonto.getText()));
        // Indexes 1 to 4 hold name, id, address and city. If the query found no row, they are
        // null, and string concatenation writes them as "null".
        Object datos[]=buscarDatos();
        parametro += "<p> <b>OBJETO:</b><span>&nbsp;<b>PROMOVER ACCION PREPARATORIA DE JUICIO EJECUTIVO.-</b></p>\n"+puntoaparte;
        parametro += "<p><b>SEÑOR(A) JUEZ:</b></p>\n"+puntoaparte;
        parametro += "<p><b>"+sangria+"ABOGADO JUAN PEDRO GARAY, </b>en nombre, representación y propietario de la firma"
                + "<b> EJEMPLO COMERCIAL, con RUC 1.234.567-8,</b> conforme a la Constancia de RUC que agrego, constituyendo domicilio real y "
                + "procesal sobre la Avda. Ejemplo y Calle Modelo de Ciudad del Este, a V.S y respetuosamente digo: -----------------------------------------------</p>\n"+puntoaparte;
        // Address and city appear in reverse array order: the city at index 4 comes first, then
        // the street address at index 3.
        parametro += "<b>Que</b>, por medio del presente escrito, vengo a promover "
                + "<b>ACCION PREPARATORIA DE JUICIO EJECUTIVO</b>, en contra del Señor(a) "+ datos[1]+", con cedula de identidad N° "+datos[2]+", domiciliado en la ciudad de  "+datos[4]+", "+datos[3]+"”.-------------------------"+puntoaparte;
        // The amount appears as prefix, digits, then full currency name and words. For example,
        // prefix "USD." with monto "500" yields "USD. 500 (DOLARES AMERICANOS " followed by the
        // convertirLetras text and " )".
        parametro += sangria+"Que soy acreedor del Sr. <b>"+datos[1]+",</b> por la suma de <b>"+moneda[1]+ " "+monto+" (" +moneda[0]+ " "+montoletra+" ),</b> "
                + "más sus intereses y accesorios legales,  conforme lo acredito con el pagaré autenticado que adjunto a esta presentación.----------"+puntoaparte;
        // The same padded count appears here and in the next paragraph, so both read the same
        // spinner value.
        parametro += sangria+"Que, por la cuota convenidas, el deudor dejó de pagar, "+pagares + " documento <b>(pagare)</b> totalmente vencido que adjunto a esta presentación.----------------------"+puntoaparte;
        parametro += sangria+"Que, los documentos que sirven de base a la presente ejecución son <b>"+pagares +" pagares</b> de valor de <b>" + moneda[1]+ " "+monto+" (" +moneda[0]+ " "+montoletra+")</b>.--------------"+puntoaparte;
        // Uses all eight witness fields, then repeats the debtor's name and id from the query for
        // the signature statement.
        parametro += sangria+"<b>Que</b>, a los efecto de avalar la autenticidad de las firmas, estampadas al pie de los títulos obligacionales presentadas, "
                + "ofrezco la información sumaria de los testigos: <b>"+txtNombre1.getText()+"</b>, "+txtNacionalidad1.getText()+", "+txtEstadoCivil1.getText()
                + ", mayor de edad, con C.I. <b>N° "+txtCi1.getText()+"</b>, domiciliada en esta Ciudad, y de <b>"+txtNombre2.getText()+"</b>, "
                + txtNacionalidad2.getText()+", "+txtEstadoCivil2.getText()+", mayor de edad, con C.I. <b>N° " + txtCi2.getText() + "</b>,  domiciliados en esta Ciudad, "
                + "quienes comparecen ante el Actuario, a los efectos de evitar ratificaciones posteriores, quienes declaran bajo fe de juramento cuanto sigue:"
                + " 1)-  Que, sus nombres  son como se hallan  expresados más arriba, ser ciertos en los datos personales consignados; 2)- Que conocen a las partes en el presente juicio y que le fueron explicados "
                + " y que no se encuentran comprendido con ninguno de ellos  dentro de las generales de la ley; 3)-  Que las firma  insertada en el documento presentado corresponde al demandado <b>"+datos[1] +", con cedula de identidad N° "+datos[2]+"</b>, "
                + "4)- Que lo declarado les consta personalmente en la forma en que lo tienen relacionado,  por haber visto firmar  al demandado en idéntica "
                + "forma en que lo hizo al pie del documento presentado en autos y en diversas ocasiones.  Los citados testigos suscriben la presentación ante el Actuario. Atento a que "
                + "los documentos sean aparejado por si solo ejecución, solicito que a los efectos de preparar la acción ejecutiva, se cite al demandado en los términos del 444 del C.P.C.,"
                + " a que comparezca personalmente a reconocer las firmas que se le atribuye,"
                + " bajo apercibimiento de tenerse reconocidas si no compareciere.----------------------"+puntoaparte;
        // Heading for the legal-basis section, followed by the fixed article list.
        parametro += "<b>DERECHOS:</b>"+puntoaparte;
        parametro += "Fundo la presente acción en las disposiciones del Art. 443, 444 Y 707 INC. A del C.P.C. y demás concordantes del mismo cuerpo legal.-------------------------------"+puntoaparte;
        parametro += "<b>PETITORIO:</b>"+puntoaparte;
        parametro += sangria+"<b>RECONOCER:</b> mi personería en el carácter invocado y, por constituido mi domicilio en el lugar señalado dándoseme intervención legal correspondiente.-------------------------------------"+puntoaparte;
        parametro += sangria+"<b>ORDENAR:</b> el desglose y devolución de los documentos originales presentados, previa autenticación de sus fotocopias por el Actuario.----- .-------------------------------------"+puntoaparte;
        // The third use of the same amount block, so the debt figure reads the same in all three
        // places.
        parametro += sangria+"<b>TENER</b> por iniciada la presente <b>ACCION DE PREPARATORIA DE JUICIO EJECUTIVO Y EMBARGO PREVENTIVO</b>, que promueve la firma <b>EJEMPLO COMERCIAL</b> en contra de la Señor(a) "
                + datos[1] +", con cedula de identidad N° "+datos[2]
                + ", por la suma de <b>" + moneda[1]+ " "+monto+" (" +moneda[0]+ " "+montoletra+")</b>,  más sus intereses y accesorios legales.---------------" +puntoaparte;
        parametro += sangria+"<b>LIBRAR:</b> mandamiento de intimación de pago y embargo preventivo sobre los bienes suficientes del deudor "
                + "hasta cubrir la suma reclamada, debiendo librarse el correspondiente Mandamiento de embargo, comisionando a un OFICIAL DE JUSTICIA.---------------"+puntoaparte;
        parametro += sangria+"<b>CITAR:</b> a la demandada en los términos del 444 del C.P.C., a que comparezca personalmente"
                + " a reconocer las firmas que se le atribuye, bajo apercibimiento de tenerse reconocidas si"
                + " no compareciere.---------------"+puntoaparte;
        parametro += sangria+"<b>INTIMAR:</b> a la demandada para que constituya domicilio procesal en el radio urbano de ésta ciudad, "
                + "bajo apercibimiento de lo dispuesto en el artículo 48 del C.P.C.-------------------------------------------"+puntoaparte;
        parametro += sangria+"Proveer de conformidad a lo solicitado, y; <b>SERÁ JUSTICIA</b>"+puntoaparte+puntoaparte+puntoaparte;
        parametro += "TESTIGO 1____________________________"+puntoaparte;
        parametro += "TESTIGO 2____________________________"+puntoaparte;
        // Hands the finished HTML to the report class; nothing here saves the text.
        new ReporteJudicial().juicioImprimir(parametro);
    }

    /**
     * Runs once, when the window first opens.
     */
    private void formWindowOpened(WindowEvent evt) {
        txtmonto.requestFocus();
    }

    /**
     * Runs after every key release and replaces the whole field text with the masked version.
     */
    private void txtmontoKeyReleased(KeyEvent evt) {
        txtmonto.setText(ut.mascaraDecimal(txtmonto.getText()));
    }

    /**
     * keyTyped fires before the character is inserted, so the event reaches soloDecimales first.
     */
    private void txtmontoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }
   
    /**
     * Must run after a FrmIntimacion has been built, because JSector is static and is created in
     * initComponents; before that it is null and this throws NullPointerException. For example,
     * user 53 gets index 1 and user 10 gets index 0. Both branches lock the combo, so the sector
     * always follows the user code.
     */
    public static void datos(int credito, int usuario){
       credit=credito;
       usu=usuario;     
       // estos usuarios trabajan en el sector MEDIACION, el resto en COBRANZA
       if(usu==51||usu==53||usu==55||usu==40||usu==25){
           JSector.setSelectedIndex(1);
       JSector.setEnabled(false);
       }else{
       JSector.setSelectedIndex(0);
       JSector.setEnabled(false);
    }
    }
    
    /**
     * Public entry to iniciar; true shows and checks the INOVA controls, so btnaceptar then prints
     * the INOVA report.
     */
    public void habilitarinova(boolean b){
        iniciar(b);
    }
    
    /**
     * Standalone launch: tries the Nimbus look and feel, logs any failure to set it, and opens the
     * dialog without calling datos, so credit and usu stay 0.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // Creates and shows the dialog on the Swing event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
			public void run() {
                FrmIntimacion dialog = new FrmIntimacion(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
					public void windowClosing(java.awt.event.WindowEvent e) {
                        // Ends the JVM when the standalone dialog window is closed.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Gives users 53, 55 and 51 their own images; every other code, including the other MEDIACION
     * users 40 and 25, gets the default icon.
     */
    private void cargarlogo() {
        if(usu == 53){
            logo = "/graficos/judiciales1.png";
        }else if(usu == 55) {
            logo = "/graficos/judiciales2.png";     
	}else if(usu == 51) {
            logo = "/graficos/judiciales3.png"; 
	}else {
            logo = "/graficos/iconoJudicial.png";             
	}
    }
    
    /**
     * Returns five slots: credit, full name, id, address and city. When no row matches, or any
     * exception is caught and printed, the unset slots stay null and the array is still returned.
     */
    private Object [] buscarDatos(){
        Object [] datRow=new Object[5];
        
        try {
            DB.conecta();
            // The name is built as trimmed first name, a space, then the trimmed surname. The
            // credit links to its client by cedula and the client links to the city by number.
            String sql="SELECT \n" +
                "  ventacre.venc_nro as credito, "+
                "   trim(clientes.cli_nombre) || ' ' || "+
                "   trim(clientes.cli_apelli) as nombre, "+
                "   trim(clientes.cli_cedula) as cedula, "+
                "   trim(clientes.cli_direc) as direccion, "+
                "   trim(ciudades.ciu_nombre) as ciudad "+
                " FROM ventacre inner join clientes on ventacre.venc_cliente = clientes.cli_cedula "+ 
                " inner join ciudades on clientes.cli_ciudad = ciudades.ciu_nro "+
                " WHERE venc_nro ="+credit;
            DB.executeSQLQuery(sql);
            // Reads only the first row of the result.
            if(DB.resultset.next()){
                datRow[0]=DB.resultset.getInt("credito");
                datRow[1]=DB.resultset.getString("nombre");
                datRow[2]=DB.resultset.getString("cedula");
                datRow[3]=DB.resultset.getString("direccion");
                datRow[4]=DB.resultset.getString("ciudad");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return datRow;
    }
    
          /**
           * Enables or disables the second tab, index 1, which holds the filing form.
           */
          public void habilitar(boolean b){
        jTabbedPane1.setEnabledAt(1, b);
    }

    // Variables declaration - do not modify
    public static javax.swing.JComboBox<String> JSector;
    private javax.swing.JButton btnaceptar;
    private javax.swing.JButton btnsalir;
    /**
     * Static, so each new instance overwrites it in initComponents, and static code such as datos
     * sees the latest one.
     */
    public static javax.swing.JCheckBox checkinova;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JButton jButton1;
    public static javax.swing.JComboBox<String> jCmoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    /**
     * Static label toggled together with the total field by iniciar.
     */
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JComboBox<String> jhora;
    private javax.swing.JTextField txtCi1;
    private javax.swing.JTextField txtCi2;
    private javax.swing.JTextField txtEstadoCivil1;
    private javax.swing.JTextField txtEstadoCivil2;
    /**
     * Amount field on the second tab, separate from the INOVA total txtmonto; its text feeds both
     * the digit form and the words form of the debt.
     */
    private jTextFieldDouble txtMonto;
    private javax.swing.JTextField txtNacionalidad1;
    private javax.swing.JTextField txtNacionalidad2;
    /**
     * Holder for the user name loaded by cargarusu.
     */
    private javax.swing.JTextField txtNomapell;
    private javax.swing.JTextField txtNombre1;
    private javax.swing.JTextField txtNombre2;
    private javax.swing.JSpinner txtPagare;
    /**
     * Static INOVA total; also reassigned on each construction and read by imprimir.
     */
    public static javax.swing.JTextField txtmonto;
    // End of variables declaration
}
