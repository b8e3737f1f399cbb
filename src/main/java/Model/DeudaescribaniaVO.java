/*
 * Holds one row of eight values: an int code, three Strings and four doubles, in a mutable object
 * with plain accessors. None of the amounts is computed from the others, and the class declares no
 * constructor, so doubles start at 0.0 and Strings at null.
 */
package Model;

public class DeudaescribaniaVO 
{
        private int codigo;
        private String chasis;
        private String cliente;
        /**
         * costo, gasto, deuda and afavor are independent: after setCosto(100) and setGasto(30),
         * getDeuda still returns 0.0 until setDeuda is called.
         */
        private double costo;
        private double gasto;
        private double deuda;
        private double afavor;
        /**
         * Held as a String here, so any text is kept as given, with no check that it matches a
         * known value.
         */
        private String moneda;

        public int getCodigo() {
            return this.codigo;
        }

        public void setCodigo(int codigo) {
            this.codigo = codigo;
        }

        public String getChasis() {
            return this.chasis;
        }

        public void setChasis(String chasis) {
            this.chasis = chasis;
        }

        public String getCliente() {
            return this.cliente;
        }

        public void setCliente(String cliente) {
            this.cliente = cliente;
        }

        public double getCosto() {
            return this.costo;
        }

        public void setCosto(double costo) {
            this.costo = costo;
        }

        public double getGasto() {
            return this.gasto;
        }

        public void setGasto(double gasto) {
            this.gasto = gasto;
        }

        public double getDeuda() {
            return this.deuda;
        }

        public void setDeuda(double deuda) {
            this.deuda = deuda;
        }

        public double getAfavor() {
            return this.afavor;
        }

        public void setAfavor(double afavor) {
            this.afavor = afavor;
        }

        public String getMoneda() {
            return this.moneda;
        }

        public void setMoneda(String moneda) {
            this.moneda = moneda;
        }
}
