package Model;

/**
 * Value object for one cash-count record. It holds a caja, dates, an hour and a user, and then the
 * same set of nineteen amounts for each of five currencies: guarani, dolar, real, peso and euro.
 * It only stores values. No method here computes, checks or reconciles any of them, so totals such
 * as arq_totalingreso or arq_efectivocaja hold whatever the caller last set. They are not derived
 * from the other fields.
 */
public class ArqueoDetalleVO extends CodigoVO {
	/**
	 * Text as given by the caller, with no format check. It is null until its setter is called,
	 * because object fields start as null.
	 */
	private String arq_caja;
	/**
	 * The date is kept as a String, not a date type. No parsing or validation happens here, so any
	 * text is accepted and comparisons on it are plain string comparisons.
	 */
	private String arq_fecha;
	/**
	 * Also a free-form String, set apart from arq_fecha. The class never relates or checks the two
	 * dates.
	 */
	private String arq_fechacarga;
	/**
	 * The hour is kept as a String with no format rule, and it stays null if never set.
	 */
	private String arq_hora;
	/**
	 * An int that defaults to 0 when not set, so a stored 0 can't be told apart from a user that
	 * was never assigned.
	 */
	private int arq_usuario;
	//Valores en Guarani
	private double arq_cajachicaguarani;
	/**
	 * Every double in these currency blocks starts at 0.0 until set. A record that filled in only
	 * some fields therefore reports zero for the rest rather than failing.
	 */
	private double arq_totalventacontadoguarani;
	private double arq_totalventacreditoguarani;
	private double arq_totalefectivoventaguarani;
	private double arq_totalefectivocobroguarani;
	private double arq_totalotrosingresosguarani;
	/**
	 * The field and its accessors spell it "tajerta" while the debit field spells it "tarjeta".
	 * The same spelling repeats in all five currencies. Any rename has to change the field, the
	 * getter and the setter together, because the accessor names carry that spelling.
	 */
	private double arq_totaltajertacreditoguarani;
	private double arq_totaltarjetadebitoguarani;
	private double arq_totalchequealdiaguarani;
	private double arq_totalchequeplazoguarani;
	private double arq_totalnotaguarani;
	/**
	 * The class does not tie this total to the other guarani amounts. If a caller updates a part,
	 * it must update the total itself.
	 */
	private double arq_totalingresoguarani;
	private double arq_comprascreditoguarani;
	private double arq_comprascontadoguarani;
	private double arq_totalgastosguarani;
	private double arq_totalvueltoguarani;
	private double arq_egresoguarani;
	/**
	 * Stored as given, with no sign check. A negative or out-of-balance value is kept unchanged.
	 */
	private double arq_efectivocajaguarani;
	/**
	 * Declared last in the guarani block, but its accessors are grouped with the other four banco
	 * fields near the top of the class, not beside the rest of the guarani accessors.
	 */
	private double arq_bancoguarani;


	//Valores en Dolar
	private double arq_cajachicadolar;
	/**
	 * The dolar block repeats the guarani layout field for field. Keep the five currency blocks in
	 * step when adding or removing an amount, or one currency will lack it.
	 */
	private double arq_totalventacontadodolar;
	private double arq_totalventacreditodolar;
	private double arq_totalefectivoventadolar;
	private double arq_totalefectivocobrodolar;
	private double arq_totalotrosingresosdolar;
	private double arq_totaltajertacreditodolar;
	private double arq_totaltarjetadebitodolar;
	private double arq_totalchequealdiadolar;
	private double arq_totalchequeplazodolar;
	private double arq_totalnotadolar;
	/**
	 * The class does not keep this total in line with the other dolar amounts.
	 */
	private double arq_totalingresodolar;
	private double arq_comprascreditodolar;
	private double arq_comprascontadodolar;
	private double arq_totalgastosdolar;
	private double arq_totalvueltodolar;
	private double arq_egresodolar;
	private double arq_efectivocajadolar;
	private double arq_bancodolar;

	//Valores en Real
	private double arq_cajachicareal;
	/**
	 * Same layout as the guarani block, kept in real.
	 */
	private double arq_totalventacontadoreal;
	private double arq_totalventacreditoreal;
	private double arq_totalefectivoventareal;
	private double arq_totalefectivocobroreal;
	private double arq_totalotrosingresosreal;
	private double arq_totaltajertacreditoreal;
	private double arq_totaltarjetadebitoreal;
	private double arq_totalchequealdiareal;
	private double arq_totalchequeplazoreal;
	private double arq_totalnotareal;
	/**
	 * Not derived from the other real amounts, and never checked against them.
	 */
	private double arq_totalingresoreal;
	private double arq_comprascreditoreal;
	private double arq_comprascontadoreal;
	private double arq_totalgastosreal;
	private double arq_totalvueltoreal;
	private double arq_egresoreal;
	private double arq_efectivocajareal;
	private double arq_bancoreal;
	
	//Valores en Peso
	private double arq_cajachicapeso;
	/**
	 * Same layout as the guarani block, kept in peso.
	 */
	private double arq_totalventacontadopeso;
	private double arq_totalventacreditopeso;
	private double arq_totalefectivoventapeso;
	private double arq_totalefectivocobropeso;
	private double arq_totalotrosingresospeso;
	private double arq_totaltajertacreditopeso;
	private double arq_totaltarjetadebitopeso;
	private double arq_totalchequealdiapeso;
	private double arq_totalchequeplazopeso;
	private double arq_totalnotapeso;
	/**
	 * Not derived from the other peso amounts, and never checked against them.
	 */
	private double arq_totalingresopeso;
	private double arq_comprascreditopeso;
	private double arq_comprascontadopeso;
	private double arq_totalgastospeso;
	private double arq_totalvueltopeso;
	private double arq_egresopeso;
	private double arq_efectivocajapeso;
	private double arq_bancopeso;
	
	//Valores en Euro
	private double arq_cajachicaeuro;
	/**
	 * Same layout as the guarani block, kept in euro.
	 */
	private double arq_totalventacontadoeuro;
	private double arq_totalventacreditoeuro;
	private double arq_totalefectivoventaeuro;
	private double arq_totalefectivocobroeuro;
	private double arq_totalotrosingresoseuro;
	private double arq_totaltajertacreditoeuro;
	private double arq_totaltarjetadebitoeuro;
	private double arq_totalchequealdiaeuro;
	private double arq_totalchequeplazoeuro;
	private double arq_totalnotaeuro;
	/**
	 * Not derived from the other euro amounts, and never checked against them.
	 */
	private double arq_totalingresoeuro;
	private double arq_comprascreditoeuro;
	private double arq_comprascontadoeuro;
	private double arq_totalgastoseuro;
	private double arq_totalvueltoeuro;
	private double arq_egresoeuro;
	private double arq_efectivocajaeuro;	
	/**
	 * Last of the five banco fields. Their accessors sit together at the top of the accessor list
	 * rather than inside each currency group.
	 */
	private double arq_bancoeuro;
	
	
	/**
	 * @return the arq_bancoguarani
	 */
	public double getArq_bancoguarani() {
		return arq_bancoguarani;
	}
	/**
	 * @param arq_bancoguarani the arq_bancoguarani to set
	 */
	public void setArq_bancoguarani(double arq_bancoguarani) {
		// Plain assignment with no range or sign check. Values such as NaN or infinity are stored
		// as they are.
		this.arq_bancoguarani = arq_bancoguarani;
	}
	/**
	 * @return the arq_bancodolar
	 */
	public double getArq_bancodolar() {
		return arq_bancodolar;
	}
	/**
	 * @param arq_bancodolar the arq_bancodolar to set
	 */
	public void setArq_bancodolar(double arq_bancodolar) {
		this.arq_bancodolar = arq_bancodolar;
	}
	/**
	 * @return the arq_bancoreal
	 */
	public double getArq_bancoreal() {
		return arq_bancoreal;
	}
	/**
	 * @param arq_bancoreal the arq_bancoreal to set
	 */
	public void setArq_bancoreal(double arq_bancoreal) {
		this.arq_bancoreal = arq_bancoreal;
	}
	/**
	 * @return the arq_bancopeso
	 */
	public double getArq_bancopeso() {
		return arq_bancopeso;
	}
	/**
	 * @param arq_bancopeso the arq_bancopeso to set
	 */
	public void setArq_bancopeso(double arq_bancopeso) {
		this.arq_bancopeso = arq_bancopeso;
	}
	/**
	 * @return the arq_bancoeuro
	 */
	public double getArq_bancoeuro() {
		return arq_bancoeuro;
	}
	/**
	 * @param arq_bancoeuro the arq_bancoeuro to set
	 */
	public void setArq_bancoeuro(double arq_bancoeuro) {
		this.arq_bancoeuro = arq_bancoeuro;
	}
	/**
	 * @return the arq_caja
	 */
	public String getArq_caja() {
		return arq_caja;
	}
	/**
	 * @param arq_caja the arq_caja to set
	 */
	public void setArq_caja(String arq_caja) {
		// The reference is stored as given, and null is accepted.
		this.arq_caja = arq_caja;
	}
	/**
	 * @return the arq_fecha
	 */
	public String getArq_fecha() {
		return arq_fecha;
	}
	/**
	 * @param arq_fecha the arq_fecha to set
	 */
	public void setArq_fecha(String arq_fecha) {
		// No parsing happens, so an empty or malformed date string is accepted as it is.
		this.arq_fecha = arq_fecha;
	}
	/**
	 * @return the arq_fechacarga
	 */
	public String getArq_fechacarga() {
		return arq_fechacarga;
	}
	/**
	 * @param arq_fechacarga the arq_fechacarga to set
	 */
	public void setArq_fechacarga(String arq_fechacarga) {
		this.arq_fechacarga = arq_fechacarga;
	}
	/**
	 * @return the arq_hora
	 */
	public String getArq_hora() {
		return arq_hora;
	}
	/**
	 * @param arq_hora the arq_hora to set
	 */
	public void setArq_hora(String arq_hora) {
		this.arq_hora = arq_hora;
	}
	/**
	 * @return the arq_usuario
	 */
	public int getArq_usuario() {
		return arq_usuario;
	}
	/**
	 * @param arq_usuario the arq_usuario to set
	 */
	public void setArq_usuario(int arq_usuario) {
		// Any int is accepted, including 0 and negative values.
		this.arq_usuario = arq_usuario;
	}
	/**
	 * @return the arq_cajachicaguarani
	 */
	public double getArq_cajachicaguarani() {
		return arq_cajachicaguarani;
	}
	/**
	 * @param arq_cajachicaguarani the arq_cajachicaguarani to set
	 */
	public void setArq_cajachicaguarani(double arq_cajachicaguarani) {
		this.arq_cajachicaguarani = arq_cajachicaguarani;
	}
	/**
	 * @return the arq_totalventacontadoguarani
	 */
	public double getArq_totalventacontadoguarani() {
		return arq_totalventacontadoguarani;
	}
	/**
	 * @param arq_totalventacontadoguarani the arq_totalventacontadoguarani to set
	 */
	public void setArq_totalventacontadoguarani(double arq_totalventacontadoguarani) {
		this.arq_totalventacontadoguarani = arq_totalventacontadoguarani;
	}
	/**
	 * @return the arq_totalventacreditoguarani
	 */
	public double getArq_totalventacreditoguarani() {
		return arq_totalventacreditoguarani;
	}
	/**
	 * @param arq_totalventacreditoguarani the arq_totalventacreditoguarani to set
	 */
	public void setArq_totalventacreditoguarani(double arq_totalventacreditoguarani) {
		this.arq_totalventacreditoguarani = arq_totalventacreditoguarani;
	}
	/**
	 * @return the arq_totalefectivoventaguarani
	 */
	public double getArq_totalefectivoventaguarani() {
		return arq_totalefectivoventaguarani;
	}
	/**
	 * @param arq_totalefectivoventaguarani the arq_totalefectivoventaguarani to set
	 */
	public void setArq_totalefectivoventaguarani(double arq_totalefectivoventaguarani) {
		this.arq_totalefectivoventaguarani = arq_totalefectivoventaguarani;
	}
	/**
	 * @return the arq_totalefectivocobroguarani
	 */
	public double getArq_totalefectivocobroguarani() {
		return arq_totalefectivocobroguarani;
	}
	/**
	 * @param arq_totalefectivocobroguarani the arq_totalefectivocobroguarani to set
	 */
	public void setArq_totalefectivocobroguarani(double arq_totalefectivocobroguarani) {
		this.arq_totalefectivocobroguarani = arq_totalefectivocobroguarani;
	}
	/**
	 * @return the arq_totalotrosingresosguarani
	 */
	public double getArq_totalotrosingresosguarani() {
		return arq_totalotrosingresosguarani;
	}
	/**
	 * @param arq_totalotrosingresosguarani the arq_totalotrosingresosguarani to set
	 */
	public void setArq_totalotrosingresosguarani(double arq_totalotrosingresosguarani) {
		this.arq_totalotrosingresosguarani = arq_totalotrosingresosguarani;
	}
	/**
	 * @return the arq_totaltajertacreditoguarani
	 */
	public double getArq_totaltajertacreditoguarani() {
		return arq_totaltajertacreditoguarani;
	}
	/**
	 * @param arq_totaltajertacreditoguarani the arq_totaltajertacreditoguarani to set
	 */
	public void setArq_totaltajertacreditoguarani(double arq_totaltajertacreditoguarani) {
		this.arq_totaltajertacreditoguarani = arq_totaltajertacreditoguarani;
	}
	/**
	 * @return the arq_totaltarjetadebitoguarani
	 */
	public double getArq_totaltarjetadebitoguarani() {
		return arq_totaltarjetadebitoguarani;
	}
	/**
	 * @param arq_totaltarjetadebitoguarani the arq_totaltarjetadebitoguarani to set
	 */
	public void setArq_totaltarjetadebitoguarani(double arq_totaltarjetadebitoguarani) {
		this.arq_totaltarjetadebitoguarani = arq_totaltarjetadebitoguarani;
	}
	/**
	 * @return the arq_totalchequealdiaguarani
	 */
	public double getArq_totalchequealdiaguarani() {
		return arq_totalchequealdiaguarani;
	}
	/**
	 * @param arq_totalchequealdiaguarani the arq_totalchequealdiaguarani to set
	 */
	public void setArq_totalchequealdiaguarani(double arq_totalchequealdiaguarani) {
		this.arq_totalchequealdiaguarani = arq_totalchequealdiaguarani;
	}
	/**
	 * @return the arq_totalchequeplazoguarani
	 */
	public double getArq_totalchequeplazoguarani() {
		return arq_totalchequeplazoguarani;
	}
	/**
	 * @param arq_totalchequeplazoguarani the arq_totalchequeplazoguarani to set
	 */
	public void setArq_totalchequeplazoguarani(double arq_totalchequeplazoguarani) {
		this.arq_totalchequeplazoguarani = arq_totalchequeplazoguarani;
	}
	/**
	 * @return the arq_totalnotaguarani
	 */
	public double getArq_totalnotaguarani() {
		return arq_totalnotaguarani;
	}
	/**
	 * @param arq_totalnotaguarani the arq_totalnotaguarani to set
	 */
	public void setArq_totalnotaguarani(double arq_totalnotaguarani) {
		this.arq_totalnotaguarani = arq_totalnotaguarani;
	}
	/**
	 * @return the arq_totalingresoguarani
	 */
	public double getArq_totalingresoguarani() {
		return arq_totalingresoguarani;
	}
	/**
	 * @param arq_totalingresoguarani the arq_totalingresoguarani to set
	 */
	public void setArq_totalingresoguarani(double arq_totalingresoguarani) {
		this.arq_totalingresoguarani = arq_totalingresoguarani;
	}
	/**
	 * @return the arq_comprascreditoguarani
	 */
	public double getArq_comprascreditoguarani() {
		return arq_comprascreditoguarani;
	}
	/**
	 * @param arq_comprascreditoguarani the arq_comprascreditoguarani to set
	 */
	public void setArq_comprascreditoguarani(double arq_comprascreditoguarani) {
		this.arq_comprascreditoguarani = arq_comprascreditoguarani;
	}
	/**
	 * @return the arq_comprascontadoguarani
	 */
	public double getArq_comprascontadoguarani() {
		return arq_comprascontadoguarani;
	}
	/**
	 * @param arq_comprascontadoguarani the arq_comprascontadoguarani to set
	 */
	public void setArq_comprascontadoguarani(double arq_comprascontadoguarani) {
		this.arq_comprascontadoguarani = arq_comprascontadoguarani;
	}
	/**
	 * @return the arq_totalgastosguarani
	 */
	public double getArq_totalgastosguarani() {
		return arq_totalgastosguarani;
	}
	/**
	 * @param arq_totalgastosguarani the arq_totalgastosguarani to set
	 */
	public void setArq_totalgastosguarani(double arq_totalgastosguarani) {
		this.arq_totalgastosguarani = arq_totalgastosguarani;
	}
	/**
	 * @return the arq_totalvueltoguarani
	 */
	public double getArq_totalvueltoguarani() {
		return arq_totalvueltoguarani;
	}
	/**
	 * @param arq_totalvueltoguarani the arq_totalvueltoguarani to set
	 */
	public void setArq_totalvueltoguarani(double arq_totalvueltoguarani) {
		this.arq_totalvueltoguarani = arq_totalvueltoguarani;
	}
	/**
	 * @return the arq_egresoguarani
	 */
	public double getArq_egresoguarani() {
		return arq_egresoguarani;
	}
	/**
	 * @param arq_egresoguarani the arq_egresoguarani to set
	 */
	public void setArq_egresoguarani(double arq_egresoguarani) {
		this.arq_egresoguarani = arq_egresoguarani;
	}
	/**
	 * @return the arq_efectivocajaguarani
	 */
	public double getArq_efectivocajaguarani() {
		return arq_efectivocajaguarani;
	}
	/**
	 * @param arq_efectivocajaguarani the arq_efectivocajaguarani to set
	 */
	public void setArq_efectivocajaguarani(double arq_efectivocajaguarani) {
		this.arq_efectivocajaguarani = arq_efectivocajaguarani;
	}
	/**
	 * @return the arq_cajachicadolar
	 */
	public double getArq_cajachicadolar() {
		return arq_cajachicadolar;
	}
	/**
	 * @param arq_cajachicadolar the arq_cajachicadolar to set
	 */
	public void setArq_cajachicadolar(double arq_cajachicadolar) {
		this.arq_cajachicadolar = arq_cajachicadolar;
	}
	/**
	 * @return the arq_totalventacontadodolar
	 */
	public double getArq_totalventacontadodolar() {
		return arq_totalventacontadodolar;
	}
	/**
	 * @param arq_totalventacontadodolar the arq_totalventacontadodolar to set
	 */
	public void setArq_totalventacontadodolar(double arq_totalventacontadodolar) {
		this.arq_totalventacontadodolar = arq_totalventacontadodolar;
	}
	/**
	 * @return the arq_totalventacreditodolar
	 */
	public double getArq_totalventacreditodolar() {
		return arq_totalventacreditodolar;
	}
	/**
	 * @param arq_totalventacreditodolar the arq_totalventacreditodolar to set
	 */
	public void setArq_totalventacreditodolar(double arq_totalventacreditodolar) {
		this.arq_totalventacreditodolar = arq_totalventacreditodolar;
	}
	/**
	 * @return the arq_totalefectivoventadolar
	 */
	public double getArq_totalefectivoventadolar() {
		return arq_totalefectivoventadolar;
	}
	/**
	 * @param arq_totalefectivoventadolar the arq_totalefectivoventadolar to set
	 */
	public void setArq_totalefectivoventadolar(double arq_totalefectivoventadolar) {
		this.arq_totalefectivoventadolar = arq_totalefectivoventadolar;
	}
	/**
	 * @return the arq_totalefectivocobrodolar
	 */
	public double getArq_totalefectivocobrodolar() {
		return arq_totalefectivocobrodolar;
	}
	/**
	 * @param arq_totalefectivocobrodolar the arq_totalefectivocobrodolar to set
	 */
	public void setArq_totalefectivocobrodolar(double arq_totalefectivocobrodolar) {
		this.arq_totalefectivocobrodolar = arq_totalefectivocobrodolar;
	}
	/**
	 * @return the arq_totalotrosingresosdolar
	 */
	public double getArq_totalotrosingresosdolar() {
		return arq_totalotrosingresosdolar;
	}
	/**
	 * @param arq_totalotrosingresosdolar the arq_totalotrosingresosdolar to set
	 */
	public void setArq_totalotrosingresosdolar(double arq_totalotrosingresosdolar) {
		this.arq_totalotrosingresosdolar = arq_totalotrosingresosdolar;
	}
	/**
	 * @return the arq_totaltajertacreditodolar
	 */
	public double getArq_totaltajertacreditodolar() {
		return arq_totaltajertacreditodolar;
	}
	/**
	 * @param arq_totaltajertacreditodolar the arq_totaltajertacreditodolar to set
	 */
	public void setArq_totaltajertacreditodolar(double arq_totaltajertacreditodolar) {
		this.arq_totaltajertacreditodolar = arq_totaltajertacreditodolar;
	}
	/**
	 * @return the arq_totaltarjetadebitodolar
	 */
	public double getArq_totaltarjetadebitodolar() {
		return arq_totaltarjetadebitodolar;
	}
	/**
	 * @param arq_totaltarjetadebitodolar the arq_totaltarjetadebitodolar to set
	 */
	public void setArq_totaltarjetadebitodolar(double arq_totaltarjetadebitodolar) {
		this.arq_totaltarjetadebitodolar = arq_totaltarjetadebitodolar;
	}
	/**
	 * @return the arq_totalchequealdiadolar
	 */
	public double getArq_totalchequealdiadolar() {
		return arq_totalchequealdiadolar;
	}
	/**
	 * @param arq_totalchequealdiadolar the arq_totalchequealdiadolar to set
	 */
	public void setArq_totalchequealdiadolar(double arq_totalchequealdiadolar) {
		this.arq_totalchequealdiadolar = arq_totalchequealdiadolar;
	}
	/**
	 * @return the arq_totalchequeplazodolar
	 */
	public double getArq_totalchequeplazodolar() {
		return arq_totalchequeplazodolar;
	}
	/**
	 * @param arq_totalchequeplazodolar the arq_totalchequeplazodolar to set
	 */
	public void setArq_totalchequeplazodolar(double arq_totalchequeplazodolar) {
		this.arq_totalchequeplazodolar = arq_totalchequeplazodolar;
	}
	/**
	 * @return the arq_totalnotadolar
	 */
	public double getArq_totalnotadolar() {
		return arq_totalnotadolar;
	}
	/**
	 * @param arq_totalnotadolar the arq_totalnotadolar to set
	 */
	public void setArq_totalnotadolar(double arq_totalnotadolar) {
		this.arq_totalnotadolar = arq_totalnotadolar;
	}
	/**
	 * @return the arq_totalingresodolar
	 */
	public double getArq_totalingresodolar() {
		return arq_totalingresodolar;
	}
	/**
	 * @param arq_totalingresodolar the arq_totalingresodolar to set
	 */
	public void setArq_totalingresodolar(double arq_totalingresodolar) {
		this.arq_totalingresodolar = arq_totalingresodolar;
	}
	/**
	 * @return the arq_comprascreditodolar
	 */
	public double getArq_comprascreditodolar() {
		return arq_comprascreditodolar;
	}
	/**
	 * @param arq_comprascreditodolar the arq_comprascreditodolar to set
	 */
	public void setArq_comprascreditodolar(double arq_comprascreditodolar) {
		this.arq_comprascreditodolar = arq_comprascreditodolar;
	}
	/**
	 * @return the arq_comprascontadodolar
	 */
	public double getArq_comprascontadodolar() {
		return arq_comprascontadodolar;
	}
	/**
	 * @param arq_comprascontadodolar the arq_comprascontadodolar to set
	 */
	public void setArq_comprascontadodolar(double arq_comprascontadodolar) {
		this.arq_comprascontadodolar = arq_comprascontadodolar;
	}
	/**
	 * @return the arq_totalgastosdolar
	 */
	public double getArq_totalgastosdolar() {
		return arq_totalgastosdolar;
	}
	/**
	 * @param arq_totalgastosdolar the arq_totalgastosdolar to set
	 */
	public void setArq_totalgastosdolar(double arq_totalgastosdolar) {
		this.arq_totalgastosdolar = arq_totalgastosdolar;
	}
	/**
	 * @return the arq_totalvueltodolar
	 */
	public double getArq_totalvueltodolar() {
		return arq_totalvueltodolar;
	}
	/**
	 * @param arq_totalvueltodolar the arq_totalvueltodolar to set
	 */
	public void setArq_totalvueltodolar(double arq_totalvueltodolar) {
		this.arq_totalvueltodolar = arq_totalvueltodolar;
	}
	/**
	 * @return the arq_egresodolar
	 */
	public double getArq_egresodolar() {
		return arq_egresodolar;
	}
	/**
	 * @param arq_egresodolar the arq_egresodolar to set
	 */
	public void setArq_egresodolar(double arq_egresodolar) {
		this.arq_egresodolar = arq_egresodolar;
	}
	/**
	 * @return the arq_efectivocajadolar
	 */
	public double getArq_efectivocajadolar() {
		return arq_efectivocajadolar;
	}
	/**
	 * @param arq_efectivocajadolar the arq_efectivocajadolar to set
	 */
	public void setArq_efectivocajadolar(double arq_efectivocajadolar) {
		this.arq_efectivocajadolar = arq_efectivocajadolar;
	}
	/**
	 * @return the arq_cajachicareal
	 */
	public double getArq_cajachicareal() {
		return arq_cajachicareal;
	}
	/**
	 * @param arq_cajachicareal the arq_cajachicareal to set
	 */
	public void setArq_cajachicareal(double arq_cajachicareal) {
		this.arq_cajachicareal = arq_cajachicareal;
	}
	/**
	 * @return the arq_totalventacontadoreal
	 */
	public double getArq_totalventacontadoreal() {
		return arq_totalventacontadoreal;
	}
	/**
	 * @param arq_totalventacontadoreal the arq_totalventacontadoreal to set
	 */
	public void setArq_totalventacontadoreal(double arq_totalventacontadoreal) {
		this.arq_totalventacontadoreal = arq_totalventacontadoreal;
	}
	/**
	 * @return the arq_totalventacreditoreal
	 */
	public double getArq_totalventacreditoreal() {
		return arq_totalventacreditoreal;
	}
	/**
	 * @param arq_totalventacreditoreal the arq_totalventacreditoreal to set
	 */
	public void setArq_totalventacreditoreal(double arq_totalventacreditoreal) {
		this.arq_totalventacreditoreal = arq_totalventacreditoreal;
	}
	/**
	 * @return the arq_totalefectivoventareal
	 */
	public double getArq_totalefectivoventareal() {
		return arq_totalefectivoventareal;
	}
	/**
	 * @param arq_totalefectivoventareal the arq_totalefectivoventareal to set
	 */
	public void setArq_totalefectivoventareal(double arq_totalefectivoventareal) {
		this.arq_totalefectivoventareal = arq_totalefectivoventareal;
	}
	/**
	 * @return the arq_totalefectivocobroreal
	 */
	public double getArq_totalefectivocobroreal() {
		return arq_totalefectivocobroreal;
	}
	/**
	 * @param arq_totalefectivocobroreal the arq_totalefectivocobroreal to set
	 */
	public void setArq_totalefectivocobroreal(double arq_totalefectivocobroreal) {
		this.arq_totalefectivocobroreal = arq_totalefectivocobroreal;
	}
	/**
	 * @return the arq_totalotrosingresosreal
	 */
	public double getArq_totalotrosingresosreal() {
		return arq_totalotrosingresosreal;
	}
	/**
	 * @param arq_totalotrosingresosreal the arq_totalotrosingresosreal to set
	 */
	public void setArq_totalotrosingresosreal(double arq_totalotrosingresosreal) {
		this.arq_totalotrosingresosreal = arq_totalotrosingresosreal;
	}
	/**
	 * @return the arq_totaltajertacreditoreal
	 */
	public double getArq_totaltajertacreditoreal() {
		return arq_totaltajertacreditoreal;
	}
	/**
	 * @param arq_totaltajertacreditoreal the arq_totaltajertacreditoreal to set
	 */
	public void setArq_totaltajertacreditoreal(double arq_totaltajertacreditoreal) {
		this.arq_totaltajertacreditoreal = arq_totaltajertacreditoreal;
	}
	/**
	 * @return the arq_totaltarjetadebitoreal
	 */
	public double getArq_totaltarjetadebitoreal() {
		return arq_totaltarjetadebitoreal;
	}
	/**
	 * @param arq_totaltarjetadebitoreal the arq_totaltarjetadebitoreal to set
	 */
	public void setArq_totaltarjetadebitoreal(double arq_totaltarjetadebitoreal) {
		this.arq_totaltarjetadebitoreal = arq_totaltarjetadebitoreal;
	}
	/**
	 * @return the arq_totalchequealdiareal
	 */
	public double getArq_totalchequealdiareal() {
		return arq_totalchequealdiareal;
	}
	/**
	 * @param arq_totalchequealdiareal the arq_totalchequealdiareal to set
	 */
	public void setArq_totalchequealdiareal(double arq_totalchequealdiareal) {
		this.arq_totalchequealdiareal = arq_totalchequealdiareal;
	}
	/**
	 * @return the arq_totalchequeplazoreal
	 */
	public double getArq_totalchequeplazoreal() {
		return arq_totalchequeplazoreal;
	}
	/**
	 * @param arq_totalchequeplazoreal the arq_totalchequeplazoreal to set
	 */
	public void setArq_totalchequeplazoreal(double arq_totalchequeplazoreal) {
		this.arq_totalchequeplazoreal = arq_totalchequeplazoreal;
	}
	/**
	 * @return the arq_totalnotareal
	 */
	public double getArq_totalnotareal() {
		return arq_totalnotareal;
	}
	/**
	 * @param arq_totalnotareal the arq_totalnotareal to set
	 */
	public void setArq_totalnotareal(double arq_totalnotareal) {
		this.arq_totalnotareal = arq_totalnotareal;
	}
	/**
	 * @return the arq_totalingresoreal
	 */
	public double getArq_totalingresoreal() {
		return arq_totalingresoreal;
	}
	/**
	 * @param arq_totalingresoreal the arq_totalingresoreal to set
	 */
	public void setArq_totalingresoreal(double arq_totalingresoreal) {
		this.arq_totalingresoreal = arq_totalingresoreal;
	}
	/**
	 * @return the arq_comprascreditoreal
	 */
	public double getArq_comprascreditoreal() {
		return arq_comprascreditoreal;
	}
	/**
	 * @param arq_comprascreditoreal the arq_comprascreditoreal to set
	 */
	public void setArq_comprascreditoreal(double arq_comprascreditoreal) {
		this.arq_comprascreditoreal = arq_comprascreditoreal;
	}
	/**
	 * @return the arq_comprascontadoreal
	 */
	public double getArq_comprascontadoreal() {
		return arq_comprascontadoreal;
	}
	/**
	 * @param arq_comprascontadoreal the arq_comprascontadoreal to set
	 */
	public void setArq_comprascontadoreal(double arq_comprascontadoreal) {
		this.arq_comprascontadoreal = arq_comprascontadoreal;
	}
	/**
	 * @return the arq_totalgastosreal
	 */
	public double getArq_totalgastosreal() {
		return arq_totalgastosreal;
	}
	/**
	 * @param arq_totalgastosreal the arq_totalgastosreal to set
	 */
	public void setArq_totalgastosreal(double arq_totalgastosreal) {
		this.arq_totalgastosreal = arq_totalgastosreal;
	}
	/**
	 * @return the arq_totalvueltoreal
	 */
	public double getArq_totalvueltoreal() {
		return arq_totalvueltoreal;
	}
	/**
	 * @param arq_totalvueltoreal the arq_totalvueltoreal to set
	 */
	public void setArq_totalvueltoreal(double arq_totalvueltoreal) {
		this.arq_totalvueltoreal = arq_totalvueltoreal;
	}
	/**
	 * @return the arq_egresoreal
	 */
	public double getArq_egresoreal() {
		return arq_egresoreal;
	}
	/**
	 * @param arq_egresoreal the arq_egresoreal to set
	 */
	public void setArq_egresoreal(double arq_egresoreal) {
		this.arq_egresoreal = arq_egresoreal;
	}
	/**
	 * @return the arq_efectivocajareal
	 */
	public double getArq_efectivocajareal() {
		return arq_efectivocajareal;
	}
	/**
	 * @param arq_efectivocajareal the arq_efectivocajareal to set
	 */
	public void setArq_efectivocajareal(double arq_efectivocajareal) {
		this.arq_efectivocajareal = arq_efectivocajareal;
	}
	/**
	 * @return the arq_cajachicapeso
	 */
	public double getArq_cajachicapeso() {
		return arq_cajachicapeso;
	}
	/**
	 * @param arq_cajachicapeso the arq_cajachicapeso to set
	 */
	public void setArq_cajachicapeso(double arq_cajachicapeso) {
		this.arq_cajachicapeso = arq_cajachicapeso;
	}
	/**
	 * @return the arq_totalventacontadopeso
	 */
	public double getArq_totalventacontadopeso() {
		return arq_totalventacontadopeso;
	}
	/**
	 * @param arq_totalventacontadopeso the arq_totalventacontadopeso to set
	 */
	public void setArq_totalventacontadopeso(double arq_totalventacontadopeso) {
		this.arq_totalventacontadopeso = arq_totalventacontadopeso;
	}
	/**
	 * @return the arq_totalventacreditopeso
	 */
	public double getArq_totalventacreditopeso() {
		return arq_totalventacreditopeso;
	}
	/**
	 * @param arq_totalventacreditopeso the arq_totalventacreditopeso to set
	 */
	public void setArq_totalventacreditopeso(double arq_totalventacreditopeso) {
		this.arq_totalventacreditopeso = arq_totalventacreditopeso;
	}
	/**
	 * @return the arq_totalefectivoventapeso
	 */
	public double getArq_totalefectivoventapeso() {
		return arq_totalefectivoventapeso;
	}
	/**
	 * @param arq_totalefectivoventapeso the arq_totalefectivoventapeso to set
	 */
	public void setArq_totalefectivoventapeso(double arq_totalefectivoventapeso) {
		this.arq_totalefectivoventapeso = arq_totalefectivoventapeso;
	}
	/**
	 * @return the arq_totalefectivocobropeso
	 */
	public double getArq_totalefectivocobropeso() {
		return arq_totalefectivocobropeso;
	}
	/**
	 * @param arq_totalefectivocobropeso the arq_totalefectivocobropeso to set
	 */
	public void setArq_totalefectivocobropeso(double arq_totalefectivocobropeso) {
		this.arq_totalefectivocobropeso = arq_totalefectivocobropeso;
	}
	/**
	 * @return the arq_totalotrosingresospeso
	 */
	public double getArq_totalotrosingresospeso() {
		return arq_totalotrosingresospeso;
	}
	/**
	 * @param arq_totalotrosingresospeso the arq_totalotrosingresospeso to set
	 */
	public void setArq_totalotrosingresospeso(double arq_totalotrosingresospeso) {
		this.arq_totalotrosingresospeso = arq_totalotrosingresospeso;
	}
	/**
	 * @return the arq_totaltajertacreditopeso
	 */
	public double getArq_totaltajertacreditopeso() {
		return arq_totaltajertacreditopeso;
	}
	/**
	 * @param arq_totaltajertacreditopeso the arq_totaltajertacreditopeso to set
	 */
	public void setArq_totaltajertacreditopeso(double arq_totaltajertacreditopeso) {
		this.arq_totaltajertacreditopeso = arq_totaltajertacreditopeso;
	}
	/**
	 * @return the arq_totaltarjetadebitopeso
	 */
	public double getArq_totaltarjetadebitopeso() {
		return arq_totaltarjetadebitopeso;
	}
	/**
	 * @param arq_totaltarjetadebitopeso the arq_totaltarjetadebitopeso to set
	 */
	public void setArq_totaltarjetadebitopeso(double arq_totaltarjetadebitopeso) {
		this.arq_totaltarjetadebitopeso = arq_totaltarjetadebitopeso;
	}
	/**
	 * @return the arq_totalchequealdiapeso
	 */
	public double getArq_totalchequealdiapeso() {
		return arq_totalchequealdiapeso;
	}
	/**
	 * @param arq_totalchequealdiapeso the arq_totalchequealdiapeso to set
	 */
	public void setArq_totalchequealdiapeso(double arq_totalchequealdiapeso) {
		this.arq_totalchequealdiapeso = arq_totalchequealdiapeso;
	}
	/**
	 * @return the arq_totalchequeplazopeso
	 */
	public double getArq_totalchequeplazopeso() {
		return arq_totalchequeplazopeso;
	}
	/**
	 * @param arq_totalchequeplazopeso the arq_totalchequeplazopeso to set
	 */
	public void setArq_totalchequeplazopeso(double arq_totalchequeplazopeso) {
		this.arq_totalchequeplazopeso = arq_totalchequeplazopeso;
	}
	/**
	 * @return the arq_totalnotapeso
	 */
	public double getArq_totalnotapeso() {
		return arq_totalnotapeso;
	}
	/**
	 * @param arq_totalnotapeso the arq_totalnotapeso to set
	 */
	public void setArq_totalnotapeso(double arq_totalnotapeso) {
		this.arq_totalnotapeso = arq_totalnotapeso;
	}
	/**
	 * @return the arq_totalingresopeso
	 */
	public double getArq_totalingresopeso() {
		return arq_totalingresopeso;
	}
	/**
	 * @param arq_totalingresopeso the arq_totalingresopeso to set
	 */
	public void setArq_totalingresopeso(double arq_totalingresopeso) {
		this.arq_totalingresopeso = arq_totalingresopeso;
	}
	/**
	 * @return the arq_comprascreditopeso
	 */
	public double getArq_comprascreditopeso() {
		return arq_comprascreditopeso;
	}
	/**
	 * @param arq_comprascreditopeso the arq_comprascreditopeso to set
	 */
	public void setArq_comprascreditopeso(double arq_comprascreditopeso) {
		this.arq_comprascreditopeso = arq_comprascreditopeso;
	}
	/**
	 * @return the arq_comprascontadopeso
	 */
	public double getArq_comprascontadopeso() {
		return arq_comprascontadopeso;
	}
	/**
	 * @param arq_comprascontadopeso the arq_comprascontadopeso to set
	 */
	public void setArq_comprascontadopeso(double arq_comprascontadopeso) {
		this.arq_comprascontadopeso = arq_comprascontadopeso;
	}
	/**
	 * @return the arq_totalgastospeso
	 */
	public double getArq_totalgastospeso() {
		return arq_totalgastospeso;
	}
	/**
	 * @param arq_totalgastospeso the arq_totalgastospeso to set
	 */
	public void setArq_totalgastospeso(double arq_totalgastospeso) {
		this.arq_totalgastospeso = arq_totalgastospeso;
	}
	/**
	 * @return the arq_totalvueltopeso
	 */
	public double getArq_totalvueltopeso() {
		return arq_totalvueltopeso;
	}
	/**
	 * @param arq_totalvueltopeso the arq_totalvueltopeso to set
	 */
	public void setArq_totalvueltopeso(double arq_totalvueltopeso) {
		this.arq_totalvueltopeso = arq_totalvueltopeso;
	}
	/**
	 * @return the arq_egresopeso
	 */
	public double getArq_egresopeso() {
		return arq_egresopeso;
	}
	/**
	 * @param arq_egresopeso the arq_egresopeso to set
	 */
	public void setArq_egresopeso(double arq_egresopeso) {
		this.arq_egresopeso = arq_egresopeso;
	}
	/**
	 * @return the arq_efectivocajapeso
	 */
	public double getArq_efectivocajapeso() {
		return arq_efectivocajapeso;
	}
	/**
	 * @param arq_efectivocajapeso the arq_efectivocajapeso to set
	 */
	public void setArq_efectivocajapeso(double arq_efectivocajapeso) {
		this.arq_efectivocajapeso = arq_efectivocajapeso;
	}
	/**
	 * @return the arq_cajachicaeuro
	 */
	public double getArq_cajachicaeuro() {
		return arq_cajachicaeuro;
	}
	/**
	 * @param arq_cajachicaeuro the arq_cajachicaeuro to set
	 */
	public void setArq_cajachicaeuro(double arq_cajachicaeuro) {
		this.arq_cajachicaeuro = arq_cajachicaeuro;
	}
	/**
	 * @return the arq_totalventacontadoeuro
	 */
	public double getArq_totalventacontadoeuro() {
		return arq_totalventacontadoeuro;
	}
	/**
	 * @param arq_totalventacontadoeuro the arq_totalventacontadoeuro to set
	 */
	public void setArq_totalventacontadoeuro(double arq_totalventacontadoeuro) {
		this.arq_totalventacontadoeuro = arq_totalventacontadoeuro;
	}
	/**
	 * @return the arq_totalventacreditoeuro
	 */
	public double getArq_totalventacreditoeuro() {
		return arq_totalventacreditoeuro;
	}
	/**
	 * @param arq_totalventacreditoeuro the arq_totalventacreditoeuro to set
	 */
	public void setArq_totalventacreditoeuro(double arq_totalventacreditoeuro) {
		this.arq_totalventacreditoeuro = arq_totalventacreditoeuro;
	}
	/**
	 * @return the arq_totalefectivoventaeuro
	 */
	public double getArq_totalefectivoventaeuro() {
		return arq_totalefectivoventaeuro;
	}
	/**
	 * @param arq_totalefectivoventaeuro the arq_totalefectivoventaeuro to set
	 */
	public void setArq_totalefectivoventaeuro(double arq_totalefectivoventaeuro) {
		this.arq_totalefectivoventaeuro = arq_totalefectivoventaeuro;
	}
	/**
	 * @return the arq_totalefectivocobroeuro
	 */
	public double getArq_totalefectivocobroeuro() {
		return arq_totalefectivocobroeuro;
	}
	/**
	 * @param arq_totalefectivocobroeuro the arq_totalefectivocobroeuro to set
	 */
	public void setArq_totalefectivocobroeuro(double arq_totalefectivocobroeuro) {
		this.arq_totalefectivocobroeuro = arq_totalefectivocobroeuro;
	}
	/**
	 * @return the arq_totalotrosingresoseuro
	 */
	public double getArq_totalotrosingresoseuro() {
		return arq_totalotrosingresoseuro;
	}
	/**
	 * @param arq_totalotrosingresoseuro the arq_totalotrosingresoseuro to set
	 */
	public void setArq_totalotrosingresoseuro(double arq_totalotrosingresoseuro) {
		this.arq_totalotrosingresoseuro = arq_totalotrosingresoseuro;
	}
	/**
	 * @return the arq_totaltajertacreditoeuro
	 */
	public double getArq_totaltajertacreditoeuro() {
		return arq_totaltajertacreditoeuro;
	}
	/**
	 * @param arq_totaltajertacreditoeuro the arq_totaltajertacreditoeuro to set
	 */
	public void setArq_totaltajertacreditoeuro(double arq_totaltajertacreditoeuro) {
		this.arq_totaltajertacreditoeuro = arq_totaltajertacreditoeuro;
	}
	/**
	 * @return the arq_totaltarjetadebitoeuro
	 */
	public double getArq_totaltarjetadebitoeuro() {
		return arq_totaltarjetadebitoeuro;
	}
	/**
	 * @param arq_totaltarjetadebitoeuro the arq_totaltarjetadebitoeuro to set
	 */
	public void setArq_totaltarjetadebitoeuro(double arq_totaltarjetadebitoeuro) {
		this.arq_totaltarjetadebitoeuro = arq_totaltarjetadebitoeuro;
	}
	/**
	 * @return the arq_totalchequealdiaeuro
	 */
	public double getArq_totalchequealdiaeuro() {
		return arq_totalchequealdiaeuro;
	}
	/**
	 * @param arq_totalchequealdiaeuro the arq_totalchequealdiaeuro to set
	 */
	public void setArq_totalchequealdiaeuro(double arq_totalchequealdiaeuro) {
		this.arq_totalchequealdiaeuro = arq_totalchequealdiaeuro;
	}
	/**
	 * @return the arq_totalchequeplazoeuro
	 */
	public double getArq_totalchequeplazoeuro() {
		return arq_totalchequeplazoeuro;
	}
	/**
	 * @param arq_totalchequeplazoeuro the arq_totalchequeplazoeuro to set
	 */
	public void setArq_totalchequeplazoeuro(double arq_totalchequeplazoeuro) {
		this.arq_totalchequeplazoeuro = arq_totalchequeplazoeuro;
	}
	/**
	 * @return the arq_totalnotaeuro
	 */
	public double getArq_totalnotaeuro() {
		return arq_totalnotaeuro;
	}
	/**
	 * @param arq_totalnotaeuro the arq_totalnotaeuro to set
	 */
	public void setArq_totalnotaeuro(double arq_totalnotaeuro) {
		this.arq_totalnotaeuro = arq_totalnotaeuro;
	}
	/**
	 * @return the arq_totalingresoeuro
	 */
	public double getArq_totalingresoeuro() {
		return arq_totalingresoeuro;
	}
	/**
	 * @param arq_totalingresoeuro the arq_totalingresoeuro to set
	 */
	public void setArq_totalingresoeuro(double arq_totalingresoeuro) {
		this.arq_totalingresoeuro = arq_totalingresoeuro;
	}
	/**
	 * @return the arq_comprascreditoeuro
	 */
	public double getArq_comprascreditoeuro() {
		return arq_comprascreditoeuro;
	}
	/**
	 * @param arq_comprascreditoeuro the arq_comprascreditoeuro to set
	 */
	public void setArq_comprascreditoeuro(double arq_comprascreditoeuro) {
		this.arq_comprascreditoeuro = arq_comprascreditoeuro;
	}
	/**
	 * @return the arq_comprascontadoeuro
	 */
	public double getArq_comprascontadoeuro() {
		return arq_comprascontadoeuro;
	}
	/**
	 * @param arq_comprascontadoeuro the arq_comprascontadoeuro to set
	 */
	public void setArq_comprascontadoeuro(double arq_comprascontadoeuro) {
		this.arq_comprascontadoeuro = arq_comprascontadoeuro;
	}
	/**
	 * @return the arq_totalgastoseuro
	 */
	public double getArq_totalgastoseuro() {
		return arq_totalgastoseuro;
	}
	/**
	 * @param arq_totalgastoseuro the arq_totalgastoseuro to set
	 */
	public void setArq_totalgastoseuro(double arq_totalgastoseuro) {
		this.arq_totalgastoseuro = arq_totalgastoseuro;
	}
	/**
	 * @return the arq_totalvueltoeuro
	 */
	public double getArq_totalvueltoeuro() {
		return arq_totalvueltoeuro;
	}
	/**
	 * @param arq_totalvueltoeuro the arq_totalvueltoeuro to set
	 */
	public void setArq_totalvueltoeuro(double arq_totalvueltoeuro) {
		this.arq_totalvueltoeuro = arq_totalvueltoeuro;
	}
	/**
	 * @return the arq_egresoeuro
	 */
	public double getArq_egresoeuro() {
		return arq_egresoeuro;
	}
	/**
	 * @param arq_egresoeuro the arq_egresoeuro to set
	 */
	public void setArq_egresoeuro(double arq_egresoeuro) {
		this.arq_egresoeuro = arq_egresoeuro;
	}
	/**
	 * @return the arq_efectivocajaeuro
	 */
	public double getArq_efectivocajaeuro() {
		return arq_efectivocajaeuro;
	}
	/**
	 * @param arq_efectivocajaeuro the arq_efectivocajaeuro to set
	 */
	public void setArq_efectivocajaeuro(double arq_efectivocajaeuro) {
		this.arq_efectivocajaeuro = arq_efectivocajaeuro;
	}

	/**
	 * No-argument constructor that sets only the parent part. All fields declared here keep their
	 * defaults: null for the Strings, 0 for arq_usuario and 0.0 for every amount.
	 */
	public ArqueoDetalleVO() {
		// Passes two zeros to the CodigoVO constructor. Every new instance therefore starts with
		// that parent state, and callers must set it afterwards if other values are needed.
		super(0, 0);
		
	}

}
