-- Schema of the sistema database: every table and function the code's SQL names, then the seed rows the program needs to start.
-- Login user: admin / admin.

-- The code writes and compares dates as dd/MM/yyyy text: the server reads them day first (a setting
-- of the database would lose to the DateStyle the JDBC driver sends when it connects).
alter system set datestyle = 'ISO, DMY';
select pg_reload_conf();
create schema history;
create schema online;
create schema set;

create table categorias (
    cat_cod integer,
    cat_descri character(30),
    cat_por1 double precision default 0,
    cat_por2 double precision default 0,
    cat_por3 double precision default 0,
    cat_por4 double precision default 0,
    cat_comision double precision default 0,
    cat_pracomision double precision default 0,
    cat_comisioncre double precision default 0,
    cat_pracomisioncre double precision default 0,
    cat_comisionex double precision default 0,
    cat_comisioncreex double precision default 0,
    cat_pracomisionex double precision default 0,
    cat_pracomisioncreex double precision default 0,
    PRIMARY KEY(cat_cod)
);

create table productos (
    pro_codigo integer default 0,
    pro_composicion character(100),
    pro_codori character(50),
    pro_detalle character(250),
    pro_vencimient character(10),
    pro_aplicacion character(250),
    pro_ubicacion integer default 0,
    pro_minimo double precision default 0,
    pro_costoprom double precision default 0,
    pro_costoult double precision default 0,
    pro_coststo double precision default 0,
    pro_coststod double precision default 0,
    pro_coststor double precision default 0,
    pro_coststoe double precision default 0,
    pro_coststop double precision default 0,
    pro_stockult double precision default 0,
    pro_stockfec double precision default 0,
    pro_stock double precision default 0,
    pro_venta1 double precision default 0,
    pro_venta1d double precision default 0,
    pro_venta1r double precision default 0,
    pro_venta1p double precision default 0,
    pro_venta1e double precision default 0,
    pro_venta2 double precision default 0,
    pro_venta2d double precision default 0,
    pro_venta2r double precision default 0,
    pro_venta2p double precision default 0,
    pro_venta2e double precision default 0,
    pro_venta4 double precision default 0,
    pro_venta3 double precision default 0,
    pro_venta3d double precision default 0,
    pro_venta3r double precision default 0,
    pro_venta3p double precision default 0,
    pro_venta3e double precision default 0,
    pro_obs character varying,
    pro_foto character(250),
    pro_categoria integer default 0,
    pro_procedenc integer default 0,
    pro_perece integer default 0,
    pro_codlabo integer default 0,
    pro_iva integer default 0,
    pro_coddistri integer default 0,
    pro_conpro integer default 0,
    pro_valcopro integer default 0,
    pro_valporce integer default 0,
    pro_borrado integer default 0,
    pro_unidad integer default 0,
    pro_imppro integer default 0,
    pro_vehiculo integer default 0,
    pro_porprecio double precision default 0,
    pro_codprov integer default 0,
    pro_imagen bytea,
    pro_meses12 double precision default 0,
    pro_meses18 double precision default 0,
    pro_porcentaje double precision default 0,
    pro_totalcompra double precision default 0,
    pro_fechastock character varying,
    pro_detalledesistio character varying,
    pro_detallelargo character varying,
    pro_libre integer default 0,
    pro_contstock integer default 0,
    pro_marca integer default 0,
    pro_area character varying,
    pro_estado integer default 0,
    usuariosct integer,
    pro_tipo integer default 0,
    pro_bien integer default 0,
    pro_moneda integer default 0,
    pro_origenventa integer default 0,
    pro_contado3meses double precision default 0,
    pro_entrega double precision default 0,
    pro_sena integer default 0,
    pro_clientesena character varying,
    pro_monedasena integer default 0,
    pro_cantidadsena double precision default 0,
    pro_disponible integer default 0,
    pro_terceros integer default 0,
    pro_vencimientosena character varying,
    maquinasct character varying,
    fechasct timestamp without time zone default now(),
    PRIMARY KEY(pro_codigo)
);

create table ubicacion (
    ub_cod integer,
    ub_descri character(30),
    PRIMARY KEY(ub_cod)
);

create table proveedores (
    prov_cod integer,
    prov_descr character(30),
    prov_telef character(30),
    prov_fax character(30),
    prov_email character(50),
    prov_ciuda character(15),
    prov_direc character(100),
    prov_conta character(150),
    prov_obs character(250),
    prov_ruc character(15),
    prov_dv character(2),
    prov_borrado integer default 0,
    PRIMARY KEY(prov_cod)
);

create table parametro (
    par_razon character(40),
    par_ruc character(15),
    par_direc character(100),
    par_tel character(25),
    par_mem1 character(40),
    par_mem2 character(40),
    par_mem3 character(40),
    par_memp character(15),
    par_memcb character(11),
    par_messa character(160),
    par_ciudad character(250),
    par_iniciofactura character varying,
    par_finfactura character varying,
    par_comision_orden_trabajo double precision default 0
);

create table compracon_cab (
    com_nro integer,
    com_nrofact character(50),
    com_hora character(15),
    com_usua integer default 0,
    com_movim character(25),
    com_fechac character(10),
    com_fecha character(10),
    com_proveedor integer,
    com_total double precision,
    com_totald double precision,
    com_totalp double precision,
    com_totalr double precision default 0,
    com_totale double precision default 0,
    com_activo integer default 0,
    com_moneda double precision default 0,
    com_monedo double precision default 0,
    com_monepe double precision default 0,
    com_monere double precision default 0,
    com_moneeu double precision default 0,
    com_nucaja character(50),
    com_ubica integer default 0,
    com_tip integer default 0,
    com_desc double precision default 0,
    com_cierre integer default 0,
    com_deposito integer default 0,
    com_tipoperacion integer default 0,
    com_pagado integer default 0,
    com_usuariopago double precision default 0,
    com_pcpago character varying,
    com_fechapago timestamp without time zone,
    com_cierrecajanro integer default 0,
    com_cierrecajagennro integer default 0,
    PRIMARY KEY(com_nro)
);

create table compra_con (
    com_nro integer,
    com_codpro character(15),
    com_cant double precision,
    cod_tipcan integer,
    com_costo double precision,
    com_pventa1 double precision,
    com_pventa2 double precision,
    com_pventa3 double precision,
    com_pventa4 double precision,
    com_vencimiento character(10),
    com_activo integer,
    com_stact double precision,
    com_stant double precision,
    com_iva integer,
    com_iva5 double precision,
    com_iva10 double precision,
    com_excen double precision,
    com_lote character(15),
    com_moneda double precision,
    com_monedo double precision,
    com_monere double precision,
    com_monepe double precision,
    com_moneeu double precision,
    com_nucaja integer,
    com_desc double precision,
    com_borrado integer default 0,
    com_deposito integer default 0
);

create table moneda (
    nro integer,
    fecha character(20),
    docom double precision,
    doven double precision,
    pecom double precision,
    peven double precision,
    recom double precision,
    reven double precision,
    eucom double precision,
    euven double precision,
    maquinasct character varying,
    usuario integer default 0,
    usuariosct integer,
    fechasct timestamp without time zone default now(),
    PRIMARY KEY(nro)
);

create table procedencia (
    prc_cod integer,
    prc_descri character(150),
    PRIMARY KEY(prc_cod)
);

create table compracre_cab (
    com_nro integer,
    com_hora character(20),
    com_usua integer,
    com_movim character(25),
    com_fechac character(10),
    com_fecha character(10),
    com_nrofact character(50),
    com_prove integer,
    com_total double precision,
    com_totald double precision,
    com_totalr double precision,
    com_totalp double precision,
    com_totale double precision,
    com_activo integer,
    com_cance integer,
    com_venci character(10),
    com_fpago character(10),
    com_moneda integer,
    com_monedo double precision,
    com_monere double precision,
    com_monepe double precision,
    com_moneeu double precision,
    com_nucaja character(50),
    com_ubica integer,
    com_tip integer,
    com_desc double precision,
    com_descd double precision,
    com_descr double precision,
    com_descp double precision,
    com_desce double precision,
    com_entr double precision,
    com_entrd double precision,
    com_entrr double precision,
    com_entrp double precision,
    com_entre double precision,
    com_cierre integer default 0,
    com_entrpar double precision default 0,
    com_deposito integer default 0,
    com_tipoperacion integer default 0,
    PRIMARY KEY(com_nro)
);

create table compra_cre (
    com_nro integer,
    com_codpro character(15),
    com_cant double precision,
    cod_tipcan integer,
    com_costo double precision,
    com_pventa1 double precision,
    com_pventa2 double precision,
    com_pventa3 double precision,
    com_pventa4 double precision,
    com_vencimiento character(10),
    com_activo integer,
    com_stact double precision,
    com_stant double precision,
    com_iva integer,
    com_iva5 double precision,
    com_iva10 double precision,
    com_excen double precision,
    com_lote character(15),
    com_moneda double precision,
    com_monedo double precision,
    com_monere double precision,
    com_monepe double precision,
    com_moneeu double precision,
    com_nucaja integer,
    com_desc double precision,
    com_borrado integer default 0,
    com_deposito integer default 0
);

create table pago_comp (
    pag_nro integer,
    pag_nrocomp integer,
    pag_tipo integer,
    pag_fecha character(15),
    pag_hora character(20),
    pag_usuario integer,
    pag_tipmovi character(30),
    pag_totalgs double precision,
    pag_totald double precision,
    pag_totalr double precision,
    pag_totalp double precision,
    pag_totale double precision,
    pag_proveedor integer,
    pag_montorec double precision,
    pag_montorecd double precision,
    pag_montorecr double precision,
    pag_montorecp double precision,
    pag_montorece double precision,
    pag_montofalt double precision,
    pag_vuelto double precision,
    pag_moneda double precision,
    pag_dolar double precision,
    pag_real double precision,
    pag_peso double precision,
    pag_euro double precision,
    pag_efectivo integer,
    pag_eguarani double precision,
    pag_edolar double precision,
    pag_ereal double precision,
    pag_epeso double precision,
    pag_eeuro double precision,
    pag_cheque integer,
    pag_cguarani double precision,
    pag_cdolar double precision,
    pag_creal double precision,
    pag_cpeso double precision,
    pag_ceuro double precision,
    pag_tcre integer,
    pag_tcguarani double precision,
    pag_tcdolar double precision,
    pag_tcreal double precision,
    pag_tcpeso double precision,
    pag_tceuro double precision,
    pag_tdeb integer,
    pag_tdguarani double precision,
    pag_tddolar double precision,
    pag_tdreal double precision,
    pag_tdpeso double precision,
    pag_tdeuro double precision,
    pag_nota integer,
    pag_nguarani double precision,
    pag_ndolar double precision,
    pag_nreal double precision,
    pag_npeso double precision,
    pag_neuro double precision,
    pag_exoneracion double precision default 0,
    pag_tiptcredito integer,
    pag_numtcredito character(50),
    pag_tiptdebito integer,
    pag_numtdebito Character(50),
    pag_caja character(50),
    pag_totvueguarani double precision,
    pag_totvuedolar double precision,
    pag_totvuereal double precision,
    pag_totvuepeso double precision,
    pag_totvueeuro double precision,
    pag_borrado integer default 0,
    pag_cierre integer default 0,
    pag_nrorecibo integer default 0,
    pag_deposito integer default 0,
    pag_pc character varying,
    pag_nrocierre integer default 0,
    pag_cierrecajagennro integer default 0,
    primary key(pag_nro)
);

create table unidad (
    und_nro integer,
    und_descripcion character(50),
    und_borrado integer default 0,
    PRIMARY KEY(und_nro)
);

create table tipo_cant (
    cant_nro integer,
    cant_prod character(50),
    cant_codund integer,
    cant_cant double precision,
    cant_codinter integer
);

create table clientes (
    cli_cod integer,
    cli_codaso integer default 0,
    cli_aso integer default 0,
    cli_asosal integer default 0,
    cli_nombre character(100) default '',
    cli_apelli character(100) default '',
    cli_cedula character(100),
    cli_direc character(150) default '',
    cli_tel character(50) default '',
    cli_telab character(50) default '',
    cli_nacion integer default 0,
    cli_ruc character(20) default '',
    cli_lug character(150) default '',
    cli_tipo integer default 0,
    cli_obs character(150) default '',
    cli_creant double precision default 0,
    cli_credit double precision default 0,
    cli_deusal double precision default 0,
    cli_sal double precision default 0,
    cli_dv integer default 0,
    cli_esposa character(100) default '',
    cli_esdir character(150) default '',
    cli_estel character(150) default '',
    cli_esci integer default 0,
    cli_fecre character(50) default '',
    cli_acucre double precision default 0,
    cli_correo character(25) default '',
    cli_naci character(50) default '',
    cli_foto character(150) default '',
    cli_zona integer default 0,
    cli_vendedor integer default 1,
    cli_cobrador integer default 1,
    cli_dircobro character(250) default '',
    cli_escivil integer default 0,
    cli_nombref1 character(150),
    cli_empref1 character(150),
    cli_telref1 character(150),
    cli_dirref1 character(200),
    cli_nombref2 character(150),
    cli_empref2 character(150),
    cli_telref2 character(150),
    cli_dirref2 character(200),
    cli_nombref3 character(150),
    cli_empref3 character(150),
    cli_telref3 character(150),
    cli_dirref3 character(200),
    cli_nombref4 character(150),
    cli_empref4 character(150),
    cli_telref4 character(150),
    cli_dirref4 character(200),
    cli_ciudad integer default 0,
    cli_cantcuotasatrasadas integer default 0,
    cli_costcuota double precision default 0,
    cli_dias integer default 0,
    cli_profesion character varying,
    cli_apodo character varying,
    cli_tipopersona integer default 0,
    cli_segundonombre character varying,
    cli_segundoci character varying,
    cli_contribuyente integer default 0,
    cli_edad character varying,
    cli_pesoinicial character varying,
    cli_tipomodalidad integer default 0,
    cli_calificacion character varying,
    cli_estadocroquis integer default 0,
    cli_pesoini double precision default 0,
    cli_riesgo integer default 0,
    PRIMARY KEY(cli_cod)
);

create table nacionalidad (
    nac_cod integer,
    nac_descri character(50)
);

create table zona (
    zon_cod integer,
    zon_descri character(50),
    PRIMARY KEY(zon_cod)
);

create table banco (
    ban_nro integer,
    ban_descripcion character(50),
    ban_borrado integer default 0,
    ban_seleccion integer default 0,
    PRIMARY KEY(ban_nro)
);

create table targeta (
    tar_nro integer,
    tar_descripcion character(50),
    tar_tipo integer,
    tar_borrado integer default 0,
    PRIMARY KEY(tar_nro)
);

create table chequeemi (
    che_nro integer,
    che_tipo integer,
    che_usuario integer,
    che_tipoplazo integer,
    che_banco integer,
    che_fecha character(15),
    che_titular character(50),
    che_numcomp integer,
    che_numcheque character(50),
    che_moneda integer,
    che_monto double precision,
    che_numcuen character(50),
    che_giro double precision,
    che_proveedor integer,
    che_borrado integer default 0,
    che_fechaplazo character(15),
    che_deposito integer default 0,
    che_estado integer default 0,
    che_observacion character varying,
    che_afavor character varying,
    primary key(che_nro)
);

create table chequereci (
    che_nro integer,
    che_tipo integer,
    che_usuario integer,
    che_tipoplazo integer,
    che_banco integer,
    che_numcheque character(50),
    che_numventa integer,
    che_titular character(50),
    che_fecha character(15),
    che_monto double precision,
    che_moneda integer,
    che_cliente character(100),
    che_fechaplazo character(15),
    che_borrado integer default 0,
    che_cierre integer default 0,
    che_entrego character(200),
    che_estado_deposito integer default 0,
    che_numero_deposito character varying,
    che_banco_deposito integer default 0,
    che_monto_deposito double precision default 0,
    che_fecha_dep character varying,
    che_devolucion integer default 0,
    che_obs character varying,
    che_nropresupuesto integer default 0,
    che_deposito integer default 0,
    che_nrocierre integer default 0,
    che_cierrecajagennro integer default 0,
    primary key(che_nro)
);

create table cuenta (
    cuen_nro integer,
    cuen_descripcion character(50),
    cuen_numcuenta character(50),
    cuen_banco integer,
    cuen_sobregiro double precision,
    cuen_sobregirod double precision,
    cuen_sobregiror double precision,
    cuen_sobregirop double precision,
    cuen_sobregiroe double precision,
    cuen_fondo double precision,
    cuen_fondod double precision,
    cuen_fondor double precision,
    cuen_fondop double precision,
    cuen_fondoe double precision,
    cuen_borrado integer default 0,
    cuen_moneda integer default 1,
    cuen_titular character varying(100) default '',
    cuen_cuentatargetas integer default 0
);

create table depositob (
    dep_nro integer,
    dep_nrocomprovante character(50),
    dep_moneda integer,
    dep_numcuenta character(50),
    dep_banco integer,
    dep_fecha character(15),
    dep_fechacarga character(15),
    dep_encargado character(50),
    dep_monto double precision,
    dep_borrado integer default 0
);

create table interes (
    int_nro integer,
    int_fecha character(15),
    int_hora character(15),
    int_mora double precision,
    int_cobrador double precision,
    int_tipcobro integer,
    int_mcobrador double precision,
    int_limredondeo double precision,
    int_intmensual double precision default 0,
    int_pventa1por double precision default 0,
    int_pventa2por double precision default 0,
    int_pventa3por double precision default 0,
    int_pventa4por double precision default 0,
    int_borrado integer default 0,
    int_meta double precision default 0
);

create table ventacre (
    venc_nro integer,
    venc_tipoperacion integer default 0,
    venc_numventa integer,
    venc_cliente character(100),
    venc_cobrador integer,
    venc_fecha character(15),
    venc_fechac character(15),
    venc_tippago integer,
    venc_tipcobro integer,
    venc_cantcuota integer,
    venc_fechaini character(15),
    venc_interescre double precision,
    venc_montxcuot double precision,
    venc_totalc double precision,
    venc_entretot double precision,
    venc_saldo double precision,
    venc_cdolar double precision,
    venc_creal double precision,
    venc_cpeso double precision,
    venc_ceuro double precision,
    venc_cancelado integer,
    venc_borrado integer default 0,
    venc_fechaentrega character(20),
    venc_inientrega double precision default 0,
    venc_liquidado integer default 0,
    usuariosct integer,
    maquinasct character varying,
    venc_costo double precision default 0,
    venc_deuda integer default 0,
    venc_usuariodesistir integer default 0,
    venc_anulacion character varying,
    venc_anulacion_siguiente character varying,
    venc_fechadesistir character varying,
    venc_codgastorecision integer default 0,
    venc_cotidesistir double precision default 0,
    venc_desistir_operador integer default 0,
    venc_ubicacion character varying,
    venc_nrodeorden character varying,
    venc_liquidacionverificacion character varying,
    venc_resultadoverificacion character varying,
    venc_nroescritura character varying,
    venc_fechaescritura character varying,
    venc_nroentradachapa character varying,
    venc_empresavendedora character varying,
    venc_numerochapa character varying,
    venc_entregadochapa integer default 0,
    venc_entregadocedulaverde integer default 0,
    venc_fechaultpagocosto character varying,
    venc_gasto integer default 0,
    venc_tipo character varying,
    venc_estadoverificacion integer default 0,
    venc_escribania integer default 0,
    venc_ubicacioncv integer default 0,
    venc_tienecedulaverde integer default 0,
    venc_tienechapa integer default 0,
    venc_tienetitulo integer default 0,
    venc_observaciondetalle character varying,
    venc_numeroentrada character varying,
    venc_moneda integer default 0,
    venc_judiciales integer default 0,
    venc_chasisjudiciales character varying,
    venc_desactivado integer default 0,
    venc_desistiochapa integer default 0,
    venc_desistiodetalle character varying,
    venc_desistiofecha character varying,
    venc_desistiousuario integer default 0,
    venc_nuevotipoperacion integer,
    venc_nomostrarenbalance integer default 0,
    venc_seguro integer default 0,
    venc_empresa integer default 0,
    venc_empresaseguro integer default 0,
    venc_tiposeguro integer default 0,
    venc_otromonto double precision default 0,
    venc_montototal double precision default 0,
    venc_stockchapa integer default 0,
    venc_verificado integer default 0,
    venc_verificador character varying,
    venc_pcverificador character varying,
    venc_fechaverificado character varying,
    venc_empleado integer default 0,
    venc_montocuotaunit double precision default 0,
    venc_operacionrelacionada integer default 0,
    venc_cobrar integer default 0,
    venc_clientedeposita integer default 0,
    venc_observacion character varying,
    venc_diasatraso character varying,
    venc_chasis character varying,
    venc_ultimopago character varying,
    venc_montoventa double precision default 0,
    venc_chapa integer default 0,
    venc_escribaniaold integer default 0,
    venc_referencia integer default 0,
    venc_quitarlista integer default 0,
    venc_responsable integer default 0,
    venc_tipomodi integer default 0,
    venc_inideudaseguro integer default 0,
    venc_mensajeenviado character varying,
    venc_cantidadcuotasatrasada double precision default 0,
    venc_abogado character varying,
    venc_ultimaagenda character varying,
    venc_cuotas_pendientes integer default 0,
    venc_generadoporliquidacion integer default 0,
    venc_mediador character varying,
    fechasct timestamp without time zone default now(),
    PRIMARY KEY(venc_nro)
);

create table vencuota (
    vcta_nro integer,
    vcta_numcuota integer,
    vcta_cobrador integer,
    vcta_numventa integer,
    vcta_tipcobro integer,
    vcta_cliente character(100),
    vcta_fechapago character(15),
    vcta_fechavenci character(15),
    vcta_totcuota double precision,
    vcta_interescre double precision,
    vcta_cdolar double precision,
    vcta_creal double precision,
    vcta_cpeso double precision,
    vcta_ceuro double precision,
    vcta_entrega double precision default 0,
    vcta_nrocredito integer,
    vcta_pagado integer,
    vcta_borrado integer default 0,
    vcta_interes double precision default 0,
    vcta_entinteres double precision default 0,
    vcta_fechaultpago character varying,
    vcts_judiciales integer default 0,
    vcta_nrojudiciales integer default 0,
    vcta_cobrarjudicial character varying,
    vcta_cobrarempleado integer default 0,
    vcta_tipocuota character varying,
    vcta_checkseguro boolean,
    vcta_segrecibo integer default 0,
    vcta_costoseguro double precision default 0,
    vcta_boletadeposito character varying,
    vcta_seguroliquidado integer default 0,
    vcta_seglqnro integer default 0,
    vcta_segurocobrado integer default 0,
    vcta_ultimo character varying,
    vcta_liquidado integer default 0,
    PRIMARY KEY(vcta_nro)
);

create table pagoventa (
    pven_nro integer,
    pven_numventa integer,
    pven_tipventa integer,
    pven_fecha character(15),
    pven_usuario integer,
    pven_hora character(15),
    pven_exoneracion double precision default 0,
    pven_tiptcre integer,
    pven_numtcre character(50),
    pven_cobrador integer,
    pven_tiptdeb integer,
    pven_numtdeb character(50),
    pven_cliente character(100),
    pven_vendedor integer,
    pven_totalgs double precision,
    pven_totald double precision,
    pven_totalr double precision,
    pven_totalp double precision,
    pven_totale double precision,
    pven_montorgs double precision,
    pven_montord double precision,
    pven_montorr double precision,
    pven_montorp double precision,
    pven_montore double precision,
    pven_vuelto double precision,
    pven_moneda integer,
    pven_cdolar double precision,
    pven_creal double precision,
    pven_cpeso double precision,
    pven_ceuro double precision,
    pven_efectivo integer,
    pven_totalefectivo double precision,
    pven_toteguarani double precision,
    pven_totedolar double precision,
    pven_totereal double precision,
    pven_totepeso double precision,
    pven_toteeuro double precision,
    pven_cheque integer,
    pven_totalcheque double precision,
    pven_totcguaranies double precision,
    pven_totcdolar double precision,
    pven_totcreal double precision,
    pven_totcpeso double precision,
    pven_totceuro double precision,
    pven_tcredito integer,
    pven_totaltcredito double precision,
    pven_tottcguarani double precision,
    pven_tottcdolar double precision,
    pven_tottcreal double precision,
    pven_tottcpeso double precision,
    pven_tottceuro double precision,
    pven_tdebito integer,
    pven_totaltdebito double precision,
    pven_tottdguarani double precision,
    pven_tottddolar double precision,
    pven_tottdreal double precision,
    pven_tottdpeso double precision,
    pven_tottdeuro double precision,
    pven_nota integer,
    pven_totalnota double precision,
    pven_totnguarani double precision,
    pven_totndolar double precision,
    pven_totnreal double precision,
    pven_totnpeso double precision,
    pven_totneuro double precision,
    pven_caja character(50),
    pven_totvueguarani double precision,
    pven_totvuedolar double precision,
    pven_totvuereal double precision,
    pven_totvuepeso double precision,
    pven_totvueeuro double precision,
    pven_cierre integer default 0,
    pven_borrado integer default 0,
    pven_nrosuboperacion integer default 0,
    pven_nrodeposito character varying,
    pven_codbanco integer default 0,
    pven_confirmado integer default 0,
    pven_estado integer default 0,
    pven_usuarioconfirmado integer default 0,
    pven_fechaconfirmado character varying,
    pven_deposito integer default 0,
    pven_entregaventa integer default 0,
    pven_formadepago character varying,
    pven_nrorecibo character varying,
    pag_nrocierre integer default 0,
    pven_cierrecajagennro integer default 0,
    pven_fechacarga character varying,
    pven_interes double precision default 0,
    pven_bancoguarani double precision default 0,
    pven_bancodolar double precision default 0,
    pven_bancoreal double precision default 0,
    pven_bancopeso double precision default 0,
    pven_bancoeuro double precision default 0,
    pven_responsable integer default 0,
    pven_banco integer default 0,
    pven_senaguarani double precision default 0,
    pven_senadolar double precision default 0,
    pven_senareal double precision default 0,
    pven_senapeso double precision default 0,
    pven_senaeuro double precision default 0,
    pven_detalle_pago_banco character varying,
    pven_numdeposito character varying,
    pven_totdbeuro double precision default 0,
    pven_totdbreal double precision default 0,
    pven_totdbpeso double precision default 0,
    pven_totdbdolar double precision default 0,
    pven_totdbguarani double precision default 0,
    pven_totaldepbancario double precision default 0,
    pven_depbancario integer default 0,
    pven_numgiro character varying,
    pven_giromedio character varying,
    pven_totgeuro double precision default 0,
    pven_totgreal double precision default 0,
    pven_totgpeso double precision default 0,
    pven_totgdolar double precision default 0,
    pven_totgguarani double precision default 0,
    pven_totalgiro double precision default 0,
    pven_giro integer default 0,
    pven_nroliquidacion integer default 0,
    pven_liquidacion integer default 0,
    pven_numerorecibointerno character varying,
    pven_sena integer default 0,
    pven_nrorecibointeres integer default 0,
    pven_motivoexoneracion character varying,
    PRIMARY KEY(pven_nro)
);

create table ventacab (
    ven_nro integer,
    ven_fecha character(15),
    ven_fechacarga character(15),
    ven_usuario integer,
    ven_hora character(15),
    ven_cliente character(100),
    ven_tipo integer,
    ven_total double precision,
    ven_cdolar double precision,
    ven_creal double precision,
    ven_cpeso double precision,
    ven_ceuro double precision,
    ven_vendedor double precision,
    ven_moneda double precision,
    ven_descuento double precision,
    ven_totalexe double precision,
    ven_totaliva5 double precision,
    ven_totaliva10 double precision,
    ven_totalitem double precision,
    ven_totaliva double precision,
    ven_cierre integer default 0,
    ven_regturista integer,
    ven_borrado integer default 0,
    ven_confirmado integer default 0,
    ven_nrocierre integer default 0,
    ven_desistioya integer default 0,
    ven_tercero integer default 0,
    ven_empresa integer default 0,
    ven_tienechapa integer default 0,
    ven_imprimir_sucursal integer default 0,
    ven_impreso integer default 0,
    ven_otromonto double precision default 0,
    ven_montototal double precision default 0,
    ven_numerofactura character varying,
    ven_prenda integer default 0,
    ven_precio integer default 0,
    ven_preciom double precision default 0,
    ven_preciodetalle character varying,
    ven_ultimaagenda character varying,
    ven_cierrecajagennro integer default 0,
    ven_transentregado integer default 0,
    ven_nropresupuesto integer default 0,
    ven_vehiculoentrega character varying,
    ven_deposito integer default 0,
    ven_efectivo double precision default 0,
    ven_saldoanterior double precision default 0,
    ven_transporte integer default 0,
    ven_guia integer default 0,
    ven_aprob_mantenimiento integer default 0,
    ven_seguro integer default 0,
    ven_mantenimientoinicial integer default 0,
    ven_local integer default 0,
    ven_montoguia double precision default 0,
    ven_factura integer default 0,
    ven_implegal integer default 0,
    ven_totalfalta double precision default 0,
    PRIMARY KEY(ven_nro)
);

create table ventadet (
    det_nro integer,
    det_codprod character(100),
    det_cantidad double precision,
    det_unprod integer,
    det_preciov double precision,
    det_preciov1 double precision,
    det_preciovd double precision,
    det_preciovr double precision,
    det_preciovp double precision,
    det_preciove double precision,
    det_descuento double precision,
    det_unidadv integer,
    det_unidadcantv character(50),
    det_total double precision,
    det_iva double precision,
    det_lote character(100),
    det_devuelto integer default 1,
    det_cantdevuelto double precision default 0,
    det_borrado integer default 0,
    det_preciocompra double precision default 0,
    det_fecha timestamp without time zone default now()
);

create table empleado (
    emp_nro integer,
    emp_nombre character(100),
    emp_apelli character(100),
    emp_modalidad integer,
    emp_fechaingre character(15),
    emp_usistema integer,
    emp_tele1 character(50),
    emp_tele2 character(50),
    emp_tele3 character(50),
    emp_domicilio character(150),
    emp_nrodomi character(50),
    emp_dominum character(100),
    emp_edad integer,
    emp_sexo integer,
    emp_estcivil integer,
    emp_profesion character(100),
    emp_sena character(20),
    emp_estempleado integer,
    emp_sueldo double precision,
    emp_horaxdia double precision,
    emp_horaextra double precision,
    emp_fercosto double precision,
    emp_comitipo integer,
    emp_prectipo integer,
    emp_ventacont integer,
    emp_ventacred integer,
    emp_cobrador integer,
    emp_observacion character(200),
    emp_moneda integer,
    emp_comivcont double precision,
    emp_comivcred double precision,
    emp_numced character(20),
    emp_ruc character(20),
    emp_cargo character(100),
    emp_fechanaci character(15),
    emp_borrado integer default 0,
    emp_comivpracont double precision default 0,
    emp_comivpracred double precision default 0,
    emp_comivfijocont double precision default 0,
    emp_comivfijocred double precision default 0,
    emp_empresa integer default 0,
    emp_turn1 character varying(10),
    emp_turn2 character varying(10),
    emp_turn3 character varying(10),
    emp_turn4 character varying(10),
    emp_turn5 character varying(10),
    emp_turn6 character varying(10),
    emp_turn7 character varying(10),
    emp_turn8 character varying(10),
    emp_sueldoxdia double precision default 0,
    emp_porcxutilidad double precision default 0,
    emp_tiptrabajo integer default 0,
    emp_comisionista integer default 0,
    emp_tipsalario integer default 0,
    emp_gerente character varying,
    emp_vendedor integer default 0,
    emp_ventamenos character varying,
    emp_senagerente character varying,
    fechasct timestamp without time zone default now(),
    usuariosct integer,
    maquinasct character varying,
    primary key(emp_numced)
);

create table usuario (
    us_nro integer,
    us_nombre character(150),
    us_nivel integer,
    us_login character(50),
    us_sena character(20),
    us_cargo character(100),
    us_numcaja integer,
    us_borrado integer default 0,
    us_codemple integer,
    us_archivo integer,
    us_auditoria integer,
    us_parametro integer,
    us_apermiso integer,
    us_movimiento integer,
    us_rfventa integer,
    us_venta integer,
    us_compra integer,
    us_gasto integer,
    us_cotizacion integer,
    us_acaja integer,
    us_ajuste integer,
    us_cobcredito integer,
    us_pproveedor integer,
    us_afactura integer,
    us_depbanco integer,
    us_interes integer,
    us_registro integer,
    us_zcliente integer,
    us_ncliente integer,
    us_fcliente integer,
    us_cproducto integer,
    us_ubproducto integer,
    us_unproducto integer,
    us_banco integer,
    us_targeta integer,
    us_producto integer,
    us_proveedor integer,
    us_ccajchica integer,
    us_banco2 integer,
    us_iconsulta integer,
    us_stock integer,
    us_stxproveedor integer,
    us_visstmin integer,
    us_xubicacion integer,
    us_xvencimiento integer,
    us_lisproveedor integer,
    us_licliente integer,
    us_compra2 integer,
    us_ccontado integer,
    us_ccredito integer,
    us_dccompra integer,
    us_dvcliente integer,
    us_vstock integer,
    us_cemitido integer,
    us_cbanco integer,
    us_dbanco integer,
    us_cventa integer,
    us_empleado integer,
    us_rempleado integer,
    us_lsalario integer,
    us_adelanto integer,
    us_iadelanto integer,
    us_mantenimiento integer,
    us_cseguridad integer,
    us_inicializar integer,
    us_bmovimientos integer,
    us_itodo integer,
    us_usuario integer,
    us_csena integer,
    us_husuario integer,
    us_programador integer,
    us_administrador integer,
    us_dventa integer,
    us_vcredito integer,
    us_santeior integer,
    us_historial integer,
    us_producto2 integer,
    us_cliente2 integer,
    us_proveedor2 integer,
    us_iccaja integer,
    us_cpcompra integer,
    us_dgasto integer,
    us_adstolista integer,
    us_aprobacion integer default 0,
    us_cajaventa integer default 0,
    us_btn_ingreso_egreso_cuenta integer default 0,
    us_administrar_precios integer default 0,
    us_btn_adelanto_salario integer default 0,
    us_btn_anulaciones integer default 0,
    us_btn_anular_deuda_inicial integer default 0,
    us_btn_bienes_uso integer default 0,
    us_btn_bloquear_desbloquear_cliente integer default 0,
    us_btn_bloquear_desbloquear_cliente_credito integer default 0,
    us_btn_caja_chica integer default 0,
    us_btn_clientes integer default 0,
    us_btn_cobranza integer default 0,
    us_btn_cobrar_pre_contado integer default 0,
    us_btn_corregircuenta integer default 0,
    us_btn_cotizacion integer default 0,
    us_btn_cuenta_bancaria integer default 0,
    us_btn_cuotas_cobradas integer default 0,
    us_btn_desistieron integer default 0,
    us_btn_desistir_cuenta integer default 0,
    us_btn_exoneracion integer default 0,
    us_btn_gasto_vehiculo integer default 0,
    us_btn_gastos integer default 0,
    us_btn_gastos_realizados integer default 0,
    us_btn_ingreso_egreso integer default 0,
    us_btn_judiciales integer default 0,
    us_btn_liquidacion_salario integer default 0,
    us_btn_listado_chapa integer default 0,
    us_btn_listado_gasto_vehiculo integer default 0,
    us_btn_modificadorefinanciado integer default 0,
    us_btn_modificar_deuda integer default 0,
    us_btn_otros_ingresos integer default 0,
    us_btn_pre_aprovacion integer default 0,
    us_btn_realizar_venta integer default 0,
    us_btn_registrar_chapas integer default 0,
    us_btn_reimpresion integer default 0,
    us_btn_vehiculo integer default 0,
    us_btn_vehiculos integer default 0,
    us_btn_ventas_realizadas integer default 0,
    us_cajaingresoegreso integer default 0,
    us_modificar_solo_imagen_vehiculo integer default 0,
    us_modificar_vehiculo integer default 0,
    us_modificar_vehiculo_f6 integer default 0,
    us_refinanciar_deuda integer default 0,
    us_rol integer default 0,
    us_estadogerente integer default 0,
    primary key(us_nro)
);

create table ajuste (
    aj_nro integer,
    aj_ubicacion integer,
    aj_codprod character(50),
    aj_motivo integer,
    aj_pcompra double precision,
    aj_pventamin double precision,
    aj_pventabas double precision,
    aj_pventamay double precision,
    aj_pventacred double precision,
    aj_fecha character(15),
    aj_cantidad double precision,
    aj_stock double precision,
    aj_usuario integer,
    aj_borrado integer default 0,
    aj_deposito1 integer,
    aj_deposito2 integer,
    aj_lote character(100),
    aj_deposito3 integer,
    aj_observacion character varying,
    fechasct timestamp without time zone default now(),
    usuariosct integer,
    maquinasct character varying
);

create table gasto (
    g_nro integer,
    g_fecha character(15),
    g_fechacarga character(15),
    g_monto double precision default 0,
    g_motivo character(100),
    g_moneda integer default 0,
    g_borrado integer default 0,
    g_usuario integer,
    g_caja character(50),
    g_cierre integer default 0,
    g_deposito integer default 0,
    g_tipgasto integer default 0,
    g_valor double precision default 0,
    g_ingresoencaja integer default 0,
    g_numfactura character varying(50),
    g_codbanco integer default 0,
    g_nrodeposito character varying(50),
    g_adelanto_monto double precision default 0,
    g_deuda_monto double precision default 0,
    g_funcionario integer default 0,
    g_codigoliquidacion integer default 0,
    g_nrocierre integer default 0,
    g_cierrecajagennro integer default 0,
    g_codigoadelanto integer default 0,
    g_tipo_adelanto integer default 0
);

create table arqcaja (
    arq_nro integer,
    arq_usuario integer,
    arq_numcaja character(50),
    arq_fecha character(15),
    arq_fechacarga character(15),
    arq_hora character(10),
    arq_cajinicial double precision,
    arq_totdescredito double precision,
    arq_totvencontado double precision,
    arq_totdescontado double precision,
    arq_totchedia double precision,
    arq_totnota double precision,
    arq_tottarcredito double precision,
    arq_comcrepagado double precision,
    arq_tottardebito double precision,
    arq_comcontado double precision,
    arq_faccrecobrado double precision,
    arq_totgasto double precision,
    arq_totvencredito double precision,
    arq_totingreso double precision,
    arq_totegreso double precision,
    arq_efecaja double precision,
    arq_borrado integer default 0,
    arq_totcheplazo double precision,
    arq_totefecajguarani double precision,
    arq_totefecajdolar double precision,
    arq_totefecajreal double precision,
    arq_totefecajpeso double precision,
    arq_totefecajeuro double precision,
    arq_tototrosingresos double precision default 0,
    arq_totentregacobrada double precision default 0,
    arq_totcuotacobrada double precision default 0,
    arq_totnotaemitida double precision default 0,
    arq_totgiro double precision default 0,
    arq_totdepbancario double precision default 0,
    arq_totconsumicion double precision default 0,
    arq_totocupacion double precision default 0,
    arq_totpiscina double precision default 0,
    arq_totcarrito double precision default 0,
    arq_totgreenfee double precision default 0,
    arq_totsalon double precision default 0,
    arq_tototrasentradas double precision default 0,
    arq_totinguarani double precision default 0,
    arq_totindolar double precision default 0,
    arq_totinreal double precision default 0,
    arq_totinpeso double precision default 0,
    arq_totineuro double precision default 0,
    arq_totdifguarani double precision default 0,
    arq_totdifdolar double precision default 0,
    arq_totdifreal double precision default 0,
    arq_totdifpeso double precision default 0,
    arq_totdifeuro double precision default 0,
    arq_totaladelanto double precision default 0,
    arq_totalsalario double precision default 0,
    PRIMARY KEY(arq_nro)
);

create table deposito (
    dep_nro integer,
    dep_descripcion character(100),
    dep_encargado character(100),
    dep_telefono character(100),
    dep_direccion character(100),
    dep_borrado integer default 0,
    dep_ciudad character(100)
);

create table depstock (
    sto_nro integer,
    sto_codprod character(100) default '',
    sto_cantidad double precision default 0,
    sto_precompra double precision default 0,
    sto_lote character(100) default '',
    sto_vencimiento character(15) default '',
    sto_deposito integer default 1,
    sto_borrado integer default 0,
    sto_fecha character(15) default '',
    usuariosct integer,
    maquinasct character varying,
    fechasct timestamp without time zone default now(),
    PRIMARY KEY(sto_nro)
);

create table cajchica (
    caj_nro integer,
    caj_fecha character(15),
    caj_hora character(15),
    caj_total double precision default 0,
    caj_responsable character(100),
    caj_observacion character(200),
    caj_borrado integer default 0,
    caj_caja character(50),
    caj_totacomulado double precision,
    caj_usuario integer,
    caj_cerrado integer,
    caj_nrocierre integer default 0,
    caj_deposito integer default 0,
    caj_cierrecajagennro integer default 0,
    primary key(caj_nro)
);

create table detcajchica (
    dcaj_nro integer,
    dcaj_moneda integer,
    dcaj_billete double precision,
    dcaj_cantidad double precision,
    dcaj_monto double precision,
    dcaj_borrado integer default 0
);

create table deuinicial (
    dini_nro integer,
    dini_fecha character(15),
    dini_fecoperacion character(15),
    dini_fecpago character(15),
    dini_totoperacion double precision default 0,
    dini_cuorestante integer,
    dini_usuario integer,
    dini_totpagado double precision default 0,
    dini_cliente character(100),
    dini_producto character(150),
    dini_borrado integer default 0,
    dini_numcredito integer,
    dini_generadoporliquidacion integer default 0
);

create table laboratorio (
    lab_cod integer,
    lab_descri character(100),
    lab_procedencia integer,
    lab_borrado integer default 0,
    lab_porcentpublic double precision default 0,
    lab_porcentmay double precision default 0,
    primary key(lab_cod)
);

create table anulacion (
    an_nro integer,
    an_motivo character(150),
    an_operacion integer default 0,
    an_numoperacio integer default 0,
    an_usuario integer,
    an_fecha character(15),
    an_hora character(10),
    an_borrado integer default 0,
    an_pc character varying,
    PRIMARY KEY(an_nro)
);

create table pancontrol (
    pc_nro integer,
    pc_sendevolucion integer default 0,
    pc_seneliminar integer default 0,
    pc_devsena character(12),
    pc_elisena character(12),
    pc_maquina character(50),
    pc_impresora character(50),
    pc_imppro integer default 0,
    pc_tipcieimp integer default 0,
    pc_fecventa integer default 0,
    pc_tipnegocio integer default 0,
    pc_tinventario integer default 0,
    pc_cstock integer default 0,
    pc_legimp integer default 0,
    pc_implegal character(50),
    pc_logo character(300),
    pc_imppagaremat integer default 0,
    pc_empresa integer default 0,
    pc_feccobro integer default 0,
    pc_moneda integer default 0,
    pc_soperativo integer default 0,
    pc_deposito integer default 0,
    pc_cjxusuario integer default 0,
    pc_cjxfecha integer default 0,
    pc_mensjconfventa integer default 0,
    pc_preventa integer default 0,
    pc_5vehiculo double precision default 0,
    pc_exevehiculo double precision default 0,
    pc_10vehiculo double precision default 0,
    pc_certificado integer default 0,
    pc_tiprecadelanto integer default 0,
    pc_venta2 integer default 0,
    pc_tipnota integer default 0,
    pc_cajaabierta integer default 0,
    pc_actualiza integer default 0,
    pc_implegalrecibo character varying default '',
    pc_area character varying default '',
    pc_boton1cobro integer default 0,
    pc_boton2cobro integer default 0,
    pc_controlalimite integer default 0,
    pc_local integer default 0,
    pc_mintolerancia integer default 0,
    pc_porcentajeprecios integer default 0,
    pc_stockceroventa integer default 0,
    pc_tipoprevisualizacion integer default 0,
    pc_ventadirecta integer default 0,
    primary key(pc_NRO)
);

create table palteracion (
    palt_nro integer,
    palt_codprod character(50),
    palt_cantidad double precision,
    palt_operacion integer,
    palt_numeroperacion integer,
    palt_descripcion character(200),
    palt_borrado integer default 0,
    palt_caja character(100),
    palt_fecha character(15),
    palt_cierre integer default 0,
    palt_nrocierre integer default 0,
    palt_cierrecajagennro integer default 0,
    primary key(palt_nro)
);

create table demo (
    de_nro integer,
    de_dias integer default 0,
    de_diaspasado integer default 0,
    de_serial character(50),
    de_habilitado integer default 0,
    de_maquina character(50),
    de_disco character(50),
    de_fecinstalacion character(20),
    primary key(de_nro)
);

create table vehiculo (
    ve_nro integer,
    ve_detprod character(50),
    ve_nrochasis character(80),
    ve_marca integer default 0,
    ve_color integer default 0,
    ve_procedencia integer default 0,
    ve_modelo integer  default 0,
    ve_tipvehiculo integer default 0,
    ve_anfabricacion integer default 0,
    ve_importador integer default 0,
    ve_cedverde integer default 0,
    ve_cedmarron integer default 0,
    ve_titulo integer default 0,
    ve_chapa integer default 0,
    ve_contrato integer default 0,
    ve_otros integer default 0,
    ve_nromotor character(150),
    ve_borrado integer default 0,
    ve_vendido integer default 0,
    ve_conuso integer default 0,
    ve_recuperado integer default 0,
    ve_recienimportado integer default 0,
    ve_chapanro character varying,
    ve_moneda integer default 0,
    ve_0km_moto integer default 0,
    ve_cliente character varying,
    primary key(ve_nro)
);

create table marca (
    mar_cod integer,
    mar_descripcion character(100),
    mar_borrado integer default 0,
    PRIMARY KEY(mar_cod)
);

create table color (
    co_cod integer,
    co_descripcion character(100),
    co_borrado integer default 0,
    co_sumacolor integer default 0,
    PRIMARY KEY(co_cod)
);

create table modelo (
    mo_cod integer,
    mo_descripcion character(100),
    mo_borrado integer default 0,
    mo_tipo character varying,
    PRIMARY KEY(mo_cod)
);

create table tipvehiculo (
    tip_cod integer,
    tip_descripcion character(100),
    tip_borrado integer default 0,
    PRIMARY KEY(tip_cod)
);

create table anfabricacion (
    anfa_cod integer,
    anfa_descripcion character(100),
    anfa_borrado integer default 0,
    PRIMARY KEY(anfa_cod)
);

create table importador (
    imp_cod integer,
    imp_razon character(100),
    imp_telefono character(150),
    imp_direccion character(150),
    imp_borrado integer default 0,
    PRIMARY KEY(imp_cod)
);

create table pagare (
    pa_nro integer default 0,
    pa_cedcodeudor character(100),
    pa_numcredito integer default 0,
    pa_fechavencimiento character(20),
    pa_interes character(20),
    pa_nrofactura character(25),
    primary key(pa_nro)
);

create table presupuestocab (
    pr_nro integer default 0,
    pr_fecha character(20),
    pr_hora character(20),
    pr_cliente character(100),
    pr_total double precision default 0,
    pr_descuento double precision default 0,
    pr_dolar double precision default 0,
    pr_real double precision default 0,
    pr_peso double pRecision default 0,
    pr_euro double precision default 0,
    pr_vendedor integer default 0,
    pr_usuario integer default 0,
    pr_totalitem double precision default 0,
    PRIMARY KEY(pr_nro)
);

create table presupuestodet (
    prd_nro integer default 0,
    prd_codprod character(100),
    prd_cantidad double precision default 0,
    prd_unprod integer default 0,
    prd_preciov double precision default 0,
    prd_preciovd double precision default 0,
    prd_preciovr double precision default 0,
    prd_preciovp double precision default 0,
    prd_preciove double precision default 0,
    prd_descuento double precision default 0,
    prd_unidadv integer default 0,
    prd_unidadcantv character(150),
    prd_total double precision default 0,
    prd_iva integer default 0,
    prd_lote character(50),
    prd_borrado integer default 0
);

create table pagofacturas (
    pf_nro integer default 0,
    pf_descripcion character(200),
    pf_fecha character(20),
    pf_monto double precision default 0,
    pf_numfact character(20),
    pf_borrado integer default 0,
    primary key(pf_nro)
);

create table transfcab (
    tr_nro integer default 0,
    tr_fecha character(20),
    tr_fechacarga character(20),
    tr_hora character(15),
    tr_total double precision default 0,
    tr_descuento double precision default 0,
    tr_totalexe double precision default 0,
    tr_totaliva5 double precision default 0,
    tr_totaliva10 double precision default 0,
    tr_totalitem double precision default 0,
    tr_totaliva double precision default 0,
    tr_usuario integer default 0,
    tr_confirmado integer default 0,
    tr_borrado integer default 0,
    tr_deporigen integer default 0,
    tr_depdestino integer default 0,
    tr_responsable integer default 0,
    tr_tiptransferencia integer default 0,
    primary key(tr_nro)
);

create table transfdet (
    trd_nro integer default 0,
    trd_codprod character(100),
    trd_cantidad double precision default 0,
    trd_unprod integer default 0,
    trd_preciov double precision default 0,
    trd_total double precision default 0,
    trd_iva integer default 0,
    trd_lote character(15),
    trd_borrado integer default 0,
    trd_deposito integer default 0
);

create table ciudades (
    ciu_nro integer default 0,
    ciu_nombre character(200),
    ciu_borrado integer default 0,
    ciu_departamento integer default 0,
    primary key(ciu_nro)
);

create table llamadas (
    l_nro integer default 0,
    l_fecha character(20),
    l_hora character(15),
    l_cliente character(100),
    l_usuario integer default 0,
    l_observacion character(300),
    l_duracion character(15),
    l_borrado integer default 0,
    l_fecfijada character(20),
    l_credito integer default 0,
    l_operacion integer default 0,
    l_maquina character varying,
    primary key(l_nro)
);

create table judiciales (
    ju_nro integer default 0,
    ju_fecha character(20),
    ju_hora character(15),
    ju_monto double precision default 0,
    ju_tipoperacion integer default 0,
    ju_usuario integer default 0,
    ju_cuota integer default 0,
    ju_borrado integer default 0,
    ju_cliente character(100),
    ju_observacion character(200),
    ju_entrega double precision default 0,
    ju_pagado integer default 0,
    ju_motivo character varying,
    ju_moneda integer default 0,
    ju_idcre integer default 0,
    ju_codigogasto integer default 0,
    ju_chasis character varying,
    primary key(ju_nro)
);

create table det_recibo (
    dr_nro integer,
    dr_nropago integer default 0,
    dr_nrocuota integer default 0,
    dr_monto double precision default 0,
    dr_fecha character(20),
    dr_borrado integer default 0,
    dr_numcredito integer default 0,
    dr_pagado integer default 0,
    dr_montointeres double precision default 0,
    primary key(dr_nro)
);

create table nota_cab (
    n_nro serial,
    n_fecha character(20),
    n_hora character(20),
    n_montodnota double precision default 0,
    n_montototalventa double precision default 0,
    n_montoventarestante double precision default 0,
    n_numventa integer default 0,
    n_usuario integer default 0,
    n_borrado integer default 0,
    n_cierre integer default 0,
    n_nrocierre integer default 0,
    n_cierrecajagennro integer default 0,
    primary key(n_nro)
);

create table notadet (
    nd_nro serial,
    nd_nronota integer default 0,
    nd_codprod character(50),
    nd_cantanterior double precision default 0,
    nd_cantactual double precision default 0,
    nd_cantdevuelto double precision default 0,
    nd_lote character(100),
    nd_precio double precision default 0,
    nd_cierre integer default 0,
    nd_nrocierre integer default 0,
    nd_borrado integer default 0,
    primary key(nd_nro)
);

create table adelanto (
    ad_nro integer default 0,
    ad_nrorecibo integer default 0,
    ad_empleado integer default 0,
    ad_borrado integer default 0,
    ad_fecha character(20),
    ad_monto double precision default 0,
    ad_observacion character(200),
    ad_usuario integer default 0,
    ad_hora character(20),
    ad_nroliquidacion integer default 0,
    ad_liquidado integer default 0,
    ad_tipo integer default 0,
    ad_pc character varying,
    ad_moneda integer default 0,
    ad_deposito integer default 0,
    ad_estacomocuenta integer default 0,
    ad_tipoadelanto integer default 0,
    ad_codgasto integer default 0,
    ad_cierrecajanro integer default 0,
    ad_cierrecajagennro integer default 0,
    primary key(ad_nro)
);

create table marcaciones (
    mc_nro integer default 0,
    mc_empleado integer default 0,
    mc_inghora1 character(30),
    mc_salhora1 character(30),
    mc_turfinalizado integer default 0,
    mc_fecha character(20),
    mc_entfoto1 bytea,
    mc_salfoto1 bytea,
    mc_borrado integer default 0,
    mc_nroliquidacion integer default 0,
    mc_liquidado integer default 0,
    mc_feriado integer default 0,
    mc_horaextra character(25),
    mc_ingmin character varying,
    mc_salmin character varying,
    mc_justificacion integer default 0,
    primary key(mc_nro)
);

create table liquidaciones (
    liq_nro integer default 0,
    liq_canthora character(20),
    liq_totextra character(20),
    liq_totferiado character(20),
    iiq_montferiado double precision default 0,
    liq_monthextra double precision default 0,
    liq_totventas double precision default 0,
    liq_totcomision double precision default 0,
    liq_sueldo double precision default 0,
    liq_descuotcompra double precision default 0,
    liq_adelanto double precision default 0,
    liq_saldo double precision default 0,
    liq_fecha character(20),
    liq_hora character(20),
    liq_empleado integer default 0,
    liq_usuario integer default 0,
    liq_borrado integer default 0,
    liq_cierrecajanro integer default 0,
    liq_cierrecajagennro integer default 0,
    liq_usuariopago double precision default 0,
    liq_pagado integer default 0,
    liq_fechapago timestamp without time zone,
    liq_pcpago character varying,
    primary key(liq_nro)
);

create table actcredito (
    fecha character varying,
    id integer default 0
);

create table actualizar_refuerzo (
    id integer default 0,
    estado character varying,
    primary key(id)
);

create table actualizar_sistema (
    id character varying,
    archivogithub character varying
);

create table adelantos_migracion (
    id integer default 0,
    empleado integer default 0,
    fecha character varying,
    detalle character varying,
    monto double precision default 0,
    moneda character varying,
    fechaactualizacion character varying,
    borrado integer default 0,
    migracion integer default 0,
    usuario integer default 0,
    maquina character varying,
    nuevo integer default 0
);

create table adelantoschapista (
    id integer default 0,
    fecha character varying,
    funcionario_id integer default 0,
    gasto_id integer default 0,
    moneda integer default 0,
    monto double precision default 0,
    descripcion character varying,
    borrado integer default 0,
    primary key(id)
);

create table adelantoscvs (
    id serial,
    fecha character varying,
    funcionario_id integer default 0,
    gasto_id integer default 0,
    moneda integer default 0,
    monto double precision default 0,
    descripcion character varying,
    borrado integer default 0,
    primary key(id)
);

create table agenda_cliente (
    ag_id serial,
    ag_cliente character varying,
    ag_fecha character varying,
    ag_hora character varying,
    ag_usuario integer default 0,
    ag_pc character varying,
    ag_mensaje character varying,
    ag_tipo integer default 0,
    primary key(ag_id)
);

create table aprobacion_creditos (
    id serial,
    estado integer default 0,
    cedula character varying,
    fecha character varying,
    motivo character varying,
    vendedorid integer default 0,
    usuario integer default 0,
    maquina character varying,
    borrado integer default 0,
    fechabd character varying,
    primary key(id)
);

create table aprobacion_creditos_documentos (
    aprobacionid integer default 0,
    documentoid integer default 0,
    borrado integer default 0,
    ruta_imagen character varying,
    id serial
);

create table aprobacion_desistir (
    apd_id serial,
    apd_estado integer default 0,
    apd_borrado integer default 0,
    apd_caja integer default 0,
    apd_id_gasto integer default 0,
    apd_cajero integer default 0,
    apd_cliente character varying,
    apd_devolucion double precision default 0,
    apd_usuario integer default 0,
    apd_pc character varying,
    apd_gasto integer default 0,
    apd_chasis character varying,
    apd_credito integer default 0,
    apd_venta integer default 0,
    apd_moneda integer default 0,
    apd_operador integer default 0,
    apd_suma_costo integer default 0,
    apd_recuperado integer default 0,
    apd_motivo character varying,
    apd_fecha character varying,
    apd_hora character varying,
    apd_moneda_venta integer default 0,
    apd_monto_venta double precision default 0,
    apd_fechabd timestamp without time zone default now(),
    primary key(apd_id)
);

create table aprobacion_gasto (
    ag_id serial,
    ag_borrado integer default 0,
    ag_monto double precision default 0,
    ag_moneda integer default 0,
    ag_tipo_gasto integer default 0,
    ag_fecha character varying,
    ag_descripcion character varying,
    ag_forma_pago integer default 0,
    ag_banco integer default 0,
    ag_nro_boleta character varying,
    ag_factura character varying,
    ag_usuario integer default 0,
    ag_cajero integer default 0,
    ag_estado integer default 0,
    ag_pc character varying,
    ag_codigo_gasto integer default 0,
    ag_beneficiario character varying,
    primary key(ag_id)
);

create table aprobacion_gastos_judiciales (
    ap_id serial,
    ap_borrado integer default 0,
    ap_cedula character varying,
    ap_credito integer default 0,
    ap_monto double precision default 0,
    ap_moneda integer default 0,
    ap_chasis character varying,
    ap_motivo character varying,
    ap_caja integer default 0,
    ap_gasto integer default 0,
    ap_usuario integer default 0,
    ap_fecha character varying,
    ap_hora character varying,
    ap_maquina character varying,
    ap_estado integer default 0,
    ap_responsable integer default 0,
    ap_operacion integer default 0,
    primary key(ap_id)
);

create table archivo_cliente (
    nombre_archivo character varying,
    tipo_archivo character varying,
    link_archivo character varying,
    borrado integer default 0,
    id_clientefk integer default 0,
    usuario integer default 0,
    maquina character varying,
    id_archivo integer default 0
);

create table archivos_cuentacorrientemovimiento (
    amb_id integer default 0,
    amb_codigo integer default 0,
    amb_fecha character varying,
    amb_comprobante character varying,
    amb_transaccion character varying,
    amb_debito double precision default 0,
    amb_credito double precision default 0,
    amb_codigomovimiento character varying,
    amb_estado integer default 0,
    amb_gasto integer default 0,
    amb_cabecera_pago_banco integer default 0,
    amb_usuario integer default 0,
    amb_banco integer default 0,
    amb_borrado integer default 0,
    amb_moneda integer default 0
);

create table area_tallerkm10 (
    at_borrado integer default 0,
    at_nombre character varying,
    at_id_taller integer default 0
);

create table area_trabajo_empleado (
    ate_empleado integer default 0,
    ate_area_trabajo integer default 0
);

create table area_trabajo_orden_tipo_trabajo (
    ato_area_trabajo integer default 0,
    ato_orden_tipo_trabajo integer default 0
);

create table areas (
    ar_registro character varying,
    ar_borrado integer default 0,
    ar_detalle character varying,
    ar_codigo integer default 0
);

create table areas_trabajos (
    at_id serial,
    at_descripcion character varying,
    at_borrado integer default 0,
    primary key(at_id)
);

create table aro_llanta (
    ar_contador integer default 0,
    ar_borrado integer default 0,
    ar_aro integer default 0,
    ar_id integer default 0,
    ar_serie character varying
);

create table arqcajadetalle (
    arq_cajachicaguarani double precision default 0,
    arq_totalventacontadoguarani double precision default 0,
    arq_totalventacreditoguarani double precision default 0,
    arq_totalefectivoventaguarani double precision default 0,
    arq_totalefectivocobroguarani double precision default 0,
    arq_totalotrosingresosguarani double precision default 0,
    arq_totaltajertacreditoguarani double precision default 0,
    arq_totaltarjetadebitoguarani double precision default 0,
    arq_totalchequealdiaguarani double precision default 0,
    arq_totalchequeplazoguarani double precision default 0,
    arq_totalnotaguarani double precision default 0,
    arq_totalingresoguarani double precision default 0,
    arq_comprascreditoguarani double precision default 0,
    arq_comprascontadoguarani double precision default 0,
    arq_totalgastosguarani double precision default 0,
    arq_totalvueltoguarani double precision default 0,
    arq_egresoguarani double precision default 0,
    arq_efectivocajaguarani double precision default 0,
    arq_cajachicadolar double precision default 0,
    arq_totalventacontadodolar double precision default 0,
    arq_totalventacreditodolar double precision default 0,
    arq_totalefectivoventadolar double precision default 0,
    arq_totalefectivocobrodolar double precision default 0,
    arq_totalotrosingresosdolar double precision default 0,
    arq_totaltajertacreditodolar double precision default 0,
    arq_totaltarjetadebitodolar double precision default 0,
    arq_totalchequealdiadolar double precision default 0,
    arq_totalchequeplazodolar double precision default 0,
    arq_totalnotadolar double precision default 0,
    arq_totalingresodolar double precision default 0,
    arq_comprascreditodolar double precision default 0,
    arq_comprascontadodolar double precision default 0,
    arq_totalgastosdolar double precision default 0,
    arq_totalvueltodolar double precision default 0,
    arq_egresodolar double precision default 0,
    arq_efectivocajadolar double precision default 0,
    arq_cajachicareal double precision default 0,
    arq_totalventacontadoreal double precision default 0,
    arq_totalventacreditoreal double precision default 0,
    arq_totalefectivoventareal double precision default 0,
    arq_totalefectivocobroreal double precision default 0,
    arq_totalotrosingresosreal double precision default 0,
    arq_totaltajertacreditoreal double precision default 0,
    arq_totaltarjetadebitoreal double precision default 0,
    arq_totalchequealdiareal double precision default 0,
    arq_totalchequeplazoreal double precision default 0,
    arq_totalnotareal double precision default 0,
    arq_totalingresoreal double precision default 0,
    arq_comprascreditoreal double precision default 0,
    arq_comprascontadoreal double precision default 0,
    arq_totalgastosreal double precision default 0,
    arq_totalvueltoreal double precision default 0,
    arq_egresoreal double precision default 0,
    arq_efectivocajareal double precision default 0,
    arq_fecha character varying,
    arq_nro integer default 0,
    arq_hora character varying,
    arq_numcaja character varying,
    arq_usuario integer default 0
);

create table arqcajageneral (
    arq_nro integer default 0,
    arq_numcaja character varying,
    arq_fecha character varying,
    arq_fechacarga character varying,
    arq_hora character varying,
    arq_cajinicial double precision default 0,
    arq_totdescredito double precision default 0,
    arq_totvencontado double precision default 0,
    arq_totdescontado double precision default 0,
    arq_totchedia double precision default 0,
    arq_totnota double precision default 0,
    arq_tottarcredito double precision default 0,
    arq_comcrepagado double precision default 0,
    arq_tottardebito double precision default 0,
    arq_comcontado double precision default 0,
    arq_faccrecobrado double precision default 0,
    arq_totgasto double precision default 0,
    arq_totvencredito double precision default 0,
    arq_totingreso double precision default 0,
    arq_totegreso double precision default 0,
    arq_efecaja double precision default 0,
    arq_borrado integer default 0,
    arq_usuario integer default 0,
    arq_totcheplazo double precision default 0,
    arq_totefecajguarani double precision default 0,
    arq_totefecajdolar double precision default 0,
    arq_totefecajreal double precision default 0,
    arq_totefecajpeso double precision default 0,
    arq_totefecajeuro double precision default 0,
    arq_tototrosingresos double precision default 0,
    arq_totentregacobrada double precision default 0,
    arq_totcuotacobrada double precision default 0,
    arq_totnotaemitida double precision default 0,
    arq_totgiro double precision default 0,
    arq_totdepbancario double precision default 0,
    arq_totconsumicion double precision default 0,
    arq_totocupacion double precision default 0,
    arq_totpiscina double precision default 0,
    arq_totcarrito double precision default 0,
    arq_totgreenfee double precision default 0,
    arq_totsalon double precision default 0,
    arq_tototrasentradas double precision default 0,
    arq_totaladelanto double precision default 0,
    arq_totalsalario double precision default 0,
    primary key(arq_nro)
);

create table asistencia (
    as_codigo serial,
    as_usuario integer default 0,
    as_pc character varying,
    as_observacionrecepcion character varying,
    as_cliente character varying,
    as_estado integer default 0,
    as_observacionasistencia character varying,
    as_valoradicional double precision default 0,
    as_observacionentrega character varying,
    as_entregado integer default 1,
    as_fechasalida character varying,
    as_usuarioentregado integer default 0,
    as_pcentregado character varying,
    as_fechaingreso timestamp without time zone default now(),
    primary key(as_codigo)
);

create table auditoria (
    aud_usuario integer default 0,
    aud_maquina character varying,
    aud_fecha character varying,
    aud_hora character varying,
    aud_motivo character varying,
    aud_codorigen integer default 0,
    aud_origen character varying,
    aud_operacion character varying,
    aud_sql character varying,
    a_codelemento character varying,
    a_accion character varying,
    a_fecha character varying,
    a_hora character varying,
    a_maquina character varying,
    a_codoperacion integer default 0,
    a_monto double precision default 0,
    a_usuario integer default 0
);

create table auditoria_desbloqueo (
    aud_id integer default 0,
    aud_tipo character varying,
    aud_credito integer default 0,
    aud_usuario integer default 0,
    aud_fecha character varying,
    aud_maquina character varying,
    primary key(aud_id)
);

create table autofactura_detalle (
    ncd_id serial,
    ncd_codigo integer default 0,
    ncd_chasis character varying,
    ncd_detalle character varying,
    ncd_cantidad double precision default 0,
    ncd_precio double precision default 0,
    ncd_5precio double precision default 0,
    ncd_10precio double precision default 0,
    ncd_0precio double precision default 0,
    primary key(ncd_id)
);

create table autofacturas (
    ncr_codigo integer default 0,
    ncr_fecha character varying,
    ncr_moneda integer default 0,
    ncr_cedula character varying,
    ncr_nrodocumento character varying,
    ncr_timbrado character varying,
    ncr_condicion integer default 0,
    ncr_empresa integer default 0,
    ncr_aplicaa character varying,
    ncr_total double precision default 0,
    ncr_5total double precision default 0,
    ncr_10total double precision default 0,
    ncr_exentatotal double precision default 0,
    ncr_usuario integer default 0,
    ncr_maquina character varying,
    ncr_borrado integer default 0,
    ncr_usuarioborrado integer default 0,
    ncr_maquinaborrado character varying,
    ncr_fechaborrado character varying,
    primary key(ncr_codigo)
);

create table balance_dolares (
    bgu_codigo integer default 0,
    bgu_detalle character varying,
    bgu_tipo character varying,
    bgu_estado integer default 0,
    bgu_llamada integer default 0,
    bgu_nombrefuncion character varying,
    primary key(bgu_codigo)
);

create table balance_gastoxotros (
    bgo_codigobalance integer default 0,
    bgo_moneda integer default 0,
    bgo_tipo integer default 0,
    bgo_codigo integer default 0,
    bgo_id integer default 0
);

create table balance_guaranies (
    bgu_codigo integer default 0,
    bgu_detalle character varying,
    bgu_tipo character varying,
    bgu_estado integer default 0,
    bgu_llamada integer default 0,
    bgu_nombrefuncion character varying,
    primary key(bgu_codigo)
);

create table balance_nuetro (
    bgu_codigo integer default 0,
    bgu_detalle character varying,
    bgu_tipo character varying,
    bgu_estado integer default 0,
    bgu_llamada integer default 0,
    bgu_nombrefuncion character varying,
    bgu_monto double precision default 0,
    primary key(bgu_codigo)
);

create table balance_update (
    fila integer default 0,
    moneda integer default 0,
    column_a character varying,
    column_b character varying,
    column_c character varying,
    column_d character varying,
    column_e character varying,
    id character varying
);

create table balanceneutro_gastoxotros (
    bgo_codigobalance integer default 0,
    bgo_moneda integer default 0,
    bgo_tipo integer default 0,
    bgo_codigo integer default 0,
    bgo_id integer default 0
);

create table barrios (
    bar_id integer default 0,
    bar_borrado integer default 0,
    bar_ciuid integer default 0,
    bar_nombre character varying
);

create table bien (
    bie_descripcion character varying,
    bie_fechaingreso character varying,
    bie_moneda integer default 0,
    bie_valorinicial double precision default 0,
    bie_valortasado double precision default 0,
    bie_observacion character varying,
    bie_baja integer default 0,
    bie_fechabaja character varying,
    bie_motivo character varying,
    bie_deposito integer default 0,
    bie_usuariocarga integer default 0,
    bie_pccarga character varying,
    bie_codigo character varying,
    bie_borrado integer default 0,
    bie_fechamodi character varying,
    bie_pcmodi character varying,
    bie_id serial,
    bie_usuariomodi integer default 0
);

create table borrarliquidacion (
    codigoliquidacion integer default 0,
    borrado integer default 0,
    fecha character varying,
    hora character varying,
    maquina character varying,
    usuario integer default 0
);

create table c_combustible (
    cc_borrado integer default 0,
    cc_estado integer default 0,
    cc_fecha timestamp without time zone default now(),
    cc_numeroelemento bigint default 0,
    cc_usuario integer default 0,
    cc_numeroin double precision default 0,
    cc_numeroout double precision default 0
);

create table cab_cierre_mantenimiento (
    cm_id serial,
    cm_fecha character varying,
    cm_hora character varying,
    cm_usuario integer default 0,
    cm_maquina character varying,
    cm_cantidad integer default 0,
    cm_compra double precision default 0,
    primary key(cm_id)
);

create table cab_cierre_pintura (
    cp_id serial,
    cp_fecha character varying,
    cp_hora character varying,
    cp_usuario integer default 0,
    cp_maquina character varying,
    cp_cantidad double precision default 0,
    cp_compra double precision default 0,
    primary key(cp_id)
);

create table cab_gasto_vehiculos_grupo (
    cg_id serial,
    cg_fecha character varying,
    cg_hora character varying,
    cg_monto double precision default 0,
    cg_moneda integer default 0,
    cg_usuario integer default 0,
    cg_pc character varying,
    primary key(cg_id)
);

create table cab_stock_historicos (
    cs_id integer default 0,
    cs_costo double precision default 0,
    cs_moneda integer default 0,
    cs_tercero character varying
);

create table cabe_cambiofecha (
    ca_id serial,
    ca_cedula character varying,
    ca_nombre character varying,
    ca_credito integer default 0,
    ca_detalle character varying,
    ca_dias integer default 0,
    ca_monto double precision default 0,
    ca_medio character varying,
    ca_nro_compro character varying,
    ca_fecha character varying,
    ca_usuario integer default 0,
    ca_maquina character varying,
    ca_borrado integer default 0,
    ca_idcredito integer default 0,
    primary key(ca_id)
);

create table cabecera_cierre_cliente (
    cc_id integer default 0,
    cc_monto_guarani double precision default 0,
    cc_monto_dolar double precision default 0,
    cc_cant_ctas_guarani integer default 0,
    cc_cant_ctas_dolar integer default 0,
    cc_fecha character varying,
    cc_usuario integer default 0,
    cc_borrado integer default 0,
    cc_maquina character varying,
    hora character varying,
    cc_fecha_bd character varying,
    primary key(cc_id)
);

create table cabecera_cierre_cliente_inova (
    cc_id integer default 0,
    cc_monto_guarani double precision default 0,
    cc_fecha_bd character varying,
    cc_borrado integer default 0,
    cc_monto_dolar double precision default 0
);

create table cabecera_cuotas_cobrar (
    ccc_id serial,
    ccc_cantidad_total integer default 0,
    ccc_total_guarani double precision default 0,
    ccc_cantidad_guarani integer default 0,
    ccc_total_dolar double precision default 0,
    cc_cantidad_dolar double precision default 0,
    ccc_estado integer default 0,
    ccc_desde character varying,
    ccc_hasta character varying,
    primary key(ccc_id)
);

create table cabecera_pago_banco (
    ps_id serial,
    ps_idcliente integer default 0,
    ps_cedula character varying,
    ps_idbanco integer default 0,
    ps_numero_boleta character varying,
    ps_observacion character varying,
    ps_monto_deposito double precision default 0,
    ps_monto_cobrar double precision default 0,
    ps_moneda integer default 0,
    ps_link_archivo character varying,
    ps_estado integer default 0,
    ps_nro_pago integer default 0,
    ps_usuario integer default 0,
    ps_fecha character varying,
    ps_hora character varying,
    ps_maquina character varying,
    ps_borrado integer default 0,
    primary key(ps_id)
);

create table cabecera_seguro (
    sg_id integer default 0,
    sg_cliente character varying,
    sg_tipo_seguro integer default 0,
    sg_monto double precision default 0,
    sg_costo double precision default 0,
    sg_ganancia double precision default 0,
    sg_cantidad_cuota integer default 0,
    sg_fechaini character varying,
    sg_monto_cuota double precision default 0,
    sg_moneda integer default 0,
    sg_chasis character varying,
    sg_usuario integer default 0,
    sg_fecha character varying,
    sg_hora character varying,
    sg_maquina character varying,
    sg_empresa_seguro integer default 0,
    sg_observacion character varying,
    sg_cliente_fk integer default 0,
    primary key(sg_id)
);

create table cabeceradesglose (
    dg_codigo serial,
    dg_codprod character varying,
    dg_cantidadusada double precision default 0,
    dg_usuario integer default 0,
    dg_pc character varying,
    primary key(dg_codigo)
);

create table cabecerafacturacionlibre (
    fl_codigo integer default 0,
    fl_cliente character varying,
    fl_total double precision default 0,
    fl_redondeo double precision default 0,
    fl_borrado integer default 0,
    fl_usuario integer default 0,
    fl_pc character varying,
    fl_tipo integer default 0,
    fl_totalexenta double precision default 0,
    fl_total5 double precision default 0,
    fl_total10 double precision default 0,
    fl_factura character varying,
    primary key(fl_codigo)
);

create table caja_ahorro (
    cah_codigo integer default 0,
    cah_cedula character varying,
    cah_moneda integer default 0,
    cah_ingresocaja integer default 0,
    cah_observacion character varying,
    cah_monto double precision default 0,
    cah_fecha character varying,
    cah_hora character varying,
    cah_estado integer default 0,
    cah_borrado integer default 0,
    cah_fechaultimo character varying,
    cah_maquina character varying,
    cah_vendedor integer default 0,
    cah_codigocuenta integer default 0,
    cah_banco integer default 0,
    cah_deposito character varying,
    cah_usuario integer default 0,
    primary key(cah_codigo)
);

create table caja_ahorro_detalle (
    cad_codigo integer default 0,
    cad_moneda integer default 0,
    cad_monto double precision default 0,
    cad_ingresocaja integer default 0,
    cad_usuario integer default 0,
    cad_maquina character varying,
    cad_fecha character varying,
    cad_borrado integer default 0,
    cad_id serial
);

create table caja_ahorro_extraccion (
    ex_monto double precision default 0,
    ex_moneda integer default 0,
    ex_fecha character varying,
    ex_hora character varying,
    ex_observacion character varying,
    ex_usuario integer default 0,
    ex_pc character varying,
    ex_cod_cuenta integer default 0,
    ex_caja_ahorro integer default 0
);

create table cajchicachapa (
    cac_nro integer default 0,
    cac_borrado integer default 0,
    cac_fecha character varying,
    cac_hora character varying,
    cac_total double precision default 0,
    cac_responsable character varying,
    cac_observacion character varying,
    cac_caja character varying,
    cac_totacomulado double precision default 0,
    cac_usuario integer default 0,
    cac_cerrado integer default 0,
    cac_deposito integer default 0,
    primary key(cac_nro)
);

create table cambhabitacion (
    cmh_usuario integer default 0,
    cmh_motivo character varying,
    cmh_fecha character varying,
    cmh_hora character varying,
    cmh_habitacioninicio integer default 0,
    cmh_habitacionfinal integer default 0,
    cmh_registro integer default 0
);

create table cambio_moneda (
    cmo_fecha character varying,
    cmo_coticompra double precision default 0,
    cmo_cotiventa double precision default 0,
    cmo_moneda integer default 0,
    cmo_quierotengo integer default 0,
    cmo_monto double precision default 0,
    cmo_cambio double precision default 0,
    cmo_obs character varying,
    cmo_codigogasto integer default 0,
    cmo_borrado integer default 0
);

create table cambio_volantes (
    nombre character varying,
    pago double precision default 0,
    fecha character varying,
    chasis character varying,
    modelo character varying,
    color character varying,
    cancelado integer default 0,
    adelanto double precision default 0,
    borrado integer default 0,
    fechacarga character varying,
    usuariocarga integer default 0,
    idnombre integer default 0,
    id character varying
);

create table cambiodetitularidad (
    cmt_id serial,
    cmt_fecha character varying,
    cmt_civiejo character varying,
    cmt_ventavieja integer default 0,
    cmt_creditoviejo integer default 0,
    cmt_chasis character varying,
    cmt_montodeuda double precision default 0,
    cmt_moneda integer default 0,
    cmt_ventanuevo integer default 0,
    cmt_creditonuevo integer default 0,
    cmt_usuario integer default 0,
    cmt_maquina character varying,
    cmt_cinuevo character varying,
    cmt_borrado integer default 0,
    primary key(cmt_id)
);

create table cancelacion_orden_trabajo (
    cot_id serial,
    cot_fecha character varying,
    cot_hora character varying,
    cot_usuario integer default 0,
    cot_orden_trabajo_anterior integer default 0,
    cot_orden_trabajo_nuevo integer default 0,
    cot_maquina character varying,
    cot_motivo character varying,
    cot_borrado integer default 0,
    primary key(cot_id)
);

create table categoria_electrodomestico (
    cat_id integer,
    cat_nombre character varying,
    primary key(cat_id)
);

create table chapa_provisoria (
    ch_id serial,
    ch_numero character varying,
    ch_escribania character varying,
    ch_costo double precision default 0,
    ch_chasis character varying,
    ch_ganancia double precision default 0,
    ch_vendedor integer default 0,
    ch_liquidado integer default 0,
    ch_fehcaliquidacion character varying,
    ch_precio_venta double precision default 0,
    ch_cedula character varying,
    ch_nombre character varying,
    ch_fecha character varying,
    ch_usuario integer default 0,
    ch_maquina character varying,
    ch_borrado integer default 0,
    ch_estado integer default 0,
    ch_id_credito integer default 0,
    ch_comision double precision default 0,
    ch_cobrado integer default 0,
    ch_fechacobro character varying,
    primary key(ch_id)
);

create table chaperias (
    entrega double precision default 0,
    fechaultimaentrega character varying,
    estado integer default 0,
    id integer default 0
);

create table cheque_devolucion (
    cd_nombre character varying,
    cd_id integer default 0,
    cd_borrado integer default 0
);

create table chequepintura (
    che_nro integer default 0,
    che_tipo integer default 0,
    che_tipoplazo integer default 0,
    che_banco integer default 0,
    che_numcheque character varying,
    che_numventa integer default 0,
    che_titular character varying,
    che_fecha character varying,
    che_borrado integer default 0,
    che_monto double precision default 0,
    che_moneda integer default 0,
    che_cliente character varying,
    che_fechaplazo character varying,
    che_usuario integer default 0,
    che_entrego character varying,
    che_deposito integer default 0,
    che_nropresupuesto integer default 0,
    primary key(che_nro)
);

create table choferes (
    cho_id integer default 0,
    cho_nombre character varying,
    cho_observacion character varying,
    cho_borrado integer default 0,
    cho_maquina character varying,
    cho_usuario integer default 0,
    cho_fecha character varying,
    primary key(cho_id)
);

create table choferes_chapa (
    ch_id_chofer integer default 0,
    ch_camion_chapa character varying,
    ch_chapa_ciguena character varying
);

create table cierre_judiciales (
    monto double precision default 0,
    mes integer default 0,
    ano integer default 0
);

create table cilindrada (
    cil_cod integer default 0,
    cil_descripcion character varying,
    primary key(cil_cod)
);

create table clasificacion_pintura (
    clp_id integer default 0,
    clp_nombre character varying,
    clp_observacion character varying,
    clp_usuario integer default 0,
    clp_maquina character varying,
    clp_fecha character varying,
    clp_borrado integer default 0,
    primary key(clp_id)
);

create table clasificacioncobranza (
    clc_id integer default 0,
    clc_nombre character varying,
    clc_borrado integer default 0,
    clc_usuario integer default 0,
    clc_fecha character varying,
    primary key(clc_id)
);

create table clasificacionjudicial (
    clj_id serial,
    clj_nombre character varying,
    clj_borrado integer default 0,
    clj_usuario integer default 0,
    clj_fecha character varying,
    primary key(clj_id)
);

create table cliente (
    cli_cedula character varying,
    cli_empleado integer default 0,
    cli_nombre character varying
);

create table cliente_dnit (
    codigo character varying,
    naturaleza_receptor integer default 0,
    tipo_operacion integer default 0,
    codigo_pais character varying,
    descripcion_pais character varying,
    nombre_receptor character varying,
    tipo_contribuyente integer default 0,
    ruc character varying,
    dv integer default 0,
    direccion character varying,
    nro_casa integer default 0,
    telefono character varying,
    email character varying,
    codigo_departamento integer default 0,
    codigo_distrito integer default 0,
    codigo_ciudad integer default 0,
    descripcion_departamento character varying,
    descripcion_distrito character varying,
    descripcion_ciudad character varying,
    tipo_documento integer default 0,
    descripcion_tipo_doc character varying,
    fecha_consulta_estado character varying,
    estado character varying
);

create table cliente_pintura (
    cli_id serial,
    cli_dv integer default 0,
    cli_nombre character varying,
    cli_telefono character varying,
    cli_direccion character varying,
    cli_observacion character varying,
    cli_usuario integer default 0,
    cli_maquina character varying,
    cli_borrado integer default 0,
    cli_cedula character varying,
    cli_empresa character varying,
    primary key(cli_id)
);

create table cliente_seprelad (
    cedula character varying,
    codigo integer default 0,
    nombre character varying,
    ruc character varying,
    direccion character varying,
    ciudad character varying,
    telefono character varying,
    correo character varying,
    nacionalid character varying,
    profesion character varying
);

create table cliente_terreno (
    clausulaterreno character varying,
    cli_cedula character varying
);

create table cobranza_comision (
    cc_id serial,
    cc_estado integer default 0,
    cc_nro_liquidacion integer default 0,
    cc_usu_liq integer default 0,
    cc_fecha_liq character varying,
    cc_pago integer default 0,
    cc_cliente character varying,
    cc_total double precision default 0,
    cc_moneda integer default 0,
    cc_empleado integer default 0,
    cc_usuario integer default 0,
    cc_pc character varying,
    cc_fecha character varying,
    cc_hora character varying,
    cc_borrado integer default 0,
    primary key(cc_id)
);

create table cobrocontrato (
    cob_fechacobrado character varying,
    cob_estadocobro integer default 0,
    cob_otrosingresosid integer default 0,
    cob_id integer default 0,
    cob_monto double precision default 0,
    cob_detalle character varying,
    cob_presupuestoventaid integer default 0,
    cob_borrado integer default 0
);

create table comisiones_ventas (
    com_id serial,
    com_borrado integer default 0,
    com_fechaingreso character varying,
    com_moneda integer default 0,
    com_recimpdentro double precision default 0,
    com_recimpfuera double precision default 0,
    com_usodentro double precision default 0,
    com_usofuera double precision default 0,
    com_usuario integer default 0,
    com_pc character varying,
    primary key(com_id)
);

create table compra_tercero_contrato (
    ctc_id integer,
    ctc_cedula character varying,
    ctc_chasis character varying,
    ctc_total double precision default 0,
    ctc_fecha character varying,
    ctc_hora character varying,
    ctc_vendedor integer default 0,
    ctc_comision double precision default 0,
    ctc_observacion character varying,
    ctc_usuario integer default 0,
    ctc_maquina character varying,
    primary key(ctc_id)
);

create table compra_tercero_contrato_entrega (
    cte_compra_tercero_contrato integer default 0,
    cte_tipooperacion character varying,
    cte_detalle character varying,
    cte_montocargado double precision default 0,
    cte_moneda integer default 0,
    cte_monto double precision default 0,
    cte_usuario integer default 0,
    cte_maquina character varying,
    cte_fechadecreacion character varying,
    cte_borrado integer default 0
);

create table compras (
    com_id integer default 0,
    com_fecha character varying,
    com_hora character varying,
    com_comprobante character varying,
    com_usuario integer default 0,
    com_proveedor integer default 0,
    com_fecha_carga character varying,
    com_moneda integer default 0,
    com_maquina character varying,
    com_items integer default 0,
    com_total double precision default 0,
    com_obs character varying,
    com_estado integer default 0,
    com_contenedor character varying,
    com_bl character varying,
    com_cotizacion double precision default 0,
    dc_procedencia integer default 0,
    dc_importador integer default 0,
    com_borrado integer default 0,
    primary key(com_id)
);

create table constancias (
    id serial,
    nombre character varying,
    nacionalidad character varying,
    domicilio character varying,
    cedula character varying,
    tipo character varying,
    marca character varying,
    modelo character varying,
    ano character varying,
    chasis character varying,
    dia character varying,
    mes character varying,
    pc character varying,
    fechaimpresion character varying,
    usuario integer default 0,
    primary key(id)
);

create table consumicioncab (
    consc_codigo integer default 0,
    consc_arqueo integer default 0,
    consc_nroarqueo integer default 0,
    consc_habitacion integer default 0,
    consc_usuario integer default 0,
    consc_fecha character varying,
    consc_borrado integer default 0,
    consc_recepcion integer default 0,
    consc_estado integer default 0,
    consc_hora character varying,
    consc_total double precision default 0,
    primary key(consc_codigo)
);

create table consumiciondet (
    cons_codigo integer default 0,
    cons_codprod character varying,
    cons_precio double precision default 0,
    cons_total double precision default 0,
    cons_cantidad double precision default 0
);

create table contenedor_cabecera (
    co_id serial,
    co_bl character varying,
    co_proveedor character varying,
    co_contenedor character varying,
    co_cantidad integer default 0,
    co_embarque character varying,
    co_costo double precision default 0,
    co_opciones character varying,
    co_borrado integer default 0,
    co_maquina character varying,
    co_usuario integer default 0,
    co_fechaguardada character varying,
    co_fechadesembarque character varying,
    co_garantia double precision default 0,
    co_naviera character varying,
    co_almacen double precision default 0,
    co_surrender double precision default 0,
    co_comodato double precision default 0,
    co_gatein double precision default 0,
    co_desconsolidada double precision default 0,
    co_gastoslocales double precision default 0,
    co_pdf character varying,
    co_multa double precision default 0,
    co_total double precision default 0,
    co_idproveedor integer default 0,
    co_cotizacion double precision default 0,
    co_saldo double precision default 0,
    co_ultimopago character varying,
    primary key(co_id)
);

create table contenedor_detalle (
    ca_id serial,
    ca_idcabecera integer default 0,
    ca_chasis character varying,
    ca_modelo character varying,
    ca_color character varying,
    ca_anio character varying,
    ca_contenedor character varying,
    ca_precio double precision default 0,
    ca_almacen double precision default 0,
    ca_surrender double precision default 0,
    ca_comodato double precision default 0,
    ca_gatein double precision default 0,
    ca_garantia double precision default 0,
    ca_desconsolidada double precision default 0,
    ca_gastoslocales double precision default 0,
    ca_multa double precision default 0,
    primary key(ca_id)
);

create table contenedor_pago (
    p_id serial,
    p_borrado integer default 0,
    p_motivo character varying,
    p_idcontenedor integer default 0,
    p_saldo double precision default 0,
    p_pagado double precision default 0,
    p_fechapago character varying,
    p_usuario integer default 0,
    p_maquina character varying,
    p_estado integer default 0,
    primary key(p_id)
);

create table conteo (
    con_id integer default 0,
    con_estado integer default 0,
    con_borrado integer default 0,
    con_fecha character varying,
    con_usuario integer default 0,
    con_maquina character varying,
    con_montoguarani double precision default 0,
    con_montodolar double precision default 0,
    con_monto_guaranies_caja double precision default 0,
    con_monto_dolar_caja double precision default 0,
    con_montoreal double precision default 0,
    con_monto_real_caja double precision default 0,
    con_repuesto integer default 0,
    con_motivoborrado character varying,
    primary key(con_id)
);

create table conteo_cierre (
    cc_id serial,
    cc_borrado integer default 0,
    cc_motivoanulacion character varying,
    cc_fecha character varying,
    cc_hora character varying,
    cc_maquina character varying,
    cc_usuario integer default 0,
    cc_codigoingresous integer default 0,
    cc_codigoingresogs integer default 0,
    cc_codigogastous integer default 0,
    cc_codigogastogs integer default 0,
    cc_codigoconteo integer default 0,
    cc_guaraniesdetalle character varying,
    cc_dolaresdetalle character varying,
    cc_observacion character varying,
    primary key(cc_id)
);

create table conteo_detalle (
    cnd_codigo integer default 0,
    cnd_cantidad double precision default 0,
    cnd_moneda integer default 0,
    cnd_billete double precision default 0,
    cnd_id integer default 0
);

create table contrato_empleado (
    ce_id integer default 0,
    ce_area character varying
);

create table contratos (
    con_empleadoid integer default 0,
    con_contratoempleadoid integer default 0,
    con_periododeprueba_desde character varying,
    con_periododeprueba_hasta character varying,
    con_fechaimpresion character varying,
    con_usuario integer default 0,
    con_borrado integer default 0,
    con_maquina character varying
);

create table cotizacion (
    ca_fecha character varying,
    ca_dolar_compra double precision default 0,
    ca_dolar_venta double precision default 0,
    ca_real_compra double precision default 0,
    ca_real_venta double precision default 0,
    ca_pesoarg_compra double precision default 0,
    ca_pesoarg_venta double precision default 0,
    ca_yen_compra double precision default 0,
    ca_yen_venta double precision default 0,
    ca_euro_compra double precision default 0,
    ca_euro_venta double precision default 0,
    ca_libra_compra double precision default 0,
    ca_libra_venta double precision default 0,
    ca_maquina character varying,
    ca_usuario integer default 0,
    co_id character varying
);

create table cotizacion_bancofamiliar (
    ctf_id serial,
    ctf_usuario integer default 0,
    ctf_fecha character varying,
    ctf_hora character varying,
    ctf_maquina character varying,
    ctf_dolarcompra double precision default 0,
    ctf_dolarventa double precision default 0,
    ctf_realcompra double precision default 0,
    ctf_realventa double precision default 0,
    ctf_pesocompra double precision default 0,
    ctf_pesoventa double precision default 0,
    ctf_eurocompra double precision default 0,
    ctf_euroventa double precision default 0,
    primary key(ctf_id)
);

create table cotizacion_contado (
    ctc_id serial,
    ctc_fecha character varying,
    ctc_hora character varying,
    ctc_usuario integer default 0,
    ctc_maquina character varying,
    ctc_dolarcompra double precision default 0,
    ctc_dolarventa double precision default 0,
    ctc_realcompra double precision default 0,
    ctc_realventa double precision default 0,
    ctc_pesocompra double precision default 0,
    ctc_pesoventa double precision default 0,
    ctc_eurocompra double precision default 0,
    ctc_euroventa double precision default 0,
    primary key(ctc_id)
);

create table creditos_aprobar (
    cra_codigo integer default 0,
    cra_cliente character varying,
    cra_fecha character varying,
    cra_total double precision default 0,
    cra_cantidadcuota integer default 0,
    cra_deuda double precision default 0,
    cra_entregado double precision default 0,
    cra_saldo double precision default 0,
    cra_moneda integer default 0,
    cra_fechaentrega character varying,
    cra_fechainicio character varying,
    cra_diasentrecuota integer default 0,
    cra_montoporcuota double precision default 0,
    cra_pagare integer default 0,
    cra_borrado integer default 0,
    cra_maquina character varying,
    cra_fechacreacion character varying,
    cra_estado integer default 0,
    cra_credito integer default 0,
    cra_responsable integer default 0,
    cra_ruta_imagen character varying,
    primary key(cra_codigo)
);

create table creditos_aprobar_detalle (
    crd_codigo serial,
    crd_aprobacion integer default 0,
    crd_nrocuota character varying,
    crd_fecha character varying,
    crd_monto double precision default 0,
    crd_tipo character varying,
    primary key(crd_codigo)
);

create table cuenta_cajadeahorro (
    ccj_id integer default 0,
    ccj_cliente character varying,
    ccj_fechacreacion character varying,
    ccj_estado integer default 0,
    ccj_saldodolares double precision default 0,
    ccj_saldoguaranies double precision default 0,
    ccj_detallecuenta character varying,
    ccj_borrado integer default 0,
    primary key(ccj_id)
);

create table cuenta_perdida (
    id character varying,
    credito_id integer default 0,
    cedula character varying,
    monto double precision default 0,
    moneda integer default 0,
    fecha character varying,
    hora character varying,
    usuario integer default 0,
    maquina character varying,
    borrado integer default 0,
    motivo character varying
);

create table cuentas_clientes (
    id integer default 0,
    fechaing character varying,
    nro double precision default 0,
    cliente character varying,
    telefono character varying,
    clideposita character varying,
    estado character varying,
    deudatotal double precision default 0,
    moneda character varying,
    diasatraso integer default 0,
    mensaje character varying,
    cantidadcuotasatrasada integer default 0,
    ultimopago character varying,
    abogado character varying,
    ultimaagenda character varying,
    venc_responsable integer default 0,
    estadotipo character varying,
    primary key(id)
);

create table cuota (
    cuo_id serial,
    cuo_numero integer default 0,
    cuo_descripcion character varying,
    cuo_monto double precision default 0,
    cuo_vencimiento character varying,
    cuo_movimiento_tipo integer default 0,
    cuo_borrado integer default 0,
    primary key(cuo_id)
);

create table cuota_elnonix (
    ccv_codigo serial,
    ccv_codidodeuda integer default 0,
    ccv_nrocuota integer default 0,
    ccv_fecha character varying,
    ccv_monto double precision default 0,
    primary key(ccv_codigo)
);

create table cuotas_pagos (
    cp_id serial,
    cp_cuota integer default 0,
    cp_pago integer default 0,
    cp_monto double precision default 0,
    primary key(cp_id)
);

create table cvs (
    total double precision default 0,
    manoobra double precision default 0,
    diferencia double precision default 0,
    encuerinado double precision default 0,
    tornero double precision default 0,
    material double precision default 0,
    otros double precision default 0,
    nogal double precision default 0,
    reclamo double precision default 0,
    otrocomision double precision default 0,
    marcado boolean,
    liquidacionsocio integer default 0,
    liquidacionsocionro integer default 0,
    precioventa double precision default 0,
    entrega double precision default 0,
    fechaultimaentrega character varying,
    estado_manoobra integer default 0,
    estado_diferencia integer default 0,
    estado_encuerinado integer default 0,
    estado_tornero integer default 0,
    estado_material integer default 0,
    estado_nogal integer default 0,
    estado_reclamo integer default 0,
    estado_otros integer default 0,
    estado_otrocomision integer default 0,
    id integer default 0
);

create table datos_liquidacion (
    dl_id serial,
    dl_comision double precision default 0,
    dl_metas double precision default 0,
    dl_otrosingresos double precision default 0,
    dl_cuenta double precision default 0,
    dl_fecha character varying,
    dl_empleado character varying,
    dl_usuario integer default 0,
    dl_pc character varying,
    dl_adelanto double precision default 0,
    dl_ips double precision default 0,
    dl_estado character varying,
    primary key(dl_id)
);

create table demanda (
    de_nro integer default 0,
    de_fecha character varying,
    de_hora character varying,
    de_monto double precision default 0,
    de_motivo character varying,
    de_usuario integer default 0,
    de_cuota integer default 0,
    de_cliente character varying,
    de_moneda integer default 0,
    de_idcre integer default 0,
    de_codigogasto integer default 0,
    de_chasis character varying,
    primary key(de_nro)
);

create table descuentos (
    estado integer default 0,
    liquidacion integer default 0
);

create table despacho (
    dp_id serial,
    dp_despacho character varying,
    dp_nrodespacho character varying,
    dp_chofer character varying,
    dp_fechallegada character varying,
    dp_cantidad integer default 0,
    dp_flete_total double precision default 0,
    dp_cotizacion double precision default 0,
    dp_gasto_aduana double precision default 0,
    dp_apertura double precision default 0,
    dp_honorario_desp double precision default 0,
    dp_tasa double precision default 0,
    dp_iva double precision default 0,
    dp_mades double precision default 0,
    dp_honorario_aux double precision default 0,
    dp_maquina character varying,
    dp_usuario integer default 0,
    dp_alfredo double precision default 0,
    dp_ire double precision default 0,
    dp_ivadespachante double precision default 0,
    dp_annp double precision default 0,
    dp_solicdap double precision default 0,
    dp_jornal double precision default 0,
    dp_estado integer default 0,
    primary key(dp_id)
);

create table despacho_detalle (
    dd_id_despacho integer default 0,
    dd_modelo character varying,
    dd_anio character varying,
    dd_color character varying,
    dd_chasis_nro character varying,
    dd_precio_establecido_por_despacho double precision default 0,
    dd_partida_arancelaria double precision default 0,
    dd_porcentaje_de_fletes double precision default 0,
    dd_valorizacion double precision default 0,
    dd_flete_de_aduana double precision default 0,
    dd_seguro double precision default 0,
    dd_total_suma_pc_de_aduana double precision default 0,
    dd_cotizacion_de_aduana double precision default 0,
    dd_costo_de_despacho_gs double precision default 0,
    dd_gasto_de_aduana double precision default 0,
    dd_apertura double precision default 0,
    dd_honorario_de_despachante double precision default 0,
    dd_tasa_interv_aduanera double precision default 0,
    dd_iva_y_canon double precision default 0,
    dd_mades double precision default 0,
    dd_precio_total double precision default 0,
    dd_cambio_de_aduana double precision default 0,
    dd_precio_establecido_por_despacho_us double precision default 0,
    dd_honorario_de_auxiliar double precision default 0,
    dd_total double precision default 0,
    dd_cod double precision default 0,
    dd_nombre character varying,
    dd_proveedor character varying,
    dd_alfredo double precision default 0,
    dd_orden integer default 0,
    dd_porce_total double precision default 0,
    dd_valorimponible double precision default 0,
    dd_derechoaduanero double precision default 0,
    dd_ire double precision default 0,
    dd_iva double precision default 0,
    dd_valorimponible_us double precision default 0,
    dd_id integer default 0
);

create table deta_cambiofecha (
    de_idcebecera integer default 0,
    de_couta integer default 0,
    de_fechaactual character varying,
    de_fechanueva character varying,
    de_codventa integer default 0
);

create table detalle_cajachapa (
    dec_codigo serial,
    dec_fecha character varying,
    dec_descripcion character varying,
    dec_borrado integer default 0,
    primary key(dec_codigo)
);

create table detalle_cierre_cliente (
    dc_id serial,
    dc_nro_credito integer default 0,
    dc_saldo double precision default 0,
    dc_plazo character varying,
    dc_cierresaldo integer default 0,
    primary key(dc_id)
);

create table detalle_cierre_mantenimiento (
    cd_id serial,
    cd_cab_cierre_mantenimiento integer default 0,
    cd_codigo character varying,
    cd_detalle character varying,
    cd_compra double precision default 0,
    cd_valor double precision default 0,
    cd_venta1 double precision default 0,
    cd_venta2 double precision default 0,
    cd_stock double precision default 0,
    cd_stok_min double precision default 0,
    primary key(cd_id)
);

create table detalle_cierre_pintura (
    cp_id serial,
    cp_cab_cierre_pintura integer default 0,
    cp_codigo character varying,
    cp_detalle character varying,
    cp_compra double precision default 0,
    cp_valor double precision default 0,
    cp_venta1 double precision default 0,
    cp_venta2 double precision default 0,
    cp_stock double precision default 0,
    cp_stok_min double precision default 0,
    cp_venta3 double precision default 0,
    primary key(cp_id)
);

create table detalle_compra (
    dc_id serial,
    dc_despachoid integer default 0,
    dc_compra integer default 0,
    dc_obs character varying,
    dc_precio_compra double precision default 0,
    dc_chasis character varying,
    dc_borrado integer default 0,
    dc_marca integer default 0,
    dc_modelo integer default 0,
    dc_anio integer default 0,
    dc_color integer default 0,
    dc_tipo integer default 0,
    dc_procedencia integer default 0,
    dc_importador integer default 0,
    dc_estado integer default 0,
    dc_chofer integer default 0,
    dc_entrega double precision default 0,
    dc_saldo double precision default 0,
    dc_nro_cancelacion character varying,
    dc_fecha_cancelacion character varying,
    dc_pagado integer default 0,
    dc_ubicacion integer default 0,
    dc_parcial double precision default 0,
    dc_carroceria integer default 0,
    dc_fob double precision default 0,
    dc_flete double precision default 0,
    dc_tipoentrega integer default 0,
    dc_porcentaje double precision default 0,
    dc_totalus double precision default 0,
    dc_entregaus double precision default 0,
    dc_saldous double precision default 0,
    dc_otrosgastos double precision default 0,
    dc_chile integer default 0,
    dc_moneda integer default 0,
    dc_cotizacion double precision default 0,
    dc_montototal double precision default 0,
    dc_asingnado integer default 0,
    dc_costoflete double precision default 0,
    dc_desconsolidada double precision default 0,
    dc_garantia double precision default 0,
    dc_gasto_locales double precision default 0,
    dc_docpagajapon double precision default 0,
    dc_comihansa double precision default 0,
    dc_cominestor double precision default 0,
    dc_comicontenedor double precision default 0,
    dc_comijose double precision default 0,
    dc_totalgeneral double precision default 0,
    dc_koreano integer default 0,
    dc_comipedro double precision default 0,
    dc_fechaiquique character varying,
    dc_fechasalidaapy character varying,
    dc_fechallegadapy character varying,
    dc_fechaentrega character varying,
    primary key(dc_id)
);

create table detalle_gasto (
    dg_id serial,
    dg_empleado integer default 0,
    dg_moneda integer default 0,
    dg_monto double precision default 0,
    dg_descripcion character varying,
    dg_gasto integer default 0,
    primary key(dg_id)
);

create table detalle_liq_deuda (
    d_id serial,
    d_borrado integer default 0,
    d_liq integer default 0,
    d_credito integer default 0,
    d_descripcion character varying,
    d_monto double precision default 0,
    d_moneda integer default 0,
    primary key(d_id)
);

create table detalle_orden_trabajo (
    dot_id serial,
    dot_orden_trabajo integer default 0,
    dot_tipo_trabajo integer default 0,
    dot_descripcion character varying,
    dot_fecha_estimada character varying,
    dot_hora_estimada character varying,
    dot_confirmacion_responsable integer default 0,
    dot_confirmacion_supervisor integer default 0,
    dot_confirmacion_final integer default 0,
    dot_fecha_salida_responsable character varying,
    dot_hora_salida_responsable character varying,
    dot_fecha_salida_supervisor character varying,
    dot_hora_salida_supervisor character varying,
    dot_fecha_salida_final character varying,
    dot_hora_salida_final character varying,
    dot_encargado_trabajo integer default 0,
    dot_estado integer default 0,
    dot_total double precision default 0,
    dot_tipo integer default 0,
    dot_borrado integer default 0,
    primary key(dot_id)
);

create table detalle_pago_banco (
    dp_nro_pago integer default 0,
    dp_nrocredito integer default 0,
    dp_descripcion character varying,
    dp_monto double precision default 0,
    dp_moneda integer default 0,
    dp_estado integer default 0,
    dp_nro_venta integer default 0,
    dp_moneda_cuenta character varying
);

create table detalle_pago_global (
    pd_id serial,
    pd_venta integer default 0,
    pd_pago_venta_global integer default 0,
    pd_monto double precision default 0,
    pd_moneda integer default 0,
    pd_borrado integer default 0,
    pd_tipo_negocio integer default 0,
    primary key(pd_id)
);

create table detalle_pagocompra (
    pagc_nropago integer default 0,
    pagc_nrocompra integer default 0,
    pagc_montoabonado double precision default 0,
    pagc_cargosextras double precision default 0,
    pagc_borrado integer default 0
);

create table detalle_seguro (
    ds_id_seguro integer default 0,
    ds_nro_cuota integer default 0,
    ds_monto double precision default 0,
    ds_fecha_venc character varying
);

create table detalledesglose (
    dg_codigocabecera character varying,
    dg_codprod character varying,
    dg_cantidaddesglosada double precision default 0,
    dg_lote character varying,
    dg_preciocompra double precision default 0,
    dg_preciobase double precision default 0,
    dg_preciominimo double precision default 0,
    dg_preciomayor double precision default 0,
    dg_preciocredito double precision default 0
);

create table detalledesgloseusado (
    dgu_codigocabecera character varying,
    dgu_codprod character varying,
    dgu_cantidaddesglosada double precision default 0,
    dgu_lote character varying
);

create table detallefacturacionlibre (
    df_codigo integer default 0,
    df_codprod character varying,
    df_cantidad double precision default 0,
    df_precio double precision default 0,
    df_borrado integer default 0,
    df_codigocabecera integer default 0,
    df_totalexenta double precision default 0,
    df_total5 double precision default 0,
    df_total10 double precision default 0,
    df_detalle character varying,
    df_iva integer default 0
);

create table detcajchicachapa (
    dcac_borrado integer default 0,
    dcac_nro integer default 0,
    dcac_moneda integer default 0,
    dcac_billete double precision default 0,
    dcac_cantidad double precision default 0,
    dcac_monto double precision default 0
);

create table deuda_elnonix (
    dcv_codigo integer default 0,
    dcv_fecha character varying,
    dcv_funcionario integer default 0,
    dcv_monto double precision default 0,
    dcv_cobrado double precision default 0,
    dcv_estado integer default 0,
    dcv_borrado integer default 0,
    dcv_usuario integer default 0,
    dcv_maquina character varying,
    dcv_motivo character varying,
    primary key(dcv_codigo)
);

create table deuinicial_chapa (
    dini_nro integer default 0,
    dini_fecha character varying,
    dini_fecoperacion character varying,
    dini_fecpago character varying,
    dini_totoperacion double precision default 0,
    dini_cuorestante integer default 0,
    dini_usuario integer default 0,
    dini_cliente character varying,
    dini_producto character varying,
    dini_borrado integer default 0,
    dini_totpagado double precision default 0,
    dini_numcredito integer default 0,
    primary key(dini_nro)
);

create table devoluciondesistir (
    ded_cedula character varying,
    ded_chasis character varying,
    ded_monto double precision default 0,
    ded_moneda integer default 0,
    ded_fecha character varying,
    ded_credito integer default 0
);

create table doc_abogado (
    dab_credito integer default 0,
    dab_entregado character varying,
    dab_fecha character varying,
    dab_hora character varying,
    dab_usuariocarga integer default 0,
    dab_maquinacarga character varying
);

create table documentos (
    doc_id serial,
    doc_tipo character varying,
    doc_borrado integer default 0,
    doc_fecha character varying,
    doc_usuario integer default 0,
    doc_maquina character varying,
    primary key(doc_id)
);

create table documentos_digitales (
    id integer default 0,
    cedula character varying,
    tipo character varying,
    formato character varying,
    archivo bytea,
    borrado integer default 0,
    usuario integer default 0,
    fechacarga character varying,
    maquina character varying
);

create table elnonix (
    cvo_id integer default 0,
    cvo_fecha character varying,
    cvo_chasis character varying,
    cvo_detalle character varying,
    cvo_estado integer default 0,
    cvo_moneda integer default 0,
    cvo_montodeventa double precision default 0,
    cvo_usuariocarga integer default 0,
    cvo_maquinacarga character varying,
    cvo_fechacarga character varying,
    cvo_borrado integer default 0,
    cvo_usuarioelimina integer default 0,
    cvo_maquinaelimina character varying,
    cvo_fechaelimina character varying,
    cvo_motivoanulacion character varying,
    primary key(cvo_id)
);

create table elnonix_detalle (
    cvd_id integer default 0,
    cvd_codigocambio integer default 0,
    cvd_idpersonal integer default 0,
    cvd_monto double precision default 0,
    cvd_montopagado double precision default 0,
    cvd_moneda integer default 0,
    cvd_pagado integer default 0,
    cvd_borrado integer default 0,
    cvd_fecha character varying
);

create table empleado_id (
    ie_id serial,
    ie_cedula character varying,
    ie_servidor integer default 0,
    ie_actualizado integer default 0,
    primary key(ie_id)
);

create table empleado_pintura (
    emp_id serial,
    emp_nombre character varying,
    emp_cedula character varying,
    emp_telefono character varying,
    emp_direccion character varying,
    emp_cargo character varying,
    emp_borrado integer default 0,
    emp_apellido character varying,
    emp_nombre_completo character varying,
    primary key(emp_id)
);

create table empresa (
    emp_cod serial,
    emp_nombre character varying,
    emp_imagen bytea,
    emp_empresa character varying,
    emp_propietario character varying,
    emp_cedula character varying,
    emp_cedulapropietario character varying,
    emp_vendedornombre character varying,
    emp_vendedorruc character varying,
    emp_vendedornacionalidad character varying,
    emp_vendedorestadocivil character varying,
    emp_borrado integer default 0,
    primary key(emp_cod)
);

create table empresa_terceros (
    empt_id integer default 0,
    empt_descripcion character varying,
    empt_ruc character varying,
    empt_tipo integer default 0,
    empt_fecha character varying,
    empt_fechasistema character varying,
    empt_usuario integer default 0,
    empt_maquina character varying,
    empt_borrado integer default 0
);

create table entra_sale_equipamientos (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0,
    es_venta integer default 0,
    es_usuario integer default 0
);

create table entrasale (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0
);

create table entrasale_chile (
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_borrado integer default 0,
    es_fecha character varying
);

create table entrasale_mrperez (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0,
    es_venta integer default 0,
    es_usuario integer default 0
);

create table entrasale_pintura (
    esp_id serial,
    esp_origen character varying,
    esp_descripcion character varying,
    esp_moneda integer default 0,
    esp_debito double precision default 0,
    esp_credito double precision default 0,
    esp_pc character varying,
    esp_fecha character varying,
    esp_hora character varying,
    esp_borrado integer default 0,
    esp_venta integer default 0,
    esp_usuario integer default 0,
    esp_codigo_operacion integer default 0,
    esp_tipo integer default 0,
    esp_motivoanulacion character varying,
    esp_factura character varying,
    esp_comprobante character varying,
    esp_tipopago double precision default 0,
    primary key(esp_id)
);

create table entrasale_repuestos (
    es_id serial,
    es_borrado integer default 0,
    es_motivoanulacion character varying,
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_venta integer default 0,
    es_usuario integer default 0,
    es_cierre integer default 0,
    primary key(es_id)
);

create table entrasale_sucursal (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0,
    es_venta integer default 0,
    es_usuario integer default 0,
    es_caja integer default 0,
    es_cajero integer default 0,
    es_gasto integer default 0
);

create table entrasalecompra (
    es_id serial,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_descripcion character varying,
    es_borrado integer default 0,
    es_origen character varying,
    es_moneda integer default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    primary key(es_id)
);

create table entrasalecompra_repuestos (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0,
    es_venta integer default 0,
    es_usuario integer default 0
);

create table entrasalecomprareclamo (
    es_origen character varying,
    es_descripcion character varying,
    es_moneda integer default 0,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    es_borrado integer default 0
);

create table entrasalereclamo (
    es_id serial,
    es_debito double precision default 0,
    es_credito double precision default 0,
    es_descripcion character varying,
    es_borrado integer default 0,
    es_origen character varying,
    es_moneda integer default 0,
    es_pc character varying,
    es_fecha character varying,
    es_hora character varying,
    primary key(es_id)
);

create table entrega_aprobar (
    detalle character varying,
    monto double precision default 0,
    moneda character varying,
    id_aprobarventa integer default 0
);

create table escribania (
    esc_codigo integer default 0,
    esc_descripcion character varying,
    esc_fecha character varying,
    esc_borrado integer default 0
);

create table estadocobranza (
    id integer default 0,
    descripcion character varying,
    estado integer default 0
);

create table ficha_mantenimientos (
    man_id integer default 0,
    man_fecha character varying,
    man_venta integer default 0,
    man_cliente character varying,
    man_chasis character varying,
    man_estado integer default 0,
    man_garantiadias integer default 0,
    man_codigoprod integer default 0,
    primary key(man_id)
);

create table ficha_persona_fisica (
    fi_id serial,
    fi_cedula character varying,
    fi_correo character varying,
    fi_direccion character varying,
    fi_propositocomercial integer default 0,
    fi_regimen integer default 0,
    fi_expuesta integer default 0,
    fi_usuario integer default 0,
    fi_pc character varying,
    fi_escritura character varying,
    fi_identificacion1 character varying,
    fi_identificacion2 character varying,
    fi_identificacion3 character varying,
    fi_identificacion4 character varying,
    fi_identificacion5 character varying,
    fi_informacion character varying,
    fi_escribano character varying,
    fi_documento character varying,
    fi_documento2 character varying,
    fi_documento3 character varying,
    fi_documento4 character varying,
    fi_documento5 character varying,
    primary key(fi_id)
);

create table flujo_caja_cierre_cab (
    fc_id serial,
    fc_fecha character varying,
    fc_totalgs double precision default 0,
    fc_totalus double precision default 0,
    fc_total_chapags double precision default 0,
    fc_total_chapaus double precision default 0,
    fc_cotizacion double precision default 0,
    fc_cambiadous double precision default 0,
    fc_usuario integer default 0,
    fc_pc character varying,
    fc_hora character varying,
    fc_sucursal integer default 0,
    fc_fechabd timestamp without time zone default now(),
    primary key(fc_id)
);

create table flujo_caja_cierre_det (
    fd_id_cierre integer default 0,
    fd_nombre character varying,
    fd_montogs double precision default 0,
    fd_monto_us double precision default 0,
    fd_nro_cuentags character varying,
    fd_nro_cuentaus character varying,
    fd_fecha character varying,
    fd_usuario integer default 0,
    fd_cuenta integer default 0,
    fd_tipo integer default 0
);

create table flujo_caja_cuenta (
    fcc_id serial,
    fcc_cuenta integer default 0,
    fcc_monto double precision default 0,
    fcc_fecha character varying,
    fcc_hora character varying,
    fcc_maquina character varying,
    fcc_usuario integer default 0,
    fcc_borrado integer default 0,
    primary key(fcc_id)
);

create table formadepagosaldo (
    cuota double precision default 0,
    detalle character varying,
    moneda character varying,
    credito integer default 0
);

create table formas_pagos (
    fp_id serial,
    fp_descripcion character varying,
    fp_orden integer default 0,
    fp_borrado integer default 0,
    primary key(fp_id)
);

create table funcionariochaperia (
    id integer default 0,
    nombre character varying,
    cedula character varying,
    usuario integer default 0,
    borrado integer default 0,
    primary key(id)
);

create table funcionariocvs (
    id integer default 0,
    nombre character varying,
    borrado integer default 0,
    cedula character varying,
    primary key(id)
);

create table ganancia_perdida (
    gse_id integer default 0,
    gse_borrado integer default 0,
    gse_anulacion character varying,
    gse_chasis character varying,
    gse_cedula character varying,
    gse_monto double precision default 0,
    gse_moneda integer default 0,
    gse_fecha character varying,
    gse_motivo character varying,
    gse_pc character varying,
    gse_usuario integer default 0,
    gse_tipo integer default 0,
    primary key(gse_id)
);

create table garantia_mantenimiento (
    gm_id serial,
    gm_motorestado integer default 0,
    gm_cajaestado integer default 0,
    gm_accesorioestado integer default 0,
    gm_motormeses integer default 0,
    gm_cajameses integer default 0,
    gm_accesoriosmeses integer default 0,
    gm_borrado integer default 0,
    gm_ventacod integer default 0,
    gm_fecha character varying,
    gm_hora character varying,
    gm_usuario integer default 0,
    gm_maquina character varying,
    gm_mantenimientocod integer default 0,
    gm_kilometraje double precision default 0,
    gm_tipo_caja integer default 0,
    primary key(gm_id)
);

create table gasto_otrochapa (
    got_nro integer default 0,
    got_borrado integer default 0,
    got_fecha character varying,
    got_monto double precision default 0,
    got_motivo character varying,
    got_moneda integer default 0,
    got_usuario integer default 0,
    got_caja character varying,
    got_deposito integer default 0,
    got_tipo integer default 0,
    got_ingcaja integer default 0,
    primary key(got_nro)
);

create table gasto_pintura (
    gp_id serial,
    gp_fecha character varying,
    gp_hora character varying,
    gp_monto double precision default 0,
    gp_motivo character varying,
    gp_moneda integer default 0,
    gp_borrado integer default 0,
    gp_usuario integer default 0,
    gp_pc character varying,
    gp_caja integer default 0,
    gp_tipgasto integer default 0,
    gp_numerofactura character varying,
    primary key(gp_id)
);

create table gastos_bobeda (
    gtb_codigo integer default 0,
    gtb_monto double precision default 0,
    gtb_moneda integer default 0,
    gtb_motivo character varying,
    gtb_usuario integer default 0,
    gtb_maquina character varying,
    gtb_fecha character varying,
    gtb_borrado integer default 0,
    gtb_usuarioborrado integer default 0,
    gtb_maquinaborrado character varying,
    gtb_fechaborrado character varying,
    primary key(gtb_codigo)
);

create table gastos_chapa (
    gch_codigo integer default 0,
    gch_chapa integer default 0,
    gch_detalle character varying,
    gch_fecha character varying,
    gch_monto double precision default 0,
    gch_moneda integer default 0,
    gch_borrado integer default 0,
    got_tipo character varying,
    primary key(gch_codigo)
);

create table gastos_vehiculo (
    gv_borrado integer default 0,
    gv_tipo integer default 0,
    gv_codigo integer default 0,
    gv_totalcompra double precision default 0,
    gv_codigogasto integer default 0,
    gv_vehiculo character varying,
    gv_moneda integer default 0,
    gv_estado integer default 0,
    gv_fecha timestamp without time zone,
    gv_detalle character varying,
    gv_monto double precision default 0
);

create table gastosbien (
    gbi_codigo character varying,
    gbi_detalle character varying,
    gbi_monto double precision default 0,
    gbi_fecha character varying,
    gbi_borrado integer default 0,
    gbi_cotizacion double precision default 0
);

create table gastosdeplaya (
    gsp_codigo integer default 0,
    gsp_tipo integer default 0,
    gsp_id serial
);

create table gastoxingreso_balance (
    gib_id serial,
    gib_gasto integer default 0,
    gib_ingreso integer default 0,
    gib_detalle character varying,
    gib_sucursal integer default 0,
    gib_moneda integer default 0,
    gib_borrado integer default 0,
    gib_sumasaldoanterior integer default 0,
    gib_tipo integer default 0,
    primary key(gib_id)
);

create table gestion_cambios_fuente (
    gcf_nro integer default 0,
    gcf_fecha character varying,
    gcf_hora character varying,
    gcf_usuario integer default 0,
    gcf_formulario character varying,
    gcf_tipcambio character varying,
    gcf_descripcion character varying,
    gcf_observacion character varying,
    gcf_duracion character varying,
    gcf_estado integer default 0,
    gcf_prioridad integer default 0,
    primary key(gcf_nro)
);

create table giro_exterior (
    g_id serial,
    g_fecha character varying,
    g_monto_cambiado double precision default 0,
    g_cotizacion_familiar double precision default 0,
    g_total_usd double precision default 0,
    g_diferencia_puntos double precision default 0,
    g_total_perdido double precision default 0,
    g_tablero_mercado double precision default 0,
    g_destino character varying,
    g_observacion character varying,
    g_usuario integer default 0,
    g_maquina character varying,
    g_proveedor integer default 0,
    g_pdf character varying,
    primary key(g_id)
);

create table habitaciones (
    h_codigo integer default 0,
    h_imagen1 bytea,
    h_imagen2 bytea,
    h_imagen3 bytea,
    h_imagen4 bytea,
    h_imagen5 bytea,
    h_imagen6 bytea,
    h_estado integer default 0,
    h_numerohabitacion integer default 0,
    h_tipo integer default 0,
    h_descripcion character varying,
    h_borrado integer default 0,
    h_cantcuartos integer default 0,
    h_costoadicional double precision default 0,
    h_costoespecial double precision default 0,
    h_costoxdia double precision default 0,
    h_costoxhora double precision default 0,
    h_costoxsemana double precision default 0,
    h_especificacionhabitacion character varying,
    h_imghabitacion bytea,
    h_tipohabitacion integer default 0,
    h_ubicacion character varying,
    primary key(h_codigo)
);

create table historial_cambioporcentaje (
    chasis character varying,
    porcentajeanterior double precision default 0,
    montoanterior18 double precision default 0,
    porcentaje double precision default 0,
    monto18 double precision default 0,
    usuario integer default 0,
    fecha character varying
);

create table historial_duenos (
    hdu_chasis character varying,
    hdu_detalle character varying,
    hdu_usuario integer default 0,
    hdu_maquina character varying,
    hdu_fecha character varying,
    hdu_observacion character varying
);

create table historial_producto (
    hp_movimiento character varying,
    hp_cantidad double precision default 0,
    hp_stockant double precision default 0,
    hp_stockact double precision default 0,
    hp_pcosto double precision default 0,
    hp_pventa double precision default 0,
    hp_codigocp character varying,
    hp_nrooperacion character varying,
    hp_usuario integer default 0,
    hp_maquina character varying,
    hp_codprod character varying,
    hp_fecha timestamp without time zone default now()
);

create table historial_responsable (
    hr_id serial,
    hr_credito integer default 0,
    hr_cliente character varying,
    hr_nuevo integer default 0,
    hr_anterior integer default 0,
    hr_fecha character varying,
    hr_hora character varying,
    hr_usuario integer default 0,
    hr_maquina character varying,
    hr_sector character varying,
    hr_mediador integer default 0,
    primary key(hr_id)
);

create table historial_tasas (
    codigo integer default 0,
    tasa double precision default 0,
    entrega double precision default 0,
    usuario integer default 0,
    fecha character varying,
    maquina character varying
);

create table history.hist_gasto (
    codigointerno serial,
    g_usuario integer default 0,
    g_tipgasto integer default 0,
    fecha timestamp without time zone default now(),
    g_nro integer,
    g_fecha character(15),
    g_monto double precision default 0,
    g_motivo character(100),
    g_caja character(50),
    primary key(codigointerno)
);

create table hojacertificacion (
    cliente character varying,
    cedula character varying,
    ruc character varying,
    marca character varying,
    tipo character varying,
    color character varying,
    chasis character varying,
    modelo character varying,
    ano character varying,
    fecha character varying,
    venta double precision default 0
);

create table host (
    id integer default 0,
    host character varying,
    base character varying,
    puerto character varying,
    sena character varying,
    primary key(id)
);

create table host_mrperez (
    mr_id integer default 0,
    mr_host character varying,
    mr_base character varying,
    mr_puerto character varying,
    mr_sena character varying
);

create table host_usados (
    usa_id integer default 0,
    usa_host character varying,
    usa_base character varying,
    usa_puerto character varying,
    usa_sena character varying
);

create table huespedes (
    h_habitacion integer default 0,
    h_recepcion integer default 0
);

create table imagen (
    idvehiculo character varying,
    nombre character varying,
    archivo bytea
);

create table impresion (
    imp_origen character varying,
    imp_observacion character varying,
    imp_codigooperacion integer default 0,
    imp_usuario integer default 0,
    imp_maquina character varying,
    imp_fecha character varying
);

create table incidencia (
    in_id serial,
    in_descripcion character varying,
    in_borrado integer default 0,
    primary key(in_id)
);

create table incidencia_empleados (
    ie_id serial,
    ie_nombre character varying,
    ie_incidencia integer default 0,
    ie_observacion character varying,
    ie_fecha character varying,
    ie_maquina character varying,
    ie_usuario integer default 0,
    ie_borrado integer default 0,
    primary key(ie_id)
);

create table informconf (
    inf_codigo integer default 0,
    inf_cliente character varying,
    inf_estado integer default 0
);

create table ingreso_contratos (
    fecha character varying
);

create table ingreso_egreso_banco (
    ieb_nro serial,
    ieb_descripcion character varying,
    ieb_fecha character varying,
    ieb_hora character varying,
    ieb_usuario integer default 0,
    ieb_maquina character varying,
    ieb_comprobante character varying,
    ieb_tipo integer default 0,
    ieb_tipo_movimiento integer default 0,
    ieb_cuenta integer default 0,
    ieb_monto double precision default 0,
    ieb_cuenta_origen integer default 0,
    ieb_cuenta_destino integer default 0,
    ieb_borrado integer default 0,
    primary key(ieb_nro)
);

create table ingresoegreso (
    ie_fechaelimina character varying,
    ie_maquinaelimina character varying,
    ie_usuarioelimina integer default 0,
    ie_borrado integer default 0,
    ie_motivoelimina character varying,
    ie_origen character varying,
    ie_codoperacion integer default 0,
    ie_descripcion character varying,
    ie_moneda integer default 0,
    ie_debito double precision default 0,
    ie_credito double precision default 0,
    ie_usuario integer default 0,
    ie_pc character varying,
    ie_fecha character varying,
    ie_hora character varying,
    ie_deposito integer default 0,
    ie_chapa integer default 0,
    ie_cierrecaja integer default 0,
    ie_transferenciacaja integer default 0
);

create table ingresoegreso_cierre (
    iec_debito double precision default 0,
    iec_credito double precision default 0,
    iec_saldo double precision default 0,
    iec_moneda integer default 0,
    iec_origen character varying,
    iec_desdehasta character varying,
    iec_usuario integer default 0,
    iec_deposito integer default 0,
    iec_operacion integer default 0
);

create table inspeccions (
    id serial,
    nombre character varying,
    usuario integer default 0,
    fecha character varying,
    borrado integer default 0,
    primary key(id)
);

create table justificacion (
    jus_codigo integer default 0,
    primary key(jus_codigo)
);

create table km_mantenimiento (
    venta_id integer default 0,
    motor character varying,
    caja character varying,
    diferencial character varying,
    fecha character varying
);

create table libro_venta_interes (
    lvi_id serial,
    lvi_timbrado integer default 0,
    lvi_numerofact character varying,
    lvi_fecha character varying,
    lvi_hora character varying,
    lvi_monto double precision default 0,
    lvi_monto10 double precision default 0,
    lvi_monto5 double precision default 0,
    lvi_montoexenta double precision default 0,
    lvi_nrorecibo integer default 0,
    lvi_tipdocumento integer default 0,
    usuario integer default 0,
    lvi_cedula character varying,
    lvi_fechacomprobante character varying,
    lvi_nropago integer default 0,
    primary key(lvi_id)
);

create table liq_seguro (
    lqs_nro integer default 0,
    lqs_gastoid integer default 0,
    lqs_otrosingresos integer default 0,
    lqs_fecha character varying,
    lqs_hora character varying,
    lqs_cantcuota integer default 0,
    lqs_montototal double precision default 0,
    lqs_montogasto double precision default 0,
    lqs_montoganacia double precision default 0,
    lqs_observacion character varying,
    usuariosct integer,
    maquinasct character varying,
    lqs_borrado integer default 0,
    fechasct timestamp without time zone default now(),
    primary key(lqs_nro)
);

create table liq_seguro_det (
    lqsd_idliqseguro integer default 0,
    lqsd_cliente character varying,
    lqsd_numcredito integer default 0,
    lqsd_nropago integer default 0,
    lqsd_nrocuota integer default 0,
    lqsd_nrorecibo integer default 0,
    lqsd_fecha character varying,
    lqsd_monto double precision default 0,
    lqsd_tipo integer default 0,
    lqsd_borrado integer default 0
);

create table liq_totalseguro (
    id integer default 0,
    nrocuota integer default 0,
    monto double precision default 0,
    fecha character varying,
    hora character varying,
    usuario integer default 0,
    maquina character varying,
    primary key(id)
);

create table liquidacion_cvs (
    id serial,
    funcionario integer default 0,
    fecha character varying,
    trabajo double precision default 0,
    adelanto double precision default 0,
    deuda double precision default 0,
    cobrado double precision default 0,
    gastoid integer default 0,
    borrado integer default 0,
    usuario integer default 0,
    fechacarga character varying,
    motivoelimina character varying,
    usuarioelimina integer default 0,
    fechaelimina character varying,
    primary key(id)
);

create table liquidacion_detalle_pago (
    ldp_id_liquidacion integer default 0,
    ldp_id_pago integer default 0,
    ldp_estado integer default 0
);

create table liquidacion_empleado (
    lie_id integer default 0,
    lie_borrado integer default 0,
    lie_usuario integer default 0,
    lie_maquina character varying,
    lie_empleado integer default 0,
    lie_moneda integer default 0,
    lie_creacion timestamp without time zone default now(),
    lie_desde character varying,
    lie_hasta character varying,
    lie_totalcomisiones double precision default 0,
    lie_totalmetas double precision default 0,
    lie_12autos character varying,
    lie_8autos character varying,
    lie_5autos character varying,
    lie_2autos character varying,
    lie_sueldo double precision default 0,
    lie_otroingreso double precision default 0,
    lie_deuda double precision default 0,
    lie_adelanto double precision default 0,
    lie_cobrar double precision default 0,
    lie_descuento double precision default 0,
    primary key(lie_id)
);

create table liquidacion_pago (
    lp_id serial,
    lp_monto double precision default 0,
    lp_fecha_pago character varying,
    lp_maquina character varying,
    lp_usuario integer default 0,
    lp_estado integer default 0,
    lp_id_gasto integer default 0,
    primary key(lp_id)
);

create table liquidacionchapa (
    lic_id integer default 0,
    lic_fecha character varying,
    lic_hora character varying,
    lic_pc character varying,
    lic_usuario integer default 0,
    lic_idotrosgastos integer default 0,
    lic_motivo character varying,
    lic_monto double precision default 0,
    primary key(lic_id, lic_idotrosgastos)
);

create table liquidacionsocioscv (
    lsc_id integer,
    lsc_total double precision default 0,
    lsc_usuario integer default 0,
    lsc_fecha character varying(20),
    lsc_hora character varying(20),
    lsc_maquina character varying(100),
    lsc_borrado integer default 0,
    primary key(lsc_id)
);

create table lista_rescision_judiciales (
    montojudiciales double precision default 0,
    nro double precision default 0,
    fecha character varying
);

create table listado_compras_junio (
    garantia double precision default 0,
    gastolocales double precision default 0,
    desconsolidada double precision default 0,
    flete double precision default 0,
    bl character varying
);

create table listado_pedidopintura (
    nropedido integer default 0,
    prp_proveedorid integer default 0,
    prp_productoid integer default 0,
    proveedor character varying,
    vehiculo character varying,
    observacion character varying,
    fecha character varying,
    prp_nro_pre character varying,
    prd_productos_pinturaid integer default 0,
    prp_codigo character varying,
    pedidopintura character varying,
    cantidad double precision default 0,
    monto double precision default 0,
    total double precision default 0
);

create table listado_pedidorepuesto (
    nropedido integer default 0,
    prp_proveedorid integer default 0,
    prp_productoid integer default 0,
    proveedor character varying,
    vehiculo character varying,
    observacion character varying,
    fecha character varying,
    prp_nro_pre character varying,
    prd_productos_repuestoid integer default 0,
    prr_codigo character varying,
    pedidorepuesto character varying,
    cantidad double precision default 0,
    monto double precision default 0,
    total double precision default 0
);

create table listadobalances (
    lib_id integer default 0,
    lib_fechacarga character varying,
    lib_usuariocarga integer default 0,
    lib_mes integer default 0,
    lib_ano integer default 0,
    lib_estado integer default 0,
    lib_borrado integer default 0,
    lib_observacion character varying,
    lib_cotizacion double precision default 0,
    primary key(lib_id)
);

create table listadobalances_detalle (
    lid_id serial,
    lid_total_activo double precision default 0,
    lid_total_pasivo double precision default 0,
    lid_tipo character varying,
    lid_gastoxingresos integer default 0,
    lid_observacion character varying,
    lid_borrado integer default 0,
    lid_indice character varying,
    lid_color character varying,
    lid_descripcion character varying,
    lid_debito double precision default 0,
    lid_credito double precision default 0,
    lid_listadobalancesid integer default 0,
    lid_moneda integer default 0,
    lid_id_referencia integer default 0,
    lid_saldoanterioactivo double precision default 0,
    lid_saldoanteriopasivo double precision default 0,
    lid_patrimonio integer default 0,
    lid_credito_historial double precision default 0,
    lid_dedito_historial double precision default 0,
    primary key(lid_id)
);

create table listadochile (
    id character varying
);

create table listadojudiciales (
    id integer default 0,
    fecha character varying,
    monto double precision default 0,
    usuariocarga character varying,
    nrocuotagenerado integer default 0,
    nombre character varying,
    cedula character varying,
    motivo character varying,
    venc_borrado integer default 0,
    venc_cancelado integer default 0,
    estadocuenta character varying,
    chasis character varying,
    codigogasto integer default 0
);

create table listanegra (
    ln_cedula character varying,
    ln_borrado integer default 0,
    ln_id character varying,
    ln_motivo character varying,
    ln_fecha date,
    ln_maquina character varying,
    ln_usuario character varying
);

create table localizacion_electrodomestico (
    le_id integer,
    le_detalle character varying,
    le_borrado integer default 0,
    primary key(le_id)
);

create table localizacion_repuesto (
    lr_id serial,
    lr_detalle character varying,
    lr_borrado integer default 0,
    primary key(lr_id)
);

create table manual_balance (
    mb_codigo serial,
    mb_descripcion character varying,
    mb_activo double precision default 0,
    mb_pasivo double precision default 0,
    mb_moneda integer default 0,
    mb_sucursal integer default 0,
    mb_tipo integer default 0,
    mb_borrado integer default 0,
    primary key(mb_codigo)
);

create table marcacionescsv (
    mc_empleado integer default 0,
    mc_inghora1 character varying,
    mc_salhora1 character varying,
    mc_fecha character varying,
    mc_nombre character varying,
    mc_maquina character varying,
    mc_usuario integer default 0
);

create table mediador (
    m_id integer default 0,
    m_codigo integer default 0,
    m_nombre character varying,
    m_estado integer default 0
);

create table modalidad_orden_trabajo (
    mot_id serial,
    mot_descripcion character varying,
    mot_borrado integer default 0,
    primary key(mot_id)
);

create table montorecargacv (
    mrc_id integer default 0,
    mrc_monto double precision default 0,
    mrc_moneda integer default 0,
    mrc_usuario integer default 0,
    mrc_pc character varying,
    mrc_borrado integer default 0,
    mrc_creado character varying,
    primary key(mrc_id)
);

create table movimiento_chasis (
    mch_chasis character varying,
    mch_movimiento character varying,
    mch_motivo character varying,
    mch_fecha character varying,
    mch_hora character varying,
    mch_usuario integer default 0,
    mch_maquina character varying
);

create table movimiento_stock (
    ms_codproducto character varying,
    ms_cantidad double precision default 0,
    ms_ubicacion integer default 0,
    ms_idpro double precision default 0,
    ms_unidad integer default 0,
    ms_cantidad_unidad double precision default 0,
    ms_borrado integer default 0
);

create table movimiento_tipo (
    cc_movimiento integer default 0,
    cc_tipo integer default 0,
    cc_condicion_pago integer default 0,
    cc_borrado integer default 0
);

create table movimientostock (
    ms_chasis character varying,
    ms_motivo character varying,
    ms_fecha character varying,
    ms_maquina character varying,
    ms_usuario integer default 0,
    ms_stock integer default 0,
    ms_tipo character varying
);

create table notacredito_detalle (
    ncd_id serial,
    ncd_codigo integer default 0,
    ncd_chasis character varying,
    ncd_detalle character varying,
    ncd_cantidad double precision default 0,
    ncd_precio double precision default 0,
    ncd_5precio double precision default 0,
    ncd_10precio double precision default 0,
    ncd_0precio double precision default 0,
    primary key(ncd_id)
);

create table notacreditos (
    ncr_codigo integer default 0,
    ncr_fecha character varying,
    ncr_moneda integer default 0,
    ncr_cedula character varying,
    ncr_nrodocumento character varying,
    ncr_timbrado character varying,
    ncr_condicion integer default 0,
    ncr_empresa integer default 0,
    ncr_aplicaa character varying,
    ncr_total double precision default 0,
    ncr_5total double precision default 0,
    ncr_10total double precision default 0,
    ncr_exentatotal double precision default 0,
    ncr_usuario integer default 0,
    ncr_maquina character varying,
    ncr_borrado integer default 0,
    ncr_usuarioborrado integer default 0,
    ncr_maquinaborrado character varying,
    ncr_fechaborrado character varying,
    primary key(ncr_codigo)
);

create table online.creditos_migracion (
    id integer default 0,
    fecha character varying,
    descripcion character varying,
    moneda character varying,
    estado character varying,
    cedula character varying,
    observacion character varying,
    fechaactualizacion character varying,
    borrado integer default 0,
    migracion integer default 0,
    usuario integer default 0,
    maquina character varying,
    nuevo integer default 0
);

create table online.cuotas_migracion (
    id integer default 0,
    total double precision default 0,
    entrega double precision default 0,
    numerocuota integer default 0,
    fechavencimiento character varying,
    estado character varying,
    saldo double precision default 0,
    fechapago character varying,
    credito integer default 0,
    borrado integer default 0,
    migracion integer default 0,
    usuario integer default 0,
    maquina character varying,
    nuevo integer default 0
);

create table online.stock_migracion (
    id integer default 0,
    modelo character varying,
    ano character varying,
    color character varying,
    chasis character varying,
    observacion character varying,
    entregaminima double precision default 0,
    contado3meses double precision default 0,
    meses12 double precision default 0,
    meses18 double precision default 0,
    contado double precision default 0,
    costo double precision default 0,
    estado character varying,
    sena character varying,
    sucursal character varying,
    ubicacion character varying,
    fechaactualizacion character varying,
    borrado integer default 0,
    migracion integer default 0,
    usuario integer default 0,
    maquina character varying,
    nuevo integer default 0
);

create table orden_tipo_trabajo (
    or_tip_id serial,
    or_tip_nombre character varying,
    or_tip_precio double precision default 0,
    or_tip_categoria integer default 0,
    or_tip_borrado integer default 0,
    primary key(or_tip_id)
);

create table orden_trabajos_grupal (
    org_id serial,
    org_usuario integer default 0,
    org_responsable character varying,
    primary key(org_id)
);

create table ordentrabajos (
    id serial,
    detalle character varying,
    responsable character varying,
    resposableid integer default 0,
    estado integer default 0,
    prioridad integer default 0,
    fecha character varying,
    hora character varying,
    cliente character varying,
    chasis character varying,
    vehiculo character varying,
    vendedor character varying,
    recibe character varying,
    fecharetiro character varying,
    cambiovolante character varying,
    tipoorden character varying,
    nombre character varying,
    celular character varying,
    lugar character varying,
    calificacion integer default 0,
    motivocalificacion character varying,
    horaentrada character varying,
    horasalida character varying,
    usuario integer default 0,
    modalidad integer default 0,
    comision double precision default 0,
    elnonix character varying,
    idgrupo integer default 0,
    borrado integer default 0,
    primary key(id)
);

create table origen_vehiculo (
    orv_codigo integer default 0,
    orv_descripcion character varying,
    orv_estado integer default 0,
    primary key(orv_codigo)
);

create table otros_ingresos (
    oi_codigo serial,
    oi_borrado integer default 0,
    oi_factura character varying,
    oi_detalle character varying,
    oi_fecha date,
    oi_monto double precision default 0,
    oi_tipo integer default 0,
    oi_moneda integer default 0,
    oi_usuario integer default 0,
    oi_operacion integer default 0,
    oi_caja integer default 0,
    oi_creditoid integer default 0,
    primary key(oi_codigo)
);

create table otros_ingresos_pintura (
    ip_id serial,
    ip_factura character varying,
    ip_detalle character varying,
    ip_fecha character varying,
    ip_hora character varying,
    ip_monto double precision default 0,
    ip_tipo integer default 0,
    ip_borrado integer default 0,
    ip_moneda integer default 0,
    ip_usuario integer default 0,
    ip_pc character varying,
    ip_caja integer default 0,
    primary key(ip_id)
);

create table otros_ingresoss (
    oi_tipo integer default 0,
    oi_moneda integer default 0,
    oi_monto double precision default 0,
    oi_fecha date,
    oi_borrado integer default 0
);

create table otrosingreso_bobeda (
    oib_codigo integer default 0,
    oib_monto double precision default 0,
    oib_moneda integer default 0,
    oib_motivo character varying,
    oib_usuario integer default 0,
    oib_maquina character varying,
    oib_fecha character varying,
    oib_borrado integer default 0,
    oib_usuarioborrado integer default 0,
    oib_maquinaborrado character varying,
    oib_fechaborrado character varying,
    primary key(oib_codigo)
);

create table p_combustible (
    pc_codigo bigint default 0,
    pc_descripcion character varying,
    pc_referencia character varying,
    primary key(pc_codigo)
);

create table pagar_cvs (
    id integer default 0,
    total double precision default 0,
    fecha character varying,
    estadopago character varying,
    nombre character varying,
    liquidacionsocio integer default 0,
    chasis character varying,
    empleado integer default 0,
    cantidadpieza double precision default 0,
    entrega double precision default 0,
    saldo double precision default 0,
    fechaultimaentrega character varying,
    estados character varying,
    estado character varying,
    tipotrabajo integer default 0,
    comision double precision default 0,
    observacion character varying,
    manoobra double precision default 0,
    diferencia double precision default 0,
    encuerinado double precision default 0,
    tornero double precision default 0,
    material double precision default 0,
    nogal double precision default 0,
    reclamo double precision default 0,
    estado_manoobra integer default 0,
    estado_diferencia integer default 0,
    estado_encuerinado integer default 0,
    estado_tornero integer default 0,
    estado_material integer default 0,
    estado_nogal integer default 0,
    estado_reclamo integer default 0,
    marcado boolean,
    otros double precision default 0,
    estado_otros integer default 0,
    otrocomision double precision default 0,
    estado_otrocomision integer default 0,
    precioventa double precision default 0,
    liquidacionsocionro integer default 0
);

create table pagaregenerado (
    pag_credito double precision default 0,
    pag_nro character varying,
    pag_fechavencimiento character varying,
    pag_monto double precision default 0,
    pag_deposito integer default 0,
    pag_usuario integer default 0,
    pag_maquina character varying,
    pag_estado integer default 0,
    pag_usuario_entrega integer default 0,
    pag_fecha_entrega character varying,
    pag_hora_entrega character varying,
    pag_pc_entrega character varying,
    pag_fecha_sistema_entrega timestamp without time zone,
    pag_ubicacion integer default 0,
    pag_fisico integer default 0,
    pag_id serial,
    pag_anulado integer default 0
);

create table pagaregenerado_manual (
    pgm_estado integer default 0,
    pgm_usuario_entrga integer default 0,
    pgm_fecha_entrtega character varying,
    pgm_hora_entrtega character varying,
    pgm_codigoventa integer default 0,
    pgm_nro integer default 0,
    pgm_fecha character varying,
    pgm_monto double precision default 0,
    pgm_ubicacion integer default 0,
    pgm_borrado integer default 0,
    pgm_usuario integer default 0,
    pgm_pc character varying
);

create table pago_compra (
    pcom_id serial,
    pcom_borrado integer default 0,
    pcom_detalle_compra integer default 0,
    pcom_total double precision default 0,
    pcom_moneda integer default 0,
    pcom_chasis character varying,
    pcom_nro_cancelacion character varying,
    pcom_fecha character varying,
    pcom_hora character varying,
    pcom_usuario integer default 0,
    pcom_pc character varying,
    pcom_nro_pago integer default 0,
    primary key(pcom_id)
);

create table pago_compras (
    pc_id serial,
    pc_proveedor integer default 0,
    pc_bl character varying,
    pc_contenedor character varying,
    pc_costoflete double precision default 0,
    pc_desconsolidada double precision default 0,
    pc_garantia double precision default 0,
    pc_docpagajapon double precision default 0,
    pc_comihansa double precision default 0,
    pc_cominestor double precision default 0,
    pc_comicontenedor double precision default 0,
    pc_comijose double precision default 0,
    pc_montototalcomi double precision default 0,
    pc_fechapago character varying,
    pc_usuario integer default 0,
    pc_maquina character varying,
    pc_cantidad integer default 0,
    pc_estado_pago integer default 0,
    pc_fecha_pagado character varying,
    primary key(pc_id)
);

create table pago_compras_detalle (
    id_pago_compras integer default 0,
    pcd_chasis character varying,
    pcd_id_detalle_compra integer default 0,
    pcd_flete double precision default 0,
    pcd_garantia double precision default 0,
    pcd_desconsolidada double precision default 0,
    pcd_evelyn double precision default 0,
    pcd_gastos_locales double precision default 0
);

create table pago_forma_pago (
    pg_id serial,
    pg_pago integer default 0,
    pg_forma_pago integer default 0,
    pg_moneda integer default 0,
    pg_monto_abonado double precision default 0,
    primary key(pg_id)
);

create table pago_pedidopintura (
    ppr_id serial,
    ppr_monto double precision default 0,
    ppr_cantidad double precision default 0,
    ppr_usuario integer default 0,
    ppr_fecha character varying,
    ppr_maquina character varying,
    ppr_borrado integer default 0,
    primary key(ppr_id)
);

create table pago_pedidopinturadetalle (
    ppd_pago integer default 0,
    ppd_pedidodetalle integer default 0
);

create table pago_pedidorepuesto (
    ppr_id serial,
    ppr_monto double precision default 0,
    ppr_cantidad double precision default 0,
    ppr_usuario integer default 0,
    ppr_fecha character varying,
    ppr_maquina character varying,
    ppr_borrado integer default 0,
    primary key(ppr_id)
);

create table pago_pedidorepuestodetalle (
    ppd_pago integer default 0,
    ppd_pedidodetalle integer default 0
);

create table pago_rescision (
    pr_id serial,
    pr_gasto integer default 0,
    pr_monto character varying,
    pr_credito integer default 0,
    pr_cliente character varying,
    pr_moneda integer default 0,
    pr_fecha character varying,
    pr_hora character varying,
    pr_usuario integer default 0,
    pr_pc character varying,
    pr_fechabd character varying,
    pr_usario_caja character varying,
    pr_borrado integer default 0,
    pr_anulacion character varying,
    primary key(pr_id)
);

create table pagocambiovolante (
    pgc_id integer default 0,
    pgc_codigo integer default 0,
    pgc_monto double precision default 0,
    pgc_fecha character varying,
    pgc_usuario integer default 0,
    pgc_maquina character varying,
    pgc_borrado integer default 0,
    pgc_chasis character varying,
    pgc_codigo_gasto integer default 0,
    pgc_tipos character varying,
    pgc_codigoliquidacion integer default 0,
    primary key(pgc_id)
);

create table pagochapa (
    pcha_id integer default 0,
    pcha_fecha character varying,
    pcha_total double precision default 0,
    pcha_cantidadchapa integer default 0,
    pcha_maquina character varying,
    pcha_usuario integer default 0,
    pcha_borrado integer default 0,
    primary key(pcha_id)
);

create table pagochapadetalle (
    pcde_codigo integer default 0,
    pcde_fecha character varying,
    pcde_chasis character varying,
    pcde_cliente character varying,
    pcde_tipo character varying,
    pcde_monto double precision default 0,
    pcde_fechapago character varying,
    pcde_saldo double precision default 0
);

create table pagochaperia (
    pgc_id integer default 0,
    pgc_borrado integer default 0,
    pgc_codigo integer default 0,
    pgc_monto double precision default 0,
    pgc_fecha character varying,
    pgc_usuario integer default 0,
    pgc_maquina character varying,
    pgc_chasis character varying,
    pgc_codigo_gasto integer default 0,
    pgc_cabecera character varying,
    primary key(pgc_id)
);

create table pagochaperia_cabecera (
    pcc_id integer default 0,
    pcc_empleado integer default 0,
    pcc_monto double precision default 0,
    pcc_deuda double precision default 0,
    pcc_adelanto double precision default 0,
    pcc_cobro double precision default 0,
    pcc_cantidad integer default 0,
    pcc_fecha character varying,
    pcc_hora character varying,
    pcc_maquina character varying,
    pcc_usuario integer default 0,
    pcc_borrado integer default 0,
    pcc_gasto integer default 0,
    pcc_norecargar integer default 0,
    pcc_noingresaencaja integer default 0,
    primary key(pcc_id)
);

create table pagocomision (
    pagc_borrado integer default 0,
    pagc_chasis character varying,
    pagc_fechapago character varying,
    pagc_horapago character varying,
    pagc_vendedor integer default 0,
    pagc_moneda integer default 0,
    pagc_monto double precision default 0,
    pagc_maquina character varying,
    pagc_usuariopago integer default 0,
    pagc_nroliquidacion integer default 0
);

create table pagofactura (
    pf_borrado integer default 0,
    pf_numfact character varying
);

create table pagolavadero (
    pgc_id integer default 0,
    pgc_codigo integer default 0,
    pgc_monto double precision default 0,
    pgc_fecha character varying,
    pgc_usuario integer default 0,
    pgc_maquina character varying,
    pgc_borrado integer default 0,
    pgc_chasis character varying,
    primary key(pgc_id)
);

create table pagos (
    pag_id serial,
    pag_fecha character varying,
    pag_hora character varying,
    pag_total double precision default 0,
    pag_usuario integer default 0,
    pag_obs character varying,
    pag_maquina character varying,
    pag_entrega double precision default 0,
    pag_vuelto double precision default 0,
    pag_movimiento_tipo integer default 0,
    pag_borrado integer default 0,
    primary key(pag_id)
);

create table pagos_elnonix (
    pcv_fechapago character varying,
    pcv_horapago character varying,
    pcv_monto double precision default 0,
    pcv_tipo integer default 0,
    pcv_usuariopago integer default 0,
    pcv_maquina character varying,
    pcv_borrado integer default 0,
    pcv_codigo integer default 0,
    pcv_maquinaborrado character varying,
    pcv_motivo character varying,
    pcv_id serial
);

create table pagosrecibos (
    nropago integer default 0,
    nrocuota integer default 0,
    monto double precision default 0,
    fecha character varying,
    credito integer default 0
);

create table pagoventa_global (
    pg_id serial,
    pg_efectivo double precision default 0,
    pg_banco integer default 0,
    pg_monto_banco double precision default 0,
    pg_numero character varying,
    pg_debito double precision default 0,
    pg_debito_numero character varying,
    pg_credito double precision default 0,
    pg_credito_numero character varying,
    pg_venta integer default 0,
    pg_fecha character varying,
    pg_hora character varying,
    pg_moneda integer default 0,
    pg_usuario integer default 0,
    pg_pc character varying,
    pg_cliente character varying,
    pg_tipo_negocio integer default 0,
    pg_cheque double precision default 0,
    primary key(pg_id)
);

create table partida_arancelaria (
    pa_nombre character varying,
    pa_valor double precision default 0
);

create table patrimonio_balance (
    pb_codigo serial,
    pb_descripcion character varying,
    pb_activo double precision default 0,
    pb_pasivo double precision default 0,
    pb_moneda integer default 0,
    pb_sucursal integer default 0,
    pb_tipo integer default 0,
    pb_borrado integer default 0,
    primary key(pb_codigo)
);

create table pedidopagare (
    id serial,
    estado integer default 0,
    fechaentregado character varying,
    horaentregado character varying,
    usuarioentregado integer default 0,
    maquinaentregado character varying,
    credito integer default 0,
    fecha character varying,
    hora character varying,
    usuario integer default 0,
    maquina character varying,
    borrado integer default 0,
    primary key(id)
);

create table pedidopintura (
    prp_id serial,
    prp_proveedorid integer default 0,
    prp_productoid integer default 0,
    prp_observacion character varying,
    prp_usuario integer default 0,
    prp_fecha character varying,
    prp_maquina character varying,
    prp_borrado integer default 0,
    prp_nro_pre character varying,
    prp_pendiente_carga integer default 0,
    prp_total double precision default 0,
    prp_factura character varying,
    primary key(prp_id)
);

create table pedidopintura_detalle (
    prd_id serial,
    prd_estado integer default 0,
    prd_gasto integer default 0,
    prd_liquidado integer default 0,
    prd_pedidopinturaid integer default 0,
    prd_productos_pinturaid integer default 0,
    prd_cantidad double precision default 0,
    prd_precio double precision default 0,
    prd_total double precision default 0,
    prd_condicioncompra integer default 0,
    prd_borrado integer default 0,
    prd_entrega double precision default 0,
    primary key(prd_id)
);

create table pedidorepuesto (
    prp_id serial,
    prp_proveedorid integer default 0,
    prp_productoid integer default 0,
    prp_observacion character varying,
    prp_usuario integer default 0,
    prp_fecha character varying,
    prp_maquina character varying,
    prp_borrado integer default 0,
    prp_nro_pre character varying,
    prp_pendiente_carga integer default 0,
    prp_total double precision default 0,
    prp_factura character varying,
    primary key(prp_id)
);

create table pedidorepuesto_detalle (
    prd_id serial,
    prd_estado integer default 0,
    prd_gasto integer default 0,
    prd_liquidado integer default 0,
    prd_pedidorepuestoid integer default 0,
    prd_productos_repuestoid integer default 0,
    prd_cantidad double precision default 0,
    prd_precio double precision default 0,
    prd_total double precision default 0,
    prd_condicioncompra integer default 0,
    prd_borrado integer default 0,
    prd_entrega double precision default 0,
    primary key(prd_id)
);

create table pedidoscompracab (
    cpc_codigo serial,
    cpc_proveedor integer default 0,
    cpc_fecha character varying,
    cpc_usuario integer default 0,
    cpc_total double precision default 0,
    cpc_fechallegada character varying,
    primary key(cpc_codigo)
);

create table pedidoscompradet (
    cp_orden integer default 0,
    cp_codprod character varying,
    cp_cantidad double precision default 0,
    cp_costo double precision default 0,
    cp_stockant integer default 0
);

create table pedidoskm10 (
    pd_id serial,
    pd_borrado integer default 0,
    pd_motivo character varying,
    pd_usu_anulacion integer default 0,
    pd_estado integer default 0,
    pd_recibido integer default 0,
    pd_precio_recibido double precision default 0,
    pd_id_producto integer default 0,
    pd_cantidad integer default 0,
    pd_chasis character varying,
    pd_usuario integer default 0,
    pd_maquina character varying,
    pd_fecha_pedido character varying,
    pd_vehiculo character varying,
    pd_precio double precision default 0,
    pd_proveedor integer default 0,
    pd_area integer default 0,
    pd_factura character varying,
    primary key(pd_id)
);

create table pendiente_seguro (
    ps_nro_credito integer default 0,
    ps_monto double precision default 0,
    ps_moneda integer default 0,
    ps_fecha character varying,
    ps_maquina character varying,
    ps_estado integer default 0,
    ps_borrado integer default 0,
    ps_usuario integer default 0
);

create table pendientecobro_mantenimiento (
    total double precision default 0,
    moneda character varying
);

create table perdida_pintura (
    pp_idproducto integer default 0,
    pp_codigo character varying,
    pp_cantidad double precision default 0,
    pp_fecha character varying,
    pp_usuario integer default 0,
    pp_maquina character varying
);

create table perdidayexoracion (
    pye_codigo integer default 0,
    pye_tipo integer default 0,
    pye_id serial
);

create table pre_judiciales (
    pre_id serial,
    pre_empleado integer default 0,
    pre_empleado2 integer default 0,
    pre_km_inicial double precision default 0,
    pre_total double precision default 0,
    pre_fecha character varying,
    pre_hora character varying,
    pre_usuario integer default 0,
    pre_pc character varying,
    pre_estado integer default 0,
    pre_borrado integer default 0,
    pre_url character varying,
    primary key(pre_id)
);

create table pre_judiciales_detalle (
    dpr_pre_judiciales integer default 0,
    dpr_cliente character varying,
    dpr_cantidad double precision default 0,
    dpr_precio double precision default 0,
    dpr_total double precision default 0,
    dpr_unidad character varying,
    dpr_ubicacion character varying,
    dpr_tipo_gasto integer default 0,
    dpr_chasis character varying,
    dpr_ubicacion_vehiculo integer default 0,
    dpr_estado integer default 0,
    dpr_borrado integer default 0,
    dpr_tipo integer default 0
);

create table precio_origen (
    po_id serial,
    po_modelo character varying,
    po_ano character varying,
    po_monto double precision default 0,
    po_prefijo character varying,
    po_motor character varying,
    po_borrado integer default 0,
    primary key(po_id)
);

create table precios (
    pp_codprod character varying,
    pp_proveedor integer default 0,
    pp_codigo integer default 0,
    pp_precio double precision default 0,
    pp_cantidad double precision default 0,
    pp_fecha timestamp without time zone default now(),
    pp_borrado integer default 0
);

create table prestamobancario (
    prb_id serial,
    prb_bancoid integer default 0,
    prb_detalle character varying,
    prb_moneda integer default 0,
    prb_fechaoperacion character varying,
    prb_total double precision default 0,
    prb_entregado double precision default 0,
    prb_cantcuota integer default 0,
    prb_fechainicio character varying,
    prb_maquina character varying,
    prb_usuario integer default 0,
    prb_cancelado integer default 0,
    prb_borrado integer default 0,
    prb_cuotasininteres double precision default 0,
    prb_interes double precision default 0,
    primary key(prb_id)
);

create table prestamobancario_detalle (
    prd_id serial,
    prd_cuotasininteres double precision default 0,
    prd_interes double precision default 0,
    prd_monto double precision default 0,
    prd_prestamobancarioid integer default 0,
    prd_cuota integer default 0,
    prd_fechavencimiento character varying,
    prd_entregado double precision default 0,
    prd_cancelado integer default 0,
    prd_borrado integer default 0,
    primary key(prd_id)
);

create table presupuesto (
    pr_nro integer default 0,
    pr_fecha character varying,
    pr_hora character varying,
    pr_cliente character varying,
    pr_total double precision default 0,
    pr_descuento double precision default 0,
    pr_dolar double precision default 0,
    pr_real double precision default 0,
    pr_peso double precision default 0,
    pr_euro double precision default 0,
    pr_vendedor integer default 0,
    pr_usuario integer default 0,
    pr_totalitem double precision default 0,
    pr_borrado integer default 0
);

create table presupuesto_confcomision (
    pcc_id integer default 0,
    pcc_marca character varying,
    pcc_minimo double precision default 0,
    pcc_maximo double precision default 0
);

create table presupuesto_entrega (
    pen_tipooperacion character varying,
    pen_id integer default 0,
    pen_detalle character varying,
    pen_venta integer default 0,
    pen_montocargado double precision default 0,
    pen_monto double precision default 0,
    pen_moneda integer default 0,
    pen_borrado integer default 0,
    pen_usuario integer default 0,
    pen_maquina character varying,
    pen_fechadecreacion character varying
);

create table presupuesto_venta (
    prv_chasistercero character varying,
    prv_detalletercero character varying,
    prv_clientetercero character varying,
    prv_montotercero double precision default 0,
    prv_monto_gasto double precision default 0,
    prv_detalle_gasto character varying,
    prv_vehiculotercero integer default 0,
    prv_id integer default 0,
    prv_cedula character varying,
    prv_borrado integer default 0,
    prv_estado integer default 0,
    prv_nroliquidacion integer default 0,
    prv_comisioncobrada integer default 0,
    prv_fecha character varying,
    prv_vehiculo character varying,
    prv_total double precision default 0,
    prv_entregaminima double precision default 0,
    prv_entregatotal double precision default 0,
    prv_vendedor integer default 0,
    prv_cantidadcuota integer default 0,
    prv_saldo double precision default 0,
    prv_tecero integer default 0,
    prv_formadepago double precision default 0,
    prv_comisionmoneda integer default 0,
    prv_comision double precision default 0
);

create table presupuestochapa (
    prc_id integer default 0,
    prc_estadointerdiccion integer default 0,
    prc_estadoverificacion integer default 0,
    prc_estadotasajudicial integer default 0,
    prc_estadoinscripcion integer default 0,
    prc_estadotasafija integer default 0,
    prc_estadointeresbancario integer default 0,
    prc_estadojudicialprenda integer default 0,
    prc_estadoroggio integer default 0,
    prc_estadoescribano integer default 0,
    prc_estadowilmar integer default 0,
    prc_estadootrosurgimiento integer default 0,
    prc_estadocantidadcedula integer default 0,
    prc_borrado integer default 0,
    prc_totalinterdiccion double precision default 0,
    prc_totalverificacion double precision default 0,
    prc_totaltasajudicial double precision default 0,
    prc_totalinscripcion double precision default 0,
    prc_totaltasafija double precision default 0,
    prc_interesbancario double precision default 0,
    prc_totaljudicialprenda double precision default 0,
    prc_totalroggio double precision default 0,
    prc_totalescribano double precision default 0,
    prc_totalwilmar double precision default 0,
    prc_totalotrosurgimiento double precision default 0,
    prc_totalcantidadcedula double precision default 0,
    prc_creditos double precision default 0,
    prc_total double precision default 0,
    prc_chasis character varying,
    prc_fecha character varying,
    prc_usuario integer default 0,
    prc_pc character varying,
    prc_deposito integer default 0,
    prc_montointerdiccion double precision default 0,
    prc_cantidadinterdiccion double precision default 0,
    prc_montotasajudicial double precision default 0,
    prc_montotasajudicialprenda double precision default 0,
    prc_cantidadcedula double precision default 0,
    prc_totaldominio double precision default 0,
    prc_estadodominio integer default 0,
    primary key(prc_id)
);

create table presupuestos_pintura (
    pres_datos character varying,
    pres_cliente character varying,
    pres_ruc character varying,
    pres_usuario integer default 0,
    pres_pc character varying,
    pres_fecha character varying,
    pres_hora character varying
);

create table prod_marca (
    m_codigo serial,
    m_fecha character varying,
    m_descripcion character varying,
    m_borrado integer default 0,
    primary key(m_codigo)
);

create table produccion_cab (
    pcab_id serial,
    pcab_fecha character varying,
    pcab_cantidad double precision default 0,
    pcab_obs character varying,
    pcab_total double precision default 0,
    pcab_usuario integer default 0,
    pcab_maquina character varying,
    pcab_codproducto character varying,
    pcab_recipiente integer default 0,
    pcab_vendido integer default 0,
    pcab_borrado integer default 0,
    primary key(pcab_id)
);

create table produccion_det (
    pdet_id serial,
    pdet_idproduccion integer default 0,
    pdet_idreceta integer default 0,
    pdet_detalle character varying,
    pdet_cantidad double precision default 0,
    pdet_total double precision default 0,
    pdet_codbarra character varying,
    primary key(pdet_id)
);

create table produccion_insumos (
    ipro_id serial,
    ipro_idproduccion integer default 0,
    ipro_idreceta integer default 0,
    idpro_codigoreceta character varying,
    idpro_detareceta character varying,
    idpro_fecha character varying,
    idpro_borrado integer default 0,
    primary key(ipro_id)
);

create table producto_imagen (
    pri_codproducto character varying,
    pri_archivo bytea,
    pri_nombre character varying,
    pri_nro character varying
);

create table productos_calvofen (
    prc_cod integer default 0,
    prc_codigo character varying,
    prc_descripcion character varying,
    prc_stock double precision default 0,
    prc_stockminimo double precision default 0,
    prc_compra double precision default 0,
    prc_venta1 double precision default 0,
    prc_venta2 double precision default 0,
    prc_usuario integer default 0,
    prc_fechaingreso character varying,
    prc_maquina character varying,
    prc_borrado integer default 0,
    prc_deposito integer default 0,
    prc_usuariomodificado integer default 0,
    prc_fechamodificado character varying,
    prc_maquinamodificado character varying,
    primary key(prc_cod)
);

create table productos_electrodomestico (
    pre_codigo character varying,
    pre_descripcion character varying,
    pre_stock double precision default 0,
    pre_stockminimo double precision default 0,
    pre_compra double precision default 0,
    pre_venta1 double precision default 0,
    pre_venta2 double precision default 0,
    pre_usuariomodificado integer default 0,
    pre_fechamodificado character varying,
    pre_maquinamodificado character varying,
    pre_borrado integer default 0,
    pre_ubicacion integer default 0,
    pre_proveedor integer default 0,
    pre_observacion character varying,
    pre_venta3 double precision default 0,
    pre_tipo integer default 0,
    pre_localizacion integer default 0,
    pre_caracteristicas character varying,
    pre_usuario integer default 0,
    pre_fechaingreso character varying,
    pre_maquina character varying,
    pre_deposito integer default 0,
    pre_id serial
);

create table productos_equipamientos (
    pe_id serial,
    pe_borrado integer default 0,
    pe_stock double precision default 0,
    pe_codigo_barra character varying,
    pe_descripcion character varying,
    pe_stockminimo double precision default 0,
    pe_compra double precision default 0,
    pe_venta1 double precision default 0,
    pe_venta2 double precision default 0,
    pe_usuario integer default 0,
    pe_fechaingreso character varying,
    pe_maquina character varying,
    pe_usuariomodificado integer default 0,
    pe_fechamodificado character varying,
    pe_maquinamodificado character varying,
    pe_deposito integer default 0,
    pe_reserva integer default 0,
    pe_aro integer default 0,
    primary key(pe_id)
);

create table productos_mrperez (
    prm_cod integer default 0,
    prm_borrado integer default 0,
    prm_usuariomodificado integer default 0,
    prm_fechamodificado character varying,
    prm_maquinamodificado character varying,
    prm_descripcion character varying,
    prm_stock double precision default 0,
    prm_stockminimo double precision default 0,
    prm_compra double precision default 0,
    prm_venta1 double precision default 0,
    prm_venta2 double precision default 0,
    prm_venta3 double precision default 0,
    prm_observacion character varying,
    prm_inventario integer default 0,
    prm_codigo character varying,
    prm_usuario integer default 0,
    prm_fechaingreso character varying,
    prm_maquina character varying,
    prm_categoria integer default 0,
    primary key(prm_cod)
);

create table productos_pintura (
    prp_cod integer default 0,
    prp_codigo character varying,
    prp_descripcion character varying,
    prp_stock double precision default 0,
    prp_borrado integer default 0,
    prp_cantunidad double precision default 0,
    prp_compra double precision default 0,
    prp_totalunidad double precision default 0,
    prp_unidad integer default 0,
    prp_tipo integer default 0,
    prp_categoria integer default 0,
    prp_venta1 double precision default 0,
    prp_venta2 double precision default 0,
    prp_venta3 double precision default 0,
    prp_stockminimo double precision default 0,
    prp_fechaingreso character varying,
    prp_fechamodificado character varying,
    prp_inventario integer default 0
);

create table productos_repuesto (
    prr_cod integer default 0,
    prr_impreso integer default 0,
    prr_stock double precision default 0,
    prr_compra double precision default 0,
    prr_borrado integer default 0,
    prr_codigo character varying,
    prr_descripcion character varying,
    prr_stockminimo double precision default 0,
    prr_venta1 double precision default 0,
    prr_venta2 double precision default 0,
    prr_venta3 double precision default 0,
    prr_usuario integer default 0,
    prr_fechaingreso character varying,
    prr_maquina character varying,
    prr_usuariomodificado integer default 0,
    prr_fechamodificado character varying,
    prr_maquinamodificado character varying,
    prr_deposito integer default 0,
    prr_ubicacion integer default 0,
    prr_proveedor integer default 0,
    prr_observacion character varying,
    prr_estado integer default 0,
    prr_tipo integer default 0,
    prr_cod_original character varying,
    prr_localizacion integer default 0,
    primary key(prr_cod)
);

create table productos_tallerkm10 (
    prt_stock integer default 0,
    prt_codigo_barra character varying,
    prt_descripcion character varying,
    prt_stock_minimo integer default 0,
    prt_precio_compra double precision default 0,
    prt_precio_venta double precision default 0,
    prt_id_area integer default 0,
    prt_proveedor integer default 0,
    prt_fecha_registro character varying,
    prt_maquina character varying,
    prt_usuario integer default 0,
    prt_borrado integer default 0,
    prt_id_producto integer default 0
);

create table promesa_pago (
    pp_id integer default 0,
    pp_clicedula character varying,
    pp_observacion character varying,
    pp_usuario integer default 0,
    pp_borrado integer default 0,
    pp_fecfijada character varying,
    fechasct timestamp without time zone default now(),
    usuariosct integer,
    pp_operacion integer default 0,
    pp_credito integer default 0,
    maquinasct character varying
);

create table proveedor_electrodomestico (
    pre_id integer default 0,
    pre_ruc character varying,
    pre_nombre character varying,
    pre_observacion character varying,
    pre_borrado integer default 0,
    pre_maquina character varying,
    pre_usuario integer default 0,
    pre_fecha character varying
);

create table proveedor_pintura (
    prr_id serial,
    prr_ruc character varying,
    prr_nombre character varying,
    prr_observacion character varying,
    prr_borrado integer default 0,
    prr_maquina character varying,
    prr_usuario integer default 0,
    prr_fecha character varying,
    primary key(prr_id)
);

create table proveedor_respuesto (
    prr_id serial,
    prr_ruc character varying,
    prr_nombre character varying,
    prr_observacion character varying,
    prr_borrado integer default 0,
    prr_maquina character varying,
    prr_usuario integer default 0,
    prr_fecha character varying,
    primary key(prr_id)
);

create table proveedor_respuestokm10 (
    prr_id serial,
    prr_ruc character varying,
    prr_nombre character varying,
    prr_observacion character varying,
    prr_borrado integer default 0,
    prr_maquina character varying,
    prr_usuario integer default 0,
    prr_fecha character varying,
    primary key(prr_id)
);

create table proveedors (
    id integer default 0,
    nombre character varying,
    observacion character varying,
    borrado integer default 0,
    maquina character varying,
    usuario integer default 0,
    fecha character varying,
    primary key(id)
);

create table rca (
    rca_id serial,
    rca_descripcion character varying,
    rca_borrado integer default 0,
    primary key(rca_id)
);

create table recepcionhotel (
    rec_habitaciones integer default 0,
    rec_costcarrito double precision default 0,
    rec_codigo integer default 0,
    rec_borrado integer default 0,
    rec_estado integer default 0,
    rec_adicional double precision default 0,
    rec_cantdias integer default 0,
    rec_descuento double precision default 0,
    rec_encargado integer default 0,
    rec_entregado double precision default 0,
    rec_fecha character varying,
    rec_fechaingreso character varying,
    rec_fechasalida character varying,
    rec_fechasalidareal character varying,
    rec_hora character varying,
    rec_horaingreso character varying,
    rec_horasalida character varying,
    rec_horasalidareal character varying,
    rec_numcarrito integer default 0,
    rec_resnum integer default 0,
    rec_saldo double precision default 0,
    rec_totalapagar double precision default 0,
    rec_totalconsumicion double precision default 0,
    rec_totalgastosvarios double precision default 0,
    rec_totalhospedaje double precision default 0
);

create table receta_pinturacab (
    rcab_id serial,
    rcab_cantidad double precision default 0,
    rcab_idproducto character varying,
    rcab_descripcion character varying,
    rcab_borrado integer default 0,
    rcab_maquina character varying,
    rcab_usuario integer default 0,
    rcab_total double precision default 0,
    rcab_fecha character varying,
    rcab_obs character varying,
    rcab_recipiente integer default 0,
    rcab_recipientecosto double precision default 0,
    primary key(rcab_id)
);

create table receta_pinturadet (
    rdet_id serial,
    rdet_idprod character varying,
    rdet_detalle character varying,
    rdet_cantidad double precision default 0,
    rdet_cantunidad double precision default 0,
    rdet_precio double precision default 0,
    rdet_idcab integer default 0,
    rdet_total double precision default 0,
    primary key(rdet_id)
);

create table recibo_libre (
    detalle character varying,
    monto double precision default 0,
    moneda integer default 0,
    maquina character varying,
    usuario integer default 0
);

create table recibo_libre_gerente (
    rl_id serial,
    rl_concepto character varying,
    rl_monto integer default 0,
    rl_fecha character varying,
    rl_nombrepc character varying,
    rl_usuario integer default 0,
    primary key(rl_id)
);

create table reclamos_area (
    rs_id serial,
    rs_detalle character varying,
    rs_borrado integer default 0,
    primary key(rs_id)
);

create table recordatorio (
    re_id serial,
    re_mensaje character varying,
    re_fecha character varying,
    re_usuario integer default 0,
    re_pc character varying,
    re_repetir integer default 0,
    re_borrado integer default 0,
    primary key(re_id)
);

create table reg_peso (
    pes_codigo integer default 0,
    pes_fecha character varying,
    pes_peso double precision default 0,
    pes_cliente character varying,
    pes_borrado integer default 0,
    primary key(pes_codigo)
);

create table registro_f (
    rf_nrof character varying,
    rf_monto double precision default 0,
    rf_estado integer default 0,
    rf_codigo integer default 0,
    rf_nroventa integer default 0,
    rf_borrado integer default 0
);

create table reserva_venta (
    rv_operacion integer default 0
);

create table reservas (
    res_habitacion integer default 0,
    res_clienteencargado character varying,
    res_codigo integer default 0,
    res_diaingreso character varying,
    res_estado integer default 0,
    res_diasalida character varying,
    res_borrado integer default 0,
    res_cantdias integer default 0,
    res_cantpersonas integer default 0,
    res_entregado double precision default 0,
    res_horaingreso character varying,
    res_horasalida character varying,
    res_total double precision default 0
);

create table responsable (
    nombre character varying,
    codigo integer default 0,
    id integer default 0,
    estado integer default 0,
    ultimo integer default 0
);

create table resultado_balance (
    id integer default 0,
    fecha character varying,
    hora character varying,
    cotizacion double precision default 0,
    bienes double precision default 0,
    ventadolar double precision default 0,
    ventaguarani double precision default 0,
    pyedolares double precision default 0,
    pyeguaranies double precision default 0,
    gastodolares double precision default 0,
    gastoguaranies double precision default 0,
    total double precision default 0,
    usuario integer default 0,
    maquina character varying,
    borrado integer default 0,
    movgs double precision default 0,
    movus double precision default 0,
    anterior double precision default 0,
    resultado double precision default 0,
    primary key(id)
);

create table resultadobalance_bienes (
    resultado_balance_id integer default 0,
    codigo character varying,
    detalle character varying,
    monto double precision default 0,
    montogasto double precision default 0,
    total double precision default 0,
    id character varying
);

create table resultadobalance_detalle (
    resultado_balance_id integer default 0,
    detalle character varying,
    activo double precision default 0,
    pasivo double precision default 0,
    observacion character varying,
    codigo character varying,
    moneda integer default 0,
    id character varying
);

create table resultados_creditos (
    rc_encargado character varying,
    rc_nro_operacion integer default 0,
    rc_id_cabecera integer default 0,
    rc_cedula character varying,
    rc_cuota_mes double precision default 0,
    rc_cliente character varying,
    rc_atrasado double precision default 0,
    rc_moneda character varying,
    rc_tipo character varying
);

create table rol (
    rol_id serial,
    rol_nombre character varying,
    rol_borrado integer default 0,
    primary key(rol_id)
);

create table saldo_real_clientes (
    credito integer default 0
);

create table sena_descontados (
    sd_id serial,
    sd_chasis character varying,
    sd_cedula character varying,
    sd_monto double precision default 0,
    sd_fecha character varying,
    sd_hora character varying,
    sd_usuario integer default 0,
    sd_maquina character varying,
    sd_motivo character varying,
    sd_sendescontadocod integer default 0,
    sd_codgasto integer default 0,
    sd_borrado integer default 0,
    primary key(sd_id)
);

create table senadetalle (
    sen_chasis character varying,
    sen_id integer default 0,
    sen_cliente character varying,
    sen_fecha character varying,
    sen_moneda integer default 0,
    sen_monto double precision default 0,
    sen_manual integer default 0,
    sen_actualizado integer default 0,
    sen_borrado integer default 0
);

create table senas_activas (
    guaranies double precision default 0,
    dolares double precision default 0
);

create table set.datos_generales (
    id serial,
    nombre character varying,
    type character varying,
    descripcion character varying,
    tabla_asociada character varying,
    tipo_dato integer default 0,
    primary key(id)
);

create table set.empresa_de (
    emd_id integer default 0,
    emd_ruc character varying,
    emd_dv integer default 0,
    emd_tipo integer default 0,
    emd_tiporegimen_id integer default 0,
    emd_nombre character varying,
    emd_numcasa integer default 0,
    emd_nombrefantasia character varying,
    emd_telefono character varying,
    emd_email character varying
);

create table set.facturas (
    fac_id serial,
    fac_estado integer default 0,
    fac_xml character varying,
    fac_cdc character varying,
    fac_venta integer default 0,
    fac_recibo integer default 0,
    fac_facturacionlibre integer default 0,
    fac_fechacreacion character varying,
    fac_xmlid integer default 0,
    fac_deposito integer default 0,
    fac_mantenimiento integer default 0,
    fac_fechaaprobacion character varying,
    primary key(fac_id)
);

create table set.facturas_nc (
    fac_id serial,
    fac_xml character varying,
    fac_cdc character varying,
    fac_estado integer default 0,
    fac_fechacreacion character varying,
    fac_xmlid integer default 0,
    fac_deposito integer default 0,
    fac_usuario integer default 0,
    fac_maquina character varying,
    primary key(fac_id)
);

create table set.timbrado_factura (
    tim_numerodocumento integer default 0,
    tim_tipode_id integer default 0,
    tim_empresa_id integer default 0,
    tim_departamentoid integer default 0,
    tim_distritoid integer default 0,
    tim_ciudadid integer default 0,
    tim_id integer default 0,
    tim_numero character varying,
    tim_establecimiento character varying,
    tim_punto_expedicion character varying,
    tim_fechainicio character varying,
    tim_sucursal character varying,
    tim_direccion character varying,
    tim_numcasa integer default 0,
    tim_activo integer default 0,
    tim_depositoid integer default 0,
    tim_para character varying
);

create table set.timbrado_nc (
    tim_tipode_id integer default 0,
    tim_empresa_id integer default 0,
    tim_departamentoid integer default 0,
    tim_distritoid integer default 0,
    tim_ciudadid integer default 0,
    tim_numerodocumento integer default 0,
    tim_id integer default 0,
    tim_numero character varying,
    tim_establecimiento character varying,
    tim_punto_expedicion character varying,
    tim_fechainicio character varying,
    tim_sucursal character varying,
    tim_direccion character varying,
    tim_numcasa integer default 0,
    tim_activo integer default 0,
    tim_depositoid integer default 0,
    tim_para character varying
);

create table set.tipo_de (
    tde_codigo integer default 0,
    tde_descripcion character varying
);

create table simulador_ventas (
    id integer default 0,
    chasis character varying,
    producto_id integer default 0,
    meses integer default 0,
    moneda character varying,
    total double precision default 0,
    entrega double precision default 0,
    saldo double precision default 0,
    cuota double precision default 0,
    montocuota double precision default 0,
    refuerzo integer default 0,
    montorefuerzo double precision default 0,
    empleado_id integer default 0,
    fecha character varying,
    hora character varying,
    tipopersona integer default 0,
    ci character varying,
    telefono character varying,
    aleatorio integer default 0,
    veces integer default 0,
    vecesgerente integer default 0,
    vecesdirector integer default 0,
    estado character varying,
    borrado integer default 0,
    confirmado integer default 0,
    totalbono double precision default 0,
    fueradentro integer default 0,
    condicion character varying,
    efectivo character varying,
    vehiculo character varying,
    cambalache double precision default 0,
    aumentabonogerente double precision default 0,
    origen integer default 0,
    totalavender double precision default 0,
    comision double precision default 0,
    aumentar double precision default 0,
    color character varying,
    llanta double precision default 0,
    interior double precision default 0,
    equipamiento double precision default 0,
    camara double precision default 0,
    buscahuella double precision default 0,
    mostrar integer default 0,
    prop_entrega double precision default 0,
    prop_cantidadcuota double precision default 0,
    prop_montocuota double precision default 0,
    prop_cantidadref double precision default 0,
    prop_montoref double precision default 0,
    prop_total double precision default 0,
    prop_bono double precision default 0,
    hora_bono character varying,
    precioespecial integer default 0,
    aprobado integer default 0,
    primary key(id)
);

create table stock_calvofen (
    sc_id serial,
    sc_stock double precision default 0,
    sc_producto integer default 0,
    sc_deposito integer default 0,
    sc_borrado integer default 0,
    primary key(sc_id)
);

create table stocks (
    chasis character varying,
    id character varying,
    sena character varying,
    modelo character varying,
    ano character varying,
    color character varying,
    observacion character varying,
    entregaminima double precision default 0,
    meses18 double precision default 0,
    contado double precision default 0,
    costo double precision default 0,
    estado character varying,
    sucursal character varying,
    ubicacion character varying,
    contadogs double precision default 0,
    deportivo character varying,
    llanta double precision default 0,
    porcentaje double precision default 0
);

create table stocktodos (
    marca character varying,
    modelo character varying,
    ano character varying,
    color character varying,
    id integer default 0,
    tipo character varying,
    chasis character varying,
    observacion character varying,
    entregaminima double precision default 0,
    contado3meses double precision default 0,
    meses12 double precision default 0,
    meses18 double precision default 0,
    contado double precision default 0,
    costo double precision default 0,
    estado character varying,
    sena character varying,
    sucursal character varying,
    ubicacion character varying,
    contadogs double precision default 0,
    deportivo character varying,
    fechaingreso character varying,
    stock double precision default 0,
    ok_moto integer default 0
);

create table sucursal (
    suc_id integer default 0,
    suc_nombre character varying,
    suc_direccion character varying,
    suc_telefono character varying,
    suc_observacion character varying,
    suc_fechacreacion character varying,
    suc_borrado integer default 0,
    primary key(suc_id)
);

create table sumatoria_judiciales (
    monto double precision default 0,
    ju_chasis character varying
);

create table tablamantenimiento (
    tab_codigo integer default 0,
    tab_modelo integer default 0,
    tab_total double precision default 0,
    tab_ano integer default 0,
    tab_borrado integer default 0,
    tab_usuariocarga integer default 0,
    tab_maquinacarga character varying,
    tab_fecha character varying,
    primary key(tab_codigo)
);

create table tablamantenimientodetalle (
    tad_id serial,
    tad_codigotabla integer default 0,
    tad_codigobarra character varying,
    tad_cantidad double precision default 0,
    tad_borrado integer default 0,
    tad_usuariocarga integer default 0,
    tad_maquinacarga character varying,
    tad_fecha character varying,
    primary key(tad_id)
);

create table ticket (
    tic_id serial,
    tic_estado integer default 0,
    tic_comentario character varying,
    tic_fechaestado character varying,
    tic_fecha character varying,
    tic_cedula character varying,
    tic_chasis character varying,
    tic_areaid integer default 0,
    tic_asunto character varying,
    tic_mensaje character varying,
    tic_maquina character varying,
    tic_usuario integer default 0,
    tic_usuarioestado integer default 0,
    tic_prioridad integer default 0,
    tic_anulado integer default 0,
    primary key(tic_id)
);

create table timbrado_interes (
    timi_activo integer default 0,
    timi_timbrado character varying,
    timi_sucursal character varying,
    timi_numeroini integer default 0,
    timi_numero integer default 0,
    timi_sucursalfin character varying,
    timi_numerofin integer default 0,
    timi_desde character varying,
    timi_hasta character varying,
    timi_pc character varying,
    timi_usuario integer default 0,
    timi_pc_local integer default 0,
    timi_id serial
);

create table tip_gasto (
    tg_codigo serial,
    tg_fecha character varying,
    tg_descripcion character varying,
    tg_borrado integer default 0,
    tg_usuario integer default 0,
    tg_maquina character varying,
    primary key(tg_codigo)
);

create table tip_gasto_pintura (
    t_codigo serial,
    t_descripcion character varying,
    t_borrado integer default 0,
    primary key(t_codigo)
);

create table tip_ingreso (
    ti_codigo integer default 0,
    ti_descripcion character varying,
    ti_fecha character varying,
    ti_borrado integer default 0
);

create table tip_ingreso_pintura (
    tp_codigo serial,
    tp_descripcion character varying,
    tp_borrado integer default 0,
    primary key(tp_codigo)
);

create table tip_modalidad (
    tm_codigo integer default 0,
    tm_descripcion character varying,
    tm_fecha character varying,
    tm_borrado integer default 0
);

create table tipo_adelanto (
    ta_id serial,
    ta_descripcion character varying,
    ta_borrado integer default 0,
    primary key(ta_id)
);

create table tipo_gasto_judiciales (
    cj_id serial,
    cj_detalle character varying,
    cj_monto double precision default 0,
    cj_borrado integer default 0,
    primary key(cj_id)
);

create table tipo_trabajo (
    tip_id integer default 0,
    tip_nombre character varying,
    tip_precio double precision default 0,
    tip_borrado integer default 0,
    primary key(tip_id)
);

create table tipocliente (
    tc_id integer default 0,
    tc_tipo integer default 0,
    tc_detalle character varying,
    tc_usuario integer default 0,
    tc_borrado integer default 0,
    tc_fecha character varying,
    primary key(tc_id)
);

create table tipomovimiento_banco (
    tmb_id integer default 0,
    tmb_descripcion character varying,
    tmb_borrado integer default 0,
    tmb_usuario integer default 0,
    tmb_maquina character varying,
    tmb_fecha character varying,
    primary key(tmb_id)
);

create table tipoperacion (
    tip_id integer default 0,
    tip_codigo integer default 0,
    tip_descripcion character varying,
    tip_cambiotipo integer default 0,
    tip_cambiotiposergio double precision default 0,
    tip_listadoventacre integer default 0,
    primary key(tip_id)
);

create table tipotrabajo_cliente (
    ttc_id integer default 0,
    ttc_descripcion character varying,
    ttc_usuario integer default 0,
    ttc_maquina character varying,
    ttc_fecha character varying,
    ttc_borrado integer default 0,
    primary key(ttc_id)
);

create table trabajadors (
    tra_id integer default 0,
    tra_nombre character varying,
    tra_ocupacion integer default 0,
    tra_observacion character varying,
    tra_moneda integer default 0,
    tra_monto double precision default 0,
    tra_borrado integer default 0,
    tra_ubicacion integer default 0,
    primary key(tra_id)
);

create table transferencia_arqueocaja (
    tac_codigo integer default 0,
    tac_totalguaranies double precision default 0,
    tac_totaldolares double precision default 0,
    tac_cajachicaguaranies double precision default 0,
    tac_cajachicadolares double precision default 0,
    tac_transferirguaranies double precision default 0,
    tac_transferirdolares double precision default 0,
    tac_fecha character varying,
    tac_usuario integer default 0,
    tac_maquina character varying,
    tac_transferidoa integer default 0,
    tac_borrado integer default 0,
    tac_deposito integer default 0,
    tac_tipo integer default 0,
    tac_maquinaborrado character varying,
    tac_usuarioborrado integer default 0,
    tac_fechaborrado character varying,
    primary key(tac_codigo)
);

create table transferencia_entrecajas (
    tec_codigo integer default 0,
    tec_monto double precision default 0,
    tec_moneda integer default 0,
    tec_observacion character varying,
    tec_usuario integer default 0,
    tec_ausuario integer default 0,
    tec_fecha character varying,
    tec_hora character varying,
    tec_maquina character varying,
    tec_borrado integer default 0,
    tec_chapa integer default 0,
    tec_usuarioborrado integer default 0,
    tec_maquinaborrado character varying,
    tec_fechaborrado character varying,
    tec_motivoborrado character varying,
    primary key(tec_codigo)
);

create table transporte (
    trans_codigo integer default 0,
    trans_descripcion character varying,
    trans_borrado integer default 0
);

create table ubicacion_compra (
    ubc_id serial,
    ubc_descripcion character varying,
    ubc_borrado integer default 0,
    ubc_usuario integer default 0,
    ubc_maquina character varying,
    primary key(ubc_id)
);

create table ubicacion_cv (
    cv_id serial,
    cv_descripcion character varying,
    cv_borrado integer default 0,
    primary key(cv_id)
);

create table ubicacion_electrodomestico (
    ube_id integer default 0,
    ube_nombre character varying,
    ube_observacion character varying,
    ube_borrado integer default 0
);

create table ubicacion_pagare (
    up_id serial,
    up_descripcion character varying,
    up_borrado integer default 0,
    primary key(up_id)
);

create table ubicacion_pintura (
    ubs_id serial,
    ubs_descripcion character varying,
    ubs_borrado integer default 0,
    primary key(ubs_id)
);

create table ubicacion_repuesto (
    ubr_id integer default 0,
    ubr_nombre character varying,
    ubr_observacion character varying,
    ubr_borrado integer default 0,
    primary key(ubr_id)
);

create table users (
    id serial,
    first_name character varying,
    last_name character varying,
    email character varying,
    password character varying,
    role character varying,
    empleado integer default 0,
    empresa integer default 0,
    active integer default 0,
    tipo integer default 0,
    fotogrilla integer default 0,
    vendedor integer default 0,
    gerente double precision default 0,
    chapista integer default 0,
    lavadero integer default 0,
    elnonix integer default 0,
    mostrarstock integer default 0,
    primary key(id)
);

create table vehiculoporcentaje (
    vpp_compra integer default 0,
    vpp_entrega double precision default 0,
    vpp_id integer default 0,
    vpp_marcaid integer default 0,
    vpp_modelo integer default 0,
    vpp_ano integer default 0
);

create table vehiculoprecio (
    vpr_id serial,
    vpr_marcaid integer default 0,
    vpr_modelo integer default 0,
    vpr_ano integer default 0,
    vpr_diferencia double precision default 0,
    vpr_encuerinado double precision default 0,
    vpr_tornero double precision default 0,
    vpr_material double precision default 0,
    vpr_nogal double precision default 0,
    vpr_reclamo double precision default 0,
    vpr_borrado integer default 0,
    vpr_usuario integer default 0,
    vpr_pc character varying,
    vpr_deposito integer default 0,
    vpr_cilindrada integer default 0,
    vpr_montocv double precision default 0,
    primary key(vpr_id)
);

create table vencuota_chapa (
    vcta_nro integer default 0,
    vcta_numcuota character varying,
    vcta_numventa integer default 0,
    vcta_tipcobro integer default 0,
    vcta_cliente character varying,
    vcta_fechapago character varying,
    vcta_fechavenci character varying,
    vcta_totcuota double precision default 0,
    vcta_interescre double precision default 0,
    vcta_cdolar double precision default 0,
    vcta_creal double precision default 0,
    vcta_cpeso double precision default 0,
    vcta_ceuro double precision default 0,
    vcta_borrado integer default 0,
    vcta_pagado integer default 0,
    vcta_cobrador integer default 0,
    vcta_nrocredito integer default 0,
    vcta_entrega double precision default 0,
    vcta_interes double precision default 0,
    vcta_entinteres double precision default 0,
    vcta_fechaultpago character varying,
    vcta_boletadeposito character varying,
    primary key(vcta_nro)
);

create table venta_equipamientos_cab (
    vec_codigo integer default 0,
    vec_comisionliquidado integer default 0,
    vec_comisionempleado integer default 0,
    vec_comisionmonto double precision default 0,
    vec_cliente integer default 0,
    vec_fecha character varying,
    vec_moneda integer default 0,
    vec_vehiculo integer default 0,
    vec_chasis character varying,
    vec_chasisdetalle character varying,
    vec_items double precision default 0,
    vec_kmactualmotor character varying,
    vec_kmactualcaja character varying,
    vec_kmactualdiferencial character varying,
    vec_kmproximomotor character varying,
    vec_kmproximocaja character varying,
    vec_kmproximodiferencial character varying,
    vec_estado integer default 0,
    vec_total double precision default 0,
    vec_usuario integer default 0,
    vec_empresa integer default 0,
    vec_pc character varying,
    vec_usuarioborrado integer default 0,
    vec_pcborrado character varying,
    vec_fechasctborrado character varying,
    vec_facturado integer default 0,
    vec_factura character varying,
    vec_compra double precision default 0,
    vec_motivoborrado character varying,
    vec_comision double precision default 0,
    vec_observacion character varying,
    vec_empleado character varying,
    vec_tipo integer default 0,
    vec_pagadocredito integer default 0,
    vec_comisionventa integer default 0,
    vec_comisionmoneda integer default 0,
    vec_comisionnroliquidacion integer default 0,
    vec_montogerente double precision default 0,
    vec_borrado integer default 0,
    vec_confirmado integer default 0,
    vec_fechasct timestamp without time zone default now(),
    vec_hora character varying,
    primary key(vec_codigo)
);

create table venta_equipamientos_det (
    ved_venta integer default 0,
    ved_equipamiento integer default 0,
    ved_detallepro character varying,
    ved_cantidad double precision default 0,
    ved_precio double precision default 0,
    ved_moneda character varying,
    ved_monto double precision default 0,
    ved_compra double precision default 0,
    ved_vehiculo double precision default 0,
    ved_chasis character varying,
    ved_observacion character varying
);

create table venta_mrperez (
    mr_id serial,
    mr_credito integer default 0,
    mr_estado integer default 0,
    mr_empleado integer default 0,
    mr_detalle character varying,
    mr_monto double precision default 0,
    mr_fecha character varying,
    mr_hora character varying,
    mr_pc character varying,
    mr_usuario integer default 0,
    mr_cedula character varying,
    mr_moneda integer default 0,
    mr_tipo integer default 0,
    mr_total_compra double precision default 0,
    mr_borrado integer default 0,
    mr_motivo_borrado character varying,
    mr_usuario_borrado integer default 0,
    mr_fechabd timestamp without time zone default now(),
    mr_confirmado integer default 0,
    primary key(mr_id)
);

create table ventaaceite_cab (
    vea_codigo integer default 0,
    vea_borrado integer default 0,
    vea_fecha character varying,
    vea_fechasucursal character varying,
    vea_cedula character varying,
    vea_ventacabcod integer default 0,
    vea_moneda integer default 0,
    vea_monedadetalle character varying,
    vea_chasis character varying,
    vea_chasisdetalle character varying,
    vea_total double precision default 0,
    vea_compra double precision default 0,
    vea_empresa integer default 0,
    vea_confirmado integer default 0,
    vea_facturado integer default 0,
    vea_factura character varying,
    vea_kmactualmotor character varying default '0',
    vea_kmactualcaja character varying default '0',
    vea_kmactualdiferencial character varying default '0',
    vea_kmproximomotor character varying default '0',
    vea_kmproximocaja character varying default '0',
    vea_kmproximodiferencial character varying default '0',
    primary key(vea_codigo)
);

create table ventaaceite_det (
    ved_codigo serial,
    ved_codigopro character varying,
    ved_cantidad double precision default 0,
    ved_monto double precision default 0,
    ved_compra double precision default 0,
    ved_venta integer default 0,
    ved_precio double precision default 0,
    primary key(ved_codigo)
);

create table ventaaceite_tipo (
    vt_id serial,
    vt_nombre character varying,
    vt_borrado integer default 0,
    primary key(vt_id)
);

create table ventaconsignacion_cab (
    vcr_codigo integer default 0,
    vcr_empleado integer default 0,
    vcr_fecha character varying,
    vcr_moneda integer default 0,
    vcr_items double precision default 0,
    vcr_estado integer default 0,
    vcr_borrado integer default 0,
    vcr_total double precision default 0,
    vcr_usuario integer default 0,
    vcr_pc character varying,
    vcr_observacion character varying,
    vcr_usuarioborrado integer default 0,
    vcr_pcborrado character varying,
    vcr_fechasctborrado character varying,
    vcr_motivoborrado character varying,
    primary key(vcr_codigo)
);

create table ventaconsignacion_det (
    vcd_codigo serial,
    vcd_venta integer default 0,
    vcd_codigopro character varying,
    vcd_detallepro character varying,
    vcd_cantidad double precision default 0,
    vcd_precio double precision default 0,
    vcd_moneda character varying,
    vcd_monto double precision default 0,
    vcd_compra double precision default 0,
    vcd_chasis character varying,
    primary key(vcd_codigo)
);

create table ventamrperez_det (
    vmd_codigo serial,
    vmd_venta integer default 0,
    vmd_codigopro character varying,
    vmd_detallepro character varying,
    vmd_cantidad double precision default 0,
    vmd_precio double precision default 0,
    vmd_moneda character varying,
    vmd_monto double precision default 0,
    vmd_compra double precision default 0,
    vmd_id_pro integer default 0,
    primary key(vmd_codigo)
);

create table ventapintura_cab (
    vep_codigo serial,
    vep_entrega double precision default 0,
    vep_pagadocredito integer default 0,
    vep_cedula character varying,
    vep_fecha character varying,
    vep_moneda integer default 0,
    vep_items double precision default 0,
    vep_estado integer default 0,
    vep_borrado integer default 0,
    vep_total double precision default 0,
    vep_usuario integer default 0,
    vep_empresa integer default 0,
    vep_pc character varying,
    vep_usuarioborrado integer default 0,
    vep_pcborrado character varying,
    vep_fechasctborrado character varying,
    vep_facturado integer default 0,
    vep_factura character varying,
    vep_compra double precision default 0,
    vep_motivoborrado character varying,
    vep_comision double precision default 0,
    vep_observacion character varying,
    vep_empleado character varying,
    vep_tipo integer default 0,
    vep_chasis character varying,
    vep_vendedor integer default 0,
    primary key(vep_codigo)
);

create table ventapintura_det (
    vpd_id_pro integer default 0,
    vpd_venta integer default 0,
    vpd_codigo integer default 0,
    vpd_codigopro character varying,
    vpd_cantidad double precision default 0,
    vpd_precio double precision default 0,
    vpd_monto double precision default 0,
    vpd_compra double precision default 0,
    vpd_moneda character varying,
    vpd_chasis character varying,
    vpd_detallepro character varying,
    vpd_pieza integer default 0
);

create table ventarepuesto_cab (
    ver_codigo integer,
    ver_cedula character varying,
    ver_fecha character varying,
    ver_moneda integer default 0,
    ver_monedadetalle character varying,
    ver_chasis character varying,
    ver_chasisdetalle character varying,
    ver_items double precision default 0,
    ver_estado integer default 0,
    ver_empresa integer default 0,
    ver_total double precision default 0,
    ver_compra double precision default 0,
    ver_facturado integer default 0,
    ver_factura character varying,
    ver_borrado integer default 0,
    ver_motivoborrado character varying,
    ver_usuario integer default 0,
    ver_pc character varying,
    ver_empleado character varying,
    ver_tipo integer default 0,
    ver_observacion character varying,
    primary key(ver_codigo)
);

create table ventarepuesto_det (
    vrd_codigo integer default 0,
    vrd_venta integer default 0,
    vrd_codigopro character varying,
    vrd_cantidad double precision default 0,
    vrd_precio double precision default 0,
    vrd_moneda character varying,
    vrd_monto double precision default 0,
    vrd_compra double precision default 0,
    vrd_chasis character varying,
    vrd_detallepro character varying,
    vrd_id_pro integer default 0,
    primary key(vrd_codigo)
);

create table ventas (
    cedula character varying,
    id integer default 0,
    fecha character varying,
    cliente character varying,
    chasis character varying,
    detalle character varying,
    moneda character varying,
    total double precision default 0,
    entregaminima double precision default 0,
    entregado double precision default 0,
    vendedor character varying,
    formadepago character varying,
    cantidadcuota character varying,
    saldo double precision default 0,
    comisionguaranies double precision default 0,
    comisiondolares double precision default 0,
    monedacomision character varying,
    vendedors integer default 0,
    factura character varying,
    dv integer default 0
);

create table ventas_balance (
    fecha character varying,
    compra double precision default 0,
    venta double precision default 0,
    monedaauto integer default 0,
    monedaventa double precision default 0
);

create table verichasis (
    chasis character varying,
    estado character varying
);

create index prod_cod on productos (pro_codigo);
create index prod_bar on productos (pro_codori);
create index prod_det on productos (pro_detalle);
create index ub_cod on ubicacion (ub_cod);
create index prov_cod on proveedores (prov_cod);
create index comc_cod on compracon_cab (com_nro);
create index comcr_cod on compracre_cab (com_nro);
create index pag_cod on pago_comp (pag_nro);
create index cli_cod on clientes (cli_cod);
create index cli_cedula on clientes (cli_cedula);
create index ch_emi on chequeemi (che_nro);
create index che_cod on chequereci (che_nro);
create index venc_cod on ventacre (venc_nro);
create index vencuo_cod on vencuota (vcta_nro);
create index pagven_cod on pagoventa (pven_nro);
create index vencab_cod on ventacab (ven_nro);
create index arq_cod on arqcaja (arq_nro);
create index sto_cod on depstock (sto_nro);
create index sto_ori on depstock (sto_codprod);

create view listado_asigarchoferes as select dc_id as id, trim(com_fecha) as fecha, trim(dc_chasis) as chasis, trim(mar_descripcion) as marca, trim(mo_descripcion) as modelo, trim(anfa_descripcion) as ano, trim(co_descripcion) as color, trim(tip_descripcion) as tipo, trim(prc_descri) as procedencia, trim(imp_razon) as importador, dc_obs as obs, trim(com_comprobante) as comprobante, trim(coalesce(emp_nombre, '')) || ' ' || trim(coalesce(emp_apelli, '')) as chofer, com_proveedor as proveedor_id, dc_estado as estado from detalle_compra join compras on com_id = dc_compra left join marca on mar_cod = dc_marca left join modelo on mo_cod = dc_modelo left join anfabricacion on anfa_cod = dc_anio left join color on co_cod = dc_color left join tipvehiculo on tip_cod = dc_tipo left join procedencia on prc_cod = detalle_compra.dc_procedencia left join importador on imp_cod = detalle_compra.dc_importador left join empleado on emp_nro = dc_chofer where dc_borrado = 0 and com_borrado = 0;

create view listado_compras as select dc_id as id, coalesce(trim(mo_descripcion), '') as modelo, trim(dc_chasis) as chasis, dc_asingnado as asignado, coalesce(trim(anfa_descripcion), '') as ano, coalesce(trim(co_descripcion), '') as color, coalesce(trim(tip_descripcion), '') as tipo, coalesce(trim(proveedors.nombre), '') as proveedor, trim(coalesce(emp_nombre, '')) || ' ' || trim(coalesce(emp_apelli, '')) as chofer, case when exists (select 1 from cambio_volantes where trim(cambio_volantes.chasis) = trim(dc_chasis) and borrado = 0) then '1' else '0' end as volante from detalle_compra join compras on com_id = dc_compra left join modelo on mo_cod = dc_modelo left join anfabricacion on anfa_cod = dc_anio left join color on co_cod = dc_color left join tipvehiculo on tip_cod = dc_tipo left join proveedors on proveedors.id = com_proveedor left join empleado on emp_nro = dc_chofer where dc_borrado = 0 and com_borrado = 0;

create view cuentas_refinanciacion as select trim(dini_fecha) as dini_fecha, trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre, trim(dini_cliente) as cedula, dini_totoperacion, venc_moneda, case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, dini_nro as nro from deuinicial join ventacre on venc_nro = dini_numcredito left join clientes on cli_cedula = dini_cliente where dini_borrado = 0 and venc_borrado = 0 and venc_tipoperacion = 10 and venc_tipomodi = 2;

create function prodvendidos(integer) returns text as $$ select string_agg(trim(pro_detalle), ', ') from ventadet left join productos on trim(pro_codori) = trim(det_codprod) where det_nro = $1 $$ language sql;

create function det_recibo_nro() returns integer as $$ select coalesce(max(dr_nro), 0) + 1 from det_recibo $$ language sql;

alter table det_recibo alter column dr_nro set default det_recibo_nro();

create function set.generar_codigo_seguridad() returns character varying as $$ select lpad((floor(random() * 1000000000))::bigint::text, 9, '0')::character varying $$ language sql;

create function insertar_resultados_creditos_mas(integer, character varying, character varying) returns integer as $$ with ins as (insert into resultados_creditos (rc_id_cabecera, rc_nro_operacion, rc_cedula, rc_cliente, rc_atrasado, rc_cuota_mes, rc_moneda, rc_tipo, rc_encargado) select $1, venc_nro, max(trim(venc_cliente)), max(trim(cli_nombre) || ' ' || trim(cli_apelli)), sum(case when to_date(vcta_fechavenci, 'dd/mm/yyyy') < to_date($2, 'dd/mm/yyyy') then vcta_totcuota - coalesce(vcta_entrega, 0) else 0 end), sum(case when to_date(vcta_fechavenci, 'dd/mm/yyyy') >= to_date($2, 'dd/mm/yyyy') then vcta_totcuota - coalesce(vcta_entrega, 0) else 0 end), case when max(venc_moneda) = 2 then 'DOLARES' else 'GUARANIES' end, case when max(emple.emp_nro) is null then 'CLIENTE' else 'EMPLEADO' end, max(coalesce(trim(cobra.emp_nombre) || ' ' || trim(cobra.emp_apelli), '')) from ventacre join vencuota on vcta_nrocredito = venc_nro and vcta_borrado = 0 and vcta_pagado = 0 left join clientes on cli_cedula = venc_cliente left join empleado cobra on cobra.emp_nro = venc_cobrador left join empleado emple on trim(emple.emp_numced) = trim(venc_cliente) where venc_borrado = 0 and venc_cancelado = 0 and to_date(vcta_fechavenci, 'dd/mm/yyyy') <= to_date($3, 'dd/mm/yyyy') group by venc_nro returning 1) select count(*)::integer from ins $$ language sql;

create function history.fn_hist_gasto() returns trigger as $$ begin insert into history.hist_gasto (g_nro, g_fecha, g_monto, g_motivo, g_usuario, g_caja, g_tipgasto) values (new.g_nro, new.g_fecha, new.g_monto, new.g_motivo, new.g_usuario, new.g_caja, new.g_tipgasto); return new; end $$ language plpgsql;

create trigger tr_hist_gasto after insert or update on gasto for each row execute function history.fn_hist_gasto();

insert into unidad (und_nro,und_descripcion)values(1,'UNIDAD');
insert into deposito (dep_nro, dep_descripcion, dep_encargado, dep_telefono,dep_direccion, dep_borrado)values(1,'CENTRAL','OTROS','00','CENTRAL',0);
insert into parametro (par_razon, par_ruc, par_direc, par_tel ,par_mem1,par_mem2,par_mem3,par_memp,par_memcb,par_messa,par_ciudad) values('EMPRESA DEMO','0000000000','CDE','0000000','MEMO 1','MEMO 2','MEMO 3','MEMO PAGARE','MEMO CB','PIE DE NOTA','Ciudad del Este');
insert into categorias (cat_cod, cat_descri) values(1,'OTROS');
insert into targeta (tar_nro, tar_descripcion) values(1,'OTROS');
insert into banco (ban_nro, ban_descripcion) values(1,'OTROS');
insert into banco (ban_nro, ban_descripcion) values(2,'BANCO 2'),(3,'BANCO 3'),(4,'BANCO 4'),(5,'BANCO 5'),(6,'BANCO 6');
insert into procedencia (prc_cod, prc_descri) values(1,'PARAGUAY');
insert into ubicacion (ub_cod, ub_descri) values(1,'STAND');
insert into laboratorio (lab_cod, lab_descri, lab_procedencia) values(1,'LASCA',1);
insert into pancontrol (pc_nro, pc_sendevolucion, pc_seneliminar, pc_impresora, pc_elisena, pc_devsena, pc_imppro, pc_logo, pc_implegal, pc_implegalrecibo, pc_area, pc_deposito) values(1,1,1,'/run/ticket','CHANGE_ME','CHANGE_ME',0,'','PDF','PDF','',1);
insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_fechaingre, emp_fechanaci, emp_tele1, emp_tele2, emp_tele3, emp_domicilio, emp_nrodomi, emp_dominum, emp_profesion, emp_sena, emp_observacion, emp_ruc, emp_cargo, emp_cobrador, emp_borrado) values(1,'DUEÑO','DUEÑO','000000','00/00/0000','00/00/0000','emp_tele1','emp_tele2','emp_tele3','emp_domicilio','emp_nrodomi','emp_dominum','emp_profesion','emp_sena','emp_observacion','emp_ruc','emp_cargo',1,0);
insert into clientes (cli_cod, cli_nombre,cli_apelli,cli_cedula,cli_direc,cli_tel,cli_telab,cli_ruc,cli_lug,cli_obs,cli_esposa,cli_esdir,cli_estel,cli_fecre,cli_correo,cli_naci,cli_foto,cli_dircobro,cli_vendedor,cli_cobrador,cli_dv)values(1,'OCASIONAL','OCASIONAL',1,'','','','','','','','','','2011-08-10 11:35:24.361000 -04:00:00','','2011-08-10 11:35:24.361000 -04:00:00','','',1,1,1);
insert into moneda (nro, fecha, docom, doven, pecom, peven, recom, reven, eucom, euven, usuario) values(1,'01/01/2026',7300,7400,5,6,1300,1400,8000,8200,1);
insert into tip_gasto (tg_codigo, tg_descripcion) values(1,'VARIOS'),(11,'EQUIPAMIENTOS'),(17,'JUDICIALES'),(19,'MANTENIMIENTO'),(30,'FALTANTE DE DINERO'),(40,'COMISION MEDIADOR'),(41,'PAGO DE CAMBIO VOLANTE'),(49,'BIEN DE USO'),(56,'LIQUIDACION DE SOCIO - CAMBIO VOLANTE'),(80,'GASTOS GENERALES');
select setval(pg_get_serial_sequence('tip_gasto', 'tg_codigo'), 80);
insert into prod_marca (m_descripcion) values('OTROS');
insert into areas (ar_codigo, ar_registro, ar_detalle) values(1,'1','OTROS');
insert into proveedores (prov_cod, prov_descr) values(1,'OTROS');
insert into marca (mar_cod, mar_descripcion) values(1,'OTROS');
insert into modelo (mo_cod, mo_descripcion) values(1,'OTROS');
insert into anfabricacion (anfa_cod, anfa_descripcion) values(1,'OTROS');
insert into sucursal (suc_id, suc_nombre) values(1,'CENTRAL');
insert into nacionalidad (nac_cod, nac_descri) values(1,'PARAGUAYA');
insert into ciudades (ciu_nro, ciu_nombre) values(1,'Ciudad del Este');
insert into zona (zon_cod, zon_descri) values(1,'OTROS');
insert into empresa (emp_nombre, emp_empresa, emp_propietario, emp_cedula, emp_cedulapropietario, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil) values('EMPRESA DEMO','EMPRESA DEMO','DUEÑO','000000','000000','VENDEDOR DEMO','80000000-0','PARAGUAYA','SOLTERO');
insert into host (id,host,base,puerto,sena) values (1,'127.0.0.1','sistema','5432','');
insert into host_mrperez (mr_id,mr_host,mr_base,mr_puerto,mr_sena) values (1,'127.0.0.1','sistema','5432','');
insert into usuario (us_nombre, us_login, us_sena, us_cargo, us_nro, us_nivel, us_numcaja, us_borrado, us_codemple, us_archivo, us_auditoria, us_parametro, us_apermiso, us_movimiento, us_rfventa, us_venta, us_compra, us_gasto, us_cotizacion, us_acaja, us_ajuste, us_cobcredito, us_pproveedor, us_afactura, us_depbanco, us_interes, us_registro, us_zcliente, us_ncliente, us_fcliente, us_cproducto, us_ubproducto, us_unproducto, us_banco, us_targeta, us_producto, us_proveedor, us_ccajchica, us_banco2, us_iconsulta, us_stock, us_stxproveedor, us_visstmin, us_xubicacion, us_xvencimiento, us_lisproveedor, us_licliente, us_compra2, us_ccontado, us_ccredito, us_dccompra, us_dvcliente, us_vstock, us_cemitido, us_cbanco, us_dbanco, us_cventa, us_empleado, us_rempleado, us_lsalario, us_adelanto, us_iadelanto, us_mantenimiento, us_cseguridad, us_inicializar, us_bmovimientos, us_itodo, us_usuario, us_csena, us_husuario, us_programador, us_administrador, us_dventa, us_vcredito, us_santeior, us_historial, us_producto2, us_cliente2, us_proveedor2, us_iccaja, us_cpcompra, us_dgasto, us_adstolista, us_aprobacion, us_cajaventa, us_btn_ingreso_egreso_cuenta, us_administrar_precios, us_btn_adelanto_salario, us_btn_anulaciones, us_btn_anular_deuda_inicial, us_btn_bienes_uso, us_btn_bloquear_desbloquear_cliente, us_btn_bloquear_desbloquear_cliente_credito, us_btn_caja_chica, us_btn_clientes, us_btn_cobranza, us_btn_cobrar_pre_contado, us_btn_corregircuenta, us_btn_cotizacion, us_btn_cuenta_bancaria, us_btn_cuotas_cobradas, us_btn_desistieron, us_btn_desistir_cuenta, us_btn_exoneracion, us_btn_gasto_vehiculo, us_btn_gastos, us_btn_gastos_realizados, us_btn_ingreso_egreso, us_btn_judiciales, us_btn_liquidacion_salario, us_btn_listado_chapa, us_btn_listado_gasto_vehiculo, us_btn_modificadorefinanciado, us_btn_modificar_deuda, us_btn_otros_ingresos, us_btn_pre_aprovacion, us_btn_realizar_venta, us_btn_registrar_chapas, us_btn_reimpresion, us_btn_vehiculo, us_btn_vehiculos, us_btn_ventas_realizadas, us_cajaingresoegreso, us_modificar_solo_imagen_vehiculo, us_modificar_vehiculo, us_modificar_vehiculo_f6, us_refinanciar_deuda, us_rol, us_estadogerente) values('ADMINISTRADOR','admin','admin','ADMINISTRADOR', 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1);

ALTER TABLE clientes ADD CONSTRAINT uni_cedula UNIQUE (cli_cedula);
ALTER TABLE chequereci ADD FOREIGN KEY (che_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION;
ALTER TABLE pagoventa ADD FOREIGN KEY (pven_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION;
ALTER TABLE presupuestocab ADD FOREIGN KEY (pr_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION;
ALTER TABLE ventacab ADD FOREIGN KEY (ven_cliente) REFERENCES clientes (cli_cedula) ON UPDATE CASCADE ON DELETE NO ACTION;
