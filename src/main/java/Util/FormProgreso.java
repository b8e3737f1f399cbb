/*
 * Shows a small dialog holding one progress bar, and also carries the routine that rebuilds the
 * database schema. The constructor builds the window once through initComponents. Callers then
 * drive it through aumenta, which moves the bar until the value passed equals the maximum passed
 * and then disposes the dialog. The private tablas method runs a fixed sequence: it drops 24
 * tables and issues 40 create statements, 16 of them for tables that were not dropped and so keep
 * their rows when they already exist. It then asks DAO classes whether a unit, a depot and the
 * parameter row exist, and adds each one that reports code 0. Every SQL step sits in its own try
 * with DB.desconecta in the finally, so a failure is printed and the next step still runs.
 */
package Util;

import Controler.DAODeposito;
import Controler.DAOInicio;
import Controler.DAOParametro;
import Controler.DAOUnidad;

import Model.DepositoVO;
import Model.ParametroVO;
import Model.UnidadVO;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;

import jdbc.DB;

public class FormProgreso extends javax.swing.JDialog implements InterfaceProgreso{
 
    /**
     * Passes parent and modal straight to JDialog. With modal true, a later setVisible(true)
     * blocks its caller until the dialog is disposed. All setup happens in initComponents, so
     * barra exists before aumenta can be called.
     */
    public FormProgreso(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    /**
     * Builds the bar, wires the window listener, lays out the bar with GroupLayout, then sizes and
     * centres the dialog. barra must be assigned before the layout groups reference it, which is
     * why it is created first.
     */
    private void initComponents() {
        barra = new javax.swing.JProgressBar();
        // With DO_NOTHING_ON_CLOSE the title-bar close button does not hide the dialog. It stays
        // up until code disposes it, as aumenta does when value reaches maxim. Window listeners
        // still receive windowClosing events.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // windowOpened is forwarded to formWindowOpened, whose body is empty, so opening the
        // dialog triggers no extra work.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // The maximum is fixed at 6 over the default minimum of 0, whatever maxim aumenta later
        // receives. For example aumenta(3, 10) stores 3, which is half of this bar's range rather
        // than 30 percent.
        barra.setMaximum(6);
        // A one-pixel empty border replaces the look-and-feel border, giving the bar a small inset
        // with no drawn outline.
        barra.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
        // In indeterminate mode Swing animates the bar instead of showing fill for the current
        // value. Values that aumenta sets are still kept in the model, but the user does not see
        // them while this flag stays true.
        barra.setIndeterminate(true);
        // Because an explicit string is set, the painted text stays this fixed message instead of
        // the percentage Swing would otherwise compute from value and maximum.
        barra.setString("Opercacion en curso favor aguardar.....");
        barra.setStringPainted(true);
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally there is a 22-pixel leading gap, then the bar at a fixed preferred width of
        // 354, then a trailing gap preferred at 30 that may grow to Short.MAX_VALUE. Extra width
        // therefore goes to the right of the bar, and the content totals 22 + 354 + 30 = 406
        // pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(barra, javax.swing.GroupLayout.PREFERRED_SIZE, 354, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(30, Short.MAX_VALUE))
        );
        // Vertically there is a 27-pixel gap above the bar, the bar at its preferred height, then
        // a trailing gap preferred at 31 that can stretch. This keeps the bar near the top if the
        // dialog grows taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(barra, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(31, Short.MAX_VALUE))
        );
        // Centres a 416 by 111 window using the default toolkit's screen size. On a 1920 by 1080
        // screen, x = (1920 - 416) / 2 = 752 and y = (1080 - 111) / 2 = 484 with integer division.
        // setBounds fixes the size directly, so no pack call is involved.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-416)/2, (screenSize.height-111)/2, 416, 111);
    }
    /**
     * Runs on windowOpened through the listener above. The body is empty, so nothing happens when
     * the window first shows.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    } 
    /**
     * Standalone entry point that shows the dialog on its own. It builds the dialog on the event
     * dispatch thread through invokeLater, as Swing expects for component creation.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new JFrame that is never shown acts as owner. Because modal is true,
                // setVisible below blocks this runnable until the dialog goes away.
                FormProgreso dialog = new FormProgreso(new javax.swing.JFrame(), true);
                // Even with DO_NOTHING_ON_CLOSE, windowClosing is still delivered to listeners. In
                // this standalone run, clicking the close button therefore ends the whole JVM
                // through System.exit(0).
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // Nothing calls aumenta in this path, so the dialog keeps showing its animated bar
                // until the close button triggers the exit above.
                dialog.setVisible(true);
            }
        });
    }
    /**
     * The only visible component. initComponents places it, and aumenta writes its value or
     * disposes the window around it.
     */
    private javax.swing.JProgressBar barra;
    private utGen ut;

    /**
     * An anonymous Thread is created along with each dialog instance, and its run only prints 1 to
     * standard output. Creating a Thread does not start it: run executes on a new thread only
     * after start is called.
     */
    Thread ta = new Thread() {
         public void run() {
             System.out.println("1");
         }
    };
     // borra y vuelve a crear las tablas, luego carga los datos iniciales si faltan
     private void tablas(final int i){
   // Each table gets its own try, catch and finally, so a failed drop is printed and execution
   // moves on, for example when the table does not exist yet on a first run. The finally still
   // calls DB.desconecta. Each step calls DB.conecta, passes the SQL text to DB.executeSqlPs, then
   // calls executeUpdate on DB.stmt. The update runs on whatever DB.stmt holds, so those two calls
   // must stay together in this order.
   try{
    DB.conecta();
    // productos is recreated further down with pro_codigo as primary key, so every product row
    // present before this method is lost.
    String query1 ="drop table productos";
    DB.executeSqlPs(query1);
    DB.stmt.executeUpdate();
    System.out.println("Tabla productos borrada///////////////////");
   }catch(Exception e){
    System.out.println("eli error????????????????????? "+e);
  
   }
   finally{    
    DB.desconecta();
   }
   // deuinicial is the last table created near the end of the method. Dropping it here means that
   // create starts it empty, with dini_totoperacion and dini_totpagado defaulting to 0.
   try{ 
        DB.conecta();
        String query1 = "drop table deuinicial";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla deuinicial borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
    finally{
        DB.desconecta();
    }
    
    // detcajchica is dropped before cajchica. None of the create statements in this method
    // declares a foreign key, so the order of these drops is not forced by constraints among the
    // tables built here.
    try{
        DB.conecta();
        String query1 = "drop table detcajchica";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla detcajchica borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    // cajchica returns later with caj_nro as primary key and with caj_total and caj_borrado
    // defaulting to 0. caj_totacomulado has no default and is NULL when an insert omits it.
    try{
        DB.conecta();
        String query1 = "drop table cajchica";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla cajchica borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    // depstock is removed ahead of deposito. Neither is recreated with a primary key, so after the
    // rebuild duplicate sto_nro or dep_nro values are accepted.
    try{
        DB.conecta();
        String query1 = "drop table depstock";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla depstock borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }

    // Dropping deposito matters for the check at the end of this method. When both this drop and
    // the later create succeed, that depot lookup runs against a brand new empty table.
    try{
        DB.conecta();
        String query1 = "drop table deposito";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla deposito borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    
    // arqcaja loses every row here. Its create below declares only numeric and character columns,
    // with no primary key and no defaults, so any column an insert omits is NULL.
    try{
        DB.conecta();
        String query1 = "drop table arqcaja";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla arqcaja borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    // gasto is recreated with g_monto and g_moneda defaulting to 0. g_borrado has no default, so
    // an insert that leaves it out stores NULL there, not 0.
    try{
        DB.conecta();
        String query1 = "drop table gasto";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla gasto borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    
    // empleado is rebuilt without a primary key or any defaults, so rows with the same emp_nro can
    // coexist after this method runs.
    try{
        DB.conecta();
        String query1 = "drop table empleado";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla empleado borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    

    // usuario comes back with dozens of integer columns and no default on any of them. An insert
    // naming only some of them leaves the rest NULL.
    try{
        DB.conecta();
        String query1 = "drop table usuario";
         DB.executeSqlPs(query1);
        DB.stmt.executeUpdate(); 
        System.out.println("Tabla usuario borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }finally{
        DB.desconecta();
    }
    
    
    // compracon_cab is dropped before compra_con. Both carry a com_nro column, but only
    // compracon_cab declares it as primary key when recreated.
    try{ 
        DB.conecta();
        String query1 = "drop table compracon_cab";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla compracon_cab borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
    
    
    // ajuste is recreated with three integer deposit columns, aj_deposito1 to aj_deposito3, and no
    // key, so several adjustments may share one aj_nro.
    try{
        DB.conecta();
        String query1 = "drop table ajuste";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla ajuste borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
    finally{
        DB.desconecta();
    }
    
    
    // compra_con is recreated from a create string that matches the compra_cre one column for
    // column. The two texts are separate literals, so a change to one is not carried over to the
    // other.
    try{ 
        DB.conecta();
        String query1 = "drop table compra_con";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla compra_con borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }

    // compracre_cab is rebuilt without the primary key that compracon_cab declares. Duplicate
    // com_nro values are therefore accepted in this header table.
    try{ 
        DB.conecta();
        String query1 = "drop table compracre_cab";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla compracre_cab borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
     // compra_cre is dropped after its header table compracre_cab. As with the other drops, a
     // missing table only prints a message here.
     try{ 
        DB.conecta();
        String query1 = "drop table compra_cre";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla compra_cre borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
    // pago_comp comes back with pag_nro as primary key, so a second row with an existing pag_nro
    // is rejected after the rebuild.
    try{ 
        DB.conecta();
        String query1 = "drop table pago_comp";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla pago_comp borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
 
        // clientes loses all rows. Its recreation sets defaults of 0 on five balance-like columns:
        // cli_creant, cli_credit, cli_deusal, cli_sal and cli_acucre.
        try{ 
        DB.conecta();
        String query1 = "drop table clientes";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla clientes borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();       
    }
      // chequeemi and chequereci below are both dropped and rebuilt. Neither declares a key, and
      // each stores che_monto as double precision and che_moneda as integer.
      try{
        DB.conecta();
        String query1 = "drop table chequeemi";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla chequeemi borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
      // chequereci is recreated with che_cliente, while chequeemi uses che_proveedor in the
      // matching position. Otherwise their amount and date columns follow the same types.
      try{
        DB.conecta();
        String query1 = "drop table chequereci";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla chequereci borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
    // ventacre comes back with only venc_tipoperacion defaulting to 0. Its other numeric columns
    // have no default and are NULL when omitted.
    try{
        DB.conecta();
        String query1 = "drop table ventacre";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla ventacre borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
    // vencuota is rebuilt with no key and no defaults, so vcta_pagado and vcta_borrado start as
    // NULL unless the insert writes them.
    try{
        DB.conecta();
        String query1 = "drop table vencuota";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla vencuota borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
    // pagoventa is dropped here and recreated without a key or defaults, like ventacab and
    // ventadet that follow.
    try{
        DB.conecta();
        String query1 = "drop table pagoventa";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla pagoventa borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
     // ventacab is recreated with ven_vendedor and ven_moneda typed double precision rather than
     // integer. Code that reads them gets floating values back.
     try{
        DB.conecta();
        String query1 = "drop table ventacab";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla ventacab borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
     
     // ventadet is the last drop. After this point the method switches from dropping to creating,
     // starting with tables that were not dropped at all.
     try{
        DB.conecta();
        String query1 = "drop table ventadet";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        System.out.println("Tabla ventadet borrada///////////////////");
    }catch(Exception e){
        System.out.println("eli error????????????????????? "+e);
    }
     finally{
        DB.desconecta();
    }
   // categorias is one of the 16 tables that are created but not dropped. On a database that
   // already has it, the create raises an SQL error, the catch prints it, and the existing rows
   // stay.
   try{
    DB.conecta();
    // cat_cod is the primary key, so inserting a second category with the same code is rejected by
    // the database.
    String query1 = "create table categorias (cat_cod integer, cat_descri character(30), PRIMARY KEY(cat_cod))";   
    DB.executeSqlPs(query1);
    DB.stmt.executeUpdate();   
    System.out.println("Tabla Categorias Creada!!!!!!");
    }catch(Exception e){
        System.out.println("Tabla ya existe>>>>>>>>>>>>>>> "+e);
   }
   finally{    
    DB.desconecta();
   }  
   try{
    DB.conecta();
    // Most numeric columns carry default 0, so an insert that names only a few columns leaves
    // prices, costs and stock at 0 instead of NULL. The character columns, such as pro_detalle and
    // pro_foto, have no default and are NULL when omitted.
    String query1 ="create table productos (pro_codigo integer default 0, pro_codori character(50), pro_detalle character(250),pro_vencimient character(10), pro_aplicacion character(250), pro_ubicacion integer default 0, pro_minimo double precision default 0, pro_costoprom double precision default 0, pro_costoult double precision default 0, pro_coststo double precision default 0, pro_coststod double precision default 0, pro_coststor double precision default 0, pro_coststoe double precision default 0, pro_coststop double precision default 0, pro_stockult double precision default 0, pro_stockfec double precision default 0, pro_stock double precision default 0, pro_venta1 double precision default 0, pro_venta1d double precision default 0, pro_venta1r double precision default 0, pro_venta1p double precision default 0, pro_venta1e double precision default 0, pro_venta2 double precision default 0, pro_venta2d double precision default 0, pro_venta2r double precision default 0, pro_venta2p double precision default 0, pro_venta2e double precision default 0, pro_venta4 double precision default 0,pro_venta3 double precision default 0, pro_venta3d double precision default 0, pro_venta3r double precision default 0,pro_venta3p double precision default 0, pro_venta3e double precision default 0, pro_obs character(20), pro_foto character(250), pro_categoria integer default 0, pro_procedenc integer default 0, pro_perece integer default 0, pro_codlabo integer default 0, pro_iva integer default 0, pro_coddistri integer default 0, pro_conpro integer default 0, pro_valcopro integer default 0, pro_valporce integer default 0, pro_borrado integer default 0, pro_unidad integer default 0, PRIMARY KEY(pro_codigo))";  
    DB.executeSqlPs(query1);
    DB.stmt.executeUpdate();   
    System.out.println("Tabla productos creada!!!!!!");
   }catch(Exception e){
       System.out.println("error al crear tabla producto>>>>>>>>>>>>>>> "+e); 
   }
   finally{    
    DB.desconecta();
   }
      try{
    DB.conecta();
    // ubicacion has neither a primary key nor defaults and is not dropped above. Rows from a
    // previous run remain, and duplicate ub_cod values are possible.
    String crear = "create table ubicacion(ub_cod integer, ub_descri character(30))";
    DB.executeSqlPs(crear);
    DB.stmt.executeUpdate();
    System.out.println("Tabla ubicacion creada!!!!!!");
   }catch(Exception e){
      System.out.println("error al crear tabla ubicacion>>>>>>>>>>>>>>>  "+e); 
   }
   finally{    
    DB.desconecta();
   }
      try{
    DB.conecta();
    // prov_cod is the primary key. Under standard SQL CHAR semantics the fixed-width columns pad
    // shorter values with spaces, so a 6-character value in prov_ciuda, a character(15), is stored
    // as 15 characters.
    String crear = "create table proveedores (prov_cod integer,prov_descr character(30),prov_telef character(30),prov_fax character(30),prov_email character(50),prov_ciuda character(15),prov_direc character(100),prov_conta character(150),prov_obs character(250),prov_ruc character(15),prov_dv character(2),PRIMARY KEY(prov_cod))";
    DB.executeSqlPs(crear);
    DB.stmt.executeUpdate();
    System.out.println("Tabla Proveedor Creada!!!!!!");
   }catch(Exception e){
      System.out.println("erro al crear la tabla proveedores>>>>>>>>>>>>>>> "+e); 
   }
   finally{    
    DB.desconecta();
   }
          
  try{
  DB.conecta();
  // parametro declares no key column and is not dropped here, so any row it already holds
  // survives. Whether a row exists is checked later through DAOParametro.busca.
  String crear = " create table parametro (par_razon character(40), par_ruc character(15), par_direc character(100), par_tel character(25) ,par_mem1 character(40),par_mem2 character(40),par_mem3 character(40),par_memp character(15),par_memcb character(11),par_messa character(160))";
  DB.executeSqlPs(crear);
  DB.stmt.executeUpdate();
  System.out.println("Tabla parametro creada!!!!!!");
  }catch(Exception e){
      System.out.println("error al crear la tabal parametros>>>>>>>>>>>>>>> "+e); 
   }
       finally{    
    DB.desconecta();
   }
   try{
  DB.conecta();
  // com_total, com_totald and com_totalp have no default, unlike com_totalr and com_totale next to
  // them. An insert that omits all five stores NULL in the first three and 0 in the last two.
  String crear =  "create table compracon_cab (com_nro integer,com_nrofact integer default 0,com_hora character(15),com_usua integer default 0,"
                + "com_movim character(25),com_fechac character(10),com_fecha character(10), com_proveedor integer, com_total double precision, "
                + "com_totald double precision, com_totalp double precision, com_totalr double precision default 0, com_totale double precision default 0,"
                + " com_activo integer default 0, com_moneda double precision default 0, com_monedo double precision default 0, com_monepe double precision default 0, "
                + "com_monere double precision default 0," 
                +"com_moneeu double precision default 0, com_nucaja character(50), com_ubica integer default 0, com_tip integer default 0, com_desc double precision default 0, PRIMARY KEY(com_nro))";                      
  DB.executeSqlPs(crear);
  DB.stmt.executeUpdate();
  System.out.println("Tabla compracon_cab creada!!!!!!");
   }catch(Exception e){
      System.out.println("error al crear la tabla compra_com>>>>>>>>>>>>>>> "+e); 
   }
      finally{    
    DB.desconecta();
   }

   try{
  DB.conecta();
  // No primary key and no defaults, so several rows may share the same com_nro. com_codpro is a
  // character(15) column.
  String crear = "create table compra_con("
               + "com_nro integer, "
               + "com_codpro character(15), "
               + "com_cant double precision, "
               + "cod_tipcan integer, "
               + "com_costo double precision, "
               + "com_pventa1 double precision, "
               + "com_pventa2 double precision, "
               + "com_pventa3 double precision, "
               + "com_pventa4 double precision, "
               + "com_vencimiento character(10), "
               + "com_activo integer, "
               + "com_stact double precision, "
               + "com_stant double precision, "
               + "com_iva integer, "
               + "com_iva5 double precision,"
               + "com_iva10 double precision, "
               + "com_excen double precision, "
               + "com_lote character(15), "
               + "com_moneda double precision, "
               + "com_monedo double precision, "
               + "com_monere double precision, "
               + "com_monepe double precision, "
               + "com_moneeu double precision, "
               + "com_nucaja integer, "
               + "com_desc double precision, "
               + "com_borrado integer)";

  DB.executeSqlPs(crear);
  DB.stmt.executeUpdate();
  System.out.println("tabla compra_con creada!!!!!!");
   }catch(Exception e){
      System.out.println("error al crear la tabla compra_con>>>>>>>>>>>>>>> "+e); 
   }
      finally{    
    DB.desconecta();
   }
   try{
  DB.conecta();
  // moneda keys on nro and is kept across runs because it is not in the drop list. Its eight
  // double columns have no default.
  String crear = " create table moneda(nro integer, fecha character(10), docom double precision, doven double precision, pecom double precision, peven double precision,recom double precision, reven double precision, eucom double precision, euven double precision,PRIMARY KEY(nro))";
  DB.executeSqlPs(crear);
  DB.stmt.executeUpdate();
  System.out.println("tabla moneda creada!!!!!!");
   }catch(Exception e){
      System.out.println("error al crear la tabla moneda>>>>>>>>>>>>>>> "+e); 
   }
       finally{    
    DB.desconecta();
   }
       // procedencia is another kept table. prc_cod is its primary key, and the create only prints
       // a message when the table already exists.
       try{
   DB.conecta();
   // prc_cod and prc_descri are the columns the rest of the code reads and writes, and prc_descri
   // holds a full description.
   String crear= "create table procedencia(prc_cod integer, prc_descri character(150),PRIMARY KEY(prc_cod))";
   DB.executeSqlPs(crear);
  DB.stmt.executeUpdate();
  System.out.println("tabla procedencia creada!!!!!!");
   }catch(Exception e){
      System.out.println("error al crear la tabla procedencia>>>>>>>>>>>>>>> "+e); 
   }
       finally{    
    DB.desconecta();
   }
       try{
   DB.conecta();
   // recibo keys on rec_nro and is never dropped by this method, so receipts persist. rec_fec and
   // rec_cob are fixed-width character(10) columns.
   String crear1= "create table recibo(rec_nro integer, rec_fec character(10), rec_cli character(15), rec_art character(60), "
                 +"rec_mot character(60), rec_mon integer, rec_let character(35), rec_fact integer, rec_pag integer, rec_cob character(10), "
                 +"rec_liq integer, rec_anu integer, rec_inte integer, rec_caj integer, rec_sal integer, rec_act integer, rec_cliente character(50), "
                 +"rec_tipp integer, rec_pfa integer, rec_din integer, rec_dfi integer, rec_tipopa character(12), rec_exon integer,PRIMARY KEY(rec_nro))";
   DB.executeSqlPs(crear1);
   DB.stmt.executeUpdate();
   System.out.println("tabla recibo creada!!!!!!!");
  }catch(Exception e){
      System.out.println("error al crear la tabla recibo>>>>>>>>>>>>>>> "+e); 
   }
       finally{    
    DB.desconecta();
   }

//COMPRAS A CREDITO
    try{
        DB.conecta();
       
        // This header has no primary key and no defaults. It stores com_moneda as integer, whereas
        // compracon_cab declares com_moneda as double precision.
        String crear= "create table compracre_cab(com_nro integer,com_hora character(20),com_usua integer,com_movim character(25), com_fechac character(10),"
                   +"com_fecha character(10), com_nrofact integer, com_prove integer,com_total double precision, com_totald double precision, com_totalr double precision, "
                   +"com_totalp double precision,com_totale double precision, com_activo integer, com_cance integer, com_venci character(10), com_fpago character(10),"
                   +"com_moneda integer, com_monedo double precision, com_monere double precision,com_monepe double precision, com_moneeu double precision, "
                   +"com_nucaja character(50), com_ubica integer, com_tip integer,com_desc double precision, com_descd double precision,com_descr double precision, "
                   +"com_descp double precision, com_desce double precision, com_entr double precision, com_entrd double precision, com_entrr double precision, "
                   +"com_entrp double precision, com_entre double precision)";
   
    DB.executeSqlPs(crear);
    DB.stmt.executeUpdate();
    System.out.println("Tabla compracre_cab creada!!!!!");
  }catch(Exception e){
      System.out.println("Error al crear tabla compracre_cab>>>>>>>>>>>>>>> "+e); 
   }
     finally{    
        DB.desconecta();
    }
    
    try{
        DB.conecta();
       
        // The column list is identical to the compra_con create above; only the table name
        // differs.
        String crear= "create table compra_cre("
                    + "com_nro integer, "
                    + "com_codpro character(15), "
                    + "com_cant double precision, "
                    + "cod_tipcan integer, "
                    + "com_costo double precision, "
                    + "com_pventa1 double precision, "
                    + "com_pventa2 double precision, "
                    + "com_pventa3 double precision, "
                    + "com_pventa4 double precision, "
                    + "com_vencimiento character(10), "
                    + "com_activo integer, "
                    + "com_stact double precision, "
                    + "com_stant double precision, "
                    + "com_iva integer, "
                    + "com_iva5 double precision,"
                    + "com_iva10 double precision, "
                    + "com_excen double precision, "
                    + "com_lote character(15), "
                    + "com_moneda double precision, "
                    + "com_monedo double precision, "
                    + "com_monere double precision, "
                    + "com_monepe double precision, "
                    + "com_moneeu double precision, "
                    + "com_nucaja integer, "
                    + "com_desc double precision, "
                    + "com_borrado integer)";
   
    DB.executeSqlPs(crear);
    DB.stmt.executeUpdate();
    System.out.println("Tabla compra_cre creada!!!!!");
  }catch(Exception e){
      System.out.println("Error al crear la tabla compra_cre>>>>>>>>>>>>>>> "+e); 
   }
     finally{    
        DB.desconecta();
    }
   try{
   DB.conecta();
   // pag_nro is the primary key. Apart from pag_exoneracion, which defaults to 0, none of the many
   // amount columns has a default, so omitted amounts are NULL.
   String crear1= "create table pago_comp(pag_nro integer, pag_nrocomp integer, pag_tipo integer, pag_fecha character(15), pag_hora character(20), "
                 +"pag_usuario integer, pag_tipmovi character(30), pag_totalgs double precision, pag_totald double precision, pag_totalr double precision, "
                 +"pag_totalp double precision, pag_totale double precision, pag_proveedor integer,  pag_montorec double precision, pag_montorecd double precision, "
                 +"pag_montorecr double precision, pag_montorecp double precision, pag_montorece double precision, "
                 +"pag_montofalt double precision, pag_vuelto double precision, "
                 +"pag_moneda double precision, pag_dolar double precision, pag_real double precision, "
                 +"pag_peso double precision, pag_euro double precision, pag_efectivo integer, pag_eguarani double precision, "
                 +"pag_edolar double precision, pag_ereal double precision, pag_epeso double precision, pag_eeuro double precision, "
                 +"pag_cheque integer, pag_cguarani double precision, pag_cdolar double precision, pag_creal double precision, "
                 +"pag_cpeso double precision, pag_ceuro double precision, pag_tcre integer, pag_tcguarani double precision, pag_tcdolar double precision, "
                 +"pag_tcreal double precision, pag_tcpeso double precision, pag_tceuro double precision, pag_tdeb integer, pag_tdguarani double precision, "
                 +"pag_tddolar double precision,  pag_tdreal double precision, pag_tdpeso double precision, pag_tdeuro double precision, "
                 +"pag_nota integer, pag_nguarani double precision, pag_ndolar double precision, pag_nreal double precision,  pag_npeso double precision, "
                 +"pag_neuro double precision,"
                 +"pag_exoneracion double precision default 0, pag_borrado integer,pag_tiptcredito integer, pag_numtcredito character(50), pag_tiptdebito integer, "
                 +"pag_numtdebito Character(50),"
                 +"pag_caja character(50), pag_totvueguarani double precision,"
                 +"pag_totvuedolar double precision, pag_totvuereal double precision, pag_totvuepeso double precision, pag_totvueeuro double precision, "
                 +"primary key(pag_nro))";
                 
    DB.executeSqlPs(crear1);
    DB.stmt.executeUpdate();
    System.out.println("tabla pago_comp creada!!!!!!");
   }catch(Exception e){
       System.out.println("error al crear tabla pago_com>>>>>>>>>>>>>>> "+e); 
   }
     finally{    
        DB.desconecta();
    }
    try{
        DB.conecta();
        // und_nro is the primary key. unidad is kept across runs, and the check after all creates
        // looks up unit 1 in it.
        String crear1 = "create table unidad(und_nro integer, und_descripcion character(50),und_borrado integer, PRIMARY KEY(und_nro))";
        DB.executeSqlPs(crear1);
        DB.stmt.executeUpdate();
        System.out.println("tabla unidad creada!!!!!!");
    }catch(Exception e){
       System.out.println("error al crear tabla unidad>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // tipo_cant is kept across runs and has no key, so several rows may share cant_nro.
        String crea= "create table tipo_cant(cant_nro integer, cant_prod character(50),cant_codund integer, cant_cant double precision,cant_codinter integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println("tabla tipo_cant creada!!!!!!");
    }catch(Exception e){
       System.out.println("error al crear tabla tipo_cant>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
     try{
        DB.conecta();
        // clientes has no primary key, so two rows may carry the same cli_cod. The five columns
        // with default 0 cover the credit and balance amounts.
        String crea = "create table clientes (cli_cod integer,cli_codaso integer,cli_aso integer,cli_asosal integer,"
                    + "cli_nombre character(100),cli_apelli character(100), cli_cedula integer,cli_direc character(150),"
                    + "cli_tel character(50),cli_telab character(50),cli_nacion integer,cli_ruc character(20),"
                    + "cli_lug character(150),cli_tipo integer,cli_obs character(150),"
                    + "cli_creant double precision default 0,cli_credit double precision default 0,"
                    + "cli_deusal double precision default 0,cli_sal double precision default 0,"
                    + "cli_dv integer,cli_esposa character(100),cli_esdir character(150),cli_estel character(150),"
                    + "cli_esci integer,cli_fecre character(50),cli_acucre double precision default 0,"
                    + "cli_correo character(25),cli_naci character(50),cli_foto character(150),cli_zona integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla cliente creada!!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla cliente>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // nacionalidad is created only if absent. It holds a code and a 50-character description
        // with no key.
        String crea = "create table nacionalidad (nac_cod integer, nac_descri character(50))";    
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla nacionalidad creada!!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla nacionalidad>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // zona follows the same code-plus-description shape as nacionalidad and is also kept
        // across runs.
        String crea = "create table zona (zon_cod integer, zon_descri character(50))";   
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla zona creada!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla zona>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // banco is kept across runs and has no key. ban_borrado has no default.
        String crea = "create table banco (ban_nro integer, ban_descripcion character(50), ban_borrado integer)";  
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla banco creada!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla banco>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // targeta adds tar_tipo to the code and description. It is kept across runs with no key.
        String crea = "create table targeta (tar_nro integer, tar_descripcion character(50),tar_tipo integer, tar_borrado integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla targeta creada!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla targeta>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // chequeemi is rebuilt after its drop above. Its dates, che_fecha and che_fechaplazo, are
        // character(15) columns.
        String crea = "create table chequeemi (che_nro integer, che_tipo integer,che_tipoplazo integer,"
                    + "che_banco integer,che_fecha character(15),che_titular character(50),che_numcomp integer,"
                    + "che_numcheque character(50), "
                    + "che_borrado integer,"
                    + "che_moneda integer,che_monto double precision,che_numcuen character(50),"
                    + "che_giro double precision,che_proveedor integer,che_fechaplazo character(15))";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla chequeemi creada!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla chequeemi>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
        DB.conecta();
        // chequereci is rebuilt after its drop above, with che_numventa and che_cliente as plain
        // integers and no key.
        String crea =   "create table chequereci (che_nro integer, che_tipo integer, che_tipoplazo integer, "
                + "che_banco integer,che_numcheque character(50), che_numventa integer,che_titular character(50),"
                + "che_fecha character(15), che_borrado integer, che_monto double precision, che_moneda integer, "
                + "che_cliente integer,che_fechaplazo character(15))";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla chequereci creada!!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla chequereci>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // cuenta is kept across runs. It holds five sobregiro and five fondo double columns, one
        // of each per suffix d, r, p and e, plus the unsuffixed one.
        String crea =   "create table cuenta (cuen_nro integer, cuen_descripcion character(50),"
                + "cuen_numcuenta character(50),cuen_banco integer,"
                + "cuen_sobregiro double precision,cuen_sobregirod double precision,"
                + "cuen_sobregiror double precision,cuen_sobregirop double precision,cuen_sobregiroe double precision,"
                + "cuen_borrado integer,"
                + "cuen_fondo double precision, cuen_fondod double precision, cuen_fondor double precision,"
                + "cuen_fondop double precision, cuen_fondoe double precision)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla cuenta creada!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla cuenta>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
        DB.conecta();
        // depositob is a separate table from deposito. It is not dropped, so its rows persist
        // while deposito is rebuilt.
        String crea =   "create table depositob (dep_nro integer, dep_nrocomprovante character(50),"
                + " dep_moneda integer,"
                + " dep_numcuenta character(50),dep_banco integer,dep_fecha character(15),"
                + "dep_fechacarga character(15), dep_encargado character(50),"
                + " dep_monto double precision, dep_borrado integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla depositob creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla depositob >>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
        DB.conecta();
        // interes is kept across runs and has no key. int_cobrador and int_mcobrador are both
        // double precision.
        String crea =   "create table interes (int_nro integer, int_fecha character(15),int_hora character(15),"
                        + " int_mora double precision, int_cobrador double precision, int_borrado integer,"
                        + "int_tipcobro integer, int_mcobrador double precision)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla interes creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla interes>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
   try{ 
        DB.conecta();
        // Only venc_tipoperacion gets default 0. The integer venc_cancelado is written across two
        // concatenated literals, and the concatenation produces the text "venc_cancelado integer".
        String crea =   "create table ventacre (venc_nro integer, venc_tipoperacion integer default 0, venc_numventa integer, "
                  + "venc_cliente integer, venc_cobrador integer, venc_fecha character(15),"
                  + "venc_fechac character(15), venc_tippago integer, "
                  + "venc_tipcobro integer, venc_cantcuota integer, venc_fechaini character(15), "
                  + "venc_interescre double precision, venc_montxcuot double precision, "
                  + "venc_totalc double precision, venc_entretot double precision, "
                  + "venc_saldo double precision, venc_cdolar double precision, "
                  + "venc_creal double precision, venc_cpeso double precision, "
                  + "venc_ceuro double precision, venc_borrado integer, venc_cancelado"
                  + " integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla ventacre creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla ventacre>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
     try{
        DB.conecta();
        // vencuota links to a sale through vcta_numventa and to a credit through vcta_nrocredito
        // as plain integers, with no constraint tying them to other tables.
        String crea =   "create table vencuota (vcta_nro integer, vcta_numcuota integer, "
                    + "vcta_cobrador integer, vcta_numventa integer, vcta_tipcobro integer, "
                    + "vcta_cliente integer, vcta_fechapago character(15),"
                    + " vcta_fechavenci character(15), vcta_totcuota double precision, "
                    + "vcta_interescre double precision, vcta_cdolar double precision,"
                    + " vcta_creal double precision,vcta_cpeso double precision, "
                    + "vcta_ceuro double precision, vcta_entrega double precision, "
                    + "vcta_borrado integer, vcta_nrocredito integer, vcta_pagado integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla venncuota creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla veninteres>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
     try{
        DB.conecta();
        // pagoventa holds per-currency totals for cash, cheque, credit card, debit card and note
        // payments, all double precision with no defaults.
        String crea =   "create table pagoventa (pven_nro integer, pven_numventa integer, "
                      + "pven_tipventa integer, pven_fecha character(15), pven_usuario integer, "
                      + "pven_hora character(15), pven_tiptcre integer, pven_numtcre character(50), "
                      + "pven_cobrador integer,  pven_tiptdeb integer, pven_numtdeb character(50), "
                      + "pven_cliente integer, pven_vendedor integer, pven_totalgs double precision, "
                      + "pven_totald double precision, pven_totalr double precision, pven_totalp double precision,"
                      + "pven_totale double precision, pven_montorgs double precision, "
                      + "pven_montord double precision, pven_montorr double precision, "
                      + "pven_montorp double precision, pven_montore double precision, "
                      + "pven_vuelto double precision, pven_moneda integer, pven_cdolar double precision, "
                      + "pven_creal double precision, pven_cpeso double precision, "
                      + "pven_ceuro double precision, pven_efectivo integer, "
                      + "pven_totalefectivo double precision, pven_toteguarani double precision," 
                      + " pven_totedolar double precision, pven_totereal double precision, "
                      + "pven_totepeso double precision, pven_toteeuro double precision, "
                      + "pven_cheque integer, pven_totalcheque double precision, "
                      + "pven_totcguaranies double precision, pven_totcdolar double precision, "
                      + "pven_totcreal double precision, pven_totcpeso double precision, "
                      + "pven_totceuro double precision, pven_tcredito integer, "
                      + "pven_totaltcredito double precision, pven_tottcguarani double precision,"
                      + " pven_tottcdolar double precision, pven_tottcreal double precision, "
                      + "pven_tottcpeso double precision, pven_tottceuro double precision, "
                      + "pven_tdebito integer,pven_totaltdebito double precision,"
                      + "pven_tottdguarani double precision, pven_tottddolar double precision, "
                      + "pven_tottdreal double precision, pven_tottdpeso double precision, "
                      + "pven_tottdeuro double precision, pven_nota integer, "
                      + "pven_totalnota double precision, pven_totnguarani double precision,"
                      + " pven_totndolar double precision, pven_totnreal double precision, "
                      + "pven_totnpeso double precision, pven_totneuro double precision, "
                      + "pven_borrado integer,pven_caja character(50), "
                      + "pven_totvueguarani double precision, pven_totvuedolar double precision,"
                      + "pven_totvuereal double precision, pven_totvuepeso double precision,"
                      + "pven_totvueeuro double precision)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla pagoventa creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla pagoventa>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
     try{
        DB.conecta();
        // ventacab has no key. ven_fecha and ven_fechacarga are character(15) columns rather than
        // date types.
        String crea =   "create table ventacab (ven_nro integer, ven_fecha character(15), "
                     + "ven_fechacarga character(15), ven_usuario integer, ven_hora character(15), "
                     + "ven_cliente integer, ven_tipo integer, ven_total double precision, "
                     + "ven_cdolar double precision, ven_creal double precision, ven_cpeso double precision,"
                     + "ven_ceuro double precision, ven_vendedor double precision, "
                     + "ven_moneda double precision, ven_descuento double precision,"
                     + " ven_totalexe double precision, ven_totaliva5 double precision, "
                     + "ven_totaliva10 double precision, ven_totalitem double precision,"
                     + " ven_totaliva double precision, ven_borrado integer)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla ventacab creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla ventacab>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
   try{
        DB.conecta();
        // ventadet keeps det_codprod as character(100) and has no key, so several detail rows can
        // share det_nro.
        String crea =   "create table ventadet (det_nro integer, det_codprod character(100), "
                     + "det_cantidad double precision, det_unprod integer, det_preciov double precision,"
                     + "det_preciovd double precision, det_preciovr double precision, "
                     + "det_preciovp double precision, det_preciove double precision,"
                     + " det_descuento double precision, "
                     + "det_unidadv integer, det_unidadcantv character(50), "
                     + "det_total double precision, det_iva double precision)";
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla ventadet creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla ventadet>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    } 
    
    try{
        DB.conecta();
        // empleado is rebuilt with no defaults. emp_sena is character(20) and emp_fechanaci
        // character(15).
        String crea =   "create table empleado (emp_nro integer, emp_nombre character(100), "
                      + "emp_apelli character(100), emp_modalidad integer, "
                      + "emp_fechaingre character(15), emp_usistema integer, emp_tele1 character(50), "
                      + "emp_tele2 character(50), emp_tele3 character(50), emp_domicilio character(150), "
                      + "emp_nrodomi character(50), emp_dominum character(100), "
                      + "emp_edad integer, emp_sexo integer, emp_estcivil integer, "
                      + "emp_profesion character(100), emp_sena character(20), emp_estempleado integer, "
                      + "emp_sueldo double precision, emp_horaxdia double precision, emp_horaextra double precision, "
                      + "emp_fercosto double precision, emp_comitipo integer, emp_prectipo integer, "
                      + "emp_ventacont integer, emp_ventacred integer, emp_cobrador integer, "
                      + "emp_observacion character(200), emp_moneda integer, emp_borrado integer, "
                      + "emp_comivcont double precision, emp_comivcred double precision,"                      
                      + "emp_numced character(20), emp_ruc character(20), emp_cargo character(100),"
                      + "emp_fechanaci character(15))";
                       
       
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla empleado creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla empleado>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }

    try{
        DB.conecta();
        // usuario is recreated with one integer column for each us_ name listed, all without
        // defaults, and no key on us_nro.
        String crea = "create table usuario (us_nro integer, us_nombre character(150), "
                    + "us_login character(50), us_sena character(20), us_cargo character(100), "
                    + "us_numcaja integer, us_borrado integer,us_codemple integer,us_archivo integer, "
                    + "us_auditoria integer, us_parametro integer, us_apermiso integer, us_movimiento integer, "
                    + "us_rfventa integer, us_venta integer, us_compra integer, us_gasto integer,"
                    + "us_cotizacion integer, us_acaja integer, us_ajuste integer, us_cobcredito integer, "
                    + "us_pproveedor integer, us_afactura integer, us_depbanco integer,"
                    + "us_interes integer, us_registro integer, us_zcliente integer, "
                    + "us_ncliente integer, us_fcliente integer, us_cproducto integer, "
                    + "us_ubproducto integer,us_unproducto integer, us_banco integer,"
                    + " us_targeta integer, us_producto integer, us_proveedor integer, "
                    + "us_ccajchica integer, us_banco2 integer,us_iconsulta integer,"
                    + " us_stock integer, us_stxproveedor integer, us_visstmin integer,"
                    + " us_xubicacion integer, us_xvencimiento integer,us_lisproveedor integer,"
                    + " us_licliente integer, us_compra2 integer, us_ccontado integer, "
                    + "us_ccredito integer, us_dccompra integer, us_dvcliente integer,"
                    + "us_vstock integer, us_cemitido integer, us_cbanco integer, "
                    + "us_dbanco integer, us_cventa integer, us_empleado integer, "
                    + "us_rempleado integer, us_lsalario integer,us_adelanto integer, "
                    + "us_iadelanto integer, us_mantenimiento integer, us_cseguridad integer,"
                    + " us_inicializar integer, us_bmovimientos integer,us_itodo integer, "
                    + "us_usuario integer, us_csena integer, us_husuario integer, "
                    + "us_programador integer, us_administrador integer, us_dventa integer,"
                    + "us_vcredito integer, us_santeior integer, us_historial integer, "
                    + "us_producto2 integer, us_cliente2 integer, us_proveedor2 integer, "
                    + "us_iccaja integer,us_cpcompra integer, us_dgasto integer)";
       
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla usuarios creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla usuarios>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
        DB.desconecta();
    }
    
    
    try{
        DB.conecta();
        // ajuste stores aj_lote as character(100) and aj_codprod as character(50), with no key.
        String crea =   "create table ajuste (aj_nro integer, aj_ubicacion integer, aj_codprod character(50), "
                     + "aj_motivo integer, aj_pcompra double precision, aj_pventamin double precision, "
                     + "aj_pventabas double precision, aj_pventamay double precision, aj_pventacred double precision, "
                     + "aj_fecha character(15), aj_cantidad double precision, aj_stock double precision, "
                     + "aj_usuario integer, aj_borrado integer, aj_deposito1 integer, aj_deposito2 integer, "
                     + "aj_lote character(100), aj_deposito3 integer)";
        
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla ajuste creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla ajuste>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // g_caja is character(50), and the two date columns are character(15).
        String crea =   "create table gasto (g_nro integer, g_fecha character(15), "
                      + "g_fechacarga character(15), g_monto double precision default 0, "
                      + "g_motivo character(100), g_moneda integer default 0, g_borrado integer, "
                      + "g_usuario integer, g_caja character(50))";
        
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        System.out.println(" Tabla gasto creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla gasto>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
        DB.conecta();
        // arqcaja is recreated here after its drop above. Every amount is double precision without
        // a default, so omitted totals read back as NULL.
        String crea =   "create table arqcaja (arq_nro integer, arq_usuario integer, "
                       + "arq_numcaja character(50), arq_fecha character(15), "
                       + "arq_fechacarga character(15), arq_hora character(10), "
                       + "arq_cajinicial double precision,arq_totdescredito double precision, "
                       + "arq_totvencontado double precision, arq_totdescontado double precision, "
                       + "arq_totchedia double precision, arq_totnota double precision,"
                       + "arq_tottarcredito double precision, arq_comcrepagado double precision, "
                       + "arq_tottardebito double precision, arq_comcontado double precision, "
                       + "arq_faccrecobrado double precision,arq_totgasto double precision, "
                       + "arq_totvencredito double precision, arq_totingreso double precision, "
                       + "arq_totegreso double precision, arq_efecaja double precision, "
                       + "arq_borrado integer,arq_totcheplazo double precision, "
                       + "arq_totefecajguarani double precision, arq_totefecajdolar double precision, "
                       + "arq_totefecajreal double precision,arq_totefecajpeso double precision, "
                       + "arq_totefecajeuro double precision)";
        
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();
        
        System.out.println(" Tabla arqcaja creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla arqcaja>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    try{
        DB.conecta();
        // deposito is recreated empty here. The depot check after the creates depends on this
        // table existing by then.
        String crea =   "create table deposito (dep_nro integer, dep_descripcion character(100), "
                      + "dep_encargado character(100), dep_telefono character(100),"
                      + "dep_direccion character(100), dep_borrado integer)";
        
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla deposito creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla deposito>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
        DB.conecta();
        // sto_borrado defaults to 0, so new stock rows count as not flagged unless the insert sets
        // it. The other columns have no default.
        String crea =   "create table depstock(sto_nro integer, sto_codprod character(100), "
                      + "sto_cantidad double precision, sto_precompra double precision, "
                      + "sto_lote character(100), sto_vencimiento character(15), "
                      + " sto_deposito integer, sto_borrado integer default 0, sto_fecha character(15))";
        
        DB.executeSqlPs(crea);
        DB.stmt.executeUpdate();        
        System.out.println(" Tabla depstock creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla depstock>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
       DB.conecta();
       
       // caj_nro is the primary key, and caj_total and caj_borrado default to 0.
       String crea = "create table cajchica (caj_nro integer, caj_fecha character(15),"
                   +" caj_hora character(15), caj_total double precision default 0, "
                   +"caj_responsable character(100), caj_observacion character(200), "
                   +"caj_borrado integer default 0, caj_caja character(50), "
                   +"caj_totacomulado double precision, caj_usuario integer,"
                   +"caj_cerrado integer, primary key(caj_nro))";
       DB.executeSqlPs(crea);
       DB.stmt.executeUpdate();
       System.out.println(" Tabla cajchica creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla cajchica>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    try{
       DB.conecta();
       // dcaj_borrado defaults to 0. The monetary columns dcaj_billete, dcaj_cantidad and
       // dcaj_monto have no default.
       String crea = "create table detcajchica (dcaj_nro integer, dcaj_moneda integer,"
                   + " dcaj_billete double precision, dcaj_cantidad double precision, "
                   + "dcaj_monto double precision,dcaj_borrado integer default 0)";
       
       DB.executeSqlPs(crea);
       DB.stmt.executeUpdate();
       System.out.println(" Tabla detcajchica creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla detcajchica>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }
    
    
    try{
       DB.conecta();
       // The last create. Two totals default to 0, while dini_cuorestante, dini_borrado and the
       // rest are NULL when omitted.
       String crea = "create table deuinicial(dini_nro integer, dini_fecha character(15),"
                   + " dini_fecoperacion character(15), dini_fecpago character(15), "
                   + "dini_totoperacion double precision default 0,"
                   + "dini_cuorestante integer, dini_usuario integer,"
                   + " dini_totpagado double precision default 0, dini_cliente integer, "
                   + "dini_producto character(150), dini_borrado integer, dini_numcredito integer)";
       
       DB.executeSqlPs(crea);
       DB.stmt.executeUpdate();
       System.out.println(" Tabla deuinicial creada!!!!!");
    }catch(Exception e){
       System.out.println(" Error al crear tabla deuinicial>>>>>>>>>>>>>>> "+e); 
    }
    finally{    
       DB.desconecta();
    }

  
  // The seed checks run only after every create step so that the tables they read exist. A
  // returned VO whose code is 0 is what triggers adding unit data through DAOInicio.altaUnidad.
  UnidadVO unidad = DAOUnidad.buscar(1);
      if(unidad.getCodigo()==0){
          DAOInicio.altaUnidad();         
      }

   // The depot lookup uses a literal SQL filter on dep_nro 0 and dep_borrado 0, and a returned
   // code of 0 leads to DAOInicio.atlaDeposito.
   DepositoVO dep = DAODeposito.busdepoSQL("select * from deposito where dep_nro=0 and dep_borrado=0");
     if(dep.getCodigo()==0){
        DAOInicio.atlaDeposito();
        
     }
  // parametro is not dropped, so a row kept from an earlier run can make this check find data. A
  // returned code of 0 leads to DAOInicio.altaParametro.
  ParametroVO para = DAOParametro.busca();
      if(para.getCodigo()==0){
          DAOInicio.altaParametro();
          
      }

}
/**
 * Moves the bar while value differs from maxim and disposes the dialog on the call where they are
 * equal. With maxim 6, calls for 1 to 5 set values 1 to 5, and the call for 6 closes the window
 * without setting 6. Equality is exact: if a caller jumps from 5 to 7, nothing disposes the
 * dialog, and the bar model clamps 7 to its maximum of 6.
 */
@Override
 public void aumenta(final int value,final int maxim){
   
   if(value != maxim){
    // The bar range stays 0 to 6 from initComponents. A value above 6 is clamped to 6 and a
    // negative one to 0 by the default range model.
    barra.setValue(value);
    barra.repaint();
  }
  else{
      // dispose releases the window. For a modal dialog this also returns from the setVisible call
      // that showed it.
      dispose();
  }
     
    
 }

 /**
  * An inner, non-static Thread subclass, so each instance needs an enclosing FormProgreso object.
  * Its run only waits about ten seconds.
  */
 public class trea extends Thread{

 @Override
 public void run(){
     // Ten sleeps of 1000 ms take about 10 000 ms in total. An interrupt is logged at SEVERE and
     // the loop continues. Catching InterruptedException clears the interrupt status, so the
     // remaining sleeps run in full and an interrupt does not end the thread early.
     for (int i = 0; i < 10; i++) {

         try {
             sleep(1000);
         } catch (InterruptedException ex) {
             Logger.getLogger(FormProgreso.class.getName()).log(Level.SEVERE, null, ex);
         }
     }
 }
}

}
