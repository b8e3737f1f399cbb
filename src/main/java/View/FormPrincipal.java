package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;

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
 * The main window: one menu per source folder and one item per screen that no other screen
 * opens.
 */
public class FormPrincipal extends JFrame {

    /** The screens of the menu, by class name. */
    static final String[] PANTALLAS = {
        "CalvoFen.FormInfromeMantenimiento",
        "CalvoFen.FormListadoProdVendidos",
        "Cobranzas.FormListadoDeudaRefinanciacion",
        "Demanda.FormDemanda",
        "Dnit.Forms.FormMigrarFacturasElectronicas",
        "Estadistica.FormPagoDeLasCuotas",
        "Estadistica.Productos1",
        "Estadistica.ProductosEstadistica",
        "View.AbmCuenta",
        "View.AbmProductoArea",
        "View.AbmProductoFarmacia",
        "View.ConsultaChequesEmitidos",
        "View.FConEstadoCliGym",
        "View.FormAjustes",
        "View.FormBusMovimientosxCliente",
        "View.FormCambioObservacion",
        "View.FormCambiohabitacion",
        "View.FormClientesSimplificados",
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
        "View.FormConprodproveedor",
        "View.FormConsultaComPedido",
        "View.FormConsultaDepbancario",
        "View.FormConsultaPresupuesto",
        "View.FormConsultaTransfContotal",
        "View.FormConsultaTransfProducto",
        "View.FormConsultaVenTransporte",
        "View.FormDetConsumicion",
        "View.FormDetalleAdelanto",
        "View.FormDetallePrestamo",
        "View.FormDetalleventaxcierre",
        "View.FormDetalleventaxvendedor",
        "View.FormEstadisticas",
        "View.FormEstadisticasCompraventa",
        "View.FormEstadoHabitacionesVista",
        "View.FormGastoEquipamiento",
        "View.FormIngEfectivo",
        "View.FormInteres",
        "View.FormInvenFarma",
        "View.FormInvenFarmaVeterinaria",
        "View.FormInventario",
        "View.FormInventarioJoyeria",
        "View.FormInventarioResort",
        "View.FormInventarioTspacio",
        "View.FormJudiciales",
        "View.FormListaCobroPrestamo",
        "View.FormStockListaUbCAb",
        "View.FormStockListaprecioAdministracion",
        "View.FormStockListaprecioPanelAdministrativo",
        "View.FormUsuario",
        "View.FormValorizacionStock",
        "View.FormVencimientoProductos",
        "formularios.AgendaPrg.FormCambiosFuente",
        "formularios.AgendaPrg.FormListadoAnulaciones",
        "formularios.AgendaPrg.FormListadoCuentasControlmonedas",
        "formularios.AutoFacturas.FormTimbradoInteres",
        "formularios.Balance.FormNuevobalance",
        "formularios.BancoPrestamos.FormCambioDetalle",
        "formularios.Caja.FormConteoDineroReal",
        "formularios.Caja.FormDiferencia",
        "formularios.Caja.FormExtractoCliente",
        "formularios.Caja.FormListadoCambioFamiliar",
        "formularios.Caja.FormListadoPagareCuentaCancelada",
        "formularios.Caja.FormMetasCobranzas",
        "formularios.CompraVehiculo.FormListadoPago",
        "formularios.CompraVehiculo.FormModificarDetalle",
        "formularios.ConsultaCuentasBancoCobrados",
        "formularios.CuentasBancarias.AbmCuentaNew",
        "formularios.FormAdministrarTerceros",
        "formularios.FormAnulaDeudaInicial",
        "formularios.FormChapaLiquidarNew1",
        "formularios.FormClienteDesistieron",
        "formularios.FormComisionMediador",
        "formularios.FormConAnularGastosXcajero",
        "formularios.FormConAnularOtrosXcajero1",
        "formularios.FormJudicialesew",
        "formularios.FormLiquidacion_Comision_Cobranza",
        "formularios.FormListadoCuotaClientes",
        "formularios.FormListadoLista",
        "formularios.FormListadoResultados_crediDetalle",
        "formularios.FormTipoingreso1",
        "formularios.Listados.FromListadoDeCuotasParaMirar",
        "formularios.Listados.ListadoCapitalizacion",
        "formularios.Pinturas.FormBuscadorProducionVenta",
        "formularios.PreVentas.ComisionVenta",
        "formularios.Repuestos.FormConteoRepuestos",
        "formularios.Repuestos.FormGenerarCuotaCredito",
        "formularios.Seguros.FormCobroOtrosIngresos",
        "formularios.contenedor.FormCargarPresupuesto",
    };

    private final UsuarioVO usuario;

    public FormPrincipal(UsuarioVO usuario) {
        super("Sistema - " + usuario.getNombapelli().trim());
        this.usuario = usuario;
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        Map<String, JMenu> menus = new LinkedHashMap<>();
        JMenuBar barra = new JMenuBar();
        for (String clase : PANTALLAS) {
            String carpeta = clase.substring(0, clase.lastIndexOf('.'));
            JMenu menu = menus.computeIfAbsent(carpeta, c -> barra.add(new JMenu(c)));
            JMenuItem item = new JMenuItem(clase.substring(carpeta.length() + 1));
            item.addActionListener(e -> abrir(clase));
            menu.add(item);
        }
        setJMenuBar(barra);
        setSize(1000, 600);
        setLocationRelativeTo(null);
    }

    private void abrir(String clase) {
        try {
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
        Constructor<?> elegido = null;
        for (Constructor<?> c : Class.forName(clase).getConstructors()) {
            if (elegido == null || puntaje(c) < puntaje(elegido)) {
                elegido = c;
            }
        }
        Class<?>[] tipos = elegido.getParameterTypes();
        Object[] args = new Object[tipos.length];
        for (int i = 0; i < tipos.length; i++) {
            if (tipos[i] == boolean.class) {
                args[i] = modal;
            } else if (tipos[i] == int.class) {
                args[i] = 0;
            } else if (tipos[i].isInstance(this)) {
                args[i] = this;
            } else if (tipos[i] == UsuarioVO.class) {
                args[i] = usuario;
            } else if (tipos[i].isInstance(Conexion.getConf())) {
                args[i] = Conexion.getConf();
            }
        }
        Object pantalla = elegido.newInstance(args);
        if (pantalla instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) pantalla).Login(usuario.getCodigo(), true, usuario);
        }
        return (Window) pantalla;
    }

    /** Constructors that take this window as parent come first, then the shortest. */
    private int puntaje(Constructor<?> c) {
        boolean conPadre = c.getParameterCount() > 0 && c.getParameterTypes()[0].isInstance(this);
        return (conPadre ? 0 : 100) + c.getParameterCount();
    }
}
