package Model;

/**
 * Holds one record of amounts in two currencies as double pairs (total, petty cash and amount to
 * transfer, each in guaranies and in dolares), together with audit-style fields. Those are user,
 * machine and date for the entry, and machine, user and date for the borrado state, plus int
 * references for transferidoa, deposito and tipo. It does not extend CodigoVO; tac_codigo is its
 * own id. No method computes an amount, and there is no equals or hashCode, so two instances are
 * equal only when they are the same object.
 */
public class Transferencia_arqueocajaVO {
    
	private int tac_codigo;
	/**
	 * The amounts come in guaranies/dolares pairs. None is derived from another here; for example,
	 * setting the total and the petty cash leaves the transfer amount unchanged.
	 */
	private double tac_totalguaranies;
	private double tac_totaldolares;
	private double tac_cajachicaguaranies; 
	private double tac_cajachicadolares;
        /**
         * The transfer amounts are set directly by callers, with no check against the total or the
         * petty cash.
         */
        private double tac_transferirguaranies;
	private double tac_transferirdolares;
	/**
	 * Dates are plain Strings, both for the entry and for the borrado fields below.
	 */
	private String tac_fecha;
	private int tac_usuario;
	private String tac_maquina;
	/**
	 * An int reference, with no link kept to the object it points to.
	 */
	private int tac_transferidoa;
	/**
	 * The int marker comes with its own machine, user and date fields. Setting it does not fill
	 * those fields, so callers must set them together.
	 */
	private int tac_borrado;
        private String tac_maquinaborrado;
        private int tac_usuarioborrado;
	private String tac_fechaborrado;
	/**
	 * The int deposito and the int tipo are stored unchecked. Any int, including 0 when unset, is
	 * accepted.
	 */
	private int tac_deposito;
	private int tac_tipo;

	public int getTac_codigo() {
		return tac_codigo;
	}
	public void setTac_codigo(int tac_codigo) {
		this.tac_codigo = tac_codigo;
	}
	public double getTac_totalguaranies() {
		return tac_totalguaranies;
	}
	public void setTac_totalguaranies(double tac_totalguaranies) {
		this.tac_totalguaranies = tac_totalguaranies;
	}
	public double getTac_totaldolares() {
		return tac_totaldolares;
	}
	public void setTac_totaldolares(double tac_totaldolares) {
		this.tac_totaldolares = tac_totaldolares;
	}
	public double getTac_cajachicaguaranies() {
		return tac_cajachicaguaranies;
	}
	public void setTac_cajachicaguaranies(double tac_cajachicaguaranies) {
		this.tac_cajachicaguaranies = tac_cajachicaguaranies;
	}
	public double getTac_cajachicadolares() {
		return tac_cajachicadolares;
	}
	public void setTac_cajachicadolares(double tac_cajachicadolares) {
		this.tac_cajachicadolares = tac_cajachicadolares;
	}
	public double getTac_transferirguaranies() {
		return tac_transferirguaranies;
	}
	public void setTac_transferirguaranies(double tac_transferirguaranies) {
		this.tac_transferirguaranies = tac_transferirguaranies;
	}
	public double getTac_transferirdolares() {
		return tac_transferirdolares;
	}
	public void setTac_transferirdolares(double tac_transferirdolares) {
		this.tac_transferirdolares = tac_transferirdolares;
	}
	public String getTac_fecha() {
		return tac_fecha;
	}
	public void setTac_fecha(String tac_fecha) {
		this.tac_fecha = tac_fecha;
	}
	public int getTac_usuario() {
		return tac_usuario;
	}
	public void setTac_usuario(int tac_usuario) {
		this.tac_usuario = tac_usuario;
	}
	public String getTac_maquina() {
		return tac_maquina;
	}
	public void setTac_maquina(String tac_maquina) {
		this.tac_maquina = tac_maquina;
	}
	public int getTac_transferidoa() {
		return tac_transferidoa;
	}
	public void setTac_transferidoa(int tac_transferidoa) {
		this.tac_transferidoa = tac_transferidoa;
	}
	public int getTac_borrado() {
		return tac_borrado;
	}
	public void setTac_borrado(int tac_borrado) {
		this.tac_borrado = tac_borrado;
	}
	public String getTac_maquinaborrado() {
		return tac_maquinaborrado;
	}
	public void setTac_maquinaborrado(String tac_maquinaborrado) {
		this.tac_maquinaborrado = tac_maquinaborrado;
	}
	public int getTac_usuarioborrado() {
		return tac_usuarioborrado;
	}
	public void setTac_usuarioborrado(int tac_usuarioborrado) {
		this.tac_usuarioborrado = tac_usuarioborrado;
	}
	public String getTac_fechaborrado() {
		return tac_fechaborrado;
	}
	public void setTac_fechaborrado(String tac_fechaborrado) {
		this.tac_fechaborrado = tac_fechaborrado;
	}
	public int getTac_deposito() {
		return tac_deposito;
	}
	public void setTac_deposito(int tac_deposito) {
		this.tac_deposito = tac_deposito;
	}
	public int getTac_tipo() {
		return tac_tipo;
	}
	public void setTac_tipo(int tac_tipo) {
		this.tac_tipo = tac_tipo;
	}
	
	

}
