/*
 * Builds a new monthly balance from the month, year, branch and exchange rate chosen in this
 * dialog, writing it in one database transaction. guardar asks for confirmation, opens the
 * CadConexion connection with autocommit off, and passes it to confirmarCierredeBalance. That
 * method inserts the balance header first to get its id, then calls the loaders in a fixed order;
 * each reads one source, through a DAO or its own SQL, and inserts one detail row per result
 * carrying that id, a category text, a currency, a description and an amount in the asset or
 * liability slot. Once every row exists, actualizarindice copies each description's index from the
 * previous balance. Any exception rolls back the whole balance, and the user id stored in the
 * header comes from the static usuario set by Login.
 */
package formularios.Balance;

import Controler.DAOGastoxingreso_balance;
import Controler.DAOListadobalances;
import Controler.DAOPagoCv;

import MelteRel.DAOCajaAhorroBalance;
import MelteRel.DAOCheque;
import MelteRel.DAOCreditosPerdidosBalance;
import MelteRel.DAOFlujoCajaBalance;
import MelteRel.DAOGastoJudicialesBalance;
import MelteRel.DAOGastosxOtrosIngresosBalance;
import MelteRel.DAOPagareBalance;
import MelteRel.DAOPendienteCobroMantenimiento;
import MelteRel.DAOSenhaVehiculoBalance;
import MelteRel.DAOStockVehiculos;
import MelteRel.DAOTablaManual;

import Model.Gastoxingreso_balanceVO;
import Model.ListadobalancesVO;
import Model.Listadobalances_detalleVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.CadConexion;

/**
 * Swing dialog that also implements InterfaceSeguridad, so the caller can pass the logged-in user
 * through Login before the user saves.
 */
public class FormNuevobalance extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Only builds the components; the id, observation and focus are set when the window opens,
     * because formWindowOpened calls iniciar.
     */
    public FormNuevobalance(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtLib_id = new javax.swing.JTextField();
        labelNombre = new javax.swing.JLabel();
        txtLib_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        labelNombre1 = new javax.swing.JLabel();
        txtLib_ano = new com.toedter.calendar.JYearChooser();
        txtLib_mes = new com.toedter.calendar.JMonthChooser();
        labelNombre3 = new javax.swing.JLabel();
        labelNombre4 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        labelNombre5 = new javax.swing.JLabel();
        txtCotizacion = new Util.jTextFieldDouble();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window runs iniciar, so the next balance id is read from the database each
        // time the dialog is shown, not when it is built.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("GENERAR NUEVO CALCULO DE BALANCE");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 450, 20));

        labelId.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 93, 30));

        txtLib_id.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtLib_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        // The id field is disabled and only displays the value iniciar computes; the id that is
        // actually saved is computed again in cargarLisatadoBalance.
        txtLib_id.setEnabled(false);
        getContentPane().add(txtLib_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 51, 120, 30));

        labelNombre.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre.setText("AÑO:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 130, 40, 30));

        txtLib_observacion.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtLib_observacion.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtLib_observacionActionPerformed(evt);
            }
        });
        txtLib_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtLib_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtLib_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 91, 330, 30));

        btnGuardar.setBackground(new java.awt.Color(255, 255, 255));
        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 250, 120, 62));

        btnCancelar.setBackground(new java.awt.Color(255, 255, 255));
        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 250, 120, 62));

        btnSalir.setBackground(new java.awt.Color(255, 255, 255));
        btnSalir.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 250, 120, 62));

        labelNombre1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre1.setText("OBSERVACIÓN:");
        getContentPane().add(labelNombre1, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 91, 93, 30));

        txtLib_ano.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(txtLib_ano, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 130, 130, 30));

        txtLib_mes.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(txtLib_mes, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, -1, 30));

        labelNombre3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre3.setText("COTIZACION:");
        getContentPane().add(labelNombre3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 93, 20));

        labelNombre4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre4.setText("MES:");
        getContentPane().add(labelNombre4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 93, 30));

        jComboBox1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Each item has the form "number - name"; confirmarCierredeBalance splits on " - " and
        // parses the leading number as the branch id, so new items must keep that form.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - CIUDAD DEL ESTE", "2 - ASUNCION" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 320, -1));

        labelNombre5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        labelNombre5.setText("SUCURSAL:");
        getContentPane().add(labelNombre5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 93, 20));
        getContentPane().add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 130, -1));

        setSize(new java.awt.Dimension(513, 368));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Cancel does not close the dialog; it runs iniciar again, which reloads the next id and
     * clears the observation.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Closes this dialog only; with DISPOSE_ON_CLOSE no global state is reset, so the static
     * fields keep their values.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
    }//GEN-LAST:event_formWindowOpened

    /**
     * The Enter check here does nothing; only the function keys handled in botonGen have an effect
     * while the observation field has focus.
     */
    private void txtLib_observacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLib_observacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }//GEN-LAST:event_txtLib_observacionKeyPressed

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        // Enter on the focused Save button clicks it, which goes through the same confirmation
        // dialog as a mouse click.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        // The shortcut keys only work while the observation field or the Save button has focus,
        // because only those two components register a key listener.
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void txtLib_observacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtLib_observacionActionPerformed

    }//GEN-LAST:event_txtLib_observacionActionPerformed

    /**
     * Standalone launcher: it shows the dialog modally over a throwaway frame and ends the JVM
     * when the window is closed; in this path Login is never called, so usuario stays 0.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormNuevobalance dialog = new FormNuevobalance(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Shared by every instance; it supplies the current date for the header and parses the
     * exchange rate text in three loaders.
     */
    public static utGen ut = new utGen();
    /**
     * Static and reset to 0 by iniciar; nothing else in this dialog reads it.
     */
    public static int OPERACION = 0;
    /**
     * Static, so a value set by Login on one instance is seen by every instance; it is stored as
     * the header's lib_usuariocarga and is 0 if Login was never called.
     */
    public static int usuario = 0;

    @Override
    public void Login(int usuarios, boolean login, Model.UsuarioVO usua) {
        // Only the numeric user id is kept; the login flag and the user object are ignored.
        usuario = usuarios;
    }

    /**
     * F5 triggers Save, F6 triggers Cancel and F11 triggers Exit, all through doClick so they run
     * the same handlers as the buttons.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Runs on window open and on Cancel; it returns the form to its initial state but leaves the
     * month, year, branch and exchange rate as they were.
     */
    private void iniciar() {
        // Shows the highest existing balance id plus one; it is not reserved, and nothing reads
        // this field back when saving.
        txtLib_id.setText((DAOListadobalances.max() + 1) + "");
        txtLib_observacion.setText("");
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        // Puts focus on the month chooser, the first field the user normally fills.
        txtLib_mes.requestFocus();
    }
    
    /**
     * The month argument is the 0-based value of the month chooser, which is why it is shifted by
     * one before LocalDate.of, whose months run from 1 to 12.
     */
    public static LocalDate obtenerUltimoDiaDelMes(int mes, int año) {
        mes = mes + 1;
        // Crear un LocalDate con el primer día del mes
        LocalDate fecha = LocalDate.of(año, mes, 1);
        
        // Avanzar al siguiente mes y restar un día
        fecha = fecha.plusMonths(1).minusDays(1);
        
        // Going to the first day of the next month and stepping back one day gives the true last
        // day, including leap years: month index 1 gives February 29 in a leap year and February
        // 28 otherwise; index 11 rolls into January of the next year and back to December 31.
        return fecha;
    }

    /**
     * Confirmation, connection, transaction and user messages are handled here; the balance
     * content itself is built in confirmarCierredeBalance.
     */
    private void guardar() {
        try {
            // Set only after commit succeeds, so the finally block shows the success message only
            // when the whole balance was stored.
            boolean hecho = false;
            DialogoAviso d = new DialogoAviso(this, true, "¿Confirmar operación?");
            // Any status other than RET_OK leaves the data untouched.
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                try {
                    CadConexion.conectar();
                    // With autocommit off, the header and every detail row written on this
                    // connection form a single unit of work.
                    CadConexion.autocommit(false);

                    // Any exception from a loader ends up in the catch below, so a failure in one
                    // source discards the rows already written by earlier loaders.
                    confirmarCierredeBalance(CadConexion.getConn());

                    CadConexion.commit();
                    hecho = true;
                } catch (Exception e1) {
                    // On failure the transaction is rolled back and the exception message is
                    // shown; no success message follows because hecho is still false.
                    CadConexion.rollback();
                    JOptionPane.showMessageDialog(this, e1.getMessage());
                    e1.printStackTrace();
                } finally {
                    // The connection is closed on both paths, before the success message is shown.
                    CadConexion.close();
                    if (hecho) {
                        JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the inner block, for example while showing the confirmation
            // dialog or from rollback or close themselves.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * The loader order matters in two places: the header must be inserted first because its id is
     * passed to every loader, and actualizarindice must run last because it only updates rows that
     * already exist.
     */
    private void confirmarCierredeBalance(Connection con) throws Exception {

        // The month chooser is 0-based, so one is added here in the same way
        // obtenerUltimoDiaDelMes does.
        LocalDate primerDiaDelMes = LocalDate.of(this.txtLib_ano.getYear(), this.txtLib_mes.getMonth() + 1, 1);
        LocalDate ultimoDiaDelMes = obtenerUltimoDiaDelMes(this.txtLib_mes.getMonth(), this.txtLib_ano.getYear());
        // Both range bounds are formatted day/month/year, and these strings are what the flow,
        // income/expense, equity and cheque queries receive.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String primerDiaFormateado = primerDiaDelMes.format(formatter);
        String ultimoDiaFormateado = ultimoDiaDelMes.format(formatter);

        // The returned header id becomes the balance id written into every detail row below.
        int codigo = cargarLisatadoBalance(con);
        // Looks up the cash-flow closing for the chosen month's date range; that id decides which
        // flow rows cargarFujodeCaja loads.
        int id_cierre = DAOFlujoCajaBalance.ultimoCod(con, primerDiaFormateado, ultimoDiaFormateado);
        // Receives the 0-based month minus one, so January passes -1; the resulting id is used for
        // previous amounts in cargarGastoxIngreso and as the source of indices in
        // actualizarindice.
        int cierre_anterior = DAOFlujoCajaBalance.ultimocierre(con, this.txtLib_mes.getMonth() - 1);

        cargarFujodeCaja(con, codigo, id_cierre);
        cargarPagare(con, codigo);
        cargarCreditosPerdidos(con, codigo);
        cargarGastoJudiciales(con, codigo);
        cargarSenhaVehiculo(con, codigo);
        cargarCajaAhorro(con, codigo);
        // Every configured income/expense line produces exactly one detail row, because
        // cargarGastoxIngreso inserts once per call even when its query returns nothing.
        List<Gastoxingreso_balanceVO> listado = DAOGastoxingreso_balance.listar();
        for (int i = 0; i < listado.size(); i++) {
            Gastoxingreso_balanceVO detalle = listado.get(i);
            int idtabla = detalle.getGib_id();
            cargarGastoxIngreso(con, codigo, detalle, primerDiaFormateado, ultimoDiaFormateado, cierre_anterior);
        }
        cargarStock(con, codigo);
        cargaElnoNix(con, codigo);
        
        cargarPrestamoBancarioGs(con, codigo);
        cargarPrestamoBancarioUs(con, codigo);
        // For the item "2 - ...", splitting on " - " gives "2" and the branch id 2; both the
        // manual table and the equity table are filtered by it.
        int sucursal = Integer.parseInt(jComboBox1.getSelectedItem().toString().split(" - ")[0]);
        cargartablamanual(con, codigo,sucursal);
        cargarPagareInova(con,codigo);
        
        cargarPendienteCobroMantenimiento(con,codigo);
        
        cargartablapatrimonio(con, codigo,sucursal,primerDiaFormateado, ultimoDiaFormateado);
        
        cargarcheque(con,codigo,primerDiaFormateado, ultimoDiaFormateado);
        
        // Runs after every insert, so all new rows can take over the index of a row with the same
        // description in the previous balance.
        actualizarindice(con,codigo,cierre_anterior);
 

    }

    /**
     * Inserts the header row and returns its id; the state and deleted flags start at 0.
     */
    private int cargarLisatadoBalance(Connection con) throws Exception {
        ListadobalancesVO listadobalances = new ListadobalancesVO();

        // The id is recomputed from the database here instead of being read from txtLib_id.
        listadobalances.setLib_id(DAOListadobalances.max() + 1);
        listadobalances.setLib_fechacarga(ut.fechaActual());
        listadobalances.setLib_usuariocarga(usuario);
        // The month is stored as the 0-based chooser value, not as a calendar month number.
        listadobalances.setLib_mes(txtLib_mes.getMonth());
        listadobalances.setLib_ano(txtLib_ano.getYear());
        listadobalances.setLib_estado(0);
        listadobalances.setLib_borrado(0);
        // The exchange rate text is parsed with utGen.cambNumero; cargarGastoxIngreso and
        // cargartablapatrimonio parse the same field again on their own.
        listadobalances.setLib_cotizacion(ut.cambNumero(txtCotizacion.getText()));
        DAOListadobalances.insert(con, listadobalances);
        return listadobalances.getLib_id();
    }

    /**
     * Loads one row per entry of the chosen cash-flow closing; the closing id is stored as each
     * row's reference.
     */
    private void cargarFujodeCaja(Connection con, int codigo, int id_cierre) throws Exception {

        String tipo = "FLUJO DE CAJA";
        int moneda = 1; // Guaranies
        int referencia = id_cierre;

        // Obtén la lista de resultados como una lista de mapas
        List<Map<String, Object>> resultListFlujoCaja = DAOFlujoCajaBalance.getflujocaja(con, id_cierre);

        for (Map<String, Object> result : resultListFlujoCaja) {
            String descripcion = (String) result.get("descripcion");
            // The boxed Double is unboxed, so a null total throws and the whole balance is rolled
            // back.
            double credito = (Double) result.get("total");
            // The currency comes from each result row, which replaces the default of 1 set above.
            moneda = (int) result.get("moneda");
         System.out.println(""+descripcion+" "+credito+" "+moneda);
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // The total goes in the fifth argument, the slot cargarGastoxIngreso uses for the
            // asset amount; the liability slot gets 0.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }

    }

    /**
     * Loads the promissory-note balances with one fixed description; each row stores its own
     * cierre value as the reference.
     */
    private void cargarPagare(Connection con, int codigo) throws Exception {
        String tipo = "PAGARE";
        int moneda = 1; // Guaranies
        int referencia = 0;

        List<Map<String, Object>> resultListPagare = DAOPagareBalance.getPagare(con);

        for (Map<String, Object> result : resultListPagare) {
            String descripcion = "PAGARE 2019 - 2020 - 2021 - 2022 - 2023 - 2024";
            int cierre = (int) result.get("cierre");
            double credito = (double) result.get("total_saldo");
            moneda = (int) result.get("moneda");            
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // The amount goes in the asset slot, and the reference is the row's cierre, not the
            // referencia variable declared above.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", cierre, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
            
        }
    }

    /**
     * Same pattern as cargarPagare but reads getPagareInova and uses its own category and fixed
     * description.
     */
    private void cargarPagareInova(Connection con, int codigo) throws Exception{
        String tipo = "PAGARE INOVA";
        int moneda = 1; // Guaranies
        int referencia = 0;

        List<Map<String, Object>> resultListPagare = DAOPagareBalance.getPagareInova(con);

        for (Map<String, Object> result : resultListPagare) {
            String descripcion = "INNOVA DEBE A HVN";
            int cierre = (int) result.get("cierre");
            double credito = (double) result.get("total_saldo");
            moneda = (int) result.get("moneda");            
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", cierre, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
            
        }
    }
    
    /**
     * Loads the amounts of lost credits to be recovered, one row per result returned by the DAO.
     */
    private void cargarCreditosPerdidos(Connection con, int codigo) throws Exception {
        String tipo = "CreditosPerdidos";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "CREDITO PERDIDO A RECUPERAR GUARANIES.";
        List<Map<String, Object>> resultListPagare = DAOCreditosPerdidosBalance.getCreditosPerdido(con);

        for (Map<String, Object> result : resultListPagare) {
            double credito = (double) result.get("total_deuda");
            moneda = (int) result.get("moneda");  
            // Currency 1 gets the guaraníes description and any other currency gets the dollars
            // description.
            descripcion = moneda==1?"CREDITO PERDIDO A RECUPERAR GUARANIES.":"CREDITO PERDIDO A RECUPERAR DOLARES.";
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    /**
     * Loads the pending court expenses with one fixed description, in the asset slot, using each
     * row's currency.
     */
    private void cargarGastoJudiciales(Connection con, int codigo) throws Exception {
        String tipo = "GASTOS JUDICIALES";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "GASTO JUDICIALES PENDIENTE A RESOLVER.";
        List<Map<String, Object>> resultListPagare = DAOGastoJudicialesBalance.getGastoJudiciales(con);

        for (Map<String, Object> result : resultListPagare) {
            double credito = (double) result.get("total");
            moneda = (int) result.get("moneda");    
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    /**
     * Loads vehicle deposits; unlike the loaders above, the amount goes in the sixth argument, the
     * slot cargarGastoxIngreso uses for the liability amount.
     */
    private void cargarSenhaVehiculo(Connection con, int codigo) throws Exception {
        String tipo = "SENHA VEHICULO";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "SEÑA DE VEHICULO POR MONTO FIJO.";
        List<Map<String, Object>> resultListPagare = DAOSenhaVehiculoBalance.getSenhaVehiculo(con);

        for (Map<String, Object> result : resultListPagare) {
            double credito = (double) result.get("total");
            moneda = (int) result.get("moneda");        

            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // activo is 0 and comes first, so the total lands in the liability slot.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, activo,
                    credito, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    /**
     * Loads the savings-account deposits, also placing the amount in the liability slot.
     */
    private void cargarCajaAhorro(Connection con, int codigo) throws Exception {
        String tipo = "CAJA DE AHORRO";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "CAJA DE AHORRO TIPO SEÑA.";
        List<Map<String, Object>> resultListPagare = DAOCajaAhorroBalance.getCajaAhorro(con);

        for (Map<String, Object> result : resultListPagare) {
            double credito = (double) result.get("total");
            moneda = (int) result.get("moneda");        

            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, activo,
                    credito, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    /**
     * Computes one configured income/expense line for the period and inserts it as one row, as an
     * asset when gib_tipo is 1 and as a liability otherwise.
     */
    private void cargarGastoxIngreso(Connection con, int codigo, Gastoxingreso_balanceVO GastoxingresoVO, String inicio, String fin, int cierre_anterior) throws Exception {
        String tipo = "GASTOS X OTROS INGRESOS";
        int referencia = 0;
        String descripcion = GastoxingresoVO.getGib_detalle();
        double activo = 0.0;
        double pasivo = 0.0;
        double diferencia = 0.0;
        // The rate is passed to both queries, guaraníes and dollars, which receive the same period
        // bounds.
        double cotizacion = ut.cambNumero(this.txtCotizacion.getText());
        double activo_anterior = 0.0;
        double pasivo_anterior = 0.0;
        
        List<Map<String, Object>> gastoxotros = null;
        // Currency 1 uses the guaraníes query and any other value uses the dollar query; the row
        // keeps the line's own currency.
        if(GastoxingresoVO.getGib_moneda()==1){
           gastoxotros = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosGs(con, GastoxingresoVO.getGib_ingreso(), GastoxingresoVO.getGib_gasto(), inicio, fin, cotizacion);
        }else{
           gastoxotros = DAOGastosxOtrosIngresosBalance.getGastosXotrosIngresosDolar(con, GastoxingresoVO.getGib_ingreso(), GastoxingresoVO.getGib_gasto(), inicio, fin, cotizacion);
        }

        // Each row overwrites diferencia, so with several rows only the last total is kept; with
        // no rows the amount stays 0.0.
        for (Map<String, Object> result : gastoxotros) {
            double total = (double) result.get("total");
            diferencia = total;
        }
        // For example, a line with gib_tipo 1 and a query total of 500 is stored with activo 500
        // and pasivo 0; any other gib_tipo swaps the slots.
        if (GastoxingresoVO.getGib_tipo() == 1) {

            activo = diferencia;
            // The previous amount is read only when an earlier closing exists (id above 0) and the
            // line has gib_sumasaldoanterior set to 1; in every other case it stays 0.0.
            if(cierre_anterior > 0){
                if(GastoxingresoVO.getGib_sumasaldoanterior() == 1){
                activo_anterior = DAOListadobalances.saldo_activo_anterior(con,cierre_anterior,GastoxingresoVO.getGib_id());
                }
            }
        } else {
            // Same rule for the liability side, reading the previous liability amount of this line
            // from the earlier balance.
            pasivo = diferencia;
            if(cierre_anterior > 0){
                if(GastoxingresoVO.getGib_sumasaldoanterior() == 1){
                    pasivo_anterior = DAOListadobalances.saldo_pasivo_anterior(con,cierre_anterior,GastoxingresoVO.getGib_id());
                }
            }          
        }

            // The line id is stored as lid_gastoxingresos, where the next balance looks up this
            // line's previous amounts (saldo_activo_anterior / saldo_pasivo_anterior).
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, GastoxingresoVO.getGib_moneda(), descripcion, activo,
                    pasivo, "", referencia, GastoxingresoVO.getGib_id(), activo_anterior, pasivo_anterior, 0);
            // Console trace of the line's codes and both amounts before the row is inserted.
            System.out.println("COD:"+GastoxingresoVO.getGib_gasto()+"-"+GastoxingresoVO.getGib_ingreso()+"- DESCIPCION:"+descripcion+" ACTIVO:"+ut.cambDecimal(activo)+" PASIVO:"+ut.cambDecimal(pasivo));
            DAOListadobalances.insertaDetalle(con, detalle);
        
    }

    /**
     * Loads the vehicle stock, one asset row per result, keeping each result's id as the
     * reference.
     */
    private void cargarStock(Connection con, int codigo) throws Exception {
        String tipo = "STOCK VEHICULOS";
        int referencia = 0;
        int tercero = 0;
        String descripcion  ="";
        List<Map<String, Object>> resultListPagare = DAOStockVehiculos.getStockVehiculos(con);

        for (Map<String, Object> result : resultListPagare) {
            double credito = (double) result.get("total");
            int moneda = (int) result.get("moneda");   
            // tercero 0 marks company stock; any other value gives the description for used
            // vehicles owed by managers.
            tercero = (int) result.get("tercero");
            referencia = (int) result.get("id");
            if(tercero== 0){
                descripcion = "STOCK DE VEHICULOS";
            }else{
                descripcion = "EFECTIVIZACION DE VEHICULOS USADOS (GERENTES DEBEN POR VEHICULOS DE SEGUNDA MANO)";
            }
            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // The description is set in the loop on every pass, so it never carries over from a
            // previous result.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            System.out.println("MONEDA:"+moneda+" DETALLE:"+descripcion+" ACTIVO:"+credito);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    /**
     * Adds one guaraníes liability row for the pending steering-change amount, and nothing at all
     * when that amount is zero or negative.
     */
    private static void cargaElnoNix(Connection con, int codigo) throws Exception {
        String tipo = "CAMBIO DE VOLANTE";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "TODOS LOS PENDIENTES DE JORGE";

        // The DAO call takes no connection argument, unlike the other loaders, which read through
        // the transaction's connection.
        double monto = DAOPagoCv.obtenerMontoPendiente();

        if (monto > 0) {

            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // The amount is in the sixth argument, the liability slot.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, activo,
                    monto, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }

    }
    
    /**
     * Sums the open installments of each guaraníes bank loan (loan and installment neither
     * cancelled nor deleted) and inserts one liability row per loan.
     */
    private static void cargarPrestamoBancarioGs(Connection con, int codigo) throws Exception {
        try {
  
            // The PostgreSQL || operator builds each description as "PRESTAMO", the bank name, " -
            // " and the loan detail, so each loan gets its own description.
            String sql = "SELECT prb_id as id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, sum(prd_cuotasininteres)as monto, prb_moneda as moneda\n"
                       + "  FROM prestamobancario \n"
                       + "  inner join prestamobancario_detalle on prd_prestamobancarioid = prb_id\n"
                       + "  inner join banco on ban_nro = prb_bancoid\n"
                       + "where prd_cancelado = 0 and prb_cancelado = 0 and prd_borrado =0 and prb_borrado = 0 and prb_moneda = 1\n"
                       + "group by prb_id, prb_detalle, prb_moneda,ban_descripcion order by prb_id";
            
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            // Rows are copied to memory and the result set and statement are closed before any
            // insert runs on the same connection.
            List<String[]> resultados = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                String detalle = rs.getString("detalle");
                double monto = rs.getDouble("monto");
                String[] fila = {String.valueOf(id), detalle, String.valueOf(monto)};
                resultados.add(fila);
            }

            rs.close();
            ps.close();
     
            
            // The amount goes through String.valueOf and Double.parseDouble, which gives back the
            // same double value.
            for(String[] fila : resultados){
                
                int referencia = Integer.parseInt(fila[0]);
                String descripcion  = fila[1];
                double monto = Double.parseDouble(fila[2]);
                String tipo = "PRESTAMO BANCARIO";
                int moneda = 1;
                // Loans whose open total is zero or negative get no row.
                if (monto > 0) {
                int indice = 0;
                double activo = 0.0;
                double activo_anterior = 0.0;
                Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, activo,
                        monto, "", referencia, indice, activo_anterior, 0.0, 0);
                DAOListadobalances.insertaDetalle(con, detalle);
                }
                
            }
    
       
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown after printing so guardar still rolls back the
            // transaction.
            throw e;
        }
    }

    /**
     * Same as cargarPrestamoBancarioGs but for loans in currency 2, and rows are stored with
     * currency 2.
     */
    private static void cargarPrestamoBancarioUs(Connection con, int codigo) throws Exception {
        try {
  
            // This query differs from the guaraníes one only in the prb_moneda = 2 filter.
            String sql = "SELECT prb_id as id, 'PRESTAMO ' || ban_descripcion  || ' - ' || prb_detalle as detalle, sum(prd_cuotasininteres)as monto, prb_moneda as moneda\n"
                       + "  FROM prestamobancario \n"
                       + "  inner join prestamobancario_detalle on prd_prestamobancarioid = prb_id\n"
                       + "  inner join banco on ban_nro = prb_bancoid\n"
                       + "where prd_cancelado = 0 and prb_cancelado = 0 and prd_borrado =0 and prb_borrado = 0 and prb_moneda = 2\n"
                       + "group by prb_id, prb_detalle, prb_moneda,ban_descripcion order by prb_id";
            
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            List<String[]> resultados = new ArrayList<>();
            while (rs.next()) {
                int id = rs.getInt("id");
                String detalle = rs.getString("detalle");
                double monto = rs.getDouble("monto");
                String[] fila = {String.valueOf(id), detalle, String.valueOf(monto)};
                resultados.add(fila);
            }

            rs.close();
            ps.close();
     
            
            for(String[] fila : resultados){
                
                int referencia = Integer.parseInt(fila[0]);
                String descripcion  = fila[1];
                double monto = Double.parseDouble(fila[2]);
                String tipo = "PRESTAMO BANCARIO";
                int moneda = 2;
                if (monto > 0) {
                int indice = 0;
                double activo = 0.0;
                double activo_anterior = 0.0;
                Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, activo,
                        monto, "", referencia, indice, activo_anterior, 0.0, 0);
                DAOListadobalances.insertaDetalle(con, detalle);
                }
                
            }
    
       
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    
    /**
     * Copies the manual table rows for the given branch, keeping each row's own id, currency and
     * asset/liability amounts; the caller passes the branch chosen in the branch combo.
     */
    private void cargartablamanual(Connection con, int codigo,int sucursal) throws Exception {
        // The default currency is replaced by each row's own currency inside the loop.
        String tipo = "TABLA MANUAL";
        int moneda = 1; 
        List<Map<String, Object>> resultListPagare = DAOTablaManual.getTablaManual(con,sucursal);

        for (Map<String, Object> result : resultListPagare) {
            int id = (int) result.get("id");
            String descripcion = (String) result.get("detalle");   
            double credito = (double) result.get("activo");
            double debito = (double) result.get("pasivo");
            moneda = (int) result.get("moneda");  
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    debito, "", id, 0, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }

    
    /**
     * Loads the maintenance debts of cars, collected when the car is sold, as asset rows in each
     * result's currency.
     */
    private void cargarPendienteCobroMantenimiento(Connection con, int codigo) throws Exception {
        String tipo = "DEUDA MANTEMIENTO";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "DEUDA DE AUTO POR MANTENIMIENTO QUE AL VENDER SE COBRA";
        List<Map<String, Object>> resultList = DAOPendienteCobroMantenimiento.getMontos(con);

        for (Map<String, Object> result : resultList) {
            double credito = (double) result.get("total");
            moneda = (int) result.get("moneda");        

            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            // The amount is in the fifth argument, the asset slot.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }
    
    /**
     * Loads the equity table for the chosen branch and period, passing the dollar rate to the
     * query; every row is stored with currency 2.
     */
    private void cargartablapatrimonio(Connection con, int codigo,int sucursal, String inicio, String fin) throws Exception {
       
        // The same rate field as the header, parsed again here.
        double cotizaciondolar = ut.cambNumero(txtCotizacion.getText());
        String tipo = "TABLA PATRIMONIO";
        int moneda = 2; 
        List<Map<String, Object>> resultListPagare = DAOTablaManual.getTablaPatrimonio(con,sucursal,cotizaciondolar,inicio,fin);

        for (Map<String, Object> result : resultListPagare) {
            int id = (int) result.get("id");
            String descripcion = (String) result.get("detalle"); 
            double credito = (double) result.get("activo");
            double debito = (double) result.get("pasivo");
            // Rows of this table are the only ones built with 1 as the last constructor argument;
            // every other loader passes 0.
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    debito, "", id, 0, 0.0, 0.0, 1);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }
    
    /**
     * Loads cheque totals for the period, one asset row per currency returned.
     */
    private void cargarcheque(Connection con, int codigo, String inicio, String fin) throws Exception {
        String tipo = "CHEQUE";
        int moneda = 1; // Guaranies
        int referencia = 0;
        String descripcion = "CHEQUE";
        // Receives the same day/month/year bounds as the other period queries.
        List<Map<String, Object>> resultList = DAOCheque.getMontos(con,inicio,fin);

        for (Map<String, Object> result : resultList) {
            double credito = (double) result.get("total");
            moneda = (int) result.get("moneda");        

            int indice = 0;
            double activo = 0.0;
            double activo_anterior = 0.0;
            Listadobalances_detalleVO detalle = new Listadobalances_detalleVO(codigo, tipo, moneda, descripcion, credito,
                    activo, "", referencia, indice, activo_anterior, 0.0, 0);
            DAOListadobalances.insertaDetalle(con, detalle);
        }
    }
    
    // Copia el índice de cada descripción desde el balance anterior al actual
    public static void actualizarindice(Connection con,int actual,int anterior) throws Exception {
       
        // PostgreSQL UPDATE ... FROM: rows of the new balance whose description matches a row of
        // the previous balance take that row's lid_indice; rows with no match keep the index they
        // were inserted with.
        String modify = "UPDATE listadobalances_detalle lbd\n" +
        "SET lid_indice = subquery.lid_indice\n" +
        "FROM (\n" +
        "    SELECT lid_descripcion, lid_indice\n" +
        "    FROM listadobalances_detalle\n" +
        "    WHERE lid_listadobalancesid = ?\n" +
        ") AS subquery\n" +
        "WHERE lbd.lid_descripcion = subquery.lid_descripcion\n" +
        "AND lbd.lid_listadobalancesid = ?;";

// Prints the SQL text to the console before it runs.
System.out.println("sql==" + modify);
PreparedStatement ps = con.prepareStatement(modify);
// The first parameter is the previous balance (source of the indices) and the second is the
// balance just built (the rows updated); swapping them would overwrite the old balance.
ps.setInt(1, anterior);
ps.setInt(2, actual);
ps.executeUpdate();

ps.close();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    /**
     * Public static, so it points to the button of the most recently built dialog; the key
     * handlers click it through this field.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    /**
     * Its selected item feeds the branch id parsed in confirmarCierredeBalance.
     */
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    private javax.swing.JLabel labelNombre;
    private javax.swing.JLabel labelNombre1;
    private javax.swing.JLabel labelNombre3;
    private javax.swing.JLabel labelNombre4;
    private javax.swing.JLabel labelNombre5;
    /**
     * Exchange rate text; it is parsed in three places, and when empty or invalid the result
     * depends on utGen.cambNumero.
     */
    private Util.jTextFieldDouble txtCotizacion;
    private com.toedter.calendar.JYearChooser txtLib_ano;
    /**
     * Public static display of the next id; it is overwritten each time a dialog is built and each
     * time iniciar runs.
     */
    public static javax.swing.JTextField txtLib_id;
    /**
     * Returns 0-based months; every place that builds a date from it adds one first.
     */
    private com.toedter.calendar.JMonthChooser txtLib_mes;
    public static javax.swing.JTextField txtLib_observacion;
    // End of variables declaration//GEN-END:variables
}
