/*
 * Builds the main window from a fixed list of screen class names and opens any of them by
 * reflection when its menu item is chosen. The constructor turns each dotted name into nested
 * menus, reusing a menu whenever the same folder path comes up again, and then spreads long menus
 * into columns. Choosing an item calls abrir, which asks crear for a modal window and shows it.
 * crear picks a public constructor through puntaje and fills its arguments from this window, the
 * logged-in user and Conexion.getConf(). It then calls Login on screens that implement
 * InterfaceSeguridad.
 */
package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Window;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * The main window: one menu per source folder (a submenu for a folder inside another) and one
 * item per screen a user starts from: no other screen opens it, or it also works alone, and its
 * job runs with what the menu hands it. README lists the dialogs that wait for an opener.
 */
public class FormPrincipal extends JFrame {

    /** The screens of the menu, by class name. */
    static final String[] PANTALLAS = {
        "CalvoFen.FormChangeClient",
        "CalvoFen.FormInfromeMantenimiento",
        "CalvoFen.FormListadoProdVendidos",
        "CalvoFen.FormVentaCalvoFen",
        "Cobranzas.CambioEstado",
        "Cobranzas.FormListadoDeudaRefinanciacion",
        "Cobranzas.FrmIntimacion",
        "Dashboard.JDashboard",
        "Demanda.FormDemanda",
        "Dnit.Forms.FormMigrarFacturasElectronicas",
        "ElnoNix.FormGenerarDeuda",
        "Estadistica.FormPagoDeLasCuotas",
        "Estadistica.Productos",
        "Estadistica.Productos1",
        "Plantillas.FormPanelAdministrativo",
        "Solmelix.Form_ticket",
        "View.AbmCuenta",
        "View.AbmProductoArea",
        "View.AbmProductoFarmacia",
        "View.ConsultaChequesEmitidos",
        "View.FormAgregarBien",
        "View.FormAjusteStockDirecto",
        "View.FormAjustes",
        "View.FormAnCompra",
        "View.FormArqueoGym",
        "View.FormArqueoSuper",
        "View.FormArqueoSuperGeneral",
        "View.FormArqueorecepcion",
        "View.FormAsistencia",
        "View.FormCaja",
        "View.FormCajaConListaitems",
        "View.FormCambioTipoGasto",
        "View.FormCambiohabitacion",
        "View.FormClientesSimplificados",
        "View.FormCobroSeguro",
        "View.FormCobrosUsuario",
        "View.FormConAdelantoAdministrativo",
        "View.FormConCobros",
        "View.FormConCombustible",
        "View.FormConCompras",
        "View.FormConCreditosConCobros",
        "View.FormConCreditosConCobrosAnterior",
        "View.FormConCreditosProductos",
        "View.FormConCuotasGym",
        "View.FormConMarcaciones",
        "View.FormConNotaemitidas",
        "View.FormConReservas",
        "View.FormCondicioncliente",
        "View.FormCongastoXTipoGastoVarios",
        "View.FormConprodproveedor",
        "View.FormConsultaComPedido",
        "View.FormConsultaDepbancario",
        "View.FormConsultaFacturas",
        "View.FormConsultaFactxVenta",
        "View.FormConsultaIvaGeneral",
        "View.FormConsultaOtrosIngresos",
        "View.FormConsultaPresupuesto",
        "View.FormConsultaTransfContotal",
        "View.FormConsultaTransfProducto",
        "View.FormConsultaTransferencia",
        "View.FormConsultaVenTransporte",
        "View.FormConsultaVenta",
        "View.FormConsultaVentaConguia",
        "View.FormConsultacomcont",
        "View.FormConsultadeudaclientes",
        "View.FormDesglose",
        "View.FormDesgloseSuper",
        "View.FormDetConsumicion",
        "View.FormDetallePrestamo",
        "View.FormDetalleventaxcierre",
        "View.FormDetalleventaxvendedor",
        "View.FormEstadisticas",
        "View.FormEstadisticasCompraventa",
        "View.FormEstadoHabitacionesVista",
        "View.FormGastoEquipamiento",
        "View.FormHistorialClientes",
        "View.FormHistorialProducto",
        "View.FormIngEfectivo",
        "View.FormInteres",
        "View.FormInvPlanPrestamo",
        "View.FormInvSimple",
        "View.FormInvSimple4precioConFoto",
        "View.FormInvSimple4precioConFotoCalculaCompra",
        "View.FormInvSimple4precios",
        "View.FormInvSimpleGreen",
        "View.FormInvenFarma",
        "View.FormInvenFarmaVeterinaria",
        "View.FormInventario",
        "View.FormInventarioArea",
        "View.FormInventarioJoyeria",
        "View.FormInventarioPcosto",
        "View.FormInventarioResort",
        "View.FormInventarioTspacio",
        "View.FormJudiciales",
        "View.FormListaCobroPrestamo",
        "View.FormListaPrecioGestionCobranza",
        "View.FormLlamadas",
        "View.FormMarcacion",
        "View.FormModificarDatosLiquidacion",
        "View.FormPagocompracaja",
        "View.FormPagosalariocaja",
        "View.FormPedido",
        "View.FormPedidoOxigen",
        "View.FormPicoCombustible",
        "View.FormProveedorPcre",
        "View.FormReimpresionArqueo",
        "View.FormReimpresionTransf",
        "View.FormStockListaUbCAb",
        "View.FormStockListaprecioAdministracion",
        "View.FormStockListaprecioPanelAdministrativo",
        "View.FormTransferenciaDistribuidoraGeneral",
        "View.FormTransferenciaRecepcion",
        "View.FormTransferenciaRecepcionDistribuidoraGeneral",
        "View.FormUsuario",
        "View.FormValorizacionStock",
        "View.FormVencimientoProductos",
        "View.FormVistaExtracto",
        "View.formLisEmpleadosCargarAdelantos",
        "formularios.ConsultaCuentasBancoCobrados",
        "formularios.FormAdministrarTerceros",
        "formularios.FormAnulaDeudaInicial",
        "formularios.FormBienesdeUSo",
        "formularios.FormCambiarDeudaInicial",
        "formularios.FormChapaLiquidarNew",
        "formularios.FormChapaLiquidarNew1",
        "formularios.FormClienteDesistieron",
        "formularios.FormClientesHVN",
        "formularios.FormClimorosoCedulaVerde",
        "formularios.FormClimorosoVentaCre",
        "formularios.FormComisionMediador",
        "formularios.FormConAnularGastosXcajero",
        "formularios.FormConAnularOtrosXcajero1",
        "formularios.FormEntraSale1",
        "formularios.FormGastoChapaDetalle",
        "formularios.FormIngresoEgreso",
        "formularios.FormJudicialesew",
        "formularios.FormLiquidacionChapa",
        "formularios.FormLiquidacion_Comision_Cobranza",
        "formularios.FormListadoCambiosTitularidad",
        "formularios.FormListadoChapa",
        "formularios.FormListadoChapaNUEVO",
        "formularios.FormListadoCuentasModificadasRefinanciadas",
        "formularios.FormListadoCuotaClientes",
        "formularios.FormListadoLista",
        "formularios.FormMotivoCancelarPago",
        "formularios.FormTipoingreso1",
        "formularios.GeneradorDescuentoIniciarCuenta",
        "formularios.Aduana.FormCargaPdfF",
        "formularios.Aduana.Form_despacho",
        "formularios.AgendaPrg.FormCambiosFuente",
        "formularios.AgendaPrg.FormListadoAnulaciones",
        "formularios.AgendaPrg.FormListadoCuentasControlmonedas",
        "formularios.AutoFacturas.FormTimbradoInteres",
        "formularios.Balance.FormAdministrarSucursal",
        "formularios.Balance.FormAdministrarTablaPatrimonio",
        "formularios.Balance.FormListadoCreditoManual",
        "formularios.Balance.FormListadoDetalleBalance",
        "formularios.Balance.FormNuevobalance",
        "formularios.Caja.FormAprobacionDesistir",
        "formularios.Caja.FormConteoDineroReal",
        "formularios.Caja.FormDiferencia",
        "formularios.Caja.FormExtractoCliente",
        "formularios.Caja.FormListadoCambioFamiliar",
        "formularios.Caja.FormListadoPagareCuentaCancelada",
        "formularios.Caja.FormMetasCobranzas",
        "formularios.Caja.GeneradorJudicialesGrupo",
        "formularios.ChapaAgenda.CuentasSinChapa",
        "formularios.Chaperia.ListadoPagarCambioV",
        "formularios.Cliente.FormAdministrarDocumento",
        "formularios.Cliente.FormAdministrarTipoTrabajoCliente",
        "formularios.Cliente.FormListadoJudiciales",
        "formularios.CompraVehiculo.CompraVehiculoChile",
        "formularios.CompraVehiculo.FormEntraSaleCompras",
        "formularios.CompraVehiculo.FormListadoAsignarChofer",
        "formularios.CompraVehiculo.FormListadoCompras",
        "formularios.CompraVehiculo.FormListadoPago",
        "formularios.CuentasBancarias.AbmCuentaNew",
        "formularios.Equpamientos.FormLiquidacionEquipamientos",
        "formularios.Equpamientos.FormStockListaEquipamientos",
        "formularios.ImprimirContratos.PrincipalImprimir",
        "formularios.Listados.FormClimorosoVentaCreNew",
        "formularios.Listados.FormListadoElnoNix",
        "formularios.Listados.FormListadoPagoConCheque",
        "formularios.Listados.FormListadoPerdidaGanancia",
        "formularios.Listados.FromListadoDeCuotasParaMirar",
        "formularios.Listados.ListadoCapitalizacion",
        "formularios.Mrperez.FormStockListaProMrPerez",
        "formularios.PagoBanco.FormPagoBanco",
        "formularios.PanelAdministrativo.FormListadoConteosCerrados",
        "formularios.PanelAdministrativo.FormPanelAdministrativoPrincipal",
        "formularios.Pinturas.FormAbmClientesPintura",
        "formularios.Pinturas.FormAdministrarMovimiento",
        "formularios.Pinturas.FormAdministrarProveedorPintura",
        "formularios.Pinturas.FormCobroPintura",
        "formularios.Pinturas.FormEntraSalePinturas",
        "formularios.Pinturas.FormListadoRecetas",
        "formularios.Pinturas.FormListadoVentaPintura",
        "formularios.Pinturas.FormProduccionPintura",
        "formularios.PreVentas.ComisionVenta",
        "formularios.PreVentas.FormCaja1",
        "formularios.PreVentas.FormMostrarCreditos",
        "formularios.PreVentas.FormMostrarPagareGeneral",
        "formularios.PreaprobacionCambioCredito.FormListadoAprobados",
        "formularios.Repuestos.AdministrarProductosRepuesto",
        "formularios.Repuestos.FormConsignacion",
        "formularios.Repuestos.FormConteoRepuestos",
        "formularios.Seguros.CobranzaSeguros",
        "formularios.Seguros.FormAgregarSeguroNew2",
        "formularios.Seguros.FormCobroOtrosIngresos",
        "formularios.Seguros.FormConCobrosSegurosLiquidados",
        "formularios.TallerKm10.Form_Pedido",
        "formularios.Vehiculos.FormCargaPrecioVehiculosElnoNix",
        "formularios.contenedor.FormCargarPresupuesto",
        "formularios.Electrodomesticos.AdministrarProductosElectrodomestico",
        "formularios.Liquidacion.FormDeudasCobradas",
        "formularios.Liquidacion.FormListadoliquidacion",
        "formularios.Mrperez.FormAbmMrPerez",
        "formularios.Mrperez.FormListadoVentasMr",
        "formularios.Mrperez.FormListadoVentasMrLiquidar",
        "formularios.PanelAdministrativo.FormPanelAdministrativo",
        "formularios.Pinturas.FormPresupuestoPintura",
    };

    /**
     * The user named in the title, passed to constructors that take a UsuarioVO and to Login for
     * every screen opened.
     */
    private final UsuarioVO usuario;

    public FormPrincipal(UsuarioVO usuario) {
        // usuario and its full name must be non-null, because the title is built before anything
        // else.
        super("Sistema - " + usuario.getNombapelli().trim());
        this.usuario = usuario;
        // Closing this window ends the program, including any screens opened from it.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Menus are keyed by their full folder path with a trailing dot, such as "formularios."
        // and "formularios.Aduana.". A folder name repeated under different parents therefore
        // gives separate menus, and insertion order follows the first appearance of each folder in
        // PANTALLAS.
        Map<String, JMenu> menus = new LinkedHashMap<>();
        JMenuBar barra = new JMenuBar();
        for (String clase : PANTALLAS) {
            // Every part but the last is a folder and the last is the item label. For example,
            // "formularios.Aduana.FormCargaPdfF" gives menu formularios, submenu Aduana and item
            // FormCargaPdfF.
            String[] partes = clase.split("\\.");
            Container padre = barra;
            String carpeta = "";
            for (int i = 0; i < partes.length - 1; i++) {
                // Copies the current parent into a variable the lambda can capture, since padre
                // itself is reassigned in the loop.
                Container arriba = padre;
                String nombre = partes[i];
                carpeta += nombre + ".";
                // A path seen before reuses its menu even when the earlier entry is far away in
                // the list, as with formularios.Mrperez. A new path is added to the bar or its
                // parent menu, and add returns the new menu.
                padre = menus.computeIfAbsent(carpeta, c -> (JMenu) arriba.add(new JMenu(nombre)));
            }
            JMenuItem item = new JMenuItem(partes[partes.length - 1]);
            // Each item captures its own class name, which is resolved only when clicked, so a
            // class that cannot be loaded fails at that moment rather than at startup.
            item.addActionListener(e -> abrir(clase));
            padre.add(item);
        }
        // Long menus show their items in columns of at most 30, so that all fit on the screen.
        for (JMenu menu : menus.values()) {
            // For example, 95 entries give (95+29)/30 = 4 columns and 30 entries give 1 column.
            // Submenus count as entries too.
            int columnas = (menu.getMenuComponentCount() + 29) / 30;
            // GridLayout gives the row count priority, so rows are derived from the wanted
            // columns. 95 entries and 4 columns give (95+3)/4 = 24 rows, which still lays out 4
            // columns.
            menu.getPopupMenu().setLayout(new GridLayout((menu.getMenuComponentCount() + columnas - 1) / columnas, columnas));
        }
        setJMenuBar(barra);
        setSize(1000, 600);
        setLocationRelativeTo(null);
    }

    private void abrir(String clase) {
        try {
            // Always asks for a modal window; for a modal dialog, setVisible blocks here until
            // that dialog is closed.
            crear(clase, true).setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo abrir " + clase + ": " + e);
        }
    }

    /**
     * Builds the screen as its callers do: the constructor it has, with this window as parent,
     * the modal flag and the user and settings where it asks for them; then Login for the
     * screens that check permissions.
     */
    public Window crear(String clase, boolean modal) throws Exception {
        // Keeps the public constructor with the lowest puntaje. Because the comparison is strict,
        // a tie keeps whichever came first in the array from getConstructors. A class with no
        // public constructor leaves this null and fails below.
        Constructor<?> elegido = null;
        for (Constructor<?> c : Class.forName(clase).getConstructors()) {
            if (elegido == null || puntaje(c) < puntaje(elegido)) {
                elegido = c;
            }
        }
        Class<?>[] tipos = elegido.getParameterTypes();
        Object[] args = new Object[tipos.length];
        // Fills each parameter by its type, checked in this order. A type that matches none of the
        // cases stays null, and a primitive parameter such as long or double then makes
        // newInstance throw.
        for (int i = 0; i < tipos.length; i++) {
            // Every boolean parameter receives the modal flag, not only one meant as the modal
            // setting.
            if (tipos[i] == boolean.class) {
                args[i] = modal;
            } else if (tipos[i] == int.class) {
                args[i] = 0;
            } else if (tipos[i] == String.class) {
                args[i] = "";
            } else if (tipos[i].isInstance(this)) {
                args[i] = this;
            } else if (tipos[i] == UsuarioVO.class) {
                args[i] = usuario;
            } else if (tipos[i].isInstance(Conexion.getConf())) {
                args[i] = Conexion.getConf();
            }
        }
        // An exception thrown inside the screen's constructor arrives wrapped by reflection and
        // reaches abrir's handler.
        Object pantalla = elegido.newInstance(args);
        // Login runs after construction and before the caller shows the window, with the user's
        // code, true and the user itself.
        if (pantalla instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) pantalla).Login(usuario.getCodigo(), true, usuario);
        }
        // A screen that is not a Window throws ClassCastException here, after its constructor and
        // Login have already run.
        return (Window) pantalla;
    }

    /** Constructors that take this window as parent come first, then the shortest. */
    private int puntaje(Constructor<?> c) {
        // A first parameter that accepts this window scores 0, otherwise 100, plus one per
        // parameter. For example, (Frame, boolean) scores 2, (Frame, boolean, UsuarioVO) scores 3
        // and the no-argument constructor scores 100, so the first wins. With no parameters the
        // type array is never read.
        boolean conPadre = c.getParameterCount() > 0 && c.getParameterTypes()[0].isInstance(this);
        return (conPadre ? 0 : 100) + c.getParameterCount();
    }
}
