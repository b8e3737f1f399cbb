/*
 * Rebuilds the application's PostgreSQL database from scratch and fills it with starting rows.
 * tables() first drops the public schema with everything in it and recreates it. It then runs one
 * try block per table, each issuing a CREATE TABLE and sometimes CREATE INDEX statements. Next it
 * seeds default rows through the DAO classes wherever a lookup reports code 0, and last it calls
 * creaRelaciones() to add a unique constraint on clientes.cli_cedula and the foreign keys that
 * point at it. Every step opens its own connection with DB.conecta(), passes SQL to
 * DB.executeSqlPs(), runs it through the shared DB.stmt, and closes in a finally block with
 * DB.desconecta(). Errors inside these blocks are printed to standard output and swallowed, so one
 * failing statement never stops the blocks after it.
 */
package Util;

import Controler.DAOBanco;
import Controler.DAOCategoria;
import Controler.DAOCliente;
import Controler.DAODemo;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOInicio;
import Controler.DAOLaboratorio;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProcedencia;
import Controler.DAOTargeta;
import Controler.DAOUbicacion;
import Controler.DAOUnidad;

import Model.BancoVO;
import Model.CategoriasVO;
import Model.ClienteVO;
import Model.DemoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.LaboratorioVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProcedenciaVO;
import Model.TargetaVO;
import Model.UbicacionVO;
import Model.UnidadVO;

import jdbc.DB;

/**
 * Has no fields of its own; every statement travels through the static members of DB, so the class
 * keeps no state between calls and its methods can only be used from one thread at a time without
 * interleaving on DB.stmt.
 */
public class VerificaTabla {

/**
 * Destroys and recreates the whole public schema, so every existing row is lost before anything is
 * rebuilt; call it only when an empty database is wanted. It returns nothing and reports problems
 * only through System.out, so a caller cannot tell from the return whether each table was created.
 * The order is fixed: drop, create schema, create tables, seed defaults, then add constraints in
 * creaRelaciones(). Seeding needs the tables, and the foreign keys need clientes and the
 * referencing tables to exist first.
 */
public static void tablas(){
    // Each phase sits in its own try/catch/finally so a failure is printed and the next phase
    // still runs; for example, if the schema is already missing the drop fails, the message is
    // printed, and the CREATE SCHEMA below still runs.
    try {
                DB.conecta();
                // Unquoted identifiers fold to lower case in PostgreSQL, so PUBLIC names the usual
                // public schema; CASCADE removes every table, index, sequence and constraint
                // inside it along with the data, which is why all later blocks can create tables
                // without checking for existing ones.
                String query1 = "DROP SCHEMA PUBLIC CASCADE";
                DB.executeSqlPs(query1);
                // Runs whatever DB.executeSqlPs just placed in DB.stmt, so these two calls must
                // stay paired and in this order; swapping them would execute the previous
                // statement instead of this one.
                DB.stmt.executeUpdate();
                System.out.println("base de datos borrada");
       }
           catch (Exception e){
             System.out.println("eli error????????????????????? "+e);
           }
           finally
           {
                  // Closing in finally means each block gives its connection back even when the
                  // statement throws, and the next block opens a fresh one with DB.conecta().
                  DB.desconecta();
           }

    try {
                DB.conecta();
                // Recreates the schema owned by the postgres role; with PostgreSQL's default
                // search path the unqualified table names in the following blocks land in this
                // schema.
                String query1 = "CREATE SCHEMA public AUTHORIZATION postgres";
                DB.executeSqlPs(query1);
                DB.stmt.executeUpdate();
                System.out.println("base de datos creada");
       }
           catch (Exception e){
             // If this fails, for example because the drop above failed and the schema still
             // exists, the error is printed and the table blocks run anyway against whatever
             // schema is present; tables that already exist then fail their CREATE and print their
             // own error.
             System.out.println("crea error????????????????????? "+e);
           }
           finally
           {
                  DB.desconecta();
           }


   // Each table block follows the same pattern: connect, send the DDL, execute, print a success
   // line, and always disconnect. If the CREATE TABLE throws, any CREATE INDEX statements later in
   // the same block are skipped too, because they share the try.
   try {
         DB.conecta();
         // The four percentage columns default to 0, so an insert that names only cat_cod and
         // cat_descri stores zeros rather than NULL. The seeding step later checks
         // DAOCategoria.buscar(1) against this table.
         String query1="create table categorias (cat_cod integer, cat_descri character(30), cat_por1 double precision default 0, cat_por2 double precision default 0, cat_por3 double precision default 0, cat_por4 double precision default 0, PRIMARY KEY(cat_cod))";
         DB.executeSqlPs(query1);
         DB.stmt.executeUpdate();

         System.out.println("Tabla Categorias Creada!!!!!!");
   }
   catch (Exception e)
       {
          // The text says the table already exists, but any exception lands here, including
          // connection or syntax errors, so the printed exception is the only way to see the real
          // cause.
          System.out.println("Tabla ya existe>>>>>>>>>>>>>>> "+e);
       }
       finally
       {
           DB.desconecta();
       }

    // Product master table. After the fresh schema drop it does not exist yet, so this block
    // normally succeeds and then adds three indexes.
    try{
        DB.conecta();
        // Most numeric columns default to 0 and pro_imagen is bytea for raw image bytes. The
        // character(n) columns are fixed-length in PostgreSQL, so shorter values come back padded
        // with trailing blanks, which matters when comparing pro_codori or pro_detalle in Java.
        String query1="create table productos (pro_codigo integer default 0, pro_composicion character(100), pro_codori character(50), pro_detalle character(250),pro_vencimient character(10), pro_aplicacion character(250), pro_ubicacion integer default 0, pro_minimo double precision default 0, pro_costoprom double precision default 0, pro_costoult double precision default 0, pro_coststo double precision default 0, pro_coststod double precision default 0, pro_coststor double precision default 0, pro_coststoe double precision default 0, pro_coststop double precision default 0, pro_stockult double precision default 0, pro_stockfec double precision default 0, pro_stock double precision default 0, pro_venta1 double precision default 0, pro_venta1d double precision default 0, pro_venta1r double precision default 0, pro_venta1p double precision default 0, pro_venta1e double precision default 0, pro_venta2 double precision default 0, pro_venta2d double precision default 0, pro_venta2r double precision default 0, pro_venta2p double precision default 0, pro_venta2e double precision default 0, pro_venta4 double precision default 0,pro_venta3 double precision default 0, pro_venta3d double precision default 0, pro_venta3r double precision default 0,pro_venta3p double precision default 0, pro_venta3e double precision default 0, pro_obs character(20), pro_foto character(250), pro_categoria integer default 0, pro_procedenc integer default 0, pro_perece integer default 0, pro_codlabo integer default 0, pro_iva integer default 0, pro_coddistri integer default 0, pro_conpro integer default 0, pro_valcopro integer default 0, pro_valporce integer default 0, pro_borrado integer default 0, pro_unidad integer default 0,pro_imppro integer default 0, pro_vehiculo integer default 0, pro_porprecio double precision default 0, pro_codprov integer default 0, pro_imagen bytea, PRIMARY KEY(pro_codigo))";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        // PostgreSQL already builds a unique index for the PRIMARY KEY on pro_codigo, so prod_cod
        // is a second index over the same column. If the CREATE TABLE above threw, this line and
        // the next two are never reached.
        query1="create index prod_cod on productos (pro_codigo)";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        // Speeds up lookups and filters on pro_codori; it is not unique, so two products may share
        // the same pro_codori value.
        query1="create index prod_bar on productos (pro_codori)";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();
        // Index on the 250-character description column, used by queries that filter or sort on
        // pro_detalle.
        query1="create index prod_det on productos (pro_detalle)";
        DB.executeSqlPs(query1);
        DB.stmt.executeUpdate();

        System.out.println("Tabla productos creada!!!!!!");
    }
    catch (Exception e2){
                System.out.println("error al crear tabla producto>>>>>>>>>>>>>>> "+e2);
            }
            finally
            {
                DB.desconecta();
            }

    try {
         DB.conecta();
         // Storage location table keyed by ub_cod; the seeding step later creates a default row if
         // DAOUbicacion.buscar(1) finds none.
         String crear="create table ubicacion(ub_cod integer, ub_descri character(30),PRIMARY KEY(ub_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         // Like prod_cod, this repeats the index PostgreSQL creates for the primary key. Index
         // names share a namespace with tables in the schema, so each index name here must differ
         // from every table name.
         crear="create index ub_cod on ubicacion (ub_cod)";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("Tabla ubicacion creada!!!!!!");
     }
     catch(Exception e){
         System.out.println("error al crear tabla ubicacion>>>>>>>>>>>>>>>  "+e);
     }
     finally{
         DB.desconecta();
     }

    try {
         DB.conecta();
         // Supplier table keyed by prov_cod; all descriptive fields are fixed-length character
         // columns with no defaults, so omitted values are stored as NULL.
         String crear="create table proveedores (prov_cod integer,prov_descr character(30),prov_telef character(30),prov_fax character(30),prov_email character(50),prov_ciuda character(15),prov_direc character(100),prov_conta character(150),prov_obs character(250),prov_ruc character(15),prov_dv character(2),PRIMARY KEY(prov_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         crear="create index prov_cod on proveedores (prov_cod)";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("Tabla Proveedor Creada!!!!!!");
     }
     catch(Exception e){
         System.out.println("erro al crear la tabla proveedores>>>>>>>>>>>>>>> "+e);
     }
     finally{
         DB.desconecta();
     }

    try {
           DB.conecta();
           // Has no primary key, so any number of rows is accepted; the seeding step relies on
           // DAOParametro.busca() returning code 0 to decide whether to insert the first row.
           String crear=" create table parametro (par_razon character(40), par_ruc character(15), par_direc character(100), par_tel character(25) ,par_mem1 character(40),par_mem2 character(40),par_mem3 character(40),par_memp character(15),par_memcb character(11),par_messa character(160),par_ciudad character(250))";
           DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
         System.out.println("Tabla parametro creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear la tabal parametros>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }



      try {
           DB.conecta();
           // Header table keyed by com_nro, with the many total and rate columns defaulting to 0
           // where a default is given. com_total, com_totald and com_totalp have no default, so
           // they stay NULL unless the insert supplies them.
           String crear="create table compracon_cab (com_nro integer,com_nrofact integer default 0,com_hora character(15),com_usua integer default 0,com_movim character(25),com_fechac character(10),com_fecha character(10), com_proveedor integer, com_total double precision, com_totald double precision, com_totalp double precision, com_totalr double precision default 0, com_totale double precision default 0, com_activo integer default 0, com_moneda double precision default 0, com_monedo double precision default 0, com_monepe double precision default 0, com_monere double precision default 0,com_moneeu double precision default 0, com_nucaja character(50), com_ubica integer default 0, com_tip integer default 0, com_desc double precision default 0,com_cierre integer default 0, PRIMARY KEY(com_nro))";
                      DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
               // Second index on com_nro next to the one from the primary key.
               crear="create index comc_cod on compracon_cab (com_nro)";
                      DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
         System.out.println("Tabla compracon_cab creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear la tabla compra_com>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

      try {
           DB.conecta();
           // Line table without a primary key, so several rows may carry the same com_nro; rows
           // are tied to compracon_cab only by value, since no foreign key is declared. com_codpro
           // is character(15) even though productos.pro_codigo is an integer.
           String crear="create table compra_con(com_nro integer, com_codpro character(15), com_cant double precision, cod_tipcan integer, com_costo double precision, com_pventa1 double precision, com_pventa2 double precision, com_pventa3 double precision, com_pventa4 double precision, com_vencimiento character(10), com_activo integer, com_stact double precision, com_stant double precision, com_iva integer, com_iva5 double precision,com_iva10 double precision, com_excen double precision, com_lote character(15), com_moneda double precision, com_monedo double precision, com_monere double precision, com_monepe double precision, com_moneeu double precision, com_nucaja integer, com_desc double precision, com_borrado integer default 0)";
           DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
         System.out.println("tabla compra_con creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear la tabla compra_con>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

      try {
           DB.conecta();
           // Keyed by nro; the pairs of buy and sell rate columns carry no defaults, so each row
           // must supply them or they stay NULL.
           String crear=" create table moneda(nro integer, fecha character(20), docom double precision, doven double precision, pecom double precision, peven double precision,recom double precision, reven double precision, eucom double precision, euven double precision,PRIMARY KEY(nro))";
           DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
         System.out.println("tabla moneda creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear la tabla moneda>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }



     try {
           DB.conecta();
           // Keyed by prc_cod; the seeding step checks DAOProcedencia.buscar1(1) and inserts a
           // default row when it reports code 0.
           String crear="create table procedencia(prc_cod integer, prc_descri character(150),PRIMARY KEY(prc_cod))";
           DB.executeSqlPs(crear);
           DB.stmt.executeUpdate();
         System.out.println("tabla procedencia creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear la tabla procedencia>>>>>>>>>>>>>>> "+e);
        }

        finally{
          DB.desconecta();
        }

    try {
         DB.conecta();
         // Credit purchase header keyed by com_nro. It carries the same totals as compracon_cab
         // plus discount, partial-payment (entr*) and due-date columns; com_cierre and com_entrpar
         // default to 0.
         String crear="create table compracre_cab(com_nro integer,com_hora character(20),com_usua integer,com_movim character(25), com_fechac character(10),com_fecha character(10), com_nrofact integer, com_prove integer,com_total double precision, com_totald double precision, com_totalr double precision, com_totalp double precision,com_totale double precision, com_activo integer, com_cance integer, com_venci character(10), com_fpago character(10),com_moneda integer, com_monedo double precision, com_monere double precision,com_monepe double precision, com_moneeu double precision, com_nucaja character(50), com_ubica integer, com_tip integer,com_desc double precision, com_descd double precision,com_descr double precision, com_descp double precision, com_desce double precision, com_entr double precision, com_entrd double precision, com_entrr double precision, com_entrp double precision, com_entre double precision,com_cierre integer default 0, com_entrpar double precision default 0,PRIMARY KEY(com_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         // Another index duplicating the primary-key index on com_nro.
         crear="create index comcr_cod on compracre_cab (com_nro)";
                DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("Tabla compracre_cab creada!!!!!");
        }
        catch(Exception e){
          System.out.println("Error al crear tabla compracre_cab>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }


     try {
         DB.conecta();
         // Same column list as compra_con, again with no primary key, so its lines are grouped
         // only by the shared com_nro value.
         String crear="create table compra_cre(com_nro integer, com_codpro character(15), com_cant double precision, cod_tipcan integer, com_costo double precision, com_pventa1 double precision, com_pventa2 double precision, com_pventa3 double precision, com_pventa4 double precision, com_vencimiento character(10), com_activo integer, com_stact double precision, com_stant double precision, com_iva integer, com_iva5 double precision,com_iva10 double precision, com_excen double precision, com_lote character(15), com_moneda double precision, com_monedo double precision, com_monere double precision, com_monepe double precision, com_moneeu double precision, com_nucaja integer, com_desc double precision, com_borrado integer default 0)";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("Tabla compra_cre creada!!!!!");
        }
        catch(Exception e){
          System.out.println("Error al crear la tabla compra_cre>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

     try {
         DB.conecta();
         // Wide payment table keyed by pag_nro. For each payment method it holds one integer
         // column followed by five amount columns. pag_exoneracion, pag_borrado, pag_cierre and
         // pag_nrorecibo default to 0; every other amount is NULL unless inserted.
         String crear="create table pago_comp(pag_nro integer, pag_nrocomp integer, pag_tipo integer, pag_fecha character(15), pag_hora character(20), pag_usuario integer, pag_tipmovi character(30), pag_totalgs double precision, pag_totald double precision, pag_totalr double precision, pag_totalp double precision, pag_totale double precision, pag_proveedor integer,  pag_montorec double precision, pag_montorecd double precision, pag_montorecr double precision, pag_montorecp double precision, pag_montorece double precision, pag_montofalt double precision, pag_vuelto double precision, pag_moneda double precision, pag_dolar double precision, pag_real double precision, pag_peso double precision, pag_euro double precision, pag_efectivo integer, pag_eguarani double precision, pag_edolar double precision, pag_ereal double precision, pag_epeso double precision, pag_eeuro double precision, pag_cheque integer, pag_cguarani double precision, pag_cdolar double precision, pag_creal double precision, pag_cpeso double precision, pag_ceuro double precision, pag_tcre integer, pag_tcguarani double precision, pag_tcdolar double precision, pag_tcreal double precision, pag_tcpeso double precision, pag_tceuro double precision, pag_tdeb integer, pag_tdguarani double precision, pag_tddolar double precision,  pag_tdreal double precision, pag_tdpeso double precision, pag_tdeuro double precision, pag_nota integer, pag_nguarani double precision, pag_ndolar double precision, pag_nreal double precision,  pag_npeso double precision, pag_neuro double precision,pag_exoneracion double precision default 0, pag_tiptcredito integer, pag_numtcredito character(50), pag_tiptdebito integer, pag_numtdebito Character(50),pag_caja character(50), pag_totvueguarani double precision,pag_totvuedolar double precision, pag_totvuereal double precision, pag_totvuepeso double precision, pag_totvueeuro double precision,pag_borrado integer default 0, pag_cierre integer default 0, pag_nrorecibo integer default 0, primary key(pag_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         // Extra index on pag_nro beside the primary-key index.
         crear="create index pag_cod on pago_comp (pag_nro)";
                DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla pago_comp creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla pago_com>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

     try {
         DB.conecta();
         // Keyed by und_nro; the seeding step looks up unit 1 here and calls
         // DAOInicio.altaUnidad() when none is found.
         String crear="create table unidad(und_nro integer, und_descripcion character(50),und_borrado integer default 0, PRIMARY KEY(und_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla unidad creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla unidad>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

     try {
         DB.conecta();
         // No primary key; cant_codund and cant_codinter are plain integers with no declared
         // reference to unidad, so nothing in the schema stops unmatched values.
         String crea="create table tipo_cant(cant_nro integer, cant_prod character(50),cant_codund integer, cant_cant double precision,cant_codinter integer)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println("tabla tipo_cant creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla tipo_cant>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }


     // Client table. After this block, creaRelaciones() makes cli_cedula unique and points several
     // other tables' client columns at it.
     try {
         DB.conecta();
         // Most text columns default to '' and most numbers to 0, so an insert naming only a few
         // columns still yields non-NULL values. cli_cedula has no default and no NOT NULL, so it
         // may be NULL; the UNIQUE constraint added later still allows many NULLs under PostgreSQL
         // rules. cli_vendedor and cli_cobrador default to 1, not 0.
         String crea="create table clientes (cli_cod integer, cli_codaso integer default 0, cli_aso integer default 0, cli_asosal integer default 0, cli_nombre character(100) default '',cli_apelli character(100) default '', cli_cedula character(100),cli_direc character(150) default '',cli_tel character(50) default '',cli_telab character(50) default '',cli_nacion integer default 0,cli_ruc character(20) default '',cli_lug character(150) default '',cli_tipo integer default 0,cli_obs character(150) default '',cli_creant double precision default 0,cli_credit double precision default 0,cli_deusal double precision default 0,cli_sal double precision default 0,cli_dv integer default 0,cli_esposa character(100) default '',cli_esdir character(150) default '',cli_estel character(150) default '',cli_esci integer default 0,cli_fecre character(50) default '',cli_acucre double precision default 0,cli_correo character(25) default '',cli_naci character(50) default '',cli_foto character(150) default '',cli_zona integer default 0, cli_vendedor integer default 1, cli_cobrador integer default 1, cli_dircobro character(250) default '', cli_escivil integer default 0, cli_nombref1 character(150),cli_empref1 character(150), cli_telref1 character(150), cli_dirref1 character(200),cli_nombref2 character(150),cli_empref2 character(150), cli_telref2 character(150), cli_dirref2 character(200), cli_nombref3 character(150), cli_empref3 character(150), cli_telref3 character(150), cli_dirref3 character(200), cli_nombref4 character(150), cli_empref4 character(150), cli_telref4 character(150), cli_dirref4 character(200), cli_ciudad integer default 0, PRIMARY KEY(cli_cod))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Another index on the primary-key column cli_cod.
         crea="create index cli_cod on clientes (cli_cod)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Non-unique index on cli_cedula. The uni_cedula UNIQUE constraint added in
         // creaRelaciones() builds its own index, so the column ends up with two.
         crea="create index cli_cedula on clientes (cli_cedula)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla cliente creada!!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla cliente>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

     try {
         DB.conecta();
         // Neither key nor defaults, so repeated nac_cod values are accepted.
         String crea="create table nacionalidad (nac_cod integer, nac_descri character(50))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla nacionalidad creada!!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla nacionalidad>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

     try {
         DB.conecta();
         // Keyed by zon_cod with no default on the description.
         String crea="create table zona (zon_cod integer, zon_descri character(50), PRIMARY KEY(zon_cod))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla zona creada!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla zona>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // Keyed by ban_nro; the seeding step checks DAOBanco.buscar(1) and calls
         // DAOInicio.altaBanco() if that returns code 0.
         String crea="create table banco (ban_nro integer, ban_descripcion character(50), ban_borrado integer default 0, PRIMARY KEY(ban_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla banco creada!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla banco>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // Keyed by tar_nro with an extra integer tar_tipo; seeded through DAOTargeta.buscar(1)
         // and DAOInicio.altaTargeta().
         String crea="create table targeta (tar_nro integer, tar_descripcion character(50),tar_tipo integer, tar_borrado integer default 0,PRIMARY KEY(tar_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla targeta creada!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla targeta>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // Keyed by che_nro. che_proveedor is a plain integer with no declared reference to
         // proveedores.
         String crea="create table chequeemi (che_nro integer, che_tipo integer, che_usuario integer, che_tipoplazo integer,che_banco integer,che_fecha character(15),che_titular character(50),che_numcomp integer,che_numcheque character(50), che_moneda integer,che_monto double precision,che_numcuen character(50),che_giro double precision,che_proveedor integer,che_borrado integer default 0,che_fechaplazo character(15),primary key(che_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Another index on che_nro next to the primary-key index.
         crea="create index ch_emi on chequeemi (che_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla chequeemi creada!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla chequeemi>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // che_cliente is character(100), the same type as clientes.cli_cedula, which is what lets
         // creaRelaciones() add a foreign key from it. With ON UPDATE CASCADE, a changed cedula
         // also changes matching che_cliente values.
         String crea="create table chequereci (che_nro integer, che_tipo integer, che_usuario integer, che_tipoplazo integer, che_banco integer,che_numcheque character(50), che_numventa integer,che_titular character(50),che_fecha character(15), che_monto double precision, che_moneda integer, che_cliente character(100),che_fechaplazo character(15), che_borrado integer default 0, che_cierre integer default 0, che_entrego character(200),primary key(che_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Duplicate index on che_nro alongside the primary key's own index.
         crea="create index che_cod on chequereci (che_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla chequereci creada!!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla chequereci>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // No primary key, so the same cuen_nro may appear twice. Overdraft and fund amounts come
         // in five parallel columns with no defaults.
         String crea="create table cuenta (cuen_nro integer, cuen_descripcion character(50),cuen_numcuenta character(50),cuen_banco integer,cuen_sobregiro double precision,cuen_sobregirod double precision,cuen_sobregiror double precision,cuen_sobregirop double precision,cuen_sobregiroe double precision,cuen_fondo double precision, cuen_fondod double precision, cuen_fondor double precision,cuen_fondop double precision, cuen_fondoe double precision,cuen_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla cuenta creada!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla cuenta>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // No primary key; dep_banco is a plain integer with no declared reference to banco.
         String crea="create table depositob (dep_nro integer, dep_nrocomprovante character(50), dep_moneda integer, dep_numcuenta character(50),dep_banco integer,dep_fecha character(15),dep_fechacarga character(15), dep_encargado character(50), dep_monto double precision, dep_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla depositob creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla depositob >>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // No primary key. The percentage columns int_intmensual and int_pventa1por to
         // int_pventa4por default to 0, while the mora and cobrador figures stay NULL unless
         // inserted.
         String crea="create table interes (int_nro integer, int_fecha character(15),int_hora character(15), int_mora double precision, int_cobrador double precision,int_tipcobro integer, int_mcobrador double precision, int_limredondeo double precision, int_intmensual double precision default 0, int_pventa1por double precision default 0, int_pventa2por double precision default 0, int_pventa3por double precision default 0, int_pventa4por double precision default 0, int_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla interes creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla interes>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // Keyed by venc_nro. venc_cliente is character(100) so it can reference
         // clientes.cli_cedula in creaRelaciones(). venc_tipoperacion, venc_borrado and
         // venc_inientrega are the only columns with defaults.
         String crea="create table ventacre (venc_nro integer, venc_tipoperacion integer default 0, venc_numventa integer, venc_cliente character(100), venc_cobrador integer, venc_fecha character(15),venc_fechac character(15), venc_tippago integer, venc_tipcobro integer, venc_cantcuota integer, venc_fechaini character(15), venc_interescre double precision, venc_montxcuot double precision, venc_totalc double precision, venc_entretot double precision, venc_saldo double precision, venc_cdolar double precision, venc_creal double precision, venc_cpeso double precision, venc_ceuro double precision,  venc_cancelado integer,venc_borrado integer default 0, venc_fechaentrega character(20), venc_inientrega double precision default 0,PRIMARY KEY(venc_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Another index on venc_nro besides the primary-key one.
         crea="create index venc_cod on ventacre (venc_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla ventacre creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla ventacre>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

       try {
         DB.conecta();
         // Instalment table keyed by vcta_nro. Each row carries vcta_nrocredito and vcta_numventa
         // as plain integers with no declared reference; vcta_cliente is an integer, unlike the
         // character cedula columns elsewhere.
         String crea="create table vencuota (vcta_nro integer, vcta_numcuota integer, vcta_cobrador integer, vcta_numventa integer, vcta_tipcobro integer, vcta_cliente integer, vcta_fechapago character(15), vcta_fechavenci character(15), vcta_totcuota double precision, vcta_interescre double precision, vcta_cdolar double precision, vcta_creal double precision,vcta_cpeso double precision, vcta_ceuro double precision, vcta_entrega double precision,  vcta_nrocredito integer, vcta_pagado integer,vcta_borrado integer default 0, vcta_interes double precision default 0, vcta_entinteres double precision default 0,PRIMARY KEY(vcta_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Extra index on the key column vcta_nro.
         crea="create index vencuo_cod on vencuota (vcta_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla venncuota creada!!!!!");
        }
        catch(Exception e){
          // The failure text names a different table than the one created here, so match the
          // printed exception, not the label, when tracing an error from this block.
          System.out.println(" Error al crear tabla veninteres>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Sale payment table keyed by pven_nro, built like pago_comp: for each payment method an
         // integer column is followed by per-currency totals. pven_cliente is character(100) so it
         // can later reference clientes.cli_cedula.
         String crea="create table pagoventa (pven_nro integer, pven_numventa integer, pven_tipventa integer, pven_fecha character(15), pven_usuario integer, pven_hora character(15), pven_exoneracion double precision default 0, pven_tiptcre integer, pven_numtcre character(50), pven_cobrador integer,  pven_tiptdeb integer, pven_numtdeb character(50), pven_cliente character(100), pven_vendedor integer, pven_totalgs double precision, pven_totald double precision, pven_totalr double precision, pven_totalp double precision,pven_totale double precision, pven_montorgs double precision, pven_montord double precision, pven_montorr double precision, pven_montorp double precision, pven_montore double precision, pven_vuelto double precision, pven_moneda integer, pven_cdolar double precision, pven_creal double precision, pven_cpeso double precision, pven_ceuro double precision, pven_efectivo integer, pven_totalefectivo double precision, pven_toteguarani double precision, pven_totedolar double precision, pven_totereal double precision, pven_totepeso double precision, pven_toteeuro double precision, pven_cheque integer, pven_totalcheque double precision, pven_totcguaranies double precision, pven_totcdolar double precision, pven_totcreal double precision, pven_totcpeso double precision, pven_totceuro double precision, pven_tcredito integer, pven_totaltcredito double precision, pven_tottcguarani double precision, pven_tottcdolar double precision, pven_tottcreal double precision, pven_tottcpeso double precision, pven_tottceuro double precision, pven_tdebito integer,pven_totaltdebito double precision,pven_tottdguarani double precision, pven_tottddolar double precision, pven_tottdreal double precision, pven_tottdpeso double precision, pven_tottdeuro double precision, pven_nota integer, pven_totalnota double precision, pven_totnguarani double precision, pven_totndolar double precision, pven_totnreal double precision, pven_totnpeso double precision, pven_totneuro double precision,pven_caja character(50), pven_totvueguarani double precision, pven_totvuedolar double precision,pven_totvuereal double precision, pven_totvuepeso double precision,pven_totvueeuro double precision, pven_cierre integer default 0, pven_borrado integer default 0, pven_nrosuboperacion integer default 0, PRIMARY KEY(pven_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Duplicate of the primary-key index on pven_nro.
         crea="create index pagven_cod on pagoventa (pven_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla pagoventa creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla pagoventa>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Sale header keyed by ven_nro. ven_cliente is an integer and ven_vendedor and ven_moneda
         // are double precision. Only ven_cierre, ven_borrado, ven_confirmado and ven_nrocierre
         // have defaults.
         String crea="create table ventacab (ven_nro integer, ven_fecha character(15), ven_fechacarga character(15), ven_usuario integer, ven_hora character(15), ven_cliente integer, ven_tipo integer, ven_total double precision, ven_cdolar double precision, ven_creal double precision, ven_cpeso double precision,ven_ceuro double precision, ven_vendedor double precision, ven_moneda double precision, ven_descuento double precision, ven_totalexe double precision, ven_totaliva5 double precision, ven_totaliva10 double precision, ven_totalitem double precision, ven_totaliva double precision, ven_cierre integer default 0, ven_regturista integer,ven_borrado integer default 0, ven_confirmado integer default 0, ven_nrocierre integer default 0,PRIMARY KEY(ven_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Extra index on ven_nro next to the primary key.
         crea="create index vencab_cod on ventacab (ven_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla ventacab creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla ventacab>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }


      try {
         DB.conecta();
         // Sale line table with no primary key; lines are matched to a sale only by value.
         // det_devuelto defaults to 1 while det_cantdevuelto and det_borrado default to 0.
         String crea="create table ventadet (det_nro integer, det_codprod character(100), det_cantidad double precision, det_unprod integer, det_preciov double precision, det_preciov1 double precision, det_preciovd double precision, det_preciovr double precision, det_preciovp double precision, det_preciove double precision, det_descuento double precision, det_unidadv integer, det_unidadcantv character(50), det_total double precision, det_iva double precision, det_lote character(100), det_devuelto integer default 1, det_cantdevuelto double precision default 0, det_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla ventadet creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla ventadet>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

      try {
         DB.conecta();
         // The primary key is emp_numced, not emp_nro, so two employees may share a number but not
         // a cedula. The seeding step inserts an employee with cedula 000000, and a second insert
         // with that value would be rejected.
         String crea="create table empleado (emp_nro integer, emp_nombre character(100), emp_apelli character(100), emp_modalidad integer, emp_fechaingre character(15), emp_usistema integer, emp_tele1 character(50), emp_tele2 character(50), emp_tele3 character(50), emp_domicilio character(150), emp_nrodomi character(50), emp_dominum character(100), emp_edad integer, emp_sexo integer, emp_estcivil integer, emp_profesion character(100), emp_sena character(20), emp_estempleado integer, emp_sueldo double precision, emp_horaxdia double precision, emp_horaextra double precision, emp_fercosto double precision, emp_comitipo integer, emp_prectipo integer, emp_ventacont integer, emp_ventacred integer, emp_cobrador integer, emp_observacion character(200), emp_moneda integer, emp_comivcont double precision, emp_comivcred double precision,emp_numced character(20), emp_ruc character(20), emp_cargo character(100),emp_fechanaci character(15), emp_borrado integer default 0, emp_comivpracont double precision default 0, emp_comivpracred double precision default 0, emp_comivfijocont double precision default 0,emp_comivfijocred double precision default 0,primary key(emp_numced))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla empleado creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla empleado>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // One wide row per user with dozens of integer flag columns and no primary key; the same
         // us_nro or us_login may appear more than once. Only us_borrado has a default.
         String crea="create table usuario (us_nro integer, us_nombre character(150), us_nivel integer, us_login character(50), us_sena character(20), us_cargo character(100), us_numcaja integer, us_borrado integer default 0,us_codemple integer,us_archivo integer, us_auditoria integer, us_parametro integer, us_apermiso integer, us_movimiento integer, us_rfventa integer, us_venta integer, us_compra integer, us_gasto integer,us_cotizacion integer, us_acaja integer, us_ajuste integer, us_cobcredito integer, us_pproveedor integer, us_afactura integer, us_depbanco integer,us_interes integer, us_registro integer, us_zcliente integer, us_ncliente integer, us_fcliente integer, us_cproducto integer, us_ubproducto integer,us_unproducto integer, us_banco integer, us_targeta integer, us_producto integer, us_proveedor integer, us_ccajchica integer, us_banco2 integer,us_iconsulta integer, us_stock integer, us_stxproveedor integer, us_visstmin integer, us_xubicacion integer, us_xvencimiento integer,us_lisproveedor integer, us_licliente integer, us_compra2 integer, us_ccontado integer, us_ccredito integer, us_dccompra integer, us_dvcliente integer,us_vstock integer, us_cemitido integer, us_cbanco integer, us_dbanco integer, us_cventa integer, us_empleado integer, us_rempleado integer, us_lsalario integer,us_adelanto integer, us_iadelanto integer, us_mantenimiento integer, us_cseguridad integer, us_inicializar integer, us_bmovimientos integer,us_itodo integer, us_usuario integer, us_csena integer, us_husuario integer, us_programador integer, us_administrador integer, us_dventa integer,us_vcredito integer, us_santeior integer, us_historial integer, us_producto2 integer, us_cliente2 integer, us_proveedor2 integer, us_iccaja integer,us_cpcompra integer, us_dgasto integer, us_adstolista integer)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla usuarios creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla usuarios>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Stock adjustment table with no primary key; aj_codprod is character(50) and the
         // deposito columns are plain integers with no declared references.
         String crea="create table ajuste (aj_nro integer, aj_ubicacion integer, aj_codprod character(50), aj_motivo integer, aj_pcompra double precision, aj_pventamin double precision, aj_pventabas double precision, aj_pventamay double precision, aj_pventacred double precision, aj_fecha character(15), aj_cantidad double precision, aj_stock double precision, aj_usuario integer, aj_borrado integer default 0, aj_deposito1 integer, aj_deposito2 integer, aj_lote character(100), aj_deposito3 integer)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla ajuste creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla ajuste>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // No primary key; g_monto, g_moneda, g_borrado and g_cierre default to 0, so an insert
         // giving only the date and motive yields a zero-amount row.
         String crea="create table gasto (g_nro integer, g_fecha character(15), g_fechacarga character(15), g_monto double precision default 0, g_motivo character(100), g_moneda integer default 0, g_borrado integer default 0, g_usuario integer, g_caja character(50), g_cierre integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla gasto creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla gasto>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Cash count table keyed by arq_nro. Only arq_borrado and the last four totals have
         // defaults, so the older totals stay NULL unless supplied.
         String crea="create table arqcaja (arq_nro integer, arq_usuario integer, arq_numcaja character(50), arq_fecha character(15), arq_fechacarga character(15), arq_hora character(10), arq_cajinicial double precision,arq_totdescredito double precision, arq_totvencontado double precision, arq_totdescontado double precision, arq_totchedia double precision, arq_totnota double precision,arq_tottarcredito double precision, arq_comcrepagado double precision, arq_tottardebito double precision, arq_comcontado double precision, arq_faccrecobrado double precision,arq_totgasto double precision, arq_totvencredito double precision, arq_totingreso double precision, arq_totegreso double precision, arq_efecaja double precision, arq_borrado integer default 0,arq_totcheplazo double precision, arq_totefecajguarani double precision, arq_totefecajdolar double precision, arq_totefecajreal double precision,arq_totefecajpeso double precision, arq_totefecajeuro double precision, arq_tototrosingresos double precision default 0, arq_totentregacobrada double precision default 0,arq_totcuotacobrada double precision default 0, arq_totnotaemitida double precision default 0, PRIMARY KEY(arq_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Extra index on arq_nro alongside the primary-key index.
         crea="create index arq_cod on arqcaja (arq_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla arqcaja creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla arqcaja>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // No primary key. The seeding step looks for the row with dep_nro = 0 and dep_borrado = 0
         // and calls DAOInicio.atlaDeposito() based on the code returned.
         String crea="create table deposito (dep_nro integer, dep_descripcion character(100), dep_encargado character(100), dep_telefono character(100),dep_direccion character(100), dep_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla deposito creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla deposito>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

         try {
         DB.conecta();
         // Keyed by sto_nro. Every other column has a default, including sto_deposito = 1 and ''
         // for the text fields, so an insert may name only sto_nro.
         String crea="create table depstock(sto_nro integer, sto_codprod character(100) default '', sto_cantidad double precision default 0, sto_precompra double precision default 0, sto_lote character(100) default '', sto_vencimiento character(15) default '',  sto_deposito integer default 1, sto_borrado integer default 0, sto_fecha character(15) default '',PRIMARY KEY(sto_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Duplicate index on sto_nro; the next statement adds the index that actually serves
         // product lookups by sto_codprod.
         crea="create index sto_cod on depstock (sto_nro)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         // Non-unique index on sto_codprod, because one product may have several rows, for example
         // one per lote or deposito value.
         crea="create index sto_ori on depstock (sto_codprod)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla depstock creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla depstock>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

         try {
         DB.conecta();
         // Keyed by caj_nro; caj_total, caj_borrado and caj_nrocierre default to 0, while
         // caj_totacomulado and caj_cerrado have no default.
         String crea="create table cajchica (caj_nro integer, caj_fecha character(15), caj_hora character(15), caj_total double precision default 0, caj_responsable character(100), caj_observacion character(200), caj_borrado integer default 0, caj_caja character(50), caj_totacomulado double precision, caj_usuario integer,caj_cerrado integer, caj_nrocierre integer default 0, primary key(caj_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla cajchica creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla cajchica>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

       try {
         DB.conecta();
         // No primary key; several rows may share dcaj_nro, each giving a billete value, a count
         // and a monto.
         String crea="create table detcajchica (dcaj_nro integer, dcaj_moneda integer, dcaj_billete double precision, dcaj_cantidad double precision, dcaj_monto double precision,dcaj_borrado integer default 0)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla detcajchica creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla detcajchica>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // No primary key. dini_cliente is character(100) so creaRelaciones() can point it at
         // clientes.cli_cedula; dini_totoperacion, dini_totpagado and dini_borrado default to 0.
         String crea="create table deuinicial(dini_nro integer, dini_fecha character(15), dini_fecoperacion character(15), dini_fecpago character(15), dini_totoperacion double precision default 0,dini_cuorestante integer, dini_usuario integer, dini_totpagado double precision default 0, dini_cliente character(100), dini_producto character(150), dini_borrado integer default 0, dini_numcredito integer)";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla deuinicial creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla deuinicial>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by lab_cod; the two percentage columns default to 0. The seeding step checks
         // DAOLaboratorio.buscar1(1) and calls DAOInicio.altaLaboratorio() if it returns code 0.
         String crea="create table laboratorio(lab_cod integer, lab_descri character(100), lab_procedencia integer, lab_borrado integer default 0,lab_porcentpublic double precision default 0, lab_porcentmay double precision default 0, primary key(lab_cod))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla laboratorio creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla laboratorio>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }


         try {
         DB.conecta();
         // Keyed by an_nro; an_operacion and an_numoperacio default to 0.
         String crea="create table anulacion(an_nro integer, an_motivo character(150), an_operacion integer default 0, an_numoperacio integer default 0, an_usuario integer, an_fecha character(15), an_hora character(10), an_borrado integer default 0, PRIMARY KEY(an_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla anulacion creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla anulacion>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Settings table with almost every column defaulting to 0. PRIMARY KEY(pc_NRO) works
         // because PostgreSQL folds the unquoted name to pc_nro. The seeding step fills one row
         // here when DAOPanControl.busca() reports code 0.
         String crea="create table pancontrol(pc_nro integer,pc_sendevolucion integer default 0, pc_seneliminar integer default 0, pc_devsena character(12), pc_elisena character(12),pc_maquina character(50), pc_impresora character(50),pc_imppro integer default 0, pc_tipcieimp integer default 0, pc_fecventa integer default 0, pc_tipnegocio integer default 0,pc_tinventario integer default 0, pc_cstock integer default 0, pc_legimp integer default 0,pc_implegal character(50),pc_logo character(300), pc_imppagaremat integer default 0, pc_empresa integer default 0,pc_feccobro integer default 0, pc_moneda integer default 0, pc_soperativo integer default 0, pc_deposito integer default 0, pc_cjxusuario integer default 0, pc_cjxfecha integer default 0, pc_mensjconfventa integer default 0, pc_preventa integer default 0, pc_5vehiculo double precision default 0, pc_exevehiculo double precision default 0, pc_10vehiculo double precision default 0, pc_certificado integer default 0, pc_tiprecadelanto integer default 0, pc_venta2 integer default 0, pc_tipnota integer default 0, primary key(pc_NRO))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla pancontrol creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla pancontrol>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by palt_nro; palt_borrado and palt_cierre default to 0.
         String crea="create table palteracion(palt_nro integer, palt_codprod character(50), palt_cantidad double precision, palt_operacion integer, palt_numeroperacion integer, palt_descripcion character(200), palt_borrado integer default 0, palt_caja character(100), palt_fecha character(15), palt_cierre integer default 0, primary key(palt_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla palteracion creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla palteracion>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

         try {
         DB.conecta();
         // Keyed by de_nro; the seeding step inserts a row with de_dias = 10 and de_diaspasado = 0
         // when DAODemo.buscar() reports code 0.
         String crea="create table demo(de_nro integer, de_dias integer default 0, de_diaspasado integer default 0, de_serial character(50), de_habilitado integer default 0, de_maquina character(50), de_disco character(50), de_fecinstalacion character(20), primary key(de_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla demo creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla demo>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }


         try {
         DB.conecta();
         // Keyed by ve_nro. Most attribute columns are integers defaulting to 0, and ve_marca,
         // ve_color, ve_modelo, ve_tipvehiculo and ve_anfabricacion share names with the lookup
         // tables created next, though no foreign keys are declared.
         String crea="create table vehiculo(ve_nro integer, ve_detprod character(50), ve_nrochasis character(80), ve_marca integer default 0, ve_color integer default 0, ve_procedencia integer default 0, ve_modelo integer  default 0, ve_tipvehiculo integer default 0, ve_anfabricacion integer default 0, ve_importador integer default 0, ve_cedverde integer default 0, ve_cedmarron integer default 0, ve_titulo integer default 0,ve_chapa integer default 0, ve_contrato integer default 0, ve_otros integer default 0, ve_nromotor character(150), ve_borrado integer default 0, ve_vendido integer default 0,primary key(ve_nro))";
         DB.executeSqlPs(crea);
         DB.stmt.executeUpdate();
         System.out.println(" Tabla vehiculo creada!!!!!");
        }
        catch(Exception e){
          System.out.println(" Error al crear tabla vehiculo>>>>>>>>>>>>>>> "+e);
        }
       finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed lookup table of the same shape as color, modelo, tipvehiculo and anfabricacion:
         // an integer code, a 100-character description and a borrado flag defaulting to 0.
         String crear="create table marca(mar_cod integer, mar_descripcion character(100),mar_borrado integer default 0, PRIMARY KEY(mar_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla marca creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla marca>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Same shape as marca, keyed by co_cod.
         String crear="create table color(co_cod integer, co_descripcion character(100), co_borrado integer default 0, PRIMARY KEY(co_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla color creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla color>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Same shape as marca, keyed by mo_cod.
         String crear="create table modelo(mo_cod integer, mo_descripcion character(100), mo_borrado integer default 0, PRIMARY KEY(mo_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla modelo creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla modelo>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Same shape as marca, keyed by tip_cod.
         String crear="create table tipvehiculo(tip_cod integer, tip_descripcion character(100), tip_borrado integer default 0, PRIMARY KEY(tip_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla tipvehiculo creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla tipvehiculo>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Same shape as marca, keyed by anfa_cod.
         String crear="create table anfabricacion(anfa_cod integer, anfa_descripcion character(100), anfa_borrado integer default 0, PRIMARY KEY(anfa_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla anfabricacion creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla anfabricacion>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by imp_cod, with phone and address text and a borrado flag defaulting to 0.
         String crear="create table importador(imp_cod integer, imp_razon character(100), imp_telefono character(150), imp_direccion character(150), imp_borrado integer default 0, PRIMARY KEY(imp_cod))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla importador creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla importador>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by pa_nro. pa_fechavencimiento and pa_interes are stored as text, so date and
         // rate handling happen wherever the rows are read.
         String crear="create table pagare (pa_nro integer default 0,pa_cedcodeudor integer default 0, pa_numcredito integer default 0, pa_fechavencimiento character(20), pa_interes character(20), pa_nrofactura character(25), primary key(pa_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla pagare creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla pagare>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by pr_nro, with every numeric column defaulting to 0; SQL keywords are
         // case-insensitive, so the mixed-case type spelling still means double precision.
         // pr_cliente is an integer that creaRelaciones() later tries to point at
         // clientes.cli_cedula.
         String crear="create table presupuestocab(pr_nro integer default 0, pr_fecha character(20), pr_hora character(20), pr_cliente integer default 0,pr_total double precision default 0,pr_descuento double precision default 0, pr_dolar double precision default 0, pr_real double precision default 0,pr_peso double pRecision default 0,pr_euro double precision default 0,pr_vendedor integer default 0,pr_usuario integer default 0, pr_totalitem double precision default 0, PRIMARY KEY(pr_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla presupuestocab creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla presupuesto cab>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Line table without a primary key; rows belong to a presupuestocab row only through
         // matching prd_nro values.
         String crear="create table presupuestodet(prd_nro integer default 0, prd_codprod character(100), prd_cantidad double precision default 0, prd_unprod integer default 0, prd_preciov double precision default 0, prd_preciovd double precision default 0, prd_preciovr double precision default 0, prd_preciovp double precision default 0, prd_preciove double precision default 0, prd_descuento double precision default 0, prd_unidadv integer default 0, prd_unidadcantv character(150), prd_total double precision default 0, prd_iva integer default 0, prd_lote character(50))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla presupuestodet creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla presupuesto det>>>>>>>>>>>>>>> "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by pf_nro; pf_numfact is text, so invoice numbers with leading zeros or letters
         // are kept as entered.
         String crear="create table pagofacturas(pf_nro integer default 0, pf_descripcion character(200), pf_fecha character(20),pf_monto double precision default 0, pf_numfact character(20), pf_borrado integer default 0, primary key(pf_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla pagofactura creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla pago de factura   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

         try {
         DB.conecta();
         // Transfer header keyed by tr_nro, with tr_deporigen and tr_depdestino as plain integers
         // defaulting to 0 and no declared link to deposito.
         String crear="create table transfcab (tr_nro integer default 0, tr_fecha character(20), tr_fechacarga character(20), tr_hora character(15), tr_total double precision default 0,tr_descuento double precision default 0, tr_totalexe double precision default 0, tr_totaliva5 double precision default 0, tr_totaliva10 double precision default 0, tr_totalitem double precision default 0,tr_totaliva double precision default 0,tr_usuario integer default 0, tr_confirmado integer default 0, tr_borrado integer default 0, tr_deporigen integer default 0, tr_depdestino integer default 0, primary key(tr_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla transfcab creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla transfcab   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Line table without a primary key, grouped by trd_nro; trd_lote is only 15 characters,
         // shorter than the lote columns in depstock and ventadet.
         String crear="create table transfdet (trd_nro integer default 0, trd_codprod character(100), trd_cantidad double precision default 0, trd_unprod integer default 0, trd_preciov double precision default 0, trd_total double precision default 0, trd_iva integer default 0, trd_lote character(15), trd_borrado integer default 0)";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla transfdet creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla transfdet   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by ciu_nro; clientes.cli_ciudad is an integer defaulting to 0 but has no declared
         // reference here.
         String crear="create table ciudades(ciu_nro integer default 0, ciu_nombre character(200), ciu_borrado integer default 0,primary key(ciu_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla ciudades creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla ciudades   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        //CRM
        try{
          DB.conecta();
          // Keyed by l_nro; l_cliente is character(100) but is not among the columns
          // creaRelaciones() links to clientes.
          String sql = "create table llamadas (l_nro integer default 0, l_fecha character(20), l_hora character(15), l_cliente character(100), l_usuario integer default 0, l_observacion character(300), l_duracion character(15), l_borrado integer default 0, l_fecfijada character(20), primary key(l_nro))";
          DB.executeSqlPs(sql);
          DB.stmt.executeUpdate();
          System.out.println("Tabla llamadas creada !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        }

        catch(Exception e){
          // Unlike the other blocks, this message leaves out the exception, so the cause of a
          // failure here does not appear in the output.
          System.out.println("error al crear tabla llamadas >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }
        finally{
          DB.desconecta();
        }


         try {
         DB.conecta();
         // Keyed by ju_nro, with every numeric column defaulting to 0; ju_cliente is an integer.
         String crear="create table judiciales(ju_nro integer default 0, ju_fecha character(20), ju_hora character(15), ju_monto double precision default 0, ju_tipoperacion integer default 0, ju_usuario integer default 0, ju_cuota integer default 0, ju_borrado integer default 0, ju_cliente integer default 0, ju_observacion character(200), ju_entrega double precision default 0, ju_pagado integer default 0, primary key(ju_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla judiciales creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla judiciales   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

         try {
         DB.conecta();
         // Keyed by dr_nro. Each row links a payment number, an instalment number and a credit
         // number by plain integers with no declared references.
         String crear="create table det_recibo(dr_nro integer default 0, dr_nropago integer default 0, dr_nrocuota integer default 0, dr_monto double precision default 0, dr_fecha character(20), dr_borrado integer default 0, dr_numcredito integer default 0, primary key(dr_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla pagofactura creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear tabla pago de factura   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }


//////////////////////////devolucion de venta //////////////////////////
        try {
         DB.conecta();
         // n_nro is serial, so PostgreSQL creates a sequence and makes n_nro default to its next
         // value; inserts may leave n_nro out and receive 1, 2, 3 and so on. Because the schema
         // drop removed the old sequence, numbering restarts from 1.
         String crear="create table nota_cab(n_nro serial,n_fecha character(20), n_hora character(20), n_montodnota double precision default 0, n_montototalventa double precision default 0, n_montoventarestante double precision default 0, n_numventa integer default 0, n_usuario integer default 0, n_borrado integer default 0,n_cierre integer default 0 ,n_nrocierre integer default 0, primary key(n_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla nota_cab creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear nota_cab   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // nd_nro is serial as well, with its own sequence. nd_nronota is a plain integer that
         // groups lines under a nota_cab number, with no declared foreign key.
         String crear="create table notadet(nd_nro serial, nd_nronota integer default 0, nd_codprod character(50), nd_cantanterior double precision default 0, nd_cantactual double precision default 0, nd_cantdevuelto double precision default 0, nd_lote character(100), nd_precio double precision default 0, nd_cierre integer default 0, nd_nrocierre integer default 0, primary key(nd_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla nota_det creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear nota_det   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

       try {
         DB.conecta();
         // Keyed by ad_nro; ad_liquidado and ad_nroliquidacion default to 0 and tie an advance to
         // a liquidaciones row only by value.
         String crear="create table adelanto(ad_nro integer default 0, ad_nrorecibo integer default 0, ad_empleado integer default 0,ad_borrado integer default 0, ad_fecha character(20), ad_monto double precision default 0, ad_observacion character(200), ad_usuario integer default 0, ad_hora character(20), ad_nroliquidacion integer default 0, ad_liquidado integer default 0, primary key(ad_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla adelanto creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear adelanto   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by mc_nro; mc_entfoto1 and mc_salfoto1 are bytea columns that hold raw image
         // bytes. Hours are stored as text in mc_inghora1, mc_salhora1 and mc_horaextra.
         String crear="create table marcaciones(mc_nro integer default 0, mc_empleado integer default 0, mc_inghora1 character(30), mc_salhora1 character(30), mc_turfinalizado integer default 0, mc_fecha character(20), mc_entfoto1 bytea, mc_salfoto1 bytea, mc_borrado integer default 0, mc_nroliquidacion integer default 0, mc_liquidado integer default 0, mc_feriado integer default 0, mc_horaextra character(25), primary key(mc_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla marcaciones creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear marcaciones   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        try {
         DB.conecta();
         // Keyed by liq_nro. The feriado amount column is spelled iiq_montferiado, so SQL that
         // reads it must use that exact name; all money columns default to 0.
         String crear="create table liquidaciones(liq_nro integer default 0, liq_canthora character(20), liq_totextra character(20), liq_totferiado character(20), iiq_montferiado double precision default 0, liq_monthextra double precision default 0, liq_totventas double precision default 0, liq_totcomision double precision default 0, liq_sueldo double precision default 0, liq_descuotcompra double precision default 0, liq_adelanto double precision default 0, liq_saldo double precision default 0, liq_fecha character(20), liq_hora character(20), liq_empleado integer default 0, liq_usuario integer default 0, liq_borrado integer default 0, primary key(liq_nro))";
         DB.executeSqlPs(crear);
         DB.stmt.executeUpdate();
         System.out.println("tabla liquidaciones creada!!!!!!");
        }
        catch(Exception e){
          System.out.println("error al crear liquidaciones   >>>>>>>>>>>>>>>   "+e);
        }
        finally{
          DB.desconecta();
        }

        // Seeding starts here, after every table exists. Each DAO lookup returns a value object
        // whose getCodigo() of 0 is treated as "not found". These calls sit outside any try, so an
        // unchecked exception from a DAO leaves tables() at once and skips the rest of the seeding
        // and creaRelaciones().
        UnidadVO unidad=DAOUnidad.buscar(1);
        // On the fresh schema unidad is empty, so the lookup for code 1 should report 0 and
        // altaUnidad() inserts the starting row. If the table could not be created, the DAO's own
        // behaviour decides what happens here.
        if(unidad.getCodigo()==0){
            DAOInicio.altaUnidad();
        }

        // Looks for deposit number 0 that is not flagged as deleted, using raw SQL instead of a
        // buscar method, and decides on DAOInicio.atlaDeposito() from the returned code.
        DepositoVO dep=DAODeposito.busdepoSQL("select * from deposito where dep_nro=0 and dep_borrado=0");
        if(dep.getCodigo()==0){
            DAOInicio.atlaDeposito();
        }

        // parametro has no key, so busca() takes no argument and the check only asks whether a
        // usable row came back.
        ParametroVO para=DAOParametro.busca();
        if(para.getCodigo()==0){
            DAOInicio.altaParametro();
        }

        // The categoria, tarjeta, banco, procedencia, ubicacion and laboratorio checks all follow
        // the same pattern: look up code 1 and call the matching DAOInicio alta method when the
        // result's code is 0.
        CategoriasVO cat=DAOCategoria.buscar(1);
        if(cat.getCodigo()==0){
            DAOInicio.altaCategtoria();
        }

        TargetaVO tar=DAOTargeta.buscar(1);
        if(tar.getCodigo()==0){
            DAOInicio.altaTargeta();
        }

        BancoVO ban=DAOBanco.buscar(1);
        if(ban.getCodigo()==0){
            DAOInicio.altaBanco();
        }

        ProcedenciaVO pro=DAOProcedencia.buscar1(1);
        if(pro.getCodigo()==0){
            DAOInicio.altaProcedencia();
        }

        UbicacionVO ub=DAOUbicacion.buscar(1);
        if(ub.getCodigo()==0){
            DAOInicio.altaUbicacion();
        }

        LaboratorioVO lab=DAOLaboratorio.buscar1(1);
        if(lab.getCodigo()==0){
            DAOInicio.altaLaboratorio();
        }

        // Unlike the earlier seeds, this row is built here instead of in DAOInicio. The object
        // returned by busca() is reused and filled in before DAOPanControl.alta() stores it.
        PanControlVO pan=  DAOPanControl.busca();
        if(pan.getCodigo()==0){

            // The new key is one above the current highest code; for example, if ultCod() returns
            // 4 the row gets 5. On an empty table the result depends on what ultCod() returns when
            // there are no rows.
            pan.setCodigo(DAOPanControl.ultCod()+1);
            // Sets both flag columns to 1. The pc_devsena and pc_elisena text set just below must
            // fit their character(12) columns.
            pan.setPc_sendevolucion(1);
            pan.setPc_seneliminar(1);
            // Stored in pc_impresora, a character(50) column, so it comes back blank-padded to 50
            // characters.
            pan.setPc_impresora("LPT1");
            pan.setPc_elisena("CHANGE_ME");
            pan.setPc_devsena("CHANGE_ME");
            pan.setPc_imppro(0);
            // An empty string rather than null, so pc_logo holds blanks and not NULL after the
            // insert.
            pan.setPc_logo("");

            DAOPanControl.alta(pan);
        }

        // Looks up employee 1 and builds a new EmpleadoVO instead of reusing the returned one,
        // setting code 1 so a later buscaEmpl(1) finds this row.
        EmpleadoVO emp= DAOEmpleado.buscaEmpl(1);
        if(emp.getCodigo()==0){
            EmpleadoVO em=new EmpleadoVO();
            em.setCodigo(1);
            em.setNombre("DUEÑO");
            em.setApellido("DUEÑO");
            // emp_numced is the primary key of empleado, so this value must be unique; a second
            // run on a schema that was not dropped would fail to insert another employee with it.
            em.setNumced("000000");
            // Dates are stored as text, so these literal strings are written as they are without
            // any date check.
            em.setFechaingreso("00/00/0000");
            em.setFehcanaci("00/00/0000");
            em.setFehcanaci("00/00/0000");
            // The remaining text fields receive their own column names as literal values, so a
            // fresh install shows those words in the employee form until someone edits them.
            em.setTelef1("emp_tele1");
            em.setTelef2("emp_tele2");
            em.setTelef3("emp_tele3");
            em.setDoimicilio("emp_domicilio");
            em.setNroDom("emp_nrodomi");
            em.setDomicinum("emp_dominum");
            em.setProfesion("emp_profesion");
            em.setContrasena("emp_sena");
            em.setObservacion("emp_observacion");
            em.setRuc("emp_ruc");
            em.setCargo("emp_cargo");
            // Marks this employee with cobrador = 1 and borrado = 0, which matches the ven/cli
            // cobrador defaults of 1 used in clientes.
            em.setCobrador(1);
            em.setBorrado(0);

            DAOEmpleado.alta(em);
        }

        // Only the cedula is set before the lookup; buscarClienteReducido returns a new object
        // that replaces the local one, so getCodigo() reflects the database row or 0 when none
        // matches cedula "1".
        ClienteVO cliente=new ClienteVO();
        cliente.setCedula("1");
        cliente=DAOCliente.buscarClienteReducido(cliente);
        if(cliente.getCodigo()==0){
            DAOInicio.altaClienteO();
        }

        // Reuses the object returned by buscar(), as with pancontrol, and fills in the starting
        // values before alta().
        DemoVO demo=DAODemo.buscar();
        if(demo.getCodigo()==0){
            // As with pancontrol, the new key is ultCod()+1; for example, a highest code of 2
            // gives 3.
            demo.setCodigo(DAODemo.ultCod()+1);
            // Starts the count at 10 days with 0 days used, and leaves the row not enabled
            // (de_habilitado = 0).
            demo.setDe_dias(10);
            demo.setDe_diaspasado(0);
            demo.setDe_disco("0");
            demo.setDe_habilitado(0);
            demo.setDe_maquina("");
            demo.setDe_serial("CHANGE_ME");
            utGen ut=new utGen();
            // Records the install date as the current date text from utGen.fechaActual(), stored
            // in the character(20) column de_fecinstalacion.
            demo.setDe_fecinstalacion(ut.fechaActual());
            DAODemo.alta(demo);
        }

        // Constraints come last so that the seeded rows and all the referencing tables already
        // exist when the foreign keys are checked.
        creaRelaciones();
    }

    // Unique cedula on clientes and foreign keys referencing it
    private static void creaRelaciones(){
        // The UNIQUE constraint must exist before any foreign key below, because PostgreSQL only
        // lets a foreign key reference columns covered by a unique or primary-key constraint. If
        // this step fails, every later ALTER here fails too, each printing its own error.
        try{
            DB.conecta();
            // Adding the constraint fails if clientes already holds two rows with the same
            // non-NULL cli_cedula; after a fresh drop only the seeded rows exist.
            String sql="ALTER TABLE clientes ADD CONSTRAINT uni_cedula UNIQUE (cli_cedula)";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            // Prints only the exception message, without the class, and goes on to the next ALTER.
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

        // Each foreign key gets its own connection and try block, so one rejected constraint does
        // not stop the others from being attempted.
        try{
            DB.conecta();
            // ON UPDATE CASCADE rewrites che_cliente when a client's cedula changes. ON DELETE NO
            // ACTION makes deleting a client that is still referenced fail at the end of the
            // statement. Existing che_cliente values that match no cedula make the ALTER fail.
            String sql="ALTER TABLE chequereci ADD FOREIGN KEY (che_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

        try{
            DB.conecta();
            // Same cascade rules for deuinicial.dini_cliente, which shares the character(100) type
            // of cli_cedula.
            String sql="ALTER TABLE deuinicial ADD FOREIGN KEY (dini_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

         try{
            DB.conecta();
            // Links pagoventa.pven_cliente, also character(100), to cli_cedula with the same
            // update and delete rules.
            String sql="ALTER TABLE pagoventa ADD FOREIGN KEY (pven_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

         try{
            DB.conecta();
            // pr_cliente was created as an integer while cli_cedula is character(100); PostgreSQL
            // only accepts a foreign key whose column types can be compared, and the catch below
            // prints the outcome either way.
            String sql="ALTER TABLE presupuestocab ADD FOREIGN KEY (pr_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

         try{
            DB.conecta();
            // vcta_cliente is an integer as well, so whether this ALTER succeeds depends on how
            // PostgreSQL compares it with the character cedula; any failure is printed and the
            // next block runs.
            String sql="ALTER TABLE vencuota ADD FOREIGN KEY (vcta_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

         try{
            DB.conecta();
            // Links ventacab.ven_cliente, another integer column, to cli_cedula under the same
            // rules.
            String sql="ALTER TABLE ventacab ADD FOREIGN KEY (ven_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
        }
        finally{
            DB.desconecta();
        }

         try{
            DB.conecta();
            // The last link, from ventacre.venc_cliente (character(100)) to cli_cedula.
            String sql="ALTER TABLE ventacre ADD FOREIGN KEY (venc_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        }
        catch(Exception e){
            System.out.println("error :"+e.getMessage());
            // This is already the last block, so returning here skips nothing; the finally clause
            // still runs and closes the connection.
            return;
        }
        finally{
            DB.desconecta();
        }

    }

  }
