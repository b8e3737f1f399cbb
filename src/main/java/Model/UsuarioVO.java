/*
 * Holds a usuario record as mutable state: a few identity and employee-link fields, then a long
 * run of int fields, each read through getX and written through setX. The setters perform no
 * validation, and no field is coupled to or derived from another. No field has an initializer, so
 * a freshly built instance reports every int as 0 and every String as null until a caller fills it
 * in. The no-argument constructor first sets up the inherited CodigoVO part with 0 and 0. Accessor
 * names repeat the field names exactly, keeping underscores and prefixes such as us_ and us_btn_.
 */
package Model;

/**
 * A system user (table usuario): identity, access level, linked employee and role, and one
 * 1/0 flag per permission. Codigo is us_nro and borrado us_borrado.
 */
public class UsuarioVO extends CodigoVO {

    /**
     * nombapelli is a single String with no split into parts. It is null until setNombapelli is
     * called.
     */
    private String nombapelli;
    /**
     * nivel is an int with no range check, so any value, including a negative one, is stored as
     * given.
     */
    private int nivel;
    /**
     * login is stored as given. No trimming or case change happens here, so how two logins compare
     * depends on the caller.
     */
    private String login;
    /**
     * contrasena is held and returned unchanged by getContrasena. This class does no hashing,
     * masking or comparison on it.
     */
    private String contrasena;
    /**
     * cargo is free text and independent of the numeric us_rol. Nothing here keeps the two in
     * step.
     */
    private String cargo;
    /**
     * numcaja defaults to 0, so an unassigned value looks the same as a real 0.
     */
    private int numcaja;
    /**
     * codemple is a plain int, not an object reference, so nothing here ensures that a matching
     * employee exists. It is 0 until set.
     */
    private int codemple;
    /**
     * From here on, every int field has its own getter and setter. Setting one never changes
     * another, even where two names overlap.
     */
    private int archivo;
    private int auditoria;
    private int parametros;
    private int apermisos;
    /**
     * movimientos and bmovimientos are separate fields. Each must be set on its own.
     */
    private int movimientos;
    private int refactventa;
    /**
     * ventas is distinct from cventas, detventas, ventcred, refactventa and
     * us_btn_ventas_realizadas. Each of these is read and written independently.
     */
    private int ventas;
    /**
     * compras and compra are two fields with their own accessors, getCompras and getCompra. A
     * caller that uses the wrong one reads a different value.
     */
    private int compras;
    /**
     * gastos is separate from dgasto, us_btn_gastos and us_btn_gastos_realizados. Setting one
     * leaves the others as they were.
     */
    private int gastos;
    /**
     * cotizacion and us_btn_cotizacion are independent ints with their own accessors.
     */
    private int cotizacion;
    private int arqcaja;
    private int ajustes;
    private int cobcredito;
    private int pagoprov;
    private int anulfac;
    /**
     * depbanc and depbanco are two distinct fields, reached through getDepbanc and getDepbanco.
     * They differ by one letter, so each one's accessor must be used exactly.
     */
    private int depbanc;
    private int intereses;
    private int registros;
    private int zonacli;
    private int nacionacli;
    private int fichacli;
    private int catprod;
    private int ubiprod;
    private int unidades;
    /**
     * bancos, cbanco and cbancos are three independent ints. Nothing here links them.
     */
    private int bancos;
    /**
     * targetas is an int here, not a TargetaVO object.
     */
    private int targetas;
    /**
     * producto and productos are separate fields, with getProducto and getProductos returning
     * different values.
     */
    private int producto;
    /**
     * proveedores is distinct from proveed and lisprov, and each has its own setter.
     */
    private int proveedores;
    /**
     * cajachica and us_btn_caja_chica are separate. Setting one does not set the other.
     */
    private int cajachica;
    private int cbanco;
    private int iyconsul;
    /**
     * stock here is an int, unrelated to the double stock field of StocktodosVO.
     */
    private int stock;
    private int stockxprov;
    private int vistastkmin;
    private int xubicacion;
    private int xvencimiento;
    private int lisprov;
    /**
     * liscli is independent of client, fichacli and us_btn_clientes. Each holds its own value.
     */
    private int liscli;
    /**
     * compra is separate from compras, compcont, compcred and comppcomp. Each keeps its own value
     * and accessor pair.
     */
    private int compra;
    private int compcont;
    private int compcred;
    private int detcredcomp;
    private int deuvencli;
    private int valstock;
    private int chequeemi;
    /**
     * cbancos and cbanco differ only by the final letter, and each keeps its own value.
     */
    private int cbancos;
    /**
     * depbanco is the counterpart of depbanc. The two are read and written separately.
     */
    private int depbanco;
    /**
     * cventas is one more independent int beside ventas and detventas.
     */
    private int cventas;
    /**
     * The accessors repeat this field name exactly, as getEmpledados and setEmpledados, so callers
     * must use that form.
     */
    private int empledados;
    private int regemple;
    private int liqsalarios;
    /**
     * adelanto, iadelanto and us_btn_adelanto_salario are three separate fields.
     */
    private int adelanto;
    private int iadelanto;
    private int mantenimiento;
    private int cseguridad;
    private int iniciali;
    private int bmovimientos;
    /**
     * initodo and iniciali are unrelated ints. Setting one leaves the other at its current value.
     */
    private int initodo;
    /**
     * usuario is an int field inside UsuarioVO. getUsuario returns this int, not a user object.
     */
    private int usuario;
    private int cambsena;
    private int habiusua;
    private int progra;
    /**
     * administrador is an int like the rest. No code here changes other fields based on its value.
     */
    private int administrador;
    /**
     * detventas is read through getDetventas and is separate from ventas and cventas.
     */
    private int detventas;
    private int ventcred;
    private int salant;
    private int historial;
    /**
     * productos is the plural counterpart of producto, and the two are stored independently.
     */
    private int productos;
    private int client;
    private int proveed;
    private int infcicaja;
    private int comppcomp;
    private int dgasto;
    private int stocklista;
    /**
     * aprobacion and us_btn_pre_aprovacion are distinct fields with their own accessors.
     */
    private int aprobacion;
    /**
     * cajaVenta uses camelCase rather than an underscore prefix, so its accessors are getCajaVenta
     * and setCajaVenta. Under JavaBeans introspection its property name is cajaVenta.
     */
    private int cajaVenta;
    /**
     * btnIngresoEgresoCuenta is separate from us_btn_ingreso_egreso and us_cajaingresoegreso. All
     * three are independent ints.
     */
    private int btnIngresoEgresoCuenta;
    /**
     * The us_-prefixed fields start here. Their accessors keep the prefix, for example
     * getUs_administrar_precios. JavaBeans introspection maps such getters to property names like
     * us_administrar_precios.
     */
    private int us_administrar_precios;
    private int us_btn_adelanto_salario;
    private int us_btn_anulaciones;
    private int us_btn_anular_deuda_inicial;
    private int us_btn_bienes_uso;
    /**
     * This field and us_btn_bloquear_desbloquear_cliente_credito are independent. Setting one
     * leaves the other as it was.
     */
    private int us_btn_bloquear_desbloquear_cliente;
    private int us_btn_bloquear_desbloquear_cliente_credito;
    private int us_btn_caja_chica;
    private int us_btn_clientes;
    private int us_btn_cobranza;
    private int us_btn_cobrar_pre_contado;
    private int us_btn_corregircuenta;
    private int us_btn_cotizacion;
    private int us_btn_cuenta_bancaria;
    private int us_btn_cuotas_cobradas;
    /**
     * us_btn_desistieron and us_btn_desistir_cuenta are separate fields with separate accessors.
     */
    private int us_btn_desistieron;
    private int us_btn_desistir_cuenta;
    private int us_btn_exoneracion;
    /**
     * us_btn_gasto_vehiculo is distinct from us_btn_listado_gasto_vehiculo and from the gastos
     * fields.
     */
    private int us_btn_gasto_vehiculo;
    private int us_btn_gastos;
    private int us_btn_gastos_realizados;
    private int us_btn_ingreso_egreso;
    private int us_btn_judiciales;
    private int us_btn_liquidacion_salario;
    private int us_btn_listado_chapa;
    private int us_btn_listado_gasto_vehiculo;
    /**
     * us_btn_modificadorefinanciado, us_btn_modificar_deuda and us_refinanciar_deuda are three
     * independent ints. None implies another.
     */
    private int us_btn_modificadorefinanciado;
    private int us_btn_modificar_deuda;
    private int us_btn_otros_ingresos;
    private int us_btn_pre_aprovacion;
    private int us_btn_realizar_venta;
    private int us_btn_registrar_chapas;
    private int us_btn_reimpresion;
    /**
     * us_btn_vehiculo and us_btn_vehiculos differ only by the trailing s, and each holds its own
     * value.
     */
    private int us_btn_vehiculo;
    private int us_btn_vehiculos;
    private int us_btn_ventas_realizadas;
    private int us_cajaingresoegreso;
    /**
     * us_modificar_solo_imagen_vehiculo, us_modificar_vehiculo and us_modificar_vehiculo_f6 are
     * separate. Nothing here makes one follow from another.
     */
    private int us_modificar_solo_imagen_vehiculo;
    private int us_modificar_vehiculo;
    private int us_modificar_vehiculo_f6;
    private int us_refinanciar_deuda;
    /**
     * us_rol is an int, not a RolVO object. Callers resolve it against role records themselves,
     * and it is 0 until set.
     */
    private int us_rol;
    /**
     * us_estadogerente is a plain int with no range check, and it defaults to 0.
     */
    private int us_estadogerente;

    /**
     * Passes 0 and 0 to the CodigoVO constructor. Whatever CodigoVO keeps from those arguments
     * starts at zero until changed.
     */
    public UsuarioVO() {
        super(0, 0);
    }

    public String getNombapelli() {
        return nombapelli;
    }

    /**
     * Accepts null and stores it, so getNombapelli may later return null.
     */
    public void setNombapelli(String nombapelli) {
        this.nombapelli = nombapelli;
    }

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getContrasena() {
        return contrasena;
    }

    /**
     * Overwrites the stored value directly. The previous value is not kept anywhere in this class.
     */
    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public int getNumcaja() {
        return numcaja;
    }

    public void setNumcaja(int numcaja) {
        this.numcaja = numcaja;
    }

    public int getCodemple() {
        return codemple;
    }

    public void setCodemple(int codemple) {
        this.codemple = codemple;
    }

    public int getArchivo() {
        return archivo;
    }

    public void setArchivo(int archivo) {
        this.archivo = archivo;
    }

    public int getAuditoria() {
        return auditoria;
    }

    public void setAuditoria(int auditoria) {
        this.auditoria = auditoria;
    }

    public int getParametros() {
        return parametros;
    }

    public void setParametros(int parametros) {
        this.parametros = parametros;
    }

    public int getApermisos() {
        return apermisos;
    }

    public void setApermisos(int apermisos) {
        this.apermisos = apermisos;
    }

    public int getMovimientos() {
        return movimientos;
    }

    public void setMovimientos(int movimientos) {
        this.movimientos = movimientos;
    }

    public int getRefactventa() {
        return refactventa;
    }

    public void setRefactventa(int refactventa) {
        this.refactventa = refactventa;
    }

    public int getVentas() {
        return ventas;
    }

    public void setVentas(int ventas) {
        this.ventas = ventas;
    }

    public int getCompras() {
        return compras;
    }

    public void setCompras(int compras) {
        this.compras = compras;
    }

    public int getGastos() {
        return gastos;
    }

    public void setGastos(int gastos) {
        this.gastos = gastos;
    }

    public int getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(int cotizacion) {
        this.cotizacion = cotizacion;
    }

    public int getArqcaja() {
        return arqcaja;
    }

    public void setArqcaja(int arqcaja) {
        this.arqcaja = arqcaja;
    }

    public int getAjustes() {
        return ajustes;
    }

    public void setAjustes(int ajustes) {
        this.ajustes = ajustes;
    }

    public int getCobcredito() {
        return cobcredito;
    }

    public void setCobcredito(int cobcredito) {
        this.cobcredito = cobcredito;
    }

    public int getPagoprov() {
        return pagoprov;
    }

    public void setPagoprov(int pagoprov) {
        this.pagoprov = pagoprov;
    }

    public int getAnulfac() {
        return anulfac;
    }

    public void setAnulfac(int anulfac) {
        this.anulfac = anulfac;
    }

    public int getDepbanc() {
        return depbanc;
    }

    public void setDepbanc(int depbanc) {
        this.depbanc = depbanc;
    }

    public int getIntereses() {
        return intereses;
    }

    public void setIntereses(int intereses) {
        this.intereses = intereses;
    }

    public int getRegistros() {
        return registros;
    }

    public void setRegistros(int registros) {
        this.registros = registros;
    }

    public int getZonacli() {
        return zonacli;
    }

    public void setZonacli(int zonacli) {
        this.zonacli = zonacli;
    }

    public int getNacionacli() {
        return nacionacli;
    }

    public void setNacionacli(int nacionacli) {
        this.nacionacli = nacionacli;
    }

    public int getFichacli() {
        return fichacli;
    }

    public void setFichacli(int fichacli) {
        this.fichacli = fichacli;
    }

    public int getCatprod() {
        return catprod;
    }

    public void setCatprod(int catprod) {
        this.catprod = catprod;
    }

    public int getUbiprod() {
        return ubiprod;
    }

    public void setUbiprod(int ubiprod) {
        this.ubiprod = ubiprod;
    }

    public int getUnidades() {
        return unidades;
    }

    public void setUnidades(int unidades) {
        this.unidades = unidades;
    }

    public int getBancos() {
        return bancos;
    }

    public void setBancos(int bancos) {
        this.bancos = bancos;
    }

    public int getTargetas() {
        return targetas;
    }

    public void setTargetas(int targetas) {
        this.targetas = targetas;
    }

    public int getProducto() {
        return producto;
    }

    public void setProducto(int producto) {
        this.producto = producto;
    }

    public int getProveedores() {
        return proveedores;
    }

    public void setProveedores(int proveedores) {
        this.proveedores = proveedores;
    }

    public int getCajachica() {
        return cajachica;
    }

    public void setCajachica(int cajachica) {
        this.cajachica = cajachica;
    }

    public int getCbanco() {
        return cbanco;
    }

    public void setCbanco(int cbanco) {
        this.cbanco = cbanco;
    }

    public int getIyconsul() {
        return iyconsul;
    }

    public void setIyconsul(int iyconsul) {
        this.iyconsul = iyconsul;
    }

    /**
     * Returns the int stock field as stored, 0 when never set.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStockxprov() {
        return stockxprov;
    }

    public void setStockxprov(int stockxprov) {
        this.stockxprov = stockxprov;
    }

    public int getVistastkmin() {
        return vistastkmin;
    }

    public void setVistastkmin(int vistastkmin) {
        this.vistastkmin = vistastkmin;
    }

    public int getXubicacion() {
        return xubicacion;
    }

    public void setXubicacion(int xubicacion) {
        this.xubicacion = xubicacion;
    }

    public int getXvencimiento() {
        return xvencimiento;
    }

    public void setXvencimiento(int xvencimiento) {
        this.xvencimiento = xvencimiento;
    }

    public int getLisprov() {
        return lisprov;
    }

    public void setLisprov(int lisprov) {
        this.lisprov = lisprov;
    }

    public int getLiscli() {
        return liscli;
    }

    public void setLiscli(int liscli) {
        this.liscli = liscli;
    }

    public int getCompra() {
        return compra;
    }

    public void setCompra(int compra) {
        this.compra = compra;
    }

    public int getCompcont() {
        return compcont;
    }

    public void setCompcont(int compcont) {
        this.compcont = compcont;
    }

    public int getCompcred() {
        return compcred;
    }

    public void setCompcred(int compcred) {
        this.compcred = compcred;
    }

    public int getDetcredcomp() {
        return detcredcomp;
    }

    public void setDetcredcomp(int detcredcomp) {
        this.detcredcomp = detcredcomp;
    }

    public int getDeuvencli() {
        return deuvencli;
    }

    public void setDeuvencli(int deuvencli) {
        this.deuvencli = deuvencli;
    }

    public int getValstock() {
        return valstock;
    }

    public void setValstock(int valstock) {
        this.valstock = valstock;
    }

    public int getChequeemi() {
        return chequeemi;
    }

    public void setChequeemi(int chequeemi) {
        this.chequeemi = chequeemi;
    }

    public int getCbancos() {
        return cbancos;
    }

    public void setCbancos(int cbancos) {
        this.cbancos = cbancos;
    }

    public int getDepbanco() {
        return depbanco;
    }

    public void setDepbanco(int depbanco) {
        this.depbanco = depbanco;
    }

    public int getCventas() {
        return cventas;
    }

    public void setCventas(int cventas) {
        this.cventas = cventas;
    }

    public int getEmpledados() {
        return empledados;
    }

    public void setEmpledados(int empledados) {
        this.empledados = empledados;
    }

    public int getRegemple() {
        return regemple;
    }

    public void setRegemple(int regemple) {
        this.regemple = regemple;
    }

    public int getLiqsalarios() {
        return liqsalarios;
    }

    public void setLiqsalarios(int liqsalarios) {
        this.liqsalarios = liqsalarios;
    }

    public int getAdelanto() {
        return adelanto;
    }

    public void setAdelanto(int adelanto) {
        this.adelanto = adelanto;
    }

    public int getIadelanto() {
        return iadelanto;
    }

    public void setIadelanto(int iadelanto) {
        this.iadelanto = iadelanto;
    }

    public int getMantenimiento() {
        return mantenimiento;
    }

    public void setMantenimiento(int mantenimiento) {
        this.mantenimiento = mantenimiento;
    }

    public int getCseguridad() {
        return cseguridad;
    }

    public void setCseguridad(int cseguridad) {
        this.cseguridad = cseguridad;
    }

    public int getIniciali() {
        return iniciali;
    }

    public void setIniciali(int iniciali) {
        this.iniciali = iniciali;
    }

    public int getBmovimientos() {
        return bmovimientos;
    }

    public void setBmovimientos(int bmovimientos) {
        this.bmovimientos = bmovimientos;
    }

    public int getInitodo() {
        return initodo;
    }

    public void setInitodo(int initodo) {
        this.initodo = initodo;
    }

    /**
     * Returns the int usuario field, not this UsuarioVO instance.
     */
    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getCambsena() {
        return cambsena;
    }

    public void setCambsena(int cambsena) {
        this.cambsena = cambsena;
    }

    public int getHabiusua() {
        return habiusua;
    }

    public void setHabiusua(int habiusua) {
        this.habiusua = habiusua;
    }

    public int getProgra() {
        return progra;
    }

    public void setProgra(int progra) {
        this.progra = progra;
    }

    public int getAdministrador() {
        return administrador;
    }

    public void setAdministrador(int administrador) {
        this.administrador = administrador;
    }

    public int getDetventas() {
        return detventas;
    }

    public void setDetventas(int detventas) {
        this.detventas = detventas;
    }

    public int getVentcred() {
        return ventcred;
    }

    public void setVentcred(int ventcred) {
        this.ventcred = ventcred;
    }

    public int getSalant() {
        return salant;
    }

    public void setSalant(int salant) {
        this.salant = salant;
    }

    public int getHistorial() {
        return historial;
    }

    public void setHistorial(int historial) {
        this.historial = historial;
    }

    public int getProductos() {
        return productos;
    }

    public void setProductos(int productos) {
        this.productos = productos;
    }

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public int getProveed() {
        return proveed;
    }

    public void setProveed(int proveed) {
        this.proveed = proveed;
    }

    public int getInfcicaja() {
        return infcicaja;
    }

    public void setInfcicaja(int infcicaja) {
        this.infcicaja = infcicaja;
    }

    public int getComppcomp() {
        return comppcomp;
    }

    public void setComppcomp(int comppcomp) {
        this.comppcomp = comppcomp;
    }

    public int getDgasto() {
        return dgasto;
    }

    public void setDgasto(int dgasto) {
        this.dgasto = dgasto;
    }

    public int getStocklista() {
        return stocklista;
    }

    public void setStocklista(int stocklista) {
        this.stocklista = stocklista;
    }

    public int getAprobacion() {
        return aprobacion;
    }

    public void setAprobacion(int aprobacion) {
        this.aprobacion = aprobacion;
    }

    public int getCajaVenta() {
        return cajaVenta;
    }

    public void setCajaVenta(int cajaVenta) {
        this.cajaVenta = cajaVenta;
    }

    public int getBtnIngresoEgresoCuenta() {
        return btnIngresoEgresoCuenta;
    }

    public void setBtnIngresoEgresoCuenta(int btnIngresoEgresoCuenta) {
        this.btnIngresoEgresoCuenta = btnIngresoEgresoCuenta;
    }

    public int getUs_administrar_precios() {
        return us_administrar_precios;
    }

    public void setUs_administrar_precios(int us_administrar_precios) {
        this.us_administrar_precios = us_administrar_precios;
    }

    public int getUs_btn_adelanto_salario() {
        return us_btn_adelanto_salario;
    }

    public void setUs_btn_adelanto_salario(int us_btn_adelanto_salario) {
        this.us_btn_adelanto_salario = us_btn_adelanto_salario;
    }

    public int getUs_btn_anulaciones() {
        return us_btn_anulaciones;
    }

    public void setUs_btn_anulaciones(int us_btn_anulaciones) {
        this.us_btn_anulaciones = us_btn_anulaciones;
    }

    public int getUs_btn_anular_deuda_inicial() {
        return us_btn_anular_deuda_inicial;
    }

    public void setUs_btn_anular_deuda_inicial(int us_btn_anular_deuda_inicial) {
        this.us_btn_anular_deuda_inicial = us_btn_anular_deuda_inicial;
    }

    public int getUs_btn_bienes_uso() {
        return us_btn_bienes_uso;
    }

    public void setUs_btn_bienes_uso(int us_btn_bienes_uso) {
        this.us_btn_bienes_uso = us_btn_bienes_uso;
    }

    public int getUs_btn_bloquear_desbloquear_cliente() {
        return us_btn_bloquear_desbloquear_cliente;
    }

    public void setUs_btn_bloquear_desbloquear_cliente(int us_btn_bloquear_desbloquear_cliente) {
        this.us_btn_bloquear_desbloquear_cliente = us_btn_bloquear_desbloquear_cliente;
    }

    public int getUs_btn_bloquear_desbloquear_cliente_credito() {
        return us_btn_bloquear_desbloquear_cliente_credito;
    }

    public void setUs_btn_bloquear_desbloquear_cliente_credito(int us_btn_bloquear_desbloquear_cliente_credito) {
        this.us_btn_bloquear_desbloquear_cliente_credito = us_btn_bloquear_desbloquear_cliente_credito;
    }

    public int getUs_btn_caja_chica() {
        return us_btn_caja_chica;
    }

    public void setUs_btn_caja_chica(int us_btn_caja_chica) {
        this.us_btn_caja_chica = us_btn_caja_chica;
    }

    public int getUs_btn_clientes() {
        return us_btn_clientes;
    }

    public void setUs_btn_clientes(int us_btn_clientes) {
        this.us_btn_clientes = us_btn_clientes;
    }

    public int getUs_btn_cobranza() {
        return us_btn_cobranza;
    }

    public void setUs_btn_cobranza(int us_btn_cobranza) {
        this.us_btn_cobranza = us_btn_cobranza;
    }

    public int getUs_btn_cobrar_pre_contado() {
        return us_btn_cobrar_pre_contado;
    }

    public void setUs_btn_cobrar_pre_contado(int us_btn_cobrar_pre_contado) {
        this.us_btn_cobrar_pre_contado = us_btn_cobrar_pre_contado;
    }

    public int getUs_btn_corregircuenta() {
        return us_btn_corregircuenta;
    }

    public void setUs_btn_corregircuenta(int us_btn_corregircuenta) {
        this.us_btn_corregircuenta = us_btn_corregircuenta;
    }

    public int getUs_btn_cotizacion() {
        return us_btn_cotizacion;
    }

    public void setUs_btn_cotizacion(int us_btn_cotizacion) {
        this.us_btn_cotizacion = us_btn_cotizacion;
    }

    public int getUs_btn_cuenta_bancaria() {
        return us_btn_cuenta_bancaria;
    }

    public void setUs_btn_cuenta_bancaria(int us_btn_cuenta_bancaria) {
        this.us_btn_cuenta_bancaria = us_btn_cuenta_bancaria;
    }

    public int getUs_btn_cuotas_cobradas() {
        return us_btn_cuotas_cobradas;
    }

    public void setUs_btn_cuotas_cobradas(int us_btn_cuotas_cobradas) {
        this.us_btn_cuotas_cobradas = us_btn_cuotas_cobradas;
    }

    public int getUs_btn_desistieron() {
        return us_btn_desistieron;
    }

    public void setUs_btn_desistieron(int us_btn_desistieron) {
        this.us_btn_desistieron = us_btn_desistieron;
    }

    public int getUs_btn_desistir_cuenta() {
        return us_btn_desistir_cuenta;
    }

    public void setUs_btn_desistir_cuenta(int us_btn_desistir_cuenta) {
        this.us_btn_desistir_cuenta = us_btn_desistir_cuenta;
    }

    public int getUs_btn_exoneracion() {
        return us_btn_exoneracion;
    }

    public void setUs_btn_exoneracion(int us_btn_exoneracion) {
        this.us_btn_exoneracion = us_btn_exoneracion;
    }

    public int getUs_btn_gasto_vehiculo() {
        return us_btn_gasto_vehiculo;
    }

    public void setUs_btn_gasto_vehiculo(int us_btn_gasto_vehiculo) {
        this.us_btn_gasto_vehiculo = us_btn_gasto_vehiculo;
    }

    public int getUs_btn_gastos() {
        return us_btn_gastos;
    }

    public void setUs_btn_gastos(int us_btn_gastos) {
        this.us_btn_gastos = us_btn_gastos;
    }

    public int getUs_btn_gastos_realizados() {
        return us_btn_gastos_realizados;
    }

    public void setUs_btn_gastos_realizados(int us_btn_gastos_realizados) {
        this.us_btn_gastos_realizados = us_btn_gastos_realizados;
    }

    public int getUs_btn_ingreso_egreso() {
        return us_btn_ingreso_egreso;
    }

    public void setUs_btn_ingreso_egreso(int us_btn_ingreso_egreso) {
        this.us_btn_ingreso_egreso = us_btn_ingreso_egreso;
    }

    public int getUs_btn_judiciales() {
        return us_btn_judiciales;
    }

    public void setUs_btn_judiciales(int us_btn_judiciales) {
        this.us_btn_judiciales = us_btn_judiciales;
    }

    public int getUs_btn_liquidacion_salario() {
        return us_btn_liquidacion_salario;
    }

    public void setUs_btn_liquidacion_salario(int us_btn_liquidacion_salario) {
        this.us_btn_liquidacion_salario = us_btn_liquidacion_salario;
    }

    public int getUs_btn_listado_chapa() {
        return us_btn_listado_chapa;
    }

    public void setUs_btn_listado_chapa(int us_btn_listado_chapa) {
        this.us_btn_listado_chapa = us_btn_listado_chapa;
    }

    public int getUs_btn_listado_gasto_vehiculo() {
        return us_btn_listado_gasto_vehiculo;
    }

    public void setUs_btn_listado_gasto_vehiculo(int us_btn_listado_gasto_vehiculo) {
        this.us_btn_listado_gasto_vehiculo = us_btn_listado_gasto_vehiculo;
    }

    public int getUs_btn_modificadorefinanciado() {
        return us_btn_modificadorefinanciado;
    }

    public void setUs_btn_modificadorefinanciado(int us_btn_modificadorefinanciado) {
        this.us_btn_modificadorefinanciado = us_btn_modificadorefinanciado;
    }

    public int getUs_btn_modificar_deuda() {
        return us_btn_modificar_deuda;
    }

    public void setUs_btn_modificar_deuda(int us_btn_modificar_deuda) {
        this.us_btn_modificar_deuda = us_btn_modificar_deuda;
    }

    public int getUs_btn_otros_ingresos() {
        return us_btn_otros_ingresos;
    }

    public void setUs_btn_otros_ingresos(int us_btn_otros_ingresos) {
        this.us_btn_otros_ingresos = us_btn_otros_ingresos;
    }

    public int getUs_btn_pre_aprovacion() {
        return us_btn_pre_aprovacion;
    }

    public void setUs_btn_pre_aprovacion(int us_btn_pre_aprovacion) {
        this.us_btn_pre_aprovacion = us_btn_pre_aprovacion;
    }

    public int getUs_btn_realizar_venta() {
        return us_btn_realizar_venta;
    }

    public void setUs_btn_realizar_venta(int us_btn_realizar_venta) {
        this.us_btn_realizar_venta = us_btn_realizar_venta;
    }

    public int getUs_btn_registrar_chapas() {
        return us_btn_registrar_chapas;
    }

    public void setUs_btn_registrar_chapas(int us_btn_registrar_chapas) {
        this.us_btn_registrar_chapas = us_btn_registrar_chapas;
    }

    public int getUs_btn_reimpresion() {
        return us_btn_reimpresion;
    }

    public void setUs_btn_reimpresion(int us_btn_reimpresion) {
        this.us_btn_reimpresion = us_btn_reimpresion;
    }

    public int getUs_btn_vehiculo() {
        return us_btn_vehiculo;
    }

    public void setUs_btn_vehiculo(int us_btn_vehiculo) {
        this.us_btn_vehiculo = us_btn_vehiculo;
    }

    public int getUs_btn_vehiculos() {
        return us_btn_vehiculos;
    }

    public void setUs_btn_vehiculos(int us_btn_vehiculos) {
        this.us_btn_vehiculos = us_btn_vehiculos;
    }

    public int getUs_btn_ventas_realizadas() {
        return us_btn_ventas_realizadas;
    }

    public void setUs_btn_ventas_realizadas(int us_btn_ventas_realizadas) {
        this.us_btn_ventas_realizadas = us_btn_ventas_realizadas;
    }

    public int getUs_cajaingresoegreso() {
        return us_cajaingresoegreso;
    }

    public void setUs_cajaingresoegreso(int us_cajaingresoegreso) {
        this.us_cajaingresoegreso = us_cajaingresoegreso;
    }

    public int getUs_modificar_solo_imagen_vehiculo() {
        return us_modificar_solo_imagen_vehiculo;
    }

    public void setUs_modificar_solo_imagen_vehiculo(int us_modificar_solo_imagen_vehiculo) {
        this.us_modificar_solo_imagen_vehiculo = us_modificar_solo_imagen_vehiculo;
    }

    public int getUs_modificar_vehiculo() {
        return us_modificar_vehiculo;
    }

    public void setUs_modificar_vehiculo(int us_modificar_vehiculo) {
        this.us_modificar_vehiculo = us_modificar_vehiculo;
    }

    public int getUs_modificar_vehiculo_f6() {
        return us_modificar_vehiculo_f6;
    }

    public void setUs_modificar_vehiculo_f6(int us_modificar_vehiculo_f6) {
        this.us_modificar_vehiculo_f6 = us_modificar_vehiculo_f6;
    }

    public int getUs_refinanciar_deuda() {
        return us_refinanciar_deuda;
    }

    public void setUs_refinanciar_deuda(int us_refinanciar_deuda) {
        this.us_refinanciar_deuda = us_refinanciar_deuda;
    }

    /**
     * Returns the stored us_rol value. Nothing here checks it against a RolVO.
     */
    public int getUs_rol() {
        return us_rol;
    }

    public void setUs_rol(int us_rol) {
        this.us_rol = us_rol;
    }

    public int getUs_estadogerente() {
        return us_estadogerente;
    }

    public void setUs_estadogerente(int us_estadogerente) {
        this.us_estadogerente = us_estadogerente;
    }

}
